/*
 * Click handler that closes the given dialog; the MainActivity passed to the constructor is not
 * kept.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.MainActivity;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;


    public DialogDismissListener(MainActivity mainActivity, Dialog dialog) {

        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();
    }
}
