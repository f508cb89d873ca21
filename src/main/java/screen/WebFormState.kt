package screen

import app.session.BaseActivity

/**
 * The orders grid that WebViewFormActivity shows for "Lista Pedidos"; the same slot as
 * BaseActivity.reporteGridOfOrders, so it must be set before the activity starts.
 */
object WebFormState {
    var orderList: String?
        get() = BaseActivity.reporteGridOfOrders
        set(value) {
            BaseActivity.reporteGridOfOrders = value
        }
}
