package app.coroutine

/**
 * Answers search requests.
 */
interface DataSource {
    /**
     * Returns the result for request; may suspend while it is fetched.
     */
    suspend fun search(request: ApiRequest): Any?
}
