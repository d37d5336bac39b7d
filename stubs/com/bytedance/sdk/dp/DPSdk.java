// Stand-in for the ByteDance content SDK (DPSdk, not served by any registry): its widget factory
// makes a plain news page filled with placeholder items.
package com.bytedance.sdk.dp;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return new PlaceholderNewsWidget();
        }
    };

    private DPSdk() {
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
