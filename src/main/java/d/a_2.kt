package d

import android.content.Context
import android.content.Intent

abstract class a_2<I, O> {

    class a_3<T> (val a: T)

    abstract fun a(context: Context, input: I): Intent

    abstract fun c(resultCode: Int, intent: Intent?): O

    /**
     * Default returns null; subclasses may override it to return a wrapped value.
     */
    open fun b(context: Context, input: I): a_3<O>? {
        return null
    }
}
