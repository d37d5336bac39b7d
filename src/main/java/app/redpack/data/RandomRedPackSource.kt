package app.redpack.data

/** Where a random red pack's animation lives in the assets ([imgDir], [json]) and the text shown with it. */
data class RandomRedPackSource(val imgDir: String, val json: String, val text: String) : java.io.Serializable {
    fun getImagesFolder(): String = imgDir

    fun getDataPath(): String = json
}
