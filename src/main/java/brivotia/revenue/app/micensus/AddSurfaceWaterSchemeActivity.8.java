package brivotia.revenue.app.micensus;

import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.io.IOException;
import java.net.SocketTimeoutException;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusSurfaceWaterSchemeBinding;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.GroundWaterSchemeActivity;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.dto.ServerApiInsertResponse;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.SurfaceWaterSchemeStatusUpdateRequest;
import brivotia.revenue.app.retrofit.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for one surface-water scheme record. It sends inserts, edits and status changes to the
 * server, and mirrors each accepted result into the local database through appRepository for the
 * village held in MiCensusVillageListAdapter.selectVillageC.
 */
public class AddSurfaceWaterSchemeActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener, TextWatcher {

    /**
     * Local row id of the record being inserted. The insert callback narrows it to int, so it must
     * stay within int range.
     */
    long insertedID;

    private LinearLayout surface_elevation_scheme_typeLay, surface_water_flowTypeLay,
    noUseSchemelay, temporaryUseSchemelay, permanentUseSchemelay, farmerNameTv;
    private TextView surface_waterTypeTv,surface_water_flowTypeTv, surfaceElevationSchemeTypeTV,
            swSchemeOwnertv,  schemeUseTv, swCastTv, swGenderTv, swEstablishYeartv,
            swFinanceBytv, tvSWFullStorage, tvSWStorageStatus;

    private String signatuBase64;

    private SurfaceWaterRequest surfaceWaterRequest;
    private ActivityMicensusSurfaceWaterSchemeBinding binding;
    private SurfaceWaterSchemeStatusUpdateRequest surfaceWaterSchemeStatusUpdateRequest;
    private AppRepository appRepository;


    private DatabaseHelper dbHelper;

    /**
     * Only prompts for a signature while signatuBase64 is still null; it sends nothing either way.
     */
    public void schemeSupervisorUpdate(View view){
        if (signatuBase64==null) {
            showToast("कृपया हस्ताक्षर करें");
        }

    }

