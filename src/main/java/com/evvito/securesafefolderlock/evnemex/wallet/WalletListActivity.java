/*
 * Shows every record of one class T and keeps the list current. Subclasses pass T's class, title,
 * banner scheme, editor class and addCode, and supply the help close listener and the adapter.
 * onCreate sets up the screen, wires "+" to start the editor for a result, and runs the first
 * load. Any return from the editor with addCode or addCode + 1 queries the table again and builds
 * a new adapter. On destroy, a backup is started before the base class releases the database
 * helper.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.helpers.AppLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The records of one wallet kind, as ViewIdCardDetailActivity lists ID cards: "+" adds (request
 * addCode), a row opens its editor (addCode + 1), and both reload the list; the "?" menu explains.
 */
public abstract class WalletListActivity<T> extends WalletScreenActivity {
    /**
     * Starts as an empty list, so the empty state shows if the first query fails.
     */
    public List<T> items = new ArrayList<T>();
    public RecyclerView recycler;
    public TextView emptyText;
    public ImageView addButton;
    public final Class<T> type;
    /**
     * Rows are expected to use addCode + 1, for example 301 for "+" and 302 for a row.
     */
    public final int addCode;
    public final Class<?> editor;

    protected WalletListActivity(Class<T> type, int title, int adNames, Class<?> editor, int addCode) {
        super(title, adNames);
        this.type = type;
        this.editor = editor;
        this.addCode = addCode;
    }

    public abstract View.OnClickListener infoCloseListener(Dialog dialog);

    public abstract RecyclerView.Adapter createAdapter(List<T> records);

    public final void loadItems() {
        try {
            // The helper is obtained once and kept until WalletScreenActivity.onDestroy releases
            // it.
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            // Reads the whole table on every call. On SQLException, items keeps its previous list
            // and the views below are still refreshed from it.
            items = databaseHelper.getDao(type).queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Exactly one of the list and the empty text is visible at a time.
        recycler.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // The kind's title is formatted into wallet_empty_kind, so each kind gets its own empty
        // message.
        emptyText.setText(getString(R.string.wallet_empty_kind, getString(title)));
        // A new adapter replaces the old one on every load, instead of the old adapter being
        // notified of changes.
        recycler.setAdapter(createAdapter(items));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.activity_common_view_detail);
        emptyText = findViewById(R.id.wallet_empty);
        recycler = findViewById(R.id.item_detail_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        addButton = findViewById(R.id.wallet_item);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are added, so the editor's isEditing is false and it opens in add
                // mode.
                Intent intent = new Intent(WalletListActivity.this, editor);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(intent, addCode);
            }
        });
        // Must come after emptyText and recycler are looked up, because loadItems dereferences
        // both.
        loadItems();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so backing out of the editor also reloads. With addCode 301,
        // codes 301 and 302 reload and any other code only reaches super.
        if (requestCode == addCode || requestCode == addCode + 1) {
            loadItems();
        }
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
            // Passes five ids, leaving out linear_delete and linear_addnew, which
            // WalletCategoryActivity includes. The wallet1 texts then replace the delete, add and
            // content texts.
            Dialog dialog = AppLog.helpDialog(this,
                    R.id.linear_rotate, R.id.linear_lock, R.id.linear_slide, R.id.linear_share, R.id.linear_bowser);
            ((TextView) dialog.findViewById(R.id.txt_delete)).setText(getString(R.string.wallet1_delete));
            ((TextView) dialog.findViewById(R.id.add_new)).setText(getString(R.string.wallet1_add));
            ((TextView) dialog.findViewById(R.id.txt_content)).setText(getString(R.string.wallet1_edt));
            // Uses the subclass's close listener, built for this dialog instance.
            AppLog.showHelpDialog(dialog, infoCloseListener(dialog));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, which is where WalletScreenActivity releases and nulls
        // databaseHelper.
        SafeFolderBackupService.startBackup(this);
        super.onDestroy();
    }
}
