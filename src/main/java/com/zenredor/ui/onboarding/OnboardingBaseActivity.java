package com.zenredor.ui.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.zenredor.App;
import com.zenredor.ui.base.BaseActivity;

/**
 * Base of OnboardingFlowActivity in the style of a generated Hilt activity base: its view models
 * come from the app component's factory.
 */
public abstract class OnboardingBaseActivity extends BaseActivity {

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return App.instance.getAppComponent().getViewModelFactory();
    }
}
