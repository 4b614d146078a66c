/*
 * Lets a user split one original khasra's crops across several new khasras, check that the areas
 * add up, save the edited areas locally and upload them. onCreate reads the original record from a
 * JSON intent extra and shows it in the header. It lists that khasra's crops and loads each
 * selected new khasra's edited crops from the local database. The selected khasras live in the
 * static LRKhasraListAdapter.selectedKhasraList, which validation, upload and reply handling all
 * read in the same order. Save runs three area checks in a fixed order, and only when all of them
 * pass does it write the areas and reveal the upload button. Upload builds one delimited payload
 * per selected khasra and sends the list through InsertCropEditAsync, whose replies come back
 * through resultInsertCropEditRequestData to update local upload status and show the server's
 * messages.
 */
package brivotia.revenue.app.girdavari.ror_entry;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.background.InsertCropEditAsync;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCropEditRequestData;
import brivotia.revenue.app.girdavari.ror_entry.adapter.DevidedKhasraListAdapter;
import brivotia.revenue.app.girdavari.ror_entry.adapter.LRKhasraListAdapter;
import brivotia.revenue.app.girdavari.ror_entry.adapter.OriginalCropListAdapter;
import brivotia.revenue.app.girdavari.ror_entry.dto.LRMRecord;
import brivotia.revenue.app.girdavari.ror_entry.dto.UpdatedLRRecordDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;

import org.json.JSONObject;

/**
 * Implements ResultInsertCropEditRequestData so that InsertCropEditAsync can hand the server
 * replies back to this screen once an upload finishes.
 */
public class ManageCropDetail extends BaseActivity implements ResultInsertCropEditRequestData {

    TextView txt_owner_name,txt_village_name,txt_khasra_number,txt_khasra_area;
    /**
     * mRecyclerView lists the selected new khasras with their crops, and actual_crop_listview
     * lists the crops of the original khasra.
     */
    RecyclerView mRecyclerView,actual_crop_listview;
    /**
     * Reassigned by each recycler setup, so after onCreate it holds the manager used by the
     * new-khasra list.
     */
    LinearLayoutManager mLayoutManager;
    DevidedKhasraListAdapter adapter ;
    OriginalCropListAdapter cropListAdapter;
    DatabaseHelper databaseHelper;
    UpdatedLRRecordDto updatedLRRecordDto;
    /**
     * Original khasra number, village code and area, copied from the header record by setPageData
     * and empty until then; the crop filter, the checks, the uploads and the reply handling all
     * use them.
     */
    String moolKhasraNo = "";
    String moolbhucode = "";
    String moolKhasraArea = "";
    /**
     * Index into getcDRecords() of the record shown in the header, taken from the "position"
     * extra, or 0 when that extra is absent.
     */
    int position = 0;
    /**
     * Written only by oldAndNewKhasraAreaValidation; the other two checks declare a local variable
     * of the same name instead.
     */
    double roundedAllCropsArea = 0.0;

    Button btn_save,btn_upload;
    LinearLayout linear_crops;
    /**
     * Crops of the original khasra, built by setCropRecycler; singleCropAreaValidation checks each
     * one against the new khasras.
     */
    ArrayList<SavedCropDto> cropList;

