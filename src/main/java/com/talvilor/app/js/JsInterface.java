package com.talvilor.app.js;

/**
 * 
* @ClassName: Js接口标记
* @Description: 要实现提供给js使用的接口必须加此标识
 */
public interface JsInterface {

}
