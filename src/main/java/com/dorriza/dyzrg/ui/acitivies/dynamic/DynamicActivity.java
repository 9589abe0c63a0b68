/*
 * Shows a paged, pull-to-refresh list of moments, either the user's own or everyone's depending on
 * the DYNAMIC_TYPE extra. Users can like, comment on, reply to and delete moments. DataHandler
 * holds the screen state shared by the layout binding, the adapter's click handlers and the
 * network callbacks: the moment and user being answered, the comment text, the list type and the
 * signed-in user. That state is saved and restored with the instance state. listLoader fetches
 * pages into MomentAdapter, driven by the PtrFrameLayout refresh and load-more callbacks. Each
 * network action, when accepted, patches the adapter's data in place and redraws it instead of
 * reloading.
 */
package com.dorriza.dyzrg.ui.acitivies.dynamic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import retrofit2.Response;

import com.squareup.picasso.Picasso;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.model.response.PagedResponse;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.paging.PagedPresenter;
import com.dorriza.base.ui.adapter.BaseListAdapter;
import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.base.util.EmptyViews;
import com.dorriza.base.viewmodel.NavigationBar;
import com.dorriza.base.viewmodel.ViewModelHelper;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.databinding.CommunicationItemBinding;
import com.dorriza.dyzrg.databinding.MyPostActivityBinding;
import com.dorriza.dyzrg.model.Comment;
import com.dorriza.dyzrg.model.Moment;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.data.UserSession;
import com.dorriza.dyzrg.ui.acitivies.ImagePreviewActivity;
import com.dorriza.dyzrg.ui.adapter.NineGridImageAdapter;
import com.dorriza.dyzrg.ui.component.CommentView;
import com.dorriza.dyzrg.ui.component.MyRelativeLayout;

import org.parceler.Parcel;
import org.wiyi.ninegridview.NineGridView;

/**
 * @Description: 动态
 */
public class DynamicActivity extends BaseActivity {
    /**
     * Assigned in setupContent. listLoader's callbacks and loadData dereference it, so neither may
     * run before setupContent.
     */
    private PtrFrameLayout ptrFrame;

    /**
     * Restored in onCreate before initTitle writes to it. The adapter's click handlers change
     * moment and user to choose which moment a new comment goes to and whom it answers.
     */
    public DataHandler dataHandler;

    public MyPostActivityBinding momentsBinding;
    /**
     * Created with the activity so that initTitle can set showDelete on it before setupContent
     * attaches it to the list.
     */
    private MomentAdapter momentAdapter = new MomentAdapter();

