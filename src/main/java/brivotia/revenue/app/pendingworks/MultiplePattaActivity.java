/*
 * Collects three supporting images for a batch of patta applications passed in through the intent,
 * shows those applications in a list, and uploads them with a chosen court and act. Tapping an
 * image slot opens a camera-or-gallery choice. The result comes back through onActivityResult,
 * goes to the cropper, and the crop is saved, downscaled and recorded as that slot's path. The
 * fields clickCode and clickMediaFilePath carry the slot and target file across that round trip,
 * so they must be set before any external activity starts. uploadData checks the three paths and a
 * stored court, then builds JSON and hands it to AsyncNewPattaApplicationExport. The server reply
 * comes back through resultRequest, which removes the uploaded records from the local database.
 */
package brivotia.revenue.app.pendingworks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.Prefs;
import brivotia.revenue.app.dashboard.RcmsCourtListActivity;
import brivotia.revenue.app.dashboard.dto.CourtData;
import brivotia.revenue.app.girdavari.background.AsyncNewPattaApplicationExport;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.interfaces.ResultRequest;
import brivotia.revenue.app.pendingworks.adapter.PattaApplicationListAdapter;
import brivotia.revenue.app.pendingworks.models.ApplicationDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResultRequest so the export task started in uploadData can hand its server reply back
 * through resultRequest.
 */
public class MultiplePattaActivity extends AppCompatActivity implements ResultRequest {

    private Spinner sp_act_list;
    private SharedPreferences sp;
    private RecyclerView rv_multiple_patta_list;
    /**
     * Filled from the "dataList" intent extra. The first entry supplies the shared header fields
     * of the upload, and the whole list is deleted from the local database after a successful
     * reply.
     */
    public ArrayList<ApplicationDetails> selectedPattaApplicationList = new ArrayList<>();
    private ImageView iv_chatursima_panchayat_certificate, iv_chatursima_map, iv_chatursima_spot_certificate;
    private DatabaseHelper mydb;
    /**
     * Base file names, built once per activity instance in initViews, so picking again for the
     * same slot overwrites the same file.
     */
    private String MAP_IMAGE_NAME, SPOT_PIC_IMAGE_NAME, PANCHAYT_IMAGE_NAME;
    /**
     * Set only after a crop succeeds. A null path means the slot is still empty, and uploadData
     * refuses to send.
     */
    private String MAP_IMAGE_NAME_PATH, SPOT_PIC_IMAGE_NAME_PATH;
    private String PANCHAYT_IMAGE_NAME_PATH;
    private PattaApplicationListAdapter pattaApplicationListAdapter;
    /**
     * Slot that the pending camera, gallery or crop round trip belongs to, read when the crop
     * result arrives. It is kept in the saved instance state so it survives the activity being
     * recreated while another app is in front.
     */
    private int clickCode;

