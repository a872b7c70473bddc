/*
 * Configures the shared wallet editor for GeneralPurpose records in the ADMOB_BANNER slot, with
 * four fields: title, user name, password and note. Only title has an error message. The class
 * supplies just the remote-config listener and the delete dialog's OK and cancel listeners, and
 * keeps no typed copies of dao or record.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.View;
import app.wallet.ads.AddEditGeneralPurposeConfigListener;
import app.wallet.ads.AddEditGeneralPurposeDeleteListener;
import app.wallet.ads.AddEditGeneralPurposeDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.GeneralPurpose;
import com.google.android.gms.tasks.OnCompleteListener;

/** Adds or edits one GeneralPurpose record. */
public class AddEditGeneralPurposeDetailActivity extends WalletEditorActivity<GeneralPurpose> {
    public AddEditGeneralPurposeDetailActivity() {
        // Each array has four entries, one per field, in the same order.
        super(GeneralPurpose.class, "general_purpose", R.string.title_general_purpose, ADMOB_BANNER,
                new int[]{R.string.hint_title, R.string.hint_user_name, R.string.hint_password, R.string.hint_note},
                new int[]{R.string.err_msg_title, 0, 0, 0});
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        return new AddEditGeneralPurposeConfigListener(this);
    }

    @Override
    public View.OnClickListener deleteOkListener() {
        return new AddEditGeneralPurposeDeleteListener(this);
    }

    @Override
    public View.OnClickListener deleteCancelListener() {
        return new AddEditGeneralPurposeDismissListener(this);
    }
}
