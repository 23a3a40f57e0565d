/*
 * Drives the app through Host to the collection screen, then checks AppViewModelFactory, which
 * builds Hilt view models from the ViewModelComponentBuilder that the activity's entry point
 * gives. The first test compares view models from the activity's own provider with one made
 * through a hand-built factory whose extras carry a VIEW_MODEL_KEY, and then watches the
 * component's Disposer flag flip when the store is cleared. The second test shows which exception
 * each missing input raises. collection() has to run first in each test, since the entry point
 * needs a live activity.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.hilt.ViewModelFactories
import com.ixlefen.merge.stickermixer.funny.Host
import com.ixlefen.merge.stickermixer.funny.R
import com.ixlefen.merge.stickermixer.funny.ui.mycollection.MyCollectionActivity
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiCollectionViewModel
import com.ixlefen.merge.stickermixer.funny.viewmodel.EmojiRandomViewModel
import creation.ViewModelExtras
import dagger.hilt.EntryPoints
import di.ViewModelComponentBuilder
import keys.ViewModelKeys
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class L12AppViewModelFactoryTest {
    private fun collection(): MyCollectionActivity {
        // These stored preferences make the launch skip language and onboarding and land on home.
        Host.app.getSharedPreferences(Host.app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("pref_current_language", "en").putBoolean("pref_first_permission", true).commit()
        Host.launch()
        // Ten seconds of looper time let the splash's delayed navigation run.
        Host.wait(10_000)
        val home = Host.next()
        Host.click(home, R.id.ctr_collection)
        return Host.next() as MyCollectionActivity
    }

    // Each class name picks its own provider; the view model's clearing ends its component's lifecycle.
    @Test
    fun screensGetTheirViewModelsFromIt() {
        val screen = collection()
        val provider = ViewModelProvider(screen)
        // The activity's provider hands back the very instance the screen holds.
        assertSame(screen.viewModel, provider[EmojiCollectionViewModel::class.java])
        val random = provider[EmojiRandomViewModel::class.java]
        assertEquals(1, random.b.size)
        val builder = EntryPoints.get(screen, ViewModelFactories.ActivityEntryPoint::class.java).viewModelComponentBuilder()
        val factory = AppViewModelFactory(builder)
        val store = ViewModelStore()
        val made = ViewModelProvider(store, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Every creation carries the key "k"; without it create fails, as the second test
                // shows.
                val extras = ViewModelExtras().also { it[ViewModelKeys.VIEW_MODEL_KEY] = "k" }
                return modelClass.cast(factory.create(modelClass, extras))!!
            }
        })[EmojiRandomViewModel::class.java]
        // A separate store gives a distinct instance of the same class.
        assertNotSame(random, made)
        // The cast assumes the entry point's builder is a ViewModelComponentBuilder whose d is a
        // Disposer.
        val disposer = (builder as ViewModelComponentBuilder).d as Disposer
        assertFalse(disposer.disposed)
        // Clearing the store clears the view model, and that is what marks the component disposed.
        store.clear()
        assertTrue(disposer.disposed)
    }

    @Test
    fun rejectsWhatItCannotMake() {
        val screen = collection()
        val factory = AppViewModelFactory(EntryPoints.get(screen, ViewModelFactories.ActivityEntryPoint::class.java).viewModelComponentBuilder())
        val keyed = ViewModelExtras().also { it[ViewModelKeys.VIEW_MODEL_KEY] = "k" }
        // create without extras is unsupported, while extras lacking the key give an
        // IllegalStateException.
        assertThrows(UnsupportedOperationException::class.java) { factory.create(EmojiRandomViewModel::class.java) }
        assertThrows(IllegalStateException::class.java) { factory.create(EmojiRandomViewModel::class.java, ViewModelExtras()) }
        // A class the factory has no provider for is rejected with a message naming that class.
        val e = assertThrows(IllegalStateException::class.java) { factory.create(ViewModel::class.java, keyed) }
        assertTrue(e.message!!.startsWith("Expected the @HiltViewModel-annotated class 'androidx.lifecycle.ViewModel'"))
    }
}
