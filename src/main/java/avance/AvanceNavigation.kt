package avance

import com.fenmelor.pic.cmqaxum2.avance.AvanceFragmentDirections

/**
 * Links of the progress pages (AvanceGeneralFragment inside AvanceFragment's pager): each is an
 * action of AvanceFragment, the destination that hosts the pages.
 */
object AvanceNavigation {
    fun volumeDetail() = AvanceFragmentDirections.actionAvanceFragmentToLorreBex()

    fun coverageDetail() = AvanceFragmentDirections.actionAvanceFragmentToAvanceCobertura()

    fun coverageManual() = AvanceFragmentDirections.actionAvanceFragmentToAvanceCobertura()
}
