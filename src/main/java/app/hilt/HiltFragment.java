/*
 * Gives a fragment base class a lazily built Hilt component and injects the fragment's fields
 * once, on attach. Either onAttach overload wraps the host context in a component-aware
 * ContextWrapper, then casts the generated component to ComponentInjector and injects this
 * fragment. getContext, the layout inflater and the default ViewModel factory all go through that
 * wrapper or the component manager, so they depend on attachment having happened.
 */
package app.hilt;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager {

    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    /**
     * Assigned once under componentLock and volatile, so the unlocked first check sees a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Only ever set to true, so repeated onAttach calls inject just once.
     */
    private boolean injected;

    public HiltFragment() {
        injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // Rejects reattaching to a different activity, because the existing wrapper and injected
        // fields belong to the first one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    private void ensureContext() {
        // Built only once, so later attaches reuse the first wrapper and its fix flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
            // The flag is set before inject runs, so a failed injection is not retried.
            injected = true;
            ((ComponentInjector) generatedComponent()).inject((FloorPlanFragment)  UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, unless the fix was disabled at first attach; in
        // that case the wrapper built then is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited factory to Hilt's fragment factory, which decides how ViewModels
        // are created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a component-aware wrapper so the views it inflates can reach
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
