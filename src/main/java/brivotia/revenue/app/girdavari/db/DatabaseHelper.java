package brivotia.revenue.app.girdavari.db;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import java.util.HashMap;

public class DatabaseHelper extends SQLiteOpenHelper {

    private HashMap hp;

    /* DATABASE INFO
    ========================*/

    public static String DATABASE_NAME = "";
    /**
     * SQLiteOpenHelper compares the version stored in the database file with the one given to its
     * constructor. It calls onUpgrade when the given version is higher and onDowngrade when it is
     * lower. Raising this number only has that effect if it is the value passed to the
     * constructor.
     */
    public static final int DATABASE_VERSION = 14;

    /**
     * The field is static, so one instance is shared by all callers in the process. It starts as
     * null.
     */
    private static DatabaseHelper mInstance = null;

    /**
     * The path is a fixed string and is not derived from the Context.
     */
    public static final String DATABASE_PATH="/data/data/brivotia.revenue.app/databases/";
    /**
     * This is read once, when the class is first initialised. Later changes to external storage
     * are not reflected. The File is turned into text by concatenation, so if the directory is
     * /storage/emulated/0 the result is /storage/emulated/0/GirdavariBckp/ with a trailing slash.
     */
    public static final String DIFFERENT_DATABASE_FILE_PATH = Environment
            .getExternalStorageDirectory()+ "/GirdavariBckp/";

    /* CCE SURVEY RELATED TABLES INFO
    =====================================*/
    private static final String TABLE_CCE_SURVEY = "create table IF NOT EXISTS tbl_cce_survey (_id integer primary key autoincrement, Latitude text not null,Longitude text not null,pathPhoto1 text,pathPhoto2 text,pathPhoto3 text,pathPhoto4 text,pathSignature text,GPSAccuracy text,timeStampPhoto1 text,timeStampPhoto2 text,timeStampPhoto3 text,timeStampPhoto4 text,userID text,SurveyNo text,State text,StateCode text,District text,DistrictCode text,SubDistrict text ,SubDistrictCode text ,Block text not null,BlockCode text not null,Village text not null,VillageCode text not null,GramPanchayet text,GramPanchayatCode text,FarmerName text,PercentCrop1 text,PercentCrop2 text,Intercropping text,SupervisorName text,SupervisorMobile text,SupervisorDesignation text,CropPickingType text,Stage text,MutipickingID text,CropCode text,NameOfTheCrop text,OperationalSize text,CultivationSystem text,CropVarietyType text,VarietyName text,SeedSources text,SeedInHectare text,IsManureUsed text,ManureQty text,IsChecmicalFertilizerUsed text,ChecFertilizerQty text,TimeOfSowing text,DateOfSowingTransplanting text,HarvestingDate text,TotalAreaOfCCE text,FieldLength text,FieldBreadth text,PairOfRandomNo text,GreenWeightCCE text,MoistureInCCE text,DryWeightDate text,DryWeightCCE text,DryWeightOfTheProduce text,NormalAverageCCE text,CCEProduction text,ProductionRemarks text,IsFieldIrrigated text,IrrigationSources text,LandType text,WeatherCondition text,DamageExtent text,SeasonName text,ShapeOfCCE text,OtherInfo text,AnyStress text,DateOfCutting text,SizeOfCCE text,driedAndHarversedAt text,pickingCount text ,isFuturePicking text,driageRatio text,useDriageRatio text,Trees text,sendingStatus text,UpperBreadth text,timeSurvey text)";
    /**
     * IF NOT EXISTS makes re-running this statement harmless, but it also means a column added
     * here never reaches a table that already exists on a device. Every column is text, so dates
     * and weights are stored as strings. An insert that leaves any NOT NULL column empty fails.
     */
    private static final String TABLE_CCE_SURVEY_MULTIPLE_STAGE = "create table if not exists tbl_site_multiple_stage (_id integer primary key autoincrement, stage text,DATE_PICKING text not null,GREEN_WEIGHT text not null,DRY_WEIGHT text not null,MOISTURE_PERCENTAGE text not null,DATE_OF_DRY_WEIGHT text not null,FORM_ID text not null)";
    /**
     * This table has no _id or primary key, so identical rows can be stored twice. Rows can only
     * be told apart by their column values. Like the other statements, IF NOT EXISTS leaves an
     * existing table's columns untouched.
     */
    private static final String TBL_CCE_NOTIFICATION = "create table if not exists trn_CCENotification ( Notification_TRNo text,Notification_No text,CCEScheme text,Notification_Season text,CCE_Notification_Unit_Type text,District_Code text,Tehsil_Code text,RI_Code text,Halka_Number text, CropID text,IrrigationStatus text,SrNo text,Random_No text,Khana_No text,Village_Code text,Khasra_No text,Udated_Village_Code text,Updated_Khasra_No text,Updation_Reason text,LinkedUserName text,UserType text,ScheduleDtFrom text,ScheduleDtTo text,CCE_Planned_Date text,CCE_Status text,CCE_Part1_Done_On text,CCE_Part1_Uploaded_On text,CCE_Part2_Done_On text,CCE_Part2_Uploaded_On text,Wet_Weight_KG text,Dryweight_KG text,CCE_Location_Latd_AtField text,CCE_Location_Longt_AtField text,User_Signature text,Inspector_Signature text,ApprovalStatus text,ApprovalUserName text,ApprovedOn text,IMEI_No text,UserIP text,UserMobileNo text,DataObjectPart1 text,DataObjectPart2 text,VillageName text,CropName text,LandownerName text,CropSowingArea text,PartType text, isSmartCCE text,plotDropDown text, sCcePrimaryKhasraNo text, sCcePrimaryLat text, sCcePrimaryLong text, sCceSecondaryKhasraNo text, sCceSecondaryLat text, sCceSecondaryLong text, sCceSecondaryVillage text, sCceTersaryKhasraNo text, sCceTersaryLat text, sCceTersaryLong text, sCceTersaryVillage text)";

