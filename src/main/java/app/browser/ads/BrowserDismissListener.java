/*
 * Click listener that dismisses activity.dialog. The field is read at click time, so it closes
 * whichever dialog the field holds then.
 */
package app.browser.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.browser.BrowserActivity;

public class BrowserDismissListener implements View.OnClickListener {
    public final BrowserActivity activity;

    public BrowserDismissListener(BrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
