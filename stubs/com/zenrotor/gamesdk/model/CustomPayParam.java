// Stand-in for the channel game SDK's pay request (not served, not rebuilt).
package com.zenrotor.gamesdk.model;

/**
 * Holds the pay request's fields, each set by its own setter. product_price is the only field with
 * a getter, and toString prints every field, with the role shown through RoleInfo's toString.
 */
public class CustomPayParam {

    private String cp_order_id;
    private float product_price;
    private String product_id;
    private String product_name;
    private String product_desc;
    private String currency;
    private String ext;
    private RoleInfo role;

    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public void setProduct_price(float product_price) {
        this.product_price = product_price;
    }

    public float getProduct_price() {
        return product_price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setRole(RoleInfo role) {
        this.role = role;
    }

    @Override
    public String toString() {
        return "CustomPayParam{" + "cp_order_id=" + cp_order_id
                + ", product_price=" + product_price
                + ", product_id=" + product_id
                + ", product_name=" + product_name
                + ", product_desc=" + product_desc
                + ", currency=" + currency
                + ", ext=" + ext
                + ", role=" + role + "}";
    }
}
