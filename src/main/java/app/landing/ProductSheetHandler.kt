/*
 * Holds one product and two flags, and on invoke applies them to what its kind expects: a
 * BottomSheetProductPicker for kinds 0 and 1, an Intent for kind 2. The flags change meaning by
 * kind, feeding historyEnabled and hasCreatorInfo in the pickers and display_title and
 * include_additional_tag_content in the tag extras. Each picker kind wires cancel, select and
 * action callbacks from other function classes built on the stored view.
 */
package app.landing

import app.bottomsheet.BottomSheetProductPicker
import app.content.layout.ImageStyle
import app.intent.MultiActionLambda
import app.model.ItemType
import app.ui.callbacks2.UiUpdateAction
import app.feed.receivers.ClickAction
import com.galraro.data.product.model.Product
import com.galraro.data.tag.model.Tag
import android.content.Intent
import app.helpers.ViewUtils
import app.landing.ProductAction as SdkRegistry

/**
 * The constructor chosen fixes kind and the type stored in context. Kinds 0 and 1 set up a
 * playlist bottom sheet for ProductListView and MyMusicView, and kind 2 fills tag-screen
 * intent extras.
 */
class ProductSheetHandler : (Any?) -> Any {
    private val kind: Int

    private val item: Product

    private val primaryFlag: Boolean

    private val secondaryFlag: Boolean

    /**
     * Typed Any because it holds a ProductListView, MyMusicView or ImageStyle depending on the
     * constructor; each constructor sets kind and context together, so the cast in invoke matches
     * its kind.
     */
    private val context: Any

    constructor(item: Product, primaryFlag: Boolean, secondaryFlag: Boolean, context: ProductListView) {
        this.kind = 0
        this.item = item
        this.primaryFlag = primaryFlag
        this.secondaryFlag = secondaryFlag
        this.context = context
    }

    constructor(context: MyMusicView, item: Product, primaryFlag: Boolean, secondaryFlag: Boolean) {
        this.kind = 1
        this.item = item
        this.primaryFlag = primaryFlag
        this.secondaryFlag = secondaryFlag
        this.context = context
    }

    /**
     * The Tag is stored in the Product field, and kind 2 casts it back to Tag when writing the
     * extras.
     */
    constructor(item: Tag, context: ImageStyle, primaryFlag: Boolean, secondaryFlag: Boolean) {
        this.kind = 2
        this.item = item
        this.primaryFlag = primaryFlag
        this.secondaryFlag = secondaryFlag
        this.context = context
    }

    override fun invoke(input: Any?): Any {
        return when (kind) {
        0 -> {
            val screen = input as BottomSheetProductPicker
            val product = item
            with(screen) {
                itemType = ItemType.PLAYLIST
                this.product = product
                historyEnabled = primaryFlag
                hasCreatorInfo = secondaryFlag
                val view = context as ProductListView
                onCancel = UiUpdateAction(
                    6,
                    view,
                    product
                )
                onSelect = MultiActionLambda(
                    view,
                    product,
                    5
                )
                // ProductListActions2 kind 25 removes the product from the view's artist and
                // playlist lists by id.
                onAction = ProductListActions2(
                    view,
                    25
                )
            }
            Unit
        }
        1 -> {
            val screen = input as BottomSheetProductPicker
            with(screen) {
                val view = context as MyMusicView
                // The binding is read from the view once and handed to ClickAction together with
                // the view and product.
                val binding = view.binding
                val product = item
                itemType = ItemType.PLAYLIST
                this.product = product
                historyEnabled = primaryFlag
                hasCreatorInfo = secondaryFlag
                onCancel = ClickAction(
                    binding,
                    view,
                    product,
                    6
                )
                onSelect = SdkRegistry(
                    view,
                    5
                )
                onAction = SdkRegistry(
                    view,
                    6
                )
            }
            Unit
        }
            else -> {
            val intent = input as Intent
            ViewUtils.putExtras(
                intent,
                Pair("tag", item as Tag),
                Pair("tag_display_type", (context as ImageStyle).value),
                Pair("display_title", primaryFlag),
                Pair("include_additional_tag_content", secondaryFlag)
            )
            Unit
        }
        }
    }
}
