/*
 * Text view that lists the users who liked an item as a heart icon followed by their names.
 * setLikeUsers stores the list and rebuilds the spannable text at once. The heart is a one-space
 * string covered by an ImageSpan. A null or empty list produces empty text without the heart. Null
 * entries in the list are skipped.
 */
package com.dorriza.dyzrg.ui.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.model.User;

import java.util.ArrayList;
import java.util.List;

public class LikeView extends AppCompatTextView{

    /**
     * Public, but assigning it directly does not redraw; only setLikeUsers rebuilds the text.
     */
    public List<User> users;

    public LikeView(Context context) {
        this(context,null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void refreshText(){
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (users!=null && users.size()>0){
            ssb.append(createHeartIcon());
            for (int i = 0; i < users.size(); i++) {
                User user = users.get(i);
                // A skipped null entry leaves out its own separators, but the previous name's
                // trailing space still stays.
                if (user!=null){
                    ssb.append(" ");
                    ssb.append(new SpannableString(user.name));
                    // Each name except the last gets a trailing space, and each gets a leading
                    // space, so [A, B] renders as heart, " A", " ", " B", which is two spaces
                    // between names.
                    if (i!=users.size()-1){
                        ssb.append(" ");
                    }
                }
            }
        }
        setText(ssb);
    }

    private SpannableString createHeartIcon(){
        SpannableString ss = new SpannableString(" ");
        // The span covers the single placeholder character, indices 0 to 1, and is aligned to the
        // text baseline.
        ss.setSpan(new ImageSpan(getContext(), R.drawable.ic_heart_like, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public void setLikeUsers(ArrayList<User> users){
        this.users = users;
        refreshText();
    }
}
