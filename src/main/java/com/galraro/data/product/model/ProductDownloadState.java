/*
 * Eight product download states as bare constants, with no attached values.
 */
package com.galraro.data.product.model;

public enum ProductDownloadState {
    READY, DOWNLOAD_TO_CLOUD_READY, PROGRESSING, COMPLETE, PENDING, RE_DOWNLOAD_READY, HIDDEN, NO_RIGHT
}
