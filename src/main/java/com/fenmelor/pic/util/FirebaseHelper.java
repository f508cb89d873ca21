package com.fenmelor.pic.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.MyApp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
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

import java.text.SimpleDateFormat;
import java.util.Date;

import app.result.AppPreferences;

/**
 * Firebase access for session tracking under the "usuario" node, topic subscriptions, Remote
 * Config, Crashlytics keys and Analytics data. Every method reads the current tenant and user from
 * the session manager.
 */
public class FirebaseHelper {

    /**
     * Fields are public and all strings, so the database maps them by name. Extra stored
     * properties are ignored when a node is read into this class.
     */
    @IgnoreExtraProperties
    public static class UserSession {
        public String deviceId;
        public String tenant;
        public String userName;
        public String startTime;
        public String endTime;
        public String appVersion;
        public String deviceModel;
        public String platform;
        public String sendFlag;

        public UserSession(
                String deviceId, String tenant, String userName,
                String startTime, String endTime,
                String appVersion, String deviceModel,
                String platform, String sendFlag) {
            this.deviceId = deviceId;
            this.tenant = tenant;
            this.userName = userName;
            this.startTime = startTime;
            this.endTime = endTime;
            this.appVersion = appVersion;
            this.deviceModel = deviceModel;
            this.platform = platform;
            this.sendFlag = sendFlag;
        }
    }


