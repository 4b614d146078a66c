/*
 * Runs a multi-step form for a land-record report on one application passed in the launching
 * Intent. It shows the application's land and owner tables, lets the user split each old survey
 * into area and revenue entries, assigns the new survey rows to numbered accounts, attaches owners
 * with fractional shares to each account, and posts all of it as one JSON body. onClick shows the
 * cards cv1, cv2, cv3, cv4 and cv6 one at a time, and the forward steps after the first only
 * advance when their check method passes. Shared state lives in fields that later steps read after
 * earlier steps write them: the land details' split lists, fromPatwariLandDetailsArrayList,
 * accountList, accountsDetailsLists and the owner pool fromGISLandOwnerDetailsArrayList. District,
 * tahsil and village lists are fetched over the network for the owner dialogs, a document can come
 * from the camera (then cropped) or from storage, and after a successful upload the form can be
 * saved as a PDF.
 */
package brivotia.revenue.app.rcms.prativedan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.Prefs;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.MethodUtils;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.rcms.prativedan.adapter.PrativedanOwnerListAdapter;
import brivotia.revenue.app.rcms.prativedan.models.AccountsDetailsList;
import brivotia.revenue.app.rcms.prativedan.models.DistrictPrativedan;
import brivotia.revenue.app.rcms.prativedan.models.FromPatwariLandDetails;
import brivotia.revenue.app.rcms.prativedan.models.FromWebGISPrativedanResponse;
import brivotia.revenue.app.rcms.prativedan.models.LandDetails;
import brivotia.revenue.app.rcms.prativedan.models.LandOwnerDetails;
import brivotia.revenue.app.rcms.prativedan.models.PrativedanData;
import brivotia.revenue.app.rcms.prativedan.models.PrativedanDocuments;
import brivotia.revenue.app.rcms.prativedan.models.SubListData;
import brivotia.revenue.app.rcms.prativedan.models.TahsilPrativedan;
import brivotia.revenue.app.rcms.prativedan.models.VillagePrativedan;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.retrofit.responses.prativedanApplication.PrativedanUpdateResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits showProgress, dismissProgress, showToast and isNetworkAvailable, which the network
 * calls and checks below rely on. ButterKnife.bind in onCreate fills the view fields, so none of
 * them may be touched before that call.
 */
public class PrativedanDetailActivity extends BaseActivity {
    /**
     * Request code for the storage picker started in selectImage; onActivityResult sends a result
     * with this code and a data Uri to setSelectedFile.
     */
    private static final int CODE_SELECT_FILE = 121;
    /**
     * Key passed to DatabaseHelper.updatePrativedanListData together with the status sent, both
     * after a successful upload and after the PDF is written.
     */
    public static final String KEY_PRATIVEDAN_LIST_NEW = "KEY_PRATIVEDAN_LIST_NEW";
    private static final String TAG = "PrativedanActivity";
    @BindView(R.id.tvPrativedanApplicationNumber)
    TextView tvPrativedanApplicationNumber;
    @BindView(R.id.tvPrativedanApplicantNumber)
    TextView tvPrativedanApplicantNumber;
    @BindView(R.id.tvPrativedanLandOwnerName)
    TextView tvPrativedanLandOwnerName;
    @BindView(R.id.tvPrativedanCaseNumber)
    TextView tvPrativedanCaseNumber;


    @BindView(R.id.cv1)
    View cv1;


    @BindView(R.id.cv2)
    View cv2;

    @BindView(R.id.tvPatwariPrastav)
    TextView tvPatwariPrastav;

    @BindView(R.id.cv3)
    View cv3;

    @BindView(R.id.btnSelectFile)
    Button btnSelectFile;
    @BindView(R.id.tvChoosedFileName)
    TextView tvChoosedFileName;
    @BindView(R.id.cv4)
    View cv4;

    /**
     * The layout id cv5 is bound to the field cv6, and every show or hide of the last step in
     * onClick goes through cv6.
     */
    @BindView(R.id.cv5)
    View cv6;

    /**
     * Read from the same array resource as caste_list; editNomineeDetails looks up the owner's
     * saved category here and uses the found index as the spinner position.
     */
    String[] categoryList;


    @BindViews({R.id.btnNext1, R.id.btnPre1,
            R.id.btnNext2, R.id.btnPre2,
            R.id.btnNext3, R.id.btnPre3,
            R.id.btnNext4, R.id.addNewAccountOwner,
            R.id.btnPre4, R.id.btnSelectFile, R.id.preview
    })
    List<View> listViews1;

    @BindView(R.id.llList1)
    LinearLayout llList1;
    @BindView(R.id.llList2)
    LinearLayout llList2;


    @BindView(R.id.llList3)
    LinearLayout llList3;

    @BindView(R.id.llList4)
    LinearLayout llList4;

    @BindView(R.id.llList5)
    LinearLayout llList5;

    @BindView(R.id.llList6)
    LinearLayout llList6;


    @BindView(R.id.uploadDetails)
    Button uploadDetails;
    @BindView(R.id.btnEdit)
    View btnEdit;
    @BindView(R.id.etHowManyAccountGenerate)
    EditText etHowManyAccountGenerate;

    @BindView(R.id.snackbarPrativedanDetails)
    View snackbar;
    @BindView(R.id.tvViewApplication1)
    TextView tvViewApplication1;
    @BindView(R.id.tvViewApplication2)
    TextView tvViewApplication2;
    @BindView(R.id.tvViewApplication3)
    TextView tvViewApplication3;

    @BindView(R.id.ckPrativedanDetailsAcceptance)
    CheckBox ckPrativedanDetailsAcceptance;
    @BindView(R.id.viewPDF)
    View viewPDF;
    /**
     * Set true only when the upload response reports success, and false on any other outcome; the
     * back handlers and the success dialog read it to choose between RESULT_OK and
     * RESULT_CANCELED.
     */
    private boolean isUploaded = false;

    private DatabaseHelper dbHelper;
    private RegistrationDto registrationDetail;

    private PrativedanData prativedanApplication;


    /**
     * Name and file path of the last accepted document. setSelectedFile fills them and resets both
     * to empty strings when the chosen file's type is rejected.
     */
    private String docName = "";
    private String path = "";
    private static final int IMAGE_PICK_CODE = 2;
    private static final int CAPTURE_CODE = 3;
    /**
     * New survey rows loaded in getOriginalSurveyList. Step 3 writes each row's new survey number
     * and account number into these objects, and the account checks, setAccountsLandOwnerDetails
     * and postDetailsToServer read them back.
     */
    private ArrayList<FromPatwariLandDetails> fromPatwariLandDetailsArrayList = new ArrayList<>();
    /**
     * Pool of owners. It is seeded from the application's buyer and seller details the first time
     * step 4 opens, grows through addNewNominee, and has entries replaced by editNomineeDetails.
     * Account lists hold separate copies that are matched back to this pool by owner ID.
     */
    private ArrayList<LandOwnerDetails> fromGISLandOwnerDetailsArrayList = new ArrayList<>();

    /**
     * Holds at most one document, because setSelectedFile clears it before adding the new file.
     */
    private ArrayList<PrativedanDocuments> prativedanDocumentsArrayList = new ArrayList<>();
    /**
     * Each name list starts with a placeholder entry, so spinner position p maps to index p - 1 of
     * the matching object list; the tahsil and village pairs below follow the same rule. For
     * example, district position 3 is districtList.get(2).
     */
    private ArrayList<DistrictPrativedan> districtList = new ArrayList<>();
    private ArrayList<String> districtStringList = new ArrayList<>();
    /**
     * Shared by every owner dialog. The most recent fetchTahsil replaces both lists, and a
     * dialog's submit reads tahsilList by its spinner position, so the list must describe the
     * adapter that spinner currently shows.
     */
    private ArrayList<TahsilPrativedan> tahsilList = new ArrayList<>();
    private ArrayList<String> tahsilStringList = new ArrayList<>();
    /**
     * Same sharing rule as the tahsil lists: fetchVillage replaces them, and the dialog's submit
     * reads villageList at the village spinner position minus one.
     */
    private ArrayList<VillagePrativedan> villageList = new ArrayList<>();
    private ArrayList<String> villageStringList = new ArrayList<>();
    /**
     * Each account spinner built by setListOriginalSurveyList is added here, so the account-count
     * watcher can set a new adapter on all of them when the number of accounts changes.
     */
    private ArrayList<Spinner> spinnerArrayList = new ArrayList<>();

    /**
     * Account numbers as the strings "1" to "n", rebuilt by the account-count watcher; position i
     * of an account spinner therefore means account i + 1.
     */
    private ArrayList<String> accountList = new ArrayList<>();

    /**
     * One entry per account, holding its assigned survey rows and its chosen owner copies with
     * their shares. setAccountsLandOwnerDetails builds or refreshes it, and postDetailsToServer
     * serializes it.
     */
    private ArrayList<AccountsDetailsList> accountsDetailsLists = new ArrayList<>();
    /**
     * Reset and counted in checkTotalSumViaPatwari, one per land detail row.
     */
    private int totalAccountGenerate = 0;
    /**
     * Read whenever rows, spinners and owner lists are built, to enable or disable their inputs.
     * Views already on screen keep the state they were built with, except
     * etHowManyAccountGenerate, which onClick updates directly.
     */
    boolean isPreviewMode = false;
    /**
     * Parsed colours from R.array.color_boxes, used in turn as backgrounds for land rows and
     * account cards; the index wraps to 0 after the last colour.
     */
    private ArrayList<Integer> color_boxes = new ArrayList<>();
    /**
     * JSON text that getOriginalSurveyList parses with Gson into FromWebGISPrativedanResponse; the
     * parsed rows become fromPatwariLandDetailsArrayList.
     */
    String webGISTempRes
            = "{\"khasraListForNewKhasra\":[{\"Bhucode\":\"123123123\",\"KhasraNumber\":\"143\",\"NewKhasraNumber\":\"143/1\",\"KhasraArea\":2,\"BhuRajaswa\":4,\"KhasraSaleType\":\"KhasraPartialSold\",\"PartArea\":1,\"NewBhuRajaswa\":2},{\"Bhucode\":\"123123123\",\"KhasraNumber\":\"143\",\"NewKhasraNumber\":\"143/2\",\"KhasraArea\":2,\"BhuRajaswa\":4,\"KhasraSaleType\":\"KhasraPartialSold\",\"PartArea\":0.5,\"NewBhuRajaswa\":1},{\"Bhucode\":\"123123123\",\"KhasraNumber\":\"143\",\"NewKhasraNumber\":\"143/3\",\"KhasraArea\":2,\"BhuRajaswa\":4,\"KhasraSaleType \":\"KhasraPartialSold\",\"PartArea\":0.5,\"NewBhuRajaswa\":1},{\"Bhucode\":\"123123123\",\"KhasraNumber\":\"69\",\"NewKhasraNumber\":\"69\",\"KhasraArea\":4,\"BhuRajaswa\":8,\"KhasraSaleType\":\"KhasraFullSold\",\"PartArea\":0,\"NewBhuRajaswa\":0},{\"Bhucode\":\"123123123\",\"KhasraNumber\":\"79\",\"NewKhasraNumber\":\"79\",\"KhasraArea\":14,\"BhuRajaswa\":18,\"KhasraSaleType\":\"KhasraNotSold\",\"PartArea\":0,\"NewBhuRajaswa\":0}]}";
    private String[] caste_list;
    private String[] gender_list;
    /**
     * Decides whether the delete icon in the edit-owner dialog is visible.
     */
    private boolean isOpenDetailPage;

