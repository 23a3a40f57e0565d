/*
 * Holds app-wide mutable ad state in one object: on/off switches, read-only aliases over them, two
 * click counters, native ads kept per placement with aliases that share a slot, a crash-package
 * collector and view lookup helpers. Every switch starts false, so each placement stays off until
 * something sets it.
 */
package app.config

import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The remote ad switches and the native ads kept for later, app-wide. The splash screen's remote
 * config fetch sets the switches under their remote names (isLoadXxx); screens read them under
 * the names below each one, which read the same switch. Ads are kept one per placement.
 */
object AdConfig {
    // Remote switches, set by ReviewTaskListener (kind 2) after the splash fetch.
    @JvmField var isLoadNativeLanguage = false
    @JvmField var isLoadNativeSettingLanguage = false
    @JvmField var isLoadNativeIntro1 = false
    @JvmField var isLoadNativeIntro2 = false
    @JvmField var isLoadNativeIntro3 = false
    @JvmField var isLoadNativeIntro4 = false
    @JvmField var isLoadNativeHome = false
    @JvmField var isLoadInterMerge = false
    @JvmField var isLoadBannerAll = false
    @JvmField var isLoadInterWord = false
    @JvmField var isLoadNativeGame = false
    @JvmField var isLoadInterGuess = false
    @JvmField var isLoadNativeGuess = false
    @JvmField var isLoadNativePermission = false
    @JvmField var isLoadNativePermission2 = false
    @JvmField var isLoadNativeListGame = false
    @JvmField var isLoadNativeNewEmoji = false
    @JvmField var isLoadNativeDetail = false
    @JvmField var isLoadNativeResults = false
    @JvmField var isLoadNativeLanguageSelect = false
    @JvmField var isLoadInterIntro = false
    @JvmField var isLoadInterItem = false
    @JvmField var isLoadInterCollection = false
    @JvmField var isLoadInterBackCollection = false
    @JvmField var isLoadNativePermissionStorage = false
    @JvmField var isLoadInterBack = false
    @JvmField var isLoadInterGames = false
    @JvmField var isLoadInterDetail = false
    @JvmField var isLoadNativeExit = false

    // The same switches under the names the screens read them by.
    val isShowNativeHome get() = isLoadNativeHome
    /**
     * These aliases have getters only; a switch can be changed only through its isLoad field.
     */
    val isShowNativeExit get() = isLoadNativeExit
    val interItemEnabled get() = isLoadInterItem
    val interDetailEnabled get() = isLoadInterDetail
    val interMergeEnabled get() = isLoadInterMerge
    val showInterWord get() = isLoadInterWord
    val showInterBackCollection get() = isLoadInterBackCollection
    val bannerAllEnabled get() = isLoadBannerAll
    /**
     * Both bannerAllEnabled and showBannerAll read isLoadBannerAll.
     */
    val showBannerAll get() = isLoadBannerAll
    val nativeLanguageEnabled get() = isLoadNativeLanguage
    val nativeSettingEnabled get() = isLoadNativeSettingLanguage
    /**
     * nativeEnabled reads the language-select switch, not the language one.
     */
    val nativeEnabled get() = isLoadNativeLanguageSelect
    val nativeGameEnabled get() = isLoadNativeListGame
    /**
     * isShowNativeAd reads isLoadNativeGame, while nativeGameEnabled above reads the list-game
     * switch.
     */
    val isShowNativeAd get() = isLoadNativeGame
    val nativeGuessEnabled get() = isLoadNativeGuess
    val resultNativeEnabled get() = isLoadNativeResults
    /**
     * Two names for the one results switch.
     */
    val resultAdEnabled get() = isLoadNativeResults
    /**
     * isEnableAds reads only isLoadNativeDetail.
     */
    val isEnableAds get() = isLoadNativeDetail
    val permissionAdEnabled get() = isLoadNativePermission
    val nativePermissionEnabled get() = isLoadNativePermissionStorage
    /**
     * isNativePermissionEnabled and adsEnabled both read isLoadNativePermission2.
     */
    val isNativePermissionEnabled get() = isLoadNativePermission2
    val adsEnabled get() = isLoadNativePermission2

    // Click counters for the counted interstitials.
    @JvmField var mergeClickCount = 0
    /**
     * Both counters start at zero, and nothing in this object changes them.
     */
    @JvmField var countWord = 0

    // Native ads kept for later, one per placement.
    /** Language placement (loaded ahead by the splash screen). */
    @JvmField var nativeAd: NativeAd? = null
    /** Home placement. */
    @JvmField var nativeHome: NativeAd? = null
    /** Language-selected placement. */
    @JvmField var preloadedNativeAd: NativeAd? = null
    /** Games list placement (loaded ahead by the home screen). */
    @JvmField var nativeListGameAd: NativeAd? = null
    /**
     * Delegates to nativeListGameAd's property reference, so reads and writes through either name
     * reach that one field: setting nativeGameAd to an ad makes all three names return it.
     */
    var gameNativeAd: NativeAd? by ::nativeListGameAd
    var nativeGameAd: NativeAd? by ::nativeListGameAd
    /** The shared "native_all" placement of detail, guess, word and the results. */
    @JvmField var screenNativeAd: NativeAd? = null
    /**
     * All four names read and write screenNativeAd, so clearing one clears the ad for every screen
     * that shares the slot.
     */
    var cachedNativeAd: NativeAd? by ::screenNativeAd
    var admobNativeAd: NativeAd? by ::screenNativeAd
    var nativeGuessAd: NativeAd? by ::screenNativeAd
    var resultNativeAd: NativeAd? by ::screenNativeAd

    /** Top-level packages of the code a reported crash ran through; see [analyzeThrowable]. */
    @JvmField val crashedPackages: MutableSet<String> = LinkedHashSet()

    /** Notes every package the throwable's stack runs through, so a reporter can tell what failed. */
    @JvmStatic
    fun analyzeThrowable(throwable: Throwable?) {
        // A null throwable leaves the set unchanged.
        if (throwable == null) return
        // Only this throwable's own frames are read; its cause's stack is not walked.
        for (element in throwable.stackTrace) {
            // Keeps the text before the last dot: a.b.C gives a.b, and a.b.C$D also gives a.b; the
            // set holds each value once, in first-seen order.
            crashedPackages.add(element.className.substringBeforeLast('.', ""))
        }
    }

    /** The view with the id inside root (root included), or null: the view-binding lookup. */
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById<View>(root, id)
    /**
     * A second name with the same result.
     */
    @JvmStatic
    fun findChildView(id: Int, root: View): View? = findChildViewById(id, root)
    /**
     * The same lookup, typed to T at the caller.
     */
    @JvmStatic
    fun <T : View> S(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

    // The name the complete screen reads.
    val l get() = isLoadBannerAll
}
