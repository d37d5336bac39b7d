/*
 * Turns a layout resource id and its inflated root view into the matching binding class, and turns
 * a root view's tag string back into a layout id. Two tables keep these in step:
 * INTERNAL_LAYOUT_ID_LOOKUP maps resource ids to small local codes that drive the switch in
 * getDataBinder, and InnerLayoutIdLookup maps tag strings to resource ids for getLayoutId. Each
 * case also checks the view's tag before building a binding, so a view from another layout under
 * the same id is refused. Adding a layout means a new code, an entry in both tables and a new
 * case.
 */
package health.app.feature.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import net.deandroidwk.daectstech.R;

/** Bindings of the health pages' layouts: BMI, water and its history, the vest home's step card
 * (wallet_layout with its included detail_layout) and target-step dialog, and the running widgets they
 * hold (toolbar, wallet view). The first-commit module mapper com.cc.bb.apacket13.DataBinderMapperImpl
 * stays out of the build: its collectDependencies() lists module mappers that do not exist, and it maps
 * the layouts of pages not built yet. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes for the switch; they must be distinct and above zero, because the lookup answers
     * 0 for an id it does not hold and getDataBinder treats 0 as not its own.
     */
    private static final int LAYOUT_NEWHEALTHTABFRAGMENTHOME = 1;
    private static final int LAYOUT_NEWWATERFRAGMENTHOME = 2;
    private static final int LAYOUT_NEWWATERITEMHOME = 3;
    private static final int LAYOUT_NEWWATERFRAGMENTSIGNINSUC = 4;
    private static final int LAYOUT_NEWHOMESETSTEPDIALOG = 5;
    private static final int LAYOUT_NEWWATERFRAGMENTHISTORY = 6;
    private static final int LAYOUT_WALLETLAYOUT = 7;
    private static final int LAYOUT_DETAILLAYOUT = 8;
    private static final int LAYOUT_TEXTTOOLBAR = 9;
    private static final int LAYOUT_USERWALLETVIEW = 10;
    private static final int LAYOUT_NEWSIGNINFRAGMENTHOME = 11;
    private static final int LAYOUT_NEWSIGNINFRAGMENTHISTORY = 12;
    private static final int LAYOUT_NEWSIGNINFRAGMENTSUCTIPS = 13;
    private static final int LAYOUT_NEWSTEPFRAGMENTHOME = 14;
    private static final int LAYOUT_NEWSLEEPFRAGMENTHOME = 15;
    private static final int LAYOUT_NEWSLEEPFRAGMENTHISTORY = 16;
    private static final int LAYOUT_NEWSLEEPFRAGMENTTIPSDIALOG = 17;
    private static final int LAYOUT_NEWSLEEPFRAGMENTRESULTDIALOG = 18;
    private static final int LAYOUT_NEWBODYFRAGMENTHOME = 19;
    private static final int LAYOUT_NEWARTICLEWALKHEAD = 20;
    private static final int LAYOUT_NEWARTICLEDAILYLIFEHEAD = 21;
    private static final int LAYOUT_NEWMOVEMENTFRAGMENTHOME = 22;
    private static final int LAYOUT_NEWMOVEMENTITEMHOME = 23;
    private static final int LAYOUT_NEWMOVEMENTFRAGMENTHISTORY = 24;
    private static final int LAYOUT_MOVEMENTHISTORY = 25;
    /**
     * Maps resource ids to local codes; the initial capacity of 10 only sizes the first array, and
     * SparseIntArray grows to hold all 25 entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        // One entry per layout this mapper binds; a layout missing here is never bound by this
        // class, even if it has a case below.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_health_tab_fragment_home, LAYOUT_NEWHEALTHTABFRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_water_fragment_home, LAYOUT_NEWWATERFRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_water_item_home, LAYOUT_NEWWATERITEMHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_water_fragment_sign_in_suc, LAYOUT_NEWWATERFRAGMENTSIGNINSUC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_home_set_step_dialog, LAYOUT_NEWHOMESETSTEPDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_water_fragment_history, LAYOUT_NEWWATERFRAGMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_layout, LAYOUT_WALLETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_layout, LAYOUT_DETAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_toolbar, LAYOUT_TEXTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_wallet_view, LAYOUT_USERWALLETVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_sign_in_fragment_home, LAYOUT_NEWSIGNINFRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_sign_in_fragment_history, LAYOUT_NEWSIGNINFRAGMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_sign_in_fragment_suc_tips, LAYOUT_NEWSIGNINFRAGMENTSUCTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_step_fragment_home, LAYOUT_NEWSTEPFRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_sleep_fragment_home, LAYOUT_NEWSLEEPFRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_sleep_fragment_history, LAYOUT_NEWSLEEPFRAGMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_sleep_fragment_tips_dialog, LAYOUT_NEWSLEEPFRAGMENTTIPSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_sleep_fragment_result_dialog, LAYOUT_NEWSLEEPFRAGMENTRESULTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_body_fragment_home, LAYOUT_NEWBODYFRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_article_walk_head, LAYOUT_NEWARTICLEWALKHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_article_daily_life_head, LAYOUT_NEWARTICLEDAILYLIFEHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_movement_fragment_home, LAYOUT_NEWMOVEMENTFRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_movement_item_home, LAYOUT_NEWMOVEMENTITEMHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_movement_fragment_history, LAYOUT_NEWMOVEMENTFRAGMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.movement_history, LAYOUT_MOVEMENTHISTORY);
    }

    /**
     * Builds the binding for a single-root layout. For example, a view inflated from
     * new_water_item_home looks up code 3, its tag must read layout/new_water_item_home_0, and the
     * result is a NewWaterItemHomeBinding; the same code with any other tag throws
     * IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown key, which the test below turns into the
        // null return at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong here, so views of unrelated
            // layouts may lack a tag without failing.
            final Object tag = view.getTag();
            if (tag == null) {
                // A root without a tag cannot be checked against the expected layout string, so it
                // is rejected outright with a RuntimeException.
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: compare the tag to the layout's expected string with
            // equals, which is false for a tag of another type, then either construct the binding
            // or throw; no case falls through.
            switch (localizedLayoutId) {
                // The health tab's home page has code 1; the order of the cases does not matter,
                // since each code appears exactly once.
                case LAYOUT_NEWHEALTHTABFRAGMENTHOME:
                    if ("layout/new_health_tab_fragment_home_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewHealthTabFragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_health_tab_fragment_home is invalid. Received: " + tag);
                // Water layouts take codes 2, 3, 4 and 6; the step dialog, code 5, sits between
                // them and is matched in its own case.
                case LAYOUT_NEWWATERFRAGMENTHOME:
                    if ("layout/new_water_fragment_home_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewWaterFragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_water_fragment_home is invalid. Received: " + tag);
                case LAYOUT_NEWWATERITEMHOME:
                    if ("layout/new_water_item_home_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewWaterItemHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_water_item_home is invalid. Received: " + tag);
                // The water page's sign-in success layout has its own tag and binding, separate
                // from the sign-in success tips further down.
                case LAYOUT_NEWWATERFRAGMENTSIGNINSUC:
                    if ("layout/new_water_fragment_sign_in_suc_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewWaterFragmentSignInSucBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_water_fragment_sign_in_suc is invalid. Received: " + tag);
                case LAYOUT_NEWHOMESETSTEPDIALOG:
                    if ("layout/new_home_set_step_dialog_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewHomeSetStepDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_home_set_step_dialog is invalid. Received: " + tag);
                case LAYOUT_NEWWATERFRAGMENTHISTORY:
                    if ("layout/new_water_fragment_history_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewWaterFragmentHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_water_fragment_history is invalid. Received: " + tag);
                // Here and for detail_layout the binding comes from the app.ui.binding3 package,
                // and for wallet_layout it is the Impl class rather than the base binding.
                case LAYOUT_WALLETLAYOUT:
                    if ("layout/wallet_layout_0".equals(tag)) {
                        return new app.ui.binding3.WalletLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wallet_layout is invalid. Received: " + tag);
                case LAYOUT_DETAILLAYOUT:
                    if ("layout/detail_layout_0".equals(tag)) {
                        return new app.ui.binding3.DetailLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_layout is invalid. Received: " + tag);
                // The toolbar and wallet view bindings live in the app.running.core.base.res
                // package, outside this feature's databinding package.
                case LAYOUT_TEXTTOOLBAR:
                    if ("layout/text_toolbar_0".equals(tag)) {
                        return new app.running.core.base.res.databinding.TextToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for text_toolbar is invalid. Received: " + tag);
                case LAYOUT_USERWALLETVIEW:
                    if ("layout/user_wallet_view_0".equals(tag)) {
                        return new app.running.core.base.res.databinding.UserWalletViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_wallet_view is invalid. Received: " + tag);
                // Sign-in layouts take codes 11 to 13: home, history and success tips.
                case LAYOUT_NEWSIGNINFRAGMENTHOME:
                    if ("layout/new_sign_in_fragment_home_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewSignInFragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_sign_in_fragment_home is invalid. Received: " + tag);
                case LAYOUT_NEWSIGNINFRAGMENTHISTORY:
                    if ("layout/new_sign_in_fragment_history_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewSignInFragmentHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_sign_in_fragment_history is invalid. Received: " + tag);
                case LAYOUT_NEWSIGNINFRAGMENTSUCTIPS:
                    if ("layout/new_sign_in_fragment_suc_tips_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewSignInFragmentSucTipsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_sign_in_fragment_suc_tips is invalid. Received: " + tag);
                case LAYOUT_NEWSTEPFRAGMENTHOME:
                    if ("layout/new_step_fragment_home_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewStepFragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_step_fragment_home is invalid. Received: " + tag);
                // Sleep layouts: the home page, the history and the two dialogs each get a
                // separate binding and a separate expected tag.
                case LAYOUT_NEWSLEEPFRAGMENTHOME:
                    if ("layout/new_sleep_fragment_home_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewSleepFragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_sleep_fragment_home is invalid. Received: " + tag);
                case LAYOUT_NEWSLEEPFRAGMENTHISTORY:
                    if ("layout/new_sleep_fragment_history_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewSleepFragmentHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_sleep_fragment_history is invalid. Received: " + tag);
                case LAYOUT_NEWSLEEPFRAGMENTTIPSDIALOG:
                    if ("layout/new_sleep_fragment_tips_dialog_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewSleepFragmentTipsDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_sleep_fragment_tips_dialog is invalid. Received: " + tag);
                case LAYOUT_NEWSLEEPFRAGMENTRESULTDIALOG:
                    if ("layout/new_sleep_fragment_result_dialog_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewSleepFragmentResultDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_sleep_fragment_result_dialog is invalid. Received: " + tag);
                // The body page, code 19, gets NewBodyFragmentHomeBinding, whose setModel pushes
                // the stored values into its input fields.
                case LAYOUT_NEWBODYFRAGMENTHOME:
                    if ("layout/new_body_fragment_home_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewBodyFragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_body_fragment_home is invalid. Received: " + tag);
                // The two article header layouts, codes 20 and 21, give bindings that only expose
                // their views and bind no variables.
                case LAYOUT_NEWARTICLEWALKHEAD:
                    if ("layout/new_article_walk_head_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewArticleWalkHeadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_article_walk_head is invalid. Received: " + tag);
                case LAYOUT_NEWARTICLEDAILYLIFEHEAD:
                    if ("layout/new_article_daily_life_head_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewArticleDailyLifeHeadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_article_daily_life_head is invalid. Received: " + tag);
                // Codes 22 to 25 cover the movement home page, its list item and two history
                // layouts, each with its own tag string.
                case LAYOUT_NEWMOVEMENTFRAGMENTHOME:
                    if ("layout/new_movement_fragment_home_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewMovementFragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_movement_fragment_home is invalid. Received: " + tag);
                case LAYOUT_NEWMOVEMENTITEMHOME:
                    if ("layout/new_movement_item_home_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewMovementItemHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_movement_item_home is invalid. Received: " + tag);
                case LAYOUT_NEWMOVEMENTFRAGMENTHISTORY:
                    if ("layout/new_movement_fragment_history_0".equals(tag)) {
                        return new health.app.feature.main.databinding.NewMovementFragmentHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_movement_fragment_history is invalid. Received: " + tag);
                // Only this movement layout is bound by a class from the
                // com.app.main.modules.movement package.
                case LAYOUT_MOVEMENTHISTORY:
                    if ("layout/movement_history_0".equals(tag)) {
                        return new com.app.main.modules.movement.databinding.MovementHistoryBinding(component, view);
                    }
                    // The message names both the layout and the received tag, so a mix-up between
                    // layouts shows in the exception text.
                    throw new IllegalArgumentException("The tag for movement_history is invalid. Received: " + tag);
            }
        }
        // Reached for any layout id absent from INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
        // that this mapper has no binding for it.
        return null;
    }

    /**
     * Layouts whose root is several views come through this overload; this mapper handles none of
     * them here, so it always answers null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root view's tag back to its layout resource id; a null tag, or one not in sKeys,
     * gives 0 as the no-layout answer.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first call here loads InnerLayoutIdLookup, so its table is filled only when a tag
        // lookup is first needed.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class: the JVM initialises it and runs its static block once, on first use, and class
     * initialisation guards against concurrent first calls.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Maps tag strings to resource ids; the keys must equal the strings the switch in
         * getDataBinder compares against, or a view could be recognised by one method and refused
         * by the other.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(10);

        static {
            // For example, layout/new_health_tab_fragment_home_0 yields
            // R.layout.new_health_tab_fragment_home, which INTERNAL_LAYOUT_ID_LOOKUP in turn maps
            // to code 1.
            sKeys.put("layout/new_health_tab_fragment_home_0", R.layout.new_health_tab_fragment_home);
            sKeys.put("layout/new_water_fragment_home_0", R.layout.new_water_fragment_home);
            sKeys.put("layout/new_water_item_home_0", R.layout.new_water_item_home);
            sKeys.put("layout/new_water_fragment_sign_in_suc_0", R.layout.new_water_fragment_sign_in_suc);
            sKeys.put("layout/new_home_set_step_dialog_0", R.layout.new_home_set_step_dialog);
            sKeys.put("layout/new_water_fragment_history_0", R.layout.new_water_fragment_history);
            sKeys.put("layout/wallet_layout_0", R.layout.wallet_layout);
            sKeys.put("layout/detail_layout_0", R.layout.detail_layout);
            sKeys.put("layout/text_toolbar_0", R.layout.text_toolbar);
            sKeys.put("layout/user_wallet_view_0", R.layout.user_wallet_view);
            sKeys.put("layout/new_sign_in_fragment_home_0", R.layout.new_sign_in_fragment_home);
            sKeys.put("layout/new_sign_in_fragment_history_0", R.layout.new_sign_in_fragment_history);
            sKeys.put("layout/new_sign_in_fragment_suc_tips_0", R.layout.new_sign_in_fragment_suc_tips);
            sKeys.put("layout/new_step_fragment_home_0", R.layout.new_step_fragment_home);
            sKeys.put("layout/new_sleep_fragment_home_0", R.layout.new_sleep_fragment_home);
            sKeys.put("layout/new_sleep_fragment_history_0", R.layout.new_sleep_fragment_history);
            sKeys.put("layout/new_sleep_fragment_tips_dialog_0", R.layout.new_sleep_fragment_tips_dialog);
            sKeys.put("layout/new_sleep_fragment_result_dialog_0", R.layout.new_sleep_fragment_result_dialog);
            sKeys.put("layout/new_body_fragment_home_0", R.layout.new_body_fragment_home);
            sKeys.put("layout/new_article_walk_head_0", R.layout.new_article_walk_head);
            sKeys.put("layout/new_article_daily_life_head_0", R.layout.new_article_daily_life_head);
            sKeys.put("layout/new_movement_fragment_home_0", R.layout.new_movement_fragment_home);
            sKeys.put("layout/new_movement_item_home_0", R.layout.new_movement_item_home);
            sKeys.put("layout/new_movement_fragment_history_0", R.layout.new_movement_fragment_history);
            // The entries cover the same 25 layouts as INTERNAL_LAYOUT_ID_LOOKUP; an entry here
            // alone would let getLayoutId name a layout for which getDataBinder returns null.
            sKeys.put("layout/movement_history_0", R.layout.movement_history);
        }
    }
}
