/*
 * Simulates a vertical fling one frame tick at a time, between the bounds set by the constructor
 * or by fixMaxMinY. fling sets the start, velocity, deceleration and duration. Each
 * computeScrollOffset call then advances the tick counter by one and updates the per-tick offset
 * read through getCurrOffY, stopping at a bound or when the duration runs out. forceFinished
 * resets the tick counter, so a new fling starts again from tick one.
 */
package com.evvevia.ui.scroll;

import android.view.ViewConfiguration;

import com.evvevia.ui.UI_Super;

public class Scroller {
	private static final float DEFAULTDECE = 386.0878F * ViewConfiguration.getScrollFriction();// 默认减速度
	private int mStartTime = 0;
	private int mStartY;
	private float mDeceleration;
	private float mVelocity;
	private int mOffY;
	private boolean mFinished = true;
	private int mDuration;
	private int totalDistance;
	private static final int ENDTIME = 7;
	private UI_Super ui_Super;
	private int mMinY;
	private int mMaxY;

	public Scroller(UI_Super ui_super, int minY, int maxY) {
		ui_Super = ui_super;
		this.mMinY = minY;
		this.mMaxY = maxY;
	}

	public void fixMaxMinY(int minY, int maxY) {
		this.mMinY = minY;
		this.mMaxY = maxY;
	}

	public final boolean isFinished() {
		return mFinished;
	}

	public final void forceFinished() {
		mFinished = true;
		mStartTime = 0;
	}

	public final int getDuration() {
		return mDuration;
	}

	public final int getCurrOffY() {
		return mOffY;
	}
	
	public final int getStartY(){
		return mStartY;
	}

	public boolean computeScrollOffset() {
		if (mFinished) {// 如果当前已经停止滑动则返回false
			return false;
		}
		int timePassed = timePassed();

		if (timePassed <= mDuration) {// 如果当前时间在起始时间和起始时间加动画时间之间则继续
			float distance = mVelocity * timePassed
					+ (mDeceleration * timePassed * timePassed) / 2;
			// mOffY is the velocity at this tick, v + a·t, so it is how far to move during this
			// tick rather than the total distance travelled.
			mOffY = Math.round(mVelocity + mDeceleration * timePassed);
			int currY = mStartY + Math.round(distance);

			if (currY >= mMaxY || currY <= mMinY) {
				if (currY >= mMaxY) {
					// At a bound the offset becomes the remaining gap from the UI's current offy,
					// so one step lands exactly on the bound.
					mOffY = mMaxY - ui_Super.offy;
				} else {
					mOffY = mMinY - ui_Super.offy;
				}
				forceFinished();
			}
		} else {
			forceFinished();
		}

		return true;
	}

	public void fling(int start, int velocity) {

		// A start on or past either bound is ignored and leaves mFinished unchanged.
		if (start >= mMaxY || start <= mMinY) {
			return;
		}
		mFinished = false;
		mVelocity = velocity;
		mStartTime = 0;

		mStartY = start;
		mDeceleration = DEFAULTDECE;
		totalDistance = (int) ((mVelocity * mVelocity) / (2 * mDeceleration));

		int realDistance = 0;

		if (velocity < 0) {
			realDistance = mMinY - mStartY;
		} else {
			realDistance = mMaxY - mStartY;
		}
		// When the bound is nearer than the natural stop distance v²/2a, deceleration is solved
		// from v·T + a·T²/2 = realDistance with T = 7 ticks; e.g. v 30 and gap 140 give a = 2·(140
		// − 210)/49 ≈ −2.86, and 210 − 70 = 140.
		if (Math.abs(realDistance) < totalDistance) {
			// 重新设置减速度，使初速度和减速度的实际距离为实际的最大值和最小值的差
			mDeceleration = 2 * (realDistance - ENDTIME * mVelocity)
					/ (ENDTIME * ENDTIME);
			mDuration = ENDTIME;
		} else {
			mDeceleration = DEFAULTDECE;
			mDuration = (int) Math.abs(velocity / mDeceleration);
			// 加速度的符号
			mDeceleration = mVelocity > 0 ? -mDeceleration : mDeceleration;
		}

	}

	private int timePassed() {
		// The pre-increment makes the first computeScrollOffset call after a fling see tick 1.
		return ++mStartTime;
	}

}
