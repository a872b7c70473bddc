package app.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.util.Log;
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

import java.util.Objects;

import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.AppLog;
import soup.neumorphism.NeumorphCardView;

/**
 * Startup version gate. When online, build records from the database pick a forced update, an
 * optional update or a normal start; when offline, it goes straight to the remote config fetch.
 */
public class SplashVersionCheckTask implements Runnable {
    public final SplashActivity activity;

    public SplashVersionCheckTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        Context context = this.activity;
        String str = FacebookAdHelper.tag;
        // A null active network means offline; the database read is skipped and the fetch below
        // runs instead.
        if (((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo() != null) {
            // Read once: a later change to this node does not rerun the check, open another
            // dialog or start another fetch.
            this.activity.databaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
                // A cancelled read goes on as offline: the config fetch, then the next screen.
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    SplashActivity splashActivity7 = SplashVersionCheckTask.this.activity;
                    splashActivity7.remoteConfig.fetchAndActivate().addOnCompleteListener(splashActivity7, new SplashInterstitialConfigListener(splashActivity7));
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Log.e("TAG:", AppLog.builder("onDataChange: ").append(SplashVersionCheckTask.this.activity.databaseRef).toString());
                    // Each child is read as a build record. With several, the activity keeps the
                    // last one's fields and each may show a dialog; with none, nothing runs.
                    for (DataSnapshot dataSnapshot2 : dataSnapshot.getChildren()) {
                        Build_management build_management = dataSnapshot2.getValue(Build_management.class);
                        SplashVersionCheckTask.this.activity.currentVersion = build_management.getCurrent_version();
                        SplashVersionCheckTask.this.activity.minVersion = build_management.getMin_version();
                        SplashVersionCheckTask.this.activity.forceTitle = build_management.getForce_title();
                        SplashVersionCheckTask.this.activity.softTitle = build_management.getSoft_title();
                        Log.e("TAG:", AppLog.builder("onDataChange:getCurrentVersionCode: ").append(SplashVersionCheckTask.this.activity.currentVersion).toString());
                        SplashActivity splashActivity = SplashVersionCheckTask.this.activity;
                        build_management.getApp_string();
                        Objects.requireNonNull(splashActivity);
                        // The dialogs below read appName and the titles from the activity, so
                        // these assignments must come before the comparison.
                        SplashVersionCheckTask.this.activity.appName = build_management.getApp_name();
                        SplashActivity splashActivity2 = SplashVersionCheckTask.this.activity;
                        // Versions compare as doubles. Example: minVersion 12 and versionCode 10
                        // gives the forced dialog; equal values do not.
                        double d2 = splashActivity2.minVersion;
                        double d3 = splashActivity2.versionCode;
                        if (d2 > d3) {
                            // Below the minimum version: forced update with only update and exit
                            SplashActivity splashActivity3 = SplashVersionCheckTask.this.activity;
                            // Skip when the activity is finishing; a dead window token still
                            // raises BadTokenException, which is caught and only logged.
                            if (!splashActivity3.isFinishing()) {
                                try {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(splashActivity3);
                                    // Not cancelable and no outside-touch cancel, so only the
                                    // dialog buttons can close it.
                                    builder.setCancelable(false);
                                    View inflate = splashActivity3.getLayoutInflater().inflate(R.layout.layout_forcefull_update_dialog, null);
                                    builder.setView(inflate);
                                    Button button = (Button) inflate.findViewById(R.id.txt_update);
                                    TextView appText = (TextView) inflate.findViewById(R.id.app);
                                    TextView messageText = (TextView) inflate.findViewById(R.id.update_msz);
                                    Button notNowButton = (Button) inflate.findViewById(R.id.txt_notnow);
                                    FrameLayout notNowCard = (NeumorphCardView) inflate.findViewById(R.id.nownoew);
                                    FrameLayout updateCard = (NeumorphCardView) inflate.findViewById(R.id.updatnoew);
                                    Button exitButton = (Button) inflate.findViewById(R.id.txt_exit);
                                    // Both dialogs share one layout; 8 is GONE and 0 is VISIBLE,
                                    // so forced mode hides not now and shows update and exit.
                                    notNowCard.setVisibility(8);
                                    updateCard.setVisibility(0);
                                    exitButton.setVisibility(0);
                                    appText.setText(splashActivity3.appName);
                                    messageText.setText(splashActivity3.forceTitle);
                                    button.setOnClickListener(new ForceUpdateClickListener(splashActivity3));
                                    exitButton.setOnClickListener(new SplashExitListener(splashActivity3));
                                    splashActivity3.updateDialog = builder.create();
                                    // Transparent background; gravity 17 is CENTER.
                                    splashActivity3.updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                    splashActivity3.updateDialog.getWindow().setGravity(17);
                                    splashActivity3.updateDialog.setCanceledOnTouchOutside(false);
                                    splashActivity3.updateDialog.show();
                                } catch (WindowManager.BadTokenException e2) {
                                    e2.printStackTrace();
                                    Log.d("TAG", "showAlert2: " + e2);
                                }
                            }
                        } else {
                            // Reached only when minVersion is not above versionCode. Example:
                            // currentVersion 11 and versionCode 10 gives the optional dialog; 10
                            // and 10 falls through to the fetch.
                            d3 = splashActivity2.currentVersion;
                            d2 = splashActivity2.versionCode;
                            if (d3 > d2) {
                                // Newer version available: optional update with "not now"
                                SplashActivity splashActivity4 = SplashVersionCheckTask.this.activity;
                                if (!splashActivity4.isFinishing()) {
                                    try {
                                        AlertDialog.Builder builder2 = new AlertDialog.Builder(splashActivity4);
                                        builder2.setCancelable(false);
                                        View inflate2 = splashActivity4.getLayoutInflater().inflate(R.layout.layout_forcefull_update_dialog, null);
                                        builder2.setView(inflate2);
                                        Button button = (Button) inflate2.findViewById(R.id.txt_update);
                                        TextView appText = (TextView) inflate2.findViewById(R.id.app);
                                        TextView messageText = (TextView) inflate2.findViewById(R.id.update_msz);
                                        Button notNowButton = (Button) inflate2.findViewById(R.id.txt_notnow);
                                        FrameLayout notNowCard = (NeumorphCardView) inflate2.findViewById(R.id.nownoew);
                                        Button exitButton = (Button) inflate2.findViewById(R.id.txt_exit);
                                        ((NeumorphCardView) inflate2.findViewById(R.id.exit)).setVisibility(8);
                                        notNowCard.setVisibility(0);
                                        appText.setText(splashActivity4.appName);
                                        messageText.setText(splashActivity4.softTitle);
                                        button.setOnClickListener(new SoftUpdateClickListener(splashActivity4));
                                        notNowButton.setOnClickListener(new SplashConfigClickListener(splashActivity4));
                                        splashActivity4.updateDialog = builder2.create();
                                        splashActivity4.updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                        splashActivity4.updateDialog.getWindow().setGravity(17);
                                        splashActivity4.updateDialog.setCanceledOnTouchOutside(false);
                                        splashActivity4.updateDialog.show();
                                    } catch (WindowManager.BadTokenException e3) {
                                        e3.printStackTrace();
                                        Log.d("TAG", "showAlert1: " + e3);
                                    }
                                }
                            } else {
                                SplashActivity splashActivity5 = SplashVersionCheckTask.this.activity;
                                // Up to date: fetch remote config; the completion listener is tied
                                // to the activity's lifecycle.
                                splashActivity5.remoteConfig.fetchAndActivate().addOnCompleteListener(splashActivity5, new SplashInterstitialConfigListener(splashActivity5));
                            }
                        }
                    }
                }
            });
            // Return so the offline fetch is not also started.
            return;
        }
        SplashActivity splashActivity6 = this.activity;
        splashActivity6.remoteConfig.fetchAndActivate().addOnCompleteListener(splashActivity6, new SplashInterstitialConfigListener(splashActivity6));
    }
}
