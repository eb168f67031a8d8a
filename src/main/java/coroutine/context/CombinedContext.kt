/*
 * An immutable linked chain of context elements. Each node holds one element plus a left context,
 * and the innermost left is a single element. Lookup walks from the outer node leftward, fold
 * visits left to right, and minusKey rebuilds only the nodes in front of the removed key. Equality
 * ignores order: two chains are equal when they have the same size and each element is found by
 * its key in the other.
 */
package coroutine.context

import java.io.Serializable

public class CombinedContext(
    public val element: ContextElement,
    public val left: CoroutineContext
): CoroutineContext,Serializable {
    /**
     * The walk is a loop rather than recursion; for left=A and element=B it checks B, then A.
     */
    override operator fun get(key: ContextKey): ContextElement? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next else return next[key]
        }
    }

    /**
     * The left side folds first, so left=A and element=B gives op(op(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R):R = operation(left.fold(initial, operation), element)

    override fun minusKey(key:ContextKey): CoroutineContext {
        // Once this node's key matches, the left context is returned untouched; each key is
        // assumed to appear once.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Identity shows nothing was removed below, so this node is reused.
            newLeft === left -> this
            // If the left side emptied, the lone element is returned instead of a one-element
            // node.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * A sum of the element hashes, so the order does not matter, matching equals.
     */
    override fun hashCode(): Int = left.hashCode()+element.hashCode()
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
    
        fun size(context: CombinedContext): Int {
            // It starts at 2: this node's element plus the innermost left, which is counted as one
            // element.
            var result = 2
            var cur = context
            while (true) {
                val next = cur.left
                if (next is CombinedContext) {
                    result++
                    cur = next
                } else return result
            }
        }
        fun containsAll(context: CombinedContext): Boolean {
            var cur = context
            while (true) {
                if (other[cur.element.key] != cur.element) return false
                val next = cur.left
                // The innermost left must be a ContextElement; the cast throws otherwise.
                if (next is CombinedContext) cur = next else return other[(next as ContextElement).key] == next
            }
        }
        // For example, [A, B] equals [B, A]: both sizes are 2 and each element is found by key.
        return size(other) == size(this) && containsAll(this)
    }

    override fun toString(): String = "[" + fold("", ContextFold.toStringFold) + "]"
}
