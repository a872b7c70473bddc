/*
 * Lists the Ecommerce kind through WalletListActivity. It provides the ad listener, the help close
 * listener and a WalletRecordAdapter for ecommerce records.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.wallet.adapters.WalletRecordAdapter;
import app.wallet.ads.ViewEcommerceAdConfigListener;
import app.wallet.ads.EcommerceDialogDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.Ecommerce;
import com.google.android.gms.tasks.OnCompleteListener;
import java.util.List;

/** The Ecommerce records: "+" opens AddEditEcommerceDetailActivity (request 1501), a row opens it filled (1502). */
public class ViewEcommerceDetailActivity extends WalletListActivity<Ecommerce> {
    public ViewEcommerceDetailActivity() {
        // ADMOB_BANNER places banner_admob in admobBanner and banner_container in bannerContainer.
        // The other name pairs stay null.
        super(Ecommerce.class, R.string.title_ecommerce, WalletEditorActivity.ADMOB_BANNER, AddEditEcommerceDetailActivity.class, 1501);
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        // Registered by setUpScreen on the remote config fetch.
        return new ViewEcommerceAdConfigListener(this);
    }

    @Override
    public View.OnClickListener infoCloseListener(Dialog dialog) {
        // Runs for the close control of the "?" help dialog.
        return new EcommerceDialogDismissListener(this, dialog);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<Ecommerce> records) {
        // 1502 is addCode + 1, the row request code that onActivityResult treats like 1501 and
        // reloads on.
        return new WalletRecordAdapter<Ecommerce>(records, this, AddEditEcommerceDetailActivity.class, "ecommerce", 1502, R.drawable.ic_wallet_ecommerce);
    }
}
