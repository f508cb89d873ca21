package app.splash

import android.content.Context
import app.base.StateObserverViewModel
import app.data2.SharedPreferencesHelper
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.StringUtils
import javax.inject.Inject

/**
 * State of the splash screen: the stored session codes that decide the first route, and the
 * notification extras the app was started with.
 */
class SplashViewModel @Inject constructor() : StateObserverViewModel() {
    private var notificationId = -1
    private var mustUpdate = false

    private val credentials: SharedPreferencesHelper
        get() = SharedPreferencesHelper(MyApp.getInstance())

    fun userId(): String? = MyApp.getStoredDeviceId()

    /** Organisation signed in (login step 1 done). */
    fun checkinCode(): String = credentials.organizationId ?: ""

    /** Full session saved after login (session key stored with the licence). */
    fun altCheckinCode(): String {
        val stored = MyApp.getInstance().getSharedPreferences("keysP", Context.MODE_PRIVATE).getString("pin", null)
            ?: return ""
        return StringUtils.decode(stored) ?: ""
    }

    /** Verification code still pending (login step 2 asked for it). */
    fun mustUpdateCode(): String = credentials.pin ?: ""

    fun notificationId(): Int = notificationId

    fun setNotificationId(id: Int) {
        notificationId = id
    }

    fun isMustUpdate(): Boolean = mustUpdate

    fun setMustUpdate(value: Boolean) {
        mustUpdate = value
    }

    fun isMustUpdatePlanning(): Boolean = mustUpdate

    fun clearNavigationState() {
        notificationId = -1
        mustUpdate = false
    }
}
