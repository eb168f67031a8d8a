package app.coroutine.lambda

import kotlin.coroutines.Continuation

/**
 * Continuation base of a suspend lambda whose subclass gives the arity.
 */
abstract class ContinuationBaseWithArity(
    completion: Continuation<Any?>?,
) : ContinuationBase(completion)
