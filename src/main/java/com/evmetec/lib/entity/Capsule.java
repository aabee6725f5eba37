/*
 * Serializable value holder that pairs an integer color with an integer quantity, both changeable
 * through setters.
 */
package com.evmetec.lib.entity;

import java.io.Serializable;

public class Capsule implements Serializable {

	private static final long serialVersionUID = 1L;
	private int qtt;
	private int color;

	/**
	 * Takes color first, then quantity, the reverse of the field order.
	 */
	public Capsule(int color, int qtt) {
		this.qtt = qtt;
		this.color = color;
	}
	
	public int getQtt() {
		return qtt;
	}

	public void setQtt(int qtt) {
		this.qtt = qtt;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