    /* PATTA AAVEDAN RELATED TABLES INFO
    =====================================*/
    public static final String PATTA_AAVEDAN_LIST_TABLE="tbl_patta_aavedan_list";
    /**
     * This field and the other final String fields below must be assigned exactly once in every
     * constructor, or the class will not compile.
     */
    private final String pattaAvedanTableQuery;

    public static final String LEGACY_PATTA_AAVEDAN_LIST_TABLE="tbl_legacy_patta_aavedan_list";
    private final String legacyPattaAvedanTableQuery;

    /* PENDING WORKS RELATED TABLE
   ===================================== */
    public static final String PENDING_WORK_LIST_TABLE="tbl_pending_work_list";
    private final String pendingWorkListTableQuery;

    /* SENDING FARMER HISTORY INFO
            =====================================*/
    public static final String FARMER_MOBILE_NUMBER_LIST_TABLE="tbl_farmer_mobile_number_list";
    private final String FarmerMobileNumberTableQuery;

    private final String tbl_farmer_profile;

    /**
     * The table name must match the spelling already stored in databases on devices. Changing this
     * value would make queries use a different, new table.
     */
    public static final String TBL_LAND_RECORD="tbl_marster_land_record";
    private final String tbl_marster_land_record;

    private final String tbl_Bhu_Abhilekh;

    private final String tbl_land_satelite_record;

    /* ================= Cybercafes Master =================*/

    private final String tbl_cybercase_master;

    //=================Crop Master=====================//

    private final String tbl_crop_master;

    //=================Map Data Master =====================//

    private final String tbl_mapdata_master;

    //=================CD/NCD=====================//

    private final String tbl_cd_ncd;

    private final String tbl_cd_ncd_kisangir;

    //=================Euparjan Plot List step 1=====================//

    private final String tbl_euparjan_khasra_list;

    //=================Euparjan Plot CD/NCD Details step 2=====================//

    private final String tbl_euparjan_cd_ncd;

