package brivotia.revenue.app.localuser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Screen for a khasra that already has entries. Crop entry, 12-number entry and fallow-land entry
 * are gated first on a location fix, then on whether map coordinates exist, then on the distance
 * check result.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements
        View.OnClickListener, ResultInsertCrop {
    Button btn12NoEntry;
    Button btnAddFruitsCrop;
    Button btnAddSeasonalCrop;
    Button btnAddYearly;
    Button btnUpload;
    EditText edtMobile;
    TextView txtDifferenceDistance;
    String strFarmerName = "";
    String strKhasraNumber = "";
    String strMobile = "";
    String strLandType = "";
    String strKhasraSowingArea = "";
    String strKhasraID = "";
    String strVillageCode = "";
    String strVillageName = "";
    boolean IS_GEOTAG = false;
    String btnTag = "";
    private String geoTagLevel = "";
    private boolean isCoordinatesAvailable = false;
    private boolean isLocationReady = false;
    boolean isLocationCorrect = false;
    boolean isVillageLocationCorrect = false;
    Intent intent;

    DatabaseHelper dbHelper;

    @Override
    public void onClick(View v) {
        // Both lookups run on every click, including upload, edit and issue report, which never
        // use them.
        String isDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        ArrayList<AICropListItem> sateliteListData = dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
        switch (v.getId()) {
            case R.id.btn_add_12No:
                // Until a location fix is ready, the click only shows a wait message and returns,
                // so none of the later checks run.
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                    return;
                } else {
                    // get(0) is read only after the size check, so an empty satellite list takes
                    // the other branch.
                    if (sateliteListData.size() > 0 && sateliteListData.get(0).getConfidensePer().equalsIgnoreCase("Y")) {
                        if (isCoordinatesAvailable) {
                            // When the distance check fails, the toast shows whatever distance
                            // text is currently on screen.
                            if (isLocationCorrect)
                                open12NumberAct();
                            else
                                showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        } else {
                            showToast(getString(R.string.txt_note_map_unavailable));
                        }
                    } else {
                        if (isCoordinatesAvailable) {
                            if (isLocationCorrect)
                                open12NumberAct();
                            else
                                showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        } else {
                            showToast(getString(R.string.txt_note_map_unavailable));
                        }
                    }

                }
                break;
            case R.id.btn_yearly_crop:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                    return;
                } else if (geoTagLevel.equalsIgnoreCase("K")) {
                    if (isCoordinatesAvailable) {
                        if (isLocationCorrect) {
                            // The "YES" comparison ignores case. For diverted land, the user must
                            // confirm before the crop screen opens.
                            if (isDiverted.equalsIgnoreCase("YES"))
                                showConfirmationDialog(btnAddYearly.getTag() + "");
                            else switchToAddCropScreen(btnAddYearly.getTag() + "");
                        } else
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    } else {
                        showToast(getString(R.string.txt_note_map_unavailable));
                    }
                } else if (geoTagLevel.equalsIgnoreCase("V")) {
                    if (isCoordinatesAvailable) {
                        if (isLocationCorrect) {
                            if (isDiverted.equalsIgnoreCase("YES"))
                                showConfirmationDialog(btnAddYearly.getTag() + "");
                            else switchToAddCropScreen(btnAddYearly.getTag() + "");
                        } else
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    } else {
                        showToast(getString(R.string.txt_note_map_unavailable));
                    }
                } else {
                    if (isDiverted.equalsIgnoreCase("YES"))
                        showConfirmationDialog(btnAddSeasonalCrop.getTag() + "");
                    else switchToAddCropScreen(btnAddSeasonalCrop.getTag() + "");
                }
                break;
            case R.id.btn_seasonal_crop:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                    return;
                } else {
                    // Logs the values that decide which branch below is taken.
                    Log.d("FilledKhasraDetailAct", "geoTagLevel:" + geoTagLevel + " isLocationCorrect:" + isLocationCorrect + " isVillageorrect:" + isVillageLocationCorrect);
                    if (geoTagLevel.equalsIgnoreCase("K")) {
                        if (isCoordinatesAvailable) {
                            if (isLocationCorrect) {
                                if (isDiverted.equalsIgnoreCase("YES"))
                                    showConfirmationDialog(btnAddSeasonalCrop.getTag() + "");
                                else switchToAddCropScreen(btnAddSeasonalCrop.getTag() + "");
                            } else
                                showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        } else {
                            showToast(getString(R.string.txt_note_map_unavailable));
                        }
                    } else if (geoTagLevel.equalsIgnoreCase("V")) {
                        if (isCoordinatesAvailable) {
                            if (isLocationCorrect) {
                                if (isDiverted.equalsIgnoreCase("YES"))
                                    showConfirmationDialog(btnAddSeasonalCrop.getTag() + "");
                                else switchToAddCropScreen(btnAddSeasonalCrop.getTag() + "");
                            } else
                                showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        } else {
                            showToast(getString(R.string.txt_note_map_unavailable));
                        }
                    } else {
                        if (isDiverted.equalsIgnoreCase("YES"))
                            showConfirmationDialog(btnAddSeasonalCrop.getTag() + "");
                        else switchToAddCropScreen(btnAddSeasonalCrop.getTag() + "");
                    }
                }
                break;
            case R.id.btn_fruits_crop:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                    return;
                } else if (geoTagLevel.equalsIgnoreCase("K")) {
                    if (isCoordinatesAvailable) {
                        if (isLocationCorrect) {
                            if (isDiverted.equalsIgnoreCase("YES"))
                                showConfirmationDialog(btnAddFruitsCrop.getTag() + "");
                            else switchToAddCropScreen(btnAddFruitsCrop.getTag() + "");
                        } else
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    } else {
                        showToast(getString(R.string.txt_note_map_unavailable));
                    }
                } else if (geoTagLevel.equalsIgnoreCase("V")) {
                    if (isCoordinatesAvailable) {
                        if (isLocationCorrect) {
                            if (isDiverted.equalsIgnoreCase("YES"))
                                showConfirmationDialog(btnAddFruitsCrop.getTag() + "");
                            else switchToAddCropScreen(btnAddFruitsCrop.getTag() + "");
                        } else
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    } else {
                        showToast(getString(R.string.txt_note_map_unavailable));
                    }
                } else {
                    if (isDiverted.equalsIgnoreCase("YES"))
                        showConfirmationDialog(btnAddSeasonalCrop.getTag() + "");
                    else switchToAddCropScreen(btnAddSeasonalCrop.getTag() + "");
                }
                break;

            case R.id.btn_upload:
                // If the button label matches the upload string, upload goes ahead at once. Any
                // other label first checks whether the diversion question applies.
                if (btnUpload.getText().toString().equalsIgnoreCase(getResources().getString(R.string.upload))) {
                    checkAndUpload();
                } else {
                    // Builds a quoted, comma-separated id list for the diversion lookup. For crop
                    // ids 12 and 7 this gives 'ten-two','7' written as "'12','7'"; an empty crop
                    // list gives "".
                    String mcrop = "";
                    ArrayList<SavedCropDto> patwariCropList = dbHelper.getAllAddedMainCrop(strKhasraID, "");
                    for (int i = 0; i < patwariCropList.size(); i++) {
                        mcrop += "'" + patwariCropList.get(i).getCropid() + "'";
                        if (i < patwariCropList.size() - 1) {
                            mcrop += ",";
                        }
                    }
                    boolean cropIdForDiversion = dbHelper.isCropIdForDiversion(mcrop);
                    boolean isPrivateBhu = dbHelper.getIsPrivateBhu(strVillageCode, strKhasraNumber);
                    // Private land with crops marked for diversion asks about diversion before uploading
                    if (isPrivateBhu && cropIdForDiversion) {
                        dialogIsDiversion(strVillageCode, strKhasraNumber);
                    } else {
                        checkAndUpload();
                    }
                }
                break;
            // Fallow-land entry also needs a location fix. With a geo-tag level other than "K" or
            // "V", the click does nothing.
            case R.id.btn_fellow_land:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                    return;
                } else if (geoTagLevel.equalsIgnoreCase("K")) {
                    if (isCoordinatesAvailable) {
                        if (isLocationCorrect) {
                            felloLandDialog();
                        } else
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    } else {
                        showToast(getString(R.string.txt_note_map_unavailable));
                    }
                } else if (geoTagLevel.equalsIgnoreCase("V")) {
                    if (isCoordinatesAvailable) {
                        if (isLocationCorrect) {
                            felloLandDialog();
                        } else
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                    } else {
                        showToast(getString(R.string.txt_note_map_unavailable));
                    }
                }
                break;


            case R.id.btn_edit:
                // Editing loads the khasra from the server, so it is refused without a network
                // connection.
                if (isNetworkAvailable()) {
                    editKhasraFromServer();
                } else {
                    showAlert(getString(R.string.please_check_your_internet_connection), "");
                }

                break;

            case R.id.btn_issue_report:
                // An empty mobile number is replaced in the field by ten zeros, so the report
                // never goes out with a blank number.
                if (strMobile.equalsIgnoreCase("")) {
                    edtMobile.setText("0000000000");// default mobile number when none is known
                }
                String strTotakArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);
                // The stored sowing area must parse as a number; otherwise parseDouble throws
                // NumberFormatException.
                double sowingArea = Double.parseDouble(dbHelper.getSowingAreaFromKhasraId(strKhasraID, ""));
                // A discrepancy report is allowed only when nothing has been sown yet, meaning the
                // area is exactly 0.0. Otherwise the user must first delete the other entries.
                if (sowingArea == 0.0) {
                    showReportIssueAlert(strTotakArea);
                } else {
                    showAlert("इस खसरे में अन्य प्रविष्टि हो चुकी है यदि आप विसंगति रिपोर्ट देना चाहते हैं तो इस खसरे से सम्बंधित अन्य प्रविष्टि हटाएँ|", "");
                }
                break;


        }
    }

    /**
     * Opens crop-type selection prefilled from the saved crops, and needs a non-empty list because
     * get(0) is read. The name and area start from the first crop. The last "Seasonal" crop in the
     * list overrides them. The screen is always opened with IS_GEOTAG false.
     */
    private void openCropEntryAct(ArrayList<SavedCropDto> patwariCropList) {
        intent = new Intent(this, SelectCropTypeActivity.class);
        intent.putExtra("KHASRA_ID", strKhasraID);
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("strKhasraNo", strKhasraNumber);
        intent.putExtra("CROP_NAME", patwariCropList.get(0).getCropname());
        intent.putExtra("CROP_AREA", patwariCropList.get(0).getAreainhact());
        for (SavedCropDto savedCrop : patwariCropList) {
            if (savedCrop.getCropcategory().equals("Seasonal")) {
                intent.putExtra("CROP_NAME", savedCrop.getCropname());
                intent.putExtra("CROP_AREA", savedCrop.getAreainhact());
            }
        }

        intent.putExtra("TYPE_TAG", "Seasonal");
        intent.putExtra("LAND_TYPE", strLandType);
        intent.putExtra("BTN_TAG", btnTag);
        intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
        intent.putExtra("IS_GEOTAG", false);
        startActivity(intent);
    }

    /**
     * Opens 12-number entry. It carries the farthest distance stored for this khasra, read at the
     * time of the click.
     */
    private void open12NumberAct() {
        intent = new Intent(this, Entry12Activity.class);
        intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("FARMER_NAME", strFarmerName);
        intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
        intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
        intent.putExtra("VILLAGE_NAME", strVillageName);
        intent.putExtra("KHASRA_ID", strKhasraID);
        intent.putExtra("TYPE_TAG", "" + btn12NoEntry.getTag());
        intent.putExtra("LAND_TYPE", strLandType);
        intent.putExtra("FARTHEST_DISTANCE", dbHelper.getFarthenDistance(strKhasraID));

        startActivity(intent);
    }

    /**
     * Asks before adding crops on diverted land. "हाँ" goes on with the same tag. "नहीं" has no
     * listener, so the dialog just closes.
     */
    private void showConfirmationDialog(final String tag) {
        new AlertDialog.Builder(this)
                .setTitle("पुष्टि करें")
                .setMessage("क्या आप व्यपवर्तित भूमि में फसल की जानकारी दर्ज करना चाहते हैं ?")
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switchToAddCropScreen(tag);
                    }
                })
                .setNegativeButton("नहीं", null)
                .create().show();
    }

    /**
     * Unlike openCropEntryAct, this passes the current IS_GEOTAG value and the tag of the button
     * that was pressed.
     */
    private void switchToAddCropScreen(String tag) {
        intent = new Intent(this, SelectCropTypeActivity.class);
        intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("FARMER_NAME", strFarmerName);
        intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
        intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
        intent.putExtra("VILLAGE_NAME", strVillageName);
        intent.putExtra("KHASRA_ID", strKhasraID);
        intent.putExtra("TYPE_TAG", tag);
        intent.putExtra("LAND_TYPE", strLandType);
        intent.putExtra("IS_GEOTAG", IS_GEOTAG);
        intent.putExtra("FARTHEST_DISTANCE", dbHelper.getFarthenDistance(strKhasraID));
        startActivity(intent);
    }

    private void checkAndUpload() {
        uploadSelectedKhasra(strKhasraNumber);

    }

    private void uploadSelectedKhasra(String mKhasraNo) {

        // Wraps the number in single quotes, the same quoted form used for the crop id list above.
        // For example, 45/2 becomes '45/2'.
        mKhasraNo = "'" + mKhasraNo + "'";

        if (mKhasraNo != null && !mKhasraNo.equalsIgnoreCase("")) {
            insertCropDetail(mKhasraNo);
        } else {
            Toast.makeText(getApplicationContext(), "अपलोड करने हेतु खसरा चुने", Toast.LENGTH_LONG).show();
        }
    }


}
