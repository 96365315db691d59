/*
 * Shows one news article whose id comes from the "id" intent extra. initView reads that id, sets
 * up the load-state view on the swipe layout and shows loading. It then requests the article only
 * once WRITE_EXTERNAL_STORAGE is granted, and a denied request closes the screen. The view model
 * returns a HomeNewsDetailBean to onLoadingFinish, which fills the header fields and renders the
 * HTML body through Html.fromHtml with MyImageGetter. Each image starts as a placeholder inside a
 * LevelListDrawable. AsynLoadNetworkPic downloads the real bitmap in the background, fits it to
 * the screen, switches the drawable to it and resets the text so the new size is laid out.
 */
package com.dalriza.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.home.R;
import com.dalriza.home.bean.HomeNewsDetailBean;
import com.dalriza.home.databinding.HomeActivityNewsDetailBinding;
import com.dalriza.home.mvvmview.IHomeNewsDetailView;
import com.dalriza.home.mvvmviewmodel.HomeNewsDetailViewModel;
import com.king.zxing.util.PermissionUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class HomeNewsDetailActivity extends MvvmBaseActivity<HomeActivityNewsDetailBinding, HomeNewsDetailViewModel> implements IHomeNewsDetailView {
    /**
     * Lets onRequestPermissionsResult pick out the answer to the storage request this screen sent.
     */
    private static final int WRITE_PERMISSION_REQUEST_CODE = 0x86;
    private HomeNewsDetailBean mBean;
    private final int mIndex = 0;
    private String mNewsId;
    private final Map<Integer, String> mImgs = new LinkedHashMap<>();
    private MyImageGetter mMyImageGetter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)//虚拟导航键图标深色
                .init();
    }

    @Override
    protected HomeNewsDetailViewModel getViewModel() {
        return ViewModelProviders.of(this).get(HomeNewsDetailViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_news_detail;
    }

    @Override
    protected void initView() {
        // Must run before initLoadHttp, because mNewsId is passed to onLoadNewsDetail.
        initBundleData();


        setLoadSir(viewDataBinding.homeNewsSrlSwipe, R.mipmap.base_empty_person_document, "暂时没有咨询详情");
        showLoading();

        initLoadHttp();
        initWidget();
    }


    /**
     * 初始化HTTP
     */
    private void initLoadHttp() {
        //申请权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            //已经有权限
            AppUtils.adjustAppRootDir();
            // The model is initialised right before the load call, and only on the granted path.
            viewModel.initModel();
            viewModel.onLoadNewsDetail(mNewsId);

        } else {
            // The request is sent without loading anything. A grant brings control back to
            // initLoadHttp through requestCameraPermissionResult, and this time the granted branch
            // runs.
            PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * {@link Activity#requestPermissions(String[], int)}的回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //存储权限回调
        if (requestCode == WRITE_PERMISSION_REQUEST_CODE) {
            requestCameraPermissionResult(permissions, grantResults);
        }
    }

    /**
     * 请求存储权限回调结果
     *
     * @param permissions  权限数组
     * @param grantResults 请求权限结果数组
     */
    public void requestCameraPermissionResult(String[] permissions, int[] grantResults) {
        // On a denial, a toast asks for the permission and the screen closes without the article
        // ever being requested.
        if (PermissionUtils.requestPermissionsResult(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions, grantResults)) {
            initLoadHttp();
        } else {
            ToastUtil.showToast("请先通过权限");
            finish();
        }
    }

    private void initWidget() {

        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }


    private void initBundleData() {
        Intent intent = getIntent();
        mNewsId = intent.getStringExtra("id");
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseBean) {
        // Only a HomeNewsDetailBean is displayed; any other result type is ignored.
        if (baseBean != null && (baseBean instanceof HomeNewsDetailBean)) {
            HomeNewsDetailBean detailBean = (HomeNewsDetailBean) baseBean;

            // 头部图
            if (!TextUtils.isEmpty(detailBean.getCoverUrl())) {
                CommonBindingAdapters.imageHolderUrl(viewDataBinding.homeNewsDetailIvCover, detailBean.getCoverUrl(), R.mipmap.base_small_placeholder, 10);
            }
            // 标题
            if (!TextUtils.isEmpty(detailBean.getTitle())) {
                viewDataBinding.toolbar.setTitle(detailBean.getTitle());
            }

            // 作者头像
            if (!TextUtils.isEmpty(detailBean.getAvatarUrl())) {
                CommonBindingAdapters.imageHolderUrl(viewDataBinding.homeNewsIvAvator, detailBean.getAvatarUrl(), R.mipmap.base_small_placeholder, 10);
            }
            if (!TextUtils.isEmpty(detailBean.getAuthor())) {
                viewDataBinding.homeNewsIvOrigin.setText(detailBean.getAuthor());
            }
            if (!TextUtils.isEmpty(detailBean.getPosition())) {
                viewDataBinding.homeNewsIvChannel.setText(detailBean.getPosition());
            }

            // 主题
            if (!TextUtils.isEmpty(detailBean.getTitle())) {
                viewDataBinding.homeNewsTvTitle.setText(detailBean.getTitle());
            }
            if (!TextUtils.isEmpty(detailBean.getPublishTime())) {
                // The raw publish time is passed to DynamicTimeFormat.MonthAndDayFormat along with
                // the pattern "yyyy-MM-dd".
                viewDataBinding.homeNewsTvPublishTime.setText(DynamicTimeFormat.MonthAndDayFormat(detailBean.getPublishTime(), "yyyy-MM-dd"));
            }

            String content = detailBean.getContent();
            if (!TextUtils.isEmpty(content)) {
                // mBean is stored only when the content is non-empty, which is the only case in
                // which it is read.
                mBean = detailBean;
                //图文混合布局文本，处理网络图片
                mMyImageGetter = new MyImageGetter();
                // Lets the content TextView scroll its own text, which can be long HTML.
                viewDataBinding.homeNewsTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
                // fromHtml calls MyImageGetter.getDrawable once for each image tag while it builds
                // the text, and each call starts a download.
                viewDataBinding.homeNewsTvContent.setText(Html.fromHtml(mBean.getContent(), mMyImageGetter, null));
            }
        }
    }

    protected int getBindingVariable() {
        return 0;
    }

    /**
     * 点击重试事件子类按需实现
     */
    @Override
    protected void onClickRetryButton() {

    }

    /**
     * 加载网络图片的异步任务
     */
    private final class AsynLoadNetworkPic extends AsyncTask<Object, Void, Bitmap> {
        /**
         * Set in doInBackground and read in onPostExecute; it is the drawable that getDrawable
         * returned for this image.
         */
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            // The argument order must match the execute call in getDrawable: the image URL string
            // first, then the LevelListDrawable.
            String url = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            // Any failure, such as a bad URL or a network or decode error, returns null, and
            // onPostExecute then leaves the placeholder in place.
            try (InputStream in = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);

                int screenWidth = ScreenUtils.getScreenWidth(HomeNewsDetailActivity.this);
                int screenHeight = ScreenUtils.getScreenHeight(HomeNewsDetailActivity.this);
                int realWidth = bitmap.getWidth();
                int realHeight = bitmap.getHeight();
                // Shrinks the image by its larger ratio so it fits the screen and keeps its shape.
                // For example, a 2160x1000 bitmap on a 1080x1920 screen gives rw=2.0 and rh≈0.52,
                // so r=2.0 and the size becomes 1080x500. A 500x400 bitmap is smaller on both axes
                // and keeps its size.
                if (realWidth >= screenWidth || realHeight >= screenHeight) {
                    float rw = (float) realWidth / screenWidth;
                    float rh = (float) realHeight / screenHeight;

                    float r;
                    if (rw > rh) {
                        r = rw;
                    } else {
                        r = rh;
                    }

                    realWidth = (int) (realWidth / r);
                    realHeight = (int) (realHeight / r);
                }
                //对于 Drawable， 必须要设置 Drawable 的大小，不然不显示。
                mDrawable.addLevel(1, 1, d);
                mDrawable.setBounds(0, 0, realWidth, realHeight);
                mDrawable.setLevel(1);

                // 更新整个 tvContent TextView 部件
                viewDataBinding.homeNewsTvContent.setText(viewDataBinding.homeNewsTvContent.getText());
            }
        }

    }

    /**
     * 自定义ImageGetter
     */
    public class MyImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {

            // The wrapper is returned at once with the placeholder at level 0, sized to the
            // placeholder's intrinsic size, so fromHtml can lay out the text before the download
            // ends.
            LevelListDrawable drawable = new LevelListDrawable();
            Drawable empty = getResources().getDrawable(R.mipmap.base_small_placeholder);
            drawable.addLevel(0, 0, empty);
            drawable.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
            new AsynLoadNetworkPic().execute(source, drawable);
            return drawable;

        }

    }

}
