/*
 * Declares every read and write the repository performs on the local store. The methods are
 * grouped by ground-water schedules, surface-water schemes, water bodies, the village list, gram
 * and shehari anusuchi records, and irrigation-area sums. Read methods return LiveData, and most
 * take the village code the repository read from MiCensusVillageListAdapter at construction. For
 * the anusuchi parent inserts, AppRepository stamps the returned long onto the child rows as their
 * link key.
 */
package brivotia.revenue.app.micensus;

import androidx.lifecycle.LiveData;

import java.util.List;

import brivotia.revenue.app.micensus.dto.CalculationwaterbodiescountlistItem;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.MinorirrigationcountwaterbodieslistItem;
import brivotia.revenue.app.micensus.dto.ShehriAnusuchiRequest;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.VillageAnusuchiRequest;
import brivotia.revenue.app.micensus.dto.VillageWithMinorIrrigationCountOfWaterBodyItem;
import brivotia.revenue.app.micensus.dto.VillagemappinglistItem;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;

public interface DataItemDao {

    /*FOR GROUND WATERS*/
    long insertAll(GroundWaterRequest groundWaterRequest);

    /**
     * Unlike the surface-water and water-body list inserts, the repository calls this batch insert
     * synchronously on the caller's thread.
     */
    void insertAllGroundWater(List<GroundWaterRequest> groundWaterRequests);

    void updateGroundWater(int groundWaterScheduleId, String villageCodeLGD, int insertedID, boolean isUploaded, int InvIsFinalised);

    void updateGroundWaterSup(int groundWaterScheduleId, String villageCodeLGD, int insertedID, boolean isUploaded, int SupIsFinalised_Revision);

    void updateStatusGroundWater(int groundWaterScheduleId, String villageCodeLGD, int appStatus);

    LiveData<List<GroundWaterRequest>> getGroundWaterRequest(String selectVillage);

    /**
     * AppRepository.deleteData calls this together with the surface-water and water-body deletes
     * for the same village code.
     */
    void deleteGroundWater(String villageCodeLGD);

    void deleteGroundWaterById(int id);

    LiveData<Integer> getLastItemId(String selectVillageC);

    LiveData<Integer> getRowInTable(String selectVillageC);

    LiveData<Integer> getRowInTableSurfaceWater(String selectVillageC);

    /**
     * The repository passes its guiID argument here as serialno and requests a new LiveData on
     * each call.
     */
    LiveData<Integer> getNoOfSurfaceWaterByWaterBoady(String serialno);

    LiveData<Integer> getRowInTableWaterBody(String selectVillageC);

    // Surface water schemes
    long insertSurfaceWater(SurfaceWaterRequest surfaceWaterRequest);

    void deleteSurfaceWater(String villageCodeLGD);

    void deleteSurfaceBodyById(int id);

    /**
     * Invoked from the write executor, so any exception it throws is caught and printed in
     * AppRepository and never reaches the original caller.
     */
    void insertSurfaceWaterList(List<SurfaceWaterRequest> surfaceWaterRequests);

    void updateSurfaceWater(int surfaceWaterSchemeId, String villageCodeLGD, int insertedID, boolean isUploaded, int InvIsFinalised);

    void updateSurfaceWaterSup(int surfaceWaterSchemeId, String villageCodeLGD, int insertedID, boolean isUploaded, int SupIsFinalised_Revision);

    void updateStatusSurfaceWater(int surfaceWaterSchemeId, String villageCodeLGD, int appStatus);

    LiveData<Integer> getLastItemIdSurfaceWater(String selectVillageC);

    LiveData<Integer> getLastItemIdWaterBody(String selectVillageC);

    LiveData<List<SurfaceWaterRequest>> getSurfaceWaterList(String selectVillageC);

    LiveData<List<WaterBodyRequest>> getWaterBodyRequestList(String selectVillageC);

    LiveData<List<Integer>> getWaterBodyList(String selectVillageC);

    // Water bodies
    long insertWaterBody(WaterBodyRequest waterBodyRequest);

    /**
     * The repository also runs this on the write executor.
     */
    void insertWaterBodyList(List<WaterBodyRequest> waterBodyRequests);

    void updateWaterBodyRequest(int waterbodyScheduleId, String villageCodeLGD, int insertedID, boolean isUploaded, int InvIsFinalised);

    void updateWaterBodyRequestSup(int waterbodyScheduleId, String villageCodeLGD, int insertedID, boolean isUploaded, int SupIsFinalised_Revision);

    void updateStatusWaterBody(int waterbodyScheduleId, String villageCodeLGD, int appStatus);

    void deleteWaterBody(String villageCodeLGD);

    void deleteWaterBodyById(int id);

    /**
     * Takes a string identifier rather than the int row id used by deleteWaterBodyById.
     */
    void deleteWaterBodyByGuiNumber(String gniNumber);

    // For Village List
    void insertVillageData(List<VillagemappinglistItem> villageListItems);

    LiveData<List<VillagemappinglistItem>> getVillageData();

    void deleteVillageData();

    // For Village anusuchi
    void insertMinotIrrigationCount(List<MinorirrigationcountwaterbodieslistItem> minorirrigationcountwaterbodieslist);

    /**
     * Receives items whose shehariCreatorId was already set from insertShehariAnusuchi's result,
     * within the same transaction.
     */
    void insertShehariIrrigationCount(List<CalculationwaterbodiescountlistItem> calculationwaterbodiescountlist);

    LiveData<List<VillageWithMinorIrrigationCountOfWaterBodyItem>> getMinorIrrigationCountListList(String selectVillageC);

    /**
     * Its long result is cast to int and copied onto each child item before
     * insertMinotIrrigationCount receives the list, all within one transaction.
     */
    long insertGramAnusuchi(VillageAnusuchiRequest villageAnusuchiRequest);

    void updateGramAnusuchiData(int minorIrrigationCountId, String villageCodeLGD, int insertedID);

    // For Shehari anusuchi
    long insertShehariAnusuchi(ShehriAnusuchiRequest shehriAnusuchiRequest);

    // For actual and generated irrigation data
    LiveData<ActualIrrigationAreaSum> getSumActualIrrigationArea(String selectVillageC);

    /**
     * Like the actual-area sum, this yields one ActualIrrigationAreaSum of string fields. The
     * repository requests it with an explicit village code rather than at construction.
     */
    LiveData<ActualIrrigationAreaSum> getSumGeneratedIrrigationArea(String selectVillageC);

    LiveData<List<Integer>> getDraftRowCountOfWaterBody(String selectVillageC);

    LiveData<List<Integer>> getDraftRowCountOfSurfaceWaterBody(String selectVillageC);

    LiveData<List<Integer>> getDraftRowCountOfGroundWaterBody(String selectVillageC);

    LiveData<List<Integer>> getTotalCountOfNonFinalized(String selectVillageC);

}
