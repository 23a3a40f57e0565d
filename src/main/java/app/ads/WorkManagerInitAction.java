/*
 * Coroutine body that passes the held MainActivity to MainActivityCompanion.initialize and
 * completes with Unit, without suspending. create returns a fresh instance with the same activity
 * and the new continuation, and invoke creates one and runs its invokeSuspend immediately.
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

public final class WorkManagerInitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public WorkManagerInitAction(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new WorkManagerInitAction(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException. The
        // value passed to invokeSuspend is always Unit.
        return ((WorkManagerInitAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MainActivity mainActivity;
        // Runs first on the resume value, before initialize is reached.
        ViewModelFactories.throwOnFailure(obj);
        mainActivity = this.activity;
        // The activity is passed as the argument, so initialization here happens on whatever
        // thread the coroutine is dispatched to.
        MainActivityCompanion.initialize(mainActivity);
        return Unit.INSTANCE;
    }
}
