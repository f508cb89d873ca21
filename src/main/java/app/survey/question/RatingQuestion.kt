/*
 * Shows a question with a five-star RatingBar and stores the chosen rating as its float text, such
 * as "3.5". setResponseData parses stored answers back with toFloat.
 */
package app.survey.question

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.pic.model.Question

class RatingQuestion(
  context: Context,
  attrs: AttributeSet?,
  question: Question
) : QuestionView(context, attrs, question) {
  
  private var ratingBar: RatingBar? = null
  private var ignoreChange = false
  private var rating = 0f
  
  /**
   * A non-numeric value makes toFloat throw. A rating change made here also reaches the listener
   * set in buildContent.
   */
  override fun setResponseData(value: String?) {
    if (value != null) {
      rating = value.toFloat()
      ratingBar!!.rating = rating
    } else {
      ratingBar!!.rating = 0f
    }
  }
  
  override fun deleteResponse() {
    // If this changes the rating, the listener saves "0.0" first. saveResponse(null) follows, so
    // null is the answer that remains.
    ratingBar!!.rating = 0f
    saveResponse(null)
  }
  
  override fun buildContent(questionComponent: ViewGroup) {
    val questionText = TextView(context)
    questionText.text = question.getQuestionText()
    questionText.setPadding(15, 5, 0, 0)
    questionText.typeface = Typeface.DEFAULT_BOLD
    questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    ratingBar = RatingBar(context).apply {
      numStars = 5
      layoutParams =
        ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
      // Always copies value into rating, saves its text form unless ignoreChange is set, and then
      // clears ignoreChange.
      setOnRatingBarChangeListener { _, value, _ ->
        rating = value
        
        if (!ignoreChange) {
          saveResponse(value.toString())
        }
        
        ignoreChange = false
      }
    }
    questionComponent.addView(questionText)
    questionComponent.addView(ratingBar)
  }
  
  companion object
}
