/*
 * Lets the user draw a new unlock pattern and passes it to saveSecret once PatternConfirmation
 * reports that two drawings agree. PatternView calls back when a drawing starts and when one is
 * finished. The cell-added and reset callbacks need no action here.
 */
package com.evvito.securesafefolderlock.evnemex.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.widget.PatternConfirmation;
import com.evvito.securesafefolderlock.evnemex.widget.PatternView;

import java.util.List;

import app.ads.helpers.ActivityHelper;

/** Sets an unlock pattern: drawn twice, saved when both match. */
public class PatternPasswordActivity extends SecretSetupActivity implements PatternView.PatternListener {
    public PatternView patternView;
    public TextView promptText;
    private final PatternConfirmation confirmation = new PatternConfirmation();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pattern);
        promptText = findViewById(R.id.secret_prompt);
        promptText.setText(R.string.draw_new_pattern);
        patternView = findViewById(R.id.new_pattern);
        patternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternDetected(List<PatternView.PatternCell> pattern) {
        // Reads the drawing through patternView rather than the pattern argument. A null result
        // means no pattern is confirmed yet, and nothing is saved.
        String confirmed = confirmation.next(patternView, promptText);
        if (confirmed != null) {
            saveSecret(ActivityHelper.KEY_PATTERN, confirmed, ActivityHelper.KEY_PATTERN_LOCK);
        }
    }

    @Override
    public void onPatternStart() {
        // Drops any pending clearPatternRunnable, so a clear queued after an earlier drawing
        // cannot wipe the one just started.
        patternView.removeCallbacks(patternView.clearPatternRunnable);
    }

    @Override
    public void onPatternCellAdded(List<PatternView.PatternCell> pattern) {
    }

    @Override
    public void onPatternReset() {
    }
}
