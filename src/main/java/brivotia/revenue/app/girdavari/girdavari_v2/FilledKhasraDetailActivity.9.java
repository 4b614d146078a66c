package brivotia.revenue.app.girdavari.girdavari_v2;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CheckPointWithVillageResponse;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.fragment.AddedCropListFragment;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for filled khasra details. Builds and uploads crop records for khasra numbers,
 * checks the user's location against the village, and shows the result dialogs.
 */
public class FilledKhasraDetailActivity extends BaseActivity
        implements View.OnClickListener, ResultInsertCrop,
        CropListAdapter.ItemActionListener, ShowSelectedKhasraMap.IParentLatLongUpdate,
        ShowGirdavariDialogFragment.IGirdawariDialogActionPerform {

    EditText edtMobile;
    String strKhasraNumber = "";
    String strVillageCode = "";
    String strGcmToken = "";
    String btnTag = "";

    DatabaseHelper dbHelper;
    String response = "";
    ArrayList<UploadDataDto> multipleUserList;

    public void insertCropDetail(String mKhasraNo) {
        String strImeiNo = "";

        RegistrationDto registrationDetail = dbHelper.getRegistrationDetail();
        String usermobile = registrationDetail.getUsermobile();

        if (registrationDetail.getUserimei1().equalsIgnoreCase(AppSplash.imeiSIM1)) {
            strImeiNo = AppSplash.imeiSIM2;
        } else {
            strImeiNo = AppSplash.imeiSIM1;
        }
        multipleUserList = new ArrayList<>();

        String seasonInfo = "";
        String adminInfo = "";
        String deviceInfo = "";
        String giradminData = "";
        String girTranData = "";

        for (int j = 0; j < mKhasraNo.split(",").length; j++) {
            ArrayList<SavedCropDto> mList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, mKhasraNo.split(",")[j], "");
            for (int i = 0; i < mList.size(); i++) {
                String distrorcode = mList.get(i).getDistrorcode();
                String tehrorcode = mList.get(i).getTehrorcode();
                String ricirclecode = mList.get(i).getRicirclecode();
                String halkanumber = mList.get(i).getHalkanumber();
                String villrorcode = mList.get(i).getVillrorcode();
                String bhucode = mList.get(i).getBhucode();
                String fname = mList.get(i).getFname();
                if (fname.contains("#")) {
                    fname = fname.replace("#", "");
                }
                String flandrecordid = mList.get(i).getFlandrecordid();
                String imeino = mList.get(i).getImeino();
                String fmobileno = mList.get(i).getFmobileno();
                if (fmobileno.equalsIgnoreCase("0") || fmobileno.equalsIgnoreCase("")) {
                    fmobileno = edtMobile.getText().toString();
                }
                String usertype = registrationDetail.getUsertype();
                String userId = registrationDetail.getUserId();
                if (userId == null || userId.equalsIgnoreCase("")) {
                    userId = dbHelper.getRegistrationDetail().getUserId();
                }
                String faddress = mList.get(i).getFaddress();
                String fkhasarano = mList.get(i).getFkhasarano();
                String fkhasaraarea = mList.get(i).getFkhasaraarea();
                String croptype = mList.get(i).getCroptype();
                String cropid = mList.get(i).getCropid();
                String cropname = mList.get(i).getCropname();
                String areainhact = mList.get(i).getAreainhact();

                try {
                    double v = Double.parseDouble(areainhact);
                    if (v < 0) {
                        areainhact = "0.0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String season = mList.get(i).getSeason();
                String fsamgrano = mList.get(i).getFsamgrano();
                String sitr_id = mList.get(i).getSitr_id();
                String croppattern = mList.get(i).getCroppattern();
                String sowingmethod = mList.get(i).getSowingmethod();
                String veriety = mList.get(i).getVeriety();
                String cropcategory = mList.get(i).getCropcategory();
                String uniquecropid = mList.get(i).getUniquecropid();
                String uniquesubcropid = mList.get(i).getUniquesubcropid();

                String uploadby = "";
                if (usertype.equalsIgnoreCase("LOCALUSER")) {
                    uploadby = "L";
                } else if (usertype.equalsIgnoreCase("PATWARI")) {
                    uploadby = "P";
                } else {
                    uploadby = "S";
                }

                String accepted_status = mList.get(i).getAccepted_status();
                String khasraid = mList.get(i).getKhasraid();
                String irrigationsystem = mList.get(i).getIrrigationsystem();
                String source_ip = mList.get(i).getSource_ip();
                String pmobileno = mList.get(i).getPmobileno();
                String appversion = mList.get(i).getAppversion();
                String khasraorder = mList.get(i).getKhasraorder();
                String landtype = mList.get(i).getLandtype();
                String cropsowingseq = mList.get(i).getCropsowingseq();
                String cropsowingmonth = mList.get(i).getCropsowingmonth();
                String cropsowingyear = mList.get(i).getCropsowingyear();
                String latitude = mList.get(i).getLatitude();
                String longitude = mList.get(i).getLongitude();
                String mixcropratio = mList.get(i).getMixcropratio();
                String cropPurpose = mList.get(i).getCropPurpose();
                String irrigationPattern = mList.get(i).getIrrigationPattern();
                String encProofdata = "";
                String iseuparbhav = mList.get(i).getIseuparbhav();
                if (iseuparbhav == null) {
                    iseuparbhav = "";
                }
                if (iseuparbhav.equalsIgnoreCase("null")) {
                    iseuparbhav = "";
                }
                String enchroachment = mList.get(i).getEnchroachment();
                String encname = mList.get(i).getEncname();
                String encfatherName = mList.get(i).getEncfatherName();
                String encaddress = mList.get(i).getEncaddress();
                String mIsGovEntry = btnTag;
                String tbltimestamp = mList.get(i).getTimestamp();

                if (i == 0) {
                    RegistrationDto userDetailForSeasonInfo = dbHelper.getRegistrationDetail();
                    String delimeter = "#";
                    String season1 = dbHelper.getCurrentSeason();

                    deviceInfo = userDetailForSeasonInfo.getUsermobile()
                            + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2;
                    seasonInfo = season1;
                    adminInfo = distrorcode;
                    giradminData = (distrorcode + delimeter + tehrorcode + delimeter + ricirclecode + delimeter + halkanumber + delimeter + bhucode + delimeter + usermobile + delimeter
                            + AppSplash.imeiSIM1 + delimeter
                            + AppSplash.imeiSIM2 + delimeter + "5.0.3" + delimeter + strGcmToken + delimeter
                            + userDetailForSeasonInfo.getUsertype() + delimeter + userDetailForSeasonInfo.getUserId());


                    girTranData = (fmobileno + delimeter + userId + delimeter + flandrecordid + delimeter + fname + delimeter + khasraid + delimeter
                            + fkhasarano + delimeter + khasraorder + delimeter + fkhasaraarea + delimeter + landtype + delimeter + uploadby + delimeter + uniquecropid + delimeter + cropid + delimeter + cropcategory + delimeter + croptype + delimeter + cropname + delimeter
                            + areainhact + delimeter + croppattern + delimeter + sowingmethod + delimeter + veriety + delimeter + irrigationsystem
                            + delimeter + cropsowingseq + delimeter + cropsowingmonth + delimeter + cropsowingyear + delimeter + latitude + delimeter +
                            longitude + delimeter + mixcropratio + delimeter + cropPurpose + delimeter + irrigationPattern + delimeter + encProofdata + delimeter + iseuparbhav + delimeter + enchroachment
                            + delimeter + encname + delimeter + encfatherName + delimeter + encaddress + delimeter + mIsGovEntry + delimeter + tbltimestamp);

                } else {
                    girTranData = (girTranData + "$" + fmobileno + "#" + userId + "#" + flandrecordid + "#" + fname + "#" + khasraid + "#"
                            + fkhasarano + "#" + khasraorder + "#" + fkhasaraarea + "#" + landtype + "#" + uploadby + "#" + uniquecropid + "#" + cropid + "#" + cropcategory + "#" + croptype + "#" + cropname + "#"
                            + areainhact + "#" + croppattern + "#" + sowingmethod + "#" + veriety + "#" + irrigationsystem
                            + "#" + cropsowingseq + "#" + cropsowingmonth + "#" + cropsowingyear + "#" + latitude + "#" +
                            longitude + "#" + mixcropratio + "#" + cropPurpose + "#" + irrigationPattern + "#" + encProofdata + "#" + iseuparbhav + "#" + enchroachment
                            + "#" + encname + "#" + encfatherName + "#" + encaddress + "#" + mIsGovEntry + "#" + tbltimestamp);
                }
            }

            UploadDataDto uploadDataDto = new UploadDataDto();
            uploadDataDto.setUdeviceinfo(deviceInfo);
            uploadDataDto.setSeasoninfo(seasonInfo);
            uploadDataDto.setUadmininfo(adminInfo);
            uploadDataDto.setGiradmindata(giradminData);
            uploadDataDto.setGirtrandata(girTranData);
            uploadDataDto.setImagepath("");
            multipleUserList.add(uploadDataDto);
        }

        if (isNetworkAvailable()) {
            postFarmerCropInfo(multipleUserList);
        } else {
            String msg = "कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें";
            showUploadAlert(msg);
        }
    }

    private void checkUserLocation(String strCurrentLatitude, String strCurrentLongitude) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("currentLat", strCurrentLatitude);
            object.put("currentLong", strCurrentLongitude);
            object.put("villageLGD", strVillageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        showProgress();
        new RestClient(getApplicationContext(), "https://geoportal.example/GetVillageInfoOfPoint/RestServiceImpl.svc/").getWebService()
                .CheckPointWithVillage(Utility.convertJsonToRequestBody(object))
                .enqueue(new Callback<CheckPointWithVillageResponse>() {
                    @Override
                    public void onResponse(Call<CheckPointWithVillageResponse> call, Response<CheckPointWithVillageResponse> response) {
                        dismissProgress();
                        CheckPointWithVillageResponse responseMessage = response.body();
                        if (responseMessage != null) {
                            try {
                                if (responseMessage.getResponseCode().equalsIgnoreCase("200")) {
                                    if (responseMessage.getResponseType().equals("true")) {
                                        postFarmerCropInfo(multipleUserList);
                                    } else {
                                        showAlert(FilledKhasraDetailActivity.this, "डिजिटल क्रॉप सर्वे  करने हेतु कृपया चुने हुए गाँव की सीमा के अंदर जाएँ ", false);
                                    }
                                } else {
                                    postFarmerCropInfo(multipleUserList);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            postFarmerCropInfo(multipleUserList);
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckPointWithVillageResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showUploadAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.information));
        builder.setMessage(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        AddedCropListFragment.isRefresh = true;
                        finish();
                    }
                });


        AlertDialog alert = builder.create();
        alert.show();
    }


    private String getTimeStamp() {
        String currentDateTimeString = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            currentDateTimeString = dateFormat.format(new Date());
            Log.i("time :", "" + currentDateTimeString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentDateTimeString;
    }

    @Override
    public void resultInsertCrop(ArrayList<String> mResponse) {
        for (int i = 0; i < mResponse.size(); i++) {
            String string = mResponse.get(i);
            if (string != null) {
                try {
                    JSONObject jsonObject = null;
                    String strResponseMessage, strReturnCode;

                    jsonObject = new JSONObject(string);
                    strResponseMessage = jsonObject.getString("ResponseMessage");
                    if (strResponseMessage.equals("Success")) {
                        jsonObject = jsonObject.getJSONObject("ResMessage");
                        strReturnCode = jsonObject.getString("ReturnCode");
                        if (strReturnCode.equalsIgnoreCase("110")) {
                            String mLandOwnerId = jsonObject.getString("LandOwnerID");
                            dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");
                            dbHelper.updateUploadStatusFromKhasraId(strVillageCode, mLandOwnerId, "Yes");
                            dbHelper.updateIntroducedByForFarmerEntryInFarmerCropTbl(strVillageCode, strKhasraNumber,
                                    "P");

                            showUploadAlert(jsonObject.getString("ReturnMsg"));
                            // Upload the pending crop images in the background
                            OneTimeWorkRequest workRequest =
                                    new OneTimeWorkRequest.Builder(UploadImageWorker.class)
                                            .build();
                            WorkManager.getInstance().enqueue(workRequest);
                        } else if (strReturnCode.equalsIgnoreCase("111")) {
                            insertUpdateStatus(jsonObject.getString("ReturnMsg"), "logout");
                        } else if (strReturnCode.equalsIgnoreCase("112")) {
                            insertUpdateStatus(jsonObject.getString("ReturnMsg"), "logout");
                        } else if (strReturnCode.equalsIgnoreCase("113")) {
                            insertUpdateStatus(jsonObject.getString("ReturnMsg"), "");
                        } else if (strReturnCode.equalsIgnoreCase("114")) {
                            insertUpdateStatus(jsonObject.getString("ReturnMsg"), "");
                        } else if (strReturnCode.equalsIgnoreCase("115")) {
                            insertUpdateStatus(jsonObject.getString("ReturnMsg"), "");
                        } else if (strReturnCode.equalsIgnoreCase("301")) {
                            insertUpdateStatus(jsonObject.getString("ReturnMsg"), "");
                        } else {
                            insertUpdateStatus(jsonObject.getString("ReturnMsg"), "");
                        }
                    }
                } catch (Exception e) {
                    String message = "डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें";
                    showUploadAlert(message);
                }
            }


        }

    }


    public void insertUpdateStatus(String alertMsg, final String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (status.equalsIgnoreCase("logout")) {
                            updateLogoutStatus();
                        }

                        if (status.equalsIgnoreCase("")) {
                            dialog.cancel();
                        } else {
                            dialog.cancel();
                        }

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
