/*
 * Runnable posted for the "admob_banner" square ad value. It loads the banner_300X250 unit into
 * admobBannerContainer through AdLoader.loadMediumRectangleBanner, reading the resource when it
 * runs.
 */
package app.contact.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.contact.AddEditContactDetailsActivity;

import app.ads.helpers.AdLoader;

public class AddEditContactBanner300AdmobTask implements Runnable{

    public final AddEditContactDetailsActivity activity;

    public AddEditContactBanner300AdmobTask(AddEditContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadMediumRectangleBanner(this.activity, this.activity.getResources().getString(R.string.banner_300X250), this.activity.admobBannerContainer);
    }
}
