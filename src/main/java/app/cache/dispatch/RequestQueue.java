/*
 * Keeps LoadRequest objects in a synchronized list; individual calls lock the list, but iterating
 * it needs a manual lock. mainHandler starts out null.
 */
package app.cache.dispatch;

import android.os.Handler;

import app.cache.request.LoadRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestQueue {
    public final List<LoadRequest> requests = Collections.synchronizedList(new ArrayList<>());
    public Handler mainHandler;

}
