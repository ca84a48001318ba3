/*
 * Filter screen for the edited image. It shows the edit screen's shared sourceBitmap in
 * filterImage and lets tab listeners switch between the filter, overlay, pixel and color panels.
 * applyFilter maps an index to one ImageFilters call on filterImage. openColorPicker opens a color
 * dialog seeded with pixelColor, and applyPixelColor tints pixelImage with that color. Two seek
 * bars drive overlay and pixel alpha through their listeners. saveScreenshot draws a view to a
 * bitmap, writes it as a JPEG into a folder named after the app, and reads it back into the static
 * filteredBitmap.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class Smoker_Effect_Palladium_FilterActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Static, so the last saved image stays reachable after this activity finishes; saveScreenshot
     * sets it to the image decoded from the written file.
     */
    static Bitmap filteredBitmap;
    SeekBar intensitySeekBar;
    SeekBar opacitySeekBar;
    RecyclerView filterRecycler;
    RecyclerView overlayRecycler;
    RecyclerView pixelRecycler;
    LinearLayout nextLayout;
    LinearLayout backLayout;
    LinearLayout filterTab;
    LinearLayout overlayTab;
    LinearLayout pixelTab;
    LinearLayout colorTab;
    LinearLayout clearEffectLayout;
    LinearLayout overlayOptionsLayout;
    LinearLayout pixelOptionsLayout;
    TextView filterIndicator;
    TextView overlayIndicator;
    TextView pixelIndicator;
    TextView colorIndicator;
    TextView toolbarText;
    ImageView filterIcon;
    ImageView overlayIcon;
    ImageView pixelIcon;
    ImageView colorIcon;
    ImageView watermarkLogo;
    ImageView overlayImage;
    ImageView filterImage;
    ImageView pixelImage;
    FrameLayout imageFrame;
    /**
     * Current tint for pixelImage, starting as yellow; openColorPicker seeds the dialog with it
     * and applyPixelColor applies it.
     */
    int pixelColor = Color.YELLOW;

    /**
     * Must run after setContentView, since findViewById searches the current content view; called
     * earlier, every field would be null.
     */
    public void bindViews() {
        filterImage = findViewById(R.id.filter_img);
        overlayImage = findViewById(R.id.overlay_img);
        nextLayout = findViewById(R.id.btn_next);
        backLayout = findViewById(R.id.btn_back);
        filterIcon = findViewById(R.id.filter);
        overlayIcon = findViewById(R.id.overlay);
        pixelIcon = findViewById(R.id.piexl);
        pixelImage = findViewById(R.id.pixel_img);
        colorIcon = findViewById(R.id.color_picker);
        watermarkLogo = findViewById(R.id.watermark_logo);
        imageFrame = findViewById(R.id.frame_img);
        filterRecycler = findViewById(R.id.filter_recycler);
        overlayRecycler = findViewById(R.id.recycler_overlay);
        pixelRecycler = findViewById(R.id.recycler_pixel);
        overlayTab = findViewById(R.id.overlay_layout);
        filterTab = findViewById(R.id.filter_layout);
        colorTab = findViewById(R.id.color_picker_layout);
        pixelTab = findViewById(R.id.pixel_layout);
        clearEffectLayout = findViewById(R.id.clear_effect_layout);
        filterIndicator = findViewById(R.id.txtview1);
        overlayIndicator = findViewById(R.id.txtview2);
        pixelIndicator = findViewById(R.id.txtview3);
        colorIndicator = findViewById(R.id.txtview4);
        toolbarText = findViewById(R.id.toolbar_txt);
        intensitySeekBar = findViewById(R.id.seekbar);
        opacitySeekBar = findViewById(R.id.seekbar1);
        overlayOptionsLayout = findViewById(R.id.overlay_options_layout);
        pixelOptionsLayout = findViewById(R.id.pixel_options_layout);
    }

    public void onBackPressed() {
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.smoker_effect_palladium_activity_filter);
        bindViews();
        toolbarText.setText("Apply Filter");
        toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        nextLayout.setBackgroundResource(R.drawable.smoker_effect_palladium_btn_save);
        // Depends on the edit screen having stored sourceBitmap before this activity starts;
        // nothing here checks it for null.
        filterImage.setImageBitmap(Smoker_Effect_Palladium_EditActivity.sourceBitmap);
        filterTab.setOnClickListener(new FilterTabListener(this));
        overlayTab.setOnClickListener(new OverlayTabListener(this));
        // The intensity bar drives overlay alpha and the opacity bar drives pixel alpha, each
        // through its own listener class.
        intensitySeekBar.setOnSeekBarChangeListener(new OverlayAlphaSeekBarListener(this));
        opacitySeekBar.setOnSeekBarChangeListener(new PixelAlphaSeekBarListener(this));
        pixelTab.setOnClickListener(new FilterPixelTabListener(this));
        colorTab.setOnClickListener(new ColorTabListener(this));
        clearEffectLayout.setOnClickListener(new FilterClearListener(this));
        backLayout.setOnClickListener(new FilterBackListener(this));
        // The next layout carries the save drawable set above and passes clicks to
        // FilterSaveListener.
        nextLayout.setOnClickListener(new FilterSaveListener(this));
    }

    /**
     * The file name is the local time formatted as year-month-day_hour-minute-second plus ".jpeg".
     * Two saves within one second map to the same path, and the later write replaces the earlier
     * file.
     */
    void saveScreenshot(View view) {
        Date date = new Date();
        CharSequence name = DateFormat.format("yyyy-MM-dd_HH-mm-ss", date);
        try {
            File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name));
            // The result of mkdirs is not checked; it returns false when the folder already
            // exists, and saving goes on either way.
            file.mkdirs();
            String path = file + "/" + name + ".jpeg";
            // getDrawingCache gives a bitmap of the view only while caching is on, so caching is
            // turned on, the bitmap is taken, and caching is turned off again.
            view.setDrawingCacheEnabled(true);
            filteredBitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            File imageFile = new File(path);
            // Try-with-resources closes the stream even if compress or flush throws. Quality 100
            // is the top of JPEG's 0–100 range.
            try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                filteredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            // Replaces the screen capture with the decoded file, so filteredBitmap holds exactly
            // what was written, JPEG compression included.
            filteredBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Opens an AmbilWarna color dialog starting at pixelColor. withAlpha is passed through to the
     * dialog, and the chosen color goes to ColorPickedListener.
     */
    void openColorPicker(boolean withAlpha) {
        new yuku.ambilwarna.AmbilWarnaDialog(this, pixelColor, withAlpha, new ColorPickedListener(this)).show();
    }

    /**
     * Index 0 resets the image, and 1 to 12 each call one ImageFilters method on filterImage; any
     * other value does nothing. For example, applyFilter(6) calls applyBlueShift, and
     * applyFilter(13) leaves the image as it is.
     */
    public void applyFilter(int filter) {
        switch (filter) {
            case 0:
                com.valvolix.smokereffect.textstick.pic.Class.ImageFilters.resetFilter(filterImage);
                return;
            case 1:
                com.valvolix.smokereffect.textstick.pic.Class.ImageFilters.applyGrayscale(filterImage);
                return;
            case 2:
                com.valvolix.smokereffect.textstick.pic.Class.ImageFilters.applyMonochrome(filterImage);
                return;
            case 3:
                com.valvolix.smokereffect.textstick.pic.Class.ImageFilters.applyBrightContrast(filterImage);
                return;
            case 4:
                com.valvolix.smokereffect.textstick.pic.Class.ImageFilters.applyLightContrast(filterImage);
                return;
            case 5:
                com.valvolix.smokereffect.textstick.pic.Class.ImageFilters.applySaturateContrast(filterImage);
                return;
            case 6:
                com.valvolix.smokereffect.textstick.pic.Class.ImageFilters.applyBlueShift(filterImage);
                return;
            case 7:
                com.valvolix.smokereffect.textstick.pic.Class.ImageFilters.applyGrayThreshold(filterImage);
                return;
            case 8:
                com.valvolix.smokereffect.textstick.pic.Class.ImageFilters.applyWarmFilter(filterImage);
                return;
            case 9:
                com.valvolix.smokereffect.textstick.pic.Class.ImageFilters.applyCoolFilter(filterImage);
                return;
            case 10:
                com.valvolix.smokereffect.textstick.pic.Class.ImageFilters.applyVividFilter(filterImage);
                return;
            case 11:
                com.valvolix.smokereffect.textstick.pic.Class.ImageFilters.applyContrastFilter(filterImage);
                return;
            case 12:
                com.valvolix.smokereffect.textstick.pic.Class.ImageFilters.applyFadeFilter(filterImage);
                return;
            default:
                return;
        }
    }

    /**
     * Applies pixelColor with setColorFilter, so call it again after pixelColor changes for the
     * tint to show.
     */
    void applyPixelColor() {
        pixelImage.setColorFilter(pixelColor);
    }
}
