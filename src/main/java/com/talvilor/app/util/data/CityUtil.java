/*
 * Fills a local place table once from the city_db asset, then drives a cascading province, city
 * and region picker built from list dialogs. Each dialog queries WorldPlaces rows by grade (1, 2
 * or 3) and by the parent id kept from the level above, so showCityDg depends on provId and
 * showRegionDg depends on cityId. Those ids come from an earlier pick, a setter or getPid.
 * Choosing a new value at one level clears the levels below it to 0, and the OnItemSelect callback
 * fires only on a change.
 */
package com.talvilor.app.util.data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dlit.tool.util.bossonz.collect.CollectsUtil;
import com.dlit.tool.util.bossonz.data.DataContext;
import com.dlit.tool.util.bossonz.sd.FileUtil;
import com.talvilor.app.domain.bean.system.WorldPlaces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityUtil {

    private final Context           context;
    private final DataContext       dataContext;
    /**
     * Parent id passed as pid when querying grade 1 rows for the province list; it is public,
     * static and not final.
     */
    public  static Integer          CHINA = 1;
    /**
     * Last chosen ids: null until set, and 0 after a higher level changes.
     */
    private        Integer          provId;
    private        Integer          cityId;
    private        Integer          regId;

    public interface OnItemSelect {
        void onSelect(Integer id, String name);
    }

    public CityUtil(Context context) {
        this.context = context;
        dataContext = new DataContext();
    }

    public void showProvinceDg(OnItemSelect onItemSelect) {
        Map<String, Object> params = new HashMap<>();
        params.put("grade", 1);
        params.put("pid", CHINA);
        // Rows and the names array share index order, so the dialog's which index picks both the
        // id and its label; when no row matches, no dialog is shown and the callback never runs.
        final List<WorldPlaces> list = dataContext.queryByEq(WorldPlaces.class, params);
        if (!CollectsUtil.isEmpty(list)) {
            final String[] names = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                names[i] = list.get(i).getName();
            }
            AlertDialog.Builder bd = new AlertDialog.Builder(context);
            bd.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Integer id = list.get(which).getId();
                    // Picking province 7 while provId is 5 sets provId to 7, resets cityId and
                    // regId to 0 and notifies; picking 7 again does nothing and keeps the lower
                    // choices. A null provId never equals, so the first pick always notifies.
                    if (!id.equals(provId)) {
                        provId = id;
                        cityId = 0;
                        regId = 0;
                        onItemSelect.onSelect(id, names[which]);
                    }
                }
            });
            bd.show();
        }
    }

    public void showCityDg(OnItemSelect onItemSelect) {
        Map<String, Object> params = new HashMap<>();
        params.put("grade", 2);
        // The parent id comes from the current province; if no grade 2 rows carry it, the dialog
        // does not open.
        params.put("pid", provId);
        final List<WorldPlaces> list = dataContext.queryByEq(WorldPlaces.class, params);
        if (!CollectsUtil.isEmpty(list)) {
            final String[] names = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                names[i] = list.get(i).getName();
            }
            AlertDialog.Builder bd = new AlertDialog.Builder(context);
            bd.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Integer id = list.get(which).getId();
                    if (!id.equals(cityId)) {
                        cityId = id;
                        // A city change clears only the region, since the province stays valid.
                        regId = 0;
                        onItemSelect.onSelect(id, names[which]);
                    }
                }
            });
            bd.show();
        }
    }

    public void showRegionDg(OnItemSelect onItemSelect) {
        Map<String, Object> params = new HashMap<>();
        params.put("grade", 3);
        // Region rows are children of the current city, so cityId must already hold a city id from
        // showCityDg, setCityId or getPid.
        params.put("pid", cityId);
        final List<WorldPlaces> list = dataContext.queryByEq(WorldPlaces.class, params);
        if (!CollectsUtil.isEmpty(list)) {
            final String[] names = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                names[i] = list.get(i).getName();
            }
            AlertDialog.Builder bd = new AlertDialog.Builder(context);
            bd.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Integer id = list.get(which).getId();
                    if (!id.equals(regId)) {
                        regId = id;
                        onItemSelect.onSelect(id, names[which]);
                    }
                }
            });
            bd.show();
        }
    }

    public static String getNameById(Integer id) {
        // Opens a new DataContext on each call and returns an empty string when no row has this
        // id.
        WorldPlaces worldPlacese = new DataContext().queryById(WorldPlaces.class, id);
        return worldPlacese != null ? worldPlacese.getName() : "";
    }

    public Integer getProvId() {
        return provId;
    }

    public void setProvId(Integer provId) {
        this.provId = provId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Integer getRegId() {
        return regId;
    }

    public void setRegId(Integer regId) {
        this.regId = regId;
    }

    public Context getContext() {
        return context;
    }

    public static void init(Context context) {
        DataContext dc = new DataContext();
        // Loading happens only while the table is empty, so later calls add no rows.
        if (dc.countof(WorldPlaces.class) == 0) {
            // Records are separated by '#'. Single quotes are stripped, and each record is split
            // on commas into id, pid, name, pinyin, grade and status.
            String[] worldes = FileUtil.getStringFromAssets(context, "city_db").split("#");
            List<WorldPlaces> places = new ArrayList<>();
            for (int i = 0; i < worldes.length; i++) {
                worldes[i] = worldes[i].replace("'", "");
                String[] row = worldes[i].split(",");
                // Only records with exactly six fields are kept, so a name containing a comma, or
                // a blank trailing piece, is skipped. A non-numeric id or status throws
                // NumberFormatException before anything is stored, because all rows are added
                // together after the loop.
                if (CollectsUtil.isNotEmpty(row) && row.length == 6 ) {
                    WorldPlaces p = new WorldPlaces();
                    p.setId(Integer.valueOf(row[0]));
                    p.setPid(row[1]);
                    p.setName(row[2]);
                    p.setPinYin(row[3]);
                    p.setGrade(row[4]);
                    p.setStatus(Integer.valueOf(row[5]));
                    places.add(p);
                }
            }
            dc.add(places, WorldPlaces.class);
        }
    }

    //通过省市区名称获取pid
    public void getPid(String prove, String city, String reg) {
        // Each name is looked up on its own, by name only and not by grade or parent, and the
        // first match wins; a name with no match leaves that id unchanged.
        List<WorldPlaces> provName = dataContext.queryByEq(WorldPlaces.class, "name", prove);
        if (CollectsUtil.isNotEmpty(provName)) {
            provId = provName.get(0).getId();
        }
        List<WorldPlaces> cityName = dataContext.queryByEq(WorldPlaces.class, "name", city);
        if (CollectsUtil.isNotEmpty(cityName)) {
            cityId = cityName.get(0).getId();
        }
        List<WorldPlaces> regName = dataContext.queryByEq(WorldPlaces.class, "name", reg);
        if (CollectsUtil.isNotEmpty(regName)) {
            regId = regName.get(0).getId();
        }
    }

}
