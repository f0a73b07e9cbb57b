/*
 * Passes the repository container and translation streams straight through to the profile screen.
 * It also owns the QR bitmap, which fetchBitmap fills in the background and publishes through the
 * read-only bitmap stream.
 */
package app.profile

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.container2.ContainerRepository
import app.media.MediaStore2
import translations.TranslationsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    containerRepository: ContainerRepository,
    private val bitmapUseCase: MediaStore2,
    translationsRepository: TranslationsRepository
) : ViewModel() {

    private val mutableBitmap = MutableLiveData<Bitmap>()

    val bitmap: LiveData<Bitmap> = mutableBitmap
    val translations = translationsRepository.translations()
    val container = containerRepository.container()

    /**
     * The load runs in viewModelScope, so clearing the view model cancels it. postValue hands the
     * result to the main thread, and if several posts land before delivery, only the last one
     * reaches observers.
     */
    fun fetchBitmap(size: Int, scanId: String) = viewModelScope.launch {
        val bitmap = bitmapUseCase.loadBitmap(size, scanId)
        mutableBitmap.postValue(bitmap)
    }

}
