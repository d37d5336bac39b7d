/*
 * Holds sixteen fixed integer identifiers as public static final constants. They are compile-time
 * constants, so other classes may inline their values when they are compiled. Changing a value
 * here therefore means recompiling the code that uses it.
 */
package app.startup.autosize;

public final class IdRes {
    public static final int idToolbar = 2131297623;
    public static final int idTitle = 2131296985;
    public static final int idList = 2131296612;
    public static final int idSearch = 2131297628;
    public static final int idHeader = 2131296379;
    public static final int idFooter = 2131296603;
    public static final int idButton = 2131296374;
    public static final int idIcon = 2131296984;
    public static final int idImage = 2131296372;
    public static final int idContent = 2131296380;
    public static final int idCard = 2131296385;
    public static final int idRoot = 2131296370;
    public static final int idLabel = 2131296378;
    public static final int idBadge = 2131296376;
    public static final int idAvatar = 2131296371;
    public static final int idDivider = 2131297624;
}
