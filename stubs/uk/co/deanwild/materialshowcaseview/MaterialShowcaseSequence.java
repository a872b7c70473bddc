/* Stand-in for MaterialShowcaseView (not served): a dimmed overlay with a hint text over the window, dismissed by a touch, shown once per id. */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;

import java.util.LinkedList;
import java.util.Queue;

/** Shows its hints one after another, each when the one before is dismissed; the whole sequence once per id. */
public class MaterialShowcaseSequence {
    private final Activity activity;
    private final String sequenceId;
    private final Queue<MaterialShowcaseView> queue = new LinkedList<>();
    private OnSequenceItemShownListener onItemShownListener;
    private int position;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView view) {
        queue.add(view);
        return this;
    }

    public void setOnItemShownListener(OnSequenceItemShownListener listener) {
        onItemShownListener = listener;
    }

    public void start() {
        // Only a finished sequence is remembered here; the library also saves how far a sequence
        // got and resumes from that item, while this stub restarts.
        if (MaterialShowcaseView.hasFired(activity, sequenceId)) return;
        showNext();
    }

    private void showNext() {
        MaterialShowcaseView next = queue.poll();
        if (next == null) {
            MaterialShowcaseView.setFired(activity, sequenceId);
            return;
        }
        next.onDismissed = this::showNext;
        if (next.show(activity) && onItemShownListener != null) onItemShownListener.onShow(next, position++);
    }

    public interface OnSequenceItemShownListener {
        void onShow(MaterialShowcaseView itemView, int position);
    }
}
