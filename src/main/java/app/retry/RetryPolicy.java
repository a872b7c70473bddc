/*
 * Marker interface with no methods; DefaultRetryPolicy implements it.
 */
package app.retry;

public interface RetryPolicy {
}
