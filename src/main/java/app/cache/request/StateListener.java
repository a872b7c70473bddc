/*
 * Callback that receives the StateHolder whose state has changed.
 */
package app.cache.request;

public interface StateListener {
    void onStateChanged(StateHolder stateHolder);
}
