/*
 * Stand-in for the picker library com.bigkoo.pickerview (not served): an option's text.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
