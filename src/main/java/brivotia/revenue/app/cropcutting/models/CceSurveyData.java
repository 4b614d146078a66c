/*
 * Holds one crop-cutting survey record as plain fields: state, district, block and village names
 * and codes, crop and farmer details, field measurements, weights and dates, photo and signature
 * file paths with their timestamps, GPS values, and a list of MultiplePickingData entries for
 * separate pickings. Almost every value is kept as a String. The four flags for irrigation,
 * manure, chemical fertilizer and future picking are booleans, which the long constructor derives
 * from text. Apart from those conversions nothing is computed or checked: the constructor and
 * setters store values as given, and the getters hand them back.
 */
package brivotia.revenue.app.cropcutting.models;

import java.io.Serializable;
import java.util.ArrayList;

public class CceSurveyData implements Serializable {

    /**
     * Starts as an empty list, so a record built with the no-arg constructor returns an empty list
     * rather than null from getMultiplePickingDataArrayList. The full constructor and
     * setMultiplePickingDataArrayList store the caller's list reference itself, so changes made
     * through either reference are seen by both, and passing null leaves this field null.
     */
    ArrayList<MultiplePickingData> multiplePickingDataArrayList = new ArrayList<>();

    /**
     * Name and code pairs for state, district and block; the full constructor fills all six from
     * its state, stateCode, district, districtCode, block and blockCode parameters.
     */
    String State_Name;
    String StateCode;
    String District_Name;
    String DistrictCode;
    String Block_Name;
    String BlockCode;
    String weatherCondition;
    String damageExtent;
    String landType;
    String irrigationSources;
    /**
     * Primitive flag, so it is false on a default-constructed record; the full constructor sets it
     * by parsing its IsFieldIrrigated text.
     */
    boolean isFieldIrrigated;
    String cCEProduction;
    String productionRemarks;

    /**
     * Set from the constructor's id parameter and used as this record's identifier; nothing here
     * ties it to the cceSurveyId held in each MultiplePickingData entry.
     */
    String surveyId;
    /**
     * Photo paths are declared in the order 1, 2, 4, 3, but every assignment is by name, so each
     * pathPhotoN pairs with timeStampPhotoN regardless of declaration order.
     */
    String pathPhoto1;
    String pathPhoto2;
    String pathPhoto4;
    String pathPhoto3;
    String  pathSignature;
    /**
     * Has no constructor parameter, so it stays null until setPathSignatureOfSupervisor is called.
     */
    String pathSignatureOfSupervisor;
    String gPSAccuracy;
    String timeStampPhoto1;
    String timeStampPhoto2;
    String timeStampPhoto3;
    String timeStampPhoto4;
    /**
     * Latitude, longitude, photoLat and photoLong are not constructor parameters either; they are
     * filled only through their setters.
     */
    String latitude;
    String longitude;
    String photoLat;
    String photoLong;
    /**
     * Filled from the constructor's surveyNo parameter.
     */
    String surveyKhasraNumber;
    String timeSurvey;
    String sendingStatus;
    String numberOfTrees;
    String driageRatio;
    /**
     * Not assigned by the full constructor; its totalAreaOfCCE argument goes to
     * totalAreaCropUnderCce instead, so this field stays null unless setTotalAreaOfCCE is called.
     */
    String totalAreaOfCCE;
    /**
     * Filled from the constructor's pickingCount text. Nothing in this class compares it with the
     * size of multiplePickingDataArrayList, so the two can disagree.
     */
    String numberOfPicking;
    String driedAndHarversedAt;
    String sizeOfCCE;
    String dateOfCutting;
    String anyStress;
    String otherInfo;
    String shapeOfCCE;
    String normalAverageCCE;
    String dryWeightCCE;
    String dryWeightDate;
    String moistureInCCE;
    String greenWeightCCE;
    /**
     * Filled from the constructor's pairOfRandomNo parameter and kept as a single string.
     */
    String pairOfRandomNumber;
    String fieldBreadth;
    String fieldLength;
    String dateOfSowingTransplanting;
    String totalAreaCropUnderCce;
    String harvestingDate;


