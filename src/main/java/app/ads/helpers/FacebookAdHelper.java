/*
 * Collects static helpers for Audience Network banners, native and interstitial ads, the
 * remote-config instance, the bundled themes asset, toolbar setup and file handling for hidden
 * media. Ad unit ids are read from string resources each time a view or ad is built. The file
 * helpers move data by rename when they can and by copy-then-delete otherwise, then ask the media
 * scanner to index restored paths. The static mutable fields are process-wide state shared by all
 * screens.
 */
package app.ads.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.model.HideMovie;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Scanner;

/**
 * Audience Network ads, remote config, the bundled theme list, the toolbar and the hidden-file
 * folders, shared by every screen.
 */
public final class FacebookAdHelper {
    public static final String TAG = "SecureFolder";
    public static final String tag = TAG;
    public static String status = "";
    public static String adUnitId = "";
    public static String key = "";
    public static String url = "";
    /** Drive folder that cloud backups go to. */
    public static final String FOLDER_NAME = "SecureFolderBackup";
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, whatever
     * thread posts it.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** Period of the face-down check, in ms. */
    public static long refreshInterval = 4500;
    public static boolean adShownFlag;
    /** Set once the vault was unlocked in this process. */
    public static boolean isUnlocked;

    private FacebookAdHelper() {
    }

    public static FirebaseRemoteConfig getRemoteConfig() {
        // Returns the shared default instance; no fetch or activate happens here.
        return FirebaseRemoteConfig.getInstance();
    }

    /** MD5 of the device id in hex, as ad networks take test-device ids; never null. */
    public static String hashDeviceId(String value) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // A null id is hashed like an empty one, which is why the result is never null.
            byte[] digest = md5.digest((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
            // The positive signum keeps the 128-bit value unsigned, and %032x pads leading zeros
            // so the result is always 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The lock themes shipped with the app, as a JSON array; null when the file can't be read. */
    public static String getThemesJson(Context context) {
        try (InputStream in = context.getAssets().open("themes.json");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token; an empty file has no token and gives an empty string. Both the
            // stream and the scanner are closed on return.
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            Log.e(TAG, "getThemesJson: " + e);
            return null;
        }
    }

    public static void loadBanner(Activity activity, ViewGroup container) {
        addBanner(activity, container, AdSize.BANNER_HEIGHT_50);
    }

    public static void loadRectangleBanner(Activity activity, ViewGroup container) {
        addBanner(activity, container, AdSize.RECTANGLE_HEIGHT_250);
    }

    private static void addBanner(Activity activity, ViewGroup container, AdSize size) {
        AdView adView = new AdView(activity, activity.getString(R.string.fb_banner), size);
        // Removing old children first means a reload replaces the previous banner view instead of
        // adding a second one.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd();
    }

    public static void loadBanner(AdView adView) {
        adView.loadAd();
    }

    public static void loadNativeAd(Activity activity, NativeAdLayout layout) {
        NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.fb_native));
        // NativeAdLoadListener receives the ad itself along with the activity and the target
        // layout; loading starts only with this config.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdLoadListener(nativeAd, activity, layout)).build());
    }

    public static InterstitialAd createInterstitial(Activity activity, InterstitialAd current) {
        // An existing ad is returned as is, so a caller can keep one instance and its listener
        // across calls.
        return current != null ? current : new InterstitialAd(activity, activity.getString(R.string.fb_interstitial));
    }

    /** Loads the ad, keeping the listener that the caller may already have given it. */
    public static void loadInterstitial(Activity activity, InterstitialAd ad) {
        // A null ad is ignored, and an ad that is already loaded is not requested again.
        if (ad != null && !ad.isAdLoaded()) {
            ad.loadAd();
        }
    }

    public static void showInterstitial(InterstitialAd ad) {
        // Nothing is shown while the ad has not loaded yet, so a call that comes too early does
        // nothing.
        if (ad != null && ad.isAdLoaded()) {
            ad.show();
        }
    }

    /** Loads the ad and shows it as soon as it is loaded. */
    public static void showInterstitial(Activity activity, final InterstitialAd ad) {
        if (ad == null) return;
        // The load config carries a new listener for this one request; only onAdLoaded acts,
        // showing the ad at once, and a failure is only logged.
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad shown) {
            }

