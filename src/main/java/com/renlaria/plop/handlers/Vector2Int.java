/*
 * Mutable pair of public row and column ints, zero by default.
 */
package com.renlaria.plop.handlers;

public class Vector2Int {
	
	public int row;
	public int col;
	
	public Vector2Int() {
		
	}
	
	public Vector2Int(int row, int col) {
		
		this.row = row;
		this.col = col;
		
	}
}
