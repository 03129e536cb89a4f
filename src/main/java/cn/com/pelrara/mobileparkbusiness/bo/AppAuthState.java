/*
 * Holds the state IDs tied to one authority or function entry as plain fields behind unchecked
 * getters and setters, with the same Type_Auth/Type_Func split and ID meaning as AppAuthPopupBO.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

public class AppAuthState {
    public static final int Type_Auth = 1;//权限
    public static final int Type_Func = 2;//功能
    private int ID;//权限ID或功能操作ID
    private int type;//1-权限设置，2-功能设置
    /**
     * Kept as one raw string, and nothing here splits it into separate IDs.
     */
    private String stateID;//多个逗号分隔
    private String display;
    public int getID() {
        return ID;
    }
    public void setID(int iD) {
        ID = iD;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getStateID() {
        return stateID;
    }
    public void setStateID(String stateID) {
        this.stateID = stateID;
    }
    public String getDisplay() {
        return display;
    }
    public void setDisplay(String display) {
        this.display = display;
    }


}
