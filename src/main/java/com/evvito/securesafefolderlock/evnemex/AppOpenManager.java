/*
 * Shows an app open ad each time the whole process comes back to the foreground. The constructor
 * registers this object for per-activity callbacks, which keep currentActivity set to the last
 * activity that was started or resumed. It also registers with ProcessLifecycleOwner, whose
 * ON_START event calls onStart. onStart shows the cached ad on currentActivity unless isShowingAd
 * is set or that activity is SplashActivity. When no ad can be shown it calls loadAd, which fills
 * appOpenAd asynchronously for a later return to the foreground.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public final Application application;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;

    /**
     * Static, so every instance shares one flag; onStart reads it so that a second ad is not shown
     * over one already on screen.
     */
    public static boolean isShowingAd;

    public AppOpenManager(Application myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Do not load an ad if one is already available.
        if (appOpenAd != null) {
            return;
        }

        // The callback only stores the ad; a failed load leaves appOpenAd null, so the next
        // ON_START that cannot show an ad asks for another load.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Called when an app open ad has loaded.
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Called when an app open ad has failed to load.
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        // Loaded with the Application context in portrait orientation, so the load does not depend
        // on which activity is current.
        AppOpenAd.load(application,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not the current activity.
        currentActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Updated on both start and resume, so the ad is shown on whichever activity reached the
        // foreground last.
        currentActivity = activity;
        String splashActivity = "SplashActivity";
        if (activity.getClass().getSimpleName().equals(splashActivity)) {
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        String splashActivity = "SplashActivity";
        if (activity.getClass().getSimpleName().equals(splashActivity)) {
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Show the ad (if available) when the app moves to foreground.
        if (!isShowingAd && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback fullScreenContentCallback =
                    new AppOpenAdCallback(this);

            String splashActivity = "SplashActivity";
            // The check compares simple class names; over SplashActivity the ad is neither shown
            // nor reloaded, so it stays cached for the next return to the foreground.
            if (!currentActivity.getClass().getSimpleName().equals(splashActivity)) {
                // The content callback is attached before show so it receives the full-screen
                // events for this display.
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(currentActivity);
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Reached when an ad is already showing or none is cached; loadAd returns at once if
            // appOpenAd is set, so a new load only starts when the cache is empty.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }
}
