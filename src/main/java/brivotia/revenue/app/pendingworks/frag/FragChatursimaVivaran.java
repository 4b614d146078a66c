/*
 * Collects one step of a patta application: the four boundary descriptions of a plot, plus either
 * legacy case details (act, composite case number, patta order number) or up to four document
 * images, chosen by the "isPattaLegacy" intent extra. onCreate starts a blank ApplicationDetails,
 * and onActivityCreated binds the host as Communicator and, in update mode, swaps in the
 * serialized application from the intent and fills the form from it. Images move through camera or
 * gallery, then the cropper, then onActivityResult, which writes a downsampled JPEG to the
 * prepared path. The fields clickCode, clickMediaFilePath and isImageFromCamera carry the pending
 * request between those steps. The Next button validates the form and hands the same object to the
 * host before moving on.
 */
package brivotia.revenue.app.pendingworks.frag;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.pendingworks.Communicator;
import brivotia.revenue.app.pendingworks.models.ApplicationDetails;

public class FragChatursimaVivaran extends Fragment {

    /**
     * Host activity cast in onActivityCreated; it stays null until then, and the Next and Previous
     * listeners depend on it being set.
     */
    private Communicator comm;
    private TextView et_chatursima_subtitle;
    private TextView tv_chatursima_lat_long;
    private EditText et_north;
    private EditText et_east;
    private EditText et_west;
    private EditText et_south;
    private Uri fileUri;
    private View snackbar;
    /**
     * Absolute path of the JPEG for the pending image, set by getOutputMediaFile. The camera
     * writes there, and the cropped and downsampled result is written back there.
     */
    private String clickMediaFilePath;
    /**
     * Which of the four image slots the pending request fills; compared only in the crop-result
     * branch of onActivityResult.
     */
    private int clickCode;
    private ImageView iv_panchayat_certificate,iv_map,iv_spot_certificate,iv_applicant_pic;
    /**
     * The slot codes below are only compared against clickCode and are never passed to
     * startActivityForResult; the request codes are CAPTURE_CODE and IMAGE_PICK_CODE.
     */
    private final int PANCHAYT_CODE=111;
    private final int MAP=222;
    private final int SPOT_PIC=333;
    private final int APPLICANT_PIC=444;
    private static final int CAPTURE_CODE = 3444;
    private static final int IMAGE_PICK_CODE=9898;
    private ApplicationDetails applicationDetails;
    /**
     * Base names for the four image files, made once per onActivityCreated; choosing the same slot
     * again overwrites the same file.
     */
    private String PANCHAYT_IMAGE_NAME,MAP_IMAGE_NAME,SPOT_PIC_IMAGE_NAME,APPLICANT_PIC_IMAGE_NAME;
    /**
     * Set when the user chooses a source; it changes only the order of steps in the crop-result
     * branch, and both orders end with the same file.
     */
    private boolean isImageFromCamera;
    private LinearLayout ll_legacy_patta_application,ll_patta_application_documents;
    private EditText et_case_number,et_patta_order_number;
    private Spinner sp_case_number, sp_act_list,sp_case_year;
    /**
     * Filled only in legacy mode by createYearList; it stays empty otherwise, and each call
     * appends 30 more entries.
     */
    private ArrayList<String> yearArrayList = new ArrayList<>();
    private ArrayAdapter<String> adapterYearList;
    /**
     * Read from the intent in onActivityCreated; picks the layout, the validation rule and which
     * fields Next stores.
     */
    private boolean isPattaLegacy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Blank object for a new application; in update mode onActivityCreated replaces it with
        // the one carried in the intent.
        applicationDetails=new ApplicationDetails();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag3_chatursima_vivaran,container,false);

        et_chatursima_subtitle=view.findViewById(R.id.et_chatursima_subtitle);
        tv_chatursima_lat_long=view.findViewById(R.id.tv_chatursima_lat_long);
        snackbar=view.findViewById(R.id.snackbar_chaturseema_detail);

        et_north=view.findViewById(R.id.et_chatursima_north);
        et_east=view.findViewById(R.id.et_chatursima_east);
        et_west=view.findViewById(R.id.et_chatursima_west);
        et_south=view.findViewById(R.id.et_chatursima_south);

        ll_legacy_patta_application=view.findViewById(R.id.ll_legacy_patta_application);
        ll_patta_application_documents=view.findViewById(R.id.ll_patta_application_documents);
        iv_panchayat_certificate=view.findViewById(R.id.iv_chatursima_panchayat_certificate);
        iv_map=view.findViewById(R.id.iv_chatursima_map);
        iv_spot_certificate=view.findViewById(R.id.iv_chatursima_spot_certificate);
        iv_applicant_pic=view.findViewById(R.id.iv_chatursima_applicant_pic);

        sp_case_number = view.findViewById(R.id.sp_application_vivaran_case_number);
        sp_act_list = view.findViewById(R.id.sp_application_vivaran_act_list);
        sp_case_year = view.findViewById(R.id.sp_application_vivaran_case_year);
        et_case_number = view.findViewById(R.id.et_chatursima_case_number);
        et_patta_order_number = view.findViewById(R.id.et_chatursima_patta_order_number);

        // Both branches copy the trimmed boundaries and mark terms accepted; only the legacy
        // branch also stores act, case number and order number. Image paths were already placed on
        // applicationDetails by onActivityResult or onActivityCreated.
        view.findViewById(R.id.btn_chatursima_vivaran_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isPattaLegacy) {
                    if (checkMandatoryFieldsLegacy()) {
                        applicationDetails.setEast(et_east.getText().toString().trim());
                        applicationDetails.setWest(et_west.getText().toString().trim());
                        applicationDetails.setNorth(et_north.getText().toString().trim());
                        applicationDetails.setSouth(et_south.getText().toString().trim());
                        applicationDetails.setTerms(true);
                        applicationDetails.setAct(sp_act_list.getSelectedItem().toString());
                        // Builds text/spinner/year, for example "12" + "/" + "A" + "/" + "2023-24"
                        // gives "12/A/2023-24". The update path in onActivityCreated splits on "/"
                        // and expects exactly these three parts, so it works only while the
                        // spinner labels contain no slash.
                        applicationDetails.setCaseNumber(
                                et_case_number.getText().toString() + "/" +
                                        sp_case_number.getSelectedItem().toString() + "/" +
                                        sp_case_year.getSelectedItem().toString());
                        applicationDetails.setPattaOrderNumber(et_patta_order_number.getText().toString());

                        // The detail must be handed over before callNext, so the next step sees
                        // the values just entered.
                        comm.setChaturSimaDetail(applicationDetails);
                        comm.callNext();
                    }
                }else{
                    // The non-legacy path checks only the four boundaries; it does not require any
                    // image.
                    if (checkMandatoryFields()) {
                        applicationDetails.setEast(et_east.getText().toString().trim());
                        applicationDetails.setWest(et_west.getText().toString().trim());
                        applicationDetails.setNorth(et_north.getText().toString().trim());
                        applicationDetails.setSouth(et_south.getText().toString().trim());
                        applicationDetails.setTerms(true);

                        comm.setChaturSimaDetail(applicationDetails);
                        comm.callNext();
                    }
                }
            }
        });

        view.findViewById(R.id.btn_chatursima_vivaran_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comm.callPrevious();
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("AppDebug", requestCode + "  ---  " + resultCode);
        // Cancelling at any stage (camera, gallery or cropper) lands here and shows a short
        // cancellation toast.
        if (resultCode == getActivity().RESULT_CANCELED) {
            Toast.makeText(getActivity(), "फोटो कैप्चर रद्द", Toast.LENGTH_SHORT).show();
        } else if (getActivity().RESULT_OK == resultCode) {
            // Capture and gallery results both start the cropper, whose own result comes back here
            // under CROP_IMAGE_ACTIVITY_REQUEST_CODE. Only that branch saves an image.
            switch (requestCode) {
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // Content URI of the cropped image produced by the cropper.
                    final Uri resultUri = CropImage.getActivityResult(data).getUri();
                    Bitmap selectedImage = null;
                    try {

                        //getting bitmap object from uri
                        selectedImage = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);

                        // Each slot branch shows the full cropped bitmap, writes it to
                        // clickMediaFilePath, re-reads it through decodeFile to downsample it, and
                        // writes that smaller bitmap over the same file. The preview therefore
                        // shows the full crop, while the file holds the reduced image.
                        if (clickCode == PANCHAYT_CODE) {
                            iv_panchayat_certificate.setImageBitmap(selectedImage);
                            iv_panchayat_certificate.setVisibility(View.VISIBLE);
                            if (isImageFromCamera) {
                                applicationDetails.setFilePathPanchayatCertificateImage(clickMediaFilePath);
                                saveImageToSdCard(selectedImage, new File(applicationDetails.getFilePathPanchayatCertificateImage()));
                                selectedImage = decodeFile(new File(applicationDetails.getFilePathPanchayatCertificateImage()));
                                saveImageToSdCard(selectedImage, new File(applicationDetails.getFilePathPanchayatCertificateImage()));
                            } else {
                                saveImageToSdCard(selectedImage, new File(clickMediaFilePath));
                                applicationDetails.setFilePathPanchayatCertificateImage(clickMediaFilePath);
                                selectedImage = decodeFile(new File(applicationDetails.getFilePathPanchayatCertificateImage()));
                                saveImageToSdCard(selectedImage, new File(applicationDetails.getFilePathPanchayatCertificateImage()));
                            }
                        } else if (clickCode == MAP) {
                            iv_map.setImageBitmap(selectedImage);
                            iv_map.setVisibility(View.VISIBLE);
                            if (isImageFromCamera) {
                                applicationDetails.setFilePathMapImage(clickMediaFilePath);
                                saveImageToSdCard(selectedImage, new File(applicationDetails.getFilePathMapImage()));
                                selectedImage = decodeFile(new File((applicationDetails.getFilePathMapImage())));
                                saveImageToSdCard(selectedImage, new File(applicationDetails.getFilePathMapImage()));
                            } else {
                                saveImageToSdCard(selectedImage, new File(clickMediaFilePath));
                                applicationDetails.setFilePathMapImage(clickMediaFilePath);
                                selectedImage = decodeFile(new File((applicationDetails.getFilePathMapImage())));
                                saveImageToSdCard(selectedImage, new File(applicationDetails.getFilePathMapImage()));
                            }
                        } else if (clickCode == SPOT_PIC) {
                            iv_spot_certificate.setImageBitmap(selectedImage);
                            iv_spot_certificate.setVisibility(View.VISIBLE);
                            if (isImageFromCamera) {
                                applicationDetails.setFilePathSpotCertificateImage(clickMediaFilePath);
                                saveImageToSdCard(selectedImage, new File(applicationDetails.getFilePathSpotCertificateImage()));
                                selectedImage = decodeFile(new File(applicationDetails.getFilePathSpotCertificateImage()));
                                saveImageToSdCard(selectedImage, new File(applicationDetails.getFilePathSpotCertificateImage()));
                            } else {
                                saveImageToSdCard(selectedImage, new File(clickMediaFilePath));
                                applicationDetails.setFilePathSpotCertificateImage(clickMediaFilePath);
                                selectedImage = decodeFile(new File(applicationDetails.getFilePathSpotCertificateImage()));
                                saveImageToSdCard(selectedImage, new File(applicationDetails.getFilePathSpotCertificateImage()));
                            }
                        } else if (clickCode == APPLICANT_PIC) {
                            iv_applicant_pic.setImageBitmap(selectedImage);
                            iv_applicant_pic.setVisibility(View.VISIBLE);
                            if (isImageFromCamera) {
                                applicationDetails.setFilePathApplicantPic(clickMediaFilePath);
                                saveImageToSdCard(selectedImage, new File(applicationDetails.getFilePathApplicantPic()));
                                selectedImage = decodeFile(new File(applicationDetails.getFilePathApplicantPic()));
                                saveImageToSdCard(selectedImage, new File(applicationDetails.getFilePathApplicantPic()));
                            } else {
                                saveImageToSdCard(selectedImage, new File(clickMediaFilePath));
                                applicationDetails.setFilePathApplicantPic(clickMediaFilePath);
                                selectedImage = decodeFile(new File(applicationDetails.getFilePathApplicantPic()));
                                saveImageToSdCard(selectedImage, new File(applicationDetails.getFilePathApplicantPic()));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(),
                                "माफ़ कीजिये! फोटो कैप्चर करने में विफल",Toast.LENGTH_SHORT).show();
                    }
                    break;
                // The camera wrote to clickMediaFilePath through EXTRA_OUTPUT, so the cropper is
                // opened on that file. Passing this fragment to start routes the crop result back
                // to this method.
                case CAPTURE_CODE:
                    CropImage.activity(Uri.fromFile(new File(clickMediaFilePath)))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(getActivity(), this);

                    break;
                // data.getData() is the picked image's URI. clickMediaFilePath was prepared in
                // selectImage before the picker opened, so the crop result has a target file.
                case IMAGE_PICK_CODE:
                    CropImage.activity(data.getData())
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(getActivity(), this);
                    break;
            }
        } else
            Toast.makeText(getActivity(),
                    "माफ़ कीजिये! फोटो कैप्चर करने में विफल",Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks north, east, west and south in that order and stops at the first empty one, so only
     * that field gets an error. Whitespace-only input counts as empty.
     */
    private boolean checkMandatoryFields() {
        if (et_north.getText().toString().trim().isEmpty()) {
            et_north.setError(getString(R.string.please_fill));
            return false;
        }
        else if (et_east.getText().toString().trim().isEmpty()) {
            et_east.setError(getString(R.string.please_fill));
            return false;
        }
        else if (et_west.getText().toString().trim().isEmpty()) {
            et_west.setError(getString(R.string.please_fill));
            return false;
        }
        else if (et_south.getText().toString().trim().isEmpty()) {
            et_south.setError(getString(R.string.please_fill));
            return false;
        }
        return true;
    }

    /**
     * Same order as checkMandatoryFields, then the case text and the patta order number. The three
     * spinners are not checked, because a selection is always read from them.
     */
    private boolean checkMandatoryFieldsLegacy() {
        if (et_north.getText().toString().trim().isEmpty()) {
            et_north.setError(getString(R.string.please_fill));
            return false;
        }
        else if (et_east.getText().toString().trim().isEmpty()) {
            et_east.setError(getString(R.string.please_fill));
            return false;
        }
        else if (et_west.getText().toString().trim().isEmpty()) {
            et_west.setError(getString(R.string.please_fill));
            return false;
        }
        else if (et_south.getText().toString().trim().isEmpty()) {
            et_south.setError(getString(R.string.please_fill));
            return false;
        }
        else if(et_case_number.getText().toString().trim().isEmpty()){
            et_case_number.setError(getString(R.string.please_fill));
            return false;
        }
        else if(et_patta_order_number.getText().toString().trim().isEmpty()){
            et_patta_order_number.setError(getString(R.string.please_fill));
            return false;
        }
        return true;
    }

    /**
     * Static helper that shows a long snackbar on the given anchor view with the given background
     * colour. The action has a null listener, so tapping it only dismisses the bar.
     */
    public static void showSnack(String msg, View snackbar, int color) {
        Snackbar snackbar1 = Snackbar.make(snackbar, msg, Snackbar.LENGTH_LONG)
                .setAction("", null);
        View sbView = snackbar1.getView();
        sbView.setBackgroundColor(color);
        snackbar1.setAction("ठीक हैं", null);
        snackbar1.show();
    }

    /**
     * Builds 30 financial-year labels, newest first, from the device calendar year. For 2024: i=0
     * gives year+1 = "2025", trimmed to its last two digits "25", so the label is "2024-25"; i=29
     * gives "1995-96".
     */
    private void createYearList(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        for(int i=0; i<30; i++) {
            String strYear = (year-i+1) + "";
            strYear = strYear.substring(Math.max(strYear.length() - 2, 0));
            yearArrayList.add((year-i)+"-"+strYear);
        }
    }

    /**
     * Order matters here: the year list must be built and attached before the update branch,
     * because restoring the case year scans yearArrayList.
     */
    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        comm = (Communicator) getActivity();

        PANCHAYT_IMAGE_NAME = "panchayatPic_" + System.currentTimeMillis();
        MAP_IMAGE_NAME = "mapPic_" + System.currentTimeMillis();
        SPOT_PIC_IMAGE_NAME = "spotPic_" + System.currentTimeMillis();
        APPLICANT_PIC_IMAGE_NAME = "applicantPic_" + System.currentTimeMillis();

        // The "dataObj" extra must be present; a missing extra makes the subtitle line below
        // throw.
        VillageDto villageDto=(VillageDto) getActivity().getIntent().getSerializableExtra("dataObj");
        et_chatursima_subtitle.setText(getString(R.string.village) + " : " + villageDto.getVillagename() + ", " + getString(R.string.patwari_halka_no) +
                " : " + villageDto.getHalkaname());

        isPattaLegacy = getActivity().getIntent().getBooleanExtra("isPattaLegacy", false);

        if(isPattaLegacy){
            ll_patta_application_documents.setVisibility(View.GONE);
            ll_legacy_patta_application.setVisibility(View.VISIBLE);
            createYearList();
            // The list is filled before the adapter is created, so the spinner shows all 30 years.
            adapterYearList = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, yearArrayList);
            sp_case_year.setAdapter(adapterYearList);
        }else{
            ll_patta_application_documents.setVisibility(View.VISIBLE);
            ll_legacy_patta_application.setVisibility(View.GONE);
        }
        boolean isForUpdate=getActivity().getIntent().getBooleanExtra("isForUpdate",false);
        if(isForUpdate)
        {
            // From here on, edits and image paths go into the deserialized object rather than the
            // blank one.
            applicationDetails= (ApplicationDetails) getActivity().getIntent().getSerializableExtra("applicationData");

            if(isPattaLegacy) {
                // For "12/A/2023-24" the split gives ["12", "A", "2023-24"]. A null case number
                // fails at split, and fewer than three parts fail after partial filling. Either
                // way the empty catch leaves the rest of the legacy fields as they are.
                try {
                    String caseNumber = applicationDetails.getCaseNumber();
                    String[] arrCaseNumber = caseNumber.split("/");
                    et_patta_order_number.setText(applicationDetails.getPattaOrderNumber() == null ? "" : applicationDetails.getPattaOrderNumber());
                    et_case_number.setText(applicationDetails.getCaseNumber() == null ? "" : arrCaseNumber[0]);
                    for (int i = 0; i < yearArrayList.size(); i++) {
                        if (yearArrayList.get(i).equals(arrCaseNumber[2])) {
                            sp_case_year.setSelection(i);
                            break;
                        }
                    }
                    // Selection is by index into R.array.case_number_list, so this works only if
                    // the spinner lists the same entries in the same order. The act lookup below
                    // works the same way with R.array.act_list.
                    String[] strCaseNumber = getActivity().getResources().getStringArray(R.array.case_number_list);
                    for (int i = 0; i < strCaseNumber.length; i++) {
                        if (strCaseNumber[i].equals(arrCaseNumber[1])) {
                            sp_case_number.setSelection(i);
                            break;
                        }
                    }

                    String[] strAct = getActivity().getResources().getStringArray(R.array.act_list);
                    for (int i = 0; i < strAct.length; i++) {
                        if (strAct[i].equals(applicationDetails.getAct())) {
                            sp_act_list.setSelection(i);
                            break;
                        }
                    }
                } catch (Exception e) {}
            }

            // Boundaries are restored in both modes, and null values become empty text.
            et_south.setText(applicationDetails.getSouth()==null?"":applicationDetails.getSouth());
            et_west.setText(applicationDetails.getWest()==null?"":applicationDetails.getWest());
            et_east.setText(applicationDetails.getEast()==null?"":applicationDetails.getEast());
            et_north.setText(applicationDetails.getNorth()==null?"":applicationDetails.getNorth());

            if(!isPattaLegacy) {
                // Shows the stored coordinates; a later setLatitudeLongitude call replaces this
                // text.
                tv_chatursima_lat_long.setText(" " + applicationDetails.getLatitude() +
                        " - " +
                        applicationDetails.getLongitude());

                // Each stored image is decoded at full size from its path. If it decodes, it is
                // previewed and its Base64 is stored. If it does not decode (missing or unreadable
                // file), the path is cleared to null so the object stops pointing at it.
                if (applicationDetails.getFilePathPanchayatCertificateImage() != null && !applicationDetails.getFilePathPanchayatCertificateImage().isEmpty()) {
                    Bitmap bitmap=null;
                    bitmap= BitmapFactory.decodeFile(applicationDetails.getFilePathPanchayatCertificateImage());
                    if(bitmap!=null) {
                        applicationDetails.setBase64PanchayatCertificateImage(convertToBase64(bitmap));
                        iv_panchayat_certificate.setImageBitmap(bitmap);
                        iv_panchayat_certificate.setVisibility(View.VISIBLE);
                    }
                    else{
                        applicationDetails.setFilePathPanchayatCertificateImage(null);
                    }
                }

                if (applicationDetails.getFilePathMapImage() != null && !applicationDetails.getFilePathMapImage().isEmpty()) {
                    Bitmap bitmap=null;
                    bitmap= BitmapFactory.decodeFile(applicationDetails.getFilePathMapImage());
                    if(bitmap!=null) {
                        iv_map.setImageBitmap(bitmap);
                        iv_map.setVisibility(View.VISIBLE);
                        applicationDetails.setBase64MapImage(convertToBase64(bitmap));
                    }
                    else{
                        applicationDetails.setFilePathMapImage(null);
                    }
                }

                if (applicationDetails.getFilePathSpotCertificateImage() != null && !applicationDetails.getFilePathSpotCertificateImage().isEmpty()) {
                    Bitmap bitmap=null;
                    bitmap= BitmapFactory.decodeFile(applicationDetails.getFilePathSpotCertificateImage());
                    if(bitmap!=null) {
                        iv_spot_certificate.setImageBitmap(bitmap);
                        iv_spot_certificate.setVisibility(View.VISIBLE);
                        applicationDetails.setBase64SpotCertificateImage(convertToBase64(bitmap));
                    }
                    else{
                        applicationDetails.setFilePathSpotCertificateImage(null);
                    }
                }

                if (applicationDetails.getFilePathApplicantPic() != null && !applicationDetails.getFilePathApplicantPic().isEmpty()) {
                    Bitmap bitmap=null;
                    bitmap= BitmapFactory.decodeFile(applicationDetails.getFilePathApplicantPic());
                    if(bitmap!=null) {
                        iv_applicant_pic.setImageBitmap(bitmap);
                        iv_applicant_pic.setVisibility(View.VISIBLE);
                        applicationDetails.setBase64ApplicantPic(convertToBase64(bitmap));
                    }
                    else{
                        applicationDetails.setFilePathApplicantPic(null);
                    }
                }
            }
        }
    }

    /**
     * Item 0 is the camera and item 1 is the gallery. The camera path sets clickCode inside
     * captureImage, while the gallery path sets it here. getOutputMediaFile is called only for its
     * side effect of setting clickMediaFilePath; if the folder cannot be made, the previous path
     * stays.
     */
    private void selectImage(final int code, final String imageName) {
        final CharSequence[] items = {getResources().getString(R.string.camera),
                getResources().getString(R.string.gallery),
        };
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setIcon(getResources().getDrawable(R.drawable.add_icon));
        builder.setTitle(getResources().getString(R.string.select_your_choice));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        isImageFromCamera = true;
                        captureImage(code, imageName);
                        break;
                    case 1:
                        clickCode = code;
                        isImageFromCamera = false;
                        getOutputMediaFile(imageName);
                        Intent SI = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(SI, IMAGE_PICK_CODE);
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * On Android N and later, the output is shared through a FileProvider URI with authority
     * "<package>.fileprovider", which must match a provider declared with that authority. Older
     * versions get a plain file URI.
     */
    private void captureImage(int code,String imageName) {
        clickCode=code;
        Intent callCameraApplicationIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File output=getOutputMediaFile(imageName);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        } else {
            String authority =  getActivity().getApplicationContext().getPackageName() + ".fileprovider";
            callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                   getActivity(), authority, output));
        }
        startActivityForResult(callCameraApplicationIntent, CAPTURE_CODE);
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 90. The Base64 therefore comes from freshly
     * compressed bytes, not the file on disk. NO_WRAP keeps it on one line with no newlines.
     */
    public static String convertToBase64(Bitmap bm) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        byte[] byteArray = stream.toByteArray();
        String ba1 = Base64.encodeToString(byteArray, Base64.NO_WRAP);

        return ba1;
    }

    /**
     * Compresses to JPEG at quality 100 in memory, then writes to imageFile. The returned path is
     * set before the stream opens, so it is the file path even when the write fails. IO errors are
     * only printed, so callers cannot tell failure from success.
     */
    private String saveImageToSdCard(Bitmap finalBitmap, File imageFile) {
        String path = "";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] b = bytes.toByteArray();

        try {

            File mediaFile;
            // Selects a folder by API level and creates only its last level with mkdir. The write
            // itself always goes to imageFile, wherever that points.
            if (Build.VERSION.SDK_INT == 19) {
                mediaFile = new File(getActivity().getCacheDir(), "/mpRevenue/mPattaApplication");
            } else {
                mediaFile = new File(Environment.getExternalStorageDirectory() + "/mpRevenue/mPattaApplication");
            }


            if (!mediaFile.exists())
                mediaFile.mkdir();

            path = imageFile.getPath();
            FileOutputStream fos = new FileOutputStream(imageFile);

            try {
                fos.write(b);
                fos.flush();
            } finally {
                fos.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return path;
    }

    /**
     * The first pass reads only the dimensions. Files up to 350 KB decode at full size; larger
     * ones halve the scale while both halved edges stay at least 350 px. Example: a 4000x3000
     * image of 2000 KB goes to scale 2, 4, then 8 (at 8, 4000/8/2 = 250 is below 350, so it
     * stops), and decodes at 500x375. A missing file gives null.
     */
    private Bitmap decodeFile(File f) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            decodeAndClose(f, o);

            long imageSize = f.length() / 1024;
            Log.e("imageSize", imageSize + " size required "+350);

            // The new size we want to scale to
            final int REQUIRED_SIZE = 350;

            int scale = 1;
            if (imageSize > REQUIRED_SIZE) {
                while ((o.outWidth / scale / 2) >= REQUIRED_SIZE && (o.outHeight / scale / 2) >= REQUIRED_SIZE) {
                    scale *= 2;
                }

                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                return decodeAndClose(f, o2);
            } else {
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = 1;
                return decodeAndClose(f, o2);
            }
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Closes the stream in finally even when decoding fails; errors on close are ignored. With
     * inJustDecodeBounds set, the result is null and only the options' outWidth and outHeight are
     * filled.
     */
    private Bitmap decodeAndClose(File f, BitmapFactory.Options opts) throws FileNotFoundException {
        FileInputStream fis = new FileInputStream(f);
        try {
            return BitmapFactory.decodeStream(fis, null, opts);
        } finally {
            try {
                fis.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * mkdirs creates every missing level. If it fails, null is returned and clickMediaFilePath
     * keeps its old value. Otherwise the path of imageName + ".jpg" is recorded as the pending
     * target.
     */
    private File getOutputMediaFile(String imageName) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "/mpRevenue/mPattaApplication");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        File imageFile=new File(mediaStorageDir.getPath() + "/" + imageName+".jpg");
        clickMediaFilePath=imageFile.getPath();
        return imageFile;
    }

    /**
     * Updates only the displayed text, not applicationDetails. Before onCreateView the view is
     * null and the call does nothing; location must not be null.
     */
    public void setLatitudeLongitude(Location location){
        if(tv_chatursima_lat_long!=null)
            tv_chatursima_lat_long.setText(" "+location.getLatitude()+" - "+location.getLongitude());
    }
}
