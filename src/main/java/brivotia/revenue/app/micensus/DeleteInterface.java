/*
 * Declares delete operations for the three record types; each takes the full request object and
 * returns a long.
 */
package brivotia.revenue.app.micensus;

import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;

/**
 * The interface for delete operation
 */
public interface DeleteInterface {
    long deleteById(GroundWaterRequest groundWaterRequest);

    long deleteWaterBodyById(WaterBodyRequest waterBodyRequest);

    long deleteSurfaceBodyById(SurfaceWaterRequest surfaceWaterRequest);
}
