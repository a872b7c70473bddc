/*
 * Runnable that shows a single-use showcase over the ATM screen's save icon, delayed by the value
 * passed to the constructor.
 */
package app.wallet.ads;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditAtmDetailsActivity;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class AtmSaveShowcaseTask implements Runnable {
    public final AddEditAtmDetailsActivity activity;
    /**
     * Used only as the showcase delay in milliseconds, passed to setDelay.
     */
    public final int sequenceNumber;

    public AtmSaveShowcaseTask(AddEditAtmDetailsActivity addEditAtmDetailsActivity, int n) {

        this.activity = addEditAtmDetailsActivity;
        this.sequenceNumber = n;
    }

    @Override
    public void run() {

        View viewById = activity.findViewById(R.id.done);

        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(activity);

        builder.setTarget(viewById);

        builder.setContentText("Click \"Save\" icon to save your ATM card detail.");

        builder.setDelay(sequenceNumber);

        // Tapping anywhere dismisses the hint.
        builder.setDismissOnTouch(true);

        int color = ResourcesCompat.getColor(activity.getResources(), R.color.showcase_color,
                null);

        builder.setMaskColour(color);

        // The id makes the library show this hint only once, so later runs with the same id show
        // nothing.
        builder.singleUse("sequence_11");

        builder.show();
    }
}
