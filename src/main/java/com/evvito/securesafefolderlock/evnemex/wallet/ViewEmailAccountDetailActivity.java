/*
 * Lists the EmailAccount kind through WalletListActivity, with its own ad listener, help close
 * listener and a WalletRecordAdapter for email accounts.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.wallet.adapters.WalletRecordAdapter;
import app.wallet.ads.ViewEmailAccountConfigListener;
import app.wallet.ads.ViewEmailAccountDialogDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.EmailAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import java.util.List;

/** The EmailAccount records: "+" opens AddEditEmailAccountDetailActivity (request 1301), a row opens it filled (1302). */
public class ViewEmailAccountDetailActivity extends WalletListActivity<EmailAccount> {
    public ViewEmailAccountDetailActivity() {
        // ADMOB_BANNER makes setUpScreen store banner_admob in admobBanner and banner_container in
        // bannerContainer.
        super(EmailAccount.class, R.string.title_email_account, WalletEditorActivity.ADMOB_BANNER, AddEditEmailAccountDetailActivity.class, 1301);
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        // Runs when the remote config fetch that setUpScreen starts has completed.
        return new ViewEmailAccountConfigListener(this);
    }

    @Override
    public View.OnClickListener infoCloseListener(Dialog dialog) {
        // The base class attaches this to the help dialog shown from the "?" menu.
        return new ViewEmailAccountDialogDismissListener(this, dialog);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<EmailAccount> records) {
        // The row code 1302 is addCode + 1. Keeping the two paired is what makes onActivityResult
        // reload after a row edit.
        return new WalletRecordAdapter<EmailAccount>(records, this, AddEditEmailAccountDetailActivity.class, "email_account", 1302, R.drawable.ic_wallet_email_account);
    }
}
