/*
 * Runnable posted for the "admob" banner value on the cloud backup screen. It loads the banner
 * string resource's unit into the activity's admobBannerContainer through AdLoader.loadBanner.
 */
package app.cloudbackup.ui;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.cloudBackUp.CloudBackupActivity;

import app.ads.helpers.AdLoader;

public class CloudBackupAdmobBannerTask implements Runnable {
    public final CloudBackupActivity activity;

    public CloudBackupAdmobBannerTask(CloudBackupActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(this.activity, activity.getResources().getString(R.string.banner), activity.admobBannerContainer);
    }
}
