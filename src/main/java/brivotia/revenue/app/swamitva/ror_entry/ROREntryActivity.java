/*
 * Lets a field user record who holds a surveyed plot and what it is used for, keeping owner rows
 * in the local database and later sending them to the server one at a time. init reads the village
 * and plot from the launching Intent, restores stored owner rows and any plot JSON, and lays out
 * the screen for one of three holder kinds chosen on a radio group. Private and institution owners
 * come back from RORAddLandHolderActivity through onActivityResult and are inserted at once, while
 * a government holder is built in btnSave from popup choices fed by a department list loaded from
 * the server. A first btnSave marks the plot saved, and a later tap uploads the rows in list order
 * through swamitvaInsertRORData, which starts each next upload from the previous one's callback.
 * Deletes go through a confirmation dialog and then either through the server and the database, or
 * through the database alone.
 */
package brivotia.revenue.app.swamitva.ror_entry;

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
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.swamitva.model.DeleteRORResponse;
import brivotia.revenue.app.swamitva.model.GovtPlotTypeItem;
import brivotia.revenue.app.swamitva.model.PlotDataDto;
import brivotia.revenue.app.swamitva.model.RORGovTypeListResponse;
import brivotia.revenue.app.swamitva.model.RoREntrySaveData;
import brivotia.revenue.app.swamitva.model.SamagraMemberByVillageResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * showToast, showProgress and dismissProgress are called here but not declared in this class, so
 * they come from BaseActivity or one of its ancestors.
 */
public class ROREntryActivity extends BaseActivity {
    private TextView holderTypeTv;
    private LinearLayout privateLandHolderView;
    private EditText remarksEt;
    /**
     * These are static, so the holder type and land-use flags outlive this instance. init sets
     * holderType and reads every land-use flag from its checkbox once the listeners are set.
     */
    public static String holderType = "";
    public static boolean strResidencial;
    public static boolean boolIndustry;
    public static boolean boolCommercial;
    public static boolean strAgriculture;
    private AppCompatButton addLandHolderBtn, finalSavebtn, deleteGovROR;
    /**
     * Owner rows for the current plot, in display order. The list is handed to the adapter, and
     * each add or remove below is followed by the matching adapter notify call. Row 0 decides
     * which holder type init restores, and count indexes into this list during upload.
     */
    private ArrayList<RoREntrySaveData> listRoREntrySaveData = new ArrayList<>();
    private RORAddLandHolderAdapter adapter;
    private LinearLayout headerRV;
    private DatabaseHelper databaseHelper;
    private RegistrationDto dtoRegistration;

    /**
     * Set from the launching Intent in init. Because they are static, a later instance overwrites
     * the values an earlier one left behind.
     */
    public static String villagecode, vname, vPERIMETER, plotArea, plotNo, khasaraNo;
    /**
     * clr_plot_no is the plot key used for database lookups, saves, deletes and uploads. When it
     * is null, the display and the device-id lookup in swamitvaInsertRORData fall back to plotNo.
     */
    public String clr_plot_no = "", land_use_ind = "";
    /**
     * Parsed from the "plotObject" extra. Gson returns null for a null string, so a missing extra
     * leaves this null, and the delete listener then sends deletes to the server.
     */
    PlotDataDto dtoPlot;
    /**
     * isRecordFinalySaved becomes true when btnSave marks the plot saved or when a stored "saved"
     * status is restored, and it switches btnSave to the upload path. isRecordUploaded starts
     * false in every instance and is set only after the last row uploads.
     */
    private boolean isRecordFinalySaved = false, isRecordUploaded = false;
    public static boolean boolEducation;
    public static boolean boolpurt;
    public static boolean boolOtherUses;


    private LinearLayout dipartmentGovLay, dipartmentGovLay1, dipartmentGovLayIns;
    private LinearLayout swamitvGovLay;
    TextView govDepatmentTypeTv, nameheader, sanchalakNameheader, govDepatmentTT;
    TextView swamitvTypeTv;
    /**
     * Static, so the department list loaded once is reused by later instances in the same process.
     * onCreate and listGovDepatment fetch it only while it is still null.
     */
    private static ArrayList<GovtPlotTypeItem> govtPlotTypeList;
    RadioGroup rg_shape;
    EditText officeInsET;

    /**
     * The two ownership choices for a government holder, added at the end of init. As a HashSet it
     * gives the popup no fixed order.
     */
    Set<String> strSwamitwType = new HashSet<>();
    /**
     * Sub types for the chosen department, rebuilt in showList from its comma-separated
     * applicable-use text. It stays empty until a department is picked.
     */
    Set<String> strSwamitwTypett = new HashSet<>();

