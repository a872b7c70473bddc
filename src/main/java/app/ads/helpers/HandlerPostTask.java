/*
 * Timer task that, each time it fires, posts a runnable to the given Handler, so that work runs on
 * the handler's thread instead of the timer's thread.
 */
package app.ads.helpers;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerPostTask extends TimerTask {
    public final Handler handler;

    public HandlerPostTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Only reads the status field; the value is not used.
                        String status = FacebookAdHelper.status;
                    }
                });
    }
}
