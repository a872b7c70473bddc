package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.NewFaq;
import com.evvito.securesafefolderlock.evnemex.R;

/**
 * Runnable that loads a banner into the FAQ screen's ad container, with the unit id read from
 * resources when it runs.
 */
public class NewFaqBannerTask implements Runnable {

    public final NewFaq faq;

    public NewFaqBannerTask(NewFaq newFaq) {
        this.faq = newFaq;
    }

    @Override
    public void run() {
        AppCompatActivity newFaq = this.faq;
        AdLoader.loadBanner(newFaq, newFaq.getResources().getString(R.string.banner), this.faq.admobBannerContainer);
    }
}
