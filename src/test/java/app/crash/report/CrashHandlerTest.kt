/*
 * Checks that app start installed CrashHandler as the default uncaught-exception handler, and that
 * the handler ends the process with status 1. A security manager that throws on exit turns
 * System.exit into an ExitBlocked carrying the status, so the test process survives.
 */
package app.crash.report

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    /**
     * Carries the exit status out of checkExit to the catch below.
     */
    private class ExitBlocked(val status: Int) : SecurityException()

    @Test
    fun theAppStartInstallsTheCrashHandlerWhichEndsTheProcessOnAnUncaughtException() {
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        assertTrue(handler.javaClass.name.startsWith(CrashHandler::class.java.name))

        // The crash log's file name takes a hidden date pattern, so no log is written; the process
        // still ends with status 1.
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Allows every other permission, so only exit is blocked.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ExitBlocked(status)
        })
        /**
         * The result stays -1 if the handler returns without exiting.
         */
        val status = try {
            handler.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
            -1
        } catch (e: ExitBlocked) {
            e.status
        } finally {
            // Restores the previous security manager even when the handler throws.
            System.setSecurityManager(previous)
        }
        assertEquals(1, status)
    }
}
