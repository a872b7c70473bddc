/*
 * Configures the shared wallet editor for SocialNetwork records in the BANNER_CONTAINER slot, with
 * five fields: site, user name, password, website and note. The first three have error messages.
 * It keeps a typed copy of the record and overrides getKey with a fixed string that differs from
 * the "social_network" passed to the constructor.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.View;
import app.wallet.ads.SocialNetworkAdsListener;
import app.wallet.ads.SocialNetworkDeleteListener;
import app.wallet.ads.SocialNetworkDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.SocialNetwork;
import com.google.android.gms.tasks.OnCompleteListener;

/** Adds or edits one SocialNetwork record. */
public class AddEditSocialNetworkDetailActivity extends WalletEditorActivity<SocialNetwork> {
    public SocialNetwork socialNetwork;

    public AddEditSocialNetworkDetailActivity() {
        super(SocialNetwork.class, "social_network", R.string.title_social_network, BANNER_CONTAINER,
                new int[]{R.string.hint_site, R.string.hint_user_name, R.string.hint_password, R.string.hint_website, R.string.hint_note},
                new int[]{R.string.err_msg_site, R.string.err_msg_user_name, R.string.err_msg_password, 0, 0});
    }

    @Override
    public void attach() {
        socialNetwork = record;
    }

    /** The list's row listener sends the record under this key. */
    @Override
    public String getKey() {
        // This must equal the sender's extra name character for character; changing it on one side
        // only would stop the record from arriving.
        return "action_get_social_nework_detail";
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        return new SocialNetworkAdsListener(this);
    }

    @Override
    public View.OnClickListener deleteOkListener() {
        return new SocialNetworkDeleteListener(this);
    }

    @Override
    public View.OnClickListener deleteCancelListener() {
        return new SocialNetworkDismissListener(this);
    }
}
