/*
 * Configures the shared wallet list for ATM records: the title, the ADMOB_BANNER slot,
 * AddEditAtmDetailsActivity as the editor, and request code 101. It supplies the remote-config
 * listener, a close listener for an info dialog, and the AtmAdapter that shows the records.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.wallet.ads.AtmAdConfigListener;
import app.wallet.ads.AtmDialogDismissListener;
import c.n.a.a.wallet.adapters.AtmAdapter;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.ATM;
import com.google.android.gms.tasks.OnCompleteListener;
import java.util.List;

/** The ATM records: "+" opens AddEditAtmDetailsActivity (request 101), a row opens it filled (102). */
public class ViewAtmDetailActivity extends WalletListActivity<ATM> {
    public ViewAtmDetailActivity() {
        super(ATM.class, R.string.title_atm, WalletEditorActivity.ADMOB_BANNER, AddEditAtmDetailsActivity.class, 101);
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        return new AtmAdConfigListener(this);
    }

    @Override
    public View.OnClickListener infoCloseListener(Dialog dialog) {
        // The close listener receives both this activity and the dialog it is attached to.
        return new AtmDialogDismissListener(this, dialog);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<ATM> records) {
        // The adapter gets the given list and this activity; every call makes a new adapter.
        return new AtmAdapter(records, this);
    }
}
