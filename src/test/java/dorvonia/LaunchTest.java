package dorvonia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valvolix.smokereffect.textstick.pic.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import standin.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static final String SHARING = "Write text in smoke on your photos with Smoker Effect.";
    private static final Path SETTINGS = Paths.get("stubs/backend/settings.properties");
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn server;

    @Before
    public void setUp() {
        serve(SETTINGS);
        AppConfig.apps.clear();
        AppConfig.specialApps.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void serve(Path settings) {
        server = new BackendStandIn(Paths.get("stubs/backend/content"), settings);
        server.start();
        AppConfig.registerUrl = server.registerUrl();
    }

    private Smoker_Effect_Palladium_SplashActivity launch(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(launcher, Smoker_Effect_Palladium_SplashActivity.class);
    }

    // Runs what Volley posts to the main thread until a screen opens or a toast/dialog shows.
    private static Intent awaitNext(Activity from) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null || ShadowToast.getLatestToast() != null || ShadowDialog.getLatestDialog() != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    private static Intent assertOpens(Class<?> screen, Intent next) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> T open(Intent next, Class<T> screen) {
        return Robolectric.buildActivity(screen, assertOpens(screen, next)).setup().get();
    }

    private Smoker_Effect_Palladium_StartActivity startScreen() throws InterruptedException {
        return open(awaitNext(launch(true)), Smoker_Effect_Palladium_StartActivity.class);
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent clickItem(Activity activity, AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private void cache(boolean appStatus) {
        app.getSharedPreferences("MyPREFERENCES", 0).edit().putString("sharingText", "cached text").putBoolean("appStatus", appStatus)
                .putString("newAppLink", "https://cached.example/new").putString("background", "https://cached.example/bg").commit();
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService("connectivity")).setActiveNetworkInfo(null);
    }

    // The system's answer to the permission request.
    private static void answer(Activity splash, int result) {
        ShadowActivity.IntentForResult ask = shadowOf(splash).getNextStartedActivityForResult();
        assertSame(ask.intent, shadowOf(splash).getNextStartedActivity());
        shadowOf(splash).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result, result}));
    }

    @Test
    public void deniedPermissionsToastAndAskAgainIn3s() throws Exception {
        Smoker_Effect_Palladium_SplashActivity splash = launch(false);
        answer(splash, -1);
        assertEquals("Please Give Permission To Use Application", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivityForResult());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        shadowOf(app).grantPermissions(PERMISSIONS);
        ShadowToast.reset();
        answer(splash, 0);
        open(awaitNext(splash), Smoker_Effect_Palladium_StartActivity.class);
    }

    @Test
    public void onlineRegistrationStoresTheServerSettingsAndOpensStart() throws Exception {
        cache(true);
        Smoker_Effect_Palladium_SplashActivity splash = launch(true);
        open(awaitNext(splash), Smoker_Effect_Palladium_StartActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(server.deviceIds().contains(AppConfig.deviceId));
        assertEquals(server.backgroundCatalogueUrl(), app.getSharedPreferences("MyPREFERENCES", 0).getString("background", ""));
        assertEquals(SHARING, AppConfig.sharingText);
        assertEquals("https://www.valvolix.example/privacy-policy.html", AppConfig.accountPrivacyUrl);
        assertEquals(2, AppConfig.apps.size());
        assertEquals(3, AppConfig.specialApps.size());
    }

    @Test
    public void serverErrorUsesTheCachedSettingsAndOpensStart() throws Exception {
        cache(true);
        AppConfig.registerUrl = server.baseUrl() + "/no-such-page.php";
        open(awaitNext(launch(true)), Smoker_Effect_Palladium_StartActivity.class);
        assertEquals("cached text", AppConfig.sharingText);
    }

    @Test
    public void badJsonSaysDatabaseProblemAndUsesTheCachedSettings() throws Exception {
        cache(true);
        AppConfig.registerUrl = server.baseUrl() + "/apps/app1.png";
        Smoker_Effect_Palladium_SplashActivity splash = launch(true);
        open(awaitNext(splash), Smoker_Effect_Palladium_StartActivity.class);
        assertEquals("Database Problem!", ShadowToast.getTextOfLatestToast());
        assertEquals("cached text", AppConfig.sharingText);
    }

    @Test
    public void unsuccessfulReplyKeepsTheCataloguesAndUsesTheCachedSettings() throws Exception {
        cache(true);
        Path failed = Files.createTempFile("settings", ".properties");
        Files.writeString(failed, Files.readString(SETTINGS).replace("success=true", "success=false"));
        server.stop();
        serve(failed);
        open(awaitNext(launch(true)), Smoker_Effect_Palladium_StartActivity.class);
        assertEquals("cached text", AppConfig.sharingText);
        assertEquals(server.backgroundCatalogueUrl(), AppConfig.backgroundUrl);
    }

    @Test
    public void interruptedPermissionRequestToastsInsteadOfCrashing() {
        launch(false).onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals("Please Give Permission To Use Application", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineUsesTheCachedSettingsAndOpensStartIn3s() {
        cache(true);
        goOffline();
        Smoker_Effect_Palladium_SplashActivity splash = launch(true);
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        open(shadowOf(splash).getNextStartedActivity(), Smoker_Effect_Palladium_StartActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals("cached text", AppConfig.sharingText);
    }

    private Dialog assertPopup(String text, String link) {
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) popup.findViewById(R.id.txt_info)).getText().toString());
        popup.findViewById(R.id.btn_upgrade).performClick();
        assertView(link, shadowOf(app).getNextStartedActivity());
        return popup;
    }

    @Test
    public void appDisabledByServerOrCacheShowsTheUpgradePopup() throws Exception {
        Path disabled = Files.createTempFile("settings", ".properties");
        Files.writeString(disabled, Files.readString(SETTINGS).replace("status=true", "status=false"));
        server.stop();
        serve(disabled);
        assertNull(awaitNext(launch(true)));
        Dialog fromServer = assertPopup(SHARING, STORE + "com.valvolix.smokereffect.textstick.pic");
        cache(false);
        goOffline();
        launch(true);
        assertNotSame(fromServer, ShadowDialog.getLatestDialog());
        assertPopup("cached text", "https://cached.example/new");
    }

    @Test
    public void startGridOpensTheTappedAppsStorePage() throws Exception {
        Smoker_Effect_Palladium_StartActivity start = startScreen();
        AdapterView<?> grid = start.findViewById(R.id.grid_view);
        assertEquals(3, grid.getAdapter().getCount());
        TextView title = grid.getAdapter().getView(1, null, grid).findViewById(R.id.txt_title);
        assertEquals("Neon Photo Frames", title.getText().toString());
        ((View) title.getParent()).performClick();
        assertView(STORE + "com.valvolix.neon.frames", shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void startButtonOpensMainAtOnce() throws Exception {
        open(click(startScreen(), R.id.bnt_start), Smoker_Effect_Palladium_MainActivity.class);
    }

    @Test
    public void myCreationButtonOpensMyCreationAtOnce() throws Exception {
        assertOpens(Smoker_Effect_Palladium_MyCreationActivity.class, click(startScreen(), R.id.btn_my_creation));
    }

    @Test
    public void storeIconOpensStore() throws Exception {
        assertOpens(Smoker_Effect_Palladium_StoreActivity.class, click(startScreen(), R.id.gif_store));
    }

    @Test
    public void shareButtonOpensAChooserWithTheShareText() throws Exception {
        Intent chooser = click(startScreen(), R.id.btn_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(app.getString(R.string.app_share_text) + " : " + app.getString(R.string.app_name)));
    }

    @Test
    public void backOnStartOpensExitWithTheAppGridRateNoAndYes() throws Exception {
        Smoker_Effect_Palladium_StartActivity start = startScreen();
        start.onBackPressed();
        Intent exitIntent = shadowOf(start).getNextStartedActivity();
        Smoker_Effect_Palladium_ExitActivity exit = open(exitIntent, Smoker_Effect_Palladium_ExitActivity.class);
        AdapterView<?> grid = exit.findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(1, null, grid).performClick();
        assertView(STORE + "com.valvolix.fire.text", shadowOf(exit).getNextStartedActivity());
        assertView(STORE + app.getPackageName(), click(exit, R.id.btn_rate));
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        Intent no = assertOpens(Smoker_Effect_Palladium_StartActivity.class, click(exit, R.id.btn_no));
        assertTrue((no.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(exit.isFinishing());
        Smoker_Effect_Palladium_ExitActivity again = open(exitIntent, Smoker_Effect_Palladium_ExitActivity.class);
        assertNull(click(again, R.id.btn_yes));
        assertTrue(again.isFinishing());
    }

    @Test
    public void settingsListOpensAboutChecksUpdateRatesAndShares() throws Exception {
        Smoker_Effect_Palladium_Setting_Activity setting = open(click(startScreen(), R.id.btn_setting), Smoker_Effect_Palladium_Setting_Activity.class);
        AdapterView<?> list = setting.findViewById(R.id.listview);
        assertOpens(Smoker_Effect_Palladium_About_Activity.class, clickItem(setting, list, 0));
        assertNull(clickItem(setting, list, 1));
        assertEquals("check update", ShadowToast.getTextOfLatestToast());
        assertView(STORE + app.getPackageName(), clickItem(setting, list, 2));
        assertEquals(Intent.ACTION_CHOOSER, clickItem(setting, list, 3).getAction());
        setting.findViewById(R.id.btn_back).performClick();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPolicy() throws Exception {
        Activity setting = open(click(startScreen(), R.id.btn_setting), Smoker_Effect_Palladium_Setting_Activity.class);
        Activity about = open(clickItem(setting, setting.findViewById(R.id.listview), 0), Smoker_Effect_Palladium_About_Activity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version_txt)).getText().toString());
        assertView("https://www.valvolix.example/privacy-policy.html", click(about, R.id.privacy_policy));
        about.findViewById(R.id.btn_back).performClick();
        assertTrue(about.isFinishing());
    }
}
