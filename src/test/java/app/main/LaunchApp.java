/*
 * Starts the app the way a launcher would, lets it run, then reports what came up and captures it.
 * It resolves the entry activity from the package's launch intent and builds it through its full
 * lifecycle. It pumps the main looper for five seconds of wall time so that replies arriving on
 * worker threads get delivered. It then prints every activity start queued on the application and
 * draws the launcher's decor view into a PNG whose name shows whether a buy channel was set.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the program as Robolectric starts an app (the manifest's Application, then its launcher
 * activity), lets it run for a few seconds, as long as the answers of the servers take, names each activity
 * that the start opened and writes a screenshot of the window. Run by RunApp; not a test of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The manifest's launch intent names the entry activity, and the class is loaded from that
        // name, so no activity is fixed in this code.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println("started " + launcher.getName());
        // The answers come on other threads: the main looper runs meanwhile, its clock keeping pace with the wall clock.
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            // Each pass moves the looper's clock by the same 50 ms that the thread sleeps, so
            // posted delays and timeouts run out at about real time.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Each read removes one intent from the application's queue, so the loop prints every
        // start since launch and stops when the queue is empty; an intent with no component is
        // printed whole.
        for (Intent started; (started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("started " + (started.getComponent() != null ? started.getComponent().getClassName() : started));
        }
        View root = activity.getWindow().getDecorView();
        // 720 by 1280 pixels is the 360 by 640 dp screen of the @Config qualifiers at the xhdpi
        // factor of two.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder defaults to target/screenshots under the working directory and is created if
        // it is missing.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        // Started with a paid buy channel (the setting app.buyChannel), the app is in money mode.
        String mode = System.getProperty("app.buyChannel", "").isEmpty() ? "" : "-money";
        // For a launcher class Foo, a run with a buy channel writes Foo-money.png and a run
        // without one writes Foo.png.
        try (FileOutputStream out = new FileOutputStream(new File(dir, launcher.getSimpleName() + mode + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
