/*
 * Maps one place to an ORMLite table row: an id, a parent id, a name, a pinyin spelling, a grade
 * and a status. Setters exist for every field, but getters only for id and name.
 */
package com.talvilor.app.domain.bean.system;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class WorldPlaces {
    /**
     * id = true makes this the table's id column, so each id value stands for one row. Its type is
     * Integer, so it can be null before an id is set.
     */
    @DatabaseField(id = true)
    private Integer id;
    /**
     * The parent id is a String, while id is an Integer. Matching a child to its parent therefore
     * needs a conversion.
     */
    @DatabaseField
    private String pid;
    @DatabaseField
    private String name;
    @DatabaseField
    private String pinYin;
    @DatabaseField
    private String grade;
    @DatabaseField
    private Integer status;

    /**
     * ORMLite needs a no-argument constructor to create objects when it reads rows, so removing it
     * would break queries.
     */
    public WorldPlaces() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
