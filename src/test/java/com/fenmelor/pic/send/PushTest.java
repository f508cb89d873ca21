package com.fenmelor.pic.send;

import static org.junit.Assert.assertTrue;

import com.fenmelor.pic.services.firebaseMessagingService.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J34: a pushed notification is shown, and the ones missed before it are fetched from the server and shown too. */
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
    }
}
