package com.valvolix.smokereffect.textstick.pic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvolix.smokereffect.textstick.pic.Class.AppConstants;
import com.valvolix.smokereffect.textstick.pic.Class.PaintLayer;
import com.valvolix.smokereffect.textstick.pic.Class.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendStandIn;

// NATIVE for real pixels; LEGACY where the code calls BitmapFactory.decodeFile, which NATIVE can only run with java.io opened
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    static final String NO_PICTURE = "Gallery Image are Not Selected,First Select the Gallery Image";
    Bitmap photo;

    @Before
    public void setUp() {
        photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        photo.setPixel(0, 0, Color.RED);
        Smoker_Effect_Palladium_EditActivity.sourceBitmap = null;
    }

    // as CropToEditListener does: the cropped picture in the static, then the editor
    Smoker_Effect_Palladium_EditActivity open(Bitmap cropped, Intent intent) {
        Smoker_Effect_Palladium_CropActivity.croppedBitmap = cropped;
        var a = Robolectric.buildActivity(Smoker_Effect_Palladium_EditActivity.class, intent).setup().get();
        idle();
        return a;
    }

    Smoker_Effect_Palladium_EditActivity open() {
        return open(photo, editor());
    }

    static Bitmap src() {
        return Smoker_Effect_Palladium_EditActivity.sourceBitmap;
    }

    static Intent editor() {
        return new Intent(RuntimeEnvironment.getApplication(), Smoker_Effect_Palladium_EditActivity.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static File png(Bitmap b, String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    // smoke tab, then a tap on the first smoke image
    static PaintLayer addSmoke(Smoker_Effect_Palladium_EditActivity a) {
        if (a.textStickerRecycler.getVisibility() != View.VISIBLE) {
            a.textStickerLayout.performClick();
        }
        idle();
        a.textStickerRecycler.getChildAt(0).findViewById(R.id.img1).performClick();
        idle();
        return a.currentLayer;
    }

    static boolean inEdit(StickerView v) throws Exception {
        java.lang.reflect.Field f = StickerView.class.getDeclaredField("inEdit");
        f.setAccessible(true);
        return f.getBoolean(v);
    }

    void allowGalleryPick(Activity a) {
        Intent get = new Intent("android.intent.action.GET_CONTENT");
        get.setType("image/*");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "gallery";
        info.activityInfo.name = "gallery.Pick";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(get, info);
    }

    @Test
    public void opensWithTheCroppedPicture() {
        var a = open();
        assertSame(photo, shown(a.displayImg));
        assertSame(photo, src());
        assertEquals("Edit Image", a.toolbarText.getText().toString());
    }

    @Test
    public void stickerExtraAddsALayer() throws Exception {
        Bitmap sticker = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.GREEN);
        Intent i = editor();
        i.putExtra("sticker", png(sticker, "sticker.png").getAbsolutePath());
        var a = open(photo, i);
        assertEquals(1, a.stickerViews.size());
        assertTrue(a.frameImgLayout.getChildAt(a.frameImgLayout.getChildCount() - 1) instanceof PaintLayer);
        assertSame(a.stickerViews.get(0), a.currentLayer);
    }

    @Test
    public void bgPassLoadsIntoTheSelectedFrame() throws Exception {
        BackendStandIn server = new BackendStandIn(Paths.get("stubs/backend/content"), Paths.get("stubs/backend/settings.properties"));
        server.start();
        try {
            Intent i = editor();
            i.putExtra("bg_pass", server.baseUrl() + "/backgrounds/Clouds/clouds1.png");
            var a = open(photo, i);
            for (int n = 0; n < 100 && Smoker_Effect_Palladium_EditActivity.selectedFrame.getDrawable() == null; n++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            Bitmap loaded = ((BitmapDrawable) Smoker_Effect_Palladium_EditActivity.selectedFrame.getDrawable()).getBitmap();
            assertEquals(64, loaded.getWidth());
            assertSame(photo, shown(a.displayImg));
        } finally {
            server.stop();
        }
    }

    @Test
    public void smokeTabListsDrawablesAndATapAddsALayer() {
        var a = open();
        a.textStickerLayout.performClick();
        assertEquals(View.VISIBLE, a.textStickerRecycler.getVisibility());
        assertEquals(AppConstants.drawables.size(), a.textStickerRecycler.getAdapter().getItemCount());
        PaintLayer layer = addSmoke(a);
        assertNotNull(layer);
        assertEquals(1, a.stickerViews.size());
        assertSame(a.frameImgLayout, layer.getParent());
        a.textStickerLayout.performClick();
        assertEquals(View.GONE, a.textStickerRecycler.getVisibility());
    }

    @Test
    public void layersSelectMoveAndDeleteByTouch() throws Exception {
        var a = open();
        PaintLayer first = addSmoke(a);
        PaintLayer second = addSmoke(a);
        assertSame(second, a.currentLayer);
        float cx = a.frameImgLayout.getWidth() / 2f, cy = a.frameImgLayout.getHeight() / 2f;
        // drag the top layer right: the first is then under the centre
        touch(a.frameImgLayout, MotionEvent.ACTION_DOWN, cx, cy);
        touch(a.frameImgLayout, MotionEvent.ACTION_MOVE, cx + 100, cy);
        touch(a.frameImgLayout, MotionEvent.ACTION_UP, cx + 100, cy);
        tap(a.frameImgLayout, cx, cy);
        assertSame(first, a.currentLayer);
        assertTrue(inEdit(first));
        assertFalse(inEdit(second));
        // the delete corner is the bitmap's top-left corner
        Bitmap smoke = android.graphics.BitmapFactory.decodeResource(a.getResources(), AppConstants.drawables.get(0));
        tap(a.frameImgLayout, cx - smoke.getWidth() / 2f, cy - smoke.getHeight() / 2f);
        assertNull(first.getParent());
        assertEquals(1, a.stickerViews.size());
        assertSame(second, a.stickerViews.get(0));
    }

    @Test
    public void galleryTabPicksAnImageOrToastsOnCancel() throws Exception {
        var a = open();
        allowGalleryPick(a);
        a.galleryLayout.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(123, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        // Robolectric's MediaStore gives its own bitmap for the address
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Bitmap now = shown(a.displayImg);
        assertNotSame(photo, now);
        assertSame(now, src());

        a.galleryLayout.performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Image Not Selected", ShadowToast.getTextOfLatestToast());
        assertSame(now, shown(a.displayImg));
    }

    @Test
    public void textTabMakesATextSticker() throws Exception {
        var a = open();
        a.textEditorLayout.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView fonts = dialog.findViewById(R.id.style_recyclerview);
        RecyclerView colors = dialog.findViewById(R.id.color_recyclerview);
        assertEquals(23, fonts.getAdapter().getItemCount());
        assertEquals(AppConstants.COLOR_CODES.length, colors.getAdapter().getItemCount());
        // every font swatch loads its asset, and a pick applies it to the preview
        RecyclerView.Adapter adapter = fonts.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(fonts, 0);
        EditText input = dialog.findViewById(R.id.edt_txt);
        TextView preview = dialog.findViewById(R.id.sticker_txt);
        for (int i = 0; i < 23; i++) {
            adapter.bindViewHolder(holder, i);
            new FontPickerListener(a, input, preview).onItemClick(null, i);
        }
        assertSame(a.currentTypeface, preview.getTypeface());

        Button done = dialog.findViewById(R.id.done_btn);
        done.performClick();
        assertEquals("First Create The Text Sticker", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        input.setText("Hi");
        done.performClick();
        idle();
        assertFalse(dialog.isShowing());
        View added = a.frameImgLayout.getChildAt(a.frameImgLayout.getChildCount() - 1);
        assertTrue(added instanceof StickerView && !(added instanceof PaintLayer));
        assertSame(added, a.currentSticker);
        Bitmap text = Smoker_Effect_Palladium_EditActivity.tempBitmap;
        assertTrue(text.getWidth() > 0 && text.getWidth() < preview.getWidth());

        // a touch on the background deselects the text sticker
        assertTrue(inEdit(a.currentSticker));
        tap(a.frameImgLayout, 2, 2);
        assertFalse(inEdit(a.currentSticker));
    }

    @Test
    public void opacitySliderSetsTheLayerAlphaOverItsFullRange() {
        var a = open();
        PaintLayer layer = addSmoke(a);
        a.opacityLayout.performClick();
        assertEquals(View.VISIBLE, a.opacitySeekBar.getVisibility());
        assertEquals(255, a.opacitySeekBar.getMax());
        a.opacitySeekBar.setProgress(0);
        assertEquals(0f, layer.getAlpha(), 0.001f);
        a.opacitySeekBar.setProgress(128);
        assertEquals(128 / 255f, layer.getAlpha(), 0.001f);
        a.opacitySeekBar.setProgress(255);
        assertEquals(1f, layer.getAlpha(), 0.001f);
    }

    @Test
    public void flipsTurnThePictureOrToastWithoutOne() {
        var a = open();
        a.horizontalFlipLayout.performClick();
        Bitmap h = shown(a.displayImg);
        assertEquals(Color.RED, h.getPixel(39, 0));
        assertEquals(Color.BLUE, h.getPixel(0, 0));
        assertSame(h, src());
        a.verticalFlipLayout.performClick();
        Bitmap v = shown(a.displayImg);
        assertEquals(Color.RED, v.getPixel(39, 29));
        assertSame(v, src());

        var empty = open(null, editor());
        empty.verticalFlipLayout.performClick();
        assertEquals(NO_PICTURE, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        empty.horizontalFlipLayout.performClick();
        assertEquals(NO_PICTURE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTabHighlightsItselfAndSwapsItsIcon() {
        var a = open();
        allowGalleryPick(a);
        LinearLayout[] tabs = {a.textStickerLayout, a.galleryLayout, a.eraserLayout, a.onlineStickerLayout, a.onlineBgLayout,
                a.textEditorLayout, a.opacityLayout, a.verticalFlipLayout, a.horizontalFlipLayout};
        Object[][] own = {{a.textStickerLayout, a.textStickerView, R.drawable.smoker_effect_palladium_change_smoke_str},
                {a.galleryLayout, a.galleryImgView, R.drawable.smoker_effect_palladium_change_gallery},
                {a.textEditorLayout, a.textEditorView, R.drawable.smoker_effect_palladium_change_font},
                {a.opacityLayout, a.opacityView, R.drawable.smoker_effect_palladium_change_opacity},
                {a.verticalFlipLayout, a.verticalFlipView, R.drawable.smoker_effect_palladium_change_v_flip},
                {a.horizontalFlipLayout, a.horizontalFlipView, R.drawable.smoker_effect_palladium_change_h_flip}};
        int white = a.getResources().getColor(R.color.white), off = a.getResources().getColor(R.color.bottom_br);
        for (Object[] t : own) {
            ((View) t[0]).performClick();
            for (LinearLayout tab : tabs) {
                assertEquals(tab == t[0] ? white : off, ((ColorDrawable) tab.getBackground()).getColor());
            }
            assertSame(a.getResources().getDrawable((Integer) t[2]).getConstantState(), ((ImageView) t[1]).getDrawable().getConstantState());
            if (ShadowDialog.getLatestDialog() != null) {
                ShadowDialog.getLatestDialog().dismiss();
            }
        }
    }

    @Test
    public void nextCapturesTheCompositionAndOpensTheFilter() throws Exception {
        var a = open();
        a.addStickerFromBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        PaintLayer layer = a.currentLayer;
        idle();
        a.nextLayout.performClick();
        assertFalse(inEdit(layer));
        Bitmap captured = src();
        assertNotSame(photo, captured);
        assertEquals(a.frameImgLayout.getWidth(), captured.getWidth());
        assertEquals(a.frameImgLayout.getHeight(), captured.getHeight());
        assertEquals(Color.BLUE, captured.getPixel(captured.getWidth() / 2, captured.getHeight() / 2 - 40));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Smoker_Effect_Palladium_FilterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void exitDialogNoStaysYesClearsAndFinishes() {
        var a = open();
        a.backLayout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to exit?", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        assertNotNull(src());

        a.onBackPressed();
        AlertDialog key = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to exit?", shadowOf(key).getMessage().toString());
        key.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(key.isShowing());
        assertFalse(a.isFinishing());

        a.backLayout.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
        assertNull(src());
        assertNull(Smoker_Effect_Palladium_CropActivity.croppedBitmap);

        var b = open();
        b.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(b.isFinishing());
        assertNull(src());
        assertNull(Smoker_Effect_Palladium_CropActivity.croppedBitmap);
    }

    @Test
    public void destroyUnregistersTheStatusReceiver() {
        Smoker_Effect_Palladium_CropActivity.croppedBitmap = photo;
        Robolectric.buildActivity(Smoker_Effect_Palladium_EditActivity.class, editor()).setup().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(w -> w.broadcastReceiver instanceof ConnectivityReceiver));
    }

    @Test
    public void cropToContentTrimsToTheDrawnPixelsAndGivesNullForBlank() {
        var a = open();
        Bitmap blank = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        assertNull(a.cropToContent(blank));
        Bitmap drawn = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        for (int x = 5; x <= 12; x++) {
            for (int y = 3; y <= 9; y++) {
                drawn.setPixel(x, y, Color.BLACK);
            }
        }
        Bitmap trimmed = a.cropToContent(drawn);
        assertEquals(8, trimmed.getWidth());
        assertEquals(7, trimmed.getHeight());
        assertEquals(Color.BLACK, trimmed.getPixel(0, 0));
    }
}
