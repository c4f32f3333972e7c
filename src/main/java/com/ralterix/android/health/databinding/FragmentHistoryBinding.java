package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.ralterix.android.health.R;

/**
 * Binding of fragment_history under the field names the History tab reads: d and e
 * the blood pressure and blood sugar calendars (d also as calendar), o and p their month labels,
 * g/h and i/j their month arrows, b/k and c/l their filter and export actions, m/q/r the section
 * tabs, n the header's records action, f the feed ad container, s the header.
 */
public final class FragmentHistoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View b;
    public final View c;
    public final CalendarView d;
    public final CalendarView e;
    public final FrameLayout f;
    public final View g;
    public final View h;
    public final View i;
    public final View j;
    public final View k;
    public final View l;
    public final View m;
    public final View n;
    public final TextView o;
    public final TextView p;
    public final View q;
    public final View r;
    public final View s;
    /** The blood pressure calendar d, under the name HistoryCalendarLoader reads. */
    public final CalendarView calendar;

    private FragmentHistoryBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.b = require(rootView, R.id.hf_b_action);
        this.c = require(rootView, R.id.hf_c_action);
        this.d = require(rootView, R.id.hf_d_calendar_bp);
        this.e = require(rootView, R.id.hf_e_calendar_bs);
        this.f = require(rootView, R.id.hf_f_ad);
        this.g = require(rootView, R.id.hf_g_bp_last);
        this.h = require(rootView, R.id.hf_h_bp_next);
        this.i = require(rootView, R.id.hf_i_bs_last);
        this.j = require(rootView, R.id.hf_j_bs_next);
        this.k = require(rootView, R.id.hf_k_action);
        this.l = require(rootView, R.id.hf_l_action);
        this.m = require(rootView, R.id.hf_m_toggle);
        this.n = require(rootView, R.id.hf_n_action);
        this.o = require(rootView, R.id.hf_o_bp_month);
        this.p = require(rootView, R.id.hf_p_bs_month);
        this.q = require(rootView, R.id.hf_q_toggle);
        this.r = require(rootView, R.id.hf_r_toggle);
        this.s = require(rootView, R.id.hf_s_header);
        this.calendar = d;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHistoryBinding((ConstraintLayout) root);
    }

    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
