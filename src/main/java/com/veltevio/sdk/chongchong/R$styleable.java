/*
 * Holds attribute id arrays for two styleables; each index constant gives an attribute's position
 * within its array.
 */
package com.veltevio.sdk.chongchong;

final class styleable {
	public static final int[] GifView = { 16843033 };
	public static final int GifView_android_src = 0;
    public static final int[] ItemWeightWidget = { 2130837543, 2130837544 };
	public static final int ItemWeightWidget_ItemWeightWidget_Item_Padding_Height = 0;
	public static final int ItemWeightWidget_ItemWeightWidget_Item_Padding_Width = 1;
}
