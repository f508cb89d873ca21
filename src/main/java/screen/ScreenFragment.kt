/*
 * Injectable CoroutineViewModel with no members of its own besides a class-name tag.
 */
package screen

import app.base.CoroutineViewModel
import javax.inject.Inject

class ScreenFragment @Inject constructor() : CoroutineViewModel() {

    companion object {
        val tag: String = ScreenFragment::class.java.simpleName
    }
}
