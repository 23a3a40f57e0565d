/*
 * Sits between the singleton component and each activity component. Hilt asks it for an
 * ActivityComponentBuilder, and each Builder carries this component and its singleton parent into
 * the ActivityComponentImpl it builds. The retained lifecycle is created on first request and then
 * reused for as long as this component lives. A builder needs its activity set before build is
 * called.
 */
package di

import android.app.Activity
import app.ads.ActivityComponentImpl
import app.ads.ServiceComponent
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The component kept for an activity across configuration changes (Hilt's ActivityRetainedC): it
 * builds the activity's component and holds the retained lifecycle Hilt clears with it.
 */
class ActivityRetainedComponent(@JvmField val singletonComponent: ServiceComponent) :
    dagger.hilt.android.components.ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {

    /**
     * DoubleCheck makes the lifecycle once, on the first get, and later calls return that same
     * instance. The unchecked cast only widens the provider's type.
     */
    @Suppress("UNCHECKED_CAST")
    private val lifecycleProvider: Provider<Any> =
        DoubleCheck.provider(ActivityRetainedComponentManager_Lifecycle_Factory.create() as Provider<Any>)

    /**
     * Each call returns a fresh builder, so builders share only this component.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = Builder(this)

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        lifecycleProvider.get() as ActivityRetainedLifecycle

    /** Builds an activity's component; the activity must be set first. */
    class Builder(private val retainedComponent: ActivityRetainedComponent) : ActivityComponentBuilder {
        /**
         * Null until activity() is called; build reads it.
         */
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder {
            this.activity = activity
            return this
        }

        override fun build(): ActivityComponent {
            // Building without an activity fails at once with IllegalStateException naming the
            // Activity class.
            val activity = this.activity ?: throw IllegalStateException(Activity::class.java.canonicalName + " must be set")
            return ActivityComponentImpl(retainedComponent.singletonComponent, retainedComponent, activity)
        }
    }
}
