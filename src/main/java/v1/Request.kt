package v1

/**
 * A request a data source answers; each kind of request implements it with its own fields.
 */
interface Request

/**
 * The same request type under the name the coroutine code uses.
 */
typealias ApiRequest = Request
