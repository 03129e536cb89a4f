/*
 * Serializable marker type with no fields or methods apart from its serialVersionUID.
 */
package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

public class MassageBO implements Serializable{
	private static final long serialVersionUID = -6416246769334660218L;
}
