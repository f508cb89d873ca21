/*
 * Status event with an optional PedidoResult; passing only a result sets status -1.
 */
package app.event

import com.fenmelor.pic.domain.PedidoResult

data class MessageEvent(val status: Int, var obj: PedidoResult?) {
    constructor(caseResult: PedidoResult) : this(-1, caseResult)
    constructor(status: Int) : this(status, null)
}
