/*
 * Supplies fixed option lists for pickers and tab bars, and formats phone numbers and sex codes
 * for display. One lazily created instance serves every caller. Each list method builds a new
 * ArrayList on every call, so callers can modify the result without affecting other callers.
 */
package com.fenvavel.sxf.helper;

import com.fenvavel.common.model.PickerItem;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.model.entity.TabViewEntity;

import java.util.ArrayList;
import java.util.List;

public class DataHelper {

    private static DataHelper instance;

    /**
     * The instance is created on the first call and reused after that.
     */
    public static DataHelper getInstance(){
        if(instance == null){
            instance = new DataHelper();
        }
        return instance;
    }

    /**
     * Returns the sex codes "1" and "2", the same codes getSex maps back to labels.
     */
    public List<PickerItem> listSex() {
        List<PickerItem> list = new ArrayList<>();
        PickerItem male = new PickerItem();
        male.setText("男");
        male.setType("1");
        list.add(male);
        PickerItem female = new PickerItem();
        female.setText("女");
        female.setType("2");
        list.add(female);
        return list;
    }

    /**
     * Returns feedback categories with codes "1" to "5" in display order.
     */
    public List<PickerItem> listProblemType() {
        List<PickerItem> list = new ArrayList<>();
        PickerItem suggestion = new PickerItem();
        suggestion.setText("优化建议");
        suggestion.setType("1");
        list.add(suggestion);
        PickerItem complaint = new PickerItem();
        complaint.setText("投诉");
        complaint.setType("2");
        list.add(complaint);
        PickerItem bug = new PickerItem();
        bug.setText("线上bug");
        bug.setType("3");
        list.add(bug);
        PickerItem other = new PickerItem();
        other.setText("其他");
        other.setType("4");
        list.add(other);
        PickerItem searchSuggestion = new PickerItem();
        searchSuggestion.setText("搜索建议");
        searchSuggestion.setType("5");
        list.add(searchSuggestion);
        return list;
    }

    /**
     * 我的-订单列表头
     */
    public List<TabViewEntity> listMyBillTitle() {
        // Each tab pairs a code string with a title, and the 全部 tab uses an empty code.
        // MySubscribeFragment passes getState to its list request.
        List<TabViewEntity> list = new ArrayList<>();
        list.add(new TabViewEntity("", "全部"));
        list.add(new TabViewEntity("0", "待支付"));
        list.add(new TabViewEntity("1", "待使用"));
        list.add(new TabViewEntity("2", "待评价"));
        return list;
    }

    /**
     * 我的-我的浏览头
     */
    public List<TabViewEntity> listMyHistoryTitle() {
        List<TabViewEntity> list = new ArrayList<>();
        list.add(new TabViewEntity("0", "机构"));
        list.add(new TabViewEntity("1", "知识库"));
        return list;
    }

    /**
     * 我的-我的预约
     */
    public List<TabViewEntity> listMySubscribeTitle() {
        // Has three tabs: empty for all, then "0" and "1".
        List<TabViewEntity> list = new ArrayList<>();
        list.add(new TabViewEntity("", "全部"));
        list.add(new TabViewEntity("0", "待使用"));
        list.add(new TabViewEntity("1", "待评价"));
        return list;
    }

    /**
     * 我的-我的收藏头
     */
    public List<TabViewEntity> listMyCollectTitle() {
        // The codes "0", "1" and "2" follow the order of the tabs.
        List<TabViewEntity> list = new ArrayList<>();
        list.add(new TabViewEntity("0", "机构"));
        list.add(new TabViewEntity("1", "课程"));
        list.add(new TabViewEntity("2", "知识库"));
        return list;
    }

    /**
     * 处理电话
     */
    public String getMobile(String mobile) {
        // Empty numbers and numbers of seven characters or fewer give "". For example, "1234567"
        // gives "".
        if (StringUtil.isEmpty(mobile) || mobile.length() <= 7) {
            return "";
        }
        // Keeps the first three and the last four characters around four asterisks. For example,
        // "13812345678" becomes "138****5678", and an eight-character "12345678" becomes
        // "123****5678".
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4, mobile.length());
    }

    /**
     * 处理性别
     */
    public String getSex(String sex) {
        // Only the exact code "2" maps to 女. Null, empty, "1" and any other value map to 男.
        if (!StringUtil.isEmpty(sex) && "2".equals(sex)) {
            return "女";
        }
        return "男";
    }
}
