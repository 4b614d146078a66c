package brivotia.revenue.app.supervisor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import java.util.ArrayList;
import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.girdavari_v2.SelectCropTypeActivity;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.main.VillageListActivity;
import brivotia.revenue.app.girdavari.utils.FakeMockSettings;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.utils.DateUtil;

/**
 * Shows one khasra's recorded crops and gates new crop, fallow, 12 No and upload actions on sown
 * area, diversion status and distance checks.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop, LocationListener {

    TextView txtKhasraNo, txtOwnerName, txtKhasraArea, txtVillageName, txtDifferenceDistance, txtKhasraLocation, txtDifDistanceLGD;
    EditText edtMobile;
    Button btnAddSeasonalCrop, btnAddYearly, btnAddFruitsCrop, btnAddFellowLand, btn12NoEntry, btnUpload;
    ListView cropListView;
    CropListAdapter cropListAdapter;
    CardView cardSeasonal, cardYearly, cardFruitCrop, card12No;
    Intent intent;
    String strFarmerName = "", strKhasraNumber = "", strMobile = "", strLandType = "", strKhasraSowingArea = "", strKhasraTotalArea = "", strKhasraID = "", strVillageCode = "", strVillageName = "";
    DatabaseHelper dbHelper;
    private LocationManager locationManager;
    private String geoTagLevel = "";
    String btnTag = "";
    boolean isLocationCorrect = false;
    boolean isVillageLocationCorrect = false;
    /**
     * Fills the header views and wires the khasra location link. It needs dbHelper and the str
     * fields to be set before it runs.
     */
    private void setData() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationPermission()) {
            requestLocationPermission();
        }

        // Both mock checks are always evaluated, because the single & does not short-circuit. The
        // GPS test provider is removed only when both are true.
        if (FakeMockSettings.isMockSettingsON(FilledKhasraDetailActivity.this) & FakeMockSettings.areThereMockPermissionApps(FilledKhasraDetailActivity.this)) {
            try {
                Log.d(DateUtil.TAG, "Removing Test providers");

                locationManager.removeTestProvider(LocationManager.GPS_PROVIDER);
            } catch (java.lang.IllegalArgumentException e) {
                Log.d(DateUtil.TAG, "Got exception in removing test  provider");
            }
        }


        // The land record is read once here. The click handler below uses that snapshot, not a
        // fresh read.
        final LandRecordDto landRecordDto = dbHelper.getKhasraInfoFromLandRecord(VillageListActivity.BHU_CODE, strKhasraID);
        txtOwnerName.setText(strFarmerName);
        txtKhasraArea.setText(strKhasraSowingArea);
        txtKhasraNo.setText(strKhasraNumber);

        txtVillageName.setText(strVillageName + " [" + strVillageCode + "]");
        txtKhasraLocation.setOnClickListener(v -> {
            Log.e("LatlonData", landRecordDto.getLatitude() + "," + landRecordDto.getLongitude());
            // The map opens only when a latitude is present. With latitude 23.25 and longitude
            // 77.41, the query becomes "loc:23.25,77.41".
            if (landRecordDto.getLatitude() != null && !landRecordDto.getLatitude().equals("")) {
                String strUri = "http://maps.google.com/maps?q=" + "loc:" + landRecordDto.getLatitude() + "," + landRecordDto.getLongitude();
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strUri));
                startActivity(intent);
            }
        });


    }


    /**
     * In the full-khasra branch, upload visibility is left as set by strUpload. A "Yes" upload
     * therefore keeps the button hidden even when the area is full.
     */
    private void visibilityOff(String strUpload) {
        if (strUpload != null && strUpload.equalsIgnoreCase("Yes")) {
            btnUpload.setVisibility(View.GONE);
            btn12NoEntry.setVisibility(View.GONE);
        } else {
            btnUpload.setVisibility(View.VISIBLE);
        }

        strKhasraTotalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
        strKhasraSowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");

        // An empty sowing area is read as "0.0", because Double.parseDouble("") throws
        // NumberFormatException.
        if (strKhasraSowingArea.equalsIgnoreCase("")) {
            strKhasraSowingArea = "0.0";
        }

        // Entry buttons stay open while recorded sowing area is below the khasra total. For
        // example, 0.8 of 1.2 keeps them visible, while 1.2 of 1.2 hides them.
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
     * Unlike visibilityOff, a full khasra here always shows the upload button. Crops that are
     * still being entered always hide it.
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
        String khasraStatus = dbHelper.getCurrent(strVillageCode, strKhasraNumber);
        // An empty status from getCurrent labels the button for status verification. Any other
        // status shows the plain upload text.
        if (khasraStatus.equalsIgnoreCase("")) {
            btnUpload.setText("यथा स्थिति सत्यापन");
        } else {
            btnUpload.setText(getResources().getString(R.string.upload));
        }
    }

    /**
     * Loads all added crops for this khasra into the list and enables long-press deletion.
     */
    private void setCropList() {

        final ArrayList<SavedCropDto> seasonalList = dbHelper.getAllAddedMainCrop(strKhasraID, "");

        cropListAdapter = new CropListAdapter(FilledKhasraDetailActivity.this, seasonalList);
        cropListView.setAdapter(cropListAdapter);
        cropListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> a, final View v, int position, long id) {

                String txtIsUpload = ((TextView) v.findViewById(R.id.txt_is_upload)).getText().toString();
                final String txtUniqueid = ((TextView) v.findViewById(R.id.txt_crop_unique_id)).getText().toString();
                String txtEncDetail = ((TextView) v.findViewById(R.id.txt_enc_detail)).getText().toString();
                // Only crops not yet uploaded and with no enc detail can be deleted. Every other
                // row gets the refusal toast.
                if (txtIsUpload.equalsIgnoreCase("No") && txtEncDetail.equalsIgnoreCase("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
                    builder.setTitle("चेतावनी !!");
                    builder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");
                    builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String delResult = dbHelper.deleteAddedCropRecord(txtIsUpload, txtUniqueid, "");
                            showToast(delResult);
                            dialog.dismiss();

                            // The adapter is rebuilt from the database after deletion.
                            // visibilityOn then runs, because the freed area may re-open the entry
                            // buttons.
                            ArrayList<SavedCropDto> seasonalList = dbHelper.getAllAddedMainCrop(strKhasraID, "");

                            cropListAdapter = new CropListAdapter(FilledKhasraDetailActivity.this, seasonalList);
                            cropListView.setAdapter(cropListAdapter);
                            cropListAdapter.notifyDataSetChanged();
                            visibilityOn();
                            // The 12 No card is shown again unless the land type is exactly
                            // "शासकीय".
                            if (!strLandType.equalsIgnoreCase("शासकीय")) {
                                card12No.setVisibility(View.VISIBLE);
                            }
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
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });

        cropListAdapter.notifyDataSetChanged();
    }

    public void showAlert(String alertMessage, final String isUnique) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("जानकारी");
        builder.setMessage(alertMessage);
        // Not cancelable, so only the OK button closes the alert.
        builder.setCancelable(false).setPositiveButton("ओके", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_seasonal_crop:

                String khasraStatus = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
                Log.d("FilledKhasraDetail", "geoTagLevel:" + geoTagLevel + " isLocationCorrect:" + isLocationCorrect + " isVillageorrect:" + isVillageLocationCorrect);
                // A geoTagLevel of "K" gates entry on khasra distance and "V" on village distance.
                // Any other value skips the location gate entirely. A khasra marked diverted
                // ("YES") goes through a confirmation dialog before the crop screen.
                if (geoTagLevel.equalsIgnoreCase("K")) {
                    // Without braces, the first else belongs to the diverted check and the second
                    // belongs to isLocationCorrect. Re-indenting or adding braces carelessly
                    // changes which branch shows the distance toast.
                    if (isLocationCorrect)
                        if (khasraStatus.equalsIgnoreCase("YES")) {
                            // Concatenating with "" turns a null tag into the text "null" rather
                            // than throwing.
                            showConfirmationDialog("" + btnAddSeasonalCrop.getTag());
                        } else {
                            switchToAddCropScreen("" + btnAddSeasonalCrop.getTag());
                        }
                    else {
                        showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    }
                } else if (geoTagLevel.equalsIgnoreCase("V")) {
                    if (isVillageLocationCorrect)
                        if (khasraStatus.equalsIgnoreCase("YES")) {
                            showConfirmationDialog("" + btnAddSeasonalCrop.getTag());
                        } else {
                            switchToAddCropScreen("" + btnAddSeasonalCrop.getTag());
                        }
                    else {
                        showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
                    }
                } else
                    if (khasraStatus.equalsIgnoreCase("YES")) {
                        showConfirmationDialog("" + btnAddSeasonalCrop.getTag());
                    } else {
                        switchToAddCropScreen("" + btnAddSeasonalCrop.getTag());
                    }
                break;


            case R.id.btn_fruits_crop:

                String khasraStatus1 = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
                if (geoTagLevel.equalsIgnoreCase("K")) {
                    if (isLocationCorrect)
                        if (khasraStatus1.equalsIgnoreCase("YES")) {
                            showConfirmationDialog("" + btnAddFruitsCrop.getTag());
                        } else {
                            switchToAddCropScreen("" + btnAddFruitsCrop.getTag());
                        }
                    else {
                        showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    }
                } else if (geoTagLevel.equalsIgnoreCase("V")) {
                    if (isVillageLocationCorrect)
                        if (khasraStatus1.equalsIgnoreCase("YES")) {
                            showConfirmationDialog("" + btnAddFruitsCrop.getTag());
                        } else {
                            switchToAddCropScreen("" + btnAddFruitsCrop.getTag());
                        }
                    else {
                        showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
                    }
                } else
                    if (khasraStatus1.equalsIgnoreCase("YES")) {
                        showConfirmationDialog("" + btnAddSeasonalCrop.getTag());
                    } else {
                        switchToAddCropScreen("" + btnAddSeasonalCrop.getTag());
                    }
                break;


            case R.id.btn_yearly_crop:
                String khasraStatus2 = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
                if (geoTagLevel.equalsIgnoreCase("K")) {
                    if (isLocationCorrect)
                        if (khasraStatus2.equalsIgnoreCase("YES")) {
                            showConfirmationDialog("" + btnAddYearly.getTag());
                        } else {
                            switchToAddCropScreen("" + btnAddYearly.getTag());
                        }
                    else {
                        showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    }
                } else if (geoTagLevel.equalsIgnoreCase("V")) {
                    if (isVillageLocationCorrect)
                        if (khasraStatus2.equalsIgnoreCase("YES")) {
                            showConfirmationDialog("" + btnAddYearly.getTag());
                        } else {
                            switchToAddCropScreen("" + btnAddYearly.getTag());
                        }
                    else {
                        showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
                    }
                } else
                    if (khasraStatus2.equalsIgnoreCase("YES")) {
                        showConfirmationDialog("" + btnAddSeasonalCrop.getTag());
                    } else {
                        switchToAddCropScreen("" + btnAddSeasonalCrop.getTag());
                    }
                break;


            case R.id.btn_add_12No:


                ArrayList<AICropListItem> listItemList = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);

                // Only a first satellite item with confidence "Y" switches this to the khasra
                // distance check. An empty list or any other value falls back to the village
                // distance check, whatever geoTagLevel is.
                if (listItemList.size() > 0 && listItemList.get(0).getConfidensePer().equalsIgnoreCase("Y")) {

                    if (isLocationCorrect)
                        open12NumberAct();
                    else {
                        showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    }

                } else {
                    if (isVillageLocationCorrect) {
                        open12NumberAct();
                    } else {
                        showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
                    }
                }


                break;

            case R.id.btn_fellow_land:

                // When geoTagLevel is neither "K" nor "V", pressing this button does nothing.
                if (geoTagLevel.equalsIgnoreCase("K")) {
                    if (isLocationCorrect) {
                        felloLandDialog();
                    } else {
                        showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    }
                } else if (geoTagLevel.equalsIgnoreCase("V")) {
                    if (isVillageLocationCorrect) {
                        felloLandDialog();
                    } else {
                        showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
                    }
                }
                break;
            case R.id.btn_upload:
                // The button label chosen in changeUploadText decides the path here. Changing
                // either label string changes which branch runs.
                if (btnUpload.getText().toString().equalsIgnoreCase(getResources().getString(R.string.upload))) {
                    checkAndUpload();
                } else {

                    dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);

                    // Quoted, comma-separated crop ids of all added crops
                    String cropIdList = "";
                    ArrayList<SavedCropDto> cropList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
                    // Crop ids are joined as quoted SQL-style values. Ids 101 and 205 give
                    // "'101','205'", and an empty list gives "".
                    for (int i = 0; i < cropList.size(); i++) {
                        cropIdList += "'" + cropList.get(i).getCropid() + "'";
                        if (i < cropList.size() - 1) {
                            cropIdList += ",";
                        }
                    }
                    boolean isCropForDiverse = dbHelper.isCropIdForDiversion(cropIdList);
                    // The diversion dialog appears only for private land where at least one added
                    // crop id qualifies for diversion. Otherwise the upload goes straight ahead.
                    if (dbHelper.getIsPrivateBhu(strVillageCode, strKhasraNumber) && isCropForDiverse) {
                        dialogIsDiversion(strVillageCode, strKhasraNumber);
                    } else {
                        checkAndUpload();
                    }
                }
                break;

            case R.id.btn_issue_report:

                // An empty mobile number puts ten zeros into the field only. strMobile itself
                // stays empty.
                if (strMobile.equalsIgnoreCase("")) {
                    edtMobile.setText("0000000000");
                }
                String totalArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
                String sowingArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                if (sowingArea.equalsIgnoreCase("")) {
                    sowingArea = "0.0";
                }

                // An issue report is allowed only while no sowing area is recorded. Otherwise the
                // user is told to remove the other entries first.
                if (Double.parseDouble(sowingArea) == 0.0) {
                    showReportIssueAlert(totalArea);
                } else {
                    showAlert("इस खसरे में अन्य प्रविष्टि हो चुकी है यदि आप विसंगति रिपोर्ट देना चाहते हैं तो इस खसरे से सम्बंधित अन्य प्रविष्टि हटाएँ|", "");
                }

                break;
        }
    }



    // Passes the first crop's name and area, overridden by a seasonal crop's if there is one
    private void openCropEntryAct(ArrayList<SavedCropDto> arrayList) {
        intent = new Intent(FilledKhasraDetailActivity.this, SelectCropTypeActivity.class);
        intent.putExtra("KHASRA_ID", strKhasraID);
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("strKhasraNo", strKhasraNumber);
        // The list must not be empty, because get(0) throws IndexOutOfBoundsException on an empty
        // list.
        intent.putExtra("CROP_NAME", arrayList.get(0).getCropname());
        intent.putExtra("CROP_AREA", arrayList.get(0).getAreainhact());
        // Each Seasonal crop overwrites the extras, so the last Seasonal crop in the list wins.
        for (SavedCropDto cropItem : arrayList) {
            if (cropItem.getCropcategory().equals("Seasonal")) {
                intent.putExtra("CROP_NAME", cropItem.getCropname());
                intent.putExtra("CROP_AREA", cropItem.getAreainhact());
            }
        }
        // TYPE_TAG is always "Seasonal", whichever crop supplied the name and area.
        intent.putExtra("TYPE_TAG", "Seasonal");
        intent.putExtra("LAND_TYPE", strLandType);
        intent.putExtra("BTN_TAG", btnTag);
        intent.putExtra("ACTIVITY","FilledKhasraDetailActivity");
        intent.putExtra("IS_GEOTAG",false);
        startActivity(intent);
    }

    }
