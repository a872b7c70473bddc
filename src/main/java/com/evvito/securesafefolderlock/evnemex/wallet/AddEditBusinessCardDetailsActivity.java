/*
 * Configures the shared wallet editor for BusinessCard records, using the ADMOB_BANNER ad slot and
 * eight fields from name to note. Name and phone are the only fields with an error message;
 * company, job title, email, website, address and note carry 0. It also builds the remote-config
 * listener and the delete dialog's two button listeners, each bound to this activity.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.View;
import app.wallet.ads.BusinessCardAdConfigListener;
import app.wallet.ads.BusinessCardDeleteListener;
import app.wallet.ads.BusinessCardDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.BusinessCard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.j256.ormlite.dao.Dao;

/** Adds or edits one BusinessCard record. */
public class AddEditBusinessCardDetailsActivity extends WalletEditorActivity<BusinessCard> {
    public Dao<BusinessCard, Integer> businessCardDao;
    public BusinessCard businessCard;

    public AddEditBusinessCardDetailsActivity() {
        super(BusinessCard.class, "business_card", R.string.title_business_card, ADMOB_BANNER,
                new int[]{R.string.hint_name, R.string.hint_company_name, R.string.hint_job_title, R.string.hint_phone, R.string.hint_email, R.string.hint_website, R.string.hint_address, R.string.hint_note},
                new int[]{R.string.err_msg_name, 0, 0, R.string.err_msg_phoneNumber, 0, 0, 0, 0});
    }

    @Override
    public void attach() {
        // Typed copies of the inherited dao and record, taken at the moment attach runs.
        businessCardDao = dao;
        businessCard = record;
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        return new BusinessCardAdConfigListener(this);
    }

    @Override
    public View.OnClickListener deleteOkListener() {
        return new BusinessCardDeleteListener(this);
    }

    @Override
    public View.OnClickListener deleteCancelListener() {
        return new BusinessCardDismissListener(this);
    }
}
