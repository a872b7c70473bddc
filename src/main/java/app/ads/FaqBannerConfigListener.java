/*
 * Handles the end of a remote-config fetch on the NewFaq screen by logging the update flag on
 * success and then picking a banner network from the "banner" key. Unlike the FAQ listener, it
 * reads no interstitial setting. AdMob banners start by posting a loader runnable to the AdMob
 * container, while the Facebook banner loads directly into its own container.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.NewFaq;

import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.AppLog;

public class FaqBannerConfigListener  implements OnCompleteListener<Boolean> {
    public final NewFaq newFaq;
    public FaqBannerConfigListener(NewFaq newFaq) {
        this.newFaq = newFaq;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // A failed fetch only skips this log; the banner choice below still runs.
        if (task.isSuccessful()){
            boolean updated = task.getResult();
            AppLog.logBoolean("Config params updated: ", updated, "TAG");
        }
        // banner network chosen by remote config
        final String banner = newFaq.remoteConfig.getString("banner");

        // "admob" posts NewFaqBannerLoader. Any value other than "admob" or "fb" posts
        // NewFaqBannerFallbackLoader. Each branch leaves exactly one container visible.
        if (banner.equals("admob")) {
            newFaq.admobBannerContainer.setVisibility(View.VISIBLE);
            newFaq.fbBannerContainer.setVisibility(View.GONE);
            newFaq.admobBannerContainer.post(new NewFaqBannerLoader(newFaq));
        } else if (banner.equals("fb")) {
            newFaq.admobBannerContainer.setVisibility(View.GONE);
            newFaq.fbBannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(newFaq, newFaq.fbBannerContainer);
        } else {
            newFaq.admobBannerContainer.setVisibility(View.VISIBLE);
            newFaq.fbBannerContainer.setVisibility(View.GONE);
            newFaq.admobBannerContainer.post(new NewFaqBannerFallbackLoader(newFaq));
        }
    }
}
