package com.esri.core.geometry;

import com.esri.core.internal.geometry.ConversionType;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;

/**
 * Coordinate system definition.
 *
 */
public class SpatialReference implements Serializable {

	/**
	 * Create SpatialReference from well-known id.
	 * 
	 * @param wkid
	 *            Value of well-known id.
	 * @return Instance of SpatialReference.
	 */

	public static SpatialReference create(int wkid) {
		SpatialReference pe = new SpatialReference(wkid);
		return pe;
	}

	/**
	 * Creates SpatialReference from WKT (well-known text). The well-known id
	 * is looked up from the WKT.
	 * 
	 * @param wkt
	 *            Well-known text.
	 * @return Instance of SpatialReference.
	 */

	public static SpatialReference create(String wkt) {
		SpatialReference sr = new SpatialReference(wkt);
		// The private String constructor leaves wkid at -1, so the id looked up from the WKT has
		// to be stored afterwards.
		sr.wkid = sr.nativeGetWKID(wkt);
		return sr;
	}

	/**
	 * Creates a SpatialReference for local coordinate system.
	 * 
	 * @param unit
	 *            XY-unit.
	 * @return Instance of SpatialReference.
	 */

	public static SpatialReference createLocal(Unit unit) {
		SpatialReference pe = new SpatialReference();
		pe.unit = unit;
		return pe;
	}

	/**
	 * Creates SpatialReference for local coordinate system.
	 */
	public static SpatialReference createLocal() {
		return new SpatialReference();
	}

	public static SpatialReference fromJson(JsonParser jp) throws Exception {
		if (!InternalUtils.a(jp))
			return null;

		int wkid0 = 0;
		String wkt = null;

		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String field = jp.getCurrentName();
			// Advance from the field name to its value token.
			jp.nextToken();

			// A null value leaves the defaults in place, so "wkid": null behaves like a missing
			// wkid.
			if (jp.getCurrentToken() == JsonToken.VALUE_NULL)
				continue;

			if ("wkid".equals(field)) {
				wkid0 = jp.getIntValue();
				continue;
			}

			if ("wkt".equals(field)) {
				wkt = jp.getText();
				continue;
			}

			// Skips nested objects or arrays of unknown fields, so the loop stays at this object's
			// level.
			jp.skipChildren();

		}

		// A positive wkid wins over the WKT. If creating from it throws IllegalArgumentException,
		// the WKT is used when it is non-empty; otherwise the exception propagates. With neither
		// usable, the result is null.
		if (wkid0 > 0) {
			try {
				return SpatialReference.create(wkid0);
			} catch (IllegalArgumentException e) {
				if (wkt == null || wkt.length() == 0)
					throw e;
			}
		}

		if (wkt != null && wkt.length() > 0)
			return SpatialReference.create(wkt);

