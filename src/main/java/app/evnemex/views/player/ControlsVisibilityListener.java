/*
 * A single-method callback interface whose boolean carries the new hidden state of the controls.
 */
package app.evnemex.views.player;

/**
 * The host of a MoviePlayer: told when a tap on the video hides or shows the controls.
 */
public interface ControlsVisibilityListener {
    void setControlsHidden(boolean hidden);
}
