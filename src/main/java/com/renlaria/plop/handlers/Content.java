/*
 * Loads texture atlases and fonts from internal files and caches each in a map under a
 * caller-chosen alias; getters return the cached object, or null for an unknown alias.
 */
package com.renlaria.plop.handlers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import java.util.HashMap;

// handles load assets
public class Content {
	
	// data
	private HashMap<String, TextureAtlas> atlases;
	private HashMap<String, BitmapFont> fonts;

	public Content() {
		atlases = new HashMap<String, TextureAtlas>();
		fonts = new HashMap<String, BitmapFont>();
	}

	// loads a spritesheet and stores it, sets alias for the atlas
	public void loadAtlas(String file, String alias) {
		// A repeated alias is ignored, so the first file loaded under it stays even if a different
		// file is passed.
		if (!atlases.containsKey(alias)) {
			TextureAtlas atlas = new TextureAtlas(Gdx.files.internal(file));
			atlases.put(alias, atlas);
		}
	}
	
	public TextureAtlas getAtlas(String alias) {
		return atlases.get(alias);
	}
	
	public void disposeAtlas(String alias) {
		TextureAtlas atlas = atlases.get(alias);

		if (atlas != null) {
			atlas.dispose();
			// Removing the entry after disposing lets the alias load again and stops getAtlas
			// returning a disposed atlas.
			atlases.remove(alias);
		}
	}
	
	// loads font and sets its alias
	public void loadFont(String file, String alias) {
		if (!fonts.containsKey(alias)) {
			FreeTypeFontGenerator gen = new FreeTypeFontGenerator(Gdx.files.internal(file));
			FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
			param.size = 40;
			BitmapFont font = gen.generateFont(param);
			// Only the generator is disposed here; the generated font stays cached.
			gen.dispose();
			fonts.put(alias, font);
		}
	}
	
	public BitmapFont getFont(String alias) {
		return fonts.get(alias);
	}
	
}
