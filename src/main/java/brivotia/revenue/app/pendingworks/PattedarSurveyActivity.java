/*
 * Collects a survey for one plot, identified by the KID intent extra, and saves it to two stores.
 * Radio-group listeners show and hide form sections and cache the chosen texts in String fields.
 * Land types can be picked either in a multi-choice grid or in a dialog; both write the same
 * ValueHolder field, so whichever was used last wins. On save, the order and serial number fields
 * must be filled, then the plot row is updated through MapDB. Only if that update reports at least
 * one row is a VanGramSurveyDto built from the fields and inserted through DatabaseHelper before
 * the screen closes.
 */
package brivotia.revenue.app.pendingworks;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.db.MapDB;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.pendingworks.dto.VanGramSurveyDto;

/**
 * The fields carry state between the view listeners and the save handler, so a listener's cached
 * text is what gets stored later.
 */
public class PattedarSurveyActivity extends BaseActivity {
    EditText edtNameOfPattedar, edtFatherName, edtAddress, edtSurveyNumber, edtOrderNo, edtSerielNo;
    RadioGroup rgTypeOfPattedar, rg_is_land_assign_for_patta, rg_community_use, rg_community_sheet, rgWatingForRenewal;
    Intent intent;
    Button btn_save, btn_cancel;
    LinearLayout linearReneval, linear_provided_to_patta, linear_not_provided_to_patta, linear_community_use, linear_common_info, layout_more;
    private Calendar cal;
    TextView txt_date, txtSelectedLandType;
    ImageButton show_date;
    Button buttonLandType;
    GridView listview;
    MapDB mapDB;
    private DatabaseHelper databaseHelper;
    SparseBooleanArray sparseBooleanArray;
    /**
     * Grid positions and dialog indexes both index into this array, and the dialog's checked array
     * is sized from its length, so reordering it changes which name each selection maps to.
     */
    String[] landTypes = new String[]{
            "चारागाह",
            "वन",
            "सरकारी भवन",
            "स्कूल",
            "वन कार्यालय",
            "पंचायत भवन",
            "सब स्टेशन",
            "अस्पताल",
            "आंगनवाड़ी",
            "शमशान",
            "मंदिर",
            "सड़क",
            "नदी",
            "नाला",
            "\u092a\u0939\u093e\u095c",
            "अन्य",

    };

