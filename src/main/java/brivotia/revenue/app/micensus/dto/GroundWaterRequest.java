/*
 * Holds one ground-water scheme survey record as a mutable bean. Gson maps it to and from JSON
 * through the @SerializedName keys, and Android passes it between components as a Parcelable.
 * Values come in through the no-argument constructor and setters, through Gson reflection, or
 * through CREATOR, which calls the Parcel constructor. They go out through the getters, Gson,
 * writeToParcel and toString. The Parcel constructor and writeToParcel share one fixed field
 * sequence that does not follow declaration order, so the two must always be edited together.
 * remarkSuperVisor, extra and guiNumber are never written to the Parcel.
 */
package brivotia.revenue.app.micensus.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No method here validates, converts or derives a value. Any range, such as non-negative areas or
 * valid coordinates, holds only if callers and the JSON source keep it. Primitive fields fall back
 * to 0, 0.0 or false when a JSON key is absent or the object comes from the no-argument
 * constructor, so 0 cannot be told apart from "not set".
 */
public class GroundWaterRequest implements Parcelable {
    /**
     * These two fields are package-private and have no annotation, so Gson reads and writes them
     * under the Java field names unless the Gson instance sets its own naming policy. In the
     * Parcel sequence they sit right after groundWaterBodyImage.
     */
    String financingSources1;
    String financingSources2;
    /**
     * This is kept apart from remark, which carries the "Remark" key. It has no annotation, and
     * writeToParcel never writes it, so a copy rebuilt from a Parcel holds null here. toString
     * leaves it out too.
     */
    String remarkSuperVisor;
    /**
     * Like remarkSuperVisor, this travels through Gson under its field name only. writeToParcel
     * skips it, so it comes back null after a Parcel round trip, and toString omits it.
     */
    String extra;
    /**
     * The hour and day counts for each crop season are ints, so JSON must supply whole numbers for
     * these keys. The Barahmasi, Kharif, Ravi and Other variants are independent fields, and
     * nothing checks that hours or days stay within any bound.
     */
    @SerializedName("Hours_BarahmasiCropSeason")
    private int hoursBarahmasiCropSeason;
    @SerializedName("SchemeCanalLike")
    private boolean schemeCanalLike;
    @SerializedName("InvestigatorSignature")
    private String investigatorSignature;
    @SerializedName("ConditionDescription")
    private String conditionDescription;
    /**
     * This id, like the other *Id ints, is 0 until set. A record that never picked a category is
     * therefore sent as 0, not as a missing key.
     */
    @SerializedName("CategoryId")
    private int categoryId;
    @SerializedName("SurfacePlanningCommandArea")
    private int surfacePlanningCommandArea;
    @SerializedName("MethodUsedId")
    private int methodUsedId;
    @SerializedName("IsActive")
    private boolean isActive;
    /**
     * Village, district and ward codes are Strings, while tehsil, local body and state codes are
     * ints. Only the String codes keep leading zeros: a tehsil code of "0042" parses to 42 and is
     * written back as 42.
     */
    @SerializedName("VillageCodeLGD")
    private String villageCodeLGD;
    @SerializedName("Hours_KharifCropSeason")
    private int hoursKharifCropSeason;
    /**
     * The accessors for this flag are isPlantorecharge() and setPlantorecharge(). They drop the
     * field's "is" prefix only on the setter, and Gson ignores accessors anyway and uses the
     * "IsPlantorecharge" key.
     */
    @SerializedName("IsPlantorecharge")
    private boolean isPlantorecharge;
    @SerializedName("Day_RaviCropSeason")
    private int dayRaviCropSeason;
    @SerializedName("TemporarilyNotUsingSchemeId")
    private int temporarilyNotUsingSchemeId;
    @SerializedName("SchemeTypeId")
    private int schemeTypeId;
    @SerializedName("InvestigatorDesignation")
    private String investigatorDesignation;
    @SerializedName("Day_KharifCropSeason")
    private int dayKharifCropSeason;
    /**
     * The JSON key spells "GroundWaterbodyImage" with a lower-case "b" while the field name uses
     * "Body". Gson matches keys case-sensitively, so the annotation, not the field name, must
     * match the server's spelling.
     */
    @SerializedName("GroundWaterbodyImage")
    private String groundWaterBodyImage;
    /**
     * Money amounts and measurements in this class are doubles that default to 0.0. Arithmetic on
     * them carries binary floating-point rounding, for example 0.1 + 0.2 giving
     * 0.30000000000000004.
     */
    @SerializedName("GovernmentGrant")
    private double governmentGrant;
    @SerializedName("BoreDepth")
    private double boreDepth;
    @SerializedName("GeneratedIrrigationCapacity_Ravi")
    private double generatedIrrigationCapacityRavi;
    @SerializedName("GeneratedIrrigationCapacity_Khariph")
    private double generatedIrrigationCapacityKhariph;
    @SerializedName("TubewellTypeId")
    private int tubewellTypeId;
    /**
     * This may be null. writeTypedList and createTypedArrayList carry null through a Parcel as
     * null and rebuild a non-null list element by element. Each element must be a
     * GroundfinancingsourceslistItem, whose own CREATOR and writeToParcel define its part of the
     * byte stream.
     */
    @SerializedName("groundfinancingsourceslist")
    private List<GroundfinancingsourceslistItem> groundfinancingsourceslist;
    @SerializedName("MachineryValue")
    private double machineryValue;
    @SerializedName("Diameter")
    private double diameter;
    @SerializedName("RepairCharges")
    private double repairCharges;
    @SerializedName("Day_OtherCropSeason")
    private int dayOtherCropSeason;
    @SerializedName("DistrictCodeLGD")
    private String districtCodeLGD;
    /**
     * Stored as a String, so any leading zeros in the number are preserved exactly as received.
     */
    @SerializedName("IMEI_Number")
    private String imeiNumber;
    @SerializedName("StateCode")
    private int stateCode;
    @SerializedName("ForSchemeValue")
    private double forSchemeValue;
    /**
     * The free-text schemeType and the numeric schemeTypeId are separate fields. No setter updates
     * one from the other, so callers must keep them in agreement.
     */
    @SerializedName("SchemeType")
    private String schemeType;
    @SerializedName("OwnershipId")
    private int ownershipId;
    /**
     * schemeUsedlessId and the ifSchemeUsedless flag are independent. A record can carry a nonzero
     * id while the flag is false, or the reverse, unless the caller keeps them aligned.
     */
    @SerializedName("SchemeUsedlessId")
    private int schemeUsedlessId;
    @SerializedName("LocalBodyCodeLGD")
    private int localBodyCodeLGD;
    @SerializedName("ActualirrigationArea_Ravi")
    private double actualirrigationAreaRavi;
    /**
     * Shared with getQueTypeId and setQueTypeId, which read and write this same field. Setting the
     * value through either pair changes what both return, and toString prints it under the label
     * "queTypeId".
     */
    @SerializedName("WellTypeId")
    private int wellTypeId;
    @SerializedName("SchemeCost")
    private double schemeCost;
    @SerializedName("TehsilCodeLGD")
    private int tehsilCodeLGD;
    @SerializedName("SchemeEstablishmentYearId")
    private int schemeEstablishmentYearId;
    @SerializedName("ActualirrigationArea_Khariph")
    private double actualirrigationAreaKhariph;
    @SerializedName("CommandAreaName")
    private String commandAreaName;
    @SerializedName("SupervisorMobileNumber")
    private String supervisorMobileNumber;
    /**
     * The key "isUploaded" keeps the field's lower-case form. The accessors are isUploaded() and
     * setUploaded(). Unlike most bean-only flags, it is both sent over JSON and carried in the
     * Parcel.
     */
    @SerializedName("isUploaded")
    private boolean isUploaded;


