/*
 * Reports an answer's category id and the vote given on it.
 */
package com.fenvavel.sxf.adapter;

public interface CustomerSetUsedListener {
    void setCustomerUsed(String category_id, String is_used);
}
