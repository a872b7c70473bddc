/*
 * Configures the shared wallet editor for License records in the ADMOB_BANNER slot, with six
 * fields: licence type, holder name, licence number, issue and expiry dates, and note. The first
 * three carry error messages and the other three carry 0. Each of the three factory methods
 * returns a new listener bound to this activity, and attach keeps typed copies of dao and record.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.View;
import app.wallet.ads.AddEditLicenseConfigListener;
import app.wallet.ads.LicenseDeleteListener;
import app.wallet.ads.LicenseDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.License;
import com.google.android.gms.tasks.OnCompleteListener;
import com.j256.ormlite.dao.Dao;

/** Adds or edits one License record. */
public class AddEditLicenseDetailActivity extends WalletEditorActivity<License> {
    public Dao<License, Integer> licenseDao;
    public License license;

    public AddEditLicenseDetailActivity() {
        super(License.class, "license", R.string.title_license, ADMOB_BANNER,
                new int[]{R.string.hint_license_type, R.string.hint_holder_name, R.string.hint_license_number, R.string.hint_issue_date, R.string.hint_expiry_date, R.string.hint_note},
                new int[]{R.string.err_msg_kind, R.string.err_msg_holderName, R.string.err_msg_number, 0, 0, 0});
    }

    @Override
    public void attach() {
        // The copied values reflect dao and record as they were when attach ran.
        licenseDao = dao;
        license = record;
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        return new AddEditLicenseConfigListener(this);
    }

    @Override
    public View.OnClickListener deleteOkListener() {
        return new LicenseDeleteListener(this);
    }

    @Override
    public View.OnClickListener deleteCancelListener() {
        return new LicenseDismissListener(this);
    }
}
