package brivotia.revenue.app.girdavari.girdavari_v2;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCropEditRequestData;
import brivotia.revenue.app.helper.BaseActivity;

public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener,
        ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {

    Intent intent;
    /**
     * These start as empty strings, so any not yet assigned are sent to the add-crop screen as ""
     * rather than null.
     */
    String strFarmerName = "", strKhasraNumber = "", strLandType = "", strKhasraSowingArea = "", strKhasraID = "",
            strVillageCode = "", strVillageName = "";
    boolean IS_GEOTAG = false;

    /**
     * Only the positive button opens the add-crop screen. The negative button has no listener, so
     * it just closes the dialog and nothing changes.
     */
    private void showConfirmationDialog(String tag) {
        new AlertDialog.Builder(this)
                .setTitle("पुष्टि करें")
                .setMessage("क्या आप व्यपवर्तित भूमि में फसल की जानकारी दर्ज करना चाहते हैं ?")
                .setPositiveButton("हाँ", (di, i) -> switchToAddCropScreen(tag))
                .setNegativeButton("नहीं", null)
                .create()
                .show();
    }

    private void switchToAddCropScreen(String tag) {
        intent = new Intent(this, SelectCropTypeActivity.class);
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
        // This screen always opens the add-crop screen in editable mode.
        intent.putExtra("IS_EDITABLE", true);
        startActivity(intent);
    }

    private void checkAndUpload() {
        uploadSelectedKhasra(strKhasraNumber);
    }

    private void uploadSelectedKhasra(String mKhasraNo) {
        // A null or empty khasra number shows a prompt to select a khasra, and nothing is
        // inserted.
        if (mKhasraNo != null && !mKhasraNo.equalsIgnoreCase("")) {
            insertCropDetail(mKhasraNo);
        } else {
            Toast.makeText(getApplicationContext(), "अपलोड करने हेतु खसरा चुने", Toast.LENGTH_LONG).show();
        }
    }

}
