package cn.com.pelrara.mobileparkbusiness.confusion;

import java.util.HashMap;

/**
 * First two characters of a province name, as the location service reports it, mapped to the
 * province's one-character plate prefix.
 */
public class PlateProvinceMap extends HashMap<String, String> {
	private static final long serialVersionUID = 2942630418405612290L;

	/**
	 * Lookups must use exactly two characters. For example, 广东省 cut to 广东 maps to 粤, and 内蒙古 and
	 * 黑龙江 use 内蒙 and 黑龙.
	 */
	public PlateProvinceMap() {
		put("北京", "京");
		put("天津", "津");
		put("上海", "沪");
		put("重庆", "渝");
		put("河北", "冀");
		put("山西", "晋");
		put("内蒙", "蒙");
		put("辽宁", "辽");
		put("吉林", "吉");
		put("黑龙", "黑");
		put("江苏", "苏");
		put("浙江", "浙");
		put("安徽", "皖");
		put("福建", "闽");
		put("江西", "赣");
		put("山东", "鲁");
		put("河南", "豫");
		put("湖北", "鄂");
		put("湖南", "湘");
		put("广东", "粤");
		put("广西", "桂");
		put("海南", "琼");
		put("四川", "川");
		put("贵州", "贵");
		put("云南", "云");
		put("西藏", "藏");
		put("陕西", "陕");
		put("甘肃", "甘");
		put("青海", "青");
		put("宁夏", "宁");
		put("新疆", "新");
	}
}
