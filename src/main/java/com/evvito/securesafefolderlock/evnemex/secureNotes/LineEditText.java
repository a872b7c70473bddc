/*
 * An EditText that draws a horizontal rule under every text line, like ruled paper, in the
 * screenColor resource. The rules cover the whole visible height even when there is little text,
 * and extend further when the text has more lines. The Rect and Paint are made once in the
 * constructor and reused on each draw.
 */
package com.evvito.securesafefolderlock.evnemex.secureNotes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.evvito.securesafefolderlock.evnemex.R;

public class LineEditText extends AppCompatEditText {
    public final Rect lineRect;
    public final Paint linePaint;

    public LineEditText(Context context, AttributeSet attrs) {

        super(context, attrs);

        lineRect = new Rect();
        linePaint = new Paint();

        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(getResources().getColor(R.color.screenColor));
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Number of lines that fit the view: a height of 600 with a line height of 50 gives 12. If
        // the text has 15 lines, the count becomes 15.
        int count = getHeight() / getLineHeight();

        if (getLineCount() > count)
            count = getLineCount();

        final Rect lineRect = this.lineRect;
        final Paint linePaint = this.linePaint;
        // Returns the first line's baseline and fills lineRect with its left and right edges,
        // which every rule reuses.
        int baseline = getLineBounds(0, lineRect);

        for (int i = 0; i < count; i++) {

            // Each rule sits one pixel below a baseline, then the baseline moves down one line
            // height.
            canvas.drawLine(lineRect.left, baseline + 1, lineRect.right,
                    baseline + 1, linePaint);
            baseline += getLineHeight();
        }
        // Called after the rules, so the text is drawn on top of them.
        super.onDraw(canvas);

    }
}
