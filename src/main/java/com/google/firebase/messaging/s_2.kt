// The Hilt view-model component builder filed under com.google.firebase.messaging.s_2: the four parts AppViewModelFactory reads and sets.
package com.google.firebase.messaging

import androidx.lifecycle.SavedStateHandle

open class s_2 {
    /** The application component. */
    @JvmField var a: Any? = null

    /** The activity-retained component. */
    @JvmField var b: Any? = null

    /** The view model's saved state. */
    @JvmField var c: SavedStateHandle? = null

    /** The view model's lifecycle (disposer). */
    @JvmField var d: Any? = null
}
