package com.talvilor.app.util.sputil;

/**
 * sp常量类
 */
public interface SpConfig {
    /** 系统相关 */
    String SP_SYSTEM = "sp.system";
    /** 首次使用程序 ，是否去引导 */
    String TO_GUIDE_KEY = "to.guide.key";
}
