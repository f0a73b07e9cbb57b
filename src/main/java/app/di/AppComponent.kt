/*
 * Builds and holds the app's shared objects, each made by an accessor that takes the one AppModule
 * and the dependencies the object needs. Almost every object sits in a lazy property, so it is
 * created on first read, and reading it first creates the dependencies its accessor arguments
 * name; later reads return the same instance. The view model map turns these shared instances into
 * new view models on request, and both the plain viewModelFactory and the Hilt view model
 * component hand out that same map. Small inner classes answer Hilt's activity, fragment and view
 * model entry points, so screens using Hilt find their factories here.
 */
package app.di

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.AppProperties
import app.cpf.CpfRepository
import app.hilt.ComponentInjector
import app.hilt.FloorPlanFragment
import app.meeting.CreateMeetingFragment
import app.meeting.HiltInjector
import app.meeting.MeetingDetailFragment
import app.meeting.MeetingDetailInjector
import app.meeting.MeetingListInjector
import app.meeting.PersonalMessageFragment
import app.meeting.PersonalMessageInjector
import com.zenredor.App
import com.zenredor.ui.main.menu.schedule.meeting.MeetingListFragment
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import app.base.AppViewModel
import app.chat2.ChatViewModel
import app.details.LeadsViewModel
import app.details.SessionViewModel
import app.eventprogram.EventProgramViewModel
import app.eventprogram.FilterViewModel as EventprogramFilterViewModel
import app.feed.ListProfileViewModel as FeedListProfileViewModel
import app.feed2.HomeFeedViewModel
import app.fennotix.FennoTixViewModel
import app.filters.FilterViewModel as FiltersFilterViewModel
import app.filters3.FilterViewModel as Filters3FilterViewModel
import app.hilt.FloorPlanViewModel
import app.interests.ListProfileViewModel as InterestsListProfileViewModel
import app.lead.ui.LeadNotesViewModel
import app.lead.ui.LeadQualificationsEditViewModel
import app.lead.ui.LeadQualificationsViewModel
import app.lead.ui.LeadQualificationsViewModel2
import app.mainstate.TeamViewModel
import app.meeting.MeetingDetailViewModel
import app.meeting.MeetingListViewModel
import app.meeting.MeetingViewModel
import app.meeting.PersonalMessageViewModel
import app.more.MoreViewModel
import app.nativelist.NativeListViewModel
import app.notifications2.NotificationListViewModel
import app.profile.ContactSharingViewModel
import app.profile.ProfileViewModel
import app.profile.ProfileViewModel2
import app.session.SessionDetailViewModel
import app.swipe.MeetingRequestViewModel
import app.swipe.SwipeViewModel
import com.zenredor.ui.launcher.LauncherViewModel
import com.zenredor.ui.login.LoginViewModel
import onboarding.metadata.UserMetadataViewModel
import ui.locationoptin.LocationOptInViewModel
import barcode.BarcodeScanViewModel
import home.HomeViewModel
import onboarding.OnboardingContactSharingViewModel
import search.SearchViewModel
import sort.SortViewModel
import viewmodel.OnboardingViewModel
import web.WebViewModel
import app.chat2.ChatViewModel2
import app.search.SearchViewModel as EventSearchViewModel
import javax.inject.Provider

/**
 * The singleton component, written by hand in the style of the generated one: it creates the
 * app's classes through the Provide*Accessor methods of [AppModule], each once, builds the view
 * models with constructor parameters, and gives the Hilt screen bases their activity and fragment
 * components.
 */
