/*
 * With kind 0 the products are ordered against the filter, and with any other kind the callback
 * variant runs with PlayerEventHandler kind 3; a null filter throws at the !!.
 */
package app.sync2

import app.player.callbacks.PlayerEventHandler

class ListCombiner(
    val helper: ProductOrderMapper,
    val filter: List<String>?,
    val kind: Int
) : io.reactivex.functions.Function<List<Any>, Any> {

  @Throws(Throwable::class)
  override fun apply(productList: List<Any>): Any {
    return when (kind) {
      0 -> ProductOrderMapper.mapProductsInOrder(helper, productList, filter!!)
      else -> ProductOrderMapper.mapProductsInOrderWithCallback(productList, filter!!, PlayerEventHandler(helper, 3))
    }
  }
}
