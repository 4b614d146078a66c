package brivotia.revenue.app.girdavari.girdavari_v2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import java.util.ArrayList;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop, CropListAdapter.ItemActionListener, ShowSelectedKhasraMap.IParentLatLongUpdate, ShowGirdavariDialogFragment.IGirdawariDialogActionPerform {


    Button btn12NoEntry;

    Intent intent;

    DatabaseHelper dbHelper;

    /*Handling Khasra Data*/
    String strFarmerName = "", strKhasraNumber = "", strLandType = "", strKhasraSowingArea = "",
            strKhasraID = "", strVillageCode = "", strVillageName = "";
    /**
     * Forwarded to the next screen only by switchToAddCropScreen.
     */
    boolean IS_GEOTAG = false;
    String btnTag = "";

    /*
     * Open Crop Entering screen after reset for Khasra(s)
     * */
    private void openCropEntryAct(ArrayList<SavedCropDto> patwariCropList) {
        intent = new Intent(this, SelectCropTypeActivity.class);
        intent.putExtra("KHASRA_ID", strKhasraID);
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("strKhasraNo", strKhasraNumber);
        // The list must hold at least one entry, or get(0) throws. The first crop is only a
        // default; the loop below replaces it.
        intent.putExtra("CROP_NAME", patwariCropList.get(0).getCropname());
        intent.putExtra("CROP_AREA", patwariCropList.get(0).getAreainhact());

        // When several crops are "Seasonal", the last one wins, because each match overwrites the
        // same CROP_NAME and CROP_AREA extras. Every entry needs a non-null category, or equals
        // throws.
        for (SavedCropDto mCropDto : patwariCropList) {
            if (mCropDto.getCropcategory().equals("Seasonal")) {
                intent.putExtra("CROP_NAME", mCropDto.getCropname());
                intent.putExtra("CROP_AREA", mCropDto.getAreainhact());
            }
        }
        intent.putExtra("TYPE_TAG", "Seasonal");
        intent.putExtra("LAND_TYPE", strLandType);
        intent.putExtra("BTN_TAG", btnTag);
        intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
        // This path always sends false, whatever the IS_GEOTAG field holds; only
        // switchToAddCropScreen forwards the field.
        intent.putExtra("IS_GEOTAG", false);

        startActivity(intent);
    }

    /*
     * Open the 12-number entry screen for the Khasra
     * */
    private void open12NumberAct() {
        intent = new Intent(this, Entry12Activity.class);
        intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("FARMER_NAME", strFarmerName);
        intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
        intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
        intent.putExtra("VILLAGE_NAME", strVillageName);
        intent.putExtra("KHASRA_ID", strKhasraID);
        // The string concatenation turns a null tag into the text "null" rather than a null extra.
        intent.putExtra("TYPE_TAG", "" + btn12NoEntry.getTag());
        intent.putExtra("LAND_TYPE", strLandType);
        intent.putExtra("FARTHEST_DISTANCE", dbHelper.getFarthenDistance(strKhasraID));
        startActivity(intent);
    }

    /*
     * Input Custom Confirmation Dialog
     * */
    private void showConfirmationDialog(final String tag) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("पुष्टि करें")
                .setMessage("क्या आप व्यपवर्तित भूमि में फसल की जानकारी दर्ज करना चाहते हैं ?")
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Only the positive answer opens the add-crop screen; the negative button
                        // has no listener and just closes the dialog.
                        switchToAddCropScreen(tag);
                    }
                })
                .setNegativeButton("नहीं", null).create();
        dialog.show();
    }

    private void showConfirmationDialogForSelfSurvey(final String tag, final ArrayList<SavedCropDto> kisanCropList) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(tag)
                .setMessage("इस खसरे को पहले ही पुनरावलोकन हेतु सर्वेयर के पास भेजा जा चुका है, क्या फिर भी आप खसरे की Geo-Tag गिरदावरी स्वयं से करना चाहते हैं ?")
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Close this dialog before showAlert opens the next one, so the two do not
                        // stack.
                        arg0.dismiss();

                        showAlert(getUserId_2(), 3, strVillageCode, strKhasraNumber, "Reject", kisanCropList);
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Declining closes the whole screen, not only the dialog.
                        FilledKhasraDetailActivity.this.finish();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Switch to Add-Crop for Khasra Screen
     *
     * @param tag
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
        // The khasra number is wrapped in single quotes before being passed on, e.g. 12/3 becomes
        // '12/3'.
        final String khasraList2 = "'" + mKhasraNo + "'";
        if (khasraList2 != null && !khasraList2.equalsIgnoreCase("")) {
            insertCropDetail(khasraList2);
        } else {
            Toast.makeText(getApplicationContext(), "अपलोड करने हेतु खसरा चुने", Toast.LENGTH_LONG).show();
        }
    }

}
