/*
 * Sits between the UI and the DAO for the census data of one village. Read queries are created
 * once in the constructor for the village code in MiCensusVillageListAdapter.selectVillageC and
 * handed out as cached LiveData, while writes go straight to the DAO. Single inserts, updates and
 * deletes run synchronously on the caller's thread, which the database allows even on the main
 * thread. The surface-water and water-body list inserts and both anusuchi inserts are instead
 * queued on DataBaseRoom.databaseWriteExecutor. Each anusuchi insert stores a parent row and then
 * its child rows inside one transaction.
 */
package brivotia.revenue.app.micensus;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.dto.CalculationwaterbodiescountlistItem;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.MinorirrigationcountwaterbodieslistItem;
import brivotia.revenue.app.micensus.dto.ShehriAnusuchiRequest;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.VillageAnusuchiRequest;
import brivotia.revenue.app.micensus.dto.VillageWithMinorIrrigationCountOfWaterBodyItem;
import brivotia.revenue.app.micensus.dto.VillagemappinglistItem;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;

public class AppRepository {
    private DataItemDao mDataItemDao;
    private DataBaseRoom db;
    /**
     * Like every cached LiveData field below, this is fixed to the village code read during
     * construction.
     */
    private LiveData<List<GroundWaterRequest>> mDataItem;
    private LiveData<List<VillagemappinglistItem>> listLiveDataVillage;
    private LiveData<List<SurfaceWaterRequest>> mDataItemSurfaceWater;
    private LiveData<List<VillageWithMinorIrrigationCountOfWaterBodyItem>> listLiveDataGramAnushuchi;
    private LiveData<List<WaterBodyRequest>> mDataItemWaterBodyRequestList;
    private LiveData<List<Integer>> getWaterBodyListSerialNo;
    private LiveData<Integer> getId;
    private LiveData<Integer> getIdSW;
    private LiveData<Integer> getIdLastItemIdWaterBody;
    private LiveData<Integer> getRowInTable;
    private LiveData<Integer> getRowInTableSurfaceWater;
    private LiveData<Integer> getRowInTableWaterBody;
    private LiveData<List<Integer>> draftRowCountOfWaterBody;
    private LiveData<List<Integer>> draftRowCountOfSurfaceWaterBody;
    private LiveData<List<Integer>> draftRowCountOfGroundWaterBody;
    private LiveData<Integer>getNoOfSurfaceWaterByWaterBoady;
    private LiveData<List<Integer>>getTotalCountOfNonFinalized;

    /**
     * Replaced on every getInstance call rather than reused.
     */
    private static AppRepository appRepository;

    /**
     * Builds a fresh repository on each call, so the returned queries target whatever village code
     * is selected at that moment; an older instance keeps its earlier village.
     */
    public static AppRepository getInstance(Context application) {
        appRepository = new AppRepository(application);
        return appRepository;
    }

