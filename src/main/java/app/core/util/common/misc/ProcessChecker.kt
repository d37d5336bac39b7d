/*
 * Builds a shell command from decoded text fragments around a process id, runs it through
 * ShellCommandRunner and returns that runner's Boolean result, logging the id before the run and
 * the result after.
 */
package app.core.util.common.misc

import android.util.Log
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

object ProcessChecker {

    init {
        // The decoded value is not used
        StringDecoder2.decode(byteArrayOf(), 108)
    }

    fun checkProcess(pid: Int): Boolean {
        Log.i(StringDecoder2.decode(byteArrayOf(), 180), StringDecoder.decode(byteArrayOf(), 152) + pid)
        val ktz = StringDecoder.decode(byteArrayOf(), 194)
        // The command places the pid between two decoded fragments and ends with the decoded value
        // held in ktz.
        val shel12 = StringDecoder.decode(byteArrayOf(), 17) + pid + StringDecoder.decode(byteArrayOf(), 50) + ktz
        val r = ShellCommandRunner.runCommand(shel12, null)
        Log.i(StringDecoder.decode(byteArrayOf(), 104), StringDecoder2.decode(byteArrayOf(), 237) + r)

        return r
    }
}
