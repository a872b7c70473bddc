/*
 * Builds the FAQ list from the TOPICS string ids and, on a tap, turns the row position into
 * exactly one true static flag, then opens NewFaq and closes itself. The flags are shared static
 * state that NewFaq reads after this activity has finished. For that reason the order in TOPICS
 * and the index each flag tests in openTopic must stay in step; a new topic needs a string id, a
 * flag and the next index. The remote-config fetch runs alongside, and its result goes to
 * FaqAdConfigListener built with this activity.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.FaqAdConfigListener;
import app.ads.helpers.FacebookAdHelper;

/**
 * The FAQ topic list. A tap sets the one flag of that topic, which NewFaq reads to show it; NewFaq's
 * back opens this list again.
 */
public class FAQActivity extends AppCompatActivity {
    /**
     * These are static so they outlive this activity, which finishes before NewFaq reads them;
     * after openTopic at most one of them is true.
     */
    public static boolean isImportantMessage, isHidePhotos, isHideMovies, isHideContacts, isSecureNotes,
            isIntruderSelfie, isHideAudios, isWallet, isFileTransfer, isBrowser, isHiddenApp, isEncryptedFiles,
            isUninstallApp, isLostData, isRecoverPassword, isAppNotUninstall;
    /** The topics in list order, as NewFaq titles them. */
    public static final int[] TOPICS = {R.string.txt_important_msg, R.string.txt_how_to_hide_photos,
            R.string.txt_how_to_hide_Movies, R.string.txt_how_to_hide_contacts, R.string.txt_how_to_create_notes,
            R.string.txt_how_to_keep_selfe, R.string.txt_how_to_hide_audios, R.string.txt_how_to_create_wallets,
            R.string.txt_file_transfer_detail, R.string.txt_browser_detail, R.string.txt_open_hidden_app,
            R.string.txt_encrepted_files, R.string.txt_uninstall_app, R.string.txt_lost_data,
            R.string.txt_recover_password, R.string.txt_app_not_uninstall};

    public FirebaseRemoteConfig remoteConfig;
    public FrameLayout admobBannerContainer;
    public LinearLayout fbBannerContainer;
    public com.facebook.ads.InterstitialAd fbInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        FacebookAdHelper.setupToolbar(this, getString(R.string.faq));
        admobBannerContainer = findViewById(R.id.banner_admob);
        fbBannerContainer = findViewById(R.id.banner_container);
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        // Passing the activity as the first argument scopes the completion listener to this
        // activity's lifecycle.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new FaqAdConfigListener(this));

        // Titles are resolved in TOPICS order, so list position i shows TOPICS[i], and i is the
        // index openTopic receives.
        String[] titles = new String[TOPICS.length];
        for (int i = 0; i < TOPICS.length; i++) {
            titles[i] = getString(TOPICS[i]);
        }
        ListView list = findViewById(R.id.faq_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openTopic(position);
            }
        });
    }

    /** Sets only the flag of the topic at this position, then shows it. */
    public void openTopic(int position) {
        // Every flag is reassigned on each tap, so a flag from an earlier tap never lingers;
        // position 3 leaves only isHideContacts true, and a position outside 0..15 leaves all
        // false.
        isImportantMessage = position == 0;
        isHidePhotos = position == 1;
        isHideMovies = position == 2;
        isHideContacts = position == 3;
        isSecureNotes = position == 4;
        isIntruderSelfie = position == 5;
        isHideAudios = position == 6;
        isWallet = position == 7;
        isFileTransfer = position == 8;
        isBrowser = position == 9;
        isHiddenApp = position == 10;
        isEncryptedFiles = position == 11;
        isUninstallApp = position == 12;
        isLostData = position == 13;
        isRecoverPassword = position == 14;
        isAppNotUninstall = position == 15;
        startActivity(new Intent(this, NewFaq.class));
        // Finishing drops the list from the back stack, so the way back here is NewFaq starting it
        // again.
        finish();
    }
}
