package com.evvevia.viewitem;

import android.widget.RelativeLayout;

public class ITEM_SUPER {

	/**
	 * Package-private and null until code in com.evvevia.viewitem sets it.
	 */
	RelativeLayout.LayoutParams layoutPamras;

}