    String khasraNo = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ror_entry_details);
        init();
        if (govtPlotTypeList == null) {
            getSwamitvaGovtPlotType();
        }

    }


    /**
     * Wires up the screen in a fixed order. It binds views and reads the extras, restores stored
     * owners and plot flags, builds the adapter, and sets the radio and checkbox listeners. Only
     * then does it apply the restored holder type, because checking a radio button fires the group
     * listener, and that listener resets visibility that the later lines in init override.
     */
    private void init() {
        rg_shape = (RadioGroup) findViewById(R.id.rg_shape);
        sanchalakNameheader = (TextView) findViewById(R.id.sanchalakNameheader);
        nameheader = (TextView) findViewById(R.id.nameheader);
        privateLandHolderView = (LinearLayout) findViewById(R.id.privateLandHolderView);
        privateLandHolderView.setVisibility(View.VISIBLE);
        govDepatmentTypeTv = (TextView) findViewById(R.id.govDepatmentTypeTv);
        govDepatmentTT = (TextView) findViewById(R.id.govDepatmentTT);
        swamitvTypeTv = (TextView) findViewById(R.id.swamitvTypeTv);
        dipartmentGovLay = (LinearLayout) findViewById(R.id.dipartmentGovLay);
        dipartmentGovLay1 = (LinearLayout) findViewById(R.id.dipartmentGovLay1);
        dipartmentGovLayIns = (LinearLayout) findViewById(R.id.dipartmentGovLayIns);
        officeInsET = (EditText) findViewById(R.id.officeInsET);
        swamitvGovLay = (LinearLayout) findViewById(R.id.swamitvGovLay);
        dipartmentGovLay.setVisibility(View.GONE);
        dipartmentGovLayIns.setVisibility(View.GONE);
        dipartmentGovLay1.setVisibility(View.GONE);
        swamitvGovLay.setVisibility(View.GONE);
        headerRV = (LinearLayout) findViewById(R.id.headerRV);
        finalSavebtn = (AppCompatButton) findViewById(R.id.finalSavebtn);
        deleteGovROR = (AppCompatButton) findViewById(R.id.deleteGovROR);

        addLandHolderBtn = (AppCompatButton) findViewById(R.id.addLandHolderBtn);
        holderTypeTv = (TextView) findViewById(R.id.holderTypeTv);
        remarksEt = (EditText) findViewById(R.id.remarksEt);

        RecyclerView rv = (RecyclerView) findViewById(R.id.listLandOwners);


        TextView selectedVillageTV = (TextView) findViewById(R.id.villageTV);
        TextView lgdvillageTV = (TextView) findViewById(R.id.lgdvillageTV);
        TextView plotvillageTV = (TextView) findViewById(R.id.plotvillageTV);
        TextView plotKhasara = (TextView) findViewById(R.id.plot_khasara);
        TextView txt_plot_area = (TextView) findViewById(R.id.plot_area);

        CheckBox checkResidencial = findViewById(R.id.checkResidencial);
        CheckBox checkIndustry = findViewById(R.id.checkIndustry);
        CheckBox checkCommercial = findViewById(R.id.checkCommercial);
        CheckBox checkAgriculture = findViewById(R.id.checkAgriculture);
        CheckBox checkEducation = findViewById(R.id.checkEducation);
        CheckBox checkpurt = findViewById(R.id.checkpurt);
        CheckBox checkOtherUses = findViewById(R.id.checkOtherUses);


        // The registration row supplies the user id and device number written into every owner row
        // and delete request.
        databaseHelper = DatabaseHelper.getInstance(this);
        dtoRegistration = databaseHelper.getRegistrationDetail();

        try {
            // Default holder type, replaced below when the plot JSON carries an owner type.
            holderType = getString(R.string.persional_property);

            villagecode = getIntent().getStringExtra("VILLAGE_CODE");
            vname = getIntent().getStringExtra("VILLAGE_NAME");
            vPERIMETER = getIntent().getStringExtra("PERIMETER");
            plotArea = getIntent().getStringExtra("PLOT_AREA");
            plotNo = getIntent().getStringExtra("PLOT_NO");
            khasaraNo = getIntent().getStringExtra("khasaraNo");
            clr_plot_no = getIntent().getStringExtra("clr_plot_no");
            land_use_ind = getIntent().getStringExtra("land_use_ind");
            String strPlotObject = getIntent().getStringExtra("plotObject");
            try {
                // Stored owner rows are looked up by clr_plot_no and village code, so a null
                // clr_plot_no still runs the query with null.
                listRoREntrySaveData = databaseHelper.getRORDATASwamitva(clr_plot_no, villagecode);
                Log.e("listRoREntrySaveData", "init: " + listRoREntrySaveData);
                Gson gson = new Gson();
                dtoPlot = gson.fromJson(strPlotObject, PlotDataDto.class);
                // Without a status the plot JSON changes nothing, and the screen keeps its
                // defaults.
                if (dtoPlot != null && dtoPlot.getStatus() != null) {
                    holderType = dtoPlot.getOwner_type();
                    holderTypeTv.setText(holderType);
                    // Land-use boxes are restored only for the private-owner type, by substring
                    // test on the stored text, so a text that names three purposes ticks three
                    // boxes. An empty or null land use ticks only the last box.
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
                            checkResidencial.setChecked(false);
                            checkOtherUses.setChecked(true);
                        }
                    }

                    // A "saved" plot locks the holder choice and hides adding, so only upload
                    // stays available. An "uploaded" plot is treated as not finally saved, so
                    // btnSave takes the save path again.
                    if (dtoPlot.getStatus().equalsIgnoreCase("saved")) {
                        finalSavebtn.setVisibility(View.VISIBLE);
                        isRecordFinalySaved = true;
                        addLandHolderBtn.setVisibility(View.GONE);
                        setVisiblityRadio(false);
                    } else if (dtoPlot.getStatus().equalsIgnoreCase("uploaded")) {
                        isRecordFinalySaved = false;
                        finalSavebtn.setVisibility(View.VISIBLE);
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RORAddLandHolderAdapter(this, listRoREntrySaveData);
        // Opens the owner screen with the tapped row serialized to JSON. It uses startActivity, so
        // nothing returns through onActivityResult.
        adapter.setListner2(position -> {
            Intent in = new Intent(ROREntryActivity.this, RORAddLandHolderActivity.class);
            in.putExtra("RoREntrySaveDataAt", new Gson().toJson(listRoREntrySaveData.get(position)));
            startActivity(in);
        });
        // Row delete, confirmed through showSaveDataDialog, whose callback receives 1 for yes and
        // 0 for no.
        adapter.setListner(position -> {
            showSaveDataDialog("क्या आप इस रिकॉर्ड को हटाना चाहते हैं?", answer -> {
                if (answer == 1) {
                    // Uploaded records are deleted on the server first; others only locally
                    if (dtoPlot == null || dtoPlot.getStatus() == null || dtoPlot.getStatus().equalsIgnoreCase("uploaded")) {
                        DeleteRORResponse deleteRORResponse = new DeleteRORResponse();
                        deleteRORResponse.setGuid(listRoREntrySaveData.get(position).getOwnerGuId());
                        deleteRORResponse.setBhucode(villagecode);
                        deleteRORResponse.setDeletedBy(dtoRegistration.getUserId() + "");
                        deleteRORResponse.setPlotNo(clr_plot_no);
                        deleteSwamitvaPlotOwnerFromGuid(deleteRORResponse, position);
                        if (listRoREntrySaveData.size() == 0) {
                            finalSavebtn.setVisibility(View.GONE);
                        }
                    } else {
                        if (databaseHelper.deleteRORDATA(listRoREntrySaveData.get(position).getOwnerGuId())) {
                            // Removal from the list happens only when the database delete reports
                            // success, which keeps the list and the stored rows in step.
                            listRoREntrySaveData.remove(position);
                            adapter.notifyItemRemoved(position);
                            if (listRoREntrySaveData.isEmpty()) {
                                // Once the last owner is gone, the plot's ROR columns are written
                                // back as empty strings and the holder radio unlocks so that
                                // another kind can be chosen.
                                databaseHelper.updatePlotsROREntyData(villagecode, clr_plot_no, "", "", "", "", "", "");
                                setVisiblityRadio(true);
                            }
                            showToast(getString(R.string.delete_));
                            if (listRoREntrySaveData.size() == 0) {
                                finalSavebtn.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });

        });
        // Applies the private-owner layout first. The restore near the end of init may then switch
        // it to trust or government.
        setDefaultOwner();

        rv.setAdapter(adapter);

        // Also fires when init checks a button programmatically, so each branch runs during
        // restore as well as on user taps.
        rg_shape.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rb_niji) {
                holderType = getString(R.string.persional_property);
                dipartmentGovLay.setVisibility(View.GONE);
                dipartmentGovLay1.setVisibility(View.GONE);
                dipartmentGovLayIns.setVisibility(View.GONE);
                swamitvGovLay.setVisibility(View.GONE);

                privateLandHolderView.setVisibility(View.VISIBLE);
                // The uploaded check comes second, so when both flags are true the add button ends
                // up hidden.
                if (!isRecordFinalySaved) {
                    addLandHolderBtn.setVisibility(View.VISIBLE);
                }
                if (isRecordUploaded) {
                    addLandHolderBtn.setVisibility(View.GONE);
                }
                finalSavebtn.setVisibility(View.GONE);
                nameheader.setText(getString(R.string.name));
                sanchalakNameheader.setText(getString(R.string.father_hus));
            } else if (i == R.id.rb_gov) {
                // A government holder needs no owner rows: btnSave builds its single row from the
                // popups, so save is offered straight away and adding owners is hidden.
                holderType = getString(R.string.gov_land);
                dipartmentGovLay.setVisibility(View.VISIBLE);
                dipartmentGovLay1.setVisibility(View.VISIBLE);
                dipartmentGovLayIns.setVisibility(View.GONE);
                swamitvGovLay.setVisibility(View.VISIBLE);
                privateLandHolderView.setVisibility(View.GONE);
                addLandHolderBtn.setVisibility(View.GONE);
                finalSavebtn.setVisibility(View.VISIBLE);

            } else if (i == R.id.rb_swami_sanstha) {
                // Same layout as a private owner, with the list headers relabelled for an
                // institution and its head.
                holderType = getString(R.string.persional_swami_trust);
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
                nameheader.setText("संस्था का नाम");
                sanchalakNameheader.setText("संचालक का नाम");

            }
            holderTypeTv.setText(holderType);
        });

        // Each checkbox writes straight into a static flag that btnSave reads. Boxes ticked during
        // the restore above were set before these listeners existed, so the flags are read from
        // the boxes right after the listeners are set.
        checkResidencial.setOnCheckedChangeListener((buttonView, isChecked) -> strResidencial = isChecked);

        checkIndustry.setOnCheckedChangeListener((buttonView, isChecked) -> boolIndustry = isChecked);

        checkCommercial.setOnCheckedChangeListener((buttonView, isChecked) -> boolCommercial = isChecked);

        checkAgriculture.setOnCheckedChangeListener((buttonView, isChecked) -> strAgriculture = isChecked);

        checkEducation.setOnCheckedChangeListener((buttonView, isChecked) -> boolEducation = isChecked);

        checkpurt.setOnCheckedChangeListener((buttonView, isChecked) -> boolpurt = isChecked);

        checkOtherUses.setOnCheckedChangeListener((buttonView, isChecked) -> boolOtherUses = isChecked);

        // Each flag is copied from its box once, so it matches whatever the restore above ticked.
        strResidencial = checkResidencial.isChecked();
        boolIndustry = checkIndustry.isChecked();
        boolCommercial = checkCommercial.isChecked();
        strAgriculture = checkAgriculture.isChecked();
        boolEducation = checkEducation.isChecked();
        boolpurt = checkpurt.isChecked();
        boolOtherUses = checkOtherUses.isChecked();

        // Each label is the resource prefix followed by the raw extra, so a missing extra shows
        // the text "null".
        selectedVillageTV.setText(Editable.Factory.getInstance().newEditable(getString(R.string.village_) + vname));
        lgdvillageTV.setText(Editable.Factory.getInstance().newEditable(getString(R.string.lgd_code) + villagecode));
        plotvillageTV.setText(Editable.Factory.getInstance().newEditable(getString(R.string.plotno_) + plotNo));
        // The plot number is written twice: clr_plot_no, when present, replaces the plotNo text
        // set just above.
        if (clr_plot_no == null) {
            plotvillageTV.setText(Editable.Factory.getInstance().newEditable(getString(R.string.plotno_) + plotNo));

        } else {
            plotvillageTV.setText(Editable.Factory.getInstance().newEditable(getString(R.string.plotno_) + clr_plot_no));

        }

        // The khasra field stays blank when the extra is the literal text "Null", in any letter
        // case.
        if (!khasaraNo.equalsIgnoreCase("Null")) {
            plotKhasara.setText(khasaraNo);
        }
        txt_plot_area.setText(plotArea);

        // This runs after the stored land-use restore, so residential is ticked on open only when
        // no land use is ticked.
        if (!strResidencial && !boolIndustry && !boolCommercial && !strAgriculture && !boolEducation && !boolpurt && !boolOtherUses) {
            checkResidencial.setChecked(true);
            strResidencial = true;
        }

            // Hidden by default and shown again below only when stored owner rows exist.
            headerRV.setVisibility(View.GONE);
            finalSavebtn.setVisibility(View.GONE);
            deleteGovROR.setVisibility(View.GONE);
            if (!listRoREntrySaveData.isEmpty()) {
                headerRV.setVisibility(View.VISIBLE);
                setVisiblityRadio(false);
                // The buttons are taken by position in rg_shape, so this relies on the layout
                // keeping the trust option at index 1 and the government option at index 2.
                if (getString(R.string.persional_swami_trust).equalsIgnoreCase(listRoREntrySaveData.get(0).getOwner_type())) {
                    RadioButton radioButton = (RadioButton) rg_shape.getChildAt(1);
                    radioButton.setChecked(true);
                    holderType = getString(R.string.persional_swami_trust);
                    remarksEt.setText(listRoREntrySaveData.get(0).getRemark());
                } else if (getString(R.string.gov_land).equalsIgnoreCase(listRoREntrySaveData.get(0).getOwner_type())) {
                    RadioButton radioButton = (RadioButton) rg_shape.getChildAt(2);
                    radioButton.setChecked(true);
                    deleteGovROR.setVisibility(View.VISIBLE);
                    holderType = getString(R.string.gov_land);
                    remarksEt.setText(listRoREntrySaveData.get(0).getRemark());
                    swamitvTypeTv.setText(listRoREntrySaveData.get(0).getOwnership_type());
                    govDepatmentTypeTv.setText(listRoREntrySaveData.get(0).getDepartment_type());
                    govDepatmentTT.setText(listRoREntrySaveData.get(0).getDepartment_sub_type());
                    // For the institution ownership type, the stored department sub type is the
                    // office name, so it goes back into officeInsET and the office field replaces
                    // the sub-type picker.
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
                // A finally saved plot keeps the button but relabels it for upload, matching the
                // path btnSave takes when isRecordFinalySaved is true.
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

        // Upload always starts from row 0 of the list.
        count = 0;

        strSwamitwType.add("शासकीय");
        strSwamitwType.add("शासकीय संस्था");

    }

    /**
     * Index of the row being uploaded. swamitvaInsertRORData's callback advances it after each row
     * the server accepts.
     */
    int count = 0;


    /**
     * Puts the screen into the private-owner layout, like the rb_niji branch, but leaves
     * holderTypeTv unchanged.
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
     * Confirmation is asked only before the first owner. Declining unlocks the holder radio, and
     * accepting opens the owner screen with request code 123, which onActivityResult expects
     * together with result code 200.
     */
    public void btnAddLandOwner(View view) {
        if (listRoREntrySaveData.isEmpty()) {
            showSaveDataDialog("क्या आप " + holderType + " में भूमि स्वामी जो\u095cना चाहते हे ?\n ", answer -> {
                if (answer == 1) {
                    Intent intent = new Intent(ROREntryActivity.this, RORAddLandHolderActivity.class);
                    startActivityForResult(intent, 123);
                } else {
                    setVisiblityRadio(true);
                }
            });

        } else {
            Intent intent = new Intent(ROREntryActivity.this, RORAddLandHolderActivity.class);
            startActivityForResult(intent, 123);
        }

    }

    /**
     * Picks one of three paths. A saved but not uploaded plot starts the upload at row count. A
     * government holder builds and stores a single row. Otherwise the owner rows already in the
     * list are confirmed and the plot is marked saved with its land-use text.
     */
    public void btnSave(View view) {

        if (isRecordFinalySaved && !isRecordUploaded) {
            // count is 0 after init, so the first tap uploads row 0, and later rows follow from
            // the upload callback.
            swamitvaInsertRORData(listRoREntrySaveData.get(count));
        } else {
            if (getString(R.string.gov_land).equals(holderType)) {
                String date_time = "", unique_id = "";
                Calendar c = Calendar.getInstance();
                Date date = c.getTime();
                // Each government row gets a fresh id and a minute-resolution timestamp such as
                // "20240105 14:30" (year, month, day, then hour and minute).
                unique_id = Utility.generatedCropUniqueId("");
                // HH is a 24-hour field, so 02:30 formats as "02:30" and 14:30 as
                // "14:30".
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd HH:mm");
                date_time = df.format(date);

                // The institution branch needs a department and a typed office name. The office
                // name is stored as the department sub type, and the department column takes the
                // picker's displayed text.
                if (swamitvTypeTv.getText().toString().equalsIgnoreCase("शासकीय संस्था")) {

                    if (mGovtPlotTypeItem == null) {
                        showToast("कृपया विभाग चुनें.");
                        return;
                    }
                    if (officeInsET.getText().toString().equalsIgnoreCase("")) {
                        showToast("कृपया कार्यालय/संस्था दर्ज करें");
                        return;
                    }
                    RoREntrySaveData roREntrySaveData = new RoREntrySaveData(unique_id, villagecode, clr_plot_no, date_time,
                            dtoRegistration.getUserId() + "",
                            swamitvTypeTv.getText().toString(),
                            govDepatmentTypeTv.getText().toString(),
                            officeInsET.getText().toString(), holderType, remarksEt.getText().toString(),
                            khasraNo + "", RORAddLandHolderActivity.propertyIdList + "");

                    // The row joins the list that the upload path later walks by count.
                    listRoREntrySaveData.add(roREntrySaveData);
                    roREntrySaveData.setImeiNo(dtoRegistration.getUserimei1());

                    final long dbRETURN = databaseHelper.insertRORDATASwamitvaGOVPlot(roREntrySaveData);
                    // The plot row is only updated once the owner row was inserted
                    if (dbRETURN > 0 && databaseHelper.updatePlotsROREntyDataGOV(villagecode, clr_plot_no,
                            holderType, "saved", swamitvTypeTv.getText().toString()) > 0) {

                        isRecordFinalySaved = true;

                        showToast("रिकॉर्ड सफलतापूर्वक सहेजा गया.");
                        finalSavebtn.setText("अपलोड करे");
                        finalSavebtn.setVisibility(View.VISIBLE);

                    }

                } else {
                    if (mGovtPlotTypeItem == null) {
                        showToast("कृपया विभाग चुनें.");
                        return;
                    }
                    if (govDepatmentTT.getText().toString().equalsIgnoreCase("")) {
                        showToast("कृपया विभाग प्रकार का चयन करें.");
                        return;
                    }

                    RoREntrySaveData roREntrySaveData = new RoREntrySaveData(unique_id, villagecode, clr_plot_no, date_time,
                            dtoRegistration.getUserId() + "",
                            swamitvTypeTv.getText().toString(),
                            mGovtPlotTypeItem.getDeptName(),
                            govDepatmentTT.getText().toString(), holderType, remarksEt.getText().toString(),
                            khasraNo + "", RORAddLandHolderActivity.propertyIdList + "");

                    listRoREntrySaveData.add(roREntrySaveData);

                    roREntrySaveData.setImeiNo(dtoRegistration.getUserimei1());

                    final long dbRETURN = databaseHelper.insertRORDATASwamitvaGOVPlot(roREntrySaveData);
                    if (dbRETURN > 0 && databaseHelper.updatePlotsROREntyDataGOV(villagecode, clr_plot_no, holderType, "saved", swamitvTypeTv.getText().toString()) > 0) {

                        // Setting isRecordFinalySaved sends the next tap to the upload path.
                        isRecordFinalySaved = true;

                        showToast("रिकॉर्ड सफलतापूर्वक सहेजा गया.");
                        finalSavebtn.setText("अपलोड करे");
                        finalSavebtn.setVisibility(View.VISIBLE);

                    }

                }

            } else {
                // Private and trust plots need at least one owner row and at least one ticked land
                // use before the final confirmation is shown.
                if (listRoREntrySaveData != null && !listRoREntrySaveData.isEmpty()) {

                    if (strResidencial || boolIndustry || boolCommercial || strAgriculture || boolEducation || boolpurt || boolOtherUses) {
                        showSaveDataDialog("क्\u200dया आप प्\u200dलाट की जानकारी अंतिम रूप से सुरक्ष\u200dित करना चाहते हैं।", answer -> {
                            if (answer == 1) {
                                if (validateShare()) {
                                    // Every name is followed by ", ", so owners named A and B give
                                    // "A, B, ".
                                    StringBuilder holder = new StringBuilder();
                                    for (RoREntrySaveData s : listRoREntrySaveData) {
                                        holder.append(s.getName()).append(", ");
                                    }
                                    // Each ticked use is appended with a trailing comma, except
                                    // "other uses", which is appended last without one.
                                    // Residential plus commercial gives
                                    // "<residential>,<commercial>,".
                                    String plotUseIndicator = "";
                                    if (strResidencial) {
                                        plotUseIndicator = plotUseIndicator.concat(getString(R.string.residencial)).concat(",");
                                    }
                                    if (boolIndustry) {
                                        plotUseIndicator = plotUseIndicator.concat(getString(R.string.industry)).concat(",");
                                    }
                                    if (boolCommercial) {
                                        plotUseIndicator = plotUseIndicator.concat(getString(R.string.commercial)).concat(",");

                                    }
                                    if (strAgriculture) {
                                        plotUseIndicator = plotUseIndicator.concat(getString(R.string.use_agri)).concat(",");

                                    }
                                    if (boolEducation) {
                                        plotUseIndicator = plotUseIndicator.concat(getString(R.string.use_edu)).concat(",");

                                    }
                                    if (boolpurt) {
                                        plotUseIndicator = plotUseIndicator.concat(getString(R.string.use_purn_pra)).concat(",");

                                    }
                                    if (boolOtherUses) {
                                        plotUseIndicator = plotUseIndicator.concat(getString(R.string.use_other));
                                    }
                                    // Residential and commercial are also passed as separate
                                    // "yes"/"no" flags, together with the joined land-use text,
                                    // the "saved" status and the owner names.
                                    final long dbRETURN = databaseHelper.updatePlotsROREntyData(villagecode, clr_plot_no, holderType,
                                            strResidencial ? "yes" : "no",
                                            boolCommercial ? "yes" : "no",
                                            plotUseIndicator, "saved",
                                            holder.toString());

                                    if (dbRETURN > 0) {
                                        showToast("रिकॉर्ड सफलतापूर्वक सहेजा गया.");
                                        isRecordFinalySaved = true;
                                        finalSavebtn.setText("अपलोड करे");
                                        finalSavebtn.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    showToast("कुल हिस्सा 1/1 के बराबर नहीं है.");
                                }
                            }
                        });
                    } else {
                        showToast("भूमि का उपयोग चुनें");
                    }
                } else {
                    showToast("कृपया सेव के लिए रिकॉर्ड जोड\u093cें ");
                }

            }

        }

    }

    // Shares are not checked; every list is accepted
    private boolean validateShare() {
        boolean validate = true;

        for (RoREntrySaveData s : listRoREntrySaveData) {
        }


        return validate;
    }

    /**
     * Holds the last relation returned by the owner screen. onActivityResult copies it into that
     * owner's identity number.
     */
    String relation = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == 200) {
            String samagraid = data.getStringExtra("samagraid");
            String aadhaarNo = data.getStringExtra("aadhar_no");
            String share = data.getStringExtra("share");
            String share1 = data.getStringExtra("share1");
            String mobile = data.getStringExtra("mobile");
            String email = data.getStringExtra("email");
            // The chosen member arrives as JSON in the "data" extra and is parsed into a Samagra
            // member Info record for its name, father or spouse name and Samagra id.
            String infoJson = data.getStringExtra("data");
            String organization_name = data.getStringExtra("organization_name");
            String organization_address = data.getStringExtra("organization_address");
            // Kept on the added owner's row because the upload later sends it as that row's
            // identity number.
            relation = data.getStringExtra("relation");
            showToast(relation);
            try {
                Gson gson = new Gson();
                SamagraMemberByVillageResponse.Info info = gson.fromJson(infoJson, SamagraMemberByVillageResponse.Info.class);
                String date_time = "", unique_id = "";
                Calendar c = Calendar.getInstance();
                Date date = c.getTime();
                unique_id = Utility.generatedCropUniqueId("");
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd HH:mm");
                date_time = df.format(date);
                // The share is stored as numerator "/" denominator from the two extras, so share1
                // "1" and share "3" give "1/3".
                RoREntrySaveData dto = new RoREntrySaveData(unique_id,
                        villagecode, clr_plot_no, aadhaarNo, mobile, email, date_time,
                        dtoRegistration.getUserId() + "", info.getName(), info.getFatherSpouseName(),
                        info.getSamagraID(), share1 + "/" + share, holderType, organization_name,
                        organization_address, remarksEt.getText().toString(), khasraNo,
                        RORAddLandHolderActivity.propertyIdList + ""
                );
                dto.setImeiNo(dtoRegistration.getUserimei1());
                dto.setIdentityNo(relation);
                listRoREntrySaveData.add(dto);
                // The new row is appended, so the insert notification uses the last index.
                adapter.notifyItemInserted(listRoREntrySaveData.size() - 1);

                headerRV.setVisibility(View.VISIBLE);

                // Once any owner exists, the holder kind is locked so that all rows keep the same
                // type.
                if (!listRoREntrySaveData.isEmpty()) {
                    setVisiblityRadio(false);
                }
                if (!isRecordFinalySaved) {
                    finalSavebtn.setVisibility(View.VISIBLE);
                }

                // The row is written to the database after the list and the screen are updated.
                final long dbRETURN = databaseHelper.insertRORDATASwamitva(dto);

                if (dbRETURN > 0) {
                    showToast("रिकॉर्ड सफलतापूर्वक सहेजा गया");
                }


            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reports 1 for yes and 0 for no to the callback. The dialog cannot be cancelled, so exactly
     * one of the two values is delivered.
     */
    private void showSaveDataDialog(String mgs, DeleteListner l) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(mgs);

        builder.setNegativeButton("नहीं", (dialogInterface, i) -> {
            l.delete(0);
            dialogInterface.dismiss();
        });

        builder.setPositiveButton("हाँ", (dialogInterface, i) -> {
            l.delete(1);
            dialogInterface.dismiss();

        });

        AlertDialog mDialog = builder.create();
        mDialog.setCancelable(false);
        mDialog.setTitle("जानकारी!!");
        mDialog.show();
    }

    public void listGovType(View view) {

        // Copied into a list because ArrayAdapter and the click handler index by position.
        ArrayList<String> list = new ArrayList<>(strSwamitwType);
        showList(swamitvTypeTv, list, null, 1);
    }

    /**
     * When the department list has not loaded yet, this starts the fetch instead of opening a
     * popup, so the user has to tap again after it arrives.
     */
    public void listGovDepatment(View view) {
        if (govtPlotTypeList != null) {
            showList(govDepatmentTypeTv, null, govtPlotTypeList, 3);
        } else {
            getSwamitvaGovtPlotType();
        }
    }

    /**
     * Shows an empty popup until a department has been chosen and strSwamitwTypett filled.
     */
    public void listGovDepatmentSUb(View view) {

        ArrayList<String> list = new ArrayList<>(strSwamitwTypett);
        showList(govDepatmentTT, list, null, 2);
    }

    /**
     * The department last picked in the popup. Both government branches of btnSave refuse to save
     * while it is null.
     */
    private GovtPlotTypeItem mGovtPlotTypeItem = null;

    /**
     * type selects the target: 1 is the ownership type, 3 is the department from the
     * GovtPlotTypeItem list, and any other value (2 here) is the department sub type. The popup is
     * as wide as its anchor view.
     */
    public void showList(View view, ArrayList<String> list, ArrayList<GovtPlotTypeItem> govtPlotTypeList, int type) {
        ListPopupWindow listDataPopupList = new ListPopupWindow(this);
        listDataPopupList.setWidth(view.getWidth());
        listDataPopupList.setAnchorView(view);
        if (type == 1) {
            listDataPopupList.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, list));
        } else if (type == 3) {

            listDataPopupList.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, govtPlotTypeList));

        } else {
            listDataPopupList.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, list));
        }

        listDataPopupList.setOnItemClickListener((adapterView, view1, i, l) -> {
            if (type == 1) {
                swamitvTypeTv.setText(list.get(i));

                // The institution ownership type swaps the sub-type picker for the office text
                // field, matching the check btnSave makes on swamitvTypeTv.
                if (list.get(i).equalsIgnoreCase("शासकीय संस्था")) {
                    dipartmentGovLayIns.setVisibility(View.VISIBLE);
                    dipartmentGovLay1.setVisibility(View.GONE);
                } else {

                    dipartmentGovLayIns.setVisibility(View.GONE);
                    dipartmentGovLay1.setVisibility(View.VISIBLE);
                }

            } else if (type == 3) {
                // A new department clears the earlier sub type and rebuilds the choices by
                // splitting on commas without trimming, so "a, b" yields "a" and " b".
                govDepatmentTT.setText("");
                mGovtPlotTypeItem = govtPlotTypeList.get(i);
                govDepatmentTypeTv.setText(govtPlotTypeList.get(i).getDeptName());
                strSwamitwTypett.clear();
                for (String s : govtPlotTypeList.get(i).getApplicableUse().split(",")) {
                    strSwamitwTypett.add(s);
                }
                mGovtPlotTypeItem = govtPlotTypeList.get(i);

            } else {
                govDepatmentTT.setText(list.get(i));

            }
            listDataPopupList.dismiss();
        });
        listDataPopupList.show();
    }

    private void setVisiblityRadio(boolean visibility) {
        // Only clickability changes. The checked button and its listener stay as they are, so
        // programmatic checks in init still work while the group is locked.
        rg_shape.setClickable(visibility);
        for (int i = 0; i < rg_shape.getChildCount(); i++) {
            rg_shape.getChildAt(i).setClickable(visibility);
        }
    }

    // Uploads the entry; on success the next entry in the list is uploaded in turn
    private void swamitvaInsertRORData(RoREntrySaveData dto) {
        try {
            // Takes the first space-separated token of the owner screen's khasra text, so "12/3
            // east" gives "12/3". If that text is missing, the exception is swallowed and khasraNo
            // keeps its earlier value.
            khasraNo = RORAddLandHolderActivity.s_khasra.split(" ")[0] + "";
            dto.setKhasra_number(khasraNo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dto.setVillage_id(villagecode + "");


        // The khasra and village fields are already set on dto before this check, so an
        // offline tap still changes the row.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }


        try {
            String imeiNo = null;
            // The survey serial number and unique id are looked up by plotNo, not clr_plot_no, and
            // are read as entries 0 and 1 of the returned list.
            if (clr_plot_no != null) {
                ArrayList<String> dataON = databaseHelper.getPlotSrNoAndSoiId(villagecode, plotNo);
                if (dataON.size() > 0) {
                    dto.setSoi_plot_serial_no(dataON.get(0));
                    dto.setSoi_uniq_id(dataON.get(1));
                }
            }
            // The device number sent is the one stored on the plot row. It becomes "-" when that
            // value is null or empty, or when the lookup throws.
            if (clr_plot_no == null) {
                imeiNo = databaseHelper.getPlotDataROREntry(villagecode, plotNo);
            } else {
                imeiNo = databaseHelper.getPlotDataROREntry(villagecode, clr_plot_no);
            }
            dto.setImeiNo(imeiNo);
            if (imeiNo == null || imeiNo.equalsIgnoreCase("")) {
                dto.setImeiNo("-");
            }
        } catch (Exception e) {
            dto.setImeiNo("-");
            e.printStackTrace();
        }

        // This is the relation kept on the row when its owner was added, or "" when it has none,
        // which is sent as "-".
        if (dto.getIdentityNo() == null || dto.getIdentityNo().equalsIgnoreCase("")) {
            dto.setIdentityNo("-");
        }


        // An empty remark stops the upload before progress is shown and leaves count unchanged, so
        // the next tap resumes at the same row. Any remark typed is copied onto every row as it is
        // sent.
        if (TextUtils.isEmpty(remarksEt.getText())) {
            showToast("Please enter remark." );
            return;
        }else{
            dto.setRemark(remarksEt.getText().toString());
        }


        // This timestamp is used only for rows that have no added-on time of their own.
        String date_time = "";
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd HH:mm");
        date_time = df.format(date);

        if (dto.getAddedon_datetime() == null || dto.getAddedon_datetime().equalsIgnoreCase("")) {
            dto.setAddedon_datetime(date_time);
        }
        // Blank fields are filled before sending: numeric ones (Aadhaar, Samagra id, mobile) with
        // "0", text ones with "-", and the share with "1/1".
        if (dto.getAadhar() == null || dto.getAadhar().equalsIgnoreCase("")) {
            dto.setAadhar("0");
        }

        if (dto.getShare() == null || dto.getShare().equalsIgnoreCase("")) {
            dto.setShare("1/1");
        }

        if (dto.getOwner_type() == null || dto.getOwner_type().equalsIgnoreCase("")) {
            dto.setOwner_type("-");
        }

        if (dto.getName() == null || dto.getName().equalsIgnoreCase("")) {
            dto.setName("-");
        }

        if (dto.getEmail() == null || dto.getEmail().equalsIgnoreCase("")) {
            dto.setEmail("-");
        }

        if (dto.getSamagraID() == null || dto.getSamagraID().equalsIgnoreCase("")) {
            dto.setSamagraID("0");
        }

        if (dto.getMobile() == null || dto.getMobile().equalsIgnoreCase("")) {
            dto.setMobile("0");
        }

        if (dto.getOrganization_address() == null || dto.getOrganization_address().equalsIgnoreCase("")) {
            dto.setOrganization_address("-");
        }

        if (dto.getOrganization_name() == null || dto.getOrganization_name().equalsIgnoreCase("")) {
            dto.setOrganization_name("-");
        }

        if (dto.getOwnership_type() == null || dto.getOwnership_type().equalsIgnoreCase("")) {
            dto.setOwnership_type("-");
        }

        if (dto.getDepartment_type() == null || dto.getDepartment_type().equalsIgnoreCase("")) {
            dto.setDepartment_type("-");
        }

        if (dto.getDepartment_sub_type() == null || dto.getDepartment_sub_type().equalsIgnoreCase("")) {
            dto.setDepartment_sub_type("-");
        }

        showProgress();
        try {
            new RestClient(getApplicationContext())
                    .getWebService()
                    .swamitvaInsertRORData(dto)
                    .enqueue(new Callback<ResponseUpdateLoginLogout>() {
                        @Override
                        public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {

                            dismissProgress();

                            // The next row is sent only when the body's response code is the
                            // string "200". Any other code shows the server message and stops,
                            // leaving count on the failed row so that the next tap retries it.
                            if (response.isSuccessful()) {
                                if (response.body() != null) {

                                    Toast.makeText(ROREntryActivity.this, response.body().getResponseMessage(), Toast.LENGTH_SHORT).show();

                                    if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {

                                        // Marks the row as uploaded in the list only. The database
                                        // is updated once, after the last row.
                                        listRoREntrySaveData.get(count).setUploded(true);
                                        // The plot is marked uploaded only after the last row.

                                        if (count != (listRoREntrySaveData.size() - 1)) {
                                            count++;
                                            swamitvaInsertRORData(listRoREntrySaveData.get(count));

                                        } else {
                                            // The plot is marked uploaded when count reaches the
                                            // last index. With three rows this happens after the
                                            // callback for index 2.
                                            isRecordUploaded = true;
                                            finalSavebtn.setVisibility(View.GONE);
                                            final long dbRETURNUpdate = databaseHelper.uploadPlotsROREntyDataGOV(villagecode, clr_plot_no, "uploaded");
                                            if (dbRETURNUpdate > 0) {
                                                showToast("रिकॉर्ड सफलतापूर्वक सहेजा गया.");
                                            }
                                        }
                                    }

                                } else {
                                    Toast.makeText(ROREntryActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseUpdateLoginLogout> call, Throwable t) {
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

    /**
     * Deletes the owner on the server by guid, village code and plot number. Only after a "200"
     * reply is the local row removed, and the activity then closes.
     */
    private void deleteSwamitvaPlotOwnerFromGuid(final DeleteRORResponse deleteRORResponse, int position) {
        showProgress();
        new RestClient(getApplicationContext()).getWebService().deleteSwamitvaPlotOwnerFromGuid(deleteRORResponse).enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {

                dismissProgress();
                ServiceResponse responseBody = response.body();
                if (responseBody != null && responseBody.getResponseCode().equalsIgnoreCase("200")) {

                    if (databaseHelper.deleteRORDATA(listRoREntrySaveData.get(position).getOwnerGuId())) {
                        listRoREntrySaveData.remove(position);
                        adapter.notifyItemRemoved(position);
                        if (listRoREntrySaveData.isEmpty()) {
                            // Uses the village and plot carried in the request, so the cleared
                            // plot row is the same one the server was asked about.
                            databaseHelper.updatePlotsROREntyData(deleteRORResponse.getBhucode(), deleteRORResponse.getPlotNo(), "", "", "", "", "", "");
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
                // SocketTimeoutException is a subclass of IOException, so it has to be tested
                // first to get its own message.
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
     * Loads the department list into the static govtPlotTypeList. Nothing is started when the
     * device is offline.
     */
    private void getSwamitvaGovtPlotType() {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }


        showProgress();
        try {
            new RestClient(getApplicationContext())
                    .getWebService()
                    .getSwamitvaGovtPlotType()
                    .enqueue(new Callback<RORGovTypeListResponse>() {
                        @Override
                        public void onResponse(Call<RORGovTypeListResponse> call, Response<RORGovTypeListResponse> response) {

                            dismissProgress();
                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                                    govtPlotTypeList = response.body().getGovtPlotType();
                                    // Sorts by the raw applicable-use text using String.compareTo,
                                    // which is case-sensitive and character by character, so "a,z"
                                    // sorts before "b,c".
                                    Collections.sort(govtPlotTypeList, (item, t1) -> {
                                        String s1 = item.getApplicableUse();
                                        String s2 = t1.getApplicableUse();
                                        return s1.compareTo(s2);
                                    });
                                } else {
                                    Toast.makeText(ROREntryActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<RORGovTypeListResponse> call, Throwable t) {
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

    /**
     * A government entry can be deleted only before it is finally saved. Its single row is always
     * index 0 and is removed through the server call, which closes the screen on success.
     */
    public void deleteGovROR(View view) {
        if (!isRecordFinalySaved && !isRecordUploaded) {
            showSaveDataDialog("क्या आप इस रिकॉर्ड को हटाना चाहते हैं?", answer -> {
                if (answer == 1) {
                    DeleteRORResponse deleteRORResponse = new DeleteRORResponse();
                    deleteRORResponse.setGuid(listRoREntrySaveData.get(0).getOwnerGuId());
                    deleteRORResponse.setBhucode(villagecode);
                    deleteRORResponse.setDeletedBy(dtoRegistration.getUserId() + "");
                    deleteRORResponse.setPlotNo(clr_plot_no);
                    deleteSwamitvaPlotOwnerFromGuid(deleteRORResponse, 0);
                }
            });
        } else {
            showToast("प्लॉट डेटा अंतिम रूप से सहेजा गया है। आप इसे चेंज नहीं कर सकते");
        }
    }


}