    /**
     * Rebuilt on every upload with one UploadDataDto per khasra number, in the same order the
     * numbers were joined.
     */
    ArrayList<UploadDataDto> multipleUserList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_crop_detail);
        // Must run before setPageData, because it looks up the views and buttons that setPageData
        // fills and wires.
        inIt();

        String mResponse = getIntent().getStringExtra("response");
        position = getIntent().getIntExtra("position",0);
        updatedLRRecordDto = new Gson().fromJson(mResponse, UpdatedLRRecordDto.class);
        // setPageData must come before setCropRecycler, since the crop filter matches on
        // moolKhasraNo, which is still "" until this call.
        setPageData(updatedLRRecordDto.getcDRecords().get(position));
        setCropRecycler();
        setRecycler();
    }


    private void setRecycler() {
        //set 2nd recycler
        mLayoutManager = new LinearLayoutManager(ManageCropDetail.this);
        // A LayoutManager can be attached to only one RecyclerView, so a fresh one is created here
        // rather than reusing the crop list's manager.
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Replaces each selected khasra's crop list with its rows from the "put_edit" set, looked
        // up by that record's own bhucode and khasra number; all three save checks later read
        // these lists.
        for(LRMRecord record  : LRKhasraListAdapter.selectedKhasraList){
            ArrayList<SavedCropDto> cropList = databaseHelper.getAllAddedRecordFromKhasraId(record.getBhucode(),
                    record.getKhasranumber(),"put_edit");
            record.setCropList(cropList);
        }

        adapter = new DevidedKhasraListAdapter(ManageCropDetail.this, LRKhasraListAdapter.selectedKhasraList,updatedLRRecordDto);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Copies the name, type, area and crop id of every response record whose khasra number matches
     * the original one, ignoring case. For example, three records for khasra "45" and one for
     * "46", with "45" shown, give a list of three.
     */
    private void setCropRecycler() {
        mLayoutManager = new LinearLayoutManager(ManageCropDetail.this);
        actual_crop_listview.setLayoutManager(mLayoutManager);
        cropList = new ArrayList<>();
        for (int  i = 0; i < updatedLRRecordDto.getcDRecords().size(); i++) {
            if(moolKhasraNo.equalsIgnoreCase(updatedLRRecordDto.getcDRecords().get(i).getFkhasarano())){
                SavedCropDto dto = new SavedCropDto();
                dto.setCropname(updatedLRRecordDto.getcDRecords().get(i).getCropname());
                dto.setCroptype(updatedLRRecordDto.getcDRecords().get(i).getCroptype());
                dto.setAreainhact(updatedLRRecordDto.getcDRecords().get(i).getAreainhact());
                dto.setCropid(updatedLRRecordDto.getcDRecords().get(i).getCropid());
                cropList.add(dto);
            }
        }

        cropListAdapter = new OriginalCropListAdapter(ManageCropDetail.this,cropList);
        actual_crop_listview.setAdapter(cropListAdapter);

    }


    /**
     * Fills the header from the chosen record and keeps its khasra number, village code and area
     * for the later checks and database lookups.
     */
    private void setPageData(SavedCropDto dto) {
        txt_owner_name.setText(dto.getFname());
        txt_village_name.setText(dto.getBhucode());
        txt_khasra_number.setText(dto.getFkhasarano());
        txt_khasra_area.setText(dto.getFkhasaraarea());
        moolKhasraNo = dto.getFkhasarano();
        moolbhucode = dto.getBhucode();
        moolKhasraArea = dto.getFkhasaraarea();

        // The checks stop at the first failure. First, each original crop's area must equal the
        // same crop id summed over all new khasras. Next, each new khasra's crops must add up to
        // its own area. Last, all new crops must add up to the original area. The last check saves
        // the areas and shows upload by itself.
        btn_save.setOnClickListener(view -> {

            if (singleCropAreaValidation()) {
                if(individualKhasraAreaValidation()){
                    oldAndNewKhasraAreaValidation();
                }
            }
        });

        // This sends one upload with one request per selected khasra, in list order, each built
        // from that khasra's saved crop rows, so reply i belongs to selected khasra i.
        btn_upload.setOnClickListener(view -> {
            String khasraNo = "";
            for(int i=0; i< LRKhasraListAdapter.selectedKhasraList.size(); i++) {
                // Joins the khasra numbers with commas in list order; for example "12" then "13/1"
                // gives "12,13/1", which insertCropDetail splits apart again.
                khasraNo = (i == 0 ? "" : khasraNo + ",") + LRKhasraListAdapter.selectedKhasraList.get(i).getKhasranumber();
            }
            insertCropDetail(khasraNo);
        });

    }

    /*
    validate that the total crop area of all selected khasras equals the original khasra area,
    then save the crop areas and show the upload button
     */
    private boolean oldAndNewKhasraAreaValidation() {
        boolean isSave = false;
        try {
            // Sums every crop area across every selected khasra, e.g. 0.12 + 0.25 + 0.0833 =
            // 0.4533.
            double allCropsArea = 0;


            for(LRMRecord record : LRKhasraListAdapter.selectedKhasraList){

                for(SavedCropDto dto:record.getCropList()){
                    double area = Double.parseDouble(dto.getAreainhact());
                    allCropsArea+=area;
                }
            }
            // Rounds to four decimals to drop floating-point drift before the exact comparison:
            // 0.45334999 × 10000 = 4533.4999, which rounds to 4533 and gives 0.4533.
            roundedAllCropsArea = (double) Math.round(allCropsArea * 10000d) / 10000d;

            if(roundedAllCropsArea != Double.parseDouble(moolKhasraArea)){
                showToast("नवीन खसरो का कुल क्षेत्र मूल खसरे के क्षेत्र के बराबर होना चाहिए ");
            }else {
                isSave = true;
                for(LRMRecord record : LRKhasraListAdapter.selectedKhasraList){
                    for(SavedCropDto dto:record.getCropList()){
                        double area = Double.parseDouble(dto.getAreainhact());
                        // Writes each area back by its unique crop id. Parsing and re-joining with
                        // "" normalises the text, so "0.50" is stored as "0.5".
                        databaseHelper.updateNewKhasraCropArea(dto.getUniquecropid(),""+area);
                    }
                }

                // Upload becomes reachable only here, after all three checks have passed in one
                // save.
                btn_upload.setVisibility(View.VISIBLE);

            }


        }catch (NumberFormatException e){e.printStackTrace();}
        // A non-numeric area throws while summing or comparing, before anything is written, so the
        // exception is only logged and false is returned.
        return isSave;

    }

    /**
     * For each selected khasra, sums and rounds its crop areas, stores the total on the record,
     * and returns false at the first khasra whose total differs from its own parsed area; with no
     * selected khasras it returns false.
     */
    private boolean individualKhasraAreaValidation(){
        boolean isSave = false;
        try {
            for(LRMRecord record : LRKhasraListAdapter.selectedKhasraList){
                double allCropsArea = 0;
                for(SavedCropDto dto:record.getCropList()){
                    double area = Double.parseDouble(dto.getAreainhact());
                    allCropsArea+=area;
                }

                double roundedAllCropsArea = (double) Math.round(allCropsArea * 10000d) / 10000d;
                // Stored before the comparison, so the khasras checked so far keep their totals
                // even when the check fails.
                record.setTotolCropArea(roundedAllCropsArea);

                // For example, crops of 0.2 and 0.3 on a khasra whose area is "0.5" pass, while
                // 0.2 and 0.25 show the toast and stop the save.
                if(roundedAllCropsArea != Double.parseDouble(record.getKhasraArea())){
                    showToast("सभी दर्ज फसलों का क्षेत्र नवीन खसरा के क्षेत्र के बराबर होने चाहिए|");
                    isSave = false;
                    return isSave;
                }else {
                    isSave = true;

                }



            }

        }catch (NumberFormatException e){
            e.printStackTrace();
            // Shown when any crop area or khasra area cannot be parsed as a number.
            showToast("कृपया फसल का सही क्षेत्र दर्ज करें");
        }
        return isSave;
    }

    /**
     * For each crop of the original khasra, sums the areas of crops with the same id, ignoring
     * case, over every selected khasra and requires the rounded sum to equal that crop's original
     * area. For example, original wheat 0.6 split as 0.4 and 0.2 passes, while 0.4 and 0.1 shows a
     * toast naming the crop. With no original crops it returns false, so save does nothing. A crop
     * id found only in the new khasras is not matched here.
     */
    private boolean singleCropAreaValidation() {
        boolean isSave = false;
        try {
            for (int j = 0; j < cropList.size(); j++) {
                String moolKhasraCropId = cropList.get(j).getCropid();
                double moolKhasraCropArea = Double.parseDouble(cropList.get(j).getAreainhact());
                double allCropsArea = 0;
                for(LRMRecord record : LRKhasraListAdapter.selectedKhasraList){
                    for(SavedCropDto dto:record.getCropList()){
                        String cropId = dto.getCropid();
                        if(cropId.equalsIgnoreCase(moolKhasraCropId)){
                            double area = Double.parseDouble(dto.getAreainhact());
                            allCropsArea+=area;
                        }
                    }
                }

                // Same four-decimal rounding as the other checks, so a split such as 0.1 + 0.2
                // compares equal to 0.3.
                double roundedAllCropsArea = (double) Math.round(allCropsArea * 10000d) / 10000d;
                if(roundedAllCropsArea != moolKhasraCropArea){
                    showToast(cropList.get(j).getCropname() +" का क्षेत्र मूल खसरे में दर्ज क्षेत्र के बराबर होना चाहिए ");
                    isSave = false;
                    return isSave;
                }else {
                    isSave = true;

                }

            }

        }catch (NumberFormatException e){
            e.printStackTrace();
            showToast("कृपया फसल का सही क्षेत्र दर्ज करें");
        }
        return isSave;
    }

    private void inIt() {
        databaseHelper = DatabaseHelper.getInstance(this);
        btn_upload = findViewById(R.id.btn_upload);
        // Hidden from the start, so a user cannot upload before a save has passed the area checks.
        btn_upload.setVisibility(View.GONE);
        btn_save = findViewById(R.id.btn_save);
        txt_owner_name = findViewById(R.id.txt_owner_name);
        mRecyclerView = findViewById(R.id.recycler_view);
        actual_crop_listview = findViewById(R.id.actual_crop_listview);
        txt_village_name = findViewById(R.id.txt_village_name);
        txt_khasra_number = findViewById(R.id.txt_khasra_number);
        txt_khasra_area = findViewById(R.id.txt_khasra_area);


    }


    /**
     * Builds one UploadDataDto per comma-separated khasra number from that khasra's "put_edit"
     * rows, all looked up under the original village code. If the network is up, it sends the
     * whole list in a single InsertCropEditAsync call.
     */
    public void insertCropDetail(String mKhasraNo) {
        RegistrationDto registrationDetail = databaseHelper.getRegistrationDetail();
        String mMobileNo = registrationDetail.getUsermobile();

        String UserImie = "";
        if (registrationDetail.getUserimei1().equalsIgnoreCase(AppSplash.imeiSIM1))
            UserImie = AppSplash.imeiSIM2;
        else
            UserImie = AppSplash.imeiSIM1;
        // first make list of all object, then prepare json onject
        multipleUserList = new ArrayList<UploadDataDto>();
        // make object from Dashat Khasra list data

        String mDeviceInfo = "";
        String mAdminInfo = "";
        String mSeasonInfo = "";
        String mGirAdmindata = "";
        String mGirTrandata = "";
        String mSatabaraimage = "";

        String _ModuleFName = "B";


        // Each saved row becomes one '#'-separated record ending in '#', and a khasra's rows are
        // joined with '$'. Two rows therefore give "a#…#$b#…#".
        for(int i=0; i<mKhasraNo.split(",").length; i++) {

            String strKhasraNo = mKhasraNo.split(",")[i];
            ArrayList<SavedCropDto> returnData =  databaseHelper.getAllAddedRecordFromKhasraId(moolbhucode,strKhasraNo,"put_edit");
            for(int j=0; j<returnData.size(); j++) {

                String _distrorcode = returnData.get(j).getDistrorcode();
                String _tehrorcode = returnData.get(j).getTehrorcode();
                String _ricirclecode = returnData.get(j).getRicirclecode();
                String _halkanumber = returnData.get(j).getHalkanumber();

                String _villrorcode = returnData.get(j).getVillrorcode();
                String _bhucode = returnData.get(j).getBhucode();
                String _fname = returnData.get(j).getFname();
                // A '#' inside the name would shift every later field, so it is removed before the
                // record is built.
                _fname = _fname.contains("#") ? _fname.replace("#","") : _fname;

                String _flandrecordid = returnData.get(j).getFlandrecordid();
                String _imie_no = returnData.get(j).getImeino();

                String _mobileno = returnData.get(j).getFmobileno();

                if (!_mobileno.equalsIgnoreCase("0")) {
                    _mobileno.equalsIgnoreCase("");
                }

                String _adharno = returnData.get(j).getFaadharno();
                String _addresh = returnData.get(j).getFaddress();
                String _fkhasarano = returnData.get(j).getFkhasarano();
                String _fkhasaraarea = returnData.get(j).getFkhasaraarea();
                String _croptype = returnData.get(j).getCroptype();
                String _cropid = returnData.get(j).getCropid();
                String _cropname = returnData.get(j).getCropname();
                String _areainhact = returnData.get(j).getAreainhact();

                // A negative area is sent as "0.0"; text that does not parse is only logged and
                // sent unchanged.
                try {
                    double a = Double.parseDouble(_areainhact);
                    if (a < 0) {
                        _areainhact = "0.0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String _season = returnData.get(j).getSeason();
                String _samagarao = returnData.get(j).getFsamgrano();
                String _sitr_id = returnData.get(j).getSitr_id();
                String _croppattern = returnData.get(j).getCroppattern();
                String _sowingmethod = returnData.get(j).getSowingmethod();
                String _veriety = returnData.get(j).getVeriety();
                String _cropcategory = returnData.get(j).getCropcategory();
                String _uniquecropid = returnData.get(j).getUniquecropid();
                String _uniquesubcropid = returnData.get(j).getUniquesubcropid();
                String _introducedBy = returnData.get(j).getIntroducedby();
                String _accepted_status = returnData.get(j).getAccepted_status();
                String _khasraid = returnData.get(j).getKhasraid();
                String _irrigationsystem = returnData.get(j).getIrrigationsystem();
                String _source_ip = returnData.get(j).getSource_ip();
                String _pmobileno = returnData.get(j).getPmobileno();
                String _appversion = returnData.get(j).getAppversion();
                String _khsrorder = returnData.get(j).getKhasraorder();
                String _landtype = returnData.get(j).getLandtype();
                String _cropSowingseq = returnData.get(j).getCropsowingseq();
                String _cropSowingMonth = returnData.get(j).getCropsowingmonth();
                String _cropSowingYear = returnData.get(j).getCropsowingyear();
                String _latitude = returnData.get(j).getLatitude();
                String _longitude = returnData.get(j).getLongitude();
                String _mixCropRatio = returnData.get(j).getMixcropratio();
                String _CropPurpose = returnData.get(j).getCropPurpose();
                String _IrrigationPattern = returnData.get(j).getIrrigationPattern();
                String _ColumnCLand = returnData.get(j).getIseuparbhav();
                // Turns both null and the literal text "null" into an empty field.
                _ColumnCLand = (_ColumnCLand == null) ? "" : _ColumnCLand;
                _ColumnCLand = _ColumnCLand.equalsIgnoreCase("null") ? "" : _ColumnCLand;

                String _Enchroachment = returnData.get(j).getEnchroachment();
                String _Encname = Utility.stripSeparators(returnData.get(j).getEncname());
                String _Encfathername = Utility.stripSeparators(returnData.get(j).getEncfatherName());
                String _Encadress = Utility.stripSeparators(returnData.get(j).getEncaddress());
                String _Encdetail = Utility.stripSeparators(returnData.get(j).getEncdetail());



                // Only a khasra's first row sets the device, season, admin and header strings and
                // starts the row string; every later row is appended after a '$'.
                if (j == 0) {
                    // General Info
                    RegistrationDto modelRegistrationDetail = databaseHelper.getRegistrationDetail();
                    mSeasonInfo = databaseHelper.getCurrentSeason();
                    mDeviceInfo = modelRegistrationDetail.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2;
                    // Fields are positional, including the empty one marked by "##", so changing
                    // their order or count shifts every field after it.
                    mGirAdmindata = _distrorcode + "#" + _tehrorcode + "#" + _ricirclecode + "#" + _halkanumber + "#" + _bhucode + "#" + mMobileNo + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2 + "#3.9.4" + "##" + modelRegistrationDetail.getUsertype() + "#" + modelRegistrationDetail.getUserId();
                    // The "#" + "#" after the irrigation pattern leaves an empty field before the
                    // land column; keep this spacing so that later fields stay in place.
                    mGirTrandata = _mobileno + "#" + _adharno + "#" + _flandrecordid + "#" + _fname + "#" + _khasraid + "#" + _fkhasarano + "#" + _khsrorder + "#" + _fkhasaraarea + "#" + _landtype + "#" + _ModuleFName + "#" + _uniquecropid + "#" + _cropid + "#" + _cropcategory + "#" + _croptype + "#" + _cropname + "#" + _areainhact + "#" + _croppattern + "#" + _sowingmethod + "#" + _veriety + "#" + _irrigationsystem + "#" + _cropSowingseq + "#" + _cropSowingMonth + "#" + _cropSowingYear + "#" + _latitude + "#" + _longitude + "#" + _mixCropRatio + "#" + _CropPurpose + "#" + _IrrigationPattern + "#" + "#" + _ColumnCLand + "#" + _Enchroachment + "#" + _Encname + "#" + _Encfathername+ "#" + _Encadress+ "#" + _Encdetail+ "#";

                    mAdminInfo = _distrorcode;
                } else {
                    mGirTrandata = mGirTrandata + "$" + _mobileno + "#" + _adharno + "#" + _flandrecordid + "#" + _fname + "#" + _khasraid + "#" + _fkhasarano + "#" + _khsrorder + "#" + _fkhasaraarea + "#" + _landtype + "#" + _ModuleFName + "#" + _uniquecropid + "#" + _cropid + "#" + _cropcategory + "#" + _croptype + "#" + _cropname + "#" + _areainhact + "#" + _croppattern + "#" + _sowingmethod + "#" + _veriety + "#" + _irrigationsystem + "#" + _cropSowingseq + "#" + _cropSowingMonth + "#" + _cropSowingYear + "#" + _latitude + "#" + _longitude + "#" + _mixCropRatio + "#" + _CropPurpose + "#" + _IrrigationPattern + "#" + "#" + _ColumnCLand + "#" + _Enchroachment + "#" + _Encname + "#" + _Encfathername+ "#" + _Encadress+ "#" + _Encdetail+ "#";
                }


            } // for inner close
            // Added once per khasra, after all its rows, so list index i matches the i-th joined
            // khasra number.
            UploadDataDto modelUploadData = new UploadDataDto();
            modelUploadData.setUdeviceinfo(mDeviceInfo);
            modelUploadData.setSeasoninfo(mSeasonInfo);
            modelUploadData.setUadmininfo(mAdminInfo);
            modelUploadData.setGiradmindata(mGirAdmindata);
            modelUploadData.setGirtrandata(mGirTrandata);
            modelUploadData.setImagepath(mSatabaraimage);
            multipleUserList.add(modelUploadData);
        }

        // Replies arrive through resultInsertCropEditRequestData. When offline, nothing is sent
        // and the user is asked to check the connection.
        if (isNetworkAvailable()) {
            InsertCropEditAsync addUserRequest = new InsertCropEditAsync(ManageCropDetail.this, true);
            addUserRequest.execute(multipleUserList);
        }else {
            showAlert(ManageCropDetail.this, "कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें", false);
        }

    }

    /**
     * There is one response per request. Null entries and replies whose ResponseMessage is not
     * "Success" are skipped silently. A malformed reply or a missing key shows the retry alert.
     * Reply i belongs to selected khasra i, and every branch acts on that khasra.
     */
    @Override
    public void resultInsertCropEditRequestData(ArrayList<String> mResponseList) {

        for (int i = 0; i < mResponseList.size(); i++) {
            String response = mResponseList.get(i);
            String khasraNo = LRKhasraListAdapter.selectedKhasraList.get(i).getKhasranumber();
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String mResponseMessage = jsonObject.getString("ResponseMessage");

                    if (mResponseMessage.equals("Success")) {
                        JSONObject jsonObject_message = jsonObject.getJSONObject("ResMessage");
                        // ReturnCode "116" marks the khasra as uploaded, shows the server message,
                        // and queues UploadImageWorker as a one-time background job.
                        if (jsonObject_message.getString("ReturnCode").equalsIgnoreCase("116")) {
                            // upload image
                            databaseHelper.updateEditCropDetailUploadStatus(moolbhucode,khasraNo, "Yes");
                            String mMessage = jsonObject_message.getString("ReturnMsg");
                            showAlert(ManageCropDetail.this, mMessage, false);
                            OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UploadImageWorker.class).build();
                            WorkManager.getInstance().enqueue(uploadWorkRequest);

                        } else if (jsonObject_message.getString("ReturnCode").equalsIgnoreCase("110"))
                        {
                            // replace the saved crop records with the edited ones
                            databaseHelper.deleteAddedCropRecordFromBhuCodeKhasraNo(moolbhucode,khasraNo);
                            // The edited rows must be read before
                            // deleteFromEditCropRecordBhuCodeKhasraNo runs below, or there would
                            // be nothing left to copy. Each row is inserted as an added record
                            // with an empty second argument.
                            ArrayList<SavedCropDto> returnData =  databaseHelper.getAllAddedRecordFromKhasraId(moolbhucode,khasraNo,"put_edit");
                            for (int j = 0; j < returnData.size(); j++) {
                                databaseHelper.insertAddedRecord(returnData.get(j),"");
                            }

                            databaseHelper.deleteFromEditCropRecordBhuCodeKhasraNo(moolbhucode, khasraNo);
                            // Upload status "Yes" is written to two separate tables for this
                            // village code and khasra.
                            databaseHelper.updateUploadStatusFromKhasraId(moolbhucode, khasraNo, "Yes");
                            databaseHelper.updateUploadStatusFromKhasraIdInSavedCrop(moolbhucode, khasraNo, "Yes");
                            String mMessage = jsonObject_message.getString("ReturnMsg");

                            // show dialog and finish activity
                            insertUpdateStatus(mMessage,"finish");

                        } else if (jsonObject_message.getString("ReturnCode").equalsIgnoreCase("111")) {
                            String mMessage = jsonObject_message.getString("ReturnMsg");
                            // Codes "111" and "112" pass "logout", which insertUpdateStatus
                            // handles like every status other than "finish".
                            insertUpdateStatus(mMessage,"logout");
                        } else if (jsonObject_message.getString("ReturnCode").equalsIgnoreCase("112")) {
                            String mMessage = jsonObject_message.getString("ReturnMsg");
                            insertUpdateStatus(mMessage,"logout");
                        } else if (jsonObject_message.getString("ReturnCode").equalsIgnoreCase("113")) {
                            // Codes "113", "114", "115", "301" and any unlisted code only show the
                            // server's ReturnMsg in a dialog and leave local data untouched.
                            String mMessage = jsonObject_message.getString("ReturnMsg");
                            insertUpdateStatus(mMessage,"");

                        } else if (jsonObject_message.getString("ReturnCode").equalsIgnoreCase("114")) {
                            String mMessage = jsonObject_message.getString("ReturnMsg");

                            insertUpdateStatus(mMessage,"");
                        } else if (jsonObject_message.getString("ReturnCode").equalsIgnoreCase("115")) {
                            String mMessage = jsonObject_message.getString("ReturnMsg");

                            insertUpdateStatus(mMessage,"");
                        } else if (jsonObject_message.getString("ReturnCode").equalsIgnoreCase("301")) {
                            String mMessage = jsonObject_message.getString("ReturnMsg");

                            insertUpdateStatus(mMessage,"");
                        } else {
                            String mMessage = jsonObject_message.getString("ReturnMsg");
                            insertUpdateStatus(mMessage,"");
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as a missing ReturnMsg, shows the retry alert for this
                    // reply, and the loop then moves on to the next one.
                    showAlert(ManageCropDetail.this, "डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें", false);
                }
            }
        }
    }


    /**
     * Formats the current local time with the pattern "yyyy-MM-dd HH:mm:ss", logs it and returns
     * it, or returns null if formatting throws.
     */
    private String getTimeStamp() {
        String strTimeStamp = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentDateAndTime = sdf.format(new Date());
            Log.i("time :", "" + currentDateAndTime);
            strTimeStamp = currentDateAndTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strTimeStamp;
    }

    /**
     * Shows a dialog that can be closed only with its OK button. Because one may open per reply,
     * several can stack on screen.
     */
    public void insertUpdateStatus(String alertMsg, final String status)
    {
        final AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setTitle("जानकारी");
        alertbox.setMessage(alertMsg);
        alertbox.setCancelable(false)
                .setPositiveButton("ठीक है" ,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Only "finish" does more than dismiss; the empty string and every other
                        // status, "logout" included, just close the dialog.
                        if (status.equalsIgnoreCase("")) {
                            dialog.cancel();
                        } else if (status.equalsIgnoreCase("finish")) {
                            dialog.cancel();
                            // Closing the screen here means a single "finish" reply ends the
                            // activity even when other replies' dialogs are still pending.
                            finish();
                        } else {
                            dialog.cancel();
                        }
                    }
                });
        AlertDialog alert = alertbox.create();
        alert.show();
    }

}
