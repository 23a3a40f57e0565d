/*
 * Supplies a component on demand: for kind 18, each get builds a new ServiceComponent over an
 * ApplicationContextModule wrapping target. The cast fails with ClassCastException if target is
 * not a Context.
 */
package di

import android.content.Context
import app.ads.ServiceComponent
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * Makes a component for [target]. kind 18: the application's singleton component (target is the
 * application); any other kind throws AssertionError.
 */
class SupplierAction(private val target: Any, private val kind: Int) : ComponentSupplier {
    override fun get(): Any = when (kind) {
        18 -> ServiceComponent(ApplicationContextModule(target as Context))
        else -> throw AssertionError(kind)
    }
}