    /**
     * Its accessor is isIfSchemeUsedless(). In the Parcel it sits between totalLandOwnership and
     * hoursBarahmasiCropSeason, far from where it is declared.
     */
    @SerializedName("IfSchemeUsedless")
    private boolean ifSchemeUsedless;


    /**
     * With no annotation, Gson uses the key "id". It is the first value written to and read from
     * the Parcel. toString does not print it.
     */
    private int id;

    /**
     * Android's Parcelable contract needs this public static field to rebuild objects.
     * createFromParcel hands the Parcel to the protected constructor, which must read from the
     * Parcel's current position. newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<GroundWaterRequest> CREATOR = new Creator<GroundWaterRequest>() {
        @Override
        public GroundWaterRequest createFromParcel(Parcel in) {
            return new GroundWaterRequest(in);
        }

        @Override
        public GroundWaterRequest[] newArray(int size) {
            return new GroundWaterRequest[size];
        }
    };

    /**
     * This selection flag has no annotation, so Gson includes it under "isChecked" unless the
     * field is excluded elsewhere. It travels in the Parcel right after isUploaded.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * These finalisation markers are ints, not booleans, so they can hold any integer value the
     * JSON sends. They are the last two values in the Parcel, invIsFinalised first.
     */
    @SerializedName("InvIsFinalised")
    private int invIsFinalised;

    @SerializedName("SupIsFinalised_Revision")
    private int supIsFinalisedRevision;

    /**
     * This has no annotation, so Gson handles it under "saveAsDraft". In the Parcel it is a single
     * byte between isChecked and invIsFinalised.
     */
    private boolean saveAsDraft;

    public boolean isSaveAsDraft() {
        return saveAsDraft;
    }

    public void setSaveAsDraft(boolean saveAsDraft) {
        this.saveAsDraft = saveAsDraft;
    }

    public int getInvIsFinalised() {
        return invIsFinalised;
    }

    public void setInvIsFinalised(int invIsFinalised) {
        this.invIsFinalised = invIsFinalised;
    }

    public int getSupIsFinalisedRevision() {
        return supIsFinalisedRevision;
    }

    public void setSupIsFinalisedRevision(int supIsFinalisedRevision) {
        this.supIsFinalisedRevision = supIsFinalisedRevision;
    }

