/*
 * Draws one khasra's boundary as a filled polygon over a satellite map. onCreate starts two
 * asynchronous jobs at once: the map load and a Retrofit getKhasraInfo request. They can finish in
 * either order, so each keeps its result in a field (mMap, khasraInfoDataModel), and whichever
 * finishes second calls showKhasraInfo. showKhasraInfo parses the boundary points out of the
 * response's JSON attribute list, adds and styles the polygon, and fits the camera to the points.
 */
package brivotia.revenue.app.localuser;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.mpsslr.data.model.KhasraInfoDataModel;
import brivotia.revenue.app.mpsslr.data.model.KhasraInfoRequest;
import brivotia.revenue.app.mpsslr.data.repository.Repository;
import brivotia.revenue.app.mpsslr.data.repository.remote.Api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    /**
     * Outline width in screen pixels, passed to setStrokeWidth.
     */
    private static final int POLYGON_STROKE_WIDTH_PX = 15;
    TextView txtTitle;
    /**
     * Holds the response until the map is ready, so onMapReady can draw it if the request finished
     * first.
     */
    KhasraInfoDataModel khasraInfoDataModel;
    JSONArray khasraInfoArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khasra_map);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragMap);
        mapFragment.getMapAsync(this);

        String strDistrictcode=getIntent().getStringExtra("Districtcode");
        String strTehsilcode=getIntent().getStringExtra("Tehsilcode");
        String strVillcode=getIntent().getStringExtra("Villcode");
        String strKhasranumber=getIntent().getStringExtra("Khasranumber");
        String strKhasraid=getIntent().getStringExtra("Khasraid");

        txtTitle=(TextView) findViewById(R.id.txt_title);
        // The title shows the khasra number followed by the village code in brackets.
        txtTitle.setText(" खसरा नंबर: "+strKhasranumber+" (" +strVillcode+")");

        // The request carries the action name, an empty second value, then the village code,
        // khasra number and khasra id from the intent. Retrofit on Android delivers enqueue
        // callbacks on the main thread, the same thread as onMapReady, so the two null checks
        // cannot interleave.
        Repository.create(Api.getInstance()).getRemoteService().getMpsslrApi().getKhasraInfo(new KhasraInfoRequest("getKhasraInfo","",strVillcode,strKhasranumber,strKhasraid)).enqueue(new Callback<KhasraInfoDataModel>() {
            @Override
            public void onResponse(Call<KhasraInfoDataModel> call, Response<KhasraInfoDataModel> response) {
                if (response.isSuccessful() && response.body() != null){
                    KhasraInfoDataModel khsInfoModel=response.body();

                    khasraInfoDataModel=khsInfoModel;
                    // If the map is not ready yet, onMapReady draws the stored model later.
                    if (mMap != null) {
                        showKhasraInfo(khsInfoModel);
                    }


                }
            }

            @Override
            public void onFailure(Call<KhasraInfoDataModel> call, Throwable t) {
                // A failed request is only logged, and the map stays at zoom 15 with no polygon.
                Log.d("error", "error");
            }
        });


    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);

        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);


        CameraUpdate camUpd3 = CameraUpdateFactory.zoomTo(15);
        mMap.animateCamera(camUpd3);

        // Covers the order where the response arrived before the map.
        if (khasraInfoDataModel != null) {
            showKhasraInfo(khasraInfoDataModel);
        }

    }

    public void showKhasraInfo(KhasraInfoDataModel khsInfoModel) {

        ArrayList<LatLng> mMarkerArray=new ArrayList<>();
        try
        {  khasraInfoDataModel=khsInfoModel;
            // The attribute list is a JSON array string. Its first element's "feature" value is
            // itself a JSON string, so it is parsed a second time.
            khasraInfoArray=new JSONArray(khsInfoModel.getAttributeList());

            if(khasraInfoArray.length()>0)
            {
                JSONObject FeaturesObj = new JSONObject(khasraInfoArray.getJSONObject(0).getString("feature"));

                JSONArray coordinates= FeaturesObj.getJSONObject("geometry")
                        .getJSONArray("coordinates");

                // Takes coordinates[0][0] as the list of points, so any further rings or polygons
                // in the geometry are not drawn.
                JSONArray arrCor=coordinates.getJSONArray(0).getJSONArray(0);
                int a=arrCor.length();

                if(arrCor.length()>0)
                {
                    for(int i=0;i<arrCor.length();i++)
                    {
                        try {

                            arrCor.getJSONArray(i).get(0);
                            // Coordinates are stored as [longitude, latitude]
                            Double lati = (Double) arrCor.getJSONArray(i).get(0);
                            Double longi = (Double) arrCor.getJSONArray(i).get(1);
                            LatLng points = new LatLng(longi, lati);
                            mMarkerArray.add(points);
                        } catch (JSONException e) {
                            // A point whose pair cannot be read is skipped, and the polygon keeps
                            // the remaining points in their order.
                            e.printStackTrace();
                        }

                    }
                }


                PolygonOptions polygonOptions = new PolygonOptions();
                for (LatLng latLng : mMarkerArray) {
                    // Points go in one at a time in array order, which is the order the outline
                    // joins them.
                    polygonOptions.addAll(Collections.singleton(latLng));
                }

                Polygon polygon = mMap.addPolygon(polygonOptions);

                stylePolygon(polygon);

                // Reading index 3 needs at least four points. The move is immediately replaced by
                // the bounds move below.
                mMap.moveCamera(CameraUpdateFactory.newLatLng(mMarkerArray.get(3)));

                LatLngBounds latLngBounds = getPolygonLatLngBounds(mMarkerArray);
                // Fits every point on screen with 200 pixels of padding on each side.
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 200));



            }
            else
            {
                // With an empty attribute list nothing is drawn.
                if(khsInfoModel.getROR()!=null)
                {
                    khsInfoModel.getROR().equals("");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }



    }

    /**
     * Gives the outline a fixed width and both colours from app resources, whatever the tag holds.
     */
    private void stylePolygon(Polygon polygon) {
        String type = "";
        // Check if the polygon has a tag to identify its type.
        if (polygon.getTag() != null) {
            type = polygon.getTag().toString();
        }

        int color = getResources().getColor(R.color.bottomBarCountColor);
        polygon.setStrokeWidth(POLYGON_STROKE_WIDTH_PX);
        polygon.setStrokeColor(color);
        polygon.setFillColor(getResources().getColor(R.color.bg_khasra_color));


    }

    /**
     * Builds the smallest box that contains every point. LatLngBounds.Builder.build throws
     * IllegalStateException when no point was included.
     */
    private static LatLngBounds getPolygonLatLngBounds(final List<LatLng> polygon) {
        LatLngBounds.Builder centerBuilder = LatLngBounds.builder();
        for (LatLng latLng : polygon) {
            centerBuilder.include(latLng);
        }

        return centerBuilder.build();
    }
}
