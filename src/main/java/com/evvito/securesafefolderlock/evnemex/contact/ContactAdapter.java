/*
 * Binds each hidden contact to a row showing name and number. The row click and the call icon
 * build intents from the contact captured at bind time, and the host activity starts them.
 */
package com.evvito.securesafefolderlock.evnemex.contact;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.model.HideContact;

import java.util.List;

import app.ads.helpers.AppLog;

/**
 * One row per hidden contact: a tap opens it in the editor (request 502), the phone icon opens the
 * dialer with its number.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    /**
     * The field is public and not final, so the list screen can swap in a freshly queried list
     * before calling notifyDataSetChanged.
     */
    public List<HideContact> contacts;

    public final Activity activity;

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;

        public final TextView number;

        public final ImageView call;

        public ContactViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.contact_name);
            number = view.findViewById(R.id.contact_number);
            call = view.findViewById(R.id.contact_call);
        }
    }

    public ContactAdapter(List<HideContact> contacts, Activity activity) {
        this.contacts = contacts;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        // The contact is captured as final so each row's listeners keep the record they were bound
        // with, even when the view is reused later.
        final HideContact contact = contacts.get(position);
        holder.name.setText(contact.name);
        holder.number.setText(contact.phoneNumber);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddEditContactDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.putExtra("action_get_contact_detail", contact);
                // Starting through the host activity sends the 502 result to that activity's
                // onActivityResult, which reloads the list.
                activity.startActivityForResult(intent, 502);
            }
        });
        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer and places no call. A null number produces
                // "tel:null".
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.phoneNumber)));
            }
        });
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new ContactViewHolder(AppLog.inflate(group, R.layout.contact_item_layout));
    }
}
