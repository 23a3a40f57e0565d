/*
 * The two abstract methods carry the work; the inherited create turns the class-only request into
 * createFromClass.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import creation.ViewModelExtras

/**
 * A view-model factory: createFromClass(modelClass) makes one from its class alone,
 * create(modelClass, extras) with the extras of the request.
 */
interface ExtrasViewModelFactory : ViewModelProvider.Factory {
    fun createFromClass(modelClass: Class<*>): ViewModel

    fun create(modelClass: Class<*>, extras: ViewModelExtras): ViewModel

    /**
     * Class.cast throws ClassCastException if createFromClass returns a view model of another
     * class than the one requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(createFromClass(modelClass))!!
}
