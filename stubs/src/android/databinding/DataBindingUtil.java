/*
 * Stand-in for the data binding runtime (android.databinding, not served): inflates a layout
 * and hands back its binding, found through the app's DataBinderMapperImpl.
 */
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapperImpl MAPPER = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        boolean attached = parent != null && attachToParent;
        int before = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Only the first added view is bound; when a merge layout adds several views, the library
        // binds all of them, and setContentView below does the same.
        return bind(null, attached ? parent.getChildAt(before) : view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(null, content.getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding == null) {
            binding = MAPPER.getDataBinder(component, root, layoutId);
        }
        return (T) binding;
    }
}
