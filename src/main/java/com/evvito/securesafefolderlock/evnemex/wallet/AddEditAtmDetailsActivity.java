/*
 * Screen for adding, viewing, editing or deleting one ATM card record kept in an ORMLite table.
 * onCreate opens the database helper, binds the thirteen input fields and, when the intent carries
 * a serialized ATM under "action_get_atm_detail", fills them from it. onCreateOptionsMenu checks
 * the same extra to pick between a save action and edit and delete actions. Save and edit both
 * validate, copy the inputs into the single atm instance and write it through atmDao, then return
 * a flag to the caller and finish. Delete opens a confirmation dialog whose buttons are handled by
 * listener objects that receive this activity.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.Gravity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.wallet.ads.AtmDeleteListener;
import app.wallet.ads.AtmDetailsConfigCompleteListener;
import app.wallet.ads.AtmDetailsDismissListener;
import app.wallet.ads.AtmEditDeleteShowcaseTour;
import app.wallet.ads.AtmSaveShowcaseTask;

import app.ads.helpers.AppLog;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;
import com.evvito.securesafefolderlock.evnemex.walletModels.ATM;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddEditAtmDetailsActivity extends FaceDownDetectActivity {
    /**
     * One instance, built in the constructor, is filled from the inputs on every save or edit; it
     * is not the record passed in, which goes to atmDetail.
     */
    public final ATM atm;
    public ATM atmDetail;
    public InterstitialAd interstitialAd;
    public DatabaseHelper databaseHelper;
    public Dao<ATM, Integer> atmDao;
    /**
     * Set in openDatabase to the same Dao as atmDao.
     */
    public Dao<ATM, Integer> dao;
    public EditText editCardName;
    public EditText editBankName;
    public EditText editPin;
    public EditText editHolderName;
    public EditText editCardNumber;
    public EditText editAccountNumber;
    public EditText editPhoneNumber;
    public EditText editUrl;
    public EditText editCustom1;
    public EditText editCustom2;
    public EditText editCustom3;
    public EditText editCustom4;
    public EditText editCustom5;
    public AlertDialog dialog;
    public LinearLayout bannerContainer;
    public FrameLayout admobBanner;
    public FirebaseRemoteConfig remoteConfig;

    /**
     * The helper comes from OpenHelperManager, which counts each getHelper; openDatabase (from
     * onCreate) takes it once the activity has a context, and onDestroy makes the one matching
     * releaseHelper call for this instance.
     */
    public AddEditAtmDetailsActivity() {
        // Only this instance is ever written to the table, so its field values carry over until
        // the next save or edit overwrites them.
        this.atm = new ATM();
    }

    public final void openDatabase() {
        // The null check stops a second getHelper on repeat calls, which would leave the helper
        // count one above the single release in onDestroy; the Dao fields are still refreshed each
        // time.
        if (this.databaseHelper == null) {
            this.databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        this.atmDao = this.databaseHelper.getAtmDao();
        this.dao = this.atmDao;
    }

    public final void closeDatabase() {
    }

    /**
     * Empties all thirteen inputs, including the five custom ones; both the save and the edit
     * paths call it just before finishing.
     */
    public final void clearFields() {
        editCardName.setText("");
        editBankName.setText("");
        editPin.setText("");
        editHolderName.setText("");
        editCardNumber.setText("");
        editAccountNumber.setText("");
        editPhoneNumber.setText("");
        editUrl.setText("");
        editCustom1.setText("");
        editCustom2.setText("");
        editCustom3.setText("");
        editCustom4.setText("");
        editCustom5.setText("");
    }

    /**
     * Fields are checked in a fixed order and the first empty one gets the error and the focus, so
     * only one error shows at a time. What counts as empty is decided by AppLog.isEmpty. The five
     * custom fields are never checked, so they may stay blank.
     */
    public final boolean validateInputs() {
        if (AppLog.isEmpty(editCardName)) {
            editCardName.setError(getString(R.string.err_msg_cardName));
            editCardName.requestFocus();
            return false;
        }
        if (AppLog.isEmpty(editBankName)) {
            editBankName.setError(getString(R.string.err_msg_bankName));
            editBankName.requestFocus();
            return false;
        }
        if (AppLog.isEmpty(editPin)) {
            editPin.setError(getString(R.string.err_msg_pin));
            editPin.requestFocus();
            return false;
        }
        if (AppLog.isEmpty(editHolderName)) {
            editHolderName.setError(getString(R.string.err_msg_holderName));
            editHolderName.requestFocus();
            return false;
        }
        if (AppLog.isEmpty(editCardNumber)) {
            editCardNumber.setError(getString(R.string.err_msg_cardNumber));
            editCardNumber.requestFocus();
            return false;
        }
        if (AppLog.isEmpty(editAccountNumber)) {
            editAccountNumber.setError(getString(R.string.err_msg_accountNumber));
            editAccountNumber.requestFocus();
            return false;
        }
        if (AppLog.isEmpty(editPhoneNumber)) {
            editPhoneNumber.setError(getString(R.string.err_msg_phoneNumber));
            editPhoneNumber.requestFocus();
            return false;
        }
        if (AppLog.isEmpty(editUrl)) {
            editUrl.setError(getString(R.string.err_msg_url));
            editUrl.requestFocus();
            return false;
        }
        final Pattern WEB_URL = Patterns.WEB_URL;
        Matcher matcher = WEB_URL.matcher(editUrl.getText().toString());
        // matches() needs the whole text to fit Patterns.WEB_URL, so "bank.com" passes while "bank
        // .com" fails on the space.
        if (!(matcher.matches())) {
            editUrl.setError(getString(R.string.err_msg_url));
            editUrl.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Used only by the edit path; the id comes from the "action_getid_atm" extra, 0 when absent,
     * and ORMLite's update finds the row to change by that id.
     */
    public final void copyInputsToAtm() {
        final Intent intent = getIntent();
        this.atm.setId(intent.getIntExtra("action_getid_atm", 0));
        this.atm.cardName = editCardName.getText().toString();
        this.atm.bankName = editBankName.getText().toString();
        this.atm.pin = editPin.getText().toString();
        this.atm.holderName = editHolderName.getText().toString();
        this.atm.cardNumber = editCardNumber.getText().toString();
        this.atm.accountNumber = editAccountNumber.getText().toString();
        this.atm.phoneNumber = editPhoneNumber.getText().toString();
        this.atm.url = editUrl.getText().toString();
        this.atm.custom1 = editCustom1.getText().toString();
        this.atm.custom2 = editCustom2.getText().toString();
        this.atm.custom3 = editCustom3.getText().toString();
        this.atm.custom4 = editCustom4.getText().toString();
        this.atm.custom5 = editCustom5.getText().toString();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first, then an interstitial is shown for the network that
        // AdConfigHelper reports.
        super.onBackPressed();

        if (AdConfigHelper.getAdNetwork(this).equals("admob")) {
            InterstitialAdManager.showInterstitial(this);
        } else if (AdConfigHelper.getAdNetwork(this).equals("admob_admanger")) {
            InterstitialAdManager.showAdManagerInterstitial(this);
        } else if (AdConfigHelper.getAdNetwork(this).equals("fb")) {
            FacebookAdHelper.showInterstitial(interstitialAd);
        } else {
            InterstitialAdManager.showInterstitial(this);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        AuthByFingerPrint.applyStatusBarColor(this);
        this.setContentView(R.layout.activity_add_edit_atm_details);
        FacebookAdHelper.setupToolbar(this, getResources().getString(R.string.title_atm));
        // Opened before any menu action can reach atmDao.
        openDatabase();
        remoteConfig = FacebookAdHelper.getRemoteConfig();

        AudienceNetworkAds.initialize(this);
        bannerContainer = findViewById(R.id.banner_container);
        admobBanner = findViewById(R.id.banner_admob);
        // The fetch completes asynchronously on this activity's lifecycle; bannerContainer and
        // admobBanner are already assigned when the listener receives the activity.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new AtmDetailsConfigCompleteListener(AddEditAtmDetailsActivity.this));
        editCardName = findViewById(R.id.editText_cardname);
        editBankName = findViewById(R.id.editText_bankname);
        editPin = findViewById(R.id.editText_pin);
        editHolderName = findViewById(R.id.editText_holdername);
        editCardNumber = findViewById(R.id.editText_cardnumber);
        editAccountNumber = findViewById(R.id.editText_accountnumber);
        editPhoneNumber = findViewById(R.id.editText_phonenumber);
        editUrl = findViewById(R.id.editText_url);
        editCustom1 = findViewById(R.id.editText_custom1);
        editCustom2 = findViewById(R.id.editText_custom2);
        editCustom3 = findViewById(R.id.editText_custom3);
        editCustom4 = findViewById(R.id.editText_custom4);
        editCustom5 = findViewById(R.id.editText_custom5);
        getWindow().setSoftInputMode(3);

        // The record is read twice from the intent, once for the test and once for the cast;
        // atmDetail keeps the copy used to fill the form.
        if (this.getIntent().getSerializableExtra("action_get_atm_detail") != null) {

            ATM atm = (ATM) this.getIntent().getSerializableExtra("action_get_atm_detail");
            atmDetail = atm;
            this.editCardName.setText(atm.cardName);
            this.editBankName.setText(atm.bankName);
            this.editPin.setText(atm.pin);
            this.editHolderName.setText(atm.holderName);
            this.editCardNumber.setText(atm.cardNumber);
            this.editAccountNumber.setText(atm.accountNumber);
            this.editPhoneNumber.setText(atm.phoneNumber);
            this.editUrl.setText(atm.url);
            this.editCustom1.setText(atm.custom1);
            this.editCustom2.setText(atm.custom2);
            this.editCustom3.setText(atm.custom3);
            this.editCustom4.setText(atm.custom4);
            this.editCustom5.setText(atm.custom5);

        }


    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.wallet_menu, menu);

        // The same extra as in onCreate picks the mode: a record present hides done and shows edit
        // and delete, while no record leaves the menu's default items.
        if (this.getIntent().getSerializableExtra("action_get_atm_detail") != null) {
            // Posted rather than run directly, so the tour starts only after this method has
            // returned and the menu items exist.
            new Handler().post(new AtmEditDeleteShowcaseTour(this));
            menu.findItem(R.id.done).setVisible(false);
            menu.findItem(R.id.edit).setVisible(true);
            menu.findItem(R.id.delete).setVisible(true);
        } else {
            new Handler().post(new AtmSaveShowcaseTask(this, 1000));
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The release happens only if a helper was taken, and clearing the field keeps a second
        // call from releasing again.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                // Routed through onBackPressed, so the toolbar's up button shows the same
                // interstitial as the back key.
                this.onBackPressed();
                break;
            }
            case R.id.done: {

                if (this.validateInputs()) {
                    // These assignments repeat copyInputsToAtm except for the id, which this path
                    // never sets from the intent.
                    this.atm.cardName = this.editCardName.getText().toString();
                    this.atm.bankName = this.editBankName.getText().toString();
                    this.atm.pin = this.editPin.getText().toString();
                    this.atm.holderName = this.editHolderName.getText().toString();
                    this.atm.cardNumber = this.editCardNumber.getText().toString();
                    this.atm.accountNumber = this.editAccountNumber.getText().toString();
                    this.atm.phoneNumber = this.editPhoneNumber.getText().toString();
                    this.atm.url = this.editUrl.getText().toString();
                    this.atm.custom1 = this.editCustom1.getText().toString();
                    this.atm.custom2 = this.editCustom2.getText().toString();
                    this.atm.custom3 = this.editCustom3.getText().toString();
                    this.atm.custom4 = this.editCustom4.getText().toString();
                    this.atm.custom5 = this.editCustom5.getText().toString();

                    try {
                        // create inserts a new row; on SQLException the trace is printed and the
                        // activity stays open with the inputs kept.
                        this.atmDao.create(this.atm);

                        this.clearFields();
                        final Intent setResultIntent = new Intent();
                        setResultIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        // The "action_add_atm" extra lets the caller tell an add from an edit in
                        // the returned result.
                        setResultIntent.putExtra("action_add_atm", true);
                        this.setResult(-1, setResultIntent);
                        this.finish();


                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                }


                return true;
            }
            case R.id.edit: {
                if (this.validateInputs()) {
                    this.copyInputsToAtm();

                    try {
                        // An SQLException from update is only printed; the clearing, result and
                        // finish steps below still run.
                        this.atmDao.update(this.atm);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    this.clearFields();
                    final Intent setResultIntent = new Intent();
                    setResultIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    // Returned with "action_edit_atm" so the caller can tell this result from an
                    // add.
                    setResultIntent.putExtra("action_edit_atm", true);
                    this.setResult(-1, setResultIntent);
                    this.finish();
                }

                return true;
            }
            case R.id.delete: {
                final AlertDialog.Builder delDialog = new AlertDialog.Builder(this);
                final LayoutInflater li = this.getLayoutInflater();
                final View dialogView = li.inflate(R.layout.alert_dialog_main, null);
                delDialog.setView(dialogView);

                final TextView title = dialogView.findViewById(R.id.text_title);
                final TextView ok = dialogView.findViewById(R.id.text_ok);
                final TextView cancel = dialogView.findViewById(R.id.text_close);
                final TextView data = dialogView.findViewById(R.id.text_data);
                title.setText("Remove data");
                data.setText(this.getResources().getString(R.string.delete_msg));
                ok.setOnClickListener(new AtmDeleteListener(this));
                cancel.setOnClickListener(new AtmDetailsDismissListener(this));

                dialog = delDialog.create();
                // Not cancelable, so the dialog closes only through its two text buttons: ok goes
                // to AtmDeleteListener and cancel to AtmDetailsDismissListener.
                dialog.setCancelable(false);
                // The dialog is kept in a field so that code holding this activity can reach it
                // after this handler returns.
                AppLog.setWindowBackground(0, dialog.getWindow());
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.show();


                return true;
            }
        }
        // Ids not handled above fall through to the default handling.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
