/*
 * Gives RangeQuestionView a number keyboard that also accepts a decimal point; all answer handling
 * is inherited.
 */
package app.survey.question

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.fenmelor.pic.model.Question

/**
 * Decimal number question (DECIMAL_NUMBER, PRECIO).
 */
class DecimalQuestionView(context: Context, attrs: AttributeSet?, question: Question) : RangeQuestionView(context, attrs, question) {
    override val inputTypeNumber: Int
        get() = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
}
