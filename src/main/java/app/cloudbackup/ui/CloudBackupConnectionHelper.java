/*
 * Handles a failed GoogleApiClient connection for cloud backup. It logs the result, and when a
 * resolution exists and the activity in activityRef is still reachable, it starts that resolution.
 * If the resolution intent cannot be sent, it shows the Play services error dialog instead.
 */
package app.cloudbackup.ui;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import app.contracts.DriveConnector;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;

import java.lang.ref.WeakReference;

public class CloudBackupConnectionHelper implements DriveConnector, GoogleApiClient.OnConnectionFailedListener {

    /**
     * The weak reference does not keep the activity alive. When it is unset or cleared, failures
     * are only logged.
     */
    public WeakReference<Activity> activityRef;
    public GoogleApiClient client;

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i("Connection Failed","GoogleApiClient connection failed: " + connectionResult.toString());
        if(!connectionResult.hasResolution() || activityRef == null || activityRef.get() == null) {
            Log.d("error","cannot resolve connection issue");
            return;
        }
        Activity activity = activityRef.get();
        try {
            // Request code 1 is the code the activity's onActivityResult receives with the
            // resolution's outcome.
            connectionResult.startResolutionForResult(activity,1);
        } catch (IntentSender.SendIntentException ex) {
            ex.printStackTrace();
            GoogleApiAvailability.getInstance().getErrorDialog(activity, connectionResult.getErrorCode(), 0).show();
        }
    }
}
