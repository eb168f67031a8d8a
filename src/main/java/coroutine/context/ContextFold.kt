/*
 * Two fold steps for CombinedContext. Index 0 joins element strings with ", " for toString. Index
 * 1 merges element h into the accumulated context. It replaces any element with the same key and
 * places an interceptor as the element of the outermost node, so lookups find it first.
 */
package coroutine.context

public class ContextFold(val index:Int): (Any, Any) -> Any{
    companion object {
        val toStringFold = ContextFold(0)
        val minusKeyFold = ContextFold(1)
    }

    override fun invoke(acc:Any, h:Any):Any{ 
        when (index) {
            0 -> {
                val acc = acc as String
                val element = h as ContextElement
                // The first element gets no separator, so folding A then B gives "A, B".
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }
            else -> {
                var acc = acc as CoroutineContext
                val h = h as ContextElement
                val key = h.key
                // The old element with h's key is dropped, so h replaces it.
                val left = acc.minusKey(key)
                // If acc held only that key, the result is h alone.
                return if (left === EmptyCoroutineContext) h else {
                    // Keep the interceptor as the outermost element
                    val interceptor = left[InterceptorKey]
                    if (interceptor == null) CombinedContext(h, left) else {
                        val leftLeft = left.minusKey(InterceptorKey)
                        if (leftLeft === EmptyCoroutineContext) CombinedContext(interceptor, h)
                        else CombinedContext(interceptor, CombinedContext(h, leftLeft))
                    }
                }
            }
        }
    }
}
