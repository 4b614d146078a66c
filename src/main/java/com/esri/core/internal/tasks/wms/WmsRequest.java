package com.esri.core.internal.tasks.wms;

import com.esri.core.internal.tasks.ServiceTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Base for WMS operations. It builds the query parameters common to every request from the
 * operation name given at construction.
 */
public abstract class WmsRequest extends ServiceTask {
	private static final long serialVersionUID = 1L;

	protected String version = "1.3.0";
	protected Map<String, String> extraParams;
	protected String request;

	public WmsRequest(String operation) {
		super();
		this.request = operation;
	}

	/**
	 * Set the WMS version to use (e.g. "1.1.1" or "1.3.0"). Default: "1.3.0"
	 * 
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Get the WMS version currently set for this request (e.g. "1.1.1" or
	 * "1.3.0").
	 * 
	 */
	public String getVersion() {
		return this.version;
	}

	/**
	 * Set extra parameters to be added as arguments to the request. These
	 * should be key-value pairs, as name=value arguments.
	 * 
	 * @param extraParams The extra parameters
	 */
	public void setExtraParams(Map<String, String> extraParams) {
		this.extraParams = extraParams;
	}

	/**
	 * Gets any extra parameters specified for the request.
	 * 
	 * @return A map of key-value pairs
	 */
	public Map<String,String> getExtraParams() {
		return this.extraParams;
	}

	@Override
	public Map<String, String> generateRequestParams() {
		HashMap<String, String> params;

		if (extraParams != null) {
			// Copies extraParams so the caller's map is never changed. The keys put below replace
			// extra keys with exactly the same name, but keys that differ in case stay alongside
			// them.
			params = new HashMap<String,String>(extraParams);
		} else {
			params = new HashMap<String,String>();
		}

		// A null or empty version leaves VERSION out of the request.
		if ((version != null) && (version.length() > 0)) {
			params.put("VERSION", version);
		}

		params.put("SERVICE", "WMS");
		params.put("REQUEST", request);

		return params;
	}

}
