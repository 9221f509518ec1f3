package com.evvevia.mapobject;

/**
 * Package-private record with no methods; its fields are set directly.
 */
class ImageClip { 
	short imgid; // 图片编号
	byte clipindex; // 切图序号
	short mpx, mpy; // 贴图锁定点
	byte layer; // 图层
	boolean horizon; // 是否水平翻转
	boolean vertical; // 是否垂直翻转
}
