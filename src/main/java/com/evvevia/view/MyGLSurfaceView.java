/*
 * Turns touch input into PointerUtil static fields that game code polls. Coordinates are mapped
 * through Start.getPointerX/Y, and a horizontal drag becomes a fling. The constructor sets up the
 * UIFrame singleton with the same context and then creates a ViewHandler. sendHanlderMessage posts
 * view events to that handler.
 */
package com.evvevia.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.evvevia.game.PointerUtil;
import com.evvevia.zhushen.Log;
import com.evvevia.zhushen.Start;

public class MyGLSurfaceView extends GLSurfaceView implements SurfaceHolder.Callback {

	public SurfaceHolder mHolder;

	/**
	 * Static and reassigned by each constructed instance, so the most recent view's context wins.
	 */
	public static Context mContext;

	public Handler myHandler;

	public float moveX;
	public float moveY;

	public MyGLSurfaceView(Context context) {
		super(context);
		UIFrame.getInstance().init(context);
		init();
	}

	private void init() {
		mHolder = getHolder();
		mHolder.addCallback(this);
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
		mContext = this.getContext();
		myHandler = new ViewHandler();
	}

	/**
	 * Always returns true, which keeps the view receiving the rest of each gesture after
	 * ACTION_DOWN.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event) { // 触控事件
		int action = event.getAction();
		moveX = event.getX();
		moveY = event.getY();
		switch (action) {
		// A press records the press point and the fling start and time, and clears earlier fling
		// state.
		case MotionEvent.ACTION_DOWN:
			PointerUtil.s_iPointerPressedX = Start.getPointerX(moveX);// 按下时的坐标
			PointerUtil.s_iPointerPressedY = Start.getPointerY(moveY);

			PointerUtil.isFling = false;
			PointerUtil.s_iPointerFillingStartX = Start.getPointerX(moveX);
			PointerUtil.s_iPointerFillingStartY = Start.getPointerY(moveY);
			PointerUtil.clearFlingTime();
			PointerUtil.flingStartTime = System.currentTimeMillis();
			break;

		// The second pointer's coordinates are also scaled to 800x480 on big screens.
		case MotionEvent.ACTION_POINTER_2_DOWN:
			int id2 = event.getPointerId(1);
			int x2 = (int) event.getX(id2);
			int y2 = (int) event.getY(id2);
			PointerUtil.s_iPointerPressedX2 = getNewPosX(Start
					.getPointerX(x2));// 第二个触点按下时的坐标
			PointerUtil.s_iPointerPressedY2 = getNewPosY(Start
					.getPointerY(y2));
			break;

		case MotionEvent.ACTION_MOVE:
			PointerUtil.s_iPointerDraggedX = Start.getPointerX(moveX);// 移动时的坐标
			PointerUtil.s_iPointerDraggedY = Start.getPointerY(moveY);

			// A fling is armed once the horizontal drag exceeds 30 from its start, so a start of
			// 100 and a current 135 arms it.
			if (Math.abs(Start.getPointerX(moveX)
					- PointerUtil.s_iPointerFillingStartX) > 30)
				PointerUtil.isCanFling = true;

			break;

		case MotionEvent.ACTION_UP:
			PointerUtil.s_iPointerReleasedX = Start.getPointerX(moveX);// 松开时的坐标
			PointerUtil.s_iPointerReleasedY = Start.getPointerY(moveY);

			// Direction comes from the sign of the X change, while flingDistance is the Y change.
			// isCanFling is cleared on every release, so each gesture has to re-arm it.
			if (PointerUtil.isCanFling == true) {
				PointerUtil.isFling = true;
				if ((PointerUtil.s_iPointerReleasedX - PointerUtil.s_iPointerFillingStartX) > 0)
					PointerUtil.flingRight=true;
				else
					PointerUtil.flingRight=false;
				PointerUtil.flingEndTime = System.currentTimeMillis();
				PointerUtil.flingDistance = PointerUtil.s_iPointerReleasedY
						- PointerUtil.s_iPointerFillingStartY;
			}
			PointerUtil.isCanFling = false;
			break;
		}
		return true;
	}

	/**
	 * The handler was created on the thread that built this view, so messages are handled on that
	 * thread's looper.
	 */
	public void sendHanlderMessage(int message) {
		myHandler.sendEmptyMessage(message);
	}

	public void sendHanlderMessage(Message message) {
		myHandler.sendMessage(message);
	}

	// 大屏幕时把坐标换算到 800x480
	private int getNewPosX(int InitX) {
		// On big screens the value is scaled proportionally, so x 640 on a 1280-wide screen
		// becomes 400.
		if (Start.BIGSCREEN)
			InitX = (InitX * 800) / Start.SCREEN_WID;
		return InitX;
	}

	private int getNewPosY(int InitY) {
		if (Start.BIGSCREEN)
			InitY = (InitY * 480) / Start.SCREEN_HEI;
		return InitY;
	}

	public void onClick(View v) {
		Log.i("MyGLSurfaceView.onclick()", v.toString());
	}

	public SurfaceHolder getSurfaceHolder() {
		return mHolder;
	}
}
