/*
 * Binds the fg_temp layout, which has no variables and no observed data, so the only work is a
 * one-time styling pass. The constructor stores the mapped views and calls invalidateAll, and the
 * next executeBindings rounds the corners of the background and card views.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tordatix.coin.R;
import com.tordatix.databinding.view.ViewBindingAdapter;

public class FgTempBindingImpl extends FgTempBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view_pager has no bound expression and is reached only by slot 3, which the constructor
        // passes to the superclass.
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    // dirty flags
    public long mDirtyFlags;

    public FgTempBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FgTempBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange is never given a field to
        // report.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[2]
                , (ViewPager2) bindings[3]
        );
        // Starts with all bits set until invalidateAll replaces them with 0x1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so the 8.0 corner radius is applied once per invalidation
        // and skipped on any other rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.radius(this.backgroundView, 8.0F);
            ViewBindingAdapter.radius(this.cardView, 8.0F);
        }
    }

}
