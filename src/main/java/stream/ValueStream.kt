package stream

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Holds one value and hands every subscriber the current value, then each new one.
 */
class ValueStream<T>(initialValue: T) {
    private val channel = ConflatedBroadcastChannel(initialValue)

    val value: T
        get() = channel.value

    fun update(newValue: T) {
        channel.offer(newValue)
    }

    fun subscribe(): ReceiveChannel<T> = channel.openSubscription()
}
