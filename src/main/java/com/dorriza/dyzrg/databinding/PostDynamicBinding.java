/*
 * Binds the post-editing layout to a PostActivity.DataHandler. The handler's content and title
 * observable fields fill two EditTexts, and each edit is written back into those fields through
 * two inverse listeners. Setters and observable callbacks only OR bits into dirtyFlags and request
 * a rebind. executeBindings then takes and clears the bits under the object's lock and updates
 * only the views whose masks match. The text watchers are attached only on a pass that carries bit
 * 8, which invalidateAll sets from the constructor.
 */
package com.dorriza.dyzrg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.ui.acitivies.dynamic.PostActivity;
import com.dorriza.dyzrg.ui.component.ExpandGridView;

public class PostDynamicBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the mapBindings result for the views found by id rather than by
     * binding tag; slots 0 to 2 are tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnSubmit;
    public final EditText etContent;
    public final EditText etTitle;
    public final ExpandGridView gvImage;
    /**
     * Set only through setHandler and may be null, in which case executeBindings shows no content
     * or title and unregisters both fields.
     */
    private PostActivity.DataHandler handler;
    private InverseBindingListener contentListener;
    private InverseBindingListener titleListener;
    /**
     * Bit set of pending updates, guarded by synchronized(this); the bit legend is in
     * executeBindings.
     */
    private long dirtyFlags;
    private final NestedScrollView rootScrollView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        PostDynamicBinding.sViewsWithIds.put(R.id.gvImage, 3);
        PostDynamicBinding.sViewsWithIds.put(R.id.btnSubmit, 4);
    }

    public PostDynamicBinding(final DataBindingComponent bindingComponent, final View view) {
        // The 2 declares two observable slots, registered by updateRegistration with local ids 0
        // (content) and 1 (title).
        super(bindingComponent, view, 2);
        // two-way binding: edited text is written back into the handler's fields
        this.contentListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(PostDynamicBinding.this.etContent);
                final PostActivity.DataHandler handler = PostDynamicBinding.this.handler;
                if (handler != null) {
                    final ObservableField<String> content = handler.content;
                    if (content != null) {
                        content.set(text);
                    }
                }
            }
        };
        // Works like contentListener, but for etTitle and handler.title.
        this.titleListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(PostDynamicBinding.this.etTitle);
                final PostActivity.DataHandler handler = PostDynamicBinding.this.handler;
                if (handler != null) {
                    final ObservableField<String> title = handler.title;
                    if (title != null) {
                        title.set(text);
                    }
                }
            }
        };
        // Overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        // Returns an array of 5 views indexed by binding slot; the casts below depend on that slot
        // order.
        final Object[] os = ViewDataBinding.mapBindings(bindingComponent, view, 5, PostDynamicBinding.sIncludes, PostDynamicBinding.sViewsWithIds);
        this.btnSubmit = (TextView)os[4];
        this.etContent = (EditText)os[2];
        // Clears the binding tag now that the view has been captured.
        this.etContent.setTag((Object)null);
        this.etTitle = (EditText)os[1];
        this.etTitle.setTag((Object)null);
        this.gvImage = (ExpandGridView)os[3];
        this.rootScrollView = (NestedScrollView)os[0];
        this.rootScrollView.setTag((Object)null);
        this.setRootTag(view);
        // Marks everything dirty with bit 8, so the first pass sets text, hint and visibility and
        // attaches both text watchers.
        this.invalidateAll();
    }

    public static PostDynamicBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag; any other tag, including null, ends
        // in a RuntimeException that shows the tag.
        if ("layout/activity_post_dynamic_0".equals(view.getTag())) {
            return new PostDynamicBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Reached via onFieldChange when handler.content changes. Only fieldId 0 sets bit 1 and
     * returns true; any other id is reported unhandled and leaves the flags alone.
     */
    private boolean onChangeContent(final ObservableField<String> field, final int fieldId) {
        final boolean changed = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
            default: {
                return changed;
            }
        }
    }

    /**
     * Same as onChangeContent for handler.title, but it sets bit 2.
     */
    private boolean onChangeTitle(final ObservableField<String> field, final int fieldId) {
        final boolean changed = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
            }
            default: {
                return changed;
            }
        }
    }

    /**
     * Stores the handler before setting bit 4, so the rebind it requests reads the new value. 7 is
     * the same variable id that setVariable accepts.
     */
    public void setHandler(final PostActivity.DataHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        final boolean handled = true;
        switch (variableId) {
            default: {
                return false;
            }
            case 7: {
                this.setHandler((PostActivity.DataHandler)variable);
                return handled;
            }
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeContent((ObservableField<String>)object, fieldId);
            }
            case 1: {
                return this.onChangeTitle((ObservableField<String>)object, fieldId);
            }
        }
    }

    @Override
    protected void executeBindings() {
        // dirty bits: 1 = content, 2 = title, 4 = handler, 8 = initial binding
        long dirtyFlags;
        // Copying and clearing the bits under the lock means bits set during the pass go to the
        // next rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableField<String> content = null;
        String placeHolder = null;
        boolean titleVisible = false;
        final PostActivity.DataHandler handler = this.handler;
        String titleText = null;
        String contentText = null;
        // 0xF covers all four bits, so the reads below are skipped when nothing is pending.
        if ((0xFL & dirtyFlags) != 0x0L) {
            // 0xD is content, handler or initial. For example, a title edit alone (flags 2) skips
            // this block and leaves etContent untouched.
            if ((0xDL & dirtyFlags) != 0x0L) {
                if (handler != null) {
                    content = handler.content;
                }
                // Registering a null field still drops any earlier content registration, so an old
                // handler's field no longer triggers rebinds.
                updateRegistration(0, content);
                if (content != null) {
                    contentText = content.get();
                }
            }
            // 0xC is handler or initial, so the placeholder and the question flag are re-read only
            // when the handler is replaced or everything is invalidated.
            if ((0xCL & dirtyFlags) != 0x0L) {
                boolean isQuestion;
                if (handler != null) {
                    placeHolder = handler.placeHolder;
                    isQuestion = handler.isQuestion;
                }
                else {
                    isQuestion = false;
                }
                // The title field shows for questions only; moments have none.
                titleVisible = isQuestion;
            }
            // 0xE is title, handler or initial; with flags 2 this is the only block that runs, and
            // it sets etTitle from title.get().
            if ((0xEL & dirtyFlags) != 0x0L) {
                ObservableField<String> title;
                if (handler != null) {
                    title = handler.title;
                }
                else {
                    title = null;
                }
                updateRegistration(1, title);
                if (title != null) {
                    titleText = title.get();
                }
            }
        }
        // Views are written only after all values are read; the hint and the title visibility
        // change only on handler or initial passes.
        if ((0xCL & dirtyFlags) != 0x0L) {
            this.etContent.setHint(placeHolder);
            ViewBindingAdapter.setVisible(this.etTitle, titleVisible);
        }
        if ((0xDL & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.etContent, contentText);
        }
        // Bit 8 comes only from invalidateAll, so setHandler never re-attaches the watchers. The
        // same listener objects keep writing to whichever handler is current.
        if ((0x8L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.etContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.contentListener);
            TextViewBindingAdapter.setTextWatcher(this.etTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.titleListener);
        }
        if ((0xEL & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.etTitle, titleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
}
