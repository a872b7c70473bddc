/*
 * RecyclerView adapter that shows ATM records, one wallet_item_layout row each. onCreateViewHolder
 * inflates the row through AppLog.inflate and wraps it in AtmViewHolder, which finds the title and
 * icon views once per row. onBindViewHolder then writes cardName, sets the fixed ATM icon and
 * attaches an AtmClickListener for that record.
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
import com.evvito.securesafefolderlock.evnemex.walletModels.ATM;

import java.util.ArrayList;
import java.util.List;

import app.ads.helpers.AppLog;

public class AtmAdapter extends RecyclerView.Adapter {

    /**
     * Public, non-final and held by reference. getItemCount reads its size on every call, so after
     * the caller changes the list the RecyclerView must be notified before rows update.
     */
    public List<ATM> atms;

    static {
        new ArrayList<>();
    }

    /**
     * Must be an Activity, because AtmClickListener casts it to start the edit screen for a
     * result.
     */
    public final Context context;

    public static class AtmViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;

        public final ImageView icon;

        public AtmViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.text_view_title);
            icon = view.findViewById(R.id.image_item);
            RelativeLayout card_view;
            card_view = view.findViewById(R.id.card_view_item);
        }
    }

    public AtmAdapter(List<ATM> atms, Context context) {
        this.atms = atms;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return atms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view, final int position) {
        AtmViewHolder atmviewholder = (AtmViewHolder) view;
        final ATM atm_data = atms.get(position);
        // A fresh listener is attached on each bind, so a recycled row opens the ATM now at its
        // position, not the one it showed before.
        atmviewholder.itemView.setOnClickListener(new AtmClickListener(this, atm_data));
        atmviewholder.title.setText(atms.get(position).cardName);
        atmviewholder.icon.setImageResource(R.drawable.ic_atm);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        View view = AppLog.inflate(group, R.layout.wallet_item_layout);
        return new AtmViewHolder(view);
    }
}
