/*
 * Creates or edits a profile. onCreate gets the presenter from a newly built app component, sets
 * this activity as its view and router, and uses the is_create_profile extra to choose the texts
 * and whether delete is shown. The photo button asks for camera permission and then opens an image
 * chooser; its result is read into imageBytes and previewed through the image manager. On save,
 * the trimmed name, the bytes and the mode go to the presenter, which reports back through
 * showError or finishWithResult. photoUri and imageBytes carry state from the chooser launch to
 * its result and then to the save.
 */
package com.galraro.presentation.fenririx.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.widget.NestedScrollView
import android.provider.MediaStore
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import binding.EditFamilyProfileBinding
import com.galraro.R
import com.galraro.application.TunedApplication
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.di2.AppComponent2 as AppComponent
import app.helpers.onClick as setOnSuspendClickListener
import app.helpers.ViewUtils
import app.helpers.CAMERA_PERMISSION_REQUEST
import app.helpers.cameraIntents
import app.helpers.requestPermission
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.image.ThumborImageManager
import dagger.internal.Preconditions
import navigation.Navigator
import presenter.fenririx.EditFenriRixPresenter
import java.io.File

class EditFenriRixActivity : LifecycleActivity() {

    /**
     * Set in onCreate; reading either lateinit field earlier throws.
     */
    lateinit var presenter: EditFenriRixPresenter
    lateinit var profileStore: ThumborImageManager

    /**
     * File a camera should write into. It is set before the chooser launches, read when the result
     * arrives, and may be replaced by the camera intents callback.
     */
    var photoUri: Uri? = null
    /**
     * Bytes of the last image read; null until one is read, and passed unchanged to the presenter
     * on save.
     */
    var imageBytes: ByteArray? = null
    /**
     * Comes from the is_create_profile extra, default false, and chooses the title, button text,
     * button background and whether delete is shown.
     */
    var isCreateProfile: Boolean = false

