/*
 * Stand-in for play-services-maps' TileOverlay: on being added it asks its provider, on a
 * background thread, for the tile under the camera (web-mercator x/y at the camera's zoom) and
 * keeps it, as the real map does when it draws the overlay.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {
    private final TileProvider provider;
    private final List<TileOverlay> owner;
    private volatile Tile tile;

    public TileOverlay(TileProvider provider, List<TileOverlay> owner) {
        this.provider = provider;
        this.owner = owner;
    }

    public void load(LatLng target, float zoom) {
        int z = Math.max(0, Math.round(zoom));
        int n = 1 << z;
        int x = (int) Math.floor((target.longitude + 180) / 360 * n);
        double latRad = Math.toRadians(target.latitude);
        int y = (int) Math.floor((1 - Math.log(Math.tan(latRad) + 1 / Math.cos(latRad)) / Math.PI) / 2 * n);
        int tx = Math.min(n - 1, Math.max(0, x)), ty = Math.min(n - 1, Math.max(0, y));
        Thread t = new Thread(() -> tile = provider.getTile(tx, ty, z), "tile-overlay");
        t.setDaemon(true);
        t.start();
    }

    /** For tests: the tile fetched for the camera, or null while none has come. */
    public Tile getTile() {
        return tile;
    }

    public void remove() {
        owner.remove(this);
    }
}
