/*
 * Shows the paged reward inbox inside a lifecycle-aware frame layout. Construction takes an
 * InboxPresenter from the application factory and sets its page size from the screen height.
 * Retry, pull-to-refresh, the adapter's callback and an activity-result launcher are each wired to
 * reload messages through the presenter. resetViews and showMessages switch between the loading
 * state and the filled list.
 */
package com.galraro.presentation.reward.view

import reward.list.MessageAdapter
import reward.list.MessageClickHandler
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.BaseActivity
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.reward.model.RewardMessage
import contract.ResultContract
import app.binding.RewardListBinding
import app.ui2.SeparatorDecoration
import extensions.setOnDebounceClickListener
import app.helpers.ViewUtils
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleFrameLayout
import app.ui.host.LifecycleDelegate
import reward.inbox.InboxPresenter
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import java.util.ArrayList
import kotlin.math.ceil
import androidx.core.content.ContextCompat

class RewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleFrameLayout(context, attrs) {

    val binding = RewardListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Registered in init against the host's activity result registry, under a key built from this
     * class name. Its callback reloads messages, and dispatchDestroy unregisters it.
     */
    val messageLauncher: ActivityResultLauncher<Intent>

    lateinit var presenter: InboxPresenter

    init {
        val appComponent = (context.applicationContext as TunedApplication).createFactory()
        presenter = appComponent.episodePresenterProvider1.get() as InboxPresenter

        val statusBarHeight = ViewUtils.getStatusBarHeight(context)
        val navBarHeight = ViewUtils.getNavigationBarHeight(context)

        val availableHeight = Resources.getSystem().displayMetrics.heightPixels -
            statusBarHeight -
            navBarHeight

        // Number of message rows that fit on the screen
        val itemHeight = resources.getDimension(R.dimen.message_img_height)
        // Rows needed to fill the screen, rounded up: 2000 usable pixels over 300-pixel rows gives
        // 6.67, so pageSize is 7.
        val pageSize = ceil(availableHeight / itemHeight).toInt()

        presenter.view = this
        presenter.secondaryView = this
        presenter.pageSize = pageSize

        lifecycleComponents.add(LifecycleDelegate(presenter))

        binding.retryButton.setOnDebounceClickListener {
            presenter.loadMessages()
        }

        binding.swipeRefresh.apply {
            setProgressBackgroundColorSchemeResource(R.color.colorPrimary)
            setColorSchemeResources(R.color.white)
            setOnRefreshListener {
                presenter.loadMessages()
            }
        }

        val verticalDecoration = SeparatorDecoration(context)
        // The non-null assertion throws if the drawable resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(context, R.drawable.light_grey)!!
        verticalDecoration.drawable = drawable
        binding.messageList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(verticalDecoration)
            adapter = MessageAdapter(
                MessageClickHandler(this@RewardView, 0),
                MessageClickHandler(this@RewardView, 1)
            ) {
                presenter.loadMessages()
            }
        }
        // The context must be a BaseActivity, otherwise this cast throws during construction.
        messageLauncher = (context as BaseActivity).activityResultRegistry.register(
            RewardView::class.java.name + "_messageLauncher",
            ResultContract(2)
        ) {
            presenter.loadMessages()
        }
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        messageLauncher.unregister()
    }

    /**
     * Loading uses the same reset, so only the loading view stays visible.
     */
    fun showLoading() = resetViews()

    fun resetViews() {
        ViewUtils.show(binding.loadingView, null)
        ViewUtils.hide(binding.messageList, null)
        ViewUtils.hide(binding.retryButton, null)
        ViewUtils.hide(binding.emptyLayout, null)
    }

    fun showMessages(messages: ArrayList<RewardMessage>, showFooter: Boolean?) {
        // Stops the pull-to-refresh spinner that the refresh listener's reload may have started.
        binding.swipeRefresh.isRefreshing = false
        ViewUtils.hide(binding.loadingView, null)
        ViewUtils.show(binding.messageList, null)
        ViewUtils.hide(binding.retryButton, null)
        ViewUtils.hide(binding.emptyLayout, null)
        val adapter = binding.messageList.adapter as MessageAdapter
        // The adapter's own list is cleared and refilled in place before refreshItems is called,
        // so the adapter instance stays the same.
        val items = adapter.messages as MutableList<RewardMessage>
        items.clear()
        items.addAll(messages)
        adapter.refreshItems()
        // A null showFooter leaves the footer state as it was.
        if (showFooter != null) adapter.showFooter = showFooter
    }
}
