/*
 * Records a verification of one beneficiary passed in as JSON extras: it captures and crops a
 * photo, tracks the device location and time, stores the record in the local database and posts it
 * to the server. onCreate parses the extras and wires the views, then initData reloads any record
 * already saved for that beneficiary, which freezes the shown location and time. Location fixes
 * from the GPS and network providers flow through onLocationChanged into the text views and into
 * locationVerification, which the upload button requires. The photo path lives in filePath and
 * mediaFile, set when a capture starts and read when the crop returns and when uploading. Upload
 * has two steps: the JSON record goes first, and only a response code of 109 starts the multipart
 * photo upload, whose success marks the record uploaded and closes the screen.
 */
package brivotia.revenue.app.pmkisan.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.pmkisan.activity.dto.ActualBenificiaryItem;
import brivotia.revenue.app.pmkisan.activity.dto.LRDetailsItem;
import brivotia.revenue.app.pmkisan.activity.dto.UploadImageResponse;
import brivotia.revenue.app.pmkisan.dto.PatwariVerificationRequest;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the photo view and upload button, and as the LocationManager
 * listener registered in requestLocationPermission.
 */
public class PmKisanImgUploadActivity extends BaseActivity implements View.OnClickListener,
        LocationListener {

    // Activity request codes
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Request code for the camera intent started from the photo view; onActivityResult also uses
     * it to start the cropper and to show the cancel toast.
     */
    private final int WEIGHT_CODE = 333;
    private final int FORM_8_CODE = 444;

    /**
     * For Permission
     */
    public static final int RequestPermissionCode = 1;
    /**
     * for Gps location
     */
    private static final int LOCATION_CODE = 2344;


    /**
     * Upload button
     */
    private Button uploadBtn;

    /**
     * Location
     */
    private LocationManager locationManager;
    /**
     * Request code passed to startResolutionForResult when the location settings dialog is shown;
     * onActivityResult has no case for it.
     */
    private static final int REQUEST_CHECK_SETTINGS = 7757;
    /**
     * Path of the current photo. getOutputMediaFile sets it when a capture starts, and initData
     * sets it from the saved record. The crop result overwrites this file, and the path is sent as
     * FarmerPhoto and stored with the record.
     */
    String filePath = "";


    private EditText aadharNoEDT;

    private EditText mobileNoEDT;

    TextView txtLat;
    TextView txtLng;
    TextView tv_date;
    private ImageView idProfIV;
    /**
     * Request code of the last capture, saved by getOutputMediaFile; the crop result is only
     * applied when it equals WEIGHT_CODE.
     */
    private int clickCode;
    private String idProofBase64;

    private String imageExte;
    /**
     * File created for the current capture; upTopupData uploads it when set, otherwise a File
     * built from filePath, as when the photo came from a saved record.
     */
    File mediaFile;
    private Uri fileUri; // file url to store image/video
    ActualBenificiaryItem benificiaryItem;
    List<LRDetailsItem> lrDetailsItemList= new ArrayList<>();
    /**
     * Saved verification rows for this beneficiary. A non-empty list means a record already
     * exists, so onClick skips building a new one and onLocationChanged stops updating the shown
     * location.
     */
    ArrayList<PatwariVerificationRequest> verificationRequestArrayList;

    /**
     * Static, so the flag is shared by every instance of this activity in the process; it is set
     * after the local save and again after a successful photo upload.
     */
    static boolean isUploded = false;
    /**
     * Last location fix, set only by onLocationChanged while no saved record exists; a new record
     * can't be saved until it is non-null.
     */
    Location locationVerification;
    DatabaseHelper helper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_pmkisan_topup);

        // initViews must run first, because it creates helper and parses benificiaryItem, and
        // initData uses both.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops the GPS and network updates registered in requestLocationPermission, so the
        // listener is not called after the activity is gone.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Loads the stored record for this beneficiary and shows its values, replacing the current
     * time that initViews put in tv_date. Only the first row is shown. The Aadhaar field shows
     * eight X characters followed by the masked part from the beneficiary item.
     */
    private void initData() {
        verificationRequestArrayList = helper.getPmKisanTrnData(benificiaryItem.getpMKISANId());
        if (verificationRequestArrayList != null && !verificationRequestArrayList.isEmpty()) {
            PatwariVerificationRequest patVerObj = verificationRequestArrayList.get(0);
            txtLat.setText(patVerObj.getVerifyLat());
            txtLng.setText(patVerObj.getVerifyLong());
            aadharNoEDT.setText("XXXXXXXX"+benificiaryItem.getUqMask());
            try {
                filePath = patVerObj.getFarmerPhoto();
                // Glide loads the stored photo path into the image view; any exception is only
                // logged, so the other fields are still filled.
                Glide.with(this).load(filePath).into(idProfIV);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mobileNoEDT.setText(patVerObj.getFarmerMobile());
            tv_date.setText(patVerObj.getVerifyOn());
        }
    }

    /**
     * Returns the current local time formatted as yyyy-MM-dd HH:mm:ss. The result is shown in
     * tv_date and passed to updateUploadedOn.
     */
    public String setTv_date() {
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        String result;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        result = dateFormat.format(currentTime);
        return result;

    }




    /**
     * Parses the beneficiary item and land record list from JSON intent extras; a malformed extra
     * is only logged. It then sets up location, looks up the views and asks for camera and storage
     * permissions.
     */
    private void initViews() {
        helper = DatabaseHelper.getInstance(this);
        try {
            String benIteString = getIntent().getStringExtra("benificiaryItem");
            String lrDetailsItems = getIntent().getStringExtra("lrDetailsItems");
            benificiaryItem = new Gson().fromJson(benIteString, ActualBenificiaryItem.class);
            lrDetailsItemList = new Gson().fromJson(lrDetailsItems, new TypeToken<List<LRDetailsItem>>() {
            }.getType());

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // locationPermission returns true only when both location permissions are already granted,
        // and only then are updates registered here; otherwise the grant arrives later in
        // onRequestPermissionsResult.
        if (locationPermission()) {
            requestLocationPermission();
        }
        aadharNoEDT = findViewById(R.id.edt_kisan_adhar_no);
        mobileNoEDT = findViewById(R.id.edt_kisan_mobile_no);
        txtLat = findViewById(R.id.txtLat);
        txtLng = findViewById(R.id.txtLng);
        tv_date = findViewById(R.id.tv_date);
        // Shows the current time until the first location fix or a saved record replaces it.
        tv_date.setText(setTv_date());
        idProfIV = findViewById(R.id.id_prof_iv);
        idProfIV.setOnClickListener(this);
        uploadBtn = findViewById(R.id.btn_upload);
        uploadBtn.setOnClickListener(this);
        requestPermission();

    }


    /**
     * Registers for updates from both providers with zero minimum time and distance, so every fix
     * reaches onLocationChanged. Registration is skipped only when both fine and coarse permission
     * are missing.
     */
    @SuppressLint("MissingPermission")
    private void requestLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

        } else {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
        }
    }

    /**
     * Results for RequestPermissionCode reach onRequestPermissionsResult, whose switch has no case
     * for it, so nothing follows from the answer.
     */
    private void requestPermission() {

        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE}, RequestPermissionCode);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.id_prof_iv:
                // Starts the camera with WEIGHT_CODE; the file name is built from the
                // beneficiary's PMKISAN id.
                captureImage(WEIGHT_CODE, benificiaryItem.getPMKISANId());
                break;


            case R.id.btn_upload:
                // With no saved record, a new one is built from the screen, stored locally and
                // then sent. With a saved record, the code goes straight to sending, using the
                // values initData put on screen.
                if (verificationRequestArrayList == null || verificationRequestArrayList.isEmpty()) {
                    if (locationVerification == null) {
                        showToast("Please turn on device location");
                        return;
                    }
                    String mobileNo = mobileNoEDT.getText().toString();

                    // An empty mobile number is stored as "0"; createRequestJson applies the same
                    // rule to the JSON.
                    if (mobileNo.equalsIgnoreCase("")) {
                        mobileNo = "0";
                    }

                    String verifyOn = tv_date.getText().toString();
                    String verifyLat = txtLat.getText().toString();
                    String verifyLong = txtLng.getText().toString();
                    RegistrationDto registrationDto = helper.getRegistrationDetail();
                    // Stays empty when no registration row exists, so the record is saved with an
                    // empty user name.
                    String VerifyByPatwariUserName = "";
                    if (registrationDto != null) {
                        VerifyByPatwariUserName = registrationDto.getUserId();
                    }

                    verificationRequestArrayList = new ArrayList<>();
                    PatwariVerificationRequest verificationRequest = new PatwariVerificationRequest();
                    verificationRequest.setFarmerMobile(mobileNo);
                    verificationRequest.setFarmerPhoto(filePath);
                    verificationRequest.setIs_verified("");
                    verificationRequest.setPMKISANId(benificiaryItem.getPMKISANId());
                    verificationRequest.setVerifyOn(verifyOn);
                    verificationRequest.setVerifyLat(verifyLat);
                    verificationRequest.setVerifyLong(verifyLong);
                    verificationRequest.setVerifyByPatwariUserName(VerifyByPatwariUserName);
                    // Stored with a fixed masked prefix plus the masked Aadhaar part;
                    // createRequestJson does not send this field.
                    verificationRequest.setAadharno("XXXX-XXXX-" + benificiaryItem.getUqMask());
                    verificationRequestArrayList.add(verificationRequest);
                    // The record is written before any network call, so it remains for a later
                    // upload if sending fails or the device is offline.
                    helper.insertPmKisanTrnData(verificationRequestArrayList);
                    isUploded = true;

                    if (!Utility.isConnectingToInternet(this)) {
                        Toast.makeText(this, "रिकॉर्ड्स सफलतापूर्वक सेव. किया गया है  \n" +
                                "नेटवर्क उपलब्ध होने पर सर्वर पर अपलोड करें", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                }
                // Connectivity is checked again here, so a saved record can be resent by pressing
                // the button once a network is available.
                if (Utility.isConnectingToInternet(this)) {
                    JSONObject jsonObject = createRequestJson();
                    Log.e("-------", "onClick: isConnectingToInternet");
                    upTopupData(jsonObject);
                } else {
                    Toast.makeText(this, "रिकॉर्ड्स सफलतापूर्वक सेव.किया गया है  \n" +
                            "नेटवर्क उपलब्ध होने पर सर्वर पर अपलोड करें", Toast.LENGTH_SHORT).show();
                }

                break;

        }
    }


    /**
     * Creates the output file first; if the storage directory can't be created, no camera is
     * started.
     */
    private void captureImage(int reqCode, String pmKisanId) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = getOutputMediaFile(pmKisanId, reqCode);
        if (file == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file));
        }

        // start the image capture Intent
        startActivityForResult(intent, reqCode);
    }
    /**
     * Builds a file named from the PMKISAN id and the current epoch milliseconds under
     * mpRevenue/CCE in external storage, creating the directory if needed, and returns null if
     * that fails. It also records mediaFile, clickCode and filePath, which onActivityResult and
     * the upload later read.
     */
    private File getOutputMediaFile(String pmKisanId, int code) {

        // External sdcard location
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(),
                "/mpRevenue" + "/CCE");
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        mediaFile = new File(mediaStorageDir.getPath() + "/" + pmKisanId + "_" + System.currentTimeMillis() + ".jpg");
        clickCode = code;
        filePath = mediaFile.getPath();
        Log.e("path ", mediaFile.getPath());
        return mediaFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // WEIGHT_CODE and the cropper's request code run in sequence: camera result, then crop,
        // then crop result.
        Log.e("TAG", requestCode + "  ---  " + resultCode);
        // Only a cancelled camera shows a toast; a cancelled crop ends with no message.
        if (resultCode == RESULT_CANCELED && requestCode == WEIGHT_CODE) {
            Toast.makeText(this, "फोटो कैप्चर रद्द", Toast.LENGTH_SHORT).show();
        } else if (RESULT_OK == resultCode) {

            switch (requestCode) {
                // The cropper started under WEIGHT_CODE reports back under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE, and its result carries the URI of the cropped image.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    Uri path = null;
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    path = result.getUri();
                    try {
                        // Loads the cropped image, shows it, and overwrites the original capture
                        // at filePath with it at JPEG quality 100. decodeFile then reads that file
                        // back, downsampling it if large, and the result is written over the same
                        // file again.
                        Bitmap resizedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), path);
                        if (clickCode == WEIGHT_CODE) {
                            idProfIV.setImageBitmap(resizedBitmap);
                            saveImageToSdCard(resizedBitmap, new File(filePath));
                            Bitmap bitmap = decodeFile(new File(filePath));
                            saveImageToSdCard(bitmap, new File(filePath));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case WEIGHT_CODE:
                    // The cropper reads the photo the camera wrote to filePath; guidelines are
                    // shown over the crop area.
                    CropImage.activity(Uri.fromFile(new File(filePath)))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this);
                    break;

            }
        }

    }


    /**
     * Writes the bitmap as a quality 100 JPEG into the given file and returns its path. The
     * SammanNidhi directory is created (under the cache directory on KitKat, external storage
     * otherwise), but the bytes always go to mediaFile.
     */
    private String saveImageToSdCard(Bitmap b, File mediaFile) {

        String filename = "";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        byte[] byteArray = bytes.toByteArray();
        File path = null;
        try {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                path = new File(getCacheDir(), "/mpRevenue" + "/SammanNidhi");
            } else {
                path = new File(Environment.getExternalStorageDirectory() + "/mpRevenue" + "/SammanNidhi");
            }
            if (!path.exists()) {
                path.mkdir();
            }
            filename = mediaFile.getPath();
            try (FileOutputStream fos = new FileOutputStream(mediaFile)) {
                fos.write(byteArray);
            }

        } catch (IOException e) {

            e.printStackTrace();
        }

        return filename;
    }

    /**
     * Reads only the image bounds first, since inJustDecodeBounds fills outWidth and outHeight
     * without allocating pixels. The file length divided by 2048 is compared with 250, so files
     * above 512000 bytes are downsampled and smaller ones are decoded at full size.
     */
    private Bitmap decodeFile(File f) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            try (FileInputStream in = new FileInputStream(f)) {
                BitmapFactory.decodeStream(in, null, o);
            }
            long sizeInMb=f.length()/2048;
            Log.e("imageSize",sizeInMb + " size required 250");
            if(sizeInMb>250)
            {
                final int requiredSize = 250;
                int width_tmp = o.outWidth, height_tmp = o.outHeight;
                // Example: 4000x3000. Halving checks pass at scale 1 (2000x1500), 2 (1000x750) and
                // 4 (500x375). At scale 8 the height test gives 187, below 250, so the loop stops.
                // inSampleSize 8 decodes to 500x375.
                int scale = 1;
                // Largest power-of-two sample size that keeps both sides at or above requiredSize
                while (true) {
                    if (width_tmp / scale / 2 < requiredSize || height_tmp / scale / 2 < requiredSize) { break; }
                    scale *= 2;
                }
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                try (FileInputStream in = new FileInputStream(f)) {
                    return BitmapFactory.decodeStream(in, null, o2);
                }
            }
            else
            {
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = 1;
                try (FileInputStream in = new FileInputStream(f)) {
                    return BitmapFactory.decodeStream(in, null, o2);
                }
            }

        } catch (IOException e) {}
        // Reached only when the file can't be opened or read, and the caller then gets null.
        return null;

    }
    /**
     * Returns the bitmap as a quality 80 JPEG in Base64. Base64.DEFAULT inserts line breaks into
     * the output.
     */
    public String getStringImage(Bitmap bmp) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Reads the EXIF orientation of the file at filePath, rotates the bitmap by the matching angle
     * and writes it as a quality 80 JPEG to fileUri's path. On an IOException it returns whatever
     * bitmap was built before the failure, or null.
     */
    private Bitmap setImageOrientation(String filePath, Bitmap signPhotoBitmap) {
        Bitmap rotatedBitmap = null;
        try {
            ExifInterface ei = new ExifInterface(filePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            float degrees = exifToDegrees(orientation);
            System.out.println(degrees);

            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // The first createBitmap gives only the source width and height for the rotated copy
            // made on the next line.
            rotatedBitmap = Bitmap.createBitmap(signPhotoBitmap);
            rotatedBitmap = Bitmap.createBitmap(signPhotoBitmap, 0, 0,
                    rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), matrix, true);

            FileOutputStream out = new FileOutputStream(fileUri.getPath());
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotatedBitmap;
    }

    @Override
    public void onLocationChanged(Location location) {


        // Once a saved record exists, fixes are ignored, so the location and time shown stay those
        // of the stored verification.
        if (location != null) {
            try {

                if (verificationRequestArrayList == null || verificationRequestArrayList.isEmpty()) {

                    locationVerification = location;
                    txtLat.setText("" + location.getLatitude());
                    txtLng.setText("" + location.getLongitude());
                    // The timestamp is refreshed with each fix, so VerifyOn matches the time of
                    // the last location taken.
                    tv_date.setText(setTv_date());
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {
        onProviderEnabled(provider);
    }


    /**
     * Returns false when either location permission is missing, and on Android M and above
     * requests both under LOCATION_CODE. Returns true when both are granted, first showing the
     * settings prompt if either the GPS or the network provider is off.
     */
    private boolean locationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            }
            return false;
        } else {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Log.e("denied", "GPS_PROVIDER_Enable");

            } else {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(this);
            }
            return true;

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case LOCATION_CODE:
                // Three outcomes: a plain denial asks again through locationPermission; a grant
                // registers updates, or first prompts for settings if a provider is off; a denial
                // with no rationale allowed, as after "never ask again", shows a dialog pointing
                // to app settings.
                if (grantResults.length > 0) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                        Log.e("denied", permissions[0]);
                        locationPermission();

                    } else if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("allowed", permissions[0]);
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            Log.e("denied", "GPS_PROVIDER_Enable");
                            requestLocationPermission();
                        } else {
                            Log.e("denied", "GPS_PROVIDER_notEnable");
                            displayLocationSettingsRequest(this);
                        }
                    } else {
                        Log.e("set to never ask again", permissions[0]);
                        showRationale(getString(R.string.permission_denied),
                                getString(R.string.permission_denied_location));
                    }
                }
                break;
        }
    }
    /**
     * Non-cancelable dialog whose positive button opens this app's system settings page, where the
     * permission can be granted by hand. The negative button just closes the dialog.
     */
    private void showRationale(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setTitle(title);
        builder.setIcon(getResources().getDrawable(R.drawable.problem_icon));
        builder.setMessage(message + "\n" + getString(R.string.setting_permission_path_on));
        builder.setPositiveButton("पुन: प्रयास", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, LOCATION_CODE);
            }
        });
        builder.setNegativeButton("मना", null);
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Uses the Play services settings check with a high-accuracy request (10 second interval, 5
     * second fastest). setAlwaysShow keeps the resolution dialog's "never" option hidden. The
     * client is disconnected as soon as the result arrives.
     */
    private void displayLocationSettingsRequest(Context context) {
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                .checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                googleApiClient.disconnect();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the
                        // user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(PmKisanImgUploadActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("CceSurveyActivity", "PendingIntent unable to execute request.");
                        }
                        break;
                    // The device cannot meet the request and no dialog can change it, so only a
                    // log line is written.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("CceSurveyActivity", "Location settings are inadequate, and cannot be " +
                                "fixed here. Dialog not created.");
                        break;
                    case LocationSettingsStatusCodes.SUCCESS:
                        break;
                }
            }
        });
    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex characters, or an empty string
     * if MD5 or UTF-8 is not available.
     */
    public String decryptMD5(String data) {
        String outData = "";
        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");

            final byte[] bytesOfMessage = data.getBytes("UTF-8");
            final byte[] thedigest = md.digest(bytesOfMessage);
            final StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < thedigest.length; i++) {
                // Adding 0x100 before formatting always gives three hex digits, so taking
                // characters 1 to 3 keeps a leading zero: byte 0x0a becomes "10a", then "0a".
                hexString.append(Integer.toHexString(0x0100 + (thedigest[i] & 0x00FF)).substring(1, 3));
            }
            outData = hexString.toString();

        } catch (NoSuchAlgorithmException ex) {

        } catch (UnsupportedEncodingException ex) {

        }
        return outData;
    }

    /**
     * Returns the MD5 digest of the string's default-charset bytes in hex. BigInteger with signum
     * 1 treats the digest as positive, but its toString drops leading zeros.
     */
    public static String getMD5EncryptedString(String encTarget){
        MessageDigest mdEnc = null;
        try {
            mdEnc = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            System.out.println("Exception while encrypting to md5");
            e.printStackTrace();
        } // Encryption algorithm
        mdEnc.update(encTarget.getBytes());
        String md5 = new BigInteger(1, mdEnc.digest()).toString(16);
        // Left-pads to the full 32 digits; a digest whose first byte is 0x0a prints as 31
        // characters and gets one leading "0".
        while ( md5.length() < 32 ) {
            md5 = "0"+md5;
        }
        return md5;
    }

    /**
     * Sends the photo as the multipart part "image", along with the PMKISAN id, a fixed module
     * string and the block code. Only a body matching "File Successfully Uploaded." (case ignored)
     * counts as success. Any other reply leaves the screen open with no message.
     */
    private synchronized void uploadUserImages(String cropid, String districtcode, String bhucode, File file) {

        try {



            Call<String> call = new RestClient(
                    getApplicationContext()).getWebService().fileUploaderApi(
                    cropid,"cmkisan", bhucode, Utility
                            .prepareFilePart(this, "image",
                                    file,
                                    Uri.fromFile(file)));

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.body() != null && response.body().equalsIgnoreCase("File Successfully Uploaded.")) {
                        isUploded = true;
                        Toast.makeText(PmKisanImgUploadActivity.this, " सफलतापूर्वक अपडेट ", Toast.LENGTH_SHORT).show();
                        // Records the upload time against the PMKISAN id, so the local row is
                        // marked as uploaded before the screen closes.
                        helper.updateUploadedOn(cropid,setTv_date());
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.v("TAG", "Failure");
                    // SocketTimeoutException is itself an IOException, so it must be tested first
                    // to get its own message.
                    if (t instanceof SocketTimeoutException) {

                        showToast("Connection Timeout : Please try after sometime");

                    } else if (t instanceof IOException) {
                        showToast(getString(R.string.validation_internet_connection));
                    } else if (call.isCanceled()) {
                        System.out.println("Call was cancelled forcefully");
                    } else {
                        showToast(getString(R.string.validation_internet_connection));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();


        }
    }

    /**
     * Shows progress until either callback dismisses it. The server's message is shown for any
     * parsed body, and response code 109 moves on to the photo upload.
     */
    private void upTopupData(JSONObject jsonObject) {
        showProgress();

        Call<UploadImageResponse> verificationCall = new RestClient(getApplicationContext()).getWebService().patwariVerification(Utility
                .convertJsonToRequestBody(jsonObject));
        verificationCall.enqueue(new Callback<UploadImageResponse>() {
            @Override
            public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {

                dismissProgress();
                UploadImageResponse verificationResponse = response.body();
                if (verificationResponse != null) {
                    if (verificationResponse != null) {
                        showToast("" + verificationResponse.getMessage());
                        if (verificationResponse.getResponseCode() == 109) {

                            // Uploads mediaFile when a photo was captured in this session,
                            // otherwise the stored path from the saved record.
                            uploadUserImages(benificiaryItem.getPMKISANId(), benificiaryItem.getDistrictCode(),
                                    benificiaryItem.getBlockCode(), mediaFile != null ? mediaFile : new File(filePath));
                        }


                    } else {
                        Toast.makeText(PmKisanImgUploadActivity.this, "Error!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PmKisanImgUploadActivity.this, "Error!!", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<UploadImageResponse> call, Throwable t) {
                dismissProgress();
                // SocketTimeoutException comes before the IOException branch for the same reason
                // as in uploadUserImages.
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }

            }
        });


    }

    /**
     * Builds the verification body from the values currently on screen, so a resend of a saved
     * record carries the stored location and time that initData displayed. The record is always
     * sent as recommended, with the reject remark "None".
     */
    private JSONObject createRequestJson() {

        String mobileNo = mobileNoEDT.getText().toString();
        String aadharNo = aadharNoEDT.getText().toString();

        String verifyOn = tv_date.getText().toString();
        String verifyLat = txtLat.getText().toString();
        String verifyLong = txtLng.getText().toString();
        RegistrationDto registrationDto = helper.getRegistrationDetail();
        String VerifyByPatwariUserName = "";
        if (registrationDto != null) {
            VerifyByPatwariUserName = registrationDto.getUserId();
        }


        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("PMKISAN_Id", benificiaryItem.getPMKISANId());
            jsonObject.put("VerifyByPatwariUserName", VerifyByPatwariUserName);
            jsonObject.put("VerifyOn", verifyOn);
            jsonObject.put("Verify_Lat", verifyLat);
            jsonObject.put("Verify_Long", verifyLong);
            jsonObject.put("FarmerPhoto", filePath);
            // The mobile number is put first and then replaced with "0" when empty; an empty field
            // gives FarmerMobile = "0".
            jsonObject.put("FarmerMobile", mobileNo);
            if (mobileNo.equalsIgnoreCase("")) {
                jsonObject.put("FarmerMobile", "0");
            }
            jsonObject.put("Patwari_isRecommended", "1");
            jsonObject.put("Patwari_RejectRemark", "None");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    /**
     * Maps EXIF orientation codes to clockwise rotation: 6 gives 90, 3 gives 180, 8 gives 270, and
     * any other value gives 0.
     */
    public static float exifToDegrees(float exifOrientation) {
        if (exifOrientation == 6) {
            return 90;
        } else if (exifOrientation == 3) {
            return 180;
        } else if (exifOrientation == 8) {
            return 270;
        }
        return 0;
    }

}
