/*
 * Shared base for number questions. buildContent adds a bold label and an EditText whose input
 * type comes from the subclass, and every edit the user makes goes to saveResponse as text.
 * setResponseData fills the field with the loading flag raised so the watcher skips it;
 * deleteResponse clears the field that way and then saves null itself.
 */
package app.survey.question

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.pic.model.Question

/**
 * A number question; the survey's range rules check its answer and show their message in it.
 */
abstract class RangeQuestionView(context: Context, attrs: AttributeSet?, question: Question) : QuestionView(context, attrs, question) {
    var numberView: EditText? = null
    // Set while a stored answer is shown, so showing it does not save it again
    private var loading = false

    /**
     * Read once in buildContent, when the field is created.
     */
    abstract val inputTypeNumber: Int

    override fun setResponseData(data: String?) {
        // The flag must be raised before setText, because afterTextChanged runs inside that call.
        loading = true
        numberView!!.setText(data ?: "")
        loading = false
    }

    override fun deleteResponse() {
        setResponseData(null)
        // The watcher was silenced during the clear, so null has to be saved here; otherwise the
        // deletion would never reach saveResponse.
        saveResponse(null)
    }

    override fun buildContent(questionComponent: ViewGroup) {
        val questionText = TextView(context)
        questionText.text = question.questionText
        questionText.setPadding(15, 5, 0, 0)
        questionText.typeface = Typeface.DEFAULT_BOLD
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        numberView = EditText(context)
        numberView!!.inputType = inputTypeNumber
        numberView!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!loading) saveResponse(s?.toString())
            }
        })
        numberView!!.setOnLongClickListener { performComponentLongClick() }
        questionComponent.addView(questionText)
        questionComponent.addView(numberView)
    }
}
