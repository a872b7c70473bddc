/*
 * Click handler that dismisses the dialog passed to its constructor whenever the view it is
 * attached to is tapped.
 */
package app.evnemex.views.player;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.photoVallet.moviePlayerHelper.MoviePlayerActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(MoviePlayerActivity moviePlayerActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
