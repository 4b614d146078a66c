/*
 * Runs route solves through a native route task whose handle is created in the constructor, and
 * loads a directions resource into it before each solve. retrieveDefaultRouteTaskParameters wraps
 * the native defaults, sets English and "NA Desktop" directions, and calls getNetworkDescription.
 * That call caches the description and creates the attribute helper. solve reads the helper field,
 * which stays 0 until getNetworkDescription has run. dispose frees both native handles.
 */
package com.esri.core.tasks.na;

import com.esri.core.internal.util.RuntimeInitializer;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Scanner;

class LocalRouteTask extends RouteTask {
	static {
		RuntimeInitializer.getInstance().initialize();
	}

	/**
	 * Native route task handle; set to 0 by dispose.
	 */
	private long mNativePtr;
	/**
	 * Attribute helper handle, created only by the first getNetworkDescription call; 0 before that
	 * and after dispose.
	 */
	private long mAttributeHelper;
	private NetworkDescription mDescription = null;
	/**
	 * The language and style of the directions resource last passed to setDirectionsResource; they
	 * let a repeat solve skip reloading it.
	 */
	private String mCachedDirectionsLanguage = null;
	private String mCachedDirectionsStyle = null;
	/**
	 * generateFallbackLanguage matches input against these codes, so they also decide which
	 * resource file name is built.
	 */
	private static final String[] directions_languages = new String[] { "ar",
			"de", "en", "es", "fr", "he", "it", "ja", "ko", "lt", "nl", "pl",
			"pt-BR", "pt-PT", "ru", "sv", "zh-CN" };
	private static final String[] directions_styles = new String[] {
			"NA Desktop", "NA Campus", "NA Navigation" };

	public LocalRouteTask(String url, String token) throws Exception {
		mNativePtr = createNativeRouteTask(url, token);
	}

	@Override
	public RouteParameters retrieveDefaultRouteTaskParameters()
			throws Exception {
		long nativePtr = getDefaultParameters(mNativePtr);
		RouteParameters ret = new LocalRouteParameters(nativePtr);
		ret.setDirectionsLanguage("en");
		ret.setDirectionsStyleName("NA Desktop");
		getNetworkDescription();
		return ret;
	}

	@Override
	public RouteResult solve(RouteParameters routeParams) {
		updateDirectionsRes(routeParams);
		// Slot 0 receives the effective impedance name and slot 1 the directions time attribute;
		// slot 2 goes to updateConvenience. Scales stay 1 unless the native call changes them.
		String[] augImpedance = new String[3];
		double[] augScale = new double[] { 1, 1, 1 };
		String[] newRestriction = augmentAttributes(mAttributeHelper,
				routeParams.getImpedanceAttributeName(),
				routeParams.getAccumulateAttributeNames(), augImpedance,
				augScale);
		// The parameters are rewritten only when the native call returns both an impedance name
		// and a new attribute list; the cast requires LocalRouteParameters.
		if (augImpedance[0] != null && newRestriction != null) {
			routeParams.setImpedanceAttributeName(augImpedance[0]);
			routeParams.setAccumulateAttributeNames(newRestriction);
			((LocalRouteParameters) routeParams)
					.setDirectionsTimeAttributeName(augImpedance[1]);

		}

		long nativePtr = solve(mNativePtr,
				((LocalRouteParameters) routeParams).getNativeHandle(), 0,
				routeParams);
		RouteResult ret = new RouteResult(nativePtr, routeParams);
		ret.updateConvenience(augImpedance[1], augImpedance[2], augScale[0],
				augScale[1], augScale[2]);
		return ret;
	}

	@Override
	public NetworkDescription getNetworkDescription() throws Exception {
		if (mDescription != null) {
			return mDescription;
		}

		NetworkDescription description = getNetworkDescription(mNativePtr);
		description.mSupportedDirectionsLanguages = Arrays
				.asList(directions_languages);
		description.mSupportedDirectionsStyles = Arrays
				.asList(directions_styles);
		mDescription = description;
		// The helper is created once, together with the cached description.
		mAttributeHelper = createAttributeHelper(mNativePtr, null, null, null,
				null, null);
		return description;

	}

	@Override
	public void dispose() {
		dispose(mNativePtr);
		mNativePtr = 0;
		releaseAttributeHelper(mAttributeHelper);
		mAttributeHelper = 0;
	}

