package com.valvolix.smokereffect.textstick.pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valvolix.smokereffect.textstick.pic.Class.AppConstants;
import com.valvolix.smokereffect.textstick.pic.Class.StickerItem;
import com.valvolix.smokereffect.textstick.pic.picker.StickerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import dorvonia.AppConfig;
import standin.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private BackendStandIn server;
    private JSONArray backgrounds;
    private JSONArray stickers;

    @Before
    public void setUp() throws Exception {
        server = new BackendStandIn(Paths.get("stubs/backend/content"), Paths.get("stubs/backend/settings.properties"));
        server.start();
        AppConfig.backgroundUrl = server.backgroundCatalogueUrl();
        AppConfig.stickerUrl = server.stickerCatalogueUrl();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppConstants.stickerDir = Environment.getExternalStorageDirectory() + "/Sticker/";
        backgrounds = catalogue(AppConfig.backgroundUrl);
        stickers = catalogue(AppConfig.stickerUrl);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static JSONArray catalogue(String url) throws Exception {
        return new JSONObject(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next()).getJSONArray("data");
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Smoker_Effect_Palladium_StoreActivity openStore() {
        return Robolectric.buildActivity(Smoker_Effect_Palladium_StoreActivity.class).setup().get();
    }

    private static GridView loadedGrid(Activity activity, int id, int count) throws Exception {
        waitFor(() -> activity.findViewById(id) != null && ((GridView) activity.findViewById(id)).getAdapter() != null
                && ((GridView) activity.findViewById(id)).getAdapter().getCount() == count);
        return activity.findViewById(id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Smoker_Effect_Palladium_DownloadBackgroundActivity openDetail(String banner, String name) {
        Intent intent = new Intent().putExtra("image", banner).putExtra("name", name);
        return Robolectric.buildActivity(Smoker_Effect_Palladium_DownloadBackgroundActivity.class, intent).setup().get();
    }

    private static File savedBackground(String banner, String name) {
        return new File(Environment.getExternalStorageDirectory(), "Background/" + name + "/" + banner.substring(banner.lastIndexOf('/') + 1));
    }

    private void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).clearAllNetworks();
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private static void pull(Activity activity, int gridId) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(gridId).getParent())).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog tapPack(Smoker_Effect_Palladium_StoreActivity store) throws Exception {
        GridView grid = loadedGrid(store, R.id.sticker_grid, stickers.length());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.homeimage).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private File downloadedPack() throws Exception {
        File pack = new File(AppConstants.stickerDir + stickers.getJSONObject(0).getString("name"));
        pack.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(pack, "one.png"));
        out.write(new byte[]{1, 2, 3});
        out.close();
        return pack;
    }

    @Test
    public void tabTapAndSwipeSwitchPageAndIcons() throws Exception {
        Smoker_Effect_Palladium_StoreActivity store = openStore();
        assertEquals("", store.viewPager.getAdapter().getPageTitle(1));
        store.findViewById(R.id.Right_Tab).performClick();
        assertEquals(1, store.viewPager.getCurrentItem());
        assertEquals(R.drawable.smoker_effect_palladium_bg_selected, icon(store, R.id.bg_imgview));
        assertEquals(R.drawable.smoker_effect_palladium_sticker_not_selceted, icon(store, R.id.sticker_imgview));
        store.viewPager.beginFakeDrag();
        store.viewPager.fakeDragBy(store.viewPager.getWidth() * 0.8f);
        store.viewPager.endFakeDrag();
        assertEquals(0, store.viewPager.getCurrentItem());
        assertEquals(R.drawable.smoker_effect_palladium_sticker_selected, icon(store, R.id.sticker_imgview));
        assertEquals(R.drawable.smoker_effect_palladium_bg_not_selected, icon(store, R.id.bg_imgview));
    }

    @Test
    public void backgroundsPageShowsCategoryRowsAndThumbnailOpensDetail() throws Exception {
        Smoker_Effect_Palladium_StoreActivity store = openStore();
        GridView grid = loadedGrid(store, R.id.background_recyclerMain, backgrounds.length());
        JSONObject first = backgrounds.getJSONObject(0);
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals(first.getString("name"), text(row, R.id.category_name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.show_more).getVisibility());
        RecyclerView strip = row.findViewById(R.id.sub_category_recycler);
        assertEquals(first.getJSONArray("img_data").length(), strip.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = strip.getAdapter().createViewHolder(strip, 0);
        strip.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.bg_thumb).performClick();
        Intent detail = shadowOf(store).getNextStartedActivity();
        assertEquals(Smoker_Effect_Palladium_DownloadBackgroundActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getJSONArray("img_data").getJSONObject(0).getString("img_banner"), detail.getStringExtra("image"));
        assertEquals(first.getString("name"), detail.getStringExtra("name"));
    }

    @Test
    public void showMoreOpensCategoryGridWhoseItemOpensDetail() throws Exception {
        Smoker_Effect_Palladium_StoreActivity store = openStore();
        GridView grid = loadedGrid(store, R.id.background_recyclerMain, backgrounds.length());
        JSONObject first = backgrounds.getJSONObject(0);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.show_more).performClick();
        Intent more = shadowOf(store).getNextStartedActivity();
        assertEquals(Smoker_Effect_Palladium_MoreCategoryListActivity.class.getName(), more.getComponent().getClassName());
        Smoker_Effect_Palladium_MoreCategoryListActivity list = Robolectric.buildActivity(Smoker_Effect_Palladium_MoreCategoryListActivity.class, more).setup().get();
        assertEquals(first.getString("name"), list.titleText.getText().toString());
        assertEquals(first.getJSONArray("img_data").length(), list.gridView.getAdapter().getCount());
        list.gridView.performItemClick(list.gridView.getAdapter().getView(0, null, list.gridView), 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(Smoker_Effect_Palladium_DownloadBackgroundActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getJSONArray("img_data").getJSONObject(0).getString("img_banner"), detail.getStringExtra("image"));
        assertEquals(first.getString("name"), detail.getStringExtra("name"));
    }

    @Test
    public void downloadSavesBackgroundAndSwapsToUseNow() throws Exception {
        String name = backgrounds.getJSONObject(0).getString("name");
        String banner = backgrounds.getJSONObject(0).getJSONArray("img_data").getJSONObject(0).getString("img_banner");
        Smoker_Effect_Palladium_DownloadBackgroundActivity detail = openDetail(banner, name);
        assertEquals(View.GONE, detail.useNowButton.getVisibility());
        detail.downloadButton.performClick();
        waitFor(() -> detail.useNowButton.getVisibility() == View.VISIBLE);
        assertTrue(savedBackground(banner, name).length() > 0);
        assertEquals(View.GONE, detail.downloadButton.getVisibility());
    }

    @Test
    public void savedBackgroundShowsUseNowWhichOpensEditorWithIt() throws Exception {
        String name = backgrounds.getJSONObject(0).getString("name");
        String banner = backgrounds.getJSONObject(0).getJSONArray("img_data").getJSONObject(0).getString("img_banner");
        File saved = savedBackground(banner, name);
        saved.getParentFile().mkdirs();
        saved.createNewFile();
        Smoker_Effect_Palladium_DownloadBackgroundActivity detail = openDetail(banner, name);
        assertEquals(View.VISIBLE, detail.useNowButton.getVisibility());
        assertEquals(View.GONE, detail.downloadButton.getVisibility());
        detail.useNowButton.performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(Smoker_Effect_Palladium_EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(banner, edit.getStringExtra("bg_pass"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void stickersPageShowsPacks() throws Exception {
        GridView grid = loadedGrid(openStore(), R.id.sticker_grid, stickers.length());
        assertEquals(stickers.getJSONObject(0).getString("name"), text(grid.getAdapter().getView(0, null, grid), R.id.video_nm));
    }

    @Test
    public void newPackDialogDownloadsAndUnzipsThenShowsGrid() throws Exception {
        Dialog dialog = tapPack(openStore());
        String name = stickers.getJSONObject(0).getString("name");
        assertEquals(name, text(dialog.getWindow().getDecorView(), R.id.txt));
        // the thumbnail is loaded afresh for saving, and a collection meanwhile must not drop it
        waitFor(() -> ((ImageView) dialog.findViewById(R.id.img)).getDrawable() != null);
        Picasso.with(dialog.getContext()).invalidate(stickers.getJSONObject(0).getString("img_thumb"));
        dialog.findViewById(R.id.btn_download).performClick();
        System.gc();
        File thumb = new File(Environment.getExternalStorageDirectory(), "Demo/" + name + ".png");
        waitFor(() -> dialog.isShowing() && dialog.findViewById(R.id.recycler) != null && thumb.exists());
        String zip = stickers.getJSONObject(0).getString("zip_url");
        File pack = new File(AppConstants.stickerDir + name);
        assertFalse(new File(pack, zip.substring(zip.lastIndexOf('/') + 1, zip.lastIndexOf('.'))).exists());
        String[] files = pack.list();
        assertTrue(files.length > 0);
        assertEquals(files.length, ((RecyclerView) dialog.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void failedPackDownloadToastsLeavesNoFolderAndIsOfferedAgain() throws Exception {
        Smoker_Effect_Palladium_StoreActivity store = openStore();
        GridView grid = loadedGrid(store, R.id.sticker_grid, stickers.length());
        Field field = StickerAdapter.class.getDeclaredField("stickers");
        field.setAccessible(true);
        List<StickerItem> items = (List<StickerItem>) field.get(grid.getAdapter());
        StickerItem h = items.get(0);
        items.set(0, new StickerItem(h.getZipUrl() + "x", h.getThumbUrl(), h.getName(), h.getPreviewUrl()));
        Dialog dialog = tapPack(store);
        dialog.findViewById(R.id.btn_download).performClick();
        waitFor(() -> ShadowToast.showedToast("Download Failed. Try Again!!!"));
        assertFalse(dialog.isShowing());
        assertFalse(new File(AppConstants.stickerDir + h.getName()).exists());
        assertTrue(tapPack(store).findViewById(R.id.btn_download) != null);
    }

    @Test
    public void downloadedPackOpensItsGridAtOnce() throws Exception {
        downloadedPack();
        Dialog dialog = tapPack(openStore());
        assertTrue(dialog.isShowing());
        assertEquals(null, dialog.findViewById(R.id.btn_download));
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void tappingStickerOpensEditorWithIt() throws Exception {
        File pack = downloadedPack();
        Smoker_Effect_Palladium_StoreActivity store = openStore();
        RecyclerView recycler = tapPack(store).findViewById(R.id.recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 400, 400);
        View cell = recycler.getChildAt(0);
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent edit = shadowOf(store).getNextStartedActivity();
        assertEquals(Smoker_Effect_Palladium_EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(new File(pack, "one.png").getAbsolutePath(), edit.getStringExtra("sticker"));
    }

    @Test
    public void offlinePullShowsTryAgainSnackbarOnBothPages() throws Exception {
        goOffline();
        for (int grid : new int[]{R.id.background_recyclerMain, R.id.sticker_grid}) {
            ActivityController<Smoker_Effect_Palladium_StoreActivity> controller = Robolectric.buildActivity(Smoker_Effect_Palladium_StoreActivity.class).setup();
            Smoker_Effect_Palladium_StoreActivity store = controller.get();
            waitFor(() -> store.findViewById(grid) != null);
            pull(store, grid);
            assertEquals("Try again!", text(store.getWindow().getDecorView(), R.id.snackbar_text));
            assertEquals("RETRY", text(store.getWindow().getDecorView(), R.id.snackbar_action));
            // closing the store dismisses its snackbar, so the next one shows at once
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void nullAnswerShowsNetworkToasts() throws Exception {
        AppConfig.backgroundUrl = AppConfig.stickerUrl = "http://127.0.0.1:1/";
        openStore();
        waitFor(() -> ShadowToast.showedToast("Please Check Your Network!!!")
                && ShadowToast.showedToast("server not connected ,check after sometime."));
    }

    @Test
    public void badJsonShowsBusyToasts() throws Exception {
        AppConfig.backgroundUrl = AppConfig.stickerUrl = stickers.getJSONObject(0).getString("img_thumb");
        openStore();
        waitFor(() -> ShadowToast.showedToast("Server Busy. Try Again!!!")
                && ShadowToast.showedToast("server is busy.Try Again!!!"));
    }

    @Test
    public void pullWhileStickersLoadListsEachPackOnce() throws Exception {
        ArrayList<Runnable> fetches = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        Smoker_Effect_Palladium_StoreActivity store = openStore();
        waitFor(() -> fetches.size() == 2);
        pull(store, R.id.sticker_grid);
        fetches.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(stickers.length(), ((GridView) store.findViewById(R.id.sticker_grid)).getAdapter().getCount());
    }

    @Test
    public void fetchFailingAfterStoreClosedDoesNotCrash() throws Exception {
        ArrayList<Runnable> fetches = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        for (String url : new String[]{"http://127.0.0.1:1/", stickers.getJSONObject(0).getString("img_thumb")}) {
            AppConfig.backgroundUrl = AppConfig.stickerUrl = url;
            ActivityController<Smoker_Effect_Palladium_StoreActivity> store = Robolectric.buildActivity(Smoker_Effect_Palladium_StoreActivity.class).setup();
            waitFor(() -> fetches.size() == 2);
            store.pause().stop().destroy();
            fetches.forEach(Runnable::run);
            fetches.clear();
        }
    }
}
