package brivotia.revenue.app.localuser;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.LayoutInflater;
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
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.girdavari_v2.KhasraListActivity;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Screen for recording an encroachment against one or more khasras. ACTIVITY names the screen that
 * opened it and decides which save path runs.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop {
    DatabaseHelper dbHelper;

    Intent intent;
    String strKhasraID = "", strSowingLandArea = "", strVillageName = "", ACTIVITY = "", strCropId = "";
    double roundTotalAreaOfSelectedKhasra = 0;
    /**
     * Set while the dialog opens, from sown versus total area, and passed to the purpose spinner
     * setup.
     */
    boolean IsAreaAvailable = false;
    Spinner spinEnchroachmentPurpose, spinDeptName;
    String strEnchPurpose = "", strName = "";
    String strDeptName;
    String strUse = "";


    /**
     * Builds and shows the encroachment entry dialog, with btnid used as its title. It computes
     * the remaining area of the selected khasras and saves the entry on Save.
     */
    public void enchroachmentDialog(String btnid) {

        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_encroachment, null);
        dialogbuilder.setView(dialogView);
        final AlertDialog alertdialog = dialogbuilder.create();

        LinearLayout llDeptList = (LinearLayout) dialogView.findViewById(R.id.linear_dept_list);
        TextView dialog_title = (TextView) dialogView.findViewById(R.id.txtDialog_title);
        Button btnSave = (Button) dialogView.findViewById(R.id.btn_save);
        final EditText edtName = (EditText) dialogView.findViewById(R.id.edt_name);
        final EditText edtLandArea = (EditText) dialogView.findViewById(R.id.edt_land_area);
        final EditText edtEnchUse = (EditText) dialogView.findViewById(R.id.edt_enchro);

        dialog_title.setText(btnid);


        spinEnchroachmentPurpose = (Spinner) dialogView.findViewById(R.id.spin_encroachment);
        spinDeptName = (Spinner) dialogView.findViewById(R.id.spin_dept_name);
        TextView txtRemainingArea = (TextView) dialogView.findViewById(R.id.txt_remaining_area);
        String strKhasraIdList = "";


        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {


            // sqlEscapeString wraps the id in single quotes and doubles any quote inside it, so
            // the id can be placed directly into an SQL list.
            strKhasraIdList = DatabaseUtils.sqlEscapeString(KhasraListAdapter.selectedList.get(i).getKhasraid());

        }

        // When opened from AddedCopListActivity, the khasra comes from the "KHASRA_ID" extra, not
        // from the adapter's selection.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strKhasraIdList = DatabaseUtils.sqlEscapeString(strKhasraID);

            String sowArea = dbHelper.getSowingAreaFromMultipleKhasraId(strKhasraIdList);

            double khasraArea = Double.parseDouble(dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, DatabaseUtils.sqlEscapeString(strKhasraID)));

            double dblSowArea = Double.parseDouble(sowArea);
            // Remaining area is rounded to 3 decimals, e.g. 1.23456 - 0.5 = 0.73456, which shows
            // as 0.735.
            double dblRemainingArea = Math.round((khasraArea - dblSowArea) * 1000) / 1000d;

            // The area counts as used up only when the sown area exactly equals the khasra area.
            // Any other difference leaves it available.
            if ((khasraArea) == dblSowArea) {
                IsAreaAvailable = false;

            } else {
                IsAreaAvailable = true;
            }

            // Clamped so the dialog never shows or prefills a negative remaining area.
            if (dblRemainingArea < 0)
                dblRemainingArea = 0;

            txtRemainingArea.setText("" + dblRemainingArea);
            edtLandArea.setText("" + dblRemainingArea);

        }
        String totalKhasraArea = "";

        totalKhasraArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, strKhasraIdList);

        // A single selected khasra gets an editable area field, prefilled with its remaining area.
        if (KhasraListAdapter.selectedList.size() == 1) {

            strKhasraIdList = DatabaseUtils.sqlEscapeString(KhasraListAdapter.selectedList.get(0).getKhasraid());

            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();

            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strKhasraIdList);
            double dblKhasraArea = Double.parseDouble(totalKhasraArea);
            double dblSowingArea = Double.parseDouble(sowingArea);
            double totalRemainingArea = Math.round((dblKhasraArea - dblSowingArea) * 1000) / 1000d;

            /** show remaining area in textview **/
            txtRemainingArea.setText("" + totalRemainingArea);


            if (totalRemainingArea < 0) {
                totalRemainingArea = 0;
            }
            txtRemainingArea.setText("" + totalRemainingArea);
            edtLandArea.setText("" + totalRemainingArea);


            if (dblKhasraArea == dblSowingArea) {
                IsAreaAvailable = false;

            } else {
                IsAreaAvailable = true;
            }
        }

        // For a group of khasras the area field is locked, so the whole remaining area of the
        // group is used and cannot be edited.
        if (KhasraListAdapter.selectedList.size() > 1) {

            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {

                strKhasraIdList = strKhasraIdList + "," + DatabaseUtils.sqlEscapeString(KhasraListAdapter.selectedList.get(i).getKhasraid());
            }
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(strKhasraIdList);
            double dblKhasraArea = Double.parseDouble(totalKhasraArea);
            double dblSowingArea = Double.parseDouble(sowingArea);
            // Kept scaled by 1000 so the rounding below gives 3 decimals, e.g. 2.0 - 0.7654 =
            // 1.2346, ×1000 = 1234.6, rounded 1235, /1000 = 1.235.
            double totalRemainingArea = (dblKhasraArea - dblSowingArea) * 1000;

            Math.round(totalRemainingArea);
            // Turning off clickable and focusable stops the user from editing the prefilled group
            // area.
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            double dblToTalArea = Math.round(totalRemainingArea) / 1000d;

            if (dblKhasraArea == dblSowingArea) {
                IsAreaAvailable = false;

            } else {
                IsAreaAvailable = true;
            }

            if (dblToTalArea < 0) {
                dblToTalArea = 0;
            }
            txtRemainingArea.setText("" + dblToTalArea);
            edtLandArea.setText("" + dblToTalArea);


        }
        // Must run after IsAreaAvailable is set by the branches above, because the spinner setup
        // takes it as input.
        setEnchrochmentSpinner("12 Number", "अतिक्रमण", IsAreaAvailable);
        setEnchTypeSpinner(setEnchroachmentData());
        alertdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read when Save is clicked, not when the dialog opens.
                strName = edtName.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strUse = edtEnchUse.getText().toString();
                strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                strDeptName = spinDeptName.getSelectedItem().toString();

                // Checks run in order and only the first failing one shows a toast. The area is
                // only checked for being empty here.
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
                        // The entered area is rounded to 3 decimals before saving, e.g. 0.12345
                        // becomes 0.123.
                        roundTotalAreaOfSelectedKhasra = Double.parseDouble(strSowingLandArea);
                        roundTotalAreaOfSelectedKhasra = Math.round(roundTotalAreaOfSelectedKhasra * 1000) / 1000d;


                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto info = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds(DatabaseUtils.sqlEscapeString(strKhasraID));
                        String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(DatabaseUtils.sqlEscapeString(strKhasraID));

                        double dblKhasraArea = Double.parseDouble(khasraArea);
                        double dblSowingArea = Double.parseDouble(sowingArea);

                        double totalRemainingArea = dblKhasraArea - dblSowingArea;


                        /** round remaining area to 3 decimals **/
                        totalRemainingArea = Math.round(totalRemainingArea * 1000);
                        totalRemainingArea = totalRemainingArea / 1000d;


                        double totalKhasraArea = Double.parseDouble(khasraArea);
                        /** round total khasra area only 3 decimal **/
                        totalKhasraArea = Math.round(totalKhasraArea * 1000);
                        totalKhasraArea = totalKhasraArea / 1000d;


                        double dblTotalArea = totalRemainingArea + dblSowingArea;

                        dblTotalArea = Math.round(dblTotalArea * 1000);
                        dblTotalArea = dblTotalArea / 1000d;

                        // Both sides are rounded to 3 decimals before this exact comparison. When
                        // they differ, nothing is saved and no message is shown.
                        if (Double.compare(totalKhasraArea, dblTotalArea) == 0) {


                            // crop added to selected khasra
                            double areaOfSelectedGroupKhasra = Double.parseDouble(strSowingLandArea);
                            String sowedAreaOfThisSelectedKhasra = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            // An empty result means nothing is sown on this khasra yet. It is
                            // treated as "0.0" so parseDouble does not throw.
                            if (sowedAreaOfThisSelectedKhasra.equalsIgnoreCase("")) {
                                sowedAreaOfThisSelectedKhasra = "0.0";

                            }
                            double totalSowedAreaOfThisSelectedKhasra = Double.parseDouble(sowedAreaOfThisSelectedKhasra) + areaOfSelectedGroupKhasra;
                            // Rounded to 5 decimals to drop floating-point noise, e.g. 0.1 + 0.2 =
                            // 0.30000000000000004 becomes 0.3.
                            totalSowedAreaOfThisSelectedKhasra = Math.round(totalSowedAreaOfThisSelectedKhasra * 100000);
                            totalSowedAreaOfThisSelectedKhasra = totalSowedAreaOfThisSelectedKhasra / 100000d;

                            if (areaOfSelectedGroupKhasra > totalSowedAreaOfThisSelectedKhasra) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");

                            } else {
                                // The new total for this khasra is checked against its unrounded
                                // area from the database. Anything larger is rejected before any
                                // write.
                                if (totalSowedAreaOfThisSelectedKhasra > Double.parseDouble(khasraArea)) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");

                                } else {

                                    // A positive result counts as saved and closes this screen.
                                    // Otherwise an error toast is shown and the dialog stays open.
                                    long res = setDto(info, cropDetDto, roundTotalAreaOfSelectedKhasra);

                                    if (res > 0) {
                                        Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                        finish();
                                    } else {

                                        Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();

                                    }


                                }
                            }

                        }

                    }


                    // ACTIVITY can match only one of the two names, so at most one save path runs
                    // per click.
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
                        if (KhasraListAdapter.selectedList.size() == 1) {

                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();


                            LandRecordDto info = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            CropDetailDto cropDetDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String khasraArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds(DatabaseUtils.sqlEscapeString(strKhasraID));
                            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(DatabaseUtils.sqlEscapeString(strKhasraID));

                            double dblKhasraArea = Double.parseDouble(khasraArea);
                            double dblSowingArea = Double.parseDouble(sowingArea);

                            double totalRemainingArea = dblKhasraArea - dblSowingArea;

                            /** round remaining area to 3 decimals **/
                            totalRemainingArea = Math.round(totalRemainingArea * 1000);
                            totalRemainingArea = totalRemainingArea / 1000d;


                            double totalKhasraArea = Double.parseDouble(khasraArea);
                            /** round total khasra area only 3 decimal **/
                            totalKhasraArea = Math.round(totalKhasraArea * 1000);
                            totalKhasraArea = totalKhasraArea / 1000d;


                            double dblTotalArea = totalRemainingArea + dblSowingArea;

                            dblTotalArea = Math.round(dblTotalArea * 1000);
                            dblTotalArea = dblTotalArea / 1000d;


                            if (Double.compare(totalKhasraArea, dblTotalArea) == 0) {


                                // crop added to selected khasra
                                double areaOfSelectedGroupKhasra = Double.parseDouble(strSowingLandArea);
                                String sowedAreaOfThisSelectedKhasra = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                                if (sowedAreaOfThisSelectedKhasra.equalsIgnoreCase("")) {
                                    sowedAreaOfThisSelectedKhasra = "0.0";

                                }
                                double totalSowedAreaOfThisSelectedKhasra = Double.parseDouble(sowedAreaOfThisSelectedKhasra) + areaOfSelectedGroupKhasra;
                                totalSowedAreaOfThisSelectedKhasra = Math.round(totalSowedAreaOfThisSelectedKhasra * 100000);
                                totalSowedAreaOfThisSelectedKhasra = totalSowedAreaOfThisSelectedKhasra / 100000d;

                                if (areaOfSelectedGroupKhasra > totalSowedAreaOfThisSelectedKhasra) {
                                    showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");

                                } else {
                                    if (totalSowedAreaOfThisSelectedKhasra > Double.parseDouble(khasraArea)) {
                                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");

                                    } else {
                                        setDto(info, cropDetDto, areaOfSelectedGroupKhasra);
                                        Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                        Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                        intent.putExtra("VILLAGE_NAME", strVillageName);
                                        // CLEAR_TOP returns to the KhasraListActivity already in
                                        // the back stack and removes the screens above it, this
                                        // one included. The village name is passed back for its
                                        // display.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                }

                            }

                        } else {


                            // Each khasra in a multi-selection is saved separately, with area 0
                            // passed to setDto.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {

                                strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                CropDetailDto cropDetDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                LandRecordDto info = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                setDto(info, cropDetDto, 0);

                            }
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }


        });

        alertdialog.show();

    }


    /**
     * Position 0 holds a placeholder. The listener ignores it, so strEnchPurpose keeps its last
     * real choice, while save reads the spinner directly and rejects the placeholder.
     */
    private void setEnchTypeSpinner(ArrayList<String> mList) {

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        typeAdapter.add("उद्देश्य");
        typeAdapter.addAll(mList);

        spinEnchroachmentPurpose.setAdapter(typeAdapter);


        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i != 0) {
                    strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Same pattern as the purpose spinner: a placeholder at position 0, and only later positions
     * update strDeptName.
     */
    private void setEnchDeptSpinner(ArrayList<String> mList) {

        ArrayAdapter<String> deptAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        deptAdapter.add("विभाग का नाम ");
        deptAdapter.addAll(mList);

        spinDeptName.setAdapter(deptAdapter);


        spinDeptName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i != 0) {
                    strDeptName = spinDeptName.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


}
