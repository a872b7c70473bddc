/*
 * Lock-pattern grid view: touch events add each cell the finger passes near to an ordered list,
 * and a flag grid stops any cell from joining twice. Listeners hear the start, each added cell, a
 * reset, and the finished pattern on lift. onDraw paints lines between consecutive cells, then
 * every cell as a bitmap or a circle, styled by the display mode and the stealth flags.
 * clearPattern is the one reset point: a new touch, a size change and clearPatternRunnable all go
 * through it, and it also puts the mode back to Correct.
 */
package com.evvito.securesafefolderlock.evnemex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * An n×n lock pattern: a touch that passes over cells draws a path through them. The drawn
 * pattern reads back as a string of cell numbers, the same for setting and checking a pattern.
 */
public class PatternView extends View {
    public enum DisplayMode {Correct, Animate, Wrong}

    public interface PatternListener {
        void onPatternStart();

        void onPatternCellAdded(List<PatternCell> pattern);

        void onPatternReset();

        void onPatternDetected(List<PatternCell> pattern);
    }

    public static class PatternCell {
        public final int row;
        public final int column;

        public PatternCell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    /**
     * Cells in drawing order; listeners and getPattern() only ever get copies of it.
     */
    private final List<PatternCell> pattern = new ArrayList<>();
    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True for cells already in pattern, indexed [row][column]; always size by size, because
     * clearPattern rebuilds it whenever the size or the drawing changes.
     */
    private boolean[][] drawn;
    private int size = 3;
    private PatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean tactileFeedback;
    /**
     * When set, a Wrong display hides the path and the selected cells, so a failed attempt shows
     * nothing of what was drawn.
     */
    private boolean inErrorStealthMode;
    private Bitmap selectedBitmap;
    private Bitmap normalBitmap;
    private Bitmap wrongBitmap;
    /** Hides the drawn path while drawing. */
    public boolean inStealthMode;
    /**
     * Posted with a delay, for example the 1000 ms PatternConfirmation uses after a mismatch, so
     * the Wrong display shows briefly before the grid resets.
     */
    public final Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public PatternView(Context context) {
        this(context, null);
    }

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Round caps join consecutive line segments smoothly at each cell centre.
        pathPaint.setStrokeWidth(12f);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        drawn = new boolean[size][size];
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    /** Pictures for a selected, a normal and a wrong cell; 0 keeps the plain circles. */
    public void setCellResources(int selectedRes, int normalRes, int wrongRes) {
        selectedBitmap = decode(selectedRes);
        normalBitmap = decode(normalRes);
        wrongBitmap = decode(wrongRes);
        invalidate();
    }

    private Bitmap decode(int res) {
        // A resource id of 0 gives null, and onDraw draws a plain circle for any null bitmap.
        return res == 0 ? null : BitmapFactory.decodeResource(getResources(), res);
    }

