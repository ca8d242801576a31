/*
 * Shared base for the Robolectric tests. An @After hook writes null into the static instance field
 * of AnalyticsTrackers by reflection. launcherIntent asks the package manager which activities
 * answer MAIN with the LAUNCHER category and keeps the entry whose class name matches.
 */
package com.live.sociallite;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * What the tests share: Robolectric keeps statics from one test to the next, so the trackers that
 * MyApplication.onCreate sets up once a process are cleared after each test.
 */
abstract class AppTest {

    @After
    public void clearAnalyticsTrackers() throws Exception {
        // setAccessible lets the write reach the field whatever its access modifier, and passing
        // null as the target is how a static field is set.
        Field instance = AnalyticsTrackers.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * The Intent that a launcher sends for the manifest's launcher entry of activity.
     */
    static Intent launcherIntent(Class<?> activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0)) {
            if (entry.activityInfo.name.equals(activity.getName())) {
                // The same Intent comes back with its component set, so the activity starts with
                // the action and category a launcher gives it.
                return intent.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            }
        }
        throw new AssertionError(activity.getName() + " has no launcher entry");
    }
}
