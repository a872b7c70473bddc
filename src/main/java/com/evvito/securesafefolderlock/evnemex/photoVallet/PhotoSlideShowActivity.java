/*
 * Runs a timed slide show over the hidden photos whose parentDir matches the album passed in.
 * onCreate loads the rows once and closes the screen if there are none. onResume starts nextSlide,
 * which shows a photo and reposts itself every SLIDE_MILLIS. onPause stops both the repost and any
 * running fade, so slides only advance while the screen is in front.
 */
package com.evvito.securesafefolderlock.evnemex.photoVallet;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.evnemex.views.SlideShowAnimatorListener;

import com.bumptech.glide.Glide;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.HidePhoto;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows an album's photos ("parent_dir") one after another from "position": each fades in, and
 * SlideShowAnimatorListener moves slideIndex on when the fade ends; the next photo follows 3 s on.
 */
public class PhotoSlideShowActivity extends FaceDownDetectActivity {
    /**
     * One slide period. The fade-in takes half of it, 1500 ms, so each photo is fully visible for
     * the remaining 1500 ms before the next one loads.
     */
    public static final long SLIDE_MILLIS = 3000;
    public int slideIndex;
    public List<HidePhoto> photos = new ArrayList<HidePhoto>();
    public ImageView slideImage;
    public ObjectAnimator animator;
    public final Handler handler = new Handler();
    public final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            showSlide();
            // Reposting from inside run keeps a single chain going, and removeCallbacks(nextSlide)
            // in onResume and onPause relies on this being the only pending instance.
            handler.postDelayed(this, SLIDE_MILLIS);
        }
    };

    public final void showSlide() {
        // Wraps the index into range, so a start position past the end, or the listener's advance
        // off the last photo, lands back in the list: with 5 photos, index 7 becomes 2 and index 5
        // becomes 0. photos must be non-empty here, which onResume checks before posting.
        slideIndex = slideIndex % photos.size();
        Glide.with(this).load(photos.get(slideIndex).getNewPathUrl()).into(slideImage);
        // Each slide gets a fresh animator, and the field keeps only the latest one so onPause can
        // cancel it.
        animator = ObjectAnimator.ofFloat(slideImage, View.ALPHA, 0f, 1f).setDuration(SLIDE_MILLIS / 2);
        animator.addListener(new SlideShowAnimatorListener(this));
        animator.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_show);
        slideImage = findViewById(R.id.slide_image);
        DatabaseHelper helper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        try {
            // On SQLException photos keeps its initial empty list, so the check below closes the
            // screen.
            photos = helper.getHidePhotoDao().queryBuilder().where().eq("parentDir", getIntent().getStringExtra("parent_dir")).query();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // ORMLite counts helper references, so every getHelper must be matched by a
            // releaseHelper. The finally releases it even when the query throws.
            OpenHelperManager.releaseHelper();
        }
        slideIndex = getIntent().getIntExtra("position", 0);
        if (photos.isEmpty()) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!photos.isEmpty()) {
            // Clearing first stops a second chain from starting if onResume runs again while one
            // is still queued.
            handler.removeCallbacks(nextSlide);
            handler.post(nextSlide);
        }
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(nextSlide);
        if (animator != null) {
            animator.cancel();
        }
        super.onPause();
    }
}
