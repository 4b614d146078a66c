package brivotia.revenue.app.supervisor.activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationListener;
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
 * Screen for recording non-crop use of the selected khasras. It reads the selection from the
 * static KhasraListAdapter.selectedList.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop, LocationListener
{

    DatabaseHelper dbHelper;

    BottomSheetDialog sheet;

    String strKhasraNumber = "", strKhasraID = "", strSowingLandArea = "", strCropType = "", strVillageCode = "",
            strVillageName = "", ACTIVITY="", strCropId = "";

    double roundTotalAreaOfSelectedKhasra = 0;
    boolean IsAreaAvailable = false;
    boolean isSpinnerTouched = false;
    Intent intent;

    Spinner spinCropType, spinEnchroachment;
    /**
     * Holds the dialog's answers as the save handler fills them. encDetail is the farming choice,
     * encAddress the permission choice, encName the diversion item and encFatherName the rent
     * text.
     */
    String encDetail = "", encAddress="", encFatherName="", encName="";

    /**
     * Builds the bottom sheet and prefills the remaining area from the database. It also wires
     * unit conversion and the radio groups, then validates and saves through setDto on button
     * press.
     */
    public void felloLandDialog()
    {

        // Starting value from the stored "fellowDiscrepancy" setting. It is overwritten only when
        // the farming radio group is visible at save time.
        encDetail = Utility.getSetting(this, "fellowDiscrepancy", "");

        // Reset on every opening so the first automatic selection of the new unit spinner is
        // ignored again.
        isSpinnerTouched = false;

        getLayoutInflater();
        sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.dialog_fellow_land);

        Button btnNonCrop = sheet.findViewById(R.id.btn_non_crop);
        CardView cardEnchroachment = sheet.findViewById(R.id.card_enchrochment);

        EditText edtNonCrop = sheet.findViewById(R.id.edt_non_crop);
        EditText edtLandArea = sheet.findViewById(R.id.edt_land_area);
        edtLandArea.setText("");

        spinEnchroachment = sheet.findViewById(R.id.spin_enchroacment);
        Spinner spinAreaUnit = sheet.findViewById(R.id.spin_area_unit);

        /*Diversion*/
        Spinner spinDiversionItems = sheet.findViewById(R.id.spin_diversion_items);

        spinCropType = sheet.findViewById(R.id.spin_crop_type);

        final TextView txtRemainingArea = sheet.findViewById(R.id.txt_remaining_area);

        LinearLayout layoutDiversion = sheet.findViewById(R.id.layout_diversion);

        LinearLayout linearDiversionType = sheet.findViewById(R.id.linear_diversion_type);

        RadioGroup radioGroupDiversion = sheet.findViewById(R.id.radio_group_diversion);
        RadioGroup radioGroupFarming = sheet.findViewById(R.id.radio_group_farming);

        final EditText edtRentAmount = sheet.findViewById(R.id.edt_rent_amount);

        // The diversion type row stays hidden until the non-farming option is chosen.
        linearDiversionType.setVisibility(View.GONE);

        String isDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        edtRentAmount.setText(dbHelper.getRentAmount(strVillageCode, strKhasraNumber)+"");

        // For a khasra already diverted, the farming option is hidden, so only the non-farming
        // choice remains.
        if(isDiverted.equalsIgnoreCase("YES"))
        {
            RadioButton radioMain = radioGroupFarming.findViewById(R.id.radio_farming);
            radioMain.setVisibility(View.GONE);
        }

        radioGroupFarming.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Choices are matched by label against string resources, so the layout labels must
                // equal these resources.
                RadioButton button = group.findViewById(group.getCheckedRadioButtonId());
                if(button.getText().equals(getResources().getString(R.string.diversion_farming)))
                {
                    linearDiversionType.setVisibility(View.GONE);
                    // Going back to farming clears the permission and rent answers, so they are
                    // not saved from an earlier choice.
                    encAddress = "";
                    encFatherName= "";
                }
                if(button.getText().equals(getResources().getString(R.string.diversion_non_farming)))
                {
                    linearDiversionType.setVisibility(View.VISIBLE);
                }
            }
        });

        radioGroupDiversion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton primaryFarming = radioGroupDiversion.findViewById(checkedId);

                String value = primaryFarming.getText().toString();

                // Rent is asked for only when diversion is permitted. The save check requires it
                // only while this field is visible.
                if(value.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted)))
                {
                    edtRentAmount.setVisibility(View.VISIBLE);
                }
                else
                {
                    edtRentAmount.setVisibility(View.GONE);
                }
            }
        });

        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog)
            {

            }
        });

        edtNonCrop.setFilters(new InputFilter[]{Utility.filter});

        // Selected Khasra----------------->
        final String Selection = "'";
        final String Space = ",'";
        double leftArea = 0.0;
        // Selected Khasra-----------------
        String id = "";
        String multipleKhasraId = "";

        // Leaves multipleKhasraId holding only the last selected id in quotes, e.g. '12'. The
        // multi-selection branch below appends every id after that value.
        for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++)
        {
            id = Selection + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
            multipleKhasraId = id;
        }

        String multipleKhasraIdFromAddedCrop = "";

        // When opened from the added-crop list, the khasra id from the intent replaces the list
        // selection.
        if(ACTIVITY.equalsIgnoreCase("AddedCopListActivity"))
        {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            multipleKhasraIdFromAddedCrop = Selection + strKhasraID + "'";
            multipleKhasraId = multipleKhasraIdFromAddedCrop;

            String strSowingAreaTillNow = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraId);
            String strTotalArea = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, multipleKhasraId);

            // parseDouble throws NumberFormatException when the helper returns an empty or
            // non-numeric string, and NullPointerException on null. Both helpers must therefore
            // return a number as text.
            double totalArea = Double.parseDouble(strTotalArea);
            double sowingArea = Double.parseDouble(strSowingAreaTillNow);
            double diffArea = totalArea - sowingArea;

            // Remaining area is shown rounded to 3 decimals. For example, total 1.2 and sown 0.4
            // give 0.7999999999999999 before rounding and "0.8" after.
            double areaWithZero = diffArea*1000;
            double roundRemainingArea = Math.round(areaWithZero);
            txtRemainingArea.setText(roundRemainingArea/1000+"");
            edtLandArea.setText(roundRemainingArea/1000+"");

            // leftArea is passed on to setNonCropTypePatternSpinner below.
            leftArea = Math.round((diffArea)*1000) / 1000.0;
            txtRemainingArea.setText(leftArea+"");

            // Exact double comparison: the khasra counts as fully used only when the two parsed
            // values are identical.
            if(totalArea == sowingArea)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;
        }

        // Uses the id list as it stands at this point. The one-khasra and multi-khasra branches
        // below reuse this string as the total area.
        String kharaListString = dbHelper.getTotalAreaFromMultipleKhasraId(VillageListActivity.BHU_CODE, multipleKhasraId);

        // Runs whenever exactly one khasra is selected, even after the branch above. Its values
        // then replace the ones set there.
        if (KhasraListAdapter.selectedList.size() == 1)
        {
            id = Selection + KhasraListAdapter.selectedList.get( 0).getKhasraid() + "'";
            multipleKhasraId = id;

            String strSowingAreaTillNow = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraId);
            String strTotalArea = kharaListString;

            double totalArea = Double.parseDouble(strTotalArea);
            double sowingArea = Double.parseDouble(strSowingAreaTillNow);
            double diffArea = totalArea - sowingArea;

            double areaWithZero = diffArea*1000;
            double roundRemainingArea = Math.round(areaWithZero);
            txtRemainingArea.setText(roundRemainingArea/1000+"");
            edtLandArea.setText(roundRemainingArea/1000+"");

            leftArea = Math.round((diffArea)*1000) / 1000.0;
            txtRemainingArea.setText(leftArea+"");

            if(totalArea == sowingArea)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;
        }

        // With several khasras, the area field is locked so the whole remaining area stays as
        // shown. Saving for several khasras passes 0 as the area to setDto.
        if (KhasraListAdapter.selectedList.size() > 1)
        {
            for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++)
            {
                id = Space + KhasraListAdapter.selectedList.get(i).getKhasraid() + "'";
                multipleKhasraId = multipleKhasraId + id;
            }

            String strSowingAreaTillNow = dbHelper.getSowingAreaFromMultipleKhasraId(multipleKhasraId);
            String strTotalArea = kharaListString;

            double totalArea = Double.parseDouble(strTotalArea);
            double sowingArea = Double.parseDouble(strSowingAreaTillNow);
            double diffArea = totalArea - sowingArea;

            double areaWithZero = diffArea*1000;
            double roundRemainingArea = Math.round(areaWithZero);
            txtRemainingArea.setText(roundRemainingArea/1000+"");
            edtLandArea.setText(roundRemainingArea/1000+"");
            edtLandArea.setClickable(false);
            edtLandArea.setFocusable(false);

            leftArea = Math.round((diffArea)*1000) / 1000.0;
            txtRemainingArea.setText(leftArea+"");

            if(totalArea == sowingArea)
                IsAreaAvailable = false;
            else
                IsAreaAvailable = true;
        }

        // Spinner Area Unit
        String[] areaUnitArray = {getResources().getString(R.string.hactare), getResources().getString(R.string.meter)};

        ArrayAdapter<String> areaUnitAdapter = new ArrayAdapter<String>(FilledKhasraDetailActivity.this, android.R.layout.simple_spinner_dropdown_item);
        areaUnitAdapter.addAll(areaUnitArray);
        spinAreaUnit.setAdapter(areaUnitAdapter);

        // Spinner reports an initial selection on its own once the adapter is set. The touch flag
        // lets onItemSelected ignore that call, so the prefilled area is only converted after the
        // user actually opens the unit list.
        spinAreaUnit.setOnTouchListener(new android.view.View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event) {
                isSpinnerTouched = true;
                return false;
            }
        });
        spinAreaUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> adapter, View arg1, int arg2, long arg3)
            {
                if (!isSpinnerTouched)
                {
                    return;
                }
                String selectedUnit = adapter.getItemAtPosition(arg2).toString();
                // 1 hectare is 10000 square metres. Converting 8500 square metres gives 0.85
                // hectare, and 0.85 hectare gives "8500.0000000000" with the %.10f format.
                // parseDouble throws if the field is empty.
                if(selectedUnit.equalsIgnoreCase(getResources().getString(R.string.hactare)))
                {
                    String landArea = edtLandArea.getText().toString();
                    double area = Double.parseDouble(landArea);
                    double finalArea = area/10000;
                    edtLandArea.setText(finalArea+"");
                    edtLandArea.setTag(finalArea+"");
                }
                if(selectedUnit.equalsIgnoreCase(getResources().getString(R.string.meter)))
                {
                    String landArea = edtLandArea.getText().toString();
                    double area = Double.parseDouble(landArea);
                    double finalArea = area*10000;
                    String formattedAreaV2 = String.format("%.10f", finalArea);
                    edtLandArea.setText(formattedAreaV2+"");
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        setEnchroachmentSpinner();

        // Must run after the area blocks above, because it receives the IsAreaAvailable and
        // leftArea values they computed.
        setNonCropTypePatternSpinner("12 Number", "\u092a\u095c\u0924", IsAreaAvailable, leftArea+"", layoutDiversion);

        sheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog)
            {

            }
        });
        btnNonCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                String nonCropName = edtNonCrop.getText().toString();

                // Position 0 is the hectare entry, matching the order of areaUnitArray.
                int index = spinAreaUnit.getSelectedItemPosition();

                if(index == 0)
                {
                    strSowingLandArea = edtLandArea.getText().toString();
                }
                else
                {
                    String landArea = edtLandArea.getText().toString();
                    double area = Double.parseDouble(landArea);
                    double finalArea = area*10000;

                    String formattedArea = String.format("%.3f", finalArea);
                    strSowingLandArea = formattedArea+"";
                }

                strCropType = spinCropType.getSelectedItem().toString();

                if (strCropType.equalsIgnoreCase("") || strCropType.equalsIgnoreCase("प्रकार चुनें"))
                {
                    Toast.makeText(FilledKhasraDetailActivity.this, "उपयोग का प्रकार चुनें", Toast.LENGTH_LONG).show();
                    return;
                }

                // Only the exact strings "" and "0.0" are rejected here. Values such as "0" or
                // "0.000" pass this check.
                if (strSowingLandArea.equalsIgnoreCase(""))
                {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                }
                else if (strSowingLandArea.equalsIgnoreCase("0.0"))
                {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया क्षेत्र दर्ज करें", Toast.LENGTH_LONG).show();
                }
                else
                {
                    // When the diversion layout is hidden, encDetail keeps the value loaded from
                    // the "fellowDiscrepancy" setting. The check below then compares that value.
                    if(layoutDiversion.getVisibility()==View.VISIBLE)
                    {
                        if(radioGroupFarming.getCheckedRadioButtonId() == -1)
                        {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पडत भूमि का वर्तमान प्रयोजन चुने", Toast.LENGTH_LONG).show();
                            return;
                        }
                        else
                        {
                            RadioButton radioButton = radioGroupFarming.findViewById(radioGroupFarming.getCheckedRadioButtonId());
                            encDetail = radioButton.getText().toString();
                        }
                    }
                    if(linearDiversionType.getVisibility()==View.VISIBLE)
                    {
                        if(radioGroupDiversion.getCheckedRadioButtonId() == -1)
                        {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृपया व्यपवर्तन अनुमति चुने", Toast.LENGTH_LONG).show();
                            return;
                        }
                        else
                        {
                            RadioButton radioButton = radioGroupDiversion.findViewById(radioGroupDiversion.getCheckedRadioButtonId());
                            encAddress = radioButton.getText().toString();
                        }
                    }

                    // Diversion details are required when the land is marked non-farming or the
                    // diversion is marked permitted. Position 0 of the diversion items spinner
                    // counts as no choice.
                    if(encDetail.equalsIgnoreCase(getResources().getString(R.string.diversion_non_farming)) ||
                            encAddress.equalsIgnoreCase(getResources().getString(R.string.diversion_permitted)))
                    {
                        if(spinDiversionItems.getSelectedItemPosition() == 0)
                        {
                            Toast.makeText(FilledKhasraDetailActivity.this, "कृषि भिन्न प्रयोजन का प्रकार चुने", Toast.LENGTH_LONG).show();
                            return;
                        }
                        else
                        {
                            encName = spinDiversionItems.getSelectedItem().toString();
                        }

                        if(edtRentAmount.getVisibility() == View.VISIBLE)
                        {
                            if(TextUtils.isEmpty(edtRentAmount.getText()))
                            {
                                Toast.makeText(FilledKhasraDetailActivity.this, "कृपया भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                                return;
                            }

                            // parseDouble throws on text that is not a number. A value of zero is
                            // rejected as not a real rent.
                            if(Double.parseDouble(edtRentAmount.getText().toString()) == 0)
                            {
                                Toast.makeText(FilledKhasraDetailActivity.this, "कृपया सही भू-राजस्व लिखें", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                        // Stores the rent text even when the rent field is hidden. In that case it
                        // is the value prefilled from the database.
                        encFatherName = edtRentAmount.getText().toString();

                    }

                    // ACTIVITY decides the save path. Any value other than these two names,
                    // compared ignoring case, saves nothing.
                    if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity"))
                    {
                        // The AddedCopListActivity path saves the entered area rounded to 3
                        // decimals. The KhasraListActivity path saves it unrounded.
                        roundTotalAreaOfSelectedKhasra = Double.parseDouble(strSowingLandArea);
                        roundTotalAreaOfSelectedKhasra = Math.round(roundTotalAreaOfSelectedKhasra 	*1000)/1000.0;

                        strKhasraID = getIntent().getStringExtra("KHASRA_ID");

                        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                        CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                        String strTotalAreaOfGivenKhasra = dbHelper.getKhasraAreaUsingMultipleKhasraIds(Selection+strKhasraID+"'");
                        String strSowingAreaTillNow = dbHelper.getSowingAreaFromMultipleKhasraId(Selection+strKhasraID+"'");

                        double roundedTotalAreaOfGivenKhasra  = Double.parseDouble(strTotalAreaOfGivenKhasra);
                        double roundedSowingAreaTillNow = Double.parseDouble(strSowingAreaTillNow);

                        // Remaining area plus the area sown so far must add back up to the khasra area
                        double roundedRemainingArea = Math.round((roundedTotalAreaOfGivenKhasra-roundedSowingAreaTillNow)*1000)/1000.0;
                        double roundedAreaAfterSowing = Math.round((roundedRemainingArea + roundedSowingAreaTillNow)*1000) /1000.0;
                        roundedTotalAreaOfGivenKhasra = Math.round(roundedTotalAreaOfGivenKhasra*1000) /1000.0;

                        int result = Double.compare(roundedTotalAreaOfGivenKhasra, roundedAreaAfterSowing);

                        if (result == 0)
                        {
                            double givenSowingArea = 0;
                            double roundedTotalSowingArea = 0;
                            double TotalAreaField = 0;
                            String kasraid = strKhasraID;
                            givenSowingArea = Double.parseDouble(strSowingLandArea);
                            String strSowingAreaOfKhasra = dbHelper.getSowingAreaFromKhasraId(kasraid,"");
                            roundedTotalSowingArea = Double.parseDouble(strSowingAreaOfKhasra.equalsIgnoreCase("") ? "0.0" : strSowingAreaOfKhasra);

                            roundedTotalSowingArea += givenSowingArea;
                            TotalAreaField = Double.parseDouble(strTotalAreaOfGivenKhasra);

                            // Rounding to 5 decimals removes addition tails. For example, 0.3 +
                            // 0.6 gives 0.8999999999999999, which becomes 90000 / 100000.0 = 0.9,
                            // so a sum that exactly fills the khasra is not read as exceeding it.
                            roundedTotalSowingArea = Math.round(roundedTotalSowingArea*100000)/100000.0;

                            if(givenSowingArea > roundedTotalSowingArea)
                            {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है","");
                            }
                            else if (roundedTotalSowingArea > TotalAreaField)
                            {
                                showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है","");
                            }
                            else
                            {
                                long lneResult = setDto(landRecordDto, cropDetailDto, roundTotalAreaOfSelectedKhasra);

                                // A result above 0 counts as a saved row. finish() then returns to
                                // the screen that opened this one.
                                if (lneResult > 0)
                                {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                    finish();

                                }
                                else
                                {
                                    Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                                }
                            }

                        }
                    }
                    else
                    {
                        if(ACTIVITY.equalsIgnoreCase("KhasraListActivity"))
                        {
                            if(KhasraListAdapter.selectedList.size() == 1)
                            {
                                strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();

                                LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
                                CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);

                                String strTotalAreaOfGivenKhasra = dbHelper.getKhasraAreaUsingMultipleKhasraIds(Selection+strKhasraID+"'");
                                String strSowingAreaTillNow = dbHelper.getSowingAreaFromMultipleKhasraId(Selection+strKhasraID+"'");

                                double roundedTotalAreaOfGivenKhasra  = Double.parseDouble(strTotalAreaOfGivenKhasra);
                                double roundedSowingAreaTillNow = Double.parseDouble(strSowingAreaTillNow);

                                // Remaining area plus the area sown so far must add back up to the khasra area
                                double roundedRemainingArea = Math.round((roundedTotalAreaOfGivenKhasra-roundedSowingAreaTillNow)*1000)/1000.0;
                                double roundedAreaAfterSowing = Math.round((roundedRemainingArea + roundedSowingAreaTillNow)*1000) /1000.0;
                                roundedTotalAreaOfGivenKhasra = Math.round(roundedTotalAreaOfGivenKhasra*1000) /1000.0;


                                int result = Double.compare(roundedTotalAreaOfGivenKhasra, roundedAreaAfterSowing);

                                if (result == 0)
                                {
                                    double givenSowingArea = 0;
                                    double roundedTotalSowingArea = 0;
                                    double TotalAreaField = 0;
                                    String kasraid = strKhasraID;
                                    givenSowingArea = Double.parseDouble(strSowingLandArea);
                                    String strSowingAreaOfKhasra = dbHelper.getSowingAreaFromKhasraId(kasraid,"");
                                    roundedTotalSowingArea = Double.parseDouble(!strSowingAreaOfKhasra.equalsIgnoreCase("") ? strSowingAreaOfKhasra : "0.0");

                                    roundedTotalSowingArea += givenSowingArea;
                                    TotalAreaField = Double.parseDouble(strTotalAreaOfGivenKhasra);

                                    roundedTotalSowingArea = Math.round(roundedTotalSowingArea*100000)/100000.0;

                                    if(givenSowingArea > roundedTotalSowingArea)
                                    {
                                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है","");
                                    }
                                    else if (roundedTotalSowingArea > TotalAreaField)
                                    {
                                        showAlert("डाला गया क्षेत्र आपके कुल क्षेत्र से ज्यादा है","");
                                    }
                                    else
                                    {
                                        long lneResult = setDto(landRecordDto, cropDetailDto, givenSowingArea);

                                        Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                        Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                        intent.putExtra("VILLAGE_NAME",strVillageName);
                                        // CLEAR_TOP removes the activities above an existing
                                        // KhasraListActivity, so Back does not come back to this
                                        // form.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);

                                    }

                                }

                            }
                            else
                            {
                                // With several khasras, one record is written per khasra with area
                                // 0, and no area checks are made.
                                for (int i = 0; i < KhasraListAdapter.selectedList.size(); i++)
                                {
                                    strKhasraID = KhasraListAdapter.selectedList.get(i).getKhasraid();
                                    CropDetailDto cropDetailDto = dbHelper.getAllCropRecordFromCropId(strCropId);
                                    LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);

                                    long lneResult = setDto(landRecordDto, cropDetailDto, 0);
                                }
                                Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(FilledKhasraDetailActivity.this, KhasraListActivity.class);
                                intent.putExtra("VILLAGE_NAME",strVillageName);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }


                    }


                }

            }
        });

        // The animation must be set before show() to take effect on opening.
        sheet.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        sheet.show();
    }
}
