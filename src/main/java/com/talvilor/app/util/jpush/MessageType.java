/*
 * Declares the two role strings, buyer and seller, as shared constants.
 */
package com.talvilor.app.util.jpush;

public interface MessageType {
    String BUYER = "buyer";    //买家
    String SALER = "saler";    //卖家
}
