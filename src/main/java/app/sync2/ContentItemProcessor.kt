/*
 * Rewrites a page's content items in place for the current user and hides those the user should
 * not see, then returns the same Content object. Each item's Route option gets the user's id and
 * circle filled in. On campaign pages with campaign plans enabled, a route under plans/ stores its
 * remainder as the campaign. Banner ads and subscription-package images can be switched to
 * UNSUPPORTED by config and subscription checks. Any item left null or UNSUPPORTED also marks the
 * items after the previous content index, plus a heading just before that one, as UNSUPPORTED.
 */
package app.sync2

import app.helpers.ContentIndexUtils
import com.galraro.data.page.model.Content
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import java.util.Date

class ContentItemProcessor(val user: User, val owner: PageAuthDependencies) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        val user = this.user
        val owner = this.owner
        var contentObj = t as Content
        contentObj.items.forEachIndexed { index, item ->
            if (item.options != null && item.options!!.containsKey("Route")) {
                // Example: "u/[user_id]/NGO_[Circle]" for userId 42 and circle "a-b" becomes
                // "u/42/NGO_a_b". The [user_id] match is case-sensitive, the NGO_[Circle] match
                // ignores case, and a null circle leaves just "NGO_".
                val route = item.options!!.get("Route")!!
                    .replace("[user_id]", user.userId.toString(), false)
                val circle = user.circle?.replace("-", "_", false) ?: ""
                item.options!!["Route"] = route.replace("NGO_[Circle]", "NGO_" + circle, true)
            }
            // This reads the route after the rewrite above, so the stored campaign is the text
            // after the first "plans/" with its placeholders already filled. The "plans/" match is
            // case-sensitive.
            if (item.options != null && item.options!!.containsKey("Route") && owner.appConfig.campaignPlansEnabled && contentObj.isCampaign) {
                val route = item.options!!.get("Route")!!
                if (route.contains("plans/", false)) {
                    val campaign = route.substringAfter("plans/")
                    (owner.userRepository as UserRepository).setCampaign(campaign)
                }

            }
            if (item.type == Content.Item.Type.BANNER_AD) {
                if (!owner.appConfig.bannerAdsEnabled) item.type = Content.Item.Type.UNSUPPORTED
                // Subscribers lose the ad unless DisplayAlways parses as true. A missing option,
                // or any text other than "true" in any case, hides it.
                if (user.hasActiveSub && item.options?.get("DisplayAlways").let { it == null || !java.lang.Boolean.parseBoolean(it) }
                        ) item.type = Content.Item.Type.UNSUPPORTED
            }
            if (item.type == Content.Item.Type.IMAGE_BY_SUB_PACKAGE) {
                val packageCostId = item.options?.get("PackageCostId")
                val required = item.options?.get("DisplayAndroid")?.let { java.lang.Boolean.parseBoolean(it) }
                // The active subscription is the first one whose end date is after now, or which
                // renews automatically.
                val activeSub = user.subscriptions.firstOrNull { s -> s.endDate.after(Date()) || s.isAutoRenew }

                // With no active subscription, the image shows only when PackageCostId is present
                // and empty. With one, it shows when any comma-separated, trimmed id equals the
                // subscription's packageCostId as a string, or the token's costId when that is
                // null. Example: "12, 34" matches cost id 34. Every other case hides it.
                val shouldDisplay = if (activeSub == null && packageCostId != null && packageCostId.isEmpty())
                    true
                else if (activeSub != null && packageCostId != null)
                    packageCostId.split(",").any{r -> r.trim() == (activeSub.packageCostId ?: owner.authRepository.getToken()?.costId).toString()}
                else false
                // DisplayAndroid must also parse as true, so a missing or false option hides the
                // image even when the package matches.
                if (required != true || !shouldDisplay) item.type = Content.Item.Type.UNSUPPORTED
            }

            if (item.type == null || item.type == Content.Item.Type.UNSUPPORTED) {
                // A missing previous index becomes -1, so the loop starts at 0. Example: index 5,
                // previous index 2 is a HEADING and the index before that is 0, so items 1 to 5
                // become UNSUPPORTED.
                var prev = ContentIndexUtils.findPreviousContentIndex(index, contentObj.items) ?: -1
                if (prev >= 0 && contentObj.items[prev].type == Content.Item.Type.HEADING) {
                    prev = ContentIndexUtils.findPreviousContentIndex(prev, contentObj.items) ?: -1
                }
                for (i in prev + 1..index)  {
                    contentObj.items[i].type = Content.Item.Type.UNSUPPORTED
                }
            }
        }
        return contentObj;
    }
}
