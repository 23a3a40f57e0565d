package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import creation.ViewModelExtras

/**
 * A view-model factory: a(modelClass) makes one from its class alone, b(modelClass, extras) with
 * the extras of the request.
 */
interface ExtrasViewModelFactory : ViewModelProvider.Factory {
    fun a(modelClass: Class<*>): ViewModel

    fun b(modelClass: Class<*>, extras: ViewModelExtras): ViewModel

    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(a(modelClass))!!
}
