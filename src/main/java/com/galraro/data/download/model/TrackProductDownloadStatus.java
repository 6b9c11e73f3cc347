/*
 * Names three download states; the enum carries no values or behaviour.
 */
package com.galraro.data.download.model;

public enum TrackProductDownloadStatus {
  DOWNLOADING,
  CANCELLED,
  FINISHED
}
