/*
 * Runnable posted for unmatched banner values. It performs the same AdLoader.loadBanner call as
 * ContactListAdmobBannerTask, loading the banner unit into admobBannerContainer.
 */
package app.contact.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.contact.ContactListActivity;

import app.ads.helpers.AdLoader;

public class ContactListDefaultBannerTask implements Runnable {

    public final ContactListActivity activity;

    public ContactListDefaultBannerTask(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.admobBannerContainer);
    }
}
