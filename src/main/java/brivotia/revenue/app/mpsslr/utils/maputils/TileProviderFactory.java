/*
 * Supplies map tile providers that load 256-by-256 PNG tiles from a WMS server. getTileProvider
 * returns an anonymous WMSTileProvider. Its getTileUrl takes the tile's bounding box from
 * getBoundingBox and converts the corners to degrees. It fills them, with the provider's crs and
 * layers, into a GetMap query and appends that to the provider's url. The URL is built from what
 * Utility.serverUrl returns for that string.
 */
package brivotia.revenue.app.mpsslr.utils.maputils;

import android.util.Log;

import brivotia.revenue.app.girdavari.utils.Utility;

import com.google.android.gms.maps.model.TileProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * Creates TileProviders for "WMS" providers.
 */
public class TileProviderFactory {

    /**
     * The four %f slots take minLat, minLon, maxLat and maxLon in that order, so BBOX is written
     * latitude first.
     */
    private static final String WMS_SERVICE_PARAMETERS = "?SERVICE=WMS&REQUEST=GetMap&VERSION=1.3.0&FORMAT=image/png&WIDTH=256&HEIGHT=256&TRANSPARENT=true&BBOX=%f,%f,%f,%f&SRS=%s&LAYERS=%s";
    public TileProviderFactory() {
    }

    public static TileProvider getTileProvider(WMSProvider wmsProvider) {
        WMSTileProvider tileProvider = new WMSTileProvider(256, 256) {

            @Override
            public synchronized URL getTileUrl(int x, int y, int zoom) {
                double[] boundingBox = getBoundingBox(x, y, zoom);
                // Web Mercator metres to longitude/latitude degrees
                double minLon = (boundingBox[0] / 20037508.342789244) * 180;
                // For a y of 0 this gives atan(1)*2 - π/2 = 0, the equator.
                double minLat = Math.atan(Math.exp(((boundingBox[2] / 20037508.342789244) * 180) * Math.PI / 180)) * 2 - Math.PI / 2;
                minLat *= (180 / Math.PI); // to degrees
                double maxLon = (boundingBox[1] / 20037508.342789244) * 180;
                double maxLat = Math.atan(Math.exp(((boundingBox[3] / 20037508.342789244) * 180) * Math.PI / 180)) * 2 - Math.PI / 2;
                maxLat *= (180 / Math.PI); // to degrees

                // Locale.US keeps a dot as the decimal mark, so the commas between BBOX values
                // stay unambiguous.
                String params = String.format(Locale.US, WMS_SERVICE_PARAMETERS, minLat, minLon, maxLat, maxLon, wmsProvider.crs, wmsProvider.layers);

                String url1 = wmsProvider.url + params ;
                Log.d("WMS", url1);
                URL url = null;
                try {
                    url = new URL(Utility.serverUrl(url1));
                } catch (MalformedURLException e) {
                    throw new AssertionError(e);
                }
                return url;
            }
        };
        return tileProvider;
    }

}
