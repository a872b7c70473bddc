/*
 * A callback interface with two calls and no arguments, marking the start and end of a load.
 */
package app.lock.fakecover;

/** Told when AppListAdapter starts and finishes reading the app list. */
public interface LoadListener {
    void onLoadStarted();

    void onLoadFinished();
}
