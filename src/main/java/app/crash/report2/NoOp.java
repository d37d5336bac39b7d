/*
 * Two static methods whose bodies are empty, so calling them has no effect.
 */
package app.crash.report2;

public class NoOp {
    public static void noOp() {
    }

    public static void noOpWithMessage(String message) {
    }
}
