/*
 * Shows a question as a bold title over a drop-down of its options, with an empty entry at
 * position 0 meaning no answer, and saves the text of the chosen entry. loadOptions builds the
 * adapter; buildContent calls it and then attaches the selection listener; deleteResponse clears
 * the list and rebuilds it. The ignoreSelection flag starts true and is set again before selection
 * changes whose event should not be saved.
 */
package app.survey.question

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.pic.model.Question

class SpinnerQuestion(context: Context, attrs: AttributeSet?, question: Question) : QuestionView(context, attrs, question) {
    var spinner: Spinner? = null
        private set
    private var adapter: ArrayAdapter<String>? = null

    // The first selection event is not saved
    private var ignoreSelection = true

    /**
     * Does nothing; buildContent calls it once all views are added.
     */
    fun onComponentsAdded(questionComponent: ViewGroup) {}

    fun loadOptions() {
        val options = question.getOptions()
        // For options A, B the list becomes "", A, B, so getPosition("B") in setResponseData
        // returns 2.
        val values = ArrayList(listOf(*options))
        // An empty first entry stands for no selection
        if (values[0] != "") values.add(0, "")
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, values)
        adapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner!!.adapter = adapter
    }

    override fun setResponseData(response: String?) {
        if (response == null) {
            // Position 0 is the empty entry; moving to it must not save "" over the null response.
            if (spinner!!.selectedItemPosition != 0) {
                ignoreSelection = true
                spinner!!.setSelection(0)
            }
        } else {
            val position = adapter!!.getPosition(response)
            // Text that is not in the list gives -1 and leaves the selection unchanged.
            if (position >= 0) spinner!!.setSelection(position)
        }
    }

    override fun deleteResponse() {
        if (adapter != null) adapter!!.clear()
        saveResponse(null)
        // The selection event from the new adapter is not saved
        ignoreSelection = true
        loadOptions()
    }

    override fun buildContent(questionComponent: ViewGroup) {
        val questionText = TextView(context)
        questionText.text = question.questionText
        questionText.setPadding(15, 5, 0, 0)
        questionText.typeface = Typeface.DEFAULT_BOLD
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        spinner = Spinner(context)
        loadOptions()

        spinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, let: Long) {
                // The flag is cleared after every event, so only the one event after it was set is
                // skipped; picking the empty entry by hand saves an empty string.
                if (!ignoreSelection && pos != -1) saveResponse(spinner!!.getItemAtPosition(spinner!!.selectedItemPosition).toString())
                ignoreSelection = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        spinner!!.layoutParams = params

        questionComponent.addView(questionText)
        questionComponent.addView(spinner)
        onComponentsAdded(questionComponent)
    }
}
