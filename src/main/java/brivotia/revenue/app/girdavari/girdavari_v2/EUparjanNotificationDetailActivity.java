/*
 * Shows the crop records for one khasra taken from a notification, either from the local database
 * or from a remote service, and lets the user accept or reject the farmer's entry. Both onCreate
 * and onNewIntent pass the intent to onNotificationClick. That method either uses local rows or
 * starts GetNotificationDetailAsync, whose JSON reaches resultNotificationDetail. That callback
 * then checks the patwari rows stored for the same khasra to choose between showing the rows,
 * storing them, or opening a comparison dialog. The shared field list holds the rows being acted
 * on, and acceptOrRejectApiCall reads its crop ids and its first row's keys when it reports the
 * decision to the server.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.background.GetNotificationDetailAsync;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultNotificationDetail;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.girdavari.view.NonScrollListView;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.retrofit.models.CommonPostResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EUparjanNotificationDetailActivity extends BaseActivity implements ResultNotificationDetail,
        View.OnClickListener {
    EditText edtName;
    EditText edtMobile;
    EditText edtKhasraNo;
    EditText edtArea;
    CircleImageView ivProfile;
    Button btnCancel;
    Button btnAccept;
    Button btnReject;
    /**
     * Rows the accept or reject call acts on: every uniquecropid is sent, and element 0 supplies
     * the bhucode and khasra used for local updates, so it must be non-empty by the time the
     * server responds.
     */
    ArrayList<SavedCropDto> list = new ArrayList<>();
    NonScrollListView cropListView;
    DatabaseHelper dbHelper;
    /**
     * Kept after onNotificationClick so that getDataFromUrl can read ServiceURL from the same
     * extras later.
     */
    Bundle bundle;
    /**
     * Set to true when the extras carry no bhuCode key, so resultNotificationDetail also checks
     * for patwari rows already marked "Yes" before comparing.
     */
    private boolean isNotificationClicked=false;
    /**
     * Set only by showDialogWithFarmerPatwariEntry; the network callback dismisses it only when
     * isFromDialog is true.
     */
    AlertDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_uparjan_notification_detail);
        // dbHelper must exist before onNotificationClick runs, because that method queries it
        // straight away.
        dbHelper = DatabaseHelper.getInstance(this);
        inIt();
        if (getIntent().getExtras() != null)
            onNotificationClick(getIntent());
    }

    /**
     * Binds the views that setData fills, and routes all three buttons to this activity's onClick.
     */
    private void inIt() {
        edtName = findViewById(R.id.input_name);
        edtMobile = findViewById(R.id.input_mobile);
        edtKhasraNo = findViewById(R.id.input_khasra_no);
        edtArea = findViewById(R.id.input_area);
        btnCancel = findViewById(R.id.btn_cancel);
        btnAccept = findViewById(R.id.btn_accept);
        btnReject = findViewById(R.id.btn_reject);
        ivProfile = findViewById(R.id.iv_profile);
        cropListView = findViewById(R.id.listview_crop);
        btnCancel.setOnClickListener(this);
        btnAccept.setOnClickListener(this);
        btnReject.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null)
            onNotificationClick(intent);
    }

    /**
     * Two routes are chosen by the bhuCode key: with it, local rows are tried first and the
     * network is used only as a fallback; without it, the rows always come from the service.
     */
    private void onNotificationClick(Intent intent) {
        bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("bhuCode")) {
                isNotificationClicked=false;
                String bhuCode=bundle.getString("bhuCode");
                String khasraNo=bundle.getString("khasraNo");
                // Farmer-introduced ("F") rows already stored for this khasra are shown directly,
                // and no request is made.
                list = dbHelper.getNotificationDetailsIntroducedByFarmer("F",khasraNo,bhuCode);
                if (list.size()!=0) {
                    setData(list);
                    } else {
                    // Patwari rows flagged "Yes" mean the khasra was already filled in: the rows
                    // are shown read-only, the farmer notification is deleted, and the method
                    // returns before any fetch.
                    list = dbHelper.getCropInSameKhasraIntroducedByPatwari("P", khasraNo, bhuCode, "Yes");
                    if (list.size()!=0) {
                        setData(list);
                        String alertMsg="आपके द्वारा इस खसरे की जानकारी पहले ही भरी जा चुकी है";
                        showAlert(alertMsg);
                        btnCancel.setVisibility(View.GONE);
                        btnReject.setVisibility(View.GONE);
                        btnAccept.setVisibility(View.GONE);
                        dbHelper.deleteFarmerNotification(list.get(0).getBhucode(), list.get(0).getFkhasarano());
                        return;
                    }
                    // At this point list holds an empty query result, so parsed server rows are
                    // appended to an empty list.
                    getDataFromUrl();
                }
            } else{
                isNotificationClicked=true;
                // A fresh list stops rows from an earlier notification being mixed with the newly
                // parsed ones.
                list = new ArrayList<>();
                getDataFromUrl();
            }
        }
    }
    /**
     * Nothing is fetched when ServiceURL is absent, and the screen stays empty. This activity,
     * which implements ResultNotificationDetail, is passed to the task.
     */
    private void getDataFromUrl() {
        try {
            String serviceURL = bundle.getString("ServiceURL");
            if (serviceURL != null) {
                Log.e("serviceURL", "" + serviceURL);
                new GetNotificationDetailAsync(this).execute(serviceURL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and
     * BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image.
     */
    public Bitmap getBitmapFromString(String strImage) {
        byte[] imgBytes = Base64.decode(strImage, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
    }

    @Override
    public void resultNotificationDetail(String result) {
        JSONArray jsonArray = null;
        if (result != null) {
            try {
                JSONObject jsonObject1 = new JSONObject(result);
                // Only the exact string "Success" is accepted; any other ResponseMessage shows the
                // retry toast instead.
                if (jsonObject1.getString("ResponseMessage").equals("Success")) {
                    jsonArray = jsonObject1.getJSONArray("UploadedRecords");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SavedCropDto dto = new SavedCropDto();
                        dto.setAppversion(jsonObject.getString("appversion"));
                        dto.setDistrorcode(jsonObject.getString("distrorcode"));
                        dto.setTehrorcode(jsonObject.getString("tehrorcode"));
                        dto.setRicirclecode(jsonObject.getString("ricirclecode"));
                        dto.setHalkanumber(jsonObject.getString("halkanumber"));
                        dto.setBhucode(jsonObject.getString("bhucode"));
                        dto.setFname(jsonObject.getString("fname"));
                        dto.setFlandrecordid(jsonObject.getString("flandrecordid"));
                        dto.setImeino(jsonObject.getString("imeino"));
                        dto.setFmobileno(jsonObject.getString("fmobileno"));
                        dto.setFaadharno(jsonObject.getString("faadharno"));
                        dto.setCropsowingmonth(jsonObject.getString("cropsowingmonth"));
                        dto.setCropsowingyear(jsonObject.getString("cropsowingyear"));
                        dto.setCropsowingseq(jsonObject.getString("cropsowingseq"));
                        dto.setFkhasarano(jsonObject.getString("fkhasarano"));
                        dto.setFkhasaraarea(jsonObject.getString("fkhasaraarea"));
                        dto.setCroptype(jsonObject.getString("croptype"));
                        dto.setCropid(jsonObject.getString("cropid"));
                        dto.setCropname(jsonObject.getString("cropname"));
                        dto.setAreainhact(jsonObject.getString("areainhact"));
                        // These rows are always marked not uploaded and introduced by "F",
                        // whatever the server sent.
                        dto.setIsupload("No");
                        dto.setCroppattern(jsonObject.getString("croppattern"));
                        dto.setSowingmethod(jsonObject.getString("sowingmethod"));
                        dto.setVeriety(jsonObject.getString("veriety"));
                        dto.setCropcategory(jsonObject.getString("crop_category"));
                        dto.setUniquecropid(jsonObject.getString("unique_crop_id"));
                        dto.setKhasraid(jsonObject.getString("khasraid"));
                        dto.setIrrigationsystem(jsonObject.getString("irrigationsystem"));
                        dto.setIntroducedby("F");
                        dto.setKhasraorder(jsonObject.getString("khasraorder"));
                        dto.setLandtype(jsonObject.getString("landtype"));
                        dto.setLatitude(jsonObject.getString("latitude"));
                        dto.setLongitude(jsonObject.getString("longitude"));
                        dto.setMixcropratio(jsonObject.getString("mixcropratio"));
                        dto.setPmobileno(jsonObject.getString("pmobileno"));
                        dto.setCropPurpose(jsonObject.getString("croppurpose"));
                        dto.setIrrigationPattern(jsonObject.getString("irrigationpattern"));
                        dto.setCropImageBase(jsonObject.getString("cropimagebase64"));
                        dto.setIseuparbhav(jsonObject.getString("iseuparbhav"));
                        list.add(dto);
                    }
                    // The notification route repeats the "Yes" check that onNotificationClick
                    // already made for the bhuCode route.
                    if(isNotificationClicked==true) {
                        // If UploadedRecords is empty, list.get(0) throws
                        // IndexOutOfBoundsException, which the catch below turns into the retry
                        // toast.
                        ArrayList<SavedCropDto> patwariEntryCropList = dbHelper.getCropInSameKhasraIntroducedByPatwari("P", list.get(0).getFkhasarano(), list.get(0).getBhucode(), "Yes");
                        if (patwariEntryCropList.size() != 0) {
                            String alertMsg="आपके द्वारा इस खसरे की जानकारी पहले ही भरी जा चुकी है";
                            showAlert(alertMsg);
                            setData(patwariEntryCropList);
                            btnCancel.setVisibility(View.GONE);
                            btnReject.setVisibility(View.GONE);
                            btnAccept.setVisibility(View.GONE);
                            dbHelper.deleteFarmerNotification(patwariEntryCropList.get(0).getBhucode(), patwariEntryCropList.get(0).getFkhasarano());
                        } else {
                            // Patwari rows still flagged "No" conflict with the farmer's rows. The
                            // main buttons are hidden so that the decision can only be made in the
                            // comparison dialog.
                            patwariEntryCropList = dbHelper.getCropInSameKhasraIntroducedByPatwari("P", list.get(0).getFkhasarano(), list.get(0).getBhucode(), "No");
                            if (patwariEntryCropList.size() != 0) {
                                btnCancel.setVisibility(View.GONE);
                                btnReject.setVisibility(View.GONE);
                                btnAccept.setVisibility(View.GONE);
                                showDialogWithFarmerPatwariEntry(patwariEntryCropList, list);
                            } else {
                                // With no patwari rows for the khasra, the farmer's rows are
                                // stored locally and then shown.
                                dbHelper.insertAddedRecordByList(list);
                                setData(list);
                            }
                        }
                    } else {
                            // The bhuCode route skips the "Yes" check because onNotificationClick
                            // made it before fetching.
                            ArrayList<SavedCropDto> patwariEntryCropList = dbHelper.getCropInSameKhasraIntroducedByPatwari("P", list.get(0).getFkhasarano(), list.get(0).getBhucode(), "No");
                            if (patwariEntryCropList.size() != 0) {
                                btnCancel.setVisibility(View.GONE);
                                btnReject.setVisibility(View.GONE);
                                btnAccept.setVisibility(View.GONE);
                                showDialogWithFarmerPatwariEntry(patwariEntryCropList,list);
                            } else {
                                dbHelper.insertAddedRecordByList(list);
                                setData(list);
                            }
                        }
                    }else {
                    Toast.makeText(this, " कृपया कुछ समय बाद पुनः कोशिश करें", Toast.LENGTH_LONG).show();
                }

            }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, " कृपया कुछ समय बाद पुनः कोशिश करें", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Only element 0 fills the form fields. A non-empty accepted_status hides all three buttons so
     * a decided notification can't be answered again. An empty list changes nothing on screen.
     */
    private void setData(ArrayList<SavedCropDto> list) {
        if (list.size() > 0) {
            edtMobile.setText(list.get(0).getFmobileno());
            edtName.setText(list.get(0).getFname());
            edtKhasraNo.setText(list.get(0).getFkhasarano());
            edtArea.setText(list.get(0).getFkhasaraarea());
            if(list.get(0).getAccepted_status()!=null && !"".equals(list.get(0).getAccepted_status())){
                btnCancel.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
                btnAccept.setVisibility(View.GONE);
            }
            setCropList(list);
        }
    }

    private void setCropList(ArrayList<SavedCropDto> list) {
        // A new adapter each time replaces whatever rows were shown before.
        CropListAdapter adapter = new CropListAdapter(this, list);
        cropListView.setAdapter(adapter);
    }

    public void showAlert(String alertMsg){

        // The dialog cannot be cancelled by back or an outside touch; only the OK button closes
        // it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("जानकारी");
        alertDialogBuilder.setMessage(alertMsg);
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // if this button is clicked, just close
                                // the dialog box and do nothing
                                dialog.cancel();
                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Shows the patwari rows and the farmer rows side by side. Callers pass the field list as
     * farmerEntryCropList, so both names refer to the same object.
     */
    private void showDialogWithFarmerPatwariEntry(ArrayList<SavedCropDto> patwariEntryCropList, ArrayList<SavedCropDto> farmerEntryCropList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_patwari_farmer_crop_comparision, null);
        builder.setView(view);
        ListView patwaricropListView = view.findViewById(R.id.listview_crop_patwari);
        ListView farmercropListView = view.findViewById(R.id.listview_crop_kisan);
        Button btnAccept = view.findViewById(R.id.btn_accept);
        Button btnReject = view.findViewById(R.id.btn_reject);
        patwaricropListView.setAdapter(new CropListAdapter(this, patwariEntryCropList));
        farmercropListView.setAdapter(new CropListAdapter(this, farmerEntryCropList));
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // On accept: the farmer rows are stored, the patwari rows ("P") for that khasra are
            // deleted, and the farmer rows are shown. After 3000 ms on the main thread, "y"/"Y" is
            // sent for the crop ids in list, which here are the farmer's.
            showProgress();
            dbHelper.insertAddedRecordByList(farmerEntryCropList);
            dbHelper.deleteCropAddedByPatwari(patwariEntryCropList.get(0).getBhucode(), patwariEntryCropList.get(0).getFkhasarano(), "P");
                setData(farmerEntryCropList);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        acceptOrRejectApiCall("y", "Y",true);

                    }

                }, 3000);
            }
        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // On reject, list is refilled with the patwari rows so that the "n"/"N" request
                // sent after 2000 ms carries the patwari crop ids and keys. Because list is the
                // same object as farmerEntryCropList, clearing it also empties that parameter.
                list.clear();
                list.addAll(patwariEntryCropList);
                setData(patwariEntryCropList);
                dbHelper.deleteFarmerNotification(patwariEntryCropList.get(0).getBhucode(), patwariEntryCropList.get(0).getFkhasarano());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        acceptOrRejectApiCall("n", "N", true);

                    }

                }, 2000);
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Cancel closes the screen without a result. Accept and reject send their status with
        // isFromDialog false, so the screen closes once the server answers.
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_accept:
                showProgress();
                acceptOrRejectApiCall("y","Y",false);
                break;
            case R.id.btn_reject:
                showProgress();
                acceptOrRejectApiCall("n","N",false);
                break;
        }
    }

    /**
     * val is the status sent to the server, and val2 is the status stored locally and tested for
     * "N". cropIds joins every uniquecropid in list with commas, for example ids a, b and c give
     * "a,b,c"; an empty list gives "". When the database has no current season, a fixed default
     * season string is sent instead.
     */
    private void acceptOrRejectApiCall(String val,String val2,boolean isFromDialog) {
        String selectedSeason = dbHelper.getCurrentSeason();
        if(selectedSeason==null){
            selectedSeason="rabi#2018";
        }
        String cropIds="";
        for (int i=0;i<list.size();i++){
            if(i==0){
                cropIds=list.get(i).getUniquecropid();
            }else{
                cropIds+=","+list.get(i).getUniquecropid();
            }
        }
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("cropId", cropIds);
            jsonObject.put("status", val);
            jsonObject.put("udeviceinfo", "");
            jsonObject.put("seasoninfo", selectedSeason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Intent i = new Intent();
        RestClient restClient = new RestClient(getApplicationContext());
        // Retrofit enqueue runs the request off the main thread and delivers both callbacks on the
        // Android main thread, so the views and dialog can be touched there.
        restClient.getWebService().notificationAcceptReject(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<CommonPostResponse>() {
            @Override
            public void onResponse(Call<CommonPostResponse> call, Response<CommonPostResponse> response) {
                dismissProgress();
                CommonPostResponse resource = response.body();
                // The status is recorded only when the body is non-null and its status is true.
                // For "N", the patwari rows are also deleted, with "" passed as the introduced-by
                // argument.
                if (resource != null && resource.getStatus()) {
                    dbHelper.updateSavedCropDetailAcceptStatus(list.get(0).getBhucode(), list.get(0).getFkhasarano(),val2);
                    if (val2.equalsIgnoreCase("N")) {
                        dbHelper.deleteCropAddedByPatwari(list.get(0).getBhucode(), list.get(0).getFkhasarano(), "");
                    }
                    showToast("Your feedback has been successfully submitted");
                } else {
                    showToast("Sorry, We are unable to submit your feedback");
                }
                // From the main buttons, the screen always closes with RESULT_OK, even when the
                // server refused. From the dialog, only the dialog closes and the screen stays
                // open.
                if(!isFromDialog) {
                    setResult(Activity.RESULT_OK, i);
                    finish();
                }else{
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CommonPostResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }
}
