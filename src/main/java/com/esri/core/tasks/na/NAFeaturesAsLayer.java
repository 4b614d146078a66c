package com.esri.core.tasks.na;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.internal.util.JsonUtil;
import com.esri.core.map.SpatialFilter;
import com.esri.core.tasks.SpatialRelationship;

import java.io.StringWriter;

import org.codehaus.jackson.JsonGenerator;

/**
 * The {@link NAFeatures} object is a set of input features taken from a layer.
 * 
 * A {@link NAFeaturesAsLayer} object lets you specify a layerName.
 * Optionally, a spatial filter or attribute query can be used to refine the
 * contents of the layer.
 */
public class NAFeaturesAsLayer implements NAFeatures {

	/**
	 * Required by toJson; where and spatialFilter only narrow the layer.
	 */
	private String layerName = null;
	private String where = null;
	private SpatialFilter spatialFilter = null;
	private Boolean doNotLocateOnRestrictedElements = null;

	/**
	 * Constructs an empty {@link NAFeaturesAsLayer} object.
	 */
	public NAFeaturesAsLayer() {

	}

	/**
	 * Constructs a {@link NAFeaturesAsLayer} with the specified layer name.
	 * 
	 * @param layerName
	 *            - The layer name.
	 * 
	 */
	public NAFeaturesAsLayer(String layerName) {
		this.layerName = layerName;
	}

	/**
	 * Constructs a {@link NAFeaturesAsLayer} with the specified layer name and
	 * filter where clause.
	 * 
	 * @param layerName
	 *            - The layer name.
	 * @param where
	 *            - The filter where clause.
	 */
	public NAFeaturesAsLayer(String layerName, String where) {
		this.layerName = layerName;
		this.where = where;
	}

	/**
	 * Constructs a {@link NAFeaturesAsLayer} with the specified layer name and
	 * spatial filter (geometry and spatial relationship).
	 * 
	 * @param layerName
	 *            - The layer name.
	 * @param spatialFilter
	 *            - The spatialFilter.
	 */
	public NAFeaturesAsLayer(String layerName, SpatialFilter spatialFilter) {
		this.layerName = layerName;
		this.spatialFilter = spatialFilter;
	}

	/**
	 * Get the layer name.
	 * 
	 * @return The layer name.
	 */
	public String getLayerName() {
		return layerName;
	}

	/**
	 * Set the layer name.
	 * 
	 * @param layerName
	 *            - The layer name.
	 */
	public void setLayerName(String layerName) {
		this.layerName = layerName;
	}

	/**
	 * Get the where clause.
	 * 
	 * @return The where clause.
	 */
	public String getWhere() {
		return where;
	}

	/**
	 * Set the where clause.
	 * 
	 * @param where
	 *            - The where clause.
	 */
	public void setWhere(String where) {
		this.where = where;
	}

	/**
	 * Get the spatial filter.
	 * 
	 * @return The spatial filter.
	 */
	public SpatialFilter getSpatialFilter() {
		return spatialFilter;
	}

	/**
	 * Set the spatial filter.
	 * 
	 * @param spatialFilter
	 *            - The spatial filter.
	 */
	public void setSpatialFilter(SpatialFilter spatialFilter) {
		this.spatialFilter = spatialFilter;
	}


	/**
	 * Get the boolean value for 'doNotLocateOnRestrictedElements'.
	 * @return the doNotLocateOnRestrictedElements
	 */
	public Boolean isDoNotLocateOnRestrictedElements() {
		return doNotLocateOnRestrictedElements;
	}

	/**
	 * Set the boolean value for 'doNotLocateOnRestrictedElements'.
	 * @param doNotLocateOnRestrictedElements the doNotLocateOnRestrictedElements to set
	 */
	public void setDoNotLocateOnRestrictedElements(
			Boolean doNotLocateOnRestrictedElements) {
		this.doNotLocateOnRestrictedElements = doNotLocateOnRestrictedElements;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toJson() throws Exception {
		StringWriter writer = new StringWriter();

		JsonGenerator jsonGen = JsonUtil.createJsonGenerator(writer);
		jsonGen.writeStartObject();
		jsonGen.writeStringField("type", "layer");
		// A null layer name throws; an empty one is written as is.
		if (layerName != null) {
			jsonGen.writeStringField("layerName", layerName);
		} else {
			throw new IllegalArgumentException(
					"Must specify layer name for route features");
		}

		if (where != null) {
			jsonGen.writeStringField("where", where);
		}

		// Geometry is written only when the filter has one, and spatialRel only together with a
		// geometry.
		if(spatialFilter != null){
			Geometry geometry = spatialFilter.getGeometry();
			
			if(geometry != null){
				SpatialRelationship spatialRel = spatialFilter.getSpatialRelationship();
				try {
					// The geometry JSON is written as a quoted string field, not as a nested
					// object.
					jsonGen.writeStringField("geometry", GeometryEngine.geometryToJson(null, geometry));
					
					if(spatialRel != null){
						jsonGen.writeStringField("spatialRel", spatialRel.toString());
					}
				} catch (Exception e) {
					// A serialization failure is passed to the caller, so no request is built
					// without that filter.
					throw e;
				}
			}
		}
		

		// Null leaves the field out; the value is written as the string "true" or "false".
		if(doNotLocateOnRestrictedElements != null){
			jsonGen.writeStringField("doNotLocateOnRestrictedElements", doNotLocateOnRestrictedElements.toString());
		}
		jsonGen.writeEndObject();
		jsonGen.close();
		String resultString = writer.toString();

		return resultString;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Same scheme as NAFeaturesAsFeature: 1231 for true, 1237 for false, 0 for null.
		result = prime
				* result
				+ ((doNotLocateOnRestrictedElements == null) ? 0
						: (doNotLocateOnRestrictedElements.booleanValue() ? 1231
								: 1237));
		result = prime * result + ((layerName == null) ? 0 : layerName.hashCode());
		result = prime * result
				+ ((spatialFilter == null) ? 0 : spatialFilter.hashCode());
		result = prime * result + ((where == null) ? 0 : where.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NAFeaturesAsLayer other = (NAFeaturesAsLayer) obj;
		if (doNotLocateOnRestrictedElements != other.doNotLocateOnRestrictedElements)
			return false;
		if (layerName == null) {
			if (other.layerName != null)
				return false;
		} else if (!layerName.equals(other.layerName))
			return false;
		if (spatialFilter == null) {
			if (other.spatialFilter != null)
				return false;
		} else if (!spatialFilter.equals(other.spatialFilter))
			return false;
		if (where == null) {
			if (other.where != null)
				return false;
		} else if (!where.equals(other.where))
			return false;
		return true;
	}
}
