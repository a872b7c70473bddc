/*
 * Runnable posted for unmatched square ad values. Its load is identical to
 * AddEditContactBanner300AdmobTask's: the banner_300X250 unit through loadMediumRectangleBanner
 * into admobBannerContainer.
 */
package app.contact.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.contact.AddEditContactDetailsActivity;

import app.ads.helpers.AdLoader;

public class AddEditContactBanner300DefaultTask implements Runnable {

    public final AddEditContactDetailsActivity activity;

    public AddEditContactBanner300DefaultTask(AddEditContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadMediumRectangleBanner(this.activity, this.activity.getResources().getString(R.string.banner_300X250), this.activity.admobBannerContainer);
    }
}
