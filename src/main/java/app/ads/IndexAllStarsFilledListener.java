/*
 * Click handler for a five-star rating row. A click fills all five stars. It holds only the five
 * ImageViews passed in, and the activity argument is not kept.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;

import com.evvito.securesafefolderlock.evnemex.IndexActivity;
import com.evvito.securesafefolderlock.evnemex.R;

public class IndexAllStarsFilledListener implements View.OnClickListener {
    public final ImageView firstStar;
    public final ImageView secondStar;
    public final ImageView thirdStar;
    public final ImageView fourthStar;
    public final ImageView fifthStar;

    public IndexAllStarsFilledListener(IndexActivity indexActivity, ImageView firstStar, ImageView secondStar, ImageView thirdStar, ImageView fourthStar, ImageView fifthStar) {
        this.firstStar = firstStar;
        this.secondStar = secondStar;
        this.thirdStar = thirdStar;
        this.fourthStar = fourthStar;
        this.fifthStar = fifthStar;
    }

    @Override
    public void onClick(View v) {
        // Every star is set to the filled drawable whatever its previous state, so a repeated
        // click gives the same result and overrides a lower rating shown before.
        firstStar.setImageResource(R.drawable.star_fill);
        secondStar.setImageResource(R.drawable.star_fill);
        thirdStar.setImageResource(R.drawable.star_fill);
        fourthStar.setImageResource(R.drawable.star_fill);
        fifthStar.setImageResource(R.drawable.star_fill);
    }
}
