/*
 * One time-axis entry of an order, carrying its order_id, time_axis, times and remark strings and
 * its Record list. Unlike Record it is not Serializable, so only its Records, not the entry
 * itself, can be passed as a Serializable extra.
 */
package com.alnoto.housekeeper.data.entity;

import java.util.List;

/**
 * 时间轴条目 with its service records
 */
public class TimeAxis {
    private String id;
    private String time_axis;
    private String remark;
    private String times;
    private String order_id;
    private List<Record> record;

    public String getId() {
        return id;
    }

    public String getTime_axis() {
        return time_axis;
    }

    public String getRemark() {
        return remark;
    }

    public String getTimes() {
        return times;
    }

    public String getOrder_id() {
        return order_id;
    }

    public List<Record> getRecord() {
        return record;
    }
}
