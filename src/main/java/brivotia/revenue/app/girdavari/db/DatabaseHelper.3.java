package brivotia.revenue.app.girdavari.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import brivotia.revenue.app.girdavari.utils.Utility;

/*
 * SQLite helper for the app's local database. Holds the table-creation queries and a
 * shared instance that is opened on the database name of the logged-in user.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Rewritten by every constructor, so it holds the name passed to the most recently built
     * helper, not necessarily the one in mInstance. It stays empty until the first helper is
     * built.
     */
    public static String DATABASE_NAME = "";

    /**
     * Shared helper that getInstance creates lazily and getNewDatabase replaces. Code that keeps
     * its own reference to an earlier instance does not see the replacement.
     */
    private static DatabaseHelper mInstance;
    //region TABLES
    private final String pattaAvedanTableQuery = "create table IF NOT EXISTS tbl_patta_aavedan_list(id integer primary key, district_code text,tehsil_code text,ri_circle_code text,halka_number text,village_code text,khasra_number text,application_date text,name text,mobile_number text,father_husband_name text,grand_father_name text,caste text,social_category text,type_of_house text,kept_area text,address text,east text,west text,north text,south text,length text,breath text,panchayat_certificate_image_path text,map_image_path text,spot_certificate_image_path text,applicant_pic_path text,terms text,entry_time text,sendingStatus text,latitude text,longitude text)";
    /**
     * Every create statement uses IF NOT EXISTS, so running it against an existing file never
     * fails and never changes that table. A column added to one of these strings reaches only
     * databases created after the change; existing files need an ALTER TABLE. A plain "integer
     * primary key" aliases the rowid, so SQLite may reuse the id of a deleted highest row. Tables
     * declared with autoincrement never reuse an id.
     */
    private final String legacyPattaAvedanTableQuery = "create table IF NOT EXISTS tbl_legacy_patta_aavedan_list(id integer primary key, village_code text,applicantDetailObject text,sendingStatus text)";
    /**
     * The title is the key, so each pending-work title can appear only once. A second insert with
     * the same title breaks the primary key constraint unless the insert uses a replace conflict
     * rule.
     */
    private final String pendingWorkListTableQuery = "create table IF NOT EXISTS tbl_pending_work_list(title text primary key)";
    private final String FarmerMobileNumberTableQuery = "create table IF NOT EXISTS tbl_farmer_mobile_number_list(id integer primary key, bhucode text,fkhasarano text,khasraid text,fmobileno text)";
    /**
     * farmer_aadhar_no and farmer_mobile_no are text, so leading zeros and exact digits are kept
     * as entered.
     */
    private final String tbl_farmer_profile = "create table IF NOT EXISTS tbl_farmer_profile (id integer primary key,bhucode text, farmer_name text,khasra_number text,khasra_order text,khasra_id text , farmer_mobile_no text ,farmer_aadhar_no text,farmer_samagra_id text,farmer_extra_one text,farmer_extra_two text,farmer_extra_three text)";
    /**
     * khasraorder is declared integer here and text in the crop tables, which changes how it
     * sorts. As integers 9 sorts before 10. As text "10" sorts before "9". Queries that order by
     * this column depend on which table they read.
     */
    private final String tbl_marster_land_record = "create table IF NOT EXISTS tbl_marster_land_record(id integer primary key, district_code text,tehsil_code text,ri_circle_code text, halka_number text,bhu_code text,land_holder_id text,land_holder_name text,khasra_number text,area text,villrorcode text,khasra_and_area text,khasraid text,landtype text,ownertype text,is_upload text,crop_season text,khasraorder integer,isgeotag text,latitude text,longitude text,is_diverted text,RentAmt text,Column12Info text,KHASRA_REVENUE text,LAND_USETYPE text,NOYIYAT text,NOYIYAT_AREA text,PLOT_TYPE text,ExtraOne text,text,ExtraTwo text)";
    /**
     * Same land-record columns as tbl_marster_land_record, with khasraorder also declared integer.
     */
    private final String tbl_Bhu_Abhilekh = "create table IF NOT EXISTS tbl_Bhu_Abhilekh(id integer primary key, district_code text,tehsil_code text,ri_circle_code text, halka_number text,bhu_code text,land_holder_id text,land_holder_name text,khasra_number text,area text,villrorcode text,khasra_and_area text,khasraid text,landtype text,ownertype text,is_upload text,crop_season text,khasraorder integer,isgeotag text,latitude text,longitude text,is_diverted text,RentAmt text,Column12Info text,KHASRA_REVENUE text,LAND_USETYPE text,NOYIYAT text,NOYIYAT_AREA text,PLOT_TYPE text,ExtraOne text,Extra text,ExtraTwo text)";
    private final String tbl_land_satelite_record = "create table IF NOT EXISTS tbl_land_satelite_record(id integer primary key, Area text,Confidense_Per text,CropName text, KhasraNo text,VillageCode text,ExtraOne text,ExtraTwo text)";
    /**
     * Column names are used exactly as spelled, including mixed case such as CyberCaseid. SQLite
     * matches column names without regard to case, but code that reads results by name in Java
     * must use the same spelling.
     */
    private final String tbl_cybercase_master= "create table  IF NOT EXISTS tbl_cybercase_master(id integer primary key, Password text,UserName text,CyberCaseid text, applicationnumb text,ConditionField text,Field1 text,Field2 text,Field3 text,Field4 text,Field5 text,Field6 text,Field7 text,Field8 text,PatwariName text,MobileNo text,HalkaNo text,CityNameSectorNo text,TehsilId text,TehsilName text ,DistId text,DistName text,Latitude text,Longitude text,IPAddress text,Base64_datafile text,ExtraField1 text,ExtraField2 text,ExtraField3 text,ExtraField4 text)";
    private final String tbl_crop_master="create table IF NOT EXISTS tbl_crop_master(id integer primary key, crop_id text,crop_name text,crop_season text, crop_type text, crop_pattern text, sowing_method text,veriety text,cropcategory text,isareamandate text,isrepeatinSeason text,mixcropratio text,croppurpose text,iseuparbhav text,cropname_e text, cropname_rh text,extra text)";
    private final String tbl_mapdata_master= "create table IF NOT EXISTS tbl_mapdata_master(id integer primary key, Bhucode text,DistCode text,DistName_H text, Is_mapfile_Created text, TehName_H text, UserId text,UserName text,VillName_E text,VillName_H text,filename text,last_updated_on text,mapped_file text,is_downloaded text,extra1 text, extra2 text,extra3 text)";

    /**
     * created_timestamp is filled at insert in device local time when no value is given, as text
     * such as "2024-03-05 14:07:31". crop_thumb and encdetail have no declared type, so SQLite
     * applies no type affinity and stores each value as it is passed.
     */
    private final String tbl_cd_ncd= "create table IF NOT EXISTS tbl_cd_ncd(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail)";
    /**
     * Field names differ from tbl_cd_ncd (irrigationpattern here, irrigation_pattern there), so
     * code that copies rows between the two tables must map the names rather than reuse one column
     * list.
     */
    private final  String tbl_cd_ncd_kisangir= "create table IF NOT EXISTS tbl_cd_ncd_kisangir(id integer primary key, appversion text,areainhact text,bhucode text, crop_category text,cropid text,cropimagebase64 text,cropname text,croppattern text,croppurpose text,cropsowingmonth text,cropsowingseq text,cropsowingyear text,croptype text,distrorcode text,encaddress text,encdetail text,encfname text,encname text,enctype text,faadharno text,fkhasaraarea text,fkhasarano text,flandrecordid text,fmobileno text,fname text,halkanumber text,imeino text,introduceby text,irrigationpattern text,irrigationsystem text,is_upload text ,iseuparbhav text,khasraid text,khasraorder text,landtype text,latitude text ,longitude text, mixcropratio text, pmobileno text, ricirclecode text, sowingmethod text, tehrorcode text, unique_crop_id text, veriety text,isdatadownloaded text, extra text,is_agreed_by_ai text,is_ai text)";
    private final String tbl_euparjan_khasra_list= "create table IF NOT EXISTS tbl_euparjan_khasra_list(id integer primary key,bhucode text,landownername text,euid text,fkhasarano text,fkhasaraarea text,lastseenon text,patwariverificationresult text,transactionid text)";
    /**
     * Same columns as tbl_cd_ncd, except that encdetail is declared text here. A column added to
     * tbl_cd_ncd does not exist in this table unless it is added here as well.
     */
    private final String tbl_euparjan_cd_ncd= "create table IF NOT EXISTS tbl_euparjan_cd_ncd(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail text)";
    /**
     * assignedKhasras is a single text column, so the whole assignment for a village is stored in
     * one value.
     */
    private final String tbl_village_master= "create table IF NOT EXISTS tbl_village_master(id integer primary key, halkavillcode text,villagecode text,villagename text,isdatadownloaded text,halkaname text,crop_season text,assignedKhasras text)";
    private final String tbl_bhuvillage_master= "create table IF NOT EXISTS tbl_bhuvillage_master(id integer primary key, Applicant_ID text,Village_LGD_Code text,Adr_last4dgt text,Samgra_ID text,Applicant_Name text,Father_Husband_Wife_Name text,Applicant_Relation text,Applicant_DOB text,Gender text,Caste text,Address_CurrentResidence text,Mobile_Number text,Living_Husband_Wife text,Living_HW_SamgraID text,Living_Husband_Wife_Name text,Living_HW_MobileNo text,isApplicant_hashouse text,isApplicant_hasmorthn5acre text,isApplicant_pdsslip text,isApplicant_mem_incmtaxpay text,isApplicant_mem_goveService text,isApplicant_hasvotid text,CurrentStatus text,url text,extra text)";
    private final String tbl_prarupG_master= "create table IF NOT EXISTS tbl_prarupG_master(id integer primary key, Applicant_ID text,Applicant_Name text,Father_Husband_Wife_Name text,Applicant_Relation text,Applicant_DOB text,Gender text,Caste text,Address_CurrentResidence text,Mobile_Number text,eMail_ID text,Living_HW_SamgraID text,Living_Husband_Wife_Name text,Application_Date text,CurrentStatus text,CaseID text,Village_LGD_Code text,esat text,west text,north text,south text,blockNo text,plotNo text,area text,status text,extra1 text,extra2 text)";
    private final String home_menu= "create table IF NOT EXISTS home_menu (id integer primary key, contenthelpdocument text,enabled text,iconfile_url text,menunameh text)";
    /**
     * user_image is a blob, so the image bytes are stored in the row itself rather than as a file
     * path.
     */
    private final String tbl_user_registration= "create table IF NOT EXISTS tbl_user_registration (id integer primary key, username text,usermobile text,userimei1 text,userimei2 text,useremail text,useractivationstatus text,distcode text,tehcode text,patwarihalka text,usertype text,crop_season text,user_image blob,officialemail text,officialmobile text,uniqueempid text,officelevelid text,officelevel text,divisionid text,divisionname text,subdivisionid text,subdivisionname text,distname text,tehname text,riid text,riname text,usertypeid text,officeid text,officename text,userid text)";
    /**
     * mobile_invoice_img is a blob, like user_image in tbl_user_registration.
     */
    private final String mobile_purchase_detail= "create table IF NOT EXISTS mobile_purchase_detail(id integer primary key, usertype text,emp_code text,emp_name text,emp_aadhar text,emp_mobileno text,imeino1 text,imeino2 text,emp_mailid text,mobile_cost text,mobile_purchase_date text,mobile_bill_no text,mobile_seller_name text,manufacturer text,model text,os_version text,screen text,camera text,ram text,current_status text,transaction_id text,mobile_invoice_img blob)";
    /**
     * The SQL table is named tbl_farmer_csc_record_rabi_2017. Queries must use that name;
     * tbl_farmer is only the Java field.
     */
    private final String tbl_farmer= "create table IF NOT EXISTS  tbl_farmer_csc_record_rabi_2017(id integer primary key, distrorcode text,districtnameh text,tehrorcode text,tehsilnameh text,ricirclecode text,ricirclenameh text,halkanumber text,halkanameh text,bhucode text,villagenameh text,fullname text,mobileno text,userphoto text)";
    /**
     * Crop columns matching the start of tbl_cd_ncd, with gps_datetime and image added.
     * created_timestamp is filled in local time at insert, as in tbl_cd_ncd.
     */
    private final String tbl_geotag_cd_ncd= "create table IF NOT EXISTS tbl_geotag_cd_ncd(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text , accept_status text, latitude text, longitude text, gps_datetime text, image text)";
    /**
     * Same leading crop columns as tbl_cd_ncd, ending at accept_status.
     */
    private final String saved_crop_record_jayad_2018= "create table IF NOT EXISTS saved_crop_record_jayad_2018(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text , accept_status text)";
    /**
     * NotificationID is the integer primary key, so an insert that repeats an ID breaks the
     * constraint unless the insert uses a replace conflict rule.
     */
    private final String tbl_farmer_notifications= "create table IF NOT EXISTS tbl_farmer_notifications (NotificationID integer primary key,Category text,NotifictionPriority text,NotificationTitle text,NotificationDescription text,NotificationAction text,NotificationSendDate text)";
    /**
     * All season dates and the geotagging distance are text. Any comparison or arithmetic on them
     * happens after they are read back.
     */
    private final String tbl_season_info= "create table IF NOT EXISTS tbl_season_info (id integer primary key,farmerdeclarationlastdate text,geotaggingdistanceinmtrs text,landrecordfinalizingdate text,patwarifieldverificationlastdate text,seasonname_e text,seasonname_h text,seasonstartdate text,seasonyear text,tehsildardecisionlastDate text)";
    /**
     * Same column list as tbl_cd_ncd, including the untyped crop_thumb and encdetail.
     */
    private final String edit_crop_record="create table IF NOT EXISTS edit_crop_record(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail)";
    private  final  String tbl_bank_info= "create table IF NOT EXISTS tbl_bank_info (id integer primary key autoincrement,bank text,branchplace text,branchtype text,district text,districtcode text,ifsccode text)";
    private final String tbl_farmer_individuals= "create table IF NOT EXISTS tbl_farmer_individuals (id integer primary key autoincrement,bhucode text,fhname text,landownernameeng text,khsraid text,khasranumber text,landownerid text,landowneriddept text,landownername text)";
    private final String tbl_calamity_type= "create table IF NOT EXISTS tbl_calamity_type (id integer primary key autoincrement,calamitytype text)";
    /**
     * farmerguid is not null and unique. A row without a guid, or with a guid already stored, is
     * rejected. A second save of the same farmer must update the row or use a replace conflict
     * rule.
     */
    private final String tbl_farmer_details_kshati= "create table IF NOT EXISTS tbl_farmer_details_kshati (id integer primary key autoincrement,bhucode text,landownerid text,landowneriddept text,landownername text,landownernameeng text,fhname text,district text,districtcode text,bankname text,accountno text,ifsccode text,branchplace text,branchtype text,mobileno text,shareinloss text,iskhatedaar text,farmerguid text not null unique,losssurveyguid text,farmer_individuals_id integer,isupload text)";
    /**
     * cropdamageguid is not null and unique, with the same effect on repeated saves as farmerguid
     * in tbl_farmer_details_kshati. losssurveyguid is not constrained, so many damage rows can
     * share one survey.
     */
    private final String tbl_crop_damage_details= "create table IF NOT EXISTS tbl_crop_damage_details (id integer primary key autoincrement,bhucode text,landownerid text,landowneriddept text,landownername text,khasrano text,totalareakhasra text,losstype text,cropid text,cropname text,cropsownarea text,damagearea text,damagepercent text,estimateddamageamt text,image1 text,image2 text,latitude text,longitude text,surveydate text,cropdamageguid text not null unique,losssurveyguid text,isupload text)";
    private final String tbl_pmkisan_filled_info= "create table IF NOT EXISTS tbl_pmkisan_filled_info (id integer primary key autoincrement,bhucode text,basraid text , ownerid text ,ownerfname text,ownermname text,ownerlname text,relationtype text,ownerfname text,fhname text, gender text,castgrp text, castname text,khasrashare textlandownerid text,landowneriddept text,landownername text,landownernameeng text,fhname text,district text,districtcode text,bankname text,accountno text,ifsccode text,branchplace text,branchtype text,mobileno text,shareinloss text,iskhatedaar text,farmerguid text not null unique,losssurveyguid text,farmer_individuals_id integer,isupload text)";

    private final String tbl_van_gram_survey= "create table IF NOT EXISTS tbl_van_gram_survey (id integer primary key autoincrement,khasraid text,TYPE_OF_PATTEDAR text,IS_LAND_ASSIGN_FOR_PATTA text,NAME_OF_PATTEDAAR text,FATHER_NAME text,ADDRESS text,TYPE_OF_PATTEDAAR text,AWATING_FOR_RENEWAL text,COMMUNITY_USE text,TYPE_OF_LAND text,ORDER_NUMNER text,SERIEL_NUMBER text,PATTA_ASSIGN_DATE text)";

    private final String tbl_samagra_data_swamitva = "create table IF NOT EXISTS tbl_samagra_data_swamitva (id integer primary key autoincrement,village_id text,name text,ref text,gender text,father_spouse_name text,familyId text,doB text,samagraID text,address text,relation text,cast_category text)";
    /**
     * ownerGuId is a text primary key, so each owner guid has exactly one row. In SQLite a
     * non-integer primary key does not imply NOT NULL, so rows with a null key are not blocked by
     * this schema.
     */
    private final String tbl_ror_data_enty_swamitva = "create table IF NOT EXISTS tbl_ror_data_enty_swamitva (ownerGuId text primary key,village_id text,clr_plot_no text,aadhar text,share text,father_spouse_name text,mobile text,email text,samagraID text,addedon_datetime text,addbyid text,name text,owner_type text,organization_name text,organization_address text,remark text,ownership_type text,department_type text,department_sub_type text,propertyID text,khasra_number text,extra_1 text,extra_2 text)";

    /**
     * No uniqueness on SectorNo or VillageLgd, so the same sector can be stored more than once.
     */
    private final String tbl_data_sector = "create table IF NOT EXISTS tbl_data_sector (id integer primary key autoincrement,SectorNo text,VillageLgd text,extra_1 text,extra_2 text)";

    /**
     * Same owner columns as tbl_ror_data_enty_swamitva, plus SectorNo, and the same ownerGuId key
     * rule.
     */
    private final String tbl_ror_data_enty_urban = "create table IF NOT EXISTS tbl_ror_data_enty_urban (ownerGuId text primary key,village_id text,clr_plot_no text,aadhar text,share text,father_spouse_name text,mobile text,email text,samagraID text,addedon_datetime text,addbyid text,name text,owner_type text,organization_name text,organization_address text,remark text,ownership_type text,department_type text,department_sub_type text,propertyID text,khasra_number text,SectorNo text,extra_1 text,extra_2 text)";
    /**
     * The plot column list is identical in tbl_Plots_urban, tbl_Plots_rural and Plots. A change to
     * one list does not reach the other two.
     */
    private final String tbl_Plots_urban = "create table IF NOT EXISTS tbl_Plots_urban (id integer primary key autoincrement,objectid text,soi_district_code text,soi_tehsil_code text,soi_ri_code text,soi_halka_code text,soi_village_code text,soi_village_lgd_code text,soi_block_no text,soi_khasra_no text,clr_plot_no text,soi_plot_serial_no text,soi_plot_categary text,soi_plot_area_ha text,soi_uniq_id text,soi_survey_date text,soi_village_name text,soi_sheet_no text,soi_addl_info text,soi_perimeter_mtr text,rd_mark_for_gt text,soi_mark_for_gt text,clr_old_survey_no text,clr_webgis text,clr_cate_rights text,imported_datetime text,globalid text,created_user text,created_date text,last_edited_user text,last_edited_date text,shape text,gdb_archive_oid text,gdb_from_date text,gdb_to_date text,is_gf_completed text,agree_with_shape text,agree_with_area text,agree_with_perimeter text,agree_with_shape_remark text,agree_with_area_remark text,agree_with_perimeter_remark text,complete_remark text,gt_done_on text,gt_done_by text,gtlatd text,gt_longt text,is_merged text,merge_division_by_user  text,merge_division_done_on  text,merge_division_done_by_device text,divided_plot_device_guid text,merged_with_soi_plot_serial_no  text,is_divided text,divided_in_nos text,is_active text,owner_type text,land_use_res text,land_use_com text,land_use_ind text,status text,land_holders_name text)";

    /**
     * Same columns and key rule as tbl_ror_data_enty_swamitva.
     */
    private final String tbl_ror_data_enty_rural = "create table IF NOT EXISTS tbl_ror_data_enty_rural (ownerGuId text primary key,village_id text,clr_plot_no text,aadhar text,share text,father_spouse_name text,mobile text,email text,samagraID text,addedon_datetime text,addbyid text,name text,owner_type text,organization_name text,organization_address text,remark text,ownership_type text,department_type text,department_sub_type text,propertyID text,khasra_number text,extra_1 text,extra_2 text)";

    /**
     * Same plot columns as tbl_Plots_urban.
     */
    private final String tbl_Plots_rural = "create table IF NOT EXISTS tbl_Plots_rural (id integer primary key autoincrement,objectid text,soi_district_code text,soi_tehsil_code text,soi_ri_code text,soi_halka_code text,soi_village_code text,soi_village_lgd_code text,soi_block_no text,soi_khasra_no text,clr_plot_no text,soi_plot_serial_no text,soi_plot_categary text,soi_plot_area_ha text,soi_uniq_id text,soi_survey_date text,soi_village_name text,soi_sheet_no text,soi_addl_info text,soi_perimeter_mtr text,rd_mark_for_gt text,soi_mark_for_gt text,clr_old_survey_no text,clr_webgis text,clr_cate_rights text,imported_datetime text,globalid text,created_user text,created_date text,last_edited_user text,last_edited_date text,shape text,gdb_archive_oid text,gdb_from_date text,gdb_to_date text,is_gf_completed text,agree_with_shape text,agree_with_area text,agree_with_perimeter text,agree_with_shape_remark text,agree_with_area_remark text,agree_with_perimeter_remark text,complete_remark text,gt_done_on text,gt_done_by text,gtlatd text,gt_longt text,is_merged text,merge_division_by_user  text,merge_division_done_on  text,merge_division_done_by_device text,divided_plot_device_guid text,merged_with_soi_plot_serial_no  text,is_divided text,divided_in_nos text,is_active text,owner_type text,land_use_res text,land_use_com text,land_use_ind text,status text,land_holders_name text)";

    private final String tbl_property_ulb_swamitva = "create table IF NOT EXISTS tbl_property_ulb_swamitva (id integer primary key autoincrement,Extra_1 text,Extra_2 text,F_HName text,House_no text,Mobile_No text,Owner_Name text,PSOBJECTKEY text,Property_ID text,UID_No text,ULB_Coloney text,ULB_Name text,ULB_Ward text,ULB_Zone text,Village_Code text,Extra_3 text,Extra_4 text,Extra_5 text)";
    /**
     * The SQL table is named Plots, not tbl_Plots.
     */
    private final String tbl_Plots = "create table IF NOT EXISTS Plots (id integer primary key autoincrement,objectid text,soi_district_code text,soi_tehsil_code text,soi_ri_code text,soi_halka_code text,soi_village_code text,soi_village_lgd_code text,soi_block_no text,soi_khasra_no text,clr_plot_no text,soi_plot_serial_no text,soi_plot_categary text,soi_plot_area_ha text,soi_uniq_id text,soi_survey_date text,soi_village_name text,soi_sheet_no text,soi_addl_info text,soi_perimeter_mtr text,rd_mark_for_gt text,soi_mark_for_gt text,clr_old_survey_no text,clr_webgis text,clr_cate_rights text,imported_datetime text,globalid text,created_user text,created_date text,last_edited_user text,last_edited_date text,shape text,gdb_archive_oid text,gdb_from_date text,gdb_to_date text,is_gf_completed text,agree_with_shape text,agree_with_area text,agree_with_perimeter text,agree_with_shape_remark text,agree_with_area_remark text,agree_with_perimeter_remark text,complete_remark text,gt_done_on text,gt_done_by text,gtlatd text,gt_longt text,is_merged text,merge_division_by_user  text,merge_division_done_on  text,merge_division_done_by_device text,divided_plot_device_guid text,merged_with_soi_plot_serial_no  text,is_divided text,divided_in_nos text,is_active text,owner_type text,land_use_res text,land_use_com text,land_use_ind text,status text,land_holders_name text)";


    private final String TBL_PM_KISAN_TOPUP_LR_DATA = "create table IF NOT EXISTS TBL_PM_KISAN_TOPUP_LR_DATA (id integer primary key autoincrement,BasraNumber text,BhuCode text,CasteCategory text,DistCode text,DistName_H text,Father_Husband_Name text,Gender text,HalkaName_H text,HalkaNumber text,Hissa_Area text,Hissa_Part text,KhasraNumbers text,LandOwnerName_English text,LandOwnerName_First text,LandType text,MobileNumber text,PMKISAN_ID text,RICircleCode text,RICircleName_H text,Relation text,TehCode text,TehName_H text,VillName_H text,Village_LG_Code text,refrence_LGD_CODE text)";
    private final String TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA = "create table IF NOT EXISTS TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA (id integer primary key autoincrement,AadharHasValue text,Area text,AreaUnit text,Bank_AccountNo text,Bank_IFSC text,BasraNumber text,BlockCode text,DistrictCode text,Farmer_Category text,Farmer_Name text,Father_Name text,Gender text,KhasraNumbers text,Khasra_DragNo text,MobileNo text,Ownership_Single_Joint text,PMKISAN_Id text,Share text,StateCode text,Sub_district_Code text,Survey_KhataNo text,TotalKhasraArea text,ULB_Code text,UqMask text,VerifyStatus text,VillageCode text,Ward_Code text)";
    private final String TBL_PM_KISAN_TRN_DATA = "create table IF NOT EXISTS TBL_PM_KISAN_TRN_DATA (id integer primary key autoincrement,PMKISAN_Id text,VerifyByPatwariUserName text,VerifyOn text,Verify_Lat text,Verify_Long text,FarmerPhoto text,FarmerMobile text,Patwari_isRecommended text,Patwari_RejectRemark text,Is_verified text,UploadedOn text,Extra text)";

    /**
     * applicationnumb is the key, so each application appears once in this table.
     */
    private final String TBL_DharanAdhikar = "create table IF NOT EXISTS TBL_DharanAdhikar (applicationnumb text primary key,name text,case_type text,ApplicantAddress text,data text,surveyDate text,surveyStatus text,extra1 text,extra2 text)";
    /**
     * Rows have an autoincrement id and no key on RCMS_applicationnumb, so the same application
     * can be inserted more than once here.
     */
    private final String TBL_DharanAdhikar_Inset = "create table IF NOT EXISTS TBL_DharanAdhikar_Inset (id integer primary key autoincrement,RCMS_applicationnumb text,name text,RCMS_Case_number text,ApplicantAddress text,data text,surveyDate text,surveyStatus text,extra1 text,extra2 text)";

    /**
     * Same column list as tbl_cd_ncd, kept in a separate table.
     */
    private final String tbl_cd_ncd_old_season_crops= "create table IF NOT EXISTS tbl_cd_ncd_old_season_crops(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail)";
    /**
     * Same columns and guid rule as tbl_crop_damage_details. Guids are unique only within each
     * table, so the same guid can exist in both.
     */
    private final String tbl_crop_damage_details_old_season= "create table IF NOT EXISTS tbl_crop_damage_details_old_season (id integer primary key autoincrement,bhucode text,landownerid text,landowneriddept text,landownername text,khasrano text,totalareakhasra text,losstype text,cropid text,cropname text,cropsownarea text,damagearea text,damagepercent text,estimateddamageamt text,image1 text,image2 text,latitude text,longitude text,surveydate text,cropdamageguid text not null unique,losssurveyguid text,isupload text)";
    private final String tbl_zayad_crop= "create table IF NOT EXISTS tbl_zayad_crop (id integer primary key autoincrement,DistCode text,TehCode text, RICircleCode text, HalkaNumber text, BhuCode text, LandOwnerId text, LandOwnerName text, KhasraId text, KhasraNumber text, KhasraArea text, P_MobileNo text, P_IMEINo text, CropTransId text,CropId text, CropName text, CropSowingArea text, IrrigationPattern text, IntroduceBy text,AppVersion text, SourceIP text, InsertedOn text)";

    private final String tbl_beneficiary= "create table IF NOT EXISTS tbl_beneficiary (id integer primary key autoincrement , applicantID text,mobileNo text,pMKisanID text,bankAccountNo text,basraNumber text,gender text,totalKhasraArea text,area text,famerNameHi text,khasraNumbers text,bankIFSCCode text,uniqueReferenceNo text,fatherName text,famerNameEn text,share text,aadharLinkStatus text,stopPayment text,stopPaymentReason text,stopPaymentEffectFrom text,maskeDid text,idHash text,bhucode text, extraParam text)";
    /**
     * The embedded newline is plain whitespace to SQLite and does not split the statement.
     */
    private final String tbl_installment= "create table IF NOT EXISTS tbl_installment (id integer primary key autoincrement,applicantID text, verifyStatus text, approverUpdatedOn text, isForwardedByTehsildar text, isRecommendedByPatwari text, forwardedBy text, latitude text, longitude text, patwariUpdatedOn text, isSanctionOrderCreated text, isApproved text, installmentID text, farmerPhoto text, verificationOn text, tehsildarUpdatedOn text, villageCode text,verificationBy text,\n" +
            "farmerMobile text, verificationID text ,farmerPhotoServer text ,installmentNo text ,financialYear text ,extraParam text)";

    //endregion

    private final Context myContext;

    /**
     * Each call builds a new helper for the given file name and overwrites DATABASE_NAME. Building
     * the helper does not open the file; the file is opened on the first getReadableDatabase or
     * getWritableDatabase call.
     */
    public DatabaseHelper(Context context, String dbNmae) {
        // Schema version 14. When the file is opened, SQLiteOpenHelper compares this number with
        // the version stored in the file. It calls onUpgrade if 14 is higher and onDowngrade if it
        // is lower; the default onDowngrade throws. Raising the number is what runs upgrade code
        // on existing installs.
        super(context, dbNmae, null, 14);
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

}
