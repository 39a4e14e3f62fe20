/*
 * Holds the context and the view for the launcher screen. It offers no methods, so it fetches
 * nothing and never calls the view.
 */
package com.talvilor.app.presenter.system;

import android.content.Context;

import com.talvilor.app.domain.apiservice.service.system.SystemService;
import com.talvilor.app.view.iview.system.ILauncherView;

public class LauncherPresenter {
    private Context context;
    private ILauncherView view;
    private SystemService service;

    public LauncherPresenter(Context context, ILauncherView view) {
        this.context = context;
        this.view = view;
    }

}
