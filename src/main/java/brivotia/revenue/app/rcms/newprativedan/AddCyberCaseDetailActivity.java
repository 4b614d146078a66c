/*
 * Shows a cyber case passed in the launching Intent under "itemData", next to the logged-in user's
 * registration details read from the local database, and lets the user file a report on it. The
 * user picks one of two radio options. The second option reveals checkboxes whose "0"/"1" flags,
 * optional text inputs and a picked PDF feed the request. The upload button validates that state,
 * then getInsertPrativedan sends a JSON body, or a multipart form carrying the file when the
 * second option is chosen and a path exists. On success the request is stored through the database
 * helper and the screen finishes.
 */
package brivotia.revenue.app.rcms.newprativedan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cmbhuadhikar.view.BhuFullDetailWeb;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.rcms.model.GetCyberCaseResponseItem;
import brivotia.revenue.app.rcms.prativedan.models.DataPrativedanRequest;
import brivotia.revenue.app.rcms.prativedan.models.InsertResponse;
import brivotia.revenue.app.retrofit.RestClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCyberCaseDetailActivity extends BaseActivity {
    @BindView(R.id.tvVillagename)
    TextView tvVillagename;
    @BindView(R.id.tvApplicantName)
    TextView tvApplicantName1;
    @BindView(R.id.tvApplicationnumb)
    TextView tvApplicationnumb1;
    @BindView(R.id.tvApplicantFatherName)
    TextView tvApplicantFatherName1;
    @BindView(R.id.tvApplicantMobile)
    TextView tvApplicantMobile1;
    @BindView(R.id.tvBhucode)
    TextView tvBhucode1;
    @BindView(R.id.tvCourtName)
    TextView tvCourtName1;
    @BindView(R.id.tvCyberCaseid)
    TextView tvCyberCaseid1;
    @BindView(R.id.tvCyberTehsilDarName)
    TextView tvCyberTehsilDarName1;
    @BindView(R.id.tvCyberTehsilName)
    TextView tvCyberTehsilName;
    @BindView(R.id.tvSubject)
    TextView tvSubject;                             //विषय

    @BindView(R.id.tvViewDate)
    TextView tvViewDate;                              //दिनाँक
    @BindView(R.id.tvViewNagar)
    TextView tvViewNagar;                              //पटवारी/नगर सर्वेक्षक का नाम
    @BindView(R.id.tvViewMobileNo)
    TextView tvViewMobileNo;                            //पटवारी मोबाइल नम्बर
    @BindView(R.id.tvViewHalka)
    TextView tvViewHalka;                      //पटवारी हल्का क्र. -
    @BindView(R.id.tvViewSector)
    TextView tvViewSector;                   //नगरीय क्षेत्र का नाम/सेक्टर क्र.
    @BindView(R.id.tvViewTahsheel)
    TextView tvViewTahsheel; //तहसील
    @BindView(R.id.tvViewDistrict)
    TextView tvViewDistrict;                        //जिला


    @BindView(R.id.tvPrativedanApplicationNo)
    TextView tvPrativedanApplicationNo;
    @BindView(R.id.tvEstihartoDate)
    TextView tvEstihartoDate;

    /**
     * rb1 and rb2 choose the report type: rb2 reveals lnr_type2 with the checkboxes and inputs,
     * rb1 hides it.
     */
    @BindView(R.id.rb1)
    RadioButton radioB1;
    @BindView(R.id.rb2)
    RadioButton radioB2;
    @BindView(R.id.lnr_type2)
    LinearLayout lnr_type2;

    @BindView(R.id.btnfullDetails)
    Button btnfullDetails;
    @BindView(R.id.btnUpload)
    Button btnUpload;

    @BindView(R.id.tvChoosefile)
    TextView tvChoosefile;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etRelation)
    EditText etRelation;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etRemark)
    EditText etRemark;


    /**
     * The case shown on this screen, taken from the Intent in onCreate; its ids and numbers are
     * also sent with each submission.
     */
    GetCyberCaseResponseItem prativedanApplication;
    /**
     * Built in getInsertPrativedan from the same JSON that is sent, and stored locally only after
     * a successful response.
     */
    DataPrativedanRequest caseItems;
    private DatabaseHelper dbHelper;
    private RegistrationDto registrationDetail;
    /**
     * Stays 0 when no location permission is granted or no GPS fix is known; it is sent as text
     * either way.
     */
    double longitude = 0;
    double latitude = 0;
    /**
     * Dotted Wi-Fi address captured once in initData and sent in both request branches.
     */
    String ip = "";
    /**
     * Checkbox flags, each "0" or "1", set in onCheckboxClicked; all eight at "0" blocks
     * submission under the second option.
     */
    String Field1 = "0";
    String Field2 = "0";
    String Field3 = "0";
    String Field4 = "0";
    String Field5 = "0";
    String Field6 = "0";
    String Field7 = "0";
    String Field8 = "0";
    /**
     * Empty until a radio button is clicked, then "0" for rb1 or "1" for rb2; empty blocks
     * submission and the value is sent as ConditionField.
     */
    String strConditionField = "";
    /**
     * Joined name, relation and address text, refreshed on every upload tap; sent only when Field7
     * is "1".
     */
    String strField7 = "";
    String strField8 = "";
    /**
     * Filesystem path of the picked PDF from getFilePathFromUri: empty before any pick, null if
     * copying failed.
     */
    private String path = "";
    /**
     * Snapshots set in getInsertPrativedan for the multipart call, which takes plain string
     * arguments instead of the JSON object.
     */
    String sField1 = "0";
    String sField2 = "0";
    String sField3 = "0";
    String sField4 = "0";
    String sField5 = "0";
    String sField6 = "0";
    String sField7 = "0";
    String sField8 = "0";

    /**
     * Name shown in tvChoosefile after a pick; it is only displayed and is not the name used for
     * the upload part.
     */
    String displayName = null;

    /**
     * Callers must put a GetCyberCaseResponseItem under "itemData", because initData reads its
     * getters right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cyber_case_detail);
        // Binding must come before initData, which writes to every bound view.
        ButterKnife.bind(this);
        prativedanApplication = (GetCyberCaseResponseItem) getIntent().getSerializableExtra("itemData");
        initData();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        registrationDetail = new RegistrationDto();
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        // This stored registration supplies the patwari name, mobile, halka, division, tehsil and
        // district that are shown here and sent with each submission.
        registrationDetail = dbHelper.getRegistrationDetail();
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // The Wi-Fi connection's integer address is formatted as dotted text.
        ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        // Each label is a Hindi caption plus a case value; string concatenation turns a null
        // getter result into the text "null".
        tvPrativedanApplicationNo.setText("" + prativedanApplication.getCaseNumb());
        tvViewDate.setText("दिनांक : " + prativedanApplication.getAppDate());
        tvApplicantName1.setText("नाम : " + prativedanApplication.getApplicantName());
        tvApplicationnumb1.setText("आवेदन नं. : " + prativedanApplication.getApplicationnumb());
        tvApplicantFatherName1.setText("पिता नाम : " + prativedanApplication.getApplicantFatherName());
        tvApplicantMobile1.setText("मोबाइल नंबर : " + prativedanApplication.getApplicantMobile());
        tvBhucode1.setText("गांव कोड : " + prativedanApplication.getBhucode());
        tvCourtName1.setText("कोर्ट नाम : " + prativedanApplication.getCourtName());

        tvCyberCaseid1.setText("साइबर प्रकरण नंबर : " + prativedanApplication.getCyberCaseid());
        tvCyberTehsilDarName1.setText("साइबर तहसीलदार नाम : " + prativedanApplication.getCyberTehsilDarName());
        tvCyberTehsilName.setText("साइबर तहसील नाम : " + prativedanApplication.getCyberTehsilName());
        tvSubject.setText("विषय : " + prativedanApplication.getSubject());
        tvVillagename.setText("गांव नाम : " + prativedanApplication.getVillagename());
        tvEstihartoDate.setText("दिनांक : " + prativedanApplication.getAppDate());
        tvViewNagar.setText("पटवारी/नगर सर्वेक्षक का नाम : " + registrationDetail.getUsername());
        tvViewMobileNo.setText("पटवारी मोबाइल नम्बर : " + registrationDetail.getUsermobile());
        tvViewHalka.setText("पटवारी हल्का क्र. : " + registrationDetail.getPatwarihalka());
        tvViewSector.setText("नगरीय क्षेत्र का नाम/सेक्टर क्र. : " + registrationDetail.getDivisionName());
        tvViewTahsheel.setText("तहसील : " + registrationDetail.getTehName());
        tvViewDistrict.setText("जिला : " + registrationDetail.getDistName());


        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without a location permission the location is skipped (latitude and longitude stay 0);
        // the button listeners below are set either way.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Only the GPS provider's last known fix is read; if it is null, the NullPointerException
        // is caught and both coordinates stay 0.
        try {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        } catch (Exception ex) {

            ex.printStackTrace();
        }
        }
        btnfullDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BhuFullDetailWeb with the case detail URL under "urlDetails"; a null URL
                // is passed as the text "null".
                Intent intent = new Intent(AddCyberCaseDetailActivity.this, BhuFullDetailWeb.class);
                intent.putExtra("urlDetails", "" + prativedanApplication.getCaseDetailURL());
                startActivity(intent);
            }
        });
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are read on every tap, before validation, so strField7 and strField8 hold
                // the latest text when getInsertPrativedan runs; for example name X, relation Y
                // and address Z give strField7 "X, Y, Z".
                strField8 = etRemark.getText().toString();
                strField7 = etName.getText().toString() + ", " + etRelation.getText().toString() + ", " + etAddress.getText().toString();
                // Under the second option the checks run in order: an option chosen, at least one
                // checkbox ticked, name, relation and address filled if checkbox 7 is ticked, a
                // reason filled if Others is ticked, and a file picked. The first check that fails
                // shows its toast and nothing is sent.
                if (radioB2.isChecked()) {
                    if (strConditionField.equalsIgnoreCase("")) {
                        Toast.makeText(AddCyberCaseDetailActivity.this, "कृपया कोई एक बिकल्प चुने!", Toast.LENGTH_SHORT).show();
                    } else if (Field1.equalsIgnoreCase("0") && Field2.equalsIgnoreCase("0") && Field3.equalsIgnoreCase("0")
                            && Field4.equalsIgnoreCase("0") && Field5.equalsIgnoreCase("0") && Field6.equalsIgnoreCase("0")
                            && Field7.equalsIgnoreCase("0") && Field8.equalsIgnoreCase("0")) {
                        Toast.makeText(AddCyberCaseDetailActivity.this, "कृपया कोई एक बिकल्प टिक करे!", Toast.LENGTH_SHORT).show();
                    } else if (Field7.equalsIgnoreCase("1") && (etName.getText().toString().equalsIgnoreCase("") ||
                            etRelation.getText().toString().equalsIgnoreCase("") ||
                            etAddress.getText().toString().equalsIgnoreCase(""))) {
                        Toast.makeText(AddCyberCaseDetailActivity.this, "कृपया नाम,संबंध और पता भरे!", Toast.LENGTH_SHORT).show();
                    } else if (Field8.equalsIgnoreCase("1") && etRemark.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(AddCyberCaseDetailActivity.this, "कृपया अन्य कोई कारण भरे!", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("path :", "" + path);
                        // Null means the cache copy failed and empty means no file was picked;
                        // both stop the submission.
                        if (path == null || path.equalsIgnoreCase("")) {
                            Toast.makeText(AddCyberCaseDetailActivity.this, "कृपया उल्लिखित आपत्तियों के समर्थन में सुसंगत दस्तावेज संलग्न करे!", Toast.LENGTH_SHORT).show();
                        } else {
                            getInsertPrativedan(path);
                        }
                    }
                } else {
                    // Without the second option only a chosen radio is required;
                    // getInsertPrativedan then sends zero flags and an empty file field whatever
                    // path holds.
                    if (strConditionField.equalsIgnoreCase("")) {
                        Toast.makeText(AddCyberCaseDetailActivity.this, "कृपया कोई एक बिकल्प चुने!", Toast.LENGTH_SHORT).show();
                    } else {
                        getInsertPrativedan(path);
                    }
                }
            }
        });
    }
    /**
     * Matches the chooser result in onActivityResult.
     */
    private static final int CODE_SELECT_FILE = 121;

    /**
     * From API level TIRAMISU on, READ_MEDIA_IMAGES is checked, and READ_EXTERNAL_STORAGE on
     * earlier levels. When the permission is missing it is requested with code 100 and the chooser
     * is not opened in this call; it opens here only when the permission is already granted.
     */
    public void chooseFile(View view) {
        String storagePermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermission = android.Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            storagePermission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (ContextCompat.checkSelfPermission(this, storagePermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{storagePermission}, 100);
        } else {
            showFileChooser();
        }
    }

    /**
     * Joins local time to the second with a random number from 0 to 999, so two names from the
     * same second collide only when the numbers match. The number is not zero-padded; for example
     * 7 ends the name with "_7.pdf".
     */
    public String generateUniqueFilename() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timestamp = sdf.format(new Date());

        Random random = new Random();
        int randomNumber = random.nextInt(1000);

        return "file_" + timestamp + "_" + randomNumber + ".pdf";
    }

    /**
     * Offers only documents of PDF MIME type; the pick returns to onActivityResult under
     * CODE_SELECT_FILE.
     */
    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Pdf"), CODE_SELECT_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes leave path and the label unchanged.
        if (requestCode == CODE_SELECT_FILE && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String fileUri = uri.toString();
            File originalFile = new File(fileUri);
            // path comes from the cache copy or the file path, while displayName is read
            // separately below for the label.
            path = getFilePathFromUri(uri);
            if (fileUri.startsWith("content://")) {
                Cursor cursor = null;
                try {
                    cursor = getContentResolver().query(uri, null, null, null, null);
                    // Reads DISPLAY_NAME only when the provider returns a row that has that
                    // column; the cursor is closed in finally even if the query throws.
                    if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) != -1) {
                        displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (fileUri.startsWith("file://")) {
                displayName = originalFile.getName();
            }
            tvChoosefile.setText(displayName);
        }
        // Runs after this handling so base handling still receives every result.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Returns a readable filesystem path for the picked document. Content URIs are copied into the
     * cache directory under the provider's display name, so a later pick with the same name
     * overwrites the earlier copy. The result is null for other schemes, for a missing or null
     * display name, and for a copy that throws; the last case also shows a toast.
     */
    @SuppressLint("Range")
    private String getFilePathFromUri(Uri uri) {
        String filePath = null;
        String scheme = uri.getScheme();

        if (scheme != null && scheme.equals("content")) {
            // Copy the content into the cache directory and return the copy's path
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (columnIndex != -1) {
                    String fileName = cursor.getString(columnIndex);
                    if (fileName != null) {
                        // Keep only the last path segment so the copy stays inside the cache directory
                        File file = new File(getCacheDir(), new File(fileName).getName());
                        // Set before copying; the catch resets it to null if opening or copying
                        // throws an IOException.
                        filePath = file.getAbsolutePath();
                        try (InputStream inputStream = getContentResolver().openInputStream(uri);
                             FileOutputStream outputStream = new FileOutputStream(file)) {
                            // If the resolver returns no stream, the output file is still created
                            // empty and its path is returned.
                            if (inputStream != null) {
                                int read;
                                byte[] buffers = new byte[1024];
                                // Copies in 1 KB chunks until read returns no more bytes. The
                                // streams are closed on every path.
                                while ((read = inputStream.read(buffers)) > 0) {
                                    outputStream.write(buffers, 0, read);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            filePath = null;
                            showToast("Hindi File Name Not Supported");
                        }
                    }
                }
                cursor.close();
            }
        } else if (scheme != null && scheme.equals("file")) {
            // If the URI is a file URI, we can get the file path directly
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Only the newly checked button acts; hiding lnr_type2 for rb1 keeps the checkbox flags, but
     * getInsertPrativedan sends zeros for them unless rb2 is checked. The cast requires a
     * RadioButton view.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.rb1:
                if (checked) {
                    strConditionField = "0";
                    lnr_type2.setVisibility(View.GONE);
                }
                break;
            case R.id.rb2:
                if (checked) {
                    strConditionField = "1";
                    lnr_type2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Each checkbox writes "1" or "0" into its own Field. Checkbox 7 shows or hides the name,
     * relation and address inputs, and Others the remark input; hiding them does not clear their
     * text.
     */
    public void onCheckboxClicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();

        switch (view.getId()) {
            case R.id.checkbox1:
                if (checked) {
                    Field1 = "1";
                } else {
                    Field1 = "0";
                }
                break;
            case R.id.checkbox2:
                if (checked) {
                    Field2 = "1";
                } else {
                    Field2 = "0";
                }
                break;
            case R.id.checkbox3:
                if (checked) {
                    Field3 = "1";
                } else {
                    Field3 = "0";
                }
                break;
            case R.id.checkbox4:
                if (checked) {
                    Field4 = "1";
                } else {
                    Field4 = "0";
                }
                break;
            case R.id.checkbox5:
                if (checked) {
                    Field5 = "1";
                } else {
                    Field5 = "0";
                }
                break;
            case R.id.checkbox6:
                if (checked) {
                    Field6 = "1";
                } else {
                    Field6 = "0";
                }
                break;
            case R.id.checkbox7:
                if (checked) {
                    Field7 = "1";
                    etName.setVisibility(View.VISIBLE);
                    etRelation.setVisibility(View.VISIBLE);
                    etAddress.setVisibility(View.VISIBLE);
                } else {
                    Field7 = "0";
                    etName.setVisibility(View.GONE);
                    etRelation.setVisibility(View.GONE);
                    etAddress.setVisibility(View.GONE);
                }
                break;
            case R.id.checkOthers:
                if (checked) {
                    Field8 = "1";
                    etRemark.setVisibility(View.VISIBLE);
                } else {
                    Field8 = "0";
                    etRemark.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Reads all content at uri through getBytes and Base64-encodes it with default flags; any
     * exception, including one from a null stream, is printed and swallowed.
     */
    public void ConvertToString(Uri uri) {
        try {
            InputStream iStream = getContentResolver().openInputStream(uri);
            byte[] inputData = getBytes(iStream);
            Base64.encodeToString(inputData, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads 1 KB at a time until read returns -1 and returns every byte; a 2500-byte stream takes
     * reads of 1024, 1024 and 452. The stream is left open for the caller.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Builds a JSONObject for the JSON endpoint and a DataPrativedanRequest copied from it for the
     * local record saved on success. When the second option is chosen and path is non-empty, the
     * multipart endpoint is called instead, with the sField snapshots set here, so they must be
     * assigned before the send.
     */
    private void getInsertPrativedan(String path) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Password", "PASSWORD_PLACEHOLDER");
            jsonObject.put("UserName", "" + registrationDetail.getUserId());
            jsonObject.put("CyberCaseid", "" + prativedanApplication.getCyberCaseid());
            jsonObject.put("applicationnumb", "" + prativedanApplication.getApplicationnumb());
            jsonObject.put("ConditionField", "" + strConditionField);
            jsonObject.put("PatwariName", "" + registrationDetail.getUsername());
            jsonObject.put("MobileNo", "" + registrationDetail.getUsermobile());
            jsonObject.put("HalkaNo", "" + registrationDetail.getPatwarihalka());
            jsonObject.put("CityNameSectorNo", "" + registrationDetail.getDivisionName());
            jsonObject.put("TehsilId", "" + registrationDetail.getTehcode());
            jsonObject.put("TehsilName", "" + registrationDetail.getTehName());
            jsonObject.put("DistId", "" + registrationDetail.getDistcode());
            jsonObject.put("DistName", "" + registrationDetail.getDistName());
            // Flags and texts are sent only under the second option; otherwise every flag is "0"
            // and every text empty, whatever the hidden inputs still hold.
            if (radioB2.isChecked()) {
                jsonObject.put("Field1", "" + Field1);
                jsonObject.put("Field2", "" + Field2);
                jsonObject.put("Field3", "" + Field3);
                jsonObject.put("Field4", "" + Field4);
                jsonObject.put("Field5", "" + Field5);
                jsonObject.put("Field6", "" + Field6);
                // Field7 carries the joined text only when checkbox 7 is ticked; its "0"/"1" flag
                // is not sent.
                if (Field7.equalsIgnoreCase("1")) {
                    jsonObject.put("Field7", "" + strField7);
                } else {
                    jsonObject.put("Field7", "");
                }
                jsonObject.put("Field8", "" + strField8);
                jsonObject.put("Base64_datafile", "" + path);
                // The snapshots mirror the JSON values so that both branches send the same data.
                sField1 = Field1;
                sField2 = Field2;
                sField3 = Field3;
                sField4 = Field4;
                sField5 = Field5;
                sField6 = Field6;
                if (Field7.equalsIgnoreCase("1")) {
                    sField7 = strField7;
                } else {
                    sField7 = "";
                }
                sField8 = strField8;
            } else {
                jsonObject.put("Field1", "0");
                jsonObject.put("Field2", "0");
                jsonObject.put("Field3", "0");
                jsonObject.put("Field4", "0");
                jsonObject.put("Field5", "0");
                jsonObject.put("Field6", "0");
                jsonObject.put("Field7", "");
                jsonObject.put("Field8", "");
                jsonObject.put("Base64_datafile", "");

                sField1 = "0";
                sField2 = "0";
                sField3 = "0";
                sField4 = "0";
                sField5 = "0";
                sField6 = "0";
                sField7 = "";
                sField8 = "";
            }
            jsonObject.put("Latitude", "" + latitude);
            jsonObject.put("Longitude", "" + longitude);
            jsonObject.put("IPAddress", "" + ip);
            jsonObject.put("ExtraField1", "");
            jsonObject.put("ExtraField2", "");
            jsonObject.put("ExtraField3", "");
            jsonObject.put("ExtraField4", "");

            // Copied back from the JSON so the stored record matches what was serialized; the
            // ExtraField keys are not copied.
            caseItems = new DataPrativedanRequest();
            caseItems.setPassword(jsonObject.getString("Password"));
            caseItems.setUserName(jsonObject.getString("UserName"));
            caseItems.setCyberCaseid(jsonObject.getString("CyberCaseid"));
            caseItems.setApplicationnumb(jsonObject.getString("applicationnumb"));
            caseItems.setConditionField(jsonObject.getString("ConditionField"));
            caseItems.setPatwariName(jsonObject.getString("PatwariName"));
            caseItems.setMobileNo(jsonObject.getString("MobileNo"));
            caseItems.setHalkaNo(jsonObject.getString("HalkaNo"));
            caseItems.setCityNameSectorNo(jsonObject.getString("CityNameSectorNo"));
            caseItems.setTehsilId(jsonObject.getString("TehsilId"));
            caseItems.setTehsilName(jsonObject.getString("TehsilName"));
            caseItems.setDistId(jsonObject.getString("DistId"));
            caseItems.setDistName(jsonObject.getString("DistName"));
            caseItems.setField1(jsonObject.getString("Field1"));
            caseItems.setField2(jsonObject.getString("Field2"));
            caseItems.setField3(jsonObject.getString("Field3"));
            caseItems.setField4(jsonObject.getString("Field4"));
            caseItems.setField5(jsonObject.getString("Field5"));
            caseItems.setField6(jsonObject.getString("Field6"));
            caseItems.setField7(jsonObject.getString("Field7"));
            caseItems.setField8(jsonObject.getString("Field8"));
            caseItems.setLatitude(jsonObject.getString("Latitude"));
            caseItems.setLongitude(jsonObject.getString("Longitude"));
            caseItems.setIPAddress(jsonObject.getString("IPAddress"));
            caseItems.setBase64Datafile(jsonObject.getString("Base64_datafile"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When offline only a toast is shown; nothing is sent or stored.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
        } else {
            // The JSON endpoint serves every first-option submission. The upload button reaches
            // here with the second option only when path is non-empty, so those go to the
            // multipart branch.
            if (path == null || path.equalsIgnoreCase("") || !radioB2.isChecked()) {
                try {
                    showProgress();
                    // A new RestClient with its base address is made for each submission, and the
                    // JSON body comes from Utility.convertJsonToRequestBody.
                    Call<InsertResponse> call = new RestClient(getApplicationContext(), "https://casesystem.example/")
                            .getWebService()
                            .insertPatwariPrativedan(Utility.convertJsonToRequestBody(jsonObject));
                    call.enqueue(new Callback<InsertResponse>() {
                        @Override
                        public void onResponse(Call<InsertResponse> call, Response<InsertResponse> response) {
                            dismissProgress();
                            // Success requires a body with a non-null status; the record is then
                            // stored and the screen closes. A null body only dismisses the
                            // progress, leaving the form open to retry.
                            if (response.body() != null) {
                                Log.e("responseData", "" + String.valueOf(response.body()));
                                if (response.body().getStatus() != null) {
                                    dbHelper.insertCybercaseRecord(caseItems);
                                    showToast("आपका डाटा सफलतापूर्वक अपलोड कर दिया गया है!");
                                    finish();
                                } else {
                                    // A body without a status is shown as its error message, and
                                    // nothing is stored.
                                    showToast("" + response.body().getErrorMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<InsertResponse> call, Throwable t) {
                            dismissProgress();
                            showToast("Error! " + t.toString());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgress();
                    showToast("Server Error : " + e.getMessage());
                }
            } else {
                // The part is named Base64_datafile and carries the cache copy's raw bytes under
                // the file's own name.
                File file2 = new File(path);
                RequestBody attachmentBody = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file2);
                MultipartBody.Part Field9 = MultipartBody.Part.createFormData("Base64_datafile", file2.getName(), attachmentBody);

                try {
                    showProgress();
                    // Arguments are positional and must keep the service method's parameter order;
                    // the four trailing empty strings sit where the JSON branch sends its four
                    // empty ExtraField values.
                    Call<String> call = new RestClient(getApplicationContext(), "https://casesystem.example/")
                            .getWebService()
                            .inserPrativedanWithFile(
                            "PASSWORD_PLACEHOLDER",
                            "" + registrationDetail.getUserId(),
                            "" + prativedanApplication.getCyberCaseid(),
                            "" + prativedanApplication.getApplicationnumb(),
                            "" + strConditionField, "" + registrationDetail.getUsername(),
                            "" + registrationDetail.getUsermobile(),
                            "" + registrationDetail.getPatwarihalka(),
                            "" + registrationDetail.getDivisionName(),
                            "" + registrationDetail.getTehcode(),
                            "" + registrationDetail.getTehName(),
                            "" + registrationDetail.getDistcode(),
                            "" + registrationDetail.getDistName(),
                            sField1, sField2, sField3, sField4, sField5, sField6, sField7, sField8,
                            Field9,
                            "" + latitude, "" + longitude, "" + ip, "", "", "", "");
                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            dismissProgress();
                            // Any non-null body counts as success; its text is logged but not
                            // parsed before the record is stored and the screen closes.
                            if (response.body() != null) {
                                Log.e("responseData", "" + response.body());
                                dbHelper.insertCybercaseRecord(caseItems);
                                showToast("आपका डाटा सफलतापूर्वक अपलोड कर दिया गया है!");
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // Failures leave the form, picked file and cache copy in place, so the
                            // user can tap upload again.
                            dismissProgress();
                            showToast("Error! " + t.toString());
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgress();
                    showToast("Server Error : " + e.getMessage());
                }
            }
        }
    }
}
