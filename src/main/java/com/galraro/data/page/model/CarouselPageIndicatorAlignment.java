/*
 * Three horizontal alignments for a carousel page indicator.
 */
package com.galraro.data.page.model;

public enum CarouselPageIndicatorAlignment {
  LEFT,
  CENTER,
  RIGHT
}
