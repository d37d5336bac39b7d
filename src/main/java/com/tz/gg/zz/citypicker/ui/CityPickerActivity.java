/*
 * The activity lets the user pick a city from a letter-indexed list, an autocomplete search box,
 * or a header that shows the current location plus grids of hot and recommended cities. It then
 * returns the chosen entry to its caller. onCreate sets the layout and calls initialize, which
 * reads the config, binds and themes the views, registers with EventBus, loads all entries and the
 * index letters from a HistoryDao, and wires the list, side bar and search box. Each selection
 * handler shown ends in selectCity, which saves the entry, posts it on EventBus, sets it as the
 * RESULT_OK extra and finishes. LocationEvent results arrive on the main thread and refresh the
 * header's location row.
 */
package com.tz.gg.zz.citypicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

import java.util.HashMap;
import java.util.List;

import app.activity.BaseActivity;
import app.history.city.picker.core.AppSettingsStore;
import app.history.city.picker.core.R;
import app.history.city.picker.core.adapter.AdSlot2;
import app.history.city.picker.core.adapter.CityAdapter;
import app.history.city.picker.core.location.LocationHolder;
import app.history.city.picker.core.model.CityConfig;
import app.history.city.picker.core.model.CityEvent;
import app.history.city.picker.core.model.HistoryEntry;
import app.history.city.picker.core.model.LocationEvent;
import app.history.storage.HistoryDao;
import app.util.DensityUtils;
import app.history.city.picker.core.util.ResUtils;
import app.history.city.picker.core.util.ScreenUtils;
import app.history.city.picker.core.widget.recycler.listener.OnItemSelectListener;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityPickerActivity extends BaseActivity
        implements View.OnClickListener, OnItemSelectListener,
        WaveSideBar.OnSelectIndexItemListener, AdapterView.OnItemClickListener, TextWatcher {

    /**
     * Taken from the launching intent or built with defaults in loadArguments, then read by
     * initialize and applyTheme.
     */
    public CityConfig config;

    /**
     * 顶部区
     */
    public AutoCompleteTextView searchInput;
    public ImageButton backButton;
    public ImageButton clearButton;

    /***
     * 列表区
     */
    public RefreshRecyclerView cityList;
    public WaveSideBar sideBar;

    /***
     * 以下字段用于headerView
     */
    public View headerView;
    // 当前地点
    public TextView locationText;
    public FrameLayout locationRow;
    public TextView locationIcon;
    // 热门城市
    public TextView hotLabel;
    public GridLayout hotGrid;
    public TextView recentLabel;
    public GridLayout recentGrid;
    /**
     * Pixel width of each grid button; createHeaderView sets it before any button is made, and
     * until then it is 0.
     */
    public int buttonWidth;

    public AdSlot2 searchAdapter;
    public CityAdapter cityAdapter;
    // region fields
    public HistoryDao cityManager;
    public List<HistoryEntry> allCities;
    public View locationContainer;
    public List<HistoryEntry> hotCities;
    public List<HistoryEntry> recommendedCities;
    public List<String> indexLetters;
    /**
     * Caches index letter to position in allCities, without the header offset; it starts empty and
     * is filled lazily by onSelectIndexItem.
     */
    public HashMap<String, Integer> indexPositions;
    public boolean locationEnabled;
    /**
     * Capped at 12 by refreshCityLists before the hot-city query.
     */
    public int hotCityLimit;
    /**
     * Starts as LocationHolder.city and is replaced by updateLocation; tapping the location row
     * selects this entry.
     */
    public HistoryEntry selectedCity;
    public String[] preferredNames;
    // endregion

    public View createHeaderView() {
        // The header is built once, so refreshCityLists runs only on the first call; later calls
        // return the cached view.
        if (headerView != null) {
            return headerView;
        }
        // The recycler is passed as parent so layout params resolve, but attachToRoot is false
        // because addHeaderView attaches it.
        headerView = LayoutInflater.from(this).inflate(
                R.layout.city_header, cityList.getRecyclerView(), false);
        locationText = findViewIn(headerView, R.id.location_text);
        locationRow = findViewIn(headerView, R.id.location_row);
        locationIcon = findViewIn(headerView, R.id.location_icon);

        hotLabel = findViewIn(headerView, R.id.hot_label);
        hotGrid = findViewIn(headerView, R.id.hot_grid);

        recentLabel = findViewIn(headerView, R.id.recent_label);
        recentGrid = findViewIn(headerView, R.id.recent_grid);

        // Splits the screen width minus grid padding evenly over the columns, then subtracts 10dp
        // for the margin. With a 1080px screen, 30px padding per side and 4 columns, (1080 - 60) /
        // 4 = 255, minus 30px at 3x density gives 225.
        buttonWidth =
                (ScreenUtils.getScreenWidth(getApplicationContext())
                        - hotGrid.getPaddingRight()
                        - hotGrid.getPaddingLeft()) / hotGrid.getColumnCount()
                        - DensityUtils.dp2px(this, 10);
        // Must follow the view lookups and buttonWidth, because it fills those views with buttons
        // of that width.
        refreshCityLists();

        return headerView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the button's space, so the input does not shift as text
        // appears.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewIn(View parent, int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller's assignment.
        return (T) parent.findViewById(id);
    }

    public void initialize(Bundle savedInstanceState) {
        // loadArguments and initViews must precede applyTheme, which needs both config and the
        // bound views.
        loadArguments();
        initViews();
        applyTheme();

        EventBus.getDefault().register(this);

        // 从数据库加载城市数据
        cityManager = new HistoryDao(getApplicationContext(), config.getDatabaseName());
        allCities = cityManager.getAll();
        indexLetters = cityManager.listNames();

        cityAdapter = new CityAdapter(getApplicationContext(), config.getTextColor());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        cityList.setLayoutManager(layoutManager);
        cityList.setAdapter(cityAdapter);
        // Needs cityList from initViews and cityManager loaded above, since the header's grids are
        // filled from the DAO.
        cityList.addHeaderView(createHeaderView());
        cityList.setOnItemClickListener(this);
        cityList.scrollToTop();

        cityAdapter.setData(allCities);
        cityAdapter.notifyDataSetChanged();

        // Sized to the letter count; entries are added only when a letter is first tapped.
        indexPositions = new HashMap<String, Integer>(indexLetters.size());

        sideBar.setIndexItems(indexLetters.toArray(new String[indexLetters.size()]));

        sideBar.setOnSelectIndexItemListener(this);

        // The search adapter shares the same entry list and DAO as the main list.
        searchAdapter = new AdSlot2(getApplicationContext(), allCities, cityManager);

        searchInput.setAdapter(searchAdapter);
        searchInput.setOnItemClickListener(this);
    }

    @Override
    public void onItemSelected(Object item, int position) {
        // The selected item must be a HistoryEntry, or the cast throws.
        selectCity((HistoryEntry) item);
    }

    public void initViews() {
        locationContainer = findView(R.id.location_container);

        backButton = findView(R.id.back);
        clearButton = findView(R.id.clear);

        cityList = findView(R.id.city_list);
        sideBar = findView(R.id.side_bar);
        searchInput = findView(R.id.search_input);

        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchInput.addTextChangedListener(this);
    }

    public void selectCity(HistoryEntry city) {
        // Persists first, then broadcasts, then hands the entry back and closes. The result is set
        // before finish so the caller receives it.
        cityManager.saveOrUpdate(city);
        EventBus.getDefault().post(city);
        Intent data = new Intent();
        // The extra key comes from StringDecoder at runtime, and the caller must read the result
        // under that same key.
        data.putExtra(StringDecoder.decode(new byte[0], 22), city);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public void loadArguments() {
        Intent intent = getIntent();
        config = intent.getParcelableExtra(StringDecoder2.decode(new byte[0], 176));

        // With no config in the intent, a default CityConfig is built so later steps never see
        // null.
        if (config == null) {
            config = new CityConfig(getApplicationContext());
        }

        // 加载配置
        config.load(getApplicationContext());

        locationEnabled = config.isLocationEnabled();
        selectedCity = LocationHolder.city;

        preferredNames = config.getPreferredNames();
        hotCityLimit = config.getHotCityLimit();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onSelectIndexItem(String index) {
        // This decoded index means the top, so it scrolls to position 0, where the header sits,
        // rather than to a list entry.
        if (StringDecoder2.decode(new byte[]{39}, 4).equals(index)) {
            scrollToPosition(0);
            return;
        }

        Integer position = indexPositions.get(index);

        if (position != null) {
            // Cached positions index allCities, so the header count is added to reach the adapter
            // position.
            scrollToPosition(position + cityAdapter.getHeaderCount());
            return;
        }
        int count = allCities.size();

        // Finds the first entry whose key equals the letter. If "B" first appears at index 5 and
        // there is one header, the scroll goes to 6. With no match, nothing scrolls and nothing is
        // cached, so the next tap searches again.
        for (int i = 0; i < count; i++) {
            if (allCities.get(i).getKey().equals(index)) {
                position = i;
                break;
            }
        }

        if (position != null) {
            indexPositions.put(index, position);
            scrollToPosition(position + cityAdapter.getHeaderCount());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.clear) {
            searchInput.setText("");
        } else if (id == R.id.location_row) {
            // The row only has this listener while a non-null location is shown, so selectedCity
            // is non-null here.
            selectCity(selectedCity);
        } else if (id == R.id.hot_city_button) {
            // All grid buttons share this id; the entry comes from the tag set in
            // refreshCityLists.
            selectCity((HistoryEntry) v.getTag());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        initialize(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts a CityEvent before unregistering so other subscribers learn the picker has closed.
        EventBus.getDefault().post(new CityEvent());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the entry from the dropdown's adapter and fills the box with its name before
        // selecting it.
        HistoryEntry city = (HistoryEntry) parent.getAdapter().getItem(position);
        searchInput.setText(city.getName());
        selectCity(city);
    }

    public void scrollToPosition(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) cityList
                .getRecyclerView()
                .getLayoutManager();
        // An offset of 0 puts the target item flush with the top of the list.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    public final void updateLocation(HistoryEntry location) {
        // Ignores calls made before the header exists, for example an early location event.
        if (locationText == null) {
            return;
        }

        // When location is disabled only the text is hidden; the icon and row listener are left as
        // they were.
        if (!locationEnabled) {
            locationText.setVisibility(View.GONE);
            return;
        }

        locationText.setVisibility(View.VISIBLE);
        // Stored even when null, so a later row tap cannot select a stale location.
        selectedCity = location;

        if (location != null) {
            locationText.setText(location.getName());
            locationIcon.setVisibility(View.VISIBLE);
            locationRow.setOnClickListener(this);
        } else {
            // With no location the row shows a placeholder string, hides the icon and stops
            // responding to taps.
            locationText.setText(
                    ResUtils.getString(this, AppSettingsStore.NO_LOCATION));
            locationIcon.setVisibility(View.INVISIBLE);
            locationRow.setOnClickListener(null);
        }
    }

    public void applyTheme() {
        locationContainer.setBackgroundDrawable(config.getBackground());
        searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getSearchTextSize());
        searchInput.setTextColor(config.getLocationTextColor());
        searchInput.setBackgroundDrawable(config.getSearchBackground());

        backButton.setImageDrawable(config.getBackIcon());

        sideBar.setTextColor(config.getTextColor());
        sideBar.setTextSize(config.getTitleTextSize());

        // Translucent status bars need KitKat or later, so older devices keep the normal layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (config.isTranslucent()) {
                getWindow()
                        .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // The bar's height becomes the title bar height plus the status bar height. Its
                // top padding grows by the status bar height so the content sits below the status
                // bar, while left, right and bottom padding are reset to 0.
                int statusBarHeight =
                        ScreenUtils.getStatusBarHeight(getApplicationContext());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ResUtils.getDimenPx(getApplicationContext(),
                                R.dimen.title_bar_height) + statusBarHeight);
                locationContainer.setPadding(
                        0, statusBarHeight + locationContainer.getPaddingTop(), 0, 0);

                locationContainer.setLayoutParams(params);
            }
        }
    }

    public void refreshCityLists() {
        updateLocation(selectedCity);

        // 读取热门城市和推荐数据
        hotCityLimit = hotCityLimit > 12 ? 12 : hotCityLimit;
        hotCities = cityManager.findByCategory(hotCityLimit);

        // 如果没有热门城市，不显示
        if (hotCities != null && hotCities.size() > 0) {
            hotLabel.setVisibility(View.VISIBLE);
            hotGrid.setVisibility(View.VISIBLE);
            // Clears old buttons so a rebuild does not add duplicates.
            hotGrid.removeAllViews();
            for (int i = 0; i < hotCities.size(); i++) {
                final HistoryEntry city = hotCities.get(i);
                Button btn = createHotCityButton();
                btn.setText(city.getName());
                btn.setOnClickListener(this);
                btn.setTag(city);
                // The shared id lets onClick send every grid button down one branch, which reads
                // the entry from the tag.
                btn.setId(R.id.hot_city_button);
                hotGrid.addView(btn);
            }
        } else {
            hotLabel.setVisibility(View.GONE);
            hotGrid.setVisibility(View.GONE);
        }

        // With no preferred names configured, the recommended grid is filled by type id 12 instead
        // of by name.
        if (preferredNames == null || preferredNames.length == 0) {
            recommendedCities = cityManager.findByTypeId(12);
        } else {
            recommendedCities = cityManager.findByNames(preferredNames);
        }

        // 如果没有推荐数据，不显示
        if (recommendedCities == null || recommendedCities.isEmpty()) {
            recentLabel.setVisibility(View.GONE);
            recentGrid.setVisibility(View.GONE);
        } else {
            recentLabel.setVisibility(View.VISIBLE);
            recentGrid.setVisibility(View.VISIBLE);
            // Cleared for the same reason as the hot grid.
            recentGrid.removeAllViews();
            for (int i = 0; i < recommendedCities.size(); i++) {
                final HistoryEntry city = recommendedCities.get(i);
                Button btn = createHotCityButton();
                btn.setText(city.getName());
                btn.setOnClickListener(this);
                btn.setTag(city);
                btn.setId(R.id.hot_city_button);
                recentGrid.addView(btn);
            }
        }
    }

    /**
     * Each button is 42dp tall and buttonWidth wide, with 10dp right and bottom margins, 3dp
     * padding, and one 15sp line ellipsized at the end.
     */
    public Button createHotCityButton() {
        int dp10 = DensityUtils.dp2px(getApplicationContext(), 10);
        int dp3 = DensityUtils.dp2px(getApplicationContext(), 3);
        Button btn = new Button(this);
        GridLayout.LayoutParams gp = new GridLayout.LayoutParams();
        gp.height = DensityUtils.dp2px(getApplicationContext(), 42);
        gp.width = buttonWidth;
        gp.bottomMargin = dp10;
        gp.rightMargin = dp10;
        btn.setLayoutParams(gp);
        btn.setPadding(dp3, dp3, dp3, dp3);
        btn.setGravity(Gravity.CENTER);
        btn.setBackgroundResource(R.drawable.city_button_bg);
        btn.setEllipsize(TextUtils.TruncateAt.END);
        btn.setMaxLines(1);
        btn.setTextColor(getResources().getColor(R.color.city_button_text));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return btn;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(LocationEvent event) {
        // The DAO lookup may return null, in which case updateLocation shows the placeholder.
        HistoryEntry location = cityManager.findOne(event.city);
        updateLocation(location);
    }

    /**
     * Only afterTextChanged acts on input; this and onTextChanged are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
