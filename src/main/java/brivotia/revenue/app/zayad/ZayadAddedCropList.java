/*
 * Lists the zayad crop rows saved on the device for one village and lets the user search, delete
 * and upload them; the floating button opens ActivityZayadKhasraList to add more. onCreate wires
 * the views and reads the village extras. onResume reloads every saved row of the village into a
 * new ZayadAddedCropListAdapter, and it runs again on return from the add screen. The adapter
 * calls back into AskForDeleteDialog on a long press. The upload button sends the rows returned by
 * the "upload" query as one JSON request built by createJsonRequest; on a "200" response code,
 * each sent row is stamped with the current time through the database helper.
 */
package brivotia.revenue.app.zayad;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.sql.Timestamp;
import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.ServiceResponse;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZayadAddedCropList extends BaseActivity {
    FloatingActionButton fab;
    RecyclerView mListView;
    ZayadAddedCropListAdapter addedCropListAdapter;
    TextView txtHeader;
    DatabaseHelper databaseHelper;
    EditText edtSearch;
    Button btnUpload,btnSearch;
    String bhucode = "";
    String villageName = "";
    ArrayList<ZayadCropDto> zayadCropDtoList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zayad_khasra_list);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        edtSearch.setText("");
        btnUpload = (Button) findViewById(R.id.btn_upload);
        txtHeader = findViewById(R.id.txt_header);
        btnSearch = findViewById(R.id.btnSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        // The lambda reads databaseHelper and bhucode at click time, by which point the rest of
        // onCreate has set them.
        btnUpload.setOnClickListener(v -> {
            // Only rows from the "upload" query are sent; an empty result shows a toast and makes
            // no request.
            ArrayList<ZayadCropDto> upCropData_ = databaseHelper.getAddedZayadCrops(bhucode,"upload");
            if(upCropData_.size()>0)
                uploadCropsToServer(upCropData_);
            else
                Toast.makeText(this, "No Pending Record To Upload", Toast.LENGTH_SHORT).show();
        });
        // Set in onCreate because onResume, which always follows it, uses the helper straight
        // away.
        databaseHelper = DatabaseHelper.getInstance(this);
        bhucode = getIntent().getStringExtra("VILLAGE_CODE");
        villageName= getIntent().getStringExtra("VILLAGE_NAME");

        txtHeader.setText("गाँव -"+villageName+" LGD - "+bhucode);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen gets the same village code and name, so it lists the khasras of
                // the village shown here.
                Intent i = new Intent(ZayadAddedCropList.this, ActivityZayadKhasraList.class);
                i.putExtra("VILLAGE_CODE", bhucode);
                i.putExtra("VILLAGE_NAME", villageName);
                startActivity(i);
            }
        });
    }

    /**
     * The adapter exists only after the first onResume, so text changes before that are ignored.
     * After that, it reloads all saved rows of the village and keeps those whose khasra number
     * contains text, case-sensitively; an empty text keeps them all.
     */
    void filter(String text) {
        if (addedCropListAdapter == null) {
            return;
        }
        ArrayList<ZayadCropDto> temp = new ArrayList<>();
        for (ZayadCropDto d : databaseHelper.getAddedZayadCrops(bhucode,"")) {
            if (d.getKhasraNumber().contains(text)) {
                temp.add(d);
            }
        }
        addedCropListAdapter.updateList(temp);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter is built from a fresh query on every resume, so rows saved on the add
        // screen appear on return; the list shown is unfiltered, whatever the search box holds,
        // until the box next changes.
        setAddedCropList(databaseHelper.getAddedZayadCrops(bhucode,""));
    }

    private void setAddedCropList(ArrayList<ZayadCropDto> mList) {
        mListView = (RecyclerView) findViewById(R.id.Recycler_List);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        addedCropListAdapter = new ZayadAddedCropListAdapter(this, mList);
        mListView.setAdapter(addedCropListAdapter);


    }


    /**
     * Called by the adapter's long-press handler, only for rows not yet uploaded.
     */
    public void AskForDeleteDialog(final ZayadCropDto zayadCropDto) {
        new AlertDialog.Builder(this)
                .setTitle("Delete")
                .setMessage("Do you want to Delete")
                .setIcon(R.drawable.ic_delete)
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                        // The row is identified by bhu code and khasra number, not by a row id;
                        // the list is then rebuilt from a fresh query so the removed row
                        // disappears.
                        databaseHelper.deleteZayadCrop(zayadCropDto.getBhuCode(), zayadCropDto.getKhasraNumber());
                        dialog.dismiss();
                        setAddedCropList(databaseHelper.getAddedZayadCrops(bhucode,""));
                    }

                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Builds {"Input":{"CropData":[...]}} with one object per row. A row that raises JSONException
     * is left out. A non-numeric area or crop id throws NumberFormatException to
     * the caller instead.
     */
    private JSONObject createJsonRequest(ArrayList<ZayadCropDto> zayadCropDtoList) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonInput = new JSONObject();
        JSONArray cropData = new JSONArray();
        JSONObject object = null;
        for (int i = 0; i < zayadCropDtoList.size(); i++) {
            object = new JSONObject();
            try {
                object.put("DistCode", zayadCropDtoList.get(i).getDistCode());
                object.put("TehCode", zayadCropDtoList.get(i).getTehCode());
                object.put("RICircleCode", zayadCropDtoList.get(i).getRICircleCode());
                object.put("HalkaNumber", zayadCropDtoList.get(i).getHalkaNumber());
                object.put("BhuCode", zayadCropDtoList.get(i).getBhuCode());
                object.put("LandOwnerId", zayadCropDtoList.get(i).getLandOwnerId());
                object.put("LandOwnerName", zayadCropDtoList.get(i).getLandOwnerName());
                object.put("KhasraNumber", zayadCropDtoList.get(i).getKhasraNumber());
                object.put("KhasraId", zayadCropDtoList.get(i).getKhasraId());
                // Areas go out as numbers and the crop id as an int, while the other fields,
                // the mobile number too, stay strings.
                object.put("KhasraArea", Double.parseDouble(zayadCropDtoList.get(i).getKhasraArea()));
                object.put("CropId", Integer.parseInt(zayadCropDtoList.get(i).getCropId()));
                object.put("CropName", zayadCropDtoList.get(i).getCropName());
                object.put("CropSowingArea", Double.parseDouble(zayadCropDtoList.get(i).getCropSowingArea()));
                object.put("CropTransId", zayadCropDtoList.get(i).getCropTransId());
                object.put("P_MobileNo", zayadCropDtoList.get(i).getP_MobileNo());
                object.put("IrrigationPattern", zayadCropDtoList.get(i).getIrrigationPattern());
                object.put("AppVersion", zayadCropDtoList.get(i).getAppVersion());
                object.put("IntroduceBy", zayadCropDtoList.get(i).getIntroduceBy());
                object.put("P_IMEINo", zayadCropDtoList.get(i).getP_IMEINo());
                cropData.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The wrapper keys are added after the loop, so an empty list still yields
        // {"Input":{"CropData":[]}}.
        try {
            jsonInput.put("CropData", cropData);
            jsonObject.put("Input", jsonInput);
            Log.d("zayadList",""+jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    private void uploadCropsToServer(final ArrayList<ZayadCropDto> zayadCropDtoList) {
        // The connectivity check comes before showProgress, so no progress indicator is left
        // showing when offline.
        if (!Utility.isConnectingToInternet(this)) {
            showToast(getString(R.string.please_check_your_internet_connection));
            return;
        }
        // Every exit after this point dismisses the progress: the response callback, the failure
        // callback, and the catch below for errors thrown while building or queuing the request,
        // such as the NumberFormatException from createJsonRequest.
        showProgress();
        try {
            RestClient client = new RestClient(getApplicationContext());
            Call<ServiceResponse> call = client.getWebService().insertJayadSownCrop(Utility.convertJsonToRequestBody(createJsonRequest(zayadCropDtoList)));
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                    dismissProgress();
                    // A missing body dismisses the progress and shows a server error toast.
                    if (response.body() != null) {
                        try {
                            ServiceResponse res = response.body();
                            // Success means the body's responseCode equals "200", which is
                            // separate from the HTTP status; any other code shows the server
                            // message as a failure alert and leaves the rows unstamped.
                            if ("200".equalsIgnoreCase(res.getResponseCode())) {
                                showAlert(ZayadAddedCropList.this, res.getResponseMessage(), true);
                                // Each sent row, identified by bhu code and khasra number, gets
                                // its own current time as the upload stamp, in Timestamp's
                                // yyyy-mm-dd hh:mm:ss.fffffffff text form.
                                for (ZayadCropDto uploadedData : zayadCropDtoList) {
                                    Timestamp timestamp = new Timestamp(System.currentTimeMillis());
                                    String time = timestamp.toString();
                                    databaseHelper.updateZauadCropUploadStatus(uploadedData.getBhuCode(), uploadedData.getKhasraNumber(), time);
                                }
                            } else {
                                showAlert(ZayadAddedCropList.this, res.getResponseMessage(), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showToast("Server Error : " + response.code());
                    }
                }
                @Override
                public void onFailure(Call<ServiceResponse> call, Throwable t) {
                    dismissProgress();
                    // Reached when no HTTP response arrives at all; the throwable's text is shown.
                    showToast("Error! "+t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            showToast("Server Error : "+e.getMessage());
        }
    }


}
