/*
 * Shows a question as a switch labelled with its text, and saves "1" or "0" when the user flips
 * it. The userTouched flag, set by the touch listener, separates user flips from the programmatic
 * changes that setResponseData and deleteResponse make after clearing it.
 */
package app.survey.question

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.pic.model.Question

class SwitchQuestion(context: Context, attrs: AttributeSet?, question: Question) : QuestionView(context, attrs, question) {
    private var switchView: SwitchCompat? = null

    override fun setResponseData(response: String?) {
        userTouched = false
        switchView!!.isChecked = response != null && response == "1"
    }

    override fun deleteResponse() {
        userTouched = false
        switchView!!.isChecked = false
        // Unchecking above is not saved by the listener, so null is
        // saved explicitly.
        saveResponse(null)
    }

    override fun buildContent(questionComponent: ViewGroup) {
        switchView = SwitchCompat(context)
        switchView!!.text = question.questionText
        switchView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        switchView!!.setPadding(15, 5, 0, 0)
        // Returning false leaves the touch to the switch itself, so it still toggles.
        switchView!!.setOnTouchListener { _, _ ->
            userTouched = true
            false
        }
        // Only changes that follow a touch are saved
        switchView!!.setOnCheckedChangeListener { _, checked ->
            if (userTouched) {
                // Reset here so that a later change without a new touch is not saved.
                userTouched = false
                val value = if (checked) "1" else "0"
                saveResponse(value)
            }
        }
        switchView!!.setOnLongClickListener { this.performComponentLongClick() }

        questionComponent.addView(switchView)
    }

    companion object {
        /**
         * Held in the companion object, so all SwitchQuestion instances share this one flag.
         */
        private var userTouched = false
    }
}
