/*
 * Single-method callback: delete receives one int position from its caller.
 */
package brivotia.revenue.app.nagarettar.ror_entry;

public interface DeleteListner {
    void delete(int position);
}
