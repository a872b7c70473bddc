/*
 * A WalletRecordAdapter specialization with no behavior of its own. The kind "insurance" yields
 * the extras "action_get_insurance_detail" and "action_getid_insurance", which are put on the
 * editor intent.
 */
package app.wallet.adapters;

import android.content.Context;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditInsuranceDetailActivity;
import com.evvito.securesafefolderlock.evnemex.walletModels.Insurance;

import java.util.List;

/** The Insurance list's rows; a row opens AddEditInsuranceDetailActivity for request 702. */
public class InsuranceAdapter extends WalletRecordAdapter<Insurance> {
    public InsuranceAdapter(List<Insurance> items, Context context) {
        super(items, context, AddEditInsuranceDetailActivity.class, "insurance", 702, R.drawable.ic_wallet_insurance);
    }
}
