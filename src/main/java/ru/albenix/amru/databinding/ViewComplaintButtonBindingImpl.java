/*
 * Shows a sent flag and a click listener on a TextView inside a root FrameLayout, switching the
 * TextView's text, color and enabled state by the flag. Each setter stores its value, sets a bit
 * in mDirtyFlags under the object lock and requests a rebind. executeBindings takes and clears
 * those bits in one step and applies only the parts whose bits were set. invalidateAll sets the
 * full-rebind bit, which both masks in executeBindings match, so the constructor's call makes the
 * first pass apply everything.
 */
package ru.albenix.amru.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;

public class ViewComplaintButtonBindingImpl extends ViewComplaintButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ViewComplaintButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewComplaintButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last so the first rebind reads fully assigned view fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, since the full bit already covers any pending sent
                // or listener bits.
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
        if (BR.sent == variableId) {
            // Unboxing cast: a null variable throws NullPointerException rather than returning
            // false.
            setSent((boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSent(boolean Sent) {
        this.mSent = Sent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sent);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter running during the rest
            // of this pass raises its bit in the fresh field for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resources mboundView1Resources = null;
        boolean clickListenerIsNull = false;
        boolean sent = mSent;
        String mboundView1AndroidStringComplaintYourComplaintSentMboundView1AndroidStringComplaintDoComplaint = null;
        int mboundView1Int$ = 0;
        View.OnClickListener clickListener = mClickListener;

        // 0x5 is the sent bit plus the full bit. For example, after setSent(true), 0x1 & 0x5 is
        // nonzero and the view gets R.color.disabled, complaint_your_complaint_sent and enabled
        // false; sent false gives R.color.red, complaint_do_complaint and enabled true.
        if ((dirtyFlags & 0x5L) != 0) {



                if (sent) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            mboundView1Resources = mboundView1.getResources();

            mboundView1Int$ = sent ? ViewDataBinding.getColorFromResource(mboundView1, R.color.disabled) : ViewDataBinding.getColorFromResource(mboundView1, R.color.red);
            mboundView1AndroidStringComplaintYourComplaintSentMboundView1AndroidStringComplaintDoComplaint = sent ? mboundView1Resources.getString(R.string.complaint_your_complaint_sent) : mboundView1Resources.getString(R.string.complaint_do_complaint);
            clickListenerIsNull = (sent) == (false);
        }
        // 0x6 is the listener bit plus the full bit, so a pass caused only by setSent leaves the
        // listener as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(clickListener);
        }
        // This uses the same mask as the block that computes these values, so the defaults
        // declared above are never written to the view.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setEnabled(clickListenerIsNull);
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringComplaintYourComplaintSentMboundView1AndroidStringComplaintDoComplaint);
            this.mboundView1.setTextColor(mboundView1Int$);
        }
    }

    // bit 0x1: sent, bit 0x2: clickListener, bit 0x4: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
