/*
 * Saves the current frame, Game.DWIDTH by Game.DHEIGHT from the origin, as screenshot.png, and
 * does nothing on Android.
 */
package com.renlaria.plop.handlers;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.ScreenUtils;
import com.renlaria.plop.Game;

public abstract class GameUtils {

	private GameUtils() {
	}

	public static void screenshot() {
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			return;
		}
		try {
			Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(0, 0, Game.DWIDTH, Game.DHEIGHT);
			Pixmap flippedPixmap = new Pixmap(Game.DWIDTH, Game.DHEIGHT, pixmap.getFormat());

			// Pixmap are saved upside down, fix it flipping the Y axis
			for (int x = 0; x < Game.DWIDTH; x++) {
				for (int y = 0; y < Game.DHEIGHT; y++) {
					// Row y takes source row DHEIGHT - 1 - y, so with a height of 480 row 0 reads
					// row 479.
					flippedPixmap.drawPixel(x, y, pixmap.getPixel(x, Game.DHEIGHT - y - 1));
				}
			}

			PixmapIO.writePNG(new FileHandle("screenshot.png"), flippedPixmap);
			pixmap.dispose();
			flippedPixmap.dispose();
			System.out.println("screenshot taken");
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure during capture or writing prints the trace and exits the application.
			Gdx.app.exit();
		}
	}
	
}