    /**
     * ValueHolder holds the chosen land types as names joined by ", " with a trailing ", ". The
     * grid, the dialog's OK button and onFillingGrid write it, and only the DTO build reads it.
     * KID is the plot id from the launching intent.
     */
    String ValueHolder = "", KID = "";
    /**
     * strOfPattedar and strTypeOfPattedar both take the text of rgTypeOfPattedar's checked button:
     * the latter on each change, the former only when save is pressed.
     */
    String strOfPattedar = "";
    String strSelectedRenewal = "";
    String strCommunityUse = "";
    String strIsLandAssignForPatta = "";
    String strTypeOfPattedar = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patta_survey);
        intent = getIntent();

        // This is null when the extra is absent. inIt then leaves the survey number field empty,
        // and the null goes on to the map update and the DTO.
        KID = intent.getStringExtra("KID");

        inIt(KID);

    }

    private void inIt(String KID) {
        // Starts at the current date. The date picker opens at this value and writes the picked
        // date back into it, so reopening the picker shows the last chosen date.
        cal = Calendar.getInstance();
        // This opens the map that ForestSurveyActivity downloaded.
        mapDB = new MapDB(PattedarSurveyActivity.this, ForestSurveyActivity.DB_FOLDER_PATH + ForestSurveyActivity.dbName);
        databaseHelper = DatabaseHelper.getInstance(this);

        edtSurveyNumber = (EditText) findViewById(R.id.edt_survey_number);
        if (KID != null)
            edtSurveyNumber.setText(KID);

        txt_date = (TextView) findViewById(R.id.txt_date);
        edtNameOfPattedar = (EditText) findViewById(R.id.edt_pattedar);
        edtFatherName = (EditText) findViewById(R.id.edt_father_name);
        edtAddress = (EditText) findViewById(R.id.edt_address);
        edtOrderNo = (EditText) findViewById(R.id.edt_order_number);
        edtSerielNo = (EditText) findViewById(R.id.edt_seriel_number);

        rgTypeOfPattedar = (RadioGroup) findViewById(R.id.rg_patta_type);
        rg_is_land_assign_for_patta = (RadioGroup) findViewById(R.id.rg_is_land_assign_for_patta);

        rgWatingForRenewal = (RadioGroup) findViewById(R.id.rg_reneval);
        linearReneval = (LinearLayout) findViewById(R.id.linear_reneval);

        linear_provided_to_patta = (LinearLayout) findViewById(R.id.linear_provided_to_patta);
        linear_not_provided_to_patta = (LinearLayout) findViewById(R.id.linear_not_provided_to_patta);

        linear_community_use = (LinearLayout) findViewById(R.id.linear_community_use);

        linear_common_info = (LinearLayout) findViewById(R.id.linear_common_info);
        layout_more = (LinearLayout) findViewById(R.id.layout_more);

        show_date = (ImageButton) findViewById(R.id.show_date);
        rg_community_use = (RadioGroup) findViewById(R.id.rg_community_use);
        rg_community_sheet = (RadioGroup) findViewById(R.id.rg_community_sheet);

        btn_save = (Button) findViewById(R.id.btn_save);
        listview = (GridView) findViewById(R.id.listView);
        buttonLandType = (Button) findViewById(R.id.btn_land_type);
        txtSelectedLandType = (TextView) findViewById(R.id.txt_selected_land_type);
        // This must run after listview is looked up, because it attaches the adapter and the click
        // listener to it.
        onFillingGrid();

        // The listeners touch the views assigned above, so they are registered only after every
        // findViewById.
        onRadioButtonSelection();


        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order number and serial number are the only inputs checked here; every other
                // field may be empty when the survey is saved.
                if (edtOrderNo.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(PattedarSurveyActivity.this, "कृपया पट्टे का क्रम लिखें", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (edtSerielNo.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(PattedarSurveyActivity.this, "कृपया पट्टा क्रमांक लिखें", Toast.LENGTH_SHORT).show();
                    return;
                }
                RadioButton checkedTypeOfPattedar, checkedRadioButton;
                // This local int holds the checked view id and hides the String field of the same
                // name. That field keeps the text set by the group's change listener.
                int strTypeOfPattedar = rgTypeOfPattedar.getCheckedRadioButtonId();
                int strReneval = rgWatingForRenewal.getCheckedRadioButtonId();
                // getCheckedRadioButtonId returns -1 when nothing is checked, so findViewById
                // gives null and the cached strings below keep their earlier values.
                checkedTypeOfPattedar = (RadioButton) rgTypeOfPattedar.findViewById(strTypeOfPattedar);
                checkedRadioButton = (RadioButton) rgWatingForRenewal.findViewById(strReneval);

                if (checkedRadioButton != null)
                    strSelectedRenewal = checkedRadioButton.getText().toString();

                if (checkedTypeOfPattedar != null)
                    strOfPattedar = checkedTypeOfPattedar.getText().toString();

                // The map row is updated first. Only when the update reports at least one changed
                // row is the survey row inserted and the screen closed. With a count of 0 the form
                // stays open with its input intact.
                int count = mapDB.updateKhasraInfo(ForestSurveyActivity.TABLE_PROPERTY, KID, "F");
                if (count > 0) {
                    Toast.makeText(PattedarSurveyActivity.this, "पट्टे की जानकारी सफलतापूर्वक सेव कर दी गई है", Toast.LENGTH_SHORT).show();
                    insertVanGramDataInDB();
                    finish();

                } else {
                    Toast.makeText(PattedarSurveyActivity.this, "तकनीकी त्रुटि हुई है", Toast.LENGTH_SHORT).show();
                }

            }
        });
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        buttonLandType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUseOfLand();

            }
        });
    }

    /**
     * Each call builds a fresh adapter and a fresh selection set. When clearViews calls it, any
     * grid selection held in the old set is dropped.
     */
    private void onFillingGrid() {

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_list_item_multiple_choice, android.R.id.text1, landTypes);
        // Tracks the picked names itself: a click on a name already in the set removes it. The
        // toggling therefore follows the clicks, not the grid's own checked state.
        final HashSet<String> hashSet = new HashSet<>();

        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the grid's checked positions as of this click.
                sparseBooleanArray = listview.getCheckedItemPositions();

                if (hashSet.contains(landTypes[position]))
                    hashSet.remove(landTypes[position]);
                else
                    hashSet.add(landTypes[position]);

                final StringBuffer selected = new StringBuffer();
                // HashSet iteration has no fixed order, so names in ValueHolder need not follow
                // the grid order. For example, clicking positions 0 and then 2 yields both names,
                // each followed by ", ", in hash order.
                for (String key : hashSet) {
                    selected.append(key + ", ");
                }
                ValueHolder = "" + selected;

            }
        });
        // The set is still empty at this point, so this sets ValueHolder to an empty string. That
        // is how the land types get reset when clearViews calls this method.
        final StringBuffer stringBuffer = new StringBuffer();
        for (String key : hashSet) {
            stringBuffer.append(key + ", ");
        }
        ValueHolder = "" + stringBuffer;


    }

    private void onRadioButtonSelection() {
        show_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the date held in cal, and on a pick it stores the date back
                // into cal before formatting it into txt_date.
                DatePickerDialog DobpickerDialog = new DatePickerDialog(PattedarSurveyActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        cal.set(year, monthOfYear, dayOfMonth);
                        txt_date.setText(Utility.applicationDateFormate.format(cal.getTime()));

                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));

                // With cancelable off, back or an outside touch does not close the picker; only
                // its own buttons do.
                DobpickerDialog.setCancelable(false);

                DobpickerDialog.setTitle(getString(R.string.select_applicant_date));

                DobpickerDialog.show();
            }
        });

        rgTypeOfPattedar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Get selected radio button from radioGroup
                RadioButton selectedRadioButton;
                selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (selectedRadioButton != null) {
                    strTypeOfPattedar = selectedRadioButton.getText().toString();

                    // Only the button text decides: the renewal section is shown for this one
                    // option and hidden for every other.
                    if (strTypeOfPattedar.equalsIgnoreCase("वन विभाग"))
                        linearReneval.setVisibility(View.VISIBLE);
                    else
                        linearReneval.setVisibility(View.GONE);


                }
            }
        });

        rg_is_land_assign_for_patta.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Get selected radio button from radioGroup
                RadioButton selectedRadioButton = (RadioButton) rg_is_land_assign_for_patta.findViewById(checkedId);
                // This clears the other groups but never this one, so the clear cannot re-enter
                // this listener. Their own listeners get a null button and skip it; clearViews
                // empties their text fields itself.
                clearViews();
                strIsLandAssignForPatta = selectedRadioButton.getText().toString();
                // Each answer shows one of the two panels and hides the other. The common-info
                // panel follows the same answer, and rg_community_sheet can change it later.
                if (strIsLandAssignForPatta.equalsIgnoreCase("हाँ")) {
                    linear_provided_to_patta.setVisibility(View.VISIBLE);
                    linear_not_provided_to_patta.setVisibility(View.GONE);
                    linear_common_info.setVisibility(View.VISIBLE);
                }
                if (strIsLandAssignForPatta.equalsIgnoreCase("नहीं")) {
                    // Redraws the container before its child panels switch visibility.
                    layout_more.invalidate();
                    linear_not_provided_to_patta.setVisibility(View.VISIBLE);
                    linear_provided_to_patta.setVisibility(View.GONE);
                    linear_common_info.setVisibility(View.GONE);
                }
            }
        });

        rg_community_use.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Get selected radio button from radioGroup
                RadioButton selectedRadioButton;
                selectedRadioButton = (RadioButton) rg_community_use.findViewById(checkedId);
                if (selectedRadioButton != null) {
                    // This listener writes the field. The sheet group below uses a local of the
                    // same name and leaves the field alone.
                    strCommunityUse = selectedRadioButton.getText().toString();
                    if (strCommunityUse.equalsIgnoreCase("हाँ"))
                        linear_community_use.setVisibility(View.VISIBLE);
                    if (strCommunityUse.equalsIgnoreCase("नहीं"))
                        linear_community_use.setVisibility(View.GONE);

                }
            }
        });

        rg_community_sheet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Get selected radio button from radioGroup
                RadioButton selectedRadioButton;
                selectedRadioButton = (RadioButton) rg_community_sheet.findViewById(checkedId);
                if (selectedRadioButton != null) {
                    // This local hides the field of the same name, so this group's answer is not
                    // stored. It only toggles linear_common_info.
                    String strCommunityUse = selectedRadioButton.getText().toString();
                    if (strCommunityUse.equalsIgnoreCase("हाँ"))
                        linear_common_info.setVisibility(View.VISIBLE);
                    if (strCommunityUse.equalsIgnoreCase("नहीं"))
                        linear_common_info.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Called only after the map update succeeds. KID, ValueHolder and the cached strings come from
     * fields; the names, address, numbers and date are read from the views at call time.
     */
    private void insertVanGramDataInDB() {
        VanGramSurveyDto vanGramSurveyDto = new VanGramSurveyDto();
        vanGramSurveyDto.setKhasraid(KID);
        // TYPE_OF_PATTEDAR and TYPE_OF_PATTEDAAR both come from rgTypeOfPattedar. This one is set
        // by the change listener, and the other by the save handler.
        vanGramSurveyDto.setTYPE_OF_PATTEDAR(strTypeOfPattedar);
        vanGramSurveyDto.setIS_LAND_ASSIGN_FOR_PATTA(strIsLandAssignForPatta);

        vanGramSurveyDto.setNAME_OF_PATTEDAAR(edtNameOfPattedar.getText().toString());
        vanGramSurveyDto.setFATHER_NAME(edtFatherName.getText().toString());
        vanGramSurveyDto.setADDRESS(edtAddress.getText().toString());
        vanGramSurveyDto.setTYPE_OF_PATTEDAAR(strOfPattedar);
        vanGramSurveyDto.setAWATING_FOR_RENEWAL(strSelectedRenewal);
        vanGramSurveyDto.setCOMMUNITY_USE(strCommunityUse);
        // This is whichever land-type selection was made last, from the grid or from the dialog,
        // or empty after a reset.
        vanGramSurveyDto.setTYPE_OF_LAND(ValueHolder);
        vanGramSurveyDto.setORDER_NUMNER(edtOrderNo.getText().toString());
        vanGramSurveyDto.setSERIEL_NUMBER(edtSerielNo.getText().toString());
        // This is an empty string until a date has been picked.
        vanGramSurveyDto.setPATTA_ASSIGN_DATE("" + txt_date.getText().toString());

        databaseHelper.insertVanGramSurveyData(vanGramSurveyDto);


    }

    /**
     * Resets the form when the land-assignment answer changes. rg_is_land_assign_for_patta,
     * edtSurveyNumber and the land-type label are not touched, and the caller sets
     * strIsLandAssignForPatta right after.
     */
    private void clearViews() {
        edtNameOfPattedar.setText("");
        edtFatherName.setText("");
        edtAddress.setText("");
        edtOrderNo.setText("");
        edtSerielNo.setText("");
        txt_date.setText("");
        rg_community_sheet.clearCheck();
        rg_community_use.clearCheck();
        rgTypeOfPattedar.clearCheck();
        rgWatingForRenewal.clearCheck();
        strTypeOfPattedar = "";
        strOfPattedar = "";
        strCommunityUse = "";
        strSelectedRenewal = "";

        // Rebuilds the grid, which also resets ValueHolder.
        onFillingGrid();
    }

    /**
     * Each call makes a new checked array, so the dialog always opens with nothing checked and
     * does not show earlier picks. Only OK applies the choices.
     */
    private void showUseOfLand() {
        // Initialize AlertDialog Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Boolean array of land types to initially have all values as false
        final boolean[] checkedLandTypes = new boolean[landTypes.length];
        final List<String> landTypeList = Arrays.asList(landTypes);

        builder.setMultiChoiceItems(landTypes, checkedLandTypes, new DialogInterface.OnMultiChoiceClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Update the current focused item's checked status
                checkedLandTypes[which] = isChecked;
                // Get the current focused item
                String currentItem = landTypeList.get(which);
                // Notify the current action
                Toast.makeText(getApplicationContext(),
                        currentItem + " " + isChecked, Toast.LENGTH_SHORT).show();
            }
        });

        // Specify the dialog is not cancelable
        builder.setCancelable(false);

        // Set a title for alert dialog
        builder.setTitle("भूमि का प्रकार चुनें");

        // Set the positive/yes button click listener
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            // Rebuilds the label and ValueHolder from the checked flags in array order. For
            // example, with indexes 0 and 2 checked, ValueHolder becomes landTypes[0] + ", " +
            // landTypes[2] + ", " and the label shows a blank first line, then both names on lines
            // of their own. With nothing checked, ValueHolder becomes empty.
            public void onClick(DialogInterface dialog, int which) {
                // Show the checked land types, one per line
                txtSelectedLandType.setText("\n");
                final StringBuffer selected = new StringBuffer();
                for (int i = 0; i < checkedLandTypes.length; i++) {
                    if (checkedLandTypes[i]) {
                        txtSelectedLandType.setText(txtSelectedLandType.getText() + landTypeList.get(i) + "\n");
                        selected.append(landTypeList.get(i) + ", ");
                    }
                }
                ValueHolder = "" + selected;
            }
        });

        // Set the neutral/cancel button click listener
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only closes the dialog
            }
        });

        // Initialize the AlertDialog using builder object
        AlertDialog dialog = builder.create();
        // Start with no item checked
        for (int i = 0; i < checkedLandTypes.length; i++) {
            checkedLandTypes[i] = false;
        }

        // Display the alert dialog on interface
        dialog.show();


    }

    /**
     * Makes sure an Amsagar directory exists under external storage, creating any missing parent
     * directories. Any exception is printed and not rethrown.
     */
    public void generateAmsagarJson(Context context, String sFileName, String sBody) {
        try {
            File root = new File(Environment.getExternalStorageDirectory(), "Amsagar");
            if (!root.exists()) {
                root.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
