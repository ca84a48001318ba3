package com.valvolix.smokereffect.textstick.pic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valvolix.smokereffect.textstick.pic.Class.AppConstants;
import com.valvolix.smokereffect.textstick.pic.Class.StickerItem;
import com.valvolix.smokereffect.textstick.pic.picker.FolderStickerAdapter;
import com.valvolix.smokereffect.textstick.pic.picker.OnlineStickerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import dorvonia.AppConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import standin.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorOnlineTest {
    BackendStandIn server;
    Bitmap photo;

    @Before
    public void setUp() {
        server = new BackendStandIn(Paths.get("stubs/backend/content"), Paths.get("stubs/backend/settings.properties"));
        server.start();
        // as registration saves them
        AppConfig.stickerUrl = server.stickerCatalogueUrl();
        AppConfig.backgroundUrl = server.backgroundCatalogueUrl();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppConstants.stickerDir = Environment.getExternalStorageDirectory() + "/Sticker/";
        photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static Smoker_Effect_Palladium_EditActivity open(Bitmap cropped) {
        Smoker_Effect_Palladium_CropActivity.croppedBitmap = cropped;
        Smoker_Effect_Palladium_EditActivity a = Robolectric.buildActivity(Smoker_Effect_Palladium_EditActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static void net(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(state);
        }
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(state);
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    static void tapChild(RecyclerView r, int i) {
        View c = r.getChildAt(i);
        touch(r, MotionEvent.ACTION_DOWN, c.getLeft() + c.getWidth() / 2f, c.getTop() + c.getHeight() / 2f);
        touch(r, MotionEvent.ACTION_UP, c.getLeft() + c.getWidth() / 2f, c.getTop() + c.getHeight() / 2f);
        ShadowLooper.idleMainLooper();
    }

    // a one-finger drag on the erase picture, in the picture's own pixels
    static void stroke(Smoker_Effect_Palladium_EditActivity a, float y, float x0, float x1) {
        float zoom = a.touchImageView.getCurrentZoom();
        PointF t = a.touchImageView.getTransForm();
        float vy = y * zoom + t.y + a.topOffset;
        touch(a.touchImageView, MotionEvent.ACTION_DOWN, x0 * zoom + t.x, vy);
        touch(a.touchImageView, MotionEvent.ACTION_MOVE, (x0 + x1) / 2 * zoom + t.x, vy);
        touch(a.touchImageView, MotionEvent.ACTION_MOVE, x1 * zoom + t.x, vy);
        touch(a.touchImageView, MotionEvent.ACTION_UP, x1 * zoom + t.x, vy);
    }

    static void savePng(Bitmap b, File f) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // a pack as a download leaves it: its images in the sticker folder, its thumbnail in /Demo/
    void downloadedPack(String name) throws Exception {
        savePng(photo, new File(Environment.getExternalStorageDirectory(), "Demo/" + name + ".png"));
        savePng(photo, new File(AppConstants.stickerDir + name, "one.png"));
        savePng(photo, new File(AppConstants.stickerDir + name, "two.png"));
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void eraserWithoutAPictureToasts() {
        Smoker_Effect_Palladium_EditActivity a = open(null);
        a.eraserLayout.performClick();
        assertEquals("Gallery Image are Not Selected,First Select the Gallery Image", ShadowToast.getTextOfLatestToast());
        assertNull(a.touchImageView);
    }

    @Test
    public void eraserDragErasesUndoRedoKeepTenAndDonePutsThePictureBack() {
        Smoker_Effect_Palladium_EditActivity a = open(photo);
        a.eraserLayout.performClick();
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertSame(a.touchImageView, d.findViewById(R.id.drawingImageView));
        assertSame(a.brushImageView, d.findViewById(R.id.brushContainingView));

        stroke(a, 20, 20, 180);
        assertEquals(0, Color.alpha(a.layerBitmap.getPixel(100, 20)));
        assertEquals(Color.BLUE, a.layerBitmap.getPixel(100, 75));
        a.undoView.performClick();
        assertEquals(Color.BLUE, a.layerBitmap.getPixel(100, 20));
        assertFalse(a.undoView.isEnabled());
        a.redoView.performClick();
        assertEquals(0, Color.alpha(a.layerBitmap.getPixel(100, 20)));

        // 12 strokes in all: the history keeps the last 10, the oldest go into the picture
        for (int i = 0; i < 11; i++) {
            stroke(a, 130, 20, 180);
        }
        assertEquals(10, a.undoPaths.size());
        for (int i = 0; i < 11; i++) {
            a.undoView.performClick();
        }
        assertEquals(0, a.undoPaths.size());
        assertEquals(10, a.redoPaths.size());
        assertFalse(a.undoView.isEnabled());
        assertTrue(a.redoView.isEnabled());
        assertEquals(0, Color.alpha(a.layerBitmap.getPixel(100, 20)));
        assertEquals(0, Color.alpha(a.layerBitmap.getPixel(100, 130)));

        a.brushSizeSeekBar.setProgress(30);
        assertEquals(25f, a.brushImageView.radius, 0f);
        a.offsetSeekBar.setProgress(100);
        assertEquals(100f, a.brushImageView.offset, 0f);

        d.findViewById(R.id.iv_done).performClick();
        assertFalse(d.isShowing());
        Bitmap shown = ((BitmapDrawable) a.displayImg.getDrawable()).getBitmap();
        assertSame(Smoker_Effect_Palladium_EditActivity.sourceBitmap, shown);
        assertEquals(0, Color.alpha(shown.getPixel(100, 20)));
        assertEquals(Color.BLUE, shown.getPixel(100, 75));
    }

    @Test
    public void onlineStickerPackDownloadsUnzipsAndAddsASticker() throws Exception {
        Smoker_Effect_Palladium_EditActivity a = open(photo);
        a.onlineStickerLayout.performClick();
        assertEquals(View.VISIBLE, a.stickerRecycler.getVisibility());
        assertTrue(a.stickerRecycler.getAdapter() instanceof OnlineStickerAdapter);
        waitFor(() -> a.stickerRecycler.getAdapter().getItemCount() == 2 && a.stickerRecycler.getChildCount() == 2);
        assertEquals("Hearts", text(a.stickerRecycler.getChildAt(0), R.id.video_nm));

        a.stickerRecycler.getChildAt(0).findViewById(R.id.homeimage).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Hearts", text(d.getWindow().getDecorView(), R.id.txt));
        // the thumbnail is loaded afresh for saving, and a collection meanwhile must not drop it
        waitFor(() -> ((ImageView) d.findViewById(R.id.img)).getDrawable() != null);
        Picasso.with(a).invalidate(a.stickerItems.get(0).getThumbUrl());
        d.findViewById(R.id.btn_download).performClick();
        System.gc();

        File pack = new File(AppConstants.stickerDir + "Hearts");
        File thumb = new File(Environment.getExternalStorageDirectory(), "Demo/Hearts.png");
        waitFor(() -> d.isShowing() && d.findViewById(R.id.recycler) != null && thumb.exists());
        assertArrayEquals(new String[]{"heart1.png", "heart2.png"}, sortedList(pack));
        assertNotNull(BitmapFactory.decodeFile(thumb.getPath()));
        RecyclerView grid = d.findViewById(R.id.recycler);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        waitFor(() -> grid.getChildCount() == 2);

        tapChild(grid, 0);
        assertEquals(1, a.stickerViews.size());
        assertFalse(d.isShowing());
    }

    @Test
    public void failedPackDownloadToastsLeavesNoFolderAndIsOfferedAgain() throws Exception {
        Smoker_Effect_Palladium_EditActivity a = open(photo);
        a.onlineStickerLayout.performClick();
        waitFor(() -> a.stickerRecycler.getChildCount() == 2);
        StickerItem h = a.stickerItems.get(0);
        a.stickerItems.set(0, new StickerItem(h.getZipUrl() + "x", h.getThumbUrl(), h.getName(), h.getPreviewUrl()));
        // an archive the server doesn't have, then no server at all
        for (int i = 1; i <= 2; i++) {
            a.stickerRecycler.getChildAt(0).findViewById(R.id.homeimage).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_download).performClick();
            int toasts = i;
            waitFor(() -> ShadowToast.shownToastCount() == toasts);
            assertEquals("Download Failed. Try Again!!!", ShadowToast.getTextOfLatestToast());
            assertFalse(new File(AppConstants.stickerDir + "Hearts").exists());
            server.stop();
        }
    }

    @Test
    public void offlinePackWithoutItsFolderOpensAnEmptyGrid() throws Exception {
        savePng(photo, new File(Environment.getExternalStorageDirectory(), "Demo/Gone.png"));
        net(false);
        Smoker_Effect_Palladium_EditActivity a = open(photo);
        a.onlineStickerLayout.performClick();
        waitFor(() -> a.stickerRecycler.getChildCount() == 1);
        a.stickerRecycler.getChildAt(0).findViewById(R.id.homeimage).performClick();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    static String[] sortedList(File dir) {
        String[] names = dir.list();
        java.util.Arrays.sort(names);
        return names;
    }

    @Test
    public void offlineStickerTabListsDownloadedPacks() throws Exception {
        downloadedPack("Stars");
        net(false);
        Smoker_Effect_Palladium_EditActivity a = open(photo);
        a.onlineStickerLayout.performClick();
        assertTrue(a.stickerRecycler.getAdapter() instanceof FolderStickerAdapter);
        waitFor(() -> a.stickerRecycler.getChildCount() == 1);
        assertEquals("Stars", text(a.stickerRecycler.getChildAt(0), R.id.video_nm));

        a.stickerRecycler.getChildAt(0).findViewById(R.id.homeimage).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView grid = d.findViewById(R.id.recycler);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        waitFor(() -> grid.getChildCount() == 2);
        tapChild(grid, 1);
        assertEquals(1, a.stickerViews.size());
        assertFalse(d.isShowing());
    }

    @Test
    public void unlistableStickerFolderGivesAnEmptyLocalList() throws Exception {
        File demo = new File(Environment.getExternalStorageDirectory(), "Demo");
        demo.getParentFile().mkdirs();
        assertTrue(demo.createNewFile());
        net(false);
        Smoker_Effect_Palladium_EditActivity a = open(photo);
        a.onlineStickerLayout.performClick();
        assertEquals(0, a.stickerRecycler.getAdapter().getItemCount());
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertTrue(a.stickerRecycler.getAdapter() instanceof FolderStickerAdapter);
        assertEquals(0, a.stickerRecycler.getAdapter().getItemCount());
    }

    @Test
    public void onlineBackgroundsShowRowsAndAPickLoadsTheFrame() throws Exception {
        Smoker_Effect_Palladium_EditActivity a = open(photo);
        GridView grid = Smoker_Effect_Palladium_EditActivity.backgroundGrid;
        a.onlineBgLayout.performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        waitFor(() -> grid.getAdapter().getCount() == 2 && grid.getChildCount() > 0);
        View row = grid.getChildAt(0);
        assertEquals("Clouds", text(row, R.id.category_name));
        RecyclerView thumbs = row.findViewById(R.id.sub_category_recycler);
        waitFor(() -> thumbs.getChildCount() == 2);

        thumbs.getChildAt(0).findViewById(R.id.bg_thumb).performClick();
        assertEquals(View.GONE, grid.getVisibility());
        waitFor(() -> Smoker_Effect_Palladium_EditActivity.selectedFrame.getDrawable() instanceof BitmapDrawable);
        Bitmap banner = BitmapFactory.decodeFile("stubs/backend/content/backgrounds/Clouds/clouds1.png");
        Bitmap frame = ((BitmapDrawable) Smoker_Effect_Palladium_EditActivity.selectedFrame.getDrawable()).getBitmap();
        assertEquals(banner.getWidth(), frame.getWidth());
        assertEquals(banner.getPixel(3, 3), frame.getPixel(3, 3));
    }

    @Test
    public void offlineBackgroundTabShowsRetryWhichReloadsOnceOnline() throws Exception {
        net(false);
        Smoker_Effect_Palladium_EditActivity a = open(photo);
        GridView grid = Smoker_Effect_Palladium_EditActivity.backgroundGrid;
        a.onlineBgLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, a.backToOfflineButton.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());

        a.backToOfflineButton.performClick();
        assertEquals(View.VISIBLE, a.backToOfflineButton.getVisibility());

        net(true);
        a.backToOfflineButton.performClick();
        assertEquals(View.GONE, a.backToOfflineButton.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals("Sunset", a.categories.get(1).getName());
    }

    @Test
    public void loadersToastOnNoAnswerAndOnBadJson() throws Exception {
        Smoker_Effect_Palladium_EditActivity a = open(photo);
        AppConfig.stickerUrl = server.baseUrl() + "/no-such-catalogue.json";
        a.onlineStickerLayout.performClick();
        waitFor(() -> "server not connected ,check after sometime.".equals(ShadowToast.getTextOfLatestToast()));
        AppConfig.stickerUrl = server.baseUrl() + "/apps/app1.png";
        a.onlineStickerLayout.performClick();
        waitFor(() -> "server is busy.Try Again!!!".equals(ShadowToast.getTextOfLatestToast()));

        AppConfig.backgroundUrl = server.baseUrl() + "/no-such-catalogue.json";
        a.onlineBgLayout.performClick();
        waitFor(() -> "Please Check Your Network!!!".equals(ShadowToast.getTextOfLatestToast()));
        AppConfig.backgroundUrl = server.baseUrl() + "/apps/app1.png";
        a.onlineBgLayout.performClick();
        waitFor(() -> "Server Busy. Try Again!!!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, a.stickerItems.size());
        assertEquals(0, a.categories.size());
    }

    @Test
    public void connectivityChangeSwapsOnlineAndLocalStickerLists() throws Exception {
        downloadedPack("Stars");
        Smoker_Effect_Palladium_EditActivity a = open(photo);
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertTrue(a.stickerRecycler.getAdapter() instanceof OnlineStickerAdapter);
        waitFor(() -> a.stickerRecycler.getAdapter().getItemCount() == 2);

        net(false);
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertTrue(a.stickerRecycler.getAdapter() instanceof FolderStickerAdapter);
        assertEquals(1, a.stickerRecycler.getAdapter().getItemCount());
        assertEquals("Stars.png", a.fileNames.get(0));
    }
}
