package com.esri.core.tasks.geodatabase;

import com.esri.core.ags.FeatureServiceInfo;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.MapGeometry;
import com.esri.core.geometry.MultiPath;
import com.esri.core.geometry.MultiPoint;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.internal.tasks.ServiceTask;
import com.esri.core.internal.util.JsonHelper;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;

/**
 * Parameters representing what data should be included in geodatabase file.
 * 
 * Parameters include:
 * 
 * <ul>
 * <li><b>layers</b> Required. List of layer ids to export.</li>
 * <li><b>layerQueries</b> Optional. Specify a query for each layer and table in
 * the exported geodatabase.</li>
 * <li><b>geometry</b> Required. Specify only features that intersect the
 * geometry to the exported geodatabase.</li>
 * </ul>
 */
public class GenerateGeodatabaseParameters extends ServiceTask {
	private static final long serialVersionUID = 1L;
	private static final String LAYERS_FIELD = "layers";
	private static final String LAYER_QUERIES_FIELD = "layerQueries";
	private static final String REPLICA_NAME_FIELD = "replicaName";
	private static final String GEOMETRY_FIELD = "geometry";
	private static final String GEOMETRY_TYPE_FIELD = "geometryType";
	private static final String IN_SR_FIELD = "inSR";
	private static final String REPLICA_SR_FIELD = "replicaSR";
	private static final String TRANSPORT_TYPE_FIELD = "transportType";
	private static final String ASYNC_FIELD = "async";
	private static final String CLIENT_TIME_FIELD = "clientTime";
	private static final String RETURN_ATTACHMENTS_FIELD = "returnAttachments";
	private static final String SYNC_MODEL_FIELD = "syncModel";
	private static final String DATA_FORMAT_FIELD = "dataFormat";
	private static final String RETURN_ATTACHMENTS_DATA_BY_URL_FIELD = "returnAttachmentDatabyURL";
	private static final String REPLICA_OPTIONS_FIELD = "replicaOptions";

	private int[] _layerIds;
	private LayerQueries _queries;
	private Geometry _replicaExtent;
	private SpatialReference _inSpatialRef;
	private SpatialReference _outSpatialRef;
	private String _replicaName;
	private String _replicaOptions;
	private boolean _returnAttachments;
	private SyncModel _syncModel;
	private boolean _isForRegisterGeodatabase;

	private GenerateGeodatabaseParameters() {
		_syncModel = SyncModel.GEODATABASE;
		_isForRegisterGeodatabase = false;
	}

	/**
	 * Special constructor for submitting parameters to registerGeodatabase
	 * method
	 * 
	 * @param syncCapabilitiesJson
	 *            JSON value used as registerExistingData in the replica
	 *            options
	 * 
	 */
	public GenerateGeodatabaseParameters(String syncCapabilitiesJson)
			throws IOException {
		_syncModel = SyncModel.GEODATABASE;
		_isForRegisterGeodatabase = false;
		// The JSON is inserted verbatim, so it must already be a valid JSON value. For example,
		// {"a":1} becomes {"registerExistingData":{"a":1}}.
		_replicaOptions = "{\"registerExistingData\":" + syncCapabilitiesJson
				+ "}";
		// Register mode sends only the replica options. Both generateRequestParams and toJson
		// switch branches on this flag, and validate checks only _replicaOptions.
		_isForRegisterGeodatabase = true;
	}

	/**
	 * All public generate-mode constructors end here. Arguments are stored as given without
	 * checks, and validate reports missing layers or extent later.
	 */
	public GenerateGeodatabaseParameters(int[] layerIds,
			LayerQueries queries, Geometry geometry,
			SpatialReference inSpatialRef, boolean returnAttachments,
			SyncModel syncModel, SpatialReference outSpatialRef) {
		_syncModel = SyncModel.GEODATABASE;
		_isForRegisterGeodatabase = false;
		_layerIds = layerIds;
		_queries = queries;
		_replicaExtent = geometry;
		_inSpatialRef = inSpatialRef;
		_outSpatialRef = outSpatialRef;
		_returnAttachments = returnAttachments;
		_syncModel = syncModel;
	}

