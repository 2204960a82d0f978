/*
 * Keeps the inner login layout's hint text and right icon in step with LoginVM's subtitle and icon
 * LiveData. Every change only sets bits in mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings later takes and clears the bits, re-reads only the LiveData whose bits
 * are set, refreshes LiveData observation and writes the views. Setting the view model marks both
 * fields dirty, while a LiveData change marks only its own.
 */
package com.belrorix.login.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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

/**
 * Observes two LiveData fields of the view model. Local field 0 is viewModel.icon and local field
 * 1 is viewModel.subtitle.
 */
public class ActLoginInnerBindingImpl extends ActLoginInnerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go to binding slots 4 to 8; slots 0 to 3 are the root and the three bound
        // views whose tags the constructor clears, nine slots in all as passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_input, 4);
        sViewsWithIds.put(R.id.img_img_night, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.img_select, 7);
        sViewsWithIds.put(R.id.tv_agree_info, 8);
    }

    // 0x1: viewModel.icon, 0x2: viewModel.subtitle, 0x4: viewModel, 0x8: static bindings
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActLoginInnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActLoginInnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, icon and subtitle; slot 0 is the root
        // FrameLayout.
        super(bindingComponent, root, 2
            , (EditText) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (LinearLayoutCompat) bindings[3]
            , (FrameLayout) bindings[0]
            , (AppCompatTextView) bindings[8]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            );
        // These tags served only to find the views, so they are cleared after mapping.
        this.rightIcon.setTag(null);
        this.formLayout.setTag(null);
        this.rootFrame.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because both field masks 0xd and 0xe and the corner-radius
                // check include it, so every branch of executeBindings runs.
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
        if (BR.viewModel == variableId) {
            setViewModel((LoginVM) variable);
        }
        else {
            // Any other variable id is reported unset, letting the caller see that this layout
            // doesn't declare it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xe, so a new view model re-reads icon and subtitle
            // but skips the corner radius, whose check lacks 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((MutableLiveData<Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIcon(MutableLiveData<Drawable> viewModelIcon, int fieldId) {
        // A LiveData change arrives with BR._all; returning true asks for a rebind, and only the
        // icon branch reruns because 0x1 appears only in 0xd.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(MutableLiveData<String> viewModelSubtitle, int fieldId) {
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
        LoginVM viewModel = mViewModel;
        MutableLiveData<Drawable> viewModelIcon = null;

        synchronized(this) {
            // Flags are taken and zeroed under the lock, so a change arriving during this pass
            // sets fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.icon
                            viewModelIcon = viewModel.icon;
                        }
                        // Moves local field 0's observer to the current view model's icon, so a
                        // replaced view model's LiveData stops triggering rebinds.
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
                        updateLiveDataRegistration(1, viewModelSubtitle);
                        if (viewModelSubtitle != null) {
                            // read viewModel.subtitle.getValue()
                            viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewBindingAdapter.setImage(this.rightIcon, viewModelIconGetValue, 14, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Applied only on a full invalidation, since no field or variable change sets 0x8.
            ViewExtKt.setCornerRadius(this.formLayout, 30.0f);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Reached when the subtitle, the view model or everything changed; e.g. flags 0x2 skip
            // the icon adapter and update only this text.
            TextViewBindingAdapter.setText(this.hintText, viewModelSubtitleGetValue);
        }
    }
}
