/*
 * Configures the shared wallet editor for CreditCard records in the BANNER_CONTAINER slot, with
 * eight fields from card name to note. Card name, holder name and card number have error messages;
 * expiry date, CVV, PIN, bank phone and note carry 0. Each of the three override methods returns a
 * new listener bound to this activity.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.View;
import app.wallet.ads.CreditCardConfigListener;
import app.wallet.ads.CreditCardDialogDismissListener;
import app.wallet.ads.DeleteCreditCardListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.CreditCard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.j256.ormlite.dao.Dao;

/** Adds or edits one CreditCard record. */
public class AddEditCreditCardDetailActivity extends WalletEditorActivity<CreditCard> {
    public Dao<CreditCard, Integer> creditCardDao;
    public CreditCard creditCard;

    public AddEditCreditCardDetailActivity() {
        super(CreditCard.class, "credit_card", R.string.title_credit_card, BANNER_CONTAINER,
                new int[]{R.string.hint_card_name, R.string.hint_holder_name, R.string.hint_card_number, R.string.hint_expiry_date, R.string.hint_cvv, R.string.hint_pin, R.string.hint_bank_phone, R.string.hint_note},
                new int[]{R.string.err_msg_cardName, R.string.err_msg_holderName, R.string.err_msg_cardNumber, 0, 0, 0, 0, 0});
    }

    @Override
    public void attach() {
        // Stores the inherited dao and record in the typed fields; reassigning dao or record later
        // does not update these copies.
        creditCardDao = dao;
        creditCard = record;
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        return new CreditCardConfigListener(this);
    }

    @Override
    public View.OnClickListener deleteOkListener() {
        return new DeleteCreditCardListener(this);
    }

    @Override
    public View.OnClickListener deleteCancelListener() {
        return new CreditCardDialogDismissListener(this);
    }
}
