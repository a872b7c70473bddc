/*
 * Click handler that shows the main screen's rewarded ad, or a toast when none is loaded. Before
 * showing, it attaches a content callback. When the ad is shown, the callback clears rewardedAd.
 * On dismissal it closes the alert dialog, clears the ad, opens SocialMediaActivity with request
 * code 202 if MainActivity.isPending is set, and requests a new rewarded ad. On a show failure it
 * only requests a new ad. Earning a reward closes the dialog and sets the static isPending flag,
 * which the dismissal handler reads.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.evvito.securesafefolderlock.evnemex.MainActivity;
import com.evvito.securesafefolderlock.evnemex.socialMedia.SocialMediaActivity;

public class MainRewardedVideoClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public MainRewardedVideoClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // The field is null when no ad has loaded or after the callbacks below have cleared it
        // following a show.
        if (mainActivity.rewardedAd == null) {
            Toast.makeText(mainActivity, "Video ads are not available", Toast.LENGTH_SHORT).show();
            return;
        }

        // The callback is attached before show(), so it receives the shown, dismissed and failed
        // events for this ad.
        mainActivity.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when the rewarded ad is displayed.
                super.onAdShowedFullScreenContent();
                mainActivity.rewardedAd = null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when the rewarded ad is closed.
                super.onAdDismissedFullScreenContent();
                if (!mainActivity.isFinishing()) {
                    if (mainActivity.alertDialog != null) {
                        mainActivity.alertDialog.dismiss();
                    }
                }
                mainActivity.rewardedAd = null;

                // isPending is static, so it is read from the class rather than from this activity
                // instance.
                if (MainActivity.isPending) {
                    Intent intent = new Intent(mainActivity, SocialMediaActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    // Request code 202 identifies this launch when its result comes back to the
                    // activity.
                    mainActivity.startActivityForResult(intent, 202);
                }
                // A new rewarded ad is requested after every dismissal, whether or not a reward
                // was earned.
                mainActivity.loadRewardedAd();

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // Called when the rewarded ad fails to show.
                mainActivity.loadRewardedAd();
            }
        });
        mainActivity.rewardedAd.show(mainActivity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Handle the reward.
                Log.e("TAGREWARD", "The user earned the reward.");
                if (!mainActivity.isFinishing()) {
                    if (mainActivity.alertDialog != null) {
                        mainActivity.alertDialog.dismiss();
                    }
                }
                // The reward is only flagged here; navigation waits until the ad is dismissed,
                // where the flag is read.
                MainActivity.isPending = true;
            }
        });
    }
}
