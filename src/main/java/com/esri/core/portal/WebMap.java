package com.esri.core.portal;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.internal.tasks.TaskExecutors;
import com.esri.core.internal.util.JsonUtil;
import com.esri.core.io.UserCredentials;
import com.esri.core.map.Bookmark;
import com.esri.core.map.CallbackListener;
import com.esri.core.map.WebMapQuery;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.RejectedExecutionException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * A web map read from the JSON data of a {@link com.esri.core.portal.Portal
 * Portal} item or from a JSON response. It holds the basemap, the operational
 * layers, the bookmarks, the predefined queries, the version and the
 * application properties of the map.
 */
public class WebMap {
	WebMap() {
	}

	/**
	 * The parser must already sit on the opening brace of the web map object. The flag stays false
	 * here, so the item type must be WEBMAP or parsing ends in InvalidPortalItemIdException.
	 */
	protected WebMap(JsonParser jParser, PortalItem portalItem)
			throws Exception {
		this.portalItem = portalItem;
		parseJson(jParser);
	}

	protected WebMap(PortalItem portalItem) throws Exception {
		this(portalItem, false);
	}

	protected WebMap(PortalItem portalItem, boolean allowAnyItemType)
			throws Exception {
		this.portalItem = portalItem;
		JsonParser jParser = null;
		try {
			jParser = JsonUtil.createParser(portalItem.fetchData());
			// Moves onto the opening brace, so the first nextToken in parseJson yields the first
			// field name.
			jParser.nextToken();
			// This must be set before parseJson, because its last step rejects non-web-map items
			// unless this flag is set.
			this.allowAnyItemType = allowAnyItemType;
			parseJson(jParser);
		} finally {
			// The parser is closed even when fetching or parsing fails; the exception still
			// propagates to the caller.
			if (jParser != null)
				jParser.close();
		}
	}

	/**
	 * Get information about the web map.
	 * 
	 * @return PortalItem object
	 */
	public PortalItem getInfo() {
		return portalItem;
	}

	/**
	 * Get basemap information.
	 * 
	 * @return BaseMap object
	 */
	public BaseMap getBaseMap() {
		return baseMap;
	}

	/**
	 * Get list of the map's layers (basemaps are not included).
	 * 
	 * @return list of map layers
	 */
	public List<WebMapLayer> getOperationalLayers() {
		return operationalLayers;
	}

	/**
	 * Get map's bookmarks.
	 * 
	 * @return List of bookmarks or null.
	 */
	public List<Bookmark> getBookmarks() {
		return bookmarks;
	}

	/**
	 * Get predefined queries.
	 * 
	 * @return List of predefined queries or null.
	 */
	public List<WebMapQuery> getPredefinedQueries() {
		return predefinedQueries;
	}

	/**
	 * The WebMap version.
	 * 
	 * @return WebMap version
	 * 
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Get application properties.
	 * 
	 * @return the JSON text from webmap data that represents an application
	 *         configuration.
	 */
	public String getApplicationPropertiesJson() {
		return applicationProperties;
	}

	/**
	 * Get map options parsed from the WebMap.
	 * 
	 * @return MapOptions
	 */
	private MapOptions getMapOptions() {
		return mapOptions;
	}

	/**
	 * Asynchronously create a new {@link com.esri.core.portal.WebMap WebMap}
	 * object. The URL must carry the item ID, either as an id, webmap or
	 * services query parameter or as a sharing content items path.
	 * User can also pass a secured item ID share URL in which case the user must
	 * authenticate using the same credentials as those for the portal item that
	 * contains the webmap.
	 * 
	 * @param url
	 *            URL with item ID.
	 * @param userName
	 *            User name for secured map.
	 * @param password
	 *            Password for secured map.
	 * @param listener
	 *            CallbackListener.
	 */
	public static void newInstance(final URL url, final String userName,
			final String password, final CallbackListener<WebMap> listener) {
		try {

				// Errors inside the task go to the listener. If the pool rejects the task, the
				// listener is never called.
				TaskExecutors.pool.execute(new Runnable() {
					@Override
					public void run() {

						try {
							String myUrl = normalizeUrl(url);
							
							String token = null;
							
							// A token in the URL takes precedence over the user name and password,
							// and any referer parameter goes with it.
							if(myUrl.contains("token="))
							{
								token = extractQueryParam(myUrl, "token=");
							}
							
							UserCredentials credentials = null;
							if(token == null)
							{
								// An empty user name or password means no credentials, so the item
								// is fetched anonymously.
								if (userName != null && !userName.equals("")
										&& password != null
										&& !password.equals("")) {
									credentials = new UserCredentials();
									credentials.setUserAccount(userName, password);
								}
							}
							else
							{
								credentials = new UserCredentials();
								String referer = extractQueryParam(myUrl, "referer=");
								credentials.setUserToken(token, referer);
							}

							PortalItem portalItem = fetchItemFromUrl(myUrl, credentials);
							if (listener != null)
								listener.onCallback(portalItem != null ? new WebMap(
										portalItem) : null);
						} catch (Throwable t) {
							if (listener != null)
								listener.onError(t);
						}
					}
				});

		} catch (RejectedExecutionException rj) {
		}
	}

