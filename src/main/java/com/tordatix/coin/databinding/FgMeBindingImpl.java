/*
 * Binds the "me" screen to the user's LiveData and routes its clicks to a MeVM. Observers notify
 * onFieldChange, and setters set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * takes and clears those bits, derives the login and VIP state bits, and updates only the views
 * whose inputs changed. Login state comes from UserVM.INSTANCE. Nickname, avatar, VIP and expiry
 * come from the userVM variable. Each ClickCallback carries a fixed id, and
 * _internalCallbackOnClick uses that id to pick the MeVM method to call.
 */
package com.tordatix.coin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tordatix.base.utils.BasicUtil;
import com.belrorix.base.vm.UserVM;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.MeVM;
import com.tordatix.databinding.imageView.ImageViewBindingAdapter;
import com.tordatix.databinding.view.ViewBindingAdapter;

import callback.ClickCallback;

/**
 * Binds the "me" screen: UserVM supplies what is shown and MeVM handles clicks. Dirty bits:
 * 0x1 nickname, 0x2 avatar, 0x4 VIP expiry, 0x8 login LiveData, 0x10 VIP LiveData, 0x20 userVM
 * replaced, 0x40 meVM replaced, 0x80 full refresh. Bits 0x100 and up are derived only inside
 * executeBindings: 0x100/0x200 not VIP/VIP, 0x400/0x800 logged in/out, 0x1000/0x2000 VIP/not VIP
 * again, 0x4000/0x8000 logged-in non-VIP/VIP.
 */
