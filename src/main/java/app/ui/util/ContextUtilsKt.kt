/*
 * Android helpers called on a Context, Activity or Fragment to check permissions, open app
 * settings or a link, copy text, vibrate, and show balloons and toasts. Each function stands
 * alone, except that showAndLogError and showCustomToastOf go through Activity.showCustomToast,
 * and hasPermissionsOf goes through Context.hasPermissions.
 */
package app.ui.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.res.ColorRes
import app.res.StringRes
import app.ui.binding.ToastLayoutBinding
import com.zenredor.App
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

/**
 * Stops at the first permission not granted; an empty array returns true because the loop never
 * runs.
 */
fun Context.hasPermissions(permissions: Array<String>): Boolean {
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

fun Context.openAppSettings() {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
        // NEW_TASK lets this start from a Context that is not an Activity, such as the
        // application, where startActivity would otherwise throw.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The package scheme with this app's package name makes the settings screen show this app.
        it.data = Uri.fromParts("package", packageName, "Settings")
        startActivity(it)
    }
}

fun Context.openLink(url: String?) {
    try {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        startActivity(intent)
    }
    catch(anfe: ActivityNotFoundException)
    {
        // Reached when no installed app handles the parsed URI; the user gets a short toast and
        // the stack trace is printed.
        Toast.makeText(this, "Sorry...There is no application that could open this link!", Toast.LENGTH_SHORT).show();
        anfe.printStackTrace();
    }
}


fun Context.copyToClipboard(text: String) {
    val clipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText(getString(StringRes.text_string), text)
    clipboardManager.setPrimaryClip(clipData)
}

fun Context.showBalloon(text: String, anchorView: View, widthRatio: Float?=-1f) {
    val balloonBuilder = Balloon.Builder(this)
        .setArrowSize(10)
        .setArrowOrientation(ArrowOrientation.TOP)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setArrowPosition(0.5f)
        .setTextGravity(Gravity.START)
        .setTextTypeface(App.instance.regularTypeface)
        .setHeight(BalloonSizeSpec.WRAP)
        .setTextSize(15f)
        .setCornerRadius(4f)
        .setAlpha(0.9f)
        .setText(text)
        .setTextColor(ContextCompat.getColor(this, ColorRes.color_white))
        .setTextIsHtml(true)
        .setBackgroundColor(ContextCompat.getColor(this, ColorRes.color_black))
        .setBalloonAnimation(BalloonAnimation.FADE)
        .setPadding(12)

    // Null and the default -1 both skip setWidthRatio, so only a positive ratio such as 0.8f
    // changes the width; otherwise the builder's default width applies.
    if (widthRatio != null && widthRatio > 0f) {
        balloonBuilder.setWidthRatio(widthRatio)
    }

    // A new balloon is built on each call and shown below the anchor with zero offsets; the text
    // is parsed as HTML.
    balloonBuilder.build().showAlignBottom(anchorView, 0, 0)
}

fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

fun Activity.showCustomToast(text: String?, duration: Int = Toast.LENGTH_SHORT, isError: Boolean = false) {
    val inflater = layoutInflater
    val binding = ToastLayoutBinding.inflate(inflater)
    val toastText = binding.text
    toastText.text = text

    if (isError) {
        binding.root.setBackgroundColor(ContextCompat.getColor(this, ColorRes.color_red))
        toastText.setTextColor(ContextCompat.getColor(this, ColorRes.color_white))
    }

    val toast = Toast(this)
    toast.view = binding.root
    toast.duration = duration
    toast.show()
}

fun Context.vibrate2(): Context {
    // From API 31 a 100 ms one-shot at default amplitude runs on all vibrators in parallel through
    // VibratorManager; older versions vibrate the single Vibrator for 100 ms.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = this.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        val vibrationEffect = VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
        vibratorManager.vibrate(CombinedVibration.createParallel(vibrationEffect))
    }
    else {
        (this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(100L)
    }
    return this
}

/**
 * Logs [message] as an error and shows it to the user as an error toast.
 */
fun Fragment.showAndLogError(message: String?) {
    // The tag is the runtime class's simple name, and a null message is logged as an empty string;
    // no toast appears while the fragment has no activity.
    Log.e(this::class.java.simpleName, message ?: "")
    activity?.showCustomToast(message, isError = true)
}

@JvmName("showCustomToastOf")
fun showCustomToast(activity: Activity, text: String?, duration: Int = Toast.LENGTH_SHORT) =
    activity.showCustomToast(text, duration)

/**
 * The JvmName is required because this function and the extension above compile to the same JVM
 * signature, (Context, String[]).
 */
@JvmName("hasPermissionsOf")
fun hasPermissions(context: Context, permissions: Array<String>): Boolean = context.hasPermissions(permissions)
