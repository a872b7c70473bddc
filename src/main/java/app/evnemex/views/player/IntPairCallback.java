/*
 * Callback interface that receives a pair of int values, start and end.
 */
package app.evnemex.views.player;

public interface IntPairCallback {
    void onResult(int start, int end);
}
