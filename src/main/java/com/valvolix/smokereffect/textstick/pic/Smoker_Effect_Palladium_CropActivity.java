/*
 * Crop screen. It takes the bitmap chosen on the main screen through the static selectedBitmap,
 * shows it in a CropImageView, and passes crop, rotate, done and back clicks to separate listener
 * classes that receive this activity. The public static croppedBitmap is shared with other
 * screens, and the edit screen's exit confirmation sets it back to null.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;

public class Smoker_Effect_Palladium_CropActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Static so other screens reach it without an intent; ExitConfirmListener clears it when the
     * user leaves the edit screen.
     */
    public static Bitmap croppedBitmap;
    /**
     * Holds the same object as MainActivity.selectedBitmap, not a pixel copy, so a change to one
     * bitmap shows in both.
     */
    static Bitmap sourceBitmap;
    CropImageView cropView;
    ImageView rotateRightButton;
    ImageView rotateLeftButton;
    ImageView cropButton;
    ImageView doneButton;
    TextView titleText;
    TextView rotateRightPanel;
    TextView rotateLeftPanel;
    TextView toolbarText;
    LinearLayout backLayout;
    LinearLayout cropTab;
    LinearLayout rotateRightTab;
    LinearLayout rotateLeftTab;


    public void onBackPressed()
    {
        finish();
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.smoker_effect_palladium_activity_crop);
        bindViews();
        // Reads whatever MainActivity stored last. Nothing here checks it for null, so this screen
        // depends on the main screen having set it first.
        sourceBitmap = Smoker_Effect_Palladium_MainActivity.selectedBitmap;
        cropView.setImageBitmap(sourceBitmap);
        toolbarText.setText("Crop Image");
        toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        cropButton.setOnClickListener(new CropCustomModeListener(this));
        rotateRightButton.setOnClickListener(new CropRotate90Listener(this));
        rotateLeftButton.setOnClickListener(new CropRotateMinus90Listener(this));
        // The done button goes to CropToEditListener, and the back layout goes to
        // CropFinishListener.
        doneButton.setOnClickListener(new CropToEditListener(this));
        backLayout.setOnClickListener(new CropFinishListener(this));
    }

    /**
     * Call only after setContentView; findViewById searches the current content view, so called
     * earlier every field here would be null.
     */
    public void bindViews() {
        cropView = findViewById(R.id.crop_img_view);
        rotateRightButton = findViewById(R.id.rotate_right);
        rotateLeftButton = findViewById(R.id.rotate_left);
        cropButton = findViewById(R.id.crop);
        doneButton = findViewById(R.id.done);
        titleText = findViewById(R.id.txt1);
        rotateRightPanel = findViewById(R.id.txt2);
        rotateLeftPanel = findViewById(R.id.txt3);
        toolbarText = findViewById(R.id.toolbar_txt);
        backLayout = findViewById(R.id.btn_back);
        cropTab = findViewById(R.id.layout_1);
        rotateRightTab = findViewById(R.id.layout_2);
        rotateLeftTab = findViewById( R.id.layout_3);
    }


}
