/*
 * Static helpers that link the signed-in tenant and user to Firebase services: a user record in
 * the Realtime Database under the usuario path, messaging topic subscriptions, Remote Config,
 * Crashlytics keys, and Analytics properties and events. onLogin is the entry point; only when
 * both tenant and user are non-empty does it subscribe to the all topic and the tenant topic,
 * write the user record, store the current user and tag Crashlytics and Analytics. The record's
 * database key is kept in AppPreferences and shared by syncUserToDatabase, which creates or
 * overwrites that node, and deleteUserFromDatabase, which removes the node and clears the key.
 * Database, messaging and config calls are asynchronous; their failures are either ignored or only
 * logged.
 */
package com.fenmelor.pic.util;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.MyApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.result.AppPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FireBaseUtil {

    /**
     * Value written to one user node; public fields map to child keys by name, and
     * IgnoreExtraProperties lets reads skip stored keys that have no matching field. All values
     * are strings.
     */
    @IgnoreExtraProperties
    @Keep
    public static class UsuarioFirebase {
        public String usuario;
        public String empresa;
        public String token;
        public String last_realtimedb_updated;
        public String fecha_alta;
        public String version_app;
        public String modelo_telefono;
        public String version_android;
        public String setting_axum20;


        public UsuarioFirebase() {
            //Empty constructor needed for firebase
        }

        public UsuarioFirebase(String token, String empresa, String usuario, String fechaAlta, String last_realtimedb_updated, String version_app, String modelo_telefono, String version_android, String setting_axum20 ) {
            this.token = token;
            this.empresa = empresa;
            this.usuario = usuario;
            this.fecha_alta = fechaAlta;
            this.last_realtimedb_updated = last_realtimedb_updated;
            this.version_app = version_app;
            this.modelo_telefono = modelo_telefono;
            this.version_android = version_android;
            this.setting_axum20 = setting_axum20;

        }
    }

    /**
     * role is used only for Analytics. The whole method does nothing while tenant or user is null
     * or empty.
     */
    public static void onLogin(Context context, String role) {
        String tenantId = MyApp.getInstance().lazyDataCache.getTenant();
        String username = MyApp.getInstance().lazyDataCache.getUsuarioActual();

        if (tenantId != null && !tenantId.isEmpty() && username != null && !username.isEmpty()) {
            // Subscription outcomes are only logged, in subscribeToTopic2; login goes on without
            // waiting for them.
            subscribeToTopic2("all");
            subscribeToTopic2(tenantId);

            // Only starts the asynchronous write; the preference, Crashlytics and Analytics steps
            // that follow run at once, without waiting for the database.
            syncUserToDatabase(context);

            // Guarda el usuario sincronizado en las preferencias
            AppPreferences.setFirebaseCurrentUser(context, username);
            
            // Guarda datos en Crashlytics
            setCrashlyticsKeys( context );

            // Guarda datos en Analytics
            logUserProperties( context , role);
        }

    }

    /**
     * Public alias for syncUserToDatabase, with no extra checks.
     */
    public static void syncUser(Context context) {
        syncUserToDatabase(context);
    }

    /**
     * Root node that holds every user record; both getUserReference and deleteUserFromDatabase
     * read it.
     */
    private static String CURRENT_DATABASE_PATH = "usuario";

    /**
     * Writes the current user's record under the node key saved in AppPreferences, so repeated
     * syncs overwrite the same node instead of adding new ones. It returns without writing when
     * tenant or user is missing.
     */
    public static void syncUserToDatabase(Context context) {
        // An empty value means no node key has been saved yet.
        String token = AppPreferences.getFirebaseUserKey(context, "");

        String empresa = MyApp.getInstance().lazyDataCache.getTenant();
        String usuario =  MyApp.getInstance().lazyDataCache.getUsuarioActual();

        if (empresa == null || empresa.isEmpty() || usuario == null || usuario.isEmpty()) {
            return;
        }

        // Value stored in the record's token field, separate from the node key read above; it
        // defaults to "0".
        String token2 = AppPreferences.getFirebaseUserToken(context, "0"); //Token
        String version  = MyApp.getInstance().lazyDataCache.getVersion();
        String modelo_telefono  = SystemUtils.getDeviceModel();
        String version_android  = android.os.Build.VERSION.RELEASE;
        boolean settingAxum20  = MyApp.getInstance().lazyDataCache.usaAxumV2();
        String fechaAlta = "";

        // fecha_alta is set once: when no registration date is stored, the current time is saved
        // and every later sync reuses it, formatted as yyyy-MM-dd HH:mm:ss.
        if ( AppPreferences.getFirebaseRegistrationDate(context).isEmpty() ) {
            Date now = DateUtils2.now();
            // SimpleDateFormat uses the device's default time zone, so the stored times are local
            // times.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String fecha = format.format(now);
            AppPreferences.setFirebaseRegistrationDate(context,fecha);
            fechaAlta = fecha;
        } else {
            fechaAlta = AppPreferences.getFirebaseRegistrationDate(context);
        }

        // Unlike fecha_alta, last_realtimedb_updated is refreshed on every sync.
        Date ahora = DateUtils2.now();
        SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String last_realtimedb_updated = formatoFecha.format(ahora);

        // On first use getUserReference also attaches the path listener; keepSynced keeps this
        // path cached and refreshed locally.
        DatabaseReference database = getUserReference();
        database.keepSynced(true);

        // Si no hay clave guardada, se usa una nueva generada por Firebase
        String key = database.push().getKey();
        if (token.isEmpty()) {
            token = key;
        }
        String userKey = token;

        // Se guarda el usuario bajo esa clave
        UsuarioFirebase usuarioFirebase = new UsuarioFirebase(token2, empresa, usuario, fechaAlta, last_realtimedb_updated, version,modelo_telefono, version_android, (settingAxum20) ? "Si" : "No");
        // setValue replaces the whole node, so every field is rewritten on each sync.
        database.child(userKey).setValue(usuarioFirebase).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The key is saved only after a successful write, so a failed first sync leaves no
                // key, and the next sync makes a fresh one.
                AppPreferences.setFirebaseUserKey(context, userKey);
                AppPreferences.setFirebaseCurrentUser(context, usuario);
                // firebase sync existosa
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                //firebase sync fallida
            }
        });
    }

    /***
     * Activates the features previously downloaded
     * @param cfg FirebaseRemoteConfig cfg: Config
     * @param task Tarea del fetch
     */
    public static void activateRemoteConfig(FirebaseRemoteConfig cfg, Task task){
        // Activation makes the fetched values visible to readers; after a failed fetch, the values
        // already active and the defaults stay in effect.
        if(task.isSuccessful()){
            cfg.activate();

        }else{
            AppLogger.INSTANCE.logInfo("FIREBASE", "Error fetching config");
        }
    }

    /**
     * Sets defaults and starts the fetch without waiting for either, so values read before the
     * callback runs come from the defaults or from an earlier activation.
     */
    public static void loadRemoteConfig(){
        FirebaseRemoteConfig cfg = FirebaseRemoteConfig.getInstance();

        //Defaults defined on remote_config_defaults.xml
        cfg.setDefaultsAsync(R.xml.remote_config_defaults);

        // Activation runs in the completion callback, so only a finished fetch can be applied.
        cfg.fetch(0).addOnCompleteListener( task -> { //0 means no cache: always fetch
            activateRemoteConfig(cfg, task);
        });
    }

    /**
     * Removes the user's node by its saved key, and clears the saved user and key only if the
     * removal succeeds. With no saved key it does nothing. It reads the path directly, not through
     * getUserReference, so it never attaches the path listener.
     */
    public static void deleteUserFromDatabase(Context context) {
        String token = AppPreferences.getFirebaseUserKey(context, "");
        if (token.isEmpty()) {
            return;
        }
        DatabaseReference database = FirebaseDatabase.getInstance().getReference(CURRENT_DATABASE_PATH);
        database.child(token).removeValue()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // With the key cleared, the next sync writes to a new node under a fresh
                        // push key.
                        AppPreferences.setFirebaseCurrentUser(context, "");
                        AppPreferences.setFirebaseUserKey(context, "");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // firebase remove fallido
                    }
                });
    }

    /**
     * Plain static flag with no synchronization; it goes back to false only when the process
     * restarts.
     */
    private static boolean userListenerAdded = false;

    public static DatabaseReference getUserReference() {
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference database = firebaseDatabase.getReference(CURRENT_DATABASE_PATH);
        // Only the first call attaches a listener to the whole path; later calls reuse it.
        if (!userListenerAdded) {
        userListenerAdded = true;
        // An active listener keeps the whole usuario path loaded and updated locally for as long
        // as the process lives.
        database.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Object value = dataSnapshot.getValue(Object.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        }
        return database;
    }


    /**
     * Configura las propiedades del crash reporter de Firebase
     * @param context Contexto de la actividad
     */
    public static void setCrashlyticsKeys( Context context ){
        // Any null or empty value is replaced by Unknown, so all four custom keys are always set.
        // The user id joins tenant and user with a colon: tenant t1 and user u7 give t1:u7, and
        // both missing give Unknown:Unknown.
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        String tenantId = MyApp.getInstance().lazyDataCache.getTenant();
        String username = MyApp.getInstance().lazyDataCache.getUsuarioActual();
        String appVersion  = MyApp.getInstance().lazyDataCache.getVersion();
        String deviceId = MyApp.getStoredDeviceId();

        String x_tenantId = ( tenantId != null && !tenantId.isEmpty() ) ? tenantId : "Unknown";
        String x_username = ( username != null && !username.isEmpty() ) ? username : "Unknown";
        String x_appVersion = ( appVersion != null && !appVersion.isEmpty() ) ? appVersion : "Unknown";
        String x_deviceId = ( deviceId != null && !deviceId.isEmpty() ) ? deviceId : "Unknown";

        String userId = x_tenantId + ":" + x_username;
        crashlytics.setCustomKey( "pic_dispositivo", x_deviceId );
        crashlytics.setCustomKey( "pic_tenant", x_tenantId );
        crashlytics.setCustomKey( "pic_usuario", x_username );
        crashlytics.setCustomKey("pic_version", x_appVersion );

        crashlytics.setUserId( userId );
    }

    /**
     * Configura las propiedades del event logger de Firebase
     * @param context Contexto de la actividad
     */
    public static void logUserProperties( Context context, String role ){
        // Sets properties only when tenant and user are present, so inside this check only the
        // version can still fall back to Unknown. pic_usuario gets the joined tenant:user id, not
        // the bare user name.
        String tenantId = MyApp.getInstance().lazyDataCache.getTenant();
        String username = MyApp.getInstance().lazyDataCache.getUsuarioActual();
        String appVersion  = MyApp.getInstance().lazyDataCache.getVersion();

        if (tenantId != null && !tenantId.isEmpty() && username != null && !username.isEmpty()) {
            FirebaseAnalytics eventLogger = FirebaseAnalytics.getInstance( context );

            String x_tenantId = ( tenantId != null && !tenantId.isEmpty() ) ? tenantId : "Unknown";
            String x_username = ( username != null && !username.isEmpty() ) ? username : "Unknown";
            String x_appVersion = ( appVersion != null && !appVersion.isEmpty() ) ? appVersion : "Unknown";

            String userId = x_tenantId + ":" + x_username;

            eventLogger.setUserProperty("pic_tenant", x_tenantId);
            eventLogger.setUserProperty("pic_usuario",  userId );
            eventLogger.setUserProperty("pic_role", role );
            eventLogger.setUserProperty( "pic_version", x_appVersion );
        }

    }

    /**
     * Crea un evento en el loger de eventos de Firebase
     * @param context contexto de la actividad
     * @param event Evento
     * @param accion Accion
     * @param label Descripcion
     */
    public static void logAnalyticsEvent( Context context, String event, String accion, String label ){
        // Logs every time, unlike logUserProperties: tenant, user, device and version go into the
        // bundle as they are, with no Unknown substitution, next to the Accion and Label values.
        String tenantId = MyApp.getInstance().lazyDataCache.getTenant();
        String username = MyApp.getInstance().lazyDataCache.getUsuarioActual();
        String deviceId = MyApp.getStoredDeviceId();
        String appVersion  = MyApp.getInstance().lazyDataCache.getVersion();

        FirebaseAnalytics eventLogger = FirebaseAnalytics.getInstance( context );
        Bundle bundle = new Bundle();
        bundle.putString("Accion", accion);
        bundle.putString("Label", label);
        bundle.putString("Tenant", tenantId);
        bundle.putString("Usuario", username);
        bundle.putString("Device", deviceId);
        bundle.putString("Version", appVersion);

        // event is used as the Analytics event name, so Firebase Analytics applies its own naming
        // and length rules to it.
        eventLogger.logEvent(event, bundle);
    }

    /**
     * Nos suscribimos a un topic.
     * @param topic Nombre
     */
    public static void subscribeToTopic2 (final String topic) {
        // Asks for the subscription and, when the task completes, logs success or failure under
        // the AXPEDIDOS tag; the caller never receives the result.
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                String msg = "Subscripto con Exito a: "+topic;
                if (!task.isSuccessful()) {
                    msg = "Subscripcion fallida a: "+topic;
                }
                AppLogger.INSTANCE.logInfo("AXPEDIDOS", "Firebase: "+msg);
            }
        });
    }

    /**
     * Nos desuscribimos de un topic.
     *
     * @param topic Nombre
     */
    public static void unsubscribeFromTopic2 (final String topic) {
        // The task returned by the unsubscribe call is not observed, so its outcome is not logged.
        FirebaseMessaging.getInstance().unsubscribeFromTopic( topic );
    }

}
