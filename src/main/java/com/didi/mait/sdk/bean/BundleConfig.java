/*
 * A plain data bean of a bundle's version and mandatory flag, and its modules, each with a numeric
 * id and its own version.
 */
package com.didi.mait.sdk.bean;

import java.util.List;

/**
 * 一个 Mait 包的配置：版本、是否强制更新和它的模块
 */
public class BundleConfig {
    public String version;
    public boolean isMandatory;
    public List<Module> modules;

    public static class Module {
        public long id;
        public String version;
    }
}
