/*
 * A CoroutineViewModel that is injectable without arguments and exposes its simple class name as a
 * static TAG.
 */
package app.zenterex.base

import app.base.CoroutineViewModel
import javax.inject.Inject

class ZenteRexBaseFragment @Inject
constructor() : CoroutineViewModel() {

    companion object {
        @JvmField
        val TAG = ZenteRexBaseFragment::class.java.simpleName
    }

}
