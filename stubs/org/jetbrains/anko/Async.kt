// Stand-in for Anko's doAsync/uiThread (Anko is not served): only what this app calls.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val executor = Executors.newCachedThreadPool()

/** Runs [task] on a background thread, with this receiver reachable from [uiThread]. */
fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit) {
    val context = AnkoAsyncContext(WeakReference(this))
    executor.execute { context.task() }
}

/** Posts [f] to the main looper with the receiver as `it`; false once the receiver is gone. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    // Always posts; Anko calls f inline on the main thread.
    Handler(Looper.getMainLooper()).post { f(ref) }
    return true
}
