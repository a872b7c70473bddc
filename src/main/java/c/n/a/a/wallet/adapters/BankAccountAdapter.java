/*
 * Binds a list of BankAccount objects to the shared wallet rows. Unlike WalletRecordAdapter, it
 * takes the title from the bankName field and hands clicks to a separate listener class, which
 * receives the adapter and the account.
 */
package c.n.a.a.wallet.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.BankAccount;

import java.util.List;

import app.ads.helpers.AppLog;

/** Shows each bank account by its bank's name; a row opens it through BankAccountClickListener. */
public class BankAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * accounts is not final, so the list can be replaced; getItemCount reads it on every call.
     */
    public List<BankAccount> accounts;
    public final Context context;

    public BankAccountAdapter(List<BankAccount> accounts, Context context) {
        this.accounts = accounts;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new RecyclerView.ViewHolder(AppLog.inflate(group, R.layout.wallet_item_layout)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankAccount account = accounts.get(position);
        ((TextView) holder.itemView.findViewById(R.id.text_view_title)).setText(account.bankName);
        ((ImageView) holder.itemView.findViewById(R.id.image_item)).setImageResource(R.drawable.ic_wallet_bank_account);
        // A new listener is created on each bind and captures the account object itself, not the
        // position, so a click acts on whichever account was bound at that time.
        holder.itemView.setOnClickListener(new BankAccountClickListener(this, account));
    }
}
