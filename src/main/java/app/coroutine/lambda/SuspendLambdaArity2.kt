/*
 * Base for suspend lambdas that take two parameters: arity is fixed at 2.
 */
package app.coroutine.lambda

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambdaArity2(
    completion: Continuation<Any?>?,
) : ContinuationBase(completion), FunctionBase<Any?> {
    override val arity: Int = 2

    override fun toString(): String =
        if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
}
