/*
 * On click, closes the splash screen's update dialog and then fetches and activates remote config.
 * SplashInterstitialConfigListener receives the result; it is registered with the activity, so it
 * is tied to that activity's lifecycle.
 */
package app.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.SplashActivity;

public class SplashConfigClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashConfigClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateDialog.dismiss();
        activity.remoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, new SplashInterstitialConfigListener(activity));
    }
}
