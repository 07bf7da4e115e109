// Stand-in for the union SDK's IPay (not served by a registry): the pay module a channel plug-in
// gives the union.
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

public interface IPay {

    boolean isSupportMethod(String methodName);

    void pay(PayInfoWrapper payInfoWrapper, UserToken userToken);
}
