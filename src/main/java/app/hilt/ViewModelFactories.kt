/*
 * Builds a screen's ViewModelProvider.Factory. It reads the activity component's entry point, then
 * for each requested class either makes the view model through AppViewModelFactory with a key
 * extra, or passes the request to the wrapped default factory. It also holds a helper that
 * rethrows a coroutine step's failure.
 */
package app.hilt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.AppViewModelFactory
import builder.ComponentBuilder
import creation.ViewModelExtras
import dagger.hilt.EntryPoints
import keys.ViewModelKeys

object ViewModelFactories {

    /** What an activity's component offers its screen's view-model factory. */
    interface ActivityEntryPoint {
        fun viewModelComponentBuilder(): ComponentBuilder

        /** Class names of the view models the component makes. */
        fun viewModelKeys(): Set<String>
    }

    /**
     * The screen's view-model factory: the app's view models are made through AppViewModelFactory
     * from the activity's component, any other through [delegate].
     */
    @JvmStatic
    fun createFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        // EntryPoints.get needs the activity's component to implement ActivityEntryPoint. The keys
        // and the builder are read once here and kept by the Factory.
        val entryPoint = EntryPoints.get(activity, ActivityEntryPoint::class.java)
        return Factory(entryPoint.viewModelKeys(), AppViewModelFactory(entryPoint.viewModelComponentBuilder()), delegate)
    }

    /** Rethrows the failure a coroutine step was resumed with (its result is a value or a failure). */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    class Factory(
        private val keys: Set<String>,
        private val appFactory: AppViewModelFactory,
        private val delegate: ViewModelProvider.Factory
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Classes not in keys, matched by binary name, go to delegate unchanged, so other view
            // models are still made the usual way.
            if (modelClass.name !in keys) return delegate.create(modelClass)
            val extras = ViewModelExtras()
            // The key is DEFAULT_KEY, a colon and the class's canonical name.
            extras[ViewModelKeys.VIEW_MODEL_KEY] = ViewModelKeys.DEFAULT_KEY + ":" + modelClass.canonicalName
            // The result is cast to the asked class, so a factory returning another type fails
            // here.
            return modelClass.cast(appFactory.create(modelClass, extras))!!
        }
    }
}
