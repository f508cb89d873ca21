package d

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class c_2 : a_2<Intent, ActivityResult>() {
    /**
     * Input Intent passes through unchanged; c pairs the code with a nullable Intent.
     */
    override fun a(context: Context, input: Intent) = input

    override fun c(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    companion object
}
