package app.profile;

import androidx.lifecycle.ViewModelProvider;

import com.zenredor.App;

/**
 * Base of the profile screens in the style of a generated Hilt fragment base (like
 * app.hilt.HiltFragment): the offline banner of app.base.BaseFragment, and view models built by the
 * app component's factory.
 */
public abstract class BaseFragment extends app.base.BaseFragment {

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return App.instance.getAppComponent().getViewModelFactory();
    }
}
