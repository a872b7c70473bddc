/*
 * Only configures WalletRecordAdapter. Results for these rows come back to the hosting activity
 * under the request code passed here, so a host that tells kinds apart by request code relies on
 * it being distinct.
 */
package app.wallet.adapters;

import android.content.Context;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditLicenseDetailActivity;
import com.evvito.securesafefolderlock.evnemex.walletModels.License;

import java.util.List;

/** The License list's rows; a row opens AddEditLicenseDetailActivity for request 502. */
public class LicenseAdapter extends WalletRecordAdapter<License> {
    public LicenseAdapter(List<License> items, Context context) {
        super(items, context, AddEditLicenseDetailActivity.class, "license", 502, R.drawable.ic_wallet_license);
    }
}
