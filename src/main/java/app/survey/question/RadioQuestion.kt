/*
 * Shows a question as a bold title over a radio group with one button per option, and saves the
 * text of the chosen button. Each button carries its option text as its tag, which setResponseData
 * uses to find it again, and its index as its id, which the change listener uses. The skipNotify
 * flag makes the group ignore its first check change.
 */
package app.survey.question

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.pic.model.Question

class RadioQuestion(context: Context, attrs: AttributeSet?, question: Question) : QuestionView(context, attrs, question) {
    var radioGroup: RadioGroup? = null
        private set

    // The first check change is not saved
    private var skipNotify = true

    fun onComponentsAdded(questionComponent: ViewGroup) {}

    override fun setResponseData(response: String?) {
        // Checking -1 clears the group.
        if (response == null) radioGroup!!.check(-1)
        else (radioGroup!!.findViewWithTag<View>(response) as RadioButton).isChecked = true
    }

    override fun deleteResponse() {
        radioGroup!!.check(-1)
        saveResponse(null)
    }

    override fun buildContent(questionComponent: ViewGroup) {
        val questionText = TextView(context)
        questionText.text = question.questionText
        questionText.setPadding(15, 5, 0, 0)
        questionText.typeface = Typeface.DEFAULT_BOLD
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        radioGroup = RadioGroup(context)

        val options = question.getOptions()
        for (i in options.indices) {
            val radio = RadioButton(context)
            radio.text = options[i]
            radio.id = i
            // The tag lets setResponseData look up a button by the saved option text.
            radio.tag = options[i]
            radio.layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
            radioGroup!!.addView(radio, i)
        }

        radioGroup!!.setOnCheckedChangeListener { group, checkedId ->
            val radio = group.findViewById<View>(checkedId) as? RadioButton
            // After the first change, every check is saved, including ones caused by
            // setResponseData; a cleared group yields no button and saves nothing.
            if (!skipNotify && radio != null) saveResponse(radio.text.toString())
            skipNotify = false
        }

        questionComponent.addView(questionText)
        questionComponent.addView(radioGroup)
        onComponentsAdded(questionComponent)
    }
}
