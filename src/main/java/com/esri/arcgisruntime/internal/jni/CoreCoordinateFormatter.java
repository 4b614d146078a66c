/*
 * Converts between coordinate notation strings and native point objects through JNI. Each from
 * method passes the text, a spatial reference handle and, where needed, an enum's integer value to
 * a native call, then wraps the returned handle with CorePoint.fromHandle. Each to method passes a
 * point handle and format options down and decodes the returned UTF-8 bytes into a String. Null
 * wrapper arguments go to native code as handle 0, and a null byte array comes back as a null
 * String. The class keeps no state, and all its methods are static.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

public class CoreCoordinateFormatter {

	static {

		// Runs when the class is initialized. Java guarantees that happens before the first static
		// method here is called, so the runtime environment is set up before any native method is
		// reached.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * precision must be non-null because its getValue is called before the native call. A null
	 * spatial reference is sent as handle 0.
	 */
	public static CorePoint fromGARS(String GARSString,
			CoreSpatialReference spatialReference, GarsPrecision precision) {

		return CorePoint.fromHandle(CoreCoordinateFormatter.nativeFromGARS(GARSString,
				(spatialReference != null ? spatialReference.getHandle() : 0L),
				precision.getValue()));
	}

	public static CorePoint fromGeoRef(String geoRefString,
			CoreSpatialReference spatialReference) {

		return CorePoint.fromHandle(CoreCoordinateFormatter.nativeFromGeoRef(
				geoRefString, (spatialReference != null ? spatialReference.getHandle()
						: 0L)));
	}

	public static CorePoint fromLatitudeLongitude(String latLongString,
			CoreSpatialReference spatialReference) {

		return CorePoint.fromHandle(CoreCoordinateFormatter.nativeFromLatitudeLongitude(
				latLongString, (spatialReference != null ? spatialReference
						.getHandle() : 0L)));
	}

	public static CorePoint fromMGRS(String mgrsString,
			CoreSpatialReference spatialReference, MgrsPrecision precision) {

		return CorePoint.fromHandle(CoreCoordinateFormatter.nativeFromMGRS(mgrsString,
				(spatialReference != null ? spatialReference.getHandle() : 0L),
				precision.getValue()));
	}

	public static CorePoint fromUSNG(String USNGString,
			CoreSpatialReference spatialReference) {

		return CorePoint.fromHandle(CoreCoordinateFormatter.nativeFromUSNG(USNGString,
				(spatialReference != null ? spatialReference.getHandle() : 0L)));
	}

	/**
	 * mode must be non-null, since only its integer value from getValue reaches native code.
	 */
	public static CorePoint fromUTM(String UTMString,
			CoreSpatialReference spatialReference, UtmConversionMode mode) {

		return CorePoint.fromHandle(CoreCoordinateFormatter.nativeFromUTM(UTMString,
				(spatialReference != null ? spatialReference.getHandle() : 0L),
				mode.getValue()));
	}

	public static String toGARS(CorePoint point) {

		// A null point is sent as handle 0. The native result is a byte array rather than a String
		// and is decoded as UTF-8 below.
		byte[] garsBytes = CoreCoordinateFormatter.nativeToGARS((point != null ? point
				.getHandle() : 0L));
		String gars = null;
		try {
			// A null array from native code yields a null String rather than an exception, so
			// callers must check for null.
			gars = garsBytes != null ? new String(garsBytes, "UTF-8") : null;
		} catch (UnsupportedEncodingException e) {
			// The checked encoding exception is rethrown as ArcGISRuntimeException with the common
			// user-defined failure code, so the method needs no throws clause. Every to method
			// below follows the same pattern.
			throw new ArcGISRuntimeException(
					ErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return gars;
	}

	public static String toGeoRef(CorePoint point, int numDigits) {

		byte[] geoRefBytes = CoreCoordinateFormatter.nativeToGeoRef(
				(point != null ? point.getHandle() : 0L), numDigits);
		String geoRef = null;
		try {
			geoRef = geoRefBytes != null ? new String(geoRefBytes, "UTF-8")
					: null;
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(
					ErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return geoRef;
	}

	public static String toLatitudeLongitude(CorePoint point,
			LatitudeLongitudeFormat format, int precision) {

		// format must be non-null since getValue is called on it. precision is passed through
		// unchanged, so its valid range is decided natively.
		byte[] latLongBytes = CoreCoordinateFormatter
				.nativeToLatitudeLongitude((point != null ? point.getHandle() : 0L),
						format.getValue(), precision);
		String latLong = null;
		try {
			latLong = latLongBytes != null ? new String(latLongBytes, "UTF-8")
					: null;
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(
					ErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return latLong;
	}

	public static String toMGRS(CorePoint point, MgrsPrecision precision,
			int numDigits, boolean includeSpaces) {

		// precision must be non-null. numDigits and includeSpaces go to native code as given, and
		// their accepted values are decided there.
		byte[] mgrsBytes = CoreCoordinateFormatter.nativeToMGRS(
				(point != null ? point.getHandle() : 0L), precision.getValue(), numDigits,
				includeSpaces);
		String mgrs = null;
		try {
			mgrs = mgrsBytes != null ? new String(mgrsBytes, "UTF-8") : null;
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(
					ErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return mgrs;
	}

	public static String toUSNG(CorePoint point, int numDigits,
			boolean includeSpaces) {

		byte[] usngBytes = CoreCoordinateFormatter.nativeToUSNG(
				(point != null ? point.getHandle() : 0L), numDigits, includeSpaces);
		String usng = null;
		try {
			usng = usngBytes != null ? new String(usngBytes, "UTF-8") : null;
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(
					ErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return usng;
	}

	public static String toUTM(CorePoint point, UtmConversionMode mode,
			boolean includeSpaces) {

		byte[] utmBytes = CoreCoordinateFormatter.nativeToUTM(
				(point != null ? point.getHandle() : 0L), mode.getValue(), includeSpaces);
		String utm = null;
		try {
			utm = utmBytes != null ? new String(utmBytes, "UTF-8") : null;
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(
					ErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return utm;
	}

	/**
	 * The native counterparts return a point handle for the from methods and UTF-8 bytes for the
	 * to methods. Enum arguments arrive as their integer values.
	 */
	private static native long nativeFromGARS(String GARSString,
			long spatialReferenceHandle, int precision);

	private static native long nativeFromGeoRef(String geoRefString,
			long spatialReferenceHandle);

	private static native long nativeFromLatitudeLongitude(String latLongString,
			long spatialReferenceHandle);

	private static native long nativeFromMGRS(String mgrsString,
			long spatialReferenceHandle, int precision);

	private static native long nativeFromUSNG(String usngString,
			long spatialReferenceHandle);

	private static native long nativeFromUTM(String utmString,
			long spatialReferenceHandle, int mode);

	private static native byte[] nativeToGARS(long pointHandle);

	private static native byte[] nativeToGeoRef(long pointHandle, int numDigits);

	private static native byte[] nativeToLatitudeLongitude(long pointHandle,
			int format, int precision);

	private static native byte[] nativeToMGRS(long pointHandle, int precision,
			int numDigits, boolean includeSpaces);

	private static native byte[] nativeToUSNG(long pointHandle, int numDigits,
			boolean includeSpaces);

	private static native byte[] nativeToUTM(long pointHandle, int mode,
			boolean includeSpaces);
}
