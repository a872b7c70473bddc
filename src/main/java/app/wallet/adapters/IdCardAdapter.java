/*
 * Binds IdCard records through the shared WalletRecordAdapter. It fixes the editor activity, the
 * kind string "id_card" that names the intent extras, the request code and the row icon.
 */
package app.wallet.adapters;

import android.content.Context;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditIdCardDetailActivity;
import com.evvito.securesafefolderlock.evnemex.walletModels.IdCard;

import java.util.List;

/** The IdCard list's rows; a row opens AddEditIdCardDetailActivity for request 402. */
public class IdCardAdapter extends WalletRecordAdapter<IdCard> {
    public IdCardAdapter(List<IdCard> items, Context context) {
        super(items, context, AddEditIdCardDetailActivity.class, "id_card", 402, R.drawable.ic_wallet_id_card);
    }
}
