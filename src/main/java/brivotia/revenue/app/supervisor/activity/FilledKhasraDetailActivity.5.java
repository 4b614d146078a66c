package brivotia.revenue.app.supervisor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationListener;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.girdavari_v2.Entry12Activity;
import brivotia.revenue.app.girdavari.girdavari_v2.SelectCropTypeActivity;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.helper.BaseActivity;

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop, LocationListener {
    DatabaseHelper dbHelper;
    String strFarmerName = "", strKhasraNumber = "", strLandType = "", strKhasraSowingArea = "", strKhasraID = "", strVillageCode = "", strVillageName = "";
    Button btn12NoEntry;
    Intent intent;
    boolean IS_GEOTAG = false;

    private void open12NumberAct() {
        intent = new Intent(this, Entry12Activity.class);
        intent.putExtra("ACTIVITY", "FilledKhasraDetailActivity");
        intent.putExtra("VILLAGE_CODE", strVillageCode);
        intent.putExtra("FARMER_NAME", strFarmerName);
        intent.putExtra("KHASRA_AREA", strKhasraSowingArea);
        intent.putExtra("KHASRA_NUMBER", strKhasraNumber);
        intent.putExtra("VILLAGE_NAME", strVillageName);
        intent.putExtra("KHASRA_ID", strKhasraID);
        // String concatenation turns a missing tag into the text "null" rather than a null extra.
        intent.putExtra("TYPE_TAG", "" + btn12NoEntry.getTag());
        intent.putExtra("LAND_TYPE", strLandType);
        // The farthest distance is read from the database at launch, so it reflects the data
        // stored at that moment.
        intent.putExtra("FARTHEST_DISTANCE", dbHelper.getFarthenDistance(strKhasraID));
        startActivity(intent);
    }

    /**
     * Asks for confirmation first: the crop screen opens only on the positive button, and the
     * negative button just dismisses the dialog.
     */
    private void showConfirmationDialog(final String tag) {
        new AlertDialog.Builder(this)
                .setTitle("पुष्टि करें")
                .setMessage("क्या आप व्यपवर्तित भूमि में फसल की जानकारी दर्ज करना चाहते हैं ?")
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        switchToAddCropScreen(tag);
                    }
                })
                .setNegativeButton("नहीं", null).create().show();
    }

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
        // Only the crop screen receives the geotag flag; the 12-number screen does not.
        intent.putExtra("IS_GEOTAG", IS_GEOTAG);
        intent.putExtra("FARTHEST_DISTANCE", dbHelper.getFarthenDistance(strKhasraID));
        startActivity(intent);
    }


    private void checkAndUpload() {
        uploadSelectedKhasra(strKhasraNumber);
    }

    private void uploadSelectedKhasra(String mKhasraNo) {

        // Khasra number is passed on wrapped in single quotes
        String mFinalKhasraNumber = "'" + mKhasraNo + "'";
        // The quoted form is built before this check, but a null or empty number only shows the
        // toast and inserts nothing.
        if (mKhasraNo != null && !mKhasraNo.equalsIgnoreCase("")) {
            insertCropDetail(mFinalKhasraNumber);
        } else {
            Toast.makeText(getApplicationContext(), "अपलोड करने हेतु खसरा चुने", Toast.LENGTH_LONG).show();
        }
    }

}
