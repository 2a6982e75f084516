/*
 * Checks that ContentProviderObserver, run on its own handler thread, reports a change to the base
 * uri as a null key and a listed child path by its name, and ignores unlisted paths.
 */
package unified.vpn.sdk

import android.net.Uri
import android.os.HandlerThread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentProviderObserverTest {
    @Test
    fun reportsListedChangesUntilCancelled() {
        val context = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("content://sdk/prefs")
        val thread = HandlerThread("observer").apply { start() }
        val keys = mutableListOf<String?>()
        val observer = ContentProviderObserver(context, uri, listOf("on"), { keys.add(it) }, thread)
        // Base, listed and unlisted paths are expected to yield null, "on" and nothing.
        for (path in listOf("", "/on", "/off")) context.contentResolver.notifyChange(Uri.parse("$uri$path"), null)
        observer.cancel()
        // Join only returns once the thread has ended, so the test relies on cancel stopping it
        // and every callback has run before the assertion.
        thread.join()
        assertEquals(listOf(null, "on"), keys)
    }
}
