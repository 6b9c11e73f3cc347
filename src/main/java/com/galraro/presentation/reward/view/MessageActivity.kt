/*
 * Shows one reward message. onCreate inflates the layout and takes a MessagePresenter, an image
 * manager and the app config from the application's factory. It also sizes the header image and
 * routes redeem, back and up actions to the presenter. showMessage fills the screen from a
 * RewardMessage: button visibility comes from the config flags, the header image loads through the
 * Thumbor manager, and the creation time becomes a relative day label. showMessage reads lateinit
 * fields that onCreate assigns, so it must only run after onCreate.
 */
package com.galraro.presentation.reward.view

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.reward.model.RewardMessage
import app.binding.MessageBinding
import ads.DialogHolder
import extensions.setOnDebounceClickListener
import app.helpers.ViewUtils
import app.helpers.launchShare
import app.helpers.getRewardUrl
import app.helpers.bindButton
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.image.ThumborImageManager
import reward.inbox.MessagePresenter
import app.galsalin.AppConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class MessageActivity : LifecycleActivity() {
    val binding by lazy { MessageBinding.inflate(layoutInflater) }
    lateinit var presenter: MessagePresenter
    /**
     * Header image height in pixels. It stays 0 until onCreate computes it, and showMessage passes
     * it to the Thumbor URL builder.
     */
    var imageHeight = 0

    lateinit var imageManager: ThumborImageManager
    lateinit var config: AppConfig

    fun showMessage(message: RewardMessage) {
        // Any dialog held in the shared DialogHolder is closed and cleared before the content is
        // redrawn.
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        // With hideRedeem, visibility depends on redemption status: an unredeemed reward shows the
        // redeem button, a redeemed one shows the voucher button, and non-reward messages show
        // neither.
        if (config.hideRedeem) {
            val showUse = message.type == RewardMessage.Type.REWARD
                    && message.status != RewardMessage.Status.REDEEMED
            ViewUtils.bindButton(binding.redeemButton, showUse)

            val showUsed = message.type == RewardMessage.Type.REWARD
                    && message.status == RewardMessage.Status.REDEEMED
            ViewUtils.bindButton(binding.voucherButton, showUsed) {
                // A null voucher is passed as "".
                val intent = RedeemActivity.newIntent(
                    this,
                    message.voucher.orEmpty(),
                    message.messageId
                )
                startActivity(intent)
            }
        } else {
            // Otherwise both buttons require a reward with a non-empty voucher, and the redeem
            // button also requires canRedeem.
            val showButton = message.type == RewardMessage.Type.REWARD &&
                !message.voucher.isNullOrEmpty()
            ViewUtils.bindButton(binding.redeemButton, config.canRedeem && showButton)

            ViewUtils.bindButton(binding.voucherButton, showButton) {
                val intent = RedeemActivity.newIntent(
                    this,
                    message.voucher.orEmpty(),
                    message.messageId
                )
                startActivity(intent)
            }
        }

        // Messages without an image skip loading. The URL is built for the full screen width and
        // the imageHeight set in onCreate.
        message.image?.let { url ->
            imageManager.bindActivity(this)
            imageManager.url = url
            imageManager.buildThumborUrl(
                ViewUtils.screenWidth(this),
                imageHeight
            )
            imageManager.loadImage(binding.messageImage, null)
        }

        val createdAt = Calendar.getInstance()
        createdAt.time = message.dateCreated

        val now = Calendar.getInstance()

        // A message from a later hour of the day counts as one more day ago
        val beforeDay = if (createdAt[Calendar.HOUR_OF_DAY] > now[Calendar.HOUR_OF_DAY]) 1 else 0
        // TimeUnit conversion truncates to whole days. Example: a message created at 22:00 and
        // viewed at 09:00 the next day is 11 hours old, which gives 0 days. Adding 1 because 22 >
        // 9 makes dayDiff 1, so the yesterday string is shown.
        val dayDiff =
            (TimeUnit.DAYS.convert(now.timeInMillis - createdAt.timeInMillis, TimeUnit.MILLISECONDS)
                    + beforeDay).toInt()

        // Two or more days back, the date uses pattern d/M/yy in English, with unpadded day and
        // month and a two-digit year.
        val text = when (dayDiff) {
            0 -> getString(R.string.mid_today_message)
            1 -> getString(R.string.mid_yesterday_message)
            else -> SimpleDateFormat("d/M/yy", Locale.ENGLISH)
                .format(message.dateCreated.time)
        }

        // A lowercase first character is title-cased in the default locale; anything else, such as
        // a leading digit, is kept.
        binding.messageDate.text = text.replaceFirstChar{
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }

        binding.messageTitle.text = message.title
        binding.messageContent.text = ViewUtils.fromHtml(message.content)
        binding.messageContent.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * System back goes to the presenter instead of closing the activity directly.
     */
    override fun onBackPressed() {
        presenter.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val component = (applicationContext as TunedApplication).createFactory()
        presenter = component.audiobookPresenterProvider7.get() as MessagePresenter
        val appModule = component.appComponent
        imageManager = appModule.thumborImageManager
        config = appModule.appConfig
        presenter.view = this
        presenter.router = this
        setSupportActionBar(binding.toolbarLayout.toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        components.add(LifecycleDelegate(presenter))

        components.add(BackPressCallback(this, true))

        binding.redeemButton.setOnDebounceClickListener {
            presenter.redeem()
        }

        // Height follows the screen width: a 1080-pixel-wide screen gives 1080 / 1.875 = 576
        // pixels. The value goes into the image's FrameLayout params so the view is sized before
        // any image loads.
        imageHeight = (ViewUtils.screenWidth(this) / 1.875).toInt()
        binding.messageImage.layoutParams = (binding.messageImage.layoutParams as FrameLayout.LayoutParams)
            .apply {
                height = imageHeight
            }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Up navigation goes through the presenter like back press, and share launches the reward URL.
     * The super result is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                presenter.finish()
            }
            R.id.action_share -> {
                ViewUtils.launchShare(this, ViewUtils.getRewardUrl(this), true) {}
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** Static request code the dialog listeners read (as on RewardOfflineCompleteActivity). */
        @JvmField
        var requestCode = 0
    }
}