    /**
     * These slot identifiers are stored in clickCode. They are never passed to
     * startActivityForResult, so they cannot clash with the request codes below.
     */
    private final int PANCHAYT_CODE = 111;
    private final int MAP = 222;
    private final int SPOT_PIC = 333;
    private final int APPLICANT_PIC = 444;
    private boolean isImageFromCamera;
    /**
     * Absolute path of the slot file for the current selection, assigned as a side effect of
     * getOutputMediaFile.
     */
    private String clickMediaFilePath;
    private boolean isPattaLegacy;
    /**
     * Request codes for the camera capture and the gallery pick. The court list uses the literal
     * 2344, and the cropper uses the library's own code.
     */
    public static final int CAPTURE_CODE = 3444;
    public static final int IMAGE_PICK_CODE = 9898;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_patta);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Read before initViews because setUpRecycler passes this list straight to the adapter.
        selectedPattaApplicationList = (ArrayList<ApplicationDetails>) getIntent().getSerializableExtra("dataList");
        // Only the pending target file and slot are restored. The three slot paths start null
        // again after recreation, so those images must be attached again.
        if (savedInstanceState != null) {
            clickMediaFilePath = savedInstanceState.getString("clickMediaFilePath");
            clickCode = savedInstanceState.getInt("clickCode");
        }
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("clickMediaFilePath", clickMediaFilePath);
        outState.putInt("clickCode", clickCode);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    private void initViews() {
        sp = Prefs.with(this).getSharedPreferences();
        mydb = DatabaseHelper.getInstance(this);

        // Each slot gets its own prefix, so the names stay distinct even when the three
        // millisecond stamps are equal.
        PANCHAYT_IMAGE_NAME = "panchayatPic" + "_" + System.currentTimeMillis();
        MAP_IMAGE_NAME = "mapPic" + "_" + System.currentTimeMillis();
        SPOT_PIC_IMAGE_NAME = "spotPic" + "_" + System.currentTimeMillis();
        sp_act_list = findViewById(R.id.sp_application_vivaran_act_list);
        rv_multiple_patta_list = findViewById(R.id.rv_multiple_patta_list);
        iv_chatursima_panchayat_certificate = findViewById(R.id.iv_chatursima_panchayat_certificate);
        iv_chatursima_map = findViewById(R.id.iv_chatursima_map);
        iv_chatursima_spot_certificate = findViewById(R.id.iv_chatursima_spot_certificate);

        // Each image view starts selection for its own slot and base name. The chosen file later
        // replaces that view's picture.
        iv_chatursima_panchayat_certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(PANCHAYT_CODE,PANCHAYT_IMAGE_NAME);
            }
        });

        iv_chatursima_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(MAP,MAP_IMAGE_NAME);
            }
        });

        iv_chatursima_spot_certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(SPOT_PIC,SPOT_PIC_IMAGE_NAME);
            }
        });
        setUpRecycler();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Mira", requestCode + "" + "  ---  " + resultCode);
        // This branch handles every request code, including the court list (2344) being closed
        // without a choice.
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "फोटो कैप्चर रद्द", Toast.LENGTH_SHORT).show();
        } else if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // The court list returned with a court chosen, so the upload is retried.
                // uploadData reads the stored court again and now shows the confirmation dialog.
                case 2344:
                    uploadData(null);
                    break;
                // The cropper returns a content URI for the cropped image. The slot is found from
                // clickCode, since the crop request code is shared by all slots.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: // To Retrieve cropped image
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri resultUri = result.getUri();
                    try {
                        Bitmap selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        switch (clickCode) {
                            case PANCHAYT_CODE:
                                iv_chatursima_panchayat_certificate.setImageBitmap(selectedImage);
                                // The slot path is recorded here and nowhere else, so a slot
                                // counts as attached only after a crop result is handled.
                                PANCHAYT_IMAGE_NAME_PATH = clickMediaFilePath;
                                // The cropped bitmap is first written at full size. decodeFile
                                // then reads that file back, downsamples it if it is over 350 KB,
                                // and the result overwrites the same file.
                                saveImageToSdCard(selectedImage, new File(PANCHAYT_IMAGE_NAME_PATH)); // Save cropped image
                                selectedImage = decodeFile(new File(PANCHAYT_IMAGE_NAME_PATH));
                                saveImageToSdCard(selectedImage, new File(PANCHAYT_IMAGE_NAME_PATH));
                                break;
                            case MAP:
                                iv_chatursima_map.setImageBitmap(selectedImage);
                                MAP_IMAGE_NAME_PATH = clickMediaFilePath;
                                saveImageToSdCard(selectedImage, new File(MAP_IMAGE_NAME_PATH)); // Save cropped image
                                selectedImage = decodeFile(new File(MAP_IMAGE_NAME_PATH));
                                saveImageToSdCard(selectedImage, new File(MAP_IMAGE_NAME_PATH));
                                break;
                            case SPOT_PIC:
                                iv_chatursima_spot_certificate.setImageBitmap(selectedImage);
                                iv_chatursima_spot_certificate.setVisibility(View.VISIBLE);
                                SPOT_PIC_IMAGE_NAME_PATH = clickMediaFilePath;
                                saveImageToSdCard(selectedImage, new File(SPOT_PIC_IMAGE_NAME_PATH)); // Save cropped image
                                selectedImage = decodeFile(new File(SPOT_PIC_IMAGE_NAME_PATH));
                                saveImageToSdCard(selectedImage, new File(SPOT_PIC_IMAGE_NAME_PATH));
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Gallery picks are not copied. Their URI goes straight to the cropper, and the
                // slot file is first written when the crop comes back under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                case IMAGE_PICK_CODE:
                    // Gallery picks are not copied. Their URI goes straight to the cropper, and
                    // the slot file is first written when the crop comes back under
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage
                            .activity(data.getData())
                            .setGuidelines(com.theartofdev.edmodo.cropper.CropImageView.Guidelines.ON)
                            .start(this);
                    break;
                // The camera wrote the full photo to clickMediaFilePath. The cropper reads that
                // file, and the crop result later overwrites the same path.
                case CAPTURE_CODE:
                    CropImage
                            .activity(Uri.fromFile(new File(clickMediaFilePath)))
                            .setGuidelines(com.theartofdev.edmodo.cropper.CropImageView.Guidelines.ON)
                            .start(this);
                    break;
            }
        } else {
            Toast.makeText(this, "माफ़ कीजिये! फोटो कैप्चर करने में विफल", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The camera item leaves setting clickCode to captureImage. The gallery item sets clickCode
     * here and calls getOutputMediaFile only for its side effect of setting clickMediaFilePath,
     * because the returned file is not used.
     */
    private void selectImage(final int clickCode, String imageName) {
        final CharSequence[] items = {
                getResources().getString(R.string.camera),
                getResources().getString(R.string.gallery)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(getResources().getDrawable(R.drawable.add_icon));
        builder.setTitle(getResources().getString(R.string.select_your_choice));

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    isImageFromCamera = true;
                    captureImage(clickCode, imageName);
                } else if (item == 1) {
                    MultiplePattaActivity.this.clickCode = clickCode;
                    isImageFromCamera = false;
                    getOutputMediaFile(imageName);
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(i, IMAGE_PICK_CODE);
                }
            }
        });
        builder.show();
    }

    /**
     * The parameter is a slot code and not a request code: it is stored in clickCode, while the
     * camera is always started with CAPTURE_CODE. The camera app writes the photo to the file
     * passed as EXTRA_OUTPUT, so the returned intent carries no image.
     */
    private void captureImage(int CAMERA_CAPTURE_IMAGE_REQUEST_CODE, String imageName) {
        clickCode = CAMERA_CAPTURE_IMAGE_REQUEST_CODE;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = getOutputMediaFile(imageName);
        if (Build.VERSION.SDK_INT < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        }
        startActivityForResult(intent, CAPTURE_CODE);
    }

    /**
     * Compresses to JPEG at quality 90 and Base64-encodes it with NO_WRAP, giving a single-line
     * string without line breaks.
     */
    public static String convertToBase64(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to fileImage. The path is assigned before the write,
     * so it is returned even when the write throws. The callers here ignore the return value.
     */
    private String saveImageToSdCard(Bitmap imageBitmap, File fileImage) {
        String picturePath = "";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byte_arr = stream.toByteArray();
        try {
            File storageDir;
            // On API 19 the directory is made under the app cache, and otherwise under external
            // storage. mkdir creates only the last folder and needs the parent to exist already,
            // while the file itself is written to whatever path fileImage holds.
            if (Build.VERSION.SDK_INT == 19) {
                storageDir = new File(getCacheDir(), "/mpRevenue/mPattaApplication");
            } else {
                storageDir = new File(Environment.getExternalStorageDirectory() + "/mpRevenue/mPattaApplication");
            }
            if (!storageDir.exists()) {
                storageDir.mkdir();
            }

            picturePath = fileImage.getPath();
            try (FileOutputStream fo = new FileOutputStream(fileImage)) {
                fo.write(byte_arr);
                fo.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return picturePath;
    }

    /**
     * Returns the file decoded at full resolution when it is 350 KB or smaller. Larger files are
     * decoded with a power-of-two inSampleSize. It returns null if the file cannot be opened.
     */
    private Bitmap decodeFile(File f) {
        Bitmap b = null;
        int IMAGE_MAX_SIZE = 350;

        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds only outWidth and outHeight are filled in and no pixels are
            // allocated. The same options object is then used for the loop.
            o.inJustDecodeBounds = true;

            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            long fileSizeInBytes = f.length();
            long fileSizeInKB = fileSizeInBytes / 1024;
            Log.e("imageSize", fileSizeInKB + " size required " + IMAGE_MAX_SIZE);

            // The same number 350 is used twice: first as a file size in KB to decide whether to
            // shrink, then as a minimum pixel size in the loop.
            if (fileSizeInKB > IMAGE_MAX_SIZE) {
                int scale = 1;
                // The scale doubles while both halved dimensions would still be at least 350 px,
                // using integer division. For a 3000x4000 photo, scale 4 gives 375 and 500, so it
                // goes on to 8. Then 3000/8/2 = 187, which is below 350, so it stops at 8 and
                // decodes at about 375x500.
                while ((o.outWidth / scale / 2 >= IMAGE_MAX_SIZE) &&
                        (o.outHeight / scale / 2 >= IMAGE_MAX_SIZE)) {
                    scale *= 2;
                }

                //Decode with inSampleSize
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                fis = new FileInputStream(f);
                b = BitmapFactory.decodeStream(fis, null, o2);
                fis.close();
            } else {
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                // A small file is decoded at full size, so it is only re-encoded when it is saved
                // again.
                o2.inSampleSize = 1;
                fis = new FileInputStream(f);
                b = BitmapFactory.decodeStream(fis, null, o2);
                fis.close();
            }
        } catch (IOException e) {
            // Missing file: return null
        }
        return b;
    }

    /**
     * mkdirs creates the whole folder chain. If that fails, the method returns null and
     * clickMediaFilePath keeps its previous value.
     */
    private File getOutputMediaFile(String imageName) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "/mpRevenue/mPattaApplication");

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // The file is named from the slot's base name plus ".jpg", so every capture or pick for a
        // slot targets the same file within this instance.
        File mediaFile = new File(mediaStorageDir.getPath() + "/" + imageName + ".jpg");
        clickMediaFilePath = mediaFile.getPath();

        return mediaFile;
    }

    private void setUpRecycler() {
        rv_multiple_patta_list.setLayoutManager(new LinearLayoutManager(this));
        // The incoming application list is handed to the adapter along with a new empty list.
        pattaApplicationListAdapter = new PattaApplicationListAdapter(this, null, selectedPattaApplicationList, new ArrayList<ApplicationDetails>());
        rv_multiple_patta_list.setAdapter(pattaApplicationListAdapter);
    }

    /**
     * Takes a View so it can act as a click handler, but the view is never read. onActivityResult
     * calls it with null after a court is chosen.
     */
    public void uploadData(View view) {

        // The three image slots are checked in order, and only the first missing one is reported.
        if (PANCHAYT_IMAGE_NAME_PATH == null) {
            Toast.makeText(this, "पंचायत प्रमाण पत्र संलग्र करे !", Toast.LENGTH_SHORT).show();
            return;
        }

        if (MAP_IMAGE_NAME_PATH == null) {
            Toast.makeText(this, "नजरीय नक्शा संलग्र करे !", Toast.LENGTH_SHORT).show();
            return;
        }

        if (SPOT_PIC_IMAGE_NAME_PATH == null) {
            Toast.makeText(this, "्थल का फोटो संलग्र करे !", Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty string means no court has been stored. The court list is opened with request
        // code 2344, so a successful choice runs this method again.
        if (sp.getString("RcmsCourtData", "").isEmpty()) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setIcon(getResources().getDrawable(R.drawable.help));
            builder1.setTitle(getString(R.string.information));
            builder1.setMessage("आपने अपना कोर्ट आईडी सेलेक्ट नहीं किया है कृपया पहले अपना कोर्ट आईडी सेलेक्ट करे !");
            builder1.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivityForResult(new Intent(MultiplePattaActivity.this,
                            RcmsCourtListActivity.class), 2344);
                }
            });
            builder1.setNegativeButton(getString(R.string.cancel), null);
            builder1.show();
        } else {
            // The stored preference holds a CourtData object as JSON. Its name is shown for
            // confirmation, and its ID goes into the upload.
            final CourtData courtObj = new Gson().fromJson(sp.getString("RcmsCourtData", ""), new TypeToken<CourtData>() {
            }.getType());
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setIcon(getResources().getDrawable(R.drawable.help));
            builder1.setTitle(getString(R.string.information));
            builder1.setMessage(getString(R.string.do_you_want_to_send_application_information_to_server) + "\nआपका कोर्ट : " + courtObj.getCourtname() + " \n");
            builder1.setPositiveButton(getString(R.string.send), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    JSONObject mJSONObject = new JSONObject();
                    // The list must hold at least one entry. The village code and application date
                    // of the first entry stand for the whole batch, and both code keys get the
                    // same village code.
                    ApplicationDetails data = selectedPattaApplicationList.get(0);
                    try {
                        mJSONObject.put("Bhu_code", data.getVillageCode());
                        mJSONObject.put("Village_code", data.getVillageCode());
                        mJSONObject.put("application_date", data.getApplicationDate());
                        mJSONObject.put("CourtId", courtObj.getCourtID());
                        // The act is sent as the text of the spinner's selected item.
                        mJSONObject.put("Act", sp_act_list.getSelectedItem().toString());
                        JSONArray mJSONArray = new JSONArray();
                        // Each selected application becomes one object in the "PattaApplicants"
                        // array, in list order.
                        for (ApplicationDetails applicantDetails : selectedPattaApplicationList) {
                            JSONObject mJSONObjectData = new JSONObject();
                            mJSONObjectData.put("ApplicantName", applicantDetails.getName());
                            mJSONObjectData.put("MobileNumber", applicantDetails.getMobileNumber());
                            mJSONObjectData.put("FatherName", applicantDetails.getFatherHusbandName());
                            mJSONObjectData.put("Cast", applicantDetails.getCaste());
                            mJSONObjectData.put("SocialCategory", applicantDetails.getSocialCategory());
                            mJSONObjectData.put("TypeofHouse", applicantDetails.getTypeOfHouse());
                            mJSONObjectData.put("AreaLenght", applicantDetails.getLength());
                            mJSONObjectData.put("AreaWidth", applicantDetails.getBreath());
                            mJSONObjectData.put("AreaUnit", applicantDetails.getKeptArea());
                            mJSONObjectData.put("Address", applicantDetails.getAddress());
                            mJSONObjectData.put("north_boundry", applicantDetails.getNorth());
                            mJSONObjectData.put("east_boundry", applicantDetails.getEast());
                            mJSONObjectData.put("west_boundry", applicantDetails.getWest());
                            mJSONObjectData.put("south_boundry", applicantDetails.getSouth());
                            mJSONObjectData.put("KhasraNo", applicantDetails.getServeKhasraNumber());
                            mJSONArray.put(mJSONObjectData);
                        }
                        mJSONObject.put("PattaApplicants", mJSONArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The task gets the JSON and the three local image paths, and its reply comes
                    // back through resultRequest on this activity.
                    AsyncNewPattaApplicationExport subAsyncExport = new AsyncNewPattaApplicationExport(MultiplePattaActivity.this, mJSONObject, PANCHAYT_IMAGE_NAME_PATH, MAP_IMAGE_NAME_PATH, SPOT_PIC_IMAGE_NAME_PATH);
                    subAsyncExport.execute();
                }
            });
            builder1.setNegativeButton(getString(R.string.cancel), null);
            // Lets the user pick another court. When the court list returns OK, uploadData runs
            // again and shows this dialog with the new court's name.
            builder1.setNeutralButton("कोर्ट बदले", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivityForResult(new Intent(MultiplePattaActivity.this,
                            RcmsCourtListActivity.class), 2344);
                }
            });
            // With cancel disabled, the dialog closes only through one of its three buttons.
            builder1.setCancelable(false);
            builder1.show();
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void resultRequest(Object result) {
        // The reply must be a JSON object. A reply that cannot be parsed is only logged, and the
        // local records are kept.
        try {
            JSONObject mJSONObject = new JSONObject(result.toString());

            // A reply with this key counts as success. Its value is the serial number shown to the
            // user.
            if (mJSONObject.has("PattaEntrySaveMobileResult")) {
                // Deletes the same records that were sent, so they are not offered for upload
                // again.
                mydb.deletePattaWhichUploaded(selectedPattaApplicationList); // Delete all records from DB which are uploaded on server

                // Custom dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_validate_info, null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();

                dialogView.findViewById(R.id.rg_dialog_validate_values).setVisibility(View.GONE);
                // The serial number is wrapped in an HTML font tag so that Html.fromHtml shows it
                // in red.
                String dialogText = getString(R.string.patta_details_are_added_successfully_and_serial_number) + "<font color='#ce001f'> " + mJSONObject.optString("PattaEntrySaveMobileResult") + " </font>";
                ((TextView) dialogView.findViewById(R.id.tv_dialog_validate_title)).setText(getString(R.string.application_result));
                TextView tv = (TextView) dialogView.findViewById(R.id.tv_dialog_validate_dialog_text);
                tv.setText(Html.fromHtml(dialogText));
                tv.setVisibility(View.VISIBLE);
                Button update = (Button) dialogView.findViewById(R.id.btn_dialog_validate_update);
                update.setText(getString(R.string.ok));
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Reports RESULT_OK to the caller before closing, so it can tell that the
                        // batch was uploaded.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            } else {
                // Any other reply shows its "response" field, or "error" if that field is absent.
                Toast.makeText(this, mJSONObject.optString("response", "error"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resultRequestUpdate(ApplicationDetails data) {
        mydb.deletePattaWhichUploaded(selectedPattaApplicationList); // Delete all records from DB which are uploaded on server
    }

}
