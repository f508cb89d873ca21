package app.survey.question

import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fenmelor.axum2.R
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.pic.model.Question
import com.fenmelor.pic.util.ScannerEditText
import com.fenmelor.pic.util.TimePickerFragment
import java.util.Calendar

/**
 * Shows the question text above a time field that can't be typed into. `buildContent` must run
 * before any other method, since they all dereference `timeView` with `!!`.
 */
class TimeQuestion(context: Context, attrs: AttributeSet?, question: Question)
    : QuestionView(context, attrs, question) {

    /**
     * Stays null until `buildContent` assigns it, so an earlier call to `setResponseData`,
     * `deleteResponse` or the listener throws.
     */
    var timeView: TextView? = null

    // Stores the picked time as HH:mm:ss
    var ondate = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute1 ->
        val time  = "${String.format("%02d", hourOfDay)}:${String.format("%02d", minute1)}"
        // Seconds are fixed at zero, so hour 9 and minute 5 become "09:05:00". The same string is
        // both shown and saved.
        timeView!!.text = "$time:00"
        saveResponse("$time:00")
    }

    fun showTimePicker() {

        val newFragment = TimePickerFragment()

        // The picker opens at the current time, passed as 24-hour "hour" and "minute" arguments.
        val picker = Calendar.getInstance()
        val bundle = Bundle()
        bundle.putInt("hour", picker[Calendar.HOUR_OF_DAY])
        bundle.putInt("minute", picker[Calendar.MINUTE])

        newFragment.arguments = bundle
        newFragment.setOnTimeSetListener(ondate)

        // Throws ClassCastException unless the view's context is an AppCompatActivity.
        newFragment.show((context as AppCompatActivity).supportFragmentManager, "Time Picker")

    }

    /**
     * Shows the stored string unchanged, without parsing it, and shows null as an empty field.
     */
    override fun setResponseData(data: String?) {
        if(data != null){
            timeView!!.text = data

        } else {
            timeView!!.text = ""
        }
    }

    /**
     * Clears both the field and the saved response.
     */
    override fun deleteResponse() {
        timeView!!.text = ""
        saveResponse(null)
    }

    override fun buildContent(questionComponent: ViewGroup) {

        val questionTextView = TextView(context)
        questionTextView.text = question.questionText
        questionTextView.setPadding(15,5,0,0)
        questionTextView.setTypeface(Typeface.DEFAULT_BOLD)
        questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        timeView = ScannerEditText(context)
        timeView!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_dialog_time, 0)
        // With typing disabled here and by the null key listener and input type below, a click
        // that opens the picker is the only way to enter a value.
        timeView!!.isFocusableInTouchMode = false
        timeView!!.setOnClickListener{ showTimePicker() }
        timeView!!.setHorizontallyScrolling(false)
        timeView!!.setSingleLine()
        timeView!!.setKeyListener(null)
        timeView!!.setInputType(InputType.TYPE_NULL)
        questionComponent.addView(questionTextView)
        questionComponent.addView(timeView)

    }

    companion object
}
