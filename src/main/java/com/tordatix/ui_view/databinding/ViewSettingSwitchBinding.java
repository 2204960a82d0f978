/*
 * Declares the views and the six bindable properties of a settings row with a switch: icon
 * visibility and resource, background visibility and colour, title, and text colour. The setters
 * are abstract and implemented by ViewSettingSwitchBindingImpl, while the getters return the
 * stored fields. Static factories either inflate R.layout.view_setting_switch or bind an already
 * inflated view, and the variants without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.tordatix.ui_view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.tordatix.ui_view.R;

/**
 * Callers hold this type, while the instance they receive from inflate or bind is the
 * implementation that schedules view updates.
 */
public abstract class ViewSettingSwitchBinding extends ViewDataBinding {
    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    /**
     * Bindable fields hold the last value handed to a setter and are read by the implementation
     * when it rebinds, so assigning them directly skips the dirty bit and the views keep their old
     * state.
     */
    @Bindable
    public Boolean iconVisible;

    @Bindable
    public Integer iconRes;

    @Bindable
    public Boolean backgroundVisible;

    @Bindable
    public Integer backgroundColor;

    @Bindable
    public String title;

    @Bindable
    public Integer textColor;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Only stores the four view references; the background view is not taken here and is kept by
     * the implementation.
     */
    public ViewSettingSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageView iconView, SwitchButton switchButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.switchButton = switchButton;
        this.titleView = titleView;
    }

    /**
     * Implementations must store the value, mark it dirty and request a rebind; a null value hides
     * the icon.
     */
    public abstract void setIconVisible(@Nullable Boolean iconVisible);

    @Nullable
    public Boolean getIconVisible() {
        return iconVisible;
    }

    public abstract void setIconRes(@Nullable Integer iconRes);

    @Nullable
    public Integer getIconRes() {
        return iconRes;
    }

    public abstract void setBackgroundVisible(@Nullable Boolean backgroundVisible);

    @Nullable
    public Boolean getBackgroundVisible() {
        return backgroundVisible;
    }

    public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

    @Nullable
    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * The stored value colours the title text.
     */
    public abstract void setTextColor(@Nullable Integer textColorColor);

    @Nullable
    public Integer getTextColor() {
        return textColor;
    }

    @Deprecated
    @NonNull
    public static ViewSettingSwitchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds the returned root to
        // a container itself.
        return (ViewSettingSwitchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_setting_switch, null, false, component);
    }

    @NonNull
    public static ViewSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSettingSwitchBinding inflateWithParentAndComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ViewSettingSwitchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_setting_switch, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSettingSwitchBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSettingSwitchBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // Binds a view that was already inflated from view_setting_switch instead of inflating a
        // new one.
        return (ViewSettingSwitchBinding)ViewDataBinding.bind(component, view, R.layout.view_setting_switch);
    }

    /**
     * Same as bindWithComponent, with the default binding component.
     */
    public static ViewSettingSwitchBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
