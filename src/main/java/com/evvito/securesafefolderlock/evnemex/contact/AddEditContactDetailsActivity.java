/*
 * Shows name and phone fields for a HideContact and writes it through the ORMLite contact DAO.
 * Whether the intent carries an existing contact decides both the field prefill in onCreate and
 * which menu items appear. Menu actions validate the fields, copy them into the record, create,
 * update or delete it, then finish with a result the list screen reacts to. A database failure
 * leaves the screen open without a result.
 */
package com.evvito.securesafefolderlock.evnemex.contact;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.AppLog;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.contact.ads.AddEditContactAdConfigListener;
import app.contact.ads.AddEditContactCancelListener;
import app.contact.ads.AddEditContactDismissListener;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.HideContact;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import java.sql.SQLException;

/**
 * Adds or edits one hidden contact. The screen is in edit mode when the intent carries
 * "action_get_contact_detail"; the result says "action_add_contact", "action_edit_contact" or
 * "action_delete_contact".
 */
public class AddEditContactDetailsActivity extends FaceDownDetectActivity {
    /**
     * A fresh record serves the add case. In edit mode onCreate replaces it with the intent's
     * contact, whose id lets update and delete reach the stored row.
     */
    public HideContact contact = new HideContact();
    public DatabaseHelper databaseHelper;
    public Dao<HideContact, Integer> contactDao;
    public EditText editName;
    public EditText editPhoneNumber;
    public AlertDialog dialog;
    public FirebaseRemoteConfig remoteConfig;
    public LinearLayout fbNativeContainer;
    public FrameLayout admobNativeContainer;
    public FrameLayout admobBannerContainer;
    public LinearLayout fbBannerContainer;
    public NativeAdLayout fbNativeAd;
    public InterstitialAd fbInterstitialAd;

    /** Stops at the first empty field, which gets the error and the focus. */
    public final boolean validateInputs() {
        // The name is checked before the phone number, so with both empty only the name field
        // shows an error.
        if (AppLog.isEmpty(editName)) {
            editName.setError(getString(R.string.err_msg_contactName));
            editName.requestFocus();
            return false;
        }
        if (AppLog.isEmpty(editPhoneNumber)) {
            editPhoneNumber.setError(getString(R.string.err_msg_phoneNumber));
            editPhoneNumber.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The result carries one boolean extra named by the action, e.g.
     * finishWith("action_edit_contact") puts action_edit_contact=true.
     */
    public final void finishWith(String action) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra(action, true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes first, then the interstitial is requested.
        InterstitialAdManager.showForAdNetwork(this, fbInterstitialAd);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_add_edit_contact_details);
        FacebookAdHelper.setupToolbar(this, getString(R.string.title_contacts));
        // This helper must be balanced by the releaseHelper in onDestroy.
        databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        contactDao = databaseHelper.getContactDao();
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        fbNativeContainer = findViewById(R.id.card_square_fb_native);
        admobNativeContainer = findViewById(R.id.card_square_admob_native);
        admobBannerContainer = findViewById(R.id.banner_square_admob);
        fbBannerContainer = findViewById(R.id.banner_square_fb);
        fbNativeAd = findViewById(R.id.native_ad_container);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new AddEditContactAdConfigListener(this));
        editName = findViewById(R.id.editText_name);
        editPhoneNumber = findViewById(R.id.editText_phonenumber);
        // The same extra is tested again in onCreateOptionsMenu, so prefill and menu always agree
        // on the mode.
        if (getIntent().getSerializableExtra("action_get_contact_detail") != null) {
            contact = (HideContact) getIntent().getSerializableExtra("action_get_contact_detail");
            editName.setText(contact.name);
            editPhoneNumber.setText(contact.phoneNumber);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.contact_menu, menu);
        boolean editing = getIntent().getSerializableExtra("action_get_contact_detail") != null;
        // Add mode shows only "done"; edit mode shows "edit" and "delete" instead.
        menu.findItem(R.id.done).setVisible(!editing);
        menu.findItem(R.id.edit).setVisible(editing);
        menu.findItem(R.id.delete).setVisible(editing);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.done || id == R.id.edit) {
            // The fields are copied into the record only after validation passes, so a rejected
            // save leaves the record unchanged.
            if (validateInputs()) {
                contact.name = editName.getText().toString();
                contact.phoneNumber = editPhoneNumber.getText().toString();
                try {
                    // "done" inserts a new row with create; "edit" rewrites the existing row,
                    // found by its id, with update.
                    if (id == R.id.done) {
                        contactDao.create(contact);
                    } else {
                        contactDao.update(contact);
                    }
                    finishWith(id == R.id.done ? "action_add_contact" : "action_edit_contact");
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return true;
        } else if (id == R.id.delete) {
            View dialogView = AppLog.alertLayout(this, getString(R.string.delete), getString(R.string.delete_contact));
            dialog = new AlertDialog.Builder(this).setView(dialogView).create();
            dialogView.findViewById(R.id.text_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the delete runs, so it is gone even if the
                    // delete fails and the screen stays open.
                    dialog.dismiss();
                    try {
                        contactDao.delete(contact);
                        finishWith("action_delete_contact");
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            });
            dialogView.findViewById(R.id.text_close).setOnClickListener(new AddEditContactCancelListener(this, dialog));
            // A non-cancelable dialog ignores back and outside taps, so only its OK or close
            // button ends it.
            dialog.setCancelable(false);
            AppLog.showCentered(dialog);
            return true;
        } else if (id == R.id.vault_info) {
            Dialog info = AppLog.helpDialog(this,
                    R.id.linear_rotate, R.id.linear_lock, R.id.linear_slide, R.id.linear_share, R.id.linear_bowser,
                    R.id.linear_addnew);
            ((TextView) info.findViewById(R.id.txt_content)).setText(getString(R.string.contact_detail));
            ((TextView) info.findViewById(R.id.txt_delete)).setText(getString(R.string.contact_delete_detail));
            AppLog.showHelpDialog(info, new AddEditContactDismissListener(this, info));
        }
        // Home and help reach super here; the save and delete branches return true earlier.
        return super.onOptionsItemSelected(menuItem);
    }
}