    val binding: EditFamilyProfileBinding by lazy { EditFamilyProfileBinding.inflate(layoutInflater) }
    /**
     * Registered as property initializers, which runs before the activity starts, as
     * registerForActivityResult requires.
     */
    val pickImageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> onPickImageResult(result) }
    val takePhotoLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> onTakePhotoResult(result) }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val application = applicationContext as TunedApplication
        val appComponent: AppComponent = application.createFactory()

        // The cast throws if the provider returns some other presenter type.
        presenter = appComponent.contentPresenterProvider0.get() as EditFenriRixPresenter
        val imageManager = appComponent.appComponent.thumborImageManager
        Preconditions.checkNotNull(imageManager)
        profileStore = imageManager

        // View and router are set before the presenter is wrapped in the LifecycleDelegate below,
        // so its callbacks have this activity as their target.
        presenter.view = this
        presenter.router = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        isCreateProfile = intent.getBooleanExtra("is_create_profile", false)
        binding.title.setText(if (isCreateProfile) 2131951921 else 2131952020)

        binding.header.apply {
            // Moves the header below the bars. For example, a 56px toolbar plus a 24px status bar
            // gives an 80px top margin.
            val params = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = ViewUtils.getToolbarHeight(this@EditFenriRixActivity) +
                        ViewUtils.getStatusBarHeight(this@EditFenriRixActivity)
            }

            // Setting layoutParams again makes the view lay out with the new margin.
            layoutParams = params
        }

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val space = resources.getDimensionPixelSize(R.dimen.default_space)
            // The threshold is status bar plus title plus two spaces. For example, 24 + 60 + 2*16
            // = 116, so the header stays visible while scrollY is 116 or less.
            val total = ViewUtils.getStatusBarHeight(this@EditFenriRixActivity) + (binding.title.height + 2 * space)

            ViewUtils.toggleVisibility(binding.header, scrollY.toFloat() <= total)
        })

        binding.photoButton.setOnSuspendClickListener {
            checkCameraPermission()
        }

        binding.saveButton.setOnSuspendClickListener {
            // Trimming means a name made only of spaces counts as empty, and nothing is saved.
            val name: String? = binding.nameEditText.text.toString().trim()
            if (name?.isNotEmpty() == true) {
                // The button text is cleared here; showError and finishWithResult put it back.
                showProgress()
                presenter.validAndSave(name, imageBytes, isCreateProfile)
            }
        }

        binding.deleteButton.setOnSuspendClickListener {
            presenter.deleteProfile()
        }

        ViewUtils.setVisible(binding.deleteContainer, !isCreateProfile)

        binding.saveButton.setBackgroundResource(if (isCreateProfile) 2131230860 else 2131230861)
        binding.saveButton.setText(if (isCreateProfile) 2131951923 else 2131951967)

        components.add(BackPressCallback(this, true))
        components.add(LifecycleDelegate(presenter))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                Navigator.finish(this)

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun checkCameraPermission() {
        ViewUtils.requestPermission(
            this,
            Manifest.permission.CAMERA,
            ViewUtils.CAMERA_PERMISSION_REQUEST
        ) {
            // Runs once the permission check allows it. It tests whether any app can handle a
            // gallery pick, so the chooser offers the gallery only when one exists.
            val hasGalleryIntent = ViewUtils.canResolveIntent(
                this,
                Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            )

            // Camera is always passed as true here, so the camera-only branch is used only when no
            // gallery app resolves.
            openImageChooser(true, hasGalleryIntent)
        }
    }

    fun openImageChooser(showCamera: Boolean, showGallery: Boolean) {
        val imagePath: File = File(getExternalCacheDir()?.absolutePath + File.separator + "images" + File.separator)
            .apply {
                // mkdirs creates the images folder under the external cache directory and does
                // nothing if it already exists.
                mkdirs()
            }

        // The name uses the current time in milliseconds, so each launch gets its own
        // img_<millis>.jpg.
        val file = File(imagePath, "img_${System.currentTimeMillis()}.jpg")
        // The authority is the package name plus .fileprovider. FileProvider throws
        // IllegalArgumentException if no provider with that authority is declared.
        photoUri = FileProvider.getUriForFile(this, packageName + ".fileprovider", file)

        val intent: Intent = if (showCamera && showGallery) {
            Intent.createChooser(
                Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), getString(2131951853)
            ).apply {
                // EXTRA_INITIAL_INTENTS lists the camera intents next to the gallery pick, and the
                // callback can replace photoUri with the URI they use.
                putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    ViewUtils.cameraIntents(this@EditFenriRixActivity) { uri -> photoUri = uri }.toTypedArray()
                )
            }
        } else if (showGallery) {
            Intent.createChooser(Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), getString(2131951853))
        } else {
            Intent.createChooser(Intent(MediaStore.ACTION_IMAGE_CAPTURE), getString(2131951853)).apply {
                // EXTRA_OUTPUT tells the camera app to write the picture into photoUri instead of
                // returning a thumbnail.
                ViewUtils.putExtras(this, Pair(MediaStore.EXTRA_OUTPUT, photoUri))
            }
        }

        // All three chooser variants are launched here, so their results arrive in
        // onTakePhotoResult.
        takePhotoLauncher.launch(intent, null)
    }

    private fun onPickImageResult(result: ActivityResult) {
        // The result is used only when it is RESULT_OK and carries a data URI.
        if (result.resultCode != RESULT_OK)
            return

        val imageUri: Uri = result.data?.data ?: return

        imageBytes = ViewUtils.readBytes(this, imageUri)

        imageBytes?.apply {
            profileStore.load(this, binding.profileImage)
        }
    }

    private fun onTakePhotoResult(result: ActivityResult?) {
        if (result == null) {
            return
        }

        if (result.resultCode != RESULT_OK) {
            return
        }

        val cameraUri: Uri? = photoUri

        // If photoUri points to an existing file, a camera wrote it and that file is used.
        // Otherwise the returned data URI is used, as happens after a gallery pick.
        val imageUri = if (cameraUri != null) {
            if (!ViewUtils.isUriFileExists(this, cameraUri)) {
                result.data?.data
            } else {
                cameraUri
            }
        } else {
            result.data?.data
        }

        // Returns with nothing changed when neither source gave a URI.
        imageUri ?: return

        // Replaces any earlier bytes. If reading gives null, the preview is skipped and the save
        // sends null.
        imageBytes = ViewUtils.readBytes(this, imageUri)

        imageBytes?.apply {
            profileStore.load(this, binding.profileImage)
        }
    }

    private fun showProgress() {
        // The text is cleared so that only the progress indicator shows on the button.
        binding.saveButton.text = ""
        ViewUtils.show(binding.progress)
    }

    fun showError() {
        // Puts back the same mode-dependent text that onCreate set and hides progress, so the user
        // can save again.
        binding.saveButton.setText(if (isCreateProfile) 2131951923 else 2131951967)
        ViewUtils.hide(binding.progress)

        ViewUtils.showToast(
            2131952091,
            this,
            Toast.LENGTH_LONG
        )
    }

    fun finishWithResult() {
        binding.saveButton.setText(if (isCreateProfile) 2131951923 else 2131951967)
        ViewUtils.hide(binding.progress)

        // Reports RESULT_OK to the caller after the button has been restored.
        setResult(RESULT_OK)
    }
}
