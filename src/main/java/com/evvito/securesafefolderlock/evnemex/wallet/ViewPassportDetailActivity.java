/*
 * Lists the Passport kind through WalletListActivity. It provides the ad listener, the help close
 * listener and a WalletRecordAdapter for passports.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.wallet.adapters.WalletRecordAdapter;
import app.wallet.ads.ViewPassportConfigListener;
import app.wallet.ads.ViewPassportDialogDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.Passport;
import com.google.android.gms.tasks.OnCompleteListener;
import java.util.List;

/** The Passport records: "+" opens AddEditPassportDetailActivity (request 601), a row opens it filled (602). */
public class ViewPassportDetailActivity extends WalletListActivity<Passport> {
    public ViewPassportDetailActivity() {
        // BANNER_LAYOUT puts banner_admob in bannerLayout and banner_container in fbBannerLayout.
        // The admob and container names stay null.
        super(Passport.class, R.string.title_passport, WalletEditorActivity.BANNER_LAYOUT, AddEditPassportDetailActivity.class, 601);
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        // setUpScreen hands this to the remote config fetch.
        return new ViewPassportConfigListener(this);
    }

    @Override
    public View.OnClickListener infoCloseListener(Dialog dialog) {
        // Attached to the help dialog each time the "?" menu shows it.
        return new ViewPassportDialogDismissListener(this, dialog);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<Passport> records) {
        // The row code 602 is addCode + 1, the second code on which onActivityResult reloads.
        return new WalletRecordAdapter<Passport>(records, this, AddEditPassportDetailActivity.class, "passport", 602, R.drawable.ic_wallet_passport);
    }
}
