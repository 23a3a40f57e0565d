/*
 * Resolves Hilt view models by class name. getHiltViewModelMap pairs each view model's class name
 * with a SwitchingProvider, and calling that provider's get creates the view model. Each get
 * builds a new view model and repository, taking the DAO from the singleton component's provider,
 * so nothing is cached here.
 */
package di

import androidx.lifecycle.ViewModel
import app.viewmodel.FactoryEntryPoint
import collectiondao.CollectionDao
import com.ixlefen.merge.stickermixer.funny.repository.EmojiCollectionRepository
import com.ixlefen.merge.stickermixer.funny.repository.EmojiRandomRepository
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiCollectionViewModel
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiRandomViewModel
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import provider.ViewModelSupplier
import randomdao.RandomDao

/**
 * A view model's component (Hilt's ViewModelC), written by hand: it makes the app's two view
 * models, each over its repository and the DAO from the singleton component.
 */
class ViewModelComponent(
    @JvmField val singletonComponent: ApplicationComponent,
    @JvmField val retainedComponent: ActivityRetainedComponent
) : dagger.hilt.android.components.ViewModelComponent, GeneratedComponent, FactoryEntryPoint {

    @JvmField
    val collectionViewModelProvider: ViewModelSupplier<ViewModel> = SwitchingProvider(this, 0)

    @JvmField
    val randomViewModelProvider: ViewModelSupplier<ViewModel> = SwitchingProvider(this, 1)

    /**
     * Builds a new two-entry map on every call; keys are fully qualified class names from
     * Class.name.
     */
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = mapOf(
        EmojiCollectionViewModel::class.java.name to collectionViewModelProvider,
        EmojiRandomViewModel::class.java.name to randomViewModelProvider
    )

    /** This component's switching provider: 0 the collection's view model, 1 the games' random emojis. */
    class SwitchingProvider(private val component: ViewModelComponent, private val id: Int) : ViewModelSupplier<ViewModel> {
        // Ids 0 and 1 match the two providers above, and any other id throws AssertionError. The
        // DAO casts expect the singleton providers to yield exactly those DAO types, and
        // appContextModule.b is passed on as given.
        override fun get(): ViewModel {
            val singleton = component.singletonComponent
            return when (id) {
                0 -> EmojiCollectionViewModel(EmojiCollectionRepository(singleton.collectionDaoProvider.get() as CollectionDao))
                1 -> EmojiRandomViewModel(
                    EmojiRandomRepository(singleton.randomDaoProvider.get() as RandomDao, singleton.appContextModule.b)
                )
                else -> throw AssertionError(id)
            }
        }
    }
}
