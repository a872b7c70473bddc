/*
 * A generic list adapter for wallet records. Each row shows the record's first value and one fixed
 * icon, and a tap starts the configured editor activity for a result, passing both the record
 * itself and its id. Subclasses only choose the editor class, kind string, request code and icon,
 * so every record kind shares this one binding and click path.
 */
package app.wallet.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.WalletRecord;

import java.util.List;

import app.ads.helpers.AppLog;

/**
 * Shows each record by its first field with the kind's icon, as AtmAdapter does for ATM cards; a
 * row opens the kind's editor with "action_get_<kind>_detail" / "action_getid_<kind>" for editCode.
 */
public class WalletRecordAdapter<T extends WalletRecord> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> items;
    public final Context context;
    public final Class<?> editor;
    public final String kind;
    public final int editCode, icon;

    public WalletRecordAdapter(List<T> items, Context context, Class<?> editor, String kind, int editCode, int icon) {
        this.items = items;
        this.context = context;
        this.editor = editor;
        this.kind = kind;
        this.editCode = editCode;
        this.icon = icon;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new RecyclerView.ViewHolder(AppLog.inflate(group, R.layout.wallet_item_layout)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // values()[0] requires every record to expose at least one value; an empty array throws
        // ArrayIndexOutOfBoundsException here. The record is final so the click listener can
        // capture it.
        final T record = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.text_view_title)).setText(record.values()[0]);
        ((ImageView) holder.itemView.findViewById(R.id.image_item)).setImageResource(icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys are built from kind. For example, kind "license" gives
                // "action_get_license_detail" and "action_getid_license", so the editor must read
                // exactly these names.
                Intent intent = new Intent(context, editor);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.putExtra("action_get_" + kind + "_detail", record);
                intent.putExtra("action_getid_" + kind, record.getId());
                ((Activity) context).startActivityForResult(intent, editCode);
            }
        });
    }
}
