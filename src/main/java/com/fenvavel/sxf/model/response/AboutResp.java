package com.fenvavel.sxf.model.response;

import com.fenvavel.common.model.BaseObjectBean;

import java.util.List;

/** Answer of setting/about: body is a list of texts. */
public class AboutResp extends BaseObjectBean<List<String>> {
}
