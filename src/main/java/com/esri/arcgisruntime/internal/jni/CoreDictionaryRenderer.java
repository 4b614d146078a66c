/*
 * Extends CoreRenderer with a renderer built from a dictionary symbol style and optional field
 * override dictionaries, plus settings for text visibility. The constructors create the native
 * renderer and store its handle in the inherited field. Getters wrap returned handles with
 * CoreDictionarySymbolStyle.fromHandle or CoreDictionary.fromHandle, and setters pass values or
 * handles straight to JNI. The handle field and getHandle come from the superclass.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreDictionaryRenderer extends CoreRenderer {

	public static CoreDictionaryRenderer fromHandle(long handle) {

		CoreDictionaryRenderer renderer = null;

		// A zero handle gives null instead of an empty renderer.
		if (handle != 0) {
			renderer = new CoreDictionaryRenderer();
			// Any handle left by superclass construction is destroyed first, so adopting the given
			// handle does not leak it.
			if (renderer.handle != 0) {
				CoreDictionaryRenderer.nativeDestroy(renderer.handle);
			}
			renderer.handle = handle;
		}

		return renderer;
	}

	/**
	 * Creates no native object, because fromHandle supplies the handle itself.
	 */
	private CoreDictionaryRenderer() {
	}

	public CoreDictionaryRenderer(CoreDictionarySymbolStyle dictionarySymbolStyle) {
		handle = CoreDictionaryRenderer.nativeCreateWithDictionarySymbolStyle(dictionarySymbolStyle != null ? dictionarySymbolStyle.getHandle() : 0L);
	}

	public CoreDictionaryRenderer(CoreDictionarySymbolStyle dictionarySymbolStyle, CoreDictionary symbologyFieldOverrides, CoreDictionary textFieldOverrides) {

		// A null style or either null override dictionary is sent as handle 0.
		handle = CoreDictionaryRenderer.nativeCreateWithDictionarySymbolStyleAndOverrides(dictionarySymbolStyle != null ? dictionarySymbolStyle.getHandle() : 0L,
				symbologyFieldOverrides != null ? symbologyFieldOverrides.getHandle() : 0, textFieldOverrides != null ? textFieldOverrides.getHandle() : 0);

	}

	public CoreDictionarySymbolStyle getDictionarySymbolStyle() {

		return CoreDictionarySymbolStyle.fromHandle(CoreDictionaryRenderer.nativeGetDictionarySymbolStyle(getHandle()));
	}

	public void setDictionarySymbolStyle(CoreDictionarySymbolStyle value) {

		// A null style is passed as handle 0.
		CoreDictionaryRenderer.nativeSetDictionarySymbolStyle(getHandle(), (value != null ? value.getHandle() : 0));
	}

	public CoreDictionary getSymbologyFieldOverrides() {

		// CoreDictionary.fromHandle gives a new wrapper on each call, or null when native code
		// returns 0.
		return CoreDictionary.fromHandle(CoreDictionaryRenderer.nativeGetSymbologyFieldOverrides(getHandle()));
	}

	public CoreDictionary getTextFieldOverrides() {

		return CoreDictionary.fromHandle(CoreDictionaryRenderer.nativeGetTextFieldOverrides(getHandle()));
	}
	
	/**
	 * The scale is returned exactly as native code reports it.
	 */
	public double getTextVisibilityMaxScale() {

		return CoreDictionaryRenderer.nativeGetTextVisibilityMaxScale(getHandle());
	}

	public void setTextVisibilityMaxScale(double value) {

		// The value goes to native code as given, and this method does not compare it with the
		// minimum scale.
		CoreDictionaryRenderer.nativeSetTextVisibilityMaxScale(getHandle(), value);
	}

	public double getTextVisibilityMinScale() {

		return CoreDictionaryRenderer.nativeGetTextVisibilityMinScale(getHandle());
	}

	public void setTextVisibilityMinScale(double value) {

		// Like the maximum, this is passed unchanged and is not checked against the other limit
		// here.
		CoreDictionaryRenderer.nativeSetTextVisibilityMinScale(getHandle(), value);
	}

	public boolean getTextVisible() {

		return CoreDictionaryRenderer.nativeGetTextVisible(getHandle());
	}

	public void setTextVisible(boolean value) {

		CoreDictionaryRenderer.nativeSetTextVisible(getHandle(), value);
	}

	/**
	 * Each native creator takes the style and override dictionaries as handles, with 0 standing
	 * for null.
	 */
	private static native long nativeCreateWithDictionarySymbolStyle(long native_dictionarySymbolStyle);

	private static native long nativeCreateWithDictionarySymbolStyleAndOverrides(long native_dictionarySymbolStyle, long native_symbologyFieldOverrides, long native_textFieldOverrides);

	private static native long nativeGetDictionarySymbolStyle(long mHandle);

	private static native long nativeGetSymbologyFieldOverrides(long mHandle);

	private static native long nativeGetTextFieldOverrides(long mHandle);

	private static native double nativeGetTextVisibilityMaxScale(long mHandle);

	private static native double nativeGetTextVisibilityMinScale(long mHandle);

	private static native boolean nativeGetTextVisible(long mHandle);

	private static native void nativeSetDictionarySymbolStyle(long mHandle, long native_value);

	private static native void nativeSetTextVisibilityMaxScale(long mHandle, double native_value);

	private static native void nativeSetTextVisibilityMinScale(long mHandle, double native_value);

	private static native void nativeSetTextVisible(long mHandle, boolean native_value);

}
