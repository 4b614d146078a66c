/*
 * Collects a mobile-phone purchase claim from the signed-in employee and submits it together with
 * the device's own specifications and a photo of the bill. On start it fills the name and mobile
 * from the stored registration and reads the manufacturer, model, OS, screen, camera and RAM
 * figures. The photo flows from the camera app to a crop screen, is scaled into photoFile, and its
 * path is kept in imgPath. Submit validates the form, shows a confirmation dialog and starts
 * MobilePurchaseAsync with this activity as its MobilePurchaseResult. A successful reply is stored
 * in the local database before the screen closes.
 */
package brivotia.revenue.app.pendingworks;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.girdavari.background.MobilePurchaseAsync;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.MobilePurchaseDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.interfaces.MobilePurchaseResult;

import org.json.JSONArray;
import org.json.JSONObject;

public class MobilePurchaseActivity extends Activity implements View.OnClickListener, MobilePurchaseResult {

    /**
     * Request code that lets onActivityResult tell the camera result apart from the crop screen's
     * result.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;

    @BindView(R.id.edt_employee_code)
    EditText edtEmployeeCode;
    @BindView(R.id.edt_employee_name)
    EditText edtEmployeeName;
    @BindView(R.id.edt_aadhar)
    EditText edtAadharNumber;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_mobile_cost)
    EditText edtMobileCost;
    @BindView(R.id.edt_purchase_date)
    EditText edtPurchaseDate;
    @BindView(R.id.edt_bill_number)
    EditText edtBillNo;
    @BindView(R.id.edt_seller_name)
    EditText edtSellerName;
    @BindView(R.id.txt_manufecturer)
    TextView txtManu;
    @BindView(R.id.txt_model)
    TextView txtMobileOs;
    @BindView(R.id.txt_sub_model)
    TextView txtModel;
    @BindView(R.id.txt_display)
    TextView txtDisplay;
    @BindView(R.id.txt_camera)
    TextView txtCamera;
    @BindView(R.id.txt_ram)
    TextView txtRam;
    @BindView(R.id.txt_res)
    TextView txtResolution;
    @BindView(R.id.btn_from_date)
    Button btnSelectDate;
    @BindView(R.id.btn_submit_detail)
    Button btnSubmit;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.imgPreview)
    ImageView photoPreview;
    /**
     * Both values it is compared against in dplistner write the same text into edtPurchaseDate.
     */
    int checkButtonClick = 0;
    AlertDialog alertDialog;
    DatabaseHelper dbHelper;
    /**
     * Taken from the stored registration record in init; dbUserEmail falls back to a device
     * account name when the record has none.
     */
    String dbMobileNo, dbUserEmail, dbUserName;
    /**
     * These hold the trimmed form values captured on Submit; they are reused by the confirmation
     * dialog, the async request and the stored record.
     */
    String emp_code, strEmpName, emp_aadhar, mobile_cost, mobile_purchase_date, mobile_bill_no, mobile_seller_name, formattedDate;
    /**
     * The defaults here are replaced by Build values in getDeviceConfiguration, which onCreate
     * calls before any submission can happen.
     */
    String manufacturer = "", model = "", osVersion = "6.0", roundRam = "";
    long screenSize = 5;
    /**
     * Sent as the camera figure in the async submission; the measured megapixels appear only in
     * txtCamera and in the stored record.
     */
    int mp = 8;
    String dbUserType = "";
    /**
     * Set in captureImage; for API 24 and above it is a FileProvider content URI, because the
     * camera app runs in another process and needs granted access rather than a raw file path.
     */
    private Uri fileUri;
    private File photoFile;
    /**
     * Static, so a path set here outlives this activity instance; Submit treats a non-null value
     * as proof that a photo exists.
     */
    public static String imgPath;