    //=====================village master======================================//
    private final String tbl_village_master;

    //=====================BHUVillage master======================================//

    private final String tbl_bhuvillage_master;

    private final String tbl_prarupG_master;

    /*===== HOME MENU LOG ======*/

    private final String home_menu;

    /*===== tbl_user_registration ======*/

    private final String tbl_user_registration;

    /*===== mobile_purchase_detail ======*/

    private final String  mobile_purchase_detail;

    /*===== tbl_farmer ======*/

    private final String tbl_farmer;

    /*===== tbl_geotag_cd_ncd ======*/

    private final String tbl_geotag_cd_ncd;

      /*===== saved_crop_record_jayad_2018 ======*/

    private final String saved_crop_record_jayad_2018;

    /*===== tbl_farmer_notifications ======*/

    private final String tbl_farmer_notifications;

    /*===== tbl_season_info ======*/

    private final String tbl_season_info;

     /*===== edit_crop_record ======*/

    private final String edit_crop_record;

         /*===== tbl_bank_info ======*/

    private final String tbl_bank_info;

      /*===== tbl_farmer_individuals ======*/

    private final String tbl_farmer_individuals;

       /*===== tbl_calamity_type ======*/

    private final String tbl_calamity_type;

       /*===== tbl_farmer_details_kshati ======*/

    private final String tbl_farmer_details_kshati;

        /*===== tbl_crop_damage_details ======*/

    private final String tbl_crop_damage_details;

        /*===== tbl_pmkisan_filled_info ======*/

    private final String tbl_pmkisan_filled_info;

         /*===== tbl_van_gram_survey ======*/

    private final String tbl_van_gram_survey;

        /* Swamitva tables */

    private final String tbl_samagra_data_swamitva;

    private final String tbl_ror_data_enty_swamitva;

    /*  ===== tbl_data_sector ======*/

    private final String tbl_data_sector;

    /*  ===== tbl_ror_data_enty_urban ======*/

    private final String tbl_ror_data_enty_urban;

    /*  ===== tbl_Plots_urban ======*/

    private final String tbl_Plots_urban;

    /*  ===== tbl_ror_data_enty_rural ======*/

    private final String tbl_ror_data_enty_rural;

    /*  ===== tbl_Plots_rural ======*/

    private final String tbl_Plots_rural;

    /*  ===== tbl_property_ulb_swamitva ======*/

    private final String tbl_property_ulb_swamitva;

    /*  =====
     tbl_Plots ======*/

    private final String tbl_Plots;

    /*
     * Tables for PMKISAN Tab with TRN SYSTEM
     * */

    private final String TBL_PM_KISAN_TOPUP_LR_DATA;

    private final String TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA;

    private final String TBL_PM_KISAN_TRN_DATA;

    /*
     * DHARAN ADHIKAR
     * */

    private final String TBL_DharanAdhikar;
    private final String TBL_DharanAdhikar_Inset;

         /*===== tbl_cd_ncd_old_season_crops======*/

    private final String tbl_cd_ncd_old_season_crops;

        /*===== tbl_crop_damage_details_old_season ======*/

    private final String tbl_crop_damage_details_old_season;

        /*===== tbl_zayad_crop ======*/

    private final String tbl_zayad_crop;

         /*===== tbl_beneficiary ======*/

    private final String tbl_beneficiary;

        /*===== tbl_installment ======*/

    private final String tbl_installment;

    // ============variables===========================================

    private final Context myContext;

     /* Strating of strings values */

    public static final String imeino="imeino";
    /**
     * Each of these constants has a value equal to its own name. Renaming a field leaves the key
     * text unchanged, but changing a value changes the key that callers use.
     */
    public static final String croptype="croptype";
    public static final String cropid="cropid";
    public static final String cropname="cropname";
    public static final String season="season";
    public static final String distrorcode="distrorcode";
    public static final String ricirclecode="ricirclecode";
    public static final String bhucode="bhucode";
    public static final String halkanumber="halkanumber";

}