    public AppRepository(Context application) {
        // The database is a process-wide singleton, so every repository instance works on the same
        // store.
        db = DataBaseRoom.getDatabase(application);
        mDataItemDao = db.dataItemDao();
        // selectVillageC is read once per query here, so changing it afterwards does not re-target
        // these LiveData objects; only a new repository does. If it is null at this point, each
        // query receives null.
        mDataItem = mDataItemDao.getGroundWaterRequest(MiCensusVillageListAdapter.selectVillageC);
        listLiveDataVillage = mDataItemDao.getVillageData();
        mDataItemSurfaceWater = mDataItemDao.getSurfaceWaterList(MiCensusVillageListAdapter.selectVillageC);
        listLiveDataGramAnushuchi = mDataItemDao.getMinorIrrigationCountListList(MiCensusVillageListAdapter.selectVillageC);
        mDataItemWaterBodyRequestList = mDataItemDao.getWaterBodyRequestList(MiCensusVillageListAdapter.selectVillageC);
        getWaterBodyListSerialNo = mDataItemDao.getWaterBodyList(MiCensusVillageListAdapter.selectVillageC);
        getId = mDataItemDao.getLastItemId(MiCensusVillageListAdapter.selectVillageC);
        getIdSW = mDataItemDao.getLastItemIdSurfaceWater(MiCensusVillageListAdapter.selectVillageC);
        getIdLastItemIdWaterBody= mDataItemDao.getLastItemIdWaterBody(MiCensusVillageListAdapter.selectVillageC);
        getRowInTable= mDataItemDao.getRowInTable(MiCensusVillageListAdapter.selectVillageC);
        getRowInTableSurfaceWater= mDataItemDao.getRowInTableSurfaceWater(MiCensusVillageListAdapter.selectVillageC);
        getRowInTableWaterBody = mDataItemDao.getRowInTableWaterBody(MiCensusVillageListAdapter.selectVillageC);
        draftRowCountOfWaterBody=mDataItemDao.getDraftRowCountOfWaterBody(MiCensusVillageListAdapter.selectVillageC);
        draftRowCountOfSurfaceWaterBody= mDataItemDao.getDraftRowCountOfSurfaceWaterBody(MiCensusVillageListAdapter.selectVillageC);
        draftRowCountOfGroundWaterBody= mDataItemDao.getDraftRowCountOfGroundWaterBody(MiCensusVillageListAdapter.selectVillageC);
        getTotalCountOfNonFinalized = mDataItemDao.getTotalCountOfNonFinalized(MiCensusVillageListAdapter.selectVillageC);
    }

    public void deleteGroundWaterById(int id) {
        mDataItemDao.deleteGroundWaterById(id);
    }
    public void deleteWaterBodyById(int id) {
       mDataItemDao.deleteWaterBodyById(id);
    }

    public void deleteSurfaceBodyById(int id) {
        mDataItemDao.deleteSurfaceBodyById(id);
    }

    /**
     * Unlike the cached getters, each call asks the DAO for a new LiveData for the given
     * identifier.
     */
    public LiveData<Integer>   getNoOfSurfaceWaterByWaterBoady (String  guiID){
        return mDataItemDao.getNoOfSurfaceWaterByWaterBoady(guiID);
    }


    public void deleteWaterBodyByGuiNumber(String gniNumber) {
        mDataItemDao.deleteWaterBodyByGuiNumber(gniNumber);
    }

    /**
     * Takes the village code as an argument, so it can summarise a village other than the one
     * fixed at construction.
     */
    public LiveData<ActualIrrigationAreaSum> getSumActualIrrigationArea(String selectVillageC) {
        return mDataItemDao.getSumActualIrrigationArea(selectVillageC);
    }

    public LiveData<ActualIrrigationAreaSum> getSumGeneratedIrrigationArea(String selectVillageC) {
        return mDataItemDao.getSumGeneratedIrrigationArea(selectVillageC);
    }

    /**
     * Returns the same LiveData object on every call, so all observers see the ground-water rows
     * of the constructor's village.
     */
    public LiveData<List<GroundWaterRequest>> getData() {
        return mDataItem;
    }
    public LiveData<List<VillagemappinglistItem>> getVillageData() {
        return listLiveDataVillage;
    }

    public LiveData<List<Integer>> getTotalCountOfNonFinalized() {
        return getTotalCountOfNonFinalized;
    }

    public LiveData<List<SurfaceWaterRequest>> getDataSW() {
        return mDataItemSurfaceWater;
    }

    public LiveData<List<VillageWithMinorIrrigationCountOfWaterBodyItem>> getDataGramAnushuchiData() {
        return listLiveDataGramAnushuchi;
    }

    public LiveData<List<WaterBodyRequest>> getDataWaterBody() {
        return mDataItemWaterBodyRequestList;
    }

    public LiveData<List<Integer>> getWaterBodyListSerialNo() {
        return getWaterBodyListSerialNo;
    }
    /**
     * Returns the cached query for the constructor's village; its value arrives through an
     * observer, and getValue stays null until the first value is set.
     */
    public LiveData<Integer> getLastId() {

        return getId;
    }
    public LiveData<Integer> getLastIdSW() {

        return getIdSW;
    }
    public LiveData<Integer> getIdLastItemIdWaterBody() {

        return getIdLastItemIdWaterBody;
    }
    public LiveData<Integer> getRowInTable() {

        return getRowInTable;
    }

