/*
 * Marker interface with no methods; RequestQueue stores its instances.
 */
package app.cache.request;

public interface LoadRequest {
}
