/*
 * RetryPolicy with public defaults: three retries, a 2500 ms timeout and a multiplier of 1.
 */
package app.retry;

public class DefaultRetryPolicy implements RetryPolicy {
    public int maxRetries = 3;
    public long timeoutMs = 2500;
    public float backoffMultiplier = 1f;
    public DefaultRetryPolicy() {}
}
