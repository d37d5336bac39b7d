/*
 * A plain serializable record of seven strings and a flag, with the picker's name accessors
 * layered on top. getName and getLookupName both return title, getAlternateName returns detail and
 * getFallbackName returns subtitle. Each setter therefore changes what one or more of those
 * accessors report, and every string stays null until it is set.
 */
package app.history.city.picker.core.model;

import java.io.Serializable;

/**
 * A city row of the city store: the picker lists it, the search finds it, a pick hands it on.
 */
public class HistoryEntry implements Serializable {

    private String id;
    private String title;
    private String subtitle;
    private String detail;
    private String extra;
    private String tag;
    private String source;
    private boolean active;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }

    /** The city's name, as the list and the search show it. */
    public String getName() { return title; }

    /** The index letter the side bar jumps to. */
    public String getKey() { return tag; }

    /** The key the store keeps the city under, once known. */
    public String getStorageKey() { return id; }

    /**
     * Gives the same value as getName, since both read title.
     */
    public String getLookupName() { return title; }

    /**
     * Reads detail.
     */
    public String getAlternateName() { return detail; }

    /**
     * Reads subtitle, which is null until setSubtitle is called.
     */
    public String getFallbackName() { return subtitle; }
}
