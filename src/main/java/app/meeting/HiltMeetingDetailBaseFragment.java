/*
 * Lets Hilt inject MeetingDetailFragment and supplies it a Hilt-aware context, inflater and view
 * model factory. Both onAttach overloads let the superclass attach first, then build the context
 * wrapper once and inject once through a component manager that is created lazily on first use.
 * The wrapper, its flag and the injected flag are set once per instance and never cleared.
 */
package app.meeting;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

/**
 * Hilt base for MeetingDetailFragment: wraps the context and injects the fragment on its first attach.
 */
public abstract class HiltMeetingDetailBaseFragment extends BaseFragment
        implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean usesFragmentContext;
    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager; componentLock guards creation.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so that super.getContext() is non-null when the wrapper is
        // built.
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Once a wrapper exists, attaching to a different activity fails here rather than reusing
        // a context bound to the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNeeded();
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesFragmentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before inject runs, so the other onAttach overload and any later attach never
            // inject again.
            injected = true;
            ((MeetingDetailInjector) generatedComponent())
                    .inject((MeetingDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment yields null unless the flag read in initializeContext was true, in
        // which case the wrapper is returned.
        if (super.getContext() == null && !usesFragmentContext) { return null; }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory so view models requested here
        // come from this component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around the base inflater on each call, so inflated views see this
        // fragment's component.
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
