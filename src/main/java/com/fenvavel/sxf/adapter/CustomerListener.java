/*
 * Reports a picked question's answer id, title and category id.
 */
package com.fenvavel.sxf.adapter;

public interface CustomerListener {
    void setCustomerClick(String answer_id, String title, String category_id);
}
