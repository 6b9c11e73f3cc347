package com.galraro.data.stream

import Qc.k_2
import Tc.e_2

object ResultArrayMapper : e_2<Array<Any>, k_2<Any>> {

  /**
   * Every result is discarded, so the combined stream emits one placeholder object whatever the
   * batches returned.
   */
  override fun apply(results: Array<Any>): k_2<Any> = k_2.e(Any())

}
