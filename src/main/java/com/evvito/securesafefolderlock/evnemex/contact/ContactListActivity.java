/*
 * Loads all hidden contacts from the ORMLite table into a RecyclerView, or shows an empty message
 * when there are none. The add button and the adapter's row taps open the editor for a result; any
 * return under 501 or 502 re-runs loadItems and hands the new list to the adapter. onDestroy
 * starts a backup and then releases the database helper.
 */
package com.evvito.securesafefolderlock.evnemex.contact;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.AppLog;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.contact.ads.ContactListAdConfigListener;
import app.contact.ads.ContactListDismissListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.HideContact;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the contacts kept in the vault, or an empty-state message, and reloads the list when the
 * add/edit screen returns (501 add, 502 edit).
 */
public class ContactListActivity extends FaceDownDetectActivity {
    public DatabaseHelper databaseHelper;
    public TextView emptyText;
    public ContactAdapter adapter;
    /**
     * The list starts empty rather than null, so size() is safe even if the first query fails.
     */
    public List<HideContact> items = new ArrayList<HideContact>();
    public RecyclerView recycler;
    public FirebaseRemoteConfig remoteConfig;
    public FrameLayout admobBannerContainer;
    public LinearLayout fbBannerContainer;
    public InterstitialAd interstitialAd;
    public com.facebook.ads.InterstitialAd fbInterstitialAd;

    /**
     * recycler and emptyText must already be set, because this method toggles them after querying.
     */
    public final void loadItems() {
        try {
            // The helper is opened lazily on the first load and reused after that until onDestroy.
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            // queryForAll returns a new list object. The adapter keeps the old one until its
            // contacts field is reassigned.
            items = databaseHelper.getContactDao().queryForAll();
        } catch (SQLException e) {
            // On failure items keeps its previous list, and visibility follows that list's size.
            e.printStackTrace();
        }
        if (items.size() > 0) {
            recycler.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            recycler.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(getString(R.string.empty_contact));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers a reload, so cancelling the editor also re-queries the table.
        if (requestCode == 501 || requestCode == 502) {
            loadItems();
            // The reassignment is needed because loadItems replaced the list object the adapter
            // was holding.
            adapter.contacts = items;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        InterstitialAdManager.showForAdNetwork(this, fbInterstitialAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_common_view_detail);
        FacebookAdHelper.setupToolbar(this, getString(R.string.title_contacts));
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        fbBannerContainer = findViewById(R.id.banner_container);
        admobBannerContainer = findViewById(R.id.banner_admob);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new ContactListAdConfigListener(this));

        ImageView addButton = findViewById(R.id.wallet_item);
        emptyText = findViewById(R.id.wallet_empty);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContactListActivity.this, AddEditContactDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(intent, 501);
            }
        });
        recycler = findViewById(R.id.item_detail_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The first load runs before the adapter exists, so the adapter is built directly on the
        // loaded list.
        loadItems();
        adapter = new ContactAdapter(items, this);
        recycler.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppLog.helpMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The backup starts before super.onDestroy and before the helper is released below.
        SafeFolderBackupService.startBackup(this);
        super.onDestroy();
        // The null check releases the lazily opened helper once only, and never if no load has
        // run.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.vault_info) {
            // The help dialog hides the listed sections and rewrites two labels for contacts
            // before it is shown.
            Dialog dialog = AppLog.helpDialog(this,
                    R.id.linear_rotate, R.id.linear_lock, R.id.linear_slide, R.id.linear_share, R.id.linear_bowser,
                    R.id.linear_content);
            ((TextView) dialog.findViewById(R.id.add_new)).setText(getString(R.string.contact_detail));
            ((TextView) dialog.findViewById(R.id.txt_delete)).setText(getString(R.string.contact_delete_detail));
            AppLog.showHelpDialog(dialog, new ContactListDismissListener(this, dialog));
        }
        return super.onOptionsItemSelected(item);
    }
}
