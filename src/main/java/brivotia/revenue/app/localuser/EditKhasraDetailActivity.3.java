package brivotia.revenue.app.localuser;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCropEditRequestData;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Activity for editing land-use details of selected khasras. It builds the fallow-land bottom
 * sheet, saves entries through dbHelper, and reacts to crop-list item actions and crop-edit insert
 * results.
 */
public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {
    Spinner spinEnchroachment, spinCropType;
    BottomSheetDialog sheet;
    TextView txtDifferenceDistance;
    String strKhasraNumber = "", strKhasraID = "", strSowingLandArea = "", strCropType = "", strVillageCode = "", strVillageName = "", ACTIVITY = "", strCropId = "";
    double roundTotalAreaOfSelectedKhasra = 0;
    boolean IsAreaAvailable = false, isSpinnerTouched = false;
    private boolean isCoordinatesAvailable = false;
    boolean isLocationCorrect = false;
    private String pictureImagePath = "";
    String encDetail = "", encAddress = "", encFatherName = "";
    ImageView btn_capture_img_fellow;
    Intent intent;
    DatabaseHelper dbHelper;

    /**
     * Builds a new bottom sheet on every call, fills the remaining area from the database, wires
     * validation, and saves on btn_non_crop. The branch taken depends on ACTIVITY and on how many
     * entries KhasraListAdapter.selectedList holds.
     */
    public void felloLandDialog() {
        // Reset for each new sheet so the spinner's first automatic onItemSelected is ignored and
        // does not convert the prefilled area.
        isSpinnerTouched = false;
        getLayoutInflater();
        sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.dialog_fellow_land);
        Button btn_non_crop = (Button) sheet.findViewById(R.id.btn_non_crop);
        CardView card_enchrochment = (CardView) sheet.findViewById(R.id.card_enchrochment);
        EditText edt_non_crop = (EditText) sheet.findViewById(R.id.edt_non_crop);
        EditText edt_land_area = (EditText) sheet.findViewById(R.id.edt_land_area);
        btn_capture_img_fellow = (ImageView) sheet.findViewById(R.id.btn_capture_img_fellow);
        edt_land_area.setText("");
        spinEnchroachment = (Spinner) sheet.findViewById(R.id.spin_enchroacment);
        Spinner spin_area_unit = (Spinner) sheet.findViewById(R.id.spin_area_unit);
        spinCropType = (Spinner) sheet.findViewById(R.id.spin_crop_type);
        TextView txt_remaining_area = (TextView) sheet.findViewById(R.id.txt_remaining_area);
        LinearLayout layout_diversion = (LinearLayout) sheet.findViewById(R.id.layout_diversion);
        LinearLayout linear_diversion_type = (LinearLayout) sheet.findViewById(R.id.linear_diversion_type);
        RadioGroup radio_group_diversion = (RadioGroup) sheet.findViewById(R.id.radio_group_diversion);
        RadioGroup radio_group_farming = (RadioGroup) sheet.findViewById(R.id.radio_group_farming);
        EditText edt_rent_amount = (EditText) sheet.findViewById(R.id.edt_rent_amount);
        // The diversion-type row starts hidden and is shown only when the non-farming option is
        // chosen.
        linear_diversion_type.setVisibility(View.GONE);

        dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        edt_rent_amount.setText("" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber));

        // When coordinates are known but the user is not at the khasra, the non-farming choice is
        // undone and the sheet closed. The toast then shows the distance from
        // txtDifferenceDistance.
        radio_group_farming.setOnCheckedChangeListener((group, checkedId) -> {
            int selectedId = group.getCheckedRadioButtonId();
            RadioButton radottu = (RadioButton) group.findViewById(selectedId);
            if (selectedId == R.id.radio_non_farming) {
                if (isCoordinatesAvailable) {
                    if (!isLocationCorrect) {
                        radottu.setChecked(false);
                        sheet.dismiss();
                        showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString() + " कृपया खसरे के स्थान पर पहुचें");
                        return;
                    }
                }
            }
            // Choosing farming clears encAddress and encFatherName so values from an earlier
            // non-farming choice are not saved.
            if (radottu.getText().equals(getResources().getString(R.string.diversion_farming))) {
                linear_diversion_type.setVisibility(View.GONE);
                encAddress = "";
                encFatherName = "";
            }
            if (radottu.getText().equals(getResources().getString(R.string.diversion_non_farming))) {
                linear_diversion_type.setVisibility(View.VISIBLE);
            }
        });
        // The rent field is shown only for the diversion_permitted option, matched
        // case-insensitively against the string resource.
        radio_group_diversion.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radottu = (RadioButton) radio_group_diversion.findViewById(checkedId);
            if (radottu.getText().toString().equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                edt_rent_amount.setVisibility(View.VISIBLE);
            } else {
                edt_rent_amount.setVisibility(View.GONE);
            }
        });
        sheet.setOnCancelListener(dialog -> {
        });
        edt_non_crop.setFilters(new InputFilter[]{Utility.filter});
        String str_khasra_ids = "";
        for (int j = 0; j < KhasraListAdapter.selectedList.size(); j++) {
            str_khasra_ids = "\'" + KhasraListAdapter.selectedList.get(j).getKhasraid() + "\'";
        }
        // Remaining area is the total area minus the sown area, rounded to 3 decimals. For
        // example, 2.0 - 0.6667 = 1.3333, and Math.round(1333.3) / 1000.0 gives 1.333.
        double sowingAreaFromMultipleKhasraIdAreaAvailable = 0;
        // Here the khasra comes from the KHASRA_ID extra. The size checks below run afterwards and
        // overwrite these values whenever selectedList is not empty.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            str_khasra_ids = "\'" + strKhasraID + "\'";
            String sowingAreaFromMultipleKhasraIdEdit = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(str_khasra_ids);
            String totalAreaFromMultipleKhasraId = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "\'" + strKhasraID + "\'");
            // Double.parseDouble throws if the database returns an empty or non-numeric string.
            double totalKhasraArea = Double.parseDouble(totalAreaFromMultipleKhasraId);
            double sowingArea = Double.parseDouble(sowingAreaFromMultipleKhasraIdEdit);
            sowingAreaFromMultipleKhasraIdAreaAvailable = totalKhasraArea - sowingArea;
            sowingAreaFromMultipleKhasraIdAreaAvailable = Math.round(sowingAreaFromMultipleKhasraIdAreaAvailable * 1000.0) / 1000.0;
            txt_remaining_area.setText("" + sowingAreaFromMultipleKhasraIdAreaAvailable);
            edt_land_area.setText("" + sowingAreaFromMultipleKhasraIdAreaAvailable);
            // Exact double equality: any tiny leftover area counts as available. The flag is
            // passed to setNonCropTypePatternSpinner.
            if (totalKhasraArea == sowingArea)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;
        }
        // The total is queried with str_khasra_ids as it stands here, before the multi-khasra loop
        // below extends it.
        String str_total_khasra_areas = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, str_khasra_ids);
        if (KhasraListAdapter.selectedList.size() == 1) {
            str_khasra_ids = "\'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "\'";
            String sowingAreaFromMultipleKhasraIdEdit = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(str_khasra_ids);

            double totalKhasraArea = Double.parseDouble(str_total_khasra_areas);
            double sowingArea = Double.parseDouble(sowingAreaFromMultipleKhasraIdEdit);
            sowingAreaFromMultipleKhasraIdAreaAvailable = totalKhasraArea - sowingArea;
            sowingAreaFromMultipleKhasraIdAreaAvailable = Math.round(sowingAreaFromMultipleKhasraIdAreaAvailable * 1000.0) / 1000.0;
            txt_remaining_area.setText("" + sowingAreaFromMultipleKhasraIdAreaAvailable);
            edt_land_area.setText("" + sowingAreaFromMultipleKhasraIdAreaAvailable);
            if (totalKhasraArea == sowingArea)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;

        }
        // With several khasras, the area field is locked so the whole remaining area is shown
        // unedited.
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                str_khasra_ids = str_khasra_ids + "," + "\'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "\'";
            }
            String sowingAreaFromMultipleKhasraId = dbHelper.getSowingAreaFromMultipleKhasraId(str_khasra_ids);
            double totalKhasraArea = Double.parseDouble(str_total_khasra_areas);
            double sowingArea = Double.parseDouble(sowingAreaFromMultipleKhasraId);
            sowingAreaFromMultipleKhasraIdAreaAvailable = totalKhasraArea - sowingArea;
            sowingAreaFromMultipleKhasraIdAreaAvailable = Math.round(sowingAreaFromMultipleKhasraIdAreaAvailable * 1000.0) / 1000.0;
            txt_remaining_area.setText("" + sowingAreaFromMultipleKhasraIdAreaAvailable);
            edt_land_area.setText("" + sowingAreaFromMultipleKhasraIdAreaAvailable);
            edt_land_area.setClickable(false);
            edt_land_area.setFocusable(false);
            if (totalKhasraArea == sowingArea)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;

        }
        // Position 0 is hectare and position 1 is metre. The save and capture handlers read the
        // unit by position, so this order must stay.
        String[] area_unit = {getResources().getString(R.string.hactare), getResources().getString(R.string.meter)};
        ArrayAdapter area_unit_adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        area_unit_adapter.addAll(area_unit);
        spin_area_unit.setAdapter(area_unit_adapter);
        // Returning false lets the spinner still handle the touch and open its dropdown.
        spin_area_unit.setOnTouchListener((view, motionEvent) -> {
            isSpinnerTouched = true;
            return false;
        });
        spin_area_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only convert units after the user has actually touched the spinner
                if (!isSpinnerTouched) {
                    return;
                } else {
                    String areaUnit = parent.getItemAtPosition(position).toString();
                    if (areaUnit.equalsIgnoreCase(getResources().getString(R.string.hactare))) {
                        // Square metres to hectares: 5000 / 10000 = 0.5. The tag keeps the hectare
                        // value.
                        double edt_area_in_hect = (Double.parseDouble(edt_land_area.getText().toString())) / 10000;
                        edt_land_area.setText("" + edt_area_in_hect);
                        edt_land_area.setTag("" + edt_area_in_hect);
                    }
                    if (areaUnit.equalsIgnoreCase(getResources().getString(R.string.meter))) {
                        // Hectares to square metres with 10 decimals: 0.5 becomes
                        // "5000.0000000000".
                        String edt_area_in_meter = String.format("%.10f", (Double.parseDouble(edt_land_area.getText().toString())) * 10000);
                        edt_land_area.setText("" + edt_area_in_meter);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        setEnchroachmentSpinner();
        setNonCropTypePatternSpinner("12 Number", "\u092a\u095c\u0924", IsAreaAvailable, "" + sowingAreaFromMultipleKhasraIdAreaAvailable, layout_diversion);
        sheet.setOnCancelListener(dialog -> {
        });
        btn_non_crop.setOnClickListener(view -> {
            edt_non_crop.getText().toString();
            // strSowingLandArea is the string that all checks below validate and parse.
            int position = spin_area_unit.getSelectedItemPosition();
            if (position == 0) {
                strSowingLandArea = edt_land_area.getText().toString();
            } else {
                String edt_area_in_meter =
                        String.format("%.3f", (Double.parseDouble(edt_land_area.getText().toString())) * 10000);
                strSowingLandArea = "" + edt_area_in_meter;
            }
            strCropType = spinCropType.getSelectedItem().toString();
            // The prompt entry "प्रकार चुनें" counts as no selection.
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                return;
            }
            if (strSowingLandArea.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            // Only the literal "0.0" is rejected here. Inputs such as "0" or "0.000" pass this
            // check.
            if (strSowingLandArea.equalsIgnoreCase("0.0")) {
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            // These checks apply only while layout_diversion is visible. A non-farming choice also
            // requires a captured photo path.
            if (layout_diversion.getVisibility() == View.VISIBLE) {
                if (radio_group_farming.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(this, "कृपया पडत भूमि का वर्तमान प्रयोजन चुने", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    int selectedId = radio_group_farming.getCheckedRadioButtonId();
                    RadioButton radottu = (RadioButton) radio_group_farming.findViewById(selectedId);
                    encDetail = radottu.getText().toString();
                    if (encDetail.equalsIgnoreCase(getString(R.string.diversion_non_farming))) {
                        if (pictureImagePath.equalsIgnoreCase("")) {
                            showToast("कृपया फोटो कैप्चर करें");
                            return;
                        }
                    }
                }
            }
            if (linear_diversion_type.getVisibility() == View.VISIBLE) {
                if (radio_group_diversion.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    int selectedId = radio_group_diversion.getCheckedRadioButtonId();
                    RadioButton radottu = (RadioButton) radio_group_diversion.findViewById(selectedId);
                    encAddress = radottu.getText().toString();
                }
            }
            // When the rent field is visible, it must be present and non-zero. Its text is stored
            // in encFatherName.
            if (encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming)) || encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                if (edt_rent_amount.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(edt_rent_amount.getText())) {
                        Toast.makeText(this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        double dbl_rent_amount = Double.parseDouble(edt_rent_amount.getText().toString());
                        if (dbl_rent_amount == 0) {
                            Toast.makeText(this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
                encFatherName = edt_rent_amount.getText().toString();
            }

            // Single khasra taken from the intent. The entry is saved only when compare is 0.
            // Otherwise the click does nothing and shows no message.
            if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                double areaInHect = Double.parseDouble(strSowingLandArea);
                roundTotalAreaOfSelectedKhasra = Math.round(areaInHect * 1000.0) / 1000.0;
                strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                String totalAreaFromMultipleKhasraId = dbHelper.getKhasraAreaUsingMultipleKhasraIds("\'" + strKhasraID + "\'");
                String sowingAreaFromMultipleKhasraIdEdit = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("\'" + strKhasraID + "\'");
                double totalKhasraArea = Double.parseDouble(totalAreaFromMultipleKhasraId);
                double sowingArea = Double.parseDouble(sowingAreaFromMultipleKhasraIdEdit);
                double sowingAreaFromMultipleKhasraIdEditAreaAvailable = totalKhasraArea - sowingArea;
                sowingAreaFromMultipleKhasraIdEditAreaAvailable = Math.round(sowingAreaFromMultipleKhasraIdEditAreaAvailable * 1000.0) / 1000.0;
                int compare = Double.compare(Math.round(totalKhasraArea * 1000.0) / 1000.0, Math.
                        round((sowingAreaFromMultipleKhasraIdEditAreaAvailable + sowingArea) * 1000.0) / 1000.0);
                if (compare == 0) {
                    double currentArea = Double.parseDouble(strSowingLandArea);
                    // An empty result from the "edit" query is treated as 0.0 sown area.
                    String dbSowing = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
                    if (dbSowing.equalsIgnoreCase("")) {
                        dbSowing = "0.0";
                    }
                    double oldArea = Double.parseDouble(dbSowing);
                    double totalSowingArea = currentArea + oldArea;
                    // Rounds to 5 decimals to drop float noise: 0.1 + 0.2 = 0.30000000000000004
                    // becomes 0.3.
                    totalSowingArea = Math.round(totalSowingArea * 100000.0) / 100000.0;
                    if (currentArea > totalSowingArea) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                    } else if (totalSowingArea > Double.parseDouble(totalAreaFromMultipleKhasraId)) {
                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                    } else {
                        // setDto returns a value > 0 on success. The list, sheet and screen are
                        // refreshed only then.
                        final long l = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                        if (l > 0) {
                            Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            setCropList();
                            sheet.dismiss();
                            onResumeEvent();
                        } else {
                            Toast.makeText(this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                        }
                    }
                } 
            } else if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                if (KhasraListAdapter.selectedList.size() == 1) {
                    strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                    String totalAreaFromMultipleKhasraId = dbHelper.getKhasraAreaUsingMultipleKhasraIds("\'" + strKhasraID + "\'");
                    String sowingAreaFromMultipleKhasraIdEdit = dbHelper.getSowingAreaFromMultipleKhasraId("\'" + strKhasraID + "\'");
                    double totalKhasraArea = Double.parseDouble(totalAreaFromMultipleKhasraId);
                    double sowingArea = Double.parseDouble(sowingAreaFromMultipleKhasraIdEdit);
                    double sowingAreaFromMultipleKhasraIdEditAreaAvailable = totalKhasraArea - sowingArea;
                    sowingAreaFromMultipleKhasraIdEditAreaAvailable = Math.round(sowingAreaFromMultipleKhasraIdEditAreaAvailable * 1000.0) / 1000.0;
                    int compare = Double.compare(Math.round(totalKhasraArea * 1000.0) / 1000.0, Math.
                            round((sowingAreaFromMultipleKhasraIdEditAreaAvailable + sowingArea) * 1000.0) / 1000.0);
                    if (compare == 0) {
                        double currentArea = Double.parseDouble(strSowingLandArea);
                        // Same as the intent path, but the query passes "" instead of "edit".
                        String dbSowing = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");

                        if (dbSowing.equalsIgnoreCase("")) {
                            dbSowing = "0.0";
                        }
                        double oldArea = Double.parseDouble(dbSowing);
                        double totalSowingArea = currentArea + oldArea;
                        totalSowingArea = Math.round(totalSowingArea * 100000.0) / 100000.0;
                        if (currentArea > totalSowingArea) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else if (totalSowingArea > Double.parseDouble(totalAreaFromMultipleKhasraId)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else {
                            // Success here is not decided by l: the toast and navigation follow
                            // whenever the area checks pass.
                            long l = setDto(landRecordDto, cropDetailDto, currentArea);
                            Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(EditKhasraDetailActivity.this, LYKhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            // FLAG_ACTIVITY_CLEAR_TOP returns to an existing LYKhasraListActivity
                            // and closes the activities above it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } 
                } else {
                    // Each selected khasra gets its own record with area 0.0. No area comparison
                    // is done on this path.
                    for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                        strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        final long l = setDto(landRecordDto, cropDetailDto, 0.0);
                    }
                    Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(EditKhasraDetailActivity.this, LYKhasraListActivity.class);
                    intent.putExtra("VILLAGE_NAME", strVillageName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
        // Repeats the type and area checks from the save button, and requires isAreaFilledWrong to
        // pass, before opening the camera.
        btn_capture_img_fellow.setOnClickListener(view -> {
            int position = spin_area_unit.getSelectedItemPosition();
            if (position == 0) {
                strSowingLandArea = edt_land_area.getText().toString();
            } else {
                String edt_area_in_meter =
                        String.format("%.3f", (Double.parseDouble(edt_land_area.getText().toString())) * 10000);
                strSowingLandArea = "" + edt_area_in_meter;
            }
            strCropType = spinCropType.getSelectedItem().toString();
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                return;
            }
            if (strSowingLandArea.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            // A parse failure leaves 0.0, so non-numeric text is reported as a missing area.
            double areaInHect = 0.0;
            try {
                areaInHect = Double.parseDouble(strSowingLandArea);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (areaInHect == 0) {
                Toast.makeText(this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            boolean isFilledWrong = isAreaFilledWrong();
            if (isFilledWrong) {
                return;
            }
            initiateCamera();
        });
        // The window animation must be set before show() to apply to this sheet.
        sheet.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        sheet.show();
    }

}
