/*
 * Renders a non-negative integer as a centered row of digit images from the play atlas, or a dash
 * image when the value is zero and showEmpty is set. setNumber splits the value into digits and
 * sums their widths so render can lay them out left to right.
 */
package com.renlaria.plop.entities;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renlaria.plop.Game;

public class NumberImage {

	private float x;
	private float y;
	
	private TextureRegion[] numberImage;
	
	private TextureRegion[] images;
	private int width;
	private int height;
	private int[] widths;
	
	private int number;
	private int numDigits;
	private int[] digits;
	
	private TextureRegion empty;
	private boolean showEmpty;
	private int ewidth;
	private int eheight;
	
	public NumberImage(float x, float y) {
		this.x = x;
		this.y = y;
		
		images = new TextureRegion[10];
		widths = new int[10];
		for (int i = 0; i < images.length; i++) {
			images[i] = Game.res.getAtlas("play").findRegion(i + "");
			widths[i] = images[i].getRegionWidth();
		}
		
		number = 0;
		
		numDigits = 1;
		digits = new int[numDigits];
		digits[0] = 0;
		
		numberImage = new TextureRegion[numDigits];
		numberImage[0] = images[digits[0]];
		width = widths[0];
		height = images[0].getRegionHeight();
		
		empty = Game.res.getAtlas("play").findRegion("---");
		ewidth = empty.getRegionWidth();
		eheight = empty.getRegionHeight();
		
	}
	
	public void setNumber(int num) {
		this.number = num;
		// Digit count from log10: 345 gives 2.54, so length 3. For 0, log10 is negative infinity,
		// the cast gives a very negative int, and the arrays stay as they are.
		int length = (int)(Math.log10(number) + 1);
		// The arrays only grow, so numDigits keeps the count of the longest number set so far and
		// the loop below fills every slot, with zero digits on the left for shorter values.
		if (numDigits < length) {
			numDigits = length;
			numberImage = new TextureRegion[numDigits];
			digits = new int[numDigits];
		}
		int temp = number;
		width = 0;
		for (int i = numDigits - 1; i >= 0; i--) {
			int digit = temp % 10;
			digits[i] = digit;
			numberImage[i] = images[digits[i]];
			width += widths[digits[i]];
			temp /= 10;
		}
	}
	
	public void setEmpty(boolean b) {
		showEmpty = b;
	}
	
	public void render(SpriteBatch sb) {
		if (number == 0 && showEmpty) {
			sb.draw(empty, x - ewidth / 2, y - eheight / 2);
		}
		else {
			int count = 0;
			for (int i = 0; i < numDigits; i++) {
				// Starts at x minus half the summed width so the row is centered, and count
				// advances by each digit's own width because digit images differ in width.
				sb.draw(numberImage[i], x - width / 2 + count, y - height / 2);
				count += widths[digits[i]];
			}
		}
	}
	
}
