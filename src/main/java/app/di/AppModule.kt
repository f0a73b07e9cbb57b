/*
 * Assembles the app's object graph by hand: each method builds one concrete implementation,
 * returns it under an interface or base type, and takes every collaborator as a parameter instead
 * of creating it. No method keeps its result, so a caller that wants one shared instance must keep
 * that object and pass it on itself. Calls must follow dependency order: ApplicationCallback and
 * LanguageRepository first, then NetworkInfo2 and ApiConfig, then RestApi, the Room database and
 * UserRepository, which most remaining providers need. Aliased imports keep three different
 * FilterRepository types apart (app.filter2, data.filter, app.filter), so each provider returns
 * the one its consumers expect.
 */
package app.di

import app.analytics.CalendarAgendaViewModelImpl
import app.analytics.CalendarDayUseCase
import app.analytics.CalendarDayUseCaseImpl
import app.analytics.CalendarListUseCase
import app.analytics.CalendarListUseCaseImpl
import app.analytics.CalendarMonthUseCase
import app.analytics.CalendarMonthUseCaseImpl
import app.analytics.CalendarRepository
import app.analytics.CalendarRepositoryImpl
import app.analytics.CalendarWeekUseCase
import app.analytics.CalendarWeekUseCaseImpl
import app.analytics.CdpEventTracker
import app.analytics.CdpTrackingActionUseCase
import app.analytics.CdpTrackingScreenViewUseCase
import android.content.Context
import android.os.Environment
import androidx.room.Room
import app.api.ApiConfig
import app.api.IntrosApiClient
import app.api.NetworkInfo2
import app.api.RestApi
import app.application.ApplicationRepository
import app.application.ApplicationRepositoryImpl
import app.auth.AmplifyRepositoryImpl
import app.auth.AuthService
import app.application.ApplicationCallback
import app.application.ApplicationCallbackImpl
import chat.ChatRepository
import chat.ChatRepositoryImpl
import chat.ChatUseCase
import chat.ChatUseCaseImpl
import com.zenredor.database.Converters
import com.zenredor.database.GripDatabase
import com.zenredor.ui.launcher.LauncherViewModel
import app.chat.ChatApi
import app.chat.ScanSourceImpl
import app.container2.ContainerRepository
import app.container2.HomeDataRepositoryImpl
import app.dateformat.DateFormatter
import app.dateformat.ScheduleDateFormatter
import app.dateformat.TimeFormatter
import app.dateformat.TimeFormatterImpl
import app.dateformat.TimeZoneUseCase
import app.dateformat.TimeZoneUtilImpl
import app.config.AppProperties
import device.DataProviderImpl
import prefs.DeviceInfo
import app.download.DownloadRepository
import app.download.DownloadRepositoryImpl
import app.event.EventRepository
import app.event.EventRepositoryImpl
import app.event.EventUseCase
import app.event.EventUseCaseImpl
import app.eventlist.EventListRepository
import app.eventlist.EventListRepositoryImpl
import app.eventlist.EventProgramListUseCaseImpl
import app.eventprogram.EventProgramUseCase
import feed.HomeFeedRepository
import feed.HomeFeedRepositoryImpl
import app.files.FileRepository
import app.files.FileRepositoryImpl
import app.filter.EventProgramFilterRepository
import app.filter.FilterRepositoryImpl as EventProgramFilterRepositoryImpl
import app.filter.EventProgramFilterUseCase
import app.filter.FilterDelegate
import filter.FilterSource
import filter.FilterStore
import filtering.TempFilterStore
import group.GroupRepository
import group.GroupRepositoryImpl
import app.intro.IntroRepository
import app.intro.IntroRepositoryImpl
import app.language.LanguageRepository
import app.language.LanguageRepositoryImpl
import app.leads2.LeadQualificationsStore
import app.leads2.LeadSyncRepository
import app.leads2.LeadSyncRepositoryImpl
import app.leads2.LeadsQualificationsUseCase
import app.leads2.LeadsRepository
import app.leads2.TeamRepositoryImpl
import app.lists.ListRepository
import app.lists.ListRepositoryImpl
import app.lists.ProfileSyncManager
import app.lists.ScanProfileSyncManager
import app.login.LoginRepository
import app.login.LoginService
import app.login.UserRepository
import app.login.UserRepositoryImpl
import app.login.UserSyncManager
import app.login.UserSyncManagerImpl
import app.media.MediaRepository
import app.media.MediaRepositoryImpl
import app.meetings.MeetingListUseCase
import app.meetings.MeetingManager
import app.meetings.MeetingManagerApi
import app.meetings.MeetingRepository
import app.meetings.MeetingRepositoryImpl
import app.meetings.MeetingRescheduleContract as MeetingSearchUseCase
import app.meetings.MeetingRescheduleStore as MeetingSearchUseCaseImpl
import app.meetings.ScheduleListManager
import app.filter2.DefaultSortRepository
import app.filter2.FilterRepository as NativeListFilterRepository
import app.filter2.FilterRepositoryImpl as NativeListFilterRepositoryImpl
import app.filter2.NativeListFilterUseCase
import app.filter2.NativeListPresenter
import app.filter2.NativeListSortRepository
import app.ui.images.NetworkInfoImpl
import app.onboarding.ContactRepository
import app.onboarding.ContactRepositoryImpl
import app.permissions.PermissionsRepositoryImpl
import app.permissions.UserPermissionsRepository
import app.rating.FeedbackRepository
import app.rating.FeedbackRepositoryImpl
import app.rating.RatingService
import app.rating.RatingServiceImpl
import data.filter.FilterRepository as ScheduleFilterRepository
import data.filter.FilterRepositoryImpl as ScheduleFilterRepositoryImpl
import data.filter.ScheduleFilterUseCase
import data.filter.ScheduleFilterRepositoryImpl as ScheduleFilterUseCaseImpl
import app.session.data.SessionRepository
import app.session.data.SessionRepositoryImpl
import app.session.data.SessionUseCase
import app.session.data.SessionUseCaseImpl
import settings.SettingsRepository
import settings.SettingsRepositoryImpl
import app.startup.AppConfigLoader
import app.startup.AppSettingsSource
import app.media.MediaStore2
import app.media.MediaStoreImpl
import app.hilt.OfflinePlanStore
import app.hilt.RemoteBridge
import swipe.SwipeRepository
import swipe.SwipeRepositoryImpl
import swipe.SwipeUseCase
import swipe.SwipeUseCaseImpl
import thinglist.NativeListViewModel
import thinglist.ThingListStore
import app.thing.service.ThingConnectionService
import app.thing.service.ThingRepository
import app.thing.service.ThingRepositoryImpl
import app.thing.service.ThingService2
import translations.TranslationsRepository
import translations.TranslationsRepositoryImpl
import app.ads.AdsContainerRepository
import app.banners.AdsContainerRepositoryImpl
import java.io.File