	/**
	 * Asynchronously create a new {@link com.esri.core.portal.WebMap WebMap}
	 * object. The URL must carry the item ID, either as an id, webmap or
	 * services query parameter or as a sharing content items path.
	 * User can also pass a secured item ID share URL in which case the user must
	 * authenticate using the same credentials as those for the portal item that
	 * contains the webmap.
	 * 
	 * @param url
	 *            URL with item ID.
	 * @param credentials
	 *            The user credentials.
	 * @param listener
	 *            CallbackListener.
	 */
	public static void newInstance(final URL url,
			final UserCredentials credentials,
			final CallbackListener<WebMap> listener) {

		try {
			// If the pool rejects the task, the listener is never called.
			TaskExecutors.pool.execute(new Runnable() {
				@Override
				public void run() {

					try {
						String myUrl = normalizeUrl(url);
						String token = null;
						
						if(myUrl.contains("token="))
						{
							token = extractQueryParam(myUrl, "token=");
						}
						
						// A token in the URL is written into the given credentials, so those
						// credentials must not be null in that case.
						if(token != null)
						{
							String referer = extractQueryParam(myUrl, "referer=");
							credentials.setUserToken(token, referer);
						}

						PortalItem portalItem = fetchItemFromUrl(myUrl, credentials);
						if (listener != null)
							listener.onCallback(portalItem != null ? new WebMap(
									portalItem) : null);
					} catch (Throwable t) {
						if (listener != null)
							listener.onError(t);
					}
				}
			});
		} catch (RejectedExecutionException rj) {
		}
	}

	/**
	 * Asynchronously create a new {@link com.esri.core.portal.WebMap WebMap}
	 * object from a {@code Portal} instance and a web map {@code itemId}.
	 * 
	 * @param itemId
	 *            The web map item ID.
	 * @param portal
	 *            A {@code Portal} object containing the web map.
	 * @param listener
	 *            CallbackListener.
	 */
	public static void newInstance(final String itemId, final Portal portal,
			final CallbackListener<WebMap> listener) {
		try {
			// If the pool rejects the task, the listener is never called.
			TaskExecutors.pool.execute(new Runnable() {
				@Override
				public void run() {
					try {
						PortalItem portalItem = PortalItem.fetchItem(portal,
								itemId);
						if (listener != null)
							listener.onCallback(portalItem == null ? null
									: new WebMap(portalItem));
					} catch (Throwable e) {
						if (listener != null)
							listener.onError(e);
					}
				}
			});
		} catch (RejectedExecutionException rj) {
		}
	}

	/**
	 * Create a new {@link com.esri.core.portal.WebMap WebMap} object from a
	 * {@code Portal} instance and a web map {@code itemId}.
	 * 
	 * @param itemId
	 *            The web map item ID.
	 * @param portal
	 *            A {@code Portal} object containing the web map.
	 * @return The {@link com.esri.core.portal.WebMap WebMap} instance. Null
	 *         should be checked, if {@code itemId} is invalid. An exception
	 *         might occur if no network connection is available.
	 * @throws Exception
	 */
	public static WebMap newInstance(String itemId, Portal portal)
			throws Exception {
		PortalItem portalItem = PortalItem.fetchItem(portal, itemId);
		return (portalItem == null ? null : new WebMap(portalItem));
	}

