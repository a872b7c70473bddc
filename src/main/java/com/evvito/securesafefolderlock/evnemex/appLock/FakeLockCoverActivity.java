/*
 * Builds one of two fake screens from the intent extras and reports the user's choice to the
 * caller through the activity result.
 */
package com.evvito.securesafefolderlock.evnemex.appLock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.callbacks.FaceDownDetectActivity;

import com.evvito.securesafefolderlock.evnemex.R;

/**
 * A fake cover ("POSITION" 0: the app has stopped, 1: a fingerprint scan). Tried from the cover
 * pager, "use" answers OK with the position. Shown over a locked app ("cover"), OK or back closes
 * the app, and a long press on the message reaches the real lock (answers OK).
 */
public class FakeLockCoverActivity extends FaceDownDetectActivity {
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_lock_cover);
        // Only 0 selects the crash variant. Any other value, for example 1 or 2, gets the scan
        // text and the fingerprint image.
        position = getIntent().getIntExtra("POSITION", 0);
        boolean cover = getIntent().getBooleanExtra("cover", false);
        // A missing "label" falls back to this app's own name in the message.
        String label = getIntent().getStringExtra("label") != null ? getIntent().getStringExtra("label") : getString(R.string.app_name);
        TextView message = findViewById(R.id.fake_cover_message);
        message.setText(getString(position == 0 ? R.string.fake_cover_crash : R.string.fake_cover_scan, label));
        ((ImageView) findViewById(R.id.fake_cover_image)).setImageResource(position == 0 ? R.drawable.fake_cover_crash : R.drawable.fake_cover_fingerprint);
        // The OK button exists only on the crash variant, so the scan variant can be left only by
        // back or by the long press.
        findViewById(R.id.fake_cover_ok).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // In cover mode the trial controls are hidden, so nothing on the screen hints at how to
        // get past it.
        findViewById(R.id.fake_cover_use).setVisibility(cover ? View.GONE : View.VISIBLE);
        findViewById(R.id.fake_cover_hint).setVisibility(cover ? View.GONE : View.VISIBLE);
        findViewById(R.id.fake_cover_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel carries no data, so the pager stores nothing for this answer.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.fake_cover_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("POSITION", position));
                finish();
            }
        });
        // The long press works in both modes and gives the same answer as "use". Returning true
        // keeps a normal click from firing as well.
        message.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("POSITION", position));
                finish();
                return true;
            }
        });
    }
}