    /**
     * Rebuilds the object by reading values in exactly the order and types that writeToParcel
     * writes them. A Parcel stores no field names, so any mismatch shifts every later read. For
     * example, if readInt for id were moved below readString for supervisorSignature, id would
     * take its value from the string's bytes and every field after it would be misread. Fields
     * that are never written stay at their defaults.
     */
    protected GroundWaterRequest(Parcel in) {
        // Slot one pairs with dest.writeInt(id), the first write.
        id = in.readInt();
        supervisorSignature = in.readString();
        khasraNumber = in.readString();
        swamiName = in.readString();
        appStatus = in.readInt();
        supervisorDesignation = in.readString();
        energySourceId = in.readInt();
        wellsTapsDistance = in.readDouble();
        arableCommandArea = in.readDouble();
        wellsTapsDepth = in.readDouble();
        latitude = in.readDouble();
        gender = in.readString();
        scheduleDate = in.readString();
        remark = in.readString();
        // Booleans travel as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        commandArea = in.readByte() != 0;
        hoursOtherCropSeason = in.readInt();
        permanentlyNotUsingSchemeId = in.readInt();
        investigatorMobileNumber = in.readString();
        generatedIrrigationCapacityOther = in.readDouble();
        actualirrigationAreaOther = in.readDouble();
        upgradePlantsTypeId = in.readInt();
        totalHorsepower = in.readDouble();
        schemeStatusId = in.readInt();
        actualirrigationAreaBarahmasi = in.readDouble();
        typeId = in.readInt();
        createdBy = in.readString();
        dayBarahmasiCropSeason = in.readInt();
        groundWaterScheduleId = in.readInt();
        investigatorName = in.readString();
        supervisorName = in.readString();
        longitude = in.readDouble();
        hoursRaviCropSeason = in.readInt();
        serialNumber = in.readInt();
        generatedIrrigationCapacityBarahmasi = in.readDouble();
        wardCodeLGD = in.readString();
        totalLandOwnership = in.readDouble();
        // Read at this position because writeToParcel writes it right after totalLandOwnership,
        // not where the field is declared.
        ifSchemeUsedless = in.readByte() != 0;
        hoursBarahmasiCropSeason = in.readInt();
        schemeCanalLike = in.readByte() != 0;
        investigatorSignature = in.readString();
        conditionDescription = in.readString();
        categoryId = in.readInt();
        surfacePlanningCommandArea = in.readInt();
        methodUsedId = in.readInt();
        isActive = in.readByte() != 0;
        villageCodeLGD = in.readString();
        hoursKharifCropSeason = in.readInt();
        isPlantorecharge = in.readByte() != 0;
        dayRaviCropSeason = in.readInt();
        temporarilyNotUsingSchemeId = in.readInt();
        // schemeType comes before schemeTypeId here, matching the write order, even though the
        // fields are declared the other way round. Swapping these two lines would read a string
        // where an int was written.
        schemeType = in.readString();
        schemeTypeId = in.readInt();
        investigatorDesignation = in.readString();
        dayKharifCropSeason = in.readInt();
        governmentGrant = in.readDouble();
        boreDepth = in.readDouble();
        generatedIrrigationCapacityRavi = in.readDouble();
        generatedIrrigationCapacityKhariph = in.readDouble();
        tubewellTypeId = in.readInt();
        // Mirrors writeTypedList. A stored null comes back as null. Otherwise a new ArrayList is
        // built, and each element is created by GroundfinancingsourceslistItem.CREATOR in the
        // order it was written.
        groundfinancingsourceslist = in.createTypedArrayList(GroundfinancingsourceslistItem.CREATOR);
        machineryValue = in.readDouble();
        diameter = in.readDouble();
        repairCharges = in.readDouble();
        dayOtherCropSeason = in.readInt();
        districtCodeLGD = in.readString();
        imeiNumber = in.readString();
        stateCode = in.readInt();
        forSchemeValue = in.readDouble();
        ownershipId = in.readInt();
        // notInUseForYears sits between ownershipId and wellTypeId, mirroring the write side. It
        // is declared much further down the class, so declaration order is no guide to slot order.
        notInUseForYears = in.readInt();
        wellTypeId = in.readInt();
        localBodyCodeLGD = in.readInt();
        actualirrigationAreaRavi = in.readDouble();
        // schemeUsedlessId is read after actualirrigationAreaRavi because that is where
        // writeToParcel places it.
        schemeUsedlessId = in.readInt();
        schemeCost = in.readDouble();
        tehsilCodeLGD = in.readInt();
        schemeEstablishmentYearId = in.readInt();
        actualirrigationAreaKhariph = in.readDouble();
        commandAreaName = in.readString();
        supervisorMobileNumber = in.readString();
        groundWaterBodyImage = in.readString();
        // The two unannotated financing strings follow groundWaterBodyImage on both sides of the
        // Parcel.
        this.financingSources1 = in.readString();
        this.financingSources2 = in.readString();
        // The final five reads are three boolean bytes and two ints. They must stay last, in the
        // same order as the final five writes.
        isUploaded = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        saveAsDraft = in.readByte() != 0;
        invIsFinalised = in.readInt();
        supIsFinalisedRevision = in.readInt();

    }

    /**
     * Returns 0 because none of the written values is a file descriptor needing special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every parceled field in one fixed sequence that the Parcel constructor reads back.
     * The flags argument is not consulted. remarkSuperVisor, extra and guiNumber are not written,
     * so the receiving copy holds null for them. A new field must be added at the same relative
     * position here and in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(supervisorSignature);
        dest.writeString(khasraNumber);
        dest.writeString(swamiName);
        dest.writeInt(appStatus);
        dest.writeString(supervisorDesignation);
        dest.writeInt(energySourceId);
        dest.writeDouble(wellsTapsDistance);
        dest.writeDouble(arableCommandArea);
        dest.writeDouble(wellsTapsDepth);
        dest.writeDouble(latitude);
        dest.writeString(gender);
        dest.writeString(scheduleDate);
        dest.writeString(remark);
        // Each boolean is written as a single byte, 1 for true and 0 for false, matching
        // readByte() != 0 on the read side.
        dest.writeByte((byte) (commandArea ? 1 : 0));
        dest.writeInt(hoursOtherCropSeason);
        dest.writeInt(permanentlyNotUsingSchemeId);
        dest.writeString(investigatorMobileNumber);
        dest.writeDouble(generatedIrrigationCapacityOther);
        dest.writeDouble(actualirrigationAreaOther);
        dest.writeInt(upgradePlantsTypeId);
        dest.writeDouble(totalHorsepower);
        dest.writeInt(schemeStatusId);
        dest.writeDouble(actualirrigationAreaBarahmasi);
        dest.writeInt(typeId);
        dest.writeString(createdBy);
        dest.writeInt(dayBarahmasiCropSeason);
        dest.writeInt(groundWaterScheduleId);
        dest.writeString(investigatorName);
        dest.writeString(supervisorName);
        dest.writeDouble(longitude);
        dest.writeInt(hoursRaviCropSeason);
        dest.writeInt(serialNumber);
        dest.writeDouble(generatedIrrigationCapacityBarahmasi);
        dest.writeString(wardCodeLGD);
        dest.writeDouble(totalLandOwnership);
        dest.writeByte((byte) (ifSchemeUsedless ? 1 : 0));
        dest.writeInt(hoursBarahmasiCropSeason);
        dest.writeByte((byte) (schemeCanalLike ? 1 : 0));
        dest.writeString(investigatorSignature);
        dest.writeString(conditionDescription);
        dest.writeInt(categoryId);
        dest.writeInt(surfacePlanningCommandArea);
        dest.writeInt(methodUsedId);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeString(villageCodeLGD);
        dest.writeInt(hoursKharifCropSeason);
        dest.writeByte((byte) (isPlantorecharge ? 1 : 0));
        dest.writeInt(dayRaviCropSeason);
        dest.writeInt(temporarilyNotUsingSchemeId);
        dest.writeString(schemeType);
        dest.writeInt(schemeTypeId);
        dest.writeString(investigatorDesignation);
        dest.writeInt(dayKharifCropSeason);
        dest.writeDouble(governmentGrant);
        dest.writeDouble(boreDepth);
        dest.writeDouble(generatedIrrigationCapacityRavi);
        dest.writeDouble(generatedIrrigationCapacityKhariph);
        dest.writeInt(tubewellTypeId);
        // For a null list this writes a marker that createTypedArrayList turns back into null.
        // Otherwise it writes the size and then each item through the item's own writeToParcel.
        dest.writeTypedList(groundfinancingsourceslist);
        dest.writeDouble(machineryValue);
        dest.writeDouble(diameter);
        dest.writeDouble(repairCharges);
        dest.writeInt(dayOtherCropSeason);
        dest.writeString(districtCodeLGD);
        dest.writeString(imeiNumber);
        dest.writeInt(stateCode);
        dest.writeDouble(forSchemeValue);
        dest.writeInt(ownershipId);
        // This must stay between ownershipId and wellTypeId to keep step with the constructor.
        dest.writeInt(notInUseForYears);
        dest.writeInt(wellTypeId);
        dest.writeInt(localBodyCodeLGD);
        dest.writeDouble(actualirrigationAreaRavi);
        dest.writeInt(schemeUsedlessId);
        dest.writeDouble(schemeCost);
        dest.writeInt(tehsilCodeLGD);
        dest.writeInt(schemeEstablishmentYearId);
        dest.writeDouble(actualirrigationAreaKhariph);
        dest.writeString(commandAreaName);
        dest.writeString(supervisorMobileNumber);
        dest.writeString(groundWaterBodyImage);
        // Written with this. only for style. The field, not any parameter, is what lands in the
        // Parcel.
        dest.writeString(this.financingSources1);
        dest.writeString(this.financingSources2);
        // The trailing flags and finalisation ints close the sequence. Anything appended after
        // them must also be read after supIsFinalisedRevision.
        dest.writeByte((byte) (isUploaded ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (saveAsDraft ? 1 : 0));
        dest.writeInt(invIsFinalised);
        dest.writeInt(supIsFinalisedRevision);
    }

    /**
     * Leaves every field at its default: 0, 0.0, false or null, including a null financing-sources
     * list. Callers fill it through setters, and Gson can use it to instantiate before filling
     * fields by reflection.
     */
    public GroundWaterRequest() {
    }

