/*
 * Shows a grid of cards, each of which opens CommonSocialActivity with one boolean extra naming
 * the page to load. onCreate looks up the ad container views and starts an async Firebase Remote
 * Config fetch whose completion goes to a SocialMediaCompleteListener given this activity. It then
 * finds every card and registers this activity as the click listener for each one. onClick maps
 * the clicked view id to an extra key, so the ids and key spellings must stay in step with both
 * the layout and CommonSocialActivity. Leaving by back or by the toolbar home button hands a
 * "back" result to the caller.
 */
package com.evvito.securesafefolderlock.evnemex.socialMedia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.FacebookAdHelper;
import app.ads.listeners.SocialMediaCompleteListener;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import soup.neumorphism.NeumorphCardView;

public class SocialMediaActivity extends FaceDownDetectActivity implements View.OnClickListener {

    public FirebaseRemoteConfig remoteConfig;
    /**
     * The ad container views are public and assigned in onCreate before the remote config listener
     * is attached; this class itself does not read them again.
     */
    public NativeAdLayout nativeAdContainer;
    public LinearLayout fbNativeContainer;
    public FrameLayout admobNativeContainer;
    public LinearLayout fbBannerContainer;
    public FrameLayout admobBannerContainer;
    public FrameLayout commonFrame;
    /**
     * Set to this activity in onCreate, and onClick builds its Intent from it. No click can arrive
     * before it is set, because the card listeners are registered afterwards.
     */
    public Context context;
    public NeumorphCardView hotmailCard,twitterCard, instagramCard, facebookCard, youtubeCard, linkedInCard, pinterestCard,
            tumblrCard, gmailCard, amazonCard,
            yahooCard, hotstarCard, shareChatCard, skypeCard, netflixCard, maxPlayerCard;
    @Override
    public void onBackPressed() {
        // setResult must come before super.onBackPressed(), so the caller receives RESULT_OK with
        // "result" = "back". Once the activity is finishing, a later setResult would not reach the
        // caller.
        Intent intent = new Intent();
        intent.putExtra("result", "back");
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // A fresh intent is built for each click and gets exactly one extra. setFlags replaces any
        // existing flags. FLAG_ACTIVITY_NO_USER_ACTION stops this activity's onUserLeaveHint from
        // firing for this launch, so the hand-off is not treated as the user leaving.
        Intent socialMediaIntent = new Intent(context, CommonSocialActivity.class);
        socialMediaIntent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        // An id not listed here falls through the switch and starts nothing. E.g. the
        // R.id.layout_maxplayer card sends "is_maxplyer" = true, the exact key
        // CommonSocialActivity checks.
        switch (view.getId()) {
            case R.id.layout_twitter:
                socialMediaIntent.putExtra("is_twitter", true);
                startActivity(socialMediaIntent);
                break;

            case R.id.layout_insta:
                socialMediaIntent.putExtra("is_instagram", true);
                startActivity(socialMediaIntent);
                break;
            case R.id.layout_fb:
                socialMediaIntent.putExtra("is_facebook", true);
                startActivity(socialMediaIntent);
                break;
            case R.id.layout_youtube:
                socialMediaIntent.putExtra("is_youtube", true);
                startActivity(socialMediaIntent);
                break;
            case R.id.layout_linkedin:
                socialMediaIntent.putExtra("is_linkedin", true);
                startActivity(socialMediaIntent);
                break;
            case R.id.layout_pintrest:
                socialMediaIntent.putExtra("is_pinterest", true);
                startActivity(socialMediaIntent);
                break;
            case R.id.layout_tumblr:
                socialMediaIntent.putExtra("is_tumblr", true);
                startActivity(socialMediaIntent);
                break;
            case R.id.layout_gmail:
                socialMediaIntent.putExtra("is_gmail", true);
                startActivity(socialMediaIntent);
                break;
            case R.id.layout_amzon:
                socialMediaIntent.putExtra("is_amazonprime", true);
                startActivity(socialMediaIntent);
                break;
            case R.id.layout_yahoo:
                socialMediaIntent.putExtra("is_yahoo", true);
                startActivity(socialMediaIntent);
                break;
            case R.id.layouy_hotmail:
                socialMediaIntent.putExtra("is_hotmail", true);
                startActivity(socialMediaIntent);
                break;
            case R.id.layout_hotstar:
                socialMediaIntent.putExtra("is_hotstar", true);
                startActivity(socialMediaIntent);
                break;
            case R.id.layout_sharechat:
                socialMediaIntent.putExtra("is_share_data", true);
                startActivity(socialMediaIntent);
                break;
            case R.id.layout_skype:
                socialMediaIntent.putExtra("is_skype", true);
                startActivity(socialMediaIntent);
                break;
            case R.id.layout_netflix:
                socialMediaIntent.putExtra("is_netflix", true);
                startActivity(socialMediaIntent);
                break;
            case R.id.layout_maxplayer:
                socialMediaIntent.putExtra("is_maxplyer", true);
                startActivity(socialMediaIntent);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(SocialMediaActivity.this);
        setContentView(R.layout.activity_social_media);


        AuthByFingerPrint.applyStatusBarColor(SocialMediaActivity.this);
        FacebookAdHelper.setupToolbar(SocialMediaActivity.this, getResources().getString(R.string.title_social_media));
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        fbNativeContainer = findViewById(R.id.card_square_fb_native);
        admobNativeContainer = findViewById(R.id.card_square_admob_native);
        admobBannerContainer = findViewById(R.id.banner_square_admob);
        fbBannerContainer = findViewById(R.id.banner_square_fb);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        commonFrame = findViewById(R.id.framcommon);
        NativeAdLayout nativeAdContainer2  = (NativeAdLayout)findViewById(R.id.native_ad_container2);
        // The completion callback cannot run while onCreate is still executing, so the card setup
        // below always finishes first. The listener is removed when this activity stops, because
        // it is bound to the activity.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new SocialMediaCompleteListener(SocialMediaActivity.this));
        context = SocialMediaActivity.this;
        // Each findViewById result is used without a null check, so every one of these ids must
        // exist in activity_social_media, or the setOnClickListener calls below throw.
        twitterCard = findViewById(R.id.layout_twitter);
        instagramCard = findViewById(R.id.layout_insta);
        facebookCard = findViewById(R.id.layout_fb);
        youtubeCard = findViewById(R.id.layout_youtube);
        linkedInCard = findViewById(R.id.layout_linkedin);
        pinterestCard = findViewById(R.id.layout_pintrest);
        tumblrCard = findViewById(R.id.layout_tumblr);
        gmailCard = findViewById(R.id.layout_gmail);
        amazonCard = findViewById(R.id.layout_amzon);
        yahooCard = findViewById(R.id.layout_yahoo);
        hotstarCard = findViewById(R.id.layout_hotstar);
        hotmailCard = findViewById(R.id.layouy_hotmail);
        shareChatCard = findViewById(R.id.layout_sharechat);
        skypeCard = findViewById(R.id.layout_skype);
        netflixCard = findViewById(R.id.layout_netflix);
        maxPlayerCard = findViewById(R.id.layout_maxplayer);

        // All cards share this activity as their listener, and onClick tells them apart by view
        // id.
        twitterCard.setOnClickListener(this);
        instagramCard.setOnClickListener(this);
        facebookCard.setOnClickListener(this);
        youtubeCard.setOnClickListener(this);
        linkedInCard.setOnClickListener(this);
        pinterestCard.setOnClickListener(this);
        tumblrCard.setOnClickListener(this);
        gmailCard.setOnClickListener(this);
        amazonCard.setOnClickListener(this);
        yahooCard.setOnClickListener(this);
        hotmailCard.setOnClickListener(this);
        hotstarCard.setOnClickListener(this);
        shareChatCard.setOnClickListener(this);
        skypeCard.setOnClickListener(this);
        skypeCard.setOnClickListener(this);
        netflixCard.setOnClickListener(this);
        maxPlayerCard.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed, so the Up button returns the same "back" result as the
        // back key. The switch has only a default case, and the superclass result is returned
        // either way.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        switch (item.getItemId()) {

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
