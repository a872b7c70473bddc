/*
 * Runnable for the splash screen that decides what comes after it. With a network, it reads the
 * build records once from the activity's database reference and copies each record's versions,
 * titles and app name onto the activity. It then compares these with the installed version code:
 * below the minimum shows a forced update dialog, below the current version shows an optional one,
 * and otherwise it starts the remote config fetch. With no active network, or when the read is
 * cancelled, it goes straight to that fetch, whose completion listener carries the flow on.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.SplashActivity;
import com.evvito.securesafefolderlock.evnemex.model.Build_management;

public class SplashVersionCheckTask implements Runnable {
    /**
     * Splash activity whose fields this task both reads and writes: the database reference, remote
     * config, version numbers, titles, app name and update dialog.
     */
    public final SplashActivity activity;

    public SplashVersionCheckTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        // getActiveNetworkInfo returns null when there is no default network, so a null result
        // counts as offline and skips the database read.
        if (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
            // Read once: a later change to this node does not rerun the check, open another
            // dialog or start another fetch.
            this.activity.databaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
                // A cancelled read goes on as offline: the config fetch, then the next screen.
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    activity.remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new SplashInterstitialConfigListener(activity));
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Log.e("TAG:", "onDataChange: " + activity.databaseRef);
                    // Each child is read as one Build_management record. Its values overwrite the
                    // activity fields, and the version comparison below runs once for each child.
                    for (DataSnapshot dataSnapshot2 : dataSnapshot.getChildren()) {
                        Build_management build_management = dataSnapshot2.getValue(Build_management.class);
                        activity.currentVersion = build_management.getCurrent_version();
                        activity.minVersion = build_management.getMin_version();
                        activity.forceTitle = build_management.getForce_title();
                        activity.softTitle = build_management.getSoft_title();
                        Log.e("TAG:", "onDataChange:getCurrentVersionCode: " + activity.currentVersion);
                        activity.appName = build_management.getApp_name();
                        // Example with an installed versionCode of 10: a minVersion of 12 forces
                        // the update whatever the current version is. A minVersion of 8 with a
                        // currentVersion of 11 gives the optional dialog. A minVersion of 8 with a
                        // currentVersion of 10 goes on to the config fetch, because both checks
                        // use a strict greater-than.
                        if (activity.minVersion > activity.versionCode) {
                            // Below the minimum version: forced update with only update and exit
                            // Skip when the activity is finishing; a dead window token still
                            // raises BadTokenException, which is caught and only logged.
                            if (!activity.isFinishing()) {
                                try {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    // The dialog cannot be cancelled, and below it is also not
                                    // closed by an outside touch, so back presses and taps outside
                                    // leave it open.
                                    builder.setCancelable(false);
                                    // The layout is inflated with a null parent because the dialog
                                    // builder hosts the view, so the root's layout parameters from
                                    // the XML are not applied.
                                    View inflate = activity.getLayoutInflater().inflate(R.layout.layout_forcefull_update_dialog, null);
                                    builder.setView(inflate);
                                    Button button = inflate.findViewById(R.id.txt_update);
                                    TextView appText = inflate.findViewById(R.id.app);
                                    TextView messageText = inflate.findViewById(R.id.update_msz);
                                    Button notNowButton = inflate.findViewById(R.id.txt_notnow);
                                    FrameLayout notNowCard = inflate.findViewById(R.id.nownoew);
                                    FrameLayout updateCard = inflate.findViewById(R.id.updatnoew);
                                    Button exitButton = inflate.findViewById(R.id.txt_exit);
                                    // Both dialogs share one layout, so forced mode hides not
                                    // now and shows update and exit.
                                    notNowCard.setVisibility(View.GONE);
                                    updateCard.setVisibility(View.VISIBLE);
                                    exitButton.setVisibility(View.VISIBLE);
                                    appText.setText(activity.appName);
                                    messageText.setText(activity.forceTitle);
                                    // Only update and exit get click handlers in this mode,
                                    // matching the two controls left visible.
                                    button.setOnClickListener(new ForceUpdateClickListener(activity));
                                    exitButton.setOnClickListener(new SplashExitListener(activity));
                                    // The dialog is kept on the activity, so code that holds the
                                    // activity can reach the open dialog, for example to dismiss
                                    // it.
                                    activity.updateDialog = builder.create();
                                    // Transparent background, centred.
                                    activity.updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    activity.updateDialog.getWindow().setGravity(Gravity.CENTER);
                                    activity.updateDialog.setCanceledOnTouchOutside(false);
                                    activity.updateDialog.show();
                                } catch (WindowManager.BadTokenException e2) {
                                    e2.printStackTrace();
                                    Log.d("TAG", "showAlert2: " + e2);
                                }
                            }
                        } else {
                            // This branch is reached only when minVersion is not above
                            // versionCode, so a forced update always takes precedence over the
                            // optional one.
                            if (activity.currentVersion > activity.versionCode) {
                                // Newer version available: optional update with "not now"
                                if (!activity.isFinishing()) {
                                    try {
                                        AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                                        // This dialog is also not cancelable, so the user leaves
                                        // it through update or not now.
                                        builder2.setCancelable(false);
                                        View inflate2 = activity.getLayoutInflater().inflate(R.layout.layout_forcefull_update_dialog, null);
                                        builder2.setView(inflate2);
                                        Button button = inflate2.findViewById(R.id.txt_update);
                                        TextView appText = inflate2.findViewById(R.id.app);
                                        TextView messageText = inflate2.findViewById(R.id.update_msz);
                                        Button notNowButton = inflate2.findViewById(R.id.txt_notnow);
                                        FrameLayout notNowCard = inflate2.findViewById(R.id.nownoew);
                                        Button exitButton = inflate2.findViewById(R.id.txt_exit);
                                        // Soft mode hides the exit control by its container id and
                                        // shows the not now card. The update card is left as the
                                        // layout defines it.
                                        inflate2.findViewById(R.id.exit).setVisibility(View.GONE);
                                        notNowCard.setVisibility(View.VISIBLE);
                                        appText.setText(activity.appName);
                                        messageText.setText(activity.softTitle);
                                        button.setOnClickListener(new SoftUpdateClickListener(activity));
                                        // Not now gets its own handler built from the activity, in
                                        // place of the exit handler used in forced mode.
                                        notNowButton.setOnClickListener(new SplashConfigClickListener(activity));
                                        activity.updateDialog = builder2.create();
                                        activity.updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        activity.updateDialog.getWindow().setGravity(Gravity.CENTER);
                                        activity.updateDialog.setCanceledOnTouchOutside(false);
                                        activity.updateDialog.show();
                                    } catch (WindowManager.BadTokenException e3) {
                                        e3.printStackTrace();
                                        Log.d("TAG", "showAlert1: " + e3);
                                    }
                                }
                            } else {
                                // The app is up to date, so start the remote config fetch. The
                                // completion listener is bound to the activity, so the Tasks API
                                // removes it if the activity stops before the fetch completes.
                                activity.remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new SplashInterstitialConfigListener(activity));
                            }
                        }
                    }
                }
            });
            // Return here so the offline fetch below does not also run. With a network, the fetch
            // starts only from the read's callbacks.
            return;
        }
        // Offline path: with no version check at all, go straight to the remote config fetch and
        // its listener.
        activity.remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new SplashInterstitialConfigListener(activity));
    }
}
