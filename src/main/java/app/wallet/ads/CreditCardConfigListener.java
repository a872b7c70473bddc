/*
 * Completion callback for the credit card screen's remote config fetch. It maps the banner key to
 * one of four ways of showing a banner and keeps only the matching container visible. It then
 * records the interstitial key through AdConfigHelper and loads the matching interstitial, with
 * the AdMob unit as the default.
 */
package app.wallet.ads;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditCreditCardDetailActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

public class CreditCardConfigListener implements OnCompleteListener<Boolean> {

    public final AddEditCreditCardDetailActivity activity;

    public CreditCardConfigListener(AddEditCreditCardDetailActivity addEditCreditCardDetailActivity) {
        this.activity = addEditCreditCardDetailActivity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // Success only affects logging. Ad selection always follows, reading remoteConfig values
        // that may be stale or defaults if the fetch failed.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }
        String banner = activity.remoteConfig.getString("banner");
        // Exact, case-sensitive match. For example, "admob" selects CreditCardBannerLoader and
        // "Admob" falls to the default branch.
        if (banner.equals("admob")) {
            activity.bannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            activity.bannerContainer.post(new CreditCardBannerLoader(activity));
        } else if (banner.equals("admob_admanger")) {
            activity.bannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // The admob_admanger value uses its own loader class but the same bannerContainer.
            activity.bannerContainer.post(new CreditCardAdManagerBannerLoader(activity));
        } else if (banner.equals("fb")) {
            activity.bannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.VISIBLE);
            // This is the one branch where bannerContainer is hidden. The Facebook banner fills
            // fbBannerContainer directly, with no post.
            FacebookAdHelper.loadBanner(activity, activity.fbBannerContainer);
        } else {
            // Unknown or unset values fall back to the AdMob banner through
            // CreditCardFallbackBannerLoader.
            activity.bannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            activity.bannerContainer.post(new CreditCardFallbackBannerLoader(activity));
        }

        String interstitial = activity.remoteConfig.getString("interstitial");
        // The key is stored before the branches below, whatever its value.
        AdConfigHelper.setInterstitialType(activity, interstitial);

        if (interstitial.equals("admob")) {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        } else if (interstitial.equals("admob_admanger")) {
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        } else if (interstitial.equals("fb")) {
            // fbInterstitialAd is reassigned to the object returned by createInterstitial before
            // that object is loaded.
            activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitialAd);
            FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitialAd);
        } else {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        }

    }
}
