/*
 * Opens AddEditSocialNetworkDetailActivity for one entry, putting the object under
 * action_get_social_nework_detail and its id under action_getid_social_network. It starts the
 * screen for a result with request code 902, casting the adapter's context to Activity.
 */
package c.n.a.a.wallet.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditSocialNetworkDetailActivity;
import com.evvito.securesafefolderlock.evnemex.walletModels.SocialNetwork;

public class SocialNetworkClickListener implements View.OnClickListener {

    public final SocialNetworkAdapter adapter;
    public final SocialNetwork network;

    public SocialNetworkClickListener(SocialNetworkAdapter adapter, SocialNetwork network) {
        this.adapter = adapter;
        this.network = network;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, AddEditSocialNetworkDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_get_social_nework_detail", network);
        intent.putExtra("action_getid_social_network", network.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 902);
    }
}
