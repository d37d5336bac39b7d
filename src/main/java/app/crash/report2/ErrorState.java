package app.crash.report2;

/**
 * The crash reporter that CrashCallbackRegistry holds; nothing sets one.
 */
public class ErrorState {
}
