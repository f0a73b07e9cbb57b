/*
 * Gives FloorPlanFragment container state, translations and an opt-in flag, and passes plan lookup
 * and URL reporting on to RemoteBridge.
 */
package app.hilt

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.container.model.ContainerEntity
import app.container2.ContainerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import prefs.DeviceInfo
import javax.inject.Inject
import translations.TranslationsRepository

@HiltViewModel
class FloorPlanViewModel @Inject constructor(
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
    sharedPreferences: DeviceInfo,
    private val syncManager: RemoteBridge
) : ViewModel() {

    /**
     * Equal consecutive container values are filtered out so observers react only to changes.
     */
    val containerState: LiveData<ContainerEntity?> = containerRepository.container().distinctUntilChanged()
    val translations = translationsRepository.translations()

    /**
     * Read once at construction. If the preferences LiveData has no value yet, the comparison null
     * == false is false, so the opt-in is treated as already shown.
     */
    val shouldShowOptIn =
        sharedPreferences.preferences.value?.getBoolean("IS_FLOOR_PLAN_OPT_IN_ALREADY_SHOWN", false) == false

    fun syncUrl(url: String) {
        syncManager.report(url)
    }

    /**
     * The fragment treats a non-null result as a stored plan to load instead of the URL.
     */
    fun getFloorPlan(url: String) = syncManager.resolve(url)
}
