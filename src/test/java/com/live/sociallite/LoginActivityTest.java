/*
 * Starts the splash from its launcher entry and checks that the first child of its content view
 * shows the sociallite drawable. It then checks that the splash starts SocialActivity and is
 * finishing after three seconds of main-looper time.
 */
package com.live.sociallite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    @Test
    public void splashOpensTheGridAfterThreeSeconds() {
        Intent launcher = launcherIntent(LoginActivity.class);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, launcher).setup();
        LoginActivity splash = controller.get();
        ImageView logo = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.sociallite, shadowOf(logo.getDrawable()).getCreatedFromResId());

        // Robolectric's paused main looper runs only what falls due within the virtual time given,
        // so at 2900 ms the delayed start must not have happened yet.
        shadowOf(Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // 100 ms more makes exactly 3000 ms. getNextStartedActivity also takes the Intent it
        // returns off the recorded starts.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SocialActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