    String villageCode;
    String villageName;
    String seasonName;
    String cropCode;
    String cropName;
    /**
     * The constructor maps nameOfTheCrop to cropName, village to villageName and operationalSize
     * to operationSizeOfHoldingFarmer; the other fields in this group take parameters of the same
     * name.
     */
    String farmerName;
    String supervisorName;
    String supervisorMobile;
    String supervisorDesignation;
    String operationSizeOfHoldingFarmer;
    String cultivationSystem;
    String cropPickingType;
    String cropVarietyType;
    String varietyName;
    String seedSources;
    String seedInHectare;
    String manureQty;
    String timeOfSowing;
    String checFertilizerQty;

    /**
     * These two flags are private while the other fields are package-private, so code in the same
     * package can read most fields directly but must go through isManureUsed and
     * isChecmicalFertilizerUsed for these.
     */
    private boolean manureUsed;
    private boolean checmicalFertilizerUsed;
    boolean isFuturePicking;



    /**
     * Leaves every String null, all four flags false and the picking list empty; callers fill the
     * record through the setters.
     */
    public CceSurveyData() {
    }


    /**
     * Every value arrives as a positional String, so swapping two arguments of the same type still
     * compiles and silently lands data in the wrong field; callers must follow this exact
     * parameter order. The four yes/no values (IsFieldIrrigated, isManureUsed,
     * isChecmicalFertilizerUsed, isFuturePicking) are also passed as text and parsed below.
     */
    public CceSurveyData(String id, String pathPhoto1, String pathPhoto2, String pathPhoto3, String pathPhoto4,
                         String pathSignature, String gpsAccuracy, String timeStampPhoto1, String timeStampPhoto2,
                         String timeStampPhoto3, String timeStampPhoto4, String userID, String surveyNo,
                         String state, String stateCode, String district, String districtCode, String block, String blockCode,
                         String village, String villageCode, String farmerName, String supervisorName,
                         String supervisorMobile, String supervisorDesignation, String cropPickingType, String cropCode, String nameOfTheCrop,
                         String operationalSize, String cultivationSystem,
                         String cropVarietyType, String varietyName, String seedSources, String seedInHectare, String isManureUsed, String manureQty,
                         String isChecmicalFertilizerUsed, String checFertilizerQty, String timeOfSowing,
                         String dateOfSowingTransplanting, String harvestingDate, String totalAreaOfCCE,
                         String fieldLength, String fieldBreadth, String pairOfRandomNo, String greenWeightCCE, String moistureInCCE,
                         String dryWeightDate, String dryWeightCCE, String normalAverageCCE, String seasonName,
                         String shapeOfCCE, String otherInfo, String anyStress, String dateOfCutting, String sizeOfCCE, String driedAndHarversedAt,
                         String pickingCount, String isFuturePicking, String driageRatio, String useDriageRatio,
                         String trees, String sendingStatus, String timeSurvey,
                         String CCEProduction, String ProductionRemarks,
                         String IsFieldIrrigated, String IrrigationSources, String LandType, String WeatherCondition, String DamageExtent,
                         ArrayList<MultiplePickingData>multiplePickingDataArrayList) {

        this.weatherCondition=WeatherCondition;
        this.damageExtent=DamageExtent;
        this.landType=LandType;
        this.irrigationSources=IrrigationSources;
        // equalsIgnoreCase means "true", "True" or "TRUE" give true, while "yes", "1" or an empty
        // string give false. A null IsFieldIrrigated throws NullPointerException and the object is
        // never built.
        this.isFieldIrrigated=IsFieldIrrigated.equalsIgnoreCase("true");
        this.cCEProduction=CCEProduction;
        this.productionRemarks=ProductionRemarks;
        this.surveyId = id;
        this.pathPhoto1 = pathPhoto1;
        this.pathPhoto2 = pathPhoto2;
        this.pathPhoto4 = pathPhoto4;
        this.pathPhoto3 = pathPhoto3;
        this.pathSignature = pathSignature;
        this.gPSAccuracy = gpsAccuracy;
        this.timeStampPhoto1 = timeStampPhoto1;
        this.timeStampPhoto2 = timeStampPhoto2;
        this.timeStampPhoto3 = timeStampPhoto3;
        this.timeStampPhoto4 = timeStampPhoto4;
        this.surveyKhasraNumber = surveyNo;
        this.State_Name = state;
        // Stores the caller's list without copying, so the caller and this record share one list
        // from here on.
        this.multiplePickingDataArrayList = multiplePickingDataArrayList;
        this.timeSurvey = timeSurvey;
        this.sendingStatus = sendingStatus;
        this.numberOfTrees = trees;
        this.driageRatio = useDriageRatio;
        this.driageRatio=driageRatio;
        this.numberOfPicking=pickingCount;
        this.driedAndHarversedAt=driedAndHarversedAt;
        this.sizeOfCCE=sizeOfCCE;
        this.dateOfCutting=dateOfCutting;
        this.anyStress=anyStress;
        this.otherInfo=otherInfo;
        this.shapeOfCCE=shapeOfCCE;
        this.normalAverageCCE=normalAverageCCE;
        this.dryWeightCCE=dryWeightCCE;
        this.dryWeightDate=dryWeightDate;
        this.dryWeightDate=dryWeightDate;
        this.moistureInCCE=moistureInCCE;
        this.greenWeightCCE=greenWeightCCE;
        this.pairOfRandomNumber=pairOfRandomNo;
        this.fieldBreadth=fieldBreadth;
        this.fieldLength=fieldLength;
        this.dateOfSowingTransplanting=dateOfSowingTransplanting;
        // The totalAreaOfCCE argument is stored here, in totalAreaCropUnderCce, and
        // getTotalAreaCropUnderCce is the getter that returns it.
        this.totalAreaCropUnderCce=totalAreaOfCCE;
        this.harvestingDate=harvestingDate;


        this.StateCode=stateCode;
        this.District_Name=district;
        this.DistrictCode=districtCode;
        this.Block_Name=block;
        this.BlockCode=blockCode;
        this.villageCode = villageCode;
        this.villageName = village;
        this.surveyKhasraNumber = surveyNo;
        this.seasonName = seasonName;
        this.cropCode = cropCode;
        this.cropName = nameOfTheCrop;
        this.farmerName = farmerName;
        this.supervisorName = supervisorName;
        this.supervisorMobile = supervisorMobile;
        this.supervisorDesignation = supervisorDesignation;
        this.operationSizeOfHoldingFarmer = operationalSize;
        this.cultivationSystem = cultivationSystem;
        this.cropPickingType = cropPickingType;
        this.cropVarietyType = cropVarietyType;
        this.varietyName = varietyName;
        this.seedSources = seedSources;
        this.seedInHectare = seedInHectare;
        // The quantities are stored as given whatever the matching flag says, so manureQty can
        // hold a value while manureUsed is false.
        this.manureQty = manureQty;
        this.timeOfSowing = timeOfSowing;
        this.checFertilizerQty = checFertilizerQty;
        // Same parsing rule as the irrigation flag: only a case-insensitive "true" sets these
        // flags, and a null argument for any of them throws NullPointerException.
        this.manureUsed = isManureUsed.equalsIgnoreCase("true");
        this.checmicalFertilizerUsed = isChecmicalFertilizerUsed.equalsIgnoreCase("true");
        this.isFuturePicking=isFuturePicking.equalsIgnoreCase("true");

    }

