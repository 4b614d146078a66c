/*
 * Wraps a native rendering device, obtained through createOpenGL or fromHandle, and releases it
 * through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDevice
{

  protected long handle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {

    ArcGISRuntimeEnvironment.initialize();
  }

  protected CoreDevice()
  {
  }

  public static CoreDevice fromHandle(long handle)
  {

    CoreDevice device = null;

    if (handle != 0L) {
      device = new CoreDevice();
      if (device.handle != 0L) {
        nativeDestroy(device.handle);
      }
      device.handle = handle;
    }

    return device;
  }

  public long getHandle()
  {

    return handle;
  }

  public static CoreDevice createOpenGL()
  {

    // Returns null when the native creation yields handle 0.
    return fromHandle(nativeCreateOGL());
  }

  public void dispose()
  {

    // The class does not override finalize, so the native device is destroyed only when dispose is
    // called. Calls after the first do nothing.
    releaseHandle();
  }

  private void releaseHandle()
  {

    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      handle = 0L;
    }
  }

  private static native long nativeCreateOGL();

  protected static native void nativeDestroy(long nativeHandle);
}
