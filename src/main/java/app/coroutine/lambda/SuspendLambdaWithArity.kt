/*
 * Base for suspend lambdas whose parameter count comes from the constructor instead of being
 * fixed.
 */
package app.coroutine.lambda

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambdaWithArity(
    override val arity: Int,
    completion: Continuation<Any?>?,
) : ContinuationBaseWithArity(completion), FunctionBase<Any?> {

    /**
     * Prints the lambda's signature only when there is no completion; otherwise it defers to the
     * parent.
     */
    override fun toString(): String =
        if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
}
