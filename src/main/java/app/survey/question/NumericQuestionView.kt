/*
 * Gives RangeQuestionView the plain number input type, without the decimal flag; all answer
 * handling is inherited.
 */
package app.survey.question

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.fenmelor.pic.model.Question

/**
 * Whole number question (INTEGER, CANTIDAD).
 */
class NumericQuestionView(context: Context, attrs: AttributeSet?, question: Question) : RangeQuestionView(context, attrs, question) {
    override val inputTypeNumber: Int
        get() = InputType.TYPE_CLASS_NUMBER
}
