/*
 * Empty marker interface in the contracts package; it declares no members.
 */
package app.contracts;

public interface IntruderCallbackB{

}
