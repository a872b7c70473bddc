/*
 * Configures the shared wallet editor for Insurance records in the BANNER_CONTAINER slot, with
 * eight fields from insurance company to note. Company, policy number and holder name have error
 * messages; policy type, premium, renewal date, phone and note carry 0. It builds the
 * remote-config listener and both delete-dialog listeners, and keeps typed copies of dao and
 * record.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.View;
import app.wallet.ads.InsuranceConfigListener;
import app.wallet.ads.InsuranceDeleteClickListener;
import app.wallet.ads.InsuranceDialogDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.Insurance;
import com.google.android.gms.tasks.OnCompleteListener;
import com.j256.ormlite.dao.Dao;

/** Adds or edits one Insurance record. */
public class AddEditInsuranceDetailActivity extends WalletEditorActivity<Insurance> {
    public Dao<Insurance, Integer> insuranceDao;
    public Insurance insurance;

    public AddEditInsuranceDetailActivity() {
        super(Insurance.class, "insurance", R.string.title_insurance, BANNER_CONTAINER,
                new int[]{R.string.hint_insurance_company, R.string.hint_policy_number, R.string.hint_holder_name, R.string.hint_policy_type, R.string.hint_premium, R.string.hint_renewal_date, R.string.hint_phone, R.string.hint_note},
                new int[]{R.string.err_msg_company, R.string.err_msg_number, R.string.err_msg_holderName, 0, 0, 0, 0, 0});
    }

    @Override
    public void attach() {
        // The copies are taken once, when attach runs, and are not refreshed if the inherited
        // fields change later.
        insuranceDao = dao;
        insurance = record;
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        return new InsuranceConfigListener(this);
    }

    @Override
    public View.OnClickListener deleteOkListener() {
        return new InsuranceDeleteClickListener(this);
    }

    @Override
    public View.OnClickListener deleteCancelListener() {
        return new InsuranceDialogDismissListener(this);
    }
}
