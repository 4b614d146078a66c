/*
 * Shows the land-record khasras that can replace one crop-survey khasra and, on save, writes the
 * chosen ones into the local database. The caller passes the whole server response as a JSON
 * string plus the index of the crop record being worked on. Both are parsed here and passed on
 * unchanged to ManageCropDetail after a save. The selection lives in the static
 * LRKhasraListAdapter.selectedKhasraList, which the adapter shares, so it stays filled between
 * screens until the back button clears it. Saving goes ahead only when the selected areas add up
 * to the original khasra area.
 */
package brivotia.revenue.app.girdavari.ror_entry;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.ror_entry.adapter.LRKhasraListAdapter;
import brivotia.revenue.app.girdavari.ror_entry.dto.LRMRecord;
import brivotia.revenue.app.girdavari.ror_entry.dto.UpdatedLRRecordDto;
import brivotia.revenue.app.helper.BaseActivity;

public class MatchingKhasraList extends BaseActivity {

    TextView txt_khasra_area, txt_khasra_number, txt_village_name, txt_owner_name;
    Button btn_save;
    RecyclerView recycler_view;
    LinearLayoutManager linearLayoutManager;
    LRKhasraListAdapter adapter;
    /**
     * Raw JSON from the "response" extra, kept so the same text can be forwarded to
     * ManageCropDetail.
     */
    String strObj;
    /**
     * Index into the response's cDRecords list of the crop record whose khasra is being matched.
     * It defaults to 0 when the extra is absent and must be in range, because it goes straight
     * into get().
     */
    int position;
    DatabaseHelper databaseHelper;
    /**
     * Reset to zero at the start of each save click, so repeated clicks do not keep adding to the
     * old sum.
     */
    double totalKhasraArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching_khasra_list);
        inIt();
    }

    private void setPageData(SavedCropDto dto) {
        txt_owner_name.setText(dto.getFname());
        txt_village_name.setText(dto.getBhucode());
        txt_khasra_number.setText(dto.getFkhasarano());
        txt_khasra_area.setText(dto.getFkhasaraarea());
    }

    private void inIt() {
        databaseHelper = DatabaseHelper.getInstance(this);
        txt_owner_name = findViewById(R.id.txt_owner_name);
        txt_village_name = findViewById(R.id.txt_village_name);
        txt_khasra_number = findViewById(R.id.txt_khasra_number);
        txt_khasra_area = findViewById(R.id.txt_khasra_area);
        btn_save = findViewById(R.id.btn_save);
        strObj = getIntent().getStringExtra("response");
        position = getIntent().getIntExtra("position", 0);
        UpdatedLRRecordDto dto = new Gson().fromJson(strObj, UpdatedLRRecordDto.class);
        setUpdatedRorAdapter(dto);
        setPageData(dto.getcDRecords().get(position));

        btn_save.setOnClickListener(view -> {
            totalKhasraArea = 0;
            for (LRMRecord model : LRKhasraListAdapter.selectedKhasraList) {
                // Each area string must parse as a double, and a blank or non-numeric value throws
                // NumberFormatException out of the click handler.
                totalKhasraArea += Double.parseDouble(model.getKhasraArea());
            }
            // the selected khasras must add up to the original khasra area (rounded to 4 decimals)
            if (Math.round(totalKhasraArea * 10000) / 10000.0 != Double.parseDouble(dto.getcDRecords().get(position).getFkhasaraarea())) {
                // Rounding removes floating error from the sum. For example, 0.1 + 0.2 gives
                // 0.30000000000000004, which times 10000 rounds to 3000 and divided by 10000.0
                // gives 0.3, equal to an original area of "0.3". The comparison stays exact after
                // rounding, so an original area with more than four decimals cannot match.
                showToast(totalKhasraArea + " - area should be same as mool khasra area -  " + dto.getcDRecords().get(position).getFkhasaraarea());
            } else {
                // Selected LRMRecords are converted to the local LandRecordDto shape before any
                // database call.
                ArrayList<LandRecordDto> modelList = new ArrayList<>();
                for (int i = 0; i < LRKhasraListAdapter.selectedKhasraList.size(); i++) {
                    modelList.add(changeModel(LRKhasraListAdapter.selectedKhasraList.get(i)));
                }
                for (int i = 0; i < modelList.size(); i++) {
                    // Rows with the same bhucode and khasra number are removed before
                    // insertLandRecord adds the new list.
                    databaseHelper.deleteLRFromBhuCodeKhasraNo(modelList.get(i).getBhuCode(), modelList.get(i).getKhasraNumber());
                }
                databaseHelper.insertLandRecord(modelList);
                for (int i = 0; i < modelList.size(); i++) {
                    // The same bhucode and khasra pairs are also cleared through
                    // deleteFromEditCropRecordBhuCodeKhasraNo, after the insert.
                    databaseHelper.deleteFromEditCropRecordBhuCodeKhasraNo(modelList.get(i).getBhuCode(), modelList.get(i).getKhasraNumber());
                }
                // Every crop record that shares the original khasra number is stored with the
                // "put_edit" tag. The outer loop repeats this once per selected khasra, so with
                // two selected khasras and three such crop records insertAddedRecord runs six
                // times.
                for (int i = 0; i < LRKhasraListAdapter.selectedKhasraList.size(); i++) {
                    for (int j = 0; j < dto.getcDRecords().size(); j++) {
                        if (dto.getcDRecords().get(j).getFkhasarano().equalsIgnoreCase(dto.getcDRecords().get(position).getFkhasarano())) {
                            databaseHelper.insertAddedRecord(dto.getcDRecords().get(j), "put_edit");
                        }
                    }
                }

                // For each selected khasra and each crop record on the original khasra number,
                // updateKhasraInfoOfOldKhasra gets the original bhucode and khasra number, the
                // selected khasra's number, area and id, a fresh id and the flags "No" and "Y".
                for (int i = 0; i < LRKhasraListAdapter.selectedKhasraList.size(); i++) {
                    for (int j = 0; j < dto.getcDRecords().size(); j++) {
                        String newCropUniqueId = generatedCropUniqueId(dto.getcDRecords().get(j).getCropid());
                        if (dto.getcDRecords().get(j).getFkhasarano().equalsIgnoreCase(dto.getcDRecords().get(position).getFkhasarano())) {
                            databaseHelper.updateKhasraInfoOfOldKhasra(dto.getcDRecords().get(position).getBhucode(), dto.getcDRecords().get(position).getFkhasarano(), LRKhasraListAdapter.selectedKhasraList.get(i).getKhasranumber(),
                                    LRKhasraListAdapter.selectedKhasraList.get(i).getKhasraArea(), LRKhasraListAdapter.selectedKhasraList.get(i).getKhasraid(), newCropUniqueId, "No", "Y");
                        }
                    }
                }

                showToast("Successfully updated");

                // The unchanged JSON text and position go forward, so the next screen parses the
                // response as received and does not see the changes saved here.
                Intent mIntent = new Intent(MatchingKhasraList.this, ManageCropDetail.class);
                mIntent.putExtra("response", strObj);
                mIntent.putExtra("position", position);
                startActivity(mIntent);
            }

        });
    }

    /**
     * Returns a new random UUID string, different on each call.
     */
    public String generatedCropUniqueId(String cropId) {
        return UUID.randomUUID().toString();
    }

    /**
     * Copies each field of a server LRMRecord into a LandRecordDto, one setter per getter, without
     * converting any value.
     */
    private LandRecordDto changeModel(LRMRecord mModel) {
        LandRecordDto model = new LandRecordDto();
        model.setDistrictCode(mModel.getDistCode());
        model.setTehsilCode(mModel.getTehCode());
        model.setRiCircleCode(mModel.getRicirclecode());
        model.setHalkaNumber(mModel.getHalkanumber());
        model.setBhuCode(mModel.getBhucode());
        model.setLandHolderId(mModel.getLandOwnerId());
        model.setLandHolderName(mModel.getLandownername());
        model.setKhasraNumber(mModel.getKhasranumber());
        model.setArea(mModel.getKhasraArea());
        model.setVillcode(mModel.getVillrorcode());
        model.setKhasraid(mModel.getKhasraid());
        model.setKhasra_and_area(mModel.getKhasraandarea());
        model.setLandtype(mModel.getLandtype());
        model.setOwnertype(mModel.getOwnertype());
        model.setIs_upload(mModel.getIsUpload());
        model.setKhasraorder(mModel.getKhasraorder());
        model.setIsgeotag(mModel.getIsgeotag());
        model.setLatitude(mModel.getLat());
        model.setLongitude(mModel.getLongi());
        model.setIs_diverted(mModel.getISDIVERTED());
        model.setRentAmt(mModel.getRentAmt());
        return model;
    }

    private void setUpdatedRorAdapter(UpdatedLRRecordDto updatedLRRecordDto) {
        recycler_view = findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        List<LRMRecord> mList = new ArrayList<>();
        List<LRMRecord> mTempList = new ArrayList<>();
        // khasras matching the original khasra number come first, pre-selected
        for (int i = 0; i < updatedLRRecordDto.getLRMRecord().size(); i++) {
            // Only the text before the first "/" is compared, e.g. "12/3" gives "12". The original
            // number is cut the same way and the two parts must be equal, so "12" does not match "112".
            String[] strVal = updatedLRRecordDto.getLRMRecord().get(i).getKhasranumber().split("/");
            if (updatedLRRecordDto.getcDRecords().get(position).getFkhasarano().split("/")[0].equals(strVal[0])) {
                // The record inside the parsed dto is flagged in place, not copied, so the flag
                // shows anywhere this dto object is used.
                LRMRecord model = updatedLRRecordDto.getLRMRecord().get(i);
                model.setIsSelectedKhasra(1);
                mList.add(model);
            } else {
                mTempList.add(updatedLRRecordDto.getLRMRecord().get(i));
            }
        }
        // Non-matching records follow the matching block and keep their relative server order.
        mList.addAll(mTempList);
        adapter = new LRKhasraListAdapter(this, mList, position);
        recycler_view.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The shared static selection is cleared on back so the next khasra opened does not start
        // with this screen's choices.
        LRKhasraListAdapter.selectedKhasraList.clear();
    }
}
