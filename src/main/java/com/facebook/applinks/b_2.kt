package com.facebook.applinks

/** The minifier's name of Dagger's Preconditions (its provider null check). */
object b_2 {
    @JvmStatic
    fun <T : Any> b(value: T?): T = dagger.internal.Preconditions.checkNotNullFromProvides<T>(value)
}
