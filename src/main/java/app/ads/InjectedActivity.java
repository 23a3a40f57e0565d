/*
 * Shared base for the Hilt-injected activities, with index choosing which concrete screen an
 * instance stands for. The constructor registers a context-available listener tagged by index, and
 * inject later reads the component from generatedComponent, which goes through
 * getComponentManager. That getter lazily builds one ActivityComponentManager per instance under a
 * double-checked lock on lock. The component's providers then fill fields on the concrete
 * subclass, and the injected flag makes repeated inject calls return early.
 * getDefaultViewModelProviderFactory wraps the superclass factory through ViewModelFactories, the
 * same way for every index.
 */
package app.ads;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.stickermixer.funny.MainActivity;
import com.ixlefen.merge.stickermixer.funny.ui.completemerge.CompleteMergeActivity;
import com.ixlefen.merge.stickermixer.funny.ui.game.GameActivity;
import com.ixlefen.merge.stickermixer.funny.ui.guess.GuessActivity;
import com.ixlefen.merge.stickermixer.funny.ui.intro.IntroActivity;
import com.ixlefen.merge.stickermixer.funny.ui.language.LanguageActivity;
import com.ixlefen.merge.stickermixer.funny.ui.merge.MergeActivity;
import com.ixlefen.merge.stickermixer.funny.ui.mycollection.MyCollectionActivity;
import com.ixlefen.merge.stickermixer.funny.ui.permission.PermissionActivity;
import com.ixlefen.merge.stickermixer.funny.ui.resultguess.ResultGuessActivity;
import com.ixlefen.merge.stickermixer.funny.ui.resultmerge.ResultMergeActivity;
import com.ixlefen.merge.stickermixer.funny.ui.mirelor.MireLorActivity;
import com.ixlefen.merge.stickermixer.funny.ui.setting.SettingActivity;
import com.ixlefen.merge.stickermixer.funny.ui.splash.SplashActivity;
import com.ixlefen.merge.stickermixer.funny.ui.word.WordActivity;

import app.base.BaseActivity;
import app.completemerge.CompleteMergeComponent;
import app.context.ContextListener;
import app.game.GameComponent;
import app.hilt.ViewModelFactories;
import app.intro.IntroComponent;
import app.language.LanguageAdapter;
import app.language.LanguageComponent;
import app.media.GuessComponent;
import app.merge.MergeComponent;
import app.mycollection.MyCollectionComponent;
import app.permission.PermissionComponent;
import app.preference.PreferenceHelper;
import app.rating.ResultMergeComponent;
import app.resultguess.ResultGuessComponent;
import app.mirelor.MireLorComponent;
import app.setting.SettingComponent;
import app.splash.SplashComponent;
import app.word.WordComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * B is the view binding type handed to BaseActivity; implementing GeneratedComponentManager lets
 * Hilt reach the activity component through generatedComponent.
 */
