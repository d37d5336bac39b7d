/*
 * The command-line entry point: it runs LaunchApp through JUnitCore and turns the outcome into the
 * process exit code. Before the run it removes each listed property that is set to an empty
 * string, so the app sees that setting as absent rather than empty. Each failure's stack trace is
 * printed to standard error.
 */
package app.main;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command: runs LaunchApp and exits 0 when the app started and the screenshot was written. */
public class RunApp {
    public static void main(String[] args) {
        // A setting that the start command leaves empty is unset, as on a device without it.
        for (String setting : new String[] {"app.buyChannel", "app.api.baseUrl", "app.video.baseUrl",
                "kinetic.config.url", "app.weather.baseUrl", "app.web.surveyUrl", "app.web.agreementUrl", "app.web.privacyUrl", "app.news.searchUrl"}) {
            if (System.getProperty(setting, "").isEmpty()) {
                System.clearProperty(setting);
            }
        }
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when LaunchApp passed; any failure, including an exception
        // thrown during the launch, gives 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
