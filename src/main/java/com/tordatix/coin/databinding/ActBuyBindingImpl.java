/*
 * Binds the buy screen's layout to two view models, a price view model under variable id 14 and a
 * buy view model under id 18. Each setter stores its value, ORs its own dirty bit and requests a
 * rebind, and executeBindings takes and clears those bits under the instance lock. The first pass
 * gives the list the price view model's adapter, sets the action bar title, rounds the buy text
 * and routes both text buttons through a throttled click adapter. Clicks come back as
 * ClickCallback ids 1 and 2 through _internalCallbackOnClick, which reads whichever view models
 * are set at click time.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import callback.ClickCallback;

public class ActBuyBindingImpl extends ActBuyBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // click listeners
    @NonNull
    public final View.OnClickListener listenerBuy;
    @NonNull
    public final View.OnClickListener listenerProtocol;

    public ActBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five tagged views, and the other constructor casts them by index: 0
        // root, 1 action bar, 2 list, 3 buy text, 4 protocol text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belrorix.view.ActionBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The layout's binding tags are only needed while mapping, so they are cleared; setRootTag
        // then marks the root so it can be traced back to this binding.
        this.rootLayout.setTag(null);
        this.actionBar.setTag(null);
        this.buyText.setTag(null);
        this.protocolText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        listenerBuy = new ClickCallback(this, 1);
        listenerProtocol = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 or 0x2 is dropped. Nothing is
                // lost, because 0x4 alone makes executeBindings reapply the adapter and all the
                // fixed setup.
                mDirtyFlags = 0x4L;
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
        // Only ids 14 and 18 are handled; any other id returns false to report that this layout
        // has no such variable.
        if (14 == variableId) {
            setPriceVm((com.tordatix.coin.vm.RyPriceVM) variable);
        }
        else if (18 == variableId) {
            setVm((com.tordatix.coin.vm.BuyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceVm(@Nullable com.tordatix.coin.vm.RyPriceVM priceVm) {
        this.mPriceVm = priceVm;
        synchronized(this) {
            // Bit 0x1 drives only the adapter step. The title, radius and click setup run again
            // only when 0x4 is also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.tordatix.coin.vm.BuyVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // No step in executeBindings tests 0x2, so a new buy view model changes no view; the
            // buy view model is read only when the buy button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordatix.coin.vm.RyPriceVM priceVm = mPriceVm;
        // 0x1: a new price view model, 0x4: the first pass
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: calling setPriceVm(vm) after the first pass leaves 0x1 pending. Since 0x1 &
            // 0x5 is nonzero, the adapter is reset, while 0x1 & 0x4 is zero, so the title is not
            // set again. A null view model gives the list a null adapter.
            this.recyclerView.setAdapter(priceVm != null ? priceVm.getAdapter() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.belrorix.view.ActionBarHelper.setTitle(this.actionBar, "开通会员");
            com.tordatix.databinding.view.ViewBindingAdapter.radius(this.buyText, 60.0f);
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.buyText, listenerBuy, null);
            com.tordatix.databinding.view.ViewBindingAdapter.throttleClick(this.protocolText, listenerProtocol, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The buy button pays for the selected price; without prices it does nothing.
                com.tordatix.coin.vm.BuyVM vm = mVm;
                com.tordatix.coin.vm.RyPriceVM priceVm = mPriceVm;
                // Both view models are read into locals first, so a setter running on another
                // thread cannot null them between the check and the call.
                if (vm != null && priceVm != null && priceVm.getSelectedPrice() != null) {
                    vm.clickBuy(priceVm.getSelectedPrice().getId());
                }
                break;
            }
            case 2: {
                com.tordatix.coin.vm.RyPriceVM priceVm = mPriceVm;
                if (priceVm != null) {
                    // The protocol text needs only the price view model; if none is set, the click
                    // is dropped.
                    priceVm.clickUrl();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
