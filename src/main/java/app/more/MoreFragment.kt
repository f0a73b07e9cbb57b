/*
 * Builds the More tab: menu rows, extension tiles, a banner ad, a badge-scan section and the
 * account actions, all fed from MoreViewModel. onCreateView inflates the binding and clears
 * styledEventId. onViewCreated then sets typefaces, the tile list and the initial visibilities,
 * subscribes to the view model's LiveData and attaches click listeners, in that order. Container
 * updates pass through onEventChanged into bindContent, which themes every section from the
 * container's config and fills the tile adapter after two filters. Most taps go to
 * MainFragmentActivity when the host is one; logout, account deletion and session scan open
 * dialogs whose results come back through view-model LiveData observed on the view lifecycle.
 */
package app.more

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.commons.NetworkUtils
import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo
import at.intros.api.models.ProfileImageModel
import at.intros.api.models.SessionScanItem
import app.ads.AdManager
import app.config.AppProperties
import app.container.model.*
import db.ActionDialog
import db.PasswordDialog
import app.model.ConnectionInfo
import translations.Translation
import app.res.DrawableIds
import app.ui.binding.*
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.*
import app.ui.util.parseColorOrDefault as toIntColorOrDefault
import app.conversation.ConversationChecks
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.base.BaseFragment
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoreFragment : BaseFragment() {

    /**
     * Scoped to the fragment by viewModels(), so it survives view recreation. Its LiveData is
     * observed with viewLifecycleOwner, so those observers drop when the view is destroyed.
     */
    private val viewModel: MoreViewModel by viewModels()
    /**
     * Assigned in onCreateView. Every binder below reads it, so none may run before the view is
     * inflated.
     */
    lateinit var binding: FragmentMoreBinding
    /** The event whose styling this view took (its first event may come by a silent update), or null. */
    private var styledEventId: Long? = null

    companion object {
        /**
         * GONE takes hidden rows and sections out of layout, so neighbouring rows close up instead
         * of leaving blank space.
         */
        private const val HIDDEN_VISIBILITY = View.GONE
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        // Cleared so that the first container a fresh view receives is styled, even when it is the
        // same event the previous view showed; onEventChanged compares against this id.
        styledEventId = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tile adapter has to exist before observers deliver a container, because bindContent
        // and onEventChanged reach it through a safe cast that does nothing while the adapter is
        // absent.
        setupViews()
        observeViewModel()
        setupClickListeners()
    }

    private fun setupViews() {
        setupTextViews()
        setupRecyclerView()
        setupLoadingViews()
        // Each change to the ad set reruns the banner choice, so the banner or the logo follows ad
        // availability for the life of the view.
        viewModel.bannerAdsChanged.observe(viewLifecycleOwner) {
            setupBannerAd()
        }
    }

    private fun setupTextViews() {
        // Both typefaces come from the application instance and are shared by every screen that
        // applies them.
        val typefaceBold = App.instance.boldTypeface
        val typefaceRegular = App.instance.regularTypeface

        binding.apply {
            TypefaceApplier.applyTypeface(
                typefaceRegular,
                scanSection.scanBadgeButton, scanSection.scannedYouButton, scanSection.scannedButton,
                settingsSection.menuButton, settingsSection.aboutButton, settingsSection.eventWebsiteButton,
                settingsSection.helpCenterButton, settingsSection.termsButton, settingsSection.logoutButton,
                versionText,
                matchesSection.interestedInYouButton, matchesSection.interestedButton, matchesSection.skippedButton,
                switchEventButton
            )

            TypefaceApplier.applyTypeface(
                typefaceBold,
                titleText, scanSection.scanTitle, settingsSection.settingsTitle, generalTitle,
                deleteAccountButton, matchesSection.matchesTitle, profileName
            )
        }
    }

    private fun setupRecyclerView() {
        with(binding.tilesList) {
            layoutManager = LinearLayoutManager(context)
            // The adapter calls back with the tapped extension, and handleTileAction dispatches on
            // its type.
            adapter = ExtensionAdapter(::onTileButtonClicked)
            // The list is set not to take part in nested scrolling, leaving scrolling to its
            // parent.
            isNestedScrollingEnabled = false
        }
    }

    private fun setupBannerAd() {
        binding.bannerAd.setLocation(AdLocation.MORE_TAB)
        // canShowAds is true only while this fragment is the host's current one, so a background
        // tab gets no ad. A null ad leaves the logo in the header instead.
        val ad = viewModel.getBannerAd(AdLocation.MORE_TAB, canShowAds())

        if (ad != null) {
            binding.logoImage.visibility = View.GONE
            // The banner gets callbacks to refetch its info, to report a load to the view model,
            // and to open a profile, a session or a link through the host activity.
            binding.bannerAd.initialize({ fetchBannerInfo(it) }, { onBannerLoaded(it) }, ::openThingProfile, ::openSessionDetails, ::openUrl)
            binding.bannerAd.showAd()
            // Registered under the same location the banner was given, so the ad manager can find
            // this view by AdLocation.MORE_TAB.
            AdManager.registerView(AdLocation.MORE_TAB, binding.bannerAd)
        } else {
            binding.logoImage.visibility = View.VISIBLE
            binding.bannerAd.hideAd()
        }
    }

    private fun setupLoadingViews() {
        with(binding) {
            matchesSection.matchesContainer.visibility = View.VISIBLE
            settingsSection.settingsContainer.visibility = View.VISIBLE

            // The menu row's visibility is decided once, at view setup, by the view model.
            settingsSection.menuButton.visibility = if (viewModel.canShowMenuButton()) View.VISIBLE else View.GONE

            // The app properties can remove the delete-account button entirely.
            deleteAccountButton.visibility =
                if (AppProperties.getInstance().isDeleteAccountHidden()) View.GONE else View.VISIBLE
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Each stream drives one binder. Only translations and eventName touch the same view:
            // the event-website row.
            translations.observe(viewLifecycleOwner) { bindCurrentUser(it) }
            connectionInfo.observe(viewLifecycleOwner) { bindEvent(it) }
            profileImage.observe(viewLifecycleOwner) { bindProfileModel(it) }
            // Only the list's size is used, to show or hide the switch-event button.
            eventList.observe(viewLifecycleOwner) { updateSessionCount(it) }
            container.observe(viewLifecycleOwner) { onEventChanged(it) }
            // Error messages go to showAndLogError through openProfileUrl.
            errorMessage.observe(viewLifecycleOwner) { openProfileUrl(it) }
            scanData.observe(viewLifecycleOwner) { updateBadge(it) }
            eventName.observe(viewLifecycleOwner) { bindStatus(it) }
        }
    }

    private fun canShowAds(): Boolean {
        // False when the host is not MainFragmentActivity or has another fragment current. The ==
        // true turns the safe call's null into false.
        return (activity as? MainFragmentActivity)?.isCurrentFragment(this) == true
    }

    private fun observeLoadingState(dialog: PasswordDialog) {
        // A deleted account closes the dialog, as the password path does.
        viewModel.deleteAccountResult.removeObservers(viewLifecycleOwner)
        // On true the dialog closes before handleVerified navigates. On false it stays open and
        // only the toast shows.
        viewModel.deleteAccountResult.observe(viewLifecycleOwner) { if (it) dialog.dismiss(); handleVerified(it) }
    }

    private fun bindCurrentUser(user: Translation) {
        bindUserInfo(user)
        // The row that names the event keeps the name when the translations come after it (each change of event reloads them).
        viewModel.eventName.value?.let(::bindStatus)
    }

    private fun bindEvent(event: ConnectionInfo?) {
        // A null connection leaves the profile name showing its previous text.
        if (event != null) {
            bindTitle(event)
        }
    }

    /**
     * Each colour goes through toIntColorOrDefault, so a null theme or a missing field still
     * paints the screen with defaults. The three section binders at the end repeat the same scheme
     * for their own rows: primary backgrounds, secondary text, tints and dividers, and title text
     * on the background colour.
     */
    private fun FragmentMoreBinding.applyColorTheme(theme: ContainerTheme?) {
        root.setBackgroundColor(theme?.backgroundColor.toIntColorOrDefault())
        headerBackground.setBackgroundColor(theme?.backgroundColor.toIntColorOrDefault())
        titleText.setTextColor(theme?.titleTextColor.toIntColorOrDefault())
        versionText.setTextColor(theme?.titleTextColor.toIntColorOrDefault())
        generalTitle.setTextColor(theme?.titleTextColor.toIntColorOrDefault())

        ViewStyler.setViewsBackgroundColor(
            theme?.primaryColor.toIntColorOrDefault(),
            headerLayout, profileLayout, profileHeader, switchEventButton, communityLayout
        )
        ViewStyler.setViewsBackgroundColor(
            theme?.backgroundColor.toIntColorOrDefault(),
            generalTitle, generalDivider
        )
        ViewStyler.setTextViewsColor(
            theme?.secondaryColor.toIntColorOrDefault(),
            profileName, switchEventButton, communityName, communityLabel
        )
        ViewStyler.setTextViewsBackgroundTint(
            theme?.secondaryColor.toIntColorOrDefault(),
            switchEventButton, profileName
        )

        (tilesList.adapter as? ExtensionAdapter)?.setColors(
            theme?.primaryColor.toIntColorOrDefault(),
            theme?.secondaryColor.toIntColorOrDefault()
        )

        // These rebind the scan, matches and settings sections, and they read the same theme
        // argument.
        bindHeaderSection(theme)
        bindSection(theme)
        bindDetailsSection(theme)
    }

    /**
     * Matches section. Its rows take the primary background with secondary text and tint, and its
     * dividers take secondary. matchesBottomDivider is reached through the outer binding because
     * it is not part of this section's binding.
     */
    private fun bindSection(theme: ContainerTheme?) = with(binding.matchesSection) {
        root.setBackgroundColor(theme?.primaryColor.toIntColorOrDefault())
        matchesTitle.setTextColor(theme?.titleTextColor.toIntColorOrDefault())
        matchesTitle.setBackgroundColor(theme?.backgroundColor.toIntColorOrDefault())

        ViewStyler.setTextViewsColor(
            theme?.secondaryColor.toIntColorOrDefault(),
            interestedInYouButton, interestedButton, skippedButton,
        )
        ViewStyler.setTextViewsBackgroundTint(
            theme?.secondaryColor.toIntColorOrDefault(),
            interestedInYouButton, interestedButton, skippedButton,
        )
        ViewStyler.setViewsBackgroundColor(
            theme?.primaryColor.toIntColorOrDefault(),
            interestedInYouButton, interestedButton, skippedButton,
        )
        ViewStyler.setViewsBackgroundColor(
            theme?.secondaryColor.toIntColorOrDefault(),
            topDivider, interestedInYouDivider, interestedDivider, skippedDivider,
            binding.matchesBottomDivider
        )
    }

    /**
     * Settings section, themed like the matches section. The logout row has no divider of its own,
     * so only the six dividers listed are coloured.
     */
    private fun bindDetailsSection(theme: ContainerTheme?) = with(binding.settingsSection) {
        root.setBackgroundColor(theme?.primaryColor.toIntColorOrDefault())
        settingsTitle.setTextColor(theme?.titleTextColor.toIntColorOrDefault())
        settingsTitle.setBackgroundColor(theme?.backgroundColor.toIntColorOrDefault())

        ViewStyler.setTextViewsColor(
            theme?.secondaryColor.toIntColorOrDefault(),
            menuButton, eventWebsiteButton, aboutButton, helpCenterButton, termsButton, logoutButton
        )
        ViewStyler.setTextViewsBackgroundTint(
            theme?.secondaryColor.toIntColorOrDefault(),
            menuButton, eventWebsiteButton, aboutButton, helpCenterButton, termsButton,
            logoutButton
        )
        ViewStyler.setViewsBackgroundColor(
            theme?.primaryColor.toIntColorOrDefault(),
            menuButton, eventWebsiteButton, aboutButton, helpCenterButton, termsButton,
            logoutButton
        )

        ViewStyler.setViewsBackgroundColor(
            theme?.secondaryColor.toIntColorOrDefault(),
            topDivider, menuDivider, eventWebsiteDivider, aboutDivider, helpCenterDivider, termsDivider
        )
    }

    private fun bindHeader(info: ContainerEntity?) {
        // Hidden only when a container is present and the conversation checks say matchmaking is
        // hidden for it; with null info the section shows.
        binding.matchesSection.root.visibility =
            if (info != null && ConversationChecks.isMatchmakingHidden(info)) HIDDEN_VISIBILITY else View.VISIBLE
        // Shown only when the config flag is explicitly true. A null container, config or flag
        // hides the about row.
        binding.settingsSection.aboutButton.visibility =
            if (info?.containerConfig?.showAboutLink == true) View.VISIBLE else HIDDEN_VISIBILITY
    }

    private fun updateSessionCount(items: List<*>) {
        // With fewer than two events there is nothing to switch to. A count of 0 or 1 hides the
        // button; 2 or more shows it.
        binding.switchEventButton.visibility = if (items.size < 2) HIDDEN_VISIBILITY else View.VISIBLE
    }

    /**
     * Null containers and silent updates are both ignored. Only a non-silent update rebinds the
     * screen, or the first event a new view gets.
     */
    private fun onEventChanged(info: ContainerEntity?) {
        when {
            info == null -> Unit
            info.isNewTo(styledEventId) -> {
                // Another event's tiles go with it (bindContent keeps the shown ones for an event that lists none).
                if (info.id != styledEventId) (binding.tilesList.adapter as? ExtensionAdapter)?.setExtensions(arrayListOf())
                bindContent(info)
                // Recorded only after binding, so a later update for the same event is compared
                // against the event already on screen.
                styledEventId = info.id
            }

            else -> Unit
        }
    }

    /**
     * Community, header visibility, logo, colours, then tiles. The logo reads tint colours from
     * the view model's current container, not from this argument.
     */
    private fun bindContent(info: ContainerEntity) {
        bindCommunity(info)
        bindHeader(info)
        bindLogo(info)
        binding.applyColorTheme(info.containerConfig)

        // A null or empty list gives null, and then the adapter keeps its tiles. Example: the same
        // event updating with an empty list keeps its old tiles, while a new event with an empty
        // list shows none because onEventChanged cleared them first.
        val exts = if (!info.visibleExtensions.isNullOrEmpty())
            info.visibleExtensions
        else
            null

        // Tiles pass two filters in turn. The first drops badge-scan and setting layouts; the
        // second drops native and agenda tiles when the container has limited access.
        exts?.let {
            (binding.tilesList.adapter as? ExtensionAdapter)
                ?.setExtensions(filterTiles(filterVisibleTiles(it), ConversationChecks.isLimitedAccess(info)))
        }
    }

    private fun bindCommunity(info: ContainerEntity?) {
        if (info != null) {
            with(binding) {
                // Only a non-null container fills and shows the community row; null leaves the row
                // as it was.
                communityLayout.visibility = View.VISIBLE
                communityName.text = info.displayName
                ImageLoader.loadImage(
                    fragmentMoreCommunityIv,
                    info.thumbnailOrPictureUrl,
                    ImageSize.SmallIcon,
                    info.containerConfig?.iconTintColor.toIntColorOrDefault(),
                    info.containerConfig?.iconBackgroundColor.toIntColorOrDefault()
                )
            }
        }
    }

    // Badge scan and setting tiles are not listed among the regular tiles.
    private fun filterVisibleTiles(all: List<ExtensionEntity>): ArrayList<ExtensionEntity> {
        // An empty input returns a new empty list rather than the input.
        if (all.isEmpty()) return arrayListOf()

        return all.filterTo(ArrayList()) {
            // Both checks match substrings, so any layout containing "badge_scan" or "setting" is
            // dropped. A tile with a null layout is kept.
            if (it.layout?.contains("badge_scan") == true) return@filterTo false
            if (it.layout?.contains("setting") == true) return@filterTo false
            true
        }
    }

    private fun filterTiles(
        all: List<ExtensionEntity>,
        isMatch: Boolean,
    ): ArrayList<ExtensionEntity> {
        if (all.isEmpty()) return arrayListOf()

        // filterNotTo keeps the tiles for which the block is false. With isMatch false nothing is
        // removed. With isMatch true, native tiles and internal links in the event_agenda category
        // are removed. Example: native, web, internal_link/event_agenda and internal_link/teams
        // leave web and teams.
        return all.filterNotTo(ArrayList()) { extension ->
            isMatch && with(extension) {
                when {
                    type?.contains("native") == true -> true
                    // The category comparison ignores case, and a null category never matches.
                    type?.contains("internal_link") == true && category.equals("event_agenda", ignoreCase = true) -> true
                    else -> false
                }
            }
        }
    }

    private fun bindLogo(info: ContainerEntity?) {
        // Whether the logo shows is the banner setup's (an ad takes its place); loading shows the view, so it is kept.
        val shown = binding.logoImage.visibility
        ImageLoader.loadImage(
            binding.logoImage,
            info?.thumbnailUrl?.takeUnless { it.isBlank() } ?: AppProperties.getInstance().defaultLogoUrl,
            ImageSize.LargePicture,
            viewModel.container.value?.containerConfig?.iconTintColor.toIntColorOrDefault(),
            viewModel.container.value?.containerConfig?.iconBackgroundColor.toIntColorOrDefault(),
        )
        // Restores the visibility read before loading, as the note above describes.
        binding.logoImage.visibility = shown
    }

    private fun bindProfileModel(model: ProfileImageModel) {
        // The model supplies the tint and background used when there is no image.
        ImageLoader.loadImage(
            binding.profilePicture,
            model.imageUrl,
            ImageSize.SmallIcon,
            model.emptyImageTint,
            model.emptyImageBackgroundColor
        )
    }

    private fun bindTitle(event: ConnectionInfo) {
        // The profile row shows the connection's full name.
        binding.profileName.text = event.fullName
    }

    /**
     * Sets every translated label on the screen in one pass. It runs on each translations change,
     * which is why bindCurrentUser rebinds the event name afterwards.
     */
    private fun bindUserInfo(u: Translation) = with(binding) {
        communityLabel.text = u.communityTitle

        settingsSection.apply {
            aboutButton.text = u.aboutApp
            eventWebsiteButton.text = u.eventWebsite
            logoutButton.text = u.logOut
            menuButton.text = u.moreMenu
            settingsTitle.text = u.settingsTitle
        }

        generalTitle.text = u.generalTitle

        settingsSection.helpCenterButton.text = u.helpCenter
        settingsSection.termsButton.text = u.acceptableUsePolicy

        matchesSection.apply {
            matchesTitle.text = u.matchesTitle
            interestedInYouButton.text = u.interestedInYou
            interestedButton.text = u.interested
            skippedButton.text = u.skipped
        }

        scanSection.apply {
            scanTitle.text = u.scanTitle
            scannedButton.text = u.scanned
            scannedYouButton.text = u.scannedYou
            scanBadgeButton.text = u.scanBadge
        }

        deleteAccountButton.text = u.deleteAccount

        // The footer and switch-event labels follow the same translation set as the sections.
        footerText.text = u.footerText
        switchEventButton.text = u.switchEvent
        versionText.text = "v 10.31.6.4882"
        titleText.text = u.moreTitle
    }

    /**
     * When scanning is on, the section and its scan rows show, and the badge row appears only if a
     * profile id is known. When scanning is off, the whole section is hidden.
     */
    private fun bindBadge(isAddedBadge: Boolean, profileId: String?, eventName: String?) {
        if (isAddedBadge) {
            binding.showBadgeView()

            if (profileId != null) {
                binding.bindEventName(profileId, eventName)
            }
        } else {
            binding.scanSection.root.visibility = HIDDEN_VISIBILITY
        }
    }

    private fun FragmentMoreBinding.bindHeaderSection(theme: ContainerTheme?) = with(scanSection) {
        root.setBackgroundColor(theme?.primaryColor.toIntColorOrDefault())
        scanTitle.setTextColor(theme?.titleTextColor.toIntColorOrDefault())
        scanTitle.setBackgroundColor(theme?.backgroundColor.toIntColorOrDefault())

        ViewStyler.setTextViewsColor(
            theme?.secondaryColor.toIntColorOrDefault(),
            scanBadgeButton, scannedButton, scannedYouButton, badgeButton
        )
        ViewStyler.setTextViewsBackgroundTint(
            theme?.secondaryColor.toIntColorOrDefault(),
            scanBadgeButton, scannedButton, scannedYouButton, badgeButton
        )
        ViewStyler.setViewsBackgroundColor(
            theme?.primaryColor.toIntColorOrDefault(),
            scanBadgeButton, scannedButton, scannedYouButton, badgeButton
        )
        ViewStyler.setViewsBackgroundColor(
            theme?.secondaryColor.toIntColorOrDefault(),
            topDivider, scanBadgeDivider, scannedDivider, scannedYouDivider, badgeDivider
        )
    }

    private fun FragmentMoreBinding.showBadgeView() = with(scanSection) {
        root.visibility = View.VISIBLE
        scanBadgeButton.visibility = View.VISIBLE
        scannedButton.visibility = View.VISIBLE
        // The badge row starts hidden here; bindEventName shows it again once bindBadge has a
        // profile id.
        badgeButton.visibility = HIDDEN_VISIBILITY
    }

    private fun FragmentMoreBinding.bindEventName(
        profileId: String,
        eventName: String?
    ): TextView = with(scanSection.badgeButton) {
        // The tag keeps the profile id so that openTaggedItem can read it on tap.
        tag = profileId
        visibility = View.VISIBLE
        val translations = viewModel.translations.value
        // The literal event_name in the badge text is replaced by the event's name, or by nothing
        // when that is null. With no translations yet, the text is empty. Example: "Badge for
        // event_name" with "Expo" gives "Badge for Expo".
        text = translations?.badgeForEvent?.replace("event_name", eventName.orEmpty()).orEmpty()
        // Returns the badge view itself so the with block yields the TextView the signature
        // declares.
        return@with this
    }

    private fun bindStatus(status: String?) {
        // Called from eventName updates and again after each translations pass, so the row ends up
        // showing the event's name rather than the translated label.
        binding.settingsSection.eventWebsiteButton.text = status
    }

    private fun updateBadge(scan: ScanData) {
        // Maps the scan data onto bindBadge: the show flag, the QR code id as the profile id, and
        // the container name as the event name.
        bindBadge(scan.shouldShowScan, scan.qrCodeId, scan.containerName)
    }

    private fun verifyPassword(password: String, dialog: PasswordDialog) {
        observePasswordCheck(password, dialog)
    }

    private fun observePasswordCheck(password: String, dialog: PasswordDialog) {
        // Each call observes the LiveData that checkPassword returns for this password, and its
        // result is passed to handlePasswordResult.
        viewModel.checkPassword(password).observe(viewLifecycleOwner) { isCorrect ->
            handlePasswordResult(dialog, isCorrect)
        }
    }

    private fun deleteAccount(dialog: PasswordDialog) {
        // Only arranges for the delete result to be handled, through observeLoadingState.
        observeLoadingState(dialog)
    }

    private fun handleVerified(verified: Boolean) {
        // Shows the server's answer only while attached to an activity: its confirmation, or why
        // it refused. Only a deleted account returns to the launcher; other hosts stay.
        activity?.let { requireActivity ->
            showCustomToast(
                requireActivity, viewModel.deleteAccountMessage.value.orEmpty(), Toast.LENGTH_LONG
            )
        }
        if (verified) (activity as? MainFragmentActivity)?.navigateToLauncher()
    }

    private fun handlePasswordResult(d: PasswordDialog, b: Boolean) {
        // The server's answer is shown either way. A deleted account returns to the launcher; a
        // refusal (such as a wrong password) also shows the dialog's error.
        activity?.let {
            showCustomToast(
                it,
                viewModel.deleteAccountMessage.value.orEmpty(),
                Toast.LENGTH_LONG
            )
        }
        if (b) {
            // The dialog is dismissed before navigating away, so it is closed before the host
            // leaves for the launcher.
            d.dismiss()
            (activity as? MainFragmentActivity)?.navigateToLauncher()
        } else
            d.showError(viewModel.container.value?.containerConfig?.errorColor.toIntColorOrDefault())
    }

    private fun showSessionScan(isChecking: Boolean) {
        // Without a context, for instance after detach, no sheet is shown.
        val ctx = context ?: return
        val dialog = BottomSheetDialog(ctx)
        val sheet = SessionSheetBinding.inflate(LayoutInflater.from(ctx))

        // The colours come from the current container, with defaults when there is none.
        val primary = viewModel.container.value?.containerConfig?.primaryColor.toIntColorOrDefault()
        val secondary = viewModel.container.value?.containerConfig?.secondaryColor.toIntColorOrDefault()

        // The sheet is filled and wired before it becomes the dialog's content and is shown.
        setupSheet(dialog, sheet, primary, secondary, isChecking)

        dialog.setContentView(sheet.root)
        dialog.show()
    }

    private fun setupSheet(
        dialog: BottomSheetDialog,
        sheetBinding: SessionSheetBinding,
        primaryColor: Int,
        secondaryColor: Int,
        isChecking: Boolean
    ) {
        val window = dialog.window
        // Resize mode lets the soft keyboard shrink the sheet instead of covering the search
        // field.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The title, then the look and the list adapter, then the listeners. The adapter must
        // exist before the session observer delivers a list.
        bindSheetTitle(sheetBinding)
        setupSessionSheet(sheetBinding, primaryColor, secondaryColor, dialog, isChecking)
        bindSheetListeners(dialog, sheetBinding)
    }

    private fun bindSheetListeners(
        dialog: BottomSheetDialog,
        sheetBinding: SessionSheetBinding,
    ) {
        with(sheetBinding) {
            // The close icon only dismisses; the dismiss listener below does the cleanup.
            closeIcon.setOnClickListener { it: View ->
                dialog.dismiss()
            }

            clearSearchIcon.setOnClickListener {
                // Clearing the text fires onTextChanged with length 0, which hides the clear icon
                // and runs an empty search.
                searchInput.setText("")
            }
        }

        // Held in a val so that the same instance can be removed on dismiss. Without that, each
        // sheet opened would keep binding lists into its dismissed view until the fragment's view
        // is destroyed.
        val sessionsObserver = Observer<List<SessionScanItem>> { keys ->
            bindSessionList(sheetBinding, keys)
        }
        viewModel.sessionScanItems.observe(viewLifecycleOwner, sessionsObserver)
        dialog.setOnDismissListener { viewModel.sessionScanItems.removeObserver(sessionsObserver) }

        sheetBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The clear icon shows for any non-empty text and hides for empty or null.
                sheetBinding.clearSearchIcon.visibility =
                    if (s?.length.isAtLeast(1)) View.VISIBLE else HIDDEN_VISIBILITY
                // Search once three characters are typed, or again when the field is cleared.
                if (s?.length.isAtLeast(3) || (s?.length == 0)) {
                    // Example: typing "a" and then "ab" searches nothing, "abc" searches "abc",
                    // and deleting back to "ab" searches nothing again until the field is empty,
                    // which searches with an empty string.
                    viewModel.searchSessions((s ?: "").toString())
                }

            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun bindSessionList(
        sheetBinding: SessionSheetBinding,
        sessions: List<SessionScanItem>
    ) {
        // Forwards to bindSessions with the sheet's own list.
        bindSessions(sessions, sheetBinding.sessionsRecyclerView)
    }

    private fun setupSessionSheet(
        sheetBinding: SessionSheetBinding,
        primary: Int,
        secondary: Int,
        dialog: BottomSheetDialog,
        isDeleteAllowed: Boolean
    ) {
        val typefaceBold = App.instance.boldTypeface
        // Only the title gets the bold face; the other sheet text keeps its default.
        TypefaceApplier.applyTypeface(typefaceBold, sheetBinding.sheetTitle)

        // Tints the sheet's background with the primary colour.
        sheetBinding.root.tintLayoutBackground(primary)

        sheetBinding.sheetTitle.setTextColor(secondary)
        ViewStyler.setImageViewsDrawableTint(
            secondary,
            sheetBinding.closeIcon,
            sheetBinding.clearSearchIcon,
        )

        sheetBinding.sessionsRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@MoreFragment.context)

            // The adapter gets the sheet colours and the view model's formatters. A tap on a
            // session opens it through the host, then closes the sheet.
            adapter = SessionScanAdapter(
                primary, secondary,
                ::formatSessionScanItemTime,
                ::formatSessionScanItemDate
            ) { session ->
                showSessionInfo(session)
                dialog.dismiss()
            }
        }

        // The flag comes from the tapped tile's isSponsoredSession. Results arrive through
        // sessionScanItems; bindSheetListeners subscribes after this call and still gets the
        // latest value that LiveData holds.
        viewModel.loadSessionScanItems(isDeleteAllowed)

        // If the search box background is not a LayerDrawable, the cast gives null for the tinting
        // call.
        ViewStyler.setLayerDrawableTints(
            primary,
            secondary,
            sheetBinding.searchBox.background as? LayerDrawable
        )

        sheetBinding.searchInput.apply {
            // Not setHintColor: on the dark sheet its darkened or blended secondary reads below 3 : 1.
            setHintTextColor(secondary)
            setTextColor(secondary)
            hint = buildSearchHint(secondary.withAlpha())
        }
    }

    // Search hint made of a tinted search icon followed by the hint text.
    private fun buildSearchHint(tintColor: Int): SpannableStringBuilder {
        // A single space is the character the icon span replaces. If the context or the drawable
        // is missing, the hint stays that one space with no text.
        val hintText = SpannableStringBuilder()
        hintText.append(" ")
        context?.let { ctx ->
            AppCompatResources.getDrawable(ctx, DrawableIds.ic_search)?.let { searchIcon ->
                searchIcon.setBounds(0, 0, searchIcon.intrinsicWidth, searchIcon.intrinsicHeight)
                searchIcon.tintDrawableSrcAtop(tintColor)
                // The span covers only the last character, the placeholder space, with no span
                // flags.
                hintText.setSpan(ImageSpan(searchIcon), hintText.length - 1, hintText.length, 0)
                // The hint text is appended only inside the icon branch, after a separating space;
                // with no translations it is empty.
                hintText.append(" ").append(viewModel.translations.value?.searchSessionsHint.orEmpty())
            }
        }
        return hintText
    }

    private fun bindSheetTitle(sheetBinding: SessionSheetBinding) {
        // Null until translations have loaded, which leaves the title blank.
        sheetBinding.sheetTitle.text = viewModel.translations.value?.sessionScanTitle
    }

    private fun bindSessions(sessions: List<SessionScanItem>, sessionList: RecyclerView) {
        (sessionList.adapter as? SessionScanAdapter)?.setSessions(sessions)
    }

    private fun onTileButtonClicked(extension: ExtensionEntity) = handleTileAction(extension)

    private fun handleTileAction(extension: ExtensionEntity) {
        // Only four types act: native, internal_link, web and setting. Any other type does nothing
        // here but is still reported below.
        when (extension.type) {
            "native" -> {
                (activity as? MainFragmentActivity)?.openNativeExtension(
                    extension.name,
                    extension.url,
                    extension.id?.toLong(),
                    extension.layout
                )
            }

            "internal_link" -> {
                handleInternalLink(extension)
            }

            "web" -> {
                (activity as? MainFragmentActivity).let {
                    // A web tile in the floorplan category opens the floor plan view; any other
                    // web tile opens as a link.
                    if (TextUtils.equals(extension.category, "floorplan")) {
                        it?.openExpoFloorPlan(extension.url, extension.name)
                    } else {
                        it?.openLink(extension.url, extension.name)
                    }
                }
            }

            "setting" -> {
                // Among settings, only the session_scan layout opens the session sheet.
                if (extension.layout == "session_scan") {
                    showSessionScan(extension.isSponsoredSession)
                }
            }
        }
        // Reported for every tapped tile, whatever its type, after its action has run.
        viewModel.onExtensionClicked(extension)
    }

    private fun setupClickListeners() = with(binding) {
        profileHeader.setOnClickListener { onSupportClick() }
        switchEventButton.setOnClickListener { openHistory() }
        // Scanning a badge goes straight to the host's barcode scanner.
        scanSection.scanBadgeButton.setOnClickListener { (activity as? MainFragmentActivity)?.openBarcodeScanner() }
        // The scanned and scanned_you lists share one opener, told apart by this type string.
        scanSection.scannedButton.setOnClickListener { openScannedList("scanned") }
        scanSection.scannedYouButton.setOnClickListener { openScannedList("scanned_you") }
        scanSection.badgeButton.setOnClickListener { openTaggedItem() }
        // The three matches rows share openSection, each with its own type string.
        matchesSection.interestedInYouButton.setOnClickListener { openSection("interested_in_you") }
        matchesSection.interestedButton.setOnClickListener { openSection("interested") }
        matchesSection.skippedButton.setOnClickListener { openSection("skipped") }
        settingsSection.menuButton.setOnClickListener { (activity as? MainFragmentActivity)?.showBottomMenu() }
        settingsSection.eventWebsiteButton.setOnClickListener { openEventWebsite() }
        settingsSection.aboutButton.setOnClickListener { openWebsite() }
        settingsSection.helpCenterButton.setOnClickListener { openHelpCenter() }
        settingsSection.termsButton.setOnClickListener { openTermsPage() }
        // Logout asks for confirmation first; the builder this returns is not used here.
        settingsSection.logoutButton.setOnClickListener { buildConfirmDialog() }
        // Deleting the account goes through a network check before the password dialog.
        deleteAccountButton.setOnClickListener { onSyncClick() }
    }

    private fun buildConfirmDialog(): ActionDialog.ActionDialogBuilder? {
        // Without a context, no dialog is built and null is returned.
        val ctx = context ?: return null

        val builder = ActionDialog.ActionDialogBuilder(ctx).apply {
            // With no translations, the dialog still shows in the red style but has no message,
            // title or logout button.
            viewModel.translations.value?.let {
                setMessage(it.logoutConfirmMessage)
                setTitle(it.areYouSureTitle)

                // The logout action sits on the negative button: it logs out through the view
                // model, then returns the host to the launcher.
                setNegativeButton(it.logoutAction) {
                    viewModel.logout()
                    (activity as? MainFragmentActivity)?.navigateToLauncher()
                }
            }
            setStyle(ActionDialog.ActionDialogStyle.RED)
        }

        // The dialog takes the container's primary and secondary colours, or the defaults when
        // there is none.
        builder.show(
            viewModel.container.value?.containerConfig?.primaryColor.toIntColorOrDefault(),
            viewModel.container.value?.containerConfig?.secondaryColor.toIntColorOrDefault(),
            null
        )

        return builder
    }

    /**
     * When offline, a short-lived notice appears instead of the password dialog.
     */
    private fun onSyncClick() = if (NetworkUtils.isNetworkAvailable(context)) {
        showPasswordDialog()
    } else {
        showOfflineState()
    }

    /**
     * Like the other openers below, this wraps the host's return value in Result.success, and
     * gives null when the host is not MainFragmentActivity.
     */
    private fun openSessionDetails(sessionId: String) =
        (activity as? MainFragmentActivity)?.let { Result.success(it.openSession(sessionId)) }

    private fun openThingProfile(thingId: Long) =
        (activity as? MainFragmentActivity)?.let { Result.success(it.openThingDetails(thingId)) }

    private fun openUrl(url: String, title: String): Any? =
        (activity as? MainFragmentActivity)?.openLink(url, title)

    /**
     * This uses the same lookup as setupBannerAd, so a refetch also respects the current-fragment
     * rule.
     */
    private fun fetchBannerInfo(type: AdLocation) = viewModel.getBannerAd(type, canShowAds())

    private fun onBannerLoaded(data: BannerAdInfo) {
        // Forwards the loaded banner's info to the view model.
        viewModel.onBannerAdLoaded(data)
    }

    private fun openProfileUrl(url: String) = showAndLogError(url)

    /**
     * An agenda link opens the event program and a teams link opens its chat URL. Any other
     * category does nothing. Only the teams branch returns the host's result; every other path
     * returns Unit.
     */
    private fun handleInternalLink(extension: ExtensionEntity): Any? {
        when {
            extension.category.equals("event_agenda", ignoreCase = true) -> {
                (activity as? MainFragmentActivity)?.openEventProgram(
                    extension.id,
                    extension.name
                )
            }

            extension.category.equals("teams", ignoreCase = true) -> {
                return (activity as? MainFragmentActivity)?.openChatUrl(extension.url)
            }

            else -> Unit
        }
        return Unit
    }

    private fun openSection(type: String) =
        (activity as? MainFragmentActivity)?.let { Result.success(it.openProfileListByType(type)) }

    private fun openScannedList(type: String) =
        (activity as? MainFragmentActivity)?.let { Result.success(it.openProfileList(type)) }

    private fun openEventWebsite(): Any? {
        // The container's contact page, else the translated default, else an empty string. The
        // page is titled with the event's name.
        return (activity as? MainFragmentActivity)?.openLink(
            viewModel.container.value?.containerHelpLinks?.contactUsUrl
                ?: viewModel.translations.value?.defaultContactUsUrl.orEmpty(),
            viewModel.eventName.value.orEmpty(),
        )
    }

    /**
     * Opens a constant address, titled with the about-app translation.
     */
    private fun openWebsite(): Any? {
        return (activity as? MainFragmentActivity)?.openLink(
            "https://app-vendor.example/",
            viewModel.translations.value?.aboutAppTitle.orEmpty(),
        )
    }

    private fun openTermsPage(): Any? {
        // The container's own acceptable-use policy link comes first, then a constant address.
        return (activity as? MainFragmentActivity)?.openLink(
            viewModel.container.value?.containerHelpLinks?.acceptableUsePolicyUrl
                ?: "https://app-vendor.example/acceptable-use-policy/",
            viewModel.translations.value?.acceptableUsePolicy.orEmpty(),
        )
    }

    private fun openHelpCenter() {
        // The event's help desk: its help links' contact page, else the default one (the theme has no link of its own).
        val url = viewModel.container.value?.containerHelpLinks?.contactUsUrl
            ?: viewModel.translations.value?.defaultContactUsUrl.orEmpty()
        (activity as? MainFragmentActivity)?.openLink(
            url,
            viewModel.translations.value?.helpCenter.orEmpty(),
        )
    }

    private fun showPasswordDialog(): PasswordDialog? {
        val ctx = context ?: return null

        // Passwordless accounts get different message text, which is passed to the dialog.
        val passwordless = viewModel.isPasswordless()
        val passwordDialog = PasswordDialog(ctx, binding.root, passwordless)

        // The first action receives the entered password and verifies it; the second goes to the
        // delete-result path.
        passwordDialog.setDeleteActions({ password ->
            verifyPassword(password, passwordDialog)
        }, { deleteAccount(passwordDialog) })

        // Texts are bound only once translations have loaded.
        viewModel.translations.value?.let {
            passwordDialog.bindTexts(
                counterText = if (passwordless) it.deleteAccountPasswordMessage else it.deleteAccountMessage,
                titleText = it.deleteAccount,
                helperText = it.areYouSureTitle,
                hint = it.deleteAccountHint,
                descriptionText = it.incorrectPassword,
                confirmText = it.cancel,
                cancelText = it.deleteAccountConfirm,
            )
        }

        // Theming and the state observer both need a container config. Without one, the dialog
        // shows unthemed and never receives state updates.
        viewModel.container.value?.containerConfig?.let { info ->
            passwordDialog.applyTheme(
                info.primaryColor.toIntColorOrDefault(),
                info.highlightColor.toIntColorOrDefault(),
                info.secondaryColor.toIntColorOrDefault(),
                info.iconTintColor.toIntColorOrDefault(),
                info.errorColor.toIntColorOrDefault(),
                info.successColor.toIntColorOrDefault()
            )
            // Each opening of the dialog adds an observer. updateDialogValues ignores any value
            // that arrives once the dialog is no longer showing.
            viewModel.passwordState.observe(viewLifecycleOwner) { value ->
                updateDialogValues(passwordDialog, info, value)
            }
        }
        passwordDialog.show()

        return passwordDialog
    }

    private fun updateDialogValues(
        dialog: PasswordDialog,
        info: ContainerTheme,
        value: Boolean?
    ) {
        // Null states and closed dialogs are skipped, so late values never touch a dismissed
        // dialog.
        if (value == null || !dialog.isShowing) return
        dialog.updateState(
            value,
            info.primaryColor.toIntColorOrDefault(),
            info.highlightColor.toIntColorOrDefault(),
            info.iconBackgroundColor.toIntColorOrDefault(),
            info.iconTintColor.toIntColorOrDefault(),
            info.errorColor.toIntColorOrDefault(),
            info.successColor.toIntColorOrDefault()
        )
    }

    private fun showSessionInfo(session: SessionScanItem) =
        (activity as? MainFragmentActivity)?.let { Result.success(it.openSessionScanner(session)) }

    private fun openHistory() =
        (activity as? MainFragmentActivity)?.let { Result.success(it.openSwitchEvent()) }

    private fun onSupportClick() = openSupportChat()

    private fun openTaggedItem(): Any? {
        // Reads the profile id that bindEventName stored in the badge row's tag.
        return (activity as? MainFragmentActivity)?.openQRCode(
            binding.scanSection.badgeButton.tag as String
        )
    }

    private fun openSupportChat() =
        (activity as? MainFragmentActivity)?.let { Result.success(it.openProfile()) }

    private fun formatSessionScanItemTime(session: SessionScanItem) = viewModel.formatTime(session)

    private fun formatSessionScanItemDate(session: SessionScanItem) = viewModel.formatDate(session)

    private fun showOfflineState() = with(binding) {
        // The notice layout is inflated without a parent and then added to the notification
        // container.
        val stateBinding = FrameItemBinding.inflate(layoutInflater)

        with(stateBinding) {
            ImageLoader.loadDrawable(itemNotificationIv, DrawableIds.ic_offline, ImageSize.MediumIcon)
            TypefaceApplier.applyTypeface(App.instance.boldTypeface, itemNotificationTitle)
            TypefaceApplier.applyTypeface(App.instance.regularTypeface, itemNotificationMessage)
            // The notice has no action button.
            itemNotificationAction.visibility = View.GONE
            itemNotificationTitle.text = viewModel.translations.value?.noInternetTitle
            itemNotificationMessage.text = viewModel.translations.value?.noInternetMessage

            // The notice sits in the screen's notification container until the delayed removal.
            notificationContainer.addView(root)

            // The offline notice removes itself after three seconds.
            lifecycleScope.launch {
                delay(3000)
                // Removes every view in the container, not only this notice.
                notificationContainer.removeAllViews()
            }
        }
    }

    /**
     * Called as this fragment's menu visibility changes. An impression is counted only when it
     * becomes visible, has a view, is the host's current fragment and has its banner visible.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The view check keeps the banner from being read when this fragment has no view.
        if (menuVisible && view != null && canShowAds()) {
            if (binding.bannerAd.visibility == View.VISIBLE) {
                viewModel.trackBannerImpression()
            }
        }
    }

}