public abstract class InjectedActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that sees a non-null value through the unlocked check also sees the
     * manager fully constructed; it stays null until getComponentManager first runs.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Monitor used only while creating componentManager; it is final, so every thread locks the
     * same object.
     */
    public final Object lock;
    /**
     * Set by inject before it reads any provider, so later inject calls return at once.
     */
    public boolean injected = false;
    // Selects which concrete activity this shared base is serving.
    public final int index;

    /**
     * The mapping used by inject is 0 MainActivity, 1 CompleteMergeActivity, 2 GameActivity, 3
     * GuessActivity, 4 IntroActivity, 5 LanguageActivity, 6 MergeActivity, 7 MyCollectionActivity,
     * 8 PermissionActivity, 9 ResultGuessActivity, 10 ResultMergeActivity, 11 MireLorActivity, 12
     * SettingActivity, 13 SplashActivity, and any other value WordActivity.
     */
    public InjectedActivity(int index) {
        // Assigned before registerContextListener runs, because that method switches on it.
        this.index = index;
        this.lock = new Object();
        this.injected = false;
        // Called from the constructor so the listener is attached before the activity receives a
        // context.
        registerContextListener();
    }

    /**
     * Adds one ContextListener whose tag is index plus one for indices 0 to 13, and 15 for
     * anything else, negatives included. For example, index 5 registers ContextListener(this, 6),
     * while index 20 registers ContextListener(this, 15), the same tag as index 14.
     */
    public final void registerContextListener() {
        switch (this.index) {
            case 0:
                addOnContextAvailableListener(new ContextListener(this, 1));
                return;
            case 1:
                addOnContextAvailableListener(new ContextListener(this, 2));
                return;
            case 2:
                addOnContextAvailableListener(new ContextListener(this, 3));
                return;
            case 3:
                addOnContextAvailableListener(new ContextListener(this, 4));
                return;
            case 4:
                addOnContextAvailableListener(new ContextListener(this, 5));
                return;
            case 5:
                addOnContextAvailableListener(new ContextListener(this, 6));
                return;
            case 6:
                addOnContextAvailableListener(new ContextListener(this, 7));
                return;
            case 7:
                addOnContextAvailableListener(new ContextListener(this, 8));
                return;
            case 8:
                addOnContextAvailableListener(new ContextListener(this, 9));
                return;
            case 9:
                addOnContextAvailableListener(new ContextListener(this, 10));
                return;
            case 10:
                addOnContextAvailableListener(new ContextListener(this, 11));
                return;
            case 11:
                addOnContextAvailableListener(new ContextListener(this, 12));
                return;
            case 12:
                addOnContextAvailableListener(new ContextListener(this, 13));
                return;
            case 13:
                addOnContextAvailableListener(new ContextListener(this, 14));
                return;
            default:
                // Covers 14 and every value outside 0 to 13.
                addOnContextAvailableListener(new ContextListener(this, 15));
                return;
        }
    }

    /**
     * Every branch builds the same ActivityComponentManager around this activity, so the result
     * does not depend on index. Within this class it is called only inside the locked sections of
     * the lazy getters.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (this.index) {
            case 0:
                return new ActivityComponentManager(this);
            case 1:
                return new ActivityComponentManager(this);
            case 2:
                return new ActivityComponentManager(this);
            case 3:
                return new ActivityComponentManager(this);
            case 4:
                return new ActivityComponentManager(this);
            case 5:
                return new ActivityComponentManager(this);
            case 6:
                return new ActivityComponentManager(this);
            case 7:
                return new ActivityComponentManager(this);
            case 8:
                return new ActivityComponentManager(this);
            case 9:
                return new ActivityComponentManager(this);
            case 10:
                return new ActivityComponentManager(this);
            case 11:
                return new ActivityComponentManager(this);
            case 12:
                return new ActivityComponentManager(this);
            case 13:
                return new ActivityComponentManager(this);
            default:
                return new ActivityComponentManager(this);
        }
    }

    /**
     * Delegates to getComponentManager, so the first call here also creates the manager when
     * nothing has done so yet.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        switch (this.index) {
            case 0:
                return getComponentManager().generatedComponent();
            case 1:
                return getComponentManager().generatedComponent();
            case 2:
                return getComponentManager().generatedComponent();
            case 3:
                return getComponentManager().generatedComponent();
            case 4:
                return getComponentManager().generatedComponent();
            case 5:
                return getComponentManager().generatedComponent();
            case 6:
                return getComponentManager().generatedComponent();
            case 7:
                return getComponentManager().generatedComponent();
            case 8:
                return getComponentManager().generatedComponent();
            case 9:
                return getComponentManager().generatedComponent();
            case 10:
                return getComponentManager().generatedComponent();
            case 11:
                return getComponentManager().generatedComponent();
            case 12:
                return getComponentManager().generatedComponent();
            case 13:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    /**
     * Double-checked lazy creation: index 0 does it inline and every other index calls a private
     * helper with the same body. All of them share the single componentManager field and lock, so
     * whichever runs first creates the one manager for this instance.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (this.index) {
            case 0:
                // Unlocked fast path; once the field is set, later calls return without taking the
                // lock.
                if (this.componentManager == null) {
                    // Serialises creation so two threads arriving together cannot both build a
                    // manager.
                    synchronized (this.lock) {
                        // Rechecked under the lock because another thread may have assigned the
                        // field between the first check and taking the lock; without it, a second
                        // manager could replace the first.
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                // Read after the lock is released; the volatile read sees the manager stored by
                // whichever thread created it.
                return this.componentManager;
            case 1:
                return lazyComponentManager1();
            case 2:
                return lazyComponentManager2();
            case 3:
                return lazyComponentManager3();
            case 4:
                return lazyComponentManager4();
            case 5:
                return lazyComponentManager5();
            case 6:
                return lazyComponentManager6();
            case 7:
                return lazyComponentManager7();
            case 8:
                return lazyComponentManager8();
            case 9:
                return lazyComponentManager9();
            case 10:
                return lazyComponentManager10();
            case 11:
                return lazyComponentManager11();
            case 12:
                return lazyComponentManager12();
            case 13:
                return lazyComponentManager13();
            default:
                return lazyComponentManager14();
        }
    }

    /**
     * Every index takes the same path, so the returned factory does not depend on which screen
     * this is.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.index) {
            case 0:
                // super.getDefaultViewModelProviderFactory is evaluated on each call and passed in
                // together with this activity as the base factory to wrap.
                return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
            case 7:
                return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
            case 8:
                return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
            case 9:
                return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
            case 10:
                return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
            case 11:
                return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
            case 12:
                return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
            case 13:
                return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Fills fields of the concrete subclass from the component. The cast in each branch requires
     * index to match the runtime class; otherwise a ClassCastException is thrown after injected
     * has already become true.
     */
    public final void inject() {
        switch (this.index) {
            case 0:
                // The flag is set before the component is read, so if the lookup throws, later
                // calls still return early without retrying.
                if (!this.injected) {
                    this.injected = true;
                    MainActivity mainActivity = (MainActivity) this;
                    // generatedComponent goes through getComponentManager, so this call can be the
                    // one that creates the manager.
                    MainComponent mainComponent = (MainComponent) generatedComponent();
                    // The preference helper comes from the provider on the component's
                    // singletonComponent, not from a provider on the activity component itself.
                    // The same pattern repeats for every index except 5 and 7.
                    mainActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) mainComponent).singletonComponent.provider.get();
                    return;
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    // Each remaining branch repeats this shape with its own activity and component
                    // type, and only the casts differ.
                    CompleteMergeActivity completeMergeActivity = (CompleteMergeActivity) this;
                    CompleteMergeComponent completeMergeComponent = (CompleteMergeComponent) generatedComponent();
                    completeMergeActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) completeMergeComponent).singletonComponent.provider.get();
                    return;
                }
                return;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    GameActivity gameActivity = (GameActivity) this;
                    GameComponent gameComponent = (GameComponent) generatedComponent();
                    gameActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) gameComponent).singletonComponent.provider.get();
                    return;
                }
                return;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    GuessActivity guessActivity = (GuessActivity) this;
                    GuessComponent guessComponent = (GuessComponent) generatedComponent();
                    guessActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) guessComponent).singletonComponent.provider.get();
                    return;
                }
                return;
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    IntroActivity introActivity = (IntroActivity) this;
                    IntroComponent introComponent = (IntroComponent) generatedComponent();
                    introActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) introComponent).singletonComponent.provider.get();
                    return;
                }
                return;
            case 5:
                if (!this.injected) {
                    this.injected = true;
                    LanguageActivity languageActivity = (LanguageActivity) this;
                    LanguageComponent languageComponent = (LanguageComponent) generatedComponent();
                    // Kept as a local because two fields are filled from it here.
                    ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) languageComponent;
                    // Same source as the other branches: the provider on singletonComponent.
                    languageActivity.preferenceHelper = (PreferenceHelper) activityComponentImpl.singletonComponent.provider.get();
                    // Unlike the preference helper, the adapter comes from the activity
                    // component's own provider field.
                    languageActivity.languageAdapter = (LanguageAdapter) activityComponentImpl.provider.get();
                    return;
                }
                return;
            case 6:
                if (!this.injected) {
                    this.injected = true;
                    MergeActivity mergeActivity = (MergeActivity) this;
                    MergeComponent mergeComponent = (MergeComponent) generatedComponent();
                    mergeActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) mergeComponent).singletonComponent.provider.get();
                    return;
                }
                return;
            case 7:
                if (!this.injected) {
                    this.injected = true;
                    // For this index the component is fetched and the activity is cast, but no
                    // field is assigned.
                    MyCollectionComponent myCollectionComponent = (MyCollectionComponent) generatedComponent();
                    MyCollectionActivity myCollectionActivity = (MyCollectionActivity) this;
                    // getClass throws NullPointerException if generatedComponent returned null, so
                    // a missing component still fails here.
                    myCollectionComponent.getClass();
                    return;
                }
                return;
            case 8:
                if (!this.injected) {
                    this.injected = true;
                    PermissionActivity permissionActivity = (PermissionActivity) this;
                    PermissionComponent permissionComponent = (PermissionComponent) generatedComponent();
                    permissionActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) permissionComponent).singletonComponent.provider.get();
                    return;
                }
                return;
            case 9:
                if (!this.injected) {
                    this.injected = true;
                    ResultGuessActivity resultGuessActivity = (ResultGuessActivity) this;
                    ResultGuessComponent resultGuessComponent = (ResultGuessComponent) generatedComponent();
                    resultGuessActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) resultGuessComponent).singletonComponent.provider.get();
                    return;
                }
                return;
            case 10:
                if (!this.injected) {
                    this.injected = true;
                    ResultMergeActivity resultMergeActivity = (ResultMergeActivity) this;
                    ResultMergeComponent resultMergeComponent = (ResultMergeComponent) generatedComponent();
                    resultMergeActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) resultMergeComponent).singletonComponent.provider.get();
                    return;
                }
                return;
            case 11:
                if (!this.injected) {
                    this.injected = true;
                    MireLorActivity mireLorActivity = (MireLorActivity) this;
                    MireLorComponent mireLorComponent = (MireLorComponent) generatedComponent();
                    mireLorActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) mireLorComponent).singletonComponent.provider.get();
                    return;
                }
                return;
            case 12:
                if (!this.injected) {
                    this.injected = true;
                    SettingActivity settingActivity = (SettingActivity) this;
                    SettingComponent settingComponent = (SettingComponent) generatedComponent();
                    settingActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) settingComponent).singletonComponent.provider.get();
                    return;
                }
                return;
            case 13:
                if (!this.injected) {
                    this.injected = true;
                    SplashActivity splashActivity = (SplashActivity) this;
                    SplashComponent splashComponent = (SplashComponent) generatedComponent();
                    splashActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) splashComponent).singletonComponent.provider.get();
                    return;
                }
                return;
            default:
                // Any index outside 0 to 13 lands here and is treated as WordActivity, so a wrong
                // index surfaces as a ClassCastException on the next cast.
                if (!this.injected) {
                    this.injected = true;
                    WordActivity wordActivity = (WordActivity) this;
                    WordComponent wordComponent = (WordComponent) generatedComponent();
                    wordActivity.preferenceHelper = (PreferenceHelper) ((ActivityComponentImpl) wordComponent).singletonComponent.provider.get();
                    return;
                }
                return;
        }
    }

    /**
     * Same double-checked creation as the index 0 branch of getComponentManager, writing the same
     * shared field; used for index 1.
     */
    private final ActivityComponentManager lazyComponentManager1() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    // Runs at most once per instance across all callers, because the field is only
                    // written while it is still null under the lock.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used for index 2. It is identical to the other helpers, so a change to the creation logic
     * has to be made in each of them and in the index 0 branch.
     */
    private final ActivityComponentManager lazyComponentManager2() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used for index 3.
     */
    private final ActivityComponentManager lazyComponentManager3() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used for index 4.
     */
    private final ActivityComponentManager lazyComponentManager4() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used for index 5, the only index whose inject branch also reads the activity component's own
     * provider.
     */
    private final ActivityComponentManager lazyComponentManager5() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used for index 6.
     */
    private final ActivityComponentManager lazyComponentManager6() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used for index 7, whose inject branch assigns no field but still forces the component to be
     * created.
     */
    private final ActivityComponentManager lazyComponentManager7() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used for index 8.
     */
    private final ActivityComponentManager lazyComponentManager8() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used for index 9.
     */
    private final ActivityComponentManager lazyComponentManager9() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used for index 10.
     */
    private final ActivityComponentManager lazyComponentManager10() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used for index 11.
     */
    private final ActivityComponentManager lazyComponentManager11() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used for index 12.
     */
    private final ActivityComponentManager lazyComponentManager12() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used for index 13.
     */
    private final ActivityComponentManager lazyComponentManager13() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used for 14 and for any index outside 0 to 13, matching the default branch of
     * getComponentManager and the WordActivity case in inject.
     */
    private final ActivityComponentManager lazyComponentManager14() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        // Returns the volatile field rather than a local, so a caller that lost the race gets the
        // manager stored by the winner.
        return this.componentManager;
    }
}
