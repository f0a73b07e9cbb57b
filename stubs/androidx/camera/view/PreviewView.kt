// Stand-in for androidx.camera:camera-view's PreviewView (CameraX is not served by the registries
// reached here, and there is no camera under Robolectric). The real view shows the camera preview
// stream; this one is an empty FrameLayout of the same name, so layouts and bindings that hold a
// PreviewView inflate and bind. Only what the app uses is here.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
