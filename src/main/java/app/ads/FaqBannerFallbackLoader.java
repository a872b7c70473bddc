/*
 * Runnable that the FAQ config listener posts to the AdMob banner container when "banner" is
 * neither "admob" nor "fb". When run, it loads the standard banner unit into that container.
 */
package app.ads;

import com.evvito.securesafefolderlock.evnemex.FAQActivity;
import com.evvito.securesafefolderlock.evnemex.R;

import app.ads.helpers.AdLoader;

public class FaqBannerFallbackLoader implements Runnable {
    public final FAQActivity faqActivity;
    public FaqBannerFallbackLoader(FAQActivity faqActivity) {
        this.faqActivity = faqActivity;
    }
    @Override
    public void run(){
        AdLoader.loadBanner(faqActivity,faqActivity.getResources().getString(R.string.banner),faqActivity.admobBannerContainer);
    }
}
