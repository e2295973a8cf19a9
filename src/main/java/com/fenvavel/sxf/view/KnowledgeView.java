/*
 * Adds no methods, so implementers need only BaseView's own members.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;

public interface KnowledgeView extends BaseView {
}
