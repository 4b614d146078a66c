package brivotia.revenue.app.micensus;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import brivotia.revenue.app.micensus.dto.CalculationwaterbodiescountlistItem;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.MinorirrigationcountwaterbodieslistItem;
import brivotia.revenue.app.micensus.dto.ShehriAnusuchiRequest;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.VillageAnusuchiRequest;
import brivotia.revenue.app.micensus.dto.VillageWithMinorIrrigationCountOfWaterBodyItem;
import brivotia.revenue.app.micensus.dto.VillagemappinglistItem;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;

/**
 * Room implementation of {@link DataItemDao} for {@link DataBaseRoom_Impl} (room-compiler is not run:
 * the annotations are not in the sources). A column maps to the entity field of the same name, as in
 * the tables of DataBaseRoom_Impl; fields with no column (lists) are left out. Single inserts are
 * INSERT OR REPLACE with id 0 taken as "not set"; reads are LiveData on the invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataItemDao_Impl implements DataItemDao {
  private static final String GW = "GroundWaterRequest", SW = "SurfaceWaterRequest", WB = "WaterBodyRequest",
      VA = "VillageAnusuchiRequest", MIC = "MinorirrigationcountwaterbodieslistItem", SA = "ShehriAnusuchiRequest",
      CWC = "CalculationwaterbodiescountlistItem", VML = "VillageMappingList";
  // Cache from entity class to its field-name map. It is static and shared by every DAO instance,
  // so fields() synchronizes on it.
  private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();

  // The Room database whose open helper runs every statement and whose invalidation tracker drives
  // the LiveData.
  private final RoomDatabase __db;

  public DataItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Builds the field map of a class once, then returns the cached map. It uses getDeclaredFields,
  // so only fields declared on the class itself are mapped and inherited ones never get a column.
  private static Map<String, Field> fields(Class<?> c) {
    synchronized (FIELDS) {
      Map<String, Field> m = FIELDS.get(c);
      if (m == null) {
        m = new HashMap<>();
        for (Field f : c.getDeclaredFields()) {
          // Static fields such as a Parcelable CREATOR are skipped, and so are List fields, which
          // have no column.
          if (Modifier.isStatic(f.getModifiers()) || List.class.isAssignableFrom(f.getType())) continue;
          f.setAccessible(true);
          m.put(f.getName(), f);
        }
        FIELDS.put(c, m);
      }
      return m;
    }
  }

  // For each table column it writes the field of the same name; a column with no matching field is
  // left to its default. Values are converted by runtime type: Boolean becomes 1 or 0, Integer and
  // Long become long, other numbers become double (a Float 2.5 is stored as 2.5), and anything
  // else is stored as its toString.
  private long insertRow(String table, Object row, List<String> columns) throws IllegalAccessException {
    ContentValues cv = new ContentValues();
    Map<String, Field> f = fields(row.getClass());
    for (String col : columns) {
      Field fd = f.get(col);
      if (fd == null) continue;
      Object v = fd.get(row);
      // An id of 0 is omitted so the database chooses the key. Any other id is written and, under
      // CONFLICT_REPLACE, overwrites the row that already has it.
      if (col.equals("id") && ((Number) v).longValue() == 0) continue;
      if (v == null) cv.putNull(col);
      else if (v instanceof Boolean) cv.put(col, (Boolean) v ? 1 : 0);
      else if (v instanceof Integer || v instanceof Long) cv.put(col, ((Number) v).longValue());
      else if (v instanceof Number) cv.put(col, ((Number) v).doubleValue());
      else cv.put(col, v.toString());
    }
    // Returns the new row id, or -1 when the insert fails.
    return __db.getOpenHelper().getWritableDatabase().insert(table, SQLiteDatabase.CONFLICT_REPLACE, cv);
  }

  private List<String> columns(String table) {
    List<String> cols = new ArrayList<>();
    try (Cursor c = __db.getOpenHelper().getWritableDatabase().query("PRAGMA table_info(`" + table + "`)")) {
      while (c.moveToNext()) cols.add(c.getString(1));
    }
    return cols;
  }

  // Runs a whole batch in one transaction and fetches the column list once for all rows. It
  // returns the id of the last row, or -1 for an empty list. When reflection fails, the exception
  // leaves before setTransactionSuccessful, so endTransaction rolls the batch back.
  private long insert(String table, List<?> rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<String> cols = columns(table);
      long id = -1;
      for (Object row : rows) id = insertRow(table, row, cols);
      __db.setTransactionSuccessful();
      return id;
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } finally {
      __db.endTransaction();
    }
  }

  // Runs one statement in its own transaction, binding args in order to the ? placeholders.
  // Callers turn booleans into 1 or 0 before passing them.
  private void exec(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteDatabase db = __db.getOpenHelper().getWritableDatabase();
    __db.beginTransaction();
    try {
      db.execSQL(sql, args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Creates the entity through its no-argument constructor and fills only the fields whose names
  // equal a result column. Extra columns are ignored. An Integer field reads getInt, so SQL NULL
  // becomes 0 there. Fields of unlisted types receive the column's text, or null.
  private static <T> T fill(Cursor c, Class<T> type) throws Exception {
    T row = type.newInstance();
    Map<String, Field> f = fields(type);
    for (int i = 0; i < c.getColumnCount(); i++) {
      Field fd = f.get(c.getColumnName(i));
      if (fd == null) continue;
      Class<?> t = fd.getType();
      if (t == int.class || t == Integer.class) fd.set(row, c.getInt(i));
      else if (t == long.class) fd.set(row, c.getLong(i));
      else if (t == boolean.class) fd.set(row, c.getInt(i) != 0);
      else if (t == double.class) fd.set(row, c.getDouble(i));
      else if (t == float.class) fd.set(row, c.getFloat(i));
      else fd.set(row, c.isNull(i) ? null : c.getString(i));
    }
    return row;
  }

  /** Rows of the query as entities, or the first column of each row when type is Integer. */
  private <T> List<T> rows(Class<T> type, String sql, Object... args) {
    // The query object comes from Room's pool and goes back in the finally block. Every argument
    // is bound as text, or as NULL, at 1-based positions.
    final RoomSQLiteQuery q = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) q.bindNull(i + 1);
      else q.bindString(i + 1, args[i].toString());
    }
    // When the type is Integer, only the first column is read and a NULL stays null. For example,
    // MAX over no rows gives a one-element list holding null.
    try (Cursor c = DBUtil.query(__db, q, false, null)) {
      List<T> out = new ArrayList<>();
      while (c.moveToNext()) {
        out.add(type == Integer.class ? (T) (c.isNull(0) ? null : Integer.valueOf(c.getInt(0))) : fill(c, type));
      }
      return out;
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    } finally {
      q.release();
    }
  }

  // Room runs compute when the LiveData is observed and again whenever any of the named tables is
  // written. The false flag means the computation is not wrapped in a transaction.
  private <T> LiveData<T> live(String[] tables, Callable<T> compute) {
    return __db.getInvalidationTracker().createLiveData(tables, false, compute);
  }

  private <T> LiveData<List<T>> liveRows(String table, Class<T> type, String sql, Object... args) {
    return live(new String[]{table}, () -> rows(type, sql, args));
  }

  // Yields the first column of the first row, or null when there is no row. COUNT always gives a
  // number, while MAX over no rows gives null.
  private LiveData<Integer> liveInt(String table, String sql, Object... args) {
    return live(new String[]{table}, () -> {
      List<Integer> r = rows(Integer.class, sql, args);
      return r.isEmpty() ? null : r.get(0);
    });
  }

  // Builds three counts joined in this order: unuploaded drafts, unuploaded non-drafts, and
  // uploaded rows whatever their draft flag. The numbered ?1 lets one bound village fill all
  // three. For example, 2 drafts, 3 saved and 1 uploaded give [2, 3, 1].
  private static String draftCounts(String table) {
    String v = "SELECT COUNT(*) FROM " + table + " WHERE villageCodeLGD = ?1";
    return v + " AND saveAsDraft = 1 AND isUploaded = 0 UNION ALL " + v + " AND saveAsDraft = 0 AND isUploaded = 0 UNION ALL " + v + " AND isUploaded = 1";
  }

  // Column names are built from prefix and season: actualirrigationArea with Khariph gives
  // actualirrigationAreaKhariph, then …Ravi, …Barahmasi and …Other. The aliases kharif, ravi,
  // barahmasi, other and total must equal ActualIrrigationAreaSum field names for fill to set
  // them. A row with a NULL in any of the four adds nothing to total. The aggregate always yields
  // one row, with NULL sums for an empty village.
  private static String irrigationSum(String prefix, String kharif) {
    String cols = prefix + kharif + " AS k, " + prefix + "Ravi AS r, " + prefix + "Barahmasi AS b, " + prefix + "Other AS o";
    return "SELECT SUM(k) AS kharif, SUM(r) AS ravi, SUM(b) AS barahmasi, SUM(o) AS other, SUM(k + r + b + o) AS total FROM (SELECT "
        + cols + " FROM GroundWaterRequest WHERE villageCodeLGD = ?1 UNION ALL SELECT " + cols + " FROM SurfaceWaterRequest WHERE villageCodeLGD = ?1)";
  }

  // Wraps a single entity so single inserts reuse the batch path and return its row id.
  private static List<?> one(Object row) {
    List<Object> l = new ArrayList<>();
    l.add(row);
    return l;
  }

  /*FOR GROUND WATERS*/
  @Override public long insertAll(GroundWaterRequest row) { return insert(GW, one(row)); }
  @Override public void insertAllGroundWater(List<GroundWaterRequest> rows) { insert(GW, rows); }
  // Stamps the server schedule id, upload flag and finalisation on the local row. Both id and
  // village must match, or nothing changes.
  @Override public void updateGroundWater(int scheduleId, String village, int insertedID, boolean isUploaded, int invIsFinalised) {
    exec("UPDATE GroundWaterRequest SET groundWaterScheduleId = ?, isUploaded = ?, invIsFinalised = ? WHERE id = ? AND villageCodeLGD = ?", scheduleId, isUploaded ? 1 : 0, invIsFinalised, insertedID, village);
  }
  // Same as updateGroundWater, but records the supervisor revision instead of invIsFinalised.
  @Override public void updateGroundWaterSup(int scheduleId, String village, int insertedID, boolean isUploaded, int supRevision) {
    exec("UPDATE GroundWaterRequest SET groundWaterScheduleId = ?, isUploaded = ?, supIsFinalisedRevision = ? WHERE id = ? AND villageCodeLGD = ?", scheduleId, isUploaded ? 1 : 0, supRevision, insertedID, village);
  }
  // Matches on the server schedule id, so it only reaches rows already stamped by
  // updateGroundWater or updateGroundWaterSup.
  @Override public void updateStatusGroundWater(int scheduleId, String village, int appStatus) {
    exec("UPDATE GroundWaterRequest SET appStatus = ? WHERE groundWaterScheduleId = ? AND villageCodeLGD = ?", appStatus, scheduleId, village);
  }
  @Override public LiveData<List<GroundWaterRequest>> getGroundWaterRequest(String village) {
    return liveRows(GW, GroundWaterRequest.class, "SELECT * FROM GroundWaterRequest WHERE villageCodeLGD = ? ORDER BY serialNumber", village);
  }
  @Override public void deleteGroundWater(String village) { exec("DELETE FROM GroundWaterRequest WHERE villageCodeLGD = ?", village); }
  @Override public void deleteGroundWaterById(int id) { exec("DELETE FROM GroundWaterRequest WHERE id = ?", id); }
  // MAX yields null, not 0, for a village with no rows.
  @Override public LiveData<Integer> getLastItemId(String village) { return liveInt(GW, "SELECT MAX(serialNumber) FROM GroundWaterRequest WHERE villageCodeLGD = ?", village); }
  @Override public LiveData<Integer> getRowInTable(String village) { return liveInt(GW, "SELECT COUNT(*) FROM GroundWaterRequest WHERE villageCodeLGD = ?", village); }
  @Override public LiveData<Integer> getRowInTableSurfaceWater(String village) { return liveInt(SW, "SELECT COUNT(*) FROM SurfaceWaterRequest WHERE villageCodeLGD = ?", village); }
  // Counts by guiNumber across all villages.
  @Override public LiveData<Integer> getNoOfSurfaceWaterByWaterBoady(String guiNumber) { return liveInt(SW, "SELECT COUNT(*) FROM SurfaceWaterRequest WHERE guiNumber = ?", guiNumber); }
  @Override public LiveData<Integer> getRowInTableWaterBody(String village) { return liveInt(WB, "SELECT COUNT(*) FROM WaterBodyRequest WHERE villageCodeLGD = ?", village); }

  // Surface water schemes
  @Override public long insertSurfaceWater(SurfaceWaterRequest row) { return insert(SW, one(row)); }
  @Override public void deleteSurfaceWater(String village) { exec("DELETE FROM SurfaceWaterRequest WHERE villageCodeLGD = ?", village); }
  @Override public void deleteSurfaceBodyById(int id) { exec("DELETE FROM SurfaceWaterRequest WHERE id = ?", id); }
  @Override public void insertSurfaceWaterList(List<SurfaceWaterRequest> rows) { insert(SW, rows); }
  // Like updateGroundWater, for surface-water rows; the row must match both id and village.
  @Override public void updateSurfaceWater(int schemeId, String village, int insertedID, boolean isUploaded, int invIsFinalised) {
    exec("UPDATE SurfaceWaterRequest SET surfaceWaterSchemeId = ?, isUploaded = ?, invIsFinalised = ? WHERE id = ? AND villageCodeLGD = ?", schemeId, isUploaded ? 1 : 0, invIsFinalised, insertedID, village);
  }
  // Records the supervisor revision in place of invIsFinalised.
  @Override public void updateSurfaceWaterSup(int schemeId, String village, int insertedID, boolean isUploaded, int supRevision) {
    exec("UPDATE SurfaceWaterRequest SET surfaceWaterSchemeId = ?, isUploaded = ?, supIsFinalisedRevision = ? WHERE id = ? AND villageCodeLGD = ?", schemeId, isUploaded ? 1 : 0, supRevision, insertedID, village);
  }
  // Only rows already stamped with this scheme id get the new status.
  @Override public void updateStatusSurfaceWater(int schemeId, String village, int appStatus) {
    exec("UPDATE SurfaceWaterRequest SET appStatus = ? WHERE surfaceWaterSchemeId = ? AND villageCodeLGD = ?", appStatus, schemeId, village);
  }
  @Override public LiveData<Integer> getLastItemIdSurfaceWater(String village) { return liveInt(SW, "SELECT MAX(serialNumber) FROM SurfaceWaterRequest WHERE villageCodeLGD = ?", village); }
  // Null when the village has no water bodies.
  @Override public LiveData<Integer> getLastItemIdWaterBody(String village) { return liveInt(WB, "SELECT MAX(serialNumber) FROM WaterBodyRequest WHERE villageCodeLGD = ?", village); }
  @Override public LiveData<List<SurfaceWaterRequest>> getSurfaceWaterList(String village) {
    return liveRows(SW, SurfaceWaterRequest.class, "SELECT * FROM SurfaceWaterRequest WHERE villageCodeLGD = ? ORDER BY serialNumber", village);
  }
  @Override public LiveData<List<WaterBodyRequest>> getWaterBodyRequestList(String village) {
    return liveRows(WB, WaterBodyRequest.class, "SELECT * FROM WaterBodyRequest WHERE villageCodeLGD = ? ORDER BY serialNumber", village);
  }
  // Goes through the Integer path of rows, so a NULL serial number shows up as a null element.
  @Override public LiveData<List<Integer>> getWaterBodyList(String village) {
    return liveRows(WB, Integer.class, "SELECT serialNumber FROM WaterBodyRequest WHERE villageCodeLGD = ? ORDER BY serialNumber", village);
  }

  // Water bodies
  @Override public long insertWaterBody(WaterBodyRequest row) { return insert(WB, one(row)); }
  @Override public void insertWaterBodyList(List<WaterBodyRequest> rows) { insert(WB, rows); }
  // Both id and village must match the local row.
  @Override public void updateWaterBodyRequest(int scheduleId, String village, int insertedID, boolean isUploaded, int invIsFinalised) {
    exec("UPDATE WaterBodyRequest SET waterbodyScheduleId = ?, isUploaded = ?, invIsFinalised = ? WHERE id = ? AND villageCodeLGD = ?", scheduleId, isUploaded ? 1 : 0, invIsFinalised, insertedID, village);
  }
  @Override public void updateWaterBodyRequestSup(int scheduleId, String village, int insertedID, boolean isUploaded, int supRevision) {
    exec("UPDATE WaterBodyRequest SET waterbodyScheduleId = ?, isUploaded = ?, supIsFinalisedRevision = ? WHERE id = ? AND villageCodeLGD = ?", scheduleId, isUploaded ? 1 : 0, supRevision, insertedID, village);
  }
  // Reaches only rows already carrying this server schedule id.
  @Override public void updateStatusWaterBody(int scheduleId, String village, int appStatus) {
    exec("UPDATE WaterBodyRequest SET appStatus = ? WHERE waterbodyScheduleId = ? AND villageCodeLGD = ?", appStatus, scheduleId, village);
  }
  @Override public void deleteWaterBody(String village) { exec("DELETE FROM WaterBodyRequest WHERE villageCodeLGD = ?", village); }
  @Override public void deleteWaterBodyById(int id) { exec("DELETE FROM WaterBodyRequest WHERE id = ?", id); }
  // Deletes in every village that has this guiNumber.
  @Override public void deleteWaterBodyByGuiNumber(String guiNumber) { exec("DELETE FROM WaterBodyRequest WHERE guiNumber = ?", guiNumber); }

  // For Village List
  @Override public void insertVillageData(List<VillagemappinglistItem> rows) { insert(VML, rows); }
  // Returns the whole table in no set order; MiCensusVillageList splits it by type.
  @Override public LiveData<List<VillagemappinglistItem>> getVillageData() {
    return liveRows(VML, VillagemappinglistItem.class, "SELECT * FROM VillageMappingList");
  }
  @Override public void deleteVillageData() { exec("DELETE FROM VillageMappingList"); }

  // For Village anusuchi
  @Override public void insertMinotIrrigationCount(List<MinorirrigationcountwaterbodieslistItem> rows) { insert(MIC, rows); }
  @Override public void insertShehariIrrigationCount(List<CalculationwaterbodiescountlistItem> rows) { insert(CWC, rows); }
  // Pairs each village schedule row with the count rows whose villageCreatorId equals that row's
  // id, running one extra query per schedule row. It observes both tables, so a change in either
  // rebuilds the whole list.
  @Override public LiveData<List<VillageWithMinorIrrigationCountOfWaterBodyItem>> getMinorIrrigationCountListList(String village) {
    return live(new String[]{VA, MIC}, () -> {
      List<VillageWithMinorIrrigationCountOfWaterBodyItem> out = new ArrayList<>();
      for (VillageAnusuchiRequest v : rows(VillageAnusuchiRequest.class, "SELECT * FROM VillageAnusuchiRequest WHERE villageCodeLGD = ?", village)) {
        VillageWithMinorIrrigationCountOfWaterBodyItem item = new VillageWithMinorIrrigationCountOfWaterBodyItem();
        item.setVillageAnusuchiRequest(v);
        item.setMinorirrigationcountwaterbodieslist(rows(MinorirrigationcountwaterbodieslistItem.class,
            "SELECT * FROM MinorirrigationcountwaterbodieslistItem WHERE villageCreatorId = ?", v.getId()));
        out.add(item);
      }
      return out;
    });
  }
  @Override public long insertGramAnusuchi(VillageAnusuchiRequest row) { return insert(VA, one(row)); }
  // Links the local schedule row, matched by id and village, to the server's count id.
  @Override public void updateGramAnusuchiData(int minorIrrigationCountId, String village, int insertedID) {
    exec("UPDATE VillageAnusuchiRequest SET minorIrrigationCountId = ? WHERE id = ? AND villageCodeLGD = ?", minorIrrigationCountId, insertedID, village);
  }

  // For Shehari anusuchi
  @Override public long insertShehariAnusuchi(ShehriAnusuchiRequest row) { return insert(SA, one(row)); }

  // For actual and generated irrigation data
  @Override public LiveData<ActualIrrigationAreaSum> getSumActualIrrigationArea(String village) {
    // get(0) always has a row because the aggregate returns one even with no matches. Writes to
    // either water table recompute it.
    return live(new String[]{GW, SW}, () -> rows(ActualIrrigationAreaSum.class, irrigationSum("actualirrigationArea", "Khariph"), village).get(0));
  }
  @Override public LiveData<ActualIrrigationAreaSum> getSumGeneratedIrrigationArea(String village) {
    // Same shape over the generated-capacity columns, filled into the same result type.
    return live(new String[]{GW, SW}, () -> rows(ActualIrrigationAreaSum.class, irrigationSum("generatedIrrigationCapacity", "Khariph"), village).get(0));
  }
  // Yields [drafts, saved not uploaded, uploaded] for water bodies, as built by draftCounts.
  @Override public LiveData<List<Integer>> getDraftRowCountOfWaterBody(String village) { return liveRows(WB, Integer.class, draftCounts(WB), village); }
  @Override public LiveData<List<Integer>> getDraftRowCountOfSurfaceWaterBody(String village) { return liveRows(SW, Integer.class, draftCounts(SW), village); }
  @Override public LiveData<List<Integer>> getDraftRowCountOfGroundWaterBody(String village) { return liveRows(GW, Integer.class, draftCounts(GW), village); }
  @Override public LiveData<List<Integer>> getTotalCountOfNonFinalized(String village) {
    // Yields three counts of non-finalised rows, in the order ground water, surface water, water
    // bodies, all for the one village bound to ?1.
    return live(new String[]{GW, SW, WB}, () -> rows(Integer.class, "SELECT COUNT(*) FROM GroundWaterRequest WHERE villageCodeLGD = ?1 AND invIsFinalised = 0 UNION ALL "
        + "SELECT COUNT(*) FROM SurfaceWaterRequest WHERE villageCodeLGD = ?1 AND invIsFinalised = 0 UNION ALL SELECT COUNT(*) FROM WaterBodyRequest WHERE villageCodeLGD = ?1 AND invIsFinalised = 0", village));
  }
}
