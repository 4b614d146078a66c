/*
 * Shows one beneficiary's details and land records, and lets the user confirm them before moving
 * to the image upload screen. onCreate binds the views, then setData rebuilds the beneficiary from
 * JSON in the intent, fills the text views and keeps only the village's land records whose id
 * matches the beneficiary's id. The radio group sets verifyInfo, and the verify button passes the
 * beneficiary and the matching records on as JSON only when Yes is chosen. A static upload flag on
 * PmKisanImgUploadActivity, checked in onResume, closes this screen once the upload is done.
 */
package brivotia.revenue.app.pmkisan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.pmkisan.activity.dto.ActualBenificiaryItem;
import brivotia.revenue.app.pmkisan.activity.dto.LRDetailsItem;
import brivotia.revenue.app.pmkisan.adapter.FarmerDetailsAdapter;

public class FarmerDetailActivity extends BaseActivity {

    private TextView villageNameTv, nameTv, fatherHusTV, txt_mobile, accountTV, accountIFscTV, aadarTv;
    private RecyclerView mRecyclerView;
    private RadioGroup rgVerifyInformation;
    private FarmerDetailsAdapter adapter;
    private DatabaseHelper dbHelper;
    String pmkisanId = "";
    ActualBenificiaryItem benificiaryItem;
    /**
     * Starts empty so the adapter always gets a list, even when no land record matches.
     */
    List<LRDetailsItem> lrDetailsItems = new ArrayList<>();
    String strVillageCode;
    /**
     * Starts false, so pressing verify before choosing Yes only shows the toast.
     */
    boolean verifyInfo = false;
    Button btnVerify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_list_pmkisani);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("कृषक की जानकारी");
        dbHelper = DatabaseHelper.getInstance(this);
        // initView has to run first because setData writes into the views and sets the adapter on
        // the RecyclerView that initView finds.
        initView();
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Close this screen once the upload for the farmer has completed
        if (PmKisanImgUploadActivity.isUploded){
            // Finishing here lets FarmerListActivity resume next, where the same flag is cleared
            // and the list is reloaded.
            finish();
        }
    }

    private void setData() {

        // Used only to query the village's land records below.
        strVillageCode = getIntent().getStringExtra("VILLAGE_CODE");

        Gson gson = new Gson();
        String strJson = getIntent().getStringExtra("ActualBenificiaryItem");
        benificiaryItem = gson.fromJson(strJson, ActualBenificiaryItem.class);
        // Gson returns null for a null string, so a missing extra makes the first getter throw;
        // the catch keeps the screen open with empty views and pmkisanId left as "".
        try {
            pmkisanId = benificiaryItem.getpMKISANId();
            villageNameTv.setText(benificiaryItem.getVillageCode());
            nameTv.setText(benificiaryItem.getFarmerName());
            fatherHusTV.setText("पिता /पति : " + benificiaryItem.getFatherName());
            txt_mobile.setText("मोबाइल न. : " + benificiaryItem.getMobileNo());
            accountTV.setText("बैंक अकाउंट न.: " + benificiaryItem.getBankAccountNo());
            accountIFscTV.setText("IFSC कोड : " + benificiaryItem.getBankIFSC());
            aadarTv.setText((benificiaryItem.getUniqueReferenceNo()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // keep the village's land records that belong to this beneficiary
        List<LRDetailsItem> lrDetailsItemList = dbHelper.getPmKisanTopupLandRecord(strVillageCode);
        for (LRDetailsItem lrDetailsItem : lrDetailsItemList) {
            // Ids are compared ignoring case, so a record with id "ab12" matches a beneficiary
            // with "AB12".
            if (lrDetailsItem.getpMKISANId().equalsIgnoreCase(pmkisanId)) {
                lrDetailsItems.add(lrDetailsItem);
            }
        }

        // The adapter shows only the filtered records; with no match the list is simply empty.
        adapter = new FarmerDetailsAdapter(lrDetailsItems);
        mRecyclerView.setAdapter(adapter);
    }

    private void initView() {
        villageNameTv = findViewById(R.id.villageNameTv);
        btnVerify = findViewById(R.id.btnVerify);
        nameTv = findViewById(R.id.nameTv);
        fatherHusTV = findViewById(R.id.fatherHusTV);
        txt_mobile = findViewById(R.id.txt_mobile);
        accountTV = findViewById(R.id.accountTV);
        accountIFscTV = findViewById(R.id.accountIFscTV);
        aadarTv = findViewById(R.id.aadarTv);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        rgVerifyInformation = findViewById(R.id.rgVerifyInformation);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Any other checked id leaves verifyInfo at its last value.
        rgVerifyInformation.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbVerifyInformationYes) {
                verifyInfo = true;
            } else if (checkedId == R.id.rbVerifyInformationNo) {
                verifyInfo = false;
            }
        });
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnVerify();
            }
        });
    }

    /**
     * Both objects are sent as JSON strings so the next screen can rebuild them, and it has to
     * read the same two extra keys.
     */
    public void btnVerify() {
        if (verifyInfo) {
            Intent intent = new Intent(this, PmKisanImgUploadActivity.class);
            intent.putExtra("benificiaryItem", new Gson().toJson(benificiaryItem));
            intent.putExtra("lrDetailsItems", new Gson().toJson(lrDetailsItems));
            startActivity(intent);
        }else {
            showToast("यदि आप जानकारी सत्यापित करना चाहते है. हाँ का चयन करे ");
        }
    }
}
