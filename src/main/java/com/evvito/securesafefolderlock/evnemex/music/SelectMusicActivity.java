/*
 * Shows the device's audio files so the user can pick some to hide, then moves the picked files
 * into the vault. The list `tracks` is shared: loadDeviceAudio fills it, the adapter shows and
 * marks it by position, and selectedTracks reads the marks back. hideSelected either moves at once
 * or shows the card-access dialog and returns. In that case the move resumes in onActivityResult,
 * once a folder grant is stored, from the marks still held in `tracks`. moveIntoVault records each
 * moved file, drops its media-store row, then starts a backup and closes with RESULT_OK.
 */
package com.evvito.securesafefolderlock.evnemex.music;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.AppLog;
import app.ads.helpers.FacebookAdHelper;
import app.music.listeners.MusicItemSelectClickListener;
import app.music.listeners.OpenFolderClickListener;
import app.music.listeners.SelectMusicConfigCompleteListener;
import app.music.listeners.SelectMusicErrorClickListener;
import app.music.listeners.SelectMusicItemComparator;
import app.music.listeners.SelectMusicTitleComparator;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.HideMusic;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The device's audio files, sorted by title; tapped rows are marked, and Hide moves the marked
 * files into ".EvviTo/.audio/<source folder>", records them and removes them from the media store.
 * A file on a removable card first asks for the card's folder (request 8).
 */
public class SelectMusicActivity extends FaceDownDetectActivity {
    /**
     * The banner holders and config are set in onCreate; the config completion listener is given
     * this activity, and these fields are public to it.
     */
    public FrameLayout bannerContainer;
    public LinearLayout facebookBannerContainer;
    public FirebaseRemoteConfig remoteConfig;
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    public Dialog dialog;
    /**
     * Must be filled before the adapter is built, because the adapter constructor re-sorts this
     * same list and its rows index it by position.
     */
    public List<HideMusic> tracks = new ArrayList<HideMusic>();
    public MusicItemAdapter adapter;

