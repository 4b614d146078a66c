/*
 * Drives one beneficiary's field verification for one installment. It takes a camera photo and
 * crops it, records the device's latitude, longitude and time, and checks a typed aadhar number
 * against the beneficiary's stored MD5 hash. It then saves the result to the local database.
 * Intent extras, and any record already saved for the same verification, village and installment,
 * seed the screen, while the location listener keeps the coordinates current until a verified
 * record exists. On upload the form is stored locally first and, when online, posted as JSON with
 * a bearer token; a "success" reply marks the row uploaded and sends the photo as a multipart
 * request. The filePath field links capture, validation, the JSON body and the file upload.
 */
package brivotia.revenue.app.cmkky.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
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
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cmkky.model.BeneficiaryResponseItem;
import brivotia.revenue.app.cmkky.model.CommonRes;
import brivotia.revenue.app.cmkky.model.TableItem;
import brivotia.revenue.app.cmkky.model.UploadResponse;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.EncryptionUtility;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.pmkisan.activity.dto.LRDetailsItem;
import brivotia.revenue.app.pmkisan.dto.PatwariVerificationRequest;
import brivotia.revenue.app.retrofit.RestClient;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click and location listener, so onDestroy has to remove it from the
 * LocationManager to stop updates reaching a destroyed screen.
 */
public class PmKisanImgUploadActivity extends BaseActivity implements View.OnClickListener, LocationListener {
    private final int WEIGHT_CODE = 333;
    private final int FORM_8_CODE = 444;
    BeneficiaryResponseItem benificiaryItem;
    private ImageView idProfIV;
    private Button uploadBtn;
    DatabaseHelper helper;
    /**
     * Last request code passed to getOutputMediaFile; only written there.
     */
    private int clickCode;
    File mediaFile;
    private String imageExte;
    private Uri fileUri;
    private EditText aadharNoEDT, mobileNoEDT;
    private LocationManager locationManager;
    public static final int RequestPermissionCode = 1;
    /**
     * Same value as REQUEST_CODE_CAMERA, so a result for either code lands in the same
     * onActivityResult case.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    public static final int MEDIA_TYPE_IMAGE = 1;
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * Static, so the flag is shared by every instance of this screen and outlives each one; it is
     * set after the local save and after each successful upload step.
     */
    static boolean isUploded = false;
    /**
     * Request code for the location-settings resolution dialog; onActivityResult has no case for
     * it, so its result only reaches the superclass.
     */
    private static final int REQUEST_CHECK_SETTINGS = 7757;
    TableItem tableItem;
    /**
     * Most recent reading from onLocationChanged; the upload button refuses to continue while it
     * is null.
     */
    Location locationVerification;
    /**
     * Request code for the runtime location prompt, matched in onRequestPermissionsResult and
     * reused for the app-settings screen opened by showRationale.
     */
    private static final int LOCATION_CODE = 2344;


    TextView tv_date, txtLat, txtLng, txt_header;
    /**
     * Guards both the upload validation block and onLocationChanged: the form is checked and the
     * coordinates updated only while this is null or empty.
     */
    ArrayList<PatwariVerificationRequest> verificationRequestArrayList;
    /**
     * Path of the farmer photo. setPageData, getOutputMediaFile and the camera and crop results
     * write it, and the upload checks, the JSON body and the file upload read it, so the last
     * writer wins.
     */
    String filePath = "";
    String  installmentNo="", installmentID="",
            strVillageCode = "", strVerificationID = "";

