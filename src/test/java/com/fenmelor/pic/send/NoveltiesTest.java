/*
 * Turns on the Pedidos 360 setting after Home, then triggers the order fetch two ways and waits
 * for orders marked as coming from that service. The alarm path arms the schedule itself, fires
 * the alarm and runs the enqueued job by hand; the push path hands a ped360 command message
 * straight to a built messaging service.
 */
package com.fenmelor.pic.send;

import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Select;
import com.fenmelor.pic.broadcast.NoveltiesUpdateAlarmReceiver;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.services.NoveltiesAutoUpdateService;
import com.fenmelor.pic.services.firebaseMessagingService.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

/** With Pedidos 360 on, the novelties alarm and the Ped360 push bring the seller's orders from the server. */
public class NoveltiesTest extends SendSteps {

    /**
     * Counts Pedido rows with byPed360WS = 1; any count above zero passes.
     */
    private static long orders360() {
        return new Select().from(Pedido.class).where("byPed360WS = 1").count();
    }

    @Test
    public void theNoveltiesAlarmBringsTheOrders360() {
        toHome();
        setSetting("Pedidos.Pedidos360", "1");
        MyApp.getInstance().scheduleNoveltiesUpdate();
        // fireAlarm returns false when no alarm to this receiver is armed, so this fails if
        // scheduling armed none.
        assertTrue("no novelties alarm", fireAlarm(NoveltiesUpdateAlarmReceiver.class));
        // The alarm only enqueues the service's work; runJob runs it here as the scheduler would.
        assertTrue("no novelties job", runJob(NoveltiesAutoUpdateService.class));
        assertTrue(waitFor(() -> orders360() > 0, 30_000));
    }

    @Test
    public void thePed360PushBringsTheOrders360() {
        toHome();
        setSetting("Pedidos.Pedidos360", "1");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm.googleapis.com").addData("pk", "601").addData("type", "firebase_ped360_command")
                .addData("notificationTitle", "Pedidos").addData("notificationMessage", "Novedades").build());
        assertTrue(waitFor(() -> orders360() > 0, 30_000));
    }
}
