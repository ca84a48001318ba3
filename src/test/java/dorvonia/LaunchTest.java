package dorvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

import com.valvolix.smokereffect.textstick.pic.R;
import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_About_Activity;
import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_MainActivity;
import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_MyCreationActivity;
import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_Setting_Activity;
import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_StartActivity;
import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_StoreActivity;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static final Path SETTINGS = Paths.get("stubs/backend/settings.properties");
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn server;

    @Before
    public void setUp() {
        server = new BackendStandIn(Paths.get("stubs/backend/content"), SETTINGS);
        server.start();
        AppConfig.registerUrl = server.registerUrl();
        AppConfig.apps.clear();
        AppConfig.specialApps.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Smoker_Effect_Palladium_SplashActivity launch(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Smoker_Effect_Palladium_SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Smoker_Effect_Palladium_SplashActivity.class, launcher).setup().get();
    }

    // Lets Volley's threads answer, running what they post to the main thread, until an activity is started or a toast/dialog shows.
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

    private static <T extends Activity> T open(Intent next, Class<T> screen) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private Smoker_Effect_Palladium_StartActivity startScreen() throws InterruptedException {
        return open(awaitNext(launch(true)), Smoker_Effect_Palladium_StartActivity.class);
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private void cache(String sharingText, boolean appStatus) {
        app.getSharedPreferences("MyPREFERENCES", 0).edit().putString("sharingText", sharingText).putBoolean("appStatus", appStatus)
                .putString("newAppLink", "https://cached.example/new").putString("background", "https://cached.example/bg").commit();
    }

    // The system's answer to the permission request, as Android delivers it to the activity.
    private static void answer(Activity splash, int result) {
        ShadowActivity.IntentForResult ask = shadowOf(splash).getNextStartedActivityForResult();
        shadowOf(splash).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result, result}));
    }

    @Test
    public void deniedPermissionsToastAndAskAgainAfterThreeSecondsThenGrantedGoesOn() throws Exception {
        Smoker_Effect_Palladium_SplashActivity splash = launch(false);
        assertEquals(3, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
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
        cache("stale text", true);
        Smoker_Effect_Palladium_SplashActivity splash = launch(true);
        open(awaitNext(splash), Smoker_Effect_Palladium_StartActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(server.deviceIds().contains(AppConfig.deviceId));
        assertEquals(server.backgroundCatalogueUrl(), app.getSharedPreferences("MyPREFERENCES", 0).getString("background", ""));
        assertEquals(server.backgroundCatalogueUrl(), AppConfig.backgroundUrl);
        assertEquals(server.stickerCatalogueUrl(), AppConfig.stickerUrl);
        assertEquals("Write text in smoke on your photos with Smoker Effect.", AppConfig.sharingText);
        assertEquals("https://www.valvolix.example/privacy-policy.html", AppConfig.accountPrivacyUrl);
        assertTrue(AppConfig.adsEnabled);
        assertEquals(2, AppConfig.apps.size());
        assertEquals(3, AppConfig.specialApps.size());
    }

    @Test
    public void serverErrorUsesTheCachedSettingsAndOpensStart() throws Exception {
        cache("cached text", true);
        AppConfig.registerUrl = server.baseUrl() + "/no-such-page.php";
        open(awaitNext(launch(true)), Smoker_Effect_Palladium_StartActivity.class);
        assertEquals("cached text", AppConfig.sharingText);
        assertEquals("https://cached.example/bg", AppConfig.backgroundUrl);
    }

    @Test
    public void badJsonSaysDatabaseProblemAndStaysOnSplash() throws Exception {
        AppConfig.registerUrl = server.baseUrl() + "/apps/app1.png";
        Smoker_Effect_Palladium_SplashActivity splash = launch(true);
        assertNull(awaitNext(splash));
        assertEquals("Database Problem!", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void offlineUsesTheCachedSettingsAndOpensStartAfterThreeSeconds() {
        cache("cached text", true);
        shadowOf((ConnectivityManager) app.getSystemService("connectivity")).setActiveNetworkInfo(null);
        Smoker_Effect_Palladium_SplashActivity splash = launch(true);
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        open(shadowOf(splash).getNextStartedActivity(), Smoker_Effect_Palladium_StartActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals("cached text", AppConfig.sharingText);
        assertTrue(server.deviceIds().isEmpty());
    }

    @Test
    public void appDisabledByServerOrCacheShowsTheUpgradePopup() throws Exception {
        Path disabled = Files.createTempFile("settings", ".properties");
        Files.writeString(disabled, Files.readString(SETTINGS).replace("status=true", "status=false"));
        server.stop();
        server = new BackendStandIn(Paths.get("stubs/backend/content"), disabled);
        server.start();
        AppConfig.registerUrl = server.registerUrl();
        assertNull(awaitNext(launch(true)));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Write text in smoke on your photos with Smoker Effect.", ((TextView) popup.findViewById(R.id.txt_info)).getText().toString());
        popup.findViewById(R.id.btn_upgrade).performClick();
        assertView(STORE + "com.valvolix.smokereffect.textstick.pic", shadowOf(app).getNextStartedActivity());

        cache("cached text", false);
        shadowOf((ConnectivityManager) app.getSystemService("connectivity")).setActiveNetworkInfo(null);
        launch(true);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNotSame(popup, ShadowDialog.getLatestDialog());
        popup = ShadowDialog.getLatestDialog();
        assertEquals("cached text", ((TextView) popup.findViewById(R.id.txt_info)).getText().toString());
        popup.findViewById(R.id.btn_upgrade).performClick();
        assertView("https://cached.example/new", shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void startGridShowsTheSpecialAppsAndOpensTheirStorePage() throws Exception {
        Smoker_Effect_Palladium_StartActivity start = startScreen();
        AdapterView<?> grid = start.findViewById(R.id.grid_view);
        assertEquals(3, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("Neon Photo Frames", ((TextView) cell.findViewById(R.id.txt_title)).getText().toString());
        cell.performClick();
        assertView(STORE + "com.valvolix.neon.frames", shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void startButtonOpensMainAtOnce() throws Exception {
        assertEquals(Smoker_Effect_Palladium_MainActivity.class.getName(), click(startScreen(), R.id.bnt_start).getComponent().getClassName());
    }

    @Test
    public void myCreationButtonOpensMyCreationAtOnce() throws Exception {
        assertEquals(Smoker_Effect_Palladium_MyCreationActivity.class.getName(), click(startScreen(), R.id.btn_my_creation).getComponent().getClassName());
    }

    @Test
    public void storeIconOpensStore() throws Exception {
        assertEquals(Smoker_Effect_Palladium_StoreActivity.class.getName(), click(startScreen(), R.id.gif_store).getComponent().getClassName());
    }

    @Test
    public void shareButtonOpensAChooserWithTheShareText() throws Exception {
        Intent chooser = click(startScreen(), R.id.btn_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(app.getString(R.string.app_share_text) + " : " + app.getString(R.string.app_name)));
    }

    @Test
    public void backOnStartOpensExitWithTheAppGridRateYesAndNo() throws Exception {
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
        Intent no = click(exit, R.id.btn_no);
        assertEquals(Smoker_Effect_Palladium_StartActivity.class.getName(), no.getComponent().getClassName());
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
        assertEquals(Smoker_Effect_Palladium_About_Activity.class.getName(), itemClick(setting, list, 0).getComponent().getClassName());
        assertNull(itemClick(setting, list, 1));
        assertEquals("check update", ShadowToast.getTextOfLatestToast());
        assertView(STORE + app.getPackageName(), itemClick(setting, list, 2));
        assertEquals(Intent.ACTION_CHOOSER, itemClick(setting, list, 3).getAction());
        setting.findViewById(R.id.btn_back).performClick();
        assertTrue(setting.isFinishing());
    }

    private static Intent itemClick(Activity activity, AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPolicy() throws Exception {
        Smoker_Effect_Palladium_Setting_Activity setting = open(click(startScreen(), R.id.btn_setting), Smoker_Effect_Palladium_Setting_Activity.class);
        AdapterView<?> list = setting.findViewById(R.id.listview);
        Smoker_Effect_Palladium_About_Activity about = open(itemClick(setting, list, 0), Smoker_Effect_Palladium_About_Activity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version_txt)).getText().toString());
        assertView("https://www.valvolix.example/privacy-policy.html", click(about, R.id.privacy_policy));
        about.findViewById(R.id.btn_back).performClick();
        assertTrue(about.isFinishing());
    }
}
