package com.fenmelor.pic.send;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.fenmelor.pic.AppTestCase;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Steps shared by the send, background and push tests. */
public abstract class SendSteps extends AppTestCase {

    /** JobIntentService keeps, per service, the JobScheduler of the first app it ran in; each test starts a new app (a new process would hold none). */
    @org.junit.Before
    public void forgetJobEnqueuers() throws ReflectiveOperationException {
        Field f = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        f.setAccessible(true);
        ((java.util.Map<?, ?>) f.get(null)).clear();
    }

    /** Signs seller 101 in, downloads the day and waits for Home. */
    public static void toHome() {
        signInAndDownload();
        if (!waitFor(() -> destination() == com.fenmelor.axum2.R.id.homeFragment, 30_000)) throw new AssertionError("no home, on " + destination() + dialogTexts(current()));
    }

    /** From Home to the send screen as the seller goes: the client list (PDV card), then its send button. */
    public static void toSendScreen() {
        open(com.fenmelor.axum2.R.id.card_pdv, com.fenmelor.axum2.R.id.clientListFragment);
        open(com.fenmelor.axum2.R.id.ivFooterEnviarDatos, com.fenmelor.axum2.R.id.SendResumeFragment);
    }

    /** Clicks a view and waits for the destination. */
    public static void open(int viewId, int destinationId) {
        click(current(), viewId);
        if (!waitFor(() -> destination() == destinationId)) throw new AssertionError("not opened, on "
                + current().getResources().getResourceEntryName(destination()) + dialogTexts(current()));
    }