            @Override
            public void onInterstitialDismissed(Ad dismissed) {
            }

            @Override
            public void onError(Ad failed, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad loaded) {
                ad.show();
            }

            @Override
            public void onAdClicked(Ad clicked) {
            }

            @Override
            public void onLoggingImpression(Ad logged) {
            }
        }).build());
    }

    /** The layout's toolbar (id toolbars) becomes the action bar, with the title and an up arrow that goes back. */
    public static void setupToolbar(final AppCompatActivity activity, String title) {
        Toolbar toolbar = activity.findViewById(R.id.toolbars);
        // Layouts without this toolbar keep whatever action bar the theme gives; the title and up
        // arrow below are still applied when one exists.
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The up arrow goes through onBackPressed, so it behaves like the system back
                    // key for this screen.
                    activity.onBackPressed();
                }
            });
        }
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(title);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Makes the folder under external storage if needed and returns its path. */
    public static String createFolder(String relativePath) {
        // relativePath is resolved under the primary external storage root.
        return getStorageDir(relativePath).getAbsolutePath();
    }

    public static File getStorageDir(String relativePath) {
        File dir = new File(Environment.getExternalStorageDirectory(), relativePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void copyFile(File source, File target, Context context) throws IOException {
        // Missing parent folders of the target are created first, so copying into a new folder
        // path works.
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            // Copies in 8 KB chunks; read returns -1 at the end of the stream, which ends the
            // loop, and try-with-resources closes both streams.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    public static File copyFileToDir(File source, File dir) throws IOException {
        File target = new File(dir, source.getName());
        // The copy keeps the source's file name inside dir and overwrites any file of that name
        // already there.
        copyFile(source, target, null);
        return target;
    }

    public static void moveFile(File source, File target, Context context) throws IOException {
        copyFile(source, target, context);
        // The source is deleted only after a full copy; if the delete fails, the copy stays at
        // target and the IOException reports it.
        if (!source.delete()) {
            throw new IOException("Cannot delete " + source);
        }
    }

    /**
     * Unhide moves a vault file back to its old path, where the gallery sees it again; delete erases
     * it. False when the file could not be moved back.
     */
    public static boolean restoreOrDelete(String hiddenPath, String oldPath, boolean restore, Context context) {
        File hidden = new File(hiddenPath);
        if (!restore) {
            hidden.delete();
            return true;
        }
        File old = new File(oldPath);
        old.getParentFile().mkdirs();
        try {
            // renameTo is a cheap move on one volume but fails across volumes, for example from a
            // card to internal storage, so a copy-then-delete move is the fallback.
            if (!hidden.renameTo(old)) {
                moveFile(hidden, old, context);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The scan runs only after a successful move; its callback arguments are null, so nothing
        // is told when it finishes.
        MediaScannerConnection.scanFile(context, new String[]{oldPath}, null, null);
        return true;
    }

    /** Lets the gallery see the movie again at its old path. */
    public static void notifyMovieRestored(HideMovie movie, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{movie.getOldPathUrl()}, null, null);
    }

    /** True for a file on a removable card rather than the primary shared storage. */
    public static boolean isOnExternalSdCard(File file) {
        // With a card volume present, a path under /storage/emulated/0 gives false and one under
        // /storage/<card>/ gives true; with no card volume the result is always false.
        return getExternalSdCardName() != null
                && !file.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /** The name of the first removable volume under /storage, or null when there is none. */
    public static String getExternalSdCardName() {
        File[] volumes = new File("/storage").listFiles();
        if (volumes != null) {
            for (File volume : volumes) {
                // emulated and self are the platform's views of primary storage, so any other
                // entry is taken as a card; listFiles gives no fixed order, so with two cards
                // either may come first.
                if (!volume.getName().equals("emulated") && !volume.getName().equals("self")) {
                    return volume.getName();
                }
            }
        }
        return null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both give false.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static void openUrl(Context context, String address) {
        if (!address.startsWith("http://") && !address.startsWith("https://")) {
            address = "http://" + address;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
