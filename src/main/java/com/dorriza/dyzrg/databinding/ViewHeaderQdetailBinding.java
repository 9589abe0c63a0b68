/*
 * Binds the question detail header. It reads a data handler's three observable fields (trouble
 * detail, comment count and solved flag) plus a click handler, and pushes them into its own views
 * and two included sub-headers. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits, recomputes just the
 * affected values, writes them to views, forwards the handlers to the sub-headers and then runs
 * the sub-headers' own passes. The solved flag chooses which sub-header is visible, and
 * hasPendingBindings and invalidateAll also reach into both includes.
 */
package com.dorriza.dyzrg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorriza.base.network.ApiClient;
import com.dorriza.base.ui.binding.ImageLoader;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.Resident;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.ui.acitivies.question.QuestionDetailActivity;
import com.dorriza.dyzrg.ui.view.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.wiyi.ninegridview.NineGridView;

public class ViewHeaderQdetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 10, the frame container, holds two included layouts whose bindings land in slots 12
        // and 13 of the 22-slot array that mapBindings fills.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(10,
                new String[]{"view_header_qdetail_one", "view_header_qdetail_two"},
                new int[]{12, 13},
                new int[]{R.layout.view_header_qdetail_one,
                        R.layout.view_header_qdetail_two});
        // Views that have an id but no bound expression get slots 14 to 21. They are found by id,
        // so the constructor leaves their tags as they are.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSort, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.ivTurn, 16);
        sViewsWithIds.put(R.id.ll_container, 17);
        sViewsWithIds.put(R.id.ll_container2, 18);
        sViewsWithIds.put(R.id.textView, 19);
        sViewsWithIds.put(R.id.tvComment, 20);
        sViewsWithIds.put(R.id.tvCommentText, 21);
    }
    // views
    public final de.hdodenhof.circleimageview.CircleImageView mAvatar;
    public final org.wiyi.ninegridview.NineGridView mImageGrid;
    public final ImageView mTurnIcon;
    public final LinearLayout mLlContainer;
    public final LinearLayout mLlContainer2;
    public final TextView mTextView;
    public final TextView mTvComment;
    public final TextView mTvCommentText;
    public final TextView mTvResidentName;
    public final TextView mTvCommentCount;
    public final TextView mTvFirstName;
    public final TextView mTvTitle;
    public final TextView mTvUserName;
    public final TextView mTvSort;
    public final TextView mTvTime;
    public final TextView mTvCategory;
    public final TextView mTvContent;
    public final View mViewDivider;
    // variables
    private com.dorriza.dyzrg.ui.acitivies.question.QuestionDetailActivity.DataHandler mDataHandler;
    /**
     * Only forwarded to the unsolved sub-header; no view of this layout takes a listener from it
     * directly.
     */
    private com.dorriza.dyzrg.ui.acitivies.question.QuestionDetailActivity.QuestionActions mClickHandler;

    // dirty bits: 0x1 trouble, 0x2 commentCount, 0x4 isShowSolved, 0x8 clickHandler,
    // 0x10 dataHandler, 0x20 full rebind
    private long mDirtyFlags = -1L;
    /**
     * The root is bound to slot 0 and has its tag cleared along with the other bound views.
     */
    private final LinearLayout mRoot;
    // includes
    private final com.dorriza.dyzrg.databinding.ViewHeaderQdetailOneBinding mSolvedHeader;
    private final com.dorriza.dyzrg.databinding.ViewHeaderQdetailTwoBinding mUnsolvedHeader;
    private final FrameLayout mFlContainer;

    public ViewHeaderQdetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable fields this binding can watch, matching local ids 0, 1
        // and 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.mAvatar = ((CircleImageView) bindings[7]);
        this.mAvatar.setTag(null);
        this.mImageGrid = ((NineGridView) bindings[5]);
        this.mImageGrid.setTag(null);
        this.mTurnIcon = ((ImageView) bindings[16]);
        this.mLlContainer = ((LinearLayout) bindings[17]);
        this.mLlContainer2 = ((LinearLayout) bindings[18]);
        this.mRoot = ((LinearLayout) bindings[0]);
        this.mRoot.setTag(null);
        // This frame hosts both included sub-headers, whose bindings are cast from slots 12 and 13
        // below.
        this.mFlContainer = ((FrameLayout) bindings[10]);
        this.mFlContainer.setTag(null);
        this.mSolvedHeader =
                ((ViewHeaderQdetailOneBinding) bindings[12]);
        // Both included bindings are passed to setContainedBinding once here; later rebind passes
        // run them through executeBindingsOn.
        setContainedBinding(this.mSolvedHeader);
        this.mUnsolvedHeader =
                ((ViewHeaderQdetailTwoBinding) bindings[13]);
        setContainedBinding(this.mUnsolvedHeader);
        this.mTextView = ((TextView) bindings[19]);
        this.mTvResidentName = ((TextView) bindings[9]);
        this.mTvResidentName.setTag(null);
        this.mTvComment = ((TextView) bindings[20]);
        this.mTvCommentText = ((TextView) bindings[21]);
        this.mTvCommentCount = ((TextView) bindings[11]);
        this.mTvCommentCount.setTag(null);
        this.mTvFirstName = ((TextView) bindings[8]);
        this.mTvFirstName.setTag(null);
        this.mTvTitle = ((TextView) bindings[1]);
        this.mTvTitle.setTag(null);
        this.mTvUserName = ((TextView) bindings[6]);
        this.mTvUserName.setTag(null);
        this.mTvSort = ((TextView) bindings[14]);
        this.mTvTime = ((TextView) bindings[3]);
        this.mTvTime.setTag(null);
        this.mTvCategory = ((TextView) bindings[2]);
        this.mTvCategory.setTag(null);
        this.mTvContent = ((TextView) bindings[4]);
        this.mTvContent.setTag(null);
        this.mViewDivider = ((View) bindings[15]);
        // invalidateAll() overwrites the all-ones initial flags with only the full-rebind bit,
        // 0x20. The masks below include that bit, so the first pass still sets every view.
        setRootTag(root);
        invalidateAll();
    }

    public static ViewHeaderQdetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view, including one with no tag, ends in
        // a RuntimeException instead of a mis-mapped binding.
        if ("layout/view_header_qdetail_0".equals(view.getTag())) {
            return new ViewHeaderQdetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Reached through onFieldChange for local id 0. Only field id 0 sets the trouble bit; any
     * other field id returns false and requests no rebind.
     */
    private boolean onChangeTrouble(android.databinding.ObservableField<TroubleDetail> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same pattern for local id 1; bit 0x2 makes the next pass refresh only the comment count
     * text.
     */
    private boolean onChangeCommentCount(android.databinding.ObservableField<Integer> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same pattern for local id 2; bit 0x4 makes the next pass recompute which sub-header is
     * shown.
     */
    private boolean onChangeIsShowSolved(android.databinding.ObservableField<Boolean> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * The id 7 passed to notifyPropertyChanged must match the case for this setter in setVariable.
     * The sub-headers use the same id for their data handler.
     */
    public void setDataHandler(QuestionDetailActivity.DataHandler DataHandler) {
        this.mDataHandler = DataHandler;
        synchronized (this) {
            // Bit 0x10 is part of the 0x31, 0x32, 0x34 and 0x30 masks, so a new handler makes the
            // next pass re-read all three fields and forward the handler to both sub-headers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Sets bit 0x8, which only the 0x28 mask in executeBindings tests, so a new click handler is
     * forwarded without re-reading any field. Id 4 must match setVariable.
     */
    public void setClickHandler(QuestionDetailActivity.QuestionActions ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 7:
                setDataHandler((QuestionDetailActivity.DataHandler) variable);
                return true;
            case 4:
                setClickHandler((QuestionDetailActivity.QuestionActions) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTrouble((android.databinding.ObservableField<TroubleDetail>) object, fieldId);
            case 1:
                return onChangeCommentCount((android.databinding.ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeIsShowSolved((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock, so a change that arrives during this pass
        // sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mIsShowSolvedGONE = 0;
        int mIsShowSolvedVISIBLE = 0;
        String content = null;
        boolean imagesEmpty = false;
        String createTime = null;
        QuestionDetailActivity.QuestionActions clickHandler = mClickHandler;
        String userName = null;
        android.databinding.ObservableField<TroubleDetail> trouble = null;
        String title = null;
        QuestionDetailActivity.DataHandler dataHandler = mDataHandler;
        String category = null;
        String residentName = null;
        int urgencyLevelFlag = 0;
        Resident resident = null;
        String residentFirstName = null;
        String commentCountText = null;
        String avatarUrl = null;

        // 0x37 covers every bit that feeds a derived value, so a pass caused only by the click
        // handler (0x8) skips all reads here.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // Reading the field from the current handler and registering it under local id 0
                // moves the listener when the handler is replaced. With a null handler the
                // registration gets null and the values below keep their defaults.
                trouble = ((dataHandler != null) ? dataHandler.trouble : null);
                updateRegistration(0, trouble);
                TroubleDetail troubleDetail = (trouble != null) ? trouble.get() : null;
                User user;
                ArrayList<String> images;
                // With no trouble detail the text values stay null, the urgency flag stays 0, and
                // the null image list makes the grid count as empty.
                if (troubleDetail != null) {
                    content = troubleDetail.content;
                    createTime = troubleDetail.getCreateTime();
                    userName = troubleDetail.getUserName();
                    user = troubleDetail.user;
                    images = troubleDetail.images;
                    title = troubleDetail.title;
                    category = troubleDetail.category;
                    residentName = troubleDetail.getResidentName();
                    urgencyLevelFlag = troubleDetail.getUrgencyLevelFlag();
                    resident = troubleDetail.resident;
                } else {
                    images = null;
                    user = null;
                }
                String avatar = (user != null) ? user.avatar : null;
                // A null list counts as zero images, which hides the grid; for example, three
                // images give imageCount 3 and imagesEmpty false, so the grid shows.
                int imageCount = (images != null) ? images.size() : 0;
                residentFirstName = (resident != null) ? resident.getFirstName() : null;
                avatarUrl = ApiClient.buildUrl(avatar);
                imagesEmpty = imageCount == 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                android.databinding.ObservableField<Integer> commentCount = ((dataHandler != null) ? dataHandler.commentCount : null);
                updateRegistration(1, commentCount);

                // safeUnbox turns a null Integer into 0, so an unset count displays "0", while a
                // count of 12 displays "12".
                commentCountText = String.valueOf(android.databinding.DynamicUtil.safeUnbox(commentCount != null ? commentCount.get() : null));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                android.databinding.ObservableField<Boolean> isShowSolved = ((dataHandler != null) ? dataHandler.isShowSolved : null);
                updateRegistration(2, isShowSolved);

                // A null Boolean unboxes to false, so when the flag has no value the unsolved
                // sub-header is the one shown.
                boolean mIsShowSolved = android.databinding.DynamicUtil.safeUnbox(isShowSolved != null ? isShowSolved.get() : null);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (mIsShowSolved) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }

                // mIsShowSolvedVISIBLE holds the solved sub-header's visibility and
                // mIsShowSolvedGONE holds the unsolved one's. True gives VISIBLE and GONE, false
                // gives GONE and VISIBLE, so exactly one sub-header shows.
                if (mIsShowSolved) {
                    mIsShowSolvedGONE = android.view.View.GONE;
                    mIsShowSolvedVISIBLE = android.view.View.VISIBLE;
                } else {
                    mIsShowSolvedGONE = android.view.View.VISIBLE;
                    mIsShowSolvedVISIBLE = android.view.View.GONE;
                }
            }
        }

        // Trouble, handler and full-rebind bits rewrite every view filled from the trouble detail
        // together, and clear them to null when the detail is absent.
        if ((dirtyFlags & 0x31L) != 0) {
            ImageLoader.load(this.mAvatar, avatarUrl, getDrawableFromResource(this.mAvatar, R.drawable.img_avatar));
            ViewBindingAdapter.setGone(this.mImageGrid, imagesEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvResidentName, residentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvFirstName, residentFirstName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, title);
            // The urgency flag picks the title's left drawable; it is 0 when there is no detail.
            ViewBindings.setDrawableLeft(this.mTvTitle, urgencyLevelFlag);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvUserName, userName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTime, createTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvCategory, category);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvContent, content);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mSolvedHeader.getRoot().setVisibility(mIsShowSolvedVISIBLE);
            this.mUnsolvedHeader.getRoot().setVisibility(mIsShowSolvedGONE);
        }
        // The sub-headers observe the same trouble field under their own registrations, so only a
        // handler change or a full rebind needs to hand the handler down again.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mSolvedHeader.setDataHandler(dataHandler);
            this.mUnsolvedHeader.setDataHandler(dataHandler);
        }
        // Only the unsolved sub-header declares a click handler variable.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mUnsolvedHeader.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvCommentCount, commentCountText);
        }
        // Runs after the forwarding above, so the sub-headers bind with the handlers set in this
        // same pass.
        executeBindingsOn(mSolvedHeader);
        executeBindingsOn(mUnsolvedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or either included header has dirty bits, so a
            // caller waiting for idle also waits on the sub-headers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mSolvedHeader.hasPendingBindings()) {
            return true;
        }
        if (mUnsolvedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the flags to the full-rebind bit alone and invalidates both includes, so the next
     * pass rewrites every view in the header and in each sub-header.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        mSolvedHeader.invalidateAll();
        mUnsolvedHeader.invalidateAll();
        requestRebind();
    }
}
