/*
 * Concrete binding for fg_home. The constructor maps the inflated tree into five slots and passes
 * the banner, ad frame, indicator and pager to the parent. It then clears the tags of the two
 * tagged views and marks bit 0x1 dirty, which requests a rebind. executeBindings takes and clears
 * the dirty bits under the object lock and, when 0x1 was set, sends the indicator through
 * ViewBindingAdapter.radiusAll with a color string and four float values.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;

public class FgHomeBindingImpl extends FgHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id: the banner in slot 2, the pager in
        // slot 3 and the ad frame in slot 4; slots 0 and 1 hold the tagged root and indicator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.fl_ad, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public FgHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot total: one root, one tagged view and three views matched by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FgHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order (2, 4, 1, 3) to match the parent's banner, ad, indicator,
        // pager parameters.
        super(bindingComponent, root, 0
            , (com.to.aboomy.pager2banner.Banner) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.indicator.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a concurrent invalidateAll either lands before the
            // copy or sets the bit again for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The float arguments are 24, 24, 0 and 0 in that order, and String.valueOf returns
            // the literal unchanged; no variable feeds this call, so only invalidateAll sets the
            // bit that triggers it.
            com.tordatix.databinding.view.ViewBindingAdapter.radiusAll(this.indicator, java.lang.String.valueOf("#FFF5CF"), 24.0f, 24.0f, 0.0f, 0.0f);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
