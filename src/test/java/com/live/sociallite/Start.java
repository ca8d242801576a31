/*
 * Finds the launcher entry whose label matches the wanted one, then follows a chain. Each link
 * builds and sets up an activity, idles the main looper five virtual seconds, and takes the Intent
 * that activity started as the next link. The chain stops when an activity starts nothing. The
 * decor view of the last activity is then drawn into an ARGB_8888 bitmap under native graphics and
 * written as PNG.
 */
package com.live.sociallite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start, not a test: runs the app as a launcher does, under Robolectric. It starts the
 * manifest's launcher entry whose label is -Dlauncher (the app's own label when not given), runs
 * the main looper on past the splash, follows each activity started on the way, then prints the
 * activity on screen and saves that screen as target/screen.png.
 * Run: mvn -q test -Dtest=Start [-Dlauncher="SocialLite Browser"]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        // Without -Dlauncher the app's own label is used, which picks the entry carrying that
        // label.
        String label = System.getProperty("launcher",
                RuntimeEnvironment.getApplication().getApplicationInfo().loadLabel(packages).toString());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Intent entry = null;
        // There is no break, so if two entries share the label the last one listed wins.
        for (ResolveInfo info : packages.queryIntentActivities(launch, 0)) {
            if (info.loadLabel(packages).toString().equals(label)) {
                // new Intent(launch) copies the action and category, so the chosen entry gets its
                // own Intent.
                entry = new Intent(launch).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        if (entry == null) {
            throw new IllegalArgumentException("No launcher entry is labelled " + label);
        }

        Activity screen = null;
        // The first link is entry, and each later one is read from the activity just built. A
        // splash that starts the grid after its delay keeps the loop going, and an activity that
        // starts nothing ends it.
        for (Intent next = entry; next != null; next = shadowOf(screen).getNextStartedActivity()) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // Five seconds is longer than the three-second splash delay checked in
            // LoginActivityTest.
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        }
        System.out.println("On screen: " + screen.getClass().getName());

        View decor = screen.getWindow().getDecorView();
        // The sizes come from the layout done in setup; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes this draw real pixels.
        decor.draw(new Canvas(bitmap));
        // The path is resolved against the working directory. The stream fails to open if target
        // does not exist.
        File png = new File(System.getProperty("user.dir"), "target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png);
    }
}
