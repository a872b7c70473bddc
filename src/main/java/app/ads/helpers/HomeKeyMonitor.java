/*
 * Watches for the system broadcast sent when system dialogs close and turns a home-key reason into
 * a back press on the listener's activity. The constructor only stores the context and builds the
 * filter for that one action.
 */
package app.ads.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.evvito.securesafefolderlock.evnemex.MainActivityHomeHandler;

public class HomeKeyMonitor {
    public Context context;
    public HomeKeyListener listener;
    public HomeKeyReceiver receiver;
    public IntentFilter filter;

    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra("reason");
                // Broadcasts without a reason extra are ignored.
                if (reason != null) {
                    Log.e("hg", "action:" + action + ",reason:" + reason);
                    if (listener != null) {
                        // The listener must be a MainActivityHomeHandler, since it is cast to
                        // reach its activity; "recentapps" and any other reason do nothing.
                        if (reason.equals("homekey")) {

                            // The home key is handled like a back press on the owning activity.
                            ((MainActivityHomeHandler) listener).activity.onBackPressed();

                        } else if (reason.equals("recentapps")) {
                            // Opening recent apps needs no handling.
                        }
                    }
                }
            }
        }


    }

    public HomeKeyMonitor(Context context) {
        this.context = context;
        filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    }

}
