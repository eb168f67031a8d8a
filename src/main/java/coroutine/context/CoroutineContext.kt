package coroutine.context

/**
 * Indexed set of elements, each found by its key; an element is itself a context of one element.
 */
public interface CoroutineContext {
    /**
     * Returns the element with this key, or null.
     */
    public operator fun get(key: ContextKey): ContextElement?

    /**
     * Accumulates the elements into initial with operation.
     */
    public fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R

    /**
     * Returns this context without the element of this key.
     */
    public fun minusKey(key: ContextKey): CoroutineContext
}
