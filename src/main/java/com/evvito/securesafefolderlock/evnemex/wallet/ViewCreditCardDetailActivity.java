/*
 * Lists the CreditCard kind through WalletListActivity, supplying its ad listener, its help close
 * listener and a WalletRecordAdapter for credit cards.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.wallet.adapters.WalletRecordAdapter;
import app.wallet.ads.ViewCreditCardConfigListener;
import app.wallet.ads.ViewCreditCardDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.CreditCard;
import com.google.android.gms.tasks.OnCompleteListener;
import java.util.List;

/** The CreditCard records: "+" opens AddEditCreditCardDetailActivity (request 301), a row opens it filled (302). */
public class ViewCreditCardDetailActivity extends WalletListActivity<CreditCard> {
    public ViewCreditCardDetailActivity() {
        // BANNER_CONTAINER places banner_admob in bannerContainer and banner_container in
        // fbBannerContainer for the ad listener.
        super(CreditCard.class, R.string.title_credit_card, WalletEditorActivity.BANNER_CONTAINER, AddEditCreditCardDetailActivity.class, 301);
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        // setUpScreen registers this on the remote config fetch, tied to this activity.
        return new ViewCreditCardConfigListener(this);
    }

    @Override
    public View.OnClickListener infoCloseListener(Dialog dialog) {
        // Bound to the help dialog each time it is shown from the "?" menu.
        return new ViewCreditCardDismissListener(this, dialog);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<CreditCard> records) {
        // The row code 302 equals addCode + 1, so a return from a row edit triggers loadItems just
        // like a return from "+".
        return new WalletRecordAdapter<CreditCard>(records, this, AddEditCreditCardDetailActivity.class, "credit_card", 302, R.drawable.ic_wallet_credit_card);
    }
}
