package coroutine.context

/**
 * Key of a context element; keys are compared by equals.
 */
public interface ContextKey
