package status

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import com.fenmelor.pic.model.focos.Foco
import java.util.Calendar

/**
 * Status of a monthly target as the progress screens show it: 1 alert (the month's pace does not
 * reach the target), 2 on the way (the pace reaches it), 3 completed (real has reached it).
 */
object CoberturaStatus {
    const val ALERT = 1
    const val ON_WAY = 2
    const val COMPLETED = 3

    fun getStatus(cobertura: GroupProductCobertura): Int =
        calculateStatus(cobertura.realMonthly, cobertura.targetMonthly)

    fun calculateStatus(foco: Foco): Int = calculateStatus(foco.realMonthly, foco.targetMonthly)

    private fun calculateStatus(real: Double?, target: Double?): Int {
        val r = real ?: 0.0
        val t = target ?: 0.0
        if (r >= t) return COMPLETED
        val calendar = Calendar.getInstance()
        val pace = r / calendar.get(Calendar.DAY_OF_MONTH) * calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return if (pace >= t) ON_WAY else ALERT
    }
}
