/*
 * Builds a bold label over a multi-line text field and passes each edit the user makes to
 * saveResponse as the whole current text. Stored answers are shown through setResponseData with
 * the loading flag raised, so they are not saved again. deleteResponse clears the field under that
 * flag and then saves null itself. The numbered subclasses at the end inherit everything
 * unchanged.
 */
package app.survey.question

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.pic.model.Question

/**
 * Free text question (FREE_RESPONSE, TEXTO); TextQuestion2 to 4 serve TEXTO2 to TEXTO4.
 */
open class TextQuestion(context: Context, attrs: AttributeSet?, question: Question) : QuestionView(context, attrs, question) {
    /**
     * Null until buildContent runs; setResponseData and deleteResponse dereference it with !!, so
     * they must come after it.
     */
    var textView: EditText? = null
    // Set while a stored answer is shown, so showing it does not save it again
    private var loading = false

    override fun setResponseData(data: String?) {
        loading = true
        textView!!.setText(data ?: "")
        loading = false
    }

    override fun deleteResponse() {
        // The clear goes through setResponseData so the watcher stays silent, and null is saved
        // instead of the empty text the watcher would have sent.
        setResponseData(null)
        saveResponse(null)
    }

    override fun buildContent(questionComponent: ViewGroup) {
        val questionText = TextView(context)
        questionText.text = question.questionText
        questionText.setPadding(15, 5, 0, 0)
        questionText.typeface = Typeface.DEFAULT_BOLD
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        textView = EditText(context)
        // MULTI_LINE lets the answer contain line breaks.
        textView!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        textView!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!loading) saveResponse(s?.toString())
            }
        })
        textView!!.setOnLongClickListener { performComponentLongClick() }
        questionComponent.addView(questionText)
        questionComponent.addView(textView)
    }
}

class TextQuestion2(context: Context, attrs: AttributeSet?, question: Question) : TextQuestion(context, attrs, question)

class TextQuestion3(context: Context, attrs: AttributeSet?, question: Question) : TextQuestion(context, attrs, question)

class TextQuestion4(context: Context, attrs: AttributeSet?, question: Question) : TextQuestion(context, attrs, question)
