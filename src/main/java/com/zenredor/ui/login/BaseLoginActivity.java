package com.zenredor.ui.login;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenredor.App;

/**
 * Base of LoginActivity in the style of a generated Hilt activity base: its view models come from
 * the app component's factory. On create it sets the view the subclass builds, then lets the
 * subclass set up its views.
 */
public abstract class BaseLoginActivity extends AppCompatActivity {

    protected abstract View createContentView();

    protected abstract void setupViews();

    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        setupViews();
    }

    /** Shows a spinner over the screen while a sign-in request runs. */
    protected void showLoading() {
        if (progress == null) {
            progress = new ProgressBar(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            ((ViewGroup) findViewById(android.R.id.content)).addView(progress, params);
        }
        progress.setVisibility(View.VISIBLE);
    }

    protected void showIdle() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return App.instance.getAppComponent().getViewModelFactory();
    }
}
