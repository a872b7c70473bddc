/*
 * Configures the shared wallet editor for IdCard records in the ADMOB_BANNER slot, with six
 * fields: ID name, holder name, ID number, issue date, expiry date and note. The first three have
 * error messages; the dates and note carry 0. Besides the three listener factories, it keeps a
 * typed copy of the record.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.View;
import app.wallet.ads.IdCardConfigCompleteListener;
import app.wallet.ads.IdCardDeleteListener;
import app.wallet.ads.IdCardDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.IdCard;
import com.google.android.gms.tasks.OnCompleteListener;

/** Adds or edits one IdCard record. */
public class AddEditIdCardDetailActivity extends WalletEditorActivity<IdCard> {
    public IdCard idCard;

    public AddEditIdCardDetailActivity() {
        super(IdCard.class, "id_card", R.string.title_idCard, ADMOB_BANNER,
                new int[]{R.string.hint_id_name, R.string.hint_holder_name, R.string.hint_id_number, R.string.hint_issue_date, R.string.hint_expiry_date, R.string.hint_note},
                new int[]{R.string.err_msg_kind, R.string.err_msg_holderName, R.string.err_msg_number, 0, 0, 0});
    }

    @Override
    public void attach() {
        // Only the record is copied here; this class keeps no copy of the dao.
        idCard = record;
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        return new IdCardConfigCompleteListener(this);
    }

    @Override
    public View.OnClickListener deleteOkListener() {
        return new IdCardDeleteListener(this);
    }

    @Override
    public View.OnClickListener deleteCancelListener() {
        return new IdCardDismissListener(this);
    }
}
