/*
 * Plain class with no fields, no methods and no declared supertype.
 */
package com.fenvavel.sxf.model.entity;

public class PostCategoryBean {
}
