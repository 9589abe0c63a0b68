/*
 * Turns a layout resource id into the binding object for an inflated view. The layout's entry name
 * is looked up in a table built once from a flat array of name and class pairs. The matching
 * binding class is then loaded by name, and its static bind(View, DataBindingComponent) method is
 * called by reflection. A layout missing from the table yields null. A table entry whose class or
 * method cannot be reached, or whose bind call fails, ends in an exception rather than null. The
 * static initializer fills the table before any instance can call getDataBinder.
 */
package android.databinding;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps each layout to its binding class, as the data binding compiler does: DataBindingUtil asks
 * it for the binding of an inflated layout.
 */
class DataBinderMapperImpl {
    /**
     * Each even index holds a layout entry name and the next odd index the fully qualified name of
     * its binding class. The array must keep an even length, since an odd one makes LAYOUTS[i + 1]
     * run past the end and the class fails to initialize.
     */
    private static final String[] LAYOUTS = {
            "actiity_homerecord", "com.dorriza.dyzrg.databinding.HomeRecordBinding",
            "activity_add_holder", "com.dorriza.dyzrg.databinding.AddHolderBinding",
            "activity_base", "com.dorriza.base.binding.ActivityBaseBinding",
            "activity_category", "com.dorriza.dyzrg.databinding.CategoryBinding",
            "activity_category_question", "com.dorriza.dyzrg.databinding.CategoryQuestionBinding",
            "activity_comment", "com.dorriza.dyzrg.databinding.CommentBinding",
            "activity_communica", "com.dorriza.dyzrg.databinding.CommunicaBinding",
            "activity_foundpwd", "com.dorriza.dyzrg.databinding.FoundPwdBinding",
            "activity_handle", "com.dorriza.dyzrg.databinding.HandleBinding",
            "activity_image_preview", "com.dorriza.dyzrg.databinding.ImagePreviewBinding",
            "activity_issue_one", "com.dorriza.dyzrg.databinding.IssueOneBinding",
            "activity_issue_two", "com.dorriza.dyzrg.databinding.IssueTwoBinding",
            "activity_join", "com.dorriza.dyzrg.databinding.JoinBinding",
            "activity_login", "com.dorriza.dyzrg.databinding.ActivityLoginBinding",
            "activity_main", "com.dorriza.dyzrg.databinding.ActivityMainBinding",
            "activity_modify_user", "com.dorriza.dyzrg.databinding.ModifyUserActivityBinding",
            "activity_mypost", "com.dorriza.dyzrg.databinding.MyPostActivityBinding",
            "activity_policy", "com.dorriza.dyzrg.databinding.PolicyActivityBinding",
            "activity_policy_detail", "com.dorriza.dyzrg.databinding.PolicyDetailActivityBinding",
            "activity_post_dynamic", "com.dorriza.dyzrg.databinding.PostDynamicBinding",
            "activity_profile", "com.dorriza.dyzrg.databinding.ProfileBinding",
            "activity_qdetail", "com.dorriza.dyzrg.databinding.QDetailBinding",
            "activity_qdispatch", "com.dorriza.dyzrg.databinding.QDispatchBinding",
            "activity_question", "com.dorriza.dyzrg.databinding.QuestionBinding",
            "activity_question_detail", "com.dorriza.dyzrg.databinding.QuestionDetailBinding",
            "activity_splash", "com.dorriza.dyzrg.databinding.SplashBinding",
            "activity_transfer", "com.dorriza.dyzrg.databinding.TransferBinding",
            "activity_user_info", "com.dorriza.dyzrg.databinding.UserInfoBinding",
            "activiy_memberstyle", "com.dorriza.dyzrg.databinding.MemberStyleBinding",
            "view_empty", "com.dorriza.base.binding.EmptyViewBinding",
            "view_eplv_child", "com.dorriza.dyzrg.databinding.ChildItemBinding",
            "view_eplv_parent", "com.dorriza.dyzrg.databinding.EplvParentBinding",
            "view_footer_qdetail", "com.dorriza.dyzrg.databinding.QuestionFooterDetailBinding",
            "view_footer_qdetail2", "com.dorriza.dyzrg.databinding.QuestionFooterDetail2Binding",
            "view_gd_urgency", "com.dorriza.dyzrg.databinding.UrgencyBinding",
            "view_header_honor", "com.dorriza.dyzrg.databinding.HonorHeaderBinding",
            "view_header_qdetail", "com.dorriza.dyzrg.databinding.ViewHeaderQdetailBinding",
            "view_header_qdetail_one", "com.dorriza.dyzrg.databinding.ViewHeaderQdetailOneBinding",
            "view_header_qdetail_two", "com.dorriza.dyzrg.databinding.ViewHeaderQdetailTwoBinding",
            "view_header_transfer", "com.dorriza.dyzrg.databinding.ViewHeaderTransferBinding",
            "view_image_preview", "com.dorriza.dyzrg.databinding.ViewImagePreviewBinding",
            "view_item_category", "com.dorriza.dyzrg.databinding.CategoryItemBinding",
            "view_item_category_question", "com.dorriza.dyzrg.databinding.CategoryQuestionItemBinding",
            "view_item_coment_question", "com.dorriza.dyzrg.databinding.CommentQuestionItemBinding",
            "view_item_comment", "com.dorriza.dyzrg.databinding.CommentItemBinding",
            "view_item_comment_text", "com.dorriza.dyzrg.databinding.CommentTextItemBinding",
            "view_item_communica", "com.dorriza.dyzrg.databinding.CommunicationItemBinding",
            "view_item_dispatch", "com.dorriza.dyzrg.databinding.DispatchItemBinding",
            "view_item_home", "com.dorriza.dyzrg.databinding.HomeItemBinding",
            "view_item_homerecord", "com.dorriza.dyzrg.databinding.HomeRecordItemBinding",
            "view_item_member", "com.dorriza.dyzrg.databinding.MemberItemBinding",
            "view_item_message", "com.dorriza.dyzrg.databinding.MessageItemBinding",
            "view_item_myuser", "com.dorriza.dyzrg.databinding.MyUserItemBinding",
            "view_item_policy", "com.dorriza.dyzrg.databinding.PolicyItemBinding",
            "view_item_policy_text", "com.dorriza.dyzrg.databinding.PolicyTextItemBinding",
            "view_item_question", "com.dorriza.dyzrg.databinding.QuestionItemBinding",
            "view_item_text", "com.dorriza.base.binding.ItemTextBinding",
            "view_item_transfer_search", "com.dorriza.dyzrg.databinding.TransferSearchItemBinding",
            "view_list", "com.dorriza.base.binding.ListViewBinding",
            "view_policy_search", "com.dorriza.dyzrg.databinding.PolicySearchBinding",
            "view_recycler", "com.dorriza.base.binding.RecyclerBinding",
    };
    /**
     * Maps layout entry name to binding class name; it is written only in the static block.
     */
    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        for (int i = 0; i < LAYOUTS.length; i += 2) {
            // Each step consumes one pair; for example, i = 0 maps "actiity_homerecord" to its
            // HomeRecordBinding class. A repeated layout name would keep the later pair.
            BINDINGS.put(LAYOUTS[i], LAYOUTS[i + 1]);
        }
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // getResourceEntryName gives the bare name without package or type, so R.layout.view_list
        // becomes "view_list". An id the resources do not know throws Resources.NotFoundException
        // instead of returning null.
        String binding = BINDINGS.get(view.getResources().getResourceEntryName(layoutId));
        // An unmapped layout yields null rather than an exception.
        if (binding == null) {
            return null;
        }
        try {
            // bind is static, so invoke gets a null receiver; the view and component go in bind's
            // parameter order, and the result is cast to ViewDataBinding.
            return (ViewDataBinding) Class.forName(binding)
                    .getMethod("bind", View.class, DataBindingComponent.class)
                    .invoke(null, view, component);
        } catch (InvocationTargetException e) {
            // A failure inside bind arrives wrapped. Unwrapping hands a RuntimeException, such as
            // a binding's wrong-tag error, to the caller unchanged, while checked exceptions and
            // errors are wrapped in IllegalStateException. This catch must come before the
            // ReflectiveOperationException one, which is its superclass.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Covers a class name with no class behind it, a class without a public bind(View,
            // DataBindingComponent), and an inaccessible method; the message names the class that
            // failed.
            throw new IllegalStateException("no binding class " + binding, e);
        }
    }
}
