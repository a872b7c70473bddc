/*
 * Shows one help topic from a FAQ list. onCreate binds the layout's views into static fields,
 * picks the topic from the first true static flag on FAQActivity, and passes that topic's title
 * and detail strings to showFaqDetails. showFaqDetails fills those views and adds each topic's
 * extra text. onCreate also starts a Remote Config fetch whose result goes to
 * FaqBannerConfigListener. Back, from the system button or the toolbar home arrow, reopens
 * FAQActivity instead of returning through the back stack.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.view.View;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.FaqBannerConfigListener;
import app.ads.helpers.FacebookAdHelper;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

public class NewFaq extends AppCompatActivity {
    /**
     * These views are static and are bound by the latest onCreate; they stay null until onCreate
     * has run, so showFaqDetails must not be called before that.
     */
    public static TextView extraTitleText;
    public static TextView titleText;
    public static TextView detailText;
    public static ImageView screenImage;
    public static TextView extraDetailText;
    public static ImageView extraScreenImage;
    public FrameLayout admobBannerContainer;
    public LinearLayout fbBannerContainer;
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Fills the title, main text and screenshot, then adds topic text to the extra views by
     * rereading FAQActivity's flags rather than taking them as arguments. Every call in this class
     * passes 0 for imageRes, which leaves the screenshot view with no drawable.
     */
    public void showFaqDetails(Activity activity, String title, String details, int imageRes) {
        titleText.setText(title);
        detailText.setText(details);
        screenImage.setImageResource(imageRes);
        // The important-message topic never shows the screenshot, whatever image the caller
        // passes.
        if (FAQActivity.isImportantMessage) {
            screenImage.setVisibility(View.GONE);
        }
        if (FAQActivity.isHidePhotos) {
            // Only the photos topic shows the extra image.
            extraScreenImage.setVisibility(View.VISIBLE);
            extraTitleText.setText(activity.getString(R.string.photo_detail_2));
            extraDetailText.setText(activity.getString(R.string.photo_detail_3));
        }
        // These checks are not chained with else, so when more than one flag is true the last
        // match wins: with isHideMovies and isHideContacts both set, extraDetailText ends up with
        // contact_delete_detail.
        if (FAQActivity.isHideMovies) {
            extraDetailText.setText(activity.getString(R.string.unhide_Movie_detail));
        }
        if (FAQActivity.isHideAudios) {
            extraDetailText.setText(activity.getString(R.string.unhide_audio_files_details));
        }
        if (FAQActivity.isIntruderSelfie) {
            extraDetailText.setText(activity.getString(R.string.delete_intruder_details));
        }
        if (FAQActivity.isHideContacts) {
            extraDetailText.setText(activity.getString(R.string.contact_delete_detail));
        }
    }

    @Override
    public void onBackPressed() {
        // Opens the list as a new activity and finishes this one instead of calling the default
        // back handling.
        startActivity(new Intent(this, FAQActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_new_faq);
        FacebookAdHelper.setupToolbar(this,getString(R.string.faq));

        // fetchAndActivate runs asynchronously, and the listener is scoped to this activity, so it
        // is dropped once the activity stops. It is delivered on the main thread, so it cannot run
        // before the view lookups below finish.
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        FaqBannerConfigListener valueEventListener = new FaqBannerConfigListener(this);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, valueEventListener);
        detailText = findViewById(R.id.txtDetail);
        titleText = findViewById(R.id.faq_title);
        extraDetailText = findViewById(R.id.txtExtraDetail);
        screenImage = findViewById(R.id.imgScreen);
        extraScreenImage = findViewById(R.id.imgExtraScreen);
        extraTitleText = findViewById(R.id.txtExtraTitle);
        ImageView imgExtraImage = findViewById(R.id.imgExtraImage);
        fbBannerContainer = findViewById(R.id.banner_container);
        admobBannerContainer = findViewById(R.id.banner_admob);

        // Only the first true flag in this chain is used, so the order sets priority. For example,
        // with only isHideMovies true the screen shows txt_how_to_hide_Movies and Movie_detail,
        // and showFaqDetails adds unhide_Movie_detail. If no flag is true, the views keep their
        // layout defaults.
        if (FAQActivity.isImportantMessage) {
            screenImage.setVisibility(View.GONE);
            showFaqDetails(this, getString(R.string.txt_important_msg), getString(R.string.imp_msz), 0);
        } else if (FAQActivity.isHidePhotos) {
            showFaqDetails(this, getString(R.string.txt_how_to_hide_photos), getString(R.string.photo_detail_1), 0);
        } else if (FAQActivity.isHideMovies) {
            showFaqDetails(this, getString(R.string.txt_how_to_hide_Movies), getString(R.string.Movie_detail), 0);
        } else if (FAQActivity.isHideContacts) {
            showFaqDetails(this, getString(R.string.txt_how_to_hide_contacts), getString(R.string.contact_detail), 0);
        } else if (FAQActivity.isSecureNotes) {
            showFaqDetails(this, getString(R.string.txt_how_to_create_notes), getString(R.string.secure_notes_detail), 0);
        } else if (FAQActivity.isIntruderSelfie) {
            showFaqDetails(this, getString(R.string.txt_how_to_keep_selfe), getString(R.string.intruder_selfies_detail), 0);
        } else if (FAQActivity.isHideAudios) {
            showFaqDetails(this, getString(R.string.txt_how_to_hide_audios), getString(R.string.audio_info_detail), 0);
        } else if (FAQActivity.isWallet) {
            showFaqDetails(this, getString(R.string.txt_how_to_create_wallets), getString(R.string.wallet_detail), 0);
        } else if (FAQActivity.isFileTransfer) {
            showFaqDetails(this, getString(R.string.txt_file_transfer_detail), getString(R.string.file_transfer_detail), 0);
        } else if (FAQActivity.isBrowser) {
            showFaqDetails(this, getString(R.string.txt_browser_detail), getString(R.string.browser_detail), 0);
        } else if (FAQActivity.isHiddenApp) {
            showFaqDetails(this, getString(R.string.txt_open_hidden_app), getString(R.string.hidden_app_detail), 0);
        } else if (FAQActivity.isEncryptedFiles) {
            // The encrypted-files and uninstall topics hide the screenshot here, because
            // showFaqDetails only hides it for the important message.
            screenImage.setVisibility(View.GONE);
            showFaqDetails(this, getString(R.string.txt_encrepted_files), getString(R.string.encrepted_files_details), 0);
        } else if (FAQActivity.isUninstallApp) {
            screenImage.setVisibility(View.GONE);
            showFaqDetails(this, getString(R.string.txt_uninstall_app), getString(R.string.uninstall_app_details), 0);
        } else if (FAQActivity.isLostData) {
            showFaqDetails(this, getString(R.string.txt_lost_data), getString(R.string.lost_data_details), 0);
        } else if (FAQActivity.isRecoverPassword) {
            showFaqDetails(this, getString(R.string.txt_recover_password), getString(R.string.recovery_password_detail), 0);
        } else if (FAQActivity.isAppNotUninstall) {
            showFaqDetails(this, getString(R.string.txt_app_not_uninstall), getString(R.string.not_uninstall_app), 0);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow takes the same path as the back button, and the superclass
        // result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