    public LiveData<Integer> getRowInTableSurfaceWater() {
        return getRowInTableSurfaceWater;
    }
    public LiveData<Integer> getRowInTableWaterBody() {
        return getRowInTableWaterBody;
    }

    public LiveData<List<Integer>> getDraftRowCountOfWaterBody() {
        return draftRowCountOfWaterBody;
    }

    public LiveData<List<Integer>> getDraftRowCountOfSurfaceWaterBody() {
        return draftRowCountOfSurfaceWaterBody;
    }

    public LiveData<List<Integer>> getDraftRowCountOfGroundWaterBody() {
        return draftRowCountOfGroundWaterBody;
    }

    /**
     * Runs on the caller's thread and returns the DAO's long result unchanged.
     */
    public long insertGroundWaterData(GroundWaterRequest groundWaterRequest) {
        return mDataItemDao.insertAll(groundWaterRequest);

    }

    /**
     * Forwards its arguments to the DAO in the same order with no checks, so a mismatched schedule
     * id and village code reach the DAO exactly as given.
     */
    public void updateGroundWater(int groundWaterScheduleId, String villageCodeLGD, int insertedID, boolean isUploaded, int InvIsFinalised) {
        mDataItemDao.updateGroundWater(groundWaterScheduleId, villageCodeLGD, insertedID, isUploaded, InvIsFinalised);
    }

    public void updateGroundWaterSup(int groundWaterScheduleId, String villageCodeLGD, int insertedID, boolean isUploaded, int SupIsFinalised_Revision) {
        mDataItemDao.updateGroundWaterSup(groundWaterScheduleId, villageCodeLGD, insertedID, isUploaded, SupIsFinalised_Revision);
    }
    public void updateStatusGroundWater(int groundWaterScheduleId, String villageCodeLGD, int appStatus) {
        mDataItemDao.updateStatusGroundWater(groundWaterScheduleId, villageCodeLGD, appStatus);
    }

    public void updateSurfaceWater(int surfaceWaterSchemeId, String villageCodeLGD, int insertedID, boolean isUploaded, int InvIsFinalised) {
        mDataItemDao.updateSurfaceWater(surfaceWaterSchemeId, villageCodeLGD, insertedID, isUploaded, InvIsFinalised);
    }
    public void updateSurfaceWaterSup(int surfaceWaterSchemeId, String villageCodeLGD, int insertedID, boolean isUploaded,int SupIsFinalised_Revision) {
        mDataItemDao.updateSurfaceWaterSup(surfaceWaterSchemeId, villageCodeLGD, insertedID, isUploaded,SupIsFinalised_Revision);
    }

    public void updateWaterBodyRequest( int waterbodyScheduleId, String villageCodeLGD, int insertedID, boolean isUploaded, int InvIsFinalised) {
        mDataItemDao.updateWaterBodyRequest(waterbodyScheduleId, villageCodeLGD,insertedID, isUploaded, InvIsFinalised);
    }

    public void updateWaterBodyRequestSup( int waterbodyScheduleId, String villageCodeLGD, int insertedID, boolean isUploaded,int SupIsFinalised_Revision) {
        mDataItemDao.updateWaterBodyRequestSup(waterbodyScheduleId, villageCodeLGD,insertedID, isUploaded,SupIsFinalised_Revision);
    }

    public void updateStatusSurfaceWater(int surfaceWaterSchemeId, String villageCodeLGD, int appStatus) {
        mDataItemDao.updateStatusSurfaceWater(surfaceWaterSchemeId, villageCodeLGD, appStatus);
    }

    public void updateStatusWaterBody(int waterbodyScheduleId, String villageCodeLGD, int appStatus) {
        mDataItemDao.updateStatusWaterBody(waterbodyScheduleId, villageCodeLGD, appStatus);
    }


    /**
     * Issues three separate deletes for one village code with no surrounding transaction, so if a
     * later one throws, the earlier deletions stay in place.
     */
    public void deleteData(String villageCodeLGD) {
        mDataItemDao.deleteGroundWater(villageCodeLGD);
        mDataItemDao.deleteSurfaceWater(villageCodeLGD);
        mDataItemDao.deleteWaterBody(villageCodeLGD);
    }
    public void deleteDataVillageList() {
        mDataItemDao.deleteVillageData();
    }

