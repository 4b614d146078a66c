/*
 * Shows a village's PattaInfoDto applications and opens a validation screen for one entry,
 * dropping that entry once validation reports success. The list and village come from the
 * launching intent and are handed to the adapter. validateApplicationData remembers the chosen
 * entry and starts ValidateApplicationActivity for a result. A RESULT_OK result removes that entry
 * and sets resultOK, which is returned to the caller when the user leaves by up or back. The list,
 * the flag and the chosen entry's index survive recreation through the saved-state bundle.
 */
package brivotia.revenue.app.pendingworks;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.pendingworks.adapter.VerificationPattaListAdapter;
import brivotia.revenue.app.pendingworks.dto.PattaInfoDto;

public class VerificationApplicationListActivity extends AppCompatActivity {
    private RecyclerView recycleVerificationList;
    VerificationPattaListAdapter verificationPattaListAdapter;
    ArrayList<PattaInfoDto> mList = new ArrayList<>();


    private boolean resultOK;
    private VillageDto villageDtoObj;
    private PattaInfoDto validationObj;
    private static final int VALIDATE_APPLICATION_CODE = 898;
    private ArrayList<PattaInfoDto> pattaInfoDtoList = new ArrayList<>();

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graam_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        // initViews has already loaded the intent list, so the saved list is copied into that same
        // list object; the adapter holds that object and sees the restored contents after notify.
        if (savedInstanceState != null) {
            resultOK = savedInstanceState.getBoolean("resultOK");
            ArrayList<PattaInfoDto> savedList = (ArrayList<PattaInfoDto>) savedInstanceState.getSerializable("pattaInfoDtoList");
            if (savedList != null && pattaInfoDtoList != null) {
                pattaInfoDtoList.clear();
                pattaInfoDtoList.addAll(savedList);
                verificationPattaListAdapter.notifyDataSetChanged();
            }
            // The entry is restored by index rather than by object so validationObj is the exact
            // instance inside the restored list, which the later remove call needs; -1 or an
            // out-of-range index leaves it null.
            int validationIndex = savedInstanceState.getInt("validationIndex", -1);
            if (pattaInfoDtoList != null && validationIndex >= 0 && validationIndex < pattaInfoDtoList.size()) {
                validationObj = pattaInfoDtoList.get(validationIndex);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("resultOK", resultOK);
        outState.putSerializable("pattaInfoDtoList", pattaInfoDtoList);
        // indexOf yields -1 when nothing was chosen or the entry is no longer in the list, and
        // onCreate ignores that value.
        outState.putInt("validationIndex", pattaInfoDtoList == null ? -1 : pattaInfoDtoList.indexOf(validationObj));
    }

    private void initViews() {
        recycleVerificationList = findViewById(R.id.rv_graam_list);
        TextView textView = findViewById(R.id.tv_toolbar_title);
        textView.setText("आवेदन सत्यापन");
        villageDtoObj = (VillageDto) getIntent().getSerializableExtra("dataObj");
        pattaInfoDtoList = (ArrayList<PattaInfoDto>) getIntent().getSerializableExtra("data");
        recycleVerificationList.setLayoutManager( new LinearLayoutManager(this));
        verificationPattaListAdapter = new VerificationPattaListAdapter(this, pattaInfoDtoList, villageDtoObj);
        recycleVerificationList.setAdapter(verificationPattaListAdapter);
    }

    /**
     * Stores the entry before launching, because the result carries no identifier and
     * onActivityResult removes whatever validationObj refers to.
     */
    public void validateApplicationData(PattaInfoDto pattaInfoDto) {
        this.validationObj = pattaInfoDto;
        startActivityForResult(new Intent(this, ValidateApplicationActivity.class).putExtra("data", pattaInfoDto).putExtra("villageName", villageDtoObj.getVillagename()), VALIDATE_APPLICATION_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code removes the entry; cancelled or foreign
        // results leave the list unchanged.
        if (resultCode == RESULT_OK && requestCode == VALIDATE_APPLICATION_CODE) {
            pattaInfoDtoList.remove(validationObj);
            verificationPattaListAdapter.notifyDataSetChanged();
            resultOK = true;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Reports RESULT_OK to the caller if at least one validation succeeded during this
        // screen's life, else RESULT_CANCELED.
        setResult(resultOK ? RESULT_OK : RESULT_CANCELED);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        setResult(resultOK ? RESULT_OK : RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }
}
