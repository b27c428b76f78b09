/*
 * Plain holder for a skill's damage and its description text.
 */
package com.briverex.namePK.util;

//武功的属性
public class jiNeng {
	public int hurt = 0;
	public String conent = "";
	public jiNeng () {
		
	}
}
