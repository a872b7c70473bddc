/*
 * Lists the HealthAndHygiene kind through WalletListActivity, supplying the ad listener, the help
 * close listener and a WalletRecordAdapter for health and hygiene records.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.wallet.adapters.WalletRecordAdapter;
import app.wallet.ads.HealthHygieneConfigListener;
import app.wallet.ads.HealthHygieneDialogDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.HealthAndHygiene;
import com.google.android.gms.tasks.OnCompleteListener;
import java.util.List;

/** The HealthAndHygiene records: "+" opens AddEditHealthAndHygieneDetailActivity (request 1401), a row opens it filled (1402). */
public class ViewHealthAndHygieneDetailActivity extends WalletListActivity<HealthAndHygiene> {
    public ViewHealthAndHygieneDetailActivity() {
        // BANNER_CONTAINER places banner_admob in bannerContainer and banner_container in
        // fbBannerContainer, the fields the ad listener can reach here.
        super(HealthAndHygiene.class, R.string.title_health_hygiene, WalletEditorActivity.BANNER_CONTAINER, AddEditHealthAndHygieneDetailActivity.class, 1401);
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        // Registered on the remote config fetch, scoped to this activity.
        return new HealthHygieneConfigListener(this);
    }

    @Override
    public View.OnClickListener infoCloseListener(Dialog dialog) {
        // Runs for the close control of the "?" help dialog.
        return new HealthHygieneDialogDismissListener(this, dialog);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<HealthAndHygiene> records) {
        // 1402 equals addCode + 1, so returning from a row's editor reloads the list the same way
        // a return from "+" does.
        return new WalletRecordAdapter<HealthAndHygiene>(records, this, AddEditHealthAndHygieneDetailActivity.class, "health_hygiene", 1402, R.drawable.ic_wallet_health_hygiene);
    }
}
