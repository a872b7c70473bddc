/*
 * Lists the GeneralPurpose kind through WalletListActivity. It supplies the ad listener, the help
 * close listener and a WalletRecordAdapter for general-purpose records.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.wallet.adapters.WalletRecordAdapter;
import app.wallet.ads.GeneralPurposeConfigListener;
import app.wallet.ads.GeneralPurposeDialogDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.GeneralPurpose;
import com.google.android.gms.tasks.OnCompleteListener;
import java.util.List;

/** The GeneralPurpose records: "+" opens AddEditGeneralPurposeDetailActivity (request 1001), a row opens it filled (1002). */
public class ViewGeneralPurposeDetailActivity extends WalletListActivity<GeneralPurpose> {
    public ViewGeneralPurposeDetailActivity() {
        // BANNER_LAYOUT makes setUpScreen store banner_admob in bannerLayout and banner_container
        // in fbBannerLayout, leaving the other banner fields null.
        super(GeneralPurpose.class, R.string.title_general_purpose, WalletEditorActivity.BANNER_LAYOUT, AddEditGeneralPurposeDetailActivity.class, 1001);
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        // Handed to the remote config fetch in setUpScreen.
        return new GeneralPurposeConfigListener(this);
    }

    @Override
    public View.OnClickListener infoCloseListener(Dialog dialog) {
        // Attached to the help dialog's close control whenever "?" opens it.
        return new GeneralPurposeDialogDismissListener(this, dialog);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<GeneralPurpose> records) {
        // 1002 is addCode + 1. onActivityResult reloads on both 1001 and 1002, so these numbers
        // must change together.
        return new WalletRecordAdapter<GeneralPurpose>(records, this, AddEditGeneralPurposeDetailActivity.class, "general_purpose", 1002, R.drawable.ic_wallet_general_purpose);
    }
}
