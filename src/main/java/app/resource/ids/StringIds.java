package app.resource.ids;

/**
 * <p>
 * class containing resource ID of String.
 * </p>
 * <p>
 * 内含String资源ID的类。
 * </p>
 * 
 */
public final class StringIds {

	/**
	 * Each name carries its own value; keep both in step when editing.
	 */
	public static final int resId2131886091 = 2131886091;

	public static final int resId2131886609 = 2131886609;

	public static final int resId2131886621 = 2131886621;

	public static final int resId2131886622 = 2131886622;

	public static final int resId2131886628 = 2131886628;

}
