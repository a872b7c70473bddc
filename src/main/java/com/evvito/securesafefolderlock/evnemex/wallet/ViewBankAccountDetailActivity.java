/*
 * Lists the BankAccount kind by filling in WalletListActivity's hooks. The record class and
 * request code go to the base class, and this class builds the ad listener, the help-dialog close
 * listener and the row adapter.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.wallet.ads.ViewBankAccountConfigListener;
import app.wallet.ads.ViewBankAccountDialogDismissListener;
import c.n.a.a.wallet.adapters.BankAccountAdapter;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.BankAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import java.util.List;

/** The BankAccount records: "+" opens AddEditBankAccountDetailActivity (request 201), a row opens it filled (202). */
public class ViewBankAccountDetailActivity extends WalletListActivity<BankAccount> {
    public ViewBankAccountDetailActivity() {
        // ADMOB_BANNER makes setUpScreen store banner_admob in admobBanner and banner_container in
        // bannerContainer, where the ad listener can reach them through this activity.
        super(BankAccount.class, R.string.title_bank_account, WalletEditorActivity.ADMOB_BANNER, AddEditBankAccountDetailActivity.class, 201);
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        // setUpScreen builds this once and runs it when the remote config fetch completes.
        return new ViewBankAccountConfigListener(this);
    }

    @Override
    public View.OnClickListener infoCloseListener(Dialog dialog) {
        // Runs for the close control of the help dialog opened from the "?" menu.
        return new ViewBankAccountDialogDismissListener(this, dialog);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<BankAccount> records) {
        // Every loadItems calls this again, so the adapter always wraps the list that was just
        // queried.
        return new BankAccountAdapter(records, this);
    }
}
