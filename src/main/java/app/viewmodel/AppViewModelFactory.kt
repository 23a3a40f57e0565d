/*
 * Creates the two emoji ViewModels from a per-request component. create reads a SavedStateHandle
 * from the extras and stores it, with a new Disposer, on the shared component builder. It then
 * builds a ViewModelComponent and takes the provider registered under the requested class name.
 * The class-only entry point always throws, so callers must go through the extras path, and
 * onRequery does nothing.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import builder.ComponentBuilder
import com.facebook.appevents.p_2
import di.ViewModelComponentBuilder
import creation.ViewModelExtras
import di.ActivityRetainedComponent
import di.ApplicationComponent
import di.ViewModelComponent
import inject.DaggerHelper
import java.io.Closeable
import keys.ViewModelKeys
import provider.ViewModelSupplier
import ui.ViewModelRegistry

/**
 * componentBuilder must be a ViewModelComponentBuilder, because create casts it without a check
 * and would throw ClassCastException otherwise.
 */
class AppViewModelFactory constructor(val componentBuilder: ComponentBuilder) :  OnRequeryFactory(), ExtrasViewModelFactory {

    override fun createFromClass(modelClass: Class<*>): ViewModel {
        // Local and anonymous classes have a null canonicalName and are rejected first; every
        // other class still reaches the UnsupportedOperationException below.
        modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        throw UnsupportedOperationException(
            "AbstractSavedStateViewModelFactory constructed " +
                    "with empty constructor supports only calls to " +
                    "create(modelClass: Class<T>, extras: CreationExtras).")
    }

    override fun create(
        modelClass: Class<*>,
        extras: ViewModelExtras
    ): ViewModel {
        // The key value itself is unused; it only has to be present.
        extras.get(ViewModelKeys.VIEW_MODEL_KEY) as String?
            ?: throw IllegalStateException(
                "VIEW_MODEL_KEY must always be provided by ViewModelProvider"
            )
        val savedStateHandle: SavedStateHandle = p_2.c(extras)
        val disposer = Disposer()
        // The builder is shared across calls, so each create call overwrites c and d with this
        // request's handle and disposer before the component is built.
        val builder = componentBuilder as ViewModelComponentBuilder
        builder.c = savedStateHandle
        builder.d = disposer
        val component = DaggerHelper.getEntryPoint(
            ViewModelComponent(builder.a as ApplicationComponent, builder.b as ActivityRetainedComponent),
            FactoryEntryPoint::class.java
        ) as ViewModelComponent
        val collectionProvider = component.collectionViewModelProvider
        val randomProvider = component.randomViewModelProvider
        ViewModelRegistry.checkEntry("com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiCollectionViewModel", collectionProvider)
        ViewModelRegistry.checkEntry("com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiRandomViewModel", randomProvider)
        // The keys and providers alternate in the array, with the count 2. The lookup uses
        // modelClass.name, so for example the EmojiRandomViewModel class resolves to
        // randomProvider, and any other class throws below.
        val supplier = ImmutableMaps.create(
            2,
            arrayOf<Any?>(
                "com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiCollectionViewModel", collectionProvider,
                "com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiRandomViewModel", randomProvider
            ),
            null
        ).get(modelClass.name) as ViewModelSupplier<*>?
            ?: throw IllegalStateException(
                "Expected the @HiltViewModel-annotated class '" + modelClass.name +
                        "' to be available in the multi-binding of @HiltViewModelMap but none was found."
            )
        val viewModel = supplier.get() as ViewModel
        // Disposes the component's lifecycle once the ViewModel is cleared.
        val closeable = Closeable { disposer.dispose() }
        // The closeable is added only when viewModel.b is non-null, and the add holds a lock on
        // that same object.
        viewModel.b?.let { closeables ->
            synchronized(closeables) {
                viewModel.b.add(closeable)
            }
        }
        return viewModel
    }

    /**
     * An existing ViewModel gets no extra handling when it is requeried.
     */
    override fun onRequery(viewModel: ViewModel) {
    }

}
