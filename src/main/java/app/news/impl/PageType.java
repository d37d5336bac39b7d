/*
 * Constant aliases of the view ids that the news lists' bindings and pages use to find their
 * views. Several pairs point at the same id, and some names differ from their id, so match by the
 * resource on the right rather than by the name.
 */
package app.news.impl;

import net.deandroidwk.daectstech.R;

/** View ids that the news lists' bindings look up. */
public final class PageType {
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int icon = R.id.icon;
    /**
     * title_text here and titleText below are both R.id.title_text.
     */
    public static final int title_text = R.id.title_text;
    public static final int contentText = R.id.content_text;
    public static final int iconImage = R.id.icon_image;
    public static final int borderView = R.id.border_view;
    public static final int actionText = R.id.action_text;
    public static final int descText = R.id.desc_text;
    public static final int actionButton = R.id.action_button;
    public static final int buildImage = R.id.build_image;
    public static final int closeButton = R.id.close_button;

    /**
     * From here the hot-news ids carry a hot_ prefix in their resource names, while list below
     * maps to the plain content id.
     */
    public static final int dateText = R.id.hot_date_text;
    public static final int weekdayText = R.id.hot_weekday_text;
    public static final int subDateText = R.id.hot_sub_date_text;
    public static final int refreshButton = R.id.hot_refresh_button;
    public static final int headerTitle = R.id.hot_header_title;
    public static final int contentArea = R.id.hot_content_area;
    public static final int list = R.id.content;
    public static final int itemRoot = R.id.hot_item_root;
    public static final int titleText = R.id.title_text;
    public static final int rankBadge = R.id.hot_item_rank_badge;
    public static final int statusText = R.id.hot_item_status;
    public static final int rightLayout = R.id.right_layout;
    public static final int toolbarIcon = R.id.toolbar_icon;
    public static final int backIcon = R.id.back_icon;
    /**
     * progressBar and progress_bar are both R.id.progress_bar, and recyclerView and recycler_view
     * likewise share one id.
     */
    public static final int progressBar = R.id.progress_bar;
    public static final int contentFrame = R.id.content_frame;
    public static final int webView = R.id.web_view;
    public static final int statusBarLayout = R.id.status_bar_layout;
    /**
     * swipeRefresh and refresh_layout are two distinct ids, swipe_refresh and refresh_layout.
     */
    public static final int swipeRefresh = R.id.swipe_refresh;
    public static final int recyclerView = R.id.recycler_view;
    public static final int recycler_view = R.id.recycler_view;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int container = R.id.container;
    public static final int tab_layout = R.id.tab_layout;
    public static final int view_pager = R.id.view_pager;
    public static final int progress_bar = R.id.progress_bar;
    /**
     * AdSlot2 is the consent_container id, whatever its name suggests.
     */
    public static final int AdSlot2 = R.id.consent_container;
    private PageType() {
    }
}