    @SuppressWarnings("unchecked")
    public final void loadDeviceAudio() {
        // Cleared first so a repeated call does not add every track twice.
        tracks.clear();
        // The column order fixes the indexes read below: 0 id, 1 title, 2 path, 3 size, 4 MIME
        // type, 5 duration.
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.DURATION};
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(2);
                // A null title falls back to the file name, so "/sdcard/Music/a.mp3" is shown as
                // "a.mp3".
                String title = cursor.getString(1) != null ? cursor.getString(1) : new File(path).getName();
                // The HideMusic arguments take the columns out of query order: id, title, MIME
                // (4), path, size (3), duration (5).
                tracks.add(new HideMusic(cursor.getLong(0), title, cursor.getString(4), path, cursor.getLong(3), cursor.getLong(5)));
            }
            // A null cursor skips the loop and leaves the list empty, so onCreate shows the
            // empty-state text.
            cursor.close();
        }
        Collections.sort(tracks, new SelectMusicTitleComparator(this));
    }

    /**
     * Builds a new list on each call, in the current order of `tracks`; it is empty when nothing
     * is marked.
     */
    public final List<HideMusic> selectedTracks() {
        List<HideMusic> selected = new ArrayList<HideMusic>();
        for (HideMusic track : tracks) {
            if (track.isSelected()) selected.add(track);
        }
        return selected;
    }

    /** Asks for the card's folder when a marked file is on it and none was granted; else hides at once. */
    public final void hideSelected() {
        List<HideMusic> selected = selectedTracks();
        // With nothing marked, only a toast is shown and the screen stays open.
        if (selected.isEmpty()) {
            Toast.makeText(this, getString(R.string.nothing_selected), Toast.LENGTH_SHORT).show();
            return;
        }
        for (HideMusic track : selected) {
            // The first marked file on the removable card triggers the dialog, but only while no
            // folder URI is stored under R.string.uri; one dialog covers every such file.
            if (FacebookAdHelper.isOnExternalSdCard(new File(track.oldPathUrl)) && prefs.getString(R.string.uri) == null) {
                dialog = new Dialog(this);
                View view = LayoutInflater.from(this).inflate(R.layout.access_permission, null);
                dialog.setContentView(view);
                ((TextView) view.findViewById(R.id.description)).setText("Please choose the root directory of "
                        + FacebookAdHelper.getExternalSdCardName() + " to grant write access to operate");
                ((ImageView) view.findViewById(R.id.icon)).setImageResource(R.drawable.sd_operate_step);
                ((Button) view.findViewById(R.id.okbtn)).setOnClickListener(new OpenFolderClickListener(this));
                ((Button) view.findViewById(R.id.cancelbtn)).setOnClickListener(new SelectMusicErrorClickListener(this));
                dialog.show();
                // Nothing is moved here, not even files on internal storage; the whole batch waits
                // for onActivityResult.
                return;
            }
        }
        moveIntoVault(selected);
    }

    public final void moveIntoVault(List<HideMusic> selected) {
        // One helper serves the whole batch and is always released in the finally block.
        DatabaseHelper helper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        try {
            for (HideMusic track : selected) {
                File source = new File(track.oldPathUrl);
                // The target folder is named after the source's parent folder, so
                // "/sdcard/Music/Rock/a.mp3" goes to the folder createFolder returns for
                // "/.EvviTo/.audio/Rock", keeping the name "a.mp3".
                File target = new File(FacebookAdHelper.createFolder("/.EvviTo/.audio" + File.separator
                        + source.getParentFile().getName()), source.getName());
                try {
                    // A plain rename is tried first; File.renameTo returns false when it cannot
                    // rename, for example across storage volumes, and then moveFile is used.
                    if (!source.renameTo(target)) {
                        FacebookAdHelper.moveFile(source, target, this);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A file that fails to move gets no database row and keeps its media-store
                    // entry, and the loop goes on to the next file.
                    continue;
                }
                // These fields are set just before create, so the stored row holds the vault path,
                // the source folder name and the hide time.
                track.newPathUrl = target.getPath();
                track.parentDir = source.getParentFile().getName();
                track.time = System.currentTimeMillis();
                helper.getHideMusicDao().create(track);
                // The media-store row is removed by the id read in loadDeviceAudio, so the track
                // no longer appears in the device's audio list.
                getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id=?",
                        new String[]{String.valueOf(track.mediaId)});
            }
        } catch (SQLException e) {
            // An SQLException ends the loop, so later tracks are not handled, but the backup,
            // result and finish below still run.
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        // Runs once after the whole batch, whatever happened to single files.
        SafeFolderBackupService.startBackup(this);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_common_view_detail);
        FacebookAdHelper.setupToolbar(this, getString(R.string.title_select_audio));
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        facebookBannerContainer = findViewById(R.id.banner_container);
        bannerContainer = findViewById(R.id.banner_admob);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new SelectMusicConfigCompleteListener(this));
        findViewById(R.id.wallet_item).setVisibility(View.GONE);
        // Loaded before the empty text and the adapter are set up, because both read `tracks`.
        loadDeviceAudio();
        TextView empty = findViewById(R.id.wallet_empty);
        empty.setText(getString(R.string.empty_device_audio));
        // The empty text shows only when the media query gave no tracks.
        empty.setVisibility(tracks.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recycler = findViewById(R.id.item_detail_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicItemAdapter();
        recycler.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as a cancel or a missing URI, stores nothing and moves nothing,
        // and the marks stay as they were.
        if (requestCode == 8 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // commit writes the URI before the move, so a later hideSelected skips the dialog.
            prefs.putString(R.string.uri, data.getData().toString()).commit();
            // The selection is read again from `tracks`, where the marks made before the dialog
            // are still kept.
            moveIntoVault(selectedTracks());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hide_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_hide) {
            hideSelected();
            // Returning true marks the event as handled; the home branch falls through to super.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** One row a device track: its title and folder, and the mark that shows it is chosen. */
    public class MusicItemAdapter extends RecyclerView.Adapter<MusicItemAdapter.ViewHolder> {
        public final SelectMusicActivity activity = SelectMusicActivity.this;

        @SuppressWarnings("unchecked")
        public MusicItemAdapter() {
            // Sorts the shared list once more with a second comparator; rows are bound in this
            // final order.
            Collections.sort(tracks, new SelectMusicItemComparator(this, activity));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final TextView title;
            public final TextView folder;

            public ViewHolder(View view) {
                super(view);
                image = view.findViewById(R.id.item_icon);
                title = view.findViewById(R.id.item_title);
                folder = view.findViewById(R.id.item_subtitle);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(AppLog.inflate(parent, R.layout.list_item_layout));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            HideMusic track = tracks.get(position);
            holder.title.setText(track.getTitle());
            // The subtitle is the folder path of the original file, for example "/sdcard/Music"
            // for "/sdcard/Music/a.mp3".
            holder.folder.setText(new File(track.oldPathUrl).getParent());
            holder.image.setImageResource(track.isSelected() ? R.drawable.selected : R.drawable.transparent);
            // A new listener is set on every bind, so a recycled row always acts on the track it
            // is showing now.
            holder.itemView.setOnClickListener(new MusicItemSelectClickListener(this, track, holder));
        }

        @Override
        public int getItemCount() {
            return tracks.size();
        }
    }
}
