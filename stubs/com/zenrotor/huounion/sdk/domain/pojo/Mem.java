// Stand-in for the union SDK's Mem (not served by a registry): a channel's member as its login
// gives it.
package com.zenrotor.huounion.sdk.domain.pojo;

public class Mem {

    private final String mem_id;
    private final String user_token;
    private int is_auth;
    private String real_name;
    private String id_card;

    public Mem(String mem_id, String user_token) {
        this.mem_id = mem_id;
        this.user_token = user_token;
    }

    public String getMem_id() {
        return mem_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }
}
