/*
 * Builds a filter popup with three three-column grids for meal state, time range and status type.
 * Each grid gets a FilterClickListener that writes into this popup's public selection fields. The
 * constructor seeds the meal and range grids from the incoming selections and starts a coroutine
 * that fills the type grid later. It also hooks the reset and confirm buttons to
 * FilterButtonAction, which receives this popup, and sets fade-and-slide transitions.
 */
package app.dialogs;

import org.koin.core.context.GlobalContext;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.TransitionSet;
import android.transition.Visibility;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralterix.android.health.adapter.FilterBoxAdapter;
import com.ralterix.android.health.databinding.DialogBloodSugarFilterBinding;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import ext.ViewExtensions;
import handler.FilterResultHandler;
import filter.FilterItem;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;

public final class FilterPopup extends PopupWindow implements KoinComponent {

    public final View anchor;
    public final FilterBoxAdapter mealAdapter;
    public final FilterBoxAdapter rangeAdapter;
    public final FilterBoxAdapter typeAdapter;

    /**
     * Holds the selected meal position, or -1 for none; it is compared with meal values 0 and 1
     * when the grid is seeded.
     */
    public int selectedMeal;
    /**
     * Holds the selected range value, or -1 for none; values 0 to 2 pre-check one of the three
     * range items.
     */
    public int selectedRange;

    /**
     * Holds the values of the checked status items; the type listener appends and removes entries
     * as items are toggled.
     */
    public List<Integer> selectedValues;

    public final Function3<Integer, List<Integer>, Integer, Unit> callback;

    public FilterPopup(Context context, LinearLayout anchor,int selectedRange, List<Integer> selectedValues,int selectedMeal, FilterResultHandler callback) {

        this.anchor = anchor;
        this.selectedRange = selectedRange;
        this.selectedValues = selectedValues;
        this.selectedMeal = selectedMeal;
        this.callback = callback;
        // 设置背景 & 尺寸
        setOutsideTouchable(true);
        setFocusable(true);
        // An empty ColorDrawable is transparent; giving the popup a background lets outside
        // touches reach it, which setOutsideTouchable and setFocusable need in order to dismiss
        // it.
        setBackgroundDrawable(new ColorDrawable());

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 加载布局
        LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
        DialogBloodSugarFilterBinding binding = DialogBloodSugarFilterBinding.inflate(inflater);
        // RecyclerView 设置
        mealAdapter = new FilterBoxAdapter(Integer.valueOf(0));
        rangeAdapter = new FilterBoxAdapter(Integer.valueOf(0));
        typeAdapter = new FilterBoxAdapter(Integer.valueOf(0));

        binding.rvMeal.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rvMeal.setAdapter(mealAdapter);

        binding.rvPeriod.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rvPeriod.setAdapter(rangeAdapter);

        binding.rvStatus.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rvStatus.setAdapter(typeAdapter);

        // 点击监听
        mealAdapter.onItemClick = new FilterClickListener(this,0);
        // The range grid takes type 2, the branch that stores item.value rather than the position.
        rangeAdapter.onItemClick = new FilterClickListener(this,2);

        // This runs after the field was set from the argument, so a null list becomes an empty one
        // before any status tap can reach it.
        if (selectedValues == null){
            this.selectedValues = new ArrayList<>();
        }
        // Type 3 falls to the listener's default branch, which makes the status grid
        // multiple-choice.
        typeAdapter.onItemClick = new FilterClickListener(this,3);
        // 初始化数据
        List<FilterItem> mealItems = kotlin.collections.CollectionsKt.listOf(new FilterItem[]{
                new FilterItem("空腹",0, this.selectedMeal ==0),
                new FilterItem("饭后两小时",1, this.selectedMeal ==1)
        });
        // As with the meal items, an item is checked when its value equals the incoming selection:
        // selectedRange 1 checks the second item, and -1 checks none.
        List<FilterItem> rangeItems = kotlin.collections.CollectionsKt.listOf(new FilterItem[]{
                new FilterItem("近7天",0, this.selectedRange ==0),
                new FilterItem("近1个月",1, this.selectedRange ==1),
                new FilterItem("近3个月",2, this.selectedRange ==2)
        });
        mealAdapter.setItems(mealItems);
        rangeAdapter.setItems(rangeItems);
        // The type grid gets the status bands once they arrive, while the anchor's screen lives.
        FilterTypesLoader types = new FilterTypesLoader(this);
        // The anchor must already be in a view tree with a lifecycle owner, because the coroutine
        // scope comes from that owner.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ViewTreeLifecycleOwner.get(anchor)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) -> types.load(continuation));



        ViewExtensions.setOnClick(binding.tvReset, new FilterButtonAction(this, 0));
        ViewExtensions.setOnClick(binding.tvConfirm, new FilterButtonAction(this, 1));
        setContentView(binding.getRoot());

        // On entry the content fades in while sliding in from the bottom edge, over 300 ms with
        // ease-in-out timing.
        TransitionSet enterTransition = new TransitionSet();
        Fade fadeIn = new Fade();
        fadeIn.setMode(Visibility.MODE_IN);
        enterTransition.addTransition(fadeIn);
        Slide slideDown = new Slide();
        slideDown.setMode(Visibility.MODE_IN);
        slideDown.setSlideEdge(Gravity.BOTTOM);
        enterTransition.addTransition(slideDown);
        enterTransition.setDuration(300);
        enterTransition.setInterpolator(new AccelerateDecelerateInterpolator());
        setEnterTransition(enterTransition);

        // 退场动画：淡出 + 向下滑出
        TransitionSet exitTransition = new TransitionSet();
        Fade fadeOut = new Fade();
        fadeOut.setMode(Visibility.MODE_OUT);
        exitTransition.addTransition(fadeOut);
        Slide slideUp = new Slide();
        slideUp.setMode(Visibility.MODE_OUT);
        slideUp.setSlideEdge(Gravity.BOTTOM);
        exitTransition.addTransition(slideUp);
        exitTransition.setDuration(300);
        exitTransition.setInterpolator(new AccelerateInterpolator());
        setExitTransition(exitTransition);
    }

    /**
     * Unchecks every item in the given adapter and redraws the whole grid; the popup's selection
     * fields are not touched here.
     */
    public static final void clearSelection(FilterPopup popup, FilterBoxAdapter adapter) {

        for (FilterItem filterItem : adapter.getData()) {
            filterItem.selected = false;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
