/*
 * Dispatcher that holds a Handler bound to the main looper, so work posted to it runs on the UI
 * thread.
 */
package app.cache.dispatch;

import android.os.Handler;
import android.os.Looper;

public class MainThreadDispatcher implements Dispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());

}
