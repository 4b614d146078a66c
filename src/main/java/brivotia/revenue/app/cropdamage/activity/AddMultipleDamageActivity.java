/*
 * Applies one damage percent to every khasra crop passed in the intent and inserts a crop damage
 * row for each into the "current" season table. onCreate must call inIt first, because
 * getIntentData writes to txt_header. setPageData then shows the village, loss type, khasra count,
 * distinct crop names and total sown area. The seek bar and the percent field mirror each other,
 * the add button calls fillDamageData, and the closing alert returns result code 1.
 */
package brivotia.revenue.app.cropdamage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.helper.BaseActivity;

public class AddMultipleDamageActivity extends BaseActivity {
    DatabaseHelper dbHelper;
    TextView txt_header, txtVillageName, txtCropName, txtTotalArea, txtTotalKhasra, txtLossType;
    String strVillageName = "", strVillageCode = "", strCalamityType = "", strSelectedCrop = "";
    /**
     * Running sum of sown area, in the units of getAreainhact, that setPageData adds to.
     */
    double strTotalArea = 0.0d;
    EditText edtAddKshatiPercent;
    SeekBar seekBar;
    Button btnAddLosss;
    /**
     * Replaced in getIntentData by the list from the intent extra.
     */
    ArrayList<SavedCropDto> selectedKhasraList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_multiple_damage);
        inIt();
        getIntentData();
        setPageData();
    }

    private void getIntentData() {
        strVillageName = getIntent().getStringExtra("VILLAGE_NAME");
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");
        strCalamityType = getIntent().getStringExtra("CALAMITY_TYPE");
        strSelectedCrop = getIntent().getStringExtra("CROP_NAME");
        txt_header.setText("ग्राम : " + strVillageName + " [ " + strCalamityType + " ] क्षति जानकारी");
        selectedKhasraList = (ArrayList<SavedCropDto>) getIntent().getSerializableExtra("SELECTED_KHASRA_LIST");
    }

    /**
     * Builds the summary from the khasra list. With areas "0.3333" and "0.2", the sum 0.5333 is
     * rounded to three decimals and shown as 0.533. With an empty list the crop text stays "" and
     * the area shows 0.0.
     */
    private void setPageData() {
        txtVillageName.setText(strVillageName);
        txtLossType.setText(strCalamityType);
        txtTotalKhasra.setText(selectedKhasraList.size() + "");
        ArrayList<String> croList = new ArrayList<>();
        String selectedCrop = "";
        for (int i = 0; i < selectedKhasraList.size(); i++) {
            strTotalArea += Double.parseDouble(selectedKhasraList.get(i).getAreainhact());
            if (!croList.contains(selectedKhasraList.get(i).getCropname())) {
                croList.add(selectedKhasraList.get(i).getCropname());
            }
            // The list text is rebuilt on every pass and only the last value is used. For example,
            // [Wheat, Gram] loses its brackets and becomes "Wheat, Gram", and the replace tidies
            // names that end in a space.
            selectedCrop = croList.toString();
            selectedCrop = selectedCrop.substring(1, selectedCrop.length() - 1).replace(" ,", ",");
        }
        txtCropName.setText(selectedCrop);
        Double totalArea = Math.round(strTotalArea * 1000.0) / 1000.0;
        txtTotalArea.setText(totalArea + "");
    }

    private void inIt() {
        dbHelper = DatabaseHelper.getInstance(this);
        txt_header = findViewById(R.id.txt_header);
        txtVillageName = findViewById(R.id.txt_village_name);
        txtCropName = findViewById(R.id.txt_crop_name);
        txtTotalArea = findViewById(R.id.txt_total_area);
        txtTotalKhasra = findViewById(R.id.txtTotalKhasra);
        txtLossType = findViewById(R.id.txtLossType);
        seekBar = findViewById(R.id.seekBar);
        edtAddKshatiPercent = findViewById(R.id.edtAddKshatiPercent);
        btnAddLosss = findViewById(R.id.btnAddLosss);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags write to the field; progress set from the text watcher arrives
                // with fromUser false, so the two listeners do not feed each other endlessly.
                if (fromUser) edtAddKshatiPercent.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        edtAddKshatiPercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Clearing the field resets the bar to 0.
                if (charSequence.length() == 0) {
                    seekBar.setProgress(0);
                }
                if (!"".equals(edtAddKshatiPercent.getText().toString())) {

                    // Values above 100 are capped. Typing 150 rewrites the text to "100", which
                    // fires this watcher again and sets progress to 100.
                    if (Integer.parseInt(edtAddKshatiPercent.getText().toString()) > 100) {
                        edtAddKshatiPercent.setText("100");
                        seekBar.setProgress(100);
                    } else {
                        seekBar.setProgress(Integer.parseInt(edtAddKshatiPercent.getText().toString()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btnAddLosss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fillDamageData();
            }
        });
    }


    /**
     * Each selected khasra crop gets a damage area equal to its full sown area and the same
     * percent, with empty images and "0.0" coordinates. Every row goes to the "current" table with
     * no existence check, unlike the update-or-insert path in AddKshatiActivity, so pressing the
     * button again calls insert again for the same GUIDs.
     */
    private void fillDamageData() {
        showProgress();
        for (int i = 0; i < selectedKhasraList.size(); i++) {
            SavedCropDto cropDto = selectedKhasraList.get(i);
            CropDamageDetail cropDamageDetail = new CropDamageDetail();
            cropDamageDetail.setBhuCode(strVillageCode);
            cropDamageDetail.setLandownerid(cropDto.getFlandrecordid());
            cropDamageDetail.setLandownername(cropDto.getFname());
            cropDamageDetail.setKhasraNumber(cropDto.getFkhasarano());
            cropDamageDetail.setTotalareakhasra(cropDto.getFkhasaraarea());
            cropDamageDetail.setLosstype(strCalamityType);
            cropDamageDetail.setCropSownArea(cropDto.getAreainhact());
            cropDamageDetail.setCropID(cropDto.getCropid());
            cropDamageDetail.setCropName(cropDto.getCropname());
            cropDamageDetail.setDamageArea(cropDto.getAreainhact());
            cropDamageDetail.setDamagePercent(edtAddKshatiPercent.getText().toString());
            cropDamageDetail.setImage1("");
            cropDamageDetail.setImage2("");
            cropDamageDetail.setLattitude("0.0");
            cropDamageDetail.setLongitude("0.0");
            cropDamageDetail.setSurveyDate("");
            cropDamageDetail.setCropDamageGuid(cropDto.getUniquecropid());
            cropDamageDetail.setLossSurveyGuid("");
            cropDamageDetail.setIsUpload("No");
            dbHelper.insertCropDamageDetail(cropDamageDetail, "current");
        }
        dismissProgress();
        showAlert("फसल क्षति की जानकारी सफलतापूर्वक जमा कर दी गई है");
    }

    /**
     * The dialog cannot be cancelled; its button sets result code 1 and finishes this screen.
     */
    public void showAlert(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMsg);
        builder.setCancelable(false).setPositiveButton("ठीक है",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Intent i = new Intent(AddMultipleDamageActivity.this, CalamityTypeActivity.class);
                        setResult(1, i);
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
