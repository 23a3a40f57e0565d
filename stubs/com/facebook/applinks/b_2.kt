// Stand-in for the dependency-injection null check filed under com.facebook.applinks.b_2 (Dagger's Preconditions.checkNotNullFromProvides).
package com.facebook.applinks

object b_2 {
    /** [value] itself; a null one fails as a provider may not return null. */
    @JvmStatic
    fun <T : Any> b(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
