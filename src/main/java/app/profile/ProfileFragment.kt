/*
 * Shows and edits the user's own profile: name, headline, job, company, location and summary
 * fields, a profile photo, contact-sharing and metadata sections, and a meeting-limit label.
 * ProfileViewModel2 feeds LiveData that this fragment observes; the fragment themes the views from
 * the container's colours, locks fields by the container's permissions and fills the fields from
 * the current user. Saving builds a PostMe from the trimmed field texts and hands it to the view
 * model. A photo goes through camera permission, camera capture or gallery pick, then a square
 * UCrop crop, and the cropped file is passed to viewModel.uploadImage.
 */
package app.profile

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.core.net.toUri
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.container.model.ContainerEntity
import app.container.model.ContainerPermissions
import app.container.model.ContainerTheme
import app.meeting.MeetingViewModel
import torvonex.TorvoNexLabel
import translations.Translation
import app.ui.binding.FragmentProfileBinding
import db.ActionDialog
import db.ActionDialog.ActionDialogBuilder
import db.ActionDialog.ActionDialogCallback
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.FieldConfig
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.applyInputLocks
import app.ui.util.applyLabelLocks
import app.ui.util.hideView
import app.ui.util.openLink
import app.ui.util.setTextColorWithAlpha
import app.ui.util.showBalloon
import app.ui.util.parseColorOrDefault as toColorOrDefault
import app.ui.util.toHtmlSpanned
import app.model.ConnectionInfo as UserProfile
import at.intros.api.models.ContactSharing
import at.intros.api.models.ContactSharingInfo
import at.intros.api.models.ProfileImageModel
import at.intros.api.models.postmodels.PostMe
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.ui.onboarding.OnboardingFlowActivity
import com.yalantis.ucrop.UCrop
import java.io.File

class ProfileFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; every method that touches views assumes that has already happened,
     * so none may run before the view exists.
     */
    private lateinit var binding: FragmentProfileBinding

    /**
     * Screen state, translations, user and upload results all come from this view model; most
     * styling methods read its container theme directly instead of taking it as a parameter.
     */
    private val viewModel: ProfileViewModel2 by viewModels()
    // The meeting-limit label reads the user's limits from the meetings view model.
    private val meetingViewModel: MeetingViewModel by viewModels()
    /**
     * MediaStore URI the camera writes into; kept here because launchCamera creates it and the
     * camera result callback needs it later to start the crop.
     */
    private var pendingPhotoUri: Uri? = null

    /**
     * Result launchers are created as property initializers so they are registered before the
     * fragment is created, which the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::handlePermissionResult
    )

    /**
     * Only RESULT_OK starts the crop; a cancelled capture leaves the inserted MediaStore entry
     * alone and does nothing further.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The capture result carries no image URI of its own when EXTRA_OUTPUT was given, so
            // the URI saved before launch is used.
            cropImage(pendingPhotoUri)
        }
    }

    /**
     * Last step of the photo flow: a successful crop hands its result intent on for upload.
     */
    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A null result intent is ignored, so nothing is uploaded.
            result.data?.let(::handleCropOutput)
        }
    }

    /**
     * Gallery picker; its URI, or null when the user backs out, goes to onImagePicked.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        ::onImagePicked
    )

    /**
     * The fragment-result listener is registered here, once per fragment instance, not per view,
     * so it is not added again when the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerContactSharingListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the framework attaches the returned root.
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: listeners and observers exist before loadInitialData triggers the loads, and
     * the spinner shown here stays up until bindProfile or the busy flag hides it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
        setupClickListeners()
        observeViewModel()
        showProgress()
        loadInitialData()
    }

    // region UI setup

    private fun setupWindow() {
        // Fonts are applied once per view; theme colours are applied later, each time the state
        // observer fires.
        applyFonts()
        // Sets the mode on the host activity's window, so it applies to the whole activity while
        // it is in force, not only to this fragment's views.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * Wires each tappable view to its handler; whether some of them respond at all is changed
     * later through isClickable in the state and permission methods.
     */
    private fun setupClickListeners() {
        with(binding) {
            backButton.setOnClickListener {
                onBackClick()
            }
            saveButton.setOnClickListener {
                saveProfile()
            }
            // Tapping the photo opens the camera-or-gallery dialog; applyProfileEditState and
            // enableEditing turn this off or on through the root's isClickable.
            profileImageContainer.root.setOnClickListener {
                showContactSharingDialog()
            }
            // The overlay is only shown once setSelectedTag has stored a value in its tag.
            overlayLayout.setOnClickListener {
                openSelectedItem()
            }
            profileMetadataText.setOnClickListener {
                openOnboarding()
            }
            contactSharingButton.setOnClickListener {
                openContactSharing()
            }
            questionButton.setOnClickListener {
                showQuestionInfo()
            }
            // Opens the TorvoNex screen through the host activity; the view is only visible when
            // observeTorvoNex finds a meeting limit.
            composeView.setOnClickListener {
                openTorvoNex()
            }
        }
    }

    // endregion

    // region Observers

    private fun observeViewModel() {
        // Every observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and start again with a new view.
        with(viewModel) {
            // Each state update re-themes and re-locks the whole screen; applyTranslatedTexts
            // reads the container's display name, so calling it here lets the overlay text pick up
            // a container that arrived after the translations.
            stateMediator.observe(viewLifecycleOwner) { state ->
                applyProfileState(
                    container = state.container,
                    editingEnabled = state.isSaveButtonEnabled,
                    buttonEnabled = state.isNetworkAvailable
                )
                // The header names the event: texts that came before the event are applied again.
                translations.value?.let { applyTranslatedTexts(it) }
            }

            // Null users are skipped, so the fields keep their last content until a real user
            // arrives.
            currentUser.observe(viewLifecycleOwner) { user ->
                if (user != null) {
                    bindProfile(user)
                }
            }

            // Labels and hints are refreshed whenever the translation object changes.
            translations.observe(viewLifecycleOwner) { translation ->
                updateTranslations(translation)
            }
            // Each new image model reloads the photo, including after uploadImage completes if the
            // view model posts a new model then.
            profileImage.observe(viewLifecycleOwner) { imageModel ->
                loadProfileImage(imageModel)
            }
            // Saved (false after true): the toast shows once, not again for the next view of the screen.
            messageState.observe(viewLifecycleOwner) {
                // Only false triggers the toast; true and null are ignored.
                if (it == false) {
                    showToast()
                    messageState.value = null
                }
            }
            // Visibility comes only from the metadata state; clickability also depends on the
            // container state.
            metadataState.observe(viewLifecycleOwner) { state ->
                binding.profileMetadataContainer.visibility =
                    if (state.isVisible) View.VISIBLE else View.GONE
                // Stays clickable while no container state is known yet
                binding.profileMetadataText.isClickable =
                    state.isClickable || stateMediator.value?.isSaveButtonEnabled != false
            }
            // Fires on the initial load and on reloads triggered by the fragment-result listener.
            contactSharingInfo.observe(viewLifecycleOwner) { info ->
                refreshContactSharingInfo(info)
            }
            // Each link value posted by the view model is opened through the activity's openLink
            // helper.
            postResult.observe(viewLifecycleOwner) { link ->
                activity?.openLink(link)
            }
            // Drives the same spinner as showProgress and hideProgress, so whichever call comes
            // last wins.
            busy.observe(viewLifecycleOwner) { isBusy ->
                setProgress(isBusy)
            }
        }

    }

    /**
     * Shows the meeting-limit label only when the view model reports a limit of zero or more.
     */
    private fun observeTorvoNex() {
        binding.composeView.apply {
            // A null info or a null limit is treated as -1, so the view is hidden; for example
            // meetingsLimit 3 shows it and -1 hides it.
            viewModel.meetingLimit.observe(viewLifecycleOwner) { meetingLimitInfo ->
                if ((meetingLimitInfo?.meetingsLimit ?: -1) > -1) {
                    // The composed label reads its data from meetingViewModel, not from the limit
                    // value that made it visible.
                    setContent {
                        MaterialTheme {
                            TorvoNexLabel(meetingViewModel)
                        }
                        // This runs inside the composed content, so the view becomes visible when
                        // that content is composed.
                        visibility = View.VISIBLE
                    }
                } else {
                    // Hidden, so it also takes no layout space.
                    visibility = View.GONE
                }
            }
        }
    }

    // endregion

    // region Data binding

    private fun loadInitialData() {
        // Two independent loads; their results arrive through currentUser, profileImage and
        // contactSharingInfo observers, in whatever order they complete.
        viewModel.loadCpfData()
        viewModel.loadContactSharingInfo()
    }

    /**
     * Runs on every non-null user emission: fills the header and fields, stores the overlay value
     * and ends the initial spinner.
     */
    private fun bindProfile(user: UserProfile) {
        // The meeting-limit observer is only set up once a user exists.
        observeTorvoNex()
        bindProfileHeader(user)
        bindEditFields(user)
        // A null display name leaves the overlay hidden and untagged.
        user.displayName?.let(::setSelectedTag)
        // Ends the spinner shown in onViewCreated.
        hideProgress()
    }

    /**
     * Header text only; the editable fields are filled separately by bindEditFields.
     */
    private fun bindProfileHeader(user: UserProfile) {
        // Null parts become empty strings, so "Ann" with no last name gives "Ann " and two nulls
        // give a single space, never the word null.
        binding.titleText.text = "${user.firstName ?: ""} ${user.lastName ?: ""}"
        binding.profileLocationText.text = user.location
    }

    /**
     * Hints are set only here, while labels are also set again from the state observer.
     */
    private fun updateTranslations(translation: Translation) {
        applyTranslatedTexts(translation)
        applyHints(translation)
    }

    /**
     * DISABLED hides the section; every other value shows it with a matching label.
     */
    private fun refreshContactSharingInfo(info: ContactSharingInfo) {
        binding.contactSharingContainer.visibility =
            if (info.contactSharing != ContactSharing.DISABLED) View.VISIBLE else View.GONE

        // Labels come from the current translations; if none are loaded yet the text becomes null,
        // which a TextView shows as empty, and any value other than the two named ones uses the
        // other label.
        binding.contactSharingValue.text = when (info.contactSharing) {
            ContactSharing.CONNECTIONS_ONLY -> viewModel.translations.value?.connectionsOnly
            ContactSharing.PRIVATE -> viewModel.translations.value?.private
            else -> viewModel.translations.value?.other
        }
    }

    // endregion

    // region Click handlers

    private fun saveProfile() {
        // Sends every field at once, each passed through getTrimmedText, so blank fields go out as
        // the placeholder rather than as empty strings.
        viewModel.uploadPost(
            PostMe().apply {
                firstName = getTrimmedText(binding.profileDetails.profileDetailsFirstNameEt.text)
                lastName = getTrimmedText(binding.profileDetails.profileDetailsLastNameEt.text)
                headline = getTrimmedText(binding.profileDetails.profileDetailsHeadlineEt.text)
                jobTitle = getTrimmedText(binding.profileDetails.profileDetailsJobtitleEt.text)
                companyName = getTrimmedText(binding.profileDetails.profileDetailsCompanyEt.text)
                location = getTrimmedText(binding.profileDetails.profileDetailsLocationEt.text)
                summary = getTrimmedText(binding.profileDetails.profileDetailsSummaryEt.text)
            }
        )
    }

    /**
     * Does nothing when the host is not a MainFragmentActivity.
     */
    private fun onBackClick() {
        (activity as? MainFragmentActivity)?.navigateBack()
    }

    /**
     * Opens onboarding limited to the metadata step, with contact sharing turned off, through two
     * boolean extras.
     */
    private fun openOnboarding() {
        val intent = Intent(context, OnboardingFlowActivity::class.java).apply {
            putExtra("ARGS_SHOW_METADATA_ONLY", true)
            putExtra("ARGS_SHOW_CONTACT_SHARING", false)
        }
        startActivity(intent)
    }

    /**
     * Passes the current contact-sharing info, which may still be null if the load has not
     * finished.
     */
    private fun openContactSharing() {
        (activity as? MainFragmentActivity)?.openContactSharing(viewModel.contactSharingInfo.value)
    }

    /**
     * Navigation is left to the host activity; any other host ignores the tap.
     */
    private fun openTorvoNex() {
        (activity as? MainFragmentActivity)?.openTorvoNex()
    }

    /**
     * Reads the value stored by setSelectedTag; a missing, non-string or empty tag does nothing,
     * otherwise it is passed to the host's openChatUrl.
     */
    private fun openSelectedItem() {
        (binding.overlayLayout.tag as? String)?.takeIf { it.isNotEmpty() }?.let { address ->
            (activity as? MainFragmentActivity)?.openChatUrl(address)
        }
    }

    /**
     * The balloon takes 60 percent of the available width and shows an empty text when
     * translations are not loaded.
     */
    private fun showQuestionInfo() {
        context?.showBalloon(
            text = viewModel.translations.value?.questionText.orEmpty(),
            anchorView = binding.questionButton,
            widthRatio = 0.60f
        )
    }

    /**
     * Starts the photo flow: positive leads to the camera path, negative to the gallery path, both
     * ending in createCropIntentBuilder; returns null when the fragment has no context.
     */
    private fun showContactSharingDialog(): ActionDialog? {
        return context?.let { ctx ->
            ActionDialogBuilder(ctx).run {
                setTitle(viewModel.translations.value?.contactTitle)
                setPositiveButton(
                    viewModel.translations.value?.contactPositive,
                    object : ActionDialogCallback {
                        override fun onAction() {
                            requestCameraPermission()
                        }
                    }
                )
                setNegativeButton(
                    viewModel.translations.value?.contactNegative,
                    object : ActionDialogCallback {
                        override fun onAction() {
                            openGallery()
                        }
                    }
                )
                // Colours come from the container theme; missing theme values fall back to the
                // default inside parseColorOrDefault.
                val theme = viewModel.container.value?.theme
                show(
                    theme?.contentBg.toColorOrDefault(),
                    theme?.contentText.toColorOrDefault(),
                    theme?.primaryBg.toColorOrDefault()
                )
            }
        }
    }

    /**
     * Builds and starts a square crop of the given image; both camera and gallery URIs arrive
     * here.
     */
    private fun createCropIntentBuilder(uri: Uri) {
        // A detached fragment cannot start the crop, so the call ends silently.
        val activity = activity ?: return

        // Any exception while preparing or launching the crop is caught and dropped, so no crop
        // starts and the user sees nothing.
        runCatching {
            val options = UCrop.Options().apply {
                setToolbarColor(viewModel.container.value?.theme?.primaryBg.toColorOrDefault())
                setStatusBarColor(viewModel.container.value?.theme?.primaryBg.toColorOrDefault())
            }
            // Destination lives in the app's external files directory under temp, created on first
            // use.
            val destinationDir = File(
                App.instance.getExternalFilesDir(null),
                "temp"
            ).apply {
                if (!exists()) {
                    mkdirs()
                }
            }
            // Fixed file name, so each crop overwrites the previous result.
            val destination = Uri.fromFile(
                File(destinationDir, "temp_photo.jpg")
            )

            // Forces a 1:1 ratio and caps the output at 1000 by 1000 pixels, so a 3000 by 2000
            // photo becomes a square of at most 1000 pixels a side.
            val intent = UCrop.of(uri, destination)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .getIntent(activity)

            // The result comes back to cropLauncher, which uploads it.
            cropLauncher.launch(intent)
        }
    }

    /**
     * Only images are offered in the picker; the chosen URI goes to onImagePicked.
     */
    private fun openGallery() {
        galleryLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    /**
     * Requests the permission set built in the companion object, which depends on the API level.
     */
    private fun requestCameraPermission() {
        permissionLauncher.launch(CAMERA_PERMISSIONS)
    }

    /**
     * Decides what follows a permission request, checking the grant first and the rationale only
     * when the grant is missing.
     */
    private fun handlePermissionResult(result: Map<String, @JvmSuppressWildcards Boolean>) {
        // Example: on API 33 a result of CAMERA granted starts the camera; on API 30 the two
        // storage permissions must also be granted.
        when {
            result.hasCameraPermission() -> launchCamera()
            // When the system says a rationale should be shown, the dialog offers to request
            // again; otherwise, such as after a permanent denial, only a toast appears.
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> showPermissionDialog()
            else -> showPermissionDenied()
        }
    }

    // Storage permissions are only requested below Android 13
    private fun Map<String, Boolean>.hasCameraPermission(): Boolean =
        this[Manifest.permission.CAMERA] == true &&
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                this[Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
                this[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true)

    /**
     * Creates a MediaStore entry for the photo first, so the camera has a URI to write into.
     */
    private fun launchCamera() {
        // Without a context nothing is inserted and the camera is not opened.
        val contentResolver = context?.contentResolver ?: return

        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "New Picture")
            put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
        }

        // If the insert returns null the camera is not launched and pendingPhotoUri keeps its old
        // value.
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
            pendingPhotoUri = uri
            // EXTRA_OUTPUT tells the camera app to write into the new entry; cameraLauncher then
            // crops that same URI.
            cameraLauncher.launch(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, pendingPhotoUri)
            )
        }
    }

    /**
     * A cancelled pick delivers null and is ignored.
     */
    private fun onImagePicked(uri: Uri?) {
        if (uri != null) {
            createCropIntentBuilder(uri)
        }
    }

    /**
     * Called with pendingPhotoUri after a successful capture; a null URI skips the crop.
     */
    private fun cropImage(uri: Uri?) {
        uri?.let(::createCropIntentBuilder)
    }

    /**
     * Reads the cropped file's URI from the UCrop result intent.
     */
    private fun handleCropOutput(data: Intent) {
        // Exceptions while reading the output are swallowed, so no upload happens in that case.
        runCatching {
            loadImageFromUri(UCrop.getOutput(data))
        }
    }

    /**
     * Uploading is left to the view model; a null URI is skipped.
     */
    private fun loadImageFromUri(uri: Uri?) {
        uri?.let { viewModel.uploadImage(it) }
    }

    /**
     * Loads the photo into the image container; tint and background colour from the model are
     * passed along for when no image is shown.
     */
    private fun loadProfileImage(imageModel: ProfileImageModel) {
        ImageLoader.loadIcon(
            rootView = binding.profileImageContainer,
            url = imageModel.imageUrl,
            size = ImageSize.ProfilePicture,
            tint = imageModel.emptyImageTint,
            backgroundColor = imageModel.emptyImageBackgroundColor
        )
    }

    /**
     * Stores the value in the overlay's tag, where openSelectedItem reads it, and reveals the
     * overlay.
     */
    private fun setSelectedTag(address: String) {
        with(binding.overlayLayout) {
            tag = address
            visibility = View.VISIBLE
        }
    }

    // endregion

    // region Business logic

    private fun openUrl(url: String) {
        // Opens the URL with any app that handles ACTION_VIEW; the string is parsed with toUri as
        // given.
        startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
    }

    /**
     * Applies one state update: theme first, then permissions, then the contact-sharing and
     * save-button states.
     */
    private fun applyProfileState(
        container: ContainerEntity?,
        editingEnabled: Boolean,
        buttonEnabled: Boolean
    ) {
        // Runs first so that later calls, such as updateEditButton, can overwrite colours it sets.
        applyTheme(container?.theme)

        // Without permissions neither branch runs, so the fields keep whatever enabled state they
        // had.
        val permissions = container?.permission

        if (permissions != null) {
            // Only an unblocked container with editingEnabled true unlocks every field; all other
            // cases go through the per-field locks.
            if (!permissions.isBlocked && editingEnabled) {
                enableEditing()
            } else {
                // With a blocked container and editingEnabled true, only fields whose own lock
                // flag is set are locked, yet the blocked message is still shown.
                applyProfileEditState(permissions, editingEnabled)

                // The message is shown only for blocked permissions; when unblocked but
                // editingEnabled is false the container keeps its previous visibility.
                if (permissions.isBlocked) {
                    showEditDisabledMessage(permissions)
                }
            }
        }

        // The contact-sharing button follows editingEnabled even when permissions are null.
        binding.contactSharingButton.isClickable = editingEnabled
        // Runs after applyTheme, so the save button's colour here replaces the navText colour
        // applyTheme gave it.
        updateEditButton(buttonEnabled)
    }

    /**
     * Unlocks all seven fields and the photo, using theme colours read at call time, and hides the
     * disabled message.
     */
    private fun enableEditing() {
        val theme = viewModel.container.value?.theme
        val textColor = theme?.contentText.toColorOrDefault()
        val tintColor = theme?.primaryBg.toColorOrDefault()

        with(binding.profileDetails) {
            // The list must name the same seven fields as applyProfileEditState, or a field locked
            // there would stay locked here.
            listOf(
                profileDetailsFirstNameEt,
                profileDetailsLastNameEt,
                profileDetailsCompanyEt,
                profileDetailsHeadlineEt,
                profileDetailsJobtitleEt,
                profileDetailsLocationEt,
                profileDetailsSummaryEt
            )
        }.forEach { field ->
            field.apply {
                isEnabled = true
                setTextColor(textColor)
            }
        }

        // Re-enables the photo dialog that applyProfileEditState may have switched off.
        binding.profileImageContainer.root.isClickable = true

        ViewStyler.setViewsTint(
            tintColor,
            binding.profileImageContainer.editIcon
        )

        // Hides the blocked message that showEditDisabledMessage may have shown.
        binding.profileEditDisabledMessageContainer.visibility = View.GONE
    }

    /**
     * Fills the blocked-edit message: optional text, plus an optional underlined link label.
     */
    private fun showEditDisabledMessage(permissions: ContainerPermissions) {
        binding.profileEditDisabledMessageContainer.visibility = View.VISIBLE

        // A null or blank text hides the second line; a non-blank text is set without changing its
        // visibility.
        permissions.text?.takeIf { it.isNotBlank() }?.let {
            binding.profileEditDisabledMessageText2.text = it
        } ?: run {
            binding.profileEditDisabledMessageText2.hideView()
        }

        // The link label is shown only when non-blank; the click handler checks the link itself
        // separately.
        permissions.linkLabel?.takeIf { it.isNotBlank() }?.let {
            binding.profileEditDisabledMessageText3.apply {
                text = it
                // Assigning the flag replaces any other paint flags on the view.
                paintFlags = Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    // A null or blank link makes the tap do nothing.
                    permissions.link?.takeIf { link -> link.isNotBlank() }?.let(::openUrl)
                }
                visibility = View.VISIBLE
            }
        } ?: run {
            binding.profileEditDisabledMessageText3.hideView()
        }
    }

    /**
     * Enabled uses primaryBg for the save text, disabled uses separatorColor, so the two states
     * are told apart by colour.
     */
    private fun updateEditButton(enabled: Boolean) {
        val containerTheme = viewModel.container.value?.theme
        binding.saveButton.apply {
            // enabled is the network flag passed from applyProfileState, not the editing flag.
            isEnabled = enabled
            // Colour is chosen from the theme current at call time.
            setTextColor(
                if (enabled) {
                    containerTheme?.primaryBg.toColorOrDefault()
                } else {
                    containerTheme?.separatorColor.toColorOrDefault()
                }
            )
        }
    }

    /**
     * Regular face for the header and section titles, bold for the metadata text.
     */
    private fun applyFonts() {
        TypefaceApplier.applyTypeface(
            App.instance.regularTypeface,
            *getTopTextViews()
        )
        TypefaceApplier.applyTypeface(
            App.instance.boldTypeface,
            binding.profileMetadataText,
        )
    }

    /**
     * Sets every static label from the translation; also called from the state observer, so it
     * must be cheap and repeatable.
     */
    private fun applyTranslatedTexts(translation: Translation) {
        with(binding) {
            saveButton.text = translation.saveText
            profileMetadataText.text = translation.metadataText
            profileDetails.profileDetailsFirstNameTv.text = translation.firstNameLabel
            profileDetails.profileDetailsLastNameTv.text = translation.lastNameLabel
            profileDetails.profileDetailsCompanyTv.text = translation.companyLabel
            profileDetails.profileDetailsSummaryTv.text = translation.summaryLabel
            profileDetails.profileDetailsLocationTv.text = translation.locationLabel
            profileDetails.profileDetailsJobtitleTv.text = translation.jobTitleLabel
            profileDetails.profileDetailsHeadlineTv.text = translation.headlineLabel
            detailsSectionTitle.text = translation.detailsTitle
            metadataSectionTitle.text = translation.metadataTitle
            headerTitle.text = translation.profileTitle
            contactSharingSectionTitle.text = translation.contactSharingTitle
            contactSharingText.text = translation.contactSharingLabel
            profileEditDisabledMessageText.text = translation.editDisabledMessage
            // "[event_name]" is replaced with the event's display name, or removed when no container
            // is loaded yet.
            overlayText.text = translation.eventProfileText.replace(
                "[event_name]",
                viewModel.container.value?.displayName ?: ""
            )
        }
    }

    /**
     * Uses one shared hint string for the listed fields.
     */
    private fun applyHints(translation: Translation) {
        with(binding.profileDetails) {
            profileDetailsFirstNameEt.hint = translation.hint
            profileDetailsLastNameEt.hint = translation.hint
            profileDetailsJobtitleEt.hint = translation.hint
            profileDetailsCompanyEt.hint = translation.hint
            profileDetailsLocationEt.hint = translation.hint
            profileDetailsSummaryEt.hint = translation.hint
        }
    }

    /**
     * Colours the whole screen from the container theme; a null theme leaves every value null, so
     * each view gets the default colour.
     */
    private fun applyTheme(theme: ContainerTheme?) {
        // Lookups use these string keys; a key not in the map yields null and so the default
        // colour.
        val themeColorMap = mapOf(
            "navBg" to (theme?.navBg),
            "navText" to (theme?.navText),
            "primaryBg" to (theme?.primaryBg),
            "primaryText" to (theme?.primaryText),
            "contentBg" to (theme?.contentBg),
            "separatorColor" to (theme?.separatorColor),
            "contentText" to (theme?.contentText),
            "mainBg" to (theme?.mainBg),
            "mainText" to (theme?.mainText),
        )

        // Calls run in order and later ones overwrite earlier ones, for example
        // profileMetadataText gets contentBg, then contentText, then the alpha text colour.
        with(binding) {
            headerLayout.setBackgroundColor(
                themeColorMap["navBg"].toColorOrDefault()
            )
            ViewStyler.setViewsTint(
                themeColorMap["navText"].toColorOrDefault(),
                backButton
            )
            headerTitle.setTextColor(
                themeColorMap["navText"].toColorOrDefault()
            )

            // Temporary: updateEditButton sets this colour again right after applyTheme returns.
            saveButton.setTextColor(
                themeColorMap["navText"].toColorOrDefault()
            )
            overlayLayout.setBackgroundColor(
                themeColorMap["primaryBg"].toColorOrDefault()
            )
            overlayText.setTextColor(
                themeColorMap["primaryText"].toColorOrDefault()
            )

            ViewStyler.setViewsTint(
                themeColorMap["primaryBg"].toColorOrDefault(),
                profileImageContainer.editIcon
            )
            // Covers the content layouts and every field with its label.
            ViewStyler.setViewsBackgroundColor(
                themeColorMap["contentBg"].toColorOrDefault(),
                *getBackgroundViews()
            )

            // composeView is in this list, so the meeting-limit view gets the separator colour as
            // its background.
            ViewStyler.setViewsBackgroundColor(
                themeColorMap["separatorColor"].toColorOrDefault(),
                *getSeparatorViews()
            )

            ViewStyler.setTextViewsColor(
                themeColorMap["contentText"].toColorOrDefault(),
                *getContentTextViews()
            )
            ViewStyler.setEditTextsTint(
                themeColorMap["contentText"].toColorOrDefault(),
                *getEditTextViews()
            )
            // The section titles take mainBg and mainText, which replace nothing set earlier
            // because they are not in the content lists.
            ViewStyler.setViewsBackgroundColor(
                themeColorMap["mainBg"].toColorOrDefault(),
                *getMainBackgroundViews()
            )
            ViewStyler.setTextViewsColor(
                themeColorMap["mainText"].toColorOrDefault(),
                *getMainTextViews()
            )
            ViewStyler.setViewsTint(
                themeColorMap["mainText"].toColorOrDefault(),
                questionButton
            )
            ViewStyler.setTextViewsTint(
                themeColorMap["contentText"].toColorOrDefault(),
                contactSharingValue
            )
            // Last call on this view, so its colour wins over the contentText set by
            // setTextColorViews.
            profileMetadataText.setTextColorWithAlpha(
                themeColorMap["contentText"].toColorOrDefault()
            )
        }
    }

    /**
     * Locks fields one by one: each field is locked when editing is off or its own permission flag
     * is set.
     */
    private fun applyProfileEditState(
        permissions: ContainerPermissions, enabled: Boolean,
    ) {
        val theme = viewModel.container.value?.theme
        val contentTextColor = theme?.contentText.toColorOrDefault()
        val primaryBgColor = theme?.primaryBg.toColorOrDefault()
        val disabledTextColor = theme?.disabledText.toColorOrDefault()
        val contentBgColor = theme?.contentBg.toColorOrDefault()
        val separatorColor = theme?.separatorColor.toColorOrDefault()

        with(binding) {
            // Example: enabled true and isCompanyLocked true locks only the company field; enabled
            // false locks all seven.
            listOf(
                FieldConfig(profileDetails.profileDetailsFirstNameEt, !enabled || permissions.isFirstNameLocked),
                FieldConfig(profileDetails.profileDetailsLastNameEt, !enabled || permissions.isLastNameLocked),
                FieldConfig(profileDetails.profileDetailsCompanyEt, !enabled || permissions.isCompanyLocked),
                FieldConfig(profileDetails.profileDetailsHeadlineEt, !enabled || permissions.isHeadlineLocked),
                FieldConfig(profileDetails.profileDetailsJobtitleEt, !enabled || permissions.isJobTitleLocked),
                FieldConfig(profileDetails.profileDetailsLocationEt, !enabled || permissions.isLocationLocked),
                FieldConfig(profileDetails.profileDetailsSummaryEt, !enabled || permissions.isSummaryLocked)
            ).applyInputLocks(contentTextColor, disabledTextColor)

            // These labels have no per-field flag and lock only when editing is off.
            listOf(
                FieldConfig(profileMetadataText, !enabled),
                FieldConfig(contactSharingText, !enabled),
                FieldConfig(contactSharingValue, !enabled)
            ).applyLabelLocks(contentBgColor, separatorColor)

            // The photo is locked with the same rule; a locked photo ignores taps and its edit
            // icon takes the separator colour.
            val imageLocked = !enabled || permissions.isProfileImageLocked
            profileImageContainer.root.isClickable = !imageLocked
            ViewStyler.setViewsTint(
                if (imageLocked) separatorColor else primaryBgColor,
                profileImageContainer.editIcon
            )
        }
    }

    /**
     * Reloads contact-sharing info when another screen reports a change through the fragment
     * result API.
     */
    private fun registerContactSharingListener() {
        // The request key and the bundle key are the same string; a missing key reads as false, so
        // nothing is reloaded.
        setFragmentResultListener("PROFILE_UPDATED_CONTACT_SHARING_KEY") { _, bundle ->
            if (bundle.getBoolean("PROFILE_UPDATED_CONTACT_SHARING_KEY", false)) {
                viewModel.loadContactSharingInfo()
            }
        }
    }

    // endregion

    // region Helpers

    private fun setProgress(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the spinner frees its space when hidden.
        binding.profilePb.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Fills the seven fields from the user and attaches the shared text watcher to each.
     */
    private fun bindEditFields(user: UserProfile) {
        with(binding.profileDetails) {
            listOf(
                profileDetailsFirstNameEt to user.firstName,
                profileDetailsLastNameEt to user.lastName,
                profileDetailsJobtitleEt to user.jobTitle,
                profileDetailsLocationEt to user.location,
                profileDetailsCompanyEt to user.companyName,
                profileDetailsSummaryEt to user.summary,
                profileDetailsHeadlineEt to user.headline
            ).forEach { (view, value) ->
                value?.takeIf { it.isNotBlank() }?.let { view.setText(it) }
                // Added after setText, so filling the field does not call the watcher; a null or
                // blank value keeps the field's current text.
                view.addTextChangedListener(textWatcher)
            }
            // The summary's lines are shown as HTML, without the watcher firing for them.
            user.summaryLines?.let { lines ->
                profileDetailsSummaryEt.removeTextChangedListener(textWatcher)
                // Lines are joined with newlines before the HTML conversion, so three lines give
                // one spanned text with two line breaks.
                profileDetailsSummaryEt.setText(lines.joinToString("\n").toHtmlSpanned())
                profileDetailsSummaryEt.addTextChangedListener(textWatcher)
            }
            // Notifies the view model only after all fields are filled and the watchers are
            // attached.
            viewModel.onProfileFieldsBound()
        }
    }

    /**
     * Views that take the contentBg colour in applyTheme.
     */
    private fun getBackgroundViews(): Array<View> = arrayOf(
        binding.contentLayout,
        binding.footerLayout,
        binding.profileMetadataText,
        binding.profileDetails.profileDetailsFirstNameTv,
        binding.profileDetails.profileDetailsFirstNameEt,
        binding.profileDetails.profileDetailsLastNameTv,
        binding.profileDetails.profileDetailsLastNameEt,
        binding.profileDetails.profileDetailsHeadlineTv,
        binding.profileDetails.profileDetailsHeadlineEt,
        binding.profileDetails.profileDetailsJobtitleTv,
        binding.profileDetails.profileDetailsJobtitleEt,
        binding.profileDetails.profileDetailsCompanyTv,
        binding.profileDetails.profileDetailsCompanyEt,
        binding.profileDetails.profileDetailsLocationTv,
        binding.profileDetails.profileDetailsLocationEt,
        binding.profileDetails.profileDetailsSummaryTv,
        binding.profileDetails.profileDetailsSummaryEt
    )

    /**
     * Views that take the contentText colour, including the edit fields.
     */
    private fun getContentTextViews(): Array<TextView> = arrayOf(
        binding.titleText,
        binding.profileLocationText,
        binding.profileMetadataText,
        binding.contactSharingText,
        binding.contactSharingValue,
        binding.profileDetails.profileDetailsFirstNameTv,
        binding.profileDetails.profileDetailsFirstNameEt,
        binding.profileDetails.profileDetailsLastNameTv,
        binding.profileDetails.profileDetailsLastNameEt,
        binding.profileDetails.profileDetailsHeadlineTv,
        binding.profileDetails.profileDetailsHeadlineEt,
        binding.profileDetails.profileDetailsJobtitleTv,
        binding.profileDetails.profileDetailsJobtitleEt,
        binding.profileDetails.profileDetailsCompanyTv,
        binding.profileDetails.profileDetailsCompanyEt,
        binding.profileDetails.profileDetailsLocationTv,
        binding.profileDetails.profileDetailsLocationEt,
        binding.profileDetails.profileDetailsSummaryTv,
        binding.profileDetails.profileDetailsSummaryEt
    )

    /**
     * Edit fields tinted with contentText in applyTheme.
     */
    private fun getEditTextViews(): Array<EditText> = arrayOf(
        binding.profileDetails.profileDetailsFirstNameEt,
        binding.profileDetails.profileDetailsLastNameEt,
        binding.profileDetails.profileDetailsHeadlineEt,
        binding.profileDetails.profileDetailsJobtitleEt,
        binding.profileDetails.profileDetailsCompanyEt,
        binding.profileDetails.profileDetailsLocationEt,
        binding.profileDetails.profileDetailsSummaryEt
    )

    /**
     * Views set in the regular typeface by applyFonts.
     */
    private fun getTopTextViews(): Array<TextView> = arrayOf(
        binding.headerTitle,
        binding.overlayText,
        binding.titleText,
        binding.detailsSectionTitle,
        binding.contactSharingSectionTitle,
        binding.metadataSectionTitle
    )

    /**
     * Section titles that take the mainBg colour.
     */
    private fun getMainBackgroundViews(): Array<TextView> = arrayOf(
        binding.detailsSectionTitle,
        binding.contactSharingSectionTitle,
        binding.metadataSectionTitle
    )

    /**
     * Section titles that take the mainText colour.
     */
    private fun getMainTextViews(): Array<TextView> = arrayOf(
        binding.detailsSectionTitle,
        binding.contactSharingSectionTitle,
        binding.metadataSectionTitle
    )

    /**
     * Views coloured with separatorColor, including the compose view.
     */
    private fun getSeparatorViews(): Array<View> = arrayOf(
        binding.separatorView,
        binding.dividerView,
        binding.composeView,
        binding.profileDetails.profileDetailsFirstNameSeparator,
        binding.profileDetails.profileDetailsLastNameSeparator,
        binding.profileDetails.profileDetailsJobtitleSeparator,
        binding.profileDetails.profileDetailsCompanySeparator,
        binding.profileDetails.profileDetailsLocationSeparator,
        binding.profileDetails.profileDetailsSummarySeparator
    )

    /**
     * Also called from bindProfile to end the initial spinner.
     */
    private fun hideProgress() = setProgress(false)

    private fun showProgress() = setProgress(true)

    private fun showPermissionDialog() = createPermissionDialog()

    /**
     * Fixed English text, not taken from translations.
     */
    private fun showPermissionDenied() {
        Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show()
    }

    // Blank values are sent as a non-breaking space
    private fun getTrimmedText(source: Editable): String {
        // Removes leading and trailing whitespace only; inner spaces stay, so "  Ann Lee  " gives
        // "Ann Lee".
        val trimmed = source.trim()
        // An empty or all-whitespace field gives a single non-breaking space instead of an empty
        // string.
        return (if (trimmed.isBlank()) "\u00a0" else trimmed).toString()
    }

    /**
     * Text comes from translations and is null when they have not loaded.
     */
    private fun showToast() {
        Toast.makeText(
            activity?.baseContext,
            viewModel.translations.value?.toastText,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Shown when the camera permission was denied but a rationale is due; returns null when
     * detached.
     */
    private fun createPermissionDialog(): ActionDialog? {
        // Without an activity the dialog is not built.
        val activity = activity ?: return null
        return ActionDialogBuilder(activity).run {
            setTitle("Permission required")
            setMessage("Please allow Camera Permission to be able to take photo")
            setPositiveButton(
                viewModel.translations.value?.cameraPositive,
                object : ActionDialogCallback {
                    override fun onAction() {
                        requestCameraPermission()
                    }
                }
            )
            setNegativeButton(
                viewModel.translations.value?.cameraNegative,
                object : ActionDialogCallback {
                    override fun onAction() {
                        showPermissionDenied()
                    }
                }
            )

            // Uses the EVENT style, unlike the photo-source dialog, which keeps the default style.
            setStyle(ActionDialog.ActionDialogStyle.EVENT)
            show(
                viewModel.container.value?.theme?.contentBg.toColorOrDefault(),
                viewModel.container.value?.theme?.contentText.toColorOrDefault(),
                viewModel.container.value?.theme?.primaryBg.toColorOrDefault()
            )
        }
    }

    /**
     * Shared by all seven fields; bindEditFields attaches it after filling them.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        // Every text change in any watched field calls viewModel.loadInitialData.
        override fun afterTextChanged(s: Editable) = viewModel.loadInitialData()
    }

    /**
     * Holds the permission set for the camera flow, built once when the class loads.
     */
    companion object {
        /**
         * Must match hasCameraPermission, which checks the same permissions per API level.
         */
        private val CAMERA_PERMISSIONS = buildList {
            add(Manifest.permission.CAMERA)
            // Below API 33 the storage permissions are requested along with the camera; from API
            // 33 only the camera.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }.toTypedArray()
    }

    // endregion
}
