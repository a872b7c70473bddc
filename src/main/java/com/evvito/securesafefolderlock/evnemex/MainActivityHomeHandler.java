/*
 * Keeps the MainActivity it was created with as a final field and adds no behavior of its own.
 */
package com.evvito.securesafefolderlock.evnemex;

import app.ads.helpers.HomeKeyListener;

/** The home screen's home-key listener: HomeKeyMonitor handles a home press as a back press on it. */
public class MainActivityHomeHandler implements HomeKeyListener {
    public final MainActivity activity;

    public MainActivityHomeHandler(MainActivity activity) {
        this.activity = activity;
    }
}
