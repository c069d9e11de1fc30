package credentials

import kotlinx.coroutines.flow.MutableStateFlow
import holder.ValueHolder

class CallbackState<T>(
    private val onRead: CallbackState<T>.() -> T,
    private val onUpdate: CallbackState<T>.(T) -> Unit
) : ValueHolder<T> {

    /**
     * Channel created on first use and seeded with the current value.
     */
    private val localQueue: MutableStateFlow<T> by lazy {
        MutableStateFlow(value)
    }

    /**
     * Reads come from [onRead]; writes go to [onUpdate] and are then offered to the channel.
     */
    override var value: T
        get() = onRead()
        set(value) {
            // Persist before offering, so the channel never gets ahead of what onRead returns.
            onUpdate(value)
            // On the first write, the lazy channel is created here, seeded through onRead after
            // onUpdate, and then gets the same value offered again.
            offerValue(value)
        }

    /**
     * Offer the latest value into the queue.
     */
    private fun offerValue(value: T) = localQueue.tryEmit(value)
}
