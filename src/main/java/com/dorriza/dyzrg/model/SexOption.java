/*
 * Picker option that pairs a display label with a numeric code; the picker shows
 * getPickerViewText(), which returns the label, while the code stays in sexCode.
 */
package com.dorriza.dyzrg.model;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.dorriza.base.model.BaseModel;

public class SexOption extends BaseModel implements IPickerViewData {
    public String sex;
    public int sexCode;

    public SexOption(String sex, int code) {
        this.sex = sex;
        this.sexCode = code;
    }

    @Override
    public String getPickerViewText() {
        return sex;
    }
}
