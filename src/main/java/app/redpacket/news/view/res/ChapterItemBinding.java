/*
 * Re-exports the RedPacketRing styleable array and its five attribute indexes, which are valid
 * only in a TypedArray obtained with that array.
 */
package app.redpacket.news.view.res;

import net.deandroidwk.daectstech.R;

/** The attributes of the red-packet ring (CircularProgressView). */
public final class ChapterItemBinding {
    public static final int[] styleable = R.styleable.RedPacketRing;
    public static final int circleColor = R.styleable.RedPacketRing_circleColor;
    public static final int strokeColor = R.styleable.RedPacketRing_strokeColor;
    public static final int strokeWidth = R.styleable.RedPacketRing_strokeWidth;
    public static final int startAngle = R.styleable.RedPacketRing_startAngle;
    public static final int progress = R.styleable.RedPacketRing_progress;
}
