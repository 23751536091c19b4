/*
 * Builds a slide show. getSlider fills arrayOfItems with one view per factory item, puts the first
 * into a ViewSwitcher and adds a FramedProgressBar of dots. A fling on the shown item, or a tick
 * of the auto-advance timer, calls swapLeft or swapRight, which add the neighbouring view, animate
 * to it and remove the old one. currentItem tracks the shown index, and lockSlider blocks touches
 * until the in-animation ends, when the dot is updated. initFactory must be called before
 * getSlider, and getSlider before any swap or timer start.
 */
package com.telnezo.jp.slider;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.google.inject.Inject;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainSlider {

	private ViewSwitcher slider;
	private RelativeLayout sliderLayout;
	
	/**
	 * One prebuilt view per factory item, indexed like currentItem; a view is reused each time its
	 * index is shown again.
	 */
	private ArrayList<LinearLayout> arrayOfItems = new ArrayList<LinearLayout>();
	private SliderItemFactory sliderItemFactory;
	
	private int        maxCount;
	private int         currentItem;
	
	@Inject
	private Context contex;
	
	
	private GestureDetector    gestureScanner;
	
	/**
	 * Set when a swap starts and cleared in onEndInAnimation; while set, item touch listeners
	 * consume every event without passing it to the gesture detector.
	 */
	private boolean lockSlider = false;
	
	@Inject
	private Handler handler;
	private Timer sliderTimer;
	/**
	 * Time of the last slide in milliseconds, written by the fling handler and the timer task and
	 * read by the timer to decide when to advance.
	 */
	private long lastSlide;
	
	private FramedProgressBar framedProgressBar;
	private View				 viewForRemove; 
	/**
	 * When true, moving past the last item wraps to the first, and moving before the first wraps
	 * to the last.
	 */
	private boolean	     	 repeated = false;
	private boolean          userSlide = false;
	
	/**
	 * itemCount sets only the number of dots and is not compared with the factory's item count.
	 * upgrade picks the item layout, skips the rounded background and puts the dots under the
	 * switcher instead of at the bottom. With no factory items, getFirst throws on index 0.
	 */
	public RelativeLayout getSlider(boolean moving, int itemCount, boolean upgrade) {
		this.repeated = moving;
		maxCount = sliderItemFactory.getSizeOfArray();
		
		currentItem = 0;
		
		sliderLayout  = (RelativeLayout) LayoutInflater.from(contex).inflate(R.layout.main_slider, null);
		slider = (ViewSwitcher) sliderLayout.findViewById(R.id.slider_ViewSwitcher);
		RelativeLayout sliderMainLayout = (RelativeLayout) sliderLayout.findViewById(R.id.sliderMainLayout);
		if (!upgrade) {
			sliderMainLayout.setBackgroundResource(R.drawable.main_slider_corners);
            	
		}
		initializeGestureScanner();
		initArrayOfItems(upgrade);
		
		slider.addView(getFirst());
        insertProgressBar(itemCount, upgrade) ;
        
		
		
		return sliderLayout; 
	}
	
	public void initFactory(SliderItemFactory sliderObjectFactory) {
		this.sliderItemFactory = sliderObjectFactory;
	}
	
	

	

	
	
	
	
	

	/**
	 * Get new view - anim RightInSlide 
	 */
	private Animation getRightInAnimation() {
		if (rightInAnimation == null) {
			rightInAnimation = AnimationUtils.loadAnimation(contex, R.anim.slide_right_in);
			rightInAnimation.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {}
				
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					onEndInAnimation();
				}

				
			});
		}
		return rightInAnimation;
	}
	
	/**
	 * Runs when either in-animation ends: touches are unblocked, the switcher's animations are
	 * cleared until the next swap sets them again, and the highlighted dot moves to currentItem
	 * only now.
	 */
	private void onEndInAnimation() {
		lockSlider = false;
		slider.setInAnimation(null);
		slider.setOutAnimation(null);
		if (framedProgressBar != null) {
			framedProgressBar.setCurrent(currentItem);
		}
	}
	
	private void insertProgressBar(int count, boolean upgrade) {
		framedProgressBar = new FramedProgressBar(contex);
		framedProgressBar.setProgressDrawable(contex.getResources().getDrawable(R.drawable.circle));
        framedProgressBar.setCurrDrawable(contex.getResources().getDrawable(R.drawable.circle_selected));
        
        framedProgressBar.setDrawGravity(Gravity.CENTER);
        framedProgressBar.setCount(count);
        // The dot height also sets the bar's height; the bar's width matches the parent, and
        // Gravity.CENTER centres the row both ways.
        int circleSize = (int) contex.getResources().getDimension(R.dimen.dot_height);
        int circlePadding =  (int) contex.getResources().getDimension(R.dimen.dot_padding);
        framedProgressBar.setDrawXPadding(circlePadding);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, circleSize);
        if (!upgrade) {
        	lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
        	lp.addRule(RelativeLayout.BELOW, R.id.slider_ViewSwitcher);
        }
        
        framedProgressBar.setLayoutParams(lp);
        sliderLayout.addView(framedProgressBar);
	}
	
	private 	Animation rightOutAnimation;
	
	public int pxToDp(int px) {
        DisplayMetrics displayMetrics = contex.getResources().getDisplayMetrics();
        // Divides by xdpi over the 160 dpi baseline: at 320 xdpi, 100 px gives 50.
        return Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = contex.getResources().getDisplayMetrics();
        // At 240 xdpi, 10 dp gives 15 px.
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;       
    }
	
	/**
	 * Get view - anim RightOutSlide 
	 */
	private Animation getRightOutAnimation() {
		if (rightOutAnimation == null) {
			rightOutAnimation = AnimationUtils.loadAnimation(contex, R.anim.slide_right_out);
			
			// The out-animations' listeners do nothing, so only an in-animation's end unlocks the
			// slider.
			rightOutAnimation.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {}
				
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					
				}

				
			});
		}
		return rightOutAnimation;
	}
	
	private Animation leftOutAnimation;
	
	/**
	 * Get view - anim LeftOutSlide 
	 */
	private Animation getLeftOutAnimation() {
		if (leftOutAnimation == null) {
			leftOutAnimation = AnimationUtils.loadAnimation(contex, R.anim.slide_left_out);
			leftOutAnimation.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {}
				
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					
				}

				
			});
		}
		return leftOutAnimation;
	}
	
	private Animation leftInAnimation;
	
	/**
	 *Get new view - anim LeftInSlide
	 */
	private Animation getLeftInAnimation() {
		if (leftInAnimation == null) {
			leftInAnimation = AnimationUtils.loadAnimation(contex, R.anim.slide_left_in);
			leftInAnimation.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {}
				
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					onEndInAnimation();
				}

				
			});
		}
		return leftInAnimation;
	}
	
	private 	Animation rightInAnimation;
	
	private void initializeGestureScanner() {
		// onDown returns true so the detector keeps receiving the gesture and can report a fling.
		gestureScanner = new GestureDetector(contex, new GestureDetector.OnGestureListener() {

			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public void onShowPress(MotionEvent e) {}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				return false;
			}

			@Override
			public void onLongPress(MotionEvent e) {	}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				lastSlide = System.currentTimeMillis();
				
				userSlide = true;
				// A rightward fling (positive velocityX) shows the previous item, and any other
				// fling shows the next one.
				if (velocityX > 0) {
					swapLeft();
				} else {
					swapRight();
				}
				return true;
			}
		});
	}

	private void swapRight() {
		// The shown view is captured before the new one is added so it can be removed afterwards.
		viewForRemove = slider.getCurrentView();
		if (currentItem + 1 < maxCount) {
			lockSlider = true;
			slider.setInAnimation(getRightInAnimation());
			slider.setOutAnimation(getRightOutAnimation());
			LinearLayout nextView = getNext();
			slider.addView(nextView);
			slider.showNext();
		} else if (repeated) {
			lockSlider = true;
			slider.setInAnimation(getRightInAnimation());
			slider.setOutAnimation(getRightOutAnimation());
			LinearLayout firstView = getFirst();
			slider.addView(firstView);
			slider.showNext();
		}
		
		// When nothing was added, at the last item without wrapping, only one child remains and it
		// is kept.
		if (slider.getChildCount() > 1) slider.removeView(viewForRemove);
	}

	private void swapLeft() {
		viewForRemove = slider.getCurrentView(); 
		// Mirrors swapRight: at index 0 it wraps to the last item only when repeated, and
		// otherwise leaves the view as it is.
		if (currentItem > 0) {
			lockSlider = true;
			slider.setInAnimation(getLeftInAnimation());
			slider.setOutAnimation(getLeftOutAnimation());
			LinearLayout prevView = getPrev();
			slider.addView(prevView);
			slider.showPrevious();
		} else if (repeated) {
			lockSlider = true;
			slider.setInAnimation(getLeftInAnimation());
			slider.setOutAnimation(getLeftOutAnimation());
			LinearLayout lastView = getLast();
			slider.addView(lastView);
			slider.showPrevious();
		}
		
		if (slider.getChildCount() > 1) slider.removeView(viewForRemove);
	}
	
	
	public void startSliderTimer() {
		
		// A previous timer is cancelled so only one auto-advance task runs.
		if (sliderTimer != null) {
			cancelSliderTimer();
		}
		lastSlide = System.currentTimeMillis();
		sliderTimer = new Timer();
		// Ticks each second on the Timer's own thread; a due swap is posted to the injected
		// handler, so swapRight runs on that handler's thread.
		sliderTimer.scheduleAtFixedRate(new TimerTask() {
			private static final long TIME_PAUSE = 6500;
			private static final long TIME_PAUSE_USER = 10000;
			@Override
			public void run() {
				long currTime = System.currentTimeMillis();
				boolean swap = false;
				// After a fling the pause is 10 s instead of 6.5 s: a fling at t = 0 gives the
				// next advance on the first tick past 10 s, and later advances use 6.5 s again.
				if (userSlide && currTime > lastSlide + TIME_PAUSE_USER) {
					userSlide = false;
					lastSlide = currTime;
					swap = true;
				} else if (currTime > lastSlide + TIME_PAUSE) {
					lastSlide = currTime;
					swap = true;
				}
				
				if (swap) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							swapRight();
						}
					});
				}
			}
		}, 0, 1000);
	}
	
	public void cancelSliderTimer() {
		if (sliderTimer != null) {
			// The cancelled timer stays referenced until startSliderTimer replaces it.
			sliderTimer.cancel();
		}
	}
	
	public void removeAllView() {
		slider.removeAllViews();
	}
	
	
	private LinearLayout getNext() {
		if (currentItem < maxCount) {
			// currentItem is advanced before the lookup; swapRight calls this only when
			// currentItem + 1 < maxCount, so the index stays in range.
			View retView = arrayOfItems.get(++currentItem);
			initControlLayout(retView);
			return (LinearLayout) retView;
		}
		
		return getFirst();
	}

	private LinearLayout getPrev() {
		if(currentItem > -1) {
			// currentItem is decremented first; swapLeft calls this only when currentItem > 0, so
			// the index is at least 0.
			View retView = arrayOfItems.get(--currentItem);
			initControlLayout(retView);
			return (LinearLayout) retView;
		}
		return getLast();
	}

	private void initControlLayout(View retView) {
		// Each shown view gets a fresh listener that feeds the shared gestureScanner unless a swap
		// is still animating.
		retView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (lockSlider) {
					return true;
				}
				
				return gestureScanner.onTouchEvent(event);
			}
		});
	}
	
	private LinearLayout getFirst() {
		currentItem = 0;
		View retView = arrayOfItems.get(0);
		initControlLayout(retView);
		return (LinearLayout) retView;
	}
	
	private LinearLayout getLast() {
		// currentItem is set to the last index so the next swap continues from the end.
		currentItem = maxCount - 1;
		View retView = arrayOfItems.get(maxCount - 1);
		initControlLayout(retView);
		return (LinearLayout) retView;
	}
	
	private void initArrayOfItems(boolean upgrade) {
		for (int i = 0; i < maxCount; i++) {
			// upgrade selects the two-argument createItem, which inflates the upgrade item layout
			// with a title.
			if (!upgrade) {
				arrayOfItems.add(sliderItemFactory.createItem(i));
			} else {
				arrayOfItems.add(sliderItemFactory.createItem(i, upgrade));
			}
		}
	}
}