/**
 * Has no fields or state, so a single instance can serve every caller, and its methods can be
 * called in any order once their arguments exist.
 */
class AppModule {
    /**
     * Supplies the app.filter2 FilterRepository, aliased NativeListFilterRepository. It is
     * separate from the data.filter and app.filter repositories of the same simple name that are
     * provided further down.
     */
    fun provideNativeListFilterRepository(
        userRepository: UserRepository,
        restApi: RestApi,
    ): NativeListFilterRepository {
        return NativeListFilterRepositoryImpl(
            userRepository = userRepository,
            restApi = restApi
        )
    }

    /**
     * Needs no collaborators, so it can be built at any point. Pass the same instance to
     * provideNativeListFilterUseCase and provideNativeListViewModel if both are meant to share one
     * sort repository.
     */
    fun provideNativeListSortRepository(): NativeListSortRepository {
        return DefaultSortRepository()
    }

    /**
     * Combines the native-list filter repository, the sort repository and the general FilterSource
     * from provideFilterUseCase into a NativeListPresenter. The presenter is exposed only through
     * the NativeListFilterUseCase interface.
     */
    fun provideNativeListFilterUseCase(
        nativeListFilterRepository: NativeListFilterRepository,
        nativeListSortRepository: NativeListSortRepository,
        filterUseCase: FilterSource,
    ): NativeListFilterUseCase {
        return NativeListPresenter(
            nativeListFilterRepository = nativeListFilterRepository,
            nativeListSortRepository = nativeListSortRepository,
            filterUseCase = filterUseCase
        )
    }

    /**
     * Last step of the native-list chain: build the NativeListFilterRepository, then the
     * NativeListFilterUseCase, then pass that use case here along with the sort, ads and thing
     * repositories.
     */
    fun provideNativeListViewModel(
        filterUseCase: NativeListFilterUseCase,
        nativeListSortRepository: NativeListSortRepository,
        adsContainerRepository: AdsContainerRepository,
        thingRepository: ThingRepository
    ): NativeListViewModel {
        // Arguments are positional, so they must follow ThingListStore's constructor order: filter
        // use case, sort repository, ads repository, thing repository.
        return ThingListStore(
            filterUseCase,
            nativeListSortRepository,
            adsContainerRepository,
            thingRepository
        )
    }


    /**
     * Builds the schedule list from the user, thing and meeting repositories. The filter it takes
     * is the ScheduleFilterUseCase from provideScheduleFilterUseCase, not the native-list or
     * event-program filter use case.
     */
    fun provideMeetingListUseCase(
        userRepository: UserRepository,
        thingRepository: ThingRepository,
        meetingFilterUseCase: ScheduleFilterUseCase,
        meetingRepository: MeetingRepository
    ): MeetingListUseCase {
        return ScheduleListManager(
            userRepository,
            thingRepository,
            meetingFilterUseCase,
            meetingRepository
        )
    }

