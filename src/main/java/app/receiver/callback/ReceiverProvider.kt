/*
 * Exposes an IntentReceiver that implementations may leave null.
 */
package app.receiver.callback

interface ReceiverProvider {
    val receiver: IntentReceiver?
}
