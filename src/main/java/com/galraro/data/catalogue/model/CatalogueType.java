/*
 * Enumerates catalogue kinds; for each constant the Gson wire name and the getValue string are the
 * same text.
 */
package com.galraro.data.catalogue.model;

import com.google.gson.annotations.SerializedName;

public enum CatalogueType {
  @SerializedName("Album")
  ALBUM("Album"),
  @SerializedName("Mix")
  MIX("Mix"),
  @SerializedName("Playlist")
  PLAYLIST("Playlist"),
  /**
   * The wire string differs from the constant name here: PODCAST travels as Channel, and
   * AUDIOBOOKS below as Books.
   */
  @SerializedName("Channel")
  PODCAST("Channel"),
  @SerializedName("Episode")
  EPISODE("Episode"),
  @SerializedName("Books")
  AUDIOBOOKS("Books"),
  @SerializedName("Chapter")
  CHAPTER("Chapter");

  private final String value;

  CatalogueType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
