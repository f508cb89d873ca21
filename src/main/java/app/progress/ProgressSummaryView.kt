/*
 * Compound view that inflates ProgressSummaryBinding into itself and shows a titled progress
 * summary. setTitle sets the header text. bindProgress fills the target, percentage, daily-average
 * and days-remaining labels, sets the bar, and hides the daily average when asked.
 */
package app.progress

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import formatting.CurrencyFormatter
import app.binding.ProgressSummaryBinding
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.StringUtils

class ProgressSummaryView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding : ProgressSummaryBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then added by addView, so the layout's root becomes
        // a child of this ConstraintLayout.
        binding = ProgressSummaryBinding.inflate(inflater,this,false)
        val root = binding.root
        addView(root)
    }

    fun setTitle(title : String) {
        binding.titleText.text = title
    }

    fun bindProgress(drawableProgress: Drawable, targetAmount : Int, currentAmount : Int, dailyAverage : Double, daysRemaining : Long, showDailyAverage : Boolean) {
        // Integer division truncates: 450 of 1000 gives 45, and 999 of 1000 gives 99.
        val percentage = currentAmount * 100 / targetAmount
        binding.targetText.text = "Objetivo: ${PedidoUtils.formatLongWithDots(targetAmount.toLong())}"
        binding.progressText.text = "Avance: ${percentage}%"
        binding.dailyAverageText.text = "Media diaria: ${CurrencyFormatter.formatCurrency(StringUtils.formatNullableDecimal(dailyAverage,2))}"

        // Progress is a 0-100 percentage, so the bar's maximum is 100.
        binding.progressBar.max = 100
        // Secondary progress is set to the full range of the bar.
        binding.progressBar.secondaryProgress = 100
        // Passing true animates the change; this overload requires API level 24.
        binding.progressBar.setProgress(percentage,true)
        binding.progressBar.progressDrawable = drawableProgress
        binding.progressBar.requestLayout()

        binding.daysRemainingText.text = PedidoUtils.formatLongWithDots(daysRemaining)

        if(!showDailyAverage) {
            binding.dailyAverageText.visibility = View.GONE
        }
    }
}
