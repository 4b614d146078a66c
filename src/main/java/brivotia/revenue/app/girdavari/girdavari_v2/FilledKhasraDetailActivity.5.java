package brivotia.revenue.app.girdavari.girdavari_v2;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;

/*
 * Handles the click actions of the khasra detail screen: it checks location and time rules,
 * then opens the matching crop, upload, edit, report or history flow.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop, CropListAdapter.ItemActionListener, ShowSelectedKhasraMap.IParentLatLongUpdate, ShowGirdavariDialogFragment.IGirdawariDialogActionPerform {

    /**
     * Static, so one value is shared by every instance of this screen. The add, fallow-land and
     * edit actions do nothing but show a toast until it is true; upload, issue report and history
     * do not check it.
     */
    public static boolean isLocationReady;
    Button btnAddFruitsCrop, btnAddSeasonalCrop, btnAddYearly, btnUpload;
    DatabaseHelper dbHelper;
    EditText edtMobile;
    TextView txtDifDistanceLGD, txtDifferenceDistance;
    String strKhasraNumber = "", strMobile = "", strKhasraID = "" ,strVillageCode = "";
    private String geoTagLevel="";
    private boolean isCoordinatesAvailable = false;
    String isGeotagged = "";
    boolean isLocationCorrect = false;
    boolean isVillageLocationCorrect= false;
    long currentTimeHour = 0;

    private String pictureImagePath = "";

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Read fresh on every click, so a change stored in the database since the last click takes
        // effect at once.
        String isDiverted = dbHelper.getIsDiverted(strVillageCode,strKhasraNumber);
        String villageGeoJson = strVillageCode+"GeoJson";
        List<List<Double>> geoJson = Utility.getVillageGeoJson(FilledKhasraDetailActivity.this,villageGeoJson,"");
        dbHelper.getSateliteListData(strVillageCode,strKhasraNumber);
        dbHelper.getRegistrationDetail().getUsertype();

        // Cleared on every click so that no image path from an earlier flow carries into the one
        // now starting.
        pictureImagePath = "";

        boolean isVillageGeo = false;

        // Any non-empty village geometry counts as a village boundary, even a single point.
        if (geoJson != null && geoJson.size() > 0) {
            isVillageGeo = true;
        }
        // Geo-tag level: "K" = khasra coordinates, "V" = village boundary, "" = none
        if(isGeotagged.equalsIgnoreCase("No")){
            geoTagLevel="";
        }else {
            // The level is only recomputed while it is non-empty. Once it has been set to "", no
            // later click restores "K" or "V" during the life of this screen.
            if (!geoTagLevel.equalsIgnoreCase("")) {

                // Khasra coordinates take priority over the village boundary; the stricter khasra
                // distance check wins when both exist.
                if (isCoordinatesAvailable) {
                    geoTagLevel = "K";
                } else if (isVillageGeo) {
                    geoTagLevel = "V";
                } else {
                    geoTagLevel = "";
                }

            }
        }

        switch (id) {
            case R.id.btn_add_12No:
                if (!isLocationReady) {
                    showToast("\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902! \u0906\u092a\u0915\u0947 \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u0938\u094d\u0925\u093e\u0928 \u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0940 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948\u0964");
                } else if(currentTimeHour >= 6 && currentTimeHour <= 17 ){


                    // "K" needs the device within the khasra range and "V" within the village
                    // range. On failure the toast appends the distance text already shown on
                    // screen.
                    if (geoTagLevel.equalsIgnoreCase("K")) {
                        if (isLocationCorrect) {
                            open12NumberAct();
                        } else
                            showToast("\u0916\u0938\u0930\u0947 \u0938\u0947 \u0926\u0942\u0930\u0940 - " + txtDifferenceDistance.getText().toString());
                    } else if (geoTagLevel.equalsIgnoreCase("V")) {
                        if (isVillageLocationCorrect) {
                            open12NumberAct();
                        } else
                            showToast("\u0917\u094d\u0930\u093e\u092e \u0938\u0947 \u0926\u0942\u0930\u0940 - "+txtDifDistanceLGD.getText().toString());
                    }else if(isDiverted.equalsIgnoreCase("YES"))
                    {
                        open12NumberAct();
                    }else
                        open12NumberAct();
                }else {

                    showAlert(this, "\u092b\u0938\u0932 \u0938\u0930\u094d\u0935\u0947\u0915\u094d\u0937\u0923 \u0915\u093e\u0930\u094d\u092f \u092a\u094d\u0930\u093e\u0924\u0903 6 \u0938\u0947 \u0938\u093e\u092f\u0902 6 \u092c\u091c\u0947 \u0924\u0915 \u0939\u0940 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948.", false);
                }
                break;

            case R.id.btn_fellow_land:
                if (!isLocationReady) {
                    showToast("\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902! \u0906\u092a\u0915\u0947 \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u0938\u094d\u0925\u093e\u0928 \u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0940 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948\u0964");
                } else if (currentTimeHour >= 6 && currentTimeHour <= 17) {
                    // With no geo-tag level the fallow-land dialog opens directly. Both "K" and
                    // "V" are gated by the village check here, never by the khasra distance.
                    if(geoTagLevel.equalsIgnoreCase("")){
                        felloLandDialog();
                    }else
                    if(isVillageLocationCorrect){
                        felloLandDialog();
                    }else
                        showToast("\u0917\u094d\u0930\u093e\u092e \u0938\u0947 \u0926\u0942\u0930\u0940 - "+txtDifDistanceLGD.getText().toString());
                } else {
                    showAlert(this, "\u092b\u0938\u0932 \u0938\u0930\u094d\u0935\u0947\u0915\u094d\u0937\u0923 \u0915\u093e\u0930\u094d\u092f \u092a\u094d\u0930\u093e\u0924\u0903 6 \u0938\u0947 \u0938\u093e\u092f\u0902 6 \u092c\u091c\u0947 \u0924\u0915 \u0939\u0940 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948.", false);
                }
                break;

            case R.id.btn_fruits_crop:
                if (!isLocationReady) {
                    showToast("\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902! \u0906\u092a\u0915\u0947 \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u0938\u094d\u0925\u093e\u0928 \u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0940 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948\u0964");
                } else if (currentTimeHour >= 6 && currentTimeHour <= 17) {
                    // Same gate as the 12-number flow. After it passes, a diverted khasra goes
                    // through a confirmation dialog instead of straight to the add-crop screen.
                    if (geoTagLevel.equalsIgnoreCase("K")) {
                        if (isLocationCorrect) {
                            if(isDiverted.equalsIgnoreCase("YES")){
                                // The button tag carries the crop category to the next screen; ""
                                // + tag turns a null tag into the text "null" rather than
                                // throwing.
                                showConfirmationDialog(""+btnAddFruitsCrop.getTag());
                            }else
                                switchToAddCropScreen(""+btnAddFruitsCrop.getTag());
                        } else
                            showToast("\u0916\u0938\u0930\u0947 \u0938\u0947 \u0926\u0942\u0930\u0940 - " + txtDifferenceDistance.getText().toString());
                    } else if (geoTagLevel.equalsIgnoreCase("V")) {
                        if (isVillageLocationCorrect) {
                            if(isDiverted.equalsIgnoreCase("YES")){
                                showConfirmationDialog(""+btnAddFruitsCrop.getTag());
                            }else
                                switchToAddCropScreen(""+btnAddFruitsCrop.getTag());
                        } else
                            showToast("\u0917\u094d\u0930\u093e\u092e \u0938\u0947 \u0926\u0942\u0930\u0940 - " + txtDifDistanceLGD.getText().toString());
                    }else {
                        if(isDiverted.equalsIgnoreCase("YES")){
                            showConfirmationDialog(""+btnAddFruitsCrop.getTag());
                        }else
                            switchToAddCropScreen(""+btnAddFruitsCrop.getTag());
                    }
                } else {
                    showAlert(this, "\u092b\u0938\u0932 \u0938\u0930\u094d\u0935\u0947\u0915\u094d\u0937\u0923 \u0915\u093e\u0930\u094d\u092f \u092a\u094d\u0930\u093e\u0924\u0903 6 \u0938\u0947 \u0938\u093e\u092f\u0902 6 \u092c\u091c\u0947 \u0924\u0915 \u0939\u0940 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948.", false);
                }
                break;

            case R.id.btn_seasonal_crop:
                if (!isLocationReady) {
                    showToast("\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902! \u0906\u092a\u0915\u0947 \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u0938\u094d\u0925\u093e\u0928 \u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0940 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948\u0964");
                } else if (currentTimeHour >= 6 && currentTimeHour <= 17) {
                    // Logs the three values that decide which gate applies, for tracing why the
                    // add screen did or did not open.
                    Log.d("FilledKhasraDetail", "geoTagLevel:" + geoTagLevel + " isLocationCorrect:" + isLocationCorrect + " isVillageorrect:" + isVillageLocationCorrect);
                    // Identical gate to the fruits case, using the seasonal button's tag.
                    if (geoTagLevel.equalsIgnoreCase("K")) {
                        if (isLocationCorrect) {
                            if (isDiverted.equalsIgnoreCase("YES")) {
                                showConfirmationDialog("" + btnAddSeasonalCrop.getTag());
                            } else
                                switchToAddCropScreen("" + btnAddSeasonalCrop.getTag());
                        } else
                            showToast("\u0916\u0938\u0930\u0947 \u0938\u0947 \u0926\u0942\u0930\u0940 - " + txtDifferenceDistance.getText().toString());
                    } else if (geoTagLevel.equalsIgnoreCase("V")) {
                        if (isVillageLocationCorrect) {
                            if (isDiverted.equalsIgnoreCase("YES")) {
                                showConfirmationDialog("" + btnAddSeasonalCrop.getTag());
                            } else
                                switchToAddCropScreen("" + btnAddSeasonalCrop.getTag());
                        } else
                            showToast("\u0917\u094d\u0930\u093e\u092e \u0938\u0947 \u0926\u0942\u0930\u0940 - " + txtDifDistanceLGD.getText().toString());
                    } else {
                        if (isDiverted.equalsIgnoreCase("YES")) {
                            showConfirmationDialog("" + btnAddSeasonalCrop.getTag());
                        } else
                            switchToAddCropScreen("" + btnAddSeasonalCrop.getTag());
                    }
                } else {
                    showAlert(this, "\u092b\u0938\u0932 \u0938\u0930\u094d\u0935\u0947\u0915\u094d\u0937\u0923 \u0915\u093e\u0930\u094d\u092f \u092a\u094d\u0930\u093e\u0924\u0903 6 \u0938\u0947 \u0938\u093e\u092f\u0902 6 \u092c\u091c\u0947 \u0924\u0915 \u0939\u0940 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948.", false);
                }

                break;

            case R.id.btn_yearly_crop:
                if (!isLocationReady) {
                    showToast("\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902! \u0906\u092a\u0915\u0947 \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u0938\u094d\u0925\u093e\u0928 \u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0940 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948\u0964");
                } else if (currentTimeHour >= 6 && currentTimeHour <= 17) {
                    // Identical gate to the fruits case, using the yearly button's tag.
                    if (geoTagLevel.equalsIgnoreCase("K")) {
                        if (isLocationCorrect) {
                            if(isDiverted.equalsIgnoreCase("YES")){
                                showConfirmationDialog(""+btnAddYearly.getTag());
                            }else
                                switchToAddCropScreen(""+btnAddYearly.getTag());
                        } else
                            showToast("\u0916\u0938\u0930\u0947 \u0938\u0947 \u0926\u0942\u0930\u0940 - " + txtDifferenceDistance.getText().toString());
                    } else if (geoTagLevel.equalsIgnoreCase("V")) {
                        if (isVillageLocationCorrect) {
                            if(isDiverted.equalsIgnoreCase("YES")){
                                showConfirmationDialog(""+btnAddYearly.getTag());
                            }else
                                switchToAddCropScreen(""+btnAddYearly.getTag());
                        } else
                            showToast("\u0917\u094d\u0930\u093e\u092e \u0938\u0947 \u0926\u0942\u0930\u0940 - " + txtDifDistanceLGD.getText().toString());
                    } else {
                        if(isDiverted.equalsIgnoreCase("YES")){
                            showConfirmationDialog(""+btnAddYearly.getTag());
                        }else
                            switchToAddCropScreen(""+btnAddYearly.getTag());
                    }
                } else {
                    showAlert(this, "\u092b\u0938\u0932 \u0938\u0930\u094d\u0935\u0947\u0915\u094d\u0937\u0923 \u0915\u093e\u0930\u094d\u092f \u092a\u094d\u0930\u093e\u0924\u0903 6 \u0938\u0947 \u0938\u093e\u092f\u0902 6 \u092c\u091c\u0947 \u0924\u0915 \u0939\u0940 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948.", false);
                }
                break;

            case R.id.btn_edit:
                if (!isLocationReady) {
                    showToast("\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902! \u0906\u092a\u0915\u0947 \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u0938\u094d\u0925\u093e\u0928 \u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0940 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948\u0964");
                } else if (currentTimeHour >= 6 && currentTimeHour <= 17) {
                    // Editing loads the khasra from the server, so it needs a connection; offline
                    // it only shows an alert.
                    if (isNetworkAvailable()) {
                        editKhasraFromServer();
                    } else
                        showAlert(getString(R.string.please_check_your_internet_connection), "");
                } else {
                    showAlert(this, "\u092b\u0938\u0932 \u0938\u0930\u094d\u0935\u0947\u0915\u094d\u0937\u0923 \u0915\u093e\u0930\u094d\u092f \u092a\u094d\u0930\u093e\u0924\u0903 6 \u0938\u0947 \u0938\u093e\u092f\u0902 6 \u092c\u091c\u0947 \u0924\u0915 \u0939\u0940 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948.", false);
                }

                break;

            case R.id.btn_upload:
                // The button label picks the path. The upload label uploads directly; any other
                // label first goes through the diversion check below.
                if (btnUpload.getText().toString()
                        .equalsIgnoreCase(getResources().getString(R.string.upload))) {
                    checkAndUpload();
                } else {

                    // A private khasra with a crop marked for diversion shows the diversion dialog; otherwise upload directly
                    dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
                    String listId = "";
                    ArrayList<SavedCropDto> allSavedCrop = dbHelper.getAllAddedMainCrop(strKhasraID, "");
                    // Builds a quoted, comma-separated id list. For crop ids 12 and 40 it gives
                    // "'12','40'"; with no saved crops it stays "".
                    for(int i = 0; i < allSavedCrop.size(); i++){
                        listId +=  "'"+allSavedCrop.get(i).getCropid() + "'";
                        if(i< allSavedCrop.size()-1){
                            listId +=  ",";
                        }
                    }
                    boolean iscropIdDiverted = dbHelper.isCropIdForDiversion(listId);
                    // The diversion dialog needs both a private khasra and at least one listed
                    // crop flagged for diversion; either one alone uploads directly.
                    if (dbHelper.getIsPrivateBhu(strVillageCode, strKhasraNumber) && iscropIdDiverted) {
                        dialogIsDiversion(strVillageCode,strKhasraNumber);
                    } else {
                        checkAndUpload();
                    }
                }
                break;

            case R.id.btn_issue_report:
                // An empty mobile number puts ten zeros into the field. strMobile itself stays "".
                if (strMobile.equalsIgnoreCase("")) {
                    edtMobile.setText("0000000000");
                }

                String total = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);

                String area =  dbHelper.getSowingAreaFromKhasraId(strKhasraID,"");
                // The report is only offered when no sowing area is recorded; "0" and "0.0" both
                // pass. A non-numeric area string throws NumberFormatException and a null one
                // throws NullPointerException, since parseDouble accepts neither.
                if(Double.parseDouble(area) == 0)
                {
                    showReportIssueAlert(total);
                }
                else {
                    showAlert("इस खसरे में अन्य प्रविष्टि हो चुकी है यदि आप विसंगति रिपोर्ट देना चाहते हैं तो इस खसरे से सम्बंधित अन्य प्रविष्टि हटाएँ|", "");
                }

                break;

            case R.id.btn_history:
                // The history button has no location or time gate.
                GetGirdavari_OtherSource();
                break;
        }

    }
}
