/*
 * Shows a selected khasra and its village boundary as outlined polygons on a satellite Google Map.
 * Once the map is ready, a delayed call reads the fragment arguments and draws the village outline
 * from a stored GeoJson file, then the khasra outline from the local database. When the khasra has
 * no local coordinates, the code walks up to a parent khasra number, uses coordinates from a
 * second table and reports them to the host activity through IParentLatLongUpdate. Each drawn
 * polygon refits the camera, and buttons redraw both outlines, refit the village or start
 * navigation to the passed coordinates.
 */
package brivotia.revenue.app.localuser.frags;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.localuser.utils.CoordinateConversionUtils;
import brivotia.revenue.app.localuser.utils.NavigationUtils;
import brivotia.revenue.app.mpsslr.data.model.KhasraInfoDataModel;

import org.json.JSONArray;

public class ShowSelectedKhasraMap extends Fragment implements OnMapReadyCallback {

    private static final int POLYGON_STROKE_WIDTH_PX = 10;
    /**
     * The argument fields are filled by getIntendData; findParent also reads S_Villcode when it
     * queries parents.
     */
    String S_Villcode;
    String S_Khasranumber;
    String Khasraid;
    Double S_Latitude, S_Longitude;
    JSONArray khasraInfoArray;
    KhasraInfoDataModel khasraInfoDataModel;
    /**
     * Null until onMapReady assigns it, so the first drawing is scheduled from onMapReady rather
     * than from onCreateView.
     */
    private GoogleMap mMap;
    Double bufferDistanceMtr;
    TextView txtTitle;
    DatabaseHelper dbHelper;
    TextView txt_current_location;
    /**
     * Set only after a village outline with more than one point has been drawn; it stays null when
     * the GeoJson could not be read.
     */
    private ArrayList<LatLng> villageLatLong;
    private IParentLatLongUpdate mListener;

