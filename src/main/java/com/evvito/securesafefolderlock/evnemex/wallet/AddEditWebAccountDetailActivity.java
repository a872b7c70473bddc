/*
 * Configures the shared wallet editor for WebAccount records in the BANNER_CONTAINER slot, with
 * four fields: website, user name, password and note. Website, user name and password have error
 * messages, and note carries 0. It adds only the remote-config listener and the delete dialog's OK
 * and cancel listeners, with no attach override.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.View;
import app.wallet.ads.WebAccountConfigListener;
import app.wallet.ads.WebAccountDeleteClickListener;
import app.wallet.ads.AddEditWebAccountDialogDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.WebAccount;
import com.google.android.gms.tasks.OnCompleteListener;

/** Adds or edits one WebAccount record. */
public class AddEditWebAccountDetailActivity extends WalletEditorActivity<WebAccount> {
    public AddEditWebAccountDetailActivity() {
        super(WebAccount.class, "web_account", R.string.title_web_account, BANNER_CONTAINER,
                new int[]{R.string.hint_website, R.string.hint_user_name, R.string.hint_password, R.string.hint_note},
                new int[]{R.string.err_msg_url, R.string.err_msg_user_name, R.string.err_msg_password, 0});
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        return new WebAccountConfigListener(this);
    }

    @Override
    public View.OnClickListener deleteOkListener() {
        // The OK listener is given only this activity, so anything it acts on must be reached
        // through the activity.
        return new WebAccountDeleteClickListener(this);
    }

    @Override
    public View.OnClickListener deleteCancelListener() {
        return new AddEditWebAccountDialogDismissListener(this);
    }
}
