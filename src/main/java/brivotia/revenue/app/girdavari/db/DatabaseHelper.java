package brivotia.revenue.app.girdavari.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import brivotia.revenue.app.R;
import brivotia.revenue.app.cmbhuadhikar.model.Table1Item;
import brivotia.revenue.app.cmbhuadhikar.model.TableItem_A;
import brivotia.revenue.app.cmkky.model.BeneficiaryResponseItem;
import brivotia.revenue.app.cmkky.model.TableItem;
import brivotia.revenue.app.cropcutting.models.CceExperimentList;
import brivotia.revenue.app.cropcutting.models.CceInfo;
import brivotia.revenue.app.cropcutting.models.CceSurveyData;
import brivotia.revenue.app.cropcutting.models.MultiplePickingData;
import brivotia.revenue.app.cropdamage.models.BankInfo;
import brivotia.revenue.app.cropdamage.models.CalimityTypeInfo;
import brivotia.revenue.app.cropdamage.models.FarmerListInfo;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.FarmerDetail;
import brivotia.revenue.app.dashboard.dto.CropPrefrenceData;
import brivotia.revenue.app.dashboard.dto.SeasonInfo;
import brivotia.revenue.app.diary.data.local.model.CalendarDay;
import brivotia.revenue.app.diary.data.remote.model.MPCalendar;
import brivotia.revenue.app.dhaaranaadhikaar.dto.InputString;
import brivotia.revenue.app.dhaaranaadhikaar.dto.ResponseMessageItem;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.FarmerContactInfoDto;
import brivotia.revenue.app.girdavari.dto.FarmerInfoDto;
import brivotia.revenue.app.girdavari.dto.FarmerMobileInfo;
import brivotia.revenue.app.girdavari.dto.GeoInfoVillageRecords;
import brivotia.revenue.app.girdavari.dto.GetMismatchKhasraList;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.LandRecordModel;
import brivotia.revenue.app.girdavari.dto.MobilePurchaseDto;
import brivotia.revenue.app.girdavari.dto.NotificationDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.girdavari.dto.ZincWiseReportDto;
import brivotia.revenue.app.girdavari.ror_entry.dto.AttributesItem;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import brivotia.revenue.app.nagarettar.model.RuralRoREntrySaveData;
import brivotia.revenue.app.nagriya.model.SectorListItem;
import brivotia.revenue.app.nagriya.model.UrbanRoREntrySaveData;
import brivotia.revenue.app.pendingworks.dto.VanGramSurveyDto;
import brivotia.revenue.app.pendingworks.models.ApplicationDetails;
import brivotia.revenue.app.pmkisan.activity.dto.ActualBenificiaryItem;
import brivotia.revenue.app.pmkisan.activity.dto.LRDetailsItem;
import brivotia.revenue.app.pmkisan.dto.PatwariVerificationRequest;
import brivotia.revenue.app.rcms.model.GetCyberCaseResponseItem;
import brivotia.revenue.app.rcms.prativedan.models.DataPrativedanRequest;
import brivotia.revenue.app.rcms.prativedan.models.PrativedanData;
import brivotia.revenue.app.retrofit.responses.prativedanApplication.PrativedanApplication;
import brivotia.revenue.app.swamitva.model.PlotDataDto;
import brivotia.revenue.app.swamitva.model.PropertyByVillageResponse;
import brivotia.revenue.app.swamitva.model.RoREntrySaveData;
import brivotia.revenue.app.swamitva.model.SamagraMemberByVillageResponse;
import brivotia.revenue.app.zayad.ZayadCropDto;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
	/**
	 * Every statement here uses IF NOT EXISTS, so running it against a database that already has
	 * the table does nothing. Editing a column list therefore changes only newly created
	 * databases. A table already on a device keeps its old columns until an ALTER TABLE or a
	 * drop-and-recreate reaches it.
	 */
	private final String pattaAvedanTableQuery = "create table IF NOT EXISTS tbl_patta_aavedan_list(id integer primary key, district_code text,tehsil_code text,ri_circle_code text,halka_number text,village_code text,khasra_number text,application_date text,name text,mobile_number text,father_husband_name text,grand_father_name text,caste text,social_category text,type_of_house text,kept_area text,address text,east text,west text,north text,south text,length text,breath text,panchayat_certificate_image_path text,map_image_path text,spot_certificate_image_path text,applicant_pic_path text,terms text,entry_time text,sendingStatus text,latitude text,longitude text)";

    public static final String LEGACY_PATTA_AAVEDAN_LIST_TABLE="tbl_legacy_patta_aavedan_list";
	private final String legacyPattaAvedanTableQuery = "create table IF NOT EXISTS tbl_legacy_patta_aavedan_list(id integer primary key, village_code text,applicantDetailObject text,sendingStatus text)";

    /* PENDING WORKS RELATED TABLE
   ===================================== */
    public static final String PENDING_WORK_LIST_TABLE="tbl_pending_work_list";
	/**
	 * The title is the primary key, so the table holds at most one row per title. Inserting an
	 * existing title violates the key unless a conflict strategy is given.
	 */
	private final String pendingWorkListTableQuery = "create table IF NOT EXISTS tbl_pending_work_list(title text primary key)";

    /* SENDING FARMER HISTORY INFO
            =====================================*/
    public static final String FARMER_MOBILE_NUMBER_LIST_TABLE="tbl_farmer_mobile_number_list";
	private final String FarmerMobileNumberTableQuery = "create table IF NOT EXISTS tbl_farmer_mobile_number_list(id integer primary key, bhucode text,fkhasarano text,khasraid text,fmobileno text)";

	private final String tbl_farmer_profile = "create table IF NOT EXISTS tbl_farmer_profile (id integer primary key,bhucode text, farmer_name text,khasra_number text,khasra_order text,khasra_id text , farmer_mobile_no text ,farmer_aadhar_no text,farmer_samagra_id text,farmer_extra_one text,farmer_extra_two text,farmer_extra_three text)";

    /**
     * The table name must match the spelling already stored in databases on devices. Changing this
     * value would make queries use a different, new table.
     */
    public static final String TBL_LAND_RECORD="tbl_marster_land_record";
	/**
	 * khasraorder is declared integer here, so it sorts numerically: 2, 9, 10. In tbl_cd_ncd and
	 * its copies it is text, where the same values sort as "10", "2", "9". Cast the value when
	 * ordering across the two.
	 */
	private final String tbl_marster_land_record ="create table IF NOT EXISTS tbl_marster_land_record(id integer primary key, district_code text,tehsil_code text,ri_circle_code text, halka_number text,bhu_code text,land_holder_id text,land_holder_name text,khasra_number text,area text,villrorcode text,khasra_and_area text,khasraid text,landtype text,ownertype text,is_upload text,crop_season text,khasraorder integer,isgeotag text,latitude text,longitude text,is_diverted text,RentAmt text,Column12Info text,KHASRA_REVENUE text,LAND_USETYPE text,NOYIYAT text,NOYIYAT_AREA text,PLOT_TYPE text,ExtraOne text,text,ExtraTwo text)";

	/**
	 * Declares the same column set as tbl_marster_land_record, with khasraorder also integer, so
	 * ordering by it is numeric in both.
	 */
	private final String tbl_Bhu_Abhilekh ="create table IF NOT EXISTS tbl_Bhu_Abhilekh(id integer primary key, district_code text,tehsil_code text,ri_circle_code text, halka_number text,bhu_code text,land_holder_id text,land_holder_name text,khasra_number text,area text,villrorcode text,khasra_and_area text,khasraid text,landtype text,ownertype text,is_upload text,crop_season text,khasraorder integer,isgeotag text,latitude text,longitude text,is_diverted text,RentAmt text,Column12Info text,KHASRA_REVENUE text,LAND_USETYPE text,NOYIYAT text,NOYIYAT_AREA text,PLOT_TYPE text,ExtraOne text,Extra text,ExtraTwo text)";

	/**
	 * All measurements, such as Area and Confidense_Per, are text. Comparisons on them are string
	 * comparisons unless cast, so "10.5" sorts before "9.2".
	 */
	private final String tbl_land_satelite_record ="create table IF NOT EXISTS tbl_land_satelite_record(id integer primary key, Area text,Confidense_Per text,CropName text, KhasraNo text,VillageCode text,ExtraOne text,ExtraTwo text)";

    /* ================= Cybercafes Master =================*/

	private final String tbl_cybercase_master = "create table  IF NOT EXISTS tbl_cybercase_master(id integer primary key, Password text,UserName text,CyberCaseid text, applicationnumb text,ConditionField text,Field1 text,Field2 text,Field3 text,Field4 text,Field5 text,Field6 text,Field7 text,Field8 text,PatwariName text,MobileNo text,HalkaNo text,CityNameSectorNo text,TehsilId text,TehsilName text ,DistId text,DistName text,Latitude text,Longitude text,IPAddress text,Base64_datafile text,ExtraField1 text,ExtraField2 text,ExtraField3 text,ExtraField4 text)";

    //=================Crop Master=====================//

	private final String tbl_crop_master =  "create table IF NOT EXISTS tbl_crop_master(id integer primary key, crop_id text,crop_name text,crop_season text, crop_type text, crop_pattern text, sowing_method text,veriety text,cropcategory text,isareamandate text,isrepeatinSeason text,mixcropratio text,croppurpose text,iseuparbhav text,cropname_e text, cropname_rh text,extra text)";

    //=================Map Data Master =====================//

	private final String tbl_mapdata_master =  "create table IF NOT EXISTS tbl_mapdata_master(id integer primary key, Bhucode text,DistCode text,DistName_H text, Is_mapfile_Created text, TehName_H text, UserId text,UserName text,VillName_E text,VillName_H text,filename text,last_updated_on text,mapped_file text,is_downloaded text,extra1 text, extra2 text,extra3 text)";

    //=================CD/NCD=====================//

	/**
	 * created_timestamp is filled by SQLite with the device's local time as text such as
	 * "2024-01-31 14:05:09" whenever an insert leaves that column out. crop_thumb and encdetail
	 * have no declared type, so SQLite stores whatever value is bound without converting it.
	 */
	private final String tbl_cd_ncd =  "create table IF NOT EXISTS tbl_cd_ncd(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail)";

	/**
	 * Column names here differ from tbl_cd_ncd in places, for example irrigationpattern against
	 * irrigation_pattern. Moving rows between the two tables needs an explicit column mapping.
	 */
	private final String tbl_cd_ncd_kisangir =  "create table IF NOT EXISTS tbl_cd_ncd_kisangir(id integer primary key, appversion text,areainhact text,bhucode text, crop_category text,cropid text,cropimagebase64 text,cropname text,croppattern text,croppurpose text,cropsowingmonth text,cropsowingseq text,cropsowingyear text,croptype text,distrorcode text,encaddress text,encdetail text,encfname text,encname text,enctype text,faadharno text,fkhasaraarea text,fkhasarano text,flandrecordid text,fmobileno text,fname text,halkanumber text,imeino text,introduceby text,irrigationpattern text,irrigationsystem text,is_upload text ,iseuparbhav text,khasraid text,khasraorder text,landtype text,latitude text ,longitude text, mixcropratio text, pmobileno text, ricirclecode text, sowingmethod text, tehrorcode text, unique_crop_id text, veriety text,isdatadownloaded text, extra text,is_agreed_by_ai text,is_ai text)";

    //=================Euparjan Plot List step 1=====================//

	
	private final String tbl_euparjan_khasra_list = "create table IF NOT EXISTS tbl_euparjan_khasra_list(id integer primary key,bhucode text,landownername text,euid text,fkhasarano text,fkhasaraarea text,lastseenon text,patwariverificationresult text,transactionid text)";

    //=================Euparjan Plot CD/NCD Details step 2=====================//

	/**
	 * Same columns as tbl_cd_ncd, except that encdetail is declared text here, so values bound to
	 * it get text affinity in this table only.
	 */
	private final String tbl_euparjan_cd_ncd =  "create table IF NOT EXISTS tbl_euparjan_cd_ncd(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, " +
            "halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text," +
            "fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text," +
            "fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text," +
            "khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime'))," +
            "crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, " +
            "cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail text)";

    //=====================village master======================================//
	/**
	 * assignedKhasras is one text column, so whatever list it holds is stored as a single string
	 * per village row.
	 */
	private final String tbl_village_master =  "create table IF NOT EXISTS tbl_village_master(id integer primary key, halkavillcode text,villagecode text,villagename text,isdatadownloaded text,halkaname text,crop_season text,assignedKhasras text)";

    //=====================BHUVillage master======================================//

	private final String tbl_bhuvillage_master =  "create table IF NOT EXISTS tbl_bhuvillage_master(id integer primary key, Applicant_ID text,Village_LGD_Code text,Adr_last4dgt text,Samgra_ID text,Applicant_Name text,Father_Husband_Wife_Name text,Applicant_Relation text,Applicant_DOB text,Gender text,Caste text,Address_CurrentResidence text,Mobile_Number text,Living_Husband_Wife text,Living_HW_SamgraID text,Living_Husband_Wife_Name text,Living_HW_MobileNo text,isApplicant_hashouse text,isApplicant_hasmorthn5acre text,isApplicant_pdsslip text,isApplicant_mem_incmtaxpay text,isApplicant_mem_goveService text,isApplicant_hasvotid text,CurrentStatus text,url text,extra text)";

	private final String tbl_prarupG_master = "create table IF NOT EXISTS tbl_prarupG_master(id integer primary key, Applicant_ID text,Applicant_Name text,Father_Husband_Wife_Name text,Applicant_Relation text,Applicant_DOB text,Gender text,Caste text,Address_CurrentResidence text,Mobile_Number text,eMail_ID text,Living_HW_SamgraID text,Living_Husband_Wife_Name text,Application_Date text,CurrentStatus text,CaseID text,Village_LGD_Code text,esat text,west text,north text,south text,blockNo text,plotNo text,area text,status text,extra1 text,extra2 text)";

    /*===== HOME MENU LOG ======*/

	
	/**
	 * This table has no tbl_ prefix. Its name is exactly home_menu.
	 */
	private final String home_menu = "create table IF NOT EXISTS home_menu (id integer primary key, " +
			"contenthelpdocument text,enabled text,iconfile_url text,menunameh text)";

    /*===== tbl_user_registration ======*/

	
	/**
	 * user_image is a blob, so the picture's bytes are stored in the row itself and come back
	 * whole with every query that selects that column.
	 */
	private final String tbl_user_registration = "create table IF NOT EXISTS tbl_user_registration (id integer primary key, " +
			"username text,usermobile text,userimei1 text,userimei2 text,useremail text,useractivationstatus text," +
			"distcode text,tehcode text,patwarihalka text,usertype text,crop_season text,user_image blob,officialemail text," +
			"officialmobile text,uniqueempid text,officelevelid text,officelevel text,divisionid text,divisionname text,subdivisionid text," +
			"subdivisionname text,distname text,tehname text,riid text,riname text,usertypeid text,officeid text,officename text,userid text)";

    /*===== mobile_purchase_detail ======*/

	
	/**
	 * mobile_invoice_img is a blob, so the invoice image is held inside the row rather than as a
	 * file path.
	 */
	private final String mobile_purchase_detail = "create table IF NOT EXISTS mobile_purchase_detail(id integer primary key, " +
			"usertype text,emp_code text,emp_name text,emp_aadhar text,emp_mobileno text,imeino1 text,imeino2 text," +
			"emp_mailid text,mobile_cost text,mobile_purchase_date text,mobile_bill_no text,mobile_seller_name text," +
			"manufacturer text,model text,os_version text,screen text,camera text," +
			"ram text,current_status text,transaction_id text,mobile_invoice_img blob)";

    /*===== tbl_farmer ======*/

	/**
	 * The field is named tbl_farmer, but the table it creates is tbl_farmer_csc_record_rabi_2017.
	 * SQL written elsewhere has to use the table name.
	 */
	private final String tbl_farmer = "create table IF NOT EXISTS  tbl_farmer_csc_record_rabi_2017(id integer primary key, distrorcode text,districtnameh text,tehrorcode text," +
			"tehsilnameh text,ricirclecode text,ricirclenameh text,halkanumber text,halkanameh text,bhucode text,villagenameh text,fullname text,mobileno text,userphoto text)";

    /*===== tbl_geotag_cd_ncd ======*/

	private final String tbl_geotag_cd_ncd =  "create table IF NOT EXISTS tbl_geotag_cd_ncd(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text," +
			"villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text," +
			"croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text," +
			"veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text," +
			"created_timestamp DATETIME DEFAULT (datetime('now','localtime'))," +
			"crop_season text,introduceby text , accept_status text, latitude text, longitude text, gps_datetime text, image text)";

      /*===== saved_crop_record_jayad_2018 ======*/

	private final String saved_crop_record_jayad_2018 = "create table IF NOT EXISTS saved_crop_record_jayad_2018(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text," +
			"villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text," +
			"croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text," +
			"veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text," +
			"created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text , accept_status text)";

    /*===== tbl_farmer_notifications ======*/

	/**
	 * NotificationID is the rowid alias, so it is the row's identity. Inserting an id that already
	 * exists conflicts instead of adding a second row.
	 */
	private final String tbl_farmer_notifications = "create table IF NOT EXISTS tbl_farmer_notifications (NotificationID integer primary key,Category text,NotifictionPriority text," +
			"NotificationTitle text,NotificationDescription text,NotificationAction text,NotificationSendDate text)";

    /*===== tbl_season_info ======*/

	private final String tbl_season_info = "create table IF NOT EXISTS tbl_season_info (id integer primary key,farmerdeclarationlastdate text,geotaggingdistanceinmtrs text," +
			"landrecordfinalizingdate text,patwarifieldverificationlastdate text,seasonname_e text,seasonname_h text,seasonstartdate text,seasonyear text,tehsildardecisionlastDate text)";

     /*===== edit_crop_record ======*/

	/**
	 * Declares the same columns, in the same order, as tbl_cd_ncd, so a row's fields carry over
	 * one to one. Keep the two lists in step when either one changes.
	 */
	private final String edit_crop_record = "create table IF NOT EXISTS edit_crop_record(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text," +
			"villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text," +
			"croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text," +
			"veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text," +
			"created_timestamp DATETIME DEFAULT (datetime('now','localtime'))," +
			"crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, cropsowingmonth text, cropsowingyear text, " +
			"latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail)";

         /*===== tbl_bank_info ======*/

	/**
	 * AUTOINCREMENT makes ids strictly increasing and never reused after a delete. SQLite tracks
	 * the last id in sqlite_sequence. Tables declared with only "integer primary key" may reuse
	 * the highest id once its row is deleted.
	 */
	private final String tbl_bank_info = "create table IF NOT EXISTS tbl_bank_info (id integer primary key autoincrement,bank text,branchplace text,branchtype text,district text,districtcode text,ifsccode text)";

      /*===== tbl_farmer_individuals ======*/

	/**
	 * AUTOINCREMENT ids here are what tbl_farmer_details_kshati.farmer_individuals_id holds.
	 * Because ids are never reused, a stored value cannot come to point at a different later row.
	 */
	private final String tbl_farmer_individuals = "create table IF NOT EXISTS tbl_farmer_individuals (id integer primary key autoincrement,bhucode text,fhname text," +
			"landownernameeng text,khsraid text,khasranumber text,landownerid text,landowneriddept text,landownername text)";

       /*===== tbl_calamity_type ======*/

	private final String tbl_calamity_type = "create table IF NOT EXISTS tbl_calamity_type (id integer primary key autoincrement,calamitytype text)";

       /*===== tbl_farmer_details_kshati ======*/

	/**
	 * farmerguid is NOT NULL UNIQUE. Inserting a row without it, or with a guid already present,
	 * fails with a constraint error. With a REPLACE conflict strategy the old row is deleted
	 * instead, and the new row gets a new id. farmer_individuals_id has no declared foreign key,
	 * so SQLite does not check it against tbl_farmer_individuals.
	 */
	private final String tbl_farmer_details_kshati = "create table IF NOT EXISTS tbl_farmer_details_kshati (id integer primary key autoincrement,bhucode text,landownerid text,landowneriddept text,landownername text," +
			"landownernameeng text,fhname text,district text,districtcode text,bankname text,accountno text,ifsccode text,branchplace text,branchtype text," +
			"mobileno text,shareinloss text,iskhatedaar text,farmerguid text not null unique,losssurveyguid text,farmer_individuals_id integer,isupload text)";

        /*===== tbl_crop_damage_details ======*/

	/**
	 * cropdamageguid is NOT NULL UNIQUE, so each damage entry is stored once. A null or repeated
	 * guid is rejected on insert.
	 */
	private final String tbl_crop_damage_details = "create table IF NOT EXISTS tbl_crop_damage_details (id integer primary key autoincrement,bhucode text,landownerid text,landowneriddept text,landownername text," +
			"khasrano text,totalareakhasra text,losstype text,cropid text,cropname text,cropsownarea text,damagearea text,damagepercent text,estimateddamageamt text," +
			"image1 text,image2 text,latitude text,longitude text,surveydate text,cropdamageguid text not null unique,losssurveyguid text,isupload text)";

        /*===== tbl_pmkisan_filled_info ======*/

 	private final String tbl_pmkisan_filled_info = "create table IF NOT EXISTS tbl_pmkisan_filled_info (id integer primary key autoincrement,bhucode text,basraid text , ownerid text ,ownerfname text,ownermname text,"+
			"ownerlname text,relationtype text,ownerfname text,fhname text, gender text,castgrp text, castname text,khasrashare textlandownerid text,landowneriddept text,landownername text,"+
			"landownernameeng text,fhname text,district text,districtcode text,bankname text,accountno text,ifsccode text,branchplace text,branchtype text," +
			"mobileno text,shareinloss text,iskhatedaar text,farmerguid text not null unique,losssurveyguid text,farmer_individuals_id integer,isupload text)";

         /*===== tbl_van_gram_survey ======*/

		private final String tbl_van_gram_survey = "create table IF NOT EXISTS tbl_van_gram_survey (id integer primary key autoincrement,khasraid text,TYPE_OF_PATTEDAR text,IS_LAND_ASSIGN_FOR_PATTA text," +
			"NAME_OF_PATTEDAAR text,FATHER_NAME text,ADDRESS text,TYPE_OF_PATTEDAAR text,AWATING_FOR_RENEWAL text,COMMUNITY_USE text,TYPE_OF_LAND text,ORDER_NUMNER text,SERIEL_NUMBER text,PATTA_ASSIGN_DATE text)";

        /* Swamitva tables */

		
		/**
		 * Every column, including doB, is text, so dates sort by their string form and not as
		 * dates.
		 */
		private final String tbl_samagra_data_swamitva = "create table IF NOT EXISTS tbl_samagra_data_swamitva (id integer primary key autoincrement,village_id text,name text,ref text,gender text,father_spouse_name text,familyId text,doB text,samagraID text," +
				"address text,relation text,cast_category text)";

		
		/**
		 * ownerGuId is a text primary key, so there is one row per owner guid. Being text, it does
		 * not replace the rowid.
		 */
		private final String tbl_ror_data_enty_swamitva = "create table IF NOT EXISTS tbl_ror_data_enty_swamitva (ownerGuId text primary key,village_id text,clr_plot_no text,aadhar text,share text,father_spouse_name text,mobile text,email text,samagraID text,addedon_datetime text," +
				"addbyid text,name text,owner_type text,organization_name text,organization_address text,remark text,ownership_type text,department_type text,department_sub_type text,propertyID text,khasra_number text,extra_1 text,extra_2 text)";

    /*  ===== tbl_data_sector ======*/

		private final String tbl_data_sector = "create table IF NOT EXISTS tbl_data_sector (id integer primary key autoincrement,SectorNo text,VillageLgd text,extra_1 text,extra_2 text)";

    /*  ===== tbl_ror_data_enty_urban ======*/

		/**
		 * Same key rule as the swamitva table: one row per ownerGuId. Its columns match the
		 * swamitva table plus SectorNo.
		 */
		private final String tbl_ror_data_enty_urban = "create table IF NOT EXISTS tbl_ror_data_enty_urban (ownerGuId text primary key,village_id text,clr_plot_no text,aadhar text,share text,father_spouse_name text,mobile text,email text,samagraID text,addedon_datetime text," +
				"addbyid text,name text,owner_type text,organization_name text,organization_address text,remark text,ownership_type text,department_type text,department_sub_type text,propertyID text,khasra_number text,SectorNo text,extra_1 text,extra_2 text)";

    /*  ===== tbl_Plots_urban ======*/

		/**
		 * The geometry is kept in the text column shape, and the area as text in soi_plot_area_ha.
		 * Numeric filtering on area needs a cast.
		 */
		private final String tbl_Plots_urban = "create table IF NOT EXISTS tbl_Plots_urban (id integer primary key autoincrement,objectid text,soi_district_code text,soi_tehsil_code text,soi_ri_code text,soi_halka_code text,soi_village_code text,soi_village_lgd_code text,soi_block_no text,soi_khasra_no text," +
				"clr_plot_no text,soi_plot_serial_no text,soi_plot_categary text,soi_plot_area_ha text,soi_uniq_id text,soi_survey_date text,soi_village_name text,soi_sheet_no text,soi_addl_info text,soi_perimeter_mtr text," +
				"rd_mark_for_gt text,soi_mark_for_gt text,clr_old_survey_no text,clr_webgis text,clr_cate_rights text,imported_datetime text,globalid text,created_user text,created_date text,last_edited_user text,last_edited_date text,shape text," +
				"gdb_archive_oid text,gdb_from_date text,gdb_to_date text,is_gf_completed text,agree_with_shape text,agree_with_area text,agree_with_perimeter text,agree_with_shape_remark text,agree_with_area_remark text,agree_with_perimeter_remark text," +
				"complete_remark text,gt_done_on text,gt_done_by text,gtlatd text,gt_longt text,is_merged text,merge_division_by_user  text,merge_division_done_on  text,merge_division_done_by_device text," +
				"divided_plot_device_guid text,merged_with_soi_plot_serial_no  text,is_divided text,divided_in_nos text,is_active text,owner_type text,land_use_res text,land_use_com text,land_use_ind text,status text,land_holders_name text)";

    /*  ===== tbl_ror_data_enty_rural ======*/

		/**
		 * Same columns and key as tbl_ror_data_enty_swamitva, kept in a separate table.
		 */
		private final String tbl_ror_data_enty_rural = "create table IF NOT EXISTS tbl_ror_data_enty_rural (ownerGuId text primary key,village_id text,clr_plot_no text,aadhar text,share text,father_spouse_name text,mobile text,email text,samagraID text,addedon_datetime text,addbyid text,name text,owner_type text,organization_name text,organization_address text,remark text,ownership_type text,department_type text,department_sub_type text,propertyID text,khasra_number text,extra_1 text,extra_2 text)";

    /*  ===== tbl_Plots_rural ======*/

		private final String tbl_Plots_rural = "create table IF NOT EXISTS tbl_Plots_rural (id integer primary key autoincrement,objectid text,soi_district_code text,soi_tehsil_code text,soi_ri_code text,soi_halka_code text,soi_village_code text,soi_village_lgd_code text,soi_block_no text,soi_khasra_no text," +
				"clr_plot_no text,soi_plot_serial_no text,soi_plot_categary text,soi_plot_area_ha text,soi_uniq_id text,soi_survey_date text,soi_village_name text,soi_sheet_no text,soi_addl_info text,soi_perimeter_mtr text,rd_mark_for_gt text,soi_mark_for_gt text,clr_old_survey_no text,clr_webgis text,clr_cate_rights text,imported_datetime text," +
				"globalid text,created_user text,created_date text,last_edited_user text,last_edited_date text,shape text,gdb_archive_oid text,gdb_from_date text,gdb_to_date text,is_gf_completed text,agree_with_shape text,agree_with_area text,agree_with_perimeter text,agree_with_shape_remark text,agree_with_area_remark text,agree_with_perimeter_remark text," +
				"complete_remark text,gt_done_on text,gt_done_by text,gtlatd text,gt_longt text,is_merged text,merge_division_by_user  text,merge_division_done_on  text,merge_division_done_by_device text,divided_plot_device_guid text,merged_with_soi_plot_serial_no  text,is_divided text,divided_in_nos text,is_active text,owner_type text,land_use_res text,land_use_com text,land_use_ind text,status text,land_holders_name text)";

    /*  ===== tbl_property_ulb_swamitva ======*/

		private final String tbl_property_ulb_swamitva = "create table IF NOT EXISTS tbl_property_ulb_swamitva (id integer primary key autoincrement,Extra_1 text,Extra_2 text,F_HName text,House_no text,Mobile_No text,Owner_Name text,PSOBJECTKEY text,Property_ID text,UID_No text,ULB_Coloney text,ULB_Name text,ULB_Ward text,ULB_Zone text,Village_Code text,Extra_3 text,Extra_4 text,Extra_5 text)";

    /*  =====
     tbl_Plots ======*/

		/**
		 * Creates the table named Plots, which has the same columns as tbl_Plots_urban and
		 * tbl_Plots_rural. Queries must use that name, not the field name.
		 */
		private final String tbl_Plots = "create table IF NOT EXISTS Plots (id integer primary key autoincrement,objectid text,soi_district_code text,soi_tehsil_code text,soi_ri_code text,soi_halka_code text,soi_village_code text,soi_village_lgd_code text,soi_block_no text,soi_khasra_no text," +
				"clr_plot_no text,soi_plot_serial_no text,soi_plot_categary text,soi_plot_area_ha text,soi_uniq_id text,soi_survey_date text,soi_village_name text,soi_sheet_no text," +
				"soi_addl_info text,soi_perimeter_mtr text,rd_mark_for_gt text,soi_mark_for_gt text,clr_old_survey_no text,clr_webgis text,clr_cate_rights text,imported_datetime text,globalid text,created_user text,created_date text,last_edited_user text,last_edited_date text,shape text," +
				"gdb_archive_oid text,gdb_from_date text,gdb_to_date text,is_gf_completed text,agree_with_shape text,agree_with_area text,agree_with_perimeter text,agree_with_shape_remark text,agree_with_area_remark text,agree_with_perimeter_remark text,complete_remark text,gt_done_on text," +
				"gt_done_by text,gtlatd text,gt_longt text,is_merged text,merge_division_by_user  text,merge_division_done_on  text,merge_division_done_by_device text,divided_plot_device_guid text,merged_with_soi_plot_serial_no  text,is_divided text,divided_in_nos text,is_active text," +
				"owner_type text,land_use_res text,land_use_com text,land_use_ind text,status text,land_holders_name text)";

    /*
     * Tables for PMKISAN Tab with TRN SYSTEM
     * */

		private final String TBL_PM_KISAN_TOPUP_LR_DATA = "create table IF NOT EXISTS TBL_PM_KISAN_TOPUP_LR_DATA (id integer primary key autoincrement,BasraNumber text,BhuCode text,CasteCategory text,DistCode text,DistName_H text,Father_Husband_Name text,Gender text," +
				"HalkaName_H text,HalkaNumber text,Hissa_Area text,Hissa_Part text,KhasraNumbers text,LandOwnerName_English text,LandOwnerName_First text,LandType text,MobileNumber text,PMKISAN_ID text,RICircleCode text,RICircleName_H text," +
				"Relation text,TehCode text,TehName_H text,VillName_H text,Village_LG_Code text,refrence_LGD_CODE text)";

		private final String TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA = "create table IF NOT EXISTS TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA (id integer primary key autoincrement,AadharHasValue text,Area text,AreaUnit text,Bank_AccountNo text,Bank_IFSC text,BasraNumber text," +
				"BlockCode text,DistrictCode text,Farmer_Category text,Farmer_Name text,Father_Name text,Gender text,KhasraNumbers text,Khasra_DragNo text,MobileNo text,Ownership_Single_Joint text,PMKISAN_Id text,Share text,StateCode text,Sub_district_Code text," +
				"Survey_KhataNo text,TotalKhasraArea text,ULB_Code text,UqMask text,VerifyStatus text,VillageCode text,Ward_Code text)";

		private final String TBL_PM_KISAN_TRN_DATA = "create table IF NOT EXISTS TBL_PM_KISAN_TRN_DATA (id integer primary key autoincrement,PMKISAN_Id text,VerifyByPatwariUserName text,VerifyOn text,Verify_Lat text,Verify_Long text,FarmerPhoto text," +
				"FarmerMobile text,Patwari_isRecommended text,Patwari_RejectRemark text,Is_verified text,UploadedOn text,Extra text)";

    /*
     * DHARAN ADHIKAR
     * */

		/**
		 * applicationnumb is the primary key, so a second row for the same application number
		 * conflicts with the first.
		 */
		private final String TBL_DharanAdhikar = "create table IF NOT EXISTS TBL_DharanAdhikar (applicationnumb text primary key,name text,case_type text," +
				"ApplicantAddress text,data text,surveyDate text,surveyStatus text,extra1 text,extra2 text)";
		private final String TBL_DharanAdhikar_Inset = "create table IF NOT EXISTS TBL_DharanAdhikar_Inset (id integer primary key autoincrement,RCMS_applicationnumb text," +
				"name text,RCMS_Case_number text," +
				"ApplicantAddress text,data text,surveyDate text,surveyStatus text,extra1 text,extra2 text)";

         /*===== tbl_cd_ncd_old_season_crops======*/

		/**
		 * Same column list and order as tbl_cd_ncd, including the untyped crop_thumb and encdetail
		 * columns.
		 */
		private final String tbl_cd_ncd_old_season_crops =  "create table IF NOT EXISTS tbl_cd_ncd_old_season_crops(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text," +
				"villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text," +
				"croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text," +
				"veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text," +
				"created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text," +
				" cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail)";

        /*===== tbl_crop_damage_details_old_season ======*/

		/**
		 * Same uniqueness rule as tbl_crop_damage_details, but it is enforced per table. One
		 * cropdamageguid can exist both here and in the current-season table.
		 */
		private final String tbl_crop_damage_details_old_season = "create table IF NOT EXISTS tbl_crop_damage_details_old_season (id integer primary key autoincrement,bhucode text,landownerid text,landowneriddept text,landownername text," +
				"khasrano text,totalareakhasra text,losstype text,cropid text,cropname text,cropsownarea text,damagearea text,damagepercent text,estimateddamageamt text," +
				"image1 text,image2 text,latitude text,longitude text,surveydate text,cropdamageguid text not null unique,losssurveyguid text,isupload text)";

        /*===== tbl_zayad_crop ======*/

		private final String tbl_zayad_crop = "create table IF NOT EXISTS tbl_zayad_crop (id integer primary key autoincrement,DistCode text,TehCode text, RICircleCode text, HalkaNumber text, " +
				"BhuCode text, LandOwnerId text, LandOwnerName text, KhasraId text, KhasraNumber text, KhasraArea text, P_MobileNo text, " +
				"P_IMEINo text, CropTransId text,CropId text, CropName text, CropSowingArea text, IrrigationPattern text, IntroduceBy text," +
				"AppVersion text, SourceIP text, InsertedOn text)";

         /*===== tbl_beneficiary ======*/

		private final String tbl_beneficiary = "create table IF NOT EXISTS tbl_beneficiary (id integer primary key autoincrement , applicantID text,mobileNo text,pMKisanID text,bankAccountNo text,basraNumber text,gender text," +
				"totalKhasraArea text,area text,famerNameHi text,khasraNumbers text,bankIFSCCode text,uniqueReferenceNo text,fatherName text,famerNameEn text,share text," +
				"aadharLinkStatus text,stopPayment text,stopPaymentReason text,stopPaymentEffectFrom text,maskeDid text,idHash text,bhucode text, extraParam text)";

        /*===== tbl_installment ======*/

		/**
		 * The embedded "\n" is only whitespace inside the statement, and SQLite treats it like a
		 * space.
		 */
		private final String tbl_installment = "create table IF NOT EXISTS tbl_installment (id integer primary key autoincrement,applicantID text, verifyStatus text, approverUpdatedOn text, isForwardedByTehsildar text, isRecommendedByPatwari text, forwardedBy text, latitude text, longitude text, patwariUpdatedOn text, isSanctionOrderCreated text, isApproved text, installmentID text, farmerPhoto text, verificationOn text, tehsildarUpdatedOn text, villageCode text,verificationBy text,\n" +
				"farmerMobile text, verificationID text ,farmerPhotoServer text ,installmentNo text ,financialYear text ,extraParam text)";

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

	/**
	 * Constructor. Takes and keeps a reference of the passed context.
	 * 
	 * @param context
	 */
	public DatabaseHelper(Context context) {
		// DATABASE_VERSION is compared with the version stored in the database file when it is
		// opened: a higher number here makes the framework run the upgrade path, and a lower one
		// runs the downgrade path, which by default throws. It must only ever go up.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		myContext = context;
	}

    /**
     * Each call builds a new helper for the given file name and overwrites DATABASE_NAME. Building
     * the helper does not open the file; the file is opened on the first getReadableDatabase or
     * getWritableDatabase call.
     */
    public DatabaseHelper(Context context, String dbNmae) {
        // Schema version DATABASE_VERSION. When the file is opened, SQLiteOpenHelper compares this
        // number with the version stored in the file. It calls onUpgrade if it is higher and
        // onDowngrade if it is lower; the default onDowngrade throws. Raising the number is what
        // runs upgrade code on existing installs.
        super(context, dbNmae, null, DATABASE_VERSION);
        this.myContext = context;
        DATABASE_NAME = dbNmae;
    }

    /**
     * Returns the shared helper and creates it on the first call. A later change to
     * LOGGEDIN_DBNAME has no effect until getNewDatabase replaces the instance.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (mInstance == null) {
            try {

                // The name is read from the LOGGEDIN_DBNAME setting, so the file opened depends on
                // who logged in. If the setting is absent, its empty default is passed as the
                // name.
                String dbName = Utility.getSetting(context, "LOGGEDIN_DBNAME", "");
                mInstance = new DatabaseHelper(context, dbName);
            } catch (Exception e) {
                // If construction throws, the exception is only printed and mInstance stays null.
                // This call then returns null, and the next call tries again.
                e.printStackTrace();
            }
        }
        return mInstance;
    }

    /**
     * Switches the shared helper to another database file. It is used when the file to open
     * differs from the one in the current instance.
     */
    public static DatabaseHelper getNewDatabase(Context context, String dbname) {
        // The old helper is closed before it is replaced so that its open connection is released.
        // Anyone still holding the old reference keeps the closed helper, not the new one.
        if (mInstance != null) mInstance.close();
        mInstance = new DatabaseHelper(context, dbname);
        return mInstance;
    }
	// Creates the local SQLite tables when the database is first opened.
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every statement below uses IF NOT EXISTS, so a table already present under that name
		// keeps its old columns and rows. Editing a column list here has no effect on it.
		String createTableQuery;
			
			
			// "id integer primary key" makes id an alias of the rowid. An insert with a null or
			// missing id gets one more than the largest id present, so the id of the highest row
			// can be handed out again after that row is deleted. khasraorder is integer here, so
			// ordering by it is numeric (2 before 10), unlike the text khasraorder in the crop
			// tables.
			createTableQuery = "create table IF NOT EXISTS tbl_marster_land_record(id integer primary key, district_code text,tehsil_code text,ri_circle_code text, halka_number text,bhu_code text,land_holder_id text,land_holder_name text,khasra_number text,area text,villrorcode text,khasra_and_area text,khasraid text,landtype text,ownertype text,is_upload text,crop_season text,khasraorder integer,isgeotag text,latitude text,longitude text,is_diverted text,RentAmt text,Column12Info text,KHASRA_REVENUE text,LAND_USETYPE text,NOYIYAT text,NOYIYAT_AREA text,PLOT_TYPE text,ExtraOne text,text,ExtraTwo text)";
			db.execSQL(createTableQuery);
			
			createTableQuery = "create table IF NOT EXISTS tbl_Bhu_Abhilekh(id integer primary key, district_code text,tehsil_code text,ri_circle_code text, halka_number text,bhu_code text,land_holder_id text,land_holder_name text,khasra_number text,area text,villrorcode text,khasra_and_area text,khasraid text,landtype text,ownertype text,is_upload text,crop_season text,khasraorder integer,isgeotag text,latitude text,longitude text,is_diverted text,RentAmt text,Column12Info text,KHASRA_REVENUE text,LAND_USETYPE text,NOYIYAT text,NOYIYAT_AREA text,PLOT_TYPE text,ExtraOne text,Extra text,ExtraTwo text)";
			db.execSQL(createTableQuery);
			
			
			createTableQuery = "create table IF NOT EXISTS tbl_crop_master(id integer primary key, crop_id text,crop_name text,crop_season text, crop_type text, crop_pattern text, sowing_method text,veriety text,cropcategory text,isareamandate text,isrepeatinSeason text,mixcropratio text,croppurpose text,iseuparbhav text,cropname_e text, cropname_rh text,extra text)";
			db.execSQL(createTableQuery);
			
			// khasraorder is text in this table, so ORDER BY compares strings and "10" sorts
			// before "2". crop_thumb and encdetail have no declared type, so SQLite keeps each
			// value in whatever storage class it was inserted with. created_timestamp is filled
			// with device local time as text like "YYYY-MM-DD HH:MM:SS" when an insert leaves it
			// out, so the value follows the device's time zone setting.
			createTableQuery = "create table IF NOT EXISTS tbl_cd_ncd(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail)";
			db.execSQL(createTableQuery);

			
			// Same column list as tbl_cd_ncd, except that encdetail is declared text here. Text
			// affinity applies, so a number inserted into it is stored as text.
			createTableQuery = "create table IF NOT EXISTS tbl_euparjan_cd_ncd(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail text)";
			db.execSQL(createTableQuery);

			createTableQuery = "create table IF NOT EXISTS tbl_euparjan_khasra_list(id integer primary key,bhucode text,landownername text,euid text,fkhasarano text,fkhasaraarea text,lastseenon text,patwariverificationresult text,transactionid text)";
			db.execSQL(createTableQuery);
			
			// Codes throughout the schema (district, tehsil, halka, village, bhucode) are text.
			// Leading zeros are kept, and comparisons are by string, so "09" and "9" are different
			// values.
			createTableQuery = "create table IF NOT EXISTS tbl_village_master(id integer primary key, halkavillcode text,villagecode text,villagename text,isdatadownloaded text,halkaname text,crop_season text,assignedKhasras text)";
			db.execSQL(createTableQuery);
			
			createTableQuery = "create table IF NOT EXISTS tbl_bhuvillage_master(id integer primary key, Applicant_ID text,Village_LGD_Code text,Adr_last4dgt text,Samgra_ID text,Applicant_Name text,Father_Husband_Wife_Name text,Applicant_Relation text,Applicant_DOB text,Gender text,Caste text,Address_CurrentResidence text,Mobile_Number text,Living_Husband_Wife text,Living_HW_SamgraID text,Living_Husband_Wife_Name text,Living_HW_MobileNo text,isApplicant_hashouse text,isApplicant_hasmorthn5acre text,isApplicant_pdsslip text,isApplicant_mem_incmtaxpay text,isApplicant_mem_goveService text,isApplicant_hasvotid text,CurrentStatus text,url text,extra text)";
			db.execSQL(createTableQuery);
			
			
			createTableQuery = "create table IF NOT EXISTS home_menu (id integer primary key, contenthelpdocument text,enabled text,iconfile_url text,menunameh text)";
			db.execSQL(createTableQuery);
			
			// user_image holds the image bytes in the row itself, as a blob, while most image and
			// photo columns elsewhere are text.
			createTableQuery = "create table IF NOT EXISTS tbl_user_registration (id integer primary key, username text,usermobile text,userimei1 text,userimei2 text,useremail text,useractivationstatus text,distcode text,tehcode text,patwarihalka text,usertype text,crop_season text,user_image blob,officialemail text,officialmobile text,uniqueempid text,officelevelid text,officelevel text,divisionid text,divisionname text,subdivisionid text,subdivisionname text,distname text,tehname text,riid text,riname text,usertypeid text,officeid text,officename text,userid text)";
			db.execSQL(createTableQuery);
			
			createTableQuery = "create table IF NOT EXISTS mobile_purchase_detail(id integer primary key, usertype text,emp_code text,emp_name text,emp_aadhar text,emp_mobileno text,imeino1 text,imeino2 text,emp_mailid text,mobile_cost text,mobile_purchase_date text,mobile_bill_no text,mobile_seller_name text,manufacturer text,model text,os_version text,screen text,camera text,ram text,current_status text,transaction_id text,mobile_invoice_img blob)";
			db.execSQL(createTableQuery);

			
			createTableQuery = "create table IF NOT EXISTS tbl_patta_aavedan_list(id integer primary key, district_code text,tehsil_code text,ri_circle_code text,halka_number text,village_code text,khasra_number text,application_date text,name text,mobile_number text,father_husband_name text,grand_father_name text,caste text,social_category text,type_of_house text,kept_area text,address text,east text,west text,north text,south text,length text,breath text,panchayat_certificate_image_path text,map_image_path text,spot_certificate_image_path text,applicant_pic_path text,terms text,entry_time text,sendingStatus text,latitude text,longitude text)";
			db.execSQL(createTableQuery);
			
			createTableQuery = "create table IF NOT EXISTS tbl_legacy_patta_aavedan_list(id integer primary key, village_code text,applicantDetailObject text,sendingStatus text)";
			db.execSQL(createTableQuery);
			
			// title is the only column and a text primary key, so each title is stored once. A
			// repeated insert fails with a constraint error unless a conflict algorithm is given.
			// SQLite does not reject NULL in a non-integer primary key, so several rows with a
			// null title can exist.
			createTableQuery = "create table IF NOT EXISTS tbl_pending_work_list(title text primary key)";
			db.execSQL(createTableQuery);

			
			 createTableQuery = "create table IF NOT EXISTS  tbl_farmer_csc_record_rabi_2017(id integer primary key, distrorcode text,districtnameh text,tehrorcode text,tehsilnameh text,ricirclecode text,ricirclenameh text,halkanumber text,halkanameh text,bhucode text,villagenameh text,fullname text,mobileno text,userphoto text)";
				db.execSQL(createTableQuery);
			  
			  createTableQuery = "create table IF NOT EXISTS tbl_farmer_mobile_number_list(id integer primary key, bhucode text,fkhasarano text,khasraid text,fmobileno text)";
				db.execSQL(createTableQuery);
				
				createTableQuery = "create table IF NOT EXISTS tbl_farmer_profile (id integer primary key,bhucode text, farmer_name text,khasra_number text,khasra_order text,khasra_id text , farmer_mobile_no text ,farmer_aadhar_no text,farmer_samagra_id text,farmer_extra_one text,farmer_extra_two text,farmer_extra_three text)";
				db.execSQL(createTableQuery);

			createTableQuery = "create table IF NOT EXISTS tbl_geotag_cd_ncd(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text , accept_status text, latitude text, longitude text, gps_datetime text, image text)";
				db.execSQL(createTableQuery);
			// With autoincrement, _id values only grow and are never reused after a delete. An
			// insert fails when Latitude, Longitude, Block, BlockCode, Village or VillageCode is
			// null or missing, since those columns are not null and have no default.
			createTableQuery = "create table IF NOT EXISTS tbl_cce_survey (_id integer primary key autoincrement, Latitude text not null,Longitude text not null,pathPhoto1 text,pathPhoto2 text,pathPhoto3 text,pathPhoto4 text,pathSignature text,GPSAccuracy text,timeStampPhoto1 text,timeStampPhoto2 text,timeStampPhoto3 text,timeStampPhoto4 text,userID text,SurveyNo text,State text,StateCode text,District text,DistrictCode text,SubDistrict text ,SubDistrictCode text ,Block text not null,BlockCode text not null,Village text not null,VillageCode text not null,GramPanchayet text,GramPanchayatCode text,FarmerName text,PercentCrop1 text,PercentCrop2 text,Intercropping text,SupervisorName text,SupervisorMobile text,SupervisorDesignation text,CropPickingType text,Stage text,MutipickingID text,CropCode text,NameOfTheCrop text,OperationalSize text,CultivationSystem text,CropVarietyType text,VarietyName text,SeedSources text,SeedInHectare text,IsManureUsed text,ManureQty text,IsChecmicalFertilizerUsed text,ChecFertilizerQty text,TimeOfSowing text,DateOfSowingTransplanting text,HarvestingDate text,TotalAreaOfCCE text,FieldLength text,FieldBreadth text,PairOfRandomNo text,GreenWeightCCE text,MoistureInCCE text,DryWeightDate text,DryWeightCCE text,DryWeightOfTheProduce text,NormalAverageCCE text,CCEProduction text,ProductionRemarks text,IsFieldIrrigated text,IrrigationSources text,LandType text,WeatherCondition text,DamageExtent text,SeasonName text,ShapeOfCCE text,OtherInfo text,AnyStress text,DateOfCutting text,SizeOfCCE text,driedAndHarversedAt text,pickingCount text ,isFuturePicking text,driageRatio text,useDriageRatio text,Trees text,sendingStatus text,UpperBreadth text,timeSurvey text)";
			db.execSQL(createTableQuery);
		
			// Every column except _id and stage is not null without a default, so each row must
			// carry the picking date, both weights, moisture, dry-weight date and FORM_ID. No
			// foreign key is declared, so nothing in the schema checks FORM_ID against another
			// table.
			createTableQuery="create table if not exists tbl_site_multiple_stage (_id integer primary key autoincrement, stage text,DATE_PICKING text not null,GREEN_WEIGHT text not null,DRY_WEIGHT text not null,MOISTURE_PERCENTAGE text not null,DATE_OF_DRY_WEIGHT text not null,FORM_ID text not null)";
			db.execSQL(createTableQuery);

			createTableQuery = "create table IF NOT EXISTS saved_crop_record_jayad_2018(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text , accept_status text)";
			db.execSQL(createTableQuery);

			// NotificationID is the rowid, so rows are keyed by the id the insert carries, and
			// inserting an id already stored fails unless a conflict algorithm is given.
			createTableQuery = "create table IF NOT EXISTS tbl_farmer_notifications (NotificationID integer primary key,Category text,NotifictionPriority text,NotificationTitle text,NotificationDescription text,NotificationAction text,NotificationSendDate text)";
			db.execSQL(createTableQuery);

			createTableQuery = "create table IF NOT EXISTS tbl_season_info (id integer primary key,farmerdeclarationlastdate text,geotaggingdistanceinmtrs text,landrecordfinalizingdate text,patwarifieldverificationlastdate text,seasonname_e text,seasonname_h text,seasonstartdate text,seasonyear text,tehsildardecisionlastDate text)";
			db.execSQL(createTableQuery);

			createTableQuery = "create table IF NOT EXISTS edit_crop_record(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail)";
			db.execSQL(createTableQuery);

			createTableQuery = "create table IF NOT EXISTS tbl_bank_info (id integer primary key autoincrement,bank text,branchplace text,branchtype text,district text,districtcode text,ifsccode text)";
			db.execSQL(createTableQuery);

			createTableQuery = "create table IF NOT EXISTS tbl_calamity_type (id integer primary key autoincrement,calamitytype text)";
			db.execSQL(createTableQuery);

			// farmerguid is not null and unique. An insert without a guid, or with a guid already
			// stored, fails unless a conflict algorithm is given. With replace, the older row
			// holding that guid is deleted first and the new one gets a new id. losssurveyguid
			// carries no constraint.
			createTableQuery = "create table IF NOT EXISTS tbl_farmer_details_kshati (id integer primary key autoincrement,bhucode text,landownerid text,landowneriddept text,landownername text,landownernameeng text,fhname text,district text,districtcode text,bankname text,accountno text,ifsccode text,branchplace text,branchtype text,mobileno text,shareinloss text,iskhatedaar text,farmerguid text not null unique,losssurveyguid text,farmer_individuals_id integer,isupload text)";
			db.execSQL(createTableQuery);

			createTableQuery = "create table IF NOT EXISTS tbl_crop_damage_details (id integer primary key autoincrement,bhucode text,landownerid text,landowneriddept text,landownername text,khasrano text,totalareakhasra text,losstype text,cropid text,cropname text,cropsownarea text,damagearea text,damagepercent text,estimateddamageamt text,image1 text,image2 text,latitude text,longitude text,surveydate text,cropdamageguid text not null unique,losssurveyguid text,isupload text)";
			db.execSQL(createTableQuery);

			createTableQuery = "create table IF NOT EXISTS tbl_farmer_individuals (id integer primary key autoincrement,bhucode text,fhname text,landownernameeng text,khsraid text,khasranumber text,landownerid text,landowneriddept text,landownername text)";
			db.execSQL(createTableQuery);
			
			createTableQuery = "create table IF NOT EXISTS tbl_van_gram_survey (id integer primary key autoincrement,khasraid text,TYPE_OF_PATTEDAR text,IS_LAND_ASSIGN_FOR_PATTA text,NAME_OF_PATTEDAAR text,FATHER_NAME text,ADDRESS text,TYPE_OF_PATTEDAAR text,AWATING_FOR_RENEWAL text,COMMUNITY_USE text,TYPE_OF_LAND text,ORDER_NUMNER text,SERIEL_NUMBER text,PATTA_ASSIGN_DATE text)";
			db.execSQL(createTableQuery);
			
			// No primary key is declared, so rows are told apart only by the implicit rowid and
			// identical notification rows can be stored more than once.
			createTableQuery = "create table if not exists trn_CCENotification ( Notification_TRNo text,Notification_No text,CCEScheme text,Notification_Season text,CCE_Notification_Unit_Type text,District_Code text,Tehsil_Code text,RI_Code text,Halka_Number text, CropID text,IrrigationStatus text,SrNo text,Random_No text,Khana_No text,Village_Code text,Khasra_No text,Udated_Village_Code text,Updated_Khasra_No text,Updation_Reason text,LinkedUserName text,UserType text,ScheduleDtFrom text,ScheduleDtTo text,CCE_Planned_Date text,CCE_Status text,CCE_Part1_Done_On text,CCE_Part1_Uploaded_On text,CCE_Part2_Done_On text,CCE_Part2_Uploaded_On text,Wet_Weight_KG text,Dryweight_KG text,CCE_Location_Latd_AtField text,CCE_Location_Longt_AtField text,User_Signature text,Inspector_Signature text,ApprovalStatus text,ApprovalUserName text,ApprovedOn text,IMEI_No text,UserIP text,UserMobileNo text,DataObjectPart1 text,DataObjectPart2 text,VillageName text,CropName text,LandownerName text,CropSowingArea text,PartType text, isSmartCCE text,plotDropDown text, sCcePrimaryKhasraNo text, sCcePrimaryLat text, sCcePrimaryLong text, sCceSecondaryKhasraNo text, sCceSecondaryLat text, sCceSecondaryLong text, sCceSecondaryVillage text, sCceTersaryKhasraNo text, sCceTersaryLat text, sCceTersaryLong text, sCceTersaryVillage text)";
			db.execSQL(createTableQuery);
			
			createTableQuery = "create table IF NOT EXISTS tbl_samagra_data_swamitva (id integer primary key autoincrement,village_id text,name text,ref text,gender text,father_spouse_name text,familyId text,doB text,samagraID text,address text,relation text,cast_category text)";
			db.execSQL(createTableQuery);
				
			createTableQuery = "create table IF NOT EXISTS Plots (id integer primary key autoincrement,objectid text,soi_district_code text,soi_tehsil_code text,soi_ri_code text,soi_halka_code text,soi_village_code text,soi_village_lgd_code text,soi_block_no text,soi_khasra_no text,clr_plot_no text,soi_plot_serial_no text,soi_plot_categary text,soi_plot_area_ha text,soi_uniq_id text,soi_survey_date text,soi_village_name text,soi_sheet_no text,soi_addl_info text,soi_perimeter_mtr text,rd_mark_for_gt text,soi_mark_for_gt text,clr_old_survey_no text,clr_webgis text,clr_cate_rights text,imported_datetime text,globalid text,created_user text,created_date text,last_edited_user text,last_edited_date text,shape text,gdb_archive_oid text,gdb_from_date text,gdb_to_date text,is_gf_completed text,agree_with_shape text,agree_with_area text,agree_with_perimeter text,agree_with_shape_remark text,agree_with_area_remark text,agree_with_perimeter_remark text,complete_remark text,gt_done_on text,gt_done_by text,gtlatd text,gt_longt text,is_merged text,merge_division_by_user  text,merge_division_done_on  text,merge_division_done_by_device text,divided_plot_device_guid text,merged_with_soi_plot_serial_no  text,is_divided text,divided_in_nos text,is_active text,owner_type text,land_use_res text,land_use_com text,land_use_ind text,status text,land_holders_name text)";
			db.execSQL(createTableQuery);
			
			// ownerGuId is a text primary key, so there is one row per owner guid and a repeated
			// insert conflicts. Being a non-integer key, it does not reject NULL.
			createTableQuery = "create table IF NOT EXISTS tbl_ror_data_enty_swamitva (ownerGuId text primary key,village_id text,clr_plot_no text,aadhar text,share text,father_spouse_name text,mobile text,email text,samagraID text,addedon_datetime text,addbyid text,name text,owner_type text,organization_name text,organization_address text,remark text,ownership_type text,department_type text,department_sub_type text,propertyID text,khasra_number text,extra_1 text,extra_2 text)";
			db.execSQL(createTableQuery);
			
			createTableQuery = "create table IF NOT EXISTS TBL_PM_KISAN_TOPUP_LR_DATA (id integer primary key autoincrement,BasraNumber text,BhuCode text,CasteCategory text,DistCode text,DistName_H text,Father_Husband_Name text,Gender text,HalkaName_H text,HalkaNumber text,Hissa_Area text,Hissa_Part text,KhasraNumbers text,LandOwnerName_English text,LandOwnerName_First text,LandType text,MobileNumber text,PMKISAN_ID text,RICircleCode text,RICircleName_H text,Relation text,TehCode text,TehName_H text,VillName_H text,Village_LG_Code text,refrence_LGD_CODE text)";
			db.execSQL(createTableQuery);
			//-----------------------------FOR PM KISAN START--------------------------------
			createTableQuery = "create table IF NOT EXISTS TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA (id integer primary key autoincrement,AadharHasValue text,Area text,AreaUnit text,Bank_AccountNo text,Bank_IFSC text,BasraNumber text,BlockCode text,DistrictCode text,Farmer_Category text,Farmer_Name text,Father_Name text,Gender text,KhasraNumbers text,Khasra_DragNo text,MobileNo text,Ownership_Single_Joint text,PMKISAN_Id text,Share text,StateCode text,Sub_district_Code text,Survey_KhataNo text,TotalKhasraArea text,ULB_Code text,UqMask text,VerifyStatus text,VillageCode text,Ward_Code text)";
			db.execSQL(createTableQuery);
			createTableQuery = "create table IF NOT EXISTS TBL_PM_KISAN_TRN_DATA (id integer primary key autoincrement,PMKISAN_Id text,VerifyByPatwariUserName text,VerifyOn text,Verify_Lat text,Verify_Long text,FarmerPhoto text,FarmerMobile text,Patwari_isRecommended text,Patwari_RejectRemark text,Is_verified text,UploadedOn text,Extra text)";
			db.execSQL(createTableQuery);
			//-----------------------------FOR PM KISAN END--------------------------------
			createTableQuery = "create table IF NOT EXISTS TBL_DharanAdhikar (applicationnumb text primary key,name text,case_type text,ApplicantAddress text,data text,surveyDate text,surveyStatus text,extra1 text,extra2 text)";
			db.execSQL(createTableQuery);

			createTableQuery = "create table IF NOT EXISTS TBL_DharanAdhikar_Inset (id integer primary key autoincrement,RCMS_applicationnumb text,name text,RCMS_Case_number text,ApplicantAddress text,data text,surveyDate text,surveyStatus text,extra1 text,extra2 text)";
			db.execSQL(createTableQuery);

			
			// Same columns as tbl_cd_ncd, including the typeless crop_thumb and encdetail.
			// created_timestamp gets the time of insertion into this table unless the inserted row
			// supplies its own value.
			createTableQuery = "create table IF NOT EXISTS tbl_cd_ncd_old_season_crops(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail)";
			db.execSQL(createTableQuery);

			// Same columns and constraints as tbl_crop_damage_details. Uniqueness holds per table,
			// so one cropdamageguid can be present in both tables at once.
			createTableQuery = "create table IF NOT EXISTS tbl_crop_damage_details_old_season (id integer primary key autoincrement,bhucode text,landownerid text,landowneriddept text,landownername text,khasrano text,totalareakhasra text,losstype text,cropid text,cropname text,cropsownarea text,damagearea text,damagepercent text,estimateddamageamt text,image1 text,image2 text,latitude text,longitude text,surveydate text,cropdamageguid text not null unique,losssurveyguid text,isupload text)";
			db.execSQL(createTableQuery);
			
			createTableQuery = "create table IF NOT EXISTS tbl_zayad_crop (id integer primary key autoincrement,DistCode text,TehCode text, RICircleCode text, HalkaNumber text, BhuCode text, LandOwnerId text, LandOwnerName text, KhasraId text, KhasraNumber text, KhasraArea text, P_MobileNo text, P_IMEINo text, CropTransId text,CropId text, CropName text, CropSowingArea text, IrrigationPattern text, IntroduceBy text,AppVersion text, SourceIP text, InsertedOn text)";
					db.execSQL(createTableQuery);
					
			createTableQuery = "create table IF NOT EXISTS tbl_beneficiary (id integer primary key autoincrement , applicantID text,mobileNo text,pMKisanID text,bankAccountNo text,basraNumber text,gender text,totalKhasraArea text,area text,famerNameHi text,khasraNumbers text,bankIFSCCode text,uniqueReferenceNo text,fatherName text,famerNameEn text,share text,aadharLinkStatus text,stopPayment text,stopPaymentReason text,stopPaymentEffectFrom text,maskeDid text,idHash text,bhucode text, extraParam text)";
		      	db.execSQL(createTableQuery);
				
					
					// The \n inside the string is only whitespace to SQLite, so the two joined
					// literals still form one create table statement.
					createTableQuery = "create table IF NOT EXISTS tbl_installment (id integer primary key autoincrement,applicantID text, verifyStatus text, approverUpdatedOn text, isForwardedByTehsildar text, isRecommendedByPatwari text, forwardedBy text, latitude text, longitude text, patwariUpdatedOn text, isSanctionOrderCreated text, isApproved text, installmentID text, farmerPhoto text, verificationOn text, tehsildarUpdatedOn text, villageCode text,verificationBy text,\n"
							+"farmerMobile text, verificationID text ,farmerPhotoServer text ,installmentNo text ,financialYear text ,extraParam text)";
					db.execSQL(createTableQuery);
					
					createTableQuery = "create table IF NOT EXISTS tbl_property_ulb_swamitva (id integer primary key autoincrement,Extra_1 text,Extra_2 text,F_HName text,House_no text,Mobile_No text,Owner_Name text,PSOBJECTKEY text,Property_ID text,UID_No text,ULB_Coloney text,ULB_Name text,ULB_Ward text,ULB_Zone text,Village_Code text,Extra_3 text,Extra_4 text,Extra_5 text)";
					db.execSQL(createTableQuery);
					
					createTableQuery = "create table  IF NOT EXISTS tbl_cybercase_master(id integer primary key, Password text,UserName text,CyberCaseid text, applicationnumb text,ConditionField text,Field1 text,Field2 text,Field3 text,Field4 text,Field5 text,Field6 text,Field7 text,Field8 text,PatwariName text,MobileNo text,HalkaNo text,CityNameSectorNo text,TehsilId text,TehsilName text ,DistId text,DistName text,Latitude text,Longitude text,IPAddress text,Base64_datafile text,ExtraField1 text,ExtraField2 text,ExtraField3 text,ExtraField4 text)";
					db.execSQL(createTableQuery);
					
					
					createTableQuery = "create table IF NOT EXISTS tbl_prarupG_master(id integer primary key, Applicant_ID text,Applicant_Name text,Father_Husband_Wife_Name text,Applicant_Relation text,Applicant_DOB text,Gender text,Caste text,Address_CurrentResidence text,Mobile_Number text,eMail_ID text,Living_HW_SamgraID text,Living_Husband_Wife_Name text,Application_Date text,CurrentStatus text,CaseID text,Village_LGD_Code text,esat text,west text,north text,south text,blockNo text,plotNo text,area text,status text,extra1 text,extra2 text)";
					db.execSQL(createTableQuery);
					
					createTableQuery = "create table IF NOT EXISTS tbl_mapdata_master(id integer primary key, Bhucode text,DistCode text,DistName_H text, Is_mapfile_Created text, TehName_H text, UserId text,UserName text,VillName_E text,VillName_H text,filename text,last_updated_on text,mapped_file text,is_downloaded text,extra1 text, extra2 text,extra3 text)";
					db.execSQL(createTableQuery);
					
					createTableQuery = "create table IF NOT EXISTS tbl_land_satelite_record(id integer primary key, Area text,Confidense_Per text,CropName text, KhasraNo text,VillageCode text,ExtraOne text,ExtraTwo text)";
					db.execSQL(createTableQuery);
					
					createTableQuery = "create table IF NOT EXISTS tbl_cd_ncd_kisangir(id integer primary key, appversion text,areainhact text,bhucode text, crop_category text,cropid text,cropimagebase64 text,cropname text,croppattern text,croppurpose text,cropsowingmonth text,cropsowingseq text,cropsowingyear text,croptype text,distrorcode text,encaddress text,encdetail text,encfname text,encname text,enctype text,faadharno text,fkhasaraarea text,fkhasarano text,flandrecordid text,fmobileno text,fname text,halkanumber text,imeino text,introduceby text,irrigationpattern text,irrigationsystem text,is_upload text ,iseuparbhav text,khasraid text,khasraorder text,landtype text,latitude text ,longitude text, mixcropratio text, pmobileno text, ricirclecode text, sowingmethod text, tehrorcode text, unique_crop_id text, veriety text,isdatadownloaded text, extra text,is_agreed_by_ai text,is_ai text)";
					db.execSQL(createTableQuery);
					
					createTableQuery = "create table IF NOT EXISTS tbl_data_sector (id integer primary key autoincrement,SectorNo text,VillageLgd text,extra_1 text,extra_2 text)";
					db.execSQL(createTableQuery);
				// Same column list as Plots and tbl_Plots_rural. Code that reads any of the three
				// with one set of column names depends on the lists staying equal.
				createTableQuery = "create table IF NOT EXISTS tbl_Plots_urban (id integer primary key autoincrement,objectid text,soi_district_code text,soi_tehsil_code text,soi_ri_code text,soi_halka_code text,soi_village_code text,soi_village_lgd_code text,soi_block_no text,soi_khasra_no text,clr_plot_no text,soi_plot_serial_no text,soi_plot_categary text,soi_plot_area_ha text,soi_uniq_id text,soi_survey_date text,soi_village_name text,soi_sheet_no text,soi_addl_info text,soi_perimeter_mtr text,rd_mark_for_gt text,soi_mark_for_gt text,clr_old_survey_no text,clr_webgis text,clr_cate_rights text,imported_datetime text,globalid text,created_user text,created_date text,last_edited_user text,last_edited_date text,shape text,gdb_archive_oid text,gdb_from_date text,gdb_to_date text,is_gf_completed text,agree_with_shape text,agree_with_area text,agree_with_perimeter text,agree_with_shape_remark text,agree_with_area_remark text,agree_with_perimeter_remark text,complete_remark text,gt_done_on text,gt_done_by text,gtlatd text,gt_longt text,is_merged text,merge_division_by_user  text,merge_division_done_on  text,merge_division_done_by_device text,divided_plot_device_guid text,merged_with_soi_plot_serial_no  text,is_divided text,divided_in_nos text,is_active text,owner_type text,land_use_res text,land_use_com text,land_use_ind text,status text,land_holders_name text)";
				db.execSQL(createTableQuery);

                createTableQuery = "create table IF NOT EXISTS tbl_Plots_rural (id integer primary key autoincrement,objectid text,soi_district_code text,soi_tehsil_code text,soi_ri_code text,soi_halka_code text,soi_village_code text,soi_village_lgd_code text,soi_block_no text,soi_khasra_no text,clr_plot_no text,soi_plot_serial_no text,soi_plot_categary text,soi_plot_area_ha text,soi_uniq_id text,soi_survey_date text,soi_village_name text,soi_sheet_no text,soi_addl_info text,soi_perimeter_mtr text,rd_mark_for_gt text,soi_mark_for_gt text,clr_old_survey_no text,clr_webgis text,clr_cate_rights text,imported_datetime text,globalid text,created_user text,created_date text,last_edited_user text,last_edited_date text,shape text,gdb_archive_oid text,gdb_from_date text,gdb_to_date text,is_gf_completed text,agree_with_shape text,agree_with_area text,agree_with_perimeter text,agree_with_shape_remark text,agree_with_area_remark text,agree_with_perimeter_remark text,complete_remark text,gt_done_on text,gt_done_by text,gtlatd text,gt_longt text,is_merged text,merge_division_by_user  text,merge_division_done_on  text,merge_division_done_by_device text,divided_plot_device_guid text,merged_with_soi_plot_serial_no  text,is_divided text,divided_in_nos text,is_active text,owner_type text,land_use_res text,land_use_com text,land_use_ind text,status text,land_holders_name text)";
                db.execSQL(createTableQuery);
				// This table has a SectorNo column that tbl_ror_data_enty_swamitva and
				// tbl_ror_data_enty_rural lack, so rows cannot be copied between them column for
				// column without handling that column.
				createTableQuery = "create table IF NOT EXISTS tbl_ror_data_enty_urban (ownerGuId text primary key,village_id text,clr_plot_no text,aadhar text,share text,father_spouse_name text,mobile text,email text,samagraID text,addedon_datetime text,addbyid text,name text,owner_type text,organization_name text,organization_address text,remark text,ownership_type text,department_type text,department_sub_type text,propertyID text,khasra_number text,SectorNo text,extra_1 text,extra_2 text)";
				db.execSQL(createTableQuery);

                createTableQuery = "create table IF NOT EXISTS tbl_ror_data_enty_rural (ownerGuId text primary key,village_id text,clr_plot_no text,aadhar text,share text,father_spouse_name text,mobile text,email text,samagraID text,addedon_datetime text,addbyid text,name text,owner_type text,organization_name text,organization_address text,remark text,ownership_type text,department_type text,department_sub_type text,propertyID text,khasra_number text,extra_1 text,extra_2 text)";
                db.execSQL(createTableQuery);

			// Reached only after every create statement above ran without throwing.
			Log.e("onCreate", "Table created");
	}

    /**
     * SQLiteOpenHelper runs this inside one transaction, so a statement that throws rolls back
     * every step of the upgrade. The stored version then stays at oldVersion.
     */
    @Override
    //if any upgradation of database changes,we call this method
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case falls through so that every later schema step is applied too
        switch (oldVersion) {
            // Worked example: oldVersion 9 runs cases 9, 10, 11 and 12 in that order and stops at
            // the break. newVersion is never read, so every upgrade ends with the case 12 schema.
            case 1:
                db.execSQL("create table if not exists trn_CCENotification ( Notification_TRNo text,Notification_No text,CCEScheme text,Notification_Season text,CCE_Notification_Unit_Type text,District_Code text,Tehsil_Code text,RI_Code text,Halka_Number text, CropID text,IrrigationStatus text,SrNo text,Random_No text,Khana_No text,Village_Code text,Khasra_No text,Udated_Village_Code text,Updated_Khasra_No text,Updation_Reason text,LinkedUserName text,UserType text,ScheduleDtFrom text,ScheduleDtTo text,CCE_Planned_Date text,CCE_Status text,CCE_Part1_Done_On text,CCE_Part1_Uploaded_On text,CCE_Part2_Done_On text,CCE_Part2_Uploaded_On text,Wet_Weight_KG text,Dryweight_KG text,CCE_Location_Latd_AtField text,CCE_Location_Longt_AtField text,User_Signature text,Inspector_Signature text,ApprovalStatus text,ApprovalUserName text,ApprovedOn text,IMEI_No text,UserIP text,UserMobileNo text,DataObjectPart1 text,DataObjectPart2 text,VillageName text,CropName text,LandownerName text,CropSowingArea text,PartType text, isSmartCCE text,plotDropDown text, sCcePrimaryKhasraNo text, sCcePrimaryLat text, sCcePrimaryLong text, sCceSecondaryKhasraNo text, sCceSecondaryLat text, sCceSecondaryLong text, sCceSecondaryVillage text, sCceTersaryKhasraNo text, sCceTersaryLat text, sCceTersaryLong text, sCceTersaryVillage text)");
            case 2:

                // IF NOT EXISTS lets these steps run again without error. It also means an
                // existing table with different columns is left unchanged.
                db.execSQL("create table IF NOT EXISTS tbl_samagra_data_swamitva (id integer primary key autoincrement,village_id text,name text,ref text,gender text,father_spouse_name text,familyId text,doB text,samagraID text,address text,relation text,cast_category text)");
                db.execSQL("create table IF NOT EXISTS Plots (id integer primary key autoincrement,objectid text,soi_district_code text,soi_tehsil_code text,soi_ri_code text,soi_halka_code text,soi_village_code text,soi_village_lgd_code text,soi_block_no text,soi_khasra_no text,clr_plot_no text,soi_plot_serial_no text,soi_plot_categary text,soi_plot_area_ha text,soi_uniq_id text,soi_survey_date text,soi_village_name text,soi_sheet_no text,soi_addl_info text,soi_perimeter_mtr text,rd_mark_for_gt text,soi_mark_for_gt text,clr_old_survey_no text,clr_webgis text,clr_cate_rights text,imported_datetime text,globalid text,created_user text,created_date text,last_edited_user text,last_edited_date text,shape text,gdb_archive_oid text,gdb_from_date text,gdb_to_date text,is_gf_completed text,agree_with_shape text,agree_with_area text,agree_with_perimeter text,agree_with_shape_remark text,agree_with_area_remark text,agree_with_perimeter_remark text,complete_remark text,gt_done_on text,gt_done_by text,gtlatd text,gt_longt text,is_merged text,merge_division_by_user  text,merge_division_done_on  text,merge_division_done_by_device text,divided_plot_device_guid text,merged_with_soi_plot_serial_no  text,is_divided text,divided_in_nos text,is_active text,owner_type text,land_use_res text,land_use_com text,land_use_ind text,status text,land_holders_name text)");
                // A text primary key is not a rowid alias. SQLite rejects a duplicate non-null
                // ownerGuId but still accepts NULL keys in an ordinary rowid table.
                db.execSQL("create table IF NOT EXISTS tbl_ror_data_enty_swamitva (ownerGuId text primary key,village_id text,clr_plot_no text,aadhar text,share text,father_spouse_name text,mobile text,email text,samagraID text,addedon_datetime text,addbyid text,name text,owner_type text,organization_name text,organization_address text,remark text,ownership_type text,department_type text,department_sub_type text,propertyID text,khasra_number text,extra_1 text,extra_2 text)");


            case 3:
                db.execSQL("create table IF NOT EXISTS TBL_PM_KISAN_TOPUP_LR_DATA (id integer primary key autoincrement,BasraNumber text,BhuCode text,CasteCategory text,DistCode text,DistName_H text,Father_Husband_Name text,Gender text,HalkaName_H text,HalkaNumber text,Hissa_Area text,Hissa_Part text,KhasraNumbers text,LandOwnerName_English text,LandOwnerName_First text,LandType text,MobileNumber text,PMKISAN_ID text,RICircleCode text,RICircleName_H text,Relation text,TehCode text,TehName_H text,VillName_H text,Village_LG_Code text,refrence_LGD_CODE text)");
                db.execSQL("create table IF NOT EXISTS TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA (id integer primary key autoincrement,AadharHasValue text,Area text,AreaUnit text,Bank_AccountNo text,Bank_IFSC text,BasraNumber text,BlockCode text,DistrictCode text,Farmer_Category text,Farmer_Name text,Father_Name text,Gender text,KhasraNumbers text,Khasra_DragNo text,MobileNo text,Ownership_Single_Joint text,PMKISAN_Id text,Share text,StateCode text,Sub_district_Code text,Survey_KhataNo text,TotalKhasraArea text,ULB_Code text,UqMask text,VerifyStatus text,VillageCode text,Ward_Code text)");
                db.execSQL("create table IF NOT EXISTS TBL_PM_KISAN_TRN_DATA (id integer primary key autoincrement,PMKISAN_Id text,VerifyByPatwariUserName text,VerifyOn text,Verify_Lat text,Verify_Long text,FarmerPhoto text,FarmerMobile text,Patwari_isRecommended text,Patwari_RejectRemark text,Is_verified text,UploadedOn text,Extra text)");

            case 4:
                // created_timestamp is filled with device local time at insert only when the
                // insert omits it. crop_thumb and encdetail have no declared type, so SQLite
                // stores their values without type conversion.
                db.execSQL("create table IF NOT EXISTS tbl_cd_ncd_old_season_crops(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail)");
                // Table for crop loss details
                db.execSQL("create table IF NOT EXISTS tbl_crop_damage_details_old_season (id integer primary key autoincrement,bhucode text,landownerid text,landowneriddept text,landownername text,khasrano text,totalareakhasra text,losstype text,cropid text,cropname text,cropsownarea text,damagearea text,damagepercent text,estimateddamageamt text,image1 text,image2 text,latitude text,longitude text,surveydate text,cropdamageguid text not null unique,losssurveyguid text,isupload text)");
                db.execSQL("create table IF NOT EXISTS tbl_zayad_crop (id integer primary key autoincrement,DistCode text,TehCode text, RICircleCode text, HalkaNumber text, BhuCode text, LandOwnerId text, LandOwnerName text, KhasraId text, KhasraNumber text, KhasraArea text, P_MobileNo text, P_IMEINo text, CropTransId text,CropId text, CropName text, CropSowingArea text, IrrigationPattern text, IntroduceBy text,AppVersion text, SourceIP text, InsertedOn text)");


            case 5:
                // These ALTER statements require that tbl_marster_land_record already exists,
                // because nothing in this switch creates it. A missing table or an existing column
                // makes execSQL throw and stops the upgrade.
                db.execSQL("ALTER TABLE tbl_marster_land_record ADD Column12Info  TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE tbl_marster_land_record ADD KHASRA_REVENUE TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE tbl_marster_land_record ADD LAND_USETYPE  TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE tbl_marster_land_record ADD NOYIYAT       TEXT  DEFAULT ''");
                db.execSQL("ALTER TABLE tbl_marster_land_record ADD NOYIYAT_AREA  TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE tbl_marster_land_record ADD PLOT_TYPE     TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE tbl_marster_land_record ADD ExtraOne     TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE tbl_marster_land_record ADD ExtraTwo      TEXT DEFAULT ''");


            case 6:
                db.execSQL("create table IF NOT EXISTS tbl_beneficiary (id integer primary key autoincrement , applicantID text,mobileNo text,pMKisanID text,bankAccountNo text,basraNumber text,gender text,totalKhasraArea text,area text,famerNameHi text,khasraNumbers text,bankIFSCCode text,uniqueReferenceNo text,fatherName text,famerNameEn text,share text,aadharLinkStatus text,stopPayment text,stopPaymentReason text,stopPaymentEffectFrom text,maskeDid text,idHash text,bhucode text, extraParam text)");
                // The embedded newline counts only as whitespace in the SQL statement, so it does
                // not change the table.
                db.execSQL("create table IF NOT EXISTS tbl_installment (id integer primary key autoincrement,applicantID text, verifyStatus text, approverUpdatedOn text, isForwardedByTehsildar text, isRecommendedByPatwari text, forwardedBy text, latitude text, longitude text, patwariUpdatedOn text, isSanctionOrderCreated text, isApproved text, installmentID text, farmerPhoto text, verificationOn text, tehsildarUpdatedOn text, villageCode text,verificationBy text,\n" +
                        "farmerMobile text, verificationID text ,farmerPhotoServer text ,installmentNo text ,financialYear text ,extraParam text)");

            case 7:
                // SQLite has no IF NOT EXISTS form for ADD COLUMN. Coming from version 1, case 1
                // has just created trn_CCENotification with these columns, so they are added only
                // when the table lacks them.
                Cursor cceCols = db.rawQuery("select * from trn_CCENotification limit 0", null);
                boolean hasSmartCce = cceCols.getColumnIndex("isSmartCCE") >= 0;
                cceCols.close();
                if (!hasSmartCce) {
                db.execSQL("ALTER TABLE trn_CCENotification ADD isSmartCCE  TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE trn_CCENotification ADD plotDropDown  TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE trn_CCENotification ADD sCcePrimaryKhasraNo  TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE trn_CCENotification ADD sCcePrimaryLat  TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE trn_CCENotification ADD sCcePrimaryLong  TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE trn_CCENotification ADD sCceSecondaryKhasraNo  TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE trn_CCENotification ADD sCceSecondaryLat  TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE trn_CCENotification ADD sCceSecondaryLong  TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE trn_CCENotification ADD sCceSecondaryVillage  TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE trn_CCENotification ADD sCceTersaryKhasraNo  TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE trn_CCENotification ADD sCceTersaryLat  TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE trn_CCENotification ADD sCceTersaryLong  TEXT DEFAULT ''");
                db.execSQL("ALTER TABLE trn_CCENotification ADD sCceTersaryVillage  TEXT DEFAULT ''");
                }

            case 8:
                // Without AUTOINCREMENT, SQLite may reuse the id of a deleted highest row. An id
                // here therefore does not stay unique across the table's whole history.
                db.execSQL("create table IF NOT EXISTS tbl_bhuvillage_master(id integer primary key, Applicant_ID text,Village_LGD_Code text,Adr_last4dgt text,Samgra_ID text,Applicant_Name text,Father_Husband_Wife_Name text,Applicant_Relation text,Applicant_DOB text,Gender text,Caste text,Address_CurrentResidence text,Mobile_Number text,Living_Husband_Wife text,Living_HW_SamgraID text,Living_Husband_Wife_Name text,Living_HW_MobileNo text,isApplicant_hashouse text,isApplicant_hasmorthn5acre text,isApplicant_pdsslip text,isApplicant_mem_incmtaxpay text,isApplicant_mem_goveService text,isApplicant_hasvotid text,CurrentStatus text,url text,extra text)");

            case 9:
                db.execSQL("create table IF NOT EXISTS tbl_land_satelite_record(id integer primary key, Area text,Confidense_Per text,CropName text, KhasraNo text,VillageCode text,ExtraOne text,ExtraTwo text)");

            case 10:
                db.execSQL("create table IF NOT EXISTS tbl_property_ulb_swamitva (id integer primary key autoincrement,Extra_1 text,Extra_2 text,F_HName text,House_no text,Mobile_No text,Owner_Name text,PSOBJECTKEY text,Property_ID text,UID_No text,ULB_Coloney text,ULB_Name text,ULB_Ward text,ULB_Zone text,Village_Code text,Extra_3 text,Extra_4 text,Extra_5 text)");

            case 11:
                db.execSQL("create table  IF NOT EXISTS tbl_cybercase_master(id integer primary key, Password text,UserName text,CyberCaseid text, applicationnumb text,ConditionField text,Field1 text,Field2 text,Field3 text,Field4 text,Field5 text,Field6 text,Field7 text,Field8 text,PatwariName text,MobileNo text,HalkaNo text,CityNameSectorNo text,TehsilId text,TehsilName text ,DistId text,DistName text,Latitude text,Longitude text,IPAddress text,Base64_datafile text,ExtraField1 text,ExtraField2 text,ExtraField3 text,ExtraField4 text)");
                db.execSQL("create table IF NOT EXISTS tbl_prarupG_master(id integer primary key, Applicant_ID text,Applicant_Name text,Father_Husband_Wife_Name text,Applicant_Relation text,Applicant_DOB text,Gender text,Caste text,Address_CurrentResidence text,Mobile_Number text,eMail_ID text,Living_HW_SamgraID text,Living_Husband_Wife_Name text,Application_Date text,CurrentStatus text,CaseID text,Village_LGD_Code text,esat text,west text,north text,south text,blockNo text,plotNo text,area text,status text,extra1 text,extra2 text)");
                db.execSQL("create table IF NOT EXISTS tbl_mapdata_master(id integer primary key, Bhucode text,DistCode text,DistName_H text, Is_mapfile_Created text, TehName_H text, UserId text,UserName text,VillName_E text,VillName_H text,filename text,last_updated_on text,mapped_file text,is_downloaded text,extra1 text, extra2 text,extra3 text)");

            case 12:
                db.execSQL("create table IF NOT EXISTS tbl_cd_ncd_kisangir(id integer primary key, appversion text,areainhact text,bhucode text, crop_category text,cropid text,cropimagebase64 text,cropname text,croppattern text,croppurpose text,cropsowingmonth text,cropsowingseq text,cropsowingyear text,croptype text,distrorcode text,encaddress text,encdetail text,encfname text,encname text,enctype text,faadharno text,fkhasaraarea text,fkhasarano text,flandrecordid text,fmobileno text,fname text,halkanumber text,imeino text,introduceby text,irrigationpattern text,irrigationsystem text,is_upload text ,iseuparbhav text,khasraid text,khasraorder text,landtype text,latitude text ,longitude text, mixcropratio text, pmobileno text, ricirclecode text, sowingmethod text, tehrorcode text, unique_crop_id text, veriety text,isdatadownloaded text, extra text,is_agreed_by_ai text,is_ai text)");
                db.execSQL("create table IF NOT EXISTS tbl_data_sector (id integer primary key autoincrement,SectorNo text,VillageLgd text,extra_1 text,extra_2 text)");
                //Urban Table
                db.execSQL("create table IF NOT EXISTS tbl_Plots_urban (id integer primary key autoincrement,objectid text,soi_district_code text,soi_tehsil_code text,soi_ri_code text,soi_halka_code text,soi_village_code text,soi_village_lgd_code text,soi_block_no text,soi_khasra_no text,clr_plot_no text,soi_plot_serial_no text,soi_plot_categary text,soi_plot_area_ha text,soi_uniq_id text,soi_survey_date text,soi_village_name text,soi_sheet_no text,soi_addl_info text,soi_perimeter_mtr text,rd_mark_for_gt text,soi_mark_for_gt text,clr_old_survey_no text,clr_webgis text,clr_cate_rights text,imported_datetime text,globalid text,created_user text,created_date text,last_edited_user text,last_edited_date text,shape text,gdb_archive_oid text,gdb_from_date text,gdb_to_date text,is_gf_completed text,agree_with_shape text,agree_with_area text,agree_with_perimeter text,agree_with_shape_remark text,agree_with_area_remark text,agree_with_perimeter_remark text,complete_remark text,gt_done_on text,gt_done_by text,gtlatd text,gt_longt text,is_merged text,merge_division_by_user  text,merge_division_done_on  text,merge_division_done_by_device text,divided_plot_device_guid text,merged_with_soi_plot_serial_no  text,is_divided text,divided_in_nos text,is_active text,owner_type text,land_use_res text,land_use_com text,land_use_ind text,status text,land_holders_name text)");
                //Rural Table
                db.execSQL("create table IF NOT EXISTS tbl_Plots_rural (id integer primary key autoincrement,objectid text,soi_district_code text,soi_tehsil_code text,soi_ri_code text,soi_halka_code text,soi_village_code text,soi_village_lgd_code text,soi_block_no text,soi_khasra_no text,clr_plot_no text,soi_plot_serial_no text,soi_plot_categary text,soi_plot_area_ha text,soi_uniq_id text,soi_survey_date text,soi_village_name text,soi_sheet_no text,soi_addl_info text,soi_perimeter_mtr text,rd_mark_for_gt text,soi_mark_for_gt text,clr_old_survey_no text,clr_webgis text,clr_cate_rights text,imported_datetime text,globalid text,created_user text,created_date text,last_edited_user text,last_edited_date text,shape text,gdb_archive_oid text,gdb_from_date text,gdb_to_date text,is_gf_completed text,agree_with_shape text,agree_with_area text,agree_with_perimeter text,agree_with_shape_remark text,agree_with_area_remark text,agree_with_perimeter_remark text,complete_remark text,gt_done_on text,gt_done_by text,gtlatd text,gt_longt text,is_merged text,merge_division_by_user  text,merge_division_done_on  text,merge_division_done_by_device text,divided_plot_device_guid text,merged_with_soi_plot_serial_no  text,is_divided text,divided_in_nos text,is_active text,owner_type text,land_use_res text,land_use_com text,land_use_ind text,status text,land_holders_name text)");
                // The urban ownership table has a SectorNo column that the rural and swamitva
                // ownership tables do not. Code that writes to all three must not share one column
                // list.
                db.execSQL("create table IF NOT EXISTS tbl_ror_data_enty_urban (ownerGuId text primary key,village_id text,clr_plot_no text,aadhar text,share text,father_spouse_name text,mobile text,email text,samagraID text,addedon_datetime text,addbyid text,name text,owner_type text,organization_name text,organization_address text,remark text,ownership_type text,department_type text,department_sub_type text,propertyID text,khasra_number text,SectorNo text,extra_1 text,extra_2 text)");
                db.execSQL("create table IF NOT EXISTS tbl_ror_data_enty_rural (ownerGuId text primary key,village_id text,clr_plot_no text,aadhar text,share text,father_spouse_name text,mobile text,email text,samagraID text,addedon_datetime text,addbyid text,name text,owner_type text,organization_name text,organization_address text,remark text,ownership_type text,department_type text,department_sub_type text,propertyID text,khasra_number text,extra_1 text,extra_2 text)");
                // khasraorder is the only integer column in this table, so it sorts numerically.
                // The text columns sort lexically, for example "10" before "9".
                db.execSQL("create table IF NOT EXISTS tbl_Bhu_Abhilekh(id integer primary key, district_code text,tehsil_code text,ri_circle_code text, halka_number text,bhu_code text,land_holder_id text,land_holder_name text,khasra_number text,area text,villrorcode text,khasra_and_area text,khasraid text,landtype text,ownertype text,is_upload text,crop_season text,khasraorder integer,isgeotag text,latitude text,longitude text,is_diverted text,RentAmt text,Column12Info text,KHASRA_REVENUE text,LAND_USETYPE text,NOYIYAT text,NOYIYAT_AREA text,PLOT_TYPE text,ExtraOne text,Extra text,ExtraTwo text)");
                // This break is the single exit for every case from 1 upward. A new schema step
                // belongs above it, as a new case, so that older versions fall through into it.
                break;
            // An oldVersion of 0 or anything above 12 changes nothing, because no case matches it.
            default:
                break;
        }
    }


    /**
     * Only the first row of tbl_user_registration is read. There is no ORDER BY, so if several
     * rows exist, which one counts as first is not defined.
     */
    public RegistrationDto getRegisteredMobileAndDist() {
        SQLiteDatabase db = this.getReadableDatabase();
        RegistrationDto registrationDto = new RegistrationDto();
        Cursor cursor;
            String selectQuery = "select usermobile,distcode from tbl_user_registration ";
            cursor = db.rawQuery(selectQuery, null);
            // On an empty table the DTO comes back with its fields never set, not null. Callers
            // must check the fields themselves rather than the return value.
            if (cursor.moveToFirst()) {
                // getColumnIndex would return -1 for an absent column. Both names here come from
                // the select list, so the lookup always matches.
                registrationDto.setUsermobile(cursor.getString(cursor.getColumnIndex("usermobile")));
                registrationDto.setDistcode(cursor.getString(cursor.getColumnIndex("distcode")));
            }
        return registrationDto;
    }

    /**
     * This returns "" when the registration table has no rows. It returns null when the first
     * row's distcode is SQL NULL, because getString gives null for NULL values.
     */
    public String getDistrictCode(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
            String selectQuery = "select distcode from tbl_user_registration ";
            cursor = db.rawQuery(selectQuery, null);
            // The same first-row rule as getRegisteredMobileAndDist applies here, so both methods
            // see the same row only while the table holds at most one registration.
            if (cursor.moveToFirst()) {

                return cursor.getString(cursor.getColumnIndex("distcode"));
            }
            return "";

    }

	/**
	 * The insert returns the new row id, or -1 if it fails. The transaction is marked successful
	 * either way.
	 */
	public Long insertRegistrationDetail(RegistrationDto d) {
		SQLiteDatabase sq = getWritableDatabase();
		sq.beginTransaction();
		ContentValues cv = new ContentValues();
		cv.put("username", d.getUsername());
		cv.put("usermobile", d.getUsermobile());
		cv.put("userimei1", d.getUserimei1());
		cv.put("userimei2", d.getUserimei2());
		cv.put("useractivationstatus", d.getUseractivationstatus());
		cv.put("distcode", d.getDistcode());
		cv.put("tehcode", d.getTehcode());
		cv.put("patwarihalka", d.getPatwarihalka());
		cv.put("usertype", d.getUsertype());

		cv.put("useremail", d.getUseremail());
		cv.put("user_image", d.getUserimage());
		cv.put("officialemail", d.getOfficialEmail());
		cv.put("officialmobile", d.getOfficialMobile());
		cv.put("uniqueempid", d.getUniqueEmpId());
		cv.put("officelevelid", d.getOfficeLevelId());
		cv.put("officelevel", d.getOfficeLevelName());
		cv.put("divisionid", d.getDivisionCode());
		cv.put("divisionname", d.getDivisionName());
		cv.put("subdivisionid", d.getSubDivisionCode());
		cv.put("subdivisionname", d.getSubDivisionName());
		cv.put("distname", d.getDistName());
		cv.put("tehname", d.getTehName());
		cv.put("riid", d.getRiCode());
		cv.put("riname", d.getRiName());
		cv.put("usertypeid", d.getUserTypeId());
		cv.put("officeid", d.getOfficeId());
		cv.put("officename", d.getOfficeName());
		cv.put("userid", d.getUserId());
		long id = sq.insert("tbl_user_registration", null, cv);
		sq.setTransactionSuccessful();
		sq.endTransaction();
		return id;
	}

	/**
	 * Stores one season row. getCurrentSeason reads only the first row of this table.
	 */
	public Long insertSeasonInfo(SeasonInfo d) {
		SQLiteDatabase sq = getWritableDatabase();
		sq.beginTransaction();
		ContentValues cv = new ContentValues();
		cv.put("farmerdeclarationlastdate", d.getFarmerdeclarationlastdate());
		cv.put("geotaggingdistanceinmtrs", d.getGeotaggingdistanceinmtrs());
		cv.put("landrecordfinalizingdate", d.getLandrecordfinalizingdate());
		cv.put("patwarifieldverificationlastdate",
				d.getPatwarifieldverificationlastdate());
		cv.put("seasonname_e", d.getSeasonname_e());
		cv.put("seasonname_h", d.getSeasonname_h());
		cv.put("seasonstartdate", d.getSeasonstartdate());
		cv.put("seasonyear", d.getSeasonyear());
		cv.put("tehsildardecisionlastDate", d.getTehsildardecisionlastDate());
		long id = sq.insert("tbl_season_info", null, cv);
		sq.setTransactionSuccessful();
		sq.endTransaction();
		return id;
	}

	/**
	 * Reads the first registration row. The result is "" when no user is stored.
	 */
	public String getAppUserType() {
		SQLiteDatabase db = getReadableDatabase();
		String usertype = "";
		String selectQuery = "select usertype from tbl_user_registration ";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			usertype = cursor.getString(cursor.getColumnIndex("usertype"));
		}
		return usertype;
	}

	public String getCurrentSeason() {
		SQLiteDatabase db = getReadableDatabase();
		// When the table is empty this fallback is returned. Otherwise the first row gives
		// "name#year", so "Kharif" with year "2022" becomes "Kharif#2022". Callers split on '#'.
		String result = "Rabi#2021";
		String selectQuery = "select seasonname_e,seasonyear from tbl_season_info ";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			result = cursor.getString(cursor.getColumnIndex("seasonname_e"))
					+ "#" + cursor.getString(cursor.getColumnIndex("seasonyear"));
		}
		return result;
	}

	/**
	 * Only the first distinct village code among downloaded villages is returned, not a joined
	 * list. The result is "" when no village has data.
	 */
	public String getVillagesCodeListCommaShaprated() {
		SQLiteDatabase db = getReadableDatabase();
		String villageCodes = "";
		String selectQuery = "select distinct villagecode from tbl_village_master where isdatadownloaded='Yes'";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			villageCodes = cursor.getString(cursor.getColumnIndex("villagecode"));
		}
		return villageCodes;
	}

	public String getCurrent(String BhuCode, String KhasraNo) {
		String current = "";
		SQLiteDatabase db = getReadableDatabase();
		String sql = "select season from tbl_cd_ncd where bhucode = ? and fkhasarano = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(BhuCode), String.valueOf(KhasraNo)});
		if (cursor.moveToFirst()) {
			current = cursor.getString(cursor.getColumnIndex("season"));
		}
		// getString returns null for a NULL season column. It is turned into "" so callers always
		// get a non-null string.
		if (current == null) current = "";
		return current;
	}


	/**
	 * Returns the number of rows updated, which is 0 when no khasra matches the bhucode.
	 */
	public long updateSeason(String bhuCode, String khasraNo, String season) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("season",season);

		return db.update("tbl_cd_ncd", values, "bhucode = ? and fkhasarano = ? ",
				new String[]{bhuCode, khasraNo});
	}

	/**
	 * Returns the number of rows updated for the village and applicant pair.
	 */
	public long updateStatusPraG(String villageCode, String applicantId, String status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("status", status);
		return db.update("tbl_prarupG_master", values, "Village_LGD_Code = ? and Applicant_ID = ? ",
				new String[]{villageCode, applicantId});
	}

	public String getTotalAreaOfVillage(String bhuCode) {
		SQLiteDatabase db = getReadableDatabase();
		String newarea = "";
		// SUM counts only rows already marked uploaded. Values 0.5 and 1.25 give "1.75". If no row
		// matches, SUM yields NULL and the method returns null, not "".
		String selectQuery = "select sum (areainhact) AS 'newarea' from tbl_cd_ncd where bhucode = ? and is_upload = 'Yes' ";

		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode)});
		if (cursor.moveToFirst()) {
			newarea = cursor.getString(cursor.getColumnIndex("newarea"));
		}


		cursor.close();
		return newarea;
	}

	public int updateUserImage(RegistrationDto registration) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		ContentValues row = new ContentValues();
		row.put("user_image", registration.getUserimage());
		// A null where clause updates every row in the table, so each registration row gets the
		// same image.
		int i = db.update("tbl_user_registration", row, null, null);
		db.setTransactionSuccessful();
		db.endTransaction();
		return i;
	}

	public RegistrationDto getRegistrationDetail() {
		SQLiteDatabase db = getReadableDatabase();
		String query = "select * from tbl_user_registration";
		// The caller gets an empty DTO, never null, when no user is registered. Only the first row
		// is read.
		RegistrationDto registrationDto = new RegistrationDto();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			registrationDto = new RegistrationDto();
			registrationDto.setUsername(cursor.getString(cursor.getColumnIndex("username")));
			registrationDto.setUsertype(cursor.getString(cursor.getColumnIndex("usertype")));
			registrationDto.setUseremail(cursor.getString(cursor.getColumnIndex("useremail")));
			registrationDto.setUsermobile(cursor.getString(cursor.getColumnIndex("usermobile")));
			registrationDto.setUserimei1(cursor.getString(cursor.getColumnIndex("userimei1")));
			registrationDto.setUserimei2(cursor.getString(cursor.getColumnIndex("userimei2")));
			registrationDto.setUseractivationstatus(cursor.getString(cursor.getColumnIndex("useractivationstatus")));

			registrationDto.setUserimage(cursor.getBlob(cursor.getColumnIndex("user_image")));
			registrationDto.setOfficialEmail(cursor.getString(cursor.getColumnIndex("officialemail")));
			registrationDto.setOfficialMobile(cursor.getString(cursor.getColumnIndex("officialmobile")));
			registrationDto.setUniqueEmpId(cursor.getString(cursor.getColumnIndex("uniqueempid")));
			registrationDto.setOfficeLevelId(cursor.getString(cursor.getColumnIndex("officelevelid")));
			registrationDto.setOfficeLevelName(cursor.getString(cursor.getColumnIndex("officelevel")));
			registrationDto.setDivisionCode(cursor.getString(cursor.getColumnIndex("divisionid")));
			registrationDto.setDivisionName(cursor.getString(cursor.getColumnIndex("divisionname")));
			registrationDto.setSubDivisionCode(cursor.getString(cursor.getColumnIndex("subdivisionid")));
			registrationDto.setSubDivisionName(cursor.getString(cursor.getColumnIndex("subdivisionname")));
			registrationDto.setDistcode(cursor.getString(cursor.getColumnIndex("distcode")));
			registrationDto.setDistName(cursor.getString(cursor.getColumnIndex("distname")));
			registrationDto.setTehName(cursor.getString(cursor.getColumnIndex("tehname")));
			registrationDto.setTehcode(cursor.getString(cursor.getColumnIndex("tehcode")));
			registrationDto.setRiCode(cursor.getString(cursor.getColumnIndex("riid")));
			registrationDto.setRiName(cursor.getString(cursor.getColumnIndex("riname")));
			registrationDto.setUserTypeId(cursor.getString(cursor.getColumnIndex("usertypeid")));
			registrationDto.setOfficeId(cursor.getString(cursor.getColumnIndex("officeid")));
			registrationDto.setOfficeName(cursor.getString(cursor.getColumnIndex("officename")));
			registrationDto.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
			// If the column is missing, getColumnIndex gives -1 and getString throws. The catch
			// keeps the fields already read and leaves patwarihalka unset.
			try {
				registrationDto.setPatwarihalka(cursor.getString(cursor.getColumnIndex("patwarihalka")));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		cursor.close();
		return registrationDto;
	}

	/**
	 * Only the first matching satellite row is mapped. An empty item comes back when nothing
	 * matches.
	 */
	public AICropListItem getSateliteData(String village_code, String khasra) {
		SQLiteDatabase db = getReadableDatabase();
		String query = "select * from tbl_land_satelite_record where VillageCode = ? and KhasraNo = ?";
		AICropListItem row = new AICropListItem();
		Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(village_code), String.valueOf(khasra)});
		if (cursor.moveToFirst()) {
			row = new AICropListItem();

			row.setArea(cursor.getString(cursor.getColumnIndex("Area")));
			row.setConfidensePer(cursor.getString(cursor.getColumnIndex("Confidense_Per")));
			row.setCropName(cursor.getString(cursor.getColumnIndex("CropName")));
			row.setKhasraNo(cursor.getString(cursor.getColumnIndex("KhasraNo")));
			row.setVillageCode(cursor.getString(cursor.getColumnIndex("VillageCode")));
			// The crop id is stored in the ExtraOne column and the crop category in ExtraTwo. Both
			// list and single reads depend on this mapping.
			row.setCropId(cursor.getString(cursor.getColumnIndex("ExtraOne")));
			row.setCropCategory(cursor.getString(cursor.getColumnIndex("ExtraTwo")));

		}
		cursor.close();
		return row;
	}

	/**
	 * Returns every satellite crop row for the village and khasra. The list is empty when nothing
	 * matches.
	 */
	public ArrayList<AICropListItem> getSateliteListData(String village_code, String khasra) {
		ArrayList<AICropListItem> list = new ArrayList<AICropListItem>();
		SQLiteDatabase db = getReadableDatabase();
		String query = "select * from tbl_land_satelite_record where VillageCode = ? and KhasraNo = ?";
		Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(village_code), String.valueOf(khasra)});
		if (cursor.moveToFirst()) {
			do {

				AICropListItem row = new AICropListItem();

				row.setArea(cursor.getString(cursor.getColumnIndex("Area")));
				row.setConfidensePer(cursor.getString(cursor.getColumnIndex("Confidense_Per")));
				row.setCropName(cursor.getString(cursor.getColumnIndex("CropName")));
				row.setKhasraNo(cursor.getString(cursor.getColumnIndex("KhasraNo")));
				row.setVillageCode(cursor.getString(cursor.getColumnIndex("VillageCode")));
				row.setCropId(cursor.getString(cursor.getColumnIndex("ExtraOne")));
				row.setCropCategory(cursor.getString(cursor.getColumnIndex("ExtraTwo")));

				list.add(row);
			} while (cursor.moveToNext());

		}
		cursor.close();
		return list;
	}

	/**
	 * Maps the first cyber case row for the village, or returns an empty item when none exists.
	 */
	public GetCyberCaseResponseItem getCybercaseData(String village_code) {
		SQLiteDatabase db = getReadableDatabase();
		String query = "select * from tbl_cybercase_master where VillageCode = ? ";
		GetCyberCaseResponseItem row = new GetCyberCaseResponseItem();
		Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(village_code)});
		if (cursor.moveToFirst()) {
			row = new GetCyberCaseResponseItem();

			row.setAppDate(cursor.getString(cursor.getColumnIndex("AppDate")));
			row.setApplicantFatherName(cursor.getString(cursor.getColumnIndex("ApplicantFatherName")));
			row.setApplicantMobile(cursor.getString(cursor.getColumnIndex("ApplicantMobile")));
			row.setApplicantName(cursor.getString(cursor.getColumnIndex("ApplicantName")));
			row.setApplicationnumb(cursor.getString(cursor.getColumnIndex("Applicationnumb")));
			row.setBhucode(cursor.getString(cursor.getColumnIndex("Bhucode")));
			row.setCaseDetailURL(cursor.getString(cursor.getColumnIndex("CaseDetailURL")));
			row.setCaseNumb(cursor.getString(cursor.getColumnIndex("CaseNumb")));
			row.setCourtName(cursor.getString(cursor.getColumnIndex("CourtName")));
			row.setCyberCaseid(cursor.getString(cursor.getColumnIndex("CyberCaseid")));
			row.setCyberTehsilDarName(cursor.getString(cursor.getColumnIndex("CyberTehsilDarName")));
			row.setCyberTehsilName(cursor.getString(cursor.getColumnIndex("CyberTehsilName")));
			row.setErrorMsg(cursor.getString(cursor.getColumnIndex("ErrorMsg")));
			row.setEstiharfromDate(cursor.getString(cursor.getColumnIndex("EstiharfromDate")));
			row.setEstihartoDate(cursor.getString(cursor.getColumnIndex("EstihartoDate")));
			row.setNonApplicantFatherName(cursor.getString(cursor.getColumnIndex("NonApplicantFatherName")));
			row.setNonApplicantMobile(cursor.getString(cursor.getColumnIndex("NonApplicantMobile")));
			row.setNonApplicantName(cursor.getString(cursor.getColumnIndex("NonApplicantName")));
			row.setSubject(cursor.getString(cursor.getColumnIndex("Subject")));
			row.setVillagename(cursor.getString(cursor.getColumnIndex("villagename")));

		}
		cursor.close();
		return row;
	}

	public void deleteRegisteredData() {
		SQLiteDatabase sq = getWritableDatabase();
		// Clears every registration row, which leaves getRegistrationDetail returning an empty
		// DTO.
		sq.execSQL("delete from " + "tbl_user_registration");
	}

	/**
	 * The invoice image is stored as a blob next to the text fields. It is read back with getBlob.
	 */
	public Long insertMobilePurchaseDetail(MobilePurchaseDto d) {
		SQLiteDatabase sq = getWritableDatabase();
		sq.beginTransaction();
		ContentValues cv = new ContentValues();
		cv.put("usertype", d.getUsertype());
		cv.put("emp_code", d.getEmp_code());
		cv.put("emp_name", d.getEmp_name());
		cv.put("emp_aadhar", d.getEmp_aadhar());
		cv.put("emp_mobileno", d.getEmp_mobileno());
		cv.put("imeino1", d.getImeino1());
		cv.put("imeino2", d.getImeino2());
		cv.put("emp_mailid", d.getEmp_mailid());

		cv.put("mobile_cost", d.getMobile_cost());
		cv.put("mobile_purchase_date", d.getMobile_purchase_date());
		cv.put("mobile_bill_no", d.getMobile_bill_no());
		cv.put("mobile_seller_name", d.getMobile_seller_name());
		cv.put("manufacturer", d.getManufacturer());
		cv.put("model", d.getModel());
		cv.put("os_version", d.getOs_version());
		cv.put("screen", d.getScreen());

		cv.put("camera", d.getCamera());
		cv.put("ram", d.getRam());
		cv.put("current_status", d.getCurrent_status());
		cv.put("transaction_id", d.getTransaction_id());

		cv.put("mobile_invoice_img", d.getMobile_invoice_img());
		long id = sq.insert("mobile_purchase_detail", null, cv);
		sq.setTransactionSuccessful();
		sq.endTransaction();
		return id;
	}

	/**
	 * Reads only the first purchase row. An empty DTO is returned when the table is empty.
	 */
	public MobilePurchaseDto getMobilePurchaseDetail() {
		SQLiteDatabase db = getReadableDatabase();
		String query = "select * from mobile_purchase_detail";
		MobilePurchaseDto row = new MobilePurchaseDto();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			row = new MobilePurchaseDto();

			row.setUsertype(cursor.getString(cursor.getColumnIndex("usertype")));
			row.setEmp_code(cursor.getString(cursor.getColumnIndex("emp_code")));
			row.setEmp_name(cursor.getString(cursor.getColumnIndex("emp_name")));
			row.setEmp_aadhar(cursor.getString(cursor.getColumnIndex("emp_aadhar")));

			row.setEmp_mobileno(cursor.getString(cursor.getColumnIndex("emp_mobileno")));
			row.setImeino1(cursor.getString(cursor.getColumnIndex("imeino1")));
			row.setImeino2(cursor.getString(cursor.getColumnIndex("imeino2")));
			row.setEmp_mailid(cursor.getString(cursor.getColumnIndex("emp_mailid")));

			row.setMobile_cost(cursor.getString(cursor.getColumnIndex("mobile_cost")));
			row.setMobile_purchase_date(cursor.getString(cursor.getColumnIndex("mobile_purchase_date")));
			row.setMobile_bill_no(cursor.getString(cursor.getColumnIndex("mobile_bill_no")));
			row.setMobile_seller_name(cursor.getString(cursor.getColumnIndex("mobile_seller_name")));

			row.setManufacturer(cursor.getString(cursor.getColumnIndex("manufacturer")));
			row.setModel(cursor.getString(cursor.getColumnIndex("model")));
			row.setOs_version(cursor.getString(cursor.getColumnIndex("os_version")));
			row.setScreen(cursor.getString(cursor.getColumnIndex("screen")));

			row.setCamera(cursor.getString(cursor.getColumnIndex("camera")));
			row.setRam(cursor.getString(cursor.getColumnIndex("ram")));
			row.setCurrent_status(cursor.getString(cursor.getColumnIndex("current_status")));
			row.setTransaction_id(cursor.getString(cursor.getColumnIndex("transaction_id")));

			row.setMobile_invoice_img(cursor.getBlob(cursor.getColumnIndex("mobile_invoice_img")));
		}
		cursor.close();
		return row;
	}

	/**
	 * This matches on the first IMEI only. It returns true whether or not any row was updated.
	 */
	public boolean updateActivationStatus(String IMEINo, String status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("useractivationstatus", status);
		db.update("tbl_user_registration", values, "userimei1 = ? ", new String[]{IMEINo});
		return true;
	}

	/**
	 * This matches on the registered mobile number. It returns true whether or not any row
	 * matched.
	 */
	public boolean updateActivationStatusFromMobile(String Mobile, String status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("useractivationstatus", status);
		db.update("tbl_user_registration", values, "usermobile = ? ", new String[]{Mobile});
		return true;
	}

	/**
	 * All rows go in one transaction, so a large list is written in a single commit. insert
	 * returns -1 on a failed row without throwing, so the loop goes on and the method still
	 * returns true.
	 */
	public boolean insertLandRecord(ArrayList<LandRecordDto> mList) {
		SQLiteDatabase sq = getWritableDatabase();
		sq.beginTransaction();
		for (LandRecordDto d : mList) {
			ContentValues cv = new ContentValues();
			cv.put("district_code", d.getDistrictCode());
			cv.put("tehsil_code", d.getTehsilCode());
			cv.put("ri_circle_code", d.getRiCircleCode());
			cv.put("halka_number", d.getHalkaNumber());
			cv.put("bhu_code", d.getBhuCode());
			cv.put("land_holder_id", d.getLandHolderId());
			cv.put("land_holder_name", d.getLandHolderName());
			cv.put("khasra_number", d.getKhasraNumber());
			cv.put("area", d.getArea());
			cv.put("villrorcode", d.getVillcode());
			// This joins the khasra number and area with '#', so "12/1" and "0.450" give
			// "12/1#0.450". Java string concatenation writes a null part as "null".
			cv.put("khasra_and_area", d.getKhasraNumber()+"#"+d.getArea());
			cv.put("khasraid", d.getKhasraid());
			cv.put("landtype", d.getLandtype());
			cv.put("ownertype", d.getOwnertype());

			cv.put("is_upload", d.getIs_upload());
			cv.put("khasraorder", d.getKhasraorder());
			cv.put("isgeotag", d.getIsgeotag());
			cv.put("latitude", d.getLatitude());
			cv.put("longitude", d.getLongitude());
			cv.put("is_diverted", d.getIs_diverted());
			cv.put("RentAmt", d.getRentAmt());

			sq.insert("tbl_marster_land_record", null, cv);
		}
		sq.setTransactionSuccessful();
		sq.endTransaction();
		return true;
	}

	/**
	 * Returns every tbl_Bhu_Abhilekh row matching the bhu code and khasra number, or an empty list
	 * when none match.
	 */
	public ArrayList<LandRecordModel.KhasraInfo> getAllBhuAbhilekh(String bhucode, String khasrano, String landtype) {
		ArrayList<LandRecordModel.KhasraInfo> Khasralist = new ArrayList<>();

		SQLiteDatabase db = this.getReadableDatabase();
		// A null code is bound as the text "null" by String.valueOf, so it matches only rows that
		// store that text.
		Cursor c1 = db.rawQuery("select* from tbl_Bhu_Abhilekh where bhu_code = ? and khasra_number = ? ",
				new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});

		if (c1.moveToFirst()) {
			do {
				LandRecordModel.KhasraInfo khasraInfo = new LandRecordModel.KhasraInfo();
				// getColumnIndex returns -1 for a missing column and getString(-1) then throws, so
				// every name read here must exist in tbl_Bhu_Abhilekh.
				khasraInfo.setColumn12Info(c1.getString(c1.getColumnIndex("Column12Info")));
				khasraInfo.setFarthest_DistanceMeter(c1.getString(c1.getColumnIndex("ExtraOne")));
				khasraInfo.setFh_Name(c1.getString(c1.getColumnIndex("ExtraTwo")));
				khasraInfo.setISDIVERTED(c1.getString(c1.getColumnIndex("is_diverted")));
				khasraInfo.setKHASRAREVENUE(c1.getString(c1.getColumnIndex("KHASRA_REVENUE")));
				khasraInfo.setLANDUSETYPE(c1.getString(c1.getColumnIndex("LAND_USETYPE")));
				khasraInfo.setNOYIYAT(c1.getString(c1.getColumnIndex("NOYIYAT")));
				khasraInfo.setNOYIYATAREA(c1.getString(c1.getColumnIndex("NOYIYAT_AREA")));
				khasraInfo.setPLOTTYPE(c1.getString(c1.getColumnIndex("PLOT_TYPE")));
				khasraInfo.setRentAmt(c1.getString(c1.getColumnIndex("RentAmt")));
				khasraInfo.setAreainha(c1.getString(c1.getColumnIndex("area")));
				khasraInfo.setBhucode(c1.getString(c1.getColumnIndex("bhu_code")));
				khasraInfo.setDistrictcode(c1.getString(c1.getColumnIndex("district_code")));
				khasraInfo.setHalkanumber(c1.getString(c1.getColumnIndex("halka_number")));
				khasraInfo.setIsUpload(c1.getString(c1.getColumnIndex("is_upload")));
				khasraInfo.setIsgeotag(c1.getString(c1.getColumnIndex("isgeotag")));
				khasraInfo.setKhasraandarea(c1.getString(c1.getColumnIndex("khasra_and_area")));
				khasraInfo.setKhasraid(c1.getString(c1.getColumnIndex("khasraid")));
				khasraInfo.setKhasranumber(c1.getString(c1.getColumnIndex("khasra_number")));
				khasraInfo.setKhasraorder(c1.getString(c1.getColumnIndex("khasraorder")));
				khasraInfo.setLandownername(c1.getString(c1.getColumnIndex("land_holder_name")));
				khasraInfo.setLandownnerid(c1.getString(c1.getColumnIndex("land_holder_id")));
				khasraInfo.setLandtype(c1.getString(c1.getColumnIndex("landtype")));
				khasraInfo.setLatitude(c1.getString(c1.getColumnIndex("latitude")));
				khasraInfo.setLongitude(c1.getString(c1.getColumnIndex("longitude")));
				khasraInfo.setOwnertype(c1.getString(c1.getColumnIndex("ownertype")));
				khasraInfo.setRicirclecode(c1.getString(c1.getColumnIndex("ri_circle_code")));
				khasraInfo.setTehsilcode(c1.getString(c1.getColumnIndex("tehsil_code")));
				khasraInfo.setVillcode(c1.getString(c1.getColumnIndex("villrorcode")));
				Khasralist.add(khasraInfo);
			} while (c1.moveToNext());
		}
		c1.close();

		return Khasralist;
	}


	public boolean insert_Bhu_Abhilekh(List<LandRecordModel.KhasraInfo> khasraInfo){
		SQLiteDatabase db1 = this.getWritableDatabase();
		// All rows go in one transaction. A row that fails to insert yields -1 without aborting
		// the loop, so the remaining rows still commit.
		db1.beginTransaction();
		for (LandRecordModel.KhasraInfo k : khasraInfo){
			ContentValues values=new ContentValues();
			values.put("district_code",k.getDistrictcode());
			values.put("tehsil_code",k.getTehsilcode());
			values.put("ri_circle_code",k.getRicirclecode());
			values.put("halka_number",k.getHalkanumber());
			values.put("bhu_code",k.getBhucode());
			values.put("land_holder_id",k.getLandownnerid());
			values.put("land_holder_name",k.getLandownername());
			values.put("khasra_number",k.getKhasranumber());
			values.put("area",k.getAreainha());
			values.put("villrorcode",k.getVillcode());
			// Combined key kept for lookups: khasra number "12/3" with area "0.45" is stored as
			// "12/3#0.45".
			values.put("khasra_and_area",k.getKhasranumber()+"#"+k.getAreainha());
			values.put("khasraid",k.getKhasraid());
			values.put("landtype",k.getLandtype());
			values.put("ownertype",k.getOwnertype());
			values.put("is_upload",k.getIsUpload());
			values.put("khasraorder",k.getKhasraorder());
			values.put("isgeotag",k.getIsgeotag());
			values.put("latitude",k.getLatitude());
			values.put("longitude",k.getLongitude());

			values.put("is_diverted",k.getISDIVERTED());
			values.put("RentAmt",k.getRentAmt());
			values.put("Column12Info",k.getColumn12Info());
			values.put("KHASRA_REVENUE",k.getKHASRAREVENUE());
			values.put("LAND_USETYPE",k.getLANDUSETYPE());
			values.put("NOYIYAT",k.getNOYIYAT());
			values.put("NOYIYAT_AREA",k.getNOYIYATAREA());
			values.put("PLOT_TYPE",k.getPLOTTYPE());
			// ExtraOne and ExtraTwo hold the farthest distance and the Fh_Name. getAllBhuAbhilekh
			// reads them back from the same columns, so both sides must change together.
			values.put("ExtraOne",k.getFarthest_DistanceMeter());
			values.put("ExtraTwo",k.getFh_Name());
			long i=db1.insert("tbl_Bhu_Abhilekh",null,values);
		}
		// Marking success before endTransaction is what commits. Without it, endTransaction rolls
		// every insert back.
		db1.setTransactionSuccessful();
		db1.endTransaction();

		return true;
	}

	/**
	 * Returns introduceby from the first crop row matching all three keys, or null when there is
	 * none.
	 */
	public String getAcceptRejectStatus(String bhucode,String khasraorder,String isupload){
		String result=null;
		SQLiteDatabase db = this.getReadableDatabase();
		ArrayList<LandRecordModel.KhasraInfo> Khasralist=new ArrayList<LandRecordModel.KhasraInfo>();
		Cursor c1 = db.rawQuery("select introduceby from tbl_cd_ncd where bhucode = ? and fkhasarano = ? and is_upload = ?",
				new String[]{String.valueOf(bhucode), String.valueOf(khasraorder), String.valueOf(isupload)});
		// Only the first matching row is read, and any others are ignored.
		if (c1.moveToFirst()) {
			result=c1.getString(c1.getColumnIndex("introduceby"));
		}
		c1.close();
		return result;
	}
	public String checkKhasraInfoFromCropTbl(String khasraorder,String bhucode){

	    String result="";
		SQLiteDatabase db = this.getReadableDatabase();
		ArrayList<LandRecordModel.KhasraInfo> Khasralist=new ArrayList<LandRecordModel.KhasraInfo>();
		// The EXISTS query always yields one row holding 0 or 1, so the result is "Yes" or "No".
		// The empty initial value is returned only if no row comes back.
		Cursor c1 = db.rawQuery("SELECT EXISTS(SELECT 1  FROM tbl_cd_ncd where bhucode = ? and fkhasarano = ? LIMIT 1) as 'iskhasra'",
				new String[]{String.valueOf(bhucode), String.valueOf(khasraorder)});
		if (c1.moveToFirst()) {
			String resultExist = c1.getString(c1.getColumnIndex("iskhasra"));
			if (resultExist.equalsIgnoreCase("1")) {
				result = "Yes";

			} else {
				result = "No";
			}
		}
		c1.close();
		return result;
	}

	/**
	 * Stores one farmer record. It returns true whether or not the insert succeeded, and the row
	 * id or -1 goes only to the log.
	 */
	public boolean insertFarmerCscDetail(FarmerInfoDto g) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("distrorcode", g.getDistrorcode());
		values.put("districtnameh", g.getDistrictnameh());
		values.put("tehrorcode", g.getTehrorcode());
		values.put("tehsilnameh", g.getTehsilnameh());
		values.put("ricirclecode", g.getRicirclecode());
		values.put("ricirclenameh", g.getRicirclenameh());
		values.put("halkanumber", g.getHalkanumber());
		values.put("halkanameh", g.getHalkanameh());
		values.put("bhucode", g.getBhucode());
		values.put("villagenameh", g.getVillagenameh());
		values.put("fullname", g.getFullname());
		values.put("mobileno", g.getMobileno());
		values.put("userphoto", g.getUserphoto());
		long r = db.insert("tbl_farmer_csc_record_rabi_2017", null, values);
		Log.e("row added", "" + r);
		return true;
	}


	/**
	 * Each row is inserted on its own with no enclosing transaction, so an earlier row stays saved
	 * even if a later one fails.
	 */
	public boolean insertRecordFromFarmerAppAndCsc(ArrayList<SavedCropDto> gList) {
		SQLiteDatabase db = this.getWritableDatabase();
		for (SavedCropDto g : gList) {
			ContentValues values = new ContentValues();
			values.put("distrorcode", g.getDistrorcode());
			values.put("tehrorcode", g.getTehrorcode());
			values.put("ricirclecode", g.getRicirclecode());
			values.put("halkanumber", g.getHalkanumber());
			values.put("villrorcode", g.getVillrorcode());
			values.put("bhucode", g.getBhucode());
			values.put("fname", g.getFname());
			values.put("flandrecordid", g.getFlandrecordid());
			values.put("imeino", g.getImeino());
			values.put("fmobileno", g.getFmobileno());
			values.put("faadharno", g.getFaadharno());
			values.put("faddress", g.getFaddress());
			values.put("fkhasarano", g.getFkhasarano());
			values.put("fkhasaraarea", g.getFkhasaraarea());
			values.put("croptype", g.getCroptype());
			values.put("cropid", g.getCropid());
			values.put("cropname", g.getCropname());
			values.put("areainhact", g.getAreainhact());
			values.put("quantityincwt", g.getQuantityincwt());
			values.put("season", g.getSeason());
			values.put("is_upload", g.getIsupload());
			values.put("fsamgrano", g.getFsamgrano());
			values.put("sitr_id", g.getSitr_id());
			values.put("croppattern", g.getCroppattern());
			values.put("sowingmethod", g.getSowingmethod());
			values.put("veriety", g.getVeriety());
			values.put("crop_category", g.getCropcategory());
			values.put("unique_crop_id", g.getUniquecropid());
			values.put("unique_sub_crop_id", g.getUniquesubcropid());
			values.put("khasraid", g.getKhasraid());
			values.put("irrigationsystem", g.getIrrigationsystem());
			values.put("source_ip", g.getSource_ip());
			values.put("is_otp_verify", g.getIs_otp_verify());
			values.put("introduceby", g.getIntroducedby());
			values.put("pmobileno", g.getPmobileno());
			values.put("appversion", g.getAppversion());
			values.put("khasraorder", g.getKhasraorder());
			values.put("landtype", g.getLandtype());
			values.put("cropsowingseq", g.getCropsowingseq());
			values.put("cropsowingmonth", g.getCropsowingmonth());
			values.put("cropsowingyear", g.getCropsowingyear());
			values.put("latitude", g.getLatitude());
			values.put("longitude", g.getLongitude());
			values.put("mixcropratio", g.getMixcropratio());
			values.put("introduceby", g.getIntroducedby());
			// r is the new row id, or -1 if the insert failed. It is only logged, and the method
			// returns true either way.
			long r = db.insert("tbl_cd_ncd", null, values);
			Log.e("row added", "" + r);
		}
		return true;
	}

	/**
	 * Writes to tbl_cd_ncd_kisangir one row at a time without a transaction. The crop image is
	 * stored in cropimagebase64 here, not crop_thumb.
	 */
	public boolean insertRecordKisanGirdavari(ArrayList<SavedCropDto> gList) {
		SQLiteDatabase db = this.getWritableDatabase();
		for (SavedCropDto g : gList) {
			ContentValues values = new ContentValues();
			values.put("appversion", g.getAppversion());
			values.put("areainhact", g.getAreainhact());
			values.put("bhucode", g.getBhucode());
			values.put("crop_category", g.getCropcategory());
			values.put("cropid", g.getCropid());
			values.put("cropimagebase64", g.getCropImageBase());
			values.put("cropname", g.getCropname());
			values.put("croppattern", g.getCroppattern());
			values.put("croppurpose", g.getCropPurpose());
			values.put("cropsowingmonth", g.getCropsowingmonth());
			values.put("cropsowingseq", g.getCropsowingseq());
			values.put("cropsowingyear", g.getCropsowingyear());
			values.put("croptype", g.getCroptype());
			values.put("distrorcode", g.getDistrorcode());
			// The five enc columns are written only when encaddress is non-null, and otherwise
			// keep the table defaults. When encaddress is set, detail, name and type must also be
			// non-null, because toString() is called on each.
			if (g.getEncaddress() != null) {
				values.put("encaddress", g.getEncaddress().toString());
				values.put("encdetail", g.getEncdetail().toString());
				values.put("encfname",  g.getEncfatherName());
				values.put("encname", g.getEncname().toString());
				values.put("enctype", g.getEnctype().toString());
			}
			values.put("faadharno", g.getFaadharno());
			values.put("fkhasaraarea", g.getFkhasaraarea());
			values.put("fkhasarano", g.getFkhasarano());
			values.put("flandrecordid", g.getFlandrecordid());
			values.put("fmobileno", g.getFmobileno());
			values.put("fname", g.getFname());
			values.put("halkanumber", g.getHalkanumber());
			// imeino carries the patwari/tehsildar action flags and the final-girdavari status
			values.put("imeino", "P"+g.getActionBy_Patwari()+"_T"+g.getActionBy_Tehsildar()+"_"+g.getIs_GirdavariFinal());
			values.put("introduceby", g.getIntroducedby());
			values.put("irrigationpattern", g.getIrrigationPattern());
			values.put("irrigationsystem", g.getIrrigationsystem());
			values.put("is_upload", g.getIsupload());
			// iseuparbhav is left out when null, so the column takes its table default.
			if (g.getIseuparbhav() != null) {
				values.put("iseuparbhav", g.getIseuparbhav().toString());
			}
			values.put("khasraid", g.getKhasraid());
			values.put("khasraorder", g.getKhasraorder());
			values.put("landtype", g.getLandtype());
			values.put("latitude", g.getLatitude());
			values.put("longitude", g.getLongitude());
			values.put("mixcropratio", g.getMixcropratio());
			values.put("pmobileno", g.getPmobileno());
			values.put("ricirclecode", g.getRicirclecode());
			values.put("sowingmethod", g.getSowingmethod());
			values.put("tehrorcode", g.getTehrorcode());
			values.put("unique_crop_id", g.getUniquecropid());
			values.put("veriety", g.getVeriety());
			values.put("is_agreed_by_ai", g.getIs_agreed_by_ai());
			values.put("is_ai", g.getIs_ai());
			long r = db.insert("tbl_cd_ncd_kisangir", null, values);
			Log.e("row added", "" + r);
		}
		return true;
	}


	/**
	 * All rows go into tbl_cd_ncd in one transaction. imeino is built from the action fields
	 * rather than copied from the DTO.
	 */
	public boolean insertAddedRecordByList(ArrayList<SavedCropDto> gList) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		for (SavedCropDto g : gList) {
			ContentValues values = new ContentValues();
			values.put("distrorcode", g.getDistrorcode());
			values.put("tehrorcode", g.getTehrorcode());
			values.put("ricirclecode", g.getRicirclecode());
			values.put("halkanumber", g.getHalkanumber());
			// In this path the source_ip column receives the supervisor remarks, so readers of
			// tbl_cd_ncd rows written here get remarks in source_ip.
			values.put("source_ip", g.getSupervisorRemarks());
			values.put("bhucode", g.getBhucode());
			values.put("fname", g.getFname());
			values.put("flandrecordid", g.getFlandrecordid());
			// imeino is packed from the three action fields. For example, patwari "1", tehsildar
			// "0" and final "N" give "P1_T0_N".
			values.put("imeino", "P"+g.getActionBy_Patwari()+"_T"+g.getActionBy_Tehsildar()+"_"+g.getIs_GirdavariFinal());
			values.put("fmobileno", g.getFmobileno());
			values.put("faadharno", g.getFaadharno());
			values.put("fkhasarano", g.getFkhasarano());
			values.put("fkhasaraarea", g.getFkhasaraarea());
			values.put("croptype", g.getCroptype());
			values.put("cropid", g.getCropid());
			values.put("cropname", g.getCropname());
			values.put("areainhact", g.getAreainhact());
			values.put("is_upload", g.getIsupload());
			values.put("croppattern", g.getCroppattern());
			values.put("sowingmethod", g.getSowingmethod());
			values.put("veriety", g.getVeriety());
			values.put("crop_category", g.getCrop_category());
			values.put("unique_crop_id", g.getUniquecropid());
			values.put("khasraid", g.getKhasraid());
			values.put("irrigationsystem", g.getIrrigationsystem());
			values.put("pmobileno", g.getPmobileno());
			values.put("appversion", g.getAppversion());
			values.put("khasraorder", g.getKhasraorder());
			values.put("landtype", g.getLandtype());
			values.put("cropsowingseq", g.getCropsowingseq());
			values.put("cropsowingmonth", g.getCropsowingmonth());
			values.put("cropsowingyear", g.getCropsowingyear());
			values.put("latitude", g.getLatitude());
			values.put("longitude", g.getLongitude());
			values.put("mixcropratio", g.getMixcropratio());
			values.put("introduceby", g.getIntroducedby());
			values.put("croppurpose", g.getCropPurpose());
			values.put("irrigation_pattern", g.getIrrigationPattern());
			// The crop image goes to crop_thumb in tbl_cd_ncd, unlike the kisangir table.
			values.put("crop_thumb", g.getCropImageBase());
			values.put("iseuparbhav", g.getIseuparbhav());
			values.put("enctype", g.getEnchroachment());
			values.put("encname", g.getEncname());
			values.put("encfname", g.getEncfatherName());
			values.put("encaddress", g.getEncaddress());
			values.put("encdetail", g.getEncdetail());
			long r = db.insert("tbl_cd_ncd", null, values);
			Log.e("row added", "" + r);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		return true;
	}

	/**
	 * season is compared case-insensitively with "current", and any other value, including empty,
	 * routes rows to the old-season table. season must be non-null whenever the list has rows.
	 */
	public boolean insertAddedRecordByListOldSeason(ArrayList<SavedCropDto> gList,String season) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		for (SavedCropDto g : gList) {
			ContentValues values = new ContentValues();
			values.put("distrorcode", g.getDistrorcode());
			values.put("tehrorcode", g.getTehrorcode());
			values.put("ricirclecode", g.getRicirclecode());
			values.put("halkanumber", g.getHalkanumber());
			values.put("bhucode", g.getBhucode());
			values.put("fname", g.getFname());
			values.put("flandrecordid", g.getFlandrecordid());
			// Unlike insertAddedRecordByList, imeino is stored exactly as supplied.
			values.put("imeino", g.getImeino());
			values.put("fmobileno", g.getFmobileno());
			values.put("faadharno", g.getFaadharno());
			values.put("fkhasarano", g.getFkhasarano());
			values.put("fkhasaraarea", g.getFkhasaraarea());
			values.put("croptype", g.getCroptype());
			values.put("cropid", g.getCropid());
			values.put("cropname", g.getCropname());
			values.put("areainhact", g.getAreainhact());
			values.put("is_upload", g.getIsupload());
			values.put("croppattern", g.getCroppattern());
			values.put("sowingmethod", g.getSowingmethod());
			values.put("veriety", g.getVeriety());
			values.put("crop_category", g.getCropcategory());
			values.put("unique_crop_id", g.getUniquecropid());
			values.put("khasraid", g.getKhasraid());
			values.put("irrigationsystem", g.getIrrigationsystem());
			values.put("pmobileno", g.getPmobileno());
			values.put("appversion", g.getAppversion());
			values.put("khasraorder", g.getKhasraorder());
			values.put("landtype", g.getLandtype());
			values.put("cropsowingseq", g.getCropsowingseq());
			values.put("cropsowingmonth", g.getCropsowingmonth());
			values.put("cropsowingyear", g.getCropsowingyear());
			values.put("latitude", g.getLatitude());
			values.put("longitude", g.getLongitude());
			values.put("mixcropratio", g.getMixcropratio());
			values.put("introduceby", g.getIntroducedby());
			values.put("croppurpose", g.getCropPurpose());
			values.put("irrigation_pattern", g.getIrrigationPattern());
			values.put("crop_thumb", g.getCropImageBase());
			values.put("iseuparbhav", g.getIseuparbhav());
			values.put("enctype", g.getEnchroachment());
			values.put("encname", g.getEncname());
			values.put("encfname", g.getEncfatherName());
			values.put("encaddress", g.getEncaddress());
			values.put("encdetail", g.getEncdetail());
			// current-season rows go to the main crop table, all others to the old-season table
			if(season.equalsIgnoreCase("current")){
				long r = db.insert("tbl_cd_ncd", null, values);
			}else {
				long r = db.insert("tbl_cd_ncd_old_season_crops", null, values);
			}
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		return true;
	}




    public void clearEuparjanTable() {

        // Failures are printed and not rethrown, so callers cannot tell whether the table was
        // cleared.
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            // Passing null for the where clause deletes every row in the table.
            db.delete("tbl_euparjan_cd_ncd", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * All rows are inserted in one transaction, so they commit together. The method always returns
     * true. A row that fails to insert gives -1 from insert, which is only logged.
     */
    public boolean insertKhasraListEUparjan (String bhucode, ArrayList<GetMismatchKhasraList> Khasralist) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        for ( GetMismatchKhasraList getMismatchKhasraList : Khasralist){

            ContentValues contentValues = new ContentValues();
            contentValues.put("bhucode", bhucode);
            contentValues.put("landownername", getMismatchKhasraList.getLandOwnerName());
            contentValues.put("euid", getMismatchKhasraList.getEuID());
            contentValues.put("fkhasarano", getMismatchKhasraList.getKhasraNo());
            contentValues.put("fkhasaraarea", getMismatchKhasraList.getKhasraArea());
            contentValues.put("lastseenon", getMismatchKhasraList.getLastseenon());
            contentValues.put("patwariverificationresult", getMismatchKhasraList.getPatwariVerificationResult());
            contentValues.put("transactionid", getMismatchKhasraList.getTransactionId());

            long b = db.insert("tbl_euparjan_khasra_list", null, contentValues);
            Log.e("row added", String.valueOf(b));
        }
        db.setTransactionSuccessful();
        db.endTransaction();

        return true;
    }


    /**
     * Bulk variant of insertAddedRecordEUparjan that runs in one transaction. It always returns
     * true. It does not write villrorcode, faddress, quantityincwt, season, fsamgrano, sitr_id,
     * unique_sub_crop_id, source_ip, is_otp_verify or extra_one, so those columns keep their
     * defaults.
     */
    public boolean insertAddedRecordByListEUparjan (ArrayList<SavedCropDto> Croplist) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for ( SavedCropDto savedCropDto : Croplist){

            ContentValues contentValues = new ContentValues();

            contentValues.put("distrorcode", savedCropDto.getDistrorcode());
            contentValues.put("tehrorcode", savedCropDto.getTehrorcode());
            contentValues.put("ricirclecode", savedCropDto.getRicirclecode());
            contentValues.put("halkanumber", savedCropDto.getHalkanumber());
            contentValues.put("bhucode", savedCropDto.getBhucode());
            contentValues.put("fname", savedCropDto.getFname());
            contentValues.put("flandrecordid", savedCropDto.getFlandrecordid());
            contentValues.put("imeino", savedCropDto.getImeino());
            contentValues.put("fmobileno", savedCropDto.getFmobileno());
            contentValues.put("faadharno", savedCropDto.getFaadharno());
            contentValues.put("fkhasarano", savedCropDto.getFkhasarano());
            contentValues.put("fkhasaraarea", savedCropDto.getFkhasaraarea());
            contentValues.put("croptype", savedCropDto.getCroptype());

           contentValues.put("cropid", savedCropDto.getCropid());
            contentValues.put("cropname", savedCropDto.getCropname());

            contentValues.put("areainhact", savedCropDto.getAreainhact());
            contentValues.put("is_upload", savedCropDto.getIsupload());
            contentValues.put("croppattern", savedCropDto.getCroppattern());
            contentValues.put("sowingmethod", savedCropDto.getSowingmethod());
            contentValues.put("veriety", savedCropDto.getVeriety());
            contentValues.put("crop_category", savedCropDto.getCropcategory());
            contentValues.put("unique_crop_id", savedCropDto.getUniquecropid());
            contentValues.put("khasraid", savedCropDto.getKhasraid());
            contentValues.put("irrigationsystem", savedCropDto.getIrrigationsystem());

            contentValues.put("pmobileno", savedCropDto.getPmobileno());
            contentValues.put("appversion", savedCropDto.getAppversion());
            contentValues.put("khasraorder", savedCropDto.getKhasraorder());
            contentValues.put("landtype", savedCropDto.getLandtype());
            contentValues.put("cropsowingseq", savedCropDto.getCropsowingseq());
            contentValues.put("cropsowingmonth", savedCropDto.getCropsowingmonth());
            contentValues.put("cropsowingyear", savedCropDto.getCropsowingyear());
            contentValues.put("latitude", savedCropDto.getLatitude());
            contentValues.put("longitude", savedCropDto.getLongitude());

            contentValues.put("mixcropratio", savedCropDto.getMixcropratio());

            contentValues.put("introduceby", savedCropDto.getIntroducedby());
            contentValues.put("croppurpose", savedCropDto.getCropPurpose());
            contentValues.put("irrigation_pattern", savedCropDto.getIrrigationPattern());

            contentValues.put("crop_thumb", savedCropDto.getCropImageBase());

            contentValues.put("iseuparbhav", savedCropDto.getIseuparbhav());

            // Encroachment
            contentValues.put("enctype", savedCropDto.getEnchroachment());
            contentValues.put("encname", savedCropDto.getEncname());
            contentValues.put("encfname", savedCropDto.getEncfatherName()); // father name
            contentValues.put("encaddress", savedCropDto.getEncaddress()); // address
            contentValues.put("encdetail", savedCropDto.getEncdetail()); // encdetail

            long b = db.insert("tbl_euparjan_cd_ncd", null, contentValues);
            Log.e("row added", String.valueOf(b));

        }
        db.setTransactionSuccessful();
        db.endTransaction();

        return true;
    }

    /**
     * Writes one crop record and returns the new row id, or -1 if SQLiteDatabase.insert fails. The
     * target table depends on the action. Unlike the EUparjan variant, it also stores
     * created_timestamp.
     */
    public long insertAddedRecord (SavedCropDto savedCropDto, String action) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("distrorcode", savedCropDto.getDistrorcode());
        contentValues.put("tehrorcode", savedCropDto.getTehrorcode());
        contentValues.put("ricirclecode", savedCropDto.getRicirclecode());
        contentValues.put("halkanumber", savedCropDto.getHalkanumber());
        contentValues.put("villrorcode", savedCropDto.getVillrorcode());
        contentValues.put("bhucode", savedCropDto.getBhucode());
        contentValues.put("fname", savedCropDto.getFname());
        contentValues.put("flandrecordid", savedCropDto.getFlandrecordid());
        contentValues.put("imeino", savedCropDto.getImeino());
        contentValues.put("fmobileno", savedCropDto.getFmobileno());
        contentValues.put("faadharno", savedCropDto.getFaadharno());
        contentValues.put("faddress", savedCropDto.getFaddress());
        contentValues.put("fkhasarano", savedCropDto.getFkhasarano());
        contentValues.put("fkhasaraarea", savedCropDto.getFkhasaraarea());
        contentValues.put("croptype", savedCropDto.getCroptype());

        contentValues.put("cropid", savedCropDto.getCropid());
        contentValues.put("cropname", savedCropDto.getCropname());

        contentValues.put("areainhact", savedCropDto.getAreainhact());
        contentValues.put("quantityincwt", savedCropDto.getQuantityincwt());
        contentValues.put("season", savedCropDto.getSeason());
        contentValues.put("is_upload", savedCropDto.getIsupload());
        contentValues.put("fsamgrano", savedCropDto.getFsamgrano());
        contentValues.put("sitr_id", savedCropDto.getSitr_id());
        contentValues.put("croppattern", savedCropDto.getCroppattern());
        contentValues.put("sowingmethod", savedCropDto.getSowingmethod());
        contentValues.put("veriety", savedCropDto.getVeriety());
        contentValues.put("crop_category", savedCropDto.getCropcategory());
        contentValues.put("unique_crop_id", savedCropDto.getUniquecropid());
        contentValues.put("unique_sub_crop_id", savedCropDto.getUniquesubcropid());
        contentValues.put("khasraid", savedCropDto.getKhasraid());
        contentValues.put("irrigationsystem", savedCropDto.getIrrigationsystem());
        contentValues.put("source_ip",savedCropDto.getSource_ip() );
        contentValues.put("is_otp_verify", savedCropDto.getIs_otp_verify());
        contentValues.put("pmobileno", savedCropDto.getPmobileno());
        contentValues.put("appversion", savedCropDto.getAppversion());
        contentValues.put("khasraorder", savedCropDto.getKhasraorder());
        contentValues.put("landtype", savedCropDto.getLandtype());
        contentValues.put("cropsowingseq", savedCropDto.getCropsowingseq());
        contentValues.put("cropsowingmonth", savedCropDto.getCropsowingmonth());
        contentValues.put("cropsowingyear", savedCropDto.getCropsowingyear());
        contentValues.put("latitude", savedCropDto.getLatitude());
        contentValues.put("longitude", savedCropDto.getLongitude());

        contentValues.put("mixcropratio", savedCropDto.getMixcropratio());

        contentValues.put("introduceby", savedCropDto.getIntroducedby());
        contentValues.put("croppurpose", savedCropDto.getCropPurpose());
        contentValues.put("irrigation_pattern", savedCropDto.getIrrigationPattern());

        contentValues.put("crop_thumb", savedCropDto.getCropImageBase());

        contentValues.put("iseuparbhav", savedCropDto.getIseuparbhav());
        contentValues.put("iseuparbhav", savedCropDto.getIseuparbhav());

        // Encroachment
        contentValues.put("enctype", savedCropDto.getEnchroachment());
        contentValues.put("encname", savedCropDto.getEncname());
        contentValues.put("encfname", savedCropDto.getEncfatherName()); // father name
        contentValues.put("encaddress", savedCropDto.getEncaddress()); // address
        contentValues.put("encdetail", savedCropDto.getEncdetail()); // encdetail

        contentValues.put("extra_one", savedCropDto.getCrop_image());
        contentValues.put("created_timestamp", savedCropDto.getTimestamp());

        // The action is matched ignoring case. Only "put_edit" goes to edit_crop_record; any other
        // value inserts into tbl_cd_ncd.
        if (action.equalsIgnoreCase("put_edit")) {
            // This replaces the is_upload value set from the DTO above, because ContentValues
            // keeps one value per key. Edited rows are therefore always stored as "No".
            contentValues.put("is_upload", "No");
            long b = db.insert("edit_crop_record", null, contentValues);
            Log.e("row added", String.valueOf(b));
            return b;
        } else {
            long b = db.insert("tbl_cd_ncd", null, contentValues);
            Log.e("row added", String.valueOf(b));
            return b;
        }

    }

    /**
     * Counts rows in edit_crop_record for this village and khasra. A value above 0 means an edit
     * has already been stored for it.
     */
    public int checkEntryInEditCropTable (String bhucode, String fkhasarano) {
        SQLiteDatabase db = this.getReadableDatabase();
        // count(*) always returns exactly one row, so the result is 0 when nothing matches. It is
        // never an absent row.
        Cursor res = db.rawQuery("select count(*) AS 'filled_record'  from edit_crop_record where bhucode = ? and fkhasarano = ?",
                new String[]{String.valueOf(bhucode), String.valueOf(fkhasarano)});
        int entry1 = 0;
        if (res.moveToFirst()) {
            entry1 = Integer.parseInt(res.getString(res.getColumnIndex("filled_record")));
        }

        res.close();
        return entry1;
    }

    /**
     * Writes one record to tbl_euparjan_cd_ncd and returns the new row id, or -1 on failure. No
     * created_timestamp is stored.
     */
    public long insertAddedRecordEUparjan (SavedCropDto savedCropDto) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("distrorcode", savedCropDto.getDistrorcode());
        contentValues.put("tehrorcode", savedCropDto.getTehrorcode());
        contentValues.put("ricirclecode", savedCropDto.getRicirclecode());
        contentValues.put("halkanumber", savedCropDto.getHalkanumber());
        contentValues.put("villrorcode", savedCropDto.getVillrorcode());
        contentValues.put("bhucode", savedCropDto.getBhucode());
        contentValues.put("fname", savedCropDto.getFname());
        contentValues.put("flandrecordid", savedCropDto.getFlandrecordid());
        contentValues.put("imeino", savedCropDto.getImeino());
        contentValues.put("fmobileno", savedCropDto.getFmobileno());
        contentValues.put("faadharno", savedCropDto.getFaadharno());
        contentValues.put("faddress", savedCropDto.getFaddress());
        contentValues.put("fkhasarano", savedCropDto.getFkhasarano());
        contentValues.put("fkhasaraarea", savedCropDto.getFkhasaraarea());
        contentValues.put("croptype", savedCropDto.getCroptype());

        contentValues.put("cropid", savedCropDto.getCropid());
        contentValues.put("cropname", savedCropDto.getCropname());

        contentValues.put("areainhact", savedCropDto.getAreainhact());
        contentValues.put("quantityincwt", savedCropDto.getQuantityincwt());
        contentValues.put("season", savedCropDto.getSeason());
        contentValues.put("is_upload", savedCropDto.getIsupload());
        contentValues.put("fsamgrano", savedCropDto.getFsamgrano());
        contentValues.put("sitr_id", savedCropDto.getSitr_id());
        contentValues.put("croppattern", savedCropDto.getCroppattern());
        contentValues.put("sowingmethod", savedCropDto.getSowingmethod());
        contentValues.put("veriety", savedCropDto.getVeriety());
        contentValues.put("crop_category", savedCropDto.getCropcategory());
        contentValues.put("unique_crop_id", savedCropDto.getUniquecropid());
        contentValues.put("unique_sub_crop_id", savedCropDto.getUniquesubcropid());
        contentValues.put("khasraid", savedCropDto.getKhasraid());
        contentValues.put("irrigationsystem", savedCropDto.getIrrigationsystem());
        contentValues.put("source_ip",savedCropDto.getSource_ip() );
        contentValues.put("is_otp_verify", savedCropDto.getIs_otp_verify());
        contentValues.put("pmobileno", savedCropDto.getPmobileno());
        contentValues.put("appversion", savedCropDto.getAppversion());
        contentValues.put("khasraorder", savedCropDto.getKhasraorder());
        contentValues.put("landtype", savedCropDto.getLandtype());
        contentValues.put("cropsowingseq", savedCropDto.getCropsowingseq());
        contentValues.put("cropsowingmonth", savedCropDto.getCropsowingmonth());
        contentValues.put("cropsowingyear", savedCropDto.getCropsowingyear());
        contentValues.put("latitude", savedCropDto.getLatitude());
        contentValues.put("longitude", savedCropDto.getLongitude());

        contentValues.put("mixcropratio", savedCropDto.getMixcropratio());

        contentValues.put("introduceby", savedCropDto.getIntroducedby());
        contentValues.put("croppurpose", savedCropDto.getCropPurpose());
        contentValues.put("irrigation_pattern", savedCropDto.getIrrigationPattern());

        contentValues.put("crop_thumb", savedCropDto.getCropImageBase());

        contentValues.put("iseuparbhav", savedCropDto.getIseuparbhav());
        contentValues.put("iseuparbhav", savedCropDto.getIseuparbhav());

        // Encroachment
        contentValues.put("enctype", savedCropDto.getEnchroachment());
        contentValues.put("encname", savedCropDto.getEncname());
        contentValues.put("encfname", savedCropDto.getEncfatherName()); // father name
        contentValues.put("encaddress", savedCropDto.getEncaddress()); // address
        contentValues.put("encdetail", savedCropDto.getEncdetail()); // encdetail

        contentValues.put("extra_one", savedCropDto.getCrop_image());

        long b = db.insert("tbl_euparjan_cd_ncd", null, contentValues);
        Log.e("row added", String.valueOf(b));
        return b;


    }

    // Khasras whose summed crop area matches the recorded khasra area
    public ArrayList<SavedCropDto> getAddedRecordForUpload(String isUpload, String bhucode, String season) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> array_list = new ArrayList<SavedCropDto>();
        Cursor res;
        // An empty bhucode selects rows from every village and filters by season. With a bhucode,
        // season is not used as a filter and both subqueries are limited to that village.
        if ("".equals(bhucode)) {
            res = db.rawQuery("select c.fname,c.fkhasarano,c.croparea ,khasra_number, a.fkhasaraarea from " +
                    "(select b.fname,b.fkhasarano,round (sum(cast (areainhact AS float) ),3) AS 'croparea' from tbl_cd_ncd b where is_upload = ? and season = ? group by b.fname,b.fkhasarano) c INNER JOIN " +
                    "(select distinct land_holder_name,khasra_number,khasraorder ,round (cast (area AS float) ,3) as 'fkhasaraarea'  from tbl_marster_land_record) a on a.fkhasaraarea=c.croparea and a.khasra_number=c.fkhasarano " +
                    "order by a.khasraorder ", new String[]{String.valueOf(isUpload), String.valueOf(season)});
        } else
            res = db.rawQuery("select c.fname,c.fkhasarano,c.croparea ,khasra_number, a.fkhasaraarea from (select b.fname,b.fkhasarano,round (sum(cast (areainhact AS float) ),3) AS 'croparea' from tbl_cd_ncd b where bhucode = ? and is_upload = ? group by b.fname,b.fkhasarano) c INNER JOIN (select distinct land_holder_name,khasra_number,khasraorder ,round (cast (area AS float) ,3) as 'fkhasaraarea'  from tbl_marster_land_record where bhu_code = ?) a on a.fkhasaraarea=c.croparea and a.khasra_number=c.fkhasarano order by a.khasraorder ",
                    new String[]{String.valueOf(bhucode), String.valueOf(isUpload), String.valueOf(bhucode)});


        if (res.moveToFirst()) {
            do {
                // Rows with a null summed area are skipped rather than turned into an entry.
                if (res.getString(res.getColumnIndex("croparea")) != null) {

                    SavedCropDto savedCropDto = new SavedCropDto();

                    savedCropDto.setFname(res.getString(res.getColumnIndex("fname")));
                    // The khasra number comes from the land-record side of the join, and
                    // areainhact holds the summed crop area rather than a single crop's area.
                    savedCropDto.setFkhasarano(res.getString(res.getColumnIndex("khasra_number")));
                    savedCropDto.setAreainhact(res.getString(res.getColumnIndex("croparea")));
                    savedCropDto.setFkhasaraarea(res.getString(res.getColumnIndex("fkhasaraarea")));

                    array_list.add(savedCropDto);
                }
            } while (res.moveToNext());
        }
        res.close();
        return array_list;
    }


    public String getIs_GirdavariFinal(String bhu_code, String khasra) {


        SQLiteDatabase db = this.getReadableDatabase();

        // Takes imeino from the first matching row only. Returns an empty string when the village
        // and khasra have no row.
        Cursor res = db.rawQuery("select imeino from tbl_cd_ncd_kisangir where bhucode = ? and fkhasarano = ? ",
                new String[]{String.valueOf(bhu_code), String.valueOf(khasra)});
        String imeino = "";
        if (res.moveToFirst()) {
            imeino = res.getString(res.getColumnIndex("imeino"));
        }
        res.close();
        return imeino;
    }


    public String getAadharAndMobile(String mUniqueKey) {

        SQLiteDatabase db =

                this.getReadableDatabase();

        ArrayList<SavedCropDto> array_list = new

                ArrayList<SavedCropDto>();

        // Takes the newest row by id that has a non-empty mobile number for this land record id.
        // Rows without a mobile number are never used, even when they are newer.
        Cursor res = db.rawQuery("select distinct fmobileno,faadharno from tbl_cd_ncd where flandrecordid = ? and fmobileno <>'' and fmobileno is not null order by id desc LIMIT 1",
                new String[]{String.valueOf(mUniqueKey)});
        // Both parts stay "NA" when no row matches, so the result is then "NA#NA".
        String mobile_no = "NA", AaadharNo = "NA";
        if (res.moveToFirst()) {
            mobile_no = res.getString(res.getColumnIndex("fmobileno"));
            // An empty Aadhaar value is reported as "NA" so the second part of the result is never
            // blank.
            AaadharNo = ((res.getString(res.getColumnIndex("faadharno")).equalsIgnoreCase("")) ? "NA" : res.

                    getString(res.getColumnIndex("faadharno")));
        }
        res.close();

        // Callers get both values in one string, mobile first, separated by '#'.
        return mobile_no + "#" + AaadharNo;
    }

    public ArrayList<FarmerContactInfoDto> getFarmerContactInfo(String vill_no) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<FarmerContactInfoDto> array_list = new ArrayList<>();

        Cursor res;

        // Any exception is printed and swallowed. The caller then gets whatever rows were added
        // before the failure, possibly an empty list.
        try {
            // Farmers are grouped by trimmed name, Aadhaar number and Samagra id. Names that
            // differ only in surrounding spaces fall into one group. Khasra numbers are joined
            // with Group_Concat's default comma, and mobile numbers are de-duplicated before
            // joining.
            res = db.rawQuery("select trim(farmer_name) as 'farmer_name', bhucode, farmer_aadhar_no,farmer_samagra_id ," +
                    "Group_Concat(khasra_number) as 'khasra_number'" +
                    ",Group_Concat( distinct farmer_mobile_no) as 'farmer_mobile_no'  " +
                    " from tbl_farmer_profile" +
                    " where bhucode = ?  " +
                    " group by trim(farmer_name), farmer_aadhar_no,farmer_samagra_id order by trim(farmer_name)",
                    new String[]{String.valueOf(vill_no)});

            if (res.moveToFirst()) {
                do {

                    FarmerContactInfoDto savedCropDto = new FarmerContactInfoDto();
                    savedCropDto.setBhucode(res.getString(res.getColumnIndex("bhucode")));
                    savedCropDto.setKhasraNumber(res.getString(res.getColumnIndex("khasra_number")));
                    savedCropDto.setFarmerName(res.getString(res.getColumnIndex("farmer_name")));
                    // A group with no mobile number yields null from Group_Concat; it is stored as
                    // an empty string.
                    if (res.getString(res.getColumnIndex("farmer_mobile_no")) == null) {
                        savedCropDto.setFarmerMobile("");
                    } else {
                        savedCropDto.setFarmerMobile(res.getString(res.getColumnIndex("farmer_mobile_no")));
                    }
                    if (res.getString(res.getColumnIndex("farmer_aadhar_no")) == null) {
                        savedCropDto.setFarmerAadhar("");
                    } else {
                        savedCropDto.setFarmerAadhar(res.getString(res.getColumnIndex("farmer_aadhar_no")));
                        savedCropDto.setFarmerSamagra(res.getString(res.getColumnIndex("farmer_samagra_id")));
                    }
                    array_list.add(savedCropDto);
                } while (res.moveToNext());

                res.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return array_list;
    }


    /**
     * Builds a partial DTO. Only the listed columns are copied from each row, and the other DTO
     * fields stay at their defaults.
     */
    public ArrayList<SavedCropDto> getAllAddedMainCropUsingLandOwnerId(String mUniqueKey) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> array_list = new ArrayList<SavedCropDto>();
        // Only rows whose crop_category equals this exact literal are returned. The match is an
        // exact string comparison.
        Cursor res = db.rawQuery("select * from tbl_cd_ncd where flandrecordid = ? and crop_category='मुख्य'",
                new String[]{String.valueOf(mUniqueKey)});

        if (res.moveToFirst()) {
            do {
                SavedCropDto workItem = new SavedCropDto();

                workItem.setFmobileno(res.getString(res.getColumnIndex("fmobileno")));
                workItem.setFlandrecordid(res.getString(res.getColumnIndex("flandrecordid")));
                workItem.setFkhasaraarea(res.getString(res.getColumnIndex("fkhasaraarea")));

                workItem.setCropid(res.getString(res.getColumnIndex("cropid")));
                workItem.setCropname(res.getString(res.getColumnIndex("cropname")));

                workItem.setAreainhact(res.getString(res.getColumnIndex("areainhact")));
                workItem.setQuantityincwt(res.getString(res.getColumnIndex("quantityincwt")));
                workItem.setIsupload(res.getString(res.getColumnIndex("is_upload")));
                workItem.setCroppattern(res.getString(res.getColumnIndex("croppattern")));
                workItem.setUniquecropid(res.getString(res.getColumnIndex("unique_crop_id")));
                workItem.setUniquesubcropid(res.getString(res.getColumnIndex("unique_sub_crop_id")));

                workItem.setKhasraid(res.getString(res.getColumnIndex("khasraid")));

                array_list.add(workItem);
            } while (res.moveToNext());
        }
        res.close();
        return array_list;
    }


    /// get sab data jo add kiye hain

    public ArrayList<SavedCropDto> getAllkisanGirData(String bhucode, String plotid) {
        // Returns tbl_cd_ncd_kisangir rows for one bhucode whose introduceby is 'L'. An empty
        // plotid means every plot of that bhucode. Otherwise only rows whose fkhasarano equals
        // plotid are returned. If nothing matches, the result is an empty list, never null.
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropList = new ArrayList<>();
        Cursor cursor;
        // plotid must not be null, because equalsIgnoreCase is called on it. Only the empty string
        // switches off the plot filter; a value of spaces is still used as a plot number.
        if (plotid.equalsIgnoreCase("")) {
            cursor = db.rawQuery("select * from tbl_cd_ncd_kisangir where bhucode =? and  introduceby = 'L' ",
                    new String[]{String.valueOf(bhucode)});
        } else {
            cursor = db.rawQuery("select * from tbl_cd_ncd_kisangir where bhucode =? and fkhasarano=? and introduceby = 'L' ",
                    new String[]{String.valueOf(bhucode), String.valueOf(plotid)});

        }

        // On an empty result moveToFirst returns false, so the do-while never reads from a cursor
        // that has no current row.
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto crop = new SavedCropDto();

                // Columns are looked up by name, so the column order of select * does not matter.
                // Each name passed to getColumnIndex must still match a column of the table
                // exactly.
                crop.setAppversion(cursor.getString(cursor.getColumnIndex("appversion")));
                crop.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                crop.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                crop.setCropcategory(cursor.getString(cursor.getColumnIndex("crop_category")));
                crop.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                crop.setCropImageBase(cursor.getString(cursor.getColumnIndex("cropimagebase64")));
                crop.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                crop.setCroppattern(cursor.getString(cursor.getColumnIndex("croppattern")));
                crop.setCropPurpose(cursor.getString(cursor.getColumnIndex("croppurpose")));
                crop.setCropsowingmonth(cursor.getString(cursor.getColumnIndex("cropsowingmonth")));
                crop.setCropsowingseq(cursor.getString(cursor.getColumnIndex("cropsowingseq")));
                crop.setCropsowingyear(cursor.getString(cursor.getColumnIndex("cropsowingyear")));
                crop.setCroptype(cursor.getString(cursor.getColumnIndex("croptype")));
                crop.setDistrorcode(cursor.getString(cursor.getColumnIndex("distrorcode")));
                crop.setEncaddress(cursor.getString(cursor.getColumnIndex("encaddress")));
                crop.setEncdetail(cursor.getString(cursor.getColumnIndex("encdetail")));
                crop.setEncfatherName(cursor.getString(cursor.getColumnIndex("encfname")));
                crop.setEncname(cursor.getString(cursor.getColumnIndex("encname")));
                crop.setEnctype(cursor.getString(cursor.getColumnIndex("enctype")));
                crop.setFaadharno(cursor.getString(cursor.getColumnIndex("faadharno")));
                crop.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                crop.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                crop.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                crop.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
                crop.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                crop.setHalkanumber(cursor.getString(cursor.getColumnIndex("halkanumber")));
                crop.setImeino(cursor.getString(cursor.getColumnIndex("imeino")));
                crop.setIntroducedby(cursor.getString(cursor.getColumnIndex("introduceby")));
                crop.setIrrigationPattern(cursor.getString(cursor.getColumnIndex("irrigationpattern")));
                crop.setIrrigationsystem(cursor.getString(cursor.getColumnIndex("irrigationsystem")));
                crop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                crop.setIseuparbhav(cursor.getString(cursor.getColumnIndex("iseuparbhav")));
                crop.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                crop.setKhasraorder(cursor.getString(cursor.getColumnIndex("khasraorder")));
                crop.setLandtype(cursor.getString(cursor.getColumnIndex("landtype")));
                crop.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                crop.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                crop.setMixcropratio(cursor.getString(cursor.getColumnIndex("mixcropratio")));
                crop.setPmobileno(cursor.getString(cursor.getColumnIndex("pmobileno")));
                crop.setRicirclecode(cursor.getString(cursor.getColumnIndex("ricirclecode")));
                crop.setSowingmethod(cursor.getString(cursor.getColumnIndex("sowingmethod")));
                crop.setTehrorcode(cursor.getString(cursor.getColumnIndex("tehrorcode")));
                crop.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                crop.setVeriety(cursor.getString(cursor.getColumnIndex("veriety")));
                crop.setIs_agreed_by_ai(cursor.getString(cursor.getColumnIndex("is_agreed_by_ai")));
                crop.setIs_ai(cursor.getString(cursor.getColumnIndex("is_ai")));
                savedCropList.add(crop);

            } while (cursor.moveToNext());
        }
        // Only the cursor is closed here. The database returned by getReadableDatabase stays open
        // and is held by the helper for later calls.
        cursor.close();
        return savedCropList;
    }

    /**
     * Returns one row per fkhasarano within bhucode, with no introduceby filter, so rows from
     * every introducer are included. Because select * is used with group by, SQLite fills the
     * ungrouped columns from one arbitrary row of each group. Example: two crops on the same
     * fkhasarano give a single DTO whose crop fields come from only one of them.
     */
    public ArrayList<SavedCropDto> getAllkisanAndPatwariGirData(String bhucode, String plotid) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropList = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from tbl_cd_ncd_kisangir where bhucode =? group by fkhasarano",
                new String[]{String.valueOf(bhucode)});

        // An empty result leaves the list empty.
        if (cursor.moveToFirst()) {
            do {

                SavedCropDto crop = new SavedCropDto();

                crop.setAppversion(cursor.getString(cursor.getColumnIndex("appversion")));
                crop.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                crop.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                crop.setCropcategory(cursor.getString(cursor.getColumnIndex("crop_category")));
                crop.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                crop.setCropImageBase(cursor.getString(cursor.getColumnIndex("cropimagebase64")));
                crop.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                crop.setCroppattern(cursor.getString(cursor.getColumnIndex("croppattern")));
                crop.setCropPurpose(cursor.getString(cursor.getColumnIndex("croppurpose")));
                crop.setCropsowingmonth(cursor.getString(cursor.getColumnIndex("cropsowingmonth")));
                crop.setCropsowingseq(cursor.getString(cursor.getColumnIndex("cropsowingseq")));
                crop.setCropsowingyear(cursor.getString(cursor.getColumnIndex("cropsowingyear")));
                crop.setCroptype(cursor.getString(cursor.getColumnIndex("croptype")));
                crop.setDistrorcode(cursor.getString(cursor.getColumnIndex("distrorcode")));
                crop.setEncaddress(cursor.getString(cursor.getColumnIndex("encaddress")));
                crop.setEncdetail(cursor.getString(cursor.getColumnIndex("encdetail")));
                crop.setEncfatherName(cursor.getString(cursor.getColumnIndex("encfname")));
                crop.setEncname(cursor.getString(cursor.getColumnIndex("encname")));
                crop.setEnctype(cursor.getString(cursor.getColumnIndex("enctype")));
                crop.setFaadharno(cursor.getString(cursor.getColumnIndex("faadharno")));
                crop.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                crop.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                crop.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                crop.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
                crop.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                crop.setHalkanumber(cursor.getString(cursor.getColumnIndex("halkanumber")));
                crop.setImeino(cursor.getString(cursor.getColumnIndex("imeino")));
                crop.setIntroducedby(cursor.getString(cursor.getColumnIndex("introduceby")));
                crop.setIrrigationPattern(cursor.getString(cursor.getColumnIndex("irrigationpattern")));
                crop.setIrrigationsystem(cursor.getString(cursor.getColumnIndex("irrigationsystem")));
                crop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                crop.setIseuparbhav(cursor.getString(cursor.getColumnIndex("iseuparbhav")));
                crop.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                crop.setKhasraorder(cursor.getString(cursor.getColumnIndex("khasraorder")));
                crop.setLandtype(cursor.getString(cursor.getColumnIndex("landtype")));
                crop.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                crop.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                crop.setMixcropratio(cursor.getString(cursor.getColumnIndex("mixcropratio")));
                crop.setPmobileno(cursor.getString(cursor.getColumnIndex("pmobileno")));
                crop.setRicirclecode(cursor.getString(cursor.getColumnIndex("ricirclecode")));
                crop.setSowingmethod(cursor.getString(cursor.getColumnIndex("sowingmethod")));
                crop.setTehrorcode(cursor.getString(cursor.getColumnIndex("tehrorcode")));
                crop.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                crop.setVeriety(cursor.getString(cursor.getColumnIndex("veriety")));
                crop.setIs_agreed_by_ai(cursor.getString(cursor.getColumnIndex("is_agreed_by_ai")));
                crop.setIs_ai(cursor.getString(cursor.getColumnIndex("is_ai")));
                savedCropList.add(crop);
            } while (cursor.moveToNext());
        }
        // Closing the cursor releases its window; the database handle stays with the helper.
        cursor.close();
        return savedCropList;
    }

    /**
     * Joins land records to tbl_cd_ncd on bhu code and khasra number, returning one row per
     * khasra_number. The operator decides which imeino pattern is used, and "LOCALUSER" is matched
     * case-insensitively. Any other value, including the empty string, takes the second query;
     * null throws.
     */
    public ArrayList<SavedCropDto> getReassignedData(String bhu_code, String operator) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropList = new ArrayList<>();

        Cursor cursor = null;

        if (operator.equalsIgnoreCase("LOCALUSER")) {
            // The pattern 'P2%' matches only when imeino starts with P2. The other branch uses
            // '%T2%', which matches T2 anywhere in the value.
            cursor = db.rawQuery("select a.*,b.imeino, b.Is_upload as isUpload from tbl_marster_land_record a inner join tbl_cd_ncd b on a.bhu_code=b.bhucode and a.khasra_number = b.fkhasarano where b.bhucode = ? and (b.imeino like 'P2%' OR b.imeino like 'P3%') group by a.khasra_number",
                    new String[]{String.valueOf(bhu_code)});
        } else {
            cursor = db.rawQuery("select a.*,b.imeino, b.Is_upload as isUpload from tbl_marster_land_record a inner join tbl_cd_ncd b on a.bhu_code=b.bhucode and a.khasra_number = b.fkhasarano where b.bhucode = ? and (b.imeino like '%T2%' OR b.imeino like '%T3%') group by a.khasra_number",
                    new String[]{String.valueOf(bhu_code)});
        }


        // Only land-record fields, the upload flag and imeino are mapped from this join. All other
        // DTO fields keep whatever SavedCropDto starts with.
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto crop = new SavedCropDto();
                // bhu_code, land_holder_name, khasra_number, area and ExtraTwo come from
                // tbl_marster_land_record through a.*. The column names differ from the tbl_cd_ncd
                // names used in the other methods.
                crop.setBhucode(cursor.getString(cursor.getColumnIndex("bhu_code")));
                crop.setFname(cursor.getString(cursor.getColumnIndex("land_holder_name")));
                String khasra_id = cursor.getString(cursor.getColumnIndex("khasraid"));
                crop.setKhasraid(khasra_id);
                crop.setFkhasarano(cursor.getString(cursor.getColumnIndex("khasra_number")));

                String area = cursor.getString(cursor.getColumnIndex("area"));

                // isUpload is the alias given to b.Is_upload in the select, not a table column.
                // Renaming the alias in the query breaks this lookup.
                crop.setIsupload(cursor.getString(cursor.getColumnIndex("isUpload")));
                // The joined imeino value is what gets stored through setIsRejected.
                crop.setIsRejected(cursor.getString(cursor.getColumnIndex("imeino")));
                crop.setKhasraNumber_For_GEOM(cursor.getString(cursor.getColumnIndex("ExtraTwo")));

                // This lookup runs once for every returned row, so its cost grows with the number
                // of khasras.
                String sowingAreaFromKhasraId = getSowingAreaFromKhasraId(khasra_id, "");

                if (sowingAreaFromKhasraId != null || sowingAreaFromKhasraId.equalsIgnoreCase("")) {
                    crop.setAreainhact(sowingAreaFromKhasraId);
                }
                // fkhasaraarea is taken from the land record's area column, not from tbl_cd_ncd.
                crop.setFkhasaraarea(area);
                savedCropList.add(crop);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return savedCropList;
    }

    /**
     * Rows are matched on khasraid, not on fkhasarano, even though the parameter is called plotid.
     * An action of "edit", in any letter case, reads edit_crop_record; anything else reads
     * tbl_cd_ncd. A null action throws.
     */
    public ArrayList<SavedCropDto> getAllAddedMainCrop(String plotid, String action) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropList = new ArrayList<>();

        Cursor cursor;

        // Both queries select the same column list, so the mapping below works for either table. A
        // column added to one select must also be added to the other.
        if (action.equalsIgnoreCase("edit"))
            cursor = db.rawQuery("select distinct fkhasarano,fmobileno,flandrecordid,fkhasaraarea,cropid,cropname,irrigationsystem,areainhact,quantityincwt,is_upload ,croppattern,unique_crop_id,crop_category,unique_sub_crop_id,khasraid,encdetail,introduceby from edit_crop_record where khasraid =? ",
                    new String[]{String.valueOf(plotid)});
        else
            cursor = db.rawQuery("select distinct fkhasarano,fmobileno,flandrecordid,fkhasaraarea,cropid,cropname,irrigationsystem,areainhact,quantityincwt, is_upload ,croppattern,unique_crop_id,crop_category,unique_sub_crop_id,khasraid,encdetail,introduceby from tbl_cd_ncd where khasraid =? ",
                    new String[]{String.valueOf(plotid)});

        // distinct works over the whole selected column list. Rows that differ in any listed
        // column, such as is_upload, are both returned.
        if (cursor.moveToFirst()) {

            do {
                SavedCropDto crop = new SavedCropDto();
                crop.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                crop.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
                crop.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                crop.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                crop.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                crop.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                crop.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                crop.setQuantityincwt(cursor.getString(cursor.getColumnIndex("quantityincwt")));
                crop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                crop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                crop.setCroppattern(cursor.getString(cursor.getColumnIndex("croppattern")));
                crop.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                crop.setUniquesubcropid(cursor.getString(cursor.getColumnIndex("unique_sub_crop_id")));
                crop.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                crop.setIrrigationsystem(cursor.getString(cursor.getColumnIndex("irrigationsystem")));
                crop.setEncdetail(cursor.getString(cursor.getColumnIndex("encdetail")));
                // crop_category is written to both setCrop_category and setCropcategory, so the
                // two DTO fields always hold the same value for these rows.
                crop.setCrop_category(cursor.getString(cursor.getColumnIndex("crop_category")));
                crop.setCropcategory(cursor.getString(cursor.getColumnIndex("crop_category")));

                crop.setIntroducedby(cursor.getString(cursor.getColumnIndex("introduceby")));

                savedCropList.add(crop);

            } while (cursor.moveToNext());
        }

        cursor.close();

        return savedCropList;
    }

    /**
     * Same lookup by khasraid as getAllAddedMainCrop, but read from tbl_euparjan_cd_ncd.
     * irrigationsystem, crop_category and encdetail are not selected here, so those DTO fields
     * keep their defaults.
     */
    public ArrayList<SavedCropDto> getAllAddedMainCropEUparjan(String plotid) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropList = new ArrayList<>();

        Cursor cursor;

        cursor = db.rawQuery("select distinct fkhasarano,fmobileno,flandrecordid,fkhasaraarea,cropid,cropname,areainhact,quantityincwt, is_upload ,croppattern,unique_crop_id,unique_sub_crop_id,khasraid,introduceby from tbl_euparjan_cd_ncd where khasraid =? ",
                new String[]{String.valueOf(plotid)});


        // An empty result leaves the list empty.
        if (cursor.moveToFirst()) {

            do {
                SavedCropDto crop = new SavedCropDto();
                crop.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                crop.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
                crop.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                crop.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                crop.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                crop.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                crop.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                crop.setQuantityincwt(cursor.getString(cursor.getColumnIndex("quantityincwt")));
                crop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                crop.setCroppattern(cursor.getString(cursor.getColumnIndex("croppattern")));
                crop.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                crop.setUniquesubcropid(cursor.getString(cursor.getColumnIndex("unique_sub_crop_id")));
                crop.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                crop.setIntroducedby(cursor.getString(cursor.getColumnIndex("introduceby")));
                savedCropList.add(crop);

            } while (cursor.moveToNext());
        }

        cursor.close();

        return savedCropList;
    }

    /**
     * Returns "No" if at least one tbl_cd_ncd row for this land record in this bhucode has
     * is_upload='No', and "Yes" otherwise. Example: rows with Yes, No, Yes give a count of 1, so
     * the result is "No". With no matching rows the count is 0 and the result is "Yes".
     */
    public String getUploadStatus(String flandrecordid, String bhuCode) {
        SQLiteDatabase db = this.getReadableDatabase();

        String Is_Upload = "";
        // The '=' comparison on text is case-sensitive under SQLite's default collation. A stored
        // value of 'no' is therefore not counted.
        Cursor cursor = db.rawQuery("select count(*) AS 'no_upload_count' from tbl_cd_ncd where bhucode = ? and  flandrecordid =? and is_upload='No'",
                new String[]{String.valueOf(bhuCode), String.valueOf(flandrecordid)});

        // count(*) always returns exactly one row, so this branch always runs and the result is
        // "Yes" or "No", never the initial "".
        if (cursor.moveToFirst()) {
            // The count comes back as text and is parsed to int. It is always a non-negative whole
            // number.
            int no_upload_count = Integer.parseInt(cursor.getString(cursor.getColumnIndex("no_upload_count")));
            if (no_upload_count > 0)
                Is_Upload = "No";
            else
                Is_Upload = "Yes";
        }
        cursor.close();

        return Is_Upload;
    }

    /**
     * Returns "No" if any row of this land record has already been uploaded but still has
     * is_otp_verify='No', and "Yes" otherwise. Rows not yet uploaded are ignored. Unlike
     * getUploadStatus, this query does not filter by bhucode. Example: one uploaded row with
     * is_otp_verify 'No' plus one pending row gives a count of 1, so the result is "No".
     */
    public String getVerifiedStatus(String flandrecordid) {
        SQLiteDatabase db = this.getReadableDatabase();

        String Is_Upload = "";
        Cursor cursor = db.rawQuery("select count(*) AS 'no_verified_count' from tbl_cd_ncd where flandrecordid =? and is_otp_verify='No' and is_upload = 'Yes'",
                new String[]{String.valueOf(flandrecordid)});

        // The aggregate always yields one row, so the result is always "Yes" or "No".
        if (cursor.moveToFirst()) {
            int no_upload_count = Integer.parseInt(cursor.getString(cursor.getColumnIndex("no_verified_count")));
            if (no_upload_count > 0)
                Is_Upload = "No";
            else
                Is_Upload = "Yes";
        }

        cursor.close();

        return Is_Upload;
    }


    /**
     * Returns every tbl_cd_ncd row whose unique_sub_crop_id equals unique_id. More than one DTO
     * comes back if that id appears on several rows, and an empty list comes back if it matches
     * none.
     */
    public ArrayList<SavedCropDto> getAddedCropDetailFromUniqueId(String unique_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropList = new ArrayList<>();
        Cursor cursor = null;
        cursor = db.rawQuery("select * from tbl_cd_ncd where unique_sub_crop_id =? /*and is_upload= 'No'*/",
                new String[]{String.valueOf(unique_id)});


        // An empty result leaves the list empty.
        if (cursor.moveToFirst()) {

            do {
                SavedCropDto crop = new SavedCropDto();
                crop.setDistrorcode(cursor.getString(cursor.getColumnIndex("distrorcode")));
                crop.setTehrorcode(cursor.getString(cursor.getColumnIndex("tehrorcode")));
                crop.setRicirclecode(cursor.getString(cursor.getColumnIndex("ricirclecode")));
                crop.setHalkanumber(cursor.getString(cursor.getColumnIndex("halkanumber")));
                crop.setVillrorcode(cursor.getString(cursor.getColumnIndex("villrorcode")));
                crop.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                crop.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                crop.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                crop.setImeino(cursor.getString(cursor.getColumnIndex("imeino")));
                crop.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
                crop.setFaadharno(cursor.getString(cursor.getColumnIndex("faadharno")));
                crop.setFaddress(cursor.getString(cursor.getColumnIndex("faddress")));
                crop.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                crop.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                crop.setCroptype(cursor.getString(cursor.getColumnIndex("croptype")));
                crop.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                crop.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                crop.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                crop.setQuantityincwt(cursor.getString(cursor.getColumnIndex("quantityincwt")));
                crop.setSeason(cursor.getString(cursor.getColumnIndex("season")));
                crop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                crop.setFsamgrano(cursor.getString(cursor.getColumnIndex("fsamgrano")));
                crop.setSitr_id(cursor.getString(cursor.getColumnIndex("sitr_id")));
                crop.setCroppattern(cursor.getString(cursor.getColumnIndex("croppattern")));
                crop.setSowingmethod(cursor.getString(cursor.getColumnIndex("sowingmethod")));
                crop.setVeriety(cursor.getString(cursor.getColumnIndex("veriety")));
                crop.setCropcategory(cursor.getString(cursor.getColumnIndex("crop_category")));
                crop.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                crop.setUniquesubcropid(cursor.getString(cursor.getColumnIndex("unique_sub_crop_id")));
                crop.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));

                savedCropList.add(crop);

            } while (cursor.moveToNext());
        }

        cursor.close();

        return savedCropList;
    }

    /**
     * Picks one of five queries from bhucode and type and maps every matching row. Returns an
     * empty list, never null, when nothing matches. When bhucode is empty, type is ignored.
     * Otherwise type is compared case-insensitively and must not be null, since equalsIgnoreCase
     * on a null reference throws NullPointerException.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromKhasraId(String bhucode, String khasraNo, String type) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        String selectQuerynew = "";
        String[] selectionArgs = null;

        ArrayList<SavedCropDto> data = new ArrayList<SavedCropDto>();
        // For the "in (...)" queries khasraNo is a ready-made comma-separated list
        if ("".equals(bhucode)) {
            String[] khasraArgs = splitInList(khasraNo).toArray(new String[0]);
            selectQuerynew = "select * from tbl_cd_ncd where " +
                    "fkhasarano in (" + placeholders(khasraArgs.length) + ") and is_upload= 'No'";
            selectionArgs = khasraArgs;
        } else {
            // "put_edit" reads edit_crop_record instead of tbl_cd_ncd and binds khasraNo whole. A
            // comma list here only matches a row storing that exact text.
            if (type.equalsIgnoreCase("put_edit")) {
                selectQuerynew = "select * from edit_crop_record where " +
                        "bhucode = ? and fkhasarano = ? ";
                selectionArgs = new String[]{String.valueOf(bhucode), String.valueOf(khasraNo)};
            } else {
                if (type.equalsIgnoreCase("get_edit")) {
                    // Same single-khasra match, against tbl_cd_ncd, with no is_upload filter.
                    selectQuerynew = "select * from tbl_cd_ncd where " +
                            "bhucode = ? and fkhasarano = ? ";
                    selectionArgs = new String[]{String.valueOf(bhucode), String.valueOf(khasraNo)};
                } else if (type.equalsIgnoreCase("ror")) {
                    String[] khasraArgs = splitInList(khasraNo).toArray(new String[0]);
                    selectQuerynew = "select * from tbl_cd_ncd where " +
                            "bhucode = ? and fkhasarano in (" +
                            placeholders(khasraArgs.length) + ")";
                    selectionArgs = withLeading(String.valueOf(bhucode), khasraArgs);
                } else {
                    String[] khasraArgs = splitInList(khasraNo).toArray(new String[0]);
                    selectQuerynew = "select * from tbl_cd_ncd where " +
                            "bhucode = ? and fkhasarano in (" +
                            placeholders(khasraArgs.length) + ") and is_upload= 'No'";
                    selectionArgs = withLeading(String.valueOf(bhucode), khasraArgs);
                }
            }
        }
        // selectionArgs must have exactly as many entries as there are ? markers in
        // selectQuerynew; every value is bound as text.
        cursor = db.rawQuery(selectQuerynew, selectionArgs);
        // moveToFirst returns false on an empty result, so the do-while body runs only when at
        // least one row exists.
        if (cursor.moveToFirst()) {
            do {

                SavedCropDto savedCropDto = new SavedCropDto();
                // Every name passed to getColumnIndex must be a column of the queried table,
                // because an unknown name returns -1, which getString cannot read. Both
                // edit_crop_record and tbl_cd_ncd therefore need all the columns listed here. Some
                // column names differ from their setters (introduceby, accept_status, enctype,
                // crop_thumb, encfname), so match on the string, not the setter name.
                savedCropDto.setDistrorcode(cursor.getString(cursor
                        .getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(cursor.getString(cursor
                        .getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(cursor.getString(cursor
                        .getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(cursor.getString(cursor
                        .getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(cursor.getString(cursor
                        .getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(cursor.getString(cursor
                        .getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor
                        .getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(cursor.getString(cursor
                        .getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(cursor.getString(cursor
                        .getColumnIndex("imeino")));
                savedCropDto.setFmobileno(cursor.getString(cursor
                        .getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(cursor.getString(cursor
                        .getColumnIndex("faadharno")));
                savedCropDto.setFaddress(cursor.getString(cursor
                        .getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(cursor.getString(cursor
                        .getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(cursor.getString(cursor
                        .getColumnIndex("croptype")));
                savedCropDto.setCropid(cursor.getString(cursor
                        .getColumnIndex("cropid")));
                savedCropDto.setCropname(cursor.getString(cursor
                        .getColumnIndex("cropname")));
                savedCropDto.setAreainhact(cursor.getString(cursor
                        .getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(cursor.getString(cursor
                        .getColumnIndex("quantityincwt")));
                savedCropDto.setSeason(cursor.getString(cursor
                        .getColumnIndex("season")));
                savedCropDto.setIsupload(cursor.getString(cursor
                        .getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(cursor.getString(cursor
                        .getColumnIndex("fsamgrano")));
                savedCropDto.setSitr_id(cursor.getString(cursor
                        .getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(cursor.getString(cursor
                        .getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(cursor.getString(cursor
                        .getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(cursor.getString(cursor
                        .getColumnIndex("veriety")));
                savedCropDto.setCropcategory(cursor.getString(cursor
                        .getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(cursor.getString(cursor
                        .getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(cursor.getString(cursor
                        .getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(cursor.getString(cursor
                        .getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(cursor.getString(cursor
                        .getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(cursor.getString(cursor
                        .getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(cursor.getString(cursor
                        .getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(cursor.getString(cursor
                        .getColumnIndex("accept_status")));
                savedCropDto.setPmobileno(cursor.getString(cursor
                        .getColumnIndex("pmobileno")));
                savedCropDto.setAppversion(cursor.getString(cursor
                        .getColumnIndex("appversion")));
                savedCropDto.setKhasraorder(cursor.getString(cursor
                        .getColumnIndex("khasraorder")));
                savedCropDto.setLandtype(cursor.getString(cursor
                        .getColumnIndex("landtype")));
                savedCropDto.setCropsowingseq(cursor.getString(cursor
                        .getColumnIndex("cropsowingseq")));
                savedCropDto.setCropsowingmonth(cursor.getString(cursor
                        .getColumnIndex("cropsowingmonth")));
                savedCropDto.setCropsowingyear(cursor.getString(cursor
                        .getColumnIndex("cropsowingyear")));
                savedCropDto.setLatitude(cursor.getString(cursor
                        .getColumnIndex("latitude")));
                savedCropDto.setLongitude(cursor.getString(cursor
                        .getColumnIndex("longitude")));
                savedCropDto.setMixcropratio(cursor.getString(cursor
                        .getColumnIndex("mixcropratio")));
                savedCropDto.setIntroducedby(cursor.getString(cursor
                        .getColumnIndex("introduceby")));
                savedCropDto.setCropPurpose(cursor.getString(cursor.getColumnIndex("croppurpose")));
                savedCropDto.setIrrigationPattern(cursor.getString(cursor.getColumnIndex("irrigation_pattern")));
                savedCropDto.setCropImageBase(cursor.getString(cursor.getColumnIndex("crop_thumb")));
                savedCropDto.setIseuparbhav(cursor.getString(cursor.getColumnIndex("iseuparbhav")));
                savedCropDto.setEnchroachment(cursor.getString(cursor
                        .getColumnIndex("enctype")));
                savedCropDto.setEncname(cursor.getString(cursor.getColumnIndex
                        ("encname")));
                savedCropDto.setEncfatherName(cursor.getString(cursor.getColumnIndex
                        ("encfname")));
                savedCropDto.setEncaddress(cursor.getString(cursor.getColumnIndex
                        ("encaddress")));
                savedCropDto.setEncdetail(cursor.getString(cursor.getColumnIndex
                        ("encdetail")));
                // created_timestamp is read only in this method; the other two readers leave the
                // timestamp unset.
                savedCropDto.setTimestamp(cursor.getString(cursor.getColumnIndex
                        ("created_timestamp")));

                data.add(savedCropDto);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Builds one bind marker per IN-list value so the SQL and the argument array stay the same
     * length: 3 gives "?,?,?", 1 gives "?", and 0 gives an empty string.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    /**
     * Puts the bhucode value ahead of the khasra values, because its "bhucode = ?" marker comes
     * before the IN list and arguments bind by position. For example, first "B" and rest
     * ["12","14"] give ["B","12","14"].
     */
    private static String[] withLeading(String first, String[] rest) {
        String[] args = new String[rest.length + 1];
        args[0] = first;
        System.arraycopy(rest, 0, args, 1, rest.length);
        return args;
    }

    /**
     * Returns every tbl_cd_ncd row for the given bhucode and single khasra, uploaded or not,
     * because no is_upload filter is applied. khasraNo is bound whole, not split. Returns an empty
     * list when nothing matches.
     */
    public ArrayList<SavedCropDto> getAllUploadedRecordFromKhasraId(String bhucode, String khasraNo) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        String selectQuerynew = "";

        ArrayList<SavedCropDto> data = new ArrayList<SavedCropDto>();

        // The three markers bind in order to bhucode, bhucode and khasraNo, so the argument array
        // must keep three entries in that order.
        selectQuerynew = "select * from tbl_cd_ncd where " +
                "bhucode = ? and bhucode = ? and fkhasarano = ?";

        cursor = db.rawQuery(selectQuerynew, new String[]{String.valueOf(bhucode),
                String.valueOf(bhucode), String.valueOf(khasraNo)});
        if (cursor.moveToFirst()) {
            do {

                SavedCropDto savedCropDto = new SavedCropDto();
                // Same column mapping as getAllAddedRecordFromKhasraId minus created_timestamp. A
                // column added there needs adding here and in the eUparjan reader as well.
                savedCropDto.setDistrorcode(cursor.getString(cursor
                        .getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(cursor.getString(cursor
                        .getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(cursor.getString(cursor
                        .getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(cursor.getString(cursor
                        .getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(cursor.getString(cursor
                        .getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(cursor.getString(cursor
                        .getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor
                        .getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(cursor.getString(cursor
                        .getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(cursor.getString(cursor
                        .getColumnIndex("imeino")));
                savedCropDto.setFmobileno(cursor.getString(cursor
                        .getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(cursor.getString(cursor
                        .getColumnIndex("faadharno")));
                savedCropDto.setFaddress(cursor.getString(cursor
                        .getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(cursor.getString(cursor
                        .getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(cursor.getString(cursor
                        .getColumnIndex("croptype")));
                savedCropDto.setCropid(cursor.getString(cursor
                        .getColumnIndex("cropid")));
                savedCropDto.setCropname(cursor.getString(cursor
                        .getColumnIndex("cropname")));
                savedCropDto.setAreainhact(cursor.getString(cursor
                        .getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(cursor.getString(cursor
                        .getColumnIndex("quantityincwt")));
                savedCropDto.setSeason(cursor.getString(cursor
                        .getColumnIndex("season")));
                savedCropDto.setIsupload(cursor.getString(cursor
                        .getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(cursor.getString(cursor
                        .getColumnIndex("fsamgrano")));
                savedCropDto.setSitr_id(cursor.getString(cursor
                        .getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(cursor.getString(cursor
                        .getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(cursor.getString(cursor
                        .getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(cursor.getString(cursor
                        .getColumnIndex("veriety")));
                savedCropDto.setCropcategory(cursor.getString(cursor
                        .getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(cursor.getString(cursor
                        .getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(cursor.getString(cursor
                        .getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(cursor.getString(cursor
                        .getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(cursor.getString(cursor
                        .getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(cursor.getString(cursor
                        .getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(cursor.getString(cursor
                        .getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(cursor.getString(cursor
                        .getColumnIndex("accept_status")));
                savedCropDto.setPmobileno(cursor.getString(cursor
                        .getColumnIndex("pmobileno")));
                savedCropDto.setAppversion(cursor.getString(cursor
                        .getColumnIndex("appversion")));
                savedCropDto.setKhasraorder(cursor.getString(cursor
                        .getColumnIndex("khasraorder")));
                savedCropDto.setLandtype(cursor.getString(cursor
                        .getColumnIndex("landtype")));
                savedCropDto.setCropsowingseq(cursor.getString(cursor
                        .getColumnIndex("cropsowingseq")));
                savedCropDto.setCropsowingmonth(cursor.getString(cursor
                        .getColumnIndex("cropsowingmonth")));
                savedCropDto.setLatitude(cursor.getString(cursor
                        .getColumnIndex("latitude")));
                savedCropDto.setLongitude(cursor.getString(cursor
                        .getColumnIndex("longitude")));
                savedCropDto.setMixcropratio(cursor.getString(cursor
                        .getColumnIndex("mixcropratio")));
                savedCropDto.setIntroducedby(cursor.getString(cursor
                        .getColumnIndex("introduceby")));
                savedCropDto.setCropPurpose(cursor.getString(cursor.getColumnIndex("croppurpose")));
                savedCropDto.setIrrigationPattern(cursor.getString(cursor.getColumnIndex("irrigation_pattern")));
                savedCropDto.setCropImageBase(cursor.getString(cursor.getColumnIndex("crop_thumb")));
                savedCropDto.setIseuparbhav(cursor.getString(cursor.getColumnIndex("iseuparbhav")));
                savedCropDto.setEnchroachment(cursor.getString(cursor
                        .getColumnIndex("enctype")));
                savedCropDto.setEncname(cursor.getString(cursor.getColumnIndex
                        ("encname")));
                savedCropDto.setEncfatherName(cursor.getString(cursor.getColumnIndex
                        ("encfname")));
                savedCropDto.setEncaddress(cursor.getString(cursor.getColumnIndex
                        ("encaddress")));
                savedCropDto.setEncdetail(cursor.getString(cursor.getColumnIndex
                        ("encdetail")));


                data.add(savedCropDto);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    /**
     * Reads tbl_euparjan_cd_ncd with an exact bhucode and single-khasra match and no upload
     * filter. khasraNo is not split, so a comma list matches only identical stored text. Returns
     * an empty list when nothing matches.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromKhasraIdEUparjan(String bhucode, String khasraNo) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        String selectQuerynew = "";

        ArrayList<SavedCropDto> data = new ArrayList<SavedCropDto>();


        // khasraNo is bound as a parameter; the column affinity governs the comparison
        selectQuerynew = "select * from tbl_euparjan_cd_ncd where " +
                "bhucode = ? and " +
                "fkhasarano = ?";

        cursor = db.rawQuery(selectQuerynew, new String[]{String.valueOf(bhucode),
                String.valueOf(khasraNo)});
        if (cursor.moveToFirst()) {
            do {

                SavedCropDto savedCropDto = new SavedCropDto();
                // tbl_euparjan_cd_ncd must carry every column named below, as getColumnIndex
                // returns -1 for a missing one. created_timestamp is not read here.
                savedCropDto.setDistrorcode(cursor.getString(cursor
                        .getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(cursor.getString(cursor
                        .getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(cursor.getString(cursor
                        .getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(cursor.getString(cursor
                        .getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(cursor.getString(cursor
                        .getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(cursor.getString(cursor
                        .getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor
                        .getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(cursor.getString(cursor
                        .getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(cursor.getString(cursor
                        .getColumnIndex("imeino")));
                savedCropDto.setFmobileno(cursor.getString(cursor
                        .getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(cursor.getString(cursor
                        .getColumnIndex("faadharno")));
                savedCropDto.setFaddress(cursor.getString(cursor
                        .getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(cursor.getString(cursor
                        .getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(cursor.getString(cursor
                        .getColumnIndex("croptype")));
                savedCropDto.setCropid(cursor.getString(cursor
                        .getColumnIndex("cropid")));
                savedCropDto.setCropname(cursor.getString(cursor
                        .getColumnIndex("cropname")));
                savedCropDto.setAreainhact(cursor.getString(cursor
                        .getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(cursor.getString(cursor
                        .getColumnIndex("quantityincwt")));
                savedCropDto.setSeason(cursor.getString(cursor
                        .getColumnIndex("season")));
                savedCropDto.setIsupload(cursor.getString(cursor
                        .getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(cursor.getString(cursor
                        .getColumnIndex("fsamgrano")));
                savedCropDto.setSitr_id(cursor.getString(cursor
                        .getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(cursor.getString(cursor
                        .getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(cursor.getString(cursor
                        .getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(cursor.getString(cursor
                        .getColumnIndex("veriety")));
                savedCropDto.setCropcategory(cursor.getString(cursor
                        .getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(cursor.getString(cursor
                        .getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(cursor.getString(cursor
                        .getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(cursor.getString(cursor
                        .getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(cursor.getString(cursor
                        .getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(cursor.getString(cursor
                        .getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(cursor.getString(cursor
                        .getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(cursor.getString(cursor
                        .getColumnIndex("accept_status")));
                savedCropDto.setPmobileno(cursor.getString(cursor
                        .getColumnIndex("pmobileno")));
                savedCropDto.setAppversion(cursor.getString(cursor
                        .getColumnIndex("appversion")));
                savedCropDto.setKhasraorder(cursor.getString(cursor
                        .getColumnIndex("khasraorder")));
                savedCropDto.setLandtype(cursor.getString(cursor
                        .getColumnIndex("landtype")));
                savedCropDto.setCropsowingseq(cursor.getString(cursor
                        .getColumnIndex("cropsowingseq")));
                savedCropDto.setCropsowingmonth(cursor.getString(cursor
                        .getColumnIndex("cropsowingmonth")));
                savedCropDto.setLatitude(cursor.getString(cursor
                        .getColumnIndex("latitude")));
                savedCropDto.setLongitude(cursor.getString(cursor
                        .getColumnIndex("longitude")));
                savedCropDto.setMixcropratio(cursor.getString(cursor
                        .getColumnIndex("mixcropratio")));
                savedCropDto.setIntroducedby(cursor.getString(cursor
                        .getColumnIndex("introduceby")));
                savedCropDto.setCropPurpose(cursor.getString(cursor.getColumnIndex("croppurpose")));
                savedCropDto.setIrrigationPattern(cursor.getString(cursor.getColumnIndex("irrigation_pattern")));
                savedCropDto.setCropImageBase(cursor.getString(cursor.getColumnIndex("crop_thumb")));
                savedCropDto.setIseuparbhav(cursor.getString(cursor.getColumnIndex("iseuparbhav")));
                savedCropDto.setEnchroachment(cursor.getString(cursor
                        .getColumnIndex("enctype")));
                savedCropDto.setEncname(cursor.getString(cursor.getColumnIndex
                        ("encname")));
                savedCropDto.setEncfatherName(cursor.getString(cursor.getColumnIndex
                        ("encfname")));
                savedCropDto.setEncaddress(cursor.getString(cursor.getColumnIndex
                        ("encaddress")));
                savedCropDto.setEncdetail(cursor.getString(cursor.getColumnIndex
                        ("encdetail")));


                data.add(savedCropDto);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    //get all not yet uploaded e-uparjan crop records of a khasra introduced by the given user
    public ArrayList<SavedCropDto> getAllAddedRecordFromKhasraIdEUparjanIntroduceBy(String bhucode, String fkhasarano, String introduceby) {
        SQLiteDatabase db = this.getReadableDatabase();
        SavedCropDto savedCropDto;
        ArrayList<SavedCropDto> arrSavedCropDto = new ArrayList<>();
        // This reads tbl_euparjan_cd_ncd, not tbl_cd_ncd, and it maps more columns than the
        // tbl_cd_ncd readers, such as crop_thumb, iseuparbhav and the enc fields.
        String selectQuery = "select * from tbl_euparjan_cd_ncd where bhucode = ? and introduceby = ? and fkhasarano = ? and is_upload= 'No'";
        // The arguments follow the order of the placeholders (bhucode, introduceby, fkhasarano),
        // not the order of the method parameters. A null argument goes through String.valueOf as
        // the text "null", so it matches no real row.
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(introduceby), String.valueOf(fkhasarano)});
        if (c.moveToFirst()) {
            do {
                savedCropDto = new SavedCropDto();
                savedCropDto.setDistrorcode(c.getString(c.getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(c.getString(c.getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(c.getString(c.getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(c.getString(c.getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(c.getString(c.getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(c.getString(c.getColumnIndex("bhucode")));
                savedCropDto.setFname(c.getString(c.getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(c.getString(c.getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(c.getString(c.getColumnIndex("imeino")));
                savedCropDto.setFmobileno(c.getString(c.getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(c.getString(c.getColumnIndex("faadharno")));
                savedCropDto.setFaddress(c.getString(c.getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(c.getString(c.getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(c.getString(c.getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(c.getString(c.getColumnIndex("croptype")));
                savedCropDto.setCropid(c.getString(c.getColumnIndex("cropid")));
                savedCropDto.setCropname(c.getString(c.getColumnIndex("cropname")));
                savedCropDto.setAreainhact(c.getString(c.getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(c.getString(c.getColumnIndex("quantityincwt")));
                savedCropDto.setSeason(c.getString(c.getColumnIndex("season")));
                savedCropDto.setIsupload(c.getString(c.getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(c.getString(c.getColumnIndex("fsamgrano")));
                savedCropDto.setSitr_id(c.getString(c.getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(c.getString(c.getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(c.getString(c.getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(c.getString(c.getColumnIndex("veriety")));
                savedCropDto.setCropcategory(c.getString(c.getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(c.getString(c.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(c.getString(c.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(c.getString(c.getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(c.getString(c.getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(c.getString(c.getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(c.getString(c.getColumnIndex("accept_status")));
                savedCropDto.setPmobileno(c.getString(c.getColumnIndex("pmobileno")));
                savedCropDto.setAppversion(c.getString(c.getColumnIndex("appversion")));
                savedCropDto.setKhasraorder(c.getString(c.getColumnIndex("khasraorder")));
                savedCropDto.setLandtype(c.getString(c.getColumnIndex("landtype")));
                savedCropDto.setCropsowingseq(c.getString(c.getColumnIndex("cropsowingseq")));
                savedCropDto.setCropsowingmonth(c.getString(c.getColumnIndex("cropsowingmonth")));
                savedCropDto.setLatitude(c.getString(c.getColumnIndex("latitude")));
                savedCropDto.setLongitude(c.getString(c.getColumnIndex("longitude")));
                savedCropDto.setMixcropratio(c.getString(c.getColumnIndex("mixcropratio")));
                savedCropDto.setIntroducedby(c.getString(c.getColumnIndex("introduceby")));
                savedCropDto.setCropPurpose(c.getString(c.getColumnIndex("croppurpose")));
                savedCropDto.setIrrigationPattern(c.getString(c.getColumnIndex("irrigation_pattern")));
                savedCropDto.setCropImageBase(c.getString(c.getColumnIndex("crop_thumb")));
                savedCropDto.setIseuparbhav(c.getString(c.getColumnIndex("iseuparbhav")));
                savedCropDto.setEnchroachment(c.getString(c.getColumnIndex("enctype")));
                savedCropDto.setEncname(c.getString(c.getColumnIndex("encname")));
                savedCropDto.setEncfatherName(c.getString(c.getColumnIndex("encfname")));
                savedCropDto.setEncaddress(c.getString(c.getColumnIndex("encaddress")));
                savedCropDto.setEncdetail(c.getString(c.getColumnIndex("encdetail")));

                arrSavedCropDto.add(savedCropDto);
            } while (c.moveToNext());
        }

        // The cursor is closed before returning, because the DTOs already hold copies of the
        // strings that were read.
        c.close();
        return arrSavedCropDto;
    }

    // this fn is to get the khasra details, area, name of landowner and verification result from the table tbl_euparjan_khasra_list
    public ArrayList<GetMismatchKhasraList> getKhasraListEUparjan(String bhucode) {

        ArrayList<GetMismatchKhasraList> KhasraListOfEuparjan = new ArrayList<>();
        GetMismatchKhasraList getMismatchKhasraList;

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from tbl_euparjan_khasra_list where bhucode = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode)});

        // Each row becomes its own DTO. The mismatch DTO is reused only as a type here; all of its
        // fields come from tbl_euparjan_khasra_list.
        if (cursor.moveToFirst()) {
            do {
                getMismatchKhasraList = new GetMismatchKhasraList();

                getMismatchKhasraList.setLandOwnerName(cursor.getString(cursor.getColumnIndex("landownername")));
                getMismatchKhasraList.setEuID(cursor.getString(cursor.getColumnIndex("euid")));
                getMismatchKhasraList.setKhasraNo(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                getMismatchKhasraList.setKhasraArea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                getMismatchKhasraList.setLastseenon(cursor.getString(cursor.getColumnIndex("lastseenon")));
                getMismatchKhasraList.setPatwariVerificationResult(cursor.getString(cursor.getColumnIndex("patwariverificationresult")));
                getMismatchKhasraList.setTransactionId(cursor.getString(cursor.getColumnIndex("transactionid")));
                KhasraListOfEuparjan.add(getMismatchKhasraList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return KhasraListOfEuparjan;
    }

    //this function is to get the verification result of a khasra from the table tbl_euparjan_khasra_list
    public String getKhasraStatusEUparjan(String bhucode, String selectedKhasra) {

        // Starts as "" so that a khasra with no row returns an empty string rather than null. A
        // row whose result column is NULL still returns null from getString.
        String patwariverificationresult = "";
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from tbl_euparjan_khasra_list where bhucode = ? AND fkhasarano= ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(selectedKhasra)});

        // only the first matching row is used
        if (cursor.moveToFirst()) {
            // When several rows match the bhucode and khasra number, only the verification result
            // of the first row is returned.
            patwariverificationresult = cursor.getString(cursor.getColumnIndex("patwariverificationresult"));
        }
        cursor.close();
        return patwariverificationresult;
    }

    //Get the distinct khasras of the records introduced by the given user
    public ArrayList<SavedCropDto> getAddedRecordIntroducedByFarmer(String introducedBy) {
        SQLiteDatabase db = this.getReadableDatabase();
        SavedCropDto savedCropDto;
        ArrayList<SavedCropDto> arrSavedCropDto = new ArrayList<>();
        // distinct covers all five columns, so one khasra comes back more than once when its rows
        // differ in fname, fkhasaraarea or accept_status. For example, two crop rows on the same
        // khasra with different accept_status values give two entries.
        String selectQuery = "select distinct fkhasarano, bhucode, fname, fkhasaraarea, accept_status from tbl_cd_ncd where introduceby = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(introducedBy)});
        if (c.moveToFirst()) {
            do {
                savedCropDto = new SavedCropDto();
                savedCropDto.setBhucode(c.getString(c.getColumnIndex("bhucode")));
                savedCropDto.setFname(c.getString(c.getColumnIndex("fname")));
                savedCropDto.setFkhasarano(c.getString(c.getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(c.getString(c.getColumnIndex("fkhasaraarea")));
                savedCropDto.setAccepted_status(c.getString(c.getColumnIndex("accept_status")));
                arrSavedCropDto.add(savedCropDto);
            } while (c.moveToNext());
        }

        c.close();
        return arrSavedCropDto;
    }



    /**
     * Gets every crop row of one khasra introduced by the given user, whatever its upload status.
     * Only the fields set below are filled; villrorcode, faddress, season and the rest keep the
     * DTO defaults.
     */
    public ArrayList<SavedCropDto> getNotificationDetailsIntroducedByFarmer(String introducedBy, String khasraNo, String bhucode) {
        SQLiteDatabase db = this.getReadableDatabase();
        SavedCropDto savedCropDto;
        ArrayList<SavedCropDto> arrSavedCropDto = new ArrayList<>();
        String selectQuery = "select * from tbl_cd_ncd where introduceby = ? AND fkhasarano = ? AND bhucode = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(introducedBy), String.valueOf(khasraNo), String.valueOf(bhucode)});
        if (c.moveToFirst()) {
            do {
                savedCropDto = new SavedCropDto();
                savedCropDto.setDistrorcode(c.getString(c.getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(c.getString(c.getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(c.getString(c.getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(c.getString(c.getColumnIndex("halkanumber")));
                savedCropDto.setBhucode(c.getString(c.getColumnIndex("bhucode")));
                savedCropDto.setFname(c.getString(c.getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(c.getString(c.getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(c.getString(c.getColumnIndex("imeino")));
                savedCropDto.setFmobileno(c.getString(c.getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(c.getString(c.getColumnIndex("faadharno")));
                savedCropDto.setFkhasarano(c.getString(c.getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(c.getString(c.getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(c.getString(c.getColumnIndex("croptype")));
                savedCropDto.setCropid(c.getString(c.getColumnIndex("cropid")));
                savedCropDto.setCropname(c.getString(c.getColumnIndex("cropname")));
                savedCropDto.setAreainhact(c.getString(c.getColumnIndex("areainhact")));
                savedCropDto.setCroppattern(c.getString(c.getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(c.getString(c.getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(c.getString(c.getColumnIndex("veriety")));
                savedCropDto.setCropcategory(c.getString(c.getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(c.getString(c.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(c.getString(c.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(c.getString(c.getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(c.getString(c.getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(c.getString(c.getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(c.getString(c.getColumnIndex("accept_status")));
                savedCropDto.setIsupload(c.getString(c.getColumnIndex("is_upload")));

                arrSavedCropDto.add(savedCropDto);
            } while (c.moveToNext());
        }

        c.close();
        return arrSavedCropDto;
    }

    //this function is to get all the data of a khasra introduced by the given user with the given upload status
    public ArrayList<SavedCropDto> getCropInSameKhasraIntroducedByPatwari(String introducedBy, String fkhasarano, String bhucode, String isUpload) {
        SQLiteDatabase db = this.getReadableDatabase();
        SavedCropDto savedCropDto;
        ArrayList<SavedCropDto> arrSavedCropDto = new ArrayList<>();
        String selectQuery = "select * from tbl_cd_ncd where introduceby = ? AND fkhasarano = ? AND is_upload = ? AND bhucode = ?";
        // isUpload is the third argument because is_upload is the third placeholder, even though
        // it is the last parameter of the method. Its value is compared as text, as in the 'Yes'
        // and 'No' literals used elsewhere in this class.
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(introducedBy), String.valueOf(fkhasarano), String.valueOf(isUpload), String.valueOf(bhucode)});
        if (c.moveToFirst()) {
            do {
                savedCropDto = new SavedCropDto();
                savedCropDto.setDistrorcode(c.getString(c.getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(c.getString(c.getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(c.getString(c.getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(c.getString(c.getColumnIndex("halkanumber")));
                savedCropDto.setBhucode(c.getString(c.getColumnIndex("bhucode")));
                savedCropDto.setFname(c.getString(c.getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(c.getString(c.getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(c.getString(c.getColumnIndex("imeino")));
                savedCropDto.setFmobileno(c.getString(c.getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(c.getString(c.getColumnIndex("faadharno")));
                savedCropDto.setFkhasarano(c.getString(c.getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(c.getString(c.getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(c.getString(c.getColumnIndex("croptype")));
                savedCropDto.setCropid(c.getString(c.getColumnIndex("cropid")));
                savedCropDto.setCropname(c.getString(c.getColumnIndex("cropname")));
                savedCropDto.setAreainhact(c.getString(c.getColumnIndex("areainhact")));
                savedCropDto.setCroppattern(c.getString(c.getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(c.getString(c.getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(c.getString(c.getColumnIndex("veriety")));
                savedCropDto.setCropcategory(c.getString(c.getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(c.getString(c.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(c.getString(c.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(c.getString(c.getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(c.getString(c.getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(c.getString(c.getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(c.getString(c.getColumnIndex("accept_status")));
                savedCropDto.setIsupload(c.getString(c.getColumnIndex("is_upload")));

                arrSavedCropDto.add(savedCropDto);
            } while (c.moveToNext());
        }
        c.close();
        return arrSavedCropDto;
    }

    //This function is to get the images to upload on server
    public ArrayList<SavedCropDto> getImagesToUpload() {
        SQLiteDatabase db = this.getReadableDatabase();
        SavedCropDto savedCropDto;
        ArrayList<SavedCropDto> arrSavedCropDto = new ArrayList<>();
        String selectQuery = "select * from tbl_cd_ncd where extra_one != null OR extra_one != '' AND is_upload='Yes'";
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                savedCropDto = new SavedCropDto();
                savedCropDto.setDistrorcode(c.getString(c.getColumnIndex("distrorcode")));
                savedCropDto.setBhucode(c.getString(c.getColumnIndex("bhucode")));
                // extra_one holds the stored image path, and it is carried in the Encextra field.
                // Only these four fields are filled, which is enough to find the row again by
                // unique_crop_id after the upload.
                savedCropDto.setEncextra(c.getString(c.getColumnIndex("extra_one")));
                savedCropDto.setUniquecropid(c.getString(c.getColumnIndex("unique_crop_id")));

                arrSavedCropDto.add(savedCropDto);
            } while (c.moveToNext());
        }

        c.close();
        return arrSavedCropDto;
    }

    //This function clears the stored image path of a crop record after its image is uploaded
    public boolean updateImagePathAfterUpload(String uniqueCropeIDForEncrochment) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Writing "" keeps the crop row but takes it out of getImagesToUpload, whose filter
        // requires extra_one to differ from ''.
        values.put("extra_one", "");

        String strFilter = "unique_crop_id = ? ";
        db.update("tbl_cd_ncd", values, strFilter, new String[]{uniqueCropeIDForEncrochment});
        // This returns true whether or not any row had the given unique_crop_id; the count
        // returned by update is not checked.
        return true;
    }

    //get all not yet uploaded crop records of the given land record ids (a comma separated list)
    public ArrayList<SavedCropDto> getAllAddedRecord(String concatFlandRecordId) {
        SQLiteDatabase db = this.getReadableDatabase();
        SavedCropDto savedCropDto;
        ArrayList<SavedCropDto> arrSavedCropDto = new ArrayList<>();
        // concatFlandRecordId is pasted into the SQL text as it is, so the caller must pass values
        // already written as an SQL list, for example 101,102 or '101','102'. No arguments are
        // bound for this query.
        String selectQuery = "select * from tbl_cd_ncd where flandrecordid in (" + concatFlandRecordId + ") and is_upload= 'No'";
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                savedCropDto = new SavedCropDto();
                savedCropDto.setDistrorcode(c.getString(c.getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(c.getString(c.getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(c.getString(c.getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(c.getString(c.getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(c.getString(c.getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(c.getString(c.getColumnIndex("bhucode")));
                savedCropDto.setFname(c.getString(c.getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(c.getString(c.getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(c.getString(c.getColumnIndex("imeino")));
                savedCropDto.setFmobileno(c.getString(c.getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(c.getString(c.getColumnIndex("faadharno")));
                savedCropDto.setFaddress(c.getString(c.getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(c.getString(c.getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(c.getString(c.getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(c.getString(c.getColumnIndex("croptype")));
                savedCropDto.setCropid(c.getString(c.getColumnIndex("cropid")));
                savedCropDto.setCropname(c.getString(c.getColumnIndex("cropname")));
                savedCropDto.setAreainhact(c.getString(c.getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(c.getString(c.getColumnIndex("quantityincwt")));
                savedCropDto.setSeason(c.getString(c.getColumnIndex("season")));
                savedCropDto.setIsupload(c.getString(c.getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(c.getString(c.getColumnIndex("fsamgrano")));
                savedCropDto.setSitr_id(c.getString(c.getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(c.getString(c.getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(c.getString(c.getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(c.getString(c.getColumnIndex("veriety")));
                savedCropDto.setCropcategory(c.getString(c.getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(c.getString(c.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(c.getString(c.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(c.getString(c.getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(c.getString(c.getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(c.getString(c.getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(c.getString(c.getColumnIndex("accept_status")));

                arrSavedCropDto.add(savedCropDto);
            } while (c.moveToNext());
        }

        c.close();
        return arrSavedCropDto;
    }

    //Get uploaded main-crop area per land owner for the given OTP verification status
    public ArrayList<SavedCropDto> getOtpRecord(String bhucode, String is_otp_veryfied) {

        SQLiteDatabase db = this.getReadableDatabase();
        SavedCropDto savedCropDto;
        ArrayList<SavedCropDto> arrSavedCropDto = new ArrayList<>();

        // Only uploaded rows whose crop_category equals the literal 'मुख्य' are summed, so the
        // stored text must match exactly. Rows are grouped by owner name and land record id.
        // fmobileno is not grouped, so for each group SQLite takes it from one of the group's
        // rows. SQLite sum turns text areas into numbers. For example, areainhact values 0.4 and
        // 0.6 give croparea 1.0.
        String selectQuery = "select fname,fmobileno,flandrecordid,sum(areainhact) AS 'croparea' from tbl_cd_ncd where bhucode = ? and  is_otp_verify = ? and is_upload = 'Yes' and crop_category = 'मुख्य' group by fname,flandrecordid";

        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(is_otp_veryfied)});
        if (c.moveToFirst()) {
            do {
                // SQLite sum yields NULL only when every areainhact in the group is NULL, so such
                // owners are left out of the list.
                if (c.getString(c.getColumnIndex("croparea"))!=null) {

                    savedCropDto = new SavedCropDto();
                    savedCropDto.setFname(c.getString(c.getColumnIndex("fname")));
                    savedCropDto.setFmobileno(c.getString(c.getColumnIndex("fmobileno")));
                    savedCropDto.setFlandrecordid(c.getString(c.getColumnIndex("flandrecordid")));
                    // In this list areainhact holds the summed crop area of the owner rather than
                    // the area of a single row.
                    savedCropDto.setAreainhact(c.getString(c.getColumnIndex("croparea")));
                    // fkhasaraarea is reused to carry the value of getTotalAreaOfLandOwner for
                    // this land record id, so callers can set the crop area against it. This call
                    // runs while the cursor is still open.
                    savedCropDto.setFkhasaraarea(getTotalAreaOfLandOwner(c.getString(c.getColumnIndex("flandrecordid"))));

                    arrSavedCropDto.add(savedCropDto);
                }
            } while (c.moveToNext());
        }
        c.close();
        return arrSavedCropDto;
    }

    /**
     * Lists the village's master khasras with is_upload 'No' that have no row for the same village
     * in tbl_cd_ncd or tbl_cd_ncd_kisangir. searchText must not be null because equals is called
     * on it. An empty string lists every such khasra; any other text is a prefix match on
     * khasra_number.
     */
    public ArrayList<SavedCropDto> getAllPendingRecord(String villrorcode, String searchText) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropList = new ArrayList<SavedCropDto>();


        String selectQuery = "";
        Cursor cursor = null;
        // An empty search selects the query without the LIKE clause, so no pattern is bound at
        // all.
        if (searchText.equals("")) {

            selectQuery = "select* from tbl_marster_land_record where bhu_code=?"
                    + " and is_upload= 'No' and khasra_number not in (select fkhasarano from  tbl_cd_ncd where bhucode = ?)" +
                    " and khasra_number not in (select fkhasarano from tbl_cd_ncd_kisangir where bhucode = ?) ";
            // The village code is bound three times: once for the outer filter and once for each
            // exclusion subquery. The array order must follow the placeholder order.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode),
                    String.valueOf(villrorcode)});

        } else {
            selectQuery = "select* from tbl_marster_land_record where bhu_code=?"
                    + " and is_upload= 'No' and khasra_number like ?" +
                    " and khasra_number not in (select fkhasarano from  tbl_cd_ncd where bhucode = ?)" +
                    " and khasra_number not in (select fkhasarano from tbl_cd_ncd_kisangir where bhucode = ?) ";
            // Bind order is village, pattern, village, village. For example, searchText "12"
            // becomes "12%", which matches "12" and "120/1" but not "312". The text is not
            // escaped, so a typed "%" or "_" acts as a wildcard.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), searchText + "%",
                    String.valueOf(villrorcode), String.valueOf(villrorcode)});
        }
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCrop = new SavedCropDto();

                savedCrop.setBhucode(cursor.getString(cursor.getColumnIndex("bhu_code")));
                savedCrop.setFname(cursor.getString(cursor
                        .getColumnIndex("land_holder_name")));


                String keshrid = cursor.getString(cursor
                        .getColumnIndex("khasraid"));
                savedCrop.setKhasraid(keshrid);

                savedCrop.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("khasra_number")));
                String fkhasaraarea = cursor.getString(cursor
                        .getColumnIndex("area"));


                savedCrop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                savedCrop.setKhasraNumber_For_GEOM(cursor.getString(cursor.getColumnIndex("ExtraTwo")));

                // The sowing area does not come from this query. It is looked up separately
                // through getSowingAreaFromKhasraId, using the row's khasraid and an empty second
                // argument.
                String areainhact = getSowingAreaFromKhasraId(keshrid, "");
                if (areainhact != null || areainhact.equalsIgnoreCase("")) {
                    savedCrop.setAreainhact(areainhact);
                }


                // fkhasaraarea carries the master "area" column, while areainhact carries the
                // looked-up sowing area. The two are stored in separate fields.
                savedCrop.setFkhasaraarea(fkhasaraarea);

                // Adding saved crop to list
                savedCropList.add(savedCrop);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // return saved crop list
        return savedCropList;
    }


    /**
     * Lists master rows of the village whose khasra number starts with searchText, whether or not
     * they have crop entries. The LEFT JOIN keeps master rows that have no tbl_cd_ncd match.
     * DISTINCT folds the repeated rows that appear when one khasra matches several entries with
     * identical selected values.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordBySearch(String villrorcode, String searchText) {

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropList = new ArrayList<SavedCropDto>();
        String selectQuery = "SELECT DISTINCT MLR.bhu_code, MLR.khasra_number, imeino, land_holder_name, " +
                "MLR.khasraid, area, MLR.is_upload, ExtraTwo FROM tbl_marster_land_record AS MLR" +
                " LEFT JOIN tbl_cd_ncd AS CD ON CD.BHUCODE = MLR.bhu_code AND CD.fkhasarano = MLR.khasra_number " +
                "WHERE MLR.bhu_code  = ? AND MLR.khasra_number LIKE ?";
        // Bind order is village code, then prefix pattern. For example, "7" becomes "7%".
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), searchText + "%"});

        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCrop = new SavedCropDto();

                savedCrop.setBhucode(cursor.getString(cursor.getColumnIndex("bhu_code")));
                savedCrop.setFname(cursor.getString(cursor
                        .getColumnIndex("land_holder_name")));


                String keshrid = cursor.getString(cursor
                        .getColumnIndex("khasraid"));
                savedCrop.setKhasraid(keshrid);

                savedCrop.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("khasra_number")));
                String fkhasaraarea = cursor.getString(cursor
                        .getColumnIndex("area"));


                savedCrop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                // The imeino value is copied unchanged into the isRejected field.
                savedCrop.setIsRejected(cursor.getString(cursor.getColumnIndex("imeino")));
                savedCrop.setKhasraNumber_For_GEOM(cursor.getString(cursor.getColumnIndex("ExtraTwo")));

                String areainhact = getSowingAreaFromKhasraId(keshrid, "");
                if (areainhact != null || areainhact.equalsIgnoreCase("")) {
                    savedCrop.setAreainhact(areainhact);
                }
                savedCrop.setFkhasaraarea(fkhasaraarea);

                // Adding saved crop to list
                savedCropList.add(savedCrop);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return savedCropList;
    }

    /**
     * This query is driven from tbl_cd_ncd, giving one row per crop entry, so a khasra with
     * several entries appears several times. The WHERE clause tests master columns, so entries
     * without a matching master row are dropped.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordBySearch(String villrorcode, String searchText, String isUpload) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropList = new ArrayList<SavedCropDto>();

        // The is_upload filter compares against the master row's flag, not the entry's. The imeino
        // column comes from the entry side.
        String selectQuery = "select MLR.*, CDNCD.imeino from tbl_cd_ncd as CDNCD left join" +
                " tbl_marster_land_record as MLR on CDNCD.bhucode = MLR.bhu_code" +
                " and MLR.khasra_number = CDNCD.fkhasarano" +
                " where bhu_code = ? and MLR.is_upload = ?"
                + " and khasra_number like ?";

        // Bind order is village code, isUpload value, then prefix pattern.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(isUpload),
                searchText + "%"});
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCrop = new SavedCropDto();

                savedCrop.setBhucode(cursor.getString(cursor.getColumnIndex("bhu_code")));
                savedCrop.setFname(cursor.getString(cursor
                        .getColumnIndex("land_holder_name")));


                String keshrid = cursor.getString(cursor
                        .getColumnIndex("khasraid"));
                savedCrop.setKhasraid(keshrid);

                savedCrop.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("khasra_number")));
                String fkhasaraarea = cursor.getString(cursor
                        .getColumnIndex("area"));


                savedCrop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));

                String areainhact = getSowingAreaFromKhasraId(keshrid, "");
                if (areainhact != null || areainhact.equalsIgnoreCase("")) {
                    savedCrop.setAreainhact(areainhact);
                }
                savedCrop.setIsRejected(cursor.getString(cursor.getColumnIndex("imeino")));


                savedCrop.setFkhasaraarea(fkhasaraarea);

                // Adding saved crop to list
                savedCropList.add(savedCrop);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // return saved crop list
        return savedCropList;
    }

    /**
     * Lists master khasras whose joined tbl_cd_ncd entry has is_upload 'No' and an imeino not
     * starting with "P2" or "P3". The join matches on khasra number alone, and the village filter
     * applies to the master bhu_code. A null imeino or a missing entry fails these conditions
     * under SQL null rules, so such rows are not returned.
     */
    public ArrayList<SavedCropDto> getUploadPendingRecordBySearch(String villrorcode, String searchText) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropList = new ArrayList<SavedCropDto>();

        String selectQuery = "select * from tbl_marster_land_record a left join tbl_cd_ncd b on a.khasra_number = b.fkhasarano" +
                " where khasra_number like ? and  bhu_code = ? and b.is_upload ='No' and imeino NOT LIKE 'P2%' and imeino NOT LIKE 'P3%'";

        // The bind order here is pattern first, then village, which is reversed from the other
        // search methods.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{searchText + "%", String.valueOf(villrorcode)});
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCrop = new SavedCropDto();

                savedCrop.setBhucode(cursor.getString(cursor.getColumnIndex("bhu_code")));
                savedCrop.setFname(cursor.getString(cursor
                        .getColumnIndex("land_holder_name")));


                String keshrid = cursor.getString(cursor
                        .getColumnIndex("khasraid"));
                savedCrop.setKhasraid(keshrid);

                savedCrop.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("khasra_number")));
                String fkhasaraarea = cursor.getString(cursor
                        .getColumnIndex("area"));


                savedCrop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                savedCrop.setIsRejected(cursor.getString(cursor.getColumnIndex("imeino")));
                savedCrop.setKhasraNumber_For_GEOM(cursor.getString(cursor.getColumnIndex("ExtraTwo")));

                String areainhact = getSowingAreaFromKhasraId(keshrid, "");
                if (areainhact != null || areainhact.equalsIgnoreCase("")) {
                    savedCrop.setAreainhact(areainhact);
                }


                savedCrop.setFkhasaraarea(fkhasaraarea);

                // Adding saved crop to list
                savedCropList.add(savedCrop);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return savedCropList;
    }

    /**
     * A season of "current" (case-insensitive) reads tbl_cd_ncd and tbl_crop_damage_details; any
     * other value reads the old-season tables. Only uploaded entries are included. The '12 Number'
     * category is excluded, as is any khasra with a damage record in the same village. Entries are
     * grouped per khasra, and areainhact is summed and rounded to 3 places as FilledArea. For
     * example, entries of 0.1234 and 0.2 give 0.323.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordBySearchKshti(String villrorcode, String searchText, String season) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropList = new ArrayList<SavedCropDto>();

        // current season reads tbl_cd_ncd, any other season reads the old season tables
        String selectQuery = season.equalsIgnoreCase("current") ? "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from (select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear," +
                "  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload='Yes'  " +
                "and crop_category <> '12 Number' and fkhasarano not in" +
                "(select distinct khasrano from tbl_crop_damage_details where bhucode = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload " +
                " order by flandrecordid) a where fkhasarano like ?" :
                "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from (select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid, cropsowingmonth,cropsowingyear," +
                        " ROUND(sum (areainhact),3) as FilledArea  " +
                        " from tbl_cd_ncd_old_season_crops where bhucode = ? and is_upload='Yes' " +
                        " and crop_category <> '12 Number' and fkhasarano not in" +
                        "(select distinct khasrano from tbl_crop_damage_details_old_season where bhucode = ?)" +
                        "group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload  " +
                        "order by flandrecordid) a where fkhasarano like ?";


        // Unlike the other searches, this is a contains match because "%" is added on both sides.
        // For example, "12" matches "312" and "120".
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode),
                "%" + searchText + "%"});
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCrop = new SavedCropDto();

                savedCrop.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                savedCrop.setFname(cursor.getString(cursor
                        .getColumnIndex("fname")));


                String keshrid = cursor.getString(cursor
                        .getColumnIndex("khasraid"));
                savedCrop.setKhasraid(keshrid);

                savedCrop.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("fkhasarano")));
                // The summed FilledArea is stored in fkhasaraarea here, in place of the master
                // area.
                String fkhasaraarea = cursor.getString(cursor
                        .getColumnIndex("FilledArea"));


                savedCrop.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));

                savedCrop.setCropsowingmonth(cursor.getString(cursor
                        .getColumnIndex("cropsowingmonth")));

                savedCrop.setCropsowingyear(cursor.getString(cursor
                        .getColumnIndex("cropsowingyear")));


                String areainhact = getSowingAreaFromKhasraId(keshrid, "");
                if (areainhact != null || areainhact.equalsIgnoreCase("")) {
                    savedCrop.setAreainhact(areainhact);
                }

                savedCrop.setFkhasaraarea(fkhasaraarea);

                // Adding saved crop to list
                savedCropList.add(savedCrop);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // return saved crop list
        return savedCropList;
    }

    /**
     * A searchType of "KhasraNo" (case-insensitive) filters by khasra number prefix; any other
     * value filters by land holder name prefix. Only entries whose khasra exists in the master
     * table for the same village are returned. areainhact is summed per grouped entry set.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeSearch(String villrorcode, String searchType, String searchText) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropList = new ArrayList<SavedCropDto>();

        String selectQuery = "";
        Cursor cursor = null;
        if (searchType.equalsIgnoreCase("KhasraNo")) {
            selectQuery = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload, sum (areainhact) AS 'areainhact'  from tbl_cd_ncd where bhucode = ? " +
                    " and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where bhu_code = ? ) and fkhasarano like ?" +
                    " group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload order by created_timestamp desc ";
            // The village code is bound twice, for the entry table and the master subquery,
            // followed by the prefix pattern.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode),
                    searchText + "%"});

        } else {
            selectQuery = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload, sum (areainhact) AS 'areainhact'  from tbl_cd_ncd where bhucode = ? " +
                    " and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where bhu_code = ? ) and fname like ?" +
                    " group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload order by created_timestamp desc ";
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode),
                    searchText + "%"});
        }


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCrop = new SavedCropDto();

                savedCrop.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                savedCrop.setFname(cursor.getString(cursor
                        .getColumnIndex("fname")));
                savedCrop.setKhasraid(cursor.getString(cursor
                        .getColumnIndex("khasraid")));
                savedCrop.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("fkhasarano")));
                String areainhact = cursor.getString(cursor
                        .getColumnIndex("areainhact"));

                savedCrop.setFkhasaraarea(cursor.getString(cursor
                        .getColumnIndex("fkhasaraarea")));
                savedCrop.setAreainhact(areainhact);

                // Adding saved crop to list
                savedCropList.add(savedCrop);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // return saved crop list
        return savedCropList;
    }

    /**
     * Sums areainhact per khasra across every entry of the village, with no upload or search
     * filter. For example, two entries of 0.5 and 0.25 give "0.75".
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromBhuCode(String bhucode) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropList = new ArrayList<SavedCropDto>();
        String selectQuery = "select khasraid,fkhasarano,sum (areainhact) AS 'areainhact'  from tbl_cd_ncd where bhucode = ?" +
                " group by bhucode, khasraid,fkhasarano";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCrop = new SavedCropDto();

                savedCrop.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("fkhasarano")));
                savedCrop.setKhasraid(cursor.getString(cursor
                        .getColumnIndex("khasraid")));
                String areainhact = cursor.getString(cursor
                        .getColumnIndex("areainhact"));

                savedCrop.setAreainhact(areainhact);

                // Adding saved crop to list
                savedCropList.add(savedCrop);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // return saved crop list
        return savedCropList;

    }

    /**
     * A type of "" joins every master khasra. "Goverment" (matched case-insensitively with this
     * exact spelling) keeps master rows with the landtype literal below. Any other type keeps rows
     * with is_diverted 'YES'. A limit of "All" returns every row.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCode(String villrorcode, String limit, String type) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropList = new ArrayList<SavedCropDto>();
        String selectQuery = "";
        Cursor cursor = null;
        if (type.equalsIgnoreCase("")) {

            if (limit.equalsIgnoreCase("All")) {
                // Subquery a gives one row per grouped entry set with the summed area. imeino and
                // created_timestamp are not grouped, so SQLite takes them from one row of the
                // group. Subquery b is distinct master attributes per khasra. If a khasra has
                // master rows with differing attributes, the inner join repeats the group once for
                // each of them.
                selectQuery = "select * from (select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload, imeino,created_timestamp, sum (areainhact) AS " +
                        "areainhact  from tbl_cd_ncd where bhucode = ?  group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload) a " +
                        "inner join  (select distinct khasra_number,is_diverted,LAND_USETYPE,NOYIYAT,ExtraOne, ExtraTwo,PLOT_TYPE from tbl_marster_land_record where bhu_code = ?) b " +
                        "on a.fkhasarano  = b.khasra_number order by created_timestamp desc ";

                // Both placeholders take the village code: the first for the entry table, the
                // second for the master table.
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)});

            } else {

                // only the latest 50 records
                selectQuery = "select * from (select bhucode,fname, khasraid, imeino,fkhasarano,fkhasaraarea,is_upload,created_timestamp, sum (areainhact) AS " +
                        "areainhact  from tbl_cd_ncd where bhucode = ?  group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload) a " +
                        "inner join  (select distinct khasra_number,is_diverted,LAND_USETYPE,NOYIYAT,ExtraOne, ExtraTwo,PLOT_TYPE from tbl_marster_land_record where bhu_code = ?) b " +
                        "on a.fkhasarano  = b.khasra_number order by created_timestamp desc limit 50 ";
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)});
            }
        } else if (type.equalsIgnoreCase("Goverment")) {

            if (limit.equalsIgnoreCase("All")) {
                // The landtype literal must match the stored text byte for byte, because string
                // equality is used.
                selectQuery = "select * from (select bhucode,fname, khasraid, imeino,fkhasarano,fkhasaraarea,is_upload,created_timestamp, sum (areainhact) AS areainhact  from tbl_cd_ncd where bhucode = ?  group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload) a " +
                        "inner join  (select distinct khasra_number,is_diverted,LAND_USETYPE,NOYIYAT,PLOT_TYPE,ExtraOne, ExtraTwo from tbl_marster_land_record where bhu_code = ? and landtype = 'शासकीय') b " +
                        "on a.fkhasarano  = b.khasra_number order by created_timestamp desc ";
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)});
            } else {
                selectQuery = "select * from (select bhucode,fname, khasraid,fkhasarano, imeino,fkhasaraarea,is_upload,created_timestamp, sum (areainhact) AS areainhact  from tbl_cd_ncd where bhucode = ?  group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload) a " +
                        "inner join  (select distinct khasra_number,is_diverted,LAND_USETYPE,NOYIYAT,PLOT_TYPE,ExtraOne, ExtraTwo from tbl_marster_land_record where bhu_code = ? and landtype = 'शासकीय') b " +
                        "on a.fkhasarano  = b.khasra_number order by created_timestamp desc ";
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)});
            }
        } else {
            if (limit.equalsIgnoreCase("All")) {
                selectQuery = "select * from (select bhucode,fname, khasraid,fkhasarano, imeino,fkhasaraarea,is_upload,created_timestamp, sum (areainhact) AS areainhact  from tbl_cd_ncd " +
                        "where bhucode = ?  group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload) a " +
                        "inner join  (select distinct khasra_number,is_diverted,LAND_USETYPE,NOYIYAT,PLOT_TYPE,ExtraOne, ExtraTwo from tbl_marster_land_record where bhu_code = ? and is_diverted = 'YES') b " +
                        "on a.fkhasarano  = b.khasra_number order by created_timestamp desc ";
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)});

            } else {
                selectQuery = "select * from (select bhucode,fname, khasraid,fkhasarano,fkhasaraarea, imeino,is_upload,created_timestamp, sum (areainhact) AS areainhact  from tbl_cd_ncd where bhucode = ?  group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload) a " +
                        "inner join  (select distinct khasra_number,is_diverted,LAND_USETYPE,NOYIYAT,PLOT_TYPE,ExtraOne, ExtraTwo from tbl_marster_land_record where bhu_code = ? and is_diverted = 'YES') b " +
                        "on a.fkhasarano  = b.khasra_number order by created_timestamp desc ";
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)});
            }
        }

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCrop = new SavedCropDto();

                savedCrop.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                savedCrop.setFname(cursor.getString(cursor
                        .getColumnIndex("fname")));
                savedCrop.setFkhasaraarea(cursor.getString(cursor
                        .getColumnIndex("fkhasaraarea")));

                savedCrop.setFkhasarano(cursor.getString(cursor
                        .getColumnIndex("fkhasarano")));
                savedCrop.setKhasraid(cursor.getString(cursor
                        .getColumnIndex("khasraid")));
                String areainhact = cursor.getString(cursor
                        .getColumnIndex("areainhact"));

                savedCrop.setAreainhact(areainhact);
                savedCrop.setIsupload(cursor.getString(cursor
                        .getColumnIndex("is_upload")));
                // The imeino value is copied unchanged into the isRejected field.
                savedCrop.setIsRejected(cursor.getString(cursor.getColumnIndex("imeino")));
                savedCrop.setPlotType(cursor.getString(cursor
                        .getColumnIndex("PLOT_TYPE")));
                savedCrop.setNohiyat(cursor.getString(cursor
                        .getColumnIndex("NOYIYAT")));
                savedCrop.setLandUseType(cursor.getString(cursor
                        .getColumnIndex("LAND_USETYPE")));

                savedCrop.setExtraOne(cursor.getString(cursor
                        .getColumnIndex("ExtraOne")));

                // ExtraTwo is stored as the geometry khasra number, as in the other master-based
                // queries.
                savedCrop.setKhasraNumber_For_GEOM(cursor.getString(cursor.getColumnIndex("ExtraTwo")));
                // Adding saved crop to list
                savedCropList.add(savedCrop);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // return saved crop list
        return savedCropList;
    }

    /**
     * Returns edited crop rows for one village with the given upload flag. Only khasras that
     * appear in the village's master land record are included. Of those, only khasras whose summed
     * crop area, rounded to 3 places, equals the khasra area are returned. For example, area
     * "1.25" with crops of 0.75 and 0.5 matches, but 0.75 alone does not.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeEdited(String villrorcode, String limit, String isUpload, boolean isComplete) {

        SQLiteDatabase db = this.getReadableDatabase();

        //Query to fetch Khasra Details
        String query = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload, FilledArea from " +
                "(select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from edit_crop_record where bhucode = ? and is_upload = ?" +
                " and fkhasarano in(select distinct khasra_number from tbl_marster_land_record where bhu_code = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload  order by created_timestamp desc) a " +
                "where cast (fkhasaraarea AS float) = FilledArea ";

        // The village code is bound twice, once for edit_crop_record and once for the master land
        // record subquery.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(villrorcode), String.valueOf(isUpload), String.valueOf(villrorcode)});
        ArrayList<SavedCropDto> fasliList = new ArrayList<SavedCropDto>();


        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                savedCropDto.setFkhasaraarea((cursor.getString(cursor.getColumnIndex("fkhasaraarea"))));
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("FilledArea")));
                savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                fasliList.add(savedCropDto);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return fasliList;

    }

    /**
     * Returns crop entries for one village from tbl_cd_ncd. Entries whose imeino starts with P2 or
     * P3 are never returned. SQLite LIKE ignores ASCII case, so p2 and p3 are dropped too. With
     * isComplete, only khasras whose rounded summed area equals their recorded area are kept.
     * Otherwise only entries with imeino '' or exactly 'P_T_' are kept, and the area check is
     * skipped.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCode(String villrorcode, String limit, String isUpload, boolean isComplete) {

        SQLiteDatabase db = this.getReadableDatabase();

        //Query to fetch Khasra Details

        String queryAll = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid,FilledArea, imeino from " +
                "(select bhucode,fname, imeino,khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload = ?" +
                " and fkhasarano in(select distinct khasra_number from tbl_marster_land_record where bhu_code = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload  order by created_timestamp desc) a " +
                "where imeino NOT LIKE 'P2%' and imeino NOT LIKE 'P3%' and cast (fkhasaraarea AS float) = FilledArea ";

        // In the pending queries the underscores in 'P_T_' are literal characters, because "=" is
        // used rather than LIKE.
        String queryAllPending = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid,FilledArea, imeino from " +
                "(select bhucode,fname, khasraid,fkhasarano,fkhasaraarea, imeino, is_upload,flandrecordid,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload = ?" +
                " and (imeino ='' OR imeino='P_T_') and fkhasarano in(select distinct khasra_number from tbl_marster_land_record where bhu_code = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload  order by created_timestamp desc) a " +
                "where is_upload = ? and imeino NOT LIKE 'P2%' and imeino NOT LIKE 'P3%' ";

        String queryLimited = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload,flandrecordid,FilledArea, imeino from " +
                "(select bhucode,fname, khasraid,fkhasarano,fkhasaraarea, imeino, is_upload,flandrecordid,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload = ?" +
                " and fkhasarano in(select distinct khasra_number from tbl_marster_land_record where bhu_code = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload  order by created_timestamp desc limit 50) a " +
                "where imeino NOT LIKE 'P2%' and imeino NOT LIKE 'P3%' and cast (fkhasaraarea AS float) = FilledArea ";

        String queryLimitednotcomplete = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea, is_upload,flandrecordid,FilledArea, imeino from " +
                "(select bhucode,fname, khasraid,fkhasarano,fkhasaraarea, imeino, is_upload,flandrecordid,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload = ?" +
                " and (imeino ='' OR imeino='P_T_') and fkhasarano in(select distinct khasra_number from tbl_marster_land_record where bhu_code = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload  order by created_timestamp desc limit 50) a " +
                "where is_upload = ? and imeino NOT LIKE 'P2%' and imeino NOT LIKE 'P3%'  ";

        // Bound values for the completed and the pending queries
        String[] args = new String[]{String.valueOf(villrorcode), String.valueOf(isUpload), String.valueOf(villrorcode)};
        // The pending queries take four values in this order: village, upload flag, village for
        // the land record subquery, and upload flag again for the outer filter.
        String[] argsPending = new String[]{String.valueOf(villrorcode), String.valueOf(isUpload), String.valueOf(villrorcode), String.valueOf(isUpload)};

        Cursor cursor;

        // limit must not be null. Any value other than "All", in any case, picks a variant that
        // stops at 50 groups. Those 50 are taken before the outer filter runs, so fewer than 50
        // rows may come back.
        if (limit.equalsIgnoreCase("All")) {
            if (isComplete) {
                cursor = db.rawQuery(queryAll, args);
            } else {
                cursor = db.rawQuery(queryAllPending, argsPending);
            }
        } else {
            if (isComplete) {
                cursor = db.rawQuery(queryLimited, args);
            } else {
                cursor = db.rawQuery(queryLimitednotcomplete, argsPending);
            }
        }

        ArrayList<SavedCropDto> fasliList = new ArrayList<SavedCropDto>();

        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                savedCropDto.setFkhasaraarea((cursor.getString(cursor.getColumnIndex("fkhasaraarea"))));
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                savedCropDto.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("FilledArea")));
                savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                savedCropDto.setIsRejected(cursor.getString(cursor.getColumnIndex("imeino")));
                fasliList.add(savedCropDto);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return fasliList;

    }

    /**
     * Lists uploaded crops for one village that have no damage record yet. Rows with crop_category
     * '12 Number' are never included. season "current", in any case, reads tbl_cd_ncd. Any other
     * season value reads the old season tables, which are checked against their own damage table.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeForKshati(String villrorcode, String cropid, String crop_type, String season) {

        SQLiteDatabase db = this.getReadableDatabase();
        String query;

        //Query to fetch Khasra Details
        String queryCurrent = "select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category," +
                "irrigationsystem ,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from " +
                "(select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category,irrigationsystem," +
                "fkhasaraarea,is_upload,flandrecordid, cropsowingmonth,cropsowingyear, ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload='Yes' " +
                "and crop_category <> '12 Number' and cropid = ? and " +
                "(croptype <> 'फल' and cropname <> 'पान' or cropname = 'केला' ) " +
                " and unique_crop_id not in(select distinct cropdamageguid from tbl_crop_damage_details where bhucode = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname," +
                "croptype,crop_category,irrigationsystem,fkhasaraarea,is_upload  order by flandrecordid) a ";


        String queryAllCurrent = "select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category," +
                "irrigationsystem,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from " +
                "(select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category,irrigationsystem," +
                "fkhasaraarea,is_upload,flandrecordid, cropsowingmonth,cropsowingyear, ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload='Yes'" +
                " and crop_category <> '12 Number' and " +
                "(croptype <> 'फल' and cropname <> 'पान' or cropname = 'केला' )" +
                " and unique_crop_id not in(select distinct cropdamageguid from tbl_crop_damage_details where bhucode = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname," +
                "croptype,crop_category,irrigationsystem,fkhasaraarea,is_upload  order by flandrecordid) a ";


        String queryFruitsCurrent = "select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category," +
                "irrigationsystem,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from " +
                "(select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category,irrigationsystem," +
                "fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd where bhucode = ? and is_upload='Yes' " +
                "and crop_category <> '12 Number'  and " +
                "(croptype = 'फल'  and cropname <> 'केला' or cropname = 'पान' ) " +
                "and unique_crop_id not in(select cropdamageguid  from tbl_crop_damage_details where bhucode = ? )" +
                "group by  bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname," +
                "croptype,crop_category,irrigationsystem,fkhasaraarea,is_upload  order by  flandrecordid) a ";

        //Query to fetch Khasra Details
        String queryOnlyCrop = "select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category," +
                "irrigationsystem ,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from " +
                "(select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category,irrigationsystem," +
                "fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd_old_season_crops where bhucode = ? and is_upload='Yes' " +
                "and crop_category <> '12 Number' and " +
                " (croptype <> 'फल' and cropname <> 'पान' or cropname = 'केला' ) " +
                "and cropid = ?" +
                " and unique_crop_id not in(select distinct cropdamageguid from tbl_crop_damage_details_old_season where bhucode = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname," +
                "croptype,crop_category,irrigationsystem,fkhasaraarea,is_upload  order by flandrecordid) a ";

        String queryAllFit = "select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category," +
                "irrigationsystem,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from" +
                " (select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category,irrigationsystem," +
                "fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd_old_season_crops where bhucode = ? and is_upload='Yes'" +
                " and crop_category <> '12 Number' and " +
                " (croptype <> 'फल' and cropname <> 'पान' or cropname = 'केला' ) " +
                "and unique_crop_id not in(select distinct cropdamageguid from tbl_crop_damage_details_old_season where bhucode = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname," +
                "croptype,crop_category,irrigationsystem,fkhasaraarea,is_upload  order by flandrecordid) a ";


        String queryFruitFit = "select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category," +
                "irrigationsystem,fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,FilledArea from" +
                " (select bhucode,fname, khasraid,fkhasarano,unique_crop_id,cropid,cropname,croptype,crop_category,irrigationsystem," +
                "fkhasaraarea,is_upload,flandrecordid,cropsowingmonth,cropsowingyear,  ROUND(sum (areainhact),3) as FilledArea  " +
                " from tbl_cd_ncd_old_season_crops where bhucode = ? and is_upload='Yes'" +
                " and crop_category <> '12 Number'  and  " +
                "(croptype = 'फल'  and cropname <> 'केला' or cropname = 'पान' ) " +
                "and unique_crop_id not in(select distinct cropdamageguid from tbl_crop_damage_details_old_season where bhucode = ?)" +
                "group by bhucode,fname, khasraid,fkhasarano," +
                "unique_crop_id,cropid,cropname,croptype,crop_category,irrigationsystem,fkhasaraarea," +
                "is_upload  order by  flandrecordid) a ";

        // Bound values for the queries without and with a crop id filter
        String[] villageArgs = new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)};
        // Only the queries that filter by crop id take three values, with cropid in the middle.
        // The order matches bhucode, cropid, and then the village in the damage subquery.
        String[] cropArgs = new String[]{String.valueOf(villrorcode), String.valueOf(cropid), String.valueOf(villrorcode)};

        Cursor cursor;


        // cropid "0" with an empty crop_type lists all non-fruit crops. A non-zero cropid with an
        // empty crop_type lists that crop only. cropid "0" with a crop_type set lists the fruit
        // group. When both are set, the result is the unfiltered non-fruit list. cropid, crop_type
        // and season must not be null.
        if (cropid.equalsIgnoreCase("0") && crop_type.equalsIgnoreCase("")) {
            query = season.equalsIgnoreCase("current") ? queryAllCurrent : queryAllFit;
            cursor = db.rawQuery(query, villageArgs);
        } else if (!cropid.equalsIgnoreCase("0") && crop_type.equalsIgnoreCase("")) {
            query = season.equalsIgnoreCase("current") ? queryCurrent : queryOnlyCrop;
            cursor = db.rawQuery(query, cropArgs);
        } else if (cropid.equalsIgnoreCase("0") && !crop_type.equalsIgnoreCase("")) {
            query = season.equalsIgnoreCase("current") ? queryFruitsCurrent : queryFruitFit;
            cursor = db.rawQuery(query, villageArgs);
        } else {
            query = season.equalsIgnoreCase("current") ? queryAllCurrent : queryAllFit;
            cursor = db.rawQuery(query, villageArgs);
        }

        ArrayList<SavedCropDto> fasliList = new ArrayList<SavedCropDto>();
        fasliList.clear();


        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                savedCropDto.setFkhasaraarea((cursor.getString(cursor.getColumnIndex("fkhasaraarea"))));
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                savedCropDto.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("FilledArea")));
                savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                savedCropDto.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                savedCropDto.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                savedCropDto.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                savedCropDto.setCroptype(cursor.getString(cursor.getColumnIndex("croptype")));
                savedCropDto.setCropcategory(cursor.getString(cursor.getColumnIndex("crop_category")));
                savedCropDto.setIrrigationsystem(cursor.getString(cursor.getColumnIndex("irrigationsystem")));
                savedCropDto.setCropsowingmonth(cursor.getString(cursor.getColumnIndex("cropsowingmonth")));
                savedCropDto.setCropsowingyear(cursor.getString(cursor.getColumnIndex("cropsowingyear")));
                fasliList.add(savedCropDto);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return fasliList;

    }

    /**
     * Returns the raw, ungrouped crop rows of one village for the khasra numbers in khasraId.
     * areainhact here is per row, not a sum.
     */
    public ArrayList<SavedCropDto> getAssignedKhasraDetailsByKhasraIds(String villrorcode, String khasraId) {

        SQLiteDatabase db = this.getReadableDatabase();

        // khasraId is a ready-made list of values for the IN clause
        ArrayList<String> args = new ArrayList<String>();
        args.add(String.valueOf(villrorcode));
        StringBuilder placeholders = new StringBuilder();
        // The village code is added first so the bound values line up with "bhucode = ?" and then
        // with each "?" in the IN list, in list order. If the list yields no values, no
        // placeholders are written.
        for (String value : splitInList(khasraId)) {
            if (placeholders.length() > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
            args.add(value);
        }

        String query = "select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload, areainhact from " +
                "tbl_cd_ncd where bhucode = ? and fkhasarano in (" + placeholders + ")";

        Cursor cursor = db.rawQuery(query, args.toArray(new String[0]));

        ArrayList<SavedCropDto> fasliList = new ArrayList<SavedCropDto>();


        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                savedCropDto.setFkhasaraarea((cursor.getString(cursor.getColumnIndex("fkhasaraarea"))));
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                fasliList.add(savedCropDto);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return fasliList;

    }

    /**
     * Parses the list written for an SQL IN clause into plain values, one per bound parameter. A
     * null or blank list gives an empty result. Each comma-separated part is trimmed and empty
     * parts are dropped. A part wrapped in matching single or double quotes loses the outer pair,
     * and a doubled inner quote becomes one. For example "'12', 'A''B', 7" yields [12, A'B, 7]. A
     * lone "'" is shorter than 2 characters, so it is kept as is.
     */
    private static ArrayList<String> splitInList(String list) {
        ArrayList<String> values = new ArrayList<String>();
        if (list == null) {
            return values;
        }
        for (String part : list.split(",")) {
            String v = part.trim();
            if (v.isEmpty()) {
                continue;
            }
            if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
                v = v.substring(1, v.length() - 1).replace("''", "'");
            } else if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                v = v.substring(1, v.length() - 1).replace("\"\"", "\"");
            }
            values.add(v);
        }
        return values;
    }

    /**
     * Returns one entry per khasra of the village that is in khasraIds, filtered by flag. A khasra
     * with a crop record is read from tbl_cd_ncd, and one without is read from
     * tbl_marster_land_record. khasraIds is a comma list as read by parseKhasraList. An empty or
     * null list yields "in()", which SQLite treats as matching nothing, so the result is empty.
     */
    public ArrayList<SavedCropDto> getAllAssignedKhasraDetailsByKhasraIds(String villageCode, String khasraIds, int flag, String searchKhasra) {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropDtoArrayList = new ArrayList<SavedCropDto>();
        String query = "";
        String[] queryArgs = null;
        String[] khasraArgs = parseKhasraList(khasraIds);
        String khasraPlaceholders = placeholders(khasraArgs.length);
        /*
         *  flag = 0 for all khasras (only without a search text)
         *  flag = 1 for khasras not uploaded
         *  flag = 2 for khasras whose crop record imeino contains T2
         *  flag = 3 for khasras whose crop record imeino contains T1
         * */
        switch (flag) {
            case 0:
                if (searchKhasra.equalsIgnoreCase("")) {
                    // The land record columns carry "mlr_" aliases because getColumnIndex matches
                    // by name. Without them, bhucode, khasraid and is_upload of both tables could
                    // not be told apart when the row is read below.
                    query = "select " +
                            "MLR.bhu_code as mlr_bhucode, " +
                            "MLR.land_holder_name as mlr_name, " +
                            "MLR.khasraid as mlr_khasraid, " +
                            "MLR.khasra_number as mlr_khasrano, " +
                            "MLR.area as mlr_area, " +
                            "MLR.is_upload as mlr_isupload, " +
                            "cdncd.bhucode, " +
                            "cdncd.fname, " +
                            "cdncd.khasraid, " +
                            "cdncd.fkhasarano, " +
                            "cdncd.fkhasaraarea, " +
                            "cdncd.is_upload, " +
                            "cdncd.areainhact, " +
                            "cdncd.imeino " +
                            "from tbl_marster_land_record as MLR  " +
                            "left join tbl_cd_ncd as cdncd on MLR.bhu_code = cdncd.bhucode and MLR.khasra_number = cdncd.fkhasarano " +
                            "where MLR.bhu_code = ? and khasra_number in(" + khasraPlaceholders + ") " +
                            "group by MLR.khasra_number";
                    // The argument order must follow the order of "?" in the SQL: the village code
                    // first, then one argument per khasra.
                    queryArgs = buildArgs(villageCode, khasraArgs);
                }
                break;
            case 1:
                // flag 1 keeps only land records with is_upload = 'No'. The left join still
                // returns khasras that have no crop record, with every cdncd column null.
                if (searchKhasra.equalsIgnoreCase("")) {
                    query = "select" +
                            " MLR.bhu_code as mlr_bhucode," +
                            " MLR.land_holder_name as mlr_name," +
                            " MLR.khasraid as mlr_khasraid," +
                            " MLR.khasra_number as mlr_khasrano," +
                            " MLR.area as mlr_area," +
                            " MLR.is_upload as mlr_isupload," +
                            " cdncd.bhucode," +
                            " cdncd.fname," +
                            " cdncd.khasraid," +
                            " cdncd.fkhasarano," +
                            " cdncd.fkhasaraarea," +
                            " cdncd.is_upload," +
                            " cdncd.areainhact," +
                            " cdncd.imeino " +
                            "from tbl_marster_land_record as MLR  " +
                            "left join tbl_cd_ncd as cdncd on MLR.bhu_code = cdncd.bhucode and MLR.khasra_number = cdncd.fkhasarano " +
                            "where MLR.bhu_code = ? and MLR.is_upload = 'No' and khasra_number in(" + khasraPlaceholders + ") " +
                            "group by MLR.khasra_number";
                    queryArgs = buildArgs(villageCode, khasraArgs);
                } else {
                    // With a search text, the filtered join is wrapped in a subquery so that the
                    // outer LIKE can use the alias mlr_khasrano. There is no group by here, so a
                    // khasra with several crop records appears once per record.
                    query = "select * from (select" +
                            " MLR.bhu_code as mlr_bhucode," +
                            " MLR.land_holder_name as mlr_name," +
                            " MLR.khasraid as mlr_khasraid," +
                            " MLR.khasra_number as mlr_khasrano," +
                            " MLR.area as mlr_area," +
                            " MLR.is_upload as mlr_isupload," +
                            " cdncd.bhucode," +
                            " cdncd.fname," +
                            " cdncd.khasraid," +
                            " cdncd.fkhasarano," +
                            " cdncd.fkhasaraarea," +
                            " cdncd.is_upload," +
                            " cdncd.areainhact," +
                            " cdncd.imeino " +
                            "from tbl_marster_land_record as MLR  " +
                            "left join tbl_cd_ncd as cdncd on MLR.bhu_code = cdncd.bhucode and MLR.khasra_number = cdncd.fkhasarano " +
                            "where MLR.bhu_code = ? and MLR.is_upload = 'No' and khasra_number in(" + khasraPlaceholders + "))" +
                            " where mlr_khasrano like ?";
                    // The search is a prefix match. For example, "12" becomes "12%", which matches
                    // "12", "12/1" and "120". A "%" or "_" typed into the search also acts as a
                    // wildcard. SQLite LIKE ignores ASCII case.
                    queryArgs = buildArgs(villageCode, khasraArgs, searchKhasra + "%");
                }
                break;
            // flags 2 and 3 use an inner join, so only khasras that have a crop record whose
            // imeino contains the marker are returned. They ignore searchKhasra.
            case 2:
                query = "select" +
                        " MLR.bhu_code as mlr_bhucode," +
                        " MLR.land_holder_name as mlr_name," +
                        " MLR.khasraid as mlr_khasraid," +
                        " MLR.khasra_number as mlr_khasrano," +
                        " MLR.area as mlr_area," +
                        " MLR.is_upload as mlr_isupload," +
                        " cdncd.bhucode," +
                        " cdncd.fname," +
                        " cdncd.khasraid," +
                        " cdncd.fkhasarano," +
                        " cdncd.fkhasaraarea," +
                        " cdncd.is_upload," +
                        " cdncd.areainhact," +
                        " cdncd.imeino " +
                        "from tbl_marster_land_record as MLR  " +
                        "inner join tbl_cd_ncd as cdncd on MLR.bhu_code = cdncd.bhucode and MLR.khasra_number = cdncd.fkhasarano " +
                        "where MLR.bhu_code = ? and cdncd.imeino like '%T2%' and khasra_number in(" + khasraPlaceholders + ") " +
                        "group by MLR.khasra_number";
                queryArgs = buildArgs(villageCode, khasraArgs);
                break;
            case 3:
                query = "select" +
                        " MLR.bhu_code as mlr_bhucode," +
                        " MLR.land_holder_name as mlr_name," +
                        " MLR.khasraid as mlr_khasraid," +
                        " MLR.khasra_number as mlr_khasrano," +
                        " MLR.area as mlr_area," +
                        " MLR.is_upload as mlr_isupload," +
                        " cdncd.bhucode," +
                        " cdncd.fname," +
                        " cdncd.khasraid," +
                        " cdncd.fkhasarano," +
                        " cdncd.fkhasaraarea," +
                        " cdncd.is_upload," +
                        " cdncd.areainhact," +
                        " cdncd.imeino " +
                        "from tbl_marster_land_record as MLR  " +
                        "inner join tbl_cd_ncd as cdncd on MLR.bhu_code = cdncd.bhucode and MLR.khasra_number = cdncd.fkhasarano " +
                        "where MLR.bhu_code = ? and cdncd.imeino like '%T1%' and khasra_number in(" + khasraPlaceholders + ") " +
                        "group by MLR.khasra_number";
                queryArgs = buildArgs(villageCode, khasraArgs);
                break;
        }

        // SQLite caps the number of "?" parameters in one statement, so a very long khasra list
        // can make this call fail.
        Cursor cursor = database.rawQuery(query, queryArgs);
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                // fkhasaraarea comes from tbl_cd_ncd. It is null when the left join found no crop
                // record for the khasra, which is what selects the branch below.
                String areaInHact = cursor.getString(cursor.getColumnIndex("fkhasaraarea"));
                // rows without a crop record fall back to the land record columns
                if (areaInHact != null && !areaInHact.isEmpty()) {
                    savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                    savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                    savedCropDto.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                    savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                    savedCropDto.setIsRejected(cursor.getString(cursor.getColumnIndex("cdncd.imeino")));
                    savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                    savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                    savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                } else {
                    savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("mlr_bhucode")));
                    savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("mlr_name")));
                    savedCropDto.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("mlr_area")));
                    savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("mlr_khasrano")));
                    savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("mlr_khasraid")));
                    // A khasra with no crop record reports an area in hectare of "0.0". isRejected
                    // stays at the default of SavedCropDto.
                    savedCropDto.setAreainhact("0.0");
                    savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("mlr_isupload")));
                }
                savedCropDtoArrayList.add(savedCropDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return savedCropDtoArrayList;
    }

    /* return the crop records of the village whose khasra number is not in the given list */
    public ArrayList<SavedCropDto> getNotAssignedKhasraDetailsByKhasraIds(String villageCode, String notassignedkhasra) {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropDtoArrayList = new ArrayList<SavedCropDto>();
        String[] khasraArgs = parseKhasraList(notassignedkhasra);
        Cursor cursor = database.rawQuery("select bhucode,fname, khasraid,fkhasarano,fkhasaraarea,is_upload, areainhact from tbl_cd_ncd where bhucode = ? and fkhasarano not in (" + placeholders(khasraArgs.length) + ")", buildArgs(villageCode, khasraArgs));
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                savedCropDto.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                savedCropDtoArrayList.add(savedCropDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return savedCropDtoArrayList;
    }

    /**
     * Every field is trimmed before it is stored, so each getter must return a non-null value, or
     * a NullPointerException is thrown before anything is written. The result of insert is not
     * inspected, and the method returns true in every case where it returns.
     */
    public boolean insertCropRecord(CropDetailDto cropDetailDto) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("crop_id", cropDetailDto.getCropid().trim());
        contentValues.put("crop_name", cropDetailDto.getCropnameh().trim());
        contentValues.put("crop_season", cropDetailDto.getCropseason().trim());
        contentValues.put("crop_type", cropDetailDto.getCroptype().trim());
        contentValues.put("crop_pattern", cropDetailDto.getCroppattern().trim());
        contentValues.put("sowing_method", cropDetailDto.getSowingmethod().trim());
        contentValues.put("veriety", cropDetailDto.getCropveriety().trim());
        contentValues.put("cropcategory", cropDetailDto.getCropcategory().trim());
        contentValues.put("isareamandate", cropDetailDto.getIsareamandate().trim());
        contentValues.put("isrepeatinSeason", cropDetailDto.getIsrepeatinSeason().trim());
        contentValues.put("mixcropratio", cropDetailDto.getMixcropratio().trim());
        contentValues.put("croppurpose", cropDetailDto.getCroppurpose().trim());
        contentValues.put("iseuparbhav", cropDetailDto.getIseuparbhav().trim());
        contentValues.put("cropname_e", cropDetailDto.getCropname_e().trim());
        contentValues.put("cropname_rh", cropDetailDto.getCropname_rh().trim());
        sqLiteDatabase.insert("tbl_crop_master", null, contentValues);
        return true;
    }

    /**
     * A null download flag is stored as "No", so the village stays out of getDownloadedVillage
     * until the flag is set to "Yes".
     */
    public boolean insertVillageRecord(VillageDto villageDto) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("halkavillcode", villageDto.getHalkavillcode());
        contentValues.put("villagecode", villageDto.getVillagecode());
        contentValues.put("villagename", villageDto.getVillagename());
        if (villageDto.getIsdownloaded() == null) {
            contentValues.put("isdatadownloaded", "No");
        } else {
            contentValues.put("isdatadownloaded", villageDto.getIsdownloaded());
        }
        contentValues.put("halkaname", villageDto.getHalkaname());
        contentValues.put("assignedKhasras", villageDto.getAssignedKhasras());
        sqLiteDatabase.insert("tbl_village_master", null, contentValues);
        return true;
    }

    /**
     * Only assignedKhasras is written. Every row with the same villagecode is updated, and no row
     * is created if none matches.
     */
    public boolean updateVillageRecord(VillageDto villageDto) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("assignedKhasras", villageDto.getAssignedKhasras());
        String where = "villagecode = ? ";
        sqLiteDatabase.update("tbl_village_master", contentValues, where, new String[]{villageDto.getVillagecode()});
        return true;
    }

    /**
     * Applicant_ID, CaseID and south are read as integers, and the other columns as strings.
     */
    public ArrayList<TableItem_A> getPrarupGRecord(String villageLGDCode) {
        ArrayList<TableItem_A> prarupGList = new ArrayList<>();
        SQLiteDatabase dataBase = this.getReadableDatabase();
        String query = "select * from tbl_prarupG_master where Village_LGD_Code = ? ";
        Cursor cursor = dataBase.rawQuery(query, new String[]{villageLGDCode});
        if (cursor.moveToFirst()) {
            do {
                TableItem_A prarupItem = new TableItem_A();
                prarupItem.setApplicantID(cursor.getInt(cursor.getColumnIndex("Applicant_ID")));
                prarupItem.setApplicantName(cursor.getString(cursor.getColumnIndex("Applicant_Name")));
                prarupItem.setFatherHusbandWifeName(cursor.getString(cursor.getColumnIndex("Father_Husband_Wife_Name")));
                prarupItem.setApplicantRelation(cursor.getString(cursor.getColumnIndex("Applicant_Relation")));
                prarupItem.setApplicantDOB(cursor.getString(cursor.getColumnIndex("Applicant_DOB")));
                prarupItem.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                prarupItem.setCaste(cursor.getString(cursor.getColumnIndex("Caste")));
                prarupItem.setAddressCurrentResidence(cursor.getString(cursor.getColumnIndex("Address_CurrentResidence")));
                prarupItem.setMobileNumber(cursor.getString(cursor.getColumnIndex("Mobile_Number")));
                prarupItem.setEMailID(cursor.getString(cursor.getColumnIndex("eMail_ID")));
                prarupItem.setLivingHWSamgraID(cursor.getString(cursor.getColumnIndex("Living_HW_SamgraID")));
                prarupItem.setLivingHusbandWifeName(cursor.getString(cursor.getColumnIndex("Living_Husband_Wife_Name")));
                prarupItem.setApplicationDate(cursor.getString(cursor.getColumnIndex("Application_Date")));
                prarupItem.setCurrentStatus(cursor.getString(cursor.getColumnIndex("CurrentStatus")));
                prarupItem.setCaseID(cursor.getInt(cursor.getColumnIndex("CaseID")));
                prarupItem.setVillageLGDCode(cursor.getString(cursor.getColumnIndex("Village_LGD_Code")));
                prarupItem.setEsat(cursor.getString(cursor.getColumnIndex("esat")));
                prarupItem.setWest(cursor.getString(cursor.getColumnIndex("west")));
                prarupItem.setNorth(cursor.getString(cursor.getColumnIndex("north")));
                prarupItem.setSouth(cursor.getInt(cursor.getColumnIndex("south")));
                prarupItem.setBlockNo(cursor.getString(cursor.getColumnIndex("blockNo")));
                prarupItem.setPlotNo(cursor.getString(cursor.getColumnIndex("plotNo")));
                prarupItem.setArea(cursor.getString(cursor.getColumnIndex("area")));
                prarupItem.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                prarupGList.add(prarupItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return prarupGList;
    }

    public ArrayList<Table1Item> getBhuAdhikarVillageRecord(String villageLGDCode) {
        ArrayList<Table1Item> bhuAdhikarList = new ArrayList<>();
        SQLiteDatabase dataBase = this.getReadableDatabase();
        String query = "select * from tbl_bhuvillage_master where Village_LGD_Code = ? ";
        Cursor cursor = dataBase.rawQuery(query, new String[]{villageLGDCode});
        if (cursor.moveToFirst()) {
            do {
                Table1Item table1Item = new Table1Item();
                table1Item.setApplicantID(cursor.getInt(cursor.getColumnIndex("Applicant_ID")));
                table1Item.setVillageLGDCode(cursor.getString(cursor.getColumnIndex("Village_LGD_Code")));
                table1Item.setAdrLast4dgt(cursor.getString(cursor.getColumnIndex("Adr_last4dgt")));
                table1Item.setSamgraID(cursor.getString(cursor.getColumnIndex("Samgra_ID")));
                table1Item.setApplicantName(cursor.getString(cursor.getColumnIndex("Applicant_Name")));
                table1Item.setFatherHusbandWifeName(cursor.getString(cursor.getColumnIndex("Father_Husband_Wife_Name")));
                table1Item.setApplicantRelation(cursor.getString(cursor.getColumnIndex("Applicant_Relation")));
                table1Item.setApplicantDOB(cursor.getString(cursor.getColumnIndex("Applicant_DOB")));
                table1Item.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                table1Item.setCaste(cursor.getString(cursor.getColumnIndex("Caste")));
                table1Item.setAddressCurrentResidence(cursor.getString(cursor.getColumnIndex("Address_CurrentResidence")));
                table1Item.setMobileNumber(cursor.getString(cursor.getColumnIndex("Mobile_Number")));
                table1Item.setLivingHusbandWife(cursor.getString(cursor.getColumnIndex("Living_Husband_Wife")));
                table1Item.setLivingHWSamgraID(cursor.getString(cursor.getColumnIndex("Living_HW_SamgraID")));
                table1Item.setLivingHusbandWifeName(cursor.getString(cursor.getColumnIndex("Living_Husband_Wife_Name")));
                table1Item.setLivingHWMobileNo(cursor.getString(cursor.getColumnIndex("Living_HW_MobileNo")));
                table1Item.setApplicantHashouse(cursor.getString(cursor.getColumnIndex("isApplicant_hashouse")));
                table1Item.setApplicantHasmorthn5acre(cursor.getString(cursor.getColumnIndex("isApplicant_hasmorthn5acre")));
                table1Item.setApplicantPdsslip(cursor.getString(cursor.getColumnIndex("isApplicant_pdsslip")));
                table1Item.setApplicantMemIncmtaxpay(cursor.getString(cursor.getColumnIndex("isApplicant_mem_incmtaxpay")));
                table1Item.setApplicantMemGoveService(cursor.getString(cursor.getColumnIndex("isApplicant_mem_goveService")));
                table1Item.setApplicantHasvotid(cursor.getString(cursor.getColumnIndex("isApplicant_hasvotid")));
                table1Item.setCurrentStatus(cursor.getString(cursor.getColumnIndex("CurrentStatus")));
                table1Item.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                bhuAdhikarList.add(table1Item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return bhuAdhikarList;
    }

    /**
     * distinct spans all six columns, so repeated inserts of a village collapse into one entry
     * only when every column is equal.
     */
    public ArrayList<VillageDto> getVillageRecord() {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<VillageDto> villageStringArray = new ArrayList<VillageDto>();
        Cursor cursor = database.rawQuery("select distinct halkavillcode,villagecode,villagename,halkaname,isdatadownloaded,assignedKhasras from tbl_village_master", null);
        if (cursor.moveToFirst()) {
            do {
                VillageDto villageDto = new VillageDto();
                villageDto.setHalkavillcode(cursor.getString(cursor.getColumnIndex("halkavillcode")));
                villageDto.setVillagecode(cursor.getString(cursor.getColumnIndex("villagecode")));
                villageDto.setVillagename(cursor.getString(cursor.getColumnIndex("villagename")));
                villageDto.setIsdownloaded(cursor.getString(cursor.getColumnIndex("isdatadownloaded")));
                villageDto.setHalkaname(cursor.getString(cursor.getColumnIndex("halkaname")));
                villageDto.setAssignedKhasras(cursor.getString(cursor.getColumnIndex("assignedKhasras")));
                villageStringArray.add(villageDto);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return villageStringArray;

    }

    public ArrayList<VillageDto> getVillageRecordByBhucode(String bhuvillcode) {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<VillageDto> villageStringArray = new ArrayList<VillageDto>();
        Cursor cursor = database.rawQuery("select distinct halkavillcode,villagecode,villagename,halkaname,isdatadownloaded,assignedKhasras from tbl_village_master where villagecode=?", new String[]{bhuvillcode});
        if (cursor.moveToFirst()) {
            do {
                VillageDto villageDto = new VillageDto();
                villageDto.setHalkavillcode(cursor.getString(cursor.getColumnIndex("halkavillcode")));
                villageDto.setVillagecode(cursor.getString(cursor.getColumnIndex("villagecode")));
                villageDto.setVillagename(cursor.getString(cursor.getColumnIndex("villagename")));
                villageDto.setIsdownloaded(cursor.getString(cursor.getColumnIndex("isdatadownloaded")));
                villageDto.setHalkaname(cursor.getString(cursor.getColumnIndex("halkaname")));
                villageDto.setAssignedKhasras(cursor.getString(cursor.getColumnIndex("assignedKhasras")));
                villageStringArray.add(villageDto);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return villageStringArray;
    }

    /**
     * Only unique_crop_id and is_upload are written, on every crop row of the khasra in that
     * village. The return value is the count of rows changed, and 0 means no row matched.
     */
    public double updateCropAreaAsServer(String bhucode, String khasraid, String unique_crop_id, String is_upload) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("unique_crop_id", unique_crop_id);
        cv.put("is_upload", is_upload);
        double id = db.update("tbl_cd_ncd", cv, "bhucode = ? and khasraid = ? ", new String[]{bhucode, khasraid});
        return id;
    }

    /**
     * count(*) always returns exactly one row. The status is "Yes" when the village has at least
     * one land record, and "No" otherwise.
     */
    public String getDownloadKhasraStatus(String bhucode) {
        SQLiteDatabase database = this.getReadableDatabase();
        String is_download = "No";
        String query = "select count (*) AS 'download_count' from tbl_marster_land_record where bhu_code =?";
        Cursor cursor = database.rawQuery(query, new String[]{bhucode});
        if (cursor.moveToFirst()) {
            is_download = cursor.getInt(cursor.getColumnIndex("download_count")) > 0 ? "Yes" : "No";
            if (is_download != null) {
                is_download = is_download;
            } else {
                is_download = "No";
            }
        }
        cursor.close();
        return is_download;
    }

    /**
     * This is the same rule as getDownloadKhasraStatus, applied to tbl_cd_ncd_kisangir with its
     * bhucode column.
     */
    public String getDownloadKisanStatus(String bhucode) {
        SQLiteDatabase database = this.getReadableDatabase();
        String is_download = "No";
        String query = "select count (*) AS 'download_count' from tbl_cd_ncd_kisangir where bhucode =?";
        Cursor cursor = database.rawQuery(query, new String[]{bhucode});
        if (cursor.moveToFirst()) {
            is_download = cursor.getInt(cursor.getColumnIndex("download_count")) > 0 ? "Yes" : "No";
            if (is_download != null) {
                is_download = is_download;
            } else {
                is_download = "No";
            }
        }
        cursor.close();
        return is_download;
    }

    /**
     * Only the exact value 'Yes' counts as downloaded. Villages inserted with a null flag hold
     * "No".
     */
    public ArrayList<VillageDto> getDownloadedVillage() {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<VillageDto> villageStringArray = new ArrayList<VillageDto>();
        Cursor cursor = database.rawQuery("select distinct halkavillcode,villagecode,villagename,isdatadownloaded,halkaname, assignedKhasras from tbl_village_master where isdatadownloaded = 'Yes'", null);
        if (cursor.moveToFirst()) {
            do {
                VillageDto villageDto = new VillageDto();
                villageDto.setHalkavillcode(cursor.getString(cursor.getColumnIndex("halkavillcode")));
                villageDto.setVillagecode(cursor.getString(cursor.getColumnIndex("villagecode")));
                villageDto.setVillagename(cursor.getString(cursor.getColumnIndex("villagename")));
                villageDto.setIsdownloaded(cursor.getString(cursor.getColumnIndex("isdatadownloaded")));
                villageDto.setHalkaname(cursor.getString(cursor.getColumnIndex("halkaname")));
                villageDto.setAssignedKhasras(cursor.getString(cursor.getColumnIndex("assignedKhasras")));
                villageStringArray.add(villageDto);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return villageStringArray;
    }

    /**
     * Each halka code appears once, in whatever order SQLite returns it.
     */
    public ArrayList<String> getAllHalkaNumber() {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<String> mVillageStringArray = new ArrayList<String>();
        Cursor cursor = database.rawQuery("select distinct halkavillcode from tbl_village_master ", null);
        if (cursor.moveToFirst()) {
            do {
                mVillageStringArray.add(cursor.getString(cursor.getColumnIndex("halkavillcode")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mVillageStringArray;
    }

    /**
     * Splits a comma list into plain values for "?" binding. Each part is trimmed. A value wrapped
     * in single quotes loses the outer pair and has each doubled quote "''" turned back into "'".
     * Empty parts are dropped. For example, "'12/1', 13, ,'4''A'" gives ["12/1", "13", "4'A"]. A
     * null list gives an empty array.
     */
    private static String[] parseKhasraList(String list) {
        ArrayList<String> values = new ArrayList<String>();
        if (list != null) {
            // The split happens before quotes are looked at, so a comma inside a quoted value cuts
            // it in two. For example, "'1,2'" gives "'1" and "2'", and both keep their single
            // quote.
            for (String part : list.split(",")) {
                String value = part.trim();
                // The length check keeps a lone "'" from being stripped to nothing. It is kept as
                // "'".
                if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                    value = value.substring(1, value.length() - 1).replace("''", "'");
                }
                if (!value.isEmpty()) {
                    values.add(value);
                }
            }
        }
        return values.toArray(new String[0]);
    }

    /**
     * Lays out bind arguments in the order the statements use them: first, then list, then rest.
     * For example, ("V", ["12","13"], "4%") gives ["V", "12", "13", "4%"]. The length is 1 +
     * list.length + rest.length, which must equal the number of "?" in the SQL.
     */
    private static String[] buildArgs(String first, String[] list, String... rest) {
        String[] args = new String[1 + list.length + rest.length];
        args[0] = first;
        System.arraycopy(list, 0, args, 1, list.length);
        System.arraycopy(rest, 0, args, 1 + list.length, rest.length);
        return args;
    }

	/**
	 * Lists villages that still have at least one crop row with is_upload 'No'; the flag values
	 * are compared case-sensitively.
	 */
	public ArrayList<VillageDto> getVillageForUpload() {
		ArrayList<VillageDto> list = new ArrayList<VillageDto>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(
				"select distinct halkavillcode,villagecode,villagename,isdatadownloaded,halkaname,assignedKhasras from tbl_village_master where villagecode in (select distinct bhucode from tbl_cd_ncd where is_upload = 'No')",
				null);
		if (c.moveToFirst()) {
			do {
				VillageDto vill = new VillageDto();

				vill.setHalkavillcode(c.getString(c
						.getColumnIndex("halkavillcode")));
				vill.setVillagecode(c.getString(c.getColumnIndex("villagecode")));
				vill.setVillagename(c.getString(c.getColumnIndex("villagename")));
				vill.setIsdownloaded(c.getString(c
						.getColumnIndex("isdatadownloaded")));
				vill.setHalkaname(c.getString(c.getColumnIndex("halkaname")));
				vill.setAssignedKhasras(c.getString(c.getColumnIndex("assignedKhasras")));

				list.add(vill);
			} while (c.moveToNext());
		}

		c.close();
		return list;
	}

	/**
	 * Lists villages with crop rows that are uploaded but whose OTP is not yet verified.
	 */
	public ArrayList<VillageDto> getVillageForOtp() {
		ArrayList<VillageDto> list = new ArrayList<VillageDto>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select distinct halkavillcode,villagecode,villagename,isdatadownloaded,halkaname ,assignedKhasras from tbl_village_master where villagecode in (select distinct bhucode from tbl_cd_ncd where is_upload = 'Yes' and is_otp_verify = 'No')",
						null);
		if (c.moveToFirst()) {
			do {
				VillageDto vill = new VillageDto();

				vill.setHalkavillcode(c.getString(c
						.getColumnIndex("halkavillcode")));
				vill.setVillagecode(c.getString(c.getColumnIndex("villagecode")));
				vill.setVillagename(c.getString(c.getColumnIndex("villagename")));
				vill.setIsdownloaded(c.getString(c
						.getColumnIndex("isdatadownloaded")));
				vill.setHalkaname(c.getString(c.getColumnIndex("halkaname")));
				vill.setAssignedKhasras(c.getString(c.getColumnIndex("assignedKhasras")));

				list.add(vill);
			} while (c.moveToNext());
		}

		c.close();

		return list;
	}

	/**
	 * Always returns true, even when no village row has this code.
	 */
	public boolean updateVillageList(String villagecode, String Status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("isdatadownloaded", Status);
		db.update("tbl_village_master", contentValues, "villagecode = ? ",
				new String[] { villagecode });

		return true;
	}

	/**
	 * The village code is matched against bhucode in the kisangir table; always returns true.
	 */
	public boolean updateKisanGirList(String villagecode, String Status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("isdatadownloaded", Status);
		db.update("tbl_cd_ncd_kisangir", contentValues, "bhucode = ? ",
				new String[] { villagecode });

		return true;
	}

	public boolean updateLandOwnerIdInSavedCropTbl(String villageCode) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Each scalar subquery is matched on khasra number within the village, so a crop row whose
		// khasra has no land record gets NULL, not its old value; villageCode is bound twice,
		// first for bhu_code inside and then for bhucode outside.
		String str3 = "UPDATE tbl_cd_ncd  SET flandrecordid = (SELECT land_holder_id FROM tbl_marster_land_record  WHERE bhu_code=?"
				+ " and  tbl_marster_land_record.khasra_number = tbl_cd_ncd.fkhasarano )  WHERE bhucode=?";

		String str4 = "UPDATE tbl_cd_ncd  SET fname = (SELECT land_holder_name FROM tbl_marster_land_record  WHERE bhu_code=?"
				+ " and  tbl_marster_land_record.khasra_number = tbl_cd_ncd.fkhasarano )  WHERE bhucode=?";
		String str5 = "UPDATE tbl_cd_ncd  SET fkhasaraarea = (SELECT area FROM tbl_marster_land_record  WHERE bhu_code=?"
				+ " and  tbl_marster_land_record.khasra_number = tbl_cd_ncd.fkhasarano )  WHERE bhucode=? ";

		db.execSQL(str3, new Object[] { villageCode, villageCode });
		db.execSQL(str4, new Object[] { villageCode, villageCode });
		db.execSQL(str5, new Object[] { villageCode, villageCode });

		return true;
	}

	public boolean updateIsUpdateFlagInCropAsLandRecord(String villageCode) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Copies is_upload from the land record per khasra; a crop row with no matching khasra
		// becomes NULL and then matches neither 'No' nor 'Yes' in the village upload and OTP
		// queries.
		String str3 = "UPDATE tbl_cd_ncd  SET is_upload = (SELECT is_upload FROM tbl_marster_land_record  WHERE bhu_code=?"
				+ " and  tbl_marster_land_record.khasra_number = tbl_cd_ncd.fkhasarano )  WHERE bhucode=?";

		db.execSQL(str3, new Object[] { villageCode, villageCode });
		return true;
	}

	public boolean updatelandowneridInCropAsLandRecord(String villageCode) {
		SQLiteDatabase db = this.getWritableDatabase();
		String str3 = "UPDATE tbl_cd_ncd  SET flandrecordid = (SELECT land_holder_id FROM tbl_marster_land_record  WHERE bhu_code=?"
				+ " and  tbl_marster_land_record.khasra_number = tbl_cd_ncd.fkhasarano )  WHERE bhucode=?";
		db.execSQL(str3, new Object[] { villageCode, villageCode });

		return true;
	}

	public boolean updatelandowneridInCropDamageAsLandRecord(
			String villageCode, String season) {
		SQLiteDatabase db = this.getWritableDatabase();
		String str3 = "";
		// "current" is matched ignoring case; a null season throws.
		if (season.equalsIgnoreCase("current")) {
			str3 = "UPDATE tbl_crop_damage_details  SET landownerid = (SELECT land_holder_id FROM tbl_marster_land_record  WHERE bhu_code=?"
					+ " and  tbl_marster_land_record.khasra_number = tbl_crop_damage_details.khasrano )  WHERE bhucode=?";
		} else {
			str3 = "UPDATE tbl_crop_damage_details_old_season  SET landownerid = (SELECT land_holder_id FROM tbl_marster_land_record  WHERE bhu_code=?"
					+ " and  tbl_marster_land_record.khasra_number = tbl_crop_damage_details_old_season.khasrano )  WHERE bhucode=?";
		}
		db.execSQL(str3, new Object[] { villageCode, villageCode });

		return true;
	}

	public String getTotalAreaOfLandOwner(String landOwnerId) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select sum (area) AS 'newarea' from tbl_marster_land_record where land_holder_id =?",
						new String[] { String.valueOf(landOwnerId) });
		String newarea = "";
		// The aggregate always yields one row; with no matching owner the sum is NULL and this
		// returns null instead of "".
		if (c.moveToFirst()) {
			do {

				newarea = c.getString(c.getColumnIndex("newarea"));

			} while (c.moveToNext());
		}

		c.close();
		return newarea;
	}

	public LandRecordDto getLandRecordFromOwnerID(String land_holder_id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select distinct land_holder_name,district_code,tehsil_code,ri_circle_code,halka_number,bhu_code,land_holder_id,villrorcode from tbl_marster_land_record where land_holder_id =?",
						new String[] { String.valueOf(land_holder_id) });
		String khasraNo = "";
		double area = 0;
		LandRecordDto landRec = new LandRecordDto();
		// Only the first owner row feeds the DTO; with no rows the DTO is returned empty, not
		// null.
		if (cursor.moveToFirst()) {

			// Sums area and joins khasra numbers with commas over all of the owner's rows; for
			// example rows 0.5 and 1.25 give area "1.75", and khasras "12" and "15/1" give
			// "12,15".
			Cursor c = db
					.rawQuery(
							"select khasra_number,area from tbl_marster_land_record where land_holder_id =?",
							new String[] { String.valueOf(cursor.getString(cursor
									.getColumnIndex("land_holder_id"))) });
			if (c.moveToFirst()) {
				do {
					// A null or non-numeric area in any row throws here.
					area += Double.parseDouble(c.getString(c
							.getColumnIndex("area")));
					if (khasraNo.equalsIgnoreCase("")) {
						khasraNo = c.getString(c
								.getColumnIndex("khasra_number"));
					} else {
						khasraNo = khasraNo
								+ ","
								+ c.getString(c
										.getColumnIndex("khasra_number"));
					}

					Log.e("area and khasra", area + " and " + khasraNo);
				} while (c.moveToNext());
			}
			c.close();

			landRec.setLandHolderName(cursor.getString(cursor
					.getColumnIndex("land_holder_name")));
			landRec.setDistrictCode(cursor.getString(cursor
					.getColumnIndex("district_code")));
			landRec.setTehsilCode(cursor.getString(cursor
					.getColumnIndex("tehsil_code")));
			landRec.setRiCircleCode(cursor.getString(cursor
					.getColumnIndex("ri_circle_code")));
			landRec.setHalkaNumber(cursor.getString(cursor
					.getColumnIndex("halka_number")));
			landRec.setBhuCode(cursor.getString(cursor
					.getColumnIndex("bhu_code")));
			landRec.setLandHolderId(cursor.getString(cursor
					.getColumnIndex("land_holder_id")));
			// VillCode
			landRec.setVillcode(cursor.getString(cursor
					.getColumnIndex("villrorcode")));
			landRec.setKhasraNumber(khasraNo);
			landRec.setArea(area + "");

		}

		cursor.close();

		return landRec;
	}

	public LandRecordDto getKhasraInfoFromLandRecord(String bhuCode,
			String khasraId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select * from tbl_marster_land_record where bhu_code = ? and khasraid =?",
						new String[] { String.valueOf(bhuCode), String.valueOf(khasraId) });
		LandRecordDto landRec = new LandRecordDto();
		// Leaves every field unset when no row matches; an empty DTO comes back, never null.
		if (c.moveToFirst()) {
			landRec.setLandHolderName(c.getString(c
					.getColumnIndex("land_holder_name")));
			landRec.setDistrictCode(c.getString(c
					.getColumnIndex("district_code")));
			landRec.setTehsilCode(c.getString(c.getColumnIndex("tehsil_code")));
			landRec.setRiCircleCode(c.getString(c
					.getColumnIndex("ri_circle_code")));
			landRec.setHalkaNumber(c.getString(c
					.getColumnIndex("halka_number")));
			landRec.setBhuCode(c.getString(c.getColumnIndex("bhu_code")));
			landRec.setLandHolderId(c.getString(c
					.getColumnIndex("land_holder_id")));
			landRec.setVillcode(c.getString(c.getColumnIndex("villrorcode")));
			landRec.setKhasraNumber(c.getString(c
					.getColumnIndex("khasra_number")));
			// Landtype
			landRec.setLandtype(c.getString(c.getColumnIndex("landtype")));
			landRec.setArea(c.getString(c.getColumnIndex("area")));
			// khasraId
			landRec.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
			// Khasra order
			landRec.setKhasraorder(c.getString(c.getColumnIndex("khasraorder")));
			// isgeotag
			landRec.setIsgeotag(c.getString(c.getColumnIndex("isgeotag")));
			// Lat, lang
			landRec.setLatitude(c.getString(c.getColumnIndex("latitude")));
			landRec.setLongitude(c.getString(c.getColumnIndex("longitude")));

		}

		c.close();

		return landRec;
	}


	public LandRecordDto getKhasraDetailUsingBhuCodeAndKhasraNumber(
			String bhuCode, String khasraNumber) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select * from tbl_marster_land_record where bhu_code = ? and khasra_number = ?",
						new String[] { String.valueOf(bhuCode), String.valueOf(khasraNumber) });
		LandRecordDto landRec = new LandRecordDto();
		if (c.moveToFirst()) {
			landRec.setLandHolderName(c.getString(c
					.getColumnIndex("land_holder_name")));
			landRec.setDistrictCode(c.getString(c
					.getColumnIndex("district_code")));
			landRec.setTehsilCode(c.getString(c.getColumnIndex("tehsil_code")));
			landRec.setRiCircleCode(c.getString(c
					.getColumnIndex("ri_circle_code")));
			landRec.setHalkaNumber(c.getString(c
					.getColumnIndex("halka_number")));
			landRec.setBhuCode(c.getString(c.getColumnIndex("bhu_code")));
			landRec.setLandHolderId(c.getString(c
					.getColumnIndex("land_holder_id")));
			landRec.setVillcode(c.getString(c.getColumnIndex("villrorcode")));
			landRec.setKhasraNumber(c.getString(c
					.getColumnIndex("khasra_number")));
			// Landtype
			landRec.setLandtype(c.getString(c.getColumnIndex("landtype")));
			landRec.setArea(c.getString(c.getColumnIndex("area")));
			// khasraId
			landRec.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
			// Khasra order
			landRec.setKhasraorder(c.getString(c.getColumnIndex("khasraorder")));
			// isgeotag
			landRec.setIsgeotag(c.getString(c.getColumnIndex("isgeotag")));
			// Lat, lang
			landRec.setLatitude(c.getString(c.getColumnIndex("latitude")));
			landRec.setLongitude(c.getString(c.getColumnIndex("longitude")));
			// khasra for geom
			landRec.setKhasraNumber_For_GEOM(c.getString(c
					.getColumnIndex("ExtraTwo")));
		}

		// Returns null both when no row matches and when the row has an empty khasra number, so
		// callers must check for null.
		if (TextUtils.isEmpty(landRec.getKhasraNumber())) {
			landRec = null;
		}

		c.close();
		return landRec;
	}


	public ArrayList<LandRecordDto> getChildKhasraDetailUsingBhuCodeAndKhasraNumber(
			String bhuCode, String khasraNumber) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sqlQuery = "select * from tbl_marster_land_record where bhu_code = ? and khasra_number like ?";
		String[] sqlArgs = new String[] { String.valueOf(bhuCode), khasraNumber + "/%" };
		try {
			// A number without "/" looks up its children, so "45" matches "45/1" and "45/2" but
			// not "450"; a number with "/" looks up its parent, so "45/2" matches exactly "45".
			String khasra[] = khasraNumber.split("/");
			if (khasra.length > 1) {
				sqlQuery = "select * from tbl_marster_land_record where bhu_code = ? and khasra_number = ?";
				sqlArgs = new String[] { String.valueOf(bhuCode), khasra[0] };
			}

		} catch (Exception e) {
			Log.e("DatabaseHelper", e.getLocalizedMessage());
		}

		Cursor c = db.rawQuery(sqlQuery, sqlArgs);
		LandRecordDto landRec = null;
		ArrayList<LandRecordDto> list = new ArrayList<LandRecordDto>();
		if (c.moveToFirst()) {
			do {
				landRec = new LandRecordDto();
				landRec.setLandHolderName(c.getString(c
						.getColumnIndex("land_holder_name")));
				landRec.setDistrictCode(c.getString(c
						.getColumnIndex("district_code")));
				landRec.setTehsilCode(c.getString(c
						.getColumnIndex("tehsil_code")));
				landRec.setRiCircleCode(c.getString(c
						.getColumnIndex("ri_circle_code")));
				landRec.setHalkaNumber(c.getString(c
						.getColumnIndex("halka_number")));
				landRec.setBhuCode(c.getString(c.getColumnIndex("bhu_code")));
				landRec.setLandHolderId(c.getString(c
						.getColumnIndex("land_holder_id")));
				landRec.setVillcode(c.getString(c.getColumnIndex("villrorcode")));
				landRec.setKhasraNumber(c.getString(c
						.getColumnIndex("khasra_number")));
				// Landtype
				landRec.setLandtype(c.getString(c.getColumnIndex("landtype")));
				landRec.setArea(c.getString(c.getColumnIndex("area")));
				// khasraId
				landRec.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
				// Khasra order
				landRec.setKhasraorder(c.getString(c
						.getColumnIndex("khasraorder")));
				// isgeotag
				landRec.setIsgeotag(c.getString(c.getColumnIndex("isgeotag")));
				// Lat, lang
				landRec.setLatitude(c.getString(c.getColumnIndex("latitude")));
				landRec.setLongitude(c.getString(c.getColumnIndex("longitude")));

				landRec.setIs_upload(c.getString(c.getColumnIndex("is_upload")));
				landRec.setKhasraNumber_For_GEOM(c.getString(c.getColumnIndex("ExtraTwo")));


				list.add(landRec);

			} while (c.moveToNext());

		}

		if (landRec != null && TextUtils.isEmpty(landRec.getKhasraNumber())) {
			landRec = null;
		}

		c.close();
		return list;
	}

	public String getKhasraAreaUsingMultipleKhasraIds(String khasraId) {
		SQLiteDatabase db = this.getReadableDatabase();
		String[] ids = splitIdList(khasraId);
		Cursor c = db
				.rawQuery(
						"select sum(area) AS 'totalarea' from tbl_marster_land_record where khasraid  in ("
								+ placeholders(ids.length) + ")", ids);
		LandRecordDto landRec = new LandRecordDto();
		double area = 0.0;
		// With no matching ids the sum is NULL and reads as 0.0; this sum is not limited to one
		// village.
		if (c.moveToFirst()) {
			area = c.getDouble(c.getColumnIndex("totalarea"));
		}
		c.close();

		return String.valueOf(area);
	}

	public String getLandTypeOfOwner(String khasraid) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select landtype from tbl_marster_land_record where khasraid =?",
						new String[] { String.valueOf(khasraid) });
		String landtype = "";

		// Gives "" when no row matches and "NA" when the row's landtype is null.
		if (c.moveToFirst()) {
			landtype = c.getString(c.getColumnIndex("landtype"));

		}

		c.close();

		if (landtype == null) {
			return "NA";
		}
		return landtype;
	}

	public double getFarthenDistance(String khasraid) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(
				"select ExtraOne  from tbl_marster_land_record where  khasraid =?",
				new String[] { String.valueOf(khasraid) });
		double distance = 0;

		if (c.moveToFirst()) {
			// Throws when ExtraOne is null or not a number; 0 is returned only when no row
			// matches.
			distance =Double.parseDouble(c.getString(c.getColumnIndex("ExtraOne")));

		}

		c.close();
		if(distance==0.0) {
			return 0.0;
		}
		return distance;
	}

	public String getLandTypeOfKhasra(String khasraId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select landtype from tbl_marster_land_record where khasraid =?",
						new String[] { String.valueOf(khasraId) });
		String landtype = "";

		if (c.moveToFirst()) {
			landtype = c.getString(c.getColumnIndex("landtype"));

		}

		c.close();

		if (landtype == null) {
			return "NA";
		}
		return landtype;
	}

	public String getSowingAreaFromLandRecordId(String flandrecordid) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select sum(areainhact) AS 'newarea' from tbl_cd_ncd where flandrecordid =? ",
						new String[] { String.valueOf(flandrecordid) });
		String landtype = "";

		// Sums every crop row recorded against the land record id; with no rows this gives "0.0".
		if (c.moveToFirst()) {
			landtype = String.valueOf((c.getDouble(c.getColumnIndex("newarea"))));

		}

		c.close();

		if (landtype == null) {
			return "";
		}
		return landtype;
	}

	public String getSowingAreaFromMultipleKhasraId(String khasraid) {

		SQLiteDatabase db = this.getReadableDatabase();
		String[] ids = splitIdList(khasraid);
		Cursor c = db
				.rawQuery(
						"select  sum (areainhact) AS 'newarea' from tbl_cd_ncd where khasraid in ("
								+ placeholders(ids.length) + ")  ", ids);
		String landtype = "";

		// Always a formatted double such as "1.5"; with no matching rows the NULL sum reads as
		// "0.0".
		if (c.moveToFirst()) {
			landtype = String.valueOf((c.getDouble(c.getColumnIndex("newarea"))));

		}

		c.close();

		if (landtype == null) {
			return "0.0";
		}
		return landtype;
	}

	public String getSowingAreaFromMultipleKhasraIdEdit(String khasraid) {

		SQLiteDatabase db = this.getReadableDatabase();
		String[] ids = splitIdList(khasraid);
		Cursor c = db
				.rawQuery(
						"select  sum (areainhact) AS 'newarea' from edit_crop_record where khasraid in ("
								+ placeholders(ids.length) + ")  ", ids);
		String landtype = "";

		if (c.moveToFirst()) {
			landtype = String.valueOf((c.getDouble(c.getColumnIndex("newarea"))));

		}

		c.close();

		if (landtype == null) {
			return "0.0";
		}
		return landtype;
	}

	public String getSowingAreaFromMultipleKhasraIdEUparjan(String khasraid) {

		SQLiteDatabase db = this.getReadableDatabase();
		String[] ids = splitIdList(khasraid);
		Cursor c = db
				.rawQuery(
						"select  sum (areainhact) AS 'newarea' from tbl_euparjan_cd_ncd where khasraid in ("
								+ placeholders(ids.length) + ")  ", ids);
		String landtype = "";

		if (c.moveToFirst()) {
			landtype = String.valueOf((c.getDouble(c.getColumnIndex("newarea"))));

		}

		c.close();

		if (landtype == null) {
			return "0.0";
		}
		return landtype;
	}

	public String getTotalAreaFromMultipleKhasraId(String bhuCode, String khasraid) {

		SQLiteDatabase db = this.getReadableDatabase();
		String[] ids = splitIdList(khasraid);
		// The bhu code must stay first because its "?" comes before the IN list; for example bhu
		// "B1" with "'7','9'" binds ["B1","7","9"] against "in (?,?)".
		String[] args = new String[ids.length + 1];
		args[0] = String.valueOf(bhuCode);
		System.arraycopy(ids, 0, args, 1, ids.length);
		Cursor c = db
				.rawQuery(
						"select  sum (area) AS 'newarea' from tbl_marster_land_record where bhu_code = ? and  khasraid in ("
								+ placeholders(ids.length) + ")  ",
						args);
		String landtype = "";

		if (c.moveToFirst()) {
			landtype = String.valueOf((c.getDouble(c.getColumnIndex("newarea"))));

		}

		c.close();

		if (landtype == null) {
			return "0.000";
		}
		return landtype;
	}

	public String getIsUploadStatusFromKhasraId(String khasraId, String action) {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor c = null;
		// "edit" in any case reads the edit table, anything else the saved crop table; only the
		// first matching row is used, and a null column returns null.
		if (action.equalsIgnoreCase("edit")) {
			c = db.rawQuery(
					"select   is_upload  from edit_crop_record where khasraid =? ",
					new String[] { String.valueOf(khasraId) });
		} else {
			c = db.rawQuery(
					"select   is_upload  from tbl_cd_ncd where khasraid =? ",
					new String[] { String.valueOf(khasraId) });
		}

		String is_upload = "";

		if (c.moveToFirst()) {
			is_upload = c.getString(c.getColumnIndex("is_upload"));

		}

		c.close();

		return is_upload;
	}

	public String getUserActionOnKhasra(String bhucode, String fkhasarano) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"select imeino  from tbl_cd_ncd where bhucode =?"
								+ " and fkhasarano = ? ",
						new String[] { String.valueOf(bhucode), String.valueOf(fkhasarano) });

		String Farmerid = "";
		// Reads the first matching row only; no row or a null imeino both give "".
		if (c.moveToFirst()) {
			Farmerid = c.getString(c.getColumnIndex("imeino"));
		}
		c.close();

		if (Farmerid == null) {
			return "";
		}
		return Farmerid;
	}

	public String getCropDiscrepancy(String khasraid) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(
				"select encdetail from tbl_cd_ncd  where khasraid =? ",
				new String[] { String.valueOf(khasraid) });
		String encroachment = "";

		// Returns "" when no row matches, but null when the row's encdetail is null.
		if (c.moveToFirst()) {
			encroachment = c.getString(c.getColumnIndex("encdetail"));
		}

		c.close();

		return encroachment;
	}

        public String getSowingAreaFromKhasraId(String khasraid, String action) {
        String area="";
            SQLiteDatabase db=this.getReadableDatabase();
            Cursor c=null;
            if(action.equalsIgnoreCase("edit")){
                c= db.rawQuery("select  round (sum(cast (areainhact AS float) ),3) AS 'newarea'  from edit_crop_record where khasraid = ? ", new String[]{String.valueOf(khasraid)});
            }else {
                c= db.rawQuery("select  round (sum(cast (areainhact AS float) ),3)  AS 'newarea'  from tbl_cd_ncd where khasraid = ? ", new String[]{String.valueOf(khasraid)});
            }
            if(c.moveToFirst()) {
                area = String.valueOf(c.getDouble(c.getColumnIndex("newarea")));

            }
            c.close();
            if(area==null){
                return "0.0";
            }else {
                return area;
            }

    }
        public String getSowingAreaFromKhasraIdEUparjan(String khasraid) {
        String area="";
            SQLiteDatabase db=this.getReadableDatabase();

            Cursor c= db.rawQuery("select  sum (areainhact) AS 'newarea'  from tbl_euparjan_cd_ncd where khasraid = ? ", new String[]{String.valueOf(khasraid)});

            if(c.moveToFirst()) {
                area = String.valueOf(c.getDouble(c.getColumnIndex("newarea")));

            }
            c.close();
            if(area==null){
                return "0.0";
            }else {
                return area;
            }

    }

        public String getTotalAreaOfKhasraFromKhasraId(String khasraid) {
        String area="";
            SQLiteDatabase db=this.getReadableDatabase();

            Cursor c= db.rawQuery("select   area  from tbl_marster_land_record where khasraid = ? ", new String[]{String.valueOf(khasraid)});

            if(c.moveToFirst()) {
                area = c.getString(c.getColumnIndex("area"));

            }
            c.close();
            if(area==null || area.equalsIgnoreCase("")){
                return "0.0";
            }else {
                return area;
            }

    }

        public int numberOfRowsInLandRecord(){
            SQLiteDatabase db = this.getReadableDatabase();
            int numRows = (int) DatabaseUtils.queryNumEntries(db, "tbl_marster_land_record");
            return  numRows;
        }

        public boolean updateSavedCropDetail(String landOwnerId, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_cd_ncd", contentValues, "flandrecordid = ? ", new String[]{landOwnerId});
            return true;
        }

        public boolean updateSavedCropDetailAcceptStatus(String bhuCode, String khasraNo, String acceptStatus){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("accept_status", acceptStatus);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateSavedCropDetailUploadStatus(String bhuCode, String khasraNo, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateSavedCropDetailPatwariStatus(String bhuCode, String khasraNo, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateUserActionBasedOnTheirDecesion(String bhuCode, String khasraNo, String user_action){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("imeino", user_action);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateIntroducedByForFarmerEntryInFarmerCropTbl(String bhuCode, String khasraNo, String introducedBy){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("introduceby", introducedBy);
            db.update("tbl_cd_ncd_kisangir", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateEditCropDetailUploadStatus(String bhuCode, String khasraNo, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("edit_crop_record", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateSavedCropDetailUploadStatusEUparjan(String bhuCode, String khasraNo, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_euparjan_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateStatusInKhasraListEUparjan(String bhuCode, String khasraNo, String status){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("patwariverificationresult", status);
            db.update("tbl_euparjan_khasra_list", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateAcceptReject(String bhuCode, String khasraNo, String isUpload, String acceptRejectText, String introduceBy){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            contentValues.put("extra_two", acceptRejectText);
            contentValues.put("introduceby", introduceBy);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateSavedCropDetailKhasraWise(String bhuCode, String khasraNo, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateMobilePurchaseDetail(String claimid, String current_status){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("current_status", current_status);
            db.update("mobile_purchase_detail", contentValues, "transaction_id = ? ", new String[]{claimid});
            return true;
        }

        public boolean updateMobileInSavedCropRecord(String bhucode, String khasrano, String fmobileno){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("fmobileno", fmobileno);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ?", new String[]{bhucode,khasrano});
            return true;
        }

        public boolean updateMobileOfFarmer(String landOwnerId, String fmobileno){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("fmobileno", fmobileno);
            db.update("tbl_cd_ncd", contentValues, "flandrecordid = ? ", new String[]{landOwnerId});
            return true;
        }

        public boolean updateMobileOfFarmerInTblFarmerProfile(String bhucode, String khasrano, String fmobileno){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("farmer_mobile_no", fmobileno);
            db.update("tbl_farmer_profile", contentValues, "khasra_number = ? and bhucode = ?", new String[]{khasrano,bhucode});
            return true;
        }

        public boolean updateUploadStatus(String landOwnerId, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_marster_land_record", contentValues, "land_holder_id = ? ", new String[]{landOwnerId});
            return true;
        }

        public boolean updateUploadStatusFromKhasraId(String bhuCode, String khasraNo, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_marster_land_record", contentValues, "bhu_code = ? and khasra_number = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        public boolean updateImageUrl(String imageUrl, String strKhasraNumber, String strVillageCode){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("cropimagebase64", imageUrl);
            db.update("tbl_cd_ncd_kisangir", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{strVillageCode,strKhasraNumber});
            return true;
        }

        public boolean updateUploadStatusFromKhasraIdInSavedCrop(String bhuCode, String khasraNo, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_cd_ncd", contentValues, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode,khasraNo});
            return true;
        }

        // Flags the village's land records that have no saved crop entry
        public boolean updateUploadStatusOfVillage(String bhucode, String isUpload){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_upload", isUpload);
            db.update("tbl_marster_land_record", contentValues, "bhu_code = ? and khasra_number not in (select distinct fkhasarano from tbl_cd_ncd where bhucode = ?)", new String[]{bhucode,bhucode});
            return true;
        }

        public boolean updateOtpStatus(String landOwnerId, String isOtpVerified){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_otp_verify", isOtpVerified);
            db.update("tbl_cd_ncd", contentValues, "flandrecordid = ? ", new String[]{landOwnerId});
            return true;
        }

        public boolean updateFarmerMobileNo(String landOwnerId, String fmobileno){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("fmobileno", fmobileno);
            db.update("tbl_cd_ncd", contentValues, "flandrecordid = ? ", new String[]{landOwnerId});
            return true;
        }

        public boolean updateFarmerInfoFromFarmerProfile(String bhucode, String khasrano, String mobileNo, String aadharNo, String samagraId){

            SQLiteDatabase db=this.getWritableDatabase();
            try{
                db.execSQL("update tbl_cd_ncd set fmobileno = ? , faadharno = ?,fsamgrano = ? where bhucode = ? and fkhasarano in ("+khasrano+")", new Object[]{mobileNo, aadharNo, samagraId, bhucode});
                db.execSQL("update tbl_farmer_profile set farmer_mobile_no = ? , farmer_aadhar_no = ?,farmer_samagra_id = ? where bhucode = ? and khasra_number in ("+khasrano+")", new Object[]{mobileNo, aadharNo, samagraId, bhucode});

            }catch (Exception e){
                e.printStackTrace();
            }

            return true;

        }

        public Integer deleteLandReocrd(Integer id){
            SQLiteDatabase db = this.getWritableDatabase();
            return db.delete("tbl_marster_land_record",
                    "id = ? ",
                    new String[] { Integer.toString(id) });
        }

        public void deleteAllCropRecord(){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from tbl_crop_master");
        }

        public void deleteAllVillageRecord(){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from tbl_village_master");
        }

        public Integer deleteLandReocrdOfVillage(String bhucode){
            SQLiteDatabase db = this.getWritableDatabase();
            return db.delete("tbl_marster_land_record",
                    "bhu_code = ? ",
                    new String[] { bhucode  });
        }

        public boolean deleteAllOldNonCropData(String villageCode, ArrayList<SavedCropDto> mList){
            SQLiteDatabase db = this.getWritableDatabase();
            String khasraNo = "";
            String placeholders = "";
            ArrayList<Object> args = new ArrayList<Object>();
            args.add(villageCode);


            for (int i = 0; i < mList.size(); i++) {
                if(mList.get(i).getSelected()) {
                    if (khasraNo.equalsIgnoreCase("")) {
                        khasraNo ="'"+ mList.get(i).getFkhasarano()+"'";
                        placeholders = "?";
                    } else {
                        khasraNo += ",'" + mList.get(i).getFkhasarano()+"'";
                        placeholders += ",?";
                    }
                    args.add(String.valueOf(mList.get(i).getFkhasarano()));
                }
            }

            Log.e("khasraNo List :", khasraNo );

            db.execSQL("delete from tbl_cd_ncd where bhucode = ? and fkhasarano in ("+placeholders+") ", args.toArray() );
            return true;
        }

        public Integer deleteBhu_AbhilekhOfVillage(String bhucode){
            SQLiteDatabase db = this.getWritableDatabase();
            return db.delete("tbl_Bhu_Abhilekh",
                    "bhu_code = ? ",
                    new String[] { bhucode  });
        }

        public Integer deleteKisanGir(String bhucode){
            SQLiteDatabase db = this.getWritableDatabase();
            return db.delete("tbl_cd_ncd_kisangir",
                    "bhucode = ? ",
                    new String[] { bhucode  });
        }

        public void deleteKisanGirFromBhucodeKhasra(String bhucode, String khasraNo){
            SQLiteDatabase db = this.getWritableDatabase();

            db.execSQL("delete from tbl_cd_ncd_kisangir where bhucode = ? and fkhasarano   = ?", new Object[]{bhucode, khasraNo} );
        }

        public void deleteCropDamageReocrdOfVillage(String bhucode){
            SQLiteDatabase db = this.getWritableDatabase();

            db.execSQL("delete from tbl_crop_damage_details where bhucode = ? and isupload = 'Yes'", new Object[]{bhucode} );
        }

        public boolean deleteUploadedRecordWhileSync(String bhucode, String khasraNos, String isupload){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from tbl_cd_ncd where bhucode = ? and fkhasarano in ("+khasraNos+")", new Object[]{bhucode} );
            return true;
        }

    public Integer deleteSateliteRecord(String bhucode){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("tbl_land_satelite_record",
                "VillageCode = ? ",
                new String[] { bhucode  });
    }

    public Integer deleteCybercaseRecord(String bhucode){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("tbl_cybercase_master",
                "Bhucode = ? ",
                new String[] { bhucode  });
    }

        public boolean deleteUploadedRecordWhileSyncOldSeason(String bhucode, String khasraNos, String isupload, String season){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL((season.equalsIgnoreCase("current")?"delete from tbl_cd_ncd where bhucode = ? /*and is_upload = '"+isupload+"' and fkhasarano in ("+khasraNos+")*/":"delete from tbl_cd_ncd_old_season_crops where bhucode = ? /*and is_upload = '"+isupload+"' and fkhasarano in ("+khasraNos+")*/"), new Object[]{bhucode} );
            return true;
        }

        public boolean updateIsUploadFlagAsLandRecord(String bhucode, String khasraNos, String isupload){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("update tbl_cd_ncd set is_upload = ? where bhucode = ? and fkhasarano = ?", new Object[]{isupload, bhucode, khasraNos} );
            return true;
        }

        public boolean updateIsUploadFlagForCropTbl(String bhucode, String khasraNos){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("update tbl_cd_ncd set is_upload = 'No' where bhucode = ? and fkhasarano not in ("+khasraNos+")", new Object[]{bhucode} );
            return true;
        }

        public boolean updateIsUploadFlagForCropTblOldSeason(String bhucode, String khasraNos, String season){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL((season.equalsIgnoreCase("current")?"update tbl_cd_ncd set is_upload = 'No' where bhucode = ? and fkhasarano not in ("+khasraNos+")":"update tbl_cd_ncd_old_season_crops set is_upload = 'No' where bhucode = ? and fkhasarano not in ("+khasraNos+")"), new Object[]{bhucode});
            return true;
        }

        public boolean deleteCropAddedByPatwari(String bhucode, String khasraNo, String introduceBy){
            SQLiteDatabase db = this.getWritableDatabase();
            String qry1 = "delete from tbl_cd_ncd where bhucode = ? and fkhasarano = ?";
            String qry2 = "delete from tbl_cd_ncd where bhucode = ? and fkhasarano = ?";
            if(introduceBy.equalsIgnoreCase("")) {
                db.execSQL(qry2, new Object[]{bhucode, khasraNo});
            }else{
                db.execSQL(qry1, new Object[]{bhucode, khasraNo});
            }

        return true;
    }

        public int deleteCropFromUniqCropID(String uniqueCropID){
            SQLiteDatabase db = this.getWritableDatabase();
            return db.delete("tbl_cd_ncd",
                    "unique_crop_id = ? ",
                    new String[] { uniqueCropID });
        }

        public boolean deleteAddedCropRecordFromBhuCodeKhasraNoEUparjan(String bhucode, String khasraNo){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from tbl_euparjan_cd_ncd where bhucode = ? and fkhasarano = ?", new Object[]{bhucode, khasraNo});
            return true;
        }

        public boolean deleteAddedCropRecordFromBhuCodeKhasraNo(String bhucode, String khasraNo){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from tbl_cd_ncd where bhucode = ? and fkhasarano = ?", new Object[]{bhucode, khasraNo});
            return true;
        }

        public boolean deleteLRFromBhuCodeKhasraNo(String bhucode, String khasraNo){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from tbl_marster_land_record where bhu_code = ? and khasra_number = ?", new Object[]{bhucode, khasraNo});
            return true;
        }

        public boolean deleteFromEditCropRecordBhuCodeKhasraNo(String bhucode, String khasraNo){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from edit_crop_record where bhucode = ? and fkhasarano = ?", new Object[]{bhucode, khasraNo});
            return true;
        }

        public boolean deleteFromEditCropRecordFromUniqueCropID(String uniqueCropID){
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from edit_crop_record where unique_crop_id = ? ", new Object[]{uniqueCropID});
            return true;
        }

        // Returns "Y" or "N" from extra_three, null when the column is null and "" when no row is found
        public String getIsDevidedKhasraFlag(String uniqueCropID){
            SQLiteDatabase db=this.getReadableDatabase();
            Cursor c= db.rawQuery("select extra_three from tbl_cd_ncd where unique_crop_id = ?",new String[]{String.valueOf(uniqueCropID)});

            String isRunFromCurrentScreen= "";
            if( c.moveToFirst()) {
                if(c.getString(c.getColumnIndex("extra_three"))!=null){
                    if(c.getString(c.getColumnIndex("extra_three")).equalsIgnoreCase("Y")){
                        isRunFromCurrentScreen= "Y";
                    }else{
                        isRunFromCurrentScreen= "N";
                    }
                }else{
                    isRunFromCurrentScreen=c.getString(c.getColumnIndex("extra_three"));
                }


            }
            c.close();
            return  isRunFromCurrentScreen;
        }

        public String deleteAddedCropRecord(String isUpload, String cropUniqueSubId, String action){
            SQLiteDatabase db = this.getWritableDatabase();

            String isDevidedKhasra = getIsDevidedKhasraFlag(cropUniqueSubId);

            if(isUpload.equalsIgnoreCase("No") || "Y".equalsIgnoreCase(isDevidedKhasra)){
                int count = 0;
                if(action.equalsIgnoreCase("edit")) {
                    count = db.delete("edit_crop_record",
                            "unique_crop_id = ? ",
                            new String[]{cropUniqueSubId});
                }else {
                    count = db.delete("tbl_cd_ncd",
                            "unique_crop_id = ? ",
                            new String[]{cropUniqueSubId});
                }
                if(count > 0) {
                    return "सफलतापूर्वक हटाया गया."; // "Removed successfully";
                }else{
                    return "हटाने में असमर्थ."; //"Unable to remove";
                }
            }else {
                return "आप इस रिकॉर्ड को नहीं हटा सकते."; //"You can't remove this record.";
            }
        }

        public String deleteAddedCropRecordEUparjan(String isUpload, String cropUniqueSubId){
            SQLiteDatabase db = this.getWritableDatabase();
            if(isUpload.equalsIgnoreCase("No")){
                int count = 0;

                count = db.delete("tbl_euparjan_cd_ncd",
                        "unique_crop_id = ? and introduceby = 'P'",
                        new String[]{cropUniqueSubId});

                if(count > 0) {
                    return "सफलतापूर्वक हटाया गया."; // "Removed successfully";
                }else{
                    return "हटाने में असमर्थ."; //"Unable to remove";
                }
            }else {
                return "आप इस रिकॉर्ड को नहीं हटा सकते."; //"You can't remove this record.";
            }
        }

    //Get All Land Record by landtype(Nijee/Sansthagat/Sarkari) and Khateber
    public ArrayList<LandRecordDto> getAllLandRecordByLandTypeKhateBar(String fbhucode, String fkhasarano, String flandtype) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        // The khasra filter is a prefix match: "12" matches "12", "120" and "12/1". An empty
        // prefix matches every khasra, and a '%' or '_' typed into it acts as a wildcard.
        // String.valueOf turns a null bhu code into the text "null", which then has to match
        // literally.
        Cursor cur =
                sqlDb.rawQuery(
                        "select  land_holder_id ,land_holder_name,landtype, ownertype ,Group_Concat(khasra_number) as 'khasra_number',sum(area) as 'area'  from tbl_marster_land_record where is_upload = 'No' and bhu_code = ?"
                                + " and landtype = ?"
                                + " and khasra_number like ? order by khasraorder asc limit 5",
                        new String[]{String.valueOf(fbhucode), String.valueOf(flandtype), fkhasarano + "%"});
        // moveToFirst is false on an empty result, so the loop body never runs and the list stays
        // empty.
        if (cur.moveToFirst()) {
            do {

                LandRecordDto land = new LandRecordDto();
                land.setLandHolderName(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setLandHolderId(cur.getString(cur.getColumnIndex("land_holder_id")));
                land.setLandtype(cur.getString(cur.getColumnIndex("landtype")));
                land.setOwnertype(cur.getString(cur.getColumnIndex("ownertype")));
                // area holds sum(area) read back as text. Group_Concat joins the khasra numbers
                // with commas, for example "12,13/1".
                land.setArea(cur.getString(cur.getColumnIndex("area")));
                land.setKhasraNumber(cur.getString(cur.getColumnIndex("khasra_number")));
                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }



    //Get All Land Record by landtype(Nijee/Sansthagat/Sarkari)
    public ArrayList<LandRecordDto> getAllLandRecordByLandType(String fbhucode, String flandtype, String flimit) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        Cursor cur = null;
        // The match on "All" ignores case. Any other value caps the result at 50 holders, and a
        // null flimit throws before any query runs.
        if(flimit.equalsIgnoreCase("All")){
            cur =
                    sqlDb.rawQuery(
                            "select  land_holder_id ,land_holder_name,landtype, ownertype ,Group_Concat(khasra_number) as 'khasra_number',sum(area) as 'area'  from tbl_marster_land_record where is_upload = 'No' and bhu_code = ?"
                                    + " and landtype = ?"
                                    + " group by land_holder_id ,land_holder_name,landtype, ownertype order by land_holder_name",
                            new String[]{String.valueOf(fbhucode), String.valueOf(flandtype)});
        }else {
            cur =
                    sqlDb.rawQuery(
                            "select  land_holder_id ,land_holder_name,landtype, ownertype ,Group_Concat(khasra_number) as 'khasra_number',sum(area) as 'area'  from tbl_marster_land_record where is_upload = 'No' and bhu_code = ?"
                                    + " and landtype = ?"
                                    + " group by land_holder_id ,land_holder_name,landtype, ownertype order by land_holder_name limit 50",
                            new String[]{String.valueOf(fbhucode), String.valueOf(flandtype)});

        }
        if (cur.moveToFirst()) {
            do {

                LandRecordDto land = new LandRecordDto();
                land.setLandHolderName(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setLandHolderId(cur.getString(cur.getColumnIndex("land_holder_id")));
                land.setLandtype(cur.getString(cur.getColumnIndex("landtype")));
                land.setOwnertype(cur.getString(cur.getColumnIndex("ownertype")));
                land.setArea(cur.getString(cur.getColumnIndex("area")));
                land.setKhasraNumber(cur.getString(cur.getColumnIndex("khasra_number")));
                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }
    //Get All Land Record by landtype jo nijee/sansthagat/sarkari na ho
    public ArrayList<LandRecordDto> getAllLandRecordByLandTypeOther(String fbhucode) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        // NOT IN also drops rows whose landtype is NULL, because the comparison yields NULL rather
        // than true. Such rows appear in neither this list nor the typed lists.
        Cursor cur =
                sqlDb.rawQuery(
                        "select  land_holder_id ,land_holder_name,landtype, ownertype ,Group_Concat(khasra_number) as 'khasra_number',sum(area) as 'area'  from tbl_marster_land_record where bhu_code = ?"
                                + " and landtype not in ('निजी','शासकीय','संस्था') and is_upload = 'No' group by land_holder_id ,land_holder_name,landtype, ownertype order by land_holder_name",
                        new String[]{String.valueOf(fbhucode)});
        if (cur.moveToFirst()) {
            do {

                LandRecordDto land = new LandRecordDto();
                land.setLandHolderName(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setLandHolderId(cur.getString(cur.getColumnIndex("land_holder_id")));
                land.setLandtype(cur.getString(cur.getColumnIndex("landtype")));
                land.setOwnertype(cur.getString(cur.getColumnIndex("ownertype")));
                land.setArea(cur.getString(cur.getColumnIndex("area")));
                land.setKhasraNumber(cur.getString(cur.getColumnIndex("khasra_number")));
                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }

    //Get All Land Record By Bhucode Khasra FKhasraNo LandType Khatebar
    public ArrayList<LandRecordDto> getAllLandRecordUsingBhucodeKhasra(String fbhucode, String fkhasarano, String flandtype) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();

        SQLiteDatabase sqlDb = getReadableDatabase();
        // Only one of two fixed literal lists is spliced into the SQL text; flandtype itself never
        // enters it. Any value other than शासकीय selects the निजी and संस्था types.
        Cursor cur =
                sqlDb.rawQuery(
                        "select khasra_and_area,khasraid, land_holder_name,land_holder_id,area,landtype,ownertype,khasra_number,isgeotag,ExtraOne from tbl_marster_land_record where bhu_code = ?"
                                + " and landtype in  ("
                                + (flandtype.equalsIgnoreCase("शासकीय")
                                ? "'शासकीय'"
                                : "'निजी','संस्था'") +
                                ") and is_upload = 'No' and khasraid not in (select distinct khasraid from tbl_cd_ncd where bhucode = ?) and khasra_number like ? order by khasraorder asc",
                        new String[]{String.valueOf(fbhucode), String.valueOf(fbhucode), fkhasarano + "%"});

        if (cur.moveToFirst()) {
            do {
                LandRecordDto land = new LandRecordDto();
                land.setKhasra_and_area(cur.getString(cur.getColumnIndex("khasra_and_area")));
                land.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));
                land.setLandHolderName(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setLandtype(cur.getString(cur.getColumnIndex("landtype")));
                land.setOwnertype(cur.getString(cur.getColumnIndex("ownertype")));
                land.setLandHolderId(cur.getString(cur.getColumnIndex("land_holder_id")));
                land.setArea(cur.getString(cur.getColumnIndex("area")));
                land.setKhasraNumber(cur.getString(cur.getColumnIndex("khasra_number")));
                land.setIsgeotag(cur.getString(cur.getColumnIndex("isgeotag")));
                land.setExtraOne(cur.getString(cur.getColumnIndex("ExtraOne")));
                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }

    //Get All Land Record By Bhucode
    public ArrayList<LandRecordDto> getAllLandRecordFromVillageCodeUsingLandType(String fbhucode, String flandtype, String flimit, String fdiverted) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        String landType = "";
        if (flandtype.equalsIgnoreCase("शासकीय")) {
            landType = "'शासकीय'";
        } else if (flandtype.equalsIgnoreCase("all")) {
            landType = "'शासकीय','निजी','संस्था'";

        } else {
            landType = "'निजी','संस्था'";
        }
        Cursor cur = null;

        if(flimit.equalsIgnoreCase("All")){
             cur =
                    sqlDb.rawQuery(
                            "select khasra_and_area,khasraid, land_holder_name,land_holder_id,area,landtype,ownertype,khasra_number,isgeotag,is_diverted,ExtraOne,ExtraTwo" +
                                    " from tbl_marster_land_record where bhu_code = ?"
                                    + " and landtype in  ("
                                    + landType +
                                    ") and is_upload = 'No' and khasraid not in (select distinct khasraid from tbl_cd_ncd where bhucode = ?) " +
                                    " order by khasraorder asc",
                            new String[]{String.valueOf(fbhucode), String.valueOf(fbhucode)});
        }else if(!fdiverted.equalsIgnoreCase("")){
             // The binding order here is bhu code, diverted flag, bhu code, to match the three
             // placeholders.
             cur =
                    sqlDb.rawQuery(
                            "select khasra_and_area,khasraid, land_holder_name,land_holder_id,area,landtype,ownertype,khasra_number,isgeotag,is_diverted,ExtraOne, ExtraTwo" +
                                    " from tbl_marster_land_record where bhu_code = ?"
                                    + " and landtype in  ("
                                    + landType +
                                    ") and is_upload = 'No' and is_diverted = ? and khasraid not in (select distinct khasraid from tbl_cd_ncd where bhucode = ?)" +
                                    " order by khasraorder asc limit 50",
                            new String[]{String.valueOf(fbhucode), fdiverted, String.valueOf(fbhucode)});
        }else{
             cur =
                    sqlDb.rawQuery(
                            "select khasra_and_area,khasraid, land_holder_name,land_holder_id,area,landtype,ownertype,khasra_number,isgeotag,is_diverted,ExtraOne, ExtraTwo" +
                                    " from tbl_marster_land_record where bhu_code = ?"
                                    + " and landtype in  ("
                                    + landType +
                                    ") and is_upload = 'No' and khasraid not in (select distinct khasraid from tbl_cd_ncd where bhucode = ?)" +
                                    " order by khasraorder asc limit 50",
                            new String[]{String.valueOf(fbhucode), String.valueOf(fbhucode)});
        }


        if (cur.moveToFirst()) {
            do {
                LandRecordDto land = new LandRecordDto();
                land.setKhasra_and_area(cur.getString(cur.getColumnIndex("khasra_and_area")));
                land.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));
                land.setLandHolderName(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setLandtype(cur.getString(cur.getColumnIndex("landtype")));
                land.setOwnertype(cur.getString(cur.getColumnIndex("ownertype")));
                land.setLandHolderId(cur.getString(cur.getColumnIndex("land_holder_id")));
                land.setArea(cur.getString(cur.getColumnIndex("area")));
                land.setKhasraNumber(cur.getString(cur.getColumnIndex("khasra_number")));
                land.setIsgeotag(cur.getString(cur.getColumnIndex("isgeotag")));
                land.setIs_diverted(cur.getString(cur.getColumnIndex("is_diverted")));
                land.setExtraOne(cur.getString(cur.getColumnIndex("ExtraOne")));
                // The ExtraTwo column is what fills KhasraNumber_For_GEOM.
                land.setKhasraNumber_For_GEOM(cur.getString(cur.getColumnIndex("ExtraTwo")));

                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }

    //Get ItemName(landname or owner name) of Other Types
    public ArrayList<LandRecordDto> getAllLandRecordFromVillageCodeUsingLandTypeOther(String fbhucode) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        Cursor cur =
                sqlDb.rawQuery(
                        "select khasra_and_area,khasraid, land_holder_name,land_holder_id,area,landtype,ownertype,khasra_number,isgeotag,is_diverted,ExtraOne" +
                                " from tbl_marster_land_record where bhu_code = ?"
                                + " and landtype not in ('निजी','शासकीय','संस्था') and is_upload = 'No' order by khasraorder asc limit 50",
                        new String[]{String.valueOf(fbhucode)});
        if (cur.moveToFirst()) {
            do {
                LandRecordDto land = new LandRecordDto();
                land.setKhasra_and_area(cur.getString(cur.getColumnIndex("khasra_and_area")));
                land.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));
                land.setLandHolderName(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setLandtype(cur.getString(cur.getColumnIndex("landtype")));
                land.setOwnertype(cur.getString(cur.getColumnIndex("ownertype")));
                land.setLandHolderId(cur.getString(cur.getColumnIndex("land_holder_id")));
                land.setArea(cur.getString(cur.getColumnIndex("area")));
                land.setKhasraNumber(cur.getString(cur.getColumnIndex("khasra_number")));
                land.setIsgeotag(cur.getString(cur.getColumnIndex("isgeotag")));
                land.setIs_diverted(cur.getString(cur.getColumnIndex("is_diverted")));
                land.setExtraOne(cur.getString(cur.getColumnIndex("ExtraOne")));

                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }


    //Get All Land Record
    public ArrayList<LandRecordDto> getAllLandRecordFromVillageCode(String fbhucode) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        Cursor cur =
                sqlDb.rawQuery(
                        "select distinct district_code, tehsil_code ,ri_circle_code , halka_number ,bhu_code ,land_holder_id ,land_holder_name ,villrorcode ,landtype ,ownertype ,khasra_number " +
                                "from tbl_marster_land_record where bhu_code = ?", new String[]{String.valueOf(fbhucode)});
        if (cur.moveToFirst()) {
            do {

                LandRecordDto land = new LandRecordDto();
                land.setLandHolderName(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setLandtype(cur.getString(cur.getColumnIndex("landtype")));
                land.setOwnertype(cur.getString(cur.getColumnIndex("ownertype")));
                land.setLandHolderId(cur.getString(cur.getColumnIndex("land_holder_id")));
                // The area is not read from the row. It is taken per holder from
                // getTotalAreaOfLandOwner, called once for every returned row.
                land.setArea(getTotalAreaOfLandOwner(cur.getString(cur.getColumnIndex("land_holder_id"))));
                land.setKhasraNumber(cur.getString(cur.getColumnIndex("khasra_number")));
                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }

    //Get All Land Record Using LandRecordId And Bhucode
    public ArrayList<LandRecordDto> getAllKhasraAndAraFromLandRecord(String fbhucode, String flandrecordid) {
        ArrayList<LandRecordDto> landRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        Cursor cur =
                sqlDb.rawQuery(
                        "select khasra_and_area,khasraid from tbl_marster_land_record where bhu_code = ? and land_holder_id = ?",
                        new String[]{String.valueOf(fbhucode), String.valueOf(flandrecordid)});
        if (cur.moveToFirst()) {
            do {

                LandRecordDto land = new LandRecordDto();
                land.setKhasra_and_area(cur.getString(cur.getColumnIndex("khasra_and_area")));
                land.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));
                // The area here is the value from getSowingAreaFromKhasraId, called once per
                // khasra, not the record's own area column.
                land.setArea(getSowingAreaFromKhasraId(cur.getString(cur.getColumnIndex("khasraid")), ""));
                landRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return landRecords;
    }

    //Get All Khasra Of Land Owner With Crop Details
    public ArrayList<SavedCropDto> getAllKhasraUsingLandOwnerId(String fbhucode, String flandrecordid, boolean addNonCultivatableLand) {
        ArrayList<SavedCropDto> allKhasraRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        Cursor cur ;
        // With true, every joined row is returned. A khasra with three crop rows appears three
        // times, and one with no crop row appears once with null crop columns.
        if(addNonCultivatableLand ){
             cur =
                    sqlDb.rawQuery(
                            "select a.*, b.cropname, b.cropid, b.areainhact ,b.irrigationsystem from tbl_marster_land_record a Left join tbl_cd_ncd b ON a.bhu_code = b.bhucode and a.khasra_number = b.fkhasarano where a.bhu_code = ? and a.land_holder_id = ?",
                            new String[]{String.valueOf(fbhucode), String.valueOf(flandrecordid)});

        }else {
             // The crop_category test sits in WHERE, so a khasra with no tbl_cd_ncd row gets NULL
             // there and drops out. group by then leaves one row per khasra number.
             cur =
                    sqlDb.rawQuery(
                            "select a.*, b.cropname, b.cropid, b.areainhact ,b.irrigationsystem from tbl_marster_land_record a Left join tbl_cd_ncd b ON a.bhu_code = b.bhucode and a.khasra_number = b.fkhasarano where a.bhu_code = ? and a.land_holder_id = ? and b.crop_category <> '12 Number'  group by a.khasra_number",
                            new String[]{String.valueOf(fbhucode), String.valueOf(flandrecordid)});
        }
        if (cur.moveToFirst()) {
            do {

                SavedCropDto land = new SavedCropDto();
                land.setFname(cur.getString(cur.getColumnIndex("land_holder_name")));
                land.setFkhasarano(cur.getString(cur.getColumnIndex("khasra_number")));
                land.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));
                land.setFlandrecordid(cur.getString(cur.getColumnIndex("land_holder_id")));
                land.setFkhasaraarea(cur.getString(cur.getColumnIndex("area")));
                // A khasra without a crop row shows "-" as its crop name. Only the true branch
                // above can produce such rows.
                if (cur.getString(cur.getColumnIndex("cropname")) == null) {
                    land.setCropname("-");
                } else {
                    land.setCropname(cur.getString(cur.getColumnIndex("cropname")));
                }
                String fSowingArea = cur.getString(cur.getColumnIndex("areainhact"));
                // A missing or empty sowing area becomes "0.0", so callers always receive a
                // numeric string.
                if (fSowingArea == null || fSowingArea.equalsIgnoreCase("")) {
                    fSowingArea = "0.0";
                }
                land.setAreainhact(fSowingArea);
                // is_upload and area come from the land record table (a.*), not from the crop
                // table.
                land.setIsupload(cur.getString(cur.getColumnIndex("is_upload")));
                land.setIrrigationsystem(cur.getString(cur.getColumnIndex("irrigationsystem")));
                allKhasraRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();

        return allKhasraRecords;
    }

    //Get All Crop Detail Of Khasra
    public ArrayList<SavedCropDto> getAllCropDetailOfKhasra(String fbhucode, String fkhasarano) {
        ArrayList<SavedCropDto> allKhasraRecords = new ArrayList<>();
        SQLiteDatabase sqlDb = getReadableDatabase();
        // distinct keeps only khasra-level columns, so several crop rows for the same khasra
        // collapse into one entry. Rows in the '12 Number' category are left out.
        Cursor cur =
                sqlDb.rawQuery(
                        "select distinct a.fname,a.fkhasarano,a.khasraid,a.flandrecordid,a.fkhasaraarea,a.is_upload from tbl_cd_ncd a  where a.bhucode = ?"
                                + " and a.fkhasarano = ? and a.crop_category <> '12 Number'",
                        new String[]{String.valueOf(fbhucode), String.valueOf(fkhasarano)});
        if (cur.moveToFirst()) {
            do {

                SavedCropDto land = new SavedCropDto();
                land.setFname(cur.getString(cur.getColumnIndex("fname")));
                land.setFkhasarano(cur.getString(cur.getColumnIndex("fkhasarano")));
                land.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));
                land.setFlandrecordid(cur.getString(cur.getColumnIndex("flandrecordid")));
                land.setFkhasaraarea(cur.getString(cur.getColumnIndex("fkhasaraarea")));
                land.setIsupload(cur.getString(cur.getColumnIndex("is_upload")));
                allKhasraRecords.add(land);
            } while (cur.moveToNext());
        }
        cur.close();


        return allKhasraRecords;
    }

    // this method is used to calculate total number of khasra of khata
    public int getKhasraCountInKhata(String fbhucode, String flandrecordid){
        int khasra_count = 0;
        SQLiteDatabase sqlDb = getReadableDatabase();
        Cursor cur =
                sqlDb.rawQuery(
                        "select a.*, b.cropname, b.cropid, b.areainhact from tbl_marster_land_record a Left join tbl_cd_ncd b ON a.bhu_code = b.bhucode and a.khasra_number = b.fkhasarano where a.bhu_code = ? and a.land_holder_id = ?",
                        new String[]{String.valueOf(fbhucode), String.valueOf(flandrecordid)});
        // getCount walks the whole result set to count it. Only the count is used, never the row
        // contents.
        khasra_count = cur.getCount();
        cur.close();

        return khasra_count;
    }

    /**
     * The argument is matched against the bhucode column, not villrorcode. Only rows whose
     * is_upload is exactly the text 'No' are returned, so any other spelling or case counts as
     * uploaded. All rows are copied into SavedCropDto objects in cursor order.
     */
    public ArrayList<SavedCropDto> getAllNonUploadedKhasraFromKhasraId(String villrorcode) {
        ArrayList<SavedCropDto> listcropdetail=new ArrayList<SavedCropDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        // String.valueOf on a null String gives the text "null", which binds as that literal
        // rather than SQL NULL, so a null argument matches no ordinary bhucode.
        Cursor cs1=db1.rawQuery("select * from tbl_cd_ncd where bhucode = ? and is_upload = 'No' ", new String[]{String.valueOf(villrorcode)});
        if (cs1.moveToFirst()){

            do{
                SavedCropDto saveCropData =new SavedCropDto();
                saveCropData.setDistrorcode(cs1.getString(cs1.getColumnIndex("distrorcode")));
                saveCropData.setTehrorcode(cs1.getString(cs1.getColumnIndex("tehrorcode")));
                saveCropData.setRicirclecode(cs1.getString(cs1.getColumnIndex("ricirclecode")));
                saveCropData.setHalkanumber(cs1.getString(cs1.getColumnIndex("halkanumber")));
                saveCropData.setVillrorcode(cs1.getString(cs1.getColumnIndex("villrorcode")));
                saveCropData.setBhucode(cs1.getString(cs1.getColumnIndex("bhucode")));
                saveCropData.setFname(cs1.getString(cs1.getColumnIndex("fname")));
                saveCropData.setFlandrecordid(cs1.getString(cs1.getColumnIndex("flandrecordid")));
                saveCropData.setImeino(cs1.getString(cs1.getColumnIndex("imeino")));
                saveCropData.setFmobileno(cs1.getString(cs1.getColumnIndex("fmobileno")));
                saveCropData.setFaadharno(cs1.getString(cs1.getColumnIndex("faadharno")));
                saveCropData.setFaddress(cs1.getString(cs1.getColumnIndex("faddress")));
                saveCropData.setFkhasarano(cs1.getString(cs1.getColumnIndex("fkhasarano")));
                saveCropData.setFkhasaraarea(cs1.getString(cs1.getColumnIndex("fkhasaraarea")));
                saveCropData.setCroptype(cs1.getString(cs1.getColumnIndex("croptype")));
                saveCropData.setCropid(cs1.getString(cs1.getColumnIndex("cropid")));
                saveCropData.setCropname(cs1.getString(cs1.getColumnIndex("cropname")));
                saveCropData.setAreainhact(cs1.getString(cs1.getColumnIndex("areainhact")));
                saveCropData.setQuantityincwt(cs1.getString(cs1.getColumnIndex("quantityincwt")));
                saveCropData.setSeason(cs1.getString(cs1.getColumnIndex("season")));
                // Some column names differ from their setters: is_upload here, accept_status and
                // introduceby further down. Keep these literals in step with the table and not
                // with the DTO names.
                saveCropData.setIsupload(cs1.getString(cs1.getColumnIndex("is_upload")));
                saveCropData.setFsamgrano(cs1.getString(cs1.getColumnIndex("fsamgrano")));
                saveCropData.setSitr_id(cs1.getString(cs1.getColumnIndex("sitr_id")));
                saveCropData.setCroppattern(cs1.getString(cs1.getColumnIndex("croppattern")));
                saveCropData.setSowingmethod(cs1.getString(cs1.getColumnIndex("sowingmethod")));
                saveCropData.setVeriety(cs1.getString(cs1.getColumnIndex("veriety")));
                saveCropData.setCropcategory(cs1.getString(cs1.getColumnIndex("crop_category")));
                saveCropData.setUniquecropid(cs1.getString(cs1.getColumnIndex("unique_crop_id")));
                saveCropData.setUniquesubcropid(cs1.getString(cs1.getColumnIndex("unique_sub_crop_id")));
                saveCropData.setKhasraid(cs1.getString(cs1.getColumnIndex("khasraid")));
                saveCropData.setIrrigationsystem(cs1.getString(cs1.getColumnIndex("irrigationsystem")));
                saveCropData.setSource_ip(cs1.getString(cs1.getColumnIndex("source_ip")));
                saveCropData.setAccepted_status(cs1.getString(cs1.getColumnIndex("accept_status")));
                saveCropData.setPmobileno(cs1.getString(cs1.getColumnIndex("pmobileno")));
                saveCropData.setAppversion(cs1.getString(cs1.getColumnIndex("appversion")));
                saveCropData.setKhasraorder(cs1.getString(cs1.getColumnIndex("khasraorder")));
                saveCropData.setLandtype(cs1.getString(cs1.getColumnIndex("landtype")));
                saveCropData.setCropsowingseq(cs1.getString(cs1.getColumnIndex("cropsowingseq")));
                saveCropData.setCropsowingmonth(cs1.getString(cs1.getColumnIndex("cropsowingmonth")));
                saveCropData.setLatitude(cs1.getString(cs1.getColumnIndex("latitude")));
                saveCropData.setLongitude(cs1.getString(cs1.getColumnIndex("longitude")));
                saveCropData.setMixcropratio(cs1.getString(cs1.getColumnIndex("mixcropratio")));
                saveCropData.setIntroducedby(cs1.getString(cs1.getColumnIndex("introduceby")));
                listcropdetail.add(saveCropData);

            }while (cs1.moveToNext());
        }
        cs1.close();
        return  listcropdetail;
    }

    /**
     * True when at least one listed id has the given crop_type and a crop_name other than the
     * excluded one. moveToFirst is false on an empty result, so no match gives false. The ids go
     * into the SQL text as written, so "12,45" becomes IN (12,45) and must already be valid SQL
     * list syntax.
     */
    public boolean isCropIdForDiversion(String cropids) {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        // cropids is a comma-separated list of ids spliced into the IN clause
        Cursor cs1=db1.rawQuery("Select crop_id From tbl_crop_master Where crop_id IN ("+cropids+") and crop_type" +
                " = '\u092a\u095c\u0924' and crop_name <> '\u0930\u200d\u093f\u0915\u094d\u200d\u0924 \u092d\u0942\u092e\u200d\u093f'", null);
        boolean isCropIdDiversion = cs1.moveToFirst();

        cs1.close();
        return  isCropIdDiversion;
    }

    /**
     * The loop overwrites cropId on every row, so when several ids match it returns the last row's
     * id. When nothing matches it returns "".
     */
    public String getCropIdFromCropName(String cropCategory, String CropType, String cropName) {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select distinct crop_id from tbl_crop_master where crop_type = ? and cropcategory = ? and crop_name = ? order by crop_name",
                new String[]{String.valueOf(CropType), String.valueOf(cropCategory), String.valueOf(cropName)});
        String cropId = "";
        if (cs1.moveToFirst()) {
            do {
                cropId =cs1.getString(cs1.getColumnIndex("crop_id"));
            } while (cs1.moveToNext());
        }
        cs1.close();
        return cropId;
    }

    /**
     * Only crops of the given type with the single crop_pattern literal are returned. DISTINCT
     * covers all eight columns, so one crop_id can appear more than once when its other columns
     * differ between rows.
     */
    public ArrayList<CropDetailDto> getCropNameAndIdForSingleCropPrefrence(String cropType) {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select distinct crop_id,crop_name,cropname_e,cropname_rh, cropcategory," +
                "sowing_method,veriety,croppurpose from tbl_crop_master where crop_type = ? " +
                "and crop_pattern = 'एकल' order by crop_name", new String[]{String.valueOf(cropType)});
        if (cs1.moveToFirst()) {
            do{
                CropDetailDto cropmaster=new CropDetailDto();
                cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                cropmaster.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
                cropmaster.setCropcategory(cs1.getString(cs1.getColumnIndex("cropcategory")));
                cropmaster.setSowingmethod(cs1.getString(cs1.getColumnIndex("sowing_method")));
                cropmaster.setCropveriety(cs1.getString(cs1.getColumnIndex("veriety")));
                cropmaster.setCroppurpose(cs1.getString(cs1.getColumnIndex("croppurpose")));
                cropmaster.setCropname_e(cs1.getString(cs1.getColumnIndex("cropname_e")));
                cropmaster.setCropname_rh(cs1.getString(cs1.getColumnIndex("cropname_rh")));
                listcropmaster.add(cropmaster);
            }while (cs1.moveToNext());
        }

        cs1.close();
        return  listcropmaster;
    }

    /**
     * Only single-pattern crops are returned, filtered by category alone. Each DTO carries id,
     * Hindi name and the two alternate names.
     */
    public ArrayList<CropDetailDto> getCropNameAndIdForSingleCrop(String cropType, String cropCategory) {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        // cropType is not part of the filter
        Cursor cs1=db1.rawQuery("select distinct crop_id,crop_name,cropname_e,cropname_rh from tbl_crop_master where crop_pattern = 'एकल' and cropcategory = ? order by crop_name",
                new String[]{String.valueOf(cropCategory)});
        if (cs1.moveToFirst()) {
            do{
                CropDetailDto cropmaster=new CropDetailDto();
                cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                cropmaster.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
                cropmaster.setCropname_e(cs1.getString(cs1.getColumnIndex("cropname_e")));
                cropmaster.setCropname_rh(cs1.getString(cs1.getColumnIndex("cropname_rh")));
                listcropmaster.add(cropmaster);
            }while (cs1.moveToNext());
        }

        cs1.close();
        return  listcropmaster;
    }

    /**
     * Lists the rows whose crop_type equals the fixed pump literal. Any exception is printed and
     * swallowed, so the caller gets whatever rows were added before the failure, possibly none.
     */
    public ArrayList<CropDetailDto> getIrrigationPumps() {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        try {
            SQLiteDatabase db1=this.getReadableDatabase();
            Cursor cs1=db1.rawQuery("select distinct crop_id,crop_name from tbl_crop_master where crop_type = 'सिंचाई पंप' order by crop_name", null);
            if (cs1.moveToFirst()) {
                do{
                    CropDetailDto cropmaster=new CropDetailDto();
                    cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                    cropmaster.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
                    listcropmaster.add(cropmaster);
                } while (cs1.moveToNext());
            }

            cs1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  listcropmaster;
    }

    /**
     * This works the same way as getIrrigationPumps, but for the irrigation-resource crop_type
     * literal. Failures are printed and give a partial or empty list.
     */
    public ArrayList<CropDetailDto> getIrrigatioResource() {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        try {
            SQLiteDatabase db1=this.getReadableDatabase();
            Cursor cs1=db1.rawQuery("select distinct crop_id,crop_name from tbl_crop_master where crop_type = 'सिंचाई के साधन' order by crop_name", null);
            if (cs1.moveToFirst()) {
                do{
                    CropDetailDto cropmaster=new CropDetailDto();
                    cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                    cropmaster.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
                    listcropmaster.add(cropmaster);
                } while (cs1.moveToNext());
            }

            cs1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  listcropmaster;
    }

    /**
     * This works the same way as getIrrigationPumps, but for the irrigation-arrangement crop_type
     * literal. Failures are printed and give a partial or empty list.
     */
    public ArrayList<CropDetailDto> getCropIrrigation() {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        try {
            SQLiteDatabase db1=this.getReadableDatabase();
            Cursor cs1=db1.rawQuery("select distinct crop_id,crop_name from tbl_crop_master where crop_type = 'सिंचाई व्यवस्था' order by crop_name ", null);
            if (cs1.moveToFirst()) {
                do{
                    CropDetailDto cropmaster=new CropDetailDto();
                    cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                    cropmaster.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
                    listcropmaster.add(cropmaster);
                } while (cs1.moveToNext());
            }

            cs1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  listcropmaster;
    }

    /**
     * Lists crops with the mixed crop_pattern literal for the given category and type. The bind
     * order is category first, then type, matching the placeholders. Failures are printed and give
     * a partial or empty list.
     */
    public ArrayList<CropDetailDto> getCropNameAndIdForMixCrop(String cropType, String cropCategory) {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        try {
            SQLiteDatabase db1=this.getReadableDatabase();
            Cursor cs1=db1.rawQuery("select distinct crop_id,crop_name from tbl_crop_master where cropcategory = ? and crop_type = ? and crop_pattern = 'मिश्रित' order by crop_name",
                    new String[]{String.valueOf(cropCategory), String.valueOf(cropType)});
            if (cs1.moveToFirst()) {
                do {
                    CropDetailDto cropmaster=new CropDetailDto();
                    cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                    cropmaster.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
                    listcropmaster.add(cropmaster);
                }while (cs1.moveToNext());
            }

            cs1.close();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return  listcropmaster;
    }

    /**
     * Only the comparison with "all" (any case) uses the argument. Every other value, including a
     * real category name, gets the fixed three-category filter. A null argument throws
     * NullPointerException at equalsIgnoreCase.
     */
    public ArrayList<CropDetailDto> getAllCropRecord(String category) {
        ArrayList<CropDetailDto> listallcropmaster=new ArrayList<CropDetailDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1 = null;
        if (category.equalsIgnoreCase("all")) {
            cs1=db1.rawQuery("select distinct crop_id,crop_name,crop_season," +
                    "crop_type,crop_pattern,sowing_method,veriety from tbl_crop_master order by crop_name", null);
        } else {
            cs1=db1.rawQuery("select distinct crop_id,crop_name,crop_season,crop_type,crop_pattern," +
                    "sowing_method,veriety,cropcategory from tbl_crop_master where cropcategory in" +
                    " ('Seasonal', 'Perennial','Annual') order by crop_name", null);
        }

        if (cs1.moveToFirst()) {
            do {
                CropDetailDto cropmaster=new CropDetailDto();
                cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                cropmaster.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
                cropmaster.setCropseason(cs1.getString(cs1.getColumnIndex("crop_season")));
                cropmaster.setCroptype(cs1.getString(cs1.getColumnIndex("crop_type")));
                cropmaster.setCroppattern(cs1.getString(cs1.getColumnIndex("crop_pattern")));
                cropmaster.setSowingmethod(cs1.getString(cs1.getColumnIndex("sowing_method")));
                cropmaster.setCropveriety(cs1.getString(cs1.getColumnIndex("veriety")));
                listallcropmaster.add(cropmaster);
            }while (cs1.moveToNext());
        }

        cs1.close();
        return  listallcropmaster;
    }


    /**
     * Only the first row is read. When several rows share crop_id, the one earliest by crop_name
     * wins. With no match, the returned DTO has no fields set and is never null.
     */
    public CropDetailDto getAllCropRecordFromCropId(String cropID) {
        CropDetailDto allCropDto = new CropDetailDto();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select * from tbl_crop_master where crop_id = ? order by crop_name ", new String[]{String.valueOf(cropID)});

        if (cs1.moveToFirst()) {
            allCropDto.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
            allCropDto.setCropnameh(cs1.getString(cs1.getColumnIndex("crop_name")));
            allCropDto.setCropseason(cs1.getString(cs1.getColumnIndex("crop_season")));
            allCropDto.setCroptype(cs1.getString(cs1.getColumnIndex("crop_type")));
            allCropDto.setCroppattern(cs1.getString(cs1.getColumnIndex("crop_pattern")));
            allCropDto.setSowingmethod(cs1.getString(cs1.getColumnIndex("sowing_method")));
            allCropDto.setCropveriety(cs1.getString(cs1.getColumnIndex("veriety")));
            allCropDto.setCropcategory(cs1.getString(cs1.getColumnIndex("cropcategory")));
            allCropDto.setIsareamandate(cs1.getString(cs1.getColumnIndex("isareamandate")));
            allCropDto.setIsrepeatinSeason(cs1.getString(cs1.getColumnIndex("isrepeatinSeason")));
            allCropDto.setMixcropratio(cs1.getString(cs1.getColumnIndex("mixcropratio")));
            allCropDto.setCroppurpose(cs1.getString(cs1.getColumnIndex("croppurpose")));
            allCropDto.setIseuparbhav(cs1.getString(cs1.getColumnIndex("iseuparbhav")));
            allCropDto.setCropname_e(cs1.getString(cs1.getColumnIndex("cropname_e")));
            allCropDto.setCropname_rh(cs1.getString(cs1.getColumnIndex("cropname_rh")));
        }

        cs1.close();
        return  allCropDto;
    }


    /**
     * Reads only the first distinct ratio, so other ratios stored for the same crop_id are
     * ignored. The default is "" on no match or on exception. A NULL column makes getString return
     * null, so callers can still get null.
     */
    public String getMixCropRatio(String cropId) {
        ArrayList<CropDetailDto> listmixCropRatio=new ArrayList<CropDetailDto>();
        String mixCropRatio = "";

        try {
            SQLiteDatabase db1=this.getReadableDatabase();
            Cursor cs1=db1.rawQuery("select distinct mixcropratio from tbl_crop_master where crop_id =?", new String[]{String.valueOf(cropId)});
            if (cs1.moveToFirst()) {
                mixCropRatio = cs1.getString(cs1.getColumnIndex("mixcropratio"));

            }

            cs1.close();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return  mixCropRatio;
    }

    /**
     * One DTO is returned per distinct combination of pattern, method, variety and season for the
     * id. An exception is printed and leaves the list partial or empty.
     */
    public ArrayList<CropDetailDto> getCropMethodAndPattern(String cropId) {
        ArrayList<CropDetailDto> listallcropmaster=new ArrayList<CropDetailDto>();
        try {
            SQLiteDatabase db1=this.getReadableDatabase();
            Cursor cs1=db1.rawQuery("select distinct crop_pattern,sowing_method,veriety," +
                    "crop_season from tbl_crop_master where crop_id =?", new String[]{String.valueOf(cropId)});
            if (cs1.moveToFirst()) {
                do {
                    CropDetailDto cropmaster=new CropDetailDto();
                    cropmaster.setCroppattern(cs1.getString(cs1.getColumnIndex("crop_pattern")));
                    cropmaster.setSowingmethod(cs1.getString(cs1.getColumnIndex("sowing_method")));
                    cropmaster.setCropveriety(cs1.getString(cs1.getColumnIndex("veriety")));
                    cropmaster.setCropseason(cs1.getString(cs1.getColumnIndex("crop_season")));
                    listallcropmaster.add(cropmaster);
                }while (cs1.moveToNext());
            }

            cs1.close();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return  listallcropmaster;
    }

    /**
     * count(*) always yields exactly one row, so moveToFirst succeeds even on an empty table and
     * the result is then 0. The alias must stay "cropcount" for the column lookup.
     */
    public int getCropCount() {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select count (*) AS \'cropcount\' from tbl_crop_master", null);
        int totalCrops = 0;
        if (cs1.moveToFirst()) {
            totalCrops = cs1.getInt(cs1.getColumnIndex("cropcount"));
        }

        cs1.close();
        return  totalCrops;
    }



    /**
     * DISTINCT applies to the (crop_type, crop_id) pair, so a type repeats once for each of its
     * crop ids. Rows whose crop_type or crop_pattern is NULL are also dropped, because <> with
     * NULL is never true.
     */
    public ArrayList<CropDetailDto> getCropTypeForSingleCrop(String cropcategory) {
        ArrayList<CropDetailDto> listcropmaster=new ArrayList<CropDetailDto>();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select DISTINCT crop_type,crop_id from tbl_crop_master where cropcategory = ? and crop_type <> 'गैर कृषि' and crop_pattern <> 'मिश्रित'", new String[]{String.valueOf(cropcategory)});
        if (cs1.moveToFirst()) {
            do {
                CropDetailDto cropmaster=new CropDetailDto();
                cropmaster.setCropid(cs1.getString(cs1.getColumnIndex("crop_id")));
                cropmaster.setCroptype(cs1.getString(cs1.getColumnIndex("crop_type")));
                listcropmaster.add(cropmaster);
            }while (cs1.moveToNext());
        }
        cs1.close();
        return  listcropmaster;
    }
    /**
     * Each type appears once. This has the same exclusions and NULL behaviour as
     * getCropTypeForSingleCrop.
     */
    public ArrayList<String> getCropType(String cropcategory) {
        ArrayList<String> listcropmaster=new ArrayList<String>();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select DISTINCT crop_type from tbl_crop_master where cropcategory = ? and crop_type <> 'गैर कृषि' and crop_pattern <> 'मिश्रित'", new String[]{String.valueOf(cropcategory)});
        if (cs1.moveToFirst()) {
            do {

                // Column 0 is crop_type, the only selected column.
                listcropmaster.add(cs1.getString(0));
            }while (cs1.moveToNext());
        }
        cs1.close();
        return  listcropmaster;
    }
    /**
     * Returns every distinct type across all categories, except the non-agricultural type and
     * mixed-pattern rows.
     */
    public ArrayList<String> getCropTypeFromCropCategory(String cropCategory) {
        ArrayList<String> listcropmaster=new ArrayList<String>();
        SQLiteDatabase db1=this.getReadableDatabase();
        // cropCategory is not part of the filter
        Cursor cs1=db1.rawQuery("select DISTINCT crop_type from tbl_crop_master where crop_type <> 'गैर कृषि' and crop_pattern <> 'मिश्रित' ", null);
        if (cs1.moveToFirst()) {
            do {

                listcropmaster.add(cs1.getString(0));
            }while (cs1.moveToNext());
        }
        cs1.close();
        return  listcropmaster;
    }
    /**
     * Returns distinct sowing_method values of non-agricultural rows named by the argument.
     * Passing the excluded crop_name literal always yields an empty list.
     */
    public ArrayList<String> getNonCropType(String nonCropPattern) {
        ArrayList<String> listcropmaster=new ArrayList<String>();
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select DISTINCT sowing_method from tbl_crop_master where crop_type = 'गैर कृषि' and crop_name <> 'अतिक्रमण' and crop_name = ?", new String[]{String.valueOf(nonCropPattern)});
        if (cs1.moveToFirst()) {
            do {

                listcropmaster.add(cs1.getString(cs1.getColumnIndex("sowing_method")));
            }while (cs1.moveToNext());
        }
        cs1.close();
        return  listcropmaster;
    }
    /**
     * The map is keyed by crop_id and the query pins crop_id to '385', so the result has at most
     * one entry. A duplicate key keeps the last row's name. HashMap does not keep the ORDER BY
     * order.
     */
    public HashMap<String,String> get12NoTypes(String cropCategory,String cropType,boolean IsAreaAvailable) {
        HashMap<String, String> listcropmaster = new HashMap<String, String>();
        SQLiteDatabase db1 = this.getReadableDatabase();
        Cursor cs1 = null;
        if (IsAreaAvailable){
            cs1 = db1.rawQuery("select DISTINCT crop_name, crop_id from tbl_crop_master where cropcategory = ? and crop_type = ? and crop_id = '385'  order by crop_name ",
                    new String[]{String.valueOf(cropCategory), String.valueOf(cropType)});
        } else {
            // When no area is available, only rows with isareamandate = 'N' qualify.
            cs1 = db1.rawQuery("select DISTINCT crop_name, crop_id from tbl_crop_master where cropcategory = ? and crop_type = ? and crop_id = '385' and isareamandate ='N' order by crop_name ",
                    new String[]{String.valueOf(cropCategory), String.valueOf(cropType)});
        }


        if (cs1.moveToFirst()) {
            do {

                listcropmaster.put(cs1.getString(cs1.getColumnIndex("crop_id")), cs1.getString(cs1.getColumnIndex("crop_name")));
            } while (cs1.moveToNext());
        }

        cs1.close();
        return listcropmaster;
    }
    /**
     * This is the same as get12NoTypes without the crop_id restriction. Keys are crop_id, a
     * repeated id keeps the last name read, and iteration order does not follow crop_name.
     */
    public HashMap<String,String> get12NoTypesRiktBhumi(String cropCategory,String cropType,boolean IsAreaAvailable) {
        HashMap<String, String> listcropmaster = new HashMap<String, String>();
        SQLiteDatabase db1 = this.getReadableDatabase();
        Cursor cs1 = null;
        if (IsAreaAvailable){
            cs1 = db1.rawQuery("select DISTINCT crop_name, crop_id from tbl_crop_master where cropcategory = ? and crop_type = ? order by crop_name ",
                    new String[]{String.valueOf(cropCategory), String.valueOf(cropType)});
        } else {
            cs1 = db1.rawQuery("select DISTINCT crop_name, crop_id from tbl_crop_master where cropcategory = ? and crop_type = ? and isareamandate ='N' order by crop_name ",
                    new String[]{String.valueOf(cropCategory), String.valueOf(cropType)});
        }


        if (cs1.moveToFirst()) {
            do {

                listcropmaster.put(cs1.getString(cs1.getColumnIndex("crop_id")), cs1.getString(cs1.getColumnIndex("crop_name")));
            } while (cs1.moveToNext());
        }

        cs1.close();
        return listcropmaster;
    }


    /**
     * Returns the first matching row's croppurpose. It is "" when no row matches and null when the
     * column is NULL.
     */
    public String getCropPurpose(String cropID) {
        String croppurpose = "";
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select croppurpose from tbl_crop_master where crop_id = ? ", new String[]{String.valueOf(cropID)});
        if (cs1.moveToFirst()) {

            croppurpose = cs1.getString(cs1.getColumnIndex("croppurpose"));
        }

        cs1.close();
        return  croppurpose;
    }

    /**
     * Returns the crop_season value of the first matching row. It is "" when no row matches and
     * null when the column is NULL.
     */
    public String getCropFarmerVariety(String cropID) {
        String farmerVariety = "";
        SQLiteDatabase db1=this.getReadableDatabase();
        Cursor cs1=db1.rawQuery("select crop_season from tbl_crop_master where crop_id = ? ", new String[]{String.valueOf(cropID)});
        if (cs1.moveToFirst()) {

            farmerVariety = cs1.getString(cs1.getColumnIndex("crop_season"));
        }

        cs1.close();
        return  farmerVariety;
    }

    /**
     * Returns distinct crop name and id pairs for one crop category and crop type. The list is
     * empty when nothing matches.
     */
    public ArrayList<CropDetailDto> getEnchroachmentList(String patternType, String mixType) {
        ArrayList<CropDetailDto> cropDetailDtoArrayList = new ArrayList<CropDetailDto>();
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select DISTINCT crop_name, crop_id from tbl_crop_master where cropcategory = ? and crop_type = ?";

        // String.valueOf turns a null argument into the text "null". A null filter therefore
        // matches nothing instead of throwing.
        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(patternType), String.valueOf(mixType)});
        if (c.moveToFirst()) {

            do {
                CropDetailDto cropdetail = new CropDetailDto();
                cropdetail.setCropid(c.getString(c.getColumnIndex("crop_id")));
                cropdetail.setCropnameh(c.getString(c.getColumnIndex("crop_name")));
                cropDetailDtoArrayList.add(cropdetail);
            } while (c.moveToNext());
        }
        c.close();
        return cropDetailDtoArrayList;
    }


    /**
     * Same filter and result shape as getEnchroachmentList.
     */
    public ArrayList<CropDetailDto> getIrrigationMethodList(String patternType, String mixType) {
        ArrayList<CropDetailDto> cropDetailDtoArrayList = new ArrayList<CropDetailDto>();
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select DISTINCT crop_name, crop_id from tbl_crop_master where cropcategory = ? and crop_type = ?";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(patternType), String.valueOf(mixType)});
        if (c.moveToFirst()) {

            do {
                CropDetailDto cropdetail = new CropDetailDto();
                cropdetail.setCropid(c.getString(c.getColumnIndex("crop_id")));
                cropdetail.setCropnameh(c.getString(c.getColumnIndex("crop_name")));
                cropDetailDtoArrayList.add(cropdetail);
            } while (c.moveToNext());
        }

        c.close();
        return cropDetailDtoArrayList;
    }

    /**
     * Returns an empty string when the crop id is not found. Only the first matching row is read.
     */
    public String getIsAreaMandate(String CropId) {
        String isareamandate = "";
        SQLiteDatabase database = this.getReadableDatabase();

        String qry = "select  isareamandate from tbl_crop_master where crop_id = ? ";
        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(CropId)});

        if (c.moveToFirst()) {
            isareamandate = c.getString(c.getColumnIndex("isareamandate"));
        }
        c.close();
        return isareamandate;
    }

    // get non crop pattern type
    public ArrayList<String> getNonCropPatternType() {
        ArrayList<String> patterlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // Encroachment is left out of this list, and its sub-types come from getEncroachmentType
        // instead.
        String qry = "select DISTINCT crop_name from tbl_crop_master where crop_type = 'गैर कृषि' and crop_name <> 'अतिक्रमण'";

        Cursor c = database.rawQuery(qry, null);
        if (c.moveToFirst()) {


            do {
                patterlist.add(c.getString(c.getColumnIndex("crop_name")));
            } while (c.moveToNext());
        }
        c.close();
        return patterlist;
    }

    public ArrayList<String> getMixCropType() {
        ArrayList<String> patterlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // Lists mixed-pattern crop types other than non-agricultural, in sorted order. Column 0 is
        // crop_type, the only selected column.
        String qry = "select DISTINCT crop_type from tbl_crop_master where crop_type <> 'गैर कृषि' and crop_pattern = 'मिश्रित' order by crop_type";

        Cursor c = database.rawQuery(qry, null);
        if (c.moveToFirst()) {


            do {
                patterlist.add(c.getString(0));
            } while (c.moveToNext());
        }
        return patterlist;
    }

    public ArrayList<String> getEncroachmentType() {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // On the encroachment rows, sowing_method holds the encroachment sub-type.
        String qry = "select DISTINCT sowing_method from tbl_crop_master where crop_type = 'गैर कृषि' and crop_name = 'अतिक्रमण'";

        Cursor c = database.rawQuery(qry, null);
        if (c.moveToFirst()) {


            do {
                encroachlist.add(c.getString(0));
            } while (c.moveToNext());
        }
        c.close();
        return encroachlist;
    }

    // this method will return khasra and land holder detail on the basis of khasra number
    public LandRecordDto getKhasraInfoForSearchAdapter(String khasraNumber, String mVillageCode) {
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select land_holder_name,khasra_number,land_holder_id,khasraid,area from tbl_marster_land_record where bhu_code = ? and khasra_number = ?";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(mVillageCode), String.valueOf(khasraNumber)});
        LandRecordDto record = new LandRecordDto();
        if (c.moveToFirst()) {

            record.setLandHolderName(c.getString(c.getColumnIndex("land_holder_name")));
            record.setLandHolderId(c.getString(c.getColumnIndex("land_holder_id")));
            record.setKhasraNumber(c.getString(c.getColumnIndex("khasra_number")));
            record.setArea(c.getString(c.getColumnIndex("area")));
            record.setKhasraid(c.getString(c.getColumnIndex("khasraid")));
        }
        c.close();
        return record;
    }

    public int getVillageWiseTotalGOVTKhasraCount(String villagecode) {
        SQLiteDatabase database = this.getReadableDatabase();
        // count(*) counts land-record rows, not distinct khasra numbers, so a khasra listed on
        // several rows is counted more than once. The private and organisation counts use distinct
        // khasra_number instead.
        String qry = "select count (*) AS 'khasracount' from tbl_marster_land_record where landtype = 'शासकीय' and bhu_code = ?";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode)});
        int count = 0;
        if (c.moveToFirst()) {

            // An aggregate query always returns exactly one row, so moveToFirst succeeds and the
            // count text is never null.
            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        c.close();
        return count;
    }

    public int getTotalKhasraCountLR() {
        SQLiteDatabase database = this.getReadableDatabase();
        // Distinct khasraid across all villages, limited to the three land types.
        String qry = "select count (distinct khasraid) AS 'khasracount' from tbl_marster_land_record " +
                "where landtype in ('शासकीय','निजी','संस्था') ";

        Cursor c = database.rawQuery(qry, null);
        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        c.close();
        return count;
    }

    public int getTotalKhasraFilledCountCDNCD() {
        SQLiteDatabase database = this.getReadableDatabase();
        // 'No' marks entries saved on the device but not yet sent. The match is exact and
        // case-sensitive, so rows holding any other value fall in neither this count nor the
        // uploaded count.
        String qry = "select count (distinct khasraid) AS 'khasracount' from tbl_cd_ncd " +
                "where landtype in ('शासकीय','निजी','संस्था') and is_upload='No' ";

        Cursor c = database.rawQuery(qry, null);
        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        c.close();
        return count;
    }

    public int getTotalKhasraUploadedCountCDNCD() {
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select count (distinct khasraid) AS 'khasracount' from tbl_cd_ncd " +
                "where landtype in ('शासकीय','निजी','संस्था') and is_upload='Yes' ";

        Cursor c = database.rawQuery(qry, null);
        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        c.close();
        return count;
    }

    public int getVillageWiseTotalFilledGOVTKhasraCount(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // A khasra counts as filled only when the areas entered for it in tbl_cd_ncd add up to its
        // recorded area, both rounded to 3 decimals. For example, parts of 0.4004 and 0.6 give
        // 1.0004, which rounds to 1.000 and matches an area of 1.0, so it counts. Parts of 0.4 and
        // 0.5 give 0.900, so it does not. fkhasaraarea is not aggregated, so the query assumes it
        // holds the same value on every row of a khasra.
        String qry = "select count(fkhasarano) AS 'khasracount' FROM (select distinct fkhasarano from tbl_cd_ncd where bhucode = ? and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'शासकीय' and bhu_code = ?) GROUP BY fkhasarano HAVING round(sum(CAST(areainhact as decimal)),3)=round(CAST(fkhasaraarea as decimal),3)) a";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode), String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        return count;
    }

    public int getVillageWiseTotalUoloadedGOVTKhasraCount(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // Same area rule as the filled count. A khasra counts only when is_upload is 'Yes' both on
        // its land record and on its crop rows.
        String qry = "select count(fkhasarano) AS 'upload_count' FROM (select distinct fkhasarano from tbl_cd_ncd where bhucode = ? and is_upload = 'Yes' and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'शासकीय' and bhu_code = ? and is_upload = 'Yes') GROUP BY fkhasarano HAVING round(sum(CAST(areainhact as decimal)),3)=round(CAST(fkhasaraarea as decimal),3)) a";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode), String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("upload_count")));
        }
        c.close();
        return count;
    }


    public int getVillageWiseTotalPRIVATEKhasraCount(String villagecode) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor c;
        // An empty villagecode counts across every village. A null villagecode throws here before
        // any query runs.
        if (villagecode.equalsIgnoreCase("")) {
            c = database.rawQuery("select  count (distinct khasra_number) AS 'khasracount' from tbl_marster_land_record where landtype = 'निजी'", null);
        } else {
            c = database.rawQuery("select  count (distinct khasra_number) AS 'khasracount' from tbl_marster_land_record where landtype = 'निजी'  and bhu_code  = ?", new String[]{villagecode});
        }

        // Any failure while reading the count is reported as 0, so a caller cannot tell it apart
        // from a village with no private khasras.
        try {
            int count = 0;
            if (c.moveToFirst()) {

                count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
            }
            c.close();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }


    public int getVillageWiseTotalUploadPRIVATEKhasraCount(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor c;
        // An empty villagecode drops the village filter on both tables. Otherwise the same code is
        // bound to both placeholders.
        if (villagecode.equalsIgnoreCase("")) {
            c = database.rawQuery("select count(fkhasarano) AS 'upload_count' FROM (select distinct fkhasarano from tbl_cd_ncd where is_upload = 'Yes' and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'निजी' and is_upload = 'Yes') GROUP BY fkhasarano HAVING round(sum(CAST(areainhact as decimal)),3)=round(CAST(fkhasaraarea as decimal),3)) a", null);
        } else {
            c = database.rawQuery("select count(fkhasarano) AS 'upload_count' FROM (select distinct fkhasarano from tbl_cd_ncd where bhucode = ? and is_upload = 'Yes' and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'निजी' and bhu_code = ? and is_upload = 'Yes') GROUP BY fkhasarano HAVING round(sum(CAST(areainhact as decimal)),3)=round(CAST(fkhasaraarea as decimal),3)) a", new String[]{villagecode, villagecode});
        }

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("upload_count")));
        }
        c.close();
        return count;
    }

    public int getVillageWiseTotalFilledPRIVATEKhasraCount(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor c;
        // Same area-match rule as the government filled count. An empty villagecode covers all
        // villages.
        if (villagecode.equalsIgnoreCase("")) {
            c = database.rawQuery("select count(fkhasarano) AS 'khasracount' FROM (select distinct fkhasarano from tbl_cd_ncd where fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'निजी') GROUP BY fkhasarano HAVING round(sum(CAST(areainhact as decimal)),3)=round(CAST(fkhasaraarea as decimal),3)) a", null);
        } else {
            c = database.rawQuery("select count(fkhasarano) AS 'khasracount' FROM (select distinct fkhasarano from tbl_cd_ncd where bhucode = ? and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'निजी' and bhu_code = ?) GROUP BY fkhasarano HAVING round(sum(CAST(areainhact as decimal)),3)=round(CAST(fkhasaraarea as decimal),3)) a", new String[]{villagecode, villagecode});
        }

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        return count;
    }

    public int getVillageWiseTotalORGNIZATIONKhasraCount(String villagecode) {

        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select  count (distinct khasra_number) AS 'khasracount' from tbl_marster_land_record where landtype =  'संस्था' and bhu_code = ?";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode)});
        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        c.close();
        return count;
    }

    public int getVillageWiseTotalUploadedORGNIZATIONKhasraCount(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // Upload state here is read from the land record only, not from the crop entries.
        String qry = "select  count(distinct khasra_number) AS 'upload_count' from tbl_marster_land_record where landtype =  'संस्था' and bhu_code = ? and is_upload = 'Yes' ";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("upload_count")));
        }
        c.close();
        return count;
    }

    public int getVillageWiseTotalFilledORGNIZATIONKhasraCount(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // Unlike the government and private counts, any crop entry makes an organisation khasra
        // count as filled. No area total is checked.
        String qry = "select count(distinct fkhasarano) AS 'khasracount' from tbl_cd_ncd where bhucode = ? and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'संस्था' and bhu_code = ?)";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode), String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        return count;
    }

    public ArrayList<ZincWiseReportDto> getZincWiseReport(String villagecode) {
        SQLiteDatabase database = this.getReadableDatabase();
        // Three branches fill the report. The first takes areas under 'असिंचित'. The second takes
        // every other irrigation system for the two listed patterns. The third takes rows whose
        // croptype is empty, puts them under croppattern instead, and books their area as
        // irrigated. The outer sum then merges them into one row per croptype, cropname,
        // sowingmethod and veriety.
        String qry = "select croptype,cropname, sowingmethod,veriety,sum(Non_Irrigated) as TotalNon_Irrigated, sum(Irrigated) as Total_Irrigated from \n" +
                "(select cropid,croptype,cropname, sowingmethod,veriety, sum(areainhact) as Non_Irrigated, 0 as Irrigated from tbl_cd_ncd \n" +
                "where bhucode = ? and irrigationsystem='असिंचित'  group by croptype,cropname, sowingmethod,veriety\n" +
                "union\n" +
                "select cropid,croptype,cropname, sowingmethod,veriety, 0 as Non_Irrigated, sum(areainhact) as Irrigated from tbl_cd_ncd \n" +
                "where bhucode = ? and irrigationsystem <> 'असिंचित'  and (croppattern = 'एकल'  or croppattern = '\u092e\u200d\u093f\u0936\u094d\u0930\u200d\u093f\u0924'  ) \n" +
                "group by croptype,cropname, sowingmethod,veriety \n" +
                "union \n" +
                "select cropid,croppattern as  croptype,cropname, sowingmethod,veriety, 0 as Non_Irrigated, sum(areainhact) as Irrigated from tbl_cd_ncd  \n" +
                "where bhucode = ? and croptype='' group by croptype,cropname, sowingmethod,veriety) group by croptype,cropname, sowingmethod,veriety\n" +
                "order by cropid desc, croptype,cropname, sowingmethod,veriety";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode), String.valueOf(villagecode), String.valueOf(villagecode)});
        ArrayList<ZincWiseReportDto> list = new ArrayList<>();
        if (c.moveToFirst()) {

            do {
                ZincWiseReportDto reportdto = new ZincWiseReportDto();
                reportdto.setCroptype(c.getString(c.getColumnIndex("croptype")));
                reportdto.setCropname(c.getString(c.getColumnIndex("cropname")));
                reportdto.setSowingmethod(c.getString(c.getColumnIndex("sowingmethod")));
                reportdto.setVeriety(c.getString(c.getColumnIndex("veriety")));
                reportdto.setTotalnonirrigated(c.getString(c.getColumnIndex("TotalNon_Irrigated")));
                reportdto.setTotalirrigated(c.getString(c.getColumnIndex("Total_Irrigated")));
                list.add(reportdto);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    public int getVillageWiseTotalPRIVATEKhasraCountJayad(String villagecode) {

        SQLiteDatabase database = this.getReadableDatabase();
        // Unlike getVillageWiseTotalPRIVATEKhasraCount, an empty villagecode is bound as is and
        // matches only rows whose bhu_code is empty.
        String qry = "select  count (distinct khasra_number) AS 'khasracount' from tbl_marster_land_record where landtype = 'निजी'  and bhu_code  = ?";

        try {
            Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode)});
            int count = 0;
            if (c.moveToFirst()) {

                count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
            }
            c.close();
            return count;
        } catch (Exception e) {

            return 0;
        }

    }

    public int getVillageWiseTotalUploadPRIVATEKhasraCountJayad(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select  count(distinct khasra_number) AS 'upload_count' from tbl_marster_land_record where landtype = 'निजी' and bhu_code = ? and is_upload = 'Yes' ";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("upload_count")));
        }
        c.close();
        return count;
    }

    public int getVillageWiseTotalFilledPRIVATEKhasraCountJayad(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        // Counts private khasras with any entry in the Jayad crop table. No area total is checked.
        String qry = "select count(distinct fkhasarano) AS 'khasracount' from saved_crop_record_jayad_2018 where bhucode = ? and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'निजी' and bhu_code = ?)";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode), String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        return count;
    }

    public int getVillageWiseTotalORGNIZATIONKhasraCountJayad(String villagecode) {

        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select  count (distinct khasra_number) AS 'khasracount' from tbl_marster_land_record where landtype =  'संस्था' and bhu_code = ?";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode)});
        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        c.close();
        return count;
    }

    /**
     * Returns the text "Yes" when at least one satellite record exists for the village, otherwise
     * "No".
     */
    public String getDownloadSateliteStatus(String VillageCode) {
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select count (*) AS 'download_satelite_count' from tbl_land_satelite_record where VillageCode = ?";

        String status = "No";
        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(VillageCode)});
        if (c.moveToFirst()) {

            // count(*) comes back as an integer column, so getInt reads it directly without
            // parsing.
            int countRecord = c.getInt(c.getColumnIndex("download_satelite_count"));
            status = (countRecord > 0 ? "Yes" : "No");
        }
        c.close();

        return status;
    }

    public int getVillageWiseTotalUploadedORGNIZATIONKhasraCountJayad(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select  count(distinct khasra_number) AS 'upload_count' from tbl_marster_land_record where landtype =  'संस्था' and bhu_code = ? and is_upload = 'Yes' ";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("upload_count")));
        }
        c.close();
        return count;
    }

    public int getVillageWiseTotalFilledORGNIZATIONKhasraCountJayad(String villagecode) {
        ArrayList<String> encroachlist = new ArrayList<String>();
        SQLiteDatabase database = this.getReadableDatabase();
        String qry = "select count(distinct fkhasarano) AS 'khasracount' from saved_crop_record_jayad_2018 where bhucode = ? and fkhasarano in (select distinct khasra_number from tbl_marster_land_record where landtype = 'संस्था' and bhu_code = ?)";

        Cursor c = database.rawQuery(qry, new String[]{String.valueOf(villagecode), String.valueOf(villagecode)});

        int count = 0;
        if (c.moveToFirst()) {

            count = Integer.parseInt(c.getString(c.getColumnIndex("khasracount")));
        }
        return count;
    }
    public ArrayList<ZincWiseReportDto> getZincWiseReportJayad(String mVillageCode){
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<ZincWiseReportDto> myArray=new ArrayList<>();
        String villageCodeArg = String.valueOf(mVillageCode);
        // The three subqueries are unioned and then grouped again, so that one crop, sowing method
        // and variety gives a single row carrying both totals. Each subquery fills the column it
        // does not compute with 0, which keeps the outer sums correct. The village code is bound
        // once per subquery, so the argument array must keep three entries.
        Cursor res =  db.rawQuery( "select croptype,cropname, sowingmethod,veriety,sum(Non_Irrigated) as TotalNon_Irrigated, sum(Irrigated) as Total_Irrigated from \n" +
                "(select cropid,croptype,cropname, sowingmethod,veriety, sum(areainhact) as Non_Irrigated, 0 as Irrigated from saved_crop_record_jayad_2018 \n" +
                "where bhucode = ? and irrigationsystem='\u0905\u0938\u093f\u0902\u091a\u093f\u0924'  group by croptype,cropname, sowingmethod,veriety\n" +
                "union\n" +
                "select cropid,croptype,cropname, sowingmethod,veriety, 0 as Non_Irrigated, sum(areainhact) as Irrigated from saved_crop_record_jayad_2018 \n" +
                "where bhucode = ? and irrigationsystem <> '\u0905\u0938\u093f\u0902\u091a\u093f\u0924'  and (croppattern = '\u090f\u0915\u0932'  or croppattern = '\u092e\u200d\u093f\u0936\u094d\u0930\u200d\u093f\u0924'  ) \n" +
                "group by croptype,cropname, sowingmethod,veriety \n" +
                "union \n" +
                "select cropid,croppattern as  croptype,cropname, sowingmethod,veriety, 0 as Non_Irrigated, sum(areainhact) as Irrigated from saved_crop_record_jayad_2018  \n" +
                "where bhucode = ? and croptype='' group by croptype,cropname, sowingmethod,veriety) group by croptype,cropname, sowingmethod,veriety\n" +
                "order by cropid desc, croptype,cropname, sowingmethod,veriety",
                new String[]{villageCodeArg, villageCodeArg, villageCodeArg} );

        if (res.moveToFirst()){
            do {
                ZincWiseReportDto mDto = new ZincWiseReportDto();
                mDto.setCroptype(res.getString(res.getColumnIndex("croptype")));
                mDto.setCropname(res.getString(res.getColumnIndex("cropname")));
                mDto.setSowingmethod(res.getString(res.getColumnIndex("sowingmethod")));
                mDto.setVeriety(res.getString(res.getColumnIndex("veriety")));
                mDto.setTotalnonirrigated(res.getString(res.getColumnIndex("TotalNon_Irrigated")));
                mDto.setTotalirrigated(res.getString(res.getColumnIndex("Total_Irrigated")));
                myArray.add(mDto);
            } while (res.moveToNext());
        }

        res.close();
        return myArray;
    }

    /**
     * Matches the khasra number across all villages, since the query does not filter on bhu_code.
     */
    public boolean checkKhasraNumberAvailableOrNot(String mKhasraNo) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select khasra_number from tbl_marster_land_record " +
                "where khasra_number = ?", new String[]{String.valueOf(mKhasraNo)} );

        Log.e("getCount",res.getCount() + " rt");
        if(res.moveToNext()) {
            res.close();
            return true;
        } else {
            res.close();
            return false;
        }

    }

    /**
     * Returns two lists under the keys "khasraList" and "khasraDetailList". Both keys are always
     * present, even when empty, and index i in one list refers to the same record as index i in
     * the other.
     */
    public Map<String, ArrayList<String>> getKhasraNumberList(String bhuCode) {
        Map<String, ArrayList<String>> khasraNoList= new LinkedHashMap<>();
        ArrayList<String> mKhasraList = new ArrayList<>();
        ArrayList<String> mKhasraDetailList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select khasra_number,land_holder_name,area from tbl_marster_land_record " +
                "where bhu_code = ?", new String[]{String.valueOf(bhuCode)} );

        Log.e("getCountKhasraList",res.getCount() + " rt");
        while (res.moveToNext()) {
                mKhasraList.add(res.getString(res.getColumnIndex("khasra_number")));
                mKhasraDetailList.add("भू-स्वामी : "+ res.getString(res.getColumnIndex("land_holder_name"))+" ,क्षेत्रफल : "+ res.getString(res.getColumnIndex("area")) );
        }

        khasraNoList.put("khasraList", mKhasraList);
        khasraNoList.put("khasraDetailList", mKhasraDetailList);
        res.close();
        return khasraNoList;
    }

    /**
     * Each entry is the khasra number and holder name joined by a space. A null name is appended
     * as the text "null".
     */
    public ArrayList<String> getKhasraNumberName(String bhuCode) {
        ArrayList<String> mKhasraList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select khasra_number,land_holder_name,area from tbl_marster_land_record " +
                "where bhu_code = ?", new String[]{String.valueOf(bhuCode)} );
        while (res.moveToNext()) {
            mKhasraList.add(res.getString(res.getColumnIndex("khasra_number"))+" "+res.getString(res.getColumnIndex("land_holder_name")));
        }
        res.close();
        return mKhasraList;
    }

    /**
     * Rows with a NULL landtype are dropped as well, because <> against NULL is never true in SQL.
     */
    public ArrayList<String> getBhuAbhilekhKhasra(String bhuCode) {
        ArrayList<String> mKhasraList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select distinct khasra_number from tbl_Bhu_Abhilekh where bhu_code = ? and landtype <> '\u0936\u093e\u0938\u0915\u0940\u092f' ", new String[]{String.valueOf(bhuCode)} );
        while (res.moveToNext()) {
            mKhasraList.add(res.getString(res.getColumnIndex("khasra_number")));
        }
        res.close();
        return mKhasraList;
    }

    /**
     * Returns extra_1 from the last row read, or null when nothing matches. If several distinct
     * values exist, which one wins depends on row order.
     */
    public String getBhuAbhilekhName(String bhuCode, String selectedKhasraNumber) {
        String firstName=null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select distinct extra_1 from tbl_ror_data_enty_rural where village_id = ? and khasra_number = ? " , new String[]{String.valueOf(bhuCode), String.valueOf(selectedKhasraNumber)} );
        while (res.moveToNext()) {
            firstName = res.getString(res.getColumnIndex("extra_1"));
        }
        res.close();
        return firstName;
    }

    /**
     * Only the first matching row is used. With no match the returned DTO is never null, but its
     * codes are left unset.
     */
    public LandRecordDto getDistrictTahsilUsingVillageId(String myVillageCode){
        LandRecordDto mLandRecordDto= new LandRecordDto();
        Log.e("myVillageCode",myVillageCode);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select  district_code, tehsil_code, ri_circle_code from tbl_marster_land_record where bhu_code = ?", new String[]{String.valueOf(myVillageCode)} );
        Log.e("getCount",res.getCount() + " rt");
        if(res.moveToNext()) {
            mLandRecordDto.setDistrictCode(res.getString(res.getColumnIndex("district_code")));
            mLandRecordDto.setTehsilCode(res.getString(res.getColumnIndex("tehsil_code")));
            mLandRecordDto.setRiCircleCode(res.getString(res.getColumnIndex("ri_circle_code")));
        }
        res.close();
        return mLandRecordDto;
    }

    /**
     * Saves by application id. If no row has that id, a new row is inserted and the returned row
     * id comes from insert, which is -1 if the insert fails. Otherwise the existing row is updated
     * and the given id is returned. Each save sets sendingStatus back to "pending" and entry_time
     * to now.
     */
    public long saveNewPattaApplication(ApplicationDetails applicantDetails) {

        final SQLiteDatabase writableDatabase = this.getWritableDatabase();
        long row=0;

        Log.e("saveVillageCode",applicantDetails.getVillageCode());
        ContentValues cv = new ContentValues();
        cv.put("district_code", applicantDetails.getDistrictCode());
        cv.put("tehsil_code", applicantDetails.getTahsilCode());
        cv.put("ri_circle_code", applicantDetails.getRIcircle());
        cv.put("halka_number", applicantDetails.getPatwariHalkaNumber());
        cv.put("village_code", applicantDetails.getVillageCode());
        cv.put("khasra_number", applicantDetails.getServeKhasraNumber());

        cv.put("application_date", applicantDetails.getApplicationDate());
        cv.put("name", applicantDetails.getName());
        cv.put("mobile_number", applicantDetails.getMobileNumber());
        cv.put("father_husband_name", applicantDetails.getFatherHusbandName());
        cv.put("grand_father_name", applicantDetails.getGrandfatherName());

        cv.put("caste", applicantDetails.getCaste());
        cv.put("social_category", applicantDetails.getSocialCategory());
        cv.put("type_of_house", applicantDetails.getTypeOfHouse());
        cv.put("kept_area", applicantDetails.getKeptArea());
        cv.put("address", applicantDetails.getAddress());

        cv.put("east", applicantDetails.getEast());
        cv.put("west", applicantDetails.getWest());
        cv.put("north", applicantDetails.getNorth());
        cv.put("south", applicantDetails.getSouth());
        cv.put("length", applicantDetails.getLength());
        cv.put("breath", applicantDetails.getBreath());

        // A missing image path is stored as an empty string, so readers get "" rather than null.
        cv.put("panchayat_certificate_image_path", applicantDetails.getFilePathPanchayatCertificateImage()==null?"":applicantDetails.getFilePathPanchayatCertificateImage());
        cv.put("map_image_path", applicantDetails.getFilePathMapImage()==null?"":applicantDetails.getFilePathMapImage());
        cv.put("spot_certificate_image_path", applicantDetails.getFilePathSpotCertificateImage()==null?"":applicantDetails.getFilePathSpotCertificateImage());
        cv.put("applicant_pic_path", applicantDetails.getFilePathApplicantPic()==null?"":applicantDetails.getFilePathApplicantPic());
        cv.put("terms", applicantDetails.isTerms()+"");

        // Stored as text. getAllPattApplicationList sorts on it as text, which matches numeric
        // order only while all values have the same number of digits.
        cv.put("entry_time", System.currentTimeMillis()+"");
        cv.put("sendingStatus", "pending");
        cv.put("latitude", applicantDetails.getLatitude()+"");
        cv.put("longitude", applicantDetails.getLongitude()+"");

        final Cursor cursor = writableDatabase.rawQuery("select * from tbl_patta_aavedan_list where id = ?", new String[]{applicantDetails.getApplicationId()+""});

        if(!cursor.moveToNext()) {
            row = writableDatabase.insert("tbl_patta_aavedan_list", null, cv);
        } else{
             writableDatabase.update("tbl_patta_aavedan_list", cv, "id = ? ", new String[]{applicantDetails.getApplicationId()+""});
             row = applicantDetails.getApplicationId();
        }
        cursor.close();
        Log.e("row added",""+row);
        return row;
    }

    /**
     * The whole object is stored as JSON. village_code and sendingStatus are also kept as columns
     * so that queries can filter on them without parsing the JSON.
     */
    public long saveLegacyPattaApplication(ApplicationDetails applicantDetails) {

        final SQLiteDatabase writableDatabase = this.getWritableDatabase();
        long row=0;

        ContentValues cv = new ContentValues();
        cv.put("applicantDetailObject", new Gson().toJson(applicantDetails));
        cv.put("village_code", applicantDetails.getVillageCode());
        cv.put("sendingStatus", "pending");

        final Cursor cursor = writableDatabase.rawQuery("select * from tbl_legacy_patta_aavedan_list where id = ?", new String[]{applicantDetails.getApplicationId()+""});

        if(!cursor.moveToNext()) {
            row = writableDatabase.insert("tbl_legacy_patta_aavedan_list", null, cv);
        } else{
            writableDatabase.update("tbl_legacy_patta_aavedan_list", cv, "id = ? ", new String[]{applicantDetails.getApplicationId()+""});
            row = applicantDetails.getApplicationId();
        }
        cursor.close();
        Log.e("LEGACY_row added",""+row);
        return row;
    }

    /**
     * Keeps one entry per village, keyed on village_code, in the same table that
     * saveLegacyPattaApplication writes to. The update rewrites every row with that village code.
     */
    public void saveDashboardChartData(String applicantDetails, String villageCode) {

        final SQLiteDatabase writableDatabase = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("applicantDetailObject", applicantDetails);
        cv.put("village_code", villageCode);
        cv.put("sendingStatus", "pending");

        final Cursor cursor = writableDatabase.rawQuery("select * from tbl_legacy_patta_aavedan_list where village_code = ?", new String[]{String.valueOf(villageCode)});
        if(!cursor.moveToNext()) {
            writableDatabase.insert("tbl_legacy_patta_aavedan_list", null, cv);
        } else{
            writableDatabase.update("tbl_legacy_patta_aavedan_list", cv, "village_code = ? ", new String[] {villageCode});
        }
        cursor.close();
    }

    /**
     * LIKE treats any % or _ inside villageCode as a wildcard as well.
     */
    public ArrayList<PrativedanApplication> getPrativedanListData(String villageCode, String sendingStatus) {
        final SQLiteDatabase writableDatabase = this.getWritableDatabase();
        ArrayList<PrativedanApplication> prativedanApplications= new ArrayList<>();

        // village_code is matched as a prefix
        final Cursor cursor = writableDatabase.rawQuery("select * from tbl_legacy_patta_aavedan_list where village_code Like ? and sendingStatus = ?", new String[]{villageCode+"%", String.valueOf(sendingStatus)});

        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            PrativedanApplication prativedanApplication = gson.fromJson(cursor.getString(cursor.getColumnIndex("applicantDetailObject")),new TypeToken<PrativedanApplication>() {}.getType());
            prativedanApplications.add(prativedanApplication);
        }
        cursor.close();

        return prativedanApplications;
    }

    /**
     * Returns "" when the village has no row, otherwise the first row's stored text.
     */
    public String getDashboardChartData(String villageCode) {

        String dashboardData="";
        final SQLiteDatabase writableDatabase = this.getWritableDatabase();
        final Cursor cursor = writableDatabase.rawQuery("select * from tbl_legacy_patta_aavedan_list where village_code = ?", new String[]{String.valueOf(villageCode)});
        if(cursor.moveToNext()) {
            dashboardData = cursor.getString(cursor.getColumnIndex("applicantDetailObject"));
        }
        cursor.close();
        return dashboardData;
    }

    /**
     * Newest entries come first. The getString order below must match the parameter order of the
     * ApplicationDetails constructor.
     */
    public ArrayList<ApplicationDetails> getAllPattApplicationList(String villagecode) {
        ArrayList<ApplicationDetails> applicantDetailsList = new ArrayList<>();
        Log.e("searchVillageCode",villagecode);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from tbl_patta_aavedan_list where village_code = ? order by entry_time DESC", new String[]{String.valueOf(villagecode)} );

        Log.e("getCount",res.getCount() + " rt1111111");
        while (res.moveToNext()) {
            ApplicationDetails data = new ApplicationDetails(res.getString(res.getColumnIndex("id")),
                    res.getString(res.getColumnIndex("district_code")),
                    res.getString(res.getColumnIndex("tehsil_code")),
                    res.getString(res.getColumnIndex("ri_circle_code")),
                    res.getString(res.getColumnIndex("halka_number")),
                    res.getString(res.getColumnIndex("village_code")),
                    res.getString(res.getColumnIndex("khasra_number")),
                    res.getString(res.getColumnIndex("application_date")),
                    res.getString(res.getColumnIndex("name")),
                    res.getString(res.getColumnIndex("mobile_number")),
                    res.getString(res.getColumnIndex("father_husband_name")),
                    res.getString(res.getColumnIndex("grand_father_name")),
                    res.getString(res.getColumnIndex("caste")),
                    res.getString(res.getColumnIndex("social_category")) ,
                    res.getString(res.getColumnIndex("type_of_house")) ,
                    res.getString(res.getColumnIndex("kept_area")),
                    res.getString(res.getColumnIndex("address")),
                    res.getString(res.getColumnIndex("east")),
                    res.getString(res.getColumnIndex("west")),
                    res.getString(res.getColumnIndex("north")),
                    res.getString(res.getColumnIndex("south"))  ,
                    res.getString(res.getColumnIndex("length")),
                    res.getString(res.getColumnIndex("breath")),
                    res.getString(res.getColumnIndex("panchayat_certificate_image_path")),
                    res.getString(res.getColumnIndex("map_image_path")),
                    res.getString(res.getColumnIndex("spot_certificate_image_path")),
                    res.getString(res.getColumnIndex("applicant_pic_path")),
                    res.getString(res.getColumnIndex("terms")),
                    res.getString(res.getColumnIndex("entry_time")),
                    res.getString(res.getColumnIndex("sendingStatus")),
                    res.getString(res.getColumnIndex("latitude")),
                    res.getString(res.getColumnIndex("longitude")));

            applicantDetailsList.add(data);
        }
        res.close();
        return applicantDetailsList;
    }

    /**
     * The id and sendingStatus columns replace whatever values the stored JSON holds, so the row
     * is the source of truth for both.
     */
    public ArrayList<ApplicationDetails> getAllLegacyPattApplicationList(String villagecode) {
        ArrayList<ApplicationDetails> applicantDetailsList = new ArrayList<>();
        Log.e("searchVillageCode",villagecode);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from tbl_legacy_patta_aavedan_list where village_code = ? ", new String[]{String.valueOf(villagecode)} );

        Log.e("getCount",res.getCount() + " rt1111111");
        while (res.moveToNext()) {
            ApplicationDetails applicantDetails = new Gson().fromJson(res.getString(res.getColumnIndex("applicantDetailObject")),new TypeToken<ApplicationDetails>() {}.getType());
            applicantDetails.setApplicationId(Long.parseLong(res.getString(res.getColumnIndex("id"))));
            applicantDetails.setSendingStatus(res.getString(res.getColumnIndex("sendingStatus")));
            applicantDetailsList.add(applicantDetails);
        }
        res.close();
        return applicantDetailsList;
    }

    /**
     * Each title is inserted only if no row with that title exists yet. Because the check runs
     * after earlier inserts in the same loop, a title repeated in the list is also stored once.
     */
    public void savePendingWorkList(List<String> pendingWorkList){
        final SQLiteDatabase writableDatabase = this.getWritableDatabase();
        for(String title : pendingWorkList){
            ContentValues cv = new ContentValues();
            cv.put("title", title);

            final Cursor cursor = writableDatabase.rawQuery("select * from tbl_pending_work_list where title = ?" , new String[]{String.valueOf(title)});
            if(!cursor.moveToNext()) {
                long row = writableDatabase.insert("tbl_pending_work_list", null, cv);
                Log.e("row added",""+row);
            }
            cursor.close();
        }
    }

    public List<String> getPendingWorkList() {
        List<String> pendingWorkList=new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from tbl_pending_work_list", null );
        while (res.moveToNext()) {
            pendingWorkList.add(res.getString(res.getColumnIndex("title")));
        }
        res.close();
        return pendingWorkList;
    }

    /**
     * Only tbl_patta_aavedan_list is marked as sent; rows in tbl_legacy_patta_aavedan_list are not
     * touched here.
     */
    public void updateSendingStatus(ApplicationDetails applicantDetails) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("sendingStatus", "sent");

        db.update("tbl_patta_aavedan_list", cv, "id = ? ", new String[] {String.valueOf(applicantDetails.getApplicationId())});
    }

    /**
     * A blank or whitespace-only response is ignored. Parse and database errors are printed and
     * swallowed, so the caller gets no signal of failure. There is no transaction, so rows
     * inserted before an error stay.
     */
    public void saveFarmerMobileNumberList(String response) {

        if(!response.trim().equalsIgnoreCase("")){
            try {
                FarmerMobileInfo farmerMobileInfo = new Gson().fromJson(response,new TypeToken<FarmerMobileInfo>() {}.getType());

                SQLiteDatabase db = this.getWritableDatabase();
                try {

                    // IF NOT EXISTS leaves an existing table as it is, including its columns.
                    db.execSQL("CREATE TABLE IF NOT EXISTS tbl_farmer_mobile_number_list (id integer primary key, " +
                            "bhucode text," +
                            "fkhasarano text," +
                            "khasraid text," +
                            "fmobileno text)");

                    for(FarmerMobileInfo farmerMobileInfo1 : farmerMobileInfo.getFarmerMobileInfo()){
                        ContentValues cv = new ContentValues();
                        cv.put("bhucode", farmerMobileInfo1.getBhucode());
                        cv.put("fkhasarano", farmerMobileInfo1.getFkhasarano());
                        cv.put("khasraid", farmerMobileInfo1.getKhasraid());
                        cv.put("fmobileno", farmerMobileInfo1.getFmobileno());
                        // A row is inserted only when no row matches on all four values.
                        final Cursor cursor = db.rawQuery("select * from tbl_farmer_mobile_number_list where bhucode = ? and fmobileno = ? and fkhasarano = ? and khasraid = ?"  ,
                                new String[]{String.valueOf(farmerMobileInfo1.getBhucode()), String.valueOf(farmerMobileInfo1.getFmobileno()),
                                        String.valueOf(farmerMobileInfo1.getFkhasarano()), String.valueOf(farmerMobileInfo1.getKhasraid())});
                        if(!cursor.moveToNext()) {
                            db.insert("tbl_farmer_mobile_number_list", null, cv);
                        }
                        cursor.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns "" when nothing matches, otherwise the first match.
     */
    public String getFarmerMobileIfFound(String bhuCode,String fkhasraNumber) {
        String mobileNumber="";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select  fmobileno from tbl_farmer_mobile_number_list where bhucode = ? and fkhasarano = ?", new String[]{String.valueOf(bhuCode), String.valueOf(fkhasraNumber)} );
        if(res.moveToNext()) {
            mobileNumber = res.getString(res.getColumnIndex("fmobileno"));
        }
        res.close();
        return mobileNumber;
    }

    /**
     * Runs one further query per distinct crop type to load that type's crops.
     */
    public ArrayList<CropPrefrenceData> getCropTypeForPreference() {
        ArrayList<CropPrefrenceData> cropPrefrenceData = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select DISTINCT crop_type from tbl_crop_master where crop_pattern = '\u090f\u0915\u0932' and crop_pattern <> '\u092e\u093f\u0936\u094d\u0930\u093f\u0924' order by crop_type", null );

        if (res.moveToFirst()) {
            do {
                String type = res.getString(0);
                CropPrefrenceData data = new CropPrefrenceData(type, getCropNameAndIdForSingleCropPrefrence(type));
                cropPrefrenceData.add(data);
            } while (res.moveToNext());
        }
        res.close();
        return cropPrefrenceData;
    }

    /**
     * Creates the profile table if it is missing. It then copies land holders of the village whose
     * khasra number is not yet in the profile, so running it again adds only new khasra numbers
     * and leaves existing rows unchanged.
     */
    public void insertFarmerProfileData(String halkacode) {

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("create table IF NOT EXISTS tbl_farmer_profile (" +
                    "id integer primary key," +
                    "bhucode text, " +
                    "farmer_name text," +
                    "khasra_number text," +
                    "khasra_order text," +
                    "khasra_id text , " +
                    "farmer_mobile_no text ," +
                    "farmer_aadhar_no text," +
                    "farmer_samagra_id text," +
                    "farmer_extra_one text," +
                    "farmer_extra_two text," +
                    "farmer_extra_three text)");

            // copies land holders of the village that are not yet in the profile table
            db.execSQL(" insert into tbl_farmer_profile"
                    + "(bhucode,farmer_name,khasra_number,khasra_id,khasra_order) "
                    + " select distinct bhu_code,land_holder_name, khasra_number, khasraid, khasraorder from tbl_marster_land_record "
                    + " where bhu_code = ? and khasra_number not in (select distinct khasra_number from tbl_farmer_profile where bhucode = ? ) order by khasraorder",
                    new Object[]{String.valueOf(halkacode), String.valueOf(halkacode)});

            // Reached only if the create and copy steps did not throw. Any exception there skips
            // this call and is swallowed.
            updateMobileNoFarmerProfile(halkacode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each mobile number from tbl_cd_ncd into the farmer profile with the same khasra
     * number, for one bhucode. A khasra with several source rows ends up with the number from the
     * last row read. Errors are only printed, and the result is true either way.
     */
    public boolean updateMobileNoFarmerProfile(String bhuCode) {

        SQLiteDatabase dbinsert = this.getWritableDatabase();
        try {

            String query = "SELECT fkhasarano , fmobileno FROM tbl_cd_ncd  WHERE bhucode=? and fkhasarano in (select khasra_number from tbl_farmer_profile)";
            Cursor cursor = dbinsert.rawQuery(query, new String[]{String.valueOf(bhuCode)});

            // copy each mobile number into the matching farmer profile
            if (cursor.moveToFirst()) {
                do {
                    String fmobileno = cursor.getString(cursor.getColumnIndex("fmobileno"));
                    String fkhasarano = cursor.getString(cursor.getColumnIndex("fkhasarano"));

                    ContentValues updated_mob_value = new ContentValues();
                    // Column name
                    updated_mob_value.put("farmer_mobile_no", fmobileno);

                    long row = dbinsert.update("tbl_farmer_profile", updated_mob_value, "khasra_number = ? ", new String[]{fkhasarano});
                    Log.e("" + row, ": farmer mobile no inserted");
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return true;
    }

    public void updateIsDownloadFlagInVillageMaster(String IS_DOWNLOAD_FLAG) {
        SQLiteDatabase dbupdate = this.getWritableDatabase();
        try {

            // There is no WHERE clause, so every village row gets the same flag.
            String ISDOWNLOAD_timestamp = "update tbl_village_master set isdatadownloaded = ? ";
            dbupdate.execSQL(ISDOWNLOAD_timestamp, new Object[]{String.valueOf(IS_DOWNLOAD_FLAG)});

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns an empty LandRecordDto, never null, when the khasraid has no row. Only the first
     * matching row is read.
     */
    public LandRecordDto getKhasraInfoFromLandRecordGeoTag(String khasraId)
    {
        LandRecordDto landRecordDto;
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select * from tbl_marster_land_record where khasraid = ?";
     
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(khasraId)});

        landRecordDto = new LandRecordDto();
        if (cursor.moveToFirst()) {
            landRecordDto.setLandHolderName(cursor.getString(cursor.getColumnIndex("land_holder_name")));
            landRecordDto.setDistrictCode(cursor.getString(cursor.getColumnIndex("district_code")));
            landRecordDto.setTehsilCode(cursor.getString(cursor.getColumnIndex("tehsil_code")));
            landRecordDto.setRiCircleCode(cursor.getString(cursor.getColumnIndex("ri_circle_code")));
            landRecordDto.setHalkaNumber(cursor.getString(cursor.getColumnIndex("halka_number")));
            landRecordDto.setBhuCode(cursor.getString(cursor.getColumnIndex("bhu_code")));
            landRecordDto.setLandHolderId(cursor.getString(cursor.getColumnIndex("land_holder_id")));
            landRecordDto.setVillcode(cursor.getString(cursor.getColumnIndex("villrorcode")));
            landRecordDto.setKhasraNumber(cursor.getString(cursor.getColumnIndex("khasra_number")));
            landRecordDto.setArea(cursor.getString(cursor.getColumnIndex("area")));
            landRecordDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
            landRecordDto.setIsgeotag(cursor.getString(cursor.getColumnIndex("isgeotag")));
            landRecordDto.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
            landRecordDto.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));

        }
        cursor.close();
        return landRecordDto;
    }

    public String getSowingAreaFromMultipleKhasraIdGeoTag(String khasraid) {

        String sowingArea = "";
        SQLiteDatabase db = this.getReadableDatabase();
        String[] khasraIds = splitIdList(khasraid);
        // The ids are bound as parameters, not pasted into the SQL. Only rows in the 'मुख्य'
        // category are summed, and they come from saved_crop_record_jayad_2018, not the geotag
        // table.
        String getSowingArea = "select  sum (areainhact) AS 'newarea' from saved_crop_record_jayad_2018 where khasraid in (" + placeholders(khasraIds.length) + ") and crop_category = 'मुख्य' ";
        Cursor cursorTwo = db.rawQuery(getSowingArea, khasraIds);
        if (cursorTwo.moveToFirst()) {
            sowingArea = cursorTwo.getString(cursorTwo.getColumnIndex("newarea"));
        }
        cursorTwo.close();
        // SUM over no rows yields NULL, which is reported as "0.0".
        if (sowingArea == null) {
            sowingArea = "0.0";
        }
        return sowingArea;
    }

    public String getKhasraAreaUsingMultipleKhasraIdsGeoTag(String khasraId) {
        String khasraArea = "";
        LandRecordDto landRecordDto;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] khasraIds = splitIdList(khasraId);
        String query = "select sum(area) AS 'totalarea' from tbl_marster_land_record where khasraid  in (" + placeholders(khasraIds.length) + ")";
        Cursor cursor = db.rawQuery(query, khasraIds);
        landRecordDto = new LandRecordDto();
        // A SUM query always returns one row. So when no khasraid matches, the value read is null
        // and is returned as null.
        if (cursor.moveToFirst()) {
            khasraArea = cursor.getString(cursor.getColumnIndex("totalarea"));
        }
        else
        {
            khasraArea = "0.0";
        }
        cursor.close();
        return khasraArea;
    }

    public String getUploadStatusGeoTag(String flandrecordid,String bhucode) {
        String uploadStatus = "";
        SQLiteDatabase db = getReadableDatabase();

        List<String> uploadFlagList = new ArrayList<String>();


        // count(*) always returns one row, so the result is "Yes" or "No". It is "Yes" also when
        // the record has no geotag rows at all.
        String query = "select count(*) AS 'no_upload_count' from tbl_geotag_cd_ncd where bhucode = ? and  flandrecordid = ? and is_upload='No'";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(bhucode), String.valueOf(flandrecordid)});

        if (cursor.moveToFirst()) {
            int count = Integer.parseInt(cursor.getString(cursor.getColumnIndex("no_upload_count")));
            if (count > 0) {
                uploadStatus = "No";

            } else {
                uploadStatus = "Yes";

            }
        }
        cursor.close();
        return uploadStatus;
    }

    /**
     * There are three results. It is "" when no edit row exists, "No" when the first row's
     * is_upload is anything but "Yes" (case ignored), otherwise "Yes". The query has no ORDER BY,
     * so with several rows the one SQLite returns first decides.
     */
    public String getUploadFlagFromEditTbl(String bhuCode , String prevfkhasarano) {
        String query="";
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        List<String> uploadStatus=new ArrayList<String>();
        String uploadFlag="Yes";
        query="select is_upload from edit_crop_record where bhucode = ? and fkhasarano = ?";
        Cursor cursor=sqLiteDatabase.rawQuery(query,new String[]{String.valueOf(bhuCode), String.valueOf(prevfkhasarano)});
        if (cursor.moveToFirst()) {
            if(!cursor.getString(cursor.getColumnIndex("is_upload")).equalsIgnoreCase("Yes")) {
                uploadFlag="No";
            }
        }
        else
        {
            uploadFlag="";
        }
        cursor.close();
        return uploadFlag;
    }

    /**
     * Same three-way result as getUploadFlagFromEditTbl, read from the first geotag row for the
     * khasraid.
     */
    public String getUploadStatusFromKhasraIdGeoTag(String khasraid) {
        String uploadFlag="Yes";
        SQLiteDatabase db = this.getReadableDatabase();
        List<String> uploadFlagList = new ArrayList<String>();
        String query = "select is_upload from tbl_geotag_cd_ncd where khasraid = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(khasraid)});
        if(cursor.moveToFirst())
        {
            if(!cursor.getString(cursor.getColumnIndex("is_upload")).equalsIgnoreCase("Yes"))
            {
                uploadFlag="No";
            }
        }
        else
        {
            uploadFlag = "";
        }
        cursor.close();
        return uploadFlag;
    }

    /**
     * Main-category sown area for one khasraid. It is "0.0" when nothing is saved.
     */
    public String getSowingAreaFromKhasraIdGeoTag(String khasraid) {
        String sowingArea = "";
        SQLiteDatabase db = this.getReadableDatabase();
        String getSowingArea = "select  sum (areainhact) AS 'newarea' from tbl_geotag_cd_ncd where khasraid = ? and crop_category = 'मुख्य' ";
        Cursor cursorTwo = db.rawQuery(getSowingArea, new String[]{String.valueOf(khasraid)});
        if (cursorTwo.moveToFirst()) {
            sowingArea = cursorTwo.getString(cursorTwo.getColumnIndex("newarea"));
        }
        cursorTwo.close();
        if (sowingArea == null) {
            sowingArea = "0.0";
        }
        return sowingArea;
    }

    public String getSowingAreaFromLandRecordIdGeoTag(String flandrecordid) {

        String sowingArea = "";
        String query = "select sum(areainhact) AS 'newarea' from tbl_geotag_cd_ncd where flandrecordid = ? and crop_category = 'मुख्य'";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(flandrecordid)});
        if (cursor.moveToFirst()) {
            sowingArea = cursor.getString(cursor.getColumnIndex("newarea"));
        }
        cursor.close();
        // Unlike the other sum lookups, no saved rows give "" here, not "0.0". Callers must handle
        // an empty string.
        if (sowingArea == null) {
            sowingArea = "";
        }
        return sowingArea;
    }

    /**
     * Always returns true. The row id from insert, -1 on failure, is only logged. The columns from
     * latitude to image hold the geotag fix and photo.
     */
    public boolean insertAddedRecordGeoTag(SavedCropDto savedCropDto) {
        SQLiteDatabase dbinsert = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        // Column name
        cv.put("distrorcode", savedCropDto.getDistrorcode());
        cv.put("tehrorcode", savedCropDto.getTehrorcode());
        cv.put("ricirclecode", savedCropDto.getRicirclecode());
        cv.put("halkanumber", savedCropDto.getHalkanumber());
        cv.put("villrorcode", savedCropDto.getVillrorcode());
        cv.put("bhucode", savedCropDto.getBhucode());
        cv.put("fname", savedCropDto.getFname());
        cv.put("flandrecordid", savedCropDto.getFlandrecordid());
        cv.put("imeino", savedCropDto.getImeino());
        cv.put("fmobileno", savedCropDto.getFmobileno());
        cv.put("faadharno", savedCropDto.getFaadharno());
        cv.put("faddress", savedCropDto.getFaddress());
        cv.put("fkhasarano", savedCropDto.getFkhasarano());
        cv.put("fkhasaraarea", savedCropDto.getFkhasaraarea());
        cv.put("croptype", savedCropDto.getCroptype());
        cv.put("cropid", savedCropDto.getCropid());
        cv.put("cropname", savedCropDto.getCropname());
        cv.put("areainhact", savedCropDto.getAreainhact());
        cv.put("quantityincwt", savedCropDto.getQuantityincwt());
        cv.put("season", savedCropDto.getSeason());
        cv.put("is_upload", savedCropDto.getIsupload());
        cv.put("fsamgrano", savedCropDto.getFsamgrano());
        cv.put("sitr_id", savedCropDto.getSitr_id());
        cv.put("croppattern", savedCropDto.getCroppattern());
        cv.put("sowingmethod", savedCropDto.getSowingmethod());
        cv.put("veriety", savedCropDto.getVeriety());
        cv.put("crop_category", savedCropDto.getCropcategory());
        cv.put("unique_crop_id", savedCropDto.getUniquecropid());
        cv.put("unique_sub_crop_id", savedCropDto.getUniquesubcropid());
        cv.put("khasraid", savedCropDto.getKhasraid());
        cv.put("irrigationsystem", savedCropDto.getIrrigationsystem());
        cv.put("source_ip", savedCropDto.getSource_ip());
        cv.put("is_otp_verify", savedCropDto.getIs_otp_verify());

        cv.put("latitude", savedCropDto.getLatitude());
        cv.put("longitude", savedCropDto.getLongitude());
        cv.put("gps_datetime", savedCropDto.getGps_time());
        cv.put("image", savedCropDto.getCrop_image());


        long row = dbinsert.insert("tbl_geotag_cd_ncd", null, cv);
        Log.e("row added", "" + row);

        return true;
    }

    /**
     * Every crop row of that land record gets the new number. True is returned however many rows
     * changed.
     */
    public boolean updateMobileOfFarmerGeoTag(String fland_record_id, String fmobileno) {
        SQLiteDatabase dbupdate = this.getWritableDatabase();
        ContentValues updated_mob_value = new ContentValues();

        //  Column name
        updated_mob_value.put("fmobileno", fmobileno);
        long row = dbupdate.update("tbl_geotag_cd_ncd", updated_mob_value, "flandrecordid = ? ", new String[]{fland_record_id});

        return true;
    }

    /**
     * Only main-category rows for the khasraid, in the order SQLite returns them. The list is
     * empty when there are none.
     */
    public ArrayList<SavedCropDto> getAllAddedMainCropGeoTag(String khasraid) {

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> saveMainCropListDto = new ArrayList<SavedCropDto>();

        String query = "select * from tbl_geotag_cd_ncd where khasraid = ? and crop_category='मुख्य'";
        Cursor cur = db.rawQuery(query, new String[]{String.valueOf(khasraid)});

        if (cur.moveToFirst()) {
            do {
                SavedCropDto addedMainCropDto = new SavedCropDto();

                addedMainCropDto.setFkhasarano(cur.getString(cur.getColumnIndex("fkhasarano")));
                addedMainCropDto.setFmobileno(cur.getString(cur.getColumnIndex("fmobileno")));
                addedMainCropDto.setFlandrecordid(cur.getString(cur.getColumnIndex("flandrecordid")));
                addedMainCropDto.setFkhasaraarea(cur.getString(cur.getColumnIndex("fkhasaraarea")));
                addedMainCropDto.setCropid(cur.getString(cur.getColumnIndex("cropid")));
                addedMainCropDto.setCropname(cur.getString(cur.getColumnIndex("cropname")));
                addedMainCropDto.setAreainhact(cur.getString(cur.getColumnIndex("areainhact")));
                addedMainCropDto.setQuantityincwt(cur.getString(cur.getColumnIndex("quantityincwt")));

                addedMainCropDto.setIsupload(cur.getString(cur.getColumnIndex("is_upload")));
                addedMainCropDto.setCroppattern(cur.getString(cur.getColumnIndex("croppattern")));
                addedMainCropDto.setUniquecropid(cur.getString(cur.getColumnIndex("unique_crop_id")));
                addedMainCropDto.setUniquesubcropid(cur.getString(cur.getColumnIndex("unique_sub_crop_id")));
                addedMainCropDto.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));

                saveMainCropListDto.add(addedMainCropDto);
            }
            while (cur.moveToNext());
        }

        cur.close();
        return saveMainCropListDto;
    }

    /**
     * Only rows still marked "No" (case ignored) may be deleted, and every row sharing the
     * unique_sub_crop_id goes. The returned text is a success message when at least one row was
     * removed and a failure message when none was. Any other flag gets a refusal.
     */
    public String deleteAddedCropRecordGeoTag(String isUploadFlag, String crop_unique_sub_id) {
        String message = "";
        SQLiteDatabase db = this.getWritableDatabase();
        if(isUploadFlag.equalsIgnoreCase("No")) {
            int row = db.delete("tbl_geotag_cd_ncd", "unique_sub_crop_id = ? ", new String[]{crop_unique_sub_id});

            if (row > 0) {
                message = "सफलतापूर्वक हटाया गया.";
            } else {
                message = "हटाने में असमर्थ.";
            }
        }
        else
        {
            message = "आप इस रिकॉर्ड को नहीं हटा सकते.";
        }
        return message;
    }

    /**
     * Returns "" when the list has no number for that khasra.
     */
    public String getFarmerMobileIfFoundGeoTag(String bhucode, String fkhasarano) {

        String mobileNo = "";
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select  fmobileno from tbl_farmer_mobile_number_list where bhucode = ? and fkhasarano = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(bhucode), String.valueOf(fkhasarano)});
        // A fresh cursor sits before the first row, so moveToNext here acts as moveToFirst.
        if (cursor.moveToNext()) {
            mobileNo = cursor.getString(cursor.getColumnIndex("fmobileno"));
        }
        cursor.close();
        return mobileNo;
    }

    // Returns "mobile#aadhar" of the latest record, "NA" where not found
    public String getAadharAndMobileGeoTag(String khasraid) {
        String mobileNumber = "NA";
        String aadharNumber = "NA";
        SQLiteDatabase db = getReadableDatabase();
        List<String> mobileNumberList = new ArrayList<String>();

        // The khasraid argument is matched against flandrecordid. Rows without a mobile number are
        // skipped, and the highest id counts as latest. The aadhar stays "NA" when that row's
        // value is null or empty, e.g. "<mobile>#NA".
        String query1 = "select distinct fmobileno,faadharno from tbl_geotag_cd_ncd where flandrecordid = ? and fmobileno <>'' and fmobileno is not null order by id desc LIMIT 1";
        Cursor cursor = db.rawQuery(query1, new String[]{String.valueOf(khasraid)});
        if (cursor.moveToFirst()) {
                mobileNumber = cursor.getString(cursor.getColumnIndex("fmobileno"));
                String aadhar = cursor.getString(cursor.getColumnIndex("faadharno"));
                if (aadhar != null && !aadhar.equalsIgnoreCase("")) {
                    aadharNumber = aadhar;
                }
        }

        cursor.close();
        return mobileNumber + "#" + aadharNumber;
    }

    public ArrayList<CropDetailDto> getCropMethodAndPatternGeoTag(String cropid) {
        ArrayList<CropDetailDto> listCropdetails = new ArrayList<CropDetailDto>();
        // Errors are only printed. The list then holds whatever rows were read before the failure.
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "select distinct crop_pattern,sowing_method,veriety from tbl_crop_master where crop_id = ?";
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(cropid)});
            if (cursor.moveToFirst()) {
                do {
                    CropDetailDto cropDetailDto = new CropDetailDto();
                    cropDetailDto.setCroppattern(cursor.getString(cursor.getColumnIndex("crop_pattern")));
                    cropDetailDto.setSowingmethod(cursor.getString(cursor.getColumnIndex("sowing_method")));
                    cropDetailDto.setCropveriety(cursor.getString(cursor.getColumnIndex("veriety")));
                    listCropdetails.add(cropDetailDto);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listCropdetails;
    }

    public ArrayList<String> getCropTypeGeoTag() {
        // Rows with a NULL crop_type or crop_pattern are also left out, since <> with NULL is
        // never true in SQL. The result is sorted by crop type.
        String query = "select DISTINCT crop_type from tbl_crop_master where crop_type <> 'गैर कृषि' and crop_pattern <> 'मिश्रित' order by crop_type";

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> croptypelist = new ArrayList<String>();


        Cursor cur = db.rawQuery(query, null);

        if (cur.moveToFirst()) {
            do {
                croptypelist.add(cur.getString(0));
            }
            while (cur.moveToNext());
        }

        cur.close();
        return croptypelist;
    }

    public String[] getLatLong(String khasra_no, String bhu_code) {
        String[] latlng = new String[2];
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("tbl_marster_land_record",

                new String[]{"latitude", "longitude"},
                "khasra_number = ? and bhu_code = ?",
                new String[]{khasra_no, bhu_code}, null, null, null);

        // Every matching row overwrites the pair, so the last row wins. Both entries stay null
        // when nothing matches.
        if (cursor.moveToFirst()) {
            do {
                latlng[0] = cursor.getString(0);
                latlng[1] = cursor.getString(1);
            }
            while (cursor.moveToNext());
        }

        cursor.close();

        return latlng;
    }

    public ArrayList<CropDetailDto> getCropNameAndIdForSingleCropGeoTag(String crop_type) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<CropDetailDto> croplist = new ArrayList<CropDetailDto>();

        // Only 'एकल' pattern crops are listed here. The 'मिश्रित' list comes from
        // getCropNameAndIdForMixCropGeoTag.
        String query = "select distinct crop_id,crop_name from tbl_crop_master where crop_type = ? and crop_pattern = 'एकल'";
        Cursor cur = db.rawQuery(query, new String[]{String.valueOf(crop_type)});
        if (cur.moveToFirst()) {
            do {
                CropDetailDto cropDetailDto = new CropDetailDto();
                cropDetailDto.setCropid(cur.getString(cur.getColumnIndex("crop_id")));
                cropDetailDto.setCropnameh(cur.getString(cur.getColumnIndex("crop_name")));
                croplist.add(cropDetailDto);
            }
            while (cur.moveToNext());
        }

        cur.close();

        return croplist;


    }

    public ArrayList<CropDetailDto> getCropNameAndIdForMixCropGeoTag(String crop_type) {
        ArrayList<CropDetailDto> croplist = new ArrayList<CropDetailDto>();
        // Errors are only printed, and an empty or partial list is returned.
        try {
            String query = "select distinct crop_id,crop_name from tbl_crop_master where crop_type = ? and crop_pattern = 'मिश्रित'";


            SQLiteDatabase db = this.getReadableDatabase();


            Cursor cur = db.rawQuery(query, new String[]{String.valueOf(crop_type)});

            if (cur.moveToFirst()) {
                do {
                    CropDetailDto cropDetailDto = new CropDetailDto();
                    cropDetailDto.setCropid(cur.getString(cur.getColumnIndex("crop_id")));
                    cropDetailDto.setCropnameh(cur.getString(cur.getColumnIndex("crop_name")));
                    croplist.add(cropDetailDto);
                }
                while (cur.moveToNext());
            }

            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return croplist;
    }

    /**
     * Sets the flag on every crop row of the land record, not on one crop. Returns true
     * regardless.
     */
    public boolean updateSavedCropDetailGeoTag(String fland_record_id, String isupload) {
        SQLiteDatabase dbupdate = this.getWritableDatabase();
        ContentValues updateisupload = new ContentValues();

        //  Column name
        updateisupload.put("is_upload", isupload);
        long row = dbupdate.update("tbl_geotag_cd_ncd", updateisupload, "flandrecordid = ? ", new String[]{fland_record_id});
        return true;
    }
    /**
     * The argument is a comma-separated list of land record ids (see splitIdList), matched against
     * flandrecordid. The SQL '=' here is case-sensitive, so only rows stored exactly as "No" are
     * pending, while the Java checks elsewhere ignore case.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordGeoTag(String khasraid) {

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> croplist = new ArrayList<SavedCropDto>();

        String[] khasraIds = splitIdList(khasraid);
        String query = "select * from tbl_geotag_cd_ncd where flandrecordid in (" + placeholders(khasraIds.length) + ") and is_upload= 'No'";
        Cursor cur = db.rawQuery(query, khasraIds);


        if (cur.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setDistrorcode(cur.getString(cur.getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(cur.getString(cur.getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(cur.getString(cur.getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(cur.getString(cur.getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(cur.getString(cur.getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(cur.getString(cur.getColumnIndex("bhucode")));
                savedCropDto.setFname(cur.getString(cur.getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(cur.getString(cur.getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(cur.getString(cur.getColumnIndex("imeino")));
                savedCropDto.setFmobileno(cur.getString(cur.getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(cur.getString(cur.getColumnIndex("faadharno")));
                savedCropDto.setFaddress(cur.getString(cur.getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(cur.getString(cur.getColumnIndex("fkhasarano")));
                savedCropDto.setFkhasaraarea(cur.getString(cur.getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(cur.getString(cur.getColumnIndex("croptype")));
                savedCropDto.setCropid(cur.getString(cur.getColumnIndex("cropid")));
                savedCropDto.setCropname(cur.getString(cur.getColumnIndex("cropname")));
                savedCropDto.setAreainhact(cur.getString(cur.getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(cur.getString(cur.getColumnIndex("quantityincwt")));
                savedCropDto.setSeason(cur.getString(cur.getColumnIndex("season")));
                savedCropDto.setIsupload(cur.getString(cur.getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(cur.getString(cur.getColumnIndex("fsamgrano")));
                savedCropDto.setSitr_id(cur.getString(cur.getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(cur.getString(cur.getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(cur.getString(cur.getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(cur.getString(cur.getColumnIndex("veriety")));
                savedCropDto.setCropcategory(cur.getString(cur.getColumnIndex("crop_category")));
                savedCropDto.setUniquecropid(cur.getString(cur.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(cur.getString(cur.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(cur.getString(cur.getColumnIndex("khasraid")));
                savedCropDto.setIrrigationsystem(cur.getString(cur.getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(cur.getString(cur.getColumnIndex("source_ip")));
                // introduceby and accept_status are read though insertAddedRecordGeoTag never
                // writes them. Rows it added carry the column default there.
                savedCropDto.setIntroducedby(cur.getString(cur.getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(cur.getString(cur.getColumnIndex("accept_status")));

                savedCropDto.setLatitude(cur.getString(cur.getColumnIndex("latitude")));
                savedCropDto.setLongitude(cur.getString(cur.getColumnIndex("longitude")));
                savedCropDto.setGps_time(cur.getString(cur.getColumnIndex("gps_datetime")));
                savedCropDto.setCrop_image(cur.getString(cur.getColumnIndex("image")));

                croplist.add(savedCropDto);
            }
            while (cur.moveToNext());
        }

        cur.close();

        return croplist;


    }
    public ArrayList<SavedCropDto> getAddedCropDetailFromUniqueIdGeoTag(String UNIQUE_CROP_ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> arrlist = new ArrayList<SavedCropDto>();
        // The match is on unique_sub_crop_id, whatever the parameter is called. The is_upload
        // condition sits inside an SQL comment, so rows are returned whether uploaded or not.
        String query = "select * from tbl_geotag_cd_ncd where unique_sub_crop_id " + "= ? /*and is_upload= " + "'No'*/";
        // String.valueOf turns a null id into the text "null", which is then bound and compared as
        // text.
        Cursor res = db.rawQuery(query, new String[]{String.valueOf(UNIQUE_CROP_ID)});
        if (res.moveToFirst()) {
            do {
                SavedCropDto obj = new SavedCropDto();
                obj.setDistrorcode(res.getString(res.getColumnIndex("distrorcode")));
                obj.setTehrorcode(res.getString(res.getColumnIndex("tehrorcode")));
                obj.setRicirclecode(res.getString(res.getColumnIndex("ricirclecode")));
                obj.setHalkanumber(res.getString(res.getColumnIndex("halkanumber")));
                obj.setVillrorcode(res.getString(res.getColumnIndex("villrorcode")));
                obj.setBhucode(res.getString(res.getColumnIndex("bhucode")));
                obj.setFname(res.getString(res.getColumnIndex("fname")));
                obj.setFlandrecordid(res.getString(res.getColumnIndex("flandrecordid")));
                obj.setImeino(res.getString(res.getColumnIndex("imeino")));
                obj.setFmobileno(res.getString(res.getColumnIndex("fmobileno")));
                obj.setFaadharno(res.getString(res.getColumnIndex("faadharno")));
                obj.setFaddress(res.getString(res.getColumnIndex("faddress")));
                obj.setFkhasarano(res.getString(res.getColumnIndex("fkhasarano")));
                obj.setFkhasaraarea(res.getString(res.getColumnIndex("fkhasaraarea")));
                obj.setCroptype(res.getString(res.getColumnIndex("croptype")));
                obj.setCropid(res.getString(res.getColumnIndex("cropid")));
                obj.setCropname(res.getString(res.getColumnIndex("cropname")));
                obj.setAreainhact(res.getString(res.getColumnIndex("areainhact")));
                obj.setQuantityincwt(res.getString(res.getColumnIndex("quantityincwt")));
                obj.setSeason(res.getString(res.getColumnIndex("season")));
                obj.setIsupload(res.getString(res.getColumnIndex("is_upload")));
                obj.setFsamgrano(res.getString(res.getColumnIndex("fsamgrano")));
                obj.setSitr_id(res.getString(res.getColumnIndex("sitr_id")));
                obj.setCroppattern(res.getString(res.getColumnIndex("croppattern")));
                obj.setSowingmethod(res.getString(res.getColumnIndex("sowingmethod")));
                obj.setVeriety(res.getString(res.getColumnIndex("veriety")));
                obj.setCropcategory(res.getString(res.getColumnIndex("crop_category")));
                obj.setUniquecropid(res.getString(res.getColumnIndex("unique_crop_id")));
                obj.setUniquesubcropid(res.getString(res.getColumnIndex("unique_sub_crop_id")));
                obj.setKhasraid(res.getString(res.getColumnIndex("khasraid")));
                arrlist.add(obj);
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }

    public ArrayList<String> getNonCropTypeGeoTag(String pattern) {
        ArrayList<String> arrlist = new ArrayList<String>();
        SQLiteDatabase db;
        Cursor res;
        db = this.getReadableDatabase();
        // Encroachment is excluded here, so passing that crop name returns an empty list. Its
        // methods come from getEncroachmentTypeGeoTag instead.
        String query = "select DISTINCT sowing_method from tbl_crop_master where crop_type = " + "'गैर कृषि'" + " and crop_name <> " + "'अतिक्रमण' and crop_name = ?";
        res = db.rawQuery(query, new String[]{String.valueOf(pattern)});
        if (res.moveToFirst()) {
            do {
                arrlist.add(res.getString(res.getColumnIndex("sowing_method")));
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }

    public ArrayList<String> getNonCropPatternTypeGeoTag() {
        ArrayList<String> arrlist = new ArrayList<String>();
        SQLiteDatabase db;
        Cursor res;
        db = this.getReadableDatabase();
        String query = "select DISTINCT crop_name from tbl_crop_master where crop_type = " + "'गैर कृषि'" + " and crop_name <> " + "'अतिक्रमण'";
        res = db.rawQuery(query, null);
        if (res.moveToFirst()) {
            do {
                arrlist.add(res.getString(res.getColumnIndex("crop_name")));
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }

    public ArrayList<String> getEncroachmentTypeGeoTag() {
        ArrayList<String> arrlist = new ArrayList<String>();
        SQLiteDatabase db;
        Cursor res;
        db = this.getReadableDatabase();
        String query = "select DISTINCT sowing_method from tbl_crop_master where crop_type = " + "'गैर कृषि'" + " and crop_name = " + "'अतिक्रमण'";
        res = db.rawQuery(query, null);
        if (res.moveToFirst()) {
            do {
                // Column 0 is sowing_method, the only column selected.
                arrlist.add(res.getString(0));
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }

    public String getTotalAreaOfLandOwnerGeoTag(String fRecordId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String totalAreaInHect = "";
        // SUM always yields one row, so the result is the summed text, such as "2.5", or null when
        // the holder has no land rows. The "" default is never what comes back.
        String selectQuery = "select sum (area) AS " + "'newarea' from tbl_marster_land_record where land_holder_id " + "= ?";
        Cursor res = db.rawQuery(selectQuery, new String[]{String.valueOf(fRecordId)});
        if (res.moveToFirst()) {
            do {
                totalAreaInHect = res.getString(res.getColumnIndex("newarea"));
            } while (res.moveToNext());
        }
        res.close();
        return totalAreaInHect;
    }

    public String getLandTypeOfKhasraGeoTag(String khasraid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String landType = "";
        String selectQuery = "select landtype from tbl_marster_land_record where khasraid " + "= ?";
        Cursor res = db.rawQuery(selectQuery, new String[]{String.valueOf(khasraid)});
        if (res.moveToFirst()) {
            landType = res.getString(res.getColumnIndex("landtype"));
        }
        res.close();
        // A missing khasra gives "", and a found khasra with a NULL landtype gives "NA". Callers
        // can tell the two cases apart. When several rows share the khasraid, only the first is
        // read.
        if (landType == null)
            landType = "NA";
        return landType;
    }

    public ArrayList<LandRecordDto> getAllKhasraAndAraFromLandRecordGeoTag(String villageCode, String regId) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<LandRecordDto> arrKhasraDetail = new ArrayList<>();
        String selectQuery = "select khasra_and_area,khasraid from tbl_marster_land_record where bhu_code = ? and land_holder_id = ?";
        Cursor res = db.rawQuery(selectQuery, new String[]{String.valueOf(villageCode), String.valueOf(regId)});
        if (res.moveToFirst()) {
            do {
                LandRecordDto obj = new LandRecordDto();
                obj.setKhasra_and_area(res.getString(res.getColumnIndex("khasra_and_area")));
                obj.setKhasraid(res.getString(res.getColumnIndex("khasraid")));
                // area is filled with the sown area from the crop records, not with the khasra's
                // own area column. This runs one more query per khasra.
                obj.setArea(getSowingAreaFromKhasraIdGeoTag(res.getString(res.getColumnIndex("khasraid"))));
                arrKhasraDetail.add(obj);
            } while (res.moveToNext());
        }
        res.close();
        return arrKhasraDetail;
    }

    public ArrayList<SavedCropDto> getOtpRecordGeoTag(String bhucode, String otpStatus) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> arrlist = new ArrayList<SavedCropDto>();
        Cursor res = null;
        // Groups by name and land record id only, so fmobileno comes from one row of each group.
        // Only holders with uploaded main-category crops and the given OTP status are included.
        String selQry = "select fname,fmobileno,flandrecordid,sum(areainhact) AS 'croparea' from tbl_geotag_cd_ncd where bhucode = ? and  is_otp_verify = ? and is_upload = 'Yes' and crop_category = 'मुख्य' group by fname,flandrecordid";
        res = db.rawQuery(selQry, new String[]{String.valueOf(bhucode), String.valueOf(otpStatus)});
        if (res.moveToFirst()) {
            do {
                // Skips any group whose crop area sums to NULL, which happens when every
                // areainhact in it is NULL.
                if (res.getString(res.getColumnIndex("croparea")) != null) {
                    SavedCropDto obj = new SavedCropDto();
                    obj.setFname(res.getString(res.getColumnIndex("fname")));
                    obj.setFmobileno(res.getString(res.getColumnIndex("fmobileno")));
                    obj.setFlandrecordid(res.getString(res.getColumnIndex("flandrecordid")));
                    obj.setAreainhact(res.getString(res.getColumnIndex("croparea")));
                    String totalAreaInHec = getTotalAreaOfLandOwner(res.getString(res.getColumnIndex("flandrecordid")));
                    obj.setFkhasaraarea(totalAreaInHec);
                    arrlist.add(obj);
                }
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }
    // User registration
    /*mobile number update in registration table*/
    public boolean updateMobileNumberInRegistrationTbl(String landHolderId1) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues newValues;
        newValues = new ContentValues();
        newValues.put("usermobile", landHolderId1);
        // With no where clause this writes the value into every registration row. The result is
        // true when at least one row changed.
        return db.update("tbl_user_registration", newValues, null, null) > 0;
    }

    // After OTP success update OTP STATUS
    public boolean updateOtpStatusGeoTag(String landHolderId, String otpStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues newValues;
        newValues = new ContentValues();
        newValues.put("is_otp_verify", otpStatus);
        // The number of rows changed is ignored, so true comes back even when no row matches.
        db.update("tbl_geotag_cd_ncd", newValues, "flandrecordid = ? ", new String[]{landHolderId});
        return true;
    }

    // After Upload status update
    public boolean updateUploadStatusGeoTag(String landHolderId, String uploadStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues newValues;
        newValues = new ContentValues();
        newValues.put("is_upload", uploadStatus);
        // Every land row of the holder gets the same status, whatever the number of khasras.
        db.update("tbl_marster_land_record", newValues, "land_holder_id = ? ", new String[]{landHolderId});
        return true;
    }

    // After Activation Status
    public boolean updateActivationStatusGeoTag(String landHolderId, String actStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues newValues;
        newValues = new ContentValues();
        newValues.put("useractivationstatus", actStatus);
        // The row is matched on userimei1 against the value passed as landHolderId.
        db.update("tbl_user_registration", newValues, "userimei1 = ? ", new String[]{landHolderId});
        return true;
    }

    // get land record
    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeForKhateWiseSearchKhata(String villageCode, String limit, String searchtext) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> arrlist = new ArrayList<SavedCropDto>();
        // NEED CURSOR TO ITERATE THROUGH DISTINCT KHATA FROM LAND RECORD TABLE
        Cursor res = null;
        // "All" in any case removes the row cap. In this branch the search text is matched as a
        // prefix of khasra number or holder name. A % or _ in it acts as a wildcard.
        if (limit.equalsIgnoreCase("All")) {
            res = db.rawQuery("select distinct bhu_code, land_holder_name,land_holder_id from tbl_marster_land_record where bhu_code = ? and (khasra_number like ? OR land_holder_name like ?) ",
                    new String[]{String.valueOf(villageCode), searchtext + "%", searchtext + "%"});
        } else {
            String selQry = "select bhucode AS bhu_code,fname AS land_holder_name,flandrecordid AS land_holder_id,fmobileno,sum "
                    + "(areainhact) AS 'croparea' from tbl_cd_ncd where bhucode = "
                    + "?  and flandrecordid in (select distinct "
                    + "land_holder_id from tbl_marster_land_record where bhu_code = "
                    + "? ) group by bhucode,fname,flandrecordid,fmobileno order by created_timestamp desc limit 50";
            res = db.rawQuery(selQry, new String[]{String.valueOf(villageCode), String.valueOf(villageCode)});
        }
        if (res.moveToFirst()) {
            do {
                SavedCropDto obj = new SavedCropDto();
                obj.setBhucode(res.getString(res.getColumnIndex("bhu_code")));
                obj.setFname(res.getString(res.getColumnIndex("land_holder_name")));
                obj.setFlandrecordid(res.getString(res.getColumnIndex("land_holder_id")));
                String landHolderId = res.getString(res.getColumnIndex("land_holder_id"));
                String totalAreaInHec = getTotalAreaOfLandOwner(landHolderId);
                String cropArea = getSowingAreaFromLandRecordId(landHolderId);
                obj.setFkhasaraarea(totalAreaInHec);
                obj.setAreainhact(cropArea);
                String uploadStatus = getUploadStatusGeoTag(landHolderId, res.getString(res.getColumnIndex("bhu_code")));
                obj.setIsupload(uploadStatus);
                String otpStatus = getVerifiedStatus(landHolderId);
                obj.setIs_otp_verify(otpStatus);
                arrlist.add(obj);
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }

    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeForKhateWise(String villageCode, String limit, String is_Upload) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> arrlist = new ArrayList<SavedCropDto>();
        Cursor res = null;
        // limit "All" in any case removes the cap, and any other value caps the list at 50 rows. A
        // null limit throws before any query runs.
        if (limit.equalsIgnoreCase("All")) {
            // An empty is_Upload means no upload filter. Any other value must equal the stored
            // is_upload text exactly.
            if ("".equals(is_Upload)) {
                // DISTINCT is over the code, name and id together, so one id stored under two
                // names gives two entries.
                res = db.rawQuery("select distinct bhu_code, land_holder_name,land_holder_id from tbl_marster_land_record where bhu_code = ?",
                        new String[]{String.valueOf(villageCode)});
            } else {
                res = db.rawQuery("select distinct bhu_code, land_holder_name,land_holder_id from tbl_marster_land_record where bhu_code = ? AND is_upload = ?",
                        new String[]{String.valueOf(villageCode), String.valueOf(is_Upload)});
            }
        } else {
            if ("".equals(is_Upload)) {
                res = db.rawQuery("select distinct bhu_code, land_holder_name,land_holder_id from tbl_marster_land_record where bhu_code = ? limit 50",
                        new String[]{String.valueOf(villageCode)});
            } else {
                res = db.rawQuery("select distinct bhu_code, land_holder_name,land_holder_id from tbl_marster_land_record where is_upload = ? AND bhu_code = ? limit 50",
                        new String[]{String.valueOf(is_Upload), String.valueOf(villageCode)});
            }
        }
        if (res.moveToFirst()) {
            do {
                SavedCropDto obj = new SavedCropDto();
                obj.setBhucode(res.getString(res.getColumnIndex("bhu_code")));
                obj.setFname(res.getString(res.getColumnIndex("land_holder_name")));
                obj.setFlandrecordid(res.getString(res.getColumnIndex("land_holder_id")));
                String landHolderId = res.getString(res.getColumnIndex("land_holder_id"));
                // Each listed holder costs four more queries, for total area, sown area, upload
                // status and OTP status. That is up to 200 extra for a 50-row page.
                String totalAreaInHec = getTotalAreaOfLandOwner(landHolderId);
                String cropArea = getSowingAreaFromLandRecordId(landHolderId);
                obj.setFkhasaraarea(totalAreaInHec);
                obj.setAreainhact(cropArea);
                String uploadStatus = getUploadStatusGeoTag(landHolderId, res.getString(res.getColumnIndex("bhu_code")));
                obj.setIsupload(uploadStatus);
                String otpStatus = getVerifiedStatus(landHolderId);
                obj.setIs_otp_verify(otpStatus);
                arrlist.add(obj);
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }

    // get land record
    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeForKhateWiseSearch(String villageCode, String searchType, String searchtext) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> arrlist = new ArrayList<SavedCropDto>();
        // NEED CURSOR TO ITERATE THROUGH DISTINCT KHATA FROM LAND RECORD TABLE
        Cursor res = null;
        // Any searchType other than "Mobile", in any case, searches by farmer name. Both branches
        // return at most 10 groups ordered by name.
        if (searchType.equalsIgnoreCase("Mobile")) {
            // The subquery keeps only holders that also have land rows in the same village. The
            // code is bound twice, once for each condition.
            String selQry = "select bhucode,fname,flandrecordid,fmobileno,sum "
                    + "(areainhact) AS 'croparea' from tbl_geotag_cd_ncd where bhucode = "
                    + "?  and flandrecordid in (select distinct "
                    + "land_holder_id from tbl_marster_land_record where bhu_code = "
                    + "? ) and fmobileno like "
                    + "? group by bhucode,fname,flandrecordid,fmobileno order by fname limit 10";
            res = db.rawQuery(selQry, new String[]{String.valueOf(villageCode), String.valueOf(villageCode), searchtext + "%"});
        } else {
            String selQry = "select bhucode,fname,flandrecordid,fmobileno,sum "
                    + "(areainhact) AS 'croparea' from tbl_geotag_cd_ncd where bhucode = "
                    + "?  and flandrecordid in (select distinct "
                    + "land_holder_id from tbl_marster_land_record where bhu_code = "
                    + "? ) and fname like "
                    + "? group by bhucode,fname,flandrecordid,fmobileno order by fname limit 10";
            res = db.rawQuery(selQry, new String[]{String.valueOf(villageCode), String.valueOf(villageCode), searchtext + "%"});
        }

        if (res.moveToFirst()) {
            do {
                SavedCropDto obj = new SavedCropDto();
                obj.setBhucode(res.getString(res.getColumnIndex("bhucode")));
                obj.setFname(res.getString(res.getColumnIndex("fname")));
                obj.setFlandrecordid(res.getString(res.getColumnIndex("flandrecordid")));
                String landHolderId = res.getString(res.getColumnIndex("flandrecordid"));
                String totalAreaInHec = getTotalAreaOfLandOwnerGeoTag(landHolderId);
                obj.setFmobileno(res.getString(res.getColumnIndex("fmobileno")));
                String villCode = res.getString(res.getColumnIndex("bhucode"));
                obj.setFkhasaraarea(totalAreaInHec);
                // The crop area here is the grouped sum from the query, not a separate lookup as
                // in the other list methods.
                obj.setAreainhact(res.getString(res.getColumnIndex("croparea")));
                String uploadStatus = getUploadStatusGeoTag(landHolderId, villCode);
                obj.setIsupload(uploadStatus);
                String otpStatus = getVerifiedStatus(landHolderId);
                obj.setIs_otp_verify(otpStatus);
                arrlist.add(obj);
            } while (res.moveToNext());
        }
        res.close();
        return arrlist;
    }

    public LandRecordDto getKhasraInfoFromLandRecordJayad(String khasraid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from tbl_marster_land_record where khasraid " + "= ?";
        Cursor res = db.rawQuery(selectQuery, new String[]{String.valueOf(khasraid)});
        // A missing khasra gives an empty DTO, never null. When several rows share the khasraid,
        // only the first is read.
        LandRecordDto obj = new LandRecordDto();
        if (res.moveToFirst()) {
            obj.setLandHolderName(res.getString(res.getColumnIndex("land_holder_name")));
            obj.setDistrictCode(res.getString(res.getColumnIndex("district_code")));
            obj.setTehsilCode(res.getString(res.getColumnIndex("tehsil_code")));
            obj.setRiCircleCode(res.getString(res.getColumnIndex("ri_circle_code")));
            obj.setHalkaNumber(res.getString(res.getColumnIndex("halka_number")));
            obj.setBhuCode(res.getString(res.getColumnIndex("bhu_code")));
            obj.setLandHolderId(res.getString(res.getColumnIndex("land_holder_id")));
            obj.setVillcode(res.getString(res.getColumnIndex("villrorcode")));
            obj.setKhasraNumber(res.getString(res.getColumnIndex("khasra_number")));
            obj.setArea(res.getString(res.getColumnIndex("area")));
            obj.setKhasraid(res.getString(res.getColumnIndex("khasraid")));
            obj.setIsgeotag(res.getString(res.getColumnIndex("isgeotag")));
            obj.setLatitude(res.getString(res.getColumnIndex("latitude")));
            obj.setLongitude(res.getString(res.getColumnIndex("longitude")));
        }
        res.close();
        return obj;
    }

    public String getSowingAreaFromMultipleKhasraIdJayad(String khasraid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] ids = splitIdList(khasraid);
        // The ids go in only as bind values. The placeholder count comes from the same array, so
        // each id binds to exactly one "?".
        String selectQuery = "select  sum (areainhact) AS 'newarea' from saved_crop_record_jayad_2018 " + "where khasraid in " + "(" + placeholders(ids.length) + ")" + " and crop_category = 'मुख्य' ";
        Cursor res = db.rawQuery(selectQuery, ids);
        String totalAreaInHect = "";
        if (res.moveToFirst()) {
            do {
                totalAreaInHect = res.getString(res.getColumnIndex("newarea"));
            } while (res.moveToNext());
        }
        res.close();
        // SUM over no matching rows still returns one row, with NULL. That NULL is mapped here to
        // "0.0".
        if (totalAreaInHect == null)
            totalAreaInHect = "0.0";
        return totalAreaInHect;
    }

    // This function will give is_geotag value
    public String isGeotag(String bhucode, String khasrano) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res;
        String isgeotag_val = "";
        String selectQuery = "select isgeotag from tbl_marster_land_record where bhu_code = ? and khasra_number = ?";
        res = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});
        if (res.moveToFirst()) {
            // With no matching row the result is "". A NULL isgeotag gives null.
            isgeotag_val = res.getString(res.getColumnIndex("isgeotag"));
        }
        res.close();
        return isgeotag_val;
    }

    public String getKhasraAreaUsingMultipleKhasraIdsJayad(String khasraid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] ids = splitIdList(khasraid);
        String selectQuery = "select sum(area) AS 'totalarea' from tbl_marster_land_record where khasraid " + " in " + "(" + placeholders(ids.length) + ")";
        Cursor res = db.rawQuery(selectQuery, ids);
        LandRecordDto obj = new LandRecordDto();
        // This default is overwritten even when no khasra matches, because SUM returns one NULL
        // row. The method then returns null, not "0.0".
        String totalArea = "0.0";
        if (res.moveToFirst()) {
            do {
                totalArea = res.getString(res.getColumnIndex("totalarea"));
            } while (res.moveToNext());
        }
        res.close();
        return totalArea;
    }

    public String getUploadStatusJayad(String flandrecordid, String bhucode) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList arrlist = new ArrayList();
        // count(*) always yields one row, so the result is "Yes" or "No", never "". A single row
        // still marked 'No' makes the whole holder "No".
        String query = "select count(*) AS 'no_upload_count' from saved_crop_record_jayad_2018 where bhucode = ? and  flandrecordid " + "= ? and is_upload=" + "'No'";
        Cursor res = db.rawQuery(query, new String[]{String.valueOf(bhucode), String.valueOf(flandrecordid)});
        String is_upload = "";
        if (res.moveToFirst()) {
            do {
                int noCount = Integer.parseInt(res.getString(res.getColumnIndex("no_upload_count")));
                if (noCount > 0)
                    is_upload = "No";
                else
                    is_upload = "Yes";
            } while (res.moveToNext());
        }
        res.close();
        return is_upload;
    }


    public String getUploadStatusFromKhasraIdJayad(String khasraid) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList arrlist = new ArrayList();
        String query = "select is_upload from saved_crop_record_jayad_2018 where khasraid " + "= ?";
        Cursor res = db.rawQuery(query, new String[]{String.valueOf(khasraid)});
        String uploadFlag = "";
        if (res.moveToFirst()) {
            // Only the first matching row is read. Any value other than "Yes", ignoring case,
            // reports "No". With no rows the result stays "".
            String isUpload = res.getString(res.getColumnIndex("is_upload"));
            if (isUpload.equalsIgnoreCase("Yes"))
                uploadFlag = "Yes";
            else
                uploadFlag = "No";
        }
        res.close();
        return uploadFlag;
    }

    public String getSowingAreaFromKhasraIdJayad(String khasraid) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Only main-category rows, those with crop_category 'मुख्य', count toward the sown area.
        String selectQuery = "select  sum (areainhact) AS 'newarea' from saved_crop_record_jayad_2018 " + "where khasraid = ? and crop_category = 'मुख्य' ";
        Cursor res = db.rawQuery(selectQuery, new String[]{String.valueOf(khasraid)});
        String totalAreaInHect = "";
        if (res.moveToFirst()) {
            do {
                totalAreaInHect = res.getString(res.getColumnIndex("newarea"));
            } while (res.moveToNext());
        }
        res.close();
        if (totalAreaInHect == null)
            totalAreaInHect = "0.0";
        return totalAreaInHect;
    }

    /**
     * Sums areainhact over main-category crops ('मुख्य') saved for one land record and returns it
     * as text. Returns "0.0" when there are none.
     */
    public String getSowingAreaFromLandRecordIdJayad(String flandrecordid) {

        String query="select sum(areainhact) AS 'newarea' from "
                +"saved_crop_record_jayad_2018"+
                " where flandrecordid = ? and crop_category = 'मुख्य'";

        String sumArea = "0.0";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(flandrecordid)});
        // A sum() query always yields exactly one row. When nothing matches, that row holds NULL,
        // so getString returns null and the check below turns it into "0.0".
        if (cursor.moveToFirst()) {
            sumArea=(cursor.getString(cursor.getColumnIndex("newarea")));
        }
        cursor.close();
        if (sumArea==null){
            sumArea="0.0";
        }
        return sumArea;
    }

    /**
     * Stores one crop entry built from the dto. Columns not put here keep their table defaults.
     */
    public boolean insertAddedRecordJayad(SavedCropDto savedCropDto) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("distrorcode",savedCropDto.getDistrorcode());
        cv.put("tehrorcode",savedCropDto.getTehrorcode());
        cv.put("ricirclecode",savedCropDto.getRicirclecode());
        cv.put("halkanumber",savedCropDto.getHalkanumber());
        cv.put("villrorcode",savedCropDto.getVillrorcode());
        cv.put("bhucode",savedCropDto.getBhucode());

        cv.put("fname",savedCropDto.getFname());
        cv.put("flandrecordid",savedCropDto.getFlandrecordid());
        cv.put("imeino",savedCropDto.getImeino());
        cv.put("fmobileno",savedCropDto.getFmobileno());
        cv.put("faadharno",savedCropDto.getFaadharno());
        cv.put("faddress",savedCropDto.getFaddress());
        cv.put("fkhasarano",savedCropDto.getFkhasarano());

        cv.put("fkhasaraarea",savedCropDto.getFkhasaraarea());
        cv.put("croptype",savedCropDto.getCroptype());
        cv.put("cropid",savedCropDto.getCropid());
        cv.put("cropname",savedCropDto.getCropname());
        cv.put("areainhact",savedCropDto.getAreainhact());
        cv.put("quantityincwt",savedCropDto.getQuantityincwt());
        cv.put("season",savedCropDto.getSeason());
        cv.put("is_upload",savedCropDto.getIsupload());

        cv.put("fsamgrano",savedCropDto.getFsamgrano());
        cv.put("sitr_id",savedCropDto.getSitr_id());
        cv.put("croppattern",savedCropDto.getCroppattern());
        cv.put("sowingmethod",savedCropDto.getSowingmethod());
        cv.put("veriety",savedCropDto.getVeriety());

        cv.put("crop_category",savedCropDto.getCropcategory());
        cv.put("unique_crop_id",savedCropDto.getUniquecropid());
        cv.put("unique_sub_crop_id",savedCropDto.getUniquesubcropid());
        cv.put("khasraid",savedCropDto.getKhasraid());

        cv.put("irrigationsystem",savedCropDto.getIrrigationsystem());
        cv.put("source_ip",savedCropDto.getSource_ip());
        cv.put("is_otp_verify",savedCropDto.getIs_otp_verify());

        // insert returns the new row id, or -1 on failure. The id is only logged, and the method
        // reports true either way.
        long rowId = db.insert("saved_crop_record_jayad_2018", null, cv);
        Log.e("row added",""+rowId);
        return true;
    }

    public boolean updateMobileOfFarmerJayad(String flandrecordid, String mobileno) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(("fmobileno"),mobileno);
        // Changes the mobile number on every saved row of this land record, not just one crop.
        db.update("saved_crop_record_jayad_2018",cv,"flandrecordid"+" = ? ", new String[]{flandrecordid});
        return true;
    }

    /**
     * Returns main-category crops of one khasra. Only the listed columns are filled, and other dto
     * fields stay unset.
     */
    public ArrayList<SavedCropDto> getAllAddedMainCropJayad(String khasraid) {

        SQLiteDatabase db=this.getReadableDatabase();

        ArrayList<SavedCropDto> savedCropDtoArrayList=new ArrayList<>();

        String selectQuery = "select * from "+ "saved_crop_record_jayad_2018" +" where khasraid = ? and crop_category='मुख्य'";
        Cursor cursor=db.rawQuery(selectQuery,new String[]{String.valueOf(khasraid)});
        if (cursor.moveToFirst()) {

            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                savedCropDto.setFmobileno((cursor.getString(cursor.getColumnIndex("fmobileno"))));
                savedCropDto.setFlandrecordid((cursor.getString(cursor.getColumnIndex("flandrecordid"))));
                savedCropDto.setFkhasaraarea((cursor.getString(cursor.getColumnIndex("fkhasaraarea"))));
                savedCropDto.setCropid((cursor.getString(cursor.getColumnIndex("cropid"))));
                savedCropDto.setCropname((cursor.getString(cursor.getColumnIndex("cropname"))));
                savedCropDto.setAreainhact((cursor.getString(cursor.getColumnIndex("areainhact"))));
                savedCropDto.setQuantityincwt((cursor.getString(cursor.getColumnIndex("quantityincwt"))));
                savedCropDto.setIsupload((cursor.getString(cursor.getColumnIndex("is_upload"))));
                savedCropDto.setCroppattern((cursor.getString(cursor.getColumnIndex("croppattern"))));
                savedCropDto.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(cursor.getString(cursor.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));

                savedCropDtoArrayList.add(savedCropDto);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return savedCropDtoArrayList;
    }

    /**
     * Returns a Hindi message for display rather than a status code.
     */
    public String deleteAddedCropRecordJayad(String isupload, String uniqueSubCropId) {

        String msg;

        SQLiteDatabase db= this.getWritableDatabase();
        // Rows are deleted only while their upload flag equals "No", ignoring case. Any other flag
        // leaves the row in place and returns the refusal message.
        if (isupload.equalsIgnoreCase("No")) {
            int i;

            // Removes every row sharing this unique_sub_crop_id. A count of zero yields the
            // failure message.
            i=db.delete("saved_crop_record_jayad_2018","unique_sub_crop_id" +" = ? ", new String[]{uniqueSubCropId});

            if(i>0){
                msg="सफलतापूर्वक हटाया गया.";
            }
            else
                msg="हटाने में असमर्थ.";
        }else {
            msg="आप इस रिकॉर्ड को नहीं हटा सकते.";
        }

        return msg;
    }
    //check mobile number present in stored list
    public String getFarmerMobileIfFoundJayad(String bhuCode, String khasraNo) {

        String number="";

        SQLiteDatabase db=this.getReadableDatabase();
        String query="select  fmobileno from "+"tbl_farmer_mobile_number_list"+" where bhucode = ? and fkhasarano = ?";
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(bhuCode), String.valueOf(khasraNo)});
        // On a fresh cursor moveToNext lands on the first row, so only the first match is used.
        // Returns "" when the bhucode and khasra pair has no entry.
        if (cursor.moveToNext()){
            number = cursor.getString(cursor.getColumnIndex("fmobileno"));
        }
        cursor.close();

        return number;
    }

    public String getAadharAndMobileJayad(String landRecordID) {

        SQLiteDatabase db=this.getReadableDatabase();
        String aadharNo = "NA";
        String mobileNo = "NA";

        // Picks the newest row by id that has a non-empty mobile number. LIMIT 1 means the loop
        // below runs at most once.
        String sql="select distinct "+"fmobileno"+","+"faadharno"+" from "+
                "saved_crop_record_jayad_2018"+" where flandrecordid = ? and "+"fmobileno"+" <>'' and " +
                "fmobileno"+" is not null order by "+"id"+" desc LIMIT 1";
        Cursor cursor=db.rawQuery(sql,new String[]{String.valueOf(landRecordID)});
        if (cursor.moveToFirst()) {
            do {
                mobileNo=(cursor.getString(cursor.getColumnIndex("fmobileno")));
                String faadharNo =(cursor.getString(cursor.getColumnIndex("faadharno")));

                // An empty stored Aadhaar value is reported as "NA", the same as when no row
                // matches.
                if (faadharNo.equalsIgnoreCase("")){
                    aadharNo="NA";
                }else {
                    aadharNo = faadharNo;
                }

            } while (cursor.moveToNext());

        }
        cursor.close();

        // The result has the form "mobile#aadhar", with "NA" for a missing part. Example: no
        // matching row gives "NA#NA". Callers split on '#'.
        return mobileNo+"#"+aadharNo;
    }

    public ArrayList<CropDetailDto> getCropMethodAndPatternJayad(String cropId) {

        ArrayList<CropDetailDto> cropListDetailArray=new ArrayList<>();

        // Any exception is printed and swallowed. The caller then receives whatever rows were
        // collected so far, possibly none.
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "select distinct crop_pattern,sowing_method,veriety from " + "tbl_crop_master" + " where " +
                    "crop_id" + " = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(cropId)});
            if (cursor.moveToFirst()) {
                do {
                    CropDetailDto cropMasterListDto = new CropDetailDto();

                    cropMasterListDto.setCroppattern((cursor.getString(cursor.getColumnIndex("crop_pattern"))));
                    cropMasterListDto.setSowingmethod((cursor.getString(cursor.getColumnIndex("sowing_method"))));
                    cropMasterListDto.setCropveriety((cursor.getString(cursor.getColumnIndex("veriety"))));

                    cropListDetailArray.add(cropMasterListDto);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return cropListDetailArray;
    }

    //Get Crop Type Suggestion List
    public ArrayList<String> getCropTypeJayad() {

        ArrayList<String> cropTypeArray=new ArrayList<String>();
        SQLiteDatabase db=this.getReadableDatabase();
        // Lists crop types sorted by name. Non-crop rows ('गैर कृषि') and mixed-pattern rows
        // ('मिश्रित') are excluded, so a type that appears only in mixed rows is not offered.
        String selectQuery="select DISTINCT "+"crop_type"+" from "+"tbl_crop_master"+" where "+
                "crop_type"+" <> 'गैर कृषि' and "+"crop_pattern"+" <> 'मिश्रित' order by "+"crop_type";
        Cursor cursor=db.rawQuery(selectQuery,null);
        if (cursor.moveToFirst()) {
            do {
                cropTypeArray.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return cropTypeArray;

    }

    //Get Crop Name And Id For Single Crop Suggestion List (एकल)
    public ArrayList<CropDetailDto> getCropNameAndIdForSingleCropJayad(String cropType) {

        ArrayList<CropDetailDto> cropListArray=new ArrayList<>();

        SQLiteDatabase db=this.getReadableDatabase();
        // Restricted to the single pattern ('एकल'). Distinct pairs are used because the master
        // table can repeat a crop id across sowing methods and varieties.
        String selectQuery="select distinct "+"crop_id"+","+"crop_name"
                +" from "+"tbl_crop_master"+" where "+"crop_type"+" = ? and "
                +"crop_pattern"+" = 'एकल'";
        Cursor cursor=db.rawQuery(selectQuery,new String[]{String.valueOf(cropType)});
        if (cursor.moveToFirst()) {
            do {
                CropDetailDto cropMasterListDto = new CropDetailDto();

                cropMasterListDto.setCropid((cursor.getString(cursor.getColumnIndex("crop_id"))));
                cropMasterListDto.setCropnameh((cursor.getString(cursor.getColumnIndex("crop_name"))));
                cropListArray.add(cropMasterListDto);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return cropListArray;

    }

    //Get Crop Name And Id For Mix Crop Suggestion List (मिश्रित)
    public ArrayList<CropDetailDto> getCropNameAndIdForMixCropJayad(String selectedCropType) {

        ArrayList<CropDetailDto> cropListArray=new ArrayList<>();
        // Same as the single-crop lookup but for the mixed pattern. Errors are swallowed and yield
        // a partial or empty list.
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "select distinct " + "crop_id" + "," + "crop_name" +
                    " from " + "tbl_crop_master" + " where " + "crop_type" + " = ? and " + "crop_pattern" + " = 'मिश्रित'";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(selectedCropType)});
            if (cursor.moveToFirst()) {
                do {
                    CropDetailDto cropMasterListDto = new CropDetailDto();

                    cropMasterListDto.setCropid((cursor.getString(cursor.getColumnIndex("crop_id"))));
                    cropMasterListDto.setCropnameh((cursor.getString(cursor.getColumnIndex("crop_name"))));
                    cropListArray.add(cropMasterListDto);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        return cropListArray;

    }

    //update Saved Crop Detail Jayad
    public boolean updateSavedCropDetailJayad(String flandrecordid, String is_uploaded) {

        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("is_upload", is_uploaded);

        // Sets the upload flag on all rows of the land record at once. The result is true whatever
        // number of rows changed.
        database.update("saved_crop_record_jayad_2018", cv, "flandrecordid"+" = ? ",
                new String[]{flandrecordid});

        return true;
    }

    /**
     * Returns every pending crop row for the given land record ids, with all stored columns copied
     * into the dto. Each column named in these reads must exist in the table, since getColumnIndex
     * returns -1 for an unknown name and the read then fails.
     */
    public ArrayList<SavedCropDto> getAllAddedRecordJayad(String formIdsString) {

        SQLiteDatabase db=this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropDtoArrayList=new ArrayList<>();

        // The ids are bound as parameters, never spliced into the SQL, so a quote inside an id
        // cannot change the statement.
        String[] formIds = splitIdList(formIdsString);
        StringBuilder placeholders = new StringBuilder();
        // Builds exactly one "?" per id, because rawQuery needs the placeholder count to equal the
        // bind array length. Example: three ids give "?,?,?".
        for (int i = 0; i < formIds.length; i++) {
            if (i > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
        }

        // Only rows still marked is_upload = 'No' are returned, so rows already flagged as
        // uploaded drop out of this list.
        String selectQuery = "select * from "+ "saved_crop_record_jayad_2018" +" where "+"flandrecordid" + " in ("+placeholders+") and "+"is_upload"+"= 'No'";
        Cursor cursor=db.rawQuery(selectQuery,formIds);
        if (cursor.moveToFirst()) {

            do {
                SavedCropDto savedCropDto=new SavedCropDto();

                savedCropDto.setDistrorcode(cursor.getString(cursor.getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(cursor.getString(cursor.getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(cursor.getString(cursor.getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(cursor.getString(cursor.getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(cursor.getString(cursor.getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));

                savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(cursor.getString(cursor.getColumnIndex("imeino")));
                savedCropDto.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(cursor.getString(cursor.getColumnIndex("faadharno")));
                savedCropDto.setFaddress(cursor.getString(cursor.getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));

                savedCropDto.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(cursor.getString(cursor.getColumnIndex("croptype")));
                savedCropDto.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                savedCropDto.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(cursor.getString(cursor.getColumnIndex("quantityincwt")));

                savedCropDto.setSeason(cursor.getString(cursor.getColumnIndex("season")));
                savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(cursor.getString(cursor.getColumnIndex("fsamgrano")));

                savedCropDto.setSitr_id(cursor.getString(cursor.getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(cursor.getString(cursor.getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(cursor.getString(cursor.getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(cursor.getString(cursor.getColumnIndex("veriety")));
                savedCropDto.setCropcategory(cursor.getString(cursor.getColumnIndex("crop_category")));

                savedCropDto.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(cursor.getString(cursor.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));

                savedCropDto.setIrrigationsystem(cursor.getString(cursor.getColumnIndex("irrigationsystem")));
                savedCropDto.setSource_ip(cursor.getString(cursor.getColumnIndex("source_ip")));
                savedCropDto.setIntroducedby(cursor.getString(cursor.getColumnIndex("introduceby")));
                savedCropDto.setAccepted_status(cursor.getString(cursor.getColumnIndex("accept_status")));

                savedCropDtoArrayList.add(savedCropDto);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return savedCropDtoArrayList;
    }


    //Splits a comma separated id list, removing optional surrounding quotes from each id
    private static String[] splitIdList(String idList) {
        ArrayList<String> ids = new ArrayList<>();
        if (idList != null) {
            for (String part : idList.split(",")) {
                String id = part.trim();
                // The length check stops a lone quote character from counting as both the opening
                // and the closing quote. A part of exactly two quotes, such as '', strips down to
                // empty and is then dropped.
                if (id.length() >= 2 && ((id.startsWith("'") && id.endsWith("'"))
                        || (id.startsWith("\"") && id.endsWith("\"")))) {
                    char quote = id.charAt(0);
                    // Only the quote type that wrapped this part is un-doubled. Example: 'x""y'
                    // stays x""y, while "x""y" becomes x"y.
                    id = id.substring(1, id.length() - 1)
                            .replace(String.valueOf(quote) + quote, String.valueOf(quote));
                }
                if (!id.isEmpty()) {
                    ids.add(id);
                }
            }
        }
        return ids.toArray(new String[0]);
    }

    //To getting data using uniqueSubCropId
    public ArrayList<SavedCropDto> getAddedCropDetailFromUniqueIdJayad(String uniqueSubCropId) {

        SQLiteDatabase db=this.getReadableDatabase();
        ArrayList<SavedCropDto> savedCropDtoArrayList=new ArrayList<>();

        // The is_upload condition sits inside an SQL comment and has no effect, so uploaded and
        // pending rows are both returned.
        String selectQuery = "select * from "+ "saved_crop_record_jayad_2018" +" where "+"unique_sub_crop_id" + " = ? /*and is_upload= 'No'*/";
        Cursor cursor=db.rawQuery(selectQuery,new String[]{String.valueOf(uniqueSubCropId)});
        if (cursor.moveToFirst()) {

            do {
                SavedCropDto savedCropDto=new SavedCropDto();

                savedCropDto.setDistrorcode(cursor.getString(cursor.getColumnIndex("distrorcode")));
                savedCropDto.setTehrorcode(cursor.getString(cursor.getColumnIndex("tehrorcode")));
                savedCropDto.setRicirclecode(cursor.getString(cursor.getColumnIndex("ricirclecode")));
                savedCropDto.setHalkanumber(cursor.getString(cursor.getColumnIndex("halkanumber")));
                savedCropDto.setVillrorcode(cursor.getString(cursor.getColumnIndex("villrorcode")));
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));

                savedCropDto.setFname(cursor.getString(cursor.getColumnIndex("fname")));
                savedCropDto.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                savedCropDto.setImeino(cursor.getString(cursor.getColumnIndex("imeino")));
                savedCropDto.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
                savedCropDto.setFaadharno(cursor.getString(cursor.getColumnIndex("faadharno")));
                savedCropDto.setFaddress(cursor.getString(cursor.getColumnIndex("faddress")));
                savedCropDto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));

                savedCropDto.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                savedCropDto.setCroptype(cursor.getString(cursor.getColumnIndex("croptype")));
                savedCropDto.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                savedCropDto.setCropname(cursor.getString(cursor.getColumnIndex("cropname")));
                savedCropDto.setAreainhact(cursor.getString(cursor.getColumnIndex("areainhact")));
                savedCropDto.setQuantityincwt(cursor.getString(cursor.getColumnIndex("quantityincwt")));

                savedCropDto.setSeason(cursor.getString(cursor.getColumnIndex("season")));
                savedCropDto.setIsupload(cursor.getString(cursor.getColumnIndex("is_upload")));
                savedCropDto.setFsamgrano(cursor.getString(cursor.getColumnIndex("fsamgrano")));

                savedCropDto.setSitr_id(cursor.getString(cursor.getColumnIndex("sitr_id")));
                savedCropDto.setCroppattern(cursor.getString(cursor.getColumnIndex("croppattern")));
                savedCropDto.setSowingmethod(cursor.getString(cursor.getColumnIndex("sowingmethod")));
                savedCropDto.setVeriety(cursor.getString(cursor.getColumnIndex("veriety")));
                savedCropDto.setCropcategory(cursor.getString(cursor.getColumnIndex("crop_category")));

                savedCropDto.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                savedCropDto.setUniquesubcropid(cursor.getString(cursor.getColumnIndex("unique_sub_crop_id")));
                savedCropDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));

                savedCropDtoArrayList.add(savedCropDto);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return savedCropDtoArrayList;
    }

    //Get sowing methods of the given non crop value
    public ArrayList<String> getNonCropTypeJayad(String selectedNonCropValue) {

        ArrayList<String> cropTypeArray=new ArrayList<String>();

        SQLiteDatabase db=this.getReadableDatabase();
        // Encroachment ('अतिक्रमण') is excluded here, so passing that name returns an empty list.
        // Its entries come from getEncroachmentTypeJayad instead.
        String selectQuery="select DISTINCT sowing_method from "+"tbl_crop_master"+" where crop_type = 'गैर कृषि' and crop_name <> 'अतिक्रमण' and crop_name = ?";
        Cursor cursor=db.rawQuery(selectQuery,new String[]{String.valueOf(selectedNonCropValue)});
        if (cursor.moveToFirst()) {
            do {
                cropTypeArray.add(cursor.getString(cursor.getColumnIndex("sowing_method")));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return cropTypeArray;

    }

    //Get Non Crop Pattern Type
    public ArrayList<String> getNonCropPatternTypeJayad() {

        ArrayList<String> cropTypeArray=new ArrayList<String>();
        SQLiteDatabase db=this.getReadableDatabase();
        // Names of non-crop entries, sorted, with encroachment kept out because it has its own
        // lookup.
        String selectQuery="select DISTINCT crop_name from "+"tbl_crop_master"+" where "+
                "crop_type"+" = 'गैर कृषि' and "+"crop_name"+" <> 'अतिक्रमण' order by "+"crop_name";
        Cursor cursor=db.rawQuery(selectQuery,null);
        if (cursor.moveToFirst()) {
            do {
                cropTypeArray.add(cursor.getString(cursor.getColumnIndex("crop_name")));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return cropTypeArray;

    }

    //Get Encroachment Type
    public ArrayList<String> getEncroachmentTypeJayad() {

        ArrayList<String> cropTypeArray=new ArrayList<String>();

        SQLiteDatabase db=this.getReadableDatabase();
        // Sowing methods stored under the encroachment entry of the non-crop type.
        String selectQuery="select DISTINCT "+"sowing_method"+" from "+
                "tbl_crop_master"+" where crop_type = 'गैर कृषि' and crop_name = 'अतिक्रमण'";
        Cursor cursor=db.rawQuery(selectQuery,null);
        if (cursor.moveToFirst()) {
            do {
                cropTypeArray.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return cropTypeArray;

    }

    //get total land area of farmer
    public String getTotalAreaOfLandOwnerJayad(String landRecordID) {


        // Unlike the sowing-area sum, there is no fallback here. When the holder has no land rows
        // the result is null, not "0.0".
        String query="select sum ("+"area"+") AS 'newarea' from "
                +"tbl_marster_land_record"+" where "+"land_holder_id"+" = ?";

        String sumArea="0.0";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery(query,new String[]{String.valueOf(landRecordID)});
        if (cursor.moveToFirst()) {
            sumArea=(cursor.getString(cursor.getColumnIndex("newarea")));
        }
        cursor.close();

        return sumArea;
    }

    //To retrieve land type of a khasra from khasraId using master land record table.
    public String getLandTypeOfKhasraJayad(String flagsrakhasraid) {

        SQLiteDatabase db=this.getReadableDatabase();
        String land="";
        String selectQuery="select "+"landtype"+" from "+"tbl_marster_land_record"+" where "+"khasraid" +" = ?";

        Cursor cursor=db.rawQuery(selectQuery,new String[]{String.valueOf(flagsrakhasraid)});
        // Only the first matching row is read. The result is "" when the khasra id has no row and
        // "NA" when the landtype column is null.
        if (cursor.moveToFirst()) {

            land=(cursor.getString(cursor.getColumnIndex("landtype")));
        }
        cursor.close();
        if (land==null){
            land="NA";
        }

        return land;
    }

    //get all land record of respective land owner
    public ArrayList<LandRecordDto> getAllKhasraAndAraFromLandRecordJayad(String agriTahsilCode, String landRecordId) {

        SQLiteDatabase db=this.getReadableDatabase();
        ArrayList<LandRecordDto> landRecordDtoArrayList=new ArrayList<>();
        // agriTahsilCode is matched against bhu_code. Rows are limited to one land holder within
        // that code.
        String selectQuery="select "+"khasra_and_area"+","+"khasraid"+" from "+"tbl_marster_land_record"+" where "
                +"bhu_code"+" = ? and land_holder_id = ?";
        Cursor cursor=db.rawQuery(selectQuery,new String[]{String.valueOf(agriTahsilCode), String.valueOf(landRecordId)});
        if (cursor.moveToFirst()) {
            do {
                LandRecordDto landRecordDto = new LandRecordDto();
                landRecordDto.setKhasra_and_area(cursor.getString(cursor.getColumnIndex("khasra_and_area")));
                landRecordDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                // Runs one extra area query per khasra while this cursor is still open, so the
                // cost grows with the holder's khasra count.
                landRecordDto.setArea(getSowingAreaFromKhasraIdJayad(cursor.getString(cursor.getColumnIndex("khasraid"))));

                landRecordDtoArrayList.add(landRecordDto);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return landRecordDtoArrayList;
    }

	 public ArrayList<SavedCropDto> getOtpRecordJayad(String village_code,String is_otp_veryfied){
			SQLiteDatabase db = this.getReadableDatabase();
			ArrayList<SavedCropDto> savedCropDtos = new ArrayList<SavedCropDto>();
	 		// Reads only uploaded rows with the 'मुख्य' category and sums their area per name and
	 		// land record. fmobileno is not in the group by, so SQLite takes it from one of the
	 		// group's rows.
	 		Cursor cursor = db.rawQuery("select fname,fmobileno,flandrecordid,sum(areainhact) AS 'croparea' from saved_crop_record_jayad_2018 where bhucode = ? and  is_otp_verify = ? and is_upload = 'Yes' and crop_category = 'मुख्य' group by fname,flandrecordid",new String[]{String.valueOf(village_code), String.valueOf(is_otp_veryfied)});

	 		if (cursor.moveToFirst())
	 		{
	 			do
	 			{
	 				// sum() is NULL when every areainhact in the group is NULL. Such groups are
	 				// left out of the result.
	 				if(cursor.getString(cursor.getColumnIndex("croparea")) !=null)
	 				{
	 				SavedCropDto srcd = new SavedCropDto();
	 				srcd.setFname(cursor.getString(cursor.getColumnIndex("fname")));
	 				srcd.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
	 				srcd.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
	 				srcd.setAreainhact(cursor.getString(cursor.getColumnIndex("croparea")));
	 				
	 				// Runs one more lookup per grouped row, so the cost grows with the number of
	 				// holders.
	 				srcd.setFkhasaraarea(getTotalAreaOfLandOwner(cursor.getString(cursor.getColumnIndex("flandrecordid"))));
	 				savedCropDtos.add(srcd);
	 				}
	 			}
	 			while (cursor.moveToNext());
	 		}
	 		cursor.close();
	 		return savedCropDtos;
	 		
	 }

	 /**
	  * Changes every saved crop row of the land record, not a single crop. Returns true whatever
	  * the number of rows changed.
	  */
	 public boolean updateOtpStatusJayad(String flandrecordid,String is_otpVerifed){

	 	SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
	 	ContentValues contentValues = new ContentValues();
	 	contentValues.put("is_otp_verify",is_otpVerifed);
	 	sqLiteDatabase.update("saved_crop_record_jayad_2018",contentValues,"flandrecordid = ? ",new String[]{flandrecordid});
	 	return true;
}
	    public boolean updateUploadStatusJayad(String flandrecordid,String is_upload){

	 	SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
	 	ContentValues contentValues = new ContentValues();
	 	contentValues.put("is_upload",is_upload);
	 	sqLiteDatabase.update("tbl_marster_land_record",contentValues,"land_holder_id = ? ",new String[]{flandrecordid});
	 	return true;
}

	    /**
	     * Matches rows on the userimei1 column with the given value. Always returns true.
	     */
	    public boolean updateActivationStatusJayad(String emai,String useractivationstatus){

	 	SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
	 	ContentValues contentValues = new ContentValues();
	 	contentValues.put("useractivationstatus",useractivationstatus);
	 	sqLiteDatabase.update("tbl_user_registration",contentValues,"userimei1 = ? ",new String[]{emai});
	 	return true;
}

	    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeJayad(String villrorcode,String listpersion){

			SQLiteDatabase db = this.getReadableDatabase();
			ArrayList<SavedCropDto> savedCropDtos = new ArrayList<SavedCropDto>();
			Cursor cursor = null;
			// "All", in any case, lists every group ordered by name. Any other value lists only
			// the 50 groups with the latest created_timestamp. A null argument throws.
			if(listpersion.equalsIgnoreCase("All")){
				// The subquery keeps only holders present in the land record of the same village,
				// so the village code is bound twice.
				cursor = db.rawQuery("select bhucode,fname,flandrecordid,fmobileno,sum (areainhact) AS 'croparea' from saved_crop_record_jayad_2018 where bhucode = ? and flandrecordid in (select distinct land_holder_id from tbl_marster_land_record where bhu_code = ? )"  +" group by bhucode,fname,flandrecordid,fmobileno order by fname",new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)});
			}else{
				cursor = db.rawQuery("select bhucode,fname,flandrecordid,fmobileno,sum (areainhact) AS 'croparea' from saved_crop_record_jayad_2018 where bhucode = ?  and flandrecordid in (select distinct land_holder_id from tbl_marster_land_record where bhu_code = ? )"   +" group by bhucode,fname,flandrecordid,fmobileno order by created_timestamp desc limit 50",new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode)} );
			} 
			
			if (cursor.moveToFirst())
			{
				do
				{
					SavedCropDto srcd = new SavedCropDto();
					srcd.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
					srcd.setFname(cursor.getString(cursor.getColumnIndex("fname")));
					srcd.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
					// Each row runs three more lookups (area, upload status, OTP status) on the
					// same database.
					String flandrecordid = cursor.getString(cursor.getColumnIndex("flandrecordid"));
					String fkhasaraarea = getTotalAreaOfLandOwnerJayad(flandrecordid);
					srcd.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
					srcd.setFkhasaraarea(fkhasaraarea);
					srcd.setAreainhact(cursor.getString(cursor.getColumnIndex("croparea")));
					String bhucode = cursor.getString(cursor.getColumnIndex("bhucode"));
					String isupload = getUploadStatusJayad(flandrecordid,bhucode);
					srcd.setIsupload(isupload);
					String is_otp_verify = getVerifiedStatus(flandrecordid);
					srcd.setIs_otp_verify(is_otp_verify);
					savedCropDtos.add(srcd);
				}
				while (cursor.moveToNext());
			}
			cursor.close();


			return savedCropDtos;
}
	    public ArrayList<SavedCropDto> getAllAddedRecordFromVillageCodeSearchJayad(String villrorcode, String type, String searchstring){

			SQLiteDatabase db = this.getReadableDatabase();
			ArrayList<SavedCropDto> savedCropDtos = new ArrayList<SavedCropDto>();
			Cursor cursor = null;
			// "Mobile", in any case, searches by mobile prefix and any other type by name prefix.
			// Results are capped at 10.
			if(type.equalsIgnoreCase("Mobile"))
			{
				// The input becomes a LIKE prefix, so '%' or '_' typed by the user still act as
				// wildcards. A null searchstring becomes the text "null%".
				cursor = db.rawQuery("select bhucode,fname,flandrecordid,fmobileno,sum (areainhact) AS 'croparea' from saved_crop_record_jayad_2018 where bhucode = ?  and flandrecordid in (select distinct land_holder_id from tbl_marster_land_record where bhu_code = ? )" + " and fmobileno like ? group by bhucode,fname,flandrecordid,fmobileno order by fname limit 10",new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode), searchstring + "%"});
			}
			else
			{
				cursor = db.rawQuery("select bhucode,fname,flandrecordid,fmobileno,sum (areainhact) AS 'croparea' from saved_crop_record_jayad_2018 where bhucode = ?  and flandrecordid in (select distinct land_holder_id from tbl_marster_land_record where bhu_code = ? )"  + " and fname like ? group by bhucode,fname,flandrecordid,fmobileno order by fname limit 10",new String[]{String.valueOf(villrorcode), String.valueOf(villrorcode), searchstring + "%"});
			}
			if (cursor.moveToFirst())
			{
				do
				{
					SavedCropDto srcd = new SavedCropDto();
					srcd.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
					srcd.setFname(cursor.getString(cursor.getColumnIndex("fname")));
					srcd.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));

					String flandrecordid = cursor.getString(cursor.getColumnIndex("flandrecordid"));
					String fkhasaraarea = getTotalAreaOfLandOwnerJayad(flandrecordid);
					srcd.setFmobileno(cursor.getString(cursor.getColumnIndex("fmobileno")));
					String bhucode = cursor.getString(cursor.getColumnIndex("bhucode"));
					srcd.setFkhasaraarea(fkhasaraarea);
					srcd.setAreainhact(cursor.getString(cursor.getColumnIndex("croparea")));
					String isupload = getUploadStatusJayad(flandrecordid,bhucode);
					srcd.setIsupload(isupload);
					String is_otp_verify = getVerifiedStatus(flandrecordid);
					srcd.setIs_otp_verify(is_otp_verify);
					savedCropDtos.add(srcd);
				}
				while (cursor.moveToNext());
			}
			cursor.close();


			return savedCropDtos;
}
	    public ArrayList<SavedCropDto> getAddedRecordJayad(String isupload,String bhucode){

	 		SQLiteDatabase db = this.getReadableDatabase();
	 		ArrayList<SavedCropDto> savedCropDtos = new ArrayList<SavedCropDto>();
			// areainhact is cast to float before summing and the total is rounded to 3 decimals.
			// For example, 0.1234 and 0.2 give 0.323.
			Cursor cursor = db.rawQuery("select fname,flandrecordid,fmobileno,round (sum(cast (areainhact AS float) ),3) AS 'croparea' from saved_crop_record_jayad_2018 where is_upload = ? and bhucode = ? and crop_category = 'मुख्य' group by fname,flandrecordid,fmobileno ",new String[]{String.valueOf(isupload), String.valueOf(bhucode)});
	 		if (cursor.moveToFirst())
	 		{
	 			do
	 			{
	 					if(cursor.getString(cursor.getColumnIndex("croparea")) !=null)
		 				{
		 					 	SavedCropDto srcd = new SavedCropDto();
					 				srcd.setFname(cursor.getString(cursor.getColumnIndex("fname")));
					 				String fmobileno = getAadharAndMobile(cursor.getString(cursor.getColumnIndex("flandrecordid")));
					 				// Only the text before the first '#' is kept as the mobile
					 				// number. With no '#', the whole string is used. A null return
					 				// would throw here.
					 				String[] strings = fmobileno.split("#");
					 				fmobileno = strings[0].toString();
					 				srcd.setFmobileno(fmobileno);
					 				srcd.setFlandrecordid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
					 				srcd.setAreainhact(cursor.getString(cursor.getColumnIndex("croparea")));
					 				String fkhasaraarea = getTotalAreaOfLandOwner(cursor.getString(cursor.getColumnIndex("flandrecordid")));
					 				srcd.setFkhasaraarea(fkhasaraarea);
					 				savedCropDtos.add(srcd);
		 				}
	 				
	 			}
	 			while (cursor.moveToNext());
	 		}
	 		cursor.close();
	 		return savedCropDtos;
	 }

	 
	 public ArrayList<VillageDto> getVillageForUploadJayad() {
	        
			
			ArrayList<VillageDto> VillageList = new ArrayList<VillageDto>();	
			
			// Lists villages that still have at least one saved crop row with is_upload = 'No'.
			String query = "select distinct halkavillcode,villagecode,villagename,isdatadownloaded,halkaname from tbl_village_master where villagecode in (select distinct bhucode from saved_crop_record_jayad_2018 where is_upload = 'No')";
			SQLiteDatabase myDataBase = this.getReadableDatabase();
			Cursor cursor = myDataBase.rawQuery(query, null);
			
			if (cursor.moveToFirst()) {
				do {
					VillageDto village = new VillageDto();
					village.setHalkavillcode(cursor.getString(cursor.getColumnIndex("halkavillcode")));
					village.setVillagecode(cursor.getString(cursor.getColumnIndex("villagecode")));
					village.setVillagename(cursor.getString(cursor.getColumnIndex("villagename")));
					village.setIsdownloaded(cursor.getString(cursor.getColumnIndex("isdatadownloaded")));
					village.setHalkaname(cursor.getString(cursor.getColumnIndex("halkaname")));
						VillageList.add(village);
					
				}
				while(cursor.moveToNext());
			}
			cursor.close();
			
			return VillageList;
			
		}
		public String checkFilledSowingAreaForIndividualKhasraJayad(String flandrecordid)
		{

 		SQLiteDatabase db = this.getReadableDatabase();

		
		String returnflag = "";
		ArrayList<SavedCropDto> savedCropDtos = new ArrayList<SavedCropDto>();
		Cursor cursor = null;

		// counts khasras whose sown area does not add up to the khasra area
		cursor = db.rawQuery("select count (*) as 'khasra_count' from ( select flandrecordid, round (fkhasaraarea,3) , fkhasaraarea, sum (areainhact) from tbl_cd_ncd where flandrecordid= ? group by flandrecordid, fkhasarano , round (fkhasaraarea,3) having round (fkhasaraarea,3)<> round (sum (areainhact),3)) a",new String[]{String.valueOf(flandrecordid)});
		if (cursor.moveToFirst()) {
			do {

				int khasracount = cursor.getInt(cursor.getColumnIndex("khasra_count"));

				if (khasracount>0){
					returnflag = "No";	
				}
				else{
					returnflag = "Yes";
				}
				
			} while (cursor.moveToNext());

		}
		cursor.close();

		return returnflag;
		
}
	    
	    
	    	/**
	    	 * Builds each survey of the season together with its picking stages. The inner cursor
	    	 * is opened and closed once per survey.
	    	 */
	    	public ArrayList<CceSurveyData>  getCCE_SurveyList(String seasonNameName)
			{
				SQLiteDatabase db = this.getWritableDatabase();
				Cursor c1= db.rawQuery("select * from tbl_cce_survey where SeasonName = ?",new String[]{String.valueOf(seasonNameName)});
				ArrayList<CceSurveyData> mSurveyData=new ArrayList<>();
				Cursor c;
				while (c1.moveToNext())
				{
					// Stage rows are linked to a survey by the same _id value.
					c=db.rawQuery("select * from tbl_site_multiple_stage where _id = ?",new String[]{String.valueOf(c1.getInt(c1.getColumnIndex("_id")))});

					ArrayList<MultiplePickingData> mMultiplePickingData=new ArrayList<>();
					while (c.moveToNext())
					{
						mMultiplePickingData.add(new MultiplePickingData(c.getInt(c.getColumnIndex("_id"))+"",c.getString(c.getColumnIndex("stage")),c.getString(c.getColumnIndex("DATE_PICKING")),c.getString(c.getColumnIndex("GREEN_WEIGHT")),c.getString(c.getColumnIndex("DRY_WEIGHT")),c.getString(c.getColumnIndex("MOISTURE_PERCENTAGE")),c.getString(c.getColumnIndex("DATE_OF_DRY_WEIGHT")),c.getString(c.getColumnIndex("FORM_ID"))));
					}
					c.close();
					
					mSurveyData.add(new CceSurveyData(c1.getInt(c1.getColumnIndex("_id"))+"",c1.getString(c1.getColumnIndex("pathPhoto1")),c1.getString(c1.getColumnIndex("pathPhoto2")),c1.getString(c1.getColumnIndex("pathPhoto3")),c1.getString(c1.getColumnIndex("pathPhoto4")),c1.getString(c1.getColumnIndex("pathSignature")),c1.getString(c1.getColumnIndex("GPSAccuracy")),c1.getString(c1.getColumnIndex("timeStampPhoto1")),c1.getString(c1.getColumnIndex("timeStampPhoto2")),c1.getString(c1.getColumnIndex("timeStampPhoto3")),c1.getString(c1.getColumnIndex("timeStampPhoto4")),c1.getString(c1.getColumnIndex("userID")),c1.getString(c1.getColumnIndex("SurveyNo")),c1.getString(c1.getColumnIndex("State")),c1.getString(c1.getColumnIndex("StateCode")),c1.getString(c1.getColumnIndex("District")),c1.getString(c1.getColumnIndex("DistrictCode")),c1.getString(c1.getColumnIndex("Block")),c1.getString(c1.getColumnIndex("BlockCode")),c1.getString(c1.getColumnIndex("Village")),c1.getString(c1.getColumnIndex("VillageCode")),c1.getString(c1.getColumnIndex("FarmerName")),c1.getString(c1.getColumnIndex("SupervisorName")),c1.getString(c1.getColumnIndex("SupervisorMobile")),c1.getString(c1.getColumnIndex("SupervisorDesignation")),c1.getString(c1.getColumnIndex("CropPickingType")),c1.getString(c1.getColumnIndex("CropCode")),c1.getString(c1.getColumnIndex("NameOfTheCrop")),c1.getString(c1.getColumnIndex("OperationalSize")),c1.getString(c1.getColumnIndex("CultivationSystem")),c1.getString(c1.getColumnIndex("CropVarietyType")),c1.getString(c1.getColumnIndex("VarietyName")),c1.getString(c1.getColumnIndex("SeedSources")),c1.getString(c1.getColumnIndex("SeedInHectare")),c1.getString(c1.getColumnIndex("IsManureUsed")),c1.getString(c1.getColumnIndex("ManureQty")),c1.getString(c1.getColumnIndex("IsChecmicalFertilizerUsed")),c1.getString(c1.getColumnIndex("ChecFertilizerQty")),c1.getString(c1.getColumnIndex("TimeOfSowing")),c1.getString(c1.getColumnIndex("DateOfSowingTransplanting")),c1.getString(c1.getColumnIndex("HarvestingDate")),c1.getString(c1.getColumnIndex("TotalAreaOfCCE")),c1.getString(c1.getColumnIndex("FieldLength")),c1.getString(c1.getColumnIndex("FieldBreadth")),c1.getString(c1.getColumnIndex("PairOfRandomNo")),c1.getString(c1.getColumnIndex("GreenWeightCCE")),c1.getString(c1.getColumnIndex("MoistureInCCE")),c1.getString(c1.getColumnIndex("DryWeightDate")),c1.getString(c1.getColumnIndex("DryWeightCCE")),c1.getString(c1.getColumnIndex("NormalAverageCCE")),c1.getString(c1.getColumnIndex("SeasonName")),c1.getString(c1.getColumnIndex("ShapeOfCCE")),c1.getString(c1.getColumnIndex("OtherInfo")),c1.getString(c1.getColumnIndex("AnyStress")),c1.getString(c1.getColumnIndex("DateOfCutting")),c1.getString(c1.getColumnIndex("SizeOfCCE")),c1.getString(c1.getColumnIndex("driedAndHarversedAt")),c1.getString(c1.getColumnIndex("pickingCount")),c1.getString(c1.getColumnIndex("isFuturePicking")),c1.getString(c1.getColumnIndex("driageRatio")),c1.getString(c1.getColumnIndex("useDriageRatio")),c1.getString(c1.getColumnIndex("Trees")),c1.getString(c1.getColumnIndex("sendingStatus")),c1.getString(c1.getColumnIndex("timeSurvey")),c1.getString(c1.getColumnIndex("CCEProduction")),c1.getString(c1.getColumnIndex("ProductionRemarks")),c1.getString(c1.getColumnIndex("IsFieldIrrigated")),c1.getString(c1.getColumnIndex("IrrigationSources")),c1.getString(c1.getColumnIndex("LandType")),c1.getString(c1.getColumnIndex("WeatherCondition")),c1.getString(c1.getColumnIndex("DamageExtent")),mMultiplePickingData));

				}
				c1.close();
				return mSurveyData;
			}
			
		public ArrayList<CropDetailDto> getCropNameAndIdForSingleCrop() {

			ArrayList<CropDetailDto> CropDetailDtosList= new ArrayList<CropDetailDto>();

		SQLiteDatabase myDataBase = this.getReadableDatabase();
		Cursor cursor = myDataBase.rawQuery("select distinct crop_id,crop_name from tbl_crop_master where crop_pattern = 'एकल' order by crop_name", null);
		
		if (cursor.moveToFirst())
		{
			do
			{
				CropDetailDto CropList = new CropDetailDto();
				
				CropList.setCropid(cursor.getString(cursor.getColumnIndex("crop_id")) );
				CropList.setCropnameh(cursor.getString(cursor.getColumnIndex("crop_name")));
				CropDetailDtosList.add(CropList);
			}
			while (cursor.moveToNext());
		}
		cursor.close();

		return CropDetailDtosList;
	}
		
				/**
				 * Returns one entry per season in resource order. A season is added only when it
				 * has at least one survey, and the count is the number of its rows.
				 */
				public ArrayList<CceExperimentList> getCCE_SurveyList()
			{
				SQLiteDatabase db = this.getWritableDatabase();
				Cursor c;
				String[] seasonArray=myContext.getResources().getStringArray(R.array.cce_name_of_season_list);
				ArrayList<CceExperimentList> mSurveyData=new ArrayList<>();

				for (int i=0;i<seasonArray.length;i++)
				{
					 c=db.rawQuery("select * from tbl_cce_survey where SeasonName ='"+seasonArray[i]+"'",null);
					if (c.moveToNext())
				{
				mSurveyData.add(new CceExperimentList(seasonArray[i],c.getCount()+""));

				}

				}	return mSurveyData;
			}

	/**
	 * The three lists are parallel: index i in each describes the same land record row. A village
	 * with no records gives three empty lists. LinkedHashMap keeps the keys in insertion order.
	 */
	public Map<String, ArrayList<String>> getKhasraNumberListWithDetail(String bhucode)
	{

		Map<String, ArrayList<String> > avlKhasraLandNumbers = new LinkedHashMap<>();
		ArrayList<String> khasraList = new ArrayList<String>();
		ArrayList<String>khasraFarmerList=new ArrayList<>();
		ArrayList<String> khasraFarmerLandAreaList=new ArrayList<>();
		SQLiteDatabase myDataBase = this.getReadableDatabase();
		Cursor cLand = myDataBase.rawQuery("select khasra_number,land_holder_name,area from tbl_marster_land_record where bhu_code = ? ", new String[]{String.valueOf(bhucode)});
		Log.e("getCountKhasraList",cLand.getCount()+" rt");
		while (cLand.moveToNext())
		{
			khasraList.add(cLand.getString(cLand.getColumnIndex("khasra_number")));
			khasraFarmerList.add(cLand.getString(cLand.getColumnIndex("land_holder_name")));
			khasraFarmerLandAreaList.add(cLand.getString(cLand.getColumnIndex("area")));
		}
		avlKhasraLandNumbers.put("khasraList", khasraList);
		avlKhasraLandNumbers.put("khasraFarmerNameList", khasraFarmerList);
		avlKhasraLandNumbers.put("khasraFarmerLandAreaList", khasraFarmerLandAreaList);
		cLand.close();

		return avlKhasraLandNumbers;
	}

	
	/**
	 * Fetches the registered user's details (name, type, mobile, district, tehsil,
	 * patwari halka, e-mail, IMEIs, activation status and image) from the first row.
	 * @return object of the RegistrationDto which has the information about the registerd user.
	 */
		
		public RegistrationDto getLoginUserDetail()
		{
			 SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from tbl_user_registration", null);
			// Returns an empty RegistrationDto, not null, when no user is stored. Only the first
			// row is read when there are several.
			RegistrationDto loginUserDetail = new RegistrationDto();
			if (cursor.moveToFirst())
			{
				loginUserDetail = new RegistrationDto();
				loginUserDetail.setUsername(cursor.getString(cursor.getColumnIndex("username")));
				loginUserDetail.setUsertype(cursor.getString(cursor.getColumnIndex("usertype")));
				loginUserDetail.setUsermobile(cursor.getString(cursor.getColumnIndex("usermobile")));
				loginUserDetail.setDistcode(cursor.getString(cursor.getColumnIndex("distcode")));
				loginUserDetail.setTehcode(cursor.getString(cursor.getColumnIndex("tehcode")));
				loginUserDetail.setPatwarihalka(cursor.getString(cursor.getColumnIndex("patwarihalka")));
				loginUserDetail.setUseremail(cursor.getString(cursor.getColumnIndex("useremail")));
				loginUserDetail.setUserimei1(cursor.getString(cursor.getColumnIndex("userimei1")));
				loginUserDetail.setUserimei2(cursor.getString(cursor.getColumnIndex("userimei2")));
				loginUserDetail.setUseractivationstatus(cursor.getString(cursor.getColumnIndex("useractivationstatus")));
				loginUserDetail.setUserimage(cursor.getBlob(cursor.getColumnIndex("user_image")));
			}

			cursor.close();

			return loginUserDetail;
		}
		
		/**
		 * Marks the given legacy patta application as sent.
		 * @param applicatin - application whose sending status is updated
		 */
		public void updateLegacySendingStatus(ApplicationDetails applicatin)
		{

			SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
			ContentValues contentValues = new ContentValues();
			contentValues.put("sendingStatus", "sent");
			// The id column is compared with the application id turned into a string.
			sqLiteDatabase.update("tbl_legacy_patta_aavedan_list", contentValues, "id = ? ", new String[]{applicatin.getApplicationId() + ""});

		}
			/**
		 * Sets the filled flag for the given khasra in Pachama_village.
		 * @param ID -khasara number for which flag is changed
		 * @return Boolean Value to return status
		 */
		public boolean updateFilledFlag(String ID) {
           

			// Sets Filled to 2 on every row with that KHASRANUMB. Always returns true, even when
			// no row matches.
			getWritableDatabase().execSQL("UPDATE Pachama_village " +
					" SET Filled = 2 " +
					" WHERE KHASRANUMB= ?", new Object[]{String.valueOf(ID)});

			
		
			return true;
		}

    /**
     * Column names do not match the DTO fields they store. NotifictionPriority holds the bhu code,
     * NotificationTitle the farmer name, NotificationDescription the khasra number,
     * NotificationAction the khasra area and NotificationSendDate the service URL.
     * getFarmerNotification and deleteFarmerNotification rely on this same mapping.
     */
    public Long insertFarmerNotificationDetail(NotificationDto bhuDto) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("Category", bhuDto.getNotificationCategory());
        values.put("NotifictionPriority", bhuDto.getBhuCode());
        values.put("NotificationTitle", bhuDto.getFarmerName());
        values.put("NotificationDescription", bhuDto.getKhasraNo());
        values.put("NotificationAction", bhuDto.getKhasraArea());
        values.put("NotificationSendDate", bhuDto.getServiceURL());

        // Returns the new row id, or -1 if the insert fails. The transaction is still marked
        // successful in that case.
        long row = db.insert("tbl_farmer_notifications", null, values);

        db.setTransactionSuccessful();
        db.endTransaction();
        return row;

    }

    public ArrayList<NotificationDto> getFarmerNotification(String selectedCategory) {
        ArrayList<NotificationDto> charaList = new ArrayList<NotificationDto>();

        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "";

        Cursor cursor;
        // This category also returns the eUparjan rows. Every other category matches exactly,
        // through a bound argument.
        if (selectedCategory.equalsIgnoreCase("किसान गिरदावरी")) {
            selectQuery = "select * from tbl_farmer_notifications where Category in ('किसान गिरदावरी','eUparjan') ";
            cursor = db.rawQuery(selectQuery, null);
        } else {
            selectQuery = "select * from tbl_farmer_notifications where Category  =  ? ";
            cursor = db.rawQuery(selectQuery, new String[]{selectedCategory});
        }

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                NotificationDto charaDto = new NotificationDto();
                charaDto.setNotificationCategory(cursor.getString(cursor.getColumnIndex("Category")));
                charaDto.setKhasraNo(cursor.getString(cursor.getColumnIndex("NotificationDescription")));
                charaDto.setBhuCode(cursor.getString(cursor.getColumnIndex("NotifictionPriority")));
                charaDto.setFarmerName(cursor.getString(cursor.getColumnIndex("NotificationTitle")));
                charaDto.setKhasraArea(cursor.getString(cursor.getColumnIndex("NotificationAction")));
                charaDto.setServiceURL(cursor.getString(cursor.getColumnIndex("NotificationSendDate")));

                charaList.add(charaDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return charaList;
    }

    /**
     * Matches on the bhu code and khasra number as stored by insertFarmerNotificationDetail. Every
     * notification for that pair is removed, and the method always reports true.
     */
    public boolean deleteFarmerNotification(String bhuCode, String ncdby) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("delete from tbl_farmer_notifications where NotifictionPriority = ? and NotificationDescription = ?",
                new Object[]{String.valueOf(bhuCode), String.valueOf(ncdby)});
        return true;
    }

    /**
     * True only when the first matching row's isgeotag equals "Yes", ignoring case. No row means
     * false.
     */
    public boolean isGeoTag(String khasraId) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "select isgeotag from tbl_marster_land_record where khasraid  =  ? ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(khasraId)});
        String isgeotag = "";
        if (cursor.moveToFirst()) {
            isgeotag = cursor.getString(cursor.getColumnIndex("isgeotag"));
        }
        cursor.close();
        if (isgeotag.equalsIgnoreCase("Yes")) {
            return true;
        } else {
            return false;
        }

    }

    public ArrayList<SavedCropDto> isGeoTagInfo(String bhuCode, String khasraNo) {

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> dtoList = new ArrayList<>();
        // Only crop rows already flagged is_upload='Yes' for this bhu code and khasra are
        // returned.
        String selectQuery = "select * from tbl_cd_ncd where bhucode = ? AND fkhasarano = ? AND is_upload='Yes' ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode), String.valueOf(khasraNo)});
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto savedCropDto = new SavedCropDto();
                savedCropDto.setDistrorcode(cursor.getString(cursor.getColumnIndex("distrorcode")));
                savedCropDto.setBhucode(cursor.getString(cursor.getColumnIndex("bhucode")));
                savedCropDto.setEncextra(cursor.getString(cursor.getColumnIndex("extra_one")));
                savedCropDto.setUniquecropid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                dtoList.add(savedCropDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dtoList;
    }

    public boolean isEUparjanBhawantar(String cropId) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "select iseuparbhav from tbl_crop_master where crop_id  =  ? ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(cropId)});
        String isgeotag = "";
        if (cursor.moveToFirst()) {
            isgeotag = cursor.getString(cursor.getColumnIndex("iseuparbhav"));
        }
        cursor.close();

        // Only "Y", ignoring case, counts. A missing crop row returns false.
        if (isgeotag.equalsIgnoreCase("Y")) {
            return true;
        } else {
            return false;
        }

    }

    public ArrayList<String> getKhasraForIrregation(String selectedCrop, String bhucode) {
        // both kinds of well are stored under the common name
        if (selectedCrop.equalsIgnoreCase("कुआं (कच्चा)") || selectedCrop.equalsIgnoreCase("कुआँ (पक्का)")) {
            selectedCrop = "कुआँ";
        }

        ArrayList<String> krList = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The crop name is matched as a substring, so any crop name containing it counts. Rows
        // come back in khasraorder.
        String selectQuery = "select distinct fkhasarano, fname from tbl_cd_ncd where bhucode= ? and cropname like ? order by khasraorder";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), "%" + selectedCrop + "%"});
        if (cursor.moveToFirst()) {
            do {
                krList.add(cursor.getString(cursor.getColumnIndex("fkhasarano")) + " - " + cursor.getString(cursor.getColumnIndex("fname")));
            } while (cursor.moveToNext());
        }
        // This entry is always appended last, even when no khasra matched, and it uses the
        // normalised crop name.
        krList.add("0 - सिंचाई अन्य ग्राम " + selectedCrop + " से");

        cursor.close();
        return krList;
    }

    /**
     * Deletes one row per application id and logs each count. The database is closed once the
     * whole list is processed.
     */
    public void deletePattaWhichUploaded(ArrayList<ApplicationDetails> uploadedPattaApplicationList) {
        SQLiteDatabase db = getWritableDatabase();
        for (ApplicationDetails pattaDetails : uploadedPattaApplicationList) {
            int rowEffected = db.delete("tbl_patta_aavedan_list", "id = ? ", new String[]{pattaDetails.getApplicationId() + ""});
            Log.e("rowEffected", rowEffected + "");
        }
        db.close();

    }

    public ArrayList<SavedCropDto> getMismatchKhasraArea(String bhuCode) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SavedCropDto> areaUnMatchList = new ArrayList<>();
        // Lists khasras whose summed uploaded crop area differs from the land-record area at three
        // decimals. For example, crop rows of 0.40 and 0.35 sum to 0.75 against an area of 0.80,
        // so the khasra is listed. A sum of 0.7504 against 0.750 rounds equal and is not listed. A
        // khasra with no uploaded crop rows drops out of the inner join.
        String selectQuery = "select a.fkhasarano, CropArea, area from (select fkhasarano ,SUM(areainhact) as CropArea from tbl_cd_ncd where bhucode=? and is_upload = 'Yes' group by fkhasarano ) a inner join (select khasra_number,area from tbl_marster_land_record where  bhu_code=? and is_upload = 'Yes' group by khasra_number) b on a.fkhasarano = b.khasra_number where ROUND (CropArea,3) <> ROUND (area,3)";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode), String.valueOf(bhuCode)});
        if (cursor.moveToFirst()) {
            do {
                SavedCropDto dto = new SavedCropDto();
                dto.setFkhasarano(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                dto.setAreainhact(cursor.getString(cursor.getColumnIndex("CropArea")));
                dto.setFkhasaraarea(cursor.getString(cursor.getColumnIndex("area")));
                areaUnMatchList.add(dto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return areaUnMatchList;
    }

    public long updateIsUploadFlagOfKhasraInSavedCropRecord(String bhuCode, String khasraNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_upload", "No");
        // Returns the number of crop rows reset. Every crop of the khasra is marked for re-upload,
        // not just one.
        return db.update("tbl_cd_ncd", values, "bhucode = ? and fkhasarano = ? ", new String[]{bhuCode, khasraNo});
    }

    public void updatePartiallyFilledKhasra() {
        SQLiteDatabase db = this.getWritableDatabase();

        // khasras whose sown area differs from the recorded area are marked as not uploaded
        String updateCropQuery = "update tbl_cd_ncd set is_upload='No' where is_upload='Yes' and khasraid in (select khasraid  from (select a.khasraid , a.area, b.sownarea from (select khasraid, area from   tbl_marster_land_record  ) a inner join (select khasraid,  sum(areainhact) as sownarea from tbl_cd_ncd  group by khasraid  ) b on a. khasraid = b.khasraid) c where round(area-sownarea,3)<>0)";
        db.execSQL(updateCropQuery);

        // Uses the same subquery as the crop update. Neither update changes the areas or the
        // khasraid values it reads, so both tables clear the same khasras in either order.
        String updateLandRecordQuery = "update tbl_marster_land_record set is_upload='No' where is_upload='Yes' and khasraid in (select khasraid  from (select a.khasraid , a.area, b.sownarea from (select khasraid, area from   tbl_marster_land_record  ) a inner join (select khasraid,  sum(areainhact) as sownarea from tbl_cd_ncd  group by khasraid  ) b on a. khasraid = b.khasraid) c where round(area-sownarea,3)<>0)";
        db.execSQL(updateLandRecordQuery);
    }


    public long updateIsUploadFlagOfKhasraInLandRecord(String bhuCode, String khasraNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_upload", "No");
        // Returns the number of land-record rows reset for this bhu code and khasra number.
        long rowsUpdated = db.update("tbl_marster_land_record", values, "bhu_code = ? and khasra_number = ? ", new String[]{bhuCode, khasraNo});
        return rowsUpdated;
    }

    /**
     * Returns the crop category of the first matching crop row, or "" when there is none.
     */
    public String getCropCategoryFromId(String khasraId) {
        String cropCategory = "";
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "select crop_category from tbl_cd_ncd where khasraid =? ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(khasraId)});

        if (cursor.moveToFirst()) {
            cropCategory = cursor.getString(cursor.getColumnIndex("crop_category"));
        }
        cursor.close();
        return cropCategory;
    }

    public String getIsDiverted(String bhucode, String khasrano) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "";
        String isDiverted = "";
        try {
            selectQuery = "select is_diverted from tbl_marster_land_record where bhu_code = ? and khasra_number = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});
            if (cursor.moveToFirst()) {
                isDiverted = cursor.getString(cursor.getColumnIndex("is_diverted"));
            } else {
                // A missing land-record row gives "NO", while an exception gives the empty string.
                isDiverted = "NO";
            }
            cursor.close();
            return isDiverted;
        } catch (Exception e) {
            e.printStackTrace();
            return isDiverted;
        }
    }

    /**
     * Keeps the rows of a list menu's filter: "Diverted" keeps khasras with is_diverted YES and
     * "Goverment" those of land type शासकीय. An empty filter keeps every row.
     */
    public void keepRowsOfFilter(List<SavedCropDto> rows, String bhucode, String filter) {
        for (int i = rows.size() - 1; i >= 0 && !filter.equals(""); i--) {
            if (filter.equals("Diverted") ? !"YES".equalsIgnoreCase(getIsDiverted(bhucode, rows.get(i).getFkhasarano()))
                    : !"शासकीय".equals(getLandTypeOfOwner(rows.get(i).getKhasraid()))) {
                rows.remove(i);
            }
        }
    }

    public boolean getIsPrivateBhu(String bhucode, String khasrano) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "";
        boolean isPrivate = false;
        try {
            selectQuery = "select id from tbl_marster_land_record where bhu_code = ? and landtype = 'निजी' and khasra_number = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});
            if (cursor.moveToFirst()) {
                isPrivate = true;
            } else {
                isPrivate = false;
            }
            cursor.close();
            return isPrivate;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during the lookup reports the khasra as private.
            return true;
        }
    }

    public String getRentAmount(String bhucode, String khasrano) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "";
        String rentAmount = "";
        try {
            selectQuery = "select RentAmt from tbl_marster_land_record where bhu_code = ? and khasra_number = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});
            if (cursor.moveToFirst()) {
                rentAmount = cursor.getString(cursor.getColumnIndex("RentAmt"));
            } else {
                rentAmount = "";
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null RentAmt column, a missing row or an exception all yield the empty string.
        if (rentAmount != null) return rentAmount;
        else return "";
    }

    public String getdDiversionAgainsCropIdFromBhuCodeKhasraNo(String bhucode, String khasrano) {
        ArrayList<SavedCropDto> dtoList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // When several rows match, the encdetail of the last row read wins. The result is "NA"
        // when nothing matches or when the value is one of the two purpose labels below.
        String selectQuery = "select encdetail from tbl_cd_ncd where bhucode = ? and fkhasarano = ? and cropid in ('259','260','316') ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});

        String isDiverted = "NA";
        if (cursor.moveToFirst()) {
            do {
                isDiverted = cursor.getString(cursor.getColumnIndex("encdetail"));
            } while (cursor.moveToNext());
        }
        if (isDiverted.equalsIgnoreCase("कृषि प्रयोजन") || isDiverted.equalsIgnoreCase("कृषि भिन्न प्रयोजन")) {
            isDiverted = "NA";
        }
        cursor.close();
        return isDiverted;
    }

    public long updateDiversionData(String bhucode, String khasra, String enc_detail, String enc_address, String enc_fname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("encdetail", enc_detail);
        values.put("encaddress", enc_address);
        values.put("encfname", enc_fname);

        // Overwrites the diversion fields on every crop row of the khasra and returns how many
        // rows changed.
        long rowsUpdated = db.update("tbl_cd_ncd", values, "bhucode = ? and fkhasarano = ? ", new String[]{bhucode, khasra});
        return rowsUpdated;
    }

    public ArrayList<LandRecordDto> getAllKhasraByBhucode(String bhuCode) {
        ArrayList<LandRecordDto> khasraList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // khasras whose area is not yet fully sown with zayad crops, with the area still left
        String selectQuery = "select *,ifnull((lr.area - zc.CropSowingArea),lr.area) as REMAINING_AREA from tbl_marster_land_record as LR" +
                " LEFT join" +
                " ( select BhuCode,KhasraNumber, sum(CropSowingArea) as CropSowingArea from tbl_zayad_crop group by BhuCode,KhasraNumber)" +
                " as zc on LR.bhu_code = zc.BhuCode and LR.khasra_number = zc.KhasraNumber" +
                " where LR.bhu_code = ? and ((zc.CropSowingArea IS NULL) OR ( cast(lr.area as real) > zc.CropSowingArea)) ";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                LandRecordDto khasraDto = new LandRecordDto();
                khasraDto.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                khasraDto.setKhasraNumber(cursor.getString(cursor.getColumnIndex("khasra_number")));
                khasraDto.setLandHolderName(cursor.getString(cursor.getColumnIndex("land_holder_name")));
                khasraDto.setDistrictCode(cursor.getString(cursor.getColumnIndex("district_code")));
                khasraDto.setTehsilCode(cursor.getString(cursor.getColumnIndex("tehsil_code")));
                khasraDto.setRiCircleCode(cursor.getString(cursor.getColumnIndex("ri_circle_code")));
                khasraDto.setHalkaNumber(cursor.getString(cursor.getColumnIndex("halka_number")));
                khasraDto.setBhuCode(cursor.getString(cursor.getColumnIndex("bhu_code")));
                khasraDto.setLandHolderId(cursor.getString(cursor.getColumnIndex("land_holder_id")));
                khasraDto.setVillcode(cursor.getString(cursor.getColumnIndex("villrorcode")));
                khasraDto.setLandtype(cursor.getString(cursor.getColumnIndex("landtype")));
                // The DTO's area holds the remaining unsown area, not the recorded khasra area.
                khasraDto.setArea(cursor.getString(cursor.getColumnIndex("REMAINING_AREA")));
                khasraDto.setKhasraorder(cursor.getString(cursor.getColumnIndex("khasraorder")));

                khasraDto.setIsgeotag(cursor.getString(cursor.getColumnIndex("isgeotag")));
                khasraDto.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                khasraDto.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                khasraList.add(khasraDto);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return khasraList;
    }

    public ArrayList<String> getKhasraNotInLR(String bhucode, String selectedKhasraNo) {
        ArrayList<String> notMatchKhasra = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Parentheses are stripped and the text is split on commas without trimming. For
            // example, "(12,13)" checks "12" and "13", but "12, 13" looks up " 13" with its
            // leading space. Numbers with no land-record row for the bhu code are returned in
            // input order.
            String newKhasraNo = selectedKhasraNo.replaceAll("\\(", "").replaceAll("\\)", "");
            String khasraNumberArray[] = newKhasraNo.split(",");
            SQLiteDatabase db = this.getReadableDatabase();
            for (int i = 0; i < khasraNumberArray.length; i++) {
                String selectQuery = "select * from tbl_marster_land_record where bhu_code = ? and khasra_number = ?";
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), khasraNumberArray[i]});
                if (cursor.getCount() <= 0) {
                    notMatchKhasra.add(khasraNumberArray[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null)
            cursor.close();
        return notMatchKhasra;
    }


    // code for Bank info insert
    public boolean insertBankInfo(ArrayList<BankInfo> mList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (BankInfo bankInfo : mList) {
            ContentValues values = new ContentValues();
            values.put("districtcode", bankInfo.getDistrictCode());
            values.put("district", bankInfo.getDistrict());
            values.put("bank", bankInfo.getBank());
            values.put("branchplace", bankInfo.getBranchPlace());
            values.put("branchtype", bankInfo.getBranchType());
            values.put("ifsccode", bankInfo.getIFSCode());
            db.insert("tbl_bank_info", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    /**
     * Clears the whole table, typically before insertBankInfo reloads it.
     */
    public boolean deleteBankInfo() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_bank_info");
        return true;
    }

    public int getBankInfoCount() {
        int count = 0;
        String selectQuery = "select  count(*) AS 'bank_count' from tbl_bank_info";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // count(*) always yields exactly one row, so the loop runs once.
                count = Integer.parseInt(cursor.getString(cursor.getColumnIndex("bank_count")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return count;
    }

    public ArrayList<BankInfo> getDistinctDistrictFromBankInfo() {
        ArrayList<BankInfo> districtList = new ArrayList<>();
        String qry = "select distinct districtcode,district from tbl_bank_info";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(qry, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                BankInfo info = new BankInfo();
                info.setDistrictCode(cursor.getString(cursor.getColumnIndex("districtcode")));
                info.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
                districtList.add(info);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return districtList;
    }

    public ArrayList<BankInfo> getDistinctBankByDistrictFromBankInfo(String districtCode) {
        ArrayList<BankInfo> bankList = new ArrayList<>();
        String qry = "select distinct bank from tbl_bank_info where districtcode=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(qry, new String[]{String.valueOf(districtCode)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                BankInfo info = new BankInfo();
                info.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                bankList.add(info);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return bankList;
    }

    public ArrayList<BankInfo> getBranchByDistrictBankFromBankInfo(String districtCode, String bankName) {
        ArrayList<BankInfo> branchList = new ArrayList<>();
        String qry = "select * from tbl_bank_info where districtcode=? AND bank=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(qry, new String[]{String.valueOf(districtCode), String.valueOf(bankName)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                BankInfo info = new BankInfo();
                info.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
                info.setDistrictCode(cursor.getString(cursor.getColumnIndex("districtcode")));
                info.setBank(cursor.getString(cursor.getColumnIndex("bank")));
                info.setBranchType(cursor.getString(cursor.getColumnIndex("branchtype")));
                info.setBranchPlace(cursor.getString(cursor.getColumnIndex("branchplace")));
                info.setIFSCode(cursor.getString(cursor.getColumnIndex("ifsccode")));
                branchList.add(info);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return branchList;
    }

    public boolean isIfscExist(String ifse) {
        String qry = "select * from tbl_bank_info where ifsccode=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(qry, new String[]{String.valueOf(ifse)});
        return cursor.getCount() > 0;
    }

    public BankInfo getBankDetailsByIfsc(String ifse) {
        BankInfo info = null;
        String qry = "select * from tbl_bank_info where ifsccode=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(qry, new String[]{String.valueOf(ifse)});
        // Returns null when the IFSC is unknown. If several branches share it, the first row is
        // used.
        if (cursor.getCount() > 0) {
            info = new BankInfo();
            cursor.moveToFirst();
            info.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
            info.setDistrictCode(cursor.getString(cursor.getColumnIndex("districtcode")));
            info.setBank(cursor.getString(cursor.getColumnIndex("bank")));
            info.setBranchType(cursor.getString(cursor.getColumnIndex("branchtype")));
            info.setBranchPlace(cursor.getString(cursor.getColumnIndex("branchplace")));
            info.setIFSCode(cursor.getString(cursor.getColumnIndex("ifsccode")));
        }
        return info;
    }

    //code for calamity type insert
    public boolean insertCalamityType(ArrayList<CalimityTypeInfo> mList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (CalimityTypeInfo type : mList) {
            ContentValues values = new ContentValues();
            values.put("calamitytype", type.getType());
            db.insert("tbl_calamity_type", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    public boolean deleteCalamityType() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_calamity_type");
        return true;
    }

    public ArrayList<CalimityTypeInfo> getCalamityType() {
        ArrayList<CalimityTypeInfo> mList = new ArrayList<CalimityTypeInfo>();
        String sql = "select * from tbl_calamity_type";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(sql, null);
        // The count check keeps the do-while from reading an empty cursor; with no rows an empty
        // list is returned.
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                CalimityTypeInfo detail = new CalimityTypeInfo();
                detail.setType(c.getString(c.getColumnIndex("calamitytype")));
                mList.add(detail);

            } while (c.moveToNext());
        }
        c.close();
        return mList;
    }

    /**
     * Appends rows only. Earlier rows for the same bhucode stay unless deleteFarmerList runs
     * first. Always returns true.
     */
    public boolean insertFarmerList(ArrayList<FarmerListInfo> mList) {

        SQLiteDatabase db = this.getWritableDatabase();
        // All rows go in one transaction, so the inserts are committed together when
        // endTransaction runs after setTransactionSuccessful.
        db.beginTransaction();
        for (FarmerListInfo info : mList) {

            ContentValues values = new ContentValues();

            values.put("bhucode", info.getBhuCode());
            values.put("fhname", info.getFhName());
            values.put("landownernameeng", info.getLandOwnerNameE());
            values.put("khsraid", info.getKhasraId());
            values.put("khasranumber", info.getKhasraNumber());
            values.put("landownerid", info.getLandOwnerId());
            values.put("landowneriddept", info.getLandOwnerIdDept());
            values.put("landownername", info.getLandOwnerName());

            db.insert("tbl_farmer_individuals", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    /**
     * Removes every farmer row with this bhucode.
     */
    public boolean deleteFarmerList(String bhucode) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "delete from tbl_farmer_individuals where bhucode=?";
        db.execSQL(sql, new Object[]{bhucode});
        return true;
    }

    public ArrayList<FarmerListInfo> getFarmerList(String bhucode) {
        ArrayList<FarmerListInfo> mlist = new ArrayList<FarmerListInfo>();

        String sql = "select * from tbl_farmer_individuals where bhucode=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(bhucode)});
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                FarmerListInfo info = new FarmerListInfo();

                info.setId(c.getInt(c.getColumnIndex("id")));
                info.setBhuCode(c.getString(c.getColumnIndex("bhucode")));
                info.setFhName(c.getString(c.getColumnIndex("fhname")));
                info.setLandOwnerNameE(c.getString(c.getColumnIndex("landownernameeng")));
                info.setKhasraId(c.getString(c.getColumnIndex("khsraid")));
                info.setKhasraNumber(c.getString(c.getColumnIndex("khasranumber")));
                info.setLandOwnerId(c.getString(c.getColumnIndex("landownerid")));
                info.setLandOwnerIdDept(c.getString(c.getColumnIndex("landowneriddept")));
                info.setLandOwnerName(c.getString(c.getColumnIndex("landownername")));

                mlist.add(info);
            } while (c.moveToNext());
        }
        c.close();
        return mlist;
    }

    public boolean insertCropDamageDetails(List<CropDamageDetail> mList, String season_mode) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (CropDamageDetail info : mList) {

            ContentValues values = new ContentValues();

            values.put("bhucode", info.getBhuCode());
            values.put("landownerid", info.getLandownerid());
            values.put("landowneriddept", info.getLandowneriddept());
            values.put("landownername", info.getLandownername());
            values.put("khasrano", info.getKhasraNumber());
            values.put("totalareakhasra", info.getTotalareakhasra());
            values.put("losstype", info.getLosstype());
            values.put("cropsownarea", info.getCropSownArea());
            values.put("cropid", info.getCropID());
            values.put("cropname", info.getCropName());
            values.put("damagearea", info.getDamageArea());
            values.put("damagepercent", info.getDamagePercent());
            values.put("estimateddamageamt", info.getEstimatedDamageAmt());
            values.put("image1", info.getImage1());
            values.put("image2", info.getImage2());
            values.put("latitude", info.getLattitude());
            values.put("longitude", info.getLongitude());
            values.put("surveydate", info.getSurveyDate());
            values.put("cropdamageguid", info.getCropDamageGuid());
            values.put("losssurveyguid", info.getLossSurveyGuid());
            // Bulk-inserted crop damage rows are always stored as uploaded ("Yes"), whatever the
            // objects carry.
            values.put("isupload", "Yes");

            if (season_mode.equalsIgnoreCase("current")) {
                db.insert("tbl_crop_damage_details", null, values);
            } else {
                db.insert("tbl_crop_damage_details_old_season", null, values);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    public boolean insertCropDamageDetail(CropDamageDetail info, String season) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();

        values.put("bhucode", info.getBhuCode());
        values.put("landownerid", info.getLandownerid());
        values.put("landowneriddept", info.getLandowneriddept());
        values.put("landownername", info.getLandownername());
        values.put("khasrano", info.getKhasraNumber());
        values.put("totalareakhasra", info.getTotalareakhasra());
        values.put("losstype", info.getLosstype());
        values.put("cropsownarea", info.getCropSownArea());
        values.put("cropid", info.getCropID());
        values.put("cropname", info.getCropName());
        values.put("damagearea", info.getDamageArea());
        values.put("damagepercent", info.getDamagePercent());
        values.put("estimateddamageamt", info.getEstimatedDamageAmt());
        values.put("image1", info.getImage1());
        values.put("image2", info.getImage2());
        values.put("latitude", info.getLattitude());
        values.put("longitude", info.getLongitude());
        values.put("surveydate", info.getSurveyDate());
        values.put("cropdamageguid", info.getCropDamageGuid());
        values.put("losssurveyguid", info.getLossSurveyGuid());
        // Unlike the bulk insert, this keeps the isupload value from the object, so rows pending
        // upload can be stored as "No".
        values.put("isupload", info.getIsUpload());

        if (season.equalsIgnoreCase("current")) {
            db.insert("tbl_crop_damage_details", null, values);
        } else {
            db.insert("tbl_crop_damage_details_old_season", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    public boolean updateCropDamageDetail(CropDamageDetail info, String season) {

        SQLiteDatabase db = this.getWritableDatabase();


        ContentValues values = new ContentValues();

        values.put("damagearea", info.getDamageArea());
        values.put("image1", info.getImage1());
        values.put("image2", info.getImage2());
        values.put("latitude", info.getLattitude());
        values.put("longitude", info.getLongitude());
        values.put("damagepercent", info.getDamagePercent());
        values.put("estimateddamageamt", info.getEstimatedDamageAmt());
        values.put("losstype", info.getLosstype());
        if (season.equalsIgnoreCase("current")) {
            // Only the listed columns change, matched by cropdamageguid. If no row has that guid
            // nothing changes, and true is still returned.
            db.update("tbl_crop_damage_details", values, "cropdamageguid = ? ", new String[]{info.getCropDamageGuid()});

        } else {
            db.update("tbl_crop_damage_details_old_season", values, "cropdamageguid = ? ", new String[]{info.getCropDamageGuid()});
        }
        return true;
    }

    public boolean updateCropDamageDetailStatus(String uniqueCropIds, String status) {
        SQLiteDatabase db = this.getWritableDatabase();
        // uniqueCropIds holds the body of an SQL "in (...)" list; each entry is bound as a parameter
        List<String> ids = parseIdList(uniqueCropIds);
        // Only touches the current-season table; there is no season argument. If the list parses
        // to nothing, the "in ()" matches no row.
        String sql = "update tbl_crop_damage_details set isupload=? where cropdamageguid in (" + placeholders(ids.size()) + ")";
        db.execSQL(sql, bindArgs(ids, status));
        return true;
    }

    /**
     * Splits the body of an SQL "in (...)" list into plain values so each one can be bound as a
     * parameter. Commas outside quotes separate the values, and single or double quotes wrap a
     * value. Null or an empty string gives an empty list. For example "'g1', 'g2'" gives [g1, g2]
     * and "a,b" gives [a, b].
     */
    private static List<String> parseIdList(String ids) {
        List<String> result = new ArrayList<String>();
        if (ids == null) {
            return result;
        }
        StringBuilder current = new StringBuilder();
        boolean hasValue = false;
        char quote = 0;
        for (int i = 0; i < ids.length(); i++) {
            char ch = ids.charAt(i);
            if (quote != 0) {
                if (ch == quote) {
                    // Inside a quoted value, a doubled quote stands for one literal quote and does
                    // not close the value, so "'it''s'" gives [it's].
                    if (i + 1 < ids.length() && ids.charAt(i + 1) == quote) {
                        current.append(ch);
                        i++;
                    } else {
                        quote = 0;
                    }
                } else {
                    current.append(ch);
                }
            } else if (ch == '\'' || ch == '"') {
                // An opening quote counts as a value even if nothing follows it, so "''" gives one
                // empty-string entry rather than an empty list.
                quote = ch;
                hasValue = true;
            } else if (ch == ',') {
                result.add(current.toString());
                current.setLength(0);
                hasValue = true;
            } else if (!Character.isWhitespace(ch)) {
                current.append(ch);
                hasValue = true;
            }
        }
        // Adds the value after the last comma. A trailing comma counts as an empty value, so "a,"
        // gives [a, ""].
        if (hasValue) {
            result.add(current.toString());
        }
        return result;
    }

    /**
     * Returns the leading values first, then the ids. This matches the SQL, where the "set" and
     * "bhucode" markers come before the "in" list. For example ids [g1, g2] with leading ("Yes",
     * "B1") gives ["Yes", "B1", g1, g2]. Keep that marker order if a query is reworded.
     */
    private static Object[] bindArgs(List<String> ids, Object... leading) {
        Object[] args = new Object[leading.length + ids.size()];
        System.arraycopy(leading, 0, args, 0, leading.length);
        for (int i = 0; i < ids.size(); i++) {
            args[leading.length + i] = ids.get(i);
        }
        return args;
    }

    /**
     * Sets the status for every crop row of one khasra in the bhucode.
     */
    public boolean updateCropDamageDetailStatusByKhasra(String bhucode, String KhasraNo, String status, String season) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (season.equalsIgnoreCase("current")) {
            String sql = "update tbl_crop_damage_details set isupload=? where bhucode = ? and khasrano=?";
            db.execSQL(sql, new Object[]{status, bhucode, KhasraNo});
        } else {
            String sql = "update tbl_crop_damage_details_old_season set isupload=? where bhucode = ? and khasrano=?";
            db.execSQL(sql, new Object[]{status, bhucode, KhasraNo});
        }
        return true;
    }

    public boolean checkAndUpdateCropDamageDetailStatus(String bhucode, String uniqueCropIds, String status, String season) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<String> ids = parseIdList(uniqueCropIds);
        if (season.equalsIgnoreCase("current")) {
            // Marks every row of the bhucode whose guid is NOT listed. If the list parses to
            // nothing, SQLite treats "not in ()" as true, so every row of that bhucode gets the
            // status.
            String sql = "update tbl_crop_damage_details set isupload=? where bhucode = ? and cropdamageguid not in (" + placeholders(ids.size()) + ")";
            db.execSQL(sql, bindArgs(ids, status, bhucode));
        } else {
            String sql = "update tbl_crop_damage_details_old_season set isupload=? where bhucode = ? and cropdamageguid not in (" + placeholders(ids.size()) + ")";
            db.execSQL(sql, bindArgs(ids, status, bhucode));
        }
        return true;
    }

    public boolean deleteCropDamageDetailRecords(String bhucode, String uniqueCropIds, String season) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<String> ids = parseIdList(uniqueCropIds);
        if (season.equalsIgnoreCase("current")) {
            // Deletes only the listed guids within the bhucode. An empty list deletes nothing.
            String sql = "delete from tbl_crop_damage_details where bhucode = ? and cropdamageguid in (" + placeholders(ids.size()) + ")";
            db.execSQL(sql, bindArgs(ids, bhucode));
        } else {
            String sql = "delete from tbl_crop_damage_details_old_season where bhucode = ? and cropdamageguid in (" + placeholders(ids.size()) + ")";
            db.execSQL(sql, bindArgs(ids, bhucode));
        }

        return true;
    }

    /**
     * Removes every crop row of one khasra in the bhucode, in the table chosen by season.
     */
    public boolean deleteCropDamageDetailRecordsFromKhasraNo(String bhucode, String khasraNo, String season) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (season.equalsIgnoreCase("current")) {
            String sql = "delete from tbl_crop_damage_details where bhucode = ? and khasrano   = ?";
            db.execSQL(sql, new Object[]{bhucode, khasraNo});
        } else {
            String sql = "delete from tbl_crop_damage_details_old_season where bhucode = ? and khasrano  = ?";
            db.execSQL(sql, new Object[]{bhucode, khasraNo});
        }

        return true;
    }

    public boolean isCropDamageDetailsExist(String uniqueCropId, String season) {
        String sql;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c;
        if (season.equalsIgnoreCase("current")) {
            sql = "select * from tbl_crop_damage_details where cropdamageguid=?";
            // String.valueOf turns a null id into the text "null", so a null id is searched as
            // that literal string.
            c = db.rawQuery(sql, new String[]{String.valueOf(uniqueCropId)});
        } else {
            sql = "select * from tbl_crop_damage_details_old_season where cropdamageguid=?";
            c = db.rawQuery(sql, new String[]{String.valueOf(uniqueCropId)});
        }

        boolean exists = c.getCount() > 0;
        c.close();
        return exists;
    }

    public ArrayList<CropDamageDetail> getCropDamageDetailsToUpload(String bhucode, String landownerid, String season) {
        ArrayList<CropDamageDetail> mlist = new ArrayList<CropDamageDetail>();
        String sql;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c;
        if (season.equalsIgnoreCase("current")) {
            // Matches the second argument against khasrano, together with bhucode, and returns
            // only rows whose isupload is exactly 'No'.
            sql = "select * from tbl_crop_damage_details where bhucode=? and khasrano=? and isupload = 'No'";
            c = db.rawQuery(sql, new String[]{String.valueOf(bhucode), String.valueOf(landownerid)});
        } else {
            sql = "select * from tbl_crop_damage_details_old_season where bhucode=? and khasrano=? and isupload = 'No'";
            c = db.rawQuery(sql, new String[]{String.valueOf(bhucode), String.valueOf(landownerid)});
        }

        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                CropDamageDetail info = new CropDamageDetail();

                info.setId(c.getInt(c.getColumnIndex("id")));
                info.setBhuCode(c.getString(c.getColumnIndex("bhucode")));
                info.setLandownerid(c.getString(c.getColumnIndex("landownerid")));
                info.setLandowneriddept(c.getString(c.getColumnIndex("landowneriddept")));
                info.setLandownername(c.getString(c.getColumnIndex("landownername")));
                info.setKhasraNumber(c.getString(c.getColumnIndex("khasrano")));
                info.setTotalareakhasra(c.getString(c.getColumnIndex("totalareakhasra")));
                info.setLosstype(c.getString(c.getColumnIndex("losstype")));
                info.setCropSownArea(c.getString(c.getColumnIndex("cropsownarea")));
                info.setCropID(c.getString(c.getColumnIndex("cropid")));
                info.setCropName(c.getString(c.getColumnIndex("cropname")));
                info.setDamageArea(c.getString(c.getColumnIndex("damagearea")));
                info.setDamagePercent(c.getString(c.getColumnIndex("damagepercent")));
                info.setEstimatedDamageAmt(c.getString(c.getColumnIndex("estimateddamageamt")));
                info.setImage1(c.getString(c.getColumnIndex("image1")));
                info.setImage2(c.getString(c.getColumnIndex("image2")));
                info.setLattitude(c.getString(c.getColumnIndex("latitude")));
                info.setLongitude(c.getString(c.getColumnIndex("longitude")));
                info.setSurveyDate(c.getString(c.getColumnIndex("surveydate")));
                info.setCropDamageGuid(c.getString(c.getColumnIndex("cropdamageguid")));
                info.setLossSurveyGuid(c.getString(c.getColumnIndex("losssurveyguid")));
                info.setIsUpload(c.getString(c.getColumnIndex("isupload")));

                mlist.add(info);

            } while (c.moveToNext());
        }
        c.close();
        return mlist;
    }

    public ArrayList<CropDamageDetail> getAddedCropDamageDetailsSearch(String bhucode, String khasrano, String season) {
        String sql;
        String[] args;
        ArrayList<CropDamageDetail> mlist = new ArrayList<CropDamageDetail>();
        SQLiteDatabase db = this.getReadableDatabase();

        // Damage area is summed per khasra and also split into irrigated and unirrigated ("असिंचित") parts
        if (khasrano.equalsIgnoreCase("")) {

            if (season.equalsIgnoreCase("current")) {
                // The inner join keeps only damage rows that have a matching entry on bhucode,
                // khasra number and guid. Rows with no such entry are not counted. A row whose
                // irrigationsystem is NULL fails both CASE tests. It still adds to damagearea but
                // to neither part, so the two parts can sum to less than the total.
                sql = "select bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload" +
                        ",sum(damagearea) as 'damagearea' ,SUM(CASE WHEN irrigationsystem!='असिंचित'  then damagearea else 0 end) as Sindamagearea "
                        + ",SUM(CASE WHEN irrigationsystem='असिंचित'  then damagearea else 0 end) as  Asindamagearea   "
                        + "from ("
                        + "select dm.bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload,damagearea,irrigationsystem " +
                        "from tbl_crop_damage_details dm " +
                        "inner join tbl_cd_ncd cd on dm.bhucode=cd.bhucode and dm.khasrano=cd.fkhasarano and dm.cropdamageguid=cd.unique_crop_id" +
                        " where dm.bhucode=? " +
                        " order by isupload,landownerid ) a "
                        + "group by bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload";

            } else {
                sql = "select bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload" +
                        ",sum(damagearea) as 'damagearea' ,SUM(CASE WHEN irrigationsystem!='असिंचित'  then damagearea else 0 end) as Sindamagearea "
                        + ",SUM(CASE WHEN irrigationsystem='असिंचित'  then damagearea else 0 end) as  Asindamagearea   "
                        + "from ("
                        + "select dm.bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload,damagearea,irrigationsystem " +
                        "from tbl_crop_damage_details_old_season dm " +
                        "inner join tbl_cd_ncd_old_season_crops cd on dm.bhucode=cd.bhucode and dm.khasrano=cd.fkhasarano and dm.cropdamageguid=cd.unique_crop_id" +
                        " where dm.bhucode=? " +
                        " order by isupload,landownerid ) a "
                        + "group by bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload";
            }
            // An empty khasrano returns every khasra of the bhucode. Each result row is one group
            // per landowner, khasra, loss type and upload status.
            args = new String[]{String.valueOf(bhucode)};
        } else {
            if (season.equalsIgnoreCase("current")) {
                sql = "select bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload" +
                        ",sum(damagearea) as 'damagearea' ,SUM(CASE WHEN irrigationsystem!='असिंचित'  then damagearea else 0 end) as Sindamagearea "
                        + ",SUM(CASE WHEN irrigationsystem='असिंचित'  then damagearea else 0 end) as  Asindamagearea   "
                        + "from ("
                        + "select dm.bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload,damagearea,irrigationsystem " +
                        "from tbl_crop_damage_details dm " +
                        "inner join tbl_cd_ncd cd on dm.bhucode=cd.bhucode and dm.khasrano=cd.fkhasarano and dm.cropdamageguid=cd.unique_crop_id" +
                        " where dm.bhucode=? " +
                        "and khasrano like ? " +
                        " order by isupload,landownerid ) a "
                        + "group by bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload";

            } else {
                sql = "select bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload" +
                        ",sum(damagearea) as 'damagearea' ,SUM(CASE WHEN irrigationsystem!='असिंचित'  then damagearea else 0 end) as Sindamagearea "
                        + ",SUM(CASE WHEN irrigationsystem='असिंचित'  then damagearea else 0 end) as  Asindamagearea   "
                        + "from ("
                        + "select dm.bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload,damagearea,irrigationsystem " +
                        "from tbl_crop_damage_details_old_season dm " +
                        "inner join tbl_cd_ncd_old_season_crops cd on dm.bhucode=cd.bhucode and dm.khasrano=cd.fkhasarano and dm.cropdamageguid=cd.unique_crop_id" +
                        " where dm.bhucode=? " +
                        "and khasrano like ? " +
                        " order by isupload,landownerid ) a "
                        + "group by bhucode,landownerid,landownername,khasrano,totalareakhasra,losstype,isupload";
            }
            // Matches any khasra number containing the text. For example "12" also matches "112"
            // and "12/1". A % or _ typed by the user acts as a wildcard.
            args = new String[]{String.valueOf(bhucode), "%" + khasrano + "%"};
        }
        Cursor c = db.rawQuery(sql, args);

        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                CropDamageDetail info = new CropDamageDetail();

                info.setBhuCode(c.getString(c.getColumnIndex("bhucode")));
                info.setLandownerid(c.getString(c.getColumnIndex("landownerid")));
                info.setLandownername(c.getString(c.getColumnIndex("landownername")));
                info.setKhasraNumber(c.getString(c.getColumnIndex("khasrano")));
                info.setTotalareakhasra(c.getString(c.getColumnIndex("totalareakhasra")));
                info.setLosstype(c.getString(c.getColumnIndex("losstype")));
                info.setDamageArea(c.getString(c.getColumnIndex("damagearea")));
                info.setIsUpload(c.getString(c.getColumnIndex("isupload")));
                // Image1 is reused to carry a display label for the irrigated and unirrigated
                // split. For example parts of 1.5 and 0.5 give "क्षेत्र सिं.(1.5) अ.(0.5)".
                // Aggregated rows carry no id, guid or crop fields.
                info.setImage1("क्षेत्र सिं.(" + c.getString(c.getColumnIndex("Sindamagearea")) + ") अ.(" + c.getString(c.getColumnIndex("Asindamagearea")) + ")");


                mlist.add(info);

            } while (c.moveToNext());
        }
        c.close();
        return mlist;
    }

    /**
     * Appends one row per farmer in a single transaction; no existing row is checked or replaced.
     * Always returns true.
     */
    public boolean insertFarmerDetailsListKshati(ArrayList<FarmerDetail> mList) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (FarmerDetail info : mList) {

            ContentValues values = new ContentValues();

            values.put("bhucode", info.getBhuCode());
            values.put("landownerid", info.getLandOwnerId());
            values.put("landowneriddept", info.getLandOwnerIdDept());
            values.put("landownername", info.getLandOwnerName());
            values.put("landownernameeng", info.getLandOwnerName_E());
            values.put("fhname", info.getFhName());
            values.put("district", info.getDistrict());
            values.put("districtcode", info.getDistrictcode());
            values.put("bankname", info.getBankName());
            values.put("accountno", info.getAccountNo());
            values.put("ifsccode", info.getIFSCCode());
            values.put("branchplace", info.getBranchPlace());
            values.put("branchtype", info.getBranchType());
            values.put("mobileno", info.getMobileNo());
            values.put("shareinloss", info.getShareInLoss());
            values.put("iskhatedaar", info.getIsKhatedaar());
            values.put("farmerguid", info.getFarmerGuid());
            values.put("losssurveyguid", info.getLossSurveyGuid());
            values.put("isupload", info.getIsUpload());

            db.insert("tbl_farmer_details_kshati", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    /**
     * Looks up by landowneriddept, not by farmerguid, so any row for that owner id counts.
     */
    public boolean isFarmerDetailKshatiExist(String uniqueId) {
        String sql;
        SQLiteDatabase db = this.getReadableDatabase();
        sql = "select * from tbl_farmer_details_kshati where landowneriddept=?";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(uniqueId)});


        boolean exists = c.getCount() > 0;
        c.close();
        return exists;
    }

    //region table farmer_details_kshati
    public boolean updateFarmerDetailKshati(FarmerDetail dto) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("landownername", dto.getLandOwnerName());
        cv.put("landownernameeng", dto.getLandOwnerName_E());
        cv.put("fhname", dto.getFhName());
        cv.put("district", dto.getDistrict());
        cv.put("districtcode", dto.getDistrictcode());
        cv.put("bankname", dto.getBankName());
        cv.put("accountno", dto.getAccountNo());
        cv.put("ifsccode", dto.getIFSCCode());
        cv.put("branchplace", dto.getBranchPlace());
        cv.put("branchtype", dto.getBranchType());
        cv.put("mobileno", dto.getMobileNo());
        cv.put("shareinloss", dto.getShareInLoss());
        cv.put("iskhatedaar", dto.getIsKhatedaar());
        cv.put("isupload", dto.getIsUpload());


        // Rows added outside the master list carry an empty landowneriddept (see
        // getFarmerListOfKhateOtherThanMaster), so an empty id here updates every such row in
        // every khata. Those rows are reached one at a time through
        // updateFarmerDetailKshatiByFarmerGuid.
        db.update("tbl_farmer_details_kshati", cv, "landowneriddept = ? ",
                new String[]{dto.getLandOwnerIdDept()});

        // The result is always true, whether or not any row had a matching landowneriddept.
        return true;
    }

    public boolean updateFarmerDetailKshatiByFarmerGuid(FarmerDetail dto) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("landownername", dto.getLandOwnerName());
        cv.put("landownernameeng", dto.getLandOwnerName_E());
        cv.put("fhname", dto.getFhName());
        cv.put("district", dto.getDistrict());
        cv.put("districtcode", dto.getDistrictcode());
        cv.put("bankname", dto.getBankName());
        cv.put("accountno", dto.getAccountNo());
        cv.put("ifsccode", dto.getIFSCCode());
        cv.put("branchplace", dto.getBranchPlace());
        cv.put("branchtype", dto.getBranchType());
        cv.put("mobileno", dto.getMobileNo());
        cv.put("shareinloss", dto.getShareInLoss());
        cv.put("iskhatedaar", dto.getIsKhatedaar());
        cv.put("isupload", dto.getIsUpload());

        // Keyed by farmerguid, this reaches a single row even when its landowneriddept is empty.
        db.update("tbl_farmer_details_kshati", cv, "farmerguid = ? ",
                new String[]{dto.getFarmerGuid()});

        return true;
    }

    // farmerguids is a ready-made comma separated list for the "in" clause
    public boolean updateFarmerDetailKshatiStatus(String farmerguids, String status) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The list is spliced into the SQL text as written, so each GUID must already be a quoted
        // literal, e.g. 'g1','g2'. Only status is bound. An empty list gives "in ()", which SQLite
        // accepts and which matches no row.
        db.execSQL("update tbl_farmer_details_kshati set isupload=? where farmerguid in (" + farmerguids + ")",
                new Object[]{String.valueOf(status)});
        return true;
    }

    public boolean insertFarmerDetailKshati(FarmerDetail dto) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The single insert runs in a transaction that is marked successful before it ends, so
        // endTransaction commits it. insert reports failure by returning -1 rather than throwing;
        // that value is not read.
        db.beginTransaction();

        ContentValues cv = new ContentValues();

        cv.put("bhucode", dto.getBhuCode());
        cv.put("landownerid", dto.getLandOwnerId());
        cv.put("landowneriddept", dto.getLandOwnerIdDept());
        cv.put("landownername", dto.getLandOwnerName());
        cv.put("landownernameeng", dto.getLandOwnerName_E());
        cv.put("fhname", dto.getFhName());
        cv.put("district", dto.getDistrict());
        cv.put("districtcode", dto.getDistrictcode());
        cv.put("bankname", dto.getBankName());
        cv.put("accountno", dto.getAccountNo());
        cv.put("ifsccode", dto.getIFSCCode());
        cv.put("branchplace", dto.getBranchPlace());
        cv.put("branchtype", dto.getBranchType());
        cv.put("mobileno", dto.getMobileNo());
        cv.put("shareinloss", dto.getShareInLoss());
        cv.put("iskhatedaar", dto.getIsKhatedaar());
        cv.put("farmerguid", dto.getFarmerGuid());
        cv.put("losssurveyguid", dto.getLossSurveyGuid());
        cv.put("isupload", dto.getIsUpload());

        db.insert("tbl_farmer_details_kshati", null, cv);

        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    public ArrayList<FarmerDetail> getFarmerDetailsKshatiToUpload(String bhucode, String landOwnerId) {
        ArrayList<FarmerDetail> list = new ArrayList<>();
        FarmerDetail dto;

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from tbl_farmer_details_kshati" +
                " where bhucode=?" +
                " and landownerid=?" +
                " and isupload = 'No'";

        // String.valueOf turns a null argument into the text "null", so a null code matches no row
        // instead of throwing.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhucode), String.valueOf(landOwnerId)});

        // getCount() guards moveToFirst(), so an empty result returns an empty list.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                dto = new FarmerDetail();
                dto.setBhuCode(cursor.getString(cursor.getColumnIndex("bhucode")));
                dto.setLandOwnerId(cursor.getString(cursor.getColumnIndex("landownerid")));
                dto.setLandOwnerIdDept(cursor.getString(cursor.getColumnIndex("landowneriddept")));
                dto.setLandOwnerName(cursor.getString(cursor.getColumnIndex("landownername")));
                dto.setLandOwnerName_E(cursor.getString(cursor.getColumnIndex("landownernameeng")));
                dto.setFhName(cursor.getString(cursor.getColumnIndex("fhname")));
                dto.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
                dto.setDistrictcode(cursor.getString(cursor.getColumnIndex("districtcode")));
                dto.setBankName(cursor.getString(cursor.getColumnIndex("bankname")));
                dto.setAccountNo(cursor.getString(cursor.getColumnIndex("accountno")));
                dto.setIFSCCode(cursor.getString(cursor.getColumnIndex("ifsccode")));
                dto.setBranchPlace(cursor.getString(cursor.getColumnIndex("branchplace")));
                dto.setBranchType(cursor.getString(cursor.getColumnIndex("branchtype")));
                dto.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileno")));
                dto.setShareInLoss(cursor.getString(cursor.getColumnIndex("shareinloss")));
                dto.setIsKhatedaar(cursor.getString(cursor.getColumnIndex("iskhatedaar")));
                dto.setFarmerGuid(cursor.getString(cursor.getColumnIndex("farmerguid")));
                dto.setLossSurveyGuid(cursor.getString(cursor.getColumnIndex("losssurveyguid")));
                // Here id is the row id of tbl_farmer_details_kshati.
                // getFarmerDetailOtherThanMaster matches farmerIndividualId against this same id.
                dto.setFarmerIndividualId(cursor.getInt(cursor.getColumnIndex("id")));

                list.add(dto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
    //endregion table farmer_details_kshati

    // "current" reads the current season tables, anything else the old season tables
    public ArrayList<CropDamageDetail> getAddedAndAffectedCrop(String bhucode, String khasrano, String currentSeason) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<CropDamageDetail> list = new ArrayList<>();
        Cursor cursor;

        // equalsIgnoreCase accepts "current" in any case; every other value, including "", reads
        // the old-season tables. A null season throws NullPointerException here.
        if (currentSeason.equalsIgnoreCase("current")) {
            cursor = db.rawQuery("select " +
                    "a.fkhasarano," +
                    "a.flandrecordid," +
                    "a.fname," +
                    "a.fkhasaraarea," +
                    "a.cropid," +
                    "a.cropname," +
                    "a.areainhact," +
                    "a.unique_crop_id," +
                    "b.damagearea," +
                    "b.damagepercent," +
                    "b.estimateddamageamt," +
                    "b.image1," +
                    "b.image2," +
                    "b.latitude," +
                    "b.longitude," +
                    "b.surveydate," +
                    "b.cropdamageguid," +
                    "b.losstype," +
                    "b.losssurveyguid," +
                    "b.isupload " +
                    "from tbl_cd_ncd a " +
                    "left join tbl_crop_damage_details b " +
                    "on a.unique_crop_id=b.cropdamageguid " +
                    "where a.bhucode=?" +
                    " and a.fkhasarano=?" +
                    " and a.crop_category <> '12 Number'",
                    new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});
        } else {
            cursor = db.rawQuery("select " +
                    "a.fkhasarano," +
                    "a.flandrecordid," +
                    "a.fname," +
                    "a.fkhasaraarea," +
                    "a.cropid," +
                    "a.cropname," +
                    "a.areainhact," +
                    "a.unique_crop_id," +
                    "b.damagearea," +
                    "b.damagepercent," +
                    "b.estimateddamageamt," +
                    "b.image1," +
                    "b.image2," +
                    "b.latitude," +
                    "b.longitude," +
                    "b.surveydate," +
                    "b.cropdamageguid," +
                    "b.losstype," +
                    "b.losssurveyguid," +
                    "b.isupload " +
                    "from tbl_cd_ncd_old_season_crops a " +
                    "left join tbl_crop_damage_details_old_season b " +
                    "on a.unique_crop_id=b.cropdamageguid " +
                    "where a.bhucode=?" +
                    " and a.fkhasarano=?" +
                    " and a.crop_category <> '12 Number'",
                    new String[]{String.valueOf(bhucode), String.valueOf(khasrano)});
        }


        // moveToFirst() is false on an empty result, so no crop gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                CropDamageDetail cropDamageDetails = new CropDamageDetail();
                cropDamageDetails.setKhasraNumber(cursor.getString(cursor.getColumnIndex("fkhasarano")));
                cropDamageDetails.setLandownerid(cursor.getString(cursor.getColumnIndex("flandrecordid")));
                cropDamageDetails.setLandownername(cursor.getString(cursor.getColumnIndex("fname")));
                cropDamageDetails.setTotalareakhasra(cursor.getString(cursor.getColumnIndex("fkhasaraarea")));
                cropDamageDetails.setCropID(cursor.getString(cursor.getColumnIndex("cropid")));
                cropDamageDetails.setCropName(cursor.getString(cursor.getColumnIndex("cropname")));
                cropDamageDetails.setCropSownArea(cursor.getString(cursor.getColumnIndex("areainhact")));
                // unique_crop_id is the join key to b.cropdamageguid, so the guid is filled even
                // when the crop has no damage row.
                cropDamageDetails.setCropDamageGuid(cursor.getString(cursor.getColumnIndex("unique_crop_id")));
                cropDamageDetails.setDamageArea(cursor.getString(cursor.getColumnIndex("damagearea")));
                cropDamageDetails.setDamagePercent(cursor.getString(cursor.getColumnIndex("damagepercent")));
                cropDamageDetails.setEstimatedDamageAmt(cursor.getString(cursor.getColumnIndex("estimateddamageamt")));
                cropDamageDetails.setImage1(cursor.getString(cursor.getColumnIndex("image1")));
                cropDamageDetails.setImage2(cursor.getString(cursor.getColumnIndex("image2")));
                cropDamageDetails.setLattitude(cursor.getString(cursor.getColumnIndex("latitude")));
                cropDamageDetails.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                cropDamageDetails.setSurveyDate(cursor.getString(cursor.getColumnIndex("surveydate")));
                cropDamageDetails.setIsUpload(cursor.getString(cursor.getColumnIndex("isupload")));
                cropDamageDetails.setLossSurveyGuid(cursor.getString(cursor.getColumnIndex("losssurveyguid")));
                cropDamageDetails.setLosstype(cursor.getString(cursor.getColumnIndex("losstype")));
                list.add(cropDamageDetails);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<CropDamageDetail> getDistinctDamagedKhate(String bhucode, String currentSeason) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<CropDamageDetail> list = new ArrayList<>();
        Cursor cursor;
        if (currentSeason.equalsIgnoreCase("current")) {
            // At most 50 khasras are returned per call. Only rows still pending upload (isupload =
            // 'No') are included.
            cursor = db.rawQuery("select distinct khasrano " +
                    "from tbl_crop_damage_details " +
                    "where bhucode=? " +
                    "and isupload = 'No' limit 50", new String[]{String.valueOf(bhucode)});
        } else {
            cursor = db.rawQuery("select distinct khasrano " +
                    "from tbl_crop_damage_details_old_season " +
                    "where bhucode=? " +
                    "and isupload = 'No' limit 50", new String[]{String.valueOf(bhucode)});
        }

        if (cursor.moveToFirst()) {
            do {
                CropDamageDetail cropDamageDetails = new CropDamageDetail();
                cropDamageDetails.setBhuCode(bhucode);
                cropDamageDetails.setLandownerid(cursor.getString(cursor.getColumnIndex("khasrano")));
                list.add(cropDamageDetails);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<FarmerDetail> getFarmerListOfKhata(String bhucode, String landownerid) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<FarmerDetail> list = new ArrayList<>();
        FarmerDetail farmer;

        // The left join keeps every individual of the khata. Those without a kshati row get null
        // shareinloss and farmerguid. An individual whose landowneriddept matches several kshati
        // rows appears once per match.
        Cursor cursor = db.rawQuery("select a.id," +
                        "a.bhucode," +
                        "a.fhname," +
                        "a.landownerid," +
                        "a.landowneriddept," +
                        "a.landownername," +
                        "b.shareinloss," +
                        "b.farmerguid " +
                        "from tbl_farmer_individuals a " +
                        "left join tbl_farmer_details_kshati b " +
                        "on a.landowneriddept=b.landowneriddept " +
                        "where a.bhucode=?" +
                        " and a.landownerid=?"
                , new String[]{String.valueOf(bhucode), String.valueOf(landownerid)});

        if (cursor.moveToFirst()) {
            do {
                farmer = new FarmerDetail();
                farmer.setFarmerIndividualId(cursor.getInt(cursor.getColumnIndex("id")));
                farmer.setBhuCode(cursor.getString(cursor.getColumnIndex("bhucode")));
                farmer.setFhName(cursor.getString(cursor.getColumnIndex("fhname")));
                farmer.setLandOwnerId(cursor.getString(cursor.getColumnIndex("landownerid")));
                farmer.setLandOwnerIdDept(cursor.getString(cursor.getColumnIndex("landowneriddept")));
                farmer.setLandOwnerName(cursor.getString(cursor.getColumnIndex("landownername")));
                farmer.setShareInLoss(cursor.getString(cursor.getColumnIndex("shareinloss")));
                farmer.setFarmerGuid(cursor.getString(cursor.getColumnIndex("farmerguid")));
                list.add(farmer);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<FarmerDetail> getFarmerListOfKhateOtherThanMaster(String bhucode, String landownerid) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<FarmerDetail> list = new ArrayList<>();
        FarmerDetail farmer;

        Cursor cursor = db.rawQuery("select * from tbl_farmer_details_kshati" +
                        " where bhucode=?" +
                        " and landownerid=?" +
                        " and landowneriddept=''"
                , new String[]{String.valueOf(bhucode), String.valueOf(landownerid)});

        if (cursor.moveToFirst()) {
            do {
                farmer = new FarmerDetail();
                farmer.setFarmerIndividualId(cursor.getInt(cursor.getColumnIndex("id")));
                farmer.setBhuCode(cursor.getString(cursor.getColumnIndex("bhucode")));
                farmer.setFhName(cursor.getString(cursor.getColumnIndex("fhname")));
                farmer.setLandOwnerId(cursor.getString(cursor.getColumnIndex("landownerid")));
                farmer.setLandOwnerIdDept(cursor.getString(cursor.getColumnIndex("landowneriddept")));
                farmer.setLandOwnerName(cursor.getString(cursor.getColumnIndex("landownername")));
                farmer.setShareInLoss(cursor.getString(cursor.getColumnIndex("shareinloss")));
                farmer.setFarmerGuid(cursor.getString(cursor.getColumnIndex("farmerguid")));
                list.add(farmer);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Only the first matching row is read. The result is null when landowneriddept has no row.
     */
    public FarmerDetail getFarmerDetailKshati(String landowneriddept) {
        FarmerDetail farmerDetail = null;

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<FarmerDetail> list = new ArrayList<>();
        String selectQuery = "select * from tbl_farmer_details_kshati" +
                " where landowneriddept=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(landowneriddept)});
        if (cursor.moveToFirst()) {
            farmerDetail = new FarmerDetail();
            farmerDetail.setFarmerIndividualId(cursor.getInt(cursor.getColumnIndex("id")));
            farmerDetail.setBhuCode(cursor.getString(cursor.getColumnIndex("bhucode")));
            farmerDetail.setLandOwnerId(cursor.getString(cursor.getColumnIndex("landownerid")));
            farmerDetail.setLandOwnerIdDept(cursor.getString(cursor.getColumnIndex("landowneriddept")));
            farmerDetail.setLandOwnerName(cursor.getString(cursor.getColumnIndex("landownername")));
            farmerDetail.setLandOwnerName_E(cursor.getString(cursor.getColumnIndex("landownernameeng")));
            farmerDetail.setFhName(cursor.getString(cursor.getColumnIndex("fhname")));
            farmerDetail.setBankName(cursor.getString(cursor.getColumnIndex("bankname")));
            farmerDetail.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
            farmerDetail.setDistrictcode(cursor.getString(cursor.getColumnIndex("districtcode")));
            farmerDetail.setAccountNo(cursor.getString(cursor.getColumnIndex("accountno")));
            farmerDetail.setIFSCCode(cursor.getString(cursor.getColumnIndex("ifsccode")));
            farmerDetail.setBranchPlace(cursor.getString(cursor.getColumnIndex("branchplace")));
            farmerDetail.setBranchType(cursor.getString(cursor.getColumnIndex("branchtype")));
            farmerDetail.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileno")));
            farmerDetail.setShareInLoss(cursor.getString(cursor.getColumnIndex("shareinloss")));
            farmerDetail.setIsKhatedaar(cursor.getString(cursor.getColumnIndex("iskhatedaar")));
            farmerDetail.setFarmerGuid(cursor.getString(cursor.getColumnIndex("farmerguid")));
            farmerDetail.setLossSurveyGuid(cursor.getString(cursor.getColumnIndex("losssurveyguid")));
            farmerDetail.setIsUpload(cursor.getString(cursor.getColumnIndex("isupload")));
        }
        cursor.close();
        return farmerDetail;
    }

    /**
     * This reads the master table tbl_farmer_individuals and fills only identity fields; bank,
     * share and upload fields stay unset.
     */
    public FarmerDetail getFarmerDetail(String landOwnerIdDept) {
        FarmerDetail farmerDetail = null;

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from tbl_farmer_individuals where landowneriddept=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(landOwnerIdDept)});
        if (cursor.moveToFirst()) {
            farmerDetail = new FarmerDetail();
            farmerDetail.setFarmerIndividualId(cursor.getInt(cursor.getColumnIndex("id")));
            farmerDetail.setBhuCode(cursor.getString(cursor.getColumnIndex("bhucode")));
            farmerDetail.setFhName(cursor.getString(cursor.getColumnIndex("fhname")));
            farmerDetail.setLandOwnerName_E(cursor.getString(cursor.getColumnIndex("landownernameeng")));
            farmerDetail.setLandOwnerId(cursor.getString(cursor.getColumnIndex("landownerid")));
            farmerDetail.setLandOwnerIdDept(cursor.getString(cursor.getColumnIndex("landowneriddept")));
            farmerDetail.setLandOwnerName(cursor.getString(cursor.getColumnIndex("landownername")));
        }
        cursor.close();
        return farmerDetail;
    }

    /**
     * farmerIndividualId must be the kshati row id, as set by getFarmerListOfKhateOtherThanMaster.
     */
    public FarmerDetail getFarmerDetailOtherThanMaster(String bhuCode, String landOwnerId, int farmerIndividualId) {
        FarmerDetail farmerDetail = null;

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from tbl_farmer_details_kshati" +
                " where bhucode=? " +
                "and landownerid=? " +
                "and id=" + farmerIndividualId;

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode), String.valueOf(landOwnerId)});
        if (cursor.moveToFirst()) {
            farmerDetail = new FarmerDetail();
            farmerDetail.setFarmerIndividualId(cursor.getInt(cursor.getColumnIndex("id")));
            farmerDetail.setBhuCode(cursor.getString(cursor.getColumnIndex("bhucode")));
            farmerDetail.setLandOwnerId(cursor.getString(cursor.getColumnIndex("landownerid")));
            farmerDetail.setLandOwnerIdDept(cursor.getString(cursor.getColumnIndex("landowneriddept")));
            farmerDetail.setLandOwnerName(cursor.getString(cursor.getColumnIndex("landownername")));
            farmerDetail.setLandOwnerName_E(cursor.getString(cursor.getColumnIndex("landownernameeng")));
            farmerDetail.setFhName(cursor.getString(cursor.getColumnIndex("fhname")));
            farmerDetail.setBankName(cursor.getString(cursor.getColumnIndex("bankname")));
            farmerDetail.setDistrict(cursor.getString(cursor.getColumnIndex("district")));
            farmerDetail.setDistrictcode(cursor.getString(cursor.getColumnIndex("districtcode")));
            farmerDetail.setAccountNo(cursor.getString(cursor.getColumnIndex("accountno")));
            farmerDetail.setIFSCCode(cursor.getString(cursor.getColumnIndex("ifsccode")));
            farmerDetail.setBranchPlace(cursor.getString(cursor.getColumnIndex("branchplace")));
            farmerDetail.setBranchType(cursor.getString(cursor.getColumnIndex("branchtype")));
            farmerDetail.setMobileNo(cursor.getString(cursor.getColumnIndex("mobileno")));
            farmerDetail.setShareInLoss(cursor.getString(cursor.getColumnIndex("shareinloss")));
            farmerDetail.setIsKhatedaar(cursor.getString(cursor.getColumnIndex("iskhatedaar")));
            farmerDetail.setFarmerGuid(cursor.getString(cursor.getColumnIndex("farmerguid")));
            farmerDetail.setLossSurveyGuid(cursor.getString(cursor.getColumnIndex("losssurveyguid")));
            farmerDetail.setIsUpload(cursor.getString(cursor.getColumnIndex("isupload")));
        }
        cursor.close();
        return farmerDetail;
    }

    public int getAffectedKhasraCountOfVillage(String bhuCode) {
        int total = 0;
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        // This counts distinct (khasrano, landownerid) pairs, so a khasra shared by two khatas
        // counts twice. For example, rows (K1,L1), (K1,L1) and (K1,L2) give 2. count(*) always
        // returns one row, so the result is 0 for an unknown village.
        String selectQuery = "select count(*) as khasra_count from " +
                "(select distinct khasrano,landownerid from tbl_crop_damage_details" +
                " where bhucode=? group by khasrano,landownerid)";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode)});
        if (cursor.moveToFirst()) {
            // count() always yields one numeric row, so the parse sees digits such as "0" or "3".
            total = Integer.parseInt(cursor.getString(cursor.getColumnIndex("khasra_count")));
        }
        cursor.close();
        return total;
    }

    public int getAffectedKhasraCountOfKhata(String bhuCode, String landOwnerId) {
        int total = 0;
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        // Within one khata each khasra number counts once however many crops it has. For example,
        // K1 with two crops and K2 with one give 2.
        String selectQuery = "select count(distinct khasrano) as khasra_count from tbl_crop_damage_details" +
                " where bhucode=? and landownerid=?";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode), String.valueOf(landOwnerId)});

        if (cursor.moveToFirst()) {
            total = Integer.parseInt(cursor.getString(cursor.getColumnIndex("khasra_count")));
        }
        cursor.close();
        return total;
    }

    public String getAffectedTotalAreaOfVillage(String bhuCode) {
        String damageArea = "";
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        // sum() over no matching rows is NULL, so this returns null rather than the "" default.
        // Only the current-season table is summed.
        String selectQuery = "select sum(damagearea) as total_damage_area from tbl_crop_damage_details" +
                " where bhucode=?";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode)});
        // sum() always returns one row, so this branch runs even when no damage is recorded.
        if (cursor.moveToFirst()) {
            damageArea = cursor.getString(cursor.getColumnIndex("total_damage_area"));
        }
        cursor.close();
        return damageArea;
    }

    public String getTotalAreaOfAffectedKhasraOfVillage(String bhuCode) {
        String totalArea = "";
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        // Grouping by (landownerid, khasrano) counts each khasra's area once, not once per damaged
        // crop. For example, two crop rows on (L1, K1) with area 1.2 each add 1.2, not 2.4. If
        // those rows disagree, SQLite takes totalareakhasra from one row of the group.
        String selectQuery = "select sum(totalareakhasra) as total_area from " +
                "(select distinct landownerid, khasrano, totalareakhasra from tbl_crop_damage_details where bhucode=? group by landownerid, khasrano)";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode)});
        // With no damaged khasra in the village the sum is NULL and null is returned.
        if (cursor.moveToFirst()) {
            totalArea = cursor.getString(cursor.getColumnIndex("total_area"));
        }
        cursor.close();
        return totalArea;
    }

    public String getAffectedTotalAreaOfKhata(String bhuCode, String landOwnerId) {
        String damageArea = "";
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        // As for the village total, no matching rows give null, not "". Only current-season damage
        // is summed.
        String selectQuery = "select sum(damagearea) as total_damage_area from tbl_crop_damage_details" +
                " where bhucode=? and landownerid=?";
        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bhuCode), String.valueOf(landOwnerId)});
        if (cursor.moveToFirst()) {
            damageArea = cursor.getString(cursor.getColumnIndex("total_damage_area"));
        }
        cursor.close();
        return damageArea;
    }

    /**
     * COUNT always returns exactly one row, so the result is 0 when nothing matches. A null
     * bhucode becomes the text "null" through String.valueOf and is compared as that text.
     */
    public int getDistinctDamagedKhateCountOfVillage(String bhucode) {
        SQLiteDatabase db = this.getReadableDatabase();
        String strSQL = "select count (distinct landownerid) as khata_count from tbl_crop_damage_details where bhucode=?";
        new ArrayList<>();
        int landownerCount = 0;
        Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(bhucode)});
        if (cursor.moveToFirst()) {
            landownerCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("khata_count")));
        }
        cursor.close();
        return landownerCount;
    }

    /**
     * Counts damage rows of the village with the given isupload value. The result is 0 when none
     * match.
     */
    public int getDamagedCropCount(String bhucode, String uploadStatus) {
        SQLiteDatabase db = this.getReadableDatabase();
        String strSQL = "select count (*) as crop_count from tbl_crop_damage_details where bhucode=? and isupload=?";
        new ArrayList<>();
        int landownerCount = 0;
        Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(bhucode), String.valueOf(uploadStatus)});
        if (cursor.moveToFirst()) {
            landownerCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("crop_count")));
        }
        cursor.close();
        return landownerCount;
    }

    /**
     * Counts kshati farmer rows of the village with the given isupload value. The result is 0 when
     * none match.
     */
    public int getFarmerCount(String bhucode, String uploadStatus) {
        SQLiteDatabase db = this.getReadableDatabase();
        String strSQL = "select count (*) as farmer_count from tbl_farmer_details_kshati where bhucode=? and isupload=?";
        new ArrayList<>();
        int cropCount = 0;
        Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(bhucode), String.valueOf(uploadStatus)});
        if (cursor.moveToFirst()) {
            cropCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("farmer_count")));
        }
        cursor.close();
        return cropCount;
    }

    // get count of distinct khata for which farmer data not saved
    public int getDamagedKhateFarmerInfoNotAvailableOfVillage(String bhucode){
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts khatas that have damage rows in the village but no kshati farmer row with the
        // same landownerid in that village. The same bhucode is bound to both placeholders.
        String strSQL = "select count (distinct landownerid) as khata_count from tbl_crop_damage_details where bhucode=? and landownerid not in (select distinct landownerid from tbl_farmer_details_kshati where bhucode=?)";
        new ArrayList<>();
        int landownerCount = 0;
        Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(bhucode), String.valueOf(bhucode)});
        if (cursor.moveToFirst()) {
            landownerCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("khata_count")));
        }
        cursor.close();
        return landownerCount;
    }
    public int getFarmerCountOfAffectedKhateOfVillage(String bhuCode) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts distinct landowneriddept values of individuals whose khata has at least one
        // damage row in the same village. A person listed under two affected khatas is counted
        // once.
        String strSQL = "select count(distinct landowneriddept) as farmer_count from tbl_farmer_individuals where bhucode=? and landownerid in (select distinct landownerid from tbl_crop_damage_details where bhucode=?)";
        int farmerCount = 0;
        Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(bhuCode), String.valueOf(bhuCode)});
        if(cursor.moveToFirst()){
            farmerCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("farmer_count")));
        }
        cursor.close();
        return farmerCount;
    }
    public int getAffectedKhateFarmerCountOfKhata(String bhuCode, String landownerId) {
        SQLiteDatabase db = this.getReadableDatabase();
        // A khata with no individuals gives 0.
        String strSQL = "select count(distinct landowneriddept) as farmer_count from tbl_farmer_individuals where bhucode=? and landownerid=?";
        int farmerCount = 0;
        Cursor cursor = db.rawQuery(strSQL, new String[]{String.valueOf(bhuCode), String.valueOf(landownerId)});
        if(cursor.moveToFirst()){
            farmerCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("farmer_count")));
        }
        cursor.close();
        return farmerCount;
    }

    /**
     * Removes every individual row with this landowneriddept. The method returns true whether or
     * not a row matched, since execSQL reports no row count.
     */
    public boolean deleteKhataFarmer(String landOwnerDeptId){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_farmer_individuals where landowneriddept = ?", new Object[]{String.valueOf(landOwnerDeptId)});
        return true;
    }
    /**
     * Removes every kshati row with this landowneriddept. The method returns true whether or not a
     * row matched.
     */
    public boolean deleteFarmerKshati(String landOwnerDeptId){

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_farmer_details_kshati where landowneriddept=?", new Object[]{String.valueOf(landOwnerDeptId)});
        return true;
    }
    /**
     * Removes the kshati row with this farmerguid. The method returns true whether or not a row
     * matched.
     */
    public boolean deleteFarmerKshatiByGuid(String farmerGuid){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_farmer_details_kshati where farmerguid=?", new Object[]{String.valueOf(farmerGuid)});
        return true;
    }

    // Stores each application once, keyed by "<key>_<case number>", with status "pending"
    public void savePrativedanListData(ArrayList<PrativedanApplication> aavedanApplicationData, String villageCode) {
        SQLiteDatabase database = this.getWritableDatabase();

        Gson gson = new Gson();
        String appData;
        for (PrativedanApplication aavedanApplicationResp : aavedanApplicationData) {
            // The key joins village code and case number, so village "123" and case "45" give
            // "123_45". A row that already has this key is left untouched, so its JSON and sending
            // status are not reset to "pending".
            String uniqueVillageCode = villageCode + "_" + aavedanApplicationResp.getCaseNo();
            appData = gson.toJson(aavedanApplicationResp);

            ContentValues values = new ContentValues();
            values.put("applicantDetailObject", appData);
            values.put("village_code", uniqueVillageCode);
            values.put("sendingStatus", "pending");

            String selectQuery = "select * from tbl_legacy_patta_aavedan_list where village_code" + " =?";
            Cursor cursor = database.rawQuery(selectQuery, new String[]{uniqueVillageCode});
            if (cursor.moveToNext() == false) {
                database.insert("tbl_legacy_patta_aavedan_list", null, values);
            }
            cursor.close();
        }
        // This closes the handle. The next getWritableDatabase or getReadableDatabase call on this
        // helper reopens it.
        database.close();
    }
    // Inserts or updates the stored application together with its sending status
    public void updatePrativedanListData(PrativedanApplication aavedanApplicationResp, String villageCode, String pendingOrfullydone) {
        SQLiteDatabase database = this.getWritableDatabase();

        Gson gson = new Gson();

        // This builds the same key format as savePrativedanListData, so it overwrites the row that
        // method inserted, replacing both its JSON and its status.
        String uniqueVillageCode = villageCode + "_" + aavedanApplicationResp.getCaseNo();
        String appData = gson.toJson(aavedanApplicationResp);

        ContentValues values = new ContentValues();
        values.put("applicantDetailObject", appData);
        values.put("village_code", uniqueVillageCode);
        values.put("sendingStatus", pendingOrfullydone);

        String selectQuery = "select * from tbl_legacy_patta_aavedan_list where village_code" + " =?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{uniqueVillageCode});
        if (cursor.moveToNext() == false) {
            database.insert("tbl_legacy_patta_aavedan_list", null, values);
        }else {
            database.update("tbl_legacy_patta_aavedan_list", values, "village_code = ? ", new String[]{uniqueVillageCode});
        }
        cursor.close();
        database.close();
    }
    // Inserts or updates the stored application data together with its status
    public void updatePrativedanListData(PrativedanData aavedanApplicationResp, String villageCode, String pendingOrfullydone) {
        SQLiteDatabase database = this.getWritableDatabase();

        Gson gson = new Gson();

        // This overload takes the case number from getCaseNumber and writes the same key format
        // into the same table. Either overload can therefore overwrite a row written by the other.
        String uniqueVillageCode = villageCode + "_" + aavedanApplicationResp.getCaseNumber();
        String appData = gson.toJson(aavedanApplicationResp);

        ContentValues values = new ContentValues();
        values.put("applicantDetailObject", appData);
        values.put("village_code", uniqueVillageCode);
        values.put("sendingStatus", pendingOrfullydone);

        String selectQuery = "select * from tbl_legacy_patta_aavedan_list where village_code" + " =?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{uniqueVillageCode});
        if (cursor.moveToNext() == false) {
            database.insert("tbl_legacy_patta_aavedan_list", null, values);
        }else {
            database.update("tbl_legacy_patta_aavedan_list", values, "village_code = ? ", new String[]{uniqueVillageCode});
        }
        cursor.close();
        database.close();
    }

    public ArrayList<PrativedanData> getPrativedanListData1(String villageCode, String sendingStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<PrativedanData> prativedanapplications = new ArrayList<>();
        // The key is matched by prefix, so village "123" returns every row keyed "123_<case
        // number>" that has the given status. Each row's JSON is read as PrativedanData, whichever
        // overload wrote it. No match gives an empty list.
        Cursor cursor = db.rawQuery("select * from tbl_legacy_patta_aavedan_list where village_code Like ?" +
                " and sendingStatus=?", new String[]{villageCode + "%", String.valueOf(sendingStatus)});
        Gson gson = new Gson();

        while (cursor.moveToNext()) {
            PrativedanData prativedanApp = gson.fromJson(cursor.getString(cursor.getColumnIndex("applicantDetailObject"))
                    , new TypeToken<PrativedanData>() {
                    }.getType());
            prativedanapplications.add(prativedanApp);
        }
        cursor.close();
        return prativedanapplications;
    }

    /**
     * tableName is placed into the statement as given, so it must name a table that has KID and
     * S_STATUS columns. The result is the number of rows changed, and 0 when no KID matches.
     */
    public int updateKhasraInfo(String tableName, String id, String khasraAssignedStatus) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();

        ContentValues values = new ContentValues();
        values.put("S_STATUS", khasraAssignedStatus);

        int res = db.update(tableName, values, "KID = ? ", new String[]{id});

        db.setTransactionSuccessful();
        db.endTransaction();
        return res;
    }

    public Long insertVanGramSurveyData(VanGramSurveyDto vanGramSurveyDto ){
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        ContentValues values = new ContentValues();

        values.put("khasraid", vanGramSurveyDto.getKhasraid());
        // TYPE_OF_PATTEDAR and TYPE_OF_PATTEDAAR both receive getTYPE_OF_PATTEDAAR, so rows
        // written here hold the same value in both columns.
        values.put("TYPE_OF_PATTEDAR", vanGramSurveyDto.getTYPE_OF_PATTEDAAR());
        values.put("IS_LAND_ASSIGN_FOR_PATTA", vanGramSurveyDto.getIS_LAND_ASSIGN_FOR_PATTA());
        values.put("NAME_OF_PATTEDAAR", vanGramSurveyDto.getNAME_OF_PATTEDAAR());
        values.put("FATHER_NAME", vanGramSurveyDto.getFATHER_NAME());
        values.put("ADDRESS", vanGramSurveyDto.getADDRESS());
        values.put("TYPE_OF_PATTEDAAR", vanGramSurveyDto.getTYPE_OF_PATTEDAAR());
        values.put("AWATING_FOR_RENEWAL", vanGramSurveyDto.getAWATING_FOR_RENEWAL());
        values.put("COMMUNITY_USE", vanGramSurveyDto.getCOMMUNITY_USE());
        values.put("TYPE_OF_LAND", vanGramSurveyDto.getTYPE_OF_LAND());
        values.put("ORDER_NUMNER", vanGramSurveyDto.getORDER_NUMNER());
        values.put("SERIEL_NUMBER", vanGramSurveyDto.getSERIEL_NUMBER());
        values.put("PATTA_ASSIGN_DATE", vanGramSurveyDto.getPATTA_ASSIGN_DATE());

        // insert returns the new row id, or -1 when the row could not be written. The transaction
        // is marked successful in both cases.
        long id = db.insert("tbl_van_gram_survey", null, values);


        db.setTransactionSuccessful();
        db.endTransaction();

        return id;

    }

    /**
     * An empty table gives an empty list. Each of the two pattedaar type columns is read back into
     * its own setter.
     */
    public ArrayList<VanGramSurveyDto> getVanGramData() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<VanGramSurveyDto> vanGramSurveyList = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from tbl_van_gram_survey", null);
        if (cursor.moveToFirst()) {
            do {
                VanGramSurveyDto vanGramSurveyObj = new VanGramSurveyDto();
                vanGramSurveyObj.setKhasraid(cursor.getString(cursor.getColumnIndex("khasraid")));
                vanGramSurveyObj.setTYPE_OF_PATTEDAR(cursor.getString(cursor.getColumnIndex("TYPE_OF_PATTEDAR")));
                vanGramSurveyObj.setIS_LAND_ASSIGN_FOR_PATTA(cursor.getString(cursor.getColumnIndex("IS_LAND_ASSIGN_FOR_PATTA")));
                vanGramSurveyObj.setNAME_OF_PATTEDAAR(cursor.getString(cursor.getColumnIndex("NAME_OF_PATTEDAAR")));
                vanGramSurveyObj.setFATHER_NAME(cursor.getString(cursor.getColumnIndex("FATHER_NAME")));
                vanGramSurveyObj.setADDRESS(cursor.getString(cursor.getColumnIndex("ADDRESS")));
                vanGramSurveyObj.setTYPE_OF_PATTEDAAR(cursor.getString(cursor.getColumnIndex("TYPE_OF_PATTEDAAR")));
                vanGramSurveyObj.setAWATING_FOR_RENEWAL(cursor.getString(cursor.getColumnIndex("AWATING_FOR_RENEWAL")));
                vanGramSurveyObj.setCOMMUNITY_USE(cursor.getString(cursor.getColumnIndex("COMMUNITY_USE")));
                vanGramSurveyObj.setTYPE_OF_LAND(cursor.getString(cursor.getColumnIndex("TYPE_OF_LAND")));
                vanGramSurveyObj.setORDER_NUMNER(cursor.getString(cursor.getColumnIndex("ORDER_NUMNER")));
                vanGramSurveyObj.setSERIEL_NUMBER(cursor.getString(cursor.getColumnIndex("SERIEL_NUMBER")));
                vanGramSurveyObj.setPATTA_ASSIGN_DATE(cursor.getString(cursor.getColumnIndex("PATTA_ASSIGN_DATE")));

                vanGramSurveyList.add(vanGramSurveyObj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return vanGramSurveyList;
    }

    // Crop list of a village, headed by an "all crops" entry with id 0
    public ArrayList<CropDetailDto> getVillageCropList(String villCode) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<CropDetailDto> cropList = new ArrayList<>();
        // The first select always yields one row, so the list is never empty: a village with no
        // matching crops still returns the single id 0 entry. DISTINCT applies only to the second
        // select. Rows whose crop_category is '12 Number' are left out.
        Cursor cursor = db.rawQuery("select 0 as 'cropid','सभी फसलें'  as 'cropname' union all " +
                "select distinct cropid ,cropname from tbl_cd_ncd where bhucode =?" +
                " and crop_category <> '12 Number'", new String[]{String.valueOf(villCode)});
        if (cursor.moveToFirst()) {
            do {
                CropDetailDto cropObj = new CropDetailDto();
                cropObj.setCropid(cursor.getString(cursor.getColumnIndex("cropid")));
                cropObj.setCropnameh(cursor.getString(cursor.getColumnIndex("cropname")));
                cropList.add(cropObj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return cropList;
    }
    // Inserts new CCE notifications and updates the ones already stored
    public boolean insertAssignedCceKhasraList(ArrayList<CceInfo> mList, boolean isUpdate) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        for (CceInfo cceInfoObj : mList) {
            ContentValues values = new ContentValues();

            values.put("Notification_TRNo", "" + cceInfoObj.getNotificationTRNo());
            values.put("Notification_No", cceInfoObj.getNotificationNo());
            values.put("CCEScheme", cceInfoObj.getCCEScheme());
            values.put("Notification_Season", cceInfoObj.getNotificationSeason());
            values.put("CCE_Notification_Unit_Type", cceInfoObj.getCCENotificationUnitType());
            values.put("District_Code", cceInfoObj.getDistrictCode());
            values.put("Tehsil_Code", cceInfoObj.getTehsilCode());
            values.put("RI_Code", cceInfoObj.getRICode());
            values.put("Halka_Number", cceInfoObj.getHalkaNumber());
            values.put("CropID", cceInfoObj.getCropID());
            values.put("IrrigationStatus", cceInfoObj.getIrrigationStatus());
            values.put("SrNo", cceInfoObj.getSrNo());
            values.put("Random_No", cceInfoObj.getRandomNo());
            values.put("Khana_No", cceInfoObj.getKhanaNo());
            values.put("Village_Code", cceInfoObj.getVillageCode());
            values.put("Khasra_No", cceInfoObj.getKhasraNo());
            values.put("Udated_Village_Code", cceInfoObj.getUdatedVillageCode());
            values.put("Updated_Khasra_No", cceInfoObj.getUpdatedKhasraNo());
            values.put("LinkedUserName", cceInfoObj.getLinkedUserName());
            values.put("UserType", cceInfoObj.getUserType());
            values.put("ScheduleDtFrom", cceInfoObj.getScheduleDtFrom());
            values.put("ScheduleDtTo", cceInfoObj.getScheduleDtTo());
            values.put("Wet_Weight_KG", cceInfoObj.getWetWeightKG());
            values.put("Dryweight_KG", cceInfoObj.getDryweightKG());
            values.put("User_Signature", cceInfoObj.getUserSignature());
            values.put("Inspector_Signature", cceInfoObj.getInspectorSignature());
            values.put("ApprovalStatus", cceInfoObj.getApprovalStatus());
            values.put("ApprovalUserName", cceInfoObj.getApprovalUserName());
            values.put("ApprovedOn", cceInfoObj.getApprovedOn());
            values.put("IMEI_No", cceInfoObj.getIMEINo());
            values.put("UserIP", cceInfoObj.getUserIP());
            values.put("UserMobileNo", cceInfoObj.getUserMobileNo());
            values.put("VillageName", cceInfoObj.getVillNameH());
            values.put("CropName", cceInfoObj.getCropNameH());
            values.put("LandownerName", cceInfoObj.getLandownerName());
            values.put("CropSowingArea", cceInfoObj.getCropSowingArea());
            values.put("PartType", cceInfoObj.getPartType());
            values.put("CCE_Part1_Uploaded_On", cceInfoObj.getCCEPart1UploadedOn());
            values.put("CCE_Part2_Uploaded_On", cceInfoObj.getCCEPart2UploadedOn());
            values.put("CCE_Planned_Date", cceInfoObj.getCCEPlannedDate());
            values.put("CCE_Status", cceInfoObj.getCCEStatus());

            values.put("isSmartCCE",cceInfoObj.getIsSmartCCE());
            values.put("plotDropDown",cceInfoObj.getPlotDropDown());

            values.put("sCcePrimaryKhasraNo",cceInfoObj.getsCcePrimaryKhasraNo());
            values.put("sCcePrimaryLat",cceInfoObj.getsCcePrimaryLat());
            values.put("sCcePrimaryLong",cceInfoObj.getsCcePrimaryLong());
            values.put("sCceSecondaryKhasraNo",cceInfoObj.getsCceSecondaryKhasraNo());
            values.put("sCceSecondaryLat",cceInfoObj.getsCceSecondaryLat());
            values.put("sCceSecondaryLong",cceInfoObj.getsCceSecondaryLong());
            values.put("sCceSecondaryVillage",cceInfoObj.getsCceSecondaryVillage());

            values.put("sCceTersaryKhasraNo",cceInfoObj.getsCceTersaryKhasraNo());
            values.put("sCceTersaryLat",cceInfoObj.getsCceTersaryLat());
            values.put("sCceTersaryLong",cceInfoObj.getsCceTersaryLong());
            values.put("sCceTersaryVillage",cceInfoObj.getsCceTersaryVillage());

            String selectQuery = "select * from trn_CCENotification where Notification_TRNo" + " =? ";

            // Notification_TRNo is stored and looked up as text ("" + value), so the lookup
            // compares against the string written into the row. The check runs inside the open
            // transaction, so two entries with the same Notification_TRNo in one list give one
            // insert and then one update.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"" + cceInfoObj.getNotificationTRNo()});
            boolean exists = cursor.moveToNext();
            cursor.close();
            if (exists == false) {
                // Only a new row gets Updation_Reason, dataObjectPart1 and the two CCE_Location_*
                // columns. The update branch never sets them, so values already stored there are
                // kept when the same Notification_TRNo arrives again. The other puts in this
                // branch repeat values already set above.
                values.put("Updation_Reason", cceInfoObj.getUpdationReason());
                values.put("CCE_Planned_Date", cceInfoObj.getCCEPlannedDate());
                values.put("Notification_No", cceInfoObj.getNotificationNo());
                values.put("Notification_Season", cceInfoObj.getNotificationSeason());
                values.put("SrNo", cceInfoObj.getSrNo());
                values.put("Udated_Village_Code", cceInfoObj.getUdatedVillageCode());
                values.put("Updated_Khasra_No", cceInfoObj.getUpdatedKhasraNo());
                values.put("UserType", cceInfoObj.getUserType());
                values.put("Wet_Weight_KG", cceInfoObj.getWetWeightKG());
                values.put("Dryweight_KG", cceInfoObj.getDryweightKG());
                values.put("User_Signature", cceInfoObj.getUserSignature());
                values.put("Inspector_Signature", cceInfoObj.getInspectorSignature());
                values.put("ApprovalStatus", cceInfoObj.getApprovalStatus());
                values.put("ApprovalUserName", cceInfoObj.getApprovalUserName());
                values.put("ApprovedOn", cceInfoObj.getApprovedOn());
                values.put("IMEI_No", cceInfoObj.getIMEINo());
                values.put("UserIP", cceInfoObj.getUserIP());
                values.put("UserMobileNo", cceInfoObj.getUserMobileNo());
                values.put("dataObjectPart1", cceInfoObj.getDataObjectPart1());
                values.put("CCE_Location_Latd_AtField", cceInfoObj.getCCELocationLatdAtField());
                values.put("CCE_Location_Longt_AtField", cceInfoObj.getCCELocationLongtAtField());
                values.put("PartType", cceInfoObj.getPartType());
                values.put("CCE_Part1_Uploaded_On", cceInfoObj.getCCEPart1UploadedOn());
                values.put("CCE_Part2_Uploaded_On", cceInfoObj.getCCEPart2UploadedOn());
                values.put("CCE_Status", cceInfoObj.getCCEStatus());

                values.put("isSmartCCE",cceInfoObj.getIsSmartCCE());
                values.put("plotDropDown",cceInfoObj.getPlotDropDown());

                values.put("sCcePrimaryKhasraNo",cceInfoObj.getsCcePrimaryKhasraNo());
                values.put("sCcePrimaryLat",cceInfoObj.getsCcePrimaryLat());
                values.put("sCcePrimaryLong",cceInfoObj.getsCcePrimaryLong());
                values.put("sCceSecondaryKhasraNo",cceInfoObj.getsCceSecondaryKhasraNo());
                values.put("sCceSecondaryLat",cceInfoObj.getsCceSecondaryLat());
                values.put("sCceSecondaryLong",cceInfoObj.getsCceSecondaryLong());
                values.put("sCceSecondaryVillage",cceInfoObj.getsCceSecondaryVillage());

                values.put("sCceTersaryKhasraNo",cceInfoObj.getsCceTersaryKhasraNo());
                values.put("sCceTersaryLat",cceInfoObj.getsCceTersaryLat());
                values.put("sCceTersaryLong",cceInfoObj.getsCceTersaryLong());
                values.put("sCceTersaryVillage",cceInfoObj.getsCceTersaryVillage());

                db.insert("trn_CCENotification", null, values);
            } else {
                int updateRows = db.update("trn_CCENotification", values, "Notification_TRNo" + "=? ", new String[]{"" + cceInfoObj.getNotificationTRNo()});
                Log.e("updateRows", updateRows + " ");
            }
        }
        // All rows of the list commit together. The method returns true whatever was inserted or
        // updated.
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }


    // Updates the changed fields of one CCE notification
    public boolean updateAssignedCceKhasraList(CceInfo obj) {

        // This only updates. A Notification_TRNo with no stored row changes nothing, and the
        // method still returns true. It writes the CCE_Part1_Done_On and CCE_Part2_Done_On
        // columns, not the Uploaded_On columns that insertAssignedCceKhasraList fills.
        SQLiteDatabase db = this.getWritableDatabase();
        Gson gson = new Gson();
        String jsonObj = gson.toJson(obj);
        Log.e("obj", jsonObj);
        db.beginTransaction();
        ContentValues values = new ContentValues();
        // This sets Notification_TRNo to the same text it is matched on in the update, so the key
        // of the row stays the same.
        values.put("Notification_TRNo", "" + obj.getNotificationTRNo());
        values.put("Notification_No", obj.getNotificationNo());
        values.put("Notification_Season", obj.getNotificationSeason());

        values.put("SrNo", obj.getSrNo());
        values.put("Udated_Village_Code", obj.getUdatedVillageCode());
        values.put("Updated_Khasra_No", obj.getUpdatedKhasraNo());
        values.put("UserType", obj.getUserType());
        values.put("Wet_Weight_KG", obj.getWetWeightKG());
        values.put("Dryweight_KG", obj.getDryweightKG());
        values.put("User_Signature", obj.getUserSignature());
        values.put("Inspector_Signature", obj.getInspectorSignature());
        values.put("ApprovalStatus", obj.getApprovalStatus());
        values.put("ApprovalUserName", obj.getApprovalUserName());
        values.put("ApprovedOn", obj.getApprovedOn());
        values.put("IMEI_No", obj.getIMEINo());
        values.put("UserIP", obj.getUserIP());
        values.put("UserMobileNo", obj.getUserMobileNo());

        values.put("dataObjectPart1", obj.getDataObjectPart1());
        values.put("dataObjectPart2", obj.getDataObjectPart2());
        values.put("CCE_Location_Latd_AtField", obj.getCCELocationLatdAtField());
        values.put("CCE_Location_Longt_AtField", obj.getCCELocationLongtAtField());

        values.put("CCE_Notification_Unit_Type",obj.getCCENotificationUnitType());

        values.put("PartType", obj.getPartType());
        values.put("CCE_Part1_Done_On", obj.getCCEPart1DoneOn());
        values.put("CCE_Part2_Done_On", obj.getCCEPart2DoneOn());
        values.put("CCE_Status", obj.getCCEStatus());
        values.put("Random_No", obj.getRandomNo());
        values.put("Khana_No", obj.getKhanaNo());


        // The result is logged but not returned, so callers cannot tell whether the update matched
        // a row.
        int res = db.update("trn_CCENotification", values, "Notification_TRNo" + " =? ", new String[]{"" + obj.getNotificationTRNo()});

        Log.e("updateRows", res + " ");

        db.setTransactionSuccessful();
        db.endTransaction();

        return true;
    }

    /**
     * Always returns a CceInfo, never null. When no row matches, every field keeps its CceInfo
     * default, so callers cannot tell "not found" from the return value alone. Only the first
     * matching row is read.
     */
    public CceInfo getAssignedCceKhasra(String Notification_TRNo) {
        CceInfo cceInfo = new CceInfo();
        String query = "select * from " + "trn_CCENotification" + " where " + "Notification_TRNo" + " = ?";
        SQLiteDatabase db = getReadableDatabase();
        // String.valueOf turns a null key into the four-letter text "null", so a null argument
        // never reaches the binder; it matches only a row whose key is that literal text.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(Notification_TRNo)});
        if (cursor.moveToNext()) {
            // getColumnIndex returns -1 for a column the table lacks, and getString(-1) then
            // throws. Every name read here must exist in trn_CCENotification.
            cceInfo.setNotificationTRNo(cursor.getString(cursor.getColumnIndex("Notification_TRNo")));
            cceInfo.setNotificationNo(cursor.getString(cursor.getColumnIndex("Notification_No")));
            cceInfo.setCCEScheme(cursor.getString(cursor.getColumnIndex("CCEScheme")));
            cceInfo.setNotificationSeason(cursor.getString(cursor.getColumnIndex("Notification_Season")));
            cceInfo.setCCENotificationUnitType(cursor.getString(cursor.getColumnIndex("CCE_Notification_Unit_Type")));
            cceInfo.setDistrictCode(cursor.getString(cursor.getColumnIndex("District_Code")));
            cceInfo.setTehsilCode(cursor.getString(cursor.getColumnIndex("Tehsil_Code")));
            cceInfo.setRICode(cursor.getString(cursor.getColumnIndex("RI_Code")));
            cceInfo.setHalkaNumber(cursor.getString(cursor.getColumnIndex("Halka_Number")));
            cceInfo.setCropID(cursor.getString(cursor.getColumnIndex("CropID")));
            cceInfo.setIrrigationStatus(cursor.getString(cursor.getColumnIndex("IrrigationStatus")));
            cceInfo.setSrNo(cursor.getString(cursor.getColumnIndex("SrNo")));
            cceInfo.setRandomNo(cursor.getString(cursor.getColumnIndex("Random_No")));
            cceInfo.setKhanaNo(cursor.getString(cursor.getColumnIndex("Khana_No")));
            cceInfo.setVillageCode(cursor.getString(cursor.getColumnIndex("Village_Code")));
            cceInfo.setKhasraNo(cursor.getString(cursor.getColumnIndex("Khasra_No")));
            cceInfo.setUdatedVillageCode(cursor.getString(cursor.getColumnIndex("Udated_Village_Code")));
            cceInfo.setUpdatedKhasraNo(cursor.getString(cursor.getColumnIndex("Updated_Khasra_No")));
            cceInfo.setUpdationReason(cursor.getString(cursor.getColumnIndex("Updation_Reason")));
            cceInfo.setLinkedUserName(cursor.getString(cursor.getColumnIndex("LinkedUserName")));
            cceInfo.setUserType(cursor.getString(cursor.getColumnIndex("UserType")));
            cceInfo.setScheduleDtFrom(cursor.getString(cursor.getColumnIndex("ScheduleDtFrom")));
            cceInfo.setScheduleDtTo(cursor.getString(cursor.getColumnIndex("ScheduleDtTo")));
            cceInfo.setCCEPlannedDate(cursor.getString(cursor.getColumnIndex("CCE_Planned_Date")));
            cceInfo.setCCEStatus(cursor.getString(cursor.getColumnIndex("CCE_Status")));
            cceInfo.setCCEPart1DoneOn(cursor.getString(cursor.getColumnIndex("CCE_Part1_Done_On")));
            cceInfo.setCCEPart1UploadedOn(cursor.getString(cursor.getColumnIndex("CCE_Part1_Uploaded_On")));
            cceInfo.setCCEPart2DoneOn(cursor.getString(cursor.getColumnIndex("CCE_Part2_Done_On")));
            cceInfo.setCCEPart2UploadedOn(cursor.getString(cursor.getColumnIndex("CCE_Part2_Uploaded_On")));
            cceInfo.setWetWeightKG(cursor.getString(cursor.getColumnIndex("Wet_Weight_KG")));
            cceInfo.setDryweightKG(cursor.getString(cursor.getColumnIndex("Dryweight_KG")));
            cceInfo.setCCELocationLatdAtField(cursor.getString(cursor.getColumnIndex("CCE_Location_Latd_AtField")));
            cceInfo.setCCELocationLongtAtField(cursor.getString(cursor.getColumnIndex("CCE_Location_Longt_AtField")));
            cceInfo.setUserSignature(cursor.getString(cursor.getColumnIndex("User_Signature")));
            cceInfo.setInspectorSignature(cursor.getString(cursor.getColumnIndex("Inspector_Signature")));
            cceInfo.setApprovalStatus(cursor.getString(cursor.getColumnIndex("ApprovalStatus")));
            cceInfo.setApprovalUserName(cursor.getString(cursor.getColumnIndex("ApprovalUserName")));
            cceInfo.setApprovedOn(cursor.getString(cursor.getColumnIndex("ApprovedOn")));
            cceInfo.setIMEINo(cursor.getString(cursor.getColumnIndex("IMEI_No")));
            cceInfo.setUserIP(cursor.getString(cursor.getColumnIndex("UserIP")));
            cceInfo.setUserMobileNo(cursor.getString(cursor.getColumnIndex("UserMobileNo")));
            cceInfo.setVillNameH(cursor.getString(cursor.getColumnIndex("VillageName")));
            cceInfo.setCropNameH(cursor.getString(cursor.getColumnIndex("CropName")));
            cceInfo.setDataObjectPart1(cursor.getString(cursor.getColumnIndex("DataObjectPart1")));
            cceInfo.setDataObjectPart2(cursor.getString(cursor.getColumnIndex("DataObjectPart2")));
            cceInfo.setCropSowingArea(cursor.getString(cursor.getColumnIndex("CropSowingArea")));
            cceInfo.setLandownerName(cursor.getString(cursor.getColumnIndex("LandownerName")));
            cceInfo.setPartType(cursor.getString(cursor.getColumnIndex("PartType")));
            readSmartCce(cursor, cceInfo);

        }

        cursor.close();
        return cceInfo;
    }

    /**
     * Returns every notification row, sorted by Notification_TRNo, with an empty list for an empty
     * table. Sorting compares the stored values, so text keys sort as text: "10" comes before "9".
     */
    public ArrayList<CceInfo> getAssignedCceKhasraList() {
        ArrayList<CceInfo> cceInfoArrayList = new ArrayList<>();
        String query = "select * from " + "trn_CCENotification"
                + " order by " + "Notification_TRNo";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        // moveToFirst is false on an empty result, which keeps the do/while from reading row -1.
        if (cursor.moveToFirst()) {
            do {
                CceInfo cceInfo = new CceInfo();

                cceInfo.setNotificationTRNo(cursor.getString(cursor.getColumnIndex("Notification_TRNo")));
                cceInfo.setNotificationNo(cursor.getString(cursor.getColumnIndex("Notification_No")));
                cceInfo.setCCEScheme(cursor.getString(cursor.getColumnIndex("CCEScheme")));
                cceInfo.setNotificationSeason(cursor.getString(cursor.getColumnIndex("Notification_Season")));
                cceInfo.setCCENotificationUnitType(cursor.getString(cursor.getColumnIndex("CCE_Notification_Unit_Type")));
                cceInfo.setDistrictCode(cursor.getString(cursor.getColumnIndex("District_Code")));
                cceInfo.setTehsilCode(cursor.getString(cursor.getColumnIndex("Tehsil_Code")));
                cceInfo.setRICode(cursor.getString(cursor.getColumnIndex("RI_Code")));
                cceInfo.setHalkaNumber(cursor.getString(cursor.getColumnIndex("Halka_Number")));
                cceInfo.setCropID(cursor.getString(cursor.getColumnIndex("CropID")));
                cceInfo.setIrrigationStatus(cursor.getString(cursor.getColumnIndex("IrrigationStatus")));
                cceInfo.setSrNo(cursor.getString(cursor.getColumnIndex("SrNo")));
                cceInfo.setRandomNo(cursor.getString(cursor.getColumnIndex("Random_No")));
                cceInfo.setKhanaNo(cursor.getString(cursor.getColumnIndex("Khana_No")));
                cceInfo.setVillageCode(cursor.getString(cursor.getColumnIndex("Village_Code")));
                cceInfo.setKhasraNo(cursor.getString(cursor.getColumnIndex("Khasra_No")));
                cceInfo.setUdatedVillageCode(cursor.getString(cursor.getColumnIndex("Udated_Village_Code")));
                cceInfo.setUpdatedKhasraNo(cursor.getString(cursor.getColumnIndex("Updated_Khasra_No")));
                cceInfo.setUpdationReason(cursor.getString(cursor.getColumnIndex("Updation_Reason")));
                cceInfo.setLinkedUserName(cursor.getString(cursor.getColumnIndex("LinkedUserName")));
                cceInfo.setUserType(cursor.getString(cursor.getColumnIndex("UserType")));
                cceInfo.setScheduleDtFrom(cursor.getString(cursor.getColumnIndex("ScheduleDtFrom")));
                cceInfo.setScheduleDtTo(cursor.getString(cursor.getColumnIndex("ScheduleDtTo")));
                cceInfo.setCCEPlannedDate(cursor.getString(cursor.getColumnIndex("CCE_Planned_Date")));
                cceInfo.setCCEStatus(cursor.getString(cursor.getColumnIndex("CCE_Status")));
                cceInfo.setCCEPart1DoneOn(cursor.getString(cursor.getColumnIndex("CCE_Part1_Done_On")));
                cceInfo.setCCEPart1UploadedOn(cursor.getString(cursor.getColumnIndex("CCE_Part1_Uploaded_On")));
                cceInfo.setCCEPart2DoneOn(cursor.getString(cursor.getColumnIndex("CCE_Part2_Done_On")));
                cceInfo.setCCEPart2UploadedOn(cursor.getString(cursor.getColumnIndex("CCE_Part2_Uploaded_On")));
                cceInfo.setWetWeightKG(cursor.getString(cursor.getColumnIndex("Wet_Weight_KG")));
                cceInfo.setDryweightKG(cursor.getString(cursor.getColumnIndex("Dryweight_KG")));
                cceInfo.setCCELocationLatdAtField(cursor.getString(cursor.getColumnIndex("CCE_Location_Latd_AtField")));
                cceInfo.setCCELocationLongtAtField(cursor.getString(cursor.getColumnIndex("CCE_Location_Longt_AtField")));
                cceInfo.setUserSignature(cursor.getString(cursor.getColumnIndex("User_Signature")));
                cceInfo.setInspectorSignature(cursor.getString(cursor.getColumnIndex("Inspector_Signature")));
                cceInfo.setApprovalStatus(cursor.getString(cursor.getColumnIndex("ApprovalStatus")));
                cceInfo.setApprovalUserName(cursor.getString(cursor.getColumnIndex("ApprovalUserName")));
                cceInfo.setApprovedOn(cursor.getString(cursor.getColumnIndex("ApprovedOn")));
                cceInfo.setIMEINo(cursor.getString(cursor.getColumnIndex("IMEI_No")));
                cceInfo.setUserIP(cursor.getString(cursor.getColumnIndex("UserIP")));
                cceInfo.setUserMobileNo(cursor.getString(cursor.getColumnIndex("UserMobileNo")));
                cceInfo.setDataObjectPart1(cursor.getString(cursor.getColumnIndex("DataObjectPart1")));
                cceInfo.setDataObjectPart2(cursor.getString(cursor.getColumnIndex("DataObjectPart2")));
                cceInfo.setVillNameH(cursor.getString(cursor.getColumnIndex("VillageName")));
                cceInfo.setCropNameH(cursor.getString(cursor.getColumnIndex("CropName")));
                cceInfo.setLandownerName(cursor.getString(cursor.getColumnIndex("LandownerName")));
                cceInfo.setCropSowingArea(cursor.getString(cursor.getColumnIndex("CropSowingArea")));
                cceInfo.setPartType(cursor.getString(cursor.getColumnIndex("PartType")));
                readSmartCce(cursor, cceInfo);
                cceInfoArrayList.add(cceInfo);
            } while (cursor.moveToNext());

        }
        cursor.close();

        return cceInfoArrayList;
    }

    /**
     * The thirteen smart-CCE columns, read by getAssignedCceKhasra and getAssignedCceKhasraList. A
     * table without them makes both calls throw.
     */
    private static void readSmartCce(Cursor cursor, CceInfo cceInfo) {
        cceInfo.setIsSmartCCE(cursor.getString(cursor.getColumnIndex("isSmartCCE")));
        cceInfo.setPlotDropDown(cursor.getString(cursor.getColumnIndex("plotDropDown")));
        cceInfo.setsCcePrimaryKhasraNo(cursor.getString(cursor.getColumnIndex("sCcePrimaryKhasraNo")));
        cceInfo.setsCcePrimaryLat(cursor.getString(cursor.getColumnIndex("sCcePrimaryLat")));
        cceInfo.setsCcePrimaryLong(cursor.getString(cursor.getColumnIndex("sCcePrimaryLong")));
        cceInfo.setsCceSecondaryKhasraNo(cursor.getString(cursor.getColumnIndex("sCceSecondaryKhasraNo")));
        cceInfo.setsCceSecondaryLat(cursor.getString(cursor.getColumnIndex("sCceSecondaryLat")));
        cceInfo.setsCceSecondaryLong(cursor.getString(cursor.getColumnIndex("sCceSecondaryLong")));
        cceInfo.setsCceSecondaryVillage(cursor.getString(cursor.getColumnIndex("sCceSecondaryVillage")));
        cceInfo.setsCceTersaryKhasraNo(cursor.getString(cursor.getColumnIndex("sCceTersaryKhasraNo")));
        cceInfo.setsCceTersaryLat(cursor.getString(cursor.getColumnIndex("sCceTersaryLat")));
        cceInfo.setsCceTersaryLong(cursor.getString(cursor.getColumnIndex("sCceTersaryLong")));
        cceInfo.setsCceTersaryVillage(cursor.getString(cursor.getColumnIndex("sCceTersaryVillage")));
    }

    /**
     * Same filter as getAssignedCceKhasra, but returns every matching row instead of the first.
     * The query has no order by, so the row order is whatever SQLite yields. The smart-CCE fields
     * are left unset.
     */
    public ArrayList<CceInfo> getAssignedCceKhasraListFromNofificationNo(String Notification_TRNo) {
        ArrayList<CceInfo> cceInfoArrayList = new ArrayList<>();
        String query = "select * from " + "trn_CCENotification" + " where " + "Notification_TRNo" + " = ? ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(Notification_TRNo)});

        if (cursor.moveToFirst()) {
            do {
                CceInfo cceInfo = new CceInfo();

                cceInfo.setNotificationTRNo(cursor.getString(cursor.getColumnIndex("Notification_TRNo")));
                cceInfo.setNotificationNo(cursor.getString(cursor.getColumnIndex("Notification_No")));
                cceInfo.setCCEScheme(cursor.getString(cursor.getColumnIndex("CCEScheme")));
                cceInfo.setNotificationSeason(cursor.getString(cursor.getColumnIndex("Notification_Season")));
                cceInfo.setCCENotificationUnitType(cursor.getString(cursor.getColumnIndex("CCE_Notification_Unit_Type")));
                cceInfo.setDistrictCode(cursor.getString(cursor.getColumnIndex("District_Code")));
                cceInfo.setTehsilCode(cursor.getString(cursor.getColumnIndex("Tehsil_Code")));
                cceInfo.setRICode(cursor.getString(cursor.getColumnIndex("RI_Code")));
                cceInfo.setHalkaNumber(cursor.getString(cursor.getColumnIndex("Halka_Number")));
                cceInfo.setCropID(cursor.getString(cursor.getColumnIndex("CropID")));
                cceInfo.setIrrigationStatus(cursor.getString(cursor.getColumnIndex("IrrigationStatus")));
                cceInfo.setSrNo(cursor.getString(cursor.getColumnIndex("SrNo")));
                cceInfo.setRandomNo(cursor.getString(cursor.getColumnIndex("Random_No")));
                cceInfo.setKhanaNo(cursor.getString(cursor.getColumnIndex("Khana_No")));
                cceInfo.setVillageCode(cursor.getString(cursor.getColumnIndex("Village_Code")));
                cceInfo.setKhasraNo(cursor.getString(cursor.getColumnIndex("Khasra_No")));
                cceInfo.setUdatedVillageCode(cursor.getString(cursor.getColumnIndex("Udated_Village_Code")));
                cceInfo.setUpdatedKhasraNo(cursor.getString(cursor.getColumnIndex("Updated_Khasra_No")));
                cceInfo.setUpdationReason(cursor.getString(cursor.getColumnIndex("Updation_Reason")));
                cceInfo.setLinkedUserName(cursor.getString(cursor.getColumnIndex("LinkedUserName")));
                cceInfo.setUserType(cursor.getString(cursor.getColumnIndex("UserType")));
                cceInfo.setScheduleDtFrom(cursor.getString(cursor.getColumnIndex("ScheduleDtFrom")));
                cceInfo.setScheduleDtTo(cursor.getString(cursor.getColumnIndex("ScheduleDtTo")));
                cceInfo.setCCEPlannedDate(cursor.getString(cursor.getColumnIndex("CCE_Planned_Date")));
                cceInfo.setCCEStatus(cursor.getString(cursor.getColumnIndex("CCE_Status")));
                cceInfo.setCCEPart1DoneOn(cursor.getString(cursor.getColumnIndex("CCE_Part1_Done_On")));
                cceInfo.setCCEPart1UploadedOn(cursor.getString(cursor.getColumnIndex("CCE_Part1_Uploaded_On")));
                cceInfo.setCCEPart2DoneOn(cursor.getString(cursor.getColumnIndex("CCE_Part2_Done_On")));
                cceInfo.setCCEPart2UploadedOn(cursor.getString(cursor.getColumnIndex("CCE_Part2_Uploaded_On")));
                cceInfo.setWetWeightKG(cursor.getString(cursor.getColumnIndex("Wet_Weight_KG")));
                cceInfo.setDryweightKG(cursor.getString(cursor.getColumnIndex("Dryweight_KG")));
                cceInfo.setCCELocationLatdAtField(cursor.getString(cursor.getColumnIndex("CCE_Location_Latd_AtField")));
                cceInfo.setCCELocationLongtAtField(cursor.getString(cursor.getColumnIndex("CCE_Location_Longt_AtField")));
                cceInfo.setUserSignature(cursor.getString(cursor.getColumnIndex("User_Signature")));
                cceInfo.setInspectorSignature(cursor.getString(cursor.getColumnIndex("Inspector_Signature")));
                cceInfo.setApprovalStatus(cursor.getString(cursor.getColumnIndex("ApprovalStatus")));
                cceInfo.setApprovalUserName(cursor.getString(cursor.getColumnIndex("ApprovalUserName")));
                cceInfo.setApprovedOn(cursor.getString(cursor.getColumnIndex("ApprovedOn")));
                cceInfo.setIMEINo(cursor.getString(cursor.getColumnIndex("IMEI_No")));
                cceInfo.setUserIP(cursor.getString(cursor.getColumnIndex("UserIP")));
                cceInfo.setUserMobileNo(cursor.getString(cursor.getColumnIndex("UserMobileNo")));
                cceInfo.setDataObjectPart1(cursor.getString(cursor.getColumnIndex("DataObjectPart1")));
                cceInfo.setDataObjectPart2(cursor.getString(cursor.getColumnIndex("DataObjectPart2")));
                cceInfo.setVillNameH(cursor.getString(cursor.getColumnIndex("VillageName")));
                cceInfo.setCropNameH(cursor.getString(cursor.getColumnIndex("CropName")));
                cceInfo.setLandownerName(cursor.getString(cursor.getColumnIndex("LandownerName")));
                cceInfo.setCropSowingArea(cursor.getString(cursor.getColumnIndex("CropSowingArea")));
                cceInfo.setPartType(cursor.getString(cursor.getColumnIndex("PartType")));
                cceInfoArrayList.add(cceInfo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return cceInfoArrayList;
    }

    /**
     * Stamps only CCE_Part1_Uploaded_On for one notification and leaves the other columns as they
     * are. Returns the count of rows changed, widened from int, so 0 means no row has that key.
     */
    public long updatePartOneUploadStatus(String notiTrNo, String date) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("CCE_Part1_Uploaded_On", date);
        return db.update("trn_CCENotification", cv, "Notification_TRNo = ? ",
                new String[]{notiTrNo});
    }

    /**
     * Part-two counterpart of updatePartOneUploadStatus: writes only CCE_Part2_Uploaded_On and
     * returns the changed-row count, 0 when the key is absent.
     */
    public long updatePartTwoUploadStatus(String notiTrNo, String date) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("CCE_Part2_Uploaded_On", date);
        return db.update("trn_CCENotification", cv, "Notification_TRNo = ? ",
                new String[]{notiTrNo});

    }


    /**
     * An empty string means no row has this key, while null means the row exists but its
     * CCE_Part1_Uploaded_On is NULL, because Cursor.getString returns null for a NULL column.
     * Callers that test only for "" will treat a NULL column as a set value.
     */
    public String getPartOneUploadStatus(String notiTrNo) {
        String date = "";

        String query = "select " + "CCE_Part1_Uploaded_On" + " from " + "trn_CCENotification" + " where " + "Notification_TRNo" + " = ? ";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(notiTrNo)});

        if (cursor.moveToFirst()) {
            date = cursor.getString(cursor.getColumnIndex("CCE_Part1_Uploaded_On"));
        }
        cursor.close();
        return date;
    }

    /**
     * Same contract as getPartOneUploadStatus: "" when the key is absent, null when the row exists
     * but CCE_Part2_Uploaded_On is NULL.
     */
    public String getPartTwoUploadStatus(String notiTrNo) {
        String date = "";

        String query = "select " + "CCE_Part2_Uploaded_On" + " from " + "trn_CCENotification" + " where " + "Notification_TRNo" + " = ? ";
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(notiTrNo)});

        if (cursor.moveToFirst()) {
            date = cursor.getString(cursor.getColumnIndex("CCE_Part2_Uploaded_On"));
        }
        cursor.close();
        return date;
    }

    /**
     * All rows go in one transaction, so the batch is committed once instead of once per insert.
     * An empty list commits an empty transaction. The list itself must not be null, or the for
     * loop throws.
     */
    public void insertSamagraSwamitvaData(List<SamagraMemberByVillageResponse.Info> dtolist) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values;
        String dbTable = "tbl_samagra_data_swamitva";
        db.beginTransaction();
        for (SamagraMemberByVillageResponse.Info dto : dtolist) {
            values = new ContentValues();
            values.put("village_id", dto.getVillageID());
            values.put("name", dto.getName());
            values.put("ref", dto.getRef());
            values.put("gender", dto.getGender());
            values.put("father_spouse_name", dto.getFatherSpouseName());
            values.put("familyId", dto.getFamilyId());
            values.put("doB", dto.getDoB());
            values.put("samagraID", dto.getSamagraID());
            values.put("address", dto.getAddress());
            values.put("relation", dto.getRelation());
            values.put("cast_category", dto.getCast());
            // SQLiteDatabase.insert returns -1 on a failed row instead of throwing. A rejected row
            // is only logged, and the rest of the batch is still committed.
            long i = db.insert(dbTable, null, values);
            Log.e("---", "insertSamagraSwamitvaData: " + i);
        }
        // endTransaction commits only because this flag was set first. Without it, the whole batch
        // would be rolled back.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Same single-transaction batching as insertSamagraSwamitvaData. Insert results are not
     * checked, so a row SQLite rejects is skipped silently.
     */
    public void insertPropertySwamitvaData(List<PropertyByVillageResponse.Info> dtolist) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values;
        String dbTable = "tbl_property_ulb_swamitva";
        db.beginTransaction();
        for (PropertyByVillageResponse.Info dto : dtolist) {
            values = new ContentValues();
            values.put("F_HName", dto.getFHName());
            values.put("House_no", dto.getHouseNo());
            values.put("Mobile_No", dto.getMobileNo());
            values.put("Owner_Name", dto.getOwnerName());
            values.put("PSOBJECTKEY", dto.getPSOBJECTKEY());
            values.put("Property_ID", dto.getPropertyID());
            values.put("UID_No", dto.getUIDNo());
            values.put("ULB_Coloney", dto.getULBColoney());
            values.put("ULB_Name", dto.getULBName());
            values.put("ULB_Ward", dto.getULBWard());
            values.put("ULB_Zone", dto.getULBZone());
            values.put("Village_Code", dto.getVillageCode());
            values.put("Extra_1", dto.getExtra1());
            values.put("Extra_2", dto.getExtra2());
            // Extra_3 to Extra_5 are stored as empty strings, not NULL, so queries on them must
            // test for "" rather than IS NULL.
            values.put("Extra_3", "");
            values.put("Extra_4", "");
            values.put("Extra_5", "");
            db.insert(dbTable, null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns true whenever the statement runs, including when no row has this ownerGuId, because
     * execSQL reports no affected-row count. false means only that SQLite raised an SQLException.
     */
    public boolean deleteRORDATA(String ownerGuId) {
        SQLiteDatabase db = getWritableDatabase();
        String deleteQuery = "DELETE FROM tbl_ror_data_enty_swamitva WHERE ownerGuId = ?";

        // Execute the delete query
        try {
            // A null ownerGuId is bound as SQL NULL, and "= NULL" is never true, so it deletes
            // nothing and still returns true.
            db.execSQL(deleteQuery, new String[]{ownerGuId});
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Urban counterpart of deleteRORDATA on tbl_ror_data_enty_urban: true even when nothing
     * matched, false only on an SQLException.
     */
    public boolean deleteUrbanRORDATA(String ownerGuId) {
        SQLiteDatabase db = getWritableDatabase();
        String deleteQuery = "DELETE FROM tbl_ror_data_enty_urban WHERE ownerGuId = ?";

        // Execute the delete query
        try {
            db.execSQL(deleteQuery, new String[]{ownerGuId});
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes every rural row for this owner in all villages. Deleting zero rows is not an error
     * and still returns true; false comes only from an SQLException.
     */
    public boolean deleteRuralRORDATA(String owner_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery;
        try {
            deleteQuery = "DELETE FROM tbl_ror_data_enty_rural WHERE ownerGuId = ?";
            db.execSQL(deleteQuery, new String[]{owner_id});
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Government-plot variant: it writes only the ownership and department columns, so personal
     * fields such as aadhar, name, share and mobile stay unset in the new urban row.
     */
    public long insertRORDATAUrbanGOVPlot(UrbanRoREntrySaveData modal) {
        long insertIdRoRUrban = 0;
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("owner_type", modal.getOwner_type());
        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());
        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());
        values.put("remark", modal.getRemark());
        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());

        values.put("samagraID", modal.getSamagraID());
        values.put("SectorNo", modal.getSectorNo());
        // extra_1 and extra_2 carry the plot serial number and block number. getRORDATAUrban and
        // the urban upsert match on these same columns, so the mapping must stay identical
        // everywhere.
        values.put("extra_1", modal.getSoi_plot_serial_no());
        values.put("extra_2", modal.getBlockNo());

        // insert returns the new row ID, or -1 when the row could not be written. That value, not
        // the initial 0, is what the caller receives.
        insertIdRoRUrban = sdb.insert("tbl_ror_data_enty_urban",
                null, values);
        Log.e("---", "insertRORDATAUrban: " + insertIdRoRUrban);
        // Marking success before endTransaction commits the insert. If the insert failed, the
        // transaction still commits with no new row, and -1 is returned.
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return insertIdRoRUrban;
    }

    /**
     * Rural counterpart of the government-plot insert. Rural rows get no SectorNo or extra_2 here.
     */
    public long insertRORDATARuralGOVPlot(RuralRoREntrySaveData modal) {
        long insertIdRoR = 0;
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("owner_type", modal.getOwner_type());
        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());

        values.put("remark", modal.getRemark());
        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());
        values.put("samagraID", modal.getSamagraID());

        insertIdRoR = sdb.insert("tbl_ror_data_enty_rural",
                null, values);
        Log.e("---", "insertRORDATARural: " + insertIdRoR);
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return insertIdRoR;
    }

    /**
     * Swamitva counterpart of the government-plot insert, with the same column set as the rural
     * one.
     */
    public long insertRORDATASwamitvaGOVPlot(RoREntrySaveData modal) {
        long insertIdRoR = 0;
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("owner_type", modal.getOwner_type());
        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());

        values.put("remark", modal.getRemark());
        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());
        values.put("samagraID", modal.getSamagraID());

        insertIdRoR = sdb.insert("tbl_ror_data_enty_swamitva",
                null, values);
        Log.e("---", "insertRORDATASwamitva: " + insertIdRoR);
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return insertIdRoR;
    }

    /**
     * Full owner entry for an urban plot, including personal and organisation fields. Each call
     * adds a new row, even if the same owner and plot already exist. Use insertRORDATAUrbanFromApi
     * to update in place.
     */
    public long insertRORDATAUrban(UrbanRoREntrySaveData modal) {
        long insertIdRoR = 0;
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("aadhar", modal.getAadhar());
        values.put("share", modal.getShare());
        values.put("father_spouse_name", modal.getFatherSpouseName());
        values.put("mobile", modal.getMobile());

        values.put("email", modal.getEmail());
        values.put("samagraID", modal.getSamagraID());


        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("name", modal.getName());
        values.put("owner_type", modal.getOwner_type());
        values.put("organization_name", modal.getOrganization_name());
        values.put("organization_address", modal.getOrganization_address());
        values.put("remark", modal.getRemark());

        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());
        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());
        values.put("extra_1", modal.getSoi_plot_serial_no());
        values.put("extra_2", modal.getBlockNo());

        values.put("SectorNo", modal.getSectorNo());

        // Returns the row ID, or -1 if the insert failed.
        insertIdRoR = sdb.insert("tbl_ror_data_enty_urban",
                null, values);
        Log.e("---", "insertRORDATAUrban: " + insertIdRoR);
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return insertIdRoR;
    }

    /**
     * Full owner entry for a rural plot. Each call always inserts a new row.
     */
    public long insertRORDATARural(RuralRoREntrySaveData modal) {
        long insertIdRoR = 0;
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("aadhar", modal.getAadhar());
        values.put("share", modal.getShare());
        values.put("father_spouse_name", modal.getFatherSpouseName());
        values.put("mobile", modal.getMobile());

        values.put("email", modal.getEmail());
        values.put("samagraID", modal.getSamagraID());


        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("name", modal.getName());
        values.put("owner_type", modal.getOwner_type());
        values.put("organization_name", modal.getOrganization_name());
        values.put("organization_address", modal.getOrganization_address());
        values.put("remark", modal.getRemark());

        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());
        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());
        // In the rural table, extra_1 is filled from the model's own extra_1 value, not from a
        // plot serial number as in the urban table.
        values.put("extra_1", modal.getExtra_1());

        insertIdRoR = sdb.insert("tbl_ror_data_enty_rural",
                null, values);
        Log.e("---", "insertRORDATASwamitva: " + insertIdRoR);
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return insertIdRoR;
    }

    /**
     * Full owner entry for a swamitva plot. Each call always inserts a new row, and no extra
     * columns are written.
     */
    public long insertRORDATASwamitva(RoREntrySaveData modal) {
        long insertIdRoR = 0;
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("aadhar", modal.getAadhar());
        values.put("share", modal.getShare());
        values.put("father_spouse_name", modal.getFatherSpouseName());
        values.put("mobile", modal.getMobile());

        values.put("email", modal.getEmail());
        values.put("samagraID", modal.getSamagraID());


        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("name", modal.getName());
        values.put("owner_type", modal.getOwner_type());
        values.put("organization_name", modal.getOrganization_name());
        values.put("organization_address", modal.getOrganization_address());
        values.put("remark", modal.getRemark());

        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());
        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());


        insertIdRoR = sdb.insert("tbl_ror_data_enty_swamitva",
                null, values);
        Log.e("---", "insertRORDATASwamitva: " + insertIdRoR);
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return insertIdRoR;
    }

    /**
     * Clears every swamitva row of the given village, for example before reloading it. Zero
     * matches still returns true.
     */
    public boolean deleteRORDATAFromBhucode(String village_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery = "";
        try {
            deleteQuery = "DELETE FROM tbl_ror_data_enty_swamitva WHERE village_id = ?";
            db.execSQL(deleteQuery, new String[]{village_id});
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Clears every urban row of the given village. The result is true unless an SQLException is
     * thrown.
     */
    public boolean deleteUrbanRORDATAFromBhucode(String village_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery = "";
        try {
            deleteQuery = "DELETE FROM tbl_ror_data_enty_urban WHERE village_id = ?";
            db.execSQL(deleteQuery, new String[]{village_id});
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Clears every rural row of the given village. The result is true unless an SQLException is
     * thrown.
     */
    public boolean deleteRuralRORDATAFromBhucode(String village_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String deleteQuery = "";
        try {
            deleteQuery = "DELETE FROM tbl_ror_data_enty_rural WHERE village_id = ?";
            db.execSQL(deleteQuery, new String[]{village_id});
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Upsert keyed on plot number, village and owner. A plot can hold several owner rows, one per
     * ownerGuId. The method always returns true because neither the update nor the insert result
     * is checked.
     */
    public boolean insertRORDATASwamitvaFromApi(RoREntrySaveData modal) {
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("aadhar", modal.getAadhar());
        values.put("share", modal.getShare());
        values.put("father_spouse_name", modal.getFatherSpouseName());
        values.put("mobile", modal.getMobile());

        values.put("email", modal.getEmail());
        values.put("samagraID", modal.getSamagraID());


        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("name", modal.getName());
        values.put("owner_type", modal.getOwner_type());
        values.put("organization_name", modal.getOrganization_name());
        values.put("organization_address", modal.getOrganization_address());
        values.put("remark", modal.getRemark());

        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());

        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());


        // Existing row for the same plot, village and owner is updated, otherwise a new one is inserted
        String query = "select * from tbl_ror_data_enty_swamitva where clr_plot_no = ? and village_id = ? and ownerGuId = ? ";
        Cursor cursor = sdb.rawQuery(query, new String[]{String.valueOf(modal.getClr_plot_no()),
                String.valueOf(modal.getVillage_id()), String.valueOf(modal.getOwnerGuId())});
        // The existence check and the write run inside one transaction, so no other write on this
        // database can slip in between them.
        if (cursor.getCount() > 0) {
            // The update rewrites every column in values, including the three key columns, which
            // are set to the values they already have.
            sdb.update("tbl_ror_data_enty_swamitva", values, "village_id = ? and clr_plot_no = ? and ownerGuId = ?", new String[]{modal.getVillage_id(), modal.getClr_plot_no(), modal.getOwnerGuId()});
            Log.e("updated", cursor.getCount() + "");
        } else {
            sdb.insert("tbl_ror_data_enty_swamitva",
                    null, values);
            // Only reached when the count was 0, so this log line always prints "0".
            Log.e("inserted", cursor.getCount() + "");
        }

        // The transaction commits whether the update or the insert path ran.
        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return true;
    }

    /**
     * Urban upsert keyed on plot serial number (extra_1), block (extra_2), village, sector and
     * owner. For example, serial "12", block "B" and sector "3" with the same owner updates that
     * row, while a different owner adds a second row for the plot. The method always returns true.
     */
    public boolean insertRORDATAUrbanFromApi(UrbanRoREntrySaveData modal) {
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("aadhar", modal.getAadhar());
        values.put("share", modal.getShare());
        values.put("father_spouse_name", modal.getFatherSpouseName());
        values.put("mobile", modal.getMobile());

        values.put("email", modal.getEmail());
        values.put("samagraID", modal.getSamagraID());


        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("name", modal.getName());
        values.put("owner_type", modal.getOwner_type());
        values.put("organization_name", modal.getOrganization_name());
        values.put("organization_address", modal.getOrganization_address());
        values.put("remark", modal.getRemark());

        values.put("SectorNo", modal.getSectorNo());
        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());

        values.put("extra_1", modal.getSoi_plot_serial_no());
        values.put("extra_2", modal.getBlockNo());


        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());


        // extra_1 holds the plot serial number and extra_2 the block number
        String query = "select * from tbl_ror_data_enty_urban where extra_1 = ? and extra_2 = ? and village_id = ? and SectorNo = ? and ownerGuId = ? ";
        Cursor cursor = sdb.rawQuery(query, new String[]{String.valueOf(modal.getSoi_plot_serial_no()),
                String.valueOf(modal.getBlockNo()), String.valueOf(modal.getVillage_id()),
                String.valueOf(modal.getSectorNo()), String.valueOf(modal.getOwnerGuId())});
        if (cursor.getCount() > 0) {
            // The where-clause arguments follow the column order of this clause, which differs
            // from the lookup query above. Keep each value paired with its own column if either
            // clause is edited.
            sdb.update("tbl_ror_data_enty_urban", values, "village_id = ? and SectorNo = ? and extra_1 = ? and extra_2 = ? and ownerGuId = ?", new String[]{modal.getVillage_id(), modal.getSectorNo(), modal.getSoi_plot_serial_no(), modal.getBlockNo(), modal.getOwnerGuId()});
            Log.e("updated", cursor.getCount() + "");
        } else {
            sdb.insert("tbl_ror_data_enty_urban",
                    null, values);
            Log.e("inserted", cursor.getCount() + "");
        }

        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return true;
    }

    /**
     * Rural upsert keyed on plot number, village and owner, the same as the swamitva version. The
     * method always returns true.
     */
    public boolean insertRORDATARuralFromApi(RuralRoREntrySaveData modal) {
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("ownerGuId", modal.getOwnerGuId());
        values.put("village_id", modal.getVillage_id());
        values.put("clr_plot_no", modal.getClr_plot_no());
        values.put("aadhar", modal.getAadhar());
        values.put("share", modal.getShare());
        values.put("father_spouse_name", modal.getFatherSpouseName());
        values.put("mobile", modal.getMobile());

        values.put("email", modal.getEmail());
        values.put("samagraID", modal.getSamagraID());


        values.put("addedon_datetime", modal.getAddedon_datetime());
        values.put("addbyid", modal.getAddbyid());

        values.put("name", modal.getName());
        values.put("owner_type", modal.getOwner_type());
        values.put("organization_name", modal.getOrganization_name());
        values.put("organization_address", modal.getOrganization_address());
        values.put("remark", modal.getRemark());

        values.put("propertyID", modal.getPropertyID());
        values.put("khasra_number", modal.getKhasra_number());

        values.put("ownership_type", modal.getOwnership_type());
        values.put("department_type", modal.getDepartment_type());
        values.put("department_sub_type", modal.getDepartment_sub_type());


        // Matches one owner row of the plot. Other owners of the same plot are left untouched.
        String query = "select * from tbl_ror_data_enty_rural where clr_plot_no = ? and village_id = ? and ownerGuId = ? ";
        Cursor cursor = sdb.rawQuery(query, new String[]{String.valueOf(modal.getClr_plot_no()),
                String.valueOf(modal.getVillage_id()), String.valueOf(modal.getOwnerGuId())});
        if (cursor.getCount() > 0) {
            sdb.update("tbl_ror_data_enty_rural", values, "village_id = ? and clr_plot_no = ? and ownerGuId = ?", new String[]{modal.getVillage_id(), modal.getClr_plot_no(), modal.getOwnerGuId()});
            Log.e("updated", cursor.getCount() + "");
        } else {
            sdb.insert("tbl_ror_data_enty_rural",
                    null, values);
            Log.e("inserted", cursor.getCount() + "");
        }

        sdb.setTransactionSuccessful();
        sdb.endTransaction();
        return true;
    }

    /**
     * Returns one entry per matching owner row. The list is empty when nothing matches. The query
     * binds its arguments in the order serial, block, sector, village, not in the order of the
     * parameters.
     */
    public ArrayList<UrbanRoREntrySaveData> getRORDATAUrban(String soi_plot_serial_no, String soi_village_lgd_code, String BlockNo, String SectorNo) {
        ArrayList<UrbanRoREntrySaveData> roREntryArrayList = new ArrayList<>();
        UrbanRoREntrySaveData modal;
        // Read data
        SQLiteDatabase db = this.getReadableDatabase();
        // The plot is identified by serial number and block stored in extra_1 and extra_2, plus
        // sector and village. These are the same columns the urban insert and upsert write.
        String query = "select * from tbl_ror_data_enty_urban where extra_1=? and extra_2=? and SectorNo=? and village_id=? ";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(soi_plot_serial_no), String.valueOf(BlockNo),
                String.valueOf(SectorNo), String.valueOf(soi_village_lgd_code)});
        // moveToFirst is false when there are no rows, so the loop is skipped and an empty list is
        // returned.
        if (c.moveToFirst()) {
            do {
                modal = new UrbanRoREntrySaveData();
                // getColumnIndex gives -1 for a missing column, and getString then throws. Every
                // name read here must exist in the urban table.
                modal.setOwnerGuId(c.getString(c.getColumnIndex("ownerGuId")));
                modal.setAadhar(c.getString(c.getColumnIndex("aadhar")));
                modal.setVillage_id(c.getString(c.getColumnIndex("village_id")));
                modal.setClr_plot_no(c.getString(c.getColumnIndex("clr_plot_no")));
                modal.setShare(c.getString(c.getColumnIndex("share")));
                modal.setFatherSpouseName(c.getString(c.getColumnIndex("father_spouse_name")));
                modal.setMobile(c.getString(c.getColumnIndex("mobile")));
                modal.setEmail(c.getString(c.getColumnIndex("email")));
                modal.setSamagraID(c.getString(c.getColumnIndex("samagraID")));
                modal.setName(c.getString(c.getColumnIndex("name")));
                modal.setOwner_type(c.getString(c.getColumnIndex("owner_type")));
                modal.setOrganization_name(c.getString(c.getColumnIndex("organization_name")));
                modal.setOrganization_address(c.getString(c.getColumnIndex("organization_address")));
                modal.setAddedon_datetime(c.getString(c.getColumnIndex("addedon_datetime")));
                modal.setAddbyid(c.getString(c.getColumnIndex("addbyid")));

                modal.setOwnership_type(c.getString(c.getColumnIndex("ownership_type")));
                modal.setDepartment_type(c.getString(c.getColumnIndex("department_type")));
                modal.setDepartment_sub_type(c.getString(c.getColumnIndex("department_sub_type")));

                modal.setRemark(c.getString(c.getColumnIndex("remark")));
                modal.setPropertyID(c.getString(c.getColumnIndex("propertyID")));
                modal.setKhasra_number(c.getString(c.getColumnIndex("khasra_number")));
                // This reverses the insert-side mapping: extra_1 goes back to the plot serial
                // number and extra_2 to the block number.
                modal.setSoi_plot_serial_no(c.getString(c.getColumnIndex("extra_1")));
                modal.setBlockNo(c.getString(c.getColumnIndex("extra_2")));
                modal.setSectorNo(c.getString(c.getColumnIndex("SectorNo")));

                roREntryArrayList.add(modal);
            } while (c.moveToNext());
        }
        return roREntryArrayList;
    }

    /**
     * Returns all owners recorded for one plot in a village from the rural RoR table, or an empty
     * list when there are none. Because this is select *, each column read below must exist in the
     * table; a missing one gives index -1 and the read fails.
     */
    public ArrayList<RuralRoREntrySaveData> getRORDATARural(String clr_plot_no, String villageCode) {
        ArrayList<RuralRoREntrySaveData> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from tbl_ror_data_enty_rural where clr_plot_no=? and village_id=?", new String[]{String.valueOf(clr_plot_no), String.valueOf(villageCode)});
        if (cursor.moveToFirst()) {
            do {
                RuralRoREntrySaveData swamitvaOwnershipDetail = new RuralRoREntrySaveData();
                swamitvaOwnershipDetail.setOwnerGuId(cursor.getString(cursor.getColumnIndex("ownerGuId")));
                swamitvaOwnershipDetail.setAadhar(cursor.getString(cursor.getColumnIndex("aadhar")));
                swamitvaOwnershipDetail.setVillage_id(cursor.getString(cursor.getColumnIndex("village_id")));
                swamitvaOwnershipDetail.setClr_plot_no(cursor.getString(cursor.getColumnIndex("clr_plot_no")));
                swamitvaOwnershipDetail.setShare(cursor.getString(cursor.getColumnIndex("share")));
                swamitvaOwnershipDetail.setFatherSpouseName(cursor.getString(cursor.getColumnIndex("father_spouse_name")));
                swamitvaOwnershipDetail.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
                swamitvaOwnershipDetail.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                swamitvaOwnershipDetail.setSamagraID(cursor.getString(cursor.getColumnIndex("samagraID")));
                swamitvaOwnershipDetail.setName(cursor.getString(cursor.getColumnIndex("name")));
                swamitvaOwnershipDetail.setOwner_type(cursor.getString(cursor.getColumnIndex("owner_type")));
                swamitvaOwnershipDetail.setOrganization_name(cursor.getString(cursor.getColumnIndex("organization_name")));
                swamitvaOwnershipDetail.setOrganization_address(cursor.getString(cursor.getColumnIndex("organization_address")));
                swamitvaOwnershipDetail.setAddedon_datetime(cursor.getString(cursor.getColumnIndex("addedon_datetime")));
                swamitvaOwnershipDetail.setAddbyid(cursor.getString(cursor.getColumnIndex("addbyid")));
                swamitvaOwnershipDetail.setOwnership_type(cursor.getString(cursor.getColumnIndex("ownership_type")));
                swamitvaOwnershipDetail.setDepartment_type(cursor.getString(cursor.getColumnIndex("department_type")));
                swamitvaOwnershipDetail.setDepartment_sub_type(cursor.getString(cursor.getColumnIndex("department_sub_type")));
                swamitvaOwnershipDetail.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                swamitvaOwnershipDetail.setPropertyID(cursor.getString(cursor.getColumnIndex("propertyID")));
                swamitvaOwnershipDetail.setKhasra_number(cursor.getString(cursor.getColumnIndex("khasra_number")));
                list.add(swamitvaOwnershipDetail);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Same mapping as getRORDATARural over the swamitva RoR table. Keep the two column lists in
     * step.
     */
    public ArrayList<RoREntrySaveData> getRORDATASwamitva(String clr_plot_no, String villageCode) {
        ArrayList<RoREntrySaveData> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from tbl_ror_data_enty_swamitva where clr_plot_no=? and village_id=?", new String[]{String.valueOf(clr_plot_no), String.valueOf(villageCode)});
        if (cursor.moveToFirst()) {
            do {
                RoREntrySaveData swamitvaOwnershipDetail = new RoREntrySaveData();
                swamitvaOwnershipDetail.setOwnerGuId(cursor.getString(cursor.getColumnIndex("ownerGuId")));
                swamitvaOwnershipDetail.setAadhar(cursor.getString(cursor.getColumnIndex("aadhar")));
                swamitvaOwnershipDetail.setVillage_id(cursor.getString(cursor.getColumnIndex("village_id")));
                swamitvaOwnershipDetail.setClr_plot_no(cursor.getString(cursor.getColumnIndex("clr_plot_no")));
                swamitvaOwnershipDetail.setShare(cursor.getString(cursor.getColumnIndex("share")));
                swamitvaOwnershipDetail.setFatherSpouseName(cursor.getString(cursor.getColumnIndex("father_spouse_name")));
                swamitvaOwnershipDetail.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
                swamitvaOwnershipDetail.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                swamitvaOwnershipDetail.setSamagraID(cursor.getString(cursor.getColumnIndex("samagraID")));
                swamitvaOwnershipDetail.setName(cursor.getString(cursor.getColumnIndex("name")));
                swamitvaOwnershipDetail.setOwner_type(cursor.getString(cursor.getColumnIndex("owner_type")));
                swamitvaOwnershipDetail.setOrganization_name(cursor.getString(cursor.getColumnIndex("organization_name")));
                swamitvaOwnershipDetail.setOrganization_address(cursor.getString(cursor.getColumnIndex("organization_address")));
                swamitvaOwnershipDetail.setAddedon_datetime(cursor.getString(cursor.getColumnIndex("addedon_datetime")));
                swamitvaOwnershipDetail.setAddbyid(cursor.getString(cursor.getColumnIndex("addbyid")));
                swamitvaOwnershipDetail.setOwnership_type(cursor.getString(cursor.getColumnIndex("ownership_type")));
                swamitvaOwnershipDetail.setDepartment_type(cursor.getString(cursor.getColumnIndex("department_type")));
                swamitvaOwnershipDetail.setDepartment_sub_type(cursor.getString(cursor.getColumnIndex("department_sub_type")));
                swamitvaOwnershipDetail.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                swamitvaOwnershipDetail.setPropertyID(cursor.getString(cursor.getColumnIndex("propertyID")));
                swamitvaOwnershipDetail.setKhasra_number(cursor.getString(cursor.getColumnIndex("khasra_number")));
                list.add(swamitvaOwnershipDetail);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }


    /**
     * Returns every stored member from all villages, with no filter. An empty table gives an empty
     * list.
     */
    public ArrayList<SamagraMemberByVillageResponse.Info> getSamagraSwamitvaData() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SamagraMemberByVillageResponse.Info> list = new ArrayList<>();

        Cursor cursor = db.rawQuery("select * from tbl_samagra_data_swamitva", null);
        if (cursor.moveToFirst()) {
            do {
                // Info is an inner class and needs an enclosing instance, so a fresh response
                // object is built for each row just to create it.
                SamagraMemberByVillageResponse clr_villages = new SamagraMemberByVillageResponse();
                SamagraMemberByVillageResponse.Info swamitvaOwnershipDetail = clr_villages.new Info();

                swamitvaOwnershipDetail.setDoB(cursor.getString(cursor.getColumnIndex("doB")));
                swamitvaOwnershipDetail.setFamilyId(cursor.getString(cursor.getColumnIndex("familyId")));
                swamitvaOwnershipDetail.setFatherSpouseName(cursor.getString(cursor.getColumnIndex("father_spouse_name")));
                swamitvaOwnershipDetail.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                swamitvaOwnershipDetail.setName(cursor.getString(cursor.getColumnIndex("name")));
                swamitvaOwnershipDetail.setRef(cursor.getString(cursor.getColumnIndex("ref")));
                swamitvaOwnershipDetail.setVillageID(cursor.getString(cursor.getColumnIndex("village_id")));
                swamitvaOwnershipDetail.setSamagraID(cursor.getString(cursor.getColumnIndex("samagraID")));
                swamitvaOwnershipDetail.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                swamitvaOwnershipDetail.setRelation(cursor.getString(cursor.getColumnIndex("relation")));
                swamitvaOwnershipDetail.setCast(cursor.getString(cursor.getColumnIndex("cast_category")));


                list.add(swamitvaOwnershipDetail);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Properties for one village, zone, ward and colony. All four must match exactly; no wildcard
     * is applied.
     */
    public ArrayList<PropertyByVillageResponse.Info> getULBSwamitvaData(String villageCode,String Zone,String Ward,String Coloney) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PropertyByVillageResponse.Info> list = new ArrayList<>();

        // The column list is explicit. Any column read below must be named here, or getColumnIndex
        // returns -1 and the read fails. PSOBJECTKEY, Extra_1 and Extra_2 are not selected, so
        // those fields stay unset on these results. Rows come back sorted by owner name.
        Cursor cursor = db.rawQuery("select F_HName,House_no,Mobile_No,Owner_Name,Property_ID,UID_No,ULB_Coloney,ULB_Name,ULB_Ward, ULB_Zone,Village_Code from tbl_property_ulb_swamitva where Village_Code =? And ULB_Zone=? And ULB_Ward = ? And ULB_Coloney=? Order by Owner_Name" , new String[]{String.valueOf(villageCode), String.valueOf(Zone), String.valueOf(Ward), String.valueOf(Coloney)});
        if (cursor.moveToFirst()) {
            do {
                PropertyByVillageResponse clr_villages = new PropertyByVillageResponse();
                PropertyByVillageResponse.Info swamitvaOwnershipDetail = clr_villages.new Info();

                swamitvaOwnershipDetail.setFHName(cursor.getString(cursor.getColumnIndex("F_HName")));
                swamitvaOwnershipDetail.setHouseNo(cursor.getString(cursor.getColumnIndex("House_no")));
                swamitvaOwnershipDetail.setMobileNo(cursor.getString(cursor.getColumnIndex("Mobile_No")));
                swamitvaOwnershipDetail.setOwnerName(cursor.getString(cursor.getColumnIndex("Owner_Name")));
                swamitvaOwnershipDetail.setPropertyID(cursor.getString(cursor.getColumnIndex("Property_ID")));
                swamitvaOwnershipDetail.setUIDNo(cursor.getString(cursor.getColumnIndex("UID_No")));
                swamitvaOwnershipDetail.setULBColoney(cursor.getString(cursor.getColumnIndex("ULB_Coloney")));
                swamitvaOwnershipDetail.setULBName(cursor.getString(cursor.getColumnIndex("ULB_Name")));
                swamitvaOwnershipDetail.setULBWard(cursor.getString(cursor.getColumnIndex("ULB_Ward")));
                swamitvaOwnershipDetail.setULBZone(cursor.getString(cursor.getColumnIndex("ULB_Zone")));
                swamitvaOwnershipDetail.setVillageCode(cursor.getString(cursor.getColumnIndex("Village_Code")));

                list.add(swamitvaOwnershipDetail);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
    /**
     * First step of the zone, ward and colony cascade: the distinct zones for a village where
     * Extra_1 equals nocka. There is no ORDER BY, so the list order is whatever SQLite returns.
     */
    public ArrayList<String> getULBZoneData(String villageCode,String nocka) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<>();

        Cursor cursor = db.rawQuery("select Distinct ULB_Zone from tbl_property_ulb_swamitva where Village_Code =? And Extra_1 =? ", new String[]{String.valueOf(villageCode), String.valueOf(nocka)});
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("ULB_Zone")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
    /**
     * Wards within the chosen zone. Pass the same village and nocka used for the zone step so the
     * narrowing stays consistent.
     */
    public ArrayList<String> getULBWardData(String villageCode,String Zone,String nocka) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<>();

        Cursor cursor = db.rawQuery("select Distinct ULB_Ward from tbl_property_ulb_swamitva where Village_Code =? And ULB_Zone =? And Extra_1 =? ", new String[]{String.valueOf(villageCode), String.valueOf(Zone), String.valueOf(nocka)});
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("ULB_Ward")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
    /**
     * Colonies within the chosen zone and ward, using the same Extra_1 filter as the earlier
     * steps. getULBSwamitvaData, which consumes these values, does not filter on Extra_1.
     */
    public ArrayList<String> getULBColoneyData(String villageCode,String Zone,String Ward,String nocka) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<>();

        Cursor cursor = db.rawQuery("select Distinct ULB_Coloney from tbl_property_ulb_swamitva where Village_Code =? And ULB_Zone =? And ULB_Ward =? And Extra_1 =? ", new String[]{String.valueOf(villageCode), String.valueOf(Zone), String.valueOf(Ward), String.valueOf(nocka)});
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("ULB_Coloney")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Full dump of the property table across all villages. It includes the PSOBJECTKEY and Extra
     * columns that getULBSwamitvaData does not select.
     */
    public ArrayList<PropertyByVillageResponse.Info> getPropertySwamitvaData() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PropertyByVillageResponse.Info> list = new ArrayList<>();

        Cursor cursor = db.rawQuery("select * from tbl_property_ulb_swamitva", null);
        if (cursor.moveToFirst()) {
            do {
                PropertyByVillageResponse clr_villages = new PropertyByVillageResponse();
                PropertyByVillageResponse.Info swamitvaOwnershipDetail = clr_villages.new Info();

                swamitvaOwnershipDetail.setFHName(cursor.getString(cursor.getColumnIndex("F_HName")));
                swamitvaOwnershipDetail.setHouseNo(cursor.getString(cursor.getColumnIndex("House_no")));
                swamitvaOwnershipDetail.setMobileNo(cursor.getString(cursor.getColumnIndex("Mobile_No")));
                swamitvaOwnershipDetail.setOwnerName(cursor.getString(cursor.getColumnIndex("Owner_Name")));
                swamitvaOwnershipDetail.setPSOBJECTKEY(cursor.getString(cursor.getColumnIndex("PSOBJECTKEY")));
                swamitvaOwnershipDetail.setPropertyID(cursor.getString(cursor.getColumnIndex("Property_ID")));
                swamitvaOwnershipDetail.setUIDNo(cursor.getString(cursor.getColumnIndex("UID_No")));
                swamitvaOwnershipDetail.setULBColoney(cursor.getString(cursor.getColumnIndex("ULB_Coloney")));
                swamitvaOwnershipDetail.setULBName(cursor.getString(cursor.getColumnIndex("ULB_Name")));
                swamitvaOwnershipDetail.setULBWard(cursor.getString(cursor.getColumnIndex("ULB_Ward")));
                swamitvaOwnershipDetail.setULBZone(cursor.getString(cursor.getColumnIndex("ULB_Zone")));
                swamitvaOwnershipDetail.setVillageCode(cursor.getString(cursor.getColumnIndex("Village_Code")));
                swamitvaOwnershipDetail.setExtra1(cursor.getString(cursor.getColumnIndex("Extra_1")));
                swamitvaOwnershipDetail.setExtra2(cursor.getString(cursor.getColumnIndex("Extra_2")));


                list.add(swamitvaOwnershipDetail);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Looks up one member by samagraID. Each matching row overwrites the same Info object, so if
     * an ID appears more than once the last row read wins. When no row matches, the result is null
     * rather than an empty Info, so callers must check for null.
     */
    public SamagraMemberByVillageResponse.Info getSamagraSwamitvaData(String samagraId) {
        SQLiteDatabase db = this.getReadableDatabase();
        SamagraMemberByVillageResponse.Info swamitvaOwnershipDetail=null;
        SamagraMemberByVillageResponse clr_villages = new SamagraMemberByVillageResponse();
        // One Info is created up front and reused for every matching row below.
        SamagraMemberByVillageResponse.Info swamitvaOwnershipDetail1 = clr_villages.new Info();
        Cursor cursor = db.rawQuery("select * from tbl_samagra_data_swamitva where samagraID=?", new String[]{String.valueOf(samagraId)});
        if (cursor.moveToFirst()) {
            do {
                swamitvaOwnershipDetail1.setDoB(cursor.getString(cursor.getColumnIndex("doB")));
                swamitvaOwnershipDetail1.setFamilyId(cursor.getString(cursor.getColumnIndex("familyId")));
                swamitvaOwnershipDetail1.setFatherSpouseName(cursor.getString(cursor.getColumnIndex("father_spouse_name")));
                swamitvaOwnershipDetail1.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                swamitvaOwnershipDetail1.setName(cursor.getString(cursor.getColumnIndex("name")));
                swamitvaOwnershipDetail1.setRef(cursor.getString(cursor.getColumnIndex("ref")));
                swamitvaOwnershipDetail1.setVillageID(cursor.getString(cursor.getColumnIndex("village_id")));
                swamitvaOwnershipDetail1.setSamagraID(cursor.getString(cursor.getColumnIndex("samagraID")));
                swamitvaOwnershipDetail1.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                swamitvaOwnershipDetail1.setRelation(cursor.getString(cursor.getColumnIndex("relation")));
                swamitvaOwnershipDetail1.setCast(cursor.getString(cursor.getColumnIndex("cast_category")));

            } while (cursor.moveToNext());
        }
        else{
            // swamitvaOwnershipDetail is still null at this point, so this assignment is what
            // makes the no-match result null.
            swamitvaOwnershipDetail1=  swamitvaOwnershipDetail;
        }

        cursor.close();
        return swamitvaOwnershipDetail1;
    }


    /**
     * Empties the whole table for every village, not just one. The handle is closed only after the
     * delete runs; later get*Database calls reopen it. An SQLException is printed and not
     * rethrown, so callers get no signal that the delete did not happen.
     */
    public void deleteSamagraDataSwamitva() {

        SQLiteDatabase db1 = this.getWritableDatabase();

        String query = "delete from tbl_samagra_data_swamitva";
        try {
            db1.execSQL(query);
            db1.close();
        } catch (SQLException ex1) {
            ex1.printStackTrace();
        }
    }

    /**
     * Same pattern for the property table: all rows are removed, and errors are only printed.
     */
    public void deletePropertyDataSwamitva() {

        SQLiteDatabase db1 = this.getWritableDatabase();

        String query = "delete from tbl_property_ulb_swamitva";
        try {
            db1.execSQL(query);
            db1.close();
        } catch (SQLException ex1) {
            ex1.printStackTrace();
        }
    }

    /**
     * COUNT(*) always yields exactly one row, so longForQuery returns 0 rather than failing when
     * the village has no plots. This is the same query as getAabadiPlotData.
     */
    public long getSwamitvaPlotVillageCount(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM Plots where soi_village_lgd_code=?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "getSwamitvaPlotData: " + count);
        return count;
    }

    /**
     * Here nocka is compared with soi_addl_info. In the property table the same argument is
     * matched against Extra_1, and in the urban RoR table against SectorNo. This is the same query
     * as getUrbanPlotData.
     */
    public long getUrbanPlotVillageCount(String villagecode,String nocka) {
        String countQuery = "SELECT COUNT(*) FROM tbl_Plots_urban where soi_village_lgd_code=? and soi_addl_info=?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode), String.valueOf(nocka)});
        Log.e("TAG", "getUrbanPlotData: " + count);
        return count;
    }
    /**
     * Same query as getRuralPlotData.
     */
    public long getRuralPlotVillageCount(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_Plots_rural where soi_village_lgd_code=?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "getRuralPlotData: " + count);
        return count;
    }

    public long getSamagraDataCount(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_samagra_data_swamitva where village_id =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "samagra count: " + count);
        return count;
    }

    public long getPropertyDataCount(String villagecode) {

        String countQuery = "SELECT COUNT(*) FROM tbl_property_ulb_swamitva where Village_Code =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "Property count: " + count);
        return count;
    }

    /**
     * Same query as getSwamitvaPlotVillageCount; only the log text differs.
     */
    public long getAabadiPlotData(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM Plots where soi_village_lgd_code" + " =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }
    public long getUrbanPlotData(String villagecode,String nocka) {
        String countQuery = "SELECT COUNT(*) FROM tbl_Plots_urban where "+"soi_village_lgd_code" + " =? and soi_addl_info =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode), String.valueOf(nocka)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }
    public long getRuralPlotData(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_Plots_rural where soi_village_lgd_code" + " =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }

    public long getRoRCount(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_ror_data_enty_swamitva where village_id =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }


    /**
     * Counts urban RoR rows for the village across all sectors. getUrbanRoRCount narrows this to
     * one SectorNo.
     */
    public long getRoRCountUrban(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_ror_data_enty_urban where village_id =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }
    /**
     * Same query as getRuralRoRCount.
     */
    public long getRoRCountRural(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_ror_data_enty_rural where village_id =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }

    /**
     * Narrows the urban RoR count to rows whose SectorNo equals nocka.
     */
    public long getUrbanRoRCount(String villagecode,String nocka) {
        String countQuery = "SELECT COUNT(*) FROM tbl_ror_data_enty_urban where village_id =? and SectorNo =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode), String.valueOf(nocka)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }
    public long getRuralRoRCount(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_ror_data_enty_rural where village_id =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "Plots count: " + count);
        return count;
    }

    /**
     * Compares bhu_code, not a village_id column, with the village code, and logs nothing.
     */
    public long getRuralBhuAbhilekhCount(String villagecode) {
        String countQuery = "SELECT COUNT(*) FROM tbl_Bhu_Abhilekh where bhu_code =?";
        long count = DatabaseUtils.longForQuery(this.getReadableDatabase(), countQuery, new String[]{String.valueOf(villagecode)});
        return count;
    }

    /**
     * Returns "" when no plot matches or when the read throws. Returns null when the row exists
     * but land_use_ind is NULL. Only the first matching row is used.
     */
    public String getPlotDataROREntry(String villagecode,String plotno) {
        String countQuery = "SELECT land_use_ind FROM Plots where soi_village_lgd_code=? and clr_plot_no= ?";
        Cursor curCsv = this.getReadableDatabase().rawQuery(countQuery, new String[]{String.valueOf(villagecode), String.valueOf(plotno)});
        String land_use_ind = "";
        try {
            if (curCsv.moveToFirst()) {
                land_use_ind = curCsv.getString(curCsv.getColumnIndex("land_use_ind"));

            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The close sits outside the try, so the cursor is still released after a caught read
        // error.
        curCsv.close();
        return land_use_ind;
    }
    /**
     * Urban plots are matched by serial number, sector (soi_addl_info) and block, not by
     * clr_plot_no as in the other two lookups. The same "" and null results apply.
     */
    public String getUrbanPlotDataROREntry(String villagecode,String plotno,String sector_no,String bloc_no) {
        String countQuery = "SELECT land_use_ind FROM tbl_Plots_urban where soi_village_lgd_code=? and soi_plot_serial_no= ? and soi_addl_info=? and soi_block_no=? ";
        Cursor curCsv = this.getReadableDatabase().rawQuery(countQuery, new String[]{String.valueOf(villagecode), String.valueOf(plotno), String.valueOf(sector_no), String.valueOf(bloc_no)});
        String land_use_ind = "";
        try {
            if (curCsv.moveToFirst()) {
                land_use_ind = curCsv.getString(curCsv.getColumnIndex("land_use_ind"));

            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        curCsv.close();
        return land_use_ind;
    }
    /**
     * Rural counterpart of getPlotDataROREntry, with the same "" and null results.
     */
    public String getRuralPlotDataROREntry(String villagecode,String plotno) {
        String countQuery = "SELECT land_use_ind FROM tbl_Plots_rural where soi_village_lgd_code=? and clr_plot_no= ?";
        Cursor curCsv = this.getReadableDatabase().rawQuery(countQuery, new String[]{String.valueOf(villagecode), String.valueOf(plotno)});
        String land_use_ind = "";
        try {
            if (curCsv.moveToFirst()) {
                land_use_ind = curCsv.getString(curCsv.getColumnIndex("land_use_ind"));

            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        curCsv.close();
        return land_use_ind;
    }

    /**
     * The result order is fixed and is the reverse of the SELECT order: index 0 is
     * soi_plot_serial_no and index 1 is soi_uniq_id. The list is empty when no plot matches, so
     * check its size before get(0). Only the first matching row is used.
     */
    public ArrayList<String> getPlotSrNoAndSoiId(String villagecode,String plotno) {
        ArrayList<String> serialNUmberSoiId=new ArrayList<>();
        String countQuery = "SELECT soi_uniq_id,soi_plot_serial_no FROM Plots where soi_village_lgd_code=? and clr_plot_no= ?";
        Cursor curCsv = this.getReadableDatabase().rawQuery(countQuery, new String[]{String.valueOf(villagecode), String.valueOf(plotno)});

        try {
            if (curCsv.moveToFirst()) {
                serialNUmberSoiId.add(curCsv.getString(curCsv.getColumnIndex("soi_plot_serial_no")));
                serialNUmberSoiId.add(curCsv.getString(curCsv.getColumnIndex("soi_uniq_id")));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        curCsv.close();
        return serialNUmberSoiId;
    }

    /**
     * Finds one urban plot by village code, serial number, sector and block. The sector is stored
     * in soi_addl_info. Returns [serial no, soi id], in that order, or an empty list when nothing
     * matches. Only the first matching row is used.
     */
    public ArrayList<String> getUrbanPlotSrNoAndSoiId(String villagecode, String plotno, String sectorNo, String block_no) {
        String returnValue;
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery("SELECT soi_uniq_id,soi_plot_serial_no FROM tbl_Plots_urban where soi_village_lgd_code=? and soi_plot_serial_no=? and soi_addl_info=? and soi_block_no=? ", new String[]{String.valueOf(villagecode), String.valueOf(plotno), String.valueOf(sectorNo), String.valueOf(block_no)});
        try {
            if (cursor1.moveToFirst()) {
                // Columns are looked up by name, so the list order comes from these adds, not from
                // the SELECT order.
                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_plot_serial_no"));
                list.add(returnValue);
                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_uniq_id"));
                list.add(returnValue);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }


        cursor1.close();
        return list;
    }

    /**
     * Rural lookup by village code and clr_plot_no, not by serial number. Returns [serial no, soi
     * id], or an empty list when there is no match.
     */
    public ArrayList<String> getRuralPlotSrNoAndSoiId(String villagecode, String plotno) {
        String returnValue;
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery("SELECT soi_uniq_id,soi_plot_serial_no FROM tbl_Plots_rural where soi_village_lgd_code=? and clr_plot_no= ?", new String[]{String.valueOf(villagecode), String.valueOf(plotno)});
        try {
            if (cursor1.moveToFirst()) {
                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_plot_serial_no"));
                list.add(returnValue);
                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_uniq_id"));
                list.add(returnValue);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }


        cursor1.close();
        return list;
    }


    /**
     * Writes the full entry (owner, the three land-use flags, status, holder name) to every Plots
     * row with this village code and clr_plot_no. Returns the number of rows changed, so 0 means
     * no row matched.
     */
    public long updatePlotsROREntyData(String soi_village_lgd_code, String clr_plot_no, String owner_type, String land_use_res, String land_use_com, String land_use_ind, String status, String land_holders_name) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();


        cv.put("owner_type", owner_type);
        cv.put("land_use_res", land_use_res);
        cv.put("land_use_com", land_use_com);
        cv.put("land_use_ind", land_use_ind);
        cv.put("status", status);
        cv.put("land_holders_name", land_holders_name);


        status1 = db.update("Plots", cv, "soi_village_lgd_code = ?  and clr_plot_no = ? ", new String[]{soi_village_lgd_code, clr_plot_no});


        return status1;


    }

    /**
     * The urban key needs all four of village, serial, block and sector. Sector is bound to
     * soi_addl_info and goes last in the argument array, although it is second in this signature.
     */
    public long updateUrbanPlotsROREntyData(String soi_village_lgd_code, String Sector, String soi_plot_serial_no, String soi_block_no, String owner_type, String land_use_res, String land_use_com, String land_use_ind, String status, String land_holders_name) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();


        cv.put("owner_type", owner_type);
        cv.put("land_use_res", land_use_res);
        cv.put("land_use_com", land_use_com);
        cv.put("land_use_ind", land_use_ind);
        cv.put("status", status);
        cv.put("land_holders_name", land_holders_name);


        status1 = db.update("tbl_Plots_urban", cv, "soi_village_lgd_code = ?  and soi_plot_serial_no = ? and soi_block_no = ? and soi_addl_info = ? ", new String[]{soi_village_lgd_code, soi_plot_serial_no, soi_block_no, Sector});


        return status1;


    }

    /**
     * Same key as the Plots update, but against tbl_Plots_rural. Returns the count of rows
     * changed.
     */
    public long updateRuralPlotsROREntyData(String soi_village_lgd_code, String clr_plot_no, String owner_type, String land_use_res, String land_use_com, String land_use_ind, String status, String land_holders_name) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();


        cv.put("owner_type", owner_type);
        cv.put("land_use_res", land_use_res);
        cv.put("land_use_com", land_use_com);
        cv.put("land_use_ind", land_use_ind);
        cv.put("status", status);
        cv.put("land_holders_name", land_holders_name);


        status1 = db.update("tbl_Plots_rural", cv, "soi_village_lgd_code = ?  and clr_plot_no = ? ", new String[]{soi_village_lgd_code, clr_plot_no});


        return status1;


    }

    /**
     * This variant leaves the three land-use columns untouched; only owner type, status and holder
     * name change.
     */
    public long updatePlotsROREntyDataGOV(String soi_village_lgd_code, String clr_plot_no, String owner_type, String status, String land_holders_name) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();


        cv.put("owner_type", owner_type);
        cv.put("status", status);
        cv.put("land_holders_name", land_holders_name);


        status1 = db.update("Plots", cv, "soi_village_lgd_code = ?  and clr_plot_no = ? ", new String[]{soi_village_lgd_code, clr_plot_no});


        return status1;


    }

    /**
     * Same four-part urban key as the full update. Land-use columns are left as they are.
     */
    public long updateUrbanPlotsROREntyDataGOV(String soi_village_lgd_code, String Sector, String soi_plot_serial_no, String soi_block_no, String owner_type, String status, String land_holders_name) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();


        cv.put("owner_type", owner_type);
        cv.put("status", status);
        cv.put("land_holders_name", land_holders_name);


        status1 = db.update("tbl_Plots_urban", cv, "soi_village_lgd_code = ?  and soi_plot_serial_no = ? and soi_block_no = ? and soi_addl_info = ? ", new String[]{soi_village_lgd_code, soi_plot_serial_no, soi_block_no, Sector});


        return status1;


    }

    public long updateRuralPlotsROREntyDataGOV(String soi_village_lgd_code, String clr_plot_no, String owner_type, String status, String land_holders_name) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();


        cv.put("owner_type", owner_type);
        cv.put("status", status);
        cv.put("land_holders_name", land_holders_name);


        status1 = db.update("tbl_Plots_rural", cv, "soi_village_lgd_code = ?  and clr_plot_no = ? ", new String[]{soi_village_lgd_code, clr_plot_no});


        return status1;


    }

    /**
     * Changes only status; every other entry column keeps its value.
     */
    public long uploadPlotsROREntyDataGOV(String soi_village_lgd_code, String clr_plot_no, String status) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("status", status);


        status1 = db.update("Plots", cv, "soi_village_lgd_code = ?  and clr_plot_no = ? ", new String[]{soi_village_lgd_code, clr_plot_no});


        return status1;


    }

    /**
     * The argument order here is serial, block, sector. The other urban writers take sector before
     * serial, so callers must not swap them by position.
     */
    public long uploadUrbanPlotsROREntyDataGOV(String soi_village_lgd_code, String soi_plot_serial_no, String soi_block_no, String Sector, String status) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("status", status);


        status1 = db.update("tbl_Plots_urban", cv, "soi_village_lgd_code = ?  and soi_plot_serial_no = ? and soi_block_no = ? and soi_addl_info = ? ", new String[]{soi_village_lgd_code, soi_plot_serial_no, soi_block_no, Sector});


        return status1;


    }

    /**
     * Changes only status on the matching rural rows and returns the number of rows changed.
     */
    public long uploadRuralPlotsROREntyDataGOV(String soi_village_lgd_code, String clr_plot_no, String status) {
        long status1 = 0;


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("status", status);


        status1 = db.update("tbl_Plots_rural", cv, "soi_village_lgd_code = ?  and clr_plot_no = ? ", new String[]{soi_village_lgd_code, clr_plot_no});


        return status1;


    }

    /**
     * Removes only the rows for this bhucode that still have is_upload = 'No', so uploaded records
     * survive. Returns true whether or not any row was deleted.
     */
    public boolean deleteTempOfCDNCD(String bhuCode) {

        SQLiteDatabase db = this.getWritableDatabase();
        String bhu_code = "delete from edit_crop_record where bhucode=? and is_upload = 'No'";
        db.execSQL(bhu_code, new Object[]{String.valueOf(bhuCode)});
        return true;
    }

    /**
     * One entry per village code in Plots, with its plot count. count(soi_plot_serial_no) skips
     * rows whose serial is null. An empty table gives an empty list.
     */
    public ArrayList<PlotDataDto> getTotalVillageAndPlotForGT() {
        String returnValue;
        ArrayList<PlotDataDto> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // With GROUP BY, SQLite takes soi_village_name from one row of each group. The name is
        // only consistent if it is the same for all rows of a village.
        Cursor cursor1 = db.rawQuery("SELECT distinct  soi_village_name ,soi_village_lgd_code ,count(soi_plot_serial_no) as plotCount  FROM Plots group by soi_village_lgd_code", null);


        if (cursor1.moveToFirst()) {

            do {

                PlotDataDto obj = new PlotDataDto();


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_name"));
                obj.setSoi_village_name(returnValue);


                // The count is read as a string, e.g. "42", because PlotDataDto stores it as text.
                returnValue = cursor1.getString(cursor1.getColumnIndex("plotCount"));
                obj.setPlotCount(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_lgd_code"));
                obj.setVillageCode(returnValue);

                list.add(obj);

            } while (cursor1.moveToNext());


        }

        cursor1.close();

        return list;

    }

    /**
     * Same per-village summary as above, over tbl_Plots_urban.
     */
    public ArrayList<PlotDataDto> getUrbanTotalVillageAndPlotForGT() {
        String returnValue;
        ArrayList<PlotDataDto> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery("SELECT distinct  soi_village_name ,soi_village_lgd_code ,count(soi_plot_serial_no) as plotCount  FROM tbl_Plots_urban group by soi_village_lgd_code", null);


        if (cursor1.moveToFirst()) {

            do {

                PlotDataDto obj = new PlotDataDto();


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_name"));
                obj.setSoi_village_name(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("plotCount"));
                obj.setPlotCount(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_lgd_code"));
                obj.setVillageCode(returnValue);

                list.add(obj);

            } while (cursor1.moveToNext());


        }

        cursor1.close();

        return list;

    }

    /**
     * Same per-village summary as above, over tbl_Plots_rural.
     */
    public ArrayList<PlotDataDto> getRuralTotalVillageAndPlotForGT() {
        String returnValue;
        ArrayList<PlotDataDto> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery("SELECT distinct  soi_village_name ,soi_village_lgd_code ,count(soi_plot_serial_no) as plotCount  FROM tbl_Plots_rural group by soi_village_lgd_code", null);


        if (cursor1.moveToFirst()) {

            do {

                PlotDataDto obj = new PlotDataDto();


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_name"));
                obj.setSoi_village_name(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("plotCount"));
                obj.setPlotCount(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_lgd_code"));
                obj.setVillageCode(returnValue);

                list.add(obj);

            } while (cursor1.moveToNext());


        }

        cursor1.close();

        return list;

    }


    /**
     * Number of entry rows saved for this village. COUNT(*) always returns exactly one row, so the
     * result is 0 when nothing matches rather than a missing row.
     */
    public int getSwamitvaPlotCount(String bhucode) {
        int count = 0;
        String returnValue;
        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor1 = db.rawQuery("SELECT COUNT(*) rorCount FROM tbl_ror_data_enty_swamitva where village_id =  ?", new String[]{String.valueOf(bhucode)});


        if (cursor1.moveToFirst()) {
            returnValue = cursor1.getString(cursor1.getColumnIndex("rorCount"));
            count = Integer.parseInt(returnValue);


        }


        cursor1.close();
        return count;

    }

    /**
     * Same count over tbl_ror_data_enty_urban, keyed by village_id.
     */
    public int getUrbanPlotCount(String bhucode) {
        int count = 0;
        String returnValue;
        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor1 = db.rawQuery("SELECT COUNT(*) rorCount FROM tbl_ror_data_enty_urban where village_id =  ?", new String[]{String.valueOf(bhucode)});


        if (cursor1.moveToFirst()) {
            returnValue = cursor1.getString(cursor1.getColumnIndex("rorCount"));
            count = Integer.parseInt(returnValue);


        }


        cursor1.close();
        return count;

    }

    /**
     * Same count over tbl_ror_data_enty_rural, keyed by village_id.
     */
    public int getRuralPlotCount(String bhucode) {
        int count = 0;
        String returnValue;
        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor1 = db.rawQuery("SELECT COUNT(*) rorCount FROM tbl_ror_data_enty_rural where village_id =  ?", new String[]{String.valueOf(bhucode)});


        if (cursor1.moveToFirst()) {
            returnValue = cursor1.getString(cursor1.getColumnIndex("rorCount"));
            count = Integer.parseInt(returnValue);


        }


        cursor1.close();
        return count;

    }

    /**
     * Distinct sector values (soi_addl_info) for one village in Plots.
     */
    public ArrayList<String> getAllPlotSector(String villageCode) {
        String returnValue;
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The CAST sorts sectors numerically, e.g. "2" before "10", where text order would give
        // "10", "2". Values with no leading digits cast to 0 and sort first.
        Cursor cursor1 = db.rawQuery("select distinct soi_addl_info from Plots where soi_village_lgd_code = ?  ORDER BY CAST(soi_addl_info AS INTEGER) ASC", new String[]{String.valueOf(villageCode)});
        if (cursor1.moveToFirst()) {
            do {


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_addl_info"));
                list.add(returnValue);

            } while (cursor1.moveToNext());
        }
        cursor1.close();

        return list;
    }

    /**
     * Adds all sectors in one transaction, so the batch is written together. An empty list commits
     * nothing. Returns true regardless of how many rows were inserted.
     */
    public boolean insertUrbanSectorRecord(List<SectorListItem> mList) {


        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        for (SectorListItem sectorListItem : mList) {
            ContentValues values = new ContentValues();
            values.put("SectorNo", sectorListItem.getSectorID());
            values.put("VillageLgd", sectorListItem.getVillageLgd());
            // Inserting a row here does not remove existing rows for the village. Clearing it
            // first with deleteUrbanSectorDataFromLgdCode avoids repeats, and the DISTINCT in
            // getAllUrbanPlotSector hides any that remain.
            database.insert("tbl_data_sector", null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        return true;


    }

    /**
     * Removes every sector row for this village and returns how many were deleted (0 when none).
     */
    public Integer deleteUrbanSectorDataFromLgdCode(String bhucode) {
        return getWritableDatabase().delete("tbl_data_sector",
                "VillageLgd = ? ",
                new String[]{bhucode});
    }

    /**
     * Urban sectors come from tbl_data_sector rather than from the plot table. They are sorted
     * numerically the same way as getAllPlotSector.
     */
    public ArrayList<String> getAllUrbanPlotSector(String villageCode) {
        String returnValue;
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery("select distinct SectorNo from tbl_data_sector where VillageLgd = ?  ORDER BY CAST(SectorNo AS INTEGER) ASC", new String[]{String.valueOf(villageCode)});
        if (cursor1.moveToFirst()) {
            do {


                returnValue = cursor1.getString(cursor1.getColumnIndex("SectorNo"));
                list.add(returnValue);

            } while (cursor1.moveToNext());
        }
        cursor1.close();

        return list;
    }

    /**
     * Distinct rural sector values for one village, sorted numerically like getAllPlotSector.
     */
    public ArrayList<String> getAllRuralPlotSector(String villageCode) {
        String returnValue;
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor1 = db.rawQuery("select distinct soi_addl_info from tbl_Plots_rural where soi_village_lgd_code = ?  ORDER BY CAST(soi_addl_info AS INTEGER) ASC", new String[]{String.valueOf(villageCode)});
        if (cursor1.moveToFirst()) {
            do {


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_addl_info"));
                list.add(returnValue);

            } while (cursor1.moveToNext());
        }
        cursor1.close();

        return list;
    }

    /**
     * Plots of one village and sector from Plots. With onlyGTPlot, only rows with rd_mark_for_gt =
     * 'Y' are returned, in no set order. Otherwise all rows are returned, sorted numerically by
     * serial number.
     */
    public ArrayList<PlotDataDto> getSwamitvaPlotBySector(String villageCode, String plotSector, boolean onlyGTPlot) {
        String returnValue;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PlotDataDto> list = new ArrayList<>();
        Cursor cursor1;
        if (onlyGTPlot) {
            // is_active appears twice in this select list. Both copies carry the same value, so
            // whichever index getColumnIndex picks gives the same result.
            cursor1 = db.rawQuery("select soi_village_name,is_active,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type,is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from Plots where soi_village_lgd_code = ? and soi_addl_info = ? and rd_mark_for_gt='Y'", new String[]{String.valueOf(villageCode), String.valueOf(plotSector)});
        } else {

            cursor1 = db.rawQuery("select soi_village_name,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type,is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from Plots where soi_village_lgd_code = ? and soi_addl_info = ?   ORDER BY CAST(soi_plot_serial_no AS INTEGER) ASC", new String[]{String.valueOf(villageCode), String.valueOf(plotSector)});

        }
        if (cursor1.moveToFirst()) {
            do {
                PlotDataDto obj = new PlotDataDto();
                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_plot_serial_no"));
                obj.setSoi_plot_serial_no(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_plot_area_ha"));
                obj.setSoi_plot_area_ha(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_lgd_code"));
                obj.setVillageCode(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_name"));
                obj.setSoi_village_name(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_perimeter_mtr"));
                obj.setSoi_perimeter_mtr(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_khasra_no"));
                obj.setSoi_khasra_no(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("clr_plot_no"));
                obj.setClr_plot_no(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("owner_type"));
                obj.setOwner_type(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("land_use_res"));
                obj.setLand_use_res(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("land_use_com"));
                obj.setLand_use_com(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("land_use_ind"));
                obj.setLand_use_ind(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("status"));
                obj.setStatus(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("land_holders_name"));
                obj.setLand_holders_name(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("is_active"));
                obj.setIs_active(returnValue);

                list.add(obj);


            } while (cursor1.moveToNext());
        }
        cursor1.close();
        return list;
    }

    /**
     * Urban counterpart that also fills block number and sector (soi_addl_info). Neither branch
     * has an ORDER BY, so row order is whatever SQLite returns.
     */
    public ArrayList<PlotDataDto> getUrbanPlotBySector(String villageCode, String plotSector, boolean onlyGTPlot) {
        String returnValue;
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PlotDataDto> list = new ArrayList<>();
        Cursor cursor1;
        if (onlyGTPlot) {
            cursor1 = db.rawQuery("select soi_addl_info,soi_block_no,soi_village_name,is_active,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type,is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_urban where soi_village_lgd_code = ? and soi_addl_info = ? and rd_mark_for_gt='Y'", new String[]{String.valueOf(villageCode), String.valueOf(plotSector)});
        } else {

            cursor1 = db.rawQuery("select soi_addl_info,soi_block_no,soi_village_name,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type,is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_urban where soi_village_lgd_code = ? and soi_addl_info = ?  ", new String[]{String.valueOf(villageCode), String.valueOf(plotSector)});

        }
        if (cursor1.moveToFirst()) {
            do {
                PlotDataDto obj = new PlotDataDto();
                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_plot_serial_no"));
                obj.setSoi_plot_serial_no(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_plot_area_ha"));
                obj.setSoi_plot_area_ha(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_lgd_code"));
                obj.setVillageCode(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_village_name"));
                obj.setSoi_village_name(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_perimeter_mtr"));
                obj.setSoi_perimeter_mtr(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_khasra_no"));
                obj.setSoi_khasra_no(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("clr_plot_no"));
                obj.setClr_plot_no(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("owner_type"));
                obj.setOwner_type(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("land_use_res"));
                obj.setLand_use_res(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("land_use_com"));
                obj.setLand_use_com(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("land_use_ind"));
                obj.setLand_use_ind(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("status"));
                obj.setStatus(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("land_holders_name"));
                obj.setLand_holders_name(returnValue);

                returnValue = cursor1.getString(cursor1.getColumnIndex("is_active"));
                obj.setIs_active(returnValue);

                // Block and sector are copied so the caller has the full urban key (village,
                // serial, block, sector) that the urban update methods need.
                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_block_no"));
                obj.setSoi_block_no(returnValue);


                returnValue = cursor1.getString(cursor1.getColumnIndex("soi_addl_info"));
                obj.setSoi_addl_info(returnValue);

                list.add(obj);


            } while (cursor1.moveToNext());
        }
        cursor1.close();
        return list;
    }


    /**
     * This Method is used to get list of rural plot by village
     */
    public ArrayList<PlotDataDto> getRuralPlotBySector(String bhucode, boolean isValidSuParser)
    {
        Cursor cursor;
        String fetch_rural_restriction_query = "select soi_village_name,is_active,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_rural where soi_village_lgd_code = ? and rd_mark_for_gt='Y'";

        // The CAST sorts serial numbers as numbers, giving "1", "2", "10" instead of the text
        // order "1", "10", "2". A serial with no leading digits casts to 0 and sorts first, and
        // "12A" sorts as 12.
        String fetch_rural_plot_sector_query = "select soi_village_name,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_rural where soi_village_lgd_code = ?  ORDER BY CAST(soi_plot_serial_no AS INTEGER) ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PlotDataDto> plotDataArrayListLatst = new ArrayList<>();

        // When isValidSuParser is true, only rows with rd_mark_for_gt = 'Y' are returned, and that
        // query has no ORDER BY, so the order is not fixed. Otherwise every row of the village is
        // returned, sorted by serial number.
        if (isValidSuParser)
            cursor = db.rawQuery(fetch_rural_restriction_query, new String[]{String.valueOf(bhucode)});
        else
            cursor = db.rawQuery(fetch_rural_plot_sector_query, new String[]{String.valueOf(bhucode)});

        // A village with no rows gives an empty list, never null. A null bhucode becomes the text
        // "null" through String.valueOf and so also gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                PlotDataDto plotDataDto = new PlotDataDto();
                // Every column is read with getString, so numeric columns such as area and
                // perimeter come back as text.
                plotDataDto.setSoi_plot_serial_no(cursor.getString(cursor.getColumnIndex("soi_plot_serial_no")));
                plotDataDto.setSoi_plot_area_ha(cursor.getString(cursor.getColumnIndex("soi_plot_area_ha")));
                plotDataDto.setVillageCode(cursor.getString(cursor.getColumnIndex("soi_village_lgd_code")));
                plotDataDto.setSoi_village_name(cursor.getString(cursor.getColumnIndex("soi_village_name")));
                plotDataDto.setSoi_perimeter_mtr(cursor.getString(cursor.getColumnIndex("soi_perimeter_mtr")));
                plotDataDto.setSoi_khasra_no(cursor.getString(cursor.getColumnIndex("soi_khasra_no")));
                plotDataDto.setClr_plot_no(cursor.getString(cursor.getColumnIndex("clr_plot_no")));
                plotDataDto.setOwner_type(cursor.getString(cursor.getColumnIndex("owner_type")));
                plotDataDto.setLand_use_res(cursor.getString(cursor.getColumnIndex("land_use_res")));
                plotDataDto.setLand_use_com(cursor.getString(cursor.getColumnIndex("land_use_com")));
                plotDataDto.setLand_use_ind(cursor.getString(cursor.getColumnIndex("land_use_ind")));
                plotDataDto.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                plotDataDto.setLand_holders_name(cursor.getString(cursor.getColumnIndex("land_holders_name")));
                plotDataDto.setIs_active(cursor.getString(cursor.getColumnIndex("is_active")));
                plotDataArrayListLatst.add(plotDataDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
         return plotDataArrayListLatst;
    }
    /**
     * This Method is used to get list of plot by village from swamitva
     */
    public ArrayList<PlotDataDto> getSwamitvaPlotDetail(String bhucode, boolean isValidSuParser)
    {
        Cursor cursor;
        String fetch_rural_restriction_query = "select soi_village_name,is_active,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from Plots where soi_village_lgd_code = ? and rd_mark_for_gt='Y'";

        String fetch_rural_plot_sector_query = "select soi_village_name,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from Plots where soi_village_lgd_code = ? ORDER BY CAST(soi_plot_serial_no AS INTEGER) ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PlotDataDto> plotDataArrayListLatst = new ArrayList<>();

        // Same filter and sort rules as getRuralPlotBySector, applied to the Plots table.
        if (isValidSuParser)
            cursor = db.rawQuery(fetch_rural_restriction_query, new String[]{String.valueOf(bhucode)});
        else
            cursor = db.rawQuery(fetch_rural_plot_sector_query, new String[]{String.valueOf(bhucode)});

        if (cursor.moveToFirst()) {
            do {
                PlotDataDto plotDataDto = new PlotDataDto();
                plotDataDto.setSoi_plot_serial_no(cursor.getString(cursor.getColumnIndex("soi_plot_serial_no")));
                plotDataDto.setSoi_plot_area_ha(cursor.getString(cursor.getColumnIndex("soi_plot_area_ha")));
                plotDataDto.setVillageCode(cursor.getString(cursor.getColumnIndex("soi_village_lgd_code")));
                plotDataDto.setSoi_village_name(cursor.getString(cursor.getColumnIndex("soi_village_name")));
                plotDataDto.setSoi_perimeter_mtr(cursor.getString(cursor.getColumnIndex("soi_perimeter_mtr")));
                plotDataDto.setSoi_khasra_no(cursor.getString(cursor.getColumnIndex("soi_khasra_no")));
                plotDataDto.setClr_plot_no(cursor.getString(cursor.getColumnIndex("clr_plot_no")));
                plotDataDto.setOwner_type(cursor.getString(cursor.getColumnIndex("owner_type")));
                plotDataDto.setLand_use_res(cursor.getString(cursor.getColumnIndex("land_use_res")));
                plotDataDto.setLand_use_com(cursor.getString(cursor.getColumnIndex("land_use_com")));
                plotDataDto.setLand_use_ind(cursor.getString(cursor.getColumnIndex("land_use_ind")));
                plotDataDto.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                plotDataDto.setLand_holders_name(cursor.getString(cursor.getColumnIndex("land_holders_name")));
                plotDataDto.setIs_active(cursor.getString(cursor.getColumnIndex("is_active")));
                plotDataArrayListLatst.add(plotDataDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return plotDataArrayListLatst;
    }
    /**
     * This Method is used to get list of plot by village in urban
     */
    public ArrayList<PlotDataDto> getUrbanPlotDetail(String bhucode, boolean isValidSuParser)
    {
        Cursor cursor;
        String fetch_urban_restriction_query = "select soi_addl_info,soi_block_no,soi_village_name,is_active,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_urban where soi_village_lgd_code = ? and rd_mark_for_gt='Y'";

        String fetch_urban_plot_sector_query = "select soi_addl_info,soi_block_no,soi_village_name,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_urban where soi_village_lgd_code = ? ORDER BY CAST(soi_plot_serial_no AS INTEGER) ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PlotDataDto> plotDataArrayListLatst = new ArrayList<>();

        // Same filter and sort rules as getRuralPlotBySector, applied to tbl_Plots_urban.
        if (isValidSuParser)
            cursor = db.rawQuery(fetch_urban_restriction_query, new String[]{String.valueOf(bhucode)});
        else
            cursor = db.rawQuery(fetch_urban_plot_sector_query, new String[]{String.valueOf(bhucode)});

        if (cursor.moveToFirst()) {
            do {
                PlotDataDto plotDataDto = new PlotDataDto();
                plotDataDto.setSoi_plot_serial_no(cursor.getString(cursor.getColumnIndex("soi_plot_serial_no")));
                plotDataDto.setSoi_plot_area_ha(cursor.getString(cursor.getColumnIndex("soi_plot_area_ha")));
                plotDataDto.setVillageCode(cursor.getString(cursor.getColumnIndex("soi_village_lgd_code")));
                plotDataDto.setSoi_village_name(cursor.getString(cursor.getColumnIndex("soi_village_name")));
                plotDataDto.setSoi_perimeter_mtr(cursor.getString(cursor.getColumnIndex("soi_perimeter_mtr")));
                plotDataDto.setSoi_khasra_no(cursor.getString(cursor.getColumnIndex("soi_khasra_no")));
                plotDataDto.setClr_plot_no(cursor.getString(cursor.getColumnIndex("clr_plot_no")));
                plotDataDto.setOwner_type(cursor.getString(cursor.getColumnIndex("owner_type")));
                plotDataDto.setLand_use_res(cursor.getString(cursor.getColumnIndex("land_use_res")));
                plotDataDto.setLand_use_com(cursor.getString(cursor.getColumnIndex("land_use_com")));
                plotDataDto.setLand_use_ind(cursor.getString(cursor.getColumnIndex("land_use_ind")));
                plotDataDto.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                plotDataDto.setLand_holders_name(cursor.getString(cursor.getColumnIndex("land_holders_name")));
                plotDataDto.setIs_active(cursor.getString(cursor.getColumnIndex("is_active")));
                // Only the urban queries select soi_addl_info and soi_block_no. The rural and
                // Plots lists leave these fields unset.
                plotDataDto.setSoi_addl_info(cursor.getString(cursor.getColumnIndex("soi_addl_info")));
                plotDataDto.setSoi_block_no(cursor.getString(cursor.getColumnIndex("soi_block_no")));
                plotDataArrayListLatst.add(plotDataDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return plotDataArrayListLatst;
    }
    /**
     * This Method is used to get list of plot by village in rural
     */
    public ArrayList<PlotDataDto> getRuralPlotDetail(String bhucode, boolean isValidSuParser)
    {
        Cursor cursor;
        String fetch_rural_restriction_query = "select soi_village_name,is_active,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_rural where soi_village_lgd_code = ? and rd_mark_for_gt='Y'";

        String fetch_rural_plot_sector_query = "select soi_village_name,soi_village_lgd_code,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha,soi_khasra_no,clr_plot_no,owner_type," +
                "is_active,land_use_res,land_use_com,land_use_ind,status,land_holders_name from tbl_Plots_rural where soi_village_lgd_code = ? ORDER BY CAST(soi_plot_serial_no AS INTEGER) ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PlotDataDto> plotDataArrayListLatst = new ArrayList<>();

        // Runs the same two queries as getRuralPlotBySector on the same table, so both methods
        // return the same rows.
        if (isValidSuParser)
            cursor = db.rawQuery(fetch_rural_restriction_query, new String[]{String.valueOf(bhucode)});
        else
            cursor = db.rawQuery(fetch_rural_plot_sector_query, new String[]{String.valueOf(bhucode)});

        if (cursor.moveToFirst()) {
            do {
                PlotDataDto plotDataDto = new PlotDataDto();
                plotDataDto.setSoi_plot_serial_no(cursor.getString(cursor.getColumnIndex("soi_plot_serial_no")));
                plotDataDto.setSoi_plot_area_ha(cursor.getString(cursor.getColumnIndex("soi_plot_area_ha")));
                plotDataDto.setVillageCode(cursor.getString(cursor.getColumnIndex("soi_village_lgd_code")));
                plotDataDto.setSoi_village_name(cursor.getString(cursor.getColumnIndex("soi_village_name")));
                plotDataDto.setSoi_perimeter_mtr(cursor.getString(cursor.getColumnIndex("soi_perimeter_mtr")));
                plotDataDto.setSoi_khasra_no(cursor.getString(cursor.getColumnIndex("soi_khasra_no")));
                plotDataDto.setClr_plot_no(cursor.getString(cursor.getColumnIndex("clr_plot_no")));
                plotDataDto.setOwner_type(cursor.getString(cursor.getColumnIndex("owner_type")));
                plotDataDto.setLand_use_res(cursor.getString(cursor.getColumnIndex("land_use_res")));
                plotDataDto.setLand_use_com(cursor.getString(cursor.getColumnIndex("land_use_com")));
                plotDataDto.setLand_use_ind(cursor.getString(cursor.getColumnIndex("land_use_ind")));
                plotDataDto.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                plotDataDto.setLand_holders_name(cursor.getString(cursor.getColumnIndex("land_holders_name")));
                plotDataDto.setIs_active(cursor.getString(cursor.getColumnIndex("is_active")));
                plotDataArrayListLatst.add(plotDataDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return plotDataArrayListLatst;
    }


    /**
     * This Method is used to get a plot detail by village code and plot no from swamitva
     */
    public PlotDataDto getSwamitvaSinglePlotDetail(String bhucodes,String plotNo)
    {
        Cursor cursor_details;
        String fetch_rural_plot_details = "select id,soi_village_name,soi_village_lgd_code,clr_plot_no,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha from Plots where soi_village_lgd_code = ? and soi_plot_serial_no = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        PlotDataDto plotDataArrayListLatst = null;

        cursor_details = db.rawQuery(fetch_rural_plot_details, new String[]{String.valueOf(bhucodes), String.valueOf(plotNo)});

        // Only the first row is read. After a plot has been copied, several rows can share the
        // village code and serial number, and with no ORDER BY the row that comes first is not
        // fixed. No match returns null, so callers must check for it.
        if (cursor_details.moveToFirst()) {
            PlotDataDto plotDataDto = new PlotDataDto();
            // Only the columns in this SELECT are set. The other fields of the returned object
            // keep their defaults.
            plotDataDto.setId(cursor_details.getInt(cursor_details.getColumnIndex("id")));
            plotDataDto.setSoi_plot_serial_no(cursor_details.getString(cursor_details.getColumnIndex("soi_plot_serial_no")));
            plotDataDto.setSoi_plot_area_ha(cursor_details.getString(cursor_details.getColumnIndex("soi_plot_area_ha")));
            plotDataDto.setVillageCode(cursor_details.getString(cursor_details.getColumnIndex("soi_village_lgd_code")));
            plotDataDto.setSoi_village_name(cursor_details.getString(cursor_details.getColumnIndex("soi_village_name")));
            plotDataDto.setSoi_perimeter_mtr(cursor_details.getString(cursor_details.getColumnIndex("soi_perimeter_mtr")));
            plotDataDto.setClr_plot_no(cursor_details.getString(cursor_details.getColumnIndex("clr_plot_no")));
            plotDataArrayListLatst = plotDataDto;
        }
        cursor_details.close();
        return plotDataArrayListLatst;
    }
    /**
     * This Method is used to get a plot detail by village code and plot no in urban
     */
    public PlotDataDto getUrbanSinglePlotDetail(String bhucodes,String plotNo)
    {
        Cursor cursor_details;
        String fetch_rural_plot_details = "select id,soi_village_name,soi_village_lgd_code,clr_plot_no,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha from tbl_Plots_urban where soi_village_lgd_code = ? and soi_plot_serial_no = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        PlotDataDto plotDataArrayListLatst = null;

        cursor_details = db.rawQuery(fetch_rural_plot_details, new String[]{String.valueOf(bhucodes), String.valueOf(plotNo)});

        // Same rules as getSwamitvaSinglePlotDetail: first row only, null when nothing matches.
        if (cursor_details.moveToFirst()) {
            PlotDataDto plotDataDto = new PlotDataDto();
            plotDataDto.setId(cursor_details.getInt(cursor_details.getColumnIndex("id")));
            plotDataDto.setSoi_plot_serial_no(cursor_details.getString(cursor_details.getColumnIndex("soi_plot_serial_no")));
            plotDataDto.setSoi_plot_area_ha(cursor_details.getString(cursor_details.getColumnIndex("soi_plot_area_ha")));
            plotDataDto.setVillageCode(cursor_details.getString(cursor_details.getColumnIndex("soi_village_lgd_code")));
            plotDataDto.setSoi_village_name(cursor_details.getString(cursor_details.getColumnIndex("soi_village_name")));
            plotDataDto.setSoi_perimeter_mtr(cursor_details.getString(cursor_details.getColumnIndex("soi_perimeter_mtr")));
            plotDataDto.setClr_plot_no(cursor_details.getString(cursor_details.getColumnIndex("clr_plot_no")));
            plotDataArrayListLatst = plotDataDto;
        }
        cursor_details.close();
        return plotDataArrayListLatst;
    }
    /**
     * This Method is used to get a plot detail by village code and plot no in rural
     */
    public PlotDataDto getRuralSinglePlotDetail(String bhucodes,String plotNo)
    {
        Cursor cursor_details;
        String fetch_rural_plot_details = "select id,soi_village_name,soi_village_lgd_code,clr_plot_no,soi_plot_serial_no,soi_perimeter_mtr,soi_plot_area_ha from tbl_Plots_rural where soi_village_lgd_code = ? and soi_plot_serial_no = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        PlotDataDto plotDataArrayListLatst = null;

        cursor_details = db.rawQuery(fetch_rural_plot_details, new String[]{String.valueOf(bhucodes), String.valueOf(plotNo)});

        // Same rules as getSwamitvaSinglePlotDetail: first row only, null when nothing matches.
        if (cursor_details.moveToFirst()) {
            PlotDataDto plotDataDto = new PlotDataDto();
            plotDataDto.setId(cursor_details.getInt(cursor_details.getColumnIndex("id")));
            plotDataDto.setSoi_plot_serial_no(cursor_details.getString(cursor_details.getColumnIndex("soi_plot_serial_no")));
            plotDataDto.setSoi_plot_area_ha(cursor_details.getString(cursor_details.getColumnIndex("soi_plot_area_ha")));
            plotDataDto.setVillageCode(cursor_details.getString(cursor_details.getColumnIndex("soi_village_lgd_code")));
            plotDataDto.setSoi_village_name(cursor_details.getString(cursor_details.getColumnIndex("soi_village_name")));
            plotDataDto.setSoi_perimeter_mtr(cursor_details.getString(cursor_details.getColumnIndex("soi_perimeter_mtr")));
            plotDataDto.setClr_plot_no(cursor_details.getString(cursor_details.getColumnIndex("clr_plot_no")));
            plotDataArrayListLatst = plotDataDto;
        }
        cursor_details.close();
        return plotDataArrayListLatst;
    }

    /**
     * This Method is used to mark a plot in Plots as divided, store the number of parts and deactivate it
     */
    public long updateOldPlotDetail(String plotId, String divisionNumbers) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("is_divided", "Y");
        values.put("divided_in_nos", divisionNumbers);
        values.put("is_active", "N");

        // Returns the number of rows changed, so 0 means no row has that id. The row stays in the
        // table and is only flagged.
        return db.update("Plots", values, "id = ? ",
                new String[]{ plotId});
    }
    /**
     * This Method is used to mark an urban plot as divided, store the number of parts and deactivate it
     */
    public long updateUrbanOldPlotDetail(String plotId, String divisionNumbers) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("is_divided", "Y");
        values.put("divided_in_nos", divisionNumbers);
        values.put("is_active", "N");

        // Returns the number of rows changed; 0 means the id was not found.
        return db.update("tbl_Plots_urban", values, "id = ? ",
                new String[]{ plotId});
    }
    /**
     * This Method is used to mark a rural plot as divided, store the number of parts and deactivate it
     */
    public long updateRuralOldPlotDetail(String plotId, String divisionNumbers) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("is_divided", "Y");
        values.put("divided_in_nos", divisionNumbers);
        values.put("is_active", "N");

        // Returns the number of rows changed; 0 means the id was not found.
        return db.update("tbl_Plots_rural", values, "id = ? ",
                new String[]{ plotId});
    }
    /**
     * This Method is used to deactivate an old plot in Plots after a merge; always returns 0
     */
    public long updateOldMergedPlotDetail(String bhucodes, String plotNoOld) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only rows not yet tied to a merge target are deactivated. Rows whose
        // merged_with_soi_plot_serial_no is set keep their is_active value. All matching rows are
        // changed, not just one.
        String rawQuery = "update Plots set is_active = 'N' where soi_village_lgd_code = ?" +
                " and soi_plot_serial_no = ? and merged_with_soi_plot_serial_no is null ";
        db.execSQL(rawQuery, new String[]{String.valueOf(bhucodes), String.valueOf(plotNoOld)});
        // execSQL reports no row count, so 0 is returned whether or not any row changed.
        return 0;
    }
    /**
     * This Method is used to deactivate an old urban plot after a merge; always returns 0
     */
    public long updateUrbanOldMergedPlotDetail(String bhucodes, String plotNoOld) {
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "update tbl_Plots_urban set is_active = 'N' where soi_village_lgd_code = ?" +
                " and soi_plot_serial_no = ? and merged_with_soi_plot_serial_no is null ";
        db.execSQL(rawQuery, new String[]{String.valueOf(bhucodes), String.valueOf(plotNoOld)});
        // Returns 0 even when no row matched, as execSQL gives no count.
        return 0;
    }
    /**
     * This Method is used to deactivate an old rural plot after a merge; always returns 0
     */
    public long updateRuralOldMergedPlotDetail(String bhucodes, String plotNoOld) {
        SQLiteDatabase db = this.getWritableDatabase();
        String rawQuery = "update tbl_Plots_rural set is_active = 'N' where soi_village_lgd_code = ?" +
                " and soi_plot_serial_no = ? and merged_with_soi_plot_serial_no is null ";
        db.execSQL(rawQuery, new String[]{String.valueOf(bhucodes), String.valueOf(plotNoOld)});
        // Returns 0 even when no row matched, as execSQL gives no count.
        return 0;
    }
    /**
     * This Method is used to copy a plot row in the Plots table through a temporary table
     */
    public void copyTblRow(String villagecode, String parent_plot_no) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The values are quoted with sqlEscapeString because they are pasted into the SQL text
            // instead of being bound. String.valueOf turns a null into the text "null". That
            // matches no plot, so nothing is copied.
            String village = DatabaseUtils.sqlEscapeString(String.valueOf(villagecode));
            String plot = DatabaseUtils.sqlEscapeString(String.valueOf(parent_plot_no));
            // execSQL runs a single statement only, so each step is run on its own
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            db.execSQL("CREATE TABLE plots_temp AS SELECT * FROM Plots WHERE soi_village_lgd_code= " + village + " and soi_plot_serial_no = " + plot);
            // CREATE TABLE AS SELECT copies the columns but no key or constraints, so id can be
            // set to NULL here. The later INSERT then leaves id to Plots instead of reusing the
            // source row's value. Every row in plots_temp already matches this filter.
            db.execSQL("UPDATE plots_temp SET id = NULL WHERE soi_village_lgd_code=" + village +
                    " and soi_plot_serial_no = " + plot);
            // SELECT * lines up because plots_temp was built from SELECT * on Plots, so the column
            // order is the same. If several rows share the village code and plot number, all of
            // them are copied.
            db.execSQL("INSERT INTO Plots SELECT * FROM plots_temp");
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
        }catch (Exception e)
        {
            // On failure the temporary table is removed so the next call starts clean. The
            // exception is only printed and is not passed on to the caller.
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            e.printStackTrace();
        }
    }
    /**
     * This Method is used to insert a new active plot into Plots, copied from the parent plot
     * with the given plot no, area and device guid
     */
    public void createTblsForNewPlot(String villagecode, String parent_plot_no,
                                     String gis_Plot_Area, String rawTableID, String childPlotNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The insert column list and the select list must keep the same length and order. id
            // is left out so the new row gets its own key. soi_plot_serial_no is copied from the
            // parent, and is_active is forced to 'Y'. Only a parent row whose clr_plot_no still
            // equals its serial number is matched. If none matches, nothing is inserted and no
            // error is raised.
            String rawQuery = "INSERT INTO Plots " +
                               "(objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary," +
                    "soi_plot_area_ha,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights," +
                    "imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area," +
                    "agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user," +
                    "merge_division_done_on,merge_division_done_by_device,divided_plot_device_guid,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,is_active) " +
                    "select objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,?,soi_plot_serial_no,"+
                    "soi_plot_categary,?,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,"+
                    "clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,"+
                    "agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,"+
                    "gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,?"+
                    ",merged_with_soi_plot_serial_no,is_divided,divided_in_nos,'Y' from Plots where soi_village_lgd_code = ? and soi_plot_serial_no = ? and clr_plot_no = ?";
            // The bind values follow the order of the ? marks. The child plot number fills
            // clr_plot_no, gis_Plot_Area fills soi_plot_area_ha and rawTableID fills
            // divided_plot_device_guid. The village code and the parent plot number, given twice,
            // fill the WHERE clause. Moving a column in either list shifts every later value.
            db.execSQL(rawQuery, new String[]{String.valueOf(childPlotNumber), String.valueOf(gis_Plot_Area),
                    String.valueOf(rawTableID), String.valueOf(villagecode), String.valueOf(parent_plot_no),
                    String.valueOf(parent_plot_no)});
        }catch (Exception e)
        {
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            e.printStackTrace();
        }
    }

    /**
     * Inserts a copy of the matching urban plot row; the copy gets div_plotno as clr_plot_no, area
     * as soi_plot_area_ha, guid as divided_plot_device_guid and is_active 'Y', and keeps the
     * source soi_plot_serial_no.
     */
    public void createUrbanTblsForNewPlot(String bhucode,String plotno,String area,String guid,String div_plotno) {
        SQLiteDatabase db = this.getWritableDatabase();
        // plotno is bound twice, so a source row is copied only when its soi_plot_serial_no and
        // clr_plot_no are equal; no match inserts nothing and raises no error, and several matches
        // insert one copy each.
        try {
            // Copies the source plot row as a new divided plot with its own number, area and device guid
            db.execSQL("INSERT INTO tbl_Plots_urban (objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,soi_plot_area_ha,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,divided_plot_device_guid,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,is_active) select objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,?,soi_plot_serial_no,soi_plot_categary,?,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,?,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,'Y' from tbl_Plots_urban where soi_village_lgd_code = ? and soi_plot_serial_no =? and clr_plot_no = ?",
                    new Object[]{div_plotno, area, guid, bhucode, plotno, plotno});

        }catch (Exception ex){
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            ex.printStackTrace();
        }
    }

    /**
     * Rural counterpart of createUrbanTblsForNewPlot, with the same source match and the same
     * overridden columns.
     */
    public void createRuralTblsForNewPlot(String bhucode,String plotno,String area,String guid,String div_plotno) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Bind order has to follow the placeholders: div_plotno, area and guid fill the select
            // list, then bhucode, plotno and plotno fill the where clause.
            db.execSQL("INSERT INTO tbl_Plots_rural (objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,soi_plot_area_ha,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,divided_plot_device_guid,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,is_active) select objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,?,soi_plot_serial_no,soi_plot_categary,?,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,?,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,'Y' from tbl_Plots_rural where soi_village_lgd_code = ? and soi_plot_serial_no =? and clr_plot_no = ?",
                    new Object[]{div_plotno, area, guid, bhucode, plotno, plotno});
        }catch (Exception ex){
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            ex.printStackTrace();
        }
    }

    /**
     * Inserts a copy of the matching Plots row as the merged plot; clr_plot_no is kept from the
     * source, and area, guid and mergedplots go to soi_plot_area_ha, divided_plot_device_guid and
     * merged_with_soi_plot_serial_no.
     */
    public void createNewRowOfMergePlot(String bhucode,String plotno,String area,String guid,String mergedplots) {
        SQLiteDatabase db = this.getWritableDatabase();
        // A source row matches only if soi_plot_serial_no and clr_plot_no both equal plotno;
        // otherwise nothing is inserted.
        try {
            // Copies the source plot row as a merged plot, recording the plots it was merged with
            db.execSQL("INSERT INTO Plots (objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,soi_plot_area_ha,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,divided_plot_device_guid,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,is_active) select objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,?,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,?,?,is_divided,divided_in_nos,'Y' from Plots where soi_village_lgd_code = ? and soi_plot_serial_no =? and clr_plot_no = ?",
                    new Object[]{area, guid, mergedplots, bhucode, plotno, plotno});

        }catch (Exception ex){
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            ex.printStackTrace();
        }
    }

    /**
     * Urban counterpart of createNewRowOfMergePlot, with the same bind order: area, guid,
     * mergedplots, then bhucode, plotno, plotno.
     */
    public void createUrbanNewRowOfMergePlot(String bhucode,String plotno,String area,String guid,String mergedplots) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("INSERT INTO tbl_Plots_urban (objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,soi_plot_area_ha,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,divided_plot_device_guid,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,is_active) select objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,?,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,?,?,is_divided,divided_in_nos,'Y' from tbl_Plots_urban where soi_village_lgd_code = ? and soi_plot_serial_no =? and clr_plot_no = ?",
                    new Object[]{area, guid, mergedplots, bhucode, plotno, plotno});

        }catch (Exception ex){
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            ex.printStackTrace();
        }
    }

    /**
     * Rural counterpart of createNewRowOfMergePlot, with the same bind order and source match.
     */
    public void createRuralNewRowOfMergePlot(String bhucode,String plotno,String area,String guid,String mergedplots) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("INSERT INTO tbl_Plots_rural (objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,soi_plot_area_ha,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,divided_plot_device_guid,merged_with_soi_plot_serial_no,is_divided,divided_in_nos,is_active) select objectid,soi_district_code,soi_tehsil_code,soi_ri_code,soi_halka_code,soi_village_code,soi_village_lgd_code,soi_block_no,soi_khasra_no,clr_plot_no,soi_plot_serial_no,soi_plot_categary,?,soi_uniq_id,soi_survey_date,soi_village_name,soi_sheet_no,soi_addl_info,soi_perimeter_mtr,rd_mark_for_gt,soi_mark_for_gt,clr_old_survey_no,clr_webgis,clr_cate_rights,imported_datetime,globalid,created_user,created_date,last_edited_user,last_edited_date,shape,gdb_archive_oid,gdb_from_date,gdb_to_date,is_gf_completed,agree_with_shape,agree_with_area,agree_with_perimeter,agree_with_shape_remark,agree_with_area_remark,agree_with_perimeter_remark,complete_remark,gt_done_on,gt_done_by,gtlatd,gt_longt,is_merged,merge_division_by_user,merge_division_done_on,merge_division_done_by_device,?,?,is_divided,divided_in_nos,'Y' from tbl_Plots_rural where soi_village_lgd_code = ? and soi_plot_serial_no =? and clr_plot_no = ?",
                    new Object[]{area, guid, mergedplots, bhucode, plotno, plotno});

        }catch (Exception ex){
            db.execSQL("DROP TABLE IF EXISTS plots_temp");
            ex.printStackTrace();
        }
    }

    /**
     * Marks every Plots row with this village code and serial number for GT and returns the count
     * of updated rows; 0 means no row matched.
     */
    public long updatePlotForGT(String bhucode, String plot){
        SQLiteDatabase db = this.getWritableDatabase();

        // Copies made by the divide and merge methods keep the source soi_plot_serial_no, so they
        // are marked along with the source row.
        ContentValues values = new ContentValues();
        values.put("rd_mark_for_gt", "Y");

// updating row
        return db.update("Plots", values, "soi_village_lgd_code = ? and soi_plot_serial_no = ?",
                new String[] { bhucode, plot });
    }

    /**
     * Urban rows are also matched on soi_addl_info, which must equal Sector; the bind array is
     * ordered bhucode, plot, Sector to follow the placeholders.
     */
    public long updateUrbanPlotForGT(String bhucode,String Sector, String plot){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("rd_mark_for_gt", "Y");

// updating row
        return db.update("tbl_Plots_urban", values, "soi_village_lgd_code = ? and soi_plot_serial_no = ? and soi_addl_info = ?",
                new String[] { bhucode, plot, Sector });
    }

    /**
     * Same as updatePlotForGT, but on tbl_Plots_rural; copies sharing the serial number are marked
     * too.
     */
    public long updateRuralPlotForGT(String bhucode, String plot){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("rd_mark_for_gt", "Y");

// updating row
        return db.update("tbl_Plots_rural", values, "soi_village_lgd_code = ? and soi_plot_serial_no = ?",
                new String[] { bhucode, plot });
    }

    /**
     * Inserts PM-KISAN top-up land record rows in one transaction.
     */
    public boolean insertPmKisanTopupLandRecord(List<LRDetailsItem> mList, String lgdcode_ref) {
        // Returns true whenever the loop finishes; the per-row insert results, -1 on failure, are
        // only logged. An empty list commits an empty transaction and still returns true.
        SQLiteDatabase db = this.getWritableDatabase();
        long result = 0;
        // Inserting all rows inside one transaction makes them commit together.
        db.beginTransaction();
        for (LRDetailsItem item : mList) {

            ContentValues contentValues = new ContentValues();
            contentValues.put("BasraNumber", item.getBasraNumber());
            contentValues.put("BhuCode", item.getBhuCode());
            contentValues.put("CasteCategory", item.getCasteCategory());
            contentValues.put("DistCode", item.getDistCode());
            contentValues.put("DistName_H", item.getDistNameH());
            contentValues.put("Father_Husband_Name", item.getFatherHusbandName());
            contentValues.put("Gender", item.getGender());
            contentValues.put("HalkaName_H", item.getHalkaNameH());
            contentValues.put("HalkaNumber", item.getHalkaNumber());
            contentValues.put("Hissa_Area", item.getHissaArea());
            contentValues.put("Hissa_Part", item.getHissaPart());
            contentValues.put("KhasraNumbers", item.getKhasraNumbers());
            contentValues.put("LandOwnerName_English", item.getLandOwnerNameEnglish());
            contentValues.put("LandOwnerName_First", item.getLandOwnerNameFirst());
            contentValues.put("LandType", item.getLandType());
            contentValues.put("MobileNumber", item.getMobileNumber());
            contentValues.put("PMKISAN_ID", item.getpMKISANId());
            contentValues.put("RICircleCode", item.getRICircleCode());
            contentValues.put("RICircleName_H", item.getRICircleNameH());
            contentValues.put("Relation", item.getRelation());
            contentValues.put("TehCode", item.getTehCode());
            contentValues.put("TehName_H", item.getTehNameH());
            contentValues.put("VillName_H", item.getVillNameH());
            contentValues.put("Village_LG_Code", item.getVillageLGCode());
            // Every row is tagged with lgdcode_ref, and deletePmKisanTopupLandRecord removes rows
            // by this tag, not by Village_LG_Code.
            contentValues.put("refrence_LGD_CODE", lgdcode_ref);
            // Column names here must match the names read back in getPmKisanTopupLandRecord,
            // because getColumnIndex returns -1 for an unknown name and getString(-1) throws.
            result = db.insert("TBL_PM_KISAN_TOPUP_LR_DATA", null, contentValues);
            Log.e("------", "LRDetailsItem insertPmKisanTopupLandRecord: " + result);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    /**
     * Deletes the PM-KISAN top-up land record rows stored for the given reference LGD code.
     */
    public Integer deletePmKisanTopupLandRecord(String bhucode) {
        // Matches refrence_LGD_CODE, the tag written at insert time, and returns the number of
        // deleted rows.
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("TBL_PM_KISAN_TOPUP_LR_DATA", "refrence_LGD_CODE = ? ", new String[]{bhucode});
    }

    /**
     * Counts the distinct PM-KISAN ids stored for a village.
     */
    public long getPmKisanTopupLandRecordCount(String villagecode) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        // SQLite column names are case-insensitive, so PMKISAN_Id is the PMKISAN_ID column.
        // COUNT(distinct ...) skips NULLs, so rows with no id are not counted, and owners that
        // appear on several rows are counted once. For example, three rows with ids A, A and NULL
        // give 1.
        long count = DatabaseUtils.longForQuery(db1, "SELECT COUNT(distinct PMKISAN_Id) FROM TBL_PM_KISAN_TOPUP_LR_DATA where Village_LG_Code=?", new String[]{String.valueOf(villagecode)});
        Log.e("TAG", "getSwamitvaPlotData: " + count);
        return count;
    }

    /**
     * Reads the PM-KISAN top-up land record rows stored for a village.
     */
    public ArrayList<LRDetailsItem> getPmKisanTopupLandRecord(String bhucode) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<LRDetailsItem> mList = new ArrayList<>();
        // Filters on Village_LG_Code, while deletion goes by refrence_LGD_CODE, so the rows read
        // back here and the rows removed there can differ.
        Cursor c = db.rawQuery("select * from TBL_PM_KISAN_TOPUP_LR_DATA where Village_LG_Code =? ", new String[]{String.valueOf(bhucode)});
        // An empty result skips the loop and returns an empty list, never null.
        if (c.moveToFirst()) {
            do {
                LRDetailsItem item = new LRDetailsItem();
                // Every column name read here must exist in TBL_PM_KISAN_TOPUP_LR_DATA, because a
                // missing name gives index -1 and getString throws.
                item.setBasraNumber(c.getString(c.getColumnIndex("BasraNumber")));
                item.setBhuCode(c.getString(c.getColumnIndex("BhuCode")));
                item.setCasteCategory(c.getString(c.getColumnIndex("CasteCategory")));
                item.setDistCode(c.getString(c.getColumnIndex("DistCode")));
                item.setDistNameH(c.getString(c.getColumnIndex("DistName_H")));
                item.setFatherHusbandName(c.getString(c.getColumnIndex("Father_Husband_Name")));
                item.setGender(c.getString(c.getColumnIndex("Gender")));
                item.setHalkaNameH(c.getString(c.getColumnIndex("HalkaName_H")));
                item.setHalkaNumber(c.getString(c.getColumnIndex("HalkaNumber")));
                item.setHissaArea(c.getString(c.getColumnIndex("Hissa_Area")));
                item.setHissaPart(c.getString(c.getColumnIndex("Hissa_Part")));
                item.setKhasraNumbers(c.getString(c.getColumnIndex("KhasraNumbers")));
                item.setLandOwnerNameEnglish(c.getString(c.getColumnIndex("LandOwnerName_English")));
                item.setLandOwnerNameFirst(c.getString(c.getColumnIndex("LandOwnerName_First")));
                item.setLandType(c.getString(c.getColumnIndex("LandType")));
                item.setMobileNumber(c.getString(c.getColumnIndex("MobileNumber")));
                item.setpMKISANId(c.getString(c.getColumnIndex("PMKISAN_ID")));
                item.setRICircleCode(c.getString(c.getColumnIndex("RICircleCode")));
                item.setRICircleNameH(c.getString(c.getColumnIndex("RICircleName_H")));
                item.setRelation(c.getString(c.getColumnIndex("Relation")));
                item.setTehCode(c.getString(c.getColumnIndex("TehCode")));
                item.setTehNameH(c.getString(c.getColumnIndex("TehName_H")));
                item.setVillNameH(c.getString(c.getColumnIndex("VillName_H")));
                item.setVillageLGCode(c.getString(c.getColumnIndex("Village_LG_Code")));
                mList.add(item);
            } while (c.moveToNext());
        }
        // The cursor is closed before returning; the items already hold copied strings, so they
        // stay usable after the close.
        c.close();
        return mList;
    }
    public boolean insertActualBenificiary(List<ActualBenificiaryItem> mList) {
        long id;
        SQLiteDatabase db = this.getWritableDatabase();
        // One transaction wraps the whole list, so the rows are committed together in one write.
        // An empty list commits nothing and still returns true.
        db.beginTransaction();
        for (ActualBenificiaryItem item : mList) {
            ContentValues values = new ContentValues();
            values.put("BasraNumber", item.getBasraNumber());
            values.put("AadharHasValue", item.getAadharHasValue());
            values.put("Area", item.getArea());
            values.put("AreaUnit", item.getAreaUnit());
            values.put("Bank_AccountNo", item.getBankAccountNo());
            values.put("Bank_IFSC", item.getBankIFSC());
            values.put("BlockCode", item.getBlockCode());
            values.put("DistrictCode", item.getDistrictCode());
            values.put("Farmer_Category", item.getFarmerCategory());
            values.put("Farmer_Name", item.getFarmerName());
            values.put("Father_Name", item.getFatherName());
            values.put("Gender", item.getGender());
            values.put("KhasraNumbers", item.getKhasraNumbers());
            values.put("Khasra_DragNo", item.getKhasraDragNo());
            values.put("MobileNo", item.getMobileNo());
            values.put("Ownership_Single_Joint", item.getOwnershipSingleJoint());
            values.put("PMKISAN_Id", item.getpMKISANId());
            values.put("Share", item.getShare());
            values.put("StateCode", item.getStateCode());
            values.put("Sub_district_Code", item.getSubDistrictCode());
            values.put("Survey_KhataNo", item.getSurveyKhataNo());
            values.put("TotalKhasraArea", item.getTotalKhasraArea());
            values.put("ULB_Code", item.getULBCode());
            values.put("UqMask", item.getUqMask());
            values.put("VerifyStatus", item.getVerifyStatus());
            values.put("VillageCode", item.getVillageCode());
            values.put("Ward_Code", item.getWardCode());
            // insert returns -1 for a row that fails. That value is only logged, the loop carries
            // on, the transaction is still marked successful and the method returns true.
            id = db.insert("TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA", null, values);
            Log.e("------", "insertActualBenificiary: " + id);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }
    /**
     * Rows keep the caller's UploadedOn. If it is null, the row counts as verified-only until
     * updateUploadedOn stamps it.
     */
    public boolean insertPmKisanTrnData(List<PatwariVerificationRequest> mList) {
        long id;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (PatwariVerificationRequest request : mList) {
            ContentValues values = new ContentValues();
            values.put("VerifyOn", request.getVerifyOn());
            values.put("FarmerPhoto", request.getFarmerPhoto());
            values.put("VerifyByPatwariUserName", request.getVerifyByPatwariUserName());
            values.put("Verify_Long", request.getVerifyLong());
            values.put("PMKISAN_Id", request.getPMKISANId());
            values.put("Verify_Lat", request.getVerifyLat());
            values.put("FarmerMobile", request.getFarmerMobile());
            values.put("Patwari_isRecommended", request.getPatwariIsRecommended());
            values.put("Patwari_RejectRemark", request.getPatwariRejectRemark());
            values.put("Is_verified", request.getIs_verified());
            values.put("UploadedOn", request.getUploadedOn());
            id = db.insert("TBL_PM_KISAN_TRN_DATA", null, values);
            Log.e("------", "insertActualBenificiary: " + id);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    /**
     * Same as insertPmKisanTrnData except for UploadedOn. Because UploadedOn is set, server rows
     * fall into the uploaded count rather than the verified-only count.
     */
    public boolean insertPmKisanTrnDataFromServer(List<PatwariVerificationRequest> mList) {
        long id;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (PatwariVerificationRequest request : mList) {
            ContentValues values = new ContentValues();
            values.put("VerifyOn", request.getVerifyOn());
            values.put("FarmerPhoto", request.getFarmerPhoto());
            values.put("VerifyByPatwariUserName", request.getVerifyByPatwariUserName());
            values.put("Verify_Long", request.getVerifyLong());
            values.put("PMKISAN_Id", request.getPMKISANId());
            values.put("Verify_Lat", request.getVerifyLat());
            values.put("FarmerMobile", request.getFarmerMobile());
            values.put("Patwari_isRecommended", request.getPatwariIsRecommended());
            values.put("Patwari_RejectRemark", request.getPatwariRejectRemark());
            values.put("Is_verified", request.getIs_verified());
            // records from the server count as uploaded at their verification time
            values.put("UploadedOn", request.getVerifyOn());
            id = db.insert("TBL_PM_KISAN_TRN_DATA", null, values);
            Log.e("------", "insertActualBenificiary: " + id);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return true;
    }

    /**
     * Removes every verification row for each id given. The try wraps the whole loop, so an
     * SQLException stops at that id and skips the rest. The result is true in all cases.
     */
    public boolean deletePmKisanUploadedRecord(List<PatwariVerificationRequest> upResponse) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            for (PatwariVerificationRequest response : upResponse) {
                db.execSQL("delete from TBL_PM_KISAN_TRN_DATA where PMKISAN_Id = ? ",
                        new Object[]{response.getPMKISANId()});
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return true;
    }


    public Integer deletePmKisanActualBenificiary(String VillageCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Clears only the beneficiary table for the village; verification rows for those ids stay.
        // Returns the number of rows deleted.
        return db.delete("TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA",
                "VillageCode = ? ",
                new String[]{VillageCode});
    }

    public long getPmKisanTopupBeneficiaryVerifyAndUplodedCount(String villagecode) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts beneficiaries in the village with at least one verification row whose UploadedOn
        // is set. The condition on b.UploadedOn drops the rows the left join fills with nulls, so
        // beneficiaries with no verification row never count. DISTINCT counts an id once even if
        // it has several uploaded rows: two uploaded rows for one id give 1.
        long count = DatabaseUtils.longForQuery(db, "select COUNT( distinct a.PMKISAN_Id" +
                ") from TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA a" +
                " left outer join TBL_PM_KISAN_TRN_DATA b" +
                " on a.PMKISAN_Id = b.PMKISAN_Id" +
                " where VillageCode = ?" +
                "  and b.UploadedOn is not null", new String[]{villagecode});
        Log.e("TAG", "getPmKisanTopupBeneficiaryVerifyAndUplodedCount: " + count);
        return count;
    }

    public long getPmKisanTopupBeneficiaryTotal(String villagecode) {
        SQLiteDatabase db = this.getReadableDatabase();
        // If a beneficiary was inserted twice for the village it still counts once, because of
        // DISTINCT.
        long count = DatabaseUtils.longForQuery(db, "SELECT COUNT(distinct PMKISAN_Id" +
                ")  from TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA" +
                " where VillageCode = ?", new String[]{villagecode});
        Log.e("TAG", "getPmKisanTopupBeneficiaryTotal: " + count);
        return count;
    }

    public long getPmKisanTopupBeneficiaryVerifyOnlyCount(String villagecode) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts beneficiaries with a verification row that is verified but not yet uploaded. An
        // id with one uploaded row and one pending row counts here and also in the uploaded count,
        // so the two counts can add up to more than the total.
        long count = DatabaseUtils.longForQuery(db, "select COUNT( distinct a.PMKISAN_Id" +
                ")  from TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA a" +
                " left outer join TBL_PM_KISAN_TRN_DATA b" +
                " on a.PMKISAN_Id = b.PMKISAN_Id" +
                " where VillageCode = ?" +
                " and b.VerifyOn is not null and b.UploadedOn is null", new String[]{villagecode});
        Log.e("TAG", "getPmKisanTopupBeneficiaryVerifyOnlyCount: " + count);
        return count;
    }


    public ArrayList<ActualBenificiaryItem> getPmKisanTopupBeneficiary(String VillageCode) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<ActualBenificiaryItem> mList = new ArrayList<>();
        // The left join keeps beneficiaries with no verification row; their UploadedOn and
        // VerifyOn come back null. SQLite sorts nulls first in ascending order, so rows not yet
        // uploaded come before uploaded ones, each group ordered by farmer name. DISTINCT only
        // merges identical rows. A beneficiary with two verification rows that differ in dates
        // appears twice.
        String selectQuery = "select  distinct TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA.*,TBL_PM_KISAN_TRN_DATA.UploadedOn," +
                "TBL_PM_KISAN_TRN_DATA.VerifyOn" +
                " from TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA" +
                " left join TBL_PM_KISAN_TRN_DATA" +
                " on TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA.PMKISAN_Id = TBL_PM_KISAN_TRN_DATA.PMKISAN_Id" +
                " where VillageCode = ? " +
                "order by UploadedOn, Farmer_Name";
        // String.valueOf turns a null village code into the text "null". The query then matches no
        // village instead of throwing.
        Cursor mCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(VillageCode)});
        if (mCursor.moveToFirst()) {
            do {
                ActualBenificiaryItem item = new ActualBenificiaryItem();
                item.setBasraNumber(mCursor.getString(mCursor.getColumnIndex("BasraNumber")));
                item.setAadharHasValue(mCursor.getString(mCursor.getColumnIndex("AadharHasValue")));
                item.setArea(mCursor.getString(mCursor.getColumnIndex("Area")));
                item.setAreaUnit(mCursor.getString(mCursor.getColumnIndex("AreaUnit")));
                item.setBankAccountNo(mCursor.getString(mCursor.getColumnIndex("Bank_AccountNo")));
                item.setBankIFSC(mCursor.getString(mCursor.getColumnIndex("Bank_IFSC")));
                item.setBlockCode(mCursor.getString(mCursor.getColumnIndex("BlockCode")));
                item.setDistrictCode(mCursor.getString(mCursor.getColumnIndex("DistrictCode")));
                item.setFarmerCategory(mCursor.getString(mCursor.getColumnIndex("Farmer_Category")));
                item.setFarmerName(mCursor.getString(mCursor.getColumnIndex("Farmer_Name")));
                item.setFatherName(mCursor.getString(mCursor.getColumnIndex("Father_Name")));
                item.setGender(mCursor.getString(mCursor.getColumnIndex("Gender")));
                item.setKhasraNumbers(mCursor.getString(mCursor.getColumnIndex("KhasraNumbers")));
                item.setKhasraDragNo(mCursor.getString(mCursor.getColumnIndex("Khasra_DragNo")));
                item.setMobileNo(mCursor.getString(mCursor.getColumnIndex("MobileNo")));
                item.setOwnershipSingleJoint(mCursor.getString(mCursor.getColumnIndex("Ownership_Single_Joint")));
                item.setpMKISANId(mCursor.getString(mCursor.getColumnIndex("PMKISAN_Id")));
                item.setShare(mCursor.getString(mCursor.getColumnIndex("Share")));
                item.setStateCode(mCursor.getString(mCursor.getColumnIndex("StateCode")));
                item.setSubDistrictCode(mCursor.getString(mCursor.getColumnIndex("Sub_district_Code")));
                item.setSurveyKhataNo(mCursor.getString(mCursor.getColumnIndex("Survey_KhataNo")));
                item.setTotalKhasraArea(mCursor.getString(mCursor.getColumnIndex("TotalKhasraArea")));
                item.setULBCode(mCursor.getString(mCursor.getColumnIndex("ULB_Code")));
                item.setUqMask(mCursor.getString(mCursor.getColumnIndex("UqMask")));
                item.setVerifyStatus(mCursor.getString(mCursor.getColumnIndex("VerifyStatus")));
                item.setVillageCode(mCursor.getString(mCursor.getColumnIndex("VillageCode")));
                item.setWardCode(mCursor.getString(mCursor.getColumnIndex("Ward_Code")));
                item.setUploadedOn(mCursor.getString(mCursor.getColumnIndex("UploadedOn")));
                item.setVerifyOn(mCursor.getString(mCursor.getColumnIndex("VerifyOn")));
                mList.add(item);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return mList;
    }

    /**
     * Stamps every verification row of this id and returns how many changed, 0 when the id has no
     * row.
     */
    public int updateUploadedOn(String PMKISANID, String date) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues data = new ContentValues();
        data.put("UploadedOn", date);
        int count = db.update("TBL_PM_KISAN_TRN_DATA", data, "PMKISAN_Id = ? ", new String[]{PMKISANID});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }


    /**
     * Returns the verification rows stored for one id, an empty list when none.
     */
    public ArrayList<PatwariVerificationRequest> getPmKisanTrnData(String PMKISAN_Id) {

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PatwariVerificationRequest> mList = new ArrayList<>();
        String selectQuery = "select * from TBL_PM_KISAN_TRN_DATA where PMKISAN_Id = ? ";
        Cursor mCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(PMKISAN_Id)});
        PatwariVerificationRequest request = new PatwariVerificationRequest();
        if (mCursor.moveToFirst()) {
            do {
                request.setFarmerMobile(mCursor.getString(mCursor.getColumnIndex("FarmerMobile")));
                request.setFarmerPhoto(mCursor.getString(mCursor.getColumnIndex("FarmerPhoto")));
                request.setIs_verified(mCursor.getString(mCursor.getColumnIndex("Is_verified")));
                request.setPatwariIsRecommended(mCursor.getString(mCursor.getColumnIndex("Patwari_isRecommended")));
                request.setPatwariRejectRemark(mCursor.getString(mCursor.getColumnIndex("Patwari_RejectRemark")));
                request.setPMKISANId(mCursor.getString(mCursor.getColumnIndex("PMKISAN_Id")));
                request.setVerifyLat(mCursor.getString(mCursor.getColumnIndex("Verify_Lat")));
                request.setVerifyLong(mCursor.getString(mCursor.getColumnIndex("Verify_Long")));
                request.setVerifyOn(mCursor.getString(mCursor.getColumnIndex("VerifyOn")));
                request.setUploadedOn(mCursor.getString(mCursor.getColumnIndex("UploadedOn")));
                request.setVerifyByPatwariUserName(mCursor.getString(mCursor.getColumnIndex("VerifyByPatwariUserName")));
                mList.add(request);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return mList;
    }


    /**
     * The subquery picks one id with LIMIT 1 and no ORDER BY, so which duplicate is moved is up to
     * SQLite. When nothing matches, "id = NULL" updates no row, and the method returns true either
     * way.
     */
    public boolean updateKhasraInfoOfOldKhasra(String bhuCode, String oldKhasraNo, String newKhasraNo, String newKhasraArea, String khasraid, String uniqueCropID, String isUpload, String idDevided) {

        SQLiteDatabase db = this.getWritableDatabase();

        // only the first record of the old khasra is moved to the new one; areainhact is left as it is
        db.execSQL("UPDATE edit_crop_record  " +
                "SET fkhasarano = ? , " +
                "fkhasaraarea = ?" +
                "/*,areainhact = ?*/" +
                ", khasraid = ?" +
                ",unique_crop_id = ?" +
                ",  is_upload = ? " +
                ", extra_three = ?  " +
                "WHERE id = " +
                "(SELECT id  " +
                "from edit_crop_record  " +
                "where bhucode= ? " +
                "and fkhasarano = ? limit 1) ",
                new Object[]{newKhasraNo, newKhasraArea, khasraid, uniqueCropID, isUpload, idDevided,
                        bhuCode, oldKhasraNo});
        return true;
    }

    public boolean updateNewKhasraCropArea(String uniqueCropID, String newCropArea) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Sets the area on every crop row sharing this unique_crop_id.
        db.execSQL("UPDATE edit_crop_record  " +
                "SET areainhact = ? " +
                "where unique_crop_id = ? ",
                new Object[]{newCropArea, uniqueCropID});
        return true;
    }

    public void insertRCMSDharanAdhikar(List<ResponseMessageItem> dtolist) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (ResponseMessageItem item : dtolist) {

            // The whole item is stored as JSON in "data", and reads rebuild it from there. The
            // other columns only hold copies for lookup and display.
            String savedata = new Gson().toJson(item);
            ContentValues values = new ContentValues();
            values.put("applicationnumb", item.getApplicationnumb());
            values.put("name", item.getName());
            values.put("case_type", item.getCaseType());
            values.put("ApplicantAddress", item.getApplicantAddress());
            values.put("data", savedata);
            long id = db.insert("TBL_DharanAdhikar", null, values);
            Log.e("---", "TBL_DharanAdhikar: " + id);

        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public List<ResponseMessageItem> getRCMSDharanAdhikarData() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<ResponseMessageItem> mList = new ArrayList<>();
        String selectQuery = "select * from TBL_DharanAdhikar";
        Cursor mCursor = db.rawQuery(selectQuery, null);
        if (mCursor.moveToFirst()) {
            do {
                String json = mCursor.getString(mCursor.getColumnIndex("data"));

                // Survey date and status live in their own columns, written by
                // updateRCMSDharanAdhikar. They override whatever the JSON holds.
                String surveyDate = mCursor.getString(mCursor.getColumnIndex("surveyDate"));
                String surveyStatus = mCursor.getString(mCursor.getColumnIndex("surveyStatus"));

                Gson gson = new Gson();
                ResponseMessageItem mItem = new ResponseMessageItem();
                try {
                    mItem = gson.fromJson(json, ResponseMessageItem.class);
                    try {
                        mItem.setSurveyDate(surveyDate);
                        mItem.setSurveyStatus(surveyStatus);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                mList.add(mItem);
            } while (mCursor.moveToNext());
        }
        mCursor.close();
        return mList;
    }


    /**
     * surveyStatus is kept both inside the JSON and as a column. Later status changes through
     * updateDharanAdhikar touch only the column.
     */
    public void insertDharanAdhikarOnServer(InputString dto) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        String savedata = new Gson().toJson(dto);

        ContentValues values = new ContentValues();
        values.put("RCMS_applicationnumb", dto.getRCMSApplicationnumb());
        values.put("name", dto.getApplicantName());
        values.put("RCMS_Case_number", dto.getRCMSCaseNumber());
        values.put("ApplicantAddress", dto.getApplicantAddress());
        values.put("data", savedata);
        values.put("surveyStatus", dto.getSurveyStatus());

        long id = db.insert("TBL_DharanAdhikar_Inset", null, values);
        Log.e("---", "TBL_DharanAdhikar_Inset: " + id);

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void updateDharanAdhikarOnServer(InputString dto) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        String savedata = new Gson().toJson(dto);

        ContentValues values = new ContentValues();
        // Only the JSON is rewritten. The surveyDate and surveyStatus columns keep their old
        // values.
        values.put("data", savedata);

        // update returns the number of rows changed, 0 when the application number is not stored.
        long id = db.update("TBL_DharanAdhikar_Inset", values,
                "RCMS_applicationnumb = ? ", new String[]{dto.getRCMSApplicationnumb()});
        Log.e("---", "TBL_DharanAdhikar_Inset: " + id);

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public InputString getDharanAdhikarByApplicationNum(String RCMS_applicationnumb) {

        SQLiteDatabase db = this.getReadableDatabase();
        Gson gson = new Gson();
        String selectQuery = "select * from TBL_DharanAdhikar_Inset" +
                " where RCMS_applicationnumb = ?";
        Cursor mCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(RCMS_applicationnumb)});
        InputString mItem = null;
        // Only the first matching row is read. Returns null when the application number is not
        // found.
        if (mCursor.moveToNext()) {
            String json = mCursor.getString(mCursor.getColumnIndex("data"));
            mItem = gson.fromJson(json, InputString.class);
        }
        mCursor.close();
        return mItem;
    }

    /**
     * Writes the columns only, not the JSON in "data". getDharanAdhikarByApplicationNum, which
     * reads the JSON, does not see these values.
     */
    public int updateDharanAdhikar(String RCMS_applicationnumb, String date, String surveyStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues data = new ContentValues();
        data.put("surveyDate", date);
        data.put("surveyStatus", surveyStatus);
        int count = db.update("TBL_DharanAdhikar_Inset", data, "RCMS_applicationnumb = ? ", new String[]{RCMS_applicationnumb});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }

    /**
     * Same as updateDharanAdhikar but on TBL_DharanAdhikar, keyed by applicationnumb. The values
     * written here are the ones getRCMSDharanAdhikarData lays over the JSON.
     */
    public int updateRCMSDharanAdhikar(String applicationnumb, String date, String surveyStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues data = new ContentValues();
        data.put("surveyDate", date);
        data.put("surveyStatus", surveyStatus);
        int count = db.update("TBL_DharanAdhikar", data, "applicationnumb = ? ", new String[]{applicationnumb});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }


    /*------------------------------------------------- update Plot No in ror rural, urban, swamitva and Plots -----------------------------------------------*/
    public int updatePlotNoInRorSwamitva(String villageCode, String ownerGuid, String  newPlotNo){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("clr_plot_no", newPlotNo);
        int count = db.update("tbl_ror_data_enty_swamitva", data, "village_id = ? and ownerGuid = ? ", new String[]{villageCode, ownerGuid});
        return count;
    }

    /**
     * Same update as the swamitva one, on the urban record table.
     */
    public int updatePlotNoInRorUrban(String villageCode, String ownerGuid, String  newPlotNo){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("clr_plot_no", newPlotNo);
        int count = db.update("tbl_ror_data_enty_urban", data, "village_id = ? and ownerGuid = ? ", new String[]{villageCode, ownerGuid});
        return count;
    }

    /**
     * Same update as the swamitva one, on the rural record table.
     */
    public int updatePlotNoInRorRural(String villageCode, String ownerGuid, String  newPlotNo){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("clr_plot_no", newPlotNo);
        int count = db.update("tbl_ror_data_enty_rural", data, "village_id = ? and ownerGuid = ? ", new String[]{villageCode, ownerGuid});
        return count;
    }

    /**
     * Plots are keyed by village code and soi_uniq_id rather than owner. The new area goes into
     * soi_plot_area_ha unchanged, so it must already be in that column's unit.
     */
    public int updatePlotNoAndAreaInPlotTbl(String villageCode, String soi_uniq_id, String  newPlotNo, String newPlotArea){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("clr_plot_no", newPlotNo);
        data.put("soi_plot_area_ha", newPlotArea);

        int count = db.update("Plots", data, "soi_village_lgd_code = ? and soi_uniq_id = ? ", new String[]{villageCode, soi_uniq_id});
        return count;
    }


    /**
     * Any check_intent other than "upload", compared without regard to case, returns every crop of
     * the BhuCode. A null check_intent throws before the query runs.
     */
    public ArrayList<ZayadCropDto> getAddedZayadCrops(String bhucode, String check_intent) {
        SQLiteDatabase dbAdded = this.getReadableDatabase();
        ArrayList<ZayadCropDto> cropList = new ArrayList<>();
        ZayadCropDto model;
        Cursor c = null;

        // An empty InsertedOn marks a crop that has not been uploaded yet. insertZayadCrop writes
        // it empty, and updateZauadCropUploadStatus fills it.
        if (check_intent.equalsIgnoreCase("upload")) {
            // only crops that are not uploaded yet
            c = dbAdded.rawQuery("select * from tbl_zayad_crop where BhuCode = ? and InsertedOn = '' ",
                    new String[]{String.valueOf(bhucode)});

        } else {
            c = dbAdded.rawQuery("select * from tbl_zayad_crop where BhuCode = ? ",
                    new String[]{String.valueOf(bhucode)});

        }
        // No matching row leaves the list empty. A column missing from the table makes
        // getColumnIndex return -1, and the read then throws.
        if (c.moveToFirst()) {
            do {
                model = new ZayadCropDto();
                model.setDistCode(c.getString(c.getColumnIndex("DistCode")));
                model.setTehCode(c.getString(c.getColumnIndex("TehCode")));
                model.setRICircleCode(c.getString(c.getColumnIndex("RICircleCode")));
                model.setHalkaNumber(c.getString(c.getColumnIndex("HalkaNumber")));
                model.setBhuCode(c.getString(c.getColumnIndex("BhuCode")));
                model.setLandOwnerId(c.getString(c.getColumnIndex("LandOwnerId")));
                model.setLandOwnerName(c.getString(c.getColumnIndex("LandOwnerName")));
                model.setKhasraId(c.getString(c.getColumnIndex("KhasraId")));
                model.setKhasraNumber(c.getString(c.getColumnIndex("KhasraNumber")));
                model.setKhasraArea(c.getString(c.getColumnIndex("KhasraArea")));
                model.setP_MobileNo(c.getString(c.getColumnIndex("P_MobileNo")));
                model.setP_IMEINo(c.getString(c.getColumnIndex("P_IMEINo")));
                model.setCropTransId(c.getString(c.getColumnIndex("CropTransId")));
                model.setCropId(c.getString(c.getColumnIndex("CropId")));
                model.setCropName(c.getString(c.getColumnIndex("CropName")));
                model.setCropSowingArea(c.getString(c.getColumnIndex("CropSowingArea")));
                model.setIrrigationPattern(c.getString(c.getColumnIndex("IrrigationPattern")));
                model.setIntroduceBy(c.getString(c.getColumnIndex("IntroduceBy")));
                model.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
                model.setSourceIP(c.getString(c.getColumnIndex("SourceIP")));
                model.setInsertedOn(c.getString(c.getColumnIndex("InsertedOn")));
                cropList.add(model);
            } while (c.moveToNext());
        }
        c.close();
        return cropList;
    }

    // add crops
    public long insertZayadCrop(ZayadCropDto zayadCropDto) {
        // The single insert runs in its own transaction, so the commit happens at endTransaction
        // only after setTransactionSuccessful.
        SQLiteDatabase dbZayadInsert = this.getWritableDatabase();
        long id = 0;
        // Start Transaction
        dbZayadInsert.beginTransaction();
        ContentValues initialValues = new ContentValues();
        initialValues.put("DistCode", zayadCropDto.getDistCode());
        initialValues.put("TehCode", zayadCropDto.getTehCode());
        initialValues.put("RICircleCode", zayadCropDto.getRICircleCode());
        initialValues.put("HalkaNumber", zayadCropDto.getHalkaNumber());
        initialValues.put("BhuCode", zayadCropDto.getBhuCode());
        initialValues.put("LandOwnerId", zayadCropDto.getLandOwnerId());
        initialValues.put("LandOwnerName", zayadCropDto.getLandOwnerName());
        initialValues.put("KhasraNumber", zayadCropDto.getKhasraNumber());
        initialValues.put("KhasraId", zayadCropDto.getKhasraId());
        initialValues.put("KhasraArea", zayadCropDto.getKhasraArea());
        initialValues.put("P_MobileNo", zayadCropDto.getP_MobileNo());
        initialValues.put("P_IMEINo", zayadCropDto.getP_IMEINo());
        initialValues.put("CropTransId", zayadCropDto.getCropTransId());
        initialValues.put("CropId", zayadCropDto.getCropId());
        initialValues.put("CropName", zayadCropDto.getCropName());
        initialValues.put("CropSowingArea", zayadCropDto.getCropSowingArea());
        initialValues.put("IrrigationPattern", zayadCropDto.getIrrigationPattern());
        initialValues.put("IntroduceBy", zayadCropDto.getIntroduceBy());
        initialValues.put("AppVersion", zayadCropDto.getAppVersion());
        // Starting with an empty InsertedOn puts the new crop in the "upload" list of
        // getAddedZayadCrops.
        initialValues.put("InsertedOn", "");

        // insert returns the new row id, or -1 if the row could not be written. That value is
        // passed back to the caller unchanged.
        id = dbZayadInsert.insert("tbl_zayad_crop", null, initialValues);

        dbZayadInsert.setTransactionSuccessful();
        dbZayadInsert.endTransaction();

        return id;
    }

    /**
     * The update matches on BhuCode and KhasraNumber only. Every crop on that khasra gets the same
     * InsertedOn and drops out of the pending upload list. The return value is the number of rows
     * changed, and 0 means nothing matched.
     */
    public int updateZauadCropUploadStatus(String bhucode, String khasraNo, String insertedOn) {
        SQLiteDatabase dbUploadStatus = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("InsertedOn", insertedOn);
        return dbUploadStatus.update("tbl_zayad_crop", values, "BhuCode" + " = ? and " + "KhasraNumber" + "= ? ",
                new String[]{bhucode, khasraNo});
    }


    //delete already uploaded crop
    public void deleteZayadCrop(String bhucode, String khasraNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        // SQLite column names ignore case, so "bhucode" matches the BhuCode column. All crops of
        // the khasra are removed, not just one.
        db.execSQL("delete from tbl_zayad_crop where bhucode = ? and KhasraNumber = ? ",
                new Object[]{String.valueOf(bhucode), String.valueOf(khasraNo)});
    }

    // Table:   Master Change to Land Record
    public boolean insertLandRecord(List<LandRecordModel.KhasraInfo> khasraInfo) {
        SQLiteDatabase dbMasterLandRecord = this.getWritableDatabase();
        // The whole list is inserted in one transaction. An empty list commits nothing and still
        // returns true.
        dbMasterLandRecord.beginTransaction();

        for (LandRecordModel.KhasraInfo info : khasraInfo) {
            ContentValues values = new ContentValues();
            values.put("district_code", info.getDistrictcode());
            values.put("tehsil_code", info.getTehsilcode());
            values.put("ri_circle_code", info.getRicirclecode());
            values.put("halka_number", info.getHalkanumber());
            values.put("bhu_code", info.getBhucode());
            values.put("land_holder_id", info.getLandownnerid());
            values.put("land_holder_name", info.getLandownername());
            values.put("khasra_number", info.getKhasranumber());
            values.put("area", info.getAreainha());
            values.put("villrorcode", info.getVillcode());
            // This joins the khasra number and the area with '#'. For example, "12/1" and "0.405"
            // are stored as "12/1#0.405".
            values.put("khasra_and_area", info.getKhasranumber() + "#" + info.getAreainha());
            values.put("khasraid", info.getKhasraid());
            values.put("landtype", info.getLandtype());
            values.put("ownertype", info.getOwnertype());
            values.put("is_upload", info.getIsUpload());
            values.put("khasraorder", info.getKhasraorder());
            values.put("isgeotag", info.getIsgeotag());
            values.put("latitude", info.getLatitude());
            values.put("longitude", info.getLongitude());
            values.put("is_diverted", info.getISDIVERTED());

            values.put("RentAmt", info.getRentAmt());
            values.put("Column12Info", info.getColumn12Info());
            values.put("KHASRA_REVENUE", info.getKHASRAREVENUE());
            values.put("LAND_USETYPE", info.getLANDUSETYPE());
            values.put("NOYIYAT", info.getNOYIYAT());
            values.put("NOYIYAT_AREA", info.getNOYIYATAREA());
            values.put("PLOT_TYPE", info.getPLOTTYPE());

            values.put("ExtraOne", info.getFarthest_DistanceMeter());
            // ExtraTwo holds the khasra number used for geometry. updateGeoInfo finds rows by
            // matching this column together with bhu_code.
            values.put("ExtraTwo", info.getKhasraNumber_For_GEOM());

            // A failed insert returns -1 and is not checked. The method returns true either way.
            long insertLandRecordResult = dbMasterLandRecord.insert("tbl_marster_land_record", null, values);
        }
        dbMasterLandRecord.setTransactionSuccessful();
        dbMasterLandRecord.endTransaction();
        return true;
    }

    // Table:   Master land record update Geo Info
    public boolean updateGeoInfo(GeoInfoVillageRecords villageRecords) {
        SQLiteDatabase dbMasterLandRecord = this.getWritableDatabase();
        boolean flag = false;
        ContentValues values = null;
        List<GeoInfoVillageRecords.KhasraRecord> villageRecordsList = villageRecords.getKhasraList();
        int rowUpdated = 0;
        for (GeoInfoVillageRecords.KhasraRecord record : villageRecordsList) {
            String khasraNumber = record.getAttributes().getKhasraNumber();
            // The LGD code from the geo attributes is matched against bhu_code.
            String bhuCode = record.getAttributes().getLgdCode();
            List coordinatesArray = (List) record.getInfo().getCoordinatesValuesArray();

            // The converted array holds longitude at index 0 and latitude at index 1. That is why
            // the two values are stored in swapped order below.
            String coordinates[] = CoordinateConversionUtils.toStringLatLongArray(coordinatesArray);

            values = new ContentValues();
            values.put("latitude", coordinates[1]);
            values.put("longitude", coordinates[0]);


            // Each update commits on its own, because there is no transaction around the loop. An
            // empty khasra list runs no update and returns false.
            rowUpdated = dbMasterLandRecord.update("tbl_marster_land_record", values,

                    "bhu_code" + " = ? AND " + "ExtraTwo" + " = ?",
                    new String[]{bhuCode, khasraNumber});
        }

        // only the result of the last update decides the return value
        if (rowUpdated == 1) {
            flag = true;
        }
        return flag;
    }

    // map table functions
    // Table:   Map Record
    public ArrayList<AttributesItem> getMapRecord() {
        ArrayList<AttributesItem> mapRecord = new ArrayList<AttributesItem>();
        AttributesItem attributesItem;
        SQLiteDatabase dbMapData = this.getReadableDatabase();
        Cursor c = dbMapData.rawQuery("select * from tbl_mapdata_master", null);
        if (c.moveToFirst()) {
            do {
                attributesItem = new AttributesItem();

                attributesItem.setBhucode(c.getString(c.getColumnIndex("Bhucode")));
                // DistCode is stored as text and parsed back to an int here. A null or non-numeric
                // value throws NumberFormatException.
                attributesItem.setDistCode(Integer.parseInt(c.getString(c.getColumnIndex("DistCode"))));

                attributesItem.setDistNameH(c.getString(c.getColumnIndex("DistName_H")));
                attributesItem.setIsMapfileCreated(c.getString(c.getColumnIndex("Is_mapfile_Created")));
                attributesItem.setTehNameH(c.getString(c.getColumnIndex("TehName_H")));
                attributesItem.setUserId(c.getString(c.getColumnIndex("UserId")));
                attributesItem.setUserName(c.getString(c.getColumnIndex("UserName")));
                attributesItem.setVillNameE(c.getString(c.getColumnIndex("VillName_E")));
                attributesItem.setVillNameH(c.getString(c.getColumnIndex("VillName_H")));
                attributesItem.setFilename(c.getString(c.getColumnIndex("filename")));
                attributesItem.setLastUpdatedOn(c.getString(c.getColumnIndex("last_updated_on")));
                attributesItem.setMappedFile(c.getString(c.getColumnIndex("mapped_file")));

                mapRecord.add(attributesItem);
            } while (c.moveToNext());
        }
        c.close();
        return mapRecord;
    }

    // Table:   update table Map Data
    public boolean updateStatusOfMap(String bhucode, String isUpload) {
        SQLiteDatabase dbMapDataUpdate = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_downloaded", isUpload);
        // The result is true whether or not any row had this Bhucode.
        dbMapDataUpdate.update("tbl_mapdata_master", values, "Bhucode" + " = ?",
                new String[]{bhucode});

        return true;
    }

    // Table:   Map Data
    public boolean insertMapRecord(List<AttributesItem> attributesItemList) {
        SQLiteDatabase dbMapDataInsert = this.getWritableDatabase();
        // Rows inserted here have no is_downloaded value. Only updateStatusOfMap sets that column.
        dbMapDataInsert.beginTransaction();
        for (AttributesItem item : attributesItemList) {
            ContentValues values = new ContentValues();
            values.put("Bhucode", item.getBhucode());
            values.put("DistCode", item.getDistCode());
            values.put("DistName_H", item.getDistNameH());
            values.put("Is_mapfile_Created", item.getIsMapfileCreated());
            values.put("TehName_H", item.getTehNameH());
            values.put("UserId", item.getUserId());
            values.put("UserName", item.getUserName());
            values.put("VillName_E", item.getVillNameE());
            values.put("VillName_H", item.getVillNameH());
            values.put("filename", item.getFilename());
            values.put("last_updated_on", item.getLastUpdatedOn());
            values.put("mapped_file", item.getMappedFile());
            // The unused extra columns are written as empty strings rather than left NULL.
            values.put("extra1", "");
            values.put("extra2", "");
            values.put("extra3", "");
            dbMapDataInsert.insert("tbl_mapdata_master", null, values);
        }
        dbMapDataInsert.setTransactionSuccessful();
        dbMapDataInsert.endTransaction();
        return true;
    }

    // satelite table functions
    // Table:   insert Satelite records
    public boolean insertSateliteRecord(List<AICropListItem> sateliteFileList) {
        SQLiteDatabase dbSatelliteData = this.getWritableDatabase();
        dbSatelliteData.beginTransaction();

        for (AICropListItem item : sateliteFileList) {
            ContentValues values = new ContentValues();
            values.put("Area", item.getArea());
            values.put("Confidense_Per", item.getConfidensePer());
            values.put("CropName", item.getCropName());
            values.put("KhasraNo", item.getKhasraNo());
            values.put("VillageCode", item.getVillageCode());
            // The generic extra columns carry the crop id in ExtraOne and the crop category in
            // ExtraTwo.
            values.put("ExtraOne", item.getCropId());
            values.put("ExtraTwo", item.getCropCategory());
            long result_id_satellite = dbSatelliteData.insert("tbl_land_satelite_record", null, values);
            // This logs the new row id for each record. A value of -1 marks a row that was not
            // inserted.
            Log.e("Satelite_record", String.valueOf(result_id_satellite));
        }
        dbSatelliteData.setTransactionSuccessful();
        dbSatelliteData.endTransaction();
        return true;
    }


    // cyber case table functions
    public boolean insertCybercaseRecord(DataPrativedanRequest dataPrativedanRequest) {
        SQLiteDatabase dbCyberCaseInsert = this.getWritableDatabase();
        dbCyberCaseInsert.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("Password", dataPrativedanRequest.getPassword());
        values.put("UserName", dataPrativedanRequest.getUserName());
        values.put("CyberCaseid", dataPrativedanRequest.getCyberCaseid());
        values.put("applicationnumb", dataPrativedanRequest.getApplicationnumb());
        values.put("ConditionField", dataPrativedanRequest.getConditionField());
        values.put("Field1", dataPrativedanRequest.getField1());
        values.put("Field2", dataPrativedanRequest.getField2());
        values.put("Field3", dataPrativedanRequest.getField3());
        values.put("Field4", dataPrativedanRequest.getField4());
        values.put("Field5", dataPrativedanRequest.getField5());
        values.put("Field6", dataPrativedanRequest.getField6());
        values.put("Field7", dataPrativedanRequest.getField7());
        values.put("Field8", dataPrativedanRequest.getField8());
        values.put("PatwariName", dataPrativedanRequest.getPatwariName());
        values.put("MobileNo", dataPrativedanRequest.getMobileNo());
        values.put("HalkaNo", dataPrativedanRequest.getHalkaNo());
        values.put("CityNameSectorNo", dataPrativedanRequest.getCityNameSectorNo());
        values.put("TehsilId", dataPrativedanRequest.getTehsilId());
        values.put("TehsilName", dataPrativedanRequest.getTehsilName());
        values.put("DistId", dataPrativedanRequest.getDistId());
        values.put("DistName", dataPrativedanRequest.getDistName());
        values.put("Latitude", dataPrativedanRequest.getLatitude());
        values.put("Longitude", dataPrativedanRequest.getLongitude());
        values.put("IPAddress", dataPrativedanRequest.getIPAddress());
        values.put("Base64_datafile", dataPrativedanRequest.getBase64Datafile());
        values.put("ExtraField1", "");
        values.put("ExtraField2", "");
        values.put("ExtraField3", "");
        values.put("ExtraField4", "");
        // The row id is not checked, so a failed insert still returns true.
        long insert_cybercase_result_id = dbCyberCaseInsert.insert("tbl_cybercase_master", null, values);
        dbCyberCaseInsert.setTransactionSuccessful();
        dbCyberCaseInsert.endTransaction();
        return true;
    }

    // read a value of a crop damage record by its guid
    public String getSelectedUnitOfCrop(String uniqCropID) {
        SQLiteDatabase dbSelectUnit = this.getReadableDatabase();
        String unit = "";
        Cursor c = dbSelectUnit.rawQuery("select surveydate from tbl_crop_damage_details where cropdamageguid = ? ",
                new String[]{String.valueOf(uniqCropID)});
        if (c.moveToFirst()) {
            unit = c.getString(c.getColumnIndex("surveydate"));
        }
        c.close();
        return unit;
    }



    // beneficiary table functions
    public boolean insertBeneficiary(List<BeneficiaryResponseItem> mList) {
        SQLiteDatabase dbBeneficiary = this.getWritableDatabase();
        dbBeneficiary.beginTransaction();

        for (BeneficiaryResponseItem item : mList) {
            ContentValues values = new ContentValues();
            values.put("applicantID", item.getApplicantID());
            values.put("mobileNo", item.getMobileNo());
            values.put("pMKisanID", item.getPMKisanID());
            values.put("bankAccountNo", item.getBankAccountNo());
            // Appending "" turns a null value into the text "null" instead of a NULL column.
            values.put("basraNumber", item.getBasraNumber() + "");
            values.put("gender", item.getGender() + "");
            values.put("totalKhasraArea", item.getTotalKhasraArea());
            values.put("area", item.getArea());
            values.put("famerNameHi", item.getFamerNameHi());
            values.put("khasraNumbers", item.getKhasraNumbers() + "");
            values.put("bankIFSCCode", item.getBankIFSCCode());
            values.put("uniqueReferenceNo", item.getUniqueReferenceNo());
            values.put("fatherName", item.getFatherName() + "");
            values.put("famerNameEn", item.getFamerNameEn() + "");
            values.put("share", item.getShare() + "");
            values.put("aadharLinkStatus", item.getAadharLinkStatus() + "");
            values.put("stopPayment", item.getStopPayment());
            values.put("stopPaymentReason", item.getStopPaymentReason());
            values.put("stopPaymentEffectFrom", item.getStopPaymentEffectFrom());
            values.put("maskeDid", item.getMaskeDid() + "");
            values.put("idHash", item.getIdHash() + "");
            values.put("bhucode", item.getBhucode() + "");
            values.put("extraParam", "");

            long installmentList = dbBeneficiary.insert("tbl_beneficiary", null, values);
        }
        dbBeneficiary.setTransactionSuccessful();
        dbBeneficiary.endTransaction();

        return true;
    }

    //installment table functions
    public boolean insertInstallment(List<TableItem> mList) {
        SQLiteDatabase dbInstallment = this.getWritableDatabase();
        dbInstallment.beginTransaction();
        for (TableItem item : mList) {
            ContentValues values = new ContentValues();
            values.put("applicantID", item.getApplicantID());
            values.put("verifyStatus", item.getVerifyStatus());
            values.put("approverUpdatedOn", item.getApproverUpdatedOn() + "");
            values.put("isForwardedByTehsildar", item.isForwardedByTehsildar());
            values.put("isRecommendedByPatwari", item.isRecommendedByPatwari());
            values.put("forwardedBy", item.getForwardedBy());
            values.put("latitude", item.getLatitude());
            values.put("longitude", item.getLongitude());
            values.put("patwariUpdatedOn", item.getPatwariUpdatedOn());
            values.put("isSanctionOrderCreated", item.isSanctionOrderCreated());
            values.put("isApproved", item.isApproved());
            values.put("installmentID", item.getInstallmentID());
            values.put("farmerPhoto", item.getFarmerPhoto());
            values.put("verificationOn", item.getVerificationOn() + "");
            values.put("tehsildarUpdatedOn", item.getTehsildarUpdatedOn());
            values.put("villageCode", item.getVillageCode());
            values.put("verificationBy", item.getVerificationBy());
            values.put("farmerMobile", item.getFarmerMobile());
            values.put("verificationID", item.getVerificationID());
            // extraParam is "Y" only for an explicit true status. Both false and null give an
            // empty string.
            if (item.getVerifyStatus() != null && item.getVerifyStatus()) {
                values.put("extraParam", "Y");
            } else {
                values.put("extraParam", "");
            }
            values.put("farmerPhotoServer", item.getFarmerPhotoServer() + "");
            values.put("installmentNo", item.getInstallmentNo());
            values.put("financialYear", item.getFinancialYear());

            // The argument order here is villageCode first, then verificationID. It matches the
            // "villageCode = ? and verificationID = ?" clauses below, not the first lookup query,
            // which lists verificationID first.
            String[] recordArgs = new String[]{String.valueOf(item.getVillageCode()), String.valueOf(item.getVerificationID())};

            // A record counts as present when verificationID, villageCode and installmentID all
            // match. The updates below filter on villageCode and verificationID only, so they
            // reach every installment of that verification in the village.
            Cursor cursor = dbInstallment.rawQuery("select * from tbl_installment where verificationID = ? and villageCode = ? and installmentID = ? ",
                    new String[]{String.valueOf(item.getVerificationID()), String.valueOf(item.getVillageCode()), String.valueOf(item.getInstallmentID())});

            // existing record: take over the verification status sent by the server
            if (cursor.getCount() > 0) {
                Cursor sias_status_cursor = dbInstallment.rawQuery("select verifyStatus from tbl_installment where villageCode = ? and verificationID = ?", recordArgs);
                if (sias_status_cursor.moveToFirst()) {
                    String status = sias_status_cursor.getString(sias_status_cursor.getColumnIndex("verifyStatus"));
                    // A server status of true overwrites a local "0" or the text "null". A server
                    // status of false only overwrites the text "null".
                    if (item.getVerifyStatus() && (status.equals("0") || status.equals("null"))) {
                        dbInstallment.update("tbl_installment", values, "villageCode = ? and verificationID = ? ", recordArgs);
                    } else if (!item.getVerifyStatus() && status.equals("null")) {
                        dbInstallment.update("tbl_installment", values, "villageCode = ? and verificationID = ? ", recordArgs);
                    }
                }

                Cursor villageCode_cursor = dbInstallment.rawQuery("select villageCode from tbl_installment where villageCode = ? and verificationID = ? ", recordArgs);
                if (villageCode_cursor.moveToFirst()) {
                    String villageCode = villageCode_cursor.getString(villageCode_cursor.getColumnIndex("villageCode"));
                    if (!item.getVillageCode().equals(villageCode)) {
                        dbInstallment.execSQL("update tbl_installment set villageCode = ? where villageCode = ? and verificationID = ? ",
                                new Object[]{String.valueOf(item.getVillageCode()), String.valueOf(item.getVillageCode()), String.valueOf(item.getVerificationID())});
                    }
                }
            }

            // insert installment records
            if (cursor.getCount() <= 0) {
                // The insert result is not checked, so a failed row is skipped silently inside the
                // transaction.
                long installmentList = dbInstallment.insert("tbl_installment", null, values);
            }

            // existing record: keep extraParam in line with the server's verification status
            else {
                // This reads back extraParam after the status updates above, so it sees any value
                // those updates just wrote.
                Cursor cursorVillage = dbInstallment.rawQuery("select extraParam from tbl_installment where verificationID = ? and villageCode = ? ",
                        new String[]{String.valueOf(item.getVerificationID()), String.valueOf(item.getVillageCode())});
                 if (cursorVillage.moveToFirst()) {
                    String extraParam = cursorVillage.getString(cursorVillage.getColumnIndex("extraParam"));
                    if (item.getVerifyStatus() && extraParam == null || extraParam.equals("")) {
                        dbInstallment.update("tbl_installment", values, "villageCode = ? and verificationID = ? ", recordArgs);

                    } else if (!(item.getVerifyStatus() != null && item.getVerifyStatus()) && extraParam.equals("Y")) {
                        // A record the server no longer shows as verified loses its "Y" marker.
                        // The other columns are left as they are.
                        dbInstallment.execSQL("update tbl_installment set extraParam = '' where villageCode = ? and verificationID = ? ",
                                new Object[]{String.valueOf(item.getVillageCode()), String.valueOf(item.getVerificationID())});
                    }
                }

                cursor.close();
            }
        }
        // Everything from the loop is committed here as one unit.
        dbInstallment.setTransactionSuccessful();
        dbInstallment.endTransaction();

        return true;
    }

    // get distinct installmentNo values of the installment table
    public List<TableItem> getInstallmentData() {
        SQLiteDatabase dbInstallmentNo = this.getReadableDatabase();
        List<TableItem> items = new ArrayList<>();
        TableItem item = null;
        // There is no ORDER BY, so the installment numbers come back in whatever order SQLite
        // returns them. Each TableItem has only installmentNo set. A NULL installmentNo reads as
        // 0.
        Cursor c = dbInstallmentNo.rawQuery("select distinct installmentNo from tbl_installment ", null);
        if (c.moveToFirst()) {
            do {
                item = new TableItem();
                item.setInstallmentNo(c.getInt(c.getColumnIndex("installmentNo")));
                items.add(item);
            } while (c.moveToNext());
        }
        c.close();

        return items;
    }

    // count installment records of a village for an installment ID
    public int getInstallmentCount(String villageCode, String installmentID) {
        ArrayList<TableItem> verifiedInstallmentItem = new ArrayList<>();
        int verifiedInstallmentItemCount = 0;
        SQLiteDatabase dbInstallmentedVerified = this.getReadableDatabase();
        // The installmentID argument comes first, matching the order of the WHERE clause. count(*)
        // always returns exactly one row, so a village with no matching records gives 0.
        Cursor c1 = dbInstallmentedVerified.rawQuery("select count (*) AS 'installmentCount' from tbl_installment where installmentID = ? and villageCode = ?",
                new String[]{String.valueOf(installmentID), String.valueOf(villageCode)});
        if (c1.moveToFirst()) {
            verifiedInstallmentItemCount = Integer.parseInt(c1.getString(c1.getColumnIndex("installmentCount")));
        }
        c1.close();
        return verifiedInstallmentItemCount;
    }

    public int getBeneficiaryCount(String bhuCode) {
        ArrayList<Integer> lst = new ArrayList<>();
        String str = "select count (*) AS 'beneficiaryCount' from tbl_beneficiary where bhucode = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf turns a null code into the text "null", so a null argument matches no
        // real village instead of throwing.
        Cursor cur = db.rawQuery(str, new String[]{String.valueOf(bhuCode)});

        int count = 0;

        // count(*) always yields exactly one row, so this reads 0 when the village has no
        // beneficiaries. The count comes back through getString and is parsed to an int.
        if (cur.moveToFirst())
            count = Integer.parseInt(cur.getString(cur.getColumnIndex("beneficiaryCount")));

        cur.close();
        return count;
    }

    public String getVerificationID(String villageID, String applicantId) {
        String str = "select verificationID from tbl_installment where villageCode = ? and applicantID = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery(str, new String[]{String.valueOf(villageID), String.valueOf(applicantId)});

        TableItem tableItemVerificationStatus = new TableItem();

        String verificationID = "";

        // Only the first matching installment row is read. The empty string is returned when none
        // matches.
        if (cur.moveToFirst()) {
            verificationID = (cur.getString(cur.getColumnIndex("verificationID")));
        }
        cur.close();
        return verificationID;
    }

    // Returns the extraParam of the last unverified installment whose payment is not stopped
    public String getBeneficiaryStatus() {
        SQLiteDatabase db = this.getReadableDatabase();

        String ExtraParam = null;

        String str = "select ben.*," +
                "inst.installmentID, inst.verificationID," +
                "inst.verifyStatus," +
                "inst.extraParam " +
                "from tbl_beneficiary ben inner join " +
                "tbl_installment  inst on " +
                "ben.applicantID=inst.applicantID  where inst.verifyStatus = '0' and ben.stopPayment = '0' " +
                "order by inst.verifyStatus  ASC ";

        Cursor cur = db.rawQuery(str, null);

        // Each pass overwrites ExtraParam, so only the value from the last row the cursor yields
        // survives. Every row has verifyStatus '0', so the ORDER BY leaves that row order to
        // SQLite. Null is returned when nothing matches.
        if (cur.moveToFirst()) {
            do {
                ExtraParam = cur.getString(cur.getColumnIndex("extraParam"));
                Log.e("extraParam", ExtraParam + "");
            } while (cur.moveToNext());
        }
        cur.close();

        return ExtraParam;
    }



    /**
     * Returns beneficiaries of one village joined to their installment row for one installment.
     * filter must not be null, since equalsIgnoreCase is called on it. It picks one of six
     * queries: "", verified, unverified, uneligible, linked, notlinked, matched without regard to
     * case.
     */
    public ArrayList<BeneficiaryResponseItem> getBeneficiary(String bhuCode, String installmentID, String filter) {
        SQLiteDatabase db = this.getReadableDatabase();

        ArrayList<BeneficiaryResponseItem> beneficiaryServerResponse = new ArrayList<>();
        String str = null;

        Cursor cur = null;
        // With no filter every joined row is returned. Unverified rows come first, and within them
        // rows whose payment is not stopped.
        if (filter.equalsIgnoreCase("")) {
            str = "select ben.*," +
                    "inst.installmentID, inst.verificationID," +
                    "inst.verifyStatus," +
                    "inst.extraParam ," +
                    "inst.patwariUpdatedOn," +
                    "inst.farmerPhotoServer," +
                    "inst.latitude," +
                    "inst.longitude " +

                    "from tbl_beneficiary ben inner join " +
                    "tbl_installment  inst on " +
                    "ben.applicantID=inst.applicantID  where bhucode = ?" +
                    " and inst.installmentid = ?" +
                    " order by inst.verifyStatus ASC, ben.stopPayment ASC ";


        }

        // Only installments already marked verified ('1'), the value updateInstallmentData writes.
        if (filter.equalsIgnoreCase("verified")) {
            str = "select ben.*," +
                    "inst.installmentID, inst.verificationID," +
                    "inst.verifyStatus," +
                    "inst.extraParam ," +
                    "inst.patwariUpdatedOn," +
                    "inst.farmerPhotoServer," +
                    "inst.latitude," +
                    "inst.longitude " +

                    "from tbl_beneficiary ben inner join " +
                    "tbl_installment  inst on " +
                    "ben.applicantID=inst.applicantID  where bhucode = ? " +
                    "and inst.installmentid = ?" +
                    " and inst.verifyStatus = '1' order by inst.verifyStatus  ASC ";

        }
        // Still to be verified, and payment not stopped.
        if (filter.equalsIgnoreCase("unverified")) {
            str = "select ben.*," +
                    "inst.installmentID, inst.verificationID," +
                    "inst.verifyStatus," +
                    "inst.extraParam ," +
                    "inst.patwariUpdatedOn," +
                    "inst.farmerPhotoServer," +
                    "inst.latitude," +
                    "inst.longitude " +

                    "from tbl_beneficiary ben inner join " +
                    "tbl_installment  inst on " +
                    "ben.applicantID=inst.applicantID  where bhucode = ? " +
                    "and inst.installmentid = ?" +
                    " and inst.verifyStatus = '0' and ben.stopPayment = '0' " +
                    "order by inst.verifyStatus  ASC ";
        }

        // Still unverified but with payment stopped. These rows are left out of the "unverified"
        // list above.
        if (filter.equalsIgnoreCase("uneligible")) {
            str = "select ben.*," +
                    "inst.installmentID, inst.verificationID," +
                    "inst.verifyStatus," +
                    "inst.extraParam ," +
                    "inst.patwariUpdatedOn," +
                    "inst.farmerPhotoServer," +
                    "inst.latitude," +
                    "inst.longitude " +

                    "from tbl_beneficiary ben inner join " +
                    "tbl_installment  inst on " +
                    "ben.applicantID=inst.applicantID  where bhucode = ? " +
                    "and inst.installmentid = ?" +
                    " and inst.verifyStatus = '0' and ben.stopPayment = '1' " +
                    "order by inst.verifyStatus  ASC ";
        }


        // Matches the exact text 'Ac Linked', the same text updateAdharLinkStatusCmkky writes.
        if (filter.equalsIgnoreCase("linked")) {
            str = "select ben.*," +
                    "inst.installmentID, inst.verificationID," +
                    "inst.verifyStatus," +
                    "inst.extraParam ," +
                    "inst.patwariUpdatedOn," +
                    "inst.farmerPhotoServer," +
                    "inst.latitude," +
                    "inst.longitude " +

                    "from tbl_beneficiary ben inner join " +
                    "tbl_installment  inst on " +
                    "ben.applicantID=inst.applicantID  where bhucode = ? " +
                    "and inst.installmentid = ?" +
                    " and ben.aadharLinkStatus = 'Ac Linked' " +
                    "order by inst.verifyStatus  ASC ";
        }
        // Matches the exact text 'Ac Not Linked'. Any other spelling in the column falls into
        // neither link filter.
        if (filter.equalsIgnoreCase("notlinked")) {
            str = "select ben.*," +
                    "inst.installmentID, inst.verificationID," +
                    "inst.verifyStatus," +
                    "inst.extraParam ," +
                    "inst.patwariUpdatedOn," +
                    "inst.farmerPhotoServer," +
                    "inst.latitude," +
                    "inst.longitude " +

                    "from tbl_beneficiary ben inner join " +
                    "tbl_installment  inst on " +
                    "ben.applicantID=inst.applicantID  where bhucode = ? " +
                    "and inst.installmentid = ?" +
                    " and ben.aadharLinkStatus = 'Ac Not Linked' " +
                    "order by inst.verifyStatus  ASC ";
        }

        // All six queries have the same two placeholders, filled in this order: village code, then
        // installment ID.
        cur = db.rawQuery(str, new String[]{String.valueOf(bhuCode), String.valueOf(installmentID)});

        // looping through all rows and adding to list
        if (cur.moveToFirst()) {
            do {

                // Each beneficiary gets its own TableItem carrying the installment columns from
                // the join.
                TableItem tableItem = new TableItem();
                BeneficiaryResponseItem beneficiaryResponseItemBeneficiaryResponseItem = new BeneficiaryResponseItem();
                beneficiaryResponseItemBeneficiaryResponseItem.setPMKisanID(cur.getString(cur.getColumnIndex("pMKisanID")));
                beneficiaryResponseItemBeneficiaryResponseItem.setFamerNameHi(cur.getString(cur.getColumnIndex("famerNameHi")));
                beneficiaryResponseItemBeneficiaryResponseItem.setMaskeDid(cur.getInt(cur.getColumnIndex("maskeDid")));
                beneficiaryResponseItemBeneficiaryResponseItem.setBasraNumber(cur.getInt(cur.getColumnIndex("basraNumber")));
                beneficiaryResponseItemBeneficiaryResponseItem.setApplicantID(cur.getInt(cur.getColumnIndex("applicantID")));
                beneficiaryResponseItemBeneficiaryResponseItem.setMobileNo(cur.getString(cur.getColumnIndex("mobileNo")));
                beneficiaryResponseItemBeneficiaryResponseItem.setBankAccountNo(cur.getString(cur.getColumnIndex("bankAccountNo")));
                beneficiaryResponseItemBeneficiaryResponseItem.setGender(cur.getString(cur.getColumnIndex("gender")));
                beneficiaryResponseItemBeneficiaryResponseItem.setTotalKhasraArea(cur.getDouble(cur.getColumnIndex("totalKhasraArea")));
                beneficiaryResponseItemBeneficiaryResponseItem.setArea(cur.getDouble(cur.getColumnIndex("area")));
                beneficiaryResponseItemBeneficiaryResponseItem.setFamerNameHi(cur.getString(cur.getColumnIndex("famerNameHi")));
                beneficiaryResponseItemBeneficiaryResponseItem.setKhasraNumbers(cur.getString(cur.getColumnIndex("khasraNumbers")));
                beneficiaryResponseItemBeneficiaryResponseItem.setBankIFSCCode(cur.getString(cur.getColumnIndex("bankIFSCCode")));
                beneficiaryResponseItemBeneficiaryResponseItem.setUniqueReferenceNo(cur.getString(cur.getColumnIndex("uniqueReferenceNo")));
                beneficiaryResponseItemBeneficiaryResponseItem.setFatherName(cur.getString(cur.getColumnIndex("fatherName")));
                beneficiaryResponseItemBeneficiaryResponseItem.setFamerNameEn(cur.getString(cur.getColumnIndex("famerNameEn")));
                beneficiaryResponseItemBeneficiaryResponseItem.setShare(cur.getString(cur.getColumnIndex("share")));
                beneficiaryResponseItemBeneficiaryResponseItem.setAadharLinkStatus(cur.getString(cur.getColumnIndex("aadharLinkStatus")));
                // stopPayment is stored as a number, and any value above zero reads as true.
                beneficiaryResponseItemBeneficiaryResponseItem.setStopPayment(cur.getInt(cur.getColumnIndex("stopPayment")) > 0 ? true : false);
                beneficiaryResponseItemBeneficiaryResponseItem.setStopPaymentReason(cur.getString(cur.getColumnIndex("stopPaymentReason")));
                beneficiaryResponseItemBeneficiaryResponseItem.setStopPaymentEffectFrom(cur.getString(cur.getColumnIndex("stopPaymentEffectFrom")));
                beneficiaryResponseItemBeneficiaryResponseItem.setMaskeDid(cur.getInt(cur.getColumnIndex("maskeDid")));
                beneficiaryResponseItemBeneficiaryResponseItem.setIdHash(cur.getString(cur.getColumnIndex("idHash")));
                // Appending "" turns a null bhucode into the text "null", so the item never holds
                // null here. Later updates bind this value as the village code.
                beneficiaryResponseItemBeneficiaryResponseItem.setBhucode(cur.getString(cur.getColumnIndex("bhucode")) + "");
                tableItem.setInstallmentID(cur.getInt(cur.getColumnIndex("installmentID")));
                tableItem.setVerificationID(cur.getInt(cur.getColumnIndex("verificationID")));
                // verifyStatus is read the same way: 1 is verified, 0 is not.
                tableItem.setVerifyStatus(cur.getInt(cur.getColumnIndex("verifyStatus")) > 0 ? true : false);
                tableItem.setExtraParam(cur.getString(cur.getColumnIndex("extraParam")));
                tableItem.setPatwariUpdatedOn(cur.getString(cur.getColumnIndex("patwariUpdatedOn")));
                tableItem.setFarmerPhotoServer(cur.getString(cur.getColumnIndex("farmerPhotoServer")));
                tableItem.setLatitude(cur.getDouble((cur.getColumnIndex("latitude"))));
                tableItem.setLongitude(cur.getDouble((cur.getColumnIndex("longitude"))));
                beneficiaryResponseItemBeneficiaryResponseItem.setTable(tableItem);
                beneficiaryServerResponse.add(beneficiaryResponseItemBeneficiaryResponseItem);
            } while (cur.moveToNext());
        }
        cur.close();
        return beneficiaryServerResponse;
    }

    public void deleteBeneficiary(String villageCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes only beneficiary rows. The village's installment rows stay until
        // deleteInstallment is called.
        db.execSQL("delete from tbl_beneficiary where bhucode = ? ", new Object[]{String.valueOf(villageCode)});
    }

    public void deleteBeneficiaryAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_beneficiary");
    }
    public void deleteInstallment(String villageCode, Integer installmentID) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Both values are bound as text, e.g. installment 3 is passed as "3".
        db.execSQL("delete from tbl_installment where villageCode = ? and installmentID = ? ",
                new Object[]{String.valueOf(villageCode), String.valueOf(installmentID)});
    }

    public void deleteInstallmentAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_installment");
    }

    /**
     * Empties all three girdawari tables for every village; nothing is filtered.
     */
    public void deleteAllgirdawariData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_cd_ncd");
        db.execSQL("delete from tbl_marster_land_record");
        db.execSQL("delete from tbl_cd_ncd_kisangir");
    }



    // Marks the installment as verified and stores the verification details
    public int updateInstallmentData(BeneficiaryResponseItem beneficiaryResponseItem,
                                     String latitude,
                                     String longitude,
                                     String patwariUpdatedOn,
                                     String mobileNo,
                                     String installmentNo,
                                     String loginUserName,
                                     String encodedFilePath) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The single update runs in its own transaction, committed right after.
        db.beginTransaction();

        int count = 0;
        ContentValues contentValues = new ContentValues();
        // '1' is the value the "verified" filter and getFilledInstallmentData treat as verified.
        // forwardedBy is reset to empty on each verification.
        contentValues.put("verifyStatus", "1");
        contentValues.put("forwardedBy", "");
        contentValues.put("latitude", latitude);
        contentValues.put("longitude", longitude);
        contentValues.put("patwariUpdatedOn", patwariUpdatedOn);
        contentValues.put("farmerPhoto", encodedFilePath);
        // verificationOn is given the same timestamp as patwariUpdatedOn.
        contentValues.put("verificationOn", patwariUpdatedOn);
        contentValues.put("verificationBy", loginUserName);
        contentValues.put("farmerMobile", mobileNo);
        // The row is found by village, applicant and verification ID taken from the item. The
        // return value is the number of rows changed, 0 when none matched.
        String where = "villageCode = ?  and applicantID = ? and verificationID = ? ";
        count = db.update("tbl_installment", contentValues, where,
                new String[]{beneficiaryResponseItem.getBhucode(), beneficiaryResponseItem.getApplicantID() + "", beneficiaryResponseItem.getTable().getVerificationID() + ""});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }

    /**
     * Returns null when no installment row matches all three keys. Otherwise the fields come from
     * the first match.
     */
    public TableItem getFilledInstallmentData(String verificationID, String villageCode, String installmentID) {
        TableItem item = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String str = "select * from tbl_installment where verificationID = ?" +
                " and villageCode = ?" +
                " and installmentID = ? ";
        Cursor cur = db.rawQuery(str, new String[]{String.valueOf(verificationID), String.valueOf(villageCode),
                String.valueOf(installmentID)});

        if (cur.moveToFirst()) {
            item = new TableItem();
            item.setFarmerPhoto(cur.getString(cur.getColumnIndex("farmerPhoto")));
            item.setLatitude((cur.getDouble(cur.getColumnIndex("latitude"))));
            item.setLongitude((cur.getDouble(cur.getColumnIndex("longitude"))));
            item.setVerificationOn(cur.getString(cur.getColumnIndex("verificationOn")));
            item.setFarmerMobile(cur.getString(cur.getColumnIndex("farmerMobile")));
            item.setExtraParam(cur.getString((cur.getColumnIndex("extraParam"))));
            // Any verifyStatus above zero is reported as verified.
            item.setVerifyStatus(cur.getInt(cur.getColumnIndex("verifyStatus")) > 0 ? true : false);
        }
        cur.close();
        return item;
    }

    /**
     * Sets extraParam to "Y" on the matching installment rows. That field is what
     * getBeneficiaryStatus and the beneficiary list report back. Returns the number of rows
     * changed.
     */
    public int updateUploadStatusOfFarmerCmkky(String villageCode, String verificationID) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int count = 0;
        ContentValues contentValues = new ContentValues();
        contentValues.put("extraParam", "Y");
        String where = "villageCode = ?  and verificationID = ? ";
        count = db.update("tbl_installment", contentValues, where,
                new String[]{villageCode, verificationID + ""});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }

    /**
     * Writes 'Ac Linked', which moves the row from the "notlinked" to the "linked" filter of
     * getBeneficiary. Returns the number of rows changed.
     */
    public int updateAdharLinkStatusCmkky(String PMKisanId, String villageCode)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        int count = 0;
        ContentValues contentValues = new ContentValues();
        contentValues.put("aadharLinkStatus", "Ac Linked");
        String where = "bhucode = ?  and pMKisanID = ? ";
        count = db.update("tbl_beneficiary", contentValues, where,
                new String[]{villageCode, PMKisanId + ""});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }

    /**
     * All rows go in one transaction. The returned id is only that of the last insert: 0 for an
     * empty list, -1 if that last insert failed.
     */
    public long insertApplicantDetail(ArrayList<Table1Item> tbl1) {
        SQLiteDatabase db = this.getWritableDatabase();
        long id = 0;
        db.beginTransaction();
        for (Table1Item tbl : tbl1) {
            {
                ContentValues values = new ContentValues();
                values.put("Applicant_ID", tbl.getApplicantID());
                values.put("Village_LGD_Code", tbl.getVillageLGDCode());
                values.put("Adr_last4dgt", tbl.getAdrLast4dgt());
                values.put("Samgra_ID", tbl.getSamgraID());
                values.put("Applicant_Name", tbl.getApplicantName());
                values.put("Father_Husband_Wife_Name", tbl.getFatherHusbandWifeName());
                values.put("Applicant_Relation", tbl.getApplicantRelation());
                values.put("Applicant_DOB", tbl.getApplicantDOB());
                values.put("Gender", tbl.getGender());
                values.put("Caste", tbl.getCaste());
                values.put("Address_CurrentResidence", tbl.getAddressCurrentResidence());
                values.put("Mobile_Number", tbl.getMobileNumber());
                values.put("Living_Husband_Wife", tbl.getLivingHusbandWife());
                values.put("Living_HW_SamgraID", tbl.getLivingHWSamgraID());
                values.put("Living_Husband_Wife_Name", tbl.getLivingHusbandWifeName());
                values.put("Living_HW_MobileNo", tbl.getLivingHWMobileNo());
                values.put("isApplicant_hashouse", tbl.isApplicantHashouse());
                values.put("isApplicant_hasmorthn5acre", tbl.isApplicantHasmorthn5acre());
                values.put("isApplicant_pdsslip", tbl.isApplicantPdsslip());
                values.put("isApplicant_mem_incmtaxpay", tbl.isApplicantMemIncmtaxpay());
                values.put("isApplicant_mem_goveService", tbl.isApplicantMemGoveService());
                values.put("isApplicant_hasvotid", tbl.isApplicantHasvotid());
                values.put("CurrentStatus", tbl.getCurrentStatus());
                values.put("url", tbl.getUrl());

                // Each insert overwrites id, so ids of earlier rows are not kept.
                id = db.insert("tbl_bhuvillage_master", null, values);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return id;
    }

    /**
     * Same pattern as insertApplicantDetail: one transaction, returns the id of the last insert,
     * or 0 for an empty list.
     */
    public long insertApplicantPrarupG(ArrayList<TableItem_A> TableItem_A) {
        SQLiteDatabase db = this.getWritableDatabase();
        long id = 0;
        db.beginTransaction();

        for (TableItem_A tblMasterPG : TableItem_A) {

            {
                ContentValues values = new ContentValues();
                values.put("Applicant_ID", tblMasterPG.getApplicantID());
                values.put("Applicant_Name", tblMasterPG.getApplicantName());
                values.put("Father_Husband_Wife_Name", tblMasterPG.getFatherHusbandWifeName());
                values.put("Applicant_Relation", tblMasterPG.getApplicantRelation());
                values.put("Applicant_DOB", tblMasterPG.getApplicantDOB());
                values.put("Gender", tblMasterPG.getGender());
                values.put("Caste", tblMasterPG.getCaste());
                values.put("Address_CurrentResidence", tblMasterPG.getAddressCurrentResidence());
                values.put("Mobile_Number", tblMasterPG.getMobileNumber());
                values.put("Living_HW_SamgraID", tblMasterPG.getLivingHWSamgraID());
                values.put("Living_Husband_Wife_Name", tblMasterPG.getLivingHusbandWifeName());
                values.put("Application_Date", tblMasterPG.getApplicationDate());
                values.put("CurrentStatus", tblMasterPG.getCurrentStatus());
                values.put("CaseID", tblMasterPG.getCaseID());
                values.put("Village_LGD_Code", tblMasterPG.getVillageLGDCode());
                // eMail_ID is written only when present, otherwise the column is left out of the
                // insert.
                if (tblMasterPG.getEMailID() != null) {
                    values.put("eMail_ID", tblMasterPG.getEMailID().toString());

                }
                // A non-null esat is taken to mean the plot details are filled. When it is set,
                // the other seven fields must be non-null too, since toString is called on each.
                if (tblMasterPG.getEsat() != null ) {
              values.put("esat", tblMasterPG.getEsat().toString());
                     values.put("west", tblMasterPG.getWest().toString());
                    values.put("north", tblMasterPG.getNorth().toString());
                    values.put("south", tblMasterPG.getSouth().toString());
                    values.put("blockNo", tblMasterPG.getBlockNo().toString());
                    values.put("plotNo", tblMasterPG.getPlotNo().toString());
                    values.put("area", tblMasterPG.getArea().toString());
                    values.put("status", tblMasterPG.getStatus().toString());

                }
                // extra1 and extra2 are always written as empty text.
                values.put("extra1", "");
                values.put("extra2", "");

                id = db.insert("tbl_prarupG_master", null, values);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return id;
    }

    public void insertPlotsSwamitvaData() {



    }



    /**
     * Sets CurrentStatus to 'Uploaded' along with the answers. The row then drops out of the
     * pending count in getVillageRecordForBhuAdhikar, which counts only 'Pending'. Returns the
     * number of rows changed.
     */
    public int updateApplicantDetail(String bhucode, String applicatnId, String question1, String question2, String question3, String question4, String question5, String question6, String question7) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int count = 0;
        ContentValues contentValues = new ContentValues();
        contentValues.put("CurrentStatus", "Uploaded");
        contentValues.put("isApplicant_hashouse", question1);
        contentValues.put("isApplicant_hasmorthn5acre", question2);
        contentValues.put("isApplicant_pdsslip", question3);
        contentValues.put("isApplicant_mem_incmtaxpay", question4);
        contentValues.put("isApplicant_mem_goveService", question5);
        contentValues.put("isApplicant_hasvotid", question6);
        String where = "Village_LGD_Code = ?  and Applicant_ID = ? ";
        count = db.update("tbl_bhuvillage_master", contentValues, where,
                new String[]{bhucode, applicatnId + ""});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }


    public void deleteAllApplicantRecord(String villageLgdCode) {
        // Clears all applicant rows of one village only.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_bhuvillage_master where Village_LGD_Code = ?",
                new Object[]{String.valueOf(villageLgdCode)});
    }

    /**
     * Saves the plot boundaries and marks the row 'Submitted'. The row is found by village and
     * applicant ID.
     */
    public int updateApplicantPG(String bhucode, String applicatnId, String esat,String west,String north,String south,String blockno,String plotno,String area) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        int count = 0;
        ContentValues contentValues = new ContentValues();
        contentValues.put("esat", esat);
        contentValues.put("west", west);
        contentValues.put("north", north);
        contentValues.put("south", south);
        contentValues.put("blockNo", blockno);
        contentValues.put("plotNo", plotno);
        contentValues.put("area", area);
        contentValues.put("status", "Submitted");
        String where = "Village_LGD_Code = ?  and Applicant_ID = ? ";
        count = db.update("tbl_prarupG_master", contentValues, where,
                new String[]{bhucode, applicatnId + ""});
        db.setTransactionSuccessful();
        db.endTransaction();
        return count;
    }

    public void deleteAllApplicantPGRecord(String villageLgdCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tbl_prarupG_master where Village_LGD_Code = ?",
                new Object[]{String.valueOf(villageLgdCode)});
    }

    /**
     * Left joins keep villages that have no applicant rows. For them TotalApps and TotalPending
     * are null, and getString returns null. Example: a village with 3 applicants, 1 of them
     * 'Pending', gives "3" and "1".
     */
    public ArrayList<VillageDto> getVillageRecordForBhuAdhikar() {
        ArrayList<VillageDto> villageDtos = new ArrayList<>();
        String strQuery = "select  distinct  halkavillcode,villagecode,villagename  , TotalApps, TotalPending " +
                "from tbl_village_master  a" +
                " left join (select Village_LGD_Code, count(1) as TotalApps from  tbl_bhuvillage_master group by Village_LGD_Code)  b on " +
                "a.villagecode=b.Village_LGD_Code " +
                "left join (select Village_LGD_Code, count(1) as TotalPending from  tbl_bhuvillage_master where CurrentStatus='Pending' " +
                "group by Village_LGD_Code) c " +
                "on a.villagecode=c.Village_LGD_Code";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(strQuery, null);
        if (cursor.moveToFirst()) {
            do {
                VillageDto villageDto = new VillageDto();
                villageDto.setHalkavillcode(cursor.getString(cursor.getColumnIndex("halkavillcode")));
                villageDto.setVillagecode(cursor.getString(cursor.getColumnIndex("villagecode")));
                villageDto.setVillagename(cursor.getString(cursor.getColumnIndex("villagename")));
                villageDto.setTotalRecord(cursor.getString(cursor.getColumnIndex("TotalApps")));
                villageDto.setPendingRecord(cursor.getString(cursor.getColumnIndex("TotalPending")));
                villageDtos.add(villageDto);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return villageDtos;

    }

    /**
     * Returns the first matching source_ip. The empty string is returned when no row matches or
     * the query throws.
     */
    public String getRemarks(String strVillageCode, String strKhasraNumber) {
        SQLiteDatabase db = this.getReadableDatabase();
        String source_ip = "";

        try {
            String q = "select  source_ip from tbl_cd_ncd where bhucode = ? and fkhasarano = ?";

            Cursor cursor = db.rawQuery(q, new String[]{String.valueOf(strVillageCode), String.valueOf(strKhasraNumber)});
            if (cursor.moveToFirst()) {
                source_ip = cursor.getString(cursor.getColumnIndex("source_ip"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return source_ip;
    }

    // ===== Methods called across the app that no piece held, written from their callers =====

    /**
     * Same as the three-argument form, but only the kisan girdavari row of that unique crop id.
     */
    public boolean updateImageUrl(String imageUrl, String strKhasraNumber, String strVillageCode, String uniqueCropId){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("cropimagebase64", imageUrl);
        db.update("tbl_cd_ncd_kisangir", contentValues, "bhucode = ? and fkhasarano = ? and unique_crop_id = ? ", new String[]{strVillageCode, strKhasraNumber, uniqueCropId});
        return true;
    }

    /* Khasra outlines from the web GIS (village geo download), kept for khasras without local coordinates. */
    private static final String TBL_MASTER_BHULEKH_KHASRA_MAP = "create table IF NOT EXISTS tbl_master_bhulekh_khasra_map(id integer primary key, bhucode text, khasra_number text, latitude text, longitude text)";

    public void deleteMasterBhulekhKhasraMapEntry() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(TBL_MASTER_BHULEKH_KHASRA_MAP);
        db.delete("tbl_master_bhulekh_khasra_map", null, null);
    }

    /**
     * One row per khasra feature; latitude and longitude hold the comma lists of its outline.
     */
    public void insertMasterBhulekhKhasraMapEntry(GeoInfoVillageRecords villageRecords) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(TBL_MASTER_BHULEKH_KHASRA_MAP);
        db.beginTransaction();
        try {
            for (GeoInfoVillageRecords.KhasraRecord record : villageRecords.getKhasraList()) {
                String[] coordinates = CoordinateConversionUtils.toStringLatLongArray((List) record.getInfo().getCoordinatesValuesArray());
                ContentValues values = new ContentValues();
                values.put("bhucode", record.getAttributes().getLgdCode());
                values.put("khasra_number", record.getAttributes().getKhasraNumber());
                values.put("latitude", coordinates[1]);
                values.put("longitude", coordinates[0]);
                db.insert("tbl_master_bhulekh_khasra_map", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * {latitudes, longitudes} of the khasra's web GIS outline; both null when it is not stored.
     */
    public String[] getLatLongFromWebGisAPI(String khasra_no, String bhu_code) {
        String[] latlng = new String[2];
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(TBL_MASTER_BHULEKH_KHASRA_MAP);
        Cursor cursor = db.rawQuery("select latitude, longitude from tbl_master_bhulekh_khasra_map where khasra_number = ? and bhucode = ?", new String[]{khasra_no, bhu_code});
        if (cursor.moveToFirst()) {
            latlng[0] = cursor.getString(0);
            latlng[1] = cursor.getString(1);
        }
        cursor.close();
        return latlng;
    }

    /**
     * The khasra number itself when the village's web GIS outlines hold it, else "".
     */
    public String checkParentAvailable(String bhu_code, String khasra_no) {
        String parent = "";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(TBL_MASTER_BHULEKH_KHASRA_MAP);
        Cursor cursor = db.rawQuery("select khasra_number from tbl_master_bhulekh_khasra_map where bhucode = ? and khasra_number = ?", new String[]{bhu_code, khasra_no});
        if (cursor.moveToFirst()) {
            parent = cursor.getString(0);
        }
        cursor.close();
        return parent;
    }

    /* MP government calendar of the e-diary, one row a day; eng_cal_date is dd-MM-yyyy. */
    private static final String TBL_MP_CALENDAR = "create table IF NOT EXISTS tbl_mp_calendar(id integer primary key, year text, month text, day text, eng_cal_date text, holiday text)";

    public int getCalendarCount(int year) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(TBL_MP_CALENDAR);
        Cursor cursor = db.rawQuery("select count(*) from tbl_mp_calendar where year = ?", new String[]{String.valueOf(year)});
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return count;
    }

    /**
     * Replaces the stored calendar of that year with the downloaded entries.
     */
    public void insertMpCalendarEntry(List<MPCalendar.Entry> entries, String year) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(TBL_MP_CALENDAR);
        db.beginTransaction();
        try {
            db.delete("tbl_mp_calendar", "year = ?", new String[]{year});
            for (MPCalendar.Entry entry : entries) {
                String[] dayMonthYear = String.valueOf(entry.getEng_cal_date()).split("-");
                if (dayMonthYear.length < 3) continue;
                String holiday = entry.getGovt_holiday_hindi();
                if (TextUtils.isEmpty(holiday)) holiday = entry.getOption_holiday_hindi();
                ContentValues values = new ContentValues();
                values.put("year", year);
                values.put("month", dayMonthYear[1]);
                values.put("day", dayMonthYear[0]);
                values.put("eng_cal_date", entry.getEng_cal_date());
                values.put("holiday", holiday);
                db.insert("tbl_mp_calendar", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The stored days of a month given as MM-yyyy, in date order.
     */
    public List<CalendarDay> getCalendarForMonth(String monthYear) {
        List<CalendarDay> days = new ArrayList<>();
        String[] monthAndYear = monthYear.split("-");
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(TBL_MP_CALENDAR);
        Cursor cursor = db.rawQuery("select day, month, year, holiday from tbl_mp_calendar where month = ? and year = ? order by cast(day as integer)", new String[]{monthAndYear[0], monthAndYear[monthAndYear.length - 1]});
        while (cursor.moveToNext()) {
            days.add(new CalendarDay(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return days;
    }
}
