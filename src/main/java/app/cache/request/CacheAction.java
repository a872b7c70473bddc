/*
 * Single-method callback; run takes no arguments and returns nothing.
 */
package app.cache.request;

public interface CacheAction {
    void run();
}
