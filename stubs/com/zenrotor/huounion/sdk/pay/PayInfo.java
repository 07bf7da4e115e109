// Stand-in for the union SDK's PayInfo (not served by a registry): the product being paid for.
package com.zenrotor.huounion.sdk.pay;

public class PayInfo {

    private final String productId;
    private final String productName;
    private final String productDesc;

    public PayInfo(String productId, String productName, String productDesc) {
        this.productId = productId;
        this.productName = productName;
        this.productDesc = productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }
}