    static final int DIALOG_ID = 0;
    /**
     * Date-picker state; init seeds it with today, where month is 0-based as Calendar returns it.
     */
    int year_x, month_x, day_x;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_purchase);
        ButterKnife.bind(this);
        // photoFile is saved in onSaveInstanceState and restored here, because the activity may be
        // recreated while the camera app is open, and onActivityResult needs the file that the
        // camera wrote to.
        if (savedInstanceState != null)
            photoFile = (File) savedInstanceState.getSerializable("photoFile");
        init();
        // Must run after ButterKnife.bind, since it writes into the bound TextViews.
        getDeviceConfiguration();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFile", photoFile);
    }

    @OnClick(R.id.btn_from_date)
    public void onButtonClick(View v) {
        showDateDialog();
    }


    private void init() {
        // init needs the bound views, so ButterKnife.bind must run first; it also loads the
        // registration record that pre-fills the form.
        dbHelper = DatabaseHelper.getInstance(this);
        btnSubmit.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        final Calendar cal = Calendar.getInstance();
        year_x = cal.get(Calendar.YEAR);
        month_x = cal.get(Calendar.MONTH);
        day_x = cal.get(Calendar.DAY_OF_MONTH);
        btnSelectDate.setOnClickListener(this);
        // Tapping the preview starts capture; the cropped result later replaces the preview image.
        photoPreview.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                captureImage();
            }

        });
        RegistrationDto dto = new RegistrationDto();
        dto = dbHelper.getRegistrationDetail();
        dbUserType = dto.getUsertype();
        dbMobileNo = dto.getUsermobile();
        dbUserEmail = dto.getUseremail();
        if (dbUserEmail == null || dbUserEmail.equalsIgnoreCase("")) {
            dbUserEmail = getEmailId();
        }
        dbUserName = dto.getUsername();
        edtEmployeeName.setText(dbUserName);
        edtMobile.setText(dbMobileNo);
    }


    /**
     * Calls the measurement helpers and shows their results; the values it stores in fields are
     * later sent to the server and saved in the local record. txtMobileOs shows the OS version and
     * txtModel shows Build.MODEL.
     */
    public void getDeviceConfiguration() {
        manufacturer = Build.MANUFACTURER;
        osVersion = Build.VERSION.RELEASE;
        model = Build.MODEL;
        int cameraMp = getBackCameraResolutionInMp();
        screenSize = screenSize();
        txtManu.setText(manufacturer);
        txtModel.setText(model);
        txtMobileOs.setText(osVersion);
        txtResolution.setText("" + getDeviceScreenResolution());
        txtDisplay.setText(screenSize + " Inches");

        roundRam = getTotalRAM();
        txtCamera.setText(cameraMp + " Megapixel");
        txtRam.setText("" + roundRam);
    }

    /**
     * Opens each back-facing camera in turn, takes its largest supported picture size, and
     * converts the pixel count by dividing by 1,024,000. For example, 4000 x 3000 = 12,000,000
     * pixels gives 11.72, which rounds to 12. With no back camera, maxResolution stays -1 and
     * Math.round returns -1.
     */
    public int getBackCameraResolutionInMp() {
        int noOfCameras = Camera.getNumberOfCameras();
        float maxResolution = -1;
        long pixelCount = -1;
        for (int i = 0; i < noOfCameras; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);

            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                // The camera must be released after its parameters are read; otherwise it stays
                // held by this process.
                Camera camera = Camera.open(i);
                Camera.Parameters cameraParams = camera.getParameters();

                for (int j = 0; j < cameraParams.getSupportedPictureSizes().size(); j++) {
                    long pixelCountTemp = cameraParams.getSupportedPictureSizes().get(j).width * cameraParams.getSupportedPictureSizes().get(j).height;
                    if (pixelCountTemp > pixelCount) {
                        maxResolution = ((float) pixelCountTemp) / 1024000;
                        pixelCount = pixelCountTemp;
                    }
                }

                camera.release();
            }
        }

        return Math.round(maxResolution);
    }

    /**
     * Computes the diagonal in inches from the pixel counts and the physical dpi on each axis. For
     * example, 1080 x 1920 at 440 dpi gives 2.45 in and 4.36 in, and sqrt(6.03 + 19.04) = 5.01,
     * which rounds to 5.
     */
    private Long screenSize() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        double wi = (double) width / (double) dm.xdpi;
        double hi = (double) height / (double) dm.ydpi;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        double screenInches = Math.sqrt(x + y);
        return Math.round(screenInches);

    }

    /**
     * Returns the usable display size in pixels as text, for example "1080 x 1920".
     */
    public String getDeviceScreenResolution() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        return width + " x " + height;
    }

    //===========================Capture Image========================================
    private void captureImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoFile = getOutputMediaFile();
        if (Build.VERSION.SDK_INT < 24) {
            fileUri = Uri.fromFile(photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        } else {
            fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }
        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
    }

    /**
     * Builds a new timestamp-named .jpg path under the mPatwariPhotos folder of external storage.
     * The file is not created here. It returns null only when the folder is missing and cannot be
     * made.
     */
    private File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "/mPatwariPhotos");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        File photoFile;
        String mediaStorageDirectory = "";
        if (mediaStorageDir != null) {
            mediaStorageDirectory = mediaStorageDir.getPath() + "/";
        }
        photoFile = new File(mediaStorageDirectory + System.currentTimeMillis() + ".jpg");

        return photoFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three request codes are handled: a successful capture opens the crop screen on
        // photoFile, and the crop screen's result is turned into the preview and the stored file.
        // The cancel and failure toasts are reached only for other request codes.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                CropImage.activity(Uri.fromFile(photoFile)).setGuidelines(CropImageView.Guidelines.ON).start(this);
            }
        } else if (CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE == requestCode) {
            // On the crop result, the bitmap is loaded, shown, scaled and written over photoFile,
            // and imgPath is set to that file. Any exception is only printed, which leaves imgPath
            // at its previous value.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri resultUri = result.getUri();
            try {
                Bitmap photoImage = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                photoPreview.setImageBitmap(photoImage);
                imgPath = saveImageToSdCard(photoImage);
                // The Base64 string returned here is not kept; the image is encoded again when the
                // request is sent.
                convertToBase64(imgPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (resultCode == RESULT_CANCELED) {
            // user cancelled Image capture
            Toast.makeText(getApplicationContext(), "फोटो कैप्चर रद्द", Toast.LENGTH_SHORT).show();
        } else {
            // failed to capture image
            Toast.makeText(getApplicationContext(), "माफ़ कीजिये! फोटो कैप्चर करने में विफल", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Decodes an image, downsampling it when the file is over 250 KB. The first pass reads only
     * the bounds. Then the scale doubles while halving again keeps both sides at 250 px or more.
     * For example, 3000 x 4000 reaches scale 8, because 3000/16 = 187 is below 250, so it decodes
     * to 375 x 500. It returns null if the file is not found.
     */
    private Bitmap decodeFile(File f) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f), null, o);
            long filesize = f.length() / 1024;
            Log.e("imageSize", filesize + " size required " + 250);
            if (filesize > 250) {
                final int REQUIRED_SIZE = 250;
                int width_tmp = o.outWidth;
                int height_tmp = o.outHeight;
                int scale = 1;
                while (true) {
                    if (width_tmp / scale / 2 < REQUIRED_SIZE || height_tmp / scale / 2 < REQUIRED_SIZE) break;
                    scale *= 2;
                }
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                return BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
            } else {
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = 1;
                return BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
            }
        } catch (FileNotFoundException e) {
        }
        return null;
    }

    /**
     * Re-encodes the stored image as JPEG at quality 90 and returns it as Base64. NO_WRAP leaves
     * the text without line breaks, so it can go into the request as a single value.
     */
    public static String convertToBase64(final String filePath) {

        final Bitmap bm = BitmapFactory.decodeFile(filePath);
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos); //bm is the bitmap object
        byte[] byteArrayImage = baos.toByteArray();

        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);
        return encodedImage;
    }

    /**
     * Same JPEG re-encoding as convertToBase64, but it returns the raw bytes so they can be stored
     * in the local record.
     */
    private byte[] convertToByteArray(final String filePath) {

        final Bitmap bm = BitmapFactory.decodeFile(filePath);
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos); //bm is the bitmap object
        byte[] byteArrayImage = baos.toByteArray();

        return byteArrayImage;
    }

    /**
     * Scales the crop to exactly 320 x 420 and writes a quality-100 JPEG. The folder chosen by API
     * level is created if absent, but the bytes always go to photoFile, the path picked when
     * capture began. The returned value is photoFile's path.
     */
    private String saveImageToSdCard(Bitmap imageBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createScaledBitmap(imageBitmap, 320, 420, true);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        byte[] byteArray = bytes.toByteArray();
        try {
            File path;
            if (android.os.Build.VERSION.SDK_INT == 19) {
                path = new File(getCacheDir(), "/mPatwariPhotos");
            } else {
                path = new File(Environment.getExternalStorageDirectory() + "/mPatwariPhotos");
            }

            if (!path.exists()) {
                path.mkdir();
            }
            // try-with-resources closes the stream even if the write fails; the IOException is
            // printed and the path is still returned.
            try (FileOutputStream fos = new FileOutputStream(photoFile)) {
                fos.write(byteArray);
                fos.flush();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return photoFile.toString();
    }

    //===========================Capture Image========================================

    public void showDateDialog() {
        // Uses the deprecated managed-dialog API; onCreateDialog builds the picker for DIALOG_ID.
        showDialog(DIALOG_ID);
    }


    /**
     * The picker reports a 0-based month, so 1 is added before the date is shown as d/M/yyyy
     * without zero padding. For example, day 5 in month index 2 becomes 5/3/ followed by the year.
     */
    public DatePickerDialog.OnDateSetListener dplistner = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            year_x = year;
            month_x = monthOfYear + 1;
            day_x = dayOfMonth;
            if (checkButtonClick == 0) {
                edtPurchaseDate.setText("" + day_x + "/" + month_x + "/" + year_x);
            }
            if (checkButtonClick == 1) {
                edtPurchaseDate.setText("" + day_x + "/" + month_x + "/" + year_x);
            }

        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only DIALOG_ID is known; any other id yields no dialog.
        if (id == DIALOG_ID)
            return new DatePickerDialog(this, dplistner, year_x, month_x, day_x);
        return null;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_detail:
                // The fields are checked in a fixed order, and only the first blank one gets an
                // error per tap. Aadhaar may be blank. The photo check comes last.
                emp_code = edtEmployeeCode.getText().toString().trim();

                emp_aadhar = edtAadharNumber.getText().toString().trim();
                mobile_cost = edtMobileCost.getText().toString().trim();
                mobile_purchase_date = edtPurchaseDate.getText().toString().trim();
                mobile_bill_no = edtBillNo.getText().toString().trim();
                mobile_seller_name = edtSellerName.getText().toString().trim();

                if (emp_code.equalsIgnoreCase("")) {
                    edtEmployeeCode.setError("This field can not be blank");
                } else if (mobile_cost.equalsIgnoreCase("")) {
                    edtMobileCost.setError("This field can not be blank");

                } else if (mobile_purchase_date.equalsIgnoreCase("")) {
                    edtPurchaseDate.setError("This field can not be blank");

                } else if (mobile_bill_no.equalsIgnoreCase("")) {
                    edtBillNo.setError("This field can not be blank");

                } else if (mobile_seller_name.equalsIgnoreCase("")) {
                    edtSellerName.setError("This field can not be blank");

                } else if (imgPath == null) {
                    Toast.makeText(getApplicationContext(), "Please capture image", Toast.LENGTH_LONG).show();

                } else {
                    // The date is converted here, before confirmation, because the request sends
                    // formattedDate while the dialog and the local record keep the d/M/yyyy text.
                    formattedDate = getFormattedDate(mobile_purchase_date);
                    strEmpName = edtEmployeeName.getText().toString();
                    confirmationDialog();
                }
                break;
            case R.id.btn_from_date:
                showDateDialog();
                break;

            // Clear resets only the editable claim fields. Name, mobile, device figures and the
            // captured photo stay as they are.
            case R.id.btn_clear:
                edtEmployeeCode.setText("");
                edtAadharNumber.setText("");
                edtMobileCost.setText("");
                edtPurchaseDate.setText("");
                edtBillNo.setText("");
                edtSellerName.setText("");
                break;
        }
    }

    /**
     * Reads the first line of /proc/meminfo, keeps the last run of digits as kB, and divides by
     * 1,048,576 to get GB, rounded to a whole number. For example, 3,800,000 kB gives 3.62, which
     * is shown as "4". A result of 1 GB or less, or a read error, returns "".
     */
    public String getTotalRAM() {

        final String double_compatible = "#.##";
        String lastValue = "";
        DecimalFormat twoDecimalForm = new DecimalFormat(double_compatible);

        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
            String load = reader.readLine();

            // Get the Number value from the string
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(load);
            String value = "";
            while (m.find()) {
                value = m.group(1);
            }
            reader.close();

            // kB to GB conversion
            double tutRamReal = Double.parseDouble(value) / 1048576;
            if (tutRamReal > 1.0) {
                lastValue = twoDecimalForm.format(Math.round(tutRamReal));
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return lastValue;
    }


    /**
     * Parses the server reply. Only a "Success" ResponseMessage with a non-empty
     * MobilePurchaseResponse array is acted on, and only its first entry is used. It returns null
     * once that entry is handled and "" otherwise, including for empty input or any parse
     * exception.
     */
    @Override
    public String mobilePurchaseResult(String result) {

        if (result != null && !result.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject = new JSONObject(result);


                String status = jsonObject.getString("ResponseMessage");
                List<MobilePurchaseDto> dtoList = new ArrayList<>();

                if (status.equalsIgnoreCase("Success")) {
                    JSONArray array = jsonObject.getJSONArray("MobilePurchaseResponse");
                    if (array.length() > 0) {
                        JSONObject object = array.getJSONObject(0);

                        String imei1 = object.getString("imei1");
                        String imei2 = object.getString("imei2");
                        String mobile_no = object.getString("mobileno");
                        String msg = object.getString("msg");
                        String transactionId = object.getString("purchaseid");

                        // The record is stored only when msg equals this exact sentence, ignoring
                        // case. Any other message, even inside a success reply, is shown in the
                        // dialog that keeps the screen open.
                        if (msg.equalsIgnoreCase("Mobile purchase reimbursement request successfully registered.")) {
                            MobilePurchaseDto dto = new MobilePurchaseDto();
                            dto.setUsertype(dbUserType);
                            dto.setEmp_code(emp_code);
                            dto.setEmp_name(strEmpName);
                            dto.setEmp_aadhar(emp_aadhar);
                            // The mobile number and IMEIs come from the server reply rather than
                            // from the values this screen sent.
                            dto.setEmp_mobileno(mobile_no);
                            dto.setImeino1(imei1);
                            dto.setImeino2(imei2);
                            dto.setEmp_mailid(dbUserEmail);
                            dto.setMobile_cost(mobile_cost);
                            dto.setMobile_purchase_date(mobile_purchase_date);
                            dto.setMobile_bill_no(mobile_bill_no);
                            dto.setMobile_seller_name(mobile_seller_name);
                            dto.setManufacturer(manufacturer);
                            dto.setModel(model);
                            dto.setOs_version(osVersion);
                            dto.setScreen("" + screenSize);
                            dto.setCamera("" + txtCamera.getText().toString());
                            dto.setRam("" + txtRam.getText().toString());
                            dto.setCurrent_status("submitted");
                            dto.setTransaction_id(transactionId);
                            // The image is read back from imgPath and re-encoded, so it must still
                            // exist when the reply arrives.
                            dto.setMobile_invoice_img(convertToByteArray(imgPath));
                            dbHelper.insertMobilePurchaseDetail(dto);


                            // The success dialog's OK button finishes the activity, so the form
                            // cannot be submitted twice from this screen.
                            showAlertOnSuccess("जानकारी", msg);
                        } else {
                            showAlertOnFaliour("जानकारी", msg);
                        }

                        return null;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    /**
     * Converts the picker's day/month/year text to yyyy-MM-dd for the request. A parse failure is
     * printed and leaves date null before it is formatted.
     */
    public String getFormattedDate(String pincodeDate) {
        String strDate = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = inputFormat.parse(pincodeDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        strDate = outputFormat.format(date);

        return strDate;
    }

    /**
     * Returns the first device account whose name looks like an email address, or null when none
     * does. Reading accounts depends on what the platform lets this app see.
     */
    private String getEmailId() {
        String possibleEmail = null;
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Account[] accounts = AccountManager.get(this).getAccounts();
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                possibleEmail = account.name;
                break;
            }
        }
        return possibleEmail;
    }

    /**
     * Not cancelable, so OK is the only way out; it finishes the activity with the custom back
     * animation.
     */
    public void showAlertOnSuccess(String tital, String msg) {
        androidx.appcompat.app.AlertDialog.Builder alt_bld = new androidx.appcompat.app.AlertDialog.Builder(this);
        alt_bld.setTitle(tital);
        alt_bld.setMessage(msg);
        alt_bld.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                        overridePendingTransition(R.anim.backanimleft, R.anim.backanimright);
                    }
                });
        androidx.appcompat.app.AlertDialog alert = alt_bld.create();
        alert.show();
    }

    /**
     * Unlike the success dialog, this one only dismisses itself, so the form stays filled for
     * another try.
     */
    public void showAlertOnFaliour(String tital, String msg) {
        androidx.appcompat.app.AlertDialog.Builder alt_bld = new androidx.appcompat.app.AlertDialog.Builder(this);
        alt_bld.setTitle(tital);
        alt_bld.setMessage(msg);
        alt_bld.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = alt_bld.create();
        alert.show();
    }

    /**
     * Shows the values about to be sent for a last check. Yes starts the upload and leaves the
     * dialog open; Cancel only closes it.
     */
    public void confirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MobilePurchaseActivity.this);


        final View view = getLayoutInflater().inflate(R.layout.dialog_confirm_mobile_purchase, null);
        builder.setView(view);

        alertDialog = builder.create();

        TextView txtMobileNumber, txtEmpCode, txtCost, txtDate, txtBillNo, txtSellerName;
        Button btnCancel, btnYes;
        txtMobileNumber = (TextView) view.findViewById(R.id.txt_mobile_number);
        txtEmpCode = (TextView) view.findViewById(R.id.txt_employee_code);
        txtCost = (TextView) view.findViewById(R.id.txt_mobile_cost);
        txtDate = (TextView) view.findViewById(R.id.txt_purchase_date);
        txtBillNo = (TextView) view.findViewById(R.id.txt_bill_number);
        txtSellerName = (TextView) view.findViewById(R.id.txt_seller_name);

        txtMobileNumber.setText(dbMobileNo);
        txtEmpCode.setText(emp_code);
        txtCost.setText(mobile_cost);
        txtDate.setText(mobile_purchase_date);
        txtBillNo.setText(mobile_bill_no);
        txtSellerName.setText(mobile_seller_name);
        btnYes = (Button) view.findViewById(R.id.btn_yes);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);

        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The parameters are positional, so their order must match what
                // MobilePurchaseAsync reads. IMEIs come from AppSplash statics, the camera value
                // is mp, and the image is Base64-encoded from imgPath at tap time.
                new MobilePurchaseAsync(MobilePurchaseActivity.this).execute(dbUserType, emp_code, strEmpName, emp_aadhar, dbMobileNo, AppSplash.imeiSIM1, AppSplash.imeiSIM2, dbUserEmail, mobile_cost, formattedDate, mobile_bill_no, mobile_seller_name,
                        manufacturer, model, osVersion, screenSize + "", mp + "", roundRam, convertToBase64(imgPath));

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        alertDialog.show();
    }


}
