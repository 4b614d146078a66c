/*
 * Callback that receives the adapter position of a row whose details were requested.
 */
package brivotia.revenue.app.swamitva.ror_entry;

interface ViewDataListner {
    void viewDataRORAt(int position);
}
