/*
 * Stand-in for meow-bottom-navigation's MeowBottomNavigation (com.etebarian, not served): a plain
 * row of icon cells, no animation. Tapping a cell, or show(id, true), selects it and calls the
 * app's click listener; the show listener hears every selection.
 */
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MeowBottomNavigation extends LinearLayout {

    public static class Model {
        private final int id;
        private final int icon;

        public Model(int id, int icon) {
            this.id = id;
            this.icon = icon;
        }

        public int getId() {
            return id;
        }
    }

    private final List<Model> models = new ArrayList<>();
    private Function1<Model, Unit> onClickMenuListener;
    private Function1<Model, Unit> onShowListener;

    public MeowBottomNavigation(Context context) {
        this(context, null);
    }

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void add(Model model) {
        models.add(model);
        ImageView cell = new ImageView(getContext());
        cell.setImageResource(model.icon);
        cell.setTag(model.id);
        cell.setOnClickListener(v -> {
            show(model.id, true);
            if (onClickMenuListener != null) onClickMenuListener.invoke(model);
        });
        // Each cell is a bare ImageView sharing the width equally, without the library's curved
        // bar and raised circle.
        addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setOnClickMenuListener(Function1<Model, Unit> listener) {
        onClickMenuListener = listener;
    }

    public void setOnShowListener(Function1<Model, Unit> listener) {
        onShowListener = listener;
    }

    /**
     * enableAnimation is ignored; only the cells' selected state changes, where the library
     * animates the move to the chosen cell.
     */
    public void show(int id, boolean enableAnimation) {
        for (Model m : models) {
            if (m.id == id) {
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setSelected(Integer.valueOf(id).equals(getChildAt(i).getTag()));
                }
                if (onShowListener != null) onShowListener.invoke(m);
            }
        }
    }
}
