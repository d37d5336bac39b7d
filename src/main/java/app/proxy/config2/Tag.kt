package app.proxy.config2

interface Tag {

    companion object Tags {
        val DEFAULT_TAG: Tag = Default()

        class Default : Tag {

        }
    }
}
