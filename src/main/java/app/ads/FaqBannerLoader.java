/*
 * Runnable that is posted when remote config picks "admob". When run, it loads the banner unit
 * from resources into the FAQ screen's AdMob container, exactly as the fallback loader does.
 */
package app.ads;

import com.evvito.securesafefolderlock.evnemex.FAQActivity;
import com.evvito.securesafefolderlock.evnemex.R;

import app.ads.helpers.AdLoader;

public class FaqBannerLoader implements Runnable {
    public final FAQActivity faqActivity;
    public FaqBannerLoader(FAQActivity faqActivity) {
        this.faqActivity = faqActivity;
    }
    @Override
    public void run(){
        AdLoader.loadBanner(faqActivity,faqActivity.getResources().getString(R.string.banner),faqActivity.admobBannerContainer);
    }
}
