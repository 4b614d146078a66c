/*
 * Base wrapper for native datum transformations, exposing their input and output spatial
 * references, name, hash, equality and inverse through JNI. fromHandle asks native code for the
 * object's type and builds the matching subclass wrapper, and the constructor is protected and
 * allocates nothing. getInverse feeds its native result back through the same factory. The native
 * object is destroyed at most once, when the wrapper is finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDatumTransformation
{

  protected long handle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {

    ArcGISRuntimeEnvironment.initialize();
  }

  protected CoreDatumTransformation()
  {
  }

  public static CoreDatumTransformation fromHandle(long handle)
  {

    CoreDatumTransformation datumTransform = null;

    if (handle != 0L) {
      // The type is read from the handle itself before any wrapper exists.
      final NativeObjectType type = NativeObjectType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        // Only GEOGRAPHICTRANSFORMATION handles are wrapped, through
        // CoreGeographicTransformation.createFromHandle. Any other type reaches the default branch
        // and throws UnsupportedOperationException naming that type.
        case GEOGRAPHICTRANSFORMATION:
          datumTransform = CoreGeographicTransformation.createFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }

    return datumTransform;
  }

  public long getHandle()
  {

    return handle;
  }

  public CoreSpatialReference getInputSpatialReference()
  {

    return CoreSpatialReference.fromHandle(nativeGetInputSpatialReference(getHandle()));
  }

  public boolean isMissingProjectionEngineFiles()
  {

    return nativeGetIsMissingProjectionEngineFiles(getHandle());
  }

  public String getName()
  {

    byte[] nativeBytes = nativeGetName(getHandle());
    String javaString = null;

    try {
      // The name bytes are decoded as UTF-8, and a null array gives a null name.
      javaString = nativeBytes != null ? new String(nativeBytes, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return javaString;
  }

  public NativeObjectType getObjectType()
  {

    return NativeObjectType.fromValue(nativeGetObjectType(getHandle()));
  }

  public CoreSpatialReference getOutputSpatialReference()
  {

    return CoreSpatialReference.fromHandle(nativeGetOutputSpatialReference(getHandle()));
  }

  public boolean isEqualTo(CoreDatumTransformation inOther)
  {

    // A null other is passed as handle 0. Equality is decided natively, not by Java reference.
    return nativeEquals(getHandle(), (inOther != null ? inOther.getHandle() : 0L));
  }

  public long getHash()
  {

    return nativeGetHash(getHandle());
  }

  public CoreDatumTransformation getInverse()
  {

    // Goes through fromHandle, so the inverse is null for a zero handle and throws if its native
    // type is not a geographic transformation.
    return fromHandle(nativeGetInverse(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable
  {

    try {
      releaseHandle();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDatumTransformation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void releaseHandle()
  {

    // This class reaches release only from finalize. The guard makes it run once and leaves the
    // handle at 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      handle = 0L;
    }
  }

  protected static native void nativeDestroy(long handle);

  private static native boolean nativeEquals(long handle, long inOtherHandle);

  private static native long nativeGetHash(long handle);

  private static native long nativeGetInputSpatialReference(long handle);

  private static native long nativeGetInverse(long handle);

  private static native boolean nativeGetIsMissingProjectionEngineFiles(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native int nativeGetObjectType(long handle);

  private static native long nativeGetOutputSpatialReference(long handle);
}
