/*
 * Lists the hidden audio rows and refreshes the list whenever a child screen returns. onCreate
 * sets up the toolbar, ad containers and remote-config fetch, wires the add button, then calls
 * loadTracks, which queries every HideMusic row, sorts it, toggles the empty text and installs a
 * fresh TrackAdapter. The inner adapter reads the activity's tracks field directly and passes the
 * whole list with the tapped index to the player, so what the player gets is always the list as
 * currently shown.
 */
package com.evvito.securesafefolderlock.evnemex.music;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.AppLog;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.music.listeners.MusicConfigCompleteListener;
import app.music.listeners.MusicDialogDismissListener;
import app.music.listeners.MusicTitleComparator;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.HideMusic;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The hidden audio files, sorted by title. + opens SelectMusicActivity (request 100); a row plays
 * the list from that track in MusicPlayerActivity (request 101). Both reload the list on return.
 */
public class MusicActivity extends FaceDownDetectActivity {
    public FrameLayout bannerContainer;
    public LinearLayout facebookBannerContainer;
    public FirebaseRemoteConfig remoteConfig;
    public InterstitialAd interstitialAd;
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    /** The home card's "datatrash" extra; the home card always opens the plain list (false). */
    public boolean dataTrash;
    /**
     * Replaced, not cleared, on each load; the adapter and the player intent both read this field,
     * so it must hold the rows in the order they are shown.
     */
    public ArrayList<HideMusic> tracks = new ArrayList<HideMusic>();
    public RecyclerView recycler;
    public TextView emptyText;

    @SuppressWarnings("unchecked")
    public final void loadTracks() {
        // Each load takes its own helper and releases it in the finally, so nothing stays open
        // between reloads.
        DatabaseHelper helper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        try {
            // If the query throws, the assignment never happens and the previous list, empty at
            // first, is shown again.
            tracks = new ArrayList<HideMusic>(helper.getHideMusicDao().queryForAll());
            // Sorted in memory because queryForAll applies no ORDER BY; the comparator is given
            // this activity.
            Collections.sort(tracks, new MusicTitleComparator(this));
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        // Both views are set on every call, so a list that becomes empty after an unhide shows the
        // message, and one that gains rows shows the list.
        emptyText.setVisibility(tracks.isEmpty() ? View.VISIBLE : View.GONE);
        recycler.setVisibility(tracks.isEmpty() ? View.GONE : View.VISIBLE);
        recycler.setAdapter(new TrackAdapter());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_common_view_detail);
        FacebookAdHelper.setupToolbar(this, getString(R.string.title_audio));
        dataTrash = getIntent().getBooleanExtra("datatrash", false);
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        facebookBannerContainer = findViewById(R.id.banner_container);
        bannerContainer = findViewById(R.id.banner_admob);
        // Completion is delivered only while this activity is started, since the listener is bound
        // to it.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new MusicConfigCompleteListener(this));
        emptyText = findViewById(R.id.wallet_empty);
        emptyText.setText(getString(R.string.empty_audio));
        recycler = findViewById(R.id.item_detail_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.wallet_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 100; FLAG_ACTIVITY_NO_USER_ACTION marks the switch as not
                // user-initiated, so this activity's onUserLeaveHint is not called.
                startActivityForResult(new Intent(MusicActivity.this, SelectMusicActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION), 100);
            }
        });
        loadTracks();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so even a back press from either screen reloads, keeping the list
        // right whatever the child changed.
        if (requestCode == 100 || requestCode == 101) {
            loadTracks();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity is already finishing when the Facebook interstitial is handed to
        // InterstitialAdManager.
        InterstitialAdManager.showForAdNetwork(this, facebookInterstitial);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppLog.helpMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up arrow behaves like back, so it also reaches the interstitial step.
            onBackPressed();
        } else if (id == R.id.vault_info) {
            // Builds the shared help dialog, then puts the audio texts into its add and unlock
            // lines before showing it.
            Dialog dialog = AppLog.helpDialog(this,
                    R.id.linear_delete, R.id.linear_rotate, R.id.linear_slide, R.id.linear_share,
                    R.id.linear_bowser, R.id.linear_content);
            ((TextView) dialog.findViewById(R.id.add_new)).setText(getString(R.string.audio_info_detail));
            ((TextView) dialog.findViewById(R.id.unlock)).setText(getString(R.string.unhide_audio_files_details));
            AppLog.showHelpDialog(dialog, new MusicDialogDismissListener(this, dialog));
        }
        return super.onOptionsItemSelected(item);
    }

    /** A hidden track's title and the folder it came from; a tap plays it. */
    public class TrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(AppLog.inflate(parent, R.layout.list_item_layout)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // position is the adapter position at bind time, and the click listener below captures
            // that value.
            HideMusic track = tracks.get(position);
            ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(track.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.item_subtitle)).setText(track.parentDir);
            ((ImageView) holder.itemView.findViewById(R.id.item_icon)).setImageResource(R.drawable.ic_play_arrow);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole sorted list travels as a Serializable extra with the index, and
                    // the player moves within that copy; request 101 makes the return reload this
                    // list.
                    startActivityForResult(new Intent(MusicActivity.this, MusicPlayerActivity.class)
                            .putExtra("tracks", tracks).putExtra("position", position)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION), 101);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tracks.size();
        }
    }
}
