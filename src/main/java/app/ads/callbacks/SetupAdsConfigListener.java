/*
 * Runs on the security-question setup screen once the remote-config fetch completes. It stores the
 * interstitial type string through AdConfigHelper and loads no ad.
 */
package app.ads.callbacks;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.settings.SetupSecurityQuestionActivity;

import app.ads.helpers.AdConfigHelper;

public class SetupAdsConfigListener implements OnCompleteListener<Boolean> {

    private final SetupSecurityQuestionActivity activity;

    public SetupAdsConfigListener(SetupSecurityQuestionActivity activity){
        this.activity = activity;
    }
    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }
        // This runs even when the fetch failed, so it saves whatever value remoteConfig currently
        // holds for interstitial.
        AdConfigHelper.setInterstitialType(activity, activity.remoteConfig.getString("interstitial"));
    }
}
