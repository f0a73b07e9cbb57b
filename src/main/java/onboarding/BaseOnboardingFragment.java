package onboarding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zenredor.App;

/**
 * Base of an onboarding step in the style of a generated Hilt fragment base: its view models come
 * from the app component's factory.
 */
public abstract class BaseOnboardingFragment extends Fragment {

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return App.instance.getAppComponent().getViewModelFactory();
    }
}
