/*
 * Feeds a ViewPager with one zoomable SubsamplingScaleImageView for each HidePhoto, loaded from
 * the photo's new path. instantiateItem builds a page, adds it to the pager container and returns
 * the view itself as the page key. isViewFromObject matches that key by identity, and destroyItem
 * removes it. Tapping a page shows PhotosPagerActivity's controls and schedules its hideRunnable,
 * so the context must be that activity.
 */
package app.evnemex.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evvito.securesafefolderlock.evnemex.model.HidePhoto;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotosPagerActivity;

import java.util.ArrayList;

public class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final Context context;
    public final ArrayList<HidePhoto> photos;

    public PhotoPagerAdapter(Context context, ArrayList<HidePhoto> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // The object is the view that instantiateItem returned, so it can be cast and removed from
        // the container directly.
        viewGroup.removeView((SubsamplingScaleImageView) obj);
    }

    public int getCount() {
        return this.photos.size();
    }

    public Object instantiateItem(ViewGroup viewGroup, int position) {
        SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(this.context);
        // A position outside photos throws here, so the pager's page count must match the list
        // size from getCount.
        imageView.setImage(ImageSource.uri(this.photos.get(position).getNewPathUrl()));
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((PhotosPagerActivity) PhotoPagerAdapter.this.context).controlsLayout.setVisibility(View.VISIBLE);
                PhotosPagerActivity photosPagerActivity = (PhotosPagerActivity) PhotoPagerAdapter.this.context;
                // The controls were just set to VISIBLE, so every tap schedules hideRunnable on
                // the activity's handler to run 3000 ms later.
                if (photosPagerActivity.controlsLayout.getVisibility() == View.VISIBLE) {
                    photosPagerActivity.handler.postDelayed(photosPagerActivity.hideRunnable, 3000);
                }
            }
        });
        // Tags the page with its position, so findViewWithTag("view_tag2") finds the page for
        // position 2.
        imageView.setTag("view_tag" + position);
        viewGroup.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    public boolean isViewFromObject(View view, Object obj) {
        // The page view is its own key object, so an identity comparison is enough.
        return view == obj;
    }
}
