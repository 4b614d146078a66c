package brivotia.revenue.app.micensus;
import android.app.TimePickerDialog;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusGroundWaterSchemeBinding;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.GroundWaterScheduleStatusUpdate;
import brivotia.revenue.app.micensus.dto.ServerApiInsertResponse;
import brivotia.revenue.app.retrofit.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form screen for a ground water scheme. It listens to its own text fields so the running totals
 * are recomputed as the user types.
 */
public class AddGroundWaterSchemeActivity extends BaseActivity implements TextWatcher {
    ActivityMicensusGroundWaterSchemeBinding binding;
    /**
     * Last hour chosen for each season field. 0 means none has been chosen yet, so the picker
     * opens at the current hour instead.
     */
    int kharif_season_hour, rabi_season_hour,yearly_crop_hour,other_crop_hour;

    private ArrayList<SavedCropDto> mList;

    private DatabaseHelper dbHelper;
    long insertedID;

    private AppRepository appRepository;

    private GroundWaterRequest groundWaterRequest;
    private GroundWaterScheduleStatusUpdate groundWaterScheduleStatusUpdate;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.edt_rabi_season_hour:
                // The stored hour is passed so the picker reopens at the previous choice. The
                // lambda in selectHRS writes the result back to the field by view id, because the
                // int argument is only a copy.
                selectHRS(binding.specificInfo3.edtRabiSeasonHour, rabi_season_hour);
                break;
            case R.id.edt_kharif_season_hour:
                selectHRS(binding.specificInfo3.edtKharifSeasonHour, kharif_season_hour);
                break;
            case R.id.edt_yearly_crop_hour:
                selectHRS(binding.specificInfo3.edtYearlyCropHour, yearly_crop_hour);
                break;
            case R.id.edt_other_crop_hour:
                selectHRS(binding.specificInfo3.edtOtherCropHour, other_crop_hour);
                break;

        }
    }

    private void selectHRS(TextView txtView, int lastO) {

        Calendar cal = Calendar.getInstance();
        // Only the hour is restored. The minute always starts at the current minute and is thrown
        // away on selection.
        int hour = (lastO == 0) ? cal.get(Calendar.HOUR_OF_DAY) : lastO;
        int minute = cal.get(Calendar.MINUTE);
        // Only the selected hour reaches the text field and the matching hour field. With the
        // 24-hour picker that is 0 to 23. Choosing 0 leaves the field reading as unset the next
        // time the picker opens.
        TimePickerDialog dialog = new TimePickerDialog(this, (view, hour1, minute1) -> {
            txtView.setText(hour1 + "");

            switch (txtView.getId()) {
                case R.id.edt_rabi_season_hour:
                    this.rabi_season_hour = hour1;
                    break;
                case R.id.edt_kharif_season_hour:
                    this.kharif_season_hour = hour1;
                    break;
                case R.id.edt_yearly_crop_hour:
                    this.yearly_crop_hour = hour1;
                    break;
                case R.id.edt_other_crop_hour:
                    this.other_crop_hour = hour1;
                    break;

            }

        }, hour, minute, true);
        dialog.setTitle("Select Time");
        dialog.show();
    }


    public void miCENSUSInsertGroundWater() {

        showProgress();
        new RestClient(getApplicationContext()).getWebService().miCENSUSInsertGroundWater(groundWaterRequest).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isResponseStatus()) {
                            // The id returned by the server is saved against the local row created
                            // earlier (insertedID, narrowed to int). This is what links the local
                            // copy to the server record.
                            appRepository.updateGroundWater(response.body().getData(), MiCensusVillageListAdapter.selectVillageC, (int) insertedID, true,0);
                            showToast(response.body().getResponseMessage());

                            // The screen closes only on a confirmed success. On every other path
                            // it stays open so the user can submit again.
                            finish();
                        } else {
                            showToast("Data insertion fail");
                        }
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(AddGroundWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddGroundWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                dismissProgress();
                // SocketTimeoutException is an IOException, so it has to be tested first or the
                // timeout message would never show.
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else {
                    // A cancelled call is only logged, so closing or cancelling shows no error
                    // toast.
                    if (call.isCanceled()) {
                        System.out.println("Call was cancelled forcefully");
                    } else {
                        showToast(getString(R.string.validation_internet_connection));
                    }
                }
            }
        });
    }

    public void miCENSUSUpdateGroundWater(GroundWaterRequest requestBody) {

        showProgress();
        new RestClient(getApplicationContext()).getWebService().miCENSUSUpdateGroundWater(groundWaterRequest).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isResponseStatus()) {
                            // The local record is updated with the schedule id and row id taken
                            // from requestBody, not from the server response.
                            appRepository.updateGroundWater(requestBody.getGroundWaterScheduleId(), MiCensusVillageListAdapter.selectVillageC, requestBody.getId(), true,0);
                            showToast(response.body().getResponseMessage());

                            finish();
                        } else {
                            showToast("Data insertion fail");
                        }
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(AddGroundWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddGroundWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                dismissProgress();
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));
                } else {
                    if (call.isCanceled()) {
                        System.out.println("Call was cancelled forcefully");
                    } else {
                        showToast(getString(R.string.validation_internet_connection));
                    }
                }
            }
        });
    }

    /**
     * Posts the status update held in groundWaterScheduleStatusUpdate. The two arguments only
     * change the local row, and only after the server confirms.
     */
    public void updateGroundWaterStatus(int status, int groundWaterScheduleId) {

        showProgress();
        new RestClient(getApplicationContext()).getWebService().miCENSUSUpdateGroundWaterStatusUpdate(groundWaterScheduleStatusUpdate).enqueue(new Callback<ServerApiInsertResponse>() {
                    @Override
                    public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                        dismissProgress();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().isResponseStatus()) {
                                    appRepository.updateStatusGroundWater(groundWaterScheduleId, MiCensusVillageListAdapter.selectVillageC, status);
                                    showToast(response.body().getResponseMessage());

                                    finish();
                                } else {
                                    showToast("Data insertion fail");
                                }
                            } else {
                                showToast(getString(R.string.data_not_available));
                            }
                        } else if (response.code() == 404) {
                            Toast.makeText(AddGroundWaterSchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AddGroundWaterSchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                        dismissProgress();
                        if (t instanceof SocketTimeoutException) {
                            showToast("Connection Timeout :");
                        } else if (t instanceof IOException) {
                            showToast(getString(R.string.validation_internet_connection));
                        } else {
                            if (call.isCanceled()) {
                                System.out.println("Call was cancelled forcefully");
                            } else {
                                showToast(getString(R.string.validation_internet_connection));
                            }
                        }
                    }
                }
        );
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Both totals are recalculated on every keystroke in any field this watcher is attached
        // to.
        sumIPU();
        sumIPC();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    public void showHidePage5(View view) {


    }


    /**
     * Converts an EXIF orientation tag to a rotation in degrees. Normal, mirrored and undefined
     * orientations all give 0.
     */
    public static float exifToDegrees(float exifOrientation) {

        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }


    /**
     * Loads saved records that match a search term off the main thread, then binds them to the
     * searchable spinner.
     */
    private class GetKhasaraList extends AsyncTask<String, Void, ArrayList<SavedCropDto>> {

        /**
         * This shadows the activity's mList. The activity field is never filled from here.
         */
        ArrayList<SavedCropDto> mList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

        @Override
        protected ArrayList<SavedCropDto> doInBackground(String... strings) {
            Log.e("doInBackground", "doInBackground: ");
            // strings[0] is the search term, so execute() needs at least one argument or this
            // throws.
            mList = dbHelper.getAllAddedRecordBySearch(strings[0], "");
            return mList;
        }

        @Override
        protected void onPostExecute(ArrayList<SavedCropDto> savedCropDtos) {
            super.onPostExecute(savedCropDtos);
            dismissProgress();
            Log.e("onPostExecute", "onPostExecute: ");
            mList = savedCropDtos;

            // Any failure while binding is only printed, and the spinner keeps whatever adapter it
            // had before.
            try {
                ArrayAdapter<SavedCropDto> arrayAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.list_item_txt, mList);
                binding.specificInfo1.searchableSpinner.setAdapter(arrayAdapter);
                binding.specificInfo1.searchableSpinner.setTextColor(getResources().getColor(R.color.black));
                // Suggestions start after the first character typed.
                binding.specificInfo1.searchableSpinner.setThreshold(1);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
