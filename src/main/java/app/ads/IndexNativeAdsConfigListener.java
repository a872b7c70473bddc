/*
 * Runs when the index screen's remote-config fetch completes and fills five native ad slots
 * according to the "native_splash" key. The AdMob-style branches hide the five Facebook cards and
 * show the AdMob cards. They then chain AppLog.loadNativeAndGetString through the first four
 * frames, feeding each returned string into the next call. The fifth frame is loaded by
 * AdLoader.loadNativeAd. The "fb" branch reverses the visibility and starts five Facebook native
 * loads, one per container. All views touched here belong to the activity and must already be
 * bound.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.IndexActivity;
import com.evvito.securesafefolderlock.evnemex.R;

import app.ads.helpers.AdLoader;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.AppLog;

public class IndexNativeAdsConfigListener implements OnCompleteListener<Boolean> {
    public final IndexActivity indexActivity;
    public IndexNativeAdsConfigListener(IndexActivity indexActivity) {
        this.indexActivity = indexActivity;
    }
    @Override
    public void onComplete(Task<Boolean> task) {
        // A failed fetch only skips the log; slot setup below still runs with whatever remote
        // config returns.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            AppLog.logBoolean("Config params updated: ", updated, "TAG");

        }
        // native ad network chosen by remote config

        final String nativeAdFlag = indexActivity.remoteConfig.getString("native_splash");
        // Logs the raw flag, so the branch taken can be checked in logcat.
        Log.d("HOME SQUARE NATIVE==", "displayWelcomeMessage: "+nativeAdFlag);
        // Exact, case-sensitive matches: "admob", "admob_admanger" and "fb" each have a branch,
        // and any other value takes the final branch, which behaves like "admob".
        if (nativeAdFlag.equals("admob")) {
            indexActivity.fbNativeCard.setVisibility(View.GONE);
            indexActivity.fbNativeCard1.setVisibility(View.GONE);
            indexActivity.fbNativeCard2.setVisibility(View.GONE);
            indexActivity.fbNativeCard3.setVisibility(View.GONE);
            indexActivity.fbNativeCard4.setVisibility(View.GONE);
            // The AdMob cards toggled are admobNativeCard, 1, 2, 3 and 5, and every branch toggles
            // this same set.
            indexActivity.admobNativeCard.setVisibility(View.VISIBLE);
            indexActivity.admobNativeCard1.setVisibility(View.VISIBLE);
            indexActivity.admobNativeCard2.setVisibility(View.VISIBLE);
            indexActivity.admobNativeCard3.setVisibility(View.VISIBLE);
            indexActivity.admobNativeCard5.setVisibility(View.VISIBLE);

            // each call loads one native ad and returns the ad unit for the next frame
            String ad1=indexActivity.getResources().getString(R.string.native_Splash);
            // Order matters because each call receives the string returned for the previous frame:
            // commonFrame uses ad1, commonFrame1 uses ad2, and so on up to commonFrame3. The
            // resource id R.string.native_Splash is passed to every call.
            String ad2=AppLog.loadNativeAndGetString(indexActivity,ad1,indexActivity.commonFrame,R.string.native_Splash);
            String ad3=AppLog.loadNativeAndGetString(indexActivity,ad2,indexActivity.commonFrame1,R.string.native_Splash);
            String ad4=AppLog.loadNativeAndGetString(indexActivity,ad3,indexActivity.commonFrame2,R.string.native_Splash);
            String ad5=AppLog.loadNativeAndGetString(indexActivity,ad4,indexActivity.commonFrame3,R.string.native_Splash);
            // The fifth frame, commonFrame4, is loaded directly with ad5 and returns nothing
            // further, which ends the chain.
            AdLoader.loadNativeAd(indexActivity,ad5,indexActivity.commonFrame4);

        } else if (nativeAdFlag.equals("admob_admanger")) {
            indexActivity.fbNativeCard.setVisibility(View.GONE);
            indexActivity.fbNativeCard1.setVisibility(View.GONE);
            indexActivity.fbNativeCard2.setVisibility(View.GONE);
            indexActivity.fbNativeCard3.setVisibility(View.GONE);
            indexActivity.fbNativeCard4.setVisibility(View.GONE);
            indexActivity.admobNativeCard.setVisibility(View.VISIBLE);
            indexActivity.admobNativeCard1.setVisibility(View.VISIBLE);
            indexActivity.admobNativeCard2.setVisibility(View.VISIBLE);
            indexActivity.admobNativeCard3.setVisibility(View.VISIBLE);
            indexActivity.admobNativeCard5.setVisibility(View.VISIBLE);

            String ad1=indexActivity.getResources().getString(R.string.native_Splash_admanger);
            String ad2=AppLog.loadNativeAndGetString(indexActivity,ad1,indexActivity.commonFrame,R.string.native_Splash_admanger);
            String ad3=AppLog.loadNativeAndGetString(indexActivity,ad2,indexActivity.commonFrame1,R.string.native_Splash_admanger);
            String ad4=AppLog.loadNativeAndGetString(indexActivity,ad3,indexActivity.commonFrame2,R.string.native_Splash_admanger);
            String ad5=AppLog.loadNativeAndGetString(indexActivity,ad4,indexActivity.commonFrame3,R.string.native_Splash_admanger);
            AdLoader.loadNativeAd(indexActivity,ad5,indexActivity.commonFrame4);
        } else if (nativeAdFlag.equals("fb")) {
            // The Facebook cards are made visible and the AdMob cards hidden, the reverse of every
            // other branch.
            indexActivity.fbNativeCard.setVisibility(View.VISIBLE);
            indexActivity.fbNativeCard1.setVisibility(View.VISIBLE);
            indexActivity.fbNativeCard2.setVisibility(View.VISIBLE);
            indexActivity.fbNativeCard3.setVisibility(View.VISIBLE);
            indexActivity.fbNativeCard4.setVisibility(View.VISIBLE);
            indexActivity.admobNativeCard.setVisibility(View.GONE);
            indexActivity.admobNativeCard1.setVisibility(View.GONE);
            indexActivity.admobNativeCard2.setVisibility(View.GONE);
            indexActivity.admobNativeCard3.setVisibility(View.GONE);
            indexActivity.admobNativeCard5.setVisibility(View.GONE);
            // Five independent loads, one per container; unlike the AdMob chain, no value passes
            // from one load to the next.
            FacebookAdHelper.loadNativeAd(indexActivity,indexActivity.nativeAdContainer);
            FacebookAdHelper.loadNativeAd(indexActivity,indexActivity.nativeAdContainer1);
            FacebookAdHelper.loadNativeAd(indexActivity,indexActivity.nativeAdContainer2);
            FacebookAdHelper.loadNativeAd(indexActivity,indexActivity.nativeAdContainer3);
            FacebookAdHelper.loadNativeAd(indexActivity,indexActivity.nativeAdContainer4);
        } else {
            // Fallback for unrecognised values, identical step for step to the "admob" branch.
            indexActivity.fbNativeCard.setVisibility(View.GONE);
            indexActivity.fbNativeCard1.setVisibility(View.GONE);
            indexActivity.fbNativeCard2.setVisibility(View.GONE);
            indexActivity.fbNativeCard3.setVisibility(View.GONE);
            indexActivity.fbNativeCard4.setVisibility(View.GONE);
            indexActivity.admobNativeCard.setVisibility(View.VISIBLE);
            indexActivity.admobNativeCard1.setVisibility(View.VISIBLE);
            indexActivity.admobNativeCard2.setVisibility(View.VISIBLE);
            indexActivity.admobNativeCard3.setVisibility(View.VISIBLE);
            indexActivity.admobNativeCard5.setVisibility(View.VISIBLE);
            String ad1=indexActivity.getResources().getString(R.string.native_Splash);
            String ad2=AppLog.loadNativeAndGetString(indexActivity,ad1,indexActivity.commonFrame,R.string.native_Splash);

            String ad3=AppLog.loadNativeAndGetString(indexActivity,ad2,indexActivity.commonFrame1,R.string.native_Splash);
            String ad4=AppLog.loadNativeAndGetString(indexActivity,ad3,indexActivity.commonFrame2,R.string.native_Splash);
            String ad5=AppLog.loadNativeAndGetString(indexActivity,ad4,indexActivity.commonFrame3,R.string.native_Splash);
            AdLoader.loadNativeAd(indexActivity,ad5,indexActivity.commonFrame4);
        }
    }
}
