/*
 * Creates, checks and manages the on-device SQLite schema behind the Room database: eight record
 * tables plus Room's own room_master_table. createOpenHelper builds a RoomOpenHelper around a
 * delegate. Its callbacks create, drop and validate those tables, and they forward lifecycle
 * events to any callbacks registered on the builder. The open-helper factory from the
 * configuration then produces the helper that owns the connection. The same eight table names
 * appear in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so a schema change has to touch each of them and the identity hash consistently.
 * The single DAO is created lazily and shared by all callers.
 */
package brivotia.revenue.app.micensus;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The warning suppression covers the whole class, so an unchecked cast or deprecated call added to
 * any method here later will also compile without a warning. The class is final and adds only
 * schema handling and the DAO accessor to the abstract DataBaseRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBaseRoom_Impl extends DataBaseRoom {
  // Cached DAO instance, null until dataItemDao first runs. It is volatile so that a thread which
  // sees it non-null in the unsynchronized check also sees a fully constructed DataItemDao_Impl.
  // Without volatile, the double-checked lazy initialisation in dataItemDao could hand out a
  // half-built object.
  private volatile DataItemDao _dataItemDao;

  // Called by RoomDatabase during initialisation, before any query, to produce the helper that
  // owns the connection. It pairs the configuration's context and file name with a RoomOpenHelper
  // callback, so every open of the file passes through the create, migrate and validate steps
  // below. With the default framework-backed factory, building the helper does not open the file;
  // createAllTables and validation run only when a database is first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 4. When the version stored in the file differs, Room
    // runs the configured migrations, or dropAllTables followed by createAllTables under
    // destructive fallback, and then calls onValidateSchema. The two strings passed after the
    // delegate are the identity hash and its legacy form. On open, RoomOpenHelper compares the
    // hash stored in room_master_table with the first one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs when a new file is created, inside the open helper's creation step, and again after a
      // destructive drop. Every statement uses IF NOT EXISTS, so a table that already exists keeps
      // whatever layout it has, and onValidateSchema then catches it if it differs. Each CREATE
      // must stay identical in column names, types and nullability to the TableInfo built for the
      // same table in onValidateSchema. Otherwise a freshly created file fails its own validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // GroundWaterRequest has 90 columns, with id as an AUTOINCREMENT rowid alias. With
        // AUTOINCREMENT, SQLite never reuses an id, even after the row holding the largest id is
        // deleted, because the high-water mark is kept in sqlite_sequence. In this table every
        // INTEGER and REAL column is NOT NULL and every TEXT column accepts null. Binding null to,
        // say, appStatus therefore fails with a constraint error instead of storing the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroundWaterRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `supervisorSignature` TEXT, `khasraNumber` TEXT, `swamiName` TEXT, `appStatus` INTEGER NOT NULL, `supervisorDesignation` TEXT, `energySourceId` INTEGER NOT NULL, `wellsTapsDistance` REAL NOT NULL, `arableCommandArea` REAL NOT NULL, `wellsTapsDepth` REAL NOT NULL, `latitude` REAL NOT NULL, `gender` TEXT, `scheduleDate` TEXT, `remark` TEXT, `commandArea` INTEGER NOT NULL, `hoursOtherCropSeason` INTEGER NOT NULL, `permanentlyNotUsingSchemeId` INTEGER NOT NULL, `investigatorMobileNumber` TEXT, `generatedIrrigationCapacityOther` REAL NOT NULL, `actualirrigationAreaOther` REAL NOT NULL, `upgradePlantsTypeId` INTEGER NOT NULL, `totalHorsepower` REAL NOT NULL, `schemeStatusId` INTEGER NOT NULL, `actualirrigationAreaBarahmasi` REAL NOT NULL, `typeId` INTEGER NOT NULL, `createdBy` TEXT, `dayBarahmasiCropSeason` INTEGER NOT NULL, `groundWaterScheduleId` INTEGER NOT NULL, `investigatorName` TEXT, `supervisorName` TEXT, `longitude` REAL NOT NULL, `hoursRaviCropSeason` INTEGER NOT NULL, `serialNumber` INTEGER NOT NULL, `generatedIrrigationCapacityBarahmasi` REAL NOT NULL, `wardCodeLGD` TEXT, `totalLandOwnership` REAL NOT NULL, `ifSchemeUsedless` INTEGER NOT NULL, `hoursBarahmasiCropSeason` INTEGER NOT NULL, `schemeCanalLike` INTEGER NOT NULL, `investigatorSignature` TEXT, `conditionDescription` TEXT, `categoryId` INTEGER NOT NULL, `surfacePlanningCommandArea` INTEGER NOT NULL, `methodUsedId` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `villageCodeLGD` TEXT, `hoursKharifCropSeason` INTEGER NOT NULL, `isPlantorecharge` INTEGER NOT NULL, `dayRaviCropSeason` INTEGER NOT NULL, `temporarilyNotUsingSchemeId` INTEGER NOT NULL, `schemeType` TEXT, `schemeTypeId` INTEGER NOT NULL, `investigatorDesignation` TEXT, `dayKharifCropSeason` INTEGER NOT NULL, `governmentGrant` REAL NOT NULL, `boreDepth` REAL NOT NULL, `generatedIrrigationCapacityRavi` REAL NOT NULL, `generatedIrrigationCapacityKhariph` REAL NOT NULL, `tubewellTypeId` INTEGER NOT NULL, `machineryValue` REAL NOT NULL, `diameter` REAL NOT NULL, `repairCharges` REAL NOT NULL, `dayOtherCropSeason` INTEGER NOT NULL, `districtCodeLGD` TEXT, `imeiNumber` TEXT, `stateCode` INTEGER NOT NULL, `forSchemeValue` REAL NOT NULL, `ownershipId` INTEGER NOT NULL, `notInUseForYears` INTEGER NOT NULL, `wellTypeId` INTEGER NOT NULL, `localBodyCodeLGD` INTEGER NOT NULL, `actualirrigationAreaRavi` REAL NOT NULL, `schemeUsedlessId` INTEGER NOT NULL, `schemeCost` REAL NOT NULL, `tehsilCodeLGD` INTEGER NOT NULL, `schemeEstablishmentYearId` INTEGER NOT NULL, `actualirrigationAreaKhariph` REAL NOT NULL, `commandAreaName` TEXT, `supervisorMobileNumber` TEXT, `groundWaterBodyImage` TEXT, `isUploaded` INTEGER NOT NULL, `invIsFinalised` INTEGER NOT NULL, `supIsFinalisedRevision` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `saveAsDraft` INTEGER NOT NULL, `financingSources1` TEXT, `financingSources2` TEXT, `guiNumber` TEXT, `remarkSuperVisor` TEXT, `extra` TEXT)");
        // SurfaceWaterRequest, the widest table at 96 columns. Several fields share names with
        // GroundWaterRequest but not their type or spelling. Here tehsilCodeLGD is TEXT, the land
        // column is totallandOwnership with a lower-case l, and three of the hour columns carry a
        // trailing 1 (hoursRaviCropSeason1) while hoursOtherCropSeason does not. Code that
        // addresses both tables by column name has to use each table's own spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SurfaceWaterRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `supervisorSignature` TEXT, `surfaceWaterSchemeId` INTEGER NOT NULL, `khasraNumber` TEXT, `appStatus` INTEGER NOT NULL, `supervisorDesignation` TEXT, `energySourceId` INTEGER NOT NULL, `totalSchemesInVillage` INTEGER NOT NULL, `arableCommandArea` REAL NOT NULL, `latitude` REAL NOT NULL, `gender` TEXT, `scheduleDate` TEXT, `schemesSerialNumberInVillage` INTEGER NOT NULL, `remark` TEXT, `commandArea` INTEGER NOT NULL, `hoursOtherCropSeason` INTEGER NOT NULL, `waterDistributionMachineryValue` INTEGER NOT NULL, `permanentlyNotUsingSchemeId` INTEGER NOT NULL, `investigatorMobileNumber` TEXT, `elevationFlowSchemeId` INTEGER NOT NULL, `generatedIrrigationCapacityOther` REAL NOT NULL, `actualirrigationAreaOther` REAL NOT NULL, `upgradePlantsTypeId` INTEGER NOT NULL, `totalHorsepower` REAL NOT NULL, `storageStatusId` INTEGER NOT NULL, `schemeStatusId` INTEGER NOT NULL, `actualirrigationAreaBarahmasi` REAL NOT NULL, `typeId` INTEGER NOT NULL, `createdBy` TEXT, `dayBarahmasiCropSeason` INTEGER NOT NULL, `schemeUsedless` INTEGER NOT NULL, `schemeUsedlessReasonId` INTEGER NOT NULL, `investigatorName` TEXT, `supervisorName` TEXT, `planningCommandAreaId` INTEGER NOT NULL, `longitude` REAL NOT NULL, `serialNumber` INTEGER NOT NULL, `generatedIrrigationCapacityBarahmasi` REAL NOT NULL, `schemeCanalLike` INTEGER NOT NULL, `reservoirDesignCapacity` REAL NOT NULL, `investigatorSignature` TEXT, `categoryId` INTEGER NOT NULL, `ownershipFarmerName` TEXT, `methodUsedId` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `villageCodeLGD` TEXT, `totallandOwnership` REAL NOT NULL, `isPlantorecharge` INTEGER NOT NULL, `dayRaviCropSeason` INTEGER NOT NULL, `temporarilyNotUsingSchemeId` INTEGER NOT NULL, `schemeTypeId` INTEGER NOT NULL, `investigatorDesignation` TEXT, `dayKharifCropSeason` INTEGER NOT NULL, `governmentGrant` REAL NOT NULL, `schemeValue` REAL NOT NULL, `generatedIrrigationCapacityRavi` REAL NOT NULL, `hoursRaviCropSeason1` INTEGER NOT NULL, `generatedIrrigationCapacityKhariph` REAL NOT NULL, `machineryValue` REAL NOT NULL, `repairCharges` REAL NOT NULL, `dayOtherCropSeason` INTEGER NOT NULL, `hoursBarahmasiCropSeason1` INTEGER NOT NULL, `districtCodeLGD` TEXT, `imeiNumber` TEXT, `stateCode` INTEGER NOT NULL, `waterbodyStorageId` INTEGER NOT NULL, `ownershipId` INTEGER NOT NULL, `notInUseForYears` INTEGER NOT NULL, `numberofVillagesCovered` INTEGER NOT NULL, `hoursKharifCropSeason1` INTEGER NOT NULL, `actualirrigationAreaRavi` REAL NOT NULL, `flowSchemeId` INTEGER NOT NULL, `schemeCost` REAL NOT NULL, `tehsilCodeLGD` TEXT, `schemeEstablishmentYearId` INTEGER NOT NULL, `actualirrigationAreaKhariph` REAL NOT NULL, `commandAreaName` TEXT, `supervisorMobileNumber` TEXT, `swamiName` TEXT, `isUploaded` INTEGER NOT NULL, `invIsFinalised` INTEGER NOT NULL, `supIsFinalisedRevision` INTEGER NOT NULL, `surfaceWaterBodyImage` TEXT, `isChecked` INTEGER NOT NULL, `saveAsDraft` INTEGER NOT NULL, `financingSources1` TEXT, `financingSources2` TEXT, `districtCodeLGDWaterBody` TEXT, `ruWaterBody` TEXT, `serialNumberWaterBody` INTEGER NOT NULL, `stateCodeWaterBody` INTEGER NOT NULL, `tehsilCodeLGDWaterBody` TEXT, `villageCodeLGDWaterBody` TEXT, `guiNumber` TEXT, `remarkSuperVisor` TEXT, `extra` TEXT)");
        // WaterBodyRequest, 89 columns. It holds three TEXT slots side by side, waterbodyInUseId,
        // waterbodyInUseId_2 and waterbodyInUseId_3, rather than a child table. A fourth value
        // would therefore need a new column, a version bump, a migration and a matching entry in
        // onValidateSchema. Here tehsilCodeLGD and localBodyCodeLGD are TEXT and nullable, unlike
        // GroundWaterRequest.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WaterBodyRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locatedAreaId` INTEGER NOT NULL, `supervisorSignature` TEXT, `waterbodyName` TEXT, `appStatus` INTEGER NOT NULL, `supervisorDesignation` TEXT, `latitude` REAL NOT NULL, `scheduleDate` TEXT, `besinName` TEXT, `remark` TEXT, `waterbodyStorageCapacityOriginal` REAL NOT NULL, `investigatorMobileNumber` TEXT, `yearofJoiningUnderScheme` INTEGER NOT NULL, `coveredAreaByWUA` INTEGER NOT NULL, `encroachmentEstimated` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `constructionYear` INTEGER NOT NULL, `createdBy` TEXT, `khastaPlotSurveyNumber` TEXT, `completionTargetYear` INTEGER NOT NULL, `estimatedCost` REAL NOT NULL, `investigatorName` TEXT, `supervisorName` TEXT, `longitude` REAL NOT NULL, `waterbodyStorageCapacityCurrent` REAL NOT NULL, `isUnderRenovationRepair` INTEGER NOT NULL, `waterStorageId` INTEGER NOT NULL, `serialNumber` INTEGER NOT NULL, `wardCodeLGD` TEXT, `schemeName` TEXT, `investigatorSignature` TEXT, `repairOriginalCost` REAL NOT NULL, `waterbodyTypeId` INTEGER NOT NULL, `ownershipFarmerName` TEXT, `isActive` INTEGER NOT NULL, `numberofpeopledirectlybenefited` INTEGER NOT NULL, `villageCodeLGD` TEXT, `waterbodyInUseId` TEXT, `waterbodyInUseId_2` TEXT, `waterbodyInUseId_3` TEXT, `waterbodyInUseName` TEXT, `storageId` INTEGER NOT NULL, `investigatorDesignation` TEXT, `subBesinCode` INTEGER NOT NULL, `cCA` REAL NOT NULL, `waterbodyMaximumDepth` REAL NOT NULL, `totalNumberofWaterUseOrganizations` INTEGER NOT NULL, `districtCodeLGD` TEXT, `besinCode` INTEGER NOT NULL, `benefitedVillage` INTEGER NOT NULL, `imeiNumber` TEXT, `subBesinName` TEXT, `irrigationCapacity` REAL NOT NULL, `stateCode` INTEGER NOT NULL, `natureofstore` TEXT, `ownershipId` INTEGER NOT NULL, `revivalIrrigationTarget` REAL NOT NULL, `natureWaterbodyTypeId` INTEGER NOT NULL, `originalCost` REAL NOT NULL, `dispersalArea` REAL NOT NULL, `localBodyCodeLGD` TEXT, `anyAreaEncroached` INTEGER NOT NULL, `waterbodyScheduleId` INTEGER NOT NULL, `waterbodyNotInUseId` INTEGER NOT NULL, `benefitedCity` INTEGER NOT NULL, `buildByWUAId` INTEGER NOT NULL, `humanWaterbodyTypeId` INTEGER NOT NULL, `estimatedPercentageEncroachmentArea` INTEGER NOT NULL, `districtStateIrrigationScheme` INTEGER NOT NULL, `tehsilCodeLGD` TEXT, `iPC` REAL NOT NULL, `supervisorMobileNumber` TEXT, `renovationRepairYear` INTEGER NOT NULL, `waterBodyImage` TEXT, `isUploaded` INTEGER NOT NULL, `invIsFinalised` INTEGER NOT NULL, `supIsFinalisedRevision` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `saveAsDraft` INTEGER NOT NULL, `isWaterBodyUses` TEXT, `districtCodeLGDWaterBody` TEXT, `ruWaterBody` TEXT, `serialNumberWaterBody` INTEGER NOT NULL, `stateCodeWaterBody` INTEGER NOT NULL, `tehsilCodeLGDWaterBody` TEXT, `villageCodeLGDWaterBody` TEXT, `guiNumber` TEXT, `remarkSuperVisor` TEXT, `extra` TEXT)");
        // VillageAnusuchiRequest, 41 columns. Unlike the three request tables above, it has no
        // isUploaded, saveAsDraft, guiNumber, remarkSuperVisor or extra columns. Its area, count
        // and water-level columns are all INTEGER NOT NULL, and tehsilCodeLGD is INTEGER here as
        // in GroundWaterRequest.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VillageAnusuchiRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `supervisorSignature` TEXT, `waterOrganizationAvailableInVillageId` INTEGER NOT NULL, `appStatus` INTEGER NOT NULL, `supervisorDesignation` TEXT, `isActive` INTEGER NOT NULL, `pureSownArea` INTEGER NOT NULL, `latitude` REAL NOT NULL, `villageCodeLGD` TEXT, `scheduleDate` TEXT, `totalGrossIrrigationArea` INTEGER NOT NULL, `totalPlanCount` INTEGER NOT NULL, `remark` TEXT, `irrigationSchemeName` TEXT, `grossIrrigationAreaKhariph` INTEGER NOT NULL, `investigatorDesignation` TEXT, `arableArea` INTEGER NOT NULL, `grossIrrigationAreaRavi` INTEGER NOT NULL, `investigatorMobileNumber` TEXT, `groundWaterUnit` INTEGER NOT NULL, `surfaceWaterUnit` INTEGER NOT NULL, `netIrrigationArea` INTEGER NOT NULL, `grossIrrigationAreaBarahmasi` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `districtCodeLGD` TEXT, `iMEINumber` TEXT, `createdBy` TEXT, `stateCode` INTEGER NOT NULL, `investigatorName` TEXT, `minorIrrigationCountId` INTEGER NOT NULL, `supervisorName` TEXT, `longitude` REAL NOT NULL, `waterLevelBeforeMonsoon` INTEGER NOT NULL, `villageIrrigationProject` INTEGER NOT NULL, `tribeNonTribe` TEXT, `grossIrrigationAreaOther` INTEGER NOT NULL, `geographicalArea` INTEGER NOT NULL, `tehsilCodeLGD` INTEGER NOT NULL, `investigatorSignature` TEXT, `waterLevelAfterMonsoon` INTEGER NOT NULL, `supervisorMobileNumber` TEXT)");
        // Nine columns: id, villageCreatorId and seven counts, every one INTEGER NOT NULL. No
        // foreign key is declared, so nothing in the schema ties villageCreatorId to another
        // table. Any link is kept only by the code that writes the value, and deleting rows
        // elsewhere never removes rows here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MinorirrigationcountwaterbodieslistItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `villageCreatorId` INTEGER NOT NULL, `hodge` INTEGER NOT NULL, `pond` INTEGER NOT NULL, `total` INTEGER NOT NULL, `reservoir` INTEGER NOT NULL, `lake` INTEGER NOT NULL, `waterConservationScheme` INTEGER NOT NULL, `other` INTEGER NOT NULL)");
        // ShehriAnusuchiRequest, 26 columns. calculationWaterbodiesId is a plain INTEGER NOT NULL
        // with no foreign key. numberOfWards is TEXT, so sorting on it in SQL is textual unless
        // the query casts it: ORDER BY numberOfWards puts '10' before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShehriAnusuchiRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `calculationWaterbodiesId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `stateCode` INTEGER NOT NULL, `districtCodeLGD` TEXT, `tehsilCodeLGD` INTEGER NOT NULL, `villageCodeLGD` TEXT, `localBodyCodeLGD` TEXT, `wardCodeLGD` TEXT, `scheduleDate` TEXT, `numberOfWards` TEXT, `remark` TEXT, `imeiNumber` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `appStatus` INTEGER NOT NULL, `supervisorSignature` TEXT, `supervisorName` TEXT, `supervisorDesignation` TEXT, `supervisorMobileNumber` TEXT, `investigatorSignature` TEXT, `investigatorName` TEXT, `investigatorDesignation` TEXT, `investigatorMobileNumber` TEXT, `isActive` INTEGER NOT NULL, `createdBy` TEXT)");
        // 27 columns. For each of reservoir, lake, pond, hodge, other and waterConservationScheme
        // there is a base count plus InProcess and Submitted variants, and the total has the same
        // trio. The rest are four ward columns, ShehariCreatorId and id. ShehariCreatorId starts
        // with a capital S, and the key in onValidateSchema must use that exact spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CalculationwaterbodiescountlistItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ShehariCreatorId` INTEGER NOT NULL, `totalInProcess` INTEGER NOT NULL, `totalSubmitted` INTEGER NOT NULL, `reservoir` INTEGER NOT NULL, `reservoirInProcess` INTEGER NOT NULL, `lake` INTEGER NOT NULL, `lakeInProcess` INTEGER NOT NULL, `lakeSubmitted` INTEGER NOT NULL, `pondInProcess` INTEGER NOT NULL, `hodgeSubmitted` INTEGER NOT NULL, `waterConservationScheme` INTEGER NOT NULL, `pondSubmitted` INTEGER NOT NULL, `reservoirSubmitted` INTEGER NOT NULL, `otherInProcess` INTEGER NOT NULL, `otherSubmitted` INTEGER NOT NULL, `hodge` INTEGER NOT NULL, `hodgeInProcess` INTEGER NOT NULL, `wardNumber` TEXT, `wardNameHindi` TEXT, `wardNameEnglish` TEXT, `wardCodeLGD` TEXT, `pond` INTEGER NOT NULL, `waterConservationSchemeSubmitted` INTEGER NOT NULL, `waterConservationSchemeInProcess` INTEGER NOT NULL, `total` INTEGER NOT NULL, `other` INTEGER NOT NULL)");
        // 44 columns, all nullable TEXT except id and isForFinalisationOnly. Numeric-looking
        // fields such as totalArea, totalKhata and totalKhasra are TEXT as well. Because a TEXT
        // column gives a bare numeric literal TEXT affinity, comparisons are textual: a row with
        // totalArea '100' does not satisfy totalArea > 50, since '100' sorts before '50'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VillageMappingList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `villageCensusCode` TEXT, `rICircleCode` TEXT, `villNameE` TEXT, `distNameE` TEXT, `villNameH` TEXT, `blockLGName` TEXT, `distNameH` TEXT, `divisionCode` TEXT, `rICircleNameH` TEXT, `rICircleNameE` TEXT, `applicationCode` TEXT, `villCode` TEXT, `totalArea` TEXT, `gPLGCode` TEXT, `uLBLGCode` TEXT, `tehsilLGCode` TEXT, `villageLGCode` TEXT, `distTehRIHalkaCode` TEXT, `oldBhuCode` TEXT, `divisionNameH` TEXT, `lastUpdated` TEXT, `tehNameH` TEXT, `distTehCode` TEXT, `tehNameE` TEXT, `divisionNameE` TEXT, `distTehRICode` TEXT, `totalKhata` TEXT, `gPLGName` TEXT, `distCode` TEXT, `halkaNumber` TEXT, `blockLGCode` TEXT, `wardLGCode` TEXT, `type` TEXT, `applicationStatus` TEXT, `bhuCode` TEXT, `totalKhasra` TEXT, `halkaNameE` TEXT, `tehCode` TEXT, `districtLGCode` TEXT, `halkaNameH` TEXT, `wardNameHindi` TEXT, `isFinalised` TEXT, `isForFinalisationOnly` INTEGER NOT NULL)");
        // Room's bookkeeping table, created in the same pass as the entity tables so the identity
        // hash can be written immediately after.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into the single row keyed 42. INSERT OR REPLACE on that primary
        // key overwrites the row each time instead of adding another, so there is at most one
        // stored hash. This literal and the first string given to RoomOpenHelper must be
        // identical. If they differ, the hash stored in a new file no longer matches the expected
        // one, and Room rejects the database when it is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35ca72341c194840ba459289d91cd0ab')");
      }

      // Used for destructive migration. RoomOpenHelper calls this and then createAllTables, so
      // every row in these eight tables is lost and the tables come back empty in the current
      // layout. room_master_table is not dropped; createAllTables overwrites its hash row. A table
      // added to createAllTables but not here would survive the drop, and its IF NOT EXISTS create
      // would keep the old layout.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Each DROP uses IF EXISTS, so a file that never had one of these tables does not make the
        // destructive path throw halfway through.
        _db.execSQL("DROP TABLE IF EXISTS `GroundWaterRequest`");
        _db.execSQL("DROP TABLE IF EXISTS `SurfaceWaterRequest`");
        _db.execSQL("DROP TABLE IF EXISTS `WaterBodyRequest`");
        _db.execSQL("DROP TABLE IF EXISTS `VillageAnusuchiRequest`");
        _db.execSQL("DROP TABLE IF EXISTS `MinorirrigationcountwaterbodieslistItem`");
        _db.execSQL("DROP TABLE IF EXISTS `ShehriAnusuchiRequest`");
        _db.execSQL("DROP TABLE IF EXISTS `CalculationwaterbodiescountlistItem`");
        _db.execSQL("DROP TABLE IF EXISTS `VillageMappingList`");
        // mCallbacks is RoomDatabase's list of builder-registered callbacks and is null when none
        // were added, hence the guard. The size is read once before looping. Callbacks are told
        // about the destructive migration only after all drops, so they see a file without these
        // tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once per new file, after the tables exist and any validation has passed, and forwards
      // to each registered callback in registration order. It does nothing on later opens of an
      // existing file, so rows a callback writes here are inserted only once per file.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback receives the same connection that just created the tables. A callback
            // that throws stops the loop, and later callbacks are not notified.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the file, new or existing, after any creation or migration has
      // finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the connection on the RoomDatabase first, so the tracker set-up and the
        // callbacks that follow run with it already in place.
        mDatabase = _db;
        // Prepares the per-connection state Room uses to notice writes to the tables named in
        // createInvalidationTracker. Observers of those tables are not notified of changes until
        // this has run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // User onOpen callbacks run last, after the tracker is ready. Writes they make are
            // therefore seen by observers like any other write.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and drops Room's FTS sync triggers, so that a migration
      // rewriting tables does not fire stale ones. No table here is an FTS table, and the
      // shadow-table map in createInvalidationTracker is empty, so on this schema there are no
      // such triggers for it to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the live file with the expected schema table by table and returns on the first
      // mismatch. Room calls it after migrations, and after createAllTables when the file already
      // held tables. A false result makes Room throw an IllegalStateException carrying the message
      // built here, so opening fails instead of running against a wrong layout. It compares
      // columns, foreign keys and indices, never row contents.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the 90 columns put below. The map is keyed by column name,
        // so a repeated name would overwrite the earlier entry, and the expected table would have
        // one column fewer than the CREATE.
        final HashMap<String, TableInfo.Column> _columnsGroundWaterRequest = new HashMap<String, TableInfo.Column>(90);
        // The fourth argument is the primary-key position. Here 1 marks id as the first and only
        // key column, and 0 on every other column means not part of the key. AUTOINCREMENT itself
        // is not among the properties compared, because the column description read back from
        // SQLite does not report it.
        _columnsGroundWaterRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT columns are registered with notNull false and a null default, matching the CREATE,
        // which gives them neither NOT NULL nor a DEFAULT clause.
        _columnsGroundWaterRequest.put("supervisorSignature", new TableInfo.Column("supervisorSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("khasraNumber", new TableInfo.Column("khasraNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("swamiName", new TableInfo.Column("swamiName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Numeric columns are registered with notNull true to match their NOT NULL in the CREATE.
        // The comparison uses the affinity derived from the type string. Declaring INTEGER here
        // for a column created as TEXT, or the reverse, therefore fails validation, even though
        // SQLite would store either kind of value at run time.
        _columnsGroundWaterRequest.put("appStatus", new TableInfo.Column("appStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("supervisorDesignation", new TableInfo.Column("supervisorDesignation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("energySourceId", new TableInfo.Column("energySourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("wellsTapsDistance", new TableInfo.Column("wellsTapsDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("arableCommandArea", new TableInfo.Column("arableCommandArea", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("wellsTapsDepth", new TableInfo.Column("wellsTapsDepth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("scheduleDate", new TableInfo.Column("scheduleDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("commandArea", new TableInfo.Column("commandArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("hoursOtherCropSeason", new TableInfo.Column("hoursOtherCropSeason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("permanentlyNotUsingSchemeId", new TableInfo.Column("permanentlyNotUsingSchemeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("investigatorMobileNumber", new TableInfo.Column("investigatorMobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("generatedIrrigationCapacityOther", new TableInfo.Column("generatedIrrigationCapacityOther", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("actualirrigationAreaOther", new TableInfo.Column("actualirrigationAreaOther", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("upgradePlantsTypeId", new TableInfo.Column("upgradePlantsTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("totalHorsepower", new TableInfo.Column("totalHorsepower", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("schemeStatusId", new TableInfo.Column("schemeStatusId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("actualirrigationAreaBarahmasi", new TableInfo.Column("actualirrigationAreaBarahmasi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("dayBarahmasiCropSeason", new TableInfo.Column("dayBarahmasiCropSeason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("groundWaterScheduleId", new TableInfo.Column("groundWaterScheduleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("investigatorName", new TableInfo.Column("investigatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("supervisorName", new TableInfo.Column("supervisorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("hoursRaviCropSeason", new TableInfo.Column("hoursRaviCropSeason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("generatedIrrigationCapacityBarahmasi", new TableInfo.Column("generatedIrrigationCapacityBarahmasi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("wardCodeLGD", new TableInfo.Column("wardCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("totalLandOwnership", new TableInfo.Column("totalLandOwnership", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("ifSchemeUsedless", new TableInfo.Column("ifSchemeUsedless", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("hoursBarahmasiCropSeason", new TableInfo.Column("hoursBarahmasiCropSeason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("schemeCanalLike", new TableInfo.Column("schemeCanalLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("investigatorSignature", new TableInfo.Column("investigatorSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("conditionDescription", new TableInfo.Column("conditionDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("surfacePlanningCommandArea", new TableInfo.Column("surfacePlanningCommandArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("methodUsedId", new TableInfo.Column("methodUsedId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("villageCodeLGD", new TableInfo.Column("villageCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("hoursKharifCropSeason", new TableInfo.Column("hoursKharifCropSeason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("isPlantorecharge", new TableInfo.Column("isPlantorecharge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("dayRaviCropSeason", new TableInfo.Column("dayRaviCropSeason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("temporarilyNotUsingSchemeId", new TableInfo.Column("temporarilyNotUsingSchemeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("schemeType", new TableInfo.Column("schemeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("schemeTypeId", new TableInfo.Column("schemeTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("investigatorDesignation", new TableInfo.Column("investigatorDesignation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("dayKharifCropSeason", new TableInfo.Column("dayKharifCropSeason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("governmentGrant", new TableInfo.Column("governmentGrant", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("boreDepth", new TableInfo.Column("boreDepth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("generatedIrrigationCapacityRavi", new TableInfo.Column("generatedIrrigationCapacityRavi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("generatedIrrigationCapacityKhariph", new TableInfo.Column("generatedIrrigationCapacityKhariph", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("tubewellTypeId", new TableInfo.Column("tubewellTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("machineryValue", new TableInfo.Column("machineryValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("diameter", new TableInfo.Column("diameter", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("repairCharges", new TableInfo.Column("repairCharges", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("dayOtherCropSeason", new TableInfo.Column("dayOtherCropSeason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("districtCodeLGD", new TableInfo.Column("districtCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("imeiNumber", new TableInfo.Column("imeiNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("stateCode", new TableInfo.Column("stateCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("forSchemeValue", new TableInfo.Column("forSchemeValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("ownershipId", new TableInfo.Column("ownershipId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("notInUseForYears", new TableInfo.Column("notInUseForYears", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("wellTypeId", new TableInfo.Column("wellTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // localBodyCodeLGD is INTEGER NOT NULL in this table but nullable TEXT in WaterBodyRequest
        // and ShehriAnusuchiRequest. Each table is validated on its own, so the three can differ.
        // Changing any one means changing its CREATE, its entry here and the migration for
        // existing files together.
        _columnsGroundWaterRequest.put("localBodyCodeLGD", new TableInfo.Column("localBodyCodeLGD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("actualirrigationAreaRavi", new TableInfo.Column("actualirrigationAreaRavi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("schemeUsedlessId", new TableInfo.Column("schemeUsedlessId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("schemeCost", new TableInfo.Column("schemeCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tehsilCodeLGD follows the same split: INTEGER NOT NULL here, in VillageAnusuchiRequest
        // and in ShehriAnusuchiRequest, but nullable TEXT in SurfaceWaterRequest and
        // WaterBodyRequest. Code that reads this column generically cannot assume one storage
        // class or nullability across the tables.
        _columnsGroundWaterRequest.put("tehsilCodeLGD", new TableInfo.Column("tehsilCodeLGD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("schemeEstablishmentYearId", new TableInfo.Column("schemeEstablishmentYearId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("actualirrigationAreaKhariph", new TableInfo.Column("actualirrigationAreaKhariph", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("commandAreaName", new TableInfo.Column("commandAreaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("supervisorMobileNumber", new TableInfo.Column("supervisorMobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("groundWaterBodyImage", new TableInfo.Column("groundWaterBodyImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("invIsFinalised", new TableInfo.Column("invIsFinalised", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("supIsFinalisedRevision", new TableInfo.Column("supIsFinalisedRevision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("saveAsDraft", new TableInfo.Column("saveAsDraft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("financingSources1", new TableInfo.Column("financingSources1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("financingSources2", new TableInfo.Column("financingSources2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("guiNumber", new TableInfo.Column("guiNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("remarkSuperVisor", new TableInfo.Column("remarkSuperVisor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroundWaterRequest.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty: no foreign keys or indices are declared for this table. The
        // comparison includes them, so an extra index or foreign key present in the file would
        // also make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroundWaterRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroundWaterRequest = new HashSet<TableInfo.Index>(0);
        // The expected description, assembled from the column map and the two empty sets. Its text
        // form is what follows Expected in the failure message.
        final TableInfo _infoGroundWaterRequest = new TableInfo("GroundWaterRequest", _columnsGroundWaterRequest, _foreignKeysGroundWaterRequest, _indicesGroundWaterRequest);
        final TableInfo _existingGroundWaterRequest = TableInfo.read(_db, "GroundWaterRequest");
        // Worked case: if a file from an older layout lacks the extra column, read returns 89
        // columns and equals is false. Validation stops here naming GroundWaterRequest, and the
        // seven tables after it are not checked on that open, so fixing one mismatch can reveal
        // the next.
        if (! _infoGroundWaterRequest.equals(_existingGroundWaterRequest)) {
          // The message gives the table name, the entity class mapped to it in parentheses, and
          // the expected and found descriptions. Room carries it into the exception, and comparing
          // the two dumps shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "GroundWaterRequest(brivotia.revenue.app.micensus.dto.GroundWaterRequest).\n"
                  + " Expected:\n" + _infoGroundWaterRequest + "\n"
                  + " Found:\n" + _existingGroundWaterRequest);
        }
        // 96 entries, one per SurfaceWaterRequest column; each table below uses the same pattern
        // of capacity equal to column count. A column added to the CREATE but not here, or the
        // reverse, shows up as a mismatch the first time a migrated file is validated.
        final HashMap<String, TableInfo.Column> _columnsSurfaceWaterRequest = new HashMap<String, TableInfo.Column>(96);
        _columnsSurfaceWaterRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("supervisorSignature", new TableInfo.Column("supervisorSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("surfaceWaterSchemeId", new TableInfo.Column("surfaceWaterSchemeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("khasraNumber", new TableInfo.Column("khasraNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("appStatus", new TableInfo.Column("appStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("supervisorDesignation", new TableInfo.Column("supervisorDesignation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("energySourceId", new TableInfo.Column("energySourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("totalSchemesInVillage", new TableInfo.Column("totalSchemesInVillage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("arableCommandArea", new TableInfo.Column("arableCommandArea", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("scheduleDate", new TableInfo.Column("scheduleDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("schemesSerialNumberInVillage", new TableInfo.Column("schemesSerialNumberInVillage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("commandArea", new TableInfo.Column("commandArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("hoursOtherCropSeason", new TableInfo.Column("hoursOtherCropSeason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("waterDistributionMachineryValue", new TableInfo.Column("waterDistributionMachineryValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("permanentlyNotUsingSchemeId", new TableInfo.Column("permanentlyNotUsingSchemeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("investigatorMobileNumber", new TableInfo.Column("investigatorMobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("elevationFlowSchemeId", new TableInfo.Column("elevationFlowSchemeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("generatedIrrigationCapacityOther", new TableInfo.Column("generatedIrrigationCapacityOther", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("actualirrigationAreaOther", new TableInfo.Column("actualirrigationAreaOther", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("upgradePlantsTypeId", new TableInfo.Column("upgradePlantsTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("totalHorsepower", new TableInfo.Column("totalHorsepower", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("storageStatusId", new TableInfo.Column("storageStatusId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("schemeStatusId", new TableInfo.Column("schemeStatusId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("actualirrigationAreaBarahmasi", new TableInfo.Column("actualirrigationAreaBarahmasi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("dayBarahmasiCropSeason", new TableInfo.Column("dayBarahmasiCropSeason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("schemeUsedless", new TableInfo.Column("schemeUsedless", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("schemeUsedlessReasonId", new TableInfo.Column("schemeUsedlessReasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("investigatorName", new TableInfo.Column("investigatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("supervisorName", new TableInfo.Column("supervisorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("planningCommandAreaId", new TableInfo.Column("planningCommandAreaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("generatedIrrigationCapacityBarahmasi", new TableInfo.Column("generatedIrrigationCapacityBarahmasi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("schemeCanalLike", new TableInfo.Column("schemeCanalLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("reservoirDesignCapacity", new TableInfo.Column("reservoirDesignCapacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("investigatorSignature", new TableInfo.Column("investigatorSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("ownershipFarmerName", new TableInfo.Column("ownershipFarmerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("methodUsedId", new TableInfo.Column("methodUsedId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("villageCodeLGD", new TableInfo.Column("villageCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("totallandOwnership", new TableInfo.Column("totallandOwnership", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("isPlantorecharge", new TableInfo.Column("isPlantorecharge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("dayRaviCropSeason", new TableInfo.Column("dayRaviCropSeason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("temporarilyNotUsingSchemeId", new TableInfo.Column("temporarilyNotUsingSchemeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("schemeTypeId", new TableInfo.Column("schemeTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("investigatorDesignation", new TableInfo.Column("investigatorDesignation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("dayKharifCropSeason", new TableInfo.Column("dayKharifCropSeason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("governmentGrant", new TableInfo.Column("governmentGrant", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("schemeValue", new TableInfo.Column("schemeValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("generatedIrrigationCapacityRavi", new TableInfo.Column("generatedIrrigationCapacityRavi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This key keeps the trailing 1 that the CREATE for this table uses. It is compared
        // against the name read from the file, so writing hoursRaviCropSeason as in
        // GroundWaterRequest would read as one missing column and one unexpected column.
        _columnsSurfaceWaterRequest.put("hoursRaviCropSeason1", new TableInfo.Column("hoursRaviCropSeason1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("generatedIrrigationCapacityKhariph", new TableInfo.Column("generatedIrrigationCapacityKhariph", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("machineryValue", new TableInfo.Column("machineryValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("repairCharges", new TableInfo.Column("repairCharges", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("dayOtherCropSeason", new TableInfo.Column("dayOtherCropSeason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("hoursBarahmasiCropSeason1", new TableInfo.Column("hoursBarahmasiCropSeason1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("districtCodeLGD", new TableInfo.Column("districtCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("imeiNumber", new TableInfo.Column("imeiNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("stateCode", new TableInfo.Column("stateCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("waterbodyStorageId", new TableInfo.Column("waterbodyStorageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("ownershipId", new TableInfo.Column("ownershipId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("notInUseForYears", new TableInfo.Column("notInUseForYears", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("numberofVillagesCovered", new TableInfo.Column("numberofVillagesCovered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("hoursKharifCropSeason1", new TableInfo.Column("hoursKharifCropSeason1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("actualirrigationAreaRavi", new TableInfo.Column("actualirrigationAreaRavi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("flowSchemeId", new TableInfo.Column("flowSchemeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("schemeCost", new TableInfo.Column("schemeCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tehsilCodeLGD is nullable TEXT here, the reverse of GroundWaterRequest. The entry must
        // follow this table's own CREATE, not the other table's.
        _columnsSurfaceWaterRequest.put("tehsilCodeLGD", new TableInfo.Column("tehsilCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("schemeEstablishmentYearId", new TableInfo.Column("schemeEstablishmentYearId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("actualirrigationAreaKhariph", new TableInfo.Column("actualirrigationAreaKhariph", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("commandAreaName", new TableInfo.Column("commandAreaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("supervisorMobileNumber", new TableInfo.Column("supervisorMobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("swamiName", new TableInfo.Column("swamiName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("invIsFinalised", new TableInfo.Column("invIsFinalised", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("supIsFinalisedRevision", new TableInfo.Column("supIsFinalisedRevision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("surfaceWaterBodyImage", new TableInfo.Column("surfaceWaterBodyImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("saveAsDraft", new TableInfo.Column("saveAsDraft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("financingSources1", new TableInfo.Column("financingSources1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("financingSources2", new TableInfo.Column("financingSources2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The six columns ending in WaterBody, from districtCodeLGDWaterBody to
        // villageCodeLGDWaterBody, have the same names and types in WaterBodyRequest.
        // serialNumberWaterBody and stateCodeWaterBody are INTEGER NOT NULL, and the other four
        // are nullable TEXT.
        _columnsSurfaceWaterRequest.put("districtCodeLGDWaterBody", new TableInfo.Column("districtCodeLGDWaterBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("ruWaterBody", new TableInfo.Column("ruWaterBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("serialNumberWaterBody", new TableInfo.Column("serialNumberWaterBody", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("stateCodeWaterBody", new TableInfo.Column("stateCodeWaterBody", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("tehsilCodeLGDWaterBody", new TableInfo.Column("tehsilCodeLGDWaterBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("villageCodeLGDWaterBody", new TableInfo.Column("villageCodeLGDWaterBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("guiNumber", new TableInfo.Column("guiNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("remarkSuperVisor", new TableInfo.Column("remarkSuperVisor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurfaceWaterRequest.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurfaceWaterRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurfaceWaterRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurfaceWaterRequest = new TableInfo("SurfaceWaterRequest", _columnsSurfaceWaterRequest, _foreignKeysSurfaceWaterRequest, _indicesSurfaceWaterRequest);
        final TableInfo _existingSurfaceWaterRequest = TableInfo.read(_db, "SurfaceWaterRequest");
        // The same first-mismatch rule applies: a SurfaceWaterRequest difference is reported only
        // when GroundWaterRequest already matched.
        if (! _infoSurfaceWaterRequest.equals(_existingSurfaceWaterRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "SurfaceWaterRequest(brivotia.revenue.app.micensus.dto.SurfaceWaterRequest).\n"
                  + " Expected:\n" + _infoSurfaceWaterRequest + "\n"
                  + " Found:\n" + _existingSurfaceWaterRequest);
        }
        // 89 entries for WaterBodyRequest. It shares many column names with the two request tables
        // above but is described separately. An entry copied from another table must be checked
        // against this table's CREATE before use.
        final HashMap<String, TableInfo.Column> _columnsWaterBodyRequest = new HashMap<String, TableInfo.Column>(89);
        _columnsWaterBodyRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("locatedAreaId", new TableInfo.Column("locatedAreaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("supervisorSignature", new TableInfo.Column("supervisorSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("waterbodyName", new TableInfo.Column("waterbodyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("appStatus", new TableInfo.Column("appStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("supervisorDesignation", new TableInfo.Column("supervisorDesignation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("scheduleDate", new TableInfo.Column("scheduleDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("besinName", new TableInfo.Column("besinName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("waterbodyStorageCapacityOriginal", new TableInfo.Column("waterbodyStorageCapacityOriginal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("investigatorMobileNumber", new TableInfo.Column("investigatorMobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("yearofJoiningUnderScheme", new TableInfo.Column("yearofJoiningUnderScheme", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("coveredAreaByWUA", new TableInfo.Column("coveredAreaByWUA", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("encroachmentEstimated", new TableInfo.Column("encroachmentEstimated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("constructionYear", new TableInfo.Column("constructionYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("khastaPlotSurveyNumber", new TableInfo.Column("khastaPlotSurveyNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("completionTargetYear", new TableInfo.Column("completionTargetYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("estimatedCost", new TableInfo.Column("estimatedCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("investigatorName", new TableInfo.Column("investigatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("supervisorName", new TableInfo.Column("supervisorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("waterbodyStorageCapacityCurrent", new TableInfo.Column("waterbodyStorageCapacityCurrent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("isUnderRenovationRepair", new TableInfo.Column("isUnderRenovationRepair", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("waterStorageId", new TableInfo.Column("waterStorageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("wardCodeLGD", new TableInfo.Column("wardCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("schemeName", new TableInfo.Column("schemeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("investigatorSignature", new TableInfo.Column("investigatorSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("repairOriginalCost", new TableInfo.Column("repairOriginalCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("waterbodyTypeId", new TableInfo.Column("waterbodyTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("ownershipFarmerName", new TableInfo.Column("ownershipFarmerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("numberofpeopledirectlybenefited", new TableInfo.Column("numberofpeopledirectlybenefited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("villageCodeLGD", new TableInfo.Column("villageCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("waterbodyInUseId", new TableInfo.Column("waterbodyInUseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three numbered in-use columns are all nullable TEXT. An unused slot stays null, so
        // readers must treat any of the three as possibly absent.
        _columnsWaterBodyRequest.put("waterbodyInUseId_2", new TableInfo.Column("waterbodyInUseId_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("waterbodyInUseId_3", new TableInfo.Column("waterbodyInUseId_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("waterbodyInUseName", new TableInfo.Column("waterbodyInUseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("storageId", new TableInfo.Column("storageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("investigatorDesignation", new TableInfo.Column("investigatorDesignation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("subBesinCode", new TableInfo.Column("subBesinCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // cCA, and iPC further down, are declared with exactly this mixed case. SQLite matches
        // column names case-insensitively in queries, but this map is compared by the declared
        // spelling, so the key must match it exactly.
        _columnsWaterBodyRequest.put("cCA", new TableInfo.Column("cCA", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("waterbodyMaximumDepth", new TableInfo.Column("waterbodyMaximumDepth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("totalNumberofWaterUseOrganizations", new TableInfo.Column("totalNumberofWaterUseOrganizations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("districtCodeLGD", new TableInfo.Column("districtCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("besinCode", new TableInfo.Column("besinCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("benefitedVillage", new TableInfo.Column("benefitedVillage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("imeiNumber", new TableInfo.Column("imeiNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("subBesinName", new TableInfo.Column("subBesinName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("irrigationCapacity", new TableInfo.Column("irrigationCapacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("stateCode", new TableInfo.Column("stateCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("natureofstore", new TableInfo.Column("natureofstore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("ownershipId", new TableInfo.Column("ownershipId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("revivalIrrigationTarget", new TableInfo.Column("revivalIrrigationTarget", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("natureWaterbodyTypeId", new TableInfo.Column("natureWaterbodyTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("originalCost", new TableInfo.Column("originalCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("dispersalArea", new TableInfo.Column("dispersalArea", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // localBodyCodeLGD is nullable TEXT here, following this table's CREATE, whereas
        // GroundWaterRequest has it as INTEGER NOT NULL.
        _columnsWaterBodyRequest.put("localBodyCodeLGD", new TableInfo.Column("localBodyCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("anyAreaEncroached", new TableInfo.Column("anyAreaEncroached", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("waterbodyScheduleId", new TableInfo.Column("waterbodyScheduleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("waterbodyNotInUseId", new TableInfo.Column("waterbodyNotInUseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("benefitedCity", new TableInfo.Column("benefitedCity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("buildByWUAId", new TableInfo.Column("buildByWUAId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("humanWaterbodyTypeId", new TableInfo.Column("humanWaterbodyTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("estimatedPercentageEncroachmentArea", new TableInfo.Column("estimatedPercentageEncroachmentArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("districtStateIrrigationScheme", new TableInfo.Column("districtStateIrrigationScheme", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("tehsilCodeLGD", new TableInfo.Column("tehsilCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("iPC", new TableInfo.Column("iPC", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("supervisorMobileNumber", new TableInfo.Column("supervisorMobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("renovationRepairYear", new TableInfo.Column("renovationRepairYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("waterBodyImage", new TableInfo.Column("waterBodyImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("invIsFinalised", new TableInfo.Column("invIsFinalised", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("supIsFinalisedRevision", new TableInfo.Column("supIsFinalisedRevision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("saveAsDraft", new TableInfo.Column("saveAsDraft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("isWaterBodyUses", new TableInfo.Column("isWaterBodyUses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("districtCodeLGDWaterBody", new TableInfo.Column("districtCodeLGDWaterBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("ruWaterBody", new TableInfo.Column("ruWaterBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("serialNumberWaterBody", new TableInfo.Column("serialNumberWaterBody", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("stateCodeWaterBody", new TableInfo.Column("stateCodeWaterBody", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("tehsilCodeLGDWaterBody", new TableInfo.Column("tehsilCodeLGDWaterBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("villageCodeLGDWaterBody", new TableInfo.Column("villageCodeLGDWaterBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("guiNumber", new TableInfo.Column("guiNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("remarkSuperVisor", new TableInfo.Column("remarkSuperVisor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaterBodyRequest.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaterBodyRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaterBodyRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaterBodyRequest = new TableInfo("WaterBodyRequest", _columnsWaterBodyRequest, _foreignKeysWaterBodyRequest, _indicesWaterBodyRequest);
        final TableInfo _existingWaterBodyRequest = TableInfo.read(_db, "WaterBodyRequest");
        if (! _infoWaterBodyRequest.equals(_existingWaterBodyRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "WaterBodyRequest(brivotia.revenue.app.micensus.dto.WaterBodyRequest).\n"
                  + " Expected:\n" + _infoWaterBodyRequest + "\n"
                  + " Found:\n" + _existingWaterBodyRequest);
        }
        // 41 entries for VillageAnusuchiRequest, which has none of the upload, draft, GUI-number
        // or supervisor-remark columns of the request tables.
        final HashMap<String, TableInfo.Column> _columnsVillageAnusuchiRequest = new HashMap<String, TableInfo.Column>(41);
        _columnsVillageAnusuchiRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("supervisorSignature", new TableInfo.Column("supervisorSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("waterOrganizationAvailableInVillageId", new TableInfo.Column("waterOrganizationAvailableInVillageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("appStatus", new TableInfo.Column("appStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("supervisorDesignation", new TableInfo.Column("supervisorDesignation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("pureSownArea", new TableInfo.Column("pureSownArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("villageCodeLGD", new TableInfo.Column("villageCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("scheduleDate", new TableInfo.Column("scheduleDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("totalGrossIrrigationArea", new TableInfo.Column("totalGrossIrrigationArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("totalPlanCount", new TableInfo.Column("totalPlanCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("irrigationSchemeName", new TableInfo.Column("irrigationSchemeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("grossIrrigationAreaKhariph", new TableInfo.Column("grossIrrigationAreaKhariph", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("investigatorDesignation", new TableInfo.Column("investigatorDesignation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("arableArea", new TableInfo.Column("arableArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("grossIrrigationAreaRavi", new TableInfo.Column("grossIrrigationAreaRavi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("investigatorMobileNumber", new TableInfo.Column("investigatorMobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("groundWaterUnit", new TableInfo.Column("groundWaterUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("surfaceWaterUnit", new TableInfo.Column("surfaceWaterUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("netIrrigationArea", new TableInfo.Column("netIrrigationArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("grossIrrigationAreaBarahmasi", new TableInfo.Column("grossIrrigationAreaBarahmasi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("districtCodeLGD", new TableInfo.Column("districtCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This column is spelled iMEINumber in this table but imeiNumber in the others. Code that
        // builds SQL by column name must use each table's own spelling, and this key must match
        // this CREATE.
        _columnsVillageAnusuchiRequest.put("iMEINumber", new TableInfo.Column("iMEINumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("stateCode", new TableInfo.Column("stateCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("investigatorName", new TableInfo.Column("investigatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("minorIrrigationCountId", new TableInfo.Column("minorIrrigationCountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("supervisorName", new TableInfo.Column("supervisorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("waterLevelBeforeMonsoon", new TableInfo.Column("waterLevelBeforeMonsoon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("villageIrrigationProject", new TableInfo.Column("villageIrrigationProject", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("tribeNonTribe", new TableInfo.Column("tribeNonTribe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("grossIrrigationAreaOther", new TableInfo.Column("grossIrrigationAreaOther", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("geographicalArea", new TableInfo.Column("geographicalArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tehsilCodeLGD is INTEGER NOT NULL in this table, as in GroundWaterRequest and
        // ShehriAnusuchiRequest.
        _columnsVillageAnusuchiRequest.put("tehsilCodeLGD", new TableInfo.Column("tehsilCodeLGD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("investigatorSignature", new TableInfo.Column("investigatorSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("waterLevelAfterMonsoon", new TableInfo.Column("waterLevelAfterMonsoon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageAnusuchiRequest.put("supervisorMobileNumber", new TableInfo.Column("supervisorMobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVillageAnusuchiRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVillageAnusuchiRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVillageAnusuchiRequest = new TableInfo("VillageAnusuchiRequest", _columnsVillageAnusuchiRequest, _foreignKeysVillageAnusuchiRequest, _indicesVillageAnusuchiRequest);
        final TableInfo _existingVillageAnusuchiRequest = TableInfo.read(_db, "VillageAnusuchiRequest");
        if (! _infoVillageAnusuchiRequest.equals(_existingVillageAnusuchiRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "VillageAnusuchiRequest(brivotia.revenue.app.micensus.dto.VillageAnusuchiRequest).\n"
                  + " Expected:\n" + _infoVillageAnusuchiRequest + "\n"
                  + " Found:\n" + _existingVillageAnusuchiRequest);
        }
        // Nine entries. All except id are INTEGER NOT NULL counts, so an insert must bind every
        // count, zeros included.
        final HashMap<String, TableInfo.Column> _columnsMinorirrigationcountwaterbodieslistItem = new HashMap<String, TableInfo.Column>(9);
        _columnsMinorirrigationcountwaterbodieslistItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinorirrigationcountwaterbodieslistItem.put("villageCreatorId", new TableInfo.Column("villageCreatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinorirrigationcountwaterbodieslistItem.put("hodge", new TableInfo.Column("hodge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinorirrigationcountwaterbodieslistItem.put("pond", new TableInfo.Column("pond", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinorirrigationcountwaterbodieslistItem.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinorirrigationcountwaterbodieslistItem.put("reservoir", new TableInfo.Column("reservoir", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinorirrigationcountwaterbodieslistItem.put("lake", new TableInfo.Column("lake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinorirrigationcountwaterbodieslistItem.put("waterConservationScheme", new TableInfo.Column("waterConservationScheme", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMinorirrigationcountwaterbodieslistItem.put("other", new TableInfo.Column("other", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMinorirrigationcountwaterbodieslistItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMinorirrigationcountwaterbodieslistItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMinorirrigationcountwaterbodieslistItem = new TableInfo("MinorirrigationcountwaterbodieslistItem", _columnsMinorirrigationcountwaterbodieslistItem, _foreignKeysMinorirrigationcountwaterbodieslistItem, _indicesMinorirrigationcountwaterbodieslistItem);
        final TableInfo _existingMinorirrigationcountwaterbodieslistItem = TableInfo.read(_db, "MinorirrigationcountwaterbodieslistItem");
        if (! _infoMinorirrigationcountwaterbodieslistItem.equals(_existingMinorirrigationcountwaterbodieslistItem)) {
          return new RoomOpenHelper.ValidationResult(false, "MinorirrigationcountwaterbodieslistItem(brivotia.revenue.app.micensus.dto.MinorirrigationcountwaterbodieslistItem).\n"
                  + " Expected:\n" + _infoMinorirrigationcountwaterbodieslistItem + "\n"
                  + " Found:\n" + _existingMinorirrigationcountwaterbodieslistItem);
        }
        // 26 entries for ShehriAnusuchiRequest. tehsilCodeLGD is INTEGER here, while
        // localBodyCodeLGD, wardCodeLGD and numberOfWards are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsShehriAnusuchiRequest = new HashMap<String, TableInfo.Column>(26);
        _columnsShehriAnusuchiRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("calculationWaterbodiesId", new TableInfo.Column("calculationWaterbodiesId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("stateCode", new TableInfo.Column("stateCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("districtCodeLGD", new TableInfo.Column("districtCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("tehsilCodeLGD", new TableInfo.Column("tehsilCodeLGD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("villageCodeLGD", new TableInfo.Column("villageCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("localBodyCodeLGD", new TableInfo.Column("localBodyCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("wardCodeLGD", new TableInfo.Column("wardCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("scheduleDate", new TableInfo.Column("scheduleDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("numberOfWards", new TableInfo.Column("numberOfWards", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("imeiNumber", new TableInfo.Column("imeiNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("appStatus", new TableInfo.Column("appStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("supervisorSignature", new TableInfo.Column("supervisorSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("supervisorName", new TableInfo.Column("supervisorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("supervisorDesignation", new TableInfo.Column("supervisorDesignation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("supervisorMobileNumber", new TableInfo.Column("supervisorMobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("investigatorSignature", new TableInfo.Column("investigatorSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("investigatorName", new TableInfo.Column("investigatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("investigatorDesignation", new TableInfo.Column("investigatorDesignation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("investigatorMobileNumber", new TableInfo.Column("investigatorMobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShehriAnusuchiRequest.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShehriAnusuchiRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShehriAnusuchiRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShehriAnusuchiRequest = new TableInfo("ShehriAnusuchiRequest", _columnsShehriAnusuchiRequest, _foreignKeysShehriAnusuchiRequest, _indicesShehriAnusuchiRequest);
        final TableInfo _existingShehriAnusuchiRequest = TableInfo.read(_db, "ShehriAnusuchiRequest");
        if (! _infoShehriAnusuchiRequest.equals(_existingShehriAnusuchiRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "ShehriAnusuchiRequest(brivotia.revenue.app.micensus.dto.ShehriAnusuchiRequest).\n"
                  + " Expected:\n" + _infoShehriAnusuchiRequest + "\n"
                  + " Found:\n" + _existingShehriAnusuchiRequest);
        }
        // 27 entries. All count columns and ShehariCreatorId are INTEGER NOT NULL; only the four
        // ward columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsCalculationwaterbodiescountlistItem = new HashMap<String, TableInfo.Column>(27);
        _columnsCalculationwaterbodiescountlistItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The capitalised ShehariCreatorId must match the CREATE spelling exactly. A lower-case
        // key here would read as a missing column plus an unexpected one and fail validation.
        _columnsCalculationwaterbodiescountlistItem.put("ShehariCreatorId", new TableInfo.Column("ShehariCreatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("totalInProcess", new TableInfo.Column("totalInProcess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("totalSubmitted", new TableInfo.Column("totalSubmitted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("reservoir", new TableInfo.Column("reservoir", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("reservoirInProcess", new TableInfo.Column("reservoirInProcess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("lake", new TableInfo.Column("lake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("lakeInProcess", new TableInfo.Column("lakeInProcess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("lakeSubmitted", new TableInfo.Column("lakeSubmitted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("pondInProcess", new TableInfo.Column("pondInProcess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("hodgeSubmitted", new TableInfo.Column("hodgeSubmitted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("waterConservationScheme", new TableInfo.Column("waterConservationScheme", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("pondSubmitted", new TableInfo.Column("pondSubmitted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("reservoirSubmitted", new TableInfo.Column("reservoirSubmitted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("otherInProcess", new TableInfo.Column("otherInProcess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("otherSubmitted", new TableInfo.Column("otherSubmitted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("hodge", new TableInfo.Column("hodge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("hodgeInProcess", new TableInfo.Column("hodgeInProcess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("wardNumber", new TableInfo.Column("wardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("wardNameHindi", new TableInfo.Column("wardNameHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("wardNameEnglish", new TableInfo.Column("wardNameEnglish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("wardCodeLGD", new TableInfo.Column("wardCodeLGD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("pond", new TableInfo.Column("pond", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("waterConservationSchemeSubmitted", new TableInfo.Column("waterConservationSchemeSubmitted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("waterConservationSchemeInProcess", new TableInfo.Column("waterConservationSchemeInProcess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationwaterbodiescountlistItem.put("other", new TableInfo.Column("other", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalculationwaterbodiescountlistItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalculationwaterbodiescountlistItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalculationwaterbodiescountlistItem = new TableInfo("CalculationwaterbodiescountlistItem", _columnsCalculationwaterbodiescountlistItem, _foreignKeysCalculationwaterbodiescountlistItem, _indicesCalculationwaterbodiescountlistItem);
        final TableInfo _existingCalculationwaterbodiescountlistItem = TableInfo.read(_db, "CalculationwaterbodiescountlistItem");
        if (! _infoCalculationwaterbodiescountlistItem.equals(_existingCalculationwaterbodiescountlistItem)) {
          return new RoomOpenHelper.ValidationResult(false, "CalculationwaterbodiescountlistItem(brivotia.revenue.app.micensus.dto.CalculationwaterbodiescountlistItem).\n"
                  + " Expected:\n" + _infoCalculationwaterbodiescountlistItem + "\n"
                  + " Found:\n" + _existingCalculationwaterbodiescountlistItem);
        }
        // 44 entries for VillageMappingList. isFinalised is nullable TEXT while
        // isForFinalisationOnly is INTEGER NOT NULL, so the two are read and compared differently
        // even though their names are alike.
        final HashMap<String, TableInfo.Column> _columnsVillageMappingList = new HashMap<String, TableInfo.Column>(44);
        _columnsVillageMappingList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("villageCensusCode", new TableInfo.Column("villageCensusCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("rICircleCode", new TableInfo.Column("rICircleCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("villNameE", new TableInfo.Column("villNameE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("distNameE", new TableInfo.Column("distNameE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("villNameH", new TableInfo.Column("villNameH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("blockLGName", new TableInfo.Column("blockLGName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("distNameH", new TableInfo.Column("distNameH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("divisionCode", new TableInfo.Column("divisionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("rICircleNameH", new TableInfo.Column("rICircleNameH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("rICircleNameE", new TableInfo.Column("rICircleNameE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("applicationCode", new TableInfo.Column("applicationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("villCode", new TableInfo.Column("villCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("totalArea", new TableInfo.Column("totalArea", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("gPLGCode", new TableInfo.Column("gPLGCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("uLBLGCode", new TableInfo.Column("uLBLGCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("tehsilLGCode", new TableInfo.Column("tehsilLGCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("villageLGCode", new TableInfo.Column("villageLGCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("distTehRIHalkaCode", new TableInfo.Column("distTehRIHalkaCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("oldBhuCode", new TableInfo.Column("oldBhuCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("divisionNameH", new TableInfo.Column("divisionNameH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("tehNameH", new TableInfo.Column("tehNameH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("distTehCode", new TableInfo.Column("distTehCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("tehNameE", new TableInfo.Column("tehNameE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("divisionNameE", new TableInfo.Column("divisionNameE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("distTehRICode", new TableInfo.Column("distTehRICode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("totalKhata", new TableInfo.Column("totalKhata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("gPLGName", new TableInfo.Column("gPLGName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("distCode", new TableInfo.Column("distCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("halkaNumber", new TableInfo.Column("halkaNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("blockLGCode", new TableInfo.Column("blockLGCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("wardLGCode", new TableInfo.Column("wardLGCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("applicationStatus", new TableInfo.Column("applicationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("bhuCode", new TableInfo.Column("bhuCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("totalKhasra", new TableInfo.Column("totalKhasra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("halkaNameE", new TableInfo.Column("halkaNameE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("tehCode", new TableInfo.Column("tehCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("districtLGCode", new TableInfo.Column("districtLGCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("halkaNameH", new TableInfo.Column("halkaNameH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("wardNameHindi", new TableInfo.Column("wardNameHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageMappingList.put("isFinalised", new TableInfo.Column("isFinalised", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only non-key column in this table registered with notNull true, so every insert must
        // bind a value for it.
        _columnsVillageMappingList.put("isForFinalisationOnly", new TableInfo.Column("isForFinalisationOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVillageMappingList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVillageMappingList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVillageMappingList = new TableInfo("VillageMappingList", _columnsVillageMappingList, _foreignKeysVillageMappingList, _indicesVillageMappingList);
        final TableInfo _existingVillageMappingList = TableInfo.read(_db, "VillageMappingList");
        if (! _infoVillageMappingList.equals(_existingVillageMappingList)) {
          // Unlike the other tables, the class named here differs from the table name: the table
          // is VillageMappingList, while the entity given is dto.VillagemappinglistItem. When
          // tracing a failure on this table, search for that class.
          return new RoomOpenHelper.ValidationResult(false, "VillageMappingList(brivotia.revenue.app.micensus.dto.VillagemappinglistItem).\n"
                  + " Expected:\n" + _infoVillageMappingList + "\n"
                  + " Found:\n" + _existingVillageMappingList);
        }
        // Reached only when all eight tables matched. The message is null because Room uses it
        // only on failure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: with no FTS tables, no sync triggers removed in onPreMigrate need recreating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "35ca72341c194840ba459289d91cd0ab", "82dbb19b43d8531b482e27c0f3fa1cc8");
    // The helper configuration carries the application context, the file name from the Room
    // builder and the callback above. With a null name, the database lives in memory and is lost
    // when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, by default the framework-backed one. The same
    // callback therefore governs creation, migration and validation whichever SQLite
    // implementation is plugged in.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names the tables whose writes Room tracks so it can re-run observed queries. Writes to a table
  // missing from this list would never notify observers of queries on it, so every entity table
  // must appear.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no FTS shadow tables and no views, so both maps are empty, and the table
    // names passed next are the whole watched set.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The eight names match the CREATE statements exactly. room_master_table is not listed, so
    // writes to it never notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GroundWaterRequest","SurfaceWaterRequest","WaterBodyRequest","VillageAnusuchiRequest","MinorirrigationcountwaterbodieslistItem","ShehriAnusuchiRequest","CalculationwaterbodiescountlistItem","VillageMappingList");
  }

  // Empties every entity table in one transaction, then compacts the file. The schema, the
  // identity hash and the AUTOINCREMENT counters in sqlite_sequence remain. Ids inserted
  // afterwards therefore continue above the highest ever used: if rows up to id 57 existed, the
  // next insert gets 58, not 1.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread unless the builder allowed main-thread queries. Deleting
    // every row and vacuuming can take long enough to block the UI.
    super.assertNotMainThread();
    // Requesting the writable database opens the file if it is not open yet, which also runs
    // creation or migration first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than _db so Room's transaction handling
      // applies. When the outermost transaction ends, Room refreshes the invalidation tracker, and
      // observers of these tables see the emptied state.
      super.beginTransaction();
      // Delete order does not matter because no foreign keys link the tables. A DELETE with no
      // WHERE clause removes every row but leaves the AUTOINCREMENT high-water marks in place.
      _db.execSQL("DELETE FROM `GroundWaterRequest`");
      _db.execSQL("DELETE FROM `SurfaceWaterRequest`");
      _db.execSQL("DELETE FROM `WaterBodyRequest`");
      _db.execSQL("DELETE FROM `VillageAnusuchiRequest`");
      _db.execSQL("DELETE FROM `MinorirrigationcountwaterbodieslistItem`");
      _db.execSQL("DELETE FROM `ShehriAnusuchiRequest`");
      _db.execSQL("DELETE FROM `CalculationwaterbodiescountlistItem`");
      _db.execSQL("DELETE FROM `VillageMappingList`");
      // Marks the eight deletes for commit. If any DELETE throws, this line is skipped, and
      // endTransaction rolls all of them back, leaving every table as it was.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike. If clearAllTables was called inside an outer
      // transaction, this closes only the nested level, and the outer transaction stays open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM while a transaction is open, so it is skipped when an outer
      // transaction is still active. In that case the file keeps its size until a later vacuum.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns one DataItemDao_Impl shared for the lifetime of this database object, created on the
  // first call from whichever thread gets there first.
  @Override
  public DataItemDao dataItemDao() {
    // Fast path without locking once the DAO exists. It is correct only because the field is
    // volatile.
    if (_dataItemDao != null) {
      return _dataItemDao;
    } else {
      // Locks on the database instance itself. The second null check inside means that when two
      // threads both saw null, only the first to enter creates the DAO, and the second returns
      // that same instance.
      synchronized(this) {
        if(_dataItemDao == null) {
          // The DAO receives this database as its only constructor argument and is stored before
          // the lock is released, so later callers take the fast path.
          _dataItemDao = new DataItemDao_Impl(this);
        }
        return _dataItemDao;
      }
    }
  }
}
