/*
 * Intercepts outgoing calls so the app can be opened by dialing a number. When the dialed number
 * equals the stored "pref_password" value or the launch number from resources, it drops the call
 * and starts IndexActivity. This happens only if the app is pro or FacebookAdHelper.isUnlocked is
 * set.
 */
package com.evvito.securesafefolderlock.evnemex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ads.helpers.ActivityHelper;
import app.ads.helpers.FacebookAdHelper;

import com.evvito.securesafefolderlock.evnemex.IndexActivity;
import com.evvito.securesafefolderlock.evnemex.R;

public class CustomOutgoingCallReceiver extends BroadcastReceiver {
    public CustomOutgoingCallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean is_pro = ActivityHelper.isPro(context);
        // Stays null when the broadcast carries no number, so the match test below never passes
        // for such calls.
        String phoneNumber = null;
        if (intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER) != null) {
            phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the saved dial password, falling back to an empty string when none was ever
        // stored.
        String passwordNumber = prefs.getString("pref_password", "");
        String launchNumber = context.getString(R.string.pref_def_dial_launch_number);


        if (is_pro || FacebookAdHelper.isUnlocked) {
            if (phoneNumber != null && (phoneNumber.equals(passwordNumber) || phoneNumber.equals(launchNumber))) {
                // Cancel the outgoing call and open the app instead
                setResultData(null);
                Intent launchIntent = new Intent(context, IndexActivity.class);
                // The receiver's context is not an Activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }
        }

    }
}
