/*
 * Animator listener that moves PhotoSlideShowActivity's slideIndex on by one each time an
 * animation ends. A cancelled animation counts too, because Animator.cancel also reports an end.
 */
package app.evnemex.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoSlideShowActivity;

public class SlideShowAnimatorListener extends AnimatorListenerAdapter {
    public final PhotoSlideShowActivity activity;

    public SlideShowAnimatorListener(PhotoSlideShowActivity photoSlideShowActivity) {
        this.activity = photoSlideShowActivity;
    }

    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.activity.slideIndex++;
    }
}
