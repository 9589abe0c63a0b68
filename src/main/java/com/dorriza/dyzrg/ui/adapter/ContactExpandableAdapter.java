/*
 * Expandable list of users under titles: group i's users are getData().get(i) and its title is
 * groupTitles.get(i), and every method that changes one list changes the other in the same order.
 * setRelations fills the groups from an Organization. filterByName narrows them to users whose
 * name contains a string. setSelected marks one user as checked by reference. Filtering overwrites
 * the groups, so a later filter searches only what the last one kept, until setRelations reloads
 * them.
 */
package com.dorriza.dyzrg.ui.adapter;

import android.databinding.ViewDataBinding;

import com.dorriza.base.BR;
import com.dorriza.base.ui.adapter.BaseExpandableAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.databinding.ChildItemBinding;
import com.dorriza.dyzrg.model.Organization;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.model.UserGroup;

import java.util.ArrayList;

public class ContactExpandableAdapter extends BaseExpandableAdapter<ArrayList<User>> {

    @Override
    protected int getGroupLayoutId(int groupPosition) {
        return R.layout.view_eplv_parent;
    }

    @Override
    protected int getChildLayoutId(int groupPosition, int childPosition, int type) {
        return R.layout.view_eplv_child;
    }

    private ArrayList<String> groupTitles = new ArrayList<>();

    private ArrayList<User> groups = new ArrayList<>();
    private ArrayList<String> names = new ArrayList<>();
    private ArrayList<UserGroup> filtered = new ArrayList<>();

    // Returns 1 when no user matches, 0 otherwise
    public int filterByName(String name) {
        int result = 0;
        filtered.clear();
        // Example with name "Li": group 0 [Zhang] and group 1 [Li Ming, Wang] give one filtered
        // group titled groupTitles.get(1) holding [Li Ming]. An empty name matches every user
        // whose name is not null.
        for (int i = 0; i < getGroupCount(); i++) {
            UserGroup userGroup = new UserGroup();
            int index = -1;
            for (User user : getData().get(i)) {
                // contains is case-sensitive, and users with a null name never match.
                if (user.name != null && user.name.contains(name)) {
                    userGroup.list.add(user);
                    index = i;
                }
            }
            // index is only ever -1 or i, so it just records whether this group had a match;
            // groups without one are dropped.
            if (index != -1) {
                userGroup.title = groupTitles.get(index);
                filtered.add(userGroup);
            }
        }
        if (filtered.size() > 0) {
            applyFilter();
        } else {
            result = 1;
        }
        return result;
    }

    /**
     * Replays the last filter result; called before any filter, filtered is empty and all groups
     * are cleared.
     */
    public void applyFilter() {
        groupTitles.clear();
        getData().clear();
        for (UserGroup userGroup : filtered) {
            groupTitles.add(userGroup.title);
            getData().add(userGroup.list);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindChild(ViewDataBinding viewDataBinding, int groupPosition, int childPosition, int type, boolean isLastChild) {
        ChildItemBinding binding = (ChildItemBinding) viewDataBinding;
        User child = (User) getChild(groupPosition, childPosition);
        // Reference comparison: an equal-looking but different User object does not show as
        // checked.
        boolean checked = selected == child;

        binding.setItem(child);
        binding.setChecked(checked);

        viewDataBinding.executePendingBindings();
    }

    @Override
    protected void bindGroup(ViewDataBinding viewDataBinding, int groupPosition, boolean isExpanded) {
        // Relies on groupTitles and getData() having the same length and order.
        viewDataBinding.setVariable(BR.item, groupTitles.get(groupPosition));
    }

    public void setRelations(Organization organization, User user) {
        getData().clear();
        groupTitles.clear();
        // Groups come in the fixed order parent, brothers, subs, departments, and null or empty
        // ones are skipped, so a group's position depends on which earlier groups exist.
        if (organization.parent != null) {
            // The single parent user is wrapped in a one-element group.
            ArrayList<User> parentGroup = new ArrayList<>();
            parentGroup.add(organization.parent);
            getData().add(parentGroup);
            // Titles are taken from the user argument, so it must not be null when any group is
            // added.
            groupTitles.add(user.getParentName());
        }
        if (organization.brothers != null && organization.brothers.size() > 0) {
            getData().add(organization.brothers);
            groupTitles.add(user.getBrotherName());
        }
        if (organization.subs != null && organization.subs.size() > 0) {
            getData().add(organization.subs);
            groupTitles.add(user.getSubName());
        }
        if (organization.departments != null && organization.departments.size() > 0) {
            getData().add(organization.departments);
            groupTitles.add(user.getDepartmentsName());
        }
        notifyDataSetChanged();
    }

    public void setSelected(User selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    /**
     * Null means no child is shown as checked.
     */
    private User selected;

    public User getSelected() {
        return selected;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getData().get(groupPosition).get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getData().get(groupPosition).size();
    }

}
