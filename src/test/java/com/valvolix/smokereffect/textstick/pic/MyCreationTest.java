package com.valvolix.smokereffect.textstick.pic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MyCreationTest {

    static File folder() {
        return new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    static File writeCreation(String name) throws Exception {
        folder().mkdirs();
        File file = new File(folder(), name);
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF884422);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    static Smoker_Effect_Palladium_Creation_Preview openPreview(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Smoker_Effect_Palladium_Creation_Preview.class);
        intent.putExtra("image", file.getAbsolutePath());
        return Robolectric.buildActivity(Smoker_Effect_Palladium_Creation_Preview.class, intent).setup().get();
    }

    @Test
    public void listsCreationsAndTapOpensPreview() throws Exception {
        File first = writeCreation("a.jpeg");
        writeCreation("b.jpeg");
        Smoker_Effect_Palladium_MyCreationActivity activity =
                Robolectric.buildActivity(Smoker_Effect_Palladium_MyCreationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.noimage).getVisibility());
        int index = activity.creations.indexOf("a.jpeg");
        recycler.getChildAt(index).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Smoker_Effect_Palladium_Creation_Preview.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getAbsolutePath(), next.getStringExtra("image"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFolderShowsNoImageAndCreateNewReturns() {
        Smoker_Effect_Palladium_MyCreationActivity activity =
                Robolectric.buildActivity(Smoker_Effect_Palladium_MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noimage).getVisibility());
        activity.findViewById(R.id.txtcreatenew).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewShowsPictureAndSaveWritesCopy() throws Exception {
        Smoker_Effect_Palladium_Creation_Preview preview = openPreview(writeCreation("c.jpeg"));
        assertNotNull(((BitmapDrawable) preview.previewView.getDrawable()).getBitmap());
        preview.findViewById(R.id.btn_save).performClick();
        assertEquals("Image Save Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2, folder().list().length);
        assertEquals(1, folder().list((dir, name) -> name.matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.jpeg")).length);
    }

    @Test
    public void previewShareApplyProcessSendTheImage() throws Exception {
        Smoker_Effect_Palladium_Creation_Preview preview = openPreview(writeCreation("d.jpeg"));
        // each Robolectric test has its own cache dir; FileProvider keeps the first one in a static cache
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        for (int id : new int[]{R.id.btn_share, R.id.btn_apply, R.id.btn_process}) {
            preview.findViewById(id).performClick();
            Intent chooser = shadowOf(preview).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/jpeg", send.getType());
            assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        }
    }

    @Test
    public void previewBackReopensMyCreation() throws Exception {
        Smoker_Effect_Palladium_Creation_Preview preview = openPreview(writeCreation("e.jpeg"));
        preview.findViewById(R.id.btn_back).performClick();
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(Smoker_Effect_Palladium_MyCreationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }
}
