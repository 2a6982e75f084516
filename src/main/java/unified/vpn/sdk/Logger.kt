/*
 * Sends throwables to Android's error log under one fixed tag, with stack trace.
 */
package unified.vpn.sdk

import android.util.Log

class Logger(private val tag: String) {
    fun error(throwable: Throwable) = Log.e(tag, throwable.message, throwable)

    companion object {
        fun create(tag: String) = Logger(tag)
    }
}
