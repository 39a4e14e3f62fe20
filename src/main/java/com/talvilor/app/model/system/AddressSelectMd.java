/*
 * Looks up places level by level through DataContext.queryByEq, matching grade and pid: getProvice
 * asks for grade 1 under CityUtil.CHINA, and getCity and getRegion ask for grade 2 and grade 3
 * under a given pid.
 */
package com.talvilor.app.model.system;

import com.dlit.tool.util.bossonz.data.DataContext;
import com.talvilor.app.domain.bean.system.WorldPlaces;
import com.talvilor.app.util.data.CityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressSelectMd {

    DataContext dc = new DataContext();

    public List<WorldPlaces> getProvice(){
        Map<String,Object> params = new HashMap<>();
        params.put("grade",1);
        params.put("pid", CityUtil.CHINA);
        return dc.queryByEq(WorldPlaces.class,params);
    }

    /**
     * The pid of one level is matched against the next grade, so an id found at grade 1 lists
     * grade 2 places and one from grade 2 lists grade 3.
     */
    public List<WorldPlaces> getCity(int pid){
        Map<String,Object> params = new HashMap<>();
        params.put("grade",2);
        params.put("pid", pid);
        return dc.queryByEq(WorldPlaces.class,params);
    }

    public List<WorldPlaces> getRegion(int pid){
        Map<String,Object> params = new HashMap<>();
        params.put("grade",3);
        params.put("pid", pid);
        return dc.queryByEq(WorldPlaces.class,params);
    }
}
