/*
 * Records encroachment details for one or more khasras and saves each entry as a crop-style record
 * through DatabaseHelper. onCreate reads the calling screen and the khasra id from the intent,
 * wires three category buttons that all open the same entry dialog, and fills the list of
 * purposes. The dialog works out the remaining area (total minus already-sown area, rounded to
 * three decimals) for the khasras in play and prefills it. Its submit button validates the fields,
 * checks that the entered area fits within the khasra's total, and calls setDto to build and
 * insert a SavedCropDto. The ACTIVITY extra and the static KhasraListAdapter.selectedList, which
 * is shared with the list screen, decide which area path and which follow-up screen apply.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.dashboard.DashboardActivity;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.Utility;

public class EncroachmentActivity extends AppCompatActivity {
    Button btnOtherDept, btnPublicUse, btnGovtDeptUse, btnSubmit;
    LinearLayout linearEnch;
    CheckBox chkNoChanges;
    EditText edtLandArea, edtEnchUse, edtEnchName;
    /**
     * Reassigned every time a dialog opens, so it always points at the spinner of the most
     * recently opened dialog.
     */
    Spinner spinEnchroachmentPurpose;
    /**
     * Singleton taken from the application context in inIt; every area lookup and insert goes
     * through it, so it must be set before any dialog can open.
     */
    DatabaseHelper dbHelper;

    /**
     * ACTIVITY names the calling screen and picks the branch in the submit handler and in setDto;
     * it stays "" when the extra is absent, so none of those branches match. strKhasraID starts
     * from the intent and is overwritten with each khasra id in the submit paths.
     */
    String ACTIVITY = "", strKhasraID = "", strSowingLandArea = "", irrigationResource = "";
    String strCropId = "";
    /**
     * The purpose labels offered in the dialog spinner; setEnchTypeSpinner puts a placeholder
     * entry in front of them.
     */
    ArrayList<String> mList = new ArrayList<>();
    String strEnchPurpose = "", strName = "", strUse = "", strArea = "";
    boolean IsAreaAvailable = false;
    /**
     * Holds the entered area rounded to three decimals, and only on the AddedCopListActivity
     * submit path; the locals of the same name in enchroachmentDialog shadow this field and leave
     * it untouched.
     */
    double roundTotalAreaOfSelectedKhasra = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encroachment);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // Intent data is read first so that ACTIVITY and strKhasraID are set before any click
        // handler can use them; mList is filled here, before any button can open a dialog that
        // binds it.
        getIntentData();
        inIt();
        setEnchroachmentData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen directly rather than relying on the parent-activity declaration for
        // up navigation.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing DashboardActivity in
        // the task, so Home returns to that instance rather than stacking a new one.
        if (id == R.id.action_home) {
            Intent i = new Intent(this, DashboardActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setEnchroachmentData() {
        mList.add("कृषि कार्य");
        mList.add("व्यावसायिक उपयोग");
        mList.add("रहवासी उपयोग");
        mList.add("अन्य उपयोग");

    }

    private void inIt() {
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        linearEnch = (LinearLayout) findViewById(R.id.linear_ench);
        chkNoChanges = (CheckBox) findViewById(R.id.check_no_changes);
        btnSubmit = (Button) findViewById(R.id.btn_submit);


        btnGovtDeptUse = (Button) findViewById(R.id.btn_gove_dept_use);
        btnPublicUse = (Button) findViewById(R.id.btn_public_use);
        btnOtherDept = (Button) findViewById(R.id.btn_other_dept);
        // All three category buttons share enchroachmentDialog; only the tag passed as the title
        // tells the entries apart. A button with no tag would make getTag().toString() throw.
        btnOtherDept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enchroachmentDialog(btnOtherDept.getTag().toString());
            }
        });
        btnPublicUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enchroachmentDialog(btnPublicUse.getTag().toString());
            }
        });
        btnGovtDeptUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enchroachmentDialog(btnGovtDeptUse.getTag().toString());
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        // Hide the encroachment section when no changes are reported
        chkNoChanges.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    linearEnch.setVisibility(View.GONE);
                } else {
                    linearEnch.setVisibility(View.VISIBLE);
                }
            }
        });
        TextView txtVersion = (TextView) findViewById(R.id.txt_app_version);
        txtVersion.setText("वर्जन \n3.9.4");
    }

    private void getIntentData() {
        // getStringExtra returns null when the extra is missing, so strKhasraID may be null until
        // a submit path overwrites it.
        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
        if (getIntent().hasExtra("ACTIVITY")) ACTIVITY = getIntent().getStringExtra("ACTIVITY");
    }

    //Bind purpose options to the encroachment spinner
    private void setEnchTypeSpinner() {
        // Index 0 holds a placeholder, so the real purposes start at position 1. A new adapter is
        // built on each call, so the spinner of every dialog gets its own copy.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        adapter.add("उद्देश्य");
        adapter.addAll(mList);
        spinEnchroachmentPurpose.setAdapter(adapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Selecting the placeholder leaves the earlier purpose in place. The submit
                // handler reads the selection again anyway and rejects the placeholder.
                if (position != 0) {
                    strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Builds and shows the entry dialog; title is the tag of the button that opened it. Area
     * fields are prefilled from the database before the submit handler is attached, and that
     * handler does all the saving.
     */
    public void enchroachmentDialog(String dialogTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_encroachment, null);
        builder.setView(dialogLayout);
        // The submit button sits inside the custom view rather than being a builder button, so the
        // dialog is not dismissed automatically. After a validation toast or alert it stays open
        // for correction.
        final AlertDialog dialog = builder.create();

        TextView txtDialogTitle = (TextView) dialogLayout.findViewById(R.id.txt_title_dialog);
        Button btnSubmit = (Button) dialogLayout.findViewById(R.id.btn_submit);

        final EditText edtName = (EditText) dialogLayout.findViewById(R.id.edt_name);
        final EditText edtArea = (EditText) dialogLayout.findViewById(R.id.edt_land_area);
        final EditText edtEnchUse = (EditText) dialogLayout.findViewById(R.id.edt_enchro);
        txtDialogTitle.setText(dialogTitle);

        spinEnchroachmentPurpose = (Spinner) dialogLayout.findViewById(R.id.spin_encroachment);
        TextView txtRemainingArea = (TextView) dialogLayout.findViewById(R.id.txt_remaining_area);

        // Builds a quoted, comma-separated id list for the SQL helpers; ids 12 and 15 give
        // "'12','15'". With an empty selection it stays "".
        String khasraIdsArr = "";
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraIdsArr = khasraIdsArr + (i == 0 ? "" : ",") + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }


        // When called from the added-crop list, the single khasra from the intent replaces the
        // selection for this first prefill.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {

            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            khasraIdsArr = "'" + strKhasraID + "'";

            // Double.parseDouble below throws if either helper returns an empty or non-numeric
            // string.
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIdsArr);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraID + "'");


            double roundTotalAreaOfSelectedKhasra = Double.parseDouble(totalArea);
            double roundSowingLandArea = Double.parseDouble(sowingArea);

            double remainingArea = roundTotalAreaOfSelectedKhasra - roundSowingLandArea;

            // Rounds to three decimals. For example, total 2.0 minus sown 0.7504 gives 1.2496,
            // which becomes 1249.6, then rounds to 1250 and finally to 1.25.
            double round_remainingArea = Math.round(remainingArea * 1000);
            remainingArea = round_remainingArea / 1000d;

            edtArea.setText("" + remainingArea);
            txtRemainingArea.setText("" + remainingArea);

            txtRemainingArea.setText("" + (Math.round(remainingArea * 1000)) / 1000d);
            // Records whether any area is left; the flag is false when the sown area exactly
            // equals the total.
            if (roundTotalAreaOfSelectedKhasra == roundSowingLandArea) {
                IsAreaAvailable = false;
            } else {

                IsAreaAvailable = true;
            }
        }

        // At this point khasraIdsArr holds the ids of all selected khasras, or the intent's one.
        String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraIdsArr);
        // With one selected khasra, the sown area is taken for that khasra alone and the remaining
        // area is prefilled. It can be edited by hand.
        if (KhasraListAdapter.selectedList.size() == 1) {
            khasraIdsArr = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIdsArr);
            double roundTotalAreaOfSelectedKhasra = Double.parseDouble(totalArea);
            double roundSowingLandArea = Double.parseDouble(sowingArea);

            double remainingArea = roundTotalAreaOfSelectedKhasra - roundSowingLandArea;


            double round_remainingArea = Math.round(remainingArea * 1000);

            remainingArea = round_remainingArea / 1000d;


            edtArea.setText("" + remainingArea);
            txtRemainingArea.setText("" + remainingArea);

            txtRemainingArea.setText("" + (Math.round(remainingArea * 1000)) / 1000d);
            if (roundTotalAreaOfSelectedKhasra == roundSowingLandArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }

        }
        // With several selected khasras, the remaining area of the whole selection is shown and
        // cannot be edited.
        if (KhasraListAdapter.selectedList.size() > 1) {

            for (int ii = 0; ii < KhasraListAdapter.selectedList.size(); ii++) {
                // Appends every selected id after the list already built at the top of this
                // method, then queries the sown area with the result.
                khasraIdsArr = khasraIdsArr + ",'" + KhasraListAdapter.selectedList.get(ii).getKhasraid() + "'";
            }
            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIdsArr);

            double roundTotalAreaOfSelectedKhasra = Double.parseDouble(totalArea);
            double roundSowingLandArea = Double.parseDouble(sowingArea);

            double remainingArea = roundTotalAreaOfSelectedKhasra - roundSowingLandArea;

            double round_remainingArea = Math.round(remainingArea * 1000);
            remainingArea = round_remainingArea / 1000d;

            edtArea.setText("" + remainingArea);
            // Making the field non-clickable and non-focusable keeps the multi-khasra area at the
            // computed value.
            edtArea.setClickable(false);
            edtArea.setFocusable(false);
            txtRemainingArea.setText("" + remainingArea);
            txtRemainingArea.setText("" + (Math.round(remainingArea * 1000)) / 1000d);

            if (roundTotalAreaOfSelectedKhasra == roundSowingLandArea) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        // Must run after spinEnchroachmentPurpose is assigned from this dialog's layout; otherwise
        // it would bind, or dereference, the wrong or a null spinner.
        setEnchTypeSpinner();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The entered values are copied into fields because setDto reads strName and
                // strUse directly rather than taking them as parameters.
                strName = edtName.getText().toString();
                strSowingLandArea = edtArea.getText().toString();
                strUse = edtEnchUse.getText().toString();
                // getSelectedItem is never null here, because the adapter always holds at least
                // the placeholder.
                strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();

                // Checks run in order: name, use, purpose, then area. Each failure shows a toast
                // and returns, so only the first missing field is reported.
                if (strName.equalsIgnoreCase("")) {
                    Toast.makeText(EncroachmentActivity.this, "अतिक्रमण करने वाले का नाम लिखें", Toast.LENGTH_LONG).show();
                    return;
                }
                if (strUse.equalsIgnoreCase("")) {
                    Toast.makeText(EncroachmentActivity.this, "अतिक्रमण का उपयोग लिखें ", Toast.LENGTH_LONG).show();
                    return;
                }
                if (strEnchPurpose.equalsIgnoreCase("उद्देश्य")) {
                    Toast.makeText(EncroachmentActivity.this, "अतिक्रमण का उद्देश्य लिखें ", Toast.LENGTH_LONG).show();
                    return;
                }
                if (strSowingLandArea.equalsIgnoreCase("")) {
                    Toast.makeText(EncroachmentActivity.this, "कृपया अतिक्रमण क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                    return;
                }

                // Check total area and sowing area before saving
                if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {

                    // The entered area is rounded to three decimals; for example, 0.12345 becomes
                    // 123.45, rounds to 123, and ends as 0.123. This rounded value is what setDto
                    // saves on this path.
                    roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000);
                    roundTotalAreaOfSelectedKhasra = roundTotalAreaOfSelectedKhasra / 1000;
                    strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                    LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                    String totalArea_1 = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                    String sowingArea_1 = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                    // Note that totalArea_1 comes from getKhasraAreaUsingMultipleKhasraIds, not
                    // from the total-area helper used to prefill the dialog.
                    double remainingArea_1 = Double.parseDouble(totalArea_1) - Double.parseDouble(sowingArea_1);
                    remainingArea_1 = Math.round(remainingArea_1 * 1000);
                    remainingArea_1 = remainingArea_1 / 1000d;

                    double roundTotalArea_1 = (Math.round(Double.parseDouble(totalArea_1) * 1000)) / 1000d;
                    double addRemains = remainingArea_1 + Double.parseDouble(sowingArea_1);
                    addRemains = (Math.round(addRemains * 1000)) / 1000d;


                    // Consistency check: the rounded total must equal the rounded remaining area
                    // plus the sown area. With total 2.0 and sown 0.7504, remaining is 1.25 and
                    // 1.25 + 0.7504 = 2.0004, which rounds to 2.0, so the check passes. If the two
                    // differ, the click does nothing further on this path.
                    if (Double.compare(roundTotalArea_1, addRemains) == 0) {
                        double edittextValueIfExist = Double.parseDouble(strSowingLandArea);
                        String sowingAreaFromTempCropDetails = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                        // An empty result from the helper is treated as nothing sown yet.
                        if (sowingAreaFromTempCropDetails.equalsIgnoreCase("")) {
                            sowingAreaFromTempCropDetails = "0.0";
                        }

                        double gwsa = Double.parseDouble(sowingAreaFromTempCropDetails);
                        // Sums the stored sown area and the entered area, rounded to five
                        // decimals.
                        double gettingTotalSowingArea = Math.round((gwsa + edittextValueIfExist) * 100000);
                        gettingTotalSowingArea = gettingTotalSowingArea / 100000;
                        // Fires only if the stored sown area is negative or the five-decimal
                        // rounding pulls the sum below the entered value.
                        if (edittextValueIfExist > gettingTotalSowingArea) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            return;
                        }
                        // Rejects entries that push the total past the khasra area; for example,
                        // 0.7504 already sown plus 1.3 entered gives 2.0504, which exceeds a total
                        // of 2.0.
                        if (gettingTotalSowingArea > Double.parseDouble(totalArea_1)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                            return;
                        }
                        long returnValue = setDto(dto, cropDetailDto, roundTotalAreaOfSelectedKhasra);
                        if (returnValue > 0) {
                            Toast.makeText(EncroachmentActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            // On this path success closes the screen rather than opening the
                            // khasra list.
                            finish();
                        } else {
                            Toast.makeText(EncroachmentActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                        }
                    }

                }

                // This check is independent of the one above, but ACTIVITY cannot equal both
                // names, so at most one of the two branches runs per click.
                if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {

                    // One selected khasra goes through the same consistency and over-area checks
                    // as the added-crop path. Here, though, the unrounded entered value is what
                    // gets saved.
                    if (KhasraListAdapter.selectedList.size() == 1) {
                        strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                        LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String totalArea_1 = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String sowingArea_1 = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double remainingArea_1 = Double.parseDouble(totalArea_1) - Double.parseDouble(sowingArea_1);
                        remainingArea_1 = Math.round(remainingArea_1 * 1000);
                        remainingArea_1 = remainingArea_1 / 1000d;

                        double roundTotalArea_1 = (Math.round(Double.parseDouble(totalArea_1) * 1000)) / 1000d;
                        double addRemains = remainingArea_1 + Double.parseDouble(sowingArea_1);
                        addRemains = (Math.round(addRemains * 1000)) / 1000d;

                        // If the rounded total does not match remaining plus sown area, nothing is
                        // saved and no message is shown.
                        if (Double.compare(roundTotalArea_1, addRemains) == 0) {

                            double edittextValueIfExist = Double.parseDouble(strSowingLandArea);


                            String sowingAreaFromTempCropDetails = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                            if (sowingAreaFromTempCropDetails.equalsIgnoreCase("")) {
                                sowingAreaFromTempCropDetails = "0.0";
                            }

                            double gwsa = Double.parseDouble(sowingAreaFromTempCropDetails);

                            double gettingTotalSowingArea = Math.round((gwsa + edittextValueIfExist) * 100000);
                            gettingTotalSowingArea = gettingTotalSowingArea / 100000;


                            if (edittextValueIfExist > gettingTotalSowingArea) {

                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                return;
                            }

                            if (gettingTotalSowingArea > Double.parseDouble(totalArea_1)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है");
                                return;

                            }
                            // The success toast is shown and the khasra list is opened only when
                            // the insert succeeds.
                            long returnValue = setDto(dto, cropDetailDto, edittextValueIfExist);
                            // CLEAR_TOP returns to an existing KhasraListActivity instance and
                            // finishes this screen above it.
                            if (returnValue > 0) {
                                Toast.makeText(EncroachmentActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                Intent i = new Intent(EncroachmentActivity.this, KhasraListActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            } else {
                                Toast.makeText(EncroachmentActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                            }

                        }


                    } else {


                        // Every selected khasra is saved with no area checks. A failed insert
                        // marks the batch failed but does not stop the remaining inserts. With an
                        // empty selection, the loop runs zero times and the success path is taken.
                        boolean allSaved = true;
                        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
                            strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                            CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                            LandRecordDto dto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            // Under KhasraListActivity with more than one khasra, no branch in
                            // setDto sets the area, so the 0.0 passed here is not written.
                            if (setDto(dto, cropDetailDto, 0.0) <= 0) {
                                allSaved = false;
                            }
                        }
                        if (allSaved) {
                            Toast.makeText(EncroachmentActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            Intent i = new Intent(EncroachmentActivity.this, KhasraListActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        } else {
                            Toast.makeText(EncroachmentActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                        }

                    }

                }
            }
        });
        // Shown only after every listener is attached and the area fields are prefilled.
        dialog.show();
    }

    /**
     * Shows a non-cancellable information dialog whose single OK button closes it. The entry
     * dialog stays open underneath, so the user can correct the area.
     */
    public void showAlert(String alertMsg) {

        final androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(EncroachmentActivity.this);
        alertDialog.setTitle("जानकारी");
        alertDialog.setMessage(alertMsg);
        alertDialog.setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        androidx.appcompat.app.AlertDialog alert = alertDialog.create();
        alert.show();

    }

    /**
     * Builds a SavedCropDto from strCropId, the crop detail record, the land record dto and the
     * entered fields, then inserts it. Both DTOs must be non-null, since their getters are called
     * unconditionally. Callers treat a return value above 0 as success.
     */
    private long setDto(LandRecordDto dto, CropDetailDto cropDetailDto, double roundSowingLandArea) {
        // The area is saved only when the crop's area-mandate flag is "Y"; otherwise "0.000" is
        // stored on the branches below.
        String is_area_mandate = dbHelper.getIsAreaMandate(strCropId);
        SavedCropDto savedCropDto = new SavedCropDto();
        savedCropDto.setCropid(strCropId);
        savedCropDto.setCropname(cropDetailDto.getCropnameh());
        savedCropDto.setCroptype(cropDetailDto.getCroptype());
        savedCropDto.setCropcategory(cropDetailDto.getCropcategory());
        savedCropDto.setCroppattern(cropDetailDto.getCroppattern());
        // Encroachment entries are always stored as the first sowing sequence with a zero mix
        // ratio.
        savedCropDto.setCropsowingseq("1");
        savedCropDto.setMixcropratio("0-0-0");

        // Added-crop and filled-detail callers save the area passed in. Under KhasraListActivity
        // the area is set only when exactly one khasra is selected. Under SelectedKhasraActivity
        // with several khasras, the khasra's own area from the land record is used instead. Any
        // other combination leaves the area unset.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {

            if (is_area_mandate.equalsIgnoreCase("Y")) {
                savedCropDto.setAreainhact(roundSowingLandArea + "");
            } else {
                savedCropDto.setAreainhact("0.000");
            }
        }
        if (ACTIVITY.equalsIgnoreCase("FilledKhasraDetailActivity")) {

            if (is_area_mandate.equalsIgnoreCase("Y")) {
                savedCropDto.setAreainhact(roundSowingLandArea + "");
            } else {
                savedCropDto.setAreainhact("0.000");
            }
        }
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {

            if (KhasraListAdapter.selectedList.size() == 1) {
                if (is_area_mandate.equalsIgnoreCase("Y")) {
                    savedCropDto.setAreainhact(roundSowingLandArea + "");
                } else {
                    savedCropDto.setAreainhact("0.000");
                }

            }

        }
        if (ACTIVITY.equalsIgnoreCase("SelectedKhasraActivity")) {
            if (KhasraListAdapter.selectedList.size() > 1) {

                if (is_area_mandate.equalsIgnoreCase("Y")) {

                    // Uses the full land-record area of the khasra rather than the
                    // roundSowingLandArea argument.
                    savedCropDto.setAreainhact(dto.getArea());
                } else {

                    savedCropDto.setAreainhact("0.000");
                }
            }

        }
        savedCropDto.setDistrorcode(dto.getDistrictCode());
        savedCropDto.setTehrorcode(dto.getTehsilCode());
        savedCropDto.setRicirclecode(dto.getRiCircleCode());
        savedCropDto.setHalkanumber(dto.getHalkaNumber());
        savedCropDto.setVillrorcode(dto.getVillcode());
        savedCropDto.setBhucode(dto.getBhuCode());
        savedCropDto.setFname(dto.getLandHolderName());
        savedCropDto.setFlandrecordid(dto.getLandHolderId());
        savedCropDto.setFkhasarano((dto.getKhasraNumber()));
        savedCropDto.setFkhasaraarea(dto.getArea() + "");
        savedCropDto.setSeason("");
        savedCropDto.setFaddress("");
        // Stores the first SIM's IMEI, or the second one when the first is empty.
        savedCropDto.setImeino(TextUtils.isEmpty(AppSplash.imeiSIM1) ? AppSplash.imeiSIM2 : AppSplash.imeiSIM1);
        savedCropDto.setIsupload("No");
        savedCropDto.setSitr_id("");
        // The encroachment use is stored in the sowing-method field and the encroacher's name in
        // the variety field.
        savedCropDto.setSowingmethod(strUse);
        savedCropDto.setVeriety(strName);
        // One generated id fills both the unique crop id and the unique sub-crop id.
        String uniqueCropId = Utility.generatedCropUniqueId(strCropId);
        savedCropDto.setUniquecropid(uniqueCropId);
        savedCropDto.setUniquesubcropid(uniqueCropId);
        savedCropDto.setKhasraid(dto.getKhasraid());
        savedCropDto.setIrrigationsystem(irrigationResource);
        savedCropDto.setSource_ip("");
        savedCropDto.setIs_otp_verify("No");
        // getRegistrationDetail must return a record here; otherwise getUsermobile would throw.
        savedCropDto.setPmobileno("" + dbHelper.getRegistrationDetail().getUsermobile());
        savedCropDto.setKhasraorder(dto.getKhasraorder());
        savedCropDto.setLandtype(dto.getLandtype());
        savedCropDto.setCropsowingmonth("");
        savedCropDto.setCropsowingyear("");
        savedCropDto.setLatitude(dto.getLatitude());
        savedCropDto.setLongitude(dto.getLongitude());

        // Returns the helper's insert result unchanged; the upload flag set to "No" above is
        // written along with the record.
        return dbHelper.insertAddedRecord(savedCropDto, "");

    }

}
