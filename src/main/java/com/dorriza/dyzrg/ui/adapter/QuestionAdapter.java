/*
 * List adapter for TroubleDetail rows. In "my questions" mode it expands the rows whose author is
 * the signed-in user. The user is read once from UserSession at construction, and the click
 * handler from setListener goes into every row binding. Rows are updated or removed by matching
 * the question id, not the object.
 */
package com.dorriza.dyzrg.ui.adapter;

import android.databinding.ViewDataBinding;
import android.content.Context;
import android.util.Log;

import com.dorriza.base.ui.adapter.BaseListAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.data.UserSession;
import com.dorriza.dyzrg.databinding.QuestionItemBinding;
import com.dorriza.dyzrg.model.TroubleDetail;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.ui.acitivies.question.MyQuestionActivity;

public class QuestionAdapter extends BaseListAdapter<TroubleDetail> {

    private boolean myQuestionsOnly;
    private User currentUser;

    public QuestionAdapter(boolean myQuestions, Context context) {
        myQuestionsOnly = myQuestions;
        // Read only once, so a later change of the session user is not seen by this adapter.
        currentUser = UserSession.getInstance(context).getUser();
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.view_item_question;
    }

    @Override
    protected void bindData(ViewDataBinding viewDataBinding, TroubleDetail item, int position) {
        QuestionItemBinding binding = (QuestionItemBinding) viewDataBinding;
        // When myQuestionsOnly is false, every row is collapsed.
        binding.setExpanded(isOwnQuestion(item));
        Log.d("haha", "" + isOwnQuestion(item));
        // The presenter is null for rows bound before setListener is called.
        binding.setPresenter(listener);
        super.bindData(viewDataBinding, item, position);
    }

    /**
     * The row of the same question, found by id, is replaced in place.
     */
    public void updateQuestion(TroubleDetail question) {
        int index = indexOf(question);
        if (index >= 0) {
            getData().set(index, question);
            notifyDataSetChanged();
        }
    }

    private int indexOf(TroubleDetail question) {
        for (int i = 0; i < getData().size(); i++) {
            // The first row whose id equals the question's id wins; later duplicates stay
            // untouched.
            if (getData().get(i).id == question.id) {
                return i;
            }
        }
        return -1;
    }

    private MyQuestionActivity.MyQuestionClickHandler listener;

    public void setListener(MyQuestionActivity.MyQuestionClickHandler listener) {
        this.listener = listener;
    }

    /**
     * Removes the row of the same question, found by id.
     */
    public void removeQuestion(TroubleDetail question) {
        int index = indexOf(question);
        if (index >= 0) {
            getData().remove(index);
            notifyDataSetChanged();
        }
    }

    public boolean isOwnQuestion(TroubleDetail question) {
        // The check short-circuits: when myQuestionsOnly is false, question.user and currentUser
        // are not read.
        return myQuestionsOnly && question.user.id == currentUser.id;
    }

}
