/*
 * Runnable posted for the "admob_banner_admanger" square ad value. It loads the
 * banner_300X250_admanger unit into admobBannerContainer through AdLoader.loadAdManagerBanner,
 * unlike the browser and contact list Ad Manager tasks, which call loadBanner.
 */
package app.contact.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.contact.AddEditContactDetailsActivity;

import app.ads.helpers.AdLoader;

public class AddEditContactBanner300AdmanagerTask implements  Runnable{

    public final AddEditContactDetailsActivity activity;

    public AddEditContactBanner300AdmanagerTask(AddEditContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadAdManagerBanner(this.activity, this.activity.getResources().getString(R.string.banner_300X250_admanger), this.activity.admobBannerContainer);
    }
}
