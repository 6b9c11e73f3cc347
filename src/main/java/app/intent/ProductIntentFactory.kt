/*
 * Turns a stored kind and three untyped parameters into one of several setup actions, which run
 * when invoke is handed a target. Depending on kind, the target is an Intent that receives
 * product-list extras through ViewUtils.putExtras, a Realm queried for stored products by hash, or
 * a BottomSheetProductPicker whose item type, product and callbacks are filled in. The parameters
 * are cast inside each branch, so they must match the kind chosen at construction or invoke throws
 * on a cast. State is set once in a constructor and never changed, so an instance can be invoked
 * repeatedly.
 */
package app.intent

import android.content.Intent
import app.artist.ArtistOverviewView
import app.artist.ArtistProductListMap
import app.bottomsheet.BottomSheetProductPicker
import app.bottomsheet.ViewBindingFactory
import app.ui.callbacks2.UiUpdateAction
import com.galraro.R
import com.galraro.data.artist.model.Artist
import com.galraro.data.page.model.Content
import com.galraro.data.podcast.model.PodcastHostInfo
import com.galraro.data.product.model.Product
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roProductHistory
import com.galraro.data.track.model.Track
import com.galraro.presentation.contents.view.ContentView
import com.galraro.presentation.otp.view.MobileVerifyActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.tag.view.TagActivity
import app.helpers.ViewUtils
import io.realm.Realm
import app.content.layout.PaddingStyle
import app.content.layout.ProductClickHandler
import app.model.ItemType
import app.library.queries.RealmCache
import app.feed.receivers.ClickAction

/**
 * Fills intent extras, configures product pickers or loads stored products, depending on [kind].
 */
class ProductIntentFactory : (Any?) -> Any? {

    /**
     * Selects the branch in invoke: 0 to 6 have their own branches, and any other value, negatives
     * included, configures a picker.
     */
    @JvmField
    val kind: Int

    /**
     * param1 to param3 carry inputs whose meaning depends on kind; for kind 0 they are a
     * ProductListType, a TagActivity and a tag value, and each branch casts them itself.
     */
    @JvmField
    val param1: Any?

    @JvmField
    val param2: Any?

    @JvmField
    val param3: Any?

    constructor(kind: Int, param1: Any?, param2: Any?, param3: String?) {
        // Assignment order does not matter here; the String type of the last argument only limits
        // what callers can pass, since the field itself stays untyped.
        this.kind = kind
        this.param1 = param1
        this.param3 = param3
        this.param2 = param2
    }

    /**
     * Putting kind last gives this overload a signature distinct from the first, so any type can
     * be passed as param3.
     */
    constructor(param1: Any?, param2: Any?, param3: Any?, kind: Int) {
        this.kind = kind
        this.param1 = param1
        this.param2 = param2
        this.param3 = param3
    }

    /**
     * Fixes kind to 1 and stores the arguments crosswise: the first becomes param3 and is sent as
     * msisdn, the second becomes param1 and is sent as otp_provider, and the activity becomes
     * param2, which is read later for dialPrefix and resendToken.
     */
    constructor(verificationId: String?, dialCode: String?, provider: MobileVerifyActivity?) {
        this.kind = 1
        this.param3 = verificationId
        this.param1 = dialCode
        this.param2 = provider
    }

