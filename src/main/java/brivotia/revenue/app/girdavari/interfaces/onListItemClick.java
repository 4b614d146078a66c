/*
 * Marker interface with no methods to implement.
 */
package brivotia.revenue.app.girdavari.interfaces;

public interface onListItemClick {
}
