package brivotia.revenue.app.girdavari.girdavari_v2;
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
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;

/**
 * Screen for entering land use against the selected khasras. It hosts the fallow-land bottom sheet
 * and receives crop-list, map-location and girdawari dialog callbacks.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop,
        CropListAdapter.ItemActionListener, ShowSelectedKhasraMap.IParentLatLongUpdate, ShowGirdavariDialogFragment.IGirdawariDialogActionPerform {
    ImageView btn_capture_img_fellow;
    DatabaseHelper dbHelper;
    Intent intent;
    BottomSheetDialog sheet;
    Spinner spinEnchroachment, spinCropType;
    String strKhasraNumber = "", strKhasraID = "";
    String strSowingLandArea = "";
    String strCropType = "";
    String strVillageCode = "";
    String strVillageName = "";
    TextView txtDifferenceDistance;
    private boolean isCoordinatesAvailable = false;
    String ACTIVITY = "";
    String strCropId = "";
    double roundTotalAreaOfSelectedKhasra = 0;

    boolean IsAreaAvailable = false;
    boolean isSpinnerTouched = false;
    String encDetail = "";
    String encAddress = "";
    String encFatherName = "";
    String encName = "";
    boolean isLocationCorrect = false;
    private String pictureImagePath = "";

    /**
     * Builds and shows the fallow-land bottom sheet. It works out the remaining area of the chosen
     * khasra(s) and prefills it. The sheet's buttons validate the entry, then either save it or
     * open the camera.
     */
    public void felloLandDialog() {
        encDetail = Utility.getSetting(this, "fellowDiscrepancy", "");

        // Reset so the selection the unit spinner fires on first layout is ignored. Only a real
        // touch should convert the prefilled area.
        isSpinnerTouched = false;
        getLayoutInflater();
        sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.dialog_fellow_land);
        Button btnNonCrop = sheet.findViewById(R.id.btn_non_crop);
        CardView cardEnchroachment = sheet.findViewById(R.id.card_enchrochment);
        EditText edtNonCropInput = sheet.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = sheet.findViewById(R.id.edt_land_area);
        btn_capture_img_fellow = sheet.findViewById(R.id.btn_capture_img_fellow);
        // Starts empty. It stays empty unless one of the remaining-area branches below fills it,
        // for example when nothing is selected and the caller is not AddedCopListActivity.
        edtLandArea.setText("");
        spinEnchroachment = sheet.findViewById(R.id.spin_enchroacment);
        Spinner spinAreaUnit = sheet.findViewById(R.id.spin_area_unit);
        Spinner spinDiversionItems = sheet.findViewById(R.id.spin_diversion_items);
        spinCropType = sheet.findViewById(R.id.spin_crop_type);
        final TextView txtRemainingArea = sheet.findViewById(R.id.txt_remaining_area);
        LinearLayout linearMain = sheet.findViewById(R.id.layout_diversion);
        LinearLayout linearDiversionType = sheet.findViewById(R.id.linear_diversion_type);
        final RadioGroup radioGroupDiversion = sheet.findViewById(R.id.radio_group_diversion);
        final RadioGroup radioGroupFarming = sheet.findViewById(R.id.radio_group_farming);
        RadioButton radioButton;
        final EditText edtRentAmount = sheet.findViewById(R.id.edt_rent_amount);
        linearDiversionType.setVisibility(View.GONE);
        String encDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        // Prefilled from the stored rent. The "" + turns whatever the helper returns into text for
        // the field.
        String getRentAmount = "" + dbHelper.getRentAmount(strVillageCode, strKhasraNumber);
        edtRentAmount.setText(getRentAmount);
        if (encDiverted.equalsIgnoreCase("YES")) {
            radioButton = radioGroupFarming.findViewById(R.id.radio_farming);
        }


        radioGroupFarming.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedIds) {
                int Id = group.getCheckedRadioButtonId();
                final RadioButton radioButton = group.findViewById(Id);

                // Non-farming use is refused while coordinates are known but the device is not at
                // the khasra. The choice is unchecked, the sheet closes and the distance is shown.
                if ((Id == R.id.radio_non_farming) && (isCoordinatesAvailable && !isLocationCorrect)) {
                    radioButton.setChecked(false);
                    sheet.dismiss();
                    showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString() + " कृपया खसरे के स्थान पर पहुचें");
                    return;
                }

                // Switching back to farming hides the diversion section and clears encAddress and
                // encFatherName. Values from an earlier non-farming choice are then not saved.
                if (radioButton.getText().equals(FilledKhasraDetailActivity.this.getResources().getString(R.string.diversion_farming))) {
                    linearDiversionType.setVisibility(View.GONE);
                    encAddress = "";
                    encFatherName = "";
                }
                if (radioButton.getText().equals(FilledKhasraDetailActivity.this.getResources().getString(R.string.diversion_non_farming))) {
                    linearDiversionType.setVisibility(View.VISIBLE);
                }
            }
        });


        radioGroupDiversion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = radioGroupDiversion.findViewById(checkedId);
                String encPermissionTitle = radioButton.getText().toString();

                // The rent field is only needed for a permitted diversion, so it is hidden for any
                // other choice.
                if (encPermissionTitle.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {
                    edtRentAmount.setVisibility(View.VISIBLE);
                } else {
                    edtRentAmount.setVisibility(View.GONE);
                }
            }
        });


        // Only one cancel listener is kept, so the one set further down replaces this one. Both do
        // nothing.
        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                //Do Nothing
            }
        });


        edtNonCropInput.setFilters(new InputFilter[]{Utility.filter});


        String khasraIdList = "";
        double roundRemainingArea = 0;
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraIdList = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            roundRemainingArea = 0;
        }
        // When opened from AddedCopListActivity, the khasra comes from the KHASRA_ID extra instead
        // of the selection list.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            khasraIdList = "'" + strKhasraID + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIdList);
            double totalArea = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraID + "'"));


            // Remaining area is total minus sown, rounded to 3 decimals. Example: total 2.0, sown
            // 0.7504 gives 1249.6, which rounds to 1250, so 1.25 is shown.
            double roundRemainingArea1 = ((totalArea - Double.parseDouble(sowingArea)) * 1000);
            double roundRemainingAreaInHect = (Math.round(roundRemainingArea1)) / 1000.0;
            txtRemainingArea.setText("" + roundRemainingAreaInHect);

            edtLandArea.setText("" + roundRemainingAreaInHect);

            roundRemainingArea = (Math.round(roundRemainingArea1)) / 1000.0;
            txtRemainingArea.setText("" + roundRemainingArea);

            // Exact double comparison. Area counts as unavailable only when sown equals total to
            // the last bit.
            if (totalArea == Double.parseDouble(sowingArea)) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        // Uses khasraIdList as the steps above left it. In the AddedCopListActivity path that is
        // the id from the intent.
        String strTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraIdList);


        //**************************************For One khasra Selection ****************************************************
        if (KhasraListAdapter.selectedList.size() == 1) {
            khasraIdList = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIdList);
            double totalArea = Double.parseDouble(strTotalArea);
            double roundRemainingArea1 = ((totalArea - Double.parseDouble(sowingArea)) * 1000);
            double roundRemainingAreaInHect = (Math.round(roundRemainingArea1)) / 1000.0;
            txtRemainingArea.setText("" + roundRemainingAreaInHect);
            edtLandArea.setText("" + roundRemainingAreaInHect);

            roundRemainingArea = (Math.round(roundRemainingArea1)) / 1000.0;
            txtRemainingArea.setText("" + roundRemainingArea);
            if (totalArea == Double.parseDouble(sowingArea)) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }


