// Stand-in for the ad SDK's app-resume ad switches (returned by l_2.h() / AdsManager.resumeAds()): they only remember classes.
package com.nlbn.ads.util

import java.util.Collections

class ResumeAds {
    private val disabled: MutableSet<Class<*>> = Collections.synchronizedSet(LinkedHashSet())

    /** No resume ad on [activityClass]. */
    fun f(activityClass: Class<*>) {
        disabled.add(activityClass)
    }

    fun disableFor(activityClass: Class<*>) = f(activityClass)

    /** Resume ads allowed again on [activityClass]. */
    fun g(activityClass: Class<*>) {
        disabled.remove(activityClass)
    }
}
