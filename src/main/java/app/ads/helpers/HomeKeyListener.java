/*
 * Empty listener type; HomeKeyMonitor casts its instances to MainActivityHomeHandler.
 */
package app.ads.helpers;

public interface HomeKeyListener {

}
