/*
 * Base request-header parameter that captures FYContants.ACCESS_TOKEN when each instance is
 * created.
 */
package com.talvilor.app.domain.apiservice.param;

import com.talvilor.app.base.FYContants;

/**
 * 网络请求头基础参数
 */
public class BaseParam {
    private String token = FYContants.ACCESS_TOKEN;
}
