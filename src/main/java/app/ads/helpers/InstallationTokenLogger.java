/*
 * Completion listener for a Firebase installation auth token request. It writes one debug line
 * when the task succeeds with a non-null result, and one error line otherwise.
 */
package app.ads.helpers;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public final class InstallationTokenLogger implements OnCompleteListener<InstallationTokenResult> {

    @Override
    public void onComplete(Task<InstallationTokenResult> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            // The token itself is a credential and is not written to the log.
            Log.d("Installations", "Installation auth token retrieved");
        } else {
            // Reached when the task failed, and also when it succeeded but returned a null result.
            Log.e("Installations", "Unable to get Installation auth token");
        }
    }
}
