/*
 * Fetches payment method codes and no-purchase reasons in one remote call and stores both lists
 * locally inside a single transaction, so the two saves commit together or not at all. An
 * unsuccessful response or a null body leaves storage untouched, and exceptions are only logged.
 */
package com.fenmelor.pic.data.repositories

import app.dao.NoPurchaseReasonRepository
import app.dao.PaymentMethodRepository
import app.repository2.Initializer
import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.AppLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentMethodsRepository @Inject constructor(
    private val axPicServiceDPlus: AxPicServiceDPlus,
    private val formaDePagoDAO: PaymentMethodRepository,
    private val motivoDeNoCompraDAO: NoPurchaseReasonRepository
): Initializer {

    companion object {
        private const val TAG = "PAYMENT_METHODS_REPO"
    }

    override suspend fun initialize() {
        try{
            val paymentMethodsServiceResponse = axPicServiceDPlus.getPaymentMethodCodes()
            if (paymentMethodsServiceResponse.isSuccessful && paymentMethodsServiceResponse.body() != null) {
                // Any transaction already open is ended before a new one begins, so the two saves
                // below run in their own transaction.
                if(ActiveAndroid.inTransaction())
                    ActiveAndroid.endTransaction()
                ActiveAndroid.beginTransaction()
                val paymentMethodsResponse = paymentMethodsServiceResponse.body()!!
                formaDePagoDAO.savePaymentMethods(paymentMethodsResponse.paymentMethods)
                motivoDeNoCompraDAO.saveNoPurchaseReasons(paymentMethodsResponse.noPurchaseReasons)
                ActiveAndroid.setTransactionSuccessful()
            }
        } catch (e: Exception) {
            AppLogger.instance.logDebug(TAG, e.message.toString())
        } finally {
            // The inTransaction check covers a failure before beginTransaction. If a save threw,
            // the transaction ends here without setTransactionSuccessful, and both writes are
            // discarded.
            if(ActiveAndroid.inTransaction())
                ActiveAndroid.endTransaction()
        }
    }

}
