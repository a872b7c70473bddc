/* Stand-in for com.andrognito.pinlockview (not served): a working 0-9 PIN pad that reports the digits typed. */
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** One dot per PIN digit, filled for each digit typed. */
public class IndicatorDots extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pinLength = 4;
    private int filled;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    /**
     * Here attrs go only to View, while the library's IndicatorDots reads its dot size, spacing
     * and dot drawables from them.
     */
    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(48);
    }

    void update(int pinLength, int filled) {
        this.pinLength = pinLength;
        this.filled = filled;
        invalidate();
    }

    public int getFilledCount() {
        return filled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 12f;
        float step = 4 * r;
        float x = (getWidth() - step * (pinLength - 1)) / 2f;
        for (int i = 0; i < pinLength; i++) {
            paint.setStyle(i < filled ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(Color.DKGRAY);
            paint.setStrokeWidth(3f);
            canvas.drawCircle(x + i * step, getHeight() / 2f, r, paint);
        }
    }
}