    /**
     * commandArea is a flag, separate from the numeric arableCommandArea and
     * surfacePlanningCommandArea and the text commandAreaName. None of the four is derived from
     * another.
     */
    @SerializedName("CommandArea")
    private boolean commandArea;

    @SerializedName("KhasraNumber")
    private String khasraNumber;

    @SerializedName("Gender")
    private String gender;

    /**
     * Declared here but parceled between ownershipId and wellTypeId.
     */
    @SerializedName("NotInUseForYears")
    private int notInUseForYears;

    public boolean isPlantorecharge() {
        return isPlantorecharge;
    }

    public void setPlantorecharge(boolean plantorecharge) {
        isPlantorecharge = plantorecharge;
    }

    public int getNotInUseForYears() {
        return notInUseForYears;
    }

    public void setNotInUseForYears(int notInUseForYears) {
        this.notInUseForYears = notInUseForYears;
    }

    /**
     * Alias over wellTypeId, with no field of its own. getQueTypeId() and getWellTypeId() always
     * return the same value.
     */
    public int getQueTypeId() {
        return wellTypeId;
    }

    /**
     * Writes wellTypeId, so it overwrites whatever setWellTypeId stored, and the reverse also
     * holds.
     */
    public void setQueTypeId(int queTypeId) {
        this.wellTypeId = queTypeId;
    }

    /**
     * typeId is independent of wellTypeId, tubewellTypeId and schemeTypeId. Changing one does not
     * touch the others.
     */
    @SerializedName("TypeId")
    private int typeId;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * The Java name swamiName maps to the JSON key "OwnershipFarmerName". It is the third Parcel
     * slot, and toString does not print it.
     */
    @SerializedName("OwnershipFarmerName")
    private String swamiName;

    public String getSwamiName() {
        return swamiName;
    }

    public void setSwamiName(String swamiName) {
        this.swamiName = swamiName;
    }

    @SerializedName("TotalHorsepower")
    private double totalHorsepower;

    public double getTotalHorsepower() {
        return totalHorsepower;
    }

    public void setTotalHorsepower(double totalHorsepower) {
        this.totalHorsepower = totalHorsepower;
    }

    @SerializedName("CreatedBy")
    private String createdBy;

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    @SerializedName("GroundWaterScheduleId")
    private int groundWaterScheduleId;

    public int getGroundWaterScheduleId() {
        return groundWaterScheduleId;
    }

    public void setGroundWaterScheduleId(int groundWaterScheduleId) {
        this.groundWaterScheduleId = groundWaterScheduleId;
    }

    /**
     * Latitude and longitude are plain doubles without range checks. An unset location reads as
     * 0.0, 0.0, not as null.
     */
    @SerializedName("Longitude")
    private double longitude;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @SerializedName("SerialNumber")
    private int serialNumber;

    /**
     * Package-private and sent through Gson as "GUI_Number". It is neither parceled nor printed by
     * toString, so a Parcel copy loses it.
     */
    @SerializedName("GUI_Number")
    String guiNumber;

    public String getGuiNumber() {
        return guiNumber;
    }

