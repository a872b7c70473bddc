/*
 * Lists the WebAccount kind through WalletListActivity, supplying the ad listener, the help close
 * listener and a WalletRecordAdapter for web accounts.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.wallet.adapters.WalletRecordAdapter;
import app.wallet.ads.WebAccountConfigCompleteListener;
import app.wallet.ads.WebAccountDialogDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.WebAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import java.util.List;

/** The WebAccount records: "+" opens AddEditWebAccountDetailActivity (request 1201), a row opens it filled (1202). */
public class ViewWebAccountDetailActivity extends WalletListActivity<WebAccount> {
    public ViewWebAccountDetailActivity() {
        // ADMOB_BANNER makes setUpScreen store banner_admob in admobBanner and banner_container in
        // bannerContainer.
        super(WebAccount.class, R.string.title_web_account, WalletEditorActivity.ADMOB_BANNER, AddEditWebAccountDetailActivity.class, 1201);
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        // Registered by setUpScreen on the remote config fetch, tied to this activity.
        return new WebAccountConfigCompleteListener(this);
    }

    @Override
    public View.OnClickListener infoCloseListener(Dialog dialog) {
        // The base class binds this to the "?" help dialog's close control.
        return new WebAccountDialogDismissListener(this, dialog);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<WebAccount> records) {
        // 1202 is addCode + 1. onActivityResult reloads on both codes, so edits made through a row
        // refresh the list.
        return new WalletRecordAdapter<WebAccount>(records, this, AddEditWebAccountDetailActivity.class, "web_account", 1202, R.drawable.ic_wallet_web_account);
    }
}
