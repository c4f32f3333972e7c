/*
 * Keeps references to the food detail screen's views, built by inflate from activity_food_detail.
 * Ten nutrients each come as a ConstraintLayout container paired with the TextView holding its
 * value, so a reader can set the value or act on the whole row. Two more label/value TextView
 * pairs follow without containers. The lookups use findViewById on the root, so unlike the
 * require-based bindings, a missing id throws nothing and its field simply holds null.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hedgehog.ratingbar.RatingBar;
import com.ralterix.android.health.R;

/**
 * Views of layout activity_food_detail (food detail), read by FoodDetailLoadCoroutine.
 */
public final class ActivityFoodDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree; every other field is either a view found under it or null.
     */
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final TextView tvFoodName;
    public final RatingBar ratingBar;
    /**
     * Each cl*Container field from here down is paired with the tv* value field declared right
     * after it.
     */
    public final ConstraintLayout clGiContainer;
    public final TextView tvGi;
    public final ConstraintLayout clCarbohydrateContainer;
    public final TextView tvCarbohydrate;
    public final ConstraintLayout clPurineContainer;
    public final TextView tvPurine;
    public final ConstraintLayout clProteinContainer;
    public final TextView tvProtein;
    public final ConstraintLayout clFatContainer;
    public final TextView tvFat;
    public final ConstraintLayout clSfaContainer;
    public final TextView tvSfa;
    public final ConstraintLayout clNatriumContainer;
    public final TextView tvNatrium;
    public final ConstraintLayout clCalciumContainer;
    public final TextView tvCalcium;
    public final ConstraintLayout clAlcoholContainer;
    public final TextView tvAlcohol;
    public final ConstraintLayout clStandardPortionContainer;
    public final TextView tvStandardPortion;
    /**
     * These two label/value pairs have no container, unlike the rows above.
     */
    public final TextView tvNutritiveLabel;
    public final TextView tvNutritiveValue;
    public final TextView tvSugarPromptLabel;
    public final TextView tvSugarPromptValue;

    /**
     * Each lookup is independent, so their order does not matter. findViewById also matches the
     * root itself if the root carries the id, a case the require helpers in other bindings never
     * consider.
     */
    private ActivityFoodDetailBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        tvFoodName = rootView.findViewById(R.id.tv_food_name);
        ratingBar = rootView.findViewById(R.id.rating_bar);
        clGiContainer = rootView.findViewById(R.id.cl_gi_container);
        tvGi = rootView.findViewById(R.id.tv_gi);
        clCarbohydrateContainer = rootView.findViewById(R.id.cl_carbohydrate_container);
        tvCarbohydrate = rootView.findViewById(R.id.tv_carbohydrate);
        clPurineContainer = rootView.findViewById(R.id.cl_purine_container);
        tvPurine = rootView.findViewById(R.id.tv_purine);
        clProteinContainer = rootView.findViewById(R.id.cl_protein_container);
        tvProtein = rootView.findViewById(R.id.tv_protein);
        clFatContainer = rootView.findViewById(R.id.cl_fat_container);
        tvFat = rootView.findViewById(R.id.tv_fat);
        clSfaContainer = rootView.findViewById(R.id.cl_sfa_container);
        tvSfa = rootView.findViewById(R.id.tv_sfa);
        clNatriumContainer = rootView.findViewById(R.id.cl_natrium_container);
        tvNatrium = rootView.findViewById(R.id.tv_natrium);
        clCalciumContainer = rootView.findViewById(R.id.cl_calcium_container);
        tvCalcium = rootView.findViewById(R.id.tv_calcium);
        clAlcoholContainer = rootView.findViewById(R.id.cl_alcohol_container);
        tvAlcohol = rootView.findViewById(R.id.tv_alcohol);
        clStandardPortionContainer = rootView.findViewById(R.id.cl_standard_portion_container);
        tvStandardPortion = rootView.findViewById(R.id.tv_standard_portion);
        tvNutritiveLabel = rootView.findViewById(R.id.tv_nutritive_label);
        tvNutritiveValue = rootView.findViewById(R.id.tv_nutritive_value);
        tvSugarPromptLabel = rootView.findViewById(R.id.tv_sugar_prompt_label);
        tvSugarPromptValue = rootView.findViewById(R.id.tv_sugar_prompt_value);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static ActivityFoodDetailBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent. A caller touching the field of an absent id meets a
        // NullPointerException at that use, not here at inflation.
        return new ActivityFoodDetailBinding((ConstraintLayout) inflater.inflate(R.layout.activity_food_detail, null, false));
    }
}
