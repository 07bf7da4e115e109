// Stand-in for the channel game SDK's role report (not served, not rebuilt).
package com.zenrotor.gamesdk.model;

/**
 * Holds a role report that is set field by field and has no getters, so its values leave only
 * through toString, which prints all seven fields.
 */
public class RoleInfo {

    private String role_id;
    private String role_name;
    private int role_level;
    private int role_vip;
    private String server_id;
    private String server_name;
    private int event;

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setRole_level(int role_level) {
        this.role_level = role_level;
    }

    public void setRole_vip(int role_vip) {
        this.role_vip = role_vip;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    @Override
    public String toString() {
        return "RoleInfo{" + "role_id=" + role_id
                + ", role_name=" + role_name
                + ", role_level=" + role_level
                + ", role_vip=" + role_vip
                + ", server_id=" + server_id
                + ", server_name=" + server_name
                + ", event=" + event + "}";
    }
}
