/*
 * Loads the stored profile of the signed-in user from a local DataContext store as soon as the
 * presenter is built, and passes it to the gesture lock view when a record is found.
 */
package com.talvilor.app.presenter.system;

import android.content.Context;

import com.dlit.tool.util.bossonz.data.DataContext;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.system.IGestureLockView;

public class GestureLockPresenter {
    private Context context;
    private IGestureLockView view;

    private DataContext dc;

    public GestureLockPresenter(Context context, IGestureLockView view) {
        this.context = context;
        this.view = view;

        dc = new DataContext();
        getBaseUserInfo();
    }

    public void getBaseUserInfo(){
        UserBaseBean bean = dc.queryById(UserBaseBean.class,
                SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
        // If no record matches the stored id, the view is left untouched.
        if (bean != null){
            view.setBaseUserInfo(bean);
        }
    }
}
