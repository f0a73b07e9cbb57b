// Stand-in for androidx.camera:camera-lifecycle's ProcessCameraProvider (CameraX is not served by
// the registries reached here, and there is no camera under Robolectric). getInstance hands back a
// future that is already done, holding a provider with no cameras. Only what the app uses is here.
package androidx.camera.lifecycle

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class ProcessCameraProvider private constructor() {

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = DoneFuture(ProcessCameraProvider())
    }

    private class DoneFuture<T>(private val value: T) : ListenableFuture<T> {
        override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun get(): T = value
        override fun get(timeout: Long, unit: TimeUnit): T = value
    }
}
