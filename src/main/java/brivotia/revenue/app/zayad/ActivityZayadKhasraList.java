/*
 * Shows the land parcels (khasra records) of one village in a searchable list and saves a zayad
 * crop entry for a chosen parcel. onCreate reads the village code and name from the intent, fills
 * the header and builds the list through setPlotList. Each search edit re-queries every khasra of
 * the village and narrows the list by khasra number. addCropDialog opens a bottom sheet for crop,
 * irrigation and sown area, validates them, copies the parcel's location and owner fields into a
 * ZayadCropDto, stores it through DatabaseHelper.insertZayadCrop and closes this screen.
 * databaseHelper and khasraListAdapter are set in setPlotList and read by filter and the dialog.
 */
package brivotia.revenue.app.zayad;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.helper.BaseActivity;

public class ActivityZayadKhasraList extends BaseActivity {
    FloatingActionButton fab;
    RecyclerView mListView;
    ZayadKhasraListAdapter khasraListAdapter;
    TextView txt_header;
    DatabaseHelper databaseHelper;
    EditText edtSearch;
    /**
     * Village code from the VILLAGE_CODE extra; every database query on this screen is keyed by
     * it.
     */
    String bhucode = "";
    String villageName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_entry_zayad);
        txt_header = findViewById(R.id.txt_header);
        bhucode = getIntent().getStringExtra("VILLAGE_CODE");
        villageName= getIntent().getStringExtra("VILLAGE_NAME");
        txt_header.setText("गाँव -"+villageName+" LGD - "+bhucode);
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        // The box is cleared before the watcher is attached, so this does not run filter while
        // databaseHelper and khasraListAdapter are still null; setPlotList sets them only at the
        // end of onCreate.
        edtSearch.setText("");
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, deletions included, so emptying the box runs filter("") and
                // brings back the full list.
                filter(s.toString());
            }
        });
        setPlotList();

    }

    /**
     * Reloads all khasras of the village from the database on each call and keeps those whose
     * khasra number contains text as a case-sensitive substring: for text "12", both "12" and
     * "112/1" are kept, and an empty text keeps every row.
     */
    void filter(String text) {
        ArrayList<LandRecordDto> temp = new ArrayList<>();
        for (LandRecordDto d : databaseHelper.getAllKhasraByBhucode(bhucode)) {
            if (d.getKhasraNumber().contains(text)) {
                temp.add(d);
            }
        }
        khasraListAdapter.updateList(temp);
    }

    /**
     * databaseHelper is assigned here, so this must run before filter or addCropDialog can use it.
     */
    private void setPlotList() {
        databaseHelper = DatabaseHelper.getInstance(this);
        ArrayList<LandRecordDto> mList = databaseHelper.getAllKhasraByBhucode(bhucode);
        mListView = (RecyclerView) findViewById(R.id.Recycler_List);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        khasraListAdapter = new ZayadKhasraListAdapter(this, mList);
        mListView.setAdapter(khasraListAdapter);

    }

    public void addCropDialog(LandRecordDto landRecordDto) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ActivityZayadKhasraList.this);
        bottomSheetDialog.setContentView(R.layout.sheet_zayad_crop_entry);
        // A tap outside the sheet does not close it.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        final CardView irrigationCard= bottomSheetDialog.findViewById(R.id.card_irrigation);
        final Spinner cropSpinner = (Spinner) bottomSheetDialog.findViewById(R.id.crop_spinner);
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.zayad_crops,
                android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cropSpinner.setAdapter(adapter1);
        final Spinner irrigationPatternSpinner = (Spinner) bottomSheetDialog.findViewById(R.id.crop_irrigation_spinner);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
                R.array.zayad_irrigation_crops,
                android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        irrigationPatternSpinner.setAdapter(adapter2);

        final TextView sheetHeader = (TextView) bottomSheetDialog.findViewById(R.id.sheet_header);
        final TextView txtRemainingArea = (TextView) bottomSheetDialog.findViewById(R.id.txt_remaining_area);
        final EditText edtLandArea = (EditText) bottomSheetDialog.findViewById(R.id.edt_land_area);
        final RadioGroup rg = bottomSheetDialog.findViewById(R.id.rg_irrigation);
        final Button btnAddCrop = (Button) bottomSheetDialog.findViewById(R.id.btn_add_crop);
        sheetHeader.setText(getString(R.string.khasra_number) + " - " + landRecordDto.getKhasraNumber());
        // The shown remaining area and the editable sown area both start at the full khasra area,
        // so saving without editing records the whole parcel as sown.
        txtRemainingArea.setText(landRecordDto.getArea());
        edtLandArea.setText(landRecordDto.getArea());
        // The card holding the irrigation pattern spinner is visible only while the irrigated
        // option is checked; the spinner's value is stored only in that same case.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.irrigated){
                  irrigationCard.setVisibility(View.VISIBLE);
                }
                if(checkedId==R.id.rainfed){
                    irrigationCard.setVisibility(View.GONE);
                }
            }
        });
        btnAddCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 of zayad_crops counts as no crop chosen.
                if(cropSpinner.getSelectedItemPosition()==0){
                    showToast("Please select crop");
                    return;
                }else if(!isNumeric(edtLandArea.getText().toString())){
                    showToast("Please enter valid area");
                    return;
                }else if(Double.parseDouble(edtLandArea.getText().toString()) > Double.parseDouble(landRecordDto.getArea())){
                    showToast("Entered area can not greater then Khasra Area.");
                    return;
                }
                RegistrationDto user = databaseHelper.getRegistrationDetail();
                int selectedIrrigationpattarn = rg.getCheckedRadioButtonId();
                RadioButton irrigationPatternRadioButton = bottomSheetDialog.findViewById(selectedIrrigationpattarn);
                String ipPattarnName = irrigationPatternRadioButton.getText().toString();
                ZayadCropDto zayadCropDto = new ZayadCropDto();
                zayadCropDto.setDistCode(landRecordDto.getDistrictCode());
                zayadCropDto.setTehCode(landRecordDto.getTehsilCode());
                zayadCropDto.setRICircleCode(landRecordDto.getRiCircleCode());
                zayadCropDto.setHalkaNumber(landRecordDto.getHalkaNumber());
                zayadCropDto.setBhuCode(landRecordDto.getBhuCode());
                zayadCropDto.setLandOwnerId(landRecordDto.getLandHolderId());
                zayadCropDto.setLandOwnerName(landRecordDto.getLandHolderName());
                zayadCropDto.setKhasraNumber(landRecordDto.getKhasraNumber());
                zayadCropDto.setKhasraId(landRecordDto.getKhasraid());
                zayadCropDto.setKhasraArea(landRecordDto.getArea());
                // CropTransId, IntroduceBy and AppVersion are fixed values, the same for every row
                // saved here.
                zayadCropDto.setCropTransId("1");
                zayadCropDto.setCropName(""+cropSpinner.getSelectedItem().toString());
                // Every crop of zayad_crops has its id at the same position of zayad_crop_ids. The
                // upload later parses the id as an integer.
                zayadCropDto.setCropId(getResources().getStringArray(R.array.zayad_crop_ids)[cropSpinner.getSelectedItemPosition()]);
                // Two crops, matched by their displayed name ignoring case, have the id taken from
                // zayad_crop_ids replaced by a fixed id.
                if(cropSpinner.getSelectedItem().toString().equalsIgnoreCase("मूंग"))
                zayadCropDto.setCropId("193");
                if(cropSpinner.getSelectedItem().toString().equalsIgnoreCase("\u0909\u095c\u0926"))
                    zayadCropDto.setCropId("36");

                zayadCropDto.setIntroduceBy("P");
                // The checked radio button's label decides what is stored: for the irrigated
                // label, the pattern chosen in the spinner; otherwise the label itself.
                if(ipPattarnName.equalsIgnoreCase(getString(R.string.irrigated)))
                    zayadCropDto.setIrrigationPattern(irrigationPatternSpinner.getSelectedItem().toString());
                else
                    zayadCropDto.setIrrigationPattern(ipPattarnName);
                zayadCropDto.setCropSowingArea(edtLandArea.getText().toString());
                zayadCropDto.setP_MobileNo(user.getUsermobile());
                zayadCropDto.setP_IMEINo(user.getUserimei1());
                zayadCropDto.setAppVersion("3.9.4");
                // insertZayadCrop returns a row id and only a positive one shows the success
                // toast, but the sheet is closed and the activity finished in both cases,
                // returning to the screen that opened it.
                long response= databaseHelper.insertZayadCrop(zayadCropDto);
                if(response>0)
                    Toast.makeText(ActivityZayadKhasraList.this, getString(R.string.success), Toast.LENGTH_SHORT).show();
                bottomSheetDialog.dismiss();
                finish();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Returns whether Double.parseDouble accepts the value; only NumberFormatException is caught,
     * so the argument must not be null.
     */
    private static boolean isNumeric(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


}
