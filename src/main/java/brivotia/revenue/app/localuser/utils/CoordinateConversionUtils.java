/*
 * Converts latitude/longitude to UTM easting and northing with a closed-form series, and builds
 * ArcGIS polygons, points and distances from coordinate arrays. toUTMFormat stores the zone and
 * band letter it computed in instance fields, and createPolygonWithUTM reads them to choose the
 * polygon's spatial reference. So easting/northing arrays must come from conversions in one zone,
 * and the last toUTMFormat call decides which zone is used. getInstance lazily creates one
 * instance that callers share, so that state and the returned output array are shared too. Strings
 * from toStringLatLongArray parse back through stringToDoubleArray, and the LatLng helpers measure
 * the distance to the nearest vertex.
 */
package brivotia.revenue.app.localuser.utils;

import android.location.Location;
import android.util.Log;

import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class CoordinateConversionUtils {
    private static final String TAG = "CoordinateConversionU";
    static CoordinateConversionUtils instance;

    //private constructor to avoid client applications to use constructor
    private CoordinateConversionUtils() {
    }

    public static CoordinateConversionUtils getInstance() {
        if (instance == null) {
            instance = new CoordinateConversionUtils();
        }
        return instance;
    }

    // State of the last latitude/longitude to UTM conversion
    double Easting;
    double Northing;
    int Zone;
    char Letter;

    /**
     * Reused by every toUTMFormat call: the returned array is this same object, so a caller
     * holding an earlier result sees it overwritten by the next conversion.
     */
    double[] UTM_Output = new double[2];

    public double[] toUTMFormat(double Lat, double Long) {
        UTM_Output[0] = 0.0;
        UTM_Output[1] = 0.0;

        // Six-degree zones starting at 1 for longitude -180; longitude 75.8 gives floor(12.63 +
        // 31) = 43.
        this.Zone = (int) Math.floor(Long / 6 + 31);
        if (Lat < -72)
            this.Letter = 'C';
        else if (Lat < -64)
            this.Letter = 'D';
        else if (Lat < -56)
            this.Letter = 'E';
        else if (Lat < -48)
            this.Letter = 'F';
        else if (Lat < -40)
            this.Letter = 'G';
        else if (Lat < -32)
            this.Letter = 'H';
        else if (Lat < -24)
            this.Letter = 'J';
        else if (Lat < -16)
            this.Letter = 'K';
        else if (Lat < -8)
            this.Letter = 'L';
        else if (Lat < 0)
            this.Letter = 'M';
        else if (Lat < 8)
            this.Letter = 'N';
        else if (Lat < 16)
            this.Letter = 'P';
        else if (Lat < 24)
            this.Letter = 'Q';
        else if (Lat < 32)
            this.Letter = 'R';
        else if (Lat < 40)
            this.Letter = 'S';
        else if (Lat < 48)
            this.Letter = 'T';
        else if (Lat < 56)
            this.Letter = 'U';
        else if (Lat < 64)
            this.Letter = 'V';
        else if (Lat < 72)
            this.Letter = 'W';
        else
            this.Letter = 'X';
        // Series in the longitude offset from 6*Zone-183 degrees (75 for zone 43), scaled and
        // shifted by 500000; a point at exactly that longitude makes the log term zero and the
        // easting exactly 500000.
        this.Easting = .5 * Math.log((1 + Math.cos(Lat * Math.PI / 180) * Math.sin(Long * Math.PI / 180 - (6 * Zone - 183) * Math.PI / 180)) / (1 - Math.cos(Lat * Math.PI / 180) * Math.sin(Long * Math.PI / 180 - (6 * Zone - 183) * Math.PI / 180))) * 0.9996 * 6399593.62 / Math.pow((1 + Math.pow(0.0820944379, 2) * Math.pow(Math.cos(Lat * Math.PI / 180), 2)), 0.5) * (1 + Math.pow(0.0820944379, 2) / 2 * Math.pow(.5 * Math.log((1 + Math.cos(Lat * Math.PI / 180) * Math.sin(Long * Math.PI / 180 - (6 * Zone - 183) * Math.PI / 180)) / (1 - Math.cos(Lat * Math.PI / 180) * Math.sin(Long * Math.PI / 180 - (6 * Zone - 183) * Math.PI / 180))), 2) * Math.pow(Math.cos(Lat * Math.PI / 180), 2) / 3) + 500000;
        // Rounds to two decimal places, e.g. 612345.678 becomes 612345.68, within binary
        // floating-point precision.
        this.Easting = Math.round(this.Easting * 100) * 0.01;
        // Combines the same longitude-offset term with a series in latitude alone; at latitude 0
        // and longitude 6*Zone-183 every term is zero, giving a northing of 0 before the offset
        // below.
        this.Northing = (Math.atan(Math.tan(Lat * Math.PI / 180) / Math.cos((Long * Math.PI / 180 - (6 * Zone - 183) * Math.PI / 180))) - Lat * Math.PI / 180) * 0.9996 * 6399593.625 / Math.sqrt(1 + 0.006739496742 * Math.pow(Math.cos(Lat * Math.PI / 180), 2)) * (1 + 0.006739496742 / 2 * Math.pow(.5 * Math.log((1 + Math.cos(Lat * Math.PI / 180) * Math.sin((Long * Math.PI / 180) - (6 * Zone - 183) * Math.PI / 180)) / (1 - Math.cos(Lat * Math.PI / 180) * Math.sin((Long * Math.PI / 180) - (6 * Zone - 183) * Math.PI / 180))), 2) * Math.pow(Math.cos(Lat * Math.PI / 180), 2)) + 0.9996 * 6399593.625 * (Lat * Math.PI / 180 - 0.005054622556 * (Lat * Math.PI / 180 + Math.sin(2 * Lat * Math.PI / 180) / 2) + 4.258201531e-05 * (3 * (Lat * Math.PI / 180 + Math.sin(2 * Lat * Math.PI / 180) / 2) + Math.sin(2 * Lat * Math.PI / 180) * Math.pow(Math.cos(Lat * Math.PI / 180), 2)) / 4 - 1.674057895e-07 * (5 * (3 * (Lat * Math.PI / 180 + Math.sin(2 * Lat * Math.PI / 180) / 2) + Math.sin(2 * Lat * Math.PI / 180) * Math.pow(Math.cos(Lat * Math.PI / 180), 2)) / 4 + Math.sin(2 * Lat * Math.PI / 180) * Math.pow(Math.cos(Lat * Math.PI / 180), 2) * Math.pow(Math.cos(Lat * Math.PI / 180), 2)) / 3);
        // Letters before M get 10000000 added, the same test createPolygonWithUTM uses to pick the
        // 327xx rather than the 326xx codes.
        if (this.Letter < 'M')
            this.Northing = this.Northing + 10000000;
        this.Northing = Math.round(this.Northing * 100) * 0.01;

        UTM_Output[0] = Easting;
        UTM_Output[1] = Northing;

        return UTM_Output;
    }

    /**
     * Each pair becomes x = easting and y = northing, in metres of the WGS84 UTM zone (and
     * hemisphere) of the last toUTMFormat call. On a length mismatch nothing is added, and a
     * polygon with no points is returned instead of an exception.
     */
    public Polygon createPolygonWithUTM(double[] arrayEasternList, double[] arrayNorthernList) {
        // With zone 43 and a letter at or after M this is EPSG 32643; a letter before M gives
        // 32743.
        PointCollection polygonPoints = new PointCollection(SpatialReference.create((Letter < 'M' ? 32700 : 32600) + Zone));
        if (arrayEasternList.length == arrayNorthernList.length) {
            for (int i = 0; i < arrayEasternList.length; i++) {
                polygonPoints.add(arrayEasternList[i], arrayNorthernList[i]);
            }
        } else {
            Log.d(TAG, "createPolygon:Error:latitude not equals longitude count");
        }
        return new Polygon(polygonPoints);
    }

    /**
     * Validates the arrays and builds a WGS84 polygon from them in index order. When
     * bufferInMeters is positive, the polygon is grown by that many metres along geodesic curves;
     * zero or a negative value returns the unbuffered polygon.
     */
    public Polygon createPolygonWithLatLong(double[] latitudeArray, double[] longitudeArray, int bufferInMeters) {
        if (latitudeArray == null || longitudeArray == null) {
            throw new IllegalArgumentException("Latitude and longitude arrays cannot be null");
        }
        if (latitudeArray.length != longitudeArray.length) {
            throw new IllegalArgumentException("Latitude and longitude arrays must have the same length");
        }

        // Create the polygon points
        PointCollection polygonPoints = new PointCollection(SpatialReferences.getWgs84());
        for (int i = 0; i < latitudeArray.length; i++) {
            polygonPoints.add(latitudeArray[i], longitudeArray[i]);
        }

        // Create the polygon
        Polygon polygon = new Polygon(polygonPoints);

        // Apply buffer to polygon
        if (bufferInMeters > 0) {
            Polygon buffered = GeometryEngine.bufferGeodetic(polygon, bufferInMeters,
                    new LinearUnit(LinearUnitId.METERS), Double.NaN, GeodeticCurveType.GEODESIC);
            // Since buffered is declared as Polygon, this is false only when it is null, and the
            // unbuffered polygon is returned.
            if (buffered instanceof Polygon) {
                polygon = (Polygon) buffered;
            }
        }

        return polygon;
    }

    /**
     * Spaces around the numbers are allowed: " 75.1, 75.3," gives {75.1, 75.3}, because split
     * drops trailing empty strings. Null or blank input throws. Any unparsable token, including an
     * empty one as in "1,,2", is logged and yields an empty array, never a partial one.
     */
    public double[] stringToDoubleArray(String str) {
        // Input validation
        if (str == null || str.trim().isEmpty()) {
            throw new IllegalArgumentException("Input string cannot be null or empty");
        }

        String[] parts = str.split(","); // Split the string by commas

        double[] result = new double[parts.length];

        try {
            for (int i = 0; i < parts.length; i++) {
                result[i] = Double.parseDouble(parts[i].trim()); // Convert each part to double
            }
            return result;
        } catch (NumberFormatException e) {
            Log.e(TAG, "Error parsing double from string", e);
        }
        return new double[0];
    }

    public boolean isPointInsideGeometry(Point point, Polygon polygon) {
        // Check if the point is inside the polygon
        return GeometryEngine.contains(polygon, point);
    }

    /**
     * Static, unlike the other helpers. Index 0 of each inner list goes to the first string and
     * index 1 to the second, each followed by a comma. So [[75.1, 30.2], [75.3, 30.4]] gives
     * {"75.1,75.3,", "30.2,30.4,"}, which stringToDoubleArray accepts. Inner lists need at least
     * two elements. An empty list yields two empty strings, which stringToDoubleArray rejects.
     */
    public static String[] toStringLatLongArray(List<List<Double>> pointList) {
        StringBuilder longitude = new StringBuilder();
        StringBuilder latitude = new StringBuilder();
        for (int i = 0; i < pointList.size(); i++) {
            longitude.append(pointList.get(i).get(0)).append(",");
            latitude.append(pointList.get(i).get(1)).append(",");
        }
        return new String[]{longitude.toString(), latitude.toString()};
    }

    /**
     * Uses the centre of the bounding extent, not the area centroid, so for an L-shaped polygon it
     * can lie outside the shape. The point is then projected to WGS84, with y read as latitude.
     */
    public LatLng getCenterLatLongOfPolygon(Polygon polygon) {
        if (polygon == null) {
            throw new IllegalArgumentException("Polygon cannot be null");
        }
        Point centerPoint = polygon.getExtent().getCenter();
        // Project the center point to WGS84 (EPSG:4326)
        Point wgs84Point = (Point) GeometryEngine.project(centerPoint, SpatialReference.create(4326)); // 4326 represents WGS84
        // Extract latitude and longitude
        double latitude = wgs84Point.getY();
        double longitude = wgs84Point.getX();
        Log.d("Center Point", "Latitude: " + latitude + ", Longitude: " + longitude);
        return new LatLng(latitude, longitude);
    }

    /**
     * Returns the distance in metres from point to the closest vertex of the list, not a
     * containment flag and not the distance to an edge; an empty list gives Double.MAX_VALUE.
     */
    public double isPointInsideGeometryBuffer(LatLng point, ArrayList<LatLng> latLngArrayList, double bufferInMeters) {

        // Calculate the distance to the nearest point on the polygon
        double distance = findNearestPoint(point, latLngArrayList);
        Log.d("checkInsideOutSide ", "Distance from nearest: " + distance);

        return distance;
    }

    /**
     * Convert lat and long double array to ArrayList of LatLng
     */
    public ArrayList<LatLng> createLatLongList(double[] lat, double[] lng) {
        if (lat == null || lng == null) {
            throw new IllegalArgumentException("Latitude and longitude arrays cannot be null");
        }
        if (lat.length != lng.length) {
            throw new IllegalArgumentException("Latitude and longitude arrays must have the same length");
        }

        ArrayList<LatLng> latLngArrayList = new ArrayList<>();
        for (int i = 0; i < lat.length; i++) {
            latLngArrayList.add(new LatLng(lat[i], lng[i]));
        }

        return latLngArrayList;
    }


    /**
     * Linear scan that keeps the smallest distance seen; on a tie the earlier vertex is kept
     * because the comparison is strict.
     */
    private double findNearestPoint(LatLng point, List<LatLng> polygon) {
        double minDistance = Double.MAX_VALUE;
        LatLng nearestPoint = null;

        for (LatLng vertex : polygon) {
            double distance = distanceBetweenPoints(point, vertex);
            if (distance < minDistance) {
                minDistance = distance;
                nearestPoint = vertex;
            }
            Log.d("checkInsideOutSide ", "Nearest point lat,long: " + nearestPoint.longitude + ", " + nearestPoint.latitude);
        }

        return minDistance;
    }

    private double distanceBetweenPoints(LatLng point1, LatLng point2) {
        Location location1 = new Location("");
        location1.setLatitude(point1.latitude);
        location1.setLongitude(point1.longitude);

        Location location2 = new Location("");
        location2.setLatitude(point2.latitude);
        location2.setLongitude(point2.longitude);

        // distanceTo returns metres as a float, widened to double here.
        return location1.distanceTo(location2);
    }


}
