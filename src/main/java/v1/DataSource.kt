package v1

/**
 * Answers search requests.
 */
interface DataSource {
    /**
     * Returns the result for request; may suspend while it is fetched.
     */
    suspend fun search(request: Request): Any?
}