    /**
     * 点赞
     */
    private void likeMoment(long id,final int position) {
        // The like is applied locally only when handleApiResponse returns false: isLike is set,
        // master is added to the moment at position, and the list redraws. position was captured
        // at bind time, so it must still index the same moment when the reply arrives.
        ApiServiceHolder.getInstance(this).likeMoment(id).enqueue(new BaseCallback<DataResponse<Object>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<Object> response) {
                if (!handleApiResponse(response)) {
                    showToast(response.getMessage());
                    momentAdapter.addLike(dataHandler.master,position);
                }
            }

            @Override
            public void onError(ApiError error) {
                handleError(error);
            }
        });
    }

    /**
     * 取消点赞
     * @param id
     */
    private void unlikeMoment(long id,final int position) {

        // Mirror of likeMoment: when handleApiResponse returns false, isLike is cleared and master
        // is removed from the moment at position.
        ApiServiceHolder.getInstance(this).unlikeMoment(id).enqueue(new BaseCallback<DataResponse<Object>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<Object> response) {
                if (!handleApiResponse(response)) {
                    showToast(response.getMessage());
                    momentAdapter.removeLike(dataHandler.master,position);
                }
            }

            @Override
            public void onError(ApiError error) {
                handleError(error);
            }
        });
    }

    /**
     * 删除评论
     * @param comment
     * @param index
     */
    private void confirmDeleteComment(final Comment comment, final int index, final int momentPosition) {
        // Only the positive button sends the delete request; the negative button just dismisses
        // the dialog.
        new AlertDialog.Builder(this).setMessage("确定删除评论吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteComment(comment, index, momentPosition);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * The loading indicator is hidden on both success and error. index is the comment's position
     * inside the moment at momentPosition, as reported by CommentView.
     */
    public void deleteComment(Comment comment, final int index, final int momentPosition) {
        showLoading();
        ApiServiceHolder.getInstance(this)
                .deleteComment(comment.id)
                .enqueue(new BaseCallback<DataResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<?> resp, DataResponse<Object> response) {
                        hideLoading();
                        if (!handleApiResponse(response)) {
                            showToast(response.getMessage());
                            momentAdapter.removeComment(index,momentPosition);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        hideLoading();
                        handleError(error);
                    }
                });
    }

    /**
     * 发布评论
     * @param moment
     * @param replyId
     */
    private void submitComment(Moment moment, String replyId) {
        // The text comes from dataHandler.comment. Null or empty text only shows a toast and sends
        // nothing. replyId is empty for a top-level comment.
        String commentStr = dataHandler.comment.get();

        if (TextUtils.isEmpty(commentStr)) {
            showToast("请输入评论内容");
        } else {
            postComment(moment, commentStr, replyId);
        }
    }

    private void confirmDeleteMoment(final Moment moment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("点击确定删除动态");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteMoment(moment);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void deleteMoment(final Moment moment) {
        showLoading();
        // The moment is removed by id rather than by position, so the removal still hits the right
        // row if the list has shifted meanwhile.
        ApiServiceHolder.getInstance(this).deleteMoment(moment.id).enqueue(new BaseCallback<DataResponse<Object>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<Object> response) {
                hideLoading();
                if (!handleApiResponse(response)) {
                    showToast(response.message);
                    // removeMoment does not notify the adapter, so the list only redraws because
                    // of the next call.
                    momentAdapter.removeMoment(moment);
                    momentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiError error) {
                hideLoading();
                handleError(error);
            }
        });
    }

    private void postComment(Moment moment, String commentStr, String replyId) {
        showLoading();
        // The moment id is sent as its decimal string, for example 15 becomes "15".
        ApiServiceHolder.getInstance(this)
                .addMomentComment((moment.id + ""), commentStr, replyId)
                .enqueue(new BaseCallback<DataResponse<Comment>>() {
                    @Override
                    public void onSuccess(Response<?> resp, DataResponse<Comment> response) {
                        hideLoading();
                        if (!handleApiResponse(response)) {
                            // The typed text is cleared only after success, so a failed post keeps
                            // it. The returned Comment is appended to the moment and shows after
                            // the redraw.
                            dataHandler.comment.set("");
                            moment.addComment(response.data);
                            momentAdapter.notifyDataSetChanged();
                            hideKeyboard();
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        hideLoading();
                        handleError(error);
                    }
                });
    }

    /**
     * 预览图片
     */
    private void previewImages(Moment moment, int position) {
        // The grid displays thumbs, but the preview receives the full images list plus the tapped
        // index, so both lists must be in the same order.
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("MULTI_IMAGES", moment.images);
        intent.putExtra("photo_position", position);
        startActivity(intent);
    }

    /**
     * Loads pages of moments into the adapter given through setView. Type 0 requests the user's
     * own moments, and any other type requests all moments, each using the page returned by
     * nextPage.
     */
    private final PagedPresenter<Moment> listLoader = new PagedPresenter<Moment>() {
        @Override
        protected void requestData() {
            int page = nextPage();
            if (dataHandler.type == 0) { //我发布的交流
                ApiServiceHolder.getInstance(getApplicationContext())
                        .getMyMoments(page)
                        .enqueue(getCallback());
            } else { //党员交流园地
                ApiServiceHolder.getInstance(getApplicationContext())
                        .getAllMoments(page)
                        .enqueue(getCallback());
            }
        }

        @Override
        protected void onRequestError(ApiError error) {
            ptrFrame.refreshComplete();
            handleError(error);
        }

        @Override
        protected void onRequestSuccess(PagedResponse<Moment> response) {
            // The first page ends the pull refresh and turns load-more back on. Later pages end
            // load-more, and hasMore tells the frame whether to keep offering it.
            if (isFirstPage()) {
                ptrFrame.setLoadMoreEnable(true);
                ptrFrame.refreshComplete();
            } else {
                ptrFrame.loadMoreComplete(hasMore());
            }
        }
    };

    private void hideKeyboard() {

        getInputMethodManager().hideSoftInputFromWindow(momentsBinding.etComment.getWindowToken(), 0);
    }

    private void showKeyboard() {
        // The input bar is made visible and focused first. The soft keyboard is requested 100 ms
        // later through a Handler rather than at once.
        momentsBinding.flComment.setVisibility(View.VISIBLE);
        //请求焦点
        momentsBinding.etComment.requestFocus();

        /**
         * 延时弹出软键盘
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getInputMethodManager().showSoftInput(momentsBinding.etComment, 0);
            }
        }, 100);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // dataHandler is stored before the superclass saves its own state, and onCreate reads it
        // back.
        ViewModelHelper.save(outState, dataHandler);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**取消触摸事件*/
        setTouchEnabled(false);
        // Restoring comes first because initTitle writes type into dataHandler and later steps
        // read it.
        dataHandler = ViewModelHelper.restore(savedInstanceState, DataHandler.class);

        initTitle();
        super.onCreate(savedInstanceState);
    }

    private void initTitle() {
        NavigationBar bar = getNavigationBar();
        // The intent extra overrides any restored type and defaults to 0. Type 1 shows the
        // community list; every other value shows the own-posts title and enables delete icons.
        // For example, with no extra, type is 0: the own-posts title and getMyMoments.
        dataHandler.type = getIntent().getIntExtra("DYNAMIC_TYPE", 0);

        bar.rightIcon = R.drawable.ic_message;
        if (dataHandler.type == 1) {
            bar.title = "党员交流园地";
        } else {
            bar.title = "我发布的交流";
            momentAdapter.showDelete = true;
        }
    }

    /**
     * The companion parcelable class writes these seven fields in a fixed order.
     */
    @Parcel
    public static class DataHandler {
        public ObservableField<Boolean> showComment = new ObservableField<>(false);
        public ObservableField<String> comment = new ObservableField<>("");
        public int type;
        public boolean isKeyboardShow;

        /**
         * Author of the comment being answered; null means a top-level comment.
         */
        public User user;
        public Moment moment;

        /**
         * The signed-in user, taken from UserSession in setupContent. It is compared by id to find
         * the user's own comments and likes.
         */
        public User master;

        /**
         * With no user it returns "", otherwise the user's id as text, for example 42 becomes
         * "42".
         */
        public String getReplyId() {
            if (user == null)
                return "";
            return user.id + "";
        }
    }

    @Override
    public void onClickRightButton(View v) {
        startActivity(new Intent(this, CommentActivity.class));
    }

    @Override
    protected void setupContent(ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and attached to container, then bound to dataHandler.
        momentsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mypost, container, true);
        momentsBinding.setDataHandler(dataHandler);

        // Reset from the session on every setupContent, so any master restored from saved state is
        // replaced.
        dataHandler.master = UserSession.getInstance(this).getUser();

        momentsBinding.lvComment.setAdapter(momentAdapter);

        listLoader.setView(momentAdapter);

        ptrFrame = momentsBinding.pullRefresh;
        // A pull, or loadData's autoRefresh, restarts listLoader from the first page.
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                listLoader.refresh();
            }
        });

        ptrFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                listLoader.loadNextPage();
            }
        });



        momentsBinding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment(dataHandler.moment, dataHandler.getReplyId());
            }
        });

        // isKeyboardShow follows the keyboard. When the keyboard hides, the input bar is hidden
        // 120 ms later.
        momentsBinding.root.setKeyboardListener(new MyRelativeLayout.OnKeyboardListener() {
            @Override
            public void onKeyboardShown() {
                dataHandler.isKeyboardShow = true;
            }

            @Override
            public void onKeyboardHidden() {
                dataHandler.isKeyboardShow = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        momentsBinding.flComment.setVisibility(View.GONE);
                    }
                }, 120);

            }
        });

        // Tapping a row only dismisses the keyboard.
        momentsBinding.lvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard();
            }
        });

        View emptyView =  EmptyViews.createEmptyView(momentsBinding.root);
        momentsBinding.lvComment.setEmptyView(emptyView);
        // Asks the frame to refresh; its PtrHandler above then calls listLoader.refresh.
        loadData();
    }

    public void loadData() {
        ptrFrame.autoRefresh();
    }

    /**
     * Inner class so its click handlers can reach dataHandler, momentsBinding and the activity's
     * network methods.
     */
    private class MomentAdapter extends BaseListAdapter<Moment> {
        /**
         * Set true by initTitle for every type other than 1, and bound to each row's delete icon.
         */
        private boolean showDelete = false;

        @Override
        protected int getLayoutId(int position) {
            return R.layout.view_item_communica;
        }

        /**
         * index is the comment's position inside the moment's comments, not a row position.
         */
        public void removeComment(int index,int momentPosition) {
            Moment moment = getData().get(momentPosition);
            moment.comments.remove(index);
            notifyDataSetChanged();
        }

        /**
         * master is passed in rather than read from dataHandler, and removeLikeUser takes care of
         * the moment's like users.
         */
        public void removeLike(User master,int position) {
            Moment moment = getData().get(position);
            moment.isLike=false;
            moment.removeLikeUser(master);
            notifyDataSetChanged();
        }

        public void addLike(User master,int position) {
            Moment moment = getData().get(position);
            moment.isLike=true;
            moment.addLikeUser(master);
            notifyDataSetChanged();
        }

        @Override
        protected void bindData(ViewDataBinding binding, final Moment moment, final int position) {
            // The cast holds because every row uses view_item_communica.
            CommunicationItemBinding itemBinding = (CommunicationItemBinding) binding;
                itemBinding.commentView.setData(moment.comments);

            // A new grid adapter is made on each bind from the moment's thumbnails.
            itemBinding.imagesView.setAdapter(new NineGridImageAdapter(itemBinding.getRoot().getContext(), moment.thumbs));

            itemBinding.setShowDelete(showDelete);

            itemBinding.imagesView.setOnImageClickListener(new NineGridView.OnImageClickListener() {
                @Override
                public void onImageClick(int index, View v) {
                    previewImages(moment, index);
                }
            });
            itemBinding.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDeleteMoment(moment);
                }
            });

            // && binds before ||, so the likes area shows when there is at least one comment or
            // likeCount is non-zero. For example, no comments and 3 likes shows it, while null
            // comments and 0 likes hides it.
            if (moment.comments!=null&& moment.comments.size()>0 || moment.likeCount!=0){
                itemBinding.setShowLikes(true);
            }else {
                itemBinding.setShowLikes(false);
            }

            itemBinding.commentView.setOnClickCommentListener(new CommentView.OnCommentClickListener() {
                @Override
                public void onCommentClick(View v, Comment comment, int index) {
                    // The moment is recorded before the null check, so even a missing comment
                    // retargets later sends to this moment.
                    dataHandler.moment = moment;

                    if (comment == null) {
                        showToast("该评论不存在");
                    } else {
                        // Tapping your own comment offers to delete it. Tapping anyone else's sets
                        // up a reply to that author and opens the keyboard only if it is not
                        // already shown.
                        if (comment.user.id == dataHandler.master.id) {
                            confirmDeleteComment(comment, index,position);
                        } else {
                            dataHandler.user = comment.user;
                            momentsBinding.etComment.setHint("回复:" + comment.user.name);

                            if (!dataHandler.isKeyboardShow) {
                                showKeyboard();
                            }
                        }
                    }
                }
            });

            itemBinding.likeView.setLikeUsers(moment.likeUsers);

            // The loop stops at the first like by master with isLike true, and every other user
            // met before that sets it false. For example, [A, master] gives false, then true. A
            // null or empty list leaves isLike as the server sent it.
            if (moment.likeUsers != null && moment.likeUsers.size() > 0) {
                for (User user : moment.likeUsers) {
                    if (user.id == dataHandler.master.id) {
                        moment.isLike = true;
                        break;
                    } else {
                        moment.isLike = false;
                    }
                }
            }

            // The heart icon follows isLike after the check above.
            if (moment.isLike) {
                Picasso.with(getApplicationContext()).load(R.drawable.ic_heart_like).into(itemBinding.likeIcon);
            } else {
                Picasso.with(getApplicationContext()).load(R.drawable.ic_heart_normal).into(itemBinding.likeIcon);
            }

            itemBinding.commentIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataHandler.moment = moment;
                    // Clearing user makes getReplyId return "", so the next send is a top-level
                    // comment.
                    dataHandler.user = null;

                    momentsBinding.etComment.setHint("发表一下您的感想吧~");
                    showKeyboard();
                }
            });

            itemBinding.likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current isLike chooses the request, so each tap toggles the like.
                    if (moment.isLike){
                        unlikeMoment(moment.id,position);
                    }else {
                        likeMoment(moment.id,position);
                    }
                }
            });
            // The base binding runs last, after the row-specific views and listeners are set.
            super.bindData(binding, moment, position);
        }

        /**
         * Removes only the first moment with a matching id and does not notify; the caller must
         * redraw.
         */
        public void removeMoment(Moment moment) {
            for (int i = 0; i < getData().size(); i++) {
                Moment item = getData().get(i);
                if (moment.id == item.id) {
                    getData().remove(i);
                    break;
                }
            }
        }
    }


}
