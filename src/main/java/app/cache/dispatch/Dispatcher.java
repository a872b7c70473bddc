/*
 * Marker interface with no methods; MainThreadDispatcher implements it.
 */
package app.cache.dispatch;

public interface Dispatcher {
}
