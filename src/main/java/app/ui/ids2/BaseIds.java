/*
 * Field id 0, the value ScrollLayoutBinding.onChangeContent compares against.
 */
package app.ui.ids2;

public class BaseIds {
  public static final int baseId = 0;

}
