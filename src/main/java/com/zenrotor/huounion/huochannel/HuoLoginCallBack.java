/*
 * Plain holder whose public field names match the JSON keys of the manager's login result, so
 * ChannelSDK can fill it with Gson and read the member id, token and real-name data from it.
 */
package com.zenrotor.huounion.huochannel;

public class HuoLoginCallBack {

    public String user_token;            //用户登陆唯一凭证
    public String mem_id;            //登陆成功后的用户编号
    /**
     * Left null when the login JSON has no authInfo, which ChannelSDK checks before reading it.
     */
    public AuthInfo authInfo;            //登录成功后获取到的实名信息

    public static class AuthInfo {
        public boolean isAuthentication = false;                //是否已实名认证
        /**
         * Not copied into Mem by ChannelSDK; only the auth flag, name and id number are used.
         */
        public String birthday = "";                            //用户生日
        public String realName = "";                            //用户姓名
        public String idNumber = "";                            //用户身份证

        public AuthInfo() {
        }

        /**
         * The realname parameter is stored in realName, the field ChannelSDK reads.
         */
        public AuthInfo(boolean isAuthentication, String birthday, String realname, String idNumber) {
            this.isAuthentication = isAuthentication;
            this.birthday = birthday;
            this.realName = realname;
            this.idNumber = idNumber;
        }

        @Override
        public String toString() {
            return "AuthInfo{" +
                    "isAuthentication=" + isAuthentication +
                    ", birthday='" + birthday + '\'' +
                    ", realname='" + realName + '\'' +
                    ", idNumber='" + idNumber + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HuoLogincallBack{" +
                "user_token='" + user_token + '\'' +
                ", mem_id='" + mem_id + '\'' +
                ", authInfo=" + authInfo +
                '}';
    }
}
