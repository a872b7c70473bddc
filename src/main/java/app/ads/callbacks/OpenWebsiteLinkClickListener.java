/*
 * On a tap, hands the same fixed website address to FacebookAdHelper.openUrl, with the settings
 * activity as context. Which view was tapped does not matter.
 */
package app.ads.callbacks;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.settings.SettingNextActivity;
import app.ads.helpers.FacebookAdHelper;

public class OpenWebsiteLinkClickListener implements View.OnClickListener {
    public final SettingNextActivity activity;
    public OpenWebsiteLinkClickListener(SettingNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FacebookAdHelper.openUrl(activity, "https://vault-info.example");
    }
}
