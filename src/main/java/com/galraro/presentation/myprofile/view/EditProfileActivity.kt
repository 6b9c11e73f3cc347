/*
 * Edits the user's profile: the save action, per-type picture selection, and name and age rows
 * that depend on config. A picture request first collects any missing permissions and records
 * which picture type it is for. It then either asks for those permissions or opens a chooser that
 * combines gallery and camera. Both launchers send their results to EditProfileResultCallback,
 * which reads the state the activity keeps in pictureType and photoUri. The presenter is built
 * directly here and gets the activity as its view and router before it is registered with the
 * lifecycle components.
 */
package com.galraro.presentation.myprofile.view

import app.helpers.visibleOrGone
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.sync2.TokenAuthHolder
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.user.model.Gender
import com.galraro.data.user.model.UserImageType
import app.galsalin.AppConfig
import databinding.EditProfileBinding
import app.myprofile.presenter.EditProfilePresenter
import app.helpers.onClick
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.image.ThumborImageManager
import navigation.Navigator
import app.myprofile.ui.EditProfileIntentCallback
import app.myprofile.ui.EditProfileResultCallback
import app.myprofile.ui.EditProfileCoroutine
import app.helpers.putExtras
import utils.collectChooserIntents
import app.helpers.setVisible
import java.io.File

/**
 * Edit user profile
 *
 * - The user name
 * - Age
 * - Picture
 * - Gender
 */
class EditProfileActivity : LifecycleActivity() {

    lateinit var presenter: EditProfilePresenter
    lateinit var imageManager: ThumborImageManager
    lateinit var config: AppConfig

    var photoUri: Uri? = null
    var imageBytes: ByteArray? = null
    var pendingBytes: ByteArray? = null
    var hasChanges: Boolean = false
    val binding by lazy { EditProfileBinding.inflate(layoutInflater) }

    // User data
    var gender: Gender = Gender.UNSPECIFIED

    /** The gender under the name the profile load result sets it by. */
    var selectedGender: Gender
        get() = gender
        set(value) {
            gender = value
        }

    /** Set once the email field's watcher is added after a rejected email, so it is added only once. */
    var emailWatcherAdded = false
    /**
     * Set by pickPicture before any launcher starts, so the result callbacks see the type the user
     * tapped; it defaults to PROFILE.
     */
    var pictureType: UserImageType = UserImageType.PROFILE

    /**
     * Both launchers are registered in property initializers, so the registration happens at
     * construction, before the activity is started, as registerForActivityResult requires.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), EditProfileResultCallback(this, 0))

    val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditProfileResultCallback(this, 1))

    fun pickPicture(pictureType: UserImageType) {
        // Only the permissions not yet granted are requested. CAMERA is always checked, and
        // READ_EXTERNAL_STORAGE only on API 28 (P) and lower.
        val perms = mutableListOf<String>()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            perms.add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            perms.add(Manifest.permission.READ_EXTERNAL_STORAGE)

        this.pictureType = pictureType

        // If nothing is missing, the chooser opens straight away with camera and gallery.
        // Otherwise the permission result callback decides what happens next.
        if (perms.isNotEmpty()) {
            permissionLauncher.launch(perms.toTypedArray())
        } else {
            launchImageChooser(true, true)
        }
    }

    fun launchImageChooser(showCamera: Boolean, showGallery: Boolean) {
        // The photo goes in an "images" folder under the external cache, and mkdirs only creates
        // the folder when it does not exist yet.
        val parent = File(externalCacheDir?.absolutePath + File.separator + "images" + File.separator)
        parent.mkdirs()
        // The time in milliseconds gives each capture its own file name, so an earlier photo is
        // not overwritten.
        val photo = File(parent, "img_${System.currentTimeMillis()}.jpg")

        // The authority is "<packageName>.fileprovider", so it must match a FileProvider declared
        // for the app, or getUriForFile throws IllegalArgumentException. The URI is kept in a
        // field so it outlives this call.
        photoUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", photo)

        val chooserIntent: Intent

        // Both true gives a gallery pick with the camera intents added as initial chooser entries.
        // Gallery only gives a plain pick. Any other case, including both false, gives a capture
        // intent that writes to photoUri.
        if (showCamera && showGallery) {
            chooserIntent = Intent.createChooser(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), getString(R.string.select_photo)
            )

            val cameraIntents = collectChooserIntents(this, EditProfileIntentCallback(this, 0))

            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray<Parcelable>())
        } else if (showGallery) {
            chooserIntent = Intent.createChooser(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), getString(R.string.select_photo)
            )
        } else {
            chooserIntent = Intent.createChooser(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE), getString(R.string.select_photo)
            )
            chooserIntent.putExtras(MediaStore.EXTRA_OUTPUT to photoUri)
        }

        pickerLauncher.launch(chooserIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val component = (applicationContext as TunedApplication).createFactory()
        // The presenter is built here with a cast TokenAuthHolder and the session manager, rather
        // than taken from a provider.
        presenter = EditProfilePresenter(component.playerStateControllerProvider23.get() as TokenAuthHolder, component.baseComponent.getSessionManager())
        imageManager = component.appComponent.thumborImageManager
        config = component.appComponent.appConfig
        presenter.view = this
        presenter.router = this

        // Setup toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.saveButton.onClick(EditProfileCoroutine(this, null, 0))

        // Each picture row is shown only when its config flag is on, and it passes its own
        // UserImageType to pickPicture. The FACEBOOK and FAMILY rows share the
        // alternativeProfileLayout flag.
        binding.changePictureLayout.visibleOrGone(config.profilePictureEditable) {
            setOnClickListener { pickPicture(UserImageType.PROFILE) }
        }

        binding.facebookPictureLayout.visibleOrGone(config.alternativeProfileLayout) {
            setOnClickListener { pickPicture(UserImageType.FACEBOOK) }
        }

        binding.familyPictureLayout.visibleOrGone(config.alternativeProfileLayout) {
            setOnClickListener { pickPicture(UserImageType.FAMILY) }
        }

        // Name and age are shown only when personalDetailsHidden is false.
        binding.nameLayout.setVisible(config.personalDetailsHidden.not())

        binding.ageLayout.setVisible(config.personalDetailsHidden.not())

        // The gender row is hidden whatever the config.
        binding.genderLayout.setVisible(false)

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
}
