/*
 * Wraps a VideoView and its MediaController in one frame, so a host can play a file, pause it and
 * learn when the controls toggle. The constructor wires the controller to the video and anchors it
 * to this frame. setSource loads the video and starts playback, and onTouchEvent flips
 * controlsHidden and reports it through the optional callback.
 */
package com.evvito.securesafefolderlock.evnemex.photoVallet.moviePlayerHelper;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import app.evnemex.views.player.ControlsVisibilityListener;

/**
 * Plays one local video with play, pause and seek controls. A tap on the video hides or shows the
 * controls and tells the host, which hides or shows its own bars.
 */
public class MoviePlayer extends FrameLayout {
    private final VideoView videoView;
    private final MediaController controller;
    private ControlsVisibilityListener callback;
    /**
     * Starts false, so the first tap hides the controls.
     */
    private boolean controlsHidden;

    public MoviePlayer(Context context) {
        this(context, null);
    }

    public MoviePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        controller = new MediaController(context);
        controller.setAnchorView(this);
        // setMediaPlayer lets the controller drive the VideoView's play, pause and seek.
        controller.setMediaPlayer(videoView);
        videoView.setMediaController(controller);
    }

    public void setCallback(ControlsVisibilityListener callback) {
        this.callback = callback;
    }

    /** A Uri without a scheme is a file path. */
    public void setSource(Uri uri) {
        videoView.setVideoURI(uri.getScheme() == null ? Uri.fromFile(new java.io.File(uri.getPath())) : uri);
        // Playback starts as soon as the source is set, with no separate play call.
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /** The video view takes no touch, so the tap comes here; taking the down brings the up that toggles. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            controlsHidden = !controlsHidden;
            if (controlsHidden) controller.hide();
            else controller.show();
            // The callback is optional; without one, only the controller toggles.
            if (callback != null) callback.setControlsHidden(controlsHidden);
        }
        return true;
    }
}
