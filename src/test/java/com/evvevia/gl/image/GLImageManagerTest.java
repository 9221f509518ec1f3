package com.evvevia.gl.image;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Robolectric: GLES20 is ShadowGLES20, the other GL natives are no-ops. */
@RunWith(RobolectricTestRunner.class)
public class GLImageManagerTest {
	@Test
	public void newImageIsCachedByNameUntilReleased() {
		GLImage img = new GLImage("test/none.n");
		img.init(Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888));
		assertSame(img, GLImageManager.getImage("test/none.n"));
		assertTrue(img.textureID != 0);
		GLImageManager.relaseImageByName("test/none.n");
		// no such file: the miss gives null and caches nothing
		assertNull(GLImageManager.getImage("test/none.n"));
		assertFalse(GLImageManager.alreadyBind("test/none.n"));
	}
}
