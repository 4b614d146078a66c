package brivotia.revenue.app.mpsslr.utils.maputils;

import com.google.android.gms.maps.model.UrlTileProvider;

/**
 * A URL tile provider for WMS: getBoundingBox gives a Google tile's extent in EPSG:3857 metres as
 * {minX, maxX, minY, maxY}.
 */
public abstract class WMSTileProvider extends UrlTileProvider {

    /** Half the width of the web-mercator world in metres. */
    private static final double HALF_WORLD = 20037508.34789244;

    public WMSTileProvider(int width, int height) {
        super(width, height);
    }

    protected double[] getBoundingBox(int x, int y, int zoom) {
        double tileSize = 2 * HALF_WORLD / Math.pow(2, zoom);
        double minX = -HALF_WORLD + x * tileSize;
        double maxX = -HALF_WORLD + (x + 1) * tileSize;
        double minY = HALF_WORLD - (y + 1) * tileSize;
        double maxY = HALF_WORLD - y * tileSize;
        return new double[]{minX, maxX, minY, maxY};
    }
}
