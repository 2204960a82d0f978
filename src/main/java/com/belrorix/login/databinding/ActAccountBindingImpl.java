/*
 * Applies fixed appearance values to the account screen's action bar, three setting cells and two
 * rounded containers; there is no view model and no observed data. The constructor collects the
 * seven views from the inflated tree, clears their tags and calls invalidateAll, which sets the
 * single dirty bit and requests a rebind. executeBindings then takes and clears that bit under the
 * lock and applies every value. Later passes change nothing until invalidateAll is called again.
 */
package com.belrorix.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrorix.view.ActionBar;
import com.belrorix.view.ActionBarHelper;
import com.belrorix.view.SettingCell;

import viewext.ViewExtKt;

import settingcell.SettingCellHelper;

public class ActAccountBindingImpl extends ActAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings finds all seven views by their binding tags alone,
        // not by view id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Container in binding slot 4 that has no field in the parent class; it is kept here so
     * executeBindings can round its corners.
     */
    @NonNull
    public final LinearLayoutCompat mboundView4;

    // flag 0x1 marks the static bindings as dirty
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots; the slot indexes must match the casts in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no objects, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (ActionBar) bindings[1]
            , (SettingCell) bindings[5]
            , (SettingCell) bindings[6]
            , (LinearLayoutCompat) bindings[0]
            , (LinearLayoutCompat) bindings[2]
            , (SettingCell) bindings[3]
            );
        // The tags served only to locate views during mapping and are cleared once each view is
        // held in a field; setRootTag then links the root to this binding.
        this.actionBar.setTag(null);
        this.exitCell.setTag(null);
        this.logoutCell.setTag(null);
        this.cornerLayoutA.setTag(null);
        this.cornerLayoutB.setTag(null);
        this.mboundView4 = (LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.vipCell.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag value with exactly 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the same lock that executeBindings uses to read and
                // clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from an invalidateAll until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id returns true and nothing is marked dirty.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and zeroing the flags in one locked step means an invalidateAll that
        // races with this pass either lands in it or leaves bit 0x1 set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag; when it is clear, as in a second pass with no new
        // invalidateAll, no value is applied again.
        if ((dirtyFlags & 0x1L) != 0) {
                ActionBarHelper.setBackVisible(this.actionBar, false);
                ActionBarHelper.setTitle(this.actionBar, "设置");
                SettingCellHelper.setTextColor(this.exitCell, "#ffffffff");
                // The three cells get the same color, arrow and size literals; they differ in
                // title and divider, and only exitCell has its divider hidden.
                SettingCellHelper.setShowDivider(this.exitCell, false);
                SettingCellHelper.setArrowVisible(this.exitCell, true);
                SettingCellHelper.setTextSize(this.exitCell, 56);
                SettingCellHelper.setTitle(this.exitCell, "账户注销");
                SettingCellHelper.setTextColor(this.logoutCell, "#ffffffff");
                SettingCellHelper.setShowDivider(this.logoutCell, true);
                SettingCellHelper.setArrowVisible(this.logoutCell, true);
                SettingCellHelper.setTextSize(this.logoutCell, 56);
                SettingCellHelper.setTitle(this.logoutCell, "退出登录");
                // Only cornerLayoutB and mboundView4 get the 12.0f radius; cornerLayoutA has its
                // tag cleared but receives no value here.
                ViewExtKt.setCornerRadius(this.cornerLayoutB, 12.0f);
                ViewExtKt.setCornerRadius(this.mboundView4, 12.0f);
                SettingCellHelper.setTextColor(this.vipCell, "#ffffffff");
                SettingCellHelper.setShowDivider(this.vipCell, true);
                SettingCellHelper.setArrowVisible(this.vipCell, true);
                SettingCellHelper.setTextSize(this.vipCell, 56);
                SettingCellHelper.setTitle(this.vipCell, "会员退费");
        }
    }
}
