/*
 * Orders ServiceItemBO, ParkInfoBO or CarMsg objects by their message timestamps. When sortOrder
 * is 0 the newest comes first; any other value puts the oldest first. A pair compares as equal
 * when it mixes types, uses an unhandled type, or has a null time on either side. Results are only
 * -1, 0 or 1, never the raw millisecond difference.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.CarMsg;
import cn.com.pelrara.mobileparkbusiness.bo.ParkInfoBO;
import cn.com.pelrara.mobileparkbusiness.bo.ServiceItemBO;

import java.util.Comparator;

public class MsgTimeComparator implements Comparator<Object>
{
	/**
	 * 0 selects descending (newest first); every other value selects ascending.
	 */
	private int	sortOrder	= 0;

	public MsgTimeComparator(int sortOrder)
	{
		super();
		this.sortOrder = sortOrder;
	}

	@Override
	public int compare(Object object1, Object object2)
	{
		int result = 0;
		if (object1 instanceof ServiceItemBO && object2 instanceof ServiceItemBO)
		{
			ServiceItemBO serviceItem1 = (ServiceItemBO) object1;
			ServiceItemBO serviceItem2 = (ServiceItemBO) object2;
			// A null time on either side counts as equal rather than throwing. For example, with
			// sortOrder 0, item1 at 1000 ms and item2 at 2000 ms: 2000 - 1000 > 0 gives 1, so
			// item1 sorts after the newer item2.
			if (serviceItem1.getMsgTime() == null || serviceItem2.getMsgTime() == null || serviceItem2.getMsgTime().getTime() == serviceItem1.getMsgTime().getTime())
			{
				result = 0;
			}
			else if (sortOrder == 0)
			{
				// 降序，就是时间晚的在前
				result = (serviceItem2.getMsgTime().getTime() - serviceItem1.getMsgTime().getTime()) > 0 ? 1 : -1;
			}
			else
			{
				// 升序，就是时间早的在前
				result = (serviceItem1.getMsgTime().getTime() - serviceItem2.getMsgTime().getTime()) > 0 ? 1 : -1;
			}
		}
		else if (object1 instanceof ParkInfoBO && object2 instanceof ParkInfoBO)
		{
			ParkInfoBO parkInfo1 = (ParkInfoBO) object1;
			ParkInfoBO parkInfo2 = (ParkInfoBO) object2;
			if (parkInfo1.getMsgTime() == null || parkInfo2.getMsgTime() == null || parkInfo2.getMsgTime().getTime() == parkInfo1.getMsgTime().getTime())
			{
				result = 0;
			}
			else if (sortOrder == 0)
			{
				// 降序，就是时间晚的在前
				result = (parkInfo2.getMsgTime().getTime() - parkInfo1.getMsgTime().getTime()) > 0 ? 1 : -1;
			}
			else
			{
				// 升序，就是时间早的在前
				result = (parkInfo1.getMsgTime().getTime() - parkInfo2.getMsgTime().getTime()) > 0 ? 1 : -1;
			}
		}
		else if (object1 instanceof CarMsg && object2 instanceof CarMsg)
		{
			CarMsg carMsg1 = (CarMsg) object1;
			CarMsg carMsg2 = (CarMsg) object2;
			if (carMsg1.getMsgTime() == null || carMsg2.getMsgTime() == null || carMsg2.getMsgTime().getTime() == carMsg1.getMsgTime().getTime())
			{
				result = 0;
			}
			else if (sortOrder == 0)
			{
				// 降序，就是时间晚的在前
				result = (carMsg2.getMsgTime().getTime() - carMsg1.getMsgTime().getTime()) > 0 ? 1 : -1;
			}
			else
			{
				// 升序，就是时间早的在前
				result = (carMsg1.getMsgTime().getTime() - carMsg2.getMsgTime().getTime()) > 0 ? 1 : -1;
			}
		}
		// Stays 0 when neither branch matched, for example a ServiceItemBO compared with a CarMsg.
		return result;
	}

}
