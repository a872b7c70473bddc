/*
 * Configures the shared wallet editor for BankAccount records and supplies the listeners it needs:
 * one for the remote-config fetch and two for the delete dialog's buttons. Six fields are
 * declared, from bank name to note. Only bank name, holder name and account number carry an error
 * message; the rest carry 0.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.View;
import app.wallet.ads.BankAccountConfigListener;
import app.wallet.ads.BankAccountDeleteClickListener;
import app.wallet.ads.BankAccountDialogDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.BankAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.j256.ormlite.dao.Dao;

/** Adds or edits one BankAccount record. */
public class AddEditBankAccountDetailActivity extends WalletEditorActivity<BankAccount> {
    public Dao<BankAccount, Integer> bankAccountDao;
    public BankAccount bankAccount;

    public AddEditBankAccountDetailActivity() {
        super(BankAccount.class, "bank_account", R.string.title_bank_account, BANNER_CONTAINER,
                new int[]{R.string.hint_bank_name, R.string.hint_holder_name, R.string.hint_account_number, R.string.hint_routing_code, R.string.hint_branch, R.string.hint_note},
                new int[]{R.string.err_msg_bankName, R.string.err_msg_holderName, R.string.err_msg_accountNumber, 0, 0, 0});
    }

    @Override
    public void attach() {
        // Copies the inherited dao and record into typed fields. They keep the values held when
        // attach ran and do not follow later reassignment.
        bankAccountDao = dao;
        bankAccount = record;
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        return new BankAccountConfigListener(this);
    }

    @Override
    public View.OnClickListener deleteOkListener() {
        return new BankAccountDeleteClickListener(this);
    }

    @Override
    public View.OnClickListener deleteCancelListener() {
        return new BankAccountDialogDismissListener(this);
    }
}
