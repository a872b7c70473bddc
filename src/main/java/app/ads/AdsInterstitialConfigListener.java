/*
 * Runs once the middle screen's remote config fetch completes and picks an interstitial network
 * from the "interstitial_home" value. Both AdMob values and any unknown value pass the activity's
 * already loaded adMobInterstitial to showInterstitial. "fb" instead creates and loads an Audience
 * Network interstitial, and AdsInterstitialListener shows it when it loads. The fetch outcome only
 * affects logging, because the value is read either way.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.AdsInMiddleActivity;
import com.evvito.securesafefolderlock.evnemex.R;

import app.ads.helpers.AppLog;

public class AdsInterstitialConfigListener implements OnCompleteListener<Boolean> {
    public final AdsInMiddleActivity activity;

    public AdsInterstitialConfigListener(AdsInMiddleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> configTask) {
        // A failed fetch only skips this log line; the config value below is read regardless.
        if (configTask.isSuccessful()) {
            boolean updated = configTask.getResult();
            AppLog.logBoolean("Config params updated: ", updated, "TAG");

        }

        String interstitial;
        interstitial = activity.remoteConfig.getString("interstitial_home");
        // For example, "admob_admanger" takes the same path as "admob"; only "fb" loads a fresh ad
        // here.
        if (interstitial.equals("admob")) {
            activity.showInterstitial(activity, activity.adMobInterstitial);

        } else if (interstitial.equals("admob_admanger")) {
            activity.showInterstitial(activity, activity.adMobInterstitial);

        } else if (interstitial.equals("fb")) {
            // The ad is kept on the activity because AdsInterstitialListener calls show on this
            // same field once loading finishes.
            activity.fbInterstitial = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_interstial_home));
            InterstitialAdListener listener = new AdsInterstitialListener(activity);
            activity.fbInterstitial.loadAd(
                    activity.fbInterstitial
                            .buildLoadAdConfig()
                            .withAdListener(listener)
                            .build());

        } else {
            activity.showInterstitial(activity, activity.adMobInterstitial);

        }
    }
}
