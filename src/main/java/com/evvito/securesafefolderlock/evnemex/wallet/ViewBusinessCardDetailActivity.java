/*
 * Lists the BusinessCard kind through WalletListActivity, supplying its ad listener, its help
 * close listener and a WalletRecordAdapter configured for business cards.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.wallet.adapters.WalletRecordAdapter;
import app.wallet.ads.BusinessCardConfigListener;
import app.wallet.ads.BusinessCardDialogDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.BusinessCard;
import com.google.android.gms.tasks.OnCompleteListener;
import java.util.List;

/** The BusinessCard records: "+" opens AddEditBusinessCardDetailsActivity (request 1101), a row opens it filled (1102). */
public class ViewBusinessCardDetailActivity extends WalletListActivity<BusinessCard> {
    public ViewBusinessCardDetailActivity() {
        // BANNER_LAYOUT makes setUpScreen store banner_admob in bannerLayout and banner_container
        // in fbBannerLayout. Both other name pairs stay null.
        super(BusinessCard.class, R.string.title_business_card, WalletEditorActivity.BANNER_LAYOUT, AddEditBusinessCardDetailsActivity.class, 1101);
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        // Handed to remoteConfig.fetchAndActivate() in setUpScreen.
        return new BusinessCardConfigListener(this);
    }

    @Override
    public View.OnClickListener infoCloseListener(Dialog dialog) {
        // The base class attaches this to the help dialog when "?" is tapped.
        return new BusinessCardDialogDismissListener(this, dialog);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<BusinessCard> records) {
        // The row code 1102 is addCode + 1. onActivityResult also reloads on that code, so the two
        // numbers must stay paired for edits to refresh the list.
        return new WalletRecordAdapter<BusinessCard>(records, this, AddEditBusinessCardDetailsActivity.class, "business_card", 1102, R.drawable.ic_wallet_business_card);
    }
}
