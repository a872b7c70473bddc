/*
 * Handles the result of a request for review info. On success it stores the ReviewInfo in
 * MainActivity and launches the in-app review flow with it, passing the original request task to a
 * ReviewResultListener. A failed request does nothing.
 */
package app.ads;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.MainActivity;

public final class ReviewRequestListener implements OnCompleteListener {

    public final Activity activity;
    public final Task reviewTask;

    public ReviewRequestListener(Activity activity, Task reviewTask) {
        this.activity = activity;
        this.reviewTask = reviewTask;
    }

    @Override
    public final void onComplete(Task task) {

        if (task.isSuccessful()) {
            MainActivity.reviewInfo = (ReviewInfo) task.getResult();
            MainActivity.reviewManager.launchReviewFlow(activity, MainActivity.reviewInfo).addOnCompleteListener(new ReviewResultListener(reviewTask));
        }
    }
}
