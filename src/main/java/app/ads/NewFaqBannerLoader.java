/*
 * run() fetches the banner unit id from the activity's resources and passes it with
 * admobBannerContainer to AdLoader.loadBanner, which replaces whatever that container held before.
 */
package app.ads;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.NewFaq;
import com.evvito.securesafefolderlock.evnemex.R;

/**
 * Runnable that loads a banner into the FAQ screen's ad container, with the unit id read from
 * resources when it runs.
 */
public class NewFaqBannerLoader implements Runnable {

    public final NewFaq faq;

    public NewFaqBannerLoader(NewFaq newFaq) {
        this.faq = newFaq;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(faq, faq.getResources().getString(R.string.banner), faq.admobBannerContainer);
    }
}
