/*
 * Lists the Notepad rows from the database and keeps that list in step with AddNote and with
 * deletions. loadNotes queries all notes, sorts them, switches between the list and the empty
 * text, and attaches a new NotesAdapter that reads the notes field directly. deleteNote and a
 * saving AddNote both end in loadNotes. The database helper is taken on the first load and held
 * until onDestroy releases it. onCreate also sets up the toolbar, the remote config fetch and the
 * ad SDK.
 */
package com.evvito.securesafefolderlock.evnemex.secureNotes;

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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.AppLog;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.notes.NotepadTitleComparator;
import app.notes.SecureNotesConfigListener;
import app.notes.SecureNotesDismissListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.Notepad;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The secure notes, sorted by title. + writes a new note (request 1), a row opens it for editing
 * (request 2), the bin deletes it with its recording; the list reloads when AddNote saves.
 */
public class SecureNotesActivity extends FaceDownDetectActivity {
    public FrameLayout bannerAdmobContainer;
    public LinearLayout bannerContainer;
    public FirebaseRemoteConfig remoteConfig;
    public com.facebook.ads.InterstitialAd interstitialAd;
    public DatabaseHelper databaseHelper;
    /**
     * Replaced, not changed in place, on each load. The adapter reads this field, so a fresh
     * adapter is attached after every replacement.
     */
    public List<Notepad> notes = new ArrayList<Notepad>();
    public RecyclerView recycler;
    public TextView emptyText;
    public AlertDialog deleteDialog;

    @SuppressWarnings("unchecked")
    public final void loadNotes() {
        try {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            }
            // On SQLException notes keeps its previous value, and the views below are still
            // refreshed from it.
            notes = databaseHelper.getNotepadDao().queryForAll();
            Collections.sort(notes, new NotepadTitleComparator(this));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        recycler.setVisibility(notes.isEmpty() ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is attached instead of a change notification, so the list always shows the
        // just-sorted notes.
        recycler.setAdapter(new NotesAdapter());
    }

    /**
     * Needs databaseHelper, which the loadNotes call in onCreate has already set.
     */
    public final void deleteNote(Notepad note) {
        try {
            databaseHelper.getNotepadDao().delete(note);
            // The recording file is removed only when a path is stored and the length is not
            // "00:00", the same value the row treats as having no recording.
            if (note.getmFilePath() != null && !"00:00".equals(note.getmLength())) {
                new File(note.getmFilePath()).delete();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reloads even when the delete threw, so the list shows whatever the database now holds.
        loadNotes();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_common_view_detail);
        FacebookAdHelper.setupToolbar(this, getString(R.string.note_list));
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        bannerContainer = findViewById(R.id.banner_container);
        bannerAdmobContainer = findViewById(R.id.banner_admob);
        // The fetch completes asynchronously. The listener is tied to this activity, so the Task
        // API drops it when the activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new SecureNotesConfigListener(this));
        emptyText = findViewById(R.id.wallet_empty);
        emptyText.setText(getString(R.string.empty_notes));
        recycler = findViewById(R.id.item_detail_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.wallet_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 marks a new note. onActivityResult does not check the code and
                // reloads for either request.
                startActivityForResult(new Intent(SecureNotesActivity.this, AddNote.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION), 1);
            }
        });
        // Must come after recycler and emptyText are found, because loadNotes sets both.
        loadNotes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only on RESULT_OK with one of the two extras set to true, so leaving AddNote
        // without saving keeps the current list.
        if (resultCode == RESULT_OK && data != null
                && (data.getBooleanExtra("action_add_notes", false) || data.getBooleanExtra("action_edit_notes", false))) {
            loadNotes();
        }
    }

    @Override
    public void onBackPressed() {
        // The back press is handled first, and the interstitial is requested after it.
        super.onBackPressed();
        InterstitialAdManager.showForAdNetwork(this, interstitialAd);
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
            onBackPressed();
        } else if (id == R.id.vault_info) {
            Dialog dialog = AppLog.helpDialog(this,
                    R.id.linear_delete, R.id.linear_rotate, R.id.linear_lock, R.id.linear_slide, R.id.linear_share,
                    R.id.linear_bowser, R.id.linear_addnew);
            ((TextView) dialog.findViewById(R.id.txt_content)).setText(getString(R.string.secure_notes_detail));
            AppLog.showHelpDialog(dialog, new SecureNotesDismissListener(this, dialog));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // A backup starts on every exit from this screen, after any edits and deletions made here.
        SafeFolderBackupService.startBackup(this);
        super.onDestroy();
        // Releases the one helper taken by loadNotes and clears the field, so a later loadNotes
        // would take a new one.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    /** A note's title, date and recording length; the row opens it, the bin asks and deletes it. */
    public class NotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(AppLog.inflate(parent, R.layout.list_item_layout)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Notepad note = notes.get(position);
            ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(note.getTitle());
            // For a note with length "01:23", the subtitle is the date, two spaces, a bullet, two
            // spaces and 01:23. For "00:00" it is the date alone.
            String length = "00:00".equals(note.getmLength()) ? "" : "  \u2022  " + note.getmLength();
            ((TextView) holder.itemView.findViewById(R.id.item_subtitle)).setText(note.getDate() + length);
            ImageView bin = holder.itemView.findViewById(R.id.item_icon);
            bin.setImageResource(android.R.drawable.ic_menu_delete);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole Notepad travels as the "id" extra, so it must be Serializable or
                    // Parcelable. "action_add_notesr" set to "edit" goes with it, and request code
                    // 2 marks editing.
                    startActivityForResult(new Intent(SecureNotesActivity.this, AddNote.class).putExtra("id", note)
                            .putExtra("action_add_notesr", "edit").addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION), 2);
                }
            });
            bin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View layout = AppLog.alertLayout(SecureNotesActivity.this, note.getTitle(), getString(R.string.delete_note));
                    // Stored in a field because the OK listener below dismisses the dialog through
                    // it. Each bin tap builds a new dialog.
                    deleteDialog = new AlertDialog.Builder(SecureNotesActivity.this).setView(layout).create();
                    layout.findViewById(R.id.text_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog.dismiss();
                            // note is the final local captured at bind time, so OK deletes the
                            // note whose bin was tapped.
                            deleteNote(note);
                        }
                    });
                    layout.findViewById(R.id.text_close).setOnClickListener(new SecureNotesDismissListener(SecureNotesActivity.this, deleteDialog));
                    AppLog.showCentered(deleteDialog);
                }
            });
        }

        @Override
        public int getItemCount() {
            return notes.size();
        }
    }
}
