/*
 * Runnable posted for the "admob" banner value on the contact list. It loads the banner string
 * resource's unit into admobBannerContainer through AdLoader.loadBanner.
 */
package app.contact.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.contact.ContactListActivity;

import app.ads.helpers.AdLoader;

public class ContactListAdmobBannerTask implements Runnable {

    public final ContactListActivity activity;

    public ContactListAdmobBannerTask(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.admobBannerContainer);
    }
}
