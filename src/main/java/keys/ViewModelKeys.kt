/*
 * Constants shared where view models are stored: DEFAULT_KEY is a compile-time string, and
 * VIEW_MODEL_KEY is one shared key object.
 */
package keys

import creation.ViewModelExtras

object ViewModelKeys {
    /** The key the view model is kept under in its store. */
    @JvmField
    val VIEW_MODEL_KEY = ViewModelExtras.Key<String>()

    /** ViewModelProvider's prefix of that key. */
    const val DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey"
}
