/*
 * onRequery does nothing by default; a subclass overrides it to act on the reused instance.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

/** A factory told when a kept view model is handed out again (ViewModelProvider's OnRequeryFactory). */
abstract class OnRequeryFactory {
    open fun onRequery(viewModel: ViewModel) {}
}