		return null;
	}

	public String toJson() {
		StringBuilder sb = new StringBuilder();
		sb.append("{");

		// Only the id is written. For example, 4326 gives {"wkid":4326}, while a local or WKT-only
		// reference gives {}.
		if (wkid > 0) {
			sb.append("\"wkid\":" + wkid);
		}

		sb.append("}");

		return sb.toString();
	}

	protected SpatialReference(int wkid) {
		this.wkt = null;
		this.unit = null;
		this.tolerance = Double.NaN;
		this.wkid = wkid;
		this.gcs = null;
	}

	protected SpatialReference() {
		this.wkid = -1;
		this.wkt = null;
		this.unit = null;
		this.tolerance = Double.NaN;
		this.gcs = null;
	}

	private SpatialReference(String wkt) {
		this.wkid = -1;
		this.wkt = wkt;
		this.unit = null;
		this.tolerance = Double.NaN;
		this.gcs = null;
	}

	/**
	 * Gets the SpatialReferences type.
	 * 
	 */

	public Type getCoordinateSystemType() {
		// A wkid of 0 is treated as a WKT-defined system, so the type is read from the text
		// instead of the id.
		if (wkid == 0)
			return Type.fromCode(this.nativeGetCoordinateSystemTypeFromWKT(wkt));

		int systemType = this.nativeGetCoordinateSystemType(wkid);
		return Type.fromCode(systemType);
	}

	/**
	 * Get current well-known id
	 * 
	 * @return Value of current well-known id.
	 */

	public int getID() {
		return wkid;
	}

	/**
	 * Gets latest well-known id for this coordinate system.
	 * 
	 * @return Latest well-known id available for this coordinate system.
	 */
	public int getLatestID() {
		// Here 0 routes to the WKT and -1 (local) returns -1 without a native call.
		if (wkid == 0)
			return this.nativeGetLatestIDFromWKT(wkt);

		if (wkid == -1)
			return -1;

		return this.nativeGetLatestID(wkid);
	}

	/**
	 * Returns old WKID for this coordinate system.
	 * 
	 * @return Old WKID.
	 */
	public int getOldID() {
		if (wkid == 0)
			return this.nativeGetOldIDFromWKT(wkt);

		if (wkid == -1)
			return -1;

		return this.nativeGetOldID(wkid);
	}

	/**
	 * Get current WelKnownText (WKT).
	 * <p>
	 * WKT can be created using one of the <code>create</code> methods or be
	 * provided by the system if SpatialReference was created with the
	 * <code>wkid</code>.
	 * 
	 * @return WKT For this SpatialReference.
	 */

	public String getText() {
		// A local reference with no WKT has nothing to return. For an id-based reference the WKT
		// is fetched once and cached in wkt.
		if (wkt == null && this.wkid == -1)
			return null;

		if (wkt == null)
			wkt = this.nativeGetWKT(wkid);

		return wkt;
	}

	/**
	 * Get XY-unit, or linear unit if the SpatialReference is Local.
	 * <p>
	 * 
	 * @return XY-unit.
	 */

	public Unit getUnit() {
		// The unit is resolved once and cached. A local reference created without a unit stays
		// null here.
		if (unit == null) {
			if (wkid > 0) {
				int ordinal = this.nativeGetUnit(wkid);
				unit = Unit.create(ordinal);
			} else if (wkt != null) {
				unit = Unit.a(wkt);
			}
		}

		return unit;
	}

	double queryTolerance(int foreshortening) {
		double t;

		t = this.nativeGetTolerance(wkid, foreshortening);

		return t;
	}

	/**
	 * Get default tolerance for this coordinate system.
	 */
	public double getTolerance() {
		// NaN marks "not yet queried". If the native lookup itself returns NaN, it is queried
		// again on every call.
		if (Double.isNaN(tolerance))
			tolerance = queryTolerance(0);

		return tolerance;
	}

	/**
	 * Get the base geographic coordinate system (GCS) related to this
	 * coordinate system.
	 * <p>
	 * 
	 * @return SpatialReference of the GCS.
	 */

	public SpatialReference getGCS() {
		// The GCS reference is built once and reused on later calls.
		if (this.gcs == null) {
			int gcsid = this.nativeGetGCS(wkid);
			gcs = new SpatialReference(gcsid);
		}

		return gcs;
	}

	/**
	 * Gets extent of known pannable area for coordinate system
	 * <p>
	 * 
	 * @return Envelope of the pannable area, or null if none is known.
	 */

	public Envelope getPannableExtent() {
		com.esri.core.geometry.Envelope env = null;

		// A local reference never reaches native code. Any result other than exactly four values
		// yields null.
		if (wkid != -1) {
			double[] xywh = this.nativeGetPannableExtent(wkid);
			if (xywh != null && xywh.length == 4)
				env = new com.esri.core.geometry.Envelope(xywh[0], xywh[1],
						xywh[2], xywh[3]);
		}

		return env;
	}

	/**
	 * Check if this is the spatial reference for WGS84. WKID will be tested if
	 * it is WKID_WGS84.
	 * <p>
	 * 
	 * @return WGS84 Spatial Reference status.
	 */

	public boolean isWGS84() {
		return wkid == WKID_WGS84;
	}

	/**
	 * Determines if this SpatialReference is one of the Web Mercator
	 * coordinate systems:
	 * <p>
	 * Returns <code>true</code> if the WKID is WKID_WGS84_WEB_MERCATOR,
	 * WKID_WGS84_WEB_MERCATOR_AUXILIARY_SPHERE or
	 * WKID_WGS84_WEB_MERCATOR_AUXILIARY_SPHERE_10, or <code>false</code>
	 * otherwise.
	 * 
	 */
	public boolean isAnyWebMercator() {
		return wkid == WKID_WGS84_WEB_MERCATOR
				|| wkid == WKID_WGS84_WEB_MERCATOR_AUXILIARY_SPHERE
				|| wkid == WKID_WGS84_WEB_MERCATOR_AUXILIARY_SPHERE_10;
	}

	/**
	 * Serialization writes a SpatialReferenceSerializer in place of this object, so none of these
	 * fields are written directly.
	 */
	Object writeReplace() throws ObjectStreamException {
		SpatialReferenceSerializer sr = new SpatialReferenceSerializer();
		sr.setSpatialReferenceByValue(this);
		return sr;
	}

	/**
	 * Equality is decided by id first. Two Web Mercator ids count as equal (102100 equals 3857).
	 * Two positive ids that differ end the check. Otherwise the WKT texts are compared ignoring
	 * case, and getText may fetch and cache the WKT as a side effect.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;

		if (!(obj instanceof SpatialReference))
			return false;

		SpatialReference other = (SpatialReference) obj;
		int srid0 = other.getID();
		int myId = this.getID();

		// Equal ids match here, including two local references that both carry -1.
		if (myId == srid0)
			return true;

		if (myId > 0 || srid0 > 0) {
			if (this.isAnyWebMercator() && other.isAnyWebMercator()) {
				return true;
			}
			if (myId > 0 && srid0 > 0)
				return false;
		}

		String text = other.getText();

		if (text != null && this.getText() != null) {
			return this.getText().toLowerCase().equals(text.toLowerCase());
		}

		return false;
	}

	@Override
	public int hashCode() {
		// References can be equal through an id alias or through their texts, so a
		// shared value keeps hashing consistent with equals.
		return 0;
	}

	@Override
	public String toString() {
		return "SpatialReference [mWKID=" + wkid + ", mWKT=" + wkt + ", mUnit="
				+ unit + ", mTolerance=" + tolerance + ", mGCS=" + gcs + "]";
	}

	/**
	 * <p>
	 * Provides a simple mechanism for calculating the amount of convergence in
	 * the map at the location of the input projected coordinates.
	 * 
	 * Convergence angle starts as a perfect cross where the North line on the
	 * map points top and East line points to the right. As the mapped area
	 * stretches to north and south, north line of the map starts to converge
	 * with the central meridian (the one that is mapped as a straight vertical
	 * line). East line does the opposite: starts to diverge and curve down.
	 * Convergence angle at a certain point is measured between the straight
	 * East line and the curved one.
	 * 
	 * This method takes a location point in the map coordinate system and
	 * returns the angle of convergence at this location.
	 * <p>
	 * 
	 * @param pt
	 *            is the input point in the map coordinate system.
	 * 
	 * @return A double value of the convergence angle.
	 */

	public double getConvergenceAngle(Point pt) {
		return nativeGetConvergenceAngle(pt.getX(), pt.getY(), wkid);
	}

	/**
	 * Converts text to points in the given spatial reference.
	 */
	static List<Point> stringsToPoints(List<String> text, SpatialReference sr,
			ConversionType conversionType, int flags) {
		// Both the id and the WKT are passed to native code, and getText may fetch and cache the
		// WKT.
		if (text == null || sr == null)
			throw new RuntimeException("Conversion of coordinates failed. "
					+ "Input coordinates and/or spatial reference is null.");

		String[] in = text.toArray(new String[0]);
		double[][] out = nativeToPoints(in, sr.getID(), sr.getText(),
				conversionType.getCode(), flags);
		return arrayToPoints(out);
	}

	/**
	 * Converts points to text in the format corresponding to the given
	 * conversion type. The spatial reference that is passed to this method will
	 * act as a source spatial reference.
	 */
	static List<String> pointsToStrings(List<Point> input, SpatialReference sr,
			ConversionType conversionType, int flags, int sigDigit,
			boolean bPrefix, boolean bSpacesOnly) {
		if (input == null || sr == null)
			throw new RuntimeException("Conversion of points failed. "
					+ "Input points and/or spatial reference is null.");

		double[][] points = pointsToArray(input);
		String[] text = nativeFromPoints(points,
				sr.getID(), sr.getText(), conversionType.getCode(), flags,
				sigDigit, bPrefix, bSpacesOnly);

		// The returned list is fixed-size and backed by the array, so add and remove throw
		// UnsupportedOperationException.
		return Arrays.asList(text);
	}

	/**
	 * 
	 * Returns a list of points if the input array is not null; otherwise
	 * returns null.
	 */
	private static List<Point> arrayToPoints(double[][] input) {
		List<Point> result = null;
		if (input != null) {
			result = new LinkedList<Point>();
			for (int i = 0; i < input.length; i++) {
				result.add(new Point(input[i][0], input[i][1]));
			}
		}
		return result;
	}

	/**
	 * Converts the input list to a matrix (first dimension is for the length
	 * of the list, the second dimension is for the coordinates of the points).
	 */
	private static double[][] pointsToArray(List<Point> input) {
		double[][] result = null;
		if (input != null) {
			result = new double[input.size()][2];

			int i = 0;
			for (Point p : input) {
				// A single null point fails the whole conversion; no partial result is returned.
				if (p != null) {
					result[i][0] = p.getX();
					result[i][1] = p.getY();
				} else {
					throw new RuntimeException(
							"Conversion of one or more points failed. "
									+ "One of the input points is null.");
				}
				i++;
			}
		}
		return result;
	}

	static native String nativeGetWKT(int wkid);

	public static int WKID_WGS84 = 4326;
	public static int WKID_WGS84_WEB_MERCATOR = 102113;
	public static int WKID_WGS84_WEB_MERCATOR_AUXILIARY_SPHERE = 102100;
	public static int WKID_WGS84_WEB_MERCATOR_AUXILIARY_SPHERE_10 = 3857;

	static native int nativeGetWKID(String wkt);

	static native double[] nativeGetPannableExtent(int wkid);

	static native double nativeGetTolerance(int wkid, int foreshortening);

	static native int nativeGetOldID(int wkid);

	static native int nativeGetUnit(int wkid);

	static native int nativeGetCoordinateSystemType(int wkid);

	static native int nativeGetCoordinateSystemTypeFromWKT(String wkt);

	static native int nativeGetLatestID(int wkid);

	static native int nativeGetGCS(int wkid);

	static native int nativeGetOldIDFromWKT(String wkt);

	static native int nativeGetLatestIDFromWKT(String wkt);

	static native double nativeGetConvergenceAngle(double x, double y, int wkid);

	/**
	 * Converts a list of text to a list of two dimensional points in this
	 * spatial reference.
	 */
	static native double[][] nativeToPoints(String[] input, int wkid,
			String wkt, int code, int flags);

	/**
	 * Converts a list of two dimensional points to a list of text strings in
	 * the format corresponding to the given conversion type. The spatial
	 * reference that is passed to this method will act as a source spatial
	 * reference.
	 */
	static native String[] nativeFromPoints(double[][] input, int wkid,
			String wkt, int code, int flags, int digits, boolean bUoMPrefix,
			boolean bSpacesOnly);

	/** Projection type. See SpatialReference.getCoordinateSystemType. */
	public static enum Type {
		LOCAL(0), GEOGRAPHIC(1), PROJECTED(2);

		private int m_code;

		private Type(int code) {
			m_code = code;
		}

		/**
		 * Any unrecognised code falls back to LOCAL.
		 */
		public static Type fromCode(int code) {
			switch (code) {
			case 1:
				return GEOGRAPHIC;

			case 2:
				return PROJECTED;

			case 0:
			default:
				return LOCAL;
			}
		}

		public static int toCode(Type type) {
			return type.m_code;
		}
	};

	static {
		// Runs once when the class is initialised, before any of the native methods above can be
		// called.
		GeometryEngine.a();
	}

	private static final long serialVersionUID = 0x1L;
	private int wkid;
	private String wkt;
	private Unit unit;
	private double tolerance;
	private SpatialReference gcs;
}
