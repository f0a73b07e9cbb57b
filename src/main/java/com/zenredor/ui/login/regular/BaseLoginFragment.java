package com.zenredor.ui.login.regular;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zenredor.App;

/**
 * Base of a login screen in the style of a generated Hilt fragment base: view models it creates
 * itself come from the app component's factory; the shared LoginViewModel comes from the activity.
 */
public abstract class BaseLoginFragment extends Fragment {

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return App.instance.getAppComponent().getViewModelFactory();
    }
}
