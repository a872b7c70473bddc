/* Stand-in for MaterialShowcaseView (not served): a dimmed overlay with a hint text over the window, dismissed by a touch, shown once per id. */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private final TextView content;
    private View target;
    private boolean dismissOnTouch;
    private String singleUseId;
    private int delay;
    Runnable onDismissed;

    public MaterialShowcaseView(Context context) {
        super(context);
        content = new TextView(context);
        content.setTextColor(Color.WHITE);
        content.setGravity(Gravity.CENTER);
        content.setPadding(32, 32, 32, 32);
        // The text always sits in the middle of the window here, whereas the library places it
        // beside the target's highlight.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setBackgroundColor(0xdd335075);
        setOnClickListener(v -> {
            if (dismissOnTouch) hide();
        });
    }

    public View getTarget() {
        return target;
    }

    public CharSequence getContentText() {
        return content.getText();
    }

    static boolean hasFired(Context context, String id) {
        return id != null && context.getSharedPreferences("material_showcaseview_prefs", 0).getBoolean(id, false);
    }

    static void setFired(Context context, String id) {
        if (id != null) context.getSharedPreferences("material_showcaseview_prefs", 0).edit().putBoolean(id, true).apply();
    }

    /** Adds the overlay to the activity's window after the delay; false when it was shown before. */
    public boolean show(final Activity activity) {
        if (hasFired(activity, singleUseId)) {
            if (onDismissed != null) onDismissed.run();
            return false;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(MaterialShowcaseView.this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }, delay);
        return true;
    }

    public void hide() {
        setFired(getContext(), singleUseId);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (onDismissed != null) onDismissed.run();
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            // The target is only stored: this overlay cuts no shape around it, unlike the library,
            // which shows the target through a highlighted gap in the mask.
            showcaseView.target = target;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.content.setText(text);
            return this;
        }

        public Builder setMaskColour(int colour) {
            showcaseView.setBackgroundColor(colour);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showcaseView.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder singleUse(String id) {
            showcaseView.singleUseId = id;
            return this;
        }

        public Builder setDelay(int delayMillis) {
            showcaseView.delay = delayMillis;
            return this;
        }

        public MaterialShowcaseView build() {
            return showcaseView;
        }

        public MaterialShowcaseView show() {
            showcaseView.show(activity);
            return showcaseView;
        }
    }
}
