package app.session

/** Base of the older form activities: the session behaviour of SessionActivity. */
abstract class BaseActivity : SessionActivity() {
    companion object {
        /** Orders grid HTML handed from the home screen to WebViewFormActivity. */
        @JvmField
        var reporteGridOfOrders: String? = null
    }
}
