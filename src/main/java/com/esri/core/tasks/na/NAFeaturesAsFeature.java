package com.esri.core.tasks.na;

import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.internal.util.JsonUtil;
import com.esri.core.map.Graphic;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.JsonGenerator;

/**
 * The {@link NAFeatures} object specifies a set of {@link Graphic} objects.
 */
public class NAFeaturesAsFeature implements NAFeatures {

	/**
	 * Can become null through the list constructors, hence the null checks before every use.
	 */
	private List<Graphic> mFeatures = new ArrayList<Graphic>();
	private boolean hasZ = false;
	/**
	 * Null means the field is left out of the JSON; true and false are both written.
	 */
	private Boolean doNotLocateOnRestrictedElements = null;
	private boolean compressedRequest = false;
	private String url = null;
	private SpatialReference spatialRef = null;

	/**
	 * Constructs an empty {@link NAFeaturesAsFeature} object.
	 * 
	 */
	public NAFeaturesAsFeature() {
	}

	/**
	 * Constructs a {@link NAFeaturesAsFeature} with the specified URL param.
	 * 
	 * @param url
	 *            - The URL.
	 */
	public NAFeaturesAsFeature(String url) {
		this.url = url;
	}

	/**
	 * Constructs a {@link NAFeaturesAsFeature} with the specified URL param.
	 * 
	 * @param url
	 *            - The URL.
	 * @param hasZ
	 *            - Specifies whether the features have a Z-value.
	 * @param doNotLocate
	 *            - Specifies whether to locate the features on restricted
	 *            elements or not.
	 * 
	 */
	public NAFeaturesAsFeature(String url, boolean hasZ, boolean doNotLocate) {
		this.url = url;
		this.hasZ = hasZ;
		this.doNotLocateOnRestrictedElements = doNotLocate;
	}

	/**
	 * Constructs a {@link NAFeaturesAsFeature} and populates it with features
	 * in a {@link Graphic} list.
	 * 
	 * @param features
	 *            - The features to be added.
	 */
	public NAFeaturesAsFeature(List<Graphic> features) {
		// Stores the given list itself, so later add, set and clear calls modify the caller's
		// list.
		this.mFeatures = features;
	}

	/**
	 * Constructs a {@link NAFeaturesAsFeature} and populates it with features
	 * in a {@link Graphic} list.
	 * 
	 * @param features
	 *            - The features to be added.
	 * @param hasZ
	 *            - Specifies whether features in the object have a Z-value.
	 * @param doNotLocate
	 *            - Specifies whether to locate the features on restricted
	 *            elements or not.
	 */
	public NAFeaturesAsFeature(List<Graphic> features, boolean hasZ,
			boolean doNotLocate) {
		this.mFeatures = features;
		this.hasZ = hasZ;
		this.doNotLocateOnRestrictedElements = doNotLocate;
	}

	/**
	 * Adds a single element to the {@link NAFeaturesAsFeature}.
	 * 
	 * @param gr
	 *            The element to be added.
	 */
	public void addFeature(Graphic gr) {
		// Null graphics are ignored, and a null list is created on demand.
		if (gr == null)
			return;

		if (mFeatures == null) {
			mFeatures = new ArrayList<Graphic>();
		}

		mFeatures.add(gr);
	}
	
	/**
	 * Adds a single element to the {@link NAFeaturesAsFeature}.
	 * 
	 * @param stop
	 *            The element to be added.
	 */
	public void addFeature(StopGraphic stop) {
		// The cast selects the Graphic overload; without it this method would call itself.
		addFeature((Graphic) stop);
	}

	/**
	 * Adds an array of elements to the {@link NAFeaturesAsFeature}.
	 * 
	 * @param gr
	 *            An array of elements to be added.
	 */
	public void addFeatures(Graphic[] gr) {
		if (gr == null)
			return;

		if (mFeatures == null) {
			mFeatures = new ArrayList<Graphic>();
		}

		// Null elements are skipped, so the list never holds null from this path.
		for (Graphic g : gr) {
			if (g != null) {
				mFeatures.add(g);
			}
		}
	}
	
