/*
 * Runnable posted for banner values other than "admob" and "fb". It runs the same
 * AdLoader.loadBanner call as CloudBackupAdmobBannerTask, with the banner resource and
 * admobBannerContainer.
 */
package app.cloudbackup.ui;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.cloudBackUp.CloudBackupActivity;

import app.ads.helpers.AdLoader;

public class CloudBackupDefaultBannerTask implements Runnable {
    public final CloudBackupActivity activity;

    public CloudBackupDefaultBannerTask(CloudBackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity, activity.getResources().getString(R.string.banner), activity.admobBannerContainer);
    }
}
