package brivotia.revenue.app.localuser;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Bottom sheet for recording a non-crop use of one or more selected khasras. It reads the village,
 * khasra, crop id, ACTIVITY and dbHelper fields, so these must be set before felloLandDialog() is
 * called.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop {

    String strKhasraNumber = "";
    String strKhasraID = "";
    String strSowingLandArea = "";
    String strCropType = "";
    String strVillageCode = "";
    String strVillageName = "";
    String ACTIVITY = "";
    String strCropId = "";
    double roundTotalAreaOfSelectedKhasra = 0;
    boolean IsAreaAvailable = false;
    boolean isSpinnerTouched = false;
    Spinner spinEnchroachment, spinCropType;
    String encDetail = "", encAddress = "", encFatherName = "", encName = "";
    DatabaseHelper dbHelper;

    Intent intent;
    BottomSheetDialog sheet;

    public void felloLandDialog() {

        // encDetail starts from the stored "fellowDiscrepancy" setting (empty by default). It is
        // only overwritten at save time when the diversion section is shown, so otherwise the
        // stored value drives the non-farming check below.
        encDetail = Utility.getSetting(this, "fellowDiscrepancy", "");

        // The flag is reset for each new sheet, so the unit spinner's initial selection callback
        // does not convert the area until the user touches it.
        isSpinnerTouched = false;

        getLayoutInflater();

        sheet = new BottomSheetDialog(FilledKhasraDetailActivity.this);
        sheet.setContentView(R.layout.dialog_fellow_land);

        final Button btn_non_crop = sheet.findViewById(R.id.btn_non_crop);
        CardView card_enchrochment = sheet.findViewById(R.id.card_enchrochment);
        final EditText edt_non_crop = sheet.findViewById(R.id.edt_non_crop);
        final EditText edt_land_area = sheet.findViewById(R.id.edt_land_area);
        edt_land_area.setText("");
        spinEnchroachment = sheet.findViewById(R.id.spin_enchroacment);
        final Spinner spin_area_unit = sheet.findViewById(R.id.spin_area_unit);
        final Spinner spin_diversion_items = sheet.findViewById(R.id.spin_diversion_items);
        spinCropType = sheet.findViewById(R.id.spin_crop_type);
        TextView txt_remaining_area = sheet.findViewById(R.id.txt_remaining_area);
        LinearLayout layout_diversion = sheet.findViewById(R.id.layout_diversion);
        LinearLayout linear_diversion_type = sheet.findViewById(R.id.linear_diversion_type);

        RadioGroup radio_group_diversion = sheet.findViewById(R.id.radio_group_diversion);

        RadioGroup diversionTypeRadio = sheet.findViewById(R.id.radio_group_farming);

        EditText edt_rent_amount = sheet.findViewById(R.id.edt_rent_amount);


        linear_diversion_type.setVisibility(View.GONE);

        String shichNo = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        edt_rent_amount.setText("" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber));
        // If the khasra is already diverted, the farming option is hidden, so only a non-farming
        // purpose can be chosen.
        if (shichNo.equalsIgnoreCase("YES")) {

            RadioButton radio_farm = diversionTypeRadio.findViewById(R.id.radio_farming);
            radio_farm.setVisibility(View.GONE);

        }


        diversionTypeRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
                // Labels are matched against the string resources, so the radio button texts must
                // stay equal to those resources. Choosing farming clears encAddress and
                // encFatherName, so values from an earlier non-farming choice are not saved.
                if (rb.getText().equals(getResources().getString(R.string.diversion_farming))) {

                    linear_diversion_type.setVisibility(View.GONE);

                    encAddress = "";
                    encFatherName = "";

                }
                if (rb.getText().equals(getResources().getString(R.string.diversion_non_farming))) {

                    linear_diversion_type.setVisibility(View.VISIBLE);

                }
            }
        });

        radio_group_diversion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // This will get the radiobutton that has changed in its check state

                RadioButton checkedRadioButton = radio_group_diversion.findViewById(i);
                String isChecked = checkedRadioButton.getText().toString();
                // The rent amount is only asked for when the diversion is permitted
                if (isChecked.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {

                    edt_rent_amount.setVisibility(View.VISIBLE);
                } else {
                    edt_rent_amount.setVisibility(View.GONE);
                }
            }
        });

        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });

        edt_non_crop.setFilters(new InputFilter[]{Utility.filter});

        String str_khasraid_list = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            str_khasraid_list = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        double remainingArea = 0.0;

        // When opened from AddedCopListActivity, the khasra id comes from the "KHASRA_ID" extra.
        // The selection-list branches below run afterwards, and when the list is not empty they
        // replace the area values set here.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            str_khasraid_list = "'" + strKhasraID + "'";
            String khasra_area = dbHelper.getSowingAreaFromMultipleKhasraId(str_khasraid_list);
            double roundTotalAreaOfSelectedKhasra1 = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraID + "'"));
            double roundSowingLandAreaInHect = Double.parseDouble(khasra_area);
            // The remaining area is rounded to 3 decimals. For example, total 1.2345 and sown 0.5
            // give 734.5, which Math.round makes 735, shown as 0.735.
            double result_area = (roundTotalAreaOfSelectedKhasra1 - roundSowingLandAreaInHect) * 1000;
            edt_land_area.setText("" + Math.round(result_area) / 1000.0);
            remainingArea = Math.round(result_area) / 1000.0;
            txt_remaining_area.setText("" + remainingArea);
            // No area is available only when the total and sown values are exactly equal.
            // IsAreaAvailable is passed on to setNonCropTypePatternSpinner.
            if (roundTotalAreaOfSelectedKhasra1 == roundSowingLandAreaInHect) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        //Allooted Area
        String str_khasra_area = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, str_khasraid_list);
        if (KhasraListAdapter.selectedList.size() == 1) {
            str_khasraid_list = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String khasra_area = dbHelper.getSowingAreaFromMultipleKhasraId(str_khasraid_list);
            double roundTotalAreaOfSelectedKhasra = Double.parseDouble(str_khasra_area);
            double roundSowingLandAreaInHect = Double.parseDouble(khasra_area);
            double result_area = (roundTotalAreaOfSelectedKhasra - roundSowingLandAreaInHect) * 1000;
            edt_land_area.setText("" + Math.round(result_area) / 1000.0);
            remainingArea = Math.round(result_area) / 1000.0;
            txt_remaining_area.setText("" + remainingArea);
            if (roundTotalAreaOfSelectedKhasra == roundSowingLandAreaInHect) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        } else if (KhasraListAdapter.selectedList.size() > 1) {

            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                str_khasraid_list = str_khasraid_list + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }

            String khasra_area = dbHelper.getSowingAreaFromMultipleKhasraId(str_khasraid_list);
            double roundTotalAreaOfSelectedKhasra = Double.parseDouble(str_khasra_area);
            double roundSowingLandAreaInHect = Double.parseDouble(khasra_area);
            double result_area = (roundTotalAreaOfSelectedKhasra - roundSowingLandAreaInHect) * 1000;

            edt_land_area.setText("" + Math.round(result_area) / 1000.0);
            // With several khasras the area cannot be edited, so the combined remaining area is
            // used as shown.
            edt_land_area.setClickable(false);
            edt_land_area.setFocusable(false);
            remainingArea = Math.round(result_area) / 1000.0;
            txt_remaining_area.setText("" + remainingArea);
            if (roundTotalAreaOfSelectedKhasra == roundSowingLandAreaInHect) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }


        // Position 0 is hectare and position 1 is metre. The save handler relies on position 0
        // meaning hectare.
        String[] category = {getResources().getString(R.string.hactare), getResources().getString(R.string.meter)};
        ArrayAdapter categoryAdapter = new ArrayAdapter<String>(FilledKhasraDetailActivity.this, android.R.layout.simple_spinner_dropdown_item);
        categoryAdapter.addAll(category);
        spin_area_unit.setAdapter(categoryAdapter);
        // This marks a real user interaction. It returns false so the spinner still handles the
        // touch and opens normally.
        spin_area_unit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isSpinnerTouched = true;
                return false;
            }
        });
        spin_area_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View arg1, int arg2, long arg3) {
                if (!isSpinnerTouched) {
                    return;
                }
                String category = adapter.getItemAtPosition(arg2).toString();
                // For example, 5000 square metres divided by 10000 gives 0.5 hectare. The hectare
                // value is also kept in the tag.
                if (category.equalsIgnoreCase(getResources().getString(R.string.hactare))) {
                    //10000 square meter=1 hact
                    double roundCalculatedAreaInSqHaCt = Double.parseDouble(edt_land_area.getText().toString()) / 10000;
                    edt_land_area.setText("" + roundCalculatedAreaInSqHaCt);
                    edt_land_area.setTag("" + roundCalculatedAreaInSqHaCt);
                }
                if (category.equalsIgnoreCase(getResources().getString(R.string.meter))) {
                    double roundCalculatedAreaInSqHaCt = Double.parseDouble(edt_land_area.getText().toString()) * 10000;
                    // 0.5 hectare becomes 5000.0000000000 with the fixed 10 decimals.
                    edt_land_area.setText("" + String.format("%.10f", roundCalculatedAreaInSqHaCt));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        setEnchroachmentSpinner();
        // This must come after the area computation, because it takes IsAreaAvailable and
        // remainingArea from it.
        setNonCropTypePatternSpinner("12 Number", "\u092a\u095c\u0924", IsAreaAvailable, "" + remainingArea, layout_diversion);
        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        btn_non_crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_non_crop.getText().toString();

                // In hectares the text is taken as entered.
                if (spin_area_unit.getSelectedItemPosition() == 0) {
                    strSowingLandArea = edt_land_area.getText().toString();
                } else {
                    double roundCalculatedAreaInSqHaCt = Double.parseDouble(edt_land_area.getText().toString()) * 10000;
                    strSowingLandArea = "" + String.format("%.3f", roundCalculatedAreaInSqHaCt);
                }
                strCropType = spinCropType.getSelectedItem().toString();
                // Validation stops at the first failure, in this order: use type, empty area, zero
                // area, diversion purpose, diversion permission, diversion item and rent.
                if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                    return;
                }


                if (strSowingLandArea.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                    return;
                }

                // Zero is caught as the text "0.0", which is what the remaining-area computation
                // writes when nothing is left, since 0 / 1000.0 prints as "0.0".
                if (strSowingLandArea.equalsIgnoreCase("0.0")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                    return;
                }

                // When the diversion section is shown, a current purpose must be chosen, and its
                // label replaces encDetail.
                if (layout_diversion.getVisibility() == View.VISIBLE) {
                    if (diversionTypeRadio.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "\u0915\u0943\u092a\u092f\u093e \u092a\u0921\u0924 \u092d\u0942\u092e\u093f \u0915\u093e \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u092a\u094d\u0930\u092f\u094b\u091c\u0928 \u091a\u0941\u0928\u0947", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        RadioButton rb = (RadioButton) diversionTypeRadio.findViewById(diversionTypeRadio.getCheckedRadioButtonId());
                        encDetail = rb.getText().toString();
                    }
                }

                // The permission group is only visible after a non-farming purpose is chosen, and
                // its label goes to encAddress.
                if (linear_diversion_type.getVisibility() == View.VISIBLE) {
                    if (radio_group_diversion.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        RadioButton rb = (RadioButton) radio_group_diversion.findViewById(radio_group_diversion.getCheckedRadioButtonId());
                        encAddress = rb.getText().toString();
                    }
                }


                // A non-farming purpose or a permitted diversion needs a diversion item, since
                // position 0 is not accepted. A visible rent field must also be non-empty and not
                // zero.
                if ((encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming))) || (encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted)))) {
                    if (spin_diversion_items.getSelectedItemPosition() == 0) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृषि भिन्न प्रयोजन का प्रकार चुने", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        encName = spin_diversion_items.getSelectedItem().toString();

                        if(edt_rent_amount.getVisibility() == View.VISIBLE){
                            if(TextUtils.isEmpty(edt_rent_amount.getText())){
                                Toast.makeText(FilledKhasraDetailActivity.this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                                return;
                            } else {
                                if(Double.parseDouble(edt_rent_amount.getText().toString()) == 0){
                                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                        }


                        // The rent text is kept in encFatherName. If the rent field was hidden,
                        // this is the prefilled value from the database.
                        encFatherName = edt_rent_amount.getText().toString();
                    }
                }

                if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                    // The entered area is rounded to 3 decimals. For example, 0.12345 becomes
                    // 0.123; this rounded value is what gets saved.
                    roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000) / 1000.0;

                    strKhasraID = getIntent().getStringExtra("KHASRA_ID");

                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                    String total_khasra_area = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                    String sowed_khasra_area = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                    // Consistency check: the remaining area is rounded to 3 decimals and the sown
                    // area is added back. For example, total 2.0 and sown 0.75 give remaining
                    // 1.25, and the sum is 2.0 again. Only when this matches the rounded total is
                    // anything validated or saved; otherwise the tap does nothing and shows no
                    // message.
                    double roundTotalAreaOfSelectedKhasra1 = Math.round((Double.parseDouble(total_khasra_area) - Double.parseDouble(sowed_khasra_area)) * 1000) / 1000.0;
                    double reverse_addition = Math.round((roundTotalAreaOfSelectedKhasra1 + Double.parseDouble(sowed_khasra_area)) * 1000) / 1000.0;
                    if (Double.compare(Math.round(Double.parseDouble(total_khasra_area) * 1000) / 1000.0, reverse_addition) == 0) {
                        double roundSetAreaInHect = Double.parseDouble(strSowingLandArea);
                        String resultArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                        double roundPreviousAreaInHect = Double.parseDouble(resultArea.equalsIgnoreCase("") ? "0" : resultArea);
                        // The sum is rounded to 5 decimals. For example, previous 0.4 plus new 0.7
                        // gives 1.1, which is over a total of 1.0, so the alert below is shown
                        // instead of saving.
                        double result_sum_area = Math.round((roundPreviousAreaInHect + roundSetAreaInHect) * 100000) / 100000.0;
                        if (roundSetAreaInHect > result_sum_area) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else if (result_sum_area > Double.parseDouble(total_khasra_area)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                        } else {
                            long id = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                            // A positive id from setDto means the record was stored, and only then
                            // is the screen closed.
                            if (id > 0) {
                                Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                    if (KhasraListAdapter.selectedList.size() == 1) {
                        strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();

                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String total_khasra_area = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String sowed_khasra_area = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double roundTotalAreaOfSelectedKhasra1 = Math.round((Double.parseDouble(total_khasra_area) - Double.parseDouble(sowed_khasra_area)) * 1000) / 1000.0;
                        double reverse_addition = Math.round((roundTotalAreaOfSelectedKhasra1 + Double.parseDouble(sowed_khasra_area)) * 1000) / 1000.0;
                        if (Double.compare(Math.round(Double.parseDouble(total_khasra_area) * 1000) / 1000.0, reverse_addition) == 0) {
                            double roundSetAreaInHect = Double.parseDouble(strSowingLandArea);
                            String resultArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            double roundPreviousAreaInHect = Double.parseDouble(resultArea.equalsIgnoreCase("") ? "0.0" : resultArea);
                            double result_sum_area = Math.round((roundPreviousAreaInHect + roundSetAreaInHect) * 100000) / 100000.0;
                            if (roundSetAreaInHect > result_sum_area) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else if (result_sum_area > Double.parseDouble(total_khasra_area)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {
                                setDto(landRecordDto, cropDetailDto, roundSetAreaInHect);
                                Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                intent.putExtra("VILLAGE_NAME", strVillageName);
                                // CLEAR_TOP removes the activities above an existing
                                // KhasraListActivity, so this screen does not stay on the back
                                // stack.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    } else {

                        // With several khasras, each one is saved with area 0.0 and the same crop
                        // id, and no per-khasra area check is made.
                        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                            strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            setDto(landRecordDto, cropDetailDto, 0.0);
                        }
                        Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                        intent.putExtra("VILLAGE_NAME", strVillageName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }
        });
        // The animation style must be set before show() for it to apply to this sheet.
        sheet.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        sheet.show();
    }

}
