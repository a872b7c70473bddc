/*
 * Entry screen of the wallet. It reuses the list screens' layout with the add button and empty
 * text hidden, and fills the recycler with a WalletItemAdapter. Unlike the list and editor
 * screens, it sets up no ads and no database helper of its own. Its "?" menu shows the shared help
 * dialog with the wallet_detail text.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.AppLog;
import app.ads.helpers.FacebookAdHelper;
import app.wallet.ads.CategoryDialogDismissListener;
import c.n.a.a.wallet.adapters.WalletItemAdapter;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

/** The wallet's kinds; a tap opens that kind's records (WalletItemClickListener). */
public class WalletCategoryActivity extends FaceDownDetectActivity {
    /**
     * Assigned in onCreate and holds the WalletItemAdapter for the life of the screen.
     */
    public RecyclerView recycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar, content view and toolbar are set directly here, because this class does not
        // extend WalletScreenActivity and has no setUpScreen.
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_common_view_detail);
        FacebookAdHelper.setupToolbar(this, getString(R.string.title_wallet));
        // activity_common_view_detail is shared with WalletListActivity, so the "+" button and the
        // empty-state text are hidden on this screen.
        findViewById(R.id.wallet_item).setVisibility(View.GONE);
        findViewById(R.id.wallet_empty).setVisibility(View.GONE);
        recycler = findViewById(R.id.item_detail_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets only the activity. No records are queried here.
        recycler.setAdapter(new WalletItemAdapter(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppLog.helpMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.vault_info) {
            // Passes linear_delete and linear_addnew in addition to the five ids the list screens
            // pass, and sets only txt_content rather than the delete and add texts.
            Dialog dialog = AppLog.helpDialog(this,
                    R.id.linear_delete, R.id.linear_rotate, R.id.linear_lock, R.id.linear_slide, R.id.linear_share,
                    R.id.linear_bowser, R.id.linear_addnew);
            ((TextView) dialog.findViewById(R.id.txt_content)).setText(getString(R.string.wallet_detail));
            // CategoryDialogDismissListener receives the same dialog instance it is meant to
            // close.
            AppLog.showHelpDialog(dialog, new CategoryDialogDismissListener(this, dialog));
        }
        // Falls through to super for every item, including home and vault_info after they are
        // handled.
        return super.onOptionsItemSelected(item);
    }
}
