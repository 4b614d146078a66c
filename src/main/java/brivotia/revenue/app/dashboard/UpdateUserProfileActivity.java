/*
 * Lets a registered user complete a profile form, submit it, and then upload a camera photo. inIt
 * fills read-only fields from the local registration record and editable fields from a Userprofile
 * passed in the launching intent. It then starts the qualification download and fills the caste
 * spinner. Helper flows feed the form: an Aadhaar QR scan parsed as XML, an IFSC lookup that fills
 * bank name and branch, multi-choice qualification dialogs and date pickers. saveUserDetail
 * validates, saveUserProfile posts the JSON, and only after the server returns a profile does
 * uploadProfileImage send the photo and, on the expected reply, finish with result code 1.
 */
package brivotia.revenue.app.dashboard;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.models.BankInfo;
import brivotia.revenue.app.cropdamage.models.BankInfoResponse;
import brivotia.revenue.app.dashboard.dto.ProfileDto;
import brivotia.revenue.app.dashboard.dto.QualificationMasterDto;
import brivotia.revenue.app.dashboard.dto.Userprofile;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.MethodUtils;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.pmkisan.dto.AadharInfoDto;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for editing the signed-in user's profile. Much of its state is kept in fields rather than
 * read from views at send time: the photo's uri and imageOutputFile, the bank values copied in
 * saveUserDetail, and branchCode set by the IFSC lookup. Because saveUserProfile reads the bank
 * entries from those fields, saveUserDetail must run before it.
 */
