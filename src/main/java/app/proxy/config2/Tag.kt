package app.proxy.config2

internal interface Tag {

    companion object Tags {
        val DEFAULT_TAG: Tag = Default()

        class Default : Tag {

        }
    }
}
