package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

public class RouteBO implements Serializable {
	private static final long serialVersionUID = 5161942917799975449L;
}
