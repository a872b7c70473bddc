/*
 * Hosts one web page in a WebView, chosen by whichever boolean extra the launching intent carries,
 * and tries to show an interstitial ad when it opens and on back. onCreate starts an async
 * Firebase Remote Config fetch whose completion goes to a CommonSocialCompleteListener given this
 * activity. It then runs the ad-network branch, configures the WebView and loads the page. The ad
 * branch compares the name from AdConfigHelper.getAdNetwork with "admob", "admob_admanger" and
 * "fb"; any other name takes the standard interstitial path. The refresh menu item restarts the
 * activity with the same intent, so all of onCreate runs again.
 */
package com.evvito.securesafefolderlock.evnemex.socialMedia;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.ads.listeners.CommonSocialCompleteListener;

import app.ads.helpers.AppLog;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

public class CommonSocialActivity extends FaceDownDetectActivity {

    public FirebaseRemoteConfig remoteConfig;
    /**
     * Checked only in onCreate, before the AdMob and Ad Manager interstitial calls; this class
     * never assigns it, so those calls happen only if this public field was set elsewhere first.
     */
    public InterstitialAd admobInterstitialAd;
    /**
     * Used on the "fb" path in both onCreate and onBackPressed; both skip the show call while it
     * is null, and this class never assigns it.
     */
    public com.facebook.ads.InterstitialAd fbInterstitialAd;
    public WebView webView;