public class UpdateUserProfileActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate. Every other view is looked up with findViewById in inIt,
     * and inIt sets a click listener on this button, so ButterKnife.bind must run before inIt or
     * this field is still null.
     */
    @BindView(R.id.ib_profile_photo)
    ImageButton ibProfilePhoto;

    /**
     * Request code for the QR scan intent started in scanNow. onActivityResult uses it only to
     * route the result, not to parse it.
     */
    private static final int ADHAAR_SCAN_REQUEST_CODE = 300;
    /**
     * Used for the camera permission request in scanNow. Permission results arrive through
     * onRequestPermissionsResult, not onActivityResult, so sharing the value 100 with
     * REQUEST_CODE_CAMERA does not mix up the two paths.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Request code for the storage permission asked for when the profile photo button is clicked.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNALE_STORAGE = 200;

    /**
     * Taken from the "userprofile" intent extra in inIt. When the extra is absent this is null,
     * and the editable fields start empty.
     */
    Userprofile userprofile;

    /**
     * Local SQLite helper. It supplies the registration record, the district list and the current
     * season used by this screen.
     */
    DatabaseHelper dbHelper;

    /**
     * String form of the captured bitmap, made by Utility.getStringFromBitmap. The JSON request
     * sends UserImage as an empty string; the photo itself travels as a file part in
     * uploadProfileImage.
     */
    private String userImage;

    /**
     * Username, district and mobile are filled from the registration record and made
     * non-focusable. Employee code and bank name are also made non-focusable, so the user cannot
     * type in them.
     */
    EditText edtUserName,
            edtAadharName,
            edtAadharNumber,
            edtBankAccountInfo,
            edtUserDistrict,
            edtEmployeeCode,
            edtBankName,
            edtBankBranchCode,
            edtUserMobile,
            edtPinCode, edtIfsc, edtNameAsOnBankPassbook;

    Spinner spDistrict, spBankName, spBranchName, spCastCtegory;

    TextView txtAadharScanLink, txt_branch_code;

    Button btnUpdateProfile, btn_appointment_date, btn_joining_date, btn_dob, btnTQualification, btnPQualification;

    /**
     * Full-size image decoded from the camera output URI in handleCapturedImage.
     */
    Bitmap bitmap;

    /* Camera inti variable*/
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * MediaStore content URI created before the camera starts. The camera writes the photo there,
     * and saveUserDetail refuses to save while this is null.
     */
    private Uri uri;
    /**
     * After a successful capture this points to the compressed copy returned by
     * MethodUtils.compressImage. It is uploaded only after the profile JSON has been accepted.
     */
    File imageOutputFile;

    /* variable for Branch */
    String userBankAccNo = "", userNameAsPerBankPassbook = "", userBankIfsc = "";
    /**
     * Set only from the first result of the IFSC lookup, not from the prefilled branch-code field.
     * If no lookup ran it stays null, and org.json's put with a null value removes the key, so
     * BankBranchCode is left out of the request.
     */
    private String branchCode;
    /**
     * Shared by both date pickers. Each picker replaces it with a fresh instance at the current
     * date, so every picker opens on today rather than on the previous choice.
     */
    private Calendar cal;
    /**
     * districtList is replaced with the database's distinct districts in inIt.
     */
    private ArrayList<BankInfo> districtList = new ArrayList<>(), bankArrayList = new ArrayList<>(), branchArrayList = new ArrayList<>();

    /**
     * Both qualification lists start empty and are filled asynchronously by setQualificationList.
     * Opening a qualification dialog before the response arrives shows no items.
     */
    private ArrayList<String> professionalQualList = new ArrayList<>();
    private ArrayList<String> technicallQualList = new ArrayList<>();
    /**
     * Filled with four fixed categories in setQualificationList; setSpCastCtegory reads it
     * afterwards.
     */
    private ArrayList<String> castCategoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and before the findViewById calls in
        // inIt.
        setContentView(R.layout.activity_edit_user_profile);
        ButterKnife.bind(this);

        inIt();
    }

    /**
     * Starts the qualification download, then fills the caste list at once without waiting for it.
     * Every entry is appended, so calling this a second time would duplicate items in both lists.
     */
    private void setQualificationList() {
        showProgress();
        new RestClient(getApplicationContext(), 1).getWebService().getQualificationJson().enqueue(new Callback<QualificationMasterDto>() {
            @Override
            public void onResponse(Call<QualificationMasterDto> call, Response<QualificationMasterDto> response) {
                QualificationMasterDto responseDto = response.body();
                // A null body, which Retrofit returns for non-success HTTP codes, leaves both
                // lists empty. The progress indicator is dismissed on every path, including
                // failure.
                if (responseDto != null) {
                    professionalQualList.addAll(responseDto.getProfessionalCourse());
                    technicallQualList.addAll(responseDto.getTechnicalCourse());
                }
                dismissProgress();
            }

            @Override
            public void onFailure(Call<QualificationMasterDto> call, Throwable t) {
                dismissProgress();
            }
        });

        // These run right after enqueue returns, before any network reply. That is why
        // setSpCastCtegory, called next in inIt, already sees all four values.
        castCategoryList.add("SC");
        castCategoryList.add("ST");
        castCategoryList.add("OBC");
        castCategoryList.add("GENERAL");
    }

    /**
     * Reads the intent extra, looks up the views, wires the click listeners and prefills the form.
     * It ends by starting the lists that the dialogs and caste spinner use.
     */
    private void inIt() {
        // The cast assumes the extra, if present, was put as a Userprofile. A missing extra yields
        // null, which later steps check.
        userprofile = (Userprofile) getIntent().getSerializableExtra("userprofile");

        dbHelper = new DatabaseHelper(this);
        edtUserName = findViewById(R.id.edt_username);

        btnUpdateProfile = findViewById(R.id.btn_add_pro);
        edtAadharName = findViewById(R.id.edt_aadhar_name);
        edtAadharNumber = findViewById(R.id.edtAadharNo);
        btn_dob = findViewById(R.id.btn_dob);
        edtBankAccountInfo = findViewById(R.id.edtAccountNo);
        edtUserDistrict = findViewById(R.id.edt_district);
        edtEmployeeCode = findViewById(R.id.edt_employee_code);
        edtBankName = findViewById(R.id.edtBankName);
        edtBankBranchCode = findViewById(R.id.edtBankBranchCode);
        edtUserMobile = findViewById(R.id.edt_mobileno);
        edtPinCode = findViewById(R.id.edt_pin_code);
        spDistrict = findViewById(R.id.spDistrict);
        spBankName = findViewById(R.id.spBankName);
        spBranchName = findViewById(R.id.spBranchName);
        spCastCtegory = findViewById(R.id.spCastCtegory);
        edtIfsc = findViewById(R.id.edtIfsc);
        txtAadharScanLink = findViewById(R.id.txt_aadhar_scan);
        txt_branch_code = findViewById(R.id.txt_branch_code);
        btn_appointment_date = findViewById(R.id.btn_appointment_date);
        btn_joining_date = findViewById(R.id.btn_joining_date);
        btnTQualification = findViewById(R.id.btnTQualification);
        btnPQualification = findViewById(R.id.btnPQualification);
        edtNameAsOnBankPassbook = findViewById(R.id.edtNameAsOnBankPassbook);

        // Each date button opens its own picker. The chosen date is written back as the button's
        // text, and saveUserDetail validates and sends that text.
        btn_appointment_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDateOfAppointment();
            }
        });
        // Both qualification dialogs take the shared lists as they are at click time, so the
        // contents depend on whether the download has finished.
        btnPQualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiSelectProfessionalQualificatio(professionalQualList);
            }
        });
        btnTQualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiSelectTechnicalQualificatio(technicallQualList);
            }
        });

        btn_joining_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDateOfJoining();
            }
        });

        // The permission prompt is asynchronous. The camera is therefore launched in the same
        // click whether or not the storage permission has been granted, and any exception is only
        // logged.
        ibProfilePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ContextCompat.checkSelfPermission(UpdateUserProfileActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(UpdateUserProfileActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_WRITE_EXTERNALE_STORAGE);
                    }
                    selectImageFromCamera();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //fetched user detail from sqlite DB.
        RegistrationDto dto = dbHelper.getRegistrationDetail();
        // Replaces the field's initial empty list with the database result.
        districtList = dbHelper.getDistinctDistrictFromBankInfo();

        // All prefilling sits inside this check. Without a registration record even the
        // Userprofile values are not shown, although the qualification and caste setup below still
        // run.
        if (dto != null) {
            edtUserName.setText(dto.getUsername());
            edtUserName.setFocusable(false);
            edtUserDistrict.setText(dto.getDistName());
            edtUserDistrict.setFocusable(false);
            edtUserMobile.setText(dto.getUsermobile());
            edtUserMobile.setFocusable(false);

            edtEmployeeCode.setFocusable(false);

            edtBankName.setFocusable(false);

            // An exception from any Userprofile getter is logged, and the fields after the failing
            // one stay unfilled.
            try {
                if (userprofile != null) {
                    // Null values become empty strings, so each field shows blank text and
                    // saveUserDetail's empty checks catch it.
                    edtAadharNumber.setText(userprofile.getAadhaar() == null ? "" : userprofile.getAadhaar());
                    edtAadharName.setText(userprofile.getNameInAadhaar() == null ? "" : userprofile.getNameInAadhaar());
                    edtPinCode.setText(userprofile.getPinCode() == null ? "" : userprofile.getPinCode());
                    edtNameAsOnBankPassbook.setText(userprofile.getNameInBankAccount() == null ? "" : userprofile.getNameInBankAccount());
                    edtBankBranchCode.setText(userprofile.getBankBranchCode() == null ? "" : userprofile.getBankBranchCode());
                    edtBankAccountInfo.setText(userprofile.getBankAccountNo() == null ? "" : userprofile.getBankAccountNo());
                    edtIfsc.setText(userprofile.getBankIFSCCode() == null ? "" : userprofile.getBankIFSCCode());
                    btn_dob.setText(userprofile.getDOB() != null ? userprofile.getDOB() : "");
                    edtEmployeeCode.setText(userprofile.getEmployeeCode());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Order matters here: setSpCastCtegory builds its adapter from castCategoryList, which
        // setQualificationList fills.
        setQualificationList();
        setSpCastCtegory();
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast;
     * saveUserProfile runs only when every check passes. Lengths count characters, not digits. For
     * example, an Aadhaar entry of 11 characters fails the 12-character check, a 7-character
     * account number fails the 8 to 18 range, and an 18-character one passes. The caste spinner is
     * not checked.
     */
    public void saveUserDetail(View v) {
        String userMobile, userAadharNumber = "",
                userPinCode = "";


        userMobile = edtUserMobile.getText().toString();
        userAadharNumber = edtAadharNumber.getText().toString();
        userPinCode = edtPinCode.getText().toString();
        // The bank values go into fields because saveUserProfile reads them from there instead of
        // from the views.
        userBankAccNo = edtBankAccountInfo.getText().toString();
        userNameAsPerBankPassbook = edtNameAsOnBankPassbook.getText().toString();
        userBankIfsc = edtIfsc.getText().toString();

        if (userMobile.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please enter mobile no.", Toast.LENGTH_SHORT).show();
        } else if (userAadharNumber.equalsIgnoreCase("")) {
            Toast.makeText(this, "कृपया अपना आधार नंबर लिखें", Toast.LENGTH_SHORT).show();
        } else if (userAadharNumber.length() != 12) {
            Toast.makeText(this, "कृपया 12 अंको का सही आधार नंबर लिखें", Toast.LENGTH_SHORT).show();
        } else if (userPinCode.equalsIgnoreCase("")) {
            Toast.makeText(this, "कृपया पिन कोड लिखें", Toast.LENGTH_SHORT).show();
        } else if (userPinCode.length() != 6) {
            Toast.makeText(this, "कृपया 6 अंको का सही पिन नंबर लिखें", Toast.LENGTH_SHORT).show();
        } else if (btn_dob.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "कृपया अपनी जन्मतिथि चुनें", Toast.LENGTH_SHORT).show();
        } else if (btn_appointment_date.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "कृपया अपनी नियुक्ति तिथि का चयन करें", Toast.LENGTH_SHORT).show();
        } else if (btn_joining_date.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "कृपया नौकरी शुरू करने की तारीख चुने", Toast.LENGTH_SHORT).show();
        } else if (btnPQualification.getText().toString().isEmpty() || btnPQualification.getText().toString().equals(getString(R.string.professional_qual))) {
            Toast.makeText(this, "व्यावसायिक योग्यता चुने", Toast.LENGTH_SHORT).show();
        } else if (btnTQualification.getText().toString().isEmpty() || btnTQualification.getText().toString().equals(getString(R.string.technical_qual))) {
            Toast.makeText(this, "तकनीकी योग्यता चुने", Toast.LENGTH_SHORT).show();
        } else if (userBankAccNo.equalsIgnoreCase("")) {
            Toast.makeText(this, "कृपया अपना बैंक खाता नंबर लिखें", Toast.LENGTH_SHORT).show();
        } else if (userBankAccNo.length() < 8 || userBankAccNo.length() > 18) {
            Toast.makeText(this, "कृपया सही बैंक खाता संख्या लिखें", Toast.LENGTH_SHORT).show();
        } else if (userBankIfsc.equalsIgnoreCase("")) {
            Toast.makeText(this, "कृपया IFSC कोड लिखें", Toast.LENGTH_SHORT).show();
        } else if (userBankIfsc.length() != 11) {
            Toast.makeText(this, "कृपया 11 अंको का सही IFSC कोड लिखे", Toast.LENGTH_SHORT).show();
        } else if (userNameAsPerBankPassbook.equalsIgnoreCase("")) {
            Toast.makeText(this, "कृपया अपना नाम लिखें जो आपके बैंक पासबुक पर है", Toast.LENGTH_SHORT).show();
        } else if (uri == null || imageOutputFile == null) {
            showToast(getString(R.string.val_photo));
        } else {
            saveUserProfile();
        }
    }

    /**
     * Inserts a new MediaStore row first to get a target URI, then asks the camera app to write
     * the full-size photo there. The URI is stored in the field before the camera starts because
     * onActivityResult reads it from there. If the insert returns null, handleCapturedImage later
     * logs an error and nothing is set.
     */
    private void selectImageFromCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "capturedImage.jpg");
        uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled camera or scan, are ignored without a
        // message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The scan was started with code 300, but parseActivityResult is given the
                // library's own REQUEST_CODE. The library returns null for any other code, so
                // passing requestCode here would always produce null.
                case ADHAAR_SCAN_REQUEST_CODE:
                    // Process the scanned data here
                    IntentResult result = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, resultCode, data);
                    if (result != null) {
                        String contents = result.getContents();
                        String format = result.getFormatName();

                        // An empty or null content means the scan produced nothing, and a
                        // cancellation toast is shown instead of touching the form.
                        if (contents != null && !contents.isEmpty()) {
                            // Attributes missing from the scan stay unset in the returned object,
                            // and the matching fields are overwritten with whatever the object
                            // holds.
                            AadharInfoDto intentObj = processScannedData(contents);
                            edtAadharName.setText(intentObj.getName());
                            edtPinCode.setText(intentObj.getPostCode());
                            edtAadharNumber.setText(intentObj.getUid());
                            // The scan carries only the "yob" attribute, so the date-of-birth
                            // button receives a year alone; saveUserDetail only checks that it is
                            // not empty.
                            btn_dob.setText(intentObj.getYearOfBirth());

                        } else {
                            Toast.makeText(getApplicationContext(), "स्कैनिंग रद्द", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "कोई जानकारी प्राप्त नहीं हुई !", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // The camera was given EXTRA_OUTPUT, so the photo is read from the stored uri
                // field rather than from the returned intent.
                case REQUEST_CODE_CAMERA:
                    handleCapturedImage(uri);
                    break;

            }
        }
    }

    /**
     * Shows the photo and then builds the upload file. imageOutputFile is first set from the URI
     * string and is replaced by the compressed file only if decoding and compression succeed. If
     * any step throws, the exception is logged and the URI-string file remains, which still passes
     * saveUserDetail's non-null check.
     */
    private void handleCapturedImage(Uri uri) {
        if (uri != null) {
            Log.d("Camera", "Image Captured: " + uri.toString());
            ibProfilePhoto.setImageURI(uri);
            imageOutputFile = new File(uri + "");
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                userImage = Utility.getStringFromBitmap(bitmap);
                // MethodUtils.compressImage returns the path that becomes the upload file.
                imageOutputFile = new File(MethodUtils.compressImage(this, uri.toString()));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            Log.e("Camera", "Image URI is null!");
        }
    }

    /**
     * If the camera permission is denied, this only requests it and returns, so the user must tap
     * again after granting it. Otherwise it builds a QR-only scan intent and starts it under
     * ADHAAR_SCAN_REQUEST_CODE.
     */
    public void scanNow(View v) {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        } else {
            IntentIntegrator intentIntegrator = new IntentIntegrator(this);
            intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
            intentIntegrator.setPrompt("आधार कार्ड स्कैन करें");
            intentIntegrator.setCameraId(0); // Use the rear camera
            // createScanIntent plus startActivityForResult lets this screen pick the request code.
            // This is why onActivityResult translates it back to the library's code.
            Intent intent = intentIntegrator.createScanIntent();
            startActivityForResult(intent, ADHAAR_SCAN_REQUEST_CODE);
        }
    }

    /**
     * The empty check uses the untrimmed text, but the lookup sends the trimmed text, so a
     * spaces-only entry passes this check and sends an empty code.
     */
    public void searchBankUsingIFSC(View view) {
        if (edtIfsc.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter valid IFSC.", Toast.LENGTH_SHORT).show();
        } else {
            if (isNetworkAvailable()) {
                fetchBankDetailFromIFSC(edtIfsc.getText().toString().trim());
            } else {
                showUploadAlert("डेटा डाउनलोड करने के लिए कृपया मोबाइल का इंटरनेट कनेक्शन जांचें");
            }
        }
    }

    /**
     * Shows the message as the dialog title. The dialog cannot be dismissed with back or an
     * outside tap, only with its single button.
     */
    public void showUploadAlert(String alertMsg) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(alertMsg);
        builder1.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Posts {"IFSCode": IFSC} and fills the bank name and branch fields from the first entry of
     * the response. For example, with three entries only index 0 is used. branchCode is also
     * stored in the field that saveUserProfile sends. A failed call only removes the progress
     * indicator, with no message.
     */
    private void fetchBankDetailFromIFSC(String IFSC) {

        JSONObject json = new JSONObject();
        try {
            json.put("IFSCode", IFSC);
        } catch (Exception e) {
            e.printStackTrace();
        }

        showProgress();

        RestClient restClient = new RestClient(getApplicationContext());
        restClient.getWebService().getBankDetails(Utility.convertJsonToRequestBody(json)).enqueue(new Callback<BankInfoResponse>() {
            @Override
            public void onResponse(Call<BankInfoResponse> call, Response<BankInfoResponse> response) {

                BankInfoResponse responseDto = response.body();
                if (responseDto != null && responseDto.getBankInfo() != null && responseDto.getBankInfo().size() > 0) {
                    List<BankInfo> bankInfoList = responseDto.getBankInfo();
                    String bankName = "" + bankInfoList.get(0).getBank();
                    branchCode = "" + bankInfoList.get(0).getBranchPlace();
                    Toast.makeText(UpdateUserProfileActivity.this, "" + bankName, Toast.LENGTH_SHORT).show();
                    edtBankName.setText("" + bankName);
                    edtBankBranchCode.setText(branchCode);
                } else {
                    dismissProgress();
                    Toast.makeText(UpdateUserProfileActivity.this, getString(R.string.no_records_available), Toast.LENGTH_SHORT).show();
                }
                dismissProgress();
            }

            @Override
            public void onFailure(Call<BankInfoResponse> call, Throwable t) {
                dismissProgress();
            }
        });

    }

    /**
     * Copies the list into the array the dialog needs and starts with every box unchecked, so
     * earlier picks are not restored when it is reopened. On OK, each checked name is appended
     * followed by a comma. For example, checking items 0 and 2 of A, B, C sets the text to "A,C,".
     */
    private void multiSelectProfessionalQualificatio(ArrayList<String> mResources) {
        ArrayList<CharSequence> items = new ArrayList<>();
        for (int i = 0; i < mResources.size(); i++) {
            items.add(mResources.get(i));
        }
        CharSequence[] dialogItems = items.toArray(new CharSequence[items.size()]);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        final boolean[] checkedItems = new boolean[mResources.size()];

        //initialize items as uncheck (false)
        for (int i = 0; i < mResources.size(); i++) {
            checkedItems[i] = false;
        }

        builder.setMultiChoiceItems(dialogItems, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checkedItems[which] = isChecked;
                String currentItem = mResources.get(which);
                Toast.makeText(getApplicationContext(), currentItem + " " + isChecked, Toast.LENGTH_SHORT).show();
            }
        });
        // Not cancelable, so the dialog closes only through OK or Cancel. Cancel leaves the button
        // text unchanged.
        builder.setCancelable(false);
        builder.setTitle("व्यावसायिक योग्यता");

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cleared first so the new selection replaces the old text rather than adding to
                // it.
                btnPQualification.setText("");
                for (int i = 0; i < checkedItems.length; i++) {
                    boolean checked = checkedItems[i];
                    if (checked)
                        btnPQualification.setText(btnPQualification.getText() + professionalQualList.get(i) + ",");
                }
            }
        });

        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Same flow as the professional dialog but for technical qualifications. On OK it reads names
     * from the list passed in.
     */
    private void multiSelectTechnicalQualificatio(ArrayList<String> mResources) {
        ArrayList<CharSequence> items = new ArrayList<>();
        for (int i = 0; i < mResources.size(); i++) {
            items.add(mResources.get(i));
        }
        CharSequence[] dialogItems = items.toArray(new CharSequence[items.size()]);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        final boolean[] checkedItems = new boolean[mResources.size()];

        //initialize items as uncheck (false)
        for (int i = 0; i < mResources.size(); i++) {
            checkedItems[i] = false;
        }

        builder.setMultiChoiceItems(dialogItems, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checkedItems[which] = isChecked;
                String currentItem = mResources.get(which);
                Toast.makeText(getApplicationContext(), currentItem + " " + isChecked, Toast.LENGTH_SHORT).show();
            }
        });
        builder.setCancelable(false);
        builder.setTitle("तकनीकी योग्यता");

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                btnTQualification.setText("");
                for (int i = 0; i < checkedItems.length; i++) {
                    boolean checked = checkedItems[i];
                    if (checked)
                        btnTQualification.setText(btnTQualification.getText() + mResources.get(i) + ",");
                }
            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Puts a placeholder at position 0 ahead of the categories, so spinner position p maps to
     * castCategoryList index p - 1. For example, OBC at position 3 maps to index 2. Selection only
     * shows a toast; saveUserProfile reads the spinner directly.
     */
    private void setSpCastCtegory() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add("जाति वर्ग चुनें");

        for (int i = 0; i < castCategoryList.size(); i++) {
            adapter.add(castCategoryList.get(i));
        }

        spCastCtegory.setAdapter(adapter);

        spCastCtegory.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position,
                                       long id) {
                // Skips the placeholder, which would otherwise give index -1.
                if (spCastCtegory.getSelectedItemPosition() != 0) {
                    showToast(castCategoryList.get(position - 1));
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {

            }
        });
    }

    private void setBranchList() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add("शाखा चुनें");

        for (int i = 0; i < branchArrayList.size(); i++) {
            adapter.add(branchArrayList.get(i).getBranchPlace());
        }

        spBranchName.setAdapter(adapter);

        spBranchName.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position,
                                       long id) {
                if (spBranchName.getSelectedItemPosition() != 0) {
                    edtIfsc.setText(branchArrayList.get(position - 1).getIFSCode());
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {

            }
        });
    }

    //Please use processScannedData method to parse the obtained data into discrete fields for further processing or storage.
    protected AadharInfoDto processScannedData(String scannedData) {
        Log.d("TAG", scannedData);

        // Reads the scanned text as XML with a pull parser. The result is filled from the
        // attributes of a PrintLetterBarcodeData start tag and returned even if parsing fails
        // partway. Text that is not XML makes the parser throw, and the exception is logged while
        // the object stays unfilled.
        AadharInfoDto obj = new AadharInfoDto();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // With namespaces off, getAttributeValue(null, name) matches the plain attribute names
            // used below.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

            parser.setInput(new StringReader(scannedData));

            int eventType = parser.getEventType();
            // Walks every event to the end of the document. If the tag appears more than once, the
            // last occurrence's attributes win.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {
                    Log.d("TAG", "Start document");
                } else if (eventType == XmlPullParser.START_TAG) {

                    // The tag name match is exact and case-sensitive.
                    if ("PrintLetterBarcodeData".equals(parser.getName())) {

                        obj.setUid(parser.getAttributeValue(null, "uid"));
                        obj.setName(parser.getAttributeValue(null, "name"));
                        obj.setGender(parser.getAttributeValue(null, "gender"));
                        obj.setYearOfBirth(parser.getAttributeValue(null, "yob"));
                        obj.setCareOf(parser.getAttributeValue(null, "co"));
                        obj.setVillageTehsil(parser.getAttributeValue(null, "vtc"));
                        obj.setPostOffice(parser.getAttributeValue(null, "po"));
                        obj.setDistrict(parser.getAttributeValue(null, "dist"));
                        obj.setState(parser.getAttributeValue(null, "state"));
                        obj.setPostCode(parser.getAttributeValue(null, "pc"));
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    Log.d("TAG", "End tag " + parser.getName());
                } else if (eventType == XmlPullParser.TEXT) {
                    Log.d("TAG", "Text " + parser.getText());
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return obj;
    }

    private void onSaveClick() {

    }

    /**
     * Builds the request from three parts: udeviceinfo as mobile#first IMEI#second IMEI, a
     * ProfileInfo object, and the current season. For example, mobile 9876543210 with IMEIs X and
     * Y gives "9876543210#X#Y". Any exception while building it, including a missing registration
     * record making dto null, shows a failure toast and sends nothing.
     */
    private void saveUserProfile() {
        showProgress();
        dbHelper.getVillageRecord();
        JSONObject json = new JSONObject();
        try {
            RegistrationDto dto = dbHelper.getRegistrationDetail();
            String seasonInfo = dbHelper.getCurrentSeason();
            String uinfo = dto.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2;

            json.put("udeviceinfo", uinfo);
            // The username comes from stored settings, not from the read-only username field.
            String sUserId = Utility.getSetting(this, "USER_NAME", "");
            JSONObject userObj = new JSONObject();
            userObj.put("Username", sUserId + "");
            userObj.put("EmployeeCode", edtEmployeeCode.getText().toString() + "");
            userObj.put("BankAccountNo", userBankAccNo);
            userObj.put("BankIFSCCode", userBankIfsc);
            userObj.put("Aadhaar", edtAadharNumber.getText().toString());
            userObj.put("NameInAadhaar", edtAadharName.getText().toString());
            userObj.put("PinCode", edtPinCode.getText().toString());
            // Sent empty; the photo is uploaded separately after this request succeeds.
            userObj.put("UserImage", "");
            userObj.put("DOB", btn_dob.getText().toString());
            userObj.put("DateOfJoining", btn_joining_date.getText().toString());
            userObj.put("DateOfAppointment", btn_appointment_date.getText().toString());
            userObj.put("HighestProfessionalQualification", btnPQualification.getText().toString());
            userObj.put("HighestTechnicalQualification", btnTQualification.getText().toString());
            // This sends the spinner's visible text, or an empty string when no category was
            // picked; saveUserDetail does not check this spinner.
            userObj.put("CastCategory", spCastCtegory.getSelectedItemPosition() == 0 ? "" : spCastCtegory.getSelectedItem().toString());
            userObj.put("NameInBankAccount", userNameAsPerBankPassbook);
            userObj.put("BankBranchCode", branchCode);
            json.put("ProfileInfo", userObj);
            json.put("seasoninfo", seasonInfo);

            // Stored before the request is sent, so it is kept even if the save later fails.
            Utility.setSetting(this, "IFSCCode", userBankIfsc);
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            Toast.makeText(this, "प्रोफाइल अपडेट नहीं हुई", Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress indicator is removed before the request is enqueued, so none is shown while
        // it is in flight.
        dismissProgress();

        RestClient restClient = new RestClient(getApplicationContext());
        restClient.getWebService().saveUserProfile(Utility.convertJsonToRequestBody(json)).enqueue(new Callback<ProfileDto>() {
            @Override
            public void onResponse(Call<ProfileDto> call, Response<ProfileDto> response) {
                ProfileDto responseDto = response.body();
                // The flow continues only when a profile comes back. The response status decides
                // just the IS_PROFILE_COMPLETED setting; the photo upload runs whether or not that
                // status is true. A null body gives no message.
                if (responseDto != null && responseDto.getUserprofile() != null) {
                    if (responseDto.getResponseStatus())
                        Utility.setSetting(UpdateUserProfileActivity.this, "IS_PROFILE_COMPLETED", "COMPLETED");
                    if (responseDto.getUserprofile() != null) {
                        dismissProgress();

                        RegistrationDto dto = dbHelper.getRegistrationDetail();
                        // The upload API's parameters carry the user id, the folder "UserDocs" and
                        // an empty third value. The file is the one set in handleCapturedImage.
                        uploadProfileImage(0, dto.getUserId() + "", "UserDocs", "", imageOutputFile);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDto> call, Throwable t) {
                dismissProgress();
                Toast.makeText(UpdateUserProfileActivity.this, "प्रोफाइल अपडेट नहीं हुई", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Sends the image file as a multipart part named "image". The screen finishes only when the
     * reply matches the success text; any other reply shows a failure toast and keeps the screen
     * open. A null body gives no feedback. Exceptions while building the part, for example from a
     * missing file, are caught and shown as a failure.
     */
    private synchronized void uploadProfileImage(int index, String UniqueCropId, String DistCode, String BhuCode, File fileImage) {
        try {

            RestClient restClient = new RestClient(getApplicationContext());
            restClient.getWebService().fileUploaderApi(UniqueCropId, DistCode, BhuCode,
                    Utility.prepareFilePart(this, "image", fileImage, Uri.fromFile(fileImage))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.body() != null) {
                        String responseString = response.body();
                        Toast.makeText(UpdateUserProfileActivity.this, "" + responseString, Toast.LENGTH_SHORT).show();

                        // Success is recognised only by the upload handler's message (the one all
                        // other callers of fileUploaderApi compare with), ignoring case.
                        if (responseString.equalsIgnoreCase("File Successfully Uploaded.")) {
                            RegistrationDto dto = new RegistrationDto();
                            Toast.makeText(UpdateUserProfileActivity.this, "प्रोफाइल सफलतापूर्वक अपडेट हुई", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(UpdateUserProfileActivity.this, PersonalInfoActivity.class);
                            // Result code 1 is not RESULT_OK (-1), so the calling screen must test
                            // for 1. setResult delivers this intent to the caller whatever class
                            // it names.
                            setResult(1, intent);
                            finish();
                        } else {
                            Toast.makeText(UpdateUserProfileActivity.this, "प्रोफाइल अपडेट नहीं हुई", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override

                public void onFailure(Call<String> call, Throwable t) {
                    Log.v("TAG", "Failure");
                    Toast.makeText(UpdateUserProfileActivity.this, "प्रोफाइल अपडेट नहीं हुई", Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(UpdateUserProfileActivity.this, "प्रोफाइल अपडेट नहीं हुई", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a date picker on today's date and writes the chosen date, formatted with
     * Utility.cceSurveyDateFormate, into the appointment button. Back and outside taps do not
     * dismiss it.
     */
    private void mDateOfAppointment() {
        cal = Calendar.getInstance(Locale.ENGLISH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(UpdateUserProfileActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only year, month and day are replaced; the time of day stays at the moment the
                // picker was opened.
                cal.set(year, monthOfYear, dayOfMonth);
                btn_appointment_date.setText(Utility.cceSurveyDateFormate.format(cal.getTime()));
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCancelable(false);
        datePickerDialog.setTitle(getString(R.string.date_of_likely_harvest));
        datePickerDialog.show();
    }

    /**
     * Same as mDateOfAppointment but for the joining-date button. Both share cal, and each opening
     * replaces it.
     */
    private void mDateOfJoining() {
        cal = Calendar.getInstance(Locale.ENGLISH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(UpdateUserProfileActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                cal.set(year, monthOfYear, dayOfMonth);
                btn_joining_date.setText(Utility.cceSurveyDateFormate.format(cal.getTime()));
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCancelable(false);
        datePickerDialog.setTitle(getString(R.string.date_of_likely_harvest));
        datePickerDialog.show();
    }

}
