package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the push SDK's alias callback (cn.jpush.android.api). Code 0 means success.
 */
public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
