/*
 * Once the splash screen's config fetch completes, picks the interstitial shown during app loading
 * from the "interstitial_app_loading" value. "admob" and any unknown value defer to
 * SplashActivity.loadAdmobInterstitial. "admob_admanger" loads an Ad Manager interstitial whose
 * result goes to SplashAdLoadCallback. "fb" creates an Audience Network interstitial that
 * SplashInterstitialListener shows on load, moving on through openNextActivity after an error or a
 * dismissal.
 */
package app.ads;

import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.SplashActivity;

import app.ads.helpers.FacebookAdHelper;

import app.ads.helpers.AppLog;

public class SplashInterstitialConfigListener implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;

    public SplashInterstitialConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> configTask) {
        // Success only adds a log line; the config value is read below either way.
        if (configTask.isSuccessful()) {
            boolean updated = configTask.getResult();
            AppLog.logBoolean("Config params updated: ", updated, "TAG");

        }

        String interstitial;
        interstitial = activity.remoteConfig.getString("interstitial_app_loading");
        Log.e("Heeeloo", "YYYYY" + interstitial);

        if (interstitial.equals("admob")) {
            activity.loadAdmobInterstitial();

        } else if (interstitial.equals("admob_admanger")) {
            String deviceId = FacebookAdHelper.hashDeviceId(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();

            Bundle extras = new Bundle();
            extras.putInt("rdp", 1);
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

            // The ad unit comes from the interstitial_Home resource, and SplashAdLoadCallback
            // receives the loaded ad or the error.
            AdManagerInterstitialAd.load(activity, activity.getResources().getString(R.string.interstitial_Home), adRequest, new SplashAdLoadCallback(activity));
        } else if (interstitial.equals("fb")) {

            // Stored on the activity because SplashInterstitialListener calls show on this field
            // when loading finishes.
            activity.fbInterstitialAd = new InterstitialAd(
                    activity,                                   // context
                    activity.getResources().getString(R.string.fb_interstial_home)                                   // placement_id
            );
            InterstitialAdListener listener = new SplashInterstitialListener(activity);
            activity.fbInterstitialAd.loadAd(
                    activity.fbInterstitialAd
                            .buildLoadAdConfig()
                            .withAdListener(listener)
                            .build());

        }else {
            // Any other value, for example "fb_banner", takes the same path as "admob".
            activity.loadAdmobInterstitial();

        }
    }
}