    public void setGuiNumber(String guiNumber) {
        this.guiNumber = guiNumber;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    @SerializedName("WardCodeLGD")
    private String wardCodeLGD;

    public String getWardCodeLGD() {
        return wardCodeLGD;
    }

    public void setWardCodeLGD(String wardCodeLGD) {
        this.wardCodeLGD = wardCodeLGD;
    }

    /**
     * The getter name keeps the field's "if" prefix behind "is".
     */
    public boolean isIfSchemeUsedless() {
        return ifSchemeUsedless;
    }

    public void setIfSchemeUsedless(boolean ifSchemeUsedless) {
        this.ifSchemeUsedless = ifSchemeUsedless;
    }

    public int getHoursBarahmasiCropSeason() {
        return hoursBarahmasiCropSeason;
    }

    public void setHoursBarahmasiCropSeason(int hoursBarahmasiCropSeason) {
        this.hoursBarahmasiCropSeason = hoursBarahmasiCropSeason;
    }

    public boolean isSchemeCanalLike() {
        return schemeCanalLike;
    }

    public void setSchemeCanalLike(boolean schemeCanalLike) {
        this.schemeCanalLike = schemeCanalLike;
    }

    public String getInvestigatorSignature() {
        return investigatorSignature;
    }

    public void setInvestigatorSignature(String investigatorSignature) {
        this.investigatorSignature = investigatorSignature;
    }

    public String getConditionDescription() {
        return conditionDescription;
    }

    public void setConditionDescription(String conditionDescription) {
        this.conditionDescription = conditionDescription;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSurfacePlanningCommandArea() {
        return surfacePlanningCommandArea;
    }

    public void setSurfacePlanningCommandArea(int surfacePlanningCommandArea) {
        this.surfacePlanningCommandArea = surfacePlanningCommandArea;
    }

    public int getMethodUsedId() {
        return methodUsedId;
    }

    public void setMethodUsedId(int methodUsedId) {
        this.methodUsedId = methodUsedId;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getVillageCodeLGD() {
        return villageCodeLGD;
    }

    public void setVillageCodeLGD(String villageCodeLGD) {
        this.villageCodeLGD = villageCodeLGD;
    }

    public int getHoursKharifCropSeason() {
        return hoursKharifCropSeason;
    }

    public void setHoursKharifCropSeason(int hoursKharifCropSeason) {
        this.hoursKharifCropSeason = hoursKharifCropSeason;
    }

    public int getDayRaviCropSeason() {
        return dayRaviCropSeason;
    }

    public void setDayRaviCropSeason(int dayRaviCropSeason) {
        this.dayRaviCropSeason = dayRaviCropSeason;
    }

    public int getTemporarilyNotUsingSchemeId() {
        return temporarilyNotUsingSchemeId;
    }

    public void setTemporarilyNotUsingSchemeId(int temporarilyNotUsingSchemeId) {
        this.temporarilyNotUsingSchemeId = temporarilyNotUsingSchemeId;
    }

    public int getSchemeTypeId() {
        return schemeTypeId;
    }

    public void setSchemeTypeId(int schemeTypeId) {
        this.schemeTypeId = schemeTypeId;
    }

    public String getInvestigatorDesignation() {
        return investigatorDesignation;
    }

    public void setInvestigatorDesignation(String investigatorDesignation) {
        this.investigatorDesignation = investigatorDesignation;
    }

    public int getDayKharifCropSeason() {
        return dayKharifCropSeason;
    }

    public void setDayKharifCropSeason(int dayKharifCropSeason) {
        this.dayKharifCropSeason = dayKharifCropSeason;
    }

    public String getGroundWaterBodyImage() {
        return groundWaterBodyImage;
    }

    public void setGroundWaterBodyImage(String groundWaterBodyImage) {
        this.groundWaterBodyImage = groundWaterBodyImage;
    }

    public double getGovernmentGrant() {
        return governmentGrant;
    }

    public void setGovernmentGrant(double governmentGrant) {
        this.governmentGrant = governmentGrant;
    }

    public double getBoreDepth() {
        return boreDepth;
    }

    public void setBoreDepth(double boreDepth) {
        this.boreDepth = boreDepth;
    }

    public double getGeneratedIrrigationCapacityRavi() {
        return generatedIrrigationCapacityRavi;
    }

    public void setGeneratedIrrigationCapacityRavi(double generatedIrrigationCapacityRavi) {
        this.generatedIrrigationCapacityRavi = generatedIrrigationCapacityRavi;
    }

    public double getGeneratedIrrigationCapacityKhariph() {
        return generatedIrrigationCapacityKhariph;
    }

    public void setGeneratedIrrigationCapacityKhariph(double generatedIrrigationCapacityKhariph) {
        this.generatedIrrigationCapacityKhariph = generatedIrrigationCapacityKhariph;
    }

    public int getTubewellTypeId() {
        return tubewellTypeId;
    }

    public void setTubewellTypeId(int tubewellTypeId) {
        this.tubewellTypeId = tubewellTypeId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object and in later serialization.
     */
    public List<GroundfinancingsourceslistItem> getGroundfinancingsourceslist() {
        return groundfinancingsourceslist;
    }

    /**
     * Keeps the caller's list reference without copying it. Passing null is allowed, and a later
     * Parcel round trip keeps it null.
     */
    public void setGroundfinancingsourceslist(List<GroundfinancingsourceslistItem> groundfinancingsourceslist) {
        this.groundfinancingsourceslist = groundfinancingsourceslist;
    }

    public double getMachineryValue() {
        return machineryValue;
    }

    public void setMachineryValue(double machineryValue) {
        this.machineryValue = machineryValue;
    }

    public double getDiameter() {
        return diameter;
    }

    public void setDiameter(double diameter) {
        this.diameter = diameter;
    }

    public double getRepairCharges() {
        return repairCharges;
    }

    public void setRepairCharges(double repairCharges) {
        this.repairCharges = repairCharges;
    }

    public int getDayOtherCropSeason() {
        return dayOtherCropSeason;
    }

    public void setDayOtherCropSeason(int dayOtherCropSeason) {
        this.dayOtherCropSeason = dayOtherCropSeason;
    }

    public String getDistrictCodeLGD() {
        return districtCodeLGD;
    }

    public void setDistrictCodeLGD(String districtCodeLGD) {
        this.districtCodeLGD = districtCodeLGD;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public double getForSchemeValue() {
        return forSchemeValue;
    }

    public void setForSchemeValue(double forSchemeValue) {
        this.forSchemeValue = forSchemeValue;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    public int getOwnershipId() {
        return ownershipId;
    }

    public void setOwnershipId(int ownershipId) {
        this.ownershipId = ownershipId;
    }

    public int getSchemeUsedlessId() {
        return schemeUsedlessId;
    }

    public void setSchemeUsedlessId(int schemeUsedlessId) {
        this.schemeUsedlessId = schemeUsedlessId;
    }

    public int getLocalBodyCodeLGD() {
        return localBodyCodeLGD;
    }

    public void setLocalBodyCodeLGD(int localBodyCodeLGD) {
        this.localBodyCodeLGD = localBodyCodeLGD;
    }

    public double getActualirrigationAreaRavi() {
        return actualirrigationAreaRavi;
    }

    public void setActualirrigationAreaRavi(double actualirrigationAreaRavi) {
        this.actualirrigationAreaRavi = actualirrigationAreaRavi;
    }

    public int getWellTypeId() {
        return wellTypeId;
    }

    public void setWellTypeId(int wellTypeId) {
        this.wellTypeId = wellTypeId;
    }

    public double getSchemeCost() {
        return schemeCost;
    }

    public void setSchemeCost(double schemeCost) {
        this.schemeCost = schemeCost;
    }

    public int getTehsilCodeLGD() {
        return tehsilCodeLGD;
    }

    public void setTehsilCodeLGD(int tehsilCodeLGD) {
        this.tehsilCodeLGD = tehsilCodeLGD;
    }

    public int getSchemeEstablishmentYearId() {
        return schemeEstablishmentYearId;
    }

    public void setSchemeEstablishmentYearId(int schemeEstablishmentYearId) {
        this.schemeEstablishmentYearId = schemeEstablishmentYearId;
    }

    public double getActualirrigationAreaKhariph() {
        return actualirrigationAreaKhariph;
    }

    public void setActualirrigationAreaKhariph(double actualirrigationAreaKhariph) {
        this.actualirrigationAreaKhariph = actualirrigationAreaKhariph;
    }

    public String getCommandAreaName() {
        return commandAreaName;
    }

    public void setCommandAreaName(String commandAreaName) {
        this.commandAreaName = commandAreaName;
    }

    public String getSupervisorMobileNumber() {
        return supervisorMobileNumber;
    }

    public void setSupervisorMobileNumber(String supervisorMobileNumber) {
        this.supervisorMobileNumber = supervisorMobileNumber;
    }

    /**
     * Local id with no annotation. It is serialized by Gson as "id" and is the first Parcel value.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The financing-source strings are independent of groundfinancingsourceslist. Setting one does
     * not update the other.
     */
    public String getFinancingSources1() {
        return financingSources1;
    }

    public void setFinancingSources1(String financingSources1) {
        this.financingSources1 = financingSources1;
    }

    public String getFinancingSources2() {
        return financingSources2;
    }

    public void setFinancingSources2(String financingSources2) {
        this.financingSources2 = financingSources2;
    }

    /**
     * The key mixes cases, "Total_landOwnership", and must match the server's spelling exactly.
     */
    @SerializedName("Total_landOwnership")
    private double totalLandOwnership;

    public double getTotalLandOwnership() {
        return totalLandOwnership;
    }

    public void setTotalLandOwnership(double totalLandOwnership) {
        this.totalLandOwnership = totalLandOwnership;
    }

    /**
     * The Barahmasi capacity and area fields are declared here but sit mid-sequence in the Parcel,
     * after serialNumber and actualirrigationAreaOther respectively.
     */
    @SerializedName("GeneratedIrrigationCapacity_Barahmasi")
    private double generatedIrrigationCapacityBarahmasi;

    public double getGeneratedIrrigationCapacityBarahmasi() {
        return generatedIrrigationCapacityBarahmasi;
    }

    public void setGeneratedIrrigationCapacityBarahmasi(double generatedIrrigationCapacityBarahmasi) {
        this.generatedIrrigationCapacityBarahmasi = generatedIrrigationCapacityBarahmasi;
    }

    @SerializedName("Hours_RaviCropSeason")
    private int hoursRaviCropSeason;

    public int getHoursRaviCropSeason() {
        return hoursRaviCropSeason;
    }

    public void setHoursRaviCropSeason(int hoursRaviCropSeason) {
        this.hoursRaviCropSeason = hoursRaviCropSeason;
    }

    @SerializedName("SupervisorName")
    private String supervisorName;

    public String getSupervisorName() {
        return supervisorName;
    }

    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    @SerializedName("InvestigatorName")
    private String investigatorName;

    public String getInvestigatorName() {
        return investigatorName;
    }

    public void setInvestigatorName(String investigatorName) {
        this.investigatorName = investigatorName;
    }

    @SerializedName("Day_BarahmasiCropSeason")
    private int dayBarahmasiCropSeason;

    public int getDayBarahmasiCropSeason() {
        return dayBarahmasiCropSeason;
    }

    public void setDayBarahmasiCropSeason(int dayBarahmasiCropSeason) {
        this.dayBarahmasiCropSeason = dayBarahmasiCropSeason;
    }

    @SerializedName("ActualirrigationArea_Barahmasi")
    private double actualirrigationAreaBarahmasi;

    public double getActualirrigationAreaBarahmasi() {
        return actualirrigationAreaBarahmasi;
    }

    public void setActualirrigationAreaBarahmasi(double actualirrigationAreaBarahmasi) {
        this.actualirrigationAreaBarahmasi = actualirrigationAreaBarahmasi;
    }

    @SerializedName("SchemeStatusId")
    private int schemeStatusId;

    public int getSchemeStatusId() {
        return schemeStatusId;
    }

    public void setSchemeStatusId(int schemeStatusId) {
        this.schemeStatusId = schemeStatusId;
    }

    @SerializedName("UpgradePlantsTypeId")
    private int upgradePlantsTypeId;

    public int getUpgradePlantsTypeId() {
        return upgradePlantsTypeId;
    }

    public void setUpgradePlantsTypeId(int upgradePlantsTypeId) {
        this.upgradePlantsTypeId = upgradePlantsTypeId;
    }

    @SerializedName("ActualirrigationArea_Other")
    private double actualirrigationAreaOther;

    public double getActualirrigationAreaOther() {
        return actualirrigationAreaOther;
    }

    public void setActualirrigationAreaOther(double actualirrigationAreaOther) {
        this.actualirrigationAreaOther = actualirrigationAreaOther;
    }

    @SerializedName("GeneratedIrrigationCapacity_Other")
    private double generatedIrrigationCapacityOther;

    public double getGeneratedIrrigationCapacityOther() {
        return generatedIrrigationCapacityOther;
    }

    public void setGeneratedIrrigationCapacityOther(double generatedIrrigationCapacityOther) {
        this.generatedIrrigationCapacityOther = generatedIrrigationCapacityOther;
    }

    @SerializedName("InvestigatorMobileNumber")
    private String investigatorMobileNumber;

    public String getInvestigatorMobileNumber() {
        return investigatorMobileNumber;
    }

    public void setInvestigatorMobileNumber(String investigatorMobileNumber) {
        this.investigatorMobileNumber = investigatorMobileNumber;
    }

    @SerializedName("PermanentlyNotUsingSchemeId")
    private int permanentlyNotUsingSchemeId;

    public int getPermanentlyNotUsingSchemeId() {
        return permanentlyNotUsingSchemeId;
    }

    public void setPermanentlyNotUsingSchemeId(int permanentlyNotUsingSchemeId) {
        this.permanentlyNotUsingSchemeId = permanentlyNotUsingSchemeId;
    }

    @SerializedName("Hours_OtherCropSeason")
    private int hoursOtherCropSeason;

    public int getHoursOtherCropSeason() {
        return hoursOtherCropSeason;
    }

    public void setHoursOtherCropSeason(int hoursOtherCropSeason) {
        this.hoursOtherCropSeason = hoursOtherCropSeason;
    }

    public boolean isCommandArea() {
        return commandArea;
    }

    public void setCommandArea(boolean commandArea) {
        this.commandArea = commandArea;
    }

    /**
     * remark carries the "Remark" key and is parceled. The separate remarkSuperVisor has no key of
     * its own and is not parceled.
     */
    @SerializedName("Remark")
    private String remark;

    /**
     * Reads the unannotated supervisor remark, which is lost when the object is rebuilt from a
     * Parcel.
     */
    public String getRemarkSuperVisor() {
        return remarkSuperVisor;
    }

    public void setRemarkSuperVisor(String remarkSuperVisor) {
        this.remarkSuperVisor = remarkSuperVisor;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @SerializedName("ScheduleDate")
    private String scheduleDate;

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Latitude is written to the Parcel well before longitude, with many fields between them, so
     * the pair does not sit in adjacent slots.
     */
    @SerializedName("Latitude")
    private double latitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @SerializedName("ArableCommandArea")
    private double arableCommandArea;

    public double getArableCommandArea() {
        return arableCommandArea;
    }

    public void setArableCommandArea(double arableCommandArea) {
        this.arableCommandArea = arableCommandArea;
    }

    @SerializedName("WellsTapsDepth")
    private double wellsTapsDepth;

    public double getWellsTapsDepth() {
        return wellsTapsDepth;
    }

    public void setWellsTapsDepth(double wellsTapsDepth) {
        this.wellsTapsDepth = wellsTapsDepth;
    }

    @SerializedName("EnergySourceId")
    private int energySourceId;

    public int getEnergySourceId() {
        return energySourceId;
    }

    public void setEnergySourceId(int energySourceId) {
        this.energySourceId = energySourceId;
    }

    /**
     * appStatus is declared below these accessors. In Java, fields are visible throughout the
     * class, so this ordering has no effect.
     */
    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public String getKhasraNumber() {
        return khasraNumber;
    }

    public void setKhasraNumber(String khasraNumber) {
        this.khasraNumber = khasraNumber;
    }

    /**
     * Fifth Parcel slot, written right after swamiName.
     */
    @SerializedName("AppStatus")
    private int appStatus;

    public String getSupervisorDesignation() {
        return supervisorDesignation;
    }

    public void setSupervisorDesignation(String supervisorDesignation) {
        this.supervisorDesignation = supervisorDesignation;
    }

    @SerializedName("SupervisorDesignation")
    private String supervisorDesignation;

    /**
     * Eighth Parcel slot, just before arableCommandArea and wellsTapsDepth.
     */
    @SerializedName("WellsTapsDistance")
    private double wellsTapsDistance;

    /**
     * Bean-only value. writeToParcel skips it, and toString does not print it.
     */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public double getWellsTapsDistance() {
        return wellsTapsDistance;
    }

    public void setWellsTapsDistance(double wellsTapsDistance) {
        this.wellsTapsDistance = wellsTapsDistance;
    }

    public String getSupervisorSignature() {
        return supervisorSignature;
    }

    public void setSupervisorSignature(String supervisorSignature) {
        this.supervisorSignature = supervisorSignature;
    }

    /**
     * Second Parcel slot and the first string written, so it must stay directly after id on both
     * sides.
     */
    @SerializedName("SupervisorSignature")
    private String supervisorSignature;

    /**
     * Getter and setter for the "isUploaded" key. The setter drops the "is" prefix.
     */
    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }


    /**
     * Builds one string of name = 'value' pairs, numbers and booleans also in quotes, with null
     * fields printed as null. Most labels are field names, some with underscores restored such as
     * hours_OtherCropSeason. wellTypeId appears as queTypeId, and the list prints through its own
     * toString. It leaves out id, swamiName, guiNumber, both financingSources strings,
     * remarkSuperVisor and extra. It includes signatures, IMEI and mobile numbers as stored, so
     * logged output carries those values.
     */
    @Override
    public String toString() {
        return
                "GroundWaterRequest{" +
                        "supervisorSignature = '" + supervisorSignature + '\'' +
                        "," + "khasraNumber = '" + khasraNumber + '\'' +
                        "," + "appStatus = '" + appStatus + '\'' +
                        "," + "supervisorDesignation = '" + supervisorDesignation + '\'' +
                        "," + "energySourceId = '" + energySourceId + '\'' +
                        "," + "wellsTapsDistance = '" + wellsTapsDistance + '\'' +
                        "," + "arableCommandArea = '" + arableCommandArea + '\'' +
                        "," + "wellsTapsDepth = '" + wellsTapsDepth + '\'' +
                        "," + "latitude = '" + latitude + '\'' +
                        "," + "gender = '" + gender + '\'' +
                        "," + "scheduleDate = '" + scheduleDate + '\'' +
                        "," + "remark = '" + remark + '\'' +
                        "," + "commandArea = '" + commandArea + '\'' +
                        "," + "hours_OtherCropSeason = '" + hoursOtherCropSeason + '\'' +
                        "," + "permanentlyNotUsingSchemeId = '" + permanentlyNotUsingSchemeId + '\'' +
                        "," + "investigatorMobileNumber = '" + investigatorMobileNumber + '\'' +
                        "," + "generatedIrrigationCapacity_Other = '" + generatedIrrigationCapacityOther + '\'' +
                        "," + "actualirrigationArea_Other = '" + actualirrigationAreaOther + '\'' +
                        "," + "upgradePlantsTypeId = '" + upgradePlantsTypeId + '\'' +
                        "," + "totalHorsepower = '" + totalHorsepower + '\'' +
                        "," + "schemeStatusId = '" + schemeStatusId + '\'' +
                        "," + "actualirrigationArea_Barahmasi = '" + actualirrigationAreaBarahmasi + '\'' +
                        "," + "typeId = '" + typeId + '\'' +
                        "," + "createdBy = '" + createdBy + '\'' +
                        "," + "day_BarahmasiCropSeason = '" + dayBarahmasiCropSeason + '\'' +
                        "," + "groundWaterScheduleId = '" + groundWaterScheduleId + '\'' +
                        "," + "investigatorName = '" + investigatorName + '\'' +
                        "," + "supervisorName = '" + supervisorName + '\'' +
                        "," + "longitude = '" + longitude + '\'' +
                        "," + "hours_RaviCropSeason = '" + hoursRaviCropSeason + '\'' +
                        "," + "serialNumber = '" + serialNumber + '\'' +
                        "," + "generatedIrrigationCapacity_Barahmasi = '" + generatedIrrigationCapacityBarahmasi + '\'' +
                        "," + "wardCodeLGD = '" + wardCodeLGD + '\'' +
                        "," + "total_landOwnership = '" + totalLandOwnership + '\'' +
                        "," + "ifSchemeUsedless = '" + ifSchemeUsedless + '\'' +
                        "," + "hours_BarahmasiCropSeason = '" + hoursBarahmasiCropSeason + '\'' +
                        "," + "schemeCanalLike = '" + schemeCanalLike + '\'' +
                        "," + "investigatorSignature = '" + investigatorSignature + '\'' +
                        "," + "conditionDescription = '" + conditionDescription + '\'' +
                        "," + "categoryId = '" + categoryId + '\'' +
                        "," + "surfacePlanningCommandArea = '" + surfacePlanningCommandArea + '\'' +
                        "," + "methodUsedId = '" + methodUsedId + '\'' +
                        "," + "isActive = '" + isActive + '\'' +
                        "," + "villageCodeLGD = '" + villageCodeLGD + '\'' +
                        "," + "hours_KharifCropSeason = '" + hoursKharifCropSeason + '\'' +
                        "," + "isPlantorecharge = '" + isPlantorecharge + '\'' +
                        "," + "day_RaviCropSeason = '" + dayRaviCropSeason + '\'' +
                        "," + "temporarilyNotUsingSchemeId = '" + temporarilyNotUsingSchemeId + '\'' +
                        "," + "schemeTypeId = '" + schemeTypeId + '\'' +
                        "," + "investigatorDesignation = '" + investigatorDesignation + '\'' +
                        "," + "day_KharifCropSeason = '" + dayKharifCropSeason + '\'' +
                        "," + "governmentGrant = '" + governmentGrant + '\'' +
                        "," + "boreDepth = '" + boreDepth + '\'' +
                        "," + "generatedIrrigationCapacity_Ravi = '" + generatedIrrigationCapacityRavi + '\'' +
                        "," + "generatedIrrigationCapacity_Khariph = '" + generatedIrrigationCapacityKhariph + '\'' +
                        "," + "tubewellTypeId = '" + tubewellTypeId + '\'' +
                        "," + "groundfinancingsourceslist = '" + groundfinancingsourceslist + '\'' +
                        "," + "machineryValue = '" + machineryValue + '\'' +
                        "," + "diameter = '" + diameter + '\'' +
                        "," + "repairCharges = '" + repairCharges + '\'' +
                        "," + "day_OtherCropSeason = '" + dayOtherCropSeason + '\'' +
                        "," + "districtCodeLGD = '" + districtCodeLGD + '\'' +
                        "," + "iMEI_Number = '" + imeiNumber + '\'' +
                        "," + "stateCode = '" + stateCode + '\'' +
                        "," + "forSchemeValue = '" + forSchemeValue + '\'' +
                        "," + "ownershipId = '" + ownershipId + '\'' +
                        "," + "notInUseForYears = '" + notInUseForYears + '\'' +
                        "," + "queTypeId = '" + wellTypeId + '\'' +
                        "," + "localBodyCodeLGD = '" + localBodyCodeLGD + '\'' +
                        "," + "actualirrigationArea_Ravi = '" + actualirrigationAreaRavi + '\'' +
                        "," + "schemeUsedlessId = '" + schemeUsedlessId + '\'' +
                        "," + "schemeCost = '" + schemeCost + '\'' +
                        "," + "tehsilCodeLGD = '" + tehsilCodeLGD + '\'' +
                        "," + "schemeEstablishmentYearId = '" + schemeEstablishmentYearId + '\'' +
                        "," + "actualirrigationArea_Khariph = '" + actualirrigationAreaKhariph + '\'' +
                        "," + "commandAreaName = '" + commandAreaName + '\'' +
                        "," + "supervisorMobileNumber = '" + supervisorMobileNumber + '\'' +
                        "," + "groundWaterBodyImage = '" + groundWaterBodyImage + '\'' +
                        "," + "isUploaded = '" + isUploaded + '\'' +
                        "," + "isChecked = '" + isChecked + '\'' +
                        "," + "saveAsDraft = '" + saveAsDraft + '\'' +
                        "," + "invIsFinalised = '" + invIsFinalised + '\'' +
                        "," + "supIsFinalisedRevision = '" + supIsFinalisedRevision + '\'' +
                        "}";
    }

}
