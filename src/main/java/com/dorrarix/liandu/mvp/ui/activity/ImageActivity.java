/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the intent, starting at the page
 * of the chosen URL, with a "position/total" counter. Tapping an image closes the screen, and the
 * save button asks DownLoadService to download the current image. The activity is registered on
 * the simple EventBus from onCreate to onDestroy. A matching action event makes it toast the value
 * and pass it to AppNavigator.saveImageToGallery. currentIndex is shared by the pager listener,
 * the counter and onSave.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.service.DownLoadService;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;
import com.dorrarix.liandu.util.AppNavigator;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/photos")
public class ImageActivity extends AppCompatActivity implements View.OnClickListener {

  /**
   * Intent extra keys: the URL to open first, and the full list of URLs as a string ArrayList.
   */
  public static final String CURRENT_IMAGE_URL = "current_image_url";
  public static final String ALL_IMAGE_URLS = "all_image_urls";

  private String currentImageUrl;
  private ArrayList<String> imageUrls = new ArrayList<>();
  private int currentIndex;

  @BindView(R.id.view_pager) ViewPager mViewPager;
  @BindView(R.id.tv_size) TextView tv_size;


  /**
   * Only events with action code 10 and a non-null value are handled; the value is cast to String,
   * so it must be one for this cast to work.
   */
  @Subscriber
  private void updateAction(EventBusAction action) {
    if (action.getAction() == 10 && action.getValue() != null) {
      ToastUtils.showShort("图片已保存" + action.getValue());
      AppNavigator.saveImageToGallery(this,(String)action.getValue());
    }
  }
  @Override public void onClick(View v) {
    finish();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration comes first in onCreate, and onDestroy undoes it, so events are delivered for
    // the whole life of the screen.
    EventBus.getDefault().register(this);
    setContentView(R.layout.activity_image);
    ButterKnife.bind(this);

    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    currentImageUrl = getIntent().getStringExtra(CURRENT_IMAGE_URL);
    imageUrls = getIntent().getStringArrayListExtra(ALL_IMAGE_URLS);
    // indexOf compares URLs with equals, so a list holding the same URL twice opens at its first
    // copy.
    currentIndex = imageUrls.indexOf(currentImageUrl);
    // The counter is 1-based: if the chosen URL is the third of five, currentIndex is 2 and the
    // text reads "3/5".
    tv_size.setText((currentIndex+1)+"/"+imageUrls.size());

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Keeps currentIndex equal to the visible page, which onSave reads to choose what to
      // download.
      @Override public void onPageSelected(int position) {
        currentIndex = position;
        tv_size.setText((currentIndex+1)+"/"+imageUrls.size());
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    // Each page is created when ViewPager asks for it, and its image is loaded by Glide into a new
    // PhotoView.
    mViewPager.setAdapter(new PagerAdapter() {

      @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }

      @Override public int getCount() {
        return imageUrls.size();
      }

      // The PhotoView is inflated without attaching, then added by hand, and is itself the key
      // returned to ViewPager; tapping it calls onClick, which finishes the activity.
      @Override public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = (PhotoView) getLayoutInflater().inflate(R.layout.item_image, container, false);
        Glide.with(ImageActivity.this).load(imageUrls.get(position)).into(view);
        container.addView(view);
        view.setOnClickListener(ImageActivity.this);
        return view;
      }

      // The key object is the page view itself, so an identity check is enough.
      @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }
    });

    // This runs after the adapter is set, so the pager has pages to jump to and opens on the
    // chosen image.
    mViewPager.setCurrentItem(currentIndex);
  }

  /**
   * Download of the current page's URL is only started here, and the toast appears at once rather
   * than when the download ends.
   */
  @OnClick (R.id.tv_save) public void onSave(){
    DownLoadService.startDownload(this, imageUrls.get(currentIndex), false, null);
    ToastUtils.showShort("正在保存图片...");
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
