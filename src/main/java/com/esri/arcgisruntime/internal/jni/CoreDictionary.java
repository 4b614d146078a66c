/*
 * Wraps a native dictionary whose key and value types are fixed at creation as ValueType codes,
 * and forwards lookups, inserts, replacements and removals to JNI. Keys and values travel as
 * CoreElement handles, with null sent as handle 0. Lookups return new CoreElement wrappers around
 * native handles. The public constructor creates a native dictionary, while fromHandle adopts an
 * existing one, and dispose or finalize destroys it at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDictionary
{

  protected long handle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {

    ArcGISRuntimeEnvironment.initialize();
  }

  protected CoreDictionary()
  {
  }

  public CoreDictionary(ValueType keyType, ValueType valueType)
  {

    // keyType and valueType must be non-null, since only their integer values reach native code.
    handle = nativeCreate(keyType.getValue(), valueType.getValue());
  }

  public static CoreDictionary fromHandle(long handle)
  {

    CoreDictionary dictionary = null;

    // A zero handle gives null. The protected constructor leaves handle at 0, so the destroy
    // branch below is skipped for it.
    if (handle != 0L) {
      dictionary = new CoreDictionary();
      if (dictionary.handle != 0L) {
        nativeDestroy(dictionary.handle);
      }
      dictionary.handle = handle;
    }

    return dictionary;
  }

  public long getHandle()
  {

    return handle;
  }

  public ValueType getKeyType()
  {

    return ValueType.fromValue(nativeGetKeyType(getHandle()));
  }

  public CoreArray getKeys()
  {

    // The keys come back as a CoreArray wrapper around a native array handle.
    return CoreArray.fromHandle(nativeGetKeys(getHandle()));
  }

  public long getSize()
  {

    return nativeGetSize(getHandle());
  }

  public ValueType getValueType()
  {

    return ValueType.fromValue(nativeGetValueType(getHandle()));
  }

  public CoreElement getAt(CoreElement key)
  {

    // Each call wraps the returned native handle in a new CoreElement, so two lookups of the same
    // key give distinct Java objects.
    return CoreElement.fromHandle(nativeAt(getHandle(), (key != null ? key.getHandle() : 0L)));
  }

  public boolean contains(CoreElement key)
  {

    return nativeContains(getHandle(), (key != null ? key.getHandle() : 0L));
  }

  public void insert(CoreElement key, CoreElement value)
  {

    nativeInsert(getHandle(), (key != null ? key.getHandle() : 0L), (value != null ? value.getHandle() : 0L));
  }

  public boolean isEmpty()
  {

    return nativeIsEmpty(getHandle());
  }

  public void remove(CoreElement key)
  {

    nativeRemove(getHandle(), (key != null ? key.getHandle() : 0L));
  }

  public void removeAll()
  {

    nativeRemoveAll(getHandle());
  }

  public void replace(CoreElement key, CoreElement value)
  {

    // replace differs from insert only in the native call it makes. What each does for a present
    // or absent key is decided natively.
    nativeReplace(getHandle(), (key != null ? key.getHandle() : 0L), (value != null ? value.getHandle() : 0L));
  }

  @Override
  protected void finalize() throws Throwable
  {

    try {
      releaseHandle();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDictionary.\n" + e.getMessage());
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

    // The handle is zeroed after destroy, so later calls pass 0 to native code rather than the
    // released handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      handle = 0L;
    }
  }

  private static native long nativeAt(long handle, long nativeKeyHandle);

  private static native boolean nativeContains(long handle, long nativeKeyHandle);

  private static native long nativeCreate(int keyType, int valueType);

  protected static native void nativeDestroy(long handle);

  private static native int nativeGetKeyType(long handle);

  private static native long nativeGetKeys(long handle);

  private static native long nativeGetSize(long handle);

  private static native int nativeGetValueType(long handle);

  private static native void nativeInsert(long handle, long nativeKeyHandle, long nativeValueHandle);

  private static native boolean nativeIsEmpty(long handle);

  private static native void nativeRemove(long handle, long nativeKeyHandle);

  private static native void nativeRemoveAll(long handle);

  private static native void nativeReplace(long handle, long nativeKeyHandle, long nativeValueHandle);

}
