/*
 * Binds a policy article row: cover image, title, create time and category. setArticle stores the
 * article, ORs bit 1 into mDirtyFlags under the object's lock and requests a rebind; invalidateAll
 * sets bit 2. For either bit, executeBindings takes and clears the mask, reads the article and
 * writes every bound view. The divider is only located, never written.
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

public class PolicyItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;


    private static final SparseIntArray sViewsWithIds;

    static {
        // The id table puts the view with id R.id.view, which has no binding expression, into slot
        // 5, where it is kept as divider.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 5);
    }

    public final ImageView coverView;
    private final FrameLayout container;
    public final TextView titleText;
    public final TextView createTimeText;
    public final TextView categoryText;
    public final View divider;
    private Article article;

    /**
     * Bit 1 marks a new article and bit 2 a full rebind. Starting at -1 keeps hasPendingBindings()
     * true until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public PolicyItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Six slots: 0 to 4 come from binding tags and 5 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.coverView = (ImageView) bindings[1];
        this.coverView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.createTimeText = (TextView) bindings[3];
        this.createTimeText.setTag(null);
        this.categoryText = (TextView) bindings[4];
        this.categoryText.setTag(null);
        // The divider is found by id, not by a binding tag, so its tag is left as it is.
        this.divider = (View) bindings[5];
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
            // Assignment drops a pending bit 1, but bit 2 alone passes the mask of 3, so the
            // article is still read.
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
        // The field is written before the bit so the following rebind reads this article.
        this.article = article;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to super, so only setArticle and invalidateAll start a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step keeps a setArticle call made during this
        // pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Article article = this.article;
        String categoryText = null;
        String articleCoverUrl = null;
        String createTimeText = null;
        String titleText = null;
        boolean articleHasCover = false;
        boolean notArticleHasCover = false;

        if ((dirtyFlags & 3L) != 0) {

            // With a null article every text stays null and hasCover stays false, so the cover is
            // hidden.
            if (article != null) {
                // read article.title
                titleText = article.title;
                // read article.hasCover()
                articleHasCover = article.hasCover();
                // read article.category
                categoryText = article.category;
                // read article.cover
                articleCoverUrl = article.cover;
                // read article.createTime
                createTimeText = article.getCreateTime();
            }

            // read !article.hasCover()
            notArticleHasCover = !articleHasCover;

            // read ApiClient.buildUrl(article.cover)
            articleCoverUrl = ApiClient.buildUrl(articleCoverUrl);
        }

        if ((dirtyFlags & 3L) != 0) {
            // The cover is gone when the article has no cover or there is no article, yet the load
            // below still runs, with a URL built from null in the second case.
            ViewBindingAdapter.setGone(this.coverView, notArticleHasCover);
            ImageLoader.load(this.coverView, articleCoverUrl, getDrawableFromResource(this.coverView, R.drawable.img_default));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, createTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, categoryText);
        }
    }

    public static PolicyItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other tag, including null, throws.
        if (!"layout/view_item_policy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PolicyItemBinding(bindingComponent, view);
    }
}
