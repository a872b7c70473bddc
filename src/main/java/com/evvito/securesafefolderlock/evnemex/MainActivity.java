/*
 * Runs the vault app's home screen. onCreate shows a one-time disclosure dialog, or on later
 * launches the backup-restore check that always ends at the info dialog. It also counts launches
 * to trigger a star-rating dialog and a Play review flow, and routes sixteen feature cards to
 * onClick. It fills the navigation drawer, requests media permissions, and starts the app-lock
 * service and a home-key receiver. A second back press within one second shows an interstitial
 * from the network AdConfigHelper names, or goes straight to the fingerprint screen. Dialog
 * buttons close dialogs through the shared alertDialog and currentDialog fields, and permission
 * denials cycle between request codes, settings dialogs and onActivityResult.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DialogDismissListener;
import app.ads.RateAppClickListener;
import app.ads.ReviewRequestListener;
import app.ads.DrawerOpenListener;
import app.ads.MainAdsConfigListener;
import app.ads.LoadingDismissListener;
import app.lock.fakecover.NavDrawerAdapter;
import app.ads.MainFacebookInterstitialListener;
import app.ads.MainRewardedVideoClickListener;
import app.ads.MainDialogDismissListener;
import app.ads.MainDialogCloseListener;
import app.ads.MainPreferenceDismissListener;
import app.ads.MainRatingStarsListener;
import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.MainRating2Listener;
import app.ads.MainRating3Listener;
import app.ads.MainRating4Listener;
import app.ads.MainRating5Listener;
import app.ads.helpers.HomeKeyMonitor;
import app.ads.helpers.HomeKeyListener;
import app.ads.helpers.ActivityHelper;
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.appLock.AppListService;
import com.evvito.securesafefolderlock.evnemex.appLock.ApplicationListActivity;
import com.evvito.securesafefolderlock.evnemex.appLock.ApplicationLockActivity;
import com.evvito.securesafefolderlock.evnemex.appLock.DefaultAppLockActivity;
import com.evvito.securesafefolderlock.evnemex.browser.BrowserActivity;
import com.evvito.securesafefolderlock.evnemex.cloudBackUp.CloudBackupActivity;
import com.evvito.securesafefolderlock.evnemex.contact.ContactListActivity;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.intruder.IntruderActivity;
import com.evvito.securesafefolderlock.evnemex.model.NavDrawerItem;
import com.evvito.securesafefolderlock.evnemex.music.MusicActivity;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoVideoActivity;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;
import com.evvito.securesafefolderlock.evnemex.secureNotes.SecureNotesActivity;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;
import com.evvito.securesafefolderlock.evnemex.settings.FaceDownLockActivity;
import com.evvito.securesafefolderlock.evnemex.settings.SettingNextActivity;
import com.evvito.securesafefolderlock.evnemex.settings.UninstallProtectionActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.WalletCategoryActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import soup.neumorphism.NeumorphCardView;

/**
 * The activity registers itself as the click listener for every feature card in onCreate, so all
 * card taps arrive in the single onClick switch below.
 */
public class MainActivity extends FaceDownDetectActivity implements View.OnClickListener {


    /**
     * Used as the log tag by the backup check, the drawer setup and the permission callbacks.
     */
    public static final String logTag = MainActivity.class.getSimpleName();
    /**
     * Static, so one helper reference is shared by every instance of this activity. null means no
     * helper is held. It is set lazily in checkDatabaseBackup and cleared in DatabaseRestoreTask
     * and onDestroy, and each clear follows a releaseHelper paired with that getHelper.
     */
    public static DatabaseHelper databaseHelper = null;
    /**
     * Set true only in onCreate and cleared on pause, on destroy and when a back press acts. It
     * only decides whether the "Press again to Exit" toast appears.
     */
    public static boolean backPressPrompt = false;
    /**
     * Static and assigned in onCreate. onBackPressed dereferences it unconditionally, so onCreate
     * must have run first.
     */
    public static DrawerLayout drawer;
    /**
     * Filled with six entries once in onCreate and handed to NavDrawerAdapter in that order.
     */
    public final ArrayList<NavDrawerItem> navItems = new ArrayList<>();
    /**
     * Holds the no-internet, location and account dialogs. Their buttons close the dialog through
     * this field at click time, so creating another of these dialogs in between would make an
     * older button close the newer one. onBackPressed also dismisses whatever it holds if it is
     * showing.
     */
    public AlertDialog currentDialog;
    /**
     * Shared by the restore, info, social-media, disclosure and settings-permission dialogs. The
     * last one created wins, and every button handler that dismisses through it reads it when
     * clicked.
     */
    public AlertDialog alertDialog;
    /**
     * Holds the HomeKeyMonitor that onCreate builds and registers and onDestroy unregisters; its
     * listener is a MainActivityHomeHandler bound to this activity.
     */
    public HomeKeyMonitor connectivityReceiver;
    public String currentAdType;
    /**
     * Built in onCreate with its drawer indicator turned off, so the toolbar shows ic_menu and
     * DrawerOpenListener handles taps on it.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * True for one second after each back press. A back press that arrives while it is true runs
     * the exit path.
     */
    public boolean exitArmed = false;
    /**
     * Static, so it survives this activity being recreated. It is written from request code 202
     * results and read in onResume, where the value "back" triggers a fresh rewarded-ad load.
     */
    public static String lastResult = null;
    /**
     * The ad containers below are looked up once in onCreate from activity_main and kept as public
     * fields.
     */
    public NativeAdLayout nativeAdContainer;
    public FrameLayout admobNativeCard;
    public FrameLayout admobBannerContainer;
    public FrameLayout commonFrame;
    public LinearLayout fbBannerContainer;
    public LinearLayout fbNativeCard;
    /**
     * Created in onCreate from AppUpdateManagerFactory for this activity.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Obtained from FacebookAdHelper.getRemoteConfig in onCreate; its fetchAndActivate result is
     * delivered to a MainAdsConfigListener.
     */
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Request media permissions.
     *
     * <p>This function checks for necessary permissions and requests them if they are not already
     * granted. It requests the following permissions:
     *
     * <ul>
     *   <li>Camera
     *   <li>Write External Storage
     *   <li>Record Audio
     * </ul>
     *
     * @return True if all necessary permissions are granted, false otherwise.
     */
    // function checks permissions for media
    public final boolean requestMediaPermissions() {

        // The index positions matter: the checks below read camera at 0, storage at 1 and audio at
        // 2.
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        };
        // Each check returns PERMISSION_GRANTED or PERMISSION_DENIED for this activity's context.
        int camPermissions = ContextCompat.checkSelfPermission(this, permissions[0]);
        int writePermission = ContextCompat.checkSelfPermission(this, permissions[1]);
        int audioPer = ContextCompat.checkSelfPermission(this, permissions[2]);

