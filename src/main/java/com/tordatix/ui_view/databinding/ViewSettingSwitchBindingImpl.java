/*
 * Implements the switch settings row by binding six nullable properties onto the icon, background
 * and title views. Each setter stores its value, sets one bit in mDirtyFlags under the object's
 * lock, notifies listeners and requests a rebind. executeBindings then takes and clears the bits
 * and rewrites only the views whose bits are set. The constructor sets the all-views bit 0x40, so
 * the first pass writes everything, and the switch itself is located but never written by
 * executeBindings.
 */
package com.tordatix.ui_view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tordatix.ui_view.R;

import bindingids.BR;

public class ViewSettingSwitchBindingImpl extends ViewSettingSwitchBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The switch carries no binding expression, so it is located by its id, and this map places it
     * at index 4 of the bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.setting_switch, 4);
    }
    // views
    @NonNull
    public final android.view.View backgroundView;

    public ViewSettingSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views: four through their binding tags and the switch through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ViewSettingSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the switch found by id, and index 3 is the background view, which the
        // inherited constructor does not take.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.suke.widget.SwitchButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views have their tags cleared; the switch is left as it was.
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        // The inherited constructor has no background parameter, so this class keeps the
        // background view in its own field.
        this.backgroundView = (android.view.View) bindings[3];
        this.backgroundView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks every view dirty so the first pass binds even properties that were never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask in executeBindings, so overwriting any pending
                // bits loses nothing.
                mDirtyFlags = 0x40L;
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
        // Unknown ids return false. Here BR.text feeds setTitle and BR.textColor feeds
        // setTextColor, which is unlike the item row, where the same ids drive the subtitle.
        boolean variableSet = true;
        if (BR.iconVisible == variableId) {
            setIconVisible((java.lang.Boolean) variable);
        }
        else if (BR.iconRes == variableId) {
            setIconRes((java.lang.Integer) variable);
        }
        else if (BR.backgroundColor == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (BR.backgroundVisible == variableId) {
            setBackgroundVisible((java.lang.Boolean) variable);
        }
        else if (BR.text == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.textColor == variableId) {
            setTextColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconVisible(@Nullable java.lang.Boolean IconVisible) {
        // Writing the field before setting the bit under the lock lets a pass that sees the bit
        // also see the value.
        this.iconVisible = IconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.iconVisible);
        super.requestRebind();
    }
    @Override
    public void setIconRes(@Nullable java.lang.Integer IconRes) {
        this.iconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iconRes);
        super.requestRebind();
    }
    @Override
    public void setBackgroundVisible(@Nullable java.lang.Boolean BackgroundVisible) {
        this.backgroundVisible = BackgroundVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.backgroundVisible);
        super.requestRebind();
    }
    @Override
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.backgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backgroundColor);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The title is announced under BR.text, the same id setVariable maps to setTitle.
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setTextColor(@Nullable java.lang.Integer TextColor) {
        this.textColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, with a local field count of 0, so a field change
        // never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock means a setter running during this pass sets a
            // new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals fix one snapshot of all properties for the rest of the pass.
        java.lang.Integer backgroundColor = this.backgroundColor;
        java.lang.Integer iconRes = this.iconRes;
        java.lang.Boolean backgroundVisible = this.backgroundVisible;
        java.lang.String title = this.title;
        java.lang.Boolean iconVisible = this.iconVisible;
        java.lang.Integer textColor = this.textColor;

        // These defaults apply to a null property: a colour of 0, which is fully transparent, and
        // a visibility of false, which becomes View.GONE.
        int androidxDatabindingViewDataBindingSafeUnboxIconResInt1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTextColorInt1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxBackgroundVisible1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIconVisible1 = false;
        android.graphics.drawable.Drawable convertColorToDrawableBackgroundColor1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxBackgroundVisibleViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIconVisibleViewVISIBLEViewGONE = 0;

        // 0x42 is the iconRes bit 0x2 plus the all-views bit; a null resource stays 0 and is still
        // handed to ImageKTX below.
        if ((dirtyFlags & 0x42L) != 0) {

            if (iconRes != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(iconRes)
                androidxDatabindingViewDataBindingSafeUnboxIconResInt1 = androidx.databinding.ViewDataBinding.safeUnbox(iconRes);
            }
        }
        // 0x44 pairs the backgroundVisible bit 0x4 with 0x40. For example, after
        // setBackgroundVisible(false) the flags are 0x4, so this block yields View.GONE and the
        // background update below runs.
        if ((dirtyFlags & 0x44L) != 0) {

            if (backgroundVisible != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(backgroundVisible)
                androidxDatabindingViewDataBindingSafeUnboxBackgroundVisible1 = androidx.databinding.ViewDataBinding.safeUnbox(backgroundVisible);
            }
        if((dirtyFlags & 0x44L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxBackgroundVisible1) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(backgroundVisible) ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxBackgroundVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxBackgroundVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The iconVisible bit is 0x10, not 0x8, because this row assigns its bits in a different
        // order from the item row.
        if ((dirtyFlags & 0x50L) != 0) {

            if (iconVisible != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(iconVisible)
                androidxDatabindingViewDataBindingSafeUnboxIconVisible1 = androidx.databinding.ViewDataBinding.safeUnbox(iconVisible);
            }
        if((dirtyFlags & 0x50L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIconVisible1) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(iconVisible) ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxIconVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIconVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x60 is the textColor bit 0x20 plus 0x40.
        if ((dirtyFlags & 0x60L) != 0) {

            if (textColor != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(textColor)
                androidxDatabindingViewDataBindingSafeUnboxTextColorInt1 = androidx.databinding.ViewDataBinding.safeUnbox(textColor);
            }
        }

            // Each write repeats the mask of its computation above, so it only runs when its value
            // was actually worked out in this pass.
            if ((dirtyFlags & 0x42L) != 0) {

                com.tordatix.ui.view.ktx.ImageKTX.setSrc$ui_view_release(this.iconView, androidxDatabindingViewDataBindingSafeUnboxIconResInt1);
            }
            if ((dirtyFlags & 0x50L) != 0) {

                this.iconView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIconVisibleViewVISIBLEViewGONE);
            }
            // For example, setBackgroundColor alone gives flags 0x1; only this check matches, so
            // just the background drawable is replaced.
            if ((dirtyFlags & 0x41L) != 0) {

                convertColorToDrawableBackgroundColor1 = Converters.convertColorToDrawable(backgroundColor);
                ViewBindingAdapter.setBackground(this.backgroundView, convertColorToDrawableBackgroundColor1);
            }
            if ((dirtyFlags & 0x44L) != 0) {

                this.backgroundView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBackgroundVisibleViewVISIBLEViewGONE);
            }
            // Title text and title colour use separate bits, 0x8 and 0x20, so setting one leaves
            // the other as bound.
            if ((dirtyFlags & 0x48L) != 0) {

                TextViewBindingAdapter.setText(this.titleView, title);
            }
            if ((dirtyFlags & 0x60L) != 0) {

                this.titleView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxTextColorInt1);
            }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundColor
        flag 1 (0x2L): iconRes
        flag 2 (0x4L): backgroundVisible
        flag 3 (0x8L): title
        flag 4 (0x10L): iconVisible
        flag 5 (0x20L): textColor
        flag 6 (0x40L): null
    flag mapping end*/
}
