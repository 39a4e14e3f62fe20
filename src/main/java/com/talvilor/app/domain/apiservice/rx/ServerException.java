/*
 * Checked exception whose message RxSubscribe.onError passes unchanged to _onError.
 */
package com.talvilor.app.domain.apiservice.rx;

public class ServerException extends Exception{public ServerException(String msg){
    super(msg);
}
}
