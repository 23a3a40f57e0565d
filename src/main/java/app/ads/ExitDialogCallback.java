/*
 * Kotlin one-argument callback that closes a rating dialog and then, depending on exitApp, either
 * wipes stored preferences and ends the process or marks the dialog as cancelled, returning Unit
 * on the cancel path.
 */
package app.ads;

import com.ixlefen.merge.stickermixer.funny.MainActivity;

import app.dialog.RatingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExitDialogCallback extends Lambda implements Function1 {
    public final MainActivity activity;
    public final RatingDialog dialog;
    public final boolean exitApp;

    public ExitDialogCallback(MainActivity mainActivity, RatingDialog ratingDialog, boolean exitApp) {
        // The arity of 1 matches Function1: invoke takes one argument, which is ignored.
        super(1);
        this.activity = mainActivity;
        this.dialog = ratingDialog;
        this.exitApp = exitApp;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity mainActivity;
        mainActivity = this.activity;
        // Written before the branch, so it runs on both paths; on the exit path clearAll runs
        // after it.
        mainActivity.getPreferenceHelper().setDialogDismissed();
        this.dialog.dismiss();
        if (this.exitApp) {
            mainActivity.getPreferenceHelper().clearAll();
            mainActivity.finishAffinity();
            System.exit(1);
            // Only reached if System.exit returns, which it does not normally do.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        } else {
            mainActivity.getPreferenceHelper().setDialogCancelled();
        }
        return Unit.INSTANCE;
    }
}
