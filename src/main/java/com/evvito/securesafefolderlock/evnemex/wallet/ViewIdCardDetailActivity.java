/*
 * Shows the saved ID card records in a RecyclerView, or an empty-state text when there are none,
 * with an add button that opens AddEditIdCardDetailActivity for a result. onCreate finds the views
 * and starts a Firebase Remote Config fetch whose completion goes to
 * ViewIdCardConfigCompleteListener. It then calls loadItems before building the adapter. When a
 * child activity returns with request code 401 or 402, the rows are queried again and the adapter
 * is pointed at the new list. Leaving by back or the toolbar home button asks for an interstitial
 * from the configured ad network, and onDestroy starts a backup and releases the database helper.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.app.Dialog;
import android.content.Context;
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
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.wallet.ads.ViewIdCardConfigCompleteListener;
import app.wallet.ads.ViewIdCardDismissListener;
import app.wallet.adapters.IdCardAdapter;
import app.ads.helpers.AppLog;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;
import com.evvito.securesafefolderlock.evnemex.walletModels.IdCard;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ViewIdCardDetailActivity extends FaceDownDetectActivity {
    public Context         context;

    /**
     * Taken lazily in loadItems and released in onDestroy; null before the first load and after
     * destroy.
     */
    public DatabaseHelper  databaseHelper;

    public TextView emptyText;

    /**
     * Holds its own list reference in its items field, so it only sees new rows once
     * onActivityResult reassigns that field.
     */
    public IdCardAdapter adapter;

    /**
     * Starts as an empty list so the size check in loadItems works even if the very first query
     * fails; loadItems later replaces the whole object.
     */
    public List<IdCard> items = new ArrayList<IdCard>();

    public ImageView addButton;

    public RecyclerView recycler;
    public InterstitialAd interstitialAd;
    public FrameLayout admobBanner;
    public LinearLayout bannerContainer;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Needs recycler and emptyText to be found first, which is why onCreate calls it only after
     * those lookups.
     */
    public final void loadItems() {

        try {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            // queryForAll returns a new list that replaces items; the adapter keeps pointing at
            // the old one until a caller reassigns adapter.items.
            items = databaseHelper.getIdCardDao().queryForAll();


        } catch (SQLException e) {
            // On a query failure items keeps its previous contents, initially empty, and the
            // visibility check below still runs.
            e.printStackTrace();
        }

        // Example: a table with zero rows hides the recycler and shows the empty text with its
        // message; one or more rows reverse that.
        if (items.size() > 0) {
            recycler.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
        else {
            recycler.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("There is no Detail in Id Card.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not checked, so a cancelled add still queries again;
        // adapter.items must be reassigned because loadItems swapped in a new list object.
        if (requestCode == 401) {
            loadItems();
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
        // Handled the same way as 401, which is the code the add button below uses.
        if (requestCode == 402) {
            loadItems();
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {

        // Default back handling runs before an ad is requested.
        super.onBackPressed();



        // The network string picks the ad path: "admob" and "admob_admanger" use
        // InterstitialAdManager, and "fb" uses the Facebook helper.
        if (AdConfigHelper.getAdNetwork(this).equals("admob")) {
            InterstitialAdManager.showInterstitial(ViewIdCardDetailActivity.this);
        }
        else if (AdConfigHelper.getAdNetwork(this).equals("admob_admanger")) {
            InterstitialAdManager.showAdManagerInterstitial(ViewIdCardDetailActivity.this);

        }
        else if (AdConfigHelper.getAdNetwork(this).equals("fb")) {
            // Uses the interstitialAd field rather than the activity.
            FacebookAdHelper.showInterstitial(interstitialAd);
        }

        else {
            // Any other string falls back to the same AdMob interstitial as "admob".
            InterstitialAdManager.showInterstitial(ViewIdCardDetailActivity.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AuthByFingerPrint.applyStatusBarColor(this);
        // The layout must be set before any findViewById call below can return its views.
        setContentView(R.layout.activity_common_view_detail);

        FacebookAdHelper.setupToolbar(this, getResources().getString(R.string.title_idCard));
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);

        // Both banner views are assigned before the fetch starts, so they are already set whenever
        // the completion listener, given this activity, runs.
        bannerContainer = findViewById(R.id.banner_container);
        admobBanner = findViewById(R.id.banner_admob);

        // With an Activity argument, the Tasks API drops the listener when this activity stops.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new ViewIdCardConfigCompleteListener(this));


        // Used by the click listener below and by the layout manager.
        context = this;
        addButton = findViewById(R.id.wallet_item);
        emptyText = findViewById(R.id.wallet_empty);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddEditIdCardDetailActivity.class);
                // This flag stops the normal onUserLeaveHint callback on this activity while the
                // add screen comes to the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

                startActivityForResult(intent, 401);
            }
        });
        recycler = findViewById(R.id.item_detail_recycler);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutManager);
        // Loads before the adapter is built, so the adapter receives the list that loadItems
        // assigned.
        loadItems();
        adapter = new IdCardAdapter(items, context);
        recycler.setAdapter(adapter);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.vault_switch_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_delete);
        // The shared menu's delete action is hidden on this screen.
        menuItem.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void onDestroy() {
        // The backup is started before super.onDestroy, while the activity is still a usable
        // Context.
        SafeFolderBackupService.startBackup(this);
        super.onDestroy();
        // OpenHelperManager counts references, so releasing only when one was taken keeps the
        // count balanced; clearing the field makes a later loadItems take a new one.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Going through onBackPressed means the home button also triggers the interstitial.
            onBackPressed();
        }
        else if (id == R.id.vault_info) {
            final Dialog dialog = new Dialog(this);

            dialog.setContentView(R.layout.faq_alert_yout);

            final LinearLayout linearDelete =  dialog.findViewById(R.id.linear_delete);
            final LinearLayout linearRotate =  dialog.findViewById(R.id.linear_rotate);
            final LinearLayout linearLock =  dialog.findViewById(R.id.linear_lock);
            final LinearLayout linearSlide =  dialog.findViewById(R.id.linear_slide);
            final LinearLayout linearShare =  dialog.findViewById(R.id.linear_share);
            final LinearLayout linearBowser =  dialog.findViewById(R.id.linear_bowser);
            final LinearLayout linearAddnew =  dialog.findViewById(R.id.linear_addnew);
            final LinearLayout linearContent =  dialog.findViewById(R.id.linear_content);

            final TextView addDelete =  dialog.findViewById(R.id.txt_delete);
            final TextView addnewTxt =  dialog.findViewById(R.id.add_new);
            final TextView contentTxt =  dialog.findViewById(R.id.txt_content);

            ImageView close =  dialog.findViewById(R.id.close);
            // The help dialog layout is shared; the rotate, slide, lock, share and browser rows
            // are hidden here.
            linearRotate.setVisibility(View.GONE);
            linearSlide.setVisibility(View.GONE);
            linearLock.setVisibility(View.GONE);
            linearShare.setVisibility(View.GONE);
            linearBowser.setVisibility(View.GONE);

            // Only the add, delete and edit rows are shown, filled with the wallet strings below.
            linearAddnew.setVisibility(View.VISIBLE);
            linearDelete.setVisibility(View.VISIBLE);
            linearContent.setVisibility(View.VISIBLE);


            addDelete.setText(getResources().getString(R.string.wallet1_delete));
            addnewTxt.setText(getResources().getString(R.string.wallet1_add));
            contentTxt.setText(getResources().getString(R.string.wallet1_edt));


            close.setOnClickListener(new ViewIdCardDismissListener(this, dialog));

            // The dialog can also be dismissed with back or an outside tap, as well as the close
            // icon.
            dialog.setCancelable(true);

            // The built dialog and its window go to AppLog.setDialogWindow as the final step.
            AppLog.setDialogWindow(0, dialog.getWindow(), dialog);

        }
        // Both handled ids still fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
