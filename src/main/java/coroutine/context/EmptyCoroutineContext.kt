package coroutine.context

import java.io.Serializable

/**
 * Context with no elements.
 */
public object EmptyCoroutineContext : CoroutineContext, Serializable {
    // Deserializing keeps the single instance, so identity checks against it still hold.
    private fun readResolve(): Any = EmptyCoroutineContext

    override operator fun get(key: ContextKey): ContextElement? = null

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R = initial

    override fun minusKey(key: ContextKey): CoroutineContext = this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
