/*
 * Runs when the remote-config fetch task completes and picks which home interstitial to load for
 * AuthByFingerPrint. The interstitial_home string selects the network. A value of fb creates and
 * loads an Audience Network interstitial, and admob or any other value loads the Ad Manager unit,
 * whose result arrives in InterstitialLoadCallback.
 */
package app.ads.callbacks;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import app.ads.helpers.FacebookAdHelper;

public class HomeInterstitialConfigListener implements OnCompleteListener<Boolean> {

    private final AuthByFingerPrint activity;

    public HomeInterstitialConfigListener(AuthByFingerPrint activity){
        this.activity = activity;
    }
    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // A failed fetch only skips this log line. The config read below still runs with whatever
        // values remoteConfig already holds.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }

        String interstitialType = activity.remoteConfig.getString("interstitial_home");
        if(interstitialType.equals("admob")){
            AdManagerInterstitialAd.load(activity, activity.getResources().getString(R.string.interstitial_Home), new AdManagerAdRequest.Builder().build(),
                    new InterstitialLoadCallback(activity));
        } else if(interstitialType.equals("fb")){
            // The created ad is stored on the activity first, so the activity keeps a reference to
            // the same instance that loadInterstitial loads.
            activity.facebookInterstitial = activity.loadFacebookInterstitial(activity);
            FacebookAdHelper.loadInterstitial(activity, activity.facebookInterstitial);
        } else{
            AdManagerInterstitialAd.load(activity, activity.getResources().getString(R.string.interstitial_Home), new AdManagerAdRequest.Builder().build(),
                    new InterstitialLoadCallback(activity));
        }
    }
}