    /** The list once it shows at least `count` rows. */
    public static androidx.recyclerview.widget.RecyclerView list(int id, int count) {
        androidx.recyclerview.widget.RecyclerView rv = view(current(), id);
        if (!waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= count && rv.getChildCount() >= Math.min(count, 1)))
            throw new AssertionError("list " + current().getResources().getResourceEntryName(id) + " has " + (rv.getAdapter() == null ? "no adapter" : rv.getAdapter().getItemCount() + " items") + dialogTexts(current()));
        return rv;
    }

    /** Stores a confirmed order of two lines for the client through the app's repository. */
    public static long storeOrder(String clientCode) {
        com.fenmelor.pic.model.MyApp app = com.fenmelor.pic.model.MyApp.getInstance();
        com.fenmelor.pic.model.Cliente cliente = new com.activeandroid.query.Select().from(com.fenmelor.pic.model.Cliente.class).where("codigo = ?", clientCode).executeSingle();
        if (cliente == null) {
            // a client the route no longer has
            cliente = new com.fenmelor.pic.model.Cliente();
            cliente.codigo = clientCode;
        }
        com.fenmelor.pic.model.Pedido pedido = new com.fenmelor.pic.model.Pedido(app.sessionManager.getCodigoVendedor(), cliente, com.fenmelor.pic.model.Pedido.TIPO_OPERACION_VENTA);
        List<com.fenmelor.pic.model.PedidoItem> items = new ArrayList<>();
        items.add(new com.fenmelor.pic.model.PedidoItem(pedido, "2001", "2", "0", "", "", "1", "0", "", "", "", new java.util.Date(), 120.5, 10.0, "", new java.util.Date()));
        items.add(new com.fenmelor.pic.model.PedidoItem(pedido, "2002", "1", "0", "", "", "1", "0", "", "", "", new java.util.Date(), 80.0, 8.0, "", new java.util.Date()));
        pedido.setItems(items);
        pedido.isReadyToSend = true;
        return app.pedidosSource.persistPedido(pedido);
    }

    public static com.fenmelor.pic.model.Pedido order(long id) {
        return new com.activeandroid.query.Select().from(com.fenmelor.pic.model.Pedido.class).where("Id = ?", id).executeSingle();
    }

    /** The code of a client of the seller's route, from the downloaded data. */
    public static String aClient() {
        com.fenmelor.pic.model.Cliente c = new com.activeandroid.query.Select().from(com.fenmelor.pic.model.Cliente.class).orderBy("codigo").executeSingle();
        return c.codigo;
    }

    /** A distributor setting as downloaded (or one the organisation does not send), set to the value the test needs. */
    public static void setSetting(String name, String value) {
        com.fenmelor.pic.model.Setting s = com.fenmelor.pic.model.MyApp.getInstance().settingsRepository.getSetting(name);
        if (s == null) (s = new com.fenmelor.pic.model.Setting()).name = name;
        s.value = value;
        s.save();
    }

    /** The distributor's automatic send, turned on: the downloaded setting, applied as the app applies it (arming the poll alarm). */
    public static void turnOnAutomaticSend() {
        com.fenmelor.pic.model.MyApp app = com.fenmelor.pic.model.MyApp.getInstance();
        com.fenmelor.pic.model.Setting s = app.settingsRepository.getSetting("AxPic.EnvioAutomatico");
        s.value = "1";
        s.save();
        app.applyAutoSendSetting();
    }

    /** Fires the armed alarm that goes to the receiver, as the system does at its time; false when none is armed. */
    public static boolean fireAlarm(Class<?> receiver) {
        android.app.AlarmManager am = (android.app.AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : org.robolectric.Shadows.shadowOf(am).getScheduledAlarms()) {
            android.app.PendingIntent pi = a.operation;
            if (pi != null && org.robolectric.Shadows.shadowOf(pi).getSavedIntent().getComponent() != null
                    && receiver.getName().equals(org.robolectric.Shadows.shadowOf(pi).getSavedIntent().getComponent().getClassName())) {
                try { pi.send(); } catch (android.app.PendingIntent.CanceledException e) { throw new IllegalStateException(e); }
                waitFor(() -> false, 300);
                return true;
            }
        }
        return false;
    }

    /** Runs the work enqueued for a JobIntentService as the job scheduler does: the service handles it, then the job is done. */
    public static boolean runJob(Class<? extends android.app.Service> service) {
        android.app.job.JobScheduler js = (android.app.job.JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (android.app.job.JobInfo job : js.getAllPendingJobs()) {
            if (!service.getName().equals(job.getService().getClassName())) continue;
            js.cancel(job.getId());
            android.app.Service s = org.robolectric.Robolectric.buildService(service).create().get();
            try {
                Method m = androidx.core.app.JobIntentService.class.getDeclaredMethod("onHandleWork", android.content.Intent.class);
                m.setAccessible(true);
                m.invoke(s, new android.content.Intent(RuntimeEnvironment.getApplication(), service));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
        return false;
    }

    /** The notifications the app has posted: id, then every text of their views and extras. */
    public static List<String> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> out = new ArrayList<>();
        org.robolectric.shadows.ShadowNotificationManager shadow = org.robolectric.Shadows.shadowOf(nm);
        for (android.service.notification.StatusBarNotification n : shadow.getActiveNotifications()) {
            Notification x = n.getNotification();
            StringBuilder b = new StringBuilder().append(n.getId());
            for (String k : new String[]{Notification.EXTRA_TITLE, Notification.EXTRA_TEXT, Notification.EXTRA_BIG_TEXT})
                if (x.extras.getCharSequence(k) != null) b.append(' ').append(x.extras.getCharSequence(k));
            if (x.contentView != null) b.append(' ').append(texts(x.contentView));
            out.add(b.toString());
        }
        return out;
    }

    private static String texts(android.widget.RemoteViews views) {
        android.view.View v = views.apply(RuntimeEnvironment.getApplication(), new android.widget.FrameLayout(RuntimeEnvironment.getApplication()));
        android.widget.TextView t = v.findViewById(com.fenmelor.axum2.R.id.view_firebase_notification_message);
        return (t == null ? "" : t.getText() + " ") + String.join(" ", AppTestCase.texts(v));
    }
}