	/**
	 * Create a new {@link com.esri.core.portal.WebMap WebMap} object from a
	 * {@code PortalItem} object.
	 * 
	 * @param portalItem
	 *            PortalItem object containing the web map.
	 * @return A {@link WebMap WebMap} instance. Null should be checked result
	 *         of this method in case the {@link PortalItem PortalItem} supplied
	 *         is invalid.
	 * @throws Exception
	 */
	public static WebMap newInstance(PortalItem portalItem) throws Exception {
		return portalItem == null ? null : new WebMap(portalItem);
	}

	/**
	 * Create a new {@link com.esri.core.portal.WebMap WebMap} object from a JSON
	 * response.
	 * 
	 * @param jParser
	 *            JSON response
	 * @param extent
	 *            An initial map extent
	 * @param spatialRef
	 *            Spatial reference of the initial extent.
	 * @return A {@link WebMap WebMap} instance. Null should be checked result
	 *         of this method in case the {@link JsonParser JsonParser} supplied
	 *         is invalid.
	 * @throws Exception
	 */
	public static WebMap newInstance(JsonParser jParser, Envelope extent,
			SpatialReference spatialRef) throws Exception {
		if (jParser == null)
			return null;
		else {
			// The type is set to WEBMAP so the type check at the end of parsing passes for this
			// itemless map.
			PortalItem pt = new PortalItem(null);
			pt.type = PortalItemType.WEBMAP;
			// The extent is stored in WGS84 (4326). It is projected only when its spatial
			// reference is known and is not already 4326; otherwise it is stored unchanged.
			if (extent != null && spatialRef != null
					&& spatialRef.getID() != 4326) { // initial extent is always
														// deemed for WGS1984
				pt.extent = (Envelope) GeometryEngine.project(extent, spatialRef,
						SpatialReference.create(4326));
			} else
				pt.extent = extent;

			return new WebMap(jParser, pt);
		}
	}

	/**
	 * Create a new {@link com.esri.core.portal.WebMap WebMap} object from a
	 * {@code BaseMap} object.
	 * 
	 * @param baseMap
	 *            BaseMap object.
	 * @param extent
	 *            Initial map extent.
	 * @param spatialRef
	 *            Spatial reference of the initial extent.
	 * @return A {@link WebMap WebMap} instance. Null should be checked result
	 *         of this method in case the {@link BaseMap BaseMap} supplied
	 *         is null.
	 */
	public static WebMap newInstance(BaseMap baseMap, Envelope extent,
			SpatialReference spatialRef) {

		if (baseMap == null)
			return null;
		else {
			// No JSON is parsed here, so this map has only a basemap and an initial extent.
			WebMap webmap = new WebMap();
			webmap.baseMap = baseMap;
			/**
			 * initial extent is always deemed for geographic coordinate system
			 */
			if (extent != null && !extent.isEmpty() && spatialRef != null
					&& spatialRef.getID() != 4326) {
				extent = (Envelope) GeometryEngine.project(extent, spatialRef,
						SpatialReference.create(4326));
			}

			PortalItem pt = new PortalItem(null);
			pt.extent = extent;
			webmap.portalItem = pt;
			return webmap;
		}
	}

	protected static WebMap newInstance(String itemId, Portal portal,
			boolean allowAnyItemType) throws Exception {
		PortalItem portalItem = PortalItem.fetchItem(portal, itemId);
		return (portalItem == null ? null : new WebMap(portalItem,
				allowAnyItemType));
	}

	/**
	 * Returns the value of the query segment containing name, or null. Null also comes back when
	 * the URL has no '?' or more than one. Example: "h?id=abc&token=xyz" with "token=" gives
	 * "xyz".
	 */
	static String extractQueryParam(String url, String name) {
		String value = null;
		String urlSegment = null;
		StringTokenizer st = new StringTokenizer(url, "?");
		if (st.countTokens() == 2) {
			st.nextToken();
			urlSegment = st.nextToken();
			// An encoded '&' is decoded so the parameters can still be split.
			if (urlSegment.contains("%26")) {
				urlSegment = urlSegment.replace("%26", "&");
			}
			if (urlSegment.contains("&")) {
				st = new StringTokenizer(urlSegment, "&");
				while (st.hasMoreTokens()) {
					String seg = st.nextToken();
					// Matching is by substring and the value starts after the first '='. If
					// several segments match, the last one wins.
					if (seg.contains(name)) {
						value = seg.substring(
								(seg.indexOf("=") + 1), seg.length());
					}
				}
			} else if (urlSegment.contains(name)) {
				value = urlSegment.substring(
						(urlSegment.indexOf("=") + 1), urlSegment.length());
			}
		}

		return value;
	}

