/*
 * Seeds the Firestore data, starts StandInServers and MainActivity, then gives the main looper
 * about a second to settle. It then walks the view tree, printing each visible text, and draws the
 * decor view into a PNG. The @After stops the servers as well as resetting the singletons, so they
 * do not outlive this run.
 */
package org.syrivio.salahtime;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServers;
import standin.StandIns;

/**
 * The start command (README): launches the launcher activity under Robolectric with the
 * stand-ins holding their sample data, prints the texts the screen shows and saves it as
 * target/start-screen.png. Run by name only: mvn -q -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @After
    public void reset() {
        TestSupport.reset();
        StandInServers.stop();
    }

    @Test
    public void start() throws Exception {
        StandIns.loadFirestoreData();
        StandInServers.start();
        Activity activity = TestSupport.startMain();
        // Twenty rounds of idling and a 50 ms sleep give background loads about a second to reach
        // the screen. Nothing waits on a condition, so slower work may still be missing from the
        // output.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(root);
        // The bitmap takes the decor view's laid-out size, which follows the w411dp-h891dp
        // qualifiers, and NATIVE graphics mode makes draw put real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist under the
        // working directory.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/start-screen.png");
    }

    /**
     * A depth-first walk in child order, so texts print in layout order. A view that is not
     * VISIBLE is skipped with all its children, so nothing under a hidden or gone parent prints.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null or whitespace-only text prints nothing, and other text prints trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
