/*
 * An employer's order; id, uid and status are public fields read directly, while title and
 * creation time have only getters.
 */
package com.alnoto.housekeeper.data.entity;

/**
 * 雇主的订单
 */
public class EmployerOrder {
    public String id;
    public String uid;
    public String status;
    private String title;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }
}
