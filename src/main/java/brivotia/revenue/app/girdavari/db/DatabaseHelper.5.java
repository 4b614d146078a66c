package brivotia.revenue.app.girdavari.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;

/**
 * This helper applies schema upgrades step by step and reads the locally stored user registration.
 * The registration is assumed to occupy a single row.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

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
                // SQLite has no IF NOT EXISTS form for ADD COLUMN, so each ALTER here requires
                // that the column is not already on trn_CCENotification. A duplicate column raises
                // an error, and that error aborts the whole upgrade.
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

   }
