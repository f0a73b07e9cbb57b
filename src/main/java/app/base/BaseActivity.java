/*
 * Wraps a subclass's layout in a shared base layout with a loading animation, checks the Play
 * in-app update state on every resume, and passes chat requests to hosted fragments as fragment
 * results. The update manager created in onCreate is used later by onStart, onResume and onStop.
 * The install-state listener is registered only between onStart and onStop, so download-state
 * changes reach handleInstallState only while the activity is started.
 */
package app.base;

import app.ui.util.ViewStyler;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.zenredor.App;
import dagger.hilt.internal.GeneratedComponentManager;
import com.zenredor.ui.launcher.LauncherActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.zenredor.store.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import app.res.AnimRes;
import app.res.ColorRes;
import app.res.LayoutIds;
import app.res.ResourceIds;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * False from onStart until onStop. It starts as true because the activity has not been started
     * yet.
     */
    protected boolean stopped = true;
    /**
     * Created lazily by generatedComponent and then kept for the rest of this activity's life.
     */
    private Object component;
    protected AppUpdateManager updateManager;
    private FrameLayout contentContainer;
    private ImageView loadingImage;

    /**
     * Registered in onStart and unregistered in onStop, so install-state updates arrive only while
     * the activity is started.
     */
    private final InstallStateUpdatedListener installStateUpdatedListener = state -> {
        this.handleInstallState((InstallState) state);
    };

    private void handleInstallState(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar();
        }
    }

    /**
     * Handles the update info fetched on each resume. For UPDATE_AVAILABLE, a relaunch needs a
     * non-null staleness: at 1 day nothing happens, while at 2 days the launcher restarts in a
     * cleared task. For an update already in progress, 4 or more days with IMMEDIATE allowed
     * resumes the immediate flow. Otherwise, for example at 3 days, the restart snackbar appears
     * only if the update is already downloaded.
     */
    private void handleUpdateInfo(AppUpdateInfo updateInfo) {
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            Integer stalenessDays = updateInfo.clientVersionStalenessDays();

            // Relaunch once an update has been available for two days, unless the flexible update was cancelled.
            if (stalenessDays != null && stalenessDays >= 2 && !App.instance.getPreferences().getBoolean("FLEXIBLE_UPDATE_CANCELED", false)) {
                Intent intent = new Intent(this, LauncherActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task before the launcher
                // starts, and finish also closes this activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        } else if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // If an in-app update is already running, resume the update.
            Integer stalenessDays = updateInfo.clientVersionStalenessDays();
            if (stalenessDays != null && stalenessDays >= 4 && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, this, 9119);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateSnackbar();
                }
            }
        }
    }

    /**
     * Snackbar action that asks the update manager to complete the downloaded update.
     */
    private void onRestartClicked(View view) {
        updateManager.completeUpdate();
    }

    /**
     * Does nothing until setContentView has set contentContainer. Otherwise it uses that view's
     * window token to close the soft keyboard.
     */
    public void hideKeyboard() {
        if (this.contentContainer != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.contentContainer.getWindowToken(), 0);
        }
    }

    /**
     * Relies on loadingImage, which setContentView looks up just before calling this.
     */
    protected void startLoadingAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, AnimRes.loading);
        this.loadingImage.startAnimation(anim);
    }

    protected void showUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the message up until it is dismissed or RESTART is tapped. The
        // current layout must contain a view with id snackbarAnchor.
        Snackbar snackbar = Snackbar.make(findViewById(ResourceIds.snackbarAnchor), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", this::onRestartClicked);
        snackbar.setActionTextColor(getResources().getColor(ColorRes.accentColor));
        snackbar.show();
    }

    /**
     * Delivered to the fragment listening for FETCH_CHAT_LIST_REQUEST_KEY. shouldPurgeCache must
     * not be null, because putBoolean takes a primitive and unboxing null throws.
     */
    protected void requestChatList(Boolean shouldPurgeCache) {
        Bundle data = new Bundle();
        data.putBoolean("NEW_CONNECTION_CONTENT_SHOULD_PURGE_CACHE_BUNDLE_KEY", shouldPurgeCache);
        this.getSupportFragmentManager().setFragmentResult("FETCH_CHAT_LIST_REQUEST_KEY", data);
    }

    protected void requestChatMessages() {
        Bundle data = new Bundle();
        // The empty bundle carries no data; the request key alone is the signal.
        this.getSupportFragmentManager().setFragmentResult("FETCH_CHAT_MESSAGES_REQUEST_KEY", data);
    }

    protected void requestNewChatMessage(String chatId, String messageText) {
        Bundle data = new Bundle();
        data.putString("NEW_CHAT_MESSAGE_IDENTIFIER_ID_BUNDLE_KEY", chatId);
        data.putString("NEW_CHAT_MESSAGE_MESSAGE_CONTENT_BUNDLE_KEY", messageText);
        this.getSupportFragmentManager().setFragmentResult("NEW_CHAT_MESSAGE_REQUEST_KEY", data);
    }

    /**
     * Drops the message when no content has been set yet, since the snackbar needs
     * contentContainer as its parent view.
     */
    public void showMessage(String message) {
        if (contentContainer != null) {
            Snackbar.make(contentContainer, message, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * The activity's component, from the app component: Hilt fragments hosted here get their
     * fragment components and view-model factories from it.
     */
    @Override
    public final Object generatedComponent() {
        // Built on the first call and returned unchanged by every later call on this activity.
        if (component == null) {
            component = App.instance.getAppComponent().activityComponent(this);
        }
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before onStart and onResume run, because both of them use it.
        this.updateManager = AppUpdateManagerFactory.create(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for update info on every resume. Only a successful result is handled, and failures
        // are ignored.
        this.updateManager.getAppUpdateInfo()
                .addOnSuccessListener((task) -> {
                    this.handleUpdateInfo((AppUpdateInfo) task);
                });
    }

    @Override
    protected void onStart() {
        this.updateManager.registerListener(this.installStateUpdatedListener);
        super.onStart();
        this.stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.stopped = true;
        this.updateManager.unregisterListener(this.installStateUpdatedListener);
    }

    @Override
    public void setContentView(int layoutResId) {
        // The base layout becomes the window content rather than layoutResId. The requested layout
        // is then inflated into the base layout's content container.
        super.setContentView(LayoutIds.baseLayout);
        contentContainer = findViewById(ResourceIds.contentContainer);
        // Clears whatever an earlier call put in the container, so only the newly requested layout
        // is shown.
        contentContainer.removeAllViews();
        LayoutInflater layoutInflater = getLayoutInflater();
        contentContainer.addView(layoutInflater.inflate(layoutResId, null));
        loadingImage = findViewById(ResourceIds.loadingImage);
        ImageView tintedImage = findViewById(ResourceIds.tintedImage);
        // Restarts the loading animation on every content change, and ViewStyler styles the tinted
        // image.
        startLoadingAnimation();
        ViewStyler.setImageViewTint(tintedImage);
    }
}
