/*
 * Runs when the in-app review flow completes. It checks the task stored at construction, which
 * ReviewRequestListener sets to the review-info request, and clears MainActivity.reviewInfo if
 * that task did not succeed.
 */
package app.ads;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.MainActivity;

public final class ReviewResultListener implements OnCompleteListener {

    public final Task task;

    public ReviewResultListener(Task task) {
        this.task = task;
    }

    @Override
    public final void onComplete(Task task) {
        if (!this.task.isSuccessful()) {
            MainActivity.reviewInfo = null;
        }
    }
}
