// Stand-in for the union SDK's Order (not served by a registry): the game's order as
// the adapters give it to the union.
package com.zenrotor.huounion.sdk.pay;

/**
 * Carries the game's order to HuoUnionHelper.pay, which reads only ext, price, product id, name
 * and description. cpOrderId, currency, isStandard and productCnt have setters but no getters.
 */
public class Order {

    private String cpOrderId;
    private String currency;
    private String ext;
    private int isStandard;
    private int productCnt;
    private String productDesc;
    private String productId;
    private String productName;
    private float productPrice;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }

    public void setIsStandard(int isStandard) {
        this.isStandard = isStandard;
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    public float getProductPrice() {
        return productPrice;
    }
}
