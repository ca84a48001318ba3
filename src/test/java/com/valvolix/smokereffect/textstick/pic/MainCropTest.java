package com.valvolix.smokereffect.textstick.pic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainCropTest {

    private static Smoker_Effect_Palladium_MainActivity openMain() {
        return Robolectric.buildActivity(Smoker_Effect_Palladium_MainActivity.class).setup().get();
    }

    private static ShadowActivity.IntentForResult click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    // Camera answers with the picture; Main opens Crop.
    private static Smoker_Effect_Palladium_CropActivity openCrop(Bitmap picture) {
        Smoker_Effect_Palladium_MainActivity main = openMain();
        shadowOf(main).receiveResult(click(main, R.id.camera).intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        return Robolectric.buildActivity(Smoker_Effect_Palladium_CropActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static Bitmap picture(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    private static String size(Bitmap bitmap) {
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    private static boolean highlighted(Activity crop, int tab, int label) {
        return ((ColorDrawable) crop.findViewById(tab).getBackground()).getColor() == Color.WHITE
                && crop.findViewById(label).getVisibility() == View.VISIBLE;
    }

    @Test
    public void galleryPickIsDecodedAndOpensCrop() throws Exception {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, gallery);
        Smoker_Effect_Palladium_MainActivity main = openMain();
        ShadowActivity.IntentForResult request = click(main, R.id.gallery);
        assertEquals(123, request.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        Smoker_Effect_Palladium_MainActivity.selectedBitmap = null;
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertNotNull(Smoker_Effect_Palladium_MainActivity.selectedBitmap);
        assertEquals(Smoker_Effect_Palladium_CropActivity.class.getName(), next(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void cameraPhotoOpensCrop() {
        Smoker_Effect_Palladium_MainActivity main = openMain();
        ShadowActivity.IntentForResult request = click(main, R.id.camera);
        assertEquals(12, request.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Bitmap photo = picture(64, 48);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, Smoker_Effect_Palladium_MainActivity.selectedBitmap);
        assertEquals(Smoker_Effect_Palladium_CropActivity.class.getName(), next(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void cancelledPickOrEmptyCameraSaysImageNotSelected() {
        Smoker_Effect_Palladium_MainActivity main = openMain();
        shadowOf(main).receiveResult(click(main, R.id.camera).intent, Activity.RESULT_CANCELED, null);
        assertEquals("Image Not Selected", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        shadowOf(main).receiveResult(click(main, R.id.camera).intent, Activity.RESULT_OK, new Intent());
        assertEquals("Image Not Selected", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void rotateRightThenDoneGivesTheTurnedPictureToTheEditor() {
        Bitmap picture = picture(200, 100);
        picture.setPixel(0, 0, Color.RED);
        Smoker_Effect_Palladium_CropActivity crop = openCrop(picture);
        crop.findViewById(R.id.rotate_right).performClick();
        assertTrue(highlighted(crop, R.id.layout_2, R.id.txt2));
        assertEquals(View.GONE, crop.findViewById(R.id.txt1).getVisibility());
        crop.findViewById(R.id.done).performClick();
        Bitmap cropped = Smoker_Effect_Palladium_CropActivity.croppedBitmap;
        assertEquals("100x200", size(cropped));
        assertEquals(Color.RED, cropped.getPixel(99, 0));
        assertEquals(Smoker_Effect_Palladium_EditActivity.class.getName(), next(crop));
        assertTrue(crop.isFinishing());
    }

    @Test
    public void rotateLeftThenCropModeGivesACentredSquare() {
        Smoker_Effect_Palladium_CropActivity crop = openCrop(picture(300, 200));
        crop.findViewById(R.id.rotate_left).performClick();
        assertTrue(highlighted(crop, R.id.layout_3, R.id.txt3));
        crop.findViewById(R.id.crop).performClick();
        assertTrue(highlighted(crop, R.id.layout_1, R.id.txt1));
        assertEquals(View.GONE, crop.findViewById(R.id.txt3).getVisibility());
        crop.findViewById(R.id.done).performClick();
        assertEquals("200x200", size(Smoker_Effect_Palladium_CropActivity.croppedBitmap));
    }

    @Test
    public void backArrowAndBackKeyCloseCrop() {
        Smoker_Effect_Palladium_CropActivity crop = openCrop(picture(20, 20));
        crop.findViewById(R.id.btn_back).performClick();
        assertTrue(crop.isFinishing());
        Smoker_Effect_Palladium_CropActivity other = openCrop(picture(20, 20));
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
