package com.fenmelor.pic.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.dao.NotificationRepository;
import com.fenmelor.pic.job.LostNotificationsJob;
import com.fenmelor.pic.services.firebaseMessagingService.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A pushed notification is shown, the ones missed before it are fetched from the server and shown too, and the 40-minute watchdog job fetches the ones missed since. */
public class PushTest extends SendSteps {

    @Test
    public void showsThePushedNotificationAndTheMissedOnes() {
        signIn("101", "1234");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm.googleapis.com").addData("pk", "1").addData("type", "firebase_notification_command")
                .addData("notificationTitle", "Bienvenido").addData("notificationMessage", "Ya podes tomar pedidos con la app.").build());
        boolean shown = waitFor(() -> notifications().stream().anyMatch(n -> n.startsWith("1 ") && n.contains("Ya podes tomar pedidos"))
                && notifications().stream().anyMatch(n -> n.startsWith("2 ") && n.contains("Campana Verano")));
        assertTrue(notifications().toString(), shown);
        // the push arms the watchdog that fetches missed ones every 40 minutes
        assertTrue(waitFor(() -> {
            try {
                return WorkManager.getInstance(current()).getWorkInfosForUniqueWork("lost_notification_scheduler").get().get(0).getState() == WorkInfo.State.ENQUEUED;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** The command push "firebase baja" signs the seller out on Home: the session is wiped and the screen closes with the notice. */
    @Test
    public void theBajaCommandSignsTheSellerOut() {
        toHome();
        com.fenmelor.pic.main.MainActivity home = current();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm.googleapis.com")
                .addData("notificationTitle", "firebase command").addData("notificationMessage", "firebase baja").build());
        assertTrue(waitFor(home::isFinishing));
        assertEquals(home.getString(com.fenmelor.axum2.R.string.usted_ha_sido_deslogueado_por_irregularidades), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("", new app.data2.SharedPreferencesHelper(home).getOrganizationId());
    }

    /** The 40-minute watchdog, run when due, fetches the notifications after the last one recorded, shows and records them. */
    @Test
    public void theWatchdogJobFetchesAndShowsTheMissedNotifications() throws Exception {
        signIn("101", "1234");
        new NotificationRepository().addNotification(1); // notification 1 shown earlier, as a push records it
        assertEquals(ListenableWorker.Result.success(), runWork(LostNotificationsJob.class));
        assertTrue(notifications().toString(), waitFor(() -> notifications().stream().anyMatch(n -> n.startsWith("2 ") && n.contains("Campana Verano"))));
        assertTrue(waitFor(() -> new NotificationRepository().hasNotification(2)));
    }
}