    /**
     * Supplies the MeetingManagerApi. Unlike the list use case, it takes no filter, only the user,
     * meeting and thing repositories.
     */
    fun provideMeetingSyncUseCase(
        userRepository: UserRepository,
        meetingRepository: MeetingRepository,
        thingRepository: ThingRepository
    ): MeetingManagerApi {
        // The argument order here differs from provideMeetingListUseCase: the meeting repository
        // comes before the thing repository.
        return MeetingManager(userRepository, meetingRepository, thingRepository)
    }

    /**
     * Combines the REST client with the Room database, so the database from provideDatabase must
     * exist first. The result feeds the meeting list, meeting sync, meeting search and chat use
     * cases.
     */
    fun provideMeetingRepository(
        userRepository: UserRepository,
        restApi: RestApi,
        db: GripDatabase
    ): MeetingRepository {
        return MeetingRepositoryImpl(
            userRepository = userRepository,
            restApi = restApi,
            db = db
        )
    }

    /**
     * Builds the data.filter repository for the schedule, aliased ScheduleFilterRepository. It
     * takes no arguments.
     */
    fun provideScheduleFilterRepository(): ScheduleFilterRepository {
        return ScheduleFilterRepositoryImpl()
    }

    /**
     * Wraps the schedule filter repository and the general FilterSource. The class built is
     * data.filter.ScheduleFilterRepositoryImpl, imported under the alias
     * ScheduleFilterUseCaseImpl.
     */
    fun provideScheduleFilterUseCase(
        scheduleFilterRepository: ScheduleFilterRepository,
        filterUseCase: FilterSource
    ): ScheduleFilterUseCase {
        return ScheduleFilterUseCaseImpl(scheduleFilterRepository, filterUseCase)
    }

    /**
     * Supplies ThingService2 as a ThingConnectionService. It needs the ContainerRepository, and so
     * everything provideContainerRepository pulls in must be built first.
     */
    fun provideThingUseCase(
        containerRepository: ContainerRepository,
        thingRepository: ThingRepository
    ): ThingService2 {
        return ThingConnectionService(containerRepository, thingRepository)
    }

    /**
     * Needs only the user repository and the REST client. The thing repository is an input to the
     * native list, meeting list, meeting sync, thing service and list repository providers.
     */
    fun provideThingRepository(
        userRepository: UserRepository,
        restApi: RestApi,
    ): ThingRepository {
        return ThingRepositoryImpl(userRepository, restApi)
    }

    /**
     * Supplies LeadsRepository as TeamRepositoryImpl. Build it before provideContainerRepository,
     * which takes it. The translations repository goes to the constructor parameter named
     * translationRepository.
     */
    fun provideLeadsRepository(
        userRepository: UserRepository,
        restApi: RestApi,
        db: GripDatabase,
        translationsRepository: TranslationsRepository
    ): LeadsRepository {
        return TeamRepositoryImpl(
            userRepository = userRepository,
            restApi = restApi,
            db = db,
            translationRepository = translationsRepository,
        )
    }

    /**
     * Built from the leads, container and translations repositories. The container repository also
     * takes a LeadsRepository, so pass the same leads instance to both providers to keep one leads
     * source.
     */
    fun provideLeadsQualificationsUseCase(
        leadsRepository: LeadsRepository,
        containerRepository: ContainerRepository,
        translationsRepository: TranslationsRepository
    ): LeadsQualificationsUseCase {
        return LeadQualificationsStore(
            leadsRepository,
            containerRepository,
            translationsRepository
        )

    }

    /**
     * Adds a sync layer over the leads repository. The qualifications use case from
     * provideLeadsQualificationsUseCase must be built first. It also takes the NetworkInfo2 that
     * the REST client receives.
     */
    fun provideLeadsSyncUseCase(
        leadsRepository: LeadsRepository,
        leadsQualificationsUseCase: LeadsQualificationsUseCase,
        containerRepository: ContainerRepository,
        networkInfo: NetworkInfo2
    ): LeadSyncRepository {
        // Positional order: leads repository, qualifications use case, container repository,
        // network info.
        return LeadSyncRepositoryImpl(
            leadsRepository,
            leadsQualificationsUseCase,
            containerRepository,
            networkInfo
        )
    }

