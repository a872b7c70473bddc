/*
 * Mutable holder for a LoadState that is set at construction and changed through the public field.
 */
package app.cache.request;

public class StateHolder {
    public LoadState state;

    public StateHolder(LoadState initialState) {
        this.state = initialState;
    }
}
