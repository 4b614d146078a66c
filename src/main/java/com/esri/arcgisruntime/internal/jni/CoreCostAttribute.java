/*
 * Wraps a native cost attribute handle and reads its parameter values and unit through JNI.
 * Instances come from fromHandle, since the constructor is protected and allocates nothing. The
 * native object is released at most once, from finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreCostAttribute
{

  protected long handle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static
  {

    ArcGISRuntimeEnvironment.initialize();
  }

  protected CoreCostAttribute()
  {
  }

  public static CoreCostAttribute fromHandle(long handle)
  {

    CoreCostAttribute costAttribute = null;

    // A zero handle yields null rather than an empty wrapper.
    if (handle != 0L) {
      costAttribute = new CoreCostAttribute();
      if (costAttribute.handle != 0L) {
        nativeDestroy(costAttribute.handle);
      }
      costAttribute.handle = handle;
    }

    return costAttribute;
  }

  public long getHandle()
  {

    return handle;
  }

  public CoreDictionary getParameterValues()
  {

    return CoreDictionary.fromHandle(nativeGetParameterValues(getHandle()));
  }

  public Unit2 getUnit()
  {

    // The native unit code is mapped back to a Unit2 constant by fromValue.
    return Unit2.fromValue(nativeGetUnit(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable
  {

    try {
      releaseHandle();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreCostAttribute.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void releaseHandle()
  {

    // compareAndSet lets the release run at most once even if reached again. Afterwards getHandle
    // returns 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      handle = 0L;
    }
  }

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetParameterValues(long handle);

  private static native int nativeGetUnit(long handle);
}
