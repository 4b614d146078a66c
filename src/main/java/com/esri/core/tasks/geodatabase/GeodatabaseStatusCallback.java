package com.esri.core.tasks.geodatabase;

import com.esri.core.internal.tasks.PollingHelper;

/**
 * Callback interface receiving current status of the Geodatabase generation
 * process.
 * Implement this interface class to handle the status.
 */
public interface GeodatabaseStatusCallback extends PollingHelper.PollingStatusCallback<GeodatabaseStatusInfo>
{
  /**
   * Handles the status information.
   * 
   * @param statusInfo
   *          the most recent status information in the polling process.
   */
  void statusUpdated(final GeodatabaseStatusInfo statusInfo);
}
