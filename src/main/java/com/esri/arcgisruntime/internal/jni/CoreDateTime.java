/*
 * Holds a native date-time handle and converts it to and from Unix milliseconds and a UTF-8
 * string. The public constructor creates a new native value, while fromHandle and
 * fromUnixMilliseconds adopt a handle that native code returned. The handle is released at most
 * once, by dispose or finalize, whichever comes first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDateTime
{

  protected long handle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {

    ArcGISRuntimeEnvironment.initialize();

  }

  public static CoreDateTime fromHandle(long handle)
  {

    CoreDateTime dateTime = null;

    // A zero handle gives null, so fromUnixMilliseconds returns null whenever the native
    // conversion yields 0.
    if (handle != 0L) {
      // new CoreDateTime() has already created a native value. It is destroyed here before the
      // given handle is adopted.
      dateTime = new CoreDateTime();
      if (dateTime.handle != 0L) {
        nativeDestroy(dateTime.handle);
      }
      dateTime.handle = handle;
    }

    return dateTime;
  }

  public CoreDateTime()
  {

    handle = nativeCreate();
  }

  public long getHandle()
  {

    return handle;
  }

  public static CoreDateTime fromUnixMilliseconds(long unixMilliseconds)
  {

    return fromHandle(nativeFromUnixMilliseconds(unixMilliseconds));
  }

  @Override
  public String toString()
  {

    byte[] nativeBytes = nativeToString(getHandle());
    String javaString = null;

    try {
      // A null byte array from native code yields null instead of a string.
      javaString = nativeBytes != null ? new String(nativeBytes, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return javaString;
  }

  public long toUnixMilliseconds()
  {

    return nativeToUnixMilliseconds(getHandle());
  }

  @Override
  protected void finalize() throws Throwable
  {

    try {
      releaseHandle();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDateTime.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @SuppressWarnings("unused")
  public void dispose()
  {

    releaseHandle();
  }

  private void releaseHandle()
  {

    // Whichever of dispose and finalize runs first destroys the native object and zeroes the
    // handle. The other then finds the flag already set and does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      handle = 0L;
    }
  }

  private static native long nativeCreate();

  protected static native void nativeDestroy(long handle);

  private static native long nativeFromUnixMilliseconds(long unixMilliseconds);

  private static native byte[] nativeToString(long handle);

  private static native long nativeToUnixMilliseconds(long handle);
}
