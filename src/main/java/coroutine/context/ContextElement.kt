package coroutine.context

/**
 * An element of a context, which is a context holding only itself.
 */
public interface ContextElement : CoroutineContext {
    public val key: ContextKey

    override operator fun get(key: ContextKey): ContextElement? = if (this.key == key) this else null

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R = operation(initial, this)

    override fun minusKey(key: ContextKey): CoroutineContext = if (this.key == key) EmptyCoroutineContext else this
}
