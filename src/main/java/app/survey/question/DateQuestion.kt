/*
 * Builds a bold label over a field that cannot be typed into, and opens a date picker when the
 * field is tapped. A picked date is formatted, written into the field and handed to saveResponse
 * in one step. A stored answer is only shown, and deleteResponse clears the field and saves null.
 */
package app.survey.question

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.pic.model.Question
import com.fenmelor.pic.util.ScannerEditText
import java.util.Calendar

/**
 * Date question (FECHA): tapping the field opens a date picker; the answer is dd/MM/yyyy.
 */
class DateQuestion(context: Context, attrs: AttributeSet?, question: Question) : QuestionView(context, attrs, question) {
    /**
     * Null until buildContent runs; the other methods dereference it with !!, so they must be
     * called after it.
     */
    var dateView: TextView? = null

    fun showDatePicker() {
        // The picker always opens on today's date, not on the answer already in the field.
        val calendar = Calendar.getInstance()
        // The picker's month is zero-based, hence month + 1, and %02d pads: day 7 with month index
        // 0 becomes "07/01/" before the year.
        DatePickerDialog(context, { _, year, month, day ->
            val date = String.format("%02d/%02d/%04d", day, month + 1, year)
            dateView!!.text = date
            saveResponse(date)
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }

    override fun setResponseData(data: String?) {
        // No text watcher is attached here, so showing a stored answer never saves it again.
        dateView!!.text = data ?: ""
    }

    override fun deleteResponse() {
        dateView!!.text = ""
        saveResponse(null)
    }

    override fun buildContent(questionComponent: ViewGroup) {
        val questionTextView = TextView(context)
        questionTextView.text = question.questionText
        questionTextView.setPadding(15, 5, 0, 0)
        questionTextView.typeface = Typeface.DEFAULT_BOLD
        questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        dateView = ScannerEditText(context)
        // Focus, key listener and input type are all switched off, so no keyboard opens and the
        // text changes only through the picker.
        dateView!!.isFocusableInTouchMode = false
        dateView!!.setOnClickListener { showDatePicker() }
        dateView!!.setSingleLine()
        dateView!!.keyListener = null
        dateView!!.inputType = InputType.TYPE_NULL
        questionComponent.addView(questionTextView)
        questionComponent.addView(dateView)
    }
}
