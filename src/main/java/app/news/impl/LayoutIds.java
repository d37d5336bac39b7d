/*
 * Constant aliases of layout resource ids for the news lists and pages. Many names differ from the
 * layout they point to, so go by the resource on the right.
 */
package app.news.impl;

import net.deandroidwk.daectstech.R;

/** Layout ids of the news lists' rows. */
public final class LayoutIds {
    public static final int basic_card = R.layout.basic_card;
    public static final int detail_card = R.layout.detail_card;
    public static final int list_item_binding_d = R.layout.list_item_binding_d;
    public static final int font_scale_settings_base = R.layout.font_scale_settings_base;
    /**
     * The names do not follow the layouts: bannerLayout is text_image, cardLayout is
     * content_linear and consentItem is font_scale_row.
     */
    public static final int bannerLayout = R.layout.text_image;
    public static final int cardLayout = R.layout.content_linear;
    public static final int consentItem = R.layout.font_scale_row;
    public static final int fontScaleToolbarBase = R.layout.font_scale_toolbar;
    public static final int textItem = R.layout.text_item;

    public static final int widgetLayout = R.layout.hot_news_widget;
    public static final int itemLayout = R.layout.hot_news_widget_item;
    public static final int WEB_PAGE_BASE = R.layout.web_page_base;
    public static final int recycler_refresh_base = R.layout.recycler_refresh_base;
    public static final int headerLayout = R.layout.header_layout;
    public static final int layout_hot_input = R.layout.layout_hot_input;
    public static final int refreshList = R.layout.refresh_list;
    /**
     * refreshList and refreshListBase hold the same id, refresh_list, so either one gives the same
     * layout.
     */
    public static final int refreshListBase = R.layout.refresh_list;
    public static final int search_bar = R.layout.search_bar;
    public static final int TAB_PAGER = R.layout.tab_pager;
    /**
     * readState is consent_fragment, the layout that DataBinderMapperImpl binds to
     * ConsentFragmentBinding.
     */
    public static final int readState = R.layout.consent_fragment;
    private LayoutIds() {
    }
}