	@Override
	protected void finalize() throws Throwable {
		dispose();
		super.finalize();
	}

	private void updateDirectionsRes(RouteParameters routeParams) {
		// When directions are not requested, language and style are not checked at all.
		if (!routeParams.isReturnDirections())
			return;

		SolveCondition escIsDirectionStyleValid = new SolveCondition(
				SolveCode.INVALID_DIRECTIONS_STYLE);
		SolveCondition escIsDirectionLanguageValid = new SolveCondition(
				SolveCode.INVALID_DIRECTIONS_LANGUAGE);

		String rawStyle = routeParams.getDirectionsStyleName();
		String rawLang = routeParams.getDirectionsLanguage();
		String folder = "desktop";
		String lang = generateFallbackLanguage(rawLang);
		if (lang == null) {
			throw new NetworkAnalystException(
					new SolveCondition[] { escIsDirectionLanguageValid },
					routeParams);
		}

		if (!containsCaseIgnore(directions_styles, rawStyle)) {
			throw new NetworkAnalystException(
					new SolveCondition[] { escIsDirectionStyleValid },
					routeParams);
		}

		// check cache first.
		do {
			if (mCachedDirectionsStyle == null
					|| false == mCachedDirectionsStyle
							.equalsIgnoreCase(rawStyle)) {
				break;
			}

			if (mCachedDirectionsLanguage == null
					|| false == mCachedDirectionsLanguage
							.equalsIgnoreCase(lang)) {
				break;
			}

			return;
		} while (false);

		// The folder defaults to desktop; for example, "na campus" maps to campus.
		if ("NA Campus".equalsIgnoreCase(rawStyle)) {
			folder = "campus";
		} else if ("NA Navigation".equalsIgnoreCase(rawStyle)) {
			folder = "navigation";
		}

		// The path is relative to this class's package. For example, style "NA Campus" with
		// language "FR" resolves "fr", giving res/campus/fr.json.
		InputStream input = this.getClass().getResourceAsStream(
				"res/" + folder + "/" + lang + ".json");
		if (input == null) {
			throw new NetworkAnalystException("Directions file missing");
		}
		Scanner s = new Scanner(input);
		String resource = "";
		try {
			// The \A delimiter makes the whole stream a single token; an empty file makes next()
			// throw.
			s = s.useDelimiter("\\A");
			resource = s.next();
		} finally {
			s.close();
		}

		setDirectionsResource(mNativePtr, resource);
		// The cache is updated only after the native call returns, so a failed load is retried on
		// the next solve.
		mCachedDirectionsStyle = rawStyle;
		mCachedDirectionsLanguage = lang;
	}

	/**
	 * An exact case-insensitive code match wins. Otherwise the last code that prefixes the
	 * lowercased input is used: "en-US" gives "en", "zh-TW" gives null.
	 */
	private static String generateFallbackLanguage(String language) {
		if (language == null) {
			return null;
		}
		String ret = null;
		String maybe = null;
		for (String lang : directions_languages) {
			if (lang.equalsIgnoreCase(language)) {
				ret = lang;
				break;
			}

			if (language.toLowerCase().startsWith(lang.toLowerCase())) {
				maybe = lang;
			}
		}

		if (ret == null) {
			ret = maybe;
		}

		return ret;
	}

	/**
	 * Returns false for a null or empty array or a null value; otherwise does a case-insensitive
	 * linear search.
	 */
	private static boolean containsCaseIgnore(String[] array, String check) {
		if (array == null || array.length == 0 || check == null) {
			return false;
		}
		for (String lang : array) {
			if (check.equalsIgnoreCase(lang)) {
				return true;
			}
		}
		return false;
	}

	static native long createAttributeHelper(long ptr, String[] inAttributeNames,
			String[] outAccumulateAttributeNames,
			String outImpedanceAttribute, String[] outRestrictions,
			String timeAttribute);

	static native String[] augmentAttributes(long ptr, String inImpedanceAttribute,
			String[] inAccumulateAttributes, String[] outEffectiveImpedance,
			double[] augScale);

	static native void releaseAttributeHelper(long ptr);

	native private long createNativeRouteTask(String url, String token);

	native private void dispose(long ptr);

	native private long getDefaultParameters(long ptr);

	native private NetworkDescription getNetworkDescription(long ptr);

	native private long solve(long ptr, long params,
			long nativeResult, RouteParameters restParams);

	native private void setDirectionsResource(long ptr, String src);
}
