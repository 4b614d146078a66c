package brivotia.revenue.app.girdavari.girdavari_v2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.ArrayList;
import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.ImageUrlResponse;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.AccptRejectRes;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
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
 * Screen for one filled khasra where the reviewer accepts, sends back for review, or rejects the
 * local user's crop entry. Fields set here (khasra number, village code, farmer name) are reused
 * by the dialog and by every server and database call below.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop, CropListAdapter.ItemActionListener, ShowSelectedKhasraMap.IParentLatLongUpdate, ShowGirdavariDialogFragment.IGirdawariDialogActionPerform {

    DatabaseHelper dbHelper;
    String strFarmerName = "", strKhasraNumber = "", strLandType = "", strKhasraSowingArea = "";
    Intent intent;
    String strKhasraID = "";
    String strVillageCode = "", response = "";
    private String mUserId;
    ShowGirdavariDialogFragment fragment;

    /**
     * Stores the fetched image URLs off the main thread. strings[0] is the comma-joined URL list
     * and strings[1] is the unique crop id. The AI crop alert is shown only after the write has
     * finished.
     */
    public class UpdateImageUrl extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            dbHelper.updateImageUrl(strings[0], strKhasraNumber, strVillageCode, strings[1]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showAICropAlert();
            super.onPostExecute(aVoid);
        }
    }


    /**
     * actionTaken 1 is accept, 2 is review and 3 is reject. For 1 the passed remark is sent
     * unchanged after a yes/no confirmation. For 2 and 3 that remark is ignored and replaced by
     * the reason picked from the radio buttons.
     */
    private void showAlert(final String userId, int actionTaken, final String strVillageCode, final String strKhasraNumber, String remark, final ArrayList<SavedCropDto> kisanCropList) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        if (actionTaken == 1) {
            builder.setMessage("सहमति देने उपरांत स्थानीय उपयोगकर्ता द्वारा भरी गई जानकारी को सहमति देने पर उक्त जानकारी को निर्णीयत मान सुरक्षित कर दिया जायेगा");

            builder.setCancelable(false)
                    .setPositiveButton("हां",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface Kdialog, int id) {
                                    updateGirdavariStatusByPatwariTehsildar(userId, actionTaken, strVillageCode, strKhasraNumber, remark, kisanCropList);

                                }
                            })
                    .setNegativeButton("नहीं ",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface Kdialog, int id) {
                                    Kdialog.cancel();
                                }
                            });
            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();
        } else if (actionTaken == 2) {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom, null);
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setView(dialogView);
            Button dialogButton = (Button) dialogView.findViewById(R.id.dialog_ok);
            Button dialogButton1 = (Button) dialogView.findViewById(R.id.dialog_cancel);
            RadioGroup rg = (RadioGroup) dialogView.findViewById(R.id.rg_selected);
            RadioButton rb1 = (RadioButton) dialogView.findViewById(R.id.crop_resion1);
            RadioButton rb2 = (RadioButton) dialogView.findViewById(R.id.crop_resion2);
            RadioButton rb3 = (RadioButton) dialogView.findViewById(R.id.crop_reason3);
            builder1.setMessage("असहमति देने उपरांत स्थानीय उपयोगकर्ता द्वारा भरी गई जानकारी को निरस्त मानकर पुनः सर्वे हेतु प्रेषित करें");
            builder1.setCancelable(false);
            AlertDialog dialog1 = builder1.create();
            // If no reason is chosen, a toast is shown and the dialog stays open. Because the
            // dialog is not cancelable, a reason or the cancel button is the only way out.
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String remark = "";
                    if (rb1.isChecked()) {
                        remark = "फसल गलत है";
                    } else if (rb2.isChecked()) {
                        remark = "फसल का क्षेत्रफल गलत है";
                    } else if (rb3.isChecked()) {
                        remark = FilledKhasraDetailActivity.this.getString(R.string.txt_reject_reason_incorrect_irrigation_status);
                    } else {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कारण चुने", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    updateGirdavariStatusByPatwariTehsildar(userId, actionTaken, strVillageCode, strKhasraNumber, remark, kisanCropList);


                }
            });
            dialogButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.cancel();
                }
            });
            dialog1.show();

        } else if (actionTaken == 3) {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom, null);
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setView(dialogView);
            Button dialogButton = (Button) dialogView.findViewById(R.id.dialog_ok);
            Button dialogButton1 = (Button) dialogView.findViewById(R.id.dialog_cancel);
            RadioGroup rg = (RadioGroup) dialogView.findViewById(R.id.rg_selected);
            RadioButton rb1 = (RadioButton) dialogView.findViewById(R.id.crop_resion1);
            RadioButton rb2 = (RadioButton) dialogView.findViewById(R.id.crop_resion2);
            RadioButton rb3 = (RadioButton) dialogView.findViewById(R.id.crop_reason3);
            builder1.setMessage("स्थानीय उपयोगकर्ता द्वारा भरी गई जानकारी को अस्वीकार करने पर आपको खसरे पर जाकर पुनः सर्वे करना होगा");
            builder1.setCancelable(false);
            AlertDialog dialog1 = builder1.create();
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String remark = "";
                    if (rb1.isChecked()) {
                        remark = "फसल गलत है";
                    } else if (rb2.isChecked()) {
                        remark = "फसल का क्षेत्रफल गलत है";
                    } else if (rb3.isChecked()) {
                        remark = FilledKhasraDetailActivity.this.getString(R.string.txt_reject_reason_incorrect_irrigation_status);
                    } else {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कारण चुने", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    updateGirdavariStatusByPatwariTehsildar(userId, actionTaken, strVillageCode, strKhasraNumber, remark, kisanCropList);

                }
            });
            dialogButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.cancel();
                }
            });
            dialog1.show();


        }
    }

    /**
     * The user id is read from the registration record once and cached. The first call does a
     * database read on the calling thread.
     */
    public String getUserId_2() {
        if (mUserId == null) {
            mUserId = dbHelper.getRegistrationDetail().getUserId();
        }
        return mUserId;
    }

    private void showDialogWithFarmerGirdavariEntry(final ArrayList<AICropListItem> AICroplist, final ArrayList<SavedCropDto> kisanCropList, final ArrayList<SavedCropDto> patwariCropList) {
        // Nothing opens when both the farmer and AI lists are empty, even if the patwari list has
        // entries.
        if (kisanCropList.size() == 0 && AICroplist.size() == 0) {
            return;
        }
        // Farmer location is "latitude-longitude" from the first farmer entry, or "" when there
        // are no farmer entries.
        String strFarmerLatLong = kisanCropList.isEmpty() ? "" : kisanCropList.get(0).getLatitude() + "-" + kisanCropList.get(0).getLongitude();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment1 = fragmentManager.findFragmentByTag("myDialogFragment = (MyDialogFragment) fragment;\n");
        // Only when no fragment is found under the looked-up tag is a new dialog created and
        // shown. Otherwise the instance held in the field gets the new lists.
        if (fragment1 == null) {
            fragment = ShowGirdavariDialogFragment.newInstance(strFarmerName, strKhasraNumber, strKhasraSowingArea, strFarmerLatLong, strVillageCode);
            fragment.updateList(AICroplist, kisanCropList, patwariCropList);
            fragment.show(fragmentManager, "ShowGirdavariDialogFragment");
        } else {
            fragment.updateList(AICroplist, kisanCropList, patwariCropList);
        }

    }


    /**
     * The three dialog actions map to actionTaken 1, 2 and 3, with the remarks "Ok", "Review" and
     * "Reject".
     */
    @Override
    public void onAcceptClickListener(ArrayList<SavedCropDto> kisanCropList) {
        showAlert(getUserId_2(), 1, strVillageCode, strKhasraNumber, "Ok", kisanCropList);
    }

    @Override
    public void onReviewClickListener(ArrayList<SavedCropDto> kisanCropList) {
        showAlert(getUserId_2(), 2, strVillageCode, strKhasraNumber, "Review", kisanCropList);

    }

    @Override
    public void onRejectClickListener(ArrayList<SavedCropDto> kisanCropList) {
        showAlert(getUserId_2(), 3, strVillageCode, strKhasraNumber, "Reject", kisanCropList);
    }

    /**
     * Sends the reviewer's decision. Without connectivity only a toast is shown and neither the
     * server nor the local database changes.
     */
    private void updateGirdavariStatusByPatwariTehsildar(final String userId, final int actionTaken, final String strVillageCode, final String strKhasraNumber, final String remark, final ArrayList<SavedCropDto> kisanCropList) {
        if (Utility.isConnectingToInternet(FilledKhasraDetailActivity.this)) {
            JSONObject jsonObject = null;
            try {
                // The decision fields are added on top of the common request object from
                // requestJson().
                jsonObject = requestJson();
                jsonObject.put("KhasraNumber", strKhasraNumber);
                jsonObject.put("BhuCode", strVillageCode);
                jsonObject.put("ActionTaken", actionTaken);
                jsonObject.put("Remark", remark);
                jsonObject.put("UserName", userId);

            } catch (Exception e) {

                e.printStackTrace();

            }
            showProgress();
            RestClient restClient = new RestClient(getApplicationContext());
            restClient.getWebService()
                    .updateGirdavariStatusByPatwariTehsildar(Utility.convertJsonToRequestBody(jsonObject))
                    .enqueue(new Callback<AccptRejectRes>() {
                        @Override
                        public void onResponse(Call<AccptRejectRes> call, final Response<AccptRejectRes> response) {

                            dismissProgress();
                            AccptRejectRes response2 = response.body();
                            if (response2 != null) {
                                try {

                                    // The local database is changed only after the server reports
                                    // "Success", matched ignoring case. Any other message is shown
                                    // to the user and the activity stays open.
                                    if (response2.getMessage().equalsIgnoreCase("Success")) {
                                        // Review marks the khasra "P2_T_0" and drops only the
                                        // patwari-added crops, so the farmer's survey is kept.
                                        if (actionTaken == 2) {
                                            dbHelper.updateUserActionBasedOnTheirDecesion(strVillageCode, strKhasraNumber, "P2_T_0");
                                            dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");// delete all the record which is added by patwari.
                                        } else if (actionTaken == 3) {
                                            dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                            dbHelper.deleteKisanGirFromBhucodeKhasra(strVillageCode, strKhasraNumber);// Delete the farmer's survey for this khasra number and bhucode
                                            dbHelper.updateUserActionBasedOnTheirDecesion(strVillageCode, strKhasraNumber, "P3_T_0");

                                        } else {

                                            // Accept clears the patwari-added crops before
                                            // inserting the farmer's list. This order leaves the
                                            // accepted list as the only patwari record. Both
                                            // upload flags are then set to "Yes" and the farmer's
                                            // survey is removed.
                                            dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                                            dbHelper.insertAddedRecordByList(kisanCropList);
                                            dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");
                                            dbHelper.updateUploadStatusFromKhasraId(strVillageCode, strKhasraNumber, "Yes");
                                            dbHelper.deleteKisanGirFromBhucodeKhasra(strVillageCode, strKhasraNumber);// Delete the farmer's survey for this khasra number and bhucode
                                        }
                                        // The activity closes only on success, which also
                                        // dismisses the still-open reason dialog.
                                        finish();
                                    } else {
                                        showUploadAlert("" + response2.getMessage());
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    dismissProgress();

                                }
                            } else {
                                // A null body, for example from a non-2xx reply, shows a generic
                                // retry alert.
                                FilledKhasraDetailActivity activity = FilledKhasraDetailActivity.this;
                                activity.showAlert(activity, "Please try after sometimes", false);
                            }
                        }

                        @Override
                        public void onFailure(Call<AccptRejectRes> call, Throwable t) {
                            dismissProgress();
                            showToast("Error! " + t.toString());

                        }
                    });


        } else {
            showToast("Please check your internet connection");
        }
    }

    /**
     * Every path, including no connectivity, ends in showAICropAlert. On success that happens only
     * after UpdateImageUrl has stored the URLs.
     */
    private void updateImageUrl(SavedCropDto kisanCropList) {

        if (Utility.isConnectingToInternet(FilledKhasraDetailActivity.this)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                // The season key has every "#" turned into "_", so "a#b" is sent as "a_b".
                jsonObject.put("seasoninfo", dbHelper.getCurrentSeason().replace("#", "_"));
                jsonObject.put("Distcode", kisanCropList.getDistrorcode());
                jsonObject.put("Village_LGD_Code", kisanCropList.getBhucode());
                // Images are looked up by the crop's unique id.
                jsonObject.put("FileName", kisanCropList.getUniquecropid());
            } catch (Exception e) {
                e.printStackTrace();
            }
            showProgress();
            RestClient restClient = new RestClient(getApplicationContext());
            restClient.getWebService()
                    .downloadGirdawariImage(Utility.convertJsonToRequestBody(jsonObject))
                    .enqueue(new Callback<ImageUrlResponse>() {
                        @Override
                        public void onResponse(Call<ImageUrlResponse> call, Response<ImageUrlResponse> response) {
                            dismissProgress();
                            ImageUrlResponse imageUrlResponse = response.body();
                            if (imageUrlResponse != null) {
                                try {
                                    ArrayList<ImageUrlResponse.CropImageUrlList> imageUrlList = imageUrlResponse.getImageUrlList();
                                    String imageUrl = "";
                                    // URLs are joined with a trailing comma. For example, "u1" and
                                    // "u2" become "u1,u2,". An empty list stores "".
                                    for (ImageUrlResponse.CropImageUrlList list : imageUrlList) {
                                        imageUrl = imageUrl + list.getImageUrl() + ",";
                                    }
                                    UpdateImageUrl updateImageUrl = new UpdateImageUrl();
                                    updateImageUrl.execute(imageUrl, kisanCropList.getUniquecropid());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FilledKhasraDetailActivity.this.runOnUiThread(() -> showAICropAlert());
                                    dismissProgress();
                                }
                            } else {
                                FilledKhasraDetailActivity.this.runOnUiThread(() -> {
                                    FilledKhasraDetailActivity activity = FilledKhasraDetailActivity.this;
                                    activity.showAlert(activity, "Please try after sometimes", false);
                                    showAICropAlert();
                                });

                            }
                        }

                        @Override
                        public void onFailure(Call<ImageUrlResponse> call, Throwable t) {
                            dismissProgress();
                            showToast("Error! " + t.toString());
                            FilledKhasraDetailActivity.this.runOnUiThread(() -> showAICropAlert());
                        }
                    });


        } else {
            showToast("Please check your internet connection");
            runOnUiThread(() -> showAICropAlert());
        }
    }

    private void sendToEditCrop(String btnTag, String strUniqCropID, String strCropName,
                                String strCropPattern, String strAddedLandArea, String strEncDetail) {
        // Only the "एकल" crop pattern opens the editor. Any other pattern makes this method do
        // nothing.
        if (strCropPattern.equalsIgnoreCase("एकल")) {
            intent = new Intent(this, SelectCropTypeActivity.class);
            intent.putExtra("VILLAGE_CODE", strVillageCode);
            intent.putExtra("strKhasraNo", strKhasraNumber);
            intent.putExtra("strUniqCropID", strUniqCropID);
            // strip non-breaking spaces from the crop name
            strCropName = strCropName.replace("\u00a0", "");
            intent.putExtra("CROP_NAME", strCropName);
            intent.putExtra("CROP_AREA", strAddedLandArea);
            intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
            intent.putExtra("IS_GEOTAG", true);
            intent.putExtra("TYPE_TAG", "Seasonal");
            intent.putExtra("LAND_TYPE", strLandType);
            intent.putExtra("KHASRA_ID", strKhasraID);
            intent.putExtra("BTN_TAG", btnTag);
            intent.putExtra("DESCREPANCY", strEncDetail);
            startActivity(intent);
        }
    }

}
