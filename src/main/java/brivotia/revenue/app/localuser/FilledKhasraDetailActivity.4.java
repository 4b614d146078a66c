package brivotia.revenue.app.localuser;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import java.util.ArrayList;
import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.helper.BaseActivity;

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener
        , ResultInsertCrop {
    TextView txtVillageName, txtKhasraNo, txtKhasraArea, txtKhasraLocation, txtOwnerName, txtSatellite, txtCurrentLocation, txtDifferenceDistance, txtDifDistanceLGD;
    String strFarmerName = "", strKhasraNumber = "", KhasraNumber_For_GEOM = "", strEditMessage = "";
    String strLandType = "", strKhasraSowingArea = "", strKhasraTotalArea = "";
    String strKhasraID = "", strVillageCode = "", strVillageName = "";
    Intent intent;
    String ACTIVITY = "", isGeotagged = "";
    public static boolean IS_EDIT_REQUEST = false;
    ListView cropListView;
    Button btnAddYearly, btnAddFellowLand, btnAddFruitsCrop, btnAddSeasonalCrop, btnUpload, btnEdit, btn12NoEntry;
    CardView cardSeasonal, cardYearly, cardFruitCrop, card12No;
    CropListAdapter cropListAdapter;
    public static boolean active = false;
    private LocationManager locationManager;
    boolean isLocationCorrect = false, isVillageLocationCorrect = false;
    DatabaseHelper dbHelper;
    SwitchCompat switchToGeoTag;

    /**
     * Returns true once both location permissions are held, even if a provider is still off; in
     * that case it only asks the user to turn location on and does not wait for the answer.
     * setData must run first, since it assigns locationManager.
     */
    private boolean locationPermission() {

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Both GPS and network providers must be on; if either is off, the settings dialog is
            // shown.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                Log.e("denied", "GPS_PROVIDER_Enable");

            } else {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(this);
            }
            return true;
        } else {
            // Below API 23 the permissions are granted at install, so nothing can be requested
            // here and false is returned.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Request code 4 tags this permission request in the permission result callback.
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 4);
            }
            return false;
        }
    }

    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Intervals are in milliseconds: 10000 is 10 s between updates, with updates no closer
        // than 5 s.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // Lets the system dialog offer the change directly instead of only pointing to the
        // settings screen.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                        try {
                            // The user's answer comes back through onActivityResult with request
                            // code 2.
                            status.startResolutionForResult(FilledKhasraDetailActivity.this, 2);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                            Log.i("", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;

                }
            }
        });
    }

    /**
     * ACTIVITY, strVillageCode and dbHelper must be set before this runs. With no matching
     * ACTIVITY the fields keep their "" defaults, and for KhasraListActivity the first selected
     * item is read, so an empty selection throws.
     */
    private void getIntentData() {
        KhasraNumber_For_GEOM = getIntent().getStringExtra("KhasraNumber_For_GEOM");
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
            strKhasraID = KhasraListAdapter.selectedList.get(0).getKhasraid();
            strFarmerName = KhasraListAdapter.selectedList.get(0).getLandHolderName();
            strKhasraSowingArea = KhasraListAdapter.selectedList.get(0).getArea();
            strKhasraNumber = KhasraListAdapter.selectedList.get(0).getKhasraNumber();
            strLandType = KhasraListAdapter.selectedList.get(0).getLandtype();
        }
        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
            strLandType = getIntent().getStringExtra("LAND_TYPE");
            strEditMessage = getIntent().getStringExtra("EDIT_MESSAGE");
            if (strEditMessage != null && !strEditMessage.equalsIgnoreCase("")) {
                showAlert(strEditMessage + "", "");
            }
        }
        if (ACTIVITY.equalsIgnoreCase("ArcGisFragment")) {
            strKhasraID = getIntent().getStringExtra("KHASRA_ID");
            strFarmerName = getIntent().getStringExtra("FARMER_NAME");
            strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
            strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
            strLandType = getIntent().getStringExtra("LAND_TYPE");
        }
        // For a khasra that is not geotagged, both location flags are forced true so the distance
        // checks cannot block it, and every location field shows "NA".
        isGeotagged = dbHelper.isGeotag(strVillageCode, strKhasraNumber);
        if (isGeotagged.equalsIgnoreCase("Yes")) {
            switchToGeoTag.setChecked(true);
            switchToGeoTag.setEnabled(false);
        } else {
            isVillageLocationCorrect = true;
            isLocationCorrect = true;
            txtCurrentLocation.setText("NA");
            txtDifferenceDistance.setText("NA");
            txtDifDistanceLGD.setText("NA");
            txtSatellite.setText("NA");
            txtKhasraLocation.setText("NA");
            txtKhasraLocation.setCompoundDrawablesWithIntrinsicBounds(null ,null,null,null);
        }
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        // For the land type matching this literal, card12No is made visible only when the total
        // area is at or below the sowing area. For example, total 1.5 and sowing 1.2 leave the
        // card as the layout sets it. parseDouble throws on null, empty or non-numeric area
        // strings.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            if (Double.parseDouble(strKhasraTotalArea) > Double.parseDouble(strKhasraSowingArea)) {
            } else {
                card12No.setVisibility(View.VISIBLE);
            }
        } else {
            card12No.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The static flag tells other code whether this screen is between onStart and onStop.
        FilledKhasraDetailActivity.active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        FilledKhasraDetailActivity.active = false;
        stopLocationUpdates();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes the activity, so updates are stopped here as it
        // leaves.
        stopLocationUpdates();
        finish();
    }

    private void setData() {
        // Location checks elsewhere use this manager, so it must be set before locationPermission
        // is called.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
        txtOwnerName.setText(strFarmerName);
        txtKhasraArea.setText(strKhasraSowingArea);
        txtKhasraNo.setText(strKhasraNumber);
        txtVillageName.setText(strVillageName + " [" + strVillageCode + "]");

        txtKhasraLocation.setOnClickListener(view -> {
            Log.e("LatlonData", landRecordDto.getLatitude() + "," + landRecordDto.getLongitude());

            // The map opens only when a latitude is stored. A stored longitude is not checked.
            if (landRecordDto.getLatitude() != null && !landRecordDto.getLatitude().equals("")) {
                String uri = "http://maps.google.com/maps?q=loc:" +
                        landRecordDto.getLatitude() + "," + landRecordDto.getLongitude();
                startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
            }
        });
    }

    /**
     * Uploaded records swap Upload for Edit. The area check below can then hide Upload again, but
     * it never shows Upload, so a fully sown record keeps whatever the first branch chose.
     */
    private void visibilityOff(String isUploaded) {
        if (isUploaded != null && isUploaded.equalsIgnoreCase("Yes")) {
            btnUpload.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
        } else {
            btnEdit.setVisibility(View.GONE);
            btnUpload.setVisibility(View.VISIBLE);
        }
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        // An empty sowing area counts as 0.0 so parseDouble does not throw.
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }
        // Area left over means more crops can be added. For example, total 2.0 and sowing 0.5 show
        // every add button and hide Upload. Sowing equal to or above the total hides them.
        if (Double.parseDouble(strKhasraSowingArea) < Double.parseDouble(strKhasraTotalArea)) {
            btnUpload.setVisibility(View.GONE);
            btnAddYearly.setVisibility(View.VISIBLE);
            btnAddFruitsCrop.setVisibility(View.VISIBLE);
            btnAddSeasonalCrop.setVisibility(View.VISIBLE);
            btnAddFellowLand.setVisibility(View.VISIBLE);
            btn12NoEntry.setVisibility(View.VISIBLE);
            cardSeasonal.setVisibility(View.VISIBLE);
            cardYearly.setVisibility(View.VISIBLE);
            cardFruitCrop.setVisibility(View.VISIBLE);
        } else {
            btnAddYearly.setVisibility(View.GONE);
            btnAddFruitsCrop.setVisibility(View.GONE);
            btnAddSeasonalCrop.setVisibility(View.GONE);
            btnAddFellowLand.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
            cardSeasonal.setVisibility(View.GONE);
            cardYearly.setVisibility(View.GONE);
            cardFruitCrop.setVisibility(View.GONE);
        }

    }

    /**
     * Same area rule as visibilityOff, but it ignores upload status and shows Upload whenever the
     * khasra is fully sown. It runs after a crop is deleted.
     */
    private void visibilityOn() {
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }
        if (Double.parseDouble(strKhasraSowingArea) < Double.parseDouble(strKhasraTotalArea)) {
            btnUpload.setVisibility(View.GONE);
            btnAddYearly.setVisibility(View.VISIBLE);
            btnAddFruitsCrop.setVisibility(View.VISIBLE);
            btnAddSeasonalCrop.setVisibility(View.VISIBLE);
            btnAddFellowLand.setVisibility(View.VISIBLE);
            btn12NoEntry.setVisibility(View.VISIBLE);
            cardSeasonal.setVisibility(View.VISIBLE);
            cardYearly.setVisibility(View.VISIBLE);
            cardFruitCrop.setVisibility(View.VISIBLE);
        } else {
            btnUpload.setVisibility(View.VISIBLE);
            btnAddYearly.setVisibility(View.GONE);
            btnAddFruitsCrop.setVisibility(View.GONE);
            btnAddSeasonalCrop.setVisibility(View.GONE);
            btnAddFellowLand.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
            cardSeasonal.setVisibility(View.GONE);
            cardYearly.setVisibility(View.GONE);
            cardFruitCrop.setVisibility(View.GONE);
        }
    }

    private void changeUploadText() {
        String geograp = dbHelper.getCurrent(strVillageCode, strKhasraNumber);
        // An empty stored current location means the khasra has not been verified on site yet, so
        // the button gets the verification label instead of Upload.
        if (geograp.equalsIgnoreCase("")) {
            btnUpload.setText("यथा स्थिति सत्यापन");
        } else {
            btnUpload.setText(getResources().getString(R.string.upload));
        }
    }

    private void setCropList() {
        ArrayList<SavedCropDto> cropArrayList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
        cropListAdapter = new CropListAdapter(this, cropArrayList);
        cropListView.setAdapter(cropListAdapter);

        cropListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long id) {
                // Values are read from the row's TextViews, so the row layout must keep these ids.
                final String txtIsUpload = ((TextView) arg1.findViewById(R.id.txt_is_upload)).getText().toString();
                final String txtUniqueid = ((TextView) arg1.findViewById(R.id.txt_crop_unique_id)).getText().toString();
                String strEncDetail = ((TextView) arg1.findViewById(R.id.txt_enc_detail)).getText().toString();
                // Only rows not yet uploaded and with no enc detail can be deleted.
                if (txtIsUpload.equalsIgnoreCase("No") && strEncDetail.equalsIgnoreCase("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
                    builder.setTitle("चेतावनी !!");
                    builder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");

                    builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String strMessage = dbHelper.deleteAddedCropRecord(txtIsUpload, txtUniqueid, "");
                            showToast(strMessage);
                            dialog.dismiss();

                            // The adapter is rebuilt from the database so the list matches the
                            // rows left after the delete.
                            ArrayList<SavedCropDto> cropArrayList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
                            cropListAdapter = new CropListAdapter(FilledKhasraDetailActivity.this, cropArrayList);
                            cropListView.setAdapter(cropListAdapter);
                            cropListAdapter.notifyDataSetChanged();

                            // Deleting frees area, so the add buttons and cards are worked out
                            // again.
                            visibilityOn();

                            // Land whose type does not match this literal always shows card12No,
                            // as getIntentData does.
                            if (!strLandType.equalsIgnoreCase("शासकीय"))
                                card12No.setVisibility(View.VISIBLE);
                        }
                    });
                    builder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    showToast("सहमति उपरांत फसल को नहीं हटाया जा सकता");
                }

                // Returning true consumes the long press, so no normal item click follows it.
                return true;
            }
        });
        cropListAdapter.notifyDataSetChanged();
    }

    /**
     * The dialog cannot be dismissed without pressing OK. Only next equal to "edit" leads
     * anywhere; any other value just closes it.
     */
    public void showAlert(String strAlertMsg, String next) {

        final String action = next;
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("जानकारी");
        alertDialogBuilder.setMessage(strAlertMsg);
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton("ओके",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                                if (action.equalsIgnoreCase("edit")) {
                                    // The static flag is set before the edit screen starts.
                                    IS_EDIT_REQUEST = true;
                                    intent = new Intent(FilledKhasraDetailActivity.this, EditKhasraDetailActivity.class);
                                    // This ACTIVITY value makes the receiving screen take its data
                                    // from these extras.
                                    intent.putExtra("ACTIVITY", "AddedCopListActivity");
                                    intent.putExtra("VILLAGE_CODE", strVillageCode);
                                    intent.putExtra("FARMER_NAME", strFarmerName);
                                    // The total area, not the sowing area, is passed as
                                    // KHASRA_AREA.
                                    intent.putExtra("KHASRA_AREA", strKhasraTotalArea);
                                    intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
                                    intent.putExtra("VILLAGE_NAME", strVillageName);
                                    intent.putExtra("LAND_TYPE", dbHelper.getLandTypeOfOwner(strKhasraID));
                                    intent.putExtra("KHASRA_ID", strKhasraID);
                                    intent.putExtra("FARTHEST_DISTANCE", dbHelper.getFarthenDistance(strKhasraID));
                                    startActivity(intent);
                                }
                            }
                        });

        androidx.appcompat.app.AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }
}