    /**
     * Supplies ListRepository as ListRepositoryImpl. The ScanProfileSyncManager from
     * provideScanProfileSyncManager must exist first; it goes in as the syncManager argument.
     */
    fun provideScanProfileRepository(
        thingRepository: ThingRepository,
        adsContainerRepository: AdsContainerRepository,
        scanProfileSyncManager: ScanProfileSyncManager,
        db: GripDatabase
    ): ListRepository {
        return ListRepositoryImpl(
            thingRepository = thingRepository,
            adsContainerRepository = adsContainerRepository,
            syncManager = scanProfileSyncManager,
            db = db
        )
    }

    /**
     * Builds the list sync manager as a ProfileSyncManager over the user repository, the REST
     * client and the database.
     */
    fun provideScanProfileSyncManager(
        userRepository: UserRepository,
        restApi: RestApi,
        db: GripDatabase
    ): ScanProfileSyncManager {
        return ProfileSyncManager(
            userRepository = userRepository,
            restApi = restApi,
            db = db
        )
    }


    /**
     * Translations depend on the language repository as well as the database and REST client. This
     * repository in turn feeds the leads and leads qualifications providers, so it is built before
     * them.
     */
    fun provideTranslationsRepository(
        db: GripDatabase,
        restApi: RestApi,
        languageRepository: LanguageRepository
    ): TranslationsRepository {
        // Positional order is database, REST client, language repository, which is the reverse of
        // most providers here, where the REST client comes first.
        return TranslationsRepositoryImpl(db, restApi, languageRepository)
    }

    /**
     * Built from the REST client and the database. The six calendar providers and
     * provideAppViewModel take this repository.
     */
    fun provideApplicationRepository(
        restApi: RestApi,
        db: GripDatabase
    ): ApplicationRepository {
        return ApplicationRepositoryImpl(restApi, db)
    }

    /**
     * Built from the user repository and the REST client. Consumed by the native-list view model,
     * the list repository and the container repository.
     */
    fun provideAdsContainerRepository(
        userRepository: UserRepository,
        restApi: RestApi
    ): AdsContainerRepository {
        return AdsContainerRepositoryImpl(
            userRepository,
            restApi
        )
    }

    /**
     * Supplies RatingService. Build the FeedbackRepository with provideRatingRepository first;
     * provideSessionUseCase also takes that repository.
     */
    fun provideRatingUseCase(
        userRepository: UserRepository,
        ratingRepository: FeedbackRepository
    ): RatingService {
        return RatingServiceImpl(userRepository, ratingRepository)
    }

    /**
     * Supplies FeedbackRepository from the user repository and the REST client.
     */
    fun provideRatingRepository(
        userRepository: UserRepository,
        restApi: RestApi,
    ): FeedbackRepository {
        return FeedbackRepositoryImpl(userRepository, restApi)
    }

    /**
     * ContactRepository needs the container repository, so all nine inputs of
     * provideContainerRepository come first. provideIntroRepository then takes this contact
     * repository.
     */
    fun provideContactRepository(
        userRepository: UserRepository,
        containerRepository: ContainerRepository,
        restApi: RestApi,
    ): ContactRepository {
        return ContactRepositoryImpl(userRepository, containerRepository, restApi)
    }

    /**
     * Built only from the user and container repositories. No REST client or database is passed to
     * it directly.
     */
    fun provideGroupRepository(
        userRepository: UserRepository,
        containerRepository: ContainerRepository
    ): GroupRepository {
        return GroupRepositoryImpl(
            userRepository = userRepository,
            containerRepository = containerRepository
        )
    }

    /**
     * Built from the user repository and the REST client. provideSessionUseCase consumes it.
     */
    fun provideSessionRepository(
        userRepository: UserRepository,
        restApi: RestApi
    ): SessionRepository {
        return SessionRepositoryImpl(userRepository, restApi)
    }

    /**
     * Built from the user repository, the language repository and the REST client.
     * provideContainerRepository requires this permissions repository.
     */
    fun provideUserPermissionsRepository(
        userRepository: UserRepository,
        languageRepository: LanguageRepository,
        restApi: RestApi
    ): UserPermissionsRepository {
        return PermissionsRepositoryImpl(
            userRepository = userRepository,
            languageRepository = languageRepository,
            restApi = restApi
        )
    }

    /**
     * Supplies LoginService as LoginRepository, built from the REST client alone. Unlike most
     * repositories here, it receives no UserRepository.
     */
    fun provideUserSessionRepository(
        restApi: RestApi,
    ): LoginService {
        return LoginRepository(restApi)
    }

    /**
     * Returns the concrete DateFormatter as itself. provideTimeZoneSyncUseCase takes it as its
     * repository argument.
     */
    fun provideTimeDateRepository(): DateFormatter {
        return DateFormatter()
    }

    /**
     * Settings repository built over the user repository, the REST client and the database.
     */
    fun provideSettingsRepository(
        userRepository: UserRepository,
        restApi: RestApi,
        db: GripDatabase
    ): SettingsRepository {
        return SettingsRepositoryImpl(
            userRepository = userRepository,
            restApi = restApi,
            db = db
        )
    }