	/**
	 * Constructs an instance for generating the geodatabase for the extent and
	 * all layers, tables specified in featureServiceInfo
	 * 
	 * @param featureServiceInfo
	 */
	public GenerateGeodatabaseParameters(FeatureServiceInfo featureServiceInfo) {
		// Covers the service's initial extent in the service's own spatial reference, with no
		// queries and no attachments.
		this(featureServiceInfo, featureServiceInfo.getInitialExtent(),
				featureServiceInfo.getSpatialReference());
	}

	/**
	 * 
	 * Constructs an instance for generating the geodatabase
	 * 
	 * @param featureServiceInfo
	 *            The feature service info (layer info)
	 * @param extent
	 *            The extent to be generated. Data will be limited to the given
	 *            extent
	 * @param spatialReference
	 *            The spatial reference
	 */
	public GenerateGeodatabaseParameters(FeatureServiceInfo featureServiceInfo,
			Geometry extent, SpatialReference spatialReference) {
		this(featureServiceInfo, extent, spatialReference, null, false);
	}

	/**
	 * 
	 * Constructs an instance for generating the geodatabase
	 * 
	 * @param featureServiceInfo
	 *            The feature service info (layer info)
	 * @param extent
	 *            The extent to be generated. Data will be limited to the given
	 *            extent
	 * @param spatialReference
	 *            The spatial reference
	 * @param queries
	 *            Queries for individual layers and tables
	 * 
	 */
	public GenerateGeodatabaseParameters(FeatureServiceInfo featureServiceInfo,
			Geometry extent, SpatialReference spatialReference,
			LayerQueries queries, boolean attchments) {
		// Takes every layer id from the service and leaves the output spatial reference unset.
		this(featureServiceInfo.getLayerIds(), queries, extent,
				spatialReference, attchments,
				determineSyncModel(featureServiceInfo), null);
	}

	/**
	 * Constructs an instance for generating the geodatabase
	 * 
	 * @param layerIds
	 *            The list of layer id's.
	 * @param extent
	 *            The extent to be generated. Data will be limited to the given
	 *            extent
	 * @param spatialReference
	 *            The spatial reference
	 */
	public GenerateGeodatabaseParameters(int[] layerIds, Geometry extent,
			SpatialReference spatialReference, boolean returnAttachments,
			SyncModel syncModel) {
		this(layerIds, null, extent, spatialReference, returnAttachments,
				syncModel, null);
	}

	/**
	 * Constructs an instance for generating the geodatabase
	 * 
	 * @param layerIds
	 *            The list of layer id's.
	 * @param extent
	 *            The extent to be generated. Data will be limited to the given
	 *            extent
	 * @param spatialReference
	 *            The spatial reference
	 * @param syncModel
	 * @param outSpatialRef
	 */
	public GenerateGeodatabaseParameters(int[] layerIds, Geometry extent,
			SpatialReference spatialReference, boolean returnAttachments,
			SyncModel syncModel, SpatialReference outSpatialRef) {
		this(layerIds, null, extent, spatialReference, returnAttachments,
				syncModel, outSpatialRef);
	}

