/*
 * Resolves string resource ids through the injected Context's resources, as one shared singleton
 * instance.
 */
package app.strings

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StringResourceProvider @Inject constructor(private val context: Context) : ResourceManager {

    override fun getString(resId: Int): String = context.resources.getString(resId)
}