class AppComponent(private val application: App) : GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * A single module instance is handed to every accessor, so any state the module keeps is
     * shared by all the objects it produces.
     */
    private val module = AppModule()

    /**
     * The application itself serves as the Context, so objects built with it hold the application
     * rather than an activity and can outlive any screen.
     */
    private val context: Context get() = application

    // No dependencies. Read each time: loading the app config at start replaces the current ones.
    val appProperties get() = ProvideAppPropertiesAccessor.provide(module)
    /**
     * Each by lazy property here uses Kotlin's default synchronized lazy. The first read from any
     * thread creates the object once, and all later reads see that same instance for as long as
     * this component lives.
     */
    val applicationCallback by lazy { ProvideApplicationCallbackAccessor.provide(module) }
    val deviceInfo by lazy { ProvideDeviceInfoAccessor.provide(module) }
    val languageRepository by lazy { ProvideLanguageRepositoryAccessor.provide(module) }
    /**
     * Cached once here. Places that call this provider directly instead of reading filterSource
     * receive whatever a separate provide call returns, not this cached value.
     */
    val filterSource by lazy { ProvideFilterUseCaseAccessor.provide(module) }
    /**
     * Read only by eventProgramFilterUseCase in this class.
     */
    val filterStore by lazy { ProvideTempFilterUseCaseAccessor.provide(module) }
    val mediaStore by lazy { ProvideMediaStoreAccessor.provide(module) }
    val nativeListSortRepository by lazy { ProvideNativeListSortRepositoryAccessor.provide(module) }
    val scheduleFilterRepository by lazy { ProvideScheduleFilterRepositoryAccessor.provide(module) }
    /**
     * dateFormatter and timeFormatter are separate objects from separate accessors; timeFormatter
     * is the one every analytics use case below receives, while TeamViewModel gets both.
     */
    val dateFormatter by lazy { ProvideTimeDateRepositoryAccessor.provide(module) }
    val timeFormatter by lazy { ProvideTimeDateUseCaseAccessor.provide(module) }
    val timeZoneUseCase by lazy { ProvideTimeZoneUseCaseAccessor.provide(module) }

    // Context only.
    val database by lazy { ProvideDatabaseAccessor.provide(module, context) }
    /**
     * downloadRepository reads fileRepository on its first access, so fileRepository is created
     * first.
     */
    val fileRepository by lazy { ProvideFileRepositoryAccessor.provide(module, context) }
    val mediaRepository by lazy { ProvideMediaRepositoryAccessor.provide(module, context) }
    val remoteBridge by lazy { ProvideContextStoreAccessor.provide(module, context) }
    val downloadRepository by lazy { ProvideDownloadRepositoryAccessor.provide(module, fileRepository) }
    /**
     * Combines timeZoneUseCase and dateFormatter, so its first read also creates both; many view
     * models below receive this object.
     */
    val scheduleDateFormatter by lazy { ProvideTimeZoneSyncUseCaseAccessor.provide(module, timeZoneUseCase, dateFormatter) }

    // The REST client and what it needs.
    val apiConfig by lazy { ProvideDataProviderAccessor.provide(module, context, languageRepository) }
    /**
     * networkInfo takes applicationCallback and restApi takes both, so the REST client and the
     * network info share one callback object.
     */
    val networkInfo by lazy { ProvideNetworkInfoAccessor.provide(module, context, applicationCallback) }
    /**
     * Reading restApi first builds applicationCallback, languageRepository, apiConfig and
     * networkInfo if they do not exist yet; apiConfig reads the context and languageRepository at
     * that moment.
     */
    val restApi by lazy { ProvideRestApiAccessor.provide(module, applicationCallback, apiConfig, networkInfo) }

    // Repositories.
    val userRepository by lazy { ProvideUserRepositoryAccessor.provide(module, restApi, database) }
    val loginService by lazy { ProvideUserSessionRepositoryAccessor.provide(module, restApi) }
    val authService by lazy { ProvideAmplifyRepositoryAccessor.provide(module, restApi) }
    val applicationRepository by lazy { ProvideApplicationRepositoryAccessor.provide(module, restApi, database) }
    val translationsRepository by lazy { ProvideTranslationsRepositoryAccessor.provide(module, database, restApi, languageRepository) }
    val userPermissionsRepository by lazy { ProvideUserPermissionsRepositoryAccessor.provide(module, userRepository, languageRepository, restApi) }
    val homeFeedRepository by lazy { ProvideHomeFeedRepositoryAccessor.provide(module, userRepository, restApi, database) }
    val chatRepository by lazy { ProvideChatRepositoryAccessor.provide(module, restApi, database) }
    val leadsRepository by lazy { ProvideLeadsRepositoryAccessor.provide(module, userRepository, restApi, database, translationsRepository) }
    val adsContainerRepository by lazy { ProvideAdsContainerRepositoryAccessor.provide(module, userRepository, restApi) }
    /**
     * The widest set of dependencies here: its first read creates up to nine other objects, among
     * them the user, permissions, feed, chat, leads and ads repositories, the REST client and the
     * database, unless they already exist.
     */
    val containerRepository by lazy {
        ProvideContainerRepositoryAccessor.provide(
            module, userRepository, userPermissionsRepository, homeFeedRepository, chatRepository,
            leadsRepository, adsContainerRepository, languageRepository, restApi, database
        )
    }
    /**
     * contactRepository depends on containerRepository, and each CpfRepository created in the view
     * model map wraps this same instance.
     */
    val contactRepository by lazy { ProvideOnboardingRepositoryAccessor.provide(module, userRepository, containerRepository, restApi) }
    val introRepository by lazy { ProvideIntroRepositoryAccessor.provide(module, context, contactRepository) }
    /**
     * appProperties is evaluated once, when this lazy first runs, and that result goes to the
     * accessor. Later config loads are not passed in again, unlike the launcher and other view
     * model providers, which read appProperties each time they build.
     */
    val appSettingsSource by lazy {
        ProvideAppViewModelAccessor.provide(
            module, applicationRepository, userRepository, introRepository, authService, appProperties, languageRepository
        )
    }
    val groupRepository by lazy { ProvideGroupRepositoryAccessor.provide(module, userRepository, containerRepository) }
    val thingRepository by lazy { ProvideThingRepositoryAccessor.provide(module, userRepository, restApi) }
    val thingService by lazy { ProvideThingUseCaseAccessor.provide(module, containerRepository, thingRepository) }
    val meetingRepository by lazy { ProvideMeetingRepositoryAccessor.provide(module, userRepository, restApi, database) }
    /**
     * Combines the meeting and thing repositories with userRepository; SessionViewModel and
     * MeetingDetailViewModel both receive this one instance.
     */
    val meetingManager by lazy { ProvideMeetingSyncUseCaseAccessor.provide(module, userRepository, meetingRepository, thingRepository) }
    /**
     * Wraps only meetingRepository and is handed to MeetingViewModel.
     */
    val meetingRescheduleContract by lazy { ProvideMeetingSearchUseCaseAccessor.provide(module, meetingRepository) }
    val scheduleFilterUseCase by lazy { ProvideScheduleFilterUseCaseAccessor.provide(module, scheduleFilterRepository, filterSource) }
    val meetingListUseCase by lazy { ProvideMeetingListUseCaseAccessor.provide(module, userRepository, thingRepository, scheduleFilterUseCase, meetingRepository) }
    val chatUseCase by lazy { ProvideChatUseCaseAccessor.provide(module, chatRepository, meetingRepository) }
    val chatApi by lazy { ProvideCommentRepositoryAccessor.provide(module, userRepository, restApi, database) }
    val leadsQualificationsUseCase by lazy { ProvideLeadsQualificationsUseCaseAccessor.provide(module, leadsRepository, containerRepository, translationsRepository) }
    /**
     * Takes the same leadsRepository and containerRepository instances as the qualifications use
     * case it also receives, so both work on identical repository objects.
     */
    val leadSyncRepository by lazy { ProvideLeadsSyncUseCaseAccessor.provide(module, leadsRepository, leadsQualificationsUseCase, containerRepository, networkInfo) }
    val scanProfileSyncManager by lazy { ProvideScanProfileSyncManagerAccessor.provide(module, userRepository, restApi, database) }
    val listRepository by lazy { ProvideScanProfileRepositoryAccessor.provide(module, thingRepository, adsContainerRepository, scanProfileSyncManager, database) }
    val feedbackRepository by lazy { ProvideRatingRepositoryAccessor.provide(module, userRepository, restApi) }
    val ratingService by lazy { ProvideRatingUseCaseAccessor.provide(module, userRepository, feedbackRepository) }
    val sessionRepository by lazy { ProvideSessionRepositoryAccessor.provide(module, userRepository, restApi) }
    val sessionUseCase by lazy { ProvideSessionUseCaseAccessor.provide(module, sessionRepository, feedbackRepository) }
    val settingsRepository by lazy { ProvideSettingsRepositoryAccessor.provide(module, userRepository, restApi, database) }
    val swipeRepository by lazy { ProvideSwipeRepositoryAccessor.provide(module, userRepository, restApi) }
    val swipeUseCase by lazy { ProvideSwipeUseCaseAccessor.provide(module, swipeRepository) }
    val eventRepository by lazy { ProvideEventRepositoryAccessor.provide(module, userRepository, restApi) }
    val eventUseCase by lazy { ProvideEventUseCaseAccessor.provide(module, eventRepository) }
    val userSyncManager by lazy { ProvideUserSyncManagerAccessor.provide(module, context, userRepository) }
    val nativeListFilterRepository by lazy { ProvideNativeListFilterRepositoryAccessor.provide(module, userRepository, restApi) }
    /**
     * Calls the filter provider directly instead of reading filterSource, so this use case gets
     * the result of a separate provide call rather than the cached filterSource.
     */
    val nativeListFilterUseCase by lazy { ProvideNativeListFilterUseCaseAccessor.provide(module, nativeListFilterRepository, nativeListSortRepository, ProvideFilterUseCaseAccessor.provide(module)) }
    /**
     * Uses the same nativeListSortRepository that NativeListViewModel and SortViewModel receive
     * directly, so all three hold one instance.
     */
    val nativeListUseCase by lazy { ProvideNativeListViewModelAccessor.provide(module, nativeListFilterUseCase, nativeListSortRepository, adsContainerRepository, thingRepository) }
    val eventProgramFilterRepository by lazy { ProvideEventProgramFilterRepositoryAccessor.provide(module, userRepository, restApi) }
    val eventProgramFilterUseCase by lazy {
        // The agenda's selection is its own (a store of its own, as the unscoped provider gives each use case).
        ProvideEventProgramFilterUseCaseAccessor.provide(module, eventProgramFilterRepository, ProvideFilterUseCaseAccessor.provide(module), filterStore, containerRepository, timeZoneUseCase)
    }
    val eventListRepository by lazy { ProvideEventListRepositoryAccessor.provide(module, userRepository, restApi) }
    /**
     * Takes the cached eventProgramFilterUseCase, which ScheduleViewModel and
     * EventprogramFilterViewModel also receive, so all three hold the same filter use case
     * instance.
     */
    val eventProgramUseCase by lazy {
        ProvideEventProgramListUseCaseAccessor.provide(module, containerRepository, eventListRepository, eventProgramFilterUseCase, timeZoneUseCase, languageRepository)
    }

    // Analytics.
    val calendarRepository by lazy { ProvideCalendarRepositoryAccessor.provide(module, restApi) }
    /**
     * The six use cases from here on take the same four dependencies but are separate lazies, so
     * each accessor builds its own object from shared inputs.
     */
    val cdpTrackingActionUseCase by lazy { ProvideCalendarAgendaUseCaseAccessor.provide(module, calendarRepository, applicationRepository, userRepository, timeFormatter) }
    val cdpTrackingScreenViewUseCase by lazy { ProvideCalendarAgendaViewModelAccessor.provide(module, calendarRepository, applicationRepository, userRepository, timeFormatter) }
    val calendarDayUseCase by lazy { ProvideCalendarDayUseCaseAccessor.provide(module, calendarRepository, applicationRepository, userRepository, timeFormatter) }
    val calendarListUseCase by lazy { ProvideCalendarListUseCaseAccessor.provide(module, calendarRepository, applicationRepository, userRepository, timeFormatter) }
    val calendarMonthUseCase by lazy { ProvideCalendarMonthUseCaseAccessor.provide(module, calendarRepository, applicationRepository, userRepository, timeFormatter) }
    val calendarWeekUseCase by lazy { ProvideCalendarWeekUseCaseAccessor.provide(module, calendarRepository, applicationRepository, userRepository, timeFormatter) }

    /** The view models with constructor parameters, by class. */
    val viewModelProviders: Map<Class<*>, Provider<ViewModel>> by lazy {
        // Each Provider builds a new view model on every get(). Its arguments are the lazies
        // above, so view models of different classes, and several instances of one class, share
        // the same repositories and use cases.
        mapOf<Class<*>, Provider<ViewModel>>(
            LauncherViewModel::class.java to Provider<ViewModel> {
                // appProperties is read at each build, so a launcher view model created after the
                // app config has loaded receives the replaced properties.
                ProvideLauncherViewModelAccessor.provide(module, appProperties)
            },
            LoginViewModel::class.java to Provider<ViewModel> {
                LoginViewModel(loginService, containerRepository, translationsRepository, appProperties)
            },
            app.schedule.ScheduleViewModel::class.java to Provider<ViewModel> {
                // The only view model here given both the schedule filter use case and the agenda
                // filter use case.
                app.schedule.ScheduleViewModel(
                    containerRepository, translationsRepository, meetingListUseCase, eventProgramUseCase,
                    scheduleFilterUseCase, eventProgramFilterUseCase,
                )
            },
            filter.FilterViewModel::class.java to Provider<ViewModel> {
                // filter.FilterViewModel and app.filters.FilterViewModel are separate keys built
                // from the same four arguments; the map tells them apart by full class, so a
                // screen gets exactly the class it requests.
                filter.FilterViewModel(scheduleFilterUseCase, containerRepository, translationsRepository, applicationCallback)
            },
            AppViewModel::class.java to Provider<ViewModel> {
                AppViewModel(applicationCallback, networkInfo, translationsRepository)
            },
            TeamViewModel::class.java to Provider<ViewModel> {
                // TeamViewModel takes twenty dependencies, so creating it first forces much of the
                // object graph above into existence.
                TeamViewModel(
                    applicationCallback, appSettingsSource, groupRepository, containerRepository, userRepository,
                    scanProfileSyncManager, calendarDayUseCase, cdpTrackingScreenViewUseCase, calendarMonthUseCase,
                    eventProgramUseCase, scheduleFilterUseCase, chatApi, fileRepository, nativeListSortRepository,
                    authService, chatRepository, timeFormatter, deviceInfo, dateFormatter, translationsRepository
                )
            },
            FennoTixViewModel::class.java to Provider<ViewModel> {
                FennoTixViewModel(
                    groupRepository, appSettingsSource, calendarDayUseCase, calendarMonthUseCase, scheduleDateFormatter,
                    containerRepository, userRepository, applicationCallback, translationsRepository
                )
            },
            ChatViewModel::class.java to Provider<ViewModel> {
                ChatViewModel(
                    chatUseCase, cdpTrackingScreenViewUseCase, userRepository, scheduleDateFormatter, containerRepository,
                    translationsRepository, applicationCallback
                )
            },
            LeadsViewModel::class.java to Provider<ViewModel> {
                // context is the application here, so the view model holds no activity;
                // WebViewModel gets the same object.
                LeadsViewModel(
                    context, containerRepository, applicationCallback, thingService, leadSyncRepository,
                    cdpTrackingActionUseCase, cdpTrackingScreenViewUseCase, thingRepository, calendarMonthUseCase,
                    translationsRepository
                )
            },
            SessionViewModel::class.java to Provider<ViewModel> {
                SessionViewModel(
                    containerRepository, userRepository, thingRepository, meetingManager, eventProgramUseCase,
                    cdpTrackingActionUseCase, dateFormatter, scheduleDateFormatter, timeZoneUseCase, translationsRepository
                )
            },
            EventProgramViewModel::class.java to Provider<ViewModel> {
                EventProgramViewModel(
                    translationsRepository, eventProgramUseCase, cdpTrackingActionUseCase, calendarWeekUseCase,
                    adsContainerRepository, containerRepository, deviceInfo, appProperties, userRepository,
                    applicationCallback, scheduleDateFormatter
                )
            },
            EventprogramFilterViewModel::class.java to Provider<ViewModel> {
                EventprogramFilterViewModel(
                    eventProgramFilterUseCase, cdpTrackingActionUseCase, containerRepository, translationsRepository,
                    applicationCallback
                )
            },
            FeedListProfileViewModel::class.java to Provider<ViewModel> {
                FeedListProfileViewModel(
                    listRepository, adsContainerRepository, dateFormatter, cdpTrackingScreenViewUseCase,
                    calendarWeekUseCase, containerRepository, translationsRepository, applicationCallback
                )
            },
            HomeFeedViewModel::class.java to Provider<ViewModel> {
                HomeFeedViewModel(
                    userRepository, homeFeedRepository, containerRepository, cdpTrackingScreenViewUseCase,
                    calendarMonthUseCase, scheduleDateFormatter, translationsRepository
                )
            },
            FiltersFilterViewModel::class.java to Provider<ViewModel> {
                FiltersFilterViewModel(scheduleFilterUseCase, containerRepository, translationsRepository, applicationCallback)
            },
            Filters3FilterViewModel::class.java to Provider<ViewModel> {
                Filters3FilterViewModel(
                    containerRepository, nativeListFilterUseCase, cdpTrackingActionUseCase, translationsRepository,
                    applicationCallback
                )
            },
            FloorPlanViewModel::class.java to Provider<ViewModel> {
                FloorPlanViewModel(containerRepository, translationsRepository, deviceInfo, remoteBridge)
            },
            InterestsListProfileViewModel::class.java to Provider<ViewModel> {
                InterestsListProfileViewModel(listRepository, cdpTrackingScreenViewUseCase, containerRepository, translationsRepository)
            },
            LeadNotesViewModel::class.java to Provider<ViewModel> {
                LeadNotesViewModel(
                    translationsRepository, applicationCallback, leadSyncRepository, dateFormatter, calendarMonthUseCase,
                    containerRepository
                )
            },
            LeadQualificationsEditViewModel::class.java to Provider<ViewModel> {
                LeadQualificationsEditViewModel(
                    userRepository, containerRepository, translationsRepository, leadsQualificationsUseCase, applicationCallback
                )
            },
            LeadQualificationsViewModel::class.java to Provider<ViewModel> {
                LeadQualificationsViewModel(
                    userRepository, containerRepository, translationsRepository, leadsQualificationsUseCase, applicationCallback
                )
            },
            LeadQualificationsViewModel2::class.java to Provider<ViewModel> {
                LeadQualificationsViewModel2(
                    userRepository, thingRepository, containerRepository, translationsRepository,
                    leadsQualificationsUseCase, leadSyncRepository, applicationCallback
                )
            },
            MeetingDetailViewModel::class.java to Provider<ViewModel> {
                MeetingDetailViewModel(
                    userRepository, containerRepository, translationsRepository, meetingManager, meetingRepository,
                    ratingService, feedbackRepository, scheduleDateFormatter
                )
            },
            MeetingListViewModel::class.java to Provider<ViewModel> {
                MeetingListViewModel(
                    translationsRepository, userRepository, containerRepository, meetingListUseCase, thingRepository,
                    meetingRepository, eventProgramUseCase, ratingService, cdpTrackingActionUseCase, scheduleDateFormatter
                )
            },
            MeetingViewModel::class.java to Provider<ViewModel> {
                MeetingViewModel(
                    containerRepository, userRepository, thingRepository, meetingRescheduleContract,
                    cdpTrackingActionUseCase, scheduleDateFormatter, translationsRepository
                )
            },
            PersonalMessageViewModel::class.java to Provider<ViewModel> {
                PersonalMessageViewModel(containerRepository, translationsRepository)
            },
            MoreViewModel::class.java to Provider<ViewModel> {
                MoreViewModel(userRepository, containerRepository, translationsRepository, adsContainerRepository, restApi, appSettingsSource)
            },
            NativeListViewModel::class.java to Provider<ViewModel> {
                NativeListViewModel(
                    nativeListUseCase, nativeListSortRepository, cdpTrackingScreenViewUseCase, calendarWeekUseCase,
                    adsContainerRepository, containerRepository, languageRepository, translationsRepository,
                    applicationCallback
                )
            },
            NotificationListViewModel::class.java to Provider<ViewModel> {
                NotificationListViewModel(settingsRepository, containerRepository, translationsRepository)
            },
            ContactSharingViewModel::class.java to Provider<ViewModel> {
                ContactSharingViewModel(
                    applicationCallback, containerRepository, translationsRepository, userRepository, contactRepository, restApi
                )
            },
            ProfileViewModel::class.java to Provider<ViewModel> {
                ProfileViewModel(containerRepository, mediaStore, translationsRepository)
            },
            ProfileViewModel2::class.java to Provider<ViewModel> {
                // A new CpfRepository is made for each ProfileViewModel2, so the custom fields it
                // keeps through setCpfData belong to that view model instance and start as an
                // empty list for the next one. Its contactRepository is still the shared one.
                ProfileViewModel2(
                    applicationCallback, containerRepository, userRepository, userSyncManager, contactRepository,
                    CpfRepository(contactRepository), mediaRepository, thingRepository, translationsRepository
                )
            },
            SessionDetailViewModel::class.java to Provider<ViewModel> {
                SessionDetailViewModel(
                    containerRepository, userRepository, sessionUseCase, sessionRepository, eventProgramUseCase,
                    cdpTrackingActionUseCase, cdpTrackingScreenViewUseCase, deviceInfo, appProperties,
                    scheduleDateFormatter, dateFormatter, translationsRepository
                )
            },
            MeetingRequestViewModel::class.java to Provider<ViewModel> {
                MeetingRequestViewModel(containerRepository, thingRepository, chatRepository, translationsRepository)
            },
            SwipeViewModel::class.java to Provider<ViewModel> {
                SwipeViewModel(
                    userRepository, containerRepository, swipeUseCase, thingRepository, thingService,
                    cdpTrackingScreenViewUseCase, cdpTrackingActionUseCase, translationsRepository, chatRepository
                )
            },
            BarcodeScanViewModel::class.java to Provider<ViewModel> {
                // The application is passed typed as App rather than Context, the only provider in
                // this map that does so.
                BarcodeScanViewModel(application, chatApi, containerRepository, translationsRepository)
            },
            HomeViewModel::class.java to Provider<ViewModel> {
                HomeViewModel(
                    userRepository, containerRepository, homeFeedRepository, translationsRepository, chatRepository,
                    deviceInfo, adsContainerRepository, settingsRepository, remoteBridge
                )
            },
            OnboardingContactSharingViewModel::class.java to Provider<ViewModel> {
                OnboardingContactSharingViewModel(containerRepository, translationsRepository, userRepository, contactRepository, restApi)
            },
            UserMetadataViewModel::class.java to Provider<ViewModel> {
                UserMetadataViewModel(containerRepository, languageRepository, contactRepository, translationsRepository, appProperties)
            },
            ChatViewModel2::class.java to Provider<ViewModel> {
                ChatViewModel2(
                    chatUseCase, thingRepository, containerRepository, userRepository, applicationCallback,
                    chatRepository, meetingRepository, cdpTrackingActionUseCase, scheduleDateFormatter,
                    translationsRepository
                )
            },
            EventSearchViewModel::class.java to Provider<ViewModel> {
                EventSearchViewModel(containerRepository, translationsRepository, userRepository)
            },
            SearchViewModel::class.java to Provider<ViewModel> {
                SearchViewModel(restApi, containerRepository, translationsRepository)
            },
            SortViewModel::class.java to Provider<ViewModel> {
                SortViewModel(nativeListSortRepository, containerRepository, translationsRepository)
            },
            LocationOptInViewModel::class.java to Provider<ViewModel> {
                LocationOptInViewModel(translationsRepository)
            },
            OnboardingViewModel::class.java to Provider<ViewModel> {
                OnboardingViewModel(containerRepository, contactRepository)
            },
            WebViewModel::class.java to Provider<ViewModel> {
                WebViewModel(context, applicationCallback, containerRepository, translationsRepository)
            },
        )
    }

    /** Builds the registered view models; others are left to the default factory's rules. */
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // The unchecked cast holds as long as every key in the map is paired with a provider that
        // builds an instance of that same class.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Lookup is by exact class, so a subclass of a registered view model, or any class
            // absent from the map, goes to the fallback.
            val provider = viewModelProviders[modelClass]
                ?: return ViewModelProvider.NewInstanceFactory().create(modelClass)
            // The provider runs on every call, so each request that reaches this factory yields a
            // new instance; reuse within a screen comes from the ViewModelStore, not from here.
            return provider.get() as T
        }
    }

    /** No @DisableFragmentGetContextFix binding: Hilt fragments keep the get-context fix. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /** The component of one Hilt activity (its generatedComponent()). */
    fun activityComponent(activity: Activity): Any = ActivityC()

    /**
     * Maps every registered class to true; Hilt's internal factory reads this set to decide which
     * view models go through the Hilt factory. Because it is derived from viewModelProviders, the
     * two stay in step when entries are added.
     */
    private val viewModelKeys: Map<Class<*>, Boolean> by lazy { viewModelProviders.keys.associateWith { true } }

    /**
     * Creates a new factory-factory with a new builder on each call; the activity and fragment
     * entry points both call it, so they receive equivalent but distinct objects.
     */
    private fun internalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, ViewModelCBuilder())

    /**
     * Holds no state of its own; each call of activityComponent makes a new one, so every activity
     * gets an equal, independent component.
     */
    private inner class ActivityC : ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint {

        // Returns a new builder each time, so fragments never share a builder.
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentCBuilder()

        override fun getHiltInternalFactoryFactory() = internalFactoryFactory()
    }

    private inner class FragmentCBuilder : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        /**
         * Returns the same builder so the call can be chained into build().
         */
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

        /**
         * Each build gives a separate component, so one fragment's injection does not touch
         * another's.
         */
        override fun build(): FragmentComponent = FragmentC()
    }

    /** Injects the Hilt fragments; none of them has injected fields, so there is nothing to set. */
    private inner class FragmentC : FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ComponentInjector, HiltInjector, MeetingDetailInjector, MeetingListInjector, PersonalMessageInjector {

        /**
         * Uses the same keys and builder type as the activity path, so a view model is built the
         * same way whichever of the two asks.
         */
        override fun getHiltInternalFactoryFactory() = internalFactoryFactory()

        override fun inject(fragment: FloorPlanFragment) {}

        override fun inject(fragment: CreateMeetingFragment) {}

        override fun inject(fragment: MeetingDetailFragment) {}

        override fun inject(fragment: MeetingListFragment) {}

        override fun inject(fragment: PersonalMessageFragment) {}
    }

    /**
     * Both setters accept and drop their argument and return this, so view models built through
     * this component get nothing from the SavedStateHandle or lifecycle passed in, only the
     * constructor arguments from the map.
     */
    private inner class ViewModelCBuilder : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        /**
         * Each build gives a new ViewModelC, and all of them expose the one shared map.
         */
        override fun build(): ViewModelComponent = ViewModelC()
    }

    private inner class ViewModelC : ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

        /**
         * The same map viewModelFactory uses, so the Hilt path and the plain factory construct
         * identical view models with the same shared dependencies.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = viewModelProviders

        /**
         * Empty: no view model here is built with assisted arguments, so each one is made from its
         * map entry alone.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }
}
