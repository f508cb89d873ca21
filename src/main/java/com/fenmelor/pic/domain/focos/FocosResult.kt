/*
 * Either wraps a list of FocosGroupAdapter in GetFocosResult or is the FocosEmpty singleton.
 */
package com.fenmelor.pic.domain.focos

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.foco.FocosGroupAdapter

sealed class FocosResult{
    data class GetFocosResult(
        val focos : List<FocosGroupAdapter>
    ):FocosResult()
    object FocosEmpty:FocosResult()
}
