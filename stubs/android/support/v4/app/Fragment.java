// Stand-in for the support library's Fragment (com.android.support, not served; the app uses AndroidX).
// arouter-compiler 1.5.2 and arouter-api 1.5.2 know fragment routes only as android.app.Fragment or
// android.support.v4.app.Fragment (under Gradle, the jetifier rewrites that name to AndroidX). Here a
// routed AndroidX fragment or dialog reaches ARouter through this type, an AndroidX DialogFragment that,
// added to a container, behaves as a plain fragment.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.DialogFragment {
}
