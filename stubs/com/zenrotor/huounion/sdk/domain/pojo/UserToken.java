// Stand-in for the union SDK's UserToken (not served by a registry): the logged-in member.
package com.zenrotor.huounion.sdk.domain.pojo;

public class UserToken {

    public String cp_mem_id;
    public String cp_user_token;
}