    /**
     * Unlike the surface-water and water-body list inserts, this runs synchronously and lets
     * exceptions reach the caller.
     */
    public void insertGroundWaterDataList(List<GroundWaterRequest> groundWaterRequests) {
        mDataItemDao.insertAllGroundWater(groundWaterRequests);
    }
    public void insertVillageList(List<VillagemappinglistItem> villagemappinglistItems) {
        mDataItemDao.insertVillageData(villagemappinglistItems);
    }

    public long insertSurfaceWaterData(SurfaceWaterRequest surfaceWaterRequest) {
       return mDataItemDao.insertSurfaceWater(surfaceWaterRequest);
    }
    public void insertSurfaceWaterList(List<SurfaceWaterRequest> surfaceWaterRequests) {
        // Queued on the shared write executor, so the method returns before the rows exist. Any
        // failure is only printed, and the caller gets no signal of success or failure.
        DataBaseRoom.databaseWriteExecutor.execute(() -> {
            try {
                mDataItemDao.insertSurfaceWaterList(surfaceWaterRequests);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }
    public long insertWaterBodyData(WaterBodyRequest waterBodyRequest) {
        return mDataItemDao.insertWaterBody(waterBodyRequest);

    }
    public void insertWaterBodyList(List<WaterBodyRequest> waterBodyRequests) {
        // Same queued pattern as insertSurfaceWaterList; two queued batches may finish in either
        // order because the pool has four threads.
        DataBaseRoom.databaseWriteExecutor.execute(() -> {
            try {
                mDataItemDao.insertWaterBodyList(waterBodyRequests);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }
    public void insertGramAnusuchiData(VillageAnusuchiRequest villageAnusuchiRequest) {
        DataBaseRoom.databaseWriteExecutor.execute(() -> {
            try {
                // Runs the parent insert and the child inserts as one unit, so child rows from
                // this call are never committed without their parent row.
                db.runInTransaction(() -> {
                // The long returned for the parent becomes the link key for the children; for
                // example, a result of 12 makes every child item carry villageCreatorId 12.
                long parantId =
                        mDataItemDao.insertGramAnusuchi(villageAnusuchiRequest);
                // A null child list throws here, which rolls back the parent insert; the exception
                // is then caught and printed below. The cast to int keeps only the low 32 bits of
                // the long.
                for (MinorirrigationcountwaterbodieslistItem item : villageAnusuchiRequest.getMinorirrigationcountwaterbodieslist()) {
                    item.setVillageCreatorId((int) parantId);
                }
                // If the child insert throws, the transaction also rolls back the parent row; the
                // error is only printed.
                mDataItemDao.insertMinotIrrigationCount(villageAnusuchiRequest.getMinorirrigationcountwaterbodieslist());
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }

    public void insertShehariAnusuchiData(ShehriAnusuchiRequest shehriAnusuchiRequest) {
        DataBaseRoom.databaseWriteExecutor.execute(() -> {
            try {
                db.runInTransaction(() -> {
                // Mirrors insertGramAnusuchiData: the parent's long result, cast to int, becomes
                // shehariCreatorId on every child before the children are inserted, and a throw
                // anywhere rolls back both.
                long parantId = mDataItemDao.insertShehariAnusuchi(shehriAnusuchiRequest);
                for (CalculationwaterbodiescountlistItem item : shehriAnusuchiRequest.getCalculationwaterbodiescountlist()) {
                    item.setShehariCreatorId((int) parantId);
                }
                // The ids must be set before this call; inserting first would store the children
                // with whatever creator id they already held.
                mDataItemDao.insertShehariIrrigationCount(shehriAnusuchiRequest.getCalculationwaterbodiescountlist());
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }

    /**
     * Synchronous; forwards the three values unchanged to the DAO.
     */
    public void updateGramAnusuchiData(int minorIrrigationCountId, String villageCodeLGD, int insertedID) {
        mDataItemDao.updateGramAnusuchiData(minorIrrigationCountId, villageCodeLGD, insertedID);
    }
}
