/*
 * Coroutine body that calls showNativeAd on the held MainActivity and finishes with Unit, with no
 * suspension point in between. create makes a fresh instance bound to a new continuation, and
 * invoke does create and then runs invokeSuspend at once.
 */
package app.ads;

import com.ixlefen.merge.stickermixer.funny.MainActivity;

import androidx.work.MainActivityCompanion;

import app.hilt.ViewModelFactories;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MainStartAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public MainStartAction(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the activity is carried into the new instance.
        return new MainStartAction(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException
        // before anything runs.
        return ((MainStartAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MainActivity mainActivity;
        MainActivityCompanion companion;
        // Called on the resume value before the body runs, ahead of any side effect.
        ViewModelFactories.throwOnFailure(obj);
        mainActivity = this.activity;
        companion = MainActivity.Companion;
        mainActivity.showNativeAd();
        return Unit.INSTANCE;
    }
}
