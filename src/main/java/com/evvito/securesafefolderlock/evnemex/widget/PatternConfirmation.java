/*
 * Two-step set-up of a new pattern: next() is called after each finished drawing on a PatternView,
 * keeps the first drawing's string, and compares the second with it. Between steps it resets the
 * view and the prompt, and the only state is the kept first drawing.
 */
package com.evvito.securesafefolderlock.evnemex.widget;

import android.widget.TextView;
import android.widget.Toast;

import com.evvito.securesafefolderlock.evnemex.R;

/** Setting a new pattern: the first drawing is kept, and the second must match it. */
public class PatternConfirmation {
    private String firstPattern;

    /** The pattern once it has been drawn twice alike; else null, with the prompt for the next drawing. */
    public String next(PatternView patternView, TextView promptText) {
        String drawn = patternView.getPatternString();
        // Only null starts a first step, so an empty drawing is still kept as the first pattern.
        if (firstPattern == null) {
            firstPattern = drawn;
            patternView.clearPattern();
            promptText.setText(R.string.confirm_pattern);
            return null;
        }
        // After a match the kept drawing stays, so a further call compares against it again.
        if (firstPattern.equals(drawn)) {
            return drawn;
        }
        // Dropping the kept drawing makes the next call a fresh first step; the Wrong cells stay
        // on show until clearPatternRunnable runs 1000 ms later.
        firstPattern = null;
        patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
        patternView.postDelayed(patternView.clearPatternRunnable, 1000L);
        promptText.setText(R.string.draw_new_pattern);
        Toast.makeText(patternView.getContext(), R.string.patterns_differ, Toast.LENGTH_SHORT).show();
        return null;
    }
}
