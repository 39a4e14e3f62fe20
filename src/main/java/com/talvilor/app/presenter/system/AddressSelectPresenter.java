/*
 * Serves a three-level address picker. The view asks for provinces, then for the cities of a
 * chosen province, then for the regions of a chosen city, and each list is read straight from the
 * AddressSelectMd this presenter owns. The finished address goes back to the view through
 * addressSelect.
 */
package com.talvilor.app.presenter.system;

import android.content.Context;

import com.talvilor.app.domain.bean.system.WorldPlaces;
import com.talvilor.app.model.system.AddressSelectMd;
import com.talvilor.app.view.iview.system.IAddressSelectView;

import java.util.List;

/**
 * 描述：地址选择Presenter
 */
public class AddressSelectPresenter {
    private Context context;
    private IAddressSelectView view;
    /**
     * Created once in the constructor and used for every lookup; the presenter adds no caching or
     * filtering of its own.
     */
    private final AddressSelectMd md;

    public AddressSelectPresenter(Context context, IAddressSelectView view) {
        this.context = context;
        this.view = view;
        this.md = new AddressSelectMd();
    }

    /**
     * 选择完毕
     *
     * @param tempAddress 临时保存的地址
     */
    public void addressSelect(String tempAddress) {
        view.selectEnd(tempAddress);
    }


    /**
     * 获取省数据
     *
     * @return List<WorldPlaces>
     */
    public List<WorldPlaces> getProvice() {
        return md.getProvice();
    }

    /**
     * 获取对应省的市数据
     *
     * @param proviceId 对应省的ID
     * @return List<WorldPlaces>
     */
    public List<WorldPlaces> getCity(int proviceId) {
        return md.getCity(proviceId);
    }

    /**
     * 获取对应市的区域数据
     *
     * @param areaId 对应市的ID
     * @return List<WorldPlaces>
     */
    public List<WorldPlaces> getRegion(int areaId) {
        return md.getRegion(areaId);
    }
}
