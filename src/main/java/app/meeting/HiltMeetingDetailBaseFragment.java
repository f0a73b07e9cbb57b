package app.meeting;

import Ud.f_2;

import Wd.b_2;
import Wd.c_2;
import Wd.d_2;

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
        implements b_2 {
    private ContextWrapper contextWrapper;
    private boolean usesFragmentContext;
    /**
     * Volatile so the unlocked check in getComponentManager sees a fully built manager; the lock
     * keeps creation to one instance.
     */
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on first attach, or when f_2.e(wrapper) is this same activity.
        c_2.c(
                wrapper == null || f_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNeeded();
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.c(super.getContext(), this);
            usesFragmentContext = Qd.a_2.a(super.getContext());
        }
    }

    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * The a() result must implement MeetingDetailInjector, and d_2.a(this) must be a
     * MeetingDetailFragment, or a ClassCastException is thrown.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before inject runs, so an inject that throws is never retried on later attaches.
            injected = true;
            ((MeetingDetailInjector) a())
                    .inject((MeetingDetailFragment) d_2.a(this));
        }
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public Context getContext() {
        // usesFragmentContext is only true once a wrapper exists, so initializeContext never runs
        // here with a null context.
        if (super.getContext() == null && !usesFragmentContext) { return null; }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Td.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a copy; the base inflater is left unchanged.
        return baseInflater.cloneInContext(
                f_2.d(baseInflater, this));
    }
}
