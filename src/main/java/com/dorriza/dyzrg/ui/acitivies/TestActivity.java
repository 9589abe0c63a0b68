/*
 * Shows the activity_policy_detail layout, inflated through data binding into the base activity's
 * content parent, with no bindings set and no other behaviour.
 */
package com.dorriza.dyzrg.ui.acitivies;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.dyzrg.R;

public class TestActivity extends BaseActivity {
    @Override
    protected void setupContent(ViewGroup parent, Bundle savedInstanceState) {
        DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_policy_detail, parent, true);
    }
}
