package di

import app.ads.ServiceComponent
import builder.ComponentBuilder
import com.google.firebase.messaging.s_2

/**
 * The view-model component's builder: a is the singleton component, b the activity's retained
 * component; AppViewModelFactory sets c (the saved state) and d (the view model's lifecycle).
 */
class ViewModelComponentBuilder(singletonComponent: ServiceComponent, retainedComponent: ActivityRetainedComponent) :
    s_2(), ComponentBuilder {
    init {
        a = singletonComponent
        b = retainedComponent
    }
}
