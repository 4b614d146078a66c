package brivotia.revenue.app.girdavari.girdavari_v2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;

/**
 * This activity hosts the encroachment entry dialog and implements the callbacks of the crop list,
 * the khasra map and the girdawari dialog.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener,
        ResultInsertCrop, CropListAdapter.ItemActionListener,
        ShowSelectedKhasraMap.IParentLatLongUpdate,
        ShowGirdavariDialogFragment.IGirdawariDialogActionPerform {

    Intent intent;

    String strKhasraID = "", strSowingLandArea = "", strVillageName = "",
            ACTIVITY = "", strCropId = "";

    /**
     * This holds the entered area rounded to three decimals, which is saved in
     * AddedCopListActivity mode.
     */
    double roundTotalAreaOfSelectedKhasra = 0;
    /**
     * This is true when the total and sowed areas differ, and it is passed to the 12 Number
     * spinner setup.
     */
    boolean IsAreaAvailable = false;

    //Encroachment dialog views
    Spinner spinEnchroachmentPurpose, spinDeptName;
    String strEnchPurpose = "", strName = "", strUse = "", strDeptName;


    DatabaseHelper dbHelper;

    /**
     * This opens the encroachment dialog. It prefills the remaining area, validates the fields and
     * saves through setDto, with the save path chosen by ACTIVITY. KhasraListAdapter.selectedList
     * and VillageListActivity.BHU_CODE must be filled before it is called.
     */
    public void enchroachmentDialog(String Headertxt) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        final View dialogview = getLayoutInflater().inflate(R.layout.dialog_encroachment, null);
        alertDialog.setView(dialogview);
        final AlertDialog dialog2 = alertDialog.create();
        LinearLayout linear_dept_list = (LinearLayout) dialogview.findViewById(R.id.linear_dept_list);
        TextView txtheading = (TextView) dialogview.findViewById(R.id.txtheading);
        Button addbtn = (Button) dialogview.findViewById(R.id.btnAdd);
        final EditText edtName = (EditText) dialogview.findViewById(R.id.edt_name);
        final EditText edt_land_area = (EditText) dialogview.findViewById(R.id.edt_land_area);
        final EditText edtEnchUse = (EditText) dialogview.findViewById(R.id.edt_enchro);

        txtheading.setText(Headertxt);
        spinEnchroachmentPurpose = (Spinner) dialogview.findViewById(R.id.spin_encroachment);
        spinDeptName = (Spinner) dialogview.findViewById(R.id.spin_dept_name);
        TextView txt_remaining_area = (TextView) dialogview.findViewById(R.id.txt_remaining_area);


        // The DatabaseHelper methods named after multiple khasra ids take ids wrapped in single
        // quotes, and the comma-separated form is built further down.
        String strMultipleKhasraID = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            strMultipleKhasraID = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }


        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            // In this mode the khasra comes from the "KHASRA_ID" extra. The selection-based
            // branches below still run afterwards, and with a non-empty selection they overwrite
            // the remaining area, the prefilled field and IsAreaAvailable.
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");

            strMultipleKhasraID = "'" + strKhasraID + "'";
            String strSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strMultipleKhasraID);
            String strTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraID + "'");

            // Both helper results must be numeric strings. An empty value makes parseDouble throw
            // NumberFormatException, and a null value throws NullPointerException.
            double TotalArea = Double.parseDouble(strTotalArea);
            double SowingArea = Double.valueOf(strSowingArea);

            double roundOff_remaining_area = (TotalArea - SowingArea);
            // Rounds to three decimals. For example, total 2.0 and sowing 0.4567 give 1.5433,
            // times 1000 is 1543.3, which rounds to 1543, so the result is 1.543.
            double remaining_area = Math.round(roundOff_remaining_area * 1000.0) / 1000.0;

            // This is exact double equality, so IsAreaAvailable is false only when both strings
            // parse to the same value.
            if (TotalArea == SowingArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            // A sowing area larger than the total would go negative, so it is clamped to 0 before
            // it is shown and prefilled.
            if (remaining_area < 0) {
                remaining_area = 0;
            }
            txt_remaining_area.setText("" + remaining_area);
            edt_land_area.setText("" + remaining_area);
        }


        // This is computed once and reused by both the single and the multiple selection branches.
        String strTarea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, strMultipleKhasraID);

        if (KhasraListAdapter.selectedList.size() == 1) {

            strMultipleKhasraID = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            String strSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strMultipleKhasraID);

            double SelectedKhasraArea = Double.parseDouble(strTarea);
            double SowingArea = Double.valueOf(strSowingArea);

            double roundOff_Khasra_area = (SelectedKhasraArea - SowingArea);
            double remaining_area = Math.round(roundOff_Khasra_area * 1000.0) / 1000.0;

            txt_remaining_area.setText("" + remaining_area);

            if (remaining_area < 0) {
                remaining_area = 0;
            }
            txt_remaining_area.setText("" + remaining_area);
            edt_land_area.setText("" + remaining_area);
            if (SelectedKhasraArea == SowingArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }
        if (KhasraListAdapter.selectedList.size() > 1) {

            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                strMultipleKhasraID += ",'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }
            String strSowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strMultipleKhasraID);

            double SelectedKhasraArea = Double.parseDouble(strTarea);
            double SowingArea = Double.valueOf(strSowingArea);

            double roundOff_Khasra_area = (SelectedKhasraArea - SowingArea);
            double remaining_area = Math.round(roundOff_Khasra_area * 1000.0) / 1000.0;
            // With several khasras the area is fixed, so the field is not editable
            edt_land_area.setClickable(false);
            edt_land_area.setFocusable(false);
            if (SelectedKhasraArea == SowingArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if (remaining_area < 0) {
                remaining_area = 0;
            }
            txt_remaining_area.setText("" + remaining_area);
            edt_land_area.setText("" + remaining_area);
        }

        // This must run after the area branches above, because it reads the IsAreaAvailable they
        // set.
        setEnchrochmentSpinner("12 Number", "अतिक्रमण", IsAreaAvailable);

        ArrayList<String> list_item = setEnchroachmentData();

        setEnchTypeSpinner(list_item);


        // Cancelling only closes the dialog, and no fields are reset.
        dialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        addbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strName = edtName.getText().toString();
                strSowingLandArea = edt_land_area.getText().toString();
                strUse = edtEnchUse.getText().toString();
                strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                strDeptName = spinDeptName.getSelectedItem().toString();

                // The checks run in the order name, use, purpose, area. The first failure shows a
                // toast and leaves the dialog open for correction.
                if (strName.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "अतिक्रमण करने वाले का नाम लिखें", Toast.LENGTH_LONG).show();
                } else if (strUse.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "अतिक्रमण का उपयोग लिखें ", Toast.LENGTH_LONG).show();

                } else if (strEnchPurpose.equalsIgnoreCase("उद्देश्य")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "अतिक्रमण का उद्देश्य लिखें ", Toast.LENGTH_LONG).show();
                } else if (strSowingLandArea.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया अतिक्रमण क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                } else {


                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {

                        // The area is checked only for being empty, so non-numeric input makes
                        // parseDouble throw here.
                        roundTotalAreaOfSelectedKhasra = (Math.round(Double.parseDouble(strSowingLandArea) * 1000.0) / 1000.0);

                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String strKhasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraID+"'");

                        String sowing_area = dbHelper.getSowingAreaFromMultipleKhasraId("'"+strKhasraID+"'");
                        double total_area = Double.parseDouble(strKhasraArea);
                        double save_sowing_area = Double.parseDouble(sowing_area);
                        double remain_area_calc = total_area-save_sowing_area;
                        double roundup_remaining_area = Math.round(remain_area_calc * 1000.0) / 1000.0;

                        // The area is saved only when the three-decimal total equals remaining
                        // plus saved sowing area; when they differ, nothing is saved and no
                        // message is shown. For example, total 1.5 and sowing 0.4 give remaining
                        // 1.1, then 1.1 + 0.4 = 1.5, so the check passes.
                        double roundup_remaining_area_calc = (Math.round((roundup_remaining_area+save_sowing_area) * 1000.0) / 1000.0);
                        double roundup_khasra_total_Area = ((Math.round(total_area * 1000.0)) / 1000.0);
                        if (Double.compare(roundup_khasra_total_Area, roundup_remaining_area_calc) == 0) {

                            double entered_sowing_area = Double.parseDouble(strSowingLandArea);
                            // An empty result means no saved sowing, so it counts as zero.
                            String khasra_sowing_land_area = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            if (khasra_sowing_land_area.equalsIgnoreCase("")) {
                                khasra_sowing_land_area = "0.0";
                            }
                            double calc_sowing_area = Double.parseDouble(khasra_sowing_land_area);
                            double calc_tot_area = calc_sowing_area + entered_sowing_area;
                            // This rounds to five decimals, unlike the three used elsewhere, so
                            // float noise does not trip the next checks. For example, 0.3 + 0.6
                            // gives 0.8999999999999999, which rounds to 0.9.
                            double togal_sowing_land_area = Math.round((calc_tot_area) * 100000.0) / 100000.0;
                            if (entered_sowing_area > togal_sowing_land_area) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else if (togal_sowing_land_area > Double.parseDouble(strKhasraArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            } else {

                                // A result above 0 means the row was saved, and only then does the
                                // activity finish.
                                long actionResult = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);

                                if (actionResult > 0) {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                    finish();
                                } else {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();

                                }
                            }

                        }
                    }

                    // This is a separate if, not an else. ACTIVITY holds one value, so at most one
                    // of the two save paths runs.
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {

                        if (KhasraListAdapter.selectedList.size() == 1) {

                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            String strKhasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'"+strKhasraID+"'");

                            String sowing_area = dbHelper.getSowingAreaFromMultipleKhasraId("'"+strKhasraID+"'");
                            double total_area = Double.parseDouble(strKhasraArea);
                            double save_sowing_area = Double.parseDouble(sowing_area);
                            double remain_area_calc = total_area-save_sowing_area;
                            double roundup_remaining_area = Math.round(remain_area_calc * 1000.0) / 1000.0;

                            double roundup_remaining_area_calc = (Math.round((roundup_remaining_area+save_sowing_area) * 1000.0) / 1000.0);
                            double roundup_khasra_total_Area = ((Math.round(total_area * 1000.0)) / 1000.0);
                            if (Double.compare(roundup_khasra_total_Area, roundup_remaining_area_calc) == 0) {

                                double entered_sowing_area = Double.parseDouble(strSowingLandArea);
                                String khasra_sowing_land_area = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                if (khasra_sowing_land_area.equalsIgnoreCase("")) {
                                    khasra_sowing_land_area = "0.0";
                                }
                                double calc_sowing_area = Double.parseDouble(khasra_sowing_land_area);
                                double calc_tot_area = calc_sowing_area + entered_sowing_area;
                                double togal_sowing_land_area = Math.round((calc_tot_area) * 100000.0) / 100000.0;
                                if (entered_sowing_area > togal_sowing_land_area) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else if (togal_sowing_land_area > Double.parseDouble(strKhasraArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                } else {

                                    // The unrounded entered area is passed here, while the other
                                    // mode passes the three-decimal value.
                                    setDto(landRecordDto, cropDetailDto, entered_sowing_area);

                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    Intent intentBack = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                    intentBack.putExtra("VILLAGE_NAME", strVillageName);
                                    // CLEAR_TOP removes the activities above an existing
                                    // KhasraListActivity, including this one, instead of stacking
                                    // a new copy.
                                    intentBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                    startActivity(intentBack);
                                }

                            }

                        } else {

                            // With several khasras, one record is saved per khasra with area 0,
                            // and no area checks run. When the selection is empty the loop does
                            // nothing, yet the success toast and navigation still follow.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {

                                strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);


                                setDto(landRecordDto, cropDetailDto, 0);


                            }
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intentBack = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                            intentBack.putExtra("VILLAGE_NAME", strVillageName);
                            intentBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            startActivity(intentBack);
                        }
                    }


                }


            }
        });
        dialog2.show();
    }

    /**
     * Position 0 holds the placeholder, so the adapter is never empty and getSelectedItem in the
     * Add handler has an item to read.
     */
    private void setEnchTypeSpinner(ArrayList<String> list_item) {

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.add("उद्देश्य");
        dataAdapter.addAll(list_item);
        spinEnchroachmentPurpose.setAdapter(dataAdapter);

        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the placeholder leaves strEnchPurpose unchanged. The Add handler reads
                // the spinner directly, so it still sees the placeholder.
                if (position != 0) {
                    strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }
}
