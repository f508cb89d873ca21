/*
 * Builds a bold label over a horizontal radio group with one button per label, and a check hands
 * the chosen button's text to saveResponse. Stored answers are matched back to the buttons by
 * label, ignoring case, so a value selects a button only if it equals one of the current labels.
 */
package app.survey.question

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.pic.model.Question

/**
 * Two-state question (BOTON2ESTADOS): the first two options, or "Si" and "No".
 */
class YesNoQuestion(context: Context, attrs: AttributeSet?, question: Question) : QuestionView(context, attrs, question) {
    private var group: RadioGroup? = null
    private var buttons: List<RadioButton> = listOf()
    // Set while a stored answer is shown, so showing it does not save it again
    private var loading = false

    private fun labels(): List<String> {
        // Blank options are dropped before counting: "A", "", "B", "C" give A and B, while a
        // single non-blank option falls back to Si and No.
        val options = question.getOptions()?.filter { it.isNotEmpty() }
        return if (options != null && options.size >= 2) options.take(2) else listOf("Si", "No")
    }

    override fun setResponseData(data: String?) {
        loading = true
        // An answer that matches no label, null included, clears the selection.
        val button = buttons.firstOrNull { it.text.toString().equals(data, ignoreCase = true) }
        if (button != null) group!!.check(button.id) else group!!.clearCheck()
        loading = false
    }

    override fun deleteResponse() {
        setResponseData(null)
        saveResponse(null)
    }

    override fun buildContent(questionComponent: ViewGroup) {
        val questionText = TextView(context)
        questionText.text = question.questionText
        questionText.setPadding(15, 5, 0, 0)
        questionText.typeface = Typeface.DEFAULT_BOLD
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        group = RadioGroup(context)
        group!!.orientation = LinearLayout.HORIZONTAL
        buttons = labels().map { label ->
            RadioButton(context).apply {
                // Each button gets a unique id, which check() and the listener's findViewById
                // depend on.
                id = generateViewId()
                text = label
                setOnLongClickListener { performComponentLongClick() }
            }
        }
        // The listener ignores -1, which clearCheck reports, so clearing a selection saves
        // nothing; a deleted answer is saved only by deleteResponse.
        buttons.forEach { group!!.addView(it) }
        group!!.setOnCheckedChangeListener { radioGroup, checkedId ->
            if (!loading && checkedId != -1) saveResponse(radioGroup.findViewById<RadioButton>(checkedId).text.toString())
        }
        questionComponent.addView(questionText)
        questionComponent.addView(group)
    }
}
