/*
 * Opens AddEditBankAccountDetailActivity for one bank account, putting the object under
 * action_get_bank_account_detail and its id under action_getid_bank_account. It launches for a
 * result with request code 202 by casting the adapter's context to Activity, so a click throws
 * ClassCastException if that context is not an Activity.
 */
package c.n.a.a.wallet.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditBankAccountDetailActivity;
import com.evvito.securesafefolderlock.evnemex.walletModels.BankAccount;

public class BankAccountClickListener implements View.OnClickListener {

    public final BankAccountAdapter bankaccountadapter;

    public final BankAccount account;

    public BankAccountClickListener(BankAccountAdapter bankaccountadapter, BankAccount account) {
        this.bankaccountadapter = bankaccountadapter;
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(bankaccountadapter.context, AddEditBankAccountDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_bank_account_detail", account);
        intent.putExtra("action_getid_bank_account", account.getId());
        ((Activity) bankaccountadapter.context).startActivityForResult(intent, 202);
    }
}
