/*
 * Binds ten nullable properties of a settings row onto six views found in the inflated layout:
 * background color and visibility, title and its color, subtitle and its color, and a resource and
 * visibility for each of two icons. Each setter stores its value in an inherited field, sets one
 * bit in mDirtyFlags under the object's lock, notifies property listeners and requests a rebind.
 * executeBindings later takes and clears those bits and rewrites only the views whose bits are
 * set. The constructor calls invalidateAll, so the first pass writes every view, and setVariable
 * routes generic variable ids to the same setters.
 */
package com.tordatix.ui_view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import bindingids.BR;

public class ViewSettingItemBindingImpl extends ViewSettingItemBinding  {

    /**
     * No included layouts, so mapBindings is given nothing to expand inside the row.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id alone; mapBindings finds all six views through their binding
     * tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.view.View backgroundView;

    /**
     * mapBindings walks the root and collects 6 views into an array indexed by tag number, which
     * the next constructor unpacks.
     */
    public ViewSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is also why
        // onFieldChange returns false; the views are cast from the bindings array in the order the
        // inherited constructor takes them.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clearing each tag that mapBindings used to find the view leaves the view's tag free
        // afterwards.
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        // The inherited constructor takes only five views, so the background view at index 5 is
        // stored in this class's own field.
        this.backgroundView = (android.view.View) bindings[5];
        this.backgroundView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.endIconView.setTag(null);
        // Attaches this binding to the root view so later lookups of the root's binding find this
        // object.
        setRootTag(root);
        // Setting the all-views bit here makes the first executeBindings pass write every view,
        // even for properties never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask in executeBindings, so replacing rather than OR-ing
                // loses no pending work: every view is rewritten anyway.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this row does not know, so the caller can tell the variable was
        // ignored. Note that BR.text and BR.textColor go to the subtitle setters here. A value of
        // the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.backgroundColor == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (BR.backgroundVisible == variableId) {
            setBackgroundVisible((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.iconVisible == variableId) {
            setIconVisible((java.lang.Boolean) variable);
        }
        else if (BR.titleColor == variableId) {
            setTitleColor((java.lang.Integer) variable);
        }
        else if (BR.iconRes == variableId) {
            setIconRes((java.lang.Integer) variable);
        }
        else if (BR.endIconRes == variableId) {
            setEndIconRes((java.lang.Integer) variable);
        }
        else if (BR.endIconVisible == variableId) {
            setEndIconVisible((java.lang.Boolean) variable);
        }
        else if (BR.text == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.textColor == variableId) {
            setSubtitleColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        // The value is written before the bit is set under the lock, so a pass that takes the lock
        // and sees the bit also sees the new value.
        this.backgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear the change at once, while the views only change in the later rebind pass.
        notifyPropertyChanged(BR.backgroundColor);
        super.requestRebind();
    }
    @Override
    public void setBackgroundVisible(@Nullable java.lang.Boolean BackgroundVisible) {
        this.backgroundVisible = BackgroundVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.backgroundVisible);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setIconVisible(@Nullable java.lang.Boolean IconVisible) {
        this.iconVisible = IconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.iconVisible);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(@Nullable java.lang.Integer TitleColor) {
        this.titleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.titleColor);
        super.requestRebind();
    }
    @Override
    public void setIconRes(@Nullable java.lang.Integer IconRes) {
        this.iconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.iconRes);
        super.requestRebind();
    }
    @Override
    public void setEndIconRes(@Nullable java.lang.Integer EndIconRes) {
        this.endIconRes = EndIconRes;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.endIconRes);
        super.requestRebind();
    }
    @Override
    public void setEndIconVisible(@Nullable java.lang.Boolean EndIconVisible) {
        this.endIconVisible = EndIconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.endIconVisible);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // The subtitle is announced under BR.text, matching the id setVariable maps to
        // setSubtitle.
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setSubtitleColor(@Nullable java.lang.Integer SubtitleColor) {
        this.subtitleColor = SubtitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying every property into a local gives the whole pass one consistent set of values
        // even if a setter runs concurrently.
        java.lang.Integer backgroundColor = this.backgroundColor;
        java.lang.Boolean backgroundVisible = this.backgroundVisible;
        java.lang.String title = this.title;
        java.lang.Boolean iconVisible = this.iconVisible;
        java.lang.Integer titleColor = this.titleColor;
        java.lang.Integer iconRes = this.iconRes;
        java.lang.Integer endIconRes = this.endIconRes;
        java.lang.Boolean endIconVisible = this.endIconVisible;
        java.lang.String subtitle = this.subtitle;
        java.lang.Integer subtitleColor = this.subtitleColor;

        // These defaults stand whenever a property is null or its bit is clear: a null colour
        // binds as 0, which is fully transparent, and a null visibility binds as false, which
        // hides the view.
        int androidxDatabindingViewDataBindingSafeUnboxTitleColorInt1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIconResInt1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxEndIconResInt1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSubtitleColorInt1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxBackgroundVisible1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIconVisible1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEndIconVisible1 = false;
        android.graphics.drawable.Drawable convertColorToDrawableBackgroundColor1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxIconVisibleViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxEndIconVisibleViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxBackgroundVisibleViewVISIBLEViewGONE = 0;

        // 0x402 is the backgroundVisible bit plus the all-views bit. For example, after setTitle
        // and setTitleColor the flags are 0x4 | 0x10 = 0x14, and 0x14 & 0x402 is 0, so this block
        // and the background visibility update are both skipped.
        if ((dirtyFlags & 0x402L) != 0) {

            if (backgroundVisible != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(backgroundVisible)
                androidxDatabindingViewDataBindingSafeUnboxBackgroundVisible1 = androidx.databinding.ViewDataBinding.safeUnbox(backgroundVisible);
            }
        if((dirtyFlags & 0x402L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxBackgroundVisible1) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(backgroundVisible) ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxBackgroundVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxBackgroundVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, setIconVisible(true) gives flags 0x8; 0x8 & 0x408 is non-zero, the icon
        // resolves to View.VISIBLE, and a null value would give View.GONE.
        if ((dirtyFlags & 0x408L) != 0) {

            if (iconVisible != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(iconVisible)
                androidxDatabindingViewDataBindingSafeUnboxIconVisible1 = androidx.databinding.ViewDataBinding.safeUnbox(iconVisible);
            }
        if((dirtyFlags & 0x408L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIconVisible1) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(iconVisible) ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxIconVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIconVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null title colour leaves the int at 0 and is still applied below whenever its bit is
        // set.
        if ((dirtyFlags & 0x410L) != 0) {

            if (titleColor != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(titleColor)
                androidxDatabindingViewDataBindingSafeUnboxTitleColorInt1 = androidx.databinding.ViewDataBinding.safeUnbox(titleColor);
            }
        }
        // A null icon resource leaves 0, and that 0 is still passed to ImageKTX when the bit is
        // set.
        if ((dirtyFlags & 0x420L) != 0) {

            if (iconRes != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(iconRes)
                androidxDatabindingViewDataBindingSafeUnboxIconResInt1 = androidx.databinding.ViewDataBinding.safeUnbox(iconRes);
            }
        }
        if ((dirtyFlags & 0x440L) != 0) {

            if (endIconRes != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(endIconRes)
                androidxDatabindingViewDataBindingSafeUnboxEndIconResInt1 = androidx.databinding.ViewDataBinding.safeUnbox(endIconRes);
            }
        }
        // Same pattern as the start icon, keyed to the endIconVisible bit 0x80.
        if ((dirtyFlags & 0x480L) != 0) {

            if (endIconVisible != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(endIconVisible)
                androidxDatabindingViewDataBindingSafeUnboxEndIconVisible1 = androidx.databinding.ViewDataBinding.safeUnbox(endIconVisible);
            }
        if((dirtyFlags & 0x480L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxEndIconVisible1) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(endIconVisible) ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxEndIconVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEndIconVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x600 is the subtitleColor bit 0x200 plus the all-views bit 0x400.
        if ((dirtyFlags & 0x600L) != 0) {

            if (subtitleColor != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(subtitleColor)
                androidxDatabindingViewDataBindingSafeUnboxSubtitleColorInt1 = androidx.databinding.ViewDataBinding.safeUnbox(subtitleColor);
            }
        }

            // Views are written only after every value has been computed, and each write is
            // guarded by the same mask as its computation, so the int or visibility it uses is
            // never a stale default.
            if ((dirtyFlags & 0x420L) != 0) {

                com.tordatix.ui.view.ktx.ImageKTX.setSrc$ui_view_release(this.iconView, androidxDatabindingViewDataBindingSafeUnboxIconResInt1);
            }
            if ((dirtyFlags & 0x408L) != 0) {

                this.iconView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIconVisibleViewVISIBLEViewGONE);
            }
            // The colour is converted to a drawable before it is set as the background view's
            // background.
            if ((dirtyFlags & 0x401L) != 0) {

                convertColorToDrawableBackgroundColor1 = Converters.convertColorToDrawable(backgroundColor);
                ViewBindingAdapter.setBackground(this.backgroundView, convertColorToDrawableBackgroundColor1);
            }
            if ((dirtyFlags & 0x402L) != 0) {

                this.backgroundView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBackgroundVisibleViewVISIBLEViewGONE);
            }
            // With flags 0x14 from setTitle and setTitleColor, this check and the colour check
            // below both match, while the subtitle checks at 0x500 and 0x600 do not.
            if ((dirtyFlags & 0x404L) != 0) {

                TextViewBindingAdapter.setText(this.titleView, title);
            }
            if ((dirtyFlags & 0x410L) != 0) {

                this.titleView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxTitleColorInt1);
            }
            // 0x500 is the subtitle bit 0x100 plus the all-views bit.
            if ((dirtyFlags & 0x500L) != 0) {

                TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            }
            if ((dirtyFlags & 0x600L) != 0) {

                this.subtitleView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxSubtitleColorInt1);
            }
            // The end icon gets its resource and its visibility from separate bits, so changing
            // one leaves the other untouched.
            if ((dirtyFlags & 0x440L) != 0) {

                com.tordatix.ui.view.ktx.ImageKTX.setSrc$ui_view_release(this.endIconView, androidxDatabindingViewDataBindingSafeUnboxEndIconResInt1);
            }
            if ((dirtyFlags & 0x480L) != 0) {

                this.endIconView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEndIconVisibleViewVISIBLEViewGONE);
            }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundColor
        flag 1 (0x2L): backgroundVisible
        flag 2 (0x4L): title
        flag 3 (0x8L): iconVisible
        flag 4 (0x10L): titleColor
        flag 5 (0x20L): iconRes
        flag 6 (0x40L): endIconRes
        flag 7 (0x80L): endIconVisible
        flag 8 (0x100L): subtitle
        flag 9 (0x200L): subtitleColor
        flag 10 (0x400L): null
    flag mapping end*/
}
