package helpers

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.zenredor.R

object SnackbarUtils {

    /** Shows [message] for a while at the bottom of [view]; does nothing without a view. */
    @JvmStatic
    fun show(activity: Activity, view: View?, message: String) {
        if (view == null) return
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            .setTextColor(ContextCompat.getColor(activity, R.color.snackbarText))
            .setBackgroundTint(ContextCompat.getColor(activity, R.color.snackbarBackground))
            .show()
    }
}
