/*
 * Lists stored insurance records in a RecyclerView, switching to an empty-state text when the
 * table has no rows. It also offers an add button that starts AddEditInsuranceDetailActivity with
 * request code 701. onCreate sets up the views and a Remote Config fetch handled by
 * InsuranceAdConfigListener, then loads rows and attaches an adapter built from them. A return
 * with code 701 or 702 re-queries the table and re-points the adapter. Back and toolbar home
 * request an interstitial chosen by ad network, and onDestroy starts a backup and gives back the
 * database helper.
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
import app.wallet.ads.InsuranceAdConfigListener;
import app.wallet.ads.InsuranceViewDialogDismissListener;
import app.wallet.adapters.InsuranceAdapter;
import app.ads.helpers.AppLog;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;
import com.evvito.securesafefolderlock.evnemex.walletModels.Insurance;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ViewInsuranceDetailActivity extends FaceDownDetectActivity {
	public Context 		context;

	/**
	 * Taken on the first loadItems call and released in onDestroy; null outside that span.
	 */
	public DatabaseHelper 	databaseHelper;

	public TextView 		emptyText;

	/**
	 * Keeps its own reference to a row list, refreshed by assigning its items field after each
	 * reload.
	 */
	public InsuranceAdapter adapter;

	public ImageView 		addButton;

	/**
	 * Begins empty so the emptiness check works if the first query throws; loadItems swaps in a
	 * new list rather than filling this one.
	 */
	public List<Insurance> items = new ArrayList<Insurance>();

	public RecyclerView recycler;
	public InterstitialAd interstitialAd;
	public FrameLayout admobBanner;
	public LinearLayout bannerContainer;
	public FirebaseRemoteConfig remoteConfig;
	/**
	 * Depends on recycler and emptyText being found already, so onCreate calls it only after those
	 * lookups.
	 */
	public final void loadItems() {

		try {
			if (databaseHelper == null) {
				databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
			}
			// A fresh list from queryForAll replaces items.
			items = databaseHelper.getInsuranceDao().queryForAll();

		} catch (SQLException e) {
			// After a failed query items is left as it was, and the visibility logic still runs on
			// it.
			e.printStackTrace();
		}

		// Example: three rows show the recycler and hide the text; zero rows show the text with
		// the insurance message.
		if (items.size() > 0) {
			recycler.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		} else {
			recycler.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText("There is no Detail in Insurance.");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Neither resultCode nor data is checked, so even a cancelled add re-queries; the adapter
		// needs the new list object assigned since loadItems replaced it.
		if (requestCode == 701) {
			loadItems();
			adapter.items = items;
			adapter.notifyDataSetChanged();
		}
		// Treated exactly like 701, the code the add button uses.
		if (requestCode == 702) {
			loadItems();
			adapter.items = items;
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onBackPressed() {
		// The default back handling happens before any ad request.
		super.onBackPressed();
		// "admob" and "admob_admanger" go to InterstitialAdManager, "fb" to the Facebook helper
		// with the interstitialAd field, and any other string to the AdMob interstitial.
		if (AdConfigHelper.getAdNetwork(this).equals("admob")) {
			InterstitialAdManager.showInterstitial(ViewInsuranceDetailActivity.this);
		}
		else if (AdConfigHelper.getAdNetwork(this).equals("admob_admanger")) {
			InterstitialAdManager.showAdManagerInterstitial(ViewInsuranceDetailActivity.this);

		}
		else if (AdConfigHelper.getAdNetwork(this).equals("fb")) {
			FacebookAdHelper.showInterstitial(interstitialAd);
		}

		else {
			InterstitialAdManager.showInterstitial(ViewInsuranceDetailActivity.this);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AuthByFingerPrint.applyStatusBarColor(this);
		// The content view has to be set before the findViewById lookups that follow.
		setContentView(R.layout.activity_common_view_detail);
		FacebookAdHelper.setupToolbar(this, getResources().getString(R.string.title_insurance));
		remoteConfig = FacebookAdHelper.getRemoteConfig();
		AudienceNetworkAds.initialize(this);

		// Banner views are in place before the fetch starts, so they are set when the listener,
		// which receives this activity, completes.
		bannerContainer = findViewById(R.id.banner_container);
		admobBanner = findViewById(R.id.banner_admob);

		// Binding the listener to the activity lets the Tasks API remove it when the activity
		// stops.
		remoteConfig.fetchAndActivate()
				.addOnCompleteListener(this, new InsuranceAdConfigListener(this));


		context = this;
		addButton = findViewById(R.id.wallet_item);
		emptyText = findViewById(R.id.wallet_empty);
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, AddEditInsuranceDetailActivity.class);
				// This flag suppresses onUserLeaveHint on this activity as the add screen is
				// brought forward.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

				// 701 matches the first code checked in onActivityResult.
				startActivityForResult(intent, 701);
			}
		});
		recycler = findViewById(R.id.item_detail_recycler);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
		recycler.setLayoutManager(layoutManager);
		// This adapter wraps the initial empty list; loadItems then replaces items, so the adapter
		// built after it is the one given the loaded rows and attached.
		adapter = new InsuranceAdapter(items, context);
		loadItems();
		adapter = new InsuranceAdapter(items, context);
		recycler.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.vault_switch_menu, menu);
		MenuItem menuItem = menu.findItem(R.id.action_delete);
		// The delete action of the shared menu is hidden here.
		menuItem.setVisible(false);

		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public void onDestroy() {
		// The backup starts while the activity is still a usable Context, before super.onDestroy.
		SafeFolderBackupService.startBackup(this);
		super.onDestroy();
		// Releasing only a helper that was taken keeps OpenHelperManager's reference count even;
		// nulling lets a later load take a fresh one.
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
			// The home button also gets the back-press interstitial this way.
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
			// In the shared help layout, rows unrelated to the wallet list are hidden and the add,
			// delete and edit rows are shown with wallet texts.
			linearRotate.setVisibility(View.GONE);
			linearSlide.setVisibility(View.GONE);
			linearLock.setVisibility(View.GONE);
			linearShare.setVisibility(View.GONE);
			linearBowser.setVisibility(View.GONE);

			linearAddnew.setVisibility(View.VISIBLE);
			linearDelete.setVisibility(View.VISIBLE);
			linearContent.setVisibility(View.VISIBLE);


			addDelete.setText(getResources().getString(R.string.wallet1_delete));
			addnewTxt.setText(getResources().getString(R.string.wallet1_add));
			contentTxt.setText(getResources().getString(R.string.wallet1_edt));

			close.setOnClickListener(new InsuranceViewDialogDismissListener(this, dialog));

			// Back and outside taps also close the dialog.
			dialog.setCancelable(true);


			// Handing the dialog and its window to AppLog.setDialogWindow is the last step.
			AppLog.setDialogWindow(0, dialog.getWindow(), dialog);

		}
		// The superclass result is returned for every item id.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
