package androidx.lifecycle

import creation.ViewModelExtras

/**
 * A view-model factory under the minifier's names: a(modelClass) makes one from its class alone,
 * b(modelClass, extras) with the extras of the request.
 */
interface z0_2 : ViewModelProvider.Factory {
    fun a(modelClass: Class<*>): ViewModel

    fun b(modelClass: Class<*>, extras: ViewModelExtras): ViewModel

    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(a(modelClass))!!
}