    @Override
    public void onBackPressed() {
        // The ad is requested only after the inherited back handling has run. Unlike onCreate, the
        // AdMob and Ad Manager branches here do not check admobInterstitialAd first. getAdNetwork
        // must not return null, since equals is called on its result each time.
        super.onBackPressed();

        // Show an interstitial for the configured ad network
        if (AdConfigHelper.getAdNetwork(CommonSocialActivity.this).equals("admob")) {
            InterstitialAdManager.showInterstitial(this);
        } else if (AdConfigHelper.getAdNetwork(CommonSocialActivity.this).equals("admob_admanger")) {
            InterstitialAdManager.showAdManagerInterstitial(this);
        } else if (AdConfigHelper.getAdNetwork(CommonSocialActivity.this).equals("fb")) {
            if (fbInterstitialAd != null)
                FacebookAdHelper.showInterstitial(fbInterstitialAd);
        } else {
            // Any name other than the three above falls back to the standard interstitial.
            InterstitialAdManager.showInterstitial(this);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(CommonSocialActivity.this);
        setContentView(R.layout.activity_common_social);
        AuthByFingerPrint.applyStatusBarColor(CommonSocialActivity.this);
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        // The Audience Network SDK is initialised here, before the "fb" branch below may call
        // FacebookAdHelper.showInterstitial.
        AudienceNetworkAds.initialize(this);
        // fetchAndActivate completes asynchronously, so the ad branch below runs before the
        // listener does and does not see the fetched values. Because the listener is bound to this
        // activity, it is removed when the activity stops.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new CommonSocialCompleteListener(CommonSocialActivity.this));
        // Same network dispatch as onBackPressed, but each show call is skipped while its ad
        // object is null; e.g. with network "fb" and fbInterstitialAd null, nothing is shown.
        if (AdConfigHelper.getAdNetwork(CommonSocialActivity.this).equals("admob")) {
            if (admobInterstitialAd != null) {
                InterstitialAdManager.showInterstitial(this);
            }
        } else if (AdConfigHelper.getAdNetwork(CommonSocialActivity.this).equals("admob_admanger")) {

            if (admobInterstitialAd != null) {
                InterstitialAdManager.showAdManagerInterstitial(this);
            }
        } else if (AdConfigHelper.getAdNetwork(CommonSocialActivity.this).equals("fb")) {
            if (fbInterstitialAd != null)
                FacebookAdHelper.showInterstitial(fbInterstitialAd);
        } else {
            if (admobInterstitialAd != null) {
                InterstitialAdManager.showInterstitial(this);
            }
        }
        // JavaScript and DOM storage are turned on. Wide viewport plus overview mode scales a
        // desktop-width page down to fit the screen. File and file-URL access are turned off,
        // while content-provider access stays on.
        webView = findViewById(R.id.webView);
        final WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Without a WebViewClient, tapped links would be handed to an external browser app; a
        // plain client keeps navigation inside this WebView.
        this.webView.setWebViewClient(new WebViewClient());


        // Each extra is tested with its own if, not else-if. SocialMediaActivity sets exactly one
        // per launch, but if several were true, each matching block would set the title and call
        // loadUrl, and the later load would take over. With none true, no title is set and the
        // WebView stays empty. Key spellings such as "is_maxplyer" and "is_share_data" must match
        // the sender exactly.
        if (getIntent().getBooleanExtra("is_twitter", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_twitter, CommonSocialActivity.this);
            this.webView.loadUrl("https://twitter.com");

        }
        if (getIntent().getBooleanExtra("is_instagram", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_instagram, CommonSocialActivity.this);
            this.webView.loadUrl("https://www.instagram.com");

        }
        if (getIntent().getBooleanExtra("is_facebook", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_facebook, CommonSocialActivity.this);
            this.webView.loadUrl("https://www.facebook.com");

        }

        if (getIntent().getBooleanExtra("is_youtube", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_youtube, CommonSocialActivity.this);
            this.webView.loadUrl("https://www.youtube.com");

        }
        if (getIntent().getBooleanExtra("is_linkedin", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_linked_in, CommonSocialActivity.this);
            this.webView.loadUrl("https://www.linkedin.com");

        }
        if (getIntent().getBooleanExtra("is_pinterest", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_pinterest, CommonSocialActivity.this);
            this.webView.loadUrl("https://www.pinterest.com");

        }
        if (getIntent().getBooleanExtra("is_tumblr", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_tumblr, CommonSocialActivity.this);
            this.webView.loadUrl("https://www.tumblr.com");

        }
        if (getIntent().getBooleanExtra("is_gmail", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_gmail, CommonSocialActivity.this);
            this.webView.loadUrl("https://www.gmail.com");

        }
        if (getIntent().getBooleanExtra("is_yahoo", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_yahoo, CommonSocialActivity.this);
            this.webView.loadUrl("https://mail.yahoo.com/");

        }
        if (getIntent().getBooleanExtra("is_hotmail", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_hotmail, CommonSocialActivity.this);
            this.webView.loadUrl("https://outlook.live.com/owa/");

        }
        if (getIntent().getBooleanExtra("is_amazonprime", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_amzone, CommonSocialActivity.this);
            this.webView.loadUrl("https://www.primevideo.com/?ref_=dvm_pds_amz_in_as_s_g_146|m_lgAX6a65c_c386559716631");

        }
        if (getIntent().getBooleanExtra("is_hotstar", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_hotstar, CommonSocialActivity.this);
            this.webView.loadUrl("https://www.hotstar.com/in");

        }
        if (getIntent().getBooleanExtra("is_share_data", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_sharedata, CommonSocialActivity.this);
            this.webView.loadUrl("https://sharechat.com/");

        }
        if (getIntent().getBooleanExtra("is_skype", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_skype, CommonSocialActivity.this);
            this.webView.loadUrl("https://www.skype.com/en/");

        }
        if (getIntent().getBooleanExtra("is_netflix", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_netflix, CommonSocialActivity.this);
            this.webView.loadUrl("https://www.netflix.com/in/");

        }
        if (getIntent().getBooleanExtra("is_maxplyer", false)) {
            AppLog.setupTitleBar(CommonSocialActivity.this, R.string.title_maxplayer, CommonSocialActivity.this);
            this.webView.loadUrl("https://www.mxplayer.in/?utm_source=paid-ext-con-perf-google_sem-web&utm_medium=web&utm_campaign=sem-dweb-100619-traffic_brand-na-generic-multi_multi-multiple-hindi-ext_paid-groupm&utm_cid=68545727484&gclid=Cj0KCQjw1PSDBhDbARIsAPeTqrcy12HPrFoCdwgIT_JmLTkIxfZXqgn0F70NG3mYK8xQXJICFjw1hngaArJVEALw_wcB");

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.webview_menu_refresh, menu);
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed, so the Up arrow triggers the same ad logic as the back
        // key. The switch still runs afterwards, and the superclass result is returned either way.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        switch (item.getItemId()) {

            // Refresh recreates the activity with the same intent, so the same extra reloads the
            // same page and the onCreate ad logic runs again. Calling overridePendingTransition(0,
            // 0) after both finish and startActivity suppresses the close and open animations, so
            // the restart looks like an in-place reload.
            case R.id.action_refresh:
                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
