/* Stand-in for play-services-maps' TileOverlayOptions. */
package com.google.android.gms.maps.model;

/**
 * Unlike the public class, takes no z-index, visibility or transparency.
 */
public final class TileOverlayOptions {
    private TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider provider) {
        tileProvider = provider;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
