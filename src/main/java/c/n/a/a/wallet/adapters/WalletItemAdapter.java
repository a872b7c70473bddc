/*
 * A static menu adapter. TITLES and ICONS are parallel arrays indexed by row position, and each
 * row passes its position to WalletItemClickListener, which maps it to a wallet kind. The item
 * count comes from TITLES alone, so the two arrays and that listener's order must stay aligned.
 */
package c.n.a.a.wallet.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvito.securesafefolderlock.evnemex.R;

import app.ads.helpers.AppLog;

/** The wallet's 15 kinds in WalletItemClickListener's type order; a row opens that kind's list. */
public class WalletItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adding a kind means inserting its title, putting its icon at the same index, and keeping
     * WalletItemClickListener's order in step. A shorter ICONS array would throw
     * ArrayIndexOutOfBoundsException in onBindViewHolder.
     */
    public static final int[] TITLES = {R.string.title_bank_account, R.string.title_credit_card, R.string.title_passport,
            R.string.title_business_info, R.string.title_idCard, R.string.title_insurance, R.string.title_atm,
            R.string.title_general_purpose, R.string.title_license, R.string.title_business_card, R.string.title_web_account,
            R.string.title_email_account, R.string.title_health_hygiene, R.string.title_social_network, R.string.title_ecommerce};
    public static final int[] ICONS = {R.drawable.ic_wallet_bank_account, R.drawable.ic_wallet_credit_card, R.drawable.ic_wallet_passport,
            R.drawable.ic_wallet_business_info, R.drawable.ic_wallet_id_card, R.drawable.ic_wallet_insurance, R.drawable.ic_atm,
            R.drawable.ic_wallet_general_purpose, R.drawable.ic_wallet_license, R.drawable.ic_wallet_business_card,
            R.drawable.ic_wallet_web_account, R.drawable.ic_wallet_email_account, R.drawable.ic_wallet_health_hygiene,
            R.drawable.ic_socialnetwork, R.drawable.ic_wallet_ecommerce};
    public final Context context;

    public WalletItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Always 15 rows, because the adapter has no changing data of its own.
        return TITLES.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new RecyclerView.ViewHolder(AppLog.inflate(group, R.layout.wallet_item_layout)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.text_view_title)).setText(TITLES[position]);
        ((ImageView) holder.itemView.findViewById(R.id.image_item)).setImageResource(ICONS[position]);
        // The position is all the listener receives, from 0 for bank accounts to 14 for
        // e-commerce.
        holder.itemView.setOnClickListener(new WalletItemClickListener(this, position));
    }
}
