/*
 * Named option for the pickerview library; through IPickerViewData, the picker shows name as each
 * row's text.
 */
package com.dorriza.dyzrg.model;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.dorriza.base.model.BaseModel;

public class PickerOption extends BaseModel implements IPickerViewData {

    public String name;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
