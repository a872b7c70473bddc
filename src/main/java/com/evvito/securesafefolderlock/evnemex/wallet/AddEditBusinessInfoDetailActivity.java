/*
 * Configures the shared wallet editor for BusinessInfo records in the BANNER_LAYOUT slot, with
 * seven fields; only company name has an error message. It does not override attach and keeps no
 * typed copies of dao or record.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.View;
import app.wallet.ads.AddEditBusinessInfoDeleteListener;
import app.wallet.ads.AddEditBusinessInfoConfigListener;
import app.wallet.ads.BusinessInfoDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.BusinessInfo;
import com.google.android.gms.tasks.OnCompleteListener;

/** Adds or edits one BusinessInfo record. */
public class AddEditBusinessInfoDetailActivity extends WalletEditorActivity<BusinessInfo> {
    public AddEditBusinessInfoDetailActivity() {
        // The error array matches the hints by position: index 0 is company name, and the six
        // zeros cover tax number through note.
        super(BusinessInfo.class, "business_info", R.string.title_business_info, BANNER_LAYOUT,
                new int[]{R.string.hint_company_name, R.string.hint_tax_number, R.string.hint_address, R.string.hint_phone, R.string.hint_email, R.string.hint_website, R.string.hint_note},
                new int[]{R.string.err_msg_company, 0, 0, 0, 0, 0, 0});
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        return new AddEditBusinessInfoConfigListener(this);
    }

    @Override
    public View.OnClickListener deleteOkListener() {
        return new AddEditBusinessInfoDeleteListener(this);
    }

    @Override
    public View.OnClickListener deleteCancelListener() {
        return new BusinessInfoDismissListener(this);
    }
}
