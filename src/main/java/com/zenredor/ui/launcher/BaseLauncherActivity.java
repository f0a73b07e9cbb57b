/*
 * Builds the activity's component lazily from the application's component, and wraps the default
 * view-model factory so Hilt view models resolve.
 */
package com.zenredor.ui.launcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenredor.App;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Generated-style Hilt base of {@link LauncherActivity}: its component comes from the app
 * component, and {@code by viewModels()} gets the component's view-model factory.
 */
public abstract class BaseLauncherActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    private volatile Object component;

    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field lets later calls skip the lock, and
        // the second check keeps two threads from creating two components. App.instance must
        // already be set, as it is by App.onCreate.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = App.instance.getAppComponent().activityComponent(this);
                }
            }
        }
        return component;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
