/*
 * Carries out the web screen's bindings: a change to the view model or to one of its four LiveData
 * sets bits in mDirtyFlags, requestRebind schedules executeBindings, and executeBindings takes and
 * clears those bits under the lock, re-registers the observers and writes only the views whose
 * bits were set. setViewModel and the onChange handlers only mark work; all view updates happen in
 * executeBindings.
 */
package com.belrorix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belrorix.common.R;
import com.belrorix.common.main.BaseWebVM;

/**
 * Observes four LiveData fields of the view model: local field 0 is viewModel.title, 1
 * viewModel.hasTitle, 2 viewModel.titleColor and 3 viewModel.backRes.
 */
public class ActBaseWebBindingImpl extends ActBaseWebBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No layout is included, so no included-layout table is needed.
        sIncludes = null;
        // Views without binding expressions are found by id and placed at indices 4 to 7, after
        // the tagged views at 0 to 3.
        sViewsWithIds = new SparseIntArray();
        // Indices 4 to 7 are the slots that the constructor casts to ProgressBar, WebView,
        // FrameLayout and LinearLayout.
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.web_view_failed_fl, 6);
        sViewsWithIds.put(R.id.error_layout, 7);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // 0x1: viewModel.title, 0x2: viewModel.hasTitle, 0x4: viewModel.titleColor,
    // 0x8: viewModel.backRes, 0x10: viewModel, 0x20: static bindings,
    // 0x40: hasTitle ? View.VISIBLE : View.GONE == true, 0x80: == false
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActBaseWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the total slot count: four tagged views plus the four id-only views of
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActBaseWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData fields the binding can observe, matching local field ids
        // 0 to 3 in onFieldChange; the casts depend on the layout's order of tagged views.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[3]
            , (WebView) bindings[5]
            , (FrameLayout) bindings[6]
            );
        // The binding tags are only needed while mapBindings runs, so they are cleared from the
        // bound views once mapped.
        this.clNav.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces the first bind to write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the static-bindings bit 0x20 is set, yet every flag test in executeBindings
                // includes 0x20, so this one bit refreshes all four fields.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed; executeBindings clears the bits when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18, BR.viewModel, is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (18 == variableId) {
            setViewModel((BaseWebVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseWebVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next executeBindings re-read all four LiveData of the new model
            // and move the observers to them.
            mDirtyFlags |= 0x10L;
        }
        // Tells this binding's property listeners that viewModel changed, before the rebind is
        // queued.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true has the base class schedule a rebind; an unknown slot returns false and
        // leaves the binding as it is.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasTitle((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleColor((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelBackRes((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // A LiveData change arrives with fieldId 0, meaning the whole value changed; only then is
        // the title bit 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasTitle(MutableLiveData<Boolean> ViewModelHasTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleColor(MutableLiveData<Integer> ViewModelTitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackRes(MutableLiveData<Integer> ViewModelBackRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving during the bind
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelTitle = null;
        String viewModelTitleGetValue = null;
        MutableLiveData<Boolean> viewModelHasTitle = null;
        Boolean viewModelHasTitleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasTitleGetValue = false;
        int viewModelHasTitleViewVISIBLEViewGONE = 0;
        MutableLiveData<Integer> viewModelTitleColor = null;
        Integer viewModelTitleColorGetValue = null;
        MutableLiveData<Integer> viewModelBackRes = null;
        Integer viewModelBackResGetValue = null;
        // The model is read once, so a setViewModel during this pass only takes effect at the next
        // one.
        BaseWebVM viewModel = mViewModel;

        // 0x3f covers bits 0x1 to 0x20; if none is set there is nothing to read, and every view
        // write below is skipped too.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the title bit plus the model bit 0x10 and the static bit 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registration also runs with a null LiveData, which drops the observer left
                    // on a previous model's title.
                    updateLiveDataRegistration(0, viewModelTitle);


                    // A null model or LiveData leaves the title null, and setText then clears the
                    // title view.
                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasTitle
                        viewModelHasTitle = viewModel.getHasTitle();
                    }
                    updateLiveDataRegistration(1, viewModelHasTitle);


                    // safeUnbox turns a null hasTitle into false, so a missing value hides the
                    // title bar with View.GONE.
                    if (viewModelHasTitle != null) {
                        // read viewModel.hasTitle.getValue()
                        viewModelHasTitleGetValue = viewModelHasTitle.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasTitle.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasTitleGetValue = ViewDataBinding.safeUnbox(viewModelHasTitleGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasTitleGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasTitle.getValue()) ? View.VISIBLE : View.GONE
                    viewModelHasTitleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasTitleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleColor
                        viewModelTitleColor = viewModel.getTitleColor();
                    }
                    updateLiveDataRegistration(2, viewModelTitleColor);


                    if (viewModelTitleColor != null) {
                        // read viewModel.titleColor.getValue()
                        viewModelTitleColorGetValue = viewModelTitleColor.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backRes
                        viewModelBackRes = viewModel.getBackRes();
                    }
                    updateLiveDataRegistration(3, viewModelBackRes);


                    if (viewModelBackRes != null) {
                        // read viewModel.backRes.getValue()
                        viewModelBackResGetValue = viewModelBackRes.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            this.clNav.setVisibility(viewModelHasTitleViewVISIBLEViewGONE);
        }
        // A null backRes unboxes to 0, and setImageResource(0) leaves the back icon empty.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.ivBack.setImageResource(ViewDataBinding.safeUnbox(viewModelBackResGetValue));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue);
        }
        // A null colour unboxes to 0, which as an ARGB int is fully transparent, so an unset
        // titleColor makes the title invisible.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            this.tvTitle.setTextColor(ViewDataBinding.safeUnbox(viewModelTitleColorGetValue));
        }
    }
}
