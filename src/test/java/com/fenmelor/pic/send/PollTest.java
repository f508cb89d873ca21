/*
 * Stores a ready order, turns on automatic send, which arms the poll alarm, then fires the alarm
 * and runs PollService by hand. With the server up, the order must be flagged sent, reach the
 * server, and the alarm must be armed again. With the server stopped, the send-error notification
 * must appear, and tapping it while another app is on top must start MainActivity on the send
 * screen.
 */
package com.fenmelor.pic.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.pic.broadcast.PollAlarmReceiver;
import com.fenmelor.pic.services.PollService;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The poll alarm runs PollService, which sends what is pending; a failure raises the send-error notification. */
public class PollTest extends SendSteps {

    @Test
    public void thePollAlarmSendsThePendingOrder() {
        toHome();
        String client = aClient();
        long id = storeOrder(client);
        turnOnAutomaticSend();
        assertTrue("no poll alarm armed", fireAlarm(PollAlarmReceiver.class));
        assertTrue("no poll job", runJob(PollService.class));
        assertTrue(waitFor(() -> order(id).flagEnviado == 1, 30_000));
        // kept("orders") holds the orders the server received; matching the client code ties one
        // to this order.
        assertTrue(kept("orders").stream().anyMatch(o -> client.equals(o.get("cli").getAsString())));
        assertTrue("next poll not armed", fireAlarm(PollAlarmReceiver.class));
    }

    @Test
    public void aFailedSendRaisesTheErrorNotificationWhoseTapOpensTheSendScreen() {
        toHome();
        storeOrder(aClient());
        turnOnAutomaticSend();
        // Stopping the server makes the send fail, which is what raises the error notification.
        server.stop();
        try {
            assertTrue(fireAlarm(PollAlarmReceiver.class));
            assertTrue(runJob(PollService.class));
            // Each notifications() entry starts with the id and a space, so "1200 " matches id
            // 1200 only, not one such as 12000.
            assertTrue(notifications().toString(), waitFor(() -> notifications().stream().anyMatch(n -> n.startsWith("1200 ")), 30_000));
        } finally {
            // The finally restarts the server on the same port whether or not the asserts pass, so
            // later code still reaches it.
            server = companyserver.CompanyServer.start(8089);
        }
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification error = shadowOf(nm).getNotification(1200);

        // The seller is in another app when tapping it.
        android.app.ActivityManager.RunningTaskInfo other = new android.app.ActivityManager.RunningTaskInfo();
        other.topActivity = new android.content.ComponentName("com.android.launcher", "com.android.launcher.Home");
        // The only running task has the launcher on top, so the app is not in front when the
        // notification is tapped.
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE)).setTasks(java.util.List.of(other));
        try { error.contentIntent.send(); } catch (android.app.PendingIntent.CanceledException e) { throw new IllegalStateException(e); }
        // Lets the work started by the pending intent run before the started activity is read.
        waitFor(() -> false, 300);
        android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The notification id travels in the started intent as an extra.
        assertEquals(1200, started.getIntExtra("senderrornotificationid", 0));
        com.fenmelor.pic.main.MainActivity fresh = Robolectric.buildActivity(com.fenmelor.pic.main.MainActivity.class, started).setup().get();
        // Waits until the controller has a destination before comparing it with the send screen.
        boolean onSendScreen = waitFor(() -> host(fresh).getNavController().getCurrentDestination() != null && destination(fresh) == com.fenmelor.axum2.R.id.SendResumeFragment, 30_000);
        assertTrue("on " + fresh.getResources().getResourceEntryName(destination(fresh)) + dialogTexts(fresh), onSendScreen);
    }
}
