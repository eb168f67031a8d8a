package app.coroutine.lambda

import kotlin.coroutines.Continuation

/**
 * Base of a suspend lambda's continuation; completion is the continuation resumed with its result,
 * null for a lambda not yet started.
 */
abstract class ContinuationBase(
    val completion: Continuation<Any?>?,
) : Continuation<Any?> {

    override fun toString(): String = "Continuation at ${this::class.java.name}"
}