    /**
     * Shares its name with the field it returns; the value is whatever the constructor parsed or
     * setFieldIrrigated last stored.
     */
    public boolean isFieldIrrigated() {
        return isFieldIrrigated;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getNumberOfTrees() {
        return numberOfTrees;
    }

    public String getTimeSurvey() {
        return timeSurvey;
    }

    public void setTimeSurvey(String timeSurvey) {
        this.timeSurvey = timeSurvey;
    }

    public String getSendingStatus() {
        return sendingStatus;
    }

    public void setSendingStatus(String sendingStatus) {
        this.sendingStatus = sendingStatus;
    }

    public void setNumberOfTrees(String numberOfTrees) {
        this.numberOfTrees = numberOfTrees;
    }
    public boolean isFuturePicking() {
        return isFuturePicking;
    }

    /**
     * The setter drops the "is" prefix, so setFuturePicking and isFuturePicking form the accessor
     * pair for the isFuturePicking field.
     */
    public void setFuturePicking(boolean futurePicking) {
        isFuturePicking = futurePicking;
    }

    public String getShapeOfCCE() {
        return shapeOfCCE;
    }

    public void setShapeOfCCE(String shapeOfCCE) {
        this.shapeOfCCE = shapeOfCCE;
    }

    public void setFieldIrrigated(boolean fieldIrrigated) {
        isFieldIrrigated = fieldIrrigated;
    }


    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this record; it returns null after null was stored.
     */
    public ArrayList<MultiplePickingData> getMultiplePickingDataArrayList() {
        return multiplePickingDataArrayList;
    }

    public String getPairOfRandomNumber() {
        return pairOfRandomNumber;
    }

    public void setPairOfRandomNumber(String pairOfRandomNumber) {
        this.pairOfRandomNumber = pairOfRandomNumber;
    }

    public String getPathSignature() {
        return pathSignature;
    }

    public void setPathSignature(String pathSignature) {
        this.pathSignature = pathSignature;
    }

    /**
     * Replaces the whole list reference; entries held in the previous list are not carried over.
     */
    public void setMultiplePickingDataArrayList(ArrayList<MultiplePickingData> multiplePickingDataArrayList) {
        this.multiplePickingDataArrayList = multiplePickingDataArrayList;
    }

    public String getGreenWeightCCE() {
        return greenWeightCCE;
    }

    public String getPathPhoto1() {
        return pathPhoto1;
    }

    public void setPathPhoto1(String pathPhoto1) {
        this.pathPhoto1 = pathPhoto1;
    }

    public String getPathPhoto2() {
        return pathPhoto2;
    }

    public void setPathPhoto2(String pathPhoto2) {
        this.pathPhoto2 = pathPhoto2;
    }

    public String getPathPhoto3() {
        return pathPhoto3;
    }

    public void setPathPhoto3(String pathPhoto3) {
        this.pathPhoto3 = pathPhoto3;
    }

    public String getPathPhoto4() {
        return pathPhoto4;
    }

    public void setPathPhoto4(String pathPhoto4) {
        this.pathPhoto4 = pathPhoto4;
    }

    public String getPathSignatureOfSupervisor() {
        return pathSignatureOfSupervisor;
    }

    public void setPathSignatureOfSupervisor(String pathSignatureOfSupervisor) {
        this.pathSignatureOfSupervisor = pathSignatureOfSupervisor;
    }

    public String getHarvestingDate() {
        return harvestingDate;
    }

    public void setHarvestingDate(String harvestingDate) {
        this.harvestingDate = harvestingDate;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    public String getSupervisorMobile() {
        return supervisorMobile;
    }

    public void setSupervisorMobile(String supervisorMobile) {
        this.supervisorMobile = supervisorMobile;
    }

    public String getSupervisorDesignation() {
        return supervisorDesignation;
    }

    public void setSupervisorDesignation(String supervisorDesignation) {
        this.supervisorDesignation = supervisorDesignation;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getTimeStampPhoto1() {
        return timeStampPhoto1;
    }

    public void setTimeStampPhoto1(String timeStampPhoto1) {
        this.timeStampPhoto1 = timeStampPhoto1;
    }

    public String getTimeStampPhoto2() {
        return timeStampPhoto2;
    }

    public void setTimeStampPhoto2(String timeStampPhoto2) {
        this.timeStampPhoto2 = timeStampPhoto2;
    }

    public String getTimeStampPhoto3() {
        return timeStampPhoto3;
    }

    public void setTimeStampPhoto3(String timeStampPhoto3) {
        this.timeStampPhoto3 = timeStampPhoto3;
    }

    public String getTimeStampPhoto4() {
        return timeStampPhoto4;
    }

    public void setTimeStampPhoto4(String timeStampPhoto4) {
        this.timeStampPhoto4 = timeStampPhoto4;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPhotoLat() {
        return photoLat;
    }

    public void setPhotoLat(String photoLat) {
        this.photoLat = photoLat;
    }

    public String getPhotoLong() {
        return photoLong;
    }

    public void setPhotoLong(String photoLong) {
        this.photoLong = photoLong;
    }

    /**
     * The accessor names keep the field's lowercase g, getgPSAccuracy and setgPSAccuracy; the
     * constructor fills the field from gpsAccuracy.
     */
    public String getgPSAccuracy() {
        return gPSAccuracy;
    }

    public void setgPSAccuracy(String gPSAccuracy) {
        this.gPSAccuracy = gPSAccuracy;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getDriedAndHarversedAt() {
        return driedAndHarversedAt;
    }

    public void setDriedAndHarversedAt(String driedAndHarversedAt) {
        this.driedAndHarversedAt = driedAndHarversedAt;
    }

    public String getDriageRatio() {
        return driageRatio;
    }

    public void setDriageRatio(String driageRatio) {
        this.driageRatio = driageRatio;
    }

    /**
     * Returns null on a constructor-built record unless setTotalAreaOfCCE has been called, because
     * the constructor fills totalAreaCropUnderCce instead.
     */
    public String getTotalAreaOfCCE() {
        return totalAreaOfCCE;
    }

    public void setTotalAreaOfCCE(String totalAreaOfCCE) {
        this.totalAreaOfCCE = totalAreaOfCCE;
    }

    public String getFieldLength() {
        return fieldLength;
    }

    public void setFieldLength(String fieldLength) {
        this.fieldLength = fieldLength;
    }

    public String getFieldBreadth() {
        return fieldBreadth;
    }

    public void setFieldBreadth(String fieldBreadth) {
        this.fieldBreadth = fieldBreadth;
    }


    public String getLandType() {
        return landType;
    }

    public void setLandType(String landType) {
        this.landType = landType;
    }

    public void setGreenWeightCCE(String greenWeightCCE) {
        this.greenWeightCCE = greenWeightCCE;
    }

    public String getMoistureInCCE() {
        return moistureInCCE;
    }

    public void setMoistureInCCE(String moistureInCCE) {
        this.moistureInCCE = moistureInCCE;
    }

    public String getDryWeightDate() {
        return dryWeightDate;
    }

    public void setDryWeightDate(String dryWeightDate) {
        this.dryWeightDate = dryWeightDate;
    }

    public String getDryWeightCCE() {
        return dryWeightCCE;
    }

    public void setDryWeightCCE(String dryWeightCCE) {
        this.dryWeightCCE = dryWeightCCE;
    }

    public String getNormalAverageCCE() {
        return normalAverageCCE;
    }

    public void setNormalAverageCCE(String normalAverageCCE) {
        this.normalAverageCCE = normalAverageCCE;
    }

    /**
     * Accessor names keep the field's lowercase c; the constructor fills it from its CCEProduction
     * parameter.
     */
    public String getcCEProduction() {
        return cCEProduction;
    }

    public void setcCEProduction(String cCEProduction) {
        this.cCEProduction = cCEProduction;
    }

    public String getProductionRemarks() {
        return productionRemarks;
    }

    public void setProductionRemarks(String productionRemarks) {
        this.productionRemarks = productionRemarks;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    /**
     * Holds the constructor's surveyNo value or the last value given to setSurveyKhasraNumber.
     */
    public String getSurveyKhasraNumber() {
        return surveyKhasraNumber;
    }

    public void setSurveyKhasraNumber(String surveyKhasraNumber) {
        this.surveyKhasraNumber = surveyKhasraNumber;
    }

    public String getOperationSizeOfHoldingFarmer() {
        return operationSizeOfHoldingFarmer;
    }

    public void setOperationSizeOfHoldingFarmer(String operationSizeOfHoldingFarmer) {
        this.operationSizeOfHoldingFarmer = operationSizeOfHoldingFarmer;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getCropCode() {
        return cropCode;
    }

    public void setCropCode(String cropCode) {
        this.cropCode = cropCode;
    }

    /**
     * Returns the value the constructor received as totalAreaOfCCE.
     */
    public String getTotalAreaCropUnderCce() {
        return totalAreaCropUnderCce;
    }

    public void setTotalAreaCropUnderCce(String totalAreaCropUnderCce) {
        this.totalAreaCropUnderCce = totalAreaCropUnderCce;
    }

    public String getCropPickingType() {
        return cropPickingType;
    }

    public void setCropPickingType(String cropPickingType) {
        this.cropPickingType = cropPickingType;
    }

    /**
     * Returns the picking count exactly as text; callers that need a number must parse it and
     * handle a null or non-numeric value themselves.
     */
    public String getNumberOfPicking() {
        return numberOfPicking;
    }

    public void setNumberOfPicking(String numberOfPicking) {
        this.numberOfPicking = numberOfPicking;
    }

    public String getCultivationSystem() {
        return cultivationSystem;
    }

    public void setCultivationSystem(String cultivationSystem) {
        this.cultivationSystem = cultivationSystem;
    }

    public String getCropVarietyType() {
        return cropVarietyType;
    }

    public void setCropVarietyType(String cropVarietyType) {
        this.cropVarietyType = cropVarietyType;
    }

    public String getVarietyName() {
        return varietyName;
    }

    public void setVarietyName(String varietyName) {
        this.varietyName = varietyName;
    }

    public String getSeedSources() {
        return seedSources;
    }

    public void setSeedSources(String seedSources) {
        this.seedSources = seedSources;
    }

    public String getSeedInHectare() {
        return seedInHectare;
    }

    public void setSeedInHectare(String seedInHectare) {
        this.seedInHectare = seedInHectare;
    }

    public String getTimeOfSowing() {
        return timeOfSowing;
    }

    public void setTimeOfSowing(String timeOfSowing) {
        this.timeOfSowing = timeOfSowing;
    }

    public String getDateOfSowingTransplanting() {
        return dateOfSowingTransplanting;
    }

    public void setDateOfSowingTransplanting(String dateOfSowingTransplanting) {
        this.dateOfSowingTransplanting = dateOfSowingTransplanting;
    }

    public String getManureQty() {
        return manureQty;
    }

    public void setManureQty(String manureQty) {
        this.manureQty = manureQty;
    }

    public String getChecFertilizerQty() {
        return checFertilizerQty;
    }

    public void setChecFertilizerQty(String checFertilizerQty) {
        this.checFertilizerQty = checFertilizerQty;
    }


    public String getIrrigationSources() {
        return irrigationSources;
    }

    public void setIrrigationSources(String irrigationSources) {
        this.irrigationSources = irrigationSources;
    }

    public String getWeatherCondition() {
        return weatherCondition;
    }

    public void setWeatherCondition(String weatherCondition) {
        this.weatherCondition = weatherCondition;
    }

    public String getDamageExtent() {
        return damageExtent;
    }

    public void setDamageExtent(String damageExtent) {
        this.damageExtent = damageExtent;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getAnyStress() {
        return anyStress;
    }

    public void setAnyStress(String anyStress) {
        this.anyStress = anyStress;
    }

    public String getDateOfCutting() {
        return dateOfCutting;
    }

    public void setDateOfCutting(String dateOfCutting) {
        this.dateOfCutting = dateOfCutting;
    }

    public String getSizeOfCCE() {
        return sizeOfCCE;
    }

    public void setSizeOfCCE(String sizeOfCCE) {
        this.sizeOfCCE = sizeOfCCE;
    }

    /**
     * False on a default-constructed record, otherwise whatever the constructor parsed from
     * isManureUsed or setManureUsed stored.
     */
    public boolean isManureUsed() {
        return manureUsed;
    }

    public void setManureUsed(boolean manureUsed) {
        this.manureUsed = manureUsed;
    }

    /**
     * Same rule for the chemical fertilizer flag, parsed from isChecmicalFertilizerUsed in the
     * constructor.
     */
    public boolean isChecmicalFertilizerUsed() {
        return checmicalFertilizerUsed;
    }

    public void setChecmicalFertilizerUsed(boolean checmicalFertilizerUsed) {
        this.checmicalFertilizerUsed = checmicalFertilizerUsed;
    }


    /**
     * The location accessors keep the field spellings, such as getState_Name and getStateCode, so
     * each name pair reads and writes its own field.
     */
    public String getState_Name() {
        return State_Name;
    }

    public void setState_Name(String state_Name) {
        State_Name = state_Name;
    }

    public String getStateCode() {
        return StateCode;
    }

    public void setStateCode(String stateCode) {
        StateCode = stateCode;
    }

    public String getDistrict_Name() {
        return District_Name;
    }

    public void setDistrict_Name(String district_Name) {
        District_Name = district_Name;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    public String getBlock_Name() {
        return Block_Name;
    }

    public void setBlock_Name(String block_Name) {
        Block_Name = block_Name;
    }

    /**
     * Holds the constructor's blockCode value or the last value passed to setBlockCode.
     */
    public String getBlockCode() {
        return BlockCode;
    }

    public void setBlockCode(String blockCode) {
        BlockCode = blockCode;
    }
}