	/**
	 * Adds an array of elements to the {@link NAFeaturesAsFeature}.
	 * 
	 * @param stop
	 *            An array of elements to be added.
	 */
	public void addFeatures(StopGraphic[] stop) {
		// The cast selects the Graphic[] overload; without it this method would call itself.
		addFeatures((Graphic[]) stop);
	}

	/**
	 * Get the features from the {@link NAFeaturesAsFeature}.
	 * 
	 * @return Get the features.
	 */
	public List<Graphic> getFeatures() {
		return mFeatures;
	}

	/**
	 * Set the features into {@link NAFeaturesAsFeature}.
	 * 
	 * @param gr
	 *            The features.
	 */
	public void setFeatures(Graphic[] gr) {
		// Clears in place, so a list passed to a constructor is emptied too; a null array leaves
		// the list empty.
		if (mFeatures == null) {
			mFeatures = new ArrayList<Graphic>();
		} else {
			mFeatures.clear();
		}

		addFeatures(gr);
	}
	
	/**
	 * Replaces the {@link StopGraphic} elements in the {@link NAFeaturesAsFeature}.
	 * 
	 * @param stops
	 *            An array of {@link StopGraphic} elements.
	 */
	public void setFeatures(StopGraphic[] stops) {
		setFeatures((Graphic[]) stops);
	}

	/**
	 * Clears the {@link NAFeaturesAsFeature}.
	 */
	public void clearFeatures() {
		if (mFeatures != null) {
			mFeatures.clear();
		}
	}

	
	/**
	 * Get the spatial reference to be used when serializing features for the {@link NAFeaturesAsFeature}.  
	 * @return The spatial reference.
	 */
	public SpatialReference getSpatialReference(){
		return spatialRef;
	}
	
	/**
	 * Set the spatial reference to be used when serializing features for the {@link NAFeaturesAsFeature}.
	 * 
	 * @param value - The spatial reference.
	 */
	public void setSpatialReference(SpatialReference value){
		// Null is ignored, so once set the spatial reference cannot be cleared here.
		if(value != null){
			spatialRef = value;
		}
	}
	
	/**
	 * Get the URL.
	 * 
	 * @return a URl.
	 */
	public String getURL(){
		return url;
	}
	
	/**
	 * Set the URL.
	 * 
	 * @param value - The URL.
	 */
	public void setURL(String value){
		url = value;
	}
	
	/**
	 * Get the value of hasz.
	 * @return the value
	 */
	public boolean isHasZ() {
		return hasZ;
	}

	/**
	 * Set the value of hasz.
	 * @param value
	 */
	public void setHasZ(boolean value) {
		this.hasZ = value;
	}

	/**
	 * Get the value of 'doNotLocateOnRestrictedElements'
	 * @return the value
	 */
	public Boolean isDoNotLocateOnRestrictedElements() {
		return doNotLocateOnRestrictedElements;
	}

	/**
	 * Set the 'doNotLocateOnRestrictedElements'
	 * @param doNotLocateOnRestrictedElements
	 */
	public void setDoNotLocateOnRestrictedElements(
			Boolean doNotLocateOnRestrictedElements) {
		this.doNotLocateOnRestrictedElements = doNotLocateOnRestrictedElements;
	}

	/**
	 * Specifies whether or not the <code>NAFeaturesAsFeature</code> will be
	 * sent as a compact list of point coordinates instead of Json.
	 * @return Boolean
	 */
	public boolean isCompressedRequest() {
		return compressedRequest;
	}

	/**
	 * Specifies whether or not the <code>NAFeaturesAsFeature</code> will be
	 * sent as a compact list of point coordinates instead of Json.
	 * @param value Boolean
	 */
	public void setCompressedRequest(boolean value) {
		this.compressedRequest = value;
	}

