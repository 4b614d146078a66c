package brivotia.revenue.app.girdavari.girdavari_v2;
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
 * Screen for recording how a selected khasra's land is used. It reacts to clicks, to the result of
 * a crop edit insert and to actions on crop list items.
 */
public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {
    DatabaseHelper dbHelper;
    BottomSheetDialog sheet;
    String strKhasraNumber = "";
    String strKhasraID = "";
    String strSowingLandArea = "";
    String strCropType = "";
    String strVillageCode = "";
    String strVillageName = "";
    String ACTIVITY = "";
    String strCropId = "";
    /**
     * Sown area saved on the edit path, rounded to three decimals. For example, 0.12345 becomes
     * 0.123.
     */
    double roundTotalAreaOfSelectedKhasra = 0.0;
    boolean IsAreaAvailable = false;
    /**
     * Set only by a real touch on the unit spinner, so the selection the spinner reports on its
     * own does not convert the entered area.
     */
    boolean isSpinnerTouched = false;
    boolean isLocationCorrect = false;
    private boolean isCoordinatesAvailable = false;
    private String pictureImagePath = "";
    /**
     * The chosen farming or non-farming radio text. The non-farming choice is what triggers the
     * photo and rent checks.
     */
    String encDetail = "";
    /**
     * The chosen diversion permission radio text. It is cleared when farming is chosen.
     */
    String encAddress = "";
    /**
     * Holds the land revenue text from edt_rent_amount, not a name.
     */
    String encFatherName = "";
    Spinner spinCropType;
    ImageView btn_capture_img_fellow;
    Spinner spinEnchroachment;
    Intent intent;
    TextView txtDifferenceDistance;

    /**
     * Builds and shows the bottom sheet for entering a non-crop use of the selected khasra(s). It
     * prefills the remaining area, validates the input and saves it, or starts the camera for a
     * photo.
     */
    public void felloLandDialog() {
        // Reset on every dialog, so a touch from an earlier sheet cannot let the first automatic
        // selection convert the area.
        isSpinnerTouched = false;
        getLayoutInflater();
        sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.dialog_fellow_land);
        Button btn_continue = sheet.findViewById(R.id.btn_non_crop);
        CardView card_enchrochment = sheet.findViewById(R.id.card_enchrochment);
        EditText edt_non_crop = sheet.findViewById(R.id.edt_non_crop);
        EditText edt_land_area = sheet.findViewById(R.id.edt_land_area);
        btn_capture_img_fellow = sheet.findViewById(R.id.btn_capture_img_fellow);
        edt_land_area.setText("");
        spinEnchroachment = sheet.findViewById(R.id.spin_enchroacment);
        final Spinner spin_area_unit = sheet.findViewById(R.id.spin_area_unit);
        spinCropType = sheet.findViewById(R.id.spin_crop_type);
        TextView txt_remaining_area = sheet.findViewById(R.id.txt_remaining_area);
        final LinearLayout layout_diversion = sheet.findViewById(R.id.layout_diversion);
        final LinearLayout linear_diversion_type = sheet.findViewById(R.id.linear_diversion_type);
        final RadioGroup radio_group_diversion = sheet.findViewById(R.id.radio_group_diversion);
        final RadioGroup group_farming = sheet.findViewById(R.id.radio_group_farming);
        final EditText edt_rent_amount = sheet.findViewById(R.id.edt_rent_amount);

        // The diversion permission choices stay hidden until non-farming is picked.
        linear_diversion_type.setVisibility(View.GONE);

        dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        // Prefills the land revenue from the database for this village and khasra.
        edt_rent_amount.setText("" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber));
        group_farming.setOnCheckedChangeListener((group, checkedId) -> {
            int radioButtonID = group.getCheckedRadioButtonId();
            RadioButton radioButton = (RadioButton) group.findViewById(radioButtonID);
            // Non-farming use is refused while coordinates are known but the user is not at the
            // khasra. The choice is unchecked, the sheet closes and the distance is shown.
            if (radioButtonID == R.id.radio_non_farming && isCoordinatesAvailable && !isLocationCorrect) {
                radioButton.setChecked(false);
                sheet.dismiss();
                showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString() + " कृपया खसरे के स्थान पर पहुचें");
                return;
            }
            // Going back to farming clears the diversion answer and the revenue text, so stale
            // values from an earlier non-farming pick are not saved.
            if (radioButton.getText().equals(getResources().getString(R.string.diversion_farming))) {
                linear_diversion_type.setVisibility(View.GONE);
                encAddress = "";
                encFatherName = "";
            }
            if (radioButton.getText().equals(getResources().getString(R.string.diversion_non_farming))) {
                linear_diversion_type.setVisibility(View.VISIBLE);
            }
        });

        // The revenue field is shown only for a permitted diversion.
        radio_group_diversion.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = (RadioButton) radio_group_diversion.findViewById(checkedId);
            if (radioButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                edt_rent_amount.setVisibility(View.VISIBLE);
            } else {
                edt_rent_amount.setVisibility(View.GONE);
            }
        });
        edt_non_crop.setFilters(new InputFilter[]{Utility.filter});
        String IdKa = "";
        double add = 0.0;
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++)
            IdKa = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        // When editing from the added crop list, the khasra comes from the KHASRA_ID extra instead
        // of the selection list.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            IdKa = "'" + strKhasraID + "'";
            String totalAreaOfKhasra1 = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(IdKa);
            double find_total_land_in_khasra = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraID + "'"));
            double add_land_in_khasra = Double.parseDouble(totalAreaOfKhasra1);
            add = find_total_land_in_khasra - add_land_in_khasra;
            // Rounds to three decimals. For example, 1.23456 becomes round(1234.56) = 1235, then
            // 1.235.
            double val_1 = Math.round(add * 1000);
            add = val_1 / 1000;
            txt_remaining_area.setText("" + add);
            edt_land_area.setText("" + add);
            // Exact comparison. Only a khasra whose sown total equals its whole area counts as
            // having no area left.
            if (find_total_land_in_khasra == add_land_in_khasra)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;
        }
        String totalAreaOfKhasra = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, IdKa);
        // With exactly one selected khasra, this result replaces any value set by the edit branch
        // above.
        if (KhasraListAdapter.selectedList.size() == 1) {
            IdKa = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String totalAreaOfKhasra1 = dbHelper.getSowingAreaFromMultipleKhasraIdEdit(IdKa);
            double find_total_land_in_khasra = Double.parseDouble(totalAreaOfKhasra);
            double add_land_in_khasra = Double.parseDouble(totalAreaOfKhasra1);
            add = find_total_land_in_khasra - add_land_in_khasra;
            double val_1 = Math.round(add * 1000);
            add = val_1 / 1000;
            txt_remaining_area.setText("" + add);
            edt_land_area.setText("" + add);
            if (find_total_land_in_khasra == add_land_in_khasra)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;

        }
        // With several khasras the remaining area is for all of them together, so the field is
        // locked against editing.
        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                IdKa = IdKa + ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String khasAreaCount = dbHelper.getSowingAreaFromMultipleKhasraId(IdKa);
            double find_total_land_in_khasra = Double.parseDouble(totalAreaOfKhasra);
            double add_land_in_khasra = Double.parseDouble(khasAreaCount);
            add = find_total_land_in_khasra - add_land_in_khasra;

            double val_1 = Math.round(add * 1000);
            add = val_1 / 1000;

            txt_remaining_area.setText("" + add);
            edt_land_area.setText("" + add);
            edt_land_area.setClickable(false);
            edt_land_area.setFocusable(false);

            if (find_total_land_in_khasra == add_land_in_khasra)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;
        }

        String[] unit_list = {getResources().getString(R.string.hactare), getResources().getString(R.string.meter)};
        final ArrayAdapter<String> unitArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        unitArrayAdapter.addAll(unit_list);
        spin_area_unit.setAdapter(unitArrayAdapter);
        spin_area_unit.setOnTouchListener((v, event) -> {
            isSpinnerTouched = true;
            return false;
        });
        spin_area_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // only convert the entered area when the user changed the unit
                if (!isSpinnerTouched) {
                    return;
                }
                String value = parent.getItemAtPosition(position).toString();
                // One hectare is 10000 square metres. For example, 2500 m² becomes 0.25 ha.
                if (value.equalsIgnoreCase(getResources().getString(R.string.hactare))) {
                    double tempValue = Double.parseDouble(edt_land_area.getText().toString());
                    tempValue = tempValue / 10000;
                    edt_land_area.setText("" + tempValue);
                    edt_land_area.setTag("" + tempValue);
                }
                if (value.equalsIgnoreCase(getResources().getString(R.string.meter))) {
                    double tempValue = Double.parseDouble(edt_land_area.getText().toString());
                    tempValue = tempValue * 10000;
                    // Ten decimals keep small hectare values from showing in exponent form after
                    // conversion. For example, 0.0001 ha becomes 1.0000000000.
                    String tempStr = String.format("%.10f", tempValue);
                    edt_land_area.setText("" + tempStr);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        setEnchroachmentSpinner();
        // Fills the use type spinner, passing whether area remains and the remaining area,
        // together with the diversion layout it controls.
        setNonCropTypePatternSpinner("12 Number", "\u092a\u095c\u0924", IsAreaAvailable, "" + add, layout_diversion);
        btn_continue.setOnClickListener(view1 -> {
            edt_non_crop.getText().toString();

            // Position 0 is hectare, so the typed value is taken as is.
            if (spin_area_unit.getSelectedItemPosition() == 0) {
                strSowingLandArea = edt_land_area.getText().toString();
            } else {
                double tempValue = Double.parseDouble(edt_land_area.getText().toString());
                tempValue = tempValue * 10000;
                strSowingLandArea = "" + String.format("%.3f", tempValue);
            }
            strCropType = spinCropType.getSelectedItem().toString();

            // Rejects the placeholder entry of the use type spinner.
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(EditKhasraDetailActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                return;
            }

            if (strSowingLandArea.equalsIgnoreCase("")) {
                Toast.makeText(EditKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }

            // "0.0" is what the prefill shows when no area remains, so an untouched prefill of a
            // fully used khasra is refused.
            if (strSowingLandArea.equalsIgnoreCase("0.0")) {
                Toast.makeText(EditKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }

            // The diversion questions are checked only while their layout is visible.
            if (layout_diversion.getVisibility() == View.VISIBLE) {
                if (group_farming.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(EditKhasraDetailActivity.this, "\u0915\u0943\u092a\u092f\u093e \u092a\u0921\u0924 \u092d\u0942\u092e\u093f \u0915\u093e \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u092a\u094d\u0930\u092f\u094b\u091c\u0928 \u091a\u0941\u0928\u0947", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    int radioButtonID = group_farming.getCheckedRadioButtonId();
                    RadioButton radioButton = (RadioButton) group_farming.findViewById(radioButtonID);
                    encDetail = radioButton.getText().toString();
                }

                // Non-farming use needs a captured photo path before saving.
                if (encDetail.equalsIgnoreCase(getString(R.string.diversion_non_farming))) {
                    if (pictureImagePath.equalsIgnoreCase("")) {
                        showToast("कृपया फोटो कैप्चर करें");
                        return;
                    }
                }
            }

            if (linear_diversion_type.getVisibility() == View.VISIBLE) {
                if (radio_group_diversion.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(EditKhasraDetailActivity.this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    int radioButtonID = radio_group_diversion.getCheckedRadioButtonId();
                    RadioButton radioButton = radio_group_diversion.findViewById(radioButtonID);
                    encAddress = radioButton.getText().toString();
                }
            }

            // Revenue is required, and must be non-zero, only when its field is visible. When
            // shown, its text is kept in encFatherName.
            if (encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming)) || encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                if (edt_rent_amount.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(edt_rent_amount.getText())) {
                        Toast.makeText(EditKhasraDetailActivity.this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (Double.parseDouble(edt_rent_amount.getText().toString()) == 0) {
                        Toast.makeText(EditKhasraDetailActivity.this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                encFatherName = edt_rent_amount.getText().toString();
            }

            // Edit path: the sowing totals come from the "edit" query variants for the khasra in
            // KHASRA_ID.
            if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                roundTotalAreaOfSelectedKhasra = ((double) Math.round(Double.parseDouble(strSowingLandArea) * 1000) / 1000);
                strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                CropDetailDto cropDetailDto_base = dbHelper.getAllCropRecordFromCropId(strCropId);

                String landAreaqq = "";
                landAreaqq = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");

                String add_array_total = dbHelper.getSowingAreaFromMultipleKhasraIdEdit("'" + strKhasraID + "'");
                // Worked check: an area of 2.0 with 0.75 sown gives a remaining 1.25, and 1.25 +
                // 0.75 = 2.0 matches the rounded area. If the values do not match, the click ends
                // without saving.
                double find = (Double.parseDouble(landAreaqq) - Double.parseDouble(add_array_total));
                find = (double) Math.round(find * 1000) / 1000;
                double total_find = (find + Double.parseDouble(add_array_total));
                total_find = (double) Math.round(total_find * 1000) / 1000;

                // the rounded khasra area has to match remaining plus sown area
                if (Double.compare((double) Math.round(Double.parseDouble(landAreaqq) * 1000) / 1000, total_find) != 0)
                    return;

                final double set_area = Double.parseDouble(strSowingLandArea);

                String crop_sowing_area = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "edit");
                double sowing_area = Double.parseDouble(crop_sowing_area.equalsIgnoreCase("") ? "0.0" : crop_sowing_area);
                // Existing sown total plus the new area, rounded to five decimals. For example,
                // 0.123456 + 0.1 becomes 0.22346.
                sowing_area = (double) Math.round((sowing_area + set_area) * 100000) / 100000;

                if (set_area > sowing_area) {
                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                } else if (sowing_area > Double.parseDouble(landAreaqq)) {
                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                } else {
                    // A row id above zero counts as success. The crop list is reloaded and the
                    // sheet closed.
                    long row_id = setDto(landRecordDto, cropDetailDto_base, roundTotalAreaOfSelectedKhasra);
                    if (row_id > 0) {
                        Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                        setCropList();
                        sheet.dismiss();
                        onResumeEvent();
                    } else {
                        Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                    }
                }


            } else {
                // Adding from the khasra list uses the non-edit sowing queries.
                if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                    if (KhasraListAdapter.selectedList.size() == 1) {
                        strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetailDto_base = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String landAreaqq = "";
                        landAreaqq = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String add_array_total = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double find = (Double.parseDouble(landAreaqq) - Double.parseDouble(add_array_total));
                        find = (double) Math.round(find * 1000) / 1000;
                        double total_find = (find + Double.parseDouble(add_array_total));
                        total_find = (double) Math.round(total_find * 1000) / 1000;

                        if (Double.compare((double) Math.round(Double.parseDouble(landAreaqq) * 1000) / 1000, total_find) != 0)
                            return;

                        final double set_area = Double.parseDouble(strSowingLandArea);

                        String crop_sowing_area = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                        double sowing_area = Double.parseDouble(crop_sowing_area.equalsIgnoreCase("") ? "0.0" : crop_sowing_area);

                        sowing_area = (double) Math.round((sowing_area + set_area) * 100000) / 100000;

                        if (set_area > sowing_area) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else if (sowing_area > Double.parseDouble(landAreaqq)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else {
                            // Saves set_area as entered, not rounded to three decimals as on the
                            // edit path.
                            setDto(landRecordDto, cropDetailDto_base, set_area);
                            Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(EditKhasraDetailActivity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            // Returns to the existing khasra list and clears the activities above
                            // it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                    } else {
                        // With several khasras, each gets its own record with area 0.0, and no
                        // area checks run.
                        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                            strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                            CropDetailDto cropDetailDto_base = dbHelper.getAllCropRecordFromCropId(strCropId);
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            setDto(landRecordDto, cropDetailDto_base, 0.0);
                        }
                        Toast.makeText(EditKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(EditKhasraDetailActivity.this, KhasraListActivity.class);
                        intent.putExtra("VILLAGE_NAME", strVillageName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                }
            }
        });
        // The photo button runs the same type and area checks as continue before opening the
        // camera.
        btn_capture_img_fellow.setOnClickListener(view12 -> {
            double set_area_in_unit = 0;
            if (spin_area_unit.getSelectedItemPosition() == 0) {
                strSowingLandArea = edt_land_area.getText().toString();
            } else {
                double tempValue = Double.parseDouble(edt_land_area.getText().toString());
                tempValue = tempValue * 10000;
                strSowingLandArea = "" + String.format("%.3f", tempValue);
            }
            strCropType = spinCropType.getSelectedItem().toString();
            if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                Toast.makeText(EditKhasraDetailActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                return;
            }

            if (strSowingLandArea.equalsIgnoreCase("")) {
                Toast.makeText(EditKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            // Unparsable text leaves the area at 0, which is then reported as a missing area.
            try {
                set_area_in_unit = Double.parseDouble(strSowingLandArea);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (set_area_in_unit == 0) {
                Toast.makeText(EditKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                return;
            }
            // Stops here when isAreaFilledWrong reports true.
            if (isAreaFilledWrong())
                return;

            initiateCamera();
        });

        // The animation has to be set before show() so it applies when the sheet opens.
        sheet.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        sheet.show();

    }
}
