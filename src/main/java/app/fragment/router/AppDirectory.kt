package app.fragment.router

import app.util.text.codec.strings.StringDecoder

import app.launch.AppManager
import java.io.File

object AppDirectory {

  init {
    // Decoded once when the object is loaded; the value is not kept.
    StringDecoder.decode(byteArrayOf(), 11)
  }

  fun getAppDirectory(): String {
    val directory = FileUtils.getAppFilePath(AppManager.packageName) + StringDecoder.decode(byteArrayOf(), 177)
    val file = File(directory)

    if (!file.exists()) {
      file.mkdirs()
    }

    return directory + StringDecoder.decode(byteArrayOf(), 184)
  }
}
