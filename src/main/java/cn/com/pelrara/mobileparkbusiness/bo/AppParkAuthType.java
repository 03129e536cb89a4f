/*
 * Describes one authority type of a parking lot as serializable plain data: its ID and name, the
 * lot it belongs to, whether it needs a plate or space, whether the mobile view hides it, and an
 * apply key. Getters and setters store values unchecked.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

public class AppParkAuthType implements Serializable {
    /**
     * Pinned so that stored serialized forms still deserialize after the class is edited.
     */
    private static final long serialVersionUID = 5411133094771183943L;
    private int authTypeID;//权限ID
    private String authTypeName;//权限名
    private int parkID;//停车场ID
    private int noNeedPlate;//无需车牌车位()
    /**
     * Only 0 and 1 are listed, but any other int passes the setter unchanged.
     */
    private int invisible;//是否不在手机可视化显示(0否，1是)
    private String remark;//关联业务表
    private String applyKey;//申请密钥
    public int getAuthTypeID() {
        return authTypeID;
    }
    public void setAuthTypeID(int authTypeID) {
        this.authTypeID = authTypeID;
    }
    public String getAuthTypeName() {
        return authTypeName;
    }
    public void setAuthTypeName(String authTypeName) {
        this.authTypeName = authTypeName;
    }
    public int getParkID() {
        return parkID;
    }
    public void setParkID(int parkID) {
        this.parkID = parkID;
    }
    public int getNoNeedPlate() {
        return noNeedPlate;
    }
    public void setNoNeedPlate(int noNeedPlate) {
        this.noNeedPlate = noNeedPlate;
    }
    public int getInvisible() {
        return invisible;
    }
    public void setInvisible(int invisible) {
        this.invisible = invisible;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getApplyKey() {
        return applyKey;
    }
    public void setApplyKey(String applyKey) {
        this.applyKey = applyKey;
    }

}
