package app.intruder.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 Request listener for the intruder thumbnails; it never consumes the result,
 so Glide handles both the loaded image and the failure itself.
 */
public class ImageLoadListener implements RequestListener<Drawable> {

    /**
     * The adapter argument is ignored, so the listener holds no state.
     */
    public ImageLoadListener(final IntruderAdapter adapter) {}

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide's normal target behaviour.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the loaded drawable on the target.
        return false;
    }
}
