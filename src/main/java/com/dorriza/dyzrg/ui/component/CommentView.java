/*
 * Renders a list of comments as one text row per comment inside a linear layout and reports row
 * taps to a listener. setData stores the list, clears old rows and rebuilds them, so each call
 * fully replaces what is shown. Each row's text is rich text built by HtmlUtils from the author
 * name, the optional reply-target name and the content, then parsed by Html.fromHtml. getDataList
 * hands back the stored list itself, or a new empty list when none was set.
 */
package com.dorriza.dyzrg.ui.component;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.Comment;
import com.dorriza.dyzrg.ui.util.HtmlUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentView extends LinearLayout {

    /**
     * Held by reference from setData, so later changes to the caller's list show up only on the
     * next setData call.
     */
    private List<Comment> comments;
    private OnCommentClickListener clickListener;

    public CommentView(Context context) {
        super(context);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null list, a moment without comments, renders no rows. Rows are appended, so the views
     * must already be cleared.
     */
    private void renderComments() {
        // The null check sits in the loop condition, so a null list ends the loop before size() is
        // called.
        for (int i = 0; comments != null && i < comments.size(); i++) {
            final Comment comment = comments.get(i);
            // Inflating with attachToRoot false keeps the row's layout params from this parent
            // while leaving addView to attach it.
            final TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_item_moment_comment, this, false);

            textView.setText(Html.fromHtml(HtmlUtils.formatRichLabel(comment.getUserName(), comment.getReplyName(), comment.content)));
            addView(textView);

            // The position is copied into a final local so the click handler reports this row's
            // index, for example 2 for the third comment.
            final int index = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps before a listener is set are ignored; because the listener is read at
                    // click time, a later setOnClickCommentListener still applies to existing
                    // rows.
                    if (clickListener != null) {
                        clickListener.onCommentClick(view,comment, index);
                    }
                }
            });
        }
    }

    public List<Comment> getDataList() {
        return comments == null ? new ArrayList<Comment>() : comments;
    }

    public void setData(List<Comment> data) {
        comments = data;
        // Clearing must come before rendering because renderComments only appends rows.
        removeAllViews();
        renderComments();
    }

    public void setOnClickCommentListener(OnCommentClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnCommentClickListener {
        void onCommentClick(View view, Comment comment, int pos);
    }
}