    /**
     * Order matters here. The serialized application must be read from the Intent extra "data"
     * before initData, which dereferences it. fetchDistrict must follow initData, because it reads
     * registrationDetail. The later cards are hidden so the form opens on cv1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prativedan_detail1);
        ButterKnife.bind(this);
        prativedanApplication = (PrativedanData) getIntent().getSerializableExtra("data");
        initData();
        fetchDistrict();
        cv2.setVisibility(View.GONE);
        cv3.setVisibility(View.GONE);
        cv4.setVisibility(View.GONE);
        cv6.setVisibility(View.GONE);
    }


    /**
     * Moves between the form steps and runs the checks that gate them. Forward buttons hide the
     * current card only after that step's check passes, so a failed check leaves the user where
     * they were. Preview shows all cards at once and reveals the edit and upload buttons, and edit
     * returns to the first card.
     */
    @OnClick({R.id.btnNext1, R.id.btnPre1,
            R.id.btnNext2, R.id.btnPre2,
            R.id.btnNext3, R.id.btnPre3,
            R.id.btnNext4, R.id.addNewAccountOwner,
            R.id.btnPre4, R.id.preview, R.id.btnEdit, R.id.uploadDetails})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext1:
                MethodUtils.hideKeyboard(this, cv2);
                cv1.setVisibility(View.GONE);
                cv2.setVisibility(View.VISIBLE);
                tvPatwariPrastav.requestFocus();
                break;
            case R.id.btnNext2:
                // The area and revenue splits of each old survey must add up to that survey's
                // totals before step 3 opens; checkTotalSumViaPatwari shows its own toast when
                // they do not.
                if (checkTotalSumViaPatwari()) {
                    cv2.setVisibility(View.GONE);
                    cv3.setVisibility(View.VISIBLE);
                    MethodUtils.hideKeyboard(this, cv3);
                    try {
                        // Passing true re-parses the survey rows each time step 2 is passed, so
                        // the rows drawn in step 3, with any numbers typed into them earlier, are
                        // replaced by freshly parsed row objects.
                        getOriginalSurveyList(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.btnNext3:
                // Three checks in order: an account count must be typed, every new row needs a
                // survey number, and every account from 1 to the count must be chosen by at least
                // one row. Only then are the account cards built for step 4.
                if (TextUtils.isEmpty(etHowManyAccountGenerate.getText().toString())) {
                    etHowManyAccountGenerate.setError(getString(R.string.please_fill));
                } else {

                    if (checkAllAccountHasServekshanNumber()) {

                        if (checkAllAccountHasMenbers()) {
                            cv4.setVisibility(View.VISIBLE);
                            cv3.setVisibility(View.GONE);
                            MethodUtils.hideKeyboard(this, cv4);
                            setAccountsLandOwnerDetails();
                        } else {
                            showToast("कृपया सभी खातों को इस्तेमाल करे");
                        }

                    } else {
                        showToast("कृपया सभी खातों में सर्वेक्षण संख्या भरे");
                    }
                }
                break;
            case R.id.btnNext4:
                // Each account needs at least one owner and shares that add up to 1;
                // checkSumOfShare reports the first failing account in a toast and the form stays
                // on cv4.
                if (checkSumOfShare()) {
                    cv6.setVisibility(View.VISIBLE);
                    MethodUtils.hideKeyboard(this, cv6);
                    cv4.setVisibility(View.GONE);
                }

                break;
            case R.id.btnPre1:
                cv1.setVisibility(View.VISIBLE);
                cv2.setVisibility(View.GONE);
                MethodUtils.hideKeyboard(this, cv1);
                break;
            case R.id.btnPre2:
                cv2.setVisibility(View.VISIBLE);
                tvPatwariPrastav.requestFocus();
                cv3.setVisibility(View.GONE);
                MethodUtils.hideKeyboard(this, cv2);
                break;
            case R.id.btnPre3:
                cv4.setVisibility(View.GONE);
                cv3.setVisibility(View.VISIBLE);
                MethodUtils.hideKeyboard(this, cv3);
                break;
            case R.id.btnPre4:
                cv6.setVisibility(View.GONE);
                cv4.setVisibility(View.VISIBLE);
                MethodUtils.hideKeyboard(this, cv4);
                break;
            case R.id.addNewAccountOwner:
                addNewNominee();
                break;
            case R.id.btnEdit:
                // Leaving preview makes inputs built from now on editable again and restarts the
                // form at the first card.
                isPreviewMode = false;
                etHowManyAccountGenerate.setEnabled(true);
                btnEdit.setVisibility(View.GONE);
                uploadDetails.setVisibility(View.GONE);
                cv1.setVisibility(View.VISIBLE);
                cv2.setVisibility(View.GONE);
                cv3.setVisibility(View.GONE);
                cv4.setVisibility(View.GONE);
                cv6.setVisibility(View.GONE);
                break;
            case R.id.preview:
                // Preview shows every card together and exposes the upload button. The account
                // count field is locked, so the account spinners cannot be regenerated while
                // reviewing.
                isPreviewMode = true;
                etHowManyAccountGenerate.setEnabled(false);
                btnEdit.setVisibility(View.VISIBLE);
                uploadDetails.setVisibility(View.VISIBLE);
                cv1.setVisibility(View.VISIBLE);
                cv2.setVisibility(View.VISIBLE);
                cv3.setVisibility(View.VISIBLE);
                cv4.setVisibility(View.VISIBLE);
                cv6.setVisibility(View.VISIBLE);
                break;
            case R.id.uploadDetails:
                // Upload needs the acceptance checkbox ticked. Otherwise a snackbar is shown on
                // the form's snackbar view and the checkbox gets focus.
                if (!ckPrativedanDetailsAcceptance.isChecked()) {
                    responseMessageHandlerInSnackBar("कृपया सहमति प्रदान करें !", snackbar, false);
                    ckPrativedanDetailsAcceptance.requestFocus();
                    break;
                }

                // confirm before submitting the data
                View view1 = getLayoutInflater().inflate(R.layout.layout_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(view1);
                final AlertDialog dialog = builder.create();
                TextView tvMessage = view1.findViewById(R.id.tvDialogMessage);
                tvMessage.setText("क्या आप वाकई डेटा सबमिट करना चाहते हैं ? ");
                // The confirm dialog reuses layout_dialog: the middle button is hidden, the button
                // with id btnDialogCancel gets the confirming label and starts the upload, and
                // btnDialogOK gets the cancelling label and only closes the dialog.
                Button btnMiddel = view1.findViewById(R.id.btnDialogMiddle);
                btnMiddel.setVisibility(View.GONE);
                Button btnOK = view1.findViewById(R.id.btnDialogOK);
                Button btnCancel = view1.findViewById(R.id.btnDialogCancel);
                btnCancel.setText("हाँ");
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // postDetailsToServer builds the request synchronously before the dialog
                        // closes, then shows its own progress and reports the result itself.
                        postDetailsToServer();
                        dialog.dismiss();
                    }
                });
                btnOK.setText("रद्द करे");
                btnOK.setVisibility(View.VISIBLE);
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Fills the fixed parts of the form from prativedanApplication: the header texts, document
     * links and read-only land and owner tables, then the editable land split rows and the
     * document list. It also loads the colour, caste, gender and category arrays that later
     * builders index into.
     */
    private void initData() {
        registrationDetail = new RegistrationDto();
        dbHelper = DatabaseHelper.getInstance(this.getApplicationContext());
        // The empty RegistrationDto above is replaced by the stored registration, whose user ID
        // and official mobile go into each place-list request.
        registrationDetail = dbHelper.getRegistrationDetail();
        String[] borderColors = this.getApplicationContext().getResources().getStringArray(R.array.color_boxes);
        // Each string in R.array.color_boxes is turned into a colour int; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        for (int i = 0; i < borderColors.length; i++) {
            int borderColor = Color.parseColor(borderColors[i]);
            color_boxes.add(borderColor);
        }
        caste_list = getResources().getStringArray(R.array.caste_list1);
        gender_list= getResources().getStringArray(R.array.gender_list1);
        categoryList = getResources().getStringArray(R.array.caste_list1);
        setTextData(tvPrativedanApplicationNumber, prativedanApplication.getPrativedanId());
        // Each link is an HTML anchor whose href is a URL taken from the application; the
        // LinkMovementMethod set below makes the anchor open on tap.
        tvViewApplication1.setText(Html.fromHtml("<a href='" + prativedanApplication.getNyayalaySePraptPatr_URL() + "'> 1.न्यायालय से प्राप्त पत्र देखे</a>"));
        tvViewApplication2.setText(Html.fromHtml("<a href='" + prativedanApplication.getAvedanPatraURL() + "'>2.आवेदन पत्र डाउनलोड करे</a>"));
        tvViewApplication3.setText(Html.fromHtml("<a href='" + prativedanApplication.getAvedakDwaraJamaDastawejURL() + "'> 3.आवेदन द्वारा जमा किये गये दस्तावे\u095b डाउनलोड करे </a>"));

        tvViewApplication1.setClickable(true);
        tvViewApplication1.setMovementMethod(LinkMovementMethod.getInstance());

        tvViewApplication2.setClickable(true);
        tvViewApplication2.setMovementMethod(LinkMovementMethod.getInstance());

        tvViewApplication3.setClickable(true);
        tvViewApplication3.setMovementMethod(LinkMovementMethod.getInstance());

        setTextData(tvPrativedanApplicantNumber, prativedanApplication.getHalkaName());
        setTextData(tvPrativedanLandOwnerName, prativedanApplication.getName());
        setTextData(tvPrativedanCaseNumber, prativedanApplication.getCaseNumber());


        // Land details
        llList1.removeAllViews();
        // Read-only summary of the old surveys: number, area, revenue, rakwa and a label for the
        // quantity type.
        for (LandDetails landDetails : prativedanApplication.getLandDetailsArrayList()) {
            View view = getLayoutInflater().inflate(R.layout.item_prativedan_table_colomn5, null);
            TextView tvT5RowColmn1 = view.findViewById(R.id.tvT5RowColmn1);
            setTextData(tvT5RowColmn1, landDetails.getSurveyNumber());
            TextView tvT5RowColmn2 = view.findViewById(R.id.tvT5RowColmn2);
            setTextData(tvT5RowColmn2, landDetails.getArea());
            TextView tvT5RowColmn3 = view.findViewById(R.id.tvT5RowColmn3);
            setTextData(tvT5RowColmn3, landDetails.getLandRevenue());
            TextView tvT5RowColmn5 = view.findViewById(R.id.tvT5RowColmn5);
            setTextData(tvT5RowColmn5, landDetails.getRakwa());
            TextView tvT5RowColmn4 = view.findViewById(R.id.tvT5RowColmn4);
            // The stored quantity value picks the label for the fourth column; a value other than
            // partial, complete or no_change leaves that column empty.
            if (landDetails.getLandQuantityValue().equalsIgnoreCase("partial")) {
                setTextData(tvT5RowColmn4, "आंशिक");
            } else if (landDetails.getLandQuantityValue().equalsIgnoreCase("complete")) {
                setTextData(tvT5RowColmn4, "पूर्ण");
            } else if (landDetails.getLandQuantityValue().equalsIgnoreCase("no_change")) {
                setTextData(tvT5RowColmn4, "परिवर्तन नहीं");
            }
            llList1.addView(view);
        }

        // Land owner details

        llList2.removeAllViews();
        for (LandOwnerDetails landOwnerDetails : prativedanApplication.getLandOwnerDetailsArrayList()) {
            View view = getLayoutInflater().inflate(R.layout.item_prativedan_table_colomn44, null);
            TextView tvT44RowColmn1 = view.findViewById(R.id.tvT44RowColmn1);
            setTextData(tvT44RowColmn1, landOwnerDetails.getLandOwnerName());
            TextView tvT44RowColmn2 = view.findViewById(R.id.tvT44RowColmn2);
            setTextData(tvT44RowColmn2, landOwnerDetails.getLandOwnerFatherName());
            TextView tvT44RowColmn3 = view.findViewById(R.id.tvT44RowColmn3);
            setTextData(tvT44RowColmn3, landOwnerDetails.getLandOwnerShare());
            CheckBox cb44RowColmn4 = view.findViewById(R.id.cb44RowColmn4);
            // Seller status is shown in a disabled checkbox, so this table stays read-only.
            cb44RowColmn4.setChecked(landOwnerDetails.isSeller());
            cb44RowColmn4.setEnabled(false);
            llList2.addView(view);
        }

        // Builds the editable split rows from the same land list. setDocumentsList then draws the
        // document list, which is empty until a file is picked.
        fillByPatwariLandDetails();

        setDocumentsList();

    }

    /**
     * Redraws llList4 from prativedanDocumentsArrayList with a 1-based counter, so two documents
     * get the rows "1." and "2.". Each document name is a tappable link to its path.
     */
    private void setDocumentsList() {
        llList4.removeAllViews();
        int counter = 1;
        for (PrativedanDocuments prativedanDocuments : prativedanDocumentsArrayList) {
            View view = getLayoutInflater().inflate(R.layout.item_prativedan_table_colomn22, null);
            TextView tvT2RowColmn1 = view.findViewById(R.id.tvT2RowColmn1);
            setTextData(tvT2RowColmn1, counter + ".");
            TextView tvT2RowColmn2 = view.findViewById(R.id.tvT2RowColmn2);
            ImageView ivPreviewDoc = view.findViewById(R.id.ivPreviewDoc);
            tvT2RowColmn2.setClickable(true);
            tvT2RowColmn2.setText(Html.fromHtml("<a href='" + prativedanDocuments.getDocPath() + "'>" + prativedanDocuments.getDocsType() + "</a>"));
            tvT2RowColmn2.setClickable(true);
            tvT2RowColmn2.setMovementMethod(LinkMovementMethod.getInstance());
            String docPath = prativedanDocuments.getDocPath();
            // Glide loads a thumbnail only when the path contains one of the listed extensions in
            // lower or upper case; otherwise the preview image is hidden.
            if (docPath.contains(".pdf") || docPath.contains(".jpg") || docPath.contains(".jpeg") || docPath.contains(".png") || docPath.contains(".JPG") || docPath.contains(".JPEG") || docPath.contains(".PNG")) {
                ivPreviewDoc.setVisibility(View.VISIBLE);
                Glide.with(this).load(prativedanDocuments.getDocPath()).centerCrop().into(ivPreviewDoc);
            } else {
                ivPreviewDoc.setVisibility(View.GONE);
            }
            counter++;
            llList4.addView(view);
        }
    }

