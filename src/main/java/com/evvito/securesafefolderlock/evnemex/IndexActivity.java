/*
 * Acts as the start screen, with continue, share, rate and more-apps cards. onCreate sets five
 * rows to a fraction of the screen width and binds the ad containers. When a network is available
 * it fetches remote config for the native ads; without one it shows only the loading layout.
 * Either continue card calls showHomeInterstitial, which reads interstitial_home to choose AdMob,
 * Ad Manager or Audience Network, and the ad callbacks then lead to openNextScreen. openNextScreen
 * goes to password setup, the lock screen or MainActivity, depending on the stored lock settings.
 * onActivityResult handles the return from password setup.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.IndexAllStarsFilledListener;
import app.ads.IndexDialogDismissListener;
import app.ads.IndexNativeAdsConfigListener;
import app.ads.IndexFacebookInterstitialListener;
import app.ads.IndexAdManagerInterstitialLoadCallback;
import app.ads.IndexRatingStarsListener;
import app.ads.IndexRating2Listener;
import app.ads.IndexRating3Listener;
import app.ads.IndexRating4Listener;
import app.ads.IndexRateAppListener;
import app.ads.IndexInterstitialContentCallback;
import app.ads.helpers.ActivityHelper;
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;


import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;
import com.evvito.securesafefolderlock.evnemex.settings.SetPasswordActivity;
import com.evvito.securesafefolderlock.evnemex.settings.SetupSecurityQuestionActivity;

import soup.neumorphism.NeumorphCardView;

@SuppressWarnings("all")
public class IndexActivity extends AppCompatActivity {
    /**
     * Log tag used by onActivityResult when a download result is not OK.
     */
    public final String tag = IndexActivity.class.getSimpleName();
    public static final int DEFAULT_FLAG;

    /**
     * Made visible only when there is no network at creation.
     */
    public RelativeLayout loadingLayout;



    public NeumorphCardView continueCard;
    public NeumorphCardView shareCard;
    public NeumorphCardView rateUsCard;
    public NeumorphCardView moreAppsCard;
    public NeumorphCardView startCard;


    /**
     * One field for each interstitial type that showHomeInterstitial can load: Ad Manager,
     * Audience Network and AdMob.
     */
    public AdManagerInterstitialAd adManagerInterstitial;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public InterstitialAd interstitialAd;



    /**
     * Bound from the layout in onCreate; they are public, so objects that receive this activity
     * can reach them.
     */
    public FrameLayout commonFrame,commonFrame1,commonFrame2,commonFrame3,commonFrame4;
    public NativeAdLayout nativeAdContainer,nativeAdContainer1,nativeAdContainer2,nativeAdContainer3,nativeAdContainer4;
    public LinearLayout fbNativeCard, fbNativeCard1, fbNativeCard2, fbNativeCard3, fbNativeCard4;
    public LinearLayout admobNativeCard,admobNativeCard1,admobNativeCard2,admobNativeCard3,admobNativeCard5;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Made visible only when a network is available at creation.
     */
    public HorizontalScrollView scrollView;
    private Handler handler = new Handler();

    static {
        DEFAULT_FLAG = 0;
    }


    /**
     * Shared by both continue cards, so an accepted tap on either card blocks taps on both for one
     * second.
     */
    public long lastClickTime = 0;

    // The remote config decides which network serves the home interstitial.
    public static void showHomeInterstitial(IndexActivity activity) {
        FirebaseRemoteConfig remoteConfig = activity.remoteConfig;

        // Any value other than the three handled here, including a key missing from the config,
        // falls to the last else and loads through loadAdmobInterstitial, the same as the admob
        // value.
        String mIHome = remoteConfig.getString("interstitial_home");
        Log.e("Heeeloo","YYYYY"+mIHome);

        if (mIHome.equals("admob"))
            activity.loadAdmobInterstitial();

        else if (mIHome.equals("admob_admanger")){
            String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            String deviceId = FacebookAdHelper.hashDeviceId(androidId).toUpperCase();
            Bundle extras = new Bundle();
            extras.putInt("rdp", 1);

            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                    .build();
            // Uses the same home interstitial string resource as the AdMob path, but loads an
            // AdManagerInterstitialAd, and IndexAdManagerInterstitialLoadCallback, given this
            // activity, handles the result.
            AdManagerInterstitialAd.load(activity,activity.getResources().getString(R.string.interstitial_Home), adRequest,
                    new IndexAdManagerInterstitialLoadCallback(activity));
        }

        else if (mIHome.equals("fb")){
            // Each call builds a new Audience Network interstitial that replaces any earlier one
            // in fbInterstitial before loading it.
            activity.fbInterstitial = new com.facebook.ads.InterstitialAd(activity, activity.getResources().getString(R.string.fb_interstial_home));
            activity.fbInterstitial.loadAd(activity.fbInterstitial.buildLoadAdConfig()
                    .withAdListener(new IndexFacebookInterstitialListener(activity))
                    .build());
        }

        else activity.loadAdmobInterstitial();
    }

    /**
     * Checks in order: no stored password goes to setup; any of the four lock types enabled goes
     * to the AuthByFingerPrint screen; otherwise the user goes straight to MainActivity.
     */
    public void openNextScreen() {
        if (!ActivityHelper.isPasswordSet(IndexActivity.this)) {
            Intent intent = new Intent(IndexActivity.this, SetPasswordActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                    .putExtra("index", "back");
            // Started for a result with request code 300, and this activity is not finished, so
            // onActivityResult can continue when setup returns; the other two branches finish at
            // once.
            startActivityForResult(intent, 300);

        } else if (ActivityHelper.isFingerprintLockEnabled(IndexActivity.this) || ActivityHelper.isPatternLockEnabled(IndexActivity.this) || ActivityHelper.isPinLockEnabled(IndexActivity.this) || ActivityHelper.isPasswordLockEnabled(IndexActivity.this)) {
            Intent intent = new Intent(IndexActivity.this, AuthByFingerPrint.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            finish();

        } else {
            Intent intent = new Intent(IndexActivity.this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            finish();
        }
    }

    /**
     * An AdManagerAdRequest is an AdRequest subclass, so InterstitialAd.load accepts it here for
     * the AdMob path.
     */
    public void loadAdmobInterstitial() {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceId = FacebookAdHelper.hashDeviceId(androidId).toUpperCase();
        Bundle extras = new Bundle();
        extras.putInt("rdp", 1);

        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                .build();
        // IndexAdHolder is an inner class, so its callbacks can set this activity's interstitialAd
        // and call openNextScreen directly.
        InterstitialAd.load(this,getResources().getString(R.string.interstitial_Home), adRequest,
                new IndexAdHolder());

    }

    /** Shows the home interstitial once loaded; the next screen opens when it is dismissed or fails to load. */
    public class IndexAdHolder extends InterstitialAdLoadCallback {
        /**
         * Public handle to the enclosing activity for code that is given this holder, such as the
         * content callback built in onAdLoaded.
         */
        public final IndexActivity indexActivity = IndexActivity.this;

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            IndexActivity.this.interstitialAd = interstitialAd;
            Log.i("TAG", "onAdLoaded");
            
            // interstitialAd was assigned just above, so this check fails only if the SDK
            // delivered null; the flow then moves on without an ad.
            if (IndexActivity.this.interstitialAd != null) {
                // Attached before show, so the shown, dismissed and failed events all reach it.
                IndexActivity.this.interstitialAd.setFullScreenContentCallback(new IndexInterstitialContentCallback(this));
                IndexActivity.this.interstitialAd.show(IndexActivity.this);
            }
            else openNextScreen();

        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.i("TAG", loadAdError.getMessage());
            // Clearing the field drops any ad left from an earlier load before moving on.
            interstitialAd = null;
            
            // A failed load still moves the user on, so a load failure does not leave them on this
            // screen.
            openNextScreen();

        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Keeps the soft keyboard hidden when returning to this screen from the screen that was
        // started.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Request code 999 reports the result of an app download: OK, canceled and first-user
        // codes each show a toast, and any code other than OK is also logged.
        if (requestCode == 999) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Toast.makeText(this, "App download starts...", Toast.LENGTH_LONG).show();
                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(this, "App download canceled.", Toast.LENGTH_LONG).show();
                    break;
                case Activity.RESULT_FIRST_USER:
                    Toast.makeText(this, "App download failed.", Toast.LENGTH_LONG).show();
                    break;
            }
            if (resultCode != Activity.RESULT_OK) {
                Log.e("Update  Result code: ", "" + resultCode);
                Log.e(tag, "onActivityResult: app download failed");
            }
        }
        // Runs for every request code, including 300 from openNextScreen; with no password stored,
        // the whole task is closed instead of returning to this screen.
        if (!ActivityHelper.isPasswordSet(IndexActivity.this)) {
            finishAffinity();
        } else {

            // With a password and any lock enabled, the user moves on to security-question setup;
            // with a password but no lock enabled, nothing happens and this screen stays open.
            if (ActivityHelper.isFingerprintLockEnabled(IndexActivity.this) || ActivityHelper.isPatternLockEnabled(IndexActivity.this) || ActivityHelper.isPinLockEnabled(IndexActivity.this) || ActivityHelper.isPasswordLockEnabled(IndexActivity.this)) {

                Intent intent = new Intent(IndexActivity.this, SetupSecurityQuestionActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.putExtra("from_settings", false);
                intent.putExtra("indexNext", "val");
                startActivity(intent);
                finish();

            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, finishAffinity closes every activity in this task, not
        // only this one.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_continue);

        // Initializes Audience Network before showHomeInterstitial can create a Facebook
        // interstitial.
        AudienceNetworkAds.initialize(this);

        remoteConfig = FacebookAdHelper.getRemoteConfig();

        AdConfigHelper myAdConfigHelper = new AdConfigHelper(this);

        getIntent().getBooleanExtra("Password_match", false);

        //Get App Build Version
        double versionNumber;
        PackageInfo packageInfo = null;
        PackageManager packageManager = this.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionNumber = Double.parseDouble(packageInfo.versionName);
        //--------------------------------

        //Get Device Width---------
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Each row gets the screen width divided by 1.3 and cut to an int: a screen 1080 pixels
        // wide gives 1080 / 1.3 = 830.77, so 830 pixels.
        int width = (int) (displayMetrics.widthPixels / 1.3f);
        //------------------------


        View viewlin1 = findViewById(R.id.lin1);
        View viewlin2 = findViewById(R.id.lin2);
        View viewlin3 = findViewById(R.id.lin3);
        View viewlin4 = findViewById(R.id.lin4);
        View viewlin5 = findViewById(R.id.lin5);


        // here you can set view height and width int params
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) viewlin1.getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewlin2.getLayoutParams();
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) viewlin3.getLayoutParams();
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) viewlin4.getLayoutParams();
        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) viewlin5.getLayoutParams();
        params1.width = width;
        params2.width = width;
        params3.width = width;
        params4.width = width;
        params5.width = width;
        // setLayoutParams is needed so that the changed widths cause a new layout pass.
        viewlin1.setLayoutParams(params1);
        viewlin2.setLayoutParams(params2);
        viewlin3.setLayoutParams(params3);
        viewlin4.setLayoutParams(params4);
        viewlin5.setLayoutParams(params5);
        //---------------------------------------------------------------


        loadingLayout = findViewById(R.id.l_view);
        scrollView = findViewById(R.id.h_scroll);
        fbNativeCard = findViewById(R.id.card_square_fb_native);
        fbNativeCard1 = findViewById(R.id.card_square_fb_native1);
        fbNativeCard2 = findViewById(R.id.card_square_fb_native2);
        fbNativeCard3 = findViewById(R.id.card_square_fb_native3);
        fbNativeCard4 = findViewById(R.id.card_square_fb_native4);

        admobNativeCard = findViewById(R.id.card_square_admob_native);
        admobNativeCard1 = findViewById(R.id.card_square_admob_native1);
        admobNativeCard2 = findViewById(R.id.card_square_admob_native2);
        admobNativeCard3 = findViewById(R.id.card_square_admob_native3);
        admobNativeCard5 = findViewById(R.id.card_square_admob_native5);

        nativeAdContainer = findViewById(R.id.native_ad_container);
        nativeAdContainer1 = findViewById(R.id.native_ad_container1);
        nativeAdContainer2 = findViewById(R.id.native_ad_container2);
        nativeAdContainer3 = findViewById(R.id.native_ad_container3);
        nativeAdContainer4 = findViewById(R.id.native_ad_container4);

        commonFrame = findViewById(R.id.framcommon);
        commonFrame1 = findViewById(R.id.framcommon1);
        commonFrame2 = findViewById(R.id.framcommon2);
        commonFrame3 = findViewById(R.id.framcommon3);
        commonFrame4 = findViewById(R.id.framcommon4);

        continueCard = findViewById(R.id.txt_continue);
        startCard = findViewById(R.id.txt_conti_);
        rateUsCard = findViewById(R.id.image_rate_us);
        shareCard = findViewById(R.id.image_share);
        moreAppsCard = findViewById(R.id.image_more_app);


        final ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A null ConnectivityManager or no active network counts as offline.
        final NetworkInfo activeNetwork = conMgr != null ? conMgr.getActiveNetworkInfo() : null;
        // Checked once at creation; a connection gained later does not bring up the ad strip or
        // the config fetch until the activity is created again.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (isConnected) {
            // Internet is connected
            scrollView.setVisibility(View.VISIBLE);

            // Native ads are only requested when a network is available; the listener gets this
            // activity to act on the fetched config.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, new IndexNativeAdsConfigListener(this));

        }
        else
        {
            // Internet is not connected
            loadingLayout.setVisibility(View.VISIBLE);
        }



        continueCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Debounce on the monotonic elapsedRealtime clock: taps at 5000 ms and 5600 ms
                // start only one interstitial, because the second comes 600 ms after the first.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();


                // The clicked view is compared with the view found by id, so the interstitial
                // starts only for the continue card itself.
                if (view == findViewById(R.id.txt_continue)) {

                    showHomeInterstitial(IndexActivity.this);
                }
            }
        });

        // Second continue card, with the same shared debounce and the same interstitial path as
        // the first.
        startCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();


                if (view == findViewById(R.id.txt_conti_)) {
                    showHomeInterstitial(IndexActivity.this);
                }
            }
        });


        shareCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The store link is built from the package name at run time, so it always points
                // at the installed app's own id.
                shareIntent.putExtra(Intent.EXTRA_TEXT,  "Hey, I am using this amazing app"
                        + getResources().getString(R.string.app_name)
                        + " download this app at:" + '\n'
                        + Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(shareIntent);
            }
        });

        rateUsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog ratingDialog = new Dialog(IndexActivity.this);
                // Touches outside do not dismiss the dialog; the dialog is handed to the close and
                // rate listeners instead.
                ratingDialog.setCanceledOnTouchOutside(false);
                ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (ratingDialog.getWindow() != null) {
                    ratingDialog.getWindow().setBackgroundDrawableResource(R.drawable.rateus_background);
                }
                ratingDialog.setContentView(R.layout.rate_us);

                final LinearLayout dailog = ratingDialog.findViewById(R.id.rate_us_dialog);

                final TextView btnRate = ratingDialog.findViewById(R.id.alert_btn_ok);

                final ImageView starone = ratingDialog.findViewById(R.id.oneStar);
                final ImageView startwo = ratingDialog.findViewById(R.id.twoStars);
                final ImageView starthree = ratingDialog.findViewById(R.id.threeStars);
                final ImageView starfour = ratingDialog.findViewById(R.id.fourStars);
                final ImageView starfive = ratingDialog.findViewById(R.id.fiveStars);

                final ImageView closeapp = ratingDialog.findViewById(R.id.closeapp);

                // Each star has its own listener class, and every listener receives all five star
                // views, so any one tap can reach the whole row.
                starone.setOnClickListener(new IndexRatingStarsListener(IndexActivity.this, starone, startwo, starthree, starfour, starfive));
                startwo.setOnClickListener(new IndexRating2Listener(IndexActivity.this, starone, startwo, starthree, starfour, starfive));
                starthree.setOnClickListener(new IndexRating3Listener(IndexActivity.this, starone, startwo, starthree, starfour, starfive));
                starfour.setOnClickListener(new IndexRating4Listener(IndexActivity.this, starone, startwo, starthree, starfour, starfive));
                starfive.setOnClickListener(new IndexAllStarsFilledListener(IndexActivity.this, starone, startwo, starthree, starfour, starfive));

                closeapp.setOnClickListener(new IndexDialogDismissListener(IndexActivity.this, ratingDialog));

                btnRate.setOnClickListener(new IndexRateAppListener(IndexActivity.this,ratingDialog));

                // show is skipped while the activity is finishing, because showing a dialog on a
                // finishing activity can fail with a bad window token.
                if (!IndexActivity.this.isFinishing()) {
                    ratingDialog.show();
                }
            }

        });

        moreAppsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack, and MULTIPLE_TASK with
                // NEW_DOCUMENT opens it as a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // If no app handles the flagged intent, the same address is opened again with
                    // a plain view intent that has no flags.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                }

            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
