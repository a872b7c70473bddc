/*
 * Drives one add or edit screen for a record type T. onCreate builds one EditText per hint, opens
 * the DAO, then either fills the inputs from the record carried in the intent or makes a blank
 * record through T's no-argument constructor. Done or edit validates, copies the inputs back with
 * setValues, then creates or updates through the DAO before returning RESULT_OK. Delete only
 * builds the confirm dialog and leaves the deletion to the subclass's button listeners. hints,
 * errors, inputs and record.values() are all indexed by the same field order.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.ads.helpers.AppLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.walletModels.WalletRecord;

import java.sql.SQLException;

/**
 * Adds or edits one wallet record of one kind, as AddEditAtmDetailsActivity does for ATM cards:
 * one input per field, the kind's required fields checked in order, save / edit / delete through
 * the wallet menu. Edit mode is "action_get_<kind>_detail" (the record) with
 * "action_getid_<kind>" (its id); results say "action_add_<kind>" or "action_edit_<kind>".
 * The screens' ad listeners reach the banner containers, the interstitial, the delete dialog and
 * the DAO under the names each of them uses.
 */
public abstract class WalletEditorActivity<T extends WalletRecord> extends WalletScreenActivity {
    /**
     * Both names are set to the same delete dialog instance each time delete is chosen.
     */
    public AlertDialog dialog, deleteDialog;
    public Dao<T, Integer> dao;
    /**
     * After onCreate, record and item refer to the same object.
     */
    public T record, item;
    /**
     * One input per hint, in hint order, so input i always edits field i.
     */
    public EditText[] inputs;
    public final Class<T> type;
    public final String kind;
    /**
     * hints[i] labels input i. errors[i] is the message for an empty input i, or 0 when field i
     * may stay empty. errors must be at least as long as hints.
     */
    public final int[] hints, errors;

    protected WalletEditorActivity(Class<T> type, String kind, int title, int adNames, int[] hints, int[] errors) {
        super(title, adNames);
        this.type = type;
        this.kind = kind;
        this.hints = hints;
        this.errors = errors;
    }

    /**
     * Called each time the delete dialog is built, so every dialog gets a fresh listener.
     */
    public abstract View.OnClickListener deleteOkListener();

    public abstract View.OnClickListener deleteCancelListener();

    /** Lets a screen hold the DAO and the record under its own names too. */
    public void attach() {
    }

    /**
     * For a kind k the key is "action_get_k_detail". The same key both decides edit mode and
     * carries the record.
     */
    public String getKey() {
        return "action_get_" + kind + "_detail";
    }

    public final boolean isEditing() {
        // Depends only on the launching intent, so the answer stays fixed for the screen's life
        // and the menu can ask it repeatedly.
        return getIntent().getSerializableExtra(getKey()) != null;
    }

    /** Makes sure the helper and the DAO are open before the record is deleted. */
    public void openDatabase() {
        try {
            // Reuses the helper once obtained. WalletScreenActivity.onDestroy releases it exactly
            // once.
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            // Fetched again on every call. If getDao throws, dao keeps its previous value and
            // attach is skipped.
            dao = databaseHelper.getDao(type);
            // Runs after dao is set, so a subclass alias sees the current DAO.
            attach();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void closeDatabase() {
    }

    public void showProgress() {
        // Reopening here means a subclass that calls showProgress or beforeDelete always has a DAO
        // to work with.
        openDatabase();
    }

    public void hideProgress() {
    }

    public void beforeDelete() {
        openDatabase();
    }

    public void afterDelete() {
    }

    public void loadItems() {
    }

    /** Stops at the first empty required field, which gets its message and the focus. */
    public final boolean validateInputs() {
        // Example: with errors {A, 0, B} and inputs 1 and 2 empty, input 1 is skipped as optional
        // and input 2 gets message B and focus; the method returns false.
        for (int i = 0; i < inputs.length; i++) {
            if (errors[i] != 0 && AppLog.isEmpty(inputs[i])) {
                inputs[i].setError(getString(errors[i]));
                inputs[i].requestFocus();
                return false;
            }
        }
        return true;
    }

    public final void finishWith(String action) {
        Intent intent = new Intent();
        // The caller sees only the one boolean extra, keyed by action, telling an add from an
        // edit.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra(action, true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.activity_wallet_editor);

        LinearLayout fields = findViewById(R.id.wallet_fields);
        // The number of fields comes from hints alone. The layout holds no inputs of its own.
        inputs = new EditText[hints.length];
        for (int i = 0; i < hints.length; i++) {
            inputs[i] = new EditText(this);
            inputs[i].setHint(hints[i]);
            // Every field uses the same single-line text type with sentence capitals.
            inputs[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            fields.addView(inputs[i]);
        }
        // attach runs inside this call while record is still null, and runs again below once
        // record is set.
        openDatabase();
        if (isEditing()) {
            // An unchecked cast: the caller must put a T under the key, or a ClassCastException
            // follows.
            record = (T) getIntent().getSerializableExtra(getKey());
            // values() must return at least inputs.length entries in hint order, or the loop fails
            // with an index error.
            String[] values = record.values();
            for (int i = 0; i < inputs.length; i++) {
                inputs[i].setText(values[i]);
            }
        } else {
            try {
                // T needs an accessible no-argument constructor. Otherwise the screen fails to
                // start with an IllegalStateException.
                record = type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        item = record;
        attach();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wallet_menu, menu);
        // Add mode shows only done. Edit mode shows only edit and delete.
        menu.findItem(R.id.done).setVisible(!isEditing());
        menu.findItem(R.id.edit).setVisible(isEditing());
        menu.findItem(R.id.delete).setVisible(isEditing());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.done || id == R.id.edit) {
            // When validation fails nothing is saved, but the method still returns true and the
            // screen stays open.
            if (validateInputs()) {
                String[] values = new String[inputs.length];
                for (int i = 0; i < inputs.length; i++) {
                    values[i] = inputs[i].getText().toString();
                }
                // setValues receives strings in the same order that values() supplied and hints
                // labeled.
                record.setValues(values);
                try {
                    if (id == R.id.done) {
                        dao.create(record);
                    } else {
                        // The id comes from "action_getid_" plus kind, and falls back to the
                        // record's own id when that extra is absent.
                        record.setId(getIntent().getIntExtra("action_getid_" + kind, record.getId()));
                        dao.update(record);
                    }
                    // Reached only after create or update succeeds. On SQLException the screen
                    // stays open and the inputs are kept.
                    finishWith((id == R.id.done ? "action_add_" : "action_edit_") + kind);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return true;
        } else if (id == R.id.delete) {
            View layout = AppLog.alertLayout(this, getString(R.string.remove_data), getString(R.string.delete_msg));
            dialog = new AlertDialog.Builder(this).setView(layout).create();
            deleteDialog = dialog;
            // The subclass's listeners handle both buttons, including any actual deletion.
            layout.findViewById(R.id.text_ok).setOnClickListener(deleteOkListener());
            layout.findViewById(R.id.text_close).setOnClickListener(deleteCancelListener());
            // Because the dialog is not cancelable, back and outside taps do nothing; only the two
            // buttons close it.
            dialog.setCancelable(false);
            AppLog.showCentered(dialog);
            return true;
        }
        // Home also falls through to super after onBackPressed.
        return super.onOptionsItemSelected(menuItem);
    }
}