    public void setSize(int size) {
        // Goes through clearPattern so that drawn is rebuilt at the new size; any drawing in
        // progress is dropped.
        this.size = size;
        clearPattern();
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    public void setInErrorStealthMode(boolean inErrorStealthMode) {
        this.inErrorStealthMode = inErrorStealthMode;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        drawn = new boolean[size][size];
        // Resetting the mode here ends a Wrong display: it lasts only until the next touch-down or
        // clearPatternRunnable.
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    public List<PatternCell> getPattern() {
        return new ArrayList<>(pattern);
    }

    /** The cells in drawing order, each as its number row * size + column. */
    public String getPatternString() {
        StringBuilder sb = new StringBuilder();
        for (PatternCell cell : pattern) {
            sb.append(cell.row * size + cell.column);
        }
        return sb.toString();
    }

    private float cellSize() {
        // Square cells are laid out from the top-left corner, so on a view that is not square the
        // extra width or height stays empty.
        return Math.min(getWidth(), getHeight()) / (float) size;
    }

    private PatternCell cellAt(float x, float y) {
        float cell = cellSize();
        // Cell lookup: on a 300×300 grid of 3, cell is 100 and the hit square is 35 from the
        // centre. A touch at (150,140) lands in column 1, row 1, 10 from centre (150,150), giving
        // cell number 4. A touch at (190,150) is 40 away and gives null.
        int column = (int) (x / cell);
        int row = (int) (y / cell);
        if (row < 0 || column < 0 || row >= size || column >= size) return null;
        float cx = (column + 0.5f) * cell;
        float cy = (row + 0.5f) * cell;
        float hit = cell * 0.35f;
        // Touches in the gaps between hit squares add nothing, so a finger moving fast can cross a
        // cell without selecting it.
        if (Math.abs(x - cx) > hit || Math.abs(y - cy) > hit) return null;
        return new PatternCell(row, column);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, so its touches are not consumed.
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch clears the old drawing first, so a Wrong display or a finished
                // pattern is wiped the moment drawing starts again.
                clearPattern();
                if (listener != null) listener.onPatternStart();
                addCell(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addCell(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting does not clear the grid: the finished pattern stays drawn until the next
                // touch-down or clearPattern call. An empty pattern is reported as a reset rather
                // than a detection.
                if (pattern.isEmpty()) {
                    if (listener != null) listener.onPatternReset();
                } else if (listener != null) {
                    listener.onPatternDetected(getPattern());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null) listener.onPatternReset();
                return true;
            // Any other action, including getAction() values for secondary pointers, is left
            // unconsumed.
            default:
                return false;
        }
    }

    private void addCell(float x, float y) {
        PatternCell cell = cellAt(x, y);
        // Skips a touch outside every hit square and a cell already used; cells skipped in between
        // are never filled in.
        if (cell == null || drawn[cell.row][cell.column]) return;
        drawn[cell.row][cell.column] = true;
        pattern.add(cell);
        if (tactileFeedback) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // The listener gets a copy taken after the new cell is added, so it sees the pattern
        // including that cell.
        if (listener != null) listener.onPatternCellAdded(getPattern());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellSize();
        boolean wrong = displayMode == DisplayMode.Wrong;
        // Stealth hides the path at all times; error stealth hides it only in Wrong mode. Either
        // way the selected cells are drawn as normal ones too.
        boolean hidePath = inStealthMode || (wrong && inErrorStealthMode);
        // The line colour also colours selected cells drawn as plain circles, so path and cells
        // always match.
        pathPaint.setColor(wrong ? Color.rgb(198, 40, 40) : Color.rgb(46, 125, 50));
        if (!hidePath) {
            for (int i = 1; i < pattern.size(); i++) {
                PatternCell a = pattern.get(i - 1);
                PatternCell b = pattern.get(i);
                canvas.drawLine((a.column + 0.5f) * cell, (a.row + 0.5f) * cell,
                        (b.column + 0.5f) * cell, (b.row + 0.5f) * cell, pathPaint);
            }
        }
        for (int r = 0; r < size; r++) {
            for (int c = 0; c < size; c++) {
                boolean on = drawn[r][c] && !hidePath;
                Bitmap bitmap = on ? (wrong ? wrongBitmap : selectedBitmap) : normalBitmap;
                float cx = (c + 0.5f) * cell;
                float cy = (r + 0.5f) * cell;
                if (bitmap != null) {
                    // Bitmaps are drawn centred on the cell at their own pixel size, without
                    // scaling to the cell.
                    canvas.drawBitmap(bitmap, cx - bitmap.getWidth() / 2f, cy - bitmap.getHeight() / 2f, null);
                } else {
                    cellPaint.setColor(on ? pathPaint.getColor() : Color.GRAY);
                    // Without a bitmap, a selected cell gets a larger circle, 0.18 of the cell
                    // against 0.12, in the path colour.
                    canvas.drawCircle(cx, cy, cell * (on ? 0.18f : 0.12f), cellPaint);
                }
            }
        }
    }
}
