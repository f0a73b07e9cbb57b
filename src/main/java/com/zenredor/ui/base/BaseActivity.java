package com.zenredor.ui.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens that build their own content view: on create it sets the view the
 * subclass builds and then tells the subclass the view is there. A spinner over the content shows
 * while the screen waits for data, until hideProgress() is called.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressBar progress;

    protected abstract View createContentView();

    protected void onContentViewCreated() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        showProgress();
        onContentViewCreated();
    }

    public void showProgress() {
        if (progress == null) {
            progress = new ProgressBar(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            ((ViewGroup) findViewById(android.R.id.content)).addView(progress, params);
        }
        progress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
