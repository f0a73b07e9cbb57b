package app.meeting;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import com.zenredor.App;

/**
 * Hilt base for MeetingListFragment: builds its view models with the app component's factory (no Hilt processor runs).
 */
public abstract class HiltMeetingListBaseFragment extends BaseFragment {

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return App.getInstance().getAppComponent().getViewModelFactory();
    }
}
