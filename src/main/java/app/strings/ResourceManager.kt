package app.strings

/** Gives the app's string resources to code that has no Context. */
interface ResourceManager {
    fun getString(resId: Int): String
}
