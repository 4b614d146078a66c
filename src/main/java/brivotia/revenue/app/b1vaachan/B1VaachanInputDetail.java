/*
 * Collects a B1 reading for one village, made of a selfie taken through CameraCaptureActivity, a
 * people count, a remark and a status chosen from a spinner, and posts it to the web service.
 * onCreate's order matters: initViews binds the views and the status array, getIntentData reads
 * the village code and shows either the server image or a cached local photo, and
 * getLatLongTimeByVillageCode then loads the coordinates and time saved for that code. On submit,
 * checkMandatory fills b1StatusValue and uploadData posts the JSON. On success, uploadData queues
 * a WorkManager image upload and returns the status to the caller through setResult.
 */
package brivotia.revenue.app.b1vaachan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.ravikoradiya.zoomableimageview.ZoomableImageView;

import java.io.File;
import java.util.Calendar;

import brivotia.revenue.app.R;
import brivotia.revenue.app.b1vaachan.response.B1DataInsertResponse;
import brivotia.revenue.app.girdavari.background.UploadB1Image;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class B1VaachanInputDetail extends BaseActivity {

    private static final String TAG = "B1VaachanID";
    Button btnSubmit;
    EditText etPeopleCount, etRemarks;
    ImageButton ibCapture;

    ZoomableImageView ivCapture;
    String imageName;
    String villageCode;
    String villageName;

    String s3ImgPath;


    /**
     * An empty string means no location or time is known; uploadData sends "0.0" coordinates when
     * latitude is empty.
     */
    private String time = "", latitude = "", longitude = "";
    private Spinner spnB1Status;

    /**
     * Set by checkMandatory to the message for the first failed check, then shown in a toast.
     */
    private String errMsg = "";
    DatabaseHelper dbHelper;
    private String userId;
    private String districtCode;
    /**
     * Local path of the photo to upload; checkMandatory blocks submission while it is null or
     * empty.
     */
    private String imagePath;
    private String[] b1StatusArr;
    /**
     * Spinner text copied in checkMandatory; it is sent as B1_Status and returned to the list
     * screen as STRING_EXTRA3.
     */
    private String b1StatusValue = "";
    private TextView tvTime;
    private TextView tvTimeTitle;
    private TextView tvB1Status;
    private TextView txtAppVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b1_vaachan_input_detail);
        dbHelper = DatabaseHelper.getInstance(this);
        initViews();
        setClickListeners();
        getIntentData();
        setToolbar();
        // Runs after getIntentData because the preference keys are built from villageCode.
        getLatLongTimeByVillageCode();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("बी-1 वाचन   " + ": " + villageName + "(" + villageCode + ")");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back_arrow));

        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
    }

    private void getIntentData() {
        RegistrationDto dto = dbHelper.getRegistrationDetail();
        // Read from the stored registration record before the extras; districtCode is sent as
        // DistCode on upload.
        userId = dto.getUserId();
        districtCode = dto.getDistcode();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                imageName = bundle.getString("IMAGE_NAME", "");
                villageCode = bundle.getString("STRING_EXTRA1", "");
                villageName = bundle.getString("STRING_EXTRA2", "");
                s3ImgPath = bundle.getString("IMG_PATH","");
            } else {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
        // An empty server path falls back to the cached photo for this village and year; otherwise
        // the image view loads the URL.
        if(s3ImgPath.equals("")){
            setImage("");
        }else {
            loadImageFromServer(s3ImgPath);
        }
    }

    private void loadImageFromServer(String s3ImgPath) {
        try {

            ivCapture.setImageUrl(s3ImgPath);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    private void initViews() {
        etPeopleCount = findViewById(R.id.et_people_count_input);
        etRemarks = findViewById(R.id.et_remarks_input);
        btnSubmit = findViewById(R.id.btn_upload);
        ivCapture = findViewById(R.id.iv_capture);
        ibCapture = findViewById(R.id.ib_capture);
        tvTime = findViewById(R.id.textViewSecond_input);

        tvTimeTitle = findViewById(R.id.textViewSecond);
        tvB1Status = findViewById(R.id.tv_b1_status);
        spnB1Status = findViewById(R.id.sp_b1_status);
        txtAppVersion = findViewById(R.id.txt_app_version);
        txtAppVersion.setText("वर्जन" + " \n" + "3.9.4");
        b1StatusArr = getResources().getStringArray(R.array.b1_vachan_status_arr);
        // Preselects the last array entry, which checkMandatory treats as no status chosen.
        spnB1Status.setSelection(b1StatusArr.length - 1);

    }

    private void setClickListeners() {
        // Tapping the status label opens the spinner's dropdown.
        tvB1Status.setOnClickListener(view -> {
            spnB1Status.performClick();
        });
        ibCapture.setOnClickListener(view -> startCaptureTask());
        btnSubmit.setOnClickListener(view -> {
            // The network check comes before validation, so an offline user sees only the
            // connection message.
            if(isNetworkAvailable()) {
                if (checkMandatory()) {
                    uploadData();
                } else {
                    Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
                }
            }else {
                showToast(getString(R.string.please_check_your_internet_connection));
            }

        });
    }

    private void uploadData() {
        // Builds the image key from the user id, an underscore and the current time in
        // milliseconds, so user U at time T gives "U_T". The same value is sent as ImageS3Path and
        // handed to the upload worker, linking the record to the uploaded file.
        String s3pathUpload = userId + "_" + System.currentTimeMillis();
        showProgress();
        JSONObject json = new JSONObject();
        try {
            json.put("DistCode", districtCode);
            json.put("UserID", userId);
            json.put("BhuCode", villageCode);

            // Only latitude is checked; when it is empty, both coordinates are sent as "0.0".
            if(latitude.equals("")) {
                json.put("Latitude", "0.0");
                json.put("Longitude", "0.0");
            }
            else {
                json.put("Latitude", latitude);
                json.put("Longitude", longitude);
            }
            // The count is sent as raw text; checkMandatory has already required it to be nonempty
            // and nonzero.
            json.put("NoOfFarmersInSelfiee", etPeopleCount.getText().toString());
            json.put("Remark", etRemarks.getText().toString());
            json.put("ImageS3Path", s3pathUpload);
            json.put("B1_Status", b1StatusValue);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        RestClient rest = new RestClient(getApplicationContext());
        rest.getWebService().insertB1Vaachan(Utility.convertJsonToRequestBody(json))
                .enqueue(new Callback<B1DataInsertResponse>() {
                    @Override
                    public void onResponse(Call<B1DataInsertResponse> call, Response<B1DataInsertResponse> response) {
                        B1DataInsertResponse myResp = response.body();
                        if (response.body() != null) {
                            // Success is recognised only by this message, compared without regard
                            // to case; any other message is shown and the screen stays open.
                            if (myResp.getResponseMessage().equalsIgnoreCase("Insert Successfully")) {
                                Calendar calendar = Calendar.getInstance();
                                int year = calendar.get(Calendar.YEAR);
                                // The upload is queued with WorkManager, so it continues after
                                // this activity finishes; s3pathUpload fills uploadImage's userId
                                // parameter and so becomes the worker's user_id input.
                                uploadImage(s3pathUpload, villageCode, imagePath);
                                Intent intent = new Intent();
                                // The list screen writes this status into the row it opened.
                                intent.putExtra("STRING_EXTRA3", b1StatusValue);
                                setResult(RESULT_OK, intent);
                                dismissProgress();
                                Toast.makeText(getApplicationContext(), myResp.getResponseMessage(), Toast.LENGTH_SHORT).show();

                                finish();

                            } else {
                                dismissProgress();
                                showToast("" + myResp.getResponseMessage());
                            }
                        } else {
                            dismissProgress();
                            showToast(getString(R.string.error_occured));
                        }
                    }

                    @Override
                    public void onFailure(Call<B1DataInsertResponse> call, Throwable t) {

                        dismissProgress();
                        showToast(getString(R.string.error_occured));
                    }
                });

    }

    /**
     * Checks run in order: a photo is present, the people count is nonzero, and a real status is
     * chosen. The first failure sets errMsg, focuses its field and returns false. b1StatusValue is
     * set before any check, even when validation then fails.
     */
    private boolean checkMandatory() {
        String peopleCount = etPeopleCount.getText().toString();
        int vals = spnB1Status.getSelectedItemPosition();
        b1StatusValue = b1StatusArr[vals];
        if (imagePath == null || imagePath.isEmpty()) {
            errMsg = "कृपया सेल्फी अपलोड करें";
            ibCapture.requestFocus();
            return false;
        } else if (!(peopleCount.length() > 0) || Integer.parseInt(peopleCount) == 0) {
            errMsg = "\u0915\u0943\u092a\u092f\u093e \u0938\u0902\u0916\u094d\u092f\u093e \u0926\u0930\u094d\u095b \u0915\u0930\u0947\u0902\u0902";
            etPeopleCount.setText("");
            etPeopleCount.requestFocus();
            return false;
        } else if (vals == b1StatusArr.length - 1) {
            errMsg="कृपया बी-1 की स्थिति का चयन करें";
            spnB1Status.requestFocus();
            return false;
        } else {
            return true;
        }
    }


    /**
     * Passes the expected file name and the village code; the result arrives in onActivityResult
     * under REQUEST_CODE_CAMERA.
     */
    private void startCaptureTask() {
        Intent intent = new Intent(B1VaachanInputDetail.this, CameraCaptureActivity.class);
        intent.putExtra("IMAGE_NAME", imageName);
        intent.putExtra("STRING_EXTRA1", villageCode);
        startActivityForResult(intent, B1VaachanActivity.REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries extras, whatever its result code, replaces the photo path,
        // coordinates and time.
        if (requestCode == B1VaachanActivity.REQUEST_CODE_CAMERA) {
            Bundle bundle = null;
            if (data != null)
                bundle = data.getExtras();
            if (bundle != null) {
                // The camera screen's IMAGE_NAME extra is treated as the file path and passed to
                // setImage.
                imagePath = bundle.getString("IMAGE_NAME", "");
                latitude = bundle.getString("LAT_COOR", "");
                longitude = bundle.getString("LONG_COOR", "");
                time = bundle.getString("DATE_TIME", "");
                setTime(time);
                setImage(imagePath);
            }
        }
    }

    private void setTime(String time) {
        tvTime.setVisibility(View.VISIBLE);
        tvTimeTitle.setVisibility(View.VISIBLE);
        tvTime.setText(time);
    }

    /**
     * An empty path is replaced by the cached file "b1Vaachan_" + year + villageCode + ".jpg". If
     * that file is absent, the path stays empty, decodeFile yields no bitmap and the field is
     * stored as "", so checkMandatory still asks for a photo.
     */
    private void setImage(String imagePath) {
        try {
            if (imagePath.equals("")) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                imagePath = getAbsoluteImagePath("b1Vaachan_" + year + villageCode + ".jpg");
            }
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            ivCapture.setImageBitmap(bitmap);
            // The field is updated only after decoding, so an exception keeps the previous path.
            this.imagePath = imagePath;
        } catch (Exception e) {

            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns the absolute path of imageName in the app cache directory, or "" when the file is
     * missing or the lookup throws.
     */
    private String getAbsoluteImagePath(String imageName) {
        try {
            File cacheDir = getCacheDir();
            File file = new File(cacheDir, imageName);
            if (file.exists())
                return file.getAbsolutePath();
            else
                return "";
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds a one-time UploadB1Image request whose input data holds the B1Vachan folder, the file
     * path, the user id and the bhucode.
     */
    private void uploadImage(String userId, String bhucode, String filePath) {
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(UploadB1Image.class)
                .setInputData(new Data.Builder()
                        .putString("folder", UploadB1Image.FOLDER.B1Vachan.toString())
                        .putString("file_path", filePath)
                        .putString("user_id", userId)
                        .putString("bhucode", bhucode)
                        .build())
                .build();
        WorkManager.getInstance(this).enqueue(work);
    }

    /**
     * Reads the values saved in "myPreference" under villageCode plus "_lat", "_long" and
     * "_datetime", and shows the time only when one is stored. The coordinates stay in use for the
     * upload until a camera result replaces them.
     */
    private void getLatLongTimeByVillageCode() {
        SharedPreferences preferences = getSharedPreferences("myPreference",
                Context.MODE_PRIVATE);
        this.latitude = preferences.getString(this.villageCode + "_lat", "");
        this.longitude = preferences.getString(this.villageCode + "_long", "");
        String datetime = preferences.getString(this.villageCode + "_datetime", "");
        if(!datetime.equals(""))
        setTime(datetime);
    }


}