	@Override
	/**
	 * {@inheritDoc}
	 */
	public String toJson() throws Exception {
		// Compressed form is "x,y[,z]" per feature joined by ";", e.g. (1,2) and (3,4) give
		// "1.0,2.0;3.0,4.0". Every geometry must be a Point or the cast throws, and url and
		// doNotLocateOnRestrictedElements are not written.
		if (compressedRequest) {
			StringBuilder fvalue = new StringBuilder();
			if (mFeatures != null) {
				for (Iterator<Graphic> iterator = mFeatures.iterator(); iterator
						.hasNext();) {
					Graphic nextFeature = iterator.next();
					Point pt = (Point) nextFeature.getGeometry();
					
					fvalue.append(pt.getX());
					fvalue.append(",");
					fvalue.append(pt.getY());
					if (hasZ) {
						fvalue.append(",");
						fvalue.append(pt.getZ());
					}
					fvalue.append(";");
				}
			}

			// Drops the trailing ";"; with no features the result is an empty string.
			if (fvalue.length() > 0)
				fvalue.deleteCharAt(fvalue.length() - 1);

			return fvalue.toString();
		} else {

			StringWriter writer = new StringWriter();

			JsonGenerator jsonGen = JsonUtil.createJsonGenerator(writer);
			jsonGen.writeStartObject();
			jsonGen.writeStringField("type", "features");
			// A non-empty url takes precedence: hasZ and the features are then not written.
			if (url != null && url.length() > 0) {
				jsonGen.writeStringField("url", url);
			} else {
				// hasZ is written as the string "true" or "false", not a JSON boolean.
				jsonGen.writeStringField("hasZ", Boolean.toString(hasZ));
				if (mFeatures != null && mFeatures.size() > 0) {
					jsonGen.writeArrayFieldStart("features");
					for (Iterator<Graphic> iterator = mFeatures.iterator(); iterator
							.hasNext();) {
						Graphic nextFeature = iterator.next();
						// Inserted as raw JSON, so graphicToJson must return a complete JSON
						// value.
						jsonGen.writeRawValue(JsonUtil.graphicToJson(nextFeature, spatialRef));
					}

					jsonGen.writeEndArray();
				}else {
					// Thrown only after the object was started, so no partial output is returned.
					throw new IllegalArgumentException(
							"Must specify a url or at least one feature");
				}
			}
			
			if(doNotLocateOnRestrictedElements != null){
				jsonGen.writeStringField("doNotLocateOnRestrictedElements", doNotLocateOnRestrictedElements.toString());
			}
			jsonGen.writeEndObject();
			jsonGen.close();
			return writer.toString();
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are Boolean.hashCode for true and false; null contributes 0.
		result = prime
				* result
				+ ((doNotLocateOnRestrictedElements == null) ? 0
						: (doNotLocateOnRestrictedElements.booleanValue() ? 1231
								: 1237));
		result = prime * result + (hasZ ? 1231 : 1237);
		result = prime * result
				+ ((mFeatures == null) ? 0 : mFeatures.hashCode());
		result = prime * result
				+ ((spatialRef == null) ? 0 : spatialRef.hashCode());
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}

	/**
	 * Compares the same fields as hashCode; compressedRequest is part of neither.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NAFeaturesAsFeature other = (NAFeaturesAsFeature) obj;
		if (doNotLocateOnRestrictedElements != other.doNotLocateOnRestrictedElements)
			return false;
		if (hasZ != other.hasZ)
			return false;
		if (mFeatures == null) {
			if (other.mFeatures != null)
				return false;
		} else if (!mFeatures.equals(other.mFeatures))
			return false;
		if (spatialRef == null) {
			if (other.spatialRef != null)
				return false;
		} else if (!spatialRef.equals(other.spatialRef))
			return false;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		return true;
	}
}
