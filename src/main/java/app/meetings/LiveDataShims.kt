package app.meetings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

// LiveData.getValue and MutableLiveData.setValue under their obfuscated names. The value is
// posted, so the store can be changed from the view model's background work too.
internal fun <T> LiveData<T>.e(): T? = value
internal fun <T> MutableLiveData<T>.m(value: T) = postValue(value)
