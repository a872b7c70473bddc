/*
 * Five load stages, declared from PENDING to COMPLETE; ordinals follow that order.
 */
package app.cache.request;

public enum LoadState {
    PENDING,
    READING_FROM_CACHE,
    LOADING_FROM_NETWORK,
    WRITING_TO_CACHE,
    COMPLETE
}
