package app.proxy.config2

interface Tag {
    /** Keeps the time [value] of the state numbered [index]. */
    fun storeTimestamp(index: Int, value: Long) {}

    companion object Tags {
        val DEFAULT_TAG: Tag = Default()

        class Default : Tag {

        }
    }
}
