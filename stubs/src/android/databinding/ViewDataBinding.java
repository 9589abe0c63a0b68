/*
 * Stand-in for the data binding runtime (android.databinding, not served): the base class of
 * the generated bindings, with the members they call. Rebinds are posted to the main thread.
 */
package android.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    /**
     * Bindings are looked up in this weak map keyed by root view, whereas the library stores the
     * binding as a tag on the root, so view tags stay untouched here.
     */
    private static final Map<View, ViewDataBinding> ROOTS = new WeakHashMap<>();

    private final View root;
    private final FieldListener[] fieldListeners;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            // This runs even when the root is detached; the library's rebind instead waits until
            // the root is attached to a window.
            executePendingBindings();
        }
    };
    private boolean pendingRebind;
    private boolean executing;
    private ViewDataBinding containingBinding;

    /**
     * bindingComponent is ignored here; the library keeps it for its binding adapters.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
    }

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public View getRoot() {
        return root;
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : ROOTS.get(view);
    }

    protected void setRootTag(View view) {
        ROOTS.put(view, this);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    /** Schedules executePendingBindings on the main thread; a contained binding asks its container. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // This is a plain Handler post; on newer platforms the library posts a Choreographer frame
        // callback instead.
        handler.post(rebind);
    }

    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Listens to observable in slot localFieldId; null only drops the old one. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener listener = fieldListeners[localFieldId];
        if (listener != null) {
            if (listener.target == observable) {
                return false;
            }
            listener.target.removeOnPropertyChangedCallback(listener);
            fieldListeners[localFieldId] = null;
        }
        if (observable == null) {
            return listener != null;
        }
        listener = new FieldListener(this, localFieldId, observable);
        fieldListeners[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    private static class FieldListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        final Observable target;

        FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                target.removeOnPropertyChangedCallback(this);
            } else if (owner.onFieldChange(localFieldId, sender, propertyId)) {
                owner.requestRebind();
            }
        }
    }

    /**
     * Fills the slots from the root's layout tag, the binding_N tags, the ids in viewsWithIds and
     * the included layouts.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith("binding_")) {
            index = Integer.parseInt(tag.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() > 0) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] layouts = includes != null && index >= 0 ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only a single child tagged layout/<name>_0 counts as the include, so an included
            // merge layout that spans several children is not bound as one, unlike in the library.
            int include = layouts == null ? -1 : findInclude(layouts, child.getTag());
            if (include >= 0) {
                int slot = includes.indexes[index][include];
                if (bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(component, child, includes.layoutIds[index][include]);
                }
            } else {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int findInclude(String[] layouts, Object tag) {
        for (int i = 0; i < layouts.length; i++) {
            if (("layout/" + layouts[i] + "_0").equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