	private void parseJson(JsonParser jParser) throws Exception {
		if (jParser == null)
			return;

		// Allow backslash escaping of any character
		jParser.enable(JsonParser.Feature.ALLOW_BACKSLASH_ESCAPING_ANY_CHARACTER);

		String currentFieldName = null;
		// Each pass reads a field name, then steps onto its value; a value handler must leave the
		// parser on that value's last token.
		while (jParser.nextToken() != JsonToken.END_OBJECT) {
			currentFieldName = jParser.getCurrentName();
			jParser.nextToken();
			// A missing or blank field name stops parsing, and the fields after it are ignored.
			if (currentFieldName == null || currentFieldName.trim().length() == 0)
				break;

			if ("applicationProperties".equals(currentFieldName)) {
				ObjectMapper jsonObjectMapper = new ObjectMapper();
				JsonNode applicationPropertiesNode = jsonObjectMapper
						.readTree(jParser);
				// Kept as raw JSON text rather than parsed into objects.
				applicationProperties = applicationPropertiesNode.toString();
			} else if ("operationalLayers".equals(currentFieldName)) {
				// The list is created even when the value is not an array, so a present key yields
				// an empty list, not null.
				operationalLayers = new ArrayList<WebMapLayer>();

				if (jParser.getCurrentToken() == JsonToken.START_ARRAY) {
					while (jParser.nextToken() != JsonToken.END_ARRAY) {
						WebMapLayer layer = WebMapLayer.fromJson(jParser);
						operationalLayers.add(layer);
					}
				}
			} else if ("layers".equals(currentFieldName)) {
				layers = new ArrayList<WebMapSubLayer>();
				if (jParser.getCurrentToken() == JsonToken.START_ARRAY) {
					while (jParser.nextToken() != JsonToken.END_ARRAY) {
						layers.add(WebMapSubLayer.fromJson(jParser));
					}
				}
			} else if ("baseMap".equals(currentFieldName)) {
				baseMap = BaseMap.fromJson(jParser);
			} else if ("version".equals(currentFieldName)) {
				version = jParser.getText();
			} else if ("tasks".equals(currentFieldName)) {
				if (jParser.getCurrentToken() == JsonToken.START_OBJECT) {
					while (jParser.nextToken() != JsonToken.END_OBJECT) {
						if ("queryTasks".equals(jParser.getCurrentName())) {
							predefinedQueries = new ArrayList<WebMapQuery>();
							if (jParser.getCurrentToken() == JsonToken.START_ARRAY) {
								while (jParser.nextToken() != JsonToken.END_ARRAY) {
									WebMapQuery pd = WebMapQuery
											.fromJson(jParser);
									predefinedQueries.add(pd);
								}
							}
						}
					}
				}

			} else if ("bookmarks".equals(currentFieldName)) {
				bookmarks = new ArrayList<Bookmark>();
				if (jParser.getCurrentToken() == JsonToken.START_ARRAY) {
					while (jParser.nextToken() != JsonToken.END_ARRAY) {
						Bookmark bookmark = Bookmark.fromJson(jParser);
						bookmarks.add(bookmark);
					}
				}

			} else if ("mapOptions".equals(currentFieldName)) {
				mapOptions = new MapOptions();
				while (jParser.nextToken() != JsonToken.END_OBJECT) {
					currentFieldName = jParser.getCurrentName();
					jParser.nextToken();

					if ("time".equals(currentFieldName)) {
						List<Double> times = new ArrayList<Double>();
						if (jParser.getCurrentToken() == JsonToken.START_ARRAY) {
							while (jParser.nextToken() != JsonToken.END_ARRAY) {
								times.add(jParser.getDoubleValue());
							}
						}

						// A non-array time value leaves an empty array. Example: [1.0E12, 1.1E12]
						// gives a two-element array.
						mapOptions.time = new double[times.size()];
						for (int i = 0; i < times.size(); i++) {
							mapOptions.time[i] = times.get(i);
						}
					} else if ("utcOffset".equals(currentFieldName)) {
						mapOptions.utcOffset = jParser.getDoubleValue();
					} else if ("minScale".equals(currentFieldName)) {
						mapOptions.minScale = jParser.getDoubleValue();
					} else if ("maxScale".equals(currentFieldName)) {
						mapOptions.maxScale = jParser.getDoubleValue();
					} else {
						jParser.skipChildren();
					}
				}
			} else {
				jParser.skipChildren();
			}
		}

		// Load the web maps referenced by the operational layers' item ids and
		// copy their sub-layer information into the layers
		Map<String, Object> parents = new HashMap<String, Object>();
		// Operational layers that point to other portal items take their sub-layer data from those
		// items. This needs a portal to fetch from.
		if (operationalLayers != null && this.portalItem != null && this.portalItem.portal != null) {
			for (WebMapLayer opl : operationalLayers) {
				// Nothing is fetched when this map has its own layers, or when the layer already
				// has popup info or sub-layers.
				if ((this.layers != null && !this.layers.isEmpty())
						|| (opl.popupInfo != null) || (opl.subLayers != null && !opl.subLayers.isEmpty()))
					continue;

				if (opl != null && opl.itemId != null && opl.getType() != WebMapLayer.Type.KML
						&& opl.itemId.trim().length() > 0 && !parents.containsKey(opl.itemId)) {
					WebMap parent = null;
					try {
						// A referenced item is usually a service item, not a web map, so the type
						// check is switched off here.
						parent = newInstance(opl.itemId, this.portalItem.portal, true);
					} catch (Exception e) {
						// A failed fetch is printed and skipped, so one bad reference does not
						// stop the map from loading.
						e.printStackTrace();
						parent = null;
					}
					if (parent != null) {
						parents.put(opl.itemId, parent);
					}
				}
			}

			if (!parents.isEmpty()) {
				for (WebMapLayer opl : operationalLayers) {
					if (opl.itemId != null
							&& opl.itemId.trim().length() > 0) {
						WebMap parent = (WebMap) parents
								.get(opl.itemId);
						if (parent != null) {
							String opllUrl = opl.getUrl();
							
							if (parent.layers != null && opllUrl != null) {
								
									// A service root such as ".../MapServer" gets all of the
									// parent's layers. A URL like ".../MapServer/3" names one
									// layer and goes to the else branch.
									if(opllUrl.contains("/MapServer") && !opllUrl.matches(".+/MapServer/\\d+.*"))
									{
										opl.subLayers = parent.layers;
										if (opl.subLayers != null
												&& opl.subLayers.size() > 0 && opl.popupInfo == null) {
											opl.hiddenLegendLayerIds = new ArrayList<Integer>();
											for (WebMapSubLayer subLayer : opl.subLayers) {
												// Negative layer ids are left out of popup and
												// legend handling.
												if (subLayer.getLayerId() > -1) {

													if (subLayer.getWebMapPopupInfo() != null) {
														if (subLayer.getLayerURL() != null && subLayer.getLayerURL().trim().length() > 0)
														{
															subLayer.getWebMapPopupInfo()
																	.setLayerUrl(
																			subLayer.getLayerURL());
														}
														else
														{
																// With no own URL, the popup points at the service
																// URL plus the layer id. Example: ".../MapServer"
																// and id 2 give ".../MapServer/2".
																subLayer.getWebMapPopupInfo()
																.setLayerUrl(
																		opl.getUrl()
																				+ "/"
																				+ subLayer.getLayerId());
														}
														 
													}

													// A sub-layer without its own showLegend takes the
													// value from the operational layer.
													if (!subLayer.hasShowLegend()) {
														subLayer.showLegend = opl.isShowLegend();
													}

													if (subLayer.layerId != -1) {
														if (!subLayer.isShowLegend()) {
															opl.hiddenLegendLayerIds.add(subLayer
																	.getLayerId());
														}
													}
												}

											}
										}
									}
									else
									{
										for (WebMapSubLayer parentLayer : parent.layers) {
											// The slash keeps id 2 from matching
											// ".../MapServer/12".
											if (parentLayer != null && parentLayer.layerId > -1
													&& opllUrl.endsWith("/" + parentLayer.layerId)) {

												// Values already on the operational layer are kept;
												// the parent only fills gaps.
												if (parentLayer.layerDefinition != null
														&& opl.layerDefinition == null) {
													opl.layerDefinition = parentLayer.layerDefinition;
												}

												if (parentLayer.popupInfo != null
														&& opl.popupInfo == null) {
													opl.popupInfo = parentLayer.popupInfo;
													
													
													if (parentLayer.getLayerURL() != null && parentLayer.getLayerURL().trim().length() > 0)
													{
														parentLayer.getWebMapPopupInfo().setLayerUrl(parentLayer.getLayerURL());
													}
													else 
														parentLayer.getWebMapPopupInfo()
														.setLayerUrl(
																opl.getUrl()
																		+ "/"
																		+ parentLayer.getLayerId());
												}

												// Only the first parent layer whose id ends the URL
												// is used.
												break;
											}
										}
									} 
							}
						}
					}
				}
			}
		}

		// This runs after parsing, so a mismatched item type is reported only once all fields have
		// been read.
		if (portalItem.getType() != PortalItemType.WEBMAP && !allowAnyItemType)
			throw new InvalidPortalItemIdException(
					"Given portal item is not a web map");
	}

