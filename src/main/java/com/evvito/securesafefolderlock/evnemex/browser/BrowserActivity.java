/*
 * Hosts a WebView browser with ads from remote config. openTyped turns the text field into a URL
 * and is reached from both the keyboard's Go action and the go button. Back walks the page history
 * before leaving, and onDestroy wipes browsing data before the view is torn down.
 */
package com.evvito.securesafefolderlock.evnemex.browser;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.AppLog;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.browser.ads.BrowserAdConfigListener;
import app.browser.ads.BrowserDismissListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

/**
 * A private browser: a typed address or search loads in the WebView, links stay inside it, and
 * cookies, cache and history are cleared when the screen closes.
 */
public class BrowserActivity extends FaceDownDetectActivity {
    public FirebaseRemoteConfig remoteConfig;
    public FrameLayout admobBannerContainer;
    public LinearLayout fbBannerContainer;
    public InterstitialAd interstitialAd;
    public com.facebook.ads.InterstitialAd fbInterstitialAd;
    public Dialog dialog;
    public WebView webView;
    public EditText urlText;

    /** An address opens as typed (https:// added when no scheme is given); anything else is searched. */
    public void openTyped() {
        // Leading and trailing spaces are trimmed, so input of spaces only counts as empty and
        // loads nothing.
        String typed = urlText.getText().toString().trim();
        if (typed.isEmpty()) {
            return;
        }
        String url;
        if (Patterns.WEB_URL.matcher(typed).matches()) {
            url = typed.contains("://") ? typed : "https://" + typed;
        } else {
            // Text that is not a URL becomes a query, for example "cats and dogs" becomes
            // "...search?q=cats%20and%20dogs" after Uri.encode.
            url = "https://www.google.com/search?q=" + Uri.encode(typed);
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first, and only with no page left does it close
        // the screen and request the interstitial.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
        InterstitialAdManager.showForAdNetwork(this, fbInterstitialAd);
    }

    /** JavaScript is on because most sites need it. */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_browser);
        FacebookAdHelper.setupToolbar(this, getString(R.string.title_browser));
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        fbBannerContainer = findViewById(R.id.banner_container);
        admobBannerContainer = findViewById(R.id.banner_admob);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new BrowserAdConfigListener(this));

        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // File access is turned off, so pages cannot load file: URLs from the device.
        settings.setAllowFileAccess(false);
        // A plain WebViewClient makes links load inside this WebView instead of handing them to
        // another browser.
        webView.setWebViewClient(new WebViewClient());

        urlText = findViewById(R.id.browser_url);
        urlText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action is handled here. Returning false for others leaves them to
                // the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    openTyped();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.browser_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTyped();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppLog.helpMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // After either branch the item still reaches super.onOptionsItemSelected.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.vault_info) {
            dialog = AppLog.helpDialog(this,
                    R.id.linear_delete, R.id.linear_rotate, R.id.linear_lock, R.id.linear_slide, R.id.linear_share,
                    R.id.linear_addnew, R.id.linear_content);
            AppLog.showHelpDialog(dialog, new BrowserDismissListener(this));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Clearing happens before super.onDestroy while the WebView is still usable. The cookie
        // and storage calls are process-wide, so they also reach any other WebView in the app.
        webView.clearHistory();
        webView.clearCache(true);
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
        super.onDestroy();
    }
}
