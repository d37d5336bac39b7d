package app.resource.ids;

/**
 * <p>
 * class containing resource ID of Color.
 * </p>
 * <p>
 * 内含Color资源ID的类。
 * </p>
 * 
 */
public final class ColorIds {

	/**
	 * Each name repeats its own value, so editing one without the other leaves a name that
	 * misstates its number.
	 */
	public static final int resId2131099693 = 2131099693;

	public static final int resId2131099692 = 2131099692;

	public static final int resId2131099709 = 2131099709;

	public static final int resId2131099708 = 2131099708;

	public static final int resId2131099711 = 2131099711;

	public static final int resId2131099707 = 2131099707;

	public static final int resId2131099706 = 2131099706;

	public static final int resId2131099710 = 2131099710;
	
}
