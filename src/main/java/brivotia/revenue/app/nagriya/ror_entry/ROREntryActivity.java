/*
 * Records the holders of one urban plot, named by the village code, sector, block and plot numbers
 * in the launching Intent, and moves the plot from no entry to "saved" and then "uploaded".
 * Private or institution holders are added one at a time through RORAddLandHolderActivity and
 * written to the local database at once. A government holder is built from pop-up lists and saved
 * in one step. btnSave first finalises the plot row locally with its holder type, land use and
 * status "saved". A later press uploads each holder record in turn through urbanInsertRORData,
 * which chains from the count index until the last success marks the plot "uploaded". The
 * isRecordFinalySaved and isRecordUploaded flags, taken from the plot's stored status in init,
 * decide which buttons are shown and whether a delete runs locally or on the server.
 */
package brivotia.revenue.app.nagriya.ror_entry;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.ResponseUpdateLoginLogout;
import brivotia.revenue.app.dashboard.dto.ServiceResponse;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.nagriya.model.PlotDataDto;
import brivotia.revenue.app.nagriya.model.SamagraMemberByVillageResponse;
import brivotia.revenue.app.nagriya.model.UrbanDeleteRORResponse;
import brivotia.revenue.app.nagriya.model.UrbanGovtPlotTypeItem;
import brivotia.revenue.app.nagriya.model.UrbanRORGovTypeListResponse;
import brivotia.revenue.app.nagriya.model.UrbanRoREntrySaveData;
import brivotia.revenue.app.retrofit.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Several fields are static, so the village and plot identifiers, holderType, the land-use flags
 * and govtPlotTypeList are shared by every instance in the process. The government type list
 * fetched by one instance is reused by later ones without another call.
 */
@SuppressWarnings("All")
public class ROREntryActivity extends BaseActivity {

    private TextView holderTypeTv;
    /**
     * Sections for the government holder choice. Only the rb_gov branch and the restore of a
     * government record make them visible; the other paths hide them.
     */
    private LinearLayout swamitvGovLay, dipartmentGovLay, dipartmentGovLay1, dipartmentGovLayIns;
    TextView swamitvTypeTv, govDepatmentTypeTv, govDepatmentTT;
    private AppCompatButton addLandHolderBtn;
    private RecyclerView listLandOwners;
    private EditText remarksEt;
    private RORAddLandHolderAdapter adapter;
    /**
     * Backs the adapter, so each add or remove must be followed by the matching notify call. init
     * replaces it with the rows the database already holds for this plot.
     */
    private ArrayList<UrbanRoREntrySaveData> listRoREntrySaveData = new ArrayList<>();
    /**
     * These land-use flags are static. init copies them from the checkboxes, and the checkbox
     * listeners registered at 313 keep them current. btnSave reads them to decide what land use is
     * stored for the plot.
     */
    public static boolean strResidencial, boolIndustry, boolCommercial, boolOtherUses, strAgriculture, boolEducation, boolpurt;
    RadioGroup rg_shape;
    TextView sanchalakNameheader;
    TextView nameheader;
    private LinearLayout privateLandHolderView, headerRV;
    /**
     * Filled from Intent extras in init; getStringExtra gives null for any extra the caller did
     * not put.
     */
    public static String villagecode, vname, vPERIMETER, plotArea, plotNo, khasaraNo;
    /**
     * When null, the plot label falls back to plotNo; when set, it is shown instead and is also
     * the plot number sent with government records and their delete request.
     */
    public String clr_plot_no = "";
    public String soi_plot_number = "";
    public String block_no = "";
    public String land_use_ind = "";
    EditText officeInsET;
    private DatabaseHelper databaseHelper;
    private AppCompatButton finalSavebtn, deleteGovROR;
    /**
     * Compared with the gov_land string in btnSave to choose the government path, and written into
     * every new holder record and into the plot row.
     */
    public static String holderType = "";
    private RegistrationDto dtoRegistration;
    PlotDataDto dtoPlot;
    /**
     * Derived only from the plot's stored status: "saved" sets the first, "uploaded" sets the
     * second. Both decide which buttons show and how btnSave and the delete paths behave.
     */
    private boolean isRecordFinalySaved = false, isRecordUploaded = false;
    /**
     * Static cache, null until getSwamitvaGovtPlotType gets a "200" response; onCreate fetches
     * only while it is still null.
     */
    private static ArrayList<UrbanGovtPlotTypeItem> govtPlotTypeList;

