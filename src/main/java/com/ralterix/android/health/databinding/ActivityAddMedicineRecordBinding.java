/*
 * Keeps direct references to the medicine log screen's views so the activity can read the form and
 * fill the record list without repeated lookups. inflate builds the view tree with no parent, and
 * the private constructor then resolves each child once through require. As a result, a binding
 * either has every field set or is never created.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** Binding of activity_add_medicine_record (the medicine log: form and records), built by AddMedicineRecordActivity. */
public final class ActivityAddMedicineRecordBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot hands back.
     */
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivMedicine;
    public final EditText etName;
    public final EditText etCate;
    public final EditText etWeight;
    public final EditText etTime;
    public final ShapeTextView stvSave;
    public final RecyclerView rvMedicine;

    /**
     * The first id that the layout lacks stops construction with an exception that names that id,
     * so no partly filled binding escapes.
     */
    private ActivityAddMedicineRecordBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ivBack = require(rootView, R.id.iv_back);
        this.ivMedicine = require(rootView, R.id.iv_medicine);
        this.etName = require(rootView, R.id.et_medicine_name);
        this.etCate = require(rootView, R.id.et_medicine_cate);
        this.etWeight = require(rootView, R.id.et_medicine_weight);
        this.etTime = require(rootView, R.id.et_medicine_time);
        this.stvSave = require(rootView, R.id.stv_medicine_save);
        this.rvMedicine = require(rootView, R.id.rv_medicine);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityAddMedicineRecordBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root, so
        // this cast holds only while that root stays a ConstraintLayout.
        return new ActivityAddMedicineRecordBinding((ConstraintLayout) inflater.inflate(R.layout.activity_add_medicine_record, null, false));
    }

    /**
     * Searches the root's descendants for the id and throws instead of returning null; for a
     * missing name input, the message ends with id/et_medicine_name.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