    List<LRDetailsItem> lrDetailsItemList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_pmkisan_user_info);
        // Must follow setContentView, because initViews looks up views by id.
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregisters this listener from both providers started in requestLocationPermission; the
        // null check covers a screen destroyed before initViews set the manager.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Filesystem path of the MediaStore row created for the camera shot; copied into filePath only
     * when the camera reports success.
     */
    private String pictureImagePath = "";
    /**
     * Base64 JPEG of the cropped photo scaled to 1000 by 1000, filled in after cropping.
     */
    private String imageBase64 = "";

    /**
     * Restores a saved verification. If the database holds a record for this verification ID,
     * village code and installment and it is marked verified, the fields show its stored
     * coordinates, mobile number, time and photo, and the aadhar field shows only the masked
     * digits. Setting filePath here lets the photo check on upload pass without a new capture. A
     * record whose status is null or false leaves the fresh screen unchanged.
     */
    private void setPageData(String strVerificationID, String bhucode, String installmentID) {

        tableItem = helper.getFilledInstallmentData(strVerificationID, bhucode, installmentID);
        if (tableItem != null) {
            if (tableItem.getVerifyStatus() != null && tableItem.getVerifyStatus()) {
                txtLat.setText("" + tableItem.getLatitude());
                txtLng.setText("" + tableItem.getLongitude());
                aadharNoEDT.setText("XXXXXXXX" + benificiaryItem.getMaskeDid());
                try {
                    filePath = tableItem.getFarmerPhoto();
                    // Glide errors are caught, so a stored photo that cannot be loaded leaves the
                    // image view blank instead of stopping the screen.
                    Glide.with(this).load(filePath).into(idProfIV);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mobileNoEDT.setText(tableItem.getFarmerMobile());
                tv_date.setText(tableItem.getVerificationOn());
            }

        }

    }


    /**
     * Formats the current device time as year-month-day hours:minutes:seconds on a 24-hour clock
     * in the default locale; this text becomes VerificationOn in the request.
     */
    public String setTv_date() {

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = Calendar.getInstance().getTime();
        System.out.println("Current time => " + date);
        return dateFormat.format(date);
    }

    /**
     * Order matters here. The intent extras must be read before the header and setPageData use
     * them, and the LocationManager must exist before locationPermission queries its providers.
     * All views must be bound before setPageData fills them. Location callbacks are delivered on
     * the main looper, so none can reach txtLat or txtLng before this method returns.
     */
    private void initViews() {
        helper = DatabaseHelper.getInstance(this);

        try {
            benificiaryItem = (BeneficiaryResponseItem) getIntent().getSerializableExtra("benificiaryItem");
            installmentNo =   getIntent().getStringExtra("installmentNo");
            installmentID =   getIntent().getStringExtra("installmentID");
            strVillageCode =   getIntent().getStringExtra("VILLAGE_CODE");
            // the verification of this installment (the applicant has one per installment)
            strVerificationID = "" + benificiaryItem.getTable().getVerificationID();

            String key = benificiaryItem.getIdHash();
            // The stored hash is hashed again with MD5, and the result is only written to the log.
            String aadhar = decryptMD5(key);
            Log.e("aadhar", aadhar);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Updates start here only when both location permissions are already granted; otherwise
        // locationPermission has just asked for them, and onRequestPermissionsResult starts
        // updates once they are granted.
        if (locationPermission()) {
            requestLocationPermission();
        }

        aadharNoEDT = findViewById(R.id.edt_kisan_adhar_no);
        txt_header = findViewById(R.id.txt_header);
        // The header combines the installment number and village code taken from the intent; an
        // absent extra prints as null.
        txt_header.setText("सत्यापन (\u0958िस्त क्र.- "+installmentNo+")LGD " + strVillageCode);

        mobileNoEDT = findViewById(R.id.edt_kisan_mobile_no);
        txtLat = findViewById(R.id.txt_lat);
        txtLng = findViewById(R.id.txt_lng);
        tv_date = findViewById(R.id.tv_date);
        tv_date.setText(setTv_date());
        idProfIV = findViewById(R.id.profile_pic);
        idProfIV.setOnClickListener(this);
        uploadBtn = findViewById(R.id.upload_btn);
        uploadBtn.setOnClickListener(this);

        // Runs after the date was set to now, so a verified record's stored time replaces it.
        setPageData(strVerificationID, strVillageCode, installmentID);


        // Asks for camera and storage access with RequestPermissionCode;
        // onRequestPermissionsResult handles only LOCATION_CODE, so this answer gets no follow-up.
        requestPermission();


    }

    /**
     * Returns quietly when neither fine nor coarse location is granted. Otherwise it subscribes to
     * both the GPS and network providers with zero minimum time and distance, so every reading
     * from either reaches onLocationChanged.
     */
    @SuppressLint("MissingPermission")
    private void requestLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(PmKisanImgUploadActivity.this, new String[]{
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
        }, RequestPermissionCode);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upload_btn:

                // Validation and the local save run only while no request list is pending; the
                // upload step after this block runs in every case.
                if (verificationRequestArrayList == null || verificationRequestArrayList.isEmpty()) {
                    // Without a location reading there are no coordinates to store, so nothing is
                    // saved.
                    if (locationVerification == null) {
                        showToast("Please turn on device location");
                        return;
                    } else {
                        // The aadhar check applies only to new or unverified records, because a
                        // verified record shows masked digits that could never hash to the stored
                        // value. The typed number is MD5-hashed and compared, ignoring case, with
                        // the beneficiary's idHash.
                        if (tableItem == null || (tableItem.getVerifyStatus() != null && !tableItem.getVerifyStatus())) {
                            if (aadharNoEDT.getText().toString().equalsIgnoreCase("")) {
                                showToast("Please enter aadhar number");
                                return;
                            } else if (!getMD5EncryptedString(aadharNoEDT.getText().toString()).equalsIgnoreCase(benificiaryItem.getIdHash())) {
                                showToast("Aadhar number not match");
                                return;
                            }
                        }


                        if (mobileNoEDT.getText().toString().equalsIgnoreCase("")) {
                            showToast("Please enter valid mobile number");
                            return;
                        }

                        if (filePath == null || filePath.equalsIgnoreCase("")) {
                            showToast("Please capture user photo");
                            return;
                        }


                        String strFarMob = mobileNoEDT.getText().toString();
                        strFarMob = strFarMob.equalsIgnoreCase("") ? "0" : strFarMob;
                        String verifyOn = tv_date.getText().toString();
                        String strLat = txtLat.getText().toString();
                        String strLong = txtLng.getText().toString();
                        RegistrationDto registrationDto = helper.getRegistrationDetail();
                        String verifyByPatwariUserName = registrationDto != null ? registrationDto.getUserId() : "";

                        PatwariVerificationRequest verificationRequest;
                        List<PatwariVerificationRequest> verificationRequestList = new ArrayList<>();
                        verificationRequest = new PatwariVerificationRequest();
                        verificationRequest.setFarmerMobile(strFarMob);
                        verificationRequest.setFarmerPhoto(filePath);
                        verificationRequest.setIs_verified("");
                        verificationRequest.setPMKISANId(benificiaryItem.getPMKisanID());
                        verificationRequest.setVerifyOn(verifyOn);
                        verificationRequest.setVerifyLat(strLat);
                        verificationRequest.setVerifyLong(strLong);
                        verificationRequest.setVerifyByPatwariUserName(verifyByPatwariUserName);
                        verificationRequest.setAadharno("XXXX-XXXX-" + benificiaryItem.getMaskeDid());
                        verificationRequestList.add(verificationRequest);
                        // Saves the verification locally before any network work, so it is kept
                        // when offline. The row is keyed by beneficiary and installment ID and
                        // records coordinates, time, mobile number, patwari user and photo path.
                        helper.updateInstallmentData(benificiaryItem, txtLat.getText().toString(), txtLng.getText().toString(), tv_date.getText().toString(), mobileNoEDT.getText().toString(), installmentID, registrationDto.getUserId(), filePath);
                        isUploded = true;
                        // Offline, the screen closes right after the local save. finish does not
                        // end this method, so the check below still runs and shows its own offline
                        // toast as well.
                        if (!Utility.isConnectingToInternet(this)) {
                            Toast.makeText(this, "रिकॉर्ड्स सफलतापूर्वक सेव. किया गया है  \n" +
                                            "नेटवर्क उपलब्ध होने पर सर्वर पर अपलोड करें",
                                    Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                }


                // Online, the JSON body is built from the visible fields and posted; this also
                // happens for a record restored as verified, which is sent again.
                if (Utility.isConnectingToInternet(this)) {
                    JSONObject jsonData = createRequestJson();
                    Log.e("jsonData", "" + jsonData);
                    upTopupData(jsonData);
                } else {
                    Toast.makeText(this, "रिकॉर्ड्स सफलतापूर्वक सेव.किया गया है  \n" +
                                    "नेटवर्क उपलब्ध होने पर सर्वर पर अपलोड करें",
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.profile_pic:

                // Tapping the photo starts a new capture, and the later crop result replaces
                // filePath.
                selectImageFromCamera();

                break;
        }
    }

    /**
     * Content URI of the pending camera shot, shared between selectImageFromCamera and the camera
     * case of onActivityResult, which hands it to the cropper.
     */
    private Uri uri;

    /**
     * Creates an empty MediaStore image row titled with the beneficiary ID, then asks the camera
     * app to write into that row's URI, so the shot lands in shared media storage. The row's
     * filesystem path is looked up now and shown in a long toast.
     */
    private void selectImageFromCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, benificiaryItem.getPMKisanID() + ".jpg");

        uri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        pictureImagePath = getRealPathFromURI(uri);

        Toast.makeText(getApplicationContext(), pictureImagePath, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);

    }

    /**
     * Resolves a content URI to a filesystem path through the DATA column of the first row. A null
     * cursor means the provider gave no answer, and the URI's own path is returned instead.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String path = cursor.getString(columnIndex);
            cursor.close();
            return path;
        }
    }

    /**
     * Hashes the string's bytes, in the platform default charset, with MD5 and returns lowercase
     * hex via a positive BigInteger.
     */
    public static String getMD5EncryptedString(String encTarget) {
        MessageDigest mdEnc = null;
        try {
            mdEnc = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            System.out.println("Exception while encrypting to md5");
            e.printStackTrace();
        }
        mdEnc.update(encTarget.getBytes());
        String md5 = new BigInteger(1, mdEnc.digest()).toString(16);
        // BigInteger drops leading zero nibbles, so the loop pads to 32 digits; a digest starting
        // with byte 0x0a prints as 31 digits and gets one zero in front.
        while (md5.length() < 32) {
            md5 = "0" + md5;
        }
        return md5;
    }

    /**
     * Asks the camera to write into a new file in the app data directory and returns under camNo
     * as the request code. Below Android N a file URI is passed. From N on, apps targeting N may
     * not hand file URIs to other apps, so a FileProvider URI is used; its authority, the package
     * name plus ".fileprovider", must match the provider declared in the manifest.
     */
    private void captureImage(int camNo, String imageExte) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = getOutputMediaFile(imageExte, camNo);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            Uri photoURI = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".fileprovider",
                    file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        }
        startActivityForResult(intent, camNo);
    }

    /**
     * Builds a unique name from the given prefix and the current milliseconds under
     * dataDir/mpRevenue/CCE and creates the folders as needed; it returns null when they cannot be
     * made. filePath is set first to the data directory and then to the new file, so after a
     * failed mkdirs it is left pointing at the directory.
     */
    private File getOutputMediaFile(String imageExte, int clickCode) {
        // App data directory location
        filePath = getApplicationInfo().dataDir + File.separator;
        File mediaStorageDir = new File(filePath, "/mpRevenue/CCE");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        mediaFile = new File(mediaStorageDir.getPath() + "/" + imageExte + "_" + System.currentTimeMillis() + ".jpg");

        this.clickCode = clickCode;
        filePath = mediaFile.getPath();
        Log.e("path ", mediaFile.getPath());
        return mediaFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing, so filePath keeps its previous value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_CAPTURE_IMAGE_REQUEST_CODE:
                    // The camera wrote into the MediaStore row, so its path becomes the photo for
                    // now and the same URI goes to the cropper; the cropped result comes back as
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    filePath = pictureImagePath;
                    CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON)
                            .start(this);
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri resultUri = result.getUri();
                    // The cropped image replaces the raw shot as filePath and in the preview.
                    filePath = getRealPathFromURI(resultUri);
                    idProfIV.setImageURI(resultUri);
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        // Scaling to exactly 1000 by 1000 ignores the aspect ratio, so a
                        // non-square crop is stretched. If decoding fails, imageBase64 keeps its
                        // old value while filePath and the preview already show the new crop.
                        Bitmap yourSelectedImage = Bitmap.createScaledBitmap(bitmap, 1000, 1000, false);
                        imageBase64 = getStringFromBitmap(yourSelectedImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


    public String getStringFromBitmap(Bitmap bitmapPicture) {
        /*
         * This functions converts Bitmap picture to a string which can be
         * JSONified.
         * */
        final int COMPRESSION_QUALITY = 10;
        String encodedImage;
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        bitmapPicture.compress(Bitmap.CompressFormat.JPEG, COMPRESSION_QUALITY,
                byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        // NO_WRAP leaves out the line breaks Base64 otherwise inserts, so the text fits one JSON
        // value on a single line; quality 10 above keeps it small.
        encodedImage = Base64.encodeToString(b, Base64.NO_WRAP);
        return encodedImage;
    }

    /**
     * Compresses at full JPEG quality and writes the bytes to imageFileName. A SammanNidhi folder
     * is prepared under the cache directory on KitKat exactly, and under external storage on every
     * other level, but the written path comes only from the argument. result is set before the
     * stream opens, so the path is returned even when the write fails.
     */
    private String saveImageToSdCard(Bitmap imageBitmap, File imageFileName) {
        String result = "";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] byteArray = bytes.toByteArray();

        try {
            File sdCardDirectory = null;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                sdCardDirectory = new File(getCacheDir(), "/mpRevenue/SammanNidhi");
            } else {
                sdCardDirectory = new File(Environment.getExternalStorageDirectory() + "/mpRevenue/SammanNidhi");
            }
            // Create the directory if it does not exist
            if (!sdCardDirectory.exists()) {
                // mkdir creates only the last folder, so it succeeds only if mpRevenue already
                // exists.
                sdCardDirectory.mkdir();
            }
            result = imageFileName.getPath();
            FileOutputStream out = new FileOutputStream(imageFileName);
            out.write(byteArray);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads only the bounds first, which gives the width and height without allocating pixels.
     * Files of at most 250 units of 2048 bytes (512000 bytes) decode at full size. Larger files
     * use the biggest power-of-two sample that keeps both decoded sides at least 250. Returns null
     * if the file is missing.
     */
    private Bitmap decodeFile(File f) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Decode image size
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f), null, options);

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            long imageSize = f.length() / 2048;
            Log.e("imageSize", imageSize + " size required 250");
            if (imageSize > 250) {
                while (true) {
                    // Doubles while the next halving still leaves both sides at 250 or more. For
                    // 4000 by 3000, scale goes to 2, 4 and then 8; at 8 the next halving would
                    // give a height of 187, so the loop stops and the image decodes at 500 by 375.
                    if (options.outWidth / scale / 2 >= 250 && options.outHeight / scale / 2 >= 250)
                        scale *= 2;
                    else
                        break;
                }
                // Decode with inSampleSize
                final BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                return BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
            } else {
                // Decode with inSampleSize
                final BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = 1;
                return BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
            }

        } catch (FileNotFoundException e) {
        }
        return null;
    }

    /**
     * JPEG at quality 80 with Base64 DEFAULT, which inserts line breaks, unlike
     * getStringFromBitmap.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            if (location != null) {
                if (verificationRequestArrayList == null || verificationRequestArrayList.isEmpty()) {
                    locationVerification = location;
                    if (tableItem == null || (tableItem.getVerifyStatus() != null && !tableItem.getVerifyStatus())) {
                        txtLat.setText("" + location.getLatitude());
                        txtLng.setText("" + location.getLongitude());
                        tv_date.setText(setTv_date());
                    }


                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    /**
     * Disabling a provider is passed to the empty onProviderEnabled, so neither event changes
     * anything.
     */
    @Override
    public void onProviderDisabled(String provider) {
        onProviderEnabled(provider);
    }


    /**
     * Returns true only when both fine and coarse location are granted, and in that case also
     * opens the location-settings check if either the GPS or network provider is off. Otherwise it
     * asks for both permissions on Android M and later and returns false. Below M no request is
     * made, since those versions grant permissions at install.
     */
    private boolean locationPermission() {

        //Checking the runtime location status
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //Checking the if GPS is on/off
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Log.e("denied", "GPS_PROVIDER_Enable");
            } else {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(this);
            }
            return true;
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions( // method to request for permissions
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == LOCATION_CODE) {
            //check if GPS permission is granted or not
            if (grantResults.length > 0) {
                //Check if we need to show permission rationale
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Log.e("denied", permissions[0]);
                    locationPermission();
                } else if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    //successfully gets permission
                    Log.e("allowed", permissions[0]);
                    //Checking the if GPS is on/off
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        Log.e("denied", "GPS_PROVIDER_Enable");
                        requestLocationPermission();
                    } else {
                        Log.e("denied", "GPS_PROVIDER_notEnable");
                        displayLocationSettingsRequest(this);
                    }
                } else {
                    Log.e("set to never ask again", permissions[0]);
                    showRationale(getString(R.string.permission_denied), getString(R.string.permission_denied_location));
                }
            }
        }
    }

    /**
     * A non-cancelable dialog: the positive button opens this app's system settings page with
     * LOCATION_CODE as the request code, and the negative button only closes it.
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
     * Uses the Play services settings API to check the device's location settings against a
     * high-accuracy request every 10 seconds, at most every 5. When they fall short but can be
     * resolved, the system dialog is started with REQUEST_CHECK_SETTINGS. When they cannot be
     * resolved, only a log line is written.
     */
    private void displayLocationSettingsRequest(Context context) {
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // The client is disconnected as soon as the result arrives, before any branch
                // runs; the resolution below needs only the status.
                googleApiClient.disconnect();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(PmKisanImgUploadActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("Cmkky upload image", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        Log.i("Cmkky upload image", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }


    /**
     * Returns the lowercase hex MD5 of the key's UTF-8 bytes, or an empty string if MD5 or UTF-8
     * is unavailable.
     */
    public String decryptMD5(String key) {
        String originalPassword = "";

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] array = md.digest(key.getBytes("UTF-8"));
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < array.length; ++i) {
                // Masking with 0xFF and or-ing with 0x100 gives a value from 0x100 to 0x1FF, which
                // always prints as three hex digits, so the substring keeps two digits with any
                // leading zero; byte 0x0a becomes 10a and yields 0a.
                sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1, 3));
            }
            originalPassword = sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException caught) {

        }
        return originalPassword;
    }

    /**
     * Sends the photo file as the multipart part named image, with the unique crop ID, the fixed
     * module name cmkisan and the village code. Only a body equal, ignoring case, to "File
     * Successfully Uploaded." stamps the upload time in the database and closes the screen; any
     * other body is ignored. Synchronized on the activity, so two calls cannot build requests at
     * the same time.
     */
    private synchronized void uploadUserImages(final String UniqueCropId, String DistCode, String BhuCode, File imagepath) {
        try {
            RestClient restClient = new RestClient(getApplicationContext());
            MultipartBody.Part fileParam = Utility.prepareFilePart(PmKisanImgUploadActivity.this, "image", imagepath, Uri.fromFile(imagepath));
            Call<String> fileCall = restClient.getWebService().fileUploaderApi(UniqueCropId, "cmkisan", BhuCode, fileParam);
            fileCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, final Response<String> response) {

                    if (response.body() != null) {
                        if (response.body().equalsIgnoreCase("File Successfully Uploaded.")) {
                            isUploded = true;
                            Toast.makeText(PmKisanImgUploadActivity.this, " सफलतापूर्वक अपडेट ", Toast.LENGTH_SHORT).show();
                            helper.updateUploadedOn(UniqueCropId, setTv_date());
                            finish();
                        }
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
     * Posts the JSON body with the token stored under ckkisantoken as bearer credentials, and uses
     * the same token as the key for decrypting the reply's data field. Both callbacks dismiss the
     * progress dialog before anything else.
     */
    private void upTopupData(JSONObject jsonBody) {
        showProgress();
        String ckkisantoken = Utility.getSetting(PmKisanImgUploadActivity.this, "ckkisantoken", "");
        RestClient restClient = new RestClient(getApplicationContext());
        Call<CommonRes> call
                = restClient.getWebService().Uploadverificationdata(Utility.convertJsonToRequestBody(jsonBody), "Bearer " + ckkisantoken);
        call.enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(@NonNull Call<CommonRes> call, @NonNull Response<CommonRes> response) {
                dismissProgress();
                CommonRes commonRes = response.body();
                // A null body shows a toast reading "null Server error"; a body with null data
                // does nothing.
                if (commonRes != null) {
                    if (commonRes.getData() != null) {
                        try {
                            // The reply is decrypted, parsed into UploadResponse and judged by the
                            // first table item's result. A missing or empty list, a parse error or
                            // a decryption error all land in the catch and show the same toast.
                            String encRes = EncryptionUtility.Decrypt(commonRes.getData(), ckkisantoken);
                            Gson gson = new Gson();
                            UploadResponse encList = gson.fromJson(encRes, UploadResponse.class);
                            Log.e("encRes InstallmentData:", encRes);
                            // On success the village's verification row is marked uploaded and the
                            // photo upload is queued under PMKisanID, applicant ID and
                            // verification ID joined by underscores, for example P1_7_3. finish
                            // runs right after queueing, so the photo callback may fire after the
                            // screen has closed.
                            if (encList.getTableItem().get(0).getResult().equalsIgnoreCase("success")) {

                                Log.e("updateRow :", "" + helper.updateUploadStatusOfFarmerCmkky(benificiaryItem.getBhucode(), "" + benificiaryItem.getTable().getVerificationID()));
                                isUploded = true;

                                RegistrationDto registrationDto = helper.getRegistrationDetail();
                                File file = new File(filePath);
                                uploadUserImages(benificiaryItem.getPMKisanID() + "_" + benificiaryItem.getApplicantID() + "_" + benificiaryItem.getTable().getVerificationID(), registrationDto.getDistcode(), benificiaryItem.getBhucode(), file);
                                finish();
                            } else {
                                showToast(encList.getTableItem().get(0).getResult());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("Wrong Data for encryption.");
                        }

                    }

                } else {
                    Toast.makeText(PmKisanImgUploadActivity.this, commonRes + " Server error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonRes> call, @NonNull Throwable t) {
                dismissProgress();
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
     * Builds the upload body from the visible fields and the intent values. Farmer_Photo carries
     * the local file path, not image data, and VerifyStatus is always Yes. A JSONException is
     * logged and the partly filled object is returned.
     */
    private JSONObject createRequestJson() {
        String strFarMob = mobileNoEDT.getText().toString();
        String strFarAadhar = aadharNoEDT.getText().toString();
        String verifyOn = tv_date.getText().toString();
        String strLat = txtLat.getText().toString();
        String strLong = txtLng.getText().toString();

        RegistrationDto registrationDto = helper.getRegistrationDetail();
        String verifyByPatwariUserName = registrationDto != null ? registrationDto.getUserId() : "";
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("Verification_ID", strVerificationID);
            json.put("Applicant_ID", benificiaryItem.getApplicantID().toString());
            json.put("Installment_ID",installmentID);
            json.put("Latitude", strLat);
            json.put("Longitude", strLong);
            json.put("Verify_GeoPoint", "");
            json.put("VerificationOn", verifyOn);
            json.put("Farmer_Photo", filePath);
            json.put("FarmerMobile", strFarMob);
            json.put("VerifyStatus", "Yes");

            // An empty mobile field falls back to the beneficiary's stored mobile number,
            // replacing the empty value put above.
            if (strFarMob.equalsIgnoreCase("")) {
                json.put("FarmerMobile", benificiaryItem.getMobileNo());
            }
            json.put("IsRecommendedBy_Patwari", "" + registrationDto.getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


}
