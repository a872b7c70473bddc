/*
 * Takes a web address from the text field and runs a ProgressTask for it. The task downloads on a
 * background thread and writes the file into the album's hidden images folder. It then adds a
 * HidePhoto row and reports progress through the activity's views. The task reaches the views and
 * the album name through its `activity` field, which must be set before execute; onPostExecute
 * shows the result and, on success, starts a backup and sets RESULT_OK without closing the screen.
 */
package com.evvito.securesafefolderlock.evnemex.photoVallet;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.FacebookAdHelper;
import app.evnemex.views.DisableClickRunnable;
import app.evnemex.views.EnableClickRunnable;
import app.evnemex.views.PublishProgressRunnable;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.HidePhoto;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * Downloads the image at a typed web address straight into the hidden images folder of the album
 * ("parent_dir", else "Downloads") and records it as a hidden photo. The button is blocked while
 * the download runs.
 */
public class LoadImagesFromUrlActivity extends FaceDownDetectActivity {
    public View actionView;
    public EditText urlText;
    public ProgressBar progressBar;
    public TextView statusText;
    /**
     * Set once in onCreate; the task uses it both for the target folder and for the row's album
     * column.
     */
    public String album;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_load_images_from_url);
        FacebookAdHelper.setupToolbar(this, getString(R.string.add_from_url));
        album = getIntent().getStringExtra("parent_dir") != null ? getIntent().getStringExtra("parent_dir") : "Downloads";
        urlText = findViewById(R.id.image_url);
        progressBar = findViewById(R.id.download_progress);
        statusText = findViewById(R.id.download_status);
        actionView = findViewById(R.id.download_image);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of only spaces counts as empty and shows the field
                // error instead of starting a task.
                String url = urlText.getText().toString().trim();
                if (url.isEmpty()) {
                    urlText.setError(getString(R.string.image_url_hint));
                    return;
                }
                ProgressTask task = new ProgressTask();
                // Must be set before execute, because doInBackground uses the activity at once.
                task.activity = LoadImagesFromUrlActivity.this;
                task.execute(url);
            }
        });
    }

    /** Downloads one image on its own thread and reports 100 when it is stored. */
    public static class ProgressTask extends AsyncTask<String, Integer, File> {
        public LoadImagesFromUrlActivity activity;
        public String url;

        /**
         * Lets code outside the task call the protected publishProgress.
         */
        public static void updateProgress(ProgressTask task, Integer[] values) {
            task.publishProgress(values);
        }

        @Override
        public File doInBackground(String... urls) {
            // Only the first address passed to execute is used.
            url = urls[0];
            activity.runOnUiThread(new DisableClickRunnable(this));
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // getResponseCode opens the connection; any status other than 200 returns null,
                // which onPostExecute shows as a failure.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                String type = connection.getContentType();
                // The last path segment is kept when it has a dot, so ".../cat.png" saves as
                // "cat.png".
                String name = Uri.parse(url).getLastPathSegment();
                if (name == null || !name.contains(".")) {
                    // Otherwise the name becomes "image_<millis>.<ext>". The extension comes from
                    // the MIME type without its parameters, so "image/png; charset=x" gives "png",
                    // and an unknown type gives "jpg".
                    String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type.split(";")[0]);
                    name = "image_" + new Date().getTime() + "." + (extension != null ? extension : "jpg");
                }
                File target = new File(FacebookAdHelper.createFolder("/.EvviTo/.images" + File.separator + activity.album), name);
                // try-with-resources closes both streams even when the copy throws.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    // Copies until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                DatabaseHelper helper = OpenHelperManager.getHelper(activity, DatabaseHelper.class);
                try {
                    // The web address is stored as the old path and the written file's length as
                    // the size, with the name used for both name fields.
                    helper.getHidePhotoDao().create(new HidePhoto(0L, name, name, type, url, target.getPath(),
                            target.length(), new Date().getTime(), activity.album));
                } finally {
                    OpenHelperManager.releaseHelper();
                }
                // Progress is reported only after both the file and its row are saved.
                activity.runOnUiThread(new PublishProgressRunnable(this));
                return target;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            activity.progressBar.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(File file) {
            activity.runOnUiThread(new EnableClickRunnable(this));
            activity.statusText.setText(activity.getString(file != null ? R.string.image_saved : R.string.download_failed));
            if (file != null) {
                SafeFolderBackupService.startBackup(activity);
                // RESULT_OK is set but the screen stays open; PhotoActivity reloads the album when
                // request 1300 returns.
                activity.setResult(RESULT_OK);
            }
        }
    }
}