    /**
     * The view model is constructed directly with AppProperties, which provideProperties supplies.
     */
    fun provideLauncherViewModel(
        properties: AppProperties
    ): LauncherViewModel {
        return LauncherViewModel(properties)
    }

    /**
     * Returns a FilterStore typed as FilterSource. This general filter goes to the native-list,
     * schedule and event-program filter use cases.
     */
    fun provideFilterUseCase(): FilterSource {
        return FilterStore()
    }

    /**
     * Returns a TempFilterStore typed as FilterStore, which is a separate object from the one
     * provideFilterUseCase builds. Only provideEventProgramFilterUseCase takes it, as its
     * pre-filtered source.
     */
    fun provideTempFilterUseCase(): FilterStore {
        return TempFilterStore()
    }

    /**
     * Needs only a Context.
     */
    fun provideMediaRepository(
        context: Context,
    ): MediaRepository {
        return MediaRepositoryImpl(context)
    }

    /**
     * Built from the user repository and the REST client. provideEventUseCase wraps it.
     */
    fun provideEventRepository(
        userRepository: UserRepository,
        restApi: RestApi
    ): EventRepository {
        return EventRepositoryImpl(userRepository, restApi)
    }

    /**
     * Needs the database as well as the user repository and REST client.
     * provideContainerRepository takes this home feed repository.
     */
    fun provideHomeFeedRepository(
        userRepository: UserRepository,
        restApi: RestApi,
        db: GripDatabase
    ): HomeFeedRepository {
        return HomeFeedRepositoryImpl(
            userRepository,
            restApi,
            db
        )
    }

    /**
     * The ContactRepository arrives as onboardingRepository and is passed on as the
     * contactRepository argument.
     */
    fun provideIntroRepository(
        context: Context,
        onboardingRepository: ContactRepository,
    ): IntroRepository {
        return IntroRepositoryImpl(
            context = context,
            contactRepository = onboardingRepository
        )
    }

    /**
     * Wraps the EventRepository from provideEventRepository and nothing else.
     */
    fun provideEventUseCase(repository: EventRepository): EventUseCase {
        return EventUseCaseImpl(repository)
    }

    /**
     * Built from the REST client and the database, with no user repository. Both ChatUseCase and
     * ContainerRepository take it.
     */
    fun provideChatRepository(
        restApi: RestApi,
        db: GripDatabase
    ): ChatRepository {
        return ChatRepositoryImpl(
            restApi = restApi,
            db = db
        )
    }

    /**
     * Supplies ChatApi, built as ScanSourceImpl from the user repository, the REST client and the
     * database.
     */
    fun provideCommentRepository(
        userRepository: UserRepository,
        restApi: RestApi,
        db: GripDatabase
    ): ChatApi {
        return ScanSourceImpl(
            userRepository = userRepository,
            restApi = restApi,
            db = db
        )
    }

    /**
     * Combines the chat repository with the meeting repository, so both must be built first.
     */
    fun provideChatUseCase(
        chatRepository: ChatRepository,
        meetingRepository: MeetingRepository
    ): ChatUseCase {
        return ChatUseCaseImpl(chatRepository, meetingRepository)
    }

    /**
     * Built from the REST client alone. provideAppViewModel takes this AuthService.
     */
    fun provideAmplifyRepository(restApi: RestApi): AuthService {
        return AmplifyRepositoryImpl(restApi)
    }

    /**
     * MeetingSearchUseCase and MeetingSearchUseCaseImpl are import aliases for
     * MeetingRescheduleContract and MeetingRescheduleStore. The store needs only the meeting
     * repository.
     */
    fun provideMeetingSearchUseCase(meetingRepository: MeetingRepository): MeetingSearchUseCase {
        return MeetingSearchUseCaseImpl(meetingRepository)
    }

    fun provideMediaStore(): MediaStore2 {
        return MediaStoreImpl()
    }

    /**
     * Files go under the app's cache directory, which the system may clear when storage runs low.
     */
    fun provideFileRepository(context: Context): FileRepository {
        return FileRepositoryImpl(context.cacheDir)
    }

    /**
     * Gets a target folder plus the FileRepository from provideFileRepository.
     */
    fun provideDownloadRepository(fileRepository: FileRepository): DownloadRepository {
        // Builds the path by string concatenation. For example, external storage at
        // /storage/emulated/0 gives /storage/emulated/0/Download. The File is only a path object;
        // no directory is created here.
        val file = File(Environment.getExternalStorageDirectory().path + "/Download")
        return DownloadRepositoryImpl(file, fileRepository)
    }

