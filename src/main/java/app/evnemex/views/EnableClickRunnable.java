/*
 * Runnable that makes the action view of the ProgressTask's activity respond to clicks again,
 * undoing what DisableClickRunnable set.
 */
package app.evnemex.views;

import com.evvito.securesafefolderlock.evnemex.photoVallet.LoadImagesFromUrlActivity;

public class EnableClickRunnable implements Runnable {
    public final LoadImagesFromUrlActivity.ProgressTask owner;

    public EnableClickRunnable(LoadImagesFromUrlActivity.ProgressTask progressTask) {
        this.owner = progressTask;
    }

    public void run() {
        this.owner.activity.actionView.setClickable(true);
    }
}
