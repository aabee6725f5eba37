/*
 * Keeps the indicator in step with a ViewPager. setViewPager registers the view as the pager's
 * page change listener and reads the current item. onPageSelected stores the new page and redraws.
 * Every callback is then passed on to the listener set through setOnPageChangeListener, when there
 * is one. setViewPager must come before setCurrentItem, which uses the pager; until then onDraw
 * draws nothing.
 */
package com.evmetec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Draws one circle per page of its ViewPager, centred in the view: the current page's circle is
 * filled white, the others are outlined in white and filled with the page colour.
 */
public class CirclePageIndicator extends View implements PageIndicator {

	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final float radius;

	private ViewPager viewPager;

	private ViewPager.OnPageChangeListener listener;

	private int currentPage;


	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// The radius is 4 dp in pixels: on a density of 2 it is 8 px, and the outline is 2 px
		// wide.
		radius = 4 * density;

		pagePaint.setStyle(Paint.Style.FILL);
		pagePaint.setColor(Color.TRANSPARENT);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(density);
		strokePaint.setColor(Color.WHITE);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.WHITE);
	}



	public void setPageColor(int pageColor) {
		pagePaint.setColor(pageColor);
		invalidate();
	}



	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}

		int count = viewPager.getAdapter().getCount();
		// Centres are 3 radii apart, and the row starts half the leftover width in. With radius 8,
		// 4 pages and width 200: step 24, the centres span 72, so the first x is (200 - 72) / 2 =
		// 64, then 88, 112, 136.
		float step = radius * 3;
		float x = (getWidth() - step * (count - 1)) / 2;
		float y = getHeight() / 2f;

		for (int i = 0; i < count; i++, x += step) {
			if (i == currentPage) {
				canvas.drawCircle(x, y, radius, fillPaint);
			} else {
				// The page colour fills the circle first, so the white outline drawn next stays on
				// top of it.
				canvas.drawCircle(x, y, radius, pagePaint);
				canvas.drawCircle(x, y, radius, strokePaint);
			}
		}
	}



	@Override
	public void setViewPager(ViewPager view) {
		viewPager = view;
		viewPager.addOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}



	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}



	@Override
	public void setCurrentItem(int item) {
		viewPager.setCurrentItem(item);
		// currentPage is set at once rather than left to onPageSelected.
		currentPage = item;
		invalidate();
	}



	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}



	@Override
	public void notifyDataSetChanged() {
		// Only a redraw is needed, because onDraw reads the adapter's count again each time.
		invalidate();
	}



	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}



	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}



	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
