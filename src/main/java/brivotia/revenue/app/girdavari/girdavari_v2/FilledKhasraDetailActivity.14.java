package brivotia.revenue.app.girdavari.girdavari_v2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;
import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.AIListAdapter;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.adapter.KisanListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.AICropListItem;
import brivotia.revenue.app.girdavari.dto.GetGirdavariOnKhasraResponse;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.fragment.CropType;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.girdavari.main.CameraCropCaptureActivity;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import brivotia.revenue.app.localuser.utils.PointUtils;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.utils.DateUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop, CropListAdapter.ItemActionListener, ShowSelectedKhasraMap.IParentLatLongUpdate, ShowGirdavariDialogFragment.IGirdawariDialogActionPerform {
    /*Class Level Variables*/
    ListView cropListView;
    CardView card12No;
    Spinner spinCropType;
    String strFarmerName="";
    String strKhasraNumber="";
    String strLandType="";
    String strKhasraTotalArea="";
    String strKhasraID="";
    String strSowingLandArea="";
    String strVillageCode="";
    private String geoTagLevel = "";
    ImageView btn_capture_img_fellow;
    private boolean isCoordinatesAvailable = false;
    String strCropId = "";

    /*Database Object*/
    DatabaseHelper dbHelper;

    /*Custom Adapter*/
    CropListAdapter cropListAdapter;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;

    private double tempLat = 0.0;
    private double tempLong = 0.0;
    public String strCurrentLatitude = "";
    public String strCurrentLongitude = "";
    long timeStamp = 0;
    ArrayList<LatLng> latLngList;
    Polygon polygon;
    Polygon vilPolygon;
    ShowSelectedKhasraMap showSelectedKhasraMap;
    TextView txtDifferenceDistance;
    boolean isLocationCorrect=false;
    private void updateFragmentLocation(Location location){
        if (showSelectedKhasraMap!=null && showSelectedKhasraMap.isVisible()){
            String location_temp = location.getLatitude() + " - " +location.getLongitude()+" ("+ DateUtil.getTimestampToDate(timeStamp)+")";
            Log.d("FilledKhasraDetailAct", "Current lat: " + location_temp + " long: ");
            showSelectedKhasraMap.updateLocationText(location_temp);
        }
    }


    @Override
    public void onParentLatLongUpdated(double[] longitudes, double[] latitudes) {

        setPolygonFromLatLong(latitudes,longitudes);
    }

    private void distanceCalculationNearest(LatLng latLng, double thresholdMeters) {
        boolean isInsideKhasraPolygon = false;
        try {

            double distance = CoordinateConversionUtils.getInstance().isPointInsideGeometryBuffer(latLng,latLngList,thresholdMeters);
            SpatialReference spatialReference = SpatialReferences.getWgs84();
            Point p = PointUtils.createPoint(latLng.latitude, latLng.longitude, spatialReference);
            isInsideKhasraPolygon = CoordinateConversionUtils.getInstance().isPointInsideGeometry(p, polygon);

            if (!isInsideKhasraPolygon) {
                isInsideKhasraPolygon = (distance <= thresholdMeters);
                showLocationDistance(distance);
            } else {
                double differenceKhasra = 0;
                showLocationDistance(differenceKhasra);
            }

            if (isCoordinatesAvailable==false){
                isLocationCorrect = false;
            } else if(isInsideKhasraPolygon){
                txtDifferenceDistance.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                isLocationCorrect = true;
            }else {
                txtDifferenceDistance.setBackgroundColor(ContextCompat.getColor(this, R.color.app_light_red));
                isLocationCorrect = false;
            }
        } catch (Exception e) {
            isLocationCorrect = true;
            txtDifferenceDistance.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
            e.printStackTrace();
        }
        Log.d("FilledKhasraDetailAct", "isInsideKhasraPolygon : " + isInsideKhasraPolygon);
        Log.d("FilledKhasraDetailAct", "geoTagLevel : " + geoTagLevel);
        Log.d("FilledKhasraDetailAct", "isCoordinatesAvailable : " + isCoordinatesAvailable);
    }



    private void stopLocationUpdates() {
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onDeleteButtonClick(View itemView) {
        TextView txtIsUpload=itemView.findViewById(R.id.txt_is_upload);
        String strIsUpload=txtIsUpload.getText().toString();

        TextView txtCropUniqueId=itemView.findViewById(R.id.txt_crop_unique_id);
        String strCropIdCrop=txtCropUniqueId.getText().toString();

        TextView txtEncDetail=itemView.findViewById(R.id.txt_enc_detail);
        txtEncDetail.getText().toString();

        if (strIsUpload.equalsIgnoreCase("No")){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("चेतावनी !!");
            builder.setMessage("क्या आप इस फसल की जानकारी को हटाना चाहते हैं ?");
            // Add the buttons
            builder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String strStatus=dbHelper.deleteAddedCropRecord(strIsUpload,strCropIdCrop,"");
                    showToast(strStatus);
                    dialog.dismiss();
                    ArrayList<SavedCropDto> savedAddedMainCropList=dbHelper.getAllAddedMainCrop(strKhasraID,"");
                    cropListAdapter=new CropListAdapter(FilledKhasraDetailActivity.this,savedAddedMainCropList);
                    cropListView.setAdapter(cropListAdapter);
                    showAICropAlert();
                    cropListAdapter.notifyDataSetChanged();
                    visibilityOn();//it is for update visibility
                    if (!strLandType.equalsIgnoreCase("शासकीय")){
                        card12No.setVisibility(View.VISIBLE);
                    }
                }
            });
            builder.setNegativeButton("नहीं", (dialogInterface, i) -> dialogInterface.dismiss());
            builder.show();
        }
        else {
            showToast("सहमति उपरांत फसल को नहीं हटाया जा सकता");
        }
    }

    String response = "";

    private void GetGirdavari_OtherSource() {
        JSONObject paramObject = null;
        try {
            paramObject = new JSONObject();
            paramObject.put("Bhucode", strVillageCode);
            paramObject.put("KhasraNumber", strKhasraNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgress();
        Call<GetGirdavariOnKhasraResponse> mCall = new RestClient(getApplicationContext()).getWebService().GetGirdavari_OtherSource(Utility.convertJsonToRequestBody(paramObject));
        mCall.enqueue(new Callback<GetGirdavariOnKhasraResponse>() {
            @Override
            public void onResponse(Call<GetGirdavariOnKhasraResponse> call, Response<GetGirdavariOnKhasraResponse> response) {
                dismissProgress();
                GetGirdavariOnKhasraResponse girdavariRes = response.body();
                if (girdavariRes != null) {
                    try {
                        showAICropAlert(girdavariRes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAlert(getString(R.string.information), getString(R.string.error_occured));
                }
            }

            @Override
            public void onFailure(Call<GetGirdavariOnKhasraResponse> call, Throwable t) {
                dismissProgress();
                showToast("Error! " + t.toString());
            }
        });
    }

    private void showAICropAlert(GetGirdavariOnKhasraResponse girdavariRes) {
        ArrayList<AICropListItem> AICroplist = new ArrayList<>();
        ArrayList<SavedCropDto> kisanCropList = new ArrayList<>();
        ArrayList<SavedCropDto> AICroplists = girdavariRes.getGirdawariInfoGIS();
        kisanCropList = girdavariRes.getGirdawariInfoKisan();
        AICroplist = changeAICropModel(AICroplists);

        showDialogWithFarmerGirdavari(AICroplist,kisanCropList);
    }

    private ArrayList<AICropListItem> changeAICropModel(ArrayList<SavedCropDto> mList) {
        ArrayList<AICropListItem> aiCropListItems = new ArrayList<>();
        for (SavedCropDto savedCropDto : mList) {
            AICropListItem aiCropListItem = new AICropListItem();
            aiCropListItem.setCropName(savedCropDto.getCropname());
            aiCropListItem.setCropId(savedCropDto.getCropid());
            aiCropListItem.setVillageCode(savedCropDto.getVillrorcode());
            aiCropListItem.setKhasraNo(savedCropDto.getFaadharno());
            aiCropListItem.setArea(savedCropDto.getAreainhact());
            aiCropListItems.add(aiCropListItem);
        }
        return aiCropListItems;
    }

    private void showDialogWithFarmerGirdavari(final ArrayList<AICropListItem> AICroplist, final ArrayList<SavedCropDto> kisanCropList) {
        View view = View.inflate(this, R.layout.dialog_view_girdawari_details, null);
        final Dialog mBottomSheetDialog = new Dialog(this);
        mBottomSheetDialog.setContentView(view);
        RecyclerView recyclerGIR = view.findViewById(R.id.recyclerGIR);
        RecyclerView recyclerAI = view.findViewById(R.id.recyclerAI);
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> mBottomSheetDialog.dismiss());
        TextView no_data_kisan = view.findViewById(R.id.txt_kisanNodata);
        TextView no_data_ai = view.findViewById(R.id.txt_satteliteNodata);
        TextView input_name = view.findViewById(R.id.input_name);
        TextView input_khasra_no = view.findViewById(R.id.input_khasra_no);
        TextView area = view.findViewById(R.id.input_area);
        area.setText("क्षेत्र (हे.)- " + strKhasraTotalArea);
        input_khasra_no.setText("खसरा नंबर- " + strKhasraNumber +" [LGD -"+strVillageCode+"]");
        input_name.setText("नाम- " + strFarmerName);
        if (kisanCropList.size() != 0) {
            recyclerGIR.setAdapter(new KisanListAdapter(this, kisanCropList));
        } else {
            no_data_kisan.setVisibility(View.VISIBLE);
        }
        if (AICroplist.size() != 0) {
            recyclerAI.setAdapter(new AIListAdapter(this, AICroplist));
        } else {
            no_data_ai.setVisibility(View.VISIBLE);
        }
        mBottomSheetDialog.setOnCancelListener(dialog -> mBottomSheetDialog.dismiss());
        if (kisanCropList.size() == 0 && AICroplist.size() == 0) {
            mBottomSheetDialog.hide();
        }
        mBottomSheetDialog.show();
    }

    private boolean isInsideVillage(double latCorr,double longCorr){
        boolean isInsideVillage=false;
        try {
            if(vilPolygon!=null){
                SpatialReference spatialReference = SpatialReferences.getWgs84();
                Point p =PointUtils.createPoint(longCorr,latCorr, spatialReference);
                isInsideVillage = CoordinateConversionUtils.getInstance().isPointInsideGeometry(p,vilPolygon);
                Log.d("FilledKhasraDetailAct","isInsideVillage :"+isInsideVillage);
            }
            else {
                isInsideVillage=true;
                Log.d("FilledKhasraDetailAct","isInsideVillage : Polygon not available");
            }
        } catch (Exception e){
            isInsideVillage=true;
            Log.d("FilledKhasraDetailAct","isInsideVillage : Polygon not available");
            e.printStackTrace();
        }
        return isInsideVillage;
    }


    private void setVillagePolygonLatLong(){
        try {
            String[] latLngList = createLatLngListVill(strVillageCode);
            double[] latitudes = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLngList[0]);
            double[] longitudes = CoordinateConversionUtils.getInstance().stringToDoubleArray(latLngList[1]);
            vilPolygon = CoordinateConversionUtils.getInstance().createPolygonWithLatLong(longitudes, latitudes, 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private String[] createLatLngListVill(String villageCode) {
        String coordinates = "";
        List<List<Double>> xyList = Utility.getVillageGeoJson(this, (villageCode + "GeoJson"), coordinates);
        Log.e(villageCode + "Get GeoJson ", "Get Successfully");
        String[] latLng = {"", ""};
        for (List<Double> xy : xyList) {
            tempLat = xy.get(1);
            tempLong = xy.get(0);
            latLng[0] += tempLat + ",";
            latLng[1] += tempLong + ",";

        }
        return latLng;
    }

    private void initiateCamera(int photoNo) {
        try {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectImageFromCamera();
    }

    private void selectImageFromCamera() {
        Intent captureIntent = new Intent(this, CameraCropCaptureActivity.class);
        captureIntent.putExtra("IMAGE_NAME", Utility.generateImageName(strCropId, CropType.SINGLE_CROP, this, 1));
        captureIntent.putExtra("CROP_NAME", spinCropType.getSelectedItem().toString());
        captureIntent.putExtra("CROP_TYPE", "NCD");
        captureIntent.putExtra("CROP_AREA", strSowingLandArea);
        startActivityForResult(captureIntent, 100);
    }

    private String pictureImagePath="";
    //set portrait image
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    String imagePath = data.getExtras().getString("IMAGE_NAME", "");
                    String number = "";
                    if (imagePath != null) {
                        int position = imagePath.indexOf("_");
                        number = imagePath.substring((position + 1), (position + 2));
                    }
                    if (number.equalsIgnoreCase("1")) {
                        pictureImagePath = imagePath;
                    }
                    strCurrentLatitude = data.getExtras().getString("LAT_COOR","");
                    strCurrentLongitude = data.getExtras().getString("LONG_COOR","");

                    Uri uri = Uri.parse(imagePath);
                    btn_capture_img_fellow.setImageURI(uri);
                    break;
            }
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    public class UpdateImageUrl extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            dbHelper.updateImageUrl(params[0], strKhasraNumber,strVillageCode, params[1]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showAICropAlert();
            super.onPostExecute(aVoid);
        }
    }
}
