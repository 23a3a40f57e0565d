// Stand-in for the ironSource view controller (com.ironsource.sdk.k.e_2): its view-event listener and view name type.
package com.ironsource.sdk.k

import java.io.Serializable

open class e_2 {

    /** Receives the named view's events; null when nobody listens. */
    @JvmField var a: a_2? = null

    fun interface a_2 {
        fun a(view: b_2)
    }

    class b_2(val name: String) : Serializable
}
