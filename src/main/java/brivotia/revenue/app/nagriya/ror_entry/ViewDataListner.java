/*
 * Package-private callback that receives a list position for viewing ROR data.
 */
package brivotia.revenue.app.nagriya.ror_entry;

interface ViewDataListner {
    void viewDataRORAt(int position);
}
