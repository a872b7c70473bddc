/*
 * Lists the BusinessInfo kind through WalletListActivity. It supplies the ad listener, the help
 * close listener and a WalletRecordAdapter with business-info settings.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.wallet.adapters.WalletRecordAdapter;
import app.wallet.ads.BusinessInfoConfigListener;
import app.wallet.ads.BusinessInfoDialogDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.BusinessInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import java.util.List;

/** The BusinessInfo records: "+" opens AddEditBusinessInfoDetailActivity (request 801), a row opens it filled (802). */
public class ViewBusinessInfoDetailActivity extends WalletListActivity<BusinessInfo> {
    public ViewBusinessInfoDetailActivity() {
        // BANNER_CONTAINER makes setUpScreen store banner_admob in bannerContainer and
        // banner_container in fbBannerContainer.
        super(BusinessInfo.class, R.string.title_business_info, WalletEditorActivity.BANNER_CONTAINER, AddEditBusinessInfoDetailActivity.class, 801);
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        // Runs once the remote config fetch started in setUpScreen completes.
        return new BusinessInfoConfigListener(this);
    }

    @Override
    public View.OnClickListener infoCloseListener(Dialog dialog) {
        // Attached to the help dialog's close control each time the "?" menu opens it.
        return new BusinessInfoDialogDismissListener(this, dialog);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<BusinessInfo> records) {
        // 802 is addCode + 1, the second request code that onActivityResult reloads on. Changing
        // either number alone stops edits from refreshing the list.
        return new WalletRecordAdapter<BusinessInfo>(records, this, AddEditBusinessInfoDetailActivity.class, "business_info", 802, R.drawable.ic_wallet_business_info);
    }
}
