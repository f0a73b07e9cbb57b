package web

import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback

/** What the page asks of the viewer: device permissions and files. */
interface ChromeCallbacks {
    fun onPermissionRequest(request: PermissionRequest)
    fun onCapturePath(filePath: String)
    fun onFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>)
    fun onFileChooserIntent(intent: Intent)
    fun onOnlineSession()
    fun onPermissionRequestCanceled(request: PermissionRequest)
}
