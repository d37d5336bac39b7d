package app.news.impl;

import net.deandroidwk.daectstech.R;

/** View ids that the news lists' bindings look up. */
public final class PageType {
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int icon = R.id.icon;
    public static final int title_text = R.id.title_text;
    public static final int contentText = R.id.content_text;
    public static final int iconImage = R.id.icon_image;
    public static final int borderView = R.id.border_view;
    public static final int actionText = R.id.action_text;
    public static final int descText = R.id.desc_text;
    public static final int actionButton = R.id.action_button;
    public static final int buildImage = R.id.build_image;
    public static final int closeButton = R.id.close_button;

    private PageType() {
    }
}
