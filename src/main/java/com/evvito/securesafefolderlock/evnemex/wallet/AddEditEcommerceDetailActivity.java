/*
 * Configures the shared wallet editor for Ecommerce records in the BANNER_CONTAINER slot. Of five
 * fields, store, user name and password have error messages, while website and note carry 0. It
 * adds the remote-config listener and the two delete-dialog listeners and keeps no typed copies of
 * dao or record.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.View;
import app.wallet.ads.EcommerceAdConfigListener;
import app.wallet.ads.EcommerceDeleteClickListener;
import app.wallet.ads.EcommerceDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.Ecommerce;
import com.google.android.gms.tasks.OnCompleteListener;

/** Adds or edits one Ecommerce record. */
public class AddEditEcommerceDetailActivity extends WalletEditorActivity<Ecommerce> {
    public AddEditEcommerceDetailActivity() {
        super(Ecommerce.class, "ecommerce", R.string.title_ecommerce, BANNER_CONTAINER,
                new int[]{R.string.hint_store, R.string.hint_user_name, R.string.hint_password, R.string.hint_website, R.string.hint_note},
                new int[]{R.string.err_msg_store, R.string.err_msg_user_name, R.string.err_msg_password, 0, 0});
    }

    /**
     * A new listener is built on every call, bound to this activity.
     */
    @Override
    public OnCompleteListener<Boolean> adsListener() {
        return new EcommerceAdConfigListener(this);
    }

    @Override
    public View.OnClickListener deleteOkListener() {
        return new EcommerceDeleteClickListener(this);
    }

    @Override
    public View.OnClickListener deleteCancelListener() {
        return new EcommerceDismissListener(this);
    }
}
