/*
 * Configures the shared wallet editor for HealthAndHygiene records in the BANNER_CONTAINER slot,
 * with six fields from title to note. Only title has an error message. The remote-config listener
 * is AdConfigListener, and the delete dialog's buttons get the HealthHygiene listeners, all bound
 * to this activity.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.View;
import app.wallet.ads.AdConfigListener;
import app.wallet.ads.HealthHygieneDeleteListener;
import app.wallet.ads.HealthHygieneDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.HealthAndHygiene;
import com.google.android.gms.tasks.OnCompleteListener;

/** Adds or edits one HealthAndHygiene record. */
public class AddEditHealthAndHygieneDetailActivity extends WalletEditorActivity<HealthAndHygiene> {
    public AddEditHealthAndHygieneDetailActivity() {
        // Doctor, hospital, phone, member number and note carry 0 in the error array.
        super(HealthAndHygiene.class, "health_hygiene", R.string.title_health_hygiene, BANNER_CONTAINER,
                new int[]{R.string.hint_title, R.string.hint_doctor, R.string.hint_hospital, R.string.hint_phone, R.string.hint_member_number, R.string.hint_note},
                new int[]{R.string.err_msg_title, 0, 0, 0, 0, 0});
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        return new AdConfigListener(this);
    }

    @Override
    public View.OnClickListener deleteOkListener() {
        return new HealthHygieneDeleteListener(this);
    }

    @Override
    public View.OnClickListener deleteCancelListener() {
        return new HealthHygieneDismissListener(this);
    }
}
