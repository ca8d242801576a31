/*
 * Sends Intents with the Firebase messaging and instance ID actions to whatever service the
 * manifest resolves for them, built and started by Robolectric. It then checks the notifications
 * posted, the next service started and the log lines written. A push carries its message as
 * extras. notification_title and notification_body make the notification, and other keys such as
 * id are data.
 */
package com.live.sociallite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

/**
 * Pushes, the job they schedule and token refreshes, each delivered to the service that the
 * manifest names for it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest extends AppTest {

    /**
     * JUnit makes a new instance for each test, so these are read afresh every time.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    private void deliver(Intent intent) throws Exception {
        // resolveService gives null when nothing answers the action, so a missing manifest entry
        // fails here with a NullPointerException.
        ServiceInfo service = app.getPackageManager().resolveService(intent, 0).serviceInfo;
        // The class is loaded from the manifest's name, so the test follows whatever service is
        // registered. startCommand(0, 1) passes flags 0 and start id 1.
        Robolectric.buildService(Class.forName(service.name).asSubclass(Service.class), intent).create().startCommand(0, 1);
    }

    private static Intent push() {
        // Every push carries from; each test adds the keys it needs.
        return new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender");
    }

    @Test
    public void aPushPostsItsNotificationAndItsDataRunsTheJob() throws Exception {
        deliver(push().putExtra("notification_title", "Hello").putExtra("notification_body", "News").putExtra("id", "7"));
        // Reads the notification posted under id 0, the id the service is expected to use.
        Notification notification = notifications.getNotification(0);
        assertEquals("Hello", shadowOf(notification).getContentTitle());
        assertEquals("News", shadowOf(notification).getContentText());
        assertEquals(R.drawable.sociallite, notification.getSmallIcon().getResId());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // The push only started the job's service. Delivering that Intent runs it, and the
        // JobService stub turns ACTION_EXECUTE into onStartJob.
        deliver(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals("Performing long running task in scheduled job",
                ShadowLog.getLogsForTag("MyJobService").get(0).msg);
    }

    @Test
    public void aPushWithoutNotificationPostsNoneAndOneWithoutDataSchedulesNothing() throws Exception {
        // A data-only push must post nothing yet still start the job service.
        deliver(push().putExtra("id", "7"));
        assertEquals(0, notifications.size());
        assertEquals(MyJobService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // The earlier start was already taken off the list, so the null below proves this
        // notification-only push started no service.
        deliver(push().putExtra("notification_title", "Hello").putExtra("notification_body", "News"));
        assertEquals(1, notifications.size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void aTokenRefreshLogsThisInstallsToken() throws Exception {
        // Delivered twice. The same non-null token logged both times shows it stays the same
        // between refreshes.
        deliver(new Intent("com.google.firebase.INSTANCE_ID_EVENT"));
        deliver(new Intent("com.google.firebase.INSTANCE_ID_EVENT"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyFirebaseIIDService");
        assertEquals(2, logs.size());
        assertTrue(logs.get(0).msg.startsWith("Refreshed token: "));
        assertNotEquals("Refreshed token: null", logs.get(0).msg);
        assertEquals(logs.get(0).msg, logs.get(1).msg);
    }
}