    /**
     * Supplies RemoteBridge as OfflinePlanStore, built from a Context alone.
     */
    fun provideContextStore(context: Context): RemoteBridge {
        return OfflinePlanStore(context)
    }

    /**
     * Built from a Context and the user repository.
     */
    fun provideUserSyncManager(
        context: Context,
        userRepository: UserRepository,
    ): UserSyncManager {
        return UserSyncManagerImpl(
            context = context,
            userRepository = userRepository
        )
    }

    /**
     * Takes nothing and has to be built first, since provideNetworkInfo and provideRestApi both
     * take it. Pass the same instance to both.
     */
    fun provideAppCallback(): ApplicationCallback {
        return ApplicationCallbackImpl()
    }

    /**
     * Builds the REST client that most repositories take. It needs the callback, the ApiConfig
     * from provideDataProvider and the NetworkInfo2 from provideNetworkInfo.
     */
    fun provideRestApi(
        applicationCallback: ApplicationCallback,
        dataProvider: ApiConfig,
        networkInfo: NetworkInfo2,
    ): RestApi {
        // debugEnabled is fixed to false, so no caller can switch it on through this provider.
        return IntrosApiClient(
            config = dataProvider,
            callback = applicationCallback,
            networkInfo = networkInfo,
            debugEnabled = false
        )
    }

    /**
     * Takes no arguments. provideTimeZoneSyncUseCase, provideEventProgramFilterUseCase and
     * provideEventProgramListUseCase take it.
     */
    fun provideTimeZoneUtil(): TimeZoneUseCase {
        return TimeZoneUtilImpl()
    }

    /**
     * Needs a Context and the callback. It is built before the REST client and the leads sync
     * repository, which both take it.
     */
    fun provideNetworkInfo(
        context: Context,
        applicationCallback: ApplicationCallback
    ): NetworkInfo2 {
        return NetworkInfoImpl(
            context = context,
            applicationCallback = applicationCallback
        )
    }

    /**
     * Needs the REST client and the database. RestApi takes no user repository, so building
     * RestApi first avoids a cycle.
     */
    fun provideUserRepository(restApi: RestApi, db: GripDatabase): UserRepository {
        return UserRepositoryImpl(restApi, db)
    }

    /**
     * Returns whatever AppProperties.getInstance yields instead of constructing a new object.
     */
    fun provideProperties(): AppProperties {
        return AppProperties.getInstance()
    }

    /**
     * Supplies ApiConfig as DataProviderImpl. Because it takes the language repository, that
     * repository must exist before the REST client.
     */
    fun provideDataProvider(
        context: Context,
        languageRepository: LanguageRepository
    ): ApiConfig {
        return DataProviderImpl(context, languageRepository)
    }

    /**
     * Constructed directly; no other provider in this class takes DeviceInfo.
     */
    fun provideDeviceInfo(): DeviceInfo {
        return DeviceInfo()
    }

    /**
     * Supplies AppSettingsSource as AppConfigLoader. It needs the application, user, intro, auth
     * and language repositories plus AppProperties, so nearly the whole graph precedes it.
     */
    fun provideAppViewModel(
        applicationRepository: ApplicationRepository,
        userRepository: UserRepository,
        repository: IntroRepository,
        amplifyRepository: AuthService,
        properties: AppProperties,
        languageRepository: LanguageRepository,
    ): AppSettingsSource {
        return AppConfigLoader(
            applicationRepository = applicationRepository,
            userRepository = userRepository,
            repository = repository,
            amplifyRepository = amplifyRepository,
            properties = properties,
            languageRepository = languageRepository
        )
    }

    /**
     * Takes no arguments. It feeds ApiConfig, translations, permissions, container,
     * AppConfigLoader and the event program list.
     */
    fun provideLanguageRepository(): LanguageRepository {
        return LanguageRepositoryImpl()
    }

    /**
     * Opens the Room database file grip_db with a supplied Converters instance. Migrations from
     * GripDatabase.allMigrations() are tried first; when none covers a schema change,
     * fallbackToDestructiveMigration makes Room drop and recreate the tables, and stored rows are
     * lost. Each call builds another database instance for the same file.
     */
    fun provideDatabase(
        app: Context,
    ): GripDatabase = Room.databaseBuilder(
        app, GripDatabase::class.java, "grip_db"
    ).addTypeConverter(
        Converters()
    ).addMigrations(*GripDatabase.allMigrations()).fallbackToDestructiveMigration().build()

