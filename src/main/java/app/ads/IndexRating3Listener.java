/*
 * Click handler for a rating of three out of five. Each click sets the first three star images to
 * the filled drawable and the last two to the outline drawable.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;

import com.evvito.securesafefolderlock.evnemex.IndexActivity;
import com.evvito.securesafefolderlock.evnemex.R;

public class IndexRating3Listener implements View.OnClickListener {
    public final ImageView star1;

    public final ImageView star2;

    public final ImageView star3;

    public final ImageView star4;

    public final ImageView star5;

    public IndexRating3Listener(IndexActivity indexActivity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    @Override
    public void onClick(View view) {
        // All five images are rewritten on each click, so the result does not depend on the
        // earlier state. Going from two stars up to three fills star three, and going from four
        // down to three clears star four.
        this.star1.setImageResource(R.drawable.star_fill);
        this.star2.setImageResource(R.drawable.star_fill);
        this.star3.setImageResource(R.drawable.star_fill);
        this.star4.setImageResource(R.drawable.star_stroke);
        this.star5.setImageResource(R.drawable.star_stroke);
    }
}
