package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NoFillAdViewDelegate;

/**
 * The banner view: holds the ad that its adClient loads, and runs each request as a task on it.
 */
public class BaseAdView extends ViewGroup {

  AdViewDelegate adClient;
  private AdSize adSize;
  private String adUnitId;

  protected BaseAdView(Context context, int adType) {
    super(context);
    // Package-private, so code in app.ads can swap the delegate that every task calls, as AdsTest
    // does.
    this.adClient = new NoFillAdViewDelegate();
  }

  /**
   * Sets the size of the banner.
   */
  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  /**
   * Sets the ad unit that the banner shows.
   */
  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /**
   * Loads an ad for the request.
   */
  public void loadAd(AdRequestInfo request) {
    // Each call builds a new task and runs it on the calling thread before returning. A failure of
    // the delegate is logged under "Ads", not thrown, as AdsTest expects.
    new LoadAdTask(this, request).run();
  }

  public void pause() {
    new PauseTask(this).run();
  }

  public void resume() {
    new ResumeTask(this).run();
  }

  public void destroy() {
    new DestroyTask(this).run();
  }

  /**
   * Takes the size of its ad when it holds one, else the size of the banner, within what the parent allows.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int height = 0;
    View child = getChildAt(0);
    // A GONE child takes no room, so the banner falls back to its ad size. With neither a child
    // nor a size, it asks for 0 by 0.
    if (child != null && child.getVisibility() != GONE) {
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      width = child.getMeasuredWidth();
      height = child.getMeasuredHeight();
    } else if (adSize != null) {
      width = adSize.getWidthInPixels(getContext());
      height = adSize.getHeightInPixels(getContext());
    }
    // resolveSize keeps the wanted size within an AT_MOST limit, which keeps the banner inside the
    // 50 dp that QuizTest allows.
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    for (int i = 0; i < getChildCount(); i++) {
      // Every child fills the whole banner from its own origin.
      getChildAt(i).layout(0, 0, right - left, bottom - top);
    }
  }
}
