package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreGlobeCameraController;

/**
 * A CameraController backed by a CoreGlobeCameraController.
 */
public final class GlobeCameraController extends CameraController{

  /**
   * Kept with its concrete type so getInternal can return it without a cast.
   */
  private final CoreGlobeCameraController mCoreGlobeCameraController;

  /**
   * Creates a new GlobeCameraController.
   */
  public GlobeCameraController(){
    this(new CoreGlobeCameraController());
  }

  /**
   * The same core object is passed to the superclass and stored here, so both refer to one
   * instance.
   */
  private GlobeCameraController(CoreGlobeCameraController coreGlobeCameraController){
    super(coreGlobeCameraController);
    mCoreGlobeCameraController = coreGlobeCameraController;
  }

  /**
   * @return the internal object.
   */
  @Override
  public CoreGlobeCameraController getInternal(){
    return mCoreGlobeCameraController;
  }

  /**
   * Creates a GlobeCameraController from a CoreGlobeCameraController.
   *
   * @param coreGlobeCameraController the CoreGlobeCameraController.
   * @return a new GlobeCameraController, or null if the argument is null.
   */
  public static GlobeCameraController createFromInternal(CoreGlobeCameraController coreGlobeCameraController){
    // A null core object yields null rather than a wrapper.
    return coreGlobeCameraController != null ? new GlobeCameraController(coreGlobeCameraController) : null;
  }
}
