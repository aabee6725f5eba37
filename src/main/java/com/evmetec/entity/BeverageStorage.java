package com.evmetec.entity;

/**
 * A beverage with a quantity: a row of the storage table, or a tally of a beverage's usages.
 * Sorted by quantity, the largest first.
 */
public class BeverageStorage implements Comparable<BeverageStorage> {

	private long id;
	private String name;
	private int qtt;

	public BeverageStorage() {
	}

	public BeverageStorage(String name, int qtt) {
		this.name = name;
		this.qtt = qtt;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getQtt() {
		return qtt;
	}

	public void setQtt(int qtt) {
		this.qtt = qtt;
	}

	public void addQtt(int qtt) {
		this.qtt += qtt;
	}

	@Override
	public int compareTo(BeverageStorage other) {
		return Integer.compare(other.qtt, qtt);
	}
}
