package app.focos

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.focos.Foco
import com.fenmelor.pic.util.enums.TimeTypeEnum

/**
 * Link from the focus list (a page of AvanceFocosFragment) to the focus detail. With a null foco
 * the detail reads the selected one from the shared FocoViewModel.
 */
class FocoRequestBuilder private constructor(private val foco: Foco?) : NavDirections {
    private var timeType = TimeTypeEnum.DAILY

    companion object {
        fun create(foco: Foco?) = FocoRequestBuilder(foco)
    }

    fun setTimeType(timeType: TimeTypeEnum) = apply { this.timeType = timeType }

    override fun getActionId(): Int = R.id.action_avanceFocosFragment_to_avanceFocosDetailFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putSerializable("foco", foco)
        putSerializable("time_type", timeType)
    }
}
