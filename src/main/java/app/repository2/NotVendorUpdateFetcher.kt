package app.repository2

import com.fenmelor.pic.update.notVendor.UpdateCallback
import app.result.UpdateResult

interface NotVendorUpdateFetcher {
    /**
     * callback and the two String arguments may be null.
     */
    suspend fun fetchNotVendorUpdate(
        callback: UpdateCallback?,
        pedido: Boolean,
        pedidoitem: Boolean,
        articulo: String?,
        questions: Boolean,
        answers: Boolean,
        fastAnswers: Boolean,
        fastQuestions: String?
    ): UpdateResult
}
