/*
 * Three string constants, "reg", "find" and "findpay", shared through an interface.
 */
package com.talvilor.app.domain.apiservice.param;

public interface DoMain {
    String REG = "reg";
    String FIND = "find";
    String FIND_PAY = "findpay";
}