    /**
     * The widest node in the graph: it needs nine inputs, so the user, permissions, home feed,
     * chat, leads, ads and language repositories must exist first. The thing service, leads
     * qualifications, leads sync, contact, group and event program providers take it.
     */
    fun provideContainerRepository(
        userRepository: UserRepository,
        userPermissionsRepository: UserPermissionsRepository,
        homeFeedRepository: HomeFeedRepository,
        chatRepository: ChatRepository,
        leadsRepository: LeadsRepository,
        adsContainerRepository: AdsContainerRepository,
        languageRepository: LanguageRepository,
        restApi: RestApi,
        db: GripDatabase
    ): ContainerRepository {
        // Arguments are positional and follow the parameter list, with the REST client and the
        // database last.
        return HomeDataRepositoryImpl(
            userRepository,
            userPermissionsRepository,
            homeFeedRepository,
            chatRepository,
            leadsRepository,
            adsContainerRepository,
            languageRepository,
            restApi,
            db
        )
    }

    /**
     * Built from the REST client alone. The six calendar providers below each take it along with
     * the application repository, the user repository and a TimeFormatter.
     */
    fun provideCalendarRepository(
        restApi: RestApi
    ): CalendarRepository {
        return CalendarRepositoryImpl(restApi)
    }

    fun provideCalendarListUseCase(
        repository: CalendarRepository,
        applicationRepository: ApplicationRepository,
        userRepository: UserRepository,
        calendarUseCase: TimeFormatter
    ): CalendarListUseCase {
        // The substring runs up to the last '.'. "10.31.6.4882" has its last '.' at index 7, so
        // the result is "10.31.6". The literal must keep at least one '.', because otherwise
        // lastIndexOf returns -1 and substring(0, -1) throws.
        return CalendarListUseCaseImpl(
            repository = repository,
            applicationRepository = applicationRepository,
            userRepository = userRepository,
            calendarUseCase = calendarUseCase,
            // App version without the build number
            appVersion = "10.31.6.4882".substring(
                0,
                "10.31.6.4882".lastIndexOf('.')
            )
        )
    }

    /**
     * Returns CdpTrackingActionUseCase, built as CdpEventTracker. The calendar repository goes to
     * its cdpTrackingRepository parameter, and the trimmed "10.31.6" goes to versionName rather
     * than appVersion.
     */
    fun provideCalendarAgendaUseCase(
        repository: CalendarRepository,
        applicationRepository: ApplicationRepository,
        userRepository: UserRepository,
        calendarUseCase: TimeFormatter
    ): CdpTrackingActionUseCase {
        return CdpEventTracker(
            cdpTrackingRepository = repository,
            applicationRepository = applicationRepository,
            userRepository = userRepository,
            calendarUseCase = calendarUseCase,
            versionName = "10.31.6.4882".substring(
                0,
                "10.31.6.4882".lastIndexOf('.')
            )
        )
    }

    /**
     * Returns CdpTrackingScreenViewUseCase, built as CalendarAgendaViewModelImpl with the same
     * four inputs and the same trimmed "10.31.6".
     */
    fun provideCalendarAgendaViewModel(
        repository: CalendarRepository,
        applicationRepository: ApplicationRepository,
        userRepository: UserRepository,
        calendarUseCase: TimeFormatter
    ): CdpTrackingScreenViewUseCase {
        return CalendarAgendaViewModelImpl(
            repository = repository,
            applicationRepository = applicationRepository,
            userRepository = userRepository,
            calendarUseCase = calendarUseCase,
            appVersion = "10.31.6.4882".substring(
                0,
                "10.31.6.4882".lastIndexOf('.')
            )
        )
    }

    /**
     * Day variant; it takes the same four inputs and passes the same trimmed "10.31.6" as
     * appVersion.
     */
    fun provideCalendarDayUseCase(
        repository: CalendarRepository,
        applicationRepository: ApplicationRepository,
        userRepository: UserRepository,
        calendarUseCase: TimeFormatter
    ): CalendarDayUseCase {
        return CalendarDayUseCaseImpl(
            repository = repository,
            applicationRepository = applicationRepository,
            userRepository = userRepository,
            calendarUseCase = calendarUseCase,
            appVersion = "10.31.6.4882".substring(
                0,
                "10.31.6.4882".lastIndexOf('.')
            )
        )
    }

    /**
     * Week variant; the trimming is computed once here rather than inline, but gives the same
     * string.
     */
    fun provideCalendarWeekUseCase(
        repository: CalendarRepository,
        applicationRepository: ApplicationRepository,
        userRepository: UserRepository,
        calendarUseCase: TimeFormatter
    ): CalendarWeekUseCase {
        val version = "10.31.6.4882"
        // lastIndexOf('.') is 7, so appVersion is "10.31.6", matching the other calendar
        // providers. Changing the literal means changing all six copies.
        val appVersion = version.substring(0, version.lastIndexOf('.'))
        // calendarUseCase is passed without a name after named arguments. Kotlin accepts this only
        // while it sits in the fourth parameter position of the CalendarWeekUseCaseImpl
        // constructor.
        return CalendarWeekUseCaseImpl(
            repository = repository,
            applicationRepository = applicationRepository,
            userRepository = userRepository,
            calendarUseCase,
            appVersion = appVersion
        )
    }

