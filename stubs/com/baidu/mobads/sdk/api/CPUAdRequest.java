// Part of the Baidu content-feed (CPU) stand-in (see NativeCPUManager): the request settings.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public final class CPUAdRequest {
    final String customUserId;
    final String keyWords;
    final int listScene;
    final CpuLpFontSize fontSize;
    final Map<String, String> extras;

    private CPUAdRequest(Builder b) {
        customUserId = b.customUserId;
        keyWords = b.keyWords;
        listScene = b.listScene;
        fontSize = b.fontSize;
        extras = new HashMap<>(b.extras);
    }

    public static final class Builder {
        private String customUserId;
        private String keyWords;
        private int listScene;
        private int downloadPolicy;
        private CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
        private final Map<String, String> extras = new HashMap<>();

        /**
         * The policy stays in the builder and never reaches the built request here, unlike the
         * Baidu SDK, which applies it to app-download confirmations.
         */
        public Builder setDownloadAppConfirmPolicy(int policy) {
            downloadPolicy = policy;
            return this;
        }

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            fontSize = size;
            return this;
        }

        public Builder setListScene(int scene) {
            listScene = scene;
            return this;
        }

        public Builder setKeyWords(String words) {
            keyWords = words;
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