    @Nullable
    @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_khasra_map, container, false);
        dbHelper = new DatabaseHelper(getActivity());
        SupportMapFragment supportMapFragment =
                (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.fragMap);
        // Asynchronous -- App does not wait for this to finish, continues to next lines on UI
        // When done, it will post a callback to onMapReady method with a GoogleMap object
        supportMapFragment.getMapAsync(this::onMapReady);
        ImageButton btnRefresh = view.findViewById(R.id.ib_refresh);
        ImageButton btnVillage = view.findViewById(R.id.ib_village);
        txt_current_location= view.findViewById(R.id.txt_current_location);
        ImageButton btnNavigate = view.findViewById(R.id.ib_navigate);
        // Rereads the arguments and draws both outlines again, which also refits the camera to the
        // khasra.
        btnRefresh.setOnClickListener((v->{
            getIntendData();
        }));
        btnVillage.setOnClickListener((v->{
            // Fitting to the village needs a drawn outline with more than three vertices;
            // otherwise the tap does nothing.
            if (villageLatLong!=null && villageLatLong.size()>3){
                moveCameraPosition(villageLatLong);
            }

        }));

        btnNavigate.setOnClickListener((v -> {
            // Navigation targets the coordinates passed in the arguments, not the centre of the
            // drawn polygon.
            NavigationUtils.startGoogleMapsNavigation(S_Latitude, S_Longitude, getActivity());

        }));
        return view;
    }

    public void updateLocationText(String text) {
        // The null check lets the host call this before onCreateView has found the text view.
        if (txt_current_location != null) {
            txt_current_location.setText(text);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The listener is set only when the host activity implements the interface; otherwise
            // parent-coordinate updates are skipped.
            if (context instanceof IParentLatLongUpdate) {
                mListener = (IParentLatLongUpdate) context;
            }
        } catch (Exception e) {
            mListener = null;
            e.printStackTrace();
        }
    }
    private void getIntendData() {
        Bundle bundle = getArguments();
        S_Villcode = bundle.getString("Villcode");
        S_Khasranumber = bundle.getString("Khasranumber");
        // Bundle.getDouble returns 0.0 for an absent key, so a missing LATITUDE or LONGITUDE
        // becomes 0.0.
        S_Latitude = bundle.getDouble("LATITUDE");
        S_Longitude = bundle.getDouble("LONGITUDE");
        bufferDistanceMtr = bundle.getDouble("BUFFER_DISTANCE_MTR", 0.0);
        Khasraid = bundle.getString("Khasraid");
        String timeStamp = bundle.getString("timeStamp");
        // The village is drawn before the khasra, and each draw moves the camera, so the view ends
        // up fitted to the khasra; both steps are skipped when the khasra number is null or empty.
        if (S_Khasranumber != null && !S_Khasranumber.equalsIgnoreCase("")) {
            createLatLngListVill(S_Khasranumber,S_Villcode);
            createLatLngList(S_Khasranumber,S_Villcode);
        }
    }
    /**
     * The GPS dialog does not block, so the my-location layer is enabled right away whether or not
     * the user opens settings.
     */
    public void onCurrentLocationClick(View view){
        view.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.view_anim));
        gpsAvailableOperation();
        setCurrentLocation();
     }
    private void gpsAvailableOperation() {
        final LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }
    private void setCurrentLocation() {
        try {
            // The catch covers a SecurityException when location permission is not granted, and
            // mMap still being null before the map is ready.
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // setCancelable(false) means the dialog closes only through Yes, which opens the system
        // location settings, or No.
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("No", (dialog, id) -> dialog.cancel());
        final AlertDialog alert = builder.create();
        alert.show();
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        // This zoom is only an initial view; the later polygon drawing replaces it with a bounds
        // fit.
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(15);
        mMap.animateCamera(zoom);
        if (mMap != null) {
            try {
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        // Show Khasra in the map.
        new Handler().postDelayed(this::getIntendData,1000);
    }
    private void createLatLngList(String Khasranumber,String Villcode) {
        try{
        // Index 0 holds the latitude string and index 1 the longitude string; after conversion the
        // two arrays are paired by position into vertices.
        String[] latLongArray=dbHelper.getLatLong(Khasranumber,Villcode);
        double[] lat_Array=CoordinateConversionUtils.getInstance().stringToDoubleArray(latLongArray[0]);
        double[] long_Array;
        // A first latitude of 0 is taken to mean there is no local geometry. Khasranumber is then
        // replaced by its parent, so the marker title shows the parent number.
        if(lat_Array[0]==0){
           Khasranumber=findParent(Khasranumber);
            String[] latLongFromWebAPIArray=dbHelper.getLatLongFromWebGisAPI(Khasranumber,Villcode);
            lat_Array=CoordinateConversionUtils.getInstance().stringToDoubleArray(latLongFromWebAPIArray[0]);
            long_Array=CoordinateConversionUtils.getInstance().stringToDoubleArray(latLongFromWebAPIArray[1]);
            if (mListener != null) {
                mListener.onParentLatLongUpdated(lat_Array,long_Array);
            }

        }else{
            long_Array=CoordinateConversionUtils.getInstance().stringToDoubleArray(latLongArray[1]);
        }

        ArrayList<LatLng> cc = new ArrayList<LatLng>();
        for (int i = 0; i < lat_Array.length; i++) {
            cc.add(new LatLng(lat_Array[i], long_Array[i]));
        }
        // At least two vertices are needed; with fewer, nothing is drawn.
        if (cc.size() > 1)
            showKhasraInfoFromLocalDB(cc, false, Khasranumber);

        }catch (Exception e){
        e.printStackTrace();
        }
    }
    /**
     * Trims trailing "/" segments until the database reports the number as available. For example,
     * "12/3/1" is checked, then "12/3", then "12"; "12" has one segment and is returned as is. The
     * loop runs at most as many times as the original number has segments.
     */
    private String findParent(String khasraNumber) {
        int indx=0;
        int arrayLength=khasraNumber.split("/").length;
        while(indx < arrayLength) {
            String Parent_Khasranumber= dbHelper.checkParentAvailable(S_Villcode,khasraNumber);
            // Stops when checkParentAvailable returns this same number, case-insensitively.
            if(khasraNumber.equalsIgnoreCase(Parent_Khasranumber)){
                Log.e("first match :",khasraNumber);
                khasraNumber=Parent_Khasranumber;
                break;
            }
            // Drop the last "/" segment to step up to the parent khasra
            int parent_arrayLength=khasraNumber.split("/").length;
            // A single-segment number cannot be shortened any further.
            if (parent_arrayLength < 2) {
                break;
            }
            String ParentKhasraNumber="";
            for (int i=0;i<parent_arrayLength-1;i++){
                ParentKhasraNumber=ParentKhasraNumber+khasraNumber.split("/")[i]+"/";
            }
            // Removes the trailing "/" left by the join loop, so "12/3/" becomes "12/3".
            ParentKhasraNumber=ParentKhasraNumber.substring(0,ParentKhasraNumber.length()-1);
            Log.e("childKhasra :",khasraNumber);
            khasraNumber=ParentKhasraNumber;
            indx++;
        }
        return khasraNumber;

    }
    private void createLatLngListVill(String Khasranumber,String Villcode) {
        try{
            // Reads the stored GeoJson named by the village code plus "GeoJson"; each inner list
            // is one coordinate pair.
            List<List<Double>> poly=Utility.getVillageGeoJson(getActivity(),Villcode+"GeoJson","");
            Log.e(Villcode+"Get GeoJson ","Get Successfully");
            ArrayList<LatLng> cc = new ArrayList<LatLng>();
            for (List<Double> cordinates : poly) {
                double lat = cordinates.get(0);
                double lng = cordinates.get(1);
                // Pairs are in GeoJSON order (longitude, latitude), so index 0, despite the
                // variable name, is the longitude and is passed second.
                cc.add(new LatLng(lng, lat));
            }
            if (cc.size() > 1) {
                showKhasraInfoFromLocalDB(cc, true, Khasranumber);
                villageLatLong=cc;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // This function is use for show Khasra in Map from local Db
    public void showKhasraInfoFromLocalDB(ArrayList<LatLng> cc, boolean dontShowMarker, String Khasranumber) {
        // With dontShowMarker true the outline is drawn in village colour without a marker; with
        // false it is drawn in khasra colour with a titled marker at the centroid.
        PolygonOptions rectOptions = new PolygonOptions();
        LatLng center = calculateCentroid(cc);
        double radiusInMeters = bufferDistanceMtr;
        for (LatLng point : cc) {
            rectOptions.addAll(Collections.singleton(point));
        }
        if (mMap != null) {
            try {
                Polygon p = mMap.addPolygon(rectOptions);
                stylePolygon(p, dontShowMarker);
//                 If you want to show only khasra Numer and not Village Code
                if (!dontShowMarker)
//                    Add a marker in the middle of the polygon
                    showCustomInfoWindow(p,Khasranumber,center);

                // Every successful draw refits the camera to this polygon, so the last outline
                // drawn decides the view.
                moveCameraPosition(cc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void showCustomInfoWindow(Polygon p, String khasraNumber, LatLng centerLatLng) {
        MarkerOptions markerOptions = new MarkerOptions()
                .position(centerLatLng)
                .title(khasraNumber);
        // Add marker to the map
        Marker marker = mMap.addMarker(markerOptions);
        // The info window is opened straight away, so the khasra number shows without a tap.
        marker.showInfoWindow();
    }

    private void moveCameraPosition(ArrayList<LatLng> cc) {

        // Move the camera to a polygon vertex, then fit the polygon bounds
        mMap.moveCamera(CameraUpdateFactory.newLatLng(cc.get(0)));
        LatLngBounds polygonBounds = getPolygonLatLngBounds(cc);
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(polygonBounds, 200));
    }

    /**
     * Implemented by the host activity to receive the parent khasra's coordinate arrays, latitudes
     * and longitudes paired by index.
     */
    public interface IParentLatLongUpdate{
        void onParentLatLongUpdated(double[] lat_Array, double[] long_Array);
    }

    private void stylePolygon(Polygon p, boolean dontShowMarker) {
        String type = "";
        if (p.getTag() != null) {
            type = p.getTag().toString();
        }
        // The khasra colour is the default; village outlines override it. Both get the same stroke
        // width and a transparent fill.
        int strokeColor = getResources().getColor(R.color.khasra_polygon_color); // outline
        if (dontShowMarker)
            strokeColor = getResources().getColor(R.color.village_polygon_color);

        p.setStrokeWidth(POLYGON_STROKE_WIDTH_PX);
        p.setStrokeColor(strokeColor);
        p.setFillColor(getResources().getColor(R.color.transparent_color));
    }
    /**
     * LatLngBounds.Builder.build throws on an empty list; callers pass more than one point.
     */
    private static LatLngBounds getPolygonLatLngBounds(final List<LatLng> polygon) {
        LatLngBounds.Builder centerBuilder = LatLngBounds.builder();
        for (LatLng latLngPoint : polygon) {
            centerBuilder.include(latLngPoint);
        }
        return centerBuilder.build();
    }
    /**
     * Plain average of the vertices. For example, (0,0), (0,2), (2,2) and (2,0) give (1,1).
     * Callers pass at least two points, so the division is never by zero.
     */
    private LatLng calculateCentroid(ArrayList<LatLng> points) {
        double latSum = 0.0;
        double lngSum = 0.0;

        for (LatLng point : points) {
            latSum += point.latitude;
            lngSum += point.longitude;
        }

        double centroidLat = latSum / points.size()*1.0;
        double centroidLng = lngSum / points.size()*1.0;

        return new LatLng(centroidLat, centroidLng);
    }


}
