/*
 * Serializable home-page entry that pairs an index id, starting at -1, and a read flag, starting
 * at 0, with the newest ServiceItemBO. copyServiceMsgIndex copies the two ints and gives the copy
 * its own ServiceItemBO through copyServiceMsg, so editing the copy's message fields leaves the
 * source untouched, though both still share Date objects.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

/**
 * 服务信息首页
 */
public class ServiceItemIndex implements Serializable {

	private static final long serialVersionUID = 5251124932143686697L;
	private int indexID = -1;
	private int isRead = 0;
	private ServiceItemBO latestMsg;

	 
	public int getIndexID() {
		return indexID;
	}
	public void setIndexID(int indexID) {
		this.indexID = indexID;
	}
	 
	public int getIsRead() {
		return isRead;
	}
	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}
	public ServiceItemBO getLatestMsg() {
		return latestMsg;
	}
	public void setLatestMsg(ServiceItemBO latestMsg) {
		this.latestMsg = latestMsg;
	}
	public static ServiceItemIndex copyServiceMsgIndex(ServiceItemIndex source)
	{
		ServiceItemIndex  copy=new ServiceItemIndex();
		copy.setIndexID(source.getIndexID());
		copy.setIsRead(source.getIsRead());
		// copyServiceMsg dereferences its argument, so an index without a latestMsg copies as one
		// without it.
		if (source.getLatestMsg() != null)
			copy.setLatestMsg(ServiceItemBO.copyServiceMsg(source.getLatestMsg()));
		return copy;
	}
}
