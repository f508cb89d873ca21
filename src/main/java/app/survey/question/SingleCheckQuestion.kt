/*
 * Shows a question as a bold title with a check box at the end of the same row, and saves "1" when
 * the box is checked and "0" when it is not. Tapping the title toggles the box, and a long press
 * on it is passed to performComponentLongClick.
 */
package app.survey.question

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.pic.model.Question

class SingleCheckQuestion(context: Context, attrs: AttributeSet?, question: Question) : QuestionView(context, attrs, question) {
    private var checkBox: CheckBox? = null

    override fun setResponseData(response: String?) {
        // Only the exact string "1" checks the box; null, "0" or anything else unchecks it.
        // Because the listener fires on every state change, this also saves the new value.
        checkBox!!.isChecked = response != null && response == "1"
    }

    override fun deleteResponse() {
        // If the box was checked, unchecking it first saves "0"; the null saved next replaces it.
        checkBox!!.isChecked = false
        saveResponse(null)
    }

    override fun buildContent(questionComponent: ViewGroup) {
        // Set parameters
        val layout = LinearLayout(context)
        layout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layout.orientation = LinearLayout.HORIZONTAL

        val questionText = TextView(context)
        questionText.text = question.questionText
        questionText.setPadding(15, 5, 0, 0)
        questionText.typeface = Typeface.DEFAULT_BOLD
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        questionText.setOnClickListener { checkBox!!.performClick() }
        questionText.setOnLongClickListener { this.performComponentLongClick() }

        checkBox = CheckBox(context)
        checkBox!!.setOnCheckedChangeListener { _, checked ->
            val value = if (checked) "1" else "0"
            saveResponse(value)
        }

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // Weight 1 lets the title take the leftover width, which pushes the box to the right end.
        params.weight = 1.0f
        questionText.layoutParams = params

        // Add views
        layout.addView(questionText)
        layout.addView(checkBox)
        questionComponent.addView(layout)
    }
}
