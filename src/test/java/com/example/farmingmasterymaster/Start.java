/*
 * Boots the app the way a launcher would under Robolectric and records the first real screen it
 * reaches. A StubServer starts on a free port, and the JVM's HTTP proxy properties point at it.
 * The launcher activity is resolved from the manifest and built, and the main looper idles so the
 * splash timer can fire. Whatever activity the splash asked for is then built in turn. That
 * screen's visible texts are printed, and its decor view is drawn at 1080 by 1920 into a PNG. The
 * server is stopped in the finally block whatever fails.
 */
package com.example.farmingmasterymaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/**
 * The app's start as Android does it, with Robolectric as the host: the backend stand-in starts,
 * the application is created from the manifest, the launcher activity named there starts, its
 * timer runs, and the screen it reaches is printed and saved as target/start.png.
 * Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port; the real port is read back through port() for
        // the proxy setting.
        StubServer server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            // Limiting the query to the app's own package keeps resolution to this manifest, and
            // get(0) throws if no launcher activity is declared there.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, 0).get(0);
            Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("Launcher: " + splash.getClass().getName());
            // Four seconds is 40 steps of 100 ms looper time, which gives the splash screen's
            // delayed start room to post its intent.
            settle(4);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity screen = splash;
            // With no started intent the splash itself is the screen that gets printed and saved.
            if (next != null) {
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                settle(2);
            }
            System.out.println("Screen reached: " + screen.getClass().getName());
            View root = screen.getWindow().getDecorView();
            printTexts(root);
            // The decor view is measured and laid out by hand at a fixed 1080 by 1920, so the
            // bitmap drawing has a definite size that matches the bitmap.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Lets the main looper run for the given seconds, as the device's clock would. */
    private static void settle(int seconds) throws InterruptedException {
        // Each step advances the looper clock by 100 ms and then sleeps 20 ms of wall time, so
        // seconds times 10 steps add up to the requested looper time while background threads get
        // real time to answer.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static void printTexts(View view) {
        // A subtree that is not visible is skipped whole, so nothing inside a hidden container is
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // A text view prints its text when that is non-empty, otherwise its hint when
            // non-empty, otherwise nothing.
            if (text != null && text.length() > 0) System.out.println("  text: " + text);
            else if (hint != null && hint.length() > 0) System.out.println("  hint: " + hint);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
