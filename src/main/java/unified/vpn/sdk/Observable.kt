/*
 * Listener and cancellable subscription types; a null key can report a change without a key.
 */
package unified.vpn.sdk

fun interface ObservableListener {
    fun onChange(key: String?)
}

interface ObservableSubscription {
    fun cancel()
}
