package brivotia.revenue.app.girdavari.db;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * The whole local schema is built in one pass in onCreate. SQLiteOpenHelper calls onCreate only
 * when the database file is new, so a change to any statement reaches fresh installs only, not a
 * device that already holds these tables.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	// Creates the local SQLite tables when the database is first opened.
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every statement below uses IF NOT EXISTS, so a table already present under that name
		// keeps its old columns and rows. Editing a column list here has no effect on it.
		String qr_counter;
			
			
			// "id integer primary key" makes id an alias of the rowid. An insert with a null or
			// missing id gets one more than the largest id present, so the id of the highest row
			// can be handed out again after that row is deleted. khasraorder is integer here, so
			// ordering by it is numeric (2 before 10), unlike the text khasraorder in the crop
			// tables.
			qr_counter = "create table IF NOT EXISTS tbl_marster_land_record(id integer primary key, district_code text,tehsil_code text,ri_circle_code text, halka_number text,bhu_code text,land_holder_id text,land_holder_name text,khasra_number text,area text,villrorcode text,khasra_and_area text,khasraid text,landtype text,ownertype text,is_upload text,crop_season text,khasraorder integer,isgeotag text,latitude text,longitude text,is_diverted text,RentAmt text,Column12Info text,KHASRA_REVENUE text,LAND_USETYPE text,NOYIYAT text,NOYIYAT_AREA text,PLOT_TYPE text,ExtraOne text,text,ExtraTwo text)";
			db.execSQL(qr_counter);
			
			qr_counter = "create table IF NOT EXISTS tbl_Bhu_Abhilekh(id integer primary key, district_code text,tehsil_code text,ri_circle_code text, halka_number text,bhu_code text,land_holder_id text,land_holder_name text,khasra_number text,area text,villrorcode text,khasra_and_area text,khasraid text,landtype text,ownertype text,is_upload text,crop_season text,khasraorder integer,isgeotag text,latitude text,longitude text,is_diverted text,RentAmt text,Column12Info text,KHASRA_REVENUE text,LAND_USETYPE text,NOYIYAT text,NOYIYAT_AREA text,PLOT_TYPE text,ExtraOne text,Extra text,ExtraTwo text)";
			db.execSQL(qr_counter);
			
			
			qr_counter = "create table IF NOT EXISTS tbl_crop_master(id integer primary key, crop_id text,crop_name text,crop_season text, crop_type text, crop_pattern text, sowing_method text,veriety text,cropcategory text,isareamandate text,isrepeatinSeason text,mixcropratio text,croppurpose text,iseuparbhav text,cropname_e text, cropname_rh text,extra text)";
			db.execSQL(qr_counter);
			
			// khasraorder is text in this table, so ORDER BY compares strings and "10" sorts
			// before "2". crop_thumb and encdetail have no declared type, so SQLite keeps each
			// value in whatever storage class it was inserted with. created_timestamp is filled
			// with device local time as text like "YYYY-MM-DD HH:MM:SS" when an insert leaves it
			// out, so the value follows the device's time zone setting.
			qr_counter = "create table IF NOT EXISTS tbl_cd_ncd(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail)";
			db.execSQL(qr_counter);

			
			// Same column list as tbl_cd_ncd, except that encdetail is declared text here. Text
			// affinity applies, so a number inserted into it is stored as text.
			qr_counter = "create table IF NOT EXISTS tbl_euparjan_cd_ncd(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail text)";
			db.execSQL(qr_counter);

			qr_counter = "create table IF NOT EXISTS tbl_euparjan_khasra_list(id integer primary key,bhucode text,landownername text,euid text,fkhasarano text,fkhasaraarea text,lastseenon text,patwariverificationresult text,transactionid text)";
			db.execSQL(qr_counter);
			
			// Codes throughout the schema (district, tehsil, halka, village, bhucode) are text.
			// Leading zeros are kept, and comparisons are by string, so "09" and "9" are different
			// values.
			qr_counter = "create table IF NOT EXISTS tbl_village_master(id integer primary key, halkavillcode text,villagecode text,villagename text,isdatadownloaded text,halkaname text,crop_season text,assignedKhasras text)";
			db.execSQL(qr_counter);
			
			qr_counter = "create table IF NOT EXISTS tbl_bhuvillage_master(id integer primary key, Applicant_ID text,Village_LGD_Code text,Adr_last4dgt text,Samgra_ID text,Applicant_Name text,Father_Husband_Wife_Name text,Applicant_Relation text,Applicant_DOB text,Gender text,Caste text,Address_CurrentResidence text,Mobile_Number text,Living_Husband_Wife text,Living_HW_SamgraID text,Living_Husband_Wife_Name text,Living_HW_MobileNo text,isApplicant_hashouse text,isApplicant_hasmorthn5acre text,isApplicant_pdsslip text,isApplicant_mem_incmtaxpay text,isApplicant_mem_goveService text,isApplicant_hasvotid text,CurrentStatus text,url text,extra text)";
			db.execSQL(qr_counter);
			
			
			qr_counter = "create table IF NOT EXISTS home_menu (id integer primary key, contenthelpdocument text,enabled text,iconfile_url text,menunameh text)";
			db.execSQL(qr_counter);
			
			// user_image holds the image bytes in the row itself, as a blob, while most image and
			// photo columns elsewhere are text.
			qr_counter = "create table IF NOT EXISTS tbl_user_registration (id integer primary key, username text,usermobile text,userimei1 text,userimei2 text,useremail text,useractivationstatus text,distcode text,tehcode text,patwarihalka text,usertype text,crop_season text,user_image blob,officialemail text,officialmobile text,uniqueempid text,officelevelid text,officelevel text,divisionid text,divisionname text,subdivisionid text,subdivisionname text,distname text,tehname text,riid text,riname text,usertypeid text,officeid text,officename text,userid text)";
			db.execSQL(qr_counter);
			
			qr_counter = "create table IF NOT EXISTS mobile_purchase_detail(id integer primary key, usertype text,emp_code text,emp_name text,emp_aadhar text,emp_mobileno text,imeino1 text,imeino2 text,emp_mailid text,mobile_cost text,mobile_purchase_date text,mobile_bill_no text,mobile_seller_name text,manufacturer text,model text,os_version text,screen text,camera text,ram text,current_status text,transaction_id text,mobile_invoice_img blob)";
			db.execSQL(qr_counter);

			
			qr_counter = "create table IF NOT EXISTS tbl_patta_aavedan_list(id integer primary key, district_code text,tehsil_code text,ri_circle_code text,halka_number text,village_code text,khasra_number text,application_date text,name text,mobile_number text,father_husband_name text,grand_father_name text,caste text,social_category text,type_of_house text,kept_area text,address text,east text,west text,north text,south text,length text,breath text,panchayat_certificate_image_path text,map_image_path text,spot_certificate_image_path text,applicant_pic_path text,terms text,entry_time text,sendingStatus text,latitude text,longitude text)";
			db.execSQL(qr_counter);
			
			qr_counter = "create table IF NOT EXISTS tbl_legacy_patta_aavedan_list(id integer primary key, village_code text,applicantDetailObject text,sendingStatus text)";
			db.execSQL(qr_counter);
			
			// title is the only column and a text primary key, so each title is stored once. A
			// repeated insert fails with a constraint error unless a conflict algorithm is given.
			// SQLite does not reject NULL in a non-integer primary key, so several rows with a
			// null title can exist.
			qr_counter = "create table IF NOT EXISTS tbl_pending_work_list(title text primary key)";
			db.execSQL(qr_counter);

			
			 qr_counter = "create table IF NOT EXISTS  tbl_farmer_csc_record_rabi_2017(id integer primary key, distrorcode text,districtnameh text,tehrorcode text,tehsilnameh text,ricirclecode text,ricirclenameh text,halkanumber text,halkanameh text,bhucode text,villagenameh text,fullname text,mobileno text,userphoto text)";
				db.execSQL(qr_counter);
			  
			  qr_counter = "create table IF NOT EXISTS tbl_farmer_mobile_number_list(id integer primary key, bhucode text,fkhasarano text,khasraid text,fmobileno text)";
				db.execSQL(qr_counter);
				
				qr_counter = "create table IF NOT EXISTS tbl_farmer_profile (id integer primary key,bhucode text, farmer_name text,khasra_number text,khasra_order text,khasra_id text , farmer_mobile_no text ,farmer_aadhar_no text,farmer_samagra_id text,farmer_extra_one text,farmer_extra_two text,farmer_extra_three text)";
				db.execSQL(qr_counter);

			qr_counter = "create table IF NOT EXISTS tbl_geotag_cd_ncd(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text , accept_status text, latitude text, longitude text, gps_datetime text, image text)";
				db.execSQL(qr_counter);
			// With autoincrement, _id values only grow and are never reused after a delete. An
			// insert fails when Latitude, Longitude, Block, BlockCode, Village or VillageCode is
			// null or missing, since those columns are not null and have no default.
			qr_counter = "create table IF NOT EXISTS tbl_cce_survey (_id integer primary key autoincrement, Latitude text not null,Longitude text not null,pathPhoto1 text,pathPhoto2 text,pathPhoto3 text,pathPhoto4 text,pathSignature text,GPSAccuracy text,timeStampPhoto1 text,timeStampPhoto2 text,timeStampPhoto3 text,timeStampPhoto4 text,userID text,SurveyNo text,State text,StateCode text,District text,DistrictCode text,SubDistrict text ,SubDistrictCode text ,Block text not null,BlockCode text not null,Village text not null,VillageCode text not null,GramPanchayet text,GramPanchayatCode text,FarmerName text,PercentCrop1 text,PercentCrop2 text,Intercropping text,SupervisorName text,SupervisorMobile text,SupervisorDesignation text,CropPickingType text,Stage text,MutipickingID text,CropCode text,NameOfTheCrop text,OperationalSize text,CultivationSystem text,CropVarietyType text,VarietyName text,SeedSources text,SeedInHectare text,IsManureUsed text,ManureQty text,IsChecmicalFertilizerUsed text,ChecFertilizerQty text,TimeOfSowing text,DateOfSowingTransplanting text,HarvestingDate text,TotalAreaOfCCE text,FieldLength text,FieldBreadth text,PairOfRandomNo text,GreenWeightCCE text,MoistureInCCE text,DryWeightDate text,DryWeightCCE text,DryWeightOfTheProduce text,NormalAverageCCE text,CCEProduction text,ProductionRemarks text,IsFieldIrrigated text,IrrigationSources text,LandType text,WeatherCondition text,DamageExtent text,SeasonName text,ShapeOfCCE text,OtherInfo text,AnyStress text,DateOfCutting text,SizeOfCCE text,driedAndHarversedAt text,pickingCount text ,isFuturePicking text,driageRatio text,useDriageRatio text,Trees text,sendingStatus text,UpperBreadth text,timeSurvey text)";
			db.execSQL(qr_counter);
		
			// Every column except _id and stage is not null without a default, so each row must
			// carry the picking date, both weights, moisture, dry-weight date and FORM_ID. No
			// foreign key is declared, so nothing in the schema checks FORM_ID against another
			// table.
			qr_counter="create table if not exists tbl_site_multiple_stage (_id integer primary key autoincrement, stage text,DATE_PICKING text not null,GREEN_WEIGHT text not null,DRY_WEIGHT text not null,MOISTURE_PERCENTAGE text not null,DATE_OF_DRY_WEIGHT text not null,FORM_ID text not null)";
			db.execSQL(qr_counter);

			qr_counter = "create table IF NOT EXISTS saved_crop_record_jayad_2018(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text , accept_status text)";
			db.execSQL(qr_counter);

			// NotificationID is the rowid, so rows are keyed by the id the insert carries, and
			// inserting an id already stored fails unless a conflict algorithm is given.
			qr_counter = "create table IF NOT EXISTS tbl_farmer_notifications (NotificationID integer primary key,Category text,NotifictionPriority text,NotificationTitle text,NotificationDescription text,NotificationAction text,NotificationSendDate text)";
			db.execSQL(qr_counter);

			qr_counter = "create table IF NOT EXISTS tbl_season_info (id integer primary key,farmerdeclarationlastdate text,geotaggingdistanceinmtrs text,landrecordfinalizingdate text,patwarifieldverificationlastdate text,seasonname_e text,seasonname_h text,seasonstartdate text,seasonyear text,tehsildardecisionlastDate text)";
			db.execSQL(qr_counter);

			qr_counter = "create table IF NOT EXISTS edit_crop_record(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail)";
			db.execSQL(qr_counter);

			qr_counter = "create table IF NOT EXISTS tbl_bank_info (id integer primary key autoincrement,bank text,branchplace text,branchtype text,district text,districtcode text,ifsccode text)";
			db.execSQL(qr_counter);

			qr_counter = "create table IF NOT EXISTS tbl_calamity_type (id integer primary key autoincrement,calamitytype text)";
			db.execSQL(qr_counter);

			// farmerguid is not null and unique. An insert without a guid, or with a guid already
			// stored, fails unless a conflict algorithm is given. With replace, the older row
			// holding that guid is deleted first and the new one gets a new id. losssurveyguid
			// carries no constraint.
			qr_counter = "create table IF NOT EXISTS tbl_farmer_details_kshati (id integer primary key autoincrement,bhucode text,landownerid text,landowneriddept text,landownername text,landownernameeng text,fhname text,district text,districtcode text,bankname text,accountno text,ifsccode text,branchplace text,branchtype text,mobileno text,shareinloss text,iskhatedaar text,farmerguid text not null unique,losssurveyguid text,farmer_individuals_id integer,isupload text)";
			db.execSQL(qr_counter);

			qr_counter = "create table IF NOT EXISTS tbl_crop_damage_details (id integer primary key autoincrement,bhucode text,landownerid text,landowneriddept text,landownername text,khasrano text,totalareakhasra text,losstype text,cropid text,cropname text,cropsownarea text,damagearea text,damagepercent text,estimateddamageamt text,image1 text,image2 text,latitude text,longitude text,surveydate text,cropdamageguid text not null unique,losssurveyguid text,isupload text)";
			db.execSQL(qr_counter);

			qr_counter = "create table IF NOT EXISTS tbl_farmer_individuals (id integer primary key autoincrement,bhucode text,fhname text,landownernameeng text,khsraid text,khasranumber text,landownerid text,landowneriddept text,landownername text)";
			db.execSQL(qr_counter);
			
			qr_counter = "create table IF NOT EXISTS tbl_van_gram_survey (id integer primary key autoincrement,khasraid text,TYPE_OF_PATTEDAR text,IS_LAND_ASSIGN_FOR_PATTA text,NAME_OF_PATTEDAAR text,FATHER_NAME text,ADDRESS text,TYPE_OF_PATTEDAAR text,AWATING_FOR_RENEWAL text,COMMUNITY_USE text,TYPE_OF_LAND text,ORDER_NUMNER text,SERIEL_NUMBER text,PATTA_ASSIGN_DATE text)";
			db.execSQL(qr_counter);
			
			// No primary key is declared, so rows are told apart only by the implicit rowid and
			// identical notification rows can be stored more than once.
			qr_counter = "create table if not exists trn_CCENotification ( Notification_TRNo text,Notification_No text,CCEScheme text,Notification_Season text,CCE_Notification_Unit_Type text,District_Code text,Tehsil_Code text,RI_Code text,Halka_Number text, CropID text,IrrigationStatus text,SrNo text,Random_No text,Khana_No text,Village_Code text,Khasra_No text,Udated_Village_Code text,Updated_Khasra_No text,Updation_Reason text,LinkedUserName text,UserType text,ScheduleDtFrom text,ScheduleDtTo text,CCE_Planned_Date text,CCE_Status text,CCE_Part1_Done_On text,CCE_Part1_Uploaded_On text,CCE_Part2_Done_On text,CCE_Part2_Uploaded_On text,Wet_Weight_KG text,Dryweight_KG text,CCE_Location_Latd_AtField text,CCE_Location_Longt_AtField text,User_Signature text,Inspector_Signature text,ApprovalStatus text,ApprovalUserName text,ApprovedOn text,IMEI_No text,UserIP text,UserMobileNo text,DataObjectPart1 text,DataObjectPart2 text,VillageName text,CropName text,LandownerName text,CropSowingArea text,PartType text, isSmartCCE text,plotDropDown text, sCcePrimaryKhasraNo text, sCcePrimaryLat text, sCcePrimaryLong text, sCceSecondaryKhasraNo text, sCceSecondaryLat text, sCceSecondaryLong text, sCceSecondaryVillage text, sCceTersaryKhasraNo text, sCceTersaryLat text, sCceTersaryLong text, sCceTersaryVillage text)";
			db.execSQL(qr_counter);
			
			qr_counter = "create table IF NOT EXISTS tbl_samagra_data_swamitva (id integer primary key autoincrement,village_id text,name text,ref text,gender text,father_spouse_name text,familyId text,doB text,samagraID text,address text,relation text,cast_category text)";
			db.execSQL(qr_counter);
				
			qr_counter = "create table IF NOT EXISTS Plots (id integer primary key autoincrement,objectid text,soi_district_code text,soi_tehsil_code text,soi_ri_code text,soi_halka_code text,soi_village_code text,soi_village_lgd_code text,soi_block_no text,soi_khasra_no text,clr_plot_no text,soi_plot_serial_no text,soi_plot_categary text,soi_plot_area_ha text,soi_uniq_id text,soi_survey_date text,soi_village_name text,soi_sheet_no text,soi_addl_info text,soi_perimeter_mtr text,rd_mark_for_gt text,soi_mark_for_gt text,clr_old_survey_no text,clr_webgis text,clr_cate_rights text,imported_datetime text,globalid text,created_user text,created_date text,last_edited_user text,last_edited_date text,shape text,gdb_archive_oid text,gdb_from_date text,gdb_to_date text,is_gf_completed text,agree_with_shape text,agree_with_area text,agree_with_perimeter text,agree_with_shape_remark text,agree_with_area_remark text,agree_with_perimeter_remark text,complete_remark text,gt_done_on text,gt_done_by text,gtlatd text,gt_longt text,is_merged text,merge_division_by_user  text,merge_division_done_on  text,merge_division_done_by_device text,divided_plot_device_guid text,merged_with_soi_plot_serial_no  text,is_divided text,divided_in_nos text,is_active text,owner_type text,land_use_res text,land_use_com text,land_use_ind text,status text,land_holders_name text)";
			db.execSQL(qr_counter);
			
			// ownerGuId is a text primary key, so there is one row per owner guid and a repeated
			// insert conflicts. Being a non-integer key, it does not reject NULL.
			qr_counter = "create table IF NOT EXISTS tbl_ror_data_enty_swamitva (ownerGuId text primary key,village_id text,clr_plot_no text,aadhar text,share text,father_spouse_name text,mobile text,email text,samagraID text,addedon_datetime text,addbyid text,name text,owner_type text,organization_name text,organization_address text,remark text,ownership_type text,department_type text,department_sub_type text,propertyID text,khasra_number text,extra_1 text,extra_2 text)";
			db.execSQL(qr_counter);
			
			qr_counter = "create table IF NOT EXISTS TBL_PM_KISAN_TOPUP_LR_DATA (id integer primary key autoincrement,BasraNumber text,BhuCode text,CasteCategory text,DistCode text,DistName_H text,Father_Husband_Name text,Gender text,HalkaName_H text,HalkaNumber text,Hissa_Area text,Hissa_Part text,KhasraNumbers text,LandOwnerName_English text,LandOwnerName_First text,LandType text,MobileNumber text,PMKISAN_ID text,RICircleCode text,RICircleName_H text,Relation text,TehCode text,TehName_H text,VillName_H text,Village_LG_Code text,refrence_LGD_CODE text)";
			db.execSQL(qr_counter);
			//-----------------------------FOR PM KISAN START--------------------------------
			qr_counter = "create table IF NOT EXISTS TBL_PM_KISAN_TOPUP_BENEFICIARY_DATA (id integer primary key autoincrement,AadharHasValue text,Area text,AreaUnit text,Bank_AccountNo text,Bank_IFSC text,BasraNumber text,BlockCode text,DistrictCode text,Farmer_Category text,Farmer_Name text,Father_Name text,Gender text,KhasraNumbers text,Khasra_DragNo text,MobileNo text,Ownership_Single_Joint text,PMKISAN_Id text,Share text,StateCode text,Sub_district_Code text,Survey_KhataNo text,TotalKhasraArea text,ULB_Code text,UqMask text,VerifyStatus text,VillageCode text,Ward_Code text)";
			db.execSQL(qr_counter);
			qr_counter = "create table IF NOT EXISTS TBL_PM_KISAN_TRN_DATA (id integer primary key autoincrement,PMKISAN_Id text,VerifyByPatwariUserName text,VerifyOn text,Verify_Lat text,Verify_Long text,FarmerPhoto text,FarmerMobile text,Patwari_isRecommended text,Patwari_RejectRemark text,Is_verified text,UploadedOn text,Extra text)";
			db.execSQL(qr_counter);
			//-----------------------------FOR PM KISAN END--------------------------------
			qr_counter = "create table IF NOT EXISTS TBL_DharanAdhikar (applicationnumb text primary key,name text,case_type text,ApplicantAddress text,data text,surveyDate text,surveyStatus text,extra1 text,extra2 text)";
			db.execSQL(qr_counter);

			qr_counter = "create table IF NOT EXISTS TBL_DharanAdhikar_Inset (id integer primary key autoincrement,RCMS_applicationnumb text,name text,RCMS_Case_number text,ApplicantAddress text,data text,surveyDate text,surveyStatus text,extra1 text,extra2 text)";
			db.execSQL(qr_counter);

			
			// Same columns as tbl_cd_ncd, including the typeless crop_thumb and encdetail.
			// created_timestamp gets the time of insertion into this table unless the inserted row
			// supplies its own value.
			qr_counter = "create table IF NOT EXISTS tbl_cd_ncd_old_season_crops(id integer primary key, distrorcode text,tehrorcode text,ricirclecode text, halkanumber text,villrorcode text,bhucode text,fname text,flandrecordid text,imeino text,fmobileno text,faadharno text,faddress text,fkhasarano text,fkhasaraarea text,croptype text,cropid text,cropname text,areainhact text,quantityincwt text,season text,is_upload text,fsamgrano text,sitr_id text,croppattern text,sowingmethod text,veriety text,crop_category text,unique_crop_id text,unique_sub_crop_id text,khasraid text,irrigationsystem text ,source_ip text,is_otp_verify text,created_timestamp DATETIME DEFAULT (datetime('now','localtime')),crop_season text,introduceby text ,accept_status text, pmobileno text, appversion text, khasraorder text, landtype text, cropsowingseq text, cropsowingmonth text, cropsowingyear text, latitude text, longitude text, mixcropratio text, croppurpose text, irrigation_pattern text,crop_thumb,iseuparbhav text,is_rcms_case text,extra_one text,extra_two text,extra_three text, enctype text, encname text,encfname text,encaddress text, encdetail)";
			db.execSQL(qr_counter);

			// Same columns and constraints as tbl_crop_damage_details. Uniqueness holds per table,
			// so one cropdamageguid can be present in both tables at once.
			qr_counter = "create table IF NOT EXISTS tbl_crop_damage_details_old_season (id integer primary key autoincrement,bhucode text,landownerid text,landowneriddept text,landownername text,khasrano text,totalareakhasra text,losstype text,cropid text,cropname text,cropsownarea text,damagearea text,damagepercent text,estimateddamageamt text,image1 text,image2 text,latitude text,longitude text,surveydate text,cropdamageguid text not null unique,losssurveyguid text,isupload text)";
			db.execSQL(qr_counter);
			
			qr_counter = "create table IF NOT EXISTS tbl_zayad_crop (id integer primary key autoincrement,DistCode text,TehCode text, RICircleCode text, HalkaNumber text, BhuCode text, LandOwnerId text, LandOwnerName text, KhasraId text, KhasraNumber text, KhasraArea text, P_MobileNo text, P_IMEINo text, CropTransId text,CropId text, CropName text, CropSowingArea text, IrrigationPattern text, IntroduceBy text,AppVersion text, SourceIP text, InsertedOn text)";
					db.execSQL(qr_counter);
					
			qr_counter = "create table IF NOT EXISTS tbl_beneficiary (id integer primary key autoincrement , applicantID text,mobileNo text,pMKisanID text,bankAccountNo text,basraNumber text,gender text,totalKhasraArea text,area text,famerNameHi text,khasraNumbers text,bankIFSCCode text,uniqueReferenceNo text,fatherName text,famerNameEn text,share text,aadharLinkStatus text,stopPayment text,stopPaymentReason text,stopPaymentEffectFrom text,maskeDid text,idHash text,bhucode text, extraParam text)";
		      	db.execSQL(qr_counter);
				
					
					// The \n inside the string is only whitespace to SQLite, so the two joined
					// literals still form one create table statement.
					qr_counter = "create table IF NOT EXISTS tbl_installment (id integer primary key autoincrement,applicantID text, verifyStatus text, approverUpdatedOn text, isForwardedByTehsildar text, isRecommendedByPatwari text, forwardedBy text, latitude text, longitude text, patwariUpdatedOn text, isSanctionOrderCreated text, isApproved text, installmentID text, farmerPhoto text, verificationOn text, tehsildarUpdatedOn text, villageCode text,verificationBy text,\n"
							+"farmerMobile text, verificationID text ,farmerPhotoServer text ,installmentNo text ,financialYear text ,extraParam text)";
					db.execSQL(qr_counter);
					
					qr_counter = "create table IF NOT EXISTS tbl_property_ulb_swamitva (id integer primary key autoincrement,Extra_1 text,Extra_2 text,F_HName text,House_no text,Mobile_No text,Owner_Name text,PSOBJECTKEY text,Property_ID text,UID_No text,ULB_Coloney text,ULB_Name text,ULB_Ward text,ULB_Zone text,Village_Code text,Extra_3 text,Extra_4 text,Extra_5 text)";
					db.execSQL(qr_counter);
					
					qr_counter = "create table  IF NOT EXISTS tbl_cybercase_master(id integer primary key, Password text,UserName text,CyberCaseid text, applicationnumb text,ConditionField text,Field1 text,Field2 text,Field3 text,Field4 text,Field5 text,Field6 text,Field7 text,Field8 text,PatwariName text,MobileNo text,HalkaNo text,CityNameSectorNo text,TehsilId text,TehsilName text ,DistId text,DistName text,Latitude text,Longitude text,IPAddress text,Base64_datafile text,ExtraField1 text,ExtraField2 text,ExtraField3 text,ExtraField4 text)";
					db.execSQL(qr_counter);
					
					
					qr_counter = "create table IF NOT EXISTS tbl_prarupG_master(id integer primary key, Applicant_ID text,Applicant_Name text,Father_Husband_Wife_Name text,Applicant_Relation text,Applicant_DOB text,Gender text,Caste text,Address_CurrentResidence text,Mobile_Number text,eMail_ID text,Living_HW_SamgraID text,Living_Husband_Wife_Name text,Application_Date text,CurrentStatus text,CaseID text,Village_LGD_Code text,esat text,west text,north text,south text,blockNo text,plotNo text,area text,status text,extra1 text,extra2 text)";
					db.execSQL(qr_counter);
					
					qr_counter = "create table IF NOT EXISTS tbl_mapdata_master(id integer primary key, Bhucode text,DistCode text,DistName_H text, Is_mapfile_Created text, TehName_H text, UserId text,UserName text,VillName_E text,VillName_H text,filename text,last_updated_on text,mapped_file text,is_downloaded text,extra1 text, extra2 text,extra3 text)";
					db.execSQL(qr_counter);
					
					qr_counter = "create table IF NOT EXISTS tbl_land_satelite_record(id integer primary key, Area text,Confidense_Per text,CropName text, KhasraNo text,VillageCode text,ExtraOne text,ExtraTwo text)";
					db.execSQL(qr_counter);
					
					qr_counter = "create table IF NOT EXISTS tbl_cd_ncd_kisangir(id integer primary key, appversion text,areainhact text,bhucode text, crop_category text,cropid text,cropimagebase64 text,cropname text,croppattern text,croppurpose text,cropsowingmonth text,cropsowingseq text,cropsowingyear text,croptype text,distrorcode text,encaddress text,encdetail text,encfname text,encname text,enctype text,faadharno text,fkhasaraarea text,fkhasarano text,flandrecordid text,fmobileno text,fname text,halkanumber text,imeino text,introduceby text,irrigationpattern text,irrigationsystem text,is_upload text ,iseuparbhav text,khasraid text,khasraorder text,landtype text,latitude text ,longitude text, mixcropratio text, pmobileno text, ricirclecode text, sowingmethod text, tehrorcode text, unique_crop_id text, veriety text,isdatadownloaded text, extra text,is_agreed_by_ai text,is_ai text)";
					db.execSQL(qr_counter);
					
					qr_counter = "create table IF NOT EXISTS tbl_data_sector (id integer primary key autoincrement,SectorNo text,VillageLgd text,extra_1 text,extra_2 text)";
					db.execSQL(qr_counter);
				// Same column list as Plots and tbl_Plots_rural. Code that reads any of the three
				// with one set of column names depends on the lists staying equal.
				qr_counter = "create table IF NOT EXISTS tbl_Plots_urban (id integer primary key autoincrement,objectid text,soi_district_code text,soi_tehsil_code text,soi_ri_code text,soi_halka_code text,soi_village_code text,soi_village_lgd_code text,soi_block_no text,soi_khasra_no text,clr_plot_no text,soi_plot_serial_no text,soi_plot_categary text,soi_plot_area_ha text,soi_uniq_id text,soi_survey_date text,soi_village_name text,soi_sheet_no text,soi_addl_info text,soi_perimeter_mtr text,rd_mark_for_gt text,soi_mark_for_gt text,clr_old_survey_no text,clr_webgis text,clr_cate_rights text,imported_datetime text,globalid text,created_user text,created_date text,last_edited_user text,last_edited_date text,shape text,gdb_archive_oid text,gdb_from_date text,gdb_to_date text,is_gf_completed text,agree_with_shape text,agree_with_area text,agree_with_perimeter text,agree_with_shape_remark text,agree_with_area_remark text,agree_with_perimeter_remark text,complete_remark text,gt_done_on text,gt_done_by text,gtlatd text,gt_longt text,is_merged text,merge_division_by_user  text,merge_division_done_on  text,merge_division_done_by_device text,divided_plot_device_guid text,merged_with_soi_plot_serial_no  text,is_divided text,divided_in_nos text,is_active text,owner_type text,land_use_res text,land_use_com text,land_use_ind text,status text,land_holders_name text)";
				db.execSQL(qr_counter);

                qr_counter = "create table IF NOT EXISTS tbl_Plots_rural (id integer primary key autoincrement,objectid text,soi_district_code text,soi_tehsil_code text,soi_ri_code text,soi_halka_code text,soi_village_code text,soi_village_lgd_code text,soi_block_no text,soi_khasra_no text,clr_plot_no text,soi_plot_serial_no text,soi_plot_categary text,soi_plot_area_ha text,soi_uniq_id text,soi_survey_date text,soi_village_name text,soi_sheet_no text,soi_addl_info text,soi_perimeter_mtr text,rd_mark_for_gt text,soi_mark_for_gt text,clr_old_survey_no text,clr_webgis text,clr_cate_rights text,imported_datetime text,globalid text,created_user text,created_date text,last_edited_user text,last_edited_date text,shape text,gdb_archive_oid text,gdb_from_date text,gdb_to_date text,is_gf_completed text,agree_with_shape text,agree_with_area text,agree_with_perimeter text,agree_with_shape_remark text,agree_with_area_remark text,agree_with_perimeter_remark text,complete_remark text,gt_done_on text,gt_done_by text,gtlatd text,gt_longt text,is_merged text,merge_division_by_user  text,merge_division_done_on  text,merge_division_done_by_device text,divided_plot_device_guid text,merged_with_soi_plot_serial_no  text,is_divided text,divided_in_nos text,is_active text,owner_type text,land_use_res text,land_use_com text,land_use_ind text,status text,land_holders_name text)";
                db.execSQL(qr_counter);
				// This table has a SectorNo column that tbl_ror_data_enty_swamitva and
				// tbl_ror_data_enty_rural lack, so rows cannot be copied between them column for
				// column without handling that column.
				qr_counter = "create table IF NOT EXISTS tbl_ror_data_enty_urban (ownerGuId text primary key,village_id text,clr_plot_no text,aadhar text,share text,father_spouse_name text,mobile text,email text,samagraID text,addedon_datetime text,addbyid text,name text,owner_type text,organization_name text,organization_address text,remark text,ownership_type text,department_type text,department_sub_type text,propertyID text,khasra_number text,SectorNo text,extra_1 text,extra_2 text)";
				db.execSQL(qr_counter);

                qr_counter = "create table IF NOT EXISTS tbl_ror_data_enty_rural (ownerGuId text primary key,village_id text,clr_plot_no text,aadhar text,share text,father_spouse_name text,mobile text,email text,samagraID text,addedon_datetime text,addbyid text,name text,owner_type text,organization_name text,organization_address text,remark text,ownership_type text,department_type text,department_sub_type text,propertyID text,khasra_number text,extra_1 text,extra_2 text)";
                db.execSQL(qr_counter);

			// Reached only after every create statement above ran without throwing.
			Log.e("onCreate", "Table created");
	}

}
