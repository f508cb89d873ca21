/*
 * Declares paired methods for registering and unregistering callbacks that receive an Android
 * Configuration.
 */
package app.listeners2

import android.content.res.Configuration

import androidx.core.util.Consumer

interface ConfigurationListenerRegistry {
    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)
    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}
