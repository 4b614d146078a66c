package brivotia.revenue.app.girdavari.girdavari_v2;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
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
import java.util.Objects;
import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.adapter.KhasraListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop,
        CropListAdapter.ItemActionListener, ShowSelectedKhasraMap.IParentLatLongUpdate,
        ShowGirdavariDialogFragment.IGirdawariDialogActionPerform {

    public static boolean active = false;
    public static boolean IS_EDIT_REQUEST = false;
    LinearLayout linear_entry_by;
    Button btnAddYearly, btnAddSeasonalCrop, btnAddFruitsCrop, btnAddFellowLand;
    Button btnUpload, btnEdit, btn12NoEntry;
    TextView txtOwnerName,
            txtKhasraNo,
            txtKhasraLocation,
            txtKhasraArea,
            txtDifferenceDistance,
            txtSatellite,
            txt_entry_by,
            txtDifDistanceLGD,
            txtCurrentLocation;
    TextView txtVillageName;
    Intent intent;
    String strFarmerName = "", strKhasraNumber = "", strEditMessage = "", strLandType = "", strKhasraSowingArea = "",
            strKhasraTotalArea = "", strKhasraID = "", strVillageCode = "",
            strVillageName = "";
    String KhasraNumber_For_GEOM = "";
    DatabaseHelper dbHelper;
    ListView cropListView;
    CardView card12No;
    CardView cardSeasonal;
    CardView cardYearly;
    CardView cardFruitCrop;
    CropListAdapter cropListAdapter;
    String ACTIVITY = "";

    SwitchCompat switchToGeoTag;
    String isGeotagged = "";
    boolean isLocationCorrect = false;
    boolean isVillageLocationCorrect = false;
    private LocationManager locationManager;

    /**
     * Needs locationManager, which is assigned only in setData(), so setData() must run before
     * this. Returns true once both permissions are held, even when a provider is off. In that case
     * it also asks for the settings change. On API levels below M nothing is requested and false
     * is returned.
     */
    private boolean locationPermission() {
        boolean r = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Both the GPS and the network provider must be on; if either is off, the settings
            // check below is started.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Log.e("denied", "GPS_PROVIDER_Enable");
            } else {
                Log.e("denied", "GPS_PROVIDER_notEnable");
                displayLocationSettingsRequest(this);
            }
            r = true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 4 identifies this permission result in the permission callback.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 4);
            }
        }
        return r;
    }

    private void displayLocationSettingsRequest(Context context) {
        // The client is built per call and connect() is asynchronous; the settings check below is
        // issued right after it.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Update interval of 10000 ms (10 s), never faster than 5000 ms (5 s), at balanced-power
        // accuracy.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Asks for the location settings dialog to be shown whenever resolution is possible.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(
                                    FilledKhasraDetailActivity.this,
                                    2);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        Log.i("", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    /**
     * ACTIVITY, dbHelper and the views must be set before this runs. Each source falls back to the
     * field's default of "" when its block throws. Note that getStringExtra gives null for a
     * missing extra.
     */
    private void getIntentData() {
        try {
            KhasraNumber_For_GEOM = getIntent().getStringExtra("KhasraNumber_For_GEOM");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // From the khasra list, the data comes from the first entry of the shared static selection
        // rather than from intent extras.
        if (ACTIVITY.equalsIgnoreCase("KhasraListActivity")) {
            try {
                strKhasraID = Objects.requireNonNull(KhasraListAdapter.selectedList).get(0).getKhasraid();
                strFarmerName = Objects.requireNonNull(KhasraListAdapter.selectedList).get(0).getLandHolderName();
                strKhasraSowingArea = Objects.requireNonNull(KhasraListAdapter.selectedList).get(0).getArea();
                strKhasraNumber = Objects.requireNonNull(KhasraListAdapter.selectedList).get(0).getKhasraNumber();
                strLandType = Objects.requireNonNull(KhasraListAdapter.selectedList).get(0).getLandtype();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (ACTIVITY.equalsIgnoreCase("AddedCopListActivity")) {
            try {
                strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                strFarmerName = getIntent().getStringExtra("FARMER_NAME");
                strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
                strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
                strLandType = getIntent().getStringExtra("LAND_TYPE");
                strEditMessage = getIntent().getStringExtra("EDIT_MESSAGE");
                // The edit message is shown only when it is present and non-empty.
                if (strEditMessage != null && !strEditMessage.equalsIgnoreCase("")) {
                    showAlert("" + strEditMessage, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (ACTIVITY.equalsIgnoreCase("ArcGisFragment")) {
            try {
                strKhasraID = getIntent().getStringExtra("KHASRA_ID");
                strFarmerName = getIntent().getStringExtra("FARMER_NAME");
                strKhasraSowingArea = getIntent().getStringExtra("KHASRA_AREA");
                strKhasraNumber = getIntent().getStringExtra("KHASRA_NUMBER");
                strLandType = getIntent().getStringExtra("LAND_TYPE");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /*
           Check if geo tag for selected khasra is done or not.
         */
        isGeotagged = dbHelper.isGeotag(strVillageCode, strKhasraNumber);
        // When not geotagged, both location flags are forced to true, the switch is left as is,
        // and every location field shows "NA".
        if (isGeotagged.equalsIgnoreCase("Yes")) {
            switchToGeoTag.setChecked(true);
            switchToGeoTag.setEnabled(false);
        } else {
            isLocationCorrect=true;
            isVillageLocationCorrect=true;
            txtCurrentLocation.setText("NA");
            txtDifferenceDistance.setText("NA");
            txtDifDistanceLGD.setText("NA");
            txtSatellite.setText("NA");
            txtKhasraLocation.setText("NA");
            txtKhasraLocation.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

        }

        // parseDouble below throws on an empty or non-numeric area. Unlike in visibilityOff(), the
        // sowing area here gets no "0.0" default.
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        // For land of type शासकीय, the card is shown only when sowing area >= total area. Total
        // 1.5 with sowing 1.0 keeps it hidden, while sowing 1.5 shows it. Every other land type
        // always shows it.
        if (strLandType.equalsIgnoreCase("शासकीय")) {
            Double totalArea = Double.parseDouble(strKhasraTotalArea);
            Double sowingArea = Double.parseDouble(strKhasraSowingArea);

            if (totalArea > sowingArea) {
                // DO NOTHING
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
        // The static flag is true only between onStart and onStop, so other code can tell whether
        // this screen is in the foreground.
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
        stopLocationUpdates();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopLocationUpdates();
    }

    private void setData() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The record is fetched once here and captured by the click listener. Only the latitude is
        // checked before opening the map, and the longitude is used as stored.
        LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
        txtOwnerName.setText(strFarmerName);
        txtKhasraArea.setText(strKhasraSowingArea);
        txtKhasraNo.setText(strKhasraNumber);
        txtVillageName.setText(strVillageName + " [" + strVillageCode + "]");
        txtKhasraLocation.setOnClickListener(v -> {
            Log.e("LatlonData", landRecordDto.getLatitude() + "," + landRecordDto.getLongitude());
            if (landRecordDto.getLatitude() != null && !landRecordDto.getLatitude().equals("")) {
                String uri = "http://maps.google.com/maps?q=loc:" + landRecordDto.getLatitude() + "," + landRecordDto.getLongitude();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
            }
        });
    }

    /**
     * The first block sets upload and edit from the upload flag. The area block then overrides
     * btnUpload and btn12NoEntry, so this order must stay. With total 2.0 and sowing 0.5, upload
     * is hidden and the add buttons are shown. With sowing 2.0, the add buttons are hidden and
     * upload keeps its first setting.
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
        // An empty sowing area counts as 0.0 so that parseDouble does not throw.
        if (strKhasraSowingArea.equalsIgnoreCase(""))
            strKhasraSowingArea = "0.0";
        Double totalArea = Double.parseDouble(strKhasraTotalArea);
        Double sowingArea = Double.parseDouble(strKhasraSowingArea);

        if (sowingArea < totalArea) {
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
     * Same area rule as visibilityOff(), except that once sowing area reaches total area, upload
     * is shown whatever the upload state is.
     */
    private void visibilityOn() {
        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
        if (strKhasraSowingArea.equalsIgnoreCase(""))
            strKhasraSowingArea = "0.0";
        Double totalArea = Double.parseDouble(strKhasraTotalArea);
        Double sowingArea = Double.parseDouble(strKhasraSowingArea);

        if (sowingArea < totalArea) {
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

        String fasliID = dbHelper.getCurrent(strVillageCode, strKhasraNumber);
        // An empty result from getCurrent switches the button to the Hindi verification label; any
        // other value gives the standard upload text.
        if (fasliID.equalsIgnoreCase("")) {
            btnUpload.setText("यथा स्थिति सत्यापन");
        } else
            btnUpload.setText(getResources().getString(R.string.upload));
    }

    private void setCropList() {
        String entryBy = "";
        ArrayList<SavedCropDto> list = dbHelper.getAllAddedMainCrop(strKhasraID,"");
        if (list.size() > 0) {
            linear_entry_by.setVisibility(View.VISIBLE);
            // The entry-by line uses the first record only. Codes other than P, L or T leave the
            // name empty, so only the bracketed number is shown.
            if (list.get(0).getIntroducedby().equalsIgnoreCase("P"))
                entryBy = "पटवारी";
            else if (list.get(0).getIntroducedby().equalsIgnoreCase("L"))
                entryBy = "सर्वेयर";
            else if (list.get(0).getIntroducedby().equalsIgnoreCase("T"))
                entryBy = "तहसीलदार";
            txt_entry_by.setText(entryBy + " (" + list.get(0).getFaadharno() + ")");

        } else {
            linear_entry_by.setVisibility(View.GONE);
        }

        cropListAdapter = new CropListAdapter(this, list);
        cropListView.setAdapter(cropListAdapter);

        cropListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Values are read from the row's views, so the row layout must contain these three
                // ids.
                String isUpload = ((TextView) view.findViewById(R.id.txt_is_upload)).getText().toString();
                String recId = ((TextView) view.findViewById(R.id.txt_crop_unique_id)).getText().toString();
                String encpty = ((TextView) view.findViewById(R.id.txt_enc_detail)).getText().toString();
                // A crop can be deleted only while isUpload is "No" and the enc detail text is
                // empty; otherwise a toast refuses.
                if (isUpload.equalsIgnoreCase("No") && encpty.equalsIgnoreCase("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
                    builder.setTitle("चेतावनी !!");
                    builder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");
                    builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String statusMsg = dbHelper.deleteAddedCropRecord(isUpload, recId, "");
                            showToast(statusMsg);
                            dialog.dismiss();
                            // The list is reloaded and a new adapter is set, so the view reflects
                            // the database after deletion. visibilityOn() then recomputes the
                            // buttons from the new sowing area.
                            ArrayList<SavedCropDto> list = dbHelper.getAllAddedMainCrop(strKhasraID,"");
                            cropListAdapter = new CropListAdapter(FilledKhasraDetailActivity.this, list);
                            cropListView.setAdapter(cropListAdapter);
                            showAICropAlert();
                            cropListAdapter.notifyDataSetChanged();
                            visibilityOn();
                            // Government land does not get the card back here; visibilityOn() does
                            // not touch card12No.
                            if (!strLandType.equalsIgnoreCase("शासकीय")) {
                                card12No.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    builder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else
                    showToast("सहमति उपरांत फसल को नहीं हटाया जा सकता");

                // Returning true consumes the long press, so no normal item click follows it.
                return true;
            }
        });
        cropListAdapter.notifyDataSetChanged();

    }

    /**
     * action must not be null, since it is compared with equalsIgnoreCase. The dialog cannot be
     * dismissed without pressing OK. Any action other than "edit" just closes it.
     */
    public void showAlert(String alertMsg, final String action) {
        androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder1.setTitle("जानकारी");
        builder1.setMessage(alertMsg);
        builder1.setCancelable(false)
                .setPositiveButton("ओके", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (action.equalsIgnoreCase("edit")) {
                            // The static flag stays set after this screen is left, until other
                            // code clears it.
                            IS_EDIT_REQUEST = true;
                            intent = new Intent(FilledKhasraDetailActivity.this, EditKhasraDetailActivity.class);
                            // This is the same source key that getIntentData() reads its extras
                            // for.
                            intent.putExtra("ACTIVITY", "AddedCopListActivity");
                            intent.putExtra("VILLAGE_CODE", strVillageCode);
                            intent.putExtra("FARMER_NAME", strFarmerName);
                            // The total area is passed here under KHASRA_AREA, not the sowing
                            // area.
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
        androidx.appcompat.app.AlertDialog alertDialog = builder1.create();
        alertDialog.show();
    }

}
