package app.session

import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.zenredor.App

/**
 * Hilt-style base of the session detail screen: its view models come from the app component's
 * factory (no Hilt processor runs).
 */
abstract class BaseSessionFragment : BaseFragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = App.instance.appComponent.viewModelFactory
}