    /**
     * init adds two ownership choices. Being a HashSet, the order shown in the pop-up is not
     * fixed.
     */
    Set<String> strSwamitwType = new HashSet<>();
    /**
     * Rebuilt from the chosen department's applicable-use text each time a department is picked,
     * so it is empty until one is chosen.
     */
    Set<String> strSwamitwTypett = new HashSet<>();
    /**
     * Index into listRoREntrySaveData of the record now being uploaded. It moves forward only
     * after a "200" reply, so a failed upload is retried at the same index on the next press.
     */
    int count = 0;
    /**
     * Set when a department is picked from the pop-up. btnSave refuses a government save while it
     * is null.
     */
    private UrbanGovtPlotTypeItem mUrbanGovtPlotTypeItem = null;
    /**
     * Starts empty and is set only in urbanInsertRORData, so a government record saved before any
     * upload carries an empty khasra value.
     */
    String khasraNo = "";
    String sectorNo = "";
    String relation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before init looks up any of its views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ror_entry_details1);
        init();
        // Only the first instance in a process, or one after a failed fetch, calls the server for
        // the government plot types.
        if (govtPlotTypeList == null)
            getSwamitvaGovtPlotType();
    }

    /**
     * Binds the views, loads the plot's stored holders and status, restores the land-use
     * checkboxes and the holder type, and then sets which buttons show. The order matters: the
     * checkboxes are restored before their listeners are attached, and the default owner layout is
     * applied before the state found in the records overrides it.
     */
    private void init() {

        rg_shape = findViewById(R.id.rg_shape);
        sanchalakNameheader = findViewById(R.id.sanchalakNameheader);
        nameheader = findViewById(R.id.nameheader);
        privateLandHolderView = findViewById(R.id.privateLandHolderView);
        // The private-holder section is the default view; the government sections are hidden until
        // rb_gov is chosen or a government record is restored.
        privateLandHolderView.setVisibility(View.VISIBLE);
        govDepatmentTypeTv = findViewById(R.id.govDepatmentTypeTv);
        govDepatmentTT = findViewById(R.id.govDepatmentTT);
        swamitvTypeTv = findViewById(R.id.swamitvTypeTv);
        dipartmentGovLay = findViewById(R.id.dipartmentGovLay);
        dipartmentGovLay1 = findViewById(R.id.dipartmentGovLay1);
        dipartmentGovLayIns = findViewById(R.id.dipartmentGovLayIns);
        officeInsET = findViewById(R.id.officeInsET);
        swamitvGovLay = findViewById(R.id.swamitvGovLay);
        dipartmentGovLay.setVisibility(View.GONE);
        dipartmentGovLayIns.setVisibility(View.GONE);
        dipartmentGovLay1.setVisibility(View.GONE);
        swamitvGovLay.setVisibility(View.GONE);

        headerRV = findViewById(R.id.headerRV);
        finalSavebtn = findViewById(R.id.finalSavebtn);
        deleteGovROR = findViewById(R.id.deleteGovROR);
        addLandHolderBtn = findViewById(R.id.addLandHolderBtn);
        holderTypeTv = findViewById(R.id.holderTypeTv);
        remarksEt = findViewById(R.id.remarksEt);
        listLandOwners = findViewById(R.id.listLandOwners);

        TextView villageTV = findViewById(R.id.villageTV);
        TextView lgdvillageTV = findViewById(R.id.lgdvillageTV);
        TextView plotvillageTV = findViewById(R.id.plotvillageTV); //plotno
        TextView plot_khasara = findViewById(R.id.plot_khasara);
        TextView plot_area = findViewById(R.id.plot_area);

        // Land use
        CheckBox checkResidencial = findViewById(R.id.checkResidencial);
        CheckBox checkIndustry = findViewById(R.id.checkIndustry);
        CheckBox checkCommercial = findViewById(R.id.checkCommercial);
        CheckBox checkAgriculture = findViewById(R.id.checkAgriculture);
        CheckBox checkEducation = findViewById(R.id.checkEducation);
        CheckBox checkpurt = findViewById(R.id.checkpurt);
        CheckBox checkOtherUses = findViewById(R.id.checkOtherUses);

        // The registration row supplies the user id and IMEI written into every new record and
        // delete request.
        databaseHelper = DatabaseHelper.getInstance(this);
        dtoRegistration = databaseHelper.getRegistrationDetail();
        try {
            // Default type for a plot with no stored status; overwritten by the stored owner type
            // below when a status exists.
            holderType = getString(R.string.persional_property);
            villagecode = getIntent().getStringExtra("VILLAGE_CODE");
            vname = getIntent().getStringExtra("VILLAGE_NAME");
            vPERIMETER = getIntent().getStringExtra("PERIMETER");
            plotArea = getIntent().getStringExtra("PLOT_AREA");
            plotNo = getIntent().getStringExtra("PLOT_NO");
            khasaraNo = getIntent().getStringExtra("khasaraNo");
            clr_plot_no = getIntent().getStringExtra("clr_plot_no");
            soi_plot_number = getIntent().getStringExtra("soi_plot_number");
            land_use_ind = getIntent().getStringExtra("land_use_ind");
            sectorNo = getIntent().getStringExtra("sectorNo");
            String plotObject = getIntent().getStringExtra("plotObject");
            block_no = getIntent().getStringExtra("block_no");

            try {
                // Holder rows are keyed by the SOI plot number, village, block and sector, the
                // same four values the later plot-row updates use.
                listRoREntrySaveData = databaseHelper.getRORDATAUrban(soi_plot_number, villagecode, block_no, sectorNo);
                Log.e("listRoREntrySaveData", "init: " + listRoREntrySaveData);
                // Gson returns null for a null string, so a missing plotObject extra leaves
                // dtoPlot null and the status handling is skipped.
                dtoPlot = new Gson().fromJson(plotObject, PlotDataDto.class);
                if (dtoPlot != null) {
                    // A null status means the plot has never been saved, so nothing is restored
                    // and both record flags stay false.
                    if (dtoPlot.getStatus() != null) {
                        holderType = dtoPlot.getOwner_type();
                        holderTypeTv.setText(holderType);
                        // Only a private-owner plot has its land use restored. Each checkbox is
                        // ticked when its phrase appears anywhere in the stored text, so a stored
                        // value holding both "निवास गृहों के प्रयोजन" and "अन्य प्रयोजन" ticks
                        // Residential and Other.
                        if ("निजी भूमि स्वामी".equalsIgnoreCase(dtoPlot.getOwner_type())) {
                            if (dtoPlot.getLand_use_ind() != null && !dtoPlot.getLand_use_ind().equalsIgnoreCase("")) {
                                if (dtoPlot.getLand_use_ind().contains("निवास गृहों के प्रयोजन")) {
                                    checkResidencial.setChecked(true);
                                }
                                if (dtoPlot.getLand_use_ind().contains("औद्योगिक प्रयोजन")) {
                                    checkIndustry.setChecked(true);
                                }
                                if (dtoPlot.getLand_use_ind().contains("वाणिज्यिक प्रयोजन")) {
                                    checkCommercial.setChecked(true);
                                }
                                if (dtoPlot.getLand_use_ind().contains("कृषिक प्रयोजन")) {
                                    checkAgriculture.setChecked(true);
                                }
                                if (dtoPlot.getLand_use_ind().contains("शैक्षणिक प्रयोजन")) {
                                    checkEducation.setChecked(true);
                                }
                                if (dtoPlot.getLand_use_ind().contains("पूर्त प्रयोजन")) {
                                    checkpurt.setChecked(true);
                                }
                                if (dtoPlot.getLand_use_ind().contains("अन्य प्रयोजन")) {
                                    checkOtherUses.setChecked(true);
                                }
                            } else {
                                // An empty stored land use is shown as Other only.
                                checkResidencial.setChecked(false);
                                checkOtherUses.setChecked(true);
                            }
                        }
                        // A "saved" plot keeps its upload button but cannot gain holders or change
                        // type. An "uploaded" plot is marked uploaded and treated as not finally saved.
                        if (dtoPlot.getStatus().equalsIgnoreCase("saved")) {
                            finalSavebtn.setVisibility(View.VISIBLE);
                            isRecordFinalySaved = true;
                            addLandHolderBtn.setVisibility(View.GONE);
                            setVisiblityRadio(false);
                        } else if (dtoPlot.getStatus().equalsIgnoreCase("uploaded")) {
                            isRecordFinalySaved = false;
                            isRecordUploaded = true;
                            finalSavebtn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        listLandOwners.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RORAddLandHolderAdapter(this, listRoREntrySaveData);
        // Tapping a row opens the holder screen with that record as JSON. It is started without a
        // result code, so nothing it does comes back through onActivityResult.
        adapter.setListner2(index -> {
            Intent mIntent = new Intent(ROREntryActivity.this, RORAddLandHolderActivity.class);
            mIntent.putExtra("RoREntrySaveDataAt", new Gson().toJson(listRoREntrySaveData.get(index)));
            startActivity(mIntent);
        });
        adapter.setListner(ind -> {
            // The confirm dialog calls back with 1 for yes; any other value leaves the record in
            // place.
            showSaveDataDialog("क्या आप इस रिकॉर्ड को हटाना चाहते हैं?", (flag) -> {
                if (flag == 1) {
                    // Before upload the record exists only on the device, so it is removed
                    // locally. After upload the server copy must be deleted first.
                    if (dtoPlot.getStatus() == null || !dtoPlot.getStatus().equalsIgnoreCase("uploaded")) {
                        if (databaseHelper.deleteUrbanRORDATA(listRoREntrySaveData.get(ind).getOwnerGuId())) {
                            listRoREntrySaveData.remove(ind);
                            adapter.notifyItemRemoved(ind);
                            // With no holders left, the plot row's type, land-use and status
                            // columns are blanked and the type radios are unlocked, so a new
                            // holder type can be chosen.
                            if (listRoREntrySaveData.isEmpty()) {
                                databaseHelper.updateUrbanPlotsROREntyData(villagecode, sectorNo,
                                        soi_plot_number, block_no, "", "", "", "", "", "");
                                setVisiblityRadio(true);
                            }
                            showToast(getString(R.string.delete_));
                            if (listRoREntrySaveData.size() == 0) {
                                finalSavebtn.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        UrbanDeleteRORResponse dto = new UrbanDeleteRORResponse();
                        dto.setGuid(listRoREntrySaveData.get(ind).getOwnerGuId());
                        dto.setBhucode(villagecode);
                        dto.setDeletedBy(dtoRegistration.getUserId() + "");
                        dto.setPlotNo(soi_plot_number);
                        // Removal from the list and the database happens later in the server
                        // callback, and only when the reply code is "200".
                        deleteSwamitvaPlotOwnerFromGuid(dto, ind);
                        if (listRoREntrySaveData.size() == 0) {
                            finalSavebtn.setVisibility(View.GONE);
                        }
                    }
                }
            });
        });

        // Resets the layout to the private-holder default. The restore from stored records further
        // down then overrides it where records exist.
        setDefaultOwner();

        listLandOwners.setAdapter(adapter);

        rg_shape.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_swami_sanstha:
                    holderType = getString(R.string.persional_swami_trust);
                    dipartmentGovLay.setVisibility(View.GONE);
                    dipartmentGovLay1.setVisibility(View.GONE);
                    dipartmentGovLayIns.setVisibility(View.GONE);
                    swamitvGovLay.setVisibility(View.GONE);
                    privateLandHolderView.setVisibility(View.VISIBLE);
                    // The uploaded check runs second, so for an uploaded plot the add button stays
                    // hidden even though it is not marked saved.
                    if (!isRecordFinalySaved) {
                        addLandHolderBtn.setVisibility(View.VISIBLE);
                    }
                    if (isRecordUploaded) {
                        addLandHolderBtn.setVisibility(View.GONE);
                    }
                    // Hidden until a holder is added; onActivityResult shows it again after the
                    // first holder arrives.
                    finalSavebtn.setVisibility(View.GONE);
                    nameheader.setText("संस्था का नाम");
                    sanchalakNameheader.setText("संचालक का नाम");
                    break;

                case R.id.rb_gov:
                    // A government holder is entered through the pop-ups instead of the add
                    // screen, so the add button is hidden and the save button shown at once.
                    holderType = getString(R.string.gov_land);
                    dipartmentGovLay.setVisibility(View.VISIBLE);
                    dipartmentGovLay1.setVisibility(View.VISIBLE);
                    dipartmentGovLayIns.setVisibility(View.GONE);
                    swamitvGovLay.setVisibility(View.VISIBLE);
                    privateLandHolderView.setVisibility(View.GONE);
                    addLandHolderBtn.setVisibility(View.GONE);
                    finalSavebtn.setVisibility(View.VISIBLE);
                    break;

                case R.id.rb_niji:
                    holderType = getString(R.string.persional_property);
                    dipartmentGovLay.setVisibility(View.GONE);
                    dipartmentGovLay1.setVisibility(View.GONE);
                    dipartmentGovLayIns.setVisibility(View.GONE);
                    swamitvGovLay.setVisibility(View.GONE);

                    privateLandHolderView.setVisibility(View.VISIBLE);
                    if (!isRecordFinalySaved) {
                        addLandHolderBtn.setVisibility(View.VISIBLE);
                    }
                    if (isRecordUploaded) {
                        addLandHolderBtn.setVisibility(View.GONE);
                    }

                    finalSavebtn.setVisibility(View.GONE);
                    nameheader.setText(getString(R.string.name));
                    sanchalakNameheader.setText(getString(R.string.father_hus));
                    break;
            }
            holderTypeTv.setText(holderType);
        });
        checkResidencial.setOnCheckedChangeListener((buttonView, isChecked) -> strResidencial = isChecked);
        checkIndustry.setOnCheckedChangeListener((buttonView, isChecked) -> boolIndustry = isChecked);
        checkCommercial.setOnCheckedChangeListener((buttonView, isChecked) -> boolCommercial = isChecked);
        checkAgriculture.setOnCheckedChangeListener((buttonView, isChecked) -> strAgriculture = isChecked);
        checkEducation.setOnCheckedChangeListener((buttonView, isChecked) -> boolEducation = isChecked);
        checkpurt.setOnCheckedChangeListener((buttonView, isChecked) -> boolpurt = isChecked);
        checkOtherUses.setOnCheckedChangeListener((buttonView, isChecked) -> boolOtherUses = isChecked);
        // Runs after the restore from dtoPlot, because checkboxes ticked before the listeners were
        // attached would otherwise leave the flags false.
        strResidencial = checkResidencial.isChecked();
        boolIndustry = checkIndustry.isChecked();
        boolCommercial = checkCommercial.isChecked();
        strAgriculture = checkAgriculture.isChecked();
        boolEducation = checkEducation.isChecked();
        boolpurt = checkpurt.isChecked();
        boolOtherUses = checkOtherUses.isChecked();


        villageTV.setText(Editable.Factory.getInstance().newEditable(getString(R.string.village_) + vname));
        lgdvillageTV.setText(Editable.Factory.getInstance().newEditable(getString(R.string.lgd_code) + villagecode));
        plotvillageTV.setText(Editable.Factory.getInstance().newEditable(getString(R.string.plotno_) + plotNo));
        // Overwrites the label set just above whenever a CLR plot number was passed, so that
        // number takes precedence over plotNo.
        if (clr_plot_no == null) {
            plotvillageTV.setText(Editable.Factory.getInstance().newEditable(getString(R.string.plotno_) + plotNo));
        } else {
            plotvillageTV.setText(Editable.Factory.getInstance().newEditable(getString(R.string.plotno_) + clr_plot_no));
        }
        // The literal "Null" marks a plot with no khasra; the field is then left as the layout set
        // it.
        if (!khasaraNo.equalsIgnoreCase("Null")) {
            plot_khasara.setText(khasaraNo);
        }


        plot_area.setText(plotArea);
        // New plots, unsaved plots and plots not owned privately start with Residential ticked.
        // The listener is already attached, and the flag is also set here directly.
        if (dtoPlot == null || dtoPlot.getStatus() == null || !"निजी भूमि स्वामी".equalsIgnoreCase(dtoPlot.getOwner_type())) {
            checkResidencial.setChecked(true);
            strResidencial = true;
        }

        headerRV.setVisibility(View.GONE);
        // Both buttons start hidden and are shown again below only when stored records exist.
        finalSavebtn.setVisibility(View.GONE);
        deleteGovROR.setVisibility(View.GONE);
        // The first stored record's owner type decides which radio is checked. setChecked fires
        // the radio listener, which switches the layout, and the radios are then locked so the
        // type cannot change while holders exist.
        if (!listRoREntrySaveData.isEmpty()) {
            headerRV.setVisibility(View.VISIBLE);
            setVisiblityRadio(false);

            if (getString(R.string.persional_swami_trust).equalsIgnoreCase(
                    listRoREntrySaveData.get(0).getOwner_type())) {
                // Relies on the trust radio being the second child of rg_shape and the government
                // radio the third.
                RadioButton r = (RadioButton) rg_shape.getChildAt(1);
                r.setChecked(true);
                holderType = getString(R.string.persional_swami_trust);
                remarksEt.setText(listRoREntrySaveData.get(0).getRemark());

            } else if (getString(R.string.gov_land).equalsIgnoreCase(
                    listRoREntrySaveData.get(0).getOwner_type())) {
                RadioButton r = (RadioButton) rg_shape.getChildAt(2);
                r.setChecked(true);
                deleteGovROR.setVisibility(View.VISIBLE);
                holderType = getString(R.string.gov_land);
                remarksEt.setText(listRoREntrySaveData.get(0).getRemark());
                swamitvTypeTv.setText(listRoREntrySaveData.get(0).getOwnership_type());
                govDepatmentTypeTv.setText(listRoREntrySaveData.get(0).getDepartment_type());
                govDepatmentTT.setText(listRoREntrySaveData.get(0).getDepartment_sub_type());
                // For "शासकीय संस्था" the saved sub type is the office text, so it goes back into
                // the office field and that field's row is shown in place of the sub-type row.
                if (listRoREntrySaveData.get(0).getOwnership_type().equalsIgnoreCase("शासकीय संस्था")) {
                    officeInsET.setText(listRoREntrySaveData.get(0).getDepartment_sub_type());
                    dipartmentGovLayIns.setVisibility(View.VISIBLE);
                    dipartmentGovLay1.setVisibility(View.GONE);
                } else {
                    dipartmentGovLayIns.setVisibility(View.GONE);
                    dipartmentGovLay1.setVisibility(View.VISIBLE);
                }
            } else {
                remarksEt.setText(listRoREntrySaveData.get(0).getRemark());
                deleteGovROR.setVisibility(View.GONE);
            }
            // Before the final save the button keeps its layout label. After it, the same button
            // is relabelled to start the upload, and once the plot is uploaded it is hidden.
            if (!isRecordFinalySaved) {
                finalSavebtn.setVisibility(View.VISIBLE);
            } else {
                finalSavebtn.setText("अपलोड करे");
                finalSavebtn.setVisibility(View.VISIBLE);
            }
            if (isRecordUploaded) {
                finalSavebtn.setVisibility(View.GONE);
            }
        }
        count = 0;
        // The two ownership choices offered by listGovType; adding to the set again on a later
        // init keeps one copy of each.
        strSwamitwType.add("शासकीय");
        strSwamitwType.add("शासकीय संस्था");
    }

    /**
     * Applies the same layout as the rb_niji branch of the radio listener, but does not check a
     * radio or update holderTypeTv.
     */
    private void setDefaultOwner() {
        holderType = getString(R.string.persional_property);
        dipartmentGovLay.setVisibility(View.GONE);
        dipartmentGovLay1.setVisibility(View.GONE);
        dipartmentGovLayIns.setVisibility(View.GONE);
        swamitvGovLay.setVisibility(View.GONE);
        privateLandHolderView.setVisibility(View.VISIBLE);
        if (!isRecordFinalySaved) {
            addLandHolderBtn.setVisibility(View.VISIBLE);
        }
        if (isRecordUploaded) {
            addLandHolderBtn.setVisibility(View.GONE);
        }
        finalSavebtn.setVisibility(View.GONE);
        nameheader.setText(getString(R.string.name));
        sanchalakNameheader.setText(getString(R.string.father_hus));
    }

    /**
     * The first holder needs a confirmation naming the current holderType, because adding it locks
     * the type radios. Later holders open the add screen directly.
     */
    public void btnAddLandOwner(View view) {
        if (listRoREntrySaveData.isEmpty()) {
            showSaveDataDialog("क्या आप " + holderType + " में भूमि स्वामी जो\u095cना चाहते हे ?\n ", flag -> {
                if (flag == 1) {
                    // Request code 123 is the one onActivityResult accepts.
                    startActivityForResult(new Intent(ROREntryActivity.this, RORAddLandHolderActivity.class), 123);
                } else {
                    // Declining unlocks the type radios so another holder type can be picked.
                    setVisiblityRadio(true);
                }
            });
        } else {
            startActivityForResult(new Intent(ROREntryActivity.this, RORAddLandHolderActivity.class), 123);
        }
    }


    public void btnSave(View view) {
        // Records already saved locally: upload them one by one, starting at count
        if (isRecordFinalySaved && !isRecordUploaded) {
            // Uploads begin at the current count, so after a failure the next press resumes with
            // the same record instead of starting over.
            urbanInsertRORData(listRoREntrySaveData.get(count));
            return;
        }
        // Government plots are saved in one step from the pop-up choices, with no separate holder
        // list to finalise.
        if (holderType.equals(getString(R.string.gov_land))) {
            Date c = Calendar.getInstance().getTime();
            // Each government record gets a fresh GUID. The "HH" pattern is a 24-hour field, so
            // 14:05 and 02:05 are written apart.
            String Owner_GUID = Utility.generatedCropUniqueId("");
            // Produces text such as "yyyyMMdd HH:mm" filled with the current time; the same
            // pattern is used for private holders and for upload timestamps.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd HH:mm");
            String formattedDate = df.format(c);
            UrbanRoREntrySaveData saveDataObj = null;
            // For "शासकीय संस्था" the department shown in the text view and the typed office are
            // stored as department and sub type. Otherwise the chosen item's department name and
            // the picked sub type are stored.
            if (swamitvTypeTv.getText().toString().equalsIgnoreCase("शासकीय संस्था")) {
                if (mUrbanGovtPlotTypeItem == null) {
                    showToast("कृपया विभाग चुनें.");
                    return;
                }
                if (officeInsET.getText().toString().equalsIgnoreCase("")) {
                    showToast("कृपया कार्यालय/संस्था दर्ज करें");
                    return;
                }

                saveDataObj = new UrbanRoREntrySaveData(
                        Owner_GUID, villagecode, clr_plot_no, formattedDate, dtoRegistration.getUserId() + "",
                        swamitvTypeTv.getText().toString(), govDepatmentTypeTv.getText().toString(),
                        officeInsET.getText().toString(), holderType, remarksEt.getText().toString(), khasraNo + "",
                        RORAddLandHolderActivity.strPropertyNo + "", soi_plot_number, sectorNo, block_no);
            } else {
                if (mUrbanGovtPlotTypeItem == null) {
                    showToast("कृपया विभाग चुनें.");
                    return;
                }
                if (govDepatmentTT.getText().toString().equalsIgnoreCase("")) {
                    showToast("कृपया विभाग प्रकार का चयन करें.");
                    return;
                }
                saveDataObj = new UrbanRoREntrySaveData(
                        Owner_GUID, villagecode, clr_plot_no, formattedDate, dtoRegistration.getUserId() + "",
                        swamitvTypeTv.getText().toString(), mUrbanGovtPlotTypeItem.getDeptName(),
                        govDepatmentTT.getText().toString(), holderType, remarksEt.getText().toString(), khasraNo + "",
                        RORAddLandHolderActivity.strPropertyNo + "", soi_plot_number, sectorNo, block_no);
            }
            // Added to the in-memory list first, so it is the record uploaded by a later press at
            // count zero.
            listRoREntrySaveData.add(saveDataObj);
            saveDataObj.setImeiNo(dtoRegistration.getUserimei1());
            String strStatus = "saved";
            // This local count holds the insert result and hides the upload index field for the
            // rest of this block.
            long count = databaseHelper.insertRORDATAUrbanGOVPlot(saveDataObj);
            if (count > 0) {
                // The plot row gets status "saved" and the ownership type. Only when that update
                // reports a changed row do the flag and the button label switch to the upload
                // step.
                long status = databaseHelper.updateUrbanPlotsROREntyDataGOV(villagecode, sectorNo,
                        soi_plot_number, block_no, holderType, strStatus, swamitvTypeTv.getText().toString());
                if (status > 0) {
                    isRecordFinalySaved = true;
                    showToast("रिकॉर्ड सफलतापूर्वक सहेजा गया.");
                    finalSavebtn.setText("अपलोड करे");
                    finalSavebtn.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A private or trust plot needs at least one holder and at least one land-use flag
            // before the confirm dialog is offered.
            if (listRoREntrySaveData != null && !listRoREntrySaveData.isEmpty()) {
                if (strResidencial || boolIndustry || boolCommercial || strAgriculture || boolEducation || boolpurt || boolOtherUses) {
                    showSaveDataDialog("क्\u200dया आप प्\u200dलाट की जानकारी अंतिम रूप से सुरक्ष\u200dित करना चाहते हैं।", flag -> {
                        if (flag == 1) {
                            if (validateShare()) {
                                // Holder names are joined with ", " after each one, so holders A
                                // and B give "A, B, ".
                                StringBuilder strOnerName = new StringBuilder();

                                for (UrbanRoREntrySaveData uRoREntrySaveData : listRoREntrySaveData) {
                                    strOnerName.append(uRoREntrySaveData.getName()).append(", ");
                                }
                                // Each chosen label is followed by a comma except Other, which
                                // comes last without one. Residential with Other gives
                                // "<residential>,<other>", and Residential alone gives
                                // "<residential>,".
                                StringBuilder strOtherUseInd = new StringBuilder();

                                if (strResidencial) {
                                    strOtherUseInd.append(getString(R.string.residencial)).append(",");
                                }
                                if (boolIndustry) {
                                    strOtherUseInd.append(getString(R.string.industry)).append(",");
                                }
                                if (boolCommercial) {
                                    strOtherUseInd.append(getString(R.string.commercial)).append(",");
                                }
                                if (strAgriculture) {
                                    strOtherUseInd.append(getString(R.string.use_agri)).append(",");
                                }
                                if (boolEducation) {
                                    strOtherUseInd.append(getString(R.string.use_edu)).append(",");
                                }
                                if (boolpurt) {
                                    strOtherUseInd.append(getString(R.string.use_purn_pra)).append(",");
                                }
                                if (boolOtherUses) {
                                    strOtherUseInd.append(getString(R.string.use_other));
                                }
                                // Residential and commercial are also written as separate yes/no
                                // columns, next to the combined land-use text, the status "saved"
                                // and the owner names.
                                long count = databaseHelper.updateUrbanPlotsROREntyData(villagecode, sectorNo,
                                        soi_plot_number, block_no, holderType, strResidencial ? "yes" : "no", boolCommercial ? "yes" : "no", strOtherUseInd.toString(), "saved", strOnerName.toString());
                                if (count > 0) {
                                    showToast("रिकॉर्ड सफलतापूर्वक सहेजा गया.");
                                    isRecordFinalySaved = true;
                                    finalSavebtn.setText("अपलोड करे");
                                    finalSavebtn.setVisibility(View.VISIBLE);
                                }
                            } else {
                                showToast("कुल हिस्सा 1/1 के बराबर नही है.");
                            }
                        }
                    });
                } else {
                    showToast("भूमि का उपयोग चुनें");
                }
            } else {
                showToast("कृपया सेव के लिए रिकॉर्ड जो\u0921\u093cें ");
            }
        }
    }

    private boolean validateShare() {
        for (UrbanRoREntrySaveData ldata : listRoREntrySaveData) {
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add screen reports success with the custom result code 200, not RESULT_OK; any other
        // code or request is ignored.
        if (requestCode == 123 && resultCode == 200) {
            data.getStringExtra("samagraid");
            String aadhar_no = data.getStringExtra("aadhar_no");
            String share = data.getStringExtra("share");
            String share1 = data.getStringExtra("share1");
            String mobile = data.getStringExtra("mobile");
            String email = data.getStringExtra("email");
            String datajson = data.getStringExtra("data");
            String organizationName = data.getStringExtra("organization_name");
            String organizationAddress = data.getStringExtra("organization_address");
            // This is kept on the added holder's own record and later sent as that record's
            // identity number.
            relation = data.getStringExtra("relation");
            showToast(relation);
            try {
                // The member JSON supplies the name, father or spouse name and Samagra id. A
                // malformed string is caught below and nothing is added.
                SamagraMemberByVillageResponse.Info dto = new Gson().fromJson(datajson, SamagraMemberByVillageResponse.Info.class);
                Date c = Calendar.getInstance().getTime();
                String Owner_GUID = Utility.generatedCropUniqueId("");
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd HH:mm");
                String formattedDate = df.format(c);
                // The share is stored as share1 + "/" + share, so "1" and "2" give "1/2". When
                // both extras are missing it becomes "null/null", which urbanInsertRORData later
                // replaces with "1/1".
                UrbanRoREntrySaveData suser = new UrbanRoREntrySaveData(Owner_GUID, villagecode, clr_plot_no, aadhar_no, mobile, email, formattedDate
                        , dtoRegistration.getUserId() + "", dto.getName(), dto.getFatherSpouseName(), dto.getSamagraID(), share1 + "/" + share,
                        holderType, organizationName, organizationAddress, remarksEt.getText().toString(), khasaraNo, RORAddLandHolderActivity.strPropertyNo + "");
                suser.setImeiNo(dtoRegistration.getUserimei1());
                suser.setIdentityNo(relation);

                suser.setSectorNo(sectorNo);
                suser.setBlockNo(block_no);
                suser.setSoi_plot_serial_no(soi_plot_number);
                listRoREntrySaveData.add(suser);
                // The list is notified at the new last index before the database insert, so the
                // row shows even if the insert reports no row.
                adapter.notifyItemInserted(listRoREntrySaveData.size() - 1);
                headerRV.setVisibility(View.VISIBLE);
                if (!listRoREntrySaveData.isEmpty()) {
                    // Once any holder exists the type radios are locked, so all holders of the
                    // plot keep one holder type.
                    setVisiblityRadio(false);
                }

                // After the final save the upload button is already showing, so it is not switched
                // back to the save step here.
                if (!isRecordFinalySaved)
                    finalSavebtn.setVisibility(View.VISIBLE);
                long inserted = databaseHelper.insertRORDATAUrban(suser);
                if (inserted > 0) {
                    showToast("रिकॉर्ड सफलतापूर्वक सहेजा गया");
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the callback always receives exactly one of 0 (no) or 1
     * (yes) before it closes.
     */
    private void showSaveDataDialog(String mgs, DeleteListner deleteListner) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setMessage(mgs);
        adb.setNegativeButton("नहीं", (dialog, which) -> {
            deleteListner.delete(0);
            dialog.dismiss();
        });

        adb.setPositiveButton("हाँ", (dialog, paramInt) -> {
            deleteListner.delete(1);
            dialog.dismiss();
        });

        AlertDialog dialog = adb.create();
        dialog.setCancelable(false);
        dialog.setTitle("जानकारी!!");
        dialog.show();
    }

    public void listGovType(View view) {
        // Copied into a list because the pop-up adapter needs indexed access to the set.
        ArrayList<String> ad = new ArrayList<String>(strSwamitwType);
        showList(swamitvTypeTv, ad, null, 1);
    }

    public void listGovDepatment(View view) {
        // Until the type list has arrived, a tap starts the fetch instead of opening the pop-up,
        // so the user taps again once it is loaded.
        if (govtPlotTypeList != null) {
            showList(govDepatmentTypeTv, null, govtPlotTypeList, 3);
        } else {
            getSwamitvaGovtPlotType();
        }
    }

    public void listGovDepatmentSUb(View view) {
        // Empty until a department is picked, in which case the pop-up has no rows.
        ArrayList<String> ad = new ArrayList<String>(strSwamitwTypett);
        showList(govDepatmentTT, ad, null, 2);
    }

    /**
     * ind picks the mode: 1 fills the ownership type, 3 the department, and any other value the
     * department sub type. The govtPlotTypeList parameter hides the static field inside this
     * method.
     */
    public void showList(View view, ArrayList<String> list, ArrayList<UrbanGovtPlotTypeItem> govtPlotTypeList, int ind) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        // The pop-up takes the anchor's current width and opens under it.
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);

        if (ind == 1)
            listPopupWindow.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_new, list));
        else if (ind == 3)
            listPopupWindow.setAdapter(new ArrayAdapter<UrbanGovtPlotTypeItem>(this, R.layout.list_item_new, govtPlotTypeList));
        else
            listPopupWindow.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_new, list));

        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            if (ind == 1) {
                swamitvTypeTv.setText(list.get(position));
                // Choosing "शासकीय संस्था" swaps the sub-type row for the office field, matching
                // what btnSave then checks.
                if (list.get(position).equalsIgnoreCase("शासकीय संस्था")) {
                    dipartmentGovLayIns.setVisibility(View.VISIBLE);
                    dipartmentGovLay1.setVisibility(View.GONE);
                } else {
                    dipartmentGovLayIns.setVisibility(View.GONE);
                    dipartmentGovLay1.setVisibility(View.VISIBLE);
                }
            } else if (ind == 3) {
                // Picking a department clears the old sub type and rebuilds the sub-type choices
                // by splitting its applicable-use text on commas. "A,B" gives "A" and "B"; spaces
                // after a comma are kept.
                govDepatmentTT.setText("");
                mUrbanGovtPlotTypeItem = (govtPlotTypeList.get(position));
                govDepatmentTypeTv.setText(govtPlotTypeList.get(position).getDeptName());
                strSwamitwTypett.clear();
                String strmList[] = (govtPlotTypeList.get(position).getApplicableUse()).split(",");

                for (int i = 0; i < strmList.length; i++) {
                    strSwamitwTypett.add(strmList[i]);
                }
                mUrbanGovtPlotTypeItem = (govtPlotTypeList.get(position));
            } else
                govDepatmentTT.setText(list.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    private void setVisiblityRadio(boolean flag) {

        // Only clickability changes, not the checked state, so a programmatic setChecked still
        // works while the radios are locked.
        rg_shape.setClickable(flag);
        for (int i = 0; i < rg_shape.getChildCount(); i++) {
            rg_shape.getChildAt(i).setClickable(flag);
        }
    }

    /**
     * Fills placeholders and plot identifiers into one record and posts it. On a "200" reply it
     * calls itself for the record at the next count until the last one, which marks the plot row
     * "uploaded".
     */
    private void urbanInsertRORData(UrbanRoREntrySaveData suser) {
        try {
            // The khasra is the first space-separated token of the add screen's static text, so
            // "123 abc" gives "123". If that text is null, the exception is caught and the record
            // keeps its earlier khasra.
            khasraNo = "" + RORAddLandHolderActivity.s_khasra.split(" ")[0];
            suser.setKhasra_number(khasraNo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        suser.setVillage_id("" + villagecode);
        suser.setPropertyID("" + RORAddLandHolderActivity.strPropertyNo);
        suser.setOwnership_type("" + RORAddLandHolderActivity.s_ownerType);
        suser.setClr_plot_no("" + clr_plot_no);
        suser.setBlockNo("" + block_no);
        suser.setSectorNo("" + sectorNo);

        // Offline returns before any change to count, so the next press retries the same record.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        } else {
            try {
                if (clr_plot_no != null) {
                    // The lookup uses plotNo. Index 0 of the result is the SOI serial number and
                    // index 1 the SOI unique id.
                    ArrayList<String> SerialNumId = databaseHelper.getUrbanPlotSrNoAndSoiId(villagecode, plotNo, sectorNo, block_no);
                    if (SerialNumId.size() > 0) {
                        suser.setSoi_plot_serial_no(SerialNumId.get(0));
                        suser.setSoi_uniq_id(SerialNumId.get(1));
                    }
                }
                // The IMEI stored on the plot row replaces the record's own, with "-" when it is
                // missing or the lookup throws.
                String plotIMEINO = databaseHelper.getUrbanPlotDataROREntry(villagecode, plotNo, sectorNo, block_no);
                suser.setImeiNo(plotIMEINO);
                if (plotIMEINO == null || plotIMEINO.equalsIgnoreCase("")) {
                    suser.setImeiNo("-");
                }
            } catch (Exception exception) {
                suser.setImeiNo("-");
                exception.printStackTrace();
            }

            if (suser.getIdentityNo() == null || suser.getIdentityNo().equalsIgnoreCase("")) {
                suser.setIdentityNo("-");
            }
            // The remark is required for every record. This return comes before the progress
            // indicator, so nothing needs dismissing.
            if (TextUtils.isEmpty(remarksEt.getText())) {
                showToast("Please enter remark.");
                return;
            }
            suser.setRemark(remarksEt.getText().toString());


            Date c11 = Calendar.getInstance().getTime();
            SimpleDateFormat df11 = new SimpleDateFormat("yyyyMMdd HH:mm");
            String formattedDate11 = df11.format(c11);
            if (suser.getAddedon_datetime() == null || suser.getAddedon_datetime().equalsIgnoreCase("")) {
                suser.setAddedon_datetime(formattedDate11);
            }

            // Empty or missing fields get a fixed placeholder, "0" for numeric ones and "-" for
            // text, so the request never carries a null or empty value in these fields.
            if (suser.getAadhar() == null || suser.getAadhar().equalsIgnoreCase("")) {
                suser.setAadhar("0");
            }
            if (suser.getShare() == null || suser.getShare().equalsIgnoreCase("") || suser.getShare().equalsIgnoreCase("null/null")) {
                suser.setShare("1/1");
            }
            if (suser.getOwner_type() == null || suser.getOwner_type().equalsIgnoreCase("")) {
                suser.setOwner_type("-");
            }
            if (suser.getName() == null || suser.getName().equalsIgnoreCase("")) {
                suser.setName("-");
            }
            if (suser.getEmail() == null || suser.getEmail().equalsIgnoreCase("")) {
                suser.setEmail("-");
            }
            if (suser.getSamagraID() == null || suser.getSamagraID().equalsIgnoreCase("")) {
                suser.setSamagraID("0");
            }
            if (suser.getMobile() == null || suser.getMobile().equalsIgnoreCase("")) {
                suser.setMobile("0");
            }
            if (suser.getOrganization_address() == null || suser.getOrganization_address().equalsIgnoreCase("")) {
                suser.setOrganization_address("-");
            }
            if (suser.getOrganization_name() == null || suser.getOrganization_name().equalsIgnoreCase("")) {
                suser.setOrganization_name("-");
            }
            if (suser.getOwnership_type() == null || suser.getOwnership_type().equalsIgnoreCase("")) {
                suser.setOwnership_type("-");
            }
            if (suser.getDepartment_type() == null || suser.getDepartment_type().equalsIgnoreCase("")) {
                suser.setDepartment_type("-");
            }
            if (suser.getDepartment_sub_type() == null || suser.getDepartment_sub_type().equalsIgnoreCase("")) {
                suser.setDepartment_sub_type("-");
            }

            showProgress();
            try {
                new RestClient(getApplicationContext()).getWebService().NagriyaInsertRORData(suser).enqueue(new Callback<ResponseUpdateLoginLogout>() {
                    @Override
                    public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {
                        dismissProgress();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                Toast.makeText(ROREntryActivity.this, response.body().getResponseMessage(), Toast.LENGTH_SHORT).show();
                                // Success needs both a 2xx HTTP status and the body's response
                                // code "200"; any other code leaves count and the flags unchanged.
                                if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                    // Here count is the field, the index of the record being
                                    // uploaded. The plot row is set to "uploaded" only after the
                                    // last record.
                                    listRoREntrySaveData.get(count).setUploded(true);
                                    if (count == listRoREntrySaveData.size() - 1) {
                                        // The plot row turns "uploaded" only after the last record
                                        // succeeds, so a chain stopped partway leaves it "saved",
                                        // and the next press resumes from count.
                                        long count1 = databaseHelper.uploadUrbanPlotsROREntyDataGOV(villagecode, soi_plot_number, block_no, sectorNo, "uploaded");
                                        isRecordUploaded = true;
                                        finalSavebtn.setVisibility(View.GONE);
                                        if (count1 > 0) {
                                            showToast("रिकॉर्ड सफलतापूर्वक सहेजा गया.");
                                        }
                                    } else {
                                        // Upload the next record
                                        count++;
                                        // Each step shows the progress indicator again and
                                        // dismisses it when its own reply arrives.
                                        urbanInsertRORData(listRoREntrySaveData.get(count));
                                    }
                                }
                            } else {
                                Toast.makeText(ROREntryActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseUpdateLoginLogout> call, Throwable t) {
                        // count is not advanced on failure, so the upload resumes from this record
                        // on the next press.
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
            } catch (Exception e1) {
                e1.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e1.getMessage());
            }
        }
    }


    /**
     * Deletes one holder on the server by its GUID. Only after a "200" reply is it removed from
     * the database, the list and the adapter, and the screen is closed.
     */
    private void deleteSwamitvaPlotOwnerFromGuid(UrbanDeleteRORResponse dto, int ind) {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().deleteNagriyaPlotOwnerFromGuid(dto).enqueue(new Callback<ServiceResponse>() {

            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                dismissProgress();
                ServiceResponse myResponse = response.body();

                // A body that is present but not "200", or a missing body, only shows an error;
                // the local record is kept.
                if (myResponse != null && myResponse.getResponseCode().equalsIgnoreCase("200")) {
                    if (databaseHelper.deleteUrbanRORDATA(listRoREntrySaveData.get(ind).getOwnerGuId())) {
                        listRoREntrySaveData.remove(ind);
                        adapter.notifyItemRemoved(ind);
                        // With no holders left the plot row is blanked, as in the local delete
                        // path.
                        if (listRoREntrySaveData.isEmpty()) {
                            databaseHelper.updateUrbanPlotsROREntyData(dto.getBhucode(), sectorNo,
                                    soi_plot_number, block_no, "", "", "", "", "", "");
                            setVisiblityRadio(true);
                        }
                        showToast(getString(R.string.delete_));
                        finish();
                    }
                } else {
                    Toast.makeText(ROREntryActivity.this, "Error!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                dismissProgress();
                // SocketTimeoutException is a subclass of IOException, so it must be tested first
                // to get its own message.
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
     * Fetches the department list into the static cache, sorted by applicable-use text rather than
     * by department name. Nothing is cached offline or on a reply other than "200", so the next
     * onCreate or department tap tries again.
     */
    private void getSwamitvaGovtPlotType() {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));

            return;
        } else {
            showProgress();
            try {
                new RestClient(getApplicationContext()).getWebService().getNagriyaGovtPlotType().enqueue(new Callback<UrbanRORGovTypeListResponse>() {
                    @Override
                    public void onResponse(Call<UrbanRORGovTypeListResponse> call, Response<UrbanRORGovTypeListResponse> response) {
                        dismissProgress();
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                govtPlotTypeList = response.body().getGovtPlotType();
                                // compareTo orders the applicable-use strings by character code.
                                Collections.sort(govtPlotTypeList, (item, item1) -> item.getApplicableUse().compareTo(item1.getApplicableUse()));
                            } else {
                                Toast.makeText(ROREntryActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UrbanRORGovTypeListResponse> call, Throwable t) {
                        dismissProgress();
                        showToast("Error! " + t.toString());
                    }
                });
            } catch (Exception e1) {
                e1.printStackTrace();
                dismissProgress();
                showToast("Server Error : " + e1.getMessage());
            }
        }
    }

    /**
     * init shows this button only for a plot whose first record is a government holder. The delete
     * is refused once the plot is saved or uploaded, and otherwise runs through the server delete
     * for the record at index 0.
     */
    public void deleteGovROR(View view) {
        if (!isRecordFinalySaved && !isRecordUploaded) {
            showSaveDataDialog("क्या आप इस रिकॉर्ड को हटाना चाहते हैं?", flag -> {
                if (flag == 1) {
                    UrbanDeleteRORResponse dto = new UrbanDeleteRORResponse();
                    dto.setGuid(listRoREntrySaveData.get(0).getOwnerGuId());
                    dto.setBhucode(villagecode);
                    dto.setDeletedBy(dtoRegistration.getUserId() + "");
                    dto.setPlotNo(clr_plot_no);
                    deleteSwamitvaPlotOwnerFromGuid(dto, 0);
                }
            });
        } else {
            showToast("प्लॉट डेटा अंतिम रूप से सहेजा गया है। आप इसे चेंज नहीं कर सकते");
        }
    }
}
