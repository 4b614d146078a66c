/*
 * Drives the record-of-rights entry for one plot. init reads the plot from intent extras and a
 * plot JSON, loads the owner rows already stored locally for that plot and village, and restores
 * the owner type, land-use boxes and button state from them. Private and trust owners are added
 * one at a time through RORAddLandHolderActivity and inserted locally as they return. A government
 * entry is built directly from pop-up lists fed by a server department list. btnSave works in two
 * phases: it first saves the plot locally with status "saved", and a later press uploads the rows
 * one by one through chained Retrofit calls indexed by count. Owner rows are deleted either
 * locally or through the server, depending on the plot status.
 */
package brivotia.revenue.app.nagarettar.ror_entry;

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
import brivotia.revenue.app.nagarettar.model.RuralDeleteRORResponse;
import brivotia.revenue.app.nagarettar.model.RuralGovtPlotTypeItem;
import brivotia.revenue.app.nagarettar.model.RuralRORGovTypeListResponse;
import brivotia.revenue.app.nagarettar.model.RuralRoREntrySaveData;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.swamitva.model.PlotDataDto;
import brivotia.revenue.app.swamitva.model.SamagraMemberByVillageResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state is spread over the view fields bound in init, the row list shared with the adapter,
 * two flags that track the save and upload phases, and several static fields that outlive the
 * instance.
 */