	@Override
	public Map<String, String> generateRequestParams() throws Exception {
		Map<String, String> requestParams = new HashMap<String, String>();
		// Asks the service to respond in JSON.
		requestParams.put("f", "json");

		// The replica name is sent only when non-empty. toJson applies the same rule.
		if (_replicaName != null && _replicaName.length() > 0) {
			requestParams.put(REPLICA_NAME_FIELD, _replicaName);
		}
		// The generate branch sends layers, extent, spatial references and sync model. The
		// register branch sends only replicaOptions and asks for a json data format instead of
		// sqlite.
		if (!_isForRegisterGeodatabase) {
			// If getting, not registering
			if (_layerIds != null) {
				requestParams.put(LAYERS_FIELD, JsonHelper.intArrayToJson(_layerIds));
			}
			if (_queries != null && _queries.size() > 0) {
				requestParams.put(LAYER_QUERIES_FIELD, _queries.toJson());
			}

			if (_replicaExtent != null) {
				// The geometry is written without a spatial reference because its WKID travels
				// separately as inSR.
				requestParams.put(GEOMETRY_FIELD, GeometryEngine.geometryToJson(
						null, _replicaExtent));
			}

			requestParams.put(GEOMETRY_TYPE_FIELD,
					JsonHelper.geometryTypeToString(_replicaExtent.getType()));

			if (_inSpatialRef != null) {
				// Spatial references are sent as their WKID in decimal text.
				requestParams.put(IN_SR_FIELD, new Integer(_inSpatialRef
						.getID()).toString());
			}
			if (_outSpatialRef != null) {
				requestParams.put(REPLICA_SR_FIELD, new Integer(
						_outSpatialRef.getID()).toString());
			}
			// Boolean flags go into the request map as the literal strings "true" and "false".
			String returnAttach = _returnAttachments ? "true" : "false";
			requestParams.put(RETURN_ATTACHMENTS_FIELD, returnAttach);
			requestParams.put(SYNC_MODEL_FIELD, _syncModel.getValue());
			requestParams.put(DATA_FORMAT_FIELD, "sqlite");
		} else {
			requestParams.put(REPLICA_OPTIONS_FIELD, _replicaOptions);
			requestParams.put(DATA_FORMAT_FIELD, "json");
		}
		// These three values are fixed for every request in both modes.
		requestParams.put(TRANSPORT_TYPE_FIELD, "esriTransportTypeUrl");
		requestParams.put(ASYNC_FIELD, "true");
		requestParams.put(RETURN_ATTACHMENTS_DATA_BY_URL_FIELD, "false");
		// Current time in milliseconds, so two calls never produce identical maps unless they fall
		// in the same millisecond.
		requestParams
				.put(CLIENT_TIME_FIELD, new Long(System.currentTimeMillis())
						.toString());
		return requestParams;
	}

