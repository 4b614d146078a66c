/*
 * Shows a farmer's crop entry for one khasra, compares it with local patwari entries and sends the
 * user's accept or reject decision. The intent carries a NotificationDto under "PAYLOAD".
 * onNotificationClick first looks for local farmer ("F") rows, then for patwari ("P") rows flagged
 * "Yes". Only when both are empty does it fetch the farmer's records through
 * GetNotificationDetailAsync, whose JSON comes back in resultNotificationDetail. The list field
 * holds the rows on screen. acceptOrRejectApiCall sends their unique crop ids and then writes the
 * decision to the database for the first row's khasra.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cmbhuadhikar.view.BhuFullDetailWeb;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.background.GetNotificationDetailAsync;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.NotificationDto;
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

/**
 * Implements ResultNotificationDetail so the background fetch can return its raw JSON here. It is
 * also the click listener for the cancel, accept, reject and location buttons.
 */
public class NotificationDetailActivity extends BaseActivity implements ResultNotificationDetail, View.OnClickListener {

    DatabaseHelper dbHelper;
    /**
     * Rows currently shown. onNotificationClick replaces it with query results, and
     * resultNotificationDetail appends parsed rows to it. The accept/reject callback reads index
     * 0, so it must be non-empty by the time a server reply arrives.
     */
    ArrayList<SavedCropDto> list = new ArrayList<>();
    EditText edtKhasraNo, edtName, edtMobile, edtArea, edtVillage;
    NonScrollListView cropListView;
    Bundle bundle;
    Button btnCancel, btnAccept, btnReject, btn_location;
    /**
     * inIt binds both fields to the same view id.
     */
    CircleImageView ivProfile, iv_profile;
    /**
     * Set to true only when the bundle has no PAYLOAD object. It then makes
     * resultNotificationDetail check patwari rows flagged "Yes" before it compares any rows.
     */
    private boolean isNotificationClicked = false;
    /**
     * Holds the comparison dialog so the API callback can dismiss it when the decision came from
     * that dialog.
     */
    AlertDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        dbHelper = DatabaseHelper.getInstance(this);
        // Views must be bound before onNotificationClick writes into them.
        inIt();
        // Without extras the activity only shows the empty form.
        if (getIntent().getExtras() != null) {

            onNotificationClick(getIntent());

        }


    }

    private void inIt() {
        edtName = findViewById(R.id.input_name);
        iv_profile = findViewById(R.id.iv_profile);
        edtMobile = findViewById(R.id.input_mobile);
        edtKhasraNo = findViewById(R.id.input_khasra_no);
        edtArea = findViewById(R.id.input_area);
        edtVillage = findViewById(R.id.input_village);
        btnCancel = findViewById(R.id.btn_cancel);
        btnAccept = findViewById(R.id.btn_accept);
        btnReject = findViewById(R.id.btn_reject);
        btn_location = findViewById(R.id.btn_location);
        ivProfile = findViewById(R.id.iv_profile);
        cropListView = findViewById(R.id.listview_crop);
        btnCancel.setOnClickListener(this);
        btnAccept.setOnClickListener(this);
        btnReject.setOnClickListener(this);
        btn_location.setOnClickListener(this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A notification tapped while this activity is already running refills the same form from
        // the new intent.
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {


            onNotificationClick(intent);


        }


    }

    /**
     * Picks the data source for the payload's khasra in this order: local farmer rows, then local
     * patwari rows already flagged "Yes", and the server last.
     */
    private void onNotificationClick(Intent intent) {

        NotificationDto dto = new NotificationDto();
        bundle = intent.getExtras();

        if (bundle != null) {
            dto = (NotificationDto) bundle.getSerializable("PAYLOAD");
            String img_url;
            if (dto != null) {
                // The encdetail value is captured for the image click, which passes it to
                // BhuFullDetailWeb as "urlDetails".
                img_url = dto.getEncdetail();
                iv_profile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent in1 = new Intent(NotificationDetailActivity.this, BhuFullDetailWeb.class).putExtra("urlDetails", img_url);
                            startActivity(in1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                edtVillage.setText(dto.getEncAddress());
                isNotificationClicked = false;
                String bhucode = dto.getBhuCode();
                String khasraNumber = dto.getKhasraNo();

                // Farmer-introduced rows stored earlier for the same khasra number and bhucode are
                // shown directly, without a server call.
                list = dbHelper.getNotificationDetailsIntroducedByFarmer("F", khasraNumber, bhucode);
                if (list.size() == 0) {
                    // Only patwari rows flagged "Yes" count here; patwari rows with any other flag
                    // still lead to the server fetch.
                    list = dbHelper.getCropInSameKhasraIntroducedByPatwari("P", khasraNumber, bhucode, "Yes");
                    if (list.size() == 0) {
                        getDataFromUrl(dto);
                    } else {
                        setData(list);
                        // The patwari entry already exists, so the decision buttons are hidden and
                        // the stored farmer notification for this khasra is deleted.
                        showAlert("आपके द्वारा इस खसरे की जानकारी पहले ही भरी जा चुकी है");
                        btnCancel.setVisibility(View.GONE);
                        btnReject.setVisibility(View.GONE);
                        btnAccept.setVisibility(View.GONE);
                        dbHelper.deleteFarmerNotification(list.get(0).getBhucode(), list.get(0).getFkhasarano());
                    }
                } else
                    setData(list);


            } else {
                // This path also re-checks patwari rows flagged "Yes" once the server reply
                // arrives.
                isNotificationClicked = true;
                getDataFromUrl(dto);

            }


        }
    }

    /**
     * The task receives the service URL, bhucode and khasra number, and its result arrives in
     * resultNotificationDetail. An exception while reading dto or starting the task is printed,
     * and no request is sent.
     */
    private void getDataFromUrl(NotificationDto dto) {
        try {
            String bhuCode = dto.getBhuCode();
            String khasraNo = dto.getKhasraNo();
            String url = "https://saara.mp.gov.in/Services_live/FarmerAppService/FarmerAppService.svc/GetUploadedRecordsFromFarmer";
            GetNotificationDetailAsync bkm = new GetNotificationDetailAsync(this);
            bkm.execute(url, bhuCode, khasraNo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * BitmapFactory returns null when the decoded bytes are not an image; Base64.decode throws on
     * malformed input.
     */
    public Bitmap getBitmapFromString(String jsonString) {
        byte[] decodedString = Base64.decode(jsonString, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        return decodedByte;
    }

    /**
     * Parses the server reply. When ResponseMessage is "Success", each UploadedRecords entry
     * becomes a SavedCropDto appended to list. A missing key makes getString throw, and the catch
     * only prints it, leaving the rows already parsed in list with nothing displayed.
     */
    @Override
    public void resultNotificationDetail(String result) {

        if (result != null) {
            try {
                JSONObject jsonObject1 = new JSONObject(result);
                String resultText = jsonObject1.getString("ResponseMessage");
                // Any other message, and a null result, leave the screen unchanged with no toast.
                if (resultText.equals("Success")) {
                    JSONArray jArray = jsonObject1.getJSONArray("UploadedRecords");
                    if (jArray != null) {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jsonObject = jArray.getJSONObject(i);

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
                            // Fetched rows are always stored as not uploaded and, a few lines
                            // below, as introduced by "F", whatever the server sent.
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
                            // Base64 image text that setData later decodes for the profile image.
                            dto.setCropImageBase(jsonObject.getString("cropimagebase64"));
                            dto.setIseuparbhav(jsonObject.getString("iseuparbhav"));

                            list.add(dto);


                        }

                        // An empty UploadedRecords array only shows the retry toast.
                        if (list.size() == 0) {
                            Toast.makeText(NotificationDetailActivity.this, " कृपया कुछ समय बाद पुनः कोशिश करें", Toast.LENGTH_LONG).show();
                        } else if (isNotificationClicked) {
                            ArrayList<SavedCropDto> crop_list = new ArrayList<>();
                            // Every branch reads list.get(0). An empty UploadedRecords array is
                            // handled above and never reaches this point.
                            crop_list = dbHelper.getCropInSameKhasraIntroducedByPatwari("P", list.get(0).getFkhasarano(), list.get(0).getBhucode(), "Yes");
                            if (crop_list.size() == 0) {
                                crop_list = dbHelper.getCropInSameKhasraIntroducedByPatwari("P", list.get(0).getFkhasarano(), list.get(0).getBhucode(), "No");
                                if (crop_list.size() == 0) {
                                    // No patwari entry exists for this khasra, so the farmer rows
                                    // are saved locally and shown as they are.
                                    dbHelper.insertAddedRecordByList(list);
                                    setData(list);
                                } else {
                                    // Both sides have entries, so the page buttons are hidden and
                                    // the choice moves to the comparison dialog.
                                    btnCancel.setVisibility(View.GONE);
                                    btnReject.setVisibility(View.GONE);
                                    btnAccept.setVisibility(View.GONE);
                                    showDialogWithFarmerPatwariEntry(crop_list, list);
                                }
                            } else {
                                showAlert("आपके द्वारा इस खसरे की जानकारी पहले ही भरी जा चुकी है");
                                setData(crop_list);
                                btnCancel.setVisibility(View.GONE);
                                btnReject.setVisibility(View.GONE);
                                btnAccept.setVisibility(View.GONE);
                                // The patwari rows stay on screen and the stored farmer
                                // notification for this khasra is removed.
                                dbHelper.deleteFarmerNotification(crop_list.get(0).getBhucode(), crop_list.get(0).getFkhasarano());

                            }

                        } else {
                            // On the normal path, onNotificationClick has already ruled out "Yes"
                            // patwari rows, so only rows flagged "No" are checked.
                            ArrayList<SavedCropDto> crop_list = new ArrayList<>();
                            crop_list = dbHelper.getCropInSameKhasraIntroducedByPatwari("P", list.get(0).getFkhasarano(), list.get(0).getBhucode(), "No");
                            if (crop_list.size() == 0) {
                                dbHelper.insertAddedRecordByList(list);
                                setData(list);
                            } else {

                                btnCancel.setVisibility(View.GONE);
                                btnReject.setVisibility(View.GONE);
                                btnAccept.setVisibility(View.GONE);
                                showDialogWithFarmerPatwariEntry(crop_list, list);
                            }
                        }


                    } else {
                        Toast.makeText(NotificationDetailActivity.this, " कृपया कुछ समय बाद पुनः कोशिश करें", Toast.LENGTH_LONG).show();
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the coordinates through an ACTION_VIEW intent. Only latitude is tested, and a null or
     * empty latitude does nothing.
     */
    private void openCropLocation(String latitude, String longitude) {
        if (latitude != null && !latitude.equals("")) {
            String uri = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            startActivity(intent);
        }
    }

    /**
     * Fills the name, mobile, khasra, area, location and image from the first row only, while
     * every row goes to the crop list. An empty list changes nothing.
     */
    private void setData(ArrayList<SavedCropDto> list) {
        if (list.size() > 0) {
            edtMobile.setText(list.get(0).getFmobileno());
            edtName.setText(list.get(0).getFname());
            edtKhasraNo.setText(list.get(0).getFkhasarano());
            edtArea.setText(list.get(0).getFkhasaraarea());


            // The location label changes only when a latitude is present, but the click listener
            // is replaced either way; openCropLocation then ignores an empty latitude.
            if (list.get(0).getLatitude() != null && !list.get(0).getLatitude().equalsIgnoreCase("")) {
                btn_location.setText("फसल की लोकेशन    :" + list.get(0).getLatitude() + " , " + list.get(0).getLongitude());
            }
            btn_location.setOnClickListener(view -> openCropLocation(list.get(0).getLatitude(), list.get(0).getLongitude())
            );

            try {
                // A decoding or loading error is printed and the image view keeps whatever it
                // showed before.
                byte[] decodedString = Base64.decode(list.get(0).getCropImageBase(), Base64.DEFAULT);
                Glide.with(this).load(decodedString).placeholder(R.drawable.farmer_icon).into(iv_profile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A non-empty accepted status on the first row hides all three decision buttons.
            if (list.get(0).getAccepted_status() != null && !"".equals(list.get(0).getAccepted_status())) {
                btnCancel.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
                btnAccept.setVisibility(View.GONE);
            }


            setCropList(list);
        }
    }

    private void setCropList(ArrayList<SavedCropDto> list) {
        CropListAdapter adapter = new CropListAdapter(this, list);
        cropListView.setAdapter(adapter);
    }

    /**
     * Modal information dialog; setCancelable(false) means only its positive button closes it.
     */
    public void showAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Shows patwari rows and farmer rows side by side. Accept saves the farmer rows, deletes the
     * "P" rows for the khasra and displays the farmer rows. Reject makes the patwari rows current
     * and deletes the farmer notification. Both post the decision after a delay with fromDialog
     * set to true, so the callback dismisses this dialog instead of finishing.
     */
    private void showDialogWithFarmerPatwariEntry(ArrayList<SavedCropDto> crop_list, ArrayList<SavedCropDto> list) {


        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_patwari_farmer_crop_comparision, null);
        alert.setView(view);

        ListView patwari_list = view.findViewById(R.id.listview_crop_patwari);
        ListView kisan_list = view.findViewById(R.id.listview_crop_kisan);

        Button btn_accept = view.findViewById(R.id.btn_accept);
        Button btn_reject = view.findViewById(R.id.btn_reject);


        patwari_list.setAdapter(new CropListAdapter(this, crop_list));
        kisan_list.setAdapter(new CropListAdapter(this, list));

        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // The farmer rows are inserted before the patwari rows are deleted, so the khasra
                // keeps local data between the two steps.
                dbHelper.insertAddedRecordByList(list);
                dbHelper.deleteCropAddedByPatwari(crop_list.get(0).getBhucode(), crop_list.get(0).getFkhasarano(), "P");
                setData(list);

                // The API call runs 3 seconds later under the progress indicator. It reads the
                // list field, which is the same list passed in here from resultNotificationDetail
                // and still holds the farmer rows.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        acceptOrRejectApiCall("y", "Y", true);
                    }
                }, 3000);


            }
        });


        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // The field must hold the patwari rows before the delayed call, because
                // acceptOrRejectApiCall builds cropId and updates status from this.list; the
                // parameter named list hides the field.
                NotificationDetailActivity.this.list.clear();
                NotificationDetailActivity.this.list.addAll(crop_list);
                setData(crop_list);
                // Only the farmer notification is deleted; the patwari rows stay as the khasra's
                // local data.
                dbHelper.deleteFarmerNotification(crop_list.get(0).getBhucode(), crop_list.get(0).getFkhasarano());
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        acceptOrRejectApiCall("n", "N", true);
                    }
                }, 2000);
            }
        });


        // Kept in the field for acceptOrRejectApiCall to dismiss.
        dialog = alert.create();
        dialog.show();

    }

    /**
     * Cancel closes the screen. Accept and reject post the decision with fromDialog set to false,
     * so a server response of either kind finishes the activity.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            finish();
        } else if (id == R.id.btn_accept) {
            showProgress();
            acceptOrRejectApiCall("y", "Y", false);
        } else if (id == R.id.btn_reject) {
            showProgress();
            acceptOrRejectApiCall("n", "N", false);
        }
    }

    /**
     * Posts cropId, the lowercase status, an empty device info and the season. cropId joins every
     * unique crop id in list with commas; for example, rows with ids 11 and 12 give "11,12".
     * farmerYesOrNo is the uppercase flag written locally on success.
     */
    private void acceptOrRejectApiCall(String acceptOrReject, String farmerYesOrNo, boolean fromDialog) {

        String currentSeason = dbHelper.getCurrentSeason();
        // Uses a fixed season when the database returns none.
        if (currentSeason == null) {
            currentSeason = "Rabi#2021";
        }

        String uniqueCropId = "";
        for (int i = 0; (i < list.size()); i++) {
            if (i == 0) {
                uniqueCropId = list.get(i).getUniquecropid();
            } else {
                uniqueCropId = uniqueCropId + "," + list.get(i).getUniquecropid();
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cropId", uniqueCropId);
            jsonObject.put("status", acceptOrReject);
            jsonObject.put("udeviceinfo", "");
            jsonObject.put("seasoninfo", currentSeason);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Carries no extras; it is only passed with the RESULT_OK code.
        Intent returnIntent = new Intent();
        RestClient restClient = new RestClient(getApplicationContext(), 1);

        Call<CommonPostResponse> call = restClient.getWebService().notificationAcceptReject(Utility.convertJsonToRequestBody(jsonObject));
        call.enqueue(new Callback<CommonPostResponse>() {
            @Override
            public void onResponse(Call<CommonPostResponse> call, Response<CommonPostResponse> response) {
                dismissProgress();
                CommonPostResponse responseBody = response.body();
                // Success requires both a non-null body and a true status. The accept status is
                // then saved for the first row's bhucode and khasra, and a rejection also deletes
                // crop rows for that khasra, passing an empty introduced-by argument.
                if (responseBody != null && responseBody.getStatus()) {
                    dbHelper.updateSavedCropDetailAcceptStatus(list.get(0).getBhucode(), list.get(0).getFkhasarano(), farmerYesOrNo);
                    if (farmerYesOrNo.equalsIgnoreCase("N")) {
                        dbHelper.deleteCropAddedByPatwari(list.get(0).getBhucode(), list.get(0).getFkhasarano(), "");
                    }
                    showToast("आपका अनुरोध सफलतापूर्वक ले लिया गया है");
                } else {
                    showToast(getString(R.string.error_occured));
                }

                // Page-button requests finish with RESULT_OK even after an error toast, while
                // dialog requests only close the dialog and keep the screen open.
                if (!fromDialog) {
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                } else {
                    dialog.dismiss();
                }


            }

            @Override
            public void onFailure(Call<CommonPostResponse> call, Throwable t) {
                // A failed request hides the progress indicator and shows the throwable's text;
                // the activity and any open dialog stay open.
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }
}
