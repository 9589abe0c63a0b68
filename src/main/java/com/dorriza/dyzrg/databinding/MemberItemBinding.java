/*
 * Binds an article row that has an avatar image and three texts. setArticle stores the article,
 * ORs bit 1 into mDirtyFlags under the object's lock and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings takes and clears the mask and, when either bit is set, reads the
 * article and writes every view. There is no click handling.
 */
package com.dorriza.dyzrg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.base.network.ApiClient;
import com.dorriza.base.ui.binding.ImageLoader;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.Article;

public class MemberItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView avatarView;
    private final FrameLayout container;
    public final TextView createTimeText;
    public final TextView nameText;
    public final TextView titleText;
    private Article article;

    /**
     * Bit 1 marks a new article and bit 2 a full rebind. Starting at -1 keeps hasPendingBindings()
     * true until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public MemberItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Five slots come from the layout's binding tags: 0 the root, 1 the avatar, 2 the title, 3
        // the create time and 4 the name.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.createTimeText = (TextView) bindings[3];
        this.createTimeText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending bit 1, but bit 2 alone passes the mask of 3 in
            // executeBindings, so the article is still read.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 10:
                setArticle((Article) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setArticle(Article article) {
        // The field is set before the bit so the rebind that follows reads this article.
        this.article = article;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes zero observed fields, so only setArticle and invalidateAll start a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock keeps a setArticle call made during this
        // pass for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Article article = this.article;
        String cover = null;
        String nameText = null;
        String title = null;
        String createTimeText = null;
        boolean articleHasCover = false;
        boolean notArticleHasCover = false;
        String articleCoverUrl = null;

        if ((dirtyFlags & 3L) != 0) {

            // With a null article every text stays null and hasCover stays false.
            if (article != null) {
                // read article.name
                nameText = article.getName();
                // read article.title
                title = article.title;
                // read article.hasCover()
                articleHasCover = article.hasCover();
                // read article.cover
                cover = article.cover;
                // read article.createTime
                createTimeText = article.getCreateTime();
            }

            // read !article.hasCover()
            notArticleHasCover = !articleHasCover;

            // read ApiClient.buildUrl(article.cover)
            articleCoverUrl = ApiClient.buildUrl(cover);
        }

        if ((dirtyFlags & 3L) != 0) {
            ViewBindingAdapter.setGone(this.avatarView, notArticleHasCover);
            // The image load runs even when the avatar was just hidden.
            ImageLoader.load(this.avatarView, articleCoverUrl, getDrawableFromResource(this.avatarView, R.drawable.img_default));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, createTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    public static MemberItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other tag, including null, throws.
        if (!"layout/view_item_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MemberItemBinding(bindingComponent, view);
    }
}
