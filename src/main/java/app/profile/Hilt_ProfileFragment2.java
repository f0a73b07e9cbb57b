package app.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zenredor.App;

/**
 * The generated base of the @AndroidEntryPoint ProfileFragment2, written by hand: its view models
 * (the @HiltViewModel ProfileViewModel) come from the app component's factory.
 */
public abstract class Hilt_ProfileFragment2 extends Fragment {

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return App.instance.getAppComponent().getViewModelFactory();
    }
}
