/*
 * Owns the app-wide providers and creates builders for retained components. The preference and
 * database providers are wrapped in DoubleCheck, so each yields one memoized object; the two DAO
 * providers are bare ServiceFactory instances, so nothing here caches what they return.
 */
package app.ads

import android.content.Context
import app.ApplicationInjector
import com.ixlefen.merge.stickermixer.funny.Application
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import di.ActivityRetainedComponent
import javax.inject.Provider

/**
 * The application's singleton component (what Hilt generates as the SingletonC), written by hand.
 * Its objects come from [ServiceFactory], the switching provider: 0 the preferences (one for the
 * app), 1 the collection DAO, 2 the "emojiData" database (one for the app), 3 the random DAO.
 */
class ServiceComponent(applicationContextModule: ApplicationContextModule) :
    ApplicationInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {

    /**
     * Resolves the application context once, while this component is constructed.
     */
    @JvmField
    val appContextModule = AppContextModule(applicationContextModule)

    /** The preferences. */
    @JvmField
    val provider: Provider<Any?> = DoubleCheck.provider(ServiceFactory(this, 0))

    /**
     * Built lazily on the first get, then the same object for the component's lifetime.
     */
    @JvmField
    val databaseProvider: Provider<Any?> = DoubleCheck.provider(ServiceFactory(this, 2))

    @JvmField
    val collectionDaoProvider: Provider<Any?> = ServiceFactory(this, 1)

    @JvmField
    val randomDaoProvider: Provider<Any?> = ServiceFactory(this, 3)

    /** The application has no injected fields. */
    override fun injectApplication(application: Application) {}

    /**
     * Returns a new builder per call, all tied to this singleton component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = RetainedComponentBuilder(this)

    /** Builds the component that lives as long as an activity, across configuration changes. */
    class RetainedComponentBuilder(private val singletonComponent: ServiceComponent) : ActivityRetainedComponentBuilder {
        // Each build makes a new retained component holding this singleton component.
        override fun build(): ActivityRetainedComponent = ActivityRetainedComponent(singletonComponent)
    }
}

/** Hilt's application context module; [b] is the application context it provides. */
class AppContextModule(private val module: ApplicationContextModule) {
    /**
     * Calls the provideContext factory once, at construction, and keeps its result.
     */
    @JvmField
    val b: Context = ApplicationContextModule_ProvideContextFactory.provideContext(module)
}
