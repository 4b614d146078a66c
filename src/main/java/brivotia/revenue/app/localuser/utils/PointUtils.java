/*
 * Builds an ArcGIS Point from x and y values and a given spatial reference in one static call,
 * with no conversion of the values.
 */
package brivotia.revenue.app.localuser.utils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;

public class PointUtils {
    public static Point createPoint(double xCoordinate, double yCoordinate,SpatialReference spatialReference) {
        return new Point(xCoordinate, yCoordinate,spatialReference);
    }
}
