/*
 * A single dialog click listener whose kind picks one of five actions and decides how target and
 * payload are cast. Kind 0 switches the presenter to the chosen FenriRix profile by reloading user
 * data. Kind 1 deletes an alarm, then refreshes the alarm list or reports the error. Kind 2 writes
 * a summary of the checked filters into the search screen. Kind 3 stores the clicked list entry in
 * a Ref. Any other kind reads a Ref's string to label the year field, so it can pair with a kind 3
 * listener built over the same Ref.
 */
package app.myprofile.ui

import alarm.AlarmErrorHandler
import alarm.AlarmRefreshHandler
import android.content.DialogInterface
import app.helpers.fromSource
import app.helpers.subscribeBy
import com.galraro.R
import com.galraro.data.alarm.model.Alarm
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.presentation.alarm.view.AlarmActivity
import com.galraro.presentation.search.view.AdvancedSongSearchActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref

/**
 * The types of target and payload must match the chosen kind, because each branch casts them
 * unchecked and a mismatch throws ClassCastException.
 */
internal class ClickHandler(
    private val kind: Int,
    private val target: Any,
    private val payload: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, position: Int) {
        when (kind) {
            0 -> {
                val presenter = (target as FenriRixView).presenter
                val fenriRix = payload as FenriRix
                // Only one profile switch may run at a time.
                if (presenter.pendingFamilyLoad == null) {
                    presenter.fenriRix = fenriRix
                    val id = fenriRix.id
                    val facade = presenter.dependencies
                    // The current user is fetched and then reloaded for the chosen profile id, and
                    // the loading dialog appears only once the flow is subscribed.
                    val flow = fromSource(facade.userRepository.fetchUserData()
                        .flatMap { user -> facade.userRepository.reloadUserData(id, user) }
                        .doOnSubscribe { presenter.view.showLoadingDialog() })
                    // The null check above reads this field, so storing the flow marks a switch as
                    // running.
                    presenter.pendingFamilyLoad = flow
                    // Both outcomes dismiss the loading dialog, but only success rebuilds the
                    // container with the reloaded user.
                    presenter.pendingFamilySubscription = flow.subscribeBy({ user ->
                        presenter.view.dismissLoadingDialog()
                        presenter.initContainer(user)
                    }, { unused ->
                        presenter.view.dismissLoadingDialog()
                    })
                }
            }
            1 -> {
                val presenter = (target as AlarmActivity).presenter
                val alarm = payload as Alarm
                val id = alarm.id
                (presenter.repository.deleteAlarm(id)
                        .observeOn(AndroidSchedulers.mainThread())).subscribeBy({ AlarmRefreshHandler(presenter, alarm, 2)(null) },
                    AlarmErrorHandler(presenter, 4))
            }

            2 -> {
                (target as java.util.ArrayList<kotlin.Pair<String, Boolean>>).filter {
                    it.second
                }.run {
                    (payload as AdvancedSongSearchActivity).binding.selectedFilters.text =
                        if (isEmpty())
                            payload.getString(R.string.filter_all)
                        else {
                            joinToString(transform = { artist -> artist.first })
                        }
                }
            }

            3 -> {
                (target as Ref.ObjectRef<String>)
                    .element = (payload as java.util.ArrayList<String>)[position]
            }

            else -> {
                (target as AdvancedSongSearchActivity).binding.selectedYear.text =
                    if ((payload as Ref.ObjectRef<String>).element == target.getString(
                            R.string.year_hint
                        )
                    )
                        target.getString(R.string.search_year_hint)
                    else {
                        target.getString(R.string.search_year_hint) + " - " + payload.element
                    }
            }
        }
    }
}
