/*
 * The map is keyed by class name as a string; each provider yields the view model for its key.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/** What a view model's component offers the factory: the view models it makes, by class name. */
interface FactoryEntryPoint {
    fun getHiltViewModelMap(): Map<String, Provider<ViewModel>>
}