    /**
     * The target p1 differs by branch, so the caller must pass the type that matches kind; nothing
     * is checked before the casts.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val intent = p1 as Intent
                // The enum ordinal is looked up in a generated switch map, and any result other
                // than 1 to 4 falls to else, giving an empty activity_name instead of failing.
                val s = when (TagProductListMap.`$SwitchMap$com$galraro$data$productlist$model$ProductListType`[(param1 as ProductListType).ordinal]) {
                    1 -> (param2 as TagActivity).getString(R.string.activity_title_tag_video_top)
                    // This type picks its title by config.useAltLabels: true gives the top title
                    // and false gives the new title.
                    2 -> {
                        val activity = param2 as TagActivity
                        activity.getString(
                            if (activity.config.useAltLabels)
                                R.string.activity_title_tag_top
                            else
                                R.string.activity_title_tag_new
                        )
                    }
                    3 -> (param2 as TagActivity).getString(R.string.activity_title_tag_album_top)
                    4 -> (param2 as TagActivity).getString(R.string.activity_title_tag_video_new)
                    else -> ""
                }
                val s2 = (param1 as ProductListType).name
                ViewUtils.putExtras(
                    intent,
                    (("product_list_type" to s2)),
                    (("product_list_tag" to param3)),
                    (("activity_name" to s))
                )
            }
            1 -> {
                val intent = p1 as Intent
                // msisdn is added even when param3 is null, while each of the three extras that
                // follow is added only when its source is non-null.
                ViewUtils.putExtras(
                    intent,
                    (("msisdn" to param3))
                )
                if (param1 != null) {
                    ViewUtils.putExtras(
                        intent,
                        (("otp_provider" to param1 as String))
                    )
                }
                val activity = param2 as MobileVerifyActivity
                val dialPrefix = activity.dialPrefix
                if (dialPrefix != null) {
                    ViewUtils.putExtras(
                        intent,
                        (("verification_id" to dialPrefix))
                    )
                }
                val resendToken = activity.resendToken
                if (resendToken != null) {
                    ViewUtils.putExtras(
                        intent,
                        (("resend_token" to resendToken))
                    )
                }

            }
            2 -> {
                // Load the stored products and product histories whose hashes match the given ids.
                val realm = p1 as Realm
                val itemIds = param1 as java.util.ArrayList<Int>
                // Each id is combined with the string in param3 by RealmCache.cacheKey, so the
                // queries match on hashes, not raw ids.
                val hashes = itemIds.map { id ->
                    RealmCache.cacheKey(id, param3 as String)
                }

                // productHistories holds the roProduct matches and product holds the
                // roProductHistory matches, both filtered by the same hash array.
                val productHistories = realm.where(roProduct::class.java)
                    .`in`("hash", hashes.toTypedArray())
                    .findAll()

                val product =
                    realm.where(roProductHistory::class.java)
                        .`in`("hash", hashes.toTypedArray())
                        .findAll()

                // Both result sets are loaded before returning. The Boolean from loading the
                // roProductHistory results becomes the return value, so this is the only kind that
                // does not return Unit.
                productHistories.load()
                return product.load()
            }
            3 -> {
                val picker = p1 as BottomSheetProductPicker
                val track = param1 as Track
                picker.itemType =
                    if (track.isVideo)
                        ItemType.PLAYLIST_VIDEO
                    else
                        ItemType.PLAYLIST_SONG
                picker.product = track
                val activity = param2 as PlaylistActivity
                picker.canRemoveFromPlaylist = activity.isReadOnly
                // When hideCustomImage is true, customImage is not assigned and the picker keeps
                // whatever value it already had.
                if (!activity.config.hideCustomImage) {
                    picker.customImage = activity.coverUrl
                }
                // The position may be null, and the same value is captured, together with the
                // activity, by both callbacks below.
                val position = param3 as Int?
                picker.optionsHolder = UiUpdateAction(18, position, activity)
                picker.onReady = ClickAction(activity, position, track, 9)
            }
            4 -> {
                // For a podcast-host list, param1 gives the type name, param3 the title and param2
                // the host whose id becomes product_list_id.
                val intent = p1 as Intent
                val s = (param1 as ProductListType).name
                ViewUtils.putExtras(
                    intent,
                    (("product_list_type" to s)),
                    (("activity_name" to (param3 as String?))),
                    (("product_list_id" to (param2 as PodcastHostInfo).id))
                )

            }
            5 -> {
                val intent = p1 as Intent
                val listType = param1 as ProductListType

                // Unmapped types throw IllegalArgumentException here, and because the title is
                // computed before putExtras, no extras are added in that case.
                val activityTitle = when (ArtistProductListMap.`$SwitchMap$com$galraro$data$productlist$model$ProductListType`[listType.ordinal]) {
                    1 ->
                        ((param2 as ArtistOverviewView).context.getString(R.string.activity_title_artist_tracks))
                    2 ->
                        ((param2 as ArtistOverviewView).context.getString(R.string.activity_titile_artist_new_music))
                    // Unlike the other titles, this one is a format string filled with the display
                    // name of the Artist in param3.
                    3 ->
                        {
                            val context = param2 as ArtistOverviewView
                            context.config
                        (param2 as ArtistOverviewView).context.getString(R.string.activity_title_appearences_tracks, (param3 as Artist)
                            .getDisplayName((param2 as ArtistOverviewView).context))}
                    4 ->
                        ((param2 as ArtistOverviewView).context.getString(R.string.activity_title_playlist_artist))
                    5 ->
                        ((param2 as ArtistOverviewView).context.getString(R.string.activity_title_artist_albums))
                    6 ->
                        ((param2 as ArtistOverviewView).context.getString(R.string.activity_title_youmaylikeartist))
                    7 ->
                        ((param2 as ArtistOverviewView).context.getString(R.string.activity_title_youmaylikeartist_videos))

                    else -> throw IllegalArgumentException("artist product type not supported")
                }

                val typeString = listType.name
                val artistId = (param3 as Artist).id
                val displayName = (param3 as Artist).getDisplayName((param2 as ArtistOverviewView).context)

                // is_grid is false only for ARTIST_TRACKS and ARTIST_LATEST; for example,
                // ARTIST_TRACKS gives false and every other supported type gives true.
                ViewUtils.putExtras(
                    intent,
                    (("product_list_type" to typeString)),
                    (("activity_name" to activityTitle)),
                    (("product_list_id" to artistId)),
                    (("product_list_tag" to displayName)),
                    (("is_grid" to (param1 != ProductListType.ARTIST_TRACKS && param1 != ProductListType.ARTIST_LATEST)))
                )

            }
            6 -> {
                val intent = p1 as Intent
                ContentView.initialSpacing
                // Options come from a string map that may be null, and a missing map or key leaves
                // the value null, so its extra is skipped below.
                val tag = (param1 as Content.Item).options?.get("Tag")
                // toBoolean gives true only for the text true in any letter case, so True gives
                // true while yes or 1 gives false, and in both cases the extra is still sent.
                val routeToContent = param1.options?.get("RouteToContent")?.toBoolean()
                val includeAdditionalTagContent =
                    param1.options?.get("IncludeAdditionalTagContent")?.toBoolean()
                val displayTitle = param1.options?.get("DisplayTitle")?.toBoolean()
                val displayType = param1.options?.get("Format")
                val targetTime = (param1.options?.get("TargetTime"))?.toBoolean()
                val displayTypeStyle =  param1.options?.get("DisplaySubType")
                val sortType =  param1.options?.get("SortBy")
                val liveChannelId = param1.options?.get("LiveChannelId")
                // The list counts as padded only when fromValue of the DisplaySubType option
                // returns the PADDED constant itself.
                val isPadded =
                    PaddingStyle.fromValue(displayTypeStyle) === PaddingStyle.PADDED
                // This is null when the item has no type or that type has no productType, and the
                // null name is still passed as product_list_type.
                val typeString = param1.type?.productType?.name

                ViewUtils.putExtras(
                    intent,
                    (("product_list_type" to typeString)),
                    (("activity_name" to param3 as String?))
                )

                val listId = param2 as Int?
                if (listId != null) {
                    ViewUtils.putExtras(intent,
                        (("product_list_id" to listId))
                    )
                }

                if (tag != null) {
                    ViewUtils.putExtras(intent,
                        (("product_list_tag" to tag))
                    )
                }

                if (routeToContent != null) {
                    ViewUtils.putExtras(intent,
                        (("route_to_content" to routeToContent))
                    )
                }

                if (includeAdditionalTagContent != null) {
                    ViewUtils.putExtras(intent,
                        (("include_additional_tag_content" to includeAdditionalTagContent))
                    )
                }

                if (displayTitle != null) {
                    ViewUtils.putExtras(intent,
                        (("display_title" to displayTitle))
                    )
                }
                if (displayType != null) {
                    ViewUtils.putExtras(intent,
                        (("item_display_type" to displayType))
                    )
                }

                if (targetTime != null) {
                    ViewUtils.putExtras(intent,
                        (("targetTime" to targetTime))
                    )
                }

                if (sortType != null) {
                    ViewUtils.putExtras(intent, (("sort_type" to sortType)))
                }

                if (liveChannelId != null) {
                    ViewUtils.putExtras(intent,
                        (("product_list_string_id" to liveChannelId))
                    )
                }

                // Live and upcoming live-broadcast items get a single column, set with putExtra
                // directly rather than through ViewUtils.
                if (param1.type === Content.Item.Type.LIVEBROADCAST_LIVE ||
                    param1.type === Content.Item.Type.LIVEBROADCAST_UPCOMING) {
                    intent.putExtra("num_columns", 1)
                }

                // Padding is applied last and pairs is_padded_list true with is_grid false.
                if (isPadded) {
                    ViewUtils.putExtras(intent,
                        (("is_padded_list" to true)),
                        (("is_grid" to false))
                    )
                }
            }
            else -> {
                // Reached for any kind other than 0 to 6; the item type and product may be null,
                // but param3 must be a ContentView.
                val picker = p1 as BottomSheetProductPicker
                ContentView.initialSpacing
                picker.itemType = param1 as ItemType?
                picker.product = param2 as Product?
                val view = param3 as ContentView
                picker.onSelect = ProductClickHandler(view, 9)
                picker.onCancel = ViewBindingFactory(view, 8)
            }
        }
        // Every kind except 2 ends here and returns Unit.
        return Unit
    }
}
