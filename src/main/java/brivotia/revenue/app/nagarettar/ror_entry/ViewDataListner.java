/*
 * Package-private callback interface whose one method, viewDataRORAt, receives an int index.
 */
package brivotia.revenue.app.nagarettar.ror_entry;

interface ViewDataListner {
    void viewDataRORAt(int i);
}