    /**
     * The body sent is the surfaceWaterSchemeStatusUpdateRequest field. appStatus and
     * surfaceWaterSchemeId are used only for the local update after the server accepts the change.
     */
    public void updateSurfaceWaterStatus(int appStatus, int surfaceWaterSchemeId){
        showProgress();

        Call<ServerApiInsertResponse> call = new RestClient(getApplicationContext()).getWebService()
                .miCENSUSUpdateSurfaceWaterStatusUpdate(surfaceWaterSchemeStatusUpdateRequest);
        call.enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                // Dismissed first so the progress dialog closes on every branch below.
                dismissProgress();

                if (!response.isSuccessful()) {
                    if (response.code() == 404) {
                        Toast.makeText(AddSurfaceWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AddSurfaceWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    }

                }
                /*----CHECK FOR RESPONSE BODY----*/
                else {
                    /*----DATA AVAILABE FOR RESPONSE----*/
                    if (response.body() != null) {
                        ServerApiInsertResponse serverResponse = response.body();
                        // The local status changes only when the server reports success. Otherwise
                        // the screen stays open so the user can retry.
                        if (serverResponse.isResponseStatus()) {
                            appRepository.updateStatusSurfaceWater(surfaceWaterSchemeId,MiCensusVillageListAdapter.selectVillageC, appStatus);
                            showToast(response.body().getResponseMessage());
                            finish();
                        }
                        else {
                            showToast("Data insertion fail");
                            return;
                        }
                    }
                    else {
                        showToast(getString(R.string.data_not_available));
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                dismissProgress();
                // SocketTimeoutException is a subclass of IOException, so it must be tested first
                // or timeouts would show the connection message.
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }
            }
        });
    }

    /**
     * The server receives the surfaceWaterRequest field. requestBody only supplies the scheme id
     * and local id for the local update.
     */
    public void miCENSUSUpdateSurfaceWater(SurfaceWaterRequest requestBody){


        showProgress();

        Call<ServerApiInsertResponse> call = new RestClient(getApplicationContext()).getWebService()
                .miCENSUSUpdateSurfaceWater(surfaceWaterRequest);
        call.enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();

                if (!response.isSuccessful()) {
                    if (response.code() == 404) {
                        Toast.makeText(AddSurfaceWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AddSurfaceWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    }

                }
                /*----CHECK FOR RESPONSE BODY----*/
                else {
                    /*----DATA AVAILABE FOR RESPONSE----*/
                    if (response.body() != null) {
                        Log.e("------", "onResponse: "+ GroundWaterSchemeActivity.castMasterResponseList.toString());
                        appRepository.updateSurfaceWater(requestBody.getSurfaceWaterSchemeId(),
                                MiCensusVillageListAdapter.selectVillageC, requestBody.getId(), true, 0);//updating the status to 0
                        showToast(response.body().getResponseMessage());
                        // The activity closes only after a successful response. Errors leave it
                        // open with the entered data.
                        finish();

                    }
                    else {
                        showToast(getString(R.string.data_not_available));
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                dismissProgress();


                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }

            }
        });
    }



    /**
     * Inserts a new scheme on the server, then links the local row (insertedID) to the id the
     * server returns.
     */
    public void miCENSUSInsertSurfaceWater(SurfaceWaterRequest requestBody){
        showProgress();

        Call<ServerApiInsertResponse> call = new RestClient(getApplicationContext()).getWebService()
                .miCENSUSInsertSurfaceWater(surfaceWaterRequest);
        call.enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();

                if (!response.isSuccessful()) {
                    if (response.code() == 404) {
                        Toast.makeText(AddSurfaceWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AddSurfaceWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                    }

                }
                /*----CHECK FOR RESPONSE BODY----*/
                else {
                    /*----DATA AVAILABE FOR RESPONSE----*/
                    if (response.body() != null) {
                        ServerApiInsertResponse serverResponse = response.body();
                        Log.e("------", "onResponse: "+ GroundWaterSchemeActivity.castMasterResponseList.toString());
                        // serverResponse.getData() is taken as the server-assigned scheme id and
                        // stored against the local row insertedID.
                        appRepository.updateSurfaceWater(serverResponse.getData(),
                                MiCensusVillageListAdapter.selectVillageC, (int)insertedID, true, 0);//updating the status to 0
                        showToast(response.body().getResponseMessage());
                        finish();

                    }
                    else {
                        showToast(getString(R.string.data_not_available));
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                dismissProgress();


                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }

            }
        });
    }

    /**
     * Opens the khasra picker, seeded with the currently shown khasra number.
     */
    public void showDialogKhsara(View view) {
        showDialog(
                this,
                binding.specificInfo1.tvWbKhasara.getText().toString().trim(),
                dbHelper,
                (khasaraName, farmerName) -> {
                    // The chosen khasra and farmer name are written to the views and the request
                    // together, so the request matches what the user sees.
                    binding.specificInfo1.tvWbKhasara.setText(khasaraName);
                    binding.specificInfo1.edtName.setText(farmerName);
                    surfaceWaterRequest.setOwnershipFarmerName(farmerName);
                },
                MiCensusVillageListAdapter.selectVillageC
        );
    }

    /**
     * Binds the view fields by id. findViewById returns null for any id missing from the current
     * layout, so these fields are usable only when that layout contains them.
     */
    private void initViewSWOLD() {
        surface_elevation_scheme_typeLay=findViewById(R.id.surface_elevation_scheme_typeLay);
        surface_water_flowTypeLay=findViewById(R.id.surface_water_flowTypeLay);
        surface_waterTypeTv=findViewById(R.id.surface_waterType);
        surface_water_flowTypeTv=findViewById(R.id.surface_water_flowTypeTv);
        surfaceElevationSchemeTypeTV=findViewById(R.id.surfaceElevationSchemeTypeTV);

        swSchemeOwnertv=findViewById(R.id.swSchemeOwnertv);
        farmerNameTv=findViewById(R.id.farmerNameTv);

        noUseSchemelay=findViewById(R.id.noUseSchemelay);
        temporaryUseSchemelay=findViewById(R.id.temporaryUseSchemelay);
        permanentUseSchemelay=findViewById(R.id.permanentUseSchemelay);

        swCastTv=findViewById(R.id.swCastTv);
        swGenderTv=findViewById(R.id.swGenderTv);
        swEstablishYeartv=findViewById(R.id.swEstablishYeartv);
        swFinanceBytv=findViewById(R.id.swFinanceBytv);
        schemeUseTv=findViewById(R.id.schemeUseTv);
        tvSWFullStorage=findViewById(R.id.tvSWFullStorage);
        tvSWStorageStatus=findViewById(R.id.tvSWStorageStatus);
    }


}
