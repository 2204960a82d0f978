/*
 * Binds the login screen. The view model's icon LiveData drives the background image, its subtitle
 * LiveData drives the title text, and two card containers get fixed rounded corners. Four dirty
 * bits track icon, subtitle, view model and static values. setViewModel, invalidateAll and the
 * LiveData callbacks routed through onFieldChange only set bits and request a rebind.
 * executeBindings later snapshots and clears the bits under the lock, re-reads only the affected
 * LiveData, moves each observation to the current object and pushes values to the views.
 */
package com.belrorix.login.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belrorix.login.R;
import com.belrorix.login.vm.LoginVM;

import imagebinding.ImageViewBindingAdapter;

import viewext.ViewExtKt;

import bindingids.BR;

public class ActLoginBindingImpl extends ActLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 8 are found by view id. Slots 0 to 4 are found by binding tag, which is why
        // only those five have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_img_night, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.img_select, 7);
        sViewsWithIds.put(R.id.tv_agree_info, 8);
    }

    // 0x1: viewModel.icon, 0x2: viewModel.subtitle, 0x4: viewModel, 0x8: static bindings
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are 0 to 4 from tags plus 5 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observation slots 0 for icon and 1 for subtitle,
        // matching updateLiveDataRegistration and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[5]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (LinearLayoutCompat) bindings[4]
            , (LinearLayoutCompat) bindings[3]
            , (FrameLayout) bindings[0]
            , (AppCompatTextView) bindings[8]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            );
        this.bgImage.setTag(null);
        this.cardLayoutA.setTag(null);
        this.cardLayoutB.setTag(null);
        this.rootFrame.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the static bit 0x8 is set, yet that is enough. The masks 0xd and 0xe in
                // executeBindings both include 0x8, so a full invalidation also re-reads icon and
                // subtitle.
                mDirtyFlags = 0x8L;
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
        // Any id other than BR.viewModel returns false, so the caller learns this binding does not
        // take that variable.
        if (BR.viewModel == variableId) {
            setViewModel((LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls under both 0xd and 0xe, so a new view model refreshes image and title
            // but not the corner radii, which need 0x8.
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding hear that viewModel changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case numbers match the first argument of updateLiveDataRegistration. Other slots
            // report no change.
            case 0 :
                return onImageChanged((MutableLiveData<Drawable>) object, fieldId);
            case 1 :
                return onTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onImageChanged(MutableLiveData<Drawable> viewModelIcon, int fieldId) {
        // Only a whole-value change (BR._all) sets the icon bit. Returning true lets the base
        // class request a rebind; false for other ids leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(MutableLiveData<String> viewModelSubtitle, int fieldId) {
        // Same rule as the icon callback, but sets the subtitle bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        MutableLiveData<String> viewModelSubtitle = null;
        Drawable viewModelIconGetValue = null;
        String viewModelSubtitleGetValue = null;
        // Read before the lock; a later setViewModel sets 0x4 and requests another pass.
        LoginVM viewModel = mViewModel;
        MutableLiveData<Drawable> viewModelIcon = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf covers all four bits; with none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is icon 0x1, view model 0x4 and static 0x8. After a subtitle-only change the
                // flags are 0x2; 0x2 & 0xd is 0, so the icon is neither re-read nor re-applied.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.icon
                            viewModelIcon = viewModel.icon;
                        }
                        // Runs even with null. It moves observation of slot 0 to the current icon
                        // LiveData and drops any earlier one, so a replaced view model's icon no
                        // longer triggers rebinds.
                        updateLiveDataRegistration(0, viewModelIcon);
                        if (viewModelIcon != null) {
                            // read viewModel.icon.getValue()
                            viewModelIconGetValue = viewModelIcon.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.subtitle;
                        }
                        // Same as slot 0, for the subtitle LiveData in slot 1.
                        updateLiveDataRegistration(1, viewModelSubtitle);
                        if (viewModelSubtitle != null) {
                            // read viewModel.subtitle.getValue()
                            viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null drawable is passed through when the view model, its icon or the icon's value
            // is null; the other arguments are fixed literals.
            ImageViewBindingAdapter.setImage(this.bgImage, viewModelIconGetValue, 14, null, null);
        }
        // The 30.0f radii are applied only on bit 0x8, so after the first pass they are set again
        // only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtKt.setCornerRadius(this.cardLayoutA, 30.0f);
            ViewExtKt.setCornerRadius(this.cardLayoutB, 30.0f);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives null when the view model or subtitle is missing, under the same 0xe mask
            // used for reading it.
            TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGetValue);
        }
    }
}
