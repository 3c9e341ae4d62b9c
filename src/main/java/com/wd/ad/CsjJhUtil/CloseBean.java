/*
 * Holds ad switch settings: an id, three numbered switch values and is_switch, which its own
 * comment marks as the master switch. It has only plain getters and setters, and no logic of its
 * own decides what any switch value means.
 */
package com.wd.ad.CsjJhUtil;

/**
 * 广告开关
 */

public class CloseBean {

    private String id;
    private int one_switch;
    private int two_switch;
    private int three_switch;
    private int is_switch;//总开关

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOne_switch() {
        return one_switch;
    }

    public void setOne_switch(int one_switch) {
        this.one_switch = one_switch;
    }

    public int getTwo_switch() {
        return two_switch;
    }

    public void setTwo_switch(int two_switch) {
        this.two_switch = two_switch;
    }

    public int getThree_switch() {
        return three_switch;
    }

    public void setThree_switch(int three_switch) {
        this.three_switch = three_switch;
    }

    public int getIs_switch() {
        return is_switch;
    }

    public void setIs_switch(int is_switch) {
        this.is_switch = is_switch;
    }
}
