/*
 * Configures the shared wallet editor for Passport records in the BANNER_LAYOUT slot, with seven
 * fields from passport number to note. Passport number and full name have error messages;
 * nationality, the two dates, issue place and note carry 0. Apart from its three listener
 * factories it adds nothing, and it has no attach override.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.View;
import app.wallet.ads.AddEditPassportConfigListener;
import app.wallet.ads.PassportDeleteListener;
import app.wallet.ads.PassportDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.Passport;
import com.google.android.gms.tasks.OnCompleteListener;

/** Adds or edits one Passport record. */
public class AddEditPassportDetailActivity extends WalletEditorActivity<Passport> {
    public AddEditPassportDetailActivity() {
        super(Passport.class, "passport", R.string.title_passport, BANNER_LAYOUT,
                new int[]{R.string.hint_passport_number, R.string.hint_full_name, R.string.hint_nationality, R.string.hint_issue_date, R.string.hint_expiry_date, R.string.hint_issue_place, R.string.hint_note},
                new int[]{R.string.err_msg_number, R.string.err_msg_name, 0, 0, 0, 0, 0});
    }

    /**
     * Each call creates a new listener for this activity.
     */
    @Override
    public OnCompleteListener<Boolean> adsListener() {
        return new AddEditPassportConfigListener(this);
    }

    @Override
    public View.OnClickListener deleteOkListener() {
        return new PassportDeleteListener(this);
    }

    @Override
    public View.OnClickListener deleteCancelListener() {
        return new PassportDismissListener(this);
    }
}
