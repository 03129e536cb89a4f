/*
 * Holds one option of a selection popup as plain data: the ID is read as an authority or as a
 * function operation, depending on whether type holds Type_Auth (1) or Type_Func (2); the setters
 * store values without checks.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

public class AppAuthPopupBO {
	public static final int Type_Auth = 1;//权限
	public static final int Type_Func = 2;//功能
	private int ID;//权限ID或功能操作ID
	private int type;//1-权限设置，2-功能设置
	private int noNeedPlate=0;//无需输入车牌车位透传
	private String display;//弹出选择框文字内容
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
	public int getNoNeedPlate() {
		return noNeedPlate;
	}
	public void setNoNeedPlate(int noNeedPlate) {
		this.noNeedPlate = noNeedPlate;
	}
	public String getDisplay() {
		return display;
	}
	public void setDisplay(String display) {
		this.display = display;
	}

}
