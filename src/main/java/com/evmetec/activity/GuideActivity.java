/*
 * Shows a four-page swipeable guide whose background, status bar and page indicator colors blend
 * from one page's color to the next while the user swipes. onCreate fills four parallel lists by
 * index, builds one FragmentGuide per image with that page's image, title and text as arguments,
 * and gives the fragment list to the inner adapter and the pager to the indicator. During a drag,
 * onPageScrolled captures the source and destination colors once into the sourceR/G/B and
 * destR/G/B fields and interpolates between them on each callback. When scrolling goes idle,
 * onPageScrollStateChanged resets the drag state, snaps the colors to the current page through
 * onPageSelected and swaps Next and Skip for Finish on the last page.
 */
package com.evmetec.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.evmetec.fragment.FragmentGuide;
import com.evmetec.view.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {


	// Constants

	public static final String GUIDE_COLOR_1 = "#3eab2c";

	public static final String GUIDE_COLOR_2 = "#2caba4";

	public static final String GUIDE_COLOR_3 = "#2c6bab";

	public static final String GUIDE_COLOR_4 = "#3b2cab";


	// Attributes

	private ViewPager viewPager;

	private CirclePageIndicator indicator;

	/**
	 * The fragment, color, image, title and text lists are parallel by index, so page i shows
	 * image, title and text i on colors i. images.size() decides the page count, so colors needs
	 * at least as many entries or colors.get fails in onPageSelected.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	private List<String> colors = new ArrayList<String>();

	private List<Integer> images = new ArrayList<Integer>();

	private List<String> titles = new ArrayList<String>();

	private List<String> texts = new ArrayList<String>();

	/**
	 * Set by the first scroll callback with a nonzero offset and cleared only at
	 * SCROLL_STATE_IDLE, so source and destination colors are chosen once per gesture.
	 */
	private boolean isDragging;

	/**
	 * Page that was current when the drag began; comparing it with the scroll position tells a
	 * forward swipe from a backward one.
	 */
	private int currentTab;

	/**
	 * Channels of the color the swipe starts from; pure red only until setSourceColor(0) runs in
	 * onCreate.
	 */
	int sourceR = 255, sourceG = 0, sourceB = 0;

	/**
	 * Channels of the color of the page being swiped toward, set by setDestColor.
	 */
	int destR = 0, destB = 0, destG = 0;


	/*
	 * (non-Javadoc)
	 *
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);



		// Check if version 5.0 or bigger
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			// Change status bar color
			getWindow().setStatusBarColor(getResources().getColor(R.color.accent_color));
		}

		colors.add(GUIDE_COLOR_1);
		colors.add(GUIDE_COLOR_2);
		colors.add(GUIDE_COLOR_3);
		colors.add(GUIDE_COLOR_4);

		images.add(R.drawable.img_guide1);
		images.add(R.drawable.img_guide2);
		images.add(R.drawable.img_guide3);
		images.add(R.drawable.img_guide4);

		titles.add(getString(R.string.guide1_title));
		titles.add(getString(R.string.guide2_title));
		titles.add(getString(R.string.guide3_title));
		titles.add(getString(R.string.guide4_title));

		texts.add(getString(R.string.guide1_text));
		texts.add(getString(R.string.guide2_text));
		texts.add(getString(R.string.guide3_text));
		texts.add(getString(R.string.guide4_text));

		// Seeds the source channels with the first page's color before any swipe happens.
		setSourceColor(0);


		for (int i = 0; i < images.size(); i++) {

			FragmentGuide fg = new FragmentGuide();

			Bundle args = new Bundle();

			args.putInt("image", images.get(i));
			args.putString("title", titles.get(i));
			args.putString("text", texts.get(i));

			fg.setArguments(args);

			fragments.add(fg);

		}

		viewPager = findViewById(R.id.pager);
		viewPager.setAdapter(new AmostraFragmentAdapter(getSupportFragmentManager()));

		indicator = findViewById(R.id.indicator);
		indicator.setViewPager(viewPager);
		indicator.setOnPageChangeListener(this);

		// Moving to page 1 and then back to 0 makes the pager change page after the listener is
		// registered, and leaves it on the first page.
		viewPager.setCurrentItem(1);
		viewPager.setCurrentItem(0);

	}



	/*
	 * (non-Javadoc)
	 *
	 * @see android.support.v4.app.FragmentActivity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// Back behaves like Skip: the guide closes with the same exit animation.
		onGuideSkipClick(null);
	}



	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled
	 * (int, float, int)
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		// An offset of 0 means a page sits exactly in place, so only partial offsets recolor the
		// screen.
		if (positionOffset > 0) {
			if (!isDragging) {
				isDragging = true;
				// ViewPager reports the left page of the visible pair as position. If the current
				// page equals position the user moves forward to position + 1; otherwise the
				// current page is position + 1 and the user moves back to position. Either way
				// first is the current page and second the target.
				currentTab = viewPager.getCurrentItem();
				int first, second;

				// Check the current tab and direction
				if (currentTab == position) {
					first = position;
					second = position + 1;
				} else {
					first = position + 1;
					second = position;
				}

				// Set the color
				setSourceColor(first);
				setDestColor(second);
			}

			// We want the "true" color after swipe.
			positionOffset = positionOffset > .9 ? 1 : positionOffset;

			int finalR, finalG, finalB;

			// Check if is going to a tab or returning
			if (currentTab == position) {

				// Forward swipe: each channel moves from source toward dest as the offset grows.
				// Example: source red 200, dest red 100, offset 0.5 gives 200 - 100 * 0.5 = 150.
				if (sourceR > destR) {
					finalR = (int) Math.abs(sourceR - (Math.abs(sourceR - destR) * positionOffset));
				} else {
					finalR = (int) Math.abs(sourceR + (Math.abs(sourceR - destR) * positionOffset));
				}

				if (sourceG > destG) {
					finalG = (int) Math.abs(sourceG - (Math.abs(sourceG - destG) * positionOffset));
				} else {
					finalG = (int) Math.abs(sourceG + (Math.abs(sourceG - destG) * positionOffset));
				}

				if (sourceB > destB) {
					finalB = (int) Math.abs(sourceB - (Math.abs(sourceB - destB) * positionOffset));
				} else {
					finalB = (int) Math.abs(sourceB + (Math.abs(sourceB - destB) * positionOffset));
				}

			} else {

				// Backward swipe: the offset falls from 1 to 0, so each channel starts at the
				// source value and reaches dest at 0. Example: source 200, dest 100, offset 0.25
				// gives 100 + 100 * 0.25 = 125.
				if (sourceR > destR) {
					finalR = (int) Math.abs(destR + (Math.abs(sourceR - destR) * positionOffset));
				} else {
					finalR = (int) Math.abs(destR - (Math.abs(sourceR - destR) * positionOffset));
				}

				if (sourceG > destG) {
					finalG = (int) Math.abs(destG + (Math.abs(sourceG - destG) * positionOffset));
				} else {
					finalG = (int) Math.abs(destG - (Math.abs(sourceG - destG) * positionOffset));
				}

				if (sourceB > destB) {
					finalB = (int) Math.abs(destB + (Math.abs(sourceB - destB) * positionOffset));
				} else {
					finalB = (int) Math.abs(destB - (Math.abs(sourceB - destB) * positionOffset));
				}

			}

			// Each channel becomes hex, and a single digit gets a leading zero so parseColor
			// always receives #RRGGBB. Example: 10 becomes "a", then "0a".
			String red = Integer.toHexString(finalR);
			String green = Integer.toHexString(finalG);
			String blue = Integer.toHexString(finalB);

			if (red.length() == 1) {
				red = "0" + red;
			}

			if (green.length() == 1) {
				green = "0" + green;
			}

			if (blue.length() == 1) {
				blue = "0" + blue;
			}

			int newColor = Color.parseColor("#" + red + green + blue);
			findViewById(R.id.layoutActivity).setBackgroundColor(newColor);


			// The status bar and indicator use the blended color darkened to 70%.
			int darkerColor = darker(newColor, 0.7);

			// Check if version 5.0 or bigger
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

				// Change status bar color
				getWindow().setStatusBarColor(darkerColor);
			}


			// Set the indicator color
			indicator.setPageColor(darkerColor);

		}

	}



	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected
	 * (int)
	 */
	@Override
	public void onPageSelected(int position) {
		// Applies the exact page color with no blending; the idle scroll state also calls this to
		// fix colors left partway through a blend.
		int colorSelected = Color.parseColor(colors.get(position));

		int darkerColor = darker(colorSelected, 0.7);

		findViewById(R.id.layoutActivity).setBackgroundColor(colorSelected);

		indicator.setPageColor(darkerColor);


		// Check if version 5.0 or bigger
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			// Change status bar color
			getWindow().setStatusBarColor(darkerColor);
		}
	}



	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged
	 * (int)
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

		switch (state) {

		case ViewPager.SCROLL_STATE_IDLE:
			// Clearing the flag makes the next swipe pick its source and destination colors again.
			isDragging = false;
			onPageSelected(viewPager.getCurrentItem());

			// The last page swaps Next and Skip for Finish. Skip becomes INVISIBLE and still takes
			// space, while Next is GONE. Earlier pages get Next and Skip back.
			if (viewPager.getCurrentItem() == fragments.size() - 1) {
				findViewById(R.id.tvGuideNext).setVisibility(View.GONE);
				findViewById(R.id.tvGuideSkip).setVisibility(View.INVISIBLE);
				findViewById(R.id.tvGuideFinish).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.tvGuideNext).setVisibility(View.VISIBLE);
				findViewById(R.id.tvGuideSkip).setVisibility(View.VISIBLE);
				findViewById(R.id.tvGuideFinish).setVisibility(View.GONE);
			}
			break;

		}
	}



	/**
	 * Position must index colors; the parsed color is split into the source channels.
	 */
	private void setSourceColor(int position) {
		int color = Color.parseColor(colors.get(position));

		sourceR = Color.red(color);
		sourceG = Color.green(color);
		sourceB = Color.blue(color);

	}



	private void setDestColor(int position) {
		int color = Color.parseColor(colors.get(position));

		destR = Color.red(color);
		destG = Color.green(color);
		destB = Color.blue(color);

	}


	/**
	 * Serves the fragments prebuilt in onCreate, in list order.
	 */
	private class AmostraFragmentAdapter extends FragmentPagerAdapter {

		public AmostraFragmentAdapter(FragmentManager fm) {
			super(fm);
		}



		/*
		 * (non-Javadoc)
		 *
		 * @see android.support.v4.app.FragmentPagerAdapter#getItem(int)
		 */
		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}



		/*
		 * (non-Javadoc)
		 *
		 * @see android.support.v4.view.PagerAdapter#getCount()
		 */
		@Override
		public int getCount() {
			return fragments.size();
		}

	}



	/**
	 * Scales each channel by c and truncates; Color.rgb makes the result opaque. Example: a red of
	 * 200 with c = 0.7 gives 140.
	 */
	private int darker(int color, double c) {
		int r, g, b;

		r = (int) (Color.red(color) * c);
		g = (int) (Color.green(color) * c);
		b = (int) (Color.blue(color) * c);

		return Color.rgb(r, g, b);
	}



	/*
	 * (non-Javadoc)
	 *
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:

			finish();
			overridePendingTransition(R.anim.center_in, R.anim.left_right);

			break;
		}
		// Returns true for every item, so all menu selections count as handled.
		return true;
	}



	public void onGuideSkipClick(View view) {
		finish();
		overridePendingTransition(R.anim.center_in, R.anim.left_right);
	}



	public void onGuideNextClick(View view) {
		// Does nothing on the last page.
		if (viewPager.getCurrentItem() < fragments.size() - 1) {
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
		}
	}
}
