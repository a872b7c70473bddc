/*
 * Lists the SocialNetwork kind through WalletListActivity. It uses its own SocialNetworkAdapter
 * instead of WalletRecordAdapter, and a shared DismissDialogListener for the help dialog.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.wallet.ads.DismissDialogListener;
import app.wallet.ads.SocialNetworkConfigListener;
import c.n.a.a.wallet.adapters.SocialNetworkAdapter;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.SocialNetwork;
import com.google.android.gms.tasks.OnCompleteListener;
import java.util.List;

/** The SocialNetwork records: "+" opens AddEditSocialNetworkDetailActivity (request 901), a row opens it filled (902). */
public class ViewSocialNetworkDetailActivity extends WalletListActivity<SocialNetwork> {
    public ViewSocialNetworkDetailActivity() {
        // BANNER_CONTAINER makes setUpScreen store banner_admob in bannerContainer and
        // banner_container in fbBannerContainer.
        super(SocialNetwork.class, R.string.title_social_network, WalletEditorActivity.BANNER_CONTAINER, AddEditSocialNetworkDetailActivity.class, 901);
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        // Runs when the remote config fetch from setUpScreen completes.
        return new SocialNetworkConfigListener(this);
    }

    @Override
    public View.OnClickListener infoCloseListener(Dialog dialog) {
        // Built fresh for each help dialog shown from the "?" menu.
        return new DismissDialogListener(this, dialog);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<SocialNetwork> records) {
        // Every loadItems creates a new adapter over the list it has just queried.
        return new SocialNetworkAdapter(records, this);
    }
}
