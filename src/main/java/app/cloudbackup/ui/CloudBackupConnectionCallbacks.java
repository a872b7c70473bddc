/*
 * Connection callbacks for the GoogleApiClient held by a CloudBackupConnectionHelper. On connect
 * they only log whether the client reports itself connected, and a suspension is ignored.
 */
package app.cloudbackup.ui;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class CloudBackupConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    public final CloudBackupConnectionHelper helper;
    public CloudBackupConnectionCallbacks(CloudBackupConnectionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The client is read from the helper at callback time. When it is null, nothing is logged.
        if(this.helper.client != null) {
            if (this.helper.client.isConnected()) {
                Log.i("TAG", "onConnected:true ");
            } else {
                Log.i("TAG", "onConnected:false ");
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }
}
