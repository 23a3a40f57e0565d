/*
 * Holds the state a view-model component is built from. a and b are set at construction, while c
 * and d stay null until something fills them in.
 */
package di

import androidx.lifecycle.SavedStateHandle
import app.ads.ServiceComponent
import builder.ComponentBuilder

/**
 * The view-model component's builder: a is the singleton component, b the activity's retained
 * component; AppViewModelFactory sets c (the saved state) and d (the view model's lifecycle).
 */
class ViewModelComponentBuilder(singletonComponent: ServiceComponent, retainedComponent: ActivityRetainedComponent) :
    ComponentBuilder {
    @JvmField var a: Any? = singletonComponent

    @JvmField var b: Any? = retainedComponent

    @JvmField var c: SavedStateHandle? = null

    @JvmField var d: Any? = null
}
