/*
 * Acts as a one-argument callback whose behaviour is fixed by the constructor used: it configures
 * a launch Intent, sets up a non-cancelable alert builder, or queries a Realm for product history
 * rows. The two booleans mean different things for each kind. Kinds 0 and 1 change the argument in
 * place and return Unit, while kind 2 returns the query result.
 */
package app.login.facebook

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.helpers.ViewUtils
import app.library.queries.RealmCache
import com.galraro.data.realm.model.roTrackProductHistory
import com.galraro.presentation.tplogin.view.PlernLoginSelectionActivity
import io.realm.Realm
import app.lifecycle.AlertClickListener
import app.lifecycle.BaseActivity

class MultiActionHandler private constructor(
  val kind: Int,
  val premium: Boolean,
  val forceView: Boolean,
  val source: Any,
) : (Any?) -> Any? {

  constructor(productType: Boolean, fragment: PlernLoginSelectionActivity, origin: Boolean) : this(0, productType, origin,
    fragment)

  /**
   * Here origin fills premium and hash fills forceView, and in kind 2 these two flags pick how
   * each id is turned into a hash.
   */
  constructor(source: ArrayList<*>, origin: Boolean, call: RealmCache, hash: Boolean) : this(2, origin, hash, source)

  constructor(source: BaseActivity, productType: Boolean, origin: Boolean) : this(1, productType, origin, source)

  override fun invoke(result: Any?): Any? {
    val _switch = kind
    return _switch.let<Int, Any?> {
      when {
        it == 0  -> {

          (result as Intent).apply {
            setFlags(0x10000000 or 0x8000)
            ViewUtils.putExtras(this, "skip_background_refresh" to true)
            if (premium)
              data = Uri.parse("https://${(source as PlernLoginSelectionActivity).getString(2131952927)}/pop/premium")
            // VIEW is set when data is present or forceView is true; for example, premium false,
            // forceView false and no existing data leave the action unchanged.
            if (!forceView && data == null)
              return@apply
            action = "android.intent.action.VIEW"
          }
          Unit
        }

        1 == it  -> {

          val host = source as BaseActivity
          (result as AlertDialog.Builder).apply {
            setCancelable(false)
            setMessage(2131952915)
            // Both buttons get the same host and flags and differ only in the last argument, 0 for
            // the negative button and 1 for the positive one.
            setNegativeButton(2131952833, AlertClickListener(host, premium, forceView, 0))
            setPositiveButton(2131952916, AlertClickListener(host, premium, forceView, 1))
          }
          Unit
        }

        else  -> {

          val realm = result as Realm
          // Product history rows are looked up by the hash of each track or chapter id
          val hashes = (source as ArrayList<*>).map { id ->
            val trackId = (id as Number).toInt()
            // premium takes precedence over forceView, and with both false the key is built with
            // the false flag.
            if (premium)
              RealmCache.episodeCacheKey(trackId, true)
            else if (forceView)
              "id=$trackId,isAudiobookChapter=true".hashCode()
            else
              RealmCache.episodeCacheKey(trackId, false)
          }
          // Freezing returns an immutable snapshot of the matches that, under Realm's rules, can
          // be read on other threads.
          realm.where(roTrackProductHistory::class.java)
            .`in`("hash", hashes.toTypedArray())
            .findAll()
            .freeze()

        }
      }
    }
  }
}
