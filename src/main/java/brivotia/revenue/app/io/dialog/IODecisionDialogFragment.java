/*
 * Shows, in a full-screen dialog, the crop entries recorded for one khasra: the patwari list, the
 * entries marked "L" within it, the farmer list and the AI list, next to a map. The user then
 * accepts or rejects the patwari's entries. Accepting runs a chain of steps: a confirmation, a
 * camera capture, a background database rewrite, a "#"-joined upload request, an image upload and
 * finally closing the host activity. Rejecting clears the local rows and notifies the host through
 * DialogListener. Location flags from an activity-scoped SharedViewModel gate both buttons. Fields
 * such as Is_rejected, pictureImagePath, strLatitude, strLongitude and imageUniqueID carry data
 * between these asynchronous steps.
 */
package brivotia.revenue.app.io.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.UserTypeActivity;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.dashboard.dto.UploadDataDto;
import brivotia.revenue.app.girdavari.adapter.AIListAdapter;
import brivotia.revenue.app.girdavari.adapter.KisanListAdapter;
import brivotia.revenue.app.girdavari.adapter.PatwariListAdapter;
import brivotia.revenue.app.girdavari.adapter.SurveyorCropListAdaptor;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.InsertCropDataResponse;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.fragment.AddedCropListFragment;
import brivotia.revenue.app.girdavari.fragment.CropType;
import brivotia.revenue.app.girdavari.main.CameraCropCaptureActivity;
import brivotia.revenue.app.girdavari.utils.MethodUtils;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.io.activity.SharedViewModel;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IODecisionDialogFragment extends DialogFragment {
    /**
     * Request code passed to startActivityForResult for the camera screen; onActivityResult acts
     * only on this code.
     */
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * Decision codes passed to DialogAlert to pick its branch.
     */
    private static final int ACTION_ACCEPT = 1;
    private static final int ACTION_REJECT = 3;

    private Button btnAccept, btnReject;
    private RecyclerView recyclerPatwari, recyclerSurveyor, recyclerKisan, recyclerAI;
    TextView txtDifferenceDistance, txtDifDistanceLGD;
    LinearLayout lLKisan, lLKisanRoot, lLAi, lLAiRoot, lLSurveyor, lLSurveyorRoot;
    private TextView txt_patwariNodata, txt_surveyorNodata, tvKisanNodata, tvKisanTitle, tvAITitle, tvSurveyor, tvAiNodata;
    private TextView input_name, input_khasra_no, input_area, tvKhasraLocation;

    DatabaseHelper dbHelper;
    /**
     * Is_rejected is "0" after the accept confirmation and "1" after a reject, and is copied into
     * each upload entry. uniqueID starts as the constructor's uuid and is replaced while rows are
     * built.
     */
    String cropName = "", uniqueID = "", Is_rejected = "";
    /**
     * Path of the captured image, set in onActivityResult and read by uploadImage once the crop
     * upload succeeds.
     */
    private String pictureImagePath = "";
    /**
     * Unique id of the first uploaded row. The image is sent under this id so it matches that row.
     */
    private String imageUniqueID = "";
    ArrayList<UploadDataDto> multipleUserList = new ArrayList<>();
    private String distanceFromKhasra = "";

    Activity activity;
    String strGcmToken, StrMobileno, strVillageCode, strKhasraNumber, strKhasraID, strKhasraTotalArea, strFarmerName, khasraLat, khasraLon, strLatitude, strLongitude;
    double latitude, longitude;
    ArrayList<SavedCropDto> patwariCropList, kisanCropList;
    ArrayList<AICropListItem> aiCroplist;

    private SharedViewModel sharedViewModel;
    /**
     * Stays false until the view model first emits, so until then both buttons only show the
     * distance toast.
     */
    private boolean isLocationCorrect;

    /**
     * The system recreates the dialog with this after a rotation or a process restore; onCreate
     * then closes it.
     */
    public IODecisionDialogFragment() {
    }

    /**
     * The lists must be non-null, because setRecyclerViews calls size() on each of them. The
     * activity must also be set, because observers and toasts use it and onCreate dismisses the
     * dialog without it.
     */
    public IODecisionDialogFragment(Activity activity, String strVillageCode, String strKhasraNumber, String strKhasraID, double latitude, double longitude, String strKhasraTotalArea, String strFarmerName, String khasraLat, String khasraLon, ArrayList<SavedCropDto> patwariCropList, String fmobileno, String strGcmToken, String uuid, ArrayList<SavedCropDto> kisanCropList, ArrayList<AICropListItem> aiCroplist) {
        this.activity = activity;
        this.strVillageCode = strVillageCode;
        this.strKhasraNumber = strKhasraNumber;
        this.strKhasraID = strKhasraID;
        this.latitude = latitude;
        this.longitude = longitude;
        this.strKhasraTotalArea = strKhasraTotalArea;
        this.strFarmerName = strFarmerName;
        this.khasraLat = khasraLat;
        this.khasraLon = khasraLon;
        this.patwariCropList = patwariCropList;
        this.StrMobileno = fmobileno;
        this.strGcmToken = strGcmToken;
        this.uniqueID = uuid;
        this.kisanCropList = kisanCropList;
        this.aiCroplist = aiCroplist;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the fragment create a dialog, which onStart and onResume then read through
        // getDialog().
        setShowsDialog(true);
        // A recreated dialog holds none of the data passed to it; the host fetches the crops again
        // and shows a new dialog, so this one closes.
        if (activity == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to fill the screen. Without this it would use the default
        // dialog size.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_io_approver, container, false);

        // Order matters here: initViews obtains the view model that setObservers reads, and
        // setClickListeners creates dbHelper, which every later database call uses.
        initViews(v);
        setClickListeners();
        setObservers();

        input_area.setText("क्षेत्र (हे.)- " + this.strKhasraTotalArea);
        input_khasra_no.setText("खसरा नंबर- " + this.strKhasraNumber + " [LGD -" + this.strVillageCode + "]");
        input_name.setText("नाम- " + this.strFarmerName);

        setRecyclerViews();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passes the village code, khasra and coordinates from the constructor to the embedded map
        // fragment as arguments.
        Bundle bundle = new Bundle();
        bundle.putString("Villcode", strVillageCode);
        bundle.putString("Khasranumber", strKhasraNumber);
        bundle.putString("Khasraid", strKhasraID);
        bundle.putDouble("LATITUDE", latitude);
        bundle.putDouble("LONGITUDE", longitude);

        ShowSelectedKhasraMap showSelectedKhasraMap = new ShowSelectedKhasraMap();
        showSelectedKhasraMap.setArguments(bundle);
        // Uses the child fragment manager, so the map fragment's lifecycle is bound to this
        // dialog.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frameMapview, showSelectedKhasraMap);
        transaction.commit();
    }

    private void initViews(View view) {
        recyclerPatwari = view.findViewById(R.id.recyclerPatwari);
        recyclerSurveyor = view.findViewById(R.id.recyclerSurveyor);
        recyclerKisan = view.findViewById(R.id.recyclerGIR);
        recyclerAI = view.findViewById(R.id.recyclerAI);
        btnAccept = view.findViewById(R.id.txt_accept_with_patwari);
        btnReject = view.findViewById(R.id.txt_review_reject_patwari);
        txt_patwariNodata = view.findViewById(R.id.txt_patwariNodata);
        txt_surveyorNodata = view.findViewById(R.id.txt_surveyorNodata);
        tvKisanNodata = view.findViewById(R.id.txt_kisanNodata);
        tvAiNodata = view.findViewById(R.id.txt_satteliteNodata);
        tvKisanTitle = view.findViewById(R.id.txtkisan);
        lLKisan = view.findViewById(R.id.ll_kisan);
        lLKisanRoot = view.findViewById(R.id.ll_kisan_root);
        tvAITitle = view.findViewById(R.id.txtAI);
        lLAi = view.findViewById(R.id.ll_ai);
        lLAiRoot = view.findViewById(R.id.ll_ai_root);
        tvSurveyor = view.findViewById(R.id.txtSurveyorCrop);
        lLSurveyor = view.findViewById(R.id.ll_surveyor);
        lLSurveyorRoot = view.findViewById(R.id.ll_surveyor_root);
        input_name = view.findViewById(R.id.input_name);
        input_khasra_no = view.findViewById(R.id.input_khasra_no);
        input_area = view.findViewById(R.id.input_area);
        tvKhasraLocation = view.findViewById(R.id.tv_khasra_location);
        txtDifferenceDistance = view.findViewById(R.id.txt_location_difference);
        txtDifDistanceLGD = view.findViewById(R.id.txt_location_difLGD);

        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    }

    private void setClickListeners() {
        tvKhasraLocation.setOnClickListener(view -> {
            // Builds a maps query from the khasra's latitude and longitude strings and opens it
            // with any app that handles ACTION_VIEW.
            String uri = "http://maps.google.com/maps?q=loc:" + this.khasraLat + "," + this.khasraLon;
            startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
        });

        dbHelper = new DatabaseHelper(getActivity());
        // Registration details are read once when the view is built, and the button lambdas keep
        // that same object.
        RegistrationDto registrationDto = dbHelper.getRegistrationDetail();
        btnAccept.setOnClickListener(view -> {

            // Accept opens the confirmation only when the location is reported correct. Otherwise
            // it shows the last distance text received, which is empty before the first emission.
            if (isLocationCorrect)
                DialogAlert(registrationDto.getUserId(), ACTION_ACCEPT, strVillageCode, strKhasraNumber, "Ok");
            else
                Toast.makeText(activity, "खसरे से दूरी - "+distanceFromKhasra, Toast.LENGTH_SHORT).show();
        });

        btnReject.setOnClickListener(view -> {

            // Reject is gated by the same location check as Accept.
            if (isLocationCorrect)
                DialogAlert(registrationDto.getUserId(), ACTION_REJECT, strVillageCode, strKhasraNumber, "Reject");
            else
                Toast.makeText(activity, "खसरे से दूरी - "+distanceFromKhasra, Toast.LENGTH_SHORT).show();
        });

        // The three section titles act as an accordion: tapping one toggles its own section and
        // always hides the other two.
        tvKisanTitle.setOnClickListener(view -> {
            if (lLKisan.getVisibility() == View.GONE) {
                lLKisan.setVisibility(View.VISIBLE);
                tvKisanTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.baseline_expand_more_24), null);
            } else {
                lLKisan.setVisibility(View.GONE);
            }
            lLAi.setVisibility(View.GONE);
            lLSurveyor.setVisibility(View.GONE);
        });

        tvAITitle.setOnClickListener(view -> {
            if (lLAi.getVisibility() == View.GONE)
                lLAi.setVisibility(View.VISIBLE);
            else
                lLAi.setVisibility(View.GONE);
            lLKisan.setVisibility(View.GONE);
            lLSurveyor.setVisibility(View.GONE);
        });

        tvSurveyor.setOnClickListener(view -> {
            if (lLSurveyor.getVisibility() == View.GONE)
                lLSurveyor.setVisibility(View.VISIBLE);
            else
                lLSurveyor.setVisibility(View.GONE);
            lLKisan.setVisibility(View.GONE);
            lLAi.setVisibility(View.GONE);
        });
    }

    private void setObservers() {
        // Observe distance and update UI
        sharedViewModel.getDistanceFromKhasra().observe(getViewLifecycleOwner(), distance -> {
            txtDifferenceDistance.setText(distance);
            distanceFromKhasra = distance;
        });
        sharedViewModel.getDistanceFromVillage().observe(getViewLifecycleOwner(), distance -> {
            txtDifDistanceLGD.setText(distance);
        });

        sharedViewModel.getIsLocationCorrect().observe(getViewLifecycleOwner(), isCorrect -> {
            // Color the distance green or red depending on eligibility
            if (isCorrect) {
                // getColor is called on the constructor's activity field, so these observers rely
                // on that field being set.
                txtDifferenceDistance.setBackgroundColor(activity.getColor(R.color.green));
            } else {
                txtDifferenceDistance.setBackgroundColor(activity.getColor(R.color.app_light_red));
            }
            isLocationCorrect = isCorrect;
        });

        sharedViewModel.getIsVillageLocationCorrect().observe(getViewLifecycleOwner(), isCorrect -> {
            // Color the village distance green or red depending on eligibility
            if (isCorrect) {
                txtDifDistanceLGD.setBackgroundColor(activity.getColor(R.color.green));
            } else {
                txtDifDistanceLGD.setBackgroundColor(activity.getColor(R.color.app_light_red));
            }
        });

        // Observe current lat long and update UI
        sharedViewModel.getCurrentLatLong().observe(getViewLifecycleOwner(), value -> {
            tvKhasraLocation.setText("वर्तमान लोकेशन- " + value);
        });
    }

    private void setRecyclerViews() {

        // An empty list hides the whole section and shows its no-data text in its place.
        if (kisanCropList.size() != 0) {
            KisanListAdapter adaptor = new KisanListAdapter(getActivity(), kisanCropList);
            recyclerKisan.setAdapter(adaptor);
        } else {
            lLKisanRoot.setVisibility(View.GONE);
            tvKisanNodata.setVisibility(View.VISIBLE);
        }

        if (aiCroplist.size() != 0) {
            AIListAdapter adaptor = new AIListAdapter(getActivity(), aiCroplist);
            recyclerAI.setAdapter(adaptor);
        } else {
            lLAiRoot.setVisibility(View.GONE);
            tvAiNodata.setVisibility(View.VISIBLE);
        }

        if (patwariCropList.size() != 0) {
            PatwariListAdapter adaptor = new PatwariListAdapter(getActivity(), patwariCropList);
            recyclerPatwari.setAdapter(adaptor);
            // The first patwari crop name is later passed to the camera screen as CROP_NAME.
            this.cropName = patwariCropList.get(0).getCropname();

            // The surveyor section reuses the patwari list and appears only when some entry in it
            // was introduced by "L". For example, a list marked ["P", "L"] shows it, and ["P"]
            // hides it.
            if (isSurveyorDataPresent(patwariCropList)) {
                SurveyorCropListAdaptor adaptor1 = new SurveyorCropListAdaptor(getActivity(), patwariCropList);
                recyclerSurveyor.setAdapter(adaptor1);
            } else {
                lLSurveyorRoot.setVisibility(View.GONE);
                txt_surveyorNodata.setVisibility(View.VISIBLE);
            }
        } else {
            // With no patwari entries, the surveyor section is hidden too, because its data comes
            // from the same list.
            txt_patwariNodata.setVisibility(View.VISIBLE);
            txt_surveyorNodata.setVisibility(View.VISIBLE);
            lLSurveyorRoot.setVisibility(View.GONE);
        }
    }

    //============ DIALOGUE TO ACCEPT AND REJECT ============
    private void DialogAlert(String userId, int decision, String bhucode, String khasraNo, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("जानकारी");
        if (decision == ACTION_ACCEPT) {
            alert.setMessage("सहमति हेतु पटवारी द्वारा भरी गई जानकारी को निर्णीयत मान सुरक्षित करने के लिए फोटो खींचना होगा");
            // Not cancelable, so only the two buttons close it. "Yes" records an accept and starts
            // the photo capture that drives the rest of the accept chain.
            alert.setCancelable(false).setPositiveButton("हां", (di, i) -> {
                this.Is_rejected = "0";
                selectImageFromCamera();
            })
                    .setNegativeButton("नहीं ", (dialog, which) -> dialog.cancel());
            AlertDialog alertd = alert.create();
            alertd.show();
        } else if (decision == ACTION_REJECT) {

            View dView = getLayoutInflater().inflate(R.layout.dialog_custom, null);
            AlertDialog.Builder alertdialog1 = new AlertDialog.Builder(getActivity());
            alertdialog1.setView(dView);
            Button ok = dView.findViewById(R.id.dialog_ok);
            Button cancel = dView.findViewById(R.id.dialog_cancel);

            RadioGroup radioGroup = dView.findViewById(R.id.rg_selected);
            RadioButton rbViewing = dView.findViewById(R.id.crop_resion1);
            RadioButton rbIrr = dView.findViewById(R.id.crop_resion2);
            RadioButton rbIncorrect = dView.findViewById(R.id.crop_reason3);

            alertdialog1.setMessage("पटवारी द्वारा भरी गई जानकारी को अस्वीकार करने पर आपको खसरे पर जाकर पुनः सर्वे करना होगा");
            alertdialog1.setCancelable(false);
            AlertDialog dialog = alertdialog1.create();

            ok.setOnClickListener(view -> {
                // A reason must be selected before rejecting
                if (!rbViewing.isChecked() && !rbIrr.isChecked()) {
                    if (!rbIncorrect.isChecked()) {
                        Toast.makeText(getActivity(), "कारण चुने", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    getString(R.string.txt_reject_reason_incorrect_irrigation_status);
                }

                // The reject path only changes local data and sends nothing to the server. It
                // clears the patwari's crops and the farmer entries for this village and khasra,
                // and marks the upload status "No".
                dbHelper.deleteCropAddedByPatwari(bhucode, khasraNo, "");
                dbHelper.deleteKisanGirFromBhucodeKhasra(bhucode, khasraNo);
                dbHelper.updateUploadStatusFromKhasraId(bhucode, khasraNo, "No");
                this.Is_rejected = "1";
                // Closes both this dialog and the reason dialog, then notifies the host through
                // DialogListener.
                dismiss();
                dialog.cancel();
                onPositiveClick();
            });
            cancel.setOnClickListener(view -> dialog.cancel());
            dialog.show();
        }
    }

    /**
     * Runs after InsertData has rewritten the local rows. It reads them back for this khasra and
     * joins each row's fields with "#" into one request entry, then posts the entries if a network
     * is available.
     */
    public void insertCropDetail(String mKhasraNo) {
        RegistrationDto user = dbHelper.getRegistrationDetail();
        String udeviceinfomobileno = user.getUsermobile();
        String udeviceinfoIMEINO = "";
        if (user.getUserimei1().equalsIgnoreCase(AppSplash.imeiSIM1))
            udeviceinfoIMEINO = AppSplash.imeiSIM2;
        else
            udeviceinfoIMEINO = AppSplash.imeiSIM1;

        // Reset on each call, so only entries from the current call are posted.
        multipleUserList = new ArrayList<UploadDataDto>();
        String giradmindata = "", girTrandata = "",
                udeviceinfo = "", seasoninfo = "", uadmininfo = "";


        for (int i = 0; i < mKhasraNo.split(",").length; i++) {
            // The khasra number is wrapped in single quotes before lookup. For example, "12" is
            // looked up as "'12'".
            String khasraNoQuoted = "'" + mKhasraNo + "'";
            // If the lookup returns no rows, the inner loop is skipped, and an entry with
            // all-empty data strings is still added below.
            ArrayList<SavedCropDto> listData = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, khasraNoQuoted.split(",")[i], "");

            for (int k = 0; k < listData.size(); k++) {
                String districtCode = listData.get(k).getDistrorcode();
                String tehsilCode = listData.get(k).getTehrorcode();
                String riCode = listData.get(k).getRicirclecode();
                String halkaCode = listData.get(k).getHalkanumber();
                String villageCode = listData.get(k).getVillrorcode();
                String bhucode = listData.get(k).getBhucode();
                String farmerName = listData.get(k).getFname();
                // "#" separates fields in the joined strings below, so a "#" inside a name would
                // shift every field after it.
                if (farmerName.contains("#")) {
                    farmerName = farmerName.replace("#", "");
                }
                String fLandRecordId = listData.get(k).getFlandrecordid();
                String fImeiNo = listData.get(k).getImeino();
                String mobileNo = listData.get(k).getFmobileno();
                // A stored mobile number of "0" or empty is replaced by the number passed to the
                // constructor.
                if (mobileNo.equalsIgnoreCase("0") || mobileNo.equalsIgnoreCase("")) {
                    mobileNo = StrMobileno;
                }
                String exctId = user.getUserId();
                if (exctId == null || exctId.equalsIgnoreCase("")) {
                    exctId = dbHelper.getRegistrationDetail().getUserId();
                }
                String fAddress = listData.get(k).getFaddress();
                String fKhasaraNo = listData.get(k).getFkhasarano();
                String fKhasaraArea = listData.get(k).getFkhasaraarea();
                String cropTypeName = listData.get(k).getCroptype();
                String cropNameID = listData.get(k).getCropid();
                String cropName = listData.get(k).getCropname();
                String cropArea = listData.get(k).getAreainhact();
                try {
                    // Negative areas are sent as "0.0". For example, "-0.5" becomes "0.0". Text
                    // that does not parse is caught and sent unchanged.
                    if (Double.parseDouble(cropArea) < 0) {
                        cropArea = "0.0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String strSeason = listData.get(k).getSeason();
                String samgrenID = listData.get(k).getFsamgrano();
                String sitrID = listData.get(k).getSitr_id();
                String cropPattern = listData.get(k).getCroppattern();
                String sowingMethod = listData.get(k).getSowingmethod();
                String variety = listData.get(k).getVeriety();
                String cropCategory = listData.get(k).getCropcategory();
                String uniqueID = this.uniqueID;
                String uniqueSubCropUUID = listData.get(k).getUniquesubcropid();
                String introducedby = user.getUsertype();
                String strIntroducedby = "";
                // Maps the user type to a one-letter code: LOCALUSER becomes L, PATWARI becomes P,
                // TEHSILDAR becomes T, and any other type becomes I.
                if (introducedby.equalsIgnoreCase("LOCALUSER")) {
                    strIntroducedby = "L";
                } else if (introducedby.equalsIgnoreCase("PATWARI")) {
                    strIntroducedby = "P";
                } else if (introducedby.equalsIgnoreCase("TEHSILDAR")) {
                    strIntroducedby = "T";
                } else {
                    strIntroducedby = "I";
                }
                if (strIntroducedby == null) strIntroducedby = "";
                String acceptStatus = listData.get(k).getAccepted_status();
                String khasraId = listData.get(k).getKhasraid();
                String irrigationType = listData.get(k).getIrrigationsystem();
                String sourceIp = listData.get(k).getSource_ip();
                String pMobileNo = listData.get(k).getPmobileno();
                String appVersion = listData.get(k).getAppversion();
                String khasraOrder = listData.get(k).getKhasraorder();
                String landType = listData.get(k).getLandtype();
                String cropSowingSeq = listData.get(k).getCropsowingseq();
                String cropSowingMonth = listData.get(k).getCropsowingmonth();
                String cropSowingYear = listData.get(k).getCropsowingyear();
                String latitude = listData.get(k).getLatitude();
                String longitude = listData.get(k).getLongitude();
                String mixCropRatio = listData.get(k).getMixcropratio();
                String cropPurpose = listData.get(k).getCropPurpose();
                String irrigationPattern = listData.get(k).getIrrigationPattern();
                String isEuparbhav = listData.get(k).getIseuparbhav();
                // Both null and the literal text "null" are sent as an empty field.
                if (isEuparbhav == null) isEuparbhav = "";
                if (isEuparbhav.equalsIgnoreCase("null")) isEuparbhav = "";
                String encroachment = listData.get(k).getEnchroachment();
                String secondName = Utility.stripSeparators(listData.get(k).getEncname());
                String secondFatherName = Utility.stripSeparators(listData.get(k).getEncfatherName());
                String secondAddress = Utility.stripSeparators(listData.get(k).getEncaddress());
                // Header strings (device, season, admin and giradmindata) are built from the first
                // row only. Every later row only adds a record.
                if (k == 0) {
                    this.imageUniqueID = uniqueID;
                    RegistrationDto user1 = dbHelper.getRegistrationDetail();
                    seasoninfo = dbHelper.getCurrentSeason();
                    udeviceinfo = user1.getUsermobile() + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2;
                    giradmindata = districtCode + "#" + tehsilCode + "#" + riCode + "#" + halkaCode + "#" + bhucode + "#" + udeviceinfomobileno + "#" + AppSplash.imeiSIM1 + "#" + AppSplash.imeiSIM2 + "#3.9.4#" + this.strGcmToken + "#" + user1.getUsertype() + "#" + user1.getUserId();

                    // Latitude and longitude come from the camera result fields, not from the
                    // stored row. This means onActivityResult must have set them before this
                    // point.
                    girTrandata = mobileNo + "#" + exctId + "#" + fLandRecordId + "#" + farmerName + "#" + khasraId + "#" +
                            fKhasaraNo + "#" + khasraOrder + "#" + fKhasaraArea + "#" + landType + "#" + strIntroducedby + "#" + uniqueID + "#" + cropNameID + "#" + cropCategory + "#" + cropTypeName + "#" + cropName + "#" + cropArea + "#" + cropPattern
                            + "#" + sowingMethod + "#" + variety + "#" + irrigationType + "#" + cropSowingSeq + "#" + cropSowingMonth + "#" + cropSowingYear + "#" + this.strLatitude + "#" + this.strLongitude + "#" + mixCropRatio + "#" + cropPurpose + "#" + irrigationPattern + "##" + isEuparbhav + "#" + encroachment + "#" + secondName + "#" + secondFatherName + "#" + secondAddress + "##";
                    uadmininfo = districtCode;
                } else {
                    // Later rows are joined with a "$" before each one, so two rows give
                    // "record1$record2". Each record is fields joined by "#", ending in "##".
                    girTrandata += "$" + mobileNo + "#" + exctId + "#" + fLandRecordId + "#" + farmerName + "#" + khasraId + "#" +
                            fKhasaraNo + "#" + khasraOrder + "#" + fKhasaraArea + "#" + landType + "#" + strIntroducedby + "#" + uniqueID + "#" + cropNameID + "#" + cropCategory + "#" + cropTypeName + "#" + cropName + "#" + cropArea + "#" + cropPattern
                            + "#" + sowingMethod + "#" + variety + "#" + irrigationType + "#" + cropSowingSeq + "#" + cropSowingMonth + "#" + cropSowingYear + "#" + this.strLatitude + "#" + this.strLongitude + "#" + mixCropRatio + "#" + cropPurpose + "#" + irrigationPattern + "##" + isEuparbhav + "#" + encroachment + "#" + secondName + "#" + secondFatherName + "#" + secondAddress + "##";
                }
                // After each row the unique id is replaced by a fresh UUID, so only the first row
                // carries the id given to the constructor. uploadImage uses the first row's id,
                // kept in imageUniqueID.
                this.uniqueID = generatedCropUniqueId("");
            }
            UploadDataDto addData = new UploadDataDto();
            addData.setUdeviceinfo(udeviceinfo);
            addData.setSeasoninfo(seasoninfo);
            addData.setUadmininfo(uadmininfo);
            addData.setGiradmindata(giradmindata);
            addData.setGirtrandata(girTrandata);
            addData.setImagepath("");
            addData.setIs_rejected(Is_rejected);
            multipleUserList.add(addData);
        }
        // Without a network nothing is posted. The alert shown finishes the host activity when
        // dismissed.
        if (isNetworkAvailable()) {
            postFarmerCropInfo(multipleUserList);
        } else {
            showUploadAlert("कृपया डेटा अपलोड करने के लिए अपना इंटरनेट कनेक्शन जांचें");
        }
    }

    /**
     * Sends one request per entry. Each callback acts on its own response, so two entries produce
     * two alerts and two image uploads.
     */
    public void postFarmerCropInfo(ArrayList<UploadDataDto> mList) {
        try {
            for (int i = 0; i < mList.size(); i++) {

                String image_path = mList.get(i).getImagepath();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("udeviceinfo", mList.get(i).getUdeviceinfo());
                jsonObject.put("uadmininfo", mList.get(i).getUadmininfo());
                jsonObject.put("seasoninfo", mList.get(i).getSeasoninfo());
                jsonObject.put("giradmindata", mList.get(i).getGiradmindata());
                jsonObject.put("girtrandata", mList.get(i).getGirtrandata());
                jsonObject.put("RequestInfo", mList.get(i).getRequestInfo());
                jsonObject.put("Is_rejected", mList.get(i).getIs_rejected());

                RestClient restClient = new RestClient(getActivity());
                restClient.getWebService().insertCropDataforIO(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<InsertCropDataResponse>() {
                    @Override
                    public void onResponse(Call<InsertCropDataResponse> call, Response<InsertCropDataResponse> response) {
                        // A null body throws inside the try, which shows the retry alert. A body
                        // whose message is not "Success" shows nothing.
                        InsertCropDataResponse responseBody = response.body();
                        try {

                            if (responseBody.getResponseMessage().equals("Success")) {
                                // Return code 110 marks the khasra uploaded and records the user
                                // action in the local database. It then shows the server message
                                // and starts the image upload. The land owner id from the response
                                // is used as the khasra value in the second status update.
                                if (responseBody.getResMessage().getReturnCode().equalsIgnoreCase("110")) {
                                    String strBhucode = responseBody.getResMessage().getLandOwnerID();
                                    dbHelper.updateSavedCropDetailUploadStatus(strVillageCode, strKhasraNumber, "Yes");
                                    dbHelper.updateUploadStatusFromKhasraId(strVillageCode, strBhucode, "Yes");
                                    dbHelper.updateIntroducedByForFarmerEntryInFarmerCropTbl(strVillageCode, strKhasraNumber, "I");

                                    dbHelper.updateUserActionBasedOnTheirDecesion(strVillageCode, strKhasraNumber, "P_T1_");

                                    showUploadAlert(responseBody.getResMessage().getReturnMsg());
                                    uploadImage(pictureImagePath);
                                } else if (responseBody.getResMessage().getReturnCode().equalsIgnoreCase("111")) {
                                    // Codes 111 and 112 show the message, and dismissing it starts
                                    // the logout request.
                                    insertUpdateStatus(responseBody.getResMessage().getReturnMsg(), "logout");
                                } else if (responseBody.getResMessage().getReturnCode().equalsIgnoreCase("112")) {
                                    insertUpdateStatus(responseBody.getResMessage().getReturnMsg(), "logout");
                                } else if (responseBody.getResMessage().getReturnCode().equalsIgnoreCase("118")) {
                                    // Code 118 shows a note with a single button that does nothing
                                    // extra. Any other code shows the message with a plain close
                                    // button.
                                    showDialogNote(responseBody.getResMessage().getReturnMsg());
                                } else {
                                    insertUpdateStatus(responseBody.getResMessage().getReturnMsg(), "");
                                }
                            }
                        } catch (Exception e) {
                            showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                        }
                    }

                    @Override
                    public void onFailure(Call<InsertCropDataResponse> call, Throwable t) {
                        // A transport failure is logged and the user is asked to try again.
                        Log.e("Server Error : ", t.toString());
                        showUploadAlert("डाटा अपलोड नहीं हुआ कृपया दोबारा प्रयास करें");
                    }
                });
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void selectImageFromCamera() {

        Intent intent = new Intent(getActivity(), CameraCropCaptureActivity.class);
        // The image name is built from the khasra ID for a single crop. The camera screen returns
        // it as IMAGE_NAME, along with the capture coordinates.
        intent.putExtra("IMAGE_NAME", Utility.generateImageName(strKhasraID, CropType.SINGLE_CROP, getActivity(), 1));
        intent.putExtra("CROP_NAME", "" + this.cropName);
        intent.putExtra("CROP_AREA", this.strKhasraTotalArea);
        // Started from the fragment, so the result is delivered to this fragment's
        // onActivityResult and not only to the host.
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    //========/////////// ON ACTIVITY RESULT CALL //////////========
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns no RESULT_OK, so nothing is saved or uploaded and the user
        // can press Accept again.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    pictureImagePath = data.getExtras().getString("IMAGE_NAME", "");
                    strLatitude = data.getExtras().getString("LAT_COOR", "");
                    strLongitude = data.getExtras().getString("LONG_COOR", "");
                    // The image path and coordinates must be stored before InsertData runs,
                    // because insertCropDetail and uploadImage read them later.
                    new InsertData().execute(strKhasraNumber);
                    break;
            }
        }
    }

    //=====================COMPRESS IMAGE=============
    public void uploadImage(String imgPath) {
        try {
            RegistrationDto user = dbHelper.getRegistrationDetail();
            // Uses the first row's id, kept in imageUniqueID, because uniqueID has already been
            // replaced with a new UUID by this point.
            String uniqueId = this.imageUniqueID;
            String imgName = MethodUtils.compressImage(getActivity(), imgPath);
            File imgName1 = new File(imgName);

            String districtCode = user.getDistcode();
            uploadData(uniqueId, districtCode, this.strVillageCode, imgName1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void uploadData(final String UniqueCropId, String DistCode, String BhuCode, File imagepath) {
        Log.v("TAG", UniqueCropId + "----" + DistCode + "----" + BhuCode);
        String apptypeName = dbHelper.getAppUserType();

        RestClient restClient = new RestClient(getActivity());
        // Images are grouped by district on the server: for a district code "17" the folder
        // argument is "GirdavariImages_IO_17". Here the district comes from the registration
        // record, not from the crop row.
        restClient.getWebService().fileUploaderApi(UniqueCropId, "GirdavariImages_IO_" + DistCode, BhuCode, Utility.prepareFilePart(getActivity(), "image", imagepath, Uri.fromFile(imagepath))).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    String res = response.body();
                    Log.d("onResponse", "" + res);
                    if (res.equalsIgnoreCase("SUCCESS:File Successfully Uploaded.")) {
                    }
                    // Any non-null response finishes the host activity, whatever the text says.
                    // getActivity() is checked because the dialog may already be detached by then.
                    Activity host = getActivity();
                    if (host != null) {
                        host.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed image upload is only logged, and the host stays open until the earlier
                // alert is dismissed.
                Log.v("TAG", "Failure");
            }
        });
    }

    private String getTimeStamp() {
        String time = null;
        try {
            // Gives local time as text, such as "2000-01-31 13:05:09". Returns null if formatting
            // throws.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date todayDate = new Date();
            time = sdf.format(todayDate);
            Log.i("time :", "" + time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public void showUploadAlert(String nMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.information));
        builder.setMessage(nMessage);
        // Dismissing sets the list's refresh flag and then finishes the host activity, which
        // closes this dialog too.
        builder.setCancelable(false).setPositiveButton("ठीक है", (dialog, which) -> {
            dialog.cancel();
            AddedCropListFragment.isRefresh = true;
            getActivity().finish();
        });
        AlertDialog alertd = builder.create();
        alertd.show();
    }

    public boolean isNetworkAvailable() {
        // Returns true only when an active network exists and reports itself connected. No active
        // network returns false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void insertUpdateStatus(String msg, final String type) {
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        alert.setTitle("जानकारी");
        alert.setMessage(msg);
        alert.setCancelable(false).setPositiveButton("ठीक है", (di, i) -> {
            // For "logout", the logout request starts before the alert closes. Any other type just
            // closes the alert.
            if (type.equalsIgnoreCase("logout")) {
                updateLogoutStatus();
            }
            if (type.equalsIgnoreCase("")) {
                di.cancel();
            } else {
                di.cancel();
            }
        });
        androidx.appcompat.app.AlertDialog alert1 = alert.create();
        alert1.show();
    }

    private void showDialogNote(String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(Message);
        builder.setPositiveButton("सहमत", (dialog, id) -> {

        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Clears the stored login settings, opens the user type screen and finishes the current host.
     */
    private void getLogout() {
        Utility.setSetting(getActivity(), "IS_LOGGEDIN", "");
        Utility.setSetting(getActivity(), "LOGGEDIN_DBNAME", "");
        Utility.setSetting(getActivity(), "USER_NAME", "");

        Intent intent = new Intent(getActivity(), UserTypeActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    private void updateLogoutStatus() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            RegistrationDto user = dbHelper.getRegistrationDetail();
            // Appending an empty string turns a null user type or id into the text "null" rather
            // than throwing.
            String usertype = user.getUsertype() + "";
            String userId = user.getUserId() + "";

            String seasoninfo = dbHelper.getCurrentSeason();
            jsonObject.put("UserName", usertype + "#" + userId);
            jsonObject.put("Type", getString(R.string.action_logout));
            jsonObject.put("seasoninfo", seasoninfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RestClient restClient = new RestClient(getActivity());
        // If building the JSON failed, jsonObject may be partly filled or null when the request is
        // sent.
        restClient.getWebService().UpdateLoginLogout(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<ResponseUpdateLoginLogout>() {
            @Override
            public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                ResponseUpdateLoginLogout responseBody = response.body();
                if (responseBody != null) {
                    try {
                        // Only response code 104 logs the user out locally. Any other code shows
                        // the server's message, and a null body shows a fixed error text.
                        if (responseBody.getResponseCode().equalsIgnoreCase("104")) {
                            getLogout();
                        } else {
                            showAlert("" + responseBody.getResponseMessage(), "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAlert("kuch takneeki truti", "");
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateLoginLogout> call, Throwable t) {
                Log.e("Error! ", t.toString());
            }
        });
    }

    public void showAlert(String nMessage, final String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle("जानकारी");
        builder.setMessage(nMessage);
        builder.setCancelable(false).setPositiveButton("ओके", (dialog, which) -> {
            dialog.cancel();
        });
        androidx.appcompat.app.AlertDialog alertd = builder.create();
        alertd.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back is consumed on key-up only, which finishes the host activity and closes the dialog.
        // Key-down returns false, so it passes through unhandled.
        Objects.requireNonNull(getDialog()).setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    getActivity().finish();
                    dismiss();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * The host activity must implement this interface, because onAttach casts to it. onDialogClick
     * is called after a reject.
     */
    public interface DialogListener {
        void onDialogClick();
    }

    // Saves the patwari's crop list as the decided entry, then uploads it
    private class InsertData extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... Khasrano) {
            try {

                // Runs off the main thread. The delete happens before the insert, so it cannot
                // remove the patwari list inserted next. Failures are printed and swallowed, so
                // onPostExecute still runs and the upload proceeds.
                dbHelper.deleteCropAddedByPatwari(strVillageCode, strKhasraNumber, "");
                dbHelper.insertAddedRecordByList(patwariCropList);
                dbHelper.updateUserActionBasedOnTheirDecesion(strVillageCode, strKhasraNumber, "P_I1_");
                dbHelper.deleteKisanGirFromBhucodeKhasra(strVillageCode, strKhasraNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void res) {
            super.onPostExecute(res);
            // Runs on the main thread once the database work ends, so the upload only starts after
            // the rewrite.
            insertCropDetail(strKhasraNumber);
        }
    }

    private void onPositiveClick() {
        if (mListener != null) {
            mListener.onDialogClick();
        }
    }

    private DialogListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement DialogListener causes a ClassCastException that names
            // the host, which stops the dialog from attaching.
            mListener = (DialogListener) context;
        } catch (ClassCastException e) {
            // The host doesn't implement the interface, so we
            // throw an exception.
            throw new ClassCastException(context.toString()
                    + " must implement DialogListener");
        }
    }

    private boolean isSurveyorDataPresent(ArrayList<SavedCropDto> patwariCropList) {

        // Stops at the first entry introduced by "L", matched case-insensitively. An empty list
        // returns false.
        boolean present = false;
        for (SavedCropDto obj : patwariCropList) {

            if (obj.getIntroducedby().equalsIgnoreCase("L")) {
                present = true;
                break;
            }
        }
        return present;
    }

    public String generatedCropUniqueId(String cropUniqueId) {
        // The argument is not read. Each call returns a new random UUID string.
        return UUID.randomUUID().toString();
    }
}