	@Override
	public boolean validate() {
		// Generate mode needs an extent and at least one layer id, while queries and spatial
		// references are optional. Register mode needs non-empty replica options.
		if (!_isForRegisterGeodatabase) {
			if (_replicaExtent == null || _layerIds == null
					|| _layerIds.length <= 0) {
				return false;
			}
		} else {
			if (_replicaOptions == null || _replicaOptions.length() <= 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Retrieve data by layers
	 * 
	 * @return An array of layer id's to retrieve data from.
	 */
	public int[] getLayerIds() {
		return _layerIds;
	}

	/**
	 * Specify data by layers
	 * 
	 * @param layerIds
	 *            An array of id's specifying a list of layer ids to retrieve
	 *            data from. Must contain at least one id.
	 */
	public void setLayerIds(int[] layerIds) {
		// Unlike the constructors, this setter rejects null or empty arrays immediately.
		if (layerIds == null || layerIds.length < 1) {
			throw new IllegalArgumentException(
					"Layer IDs should contain at least one layer");
		}
		_layerIds = layerIds;
	}

	/**
	 * Returns layer and table filtering parameters
	 */
	public LayerQueries getQueries() {
		return _queries;
	}

	/**
	 * Sets layer and table queries. It includes filtering parameters for
	 * individual layer and table.
	 * 
	 * @param queries
	 *            the layer queries to set
	 */
	public void setQueries(LayerQueries queries) {
		if (queries == null)
			throw new IllegalArgumentException(
					"Layer queries must be non-null");
		_queries = queries;
	}

	/**
	 * Retrieve geodatabase extent
	 * 
	 * @return geometry representing limiting extent for the data to be returned
	 */
	public Geometry getExtent() {
		return _replicaExtent;
	}

	/**
	 * Specify geodatabase extent
	 * 
	 * @param extent
	 *            geometry representing limiting extent for the data to be
	 *            returned
	 */
	public void setExtent(Geometry extent) {
		if (extent == null)
			throw new IllegalArgumentException(
					"Geodatabase data extent must be non-null");
		this._replicaExtent = extent;
	}

	/**
	 * Retrieve sync model
	 * 
	 * @return synchronization model
	 */
	public SyncModel getSyncModel() {
		return _syncModel;
	}

	/**
	 * Specify sync model
	 * 
	 * @param syncModel
	 *            sync model
	 */
	public void setSyncModel(SyncModel syncModel) {
		if (syncModel == null)
			throw new IllegalArgumentException(
					"Sync model must be either LAYER or REPLICA");
		_syncModel = syncModel;
	}

	/**
	 * Returns the spatial reference, or null if none.
	 * 
	 * @return spatial reference for geodatabase extent
	 */
	public SpatialReference getInSpatialRef() {
		return _inSpatialRef;
	}

	/**
	 * Sets the spatial reference.
	 * 
	 * @param spatialRef
	 *            spatial reference for geodatabase extent
	 */
	public void setInSpatialRef(SpatialReference spatialRef) {
		if (spatialRef == null)
			throw new IllegalArgumentException(
					"Spatial reference for geodatabase extent must be non-null");
		this._inSpatialRef = spatialRef;
	}

	/**
	 * Returns the spatial reference, or null if none.
	 * 
	 * @return spatial reference for geodatabase extent
	 */
	public SpatialReference getOutSpatialRef() {
		return _outSpatialRef;
	}

	/**
	 * Sets the spatial reference.
	 * 
	 * @param outSpatialRef
	 *            spatial reference for geodatabase extent
	 */
	public void setOutSpatialRef(SpatialReference outSpatialRef) {
		if (outSpatialRef == null)
			throw new IllegalArgumentException(
					"Spatial reference for geodatabase extent must be non-null");
		this._outSpatialRef = outSpatialRef;
	}

	/**
	 * @return the _returnAttachments
	 */
	public boolean isReturnAttachments() {
		return _returnAttachments;
	}

	/**
	 * @param returnAttachments
	 *            the _returnAttachments to set
	 */
	public void setReturnAttachments(boolean returnAttachments) {
		this._returnAttachments = returnAttachments;
	}

	public String toJson() throws Exception {
		StringWriter writer = new StringWriter();
		JsonGenerator g = JsonHelper.createGenerator(writer);
		g.writeStartObject();
		if (_replicaName != null && _replicaName.length() > 0) {
			g.writeStringField(REPLICA_NAME_FIELD, _replicaName);
		}

		if (!_isForRegisterGeodatabase) {
			// If getting, not registering
			g.writeFieldName(LAYERS_FIELD);
			// intArrayToJson already yields JSON array text, so it is written raw. Writing it as a
			// string field would quote it.
			String rawValue = JsonHelper.intArrayToJson(_layerIds);
			g.writeRawValue(rawValue);

			if (_queries != null && _queries.size() > 0) {
				g.writeStringField(LAYER_QUERIES_FIELD, _queries.toJson());
			}

			g.writeFieldName(GEOMETRY_FIELD);
			// Unlike the request map, this embeds _inSpatialRef inside the geometry JSON. fromJson
			// reads it back from there into _inSpatialRef.
			g.writeRawValue(GeometryEngine.geometryToJson(_inSpatialRef,
					_replicaExtent));

			if (_outSpatialRef != null) {
				g.writeNumberField(REPLICA_SR_FIELD, _outSpatialRef.getID());
			}

			// Written as a JSON boolean here, whereas the request map uses a string.
			g.writeBooleanField(RETURN_ATTACHMENTS_FIELD, _returnAttachments);
			g.writeStringField(SYNC_MODEL_FIELD, _syncModel.getValue());
		} else {
			// Replica options are written as a quoted string field, not as raw JSON.
			g.writeStringField(REPLICA_OPTIONS_FIELD, _replicaOptions);
		}
		g.writeEndObject();
		g.close();

		String jsonstr = writer.toString();
		return jsonstr;
	}

	public static GenerateGeodatabaseParameters fromJson(JsonParser jsonParser)
			throws Exception {
		// Returns null rather than throwing when the parser is not positioned at the start of an
		// object.
		if (!JsonHelper.isObjectStart(jsonParser)) {
			return null;
		}

		// The private constructor starts from the GEODATABASE sync model and generate mode. Fields
		// absent from the JSON keep these defaults.
		GenerateGeodatabaseParameters generateGDBParams = new GenerateGeodatabaseParameters();
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String currentName = jsonParser.getCurrentName();
			// Advances from the field name to its value, so each branch below starts on the value
			// token.
			jsonParser.nextToken();
			if (currentName.equals(REPLICA_NAME_FIELD)) {
				generateGDBParams._replicaName = jsonParser.getText();
			} else if (currentName.equals(REPLICA_OPTIONS_FIELD)) {
				generateGDBParams._replicaOptions = jsonParser.getText();
				// Seeing replicaOptions is what puts a parsed instance into register mode.
				// Otherwise the private constructor's default of false stands.
				generateGDBParams._isForRegisterGeodatabase = true;
			} else if (currentName.equals(LAYERS_FIELD)) {
				List<Integer> list = new ArrayList<Integer>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// Collected into a list first because the element count is unknown until
					// END_ARRAY.
					list.add(jsonParser.getIntValue());
				}
				generateGDBParams._layerIds = new int[list.size()];
				for (int i = 0; i < list.size(); i++) {
					generateGDBParams._layerIds[i] = list.get(i);
				}
			} else if (currentName.equals(LAYER_QUERIES_FIELD)) {
				generateGDBParams._queries = LayerQueries.fromJson(jsonParser);
			} else if (currentName.equals(GEOMETRY_FIELD)) {
				MapGeometry mapGeometry = GeometryEngine
						.jsonToGeometry(jsonParser);
				generateGDBParams._replicaExtent = mapGeometry.getGeometry();
				// The input spatial reference comes from the one embedded in the geometry,
				// matching how toJson writes it.
				generateGDBParams._inSpatialRef = mapGeometry
						.getSpatialReference();
			} else if (currentName.equals(REPLICA_SR_FIELD)) {
				// replicaSR is read as a plain integer WKID, mirroring writeNumberField in toJson.
				generateGDBParams._outSpatialRef = SpatialReference
						.create(jsonParser.getIntValue());
			} else if (currentName.equals(RETURN_ATTACHMENTS_FIELD)) {
				generateGDBParams._returnAttachments = jsonParser
						.getBooleanValue();
			} else if (currentName.equals(SYNC_MODEL_FIELD)) {
				// The sync model is read from the same string that toJson writes with getValue.
				generateGDBParams._syncModel = SyncModel.fromString(jsonParser
						.getText());
			} else {
				// Unknown fields are ignored. For object or array values this skips the whole
				// nested structure, and for scalar values it does nothing.
				jsonParser.skipChildren();
			}
		}
		return generateGDBParams;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Spatial references are hashed by WKID only, matching equals, which compares only getID.
		result = prime
				* result
				+ ((_inSpatialRef == null) ? 0 : _inSpatialRef.getID());
		result = prime
				* result
				+ ((_outSpatialRef == null) ? 0 : _outSpatialRef.getID());
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = prime * result + (_isForRegisterGeodatabase ? 1231 : 1237);
		result = prime * result + Arrays.hashCode(_layerIds);
		// Queries are hashed by the contents of their array form, not by object identity.
		result = prime * result
				+ ((_queries == null) ? 0 : Arrays.hashCode(_queries.toArray()));
		result = prime
				* result
				+ ((_replicaExtent == null) ? 0
						: generateGeometryHashcode(_replicaExtent));
		result = prime * result
				+ ((_replicaName == null) ? 0 : _replicaName.hashCode());
		result = prime * result
				+ ((_replicaOptions == null) ? 0 : _replicaOptions.hashCode());
		result = prime * result + (_returnAttachments ? 1231 : 1237);
		// The sync model is hashed through its string form, so the value does not depend on
		// identity hashing.
		result = prime * result
				+ ((_syncModel == null) ? 0 : _syncModel.toString().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}

		GenerateGeodatabaseParameters other = (GenerateGeodatabaseParameters) obj;

		if (_inSpatialRef == null) {
			if (other._inSpatialRef != null) {
				return false;
			}
		} else if (other._inSpatialRef == null
				|| _inSpatialRef.getID() != other._inSpatialRef.getID()) {
			return false;
		}

		if (_outSpatialRef == null) {
			if (other._outSpatialRef != null) {
				return false;
			}
		} else if (other._outSpatialRef == null
				|| _outSpatialRef.getID() != other._outSpatialRef.getID()) {
			return false;
		}

		if (_isForRegisterGeodatabase != other._isForRegisterGeodatabase) {
			return false;
		}
		if (!Arrays.equals(_layerIds, other._layerIds)) {
			return false;
		}

		if (_queries == null) {
			if (other._queries != null) {
				return false;
			}
		} else if (!_queries.equals(other._queries)) {
			return false;
		}

		if (_replicaExtent == null) {
			if (other._replicaExtent != null) {
				return false;
			}
		} else if (!GeometryEngine.equals(_replicaExtent,
				other._replicaExtent, _inSpatialRef)) {
			return false;
		}

		if (_replicaName == null) {
			if (other._replicaName != null) {
				return false;
			}
		} else if (!_replicaName.equals(other._replicaName)) {
			return false;
		}

		if (_replicaOptions == null) {
			if (other._replicaOptions != null) {
				return false;
			}
		} else if (!_replicaOptions.equals(other._replicaOptions)) {
			return false;
		}

		if (_returnAttachments != other._returnAttachments) {
			return false;
		}

		if (_syncModel != other._syncModel) {
			return false;
		}

		return true;
	}

	/**
	 * Hashes a geometry from its vertex coordinates in order. Any geometry that is not a
	 * MultiPath, MultiPoint or Envelope is cast to Point.
	 */
	private int generateGeometryHashcode(Geometry geom) {
		int result = 1;
		if (geom != null) {
			if (geom instanceof MultiPath) {
				MultiPath path = (MultiPath) geom;
				for (int i = 0; i < path.getPointCount(); i++) {
					result = generatePointHashCode(31, result,
							path.getPoint(i));
				}
			} else if (geom instanceof MultiPoint) {
				MultiPoint multiPoint = (MultiPoint) geom;
				for (int i = 0; i < multiPoint.getPointCount(); i++) {
					result = generatePointHashCode(31, result,
							multiPoint.getPoint(i));
				}
			} else if (geom instanceof Envelope) {
				Envelope env = (Envelope) geom;
				// Envelope corners are always folded in the same order: upper left, upper right,
				// lower left, lower right.
				result = generatePointHashCode(31, result,
						env.getUpperLeft());
				result = generatePointHashCode(31, result,
						env.getUpperRight());
				result = generatePointHashCode(31, result,
						env.getLowerLeft());
				result = generatePointHashCode(31, result,
						env.getLowerRight());
			} else {
				// Assuming it's a point type here
				result = generatePointHashCode(31, 1, (Point) geom);
			}
		}
		return result;
	}

	/**
	 * Each point's X and Y hashes are added to prime times the running result.
	 */
	private int generatePointHashCode(int prime, int result, Point point) {
		result = prime * result
				+ Double.valueOf(point.getX()).hashCode()
				+ Double.valueOf(point.getY()).hashCode();
		return result;
	}

	private static SyncModel determineSyncModel(FeatureServiceInfo serviceInfo) {
		// Chooses LAYER when the service supports per-layer sync, otherwise GEODATABASE.
		return serviceInfo.getSyncCapabilities().isPerLayerSyncSupported() ? SyncModel.LAYER
				: SyncModel.GEODATABASE;
	}

}