public class FgMeBindingImpl extends FgMeBinding implements ClickCallback.ClickCallbackListener {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no bound expression to their slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_version goes to slot 16 and fl to slot 17, the two slots past the bound views 0–15;
        // the constructor passes both to the superclass.
        sViewsWithIds.put(R.id.tv_version, 16);
        sViewsWithIds.put(R.id.fl, 17);
    }

    // views
    @NonNull
    public final LinearLayoutCompat layoutAgreement;
    @NonNull
    public final LinearLayoutCompat layoutAsk;
    @NonNull
    public final LinearLayoutCompat layoutBanner;
    @NonNull
    public final LinearLayoutCompat layoutClearAccount;
    @NonNull
    public final LinearLayoutCompat layoutEmail;
    @NonNull
    public final LinearLayoutCompat layoutExitAccount;
    // click listeners
    @Nullable
    public final View.OnClickListener listenerAgreement;
    @Nullable
    public final View.OnClickListener listenerAsk;
    @Nullable
    public final View.OnClickListener listenerBuy;
    @Nullable
    public final View.OnClickListener listenerClearAccount;
    @Nullable
    public final View.OnClickListener listenerEmail;
    @Nullable
    public final View.OnClickListener listenerExitAccount;
    @Nullable
    public final View.OnClickListener listenerLogin;
    @Nullable
    public final View.OnClickListener listenerPrivacy;
    @NonNull
    public final LinearLayoutCompat layoutPrivacy;
    @Nullable
    public final View.OnClickListener listenerVersion;
    @NonNull
    public final LinearLayoutCompat layoutUserInfo;
    @NonNull
    public final LinearLayoutCompat layoutVersion;
    // dirty flags
    public long mDirtyFlags;
    @NonNull
    public final LinearLayoutCompat layoutVipCard;
    @NonNull
    public final AppCompatTextView mboundView3;
    @NonNull
    public final AppCompatImageView mboundView6;

    /**
     * Asks mapBindings for 18 slots, enough for bound views 0–15 plus the two id-only views listed
     * in sViewsWithIds.
     */
    public FgMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public FgMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the LiveData slots 0–4 that updateLiveDataRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
                , (ScrollView) bindings[17]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[16]
        );
        // All bits are set here until invalidateAll below replaces them with 0x80 alone. Every
        // mask executeBindings tests against the incoming flags includes 0x80, so the first pass
        // binds every view.
        this.mDirtyFlags = -1L;
        this.layoutAgreement = (LinearLayoutCompat) bindings[11];
        this.layoutAgreement.setTag(null);
        this.layoutAsk = (LinearLayoutCompat) bindings[8];
        this.layoutAsk.setTag(null);
        this.layoutBanner = (LinearLayoutCompat) bindings[7];
        this.layoutBanner.setTag(null);
        this.layoutClearAccount = (LinearLayoutCompat) bindings[15];
        this.layoutClearAccount.setTag(null);
        this.layoutEmail = (LinearLayoutCompat) bindings[10];
        this.layoutEmail.setTag(null);
        this.layoutExitAccount = (LinearLayoutCompat) bindings[14];
        this.layoutExitAccount.setTag(null);
        this.layoutPrivacy = (LinearLayoutCompat) bindings[12];
        this.layoutPrivacy.setTag(null);
        this.layoutUserInfo = (LinearLayoutCompat) bindings[0];
        this.layoutUserInfo.setTag(null);
        this.layoutVersion = (LinearLayoutCompat) bindings[9];
        this.layoutVersion.setTag(null);
        this.layoutVipCard = (LinearLayoutCompat) bindings[13];
        this.layoutVipCard.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.messageIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.settingsIcon.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        listenerClearAccount = new ClickCallback(this, 9);
        listenerVersion = new ClickCallback(this, 4);
        listenerPrivacy = new ClickCallback(this, 7);
        listenerAsk = new ClickCallback(this, 3);
        listenerAgreement = new ClickCallback(this, 6);
        listenerBuy = new ClickCallback(this, 2);
        listenerExitAccount = new ClickCallback(this, 8);
        listenerEmail = new ClickCallback(this, 5);
        listenerLogin = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 nickname, 1 avatar, 2
        // VIP expiry, 3 login, 4 VIP. Other slots are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeUserNickName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeUserHead((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVipExpire((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeLoggedIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeUserNickName(androidx.lifecycle.MutableLiveData<java.lang.String> UserNickName, int fieldId) {
        // Only fieldId 0 marks the nickname dirty and returns true so a rebind is scheduled. Any
        // other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUserHead(androidx.lifecycle.MutableLiveData<java.lang.String> UserHead, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVipExpire(androidx.lifecycle.MutableLiveData<java.lang.String> VipExpire, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoggedIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are dropped; the full-refresh bit covers
            // them all.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the -1 present before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 17 takes a UserVM and 18 a MeVM; a value of another type fails the cast. Other ids
        // return false and nothing is stored.
        if (17 == variableId) {
            setUserVM((UserVM) variable);
        } else if (18 == variableId) {
            setMeVM((MeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserVM(@Nullable UserVM UserVM) {
        this.userVM = UserVM;
        synchronized (this) {
            // Marks every userVM-based view for re-reading and re-registration against the new
            // instance's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setMeVM(@Nullable MeVM MeVM) {
        // MeVM is read only at click time in _internalCallbackOnClick, so swapping it needs no
        // view update.
        this.meVM = MeVM;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the bits and clearing them in one locked step means a change arriving
            // mid-pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Keeps a local copy so the whole pass reads a single UserVM, even if setUserVM runs
        // meanwhile.
        UserVM userVM = this.userVM;

        // 0x400: logged in, 0x800: logged out
        if ((dirtyFlags & 0xbcL) != 0) {
            // Login state is read from UserVM.INSTANCE, not the userVM variable, so it is observed
            // even while userVM is null.
            updateLiveDataRegistration(3, UserVM.INSTANCE.getLoginLiveData());
            if ((dirtyFlags & 0xbcL) != 0) {
                // safeUnbox turns a null value into false, so an unset login value counts as
                // logged out.
                if (!ViewDataBinding.safeUnbox((Boolean) UserVM.INSTANCE.getLoginLiveData().getValue())) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        LiveData userVMIsVIP;
        String userVMUserNickNameGetValue;
        String userVMUserHeadGetValue;
        boolean goneWhenVipOrAudit;
        boolean goneWhenNotVipOrAudit;
        Boolean userVMIsVIPGetValue;
        boolean isVip;
        if ((dirtyFlags & 0xb3L) != 0) {
            // 0xa1 means full refresh, userVM replaced or nickname changed. With only the VIP bit
            // 0x10 set, the nickname stays null here, and the setText on nameText is skipped as
            // well.
            if ((dirtyFlags & 0xa1L) != 0) {
                LiveData userVMUserNickName;
                if (userVM != null) {
                    userVMUserNickName = userVM.getNicknameLiveData();
                } else {
                    userVMUserNickName = null;
                }
                // Registering null drops any earlier observer in slot 0, so a removed userVM stops
                // driving updates.
                updateLiveDataRegistration(0, userVMUserNickName);
                if (userVMUserNickName != null) {
                    userVMUserNickNameGetValue = (String) userVMUserNickName.getValue();
                } else {
                    userVMUserNickNameGetValue = null;
                }
            } else {
                userVMUserNickNameGetValue = null;
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData userVMUserHead;
                if (userVM != null) {
                    userVMUserHead = userVM.getAvatarLiveData();
                } else {
                    userVMUserHead = null;
                }
                updateLiveDataRegistration(1, userVMUserHead);
                if (userVMUserHead != null) {
                    userVMUserHeadGetValue = (String) userVMUserHead.getValue();
                } else {
                    userVMUserHeadGetValue = null;
                }
            } else {
                userVMUserHeadGetValue = null;
            }
            long vipFlags = dirtyFlags & 0xb0L;
            if (vipFlags != 0) {
                if (userVM != null) {
                    userVMIsVIP = userVM.getVipLiveData();
                } else {
                    userVMIsVIP = null;
                }
                updateLiveDataRegistration(4, userVMIsVIP);
                if (userVMIsVIP != null) {
                    userVMIsVIPGetValue = (Boolean) userVMIsVIP.getValue();
                } else {
                    userVMIsVIPGetValue = null;
                }
                // A null VIP value, or a null userVM, unboxes to false, so the screen falls back
                // to the non-VIP layout.
                isVip = ViewDataBinding.safeUnbox(userVMIsVIPGetValue);
                if (vipFlags != 0) {
                    if (isVip) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    if (isVip) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // The settings icon is hidden for VIP users or in audit mode, and the message icon
                // for non-VIP users or in audit mode. In audit mode both are hidden.
                goneWhenVipOrAudit = isVip ? true : BasicUtil.INSTANCE.isAudit();
                boolean notVip = !isVip;
                if ((dirtyFlags & 0xb0L) != 0) {
                    dirtyFlags |= notVip ? 8192L : 4096L;
                }
                goneWhenNotVipOrAudit = notVip ? true : BasicUtil.INSTANCE.isAudit();
            } else {
                userVMIsVIP = null;
                userVMIsVIPGetValue = null;
                goneWhenVipOrAudit = false;
                goneWhenNotVipOrAudit = false;
                isVip = false;
            }
        } else {
            userVMIsVIP = null;
            userVMUserHeadGetValue = null;
            userVMIsVIPGetValue = null;
            userVMUserNickNameGetValue = null;
            goneWhenVipOrAudit = false;
            goneWhenNotVipOrAudit = false;
            isVip = false;
        }
        // Catches passes where only login changed. For example, with flags 0x08 and the user
        // logged in, the VIP block above is skipped and isVip stays at its default of false. This
        // block then reads the real VIP value, and for a VIP user sets 0x8000 so the expiry text
        // is chosen.
        if ((dirtyFlags & 0x400L) != 0) {
            if (userVM != null) {
                userVMIsVIP = userVM.getVipLiveData();
            }
            updateLiveDataRegistration(4, userVMIsVIP);
            // If userVM is null, the LiveData is null and the fallback value is null too, so isVip
            // becomes false.
            isVip = ViewDataBinding.safeUnbox(userVMIsVIP != null ? (Boolean) userVMIsVIP.getValue() : userVMIsVIPGetValue);
            if ((dirtyFlags & 0xb0L) != 0) {
                if (isVip) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (isVip) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }

        // logged-in VIP users see the expiry, other logged-in users the upgrade hint
        String vipTipText;
        if ((dirtyFlags & 0x8000L) != 0) {
            LiveData userVMVipExpire;
            if (userVM != null) {
                userVMVipExpire = userVM.getVipExpireLiveData();
            } else {
                userVMVipExpire = null;
            }
            updateLiveDataRegistration(2, userVMVipExpire);
            if (userVMVipExpire != null) {
                vipTipText = (String) userVMVipExpire.getValue();
            } else {
                vipTipText = null;
            }
        } else {
            vipTipText = null;
        }
        // The order sets the priority: the expiry text first, replaced by the upgrade hint for
        // logged-in non-VIP users, then cleared when not logged in.
        if ((dirtyFlags & 0x400L) != 0) {
            if (!isVip) {
                vipTipText = "开通会员享受更高权益";
            }
        } else {
            vipTipText = null;
        }
        // Uses the same mask as the login read at the top, so 0x400 and 0x800 are valid whenever
        // this runs. A logged-out user always ends with the logged-out prompt, whatever the VIP
        // state.
        long loginTextFlags = dirtyFlags & 0xbcL;
        if (loginTextFlags != 0) {
            if (!ViewDataBinding.safeUnbox((Boolean) UserVM.INSTANCE.getLoginLiveData().getValue())) {
                vipTipText = "点击登录";
            }
        } else {
            vipTipText = null;
        }

        // Visibility changes only when the VIP inputs (0xb0) changed.
        if ((dirtyFlags & 0xb0L) != 0) {
            ViewBindingAdapter.gone(this.messageIcon, goneWhenNotVipOrAudit);
            ViewBindingAdapter.gone(this.settingsIcon, goneWhenVipOrAudit);
            ViewBindingAdapter.gone(this.mboundView6, isVip);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            ImageViewBindingAdapter.loadCircleImage(this.avatarImage, userVMUserHeadGetValue, R.mipmap.ic_mine_default_head, R.mipmap.ic_mine_default_head);
        }
        // Listeners and card strokes depend on no variable, so they are applied only on a full
        // refresh. The listeners are final fields built in the constructor.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindingAdapter.throttleClick(this.avatarImage, listenerLogin, null);
            ViewBindingAdapter.throttleClick(this.layoutEmail, listenerEmail, null);
            ViewBindingAdapter.throttleClick(this.layoutAgreement, listenerAgreement, null);
            ViewBindingAdapter.throttleClick(this.layoutPrivacy, listenerPrivacy, null);
            ViewBindingAdapter.stroke(this.layoutVipCard, "#ffffff", 16.0F, 1, "#DEBF9A");
            ViewBindingAdapter.throttleClick(this.layoutExitAccount, listenerExitAccount, null);
            ViewBindingAdapter.throttleClick(this.layoutClearAccount, listenerClearAccount, null);
            ViewBindingAdapter.throttleClick(this.mboundView6, listenerBuy, null);
            ViewBindingAdapter.stroke(this.layoutBanner, "#ffffff", 16.0F, 1, "#DEBF9A");
            ViewBindingAdapter.throttleClick(this.layoutAsk, listenerAsk, null);
            ViewBindingAdapter.throttleClick(this.layoutVersion, listenerVersion, null);
        }
        // loginTextFlags is nonzero exactly when vipTipText was computed from fresh login state.
        // Otherwise the text already shown is left unchanged.
        if (loginTextFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vipTipText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, userVMUserNickNameGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each ClickCallback in the constructor. If meVM is null the
        // click is dropped, and unknown ids do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                MeVM meVM = this.meVM;
                if (meVM != null) {
                    meVM.clickLogin();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MeVM meVM = this.meVM;
                if (meVM != null) {
                    meVM.clickBuy();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MeVM meVM = this.meVM;
                if (meVM != null) {
                    meVM.clickAsk();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                MeVM meVM = this.meVM;
                if (meVM != null) {
                    meVM.clickVersion();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                MeVM meVM = this.meVM;
                if (meVM != null) {
                    meVM.clickEmail();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                MeVM meVM = this.meVM;
                if (meVM != null) {
                    meVM.startAgreement();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                MeVM meVM = this.meVM;
                if (meVM != null) {
                    meVM.startPrivacy();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                MeVM meVM = this.meVM;
                if (meVM != null) {
                    meVM.clickExitAccount();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                MeVM meVM = this.meVM;
                if (meVM != null) {
                    meVM.clickClearAccount();
                }
                break;
            }
            default:
                break;
        }
    }

}
