/*
 * Two placement choices for the carousel page indicator; no fields.
 */
package com.galraro.data.page.model;

public enum CarouselPageIndicatorPosition {
  INNER,
  OUTTER
}