    /**
     * Requests the district list and prepends a placeholder, so index p of districtStringList
     * matches index p - 1 of districtList. Without a network nothing is requested. On failure the
     * lists stay as they were and a toast is shown.
     */
    private void fetchDistrict() {
        if (isNetworkAvailable()) {
            showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("UserID", registrationDetail.getUserId());
                jsonObject.put("MobileNo", registrationDetail.getOfficialMobile());
                jsonObject.put("IMEI", AppSplash.imeiSIM1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jsonObject", jsonObject.toString());
            new RestClient(this.getApplicationContext(), "http://203.0.113.10/").getWebService()
                    .getDistrictPrativedan(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<ArrayList<DistrictPrativedan>>() {
                @Override
                public void onResponse(Call<ArrayList<DistrictPrativedan>> call, Response<ArrayList<DistrictPrativedan>> response) {
                    Log.e("response", new Gson().toJson(response.body()));
                    // A null body is treated as an empty list, so only the placeholder entry is
                    // added.
                    districtList = response.body();
                    if (districtList == null)
                        districtList = new ArrayList<>();
                    districtStringList.add(getString(R.string.district) + getString(R.string.select));
                    for (DistrictPrativedan districtPrativedan : districtList) {
                        districtStringList.add(districtPrativedan.getDistrictName());
                    }
                    dismissProgress();
                }

                @Override
                public void onFailure(Call<ArrayList<DistrictPrativedan>> call, Throwable t) {
                    showToast(getString(R.string.error_occured));
                    dismissProgress();
                }
            });
        }
    }

    /**
     * Loads the tahsils for distId into the given dialog spinner, then selects the one whose ID
     * equals TahsilId, ignoring case. Passing "" matches nothing and leaves the placeholder.
     * editNomineeDetails passes the owner's saved ID, so the district, tahsil and village chain
     * restores the saved place.
     */
    private void fetchTahsil(String distId, Spinner spPrativedanTahsil, String TahsilId) {
        if (isNetworkAvailable()) {
            showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("UserID", registrationDetail.getUserId());
                jsonObject.put("MobileNo", registrationDetail.getOfficialMobile());
                jsonObject.put("IMEI", AppSplash.imeiSIM1);
                jsonObject.put("IMEI", AppSplash.imeiSIM1);
                jsonObject.put("DistID", distId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jsonObject", jsonObject.toString());
            new RestClient(this.getApplicationContext(), "http://203.0.113.10/").getWebService()
                    .getTahsilPrativedan(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<ArrayList<TahsilPrativedan>>() {
                @Override
                public void onResponse(Call<ArrayList<TahsilPrativedan>> call, Response<ArrayList<TahsilPrativedan>> response) {
                    Log.e("response", new Gson().toJson(response.body()));
                    // Both shared lists are reset before filling, since a dialog may have loaded
                    // tahsils for another district earlier.
                    tahsilList.clear();
                    tahsilStringList.clear();
                    tahsilList = response.body();
                    if (tahsilList == null)
                        tahsilList = new ArrayList<>();
                    tahsilStringList.add(getString(R.string.tahsil) + getString(R.string.select));
                    for (TahsilPrativedan tahsilPrativedan : tahsilList) {
                        tahsilStringList.add(tahsilPrativedan.getTehsilName());
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter(PrativedanDetailActivity.this, android.R.layout.simple_list_item_1, tahsilStringList);
                    spPrativedanTahsil.setAdapter(arrayAdapter);
                    // Spinner position is list index plus one because of the placeholder: a match
                    // at index 2 selects position 3. The new selection runs the spinner's
                    // listener, which then loads the villages.
                    int count = 0;
                    Log.e("tahsilId", TahsilId);
                    for (TahsilPrativedan tahsilPrativedan : tahsilList) {
                        if (TahsilId.equalsIgnoreCase(tahsilPrativedan.getTehsilID())) {
                            spPrativedanTahsil.setSelection(count + 1);
                            break;
                        }
                        count++;
                    }
                    dismissProgress();
                }

                // On failure the spinner gets a list holding only the placeholder, so the dialog
                // cannot pass its tahsil check.
                @Override
                public void onFailure(Call<ArrayList<TahsilPrativedan>> call, Throwable t) {
                    showToast(getString(R.string.error_occured));
                    dismissProgress();
                    tahsilList.clear();
                    tahsilStringList.clear();
                    tahsilStringList.add(getString(R.string.tahsil) + getString(R.string.select));
                    ArrayAdapter arrayAdapter = new ArrayAdapter(PrativedanDetailActivity.this, android.R.layout.simple_list_item_1, tahsilStringList);
                    spPrativedanTahsil.setAdapter(arrayAdapter);
                }
            });
        }
    }

    /**
     * Same flow as fetchTahsil one level down. The villages for tahsilId fill the given spinner,
     * and when villageId matches an entry it is selected at index plus one.
     */
    private void fetchVillage(String tahsilId, Spinner spPrativedanVillage, String villageId) {
        if (isNetworkAvailable()) {
            showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("UserID", registrationDetail.getUserId());
                jsonObject.put("MobileNo", registrationDetail.getOfficialMobile());
                jsonObject.put("IMEI", AppSplash.imeiSIM1);
                jsonObject.put("TehsilID", tahsilId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jsonObject", jsonObject.toString());
            new RestClient(this.getApplicationContext(), "http://203.0.113.10/").getWebService()
                    .getVillagePrativedan(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<ArrayList<VillagePrativedan>>() {
                @Override
                public void onResponse(Call<ArrayList<VillagePrativedan>> call, Response<ArrayList<VillagePrativedan>> response) {
                    // Only the size of the body is logged, with 0 for a null body.
                    Log.e("response", (response.body() == null ? 0 : response.body().size()) + " rt");
                    villageStringList.clear();
                    villageList = response.body();
                    if (villageList == null)
                        villageList = new ArrayList<>();
                    villageStringList.add(getString(R.string.village) + getString(R.string.select));
                    for (VillagePrativedan villagePrativedan : villageList) {
                        villageStringList.add(villagePrativedan.getVillageName());
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter(PrativedanDetailActivity.this, android.R.layout.simple_list_item_1, villageStringList);
                    spPrativedanVillage.setAdapter(arrayAdapter);
                    int count = 0;
                    Log.e("villageId", villageId);
                    for (VillagePrativedan villagePrativedan : villageList) {
                        if (villageId.equalsIgnoreCase(villagePrativedan.getVillageID())) {
                            spPrativedanVillage.setSelection(count + 1);
                            break;
                        }
                        count++;
                    }
                    dismissProgress();
                }

                @Override
                public void onFailure(Call<ArrayList<VillagePrativedan>> call, Throwable t) {
                    showToast(getString(R.string.error_occured));
                    dismissProgress();
                    villageList.clear();
                    villageStringList.clear();
                    villageStringList.add(getString(R.string.village) + getString(R.string.select));
                    ArrayAdapter arrayAdapter = new ArrayAdapter(PrativedanDetailActivity.this, android.R.layout.simple_list_item_1, villageStringList);
                    spPrativedanVillage.setAdapter(arrayAdapter);
                }
            });
        }
    }


    /**
     * Builds one editable row per old survey. Each LandDetails gets two parallel lists, area and
     * revenue, whose entry 0 is created here; the add button appends further partial entries. The
     * radio buttons, text watchers and add button all write into these lists, and
     * checkTotalSumViaPatwari, getOriginalSurveyList and postDetailsToServer read them later.
     */
    private void fillByPatwariLandDetails() {
        int collorCounter = 0;
        llList3.removeAllViews();
        for (LandDetails landDetails : prativedanApplication.getLandDetailsArrayList()) {
            if (landDetails.getSubListOfArea() == null)
                landDetails.setSubListOfArea(new ArrayList<>());
            if (landDetails.getSubListOfLandRevenue() == null)
                landDetails.setSubListOfLandRevenue(new ArrayList<>());
            // When the lists were null they are created empty above, so this first entry lands at
            // index 0, the entry every listener below writes to. It starts from the survey's
            // quantity type and its rakwa and revenue, parsed as doubles.
            landDetails.getSubListOfArea().add(new SubListData(landDetails.getLandQuantityValue(), Double.parseDouble(landDetails.getRakwa()), Math.random()));
            landDetails.getSubListOfLandRevenue().add(new SubListData(landDetails.getLandQuantityValue(), Double.parseDouble(landDetails.getLandRevenue()), Math.random()));
            View view = getLayoutInflater().inflate(R.layout.item_prativedan_land_details2, null);

            LinearLayout llColor = view.findViewById(R.id.llColor);
            llColor.setBackgroundColor(color_boxes.get(collorCounter));
            TextView tvSurveyNumber = view.findViewById(R.id.tvSurveyNumber);
            setTextData(tvSurveyNumber, landDetails.getSurveyNumber());
            TextView tvArea = view.findViewById(R.id.tvArea);
            setTextData(tvArea, landDetails.getArea());
            TextView tvLandRevenue = view.findViewById(R.id.tvLandRevenue);
            setTextData(tvLandRevenue, landDetails.getLandRevenue());
            EditText etWhenPartial = view.findViewById(R.id.etWhenPartial);
            EditText etPreparedLandRevenue = view.findViewById(R.id.etPreparedLandRevenue);
            Button btnAddNewLandValues = view.findViewById(R.id.btnAddNewLandValues);
            LinearLayout llSubList1 = view.findViewById(R.id.llSubList1);
            RadioButton rbComplete = view.findViewById(R.id.rbComplete);
            RadioButton rbPartial = view.findViewById(R.id.rbPartial);
            RadioButton rbNoChanges = view.findViewById(R.id.rbNoChanges);
            // Typing in the main area field writes entry 0 of the area list; an empty field counts
            // as 0.
            etWhenPartial.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (!TextUtils.isEmpty(etWhenPartial.getText().toString())) {
                        landDetails.getSubListOfArea().get(0).setEntryValue(Double.parseDouble(etWhenPartial.getText().toString()));
                    } else {
                        landDetails.getSubListOfArea().get(0).setEntryValue(0d);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            etPreparedLandRevenue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    if (!TextUtils.isEmpty(etPreparedLandRevenue.getText().toString())) {
                        landDetails.getSubListOfLandRevenue().get(0).setEntryValue(Double.parseDouble(etPreparedLandRevenue.getText().toString()));
                    } else {
                        landDetails.getSubListOfLandRevenue().get(0).setEntryValue(0d);
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Complete fills both fields with the survey's full area and revenue and locks them.
            // Entry 0 takes those totals and the complete type, and each extra partial entry and
            // its row are removed, so both lists shrink to one entry.
            rbComplete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        etWhenPartial.setText(landDetails.getArea());
                        etWhenPartial.setEnabled(false);
                        etPreparedLandRevenue.setText(landDetails.getLandRevenue());
                        etPreparedLandRevenue.setEnabled(false);
                        btnAddNewLandValues.setVisibility(View.INVISIBLE);
                        landDetails.getSubListOfLandRevenue().get(0).setEntryValue(Double.parseDouble(landDetails.getLandRevenue()));
                        landDetails.getSubListOfArea().get(0).setEntryValue(Double.parseDouble(landDetails.getArea()));
                        landDetails.getSubListOfArea().get(0).setLandQuantityValue("complete");
                        llSubList1.removeAllViews();
                        // drop every extra partial entry, keeping only the first one
                        for (int i = landDetails.getSubListOfLandRevenue().size() - 1; i >= 1; i--) {
                            landDetails.getSubListOfLandRevenue().remove(i);
                            landDetails.getSubListOfArea().remove(i);
                        }
                    }
                }
            });
            // Partial resets both fields to 0.00, makes them editable and shows the add button.
            // Entry 0 is zeroed and marked partial, and extra entries already present are kept.
            // Only the area entry carries the type, and later code reads the type from the area
            // list.
            rbPartial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        etWhenPartial.setText("0.00");
                        etWhenPartial.setEnabled(true);
                        etPreparedLandRevenue.setText("0.00");
                        etPreparedLandRevenue.setEnabled(true);
                        btnAddNewLandValues.setVisibility(View.VISIBLE);
                        landDetails.getSubListOfLandRevenue().get(0).setEntryValue(0d);
                        landDetails.getSubListOfArea().get(0).setEntryValue(0d);
                        landDetails.getSubListOfArea().get(0).setLandQuantityValue("partial");
                    }
                }
            });
            // No change sets both values to 0, locks them, marks entry 0 as no_change and drops
            // the extra entries. checkTotalSumViaPatwari skips surveys in this state, and
            // postDetailsToServer sends them without split values.
            rbNoChanges.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        etWhenPartial.setText("0.00");
                        etWhenPartial.setEnabled(false);
                        etPreparedLandRevenue.setText("0.00");
                        etPreparedLandRevenue.setEnabled(false);
                        btnAddNewLandValues.setVisibility(View.INVISIBLE);
                        landDetails.getSubListOfLandRevenue().get(0).setEntryValue(0d);
                        landDetails.getSubListOfArea().get(0).setEntryValue(0d);
                        landDetails.getSubListOfArea().get(0).setLandQuantityValue("no_change");
                        // drop every extra partial entry, keeping only the first one
                        for (int i = landDetails.getSubListOfLandRevenue().size() - 1; i >= 1; i--) {
                            landDetails.getSubListOfLandRevenue().remove(i);
                            landDetails.getSubListOfArea().remove(i);
                        }
                        llSubList1.removeAllViews();
                    }
                }
            });


            // The saved type is applied after the listeners are attached, so setChecked runs the
            // matching listener and puts the fields and entry 0 into that type's state. A type
            // outside the three leaves no button checked.
            if (landDetails.getLandQuantityValue().equalsIgnoreCase("partial")) {
                rbPartial.setChecked(true);
                btnAddNewLandValues.setVisibility(View.VISIBLE);
            } else if (landDetails.getLandQuantityValue().equalsIgnoreCase("complete")) {
                rbComplete.setChecked(true);
                btnAddNewLandValues.setVisibility(View.INVISIBLE);
            } else if (landDetails.getLandQuantityValue().equalsIgnoreCase("no_change")) {
                rbNoChanges.setChecked(true);
                btnAddNewLandValues.setVisibility(View.INVISIBLE);
            }


            // Adds another partial pair only while either list still sums below its total. For
            // example, area 2 with one entry of 1.5 gives 1.5 - 2 < 0, so a new pair of zero
            // entries is appended and drawn by setSubList. Once the area entries reach 2 and the
            // revenue entries reach their total, a tap adds nothing.
            btnAddNewLandValues.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isLimitCompleted = true;
                    if (sum(landDetails.getSubListOfArea()) - Double.parseDouble(landDetails.getArea()) < 0
                            || sum(landDetails.getSubListOfLandRevenue()) - Double.parseDouble(landDetails.getLandRevenue()) < 0) {
                        isLimitCompleted = false;
                    }
                    if (!isLimitCompleted) {
                        SubListData subListData = new SubListData(
                                "partial", 0d, Math.random());
                        landDetails.getSubListOfArea().add(subListData);
                        SubListData subListData2 = new SubListData(
                                "partial", 0d, Math.random());
                        landDetails.getSubListOfLandRevenue().add(subListData2);
                        setSubList(llSubList1, landDetails.getSubListOfArea(), subListData,
                                landDetails.getArea(), landDetails.getSubListOfLandRevenue(), subListData2, landDetails.getLandRevenue());
                    }
                }
            });
            // Preview mode at build time locks the inputs and radio buttons of this row.
            etWhenPartial.setEnabled(!isPreviewMode);
            etPreparedLandRevenue.setEnabled(!isPreviewMode);
            rbComplete.setEnabled(!isPreviewMode);
            rbPartial.setEnabled(!isPreviewMode);
            rbNoChanges.setEnabled(!isPreviewMode);
            // Colours cycle: with 4 colours, the fifth row reuses the first.
            collorCounter++;
            if (collorCounter == color_boxes.size()) {
                collorCounter = 0;
            }
            llList3.addView(view);
        }
    }

    /**
     * Builds one card per account for step 4. Survey rows are grouped by their chosen account
     * number, and owners come from each account's own list. The accounts are rebuilt from scratch
     * when the list is empty or its size differs from the account count, which drops all chosen
     * owners; otherwise only the survey groups are refreshed and the owners keep their shares. An
     * owner edit also calls it to redraw all cards.
     */
    private void setAccountsLandOwnerDetails() {
        // The owner pool is seeded from the application's buyer and seller details only while it
        // is empty, so owners added or edited later are not overwritten when step 4 is opened
        // again.
        if (fromGISLandOwnerDetailsArrayList.size() == 0) {
            fromGISLandOwnerDetailsArrayList = prativedanApplication.getBuyerSellerDetails();
        }
        llList6.removeAllViews();

        // Example: going from 2 accounts to 3 makes the sizes differ, so all three accounts start
        // with no owners.
        if (accountsDetailsLists.size() == 0 ||
                (accountsDetailsLists.size() != accountList.size())) {
            accountsDetailsLists = new ArrayList<>();
            for (int i = 0; i < accountList.size(); i++) {
                ArrayList<LandDetails> landDetailsArrayLists = new ArrayList<>();
                ArrayList<LandOwnerDetails> landOwnerDetailsArrayLists = new ArrayList<>();

                for (FromPatwariLandDetails fromPatwariLandDetails : fromPatwariLandDetailsArrayList) {
                    // accountList holds "1" to "n", so loop index i is account number i + 1. A row
                    // joins the account whose number equals its chosen AccountID, and a row still
                    // at 0 joins none.
                    if (fromPatwariLandDetails.getAccountID() == (Integer.parseInt(accountList.get(i)))) {
                        landDetailsArrayLists.add(new LandDetails(
                                fromPatwariLandDetails.getNewSurveyNumber(),
                                fromPatwariLandDetails.getArea(),
                                fromPatwariLandDetails.getLandRevenue()
                        ));
                    }
                }
                accountsDetailsLists.add(new AccountsDetailsList(Integer.parseInt(accountList.get(i)), landDetailsArrayLists, landOwnerDetailsArrayLists));
            }
        } else {
            // keep the chosen owners, but refresh the surveys assigned to each account
            for (int i = 0; i < accountList.size(); i++) {
                ArrayList<LandDetails> landDetailsArrayLists = new ArrayList<>();
                for (FromPatwariLandDetails fromPatwariLandDetails : fromPatwariLandDetailsArrayList) {
                    if (fromPatwariLandDetails.getAccountID() == (Integer.parseInt(accountList.get(i)))) {
                        landDetailsArrayLists.add(new LandDetails(
                                fromPatwariLandDetails.getNewSurveyNumber(),
                                fromPatwariLandDetails.getArea(),
                                fromPatwariLandDetails.getLandRevenue()
                        ));
                    }
                }
                // set replaces the account at the same position and carries over its owner list
                // unchanged, so shares typed earlier stay attached.
                accountsDetailsLists.set(i, new AccountsDetailsList(Integer.parseInt(accountList.get(i)), landDetailsArrayLists, accountsDetailsLists.get(i).getLandOwnerIDsArrayList()));
            }
        }

        // Each card shows the account number, its survey rows and its owners, with colours cycling
        // through color_boxes as in the land rows.
        int collorCounter = 0;
        for (AccountsDetailsList accountsDetailsList : accountsDetailsLists) {
            View view1 = getLayoutInflater().inflate(R.layout.item_account_holder_details, null);
            LinearLayout ll1 = view1.findViewById(R.id.ll1);
            ll1.setBackgroundColor(color_boxes.get(collorCounter));
            TextView tvAccountNumber = view1.findViewById(R.id.tvAccountNumber);
            setTextData(tvAccountNumber, "" + accountsDetailsList.getAccountId());
            LinearLayout llList11 = view1.findViewById(R.id.llList11);
            llList11.removeAllViews();
            for (LandDetails landDetails : accountsDetailsList.getLandDetailsArrayList()) {
                View view = getLayoutInflater().inflate(R.layout.item_prativedan_table_colomn3, null);
                TextView tvT4RowColmn1 = view.findViewById(R.id.tvT4RowColmn1);
                setTextData(tvT4RowColmn1, landDetails.getSurveyNumber());
                TextView tvT4RowColmn2 = view.findViewById(R.id.tvT4RowColmn2);
                setTextData(tvT4RowColmn2, landDetails.getArea());
                TextView tvT4RowColmn3 = view.findViewById(R.id.tvT4RowColmn3);
                setTextData(tvT4RowColmn3, landDetails.getLandRevenue());
                llList11.addView(view);
            }
            Button addAccountOwnerList = view1.findViewById(R.id.addAccountOwnerList);
            // In preview the owner picker button is disabled when the card is built.
            addAccountOwnerList.setEnabled(!isPreviewMode);
            addAccountOwnerList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout_list_of_owners, null);
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(PrativedanDetailActivity.this);
                    builder1.setView(dialogView);
                    builder1.setCancelable(false);
                    final AlertDialog dialog = builder1.create();
                    RecyclerView rvOwnerList = dialogView.findViewById(R.id.rvOwnerList);
                    rvOwnerList.setLayoutManager(new LinearLayoutManager(PrativedanDetailActivity.this));
                    // Before the picker opens, the pool's selected flags are cleared and then set
                    // for owners already in this account, matching by owner ID ignoring case. The
                    // flags live on the shared pool, so each opening recomputes them for the
                    // account at hand.
                    for (LandOwnerDetails ownerDetails : fromGISLandOwnerDetailsArrayList) {
                        ownerDetails.setSelected(false);

                        for (LandOwnerDetails landOwnerDetails : accountsDetailsList.getLandOwnerIDsArrayList()) {

                            if (ownerDetails.getLandOwnerId().equalsIgnoreCase(landOwnerDetails.getLandOwnerId())) {
                                ownerDetails.setSelected(true);
                            }
                        }
                    }
                    rvOwnerList.setAdapter(new PrativedanOwnerListAdapter(PrativedanDetailActivity.this,
                            fromGISLandOwnerDetailsArrayList));

                    Button btnCancelPrativedanDetails = dialogView.findViewById(R.id.btnCancelPrativedanDetails);
                    Button btnSubmitPrativedanDetails = dialogView.findViewById(R.id.btnSubmitPrativedanDetails);
                    btnCancelPrativedanDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    btnSubmitPrativedanDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Submit replaces the account's owner list with new objects built from
                            // the selected pool entries and tagged with this account's number,
                            // then redraws only this card's owner rows.
                            ArrayList<LandOwnerDetails> surviorlandOwnerDetailsArrayList = new ArrayList<>();
                            for (LandOwnerDetails landOwnerDetails : fromGISLandOwnerDetailsArrayList) {
                                if (landOwnerDetails.isSelected()) {
                                    surviorlandOwnerDetailsArrayList.add(new LandOwnerDetails(
                                            landOwnerDetails.getLandOwnerId(),
                                            landOwnerDetails.getLandOwnerFName(),
                                            landOwnerDetails.getLandOwnerMName(),
                                            landOwnerDetails.getLandOwnerLName(),
                                            landOwnerDetails.getLandOwnerFatherName(),
                                            landOwnerDetails.getGender(),
                                            landOwnerDetails.getCategory(),
                                            landOwnerDetails.getDistrict(),
                                            landOwnerDetails.getDistrictId(),
                                            landOwnerDetails.getTahsilId(),
                                            landOwnerDetails.getTahsil(),
                                            landOwnerDetails.getVillageId(),
                                            landOwnerDetails.getVillage(),
                                            landOwnerDetails.getAddress(),
                                            landOwnerDetails.getAddress(),
                                            landOwnerDetails.getPincode(),
                                            landOwnerDetails.getAge(),
                                            landOwnerDetails.getMobile(),
                                            landOwnerDetails.getAadhaar(),
                                            accountsDetailsList.getAccountId()
                                    ));
                                }
                            }
                            accountsDetailsList.setLandOwnerIDsArrayList(surviorlandOwnerDetailsArrayList);
                            setSelectedOwnerList(view1, accountsDetailsList);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
            // Draws the owners already chosen for this account when the card is first built.
            setSelectedOwnerList(view1, accountsDetailsList);
            llList6.addView(view1);
            collorCounter++;
            if (collorCounter == color_boxes.size()) {
                collorCounter = 0;
            }
        }
    }

    /**
     * Fills a card's owner list: names come from the pool entry found by owner ID, and the share
     * comes from the account's own copy. A copy whose ID has no pool entry is skipped.
     */
    private void setSelectedOwnerList(View view1, AccountsDetailsList accountsDetailsList) {
        LinearLayout llList3 = view1.findViewById(R.id.llList3);
        llList3.removeAllViews();
        for (LandOwnerDetails ownerDetails : accountsDetailsList.getLandOwnerIDsArrayList()) {
            LandOwnerDetails landOwnerDetails = getLandOwnerDetails(ownerDetails.getLandOwnerId());
            if (landOwnerDetails != null) {
                View view = getLayoutInflater().inflate(R.layout.prativedan_land_onwer_share, null);
                TextView tvName = view.findViewById(R.id.tvName);
                // The name line joins the first, middle and last names with single spaces, then a
                // fixed relation label and the father name field.
                setTextData(tvName, landOwnerDetails.getLandOwnerFName() + " " +
                        landOwnerDetails.getLandOwnerMName() + " " +
                        landOwnerDetails.getLandOwnerLName() + " पिता/पति " +
                        landOwnerDetails.getLandOwnerFatherName());
                TextView tvShare = view.findViewById(R.id.tvShare);
                setTextData(tvShare, ownerDetails.getLandOwnerShare());
                View llOpenDetailsLandOwner = view.findViewById(R.id.llOpenDetailsLandOwner);
                llOpenDetailsLandOwner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a row opens the edit dialog with both the pool entry and the
                        // account's copy, so the share is saved on the copy and the personal
                        // details on the pool.
                        editNomineeDetails(landOwnerDetails, ownerDetails);
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editNomineeDetails(landOwnerDetails, ownerDetails);
                    }
                });
                // In preview the row view is made unclickable.
                view.setClickable(!isPreviewMode);
                llList3.addView(view);
            }
        }
    }

    /**
     * Opens a dialog that creates an owner and appends it to the pool with account number 0; the
     * owner joins an account only when picked in a card's owner picker. The district spinner reads
     * districtStringList, and choosing a district or tahsil loads the next level into this
     * dialog's spinners. The dialog stays open until all checks pass.
     */
    public void addNewNominee() {
        View view1 = getLayoutInflater().inflate(R.layout.layout_for_prativedan_khatadharak_detail1, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(PrativedanDetailActivity.this);
        builder.setView(view1);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        View llAddNomineeLayout = view1.findViewById(R.id.llAddNomineeLayout);
        EditText etPrativedanFName = view1.findViewById(R.id.etPrativedanFName);
        EditText etPrativedanMName = view1.findViewById(R.id.etPrativedanMName);
        EditText etPrativedanLName = view1.findViewById(R.id.etPrativedanLName);
        EditText etPrativedanFatherName = view1.findViewById(R.id.etPrativedanFatherName);
        EditText etPrativedanAge = view1.findViewById(R.id.etPrativedanAge);
        EditText etPrativedanAddress = view1.findViewById(R.id.etPrativedanAddress);
        EditText etPrativedanPincode = view1.findViewById(R.id.etPrativedanPincode);
        EditText etPrativedanLAadhar = view1.findViewById(R.id.etPrativedanLAadhar);
        EditText etPrativedanMobile = view1.findViewById(R.id.etPrativedanMobile);
        Spinner spPrativedanGender = view1.findViewById(R.id.spPrativedanGender);
        Spinner spPrativedanCategorylist = view1.findViewById(R.id.spPrativedanCategorylist);
        Spinner spPrativedanDistrict = view1.findViewById(R.id.spPrativedanDistrict);
        Spinner spPrativedanTahsil = view1.findViewById(R.id.spPrativedanTahsil);
        Spinner spPrativedanVillage = view1.findViewById(R.id.spPrativedanVillage);
        // district / tahsil / village selection
        ArrayAdapter arrayAdapterDist = new ArrayAdapter(PrativedanDetailActivity.this, android.R.layout.simple_list_item_1, districtStringList);
        spPrativedanDistrict.setAdapter(arrayAdapterDist);
        spPrativedanDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder, and choosing it resets the tahsil level to its
                // placeholder instead of fetching. Any other position p fetches the tahsils for
                // districtList.get(p - 1) with no preset tahsil.
                if (i > 0) {
                    fetchTahsil(districtList.get(i - 1).getDistrictID(), spPrativedanTahsil, "");
                } else {
                    tahsilList.clear();
                    tahsilStringList.clear();
                    tahsilStringList.add(getString(R.string.tahsil) + getString(R.string.select));
                    ArrayAdapter arrayAdapter = new ArrayAdapter(PrativedanDetailActivity.this, android.R.layout.simple_list_item_1, tahsilStringList);
                    spPrativedanTahsil.setAdapter(arrayAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spPrativedanTahsil.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing tahsil position p loads the villages for tahsilList.get(p - 1); the
                // placeholder resets the village level.
                if (i > 0) {
                    fetchVillage(tahsilList.get(i - 1).getTehsilID(), spPrativedanVillage, "");
                } else {
                    villageList.clear();
                    villageStringList.clear();
                    villageStringList.add(getString(R.string.village) + getString(R.string.select));
                    ArrayAdapter arrayAdapter = new ArrayAdapter(PrativedanDetailActivity.this, android.R.layout.simple_list_item_1, villageStringList);
                    spPrativedanVillage.setAdapter(arrayAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        etPrativedanFName.setFilters(new InputFilter[]{Utility.filterCharInt});
        etPrativedanMName.setFilters(new InputFilter[]{Utility.filterCharInt});
        etPrativedanLName.setFilters(new InputFilter[]{Utility.filterCharInt});
        etPrativedanFatherName.setFilters(new InputFilter[]{Utility.filterCharInt});
        View ivEditNomineeDDetails = view1.findViewById(R.id.ivEditNomineeDDetails);
        ivEditNomineeDDetails.setVisibility(View.GONE);
        View ivDeleteNomineeDDetails = view1.findViewById(R.id.ivDeleteNomineeDDetails);
        ivDeleteNomineeDDetails.setVisibility(View.GONE);
        Button btnCancelPrativedanDetails = view1.findViewById(R.id.btnCancelPrativedanDetails);
        Button btnSubmitPrativedanDetails = view1.findViewById(R.id.btnSubmitPrativedanDetails);
        btnCancelPrativedanDetails.setVisibility(View.VISIBLE);
        btnCancelPrativedanDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnSubmitPrativedanDetails.setVisibility(View.VISIBLE);
        btnSubmitPrativedanDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run top to bottom and stop at the first failure. The five spinners must
                // be past their placeholder, then first name, father name, mobile, address and age
                // must be non-empty. Middle name, last name, pincode and Aadhaar may stay empty.
                if (spPrativedanGender.getSelectedItemPosition() == 0) {
                    responseMessageHandlerInSnackBar("कृपया लिंग चुने", llAddNomineeLayout, false);
                    spPrativedanGender.requestFocus();

                } else if (spPrativedanCategorylist.getSelectedItemPosition() == 0) {
                    responseMessageHandlerInSnackBar("कृपया वर्ग चुने", llAddNomineeLayout, false);
                    spPrativedanCategorylist.requestFocus();

                } else if (spPrativedanDistrict.getSelectedItemPosition() == 0) {
                    responseMessageHandlerInSnackBar("कृपया जिला चुने", llAddNomineeLayout, false);
                    spPrativedanDistrict.requestFocus();

                } else if (spPrativedanTahsil.getSelectedItemPosition() == 0) {
                    responseMessageHandlerInSnackBar("कृपया तहसील चुने", llAddNomineeLayout, false);
                    spPrativedanTahsil.requestFocus();

                } else if (spPrativedanVillage.getSelectedItemPosition() == 0) {
                    responseMessageHandlerInSnackBar("कृपया ग्राम चुने", llAddNomineeLayout, false);
                    spPrativedanVillage.requestFocus();

                } else if (isEmptyShowMessage(etPrativedanFName, getString(R.string.please_fill))) {
                    // isEmptyShowMessage returns true when the field has text, so each nested
                    // level is reached only when the field above it is filled. An empty field gets
                    // an error and focus, which stops the chain.
                    if (isEmptyShowMessage(etPrativedanFatherName, getString(R.string.please_fill))) {
                        if (isEmptyShowMessage(etPrativedanMobile, getString(R.string.please_fill))) {
                            if (isEmptyShowMessage(etPrativedanAddress, getString(R.string.please_fill))) {
                                if (isEmptyShowMessage(etPrativedanAge, getString(R.string.please_fill))) {
                                    // The new owner gets a random three-character ID from
                                    // getAlphaNumericString. Place IDs are read from the shared
                                    // lists at spinner position minus one, which is why those
                                    // lists must still match the spinners. The trimmed address
                                    // fills both address arguments, and the account number is 0.
                                    fromGISLandOwnerDetailsArrayList.add(new LandOwnerDetails(getAlphaNumericString(3),
                                            etPrativedanFName.getText().toString(),
                                            etPrativedanMName.getText().toString(),
                                            etPrativedanLName.getText().toString(),
                                            etPrativedanFatherName.getText().toString(),
                                            spPrativedanGender.getSelectedItem().toString(),
                                            spPrativedanCategorylist.getSelectedItem().toString(),
                                            spPrativedanDistrict.getSelectedItem().toString(),
                                            districtList.get(spPrativedanDistrict.getSelectedItemPosition() - 1).getDistrictID(),
                                            tahsilList.get(spPrativedanTahsil.getSelectedItemPosition() - 1).getTehsilID(),
                                            spPrativedanTahsil.getSelectedItem().toString(),
                                            villageList.get(spPrativedanVillage.getSelectedItemPosition() - 1).getVillageID(),
                                            spPrativedanVillage.getSelectedItem().toString(),
                                            etPrativedanAddress.getText().toString().trim(),
                                            etPrativedanAddress.getText().toString().trim(),
                                            etPrativedanPincode.getText().toString().trim(),
                                            etPrativedanAge.getText().toString().trim(),
                                            etPrativedanMobile.getText().toString().trim(),
                                            etPrativedanLAadhar.getText().toString().trim(),
                                            0));
                                    // The dialog closes only after a successful add. The pool
                                    // grows but no card is redrawn, so the new owner appears the
                                    // next time a card's picker is opened.
                                    dialog.dismiss();
                                }
                            }
                        }
                    }
                }
            }
        });

        dialog.show();

    }

    /**
     * Edits one owner from an account card. landOwnerDetails is the pool entry that supplies the
     * shown details, and ownerDetailsEditobj is the account's copy that holds the share. The
     * dialog shows the share fields, prefills each value and restores district, tahsil and village
     * through the spinner listener chain.
     */
    private void editNomineeDetails(LandOwnerDetails landOwnerDetails, LandOwnerDetails ownerDetailsEditobj) {
        View view1 = getLayoutInflater().inflate(R.layout.layout_for_prativedan_khatadharak_detail1, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(PrativedanDetailActivity.this);
        builder.setView(view1);
        final AlertDialog dialog = builder.create();

        View llAddShare = view1.findViewById(R.id.llAddShare);
        llAddShare.setVisibility(View.VISIBLE);

        View llAddNomineeLayout = view1.findViewById(R.id.llAddNomineeLayout);
        EditText etPrativedanFName = view1.findViewById(R.id.etPrativedanFName);
        EditText etPrativedanMName = view1.findViewById(R.id.etPrativedanMName);
        EditText etPrativedanLName = view1.findViewById(R.id.etPrativedanLName);
        EditText etPrativedanFatherName = view1.findViewById(R.id.etPrativedanFatherName);
        EditText etPrativedanAge = view1.findViewById(R.id.etPrativedanAge);
        EditText etPrativedanAddress = view1.findViewById(R.id.etPrativedanAddress);
        EditText etPrativedanPincode = view1.findViewById(R.id.etPrativedanPincode);
        EditText etPrativedanLAadhar = view1.findViewById(R.id.etPrativedanLAadhar);
        EditText etPrativedanMobile = view1.findViewById(R.id.etPrativedanMobile);
        Spinner spPrativedanGender = view1.findViewById(R.id.spPrativedanGender);
        Spinner spPrativedanCategorylist = view1.findViewById(R.id.spPrativedanCategorylist);
        Spinner spPrativedanDistrict = view1.findViewById(R.id.spPrativedanDistrict);
        Spinner spPrativedanTahsil = view1.findViewById(R.id.spPrativedanTahsil);
        Spinner spPrativedanVillage = view1.findViewById(R.id.spPrativedanVillage);

        // share of the owner
        EditText etNumerator = view1.findViewById(R.id.etNumerator);
        EditText etDenominator = view1.findViewById(R.id.etDenominator);
        etPrativedanFName.setFilters(new InputFilter[]{Utility.filterCharInt});
        etPrativedanMName.setFilters(new InputFilter[]{Utility.filterCharInt});
        etPrativedanLName.setFilters(new InputFilter[]{Utility.filterCharInt});
        etPrativedanFatherName.setFilters(new InputFilter[]{Utility.filterCharInt});

        setTextData(etPrativedanFName, landOwnerDetails.getLandOwnerFName());
        setTextData(etPrativedanMName, landOwnerDetails.getLandOwnerMName());
        setTextData(etPrativedanLName, landOwnerDetails.getLandOwnerLName());
        setTextData(etPrativedanFatherName, landOwnerDetails.getLandOwnerFatherName());
        setTextData(etPrativedanAge, landOwnerDetails.getAge());
        setTextData(etPrativedanMobile, landOwnerDetails.getMobile());
        setTextData(etPrativedanAddress, landOwnerDetails.getAddress());
        // A saved share such as "3/4" fills numerator 3 and denominator 4; a share without a
        // slash, or a null one, leaves both fields empty.
        if (ownerDetailsEditobj.getLandOwnerShare() != null) {
            if (ownerDetailsEditobj.getLandOwnerShare().contains("/")) {
                String[] str = ownerDetailsEditobj.getLandOwnerShare().split("/");
                setTextData(etNumerator, str.length >= 1 ? str[0] : "");
                setTextData(etDenominator, str.length >= 2 ? str[1] : "");
            }
        }
        // district / tahsil / village selection
        ArrayAdapter arrayAdapterDist = new ArrayAdapter(PrativedanDetailActivity.this, android.R.layout.simple_list_item_1, districtStringList);
        spPrativedanDistrict.setAdapter(arrayAdapterDist);
        spPrativedanDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    // Unlike addNewNominee, this passes the owner's saved tahsil ID so fetchTahsil
                    // can reselect it; a null ID becomes "" and selects nothing.
                    fetchTahsil(districtList.get(i - 1).getDistrictID(), spPrativedanTahsil, landOwnerDetails.getTahsilId() == null ? "" : landOwnerDetails.getTahsilId());
                } else {
                    tahsilList.clear();
                    tahsilStringList.clear();
                    tahsilStringList.add(getString(R.string.tahsil) + getString(R.string.select));
                    ArrayAdapter arrayAdapter = new ArrayAdapter(PrativedanDetailActivity.this, android.R.layout.simple_list_item_1, tahsilStringList);
                    spPrativedanTahsil.setAdapter(arrayAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spPrativedanTahsil.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    // Passes the saved village ID the same way, so the village selected last is
                    // restored once the villages arrive.
                    fetchVillage(tahsilList.get(i - 1).getTehsilID(), spPrativedanVillage, landOwnerDetails.getVillageId() == null ? "" : landOwnerDetails.getVillageId());
                } else {
                    villageList.clear();
                    villageStringList.clear();
                    villageStringList.add(getString(R.string.village) + getString(R.string.select));
                    ArrayAdapter arrayAdapter = new ArrayAdapter(PrativedanDetailActivity.this, android.R.layout.simple_list_item_1, villageStringList);
                    spPrativedanVillage.setAdapter(arrayAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Selecting the saved district starts the chain. The district listener fetches tahsils and
        // selects the saved one, whose listener then fetches villages and selects the saved
        // village. A district ID not found in districtList leaves the placeholder, and the chain
        // does not start.
        String districtId = landOwnerDetails.getDistrictId() == null ? "" : landOwnerDetails.getDistrictId();
        Log.e("dist", districtId);
        int count = 0;
        for (DistrictPrativedan districtPrativedan : districtList) {
            if (districtId.equalsIgnoreCase(districtPrativedan.getDistrictID())) {
                spPrativedanDistrict.setSelection(count + 1);
                break;
            }
            count++;
        }
        String gender = landOwnerDetails.getGender() == null ? "" : landOwnerDetails.getGender();
        Log.e("Gender", gender);

        // Gender and category use the array index directly as the spinner position, without the
        // plus one used for district, tahsil and village.
        count=0;
        for(String searchGenderTemp:gender_list){
            if(gender.equalsIgnoreCase(searchGenderTemp)){
                spPrativedanGender.setSelection(count);
                break;
            }
            count++;
        }

        String category = landOwnerDetails.getCategory() == null ? "" : landOwnerDetails.getCategory();
        Log.e("calegory", category);
        for (int i = 0; i < categoryList.length; i++) {
            if (category.equalsIgnoreCase(categoryList[i])) {
                spPrativedanCategorylist.setSelection(i);
                break;
            }
        }
        View ivEditNomineeDDetails = view1.findViewById(R.id.ivEditNomineeDDetails);
        ivEditNomineeDDetails.setVisibility(View.GONE);
        ImageView ivDeleteNomineeDDetails = view1.findViewById(R.id.ivDeleteNomineeDDetails);
        // The delete icon appears only when isOpenDetailPage is true; otherwise it is INVISIBLE
        // and keeps its space. Tapping it closes the dialog.
        ivDeleteNomineeDDetails.setVisibility(isOpenDetailPage ? View.VISIBLE : View.INVISIBLE);
        ivDeleteNomineeDDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button btnCancelPrativedanDetails = view1.findViewById(R.id.btnCancelPrativedanDetails);
        Button btnSubmitPrativedanDetails = view1.findViewById(R.id.btnSubmitPrativedanDetails);
        btnCancelPrativedanDetails.setVisibility(View.VISIBLE);
        btnCancelPrativedanDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnSubmitPrativedanDetails.setVisibility(View.VISIBLE);
        btnSubmitPrativedanDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (spPrativedanGender.getSelectedItemPosition() == 0) {
                    responseMessageHandlerInSnackBar("कृपया लिंग चुने", llAddNomineeLayout, false);
                    spPrativedanGender.requestFocus();
                } else if (spPrativedanCategorylist.getSelectedItemPosition() == 0) {
                    responseMessageHandlerInSnackBar("कृपया वर्ग चुने", llAddNomineeLayout, false);
                    spPrativedanCategorylist.requestFocus();
                } else if (spPrativedanDistrict.getSelectedItemPosition() == 0) {
                    responseMessageHandlerInSnackBar("कृपया जिला चुने", llAddNomineeLayout, false);
                    spPrativedanDistrict.requestFocus();
                } else if (spPrativedanTahsil.getSelectedItemPosition() == 0) {
                    responseMessageHandlerInSnackBar("कृपया तहसील चुने", llAddNomineeLayout, false);
                    spPrativedanTahsil.requestFocus();
                } else if (spPrativedanVillage.getSelectedItemPosition() == 0) {
                    responseMessageHandlerInSnackBar("कृपया ग्राम चुने", llAddNomineeLayout, false);
                    spPrativedanVillage.requestFocus();
                } else if (isEmptyShowMessage(etNumerator, getString(R.string.please_fill))) {
                    if (isEmptyShowMessage(etDenominator, getString(R.string.please_fill))) {
                        if (isEmptyShowMessage(etPrativedanFName, getString(R.string.please_fill))) {
                            if (isEmptyShowMessage(etPrativedanFatherName, getString(R.string.please_fill))) {
                                if (isEmptyShowMessage(etPrativedanMobile, getString(R.string.please_fill))) {
                                    if (isEmptyShowMessage(etPrativedanAddress, getString(R.string.please_fill))) {
                                        if (isEmptyShowMessage(etPrativedanAge, getString(R.string.please_fill))) {
                                            // After the same checks as addNewNominee plus both
                                            // share fields, the share is written as
                                            // numerator/denominator on the account's copy. For
                                            // example, 1 and 3 give "1/3", which sumShare later
                                            // parses.
                                            ownerDetailsEditobj.setLandOwnerShare(etNumerator.getText().toString()+"/"+etDenominator.getText().toString());
                                            // The pool entry is replaced at its current index with
                                            // one that keeps its owner ID and account number, so
                                            // copies in account lists still find it by ID.
                                            int objIndex = fromGISLandOwnerDetailsArrayList.indexOf(landOwnerDetails);
                                            fromGISLandOwnerDetailsArrayList.set(objIndex, new LandOwnerDetails(
                                                    landOwnerDetails.getLandOwnerId(),
                                                    etPrativedanFName.getText().toString(),
                                                    etPrativedanMName.getText().toString(),
                                                    etPrativedanLName.getText().toString(),
                                                    etPrativedanFatherName.getText().toString(),
                                                    spPrativedanGender.getSelectedItem().toString(),
                                                    spPrativedanCategorylist.getSelectedItem().toString(),
                                                    spPrativedanDistrict.getSelectedItem().toString(),
                                                    districtList.get(spPrativedanDistrict.getSelectedItemPosition() - 1).getDistrictID(),
                                                    tahsilList.get(spPrativedanTahsil.getSelectedItemPosition() - 1).getTehsilID(),
                                                    spPrativedanTahsil.getSelectedItem().toString(),
                                                    villageList.get(spPrativedanVillage.getSelectedItemPosition() - 1).getVillageID(),
                                                    spPrativedanVillage.getSelectedItem().toString(),
                                                    etPrativedanAddress.getText().toString().trim(),
                                                    etPrativedanAddress.getText().toString().trim(),
                                                    etPrativedanPincode.getText().toString().trim(),
                                                    etPrativedanAge.getText().toString().trim(),
                                                    etPrativedanMobile.getText().toString().trim(),
                                                    etPrativedanLAadhar.getText().toString().trim(),
                                                    landOwnerDetails.getAccountId()
                                            ));
                                            // The account count is unchanged, so this redraw takes
                                            // the refresh branch and the edited share stays on the
                                            // copy.
                                            setAccountsLandOwnerDetails();
                                            dialog.dismiss();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Searches the pool linearly by owner ID, ignoring case, and returns the first match, or null
     * when none matches.
     */
    private LandOwnerDetails getLandOwnerDetails(String landOwnerId) {
        for (LandOwnerDetails landOwnerDetails : fromGISLandOwnerDetailsArrayList) {

            if (landOwnerDetails.getLandOwnerId().equalsIgnoreCase(landOwnerId)) {

                return landOwnerDetails;
            }
        }
        return null;
    }

    /**
     * With isFresh true, builds a JSON array from every split entry of the old surveys, then loads
     * the new survey rows by parsing webGISTempRes and draws them for step 3. The built array is
     * logged. Without a network the load and draw are skipped, but the account-count watcher is
     * still attached on each call.
     */
    private void getOriginalSurveyList(boolean isFresh) throws JSONException {
        if (isNetworkAvailable()) {
            if (isFresh) {
                JSONArray jsonArray = new JSONArray();
                for (LandDetails landDetails : prativedanApplication.getLandDetailsArrayList()) {
                    // One object per split entry. A partial survey with two entries yields two
                    // objects that repeat the survey's number, area and revenue but carry each
                    // entry's own part area and new revenue. Both lists are read at the same
                    // index, so they must have the same length.
                    for (int i = 0; i < landDetails.getSubListOfArea().size(); i++) {
                        JSONObject temp = new JSONObject();
                        SubListData area = landDetails.getSubListOfArea().get(i);
                        SubListData revenue = landDetails.getSubListOfLandRevenue().get(i);

                        temp.put("Bhucode", "");
                        temp.put("KhasraNumber", landDetails.getSurveyNumber());
                        temp.put("KhasraArea", landDetails.getArea());
                        temp.put("BhuRajaswa", landDetails.getLandRevenue());
                        // The sale type comes from the area entry's quantity value through
                        // getKhasraSoldViaGIS.
                        temp.put("KhasraSaleType", getKhasraSoldViaGIS(area.getLandQuantityValue()));
                        temp.put("PartArea", area.getEntryValue());
                        temp.put("NewBhuRajaswa", revenue.getEntryValue());
                        jsonArray.put(temp);
                    }
                }

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("khasraListForNewKhasra", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("jsonObject", jsonObject.toString());
                // If parsing yields a response without a row list, the rows become an empty list;
                // a null response keeps the previous rows.
                FromWebGISPrativedanResponse fromWebGISPrativedanResponse = new Gson().fromJson(webGISTempRes, new TypeToken<FromWebGISPrativedanResponse>() {
                }.getType());
                if (fromWebGISPrativedanResponse != null) {
                    fromPatwariLandDetailsArrayList = fromWebGISPrativedanResponse.getFromGISList();
                    if (fromPatwariLandDetailsArrayList == null) {
                        fromPatwariLandDetailsArrayList = new ArrayList<>();
                    }
                }
            }
            setListOriginalSurveyList();
        }

        // On each edit of the account count, the account list is rebuilt as "1" up to the typed
        // number and one shared adapter is set on every account spinner. Typing 3 gives "1", "2",
        // "3". An empty field only shows an error and leaves accountList as it was.
        etHowManyAccountGenerate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (TextUtils.isEmpty(etHowManyAccountGenerate.getText().toString())) {
                    etHowManyAccountGenerate.setError("Please Fill account Number Count");
                } else {
                    accountList = new ArrayList<>();
                    String accountNumbers = etHowManyAccountGenerate.getText().toString();
                    if (TextUtils.isEmpty(accountNumbers)) {
                        etHowManyAccountGenerate.setError("Please Fill account Number Count");
                        return;
                    }
                    // Integer.parseInt needs the field to hold only digits; a count of 0 leaves
                    // the list empty.
                    for (int i = 1; i <= Integer.parseInt(accountNumbers); i++) {
                        accountList.add("" + i);
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter(PrativedanDetailActivity.this, android.R.layout.simple_list_item_1, accountList);
                    for (Spinner spinner : spinnerArrayList) {
                        spinner.setAdapter(arrayAdapter);
                    }
                }
            }
        });

        etHowManyAccountGenerate.setEnabled(!isPreviewMode);
    }

    /**
     * Maps the internal quantity value, ignoring case, to the sale type string sent in the survey
     * JSON; any other value maps to an empty string.
     */
    private String getKhasraSoldViaGIS(String landQuantityValue) {
        if (landQuantityValue.equalsIgnoreCase("partial")) {
            return "KhasraPartialSold";
        } else if (landQuantityValue.equalsIgnoreCase("complete")) {
            return "KhasraFullSold";
        } else if (landQuantityValue.equalsIgnoreCase("no_change")) {
            return "KhasraNotSold";
        }
        return "";
    }

    /**
     * Draws one row per new survey: an editable survey number, the area and revenue, and an
     * account spinner. Both inputs write straight back into the row object.
     */
    private void setListOriginalSurveyList() {
        llList5.removeAllViews();
        for (FromPatwariLandDetails fromPatwariLandDetails : fromPatwariLandDetailsArrayList) {

            View view = getLayoutInflater().inflate(R.layout.item_prativedan_table_colomn42, null);
            EditText tvT42RowColmn1 = view.findViewById(R.id.tvT42RowColmn1);
            setTextData(tvT42RowColmn1, fromPatwariLandDetails.getNewSurveyNumber());
            TextView tvT42RowColmn2 = view.findViewById(R.id.tvT42RowColmn2);
            setTextData(tvT42RowColmn2, fromPatwariLandDetails.getArea());
            TextView tvT42RowColmn3 = view.findViewById(R.id.tvT42RowColmn3);
            setTextData(tvT42RowColmn3, fromPatwariLandDetails.getLandRevenue());
            Spinner spT42RowColmn4 = view.findViewById(R.id.spT42RowColmn4);
            spT42RowColmn4.setAdapter(new ArrayAdapter(PrativedanDetailActivity.this, android.R.layout.simple_list_item_1, accountList));
            spinnerArrayList.add(spT42RowColmn4);
            spT42RowColmn4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Spinner position i stands for account i + 1, because accountList starts at
                    // "1".
                    fromPatwariLandDetails.setAccountID(i + 1);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            tvT42RowColmn1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Each keystroke stores the trimmed text, so
                    // checkAllAccountHasServekshanNumber sees the current value without a save
                    // step.
                    fromPatwariLandDetails.setNewSurveyNumber(tvT42RowColmn1.getText().toString().trim());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // A saved account equal to the first entry is reselected at position 0; other saved
            // numbers are not restored here.
            if (fromPatwariLandDetails.getAccountID() != 0) {
                if (accountList.size() > 0) {
                    if (Integer.parseInt(accountList.get(0)) == fromPatwariLandDetails.getAccountID()) {
                        spT42RowColmn4.setSelection(0);
                    }
                }
            }
            spT42RowColmn4.setEnabled(!isPreviewMode);
            llList5.addView(view);
        }
    }

    /**
     * Adds an input row for one extra partial pair. Its two fields write straight into the given
     * area and revenue entries, which are already in the land's lists, so the sums used by the add
     * button and by checkTotalSumViaPatwari include them.
     */
    private void setSubList(LinearLayout llSubList1, ArrayList<SubListData> subListOfArea, SubListData subListDataArea,
                            String area, ArrayList<SubListData> subListOfRevenue, SubListData subListDataRevenue, String revenue) {
        View view = getLayoutInflater().inflate(R.layout.item_add_partial_land_details, null);
        EditText etArea = view.findViewById(R.id.etArea);
        EditText etPreparedLandRevenue = view.findViewById(R.id.etPreparedLandRevenue);
        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(etArea.getText().toString())) {
                    subListDataArea.setEntryValue(Double.parseDouble(etArea.getText().toString()));
                } else {
                    subListDataArea.setEntryValue(0d);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPreparedLandRevenue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (!TextUtils.isEmpty(etPreparedLandRevenue.getText().toString())) {
                    subListDataRevenue.setEntryValue(Double.parseDouble(etPreparedLandRevenue.getText().toString()));
                } else {
                    subListDataRevenue.setEntryValue(0d);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The texts are set after the watchers are attached, so the current values, such as 0.0
        // for a new pair, are written back unchanged.
        etArea.setText("" + subListDataArea.getEntryValue());
        etPreparedLandRevenue.setText("" + subListDataRevenue.getEntryValue());
        etArea.setEnabled(!isPreviewMode);
        etPreparedLandRevenue.setEnabled(!isPreviewMode);
        llSubList1.addView(view);
    }

    /**
     * Keeps at most four decimals; sum and sumShare format with it and parse the result back, so
     * tiny floating-point errors do not break equality checks.
     */
    private static DecimalFormat df2 = new DecimalFormat("#.####");

    /**
     * Adds the entry values and rounds to four decimals. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, which formats as 0.3, so a split of 0.1 and 0.2 matches a total of 0.3.
     */
    public Double sum(ArrayList<SubListData> arrayList) {
        Double sun = 0d;
        for (SubListData subListData : arrayList) {
            sun += subListData.getEntryValue();
        }
        return Double.parseDouble(df2.format(sun));
    }

    /**
     * Decides whether the shares in one account add up to 1 after rounding to four decimals. The
     * result depends only on the double sum sunD; the Fraction values computed alongside do not
     * affect it. A single owner may hold "1/1" or a plain "1", but a null share fails. With
     * several owners, a null or empty share fails.
     */
    public boolean sumShare(ArrayList<LandOwnerDetails> arrayList) {
        Double sunD = 0d;
        Fraction firstValue = new Fraction(1, 1);
        Fraction secondValue = new Fraction(0, 0);
        if (arrayList.size() == 1) {
            if (arrayList.get(0).getLandOwnerShare() == null) {
                return false;
            }
            String[] strings = arrayList.get(0).getLandOwnerShare().split("/");
            if (strings.length == 2) {
                secondValue.add(new Fraction(Integer.parseInt(strings[0]), Integer.parseInt(strings[1])));
                sunD = Double.parseDouble(strings[0]) / Double.parseDouble(strings[1]);
            } else if (strings.length == 1) {
                new Fraction(Integer.parseInt(strings[0]), 1);
                sunD = Double.parseDouble(strings[0]) / 1;
            }
        } else {
            int counter = 0;
            for (LandOwnerDetails subListData : arrayList) {
                // With several owners, a non-empty share without a slash is passed over and adds
                // nothing, while "a/b" adds a divided by b. Sums that differ from 1 only after the
                // fourth decimal pass: 0.99999 and 1.00004 both round to 1. Shares of 1/2 and 1/3
                // give 0.8333 and fail.
                if (subListData.getLandOwnerShare() != null && !TextUtils.isEmpty(subListData.getLandOwnerShare())) {
                    if (subListData.getLandOwnerShare().contains("/")) {
                        String[] strings = subListData.getLandOwnerShare().split("/");
                        if (strings.length == 2) {
                            Fraction fractionTemp = new Fraction(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]));
                            if (counter == 0) {
                                secondValue = fractionTemp;
                            } else {
                                secondValue = secondValue.add(fractionTemp);
                            }
                            sunD += Double.parseDouble(strings[0]) / Double.parseDouble(strings[1]);
                        } else if (strings.length == 1) {
                            if (counter == 0) {
                                secondValue = new Fraction(Integer.parseInt(strings[0]), 1);
                            } else {
                                secondValue = secondValue.add(secondValue, new Fraction(1, 1));
                            }
                            sunD += Double.parseDouble(strings[0]) / 1;
                        }
                        counter++;
                    }
                } else {
                    return false;
                }

            }
        }
        if (Double.parseDouble(df2.format(sunD)) != 1) {
            return false;
        }
        return true;
    }

    /**
     * Reads a whole file into an array sized from its length. A read may return fewer bytes than
     * requested, so the loop keeps reading at the advanced offset until the array is full or the
     * stream ends; a short read throws IOException naming the file.
     */
    private static byte[] loadFile(File file) throws IOException {
        InputStream is = new FileInputStream(file);

        long length = file.length();
        byte[] bytes = new byte[(int) length];

        int offset = 0;
        int numRead = 0;
        while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
            offset += numRead;
        }

        if (offset < bytes.length) {
            throw new IOException("Could not completely read file " + file.getName());
        }
        is.close();
        return bytes;
    }

    /**
     * Null-safe setText that shows null as an empty string; it also serves EditText fields, which
     * extend TextView.
     */
    public void setTextData(TextView tv, String data) {
        tv.setText(data == null ? "" : data);
    }

    /**
     * Takes a View so it can serve as a click handler, and opens the source chooser.
     */
    public void selectFile(View view) {
        selectImage();
    }

    /**
     * Offers the camera or storage. The camera goes through captureImage and then cropping;
     * storage opens a content picker limited to PDF and image types, whose result returns under
     * CODE_SELECT_FILE.
     */
    private void selectImage() {
        // setup the alert builder
        final CharSequence[] items = new CharSequence[]{getResources().getString(R.string.camera), getResources().getString(R.string.gallery)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(getResources().getDrawable(R.drawable.add_icon));
        builder.setTitle(getResources().getString(R.string.select_your_choice));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                switch (item) {
                    case 0:
                        captureImage();
                        break;

                    case 1:
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
                        startActivityForResult(intent, CODE_SELECT_FILE);
                    default:
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Starts the camera writing to a new file named by the current time in milliseconds.
     * getOutputMediaFile also stores that path in clickMediaFilePath, which onActivityResult needs
     * to find the photo.
     */
    private void captureImage() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = getOutputMediaFile("" + (System.currentTimeMillis()));

        if (Build.VERSION.SDK_INT < 24) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", photo));
        }

        startActivityForResult(cameraIntent, CAPTURE_CODE);
    }

    /**
     * Encodes a bitmap as JPEG at quality 90 and returns it as Base64 text; NO_WRAP keeps the text
     * on one line with no newline characters.
     */
    public static String convertToBase64(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos); //bm is the bitmap object
        byte[] byteArrayImage = baos.toByteArray();

        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);
        return encodedImage;
    }

    /*Bitmap or Any Bitmap u want to save*/
    private String saveImageToSdCard(Bitmap bitmap, File photo) {
        // Writes the bitmap as JPEG at quality 100 into photo and returns photo's path. An
        // mpRevenue folder is made first, in the cache directory on API 19 and on external storage
        // otherwise. The path is set before writing, so it is returned even when the write fails.
        String path = "";

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] bitmapdata = bytes.toByteArray();

        File dir;
        try {
            if (Build.VERSION.SDK_INT == 19) {
                dir = new File(getCacheDir() + "/mpRevenue");
            } else {
                dir = new File(Environment.getExternalStorageDirectory() + "/mpRevenue");
            }
            if (!dir.exists()) {
                dir.mkdir();
            }
            path = photo.getPath();
            try (FileOutputStream fos = new FileOutputStream(photo)) {
                fos.write(bitmapdata);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Decodes a file with reduced memory. Files of 350 KB or less are decoded at full size. For
     * larger files only the bounds are read first, then a power-of-two inSampleSize is chosen.
     * Returns null when the file is not found.
     */
    private Bitmap decodeFile(File f) {
        //decodes image and scales it to reduce memory consumption
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f), null, o);
            //The new size we want to scale to

            long l = f.length() / 1024;
            Log.e("imageSize", l + " size required " + 350);
            if (l > 350) {

                //Find the correct scale value. It should be the power of 2.
                int scale = 1;
                // The scale doubles while both halved dimensions stay at least 350 pixels. For a
                // 4000 by 3000 image, scale 1 gives 2000 and 1500, scale 2 gives 1000 and 750,
                // scale 4 gives 500 and 375, and scale 8 gives a width of 250, which stops the
                // loop; decoding then uses 8 and yields about 500 by 375.
                while (o.outWidth / scale / 2 >= 350 &&
                        o.outHeight / scale / 2 >= 350) {
                    scale *= 2;
                }

                //Decode with inSampleSize
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                return BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
            } else {
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = 1;
                return BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
            }
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Path of the latest camera target file, written by getOutputMediaFile and read by
     * onActivityResult for both the capture and the crop results.
     */
    private String clickMediaFilePath;

    /**
     * Returns a .jpg file inside mpRevenue/mPattaApplication on external storage, creating the
     * folders when they do not exist, or null when they cannot be created. The file itself is not
     * created here.
     */
    private File getOutputMediaFile(String imageName) {

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "/mpRevenue/mPattaApplication");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        File mediaFile;
        mediaFile = new File(mediaStorageDir.getPath() + "/" + imageName + ".jpg");
        clickMediaFilePath = mediaFile.getPath();

        return mediaFile;
    }

    /**
     * Character pool for getAlphaNumericString.
     */
    private static final String AlphaNumericString = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "0123456789" + "abcdefghijklmnopqrstuvxyz";


    /**
     * Builds n characters, each taken from AlphaNumericString at index (int)(length *
     * Math.random()), which lies between 0 and length - 1 because Math.random is below 1. It
     * supplies new owner IDs, and getLandOwnerDetails compares IDs ignoring case, so two IDs that
     * differ only in case match the same owner.
     */
    static String getAlphaNumericString(int n) {

        // create StringBuilder of size n
        StringBuilder sb = new StringBuilder(n);

        for (int i = 0; i < n; i++) {
            // generate a random number between
            // 0 to AlphaNumericString variable length
            int index
                    = (int) (AlphaNumericString.length()
                    * Math.random());
            // add Character one by one in end of sb
            sb.append(AlphaNumericString
                    .charAt(index));

        }

        return sb.toString();
    }

    /**
     * Handles three results. A picked file goes to setSelectedFile, a camera photo goes to the
     * cropper, and a crop result is saved over the photo file and then selected. Anything else,
     * including a cancelled request, shows a toast. resultCode is tested first, so a cancelled
     * picker never reaches getData on its Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent returnIntent) {
        if (resultCode == RESULT_OK && requestCode == CODE_SELECT_FILE && returnIntent.getData() != null) {
            setSelectedFile(returnIntent.getData());
        } else if (resultCode == RESULT_OK && requestCode == CAPTURE_CODE) {
            // The camera writes to the file chosen in captureImage, so the Uri is rebuilt from
            // clickMediaFilePath rather than read from the returned Intent; cropping starts with
            // guidelines shown.
            Uri fileUri = Uri.fromFile(new File(clickMediaFilePath));
            CropImage.activity(fileUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this);
        } else if (resultCode == RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The cropped bitmap is written over the captured file, and the cropper's Uri is what
            // setSelectedFile turns into a path.
            CropImage.ActivityResult result = CropImage.getActivityResult(returnIntent);
            Uri resultUri = result.getUri();
            try {
                final Bitmap bm = MediaStore.Images.Media.getBitmap(PrativedanDetailActivity.this.getContentResolver(),
                        resultUri);
                saveImageToSdCard(bm, new File(clickMediaFilePath));
                setSelectedFile(resultUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            showToast("Data is not available..");
        }
    }

    /**
     * Turns the Uri into a file path, takes the text after the last slash as the document name,
     * and accepts the file when the name contains a PDF or image extension. Accepting replaces the
     * single stored document and redraws the list; rejecting clears the path and name and shows a
     * toast.
     */
    private void setSelectedFile(Uri filePath) {

        path = MethodUtils.getRealPathFromURI(this, String.valueOf(filePath));
        docName = path.substring(path.lastIndexOf("/") + 1);

        String filenameWithoutExtension = "";
        // For "deed.scan.pdf" the name without extension is "deed.scan"; a name with no dot, or
        // only a leading dot, is kept whole. The result is only logged.
        if (docName.indexOf(".") > 0) {
            filenameWithoutExtension = docName.substring(0, docName.lastIndexOf("."));
        } else {
            filenameWithoutExtension = docName;
        }

        if (docName.contains(".pdf") || docName.contains(".jpg") || docName.contains(".jpeg") || docName.contains(".png")
                || docName.contains(".JPG") || docName.contains(".JPEG") || docName.contains(".PNG")) {

            prativedanDocumentsArrayList.clear();
            prativedanDocumentsArrayList.add(new PrativedanDocuments(docName, path));
            setDocumentsList();
            Log.d(TAG, "Real Path: " + path);
            Log.d(TAG, "Filename With Extension: " + docName);
            Log.d(TAG, "File Without Extension: " + filenameWithoutExtension);
        } else {
            path = "";
            docName = "";
            showToast("केवल pdf, jpg, png फाइल कमा करे !");
        }
    }


    /**
     * Walks the accounts in order and stops at the first one that has no owners or whose shares do
     * not sum to 1, showing a toast with that account number. An empty account list passes.
     */
    private boolean checkSumOfShare() {

        for (AccountsDetailsList accountsDetailsList : accountsDetailsLists) {
            if (accountsDetailsList.getLandOwnerIDsArrayList().size() == 0) {
                Toast.makeText(PrativedanDetailActivity.this, "खाता नंबर " + accountsDetailsList.getAccountId() + " में खातेदार जोडे  !",
                        Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!sumShare(accountsDetailsList.getLandOwnerIDsArrayList())) {
                Toast.makeText(PrativedanDetailActivity.this, "खाता नंबर " + accountsDetailsList.getAccountId() + " में हिस्सा बराबर नहीं हैं !",
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * True when every account number from 1 to the account count is chosen by at least one row.
     * With a count of 3 and rows on accounts 1, 1 and 2, it fails because 3 is not used; several
     * rows on one account are allowed. A count of 0 passes.
     */
    private boolean checkAllAccountHasMenbers() {
        ArrayList<Integer> temp = new ArrayList<>();
        boolean isTrue = true;
        for (FromPatwariLandDetails fromPatwariLandDetails : fromPatwariLandDetailsArrayList) {
            temp.add(fromPatwariLandDetails.getAccountID());
        }
        for (int i = 1; i <= accountList.size(); i++) {
            if (!temp.contains(i)) {
                isTrue = false;
                break;
            }
        }
        return isTrue;
    }

    /**
     * Fails on the first row whose new survey number is null or empty; with no rows it passes.
     */
    private boolean checkAllAccountHasServekshanNumber() {
        for (FromPatwariLandDetails fromPatwariLandDetails : fromPatwariLandDetailsArrayList) {
            if (fromPatwariLandDetails.getNewSurveyNumber() == null || TextUtils.isEmpty(fromPatwariLandDetails.getNewSurveyNumber())) {
                return false;
            }
        }
        return true;
    }

    /**
     * For each old survey not marked no_change, the rounded sum of its area entries must equal its
     * area and the rounded sum of its revenue entries its revenue. Area 2 split as 1.5 and 0.5
     * sums to 2.0 and passes; 1.5 alone fails with a toast naming the survey. The type is read
     * from the first area entry, and totalAccountGenerate ends as the number of surveys when all
     * pass.
     */
    private boolean checkTotalSumViaPatwari() {
        totalAccountGenerate = 0;
        for (LandDetails landDetails : prativedanApplication.getLandDetailsArrayList()) {
            if (!landDetails.getSubListOfArea().get(0).getLandQuantityValue().equalsIgnoreCase("no_change")) {
                if (sum(landDetails.getSubListOfArea()) != Double.parseDouble(landDetails.getArea())) {
                    showToast("सर्वेक्षण संख्या : " + landDetails.getSurveyNumber() + " क्षेत्रफल, कुल क्षेत्रफल के बराबर नहीं है कृपया पुनः चेक करे ");
                    return false;
                } else if (sum(landDetails.getSubListOfLandRevenue()) != Double.parseDouble(landDetails.getLandRevenue())) {
                    showToast("सर्वेक्षण संख्या : " + landDetails.getSurveyNumber() + " भू-राजस्व, कुल भू-राजस्व के बराबर नहीं है कृपया पुनः चेक करे ");
                    return false;
                }
            }
            totalAccountGenerate++;
        }
        return true;
    }

    /**
     * Builds one JSON body from the application's header fields plus three arrays (old survey
     * splits, new survey rows with account numbers, and owners per account) and posts it. Any
     * exception while building, such as a null owner lookup or a null share, is caught: the
     * progress is dismissed, an error toast is shown and nothing is sent.
     */
    private void postDetailsToServer() {
        // build the JSON request and submit it to the server
        showProgress();
        JSONObject sendParams = new JSONObject();
        try {
            sendParams.put("ApplicationID", prativedanApplication.getPrativedanId());
            sendParams.put("Bhucode", prativedanApplication.getBhucode());
            sendParams.put("CaseNumber", prativedanApplication.getCaseNumber());
            sendParams.put("NamantaranType", prativedanApplication.getNamantaranType());
            sendParams.put("KhataNumber", prativedanApplication.getKhataNumber());
            sendParams.put("KhasraNumberConcatenated", prativedanApplication.getKhasraNumberConcatenated());
            sendParams.put("ApplicantName", prativedanApplication.getName());
            sendParams.put("MobileNumber", prativedanApplication.getMobile());
            sendParams.put("IMEI", AppSplash.imeiSIM1);
            sendParams.put("HalkaName", prativedanApplication.getHalkaName());
            sendParams.put("VillageName", prativedanApplication.getVillage());


            //oldLand
            JSONArray partialOldSurveyArray = new JSONArray();
            // The old-survey array holds one object per split entry. The type of entry 0 decides
            // the shape for each entry of that survey: partial sends each entry's own values,
            // complete sends the full rakwa and revenue, and no_change sends nulls.
            for (LandDetails landDetails : prativedanApplication.getLandDetailsArrayList()) {
                for (int i = 0; i < landDetails.getSubListOfArea().size(); i++) {
                    JSONObject innerLandDetails = new JSONObject();
                    innerLandDetails.put("khasraId", landDetails.getKhasraId());
                    innerLandDetails.put("khasraNo", prativedanApplication.getKhasraNumberConcatenated());
                    innerLandDetails.put("Rakwa", landDetails.getRakwa());
                    innerLandDetails.put("BhuRajasvCode", landDetails.getLandRevenue());
                    if (landDetails.getSubListOfArea().get(0).getLandQuantityValue().equalsIgnoreCase("partial")) {
                        innerLandDetails.put("IsPartial", "1");
                        innerLandDetails.put("SellablePart", landDetails.getSubListOfArea().get(i).getEntryValue());
                        innerLandDetails.put("NewBhuRajasvCode", landDetails.getSubListOfLandRevenue().get(i).getEntryValue());
                    } else if (landDetails.getSubListOfArea().get(0).getLandQuantityValue().equalsIgnoreCase("complete")) {
                        innerLandDetails.put("IsPartial", "0");
                        innerLandDetails.put("SellablePart", landDetails.getRakwa());
                        innerLandDetails.put("NewBhuRajasvCode", landDetails.getLandRevenue());
                    } else if (landDetails.getSubListOfArea().get(0).getLandQuantityValue().equalsIgnoreCase("no_change")) {
                        // With org.json, putting a null value removes the key, so no_change
                        // objects leave out IsPartial, SellablePart and NewBhuRajasvCode entirely.
                        innerLandDetails.put("IsPartial", (String) null);
                        innerLandDetails.put("SellablePart", (String) null);
                        innerLandDetails.put("NewBhuRajasvCode", (String) null);
                    }
                    partialOldSurveyArray.put(innerLandDetails);
                }
            }
            sendParams.put("SubmitPrativedanLandDetailsOld", partialOldSurveyArray);

            //newLand
            JSONArray partialNewSurveyArray = new JSONArray();
            // New survey rows send the account number as a string, the typed new survey number,
            // and the part area and new revenue carried on the parsed row.
            for (FromPatwariLandDetails fromPatwariLandDetailsse : fromPatwariLandDetailsArrayList) {
                JSONObject innerLandDetails = new JSONObject();
                innerLandDetails.put("KhataNumber", "" + fromPatwariLandDetailsse.getAccountID());
                innerLandDetails.put("khasraNo", fromPatwariLandDetailsse.getNewSurveyNumber());
                innerLandDetails.put("Rakwa", fromPatwariLandDetailsse.getPartArea());
                innerLandDetails.put("BhuRajasvCode", fromPatwariLandDetailsse.getNewBhuRajaswa());
                partialNewSurveyArray.put(innerLandDetails);
            }
            sendParams.put("SubmitPrativedanLandDetailsNew", partialNewSurveyArray);

            JSONArray buyerSellerDetailsWithKhataNumber = new JSONArray();
            // Each owner copy in each account produces one object. Personal details come from the
            // pool entry matched by ID, and the account number and share from the copy. A share of
            // "3/4" sends HissaUpper 3 and HissaLower 4; "3" sends 3 and an empty lower part.
            for (AccountsDetailsList accountsDetailsList : accountsDetailsLists) {
                for (LandOwnerDetails ownerDetails : accountsDetailsList.getLandOwnerIDsArrayList()) {
                    LandOwnerDetails landOwnerDetails = getLandOwnerDetails(ownerDetails.getLandOwnerId());
                    JSONObject buyerSeller = new JSONObject();
                    buyerSeller.put("KhataNumber", accountsDetailsList.getAccountId());
                    buyerSeller.put("ID", landOwnerDetails.getLandOwnerId());
                    buyerSeller.put("landOwnerFName", landOwnerDetails.getLandOwnerFName());
                    buyerSeller.put("landOwnerMName", landOwnerDetails.getLandOwnerMName());
                    buyerSeller.put("landOwnerLName", landOwnerDetails.getLandOwnerLName());
                    buyerSeller.put("district", landOwnerDetails.getDistrict());
                    buyerSeller.put("districtId", landOwnerDetails.getDistrictId());
                    buyerSeller.put("tahsil", landOwnerDetails.getTahsil());
                    buyerSeller.put("tahsilId", landOwnerDetails.getTahsilId());
                    buyerSeller.put("village", landOwnerDetails.getVillage());
                    buyerSeller.put("villageId", landOwnerDetails.getVillageId());
                    buyerSeller.put("address", landOwnerDetails.getAddress());
                    buyerSeller.put("pincode", landOwnerDetails.getPincode());
                    buyerSeller.put("landOwnerFatherName", landOwnerDetails.getLandOwnerFatherName());
                    buyerSeller.put("gender", landOwnerDetails.getGender());
                    buyerSeller.put("age", landOwnerDetails.getAge());
                    buyerSeller.put("category", landOwnerDetails.getCategory());
                    buyerSeller.put("mobile", landOwnerDetails.getMobile());
                    buyerSeller.put("aadhaar", landOwnerDetails.getAadhaar());
                    buyerSeller.put("TypeOfPerson", landOwnerDetails.getTypeOfPerson());
                    buyerSeller.put("Status", landOwnerDetails.getStatus());
                    String[] str = ownerDetails.getLandOwnerShare().split("/");
                    buyerSeller.put("HissaUpper", str.length >= 1 ? str[0] : "");
                    buyerSeller.put("HissaLower", str.length >= 2 ? str[1] : "");
                    // GardianName repeats the father name and Relation repeats TypeOfPerson; both
                    // are joined to an empty string, so a null value is sent as the text null.
                    buyerSeller.put("GardianName", "" +landOwnerDetails.getLandOwnerFatherName());
                    buyerSeller.put("Relation", ""+landOwnerDetails.getTypeOfPerson());
                    buyerSellerDetailsWithKhataNumber.put(buyerSeller);
                }
            }
            sendParams.put("BuyerSellerDetailsWithKhataNumber", buyerSellerDetailsWithKhataNumber);
        } catch (JSONException e) {
            e.printStackTrace();
            dismissProgress();
            showToast(getString(R.string.error_occured));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            showToast(getString(R.string.error_occured));
            return;
        }
        Log.d(TAG, sendParams.toString());
        new RestClient(this.getApplicationContext(), "http://203.0.113.10/").getWebService()
                .postPrativedanDetail(Utility.convertJsonToRequestBody(sendParams)).enqueue(new Callback<PrativedanUpdateResponse>() {
            @Override
            public void onResponse(Call<PrativedanUpdateResponse> call, Response<PrativedanUpdateResponse> response) {
                dismissProgress();
                Log.d("response", new Gson().toJson(response.body()));
                PrativedanUpdateResponse prativedanUpdateResponse = response.body();
                Prefs prefs = Prefs.with(PrativedanDetailActivity.this);
                prefs.getSharedPreferences();
                if (prativedanUpdateResponse != null && prativedanUpdateResponse.getResponse() != null) {
                    // Success needs a body whose response status equals Success, ignoring case;
                    // the stored application is then marked sent and the PDF offer is shown. Any
                    // other reply, or a network failure, leaves isUploaded false and shows a
                    // failure toast.
                    if (prativedanUpdateResponse.getResponse() != null && prativedanUpdateResponse.getResponse().getStatus().equalsIgnoreCase("Success")) {
                        dbHelper.updatePrativedanListData(prativedanApplication, KEY_PRATIVEDAN_LIST_NEW, "sent");
                        isUploaded = true;
                        showResponseDialog("आपका डाटा सफलतापूर्वक अपलोड कर दिया गया है ",true);
                    } else {
                        isUploaded = false;
                        showToast("असफल हुआ !");
                    }
                } else {
                    isUploaded = false;
                    showToast("असफल हुआ !");
                }
            }

            @Override
            public void onFailure(Call<PrativedanUpdateResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
                isUploaded = false;
            }
        });
    }

    /**
     * Shows the result with two actions. The button with id btnDialogCancel closes the dialog and,
     * when isSuccess is true, finishes with RESULT_OK or RESULT_CANCELED according to isUploaded;
     * btnDialogOK starts the PDF export. Tapping outside does not close the dialog.
     */
    private void showResponseDialog(final String msg, final boolean isSuccess) {
        View view1 = getLayoutInflater().inflate(R.layout.layout_dialog, null);
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setView(view1);
        builder2.setCancelable(false);
        final AlertDialog dialog = builder2.create();
        TextView tvDialogMessage = view1.findViewById(R.id.tvDialogMessage);
        tvDialogMessage.setText(msg);
        Button btnDialogMiddle = view1.findViewById(R.id.btnDialogMiddle);
        btnDialogMiddle.setVisibility(View.GONE);
        Button btnDialogOK = view1.findViewById(R.id.btnDialogOK);
        Button btnDialogCancel = view1.findViewById(R.id.btnDialogCancel);
        btnDialogCancel.setText("ठीक हैं");
        btnDialogCancel.setVisibility(View.VISIBLE);
        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (isSuccess) {
                    setResult(isUploaded ? RESULT_OK : RESULT_CANCELED);
                    finish();
                }
            }
        });
        btnDialogOK.setText("PDF डाउनलोड करें");
        btnDialogOK.setVisibility(View.VISIBLE);
        btnDialogOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                downloadPDF();
            }
        });

        dialog.show();
    }

    /**
     * The edit and upload buttons are made invisible before the task draws viewPDF in
     * onPreExecute; INVISIBLE keeps their space, so the layout does not shift.
     */
    private void downloadPDF() {
        btnEdit.setVisibility(View.INVISIBLE);
        uploadDetails.setVisibility(View.INVISIBLE);
        PrativedanDetailActivity.PdfGenerationTask pdfGeneratorTask = new PrativedanDetailActivity.PdfGenerationTask();
        pdfGeneratorTask.execute();
    }

    /**
     * Turns viewPDF into a one-page PDF. onPreExecute draws the view on the main thread, where
     * views must be drawn, doInBackground writes the finished document to a file, and
     * onPostExecute records the path and finishes the activity.
     */
    private class PdfGenerationTask extends AsyncTask<Void, Void, String> {

        private PdfDocument document;

        @Override
        protected void onPreExecute() {
            viewPDF.setDrawingCacheEnabled(true);

            // create a new document
            document = new PdfDocument();

            // The page size equals the view's current width and height, so the view must already
            // be laid out; the third argument is the page number.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(viewPDF.getWidth(), viewPDF.getHeight() + 0, 2).create();

            // start a page
            PdfDocument.Page page = document.startPage(pageInfo);

            // draw the view on the page
            viewPDF.draw(page.getCanvas());

            // finish the page
            document.finishPage(page);
        }

        @Override
        protected String doInBackground(Void... arg0) {
            // write the document content

            SimpleDateFormat timeStamp = new SimpleDateFormat("ddMMyyyyhhmmss");

            // The file name is the application ID, an underscore and a ddMMyyyyhhmmss time stamp
            // in which hh is the 12-hour clock.
            String fileName = prativedanApplication.getPrativedanId()+"_"+timeStamp.format(Calendar.getInstance().getTime()) + ".pdf";
            File file = new File("/sdcard/mpRevenue", fileName);

            try {
                file.createNewFile();
                OutputStream fout = new FileOutputStream(file);
                try {
                    document.writeTo(fout);
                } finally {
                    fout.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                // The document is closed whether or not the write succeeds, so this task cannot
                // write it again; a failed write returns null.
                document.close();
            }

            return file.getPath();
        }

        @Override
        protected void onPostExecute(String filePath) {
            if (filePath != null) {

                Log.e("PDF_Path", filePath);
                Toast.makeText(getApplicationContext(), "Pdf saved at " + filePath, Toast.LENGTH_SHORT).show();

                // The path is saved on the application and stored with status sent before the
                // activity finishes with RESULT_OK.
                prativedanApplication.setPdfFilePath(filePath);
                dbHelper.updatePrativedanListData(prativedanApplication, KEY_PRATIVEDAN_LIST_NEW, "sent");
                setResult(RESULT_OK);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "Error in Pdf creation" + filePath, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Shows the message on a snackbar anchored to viewT for 3000 ms, which replaces LENGTH_LONG,
     * with a green background for success and a red one otherwise.
     */
    public void responseMessageHandlerInSnackBar(String message, View viewT, boolean isSuccess) {
        Snackbar snackbar = Snackbar.make(viewT, message, Snackbar.LENGTH_LONG);
        snackbar.setDuration(3000);
        View sbView1 = snackbar.getView();
        sbView1.setBackgroundColor(getResources().getColor(isSuccess ? android.R.color.holo_green_dark : android.R.color.holo_red_dark));
        snackbar.show();
    }

    /**
     * Returns true when the field has text. When it is empty, it sets the error, moves focus there
     * and returns false, which lets callers nest checks so the first empty field stops the chain.
     */
    public static boolean isEmptyShowMessage(EditText editText, String errormessage) {
        if (editText.getText().toString().isEmpty()) {
            editText.setError(errormessage);
            editText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Up navigation needs two taps within 2000 ms. The first tap sets doubleBackToExitPressedOnce
     * and a delayed task clears it; the second tap finishes the activity with a result chosen by
     * isUploaded.
     */
    @Override
    public boolean onSupportNavigateUp() {
        if (doubleBackToExitPressedOnce) {
            setResult(isUploaded ? RESULT_OK : RESULT_CANCELED);
            finish();
            return true;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
        return false;
    }

    /**
     * Shared by onSupportNavigateUp and onBackPressed, so a tap on either one starts the same 2000
     * ms window.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Back follows the same two-press rule as up navigation: a second press within 2000 ms sets
     * the result from isUploaded and leaves the activity.
     */
    @Override
    public void onBackPressed() {

        if (this.doubleBackToExitPressedOnce) {
            setResult(isUploaded ? RESULT_OK : RESULT_CANCELED);
            finish();
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
