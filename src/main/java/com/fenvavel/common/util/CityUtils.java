/*
 * Loads a province, city and district tree from the city.json asset on a background thread when
 * the singleton is first made. The tree is stored as three nested bean lists plus three matching
 * name lists in static fields. showPick does nothing until isLoaded is set at the end of that
 * load. After that it shows a three-column picker over the name lists, and maps the chosen indices
 * back into the bean lists for the callback.
 */
package com.fenvavel.common.util;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.fenvavel.common.model.JsonBean;
import com.fenvavel.common.view.CityChoiceListener;

import java.util.ArrayList;
import java.util.List;

public class CityUtils {
    /**
     * volatile so the double-checked locking in getIntance sees a fully built instance.
     */
    private static volatile CityUtils cityUtils;
    //控制是否加载到完整的数据了
    private static volatile boolean isLoaded = false;

    //创建一个单例
    public static CityUtils getIntance(Context context) {
        // Only the first caller's Context is used; later calls return the same instance whatever
        // context they pass.
        if (cityUtils == null) {
            synchronized (CityUtils.class) {
                if (cityUtils == null) {
                    cityUtils = new CityUtils(context);
                }
            }
        }
        return cityUtils;
    }

    /**
     * Indexed in step with the name lists: options1Items.get(i) is the province named
     * optionsString1.get(i), and likewise down the levels.
     */
    private static List<JsonBean.BodyBean> options1Items = new ArrayList<>();
    private static List<List<JsonBean.BodyBean.DataBeanX>> options2Items = new ArrayList<>();
    private static List<List<List<JsonBean.BodyBean.DataBeanX.DataBean>>> options3Items = new ArrayList<>();

    // 选择器中显示的省、市、区名称
    private static List<String> optionsString1 = new ArrayList<>();
    private static List<List<String>> optionsString2 = new ArrayList<>();
    private static List<List<List<String>>> optionsString3 = new ArrayList<>();

    private CityUtils(Context context) {
        //在子线程中解析城市数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData(context);
            }
        }).start();

    }

    //供外部调用的地址选择
    public void showPick(Context context, final CityChoiceListener cityChoiceListener) {
        // Nothing opens until the background load has filled every list.
        if (!isLoaded) {
            return;
        }
        // The callback receives province, city and district names first, then their ids in the
        // same order; a city without districts gives "" for the district's name and id.
        final OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if (cityChoiceListener != null) {
                            // The district is null for a city that had no districts, since the
                            // load put a single null placeholder there.
                            JsonBean.BodyBean.DataBeanX.DataBean district = options3Items.get(options1).get(options2).get(options3);
                            cityChoiceListener.onCityChoice(options1Items.get(options1).getName(),
                                    options2Items.get(options1).get(options2).getName(),
                                    district == null ? "" : district.getName(),
                                    options1Items.get(options1).getId(),
                                    options2Items.get(options1).get(options2).getId(),
                                    district == null ? "" : district.getId()
                            );
                        }
                    }
                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTextColorCenter(Color.BLUE)//设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        Log.e("aa", "initOptionPicker: 得到的数据为" + options1Items + "第二级数据为" + options2Items + "第三季德 数据" + options3Items);
        // The picker shows the name lists, and its selected indices are read back from the bean
        // lists, so both must keep the same shape.
        optionsPickerView.setPicker(optionsString1, optionsString2, optionsString3);
        optionsPickerView.show();
    }


    /**
     * For each province, builds its city beans and names, plus per-city lists of district beans
     * and names, then adds them to the static lists.
     */
    private void initJsonData(Context context) {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(context, "city.json");
        JsonBean jsonBean = parseData(JsonData);
        options1Items = jsonBean.getBody();
        for (int i = 0; i < jsonBean.getBody().size(); i++) {
            optionsString1.add(jsonBean.getBody().get(i).getName());
            List<JsonBean.BodyBean.DataBeanX> dataBeanX = new ArrayList<>();
            List<String> stringList2 = new ArrayList<>();
            ArrayList<List<JsonBean.BodyBean.DataBeanX.DataBean>> dataBeanX1 = new ArrayList<>();
            List<List<String>> stringList3 = new ArrayList<>();
            for (int c = 0; c < jsonBean.getBody().get(i).getData().size(); c++) {
                List<JsonBean.BodyBean.DataBeanX.DataBean> jsonBean1 = new ArrayList<>();
                // Points at the province's own city list; a province with no cities keeps the
                // empty list made above.
                dataBeanX = jsonBean.getBody().get(i).getData();
                stringList2.add(jsonBean.getBody().get(i).getData().get(c).getName());
                List<JsonBean.BodyBean.DataBeanX.DataBean> jsonBean2 = new ArrayList<>();
                List<String> stringList = new ArrayList<>();
                // A null or empty district list adds one null entry to the bean list while its
                // name list stays empty, so options3Items.get(p).get(c).get(0) still exists.
                if (jsonBean.getBody().get(i).getData().get(c).getData() == null || (jsonBean.getBody().get(i).getData().get(c).getData() != null && jsonBean.getBody().get(i).getData().get(c).getData().size() == 0)) {
                    jsonBean1.add(null);
                } else {
                    for (int d = 0; d < jsonBean.getBody().get(i).getData().get(c).getData().size(); d++) {
                        jsonBean2.add(jsonBean.getBody().get(i).getData().get(c).getData().get(d));
                        stringList.add(jsonBean.getBody().get(i).getData().get(c).getData().get(d).getName());
                    }
                }
                // 添加进去的是同一个数组，导致其覆盖内容
                List<String> stringList1 = new ArrayList<>();
                stringList1.addAll(stringList);
                stringList3.add(stringList1);
                jsonBean1.addAll(jsonBean2);
                dataBeanX1.add(jsonBean1);
            }

            optionsString2.add(stringList2);
            options2Items.add(dataBeanX);
            optionsString3.add(stringList3);
            options3Items.add(dataBeanX1);

        }
        // Set only after every list is filled, which is what lets showPick open the picker.
        isLoaded = true;
        Log.e("aa", "initJsonData: 得到的数据为" + options1Items + "第二级数据为" + options2Items + "第三季德 数据" + options3Items);
    }

    /**
     * Gson maps the JSON text straight onto JsonBean's fields.
     */
    public JsonBean parseData(String result) {//Gson 解析
        return new Gson().fromJson(result, JsonBean.class);
    }
}
