package com.esri.core.tasks.na;

/**
 * The interface used to serialize Network Analyst Features to Json, such as
 * {@link NAFeaturesAsFeature} and {@link NAFeaturesAsLayer}.
 */
public interface NAFeatures {
	/**
	 * Returns the request text for this input; implementations throw when required fields are
	 * missing.
	 */
	public String toJson() throws Exception;
}
