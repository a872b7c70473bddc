/*
 * RecyclerView adapter that lists SocialNetwork entries, one wallet_item_layout row each.
 * onCreateViewHolder inflates the row through AppLog.inflate and wraps it in
 * SocialNetworkViewHolder, which finds the title and icon views once. onBindViewHolder writes the
 * entry's title, sets the fixed social network icon and attaches a SocialNetworkClickListener
 * bound to that entry.
 */
package c.n.a.a.wallet.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.SocialNetwork;

import java.util.List;

import app.ads.helpers.AppLog;

public class SocialNetworkAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and read on every getItemCount call, so the caller must notify the adapter
     * after changing the list.
     */
    public List<SocialNetwork> networks;

    /**
     * Must be an Activity, since SocialNetworkClickListener casts it to launch the edit screen for
     * a result.
     */
    public final Context context;

    public static class SocialNetworkViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;

        public final ImageView icon;

        public SocialNetworkViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.text_view_title);
            icon = view.findViewById(R.id.image_item);
            RelativeLayout card_view = view.findViewById(R.id.card_view_item);
        }
    }

    public SocialNetworkAdapter(List<SocialNetwork> networks, Context context) {
        this.networks = networks;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return networks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view, final int pos) {
        SocialNetworkViewHolder socialnetworkviewholder = (SocialNetworkViewHolder) view;
        final SocialNetwork socialNetworkitem = networks.get(pos);
        // The listener is rebuilt on each bind so a recycled row always targets the entry at its
        // current position.
        socialnetworkviewholder.itemView.setOnClickListener(new SocialNetworkClickListener(this, socialNetworkitem));
        socialnetworkviewholder.title.setText(networks.get(pos).title);
        socialnetworkviewholder.icon.setImageResource(R.drawable.ic_socialnetwork);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        View view = AppLog.inflate(group, R.layout.wallet_item_layout);
        return new SocialNetworkViewHolder(view);
    }
}
