/*
 * Holds a single resource id as a fixed int literal.
 */
package app.core.util.common;

/**
 * Resource id constant.
 */
public final class ChapterItemBinding {

    public static final int chapterItemLayout = 2131755011;

}
