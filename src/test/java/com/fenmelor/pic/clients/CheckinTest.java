/*
 * Drives the check-in from client 1002's profile through the whole app, with the phone's location
 * simulated. Close to the client, the check-in is stored as valid and notification 1000 is posted.
 * Leaving the profile asks for the check-out, which stamps the row and removes the notification.
 * Far away, a warning dialog lets the seller go on, and the visit is kept with the reason
 * OUT_OF_PDV_ZONE. Tapping the notification from another app opens a fresh MainActivity on the
 * client's profile. The @Before step places the seller 20 m from the client; a test can move the
 * seller before it opens the profile.
 */
package com.fenmelor.pic.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.checkin.CheckinEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Check-in and check-out at the client, with the position the phone's location gives. */
@Config(shadows = ShadowFusedLocation.class)
public class CheckinTest extends AppTestCase {

    /** The seller stands {@code metres} north of client 1002. */
    static void standNorthOf1002(double metres) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and both providers are enabled, so a check-in that
        // reads either source gets the same fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location at = CheckinRulesTest.north(metres);
        // north() leaves the fix's time unset, so the current wall-clock time is stamped on it
        // here.
        at.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(at);
    }

    static CheckinEntity checkinOf(String cliente) {
        // executeSingle returns null while no check-in row exists for the client, and the tests
        // poll on that.
        return new com.activeandroid.query.Select().from(CheckinEntity.class).where("codigoCliente = ?", cliente).executeSingle();
    }

    @Before
    public void atTheClient() {
        // 20 m lies well inside the 150 m circle, so by default the check-in is valid.
        standNorthOf1002(20);
    }

    @Test
    public void checksInAtTheClientAndOutAgain() {
        ClientSteps.toProfile("1002");
        click(current(), R.id.buttonCheckIn);
        // The row and the check-out button are polled for together, because the check-in is not
        // written by the time the click returns.
        assertTrue(waitFor(() -> checkinOf("1002") != null && view(current(), R.id.buttonCheckOut).getVisibility() == View.VISIBLE));
        CheckinEntity in = checkinOf("1002");
        assertTrue(in.coordenadasCheckin, in.coordenadasCheckin.startsWith("-32.95"));
        // An empty reason marks a valid visit; an invalid one stores the name of the LocationUtils
        // error.
        assertEquals("", in.motivoInvalidezCheckin);
        NotificationManager nm = (NotificationManager) current().getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1000 is the open-visit notification that the other tests look up as well.
        assertNotNull(shadowOf(nm).getNotification(1000));

        // the seller stays a while at the client (the profile takes a second check within 2 s for a double tap)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // leaving the client with the visit open asks for the check-out
        current().getOnBackPressedDispatcher().onBackPressed();
        // Back with a visit still open shows this check-out dialog, not the client list.
        androidx.fragment.app.DialogFragment checkout = ClientSteps.dialog("checkoutdialog");
        checkout.getView().findViewById(R.id.checkout_button).performClick();
        // (the row is read once the check-out is done: a read during it reloads the same object, as ActiveAndroid's cache does)
        boolean back = waitFor(() -> destination() == R.id.clientListFragment);
        assertTrue("on " + current().getResources().getResourceEntryName(destination()) + dialogTexts(current()), back);
        // The check-out is stored on the same row as the check-in, and the open-visit notification
        // is then removed.
        assertNotNull(checkinOf("1002").fechaHoraCheckout);
        assertNull(shadowOf(nm).getNotification(1000));
    }

    @Test
    public void farFromTheClientTheCheckinIsKeptAsInvalid() {
        // 500 m replaces the 20 m from @Before and lies far outside the 150 m circle.
        standNorthOf1002(500);
        ClientSteps.toProfile("1002");
        click(current(), R.id.buttonCheckIn);
        androidx.fragment.app.DialogFragment far = ClientSteps.dialog("checkinconfirmdialog");
        String lejos = current().getString(R.string.dialog_checkin_confirm_lejos_del_pdv);
        assertTrue(texts(far.getView()).toString(), texts(far.getView()).contains(lejos));
        // Continuing past the warning still stores the check-in, only marked as invalid.
        ClientSteps.withText(far.getView(), current().getString(R.string.continue_with_invalid_visit)).performClick();
        assertTrue(waitFor(() -> checkinOf("1002") != null));
        assertEquals("OUT_OF_PDV_ZONE", checkinOf("1002").motivoInvalidezCheckin);
    }

    @Test
    public void theOpenVisitNotificationBringsTheSellerBackToTheClient() throws Exception {
        ClientSteps.toProfile("1002");
        click(current(), R.id.buttonCheckIn);
        NotificationManager nm = (NotificationManager) current().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is awaited first, since its PendingIntent is the one sent below.
        assertTrue(waitFor(() -> shadowOf(nm).getNotification(1000) != null));

        // the seller is in another app when tapping it
        android.app.ActivityManager.RunningTaskInfo other = new android.app.ActivityManager.RunningTaskInfo();
        // A task list with the launcher on top makes the app look as if it is in the background
        // when the notification is tapped.
        other.topActivity = new android.content.ComponentName("com.android.launcher", "com.android.launcher.Home");
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(java.util.List.of(other));
        shadowOf(nm).getNotification(1000).contentIntent.send();
        // A condition that never holds simply runs the looper and background work for 300 ms.
        waitFor(() -> false, 300);
        android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent carries the client code under clientecheckinactual.
        assertEquals("1002", started.getStringExtra("clientecheckinactual"));
        // The fresh MainActivity is built from that intent, as a tap from outside the app would
        // launch it.
        com.fenmelor.pic.main.MainActivity fresh = org.robolectric.Robolectric.buildActivity(com.fenmelor.pic.main.MainActivity.class, started).setup().get();
        // the client's profile, under the dialog of its notes and balance that opening it shows
        boolean onProfile = waitFor(() -> host(fresh).getNavController().getCurrentDestination() != null && destination(fresh) == R.id.customDialogFragment
                && host(fresh).getNavController().getPreviousBackStackEntry().getDestination().getId() == R.id.profilePdvFragment, 30_000);
        // The check passes when the dialog sits on top and the entry beneath it is the profile
        // screen.
        assertTrue("on " + fresh.getResources().getResourceEntryName(destination(fresh)) + dialogTexts(fresh), onProfile);
    }
}
