/*
 * Click handler for a rate-app button. It opens the app's store listing through a market: URI,
 * falls back to the web store page when no activity can handle that URI, and then dismisses the
 * dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.IndexActivity;

public class IndexRateAppListener implements View.OnClickListener {
    public final IndexActivity indexActivity;
    public final Dialog dialog;
    public IndexRateAppListener(IndexActivity indexActivity, Dialog dialog) {
        this.indexActivity = indexActivity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {

        Uri uri = Uri.parse("market://details?id=" + indexActivity.getApplication().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack once the user leaves it, and
        // MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            indexActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            indexActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + indexActivity.getApplication().getPackageName())));
        }
        // Dismissal happens after whichever launch succeeded, so the dialog stays open while the
        // store is being started.
        dialog.dismiss();
    }
}