    /**
     * Month variant; it takes the same four inputs and passes the same trimmed "10.31.6" as
     * appVersion.
     */
    fun provideCalendarMonthUseCase(
        repository: CalendarRepository,
        applicationRepository: ApplicationRepository,
        userRepository: UserRepository,
        calendarUseCase: TimeFormatter
    ): CalendarMonthUseCase {
        return CalendarMonthUseCaseImpl(
            repository = repository,
            applicationRepository = applicationRepository,
            userRepository = userRepository,
            calendarUseCase = calendarUseCase,
            appVersion = "10.31.6.4882".substring(
                0,
                "10.31.6.4882".lastIndexOf('.')
            )
        )
    }

    /**
     * Built from the user repository and the REST client. provideSwipeUseCase wraps it.
     */
    fun provideSwipeRepository(
        userRepository: UserRepository,
        restApi: RestApi
    ): SwipeRepository {
        return SwipeRepositoryImpl(userRepository, restApi)
    }

    fun provideSwipeUseCase(
        swipeRepository: SwipeRepository
    ): SwipeUseCase {
        return SwipeUseCaseImpl(swipeRepository)
    }

    /**
     * Takes no arguments. All six calendar providers take it as their calendarUseCase argument.
     */
    fun provideTimeDateUseCase(): TimeFormatter {
        return TimeFormatterImpl()
    }

    /**
     * Combines the TimeZoneUseCase from provideTimeZoneUtil with the DateFormatter from
     * provideTimeDateRepository.
     */
    fun provideTimeZoneSyncUseCase(
        timeZoneUseCase: TimeZoneUseCase,
        timeDateRepository: DateFormatter,
    ): ScheduleDateFormatter {
        return ScheduleDateFormatter(
            timeZoneUtil = timeZoneUseCase,
            repository = timeDateRepository
        )
    }

    /**
     * Combines the session repository with the same FeedbackRepository type that
     * provideRatingUseCase takes.
     */
    fun provideSessionUseCase(
        sessionRepository: SessionRepository,
        ratingRepository: FeedbackRepository
    ): SessionUseCase {
        return SessionUseCaseImpl(sessionRepository, ratingRepository)
    }

    /**
     * Builds the app.filter FilterRepositoryImpl, imported as EventProgramFilterRepositoryImpl,
     * which is separate from the native-list and schedule filter repositories.
     */
    fun provideEventProgramFilterRepository(
        userRepository: UserRepository,
        restApi: RestApi
    ): EventProgramFilterRepository {
        return EventProgramFilterRepositoryImpl(
            userRepository = userRepository,
            restApi = restApi
        )
    }

    /**
     * Takes two filter sources: regularFilterUseCase comes from provideFilterUseCase, and
     * preFilteredUseCaseImpl comes from provideTempFilterUseCase. It also needs the container
     * repository and the time zone use case.
     */
    fun provideEventProgramFilterUseCase(
        eventProgramFilterRepository: EventProgramFilterRepository,
        filterUseCase: FilterSource,
        tempFilterUseCase: FilterStore,
        containerRepository: ContainerRepository,
        timeZoneUseCase: TimeZoneUseCase,
    ): EventProgramFilterUseCase {
        return FilterDelegate(
            eventProgramFilterRepository = eventProgramFilterRepository,
            regularFilterUseCase = filterUseCase,
            preFilteredUseCaseImpl = tempFilterUseCase,
            containerRepository = containerRepository,
            timeZoneUseCase = timeZoneUseCase
        )
    }

    /**
     * Built from the user repository and the REST client. provideEventProgramListUseCase takes it
     * as eventProgramRepository.
     */
    fun provideEventListRepository(
        userRepository: UserRepository,
        restApi: RestApi
    ): EventListRepository {
        return EventListRepositoryImpl(
            userRepository = userRepository,
            restApi = restApi
        )
    }

    /**
     * Last step of the event program chain. The EventProgramFilterUseCase from
     * provideEventProgramFilterUseCase must be built first, together with the container, time zone
     * and language inputs.
     */
    fun provideEventProgramListUseCase(
        containerRepository: ContainerRepository,
        eventProgramRepository: EventListRepository,
        filterUseCase: EventProgramFilterUseCase,
        timeZoneUseCase: TimeZoneUseCase,
        languageRepository: LanguageRepository,
    ): EventProgramUseCase {
        return EventProgramListUseCaseImpl(
            containerRepository = containerRepository,
            eventProgramRepository = eventProgramRepository,
            filterUseCase = filterUseCase,
            timeZoneUseCase = timeZoneUseCase,
            languageRepository = languageRepository
        )
    }
}
