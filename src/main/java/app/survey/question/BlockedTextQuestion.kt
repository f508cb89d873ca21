/*
 * Shows a survey question as a bold label above a disabled, multi-line text field, so a stored
 * answer is displayed but cannot be typed into. buildContent must run before setResponseData or
 * deleteResponse, because it creates the lateinit field that both of them write to.
 */
package app.survey.question

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.pic.model.Question

class BlockedTextQuestion(
  context: Context,
  attrs: AttributeSet?,
  question: Question
) : QuestionView(context, attrs, question) {
  
  lateinit var mBlockedText: EditText
  private val textBlocked = true
  
  /**
   * Hook called from buildContent while the field is being set up. The hint, text color and
   * disabled state are applied after it, so they override anything it changes.
   */
  fun configureBlockedText(edittext: EditText) {}
  
  override fun setResponseData(value: String?) {
    if (value != null) {
      mBlockedText.setText(value)
    } else {
      mBlockedText.setText("")
    }
  }
  
  override fun deleteResponse() {
    mBlockedText.setText("")
    // Clears any error mark left on the field as well, so a deleted answer shows neither text nor
    // error.
    mBlockedText.error = null
    saveResponse(null)
  }
  
  override fun buildContent(questionComponent: ViewGroup) {
    val questionText = TextView(context)
    questionText.text = question.getQuestionText()
    questionText.setPadding(15, 5, 0, 20)
    questionText.typeface = Typeface.DEFAULT_BOLD
    questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    mBlockedText = EditText(context).apply {
      inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
        InputType.TYPE_TEXT_FLAG_MULTI_LINE or
        InputType.TYPE_CLASS_TEXT
      // Caps the text at 200 characters, including text put in through setResponseData.
      filters = arrayOf<InputFilter>(
        InputFilter.LengthFilter(200)
      )
      configureBlockedText(this)
      hint = ""
      setTextColor(-0x10000)
      setEnabled(false)
    }
    questionComponent.addView(questionText)
    questionComponent.addView(mBlockedText)
  }
}
