package com.evvito.securesafefolderlock.evnemex.settings;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.widget.PatternView;

import java.util.List;

import app.ads.helpers.ActivityHelper;

/** Sets an unlock pattern: drawn twice, saved when both match. */
public class PatternPasswordActivity extends SecretSetupActivity implements PatternView.PatternListener {
    public PatternView patternView;
    public TextView promptText;
    private String firstPattern;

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
        String drawn = patternView.getPatternString();
        if (firstPattern == null) {
            firstPattern = drawn;
            patternView.clearPattern();
            promptText.setText(R.string.confirm_pattern);
        } else if (firstPattern.equals(drawn)) {
            saveSecret(ActivityHelper.KEY_PATTERN, drawn, ActivityHelper.KEY_PATTERN_LOCK);
        } else {
            firstPattern = null;
            patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
            patternView.postDelayed(patternView.clearPatternRunnable, 1000L);
            promptText.setText(R.string.draw_new_pattern);
            Toast.makeText(this, R.string.patterns_differ, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPatternStart() {
        patternView.removeCallbacks(patternView.clearPatternRunnable);
    }

    @Override
    public void onPatternCellAdded(List<PatternView.PatternCell> pattern) {
    }

    @Override
    public void onPatternReset() {
    }
}
