/*
 * Opens a fixed website address through FacebookAdHelper.openUrl whenever the bound view on the
 * settings screen is tapped. The tapped view itself is ignored.
 */
package app.ads.callbacks;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.settings.SettingNextActivity;
import app.ads.helpers.FacebookAdHelper;

public class OpenWebsiteClickListener implements View.OnClickListener {
    public final SettingNextActivity activity;
    public OpenWebsiteClickListener(SettingNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FacebookAdHelper.openUrl(activity, "https://vault-info.example");
    }
}
