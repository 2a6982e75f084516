/*
 * Watches a content provider URI and its descendants, passing changes to an ObservableListener on
 * the given HandlerThread's looper. It registers during construction, and cancel or stop quits the
 * thread and unregisters.
 */
package unified.vpn.sdk

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread

open class ContentProviderObserver(
    private val context: Context,
    private val uri: Uri,
    private val keys: List<String>,
    private val listener: ObservableListener,
    private val handlerThread: HandlerThread
) : ContentObserver(Handler(handlerThread.looper)), ObservableSubscription {

    init {
        start()
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)

        val key = uri?.lastPathSegment
        // A change to the watched URI itself reports null. A child URI reports its last path
        // segment, filtered by keys unless keys is empty.
        if (uri == this.uri) {
            listener.onChange(null)
        } else if (keys.isEmpty() || keys.contains(key)) {
            listener.onChange(key)
        }
    }

    fun start() {
        context.contentResolver.registerContentObserver(uri, true, this)
    }

    fun stop() {
        handlerThread.quitSafely()
        try {
            context.contentResolver.unregisterContentObserver(this)
        } catch (e: Exception) {
            // Unregister failures are logged, not rethrown.
            LOGGER.error(e)
        }
    }

    override fun cancel() {
        stop()
    }

    companion object {
        private val LOGGER = Logger.create("ContentProviderObserver")
    }
}
