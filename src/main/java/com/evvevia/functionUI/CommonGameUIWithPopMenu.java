/*
 * Adapts an IGameUIWithPopMenu to the pop-menu base class: the constructor registers this wrapper
 * with the content through setContentUi, and draw, preDraw, update, clearAllUIView and doEvent all
 * forward unchanged to the content.
 */
package com.evvevia.functionUI;

import com.evvevia.ui.GameUi;

import javax.microedition.khronos.opengles.GL10;

/**
 * 通用的含有菜单的UI
 */
public class CommonGameUIWithPopMenu extends AbstractGameUIWithPopMenu {
	// 内容的具体UI
	private IGameUIWithPopMenu contentUi;

	public CommonGameUIWithPopMenu(GameUi fatherView,
			IGameUIWithPopMenu contentUi) {
		super(fatherView);
		this.contentUi = contentUi;
		this.contentUi.setContentUi(this);
	}

	public void draw() {
		contentUi.draw();
	}

	@Override
	public void preDraw(GL10 gl) {
		contentUi.preDraw(gl);
	}

	@Override
	public void update() {
		contentUi.update();
	}

	@Override
	public void clearAllUIView() {
		contentUi.clearAllUIView();
	}

	@Override
	public void doEvent(int optionType, int id, int action) {
		contentUi.doEvent(optionType, id, action);
	}
}
