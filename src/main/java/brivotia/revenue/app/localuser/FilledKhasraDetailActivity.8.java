package brivotia.revenue.app.localuser;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.background.UploadImageWorker;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CheckPointWithVillageResponse;
import brivotia.revenue.app.girdavari.fragment.AddedCropListFragment;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop {

    DatabaseHelper dbHelper;
    ArrayList<UploadDataDto> multipleUserList;
    String response = "";
    String strKhasraNumber = "", strVillageCode = "";

    // Checks that the current position lies inside the selected village before uploading crop data.
    private void checkUserLocation(String strCurrentLatitude, String strCurrentLongitude) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("currentLat",strCurrentLatitude);
            json.put("currentLong",strCurrentLongitude);
            json.put("villageLGD",strVillageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgress();
        RestClient client = new RestClient(getApplicationContext(), "https://geoportal.example/GetVillageInfoOfPoint/RestServiceImpl.svc/");
        Call<CheckPointWithVillageResponse> call = client.getWebService().CheckPointWithVillage(Utility.convertJsonToRequestBody(json));
        call.enqueue(new Callback<CheckPointWithVillageResponse>() {
            @Override
            public void onResponse(Call<CheckPointWithVillageResponse> call, Response<CheckPointWithVillageResponse> response) {
                dismissProgress();
                CheckPointWithVillageResponse result = response.body();
                if (result != null) {
                    try {
                        if (result.getResponseCode().equalsIgnoreCase("200")) {
                            if (result.getResponseType().equals("true")) {
                                postFarmerCropInfo(multipleUserList);
                            }else {
                                showAlert(FilledKhasraDetailActivity.this, "डिजिटल क्रॉप सर्वे करने हेतु कृपया चुने हुए गाँव की सीमा के अंदर जाएँ ", false);
                            }
                        } else {
                            postFarmerCropInfo(multipleUserList);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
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
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showUploadAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.information));
        builder.setMessage(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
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
        String timeStamp = null;
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timeStamp = timeFormat.format(new Date());
            Log.i("time :", timeStamp + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    @Override
    public void resultInsertCrop(ArrayList<String> mResponseList) {
        for (int i=0; i<mResponseList.size();i++){
            String response = mResponseList.get(i);
            if (response != null) {
                try {
                    JSONObject object = new JSONObject(response);
                    String responseMessage = object.getString("ResponseMessage");
                    if (responseMessage.equals("Success")) {
                        JSONObject responseObj = object.getJSONObject("ResMessage");
                        String landOwnerId = null;
                        String returnCode = responseObj.getString("ReturnCode");
                        if (returnCode.equalsIgnoreCase("110")) {
                            landOwnerId = responseObj.getString("LandOwnerID");
                            dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");
                            dbHelper.updateUploadStatusFromKhasraId(strVillageCode, landOwnerId, "Yes");
                            dbHelper.updateIntroducedByForFarmerEntryInFarmerCropTbl(strVillageCode, strKhasraNumber, "P");
                            showUploadAlert(responseObj.getString("ReturnMsg"));

                            //start background image upload worker
                            OneTimeWorkRequest uploadWorkRequest =
                                    new OneTimeWorkRequest.Builder(UploadImageWorker.class).build();
                            WorkManager.getInstance().enqueue(uploadWorkRequest);

                        } else if (returnCode.equalsIgnoreCase("111")) {
                            insertUpdateStatus(responseObj.getString("ReturnMsg"), "logout");
                        } else if (returnCode.equalsIgnoreCase("112")) {
                            insertUpdateStatus(responseObj.getString("ReturnMsg"), "logout");
                        } else if (returnCode.equalsIgnoreCase("113")) {
                            insertUpdateStatus(responseObj.getString("ReturnMsg"), "");
                        } else if (returnCode.equalsIgnoreCase("114")) {
                            insertUpdateStatus(responseObj.getString("ReturnMsg"), "");
                        } else if (returnCode.equalsIgnoreCase("115")) {
                            insertUpdateStatus(responseObj.getString("ReturnMsg"), "");
                        } else if (returnCode.equalsIgnoreCase("301")) {
                            insertUpdateStatus(responseObj.getString("ReturnMsg"), "");
                        } else {
                            insertUpdateStatus(responseObj.getString("ReturnMsg"), "");
                        }
                    }

                } catch (Exception e) {
                    showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                }
            }
        }
    }

    public void insertUpdateStatus(String alertMsg, final String status) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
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
