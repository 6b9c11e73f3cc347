/*
 * Holds first-layer title text plus optional untyped font, size, color and alignment overrides.
 */
package firstlayer

data class UCFirstLayerTitle(
  val text: String,
  val customFont: Any? = null,
  val customTextSizeInSp: Any? = null,
  val customTextColor: Any? = null,
  val customAlignment: Any? = null
)
