/*
 * Callback contract through which an implementer is told which item position to delete.
 */
package brivotia.revenue.app.swamitva.ror_entry;

public interface DeleteListner {
    void delete(int postion);

}
