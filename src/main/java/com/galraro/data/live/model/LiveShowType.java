/*
 * Gson maps the wire strings Free, Sub and PPV onto these constants.
 */
package com.galraro.data.live.model;

import com.google.gson.annotations.SerializedName;

public enum LiveShowType {
  @SerializedName("Free")
  FREE,
  @SerializedName("Sub")
  SUB_ONLY,
  @SerializedName("PPV")
  PAY_PER_VIEW
}
