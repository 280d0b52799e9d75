/*
 * Process-wide holder of the currently confirmed product category, with a check that treats
 * "default" and empty input specially.
 */
package com.sdk.poibase;

import android.text.TextUtils;

public class ProductCategory {
    private static ProductCategory instance;
    public static String allCategory = "all";
    public static String defaultCategory = "default";

    private ProductCategory() {

    }

    public static ProductCategory getInstance() {
        if (instance == null) {
            synchronized (ProductCategory.class) {
                if (instance == null) {
                    instance = new ProductCategory();
                }
            }
        }
        return instance;
    }

    //当前确认的产品类别
    public String category = defaultCategory;

    /**
     * Empty or "default" input asks whether a non-default category is set; any other input asks
     * for an exact match. With category "all": isCategory(""), isCategory("default") and
     * isCategory("all") return true, while isCategory("x") returns false.
     */
    public boolean isCategory(String otherCategory) {
        if (TextUtils.isEmpty(otherCategory)) {//外来是空串
            return !defaultCategory.equals(category);
        }else {
            if (defaultCategory.equals(otherCategory)) {
                return !otherCategory.equals(category);
            } else {
                return otherCategory.equals(category);
            }
        }
    }

    @Override
    public String toString() {
        return "ConfirmedProductCategory{" +
                "category=" + category +
                '}';
    }
}
