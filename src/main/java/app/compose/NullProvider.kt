package app.compose

/** Default content type for lazy list items: always null. */
object NullProvider : (Any?) -> Any? {
    /**
     * A null type puts every item into one shared content type.
     */
    override fun invoke(value: Any?): Any? = null
}
