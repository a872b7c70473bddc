/*
 * Opens AddEditAtmDetailsActivity for one ATM row, passing the ATM under action_get_atm_detail and
 * its id under action_getid_atm. It starts the screen for a result with request code 102, casting
 * the adapter's context to Activity.
 */
package c.n.a.a.wallet.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditAtmDetailsActivity;
import com.evvito.securesafefolderlock.evnemex.walletModels.ATM;

public class AtmClickListener implements View.OnClickListener {

    public final AtmAdapter atm;

    public final ATM atmData;

    public AtmClickListener(AtmAdapter atm, ATM atmData) {
        this.atm = atm;
        this.atmData = atmData;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(atm.context, AddEditAtmDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_atm_detail", atmData);
        intent.putExtra("action_getid_atm", atmData.getId());
        ((Activity) atm.context).startActivityForResult(intent, 102);
    }
}
