/*
 * Applies one fixed string to the argument according to the case index. Most cases cast the
 * argument to an Intent and put the string under a case-specific extra key. Cases 10 and 11 also
 * set the Intent action. Case 9 reads from a Realm and returns a copy of query results instead.
 */
package app.feed.receivers

import android.content.Intent
import app.helpers.putExtras
import io.realm.Realm

class IntentExtraSetter(
	private val value: String,
	private val caseIndex: Int
) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		when(caseIndex) {
			2 -> {
				(p1 as Intent).putExtras(
					"otp_provider" to value
				)
			}
			3 -> {
				(p1 as Intent).putExtras(
					"otp_provider" to value
				)
			}
			4 -> {
				(p1 as Intent).putExtras(
					"product_list_type" to "FAV_PLAYLISTS",
					"activity_name" to value
				)
			}
			5 -> {
				(p1 as Intent).putExtras(
					"product_list_type" to "FAV_PLAYLISTS",
					"activity_name" to value
				)
			}
			6 -> {
				(p1 as Intent).putExtras(
					"content_key" to value
				)
			}
			7 -> {
				(p1 as Intent).putExtras(
					"sub_process_state" to "ERROR",
					"sub_process_description" to value
				)
			}
			9 -> {
				// Copies the refreshed products of this type out of Realm
				p1 as Realm
				// copyFromRealm returns unmanaged objects, so the list stays usable after the
				// Realm closes. This is the only case that returns something other than Unit.
				return p1.copyFromRealm(LiveProductList.getRefreshedProductsResults(p1, value).findAll())
			}
			10 -> {
				(p1 as Intent).apply {
					action = "action_android_auto_play_from_media"
					putExtra("action_android_auto_play_from_media", value)
				}
			}
			11 -> {
				(p1 as Intent).apply {
					action = "action_android_auto_on_custom_action"
					putExtra("action_android_auto_on_custom_action", value)
				}
			}
			0 -> {
				(p1 as Intent).putExtras(
					"feed_id" to value
				)
			}
			1 -> {
				(p1 as Intent).putExtras(
					"otp_provider" to value
				)
			}
			8 -> {
				(p1 as Intent).putExtras(
					"otp_provider" to value
				)
			}
			else -> {
				(p1 as Intent).putExtras(
					"content_key" to value
				)
			}
		}
		return Unit
	}
}