	/**
	 * Decodes only '=' and '?', so query parameters inside an encoded share URL can be found. If
	 * both cases occur, only the upper-case form is replaced.
	 */
	static String normalizeUrl(URL url) {
		String myUrl = url.toString();

		if (myUrl.contains("%3D")) {
			myUrl = myUrl.replace("%3D", "=");
		} else if (myUrl.contains("%3d")) {
			myUrl = myUrl.replace("%3d", "=");
		}

		if (myUrl.contains("%3F")) {
			myUrl = myUrl.replace("%3F", "?");
		} else if (myUrl.contains("%3f")) {
			myUrl = myUrl.replace("%3f", "?");
		}

		return myUrl;
	}

	static PortalItem fetchItemFromUrl(final String url,
			UserCredentials credentials) throws Exception {

		String splitWord = "?id=";
		String id = null;
		String portalRoot = null;

		// The item id comes from an id, webmap or services query parameter, or
		// from the path after a sharing content items segment
		if (url.contains(splitWord)) {
			id = extractQueryParam(url, "id=");
		} else if (url.contains("?webmap=")) {
			id = extractQueryParam(url, "webmap=");
		} else if (url.contains("?services=")) {
			id = extractQueryParam(url, "services=");
		} else if (url.contains("/sharing/content/items/")) {
			id = url.substring(url.indexOf("/sharing/content/items/")
					+ "/sharing/content/items/".length());

			// A query string after the id is cut off.
			if (id != null && id.contains("?")) {
				id = id.substring(0, id.indexOf("?"));
			}

			splitWord = "/sharing";
		} else if (url.contains("/sharing/rest/content/items/")) {
			id = url.substring(url.indexOf("/sharing/rest/content/items/")
					+ "/sharing/rest/content/items/".length());

			if (id != null && id.contains("?")) {
				id = id.substring(0, id.indexOf("?"));
			}

			splitWord = "/sharing";
		}

		portalRoot = url.substring(0, url.lastIndexOf(splitWord));

		PortalItem portalItem = null;

		Portal portal = new Portal(portalRoot, credentials);
		portalItem = PortalItem.fetchItem(portal, id);

		return portalItem;
	}

	public UserCredentials getCredentials() {
		if (this.portalItem != null && this.portalItem.portal != null)
			return this.portalItem.portal.getCredentials();
		else
			return null;
	}
	
	public Envelope getInitExtent()
	{
		// A map created without a portal item has no initial extent.
		if(this.portalItem == null)
			return null;
		
		return this.portalItem.getExtent();
	}

	private final class MapOptions {
		double minScale;

		double maxScale;

		double[] time;

		double utcOffset;

		private double getMinScale() {
			return this.minScale;
		}

		private double getMaxScale() {
			return this.maxScale;
		}

		public double[] getTime() {
			return this.time;
		}

		public double getUtcOffset() {
			return this.utcOffset;
		}
	}

	MapOptions mapOptions;
	BaseMap baseMap;
	List<Bookmark> bookmarks;
	List<WebMapQuery> predefinedQueries;
	List<WebMapLayer> operationalLayers;
	String applicationProperties;
	String version;
	PortalItem portalItem;
    List<WebMapSubLayer> layers;
    
    private boolean allowAnyItemType;
}
