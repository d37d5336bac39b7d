/*
 * Picker settings that travel through an intent as a Parcelable. The numeric, text and flag
 * settings are written and read back in one fixed order, while the three drawables are left out
 * and must be loaded by load(context) on the receiving side. The public constructor takes both
 * text colours from the city_text colour resource. The other fields keep their declared defaults:
 * 12 hot cities, text sizes 15 and 12, and location turned on.
 */
package app.history.city.picker.core.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import app.history.city.picker.core.R;

/**
 * The city picker's settings: its store, the hot and preferred cities and its look. A caller may
 * hand one in the start intent; the picker makes a default one otherwise and loads its drawables.
 */
public class CityConfig implements Parcelable {

    private String databaseName;
    /**
     * These defaults apply only to objects made with the Context constructor, because the Parcel
     * constructor overwrites every one of them.
     */
    private int hotCityLimit = 12;
    private String[] preferredNames;
    private int textColor;
    private int locationTextColor;
    private float searchTextSize = 15;
    private float titleTextSize = 12;
    private boolean locationEnabled = true;
    private boolean translucent;

    /**
     * The drawables are not parcelled, so they are null after createFromParcel until load is
     * called.
     */
    private Drawable background;
    private Drawable searchBackground;
    private Drawable backIcon;

    public CityConfig(Context context) {
        textColor = ContextCompat.getColor(context, R.color.city_text);
        locationTextColor = ContextCompat.getColor(context, R.color.city_text);
    }

    protected CityConfig(Parcel in) {
        // Reads must follow exactly the order in which writeToParcel writes. A new field has to be
        // added at the same place in both methods.
        databaseName = in.readString();
        hotCityLimit = in.readInt();
        preferredNames = in.createStringArray();
        textColor = in.readInt();
        locationTextColor = in.readInt();
        searchTextSize = in.readFloat();
        titleTextSize = in.readFloat();
        // Each boolean travels as one byte, 1 for true and 0 for false.
        locationEnabled = in.readByte() != 0;
        translucent = in.readByte() != 0;
    }

    /** Loads the drawables, which a parcel does not carry. */
    public void load(Context context) {
        background = ContextCompat.getDrawable(context, R.drawable.city_title_bg);
        searchBackground = ContextCompat.getDrawable(context, R.drawable.city_search_bg);
        backIcon = ContextCompat.getDrawable(context, R.drawable.city_back);
    }

    public String getDatabaseName() { return databaseName; }
    public int getHotCityLimit() { return hotCityLimit; }
    public String[] getPreferredNames() { return preferredNames; }
    public int getTextColor() { return textColor; }
    public int getLocationTextColor() { return locationTextColor; }
    public float getSearchTextSize() { return searchTextSize; }
    public float getTitleTextSize() { return titleTextSize; }
    public boolean isLocationEnabled() { return locationEnabled; }
    public boolean isTranslucent() { return translucent; }
    public Drawable getBackground() { return background; }
    public Drawable getSearchBackground() { return searchBackground; }
    public Drawable getBackIcon() { return backIcon; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(databaseName);
        dest.writeInt(hotCityLimit);
        // writeStringArray accepts a null array, and createStringArray reads it back as null.
        dest.writeStringArray(preferredNames);
        dest.writeInt(textColor);
        dest.writeInt(locationTextColor);
        dest.writeFloat(searchTextSize);
        dest.writeFloat(titleTextSize);
        dest.writeByte((byte) (locationEnabled ? 1 : 0));
        dest.writeByte((byte) (translucent ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors, so this reports no special contents.
        return 0;
    }

    public static final Creator<CityConfig> CREATOR = new Creator<CityConfig>() {
        @Override
        public CityConfig createFromParcel(Parcel in) {
            return new CityConfig(in);
        }

        @Override
        public CityConfig[] newArray(int size) {
            return new CityConfig[size];
        }
    };
}