public class ROREntryActivity extends BaseActivity {
    private LinearLayout dipartmentGovLay;
    private LinearLayout dipartmentGovLay1;
    private LinearLayout swamitvGovLay;
    private LinearLayout privateLandHolderView;
    private LinearLayout dipartmentGovLayIns;
    PlotDataDto dtoPlot;
    private AppCompatButton addLandHolderBtn, finalSavebtn;
    TextView nameheader;
    TextView sanchalakNameheader;
    /**
     * Filled by getSwamitvaGovtPlotType and sorted by applicable use. Because it is static, a list
     * fetched once is reused by later instances, and onCreate fetches only while it is still null.
     */
    private static ArrayList<RuralGovtPlotTypeItem> govtPlotTypeList;
    private TextView holderTypeTv;
    TextView swamitvTypeTv;
    TextView govDepatmentTypeTv, govDepatmentTT;
    /**
     * These fields are static, so their values survive from one instance of this screen to the
     * next. init resets holderType and copies the land-use flags from the check boxes.
     */
    public static String holderType = "";
    public static boolean strResidencial = false;
    public static boolean boolIndustry = false;
    public static boolean boolCommercial = false;
    public static boolean strAgriculture = false;
    public static boolean boolEducation = false;
    public static boolean boolpurt = false;
    public static boolean boolOtherUses = false;
    RadioGroup rg_shape;
    private DatabaseHelper databaseHelper;
    /**
     * Assigned from intent extras on each init. Being static, they keep the most recent plot's
     * values after the screen closes.
     */
    public static String vPERIMETER,villagecode, vname, plotArea, plotNo, khasaraNo;
    EditText officeInsET;
    private AppCompatButton deleteGovROR;
    /**
     * The same list object is handed to the adapter in init, so every add or remove here must be
     * followed by the matching notify call. Its order is also the order in which the upload chain
     * sends rows, using count as the index.
     */
    private ArrayList<RuralRoREntrySaveData> listRoREntrySaveData = new ArrayList<>();
    private RegistrationDto dtoRegistration;
    /**
     * Plot number used as the key for local database updates and server calls. Where it is null,
     * the code falls back to plotNo for display and lookups.
     */
    public String clr_plot_no = "";
    public String land_use_ind = "";
    private RORAddLandHolderAdapter adapter;
    private EditText remarksEt;
    /**
     * Set when the plot status is "saved" or after a local final save. It switches btnSave from
     * saving to uploading and keeps the add-owner button hidden.
     */
    private boolean isRecordFinalySaved = false;
    /**
     * Set only after the last row of the upload chain succeeds. It then hides the add-owner and
     * final buttons.
     */
    private boolean isRecordUploaded = false;
    /**
     * Ownership types offered by listGovType, filled at the end of init. A HashSet means repeated
     * adds do not duplicate entries, but the pop-up order is not fixed.
     */
    Set<String> strSwamitwType = new HashSet<>();
    /**
     * Sub-types for the chosen department, rebuilt from its comma-separated applicable-use text
     * each time a department is picked in showList type 3.
     */
    Set<String> strSwamitwTypett = new HashSet<>();
    private LinearLayout headerRV;
    /**
     * Index of the row currently being uploaded. It is reset to 0 in init, advanced only by a
     * successful upload response, and left unchanged by a failure.
     */
    int count = 0;
    /**
     * Department chosen in the type 3 pop-up. btnSave refuses a government entry while it is null.
     */
    private RuralGovtPlotTypeItem mGovtPlotTypeItem = null;
    /**
     * Overwritten by swamitvaInsertRORData with the first token of
     * RORAddLandHolderActivity.s_khasra. The government branch of btnSave reads whatever value it
     * holds at that moment.
     */
    String khasraNo = "";
    /**
     * Relation from the last owner returned by the add-holder screen; each row also keeps its own
     * copy as its identity number.
     */
    String relation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run first, because it binds the views and loads the stored rows. The
        // department list is fetched only when no earlier instance has already filled the static
        // list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ror_entry_details2);
        init();
        if (govtPlotTypeList == null) {
            getSwamitvaGovtPlotType();
        }
    }

    /**
     * Binds the views, reads the plot from the intent and database, and wires the adapter, radio
     * and check box listeners. The owner type, panel visibility and button state are decided at
     * the end, from the first stored row.
     */
    private void init() {
        rg_shape = findViewById(R.id.rg_shape);
        sanchalakNameheader = findViewById(R.id.sanchalakNameheader);
        nameheader = findViewById(R.id.nameheader);
        privateLandHolderView = findViewById(R.id.privateLandHolderView);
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
        RecyclerView rv = findViewById(R.id.listLandOwners);
        TextView villageTV = findViewById(R.id.villageTV);
        TextView lgdvillageTV = findViewById(R.id.lgdvillageTV);
        TextView plotvillageTV = findViewById(R.id.plotvillageTV);
        TextView plot_khasara = findViewById(R.id.plot_khasara);
        TextView plot_area = findViewById(R.id.plot_area);
        CheckBox checkResidencial = findViewById(R.id.checkResidencial);
        CheckBox checkIndustry = findViewById(R.id.checkIndustry);
        CheckBox checkCommercial = findViewById(R.id.checkCommercial);
        CheckBox checkAgriculture = findViewById(R.id.checkAgriculture);
        CheckBox checkEducation = findViewById(R.id.checkEducation);
        CheckBox checkpurt = findViewById(R.id.checkpurt);
        CheckBox checkOtherUses = findViewById(R.id.checkOtherUses);
        // The registration record supplies the user id and IMEI written into every saved row and
        // delete request.
        databaseHelper = DatabaseHelper.getInstance(this);
        dtoRegistration = databaseHelper.getRegistrationDetail();

        try {
            // The private-property default stands until a plot JSON with a status replaces it with
            // the stored owner type.
            holderType = getString(R.string.persional_property);
            villagecode = getIntent().getStringExtra("VILLAGE_CODE");
            vname = getIntent().getStringExtra("VILLAGE_NAME");
            vPERIMETER = getIntent().getStringExtra("PERIMETER");
            plotArea = getIntent().getStringExtra("PLOT_AREA");
            plotNo = getIntent().getStringExtra("PLOT_NO");
            khasaraNo = getIntent().getStringExtra("khasaraNo");
            clr_plot_no = getIntent().getStringExtra("clr_plot_no");
            land_use_ind = getIntent().getStringExtra("land_use_ind");
            // Gson returns null for a null string, so a missing extra leaves dtoPlot null and
            // skips the restore block below.
            String plotObjectStr = getIntent().getStringExtra("plotObject");
            try {
                // Loaded before the adapter is built, so stored owners appear at once. Its own
                // catch lets the plot JSON still be parsed when the stored rows fail to load.
                listRoREntrySaveData = databaseHelper.getRORDATARural(clr_plot_no,villagecode);
                Log.e("listRoREntrySaveData", "init: "+listRoREntrySaveData );
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            dtoPlot = new Gson().fromJson(plotObjectStr, PlotDataDto.class);

            // Owner type label, land-use boxes and status-based button state are restored only for
            // a plot whose status is non-null.
            if (dtoPlot != null && dtoPlot.getStatus() != null) {
                holderType = dtoPlot.getOwner_type();
                holderTypeTv.setText(holderType);
                // The stored land-use text is matched by substring, so one value can tick several
                // boxes. Null or empty land use ticks only the other-uses box here; init later
                // ticks residential only when no box is ticked.
                if ("निजी भूमि स्वामी".equalsIgnoreCase(dtoPlot.getOwner_type())) {
                    if (dtoPlot.getLand_use_ind() != null && !dtoPlot.getLand_use_ind().equalsIgnoreCase("")) {
                        if (dtoPlot.getLand_use_ind().contains("निवास गृहों के प्रयोजन"))
                            checkResidencial.setChecked(true);
                        if (dtoPlot.getLand_use_ind().contains("औद्योगिक प्रयोजन"))
                            checkIndustry.setChecked(true);
                        if (dtoPlot.getLand_use_ind().contains("वाणिज्यिक प्रयोजन"))
                            checkCommercial.setChecked(true);
                        if (dtoPlot.getLand_use_ind().contains("कृषिक प्रयोजन"))
                            checkAgriculture.setChecked(true);
                        if (dtoPlot.getLand_use_ind().contains("शैक्षणिक प्रयोजन"))
                            checkEducation.setChecked(true);
                        if (dtoPlot.getLand_use_ind().contains("पूर्त प्रयोजन"))
                            checkpurt.setChecked(true);
                        if (dtoPlot.getLand_use_ind().contains("अन्य प्रयोजन"))
                            checkOtherUses.setChecked(true);
                    } else {
                        checkResidencial.setChecked(false);
                        checkOtherUses.setChecked(true);
                    }
                }

                // A "saved" plot enters upload mode: isRecordFinalySaved is set, the add button is
                // hidden and the radios are locked. The finalSavebtn visibility set in this block
                // is later overwritten by setDefaultOwner and by the block at the end of init.
                // What lasts from here is the flag.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list reference, so later removals and inserts are reflected
        // through notifyItemRemoved and notifyItemInserted.
        adapter = new RORAddLandHolderAdapter(this, listRoREntrySaveData);
        // Row tap opens the add-holder screen with that row serialized as JSON under
        // "RoREntrySaveDataAt". It uses startActivity, so nothing comes back to onActivityResult.
        adapter.setListner2((postion)->{
            Intent intent = new Intent(ROREntryActivity.this, RORAddLandHolderActivity.class);
            intent.putExtra("RoREntrySaveDataAt", new Gson().toJson(listRoREntrySaveData.get(postion)));
            startActivity(intent);
        });

        // Row delete asks first, and 1 means yes. Unless the plot status is "uploaded", the row is
        // removed locally at once. Otherwise the server delete runs, and the local removal waits
        // for its reply.
        adapter.setListner((postion)->{
            showSaveDataDialog("क्या आप इस रिकॉर्ड को हटाना चाहते हैं?", index -> {
                if (index == 1) {
                    if (dtoPlot.getStatus() != null && !dtoPlot.getStatus().equalsIgnoreCase("uploaded")){
                        if (databaseHelper.deleteRuralRORDATA(listRoREntrySaveData.get(postion).getOwnerGuId())) {
                            listRoREntrySaveData.remove(postion);
                            adapter.notifyItemRemoved(postion);
                            // Removing the last owner clears the plot's stored entry columns with
                            // empty strings and unlocks the radios, so the owner type can be
                            // chosen again.
                            if (listRoREntrySaveData.isEmpty()) {
                                databaseHelper.updateRuralPlotsROREntyData(villagecode, clr_plot_no, "", "", "", "", "", "");
                                setVisiblityRadio(true);
                            }
                            showToast(getString(R.string.delete_));
                            if (listRoREntrySaveData.size() == 0) {
                                finalSavebtn.setVisibility(View.GONE);
                            }
                        }
                    }else{
                        // The server request identifies the row by its owner guid, together with
                        // the village code, plot number and the deleting user's id.
                        RuralDeleteRORResponse model = new RuralDeleteRORResponse();
                        model.setGuid(listRoREntrySaveData.get(postion).getOwnerGuId());
                        model.setBhucode(villagecode);
                        model.setDeletedBy(dtoRegistration.getUserId() + "");
                        model.setPlotNo(clr_plot_no);
                        deleteSwamitvaPlotOwnerFromGuid(model,postion);
                        if (listRoREntrySaveData.size() == 0) {
                            finalSavebtn.setVisibility(View.GONE);
                        }
                    }
                }

            });
        });
        // Runs before the radio listener is attached. It resets holderType and the panels to the
        // private-owner view, and the restore at the end of init may then override them.
        setDefaultOwner();
        rv.setAdapter(adapter);

        // Each case sets holderType and the panel visibility. holderTypeTv is updated after the
        // switch, so an unmatched id leaves holderType as it was and rewrites the same text.
        rg_shape.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                // A government entry is saved straight from the form, so the owner list and add
                // button are hidden and the final button is shown at once.
                case R.id.rb_gov:
                    holderType = getString(R.string.gov_land);
                    dipartmentGovLay.setVisibility(View.VISIBLE);
                    dipartmentGovLay1.setVisibility(View.VISIBLE);
                    dipartmentGovLayIns.setVisibility(View.GONE);
                    swamitvGovLay.setVisibility(View.VISIBLE);
                    privateLandHolderView.setVisibility(View.GONE);
                    addLandHolderBtn.setVisibility(View.GONE);
                    finalSavebtn.setVisibility(View.VISIBLE);
                    break;
                // Private owner view. Add is offered unless the plot is finally saved, and an
                // upload hides it in every case. The final button waits until an owner is added.
                case R.id.rb_niji:
                    holderType = getString(R.string.persional_property);
                    dipartmentGovLay.setVisibility(View.GONE);
                    dipartmentGovLay1.setVisibility(View.GONE);
                    dipartmentGovLayIns.setVisibility(View.GONE);
                    swamitvGovLay.setVisibility(View.GONE);
                    privateLandHolderView.setVisibility(View.VISIBLE);
                    if (!isRecordFinalySaved)
                        addLandHolderBtn.setVisibility(View.VISIBLE);
                    if (isRecordUploaded)
                        addLandHolderBtn.setVisibility(View.GONE);
                    finalSavebtn.setVisibility(View.GONE);
                    nameheader.setText(getString(R.string.name));
                    sanchalakNameheader.setText(getString(R.string.father_hus));

                    break;
                // Trust view. It behaves like the private case and differs only in holderType and
                // the two column headings.
                case R.id.rb_swami_sanstha:
                    holderType = getString(R.string.persional_swami_trust);
                    dipartmentGovLay.setVisibility(View.GONE);
                    dipartmentGovLay1.setVisibility(View.GONE);
                    dipartmentGovLayIns.setVisibility(View.GONE);
                    swamitvGovLay.setVisibility(View.GONE);
                    privateLandHolderView.setVisibility(View.VISIBLE);
                    if (!isRecordFinalySaved)
                        addLandHolderBtn.setVisibility(View.VISIBLE);
                    if (isRecordUploaded)
                        addLandHolderBtn.setVisibility(View.GONE);
                    finalSavebtn.setVisibility(View.GONE);
                    nameheader.setText("संस्था का नाम");
                    sanchalakNameheader.setText("संचालक का नाम");

                    break;
            }
            holderTypeTv.setText(holderType);
        });


        // These listeners are attached after the plot's stored land uses have ticked the boxes.
        // Those earlier ticks do not fire them, so the static flags are copied from the boxes
        // here; later changes update them.
        checkResidencial.setOnCheckedChangeListener((buttonView, isChecked) -> strResidencial = isChecked);
        checkIndustry.setOnCheckedChangeListener((buttonView, isChecked) -> boolIndustry = isChecked);
        checkCommercial.setOnCheckedChangeListener((buttonView, isChecked) -> boolCommercial = isChecked);
        checkAgriculture.setOnCheckedChangeListener((buttonView, isChecked) -> strAgriculture = isChecked);
        checkEducation.setOnCheckedChangeListener((buttonView, isChecked) -> boolEducation = isChecked);
        checkpurt.setOnCheckedChangeListener((buttonView, isChecked) -> boolpurt = isChecked);
        checkOtherUses.setOnCheckedChangeListener((buttonView, isChecked) -> boolOtherUses = isChecked);
        strResidencial = checkResidencial.isChecked();
        boolIndustry = checkIndustry.isChecked();
        boolCommercial = checkCommercial.isChecked();
        strAgriculture = checkAgriculture.isChecked();
        boolEducation = checkEducation.isChecked();
        boolpurt = checkpurt.isChecked();
        boolOtherUses = checkOtherUses.isChecked();


        // The village name and LGD code are appended to their localized labels.
        villageTV.setText(Editable.Factory.getInstance().newEditable(getString(R.string.village_) + vname));
        lgdvillageTV.setText(Editable.Factory.getInstance().newEditable(getString(R.string.lgd_code) + villagecode));
        // This label is immediately replaced below whenever clr_plot_no is non-null, so plotNo is
        // shown only when clr_plot_no is missing.
        plotvillageTV.setText(Editable.Factory.getInstance().newEditable("पार्सल क्र. :" + plotNo));
        if (clr_plot_no == null) {
            plotvillageTV.setText(Editable.Factory.getInstance().newEditable("पार्सल क्र. :" + plotNo));
        } else {
            plotvillageTV.setText(Editable.Factory.getInstance().newEditable("पार्सल क्र. :" + clr_plot_no));
        }
        // A literal "null" in any letter case is treated as no khasra, and the field is left as
        // laid out.
        if (!khasaraNo.equalsIgnoreCase("Null"))
            plot_khasara.setText(khasaraNo);
        plot_area.setText(plotArea);
        // For example, a plot whose stored owner type is not the private-holder text skips the
        // restore block entirely, so a fresh plot defaults to residential. setChecked also fires
        // the listener attached above.
        if (!strResidencial && !boolIndustry && !boolCommercial && !strAgriculture && !boolEducation && !boolpurt && !boolOtherUses) {
            checkResidencial.setChecked(true);
            strResidencial = true;
        }
        // These are hidden by default and shown again below only when stored rows exist.
        headerRV.setVisibility(View.GONE);
        finalSavebtn.setVisibility(View.GONE);
        deleteGovROR.setVisibility(View.GONE);
        // With stored rows, the list header is shown, the radios are locked and the owner type is
        // restored from the first row. The trust and government cases pick radio children 1 and 2,
        // so this depends on the child order in the layout. Checking them fires the radio
        // listener, which sets the panels.
        if (!listRoREntrySaveData.isEmpty()){
            headerRV.setVisibility(View.VISIBLE);
            setVisiblityRadio(false);
            if (getString(R.string.persional_swami_trust).equalsIgnoreCase(listRoREntrySaveData.get(0).getOwner_type())){
                ((RadioButton) rg_shape.getChildAt(1)).setChecked(true);
                holderType = getString(R.string.persional_swami_trust);
                remarksEt.setText(listRoREntrySaveData.get(0).getRemark());
            }else if (getString(R.string.gov_land).equalsIgnoreCase(listRoREntrySaveData.get(0).getOwner_type())){
                ((RadioButton) rg_shape.getChildAt(2)).setChecked(true);
                deleteGovROR.setVisibility(View.VISIBLE);
                holderType = getString(R.string.gov_land);
                remarksEt.setText(listRoREntrySaveData.get(0).getRemark());
                swamitvTypeTv.setText(listRoREntrySaveData.get(0).getOwnership_type());
                govDepatmentTypeTv.setText(listRoREntrySaveData.get(0).getDepartment_type());
                govDepatmentTT.setText(listRoREntrySaveData.get(0).getDepartment_sub_type());
                // For the ownership type "शासकीय संस्था", btnSave stores the free-text office as
                // the sub-type. It is therefore put back into officeInsET, and the office panel
                // replaces the sub-type picker.
                if (listRoREntrySaveData.get(0).getOwnership_type().equalsIgnoreCase("शासकीय संस्था")){
                    officeInsET.setText(listRoREntrySaveData.get(0).getDepartment_sub_type());
                    dipartmentGovLayIns.setVisibility(View.VISIBLE);
                    dipartmentGovLay1.setVisibility(View.GONE);
                }else{
                    dipartmentGovLayIns.setVisibility(View.GONE);
                    dipartmentGovLay1.setVisibility(View.VISIBLE);
                }

            }else{
                remarksEt.setText(listRoREntrySaveData.get(0).getRemark());
                deleteGovROR.setVisibility(View.GONE);
            }

            // While rows exist the final button stays visible. It is relabelled for upload once
            // finally saved and hidden after upload.
            if (!isRecordFinalySaved) {
                finalSavebtn.setVisibility(View.VISIBLE);
            } else {
                finalSavebtn.setText("अपलोड करे");
                finalSavebtn.setVisibility(View.VISIBLE);
            }

            if (isRecordUploaded)
                finalSavebtn.setVisibility(View.GONE);
        }
        // The upload index restarts at the first row each time init runs. The two ownership types
        // feed the listGovType pop-up.
        count = 0;
        strSwamitwType.add("शासकीय");
        strSwamitwType.add("शासकीय संस्था");


    }

    /**
     * Mirrors the private-owner branch of the radio listener but leaves holderTypeTv untouched.
     */
    private void setDefaultOwner(){
        holderType = getString(R.string.persional_property);
        dipartmentGovLay.setVisibility(View.GONE);
        dipartmentGovLay1.setVisibility(View.GONE);
        dipartmentGovLayIns.setVisibility(View.GONE);
        swamitvGovLay.setVisibility(View.GONE);
        privateLandHolderView.setVisibility(View.VISIBLE);
        if (!isRecordFinalySaved)
            addLandHolderBtn.setVisibility(View.VISIBLE);
        if (isRecordUploaded)
            addLandHolderBtn.setVisibility(View.GONE);
        finalSavebtn.setVisibility(View.GONE);
        nameheader.setText(getString(R.string.name));
        sanchalakNameheader.setText(getString(R.string.father_hus));
    }

    /**
     * The first owner needs confirmation naming the current holderType. Answering no unlocks the
     * radios again. The added owner arrives in onActivityResult under request code 123.
     */
    public void btnAddLandOwner(View v) {
        if (listRoREntrySaveData.isEmpty()) {
            showSaveDataDialog("क्या आप " + holderType + " में भूमि स्वामी जो\u095cना चाहते हे ?\n ", index -> {
                if (index == 1) {
                    startActivityForResult(new Intent(ROREntryActivity.this, RORAddLandHolderActivity.class), 123);
                } else {
                    setVisiblityRadio(true);
                }
            });
        } else {
            startActivityForResult(new Intent(ROREntryActivity.this, RORAddLandHolderActivity.class), 123);
        }

    }

    /**
     * Three paths. When the plot is finally saved but not uploaded, the press starts the upload
     * chain. A government holder type saves one row built from the form. Otherwise the press
     * confirms and marks the private or trust owners as saved, with the chosen land uses.
     */
    public void btnSave(View v) {

        if (isRecordFinalySaved && !isRecordUploaded) {
            // Starts at count, which is 0 after init. After a failed upload, count still points at
            // the failed row, so the next press resumes there.
            swamitvaInsertRORData(listRoREntrySaveData.get(count));
        } else {
            if (holderType.equals(getString(R.string.gov_land))) {
                // The new row's id comes from Utility.generatedCropUniqueId. The timestamp uses
                // the same pattern as the other saves in this class.
                RuralRoREntrySaveData dto = null;
                Date date = Calendar.getInstance().getTime();
                String newUUID = Utility.generatedCropUniqueId("");
                // "HH" is the 24-hour clock, so 2:05 AM formats as "02:05" and 2:05 PM as
                // "14:05".
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm");
                String strDate = dateFormat.format(date);


                // Both ownership types need a department picked first. The institution type takes
                // the sub-type from the office text. The other type takes the department name from
                // mGovtPlotTypeItem and the sub-type from the type 2 pop-up.
                if (swamitvTypeTv.getText().toString().equalsIgnoreCase("शासकीय संस्था")){
                    if (mGovtPlotTypeItem != null) {
                        if (!officeInsET.getText().toString().equalsIgnoreCase("")) {
                            dto = new RuralRoREntrySaveData(newUUID, villagecode, clr_plot_no, strDate, dtoRegistration.getUserId() + "",
                                    swamitvTypeTv.getText().toString(),govDepatmentTypeTv.getText().toString(), officeInsET.getText().toString(),
                                    holderType, remarksEt.getText().toString(), khasraNo + "",RORAddLandHolderActivity.propertyIdList + "");
                        }else{
                            showToast("कृपया कार्यालय/संस्था दर्ज करें");
                            return;
                        }
                    } else {
                        showToast("कृपया विभाग चुनें.");
                        return;
                    }
                }else{
                    if (mGovtPlotTypeItem != null) {
                        if (!govDepatmentTT.getText().toString().equalsIgnoreCase("")) {
                            dto = new RuralRoREntrySaveData(newUUID, villagecode, clr_plot_no, strDate, dtoRegistration.getUserId() + ""
                                    ,swamitvTypeTv.getText().toString(), mGovtPlotTypeItem.getDeptName(), govDepatmentTT.getText().toString(),
                                    holderType, remarksEt.getText().toString(), khasraNo + "",RORAddLandHolderActivity.propertyIdList + "");
                        }else{
                            showToast("कृपया विभाग प्रकार का चयन करें.");
                            return;
                        }
                    } else {
                        showToast("कृपया विभाग चुनें.");
                        return;
                    }
                }
                // The row is added to the list before the insert. The upload chain reads this
                // list, so the government row is uploaded like any owner row.
                listRoREntrySaveData.add(dto);
                dto.setImeiNo(dtoRegistration.getUserimei1());
                long add = databaseHelper.insertRORDATARuralGOVPlot(dto);
                // The plot is marked "saved", with the ownership type, only when the insert
                // returned a positive row id. Only after that update succeeds does the screen
                // switch to upload mode.
                if (add > 0) {
                    long update = databaseHelper.updateRuralPlotsROREntyDataGOV(villagecode, clr_plot_no, holderType, "saved",swamitvTypeTv.getText().toString());
                    if (update > 0) {
                        isRecordFinalySaved = true;
                        showToast("रिकॉर्ड सफलतापूर्वक सहेजा गया.");
                        finalSavebtn.setText("अपलोड करे");
                        finalSavebtn.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Private and trust owners are already inserted row by row. This step needs at
                // least one of them and at least one land-use flag, and only writes the plot's
                // summary.
                if (listRoREntrySaveData != null && !listRoREntrySaveData.isEmpty()) {
                    if (!strResidencial && !boolIndustry && !boolCommercial && !strAgriculture && !boolEducation && !boolpurt && !boolOtherUses) {
                        showToast("भूमि का उपयोग चुनें");
                        return;
                    }
                    showSaveDataDialog("क्या आप पार्सल की जानकारी अंतिम रूप से सुरक्षित करना चाहते हैं।", index -> {
                        if (index == 1) {
                            if (validateShare()) {
                                // Every name is followed by ", ". For example, owners A and B give
                                // "A, B, ".
                                StringBuilder stringBuilder = new StringBuilder();
                                for (RuralRoREntrySaveData dto : listRoREntrySaveData) {
                                    stringBuilder.append(dto.getName());
                                    stringBuilder.append(", ");
                                }
                                // Each ticked use appends its string plus a comma, and other uses
                                // is added last without one. For example, residential and
                                // commercial give residential + "," + commercial + ",".
                                String strUsesLand = "";
                                if (strResidencial) {
                                    strUsesLand += getString(R.string.residencial) + ",";
                                }
                                if (boolIndustry) {
                                    strUsesLand += getString(R.string.industry) + ",";
                                }
                                if (boolCommercial) {
                                    strUsesLand += getString(R.string.commercial) + ",";
                                }
                                if (strAgriculture) {
                                    strUsesLand += getString(R.string.use_agri) + ",";
                                }
                                if (boolEducation) {
                                    strUsesLand += getString(R.string.use_edu) + ",";
                                }
                                if (boolpurt) {
                                    strUsesLand += getString(R.string.use_purn_pra) + ",";
                                }
                                if (boolOtherUses) {
                                    strUsesLand += getString(R.string.use_other);
                                }
                                // Residential and commercial are also passed as separate
                                // "yes"/"no" values. The screen switches to upload mode only when
                                // the update reports a changed row.
                                long add = databaseHelper.updateRuralPlotsROREntyData(villagecode, clr_plot_no, holderType, (strResidencial ? "yes" : "no"), (boolCommercial ? "yes" : "no"), strUsesLand, "saved", stringBuilder.toString());
                                if (add > 0) {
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
                    showToast("कृपया सेव के लिए रिकॉर्ड जोड़ें ");
                }
            }
        }
    }

    /**
     * Share check for the added owners; every share is currently accepted.
     */
    private boolean validateShare() {
        boolean isShareCorrect = true;
        for (RuralRoREntrySaveData dto : listRoREntrySaveData) {
        }
        return isShareCorrect;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add-holder screen reports success with result code 200, not RESULT_OK, under request
        // code 123.
        if (requestCode == 123 && resultCode == 200) {
            data.getStringExtra("samagraid");
            String aadhaarNo = data.getStringExtra("aadhar_no");
            String share = data.getStringExtra("share");
            String share1 = data.getStringExtra("share1");
            String phMob = data.getStringExtra("mobile");
            String email = data.getStringExtra("email");
            String land_owner_dtl = data.getStringExtra("data");
            String organization_name = data.getStringExtra("organization_name");
            String organization_address = data.getStringExtra("organization_address");
            relation = data.getStringExtra("relation");
            showToast(relation);

            try {
                // The owner's name, father or spouse name and samagra id come from the JSON under
                // "data". The share is stored as share1 + "/" + share, so "1" and "2" give "1/2".
                SamagraMemberByVillageResponse.Info dto = new Gson().fromJson(land_owner_dtl, SamagraMemberByVillageResponse.Info.class);
                Date date = Calendar.getInstance().getTime();
                String newUUID = Utility.generatedCropUniqueId("");
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm");
                String strDate = dateFormat.format(date);
                RuralRoREntrySaveData saveData = new RuralRoREntrySaveData(newUUID, villagecode, clr_plot_no, aadhaarNo, phMob,
                        email, strDate, dtoRegistration.getUserId() + "", dto.getName(), dto.getFatherSpouseName(), dto.getSamagraID(),
                        share1 + "/" + share, holderType, organization_name, organization_address, remarksEt.getText().toString(),khasaraNo,RORAddLandHolderActivity.propertyIdList+"");
                saveData.setImeiNo(dtoRegistration.getUserimei1());
                saveData.setIdentityNo(relation);
                // The row is shown before the local insert, and the insert result only controls
                // the toast. A failed insert still leaves the row on screen.
                listRoREntrySaveData.add(saveData);
                adapter.notifyItemInserted(listRoREntrySaveData.size() - 1);
                headerRV.setVisibility(View.VISIBLE);
                // Once any owner exists, the owner type is locked. Before the final save, the
                // final button becomes available.
                if (!listRoREntrySaveData.isEmpty())
                    setVisiblityRadio(false);
                if (!isRecordFinalySaved)
                    finalSavebtn.setVisibility(View.VISIBLE);
                long add = databaseHelper.insertRORDATARural(saveData);
                if (add > 0) {
                    showToast("रिकॉर्ड सफलतापूर्वक सहेजा गया");
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The listener receives 0 for the negative button and 1 for the positive one. Because the
     * dialog is not cancelable, back presses and outside touches do not close it without an
     * answer.
     */
    private void showSaveDataDialog(String msg, DeleteListner listner) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ROREntryActivity.this);
        alertDialog.setMessage(msg);
        alertDialog.setNegativeButton("नहीं", (dialog, which) -> {
            listner.delete(0);
            dialog.dismiss();
        });
        alertDialog.setPositiveButton("हाँ", (dialog, which) -> {
            listner.delete(1);
            dialog.dismiss();
        });
        AlertDialog alert = alertDialog.create();
        alert.setCancelable(false);
        alert.setTitle("जानकारी!!");
        alert.show();
    }

    /**
     * Type 1 pop-up of ownership types, anchored to swamitvTypeTv.
     */
    public void listGovType(View v) {
        ArrayList<String> list = new ArrayList<>(strSwamitwType);
        showList(swamitvTypeTv, list, null,1);
    }

    /**
     * Needs the fetched department list. When it is still missing, this only starts the fetch, and
     * the user must tap again once it arrives.
     */
    public void listGovDepatment(View v) {
        if (govtPlotTypeList != null) {
            showList(govDepatmentTypeTv, null, govtPlotTypeList,3);
        } else {
            getSwamitvaGovtPlotType();
        }
    }
    /**
     * Type 2 pop-up of sub-types, which stays empty until a department has been picked.
     */
    public void listGovDepatmentSUb(View v) {
        ArrayList<String> list = new ArrayList<>(strSwamitwTypett);
        showList(govDepatmentTT, list, null, 2);
    }

    /**
     * type picks both the adapter and the click handling: 1 for ownership types, 3 for
     * departments, and anything else for sub-types. The pop-up takes the anchor's width. For type
     * 3 the row label is the item's toString, as ArrayAdapter uses it.
     */
    public void showList(View v, ArrayList<String> list, ArrayList<RuralGovtPlotTypeItem> govList,int type) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(v.getWidth());
        listPopupWindow.setAnchorView(v);
        if (type == 1) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(ROREntryActivity.this, R.layout.list_item_new, list);
            listPopupWindow.setAdapter(adapter);
        }else if(type == 3){
            ArrayAdapter<RuralGovtPlotTypeItem> adapter = new ArrayAdapter<>(ROREntryActivity.this, R.layout.list_item_new, govList);
            listPopupWindow.setAdapter(adapter);
        }else{
            ArrayAdapter<String> adapter = new ArrayAdapter<>(ROREntryActivity.this, R.layout.list_item_new, list);
            listPopupWindow.setAdapter(adapter);
        }
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            // The institution type swaps the sub-type picker for the free-text office panel, and
            // any other type swaps them back.
            if (type == 1){
                swamitvTypeTv.setText(list.get(position));
                if (list.get(position).equalsIgnoreCase("शासकीय संस्था")) {
                    dipartmentGovLayIns.setVisibility(View.VISIBLE);
                    dipartmentGovLay1.setVisibility(View.GONE);
                }else{
                    dipartmentGovLayIns.setVisibility(View.GONE);
                    dipartmentGovLay1.setVisibility(View.VISIBLE);
                }
            }else if(type == 3){
                // A new department invalidates the earlier sub-type, so its text is cleared and
                // the set is rebuilt. For example, applicable use "A,B" offers A and B.
                govDepatmentTT.setText("");
                mGovtPlotTypeItem = govList.get(position);
                govDepatmentTypeTv.setText(govList.get(position).getDeptName());
                strSwamitwTypett.clear();
                String[] split = govList.get(position).getApplicableUse().split(",");
                for (int i = 0; i < split.length; i++) {
                    strSwamitwTypett.add(split[i]);
                }
                mGovtPlotTypeItem = govList.get(position);

            }else{
                govDepatmentTT.setText(list.get(position));
            }
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    /**
     * Enables or disables the owner type radio buttons.
     */
    private void setVisiblityRadio(boolean value) {
        // Both the group and each child are set, so every radio button stops or starts responding
        // to taps.
        rg_shape.setClickable(value);
        for (int i = 0; i < rg_shape.getChildCount(); i++) {
            rg_shape.getChildAt(i).setClickable(value);
        }
    }

    /**
     * Fills placeholders into one row and posts it. On a "200" reply the callback advances count
     * and calls this method for the next row, so only one upload is in flight at a time.
     */
    private void swamitvaInsertRORData(RuralRoREntrySaveData dto) {
        try {
            // Takes the first space-separated token, so "12 abc" gives "12". A failure here is
            // only logged and leaves khasraNo and the row unchanged.
            String[] split = RORAddLandHolderActivity.s_khasra.split(" ");
            khasraNo = split[0] + "";
            dto.setKhasra_number(khasraNo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        dto.setVillage_id(villagecode + "");
        // The internet check comes after khasra and village are written into dto, so
        // those changes stay on the row even when the method returns offline.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }

        try {
            // When clr_plot_no is set, the survey serial number and unique id are looked up by
            // plotNo. A non-empty result is read as serial number at index 0 and id at index 1.
            if (clr_plot_no != null) {
                ArrayList<String> data = databaseHelper.getRuralPlotSrNoAndSoiId(villagecode,plotNo);
                if (data.size() > 0) {
                    dto.setSoi_plot_serial_no(data.get(0));
                    dto.setSoi_uniq_id(data.get(1));
                }
            }

            // The IMEI comes from the plot row keyed by clr_plot_no, or by plotNo when that is
            // null. An empty result or any lookup failure sends "-".
            String imeiNo;
            if (clr_plot_no == null) {
                imeiNo = databaseHelper.getRuralPlotDataROREntry(villagecode, plotNo);
            }else {
                imeiNo = databaseHelper.getRuralPlotDataROREntry(villagecode, clr_plot_no);
            }
            dto.setImeiNo(imeiNo);
            if (imeiNo == null || imeiNo.equalsIgnoreCase("")) {
                dto.setImeiNo("-");
            }
        } catch (Exception e) {
            dto.setImeiNo("-");
            e.printStackTrace();
        }
        // The row's own relation, kept when its owner was added, is sent as the identity number,
        // or "-" when the row has none.
        if (dto.getIdentityNo() == null || dto.getIdentityNo().equalsIgnoreCase("")) {
            dto.setIdentityNo("-");
        }

        // A remark is required before any request. The same remark text is written into every row
        // of the chain.
        if (TextUtils.isEmpty(remarksEt.getText())) {
            showToast("Please enter remark.");
            return;
        }else{
            dto.setRemark(remarksEt.getText().toString());
        }


        // The added-on time is set only for rows that lack one, so rows saved earlier keep their
        // original timestamp.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm");
        String strDate = dateFormat.format(date);
        if (dto.getAddedon_datetime() == null || dto.getAddedon_datetime().equalsIgnoreCase("")) {
            dto.setAddedon_datetime(strDate);
        }
        // Empty or null fields get placeholders before sending: "0" for aadhar, samagra id and
        // mobile, "1/1" for share, and "-" for the text fields.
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

        // Each call in the chain shows progress, and each callback dismisses it.
        showProgress();
        try {
            Call<ResponseUpdateLoginLogout> call = new RestClient(getApplicationContext()).getWebService().RuralInsertRORData(dto);
            call.enqueue(new Callback<ResponseUpdateLoginLogout>() {
                @Override
                public void onResponse(Call<ResponseUpdateLoginLogout> call, Response<ResponseUpdateLoginLogout> response) {

                    dismissProgress();

                    // The body's response code decides success, not the HTTP status alone. The
                    // server message is shown whether or not it is "200".
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            ResponseUpdateLoginLogout response_data = response.body();
                            Toast.makeText(ROREntryActivity.this, response_data.getResponseMessage(), Toast.LENGTH_SHORT).show();
                            if (response_data.getResponseCode() != null && response_data.getResponseCode().equalsIgnoreCase("200")) {
                                listRoREntrySaveData.get(count).setUploded(true);
                                // The chain ends when count reaches the last index, e.g. with 3
                                // rows the calls are for 0, 1 and 2. The plot status is set to
                                // "uploaded" and the success toast appears only after the last
                                // one.
                                if (count == listRoREntrySaveData.size() - 1) {
                                    // After the last row, the plot is marked "uploaded" by village
                                    // and plot number, and the screen leaves upload mode.
                                    long updatedGOV = databaseHelper.uploadRuralPlotsROREntyDataGOV(villagecode, clr_plot_no, "uploaded");
                                    isRecordUploaded = true;
                                    finalSavebtn.setVisibility(View.GONE);
                                    if (updatedGOV > 0) {
                                        showToast("रिकॉर्ड सफलतापूर्वक सहेजा गया.");
                                    }
                                } else {
                                    // Moves to the next row and posts it from inside this
                                    // callback.
                                    count += 1;
                                    swamitvaInsertRORData(listRoREntrySaveData.get(count));
                                }
                            }
                        } else {
                            Toast.makeText(ROREntryActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // A network failure stops the chain with count unchanged, so the next btnSave
                // resumes at this row.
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
     * Deletes one owner on the server. Only a "200" reply removes it locally and closes the
     * screen. index is the row position at the moment the request was made.
     */
    private void deleteSwamitvaPlotOwnerFromGuid(RuralDeleteRORResponse model,int index) {
        showProgress();
        Call<ServiceResponse> call = new RestClient(getApplicationContext()).getWebService().deleteRuralPlotOwnerFromGuid(model);
        call.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                dismissProgress();
                ServiceResponse finalResponse = response.body();
                // A missing body or any other response code only shows an error toast and keeps
                // the local row.
                if (finalResponse != null && finalResponse.getResponseCode().equalsIgnoreCase("200")) {
                    if (databaseHelper.deleteRuralRORDATA(listRoREntrySaveData.get(index).getOwnerGuId())) {
                        listRoREntrySaveData.remove(index);
                        adapter.notifyItemRemoved(index);
                        if (listRoREntrySaveData.isEmpty()) {
                            databaseHelper.updateRuralPlotsROREntyData(model.getBhucode(),model.getPlotNo(), "", "", "", "", "", "");
                            setVisiblityRadio(true);
                        }
                        showToast(getString(R.string.delete_));
                        // Any successful server delete closes the screen, so the next opening
                        // reloads the rows from the database.
                        finish();
                    }
                }else{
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
     * Fetches the department list into the static field and sorts it, but does not open the
     * pop-up. It does nothing without a connection.
     */
    private void getSwamitvaGovtPlotType() {
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        showProgress();

        try {
            Call<RuralRORGovTypeListResponse> call = new RestClient(getApplicationContext()).getWebService().getRuralGovtPlotType();
            call.enqueue(new Callback<RuralRORGovTypeListResponse>() {
                @Override
                public void onResponse(Call<RuralRORGovTypeListResponse> call, Response<RuralRORGovTypeListResponse> response) {
                    dismissProgress();
                    if (response.isSuccessful()) {
                        RuralRORGovTypeListResponse response_data = response.body();

                        if (response_data != null && response_data.getResponseCode().equalsIgnoreCase("200")) {
                            govtPlotTypeList = response_data.getGovtPlotType();
                            // The sort compares applicable-use strings lexicographically, so "A,B"
                            // comes before "B".
                            Collections.sort(govtPlotTypeList, (v1, v2) -> v1.getApplicableUse().compareTo(v2.getApplicableUse()));
                        } else {
                            Toast.makeText(ROREntryActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RuralRORGovTypeListResponse> call, Throwable t) {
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
     * The government entry is a single row, so index 0 is deleted through the server. This is
     * allowed only before the final save and upload, and the button is shown only when the first
     * stored row is a government one.
     */
    public void deleteGovROR(View v) {
        if (!isRecordFinalySaved && !isRecordUploaded) {
            showSaveDataDialog("क्या आप इस रिकॉर्ड को हटाना चाहते हैं?", index -> {
                if (index == 1) {
                    RuralDeleteRORResponse model = new RuralDeleteRORResponse();
                    model.setGuid(listRoREntrySaveData.get(0).getOwnerGuId());
                    model.setBhucode(villagecode);
                    model.setDeletedBy(dtoRegistration.getUserId() + "");
                    model.setPlotNo(clr_plot_no);
                    deleteSwamitvaPlotOwnerFromGuid(model,0);

                }
            });
        }else{
            // Once finally saved or uploaded, the government entry is no longer removed from here,
            // and only this toast is shown.
            showToast("पार्सल डेटा अंतिम रूप से सहेजा गया है। आप इसे चेंज नहीं कर सकते");
        }
    }
}
