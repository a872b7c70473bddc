package app.evnemex.views.player;

/**
 * Declares no members, so implementing it adds no behavior.
 */
public interface MarkerInterface {
}
