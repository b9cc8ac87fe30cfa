/*
 * Concrete binding for fragment_advert_state, keeping a dirty-flag word with one bit per variable:
 * 0x1 for advert, 0x2 for state, 0x4 for a full invalidate. Construction maps the root and five
 * id-mapped views into a six-slot array, passes them to the base and calls invalidateAll.
 * setAdvert and setState, whether called directly or through setVariable, store the value, OR in
 * their bit, notify listeners and request a rebind. executeBindings then takes and clears the
 * flags under the lock.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAdvertStateBindingImpl extends FragmentAdvertStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 here must line up with the order of the casts passed to the super
        // constructor.
        sViewsWithIds.put(ru.albenix.amru.R.id.b_ok, 1);
        sViewsWithIds.put(ru.albenix.amru.R.id.iv_close, 2);
        sViewsWithIds.put(ru.albenix.amru.R.id.rl_container, 3);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_description, 4);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_title, 5);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentAdvertStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and five views found by id at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAdvertStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields; the two variables are plain values, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tag left from the tree walk; setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit from the flag mapping, separate from the variable bits
                // 0x1 and 0x2.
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
        // Dispatches on the BR id. A value of the wrong type fails the cast with
        // ClassCastException, and an unknown id leaves everything untouched and returns false.
        if (ru.albenix.amru.BR.advert == variableId) {
            setAdvert((ru.albenix.amru.model.Advert) variable);
        }
        else if (ru.albenix.amru.BR.state == variableId) {
            setState((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdvert(@Nullable ru.albenix.amru.model.Advert Advert) {
        this.mAdvert = Advert;
        synchronized(this) {
            // Example: after construction the word is 0x4; setAdvert makes it 0x5 and a later
            // setState makes it 0x7, until executeBindings resets it to 0.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners about the new value before the rebind is scheduled.
        notifyPropertyChanged(ru.albenix.amru.BR.advert);
        super.requestRebind();
    }
    public void setState(@Nullable java.lang.Integer State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x2 belongs to state alone, so a pending advert change stays marked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ru.albenix.amru.BR.state);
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
            // The snapshot and reset happen in one locked block so a setter running at the same
            // time cannot have its bit cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advert
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
