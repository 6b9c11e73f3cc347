/*
 * Holds one of several behaviours, chosen by the integer kind and working on two untyped slots,
 * primary and secondary, which each constructor fills with its own collaborators. apply turns kind
 * 0 into a deferred history write for one audiobook chapter. For any other kind, apply turns a
 * non-empty list of states into a combined fetch-and-dispatch, and an empty list into an empty
 * result. toString joins kind 4's JSON object and array into one array text. parseUser rebuilds a
 * user object from stored JSON and logs failures through the TaggedLogger in secondary. Each
 * method casts the slots to the types its branch expects, so an object must come from the
 * constructor that matches the method and kind it is used with.
 */
package playback

import android.animation.Animator
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.animation.Animation
import app.collections.EnumEntriesFactory
import app.consent5.ConsentUrlProvider
import app.core.Dispatcher2
import app.dispatch.DispatchRunnable
import app.dispatch3.UserFetcher
import app.extras.IntentExtras
import app.helpers.ViewUtils
import app.http.NetworkClient
import app.library.queries.TrackProductHistoryWriter
import app.library.queries.RealmCache
import app.logging.TaggedLogger
import app.media.CreatorFilter
import app.player.ListHostFragment
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzafm
import com.google.android.gms.internal.firebase_auth_api.zzxv
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import com.google.firebase.auth.internal.zzab
import com.google.firebase.auth.internal.zzaf
import com.google.firebase.auth.internal.zzah
import com.galraro.data.audiobook.model.AudiobookChapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaggedHandler : io.reactivex.functions.Function<Any?, Any?> {
  /**
   * Selects the branch in apply and toString, and is fixed after construction.
   */
  @JvmField val kind: Int
  @JvmField var primary: Any? = null
  @JvmField var secondary: Any? = null

  // 0: audiobook chapter
  // 2: rest client
  // 3: handler
  // 4: json queue
  // 5: animation
  // any other kind applies to offline playback states
  constructor(kind: Int) {
    this.kind = kind
  }

  /**
   * Used by apply: primary must be a PlaybackUseCase, and secondary is either an AudiobookChapter
   * (kind 0) or an Int? passed on to Dispatcher2.
   */
  constructor(useCase: PlaybackUseCase, item: Any?, kind: Int) {
    this.kind = kind
    primary = useCase
    secondary = item
  }

  constructor(restClient: NetworkClient, networkResolver: ConsentUrlProvider) {
    kind = 2
    primary = restClient
    secondary = networkResolver
  }

  constructor(handler: Handler?, adapter: ListHostFragment?) {
    kind = 3
    // The handler is kept only when an adapter is given, and then it must be non-null or this
    // throws; with a null adapter both slots stay null.
    this.primary = if (adapter != null) handler!! else null
    this.secondary = adapter
  }

  constructor(animation: Animation) {
    kind = 5
    this.primary = animation
    this.secondary = null
  }

  /**
   * An Animation goes into primary and an Animator into secondary, so the two constructors never
   * fill the same slot.
   */
  constructor(animator: Animator) {
    kind = 5
    this.primary = null
    this.secondary = animator
  }

  fun dispatchPending(filter: CreatorFilter) {
    synchronized(filter) {}
    // Posts only when an adapter was stored, which by the handler constructor means primary holds
    // a non-null Handler.
    if ((this.secondary as ListHostFragment?) != null) {
      (this.primary as Handler).post(DispatchRunnable(this, filter, 0))
    }
  }

  override fun apply(`object`: Any?): Any {
    when (kind) {
      // The chapter id is wrapped in a one-element list, and the timestamp is read when apply
      // runs, not when this object is built.
      0 -> return ViewUtils.fromCallable(
        TrackProductHistoryWriter(
          EnumEntriesFactory.listOf((secondary as AudiobookChapter).id),
          (primary as PlaybackUseCase).analytics as RealmCache,
          System.currentTimeMillis(),
          1
        )
      )
      else -> {
        val offlinePlaybackStates = `object` as List<*>
        // An empty list returns at once without reading primary, so the scheduler and dispatcher
        // are never created for it.
        if (!offlinePlaybackStates.isEmpty()) {
          return ad.j(
            UserFetcher.fetch(
              (primary as PlaybackUseCase).scheduler,
              false,
              3
            ),
            Dispatcher2(
              (primary as PlaybackUseCase),
              secondary as Int?,
              offlinePlaybackStates,
              16
            ),
            0
          )
        } else {
          return IntentExtras.empty()
        }
      }
    }
  }

  override fun toString(): String {
    when (kind) {
      4 -> {
        // Kind 4 expects a JSONArray in secondary, while primary may be null, which prints just
        // the array.
        val jsonArray: JSONArray = secondary as JSONArray
        val jsonObject: JSONObject? = primary as JSONObject?
        if (jsonObject == null) {
          return jsonArray.toString()
        } else {
          val aObjectString = jsonArray.toString()
          val aObj = jsonObject.toString()
          // Drops the array's opening bracket so the object becomes its first element: object
          // {"a":1} with array [1,2] gives [{"a":1},1,2]. An empty array needs its own case, since
          // "[]" minus its first character would leave "[{"a":1},]".
          return if (jsonArray.length() == 0) "[$aObj]" else "[$aObj,${aObjectString.substring(1)}"
        }
      }
    }
    // Every kind except 4 falls back to the default Object text.
    return super.toString();
  }

  /**
   * Returns a `com.google.firebase.auth.FirebaseUser` instance _parsed_ from the input
   * JSONObject, and returns `null` in case of a parsing error.
   */
  fun parseUser(jsonObject: JSONObject): zzaf? {
    try {
      val jwtTokenString = jsonObject.getString("cachedTokenState")
      val applicationName = jsonObject.getString("applicationName")
      val anonymous = jsonObject.getBoolean("anonymous")
      val version = jsonObject.getString("version") ?: "2"
      val userInfoArray = jsonObject.getJSONArray("userInfos")
      val userInfoArrayLength = userInfoArray.length()
      // A record with no user entries is treated as unusable and yields null before FirebaseApp is
      // looked up.
      if (userInfoArrayLength == 0) {
        return null
      }
      val userInfoArrayList = ArrayList<zzab>(userInfoArrayLength)
      for (i in 0 until userInfoArrayLength) {
        userInfoArrayList.add(zzab.z(userInfoArray.getString(i)))
      }
      val firebaseApp = FirebaseApp.getInstance(
        applicationName
      )
      val firebaseUser = zzaf(firebaseApp, userInfoArrayList)
      // The token is parsed and assigned only when cachedTokenState is non-empty, so an empty
      // value leaves field a as the constructor set it.
      if (!TextUtils.isEmpty(jwtTokenString)) {
        val token: zzafm = zzafm.zzb(jwtTokenString)
        Preconditions.checkNotNull(token)
        firebaseUser.a = token
      }
      // Field h is written only for non-anonymous users; otherwise it keeps whatever zzaf's
      // constructor gave it.
      if (!anonymous) {
        firebaseUser.h = false
      }
      firebaseUser.g = version
      if (jsonObject.has("userMetadata")) {
        val userMetadata =
          jsonObject.getJSONObject("userMetadata")
        val userMetadataObj = zzah.a(userMetadata)
        // Metadata that zzah.a cannot turn into an object is skipped rather than stored as null.
        if (userMetadataObj != null) {
          firebaseUser.i = userMetadataObj
        }
      }
      if (jsonObject.has("userMultiFactorInfo")) {
        val multiFactorInfoArray =
          jsonObject.getJSONArray("userMultiFactorInfo")
        if (multiFactorInfoArray != null) {
          val multiFactorInfoList: MutableList<MultiFactorInfo?> = ArrayList()
          for (i in 0 until multiFactorInfoArray.length()) {
            val multiFactorInfoObject = JSONObject(multiFactorInfoArray.getString(i))
            val factorIdKey =
              multiFactorInfoObject.optString("factorIdKey")
            if ("phone" == factorIdKey) {
              val multiFactorInfoObj =
                PhoneMultiFactorInfo.B(multiFactorInfoObject)
              multiFactorInfoList.add(multiFactorInfoObj)
            } else if ("totp" == factorIdKey) {
              val multiFactorInfoObj =
                TotpMultiFactorInfo.B(multiFactorInfoObject)
              multiFactorInfoList.add(multiFactorInfoObj)
            } else {
              // An unknown factorIdKey still adds a null entry, so positions in the list match
              // positions in the JSON array.
              multiFactorInfoList.add(null)
            }
          }
          firebaseUser.E(multiFactorInfoList)
        }
      }
      return firebaseUser
    } catch (e: JSONException) {
      // Each of the four caught failure types is logged under the tag and mapped to null, and any
      // other exception propagates to the caller.
      Log.wtf((secondary as TaggedLogger).tag, e)
      return null
    } catch (e: ArrayIndexOutOfBoundsException) {
      Log.wtf((secondary as TaggedLogger).tag, e)
      return null
    } catch (e: IllegalArgumentException) {
      Log.wtf((secondary as TaggedLogger).tag, e)
      return null
    } catch (e: zzxv) {
      Log.wtf((secondary as TaggedLogger).tag, e)
      return null
    }

  }
}
