/*
 * List adapter with four fixed urgency levels, each a label paired with a flag drawable and built
 * in the constructor. The row whose level is the selected one is shown checked.
 */
package com.dorriza.dyzrg.ui.adapter;

import android.databinding.ViewDataBinding;

import com.dorriza.base.ui.adapter.BaseListAdapter;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.databinding.UrgencyBinding;

public class UrgencyAdapter extends BaseListAdapter<UrgencyAdapter.UrgencyLevel> {
    public UrgencyAdapter() {
        initLevels();
    }

    private void initLevels() {
        String[] levels = new String[]{"特急", "紧急", "紧要", "一般"};
        // levels and colorRes are parallel, so level i takes drawable i, and both must keep the
        // same length.
        int[] colorRes = new int[]{R.drawable.ic_flag_red_small, R.drawable.ic_flag_yellow_small, R.drawable.ic_flag_bule_small, R.drawable.ic_flag_green_small};
        for (int i = 0; i < levels.length; i++) {
            UrgencyLevel level = new UrgencyLevel();
            level.label = levels[i];
            level.colorRes = colorRes[i];
            getData().add(level);
        }
    }

    public static class UrgencyLevel {
        public String label;
        public int colorRes;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.view_gd_urgency;
    }

    @Override
    protected void bindData(ViewDataBinding viewDataBinding, UrgencyLevel item, int position) {
        // super.bindData is not called; item and checked are set here, and executePendingBindings
        // applies them at once.
        UrgencyBinding binding = (UrgencyBinding) viewDataBinding;
        binding.setItem(item);
        // Selection is by reference, so only a level object taken from getData() can match.
        binding.setChecked(item == selected);
        viewDataBinding.executePendingBindings();
    }

    private UrgencyLevel selected;

    public void setSelected(UrgencyLevel selected) {
        // Rebinds all rows, so the earlier checked row is cleared; null leaves none checked.
        this.selected = selected;
        notifyDataSetChanged();
    }
}