        List<String> listPer = new ArrayList<>();

        // Missing permissions are added storage first, then camera, then audio, so the request
        // array follows this order rather than the declaration order.
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPer.add(permissions[1]);
        }
        if (camPermissions != PackageManager.PERMISSION_GRANTED) {
            listPer.add(permissions[0]);
        }
        if (audioPer != PackageManager.PERMISSION_GRANTED) {
            listPer.add(permissions[2]);
        }
        // Example: camera granted, storage and audio denied gives [WRITE_EXTERNAL_STORAGE,
        // RECORD_AUDIO] under request code 1, which routes the answer to case 1 of
        // onRequestPermissionsResult. The method returns false at once, before the user answers,
        // so false means a request is pending, not that it was refused.
        if (!listPer.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPer.toArray(new String[listPer.size()]), 1);
            return false;
        }
        return true;
    }

    /**
     * Check if a database backup exists.
     *
     * <p>This function checks for the existence of a database backup file and prompts the user to restore it if necessary.
     */
    // function to check database backup is there or not
    public final void checkDatabaseBackup() {

        try {
            String backupPath;
            // Opens the ORMLite helper only once per process, because the field is static; later
            // calls reuse it until onDestroy or the restore task releases it.
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainActivity.this, DatabaseHelper.class);
            }
            // Through SQLiteOpenHelper this opens the helper's database, creating it if missing,
            // before any backup decision is made.
            databaseHelper.getReadableDatabase();
            // The same hidden-folder path is built again in DatabaseRestoreTask, so both must
            // change together.
            backupPath = Environment.getExternalStorageDirectory() + File.separator + ".EvviTo/Secret.db";
            Log.e(logTag, "dbBackupAlert: " + backupPath);
            File backupFile = new File(backupPath);
            // Once a restore succeeds the pref_is_restored flag stays true, and this prompt is
            // never offered again, even if a newer backup file appears later.
            if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_is_restored", false)) {
                // Every route ends at showInfoDialog: directly when there is no backup file, when
                // a restore was already done or after an exception, and from the OK button when a
                // restore is offered.
                if (backupFile.exists()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    LayoutInflater inflater = getLayoutInflater();
                    View view = inflater.inflate(R.layout.alert_dialog_main, null);
                    builder.setView(view);
                    TextView textViewTitle = view.findViewById(R.id.text_title);
                    TextView textViewOk = view.findViewById(R.id.text_ok);
                    TextView textViewClose = view.findViewById(R.id.text_close);
                    TextView textViewData = view.findViewById(R.id.text_data);
                    NeumorphCardView buttonNo = view.findViewById(R.id.btn_no);
                    textViewTitle.setText(getResources().getString(R.string.restore_backup_title));
                    textViewData.setText(Html.fromHtml(getResources().getString(R.string.restore_backup_msg)));
                    // Hides btn_no; setCancelable(false) below keeps back presses and outside taps
                    // from closing this dialog.
                    buttonNo.setVisibility(View.GONE);


                    textViewOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The copy runs on a background thread while the dialog closes and the
                            // info dialog opens at once, so the info dialog never waits for the
                            // restore to finish.
                            new DatabaseRestoreTask().execute();
                            // Reads the shared field at click time; it still points at this dialog
                            // unless another alertDialog was created while this one was open.
                            alertDialog.dismiss();
                            showInfoDialog();
                        }
                    });
                    // Assigned to the shared field that the OK handler above dismisses through.
                    alertDialog = builder.create();
                    alertDialog.setCancelable(false);
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.getWindow().setGravity(Gravity.CENTER);
                    alertDialog.show();
                } else {
                    showInfoDialog();
                }
            } else {
                showInfoDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showInfoDialog();
        }
    }

    /**
     * Database backup task to restore data from external storage to the app's internal database.
     *
     * <p>This class extends AsyncTask to perform the backup restoration process on a background
     * thread.
     */
    // Async class restoring the database backup
    public class DatabaseRestoreTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set only by the catch in doInBackground, and read on the UI thread in onPostExecute
         * after the background work has finished.
         */
        public boolean failed;

        @Override
        public void onPreExecute() {

            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... params) {

            try {
                // If external storage is not writable nothing is copied, no toast shows and
                // pref_is_restored stays false, so checkDatabaseBackup offers the restore again on
                // the next launch.
                File sd = Environment.getExternalStorageDirectory();
                if (sd.canWrite()) {
                    // getDatabasePath gives the app-private location of Secret.db; the copy
                    // happens only when that file already exists.
                    String databasePath = getDatabasePath("Secret.db").getAbsolutePath();
                    String backupDBPath = Environment.getExternalStorageDirectory() + File.separator + ".EvviTo/Secret.db";
                    File currentDB = new File(databasePath);
                    File backupDB = new File(backupDBPath);
                    if (currentDB.exists()) {
                        // Let go of the connection opened by checkDatabaseBackup, so the file is
                        // not overwritten under it; the next getHelper opens the restored file.
                        if (databaseHelper != null) {
                            OpenHelperManager.releaseHelper();
                            databaseHelper = null;
                        }
                        // Try-with-resources closes both channels even when the copy throws.
                        // Opening the FileOutputStream truncates the current database first, so if
                        // transferFrom fails the catch sets failed and the file keeps only what
                        // was copied.
                        try (FileChannel src = new FileInputStream(backupDB).getChannel();
                             FileChannel dst = new FileOutputStream(currentDB).getChannel()) {
                            // Copies src.size() bytes into the destination starting at position 0;
                            // for example a 40960-byte backup produces a 40960-byte database file.
                            dst.transferFrom(src, 0, src.size());
                        }
                        ActivityHelper activityHelper = new ActivityHelper(MainActivity.this);
                        // commit writes synchronously, which is acceptable on this background
                        // thread. The flag is written only after a copy that completed without an
                        // exception.
                        PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putBoolean("pref_is_restored", true).commit();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Only a thrown exception produces feedback; a successful copy and the skipped cases
            // (storage not writable, no current database) finish silently.
            if (failed) {
                Toast.makeText(MainActivity.this, "The backup could not be restored.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Show a dialog indicating no internet connection.
     *
     * <p>This function displays an alert dialog to inform the user about the lack of internet
     * connectivity and prompts them to enable it.
     */
    // dialog box for no internet
    public void showNoInternetDialog() {
        // Reuses the alert_dialog_main layout shared by most dialogs here, with its title, body
        // and button texts replaced.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_dialog_main, null);
        builder.setView(view);
        TextView textViewTitle = view.findViewById(R.id.text_title);
        TextView textViewOk = view.findViewById(R.id.text_ok);
        TextView textViewClose = view.findViewById(R.id.text_close);
        TextView textViewData = view.findViewById(R.id.text_data);
        textViewTitle.setText(getResources().getString(R.string.internet_Warning_msg));
        textViewData.setText(getResources().getString(R.string.internet_enable_msg));
        textViewOk.setText(getResources().getString(R.string.enable_internet));
        textViewClose.setText("NOT NOW");
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels through the field at click time, so this closes the no-internet dialog
                // only while currentDialog still refers to it.
                currentDialog.cancel();
                Intent i = new Intent(Settings.ACTION_SETTINGS);
                // FLAG_ACTIVITY_NO_USER_ACTION keeps onUserLeaveHint from firing for this launch,
                // and FLAG_ACTIVITY_NEW_TASK opens the system Settings screen in its own task.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("no_user_leave_hint", true);
                startActivity(i);
            }
        });
        textViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentDialog.cancel();
            }
        });
        currentDialog = builder.create();
        // Not cancelable, so the dialog closes only through the settings button or NOT NOW, both
        // of which cancel it.
        currentDialog.setCancelable(false);
        currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        currentDialog.getWindow().setGravity(Gravity.CENTER);
        currentDialog.show();
    }

    /**
     * Checks if the app has the specified permissions.
     *
     * @param permissions Array of permission strings to check
     * @return True if all permissions are granted, false otherwise
     */
    public boolean hasPermissions(String... permissions) {
        // Below API 23 (M) the condition is always false and the method returns true. An empty
        // argument list also returns true. Example on API 30: hasPermissions(CAMERA, RECORD_AUDIO)
        // with camera granted and audio denied returns false at the second entry.
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if network connection is available and working.
     *
     * <p>This function uses the ConnectivityManager to check if the device has an active network
     * connection.
     *
     * @return True if network is connected and available, false otherwise
     */
    public final boolean isNetworkConnected() {
        // The application context is used for the system service so the lookup is not tied to this
        // activity's lifetime.
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        // A null ConnectivityManager or no active network gives false. Otherwise the active
        // network must report both connected and available.
        return activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
    }

    /**
     * Set only by the load callback below: replaced by each successful load and cleared to null on
     * each failure.
     */
    public RewardedAd rewardedAd;

    /**
     * Load a rewarded ad from Google Mobile Ads.
     */
    // rewarded ads
    public final void loadRewardedAd() {

        Log.e("TAGREWARD==>>11", "==>>>" + rewardedAd);
        // The rdp extra of 1 is passed to AdMobAdapter as a network extras bundle and requests
        // restricted data processing for this ad request.
        Bundle extras = new Bundle();
        extras.putInt("rdp", 1);
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        // RewardedAd.load is asynchronous and returns at once, so rewardedAd keeps its previous
        // value until one of the callbacks runs. The ad unit id comes from the rewardCloudBackup
        // string resource.
        RewardedAd.load(this, this.getResources().getString(R.string.rewardCloudBackup), request, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAGREWARD==>>", loadAdError.getMessage());
                // Clearing on failure means an ad from an earlier load is not kept after a failed
                // reload.
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd1) {
                rewardedAd = rewardedAd1;
                Log.e("TAGREWARD==>>11", "==>>>" + rewardedAd);
            }
        });
    }

    public static boolean isPending;

    /**
     * Handle activity results and permissions
     */
    // results after calling intent
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each requestCode block is checked separately. Codes 2, 55 and 56 come back from the
        // app-details settings screens opened by the three permission dialogs below, and 202
        // carries a result string.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode != RESULT_OK) {
                Log.e("Update  Result code: ", "" + resultCode);
            }
        }
        if (requestCode == 202 && resultCode == RESULT_OK) {
            // Only a non-null "result" extra replaces lastResult; a missing extra keeps the
            // previous value.
            String result = data.getStringExtra("result");
            if (result != null) {
                lastResult = result;
            }
            Log.e("TAG", "onActivityResult:==>>>ooo " + result);
        }

        if (requestCode == 2) {
            Log.d(logTag, "onActivityResult: is called");
            // After returning from app settings under code 2 this checks six permissions, not just
            // the three that requestMediaPermissions asks for. Any one still denied shows the
            // settings dialog again, so the loop repeats until all are granted or the user closes
            // the app from that dialog.
            if (hasPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Toast.makeText(this, "All permissions granted!", Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(this, "Permissions not granted.", Toast.LENGTH_LONG).show();
                showSettingsPermissionDialog();
            }
        }
        if (requestCode == 55) {
            Log.d(logTag, "onActivityResult: is called");
            // Code 55 comes from showLocationPermissionDialog; denial re-opens that dialog,
            // forming the same loop for the two location permissions.
            if (hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Toast.makeText(this, "All permissions granted!", Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(this, "Permissions not granted.", Toast.LENGTH_LONG).show();
                showLocationPermissionDialog();
            }
        }
        if (requestCode == 56) {
            Log.d(logTag, "onActivityResult: is called");
            // Code 56 comes from showAccountPermissionDialog and loops the same way for
            // GET_ACCOUNTS.
            if (hasPermissions(Manifest.permission.GET_ACCOUNTS)) {
                Toast.makeText(this, "All permissions granted!", Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(this, "Permissions not granted.", Toast.LENGTH_LONG).show();
                showAccountPermissionDialog();
            }
        }
    }

    /**
     * A null interstitial field here means no ad is ready; onBackPressed then skips the ad and
     * opens the authentication screen.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
    public InterstitialAd fbInterstitialAd;
    /**
     * Static and created in onCreate only on launches where counter_rating has reached 3; until
     * then it stays null.
     */
    public static ReviewManager reviewManager = null;
    public static AdManagerInterstitialAd adManagerInterstitialAd;

    /**
     * Static and starts null; nothing in this class assigns it.
     */
    public static ReviewInfo reviewInfo = null;

    /**
     * Closes the drawer and any open dialog; a second press within one second shows an
     * interstitial ad or opens the fingerprint screen.
     */
    @Override
    public void onBackPressed() {
        // Closing the drawer and dismissing the dialog happen on every press, including the press
        // that runs the exit path.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
        }
        // Still true only if the previous press was within the last 1000 ms; the first press of a
        // pair skips this block.
        if (exitArmed) {
            if (isNetworkConnected()) {
                backPressPrompt = false;
                // The network name is compared as a string: "admob", "admob_admanger" and "fb"
                // pick their own branch, and any other value falls back to the AdMob interstitial.
                if (AdConfigHelper.getAdNetwork(MainActivity.this).equals("admob")) {
                    if (admobInterstitialAd != null) {
                        // When an ad is shown this method does not itself call goToAuthScreen or
                        // finish the activity.
                        admobInterstitialAd.show(MainActivity.this);
                    } else {
                        goToAuthScreen();
                    }
                } else if (AdConfigHelper.getAdNetwork(MainActivity.this).equals("admob_admanger")) {
                    //For Ad manager interstitial
                    if (adManagerInterstitialAd != null) {
                        adManagerInterstitialAd.show(MainActivity.this);
                    } else {
                        goToAuthScreen();
                    }
                } else if (AdConfigHelper.getAdNetwork(MainActivity.this).equals("fb")) {
                    // The Facebook branch leaves the null and loaded checks to
                    // showFacebookInterstitial, which navigates when no ad is ready.
                    showFacebookInterstitial(fbInterstitialAd);

                } else {
                    if (admobInterstitialAd != null) {
                        admobInterstitialAd.show(MainActivity.this);
                    } else {
                        goToAuthScreen();
                    }
                }
            } else {
                // Offline, ads are skipped entirely and the press goes straight to the
                // authentication screen.
                backPressPrompt = false;
                goToAuthScreen();
            }
        }
        // Set after the exit check, so every press arms the next one, and the first press of a
        // pair only arms.
        exitArmed = true;
        if (backPressPrompt) {
            Toast.makeText(MainActivity.this, "Press again to Exit", Toast.LENGTH_SHORT).show();
        }

        // Each press posts its own reset. Example: presses at 0 ms and 800 ms make the second one
        // act, and the reset posted by the first fires at 1000 ms, clearing the flag the second
        // press set.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        exitArmed = false;
                    }
                }, 1000);

    }

    /**
     * load the interstitial facebook ads
     */
    public InterstitialAd loadFacebookInterstitial(final Activity activity) {
        // Loading is asynchronous, so the returned ad is not ready straight away;
        // showFacebookInterstitial checks isAdLoaded before showing it. The listener receives this
        // activity.
        InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial));
        InterstitialAdListener interstitialAdListener = new MainFacebookInterstitialListener(this);
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        interstitialAd.loadAd(loadAdConfig);

        return interstitialAd;
    }

    public final void goToAuthScreen() {

        // finish removes the home screen, so backing out of the fingerprint screen does not return
        // here.
        Intent intent = new Intent(MainActivity.this, AuthByFingerPrint.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        startActivity(intent);
        finish();
    }


    /**
     * Showing facebook interstitial ads
     */
    public void showFacebookInterstitial(InterstitialAd interstitialAd) {
        Log.d("TAG", "showInterstitialModule: 111");
        // A null ad or one that has not loaded yet sends the user straight to the authentication
        // screen, so a back press never stalls waiting for an ad.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            Log.d("TAG", "showInterstitialModule: 222");
            interstitialAd.show();
        } else {
            Log.d("TAG", "showInterstitialModule: 333");
            goToAuthScreen();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the card ids registered in onCreate reach this switch; a view id with no matching
        // case does nothing.
        switch (view.getId()) {
            case R.id.layout_photos: {
                Intent intent = new Intent(MainActivity.this, PhotoVideoActivity.class);
                // PhotoVideoActivity serves both photos and videos; isMovieTypeMedia false selects
                // photos and true selects videos.
                intent.putExtra("isMovieTypeMedia", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            }
            case R.id.layout_videos: {
                Intent intent = new Intent(MainActivity.this, PhotoVideoActivity.class);
                intent.putExtra("isMovieTypeMedia", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            }
            case R.id.layout_hideapp: {

                Intent intent = new Intent(MainActivity.this, SettingNextActivity.class);
                // The category extra selects the SettingNextActivity section: 3 from the hide-app
                // card and 1 from the security card.
                intent.putExtra("category", 3);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            }
            case R.id.layout_break_in_alert: {

                Intent intent = new Intent(MainActivity.this, IntruderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            }
            case R.id.layout_secure_notes: {

                Intent intent = new Intent(MainActivity.this, SecureNotesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            }


            case R.id.layout_contacts: {

                Intent intent = new Intent(MainActivity.this, ContactListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            }

            case R.id.layout_browser: {
                // Connectivity is checked at tap time; offline, the browser is not opened and the
                // no-internet dialog is shown instead.
                if (isNetworkConnected()) {
                    Intent intent = new Intent(MainActivity.this, BrowserActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(intent);
                } else {
                    showNoInternetDialog();
                }

                break;
            }

            case R.id.layout_cloudbackup: {

                Intent intent = new Intent(MainActivity.this, CloudBackupActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);

                break;

            }

            case R.id.layout_social_media: {


                // Social media is reached through a dialog whose watchVideo button goes to
                // MainRewardedVideoClickListener. This dialog is left cancelable, unlike most
                // others here.
                if (isNetworkConnected()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.premium_template_layout, null);
                    builder.setView(dialogView);
                    TextView textViewHeader = dialogView.findViewById(R.id.header_premium);
                    Button watchVideo = dialogView.findViewById(R.id.watchVideo);
                    Button cancel = dialogView.findViewById(R.id.cancel);
                    TextView textViewHeaderMsg = dialogView.findViewById(R.id.text_premium);
                    textViewHeaderMsg.setText(getResources().getString(R.string.header_social));
                    cancel.setVisibility(View.VISIBLE);

                    watchVideo.setOnClickListener(new MainRewardedVideoClickListener(this));


                    cancel.setOnClickListener(new MainDialogDismissListener(this));
                    alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.getWindow().setGravity(Gravity.CENTER);
                    alertDialog.show();
                } else {
                    showNoInternetDialog();
                }

                break;


            }
            case R.id.layout_wallet: {

                Intent intent = new Intent(MainActivity.this, WalletCategoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            }

            case R.id.layout_audio: {
                Intent intent = new Intent(MainActivity.this, MusicActivity.class);
                // The datatrash extra is passed as false from the home card.
                intent.putExtra("datatrash", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            }
            case R.id.layout_applock: {
                // If needsAppLockSetup is true, the lock-creation screen opens with ACTION_CREATE.
                // Otherwise, without the overlay permission DefaultAppLockActivity opens, and with
                // both overlay checks passing the app list opens; if only the first check passes,
                // the tap starts nothing.
                if (new ActivityHelper(this).needsAppLockSetup()) {
                    Log.e("TAGAPPLOCK==>>>>", "onClick: ");
                    Intent intent = new Intent(MainActivity.this, ApplicationLockActivity.class);
                    intent.putExtra("ACTION", "ACTION_CREATE");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(intent);
                } else {
                    if (!FaceDownDetectActivity.hasOverlayPermission(MainActivity.this)) {
                        Log.e("TAGAPPLOCK==>>>>", "onClick:22 ");
                        Intent intent = new Intent(MainActivity.this, DefaultAppLockActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        startActivity(intent);
                    } else {
                        if (FaceDownDetectActivity.hasOverlayOpPermission(MainActivity.this)) {
                            Log.e("TAGAPPLOCK==>>>>", "onClick:33 ");
                            Intent intent = new Intent(MainActivity.this, ApplicationListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                            startActivity(intent);
                        }
                    }
                }
                break;
            }
            case R.id.layout_facedown: {

                // Like the other plain cards, this only starts its screen, marked with
                // FLAG_ACTIVITY_NO_USER_ACTION so onUserLeaveHint does not fire here.
                Intent intent = new Intent(MainActivity.this, FaceDownLockActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            }


            case R.id.layout_security: {

                Intent intent = new Intent(MainActivity.this, SettingNextActivity.class);
                intent.putExtra("category", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);

                break;
            }
            case R.id.layout_uninstall: {

                Intent i = new Intent(MainActivity.this, UninstallProtectionActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(i);

                break;
            }
            case R.id.layout_privacypolicy: {
                Intent intent = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Show information dialog box to the user
     */
    public final void showInfoDialog() {
        // pref_show_info true suppresses this dialog; the close button of
        // showSettingsPermissionDialog also contains a write of that flag.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_show_info", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.alert_dialog_main1, null);
            builder.setView(view);
            TextView textViewTitle = view.findViewById(R.id.text_title);
            TextView textViewOk = view.findViewById(R.id.text_ok);
            TextView textViewClose = view.findViewById(R.id.text_close);
            TextView textViewData = view.findViewById(R.id.text_data);
            NeumorphCardView buttonNo = view.findViewById(R.id.btn_no);
            textViewTitle.setText(getResources().getString(R.string.faq));
            textViewData.setText(getResources().getString(R.string.info_main_description));
            // Unlike the restore and disclosure dialogs, this one keeps btn_no visible and labels
            // it with the do_not_show text.
            buttonNo.setVisibility(View.VISIBLE);
            textViewClose.setText(getResources().getString(R.string.do_not_show));

            textViewOk.setText("Close");
            // Both buttons get listener objects bound to this activity rather than inline
            // handlers.
            textViewOk.setOnClickListener(new MainDialogCloseListener(this));
            textViewClose.setOnClickListener(new MainPreferenceDismissListener(this));
            alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            alertDialog.show();
        }
    }

    /**
     * Looked up in onCreate; each id must be a NeumorphCardView in activity_main, or the implicit
     * cast in findViewById throws ClassCastException.
     */
    public NeumorphCardView photosCard, cloudBackupCard, videosCard, appLockCard, contactsCard
            , secureNotesCard, breakInAlertCard, browserCard, socialMediaCard, walletCard, audioCard
            , hideAppCard, securityCard, faceDownCard, uninstallCard, privacyPolicyCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_main);
        // Enables the "Press again to Exit" toast; onPause clears it, and only a new onCreate
        // turns it back on.
        backPressPrompt = true;
        AuthByFingerPrint.applyStatusBarColor(this);
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        // Initializes the Audience Network SDK before any Facebook ad is created from this
        // activity.
        AudienceNetworkAds.initialize(this);
        fbNativeCard = findViewById(R.id.card_square_fb_native);
        admobNativeCard = findViewById(R.id.card_square_admob_native);
        admobBannerContainer = findViewById(R.id.banner_square_admob);
        fbBannerContainer = findViewById(R.id.banner_square_fb);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        commonFrame = findViewById(R.id.framcommon);
        Log.e("TAG:", "fetchWelcome: ");
        // fetchAndActivate completes asynchronously. Passing this activity to
        // addOnCompleteListener scopes the listener to the activity's lifecycle.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new MainAdsConfigListener(this));

        appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // On the first launch the flag is committed before the dialog opens, so the disclosure
        // shows once even if the app dies with it open. On that launch checkDatabaseBackup is not
        // called from here.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_key_disclosure", false)) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref_key_disclosure", true).commit();
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.alert_dialog_main, null);
            builder.setView(view);
            TextView textViewTitle = view.findViewById(R.id.text_title);
            TextView textViewOk = view.findViewById(R.id.text_ok);
            TextView textViewClose = view.findViewById(R.id.text_close);
            TextView textViewData = view.findViewById(R.id.text_data);
            NeumorphCardView buttonNo = view.findViewById(R.id.btn_no);
            textViewTitle.setText(getResources().getString(R.string.device_administrator_permission_title));
            textViewData.setText(Html.fromHtml(getResources().getString(R.string.alert_for_permission_of_device_admin)));
            buttonNo.setVisibility(View.GONE);
            textViewOk.setOnClickListener(new LoadingDismissListener(this));
            alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            alertDialog.show();
        } else {
            checkDatabaseBackup();
        }
/*================Rating DailogBox Shows After 5 times using application==============*/
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.preference), 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int counterApp = sharedPreferences.getInt(getString(R.string.counter_app), 1);

        // Trace: launches read 1, 2, 3 and 4 and store 2 through 5; the fifth launch reads 5,
        // shows the rating dialog and stores 0; the next launch reads 0 and stores 1. So the
        // dialog appears on the fifth launch and every sixth launch after that.
        if (counterApp == 5) {

            final Dialog dialog;
            ImageView firstStar, secondStar, thirdStar, fourthStar, fiveStar, close;
            TextView buttonSubmit;

            dialog = new Dialog(MainActivity.this);
            // Outside taps do not close the rating dialog; the close image and the submit button
            // are the ways out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.rateus_background);
            }
            dialog.setContentView(R.layout.rate_us);

            final LinearLayout mainDialog = dialog.findViewById(R.id.rate_us_dialog);

            buttonSubmit = dialog.findViewById(R.id.alert_btn_ok);

            firstStar = dialog.findViewById(R.id.oneStar);
            secondStar = dialog.findViewById(R.id.twoStars);
            thirdStar = dialog.findViewById(R.id.threeStars);
            fourthStar = dialog.findViewById(R.id.fourStars);
            fiveStar = dialog.findViewById(R.id.fiveStars);

            close = dialog.findViewById(R.id.closeapp);
            // Each star listener receives all five ImageViews so it can redraw the whole row for
            // the chosen rating.
            firstStar.setOnClickListener(new MainRatingStarsListener(this, firstStar, secondStar, thirdStar, fourthStar, fiveStar));

            secondStar.setOnClickListener(new MainRating2Listener(this, firstStar, secondStar, thirdStar, fourthStar, fiveStar));

            thirdStar.setOnClickListener(new MainRating3Listener(this, firstStar, secondStar, thirdStar, fourthStar, fiveStar));

            fourthStar.setOnClickListener(new MainRating4Listener(this, firstStar, secondStar, thirdStar, fourthStar, fiveStar));

            fiveStar.setOnClickListener(new MainRating5Listener(this, firstStar, secondStar, thirdStar, fourthStar, fiveStar));
            close.setOnClickListener(new DialogDismissListener(this, dialog));
            buttonSubmit.setOnClickListener(new RateAppClickListener(this, dialog));
            // Skips showing when the activity is already finishing, where adding a dialog window
            // would fail.
            if (!isFinishing()) {
                dialog.show();
            }


        }
        // Values below 5 count up, and 5 or more reset to 0, so the stored counter cycles through
        // 0 to 5.
        if (counterApp < 5) {
            counterApp++;
        } else {
            counterApp = 0;
        }
        editor.putInt(getString(R.string.counter_app), counterApp);
        editor.commit();
        photosCard = findViewById(R.id.layout_photos);
        cloudBackupCard = findViewById(R.id.layout_cloudbackup);
        videosCard = findViewById(R.id.layout_videos);
        appLockCard = findViewById(R.id.layout_applock);
        contactsCard = findViewById(R.id.layout_contacts);
        secureNotesCard = findViewById(R.id.layout_secure_notes);
        breakInAlertCard = findViewById(R.id.layout_break_in_alert);
        browserCard = findViewById(R.id.layout_browser);
        socialMediaCard = findViewById(R.id.layout_social_media);
        walletCard = findViewById(R.id.layout_wallet);
        audioCard = findViewById(R.id.layout_audio);
        hideAppCard = findViewById(R.id.layout_hideapp);
        securityCard = findViewById(R.id.layout_security);
        faceDownCard = findViewById(R.id.layout_facedown);
        uninstallCard = findViewById(R.id.layout_uninstall);
        privacyPolicyCard = findViewById(R.id.layout_privacypolicy);


        // Add Listener
        photosCard.setOnClickListener(this);
        cloudBackupCard.setOnClickListener(this);
        videosCard.setOnClickListener(this);
        appLockCard.setOnClickListener(this);
        contactsCard.setOnClickListener(this);
        secureNotesCard.setOnClickListener(this);
        browserCard.setOnClickListener(this);
        socialMediaCard.setOnClickListener(this);
        walletCard.setOnClickListener(this);
        audioCard.setOnClickListener(this);
        breakInAlertCard.setOnClickListener(this);
        hideAppCard.setOnClickListener(this);
        securityCard.setOnClickListener(this);
        faceDownCard.setOnClickListener(this);
        uninstallCard.setOnClickListener(this);
        privacyPolicyCard.setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.left_drawer);
        // The drawer list is a RecyclerView, so it needs a layout manager before the adapter set
        // below can display anything.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        drawer = findViewById(R.id.drawer_layout);

        // The two strings are accessibility descriptions for opening and closing the drawer.
        drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        String version;
        try {
            // If the package lookup fails, version stays null and the last drawer item reads
            // "Version null".
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = null;
        }


        Log.e(logTag, "addItems: " + version);
        // The adapter receives the items in this order: share, rate, feedback, more apps, FAQ,
        // version.
        this.navItems.add(new NavDrawerItem(this.getString(R.string.share), R.drawable.ic_share));
        this.navItems.add(new NavDrawerItem(this.getString(R.string.rate), R.drawable.ic_rateus));
        this.navItems.add(new NavDrawerItem(this.getString(R.string.feedback), R.drawable.ic_feedback));
        this.navItems.add(new NavDrawerItem(this.getString(R.string.more_apps), R.drawable.ic_more_apps));
        this.navItems.add(new NavDrawerItem(this.getString(R.string.faq), R.drawable.ic_faq));
        this.navItems.add(new NavDrawerItem("Version " + version, R.drawable.ic_menu_version));

        recyclerView.setAdapter(new NavDrawerAdapter(this.navItems, this));

        getSupportActionBar().setTitle("");
        toolbar.setTitleTextColor(Color.WHITE);
        // disable the drawer indicator
        drawerToggle.setDrawerIndicatorEnabled(false);

        // custom menu icon with its own click listener
        drawerToggle.setToolbarNavigationClickListener(new DrawerOpenListener(this));
        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu);

        // register the toggle as a drawer listener
        drawer.addDrawerListener(drawerToggle);

        // sync the toggle with the drawer state
        drawerToggle.syncState();

        // The return value is ignored; the user's answer arrives in onRequestPermissionsResult
        // under case 1.
        requestMediaPermissions();

        String currentVersion;
        try {
            currentVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            currentVersion = null;
            e.printStackTrace();
        }
        Log.e(logTag, "onCreate: " + PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_key_disclosure", false));
        // The app-lock service starts only when lock setup is complete and
        // AppListService.isRunning is false. API 26 and above need startForegroundService.
        if (!new ActivityHelper(this).needsAppLockSetup()) {
            if (!AppListService.isRunning) {
                if (Build.VERSION.SDK_INT >= 26) {
                    startForegroundService(new Intent(this, AppListService.class));
                } else {
                    startService(new Intent(this, AppListService.class));
                }
            }
        }

        // The listener must be set before the receiver is registered so the first broadcast
        // already has a handler.
        connectivityReceiver = new HomeKeyMonitor(MainActivity.this);
        connectivityReceiver.listener = new MainActivityHomeHandler(this);

        // HomeKeyReceiver is an inner class, so it is created through this monitor instance with
        // the qualified new.
        connectivityReceiver.receiver = connectivityReceiver.new HomeKeyReceiver();
        HomeKeyMonitor monitor = connectivityReceiver;

        if (monitor.receiver != null) {
            // Registered through monitor.context with monitor.filter; onDestroy unregisters
            // through the same context.
            monitor.context.registerReceiver(monitor.receiver, monitor.filter);
        }

        // First rewarded-ad load; onResume loads again when lastResult is "back".
        loadRewardedAd();
        SharedPreferences sharedPreferencesBack = getSharedPreferences(getString(R.string.preference), 0);
        SharedPreferences.Editor editorBack = sharedPreferencesBack.edit();
        // Trace: the default is 1; launches read 1 and 2 and store 2 and 3; the third launch reads
        // 3, starts the review flow and stores 0; then 0, 1 and 2 count up again. So the review is
        // requested on the third launch and every fourth launch after that.
        int counterAppBackround = sharedPreferencesBack.getInt(getString(R.string.counter_rating), 1);
        if (counterAppBackround == 3) {
            Log.e("YYYYYYYY", "True");
            reviewManager = ReviewManagerFactory.create(MainActivity.this);
            // requestReviewFlow is asynchronous; ReviewRequestListener gets the same task to read
            // its result when it completes.
            Task<ReviewInfo> request = reviewManager.requestReviewFlow();
            request.addOnCompleteListener(new ReviewRequestListener(this, request));

        }
        if (counterAppBackround < 3) {
            counterAppBackround++;
        } else {
            counterAppBackround = 0;
        }
        editorBack.putInt(getString(R.string.counter_rating), counterAppBackround);
        editorBack.commit();
    }

    @Override
    public void onDestroy() {

        Log.d("MAINACT===", "onDestroy: ");
        // The backup service is started before the database helper is released below.
        SafeFolderBackupService.startBackup(MainActivity.this);
        // The null check stops a second release when DatabaseRestoreTask has already released the
        // helper and cleared the field.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
        HomeKeyMonitor mConnectivityReceiver = connectivityReceiver;
        // connectivityReceiver is assigned in onCreate, which must have completed for this call to
        // succeed.
        if (mConnectivityReceiver.receiver != null) {
            mConnectivityReceiver.context.unregisterReceiver(mConnectivityReceiver.receiver);
        }
        // Cleared here and in onPause; only onCreate sets it back to true.
        backPressPrompt = false;
        super.onDestroy();

    }

    @Override
    public void onPause() {

        Log.d("MAINACT===", "onPause: ");
        // Because onResume does not restore the flag, returning from any other screen leaves the
        // exit toast turned off.
        backPressPrompt = false;
        super.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(logTag, "Permission callback called-------");
        // The expected permissions are pre-filled as granted, so any of them missing from this
        // callback counts as granted. For example, a request for only [RECORD_AUDIO] that is
        // granted passes the all-granted check.
        Map<String, Integer> perms = new HashMap<>();
        switch (requestCode) {
            case 1:
                perms.put(android.Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
                Log.d(logTag, "checkAndRequestPermissions: perms executed");
                // An empty grantResults array, such as from an interrupted request, leaves every
                // case doing nothing.
                if (grantResults.length > 0) {
                    // Fill with results
                    for (int index = 0; index < permissions.length; index++)
                        perms.put(permissions[index], grantResults[index]);
                    // Check for camera, storage and audio permissions
                    if (perms.get(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // All Permissions Granted
                        Log.d(logTag, "sms & location services permission granted");
                        Log.d(logTag, "checkAndRequestPermissions: granted");
                    } else {
                        // Permission Denied
                        Log.d(logTag, "Some permissions are not granted ask again ");

                        // If shouldShowRequestPermissionRationale is false for all three after a
                        // denial, the system will not ask again, so the user is sent to the
                        // settings dialog. If any is true, requestMediaPermissions asks again,
                        // which can repeat until the user grants or blocks the request.
                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA);
                        boolean showRationale1 = ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        boolean showRationale2 = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO);

                        if (!showRationale && !showRationale1 && !showRationale2) {
                            Toast.makeText(this, "Go to settings and enable permissions to proceed further.", Toast.LENGTH_LONG).show();
                            this.showSettingsPermissionDialog();
                        } else {
                            Log.d(logTag, "checkAndRequestPermissions: show again");
                            this.requestMediaPermissions();
                        }
                    }
                }
                break;
            // Request code 1001 covers the two location permissions; this class never issues it
            // except in its own re-request below.
            case 1001:
                perms.put(android.Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                Log.d(logTag, "checkAndRequestPermissions: perms executed");
                if (grantResults.length > 0) {
                    // Fill with results
                    for (int index = 0; index < permissions.length; index++)
                        perms.put(permissions[index], grantResults[index]);
                    // Check for location permissions
                    if (perms.get(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && perms.get(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // All Permissions Granted
                        Log.d(logTag, "sms & location services permission granted");
                        Log.d(logTag, "checkAndRequestPermissions: granted");
                    } else {
                        // Permission Denied
                        Log.d(logTag, "Some permissions are not granted ask again ");

                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
                        boolean showRationale1 = ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION);

                        if (!showRationale && !showRationale1) {
                            Toast.makeText(this, "Go to settings and enable permissions to proceed further.", Toast.LENGTH_LONG).show();
                            this.showLocationPermissionDialog();
                        } else {
                            Log.d(logTag, "checkAndRequestPermissions: show again");
                            // Only the location permissions still missing are requested again,
                            // under the same code 1001.
                            int locationAppPerms = ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
                            int locationAppPerms1 = ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION);
                            List<String> listPer = new ArrayList<>();

                            if (locationAppPerms != PackageManager.PERMISSION_GRANTED) {
                                listPer.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
                            }
                            if (locationAppPerms1 != PackageManager.PERMISSION_GRANTED) {
                                listPer.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
                            }
                            if (!listPer.isEmpty()) {
                                ActivityCompat.requestPermissions(this, listPer.toArray(new String[listPer.size()]), 1001);
                            }
                        }
                    }
                }
                break;
            // For code 3 the granted case does nothing; only a denial is handled.
            case 3:
                perms.put(Manifest.permission.GET_ACCOUNTS, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    // Fill with results
                    for (int index = 0; index < permissions.length; index++)
                        perms.put(permissions[index], grantResults[index]);
                    // Check for get account permission
                    if (perms.get(Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
                        // Permission Denied
                        Log.d(logTag, "Some permissions are not granted ask again ");

                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.GET_ACCOUNTS);

                        if (!showRationale) {
                            Toast.makeText(this, "Go to settings and enable permissions to proceed further.", Toast.LENGTH_LONG).show();
                            this.showAccountPermissionDialog();
                        } else {
                            Log.d(logTag, "checkAndRequestPermissions: show again");
                            int accountPerms = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.GET_ACCOUNTS);
                            List<String> listPer = new ArrayList<>();
                            // GET_ACCOUNTS is re-requested under code 3 only if it is still
                            // missing.
                            if (accountPerms != PackageManager.PERMISSION_GRANTED) {
                                listPer.add(Manifest.permission.GET_ACCOUNTS);
                                Log.d(logTag, "checkAndRequestPermissions: list added");
                            }
                            if (!listPer.isEmpty()) {

                                ActivityCompat.requestPermissions(this, listPer.toArray(new String[listPer.size()]), 3);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // lastResult is static, so a value set before the activity was recreated still triggers
        // the reload here.
        if (lastResult != null) {
            if (lastResult.equals("back")) {
                loadRewardedAd();
            }
        }
        Log.d("MAINACT===", "onResume: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("MAINACT===", "onStart: ");
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.d("MAINACT===", "onUserLeaveHint: ");
    }

    public void showSettingsPermissionDialog() {
        {
            // The extra brace block only scopes the locals and does not change behaviour.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.alert_dialog_main, null);
            builder.setView(view);
            TextView textViewTitle = view.findViewById(R.id.text_title);
            TextView textViewOk = view.findViewById(R.id.text_ok);
            TextView textViewClose = view.findViewById(R.id.text_close);
            TextView textViewData = view.findViewById(R.id.text_data);
            NeumorphCardView buttonNo = view.findViewById(R.id.btn_no);
            textViewTitle.setText(getResources().getString(R.string.device_permission_title));
            textViewData.setText(Html.fromHtml(getResources().getString(R.string.alert_for_permissions)));
            // Unlike the disclosure and restore dialogs, btn_no stays visible here so the close
            // option can be used.
            buttonNo.setVisibility(View.VISIBLE);
            textViewOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // Returns under request code 2, where onActivityResult rechecks the six
                    // permissions and reopens this dialog if any is still missing.
                    startActivityForResult(intent, 2);
                }
            });
            textViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // finishAffinity closes this activity and those below it in the same task that
                    // share its affinity.
                    finishAffinity();
                    if (!MainActivity.this.isFinishing() && alertDialog != null) {
                        PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putBoolean("pref_show_info", true).commit();
                    }
                }
            });

            // Stored in the shared alertDialog field that both handlers above read at click time.
            alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            alertDialog.show();
        }
    }

    public void showLocationPermissionDialog() {
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.alert_dialog_main, null);
            builder.setView(view);
            TextView textViewTitle = view.findViewById(R.id.text_title);
            TextView textViewOk = view.findViewById(R.id.text_ok);
            TextView textViewClose = view.findViewById(R.id.text_close);
            TextView textViewData = view.findViewById(R.id.text_data);
            textViewTitle.setText(getResources().getString(R.string.device_permission_title));
            textViewData.setText(getResources().getString(R.string.alert_for_permissions));
            textViewOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This dialog is tracked in currentDialog, not alertDialog, so its buttons
                    // must dismiss through currentDialog.
                    currentDialog.dismiss();
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // Returns under request code 55, where onActivityResult rechecks the two
                    // location permissions.
                    startActivityForResult(intent, 55);
                }
            });
            textViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentDialog.dismiss();
                    finishAffinity();
                }
            });
            // No setCancelable(false) here, so a back press or outside tap closes the dialog
            // without opening settings or closing the app.
            currentDialog = builder.create();
            currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            currentDialog.getWindow().setGravity(Gravity.CENTER);
            currentDialog.show();
        }
    }

    public void showAccountPermissionDialog() {
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.alert_dialog_main, null);
            builder.setView(view);
            TextView textViewTitle = view.findViewById(R.id.text_title);
            TextView textViewOk = view.findViewById(R.id.text_ok);
            TextView textViewClose = view.findViewById(R.id.text_close);
            TextView textViewData = view.findViewById(R.id.text_data);
            textViewTitle.setText(getResources().getString(R.string.device_permission_title));
            textViewData.setText(getResources().getString(R.string.alert_for_permissions));
            textViewOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentDialog.dismiss();
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // Returns under request code 56, where onActivityResult rechecks GET_ACCOUNTS
                    // and reopens this dialog if it is still missing.
                    startActivityForResult(intent, 56);
                }
            });
            textViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentDialog.dismiss();
                    finishAffinity();
                }
            });
            // Replaces whatever currentDialog held before, so both buttons above close this
            // account dialog when clicked.
            currentDialog = builder.create();
            currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            currentDialog.getWindow().setGravity(Gravity.CENTER);
            currentDialog.show();
        }
    }
}
