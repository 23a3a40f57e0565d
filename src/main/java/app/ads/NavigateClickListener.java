/*
 * Callback that opens one of two screens from MainActivity depending on destination. A value of 0
 * launches MergeActivity through galleryLauncher, and any other value launches GameActivity
 * through storageLauncher. onProceed and onFallback run the same switch, so the same screen opens
 * whichever one is called.
 */
package app.ads;

import android.content.Intent;

import com.ixlefen.merge.stickermixer.funny.MainActivity;
import com.ixlefen.merge.stickermixer.funny.ui.game.GameActivity;
import com.ixlefen.merge.stickermixer.funny.ui.merge.MergeActivity;
import com.facebook.appevents.NextActionCallback;

public final class NavigateClickListener extends NextActionCallback {
    public final MainActivity activity;
    /**
     * Only 0 is special; for example, 1, 5 or -1 all lead to GameActivity.
     */
    public final int destination;

    public NavigateClickListener(MainActivity mainActivity, int destination) {
        this.destination = destination;
        this.activity = mainActivity;
    }

    @Override
    public final void onProceed() {
        int target = this.destination;
        MainActivity mainActivity = this.activity;
        // Each case uses its own launcher, so any result for the screen is delivered to that
        // launcher's callback on the activity.
        switch (target) {
            case 0:
                mainActivity.galleryLauncher.launch(new Intent(mainActivity, MergeActivity.class));
                return;
            default:
                mainActivity.storageLauncher.launch(new Intent(mainActivity, GameActivity.class));
                return;
        }
    }

    @Override
    public final void onFallback() {
        int target = this.destination;
        MainActivity mainActivity = this.activity;
        // Same switch as onProceed; a change to one branch must be copied here to keep both
        // callbacks in step.
        switch (target) {
            case 0:
                mainActivity.galleryLauncher.launch(new Intent(mainActivity, MergeActivity.class));
                return;
            default:
                mainActivity.storageLauncher.launch(new Intent(mainActivity, GameActivity.class));
                return;
        }
    }
}
