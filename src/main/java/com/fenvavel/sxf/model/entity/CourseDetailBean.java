/*
 * Subclass of BaseBean that adds no fields or methods of its own.
 */
package com.fenvavel.sxf.model.entity;

import com.fenvavel.common.base.BaseBean;

public class CourseDetailBean extends BaseBean {
}
