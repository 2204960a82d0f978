/*
 * The abstract binding for view_setting_item. It keeps final references to the five views, found
 * once when the binding is built, and one public field for each bindable value. The generated
 * implementation supplies the setters, and inflateWithParent builds one through the data-binding
 * inflater.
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

import com.tordatix.ui_view.R;

/**
 * Base binding for the view_setting_item layout: the bindable values and the resolved views.
 * Subclasses implement the setters, which mark dirty bits and request a rebind.
 */
public abstract class ViewSettingItemBinding extends ViewDataBinding {
    /**
     * The views are final and set once in the constructor, so they belong to this inflated layout
     * for the binding's whole life.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView endIconView;

    /**
     * The bindable values are boxed types, so each can be null, which a plain int or boolean can't
     * be.
     */
    @Bindable
    public Integer backgroundColor;

    @Bindable
    public Boolean backgroundVisible;

    @Bindable
    public String title;

    @Bindable
    public Boolean iconVisible;

    @Bindable
    public Integer titleColor;

    @Bindable
    public Integer iconRes;

    @Bindable
    public Integer endIconRes;

    @Bindable
    public Boolean endIconVisible;

    @Bindable
    public String subtitle;

    @Bindable
    public Integer subtitleColor;

    /**
     * The title is layout slot 3 and the subtitle slot 2, in this parameter order.
     */
    public ViewSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageView iconView, TextView titleView, TextView subtitleView,
        ImageView endIconView) {
        // Passes _localFieldCount to ViewDataBinding, which uses it to size its tracking of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.endIconView = endIconView;
    }

    public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

    public abstract void setBackgroundVisible(@Nullable Boolean backgroundVisible);

    public abstract void setTitle(@Nullable String title);

    public abstract void setIconVisible(@Nullable Boolean iconVisible);

    public abstract void setTitleColor(@Nullable Integer titleColor);

    public abstract void setIconRes(@Nullable Integer iconRes);

    public abstract void setEndIconRes(@Nullable Integer endIconRes);

    public abstract void setEndIconVisible(@Nullable Boolean endIconVisible);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setSubtitleColor(@Nullable Integer subtitleColor);

    @NonNull
    public static ViewSettingItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds because inflating view_setting_item through data binding yields its
        // generated implementation. With attachToRoot true, the new view is also added to root.
        return (ViewSettingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_setting_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