    /**
     * Writes one UserSession node per installation. Once a key is stored, later calls overwrite
     * that same node instead of adding a new one. Nothing is written when tenant or user name is
     * empty.
     */
    public static void pushUserData(Context context) {
        String currentUserKey = AppPreferences.getFirebaseUserKey(context, "");

        String tenant = MyApp.getInstance().sessionManager.getTenant();
        String userName = MyApp.getInstance().sessionManager.getUsuarioActual();
        if(TextUtils.isEmpty(tenant) || TextUtils.isEmpty(userName)){
            return;
        }

        // deviceId is "0" when no token has been stored.
        String deviceId = AppPreferences.getFirebaseUserToken(context, "0");
        String appVersion = MyApp.getInstance().sessionManager.getVersion();
        String deviceModel = SystemUtils.getDeviceModel();
        String platform = SystemUtils.getDeviceInfo();
        boolean sendEnabled = MyApp.getInstance().sessionManager.envioAutomaticoHabilitado();


        String startTime = "";
        // startTime is set once, on the first push, and persisted. Every later push reuses it, so
        // it marks the first registration rather than the current session.
        if(AppPreferences.getFirebaseRegistrationDate(context).isEmpty()) {
            Date now = DateUtils2.now();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String sessionTime = formatter.format(now);
            startTime = sessionTime;
            AppPreferences.setFirebaseRegistrationDate(context, sessionTime);
        }else{
            startTime = AppPreferences.getFirebaseRegistrationDate(context);
        }

        // endTime is refreshed on every call, so it holds the time of the latest push. Both times
        // use the device's default time zone.
        Date now = DateUtils2.now();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endTime = formatter.format(now);

        DatabaseReference userRef = getUserReference();
        userRef.keepSynced(true);

        // push().getKey() only generates a key locally and writes nothing. The key is discarded
        // when one is already stored.
        String key = userRef.push().getKey();

        if(currentUserKey.isEmpty()) {
            currentUserKey = key;
        }

        String sendFlagStr = sendEnabled ? "Si" : "No";
        UserSession userData = new UserSession(deviceId, tenant, userName, startTime, endTime, appVersion, deviceModel, platform, sendFlagStr);

        // A final copy is needed for use inside the callback.
        final String userKey = currentUserKey;

        // The key and current user are saved only on success. After a failed first push no key is
        // stored, so the next call generates a fresh one. Failures are otherwise ignored.
        userRef.child(userKey).setValue(userData)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        AppPreferences.setFirebaseUserKey(context, userKey);
                        AppPreferences.setFirebaseCurrentUser(context, userName);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // manejo error si quieres
                    }
                });
    }

    public static void pushUserDataNow(Context context){
        pushUserData(context);
    }

    /**
     * Runs only with a non-empty tenant and user name; rol is used only for Analytics.
     * pushUserData completes asynchronously, so the current user is stored here before its write
     * finishes.
     */
    public static void registerSession(Context context, String rol){
        String tenant = MyApp.getInstance().sessionManager.getTenant();
        String userName = MyApp.getInstance().sessionManager.getUsuarioActual();

        if(tenant != null && !tenant.isEmpty() && userName != null && !userName.isEmpty()){
            // Subscribes to a common "all" topic and to one named after the tenant. Subscription
            // results are only logged.
            subscribeToTopic2("all");
            subscribeToTopic2(tenant);
            pushUserData(context);
            // Guardar usuario actual
            AppPreferences.setFirebaseCurrentUser(context, userName);
            
            // Agregar valores personalizados del usuario en Crashlytics
            setCrashlyticsKeys(context);
            
            // Inicializar User Properties para Analytics
            setAnalyticsUserProperties(context, rol);
        }
    }

    /**
     * Defaults are applied first so values can be read before any fetch completes. A zero cache
     * expiration fetches from the server on every call. Fetched values take effect only after
     * activate() runs in the callback.
     */
    public static void fetchRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetch(0) // Force fetch
                .addOnCompleteListener(task -> onRemoteConfigFetched(remoteConfig, task));
    }


    /**
     * Deletes the node under the stored key; without a stored key nothing happens. The local key
     * and current user are cleared only after the delete succeeds, so a failed removal can be
     * repeated.
     */
    public static void removeUserData(Context context) {
        String userKey = AppPreferences.getFirebaseUserKey(context, "");
        if(userKey.isEmpty()) return;

        DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference("usuario");

        dbRef.child(userKey).removeValue()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        AppPreferences.setFirebaseCurrentUser(context, "");
                        AppPreferences.setFirebaseUserKey(context, "");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // manejo error si quieres
                    }
                });
    }


    private static boolean userListenerAdded = false;

    /**
     * Returns the "usuario" node that pushUserData and removeUserData write to. The first call
     * also registers a value listener on it.
     */
    public static DatabaseReference getUserReference(){
        final FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference("usuario");
        if (!userListenerAdded) {
            userListenerAdded = true;
            myRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Object value = dataSnapshot.getValue(Object.class);
                    //read data
                }

                @Override
                public void onCancelled(DatabaseError error) {}
            });
        }
        return myRef;
    }

    /**
     * activate() applies the fetched values. On the other branch only a log line is written and
     * the active values are left as they were.
     */
    public static void onRemoteConfigFetched(FirebaseRemoteConfig remoteConfig, Task task) {
        if (task.isSuccessful()) {
            // fetch successful
            remoteConfig.activate();
        } else {
            AppLogger.INSTANCE.logInfo("FIREBASE", "Error fetching config");
            // fetch failed
        }
    }

    /**
     * Establece valores personalizados (custom keys) en Firebase Crashlytics
     * para diferenciar qué combinación de usuario + dispositivo generó el error.
     * 
     * Este método se llama cuando se registra una sesión de usuario.
     */
    public static void setCrashlyticsKeys(Context context) {
        // Unlike setAnalyticsUserProperties, missing values become "Unknown" instead of skipping,
        // so the keys are always set. For tenant "t1" and user "u1" the user id is "t1:u1"; with
        // neither it is "Unknown:Unknown".
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        
        String tenant = MyApp.getInstance().sessionManager.getTenant();
        String userName = MyApp.getInstance().sessionManager.getUsuarioActual();
        String appVersion = MyApp.getInstance().sessionManager.getVersion();
        String deviceName = MyApp.getDeviceModel();
        
        // Valores por defecto si alguno es null
        if (tenant == null || tenant.isEmpty()) tenant = "Unknown";
        if (userName == null || userName.isEmpty()) userName = "Unknown";
        if (appVersion == null || appVersion.isEmpty()) appVersion = "Unknown";
        if (deviceName == null || deviceName.isEmpty()) deviceName = "Unknown";
        
        // Establecer User ID para agrupar crashes por usuario
        String userId = tenant + ":" + userName;
        
        // Establecer keys personalizadas
        crashlytics.setCustomKey("pic_dispositivo", deviceName);
        crashlytics.setCustomKey("pic_tenant", tenant);
        crashlytics.setCustomKey("pic_usuario", userName);
        crashlytics.setCustomKey("pic_version", appVersion);
        
        // User ID combina tenant y usuario para identificar usuarios únicos
        crashlytics.setUserId(userId);
    }
    
    /**
     * Inicializa las User Properties de Firebase Analytics.
     * A diferencia de los eventos individuales que se registran con logAnalyticsEvent(),
     * las User Properties definen atributos permanentes del usuario que se mantienen 
     * hasta que los actualices.
     * 
     * Este método se llama cuando se registra una sesión.
     * 
     * @param context Contexto de la aplicación
     * @param role Rol del usuario
     */
    public static void setAnalyticsUserProperties(Context context,String role) {
        // Returns early without tenant or user name, leaving earlier properties as they were. Here
        // pic_usuario holds the combined "tenant:user" id, while the Crashlytics key of the same
        // name holds the bare user name.
        String tenant = MyApp.getInstance().sessionManager.getTenant();
        String userName = MyApp.getInstance().sessionManager.getUsuarioActual();
        String appVersion = MyApp.getInstance().sessionManager.getVersion();


        // Solo establecer si tenemos datos válidos
        if (tenant == null || tenant.isEmpty() || userName == null || userName.isEmpty()) {
            return; // No establecer UserProperties sin datos válidos
        }

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        if (appVersion == null || appVersion.isEmpty()) appVersion = "Unknown";

        // Combinación de tenant y usuario para identificar usuarios únicos
        String userId = tenant + ":" + userName;

        // Establecer User Properties
        firebaseAnalytics.setUserProperty("pic_tenant", tenant);
        firebaseAnalytics.setUserProperty("pic_usuario", userId);
        // role is passed as given, with no check for null or empty.
        firebaseAnalytics.setUserProperty("pic_role", role);
        firebaseAnalytics.setUserProperty("pic_version", appVersion);
    }
    
    /**
     * Registra un evento de Analytics con parametros personalizados.
     * A diferencia de las User Properties (que son permanentes), estos eventos capturan acciones 
     * puntuales con su contexto completo.
     * 
     * Cada evento incluye parametros de contexto para filtrar por usuario/tenant cuando sea necesario.
     * 
     * @param context Contexto de la aplicacion
     * @param eventName Nombre del evento
     * @param accion Descripcion de la accion
     * @param label Identificador del recurso
     */

    public static void logAnalyticsEvent(Context context, String eventName, String accion, String label) {
        // Unlike the two methods above, there are no null or empty checks: context values go into
        // the event as they are.
        String tenant = MyApp.getInstance().sessionManager.getTenant();
        String usuario = MyApp.getInstance().sessionManager.getUsuarioActual();
        String deviceName = MyApp.getDeviceModel();
        String version = MyApp.getInstance().sessionManager.getVersion();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // Preparar parametros del evento
        Bundle params = new Bundle();
        params.putString("Accion", accion);
        params.putString("Label", label);
        // Agregar parametros de contexto para filtrar por usuario/tenant cuando sea necesario
        params.putString("Tenant", tenant);
        params.putString("Usuario", usuario);
        params.putString("Device", deviceName);
        params.putString("Version", version);

        firebaseAnalytics.logEvent(eventName, params);
    }
    
    /**
     * The result is only logged; a failed subscription is not retried.
     */
    public static void subscribeToTopic2(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        String msg = "Subscripto con Exito a: " + topic;
                        if (!task.isSuccessful()) {
                            msg = "Subscripcion fallida a: " + topic;
                        }
                        AppLogger.INSTANCE.logInfo("AXPEDIDOS","Firebase: "+msg);
                    }
                });

    }

    public static void unsubscribeFromTopic2(String topic){
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }
}
