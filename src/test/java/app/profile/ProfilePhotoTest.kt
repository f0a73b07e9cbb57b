/*
 * Two Robolectric tests drive my profile's photo dialog against the server started by
 * SignedInServer, and the @After hook stops that server so each test starts afresh. The first test
 * chooses the gallery, then calls answer twice, once for the picker and once for the crop. It then
 * waits until the server holds a square upload and the profile icon shows the picked colour. The
 * second test refuses the camera permission while a rationale is due, and checks that the reason
 * dialog's positive button requests the permission again.
 */
package app.profile

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import app.res.ResourceIds
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.picker.PhotoPickerActivity
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.str

/**
 * Issue 14: a new profile photo from the gallery (the picker's stand-in), cropped square (uCrop's
 * stand-in), is uploaded to the server and shown on my profile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfilePhotoTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    /** Runs the activity the screen started for a result (as the manifest resolves it) and hands the result back. */
    private fun answer(caller: Activity) {
        // nextStartedActivityForResult consumes the pending request, so each call handles the next
        // one in order: the picker first, then the crop.
        val asked = waitFor("an activity started for a result") { shadowOf(caller).nextStartedActivityForResult }
        // An explicit intent names its class; an implicit one is resolved through the package
        // manager, and the !! fails the test if nothing matches.
        val name = asked.intent.component?.className ?: caller.packageManager.resolveActivity(asked.intent, 0)!!.activityInfo.name
        // setup runs the activity through its lifecycle on a copy of the intent, and that is where
        // it sets its result.
        val started = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), android.content.Intent(asked.intent)).setup().get()
        // This hands the started activity's result code and data back to the caller as if that
        // activity had finished.
        shadowOf(caller).receiveResult(asked.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
    }

    @Test
    fun newPhotoIsUploadedAndShown() {
        SignedInServer.start()
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(android.os.Bundle()).start().resume().visible().get()
        activity.openProfile()
        val profile = waitFor("my profile") { activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().lastOrNull()?.view?.takeIf { it.isShown } }
        profile.findViewById<View>(R.id.profileImageContainer).performClick()
        // The photo dialog: the negative button is the gallery.
        waitFor("photo dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(ResourceIds.dialogNegativeButton) }.performClick()
        answer(activity) // the picker
        answer(activity) // the crop

        val anna = stubs.server.StubServer.state!!.user(1001)!!
        // The key is the URL's path after the CDN prefix, for example "image/upload-…", and the
        // same key indexes the server's images map.
        val key = waitFor("photo uploaded") { anna.str("picture_url")?.substringAfter("https://media-cdn.example/")?.takeIf { it.startsWith("image/upload-") } }
        val bytes = stubs.server.StubServer.state!!.images[key]!!
        val stored = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals("cropped square", stored.width, stored.height)
        val icon = profile.findViewById<ImageView>(R.id.icon)
        val expected = PhotoPickerActivity.PHOTO_COLOR
        // The earlier (placeholder) picture shows first: wait for the picked photo's colour.
        waitFor("new photo shown") {
            // Returning null keeps the wait going while the icon has no bitmap yet.
            val shown = (icon.drawable as? BitmapDrawable)?.bitmap ?: return@waitFor null
            val pixel = shown.getPixel(shown.width / 2, shown.height / 2)
            // A channel within 11 of the expected value passes: 200 against 205 passes, and 220
            // against 205 does not.
            pixel.takeIf { listOf(Color::red, Color::green, Color::blue).all { c -> Math.abs(c(it) - c(expected)) < 12 } }
        }
    }

    /** Issue 77: the camera refused once, the reason's positive button asks for it again. */
    @Test
    fun theReasonForTheCameraAsksAgain() {
        SignedInServer.start()
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(android.os.Bundle()).start().resume().visible().get()
        activity.openProfile()
        val profile = waitFor("my profile") { activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().lastOrNull()?.view?.takeIf { it.isShown } }
        profile.findViewById<View>(R.id.profileImageContainer).performClick()
        val photoDialog = waitFor("photo dialog") { ShadowDialog.getLatestDialog() }
        photoDialog.findViewById<View>(ResourceIds.dialogPositiveButton).performClick()
        val asked = waitFor("the camera asked for") { shadowOf(activity).lastRequestedPermission }
        // With the rationale flag set, the denial below leads the app to show its reason dialog.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA, true)
        // Every permission in the request is reported as denied.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        // The dialog must differ from the photo dialog; otherwise this would press the photo
        // dialog's camera button again.
        waitFor("the reason") { ShadowDialog.getLatestDialog()?.takeIf { it !== photoDialog } }.findViewById<View>(ResourceIds.dialogPositiveButton).performClick()
        // A new request object, not the first one, shows that the permission was asked for again.
        waitFor("the camera asked for again") { shadowOf(activity).lastRequestedPermission?.takeIf { it !== asked } }
    }
}
