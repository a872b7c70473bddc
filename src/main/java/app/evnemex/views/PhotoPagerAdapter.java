package app.evnemex.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evvito.securesafefolderlock.evnemex.model.HidePhoto;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotosPagerActivity;

import java.util.ArrayList;

public class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final Context context;
    public final ArrayList<HidePhoto> photos;

    public PhotoPagerAdapter(Context context2, ArrayList<HidePhoto> arrayList) {
        this.context = context2;
        this.photos = arrayList;
    }

    /**
     * obj is the view that instantiateItem returned, so it can be removed from the container
     * directly.
     */
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) obj);
    }

    public int getCount() {
        return this.photos.size();
    }

    public Object instantiateItem(ViewGroup viewGroup, int i) {
        com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView dVar = new com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView(this.context);
        dVar.setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(this.photos.get(i).getNewPathUrl()));
        // A tap shows the controls and schedules hideRunnable 3000 ms later; context must be a
        // PhotosPagerActivity.
        dVar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((PhotosPagerActivity) PhotoPagerAdapter.this.context).controlsLayout.setVisibility(View.VISIBLE);
                PhotosPagerActivity photosPagerActivity = (PhotosPagerActivity) PhotoPagerAdapter.this.context;
                if (photosPagerActivity.controlsLayout.getVisibility() == View.VISIBLE) {
                    photosPagerActivity.handler.postDelayed(photosPagerActivity.hideRunnable, 3000);
                }
            }
        });
        // Tag is "view_tag" plus the position, e.g. "view_tag3" for page 3.
        dVar.setTag("view_tag" + i);
        // -1, -1 means MATCH_PARENT for both width and height.
        viewGroup.addView(dVar, -1, -1);
        return dVar;
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
