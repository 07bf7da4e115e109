// Stand-in for the union SDK's HuoUnionUserInfo (not served by a registry): a role
// report.
package com.zenrotor.huounion.sdk.user;

/**
 * HuoUnionHelper.submitRoleEvent stores this role report as the SDK's game role before passing it
 * to the plug-in. Every field except the two timestamps has a getter, and toString prints all nine
 * fields.
 */
public class HuoUnionUserInfo {

    private String event;
    private long create_time;
    private long levelup_time;
    private String roleId;
    private int roleLevel;
    private String roleName;
    private int roleVip;
    private String serverId;
    private String serverName;

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setLevelup_time(long levelup_time) {
        this.levelup_time = levelup_time;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleVip(int roleVip) {
        this.roleVip = roleVip;
    }

    public int getRoleVip() {
        return roleVip;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    @Override
    public String toString() {
        return "HuoUnionUserInfo{" + "event=" + event
                + ", create_time=" + create_time
                + ", levelup_time=" + levelup_time
                + ", roleId=" + roleId
                + ", roleLevel=" + roleLevel
                + ", roleName=" + roleName
                + ", roleVip=" + roleVip
                + ", serverId=" + serverId
                + ", serverName=" + serverName + "}";
    }
}
