package coroutine.context

/**
 * Key of the interceptor element, which a context keeps outermost.
 */
public object InterceptorKey : ContextKey
