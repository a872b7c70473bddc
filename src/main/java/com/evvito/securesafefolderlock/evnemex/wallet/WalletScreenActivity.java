/*
 * Shared base of the wallet list and editor screens. A subclass calls setUpScreen from onCreate
 * with its layout. That applies the status bar and the titled toolbar, stores the two banner views
 * under the field names chosen by adNames, and registers the subclass's adsListener on the remote
 * config fetch. The public fields are state the ad listeners work with: banner containers,
 * interstitials and remote config. The database helper, which subclasses obtain lazily, is
 * released once in onDestroy.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.ViewGroup;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

/**
 * What a wallet list and a wallet editor share: the title bar, the banners under the names the
 * screen's ad listeners read, the interstitial on back, and the database helper released on close.
 */
public abstract class WalletScreenActivity extends FaceDownDetectActivity {
    /** Which names the screen's ad listeners give its AdMob and Facebook banner containers. */
    public static final int ADMOB_BANNER = 0, BANNER_CONTAINER = 1, BANNER_LAYOUT = 2;
    /**
     * Set in setUpScreen before the fetch is started on it.
     */
    public FirebaseRemoteConfig remoteConfig;
    public ViewGroup admobBanner, bannerContainer, fbBannerContainer, bannerLayout, fbBannerLayout;
    /**
     * Set outside this class. onBackPressed prefers fbInterstitialAd when both are set.
     */
    public com.facebook.ads.InterstitialAd interstitialAd, fbInterstitialAd;
    public DatabaseHelper databaseHelper;
    /**
     * title is a string resource id used for the toolbar and empty text. adNames is one of the
     * three constants above.
     */
    public final int title, adNames;

    protected WalletScreenActivity(int title, int adNames) {
        this.title = title;
        this.adNames = adNames;
    }

    public abstract OnCompleteListener<Boolean> adsListener();

    /** Shows the layout under the title bar and starts the screen's ads. */
    public final void setUpScreen(int layout) {
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(layout);
        FacebookAdHelper.setupToolbar(this, getString(title));
        // Assigned before adsListener() is called below, so a listener built there can read it.
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        // Initializes the Facebook Audience Network SDK on every screen setup, before any banner
        // or interstitial could load.
        AudienceNetworkAds.initialize(this);
        ViewGroup admob = findViewById(R.id.banner_admob);
        ViewGroup facebook = findViewById(R.id.banner_container);
        // Only one pair of fields is set per screen; the rest stay null. Any value other than the
        // first two falls to the layout names.
        if (adNames == ADMOB_BANNER) {
            admobBanner = admob;
            bannerContainer = facebook;
        } else if (adNames == BANNER_CONTAINER) {
            bannerContainer = admob;
            fbBannerContainer = facebook;
        } else {
            bannerLayout = admob;
            fbBannerLayout = facebook;
        }
        // adsListener() is called after the banner fields are assigned. The activity-scoped
        // registration drops the listener when the activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, adsListener());
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the screen is already finishing when the interstitial is requested.
        super.onBackPressed();
        // Falls back to interstitialAd only when fbInterstitialAd is null.
        InterstitialAdManager.showForAdNetwork(this, fbInterstitialAd != null ? fbInterstitialAd : interstitialAd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset keep releases matched one to one with the single getHelper
        // a screen makes, even if onDestroy were reached again.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }
}
