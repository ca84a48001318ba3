package com.valvolix.smokereffect.textstick.pic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterShareTest {

    Smoker_Effect_Palladium_FilterActivity activity;

    @Before
    public void openFilterScreen() {
        Smoker_Effect_Palladium_EditActivity.sourceBitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        Smoker_Effect_Palladium_EditActivity.sourceBitmap.eraseColor(0xFF3366CC);
        activity = Robolectric.buildActivity(Smoker_Effect_Palladium_FilterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Smoker_Effect_Palladium_FilterActivity.class)).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(RecyclerView recycler, int position) {
        View child = recycler.getChildAt(position);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static Bitmap shown(android.widget.ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void showsTheEditorPicture() {
        assertSame(Smoker_Effect_Palladium_EditActivity.sourceBitmap, shown(activity.filterImage));
        assertEquals("Apply Filter", activity.toolbarText.getText().toString());
    }

    @Test
    public void filterTabTogglesStripAndTapAppliesFilter() {
        activity.filterTab.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.filterRecycler.getVisibility());
        assertEquals(View.VISIBLE, activity.filterIndicator.getVisibility());
        assertEquals(13, activity.filterRecycler.getAdapter().getItemCount());
        activity.filterRecycler.getChildAt(1).performClick();
        assertTrue(activity.filterImage.getColorFilter() instanceof ColorMatrixColorFilter);
        activity.filterTab.performClick();
        assertEquals(View.GONE, activity.filterRecycler.getVisibility());
    }

    @Test
    public void eachFilterSetsItsOwnColourFilterAndResetClears() {
        Set<String> matrices = new HashSet<>();
        for (int i = 1; i <= 12; i++) {
            activity.applyFilter(i);
            ColorMatrix matrix = new ColorMatrix();
            ((ColorMatrixColorFilter) activity.filterImage.getColorFilter()).getColorMatrix(matrix);
            matrices.add(Arrays.toString(matrix.getArray()));
        }
        assertEquals(12, matrices.size());
        activity.applyFilter(0);
        assertNull(activity.filterImage.getColorFilter());
    }

    @Test
    public void overlayTabItemSetsImageAndBarSetsAlpha() {
        activity.overlayTab.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.overlayOptionsLayout.getVisibility());
        assertEquals(View.GONE, activity.pixelOptionsLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.overlayIndicator.getVisibility());
        assertNull(activity.overlayImage.getDrawable());
        tap(activity.overlayRecycler, 0);
        assertNotNull(activity.overlayImage.getDrawable());
        activity.intensitySeekBar.setProgress(51);
        assertEquals(51 / 255f, activity.overlayImage.getAlpha(), 0.001f);
    }

    @Test
    public void pixelTabItemSetsImageAndBarSetsAlpha() {
        activity.pixelTab.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.pixelRecycler.getVisibility());
        assertEquals(View.VISIBLE, activity.pixelOptionsLayout.getVisibility());
        assertEquals(View.GONE, activity.overlayOptionsLayout.getVisibility());
        assertEquals(3, activity.pixelRecycler.getAdapter().getItemCount());
        tap(activity.pixelRecycler, 1);
        assertNotNull(activity.pixelImage.getDrawable());
        activity.opacitySeekBar.setProgress(102);
        assertEquals(102 / 255f, activity.pixelImage.getAlpha(), 0.001f);
    }

    @Test
    public void colourDialogOkTintsPixelLayer() {
        activity.colorTab.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.colorIndicator.getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(new PorterDuffColorFilter(0xFFFFFF00, PorterDuff.Mode.SRC_ATOP), activity.pixelImage.getColorFilter());
    }

    @Test
    public void clearRestoresEditorPicture() {
        activity.filterImage.setImageBitmap(Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888));
        activity.applyFilter(8);
        activity.clearEffectLayout.performClick();
        assertEquals("clear", ShadowToast.getTextOfLatestToast());
        assertNull(activity.filterImage.getColorFilter());
        assertSame(Smoker_Effect_Palladium_EditActivity.sourceBitmap, shown(activity.filterImage));
    }

    @Test
    public void backFinishes() {
        activity.backLayout.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesJpegAndOpensShare() throws Exception {
        activity.nextLayout.performClick();
        File[] files = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.jpeg") && files[0].length() > 0);
        byte[] head = java.nio.file.Files.readAllBytes(files[0].toPath());
        assertTrue(head[0] == (byte) 0xFF && head[1] == (byte) 0xD8);
        assertNotNull(Smoker_Effect_Palladium_FilterActivity.filteredBitmap);
        assertNotNull(activity.watermarkLogo.getDrawable());
        View mark = activity.watermarkLogo;
        int pixel = Smoker_Effect_Palladium_FilterActivity.filteredBitmap.getPixel(mark.getLeft() + mark.getWidth() / 2, mark.getTop() + mark.getHeight() / 2);
        assertEquals(0x70, android.graphics.Color.green(pixel), 8);
        assertEquals("Image Save Successfully", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Smoker_Effect_Palladium_ShareActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareButtonsSendTheImageThroughAChooser() {
        Smoker_Effect_Palladium_FilterActivity.filteredBitmap = Smoker_Effect_Palladium_EditActivity.sourceBitmap;
        // each Robolectric test has its own cache dir; FileProvider keeps the first one in a static cache
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Smoker_Effect_Palladium_ShareActivity share = Robolectric.buildActivity(Smoker_Effect_Palladium_ShareActivity.class).setup().get();
        assertSame(Smoker_Effect_Palladium_FilterActivity.filteredBitmap, shown(share.shareImage));
        for (int id : new int[]{R.id.btn_share, R.id.btn_send, R.id.btn_share_filter, R.id.btn_share_option}) {
            share.findViewById(id).performClick();
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/jpeg", send.getType());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", stream.getScheme());
            assertEquals(share.getPackageName() + ".fileprovider", stream.getAuthority());
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
        share.findViewById(R.id.btn_home).performClick();
        assertTrue(share.isFinishing());
    }
}