//**************************************For Multiple khasra Selection ****************************************************


        if (KhasraListAdapter.selectedList.size() > 1) {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {

                khasraIdList = khasraIdList + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                roundRemainingArea = 0;
            }
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIdList);
            double totalArea = Double.parseDouble(strTotalArea);
            double roundRemainingArea1 = ((totalArea - Double.parseDouble(sowingArea)) * 1000);
            double roundRemainingAreaInHect = (Math.round(roundRemainingArea1)) / 1000.0;
            txtRemainingArea.setText("" + roundRemainingAreaInHect);
            edtLandArea.setText("" + roundRemainingAreaInHect);
            // With several khasras the combined remaining area is used as-is. The field cannot be
            // clicked or focused.
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            roundRemainingArea = (Math.round(roundRemainingArea1)) / 1000.0;
            txtRemainingArea.setText("" + roundRemainingArea);
            if (totalArea == Double.parseDouble(sowingArea)) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }


        // Order matters. Position 0 is hectare and position 1 is metre, and the save and camera
        // handlers treat position 0 as hectare input.
        String[] ITEMS = new String[]{getResources().getString(R.string.hactare), getResources().getString(R.string.meter)};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(FilledKhasraDetailActivity.this,
                android.R.layout.simple_spinner_dropdown_item);
        adapter.addAll(ITEMS);
        spinAreaUnit.setAdapter(adapter);
        spinAreaUnit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isSpinnerTouched = true;
                return false;
            }
        });
        spinAreaUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View arg1, int position,
                                       long arg3) {

                // Ignores selections made by code, such as the initial one after setAdapter. Only
                // a user touch converts the value.
                if (!isSpinnerTouched) {
                    return;
                }
                String Unit = adapter.getItemAtPosition(position).toString();

                if (Unit.equalsIgnoreCase(getResources().getString(R.string.hactare))) {

                    // One hectare is 10000 square metres. Example: 5000 becomes 0.5. The field
                    // must hold a number or parseDouble throws.
                    double hectUnit = Double.parseDouble(edtLandArea.getText().toString()) / 10000.0;
                    edtLandArea.setText("" + hectUnit);
                    edtLandArea.setTag("" + hectUnit);

                }
                if (Unit.equalsIgnoreCase(getResources().getString(R.string.meter))) {
                    double hectToMeterArea = Double.parseDouble(edtLandArea.getText().toString()) * 10000.0;
                    // Example: 0.25 hectare becomes 2500 and is shown as 2500.0000000000.
                    String strFormatted = String.format("%.10f", hectToMeterArea);

                    edtLandArea.setText("" + strFormatted);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Both spinners are set up after the remaining area is known. The area flag and value are
        // passed into the non-crop spinner.
        setEnchroachmentSpinner();

        setNonCropTypePatternSpinner("12 Number", "\u092a\u095c\u0924", IsAreaAvailable, "" + roundRemainingArea, linearMain);


        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                //Do nothing
            }
        });

        btnNonCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String msg;
                String strNonCrpDetail = edtNonCropInput.getText().toString();

                int position = spinAreaUnit.getSelectedItemPosition();
                if (position == 0) {
                    strSowingLandArea = edtLandArea.getText().toString();
                } else {

                    String strhectamToMeter = "";

                    double hectUnit = Double.parseDouble(edtLandArea.getText().toString()) * 10000.0;
                    strhectamToMeter = String.format("%.3f", hectUnit);
                    strSowingLandArea = "" + strhectamToMeter;

                }
                strCropType = spinCropType.getSelectedItem().toString();

                // An empty value or the placeholder option counts as no type chosen.
                if (strCropType.equalsIgnoreCase("") || (strCropType.equalsIgnoreCase("प्रकार चुनें"))) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                    return;
                }


                if (strSowingLandArea.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // "0.0" is how the remaining-area rounding prints a zero result, so a fully
                    // sown khasra is stopped here.
                    if (strSowingLandArea.equalsIgnoreCase("0.0")) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                        return;
                    }
                }


                // The purpose choice is only demanded while the diversion layout is visible.
                if (linearMain.getVisibility() == View.VISIBLE) {
                    if (radioGroupFarming.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पडत भूमि का वर्तमान प्रयोजन चुने", Toast.LENGTH_LONG).show();
                        return;
                    }

                    int selectedId = radioGroupFarming.getCheckedRadioButtonId();
                    RadioButton radioButton = radioGroupFarming.findViewById(selectedId);
                    encDetail = radioButton.getText().toString();

                    if (encDetail.equalsIgnoreCase(FilledKhasraDetailActivity.this.getString(R.string.diversion_non_farming))) {
                        // Non-farming use needs a photo, so pictureImagePath must be non-empty.
                        if (pictureImagePath.equalsIgnoreCase("")) {
                            showToast("कृपया फोटो कैप्चर करें");
                            return;
                        }
                    }
                }


                if (linearDiversionType.getVisibility() == View.VISIBLE) {
                    if (radioGroupDiversion.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                        return;
                    }

                    int selectedId = radioGroupDiversion.getCheckedRadioButtonId();
                    RadioButton radioButton = radioGroupDiversion.findViewById(selectedId);
                    encAddress = radioButton.getText().toString();
                }
                // Non-farming use or a permitted diversion also needs a diversion item. Position 0
                // of that spinner is treated as no choice.
                if (encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming))
                        || encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted))) {

                    if (spinDiversionItems.getSelectedItemPosition() == 0) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृषि भिन्न प्रयोजन का प्रकार चुने", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        encName = spinDiversionItems.getSelectedItem().toString();

                        if (edtRentAmount.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(edtRentAmount.getText())) {
                                Toast.makeText(FilledKhasraDetailActivity.this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // The rent must be a number, and zero is refused. Non-numeric text
                            // makes parseDouble throw.
                            Double rentAmount = Double.parseDouble(edtRentAmount.getText().toString());
                            if (rentAmount == 0.0) {
                                Toast.makeText(FilledKhasraDetailActivity.this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                        // encFatherName receives the rent text, even when the rent field is
                        // hidden.
                        encFatherName = edtRentAmount.getText().toString();
                    }

                }


                if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
                    // The entered area is rounded to 3 decimals before saving. Example: 0.12345
                    // becomes 123.45, rounds to 123, and is saved as 0.123.
                    roundTotalAreaOfSelectedKhasra = (Math.round(Double.parseDouble(strSowingLandArea) * 1000.0)) / 1000.0;
                    strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                    CropDetailDto iCrop = dbHelper.getAllCropRecordFromCropId(strCropId);
                    String strTotalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                    String sowingArea1 = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                    double roundRemainingArea = Math.round((Double.parseDouble(strTotalArea) - Double.parseDouble(sowingArea1)) * 1000) / 1000.0;
                    // The save goes ahead only when the total equals remaining plus sown, both
                    // rounded to 3 decimals. When they differ, nothing is saved and no message is
                    // shown.
                    if (Double.compare(Math.round((Double.parseDouble(strTotalArea)) * 1000.0) / 1000.0, Math.round((roundRemainingArea + Double.parseDouble(sowingArea1)) * 1000.0) / 1000.0) == 0) {

                        msg = "डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है";
                        double enterCropArea = Double.parseDouble(strSowingLandArea);
                        String enterCropsowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                        if (enterCropsowingArea.equalsIgnoreCase("")) {
                            enterCropsowingArea = "0.0";
                        }
                        // New sown total is the area already sown plus the entry, rounded to 5
                        // decimals. Example: 0.4 already sown plus 0.35 entered gives 0.75. This
                        // is refused if it exceeds the khasra total.
                        double Area = (Math.round((Double.parseDouble(enterCropsowingArea) + enterCropArea) * 100000.0)) / 100000.0;


                        // This can only hold when the stored sown area is negative.
                        if (enterCropArea > Area) {
                            showAlert(msg, "");
                        } else if (Area > Double.parseDouble(strTotalArea)) {
                            showAlert(msg, "");
                        } else {
                            // setDto returns the new row id. A value above 0 means success, and
                            // the list is then refreshed through onResumeEvent.
                            long id = setDto(landRecordDto, iCrop, roundTotalAreaOfSelectedKhasra);
                            if (id > 0) {
                                Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                sheet.dismiss();
                                onResumeEvent();
                            } else
                                Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    //***************For one khasra *****************
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                        // A single selected khasra gets the same area checks as above. On a
                        // mismatch at the total comparison, nothing happens.
                        if (KhasraListAdapter.selectedList.size() == 1) {
                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            CropDetailDto iCrop = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String strTotalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                            String sowingArea1 = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                            double roundRemainingArea = Math.round((Double.parseDouble(strTotalArea) - Double.parseDouble(sowingArea1)) * 1000) / 1000.0;
                            if (Double.compare(Math.round((Double.parseDouble(strTotalArea)) * 1000.0) / 1000.0, Math.round((roundRemainingArea + Double.parseDouble(sowingArea1)) * 1000.0) / 1000.0) == 0) {
                                double enterCropArea = Double.parseDouble(strSowingLandArea);
                                String enterCropsowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                if (enterCropsowingArea.equalsIgnoreCase("")) {
                                    enterCropsowingArea = "0.0";
                                }
                                double Area = (Math.round((Double.parseDouble(enterCropsowingArea) + enterCropArea) * 100000.0)) / 100000.0;
                                if (enterCropArea > Area) {
                                    msg = "डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है";
                                    showAlert(msg, "");
                                } else if (Area > Double.parseDouble(strTotalArea)) {
                                    msg = "डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है";
                                    showAlert(msg, "");
                                } else {
                                    // This path saves the entered area without the 3-decimal
                                    // rounding.
                                    setDto(landRecordDto, iCrop, enterCropArea);
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intent1 = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                    intent1.putExtra("VILLAGE_NAME", strVillageName);
                                    // CLEAR_TOP returns to an existing KhasraListActivity in the
                                    // back stack and finishes the activities above it.
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent1);
                                }
                            }
                        }

                        //**************For each khasra**********************


                        else {
                            // With several khasras, each one is saved with area 0.0 and no area
                            // checks.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                                strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto iCrop = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                setDto(landRecordDto, iCrop, 0.0);

                            }
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent1 = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                            intent1.putExtra("VILLAGE_NAME", strVillageName);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent1);
                        }
                    }
                }


            }
        });

        btn_capture_img_fellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera only opens for an entry that passes the same type and area checks as
                // the save button, plus isAreaFilledWrong.
                if (spinAreaUnit.getSelectedItemPosition() == 0) {
                    strSowingLandArea = edtLandArea.getText().toString();
                } else {

                    String strhectamToMeter = "";

                    double hectUnit = Double.parseDouble(edtLandArea.getText().toString()) * 10000.0;
                    strhectamToMeter = String.format("%.3f", hectUnit);
                    strSowingLandArea = "" + strhectamToMeter;

                }

                strCropType = spinCropType.getSelectedItem().toString();


                if (strCropType.equalsIgnoreCase("") || (strCropType.equalsIgnoreCase("प्रकार चुनें"))) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                    return;
                }

                if (strSowingLandArea.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Text that fails to parse stays 0 through the catch, so it gets the same
                    // "enter area" message as a zero.
                    double d_strSowingLandArea = 0;
                    try {
                        d_strSowingLandArea = Double.parseDouble(strSowingLandArea);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    if (d_strSowingLandArea == 0) {
                        Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                if (isAreaFilledWrong()) {
                    return;
                }
                initiateCamera(1);
            }
        });

        // Window attributes are changed before show so the animation applies when the sheet opens.
        sheet.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        sheet.show();
    }

}
