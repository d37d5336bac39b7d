/*
 * Collects twelve ImageView ids from the generated R class into static final constants, giving
 * each a numbered name.
 */
package app.resources;

/**
 * The class is final and holds only static fields, and each constant's number matches the
 * ImageView id it copies.
 */
public final class ResourceIds {
    /**
     * View ids from the generated 'R' class.
     */
    public static final int
    resourceId01 = R.id.ImageView01,
    resourceId02 = R.id.ImageView02,
    resourceId03 = R.id.ImageView03,
    resourceId04 = R.id.ImageView04,
    resourceId05 = R.id.ImageView05,
    resourceId06 = R.id.ImageView06,
    resourceId07 = R.id.ImageView07,
    resourceId08 = R.id.ImageView08,
    resourceId09 = R.id.ImageView09,
    resourceId10 = R.id.ImageView10,
    resourceId11 = R.id.ImageView11,
    resourceId12 = R.id.ImageView12;
}
