/*
 * States of the BEES invoicing figures: Loading, then one adapter for either the day or the
 * current month.
 */
package com.fenmelor.pic.domain.bees

import com.fenmelor.pic.domain.bees.adapter.BeesFacturacionAdapter

abstract class BeesFacturacionState {
    object Loading : BeesFacturacionState()
    class BeesFacturacionDailyState(val adapter: BeesFacturacionAdapter) : BeesFacturacionState()
    class BeesFacturacionMonthlyState(val adapter: BeesFacturacionAdapter) : BeesFacturacionState()
}
