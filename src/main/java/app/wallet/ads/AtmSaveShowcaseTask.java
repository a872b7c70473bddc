package app.wallet.ads;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditAtmDetailsActivity;

import m.a.a.a.i_2;

/**
 * Builds a showcase hint that points at the R.id.done view, using the given sequence number and
 * the "sequence_11" id.
 */
public class AtmSaveShowcaseTask implements Runnable {
    public final AddEditAtmDetailsActivity activity;
    public final int sequenceNumber;

    public AtmSaveShowcaseTask(AddEditAtmDetailsActivity addEditAtmDetailsActivity, int n) {

        this.activity = addEditAtmDetailsActivity;
        this.sequenceNumber = n;
    }

    @Override
    public void run() {

        // findViewById returns null if R.id.done is not in the current layout, so this must run
        // after the content view is set.
        View viewById = activity.findViewById(R.id.done);

        i_2.b_2 builder = new i_2.b_2(activity);

        builder.d(viewById);

        i_2.d(builder.c_4, "Click \"Save\" icon to save your ATM card detail.");

        builder.b(sequenceNumber);

        builder.c();

        // A null theme resolves the color without theme attributes.
        int color = ResourcesCompat.getColor(activity.getResources(), R.color.showcase_color,
                null);

        i_2.e(builder.c_4,color);

        builder.f("sequence_11");

        builder.e();
    }
}
