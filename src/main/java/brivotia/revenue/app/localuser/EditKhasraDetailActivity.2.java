package brivotia.revenue.app.localuser;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCropEditRequestData;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Edit screen for one khasra's crop entries. It lists the saved crops, and every add action passes
 * three checks in order: the location is ready, the hour is inside the survey window, and the
 * distance check has passed.
 */
public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {

    /**
     * Static, so the flag is shared by every instance and keeps its value when refresh() recreates
     * the activity.
     */
    public static boolean isLocationReady = false;
    String strFarmerName = "", strKhasraNumber = "", strMobile = "", strLandType = "", strKhasraSowingArea = "";
    String strKhasraID = "";
    String strVillageCode = "", strVillageName = "";
    EditText edtMobile;
    Intent intent;
    Button btn12NoEntry;
    Button btnAddSeasonalCrop, btnAddYearly, btnAddFruitsCrop;
    ListView cropListView;
    CardView card12No;
    Button btnUpload;
    DatabaseHelper dbHelper;
    boolean IS_GEOTAG = false;
    String strRemark = "";
    TextView txtDifferenceDistance;
    TextView txtDifDistanceLGD;
    boolean isVillageLocationCorrect = false;
    private String geoTagLevel = "";
    long currentTimeHour = 0;
    boolean isLocationCorrect = false;
    private String pictureImagePath = "";

    /**
     * Long-pressing a row offers deletion. Rows whose upload flag reads "Yes" can never be deleted
     * here.
     */
    private void setCropList() {

        ArrayList<SavedCropDto> arrayList = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strKhasraNumber, "put_edit");
        CropListAdapter adapterSeasonal = new CropListAdapter(EditKhasraDetailActivity.this, arrayList);
        cropListView.setAdapter(adapterSeasonal);

        cropListView.setOnItemLongClickListener((parent, view, position, id) -> {
            // The upload flag and crop id are read back from the row's text views, so the
            // adapter's row layout must keep these two ids.
            final TextView textView = view.findViewById(R.id.txt_is_upload);
            TextView textViewCropId = view.findViewById(R.id.txt_crop_unique_id);
            final String isUpdated = textView.getText().toString();
            final String cropId = textViewCropId.getText().toString();

            if (isUpdated.equalsIgnoreCase("Yes")) {
                showAlert("आप इस रिकॉर्ड को नहीं हटा सकते.", "");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(EditKhasraDetailActivity.this);
                builder.setTitle("चेतावनी !!");
                builder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");

                builder.setPositiveButton("हाँ", (dialog, which) -> {
                    // The row's upload flag is passed along with the crop id, and the helper's
                    // returned message is shown to the user as is.
                    final String msg = dbHelper.deleteAddedCropRecord(isUpdated, cropId, "edit");
                    showAlert(msg, "");
                    dialog.dismiss();

                    String strNewKhasra = "'" + strKhasraNumber + "'";
                    ArrayList<SavedCropDto> arrayListNew = dbHelper.getAllAddedRecordFromKhasraId(strVillageCode, strNewKhasra, "edit");
                    CropListAdapter adapterDeleted = new CropListAdapter(EditKhasraDetailActivity.this, arrayListNew);
                    cropListView.setAdapter(adapterDeleted);
                    adapterDeleted.notifyDataSetChanged();
                    visibilityOn();
                    // refresh() finishes this activity and starts it again with the same intent,
                    // so the list and cards are rebuilt from the database.
                    refresh();
                    if (!EditKhasraDetailActivity.this.strLandType.equalsIgnoreCase("शासकीय")) {
                        card12No.setVisibility(View.VISIBLE);
                    }

                });
                builder.setNegativeButton("नहीं", (dialog, which) -> dialog.dismiss());
                builder.show();
            }
            return true;
        });
        adapterSeasonal.notifyDataSetChanged();
    }

    /**
     * Restarting with getIntent() keeps the original extras, such as village code and khasra
     * number, for the new instance.
     */
    public void refresh()
    {
        finish();
        startActivity(getIntent());
    }
    public void showAlert(String alertMSg, String action) {
        androidx.appcompat.app.AlertDialog.Builder alertbox = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertbox.setTitle("जानकारी");
        alertbox.setMessage(alertMSg);
        alertbox.setCancelable(false).setPositiveButton("ठीक है",
                (arg0, arg1) -> {
                    arg0.cancel();
                    action.equalsIgnoreCase("edit");
                }
        );
        alertbox.create().show();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Looked up on every click, including upload and issue report, because three of the add
        // buttons need it.
        final String isDiverted = dbHelper.getIsDiverted(strVillageCode, strKhasraNumber);
        dbHelper.getSateliteListData(strVillageCode, strKhasraNumber);
        dbHelper.getRegistrationDetail().getUsertype();
        // Every action starts with no picture and khasra-level geotagging.
        pictureImagePath = "";
        geoTagLevel = "K";

        // survey entries are only allowed between 6 and 17 o'clock
        switch (id) {

            case R.id.btn_add_12No:
               // The order matters: without a location fix the time and distance flags are
               // meaningless.
               if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                } else {
                    // The bounds are inclusive, so hour 17 passes and hour 18 fails. Entries
                    // therefore stop at 18:00, as the message says.
                    if(currentTimeHour>=6 && currentTimeHour <=17) {
                        if (isLocationCorrect) {
                            open12NumberAct();
                        } else {
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        }
                    } else {
                        showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
                    }
                }

                break;


            case R.id.btn_fellow_land:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                } else {
                    if(currentTimeHour>=6 && currentTimeHour <=17) {
                        // Fallow land is checked against the village distance
                        // (isVillageLocationCorrect), not the khasra distance that the crop
                        // buttons use.
                        if (isVillageLocationCorrect) {
                            felloLandDialog();
                        } else {
                            showToast("ग्राम से दूरी - " + txtDifDistanceLGD.getText().toString());
                        }
                    } else {
                        showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
                    }

                }
                break;
            case R.id.btn_yearly_crop:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                } else {
                    if(currentTimeHour>=6 && currentTimeHour <=17) {
                        if (isLocationCorrect) {
                            // A diverted khasra needs an extra confirmation before crop entry.
                            // Either way the button's tag is forwarded as TYPE_TAG.
                            if (isDiverted.equalsIgnoreCase("YES")) {
                                showConfirmationDialog(btnAddYearly.getTag() + "");
                            } else {
                                switchToAddCropScreen(btnAddYearly.getTag() + "");
                            }
                        } else {
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        }
                    } else {
                        showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
                    }

                }
                break;

            case R.id.btn_fruits_crop:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                } else {
                    if(currentTimeHour>=6 && currentTimeHour <=17) {
                        if (isLocationCorrect) {
                            if (isDiverted.equalsIgnoreCase("YES")) {
                                showConfirmationDialog(btnAddFruitsCrop.getTag() + "");
                            } else {
                                switchToAddCropScreen(btnAddFruitsCrop.getTag() + "");
                            }
                        } else {
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        }
                    } else {
                        showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
                    }

                }

                break;

            case R.id.btn_seasonal_crop:
                if (!isLocationReady) {
                    showToast("कृपया प्रतीक्षा करें! आपके वर्तमान स्थान की स्थिति प्राप्त की जा रही है।");
                } else {
                    if(currentTimeHour>=6 && currentTimeHour <=17) {
                        if (isLocationCorrect) {
                            if (isDiverted.equalsIgnoreCase("YES")) {
                                showConfirmationDialog(btnAddSeasonalCrop.getTag() + "");
                            } else {
                                switchToAddCropScreen(btnAddSeasonalCrop.getTag() + "");
                            }
                        } else {
                            showToast("खसरे से दूरी - " + txtDifferenceDistance.getText().toString());
                        }

                    } else {
                        showAlert(EditKhasraDetailActivity.this, "फसल सर्वेक्षण कार्य प्रातः 6 से सायं 6 बजे तक ही किया जा सकता है.", false);
                    }

                }

                break;

            case R.id.btn_upload:
                customAlert();

                break;

            case R.id.btn_issue_report:

                // Only the text field is filled with ten zeros; strMobile itself stays empty.
                if (strMobile.equalsIgnoreCase("")) {
                    edtMobile.setText("0000000000");
                }
                final String strTotakArea = dbHelper.getTotalAreaOfKhasraFromKhasraId(strKhasraID);

                final String strArea = dbHelper.getSowingAreaFromKhasraId(strKhasraID, "");
                // parseDouble throws on a null or non-numeric value, so the helper must return a
                // number string.
                final double sowingArea = Double.parseDouble(strArea);

                // An issue report is allowed only while no sowing area has been entered for this
                // khasra.
                if (sowingArea == 0.0) {
                    showReportIssueAlert(strTotakArea);
                } else {
                    showAlert("इस खसरे में अन्य प्रविष्टि हो चुकी है यदि आप विसंगति रिपोर्ट देना चाहते हैं तो इस खसरे से सम्बंधित अन्य प्रविष्टि हटाएँ|", "");
                }
                break;
        }
    }

    private void open12NumberAct() {
        intent = new Intent(EditKhasraDetailActivity.this, Entry12Activity.class);
        intent.putExtra("ACTIVITY", "EditKhasraDetailActivity");
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("FARMER_NAME", strFarmerName);
        intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
        intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
        intent.putExtra("VILLAGE_NAME", strVillageName);
        intent.putExtra("KHASRA_ID", strKhasraID);
        // Concatenating with "" turns a null tag into the text "null" rather than throwing.
        intent.putExtra("TYPE_TAG", btn12NoEntry.getTag() + "");
        intent.putExtra("LAND_TYPE", strLandType);
        startActivity(intent);
    }

    /**
     * Asks for a remark before a correction request. The remark is stored in strRemark for the
     * upload that follows.
     */
    private void showRemarkDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("क्या आप सुधार हेतु अनुरोध करना चाहते हैं ?");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        final EditText edittext = new EditText(this);
        edittext.setLayoutParams(lp);
        edittext.setHint("रिमार्क लिखें ...");

        builder.setView(edittext);

        builder.setPositiveButton("जमा करें", (dialog, which) -> {
            String InputTexr = edittext.getText().toString();

            // An empty remark only shows a toast. The positive button still dismisses the dialog,
            // so the user must open it again.
            if (InputTexr.equalsIgnoreCase("")) {
                Toast.makeText(EditKhasraDetailActivity.this, "कृपया रिमार्क लिखें ", Toast.LENGTH_SHORT).show();
            } else {
                strRemark = InputTexr;

                // When the button shows the upload label, the upload goes straight ahead. Any
                // other label first runs the diversion check.
                if (btnUpload.getText().toString().equalsIgnoreCase(getResources().getString(R.string.upload))) {

                    checkAndUpload();
                } else {
                    String crop_code = "";
                    ArrayList<SavedCropDto> cropBeanArrayList = dbHelper.getAllAddedMainCrop(strKhasraID, "edit");

                    // Builds a quoted, comma-separated id list. For example, crop ids 12 and 15
                    // give '12','15', and an empty list gives an empty string.
                    for (int i = 0; i < cropBeanArrayList.size(); i++) {
                        crop_code +=( "'" + cropBeanArrayList.get(i).getCropid() + "'");
                        if (i < cropBeanArrayList.size() - 1) {
                            crop_code += (",");
                        }
                    }

                    boolean isCropForDiversion = dbHelper.isCropIdForDiversion(crop_code);

                    // The diversion dialog appears only when the khasra is private land and at
                    // least one added crop is marked for diversion.
                    if ( dbHelper.getIsPrivateBhu(strVillageCode, strKhasraNumber) && isCropForDiversion) {
                        dialogIsDiversion(strVillageCode, strKhasraNumber);
                    } else {
                        checkAndUpload();
                    }
                }
            }
        });
        builder.setNegativeButton("रद्द करें", (dialog, which) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showConfirmationDialog(String tag) {

        new android.app.AlertDialog.Builder(this)
                .setTitle("पुष्टि करें")
                .setMessage("क्या आप व्यपवर्तित भूमि में फसल की जानकारी दर्ज करना चाहते हैं ?")
                .setPositiveButton("हाँ", (dialog, which) -> {
                    switchToAddCropScreen(tag);
                })
                .setNegativeButton("नहीं", null).create().show();
    }

    private void switchToAddCropScreen(String tag) {
        intent = new Intent(EditKhasraDetailActivity.this, SelectCropTypeActivity.class);
        intent.putExtra("ACTIVITY", "EditKhasraDetailActivity");
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("FARMER_NAME", strFarmerName);
        intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
        intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
        intent.putExtra("VILLAGE_NAME", strVillageName);
        intent.putExtra("KHASRA_ID", strKhasraID);
        intent.putExtra("TYPE_TAG", tag);
        intent.putExtra("LAND_TYPE", strLandType);
        intent.putExtra("IS_GEOTAG", IS_GEOTAG);
        // Tells the crop selection screen that it was opened from the edit flow.
        intent.putExtra("IS_EDITABLE", true);
        startActivity(intent);
    }

    private void checkAndUpload() {
        uploadSelectedKhasra(strKhasraNumber);
    }

    private void uploadSelectedKhasra(String mKhasraNo) {
        // A null or empty khasra number only shows a toast, and nothing is inserted.
        if (mKhasraNo == null || mKhasraNo.equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "अपलोड करने हेतु खसरा चुने", Toast.LENGTH_LONG).show();

        }
        else {

            insertCropDetail(mKhasraNo);

        }
    }


}
