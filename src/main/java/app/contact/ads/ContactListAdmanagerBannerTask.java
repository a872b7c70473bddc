/*
 * Runnable posted for the "admob_admanger" banner value. It loads the banner_admanger unit into
 * the contact list's admobBannerContainer with AdLoader.loadBanner, reading the resource when it
 * runs.
 */
package app.contact.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.contact.ContactListActivity;

import app.ads.helpers.AdLoader;

public class ContactListAdmanagerBannerTask implements Runnable {

    public final ContactListActivity activity;

    public ContactListAdmanagerBannerTask(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner_admanger), this.activity.admobBannerContainer);
    }
}
