package dorvonia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendStandIn;

// Starts the app as its users do: the launcher activity with the backend stand-in on 127.0.0.1, followed to the Start screen.
// Writes a PNG of each screen under target/screens/. Run it with: mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void startApp() throws Exception {
        BackendStandIn server = new BackendStandIn(Paths.get("stubs/backend/content"), Paths.get("stubs/backend/settings.properties"));
        server.start();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
            AppConfig.registerUrl = server.registerUrl();
            Activity splash = Robolectric.buildActivity(Smoker_Effect_Palladium_SplashActivity.class).setup().get();
            screenshot(splash, "splash");
            Intent next = null;
            for (int i = 0; i < 300 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null) {
                throw new AssertionError("the splash screen started no activity");
            }
            Class<? extends Activity> startClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity start = Robolectric.buildActivity(startClass, next).setup().get();
            screenshot(start, "start"); // the first layout makes the grid ask Picasso for the icons; drawn again once they arrived
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            screenshot(start, "start");
            System.out.println("Screens written to " + new File("target/screens").getAbsolutePath() + "; register POSTs from " + server.deviceIds().size() + " device id(s)");
        } finally {
            server.stop();
        }
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
