/*
 * Starts sh -c, drains the command's output and maps any failure to false.
 */
package app.core.util.common.misc

import java.io.File

/** Runs a shell command line and tells whether it ran and exited with status 0. */
object ShellCommandRunner {
    fun runCommand(command: String, workDir: File?): Boolean =
        try {
            // Stderr is merged into stdout, and a null workDir means the current directory.
            val process = ProcessBuilder("sh", "-c", command).directory(workDir).redirectErrorStream(true).start()
            process.outputStream.close()
            process.inputStream.use { input ->
                val buffer = ByteArray(8192)
                // Draining the output keeps a full pipe from stalling the process before waitFor.
                while (input.read(buffer) >= 0) {
                }
            }
            process.waitFor() == 0
        } catch (e: Exception) {
            false
        }
}
