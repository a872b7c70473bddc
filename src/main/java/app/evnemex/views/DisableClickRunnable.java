/*
 * Runnable that stops the action view of the ProgressTask's activity from responding to clicks
 * when it runs; EnableClickRunnable does the reverse.
 */
package app.evnemex.views;

import com.evvito.securesafefolderlock.evnemex.photoVallet.LoadImagesFromUrlActivity;

public class DisableClickRunnable implements Runnable {
    public final LoadImagesFromUrlActivity.ProgressTask owner;

    public DisableClickRunnable(LoadImagesFromUrlActivity.ProgressTask progressTask) {
        this.owner = progressTask;
    }

    public void run() {
        this.owner.activity.actionView.setClickable(false);
    }
}
