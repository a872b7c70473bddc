/*
 * Click handler that shows a one-star rating on a five-star row. The first star is filled and the
 * other four get the outline drawable.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;

import com.evvito.securesafefolderlock.evnemex.IndexActivity;
import com.evvito.securesafefolderlock.evnemex.R;

public class IndexRatingStarsListener implements View.OnClickListener {
    public final ImageView firstStar;
    public final ImageView secondStar;
    public final ImageView thirdStar;
    public final ImageView fourthStar;
    public final ImageView fifthStar;

    public IndexRatingStarsListener(IndexActivity indexActivity, ImageView firstStar, ImageView secondStar, ImageView thirdStar, ImageView fourthStar, ImageView fifthStar) {
        this.firstStar = firstStar;
        this.secondStar = secondStar;
        this.thirdStar = thirdStar;
        this.fourthStar = fourthStar;
        this.fifthStar = fifthStar;
    }

    @Override
    public void onClick(View v) {
        // All five images are set explicitly, so clicking after a higher rating also clears stars
        // two to five.
        firstStar.setImageResource(R.drawable.star_fill);
        secondStar.setImageResource(R.drawable.star_stroke);
        thirdStar.setImageResource(R.drawable.star_stroke);
        fourthStar.setImageResource(R.drawable.star_stroke);
        fifthStar.setImageResource(R.drawable.star_stroke);
    }
}
