/*
 * Wraps a native dash geometric effect that is created either empty or from a CoreVector dash
 * template, and reads that template back as a CoreVector.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreDashGeometricEffect extends CoreGeometricEffect {

  public static CoreDashGeometricEffect fromHandle(long handle) {

    CoreDashGeometricEffect ge = null;

    if (handle != 0L) {
      // The public no-argument constructor has already created a native object. That fresh handle
      // is destroyed here before the given one is adopted, so it is not leaked.
      ge = new CoreDashGeometricEffect();
      if (ge.handle != 0L)
        CoreDashGeometricEffect.nativeDestroy(ge.handle);
      ge.handle = handle;
    }

    return ge;
  }

  public CoreDashGeometricEffect() {

    handle = CoreDashGeometricEffect.nativeCreate();
  }

  public CoreDashGeometricEffect(CoreVector dashTemplate) {

    handle = CoreDashGeometricEffect.nativeCreateWithDashTemplate(dashTemplate != null ? dashTemplate.getHandle() : 0L);
  }

  public CoreVector getDashTemplate() {

    return CoreVector.fromHandle(CoreDashGeometricEffect.nativeGetDashTemplate(getHandle()));
  }

  private static native long nativeCreate();

  private static native long nativeCreateWithDashTemplate(long native_dashTemplate);

  private static native long nativeGetDashTemplate(long mHandle);
}
