package brivotia.revenue.app.supervisor.activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationListener;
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
 * Activity for recording an encroachment against one or more khasras. The khasras come from the
 * KHASRA_ID intent extra or from KhasraListAdapter.selectedList, depending on ACTIVITY.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop, LocationListener {

    DatabaseHelper dbHelper;
    Intent intent;

    String strDeptName;
    String strKhasraID = "";
    String strSowingLandArea = "";
    String strVillageName = "";
    String ACTIVITY = "";
    String strCropId = "";
    /**
     * Holds the entered area rounded to three decimals. Only the AddedCopListActivity submit path
     * sets and passes it.
     */
    double roundTotalAreaOfSelectedKhasra = 0.0;

    /**
     * False only when total and sown area are exactly equal as unrounded doubles. It is passed to
     * setEnchrochmentSpinner, so it must be computed first.
     */
    boolean IsAreaAvailable = false;
    String strEnchPurpose = "";
    String strName = "", strUse = "";
    Spinner spinEnchroachmentPurpose, spinDeptName;


    /**
     * Builds the encroachment dialog and pre-fills the remaining (total minus sown) area. On
     * submit it validates the fields, runs the area checks and writes records through setDto.
     */
    public void enchroachmentDialog(final String category) {


        AlertDialog.Builder mBuilder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
        final View mView = getLayoutInflater().inflate(R.layout.dialog_encroachment, null);


        mBuilder.setView(mView);
        final AlertDialog alertDialog = mBuilder.create();

        LinearLayout linearDeptList = (LinearLayout) mView.findViewById(R.id.linear_dept_list);
        TextView txtCategoryName = (TextView) mView.findViewById(R.id.txt_category_name);
        Button btnSubmit = (Button) mView.findViewById(R.id.btn_submit);

        final EditText edtNonCrop = (EditText) mView.findViewById(R.id.edt_name);
        final EditText edtLandArea = (EditText) mView.findViewById(R.id.edt_land_area);
        final EditText edtEnchUse = (EditText) mView.findViewById(R.id.edt_enchro);

        txtCategoryName.setText(category);

        spinEnchroachmentPurpose = (Spinner) mView.findViewById(R.id.spin_encroachment);
        spinDeptName = (Spinner) mView.findViewById(R.id.spin_dept_name);

        TextView txtRemainingArea = (TextView) mView.findViewById(R.id.txt_remaining_area);

        String khasraIds = "";

        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {
            khasraIds = "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
        }

        // Opened from AddedCopListActivity, the khasra is taken from the intent extra rather than
        // the adapter selection.
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {

            strKhasraID = getIntent().getStringExtra("KHASRA_ID");

            khasraIds = "'" + strKhasraID + "'";

            String sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, "'" + strKhasraID + "'");
            // Double.parseDouble throws NumberFormatException on an empty or non-numeric result
            // and NullPointerException on null. The helpers must return a number string.
            double SowingAreaInHect = Double.parseDouble(sowingArea);
            double totalAreaInHect = Double.parseDouble(totalArea);
            double remainingArea = totalAreaInHect - SowingAreaInHect;
            // Rounds to three decimals to drop floating-point noise. For example, 1.2 - 0.45 gives
            // 0.7499999..., and Math.round(749.99999) / 1000 gives 0.75.
            remainingArea = (Math.round(remainingArea * 1000d)) / 1000d;
            if (totalAreaInHect == SowingAreaInHect) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            // Sown area can exceed the total, so the shown value is clamped at 0 instead of going
            // negative.
            if (remainingArea < 0) {
                remainingArea = 0;
            }
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);

        }
        // This block and the next run regardless of ACTIVITY. With one selected entry, their
        // values replace the ones set above.
        String sowingArea = "";
        String totalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, khasraIds);

        // A single selection leaves the area field editable, pre-filled with the remaining area.
        if (KhasraListAdapter.selectedList.size() == 1) {
            khasraIds = "'" + KhasraListAdapter.selectedList.get(0).getKhasraid() + "'";
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);
            double remainingArea = 0;
            double totalAreaInHect = Double.parseDouble(totalArea);
            double SowingAreaInHect = Double.parseDouble(sowingArea);
            remainingArea = totalAreaInHect - SowingAreaInHect;
            remainingArea = (Math.round(remainingArea * 1000d)) / 1000d;
            txtRemainingArea.setText("" + remainingArea);
            if (remainingArea < 0) {
                remainingArea = 0;
            }
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);
            if (totalAreaInHect == SowingAreaInHect) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
        }

        if (KhasraListAdapter.selectedList.size() > 1) {

            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {

                khasraIds = khasraIds + "," + "'" + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            }

            sowingArea = dbHelper.getSowingAreaFromMultipleKhasraId(khasraIds);

            double totalAreaInHect = Double.parseDouble(totalArea);
            double SowingAreaInHect = Double.parseDouble(sowingArea);
            double remainingArea = totalAreaInHect - SowingAreaInHect;
            // Rounding is split across two steps: this keeps thousandths and the division below
            // restores the scale. 0.3456 becomes 346, then 0.346.
            remainingArea = (Math.round(remainingArea * 1000d));
            // with several khasras selected the area is fixed to the remaining area
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);
            remainingArea = Math.round(remainingArea) / 1000d;
            if (totalAreaInHect == SowingAreaInHect) {
                IsAreaAvailable = false;
            } else {
                IsAreaAvailable = true;
            }
            if (remainingArea < 0) {
                remainingArea = 0;
            }
            txtRemainingArea.setText("" + remainingArea);
            edtLandArea.setText("" + remainingArea);

        }

        // Must follow the area computation above, because it reads IsAreaAvailable.
        setEnchrochmentSpinner("12 Number", "अतिक्रमण", IsAreaAvailable);
        // The purpose spinner gets a placeholder at position 0 followed by these four fixed
        // entries.
        ArrayList<String> mEnchroachArrayList = setEnchroachmentData();
        setEnchTypeSpinner(mEnchroachArrayList);


        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All fields are read when the button is clicked, not from the spinner listeners'
                // cached values.
                strName = edtNonCrop.getText().toString();
                strSowingLandArea = edtLandArea.getText().toString();
                strUse = edtEnchUse.getText().toString();
                strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                strDeptName = spinDeptName.getSelectedItem().toString();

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
                        // Stored area is kept to three decimals, so "0.12345" becomes 0.123.
                        roundTotalAreaOfSelectedKhasra = Math.round(Double.parseDouble(strSowingLandArea) * 1000d) / 1000d;

                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                        LandRecordDto mLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto mCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                        String strRoundTotalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                        String strRoundAreaInHectare = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");
                        double roundRemainingArea = Double.parseDouble(strRoundTotalArea) - Double.parseDouble(strRoundAreaInHectare);
                        roundRemainingArea = Math.round(roundRemainingArea * 1000d) / 1000d;
                        // When the rounded total differs from remaining plus sown, submission
                        // stops with no message.
                        if ((Double.compare(Math.round(Double.parseDouble(strRoundTotalArea) * 1000d) / 1000d, Math.round((roundRemainingArea + Double.parseDouble(strRoundAreaInHectare)) * 1000d) / 1000d) == 0)) {


                        } else {

                            return;
                        }

                        double allocatedArea = Double.parseDouble(strSowingLandArea);

                        // An empty sown area from the helper counts as zero.
                        String strRoundAreaInHectareDMS = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");

                        if (strRoundAreaInHectareDMS.equalsIgnoreCase("")) {
                            strRoundAreaInHectareDMS = "0.0";
                        }
                        // Existing sown area plus the entered area, rounded to five decimals. With
                        // 0.4 sown and 0.35 entered the sum is 0.75, which is rejected if the
                        // khasra total is 0.7.
                        double roundAllocatedArea = Math.round((Double.parseDouble(strRoundAreaInHectareDMS) + allocatedArea) * 100000d) / 100000d;
                        if (allocatedArea > roundAllocatedArea) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            return;
                        } else if (roundAllocatedArea > Double.parseDouble(strRoundTotalArea)) {
                            showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                            return;
                        }

                        // Only a positive result counts as success and closes the dialog's
                        // activity. Otherwise an error toast is shown and the dialog stays.
                        long isenchUpdate = setDto(mLandRecordDto, mCropDetailDto, roundTotalAreaOfSelectedKhasra);
                        if (isenchUpdate > 0) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                        }

                    }
                    // This is a separate if, not else-if, but ACTIVITY can match only one of the
                    // two literals.
                    if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {

                        LandRecordDto mLandRecordDto;
                        CropDetailDto mCropDetailDto;

                        if (KhasraListAdapter.selectedList.size() == 1) {

                            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
                            mLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                            mCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                            String strRoundTotalArea = dbHelper.getKhasraAreaUsingMultipleKhasraIds("'" + strKhasraID + "'");
                            String strRoundAreaInHectare = dbHelper.getSowingAreaFromMultipleKhasraId("'" + strKhasraID + "'");

                            double roundRemainingArea = Double.parseDouble(strRoundTotalArea) - Double.parseDouble(strRoundAreaInHectare);
                            roundRemainingArea = Math.round(roundRemainingArea * 1000d) / 1000d;

                            if ((Double.compare(Math.round(Double.parseDouble(strRoundTotalArea) * 1000d) / 1000d, Math.round((roundRemainingArea + Double.parseDouble(strRoundAreaInHectare)) * 1000d) / 1000d) == 0)) {

                            } else {
                                return;
                            }

                            double allocatedArea = Double.parseDouble(strSowingLandArea);

                            String strRoundAreaInHectareDMS = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");

                            if (strRoundAreaInHectareDMS.equalsIgnoreCase("")) {
                                strRoundAreaInHectareDMS = "0.0";
                            }
                            double roundAllocatedArea = Math.round((Double.parseDouble(strRoundAreaInHectareDMS) + allocatedArea) * 100000d) / 100000d;
                            if (allocatedArea > roundAllocatedArea) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                return;
                            } else if (roundAllocatedArea > Double.parseDouble(strRoundTotalArea)) {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है", "");
                                return;
                            }

                            // This path passes the entered area unrounded, unlike the
                            // three-decimal value used for AddedCopListActivity.
                            long isEnchUpdate = setDto(mLandRecordDto, mCropDetailDto, allocatedArea);

                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                            Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);

                            intent.putExtra("VILLAGE_NAME", strVillageName);
                            // With CLEAR_TOP, an existing KhasraListActivity in the back stack is
                            // brought forward and everything above it, including this activity, is
                            // finished.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        } else {
                            // With several khasras, each gets its own record with area 0. The
                            // per-khasra area checks are not applied.
                            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++) {


                                strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();

                                mCropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                                mLandRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);

                                long isenchUpdate = setDto(mLandRecordDto, mCropDetailDto, 0);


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
        alertDialog.show();
    }


    /**
     * Position 0 is the placeholder "उद्देश्य", which the submit check relies on. The listener
     * ignores position 0, so strEnchPurpose keeps its previous value until a real entry is picked.
     */
    private void setEnchTypeSpinner(ArrayList<String> mList) {

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(FilledKhasraDetailActivity.this, android.R.layout.simple_spinner_dropdown_item);

        spinnerArrayAdapter.add("उद्देश्य");
        spinnerArrayAdapter.addAll(mList);
        spinEnchroachmentPurpose.setAdapter(spinnerArrayAdapter);
        spinEnchroachmentPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    strEnchPurpose = spinEnchroachmentPurpose.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same placeholder pattern as the purpose spinner. The department placeholder text ends with a
     * space.
     */
    private void setEnchDeptSpinner(ArrayList<String> mList) {

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(FilledKhasraDetailActivity.this, android.R.layout.simple_spinner_dropdown_item);

        spinnerArrayAdapter.add("विभाग का नाम ");
        spinnerArrayAdapter.addAll(mList);
        spinDeptName.setAdapter(spinnerArrayAdapter);
        spinDeptName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    strDeptName = spinDeptName.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * The order of these entries fixes their spinner positions at 1 to 4, after the placeholder.
     */
    private ArrayList<String> setEnchroachmentData() {

        ArrayList<String> mEnchroachmentDataList = new ArrayList<>();

        mEnchroachmentDataList.add("कृषि कार्य");
        mEnchroachmentDataList.add("व्यावसायिक उपयोग");
        mEnchroachmentDataList.add("रहवासी उपयोग");
        mEnchroachmentDataList.add("अन्य उपयोग");
        return (mEnchroachmentDataList);
    }
}
