package app.cleanup

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.fenmelor.axum2.R
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The loading overlay of the main activity (R.id.loadingView), shared by the screens: it shows a
 * progress message and, when blocking, takes the touches of the screen below.
 */
@Singleton
class DataCleanupManager @Inject constructor() {
    private var view: View? = null

    fun setView(view: View?) {
        this.view = view
    }

    fun show(message: String?, blocking: Boolean) {
        view?.run {
            findViewById<TextView>(R.id.textViewMessage)?.text = message ?: ""
            isClickable = blocking
            visibility = View.VISIBLE
        }
    }

    fun update(message: String?) {
        view?.findViewById<TextView>(R.id.textViewMessage)?.text = message ?: ""
    }

    fun hide() {
        view?.visibility = View.GONE
    }

    fun dismiss() = hide()

    fun reset() {
        update("")
        hide()
    }

    fun showMessage(message: String) {
        view?.let { Toast.makeText(it.context, message, Toast.LENGTH_LONG).show() }
    }
}
