/*
 * Builds chip bindings and turns a PredefinedUIPurpose into a ConsentCard. createDisplayModel
 * builds an optional header from purpose.d, one toggled entry for each element of purpose.f, and
 * display items chosen by the runtime type of purpose.e. Details content is turned into text items
 * by buildTextItems, which createDisplayModel also uses for card content. The only state involved
 * is the ConsentComponents passed in, which supplies a mediator for each toggled entry.
 */
package app.settings

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import androidx.core.widget.NestedScrollView
import app.compat2.CompatBridge
import cards.ConsentCard
import cards.ContentItem
import cards.LinkItem
import chip.ChipBinderFactory
import chip.ChipBinding
import chiphelper.SelectionHelper
import app.chip.ChipSelectionTracker
import com.google.gson.internal.ObjectConstructor
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.flac.FlacExtractor
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.exoplayer2.upstream.Loader.UnexpectedLoaderException
import components.ConsentComponents
import android.view.inputmethod.InputConnection
import consent.PredefinedUIPurpose
import consent.ui.model.PredefinedUIPurposeCardContent
import consent.PredefinedUIPurposeCardList
import consent.PredefinedUIPurposeDetails
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import app.dispatch2.SequenceSource
import events.EventSink
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import app.flags.FeatureFlags
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import app.functional.ValueConsumer
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.Provider
import java.util.TreeMap
import java.util.TreeSet
import javax.crypto.Mac
import kotlin.reflect.KClass
import app.lifecycle.Presenter
import media.ListHostFragment
import com.google.android.exoplayer2.extractor.ogg.OggExtractor
import org.json.JSONObject
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import player.PlayerStateListener
import app.time.TimeProvider
import spans.PlaceholderSpan
import rollout.RolloutListener
import scroll.ScrollChangeListener
import search.SearchOptions
import app.dispatch5.TaskDispatcher
import toggles.ToggleState
import tracking.PlayerTracker
import validation.ResultValidator
import viewstate.ViewStateCallback

// Library internals that R8 merged into SettingsHelper and no app file uses: the androidx.sqlite open-helper
// factory and the consent SDK's second-layer card builders. Moved here unchanged; held out of the build
// (see /work/heldout.txt).
private class SettingsHelperLibrary : ChipBinderFactory {

    /**
     * Passes the tracker's five fields to SelectionHelper unchanged and in the same order, so each
     * call returns a new binding.
     */
    override fun create(args: ChipSelectionTracker): ChipBinding {
        return SelectionHelper(args.chips, args.host, args.callback, args.singleSelection, args.useWeakRegistry)
    }


    companion object {
        @JvmStatic
        fun createDisplayModel(
            purpose: PredefinedUIPurpose,
            searchOptions: ToggleState?,
            toggleMediator: ConsentComponents
        ): ConsentCard {
            // The header is null exactly when purpose.d is null; otherwise d is paired with the
            // toggle state passed in, which may itself be null.
            val headerPurpose: SearchOptions? = run {
                val headerPurposeItem = purpose.d
                when {
                    headerPurposeItem != null -> SearchOptions(
                        headerPurposeItem, searchOptions
                    )
                    else -> null
                }
            }
            // This stays null rather than empty when purpose.f is null.
            val items = purpose.f?.map { purposeItem ->
                val mediator = toggleMediator.mediatorFor(purpose.a, purposeItem)
                // Each element gets its own mediator, looked up with purpose.a and that element.
                SearchOptions(purposeItem, mediator)
            }
            // The runtime type of purpose.e decides the display items, and any other type,
            // including null, yields an empty list. For card content, d.a "x" and d.b "y" append
            // one final item "x: y" after the text items.
            val displayItems = when (val content = purpose.e) {
                is PredefinedUIPurposeCardList -> content.c.map { item ->
                    val itemPurpose = item.b
                    // An item with no purpose gets no toggle mediator.
                    val mediator = when (itemPurpose) {
                        null -> null
                        else -> {
                            // This lookup uses the entry's own a, not purpose.a, so entries in one
                            // card can get different mediators.
                            val itemMediator = toggleMediator.mediatorFor(item.a, itemPurpose)
                            SearchOptions(itemPurpose, itemMediator)
                        }
                    }
                    // An entry with a null b still becomes a LinkItem, with a null mediator.
                    LinkItem(item.a, item.d, mediator)
                }
                is PredefinedUIPurposeDetails -> buildTextItems(content)
                is PredefinedUIPurposeCardContent -> buildTextItems(content.c).plus(
                    listOf(ContentItem("${content.d.a}: ${content.d.b}"))
                )
                else -> emptyList()
            }

            // Header, display items and items follow purpose's a, b and c. items may be null, but
            // displayItems never is.
            return ConsentCard(
                purpose.a,
                purpose.b,
                purpose.c,
                headerPurpose,
                displayItems,
                items
            )
        }

        /**
         * Returns one item, or two when e is not blank. An e of "  " gives only the body item.
         */
        @JvmStatic
        fun buildTextItems(content: PredefinedUIPurposeDetails): ArrayList<ContentItem> {
            val items: ArrayList<ContentItem> =
                arrayListOf(ContentItem(body = content.d))
            // A second item is added only when the e text is not blank; the d body item is always
            // present.
            if (!content.e.isBlank()) {
                items += ContentItem(title = content.c, body = content.e)
            }
            return items
        }
    }
}
