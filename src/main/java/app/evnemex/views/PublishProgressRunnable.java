/*
 * Runnable that reports progress 100 for its ProgressTask by passing the task and a one-element
 * Integer array to the static updateProgress helper.
 */
package app.evnemex.views;

import com.evvito.securesafefolderlock.evnemex.photoVallet.LoadImagesFromUrlActivity;

public class PublishProgressRunnable implements Runnable {
    public final LoadImagesFromUrlActivity.ProgressTask owner;

    public PublishProgressRunnable(LoadImagesFromUrlActivity.ProgressTask progressTask) {
        this.owner = progressTask;
    }

    public void run() {
        LoadImagesFromUrlActivity.ProgressTask.updateProgress(this.owner, new Integer[]{100});
    }
}
