/*
 * Keeps the DAO returned by the supplied database's dataItemDao call.
 */
package brivotia.revenue.app.micensus;

public class RoomDatabaseHelper {
    private DataItemDao dataItemDao;

    public RoomDatabaseHelper(DataBaseRoom database) {
        dataItemDao = database.dataItemDao();
    }
}
