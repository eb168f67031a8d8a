package app.coroutine

/**
 * A request a data source answers; each kind of request implements it with its own fields.
 */
interface ApiRequest
